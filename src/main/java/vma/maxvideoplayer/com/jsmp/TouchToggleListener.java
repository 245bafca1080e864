/*
 * Toggles the top and bottom control bars on each touch unless AppState.lockCode is 55, and
 * refreshes the clock text. AppState.controlsShown alternates between 0 and 1 and only chooses
 * which pair of animations plays. Each bar's visibility is flipped from its own current state. The
 * touch is never consumed.
 */
package vma.maxvideoplayer.com.jsmp;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Listener that toggles the visibility of the top and bottom control layouts
 * and refreshes the displayed clock time.
 */
class TouchToggleListener implements View.OnTouchListener {
	final VideoView videoView;
	TouchToggleListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override public boolean onTouch(View v, MotionEvent event){
		switch (AppState.lockCode) {
		case 55:
			// touches do not toggle the controls while this code is set
			break;

		default:
			// When controlsShown is 0, the top_slide_down and slide_up animations play and the
			// flag becomes 1. Any other value plays top_slide_up and slide_down and sets the flag
			// to 0.
			switch (AppState.controlsShown) {
			case 0:

				videoView.topLayout.startAnimation(AnimationUtils.loadAnimation(videoView.getApplicationContext(),
						R.anim.top_slide_down));

				// Visibility is read from the bar itself, not from controlsShown. A bar made
				// visible elsewhere, for example by ShowTopBarClick, is therefore hidden on the
				// next touch.
				if (videoView.topLayout.getVisibility() == View.VISIBLE) {
					videoView.topLayout.setVisibility(View.GONE);
				} else
					videoView.topLayout.setVisibility(View.VISIBLE);
				
				videoView.bottomLayout.startAnimation(AnimationUtils.loadAnimation(videoView.getApplicationContext(),
						R.anim.slide_up));
				if (videoView.bottomLayout.getVisibility() == View.VISIBLE) {
					videoView.bottomLayout.setVisibility(View.GONE);
				} else
					videoView.bottomLayout.setVisibility(View.VISIBLE);
				
				
				
				// The pattern "hh:mm a" gives 12-hour time with an AM/PM marker, in the default
				// locale and time zone. For example, 14:05 is shown as "02:05 PM".
				long time = System.currentTimeMillis();
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(time);
				SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
				String formattedTime = sdf.format(cal.getTime());
				videoView.timeText.setText(formattedTime);

				AppState.controlsShown = 1;
				break;

			default:

				videoView.topLayout.startAnimation(AnimationUtils.loadAnimation(videoView.getApplicationContext(),
						R.anim.top_slide_up));

				if (videoView.topLayout.getVisibility() == View.VISIBLE) {
					videoView.topLayout.setVisibility(View.GONE);
				} else
					videoView.topLayout.setVisibility(View.VISIBLE);
				
		
				videoView.bottomLayout.startAnimation(AnimationUtils.loadAnimation(videoView.getApplicationContext(),
						R.anim.slide_down));
				if (videoView.bottomLayout.getVisibility() == View.VISIBLE) {
					videoView.bottomLayout.setVisibility(View.GONE);
				} else
					videoView.bottomLayout.setVisibility(View.VISIBLE);
				
				// This branch sets the clock text the same way, so the time is refreshed when the
				// bars are hidden as well as when they are shown.
				long time1 = System.currentTimeMillis();
				Calendar cal1 = Calendar.getInstance();
				cal1.setTimeInMillis(time1);
				SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a");
				String formattedTime1 = sdf1.format(cal1.getTime());
				videoView.timeText.setText(formattedTime1);

				AppState.controlsShown = 0;
				break;
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling, such as
		// click detection, still runs.
		return false;
	}
}
