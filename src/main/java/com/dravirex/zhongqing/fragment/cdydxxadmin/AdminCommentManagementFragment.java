/*
 * Admin screen that lists either course comments (mType 0) or replies (mType 1) in one paged
 * RecyclerView, with delete by swipe button or by multi-select. mType decides which adapter initRv
 * builds, which endpoint getDataFromNet calls, and which class every handler casts mContentAdapter
 * and its items to, so mType and the adapter class must always agree. The tab clicks keep them in
 * step by rebuilding the adapter. Paging uses the shared mCurrentPage: a tab switch or a
 * successful delete resets it to 0, and each successful list response increments it. Edit mode is
 * entered from the bottom-sheet "edit" item, which shows mLlBottom; cancel and delete leave it.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminBbsReplayListParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminCommentListParseBean;
import com.dravirex.zhongqing.bean.newmodel.CommentRecordBean;
import com.dravirex.zhongqing.bean.newmodel.CommentRecordBeanListBean;
import com.dravirex.zhongqing.bean.newmodel.ReplyListBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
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

/**
 * Description:管理员端评论管理
 */
public class AdminCommentManagementFragment extends BaseListFragment {

    @Bind(R.id.tv_1)
    TextView mTv1;
    @Bind(R.id.tv_2)
    TextView mTv2;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * 0 selects course comments and 1 selects replies. Most handlers ignore any other value, but
     * initRv's else branch would still build the reply adapter.
     */
    private int mType = 0;

    /**
     * The previous divider and swipe listener are kept so the next initRv can remove them before
     * adding new ones. Without this, every tab switch would stack another divider and touch
     * listener on mRv.
     */
    private DividerLine mDividerLine;
    private SwipeItemLayout.OnSwipeItemTouchListener mSwipeTouchListener;

    @Override
    protected int setResource() {
        return R.layout.fragment_comment_management;
    }

