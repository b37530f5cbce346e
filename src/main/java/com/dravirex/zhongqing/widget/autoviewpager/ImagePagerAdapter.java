/*
 * Supplies banner pages to a pager through RecyclingPagerAdapter, reusing item views through a
 * ViewHolder stored in each view's tag. The looping flag drives getCount, getView and the click
 * callback together: when it is set, the count becomes Integer.MAX_VALUE and getPosition folds
 * each pager position back onto the list by modulo. Each bound image loads its banner URL through
 * ImageLoaderUtil and forwards taps to the EventClick with the folded list index.
 */
package com.dravirex.zhongqing.widget.autoviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.bean.newmodel.BannerBean;
import com.dravirex.zhongqing.interfaceentity.EventClick;
import com.dravirex.zhongqing.util.ImageLoaderUtil;

import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<BannerBean> imageIdList;
    /**
     * Starts false, and while false pager positions equal list indices.
     */
    private boolean isInfiniteLoop;
    private EventClick eventClick;

    public ImagePagerAdapter(Context context, List<BannerBean> imageIdList,EventClick eventClick) {
        this.context = context;
        this.imageIdList = imageIdList;
        isInfiniteLoop = false;
        this.eventClick = eventClick;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.getSize(imageIdList);
    }

    /**
     * get really position
     */
    private int getPosition(int position) {

        // A null or empty list yields 0 whatever the position, so a tap then reports index 0.
        if(imageIdList == null || imageIdList.size() == 0){
            position = 0;
        }else{
            // With 3 banners and looping on, pager position 7 maps to 7 % 3 = 1; without looping
            // the position is passed through as is.
            return isInfiniteLoop ? position % imageIdList.size() : position;
        }
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;

        // A fresh holder inflates the layout, and keeping it in the tag lets a recycled view
        // recover its ImageView without another findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = holder.view;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Reset on every bind so a recycled view reports its current position. This is the list
        // index, not the pager position, when looping.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了图片
                eventClick.eventClick(getPosition(position));
            }
        });
        if(imageIdList == null || imageIdList.size() == 0){

        }else{
            BannerBean imageBean = imageIdList.get(getPosition(position));
            ImageLoaderUtil.getInstance().loadImage(context, imageBean.getImg_url(), R.mipmap.img_banner_none,R.mipmap.img_banner_none,holder.imageView);
        }
        return view;
    }

    private class ViewHolder {

        View view;
        ImageView imageView;

        ViewHolder(){
            view = View.inflate(context, R.layout.item_autoscrollview,null);
            imageView = (ImageView) view.findViewById(R.id.iv);
        }
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }
}
