/*
 * Shows an HTML string passed in the launching intent's "news" extra inside a full-screen WebView,
 * under a header titled 关于我们 with a back image that finishes the activity. The title bar is
 * removed before the content view is set, and the page's JavaScript and cache settings are applied
 * on the same WebView.
 */
package com.example.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.imocc.tab02.R;

@SuppressLint("SetJavaScriptEnabled")
public class About_us  extends Activity{

    private WebView mWebView ;
    private ProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setContentView(R.layout.web);
        ImageView iv = (ImageView)findViewById(R.id.reButton);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 finish();
            }
        });
        TextView text_top_not_homepage = (TextView)findViewById(R.id.top_not_homepage);
        text_top_not_homepage.setText("关于我们");
        mWebView = (WebView)findViewById(R.id.n);
        String news = getIntent().getStringExtra("news");
        // Loads the extra as inline UTF-8 HTML rather than fetching a URL, with about:blank as the
        // base for relative links.
        mWebView.loadDataWithBaseURL("about:blank",news,"text/html","utf-8",null);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    }
}
