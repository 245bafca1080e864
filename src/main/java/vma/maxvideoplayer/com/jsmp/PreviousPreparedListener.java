/*
 * Runs after the previous video is prepared. It toggles playback, applies setFullScreenSize, sets
 * the seek bar's max and end-time label from the duration in milliseconds, and schedules
 * progressRunnable after one second to resume progress updates.
 */
package vma.maxvideoplayer.com.jsmp;

import android.media.MediaPlayer;

class PreviousPreparedListener implements MediaPlayer.OnPreparedListener {
	final PreviousVideoClick parent;

	PreviousPreparedListener(PreviousVideoClick parent) {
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
		parent.videoView.seekBar
				.setMax(parent.videoView.videoView.getDuration());
		parent.videoView.endTimeText.setText(VideoView.formatTime(
				parent.videoView.videoView.getDuration(), true));
		// The one-second delay matches the interval ProgressUpdater uses when it reschedules
		// itself.
		parent.videoView.seekBar.postDelayed(parent.videoView.progressRunnable,1000L);
	}
}
