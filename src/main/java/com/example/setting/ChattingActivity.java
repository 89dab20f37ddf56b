/*
 * Runs the message board: it pages approved entries from Bmob, newest first, into a LoadListView,
 * and saves new entries typed into the input box. queryAll fetches one page, turns each Chatting
 * row into a Chatting_Beans appended to newsBeanList, and hands that growing list to the adapter;
 * onLoading asks for the next page by curPage. curPage, isEnd and count are shared between the
 * callbacks and change only when a query succeeds.
 */
package com.example.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.bluemor.pulllayout.LoadListView;
import com.example.imocc.tab02.R;

import java.util.ArrayList;
import java.util.List;

public class ChattingActivity extends Activity implements LoadListView.LoadingListener {
    private String chatting_left;
    List<Chatting_Beans> newsBeanList = new ArrayList<Chatting_Beans>();
    ChattingAdapter adapter;
    private LoadListView mListView;
    private TextView question;
    private Button submit;
    private boolean isEnd = false;
    /**
     * Incremented on every empty page; the end marker is shown only when it first reaches 2.
     */
    private int count = 1;
    private int limit = 10;
    /**
     * Number of non-empty pages received so far, which is also the index of the next page to
     * request.
     */
    private int curPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setContentView(R.layout.chatting_main);
        ImageView iv = (ImageView) findViewById(R.id.reButton);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView text_top_not_homepage = (TextView)findViewById(R.id.top_not_homepage);
        text_top_not_homepage.setText("留言板");
        mListView = (LoadListView)findViewById(R.id.list);
        question = (TextView)findViewById(R.id.edt_content);
        submit = (Button)findViewById(R.id.btn_send_chat_message);


        queryAll(0);
    }
    public void submit(View v){
        chatting_left = question.getText().toString();
        // Blank input is ignored. The saved row is flagged "No", so it does not match the "Yes"
        // filter in queryAll and is not added to the list here.
        if(!chatting_left.equals("")){
            Chatting chatting_left1 = new Chatting();
            chatting_left1.setChatting_left(chatting_left);
            chatting_left1.setYesOrNo("No");
            chatting_left1.save(getApplicationContext(), new SaveListener() {
                @Override
                public void onSuccess() {
                    Toast.makeText(getApplicationContext(),"成功",Toast.LENGTH_LONG).show();
                    // Clearing the box only on success keeps the text for a retry after a failed
                    // save.
                    question.setText("");
                }

                @Override
                public void onFailure(int code, String msg) {
                    Toast.makeText(getApplicationContext(),"失败"+"I",Toast.LENGTH_LONG).show();
                }
            });
        }
    }
    private void showListView(List<Chatting_Beans> bean) {
        // The first call creates the adapter over the list and registers this activity as the
        // list's loading listener; later calls only notify it of the grown newsBeanList.
        if (adapter == null) {
            adapter = new ChattingAdapter(this, bean,mListView);
            mListView.setAdapter(adapter);
            mListView.setInterface(this);
        } else {
            adapter.onDateChange(newsBeanList);
        }
    }
    public void queryAll(int page){
        BmobQuery<Chatting> query = new BmobQuery<Chatting>();
        query.setLimit(limit);
        // Skip is page times limit: page 2 skips 20 rows and returns rows 21 to 30 of the ordered
        // set.
        query.setSkip(limit * page);
        query.order("-createdAt");
        query.addWhereEqualTo("YesOrNo","Yes");
        query.findObjects(getApplicationContext(),new FindListener<Chatting>() {
            @Override
            public void onSuccess(List<Chatting> list) {
                if (list.size()> 0) {
                    Chatting_Beans newsBean;
                    for (Chatting p : list) {
                        newsBean = new Chatting_Beans();
                        newsBean.chatting_left = p.getChatting_left();
                        newsBean.chatttng_right = p.getChatting_right();
                        // Creation time is shown beside the left text and update time beside the
                        // right text.
                        newsBean.chatting_left_time = p.getCreatedAt();
                        newsBean.chatting_right_time = p.getUpdatedAt();
                        newsBeanList.add(newsBean);
                    }
                    // Advanced only when rows came back, so an empty result leaves curPage
                    // unchanged and a later load asks for the same page.
                    ++curPage;
                    showListView(newsBeanList);
                } else {
                    isEnd = true;
                    count++;
                    showListEnd();
                }
                mListView.loadComplete();
            }

            @Override
            public void onError(int i, String s) {
                Toast.makeText(getApplicationContext(),"你的网爆炸了",Toast.LENGTH_SHORT).show();
                // Clears the loading state, so the next scroll asks for the same page again.
                mListView.loadComplete();
            }
        });
    }
    private void showListEnd() {
        if (isEnd && count == 2) {
            mListView.loadEnd();
        }
    }


    @Override
    public void onLoading() {
        queryAll(curPage);
    }
}
