// Stand-in for the ad SDK (not to be had here): the banner's size.
package com.google.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
