package com.quanetia.fishing;

final class ShowViewRunnable implements Runnable {

	final BackgroundView view;
	
    ShowViewRunnable(BackgroundView backgroundView)
    {
        this.view = backgroundView;
    }
    
	/**
	 * 0 is View.VISIBLE.
	 */
	public final void run() {
		this.view.setVisibility(0);
	}
}
