/*
 * Adapts a list of system messages to list rows, one item_msg_msg row per entry, reusing rows
 * through a Holder stored in the view's tag. Each row shows the title, a shortened creation date,
 * collapsible content and an unread dot.
 */
package com.dravirex.zhongqing.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravirex.zhongqing.R;

import java.util.List;

/**
 * The list is held by reference with no copy made; getCount and getItem read it directly, and
 * getItemId is simply the position.
 */
public class MsgAdapter extends BaseAdapter {


    private List<MsgBean.DataBean.SysMsgListBean> list;
    private LayoutInflater layoutInflater;
    /**
     * Scratch field for the raw create time, overwritten on each bind.
     */
    private String timeStr;//yyyy-MM-dd...
    public MsgAdapter(List<MsgBean.DataBean.SysMsgListBean> list, Context context) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        final  Holder viewHolder;
        // Inflates and looks up child views only for a new row; recycled rows reuse the Holder
        // from their tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_msg_msg,parent, false);
            viewHolder = new Holder();
            viewHolder.imageView =  (ImageView) convertView.findViewById(R.id.dot_iv_unread);
            viewHolder.titleTextView = (TextView) convertView.findViewById(R.id.msg_tv_title);

            viewHolder.contentTextView = (CollapsibleTextView) convertView.findViewById(R.id.msg_collapse_tv);

            viewHolder.timeTextView = (TextView) convertView.findViewById(R.id.msg_tv_time);
        convertView.setTag(viewHolder);
    } else {
        viewHolder = (Holder) convertView.getTag();
    }

        timeStr = list.get(position).getSystemMessage().getCreate_time() ;
        // Takes characters 0-3, 5-6 and 8-9, so a value shaped like yyyy-MM-dd becomes yyyy/MM/dd;
        // a string shorter than 10 characters throws.
        viewHolder.timeTextView.setText(timeStr.substring(0,4) + "/" + timeStr.substring(5,7) + "/" +timeStr.substring(8,10));
        viewHolder.titleTextView.setText(list.get(position).getSystemMessage().getTitle());
        // setFlag(false) runs on every bind, so a recycled row starts from the same flag state
        // before its new content is set.
        viewHolder.contentTextView.setFlag(false);

        viewHolder.contentTextView.setDesc(list.get(position).getSystemMessage().getContent(), TextView.BufferType.NORMAL);
        // Visibility is set in both branches because a recycled row would otherwise keep the
        // previous row's dot state.
        if (list.get(position).is_read()) {
            viewHolder.imageView.setVisibility(View.GONE);
        } else {
            viewHolder.imageView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds a row's child views so that findViewById runs only once per inflated row.
     */
    class Holder{

        private TextView titleTextView, timeTextView;
        private ImageView imageView;
        private CollapsibleTextView contentTextView;
    }

}
