/*
 * Shows a read-only properties dialog for the player's current video. On click it dismisses the
 * owning dialog, moves the player's shared cursor to its current position and reads that row's
 * file path. It then lists the file's name, folder, size in megabytes and last-modified time, with
 * an Ok button handled by a separate cancel listener.
 */
package vma.maxvideoplayer.com.jsmp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;

class PropertiesDialogListener implements
View.OnClickListener {
	final Dialog dialog;

PropertiesDialogListener(
		AdditionalFunctionsClickListener parent,
		Dialog dialog) {
	this.parent = parent;
	this.dialog = dialog;
}

public void onClick(View view) {
	dialog.dismiss();
	parent.videoView.videoCursor.getColumnNames();
	int columnIndex = parent.videoView.videoCursor
			.getColumnIndex(MediaStore.Video.Media.DATA);
	// This moves the player's shared cursor, so any later reader of it sees this row.
	parent.videoView.videoCursor.moveToPosition(parent.videoView.cursorPosition);
	File file = new File(parent.videoView.videoCursor.getString(columnIndex));
	String name = file.getName();
	String path = file.getParent();
	// Bytes become megabytes by two divisions by 1024, and the text rounds to two decimals. For
	// 1,234,567 bytes: 1.17737 MB, Math.round(117.737) is 118, and 118 / 100d prints 1.18.
	double Mb = file.length() / 1024.0 / 1024.0;
	long lastModified = file.lastModified();

	// Uses the device time zone and a 24-hour clock. A missing file reports length 0 and
	// lastModified 0, so it shows 0.0 MB and the epoch date.
	SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	AlertDialog.Builder builder = new AlertDialog.Builder(
			parent.context);
	builder.setTitle("Properties List");
	LinearLayout prop = new LinearLayout(parent.context);
	prop.setOrientation(LinearLayout.VERTICAL);
	TextView file1 = new TextView(parent.videoView
			.getApplicationContext());
	file1.setText("File");
	file1.setTextSize(20);
	file1.setTextColor(Color.parseColor("#f5f5f5"));
	prop.addView(file1);
	TextView alertFile = new TextView(parent.videoView
			.getApplicationContext());
	alertFile
			.setText("\t\tFile\t\t\t\t\t" + name + "\n" + "\t\tLocation\t\t\t"
					+ path
					+ "\n"
					+ "\t\tSize\t\t\t\t\t"
					+ Math.round(Mb * 100) / 100d
					+ " MB" + "\n" + "\t\tDate\t\t\t\t\t" + sdf.format(lastModified));
	alertFile.setTextSize(15);
	alertFile.setTextColor(Color.parseColor("#f5f5f5"));
	prop.addView(alertFile);
	// With setCancelable(false), neither back nor outside taps close the dialog, so Ok is the only
	// way out.
	builder.setView(prop).setCancelable(false)
			.setNegativeButton("Ok", new PropertiesCancelListener(this));
	AlertDialog alert = builder.create();
	alert.show();

}

final AdditionalFunctionsClickListener parent;

}
