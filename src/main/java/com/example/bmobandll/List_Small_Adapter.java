/*
 * Turns a list of List_Small records into item_small_b rows, one freshly inflated view per
 * position. Each row shows the name, intro and type text, loads the picture from the file host,
 * and marks 东院 or 西院 with its icon. A tap forwards the row's Details_Id to the listener given to
 * setInterFace. That listener must be set before any row with a Details_Id is tapped.
 */
package com.example.bmobandll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.imocc.tab02.R;

import java.util.List;

/**
 * Rows of List_Small items: name, intro, type, picture and yard icon. Tapping a row hands its
 * Details_Id, if it has one, to the IloaderListenter.
 */
public class List_Small_Adapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private List<List_Small> mlist;
	private Universal_ImageLoader mImageLoader;
	/**
	 * Stays null until setInterFace is called. It is read only when a row with a Details_Id is
	 * tapped.
	 */
	IloaderListenter iload; //点击回调接口

	public List_Small_Adapter(Context context,List<List_Small> my_list)
	{
		mInflater = LayoutInflater.from(context);
		mlist = my_list;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = mInflater.inflate(R.layout.item_small_b, null);
		final List_Small list_Small = mlist.get(position);
		((TextView)view.findViewById(R.id.name_tag)).setText(list_Small.getName_tag());
		((TextView)view.findViewById(R.id.intro_tag)).setText(list_Small.getIntro_tag());
		((Button)view.findViewById(R.id.type_tag)).setText(list_Small.getType_tag());
		// The picture URL is the file host joined with the stored path. With no picture, null is
		// passed to the loader.
		mImageLoader.showImageByUrl(list_Small.getPic_tag() == null ? null : "http://file.bmob.cn/"+list_Small.getPic_tag().getUrl(), (ImageView)view.findViewById(R.id.pic_tag));
		// Only 东院 and 西院 have an icon, as in Details_Adapter.
		ImageView yard_tag = (ImageView)view.findViewById(R.id.yard_tag);
		// Calling equals on the literal keeps a null yard_tag from throwing. Any other value
		// leaves the icon view as inflated.
		if("东院".equals(list_Small.getYard_tag()))
		{
			mImageLoader.showImageByDrawable(R.drawable.east_yard, yard_tag);
		}
		else if("西院".equals(list_Small.getYard_tag()))
		{
			mImageLoader.showImageByDrawable(R.drawable.west, yard_tag);
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) {
				// Rows without a Details_Id ignore the tap, so nothing opens for them.
				if(list_Small.getDetails_Id()!=null)
				{
					iload.onLoad(list_Small.getDetails_Id());
				}
			}
		});
		return view;
	}

	public void setInterFace(IloaderListenter loaderInterface)
	{
		iload = loaderInterface;
	}

	/**
	 * Implemented by the screens that open Details_Activity for a tapped item.
	 */
	public interface IloaderListenter
	{
		public void onLoad(String Details_Id);
	}
}
