/*
 * Opens the player for a tapped video in SubcategoyVideo's list. It reads the file path from the
 * adapter's cursor row, passes the path and the position as intent extras, and stores the position
 * in AppState.selectedIndex. Any exception is printed and nothing starts.
 */
package vma.maxvideoplayer.com.jsmp;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
	final SubcategoyVideo activity;

	VideoItemClickListener(SubcategoyVideo activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// For a cursor adapter, getItemAtPosition returns the cursor moved to that row, which
			// is why the cast works.
			Cursor cursor = (Cursor) parent.getItemAtPosition(position);

			int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

			String fileName = cursor.getString(columnIndex);

			Intent intent = new Intent(activity, VideoView.class);
			// The extra keys "songpostion" and "videofilename" are spelled as they stand, and a
			// reader must use the same strings.
			intent.putExtra("songpostion", position);
			AppState.selectedIndex = position;
			intent.putExtra("videofilename", fileName);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
