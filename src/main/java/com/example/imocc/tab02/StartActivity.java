/*
 * Shows a splash screen, sets up the Bmob SDK, fetches one fixed record that holds a start image
 * URL and displays that image. It then waits two seconds, opens MainActivity and closes itself.
 * The wait starts only after the lookup finishes, whether it succeeds or fails, so the splash
 * lasts for the network time plus two seconds.
 */
package com.example.imocc.tab02;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.GetListener;

import com.example.bmobandll.StartImg;
import com.example.bmobandll.Universal_ImageLoader;

public class StartActivity extends Activity {

	ImageView iv;
	Universal_ImageLoader universal_ImageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Runs before queryStartAll so the SDK is set up when the query is issued.
		Bmob.initialize(this, "YOUR_BMOB_APPLICATION_ID");
		setContentView(R.layout.welcome);
		iv = (ImageView) findViewById(R.id.start_fish);
		universal_ImageLoader = new Universal_ImageLoader();
		queryStartAll();

	}

	@Override
	public void onConfigurationChanged(
			android.content.res.Configuration newConfig) {

		try {
			super.onConfigurationChanged(newConfig);

			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

			} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

			}
		} catch (Exception ex) {

		}

	};

	public String startimg = "";

	public void queryStartAll() {
		BmobQuery<StartImg> query = new BmobQuery<StartImg>();
		query.getObject(this, "pXUV111H", new GetListener<StartImg>() {
			@Override
			public void onSuccess(StartImg st) {
				startimg = st.start_img;
				universal_ImageLoader.showStartImage(startimg, iv);
				Start();
			}

			@Override
			public void onFailure(int code, String arg0) {
				Start();
			}
		});
	}

	public void Start() {
		// 延时2s
		new Thread() {
			public void run() {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(StartActivity.this,
						MainActivity.class);

				startActivity(intent);
				// Finishing removes the splash, so pressing back in MainActivity does not return
				// to it.
				finish();
			};
		}.start();
		
	}
}
