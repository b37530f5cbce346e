/*
 * Shows one class's courses together with the student's progress in them. initView parses the
 * class JSON passed in the activity intent under "data", and if it is present, adds a header with
 * the name, the date range and the earned/required hours at the top of mLlContainer. Course pages
 * come from the record-detail endpoint, keyed by the cached student id and the class id taken from
 * that JSON. Page 0 replaces the list and later pages append. Tapping a row opens the course's
 * detail screen, and requests tagged with this fragment are cancelled in onDestroyView.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newparsebean.ClazzCourseParseBean;
import com.dravirex.zhongqing.bean.newparsebean.LearningRecordParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 具体班级的课程界面
 */

public class ClazzCourseFragment extends BaseListFragment {

    /**
     * Stays null when the intent has no "data" extra, and the header is then skipped.
     */
    private LearningRecordParseBean.DataBean.ClassInfoBean mClassInforBean;
    private View mHeaderView;
    /**
     * Set only by initBundleData, from the parsed class's id turned into a string, and sent as the
     * Constant.ID parameter.
     */
    private String mClazzId;//班级id
    /**
     * Records the page last passed to getDataFromNet before the request is made.
     */
    private int mPageNum;//页数
    private ClazzCourseParseBean mClazzCourseParseBean;
    @Bind(R.id.ll_container)
    LinearLayout mLlContainer;

    @Override
    protected void initView() {
        super.initView();
        // Must run before the null check below, since it is what fills mClassInforBean. An empty
        // extra also calls finish(), and the method then returns with no header.
        initBundleData();
        //没有班级数据时不创建头部
        if (mClassInforBean == null) {
            return;
        }
        // Inflated without a parent, so width and height are set explicitly. Inserting at index 0
        // places the header above the list inside the container.
        mHeaderView = View.inflate(getActivity(), R.layout.layout_header_clazz_course, null);
        initHeaderData();
        mHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLlContainer.addView(mHeaderView,0);
    }

    /**
     * @purpose 数据的初始化
     */
    private void initHeaderData() {
        //时间的转化
        DateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        String mBeginTime = formatter.format(mClassInforBean.getClazz().getBeginDate());
        String mEndTime = formatter.format(mClassInforBean.getClazz().getEndDate());
        //班级名称
        TextView mTvClazzName = (TextView) mHeaderView.findViewById(R.id.tv_clazz_name);
        mTvClazzName.setText(mClassInforBean.getClazz().getName());
        //班级时间
        TextView mTvTime = (TextView) mHeaderView.findViewById(R.id.tv_time);
        mTvTime.setText("时间: " + mBeginTime + " --- " + mEndTime + "");
        //必修课（已获／应获）
        TextView mTvBIxiuDesc = (TextView) mHeaderView.findViewById(R.id.tv_bixui_desc);
        // Shows the hours already earned out of the class's required course count. The elective
        // line below follows the same pattern.
        mTvBIxiuDesc.setText("必修课学时（已获/应获）：" + mClassInforBean.getClazzFinishedRequired() + "/" + mClassInforBean.getClazz().getCompulsoryCourseCount());
        //选修课（已获／应获）
        TextView mTvXuanxiuDesc = (TextView) mHeaderView.findViewById(R.id.tv_xuanxiu_desc);
        mTvXuanxiuDesc.setText("选修课学时（已获/应获）：" + mClassInforBean.getClazzFinishedOption() + "/" + mClassInforBean.getClazz().getOptionalCourseCount());

    }

    private void initBundleData() {
        // Only the presence of the extra is checked here; an absent extra leaves both fields
        // unset.
        if (getActivity().getIntent().hasExtra("data")) {
            String data = getActivity().getIntent().getStringExtra("data");//拿到班级课程的一些信息
            if (!TextUtils.isEmpty(data)) {
                mClassInforBean = JsonUtils.fromJson(data, LearningRecordParseBean.DataBean.ClassInfoBean.class);
                mClazzId = mClassInforBean.getClazz().getId() + "";
            } else {
                showToast("获取数据为空");
                finish();
            }
        }
    }

