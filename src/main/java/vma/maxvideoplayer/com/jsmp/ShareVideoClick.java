/*
 * Pauses playback and then shares the current video. It inserts a MediaStore row that points at
 * the file of the current cursor row and sends the returned content Uri through an ACTION_SEND
 * chooser.
 */
package vma.maxvideoplayer.com.jsmp;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

class ShareVideoClick implements View.OnClickListener {
	final VideoView videoView;
	ShareVideoClick(VideoView videoView) {
		this.videoView = videoView;
	}
	@Override public void onClick(View v) {

		 	// Setting AppState.paused to 1 stops ProgressUpdater from restarting the video when it
		 	// sees that playback has stopped.
		 	AppState.paused = 1;
			videoView.videoView.pause();
			videoView.seekBar.postDelayed(videoView.progressRunnable,1000L);
			videoView.playPauseButton
					.setBackgroundDrawable(videoView
							.getResources()
							.getDrawable(R.drawable.playicon));
		
		
		videoView.videoCursor.getColumnNames();

		int columnIndex = videoView.videoCursor
				.getColumnIndex(MediaStore.Video.Media.DATA);
		// cursorPosition selects the row of the video that is playing now. The shared cursor is
		// moved to that row before the read.
		videoView.videoCursor.moveToPosition(videoView.cursorPosition);
		String path = videoView.videoCursor.getString(columnIndex);

		// Each click calls insert again. The Uri it returns, not the raw path, is what goes into
		// EXTRA_STREAM.
		ContentValues content = new ContentValues(4);

		content.put(MediaStore.Video.VideoColumns.TITLE, "My Test");

		// DATE_ADDED is in seconds since the epoch, so the millisecond clock is divided by 1000.
		content.put(MediaStore.Video.VideoColumns.DATE_ADDED,
				System.currentTimeMillis() / 1000);

		content.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");

		content.put(MediaStore.Video.Media.DATA, path);

		Uri uri = videoView.getContentResolver().insert(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content);

		Intent shareIntent = new Intent(Intent.ACTION_SEND);

		shareIntent.setType("video/*");

		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

		videoView.startActivity(Intent.createChooser(shareIntent, "Share using"));


	}
}
