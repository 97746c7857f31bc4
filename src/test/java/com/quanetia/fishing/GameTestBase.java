/*
 * Boots MainActivity under Robolectric with native graphics and gives tests helpers to play it.
 * startGame lets the activity's own GameLoopThread run until state 1. startAndHoldLoop then stops
 * that thread, so ticks() advances the game one GameTickRunnable at a time on the test thread;
 * this is what makes tickUntilState, castAndWaitForBite, reelIn and catchFish repeatable. Work
 * posted to the main looper runs only when idle() is called. stopLoops ends any loop thread still
 * running after each test.
 */
package com.quanetia.fishing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game as a phone would and lets the tests play it: taps, reel touches and loop ticks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class GameTestBase {
	/**
	 * Kept so tests can drive lifecycle steps such as pause, stop, start and resume.
	 */
	ActivityController<MainActivity> controller;
	MainActivity activity;
	/**
	 * Null unless startAndHoldLoop ran, and ticks() builds its GameTickRunnable from it.
	 */
	GameLoopThread loop;

	@Before
	public void provideMediaInfo() {
		// Gives every media source a 1000 ms duration and no preparation delay, so the shadowed
		// MediaPlayer can prepare the game's sounds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void stopLoops() throws InterruptedException {
		// Stops both the held loop and the activity's current session, which after a resume is a
		// different thread. The join keeps a thread from outliving its test, and the null checks
		// cover tests that never launched or never held the loop.
		for (GameLoopThread thread : new GameLoopThread[] { loop, activity == null ? null : activity.session }) {
			if (thread != null) {
				thread.stopLoop();
				thread.join();
			}
		}
	}

	/** Launches MainActivity and lets its own loop run until the idle screen. */
	void startGame() throws InterruptedException {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Polls for up to 10 s, idling the main looper on each pass so that work posted by the
		// loop thread runs.
		long end = System.currentTimeMillis() + 10000;
		while (activity.state == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			idle();
		}
		assertEquals(1, activity.state);
	}

	/** Starts the game, then stops its loop so that the test gives each tick itself. */
	void startAndHoldLoop() throws InterruptedException {
		startGame();
		loop = activity.session;
		// Joining before idle() means no tick of the real thread can race the test's own ticks.
		loop.stopLoop();
		loop.join();
		idle();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void ticks(int count) {
		for (int i = 0; i < count; i++)
			new GameTickRunnable(loop).run();
	}

	/**
	 * Ticks at most `most` times and stops early once the state matches. The assert then fails
	 * with the state actually reached.
	 */
	void tickUntilState(int state, int most) {
		for (int i = 0; i < most && activity.state != state; i++)
			ticks(1);
		assertEquals(state, activity.state);
	}

	void castAndWaitForBite() {
		activity.findViewById(com.fishingclassic.outdoorlite.sport.R.id.pao_gan).performClick();
		tickUntilState(4, 300);
	}

	void touchReel(int action) {
		long now = SystemClock.uptimeMillis();
		activity.fishWheelView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
	}

	/** Reels in turns of 40 ticks down and 40 up, keeping the bar between 0 and 100, until the catch. */
	void reelIn() {
		// Caps the reeling at 300 turns, or 24000 ticks. The inner checks let it stop mid-turn as
		// soon as the state leaves 4.
		for (int turn = 0; turn < 300 && activity.state == 4; turn++) {
			touchReel(MotionEvent.ACTION_DOWN);
			for (int i = 0; i < 40 && activity.state == 4; i++)
				ticks(1);
			touchReel(MotionEvent.ACTION_UP);
			for (int i = 0; i < 40 && activity.state == 4; i++)
				ticks(1);
		}
		assertEquals(5, activity.state);
	}

	void catchFish() {
		castAndWaitForBite();
		reelIn();
		// After state 5, one tick past state 6 and an idle() let the catch dialog appear.
		tickUntilState(6, 100);
		ticks(1);
		idle();
	}

	static SoundPlayer sound(String name) throws ReflectiveOperationException {
		Field field = GameApplication.class.getDeclaredField(name);
		field.setAccessible(true);
		// Passes null because the sound players are static fields.
		return (SoundPlayer) field.get(null);
	}

	static long adsShown() {
		// Counts InterstitialAd's "shown" log lines; show() writes one only when the ad was ready.
		return ShadowLog.getLogsForTag("InterstitialAd").stream().filter(log -> log.msg.equals("shown")).count();
	}

	Button pauseButton() {
		// Returns the first Button among the children of the content view's root layout.
		ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0;; i++)
			if (screen.getChildAt(i) instanceof Button)
				return (Button) screen.getChildAt(i);
	}

	static int pixel(View view, int x, int y) {
		// Draws the view into a screen-sized ARGB bitmap. Real pixels need the NATIVE graphics
		// mode set on the class.
		Bitmap bitmap = Bitmap.createBitmap(GameApplication.screenWidth, GameApplication.screenHeight, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}
}
