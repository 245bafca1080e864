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
	public void onItemClick(AdapterView<?> parent, View view, int location,
			long id) {
		try {
			// A cursor adapter returns its cursor moved to the clicked row, so DATA is read from
			// that row.
			Cursor audioCursor = (Cursor) parent.getItemAtPosition(location);

			int columnIndex = audioCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

			String fileName = audioCursor.getString(columnIndex);

			Intent in = new Intent(activity, VideoView.class);
			in.putExtra("songpostion", location);
			// The position is passed both as an extra and through AppState.selectedIndex.
			AppState.selectedIndex = location;
			in.putExtra("videofilename", fileName);
			activity.startActivity(in);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
