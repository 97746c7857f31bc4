package com.quanetia.fishing;

import org.junit.Test;

/** The README's start: the game under Robolectric as a phone runs it, up to the idle screen. */
public class StartGame extends GameTestBase {
	@Test
	public void start() throws Exception {
		startGame();
		// Prints the weight text and the state for a look by hand.
		System.out.println("zhong_liang: " + activity.weightText.getText() + ", state " + activity.state);
	}
}
