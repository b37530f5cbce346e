/*
 * Feeds a grid of labelled icons: cell i shows entry i of mNameList as text and entry i of
 * mImgList as a drawable resource. The count comes from the name list, so the image list must be
 * at least as long. Each ViewHolder inflates item_admin_index when it is built; a new one is made
 * only when no recycled view is given, and it is kept as the view's tag.
 */
package com.dravirex.zhongqing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravirex.zhongqing.R;

import java.util.List;

public class AdminIndexGridAdapter extends BaseAdapter {
    private ViewHolder mViewHolder;
    private Context mCon;
    private List<String>mNameList;
    private List<Integer>mImgList;
    public AdminIndexGridAdapter(Context con,List<String>nameList,List<Integer>imgList){
        mCon=con;
        mNameList=nameList;
        mImgList=imgList;
    }
    @Override
    public int getCount() {
        return mNameList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            mViewHolder=new ViewHolder();
            // The holder's own inflated view becomes the row, so the view and its tag always stay
            // paired.
            convertView=mViewHolder.mView;
            convertView.setTag(mViewHolder);
        }
        mViewHolder=(ViewHolder)convertView.getTag();
        mViewHolder.mTv.setText(mNameList.get(position));
        mViewHolder.mIv.setImageResource(mImgList.get(position));
        return convertView;
    }
    public class ViewHolder {
        public View mView = View.inflate(mCon, R.layout.item_admin_index, null);
        public TextView mTv = (TextView) mView.findViewById(R.id.tv);
        public ImageView mIv = (ImageView) mView.findViewById(R.id.iv);
    }
}
