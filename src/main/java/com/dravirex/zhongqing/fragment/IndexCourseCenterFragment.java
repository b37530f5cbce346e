/*
 * Shows a paged, filterable course list. Filters come from three sources: a keyword typed into
 * `mEtname` and submitted with the keyboard search action, a first-level category tag, and a
 * second-level tag group (form, order, required). Each source updates shared filter fields, resets
 * the page to 0 and calls `doCommentSearch`, which sends every current filter together to the
 * class-course API. Paging from the base list fragment also goes through `getDataFromNet`. Second-
 * and third-level tag options are read from a local asset JSON, while the first-level categories
 * are fetched from the network. `CourseAdapter` renders each result row.
 */
package com.dravirex.zhongqing.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.model.CategoryListBean;
import com.dravirex.zhongqing.bean.newparsebean.CourseCategoryParseBean;
import com.dravirex.zhongqing.bean.newparsebean.CourseCenterParseBean;
import com.dravirex.zhongqing.bean.parsebean.MenueDataParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.DropDownMenueLayout;
import com.dravirex.zhongqing.widget.SwipeItemLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Description:课程中心
 */
public class IndexCourseCenterFragment extends BaseListFragment {

    @Bind(R.id.ddml)
    DropDownMenueLayout mDropDownMenueLayout;

    @Bind(R.id.et_name)
    EditText mEtname;

    @Bind(R.id.tv_hint)
    TextView mTvHint;

    /**
     * Page index of the next request: 0 for a fresh search or refresh, higher for load-more pages.
     */
    private int mPageNum;

    /**
     * Filter values shared by every request. An empty string means the matching query parameter is
     * left out, so these defaults send no name, category, form or required filter. Only
     * `orderStr=create_date` is sent until a tag click replaces it.
     */
    private String mName = "";
    private String mCategoryId = "";
    private String mCourseForm = "";
    private String mOrderStr = "create_date";
    private String isRequired = "";

    /**
     * 0 默认 1搜索 2一级标签 3二级标签
     */
    private int mSearchType = 0;

    /**
     * Holds the parsed local tag data. It stays null until `initMenueData` runs.
     */
    private MenueDataParseBean mMenueDataParseBean;

