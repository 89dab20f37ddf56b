// Stands in for AMap navigation SDK's NaviLatLng: a destination point.
package com.amap.api.navi;

public class NaviLatLng
{
	final double latitude;
	final double longitude;

	public NaviLatLng(double latitude, double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
