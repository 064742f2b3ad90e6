// Stand-in for the StartApp ad SDK's StartAppAd, which can't be had here: an ad service is not
// rebuilt, so this shows no ad. It holds only the members that Act_3 and Act_4 call.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	public void loadAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
