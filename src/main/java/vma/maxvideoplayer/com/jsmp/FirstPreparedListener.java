/*
 * Runs after the wrapped-around first video is prepared. It toggles playback, resizes the view
 * through setFullScreenSize, sets the seek bar's max and the end-time text from the duration, and
 * schedules progressRunnable one second later.
 */
package vma.maxvideoplayer.com.jsmp;

import android.media.MediaPlayer;

class FirstPreparedListener implements MediaPlayer.OnPreparedListener {
	final NextVideoClick parent;

	FirstPreparedListener(NextVideoClick parent) {
		this.parent = parent;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {

		if (parent.videoView.videoView.isPlaying()) {

			parent.videoView.videoView.pause();
		} else {

			parent.videoView.videoView.start();

		}
		parent.videoView.setFullScreenSize();
		// Seek bar units are milliseconds, which matches the seekTo and getCurrentPosition calls
		// made elsewhere.
		parent.videoView.seekBar
				.setMax(parent.videoView.videoView.getDuration());
		parent.videoView.endTimeText.setText(VideoView.formatTime(
				parent.videoView.videoView.getDuration(), true));
		parent.videoView.seekBar.postDelayed(parent.videoView.progressRunnable,1000L);
	}
}
