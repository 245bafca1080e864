/*
 * Opens a dialog whose SeekBar starts at the current system brightness. BrightnessSeekListener
 * writes the chosen value back to system settings and closes the dialog. The inflated layout and
 * the dialog are stored in VideoView fields, so each click replaces the ones from the previous
 * click.
 */
package vma.maxvideoplayer.com.jsmp;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

/**
 * Listener that shows an {@link AlertDialog} with a SeekBar used to set the
 * screen brightness.
 */
class BrightnessDialogClick implements View.OnClickListener {

	final VideoView videoView;

	BrightnessDialogClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public void onClick(View v) {
			videoView.layoutInflater = (LayoutInflater) videoView
					.getSystemService(VideoView.LAYOUT_INFLATER_SERVICE);
			videoView.view = videoView.layoutInflater.inflate(R.layout.brithness_xml, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(videoView);
			builder.setView(videoView.view);
			SeekBar sb = (SeekBar) videoView.view.findViewById(R.id.seekBar12);
			// The bar starts at 0 if the brightness setting cannot be read; in that case the
			// SettingNotFoundException is only printed.
			int curBrightnessValue = 0;
			try {
				curBrightnessValue = Settings.System.getInt(
						videoView.getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS);
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
			sb.setProgress(curBrightnessValue);
			// The listener gets this click handler, not the activity, because it reaches videoView
			// and its brightnessDialog through the parent field.
			sb.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
			// brightnessDialog is kept on VideoView so BrightnessSeekListener can dismiss it.
			videoView.brightnessDialog = builder.create();
			videoView.brightnessDialog.show();
	}
}
