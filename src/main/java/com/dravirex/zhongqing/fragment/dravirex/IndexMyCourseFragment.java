/*
 * Shows the student's enrolled courses as a paged list, filtered by two radio groups, with a
 * header line comparing target and earned study hours. initView restores the cached radio choices
 * into the filter fields. A radio change resets to page 0 and reloads. getDataFromNet stores the
 * page and doCommentSearch reads the shared filter fields at that moment to build the GET request.
 * Page 0 replaces the adapter data, later pages append, and each successful reply advances
 * mCurrentPage. Row child clicks either open course details or fetch the course detail and queue
 * it in DownloadManager. The adapter hides a row's download button once that course is queued.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.model.DownloadInfo;
import com.dravirex.zhongqing.bean.model.TagFirstListBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newparsebean.CourseDetailParseBean;
import com.dravirex.zhongqing.bean.newparsebean.LoginParseBean;
import com.dravirex.zhongqing.bean.newparsebean.MyCourseListParseBean;
import com.dravirex.zhongqing.bean.newparsebean.UserInfoParseBean;
import com.dravirex.zhongqing.bean.parsebean.MenueDataParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Configuration;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.manager.download.DownloadManager;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.NetUtils;
import com.dravirex.zhongqing.util.SDCardUtils;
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

import org.xutils.ex.DbException;

/**
 * Extends BaseListFragment and uses its fields mRv, mSrl, mContentAdapter, mDataList, mCurrentPage
 * and inflater, which are not declared here.
 */
public class IndexMyCourseFragment extends BaseListFragment {
    @Bind(R.id.ddml)
    DropDownMenueLayout mDropDownMenueLayout;
    private IndexActivity mActivity;
    @Bind(R.id.rl_headstatues)
    RelativeLayout mRlstatues;
    @Bind(R.id.rl_title_content)
    RelativeLayout mRlTitleContent;
    @Bind(R.id.rb)
    RadioGroup mRb;
    @Bind(R.id.rg_tab)
    RadioGroup mRbGroup;
    @Bind(R.id.tv_clazz)
    TextView mTvClazz;

    /**
     * Sent as the "passed" query value. Radio listeners set it to 0 or 1.
     */
    private int mPassed = 0;
    private String mName = "";
    /**
     * An empty filter string means the parameter is left out of the request entirely.
     */
    private String mCategoryId = "";
    private String mCourseForm = "";
    private String mOrderStr = "";
    private String isRequired = "";
    private String mChoice = "";
    /**
     * The page of the most recent request, set only by getDataFromNet.
     */
    private int mPageNum;

    @Override
    protected int setResource() {
        return R.layout.fragment_index_my_course;
    }

    @Override
    protected void initView() {

        // The cast requires the hosting activity to be an IndexActivity.
        mActivity = (IndexActivity) getActivity();
        // Restores the cached filters into the radios and fields before the base initialisation
        // runs.
        initRbStatues();
        super.initView();

    }

    /**
     * Maps cached choices to checks and filters. A pass status of 0 checks rb_first and any other
     * value checks rb_secound. Second-group positions map as 0→rb_1 with no isRequired, 1→rb_2
     * with "1", 2→rb_3 with "0", and 3→rb_4 with choice "1". For example, a cached position 2
     * checks rb_3 and sends isRequired=0. A position outside 0..3 leaves both the check and the
     * fields untouched.
     */
    private void initRbStatues() {
        int savePassStatues = UserCountCacheUtil.getCachedMyCoursePassStatues(getActivity());
        if (UserCountCacheUtil.getCachedMyCoursePassStatues(getActivity()) == 0) {
            ((RadioButton) mRb.findViewById(R.id.rb_first)).setChecked(true);
        } else {
            ((RadioButton) mRb.findViewById(R.id.rb_secound)).setChecked(true);
        }
        // Copies the cached number as is, not a 0/1 derived from which button was checked.
        mPassed = savePassStatues;
        int secCheckPosition = UserCountCacheUtil.getCachedMyCourseSecRbCheckPositon(getActivity());
        LogUtil.e("checkpositon=" + secCheckPosition);
        if (secCheckPosition == 0) {
            isRequired = "";
            ((RadioButton) mRbGroup.findViewById(R.id.rb_1)).setChecked(true);
        } else if (secCheckPosition == 1) {
            isRequired = "1";
            ((RadioButton) mRbGroup.findViewById(R.id.rb_2)).setChecked(true);
        } else if (secCheckPosition == 2) {
            isRequired = "0";
            ((RadioButton) mRbGroup.findViewById(R.id.rb_3)).setChecked(true);
        } else if (secCheckPosition == 3) {
            mChoice = "1";
            ((RadioButton) mRbGroup.findViewById(R.id.rb_4)).setChecked(true);
            // Writes position 0 back to the cache, so the choice tab is restored only on this
            // opening and the next one starts on rb_1.
            UserCountCacheUtil.cachedMyCourseSecRbCheckPositon(getActivity(), 0);
        }
    }