    @Override
    protected int setResource() {
        return R.layout.fragment_index_course;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initOther() {
        // initMenueData must run before initDropDownMenueLayout, because the latter reads
        // mMenueDataParseBean. super.initOther has asked for the first list page (0) already; a
        // second page-0 answer would reset the list under a load-more or a filter.
        super.initOther();
        initMenueData();
        initDropDownMenueLayout();
        getMenueDataFromNet();

    }

    @Override
    protected void initListener() {
        super.initListener();
        // The hint hides whenever the input gains focus. It comes back only if the input is still
        // empty when focus leaves, so typed text is never covered.
        mEtname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (null != mTvHint)
                        mTvHint.setVisibility(View.GONE);
                } else {
                    if (null != mEtname && null != mTvHint && TextUtils.isEmpty(mEtname.getText().toString().toString()))
                        mTvHint.setVisibility(View.VISIBLE);
                }
            }
        });

        mEtname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // The keyword is trimmed, and any category or tag filters chosen earlier
                        // are kept. This makes the search combine with them. Resetting to page 0
                        // makes the response replace the list rather than append to it.
                        mName = mEtname.getText().toString().trim();
                        mSearchType = 1;
                        mPageNum = 0;
                        doCommentSearch();
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    protected void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        mDataList = new ArrayList<>();
        mContentAdapter = new CourseAdapter(mDataList);
        mContentAdapter.openLoadAnimation(1);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        // The load-more page size of 16 matches the `size` parameter sent with each list request.
        mContentAdapter.openLoadMore(16, true);
        // Draws a 2-pixel light-grey line between rows.
        DividerLine dividerLine = new DividerLine(1, Boolean.valueOf(false));
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mRv.addItemDecoration(dividerLine);
        mRv.setAdapter(mContentAdapter);
    }

    /**
     * 初始化标签本地数据
     */
    private void initMenueData() {
        Gson gson = new Gson();
        // Fills the second- and third-level tag options from the bundled
        // `drop_down_menue_data.json`, with no network call.
        mMenueDataParseBean = gson.fromJson(Utils.getStrFromAssetsJsonFile(getActivity(), "drop_down_menue_data.json"), MenueDataParseBean.class);
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int i) {
        // The position indexes the adapter's own data, which holds only `CourseListBean` items
        // loaded by the list request.
        CourseCenterParseBean.DataBean.CourseListBean itemData = (CourseCenterParseBean.DataBean.CourseListBean) mContentAdapter.getData().get(i);

        startCourseDetailActivityNew(itemData.getCourse());
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }

    /**
     * 设置下拉菜单中数据内容
     */
    private void initDropDownMenueLayout() {
        // Only the second and third tag lists come from the local file. The first-level list is
        // filled later by `getMenueDataFromNet`.
        mDropDownMenueLayout.getmTagSecondAdapter().setNewData(mMenueDataParseBean.getData().getTagSecList());
        mDropDownMenueLayout.getmTagThirdAdapter().setNewData(mMenueDataParseBean.getData().getTagThirdList());
        // The grid/list arrangement toggle is accepted but changes nothing here.
        mDropDownMenueLayout.setmOnChangeArrListener(new DropDownMenueLayout.OnChangeArrangeMentRlClick() {
            @Override
            public void onClick(final Boolean isGrid) {
            }
        });

        mDropDownMenueLayout.setmOnTagClickListener(new DropDownMenueLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int tagPosition, String[] arg) {
                // The keyword is re-read from the input, so text typed but not yet submitted is
                // applied together with the tag.
                mName = mEtname.getText().toString().trim();
                // Builds a debug string such as "===a,b,c,==" from all tag arguments and logs it.
                String temp = "===";
                for (int i = 0; i < arg.length; i++) {
                    temp = temp + arg[i] + ",";
                }
                LogUtil.e(temp + "==");
                // For `tagPosition` 1, `arg` must hold at least three values: course form, order
                // string and required flag. Position 0 uses only `arg[0]` as the category id. Any
                // other position changes no filter but still reloads page 0.
                if (tagPosition == 1) {
                    mSearchType = 3;
                    mCourseForm = arg[0];
                    mOrderStr = arg[1];
                    isRequired = arg[2];
                }
                if (tagPosition == 0) {
                    mSearchType = 2;
                    mCategoryId = arg[0];
                }
                mPageNum = 0;
                doCommentSearch();
            }
        });
    }

    /**
     * 获取网络数据 课程分类接口
     */
    private void getMenueDataFromNet() {
        // Fetches the first-level categories. On error it only logs, so the first tag list stays
        // as it was.
        OkHttpUtils.get().url(Api.DRAVIREX_COURSE_CATEGORY_LIST).tag(this).build().execute(new GenericsCallback<CourseCategoryParseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.toString());
                if (null == getActivity()) {
                    return;
                }
            }

            @Override
            public void onResponse(CourseCategoryParseBean response) {
                if (null == getActivity()) {
                    return;
                }
                // An `error_code` of "0" marks success. Any other code shows the server message.
                if (TextUtils.equals("0", response.getError_code())) {
                    // A placeholder entry with an empty id and no sub-categories is inserted
                    // first. Choosing it sets `mCategoryId` to "", and `getCourseListFromNet` then
                    // omits `categoryId`, which removes the category filter.
                    if (null != response.getData().getCategorys()) {
                        CategoryListBean temp = new CategoryListBean();
                        temp.setId("");
                        temp.setName("全部");
                        temp.setSubCategories(new ArrayList<>());
                        response.getData().getCategorys().add(0, temp);
                    }
                    mDropDownMenueLayout.getmTagFirstLeftAdapter().setNewData(response.getData().getCategorys());
                    if ((null != response.getData().getCategorys()) && (0 != response.getData().getCategorys().size())) {
                        // After the insertion, index 0 is the placeholder, so the sub-category
                        // panel starts with its empty list.
                        mDropDownMenueLayout.setFirstTagData(response.getData().getCategorys().get(0).getSubCategories());
                    }
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void getDataFromNet(int currentPage) {
        // Paging requests from the base list fragment keep every current filter and change only
        // the page.
        mPageNum = currentPage;

        doCommentSearch();
    }

    /**
     * Every list request goes through here, sending whatever filter values are current at the time
     * of the call.
     */
    private void doCommentSearch() {
        getCourseListFromNet(mName, mCategoryId, mCourseForm, mOrderStr, isRequired, mPageNum);
    }


    /**
     * 课程中心列表接口
     */
    private void getCourseListFromNet(String name, final String category_id, String tags, String order_str,String isRequired, final int currentPage) {
        // The blocking progress dialog appears only for first-page loads, not for load-more.
        if (currentPage == 0) {
            showProgressDialog("");
        }

        GetBuilder postFormBuilder = OkHttpUtils.get().url(Api.DRAVIREX_COURSE_CLASSCOURSE_LIST);
        // Class, student and platform ids from the user cache are sent with every request,
        // whatever filters are set.
        postFormBuilder.addParams("clazzId", "" + UserCountCacheUtil.getCachedClazzId(getActivity()))
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("departmentId", "" +UserCountCacheUtil.getCachedPlatformId(getActivity()));
        // Each optional filter is added only when non-empty, so cleared filters are omitted rather
        // than sent as blank values.
        if (!TextUtils.isEmpty(name)) {
            postFormBuilder.addParams(Constant.NAME, name);
        }

        if (!TextUtils.isEmpty(category_id)) {
            postFormBuilder.addParams("categoryId", category_id);
        }

        if (!TextUtils.isEmpty(tags)) {
            postFormBuilder.addParams("courseForm", tags);
        }

        if (!TextUtils.isEmpty(isRequired)) {
            postFormBuilder.addParams("isRequired", isRequired);
        }
        if (!TextUtils.isEmpty(order_str)) {
            postFormBuilder.addParams("orderStr", order_str);
        }

        // For example, the third load-more request sends `page=2` and `size=16`.
        postFormBuilder.addParams("page", "" + currentPage)
                .addParams("size", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<CourseCenterParseBean>(new
                        JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (null == getActivity()) {
                            return;
                        }

                        dismissProgressDialog();
                        mSrl.setRefreshing(false);
                        // A failed first page leaves the current list in place with no toast. A
                        // failed later page ends the load-more state and shows the "加载失败" toast.
                        if (currentPage != 0) {
                            mContentAdapter.notifyDataChangedAfterLoadMore(false);
                            showToast("加载失败");
                        }
                    }

                    @Override
                    public void onResponse(CourseCenterParseBean response) {
                        if (null == getActivity()) {
                            return;
                        }

                        dismissProgressDialog();
                        mSrl.setRefreshing(false);


                        // Success is checked by `error_code` equal to "0". Other codes show the
                        // server message and leave the list and `mCurrentPage` unchanged.
                        if (response.getError_code().equals("0")) {

                            if (currentPage == 0) {
                                // A first-page response replaces the whole list, which is how new
                                // searches and tag changes clear earlier results.
                                mContentAdapter.setNewData(response.getData().getCourseList());
                            } else {
                                // An empty or null later page ends paging and swaps in a single
                                // "no more data" footer. `removeAllFooterView` runs first, so
                                // repeated empty pages do not stack footers.
                                if ((null == response.getData().getCourseList()) || (0 == response.getData().getCourseList().size())) {
                                    mContentAdapter.removeAllFooterView();
                                    mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                    mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                } else {
                                    mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getCourseList(), true);
                                }
                            }

                            // Records the next page to load: a successful page 0 sets
                            // `mCurrentPage` to 1.
                            mCurrentPage = currentPage + 1;
                        } else {
                            showToast(response.getMsg());
                        }
                        dismissProgressDialog();
                        mSrl.setRefreshing(false);
                    }
                });
    }

    /**
     * 课程中心列表内容
     */
    public class CourseAdapter extends BaseQuickAdapter {

        public CourseAdapter(List data) {
            super(R.layout.item_index_course_center, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
          CourseCenterParseBean.DataBean.CourseListBean courseBean = (CourseCenterParseBean.DataBean.CourseListBean) o;

            int txtTolorClass = getResources().getColor(R.color.color_red_e54140);
            String courseIsStanderClass = "";
            // A null `classCourse` gets the "(自选)" label. An `isRequired` value of 0 gets "(选修)".
            // Any other value gets "(必修)". Each label has its own colour.
            if (courseBean.getClassCourse() == null){
                courseIsStanderClass = "(自选) ";
                txtTolorClass = getResources().getColor(R.color.color_orange_f4d03f);
            }else if (courseBean.getClassCourse().getIsRequired() == 0){
                courseIsStanderClass = "(选修) ";
                txtTolorClass = getResources().getColor(R.color.color_blue_39b3e9);
            }else {
                courseIsStanderClass = "(必修) ";
                txtTolorClass = getResources().getColor(R.color.color_red_e54140);
            }
            String finalStrClass = courseIsStanderClass + courseBean.getCourse().getName();
            SpannableStringBuilder styleClass = new SpannableStringBuilder(finalStrClass);
            // Only the prefix is coloured. For example, "(选修) " is 5 characters, so characters 0–5
            // get the blue colour and the course name keeps the default colour.
            styleClass.setSpan(new ForegroundColorSpan(txtTolorClass), 0, courseIsStanderClass.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            int tagColor = getResources().getColor(R.color.color_red_ff3100);
            // The course form is compared with three string resources to pick the tag colour. An
            // unmatched or null form keeps the red `color_red_ff3100` default.
            String  courseForm= courseBean.getCourse().getCourseForm();
            if (getResources().getString(R.string.fumeiti).equals(courseForm)){
                tagColor =  getResources().getColor(R.color.color_orange_f4d03f);
            }else if (getResources().getString(R.string.sanfenping).equals(courseForm)){
                tagColor =  getResources().getColor(R.color.color_red_ff3100);
            }else if (getResources().getString(R.string.danshipin).equals(courseForm)){
                tagColor =  getResources().getColor(R.color.color_blue_39b3e9);
            }

            // An empty course form is shown as "未知". A missing teacher is shown as "暂无". The
            // duration text is built by `StringUtil.getDuration` with "分" appended.
            baseViewHolder.setBackgroundColor(R.id.tv_tab, tagColor).
                    setText(R.id.tv_tab, TextUtils.isEmpty(courseBean.getCourse().getCourseForm()) ? "未知" : courseBean.getCourse().getCourseForm()).
                    setText(R.id.tv_title, styleClass).
                    setText(R.id.tv_teacher, "主讲人:" + (courseBean.getCourse().getTeacher() != null ? courseBean.getCourse().getTeacher().getName() : "暂无")).
                    setText(R.id.tv_period, "学时:" + courseBean.getCourse().getPeriod()).
                    setText(R.id.tv_duration, "时长:" + StringUtil.getDuration("" + courseBean.getCourse().getDuration()) + "分");

            // `img_none` serves as both the loading placeholder and the error image for the cover.
            ImageLoaderUtil.getInstance().loadImage(getActivity(), courseBean.getCourse().getPicUrl(),
                    R.mipmap.img_none, R.mipmap.img_none,
                    ((ImageView) baseViewHolder.getView(R.id.iv_img)));
        }
    }
}
