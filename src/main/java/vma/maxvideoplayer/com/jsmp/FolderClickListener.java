/*
 * Handles a tap on a folder row in HomeAcivity. It reads the bucket display name of the tapped row
 * from the shared videoCursor and opens SubcategoyVideo.
 */
package vma.maxvideoplayer.com.jsmp;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

/**
 * Listener that handles a click on a folder in HomeAcivity by storing the
 * folder name and launching SubcategoyVideo.
 */
class FolderClickListener implements AdapterView.OnItemClickListener {
	final HomeAcivity activity;
	FolderClickListener(HomeAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		try {
			System.gc();
			// The column index is looked up again on each click and stored on the activity, in the
			// same field VideoIconAdapter sets.
			activity.folderNameColumn = activity.videoCursor
					.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
			// The list position is used directly as the cursor row.
			activity.videoCursor.moveToPosition(position);
			String name = activity.videoCursor.getString(activity.folderNameColumn);
			Intent intent = new Intent(activity.getApplicationContext(),
					SubcategoyVideo.class);

			// The intent carries no extras. The name is passed only through the static
			// AppState.folderName. If a cursor step throws, the catch leaves this field unchanged
			// and starts nothing.
			AppState.folderName = name;
			activity.startActivity(intent);
		} catch (Exception e) {

		}
	}
}
