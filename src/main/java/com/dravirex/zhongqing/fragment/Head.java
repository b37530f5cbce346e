/*
 * Builds the shared page header. After the public view fields are bound, initView makes the left
 * and first right containers call onClick. It then hands each view to a hook in a fixed order:
 * background, left area, left image, badge, title, first right area and image, second right area
 * and image, and right text. Subclasses must supply the left image, title and first right
 * container hooks. The other hooks do nothing by default except setBgColor, which paints the
 * header red. A click on the left area finishes the host activity, and a click on the first right
 * area calls onRightFirstClick.
 */
package com.dravirex.zhongqing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.widget.BadgeView;

/**
 * 页面头部: 状态栏区域、左侧返回、标题、右侧两个按钮与文字; 页面用匿名子类重写 set* 方法定制
 */
public abstract class Head extends BaseFragment {

    @Bind(R.id.rl_headstatues)
    public RelativeLayout mRlstatues;
    @Bind(R.id.rl_title_content)
    public RelativeLayout mRlContent;
    @Bind(R.id.rl_headed_left)
    public RelativeLayout mRlLeftFirst;
    @Bind(R.id.iv_head_left_first)
    public ImageView mIvLeftFirst;
    @Bind(R.id.tv_num)
    public TextView mTvNum;
    @Bind(R.id.badge_view)
    public BadgeView mBadgeView;
    @Bind(R.id.show_lesson_title)
    public TextView mTvTitle;
    @Bind(R.id.iv_arrow)
    public ImageView mIvArrow;
    @Bind(R.id.rl_headed_right_first)
    public RelativeLayout mRlRightFirst;
    @Bind(R.id.iv_head_right_first)
    public ImageView mIvRightFirst;
    @Bind(R.id.rl_headed_right_second)
    public RelativeLayout mRlRightSecond;
    @Bind(R.id.iv_head_right_second)
    public ImageView mIvRightSecond;
    @Bind(R.id.tv_head_right_text)
    public TextView mTvRightText;

    @Override
    protected int setResource() {
        return R.layout.fragment_head;
    }

    @Override
    protected void initView() {
        // Only these two containers get this fragment as their listener; the second right
        // container gets no click handling here, so a subclass must attach its own.
        mRlLeftFirst.setOnClickListener(this);
        mRlRightFirst.setOnClickListener(this);
        setBgColor(mRlstatues, mRlContent);
        setRlLeft(mRlLeftFirst);
        setLeftFirstImg(mIvLeftFirst);
        setBadgeView(mBadgeView);
        setTitle(mTvTitle);
        setRlRightFrist(mRlRightFirst);
        setRightFirstImg(mIvRightFirst);
        setRlRightSecond(mRlRightSecond);
        setRightSecondImg(mIvRightSecond);
        setRightText(mTvRightText);
    }

    @Override
    public void onClick(View v) {
        // Any other id falls to default and is ignored.
        switch (v.getId()) {
            case R.id.rl_headed_left:
                getActivity().finish();
                break;
            case R.id.rl_headed_right_first:
                onRightFirstClick();
                break;
            default:
                break;
        }
    }

    /**
     * Gives 0 until the header has been laid out, as View.getHeight does before layout.
     */
    public int getHeaderHeight() {
        return view.getHeight();
    }

    public abstract void setLeftFirstImg(ImageView mIvLeftFirst);

    protected abstract void setTitle(TextView mTvTitle);

    protected abstract void setRlRightFrist(RelativeLayout mRlRightFrist);

    /**
     * The default paints both the status area and the title row with base_color_red; override it
     * to change either one.
     */
    protected void setBgColor(RelativeLayout mRlstatues, RelativeLayout mRlContent) {
        mRlstatues.setBackgroundColor(getResources().getColor(R.color.base_color_red));
        mRlContent.setBackgroundColor(getResources().getColor(R.color.base_color_red));
    }

    protected void setRlLeft(RelativeLayout mRlLeft) {
    }

    protected void setBadgeView(BadgeView mBadgeView) {
    }

    protected void setRightFirstImg(ImageView mIvRightFirst) {
    }

    protected void setRlRightSecond(RelativeLayout mRlRightSecond) {
    }

    protected void setRightSecondImg(ImageView mIvRightSecond) {
    }

    protected void setRightText(TextView mTvRightText) {
    }

    /**
     * No-op by default; the only caller is the rl_headed_right_first case in onClick.
     */
    public void onRightFirstClick() {
    }
}
