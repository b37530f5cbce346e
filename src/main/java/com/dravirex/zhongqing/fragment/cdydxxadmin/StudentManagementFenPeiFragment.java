/*
 * Lets an admin put one student, whose id is read from the host activity's intent, into a class
 * picked from a list. initView reads the id and shows the confirm button, and initRv builds the
 * list around a single-selection ClazzAdapter. getDataFromNet fetches every class in one request.
 * A row tap stores that row's position in the adapter, and confirm sends the student id with the
 * chosen class's id, calling finish() when the server returns error_code "0". The selection lives
 * only in the adapter's mCheckPosition, which the fragment reads back when confirm is tapped.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminClassListParseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.SwipeItemLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 分配班级
 *
 */
public class StudentManagementFenPeiFragment extends BaseListFragment {
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Stays null if the intent has no Constant.STUDENTID extra; onTvConfirmClick then ignores
     * every tap.
     */
    private String mStudentId;

    @Override
    protected void initView() {
        super.initView();
        initBundleData();
        mTvConfirm.setVisibility(View.VISIBLE);
    }

    private void initBundleData() {
        // Reads the hosting activity's intent, so getActivity() must already be non-null when
        // initView runs.
        if (getActivity().getIntent().hasExtra(Constant.STUDENTID)) {
            mStudentId = getActivity().getIntent().getStringExtra(Constant.STUDENTID);
        }
    }

    @Override
    protected int setResource() {
        return R.layout.fragment_commen;
    }

    @Override
    protected void initRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());

        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRv.setLayoutManager(fullyLinearLayoutManager);

        mDataList = new ArrayList<>();

        // The adapter starts on the shared empty mDataList; setNewData later swaps in the server's
        // class list.
        mContentAdapter = new ClazzAdapter(mDataList);

        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));

        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));

        DividerLine dividerLine = new DividerLine(LinearLayoutManager.VERTICAL, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);

        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));

        // Child clicks are delivered to this fragment, whose onRecyclerViewItemChildClick does
        // nothing.
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
        ((ClazzAdapter) mContentAdapter).setmCheckPosition(position);
        mContentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void getDataFromNet(int pageOn) {
        // 获取班级列表
        getClazzListFromNet();
    }

    @OnClick(R.id.tv_confirm)
    void onTvConfirmClick(View view) {
        // With an empty or missing student id the tap does nothing and shows nothing.
        if (!TextUtils.isEmpty(mStudentId)) {
            int checkPosition = ((ClazzAdapter) mContentAdapter).getmCheckPosition();
            // nothing selected yet
            if (checkPosition < 0) {
                return;
            }
            // The stored position indexes the adapter's current data, and that item's id becomes
            // the class to join.
            int classId = ((ClazzBean) mContentAdapter.getItem(checkPosition)).getId();
            addStudent2ClazzFromNet(classId);
        }
    }

    private void addStudent2ClazzFromNet(int classId) {
        showProgressDialog("");
        // Sends a GET with the student id under the Constant.STUDENTID key and the class id as a
        // decimal string under "classId"; tag(this) ties the call to this fragment.
        OkHttpUtils.get().url(Api.DRAVIREX_ADMIN_ADD_STUDENT_TO_CLAZZ).addParams(Constant.STUDENTID, mStudentId).addParams("classId", classId + "").tag(this).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e) {
                // Each callback checks getActivity() so that no dialog or view is touched once the
                // fragment has left its activity.
                if (getActivity() != null) {
                    dismissProgressDialog();
                    mSrl.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(BaseBean baseBean) {
                if (getActivity() != null) {
                    dismissProgressDialog();
                    mSrl.setRefreshing(false);
                    // The server message is shown whatever the outcome, but only error_code "0"
                    // ends the screen; comparing "0" first also copes with a null code.
                    showToast(baseBean.getMsg());
                    if ("0".equals(baseBean.getError_code())) {
                        finish();
                    }
                }
            }
        });
    }

    private void getClazzListFromNet() {
        showProgressDialog("");
        OkHttpUtils.get().url(Api.DRAVIREX_ADMIN_CLASS_LIST).tag(this).build().execute(new GenericsCallback<AdminClassListParseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e) {
                if (getActivity() != null) {
                    dismissProgressDialog();
                    mSrl.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(AdminClassListParseBean adminClassListParseBean) {
                if (getActivity() != null) {
                    dismissProgressDialog();
                    if ("0".equals(adminClassListParseBean.getError_code())) {
                        // On success the whole list is replaced; on failure the server message is
                        // toasted and the old rows stay. Either way the refresh spinner is stopped
                        // afterwards.
                        mContentAdapter.setNewData(adminClassListParseBean.getData().getClassList());
                    } else {
                        showToast(adminClassListParseBean.getMsg());
                    }
                    mSrl.setRefreshing(false);
                }
            }
        });
    }

    public class ClazzAdapter extends BaseQuickAdapter<ClazzBean> {

        /**
         * -1 means no row is chosen yet, and onTvConfirmClick returns early for any negative
         * value.
         */
        private int mCheckPosition = -1;

        public ClazzAdapter(List data) {
            super(R.layout.item_admin_student_clazz, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ClazzBean clazzBean) {
            baseViewHolder.setText(R.id.tv_name, clazzBean.getName());
            // A row gets the checked image only when its holder's adapter position equals
            // mCheckPosition; every other row gets the normal image.
            baseViewHolder.setImageResource(R.id.iv_img, (baseViewHolder.getAdapterPosition() == mCheckPosition ? R.mipmap.img_admin_clazz_checked : R.mipmap.img_admin_clazz_normal));
        }

        public int getmCheckPosition() {
            return mCheckPosition;
        }

        public void setmCheckPosition(int mCheckPosition) {
            this.mCheckPosition = mCheckPosition;
        }
    }
}
