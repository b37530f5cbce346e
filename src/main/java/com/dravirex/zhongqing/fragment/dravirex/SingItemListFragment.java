/*
 * Shows one paginated list, chosen by the integer "type" extra of the host activity's intent:
 * topics, the student's course list, local or recommended courses, notices of two endpoints,
 * reminder messages, or student notes. The type read in initView decides three things: in initRv,
 * which inner adapter draws the rows; in getDataFromNet, which endpoint and query parameters are
 * requested; and, inside the shared adapter, which tab label a row shows. Every request asks for
 * 16 items of the given page. Page 0 replaces the adapter data, and later pages either append or
 * end loading. Row clicks dispatch on the runtime class of the tapped item to a detail activity.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.dravirex.InformationDetailActivity;
import com.dravirex.zhongqing.activity.dravirex.MyMessageDetailActivity;
import com.dravirex.zhongqing.activity.dravirex.TopicDetailActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newmodel.NotesBean;
import com.dravirex.zhongqing.bean.newmodel.NoticeBean;
import com.dravirex.zhongqing.bean.newmodel.SubjectBean;
import com.dravirex.zhongqing.bean.newparsebean.LearningRemindListParseBean;
import com.dravirex.zhongqing.bean.newparsebean.LocalCourseParseBean;
import com.dravirex.zhongqing.bean.newparsebean.MyCourseListParseBean;
import com.dravirex.zhongqing.bean.newparsebean.NotesListParseBean;
import com.dravirex.zhongqing.bean.newparsebean.NoticeListParseBean;
import com.dravirex.zhongqing.bean.newparsebean.RecommendCourseParseBean;
import com.dravirex.zhongqing.bean.newparsebean.ZhuanTiListParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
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
 * List screen whose content is fixed by mType. The base class supplies the RecyclerView mRv, the
 * swipe layout mSrl, the page counter mCurrentPage and the adapter fields; this class fills in
 * view setup, network loading and click handling.
 */
public class SingItemListFragment extends BaseListFragment {

    /**
     * Content selector, 0 by default. 0 topics, 1 student course list, 2 local courses, 3 reminder
     * messages, 4 and 5 notices from two endpoints, 6 recommended courses, 7 notes. It has to hold
     * its final value before initRv and getDataFromNet run, because both branch on it.
     */
    private int mType = 0;

    @Override
    protected void initView() {
        super.initView();
        // Runs after the base setup. The extra is read only when present, so an intent without
        // "type" keeps 0 and shows the topic list.
        if (getActivity().getIntent().hasExtra("type")) {
            mType = getActivity().getIntent().getIntExtra("type", 0);
        }
    }