    /**
     * The order of these entries matters. onBottomSheetRvNewItemClick treats position 0 as "edit",
     * and the second entry only closes the sheet.
     */
    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        initBottomSheetViewNew(true);
        mDataListNew.add(getResources().getString(R.string.edit));
        mDataListNew.add(getResources().getString(R.string.cancle));
        mBottomSheetAdapterNew.setNewData(mDataListNew);
    }


    @OnClick(R.id.tv_cancel_edit)
    void onTvCancelEditClick(View view) {
        // The casts below assume the adapter class matches mType. Hiding mLlBottom together with
        // clearing isEdit keeps the bar and the indicator icons in step.
        if (mContentAdapter != null) {
            if (mType == 0) {
                ((CourseCommentAdapter)mContentAdapter).setIsEdit(false);
            } else if (mType == 1) {
                ((LunTanCommentAdapter)mContentAdapter).setIsEdit(false);
            }
            mContentAdapter.notifyDataSetChanged();
            mLlBottom.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_select_all)
    void onTvSelectAllClick(View view) {
        // Only the items already loaded are marked, and edit mode is not turned on here.
        // notifyDataSetChanged is needed because convert reads the flag only when rows are
        // rebound.
        if (mType == 0) {
            List<CommentRecordBeanListBean> commentRecordBeans = ((CourseCommentAdapter)mContentAdapter).getData();
            for (CommentRecordBeanListBean commentRecordBean : commentRecordBeans) {
                commentRecordBean.setIsCheck(true);
            }
            mContentAdapter.notifyDataSetChanged();
        } else if (mType == 1) {
            List<ReplyListBean> replyListBeans = ((LunTanCommentAdapter)mContentAdapter).getData();
            for (ReplyListBean replyListBean : replyListBeans) {
                replyListBean.setIsCheck(true);
            }
            mContentAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_delete)
    void onTvDeleteClick(View view) {
        if (mType == 0) {
            List<CommentRecordBeanListBean> commentRecordBeans = ((CourseCommentAdapter)mContentAdapter).getData();
            // The ids of checked items are joined with commas. For example, checked ids 5 and 9
            // give "5,9,", and the trailing comma is trimmed below to "5,9". If nothing is checked
            // the string stays empty and only a toast is shown.
            String ids = "";
            for (int i = 0; i < commentRecordBeans.size(); i++) {
                if (commentRecordBeans.get(i).getIsCheck()) {
                    ids += commentRecordBeans.get(i).getCommentRecord().getId() + ",";
                }
            }
            if (TextUtils.isEmpty(ids)) {
                showToast("请选择您要删除的条目");
            } else {
                // Cuts the string at the last comma, which removes the trailing separator.
                ids = ids.substring(0, ids.lastIndexOf(","));
                //从服务端获取数据删除
                deleteCourseCommentFromNet(ids);
                ((CourseCommentAdapter)mContentAdapter).setIsEdit(false);
                // Edit mode closes at once, before the server answers. The list reloads from page
                // 0 only when the delete callback reports success, and that reload replaces the
                // items and their check flags.
                mContentAdapter.notifyDataSetChanged();
                mLlBottom.setVisibility(View.GONE);
            }
        } else if (mType == 1) {
            List<ReplyListBean> replyListBeans = ((LunTanCommentAdapter)mContentAdapter).getData();
            String ids = "";
            for (int i = 0; i < replyListBeans.size(); i++) {
                if (replyListBeans.get(i).getIsCheck()) {
                    ids += replyListBeans.get(i).getId() + ",";
                }
            }
            if (TextUtils.isEmpty(ids)) {
                showToast("请选择您要删除的条目");
            } else {
                // Same trimming as the course branch. For example, reply ids 12 and 40 become
                // "12,40".
                ids = ids.substring(0, ids.lastIndexOf(","));
                //从服务端获取数据删除
                deleteReplyCommentFromNet(ids);
                ((LunTanCommentAdapter)mContentAdapter).setIsEdit(false);
                mContentAdapter.notifyDataSetChanged();
                mLlBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the bottom sheet and then lets the base class decide the return value.
     */
    @Override
    public Boolean onCommenRightFirstClick() {
        mBottomSheetDialogNew.show();
        return super.onCommenRightFirstClick();
    }

    /**
     * The sheet closes for any position. Only position 0 ("edit") switches the current adapter
     * into edit mode and shows the delete bar.
     */
    @Override
    protected void onBottomSheetRvNewItemClick(View view, int position) {
        mBottomSheetDialogNew.dismiss();
        if (position == 0) {
            if (mType == 0) {
                ((CourseCommentAdapter)mContentAdapter).setIsEdit(true);

            } else if (mType == 1) {
                ((LunTanCommentAdapter)mContentAdapter).setIsEdit(true);
            }
            mContentAdapter.notifyDataSetChanged();
            mLlBottom.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_1)
    void onTv1Click(View view) {
        // Switching tabs restarts paging at 0 and rebuilds the adapter if its class does not
        // match the new mType.
        mType = 0;
        if (!(mContentAdapter instanceof CourseCommentAdapter)) {
            initRv();
        }
        mTv1.setTextColor(getResources().getColor(R.color.base_color_blue));
        mTv2.setTextColor(getResources().getColor(R.color.color_black_1));
        // pageNum 0 makes the list callbacks replace the data instead of appending it. Resetting
        // here also makes a second tap on the current tab refresh it from the start.
        mCurrentPage = 0;
        getDataFromNet(mCurrentPage);
    }

    @OnClick(R.id.tv_2)
    void onTv2Click(View view) {
        // Mirrors onTv1Click for the reply tab. The adapter is rebuilt only when its class does
        // not match.
        mType = 1;
        if (!(mContentAdapter instanceof LunTanCommentAdapter)) {
            initRv();
        }
        mTv2.setTextColor(getResources().getColor(R.color.base_color_blue));
        mTv1.setTextColor(getResources().getColor(R.color.color_black_1));
        mCurrentPage = 0;
        getDataFromNet(mCurrentPage);
    }

    /**
     * Builds a vertical list with a new, empty mDataList and the adapter chosen by mType. It then
     * adds the empty view, loading view, divider and swipe listener, and registers this fragment
     * for item clicks, child clicks and load-more. Each call replaces the adapter, so any loaded
     * items are dropped.
     */
    @Override
    protected void initRv() {

        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        mDataList = new ArrayList<>();
        // The adapter class is fixed at creation. Changing mType later requires calling initRv
        // again, which the tab clicks do.
        if (mType == 0) {
            mContentAdapter = new CourseCommentAdapter(mDataList);
        } else {
            mContentAdapter = new LunTanCommentAdapter(mDataList);
        }
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(1);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        // On the first call mDividerLine is null and nothing is removed. On later calls the
        // decoration and listener from the previous build are taken off.
        if (mDividerLine != null) {
            mRv.removeItemDecoration(mDividerLine);
            mRv.removeOnItemTouchListener(mSwipeTouchListener);
        }
        DividerLine dividerLine = new DividerLine(1, Boolean.valueOf(false));
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);
        mDividerLine = dividerLine;
        mSwipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(getActivity());
        mRv.addOnItemTouchListener(mSwipeTouchListener);
        // A page size of 16 matches the "size" parameter sent with each list request.
        mContentAdapter.openLoadMore(16, true);
        mContentAdapter.setOnRecyclerViewItemClickListener(this);
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        mContentAdapter.setOnLoadMoreListener(this);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * tv_right_first deletes one item at once, with no edit mode or selection needed. ll_container
     * toggles that item's check flag. The flag changes even outside edit mode, but the indicator
     * icon shows it only while isEdit is true.
     */
    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_right_first:
                if (mType == 0) {
                    // The id is turned into a single-value "ids" string, such as "7", which uses
                    // the same parameter as the comma-joined multi-delete.
                    deleteCourseCommentFromNet("" + ((CommentRecordBeanListBean)baseQuickAdapter.getItem(position)).getCommentRecord().getId());
                } else if (mType == 1) {
                    deleteReplyCommentFromNet("" + ((ReplyListBean)baseQuickAdapter.getItem(position)).getId());
                }
                break;
            case R.id.ll_container:
                if (mType == 0) {
                    Boolean isCheck = ((CommentRecordBeanListBean)baseQuickAdapter.getItem(position)).getIsCheck();
                    ((CommentRecordBeanListBean)baseQuickAdapter.getItem(position)).setIsCheck(isCheck ? false : true);
                    mContentAdapter.notifyDataSetChanged();
                } else if (mType == 1) {
                    Boolean isCheck = ((ReplyListBean)baseQuickAdapter.getItem(position)).getIsCheck();
                    ((ReplyListBean)baseQuickAdapter.getItem(position)).setIsCheck(isCheck ? false : true);
                    mContentAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Sends page requests to the endpoint for the current tab. Both branches run asynchronously,
     * and their callbacks update the adapter and mCurrentPage.
     */
    @Override
    protected void getDataFromNet(final int pageNum) {
        if (mType == 0) {
            getCommentListFromNet(pageNum);
        } else if (mType == 1) {
            getBbsReplayListFromNet(pageNum);
        }
    }

    // 从服务器删除课程评论
    private void deleteCourseCommentFromNet(String ids) {
        // Sends the comma-joined ids to the course-comment delete endpoint. On error_code "0" it
        // reloads page 0 of whichever tab is current at response time. The server message is shown
        // as a toast whether the delete succeeded or not.
        showProgressDialog("");
        OkHttpUtils.get()
                .url(Api.DRAVIREX_ADMIN_INDEX_DELETECOURSECOMMENT)
                .addParams("ids", "" + ids)
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A null activity means the fragment is no longer attached, so every UI
                        // update in the callback is skipped.
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            showToast(response.getMsg());
                            if ("0".equals(response.getError_code())) {
                                mCurrentPage = 0;
                                getDataFromNet(mCurrentPage);
                            }
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    // 从服务器删除回复评论
    private void deleteReplyCommentFromNet(String ids) {
        // Same flow as the course delete, except the reload on success happens only while the
        // reply tab is still selected.
        showProgressDialog("");
        OkHttpUtils.get()
                .url(Api.DRAVIREX_ADMIN_INDEX_DELETEREPLY)
                .addParams("ids", "" + ids)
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
                            showToast(response.getMsg());
                            // mCurrentPage has to be set back to 0. Otherwise the reload would
                            // request the page after the last loaded one and append to the list
                            // instead of replacing it.
                            if ("0".equals(response.getError_code()) && mType == 1) {
                                mCurrentPage = 0;
                                //删除之后要重置getDataFromNet，因为结尾那里mCurrentPage++了
                                getDataFromNet(mCurrentPage);
                            }
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    // 服务器获取回复评论列表
    private void getBbsReplayListFromNet(final int pageNum) {
        // Requests one zero-based page of 16 replies. On error_code "0", page 0 replaces the list,
        // a later page appends, and an empty or null later page ends load-more and adds a "no more
        // data" footer. mCurrentPage then goes up by one in every success case, empty pages
        // included. On any other code, a toast shows the message and the page is not advanced, so
        // the next request repeats it.
        OkHttpUtils.get()
                .url(Api.DRAVIREX_ADMIN_INDEX_REPLY)
                .addParams("page", "" + pageNum)
                .addParams("size", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<AdminBbsReplayListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(AdminBbsReplayListParseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {
                                // pageNum is the page this request asked for, captured as final.
                                // It does not depend on mCurrentPage at the time the response
                                // arrives.
                                if (pageNum == 0) {
                                    mContentAdapter.setNewData(response.getData().getReplyList());
                                } else {
                                    if (response.getData().getReplyList() == null || response.getData().getReplyList().size() == 0) {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    } else {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getReplyList(), true);
                                    }
                                }
                                // For example, a tab click requests page 0 and success moves
                                // mCurrentPage to 1, so the next getDataFromNet(mCurrentPage) asks
                                // for page 1.
                                mCurrentPage++;
                            } else {
                                showToast(response.getMsg());
                            }
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    // 服务器获取课程评论列表
    private void getCommentListFromNet(final int pageNum) {
        // Same paging rules as the reply list, applied to course comment records from the admin
        // comment-list endpoint.
        OkHttpUtils.get()
                .url(Api.DRAVIREX_ADMIN_COMMENT_LIST)
                .addParams("page", "" + pageNum)
                .addParams("size", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<AdminCommentListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(AdminCommentListParseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {
                                if (pageNum == 0) {
                                    mContentAdapter.setNewData(response.getData().getCommentRecordList());
                                } else {
                                    if (response.getData().getCommentRecordList() == null || response.getData().getCommentRecordList().size() == 0) {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        // A footer is added for each empty later page that
                                        // arrives.
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    } else {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getCommentRecordList(), true);
                                    }
                                }
                                mCurrentPage++;
                            } else {
                                showToast(response.getMsg());
                            }
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }


    /**
     * Inner class, so convert can reach the fragment's getActivity for image loading. It fills the
     * shared item layout from a course comment record: course name, student name, time, text and
     * avatar. isEdit controls whether the check indicator is visible, and each row's own check
     * flag picks the icon.
     */
    public class CourseCommentAdapter extends BaseQuickAdapter<CommentRecordBeanListBean> {


        /**
         * convert reads this flag, so a change shows only after the adapter is notified, which
         * every caller of setIsEdit does.
         */
        private Boolean isEdit = false;

        public CourseCommentAdapter(List data) {
            super(R.layout.item_admin_comment_management, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommentRecordBeanListBean beanListBean) {
            CommentRecordBean commentRecordBean = beanListBean.getCommentRecord();
            // Both tv_right_first and ll_container are routed to the fragment's
            // onRecyclerViewItemChildClick, which tells them apart by view id.
            baseViewHolder
                    .setText(R.id.tv_target, beanListBean.getCourse().getName())
                    .setVisible(R.id.iv_indicator, isEdit)
                    .setImageResource(R.id.iv_indicator, beanListBean.getIsCheck() ? R.mipmap.img_admin_clazz_checked : R.mipmap.img_admin_clazz_normal)
                    .setText(R.id.tv_user_name, commentRecordBean.getStudent().getName())
                    .setText(R.id.tv_time, "" + Utils.getTime(commentRecordBean.getCommentTime(), "yyyy.MM.dd HH:mm"))
                    .setText(R.id.tv_comment, commentRecordBean.getComment())
                    .setOnClickListener(R.id.tv_right_first, new OnItemChildClickListener())
                    .setOnClickListener(R.id.ll_container, new OnItemChildClickListener());
            // The default avatar resource is passed twice, once for the image shown while loading
            // and once for the image shown on failure.
            ImageLoaderUtil.getInstance().loadImage(getActivity(), commentRecordBean.getStudent().getAvatar(), R.mipmap.img_user_default_new, R.mipmap.img_user_default_new, (ImageView)baseViewHolder.getView(R.id.iv_user_head));
        }

        public Boolean getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(Boolean isEdit) {
            this.isEdit = isEdit;
        }
    }

    /**
     * Mirrors CourseCommentAdapter with the same item layout, but takes its values from a reply:
     * post name, creator name and avatar, creation date and content.
     */
    public class LunTanCommentAdapter extends BaseQuickAdapter<ReplyListBean> {


        private Boolean isEdit = false;

        public LunTanCommentAdapter(List data) {
            super(R.layout.item_admin_comment_management, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ReplyListBean replyListBean) {
            baseViewHolder
                    .setText(R.id.tv_target, replyListBean.getPost().getName())
                    .setVisible(R.id.iv_indicator, isEdit)
                    .setImageResource(R.id.iv_indicator, replyListBean.getIsCheck() ? R.mipmap.img_admin_clazz_checked : R.mipmap.img_admin_clazz_normal)
                    .setText(R.id.tv_user_name, replyListBean.getCreator().getName())
                    .setText(R.id.tv_time, "" + Utils.getTime(replyListBean.getCreateDate(), "yyyy.MM.dd HH:mm"))
                    .setText(R.id.tv_comment, replyListBean.getContent())
                    .setOnClickListener(R.id.tv_right_first, new OnItemChildClickListener())
                    .setOnClickListener(R.id.ll_container, new OnItemChildClickListener());
            ImageLoaderUtil.getInstance().loadImage(getActivity(), replyListBean.getCreator().getAvatar(), R.mipmap.img_user_default_new, R.mipmap.img_user_default_new, (ImageView)baseViewHolder.getView(R.id.iv_user_head));
        }

        public Boolean getIsEdit() {
            return isEdit;
        }

        /**
         * Like the course adapter, the caller must call notifyDataSetChanged for the new value to
         * reach rows that are already bound.
         */
        public void setIsEdit(Boolean isEdit) {
            this.isEdit = isEdit;
        }
    }
}
