package vma.maxvideoplayer.com.jsmp;

import android.app.AlertDialog;
import android.view.View;

/**
 * Listener that shows the dialog used to choose the screen size of the
 * currently playing video.
 */
class ScreenSizeDialogClick implements View.OnClickListener {
	final VideoView videoView;
	ScreenSizeDialogClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override public void onClick(View v) {
		final CharSequence[] items = { "25%", "50%",
				"75%", "100%" };
		AlertDialog.Builder builder = new AlertDialog.Builder(videoView);
		builder.setTitle("Choose Screen Size");
		// -1 starts with nothing checked. The check is set after show() from screenSizeIndex,
		// which must be 0..3 for the four items.
		builder.setSingleChoiceItems(items, -1,
				new ScreenSizeChoiceListener(this, items));

		AlertDialog alert = builder.create();
		alert.show();
		// The list view is only available once the dialog has been created and shown.
		alert.getListView().setItemChecked(videoView.screenSizeIndex, true);
	}
}
