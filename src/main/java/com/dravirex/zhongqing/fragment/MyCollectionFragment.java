/*
 * Lists the student's favorited courses, 16 per page, using the paging, refresh and view fields of
 * BaseListFragment, and adds an edit mode for deleting favorites. The header's right button
 * toggles edit mode, which shows check indicators and the bottom bar; in edit mode a tap flips a
 * course's check flag instead of opening its detail page. Delete joins the checked ids into a
 * comma-separated string, sends them, and on success leaves edit mode and reloads from page 0.
 */
package com.dravirex.zhongqing.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.MyCollectionActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newparsebean.MyCollectionListParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyCollectionFragment extends BaseListFragment {

    /**
     * Read by item clicks and by the adapter, which shows check indicators only while it is true.
     */
    private Boolean mIsEdit = false;
    private int mPageNum;

    @Override
    protected void initRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        mDataList = new ArrayList<CourseBean>();
        mContentAdapter = new CourseListAdapter(mDataList);
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mContentAdapter.openLoadMore(16, true);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_collection, R.string.none_collection));
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine mDivider = new DividerLine(LinearLayoutManager.VERTICAL, Boolean.valueOf(false));
        mDivider.setSize(2);
        mDivider.setColor(0xfff3f3f3);
        mRv.addItemDecoration(mDivider);
        mContentAdapter.setOnRecyclerViewItemClickListener(this);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
        // The position indexes the adapter data directly.
        CourseBean courseBean = (CourseBean) mContentAdapter.getData().get(position);
        if (mIsEdit) {
            // Flipping the flag and redrawing the list swaps the checked and unchecked image.
            courseBean.setmIsCheck(!courseBean.getmIsCheck());
            mContentAdapter.notifyDataSetChanged();
        } else {
            startCourseDetailActivityNew(courseBean);
        }
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    protected void getDataFromNet(final int pageNum) {
        mPageNum = pageNum;
        getCoursesFromNet(pageNum);
    }

    /**
     * 从网络上获取我的收藏列表
     *
     * @param pageNum
     */
    private void getCoursesFromNet(final int pageNum) {
        // Tagged with this fragment so onDestroyView cancels it; targetType FAVORITE is sent, page
        // is 0-based and size matches the adapter's load-more count of 16.
        OkHttpUtils.get().url(Api.DRAVIREX_STUDENT_MYCOLLECTION)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("targetType", "FAVORITE")
                .addParams("page", pageNum + "")
                .addParams("size", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<MyCollectionListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                            showToast("网络连接失败，请稍后重试");
                            if (pageNum != 0) {
                                // Ends this load-more; a refresh requests the list again.
                                mContentAdapter.notifyDataChangedAfterLoadMore(false);
                            }
                        }

                    }

                    @Override
                    public void onResponse(MyCollectionListParseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            // Comparing from the literal sends a null error_code down the failure
                            // path instead of throwing.
                            if ("0".equals(response.getError_code())) {
                                // Page 0 replaces the list, so a refresh and the reload after a
                                // delete drop older pages.
                                if (pageNum == 0) {
                                    mContentAdapter.setNewData(response.getData().getList());
                                } else {
                                    // A null or empty later page ends load-more and adds the
                                    // no-more-data footer.
                                    if (response.getData().getList() == null || response.getData().getList().size() == 0) {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    } else {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getList(), true);
                                    }
                                }
                                // Grows only on success, so the next load-more asks for the
                                // following page; a server error just shows its message.
                                mCurrentPage++;
                            } else {
                                showToast(response.getMsg());
                            }
                            // Stops the refresh spinner on both success and server error.
                            mSrl.setRefreshing(false);
                        }


                    }
                });
    }

    @Override
    public Boolean onCommenRightFirstClick() {
        // The header label, the check indicators and the bottom bar all follow this flag and are
        // updated together; the host must be a MyCollectionActivity or the cast throws.
        mIsEdit = !mIsEdit;
        ((MyCollectionActivity) getActivity()).getmHead().mTvRightText.setText(mIsEdit ? "取消" : "编辑");
        mContentAdapter.notifyDataSetChanged();
        mLlBottom.setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
        return super.onCommenRightFirstClick();
    }


    @OnClick(R.id.tv_select_all)
    void onTvSelectAllClick(View v) {
        // Marks every loaded course, but not courses on pages not yet loaded.
        List<CourseBean> data = mContentAdapter.getData();
        for (CourseBean datum : data) {
            datum.setmIsCheck(true);
        }
        mContentAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_delete)
    void onTvDeleteClick(View v) {
        String ids = "";
        List<CourseBean> data = mContentAdapter.getData();
        // Appends "id," per checked course, so checked ids 3 and 7 give "3,7,", and the trailing
        // comma is cut below to leave "3,7".
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getmIsCheck()) {
                ids += data.get(i).getId() + ",";
            }
        }
        // With no course checked ids stays empty and nothing is sent.
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择您要删除的条目");
        } else {
            ids = ids.substring(0, ids.lastIndexOf(","));
            doCollectionFromNet(ids);
        }
    }


    @Override
    public void onDestroyView() {
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    public class CourseListAdapter extends BaseQuickAdapter {

        public CourseListAdapter(List data) {
            super(R.layout.item_index_new_course, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            CourseBean courseBean = (CourseBean) o;
            // Tag color defaults to red; the R.string.fumeiti form turns it orange,
            // R.string.danshipin blue, and R.string.sanfenping keeps red.
            int tagColor = getResources().getColor(R.color.color_red_ff3100);
            if (getResources().getString(R.string.fumeiti).equals(courseBean.getCourseForm())) {
                tagColor = getResources().getColor(R.color.color_orange_f4d03f);
            } else if (getResources().getString(R.string.sanfenping).equals(courseBean.getCourseForm())) {
            } else if (getResources().getString(R.string.danshipin).equals(courseBean.getCourseForm())) {
                tagColor = getResources().getColor(R.color.color_blue_39b3e9);
            }
            // An empty course form shows "未知", and the grade float is truncated for the rating
            // bar, so 4.7 draws as 4.
            baseViewHolder.setVisible(R.id.iv_indicator, mIsEdit)
                    .setBackgroundRes(R.id.iv_indicator, courseBean.getmIsCheck() ? R.mipmap.img_admin_clazz_checked : R.mipmap.img_admin_clazz_normal)
                    .setBackgroundColor(R.id.tv_tag, tagColor)
                    .setText(R.id.tv_tag, TextUtils.isEmpty(courseBean.getCourseForm()) ? "未知" : courseBean.getCourseForm())
                    .setText(R.id.tv_title, courseBean.getName())
                    .setText(R.id.tv_teacher, "主讲人：" + courseBean.getTeacher().getName())
                    .setText(R.id.tv_period, "学时：" + courseBean.getPeriod())
                    .setText(R.id.tv_duration, "时长：" + StringUtil.getDuration("" + courseBean.getDuration()) + "分")
                    .setText(R.id.tv_collection_num, "" + courseBean.getFavoriteNumber())
                    .setText(R.id.tv_approve_num, "" + courseBean.getLikeNumber())
                    .setProgress(R.id.rb, new Float(courseBean.getGrade()).intValue());
            // img_none serves as both the placeholder and the error image.
            ImageLoaderUtil.getInstance().loadImage(getActivity(), courseBean.getPicUrl(), R.mipmap.img_none, R.mipmap.img_none, (ImageView) baseViewHolder.getView(R.id.iv_img));
        }
    }

    /**
     * 删除收藏
     */
    private void doCollectionFromNet(String ids) {
        // Dismissed in both callbacks once the reply or error arrives.
        showProgressDialog("");
        OkHttpUtils.get().url(Api.DRAVIREX_DELETE_MY_COLLECTION)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("ids", ids)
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
                            mSrl.setRefreshing(false);
                            showToast(response.getMsg());
                            // Only success leaves edit mode; after a failure the selection and
                            // edit mode stay, and the server message is shown in both cases.
                            if ("0".equals(response.getError_code())) {
                                mIsEdit = false;
                                mLlBottom.setVisibility(View.GONE);
                                ((MyCollectionActivity) getActivity()).getmHead().mTvRightText.setText("编辑");
                                // Resetting to page 0 reloads the list, so deleted courses
                                // disappear.
                                mCurrentPage = 0;
                                getDataFromNet(mCurrentPage);
                            }

                        }

                    }
                });

    }


}
