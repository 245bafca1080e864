/*
 * Image view whose height always equals its width.
 */
package vma.maxvideoplayer.com.jsmp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquarepictureView extends ImageView {
	
	public SquarepictureView(Context context) {
		super(context);
	}
	public SquarepictureView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	public SquarepictureView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		
		
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The superclass measures first; then the height is replaced by the measured width. For
		// example, a view measured 300 pixels wide becomes 300 by 300.
		setMeasuredDimension(getMeasuredWidth(),getMeasuredWidth());
	}
	
	
}
