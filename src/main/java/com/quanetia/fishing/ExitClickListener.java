/*
 * Opens the exit prompt as a type-2 GameDialog with yes and no buttons. ExitYesListener and
 * ExitNoListener reach the activity through this listener's field.
 */
package com.quanetia.fishing;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {

	final MainActivity activity;

	ExitClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		ExitYesListener yesListener = new ExitYesListener(this);
		ExitNoListener noListener = new ExitNoListener(this);
		this.activity.exitDialog = new GameDialog(this.activity, 2,
				yesListener, noListener);
		// Not cancelable, so back or an outside touch can't close it and only yes or no ends the
		// prompt.
		this.activity.exitDialog.setCancelable(false);
		this.activity.exitDialog.show();
	}
}
