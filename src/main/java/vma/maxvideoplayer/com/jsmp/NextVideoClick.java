/*
 * Advances the player in VideoView to the next row of its shared videoCursor and wraps to row 0
 * after the last row. For the chosen row it reads the file path, stores it in pathHolder, shows
 * the file name, registers a prepared listener and then loads the path. It updates cursorPosition
 * last.
 */
package vma.maxvideoplayer.com.jsmp;

import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Listener that switches to the next video of the cursor, wrapping around to
 * the first one after the last.
 */
class NextVideoClick implements View.OnClickListener {
	final VideoView videoView;
	NextVideoClick(VideoView videoView) {
		this.videoView = videoView;
	}
	@Override public void onClick(View v) {

		// With videoCount 5, positions 0 to 3 advance by one. Position 4 goes to the else branch
		// and wraps to row 0.
		if (videoView.cursorPosition < (videoView.videoCount - 1)) {
			videoView.videoCursor.getColumnNames();

			int columnIndex = videoView.videoCursor
					.getColumnIndex(MediaStore.Video.Media.DATA);
			// The cursor is moved before the read. cursorPosition is changed only after
			// setVideoPath, so an exception from getString leaves the index as it was.
			videoView.videoCursor.moveToPosition(videoView.cursorPosition + 1);
			String path = videoView.videoCursor.getString(columnIndex);
			videoView.pathHolder.setName(path);
			videoView.songNameText.setText(new File(path).getName());
			// The listener is set before setVideoPath so it is registered when this path's
			// preparation finishes.
			videoView.videoView.setOnPreparedListener(new NextPreparedListener(this));
			videoView.videoView.setVideoPath(videoView.pathHolder.getName());
			videoView.cursorPosition = videoView.cursorPosition + 1;

		} else {

			videoView.videoCursor.getColumnNames();

			int columnIndex = videoView.videoCursor
					.getColumnIndex(MediaStore.Video.Media.DATA);
			videoView.videoCursor.moveToPosition(0);
			String path = videoView.videoCursor.getString(columnIndex);
			videoView.pathHolder.setName(path);
			videoView.songNameText.setText(new File(path).getName());
			// The wrap branch uses FirstPreparedListener instead, which does the same setup after
			// preparation.
			videoView.videoView.setOnPreparedListener(new FirstPreparedListener(this));
			videoView.videoView.setVideoPath(videoView.pathHolder.getName());
			videoView.cursorPosition = 0;
		}
	}
}
