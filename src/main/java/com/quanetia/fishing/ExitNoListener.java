/*
 * Closes the exit prompt and clears the activity's reference to it, leaving the game loop running
 * as it was.
 */
package com.quanetia.fishing;

import android.view.View;

final class ExitNoListener implements View.OnClickListener {

	final ExitClickListener exitClick;

	ExitNoListener(ExitClickListener listener) {
		this.exitClick = listener;
	}

	public final void onClick(View view) {
		this.exitClick.activity.exitDialog.dismiss();
		this.exitClick.activity.exitDialog = null;
	}
}
