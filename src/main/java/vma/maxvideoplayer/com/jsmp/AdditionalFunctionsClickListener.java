package vma.maxvideoplayer.com.jsmp;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Listener of the "more" button: shows a dialog whose buttons open the audio track and the
 * properties dialogs.
 */
class AdditionalFunctionsClickListener implements View.OnClickListener {
	final VideoView videoView;
	final Context context;

	AdditionalFunctionsClickListener(VideoView videoView, Context context) {
		this.videoView = videoView;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Dialog dialog = new Dialog(context);
		dialog.setTitle("More");
		dialog.setContentView(R.layout.additional_functions);
		dialog.findViewById(R.id.btnaudiotrack).setOnClickListener(
				new AudioTrackDialogListener(this, dialog));
		dialog.findViewById(R.id.btnproperties).setOnClickListener(
				new PropertiesDialogListener(this, dialog));
		dialog.show();
	}
}
