/*
 * Supplies one list item per row of HomeAcivity's videoCursor. The item shows the row's bucket
 * display name and a thumbnail from a second MediaStore query. getCount returns
 * homeActivity.videoCount. getView moves the shared videoCursor and replaces
 * homeActivity.secondaryCursor, folderNameColumn and folderVideoCount, so these HomeAcivity fields
 * change each time an item is drawn.
 */
package vma.maxvideoplayer.com.jsmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public class VideoIconAdapter extends BaseAdapter {
	final HomeAcivity owner;
	private Context context;
	HomeAcivity homeActivity;

	/**
	 * owner and homeActivity are separate references. getView sets the column and moves the cursor
	 * through homeActivity but reads the name through owner, so both must be the same instance for
	 * the name to come from the moved row.
	 */
	public VideoIconAdapter(HomeAcivity owner, HomeAcivity homeActivity,
			Context c) {
		this.owner = owner;
		this.homeActivity = homeActivity;
		context = c;
	}

	@Override
	public int getCount() {
		return homeActivity.videoCount;
	}

	/**
	 * getItem and getItemId both return the position itself, not data from the row.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		System.gc();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A recycled convertView is used again; every view gets this position's name and thumbnail.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.video_icon, null);
		}

			TextView filename = (TextView) convertView
					.findViewById(R.id.filename);

			RoundedImageView picture = (RoundedImageView) convertView
					.findViewById(R.id.picture);
			homeActivity.folderNameColumn = homeActivity.videoCursor
					.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
			// The row's bucket name is read twice, once for the label and once to build the
			// selection argument.
			homeActivity.videoCursor.moveToPosition(position);
			String name = owner.videoCursor
					.getString(owner.folderNameColumn);
			
			 // The query returns only these columns. DATA is looked up by name below, so the
			 // trailing index comments are not used.
			 String[] projection = { MediaStore.Video.Media._ID, // 0
					 MediaStore.Video.Media.DATA, // 1
					 MediaStore.Video.Media.DISPLAY_NAME, // 2
					 MediaStore.Video.Media.SIZE, // 3
					 MediaStore.Video.Media.DURATION, // 4
					 MediaStore.Video.Media.DATE_ADDED, // 5
					 };
			
			 // The selection matches any path that contains the folder name anywhere. For example,
			 // the folder "Movies" gives "%Movies%", which also matches "/x/MyMovies/a.mp4".
			 String selection =   "_data like?";
			 
			 String[] selectionArgs = new String[] {
					 "%"+homeActivity.videoCursor.getString(homeActivity.folderNameColumn)+"%"
			 };
				// managedQuery ties the cursor to the activity's lifecycle. Rows are ordered
				// newest first by DATE_TAKEN.
				homeActivity.secondaryCursor = homeActivity.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,projection, selection, selectionArgs,MediaStore.Video.Media.DATE_TAKEN + " DESC");
			homeActivity.folderVideoCount = homeActivity.secondaryCursor.getCount();
				homeActivity.secondaryCursor.getColumnNames();

			int dataIndex = homeActivity.secondaryCursor
					.getColumnIndex(MediaStore.Video.Media.DATA);
			// Row 0 of this query, the newest match, supplies the folder thumbnail. Its file is
			// decoded for each item view, whether the view was recycled or newly inflated.
			homeActivity.secondaryCursor.moveToPosition(0);
			// The thumbnail is decoded synchronously on the UI thread for every item view, recycled or new.
			Bitmap b = ThumbnailUtils.createVideoThumbnail(
					homeActivity.secondaryCursor.getString(dataIndex), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
		picture.setImageBitmap(b);
			filename.setText(name);

		return convertView;
	}

}
