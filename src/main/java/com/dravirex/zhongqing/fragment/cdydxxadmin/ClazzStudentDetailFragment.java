/*
 * Shows one student of a class to an admin: a header built from the student record passed in the
 * launching intent, and below it a paged list of that student's courses fetched from the server.
 * initView calls initBundleData, which reads the class id, student id and serialized record and
 * fills the header through initTopData. initRv installs the progress-style adapter; the two header
 * tabs swap mContentAdapter between that and a record-style adapter and then reload page 0.
 * getDataFromNet routes to getCourseListFromNet, whose callback writes into whichever adapter is
 * current and advances the inherited mCurrentPage.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.adminparsebean.AdminClassStudentCourseListParseBean;
import com.dravirex.zhongqing.bean.model.StudentBean;
import com.dravirex.zhongqing.bean.model.StudentListBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
import com.dravirex.zhongqing.bean.newmodel.DepartmentBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.StringUtil;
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

public class ClazzStudentDetailFragment extends BaseListFragment {

    /**
     * Filled by the ViewBinder when the fragment's view is bound; they are null before then and
     * after unbind.
     */
    @Bind(R.id.tv_learning_progress)
    TextView mTvLearningProgress;
    @Bind(R.id.tv_learning_record)
    TextView mTvLearningRecord;
    @Bind(R.id.iv_img)
    ImageView mIvImg;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_clazz)
    TextView mTvClazz;

    /**
     * Class and student ids sent with every course request; both stay null when the intent has no
     * classId extra.
     */
    private String mClassId;
    private int mType = 0;
    private String mStudentId;

    /**
     * Highlights the progress tab in blue, greys the other, and makes sure the progress adapter is
     * installed before reloading the first page.
     */
    @OnClick(R.id.tv_learning_progress)
    void onTvLearningProgressClick(View v) {
        mType = 0;
        mTvLearningProgress.setTextColor(getResources().getColor(R.color.base_color_blue));
        mTvLearningRecord.setTextColor(getResources().getColor(R.color.color_black_1));
        // The adapter is rebuilt only when the other tab's adapter is showing, so tapping the
        // active tab again just refreshes its data.
        if (mContentAdapter instanceof LearningRecAdapter) {
            initLearningProgressRv();
        }
        getDataFromNet(0);
    }

    @OnClick(R.id.tv_learning_record)
    void onTvLearningRecordClick(View v) {
        mType = 0;
        mTvLearningProgress.setTextColor(getResources().getColor(R.color.color_black_1));
        mTvLearningRecord.setTextColor(getResources().getColor(R.color.base_color_blue));
        // Mirror of the progress tab: switch to the record adapter only if the progress adapter is
        // current.
        if (mContentAdapter instanceof LearningProAdapter) {
            initLearninRecordRv();
        }
        getDataFromNet(0);
    }

    @Override
    protected int setResource() {
        return R.layout.fragment_clazz_student_detail;
    }

    /**
     * Sets up the shared bottom sheet in its newer form and fills it from the inherited
     * mDataListNew; picking any entry only closes the sheet.
     */
    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        initBottomSheetViewNew(true);
        mBottomSheetAdapterNew.setNewData(mDataListNew);
    }

    @Override
    public Boolean onCommenRightFirstClick() {
        return super.onCommenRightFirstClick();
    }

    @Override
    protected void onBottomSheetRvNewItemClick(View view, int position) {
        mBottomSheetDialogNew.dismiss();
    }

    @Override
    protected void initRv() {
        initLearningProgressRv();
    }

    /**
     * Builds the record list: a new empty data list and LearningRecAdapter replace the shared
     * mDataList and mContentAdapter, with the same empty view, loading view and divider as the
     * progress list but without load-more enabled.
     */
    public void initLearninRecordRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        mDataList = new ArrayList();
        mContentAdapter = new LearningRecAdapter(mDataList);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(1);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine dividerLine = new DividerLine(1, false);
        //设置分割线的粗大小
        dividerLine.setSize(2);
        //设置分割线的颜色
        dividerLine.setColor(0xFFF3F3F3);
        mRv.addItemDecoration(dividerLine);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        mRv.setAdapter(mContentAdapter);
    }

    public void initLearningProgressRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        mDataList = new ArrayList();
        mContentAdapter = new LearningProAdapter(mDataList);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(1);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine dividerLine = new DividerLine(1, false);
        //设置分割线的粗大小
        dividerLine.setSize(2);
        //设置分割线的颜色
        dividerLine.setColor(0xFFF3F3F3);
        mRv.addItemDecoration(dividerLine);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        // Load-more is opened with a page size of 16, matching the size parameter sent in
        // getCourseListFromNet.
        mContentAdapter.openLoadMore(16, true);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void initView() {
        super.initView();
        // The header is filled here from the intent; the list data arrives later through
        // getDataFromNet.
        initBundleData();

    }

    /**
     * Renders each course with a progress bar; it inflates item_admin_learning_record, while
     * LearningRecAdapter inflates item_admin_learning_progress.
     */
    public class LearningProAdapter extends BaseQuickAdapter {

        public LearningProAdapter(List data) {
            super(R.layout.item_admin_learning_record, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            // Items are held untyped, so each is cast to the CourseListBean type that
            // getCourseListFromNet puts into the adapter.
            AdminClassStudentCourseListParseBean.DataBean.CourseListBean courseListBean = (AdminClassStudentCourseListParseBean.DataBean.CourseListBean) o;
            // The fixed placeholder text stays when the course has no teacher object.
            String teacherName = "暂无";
            if (courseListBean.getCourseStudent().getCourse().getTeacher() != null) {
                teacherName = courseListBean.getCourseStudent().getCourse().getTeacher().getName();
            }
            // Fraction of the course completed, computed in floating point so it is not truncated:
            // 3 learned hours of a 12-hour duration gives 0.25, which is passed through
            // Utils.getProgress for both the bar, whose maximum is 100, and the percentage label.
            // A duration of 0 yields Infinity, or NaN when no hours are learned, rather than an
            // exception.
            double pro = ((double) courseListBean.getCourseStudent().getLearnedHour()) / courseListBean.getCourseStudent().getCourse().getDuration();
            baseViewHolder.setText(R.id.tv_title, courseListBean.getCourseStudent().getCourse().getName())
                    .setProgress(R.id.pb, Utils.getProgress(pro).intValue(), 100)
                    .setText(R.id.tv_progress, Utils.getProgress(pro) + "%")
                    .setText(R.id.tv_name, teacherName)
                    .setText(R.id.tv_period, courseListBean.getCourseStudent().getCourse().getPeriod() + "");
            // Course picture, with img_none used both while loading and on failure.
            ImageLoaderUtil.getInstance().loadImage(mContext, courseListBean.getCourseStudent().getCourse().getPicUrl(), R.mipmap.img_none,
                    R.mipmap.img_none, (ImageView) baseViewHolder.getView(R.id.iv_img));
        }
    }

    /**
     * Renders each course with the course-student record's creation time instead of a progress
     * bar.
     */
    public class LearningRecAdapter extends BaseQuickAdapter {

        public LearningRecAdapter(List data) {
            super(R.layout.item_admin_learning_progress, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            AdminClassStudentCourseListParseBean.DataBean.CourseListBean courseListBean = (AdminClassStudentCourseListParseBean.DataBean.CourseListBean) o;
            String teacherName = "暂无";
            if (courseListBean.getCourseStudent().getCourse().getTeacher() != null) {
                teacherName = courseListBean.getCourseStudent().getCourse().getTeacher().getName();
            }
            baseViewHolder.setText(R.id.tv_title, courseListBean.getCourseStudent().getCourse().getName())
                    .setText(R.id.tv_time, Utils.getTime(courseListBean.getCourseStudent().getCreateTime(), "yyyy.MM.dd HH:mm"))
                    .setText(R.id.tv_name, teacherName)
                    .setText(R.id.tv_period, courseListBean.getCourseStudent().getCourse().getPeriod() + "");
            ImageLoaderUtil.getInstance().loadImage(mContext, courseListBean.getCourseStudent().getCourse().getPicUrl(), R.mipmap.img_none,
                    R.mipmap.img_none, (ImageView) baseViewHolder.getView(R.id.iv_img));
        }
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        view.getId();
    }


    /**
     * Both tabs load through the same endpoint; only the adapter that renders the result differs.
     */
    @Override
    protected void getDataFromNet(final int pageNum) {
        getCourseListFromNet(pageNum);
    }

    private void getCourseListFromNet(final int pageNum) {
        // GET request paged by page number with 16 items per page; tagging with this fragment lets
        // its requests be matched by tag.
        OkHttpUtils
                .get()
                .url(Api.DRAVIREX_ADMIN_INDEX_CLASSSTUDENTCOURSE_LIST)
                .addParams("classId", mClassId)
                .addParams(Constant.STUDENTID, mStudentId)
                .addParams("page", "" + pageNum)
                .addParams("size", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<AdminClassStudentCourseListParseBean>(new JsonGenericsSerializator()) {
                             @Override
                             public void onError(Call call, Exception e) {
                                 // The response may arrive after the fragment has left its
                                 // activity, so UI work is skipped when getActivity is null.
                                 if (getActivity() != null) {
                                     dismissProgressDialog();
                                     mSrl.setRefreshing(false);
                                 }
                             }

                             @Override
                             public void onResponse(AdminClassStudentCourseListParseBean response) {
                                 if (getActivity() != null) {
                                     dismissProgressDialog();
                                     // Error code "0" marks success; any other code shows the
                                     // server's message and leaves the list untouched.
                                     if ("0".equals(response.getError_code())) {
                                         // Page 0 replaces the list, as on a tab switch; later
                                         // pages are appended, and an empty or missing page ends
                                         // load-more and adds a no-more-data footer.
                                         if (pageNum == 0) {
                                             mContentAdapter.setNewData(response.getData().getCourseList());

                                         } else {
                                             if (response.getData().getCourseList() == null || response.getData().getCourseList().size() == 0) {
                                                 mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                                 mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                             } else {
                                                 mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getCourseList(), true);
                                             }
                                         }
                                         // mCurrentPage advances after every successful response,
                                         // including an empty last page.
                                         mCurrentPage++;
                                     } else {
                                         showToast(response.getMsg());
                                     }
                                     // The refresh spinner is stopped on both the success and
                                     // error-code paths, as well as in onError.
                                     mSrl.setRefreshing(false);
                                 }
                             }
                         }
                );
    }

    private void initBundleData() {
        // Everything is read only when classId is present; otherwise the header keeps its layout
        // defaults and the ids stay null.
        if (getActivity().getIntent().hasExtra("classId")) {
            mClassId = getActivity().getIntent().getStringExtra("classId");
            mStudentId = getActivity().getIntent().getStringExtra(Constant.STUDENTID);
            // The "data" extra must be a serialized StudentListBean; its student and class-name
            // list drive the header.
            StudentListBean mStudentBean = (StudentListBean) getActivity().getIntent().getSerializableExtra("data");
            initTopData(mStudentBean);
        }

    }

    private void initTopData(StudentListBean dataBean) {
        StudentBean studentListBean = dataBean.getStudent();
        mTvName.setText(studentListBean.getName());
        // Any sex value other than the localized male string, including null, gets the female
        // icon.
        if (getResources().getString(R.string.male).equals(studentListBean.getSex())) {
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.img_admin_male);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon would not appear.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                    rightDrawable.getMinimumHeight());
            mTvDesc.setCompoundDrawables(rightDrawable, null, null, null);
        } else {
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.img_admin_female);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                    rightDrawable.getMinimumHeight());
            mTvDesc.setCompoundDrawables(rightDrawable, null, null, null);
        }

        String companyText = "";
        if (studentListBean.getDepartments() != null) {
            for (int i = 0; i < studentListBean.getDepartments().size(); i++) {
                if (i == studentListBean.getDepartments().size() - 1) {
                    companyText += ((DepartmentBean) studentListBean.getDepartments().get(i)).getName();
                } else {
                    companyText += ((DepartmentBean) studentListBean.getDepartments().get(i)).getName() + ",";
                }
            }
        }

        // Description line: age derived from the ID card number by StringUtil.getAge, the phone
        // number or the placeholder when empty, then the post.
        mTvDesc.setText(StringUtil.getAge(studentListBean.getIdentityCardNumber()) + "    " + (TextUtils.isEmpty(studentListBean.getPhoneNumber()) ? "暂无" : studentListBean.getPhoneNumber()) + "   " + studentListBean.getPost());
        String name = "暂无";
        if (!TextUtils.isEmpty(studentListBean.getName())) {
            name = studentListBean.getName();
        }
        // length of the displayed name before the "(username)" suffix
        int nameLength = name.length();
        if (studentListBean.getSysUser() != null) {
            name = name + "(" + studentListBean.getSysUser().getUsername() + ")";
        }
        SpannableString spannableString = new SpannableString(name);
        // Example: name "Ann" (nameLength 3) with username "a01" becomes "Ann(a01)", and
        // characters 3 to 8, the bracketed username, are greyed.
        if (name.contains("(")) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_gray_1)), nameLength, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Replaces the plain name set earlier in this method with the styled version.
        mTvName.setText(spannableString);
        String clazz = "";
        // Class names are joined with a space after each, including the last.
        for (ClazzBean clazzBean : dataBean.getClazzNameList()) {
            clazz += clazzBean.getName() + " ";
        }
        mTvClazz.setText(clazz);
        // Avatar is cropped to a circle, with the default user image as placeholder and fallback.
        ImageLoaderUtil.getInstance().loadImage2Circle(getActivity(), studentListBean.getAvatar(), R.mipmap.img_user_default_new, R.mipmap.img_user_default_new, mIvImg);

    }
}
