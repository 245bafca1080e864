/*
 * Sets the music stream volume on every progress change, including changes made in code such as
 * the initial setProgress. It dismisses the volume dialog when the user lifts their finger.
 */
package vma.maxvideoplayer.com.jsmp;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final VolumeDialogClick parent;
	VolumeSeekListener(VolumeDialogClick parent) {
		this.parent = parent;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// Flags 0 changes the volume without showing the system volume UI or playing a sound.
		parent.videoView.audioManager.setStreamVolume(
				AudioManager.STREAM_MUSIC, progress, 0);

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		parent.videoView.volumeDialog.dismiss();

	}
}
