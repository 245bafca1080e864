package vma.maxvideoplayer.com.jsmp;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that shows the interstitial ad of SubcategoyVideo once it has loaded.
 */
class AdCallback extends AdListener {
	final SubcategoyVideo activity;

	AdCallback(SubcategoyVideo activity) {
		this.activity = activity;
	}

	/**
	 * Runs the superclass behaviour first, then shows the activity's interstitialAd.
	 */
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		activity.interstitialAd.show();
	}
}
