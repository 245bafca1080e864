/*
 * Binds each row of a video cursor to a list item. The item shows the display name, the formatted
 * duration, the pixel resolution read from the file's metadata, and a thumbnail of
 * FULL_SCREEN_KIND. ResourceCursorAdapter inflates the layout and calls bindView with the cursor
 * already on the row. The duration is also copied into AppState.lastDurationText, so after a pass
 * over the list it holds the value of the last row bound.
 */
package vma.maxvideoplayer.com.jsmp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;

@SuppressLint("NewApi")
public final class VideoCursorAdapter extends ResourceCursorAdapter {

	private Context context;

	VideoCursorAdapter(SubcategoyVideo subcategoyVideo, Context context,
			int layout, Cursor c) {
		super(context, layout, c);
		this.context = context;
	}

	/**
	 * getColumnIndexOrThrow throws IllegalArgumentException if the named column is not in the
	 * cursor's projection. The same applies to the readers below.
	 */
	private int readInt(Cursor cursor, String columnName) {
		return cursor
				.getInt(cursor.getColumnIndexOrThrow(columnName));
	}

	private String readString(Cursor cursor, String columnName) {
		return cursor.getString(cursor
				.getColumnIndexOrThrow(columnName));
	}

	private String readText(Cursor cursor, String columnName) {
		return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
	}

	/**
	 * MediaStore DURATION is in milliseconds and is passed as-is to VideoView.formatTime.
	 */
	private String readDurationText(Cursor cursor, String columnName) {
		int duration = readInt(cursor, columnName);
		return VideoView.formatTime(duration, true);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {

		// The DISPLAY_NAME and DATA columns must both be in the cursor's projection, or binding
		// throws.
		CharSequence displayName = readText(cursor,
				MediaStore.Video.Media.DISPLAY_NAME);
		final String filename = readString(cursor,
				MediaStore.Video.Media.DATA);
		Log.d("c name", "---------------   " + displayName);
		Log.d("view null or not", "");

		TextView fileNameText = (TextView) view
				.findViewById(R.id.filename);

		fileNameText.setText(displayName.toString());

		TextView durationText = (TextView) view
				.findViewById(R.id.filesize);

		durationText.setText(readDurationText(cursor,
				MediaStore.Video.Media.DURATION));

		// Width and height come from opening the file at the DATA path. extractMetadata returns
		// null for a missing key, and string concatenation then shows "null*null".
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		retriever.setDataSource(filename);
		 String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
		 String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
		try {
			// release() is wrapped because it is declared to throw IOException in the SDK this
			// file compiles against. A failure is only printed.
			retriever.release();
		} catch (IOException e) {
			e.printStackTrace();
		}
		 TextView resolutionText = (TextView) view
					.findViewById(R.id.btnresolution);
		 resolutionText.setText(width + "*" + height);
		 
		// The duration is read and formatted a second time here, only to store it in the shared
		// static field.
		AppState.lastDurationText = readDurationText(cursor,
				MediaStore.Video.Media.DURATION);
		 RoundedImageView picture = (RoundedImageView) view
									.findViewById(R.id.picture);
				 // The thumbnail is decoded synchronously in bindView for every bound row. If no
				 // frame can be extracted the result is null, and setImageBitmap(null) shows no
				 // image.
				 Bitmap b = ThumbnailUtils.createVideoThumbnail(
				 filename, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
				picture.setImageBitmap(b);
	}
}
