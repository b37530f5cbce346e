/*
 * Builds the admin comment management screen out of fragments. interfaceControlRoom creates a blue
 * Head titled "评论管理", with a three-point icon on the first right button, and an
 * AdminCommentManagementFragment as the body. createHeadView and createBodyView just return those
 * fields, so they give null until interfaceControlRoom has run. A tap on the head's first right
 * button is passed to whichever fragment mContent holds at that moment.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.AdminCommentManagementFragment;
import com.dravirex.zhongqing.widget.BadgeView;

/**
 * @description 评论管理activity
 * 
 */
public class CommentManagementActivity extends BaseActivity {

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
				// Inside this anonymous Head, getResources() resolves to the Head fragment's own
				// inherited method rather than the activity's.
				mRlstatues.setBackgroundColor(getResources().getColor(
						R.color.base_color_blue));
				mRlContent.setBackgroundColor(getResources().getColor(
						R.color.base_color_blue));
			}

			// Empty overrides like this one replace Head's version with no action, so nothing Head
			// would do there by default runs.
			@Override
			public void setLeftFirstImg(ImageView mIvLeftFirst) {

			}

			@Override
			public void onRightFirstClick() {
				// The null check makes a tap arriving after setmContent(null) do nothing instead
				// of throwing.
				if (mContent != null) {
					mContent.onCommenRightFirstClick();
				}
			}

			@Override
			protected void setBadgeView(BadgeView mBadgeView) {

			}

			@Override
			protected void setTitle(TextView mTvTitle) {
				mTvTitle.setText("评论管理");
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

		mContent = new AdminCommentManagementFragment();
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
	 * mFoot is never assigned in this class, so this returns null.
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
	 * Swapping mContent changes where right-button taps go, because the head reads the field on
	 * each click, but it does not replace a fragment that createBodyView already returned.
	 */
	public void setmContent(BaseFragment mContent) {
		this.mContent = mContent;
	}
}
