/*
 * Plays rounds of fishing with the loop held, so each assertion sees the game after an exact
 * number of ticks. The tests follow the state numbers the game moves through: 2 on casting, 3
 * after one tick, 4 at the bite, 5 once reelIn lands the fish, 6 as it comes up, and back to 1
 * when the fish is lost, kept or released. Ad counts come from adsShown, where the first showing
 * is the one made at startup. The pause and exit tests use startGame alone because they check a
 * real loop thread.
 */
package com.quanetia.fishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.fishingclassic.outdoorlite.sport.R;
import com.quanetia.model.FishFactory;
import java.security.Permission;
import org.junit.Test;

public class PlayTest extends GameTestBase {

	@Test
	public void tapOnRodCastsAndWaitsForBite() throws Exception {
		startAndHoldLoop();
		activity.findViewById(R.id.pao_gan).performClick();
		assertEquals(2, activity.state);
		// The line text is the line strength truncated to an int.
		assertEquals(String.valueOf((int) activity.lineStrength), activity.lineText.getText().toString());
		ticks(1);
		assertEquals(3, activity.state);
		assertEquals(View.GONE, activity.rodImage.getVisibility());
		// The fish chosen on the first tick weighs from 1 to 20.
		assertTrue(activity.currentFish.weight >= 1 && activity.currentFish.weight <= 20);
		ticks(2);
		assertEquals(9, activity.lineView.frameCounter);

		// A second tap while in state 3 is ignored.
		activity.findViewById(R.id.pao_gan).performClick();
		assertEquals(3, activity.state);
		tickUntilState(4, 300);
	}

	@Test
	public void biteLeftUnreeledGetsAway() throws Exception {
		startAndHoldLoop();
		castAndWaitForBite();
		ticks(1);
		assertEquals(View.VISIBLE, activity.hintImage.getVisibility());
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		// The bite lasts 20 ticks: after the first tick and 19 more, the state is still 4. The
		// 21st tick returns it to 1, hides the hint and cancels the vibration.
		ticks(19);
		assertEquals(4, activity.state);
		ticks(1);
		assertEquals(1, activity.state);
		assertEquals(View.GONE, activity.hintImage.getVisibility());
		assertTrue(shadowOf(vibrator).isCancelled());
	}

	@Test
	public void reelingPullsTheLineAndReleasingLetsItRecover() throws Exception {
		startAndHoldLoop();
		castAndWaitForBite();
		View backing = activity.findViewById(R.id.yu_lun_bak);
		float start = activity.lineStrength;
		// Each held tick lowers the line by two pulls and each released tick restores one. A fish
		// of weight 11 gives a pull of 0.10, so 10 held ticks take 2.0 off and 5 released ticks
		// put 0.5 back, leaving start - 1.5.
		float pull = (21.0f - activity.currentFish.weight) / 100.0f;

		touchReel(MotionEvent.ACTION_DOWN);
		assertEquals(View.VISIBLE, backing.getVisibility());
		assertEquals(View.VISIBLE, activity.powerBar.getVisibility());
		assertTrue(sound("yuLunPlayer").playing);
		ticks(10);
		assertEquals(start - 20 * pull, activity.lineStrength, 0.01f);
		assertEquals(10, activity.bobPosition);

		touchReel(MotionEvent.ACTION_UP);
		assertEquals(View.INVISIBLE, backing.getVisibility());
		assertFalse(sound("yuLunPlayer").playing);
		ticks(5);
		assertEquals(start - 15 * pull, activity.lineStrength, 0.01f);

		touchReel(MotionEvent.ACTION_DOWN);
		// ACTION_CANCEL must end reeling just as ACTION_UP does.
		touchReel(MotionEvent.ACTION_CANCEL);
		assertEquals(View.INVISIBLE, backing.getVisibility());
		assertFalse(sound("yuLunPlayer").playing);
		assertFalse(activity.reeling);
	}

	@Test
	public void barPastTopLosesFishAndShowsTheReadyAdOnOk() throws Exception {
		startAndHoldLoop();
		castAndWaitForBite();
		touchReel(MotionEvent.ACTION_DOWN);
		// Holding for 100 ticks pushes the bar past the top, yet the fish is only lost on the
		// following tick.
		ticks(100);
		assertEquals(4, activity.state);
		ticks(1);
		assertEquals(1, activity.state);
		assertTrue(activity.adPromptDialog.isShowing());
		// idle() runs the ad's posted load callback. The count stays at the startup showing until
		// OK is tapped.
		idle();
		assertEquals(1, adsShown());
		activity.adPromptDialog.findViewById(R.id.yu_pao_button).performClick();
		assertEquals(2, adsShown());
		assertNull(activity.adPromptDialog);
	}

