/*
 * Builds the rows of the dormitory list from a flat list of NewsBeanLL, choosing the row kind by
 * position rather than by data. Positions 0, 5, 11, 20 and 25 become a title row and positions 1,
 * 6, 12, 21 and 26 a main image row. Every other position becomes a two-image row whose image
 * clicks report a details id through the listener given to setInterFace. Dorm creates one adapter
 * on its shared list and calls onDateChange after each new page.
 */
package com.example.anotherll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.bmobandll.List_Small_Adapter;
import com.example.bmobandll.Universal_ImageLoader;
import com.example.imocc.tab02.R;

import java.util.List;

/**
 * Dorm界面内的菜单的适配器类
 */
public class NewsAdapter extends BaseAdapter {

    private List<NewsBeanLL> mlist;
    private LayoutInflater mInflater;
    private Universal_ImageLoader mUniversal_ImageLoader;
    /**
     * Each holds the last view inflated for its row kind; getView overwrites them on every call.
     */
    private View dorm_title,dorm_main,dorm_show;
    View litm;
    /**
     * Set through setInterFace and called by the click handlers, so it must be set before any
     * two-image row is clicked.
     */
    List_Small_Adapter.IloaderListenter iload;


    public NewsAdapter(Context context, List<NewsBeanLL> data, ListView listView) {
        this.mlist = data;
        mInflater = LayoutInflater.from(context);
        mUniversal_ImageLoader = new Universal_ImageLoader();
    }

    @Override
    public int getCount() {
        // The row count is the list size, so every row past index 26 is a two-image row.
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    // 更新数据
    public void onDateChange(List<NewsBeanLL> bean_list) {
        this.mlist = bean_list;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused: each call inflates a fresh layout for its row kind.
        View view = mInflater.inflate(R.layout.footlayout,null);
        ViewHolder viewHolder;
        // A title row reads only dorm_title and dorm_intro of the bean at this index, so the data
        // must place a title entry at these indexes; position 5, for example, shows
        // mlist.get(5).dorm_title.
        if (position == 0 || position == 5 || position == 11 || position == 20 || position == 25) {
            viewHolder = new ViewHolder();
            dorm_title = mInflater.inflate(R.layout.common_title, null);
            viewHolder.dorm_intro = (TextView) dorm_title.findViewById(R.id.common_intro);
            viewHolder.dorm_title = (TextView) dorm_title.findViewById(R.id.common_title);
            viewHolder.dorm_logo = (ImageView) dorm_title.findViewById(R.id.common_logo);
            // The logo is a fixed drawable, the same for every title row.
            mUniversal_ImageLoader.showImageByDrawable(R.drawable.sushe, viewHolder.dorm_logo);
            viewHolder.dorm_title.setText(mlist.get(position).dorm_title);
            viewHolder.dorm_intro.setText(mlist.get(position).dorm_intro);
            dorm_title.setTag(viewHolder);
            view = dorm_title;
        } else if (position == 1 || position == 6 || position == 12 || position == 21 || position == 26) {
            viewHolder = new ViewHolder();
            dorm_main = mInflater.inflate(R.layout.drom_main, null);
            viewHolder.dorm_main = (ImageView) dorm_main.findViewById(R.id.dorm_main);
            String main_Url = mlist.get(position).dorm_main;
            // Only dorm_main of the bean at this index is shown; its other fields go unused in
            // this row kind.
            mUniversal_ImageLoader.showImageByUrl(main_Url, viewHolder.dorm_main);
            viewHolder.dorm_main.setTag(main_Url);
            dorm_main.setTag(viewHolder);
            view = dorm_main;
        } else if (position == 0 || position == 5 || position == 11 || position == 20 || position == 25
                ||position==1 ||position == 6 ||position == 12 || position == 21
                ||position == 26) {

        }else {
            viewHolder = new ViewHolder();
            dorm_show = mInflater.inflate(R.layout.drom_show, null);
            viewHolder.dorm_left = (ImageView) dorm_show.findViewById(R.id.dorm_left);
            viewHolder.dorm_right = (ImageView) dorm_show.findViewById(R.id.dorm_right);
            viewHolder.left_title = (TextView) dorm_show.findViewById(R.id.left_title);
            viewHolder.left_intro = (TextView) dorm_show.findViewById(R.id.left_intro);
            viewHolder.right_titile = (TextView) dorm_show.findViewById(R.id.right_title);
            viewHolder.right_intro = (TextView) dorm_show.findViewById(R.id.right_intro);
            // Both halves of the row come from one bean: position 3 shows mlist.get(3).dorm_left
            // and mlist.get(3).dorm_right side by side.
            String left_url = mlist.get(position).dorm_left;
            String right_url = mlist.get(position).dorm_right;
            String left_title = mlist.get(position).left_title;
            String left_intro = mlist.get(position).left_intro;
            String right_title = mlist.get(position).right_title;
            String right_intro = mlist.get(position).right_intro;
            // Held in finals so the click listeners below capture the ids of this position.
            final String left_Details = mlist.get(position).left_Details;
            final String right_Details = mlist.get(position).right_Details;
            viewHolder.dorm_left.setTag(left_url);
            viewHolder.dorm_right.setTag(right_url);
            viewHolder.dorm_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iload.onLoad(left_Details);
                }
            });
            // Rows 10 and 24 get no click on the right image; on every other two-image row a right
            // click passes right_Details to onLoad.
            if (position!= 10) {
                if (position!= 24){
                    viewHolder.dorm_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            iload.onLoad(right_Details);
                        }
                    });
                }
            }
            mUniversal_ImageLoader.showImageByUrl(left_url, viewHolder.dorm_left);
            mUniversal_ImageLoader.showImageByUrl(right_url, viewHolder.dorm_right);
            viewHolder.left_title.setText(left_title);
            viewHolder.left_intro.setText(left_intro);
            viewHolder.right_titile.setText(right_title);
            viewHolder.right_intro.setText(right_intro);
            dorm_show.setTag(viewHolder);
            view = dorm_show;
        }
        return view;
    }

    /**
     * Holds the views of one row. A new holder is made on each getView call and set as the row's
     * tag. Title rows fill dorm_title, dorm_intro and dorm_logo, main rows fill dorm_main, and
     * two-image rows fill the left and right fields.
     */
    class ViewHolder {
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvContent;

        public TextView dorm_title;
        public TextView dorm_intro;
        public ImageView dorm_logo;
        public ImageView dorm_main;
        public ImageView dorm_left;
        public ImageView dorm_right;
        public TextView left_title;
        public TextView right_titile;
        public TextView left_intro;
        public TextView right_intro;
    }

    /**
     * Dorm calls this right after constructing the adapter.
     */
    public void setInterFace(List_Small_Adapter.IloaderListenter iloaderListenter) {
        this.iload = iloaderListenter;
    }
}
