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
	public void setVideoSize(int new_videoWidth,int new_videoHeight){
		videoHeight=new_videoHeight;
		videoWidth=new_videoWidth;
		// Sizes the surface buffer to match, then re-measures and redraws.
		getHolder().setFixedSize(videoWidth, videoHeight);
		requestLayout();
		invalidate();
	}
	
	@Override
	protected void onMeasure(int wdt_MeasureSpec,int h_MeasureSpec){
		// Ignores the parent's measure specs and always reports the last size set here, starting
		// at 800x300 pixels.
		setMeasuredDimension(videoWidth, videoHeight);
	}

}
