// Stand-in for the ad SDK (not to be had here): the ad request under its second name.
package com.google.ads;

public class d extends AdRequest {
}
