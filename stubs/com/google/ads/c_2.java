// Stand-in for the ad SDK (not to be had here): the ad listener under its second name.
package com.google.ads;

public interface c_2 extends AdListener {
}
