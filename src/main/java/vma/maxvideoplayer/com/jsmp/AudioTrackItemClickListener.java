/*
 * Applies a pick from the audio dialog. It stores the picked index on the player activity, sets
 * the music stream's mute state to match, and closes the dialog.
 */
package vma.maxvideoplayer.com.jsmp;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;

class AudioTrackItemClickListener implements
DialogInterface.OnClickListener {
	final CharSequence[] items;

AudioTrackItemClickListener(AudioTrackDialogListener parent,
		CharSequence[] items) {
	this.parent = parent;

	this.items = items;
}

public void onClick(DialogInterface dialogInterface,int which) {

	// Matches on the item text, not on the index, so any item other than "Enabled" mutes the
	// stream. In both branches the index is saved, so the dialog reopens with that item checked.
	if (items[which].equals("Enabled")) {
		parent.parent.videoView.selectedAudioTrack = which;
		AudioManager audioManager = (AudioManager) parent.parent.videoView
				.getSystemService(Context.AUDIO_SERVICE);
		audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
		dialogInterface.dismiss();

	} else {
		parent.parent.videoView.selectedAudioTrack = which;
		AudioManager audioManager = (AudioManager) parent.parent.videoView
				.getSystemService(Context.AUDIO_SERVICE);
		audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
		dialogInterface.dismiss();

	}

}

final AudioTrackDialogListener parent;

}
