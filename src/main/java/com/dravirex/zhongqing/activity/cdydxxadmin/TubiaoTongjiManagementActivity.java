/*
 * Sets up the "图表统计" screen from an anonymous Head and a TubiaoTongjiManagementFragment body, both
 * created in interfaceControlRoom and returned by createHeadView and createBodyView. The header
 * paints both bars blue and shows the first right-hand area with a three-dot image. It hides the
 * second area, which still receives a search image. When the first right button is pressed, the
 * header calls onCommenRightFirstClick on whatever fragment mContent holds then, so setmContent
 * changes the receiver.
 */
package com.dravirex.zhongqing.activity.cdydxxadmin;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.fragment.Foot;
import com.dravirex.zhongqing.fragment.Head;
import com.dravirex.zhongqing.fragment.cdydxxadmin.TubiaoTongjiManagementFragment;
import com.dravirex.zhongqing.widget.BadgeView;

public class TubiaoTongjiManagementActivity extends BaseActivity {

    private Head mHead;// 头显示屏
    private Foot mFoot;// 脚注显示屏
    /**
     * Null until interfaceControlRoom assigns it. It is read by the header's click handler on
     * every press and by createBodyView.
     */
    private BaseFragment mContent;// 内容显示屏

    @Override
    protected void interfaceControlRoom() {
        mHead = new Head() {

            @Override
            protected void setBgColor(RelativeLayout mRlstatues,
                                      RelativeLayout mRlContent) {
                // Resolves to the getResources the Head fragment inherits, because the anonymous
                // class finds that method before the activity's.
                mRlstatues.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
                mRlContent.setBackgroundColor(getResources().getColor(
                        R.color.base_color_blue));
            }

            @Override
            protected void setTitle(TextView mTvTitle) {
                mTvTitle.setText("图表统计");
            }

            @Override
            protected void setRightFirstImg(ImageView mIvRightFirst) {
                // This image is visible, because setRlRightFrist makes its area VISIBLE.
                mIvRightFirst.setImageResource(R.mipmap.img_right_three_point_white);

            }

            @Override
            protected void setRightSecondImg(ImageView mIvRightSecond) {
                // The search image is loaded, but its area is set to GONE in setRlRightSecond, so
                // nothing from it appears.
                mIvRightSecond.setImageResource(R.mipmap.img_search);
            }

            @Override
            protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
                mRlRightFrist.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setRlRightSecond(RelativeLayout mRlRightSecond) {
                mRlRightSecond.setVisibility(View.GONE);
            }

            // Left empty, so this screen does nothing to the left-hand area.
            @Override
            protected void setRlLeft(RelativeLayout mRlLeft) {
            }

            @Override
            public void setLeftFirstImg(ImageView mIvLeftFirst) {

            }

            @Override
            public void onRightFirstClick() {
                // The field is read at click time through the outer activity, so a later
                // setmContent changes the receiver. The guard skips the call when the field is
                // null.
                if (null != TubiaoTongjiManagementActivity.this.mContent) {
                    TubiaoTongjiManagementActivity.this.mContent.onCommenRightFirstClick();
                }
            }

            @Override
            protected void setBadgeView(BadgeView mBadgeView) {

            }
        };

        mContent = new TubiaoTongjiManagementFragment();
    }

    @Override
    public Fragment createHeadView() {
        // Null if called before interfaceControlRoom.
        return mHead;
    }

    @Override
    public Fragment createBodyView() {
        return mContent;
    }

    @Override
    public Fragment createFootView() {
        return mFoot;
    }

    @Override
    public void onClick(View v) {

    }

    public Head getmHead() {
        return mHead;
    }

    public BaseFragment getmContent() {
        return mContent;
    }

    /**
     * Changes only the stored fragment. Already displayed content stays as it is, while header
     * clicks and later createBodyView calls use the new one.
     */
    public void setmContent(BaseFragment mContent) {
        this.mContent = mContent;
    }

}
