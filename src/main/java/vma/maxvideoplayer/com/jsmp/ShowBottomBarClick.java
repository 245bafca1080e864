package vma.maxvideoplayer.com.jsmp;

import android.view.View;

/**
 * Listener that shows the bottom control layout.
 */
class ShowBottomBarClick implements View.OnClickListener {
	final VideoView videoView;
	ShowBottomBarClick(VideoView videoView) {
		this.videoView = videoView;
	}
	/**
	 * Only shows the layout; it never hides it and leaves AppState.controlsShown unchanged.
	 */
	@Override public void onClick(View v) {
		videoView.bottomLayout.setVisibility(View.VISIBLE);
	}
}
