/*
 * Shows a list screen whose head title comes from the integer "type" extra of the launching
 * intent. interfaceControlRoom builds a blue Head with a visible left image and a plus icon on the
 * first right button, plus an InformationManagementListFragment body. A tap on that right button
 * goes straight to the list fragment, and createFootView supplies no footer fragment.
 */
package com.dravirex.zhongqing.activity.cdydxxadmin;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseActivity;
import com.dravirex.zhongqing.fragment.Foot;
import com.dravirex.zhongqing.fragment.Head;
import com.dravirex.zhongqing.fragment.cdydxxadmin.InformationManagementListFragment;

/**
 * 资讯管理列表界面，按type显示消息、公告、资讯或在线用户
 * 
 */
public class InformationManagementActivity extends BaseActivity {

	/** 公共头布局 */
	private Head mHead;

	/** 内容区 */
	private InformationManagementListFragment mContent;
	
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
				mIvLeftFirst.setVisibility(View.VISIBLE);
			}

			@Override
			protected void setTitle(TextView mTvTitle) {
				String title = "未知类型";
				// Presence is checked on the outer activity's intent, but the value is read
				// through the fragment's getActivity(). Types 0 to 3 pick the message, gongao,
				// zixun and online_user strings; for example 2 gives zixun. A missing extra or a
				// value such as 5 keeps "未知类型", and a present non-int extra reads as 0, giving the
				// message title.
				if(InformationManagementActivity.this.getIntent().hasExtra("type")){
					int type = getActivity().getIntent().getIntExtra("type", 0);
					if(type == 0)
						title = getResources().getString(R.string.message);
					else if(type == 1)
						title = getResources().getString(R.string.gongao);
					else if(type == 2)
						title = getResources().getString(R.string.zixun);
					else if(type == 3)
						title = getResources().getString(R.string.online_user);
				}
				mTvTitle.setText(title);
			}

			@Override
			protected void setRlRightFrist(RelativeLayout mRlRightFrist) {
			}

			@Override
			protected void setRightFirstImg(ImageView mIvRightFirst) {
				mIvRightFirst.getLayoutParams();
				mIvRightFirst
						.setImageResource(R.mipmap.img_cdxx_plus_white);
			}

			@Override
			public void onRightFirstClick() {
				// Unlike the other screens here there is no null check, so this relies on
				// interfaceControlRoom having set mContent before any tap.
				mContent.onCommenRightFirstClick();
			}

		};

		mContent = new InformationManagementListFragment();
		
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
		// Returns null directly; the mFoot field is not used.
		return null;
	}

	@Override
	public void onClick(View v) {	

	}

}
