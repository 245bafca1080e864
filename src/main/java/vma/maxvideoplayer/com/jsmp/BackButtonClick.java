/*
 * Handles the back button in SubcategoyVideo. It plays the rotate animation on the button,
 * finishes the activity and starts HomeAcivity with FLAG_ACTIVITY_CLEAR_TOP, which removes any
 * activities stacked above an existing HomeAcivity instance.
 */
package vma.maxvideoplayer.com.jsmp;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

class BackButtonClick implements View.OnClickListener {

	final SubcategoyVideo activity;

	BackButtonClick(SubcategoyVideo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.slideAnimation = AnimationUtils.loadAnimation(
				activity.getApplicationContext(), R.anim.rotate);
		activity.backButton.startAnimation(activity.slideAnimation);

		Intent home = new Intent(activity.getApplicationContext(),
				HomeAcivity.class);
		home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.finish();
		activity.startActivity(home);
	}
}
