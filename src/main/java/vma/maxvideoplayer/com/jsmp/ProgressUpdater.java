package vma.maxvideoplayer.com.jsmp;

/**
 * Runnable that is used to update the SeekBar and its associated start time
 * TextView. The task is then rescheduled every second; if playback has
 * stopped without being paused, the video restarts from the beginning.
 */
class ProgressUpdater implements Runnable {
	final VideoView videoView;
	ProgressUpdater(VideoView videoView) {
		this.videoView = videoView;
	}
	@Override public void run() {
		if (videoView.seekBar != null) {
			videoView.seekBar.setProgress(videoView.videoView.getCurrentPosition());
			videoView.startTimeText.setText(VideoView.formatTime(videoView.videoView.getCurrentPosition(), true));
		}
		// Reschedules itself every second while playing. When not playing and paused is not 1, the
		// video counts as ended and restarts from 0, so playback loops.
		if (videoView.videoView.isPlaying()) {
			videoView.seekBar.postDelayed(videoView.progressRunnable, 1000L);
		} else {
			if (AppState.paused!=1) {
				videoView.videoView.seekTo(0);
				videoView.videoView.start();
				videoView.seekBar.postDelayed(videoView.progressRunnable, 1000L);
			}
		}
	}
}
