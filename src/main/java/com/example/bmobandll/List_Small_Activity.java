/*
 * Shows the List_Small rows of one category and opens Details_Activity for a tapped row. The
 * category comes from the "Type" extra, which serves as both the title and the type_tag filter.
 * The query's success callback builds a List_Small_Adapter and registers this activity as its
 * listener. The adapter then calls onLoad with a tapped row's Details_Id.
 */
package com.example.bmobandll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.example.imocc.tab02.R;

import java.util.List;

/**
 * Category list: the List_Small rows whose type_tag equals the "Type" extra. A tapped row opens
 * its Details record.
 */
public class List_Small_Activity extends Activity implements List_Small_Adapter.IloaderListenter
{
	private ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dorm);
		ImageView iv = (ImageView)findViewById(R.id.reButton);
		iv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// A missing extra leaves type null for both the title and the query filter.
		String type = getIntent().getStringExtra("Type");
		TextView top = (TextView)findViewById(R.id.top_not_homepage);
		top.setText(type);
		mListView = (ListView)findViewById(R.id.list);
		queryType(type);
	}

	private void queryType(String type)
	{
		BmobQuery<List_Small> query = new BmobQuery<List_Small>();
		query.addWhereEqualTo("type_tag", type);
		query.findObjects(getApplicationContext(), new FindListener<List_Small>(){
			@Override
			public void onSuccess(List<List_Small> list) {
				List_Small_Adapter adapter = new List_Small_Adapter(List_Small_Activity.this, list);
				// Without this the adapter's iload stays null, and a tap on a row that has a
				// Details_Id would have no one to call.
				adapter.setInterFace(List_Small_Activity.this);
				mListView.setAdapter(adapter);
			}

			@Override
			public void onError(int arg0, String arg1) {
				Toast.makeText(getApplicationContext(), "你的网爆炸了", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onLoad(String Details_Id) {
		// The id chosen in List_Small_Adapter is the only extra Details_Activity receives.
		Intent intent = new Intent(getApplicationContext(), Details_Activity.class);
		intent.putExtra("Details_Id", Details_Id);
		startActivity(intent);
	}
}
