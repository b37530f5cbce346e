/*
 * Admin list screen that pages through classes or online students fetched from the server, with a
 * name search box. The hosting activity's "type" extra picks the mode in initView. initRv builds
 * the adapter, and getDataFromNet sends a paged GET whose URL and response type depend on that
 * mode. Both callbacks pass into doCommenResponseError or doCommenResponse, which replace the rows
 * on page 0, append rows or end loading on later pages, advance mCurrentPage on success and stop
 * the swipe refresh. Pressing the keyboard's search action stores the typed name and restarts from
 * page 0.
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
import com.dravirex.zhongqing.bean.adminparsebean.ClazzListParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.OnlineStudentListParseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.SwipeItemLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TrainManagementListFragment extends BaseListFragment {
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

    @Override
    protected int setResource() {
        return R.layout.fragment_admin_train;

    }

    /**
     * Trimmed search text from the last search action; when null or empty, no name parameter is
     * sent.
     */
    private String mName;

    /**
     * List mode read from the intent: 0 requests the class list, 1 the online-student list.
     */
    private int mType = 0;

    @Override
    protected void initView() {
        super.initView();
        // The extra is only read when present, so without it the mode stays 0.
        if (getActivity().getIntent().hasExtra("type")) {
            mType = getActivity().getIntent().getIntExtra("type", 0);
        }
    }

    @Override
    protected void initRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        // The same list object is handed to the adapter, so the adapter starts with no rows until
        // the first response arrives.
        mDataList = new ArrayList<>();
        if (mType == 0) {//班级
            mContentAdapter = new ClassAdapter(mDataList);
        } else if (mType == 1) {
        } else if (mType == 2) {
        }
        // The empty view and loading view are both inflated against mRv so they match the list's
        // layout.
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv,
                R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(1);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine divider = new DividerLine(1, false);
        divider.setSize(2);
        divider.setColor(0xFFF3F3F3);
        mRv.addItemDecoration(divider);
        //为item添加侧滑功能
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        // Child-view clicks inside rows are routed back to this fragment's
        // onRecyclerViewItemChildClick.
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Hides the hint while the box has focus and shows it again only if the box is left empty.
        // The null checks cover callbacks that arrive after the views were unbound.
        mEtname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//有焦点
                    if (mTvHint != null) {
                        mTvHint.setVisibility(View.GONE);//隐藏
                    }
                } else {//失去焦点
                    if (mEtname != null && mTvHint != null
                            && TextUtils.isEmpty(mEtname.getText().toString().toString())) {
                        mTvHint.setVisibility(View.VISIBLE);//显示
                    }
                }
            }
        });
        // The listener always returns false, so the search action is not reported as consumed.
        mEtname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按钮
                    mName = mEtname.getText().toString().trim();
                    // Resetting to page 0 makes the response replace the current rows instead of
                    // appending to them.
                    mCurrentPage = 0;
                    getDataFromNet(mCurrentPage);
                }
                return flag;
            }
        });
    }

    @Override
    public Boolean onCommenRightFirstClick() {
        return true;
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
        List mContentAdapterData = mContentAdapter.getData();
        if (mContentAdapterData.get(position) instanceof ClazzBean) {
        }
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    /**
     * 从服务器获取数据
     *
     * @param pageNum
     */
    @Override
    protected void getDataFromNet(final int pageNum) {
        // The blocking progress dialog is shown only for the first page; load-more pages rely on
        // the adapter's own loading view.
        if (pageNum == 0) {
            showProgressDialog("");
        }
        // For modes other than 0 and 1, no request is sent.
        if (mType == 0) {//班级
            GetBuilder getBuilder = OkHttpUtils.get().url(Api.DRAVIREX_CLASS_LIST);
            if (!TextUtils.isEmpty(mName)) {
                getBuilder.addParams(Constant.NAME, mName);
            }
            // Pages hold 16 rows, and the page index is sent as a string.
            getBuilder.addParams("page", "" + pageNum)
                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<ClazzListParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            doCommenResponseError(call, e);
                        }

                        @Override
                        public void onResponse(ClazzListParseBean response) {
                            // A response without a data block yields a null list, which
                            // doCommenResponse treats as an empty page when pageNum is above 0.
                            List<ClazzBean> list = response.getData() == null
                                    ? null : response.getData().getList();
                            doCommenResponse(response, list, pageNum);
                        }
                    });
        } else if (mType == 1) {
            GetBuilder getBuilder = OkHttpUtils.get().url(Api.DRAVIREX_ONLINESTUDENT_LIST);
            if (!TextUtils.isEmpty(mName)) {
                getBuilder.addParams(Constant.NAME, mName);
            }
            getBuilder.addParams("page", "" + pageNum)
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
                            List<OnlineStudentListParseBean.DataBean.ListBean> list = response.getData() == null
                                    ? null : response.getData().getList();
                            doCommenResponse(response, list, pageNum);
                        }
                    });
        }
    }

    /**
     * Logs the failure and stops the spinners. The refresh control is touched only while the
     * fragment is still attached to an activity.
     */
    private void doCommenResponseError(Call call, Exception e) {
        LogUtil.e(e.toString() + call.toString());
        dismissProgressDialog();
        if (getActivity() != null) {
            mSrl.setRefreshing(false);
        }
    }

    /**
     * Shared by both modes, so it takes the base bean and a raw list. The dialog is dismissed
     * before the attach check, so it closes even if the fragment has left its activity.
     */
    private void doCommenResponse(BaseBean response, List list, int pageNum) {
        dismissProgressDialog();
        if (getActivity() == null) {
            return;
        }
        // An error code of "0" means success; any other code shows the server's message and leaves
        // the rows and page counter as they were.
        if (response.getError_code().equals("0")) {
            // Page 0 replaces all rows, whether it comes from a new search or the first load.
            if (pageNum == 0) {
                mContentAdapter.setNewData(list);
            } else {
                // An empty later page turns off load-more and adds a "no more data" footer.
                if (list == null || list.size() == 0) {
                    mContentAdapter.notifyDataChangedAfterLoadMore(false);
                    mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                } else {
                    mContentAdapter.notifyDataChangedAfterLoadMore(list, true);
                }
            }
            // The counter advances only after a successful response. For example, a search sets it
            // to 0, its success makes it 1, so the next request made with mCurrentPage asks for
            // page 1.
            mCurrentPage++;
        } else {
            showToast(response.getMsg());
        }
        // This runs on both success and error codes, so a pull-to-refresh never stays spinning
        // after a reply.
        mSrl.setRefreshing(false);
    }

    /**
     * Row adapter for the class mode. Each item is cast to ClazzBean, so this adapter must only be
     * given ClazzBean lists.
     */
    public class ClassAdapter extends BaseQuickAdapter {
        public ClassAdapter(List data) {
            super(R.layout.item_admin_clazz_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            ClazzBean bean = (ClazzBean) item;
            // Falls back to "暂无" when the class has no linked student object; otherwise that
            // student's name is shown as the head teacher.
            String teacherName = "暂无";
            if (bean.getStudent() != null) {
                teacherName = bean.getStudent().getName();
            }
            helper
                    .setText(R.id.tv_name, bean.getName())
                    .setText(R.id.tv_type, bean.getType())
                    .setText(R.id.tv_time,
                            "时间：" + Utils.getTime(bean.getBeginDate(), "") + "-"
                                    + Utils.getTime(bean.getEndDate(), ""))
                    .setText(R.id.tv_teacher, "班主任：" + teacherName)
                    .setText(R.id.tv_bixui_num, "必修课数：" + bean.getCompulsoryCourseCount())
                    .setText(R.id.tv_xuanxiu_num, "选修课数：" + bean.getOptionalCourseCount());
        }
    }
}
