/*
 * Checks launch and lifecycle: progress restored from preferences, exactly one running loop,
 * music, the banner and the startup ad. It then covers the bobber animation, pausing and resuming,
 * and how the strength bar is drawn. The pixel checks depend on the base class's native graphics.
 */
package com.quanetia.fishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.widget.LinearLayout;
import com.fishingclassic.outdoorlite.sport.R;
import com.google.ads.AdView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTestBase {

	@Test
	public void startRestoresProgressAndReachesIdle() throws Exception {
		GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
		// Saves level 3 and a kept weight of 7, then reruns onCreate so the application reads them
		// before launch. Level 3's target shows as 40.
		GameUtils.saveIntPref("level", 3, app);
		GameUtils.saveIntPref("zhongliang", 7, app);
		app.onCreate();
		startGame();

		assertEquals("7/40", activity.weightText.getText().toString());
		assertTrue(sound("musicPlayer").playing);
		assertTrue(activity.session.isAlive());
		// Counts GameLoopThread instances among all live threads in the JVM; exactly one may be
		// alive.
		assertEquals(1, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof GameLoopThread).count());
		LinearLayout banner = activity.findViewById(R.id.guang_gao);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertEquals(1, adsShown());
	}

	@Test
	public void bobberMovesEveryThirdTick() throws Exception {
		startAndHoldLoop();
		// The bobber frames are as wide as the screen.
		assertEquals(GameApplication.screenWidth, GameApplication.instance.bobberFrames[0].getWidth());
		int[] water = { Color.rgb(30, 90, 160), Color.rgb(40, 110, 180), Color.rgb(50, 130, 200) };
		// Takes 13 samples at pixel (5,5), one per tick. If each colour holds for three ticks,
		// they span at least four frames and so show all three colours. The second check fails if
		// a colour lasts for just one sample between two others.
		int[] seen = new int[13];
		for (int i = 0; i < seen.length; i++) {
			seen[i] = pixel(activity.backgroundView, 5, 5);
			ticks(1);
		}
		for (int colour : water)
			assertTrue(java.util.Arrays.stream(seen).anyMatch(c -> c == colour));
		for (int i = 1; i < seen.length - 1; i++)
			assertFalse(seen[i - 1] != seen[i] && seen[i] != seen[i + 1]);
	}

	@Test
	public void lifecyclePausesSoundsAndRestartsTheLoop() throws Exception {
		startGame();
		pauseButton().performClick();
		activity.pauseDialog.dismiss();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// Starts a vibration so that stopping the activity has one to cancel.
		GameApplication.instance.vibrateFeedback();

		// Pausing and stopping must silence the music, cancel the vibration and record the end
		// time.
		controller.pause().stop();
		assertFalse(sound("musicPlayer").playing);
		assertTrue(shadowOf(vibrator).isCancelled());
		assertTrue(analyticsRecords("a_end_time"));

		// Starting and resuming must bring back a live session and the music.
		controller.start().resume();
		assertTrue(activity.session.isAlive());
		assertTrue(sound("musicPlayer").playing);
		assertTrue(analyticsRecords("a_start_time"));
	}

	/** Waits for the analytics SDK, which records an activity's pause and resume times off the main thread. */
	boolean analyticsRecords(String key) throws InterruptedException {
		// Makes up to 100 checks 50 ms apart, about 5 s in all. The sleep sits in the update
		// clause, so the first check runs at once.
		for (int i = 0; i < 100; i++, Thread.sleep(50))
			if (activity.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE).getLong(key, 0) > 0)
				return true;
		return false;
	}

	@Test
	public void strengthBarFillsCellsGreenToRed() throws Exception {
		startAndHoldLoop();
		LiLiangTiaoView bar = new LiLiangTiaoView(activity, null);
		bar.strength = 33;
		// Cell step: with screenWidth 480, for example, 480/5/15+4 = 10. Then x = 51 falls in the
		// sixth cell, filled at strength 33, and x = 61 in the seventh, still white.
		int step = GameApplication.screenWidth / 5 / 15 + 4;
		assertEquals(Color.rgb(99, 156, 0), pixel(bar, 5 * step + 1, 1));
		assertEquals(Color.WHITE, pixel(bar, 6 * step + 1, 1));
	}
}
