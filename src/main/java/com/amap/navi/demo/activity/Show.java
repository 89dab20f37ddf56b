/*
 * Shows eight buttons, each opening MainStartActivity for one fixed destination. Seven send a
 * place name with mode 1, so that screen geocodes it. The bayouwangka button sends ready
 * coordinates with mode 2. Every button shares this activity as its click listener, and onClick
 * tells them apart by view id.
 */
package com.amap.navi.demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.amap.navi.demo.MainApplication;
import com.amap.navi.demo.R;

public class Show extends Activity implements View.OnClickListener
{
	Button bozhi;
	Button gate;
	Button boyi;
	Button huiyuan;
	Button boyuan;
	Button juyuan;
	Button tushuguan;
	Button bayouwangka;
	/**
	 * These are sent as int extras. They must equal the "1" and "2" that MainStartActivity
	 * compares after converting the extra to a string, or that screen does nothing.
	 */
	int CHOOSENAME=1;
	int CHOOSEPOSITION=2;

    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_test);
	    // Each lookup depends on the id existing in show_test; a missing id gives null and fails
	    // at setOnClickListener.
	    bozhi=(Button)findViewById(R.id.bozhi);
	    gate=(Button)findViewById(R.id.gate);
	    boyi=(Button)findViewById(R.id.boyi);
	    huiyuan=(Button)findViewById(R.id.huiyuan);
	    boyuan=(Button)findViewById(R.id.boyuan);
	    juyuan=(Button)findViewById(R.id.juyuan);
	    tushuguan=(Button)findViewById(R.id.tushuguan);
	    bayouwangka=(Button)findViewById(R.id.bayouwangka);
	    bozhi.setOnClickListener(this);
	    gate.setOnClickListener(this);
	    boyi.setOnClickListener(this);
	    huiyuan.setOnClickListener(this);
	    boyuan.setOnClickListener(this);
	    juyuan.setOnClickListener(this);
	    tushuguan.setOnClickListener(this);
	    bayouwangka.setOnClickListener(this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			MainApplication.getInstance().exit();
			finish();
			// System.exit does not return, so for the back key the super call below is never
			// reached. Other keys still get the default handling.
			System.exit(0);
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.bozhi:
			Intent intent;
			// A new Intent is built per click, so extras never carry over from an earlier choice.
			intent=new Intent(this,MainStartActivity.class);
			intent.putExtra("place", "青岛大学信息工程学院");
			intent.putExtra("choosemode", CHOOSENAME);
			startActivity(intent);
			break;
		case R.id.gate:
			Intent intent1;
			intent1=new Intent(this,MainStartActivity.class);
			intent1.putExtra("place", "青岛大学");
			intent1.putExtra("choosemode", CHOOSENAME);
			startActivity(intent1);
			break;
		case R.id.boyi:
			Intent intent2;
			intent2=new Intent(this,MainStartActivity.class);
			intent2.putExtra("place", "青岛大学物理科学学院");
			intent2.putExtra("choosemode", CHOOSENAME);
			startActivity(intent2);
			break;
		case R.id.huiyuan:
			Intent intent3;
			intent3=new Intent(this,MainStartActivity.class);
			intent3.putExtra("place", "青岛大学汇园2号");
			intent3.putExtra("choosemode", CHOOSENAME);
			startActivity(intent3);
			break;
		case R.id.boyuan:
			Intent intent4;
			intent4=new Intent(this,MainStartActivity.class);
			intent4.putExtra("place", "青岛大学师范学院");
			intent4.putExtra("choosemode", CHOOSENAME);
			startActivity(intent4);
			break;
		case R.id.juyuan:
			Intent intent5;
			intent5=new Intent(this,MainStartActivity.class);
			intent5.putExtra("place", "青岛大学生浮山公寓");
			intent5.putExtra("choosemode", CHOOSENAME);
			startActivity(intent5);
			break;
		case R.id.tushuguan:
			Intent intent6;
			intent6=new Intent(this,MainStartActivity.class);
			intent6.putExtra("place", "青岛大学图书馆");
			intent6.putExtra("choosemode", CHOOSENAME);
			startActivity(intent6);
			break;
		// This case sends no "place" extra, because mode 2 reads only the two coordinate strings.
		case R.id.bayouwangka:
			Intent intent7;
			intent7=new Intent(this,MainStartActivity.class);
			// MainStartActivity reads "jingdu" as longitude and "weidu" as latitude, so 120.424984
			// is the longitude and 36.064482 is the latitude.
			intent7.putExtra("jingdu", "120.424984");
			intent7.putExtra("weidu", "36.064482");
			intent7.putExtra("choosemode", CHOOSEPOSITION);
			startActivity(intent7);
			break;
		}
		
	}

}
