/*
 * Shows an admin's paged list of the students in one class, loaded from the server 16 at a time.
 * The class id comes from the host activity's intent when the view is set up, and every request
 * sends it. BaseListFragment calls getDataFromNet with a page number. The response either replaces
 * the list (page 0) or is appended to it, and the nested adapter draws each student row. Tapping a
 * row's container opens the student detail screen with that row's data.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.cdydxxadmin.ClazzStudentDetailActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.adminparsebean.AdminStudentListParseBean;
import com.dravirex.zhongqing.bean.model.StudentBean;
import com.dravirex.zhongqing.bean.model.StudentListBean;
import com.dravirex.zhongqing.bean.newmodel.DepartmentBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.SwipeItemLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ClazzStudentManagementFragment extends BaseListFragment{

	/**
	 * Read from the "classId" intent extra; if the extra is missing it stays null and is still
	 * passed as the request's classId parameter.
	 */
	private String mClassId;

	/**
	 * Holds the most recent response, overwritten by every call that reaches onResponse while the
	 * fragment is attached.
	 */
	private AdminStudentListParseBean mAdminStudentListParseBean;

	public ClazzStudentManagementFragment() {

	}

	@Override
	protected void initBottomSheetView() {
		super.initBottomSheetView();
		// The two entries must be added after initBottomSheetViewNew(true), which prepares
		// mDataListNew and mBottomSheetAdapterNew; setNewData then shows them as the sheet's
		// options.
		initBottomSheetViewNew(true);
		mDataListNew.add(getResources().getString(R.string.edit));
		mDataListNew.add(getResources().getString(R.string.cancle));
		mBottomSheetAdapterNew.setNewData(mDataListNew);
	}
	@Override
	protected void initView() {
		super.initView();
		// Runs after super.initView(), so mClassId is set before any page request that uses it.
		intBundelData();
	}

	private void intBundelData() {
		if (getActivity().getIntent().hasExtra("classId")){
			mClassId = getActivity().getIntent().getStringExtra("classId");
		}
	}

	@Override
	public Boolean onCommenRightFirstClick() {
		return super.onCommenRightFirstClick();
	}

	@Override
	protected void onBottomSheetRvNewItemClick(View view, int position) {
		// Any entry only toasts its position and closes the sheet.
		showToast("" + position);
		mBottomSheetDialogNew.dismiss();
	}

	@Override
	protected void initRv() {
		LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
		//设置布局管理器的显示方式
		fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRv.setLayoutManager(fullyLinearLayoutManager);
		mDataList = new ArrayList<>();
		mContentAdapter = new ClazzManagementAdapter(mDataList);
		// The empty view appears when the list has no data; the loading view is shown while more
		// items are fetched.
		mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
		mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));

		DividerLine dividerLine = new DividerLine(1, false);
		dividerLine.setSize(2);
		dividerLine.setColor(0xfff3f3f3);

		mRv.addItemDecoration(dividerLine);
		// Lets rows use SwipeItemLayout so they can be swiped open to reveal their right-side
		// actions.
		mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));

		// The page size of 16 matches the "size" parameter in getClassStudentFromNet, so paging
		// stays in step with what the server returns.
		mContentAdapter.openLoadMore(16, true);
		mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
		mRv.setAdapter(mContentAdapter);

	}

	@Override
	protected void onRecyclerViewItemClick(View view, int position) {

	}

	@Override
	protected void onRecyclerViewItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Only clicks on the row container are handled here. The student id is sent as a string
		// built from the nested StudentBean.
		switch (view.getId()) {
			case R.id.ll_container:
				Bundle bundle = new Bundle();
				StudentListBean item = ((ClazzManagementAdapter) mContentAdapter).getItem(position);
				bundle.putSerializable("data", item);
				bundle.putString("classId",mClassId);
				bundle.putString(Constant.STUDENTID, "" + item.getStudent().getId());
				startActivityWithData(ClazzStudentDetailActivity.class, bundle);
				break;
		}
	}

	@Override
	protected void getDataFromNet(final int pageNum) {
		getClassStudentFromNet(pageNum);
	}

	private void getClassStudentFromNet(final int pageNum) {
		OkHttpUtils //
				.get()//
				.url(Api.DRAVIREX_ADMIN_INDEX_CLASSSTUDENT_LIST)//
				.addParams("classId", mClassId)//
				.addParams("page", "" + pageNum)//
				.addParams("size", "16")//
				.tag(this)//
				.build()//
				.execute(new GenericsCallback<AdminStudentListParseBean>(new JsonGenericsSerializator()) {
					@Override
					public void onError(Call call, Exception e) {
						// A null activity means the fragment is detached, so the UI is not
						// touched.
						if (getActivity() != null) {
							dismissProgressDialog();
							mSrl.setRefreshing(false);
						}
					}

					@Override
					public void onResponse(AdminStudentListParseBean response) {
						if (getActivity() != null) {
							mAdminStudentListParseBean = response;
							dismissProgressDialog();
							// An error_code of "0" counts as success; anything else shows the
							// server's message and leaves the list and page counter unchanged.
							if ("0".equals(response.getError_code())) {
								// Page 0 is a refresh and replaces the whole list. Later pages are
								// appended while they return rows. A null or empty page ends
								// load-more and adds the no-more-data footer.
								if (pageNum == 0) {
									mContentAdapter.setNewData(response.getData().getStudentList());
								} else {
									if (response.getData().getStudentList() != null && response.getData().getStudentList().size() != 0) {
										mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getStudentList(), true);
									} else {
										mContentAdapter.notifyDataChangedAfterLoadMore(false);
										mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
									}
								}
								// Advances the page counter after every successful response,
								// including an empty one.
								mCurrentPage++;
							} else {
								showToast(response.getMsg());
							}
							// Stops the pull-to-refresh spinner whether the call succeeded or
							// returned an error code.
							mSrl.setRefreshing(false);
						}
					}
				});
	}

	public class ClazzManagementAdapter extends BaseQuickAdapter<StudentListBean> {

		/**
		 * Controls whether each row's left container is visible; defaults to false and is applied
		 * in convert when rows are bound.
		 */
		private Boolean mIsEdit = false;

		public Boolean getmIsEdit() {
			return mIsEdit;
		}

		public void setmIsEdit(Boolean mIsEdit) {
			this.mIsEdit = mIsEdit;
		}

		public ClazzManagementAdapter(List data) {
			super(R.layout.item_admin_student_management_new, data);
		}

		@Override
		protected void convert(BaseViewHolder baseViewHolder, StudentListBean dataBean) {
			StudentBean studentListBean = dataBean.getStudent();
			TextView textView = baseViewHolder.getView(R.id.tv_information);
			// Any sex value other than the male string, including null, gets the female icon.
			if (getResources().getString(R.string.male).equals(studentListBean.getSex())) {
				Drawable drawableLeft = getResources().getDrawable(R.mipmap.img_admin_male);
				// setCompoundDrawables draws a drawable only with explicit bounds, so the
				// drawable's minimum size is used.
				drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
				textView.setCompoundDrawables(drawableLeft, null, null, null);

			} else {
				Drawable drawableLeft = getResources().getDrawable(R.mipmap.img_admin_female);
				drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
				textView.setCompoundDrawables(drawableLeft, null, null, null);
			}
			String companyText = "";
			// Joins department names with commas and no trailing comma: departments "A" and "B"
			// give "A,B"; a null list leaves the text empty.
			if (studentListBean.getDepartments() != null) {
				for (int i = 0; i < studentListBean.getDepartments().size(); i++) {
					if (i == studentListBean.getDepartments().size() - 1) {
						companyText = companyText + ((DepartmentBean) studentListBean.getDepartments().get(i)).getName();
					} else {
						companyText = companyText + ((DepartmentBean) studentListBean.getDepartments().get(i)).getName() + ",";
					}
				}
			}
			// Age derived from the ID card number, then the phone number or a placeholder when it
			// is empty, then the post.
			textView.setText(StringUtil.getAge(studentListBean.getIdentityCardNumber()) + "    " +
			(TextUtils.isEmpty(studentListBean.getPhoneNumber()) ? "暂无" : studentListBean.getPhoneNumber()) + "   " + studentListBean.getPost());
			String content = "";
			if (TextUtils.isEmpty(studentListBean.getName())) {
				content = content + "暂无";
			} else {
				content = content + studentListBean.getName();
			}
			// the username part starts right after the displayed name
			int nameLength = content.length();
			if (studentListBean.getSysUser() != null) {
				content = content + "(" + studentListBean.getSysUser().getUsername() + ")";
			}
			SpannableString spannableString = new SpannableString(content);
			if (content.contains("(")) {
				// Greys only the "(username)" suffix. For name "Li" and username "li01", content
				// is "Li(li01)", nameLength is 2 and the span covers indices 2 to 8.
				spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_gray_1)), nameLength, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			baseViewHolder.setText(R.id.tv_name, spannableString)
					.setImageResource(R.id.iv_indicator, dataBean.getIsChecked() ? R.mipmap.img_admin_clazz_checked : R.mipmap.img_admin_clazz_normal)
					.setText(R.id.tv_clazz_name, companyText)
					.setVisible(R.id.rl_left_container, mIsEdit)
					.setOnClickListener(R.id.ll_container, new OnItemChildClickListener())
					.setOnClickListener(R.id.tv_right_first, new OnItemChildClickListener())
					.setOnClickListener(R.id.tv_right_second, new OnItemChildClickListener());
			// Loads the avatar as a circle, using the default user image both while it loads and
			// when loading fails.
			ImageLoaderUtil.getInstance().loadImage2Circle(getActivity(), studentListBean.getAvatar(),
					R.mipmap.img_user_default_new, R.mipmap.img_user_default_new, (ImageView) baseViewHolder.getView(R.id.iv_img));
		}
	}
}
