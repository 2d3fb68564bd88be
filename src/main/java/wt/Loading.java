/*
 * Loops forever, asking GameView.thread, when it exists, to repaint about every 20 ms; while
 * isLoading is false each pass waits on this object until setRun sets the flag and calls
 * notifyAll.
 */
package wt;

import com.wt.chllk.GameView;

public class Loading extends Thread {
	
	public static boolean isLoading = true ;
	
	@Override
	public void run() {
		while(true){
			System.out.println("isLoading:"+isLoading);
			synchronized (Loading.this) {
				// 在wait之前一定要先获得这个对象的锁
				if (!isLoading) {
					try {
						wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			if(GameView.thread != null){
				GameView.thread.rePaint();
			}
			try {
				Thread.sleep(20) ;
			} catch (InterruptedException e) {}
		}
	}
	
	public void setRun(){
		isLoading = true ;
		synchronized(Loading.this ){
			// 在notify之前一定要先获得这个对象的锁
			notifyAll();
		}
	}

}
