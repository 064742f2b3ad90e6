/*
 * Robolectric tests of the scan screen Act_3. They cover launch, a touch-started scan that steps
 * through finger frames and status texts before it opens Act_4 and resets, the restart label
 * `txtsex`, holding a scan while the activity is stopped, and back. Scan timing is driven by
 * sleeping in real time and then running the tasks queued on the main looper, so the assertions
 * depend on that pacing.
 */
package com.pribevex.sareeremoveprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Act3Test {

	/**
	 * Builds Act_3 with the intent the package manager returns as this package's launcher intent,
	 * then runs it through create, start and resume with `setup()`.
	 */
	static Act_3 launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.pribevex.sareeremoveprank");
		return Robolectric.buildActivity(Act_3.class, launcher).setup().get();
	}

	/**
	 * Returns the drawable resource id that the view's current image was inflated from, read
	 * through the Robolectric shadow; Act4Test also uses it to compare images with `R.drawable`
	 * ids.
	 */
	static int frame(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launcherOpensScanScreen() {
		Act_3 activity = launch();
		assertTrue(activity.findViewById(R.id.imgscanner).isShown());
		assertTrue(activity.findViewById(R.id.tvScan).isShown());
		assertTrue(activity.findViewById(R.id.txtsex).isShown());
	}

	@Test
	public void touchRunsOneScanThenOpensResultAndResets() throws Exception {
		Act_3 activity = launch();
		ImageView scanner = activity.findViewById(R.id.imgscanner);
		TextView status = activity.findViewById(R.id.tvScan);
		// The second touch arrives while the first scan is running, yet the asserted frames match
		// one scan only, so a touch during a scan must not start another run.
		for (int i = 0; i < 2; i++) {
			scanner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		}
		// The frames and texts lists record only changes from the previous value, so each ends up
		// as the distinct sequence shown, not one entry per task; the loop gives up after 20000 ms
		// of uptime.
		List<Integer> frames = new ArrayList<>();
		List<String> texts = new ArrayList<>();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		Intent next = null;
		int last = frame(scanner);
		long end = SystemClock.uptimeMillis() + 20000;
		while (next == null && SystemClock.uptimeMillis() < end) {
			Thread.sleep(20);
			// Tasks run one at a time so every intermediate frame and text is sampled; a single
			// `idle()` would run them all and show only the end state.
			while (!looper.isIdle()) {
				looper.runOneTask();
				int now = frame(scanner);
				if (now != last) {
					frames.add(last = now);
				}
				String text = status.getText().toString();
				if (texts.isEmpty() || !texts.get(texts.size() - 1).equals(text)) {
					texts.add(text);
				}
			}
			next = shadowOf(activity).getNextStartedActivity();
		}
		// One pass has six frames ending on finger1, and the scan makes four passes, so 4 × 6 = 24
		// frame changes are expected.
		List<Integer> pass = Arrays.asList(R.drawable.finger3, R.drawable.finger4, R.drawable.finger2,
				R.drawable.finger4, R.drawable.finger3, R.drawable.finger1);
		List<Integer> expected = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			expected.addAll(pass);
		}
		assertEquals(expected, frames);
		// The status starts empty, shows three messages in order and returns to empty once the
		// result screen is started.
		assertEquals(Arrays.asList("", "Scanning Lady Cloths Xray", "Almost Scanned Xray for your Clothes ",
				"Girls Clothes Xray Scan Completed.", ""), texts);
		assertEquals(Act_4.class.getName(), next.getComponent().getClassName());
		assertEquals(-1, activity.img);
		assertEquals(0, activity.count);

		// After another 700 ms and a looper drain, `img` is still -1 and the scanner still shows
		// finger1, so no scheduled step is left to move the frame after the reset.
		Thread.sleep(700);
		looper.idle();
		assertEquals(-1, activity.img);
		assertEquals(R.drawable.finger1, frame(scanner));
	}

	@Test
	public void restartOpensFreshScanScreen() {
		Act_3 activity = launch();
		activity.findViewById(R.id.txtsex).performClick();
		assertEquals(Act_3.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void restartMidScanHoldsTheScanUntilResumed() throws Exception {
		// The controller is kept so the test can pause, stop and later restart the same instance.
		ActivityController<Act_3> controller = Robolectric.buildActivity(Act_3.class).setup();
		Act_3 activity = controller.get();
		activity.findViewById(R.id.imgscanner).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		Thread.sleep(700);
		looper.idle();
		activity.findViewById(R.id.txtsex).performClick();
		// This consumes the Act_3 intent from the restart click, so the polling loop below can
		// only see a later start.
		shadowOf(activity).getNextStartedActivity();
		controller.pause().stop();
		Thread.sleep(50);
		looper.idle();
		// `img` is read after the stop has settled and must not change over the next 700 ms, which
		// shows the scan is held while stopped.
		int img = activity.img;
		Thread.sleep(700);
		looper.idle();
		assertEquals(img, activity.img);

		// The held scan must still finish and open Act_4, polled for up to 500 × 20 ms.
		controller.restart().resume();
		Intent next = null;
		for (int i = 0; i < 500 && next == null; i++) {
			Thread.sleep(20);
			looper.idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(Act_4.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void backFinishes() {
		Act_3 activity = launch();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
