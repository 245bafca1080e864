// Stand-in for the ad SDK's ad listener; the SDK calls onAdLoaded() once an interstitial has loaded.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}
}
