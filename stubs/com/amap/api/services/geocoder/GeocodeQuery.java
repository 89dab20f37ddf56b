// Stands in for AMap search SDK's GeocodeQuery: a place name to look up within a city.
package com.amap.api.services.geocoder;

public class GeocodeQuery
{
	final String name;
	final String city;

	public GeocodeQuery(String name, String city)
	{
		this.name = name;
		this.city = city;
	}
}
