package vma.maxvideoplayer.com.jsmp;

import com.google.android.gms.ads.a_2;

/**
 * Ad callback that forwards to the interstitial ad of SubcategoyVideo.
 */
class AdCallback extends a_2 {
	final SubcategoyVideo activity;

	AdCallback(SubcategoyVideo activity) {
		this.activity = activity;
	}

	/**
	 * Runs the superclass behaviour first, then forwards to the activity's interstitialAd.
	 */
	@Override
	public void a() {
		super.a();
		activity.interstitialAd.a();
	}
}
