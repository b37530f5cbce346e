/*
 * Shows finished downloads in two tabs: course videos in a ListView inside a swipe-refresh layout,
 * and training files in a RecyclerView. Rows come from the DownloadManager and
 * TrainDataDownloadManager singletons, and mCurrentType tells the shared edit controls which tab
 * and adapter they act on. The host's header calls onRightFirstClick to enter edit mode, where
 * each row shows a check mark whose state lives in mStatuesMap keyed by list position; both tabs
 * share that map. Select-all and delete read it, then reload from the managers and leave edit
 * mode.
 */
package com.dravirex.zhongqing.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.DownloadedActivity;
import com.dravirex.zhongqing.activity.DownloadingActivity;
import com.dravirex.zhongqing.activity.dravirex.TbsRenderActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.model.DownloadInfo;
import com.dravirex.zhongqing.bean.model.TrainDataDownloadInfo;
import com.dravirex.zhongqing.bean.newparsebean.CourseDetailParseBean;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.manager.download.DownloadManager;
import com.dravirex.zhongqing.manager.download.DownloadState;
import com.dravirex.zhongqing.manager.download.DownloadViewHolder;
import com.dravirex.zhongqing.manager.download.TrainDataDownloadManager;
import com.dravirex.zhongqing.util.FileUtil;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.SDCardUtils;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.ViewInject;

