/*
 * Receives battery broadcasts and writes the charge level, followed by a percent sign, into
 * VideoView's batteryText.
 */
package vma.maxvideoplayer.com.jsmp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * {@link BroadcastReceiver} used to show the device's current battery level.
 */
class BatteryReceiver extends BroadcastReceiver {
	final VideoView videoView;
	BatteryReceiver(VideoView videoView) {
		this.videoView = videoView;
	}
	@Override public void onReceive(Context context, Intent intent) {
		// If the intent has no "level" extra, the value defaults to 0 and the text shows "0%".
		int level = intent.getIntExtra("level", 0);
		videoView.batteryText.setText(String.valueOf(level) + "%");
	}
}
