/*
 * Hosts a PublishFragment under a blue Head whose title comes from the intent's "type" extra and
 * whose first right slot shows a text label in place of an icon. interfaceControlRoom creates
 * both, so createHeadView and createBodyView return null if called before it. The head's
 * onRightFirstClick is empty, so unlike the other screens in this package a tap there is not
 * forwarded to the body fragment.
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
import com.dravirex.zhongqing.fragment.cdydxxadmin.PublishFragment;
import com.dravirex.zhongqing.widget.BadgeView;

/**
 * 消息发布，包括消息、资讯、公告
 * 
 */
public class PublishActivity extends BaseActivity {
	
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

			}

			@Override
			protected void setBadgeView(BadgeView mBadgeView) {

			}

			@Override
			protected void setTitle(TextView mTvTitle) {
				String title = "";
				// With -1 as the default, only 2, 1 and 0 pick the publish_information,
				// publish_announcement and publish_message strings; for example type 1 gives the
				// announcement title. A missing extra or any other value keeps the title as first
				// assigned.
				if (getActivity().getIntent().hasExtra("type")) {
					int type = getActivity().getIntent()
							.getIntExtra("type", -1);
					if (2 == type)
						title = getResources().getString(
								R.string.publish_information);
					else
						if (1 == type)
							title = getResources().getString(
									R.string.publish_announcement);
						else
							if (0 == type)
								title = getResources().getString(
										R.string.publish_message);
				}
				mTvTitle.setText(title);
			}

			@Override
			protected void setRlLeft(RelativeLayout mRlLeft) {
			}

			@Override
			protected void setRightFirstImg(ImageView mIvRightFirst) {
				// The first right image is hidden and the text label shown with the publish
				// string, while setRlRightFrist keeps the first right layout itself visible.
				mIvRightFirst.setVisibility(View.GONE);
			}

			@Override
			protected void setRightText(TextView mTvRightText) {
				mTvRightText.setVisibility(View.VISIBLE);
				mTvRightText.setText(R.string.publish);
			}

			@Override
			protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
				mRlRightFrist.setVisibility(View.VISIBLE);
			}

		};

		mContent = new PublishFragment();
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
		// mFoot has no assignment in this class, so this returns null.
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
	 * Stores a new body reference only; unlike the other screens, the head here never reads
	 * mContent.
	 */
	public void setmContent(BaseFragment mContent) {
		this.mContent = mContent;
	}
}
