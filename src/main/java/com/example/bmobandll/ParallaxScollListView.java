package com.example.bmobandll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * A ListView whose header image grows while the list is pulled down at its top and goes back to
 * its height on release.
 */
public class ParallaxScollListView extends ListView
{
	private ImageView mImageView;
	private int mImageViewHeight = -1;	//原来的高度
	private int mMaxHeight;

	public ParallaxScollListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setParallaxImageView(ImageView imageView)
	{
		mImageView = imageView;
	}

	/**
	 * Takes the image's height from its layout once; it may grow to ratio times that.
	 */
	public void setViewsBounds(double ratio)
	{
		if(mImageViewHeight == -1)
		{
			mImageViewHeight = mImageView.getLayoutParams().height;
			mMaxHeight = (int)(mImageViewHeight * ratio);
		}
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent)
	{
		// A pull down past the top: the image takes the pulled distance, up to mMaxHeight.
		if(isTouchEvent && deltaY < 0 && getFirstVisiblePosition() == 0 && mImageView.getHeight() < mMaxHeight)
		{
			mImageView.getLayoutParams().height = Math.min(mImageView.getHeight() - deltaY, mMaxHeight);
			mImageView.requestLayout();
			return true;
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
				maxOverScrollX, maxOverScrollY, isTouchEvent);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		if(ev.getAction() == MotionEvent.ACTION_UP && mImageViewHeight > 0)
		{
			mImageView.getLayoutParams().height = mImageViewHeight;
			mImageView.requestLayout();
		}
		return super.onTouchEvent(ev);
	}
}
