/*
 * Shows the detail page for one Beauty record whose id arrives in the beauty_id extra, which
 * PushReceiver sends for Beauty_Activity pushes. onCreate sets up the back button and the title,
 * looks up the text and image views, and then starts an asynchronous lookup. getData fills the
 * views only after onSuccess has stored the fields, and a failed lookup leaves them blank and
 * shows a toast.
 */
package com.example.imocc.tab02;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.GetListener;

import com.example.bmobandll.Beauty;
import com.example.bmobandll.Universal_ImageLoader;

public class ceshi extends Activity {
	private Universal_ImageLoader mImageLoader;
	private ImageView beauty_pic;
	private TextView beauty_title;
	private TextView beauty_intro;
	private TextView beauty_content;

	/**
	 * Filled by onSuccess and read by getData; each is null until a lookup succeeds.
	 */
	public String Beauty_Title_n;
	public String Beauty_Intro_n;
	public String Beauty_Content_n;
	public String Beauty_Pic_n;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.beauty_details);
		Bmob.initialize(this, "YOUR_BMOB_APPLICATION_ID");

		ImageView iv = (ImageView) findViewById(R.id.reButton);
		iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView title_tv = (TextView) findViewById(R.id.top_not_homepage);
		title_tv.setText("美景");
		mImageLoader = new Universal_ImageLoader();
		Intent intent = getIntent();
		// Null when the activity is started without this extra; the value is passed to the lookup
		// unchanged.
		final String id = intent.getStringExtra("beauty_id");
		// findView has to run before the lookup so that getData has views to fill when the
		// callback arrives.
		findView();
		getBeautyDetais(id);

	}

	private void findView() {
		beauty_title = (TextView) findViewById(R.id.common_title);
		beauty_intro = (TextView) findViewById(R.id.common_intro);
		beauty_pic = (ImageView) findViewById(R.id.beautyDetails__pic);
		beauty_content = (TextView) findViewById(R.id.BeautyDetails_intro);
	}

	private void getData() {
		beauty_title.setText(Beauty_Title_n);
		beauty_intro.setText(Beauty_Intro_n);
		beauty_content.setText(Beauty_Content_n);
		// The image loads from Beauty_Pic_n, which is null when the record has no picture.
		mImageLoader.showImageByUrl(Beauty_Pic_n, beauty_pic);
	}

	public void getBeautyDetais(String Beauty_Details_Id) {
		BmobQuery<Beauty> query = new BmobQuery<Beauty>();
		query.getObject(getApplicationContext(), Beauty_Details_Id,
				new GetListener<Beauty>() {

					@Override
					public void onFailure(int arg0, String arg1) {
						Toast.makeText(getApplicationContext(), "你的网爆炸了！", Toast.LENGTH_LONG).show();
					}

					@Override
					public void onSuccess(Beauty beauty) {
						Beauty_Title_n = beauty.getBeauty_Title();
						Beauty_Intro_n = beauty.getBeauty_Intro();
						Beauty_Content_n = beauty.getBeauty_Content();
						BmobFile pic = beauty.getBeauty_Pic();
						// The file URL is appended to a fixed host prefix. For example, a path
						// "a/b.jpg" becomes the prefix followed by "a/b.jpg". A record with no
						// picture shows none.
						Beauty_Pic_n = pic == null ? null : "http://file.bmob.cn/" + pic.getUrl();
						getData();
					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		finish();
	}
}
