// Stand-in for the ad SDK's ad listener; the SDK calls a() once an interstitial has loaded.
package com.google.android.gms.ads;

public class a_2 {
	public void a() {
	}
}
