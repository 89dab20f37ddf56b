// Stands in for AMap search SDK's LatLonPoint: a point whose text is "latitude,longitude".
package com.amap.api.services.core;

public class LatLonPoint
{
	private double latitude;
	private double longitude;

	public LatLonPoint(double latitude, double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public String toString()
	{
		return latitude + "," + longitude;
	}
}
