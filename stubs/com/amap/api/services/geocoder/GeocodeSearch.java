// Stands in for AMap search SDK's GeocodeSearch (which asks AMap's servers): looks the name up within
// the city in a gazetteer file (lines "city,name,latitude,longitude"), its path from the system property
// "amap.gazetteer" (default stubs/amap/gazetteer.csv), read per query. Answers later on the main looper
// with code 0 (an unknown name gives an empty list), or 27 (network error) when the file can't be read.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch
{
	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context)
	{
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener)
	{
		this.listener = listener;
	}

	public void getFromLocationNameAsyn(GeocodeQuery query)
	{
		List<GeocodeAddress> found = new ArrayList<GeocodeAddress>();
		int code = 0;
		try
		{
			String path = System.getProperty("amap.gazetteer", "stubs/amap/gazetteer.csv");
			for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8))
			{
				String[] f = line.split(",");
				if (f.length == 4 && f[0].equals(query.city) && f[1].equals(query.name))
				{
					found.add(new GeocodeAddress(f[0] + f[1],
							new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3]))));
				}
			}
		}
		catch (IOException e)
		{
			code = 27;
		}
		final GeocodeResult result = code == 0 ? new GeocodeResult(found) : null;
		final int rCode = code;
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onGeocodeSearched(result, rCode);
			}
		});
	}

	public interface OnGeocodeSearchListener
	{
		void onGeocodeSearched(GeocodeResult result, int rCode);

		void onRegeocodeSearched(RegeocodeResult result, int rCode);
	}
}
