// Stand-in for the ad SDK's interstitial: it shows nothing, but reports a load to its listener's
// a() on the main looper, as the SDK calls back.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private AdListener listener;
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onAdLoaded();
			}
		});
	}

	/** Shows the loaded interstitial; the stand-in only logs. */
	public void show() {
		Log.i("Ads", "interstitial " + adUnitId + " shown; the stand-in shows nothing");
	}
}