	@Test
	public void barBelowZeroLosesFishAndShowsTheAdOnceLoaded() throws Exception {
		startAndHoldLoop();
		castAndWaitForBite();
		touchReel(MotionEvent.ACTION_DOWN);
		// One tick down and one tick up drop the bar below zero, and again the fish leaves on the
		// next tick.
		ticks(1);
		touchReel(MotionEvent.ACTION_UP);
		ticks(1);
		assertEquals(4, activity.state);
		ticks(1);
		assertEquals(1, activity.state);
		// Tapped before idle(), the ad has not loaded yet, so nothing more shows. The second
		// showing comes once idle() delivers the load.
		activity.adPromptDialog.findViewById(R.id.yu_pao_button).performClick();
		assertEquals(1, adsShown());
		idle();
		assertEquals(2, adsShown());
	}

	@Test
	public void lineAtZeroLandsTheFishAndShowsItsWeight() throws Exception {
		startAndHoldLoop();
		castAndWaitForBite();
		reelIn();
		assertEquals(View.VISIBLE, activity.fishView.getVisibility());
		tickUntilState(6, 100);
		assertTrue(activity.fishView.fishY <= 120);
		ticks(1);
		assertTrue(activity.catchDialog.isShowing());
		TextView weight = activity.catchDialog.findViewById(R.id.yu_zhong);
		assertEquals(String.valueOf(activity.currentFish.weight), weight.getText().toString());
	}

	@Test
	public void keepingAddsTheWeightBelowTheTarget() throws Exception {
		startAndHoldLoop();
		// Level 5 has a target of 60, as the weight text shows.
		GameApplication.instance.level = 5;
		catchFish();
		int weight = activity.currentFish.weight;
		activity.catchDialog.findViewById(R.id.save_but).performClick();

		assertEquals(weight, GameApplication.instance.totalWeight);
		// The kept total is saved under the "zhongliang" preference.
		assertEquals(weight, GameUtils.readIntPref("zhongliang", activity));
		assertEquals(weight + "/60", activity.weightText.getText().toString());
		assertEquals(1, activity.state);
		assertNull(activity.catchDialog);
		idle();
		// After idle(), a second ad has shown on top of the startup one.
		assertEquals(2, adsShown());
	}

	@Test
	public void keepingUpToTheTargetClearsTheLevel() throws Exception {
		startAndHoldLoop();
		GameApplication.instance.level = 1;
		catchFish();
		// Sets the total so that keeping this fish lands exactly on level 1's target, the boundary
		// that must count as cleared.
		GameApplication.instance.totalWeight = FishFactory.sizeAt(1) - activity.currentFish.weight;
		activity.catchDialog.findViewById(R.id.save_but).performClick();

		assertEquals(2, GameApplication.instance.level);
		assertEquals(2, GameUtils.readIntPref("level", activity));
		// The new level starts from zero toward its target of 30. The loop stays stopped behind
		// the pause dialog until next_button starts a new session.
		assertEquals("0/30", activity.weightText.getText().toString());
		assertNull(activity.session);
		assertTrue(activity.pauseDialog.isShowing());
		activity.pauseDialog.findViewById(R.id.next_button).performClick();
		assertTrue(activity.session.isAlive());
		assertNull(activity.pauseDialog);
	}

	@Test
	public void releasingAddsNothing() throws Exception {
		startAndHoldLoop();
		catchFish();
		activity.catchDialog.findViewById(R.id.nosave_but).performClick();

		// Releasing leaves the total at zero and hides the fish.
		assertEquals(0, GameApplication.instance.totalWeight);
		assertEquals(View.GONE, activity.fishView.getVisibility());
		assertEquals(1, activity.state);
		assertNull(activity.catchDialog);
		idle();
		assertEquals(2, adsShown());
	}

	@Test
	public void pauseStopsTheLoopAndResumeStartsANewOne() throws Exception {
		startGame();
		GameLoopThread running = activity.session;
		pauseButton().performClick();
		// A bounded join makes a loop that never stops fail the test instead of hanging it.
		running.join(1000);
		assertFalse(running.isAlive());
		assertNull(activity.session);
		assertTrue(activity.pauseDialog.isShowing());

		activity.pauseDialog.findViewById(R.id.resume_button).performClick();
		assertTrue(activity.session.isAlive());
		// Resuming also restarts the music.
		assertTrue(sound("musicPlayer").playing);
		assertNull(activity.pauseDialog);
	}

	@Test
	public void exitAsksAndYesEndsTheProcess() throws Exception {
		startGame();
		pauseButton().performClick();
		activity.pauseDialog.findViewById(R.id.exit_button).performClick();
		// no_button closes only the exit dialog; the pause dialog stays, so exit can be tapped
		// again.
		activity.exitDialog.findViewById(R.id.no_button).performClick();
		assertNull(activity.exitDialog);

		activity.pauseDialog.findViewById(R.id.exit_button).performClick();
		SecurityManager host = System.getSecurityManager();
		// checkPermission allows everything, so installing and removing this manager works.
		// checkExit turns System.exit into an exception that carries the status, so the test can
		// assert exit code 0 without the JVM ending.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			activity.exitDialog.findViewById(R.id.yes_button).performClick();
			fail();
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// Restores the earlier manager even when an assertion fails.
			System.setSecurityManager(host);
		}
	}
}
