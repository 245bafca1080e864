/*
 * Runs when the player has prepared a video. If it is already playing it pauses; otherwise it
 * records the video's width and height, marks the controls as shown, shows the clock time and
 * starts playback. It then sets the seek bar range and end-time label from the duration, and
 * schedules the activity's progress runnable one second later.
 */
package vma.maxvideoplayer.com.jsmp;

import android.media.MediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class VideoPreparedListener implements
MediaPlayer.OnPreparedListener {
	public void onPrepared(MediaPlayer mp) {

	if (videoActivity.videoView.isPlaying()) {
		videoActivity.videoView.pause();
	} else {
		videoActivity.videoWidth = mp.getVideoWidth();
		videoActivity.videoHeight = mp.getVideoHeight();
		AppState.controlsShown= 1;
		long date = System.currentTimeMillis();
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(date);
		// 12-hour clock with an AM/PM marker; 14:05 shows as "02:05 PM".
		SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
		String deviceTime = format.format(c.getTime());
		videoActivity.timeText.setText(deviceTime);
		videoActivity.videoView.start();
	}

	// The bar's max is the duration in milliseconds, so its progress values are playback positions
	// in ms.
	videoActivity.seekBar.setMax(videoActivity.videoView.getDuration());

	videoActivity.endTimeText.setText(VideoView.formatTime(
			videoActivity.videoView.getDuration(), true));

	videoActivity.seekBar.postDelayed(videoActivity.progressRunnable, 1000);
}

VideoPreparedListener(VideoView videoActivity) {

	this.videoActivity = videoActivity;
}

final VideoView videoActivity;

}
