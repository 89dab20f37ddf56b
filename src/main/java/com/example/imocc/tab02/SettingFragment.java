/*
 * Builds the settings page, where each of four rows in the tab02 layout opens something when
 * tapped: a chat screen, an about page whose text is fetched first, a dialog with one contact
 * item, or a web page in the browser. The about row waits on an asynchronous Bmob lookup of one
 * fixed record and starts About_us only when the lookup succeeds, passing the fetched text as the
 * news extra; a failure shows a toast instead.
 */
package com.example.imocc.tab02;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.GetListener;

import com.example.setting.About_us;
import com.example.setting.ChattingActivity;
import com.example.setting.Setting_us;

public class SettingFragment extends Fragment
{
	/**
	 * Holds the most recent about text, overwritten by each successful lookup.
	 */
	String detail_us = "";
	View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.tab02, container, false);
		// 意见反馈
		LinearLayout ll_tucao = (LinearLayout) view.findViewById(R.id.layout_tucao);
		ll_tucao.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getActivity(), ChattingActivity.class);
				startActivity(i);
			}
		});

		// 关于我们
		LinearLayout ll_us = (LinearLayout) view.findViewById(R.id.layout_us);
		ll_us.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				queryUsAll();

			}
		});

		// 联系方式
		LinearLayout ll_connect = (LinearLayout) view.findViewById(R.id.layout_connect);
		ll_connect.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				final String[] mItems = { "社区Q群：10000001" };

				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle("联系方式");

				builder.setItems(mItems, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{

						// The list has a single item, so its only choice arrives as which 0.
						if (which == 0)
						{
							Toast.makeText(getActivity(), "快来加入我们吧！！", Toast.LENGTH_LONG).show();
						}

					}
				});

				AlertDialog menu = builder.create();
				menu.show();

			}
		});
		
		// 去贴吧
		LinearLayout ll_tieba = (LinearLayout) view.findViewById(R.id.layout_tieba);
		ll_tieba.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
			    Uri uri = Uri.parse("http://forum.example/f?kw=community&tp=0");  
			    // ACTION_VIEW with an http URI lets the system pick an app that can show the page.
			    Intent intent = new Intent(Intent.ACTION_VIEW ,uri);  
			    startActivity(intent);  
				
			}
		});
		return view;
	}

	public void queryUsAll()
	{
		BmobQuery<Setting_us> query = new BmobQuery<Setting_us>();
		// The lookup is asynchronous, so the click returns at once and nothing opens until a
		// callback runs.
		query.getObject(getActivity(), "2A6DWWWd", new GetListener<Setting_us>()
		{
			@Override
			public void onSuccess(Setting_us details_us)
			{
				detail_us = details_us.getDetails_us();
				Intent intent = new Intent(getActivity(), About_us.class);
				intent.putExtra("news", detail_us);
				startActivity(intent);
			};

			@Override
			public void onFailure(int code, String arg0)
			{
				Toast.makeText(getActivity(), "爆炸",
						Toast.LENGTH_LONG).show();

			}
		});
	}

}
