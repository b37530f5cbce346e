/*
 * Builds the student management screen from a blue Head titled "学员管理" and a
 * StudentManagementFragment body, both made in interfaceControlRoom. createHeadView and
 * createBodyView return those fields, so they are null before that call. The head's first right
 * button shows a three-point icon and forwards taps to the current mContent.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.StudentManagementFragment;
import com.dravirex.zhongqing.widget.BadgeView;

/**
 * 学员管理Activity
 * 
 */
public class StudentManagementActivity extends BaseActivity {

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

			// An empty override replaces Head's version, so no Head default runs for the left
			// image.
			@Override
			public void setLeftFirstImg(ImageView mIvLeftFirst) {

			}

			@Override
			public void onRightFirstClick() {
				// Looked up per tap, so setmContent redirects later taps, and a null field makes
				// the tap a no-op.
				if (mContent != null) {
					mContent.onCommenRightFirstClick();
				}
			}

			@Override
			protected void setBadgeView(BadgeView mBadgeView) {

			}

			@Override
			protected void setTitle(TextView mTvTitle) {
				mTvTitle.setText("学员管理");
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
			protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
				mRlRightFrist.setVisibility(View.VISIBLE);
			}

		};

		mContent = new StudentManagementFragment();

	}

	@Override
	public Fragment createHeadView() {
		return mHead;
	}

	@Override
	public Fragment createBodyView() {
		return mContent;
	}

	@Override
	public Fragment createFootView() {
		// mFoot is never assigned in this class, so this returns null.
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
	 * Changes the click target only; the fragment already shown is not swapped.
	 */
	public void setmContent(BaseFragment mContent) {
		this.mContent = mContent;
	}
}
