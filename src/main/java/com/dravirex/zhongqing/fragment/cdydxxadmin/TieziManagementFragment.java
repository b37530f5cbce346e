/*
 * Shows an admin list of posts that pages in from the server and supports single and batch
 * deletion. initRv builds CommentManagementAdapter over a new list. getDataFromNet loads pages of
 * 16, replacing the data for page 0 and appending it for later pages. The toolbar action opens a
 * bottom sheet whose first entry turns on edit mode, which shows the check indicators and
 * mLlBottom. In edit mode a row tap toggles its check, and delete sends the checked ids joined by
 * commas. Any successful delete resets mCurrentPage to 0 and reloads the list.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminPostListParseBean;
import com.dravirex.zhongqing.bean.newmodel.PostListBean;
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

public class TieziManagementFragment extends BaseListFragment {

    /**
     * The bar holding select-all, delete and cancel. It is made visible when edit mode starts and
     * hidden whenever edit mode ends.
     */
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;

    @OnClick(R.id.tv_select_all)
    void onTvSelectAllClick(View view) {
        // Checks every loaded item even when edit mode is off; convert only shows the indicators
        // while isEdit is true.
        for (PostListBean courseListBean : ((CommentManagementAdapter) mContentAdapter).getData()) {
            courseListBean.setIsChecked(true);
        }

        // A full refresh is needed because the indicator on every row may have changed.
        mContentAdapter.notifyDataSetChanged();
    }

    /**
     * 批量删除点击事件
     *
     * @param view
     */
    @OnClick(R.id.tv_delete)
    void onTvDeleteClick(View view) {
        List<PostListBean> postListBeans = ((CommentManagementAdapter) mContentAdapter).getData();
        // Collects the ids of checked items with a trailing comma after each one; for example,
        // checked ids 5 and 9 give "5,9,".
        String ids = "";
        for (int i = 0; i < postListBeans.size(); i++) {
            if (postListBeans.get(i).getIsChecked()) {
                ids += postListBeans.get(i).getId() + ",";
            }
        }

        // An empty string means nothing was checked, so no request is sent.
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择您要删除的条目");
        } else {
            // Cuts off the trailing comma, so "5,9," becomes "5,9".
            ids = ids.substring(0, ids.lastIndexOf(","));
            // The request runs asynchronously. Edit mode ends at once, and the list reloads only
            // when the server reports success.
            deleteTieziCommentFromNet(ids);
            ((CommentManagementAdapter) mContentAdapter).setIsEdit(false);
            mContentAdapter.notifyDataSetChanged();
            mLlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setResource() {
        return R.layout.fragment_admin_tiezi;
    }

    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        initBottomSheetViewNew(true);
        // The order matters: index 0 (edit) and index 1 (cancel) are matched by position in
        // onBottomSheetRvNewItemClick.
        mDataListNew.add(getResources().getString(R.string.edit));
        mDataListNew.add(getResources().getString(R.string.cancle));
        mBottomSheetAdapterNew.setNewData(mDataListNew);
    }

    @Override
    public Boolean onCommenRightFirstClick() {
        mBottomSheetDialogNew.show();
        // Shows the sheet and then returns whatever the base implementation returns.
        return super.onCommenRightFirstClick();
    }

    @OnClick(R.id.tv_cancel_edit)
    void onTvCancelEditClick(View view) {
        // The adapter exists only after initRv has run.
        if (mContentAdapter != null) {
            ((CommentManagementAdapter) mContentAdapter).setIsEdit(false);
            mContentAdapter.notifyDataSetChanged();
            mLlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBottomSheetRvNewItemClick(View view, int position) {
        // Only position 0, the edit entry, changes state; the cancel entry just closes the sheet.
        if (position == 0) {
            if (mContentAdapter != null) {
                ((CommentManagementAdapter) mContentAdapter).setIsEdit(true);
                mContentAdapter.notifyDataSetChanged();
                mLlBottom.setVisibility(View.VISIBLE);
            }
        }
        mBottomSheetDialogNew.dismiss();
    }

    @Override
    protected void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);

        // The adapter is built over this new list, so every initRv call starts empty.
        mDataList = new ArrayList<>();
        mContentAdapter = new CommentManagementAdapter(mDataList);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(1);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));

        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);

        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));

        // The fragment receives row and child clicks; the child clicks are wired per view in
        // convert.
        mContentAdapter.setOnRecyclerViewItemClickListener(this);
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);

        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
        // 不做处理
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_container:
                // Outside edit mode, a tap on the row container does nothing.
                if (((CommentManagementAdapter) mContentAdapter).getIsEdit()) {
                    Boolean isChecked = ((CommentManagementAdapter) mContentAdapter).getItem(position).getIsChecked();
                    ((CommentManagementAdapter) mContentAdapter).getItem(position).setIsChecked(!isChecked);
                    // Only the toggled row is rebound.
                    mContentAdapter.notifyItemChanged(position);
                }
                break;

            case R.id.tv_right_first:
                // Deletes this single post by its id, whether or not edit mode is on.
                deleteTieziCommentFromNet("" + ((CommentManagementAdapter) mContentAdapter).getItem(position).getId());
                break;
        }
    }

    public class CommentManagementAdapter extends BaseQuickAdapter<PostListBean> {

        /**
         * Shared by every row in convert, so any change to it needs notifyDataSetChanged to take
         * effect.
         */
        private Boolean isEdit = false;

        public CommentManagementAdapter(List data) {
            super(R.layout.item_admin_comment_management, data);
        }

        public Boolean getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(Boolean isEdit) {
            this.isEdit = isEdit;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PostListBean item) {
            // tv_comment is always hidden. The indicator shows only in edit mode, and its image
            // reflects the item's checked state. The listeners set here route taps on ll_container
            // and tv_right_first to onRecyclerViewItemChildClick.
            baseViewHolder.setVisible(R.id.tv_comment, false)
                    .setText(R.id.tv_target, item.getContent())
                    .setVisible(R.id.iv_indicator, isEdit)
                    .setImageResource(R.id.iv_indicator, item.getIsChecked() ? R.mipmap.img_admin_clazz_checked : R.mipmap.img_admin_clazz_normal)
                    .setText(R.id.tv_user_name, item.getCreator().getName())
                    .setText(R.id.tv_time, "" + Utils.getTime(item.getCreateDate(), "yyyy.MM.dd HH:mm"))
                    .setOnClickListener(R.id.tv_right_first, new OnItemChildClickListener())
                    .setOnClickListener(R.id.ll_container, new OnItemChildClickListener());

            // The default avatar is used both as the placeholder and as the fallback when loading
            // fails.
            ImageLoaderUtil.getInstance().loadImage(getActivity(), item.getCreator().getAvatar(), R.mipmap.img_user_default_new, R.mipmap.img_user_default_new,
                    (ImageView) baseViewHolder.getView(R.id.iv_user_head));
        }
    }

    @Override
    protected void getDataFromNet(final int pageNum) {
        getPostListFromNet(pageNum);
    }

    /**
     * 获取帖子列表
     */
    private void getPostListFromNet(final int pageNum) {
        // Requests pageNum with a page size of 16; tagging the request with this fragment ties it
        // to the fragment for cancellation by tag.
        OkHttpUtils.get()
                .url(Api.DRAVIREX_ADMIN_INDEX_POST)
                .addParams("page", "" + pageNum)
                .addParams("size", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<AdminPostListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A null activity means the fragment has been detached, so no UI is
                        // touched.
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(AdminPostListParseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            // An error code of "0" means success; any other code shows the
                            // server's message.
                            if ("0".equals(response.getError_code())) {
                                // Page 0 replaces the whole list, as after a refresh or a delete;
                                // later pages are appended.
                                if (pageNum == 0) {
                                    mContentAdapter.setNewData(response.getData().getPostList());
                                } else {
                                    if (response.getData().getPostList() != null && response.getData().getPostList().size() != 0) {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getPostList(), true);
                                    } else {
                                        // An empty or null page ends load-more and adds the
                                        // no-more-data footer.
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    }
                                }
                                // Advances after every successful load; for example, loading page
                                // 0 moves mCurrentPage to 1.
                                mCurrentPage++;
                            } else {
                                showToast(response.getMsg());
                            }
                            // Stops the refresh spinner whether or not the call succeeded.
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 删除帖子
     */
    private void deleteTieziCommentFromNet(String ids) {
        // The dialog is dismissed in both callbacks, but only while the fragment is still
        // attached.
        showProgressDialog("");

        OkHttpUtils.get()
                .url(Api.DRAVIREX_ADMIN_INDEX_DELETE_POST)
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
                            // The server's message is shown on success and on failure alike.
                            showToast(response.getMsg());
                            if ("0".equals(response.getError_code())) {
                                //刷新数据
                                mCurrentPage = 0;
                                // Reloading page 0 replaces the data, so the deleted posts
                                // disappear from the list.
                                getDataFromNet(mCurrentPage);
                            }
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }
}
