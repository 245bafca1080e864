/*
 * Opens a dialog with a SeekBar that spans 0 to the music stream's maximum volume and starts at
 * the current volume. VolumeSeekListener applies each change immediately and closes the dialog
 * when the touch ends. The inflated view, the AudioManager and the dialog are stored in VideoView
 * fields and replaced on each click.
 */
package vma.maxvideoplayer.com.jsmp;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

/**
 * Listener that shows an {@link AlertDialog} with a SeekBar used to set the
 * music stream volume.
 */
class VolumeDialogClick implements View.OnClickListener {
	final VideoView videoView;
	VolumeDialogClick(VideoView videoView) {
		this.videoView = videoView;
	}
    @Override public void onClick(View v) {

				videoView.layoutInflater = (LayoutInflater) videoView
						.getSystemService(VideoView.LAYOUT_INFLATER_SERVICE);
				videoView.view = videoView.layoutInflater.inflate(
						R.layout.volume_xml, null);

				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						videoView);

				alertDialog.setView(videoView.view);

				SeekBar sb = (SeekBar) videoView.view.findViewById(R.id.seekBar12);
				videoView.audioManager = (AudioManager) videoView.getSystemService(
						VideoView.AUDIO_SERVICE);
				int maxVolume = videoView.audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// Bar units are raw volume steps. For example, a maximum of 15 gives positions 0
				// to 15, so the listener can pass progress without scaling it.
				sb.setMax(maxVolume);

				sb.setProgress(videoView.audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC));

				// The listener receives this handler so it can reach videoView.audioManager and
				// videoView.volumeDialog.
				sb.setOnSeekBarChangeListener(new VolumeSeekListener(this));

				// volumeDialog is kept on VideoView so VolumeSeekListener can dismiss it.
				videoView.volumeDialog = alertDialog.create();
				videoView.volumeDialog.show();
	}
}
