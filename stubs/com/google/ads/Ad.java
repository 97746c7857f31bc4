// Stand-in for the ad SDK (not to be had here): the ad handed to a listener.
package com.google.ads;

public interface Ad {
}
