/*
 * Tracks the brightness bar's value and acts once, when the touch ends: it writes the value to the
 * system SCREEN_BRIGHTNESS setting and dismisses the dialog.
 */
package vma.maxvideoplayer.com.jsmp;

import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
	final BrightnessDialogClick parent;
	BrightnessSeekListener(BrightnessDialogClick parent) {
		this.parent = parent;
	}

	/**
	 * The bar's value, read when a touch starts and updated on each change.
	 */
	int progress = 0;

	@Override
	public void onProgressChanged(SeekBar seekBar, int progressValue,
			boolean fromUser) {

		progress = progressValue;

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		progress = seekBar.getProgress();

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		// The progress value is written unscaled, so it uses whatever range the layout gives the
		// bar. Writing a system setting needs the WRITE_SETTINGS permission.
		android.provider.Settings.System.putInt(
				parent.videoView.getContentResolver(),
				android.provider.Settings.System.SCREEN_BRIGHTNESS, progress);
		parent.videoView.brightnessDialog.dismiss();
	}
}
