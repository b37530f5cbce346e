/*
 * Shows an admin a paged list of students in a RecyclerView, with a name search box above it.
 * initView reads the list type from the hosting activity's intent, initRv picks the adapter from
 * that type, and getDataFromNet requests one page of 16 items from the endpoint for that type.
 * Both network callbacks go through doCommenResponse or doCommenResponseError, which close the
 * progress dialog and stop the refresh spinner. On success they either replace the list (page 0)
 * or append to it, and then advance mCurrentPage. Submitting a search from the keyboard stores the
 * trimmed name and reloads from page 0.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.adminparsebean.OnlineStudentListParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.StudentListParseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
import com.dravirex.zhongqing.bean.newmodel.StudentBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.SwipeItemLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StudentManagementListFragment extends BaseListFragment {

    /**
     * List type: 0 by default. It selects the adapter in initRv and the endpoint in
     * getDataFromNet, and only 0 and 1 send a request.
     */
    private int mType;

    @Bind(R.id.rl_search_container)
    RelativeLayout mRlSearchContainer;
    @Bind(R.id.ll_screening_conditions)
    LinearLayout mLlScreeningConditions;
    @Bind(R.id.et_name)
    EditText mEtname;
    @Bind(R.id.tv_hint)
    TextView mTvHint;
    @Bind(R.id.tv_condition0)
    TextView mTvCondition0;
    @Bind(R.id.tv_condition1)
    TextView mTvCondition1;
    @Bind(R.id.tv_condition2)
    TextView mTvCondition2;
    @Bind(R.id.tv_condition3)
    TextView mTvCondition3;
    /**
     * Last submitted search text. It is sent as "username" only for type 0, and only when it is
     * non-empty.
     */
    private String mName;

    public StudentManagementListFragment() {
        mType = 0;
    }

    @Override
    protected int setResource() {
        return R.layout.fragment_admin_train;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without a "type" extra, mType keeps its constructor value of 0. initRv reads mType, so
        // this must run before initRv.
        if (getActivity().getIntent().hasExtra("type")) {
            mType = getActivity().getIntent().getIntExtra("type", 0);
        }
    }

    @Override
    protected void initRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);

        mDataList = new ArrayList<>();
        // Only type 0 assigns an adapter in this chain (ClassAdapter).
        if (mType == 0) {
            mContentAdapter = new ClassAdapter(mDataList);
        } else if (mType == 1) {
        } else if (mType == 2) {
        }
        // The empty view appears when the list has no items. The loading view is the adapter's
        // load-more indicator.
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));

        // The divider is 2 units thick, in ARGB 0xfff3f3f3, which is fully opaque.
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        // Child clicks inside rows are routed back to this fragment's
        // onRecyclerViewItemChildClick.
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The hint acts as a placeholder: focus hides it, and losing focus with empty text shows
        // it again. The null checks cover callbacks that arrive after the views are unbound.
        mEtname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mTvHint != null)
                        mTvHint.setVisibility(View.GONE);
                } else {
                    if (mEtname != null && mTvHint != null) {
                        //此处为失去焦点时的处理内容
                        String code = mEtname.getText().toString().toString();
                        if (TextUtils.isEmpty(code)) {
                            mTvHint.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });


        mEtname.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action triggers a reload. Returning false leaves the
                // action unconsumed, so default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mName = mEtname.getText().toString().trim();
                    //更新数据
                    mCurrentPage = 0;
                    getDataFromNet(mCurrentPage);
                }
                return false;
            }

        });
    }

    @Override
    public Boolean onCommenRightFirstClick() {
        return true;
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
        List datas = mContentAdapter.getData();

        if (datas.get(position) instanceof ClazzBean) {
        }
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    /**
     * Binds each list item, cast to StudentBean, into one row of item_admin_student_manage_list.
     */
    public class ClassAdapter extends BaseQuickAdapter {

        public ClassAdapter(List data) {
            super(R.layout.item_admin_student_manage_list, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            StudentBean classBean = (StudentBean) o;
            BaseViewHolder helper = baseViewHolder;
            // The username is wrapped in parentheses. The post and nation names fall back to 暂无
            // when empty, so a student with a blank post shows 职务：暂无.
            helper.setText(R.id.tv_name, classBean.getName()).setText(R.id.tv_user_name, "(" + classBean.getSysUser().getUsername() + ")")
                        .setText(R.id.tv_post, "职务：" + (TextUtils.isEmpty(classBean.getPost().getName()) ? "暂无" : classBean.getPost().getName()))
                        .setText(R.id.tv_company, "单位：" + (TextUtils.isEmpty(classBean.getNation().getName()) ? "暂无" : classBean.getNation().getName()));
        }
    }


    @Override
    protected void getDataFromNet(final int pageNum) {
        // Only a first-page load shows the blocking dialog. Load-more requests rely on the
        // adapter's loading view instead.
        if (pageNum == 0) {
            showProgressDialog("");
        }

        if (mType == 0) {
            GetBuilder builder = OkHttpUtils.get()
                    .url(Api.DRAVIREX_STUDENT_STUDENTLIST);

            // The name filter is added only when a search has been submitted with non-empty text.
            if (!TextUtils.isEmpty(mName)) {
                builder.addParams("username", mName);
            }
            // The page number is sent as a decimal string starting from 0, with a fixed page size
            // of 16. The request is tagged with this fragment.
            builder.addParams("page", pageNum + "")

                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<StudentListParseBean>(new JsonGenericsSerializator()) {

                        @Override
                        public void onError(Call call, Exception e) {
                            doCommenResponseError(call, e);
                        }

                        @Override
                        public void onResponse(StudentListParseBean response) {
                            // The rows come from getData().getStudentList() and go to the shared
                            // handler together with the page number that was requested.
                            List<StudentBean> datas = response.getData().getStudentList();
                            doCommenResponse(response, datas, pageNum);
                        }
                    });
        } else if (mType == 1) {

            // The type 1 request ignores mName, so searching does not filter this list.
            OkHttpUtils.get()
                    .url(Api.DRAVIREX_ONLINESTUDENT_LIST)

                    .addParams("page", pageNum + "")

                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<OnlineStudentListParseBean>(new JsonGenericsSerializator()) {

                        @Override
                        public void onError(Call call, Exception e) {
                            doCommenResponseError(call, e);
                        }

                        @Override
                        public void onResponse(OnlineStudentListParseBean response) {
                            List<OnlineStudentListParseBean.DataBean.ListBean> datas = response.getData().getList();
                            doCommenResponse(response, datas, pageNum);
                        }
                    });
        }
    }

    /**
     * Logs the exception and the call, then closes the dialog. It touches the refresh layout only
     * while the fragment is still attached to an activity.
     */
    private void doCommenResponseError(Call call, Exception e) {
        LogUtil.e(e.toString() + call.toString());
        dismissProgressDialog();
        if (getActivity() != null) {
            mSrl.setRefreshing(false);
        }
    }

    /**
     * Shared success path. Example: page 0 with error_code "0" calls setNewData and sets
     * mCurrentPage to 1. If page 1 then returns an empty list, load-more is ended, a no-more-data
     * footer is added, and mCurrentPage becomes 2. Any other code only shows the message as a
     * toast.
     */
    private void doCommenResponse(BaseBean response, List datas, int pageNum) {
        dismissProgressDialog();
        // The dialog is dismissed before this check, so it closes even when the fragment has been
        // detached. The list is updated only while the fragment is attached.
        if (getActivity() != null) {

            if (response.getError_code().equals("0")) {
                if (pageNum == 0) {
                    mContentAdapter.setNewData(datas);
                } else {
                    if (datas == null || datas.size() == 0) {
                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                    } else {
                        mContentAdapter.notifyDataChangedAfterLoadMore(datas, true);
                    }
                }
                // The counter advances after every successful response, including an empty last
                // page.
                mCurrentPage++;
            } else {
                showToast(response.getMsg());
            }
            // Refreshing stops after both successful and failed error codes.
            mSrl.setRefreshing(false);
        }
    }
}
