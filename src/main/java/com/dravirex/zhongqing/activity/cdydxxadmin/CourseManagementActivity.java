/*
 * Builds the admin course management screen: interfaceControlRoom creates a blue Head titled
 * "课程管理" and a CourseManagementFragment as the body. createHeadView and createBodyView return
 * those fields, so interfaceControlRoom has to run before them or they give null. A tap on the
 * head's first right button, which shows a three-point icon, is forwarded to the current mContent.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.CourseManagementFragment;
import com.dravirex.zhongqing.widget.BadgeView;

/**
 * @description 课程管理页面
 * 
 */
public class CourseManagementActivity extends BaseActivity {
	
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
				// The field is read at click time, so after setmContent the tap reaches the new
				// fragment, and a null mContent makes it a no-op.
				if (mContent != null) {
					mContent.onCommenRightFirstClick();
				}
			}

			@Override
			protected void setBadgeView(BadgeView mBadgeView) {

			}

			@Override
			protected void setTitle(TextView mTvTitle) {
				mTvTitle.setText("课程管理");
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
				// Here the second right image is hidden while setRlRightSecond makes its layout
				// visible, the reverse of the screens that set a search icon and hide the layout.
				mIvRightSecond.setVisibility(View.GONE);
			}

			@Override
			protected void setRlRightSecond(RelativeLayout mRlRightSecond) {
				mRlRightSecond.setVisibility(View.VISIBLE);
			}

			@Override
			protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
				mRlRightFrist.setVisibility(View.VISIBLE);
			}

		};

		mContent = new CourseManagementFragment();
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
	 * mFoot has no assignment in this class, so this returns null.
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
	 * Changes only the click target held by the head; a fragment already returned by
	 * createBodyView stays in place.
	 */
	public void setmContent(BaseFragment mContent) {
		this.mContent = mContent;
	}
}
