/*
 * Stops the game loop and drops the session, then ends the whole process with System.exit.
 */
package com.quanetia.fishing;

import android.view.View;

final class ExitYesListener implements View.OnClickListener {

	final ExitClickListener exitClick;

	ExitYesListener(ExitClickListener listener) {
		this.exitClick = listener;
	}

	public final void onClick(View view) {
		try {
			this.exitClick.activity.session.stopLoop();
			this.exitClick.activity.session = null;
		} catch (Exception e) {
		}
		System.exit(0);
	}
}
