package com.example.bmobandll;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows images through Universal Image Loader, which is set up once from the first view's
 * context.
 */
public class Universal_ImageLoader
{
	private ImageLoader mImageLoader = ImageLoader.getInstance();

	public void showImageByUrl(String url,ImageView imageView)
	{
		init(imageView);
		mImageLoader.displayImage(url, imageView);
	}

	/**
	 * The splash image is also kept on disk.
	 */
	public void showStartImage(String url,ImageView imageView)
	{
		init(imageView);
		mImageLoader.displayImage(url, imageView, new DisplayImageOptions.Builder().cacheOnDisk(true).build());
	}

	public void showImageByDrawable(int id,ImageView imageView)
	{
		init(imageView);
		mImageLoader.displayImage("drawable://"+id, imageView);
	}

	private void init(ImageView imageView)
	{
		if(!mImageLoader.isInited())
		{
			mImageLoader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
		}
	}
}