    @Override
    protected void initOther() {
        super.initOther();

        // Runs before the request starts, so mLoginDataBean is set by the time
        // getUserDataFromNet's reply reads it.
        initClazzData();
        getUserDataFromNet();
    }

    private LoginParseBean.DataBean mLoginDataBean;

    private void initClazzData() {
        String userData = UserCountCacheUtil.getCachedUserDataBean(getActivity());
        // Parses the cached login JSON. Its current class supplies the name and course counts for
        // the header text.
        mLoginDataBean = JsonUtils.fromJson(userData, LoginParseBean.DataBean.class);
    }

    @Override
    public void onDestroyView() {
        // Only these three filters are reset here. mName, mCategoryId, mCourseForm and mOrderStr
        // keep their values across view recreation.
        mPassed = 0;
        isRequired = "";
        mChoice = "";
        super.onDestroyView();
    }

    /**
     * Reached through the ViewBinder's debounced listener on rl_headed_left.
     */
    @OnClick({R.id.rl_headed_left})
    void onRlLeftClick(View v) {
        finish();
    }

    private int disy = 0;
    private Boolean isshow = false;

    @Override
    protected void initListener() {
        super.initListener();
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int mTopPre;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Each tab sets both isRequired and mChoice, so the required filter and the choice filter
        // are never sent together. For example, rb_4 sends choice=1 with no isRequired. Resetting
        // mCurrentPage to 0 makes the reply replace the list rather than append to it.
        mRbGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        isRequired = "";
                        mChoice = "";
                        mCurrentPage = 0;
                        getDataFromNet(mCurrentPage);
                        break;
                    case R.id.rb_2:
                        isRequired = "1";
                        mChoice = "";
                        mCurrentPage = 0;
                        getDataFromNet(mCurrentPage);
                        break;
                    case R.id.rb_3:
                        isRequired = "0";
                        mChoice = "";
                        mCurrentPage = 0;
                        getDataFromNet(mCurrentPage);
                        break;
                    case R.id.rb_4:
                        isRequired = "";
                        mChoice = "1";
                        mCurrentPage = 0;
                        getDataFromNet(mCurrentPage);
                        break;
                }
            }
        });
        // Switches mPassed between 0 and 1 and reloads from page 0. Neither group writes the new
        // choice back to the cache here.
        mRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_first:
                        mPassed = 0;
                        mCurrentPage = 0;
                        getDataFromNet(mCurrentPage);
                        break;
                    case R.id.rb_secound:
                        mPassed = 1;
                        mCurrentPage = 0;
                        getDataFromNet(mCurrentPage);
                        break;
                }
            }
        });
    }

    @Override
    protected void initRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        mDataList = new ArrayList<>();
        mContentAdapter = new CourseAdapter(mDataList);
        mContentAdapter.openLoadAnimation(1);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string
                .no_data));
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        // The load-more page size of 16 matches the "size" parameter sent in getCourseListFromNet.
        mContentAdapter.openLoadMore(16, true);

        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        // Opaque ARGB light grey for the 2-unit divider.
        dividerLine.setColor(0xfff3f3f3);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mRv.addItemDecoration(dividerLine);
        // Child-view clicks registered in convert are routed here and dispatched to
        // onRecyclerViewItemChildClick.
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);

        mRv.setAdapter(mContentAdapter);
    }

    /**
     * Fills mMenueDataParseBean from an assets JSON file. It must run before
     * initDropDownMenueLayout, which dereferences that bean.
     */
    private void initMenueData() {
        Gson gson = new Gson();
        mMenueDataParseBean = gson.fromJson(Utils.getStrFromAssetsJsonFile(getActivity(), "drop_down_menue_data" +
                ".json"), MenueDataParseBean.class);
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.rl_container:
                // The cast relies on the adapter holding only CourseListBean items, as set from
                // getCourseListFromNet replies.
                MyCourseListParseBean.DataBean.CourseListBean courseListBean = (MyCourseListParseBean.DataBean
                        .CourseListBean) mContentAdapter.getData().get
                        (position);

                startCourseDetailActivityNew(courseListBean.getCourseStudent().getCourse());
                break;
            case R.id.tv_play:
                LogUtil.e("onRecyclerViewItemChildClick  tv_play");
                break;

            // The download path checks storage first, then the network. On any network other than
            // Wi-Fi it asks for confirmation before fetching the detail.
            case R.id.tv_download:
                LogUtil.e("onRecyclerViewItemChildClick  tv_download");
                // Returns before any dialog or request when external storage is unavailable.
                if (!SDCardUtils.isSDCardEnable()) {
                    showToast("Sd 卡不可用 无法下载");
                    return;
                }
                final MyCourseListParseBean.DataBean.CourseListBean courseListBean1 = (MyCourseListParseBean.DataBean
                        .CourseListBean) mContentAdapter.getData().get
                        (position);
                // The type string is compared exactly to "Wi-Fi". The negative button does
                // nothing, so declining starts no download.
                if (!NetUtils.getCurrentNetworkType(getActivity()).equals("Wi-Fi")) {
                    showDialog("检测到当前使用 " + NetUtils.getCurrentNetworkType(getActivity()) + " 网络 是否开始下载 ?", new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getCourseDetailFromNet("" + courseListBean1.getCourseStudent().getCourse().getId());
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                } else {
                    getCourseDetailFromNet("" + courseListBean1.getCourseStudent().getCourse().getId());
                }
                break;
        }
    }

    /**
     * Queues one course download from a successful detail reply. A null reply does nothing. The
     * whole reply is serialized to JSON and stored with the download along with the course fields.
     * The teacher name falls back to "暂无" when absent. The file path is DEFAULT_FILE_DIR plus a
     * name built from the course number and video URL. A DbException from the download store shows
     * the failure toast instead.
     */
    private void valiadateDataAndStartDownload(CourseDetailParseBean courseDetailParseBean) {
        if (courseDetailParseBean != null) {
            CourseDetailParseBean.DataBean dataBean=courseDetailParseBean.getData();
            CourseBean courseBase = dataBean.getCourse();
            String mCourseDataStr = JsonUtils.toJson(courseDetailParseBean);
            try {
                DownloadManager.getInstance().startDownloadNew("" + courseBase.getPeriod(), mCourseDataStr,
                        courseBase.getVideoUrl(), "" + courseBase.getDuration(), "" + courseBase.getStudyNumber(),
                        courseBase.getName(), courseBase.getTeacher() != null ? courseBase.getTeacher().getName() : "暂无", courseBase.getCourseForm(),
                        courseBase.getPicUrl(), courseBase.getId(), Configuration.DEFAULT_FILE_DIR + StringUtil
                                .getVideoNameFromUrlNew(courseBase.getCourseNo(), courseBase.getVideoUrl()), true,
                        true, null);
                // Rebinds the rows so convert finds the new record and hides this course's
                // download button.
                mContentAdapter.notifyDataSetChanged();
                showToast("加入下载队列成功！");
            } catch (DbException e) {
                showToast("加入下载队列失败！");

                LogUtil.e(" DownloadManager  " + e.toString());
            }
        }
    }

    private MenueDataParseBean mMenueDataParseBean;

    /**
     * Loads the drop-down from mMenueDataParseBean. The first level uses the category list of the
     * first entry in the first tag list. Only a tag click at position 1 does anything: it copies
     * args[0] into mCourseForm, mOrderStr and isRequired. The click itself starts no request, so
     * the values apply on the next getDataFromNet.
     */
    private void initDropDownMenueLayout() {
        mDropDownMenueLayout.setFirstTagData(((TagFirstListBean) mMenueDataParseBean.getData().getTagFirstList().get(0))
                .getCategoryList());
        mDropDownMenueLayout.getmTagSecondAdapter().setNewData((mMenueDataParseBean.getData().getTagSecList()));
        mDropDownMenueLayout.getmTagThirdAdapter().setNewData((mMenueDataParseBean.getData().getTagThirdList()));
        mDropDownMenueLayout.setmOnChangeArrListener(new DropDownMenueLayout.OnChangeArrangeMentRlClick() {

            @Override
            public void onClick(Boolean isGrid) {
            }
        });
        mDropDownMenueLayout.setmOnPopWindowStatuesChangeListener(new DropDownMenueLayout
                .OnPopWindowStatuesChangeListener() {
            @Override
            public void isShowing(Boolean isShow) {
                if (isShow) {
                }
            }
        });
        mDropDownMenueLayout.setmOnTagClickListener(new DropDownMenueLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int tagPosition, String[] args) {
                if (tagPosition == 1) {
                    mCourseForm = args[0];
                    mOrderStr = args[0];
                    isRequired = args[0];
                }
            }
        });
    }

    /**
     * 带着参数去请求特定的数据,然后显示在列表
     */
    @Override
    protected void getDataFromNet(int pageNum) {
        // The page is stored in a field because doCommentSearch takes no arguments.
        mPageNum = pageNum;
        doCommentSearch();
    }

    private void doCommentSearch() {
        // Passes the current filter fields as arguments. mChoice is not passed and is read from
        // the field inside.
        getCourseListFromNet(mPassed, mName, mCategoryId, mCourseForm, mOrderStr, isRequired, mPageNum);
    }

    /**
     * 获取课程详情，然后加入下载队列
     */
    private void getCourseDetailFromNet(String courseId) {
        // The dialog is dismissed in both callbacks, but only while the fragment is still
        // attached.
        showProgressDialog("");
        OkHttpUtils.get().url(Api.DRAVIREX_COURSE_COURSE_DETAIL)
                .addParams("clazzId", "" + UserCountCacheUtil.getCachedClazzId(getActivity()))
                .addParams(Constant.ID, courseId)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("departmentId", "" + UserCountCacheUtil.getCachedPlatformId(getActivity()))
                .tag(this).build()
                .execute(new GenericsCallback<CourseDetailParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A null activity means the fragment is detached, so the callback returns
                        // without touching views.
                        if (getActivity() == null) {
                            return;
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(CourseDetailParseBean response) {
                        if (getActivity() == null) {
                            return;
                        }
                        // An error_code of "0" is success. Any other code shows the server message
                        // and queues nothing.
                        if (response.getError_code().equals("0")) {
                            valiadateDataAndStartDownload(response);
                        } else {
                            showToast(response.getMsg());
                        }
                        dismissProgressDialog();
                    }
                });
    }

    /**
     *  获取个人信息，更新已获得学时
     *  /student/myIndex
     */

    private  void getUserDataFromNet(){
        // Sends the cached student id as "id" and the class id as "classId". A failed request
        // leaves the header text unchanged.
        OkHttpUtils.get().url(Api.DRAVIREX_STUDENT_MYINDEX)
                .addParams(Constant.ID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("classId", ""+UserCountCacheUtil.getCachedClazzId(getActivity()))
                .tag(this).build()
                .execute(new GenericsCallback<UserInfoParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() == null) {
                            return;
                        }
                    }

                    @Override
                    public void onResponse(UserInfoParseBean response) {
                        if (getActivity() == null) {
                            return;
                        }
                        if ("0".equals(response.getError_code())) {
                            // The null check covers replies that arrive after unbind has cleared
                            // the view field.
                            if (mTvClazz != null) {
                                // Target hours are the class's compulsory plus optional course
                                // counts, and earned hours are finishedOption plus
                                // finishedRequired. For example, 20+10 and 12+5 give a target of
                                // 30 and 17 earned.
                                mTvClazz.setText("您在"+mLoginDataBean.getCurrentClazz().getName()+"班培训学习目标为"+(mLoginDataBean.getCurrentClazz().getCompulsoryCourseCount()+mLoginDataBean.getCurrentClazz().getOptionalCourseCount())+"学时，当前已获得"+(response.getData().getFinishedOption()+response.getData().getFinishedRequired())+"学时");
                            }
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }
    /**
     * 获取带参数的课程列表
     *
     * @param mPassed      是否已通过 0 或 1
     * @param mName        课程名称
     * @param mCategoryId  分类id
     * @param mCourseForm  分类形式 比如 ，音频 视频 等
     * @param mOrderStr    排序规则 比如 时长升序 等
     * @param isRequired   isRequired
     * @param pageNum      pageNum
     */
    private void getCourseListFromNet(int mPassed, String mName, String mCategoryId, String mCourseForm, String
            mOrderStr, String isRequired, final int pageNum) {

        // Only a first-page load shows the blocking dialog. Later pages rely on the adapter's
        // loading view.
        if (pageNum == 0) {
            showProgressDialog("");
        }

        // All filters go out as GET query parameters.
        GetBuilder postFormBuilder = OkHttpUtils.get().url(Api.DRAVIREX_MY_COURSE_LIST);
        postFormBuilder.addParams("clazzId", "" + UserCountCacheUtil.getCachedClazzId(getActivity()))
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("passed", "" + mPassed);
        // Blank values are skipped, so an empty isRequired with no choice lists every course.
        if (!TextUtils.isEmpty(mName)) {
            postFormBuilder.addParams(Constant.NAME, mName);
        }
        if (!TextUtils.isEmpty(mCategoryId)) {
            postFormBuilder.addParams("categoryId", mCategoryId);
        }
        if (!TextUtils.isEmpty(mCourseForm)) {
            postFormBuilder.addParams("courseForm", mCourseForm);
        }
        if (!TextUtils.isEmpty(mOrderStr)) {
            postFormBuilder.addParams("orderStr", mOrderStr);
        }
        if (!TextUtils.isEmpty(isRequired)) {
            postFormBuilder.addParams("isRequired", isRequired);
        }
        if (!TextUtils.isEmpty(mChoice)) {
            postFormBuilder.addParams("choice", mChoice);
        }
        // page is the zero-based page number, and size is fixed at 16 to match openLoadMore.
        postFormBuilder.addParams("page", "" + pageNum).addParams("size", "16") .tag
                (this).build().execute(new GenericsCallback<MyCourseListParseBean>(new
                JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e) {
                if (getActivity() == null) {
                    return;
                }
                dismissProgressDialog();
                // The refresh spinner is stopped on failure too. mCurrentPage is not advanced, so
                // the same page can be requested again.
                mSrl.setRefreshing(false);
            }

            @Override
            public void onResponse(MyCourseListParseBean response) {
                if (getActivity() == null) {
                    return;
                }
                dismissProgressDialog();
                if (response.getError_code().equals("0")) {
                    if (mTvClazz != null) {
                        mTvClazz.requestFocus();
                    }
                    // Page 0 replaces the list. A later page appends its items. An empty or null
                    // later page ends load-more and adds the no-more-data footer.
                    if (pageNum == 0) {
                        mContentAdapter.setNewData((response.getData().getCourseList()));
                    } else {
                        if (response.getData().getCourseList() != null && response.getData().getCourseList().size()
                                != 0) {
                            mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getCourseList(), true);
                        } else {
                            mContentAdapter.notifyDataChangedAfterLoadMore(false);
                            mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                        }
                    }
                    // Advances after every successful reply, including an empty one. After page 0
                    // succeeds, mCurrentPage becomes 1 for the next request built from it.
                    mCurrentPage++;
                } else {
                    showToast(response.getMsg());
                }
                mSrl.setRefreshing(false);
            }
        });
    }

    /**
     * Binds one enrolled course per row. Each item must be a MyCourseListParseBean CourseListBean.
     */
    public class CourseAdapter extends BaseQuickAdapter {
         public  CourseAdapter(List data){
             super(R.layout.item_index_my_course,data) ;
         }
        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            MyCourseListParseBean.DataBean.CourseListBean courseBean = (MyCourseListParseBean.DataBean.CourseListBean) o;
            // Red is the default and applies to compulsory courses.
            int txtColor = getResources().getColor(R.color.color_red_e54140);
            String coursType;
            // Without a class course the row is self-chosen (orange). isRequired 0 is elective
            // (blue), and any other value is compulsory (red).
            if (courseBean.getClassCourse() == null) {
                coursType="(自选) ";
                txtColor = getResources().getColor(R.color.color_orange_f4d03f);
            } else {
                if (courseBean.getClassCourse().getIsRequired() == 0) {
                    coursType="(选修) ";;
                    txtColor = getResources().getColor(R.color.color_blue_39b3e9);
                } else {
                    coursType="(必修) ";
                }
            }

            String title=coursType+courseBean.getCourseStudent().getCourse().getName();
            SpannableStringBuilder style=new SpannableStringBuilder(title);
            // The prefix is never empty here, so it is always coloured. For "(必修) " the span
            // covers characters 0 to 5.
            if(!TextUtils.isEmpty(coursType)){
                style.setSpan(new ForegroundColorSpan(txtColor),0,coursType.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            // A course form equal to R.string.fumeiti turns the tag orange and R.string.danshipin
            // turns it blue. R.string.sanfenping and any other form keep it red.
            int tagColor= getResources().getColor(R.color.color_red_ff3100);
            if(getResources().getString(R.string.fumeiti).equals(courseBean.getCourseStudent().getCourse().getCourseForm())){
                tagColor=getResources().getColor(R.color.color_orange_f4d03f);
            }else
                if(getResources().getString(R.string.sanfenping).equals(courseBean.getCourseStudent().getCourse().getCourseForm())){

                }else
                if(getResources().getString(R.string.danshipin).equals(courseBean.getCourseStudent().getCourse().getCourseForm())){
                    tagColor=getResources().getColor(R.color.color_blue_39b3e9);
                }
            Boolean isDownload = false;
            // Any stored download record for this course id hides its download button.
            DownloadInfo downloadInfo = DownloadManager.getInstance().searchDownloadInfo("" + courseBean.getCourseStudent().getCourse().getId());
            if(downloadInfo != null){
                isDownload = true;
            }
            baseViewHolder.setVisible(R.id.tv_download,isDownload?false:true)
                    .setBackgroundColor(R.id.tv_tab,tagColor)
                    .setText(R.id.tv_tab,TextUtils.isEmpty(courseBean.getCourseStudent().getCourse().getCourseForm())?"未知":courseBean.getCourseStudent().getCourse().getCourseForm())
                    .setText(R.id.tv_title,style)
                    .setText(R.id.tv_teacher,"主讲人："+(courseBean.getCourseStudent().getCourse().getTeacher()!=null?courseBean.getCourseStudent().getCourse().getTeacher().getName():"暂无"))
                    .setText(R.id.tv_period,"学时："+courseBean.getCourseStudent().getCourse().getPeriod())
                    .setText(R.id.tv_duration,"时长："+StringUtil.getDuration(""+courseBean.getCourseStudent().getCourse().getDuration())+"分")
                    .setProgress(R.id.pb,courseBean.getCourseStudent().getCourse().getDuration()!=0?Utils.getProgress(Double.valueOf(courseBean.getCourseStudent().getLearnedHour()/(double)courseBean.getCourseStudent().getCourse().getDuration())).intValue():0)
                    .setText(R.id.tv_progress,courseBean.getCourseStudent().getCourse().getDuration()!=0?Utils.getProgress(Double.valueOf(courseBean.getCourseStudent().getLearnedHour()/(double)courseBean.getCourseStudent().getCourse().getDuration()))+" %":"0.0 %")
                    .setOnClickListener(R.id.rl_container,new OnItemChildClickListener())
                    .setOnClickListener(R.id.tv_play,new OnItemChildClickListener())
                    .setOnClickListener(R.id.tv_download,new OnItemChildClickListener())
            ;

            // img_none is used both while loading and when the image fails.
            ImageLoaderUtil.getInstance().loadImage(getActivity(),
                    courseBean.getCourseStudent().getCourse().getPicUrl(), R
                            .mipmap.img_none, R.mipmap.img_none, (ImageView) baseViewHolder.getView(R.id.iv_img));

        }
    }

    /**
     * Only on API 19 and later is the spacer sized to the status bar and shown. It requires the
     * spacer's parent to be a LinearLayout for the cast to succeed.
     */
    private void initStatursBarHeight() {
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlstatues.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            mRlstatues.setLayoutParams(layoutParams);
            mRlstatues.setVisibility(View.VISIBLE);
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's own dimension resource. If it is not found the id is 0 and the
        // height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        LogUtil.e("******", "" + result);
        return result;
    }

    /**
     * Shows or hides the title bar, filter tabs and hours text together. The passed/not-passed
     * group mRb is not affected.
     */
    public void setTopVisible(Boolean visible) {
        mRlTitleContent.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRbGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTvClazz.setVisibility(visible ? View.VISIBLE : View.GONE);


    }
}
