/*
 * Shows one detail record on a parallax list page: the header gets the record's name, intro and
 * picture, and the list gets three fixed rows plus up to three nearby items. onCreate calls start,
 * which sets up the views and reads the "Details_Id" extra, and getDetais then fetches that
 * record. On success, getDetais fills newsBeanList and starts one getArroundItem query per nearby
 * id; each query appends a row and refreshes the adapter. Tapping a nearby item calls
 * Details_Jump, which runs getDetais again on this same page with the new id.
 */
package com.example.bmobandll;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.GetListener;

import com.example.imocc.tab02.R;

import java.util.ArrayList;
import java.util.List;

public class Details_Activity extends Activity implements Details_Adapter.Details_Inner_Jump
{
	
	private ParallaxScollListView mListView;
	private ImageView mImageView;
	private Universal_ImageLoader mUniversal_ImageLoader;
	Details_Adapter adapter; 
	private TextView Detail_Intro,Detail_Name;
	private String Arround_Item_1_n,Arround_Item_2_n,Arround_Item_3_n; //用于存放 周围 item的id
	List<NewsBean> mData;
	List<NewsBean> newsBeanList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// requestWindowFeature has to run before setContentView, which is called in start.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		start();
	}
	
	public void start()
	{
		this.setContentView(R.layout.activity_parallax_b);
		ImageView iv  = (ImageView)this.findViewById(R.id.reButton);
		iv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// 点击后关闭activity
				finish();		
			}			
		});
		// The Bmob SDK is set up here, before any BmobQuery below is issued.
		Bmob.initialize(this, "YOUR_BMOB_APP_ID");
		
		mUniversal_ImageLoader = new Universal_ImageLoader();
		mListView = (ParallaxScollListView)findViewById(R.id.layout_listview);
	    View header  = LayoutInflater.from(this).inflate(R.layout.listview_header_b, null);
		mImageView = (ImageView)header.findViewById(R.id.layout_header_image);
		// The header is added before setAdapter is called in showListView, an order the platform
		// requires on older versions.
		mListView.setParallaxImageView(mImageView);
		mListView.addHeaderView(header);
		
		String id = getIntent().getStringExtra("Details_Id");  //获取传过来的Details_Id
		getDetais(id);
	}
	

	public void getDetais(final String Details_Id)
	{
		BmobQuery<Details> query = new BmobQuery<Details>();
		// A new list on each call. After a jump, the adapter keeps the old rows until the record
		// arrives and onDateChange swaps the list.
		newsBeanList = new ArrayList<NewsBean>();
		query.getObject(getApplicationContext(), Details_Id, new GetListener<Details>(){

			@Override
			public void onFailure(int arg0, String arg1) {
				Toast.makeText(getApplicationContext(), "你的网爆炸了！", Toast.LENGTH_LONG).show();
				
			}
			@Override
			public void onSuccess(Details details) {
				// 给newsBeanList 添加三次 相同的数据，分别对应列表的前三项（地址、建筑、周边标题），
				// 之后才是周边的item。
				NewsBean newsBean = new NewsBean();
				newsBean.Detail_name = details.getDetails_Name();
				newsBean.Detail_intro = details.getDetails_Intro();
				newsBean.Detail_address = details.getDetails_Adress();
				newsBean.Detail_know = details.getDetails_Building_Title();
				newsBean.Detail_know_content = details.getDetails_Building_Content();
				newsBean.Detail_arround = details.getArround_Title();
				newsBean.model = details.getModel();
				newsBean.building_name = details.getBuilding_name();
				newsBean.longgitude = details.getLongitude();
				newsBean.latitude = details.getLatitude();
				BmobFile Details_Pic = details.getDetails_Pic();
				// A record with no picture leaves the header image empty.
				String Details_Pic_Url = Details_Pic == null ? null : "http://file.bmob.cn/"+Details_Pic.getUrl();
				setTheme(newsBean.Detail_name,newsBean.Detail_intro,Details_Pic_Url);
				// The same NewsBean object fills positions 0, 1 and 2, and Details_Adapter reads
				// the address, building texts and navigation fields from it by position.
				for(int i=0;i<3;i++)
				{
					newsBeanList.add(newsBean);
				}
				Arround_Item_1_n = details.getArround_Item_1();
				Arround_Item_2_n = details.getArround_Item_2();
				Arround_Item_3_n = details.getArround_Item_3();
				// The list shows these three rows now. The three queries run in parallel and append
				// in arrival order, not in item 1 to 3 order. A failed one is simply left out.
				showListView(newsBeanList);
				// Example: ids A, B and C are requested at once. If B answers first, A second and
				// C fails, the list ends with rows 0 to 2, then B, then A.
				getArroundItem(Arround_Item_1_n);
				getArroundItem(Arround_Item_2_n);
				getArroundItem(Arround_Item_3_n);
			}
		});
		
	}
	public void getArroundItem(String Item_Id)//获取周边item的函数
	{
		BmobQuery<List_Small> query = new BmobQuery<List_Small>();
		// The item joins the list of the record that asked for it, not one loaded after a jump.
		final List<NewsBean> list = newsBeanList;
		query.getObject(getApplicationContext(), Item_Id, new GetListener<List_Small>(){

			@Override
			public void onSuccess(List_Small list_Small) 
			{	
				NewsBean newsBean = new NewsBean();
				newsBean.name_tag = list_Small.getName_tag();
				newsBean.intro_tag = list_Small.getIntro_tag();

				newsBean.Yard_Tag_String = list_Small.getYard_tag();

				BmobFile Pic_tag = list_Small.getPic_tag();
				String Pic_tag_Url = Pic_tag == null ? null : "http://file.bmob.cn/"+Pic_tag.getUrl();
				
				newsBean.pic_tag = Pic_tag_Url;
			
				newsBean.type_tag = list_Small.getType_tag();
				
				newsBean.Details_Id = list_Small.getDetails_Id();  //点击该item时用于跳转的Details_Id
				list.add(newsBean);
			
				// Redraws from the current newsBeanList field, not from the captured list.
				showListView(newsBeanList);
			}
			@Override
			public void onFailure(int arg0, String arg1) {
				
			}
			
		});
	}
	
	/**
	 * Looks up the header text views on each call and loads the picture URL into the parallax
	 * image; a null URL is passed to the loader as it is.
	 */
	private void setTheme(String name,String intro,String url)
	{
		Detail_Name = (TextView)findViewById(R.id.Detail_name);
		Detail_Intro = (TextView)findViewById(R.id.Detail_intro);
		Detail_Name.setText(name);
		Detail_Intro.setText(intro);
		mUniversal_ImageLoader.showImageByUrl(url, mImageView);
	}
	/**
	 * Works on the newsBeanList field rather than its parameter. The first call creates the
	 * adapter and registers this activity for jumps, and later calls swap the list into the
	 * existing adapter.
	 */
	private void showListView(List<NewsBean> bean)
	{
		if(adapter==null)
		{
			adapter = new Details_Adapter(Details_Activity.this, newsBeanList);
			adapter.setDetails_Interface(this);
			mListView.setAdapter(adapter);
		}
		else
		{
			adapter.onDateChange(newsBeanList);
		}
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs every time the window regains focus, not only the first time.
		if (hasFocus) {
			mListView.setViewsBounds(2);
		}
	}
	
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		finish();
	}

	@Override
	public void Details_Jump(String Details_Id) {
		getDetais(Details_Id);
	}
	
}
