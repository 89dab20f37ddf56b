/*
 * Shows the teaching-area list screen the way Dorm shows dormitories: it pages TeachList rows from
 * Bmob ten at a time in creation order, copies each into the Teach_ fields of a NewsBeanLL,
 * appends it to one shared list and hands that list to Teach_Adapter. onCreate sets up the view
 * and requests page 0, and LoadListView asks for later pages through onLoading. An empty page
 * marks the end, and a failed query closes the screen. A click reported through onLoad shows the
 * id briefly and opens Details_Activity with it.
 */
package com.example.anotherll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.FindListener;

import com.bluemor.pulllayout.LoadListView;
import com.example.bmobandll.Details_Activity;
import com.example.bmobandll.List_Small_Adapter;
import com.example.imocc.tab02.R;

import java.util.ArrayList;
import java.util.List;

public class Teach extends Activity implements List_Small_Adapter.IloaderListenter, LoadListView.LoadingListener{
    private LoadListView mListView;
    Teach_Adapter adapter;
    List<NewsBeanLL> newsBeanList = new ArrayList<>();
    private boolean isEnd = false;
    /**
     * count starts at 1 and grows on each empty page, so checkLoadEnd calls loadEnd only for the
     * first one.
     */
    private int count = 1;
    private int limit = 10;
    /**
     * Pages loaded with rows so far, and the page onLoading asks for next.
     */
    private int curPage = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.teach);
        //返回主页面
        ImageView iv=(ImageView)findViewById(R.id.reButton);
        iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Teach.this.finish();
            }
        });
        TextView top = (TextView) findViewById(R.id.top_not_homepage);
        top.setText("教学");
        mListView = (LoadListView) findViewById(R.id.teach_list);
        mListView.setDividerHeight(0);
        queryAll(0);
    }
    public void showList(List<NewsBeanLL> beans) {
        // 加载适配器框架
        Teach_Adapter adapter = new Teach_Adapter(this, beans,mListView);
        adapter.setInterFace(this);
        mListView.setAdapter(adapter);
    }
    /**
     * The adapter is built once on newsBeanList itself, and then this activity is registered for
     * load-more events; later calls push the same, now longer, list through onDateChange.
     */
    private void showListView(List<NewsBeanLL> bean) {

        if (adapter==null) {
            adapter = new Teach_Adapter(this, bean, mListView);
            adapter.setInterFace(this);
            mListView.setAdapter(adapter);
            mListView.setInterface(this);
        }else{
            adapter.onDateChange(newsBeanList);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
    private void queryAll(final int page) {
        BmobQuery<TeachList> query = new BmobQuery<TeachList>();
        query.order("createdAt");
        query.setLimit(limit);
        // Example: page 1 skips 10 rows and returns rows 11 to 20.
        query.setSkip(page*limit);
        query.findObjects(getApplicationContext(), new FindListener<TeachList>() {

            @Override
            public void onSuccess(List<TeachList> teachLists) {
                if (teachLists.size()>0){
                        for (TeachList teachList : teachLists) {
                            NewsBeanLL newsBean = new NewsBeanLL();
                            newsBean.Teach_title = teachList.getTeach_Title();
                            newsBean.Teach_intro = teachList.getTeach_Intro();
                            BmobFile Teach_Left_file = teachList.getTeach_Left();
                            if (Teach_Left_file != null) {

                                // The left and right image urls stay null when the row has no
                                // file.
                                newsBean.Teach_left = "http://file.bmob.cn/" + Teach_Left_file.getUrl();
                            }
                            newsBean.Teach_left_title = teachList.getTeach_Left_Title();
                            newsBean.Teach_left_intro = teachList.getTeach_Left_Intro();
                            newsBean.Teach_left_Details = teachList.getTeach_Left_Details();
                            BmobFile teach_Right_file = teachList.getTeach_Right();
                            if (teach_Right_file != null) {
                                newsBean.Teach_right = "http://file.bmob.cn/" + teach_Right_file.getUrl();
                            }
                            newsBean.Teach_right_title = teachList.getTeach_Right_Title();
                            newsBean.Teach_right_intro = teachList.getTeach_Right_Intro();
                            newsBean.Teach_right_Details = teachList.getTeach_Right_Details();
                            newsBeanList.add(newsBean);
                            }
                            // Advanced only for a page with rows, so an empty page does not move
                            // the offset.
                            curPage++;
                            showListView(newsBeanList);
                        }
                else {
                    isEnd = true;
                    count++;
                    checkLoadEnd();
                }
                // Clears the list's loading state after both the filled and the empty case.
                mListView.loadComplete();
            }

            @Override
            public void onError(int errorCode, String message) {
                // Any query error shows a short message and finishes the activity, so a failed
                // later page also leaves the screen.
                Toast.makeText(getApplicationContext(),"你的网爆炸了",Toast.LENGTH_SHORT).show();
                Teach.this.finish();
            }

        });
    }
    private void checkLoadEnd() {
        if (isEnd) {
            // Trace: the first empty page sets count to 2 and calls loadEnd; any later empty page
            // finds count above 2.
            if (count == 2) {
                mListView.loadEnd();
            }
        }
    }
    @Override
    public void onLoad(String Details_Id) {
        // The id is shown as a long toast before Details_Activity starts with it as the Details_Id
        // extra.
        Toast.makeText(getApplicationContext(),Details_Id,Toast.LENGTH_LONG).show();
        Intent intent = new Intent(getApplicationContext(),Details_Activity.class);
        intent.putExtra("Details_Id",Details_Id);
        startActivity(intent);
    }
    @Override
    public void onLoading() {
        queryAll(curPage);
    }
}
