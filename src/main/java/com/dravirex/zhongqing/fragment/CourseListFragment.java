/*
 * Shows a paged, pull-to-refresh list of courses for one category read from the host activity's
 * intent. initOther reads the category, builds the RecyclerView and adapter, then requests page 0.
 * A successful response replaces the list (page 0) or appends to it (later pages) and advances
 * mCurrentPage, which onRefresh resets and onLoadMoreRequested uses as the next page number.
 * Requests are tagged with the fragment so onDestroyView can cancel them, and callbacks return
 * early once there is no activity.
 */
package com.dravirex.zhongqing.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.model.CourseBaseListBean;
import com.dravirex.zhongqing.bean.parsebean.CourseListParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.Pull2RefreshLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CourseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    private Pull2RefreshLayout mP2Rl;
    private SwipeRefreshLayout mSrl;
    private RecyclerView mRv;
    private View mEmptyView;
    private OpenClassCourseAdapter mContentAdapter;
    private List mDataList;
    /**
     * Number of the next page to request, starting at 0. It rises by one per successful response,
     * e.g. 0 → 1 after the first page, so the first load-more asks for pageNumber 1.
     */
    private int mCurrentPage = 0;

    //界面传递的数据
    private int mCategoryId = -1;   //这个标志位主要用来获取分类

    @Override
    protected int setResource() {
        return R.layout.fragment_commen;
    }

    @Override
    protected void initView() {
        super.initView();
        mP2Rl = (Pull2RefreshLayout) view.findViewById(R.id.p2rl);
        mSrl = mP2Rl.getmSrl();
        mRv = mP2Rl.getmRv();
    }

    @Override
    protected void initOther() {
        // Order matters: the category must be read before the first request sends it, and the
        // adapter must exist before any response can reach it.
        super.initOther();
        initParseData();
        showProgressDialog("");
        initRecyclerView();
        initListener();
        getCoursesFromNet(0);
    }

    /**
     * 解析传递的数据
     */
    private void initParseData(){
        // Without the extra, mCategoryId stays -1 and that value is sent as the categoryId
        // parameter.
        if (getActivity().getIntent().hasExtra("categoryId")) {
            mCategoryId = getActivity().getIntent().getIntExtra("categoryId",-1);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager (getActivity());
        fullyLinearLayoutManager.setOrientation (LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager (fullyLinearLayoutManager);
        mDataList = new ArrayList<> ();
        mContentAdapter = new OpenClassCourseAdapter (mDataList);
        mContentAdapter.openLoadAnimation (BaseQuickAdapter.ALPHAIN);
        // The load-more page size of 16 matches the pageSize sent with each request, and true
        // turns load-more on from the start.
        mContentAdapter.openLoadMore (16, true);
        mRv.setOnClickListener (this);
        mContentAdapter.setEmptyView (ViewUtils.getEmptyView (inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.setLoadingView (ViewUtils.getLoadingView (inflater, mRv));
        DividerLine dividerLine = new DividerLine (1,false);
        dividerLine.setSize (2);
        dividerLine.setColor (0xFFF3F3F3);
        mRv.addItemDecoration (dividerLine);
        mRv.setAdapter (mContentAdapter);
        mContentAdapter.setOnRecyclerViewItemClickListener (this);
        mContentAdapter.setOnLoadMoreListener (this);
    }

    private void initListener() {
        mSrl.setOnRefreshListener (this);
    }



    /**
     * The callback captures currentPage, so each response is handled for the page it asked for
     * even if mCurrentPage has changed since.
     */
    private void getCoursesFromNet(int currentPage) {
        OkHttpUtils.get ()
                .url (Api.GET_INDEX_TOPIC_COURSES_LIST_NEW)
                .addParams ("categoryId", mCategoryId + "")    //专题id
                .addParams ("pageNumber", currentPage + "")
                .addParams ("pageSize",16+"")
                .tag (this)
                .build ().execute (new GenericsCallback<CourseListParseBean> (new JsonGenericsSerializator ()) {
            @Override
            public void onError(Call call, Exception e) {
                if (getActivity () == null) return;
                dismissProgressDialog ();
                mSrl.setRefreshing (false);
                // a failed later page ends the loading row; a refresh opens paging again
                if (currentPage != 0) {
                    mContentAdapter.notifyDataChangedAfterLoadMore (false);
                }
            }

            @Override
            public void onResponse(CourseListParseBean courseListParseBean) {
                if (getActivity () == null) return;
                dismissProgressDialog ();
                if (courseListParseBean.getError_code ().equals ("0")) {
                    // 第一页从 0 开始，替换已有数据
                    if (currentPage == 0) {
                        mContentAdapter.setNewData (courseListParseBean.getData ().getTopicClassList ());
                    } else {
                        // A later page that is null or empty ends paging and adds the no-more-data
                        // footer; onRefresh removes that footer again.
                        if (courseListParseBean.getData ().getTopicClassList () == null || courseListParseBean.getData ().getTopicClassList ().size () == 0) {
                            mContentAdapter.notifyDataChangedAfterLoadMore (false);
                            mContentAdapter.addFooterView (ViewUtils.getNoMoreDataView (inflater, mRv));
                        } else {
                            // A non-empty later page is appended and load-more stays on, so the
                            // next scroll to the end asks for the following page.
                            mContentAdapter.notifyDataChangedAfterLoadMore (courseListParseBean.getData ().getTopicClassList (),true);
                        }
                    }
                    // Runs for every success, including page 0 and an empty later page; a
                    // successful refresh leaves it at 1.
                    mCurrentPage++;
                } else {
                    // A non-zero error code leaves the page counter unchanged, shows the server's
                    // message and, for a later page, ends the loading row as an error does.
                    showToast (courseListParseBean.getMsg ());
                    if (currentPage != 0) {
                        mContentAdapter.notifyDataChangedAfterLoadMore (false);
                    }
                }
                mSrl.setRefreshing (false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the response replace the list through setNewData. The footer is
        // removed first so an earlier no-more-data footer does not stay under fresh results.
        mCurrentPage = 0;
        mContentAdapter.removeAllFooterView ();
        getCoursesFromNet (mCurrentPage);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page mCurrentPage names; a page that failed is asked for again because
        // failures do not advance the counter.
        getCoursesFromNet (mCurrentPage);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Cast to CourseBaseListBean, the type every row is bound as in convert.
        CourseBaseListBean item = (CourseBaseListBean) mContentAdapter.getItem (position);
        startCourseDetailActivity (item);
    }

    @Override
    public void onDestroyView() {
        // Cancels this fragment's tagged requests before its views are torn down; the getActivity
        // checks cover callbacks already under way.
        OkHttpUtils.getInstance ().cancelTag (this);
        super.onDestroyView();
    }


    // 公开课程适配器
    public class OpenClassCourseAdapter extends BaseQuickAdapter {


        public OpenClassCourseAdapter(List data) {
            super (R.layout.item_course, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            CourseBaseListBean item = (CourseBaseListBean) o;
            baseViewHolder
                    .setText (R.id.tv_learning_hour, "学时: " + item.getCourseLearningSetting ().getPeriod ())
                    .setText (R.id.tv_learning_num, item.getCount ().getStudy_num () + "人学习")
                    .setText (R.id.tv_title, item.getCourse ().getName ())
                    .setText (R.id.tv_teacher, "讲师：" + (TextUtils.isEmpty (item.getCourse ().getTeacher_name ()) ? "暂无" : item.getCourse ().getTeacher_name ()))
                    .setProgress (R.id.rb, (int) (item.getCourse ().getStar_num () * 10.0));
            ((SlantedTextView)baseViewHolder.getView (R.id.stv_tag)).setText (Utils.getCourseTypeStr (item.getCourse ().getDomain ()));
            // Both resource arguments are img_none, so the same drawable serves whichever role
            // each has while the small image loads.
            ImageLoaderUtil.getInstance ().loadImage (getActivity (),
                    item.getCourse ().getSmall_img (),
                    R.mipmap.img_none,
                    R.mipmap.img_none,
                    (ImageView) baseViewHolder.getView (R.id.iv_course)
            );
        }
    }
}
