/*
 * Shows a two-choice audio dialog ("Enabled", "Disable") over the player activity when the bound
 * view is clicked. It first dismisses the owning dialog, then passes each pick to an item listener
 * that shares the same items array.
 */
package vma.maxvideoplayer.com.jsmp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

class AudioTrackDialogListener implements
View.OnClickListener {
	final Dialog dialog;

AudioTrackDialogListener(
		AdditionalFunctionsClickListener parent,
		Dialog dialog) {
	this.parent = parent;
	this.dialog = dialog;
}

public void onClick(View view) {
	dialog.dismiss();
	final CharSequence[] items = { "Enabled", "Disable" };
	AlertDialog.Builder builder = new AlertDialog.Builder(
			parent.videoView);
	builder.setTitle("audio track");
	builder.setSingleChoiceItems(items, -1,new AudioTrackItemClickListener(this,items));
	AlertDialog alert = builder.create();
	alert.show();
	ListView listView = alert.getListView();
	// Runs after show(), because the dialog's list view only exists once the dialog is shown. The
	// stored index starts at 0, so "Enabled" is checked until a pick is made.
	listView.setItemChecked(parent.videoView.selectedAudioTrack, true);

}

final AdditionalFunctionsClickListener parent;

}
