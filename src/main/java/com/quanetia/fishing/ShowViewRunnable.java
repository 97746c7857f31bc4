/*
 * When run, makes the given BackgroundView visible, for example after being posted to a handler.
 */
package com.quanetia.fishing;

import android.view.View;

final class ShowViewRunnable implements Runnable {

	final BackgroundView view;
	
    ShowViewRunnable(BackgroundView backgroundView)
    {
        this.view = backgroundView;
    }
    
	public final void run() {
		this.view.setVisibility(View.VISIBLE);
	}
}
