package vma.maxvideoplayer.com.jsmp;

import android.content.DialogInterface;

class ScreenSizeChoiceListener implements
DialogInterface.OnClickListener {
	final CharSequence[] items;

ScreenSizeChoiceListener(ScreenSizeDialogClick parent,
		CharSequence[] items) {
	this.parent = parent;

	this.items = items;
}

public void onClick(DialogInterface dialogInterface, int which) {

	// Each item applies its size; the index is stored so the dialog reopens with that choice
	// checked.
	if (items[which].equals("25%")) {
		parent.videoView.setSmallSize();
	} else if (items[which].equals("50%")) {
		parent.videoView.setMediumSize();
	} else if (items[which].equals("75%")) {
		parent.videoView.setLargeSize();
	} else {
		parent.videoView.setFullScreenSize();
	}
	parent.videoView.screenSizeIndex = which;
	dialogInterface.dismiss();

}

final ScreenSizeDialogClick parent;

}
