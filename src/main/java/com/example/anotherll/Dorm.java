/*
 * Shows the dormitory list screen: it pages DormList rows from Bmob, ten at a time in creation
 * order, copies each into a NewsBeanLL and appends it to one shared list that NewsAdapter renders.
 * onCreate sets up the view, initializes Bmob and requests page 0. LoadListView asks for each
 * later page through onLoading. A page with rows advances curPage and refreshes the adapter, an
 * empty page marks the end, and a failed query closes the screen. Clicking an image in a row comes
 * back through onLoad, which opens Details_Activity with that item's id.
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

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.FindListener;

import com.bluemor.pulllayout.LoadListView;
import com.example.bmobandll.Details_Activity;
import com.example.bmobandll.List_Small_Adapter;
import com.example.imocc.tab02.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 宿舍大类
 *
 */
public class Dorm extends Activity implements List_Small_Adapter.IloaderListenter, LoadListView.LoadingListener {

    private LoadListView mListView;
    NewsAdapter adapter;
    List<NewsBeanLL> newsBeanList = new ArrayList<>();
    /**
     * isEnd and count together make loadEnd fire only once: count starts at 1 and rises on each
     * empty page, so only the first empty page brings it to 2.
     */
    private boolean isEnd = false;
    private int count = 1;
    private int limit = 10;
    /**
     * Number of pages loaded with rows so far, which is also the index of the next page to
     * request.
     */
    private int curPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dorm);
        //返回主页面
        ImageView iv = (ImageView) findViewById(R.id.reButton);
        iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Dorm.this.finish();
            }
        });
        TextView top = (TextView) findViewById(R.id.top_not_homepage);
        top.setText("宿舍");
        mListView = (LoadListView) findViewById(R.id.list);
        mListView.setDividerHeight(0);
        // Runs before queryAll(0), so the first query goes out after the SDK is set up with this
        // app id.
        Bmob.initialize(this, "YOUR_BMOB_APP_ID");
        queryAll(0);
    }

    /**
     * 用传入的数据集合显示列表
     *
     * @param beans
     */
    public void showList(List<NewsBeanLL> beans) {
        // 加载适配器框架
        NewsAdapter adapter = new NewsAdapter(this, beans, mListView);
        adapter.setInterFace(this);
        mListView.setAdapter(adapter);
    }

    /**
     * The first call creates the adapter on newsBeanList itself and only then registers this
     * activity for load-more events. Later calls hand the same, now longer, list to onDateChange,
     * so the argument matters only on the first call.
     */
    private void showListView(List<NewsBeanLL> bean) {
        if (adapter == null) {
            adapter = new NewsAdapter(this, bean, mListView);
            adapter.setInterFace(this);
            mListView.setAdapter(adapter);
            mListView.setInterface(this);
        } else {
            adapter.onDateChange(newsBeanList);
        }
    }

    private void queryAll(final int page) {
        BmobQuery<DormList> query = new BmobQuery<DormList>();
        query.order("createdAt");
        query.setLimit(limit);
        // Skip counts rows, not pages: page 2 with limit 10 skips 20 rows and returns rows 21 to
        // 30.
        query.setSkip(page * limit);
        query.findObjects(getApplicationContext(), new FindListener<DormList>() {


            @Override
            public void onSuccess(List<DormList> dormLists) {
                if (dormLists.size() > 0) {
                        for (DormList dormList : dormLists) {
                            NewsBeanLL newsBean = new NewsBeanLL();
                            newsBean.dorm_title = dormList.getDorm_Title();
                            newsBean.dorm_intro = dormList.getDorm_Intro();
                            BmobFile dorm_main_file = dormList.getDorm_Main();
                            if (dorm_main_file != null) {
                                // A missing file leaves dorm_main null; otherwise the file host is
                                // put in front of the file's url, and the left and right images
                                // below follow the same rule.
                                newsBean.dorm_main = "http://file.bmob.cn/" + dorm_main_file.getUrl();
                            }
                            BmobFile dorm_left_File = dormList.getDorm_Left();
                            if (dorm_left_File != null) {

                                newsBean.dorm_left = "http://file.bmob.cn/" + dorm_left_File.getUrl();
                            }
                            newsBean.left_title = dormList.getDorm_Left_Title();
                            newsBean.left_intro = dormList.getDorm_Left_Intro();
                            newsBean.left_Details = dormList.getDorm_Left_Details();
                            BmobFile dorm_right_File = dormList.getDorm_Right();
                            if (dorm_right_File != null) {
                                newsBean.dorm_right = "http://file.bmob.cn/" + dorm_right_File.getUrl();
                            }
                            newsBean.right_title = dormList.getDrom_Right_Title();
                            newsBean.right_intro = dormList.getDorm_Right_Intro();
                            newsBean.right_Details = dormList.getDorm_Right_Details();
                            newsBeanList.add(newsBean);
                            }
                            // curPage moves only after a page with rows, so a request after an
                            // empty page asks for the same offset again.
                            curPage++;
                            showListView(newsBeanList);
                        }
                else {
                    isEnd = true;
                    count++;
                    checkLoadEnd();
                }
                // Reached on both paths of onSuccess, so the list's loading state is cleared
                // whether or not rows arrived; the error path closes the activity instead.
                mListView.loadComplete();
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(getApplicationContext(),"你的网爆炸了",Toast.LENGTH_SHORT).show();
                Dorm.this.finish();
            }
        });
    }

    /**
     * Trace: the first empty page sets isEnd true and count to 2, so loadEnd runs; a second empty
     * page makes count 3 and nothing happens.
     */
    private void checkLoadEnd() {
        if (isEnd) {
            if (count == 2) {
                mListView.loadEnd();
            }
        }
    }

    @Override
    public void onLoad(String Details_Id) {
        Intent intent = new Intent(getApplicationContext(), Details_Activity.class);
        intent.putExtra("Details_Id", Details_Id);
        startActivity(intent);
    }

    @Override
    public void onLoading() {
        queryAll(curPage);
    }
}