    /**
     * Builds a vertical list, picks the adapter that matches mType, and wires the empty view,
     * loading view, divider and click callbacks before the adapter is attached to mRv.
     */
    @Override
    protected void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);

        // This fresh list instance is handed to whichever adapter is created below as its backing
        // data.
        mDataList = new ArrayList<>();
        // The adapter must match the bean class each endpoint returns, because every convert
        // method casts its item. Types 2 and 6 both render as CourseBean rows. Types 3, 4, 5 and 7
        // share one adapter that checks each item's class itself.
        if (mType == 0) {
            mContentAdapter = new ZhuanTiAdapter(mDataList);
        } else if (mType == 1) {
            mContentAdapter = new CourseAdapter(mDataList);
        } else if (mType == 2 || mType == 6) {
            mContentAdapter = new LocalCourseAdapter(mDataList);
        } else if (mType == 4 || mType == 5
                || mType == 3 || mType == 7) {
            mContentAdapter = new GongGaoAdapter(mDataList);
        }
        // Every type uses the same no-course picture and the generic no-data text for an empty
        // list.
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));

        // Row divider with size 2, in an opaque light grey whose ARGB value has alpha 0xff. The
        // constructor arguments are passed to DividerLine as they stand.
        DividerLine line = new DividerLine(1,Boolean.valueOf(false));
        line.setSize(2);
        line.setColor(0xfff3f3f3);
        mRv.addItemDecoration(line);

        //添加点击监听器
        mContentAdapter.setOnRecyclerViewItemClickListener(this);
        //添加子点击监听器
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);

        // The adapter is attached last, after all listeners and decorations are in place.
        mRv.setAdapter(mContentAdapter);
    }

    /**
     * The destination is chosen from the runtime class of the tapped item, not from mType. Each
     * bean class the current adapter holds therefore needs a branch here; an item matching no
     * branch does nothing on tap.
     */
    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
        // A raw List is used because the item class differs by mType.
        List data = mContentAdapter.getData();
        if (data.get(position) instanceof CourseBean) {
            //跳转到课程详情界面
            startCourseDetailActivityNew((CourseBean) data.get(position));
        }else if (data.get(position)instanceof MyCourseListParseBean.DataBean.CourseListBean){
            // Course-list rows wrap their course, and the wrapped object is passed on. They open
            // the same detail screen as a plain CourseBean row.
            startCourseDetailActivityNew(((MyCourseListParseBean.DataBean.CourseListBean) data.get(position)).getCourse());
        } else if (data.get(position) instanceof NoticeBean) {
            // Notices open InformationDetailActivity with type 0. The NAME extra "公告" is added
            // only when mType is 4, so notices loaded with mType 5 open without it.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            if (mType == 4){
                bundle.putString(Constant.NAME, "公告");
            }
            bundle.putString(Constant.ID, ((NoticeBean)data.get(position)).getId() + "");
            startActivityWithData(InformationDetailActivity.class,bundle);
        }else if (data.get(position)instanceof LearningRemindListParseBean.DataBean.ListBean){
            // Reminder rows pass the message id as a string and the whole message serialized to
            // JSON under "data".
            LearningRemindListParseBean.DataBean.ListBean bean = (LearningRemindListParseBean.DataBean.ListBean) data.get(position);
            Bundle bundle = new Bundle();
            bundle.putString(Constant.ID, bean.getMsg().getId() + "");
            bundle.putString("data", JsonUtils.toJson(bean.getMsg()));
            startActivityWithData(MyMessageDetailActivity.class, bundle);
        } else if (data.get(position) instanceof SubjectBean) {
            //跳转专题详情界面
            Bundle bundle = new Bundle();
            // The topic id is put as an int, unlike the string ids of the other branches, and the
            // topic name travels as "title".
            bundle.putInt(Constant.ID, ((SubjectBean) data.get(position)).getId());
            bundle.putString("title", ((SubjectBean) data.get(position)).getName());
            startActivityWithData(TopicDetailActivity.class, bundle);
        } else if (data.get(position) instanceof NotesBean) {
            Bundle bundle = new Bundle();
            // Notes reuse the notice detail activity but with type 1.
            bundle.putInt("type", 1);
            bundle.putString(Constant.ID, ((NotesBean) data.get(position)).getId() + "");
            startActivityWithData(InformationDetailActivity.class, bundle);
        }
    }

    /**
     * Child clicks registered in initRv arrive here and are ignored.
     */
    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    /**
     * Sends one GET per call for the list selected by mType, paged by pageNum with a fixed size of
     * 16. Every branch handles the reply the same way and differs only in URL, query parameters
     * and parse bean.
     */
    @Override
    protected void getDataFromNet(final int pageNum) {
        //第一次加载数据
        if (pageNum == 0) {
            // Only the first page shows the progress dialog; load-more pages show none.
            showProgressDialog("");
        }
        if (mType == 0) {
            // Type 0 sends the cached class id as Constant.ID. Like every branch, it tags the
            // request with this fragment.
            OkHttpUtils
                    .get()
                    .url(Api.DRAVIREX_CLASS_SUBJECT)
                    .addParams(Constant.ID, UserCountCacheUtil.getCachedClazzId(getActivity()) + "")
                    .addParams("page", pageNum + "")
                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<ZhuanTiListParseBean>(new JsonGenericsSerializator()) {
                        // Callbacks can arrive after the fragment has left its activity, and the
                        // getActivity() null check then skips all UI work. On failure only the
                        // dialog and the refresh indicator are reset. mCurrentPage does not
                        // advance, so the same page number is still the next one to ask for.
                        @Override
                        public void onError(Call call, Exception e) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                mSrl.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(ZhuanTiListParseBean response) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                // The error code is compared as the string "0". Any other code
                                // shows the server message and leaves both the rows and the page
                                // counter as they were.
                                if (response.getError_code().equals("0")) {
                                    // Page 0 replaces all existing rows with the returned list.
                                    if (pageNum == 0) {//第一页
                                        //设置新数据
                                        mContentAdapter.setNewData(response.getData().getSubjectList());
                                    } else {//addAll
                                        // On later pages, a null or empty list turns load-more off
                                        // (false) and appends the no-more-data footer. Otherwise
                                        // the items are appended and load-more stays on (true).
                                        // Example: if pages 0, 1 and 2 carry topics and page 3
                                        // returns none, paging stops with the footer below the
                                        // third page's rows.
                                        if (response.getData().getSubjectList() == null || response.getData().getSubjectList().size() == 0) {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                            mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                        } else {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getSubjectList(), true);
                                        }
                                    }
                                    // The counter advances on every successful reply, including an
                                    // empty last page. It counts answered pages, not pages that
                                    // held data.
                                    ++mCurrentPage;
                                } else {
                                    showToast(response.getMsg());
                                }
                                // The refresh indicator is stopped for both success and server
                                // error codes.
                                mSrl.setRefreshing(false);
                            }
                        }
                    });
        } else if (mType == 1) {
            // Type 1 sends the cached student id as Constant.ID plus the class id as "classId". It
            // returns CourseListBean rows for CourseAdapter.
            OkHttpUtils
                    .get()
                    .url(Api.DRAVIREX_STUDENT_STUDYLIST)
                    .addParams(Constant.ID, UserCountCacheUtil.getCachedStudentId(getActivity()) + "")
                    .addParams("classId", UserCountCacheUtil.getCachedClazzId(getActivity()) + "")
                    .addParams("page", pageNum + "")
                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<MyCourseListParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                mSrl.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(MyCourseListParseBean response) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                if (response.getError_code().equals("0")) {
                                    if (pageNum == 0) {//第一页
                                        //设置新数据
                                        mContentAdapter.setNewData(response.getData().getCourseList());
                                    } else {//addAll
                                        if (response.getData().getCourseList() == null || response.getData().getCourseList().size() == 0) {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                            mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                        } else {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getCourseList(), true);
                                        }
                                    }
                                    ++mCurrentPage;
                                } else {
                                    showToast(response.getMsg());
                                }
                                mSrl.setRefreshing(false);
                            }
                        }
                    });
        } else if (mType == 2) {
            // Type 2 sends the cached platform id as "departmentId". Its course list is drawn by
            // LocalCourseAdapter, which casts each row to CourseBean.
            OkHttpUtils
                    .get()
                    .url(Api.DRAVIREX_CLASS_LOCALCOURSE_LIST)
                    .addParams("departmentId", UserCountCacheUtil.getCachedPlatformId(getActivity()) + "")
                    .addParams("page", pageNum + "")
                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<LocalCourseParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                mSrl.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(LocalCourseParseBean response) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                if (response.getError_code().equals("0")) {
                                    if (pageNum == 0) {//第一页
                                        //设置新数据
                                        mContentAdapter.setNewData(response.getData().getCourseList());
                                    } else {//addAll
                                        if (response.getData().getCourseList() == null || response.getData().getCourseList().size() == 0) {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                            mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                        } else {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getCourseList(), true);
                                        }
                                    }
                                    ++mCurrentPage;
                                } else {
                                    showToast(response.getMsg());
                                }
                                mSrl.setRefreshing(false);
                            }
                        }
                    });
        } else if (mType == 4) {
            // Type 4 sends the same department parameter as type 2. It parses into
            // NoticeListParseBean, the same bean type 5 uses; only the URL differs.
            OkHttpUtils
                    .get()
                    .url(Api.DRAVIREX_NOTICE_TEACHNOTICE_LIST)
                    .addParams("departmentId", UserCountCacheUtil.getCachedPlatformId(getActivity()) + "")
                    .addParams("page", pageNum + "")
                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<NoticeListParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                mSrl.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(NoticeListParseBean response) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                if (response.getError_code().equals("0")) {
                                    if (pageNum == 0) {//第一页
                                        //设置新数据
                                        mContentAdapter.setNewData(response.getData().getNoticeList());
                                    } else {//addAll
                                        if (response.getData().getNoticeList() == null || response.getData().getNoticeList().size() == 0) {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                            mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                        } else {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getNoticeList(), true);
                                        }
                                    }
                                    ++mCurrentPage;
                                } else {
                                    showToast(response.getMsg());
                                }
                                mSrl.setRefreshing(false);
                            }
                        }
                    });
        } else if (mType == 5) {
            // Type 5 is the second notice endpoint. Its NoticeBean rows get the "资讯" tab label in
            // GongGaoAdapter.
            OkHttpUtils
                    .get()
                    .url(Api.DRAVIREX_NOTICE_NEWNOTICE_LIST)
                    .addParams("departmentId", UserCountCacheUtil.getCachedPlatformId(getActivity()) + "")
                    .addParams("page", pageNum + "")
                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<NoticeListParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                mSrl.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(NoticeListParseBean response) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                if (response.getError_code().equals("0")) {
                                    if (pageNum == 0) {//第一页
                                        //设置新数据
                                        mContentAdapter.setNewData(response.getData().getNoticeList());
                                    } else {//addAll
                                        if (response.getData().getNoticeList() == null || response.getData().getNoticeList().size() == 0) {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                            mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                        } else {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getNoticeList(), true);
                                        }
                                    }
                                    ++mCurrentPage;
                                } else {
                                    showToast(response.getMsg());
                                }
                                mSrl.setRefreshing(false);
                            }
                        }
                    });
        } else if (mType == 3) {
            // Type 3 addresses reminder messages by "receiveStudentId" and "classId". Each
            // returned entry wraps its message, which the adapter and the click handler reach
            // through getMsg().
            OkHttpUtils
                    .get()
                    .url(Api.DRAVIREX_MSG_WARNMSG_LIST)
                    .addParams("receiveStudentId", UserCountCacheUtil.getCachedStudentId(getActivity()))
                    .addParams("classId", UserCountCacheUtil.getCachedClazzId(getActivity()) + "")
                    .addParams("page", pageNum + "")
                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<LearningRemindListParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                mSrl.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(LearningRemindListParseBean response) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                if (response.getError_code().equals("0")) {
                                    if (pageNum == 0) {//第一页
                                        //设置新数据
                                        mContentAdapter.setNewData(response.getData().getList());
                                    } else {//addAll
                                        if (response.getData().getList() == null || response.getData().getList().size() == 0) {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                            mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                        } else {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getList(), true);
                                        }
                                    }
                                    ++mCurrentPage;
                                } else {
                                    showToast(response.getMsg());
                                }
                                mSrl.setRefreshing(false);
                            }
                        }
                    });
        } else if (mType == 7) {
            // Type 7 sends the department parameter and returns NotesBean rows, which
            // GongGaoAdapter renders with its notes branch.
            OkHttpUtils
                    .get()
                    .url(Api.DRAVIREX_NOTICE_NOTES_LIST)
                    .addParams("departmentId", UserCountCacheUtil.getCachedPlatformId(getActivity()) + "")
                    .addParams("page", pageNum + "")
                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<NotesListParseBean>(new JsonGenericsSerializator()) {


                        @Override
                        public void onError(Call call, Exception e) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                mSrl.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(NotesListParseBean response) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                if (response.getError_code().equals("0")) {
                                    if (pageNum == 0) {//第一页
                                        //设置新数据
                                        mContentAdapter.setNewData(response.getData().getNotesList());
                                    } else {//addAll
                                        if (response.getData().getNotesList() == null || response.getData().getNotesList().size() == 0) {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                            mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                        } else {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getNotesList(), true);
                                        }
                                    }
                                    ++mCurrentPage;
                                } else {
                                    showToast(response.getMsg());
                                }
                                mSrl.setRefreshing(false);
                            }
                        }
                    });
        } else if (mType == 6) {
            // Type 6 sends the class id as Constant.ID. Its recommended list is drawn by
            // LocalCourseAdapter, just like type 2.
            OkHttpUtils
                    .get()
                    .url(Api.DRAVIREX_CLASS_RECOMMEND_COURSE_LIST)
                    .addParams(Constant.ID, UserCountCacheUtil.getCachedClazzId(getActivity()) + "")
                    .addParams("page", pageNum + "")
                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<RecommendCourseParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                mSrl.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(RecommendCourseParseBean response) {
                            if (getActivity() != null) {
                                dismissProgressDialog();
                                if (response.getError_code().equals("0")) {
                                    if (pageNum == 0) {//第一页
                                        //设置新数据
                                        mContentAdapter.setNewData(response.getData().getRecommendCourseList());
                                    } else {//addAll
                                        if (response.getData().getRecommendCourseList() == null || response.getData().getRecommendCourseList().size() == 0) {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                            mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                        } else {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getRecommendCourseList(), true);
                                        }
                                    }
                                    ++mCurrentPage;
                                } else {
                                    showToast(response.getMsg());
                                }
                                mSrl.setRefreshing(false);
                            }
                        }
                    });
        }
    }

    /**
     * 课程
     */
    public class CourseAdapter extends BaseQuickAdapter {

        /**
         * Course-list rows for type 1, using the course layout shared with LocalCourseAdapter.
         */
        public CourseAdapter(List data) {
            super(R.layout.item_index_new_course, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            // Items must be CourseListBean. Name, teacher, period, duration, form and picture come
            // from getCourseStudent().getCourse(), while favourites, likes and grade come from
            // getCourse().
            MyCourseListParseBean.DataBean.CourseListBean courseBean = (MyCourseListParseBean.DataBean.CourseListBean) o;

            // The title prefix and its colour follow the class course. With no class course the
            // prefix is "(自选) " in orange. An isRequired of 0 gives "(选修) " in blue. Any other
            // value gives "(必修) " and keeps the red default.
            int courseTypeTextColor = getResources().getColor(R.color.color_red_e54140);//默认必修颜色为红色
            String coursType = "";
            if (courseBean.getClassCourse() == null){
                coursType = "(自选) ";
                courseTypeTextColor =  getResources().getColor(R.color.color_orange_f4d03f);
            }else if (courseBean.getClassCourse() != null){
                if (courseBean.getClassCourse().getIsRequired() == 0) {//isRequired 为0时是选修
                    coursType = "(选修) ";
                    courseTypeTextColor = getResources().getColor(R.color.color_blue_39b3e9);
                } else {
                    coursType = "(必修) ";
                }
            }
            // The prefix is prepended to the course name. For example "(选修) " plus "Java" gives
            // "(选修) Java", and the colour span covers indices 0 to 5, the five characters of the
            // prefix.
            String courseName = coursType + courseBean.getCourseStudent().getCourse().getName();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(courseName);
            // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right at the end of the prefix take on
            // its colour too, while text inserted before index 0 does not.
            if (!TextUtils.isEmpty(coursType))
             stringBuilder.setSpan(new ForegroundColorSpan(courseTypeTextColor), 0, coursType.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // The tag background defaults to red. The fumeiti form string switches it to orange
            // and danshipin to blue. Sanfenping, any other form and a null form keep red: equals
            // is called on the resource string, so a null form simply compares false.
            int bgColor = getResources().getColor(R.color.color_red_ff3100);
            // The form getter is called anew for each comparison instead of being held in a local.
            if (getResources().getString(R.string.fumeiti).equals(courseBean.getCourseStudent().getCourse().getCourseForm())) {
                bgColor = getResources().getColor(R.color.color_orange_f4d03f);
            } else if(getResources().getString(R.string.sanfenping).equals(courseBean.getCourseStudent().getCourse().getCourseForm())){
                //三分屏保持默认颜色
            } else if (getResources().getString(R.string.danshipin).equals(courseBean.getCourseStudent().getCourse().getCourseForm())) {
                bgColor = getResources().getColor(R.color.color_blue_39b3e9);
            }

            // The tag text falls back to "未知" for an empty or null form. The rating is the grade
            // cast to float, truncated to int, then multiplied by 10, so 4.7 becomes 4 and then
            // 40. The duration text is StringUtil.getDuration of the number as a string, followed
            // by "分".
            baseViewHolder.setBackgroundColor(R.id.tv_tag, bgColor)
                    .setText(R.id.tv_tag, TextUtils.isEmpty(courseBean.getCourseStudent().getCourse().getCourseForm()) ? "未知" : courseBean.getCourseStudent().getCourse().getCourseForm())
                    .setText(R.id.tv_title, stringBuilder)
                    .setText(R.id.tv_teacher, "主讲人:" + courseBean.getCourseStudent().getCourse().getTeacher().getName())
                    .setText(R.id.tv_period, "学时:" + courseBean.getCourseStudent().getCourse().getPeriod())
                    .setText(R.id.tv_duration, "时长:" + StringUtil.getDuration(courseBean.getCourseStudent().getCourse().getDuration() + "") + "分")
                    .setText(R.id.tv_collection_num, courseBean.getCourse().getFavoriteNumber() + "")
                    .setText(R.id.tv_approve_num, courseBean.getCourse().getLikeNumber() + "")
                    .setProgress(R.id.rb, new Float(courseBean.getCourse().getGrade()).intValue() * 10);

            // The course picture loads with img_none as both placeholder and error image.
            ImageLoaderUtil.getInstance().loadImage(getActivity(), courseBean.getCourseStudent().getCourse().getPicUrl(), R.mipmap.img_none, R.mipmap.img_none, (ImageView) baseViewHolder.getView(R.id.iv_img));
        }
    }

    /**
     * 本地课程
     */
    public class LocalCourseAdapter extends BaseQuickAdapter {

        /**
         * Course rows as CourseBean, drawn for types 2 and 6 with the same layout as
         * CourseAdapter.
         */
        public LocalCourseAdapter(List data) {
            super(R.layout.item_index_new_course, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            // Items are plain CourseBean and every field is read from them directly. The title is
            // just the name, with no required or elective prefix.
            CourseBean courseBean = (CourseBean) o;

            // The tag colour follows the same form-string rule as CourseAdapter: orange, red or
            // blue, with red for an unknown or null form.
            int bgColor = getResources().getColor(R.color.color_red_ff3100);
            if (getResources().getString(R.string.fumeiti).equals(courseBean.getCourseForm())) {
                bgColor = getResources().getColor(R.color.color_orange_f4d03f);
            } else if(getResources().getString(R.string.sanfenping).equals(courseBean.getCourseForm())) {
                //三分屏保持默认颜色
            }else if (getResources().getString(R.string.danshipin).equals(courseBean.getCourseForm())) {
                bgColor = getResources().getColor(R.color.color_blue_39b3e9);
            }

            // The rating bar gets the truncated grade without scaling. A grade of 4.7 sets
            // progress 4 here, where CourseAdapter would set 40.
            baseViewHolder.setBackgroundColor(R.id.tv_tag, bgColor)
                    .setText(R.id.tv_tag, TextUtils.isEmpty(courseBean.getCourseForm()) ? "未知" : courseBean.getCourseForm())
                    .setText(R.id.tv_title, courseBean.getName())
                    .setText(R.id.tv_teacher, "主讲人:" + courseBean.getTeacher().getName())
                    .setText(R.id.tv_period, "学时:" + courseBean.getPeriod())
                    .setText(R.id.tv_duration, "时长:" + StringUtil.getDuration(courseBean.getDuration() + "") + "分")
                    .setText(R.id.tv_collection_num, courseBean.getFavoriteNumber() + "")
                    .setText(R.id.tv_approve_num, courseBean.getLikeNumber() + "")
                    .setProgress(R.id.rb, new Float(courseBean.getGrade()).intValue());

            // Same placeholder and error image as the course list.
            ImageLoaderUtil.getInstance().loadImage(getActivity(), courseBean.getPicUrl(), R.mipmap.img_none, R.mipmap.img_none, (ImageView) baseViewHolder.getView(R.id.iv_img));
        }
    }

    /**
     * 专题
     */
    public class ZhuanTiAdapter extends BaseQuickAdapter {
        /**
         * Topic rows for type 0.
         */
        public ZhuanTiAdapter(List data) {
            super(R.layout.item_zhuanti_new, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            SubjectBean subjectListBean = (SubjectBean) o;

            // Corner marks are comma-separated and each comma becomes two spaces, so "a,b" shows
            // as "标签:a  b". An empty or null value shows "标签:暂无", since TextUtils.isEmpty accepts
            // null.
            baseViewHolder.setText(R.id.tv_title, subjectListBean.getName())
                    .setText(R.id.tv_tag, "标签:" + (TextUtils.isEmpty(subjectListBean.getCornerMark()) ? "暂无" : subjectListBean.getCornerMark().replaceAll(",", "  ")));

            // Topic thumbnails use img_nosuject as both placeholder and error image.
            ImageLoaderUtil.getInstance().loadImage(getActivity(), subjectListBean.getThumbnailUrl(), R.mipmap.img_nosuject, R.mipmap.img_nosuject, (ImageView) baseViewHolder.getView(R.id.iv_img));
        }
    }

    /**
     * 公告/前沿资讯/学习提醒/学员笔记
     */
    public class GongGaoAdapter extends BaseQuickAdapter {
        /**
         * A single adapter serves types 3, 4, 5 and 7, so convert finds the item's class at
         * runtime. Type 3 rows are reminder wrappers, types 4 and 5 are NoticeBean, and type 7 is
         * NotesBean.
         */
        public GongGaoAdapter(List data) {
            super(R.layout.item_index_new_information_commen, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            // At most one of these three locals gets set. An item of any other class leaves all
            // three null, and no branch below binds it.
            NoticeBean noticeBean = null;
            LearningRemindListParseBean.DataBean.ListBean bean = null;
            NotesBean regular = null;
            if (o instanceof NoticeBean) {
                noticeBean = (NoticeBean) o;
            } else if (o instanceof LearningRemindListParseBean.DataBean.ListBean) {
                bean = (LearningRemindListParseBean.DataBean.ListBean) o;
            } else if (o instanceof NotesBean) {
                regular = (NotesBean) o;
            }

            // The tab label comes from mType and stays "未知" for any other value. The notes branch
            // below ignores this label and writes its own.
            String tabTitle = "未知";
            if (mType == 4) {
                tabTitle = "公告";
            } else if (mType == 5) {
                tabTitle = "资讯";
            } else if (mType == 3) {
                tabTitle = "提醒";
            } else if (mType == 7) {
                tabTitle = "学员";
            }

            // Timestamps are turned into a Long and formatted as milliseconds in the device's
            // default time zone. Notices and reminders use a dotted date; notes use dashes.
            DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
            if (noticeBean != null) {
                String time = df.format(Long.valueOf(noticeBean.getSendTime()));

                //图片
                if (!TextUtils.isEmpty(noticeBean.getCoverImg())) {
                    // The cover loads only when a URL is present.
                    ImageLoaderUtil.getInstance().loadImage(getActivity(), noticeBean.getCoverImg(), R.mipmap.img_none, R.mipmap.img_none, (ImageView) baseViewHolder.getView(R.id.iv_img));
                }

                // The two visibility flags are complementary. With a cover, the image container
                // shows and the tab label hides; without one, only the text label shows.
                baseViewHolder.setVisible(R.id.rl_left_container, !TextUtils.isEmpty(noticeBean.getCoverImg()))
                        .setVisible(R.id.tv_tab, TextUtils.isEmpty(noticeBean.getCoverImg()))
                        .setText(R.id.tv_tab, tabTitle)
                        .setText(R.id.tv_title, noticeBean.getTitle())
                        .setText(R.id.tv_time, "时间:" + time)
                        .setText(R.id.tv_watch_num, "浏览数:" + noticeBean.getViewNumber());

                ImageLoaderUtil.getInstance().loadImage(getActivity(), noticeBean.getCoverImg(), R.mipmap.img_none, R.mipmap.img_none, (ImageView) baseViewHolder.getView(R.id.iv_img));
            } else if (bean != null) {
                // Reminder entries keep their data inside getMsg(). They never show an image, and
                // their view count is fixed at 0.
                String time = df.format(Long.valueOf(bean.getMsg().getSendTime()));

                baseViewHolder.setVisible(R.id.rl_left_container, false)
                        .setVisible(R.id.tv_tab, true)
                        .setText(R.id.tv_tab, tabTitle)
                        .setText(R.id.tv_title, bean.getMsg().getTitle())
                        .setText(R.id.tv_time, "时间:" + time)
                        .setText(R.id.tv_watch_num, "浏览数:" + 0);

            }else if (regular != null){
                // Notes are dated by their submit date with a dashed pattern.
                DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                String time = df1.format(Long.valueOf(regular.getSubmitDate()));

                // Notes show a fixed "学员" label on a purple background, use the note content as
                // the title and report a view count of 0.
                baseViewHolder.setVisible(R.id.rl_left_container, false)
                        .setVisible(R.id.tv_tab, true)
                        .setText(R.id.tv_tab, "学员")
                        .setBackgroundColor(R.id.tv_tab,getResources().getColor(R.color.color_purple_df77c5))
                        .setText(R.id.tv_title,regular.getContent())
                        .setText(R.id.tv_time, "时间:" + time)
                        .setText(R.id.tv_watch_num, "浏览数:" + 0);
            }
        }
    }
}
