/*
 * Stand-in for the vivo union SDK's exit callback (the SDK is a sign-in/billing service that no
 * registry serves). The exit dialog of VivoUnionSDK calls one of these two.
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
	void onExitConfirm();

	void onExitCancel();
}
