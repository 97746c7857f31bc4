// Stand-in for the ad SDK (not to be had here): the listener an ad reports to once it has loaded.
package com.google.ads;

public interface AdListener {
	/**
	 * Only onReceiveAd here, unlike the SDK's listener, which also has failure callbacks.
	 */
	void onReceiveAd(Ad ad);
}
