/*
 * Builds an OrgRankingFragment screen under a blue Head titled "学习计划完成度排行", both created by
 * interfaceControlRoom. createHeadView and createBodyView just return the fields, so they stay
 * null until that call. The head shows a three-point icon on its first right button and hands each
 * tap to the current mContent, looked up when the tap happens.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.OrgRankingFragment;
import com.dravirex.zhongqing.widget.BadgeView;

/**
 * @description 组织排名Activity
 * 
 */
public class OrgRankingActivity extends BaseActivity {

	/** 公共头布局 */
	private Head mHead;

	/** 内容区 */
	private BaseFragment mContent;

	/** 公共底部 */
	private Foot mFoot;

	@Override
	protected void interfaceControlRoom() {
		mHead = new Head() {

			@Override
			protected void setBgColor(RelativeLayout mRlstatues,
					RelativeLayout mRlContent) {
				mRlstatues.setBackgroundColor(getResources().getColor(
						R.color.base_color_blue));
				mRlContent.setBackgroundColor(getResources().getColor(
						R.color.base_color_blue));
			}

			@Override
			public void setLeftFirstImg(ImageView mIvLeftFirst) {

			}

			@Override
			public void onRightFirstClick() {
				// The null check turns a tap into a no-op if mContent has been set to null through
				// setmContent.
				if (mContent != null) {
					mContent.onCommenRightFirstClick();
				}
			}

			@Override
			protected void setBadgeView(BadgeView mBadgeView) {

			}

			@Override
			protected void setTitle(TextView mTvTitle) {
				mTvTitle.setText("学习计划完成度排行");
			}

			@Override
			protected void setRlLeft(RelativeLayout mRlLeft) {
			}

			@Override
			protected void setRightFirstImg(ImageView mIvRightFirst) {
				mIvRightFirst
						.setImageResource(R.mipmap.img_right_three_point_white);
			}

			@Override
			protected void setRightSecondImg(ImageView mIvRightSecond) {
				// The search icon is set on the second right image, but setRlRightSecond sets its
				// layout to GONE.
				mIvRightSecond.setImageResource(R.mipmap.img_search);	
			}

			@Override
			protected void setRlRightSecond(RelativeLayout mRlRightSecond) {
				mRlRightSecond.setVisibility(View.GONE);
			}

			@Override
			protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
				mRlRightFrist.setVisibility(View.VISIBLE);
			}

		};

		mContent = new OrgRankingFragment();
	}

	@Override
	public Fragment createHeadView() {
		return mHead;
	}

	@Override
	public Fragment createBodyView() {
		return mContent;
	}

	/**
	 * mFoot is never assigned here, so this returns null.
	 */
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
	 * Redirects later head taps to the new fragment, because the head reads this field per click;
	 * the fragment already shown is left as it is.
	 */
	public void setmContent(BaseFragment mContent) {
		this.mContent = mContent;
	}
}
