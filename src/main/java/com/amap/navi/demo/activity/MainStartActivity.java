/*
 * Turns one destination into a latitude and longitude pair and opens NaviStartActivity with it
 * when the main view is clicked. The "choosemode" extra picks the path. With "1", the "place"
 * extra goes to the AMap geocoder, whose asynchronous reply in onGeocodeSearched fills the
 * latitude and longitude fields. With "2", both values come straight from the "weidu" and "jingdu"
 * extras. init must run before getLatlon, because it creates the GeocodeSearch and registers this
 * activity as that search's listener.
 */
package com.amap.navi.demo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.navi.demo.MainApplication;
import com.amap.navi.demo.R;
import com.amap.navi.demo.TTSController;

public class MainStartActivity extends Activity implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener
{
	private TextView mComplexTextView;
	private GeocodeSearch geocoderSearch;
	private String addressName;
	/**
	 * Created in init and reused by every showDialog and dismissDialog call, so those calls need
	 * init to have run first.
	 */
	private ProgressDialog progDialog = null;
	private LatLonPoint latLonPoint = new LatLonPoint(40.003662, 116.465271);
	/**
	 * Starts at 0 and is set to 1 only by geocode result code 27. onClick reads it to close this
	 * screen instead of navigating.
	 */
	int	ERROR_NET;
	/**
	 * Coordinates are kept as text and forwarded unchanged as the "jingdu" (longitude) and "weidu"
	 * (latitude) extras.
	 */
	String longitude;
	String latitude;
	String place;
	String CHOOSE_MODE;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainstart);
		Intent intent=getIntent();
		Bundle bundle=intent.getExtras();
		// the mode may arrive as an int extra
		CHOOSE_MODE=String.valueOf(bundle.get("choosemode"));
		// Any other mode runs neither branch, so init and initView never run and no click listener
		// is registered.
		if(CHOOSE_MODE.equals("1"))
		{
			String place=bundle.getString(("place"));
			init();
			initView();
			// Geocoding is asynchronous. latitude and longitude stay null until onGeocodeSearched
			// succeeds, and a click before that opens nothing.
			getLatlon(place);
			
			
		}
		else if(CHOOSE_MODE.equals("2"))
		{
			longitude=bundle.getString("jingdu");
			latitude=bundle.getString("weidu");
			init();
			initView();
			// Mode 2 already has its coordinates, so the dialog is closed right after it is shown
			// and no lookup starts.
			showDialog();
			dismissDialog();
			
			
			
		}
		

		
	}

	private void initView()
	{
		this.setTitle("" + AMapNavi.getVersion());
		mComplexTextView = (TextView) findViewById(R.id.main_start_complex_text);
		mComplexTextView.setOnClickListener(this);
		// The speech controller is initialised and made the navigation listener, so navigation
		// events reach it. onDestroy stops and releases both.
		TTSController ttsManager = TTSController.getInstance(this);
		ttsManager.init();
		AMapNavi.getInstance(this).setAMapNaviListener(ttsManager);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back asks the application to exit, finishes this screen, and still passes the key on to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			MainApplication.getInstance().exit();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.main_start_complex_text:

			// After a network error was recorded, a click only shows a message and closes this
			// screen.
			if (ERROR_NET == 1)
			{
				ToastUtil.show(this, R.string.no_net);
				finish();
				return;
			}
			// No destination yet: geocoding has not finished or found nothing.
			if (latitude == null || longitude == null)
			{
				return;
			}
			
			Intent intent_complex = new Intent(this, NaviStartActivity.class);

			intent_complex.putExtra("jingdu", longitude);
			intent_complex.putExtra("weidu", latitude);
			// If a NaviStartActivity already exists in the task, it is brought to the front
			// instead of being created again.
			intent_complex.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent_complex);
			break;
		default:
			break;
		}
	}

	private void init()
	{
		
		// The same view is also registered in initView, as a TextView, with the same listener, so
		// the later registration changes nothing.
		Button geoButton = (Button) findViewById(R.id.main_start_complex_text);
		geoButton.setOnClickListener(this);
		geocoderSearch = new GeocodeSearch(this);
		geocoderSearch.setOnGeocodeSearchListener(this);
		progDialog = new ProgressDialog(this);
	}

	public void showDialog()
	{
		progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progDialog.setIndeterminate(false);
		progDialog.setCancelable(true);
		progDialog.setMessage("正在获取地址");
		progDialog.show();
	}

	public void dismissDialog()
	{
		if (progDialog != null)
		{
			progDialog.dismiss();
		}
	}

	public void getLatlon(String place)
	{
		showDialog();
		// The second argument limits the search to a fixed city, so place names outside it are not
		// matched.
		GeocodeQuery query = new GeocodeQuery(place, "青岛");
		geocoderSearch.getFromLocationNameAsyn(query);
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode)
	{
		// The dialog closes first, so it goes away whether the search succeeds, fails or finds
		// nothing.
		dismissDialog();
		if (rCode == 0)
		{
			if (result != null && result.getGeocodeAddressList() != null
					&& result.getGeocodeAddressList().size() > 0)
			{
				// Only the first match is used; later candidates are ignored.
				GeocodeAddress address = result.getGeocodeAddressList().get(0);
				address.getFormatAddress();
				this.addressName = "经纬度值:" + address.getLatLonPoint();
				String address_llp = address.getLatLonPoint().toString();
				// The point's text is split at its first comma. For "36.06,120.42", latitude
				// becomes "36.06" and longitude becomes "120.42".
				latitude=address_llp.substring(0, address_llp.indexOf(','));

				Toast.makeText(this.getApplicationContext(), address_llp,
						Toast.LENGTH_LONG).show();
				longitude=address_llp.substring(address_llp.indexOf(',') + 1);
				ToastUtil.show(MainStartActivity.this, this.addressName);
			}

		}
		else if (rCode == 27)
		{
			// Only code 27 is recorded. Any other nonzero code leaves every field unchanged, so
			// clicks keep returning early.
			ERROR_NET = 1;
			ToastUtil.show(this, R.string.error_network);
		}

	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode)
	{

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Releases the shared navigation instance that initView attached the speech listener to.
		AMapNavi.getInstance(this).destroy();
		TTSController.getInstance(this).stopSpeaking();
		TTSController.getInstance(this).destroy();
	}

}
