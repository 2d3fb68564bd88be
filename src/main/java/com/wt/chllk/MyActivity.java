/*
 * Main activity. It reads the screen size and density into static scale values, builds a GameView
 * with the render of state 0 and starts its loop. Pause, resume, focus and key events are passed
 * on to that view. The window shows another layout until onResume makes the game view the content.
 * It holds a screen wake lock while resumed and sends purchase calls to STPlay or to the first
 * state's render. The process ends only after the union SDK exit dialog is confirmed.
 */
package com.wt.chllk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.vivo.sdkplugin.R;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.wt.tool.Tools;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import st.STPlay;
import st.State;

public class MyActivity extends Activity {
	
	protected static String viewUri;
	private GameView gameView;
	private static final int PHOTO_PICKED_WITH_DATA = 3021;
	private static final int CAMERA_WITH_DATA = 3023;
	public static final float ZOOM = 1.0F;
	private static final File PHOTO_DIR = new File(Environment
			.getExternalStorageDirectory()
			+ "/DCIM/Camera");

	private File mCurrentPhotoFile;// 照相机拍照得到的图片;
	/**
	 * Set in onCreate before the game view is built, and used for the permission checks and the
	 * exit dialog.
	 */
	public static MyActivity context;

	private Bitmap cameraBitmap;
	public static Vibrator vibrator;
	/**
	 * Scale factors against a 480 by 854 layout, and the screen density in dpi, all filled in by
	 * onCreate.
	 */
	public static float scalex, scaley, dip;
	private ImageView img_icon;
	private String buyDLCFeeName;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Log.i("手机分辨率", "" + dm.widthPixels + "/" + dm.heightPixels);
	

		Tools.setScreen(dm.widthPixels, dm.heightPixels);
		
		// With a Tools.SCREEN_WIDTH of 720 and a SCREEN_HEIGHT of 1280, scalex is 1.5 and scaley
		// is about 1.499.
		scalex = Tools.SCREEN_WIDTH / 480.0F;
		scaley = Tools.SCREEN_HEIGHT / 854.0F;
		
