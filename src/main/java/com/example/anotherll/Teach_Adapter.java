/*
 * Builds the rows of a list from NewsBeanLL items, choosing each row's kind by position alone.
 * Positions 0, 7 and 12 become a title row with a fixed logo, a title and an intro. Every other
 * position becomes a row of two image tiles, each with its own title and intro, and
 * Universal_ImageLoader loads their images from URLs. Clicking a tile passes that tile's details
 * string to the IloaderListenter given to setInterFace. onDateChange swaps in a new list and
 * redraws.
 */
package com.example.anotherll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.bmobandll.List_Small_Adapter;
import com.example.bmobandll.Universal_ImageLoader;
import com.example.imocc.tab02.R;

import java.util.List;

//教学适配器
public class Teach_Adapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private List<NewsBeanLL> mlist;
	private Universal_ImageLoader mUniversal_ImageLoader; 
	/**
	 * These hold the last title row and the last tile row that getView built, and each call
	 * overwrites the matching one.
	 */
	private View dorm_title,dorm_show;
	View litm;
	
	
	public Teach_Adapter(Context context,List<NewsBeanLL> my_list,ListView listview)
	{
		mlist = my_list;
		mInflater = LayoutInflater.from(context);
		mUniversal_ImageLoader = new Universal_ImageLoader();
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
	 * Replaces the list reference and asks the attached list to redraw, so getCount then reports
	 * the new list's size.
	 */
	public void onDateChange(List<NewsBeanLL> bean_list)
	{
		mlist = bean_list;
		this.notifyDataSetChanged();
	}
	
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view;
		ViewHolder viewHolder;
		// Each call inflates fresh rows instead of reusing convertView, so a row's kind depends
		// only on its position.
		view = mInflater.inflate(R.layout.footlayout,null);
		// Example: with fourteen items, rows 0, 7 and 12 are title rows and the other eleven are
		// tile rows. At a title position, the item is read only for Teach_title and Teach_intro.
		if(position == (0)||position == (7)||position == (12))//（0||7||12）
		{
			viewHolder = new ViewHolder();
			dorm_title = mInflater.inflate(R.layout.common_title, null);
			viewHolder.Teach_intro = (TextView)dorm_title.findViewById(R.id.common_intro);
			viewHolder.Teach_title = (TextView)dorm_title.findViewById(R.id.common_title);
			viewHolder.Teach_Logo = (ImageView)dorm_title.findViewById(R.id.common_logo);
			viewHolder.Teach_Logo.setImageResource(R.drawable.jiaoxue); //设置你对应的logo图片在drawable中
			viewHolder.Teach_title.setText(mlist.get(position).Teach_title);
			viewHolder.Teach_intro.setText(mlist.get(position).Teach_intro);
			dorm_title.setTag(viewHolder);
			view = dorm_title;
		}
		else if((position !=(0)) || (position!=(7)) || (position!=(12)))
		{
			// Any position other than 0, 7 and 12 reaches this branch and reads the tile fields of
			// its item.
			viewHolder = new ViewHolder();
			dorm_show = mInflater.inflate(R.layout.drom_show, null);

			viewHolder.Teach_left = (ImageView)dorm_show.findViewById(R.id.dorm_left);
			viewHolder.Teach_right = (ImageView)dorm_show.findViewById(R.id.dorm_right);
			viewHolder.Teach_left_title = (TextView)dorm_show.findViewById(R.id.left_title);
			viewHolder.Teach_left_intro = (TextView)dorm_show.findViewById(R.id.left_intro);
			viewHolder.Teach_right_titile = (TextView)dorm_show.findViewById(R.id.right_title);
			viewHolder.Teach_right_intro = (TextView)dorm_show.findViewById(R.id.right_intro);
			String Teach_left_url = mlist.get(position).Teach_left;
			String Teach_right_url = mlist.get(position).Teach_right;
			String Teach_left_title = mlist.get(position).Teach_left_title;
			String Teach_left_intro = mlist.get(position).Teach_left_intro;
			String Teach_right_title = mlist.get(position).Teach_right_title;
			String Teach_right_intro = mlist.get(position).Teach_right_intro;
			// These are final because the click listeners below read them after getView returns.
			final String Teach_Left_Details = mlist.get(position).Teach_left_Details;
			final String Teach_Right_Details = mlist.get(position).Teach_right_Details;
			viewHolder.Teach_left.setTag(Teach_left_url);
			viewHolder.Teach_right.setTag(Teach_right_url);
			viewHolder.Teach_left.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					// iload must be set through setInterFace before this tile is clicked.
					iload.onLoad(Teach_Left_Details);
					
				}
			});
			// At position 6, the right image and texts are still loaded and set; only its click
			// handler is left out.
			if(position !=6)//第7个只有一个图片，右侧只需要没有任何东西就行了
			{
				viewHolder.Teach_right.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View arg0) {
						iload.onLoad(Teach_Right_Details);
						
					}
					
				});
			}
			mUniversal_ImageLoader.showImageByUrl(Teach_left_url, viewHolder.Teach_left);
			mUniversal_ImageLoader.showImageByUrl(Teach_right_url, viewHolder.Teach_right);
			
			viewHolder.Teach_left_title.setText(Teach_left_title);
			viewHolder.Teach_left_intro.setText(Teach_left_intro);
			viewHolder.Teach_right_titile.setText(Teach_right_title);
			viewHolder.Teach_right_intro.setText(Teach_right_intro);
			dorm_show.setTag(viewHolder);
			view = dorm_show;
			
		}
		return view;
	}
	
    /**
     * Holds the views of one row. A title row sets Teach_Logo, Teach_title and Teach_intro, and a
     * tile row sets the other six.
     */
    class ViewHolder
    {
    	public ImageView Teach_Logo;
		public ImageView Teach_left;
		public ImageView Teach_right;
		public TextView Teach_title;
		public TextView Teach_left_title;
		public TextView Teach_left_intro;
		public TextView Teach_right_titile;
		public TextView Teach_right_intro;
		public TextView Teach_intro;
    }
    
    /**
     * Stores the callback that both tile listeners call. The listeners read the field at click
     * time, so tiles built before this call also use the new callback.
     */
    public void setInterFace(List_Small_Adapter.IloaderListenter loaderInterface)//设置自己的interface
	{
    	iload = loaderInterface;
	}
    List_Small_Adapter.IloaderListenter iload; //点击回调接口
}
