/*
 * Builds a campus home tab with three blocks of four cards, filled from three cloud queries, plus
 * header images and an eight-button grid that open other screens. onCreateView inflates the
 * layout, caches the card views in findView, wires the fixed click targets, then starts the three
 * queries. Each query's success callback copies the records, newest first, into four parallel
 * String arrays for its block and calls that block's get...Value method per index, which fills the
 * matching card and makes it open a detail screen. The arrays are shared between those callbacks
 * and later card clicks.
 */
package com.example.imocc.tab02;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.FindListener;

import com.bluemor.pulllayout.ScreenManager;
import com.example.anotherll.Beauty_Activity;
import com.example.anotherll.Dorm;
import com.example.anotherll.Teach;
import com.example.bmobandll.Beauty;
import com.example.bmobandll.Details_Activity;
import com.example.bmobandll.Dormitory;
import com.example.bmobandll.List_Small_Activity;
import com.example.bmobandll.Teaching;
import com.example.bmobandll.Universal_ImageLoader;

import java.util.List;

public class xuexiaoFragment extends Fragment {
	private Context mContext = null;
	View view;
	ScreenManager sm;
	
	private Universal_ImageLoader mUniversal_ImageLoader;
	/**
	 * unit and unit_item are paired by index, so button unit[k] sends label unit_item[k]; both
	 * must keep eight entries because item_set loops over a fixed 0..7.
	 */
	private int [] unit={R.id.unit1,R.id.unit2,R.id.unit3,R.id.unit4,R.id.unit5,R.id.unit6,R.id.unit7,R.id.unit8};
	private String [] unit_item={"公共","图文","生活","快递","超市","休闲","餐厅","活动"};
	
	private ImageView Teach_1;
	private ImageView Teach_2;
	private ImageView Teach_3;
	private ImageView Teach_4;
	private TextView Teach_1_1;
	private TextView Teach_1_2;
	private TextView Teach_2_1;
	private TextView Teach_2_2;
	private TextView Teach_3_1;
	private TextView Teach_3_2;
	private TextView Teach_4_1;
	private TextView Teach_4_2;
	/**
	 * Parallel arrays where index k holds the fields of the k-th newest teaching record; they stay
	 * null until queryTeachAll succeeds and are replaced as a whole on each success.
	 */
	public String[] Teach_Title_n,Teach_Intro_n,Teach_Pic_n,Teach_Details_n;
	
	private ImageView Dorm_1;
	private ImageView Dorm_2;
	private ImageView Dorm_3;
	private ImageView Dorm_4;
	private TextView Dorm_1_1;
	private TextView Dorm_1_2;
	private TextView Dorm_2_1;
	private TextView Dorm_2_2;
	private TextView Dorm_3_1;
	private TextView Dorm_3_2;
	private TextView Dorm_4_1;
	private TextView Dorm_4_2;
	/**
	 * Same layout as the teaching arrays, filled by queryDormAll.
	 */
	public String[] Dorm_Title_n,Dorm_Intro_n,Dorm_Pic_n,Dorm_Details_n;
	