		// API level 3 has no densityDpi field, so the field is read by reflection and that level
		// gets the default density of 160. If reflection fails, dip keeps its previous value,
		// which is 0 on a first run.
		if (!Build.VERSION.SDK.equals("3")) {
			try {
				Field t = DisplayMetrics.class.getField("densityDpi");
				dip = ((Number) t.get(dm)).intValue();
				Log.i("手机DPI", "" + dip);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else
			dip = 160;

		context = this;
		
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		gameView = new GameView(context);
		
		// The first state's render is entered before the loop starts. It is also kept as
		// payRenderBase for the retry and mission payment calls.
		RenderBase nextRunRenderBase  = State.getST(0);
		payRenderBase = nextRunRenderBase;
		nextRunRenderBase.enter();
		gameView.SetRender(nextRunRenderBase);
		
		
		// requestWindowFeature comes before the first setContentView, as the platform requires.
		getWindow().setFlags(   
                WindowManager.LayoutParams.FLAG_FULLSCREEN,    
                WindowManager.LayoutParams.FLAG_FULLSCREEN);    
        requestWindowFeature(Window.FEATURE_NO_TITLE);    
        getWindow().setFlags(    
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,     
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
        // This layout is shown only until onResume replaces the content with the game view.
        this.setContentView(R.layout.vivo_common_dialog);
        
        // 权限申请
      	if (ActivityCompat.checkSelfPermission(MyActivity.context,
      			Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      		// Both permissions use request code 1, and onCreate goes on without waiting for an
      		// answer.
      		ActivityCompat.requestPermissions(MyActivity.context, new String[] { Manifest.permission.READ_PHONE_STATE }, 1);
      	}
      	if(ActivityCompat.checkSelfPermission(MyActivity.context,
      			Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED){
      		ActivityCompat.requestPermissions(MyActivity.context, new String[] {Manifest.permission.SYSTEM_ALERT_WINDOW}, 1);
      	}
	}
	/**
	 * Only logs the request code, the result code and any returned intent.
	 */
	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);  
        System.out.println("requestCode:" + requestCode);  
        System.out.println("resultCode:" + resultCode);  
        if(data!=null)  
            System.out.println("data:"+data);  
    }

	// 把cameraBitmap以JPEG格式保存到相册目录
	private void savecameraBitmap() {  
        // Deletes the photo this activity saved before, so at most one such file is kept. If
        // cameraBitmap is null, an empty file is still created. JPEG quality 100 is the highest
        // setting.
        try {  
            if (!PHOTO_DIR.exists()) {  
                PHOTO_DIR.mkdirs();// 创建照片的存储目录  
            }  
            deleteFile();
              
            mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());// 给新照的照片文件命名  
            if (!mCurrentPhotoFile.exists()) {  
                mCurrentPhotoFile.createNewFile();  
            }  
            OutputStream outputStream = new FileOutputStream(mCurrentPhotoFile);  
              DataOutputStream outStream =new DataOutputStream(outputStream);  
              if (cameraBitmap != null) {  
                  ByteArrayOutputStream baos = new  ByteArrayOutputStream();  
                  cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
                  outStream.write(baos.toByteArray());  
              }  
              outStream.flush();  
              outStream.close();  
              outputStream.close();  
          } catch (Exception e) {  
        	  e.printStackTrace();   
        }   
	}  

	
	private void deleteFile(){  
        if (mCurrentPhotoFile !=null) {  
              
            mCurrentPhotoFile.delete();  
            mCurrentPhotoFile = null;  
        }  
    }  

	/**
	 * Gives names of the form IMG_ followed by year, month, day, hour, minute and second, then
	 * .jpg.
	 */
	private String getPhotoFileName() {  
        Date date = new Date(System.currentTimeMillis());  
        SimpleDateFormat dateFormat = new SimpleDateFormat(  
                "'IMG'_yyyyMMddHHmmss");  
        return dateFormat.format(date) + ".jpg";  
    }  

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause() {
		// Game logic pauses first; then the view parks the loop and calls the render's callPause.
		STPlay.gamePause();
		gameView.GamePause();
		// Let go while in the background; onResume acquires a new one.
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
		super.onPause();
		System.out.println("外部事件开始，切出游戏");
	}

	@Override
	protected void onResume() {
		// The render is asked to repaint, and the game view becomes the content before the loop is
		// woken.
		GameView.render.repaint();
		this.setContentView(gameView); 
		
		gameView.GameResume();
		
		acquireWakeLock();
		STPlay.gameResume();
		
		System.out.println("外部事件结束，切进游戏");
		super.onResume();
	}
	
	private void changeAct(){
		isFee = true;
	}
	private boolean isFee;
	PowerManager.WakeLock wakeLock;

	/**
	 * Does nothing while a lock is held, so repeated resumes never stack locks.
	 */
	private void acquireWakeLock() {
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) this
					.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, this
					.getClass().getCanonicalName());
			// Held while resumed; onPause releases it.
			wakeLock.acquire();
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Without a game view the back key is still consumed, the same way GameView handles it.
		return (gameView != null ? gameView.onKeyDown(keyCode, event)
				: ( keyCode == KeyEvent.KEYCODE_BACK) ? true : super.onKeyDown(keyCode, event));
	}

	@Override
	protected void onDestroy() {
		// The system destroying the activity (it is marked destroyed before this call) ends the
		// game loop and asks nothing, since the window is going away.
		if (isDestroyed()) {
			gameView.GameExit();
			super.onDestroy();
			return;
		}
		// Called by exit(): the process ends only through the vivo exit dialog's confirm callback.
		// Cancelling leaves the app running.
		context.runOnUiThread(new Runnable(){
			public void run() {
				VivoUnionSDK.exit(context, new VivoExitCallback() {
					@Override
					public void onExitConfirm() {
						// GameExit joins the loop thread before the activity finishes and the
						// process exits.
						gameView.GameExit();
						context.finish();
						System.exit(0);
						android.os.Process.killProcess(android.os.Process.myPid());
					}
					@Override
					public void onExitCancel() {
				}});
			}});
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// A repaint is requested on every focus change, whether focus is gained or lost.
		GameView.render.repaint();
		if(hasFocus){
			gameView.callResume();
		}else{
			gameView.callPause();
		}
	}
	
	//付费接口
	private RenderBase payRenderBase;//付费接口对象
	
	// 打开商店网页
	public void openHttp_WWW(){
		// Opens the page in whichever app handles a view intent; startActivity throws if no app
		// does.
		Uri uri = Uri.parse("http://mstore.wo.com.cn/");
		startActivity(new Intent(Intent.ACTION_VIEW,uri));
	}
	
	/**
	 * Calls onDestroy directly, so isDestroyed() is false there and the exit dialog is shown.
	 */
	public void exit(){
		onDestroy();
	}
	/**
	 * 购买游戏
	 */
	public void lt_buyGame(){
		STPlay.buyGame();
	}
	/**
	 * 购买魔方模式
	 */
	public void lt_buyDLC_mofang(){
		STPlay.buyDLC_mofang();
	}
	/**
	 * 购买无尽模式 
	 */
	public void lt_buyDLC_wujin(){
		STPlay.buyDLC_wujing();
	}
	/**
	 * 重新开始卡关机会支付
	 */
	public void lt_buySpawn(){
		// Retry and mission payments go to the state 0 render saved in onCreate, not to
		// GameView.render.
		payRenderBase.pay_retry();
	}
	/**
	 * 完成关卡支付接口
	 */
	public void lt_buyMissionComplet(){
		payRenderBase.pay_passMission();
	}
	/**
	 * 购买宝石
	 */
	public void lt_buyItemRamGem(){
		STPlay.pay_buyRamGem();
	}
	/**
	 * 插旗游戏中购买炸弹
	 */
	public void lt_buyItemBOOM(){
		STPlay.pay_buyItemBoom();
	}
	/**
	 * 插旗游戏中购买放大
	 */
	public void lt_buyItemFangda(){
		STPlay.pay_buyItemChakan();
	}
	/**
	 * 插旗游戏中购买重新布局
	 */
	public void lt_buyItemChongpai(){
		STPlay.pay_buyItemShuaxin();
	}
	/**
	 * 购买时间
	 */
	public void lt_buyItemTime(){
		STPlay.pay_buyItemTime();
	}
}
