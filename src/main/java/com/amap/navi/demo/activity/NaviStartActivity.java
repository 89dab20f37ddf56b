package com.amap.navi.demo.activity;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.NaviLatLng;

/**
 * Walks to the destination MainStartActivity sends ("jingdu" its longitude, "weidu" its latitude).
 * Without them, nothing starts.
 */
public class NaviStartActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String longitude = getIntent().getStringExtra("jingdu");
		String latitude = getIntent().getStringExtra("weidu");
		if (longitude == null || latitude == null)
		{
			return;
		}
		AMapNavi aMapNavi = AMapNavi.getInstance(this);
		if (aMapNavi.calculateWalkRoute(new NaviLatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))))
		{
			aMapNavi.startNavi(AMapNavi.GPSNaviMode);
		}
	}
}
