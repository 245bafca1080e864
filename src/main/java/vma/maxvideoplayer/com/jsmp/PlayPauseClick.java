package vma.maxvideoplayer.com.jsmp;

import android.view.View;

/**
 * Listener that is attached to the play / pause button. Updates its state based
 * on the current status of the video and sets the icon based on this value
 * (i.e. whether it's currently playing or not).
 */
class PlayPauseClick implements View.OnClickListener {
	final VideoView videoView;

	PlayPauseClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View view) {
		if (videoView.videoView.isPlaying()) {
			if (videoView.videoView != null) {
				// paused is set to 1 before pausing so ProgressUpdater does not take the stopped
				// player as finished and restart it.
				AppState.paused = 1;
				videoView.videoView.pause();
				videoView.seekBar.postDelayed(videoView.progressRunnable, 1000L);
				// The icon shows the action the next tap performs: play while paused, pause while
				// playing.
				videoView.playPauseButton
						.setBackgroundDrawable(videoView
								.getResources().getDrawable(
										R.drawable.playicon));
			}
		} else {
			if (videoView.videoView != null) {
				// Clearing paused lets ProgressUpdater restart the video from 0 once it ends.
				AppState.paused = 0;
				videoView.videoView.start();
				videoView.seekBar.postDelayed(videoView.progressRunnable, 1000L);
				videoView.playPauseButton
						.setBackgroundDrawable(videoView
								.getResources().getDrawable(
										R.drawable.pauseicon));
			}
		}
	}
}
