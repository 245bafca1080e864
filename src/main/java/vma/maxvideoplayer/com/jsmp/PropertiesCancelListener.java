/*
 * Cancels the properties dialog when its Ok button is pressed; cancel also fires any cancel
 * listener set on that dialog.
 */
package vma.maxvideoplayer.com.jsmp;

import android.content.DialogInterface;

class PropertiesCancelListener implements
DialogInterface.OnClickListener {
	PropertiesCancelListener(
			PropertiesDialogListener parent) {
	this.parent = parent;

}

public void onClick(DialogInterface dialogInterface, int which) {
	dialogInterface.cancel();
}

final PropertiesDialogListener parent;

}
