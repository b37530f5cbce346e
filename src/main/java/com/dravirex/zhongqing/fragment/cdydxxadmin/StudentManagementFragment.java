/*
 * Shows an admin list of students, loaded from the server in pages of 16 with an optional search
 * string. getDataFromNet forwards to getStudentListFromNet. A response for page 0 replaces the
 * list, a non-empty later page is appended, and an empty later page ends load-more with a footer.
 * Edit mode is a flag kept on the inner adapter: the bottom sheet's second option turns it on, and
 * cancel or a successful delete turn it off. While it is on, each row shows its check column, row
 * taps toggle selection, and the bottom bar mLlBottom is visible. Requests are tagged with the
 * fragment and cancelled in onDestroy.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.cdydxxadmin.AddStudentActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.StudentManagementFenPeiActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.BaseBean;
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

public class StudentManagementFragment extends BaseListFragment {
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    /**
     * Records the page passed to the last getDataFromNet call.
     */
    private int mPageNum;
    /**
     * Holds the most recent list response, whatever its error code.
     */
    private AdminStudentListParseBean mAdminStudentListParseBean;

    @Override
    protected int setResource() {
        return R.layout.fragment_student_management;
    }

    /**
     * Searching restarts at page 0 so the results replace the list instead of being appended; the
     * search text itself is read in getStudentListFromNet.
     */
    @OnClick(R.id.iv_search)
    void onIvSearchClick(View view) {
        mCurrentPage = 0;
        getDataFromNet(mCurrentPage);
    }

    @OnClick(R.id.tv_cancel_edit)
    void onTvCancelEditClick(View view) {
        // The adapter is created in initRv, so the check guards against a click before the list is
        // set up.
        if (mContentAdapter != null) {
            ((StudentManagementAdapter) mContentAdapter).setmIsEdit(false);
            mContentAdapter.notifyDataSetChanged();
            mLlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * The order of these entries fixes the positions handled in onBottomSheetRvNewItemClick: 0 is
     * add, 1 is edit, 2 is cancel.
     */
    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        initBottomSheetViewNew(true);

        mDataListNew.add(getResources().getString(R.string.add));
        mDataListNew.add(getResources().getString(R.string.edit));
        mDataListNew.add(getResources().getString(R.string.cancle));
        mBottomSheetAdapterNew.setNewData(mDataListNew);
    }

    @Override
    public Boolean onCommenRightFirstClick() {
        mBottomSheetDialogNew.show();

        return super.onCommenRightFirstClick();
    }

    /**
     * Position 0 opens the add screen with type 0, while the row's edit action uses type 1 plus a
     * student id. Position 1 enters edit mode. Position 2, the cancel entry, only reaches the
     * dismiss call.
     */
    @Override
    protected void onBottomSheetRvNewItemClick(View view, int position) {
        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            startActivityWithData(AddStudentActivity.class, bundle);
        } else if (1 == position) {
            ((StudentManagementAdapter) mContentAdapter).setmIsEdit(true);
            mContentAdapter.notifyDataSetChanged();
            mLlBottom.setVisibility(View.VISIBLE);
        }
        mBottomSheetDialogNew.dismiss();
    }

    /**
     * Sets up a vertical list whose adapter starts on an empty list and shows an empty view, a
     * loading view and light gray dividers.
     */
    @Override
    protected void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //设置线性布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        mDataList = new ArrayList<>();
        //数据适配
        mContentAdapter = new StudentManagementAdapter(mDataList);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(1);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine dividerLine = new DividerLine(1, false);
        //Item的分割线
        dividerLine.setSize(2);
        dividerLine.setColor(0xFFF3F3F3);
        // The load-more page size of 16 matches the size parameter sent in getStudentListFromNet.
        mContentAdapter.openLoadMore(16, true);
        mRv.addItemDecoration(dividerLine);
        // This touch listener lets rows slide open to reveal the tv_right_first and
        // tv_right_second actions.
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
    }

    /**
     * Marks every loaded row as checked; it never unchecks, so tapping it again changes nothing.
     */
    @OnClick(R.id.tv_select_all)
    void onTvSelectAllClick(View view) {
        List<StudentListBean> mStudentList = mContentAdapter.getData();
        for (StudentListBean studentListBean : mStudentList) {
            studentListBean.setIsChecked(true);
        }
        mContentAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the ids of checked rows into a comma-separated string and sends one delete request.
     * For example, checked ids 5 and 9 give "5,9," and the trailing comma is then cut to "5,9".
     */
    @OnClick(R.id.tv_delete)
    void onTvDeleteClick(View view) {
        String ids = "";
        List<StudentListBean> studentListBeans = ((StudentManagementAdapter) mContentAdapter).getData();
        for (int i = 0; i < studentListBeans.size(); i++) {
            if (studentListBeans.get(i).getIsChecked()) {
                ids += studentListBeans.get(i).getStudent().getId() + ",";
            }
        }
        // An empty string means no row is checked, so the user is shown a toast and no request is
        // sent.
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择您要删除的条目");
        } else {
            ids = ids.substring(0, ids.lastIndexOf(","));
            doDeleteStudentsFromNet(ids);
        }
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_container:
                // Row taps toggle a row's check state only in edit mode; outside edit mode the tap
                // does nothing.
                Boolean isEdit = ((StudentManagementAdapter) mContentAdapter).getmIsEdit();
                if (isEdit) {
                    StudentListBean studentListBean = (StudentListBean) mContentAdapter.getData().get(position);
                    studentListBean.setIsChecked(!studentListBean.getIsChecked());
                    mContentAdapter.notifyItemChanged(position);
                }
                break;
            // The first swipe action opens the assignment screen, passing the student id as a
            // string.
            case R.id.tv_right_first:
                StudentListBean student = (StudentListBean) mContentAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString(Constant.STUDENTID, "" + student.getStudent().getId());
                startActivityWithData(StudentManagementFenPeiActivity.class, bundle);
                break;
            // The second swipe action reuses the add screen with type 1 and the student id, so it
            // opens in edit form.
            case R.id.tv_right_second:
                StudentListBean studentForEdit = (StudentListBean) mContentAdapter.getData().get(position);
                Bundle editBundle = new Bundle();
                editBundle.putString(Constant.STUDENTID, "" + studentForEdit.getStudent().getId());
                editBundle.putInt("type", 1);
                startActivityWithData(AddStudentActivity.class, editBundle);
                break;
        }

    }

    @Override
    protected void getDataFromNet(int pageNum) {
        mPageNum = pageNum;
        getStudentListFromNet(pageNum);
    }

    /**
     * Sends the comma-separated ids as a GET parameter. On success, with error code "0", it leaves
     * edit mode, hides the bottom bar and reloads from page 0. Each callback first checks
     * getActivity() so it does no UI work once the fragment is detached.
     */
    private void doDeleteStudentsFromNet(String ids) {
        showProgressDialog("");
        OkHttpUtils.get()
                .url(Api.DRAVIREX_ADMIN_INDEX_DELETE_STUDENT)
                .addParams("ids", ids)
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                            showToast(response.getMsg());
                            if ("0".equals(response.getError_code())) {
                                ((StudentManagementAdapter) mContentAdapter).setmIsEdit(false);
                                mLlBottom.setVisibility(View.GONE);
                                mCurrentPage = 0;
                                getDataFromNet(mCurrentPage);
                            }
                        }
                    }
                });
    }

    /**
     * A blank or whitespace-only search box sends an empty searchStr; otherwise the trimmed text
     * is sent.
     */
    private void getStudentListFromNet(final int pageNum) {
        String searchStr = "";
        if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            searchStr = mEtSearch.getText().toString().trim();
        }
        OkHttpUtils.get()
                .url(Api.DRAVIREX_ADMIN_STUDENT_LIST)
                .addParams("searchStr", searchStr)
                .addParams("page", pageNum + "")
                .addParams("size", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<AdminStudentListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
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
                            // On a non-"0" error code only the message is shown and mCurrentPage
                            // is not advanced, so the same page is asked for again next time.
                            if ("0".equals(response.getError_code())) {
                                // For page 0 the list is replaced, even with an empty or null
                                // result. For a later page, a non-empty list is appended, while a
                                // null or empty one turns load-more off and adds a no-more-data
                                // footer.
                                if (pageNum == 0) { //请求第一页
                                    mContentAdapter.setNewData(response.getData().getStudentList());
                                } else if (response.getData().getStudentList() != null && response.getData().getStudentList().size() != 0) {
                                    mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getStudentList(), true);
                                } else {
                                    mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                    mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                }
                                // Runs after every successful page, including an empty last page.
                                mCurrentPage++;
                            } else {
                                showToast(response.getMsg());
                            }
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels the pending requests that were built with this fragment as their tag.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Binds each StudentListBean row. The edit flag is shared by all rows and read on every bind,
     * so callers must call notifyDataSetChanged after changing it.
     */
    public class StudentManagementAdapter extends BaseQuickAdapter<StudentListBean> {
        private Boolean mIsEdit = false;

        public StudentManagementAdapter(List data) {
            super(R.layout.item_admin_student_management, data);
        }

        public Boolean getmIsEdit() {
            return mIsEdit;
        }

        public void setmIsEdit(Boolean mIsEdit) {
            this.mIsEdit = mIsEdit;
        }

        @Override
        protected void convert(BaseViewHolder helper, StudentListBean dataBean) {
            StudentBean studentListBean = dataBean.getStudent();

            TextView textView = (TextView) helper.getView(R.id.tv_information);
            // Only a sex value equal to the male string gets the male icon; any other value,
            // including null, gets the female icon. setBounds is needed because
            // setCompoundDrawables draws using the drawable's current bounds.
            if (getResources().getString(R.string.male).equals(studentListBean.getSex())) {
                Drawable drawable = getResources().getDrawable(R.mipmap.img_admin_male);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.img_admin_female);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            // Joins department names with commas and no trailing comma, for example "A,B"; a null
            // list leaves the name empty, which shows as the placeholder.
            String name = "";
            if (studentListBean.getDepartments() != null) {
                for (int i = 0; i < studentListBean.getDepartments().size(); i++) {
                    if (i == studentListBean.getDepartments().size() - 1) {
                        name += ((DepartmentBean) studentListBean.getDepartments().get(i)).getName();
                    } else {
                        name += ((DepartmentBean) studentListBean.getDepartments().get(i)).getName() + ",";
                    }
                }
            }
            // The info line is the age computed from the ID card number, then the phone number and
            // the post, each replaced by placeholder text when empty.
            textView.setText(StringUtil.getAge(studentListBean.getIdentityCardNumber()) + "    "
                    + (TextUtils.isEmpty(studentListBean.getPhoneNumber()) ? "暂无" : studentListBean.getPhoneNumber())
                    + "   "
                    + (TextUtils.isEmpty(studentListBean.getPost()) ? "暂无职位" : studentListBean.getPost()));
            String studentName = "暂无";
            if (!TextUtils.isEmpty(studentListBean.getName())) {
                studentName = studentListBean.getName();
            }
            // the user name part in brackets is shown in gray
            int nameLength = studentName.length();
            if (studentListBean.getSysUser() != null) {
                studentName += "(" + studentListBean.getSysUser().getUsername() + ")";
            }
            SpannableString spannableString= new SpannableString(studentName);
            if (studentName.contains("(")) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_gray_1)), nameLength, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The check icon follows the row's isChecked flag, and the left check column is shown
            // only in edit mode. The container and both swipe actions are registered for child
            // clicks so they reach onRecyclerViewItemChildClick.
            helper.setText(R.id.tv_name, spannableString)
                    .setImageResource(R.id.iv_indicator, dataBean.getIsChecked() ? R.mipmap.img_admin_clazz_checked : R.mipmap.img_admin_clazz_normal)
                    .setText(R.id.tv_clazz_name, TextUtils.isEmpty(name) ? "暂无" : name)
                    .setVisible(R.id.rl_left_container, mIsEdit)
                    .setOnClickListener(R.id.ll_container, new OnItemChildClickListener())
                    .setOnClickListener(R.id.tv_right_first, new OnItemChildClickListener())
                    .setOnClickListener(R.id.tv_right_second, new OnItemChildClickListener());

            // Loads the avatar as a circle, using the default user image as both placeholder and
            // error image.
            ImageLoaderUtil.getInstance().loadImage2Circle(getActivity(), studentListBean.getAvatar(), R.mipmap.img_user_default_new, R.mipmap.img_user_default_new, (ImageView) helper.getView(R.id.iv_img));
        }
    }
}