    @Override
    protected void initRv() {
        //线性管理
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        mDataList = new ArrayList<>();
        mContentAdapter = new LearningRecordAdapter(mDataList);
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more is switched off on this adapter, unlike the paging branch in onResponse.
        mContentAdapter.openLoadMore(false);
        //适配空空如也的界面
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_collection, R.string.none_learning_course));
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);
        // Registers the fragment itself as the adapter's item-click listener.
        mContentAdapter.setOnRecyclerViewItemClickListener(this);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
        // The position indexes the adapter's data list directly, because the header sits in
        // mLlContainer rather than in the adapter. The row's nested CourseBean is what opens the
        // detail screen.
        ClazzCourseParseBean.DataBean.CourseinfoBean courseinfoBean = (ClazzCourseParseBean.DataBean.CourseinfoBean) mContentAdapter.getData().get(position);
        startCourseDetailActivityNew(courseinfoBean.getCourse());
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    protected void getDataFromNet(int pageNum) {
        // Stores the requested page, then issues the request for it.
        mPageNum = pageNum;
        getCoursesFromNet(mPageNum);
    }

    private void getCoursesFromNet(final int pageNum) {
        // Sends the student id, the class id, a 0-based page and a page size of 16. Unlike the
        // class list screen, no progress dialog is opened here, though both callbacks still
        // dismiss one.
        OkHttpUtils
                .get()
                .url(Api.DRAVIREX_STUDENT_MYRECORDDETAIL)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams(Constant.ID, mClazzId)
                .addParams("page", "" + pageNum)
                .addParams("size", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<ClazzCourseParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Runs only while attached; it stops the spinner and the dialog after a
                        // failed request.
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(final ClazzCourseParseBean response) {
                        if (getActivity() != null) {
                            // Keeps the latest parsed response, whatever its error code.
                            mClazzCourseParseBean = response;
                            dismissProgressDialog();
                            // Calling equals on the literal means a null error code takes the
                            // toast branch instead of throwing.
                            if ("0".equals(response.getError_code())) {
                                // Page 0 replaces the rows, a non-empty later page appends, and a
                                // null or empty later page ends load-more and adds the
                                // no-more-data footer.
                                if (pageNum == 0) {
                                    mContentAdapter.setNewData(response.getData().getCourseinfo());
                                } else {
                                    if (response.getData().getCourseinfo() != null && response.getData().getCourseinfo().size() != 0) {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getCourseinfo(), true);
                                    } else {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    }
                                }
                                // Advances after every successful response, including an empty
                                // later page.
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
    public void onDestroyView() {
        // Cancels every request tagged with this fragment before the base class tears down the
        // views.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    /**
     * Rows are CourseinfoBean entries; each is drawn from its nested CourseBean plus the class and
     * student records beside it.
     */
    public class LearningRecordAdapter extends BaseQuickAdapter<ClazzCourseParseBean.DataBean.CourseinfoBean> {
        public LearningRecordAdapter(List data) {
            super(R.layout.item_clazz_course, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ClazzCourseParseBean.DataBean.CourseinfoBean classInfoBean) {
            CourseBean courseBean = classInfoBean.getCourse();
            String courseType = "";//课程类型
            //课程类型颜色
            int courseTypeColor = getResources().getColor(R.color.color_red_e54140);
            // A row with no class-course record is labeled 自选 in orange. An isRequired of 0 gives
            // 选修 in blue, and any other value gives 必修 in red.
            if (classInfoBean.getClassCourse()==null) {
                courseType = "(自选) ";
                courseTypeColor = getResources().getColor(R.color.color_orange_f4d03f);
            } else {
                if(classInfoBean.getClassCourse().getIsRequired()==0){
                    courseType = "(选修) ";
                    courseTypeColor = getResources().getColor(R.color.color_blue_39b3e9);
                }
                else  {
                    courseType = "(必修) ";
                    courseTypeColor = getResources().getColor(R.color.color_red_e54140);
                }
            }

            // The type color goes to the text, not the background. The float grade is truncated,
            // so 3.9 gives a progress of 3. The completion icon shows whenever passedTime is
            // non-zero.
            baseViewHolder.setTextColor(R.id.tv_course_type, courseTypeColor)
                    .setText(R.id.tv_course_type, courseType)
                    .setText(R.id.tv_title, courseBean.getName())
                    .setText(R.id.tv_teacher, "主讲人：" + (courseBean.getTeacher()==null?"暂无":courseBean.getTeacher().getName()))
                    .setText(R.id.tv_period, "学时：" + courseBean.getPeriod())
                    .setText(R.id.tv_duration, "时长：" + StringUtil.getDuration("" + courseBean.getDuration()) + "分")
                    .setText(R.id.tv_collection_num, "" + courseBean.getFavoriteNumber())
                    .setText(R.id.tv_approve_num, "" + courseBean.getLikeNumber())
                    .setProgress(R.id.rb, new Float(courseBean.getGrade()).intValue())
                    .setText(R.id.tv_score, "得分：" + classInfoBean.getScore())
                    .setText(R.id.tv_exam_num, "考试次数：" + classInfoBean.getTimes())
                    .setVisible(R.id.iv_is_completed, classInfoBean.getCourseStudent().getPassedTime() != 0);

        }
    }
}
