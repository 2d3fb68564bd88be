/*
 * Base class for game screens plus shared static helpers. getST creates screen objects on first
 * use and caches them. set_state_game records a target, and nextState later makes the switch: it
 * leaves the old screen when a level change is flagged, clears images and drawing, updates
 * gamestate and lastgamestate, enters the new screen and hands it to GameView. Instances flag
 * redraws through repaint, and isPaint consumes the flag. Player progress is kept as a fixed
 * sequence of ints in an app-private file, written by save_PlayerData and read back by
 * load_PlayerData.
 */
package st;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.MotionEvent;

import com.wt.chllk.GameView;
import com.wt.chllk.MyActivity;
import com.wt.chllk.RenderBase;
import com.wt.tool.Tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class State extends Tools implements
		RenderBase {

	/**
	 * 初始状体
	 */
	public static final int ST_DEFAULT = 0;

	/**
	 * 进入游戏主状态
	 */
	public static final int ST_PLAY = 0;

	/**
	 * 状态总数
	 */
	public static final int ST_LEN = 1;

	private static final int MID_ST_NULL = 0;
	private static final int MID_ST_OPATION = 1;
	private static final int MID_ST_HELP = 2;
	private static final int MID_ST_ABOUT = 3;

	/**
	 * <code>_nextstate</code> 将要进入的游戏状态， <code>gamestate</code>
	 *  当前游戏状态
	 * <code>lastgamestate</code> 上一个游戏状态， <code>_islevel</code>  
	 * 是否进入下一关。
	 */
	private static int _nextstate = ST_DEFAULT;
	private static boolean _islevel;
	
	/**
	 * 当前游戏状态
	 */
	public static int gamestate = ST_DEFAULT;
	
	/**
	 * 上一次游戏状态
	 */
	public static int lastgamestate = ST_DEFAULT;
	/**
	 * <code>stArray</code> 存储状态对象的数组
	 *  
	 */
	private static RenderBase stArray[] = new RenderBase[1];

	protected static int[][] menuListImage = {new int[0], new int[0]};
	private static final int[] midlist = {1, 2, 3, 4, 6};
	private static int midmenuIndex = -1;

	private static int mid_st;
	
	/**
	 * 获取实例
	 * 
	 * @param stateId 状态的id
	 */
	public static RenderBase getST(int stateId) {
		// stArray has one slot, so stateId must be 0; only ST_PLAY has a constructor case, so any
		// other valid slot would stay null.
		if (stArray[stateId] == null) {
			switch (stateId) {
			case ST_PLAY:
				// 游戏模块
				stArray[stateId] = new STPlay();
				break;

			default:
				break;
			}
		}
		return stArray[stateId];
	}

	/**
	 * 是否需要重画
	 * @return
	 */
	@Override
	public synchronized boolean isPaint() {
		// Reading and clearing under the same lock reports each repaint request exactly once, even
		// when it comes from another thread.
		boolean flag = ispaint;
		ispaint = false;
		return flag;
	};
	
	private boolean ispaint;
	/**
	 * 是否需要重画
	 */
	public synchronized void repaint(){
		ispaint = true;
	}

	/**
	 * 游戏状态变化
	 */
	public static final void nextState () {
		// Locking on the class keeps two switches from interleaving their updates of gamestate and
		// lastgamestate.
		synchronized (State.class) {
			if (gamestate != _nextstate) {
				// The target is fetched, and created if needed, before the outgoing state is left
				// or images are cleared.
				RenderBase st = getST(_nextstate);
				// The outgoing screen gets leave only for level changes, and never when gamestate
				// is -1.
				if (_islevel && gamestate != -1) {
					RenderBase temp = getST(gamestate);
					temp.leave();
				}
				cleanImageAll();
				cleanDraw();
				lastgamestate = gamestate;
				gamestate = _nextstate;
				// enter runs only after gamestate is updated and images are cleared, and before
				// the renderer is switched.
				st.enter();
				GameView.setRenderBase(st);
			}
		}
	}

	/**
	 * 设定跳转下一个游戏状态
	 * 
	 * @param nextstate 下个游戏状态
	 * @param islevel 是否进入下一个关卡
	 */
	public static final void set_state_game(int nextstate, boolean islevel) {
		// Only records the request; nothing changes until nextState runs, and only if the target
		// differs from gamestate.
		_nextstate = nextstate;
		_islevel = islevel;
	}

	public void draw() {
	};

	public boolean enter() {
		System.out.println("进入:"+this);
		// Requests a first frame as soon as the screen is entered.
		repaint();
		return true;
	};

	public void leave() {
		System.out.println("退出:"+this);
	};

	public void process() {
		repaint();
	}

	public void onTouch(int key, float x, float y, long downTime, long eventTime) {
	}

	public static void drawMidMenu() {
	}

	public static void OnTouch_MidMenu(int key, float x, float y) {
	}

	protected static boolean Ontouch_Help(int key, float x, float y, long downTime, long eventTime) {
		return false;
	};

	protected static boolean Ontouch_About(int key, float x, float y, long downTime, long eventTime) {
		return true;
	};

	protected static void drawOption() {
		
	};

	protected static boolean Ontouch_Option(int key, float x, float y, long downTime, long eventTime) {
		// Two circular hit areas of radius 110 (scaled), centred 123 (scaled) left and right of
		// screen centre and 50 (scaled) below it. A touch-down in the left one toggles sound and
		// in the right one toggles music; the method always returns false.
		float ph = scaleSzieY(50);
		float sx = scaleSzieX(123);
		float rang = scaleSzieX(110);
		
		switch (key) {
		case MotionEvent.ACTION_DOWN:
			
			if (Math.hypot(x -(SCREEN_WIDTH_H - sx),
					y -(SCREEN_HEIGHT_H + ph)) < rang) {
				sound_open(!sound_open);
			} else if (Math.hypot(x -(SCREEN_WIDTH_H + sx),
					y -(SCREEN_HEIGHT_H + ph)) < rang) {
				music_open(!music_open);
			}
			break;
		}
		
		return false;
	}
	
	public static boolean saveFile(String filePath,byte[] buff){
		boolean flag = false;
		FileOutputStream fos=null;
		try {
			// Mode 0 is Context.MODE_PRIVATE, which replaces any existing file. The method returns
			// true only after write and flush succeed, and any exception is printed and gives
			// false.
			fos = MyActivity.context.openFileOutput(filePath, 0);
			fos.write(buff);
			fos.flush();
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {if(fos != null)fos.close();} catch (IOException e1) {}
		}
		return flag;
	}
	public static byte[] loadFile(String filePath)
	{
		byte[] buff = null;
		InputStream is = null;
		ByteArrayOutputStream bout = new ByteArrayOutputStream( );
		try {
			is = MyActivity.context.openFileInput(filePath);
			if(is != null)
			{
				// The read buffer is at least 5 KB, and the loop copies chunks until end of
				// stream.
				byte[] temp = new byte[Math.max(1024*5,is.available())];
				int leng = 0;
				while ((leng=is.read(temp))!=-1) {
					bout.write(temp, 0, leng);
				}
				bout.flush();
				buff = bout.toByteArray();
			}
		} catch (Exception e) {
		}finally{
			try {
				bout.close();
				if(is != null)is.close();
			} catch (IOException e) {}
		}
		return buff;
	}
	
	

	
	protected static boolean load_PlayerData() throws IOException{
		DataInputStream dis;
		System.out.println("读档...");
		// Returns false when no save exists. Fields are read in exactly the order save_PlayerData
		// writes them, and the array lengths come from STPlay's current arrays, so both sides must
		// change together. A shorter file makes readInt throw EOFException to the caller.
		byte[] buff = loadFile("shuiguo.dat");
		if (buff != null) {
			ByteArrayInputStream bis = new ByteArrayInputStream(buff);
			DataInputStream ds = new DataInputStream(bis);
			dis= ds;
		}else {
			return false;
		}
		STPlay.myGold = dis.readInt();
		STPlay.myGem = dis.readInt();
		STPlay.maxScore = dis.readInt();
		//itemShuaxinNum
		STPlay.itemShuaxinNum = dis.readInt();
		STPlay.itemBoomNum = dis.readInt();
		STPlay.itemChakanNum = dis.readInt();
		STPlay.itemTimeNum = dis.readInt();
		for (int i = 0; i < STPlay.guankaNum.length; i++) {
			STPlay.guankaNum[i] = dis.readInt();
		}
		STPlay.card_shu = dis.readInt();
		STPlay.card_niu = dis.readInt();
		STPlay.card_hu = dis.readInt();
		STPlay.card_tu = dis.readInt();
		STPlay.card_long = dis.readInt();
		STPlay.card_she = dis.readInt();
		STPlay.card_ma = dis.readInt();
		STPlay.card_yang = dis.readInt();
		STPlay.card_hou = dis.readInt();
		STPlay.card_ji = dis.readInt();
		STPlay.card_gou = dis.readInt();
		STPlay.card_zhu = dis.readInt();
		
		//payRmb
		STPlay.payRmb = dis.readInt();
		STPlay.payRmb = dis.readInt();
		STPlay.pay10 = dis.readInt();
		STPlay.pay15 = dis.readInt();
		STPlay.pay30 = dis.readInt();
		
		for (int i = 0; i < STPlay.rank_list .length; i++) {
			STPlay.rank_list [i] = dis.readInt();
		}
		
		// 背景开关
		STPlay.mission_bgNum = dis.readInt();
		
		// 游戏进度
		for (int j = 0; j < STPlay.gameWinStar.length; j++) {
			// The nested array is read row by row, each row at its own current length.
			for (int i = 0; i < STPlay.gameWinStar[j].length; i++) {
				STPlay.gameWinStar[j][i]  = dis.readInt();
			}
		}
		STPlay.buyGame = dis.readInt();
		STPlay.buyDLC_MIGONG = dis.readInt();
		STPlay.buyDLC_WUJIN = dis.readInt();
		
		return true;
	}
	protected static void save_PlayerData() throws IOException{
		// The whole record is built in memory (2 KB initial, growing as needed) so the file is
		// written in one call.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(2*1024);
		DataOutputStream dos = new DataOutputStream(buffer);

		dos.writeInt(STPlay.myGold);
		dos.writeInt(STPlay.myGem);
		dos.writeInt(STPlay.maxScore);
		//itemShuaxinNum
		dos.writeInt(STPlay.itemShuaxinNum);
		dos.writeInt(STPlay.itemBoomNum);
		dos.writeInt(STPlay.itemChakanNum);
		dos.writeInt(STPlay.itemTimeNum);
		for (int i = 0; i < STPlay.guankaNum.length; i++) {
			dos.writeInt(STPlay.guankaNum[i]);
		}
		dos.writeInt(STPlay.card_shu);
		dos.writeInt(STPlay.card_niu);
		dos.writeInt(STPlay.card_hu);
		dos.writeInt(STPlay.card_tu);
		dos.writeInt(STPlay.card_long);
		dos.writeInt(STPlay.card_she);
		dos.writeInt(STPlay.card_ma);
		dos.writeInt(STPlay.card_yang);
		dos.writeInt(STPlay.card_hou);
		dos.writeInt(STPlay.card_ji);
		dos.writeInt(STPlay.card_gou);
		dos.writeInt(STPlay.card_zhu);
		
		//payRmb
		dos.writeInt(STPlay.payRmb);
		dos.writeInt(STPlay.payRmb);
		dos.writeInt(STPlay.pay10);
		dos.writeInt(STPlay.pay15);
		dos.writeInt(STPlay.pay30);
		
		for (int i = 0; i < STPlay.rank_list .length; i++) {
			dos.writeInt(STPlay.rank_list [i]);
		}
		
		// 背景开关
		dos.writeInt(STPlay.mission_bgNum);
		
		// 游戏进度
		for (int j = 0; j < STPlay.gameWinStar.length; j++) {
			for (int i = 0; i < STPlay.gameWinStar[j].length; i++) {
				dos.writeInt(STPlay.gameWinStar[j][i] );
			}
		}
		dos.writeInt(STPlay.buyGame);
		dos.writeInt(STPlay.buyDLC_MIGONG);
		dos.writeInt(STPlay.buyDLC_WUJIN);
		
		// Closing a ByteArrayOutputStream has no effect, and toByteArray still returns the bytes.
		buffer.close();
		
		State.saveFile("shuiguo.dat", buffer.toByteArray());
	}

	public static void exit() {
		
		// Confirming finishes the activity, clears images and ends the process with
		// System.exit(0). Cancel only dismisses the dialog.
		new AlertDialog.Builder(MyActivity.context)
		            .setMessage("是否退出游戏？")
		            .setPositiveButton("退出",
		                    new DialogInterface.OnClickListener() {
		                        public void onClick(DialogInterface dialog, int which) {
		                        	MyActivity.context.finish();
		            				cleanImageAll();
		                        	Log.v("游戏状态", "退出游戏!");
		                            System.exit(0);
		                        }
		                    }).setNegativeButton("取消", null).show();
	}
	
	public static void exitDemo() {
		// This dialog has only a positive button, so its one action ends the game the same way
		// exit does.
		new AlertDialog.Builder(MyActivity.context)
				.setMessage("游戏试玩已结束!")
				.setPositiveButton("退出",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								MyActivity.context.finish();
								cleanImageAll();
								Log.v("游戏状态", "退出游戏!");
								System.exit(0);
							}
						}
				).show();
	}

}
