/*
 * Runs a timed scan animation and then opens Act_4. The first touch on the scanner image starts a
 * Timer that ticks every 300 ms. Each tick moves to the UI thread, advances the frame counter img
 * through six images and, after each full cycle, raises count and updates the status text. On the
 * fourth cycle the timer is cancelled, Act_4 starts and both counters reset. img also serves as
 * the running flag: -1 means idle, and onTouch and onResume both check it, while onPause cancels
 * the timer without clearing it so a paused scan can go on.
 */
package com.pribevex.sareeremoveprank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

import java.util.Timer;
import java.util.TimerTask;

public class Act_3 extends Activity {

	/**
	 * Frame counter for the current cycle: -1 means no scan is running, and 0 to 6 are the ticks
	 * within a cycle.
	 */
	public int img=-1;
	/**
	 * Number of completed six-frame cycles; the fourth one ends the scan.
	 */
	public int count=0;
	TextView tvSexTips,tvGirls;
	
	ImageView imgGirlsScan;
	/**
	 * Shared by onTouch, onResume, onPause and the frame updater; only the most recently created
	 * timer is held, so any cancel acts on that one.
	 */
	Timer scanTimer;
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act3);
		
		startAppAd.showAd();
		startAppAd.loadAd();
		
		img=-1;
		count=0;
		
		imgGirlsScan=findViewById(R.id.imgscanner);
		tvGirls=findViewById(R.id.tvScan);
		tvSexTips=findViewById(R.id.txtsex);
		
		// Tapping the tips text opens a new Act_3 on top of this one instead of resetting this
		// one.
		tvSexTips.setOnClickListener(new RestartClickListener() );

		imgGirlsScan.setOnTouchListener(new ScanTouchListener() );

	}
	@Override
	public void onResume() {
	    super.onResume();
		startAppAd.onResume();
		// A scan held by onPause goes on from where it stopped.
		if(img!=-1){
			scanTimer=new Timer();
			// A new listener instance is needed only as the outer object for the inner task; the
			// task reads Act_3's own fields, so img and count keep their values and the cycle
			// continues from the stored frame.
			scanTimer.scheduleAtFixedRate(new ScanTouchListener().new ScanTimerTask(), 300, 300);
		}
	}
	@Override
	public void onPause() {
	    super.onPause();
		startAppAd.onPause();
		// Null until the first scan starts; a cancelled Timer cannot be scheduled again, which is
		// why onResume builds a new one.
		if(scanTimer!=null){
			scanTimer.cancel();
		}
	}
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    startAppAd.showAd();
	    startAppAd.loadAd();
	}
	
	class ScanTouchListener implements View.OnTouchListener{
		@Override
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View v, MotionEvent event) {
		
			// Only an idle scan starts a timer, so repeated touches during a scan do not stack
			// extra timers.
			if(img==-1){
			
				img=0;
			scanTimer=new Timer();

			// The first tick comes after 300 ms and then every 300 ms; a full run is 4 cycles of 6
			// ticks, about 7.2 seconds.
			scanTimer.scheduleAtFixedRate(new ScanTimerTask(), 300, 300);
			}
			
			// Returning false leaves the event unconsumed, so the view's own handling still runs.
			return false;
		}
		
		class ScanTimerTask extends TimerTask{
			@Override
			public void run() {
				// Views must not be changed from the timer's thread, so each tick posts the frame
				// change to the UI thread.
				runOnUiThread(new ScanFrameUpdater() );
			}
			
			class ScanFrameUpdater implements Runnable{

				@Override
				public void run() {
					try {
						// On tick 6 the rest frame is shown and img wraps to 0, so the next tick
						// starts the next cycle at 1.
						img++;
						
						if (img==1){
							imgGirlsScan.setImageResource(R.drawable.finger3);
						}
						 else if (img==2){
							imgGirlsScan.setImageResource(R.drawable.finger4);
						} 
						 else if (img==3){
							imgGirlsScan.setImageResource(R.drawable.finger2);
						} 
						 else if (img==4){
							imgGirlsScan.setImageResource(R.drawable.finger4);
						} 
						 else if (img==5){
							imgGirlsScan.setImageResource(R.drawable.finger3);
						} 
						 else if (img==6){
							
							 imgGirlsScan.setImageResource(R.drawable.finger1);
						
							img=0;
							count++;
						}
						 
						
							// count is checked on every tick, so its text is set again on each of
							// the six ticks of a cycle; count 4 acts only once because it resets
							// count to 0 right away.
							if (count==1){
								tvGirls.setText("Scanning Lady Cloths Xray");
							} else if (count==2){
								tvGirls.setText("Almost Scanned Xray for your Clothes ");
							} else if (count==3){
								tvGirls.setText("Girls Clothes Xray Scan Completed.");
							}  else if (count==4){
								tvGirls.setText("Showing Result......");
								
								scanTimer.cancel();
								startActivity(new Intent(getApplicationContext(), Act_4.class));
								startAppAd.showAd();
								startAppAd.loadAd();
								// Returns to idle, so a later touch starts a new scan when this
								// activity is shown again.
								img=-1;
								 count=0;
								 tvGirls.setText("");
							}	
							
					
					} catch (Exception e) {
						
					}
				}
			}
		
		}
	
	}
	class RestartClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			
			startActivity(new Intent(getApplicationContext(), Act_3.class));
			startAppAd.showAd();
			startAppAd.loadAd();
								}
		
	}

}
