package vma.maxvideoplayer.com.jsmp;

import android.widget.SeekBar;

/**
 * OnSeekBarChangeListener used to seek to a position in the video selected by
 * the user.
 */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
	final VideoView videoView;
	ProgressSeekListener(VideoView videoView) {
		this.videoView = videoView;
	}
	/**
	 * Progress is used as milliseconds, which matches because the prepared listeners set the bar's
	 * max to getDuration().
	 */
	@Override public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only user drags seek; progress set by ProgressUpdater arrives with fromUser false.
		if (fromUser) {
			videoView.videoView.seekTo(progress);
		}
	}
	@Override public void onStartTrackingTouch(SeekBar seekBar) {
	}
	@Override public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
