/*
 * Binds the message-board beans to rows of chatting_main_item, reusing recycled row views through
 * a ViewHolder stored as the view tag. The list it reads is whatever onDateChange last handed it,
 * so counts and rows follow that reference.
 */
package com.example.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.imocc.tab02.R;

import java.util.List;

public class ChattingAdapter extends BaseAdapter {
    private List<Chatting_Beans> mlist;

    private LayoutInflater mInflater;


    public ChattingAdapter(Context context, List<Chatting_Beans> data, ListView listView) {
        this.mlist = data;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row ID.
        return position;
    }

    public void onDateChange(List<Chatting_Beans> bean_list) {
        // Replaces the held list reference and then asks attached views to redraw; passing the
        // list that is already held just triggers the redraw.
        this.mlist = bean_list;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // five text views are looked up once and cached in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(
                    R.layout.chatting_main_item, null);
            viewHolder.chatting_left = (TextView) convertView.findViewById(R.id.tv_left_chatcontent);
            viewHolder.chatting_right = (TextView) convertView.findViewById(R.id.tv_right_chatcontent);
            viewHolder.chatting_left_time = (TextView) convertView.findViewById(R.id.chatting_left_time);
            viewHolder.chatting_right_time = (TextView) convertView.findViewById(R.id.chatting_right_time);
            viewHolder.chatting_lou = (TextView) convertView.findViewById(R.id.chatting_lou);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.chatting_left.setText(mlist.get(position).chatting_left);
        viewHolder.chatting_right.setText(mlist.get(position).chatttng_right);
        viewHolder.chatting_left_time.setText(mlist.get(position).chatting_left_time);
        viewHolder.chatting_right_time.setText(mlist.get(position).chatting_right_time);
        // Rows are numbered from one: position 0 shows "New :1".
        viewHolder.chatting_lou.setText("New :"+(position+1));
        return convertView;
    }
    class ViewHolder {
        public TextView chatting_left;
        public TextView chatting_left_time;
        public TextView chatting_lou;
        public TextView chatting_right;
        public TextView chatting_right_time;
    }

}
