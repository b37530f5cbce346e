/*
 * Builds the screen titled "资讯管理" from a blue Head and an InformationMangementFragment body, both
 * created in interfaceControlRoom. createHeadView and createBodyView return those fields, so they
 * are null until that method runs. The head's first right button shows a three-point icon, and
 * each tap on it is forwarded to whatever fragment mContent holds when it happens.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.InformationMangementFragment;
import com.dravirex.zhongqing.widget.BadgeView;

/**
 * 资讯管理Activity
 * 
 */
public class InfromationManagementActivity extends BaseActivity {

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
				// getResources() here belongs to the Head fragment, since the anonymous class's
				// inherited members shadow the activity's.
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
				// Read at click time, so setmContent redirects later taps, and a null field turns
				// the tap into a no-op.
				if (mContent != null) {
					mContent.onCommenRightFirstClick();
				}
			}

			@Override
			protected void setBadgeView(BadgeView mBadgeView) {

			}

			@Override
			protected void setTitle(TextView mTvTitle) {
				mTvTitle.setText("资讯管理");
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
				// The search icon is set on the second right image, while setRlRightSecond below
				// sets the second right layout to GONE.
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

		mContent = new InformationMangementFragment();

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
		// mFoot is not assigned anywhere in this class, so this returns null.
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
	 * Affects only where head taps are sent; it does not swap a body fragment that createBodyView
	 * already returned.
	 */
	public void setmContent(BaseFragment mContent) {
		this.mContent = mContent;
	}
}
