// Stand-in for the ad SDK (not to be had here): a full-screen ad. Loading makes it ready and
// calls back its listener on the main thread; showing it only logs, and it is ready no more.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean ready = false;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Never fails here, unlike the SDK's network load.
		handler.post(() -> {
			ready = true;
			if (listener != null)
				listener.onReceiveAd(this);
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (ready) {
			ready = false;
			Log.i("InterstitialAd", "shown");
		}
	}
}
