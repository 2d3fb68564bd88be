/*
 * Stand-in for the vivo union SDK, a sign-in/billing service that no registry serves. It is not
 * the SDK: initSdk only records that it ran, and exit shows a plain dialog asking whether to
 * leave the game, handing the answer to the caller's VivoExitCallback.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class VivoUnionSDK {

	private static boolean inited;

	public static void initSdk(Context context, String appId, boolean debug) {
		inited = true;
	}

	public static void exit(Activity activity, final VivoExitCallback callback) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitConfirm();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitCancel();
					}
				}).show();
	}
}
