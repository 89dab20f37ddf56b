/*
 * Turns the activity's NewsBean list into four kinds of rows chosen by position. Row 0 shows the
 * address with a button that opens MainStartActivity, row 1 shows the building title and content,
 * row 2 is a fixed heading, and each row from 3 onward shows one nearby item. Example: a list of
 * five gives three fixed rows and two nearby items. Tapping a nearby item hands its Details_Id to
 * the Details_Inner_Jump set through setDetails_Interface, and onDateChange swaps the list and
 * redraws.
 */
package com.example.bmobandll;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.navi.demo.activity.MainStartActivity;
import com.example.imocc.tab02.R;

import java.util.List;

public class Details_Adapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private List<NewsBean> mlist;
	private Universal_ImageLoader mImageLoader;
	/**
	 * These hold the last row of each kind that getView inflated, and each call overwrites the
	 * matching one.
	 */
	private View Detail_Konw,Detail_Arround,Detail_Arround_item,Detail_Arround_title;
	private View address;
	private ImageView daohang;
	private Context context;
	/**
	 * Shared by every item row; getView resets it to 0 before picking an icon for the current row.
	 */
	int yard_tag;
	
	public Details_Adapter(Context context,List<NewsBean> my_list)
	{
		mInflater = LayoutInflater.from(context);
		mlist = my_list;
		this.context = context;
		mImageLoader = new Universal_ImageLoader();
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Keeps the new list by reference, so later appends to it show up on the next redraw.
	 */
	public void onDateChange(List<NewsBean> bean_list)
	{
		mlist = bean_list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view;
		ViewHolder viewHolder;
		view = mInflater.inflate(R.layout.list_small_b,null);
		// The navigation values are copied into finals now, so a tap sends the values this row was
		// built with even if the list changes afterwards.
		if(position == (0))
		{
			viewHolder = new ViewHolder();
			address = mInflater.inflate(R.layout.adress_b, null);
			daohang = (ImageView)address.findViewById(R.id.daohang);
			
			//将得到的信息传给高德导航界面
			final String Building_name = mlist.get(position).building_name;
			final String Model = mlist.get(position).model;
			final String Longitude = mlist.get(position).longgitude;
			final String Latitude = mlist.get(position).latitude;
			daohang.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					// All four extras are strings, possibly null, passed on as they came from the
					// record.
					Intent intent = new Intent(context, MainStartActivity.class);
					intent.putExtra("place", Building_name);		//（目的地名）
					intent.putExtra("jingdu", Longitude);			//(目的地经度)
					intent.putExtra("weidu", Latitude);				//(目的地纬度)
					intent.putExtra("choosemode", Model);			//(进入高德界面的模块)
					context.startActivity(intent);
				}
			});
			// Every row gets a new holder as its tag, and only the fields for that row's kind are
			// filled.
			address.setTag(viewHolder);
			viewHolder.Detail_address = (TextView)address.findViewById(R.id.Detail_adress);
			String Detail_Address = mlist.get(position).Detail_address;
			viewHolder.Detail_address.setText(Detail_Address);
			view = address;
		}
		else if(position == (1))
		{
			viewHolder = new ViewHolder();
			Detail_Konw = mInflater.inflate(R.layout.buliding_b, null);
			Detail_Konw.setTag(viewHolder);
			viewHolder.Detail_know = (TextView)Detail_Konw.findViewById(R.id.Detail_know);
			viewHolder.Detail_know_content = (TextView)Detail_Konw.findViewById(R.id.Detail_know_content);
			String Detail_Know = mlist.get(position).Detail_know;
			String Detail_Know_Content = mlist.get(position).Detail_know_content;
			viewHolder.Detail_know.setText(Detail_Know);
			viewHolder.Detail_know_content.setText(Detail_Know_Content);
			view = Detail_Konw;
			
		}
		else if(position == (2))
		{
			// This heading row has no data of its own; the entry at position 2 is not read.
			viewHolder = new ViewHolder();
			Detail_Arround_title = mInflater.inflate(R.layout.arround_title_b, null);
			Detail_Arround_title.setTag(viewHolder);
			view = Detail_Arround_title;
		}
		else if(position >= (3))
		{
			// Covers every remaining position; with three nearby items, these are positions 3, 4
			// and 5.
			viewHolder = new ViewHolder();
			Detail_Arround_item = mInflater.inflate(R.layout.item_small_b, null);
			viewHolder.intro_tag = (TextView)Detail_Arround_item.findViewById(R.id.intro_tag);
			viewHolder.name_tag = (TextView)Detail_Arround_item.findViewById(R.id.name_tag);
			viewHolder.type_tag = (Button)Detail_Arround_item.findViewById(R.id.type_tag);
			viewHolder.pic_tag = (ImageView)Detail_Arround_item.findViewById(R.id.pic_tag);
			viewHolder.yard_tag = (ImageView)Detail_Arround_item.findViewById(R.id.yard_tag);
			String intro_tag = mlist.get(position).intro_tag;
			String name_tag = mlist.get(position).name_tag;
			String type_tag = mlist.get(position).type_tag;
			viewHolder.intro_tag.setText(intro_tag);
			viewHolder.name_tag.setText(name_tag);
			viewHolder.type_tag.setText(type_tag);
			String pic_tag_url = mlist.get(position).pic_tag;
			// The picture URL is null when the item had no picture file; it is still tagged and
			// passed to the loader.
			viewHolder.pic_tag.setTag(pic_tag_url);
			String Yard_Tag_String = mlist.get(position).Yard_Tag_String;
			// Only 东院 and 西院 have an icon. A row with a null or different yard string shows
			// none.
			yard_tag = 0;
			if(Yard_Tag_String!=null)
			{
				if(Yard_Tag_String.equals("东院"))
				{
					yard_tag = R.drawable.east_yard;
				}
				else if(Yard_Tag_String.equals("西院"))
				{
					yard_tag = R.drawable.west;
				}	
			}
			
			// 为每个周边item设置点击监听，点击后跳转到对应的Details_Id
			final String Details_Id = mlist.get(position).Details_Id;
			Detail_Arround_item.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0)
				{
					// The toast shows even when Details_Id is null; in that case only the jump is
					// skipped.
					Toast.makeText(context, "要跳转到的Details_Id : "+Details_Id, Toast.LENGTH_LONG).show();
					if((Details_Id!=null))
					{
						// details_Inner_Jump must already be set through setDetails_Interface;
						// Details_Activity sets it when it creates the adapter.
						details_Inner_Jump.Details_Jump(Details_Id);
					}
				}
			});

			viewHolder.yard_tag.setTag(yard_tag);
			mImageLoader.showImageByUrl(pic_tag_url, viewHolder.pic_tag);
			// A yard_tag of 0 means no icon, so showImageByDrawable is called only with the east
			// or west drawable.
			if(yard_tag != 0)
			{
				mImageLoader.showImageByDrawable(yard_tag, viewHolder.yard_tag);
			}
			Detail_Arround_item.setTag(viewHolder);
			view = Detail_Arround_item;
		}
		return view;
	}
	
	class ViewHolder
	{
		//Details
		public ImageView Detail_main_pic;
		public TextView Detail_name;
		public TextView Detail_intro;
		public TextView Detail_address;
		public TextView Detail_know;
		public TextView Detail_know_content;
		public TextView Detail_arround;
		
		//Arround item
		public ImageView pic_tag;
		public ImageView yard_tag;
		public TextView intro_tag;
		public TextView name_tag;
		public Button type_tag;
		
		//Arround
		public TextView Arround1_title;
		public TextView Arround1_intro;
		public ImageView Arround1_pic;
		public TextView Arround2_title;
		public TextView Arround2_intro;
		public ImageView Arround2_pic;
		public TextView Arround3_title;
		public TextView Arround3_intro;
		public ImageView Arround3_pic;
	}
	
    private Details_Inner_Jump details_Inner_Jump;  //接口定义Jump
	public void setDetails_Interface(Details_Inner_Jump dij)
	{
		details_Inner_Jump = dij;
	}
	/**
	 * Implemented by Details_Activity, whose Details_Jump reloads the page with the given id.
	 */
	public interface Details_Inner_Jump
	{
		public void Details_Jump(String Details_Id);
	}
}
