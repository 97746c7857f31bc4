// Stand-in for the ad SDK (not to be had here): a request for an ad.
package com.google.ads;

public class AdRequest {
}
