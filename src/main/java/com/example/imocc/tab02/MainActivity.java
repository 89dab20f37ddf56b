/*
 * Hosts a two-page ViewPager under a bottom bar of two tab buttons, and keeps the tab icons and
 * label colours matched to the visible page. initView connects the pager to a fixed list of two
 * fragments and adds a page listener, initEvent attaches the click handlers, and setSelect(0)
 * opens the first page; setSelect relies on views that initView looks up, so this order is
 * required. A tab click goes through setSelect, which restyles the bar and moves the pager, while
 * a swipe is caught by the scroll-state callback, which only restyles. Two back presses within two
 * seconds end the process.
 */
package com.example.imocc.tab02;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements OnClickListener
{
	private ViewPager mViewPager;
	/**
	 * Page list read by the adapter; a page's index here is the same index that setSelect and
	 * setTab use, 0 or 1.
	 */
	private List<Fragment> mFragments;
	private FragmentPagerAdapter mAdaper;
	private TextView mhuodong;
	private TextView mqita;
	private LinearLayout mtabhuodong, mtabqita, mtabxuexiao, mtabyaowen;// 4个Tab
	private ImageView mxuexiao, myaowen;// Tab上的图标
	private TextView txuexiao, tsetting;// Tab上的文字

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android throws once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		initView();// 初始化控件
		initEvent();// 初始化事件
		setSelect(0);// 默认为第一个Fragment
	}

	/**
	 * 初始化所有事件
	 */
	private void initEvent()
	{
		mtabxuexiao.setOnClickListener(this);
		mtabyaowen.setOnClickListener(this);

	}

	/**
	 * 初始化控件
	 */
	private void initView()
	{
		mViewPager = (ViewPager) findViewById(R.id.id_viewpager);

		mtabxuexiao = (LinearLayout) findViewById(R.id.tab_button_01);
		mtabyaowen = (LinearLayout) findViewById(R.id.tab_button_02);

		mxuexiao = (ImageView) findViewById(R.id.img1);
		myaowen = (ImageView) findViewById(R.id.img2);

		txuexiao = (TextView) findViewById(R.id.text1);
		tsetting = (TextView) findViewById(R.id.text2);

		mFragments = new ArrayList<Fragment>();
		Fragment mTab01 = new xuexiaoFragment();
		Fragment mTab02 = new SettingFragment();

		mFragments.add(mTab01);
		mFragments.add(mTab02);

		// The adapter serves fragments straight from mFragments, so getCount returns 2 and
		// positions 0 and 1 map to the two tabs.
		mAdaper = new FragmentPagerAdapter(getSupportFragmentManager())
		{

			@Override
			public int getCount()
			{
				return mFragments.size();
			}

			@Override
			public Fragment getItem(int position)
			{
				return mFragments.get(position);
			}
		};
		mViewPager.setAdapter(mAdaper);

		// 这是添加一个TabPage改变的事件
		mViewPager.setOnPageChangeListener(new OnPageChangeListener()
		{

			@Override
			public void onPageScrollStateChanged(int arg0)
			{
				// Reads the pager's current item rather than arg0, which is a scroll state, so the
				// bar follows the page on each drag, settle and idle change, including after a
				// swipe.
				int currentItem = mViewPager.getCurrentItem();
				setTab(currentItem);

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)
			{
			}

			@Override
			public void onPageSelected(int arg0)
			{
			}
		});
	}

	/**
	 * 继承OnClickListener的方法
	 */
	@Override
	public void onClick(View v)
	{
		// Clicks from views other than the two tab buttons match no case and do nothing.
		switch (v.getId())
		{
		case R.id.tab_button_01:
			setSelect(0);
			break;
		case R.id.tab_button_02:
			setSelect(1);
			break;
		}

	}

	@Override
	public void onConfigurationChanged(android.content.res.Configuration newConfig)
	{

		try
		{
			super.onConfigurationChanged(newConfig);

			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			{

			}
			else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			{

			}
		}
		catch (Exception ex)
		{

		}

	};

	@SuppressLint("NewApi")
	private void setSelect(int i)
	{
		// Restyles first and then moves the pager; the move may raise the scroll-state callback,
		// which calls setTab again with the same index.
		setTab(i);
		// 设置当前点击的Tab所对应的页面
		mViewPager.setCurrentItem(i);
	}

	/**
	 * Any index other than 0 or 1 leaves both tabs in their reset, unselected look.
	 */
	private void setTab(int i)
	{
		// 重置所有Tab的图片
		resetImag();
		// 设置点击之后对应的页面图片
		switch (i)
		{
		// 学校对应的页面
		case 0:
			mxuexiao.setImageResource(R.drawable.home111);
			txuexiao.setTextColor(txuexiao.getResources().getColor(R.color.blue));
			break;
		// 设置对应的页面
		case 1:
			myaowen.setImageResource(R.drawable.shezhi112);
			tsetting.setTextColor(txuexiao.getResources().getColor(R.color.blue));
			break;
		}
	}

	/**
	 * 将所有Tab的图片和文字重置为未选中状态
	 */
	public void resetImag()
	{
		mxuexiao.setImageResource(R.drawable.home112);
		// 重置为黑色
		txuexiao.setTextColor(txuexiao.getResources().getColor(R.color.black));
		myaowen.setImageResource(R.drawable.sezhe111);
		// 将其他的文字设置为黑色
		tsetting.setTextColor(txuexiao.getResources().getColor(R.color.black));
	}

	// 记录用户首次点击返回键的时间
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			// exitTime starts at 0, so the first press always exceeds 2000 ms and shows the toast.
			// For example, with presses at 10000 and 11500 the gap is 1500 and the app exits; a
			// press at 13000 instead gives a gap of 3000, which shows the toast again and restarts
			// the window.
			if ((System.currentTimeMillis() - exitTime) > 2000)
			{
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			}
			else
			{
				finish();
				System.exit(0);
			}
			// Returning true consumes every back press, so the default back handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
