/*
 * Plays the rotate animation on VideoView's backButton and opens SubcategoyVideo. It does not
 * finish the player activity, and the intent carries no extras.
 */
package vma.maxvideoplayer.com.jsmp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

class OpenFoldersClick implements View.OnClickListener {
	final VideoView videoView;
	OpenFoldersClick(VideoView videoView) {
		this.videoView = videoView;
	}
	@SuppressLint("NewApi") @Override public void onClick(View v) {

				// The loaded animation is kept in VideoView.animation and replaces the one from
				// any earlier click.
				videoView.animation = AnimationUtils.loadAnimation(videoView.getApplicationContext(),
						R.anim.rotate);
				videoView.backButton.startAnimation(videoView.animation);
				Intent subcategory = new Intent(videoView.getApplicationContext(),
						SubcategoyVideo.class);

									videoView.startActivity(subcategory);

	}

}
