/*
 * Video view sized by setVideoSize instead of by its layout, with a starting size of 800 by 300
 * pixels.
 */
package vma.maxvideoplayer.com.jsmp;

import android.content.Context;
import android.util.AttributeSet;

public class Cust_Video_View extends android.widget.VideoView {
	int videoWidth=800,videoHeight=300;
	public Cust_Video_View(Context context) {
		super(context);
	}
	public  Cust_Video_View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void setVideoSize(int width,int height){
		videoHeight=height;
		videoWidth=width;
		getHolder().setFixedSize(videoWidth, videoHeight);
		requestLayout();
		invalidate();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
		// Ignores both measure specs, so the view is always exactly the stored size, even when
		// that is larger than its parent.
		setMeasuredDimension(videoWidth, videoHeight);
	}

}
