/*
 * Lists every Beauty record from Bmob, newest first, and opens ceshi with a record's details when
 * its row is tapped. onCreate sets the title bar and a back arrow that finishes the screen, then
 * calls queryAll. The query's success callback turns each Beauty into a NewsBeanLL in
 * newsBeanList, and only then installs BeautyAdapter, which reads that list. On failure only a
 * toast is shown, and the list stays empty.
 */
package com.example.anotherll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.example.bmobandll.Beauty;
import com.example.bmobandll.Universal_ImageLoader;
import com.example.imocc.tab02.R;
import com.example.imocc.tab02.ceshi;

import java.util.ArrayList;
import java.util.List;

/**
 * 美景列表: every Beauty record, newest first. A tapped row opens ceshi with its Beauty_Details.
 */
public class Beauty_Activity extends Activity {

    private ListView mListView;
    /**
     * Filled by queryAll's success callback before the adapter is set. BeautyAdapter reads this
     * list directly.
     */
    List<NewsBeanLL> newsBeanList = new ArrayList<>();
    /**
     * One loader per screen. Universal_ImageLoader sets up the shared ImageLoader the first time
     * it shows an image.
     */
    private Universal_ImageLoader mUniversal_ImageLoader = new Universal_ImageLoader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dorm);
        //返回主页面
        ImageView iv = (ImageView) findViewById(R.id.reButton);
        iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Beauty_Activity.this.finish();
            }
        });
        TextView top = (TextView) findViewById(R.id.top_not_homepage);
        top.setText("美景");
        mListView = (ListView) findViewById(R.id.list);
        queryAll();
    }

    private void queryAll() {
        BmobQuery<Beauty> query = new BmobQuery<Beauty>();
        // The leading minus sorts createdAt in descending order, so the newest record comes first.
        query.order("-createdAt");
        query.findObjects(getApplicationContext(), new FindListener<Beauty>() {

            @Override
            public void onSuccess(List<Beauty> beauties) {
                for (Beauty beauty : beauties) {
                    NewsBeanLL newsBean = new NewsBeanLL();
                    // getUrl() is joined onto the file host's address. A record with no picture
                    // gets null instead, which avoids calling getUrl() on a null file.
                    newsBean.Beauty_pic = beauty.getBeauty_Pic() == null ? null : "http://file.bmob.cn/" + beauty.getBeauty_Pic().getUrl();
                    newsBean.beauty_title = beauty.getBeauty_Title();
                    newsBean.beauty_title_intro = beauty.getBeauty_Intro();
                    newsBean.beauty_Detais = beauty.getBeauty_Details();
                    newsBeanList.add(newsBean);
                }
                // Set after the loop, so the adapter is installed only once every record is in
                // newsBeanList.
                mListView.setAdapter(new BeautyAdapter());
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(getApplicationContext(), "你的网爆炸了", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One common_title row per record: picture, title and intro.
     */
    class BeautyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return newsBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return newsBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused, so the image
            // and click listener below always belong to this position.
            View view = LayoutInflater.from(Beauty_Activity.this).inflate(R.layout.common_title, null);
            final NewsBeanLL newsBean = newsBeanList.get(position);
            mUniversal_ImageLoader.showImageByUrl(newsBean.Beauty_pic, (ImageView) view.findViewById(R.id.common_logo));
            ((TextView) view.findViewById(R.id.common_title)).setText(newsBean.beauty_title);
            ((TextView) view.findViewById(R.id.common_intro)).setText(newsBean.beauty_title_intro);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(Beauty_Activity.this, ceshi.class);
                    // The extra named beauty_id carries the record's Beauty_Details value.
                    intent.putExtra("beauty_id", newsBean.beauty_Detais);
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
