/*
 * Shows a randomly chosen result screen after the scan. onCreate picks a variant from 0 to 10 and,
 * for variants 1 to 8, sets a matching background and foreground image. Tapping the image swaps in
 * the variant's second image and plays a fade animation; when the fade ends, its listener resets
 * the prompt text and shows an ad. A share button sends a plain-text message with the app's name,
 * description and store link. The ad object follows the activity's resume, pause and back events.
 */
package com.pribevex.sareeremoveprank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

import java.util.Random;

public class Act_4 extends Activity {
	
	ImageView imgBra;
	TextView txttouch;
	RelativeLayout RLayout;
	/**
	 * Selects which image set is shown; values run from 0 to 10, but only 1 to 8 have images.
	 */
	public int variant = 0;
	private StartAppAd startAppAd = new StartAppAd(this);
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act4);
		
		imgBra=findViewById(R.id.imgscanner);
		txttouch=findViewById(R.id.txttouch);
		RLayout=findViewById(R.id.rlayout);
		
		Resources res = getResources();
	     
		// nextInt(11) yields 0 to 10; for 0, 9 or 10 no branch matches, so the layout's own
		// background and image stay, and a later tap changes only the text before the fade.
		variant=new Random().nextInt(11);
	     
		    if(variant==1) { 
		        RLayout.setBackground(res.getDrawable(R.drawable.a1));  
		        imgBra.setImageResource(R.drawable.b1); 
		    } else if(variant==2) { 
		    	RLayout.setBackground(res.getDrawable(R.drawable.a2));
		    	imgBra.setImageResource(R.drawable.b2); 
		    } else if(variant==3) { 
		    	RLayout.setBackground(res.getDrawable(R.drawable.a3));
		    	imgBra.setImageResource(R.drawable.b3); 
		    } else if(variant==4) { 
		    	RLayout.setBackground(res.getDrawable(R.drawable.a4));
		    	imgBra.setImageResource(R.drawable.b4); 
		    } else if(variant==5) { 
		    	RLayout.setBackground(res.getDrawable(R.drawable.a5));
		    	imgBra.setImageResource(R.drawable.b5); 
		    } else if(variant==6) { 
		    	RLayout.setBackground(res.getDrawable(R.drawable.a6));
		    	imgBra.setImageResource(R.drawable.b6); 
		    } else if(variant==7) { 
		        RLayout.setBackground(res.getDrawable(R.drawable.a7));
		        imgBra.setImageResource(R.drawable.b7);     
		    } else if(variant==8) { 
		    	RLayout.setBackground(res.getDrawable(R.drawable.a8));
		    	imgBra.setImageResource(R.drawable.b8); 
		    } 
		    
		// The animation is loaded from a resource under R.drawable and is shared by the click
		// listener and the end listener below.
		final Animation fadeIn = AnimationUtils.loadAnimation(this, R.drawable.maina);
	
		imgBra.setOnClickListener(new ImageClickListener(fadeIn));
		
		// Attached only once here; every click restarts the same Animation object, and each time
		// it ends this listener fires.
		fadeIn.setAnimationListener(new FadeAnimationListener());
		
		
		Button btnshare=findViewById(R.id.button6);
		btnshare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			     Intent sendIntent = new Intent(Intent.ACTION_SEND);
			     sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION );
			     sendIntent.setType("text/plain");
			     String sAux = getString(R.string.app_name) + "\n\n";
			     sAux = sAux + getString(R.string.app_desc) + "\n\n";
			     // The message reads, for example, the app name, a blank line, the description, a
			     // blank line, then the store link built from this package's id.
			     sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName();
			     sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
			     // The chooser lets the user pick a target app each time instead of using a
			     // remembered default.
			     startActivity(Intent.createChooser(sendIntent, "Share with"));
			}
		});
	}

	@Override
	public void onResume() {
	    super.onResume();
		startAppAd.onResume();
	}
	@Override
	public void onPause() {
	    super.onPause();
		startAppAd.onPause();
	}
	@Override
	public void onBackPressed() {
	    // The ad object handles back first, then the activity finishes as usual.
	    startAppAd.onBackPressed();
	    
	    super.onBackPressed();
	}

	class ImageClickListener implements View.OnClickListener{
		private final Animation fadeIn;
		
		ImageClickListener(final Animation fadeIn){
			this.fadeIn = fadeIn;
		}
		
		@Override
		public void onClick(View v) {
						// The variant's second image replaces the first and then fades in; the
						// prompt text is reset when the fade ends.
						txttouch.setText("Scanning....Please Wait");
						// Show the full scan image for the chosen variant
					    if(variant==1) {   
					        imgBra.setImageResource(R.drawable.c1); 
					    } else 
					        if(variant==2) { 
					        imgBra.setImageResource(R.drawable.c2); 
					    } else 
					        if(variant==3) { 
					        imgBra.setImageResource(R.drawable.c3); 
					    } else 
					        if(variant==4) { 
					        imgBra.setImageResource(R.drawable.c4); 
					    } else 
					        if(variant==5) { 
					        imgBra.setImageResource(R.drawable.c5); 
					    } else 
					        if(variant==6) { 
					        imgBra.setImageResource(R.drawable.c6); 
					    } else 
					        if(variant==7) {   
					        imgBra.setImageResource(R.drawable.c7); 
					    } else 
					        if(variant==8) { 
					        imgBra.setImageResource(R.drawable.c8); 
					    }
						
						imgBra.startAnimation(fadeIn);
		}
	}
	
	class FadeAnimationListener implements Animation.AnimationListener{

		@Override
		public void onAnimationEnd(Animation arg0) {
			// Only the end callback does anything; each new click restarts the fade and shows the
			// ad again when it ends.
			txttouch.setText("Touch to Scan again");
			startAppAd.showAd();
	    	startAppAd.loadAd();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
		
	}
}
