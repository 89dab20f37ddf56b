package com.bluemor.pulllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.imocc.tab02.R;

/**
 * A ListView with the footlayout footer that asks its LoadingListener for more rows once it is
 * scrolled to its last row, until loadEnd is called.
 */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {
    private TextView footer;
    private LoadingListener iLoadListener;
    private boolean isLoading = false;
    private boolean isEnd = false;
    private int lastVisibleItem;
    private int totalItemCount;

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = (TextView) LayoutInflater.from(context).inflate(R.layout.footlayout, null);
        addFooterView(footer);
        setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The footer is the last row, so it is in sight when lastVisibleItem reaches the total.
        if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem == totalItemCount
                && !isLoading && !isEnd && iLoadListener != null) {
            isLoading = true;
            iLoadListener.onLoading();
        }
    }

    public void setInterface(LoadingListener iLoadListener) {
        this.iLoadListener = iLoadListener;
    }

    public void loadComplete() {
        isLoading = false;
    }

    public void loadEnd() {
        isEnd = true;
        footer.setText("没有更多了");
    }

    public interface LoadingListener {
        public void onLoading();
    }
}
