/*
 * Robolectric tests of the result screen Act_4. A variant from 0 to 10 on each activity picks a
 * background from A and an image from B for 1–8, and colour drawables otherwise. A tap shows the
 * matching C image and a waiting message, and the prompt reverts once the looper runs. The share
 * button sends a chooser-wrapped text intent, and back finishes the activity.
 */
package com.pribevex.sareeremoveprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Act4Test {

	/**
	 * The three arrays are indexed by variant − 1, so variant 3 maps to a3, b3 and c3.
	 */
	static final int[] A = {R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4,
			R.drawable.a5, R.drawable.a6, R.drawable.a7, R.drawable.a8};
	static final int[] B = {R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4,
			R.drawable.b5, R.drawable.b6, R.drawable.b7, R.drawable.b8};
	static final int[] C = {R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4,
			R.drawable.c5, R.drawable.c6, R.drawable.c7, R.drawable.c8};

	static Act_4 start() {
		return Robolectric.buildActivity(Act_4.class).setup().get();
	}

	@Test
	public void eachVariantShowsItsBackgroundAndImage() {
		Set<Integer> seen = new HashSet<>();
		// The variant differs between launches, so new activities are built until all 11 values
		// 0–10 have appeared; if they have not appeared within 1000 launches, the assertion after
		// the loop fails.
		for (int i = 0; i < 1000 && seen.size() < 11; i++) {
			Act_4 activity = start();
			int v = activity.variant;
			assertTrue(v >= 0 && v <= 10);
			seen.add(v);
			ImageView image = activity.findViewById(R.id.imgscanner);
			if (v >= 1 && v <= 8) {
				assertEquals(A[v - 1], shadowOf(activity.findViewById(R.id.rlayout).getBackground()).getCreatedFromResId());
				assertEquals(B[v - 1], Act3Test.frame(image));
			} else {
				assertTrue(activity.findViewById(R.id.rlayout).getBackground() instanceof ColorDrawable);
				assertTrue(image.getDrawable() instanceof ColorDrawable);
			}
		}
		assertEquals(11, seen.size());
	}

	@Test
	public void tapRevealsThenFadesBackToPrompt() {
		Act_4 activity = start();
		ImageView image = activity.findViewById(R.id.imgscanner);
		TextView prompt = activity.findViewById(R.id.txttouch);
		for (int v = 1; v <= 8; v++) {
			// The variant is overwritten after creation, which shows that a click uses the field's
			// value at click time.
			activity.variant = v;
			image.performClick();
			assertEquals("Scanning....Please Wait", prompt.getText().toString());
			assertEquals(C[v - 1], Act3Test.frame(image));
			// The prompt changes to the rescan text only after the queued main-looper tasks run,
			// so it must still read the waiting message before this drain.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Touch to Scan again", prompt.getText().toString());
		}
	}

	@Test
	public void shareSendsNameDescriptionAndStoreLink() {
		Act_4 activity = start();
		activity.findViewById(R.id.button6).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the actual send intent in `EXTRA_INTENT`, and that intent holds the
		// text.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is the app name, the description and the store link, separated by blank
		// lines.
		assertEquals(activity.getString(R.string.app_name) + "\n\n" + activity.getString(R.string.app_desc)
				+ "\n\nhttps://play.google.com/store/apps/details?id=com.pribevex.sareeremoveprank",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backFinishes() {
		Act_4 activity = start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