public class MyDownloadedFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.ll_my_download)
    LinearLayout mLlDownload;
    @Bind(R.id.tv_downloading_num)
    TextView mTvDownloadNum;
    @Bind(R.id.lv)
    ListView mListView;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.tv_select_all)
    TextView mTvSelectAll;
    @Bind(R.id.tv_delete)
    TextView mTvDelete;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.tv_storage_info)
    TextView mTvStorageInfo;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_course)
    TextView mTvCourse;
    @Bind(R.id.view_indicator1)
    View mViewIndicator1;
    @Bind(R.id.tv_ziliao)
    TextView mTvZiliao;
    @Bind(R.id.view_indicator2)
    View mViewIndicator2;

    /**
     * Reads mDownloadedInfos directly, so reloading that field and calling notifyDataSetChanged is
     * enough to redraw the course tab.
     */
    private DownloadListAdapter mDownloadListAdapter;
    /**
     * Header owned by the host activity; its right-hand text flips between edit and cancel with
     * mIsEdit.
     */
    private Head mHead;
    private DownloadManager mDownloadManager;
    private TrainDataDownloadManager mFileDownloadManger;
    private List<DownloadInfo> mDownloadedInfos;
    private List<TrainDataDownloadInfo> mTrainDownloadedInfos;
    /**
     * Empty placeholder list handed to DetailAdapter whenever the file manager has no finished
     * downloads, so the adapter always gets a list and shows its empty view.
     */
    private ArrayList mDataList;
    private DetailAdapter mContentAdapter;
    /**
     * Also checked inside both adapters, so check marks appear only on the tab that is active.
     */
    private int mCurrentType = 0;// 0 课程 ；1 资料

    /**
     * Position to selected flag for whichever list is active. Entries are added or overwritten but
     * never removed, so the map can hold more keys than the current list has rows.
     */
    private HashMap<Integer, Boolean> mStatuesMap = new HashMap<>();
    private Boolean mIsEdit = false;

    /**
     * The layout must contain every id the generated binder looks up.
     */
    @Override
    protected int setResource() {
        return R.layout.fragment_downloaded;
    }

    @Override
    protected void initView() {
        super.initView();

        // The cast requires the host to be a DownloadedActivity; any other host throws
        // ClassCastException here.
        mHead = ((DownloadedActivity) getActivity()).getmHead();
        mDownloadManager = DownloadManager.getInstance();
        mFileDownloadManger = TrainDataDownloadManager.getInstance();
        // Managers are fetched first because initCourseData reads from one. initRv must create
        // mContentAdapter before initZiliaoDownloadData fills it.
        initCourseData();
        initRv();
        initDownloadNumLl();

        // Created after initCourseData, so the first getCount already sees the loaded course list.
        mDownloadListAdapter = new DownloadListAdapter();
        mListView.setAdapter(mDownloadListAdapter);
        initEmptyView();

        if (mDownloadedInfos != null) {
            LogUtil.i("@@@@@@@" + mDownloadedInfos.size());
        } else {
            LogUtil.i("@@@@@@@ kong ");
        }
        initZiliaoDownloadData();
    }

    /**
     * Feeds the file tab: a null or empty result from the manager is replaced by the empty
     * mDataList, otherwise the manager's list becomes the adapter data.
     */
    private void initZiliaoDownloadData() {
        List<TrainDataDownloadInfo> downLoadInfoList = mFileDownloadManger.getDownloadedInfos();
        if (downLoadInfoList == null || downLoadInfoList.size() == 0) {
            mContentAdapter.setNewData(mDataList);
        } else {
            mContentAdapter.setNewData(downLoadInfoList);
        }
    }

    // 初始化RecyclerView
    private void initRv() {
        // Vertical list for the file tab; the adapter starts on the empty mDataList and gets real
        // data later from initZiliaoDownloadData.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mDataList = new ArrayList();
        mContentAdapter = new DetailAdapter(mDataList);
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_download_null, R.string
                .none_download));
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mContentAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // In edit mode a tap flips the flag for position i, which must already exist in
                // mStatuesMap, and redraws. Otherwise it opens the file in TbsRenderActivity,
                // passing a title taken from the URL's file name, the URL and the saved local
                // path.
                TrainDataDownloadInfo downloadInfo = (TrainDataDownloadInfo) mContentAdapter.getItem(i);
                if (mIsEdit) {
                    mStatuesMap.put(i, !mStatuesMap.get(i));
                    mContentAdapter.notifyDataSetChanged();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", StringUtil.getFileName(downloadInfo.getDownload_url()));
                    bundle.putString(Constant.URI, downloadInfo.getDownload_url());
                    bundle.putString("path", downloadInfo.getFileSavePath());
                    startActivityWithData(TbsRenderActivity.class, bundle);
                }
            }
        });
        mRv.addItemDecoration(dividerLine);
        mRv.setAdapter(mContentAdapter);
    }

    /**
     * Binds TrainDataDownloadInfo rows; items arrive as Object because the adapter is raw-typed,
     * so convert casts each one.
     */
    public class DetailAdapter extends BaseQuickAdapter {

        public DetailAdapter(List dataList) {
            super(R.layout.item_xuexiziliao_download, dataList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object item) {
            TrainDataDownloadInfo downloadInfo = (TrainDataDownloadInfo) item;
            int resId = R.mipmap.img_none;
            // The type from the URL picks the icon. For example "xlsx" selects img_type_xlsx,
            // while any type not listed keeps img_none.
            String type = StringUtil.getFileType(downloadInfo.getDownload_url());
            if ("pdf".equals(type)) {
                resId = R.mipmap.img_type_pdf;
            } else if ("doc".equals(type)) {
                resId = R.mipmap.img_type_doc;
            } else if ("docx".equals(type)) {
                resId = R.mipmap.img_type_docx;
            } else if ("xls".equals(type)) {
                resId = R.mipmap.img_type_xls;
            } else if ("xlsx".equals(type)) {
                resId = R.mipmap.img_type_xlsx;
            } else if ("ppt".equals(type)) {
                resId = R.mipmap.img_type_ppt;
            } else if ("pptx".equals(type)) {
                resId = R.mipmap.img_type_pptx;
            } else if ("txt".equals(type)) {
                resId = R.mipmap.img_type_txt;
            }
            // 时间参数自动解析
            DateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            // pub_date is read as a string of epoch milliseconds; this parse sits before the try,
            // so only the binding chain below is guarded.
            String date = formatter.format(Long.parseLong(downloadInfo.getPub_date()));
            try {

                // The check icon is visible only in edit mode on the file tab, and its image comes
                // from mStatuesMap at the holder's adapter position. The size shown is read from
                // the saved file on disk. Any exception in the chain is logged and leaves the row
                // partly filled.
                baseViewHolder.setVisible(R.id.iv_check, mIsEdit && mCurrentType == 1)
                        .setText(R.id.tv_title, downloadInfo.getTitle())
                        .setText(R.id.tv_time, "时间：" + date)
                        .setImageResource(R.id.iv_img, resId)
                        .setImageResource(R.id.iv_check, mStatuesMap.get(baseViewHolder.getAdapterPosition()) ? R.mipmap
                                .img_right_white_bg_circle_blue :
                                R.drawable.shape_circle_bg_tran_border_gray_r12)
                        .setText(R.id.tv_view_num, FileUtil.getFileSize2String(new File(downloadInfo
                                .getFileSavePath())));
            } catch (Exception e) {
                LogUtil.e("文件获取异常");
            }
        }
    }

    /**
     * Empty-state view for the course list, using the same image and text as the file tab's empty
     * view.
     */
    private void initEmptyView() {
        ViewUtils.setEmptyView(mListView, ViewUtils.getNormalEmptyView(inflater, R.mipmap.img_download_null, R.string
                .none_download));
    }

    /**
     * Shows how many course downloads are unfinished, in red with a red border, or a gray "no
     * tasks" label. For example, three unfinished items give the text 正在下载3个任务. The storage line
     * shows total and free space converted from MB to G when the SD card is available and is
     * hidden otherwise.
     */
    private void initDownloadNumLl() {

        List<DownloadInfo> unDownloadedInfos = mDownloadManager.getUnDownloadedInfos();
        if (unDownloadedInfos != null && unDownloadedInfos.size() != 0) {
            mTvDownloadNum.setText("正在下载" + unDownloadedInfos.size() + "个任务");
            mTvDownloadNum.setTextColor(getResources().getColor(R.color.color_red_eb4343));
            mLlDownload.setBackgroundResource(R.drawable.shape_round_bg_tran_border_red_eb4343_r4);
        } else {
            mLlDownload.setVisibility(View.VISIBLE);
            mTvDownloadNum.setText("暂无下载任务");
            mTvDownloadNum.setTextColor(getResources().getColor(R.color.color_gray_1));
            mLlDownload.setBackgroundResource(R.drawable.shape_round_bg_tran_border_gray_999999_r4);
        }

        if (SDCardUtils.isSDCardEnable()) {
            mTvStorageInfo.setVisibility(View.VISIBLE);
            mTvStorageInfo.setText("总空间" + Utils.mb2Gb(SDCardUtils.totalMemory()) + "G/剩余" + Utils.mb2Gb(SDCardUtils
                    .availableMemory
                            ()) + "G");
        } else {
            mTvStorageInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the finished course list and sets flags 0..n-1 to false. Keys at or above n from a
     * longer earlier list keep their old values.
     */
    private void initCourseData() {
        mDownloadedInfos = mDownloadManager.getDownloadedInfos();
        if (mDownloadedInfos != null && mDownloadedInfos.size() != 0) {
            for (int i = 0; i < mDownloadedInfos.size(); i++) {
                mStatuesMap.put(i, false);
            }
        }
    }

    /**
     * Same as initCourseData for the file list, and also keeps the result in
     * mTrainDownloadedInfos, which onTvDeleteClick indexes into.
     */
    private void initFileData() {
        mTrainDownloadedInfos = mFileDownloadManger.getDownloadedInfos();
        if (mTrainDownloadedInfos != null && mTrainDownloadedInfos.size() != 0) {
            for (int i = 0; i < mTrainDownloadedInfos.size(); i++) {
                mStatuesMap.put(i, false);
            }
        }
    }

    /**
     * Row taps on the course list go to this.onItemClick; pulling down calls onRefresh.
     */
    @Override
    protected void initOther() {
        super.initOther();
        mListView.setOnItemClickListener(this);
        mSrl.setOnRefreshListener(this);
    }

    /**
     * Switches to the course tab. Edit mode ends only when coming from the other tab, and the
     * course list is reloaded either way.
     */
    @OnClick(R.id.ll_course_container)
    void onLlCourseContainerClick(View view) {
        mTvCourse.setTextColor(getResources().getColor(R.color.color_red_eb4343));
        mViewIndicator1.setVisibility(View.VISIBLE);
        mTvZiliao.setTextColor(getResources().getColor(R.color.color_gray_808080));
        mViewIndicator2.setVisibility(View.INVISIBLE);
        mSrl.setVisibility(View.VISIBLE);
        mRv.setVisibility(View.GONE);
        if (mCurrentType != 0) {
            resetStatues();
        }
        mCurrentType = 0;
        initCourseData();
        mDownloadListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_ziliao_container)
    void onLlZiliaoContainerClick(View view) {
        mTvCourse.setTextColor(getResources().getColor(R.color.color_gray_808080));
        mViewIndicator1.setVisibility(View.INVISIBLE);
        mTvZiliao.setTextColor(getResources().getColor(R.color.color_red_eb4343));
        mViewIndicator2.setVisibility(View.VISIBLE);
        mSrl.setVisibility(View.GONE);
        mRv.setVisibility(View.VISIBLE);
        // The course list's empty view is hidden on its own, since hiding mSrl is not enough to
        // keep it off the file tab.
        mListView.getEmptyView().setVisibility(View.GONE);

        if (mCurrentType != 1) {
            resetStatues();
        }
        mCurrentType = 1;
        initFileData();
        mContentAdapter.notifyDataSetChanged();
    }


    /**
     * Opens DownloadingActivity only when unfinished tasks exist; onActivityResult reloads the
     * list when the user returns.
     */
    @OnClick(R.id.ll_my_download)
    void onLlDownloadClick(View view) {

        List<DownloadInfo> unDownloadedInfos = mDownloadManager.getUnDownloadedInfos();
        if (unDownloadedInfos != null && unDownloadedInfos.size() != 0) {
            startActivityForResult(this, DownloadingActivity.class, 0);
        }
    }

    /**
     * Sets every key 0..size-1 to true. Because the map can hold stale keys, it may mark positions
     * beyond the current list; delete skips those using listSize.
     */
    @OnClick(R.id.tv_select_all)
    void onTvSelectAllClick(View view) {
        for (int i = 0; i < mStatuesMap.size(); i++) {
            mStatuesMap.put(i, true);
        }
        if (mCurrentType == 0) {
            mDownloadListAdapter.notifyDataSetChanged();
        } else if (mCurrentType == 1) {
            mContentAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_delete)
    void onTvDeleteClick(View view) {
        boolean selectToDeleteFlag = mStatuesMap.containsValue(true);
        if (selectToDeleteFlag) {
            Set<Map.Entry<Integer, Boolean>> entrySet = mStatuesMap.entrySet();
            // listSize bounds which keys count. For example, keys 0..4 left from an earlier
            // five-row list with only three rows now means keys 3 and 4 are ignored even when
            // true.
            int listSize = mCurrentType == 0 ? mDownloadListAdapter.getCount()
                    : (mTrainDownloadedInfos == null ? 0 : mTrainDownloadedInfos.size());
            for (Map.Entry<Integer, Boolean> statuesEntrySet : entrySet) {
                if (statuesEntrySet.getValue() && statuesEntrySet.getKey() < listSize) {
                    try {
                        if (mCurrentType == 0) {
                            // Keys index into the list as loaded before this loop; it is reloaded
                            // only after every selected item has been handed to the manager.
                            mDownloadManager.removeDownload(mDownloadedInfos.get(statuesEntrySet.getKey()));
                        } else if (mCurrentType == 1) {
                            mFileDownloadManger.removeDownload(mTrainDownloadedInfos.get(statuesEntrySet.getKey()));
                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (mCurrentType == 0) {
                initCourseData();
                entrySet = mStatuesMap.entrySet();
                for (Map.Entry<Integer, Boolean> statuesEntrySet : entrySet) {
                    mStatuesMap.put(statuesEntrySet.getKey(), false);
                }
                mDownloadListAdapter.notifyDataSetChanged();
            } else if (mCurrentType == 1) {
                // Clearing the static instance before getInstance makes the file manager be
                // obtained anew, and its downloaded list is read from that new instance.
                TrainDataDownloadManager.instance = null;
                mFileDownloadManger = TrainDataDownloadManager.getInstance();
                mTrainDownloadedInfos = mFileDownloadManger.getDownloadedInfos();

                if (mTrainDownloadedInfos == null || mTrainDownloadedInfos.size() == 0) {
                    mContentAdapter.setNewData(mDataList);
                } else {
                    mContentAdapter.setNewData(mTrainDownloadedInfos);
                }
                // Every flag, stale keys included, is reset to false so no row stays checked after
                // the reload.
                entrySet = mStatuesMap.entrySet();
                for (Map.Entry<Integer, Boolean> statuesEntrySet : entrySet) {
                    mStatuesMap.put(statuesEntrySet.getKey(), false);
                }
                mContentAdapter.notifyDataSetChanged();
            }
            // Deleting always ends edit mode, on either tab.
            resetStatues();
            showToast("删除成功！");
        } else {
            if (mCurrentType == 0) {
                showToast("请选择要删除的课程！");
            } else if (mCurrentType == 1) {
                showToast("请选择要删除的资料！");
            }

        }
    }

    /**
     * Leaves edit mode and hides the bottom select/delete bar; selection flags are left as they
     * are.
     */
    private void resetStatues() {
        mIsEdit = false;
        mLlBottom.setVisibility(View.GONE);
        mHead.mTvRightText.setText(R.string.edit);
    }

    /**
     * Called from the host's header. It does nothing when the active tab has no rows; otherwise it
     * toggles edit mode, swaps the header text and redraws the active adapter so check marks
     * appear or vanish.
     */
    public void onRightFirstClick() {
        if ((mCurrentType == 0 && mDownloadListAdapter.getCount() == 0) || (mCurrentType == 1 && (mContentAdapter
                .getData() == null || mContentAdapter.getData().size() == 0))) {
            return;
        }
        if (!mIsEdit) {
            mHead.mTvRightText.setText(R.string.cancle);
            mLlBottom.setVisibility(View.VISIBLE);
        } else {
            mHead.mTvRightText.setText(R.string.edit);
            mLlBottom.setVisibility(View.GONE);

        }
        mIsEdit = !mIsEdit ? true : false;
        if (mCurrentType == 0) {
            mDownloadListAdapter.notifyDataSetChanged();
        } else if (mCurrentType == 1) {
            mContentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        LogUtil.i("点击了。。。"+pos);
        if (mIsEdit) {
            mStatuesMap.put(pos, !mStatuesMap.get(pos));

            mDownloadListAdapter.notifyDataSetChanged();
        } else {
            // The course detail is stored as JSON on the download record, so opening a course
            // means parsing it back into a CourseDetailParseBean.
            DownloadInfo downloadInfo = mDownloadedInfos.get(pos);
            CourseDetailParseBean detailParseBean = JsonUtils.fromJson(downloadInfo.getCourseData(),
                    CourseDetailParseBean.class);
            detailParseBean.getData();
            startCourseDetailActivityNew(detailParseBean.getData().getCourse());
        }
    }

    /**
     * The spinner is stopped right away, then the list and the unfinished-task count are re-read
     * from the manager.
     */
    @Override
    public void onRefresh() {
        mSrl.setRefreshing(false);
        initCourseData();
        initDownloadNumLl();
        mDownloadListAdapter.notifyDataSetChanged();
    }

    /**
     * Course rows backed by the fragment's mDownloadedInfos; each row's holder also serves as the
     * download callback for that item.
     */
    private class DownloadListAdapter extends BaseAdapter {
        private Context mContext;
        private final LayoutInflater mInflater;

        public DownloadListAdapter() {
            mContext = getContext();
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mDownloadedInfos != null && mDownloadedInfos.size() != 0 ? mDownloadedInfos.size() : 0;
        }

        @Override
        public Object getItem(int pos) {
            return mDownloadedInfos.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(final int pos, View view, ViewGroup parent) {
            DownloadInfo downloadInfo = mDownloadedInfos.get(pos);
            DownloadItemViewHolder vh;
            // A new row builds a holder bound to this item and stores it in the view's tag; a
            // recycled row reuses that holder and rebinds it with update.
            if (view == null) {
                view = mInflater.inflate(R.layout.item_course_download_new, null);
                vh = new DownloadItemViewHolder(view, downloadInfo);
                view.setTag(vh);
                vh.refresh();
            } else {
                vh = (DownloadItemViewHolder) view.getTag();
                vh.update(downloadInfo);
            }

            // Any item whose state ranks below FINISHED is passed back to startDownload with this
            // row's holder as callback, so binding it resumes the download and sends progress to
            // this row. This runs on every getView for such a row.
            if (downloadInfo.getState().value() < DownloadState.FINISHED.value()) {
                try {
                    mDownloadManager.startDownload(downloadInfo.getCourseData(), downloadInfo.getUrl(),
                            downloadInfo.getLearningHour(), downloadInfo.getLearningNum(), downloadInfo.getTitle(),
                            downloadInfo.getTeacherName(), downloadInfo.getType(), downloadInfo.getImgUrl(),
                            downloadInfo.getCourseId(), downloadInfo.getFileSavePath(), downloadInfo.isAutoResume(),
                            downloadInfo.isAutoRename(), vh);
                } catch (DbException e) {
                    LogUtil.e("******", "添加下载失败");
                }
            }

            if (mIsEdit && mCurrentType == 0) {
                vh.iv_check.setVisibility(View.VISIBLE);
            } else {
                vh.iv_check.setVisibility(View.GONE);
            }


            // Requires a flag for pos in mStatuesMap; initCourseData seeds one for every row.
            vh.iv_check.setImageResource(mStatuesMap.get(pos) ? R.mipmap.img_right_white_bg_circle_blue : R.drawable
                    .shape_circle_bg_tran_border_gray_r12);


            return view;
        }
    }

    /**
     * Each download callback simply redraws the row from downloadInfo, so the row reflects the
     * record's latest state and size.
     */
    public class DownloadItemViewHolder extends DownloadViewHolder {

        @ViewInject(R.id.tv_title)
        TextView tv_title;

        @ViewInject(R.id.tv_learning_hour)
        TextView tv_learning_hour;

        @ViewInject(R.id.tv_learning_num)
        TextView tv_learning_num;

        @ViewInject(R.id.tv_duration)
        TextView tv_duration;

        @ViewInject(R.id.tv_file_size)
        TextView tv_file_size;

        @ViewInject(R.id.tv_tag)
        TextView tv_tag;

        @ViewInject(R.id.iv_course)
        ImageView iv_course;

        @ViewInject(R.id.iv_check)
        ImageView iv_check;

        /**
         * 构造方法
         *
         * @param view
         * @param downloadInfo
         */
        public DownloadItemViewHolder(View view, DownloadInfo downloadInfo) {
            super(view, downloadInfo);
            // getView calls refresh again after constructing, so a new row is drawn twice.
            refresh();
        }

        @Override
        public void update(DownloadInfo downloadInfo) {
            super.update(downloadInfo);
            refresh();
        }

        @Override
        public void onWaiting() {
            refresh();
        }

        @Override
        public void onStarted() {
            refresh();
        }

        @Override
        public void onLoading(long total, long current) {
            refresh();
        }

        @Override
        public void onSuccess(File result) {
            refresh();
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            refresh();
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            refresh();
        }

        /**
         * The tag color depends on the course type string. The R.string.fumeiti type gives orange
         * and R.string.danshipin gives blue; R.string.sanfenping and any other type keep the
         * default red.
         */
        public void refresh() {
            int color = getResources().getColor(R.color.color_red_ff3100);
            if (getResources().getString(R.string.fumeiti).equals(downloadInfo.getType())) {
                color = getResources().getColor(R.color.color_orange_f4d03f);
            } else if (getResources().getString(R.string.sanfenping).equals(downloadInfo.getType())) {

            } else if (getResources().getString(R.string.danshipin).equals(downloadInfo.getType())) {
                color = getResources().getColor(R.color.color_blue_39b3e9);
            }
            tv_tag.setBackgroundColor(color);
            tv_tag.setText(downloadInfo.getType());
            tv_learning_hour.setText("学时: " + downloadInfo.getPeriod());
            tv_learning_num.setText("点播: " + downloadInfo.getLearningNum());
            // getLearningHour is turned into a string and passed to StringUtil.getDuration, whose
            // result is shown in minutes.
            tv_duration.setText("时长: " + StringUtil.getDuration(downloadInfo.getLearningHour() + "") + "分");
            tv_title.setText(downloadInfo.getTitle());
            tv_file_size.setText("课件大小：" + Utils.byte2Mb(downloadInfo.getFileLength()) + " MB");
            ImageLoaderUtil.getInstance().loadImage(getActivity(), downloadInfo.getImgUrl(),
                    R.mipmap.img_none, R.mipmap.img_none, iv_course);
        }
    }

    /**
     * Reloads on any request and result code, but only while the fragment is still attached, since
     * the reload touches resources and views.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断Fragment是否和Activity关联
        Activity activity = getActivity();
        if (activity != null) {
            initCourseData();
            initDownloadNumLl();
            mDownloadListAdapter.notifyDataSetChanged();
        }
    }

}
