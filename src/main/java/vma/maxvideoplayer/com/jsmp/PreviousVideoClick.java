/*
 * Moves the player in VideoView to the previous row of its shared videoCursor, wrapping to the
 * last row when it is at row 0. It reads the row's file path into pathHolder, shows the file name,
 * registers a prepared listener, loads the path and only then updates cursorPosition.
 */
package vma.maxvideoplayer.com.jsmp;

import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Listener that switches to the previous video of the cursor, wrapping around
 * to the last one before the first.
 */
class PreviousVideoClick implements View.OnClickListener {
	final VideoView videoView;
	PreviousVideoClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v) {

	
				// With cursorPosition 3 the player moves to row 2. With cursorPosition 0 and
				// videoCount 5, the else branch moves to row 4 and sets cursorPosition to 4.
				if (videoView.cursorPosition > 0) {

					videoView.videoCursor.getColumnNames();
					int columnIndex = videoView.videoCursor
							.getColumnIndex(MediaStore.Video.Media.DATA);
					videoView.videoCursor.moveToPosition(videoView.cursorPosition - 1);
					String path = videoView.videoCursor.getString(columnIndex);
					videoView.pathHolder.setName(path);
					videoView.songNameText
							.setText(new File(path).getName());
					
					// The listener must be in place before setVideoPath so that it handles this
					// path's preparation.
					videoView.videoView.setOnPreparedListener(new PreviousPreparedListener(this));
					videoView.videoView.setVideoPath(videoView.pathHolder.getName());
					videoView.cursorPosition = videoView.cursorPosition - 1;

				} else {

					videoView.videoCursor.getColumnNames();
					int columnIndex = videoView.videoCursor
							.getColumnIndex(MediaStore.Video.Media.DATA);
					// Using videoCount - 1 as the last row assumes that videoCount equals the
					// number of rows in videoCursor.
					videoView.videoCursor.moveToPosition(videoView.videoCount - 1);
					String path = videoView.videoCursor.getString(columnIndex);
					videoView.pathHolder.setName(path);
					videoView.songNameText
							.setText(new File(path).getName());
					videoView.videoView.setOnPreparedListener(new LastPreparedListener(this));
					videoView.videoView.setVideoPath(videoView.pathHolder.getName());
					videoView.cursorPosition = videoView.videoCount - 1;

				}
			}
	}
