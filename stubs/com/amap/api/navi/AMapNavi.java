// Stands in for AMap navigation SDK's AMapNavi (a device navigator with a renderer): no routing engine;
// it accepts a walking destination with valid coordinates, refuses others, and tells its listener.
package com.amap.api.navi;

import android.content.Context;

public class AMapNavi
{
	public static final int GPSNaviMode = 1;
	private static AMapNavi instance;
	private AMapNaviListener listener;
	private NaviLatLng destination;

	public static String getVersion()
	{
		return "stand-in";
	}

	public static AMapNavi getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new AMapNavi();
		}
		return instance;
	}

	public void setAMapNaviListener(AMapNaviListener listener)
	{
		this.listener = listener;
	}

	public boolean calculateWalkRoute(NaviLatLng to)
	{
		boolean valid = Math.abs(to.latitude) <= 90 && Math.abs(to.longitude) <= 180;
		destination = valid ? to : null;
		if (listener != null)
		{
			if (valid)
			{
				listener.onCalculateRouteSuccess();
			}
			else
			{
				listener.onCalculateRouteFailure(1);
			}
		}
		return valid;
	}

	public boolean startNavi(int naviType)
	{
		if (destination == null)
		{
			return false;
		}
		if (listener != null)
		{
			listener.onGetNavigationText(naviType, "开始导航");
		}
		return true;
	}

	public void destroy()
	{
		instance = null;
	}
}
