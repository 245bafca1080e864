// Stand-in for the ad SDK's AdView: an empty view that serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void destroy() {
	}

	public void pause() {
	}
}