	private ImageView Beauty_1;
	private ImageView Beauty_2;
	private ImageView Beauty_3;
	private ImageView Beauty_4;
	private TextView Beauty_1_1;
	private TextView Beauty_1_2;
	private TextView Beauty_2_1;
	private TextView Beauty_2_2;
	private TextView Beauty_3_1;
	private TextView Beauty_3_2;
	private TextView Beauty_4_1;
	private TextView Beauty_4_2;
	/**
	 * Same layout again, filled by queryBeautyAll.
	 */
	public String[] Beauty_Title_n,Beauty_Intro_n,Beauty_Pic_n,Beauty_Details_n;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle save) {
		// attachToRoot is false because the Fragment attaches the returned view itself; the view
		// field is later read by findView, the header setup, item_set and the error toasts.
		view = inflater.inflate(R.layout.tab01, container, false);
		mUniversal_ImageLoader = new Universal_ImageLoader();
		
		ImageView iv = (ImageView) view.findViewById(R.id.homepage);
		iv.setScaleType(ScaleType.CENTER_CROP);
        // The banner opens a web page through ACTION_VIEW, so the system chooses which installed
        // app handles it.
        iv.setOnClickListener(new OnClickListener() {
        	public void onClick(View arg0) {
                    Uri uri = Uri.parse("http://www.qdu.edu.cn/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
            }
        });
		// findView has to run before the queries start, so the card fields are already set when a
		// success callback writes into them.
		findView();
    	
		Teach_Title();
		Dorm_Title();
		Beauty_Title();		
		item_set();
		// The three queries run independently and their callbacks may arrive in any order; each
		// touches only its own block's arrays and cards.
		queryTeachAll();
		queryDormAll();
		queryBeautyAll();
		return view;
	}
	
	public void queryDormAll() {  
        BmobQuery<Dormitory> query = new BmobQuery<Dormitory>();  
        // The minus sign sorts by createdAt descending, so index 0 is the newest record and fills
        // the first card.
        query.order("-createdAt");
        query.findObjects(getActivity(),new FindListener<Dormitory>() {  
            @Override  
            public void onSuccess(List<Dormitory> dormitories) { 
            	// Arrays are sized to the whole result: with 10 records all 10 are stored but only
            	// indices 0 to 3 reach a card, and with 2 records cards 3 and 4 keep whatever the
            	// layout shows.
            	Dorm_Title_n = new String[dormitories.size()];
            	Dorm_Intro_n = new String[dormitories.size()];
            	Dorm_Pic_n = new String[dormitories.size()];
            	Dorm_Details_n = new String[dormitories.size()];
            	int i = 0;
                for (Dormitory dormitory : dormitories) {  
                	Dorm_Title_n[i] = dormitory.getDorm_Title();
                	Dorm_Intro_n[i] = dormitory.getDrom_Intro();
                	Dorm_Details_n[i] = dormitory.getDorm_Details();
                	BmobFile picBmobFile = dormitory.getDorm_Pic();
					// The value from getUrl is appended to a fixed file-host prefix, so it must be
					// a path under that host rather than a full URL. A record with no picture
					// leaves its slot's image empty.
					Dorm_Pic_n[i] = picBmobFile == null ? null : "http://file.bmob.cn/" + picBmobFile.getUrl();
                	// The card is filled right after its slot is copied, since getDormValue reads
                	// only index i of the arrays.
                	getDormValue(i);  	
                	i += 1;
                } 
            }  
            @Override  
            public void onError(int arg0, String arg1) {  
            	// On failure only a toast appears; the arrays keep their previous contents (null
            	// on a first load) and the cards are left unchanged.
            	Toast.makeText(view.getContext(), "你的网爆炸了", Toast.LENGTH_SHORT).show();
            } 
        });  
    }
	
	public void queryTeachAll() {  
        BmobQuery<Teaching> query = new BmobQuery<Teaching>();  
        query.order("-createdAt");
        query.findObjects(getActivity(),new FindListener<Teaching>() {  
            @Override  
            public void onSuccess(List<Teaching> teachings) {  
            	Teach_Title_n = new String[teachings.size()];
            	Teach_Intro_n = new String[teachings.size()];
            	Teach_Pic_n = new String[teachings.size()];
            	Teach_Details_n = new String[teachings.size()];
             	 int i = 0; 
                for (Teaching teaching : teachings) {    
                	Teach_Title_n[i]= teaching.getTeach_Title();
                	Teach_Intro_n[i]=teaching.getTeach_Intro();
                	Teach_Details_n[i] = teaching.getTeach_Details();
                	BmobFile picBmobFile = teaching.getTeach_Pic();
					// Teaching pictures use the same prefixing and null handling as the dormitory
					// query.
					Teach_Pic_n[i] = picBmobFile == null ? null : "http://file.bmob.cn/" + picBmobFile.getUrl();
					getTeachValue(i); 	 	
					i= i+1;
                   
                } 
            }  
            @Override  
            public void onError(int arg0, String arg1) {  
            	Toast.makeText(view.getContext(), "你的网爆炸了", Toast.LENGTH_SHORT).show();
            } 
        });  
    }
	
	public void queryBeautyAll() {  
        BmobQuery<Beauty> query = new BmobQuery<Beauty>();  
        query.order("-createdAt");
        query.findObjects(getActivity(),new FindListener<Beauty>() {  
            @Override  
            public void onSuccess(List<Beauty> beauties) {  
            	Beauty_Title_n = new String[beauties.size()];
            	Beauty_Intro_n = new String[beauties.size()];
            	Beauty_Pic_n = new String[beauties.size()];
            	Beauty_Details_n = new String[beauties.size()];
             	 int i = 0; 
                for (Beauty beauty : beauties) {    
                	Beauty_Title_n[i]= beauty.getBeauty_Title();
                	Beauty_Intro_n[i]=beauty.getBeauty_Intro();
                	Beauty_Details_n[i] = beauty.getBeauty_Details();
                	BmobFile picBmobFile = beauty.getBeauty_Pic();
					// Beauty pictures follow the same prefix rule.
					Beauty_Pic_n[i] = picBmobFile == null ? null : "http://file.bmob.cn/" + picBmobFile.getUrl();
					getBeautyValue(i); 	 	
					i= i+1;
                   
                } 
            }  
            @Override  
            public void onError(int arg0, String arg1) {  
            	Toast.makeText(view.getContext(), "你的网爆炸了", Toast.LENGTH_SHORT).show();
            } 
        });  
    }
	
	/**
	 * Maps a record index onto one of four fixed cards, index 0 to card 1 up to index 3 to card 4,
	 * and ignores any other index. For i = 2 it sets Dorm_3_1 to the title, Dorm_3_2 to the intro
	 * and loads the picture into Dorm_3.
	 */
	public void getDormValue(final int i){
		if (i == 0) {
    		Dorm_1_1.setText(Dorm_Title_n[i]);
            Dorm_1_2.setText(Dorm_Intro_n[i]);
        	mUniversal_ImageLoader.showImageByUrl(Dorm_Pic_n[i], Dorm_1);
        	// The listener captures only i and reads Dorm_Details_n when tapped, so if a later
        	// query has replaced the array, the tap sends the entry now at that index.
        	Dorm_1.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent intent = new Intent(xuexiaoFragment.this.getActivity(), Details_Activity.class);
	        		// Details_Activity receives the record's details string under the "Details_Id"
	        		// key.
	        		intent.putExtra("Details_Id",Dorm_Details_n[i]);
	        		startActivity(intent);	
        		}
        	});
    	} 
    	else if (i == 1) {
    		// Intro and title are set in the reverse order of the other cards, which has no effect
    		// on the result.
    		Dorm_2_2.setText(Dorm_Intro_n[i]);
        	Dorm_2_1.setText(Dorm_Title_n[i]);
        	mUniversal_ImageLoader.showImageByUrl(Dorm_Pic_n[i], Dorm_2);
        	Dorm_2.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent intent = new Intent(xuexiaoFragment.this.getActivity(), Details_Activity.class);
	        		intent.putExtra("Details_Id",Dorm_Details_n[i]);
	        		startActivity(intent);	
        		}
        	});
    	} 
    	else if (i == 2) {
        	Dorm_3_1.setText(Dorm_Title_n[i]);
            Dorm_3_2.setText(Dorm_Intro_n[i]);
            mUniversal_ImageLoader.showImageByUrl(Dorm_Pic_n[i], Dorm_3);
            Dorm_3.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent intent = new Intent(xuexiaoFragment.this.getActivity(), Details_Activity.class);
	        		intent.putExtra("Details_Id",Dorm_Details_n[i]);
	        		startActivity(intent);	
        		}
        	});
    	}
       	else if (i == 3) {
    		Dorm_4_1.setText(Dorm_Title_n[i]);
            Dorm_4_2.setText(Dorm_Intro_n[i]);
            mUniversal_ImageLoader.showImageByUrl(Dorm_Pic_n[i], Dorm_4);
            Dorm_4.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent intent = new Intent(xuexiaoFragment.this.getActivity(), Details_Activity.class);
	        		intent.putExtra("Details_Id",Dorm_Details_n[i]);
	        		startActivity(intent);	
        		}
        	});
    	}        
	}
	
	/**
	 * Same index-to-card mapping as getDormValue, for the teaching block; indices above 3 change
	 * nothing.
	 */
	public void getTeachValue(final int i){
		if (i == 0) {
            Teach_1_1.setText(Teach_Title_n[i]);
            Teach_1_2.setText(Teach_Intro_n[i]);
            mUniversal_ImageLoader.showImageByUrl(Teach_Pic_n[i], Teach_1);
            // As with the dorm cards, the details entry is read from the array at tap time, not
            // copied when the listener is set.
            Teach_1.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent intent = new Intent(xuexiaoFragment.this.getActivity(), Details_Activity.class);
	        		intent.putExtra("Details_Id",Teach_Details_n[i]);
	        		startActivity(intent);	
        		}
        	});
    	} 
    	else if (i == 1) {
            Teach_2_1.setText(Teach_Title_n[i]);
            Teach_2_2.setText(Teach_Intro_n[i]);
            mUniversal_ImageLoader.showImageByUrl(Teach_Pic_n[i], Teach_2);
            Teach_2.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent intent = new Intent(xuexiaoFragment.this.getActivity(), Details_Activity.class);
	        		intent.putExtra("Details_Id",Teach_Details_n[i]);
	        		startActivity(intent);	
        		}
        	});
    	} 
    	else if (i == 2) {
            Teach_3_1.setText(Teach_Title_n[i]);
            Teach_3_2.setText(Teach_Intro_n[i]);
            mUniversal_ImageLoader.showImageByUrl(Teach_Pic_n[i], Teach_3);
            Teach_3.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent intent = new Intent(xuexiaoFragment.this.getActivity(), Details_Activity.class);
	        		intent.putExtra("Details_Id",Teach_Details_n[i]);
	        		startActivity(intent);	
        		}
        	});
    	}
    	else if (i == 3) {
            Teach_4_1.setText(Teach_Title_n[i]);
            Teach_4_2.setText(Teach_Intro_n[i]);
            mUniversal_ImageLoader.showImageByUrl(Teach_Pic_n[i], Teach_4);
            Teach_4.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent intent = new Intent(xuexiaoFragment.this.getActivity(), Details_Activity.class);
	        		intent.putExtra("Details_Id",Teach_Details_n[i]);
	        		startActivity(intent);	
        		}
        	});
    	}
	}
	
	/**
	 * Same index-to-card mapping, but taps open ceshi instead of Details_Activity and pass the
	 * details string under "beauty_id", so the receiving screen must read that key.
	 */
	public void getBeautyValue(final int i){
		if (i == 0) {
            Beauty_1_1.setText(Beauty_Title_n[i]);
            Beauty_1_2.setText(Beauty_Intro_n[i]);
            mUniversal_ImageLoader.showImageByUrl(Beauty_Pic_n[i], Beauty_1);
            // Beauty_Details_n is read when the card is tapped, so it reflects the latest
            // successful beauty query.
            Beauty_1.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent intent = new Intent(xuexiaoFragment.this.getActivity(), ceshi.class);
	        		intent.putExtra("beauty_id",Beauty_Details_n[i]);
	        		startActivity(intent);	
        		}
        	});
    	} 
    	else if (i == 1) {
            Beauty_2_1.setText(Beauty_Title_n[i]);
            Beauty_2_2.setText(Beauty_Intro_n[i]);
            mUniversal_ImageLoader.showImageByUrl(Beauty_Pic_n[i], Beauty_2);
            Beauty_2.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent intent = new Intent(xuexiaoFragment.this.getActivity(), ceshi.class);
	        		intent.putExtra("beauty_id",Beauty_Details_n[i]);
	        		startActivity(intent);	
        		}
        	});
    	} 
    	else if (i == 2) {
            Beauty_3_1.setText(Beauty_Title_n[i]);
            Beauty_3_2.setText(Beauty_Intro_n[i]);
            mUniversal_ImageLoader.showImageByUrl(Beauty_Pic_n[i], Beauty_3);
            Beauty_3.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent intent = new Intent(xuexiaoFragment.this.getActivity(), ceshi.class);
	        		intent.putExtra("beauty_id",Beauty_Details_n[i]);
	        		startActivity(intent);	
        		}
        	});
    	}
    	else if (i == 3) {
            Beauty_4_1.setText(Beauty_Title_n[i]);
            Beauty_4_2.setText(Beauty_Intro_n[i]);
            mUniversal_ImageLoader.showImageByUrl(Beauty_Pic_n[i], Beauty_4);
            Beauty_4.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent intent = new Intent(xuexiaoFragment.this.getActivity(), ceshi.class);
	        		intent.putExtra("beauty_id",Beauty_Details_n[i]);
	        		startActivity(intent);	
        		}
        	});
    	}
	}
	
	/**
	 * Each cast must match the widget type declared for that id in the tab01 layout, or a
	 * ClassCastException is thrown here; an id missing from the layout leaves the field null and
	 * the first callback that writes to it fails.
	 */
	private void findView(){
		Teach_1 = (ImageView) view.findViewById(R.id.Teach_1);
		Teach_2 = (ImageView) view.findViewById(R.id.Teach_2);
		Teach_3 = (ImageView) view.findViewById(R.id.Teach_3);
		Teach_4 = (ImageView) view.findViewById(R.id.Teach_4);
		Teach_1_1 = (TextView) view.findViewById(R.id.Teach_1_1);
		Teach_1_2 = (TextView) view.findViewById(R.id.Teach_1_2);
		Teach_2_1 = (TextView) view.findViewById(R.id.Teach_2_1);
		Teach_2_2 = (TextView) view.findViewById(R.id.Teach_2_2);
		Teach_3_1 = (TextView) view.findViewById(R.id.Teach_3_1);
		Teach_3_2 = (TextView) view.findViewById(R.id.Teach_3_2);
		Teach_4_1 = (TextView) view.findViewById(R.id.Teach_4_1);
		Teach_4_2 = (TextView) view.findViewById(R.id.Teach_4_2);
		Dorm_1 = (ImageView) view.findViewById(R.id.Dorm_1);
		Dorm_2 = (ImageView) view.findViewById(R.id.Dorm_2);
		Dorm_3 = (ImageView) view.findViewById(R.id.Dorm_3);
		Dorm_4 = (ImageView) view.findViewById(R.id.Dorm_4);
		Dorm_1_1 = (TextView) view.findViewById(R.id.Dorm_1_1);
		Dorm_1_2 = (TextView) view.findViewById(R.id.Dorm_1_2);
		Dorm_2_1 = (TextView) view.findViewById(R.id.Dorm_2_1);
		Dorm_2_2 = (TextView) view.findViewById(R.id.Dorm_2_2);
		Dorm_3_1 = (TextView) view.findViewById(R.id.Dorm_3_1);
		Dorm_3_2 = (TextView) view.findViewById(R.id.Dorm_3_2);
		Dorm_4_1 = (TextView) view.findViewById(R.id.Dorm_4_1);
		Dorm_4_2 = (TextView) view.findViewById(R.id.Dorm_4_2);
		Beauty_1 = (ImageView) view.findViewById(R.id.Beauty_1);
		Beauty_2 = (ImageView) view.findViewById(R.id.Beauty_2);
		Beauty_3 = (ImageView) view.findViewById(R.id.Beauty_3);
		Beauty_4 = (ImageView) view.findViewById(R.id.Beauty_4);
		Beauty_1_1 = (TextView) view.findViewById(R.id.Beauty_1_1);
		Beauty_1_2 = (TextView) view.findViewById(R.id.Beauty_1_2);
		Beauty_2_1 = (TextView) view.findViewById(R.id.Beauty_2_1);
		Beauty_2_2 = (TextView) view.findViewById(R.id.Beauty_2_2);
		Beauty_3_1 = (TextView) view.findViewById(R.id.Beauty_3_1);
		Beauty_3_2 = (TextView) view.findViewById(R.id.Beauty_3_2);
		Beauty_4_1 = (TextView) view.findViewById(R.id.Beauty_4_1);
		Beauty_4_2 = (TextView) view.findViewById(R.id.Beauty_4_2);			
	}
	
	/**
	 * Turns the teaching header image into a link to the Teach screen; CENTER_CROP fills the image
	 * bounds and crops what overflows.
	 */
	private void Teach_Title(){
		ImageView enter = (ImageView) view.findViewById(R.id.enter);
		enter.setScaleType(ScaleType.CENTER_CROP);
		enter.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent in = new Intent(xuexiaoFragment.this.getActivity(), Teach.class);
	        		startActivity(in);
	        		
        		}
        	});
	}
	/**
	 * Same header wiring for the dormitory block, opening Dorm.
	 */
	private void Dorm_Title(){
		ImageView enter1 = (ImageView) view.findViewById(R.id.enter1);
		enter1.setScaleType(ScaleType.CENTER_CROP);
		enter1.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent in = new Intent(xuexiaoFragment.this.getActivity(), Dorm.class);
	        		startActivity(in);
	        		
        		}
        	});
	}
	/**
	 * Same header wiring for the beauty block, opening Beauty_Activity.
	 */
	private void Beauty_Title(){
		ImageView enter2 = (ImageView) view.findViewById(R.id.enter2);
		enter2.setScaleType(ScaleType.CENTER_CROP);
		enter2.setOnClickListener(new OnClickListener() {
        		public void onClick(View arg0) {
	        		Intent in = new Intent(xuexiaoFragment.this.getActivity(), Beauty_Activity.class);
	        		startActivity(in);
        		}
        	});
	}
	
	private void item_set(){
		// Each grid button is looked up from unit[i] and receives index i, so the label it sends
		// matches its position in unit_item.
		for(int i=0;i<8;i++){
			LinearLayout unit_button=(LinearLayout) view.findViewById(unit[i]);
			setItem(unit_button,i);
		}
		
	}

	/**
	 * i is final so the anonymous listener can capture it; tapping the button registered with
	 * index 2 toasts unit_item[2] and passes that same string as the "Type" extra to
	 * List_Small_Activity.
	 */
	private void setItem(LinearLayout item,final int i){
		item.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent intent_btn=new Intent(getActivity(),List_Small_Activity.class);
				// The toast uses LENGTH_LONG and is shown before the new screen starts, so it
				// stays visible over the list screen briefly.
				Toast.makeText(getActivity(), unit_item[i], Toast.LENGTH_LONG).show();
				intent_btn.putExtra("Type",unit_item[i]);
				startActivity(intent_btn);
			}
		});
	}
}
