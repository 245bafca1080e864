package vma.maxvideoplayer.com.jsmp;

import android.view.View;

/**
 * Listener that shows the top control layout.
 */
class ShowTopBarClick implements View.OnClickListener {
	final VideoView videoView;
	ShowTopBarClick(VideoView videoView) {
		this.videoView = videoView;
	}
	/**
	 * Only shows the layout; it never hides it and leaves AppState.controlsShown unchanged.
	 */
	@Override public void onClick(View v) {
		videoView.topLayout.setVisibility(View.VISIBLE);
	}
}
