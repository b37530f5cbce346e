/*
 * Lists downloads that have not finished, each row showing its own progress. Tapping a row pauses
 * or resumes it; in an edit mode, switched from the host activity's header, rows can be ticked and
 * deleted. initView loads the list from DownloadManager, builds the adapter and fills mStatuesMap
 * with one false entry per position. Each action that changes the list calls initData and then
 * notifyDataSetChanged, which keeps the map aligned with the list by index. Each row's
 * DownloadItemViewHolder is handed to the manager as that download's callback and redraws itself
 * on every state change.
 */
package com.dravirex.zhongqing.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.DownloadingActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.model.DownloadInfo;
import com.dravirex.zhongqing.manager.download.DownloadManager;
import com.dravirex.zhongqing.manager.download.DownloadState;
import com.dravirex.zhongqing.manager.download.DownloadViewHolder;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.SDCardUtils;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.util.ViewUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.ViewInject;

/**
 * 正在下载的view
 */
public class MyDownloadingFragment extends BaseFragment implements AdapterView.OnItemClickListener {
  @Bind(R.id.srl)
  SwipeRefreshLayout mSrl;
  @Bind(R.id.ll_my_download)
  LinearLayout mLlDownload;
  @Bind(R.id.tv_downloading_num)
  TextView mTvDownloadNum;  // 顶部显示正在下载文本
  @Bind(R.id.lv)
  ListView mListView;       // 正在下载列表
  @Bind(R.id.ll_bottom)
  LinearLayout mLlBottom;   // 全选删除布局
  @Bind(R.id.tv_select_all)
  TextView mTvSelectAll;    // 全选按钮
  @Bind(R.id.tv_delete)
  TextView mTvDelete;       // 删除按钮
  @Bind(R.id.tv_storage_info)
  TextView mTvStorageInfo;
  @Bind(R.id.ll_tag_container)
  LinearLayout mLltagContainer; // 标签行
  private DownloadManager mDownloadManager; // 下载管理器
  private List<DownloadInfo> mDownloadingInfos; // 正在下载的集合
  private DownloadListAdapter mDownloadListAdapter; // 下载适配器
  private Head mHead; // head
  /**
   * Keys are positions 0..size-1 of mDownloadingInfos as loaded by initData, and values say
   * whether that row is ticked; a three-item list starts as {0=false, 1=false, 2=false}.
   */
  private HashMap<Integer, Boolean> mStatuesMap = new HashMap<>(); // 存储选择状态的集合
  /**
   * Decides both whether rows show a tick box and whether tapping a row toggles its tick or pauses
   * and resumes it.
   */
  private Boolean mIsEdit = false; // 是否是编辑状态 默认不是编辑状态

  @Override protected int setResource() {
    return R.layout.fragment_downloaded;
  }

  @Override protected void initView() {
    super.initView();
    // The layout also holds a tag row and a download header that this list does not use, so both
    // are hidden.
    mLltagContainer.setVisibility(View.GONE);
    mLlDownload.setVisibility(View.GONE);
    // The host must be a DownloadingActivity; its header's right-hand text is what resetStatues
    // and onRightFirstClick switch between edit and cancel.
    DownloadingActivity activity = ((DownloadingActivity) getActivity());
    mHead = activity.getmHead();
    mDownloadManager = DownloadManager.getInstance();
    // Loads the list and the selection map before the adapter is attached, so the first getView
    // finds a map entry for every position.
    initData();
    mDownloadListAdapter = new DownloadListAdapter();
    mListView.setAdapter(mDownloadListAdapter);
    initEmptyView();
    if (mDownloadingInfos != null) {
      LogUtil.i("@@@@@@@"+ mDownloadingInfos.size());
    }else {
      LogUtil.i("@@@@@@@ kong ");
    }
    initStorageView();
    // Pulling to refresh only stops the spinner; the list is not reloaded.
    mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        mSrl.setRefreshing(false);
      }
    });
  }
  /**
   * 展示存储空间
   */
  private void initStorageView() {
    // Both amounts come from SDCardUtils and go through Utils.mb2Gb before the G suffix is added;
    // without an SD card the line is hidden.
    if (SDCardUtils.isSDCardEnable()) {
      mTvStorageInfo.setVisibility(View.VISIBLE);
      mTvStorageInfo.setText(
          "总空间" + Utils.mb2Gb(SDCardUtils.totalMemory()) + "G/" + "剩余" + Utils.mb2Gb(
              SDCardUtils.availableMemory()) + "G");
    } else {
      mTvStorageInfo.setVisibility(View.GONE);
    }
  }

  private void initData() {
    // Replaces the list with the manager's current unfinished downloads and rebuilds the map from
    // scratch, so keys of removed rows disappear; a null or empty list leaves the map empty.
    mDownloadingInfos = mDownloadManager.getUnDownloadedInfos();
    //初始化状态集合
    mStatuesMap.clear();
    if (mDownloadingInfos != null && mDownloadingInfos.size() != 0) {
      for (int i = 0; i < mDownloadingInfos.size(); i++) {
        mStatuesMap.put(i, false);
      }
    }
  }

  @Override protected void initOther() {
    super.initOther();
    mListView.setOnItemClickListener(this);
  }

  /**
   * 空数据时加载空view
   */
  private void initEmptyView() {
    // The adapter reports 0 items for a null or empty list, and that is when this empty view
    // shows.
    ViewUtils.setEmptyView(mListView, ViewUtils.getNormalEmptyView(inflater, R.mipmap.img_download_null, R.string.none_download));
  }
  /**
   * 全选
   */
  @OnClick(R.id.tv_select_all) void onTvSelectAllClick(View v) {
    // Walking keys 0..size-1 covers the whole map because initData only fills consecutive keys
    // from 0; a second click ticks them again rather than unticking them.
    for (int i = 0; i < mStatuesMap.size(); i++) {
      mStatuesMap.put(i, true);
    }
    mDownloadListAdapter.notifyDataSetChanged();
  }
  /**
   * 删除
   */
  @OnClick(R.id.tv_delete) void onTvDeleteClick(View v) {
    // With nothing ticked, only a prompt shows and the list is not changed.
    if (mStatuesMap.containsValue(true)) {
      Iterator<Map.Entry<Integer, Boolean>> iterator = mStatuesMap.entrySet().iterator();
      boolean failed = false;
      while (iterator.hasNext()) {
        Map.Entry<Integer, Boolean> entry = iterator.next();
        if (entry.getValue() == true) {
          try {
            // Keys index the list loaded before this click, so all removals must finish before
            // initData replaces the list. A failed removal is printed, the loop goes on, and
            // a failure toast shows instead of the success toast.
            mDownloadManager.removeDownload(mDownloadingInfos.get(entry.getKey()));
          } catch (DbException e) {
            e.printStackTrace();
            failed = true;
          }
        }
      }
      showToast(failed ? "删除失败！" : "删除成功！");
      // Reloading rebuilds the map with every entry false; for example, ticking rows 0 and 2 of
      // three leaves one item and a map of {0=false}.
      initData();
      resetStatues();
      mDownloadListAdapter.notifyDataSetChanged();
    } else {
      showToast("请选择要删除的课程！");
    }
  }

  /**
   * 重置状态
   */
  private void resetStatues() {
    // Leaves edit mode and hides the bottom bar; the map itself is reset only by initData.
    mIsEdit = false;
    mLlBottom.setVisibility(View.GONE);
    mHead.mTvRightText.setText(R.string.edit);
  }
  /**
   * 处理右边按钮被点击的事件
   */
  public void onRightFirstClick() {
    // With an empty list the header button does nothing, so edit mode cannot start with no rows.
    if ((mDownloadListAdapter.getCount() != 0)) {// 如果适配器里有数据再处理，否则不处理
      if (!mIsEdit) {// 处理文本
        mHead.mTvRightText.setText(R.string.cancle);
        mLlBottom.setVisibility(View.VISIBLE);
      } else {
        mHead.mTvRightText.setText(R.string.edit);
        mLlBottom.setVisibility(View.GONE);
      }
      // Flips the flag; ticks made in an earlier edit session stay in the map until initData runs.
      mIsEdit = !mIsEdit ? true : false;// 反转状态
      mDownloadListAdapter.notifyDataSetChanged();
    }
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    LogUtil.i("点击了。。。"+ position);
    if (mIsEdit) {
      // The position equals the map key because rows are shown in list order.
      mStatuesMap.put(position, !mStatuesMap.get(position));
      mDownloadListAdapter.notifyDataSetChanged();
    } else {
      DownloadInfo downloadInfo = mDownloadingInfos.get(position);
      LogUtil.i("downloadInfo  statues=" + downloadInfo.getState().toString());
      // Waiting and running downloads are stopped, while stopped and failed ones are resumed; any
      // other state is left alone. The list then reloads, which also clears the map.
      switch (downloadInfo.getState()) {
        case WAITING:
          mDownloadManager.stopDownload(downloadInfo);
          break;
        case STARTED:
          mDownloadManager.stopDownload(downloadInfo);
          break;
        case STOPPED:
          mDownloadManager.resumeDownload(downloadInfo);
          break;
        case ERROR:
          mDownloadManager.resumeDownload(downloadInfo);
          break;
        default:
          break;
      }
      initData();
      mDownloadListAdapter.notifyDataSetChanged();
    }
  }
  /**
   * 下载集合的holder
   */
  public class DownloadItemViewHolder extends DownloadViewHolder {
    @ViewInject(R.id.iv_check)
    ImageView iv_check;                                 // 勾选框
    @ViewInject(R.id.iv_course)
    ImageView iv_course;                                // 课程图片
    @ViewInject(R.id.iv_download_indicator)
    ImageView iv_download_indicator;                    // 下载状态图片
    @ViewInject(R.id.pb)
    ProgressBar pb;                                     // 下载进度条
    @ViewInject(R.id.tv_file_size_desc)
    TextView tv_file_size_desc;                         // 文件大小
    @ViewInject(R.id.tv_learning_hour)
    TextView tv_learning_hour;                          // 学时
    @ViewInject(R.id.tv_learning_num)
    TextView tv_learning_num;                           // 点播次数
    @ViewInject(R.id.tv_duration)
    TextView tv_duration;                               // 时长
    @ViewInject(R.id.tv_title)
    TextView tv_title;                                  // 标题
    @ViewInject(R.id.tv_progress)
    TextView tv_progress;                               // 百分比
    @ViewInject(R.id.tv_statues)
    TextView tv_statues;                                // 下载状态文本
    @ViewInject(R.id.tv_tag)
    TextView tv_tag;                                    // 标签

    /**
     * The superclass keeps the info, and refresh draws the row from it at once.
     */
    public DownloadItemViewHolder(View view, DownloadInfo downloadInfo) {
      super(view, downloadInfo);
      refresh();
    }

    /**
     * getView calls this when a row view is reused, so the holder shows the new position's info
     * before it redraws.
     */
    @Override public void update(DownloadInfo downloadInfo) {
      super.update(downloadInfo);
      refresh();
    }

    /**
     * Each download callback ignores its arguments and redraws from downloadInfo, so progress
     * comes from the info and not from total and current.
     */
    @Override public void onWaiting() {
      refresh();
    }

    @Override public void onStarted() {
      refresh();
    }

    @Override public void onLoading(long total, long current) {
      refresh();
    }

    @Override public void onSuccess(File result) {
      refresh();
    }

    @Override public void onError(Throwable ex, boolean isOnCallback) {
      refresh();
    }

    @Override public void onCancelled(Callback.CancelledException cex) {
      refresh();
    }

    public void refresh() {
      // A callback can arrive while the fragment has no host, and getResources would throw then,
      // so redrawing is skipped.
      if (getActivity() != null) {
        // The tag colour is chosen by matching the type string against three string resources; red
        // is the default and stays for the sanfenping type and for any type that matches none of
        // them.
        int tagColor = getResources().getColor(R.color.color_red_ff3100);
        if (getResources().getString(R.string.fumeiti).equals(downloadInfo.getType())) {
          tagColor = getResources().getColor(R.color.color_orange_f4d03f);
        } else if (getResources().getString(R.string.sanfenping).equals(downloadInfo.getType())) {
          // 三分屏保持默认颜色
        } else if (getResources().getString(R.string.danshipin).equals(downloadInfo.getType())) {
          tagColor = getResources().getColor(R.color.color_blue_39b3e9);
        }
        tv_tag.setBackgroundColor(tagColor);
        tv_tag.setText(downloadInfo.getType());
        tv_progress.setText(downloadInfo.getProgress() + "%");
        tv_learning_hour.setText("学时: " + downloadInfo.getPeriod());
        tv_learning_num.setText("点播: " + downloadInfo.getLearningNum());
        tv_duration.setText("时长: " + StringUtil.getDuration(downloadInfo.getLearningHour()) + "分");
        tv_title.setText(downloadInfo.getTitle());
        pb.setProgress(downloadInfo.getProgress());
        // Shows the downloaded size, worked out from file length and percent progress, next to the
        // total size, both in MB.
        tv_file_size_desc.setText(Utils.byte2Mb(downloadInfo.getFileLength(), downloadInfo.getProgress())+ "MB/" +Utils.byte2Mb(downloadInfo.getFileLength())+ "MB");
        ImageLoaderUtil.getInstance().loadImage(getActivity(),downloadInfo.getImgUrl(),R.mipmap.img_none,R.mipmap.img_none,iv_course);
        // 进行分类下载状态显示
        DownloadState state = downloadInfo.getState();
        switch (state) {
          case WAITING:
            tv_statues.setText(R.string.waiting);
            iv_download_indicator.setImageResource(R.mipmap.img_download_downloading);
            break;
          case STARTED:
            tv_statues.setText(R.string.downloading);
            iv_download_indicator.setImageResource(R.mipmap.img_download_downloading);
            break;
          case STOPPED:
            tv_statues.setText(R.string.stopped);
            iv_download_indicator.setImageResource(R.mipmap.img_download_pause);
            break;
          case ERROR:
            tv_statues.setText(R.string.download_error);
            iv_download_indicator.setImageResource(R.mipmap.img_download_pause);
            break;
          // A finished download leaves this list: the fragment reloads the unfinished items and
          // redraws, so this row disappears instead of getting status text.
          case FINISHED:
            initData();
            mDownloadListAdapter.notifyDataSetChanged();
            break;
          // Any other state shows a fixed error text with the pause icon.
          default:
            tv_statues.setText("状态出错");
            iv_download_indicator.setImageResource(R.mipmap.img_download_pause);
            break;
        }
      }
    }

  }
  /**
   * 下载适配器
   */
  private class DownloadListAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    /**
     * Set when the adapter is built inside initView, while the fragment has a host for getContext.
     */
    private Context mContext = getContext();

    public DownloadListAdapter() {
      mInflater = LayoutInflater.from(mContext);
    }

    @Override public int getCount() {
      return (mDownloadingInfos != null && mDownloadingInfos.size() != 0) ? mDownloadingInfos.size() : 0;
    }

    @Override public Object getItem(int i) {
      return mDownloadingInfos.get(i);
    }

    @Override public long getItemId(int i) {
      return i;
    }

    @Override public View getView(int i, View view, ViewGroup viewGroup) {
      DownloadInfo downloadInfo = mDownloadingInfos.get(i);
      DownloadItemViewHolder holder;
      if (view == null) {
        view = mInflater.inflate(R.layout.item_course_downloading_new, null);
        holder = new DownloadItemViewHolder(view, downloadInfo);
        view.setTag(holder);
        holder.refresh();
      } else {
        // A reused view carries its holder in the tag, set when the view was first inflated.
        holder = (DownloadItemViewHolder) view.getTag();
        holder.update(downloadInfo);
      }
      // For each row still below FINISHED, every field of the info is passed to startDownloadNew
      // with this holder as the callback, which ties the row to that download; a DbException is
      // only logged.
      if (downloadInfo.getState().value() < DownloadState.FINISHED.value()) {
        try {
          mDownloadManager.startDownloadNew(downloadInfo.getPeriod(),downloadInfo.getCourseData(),downloadInfo.getUrl(),
          downloadInfo.getLearningHour(),downloadInfo.getLearningNum(),downloadInfo.getTitle(),downloadInfo.getTeacherName(),downloadInfo.getType(),
          downloadInfo.getImgUrl(),downloadInfo.getCourseId(),downloadInfo.getFileSavePath(),downloadInfo.isAutoResume(),downloadInfo.isAutoRename(),holder);
        } catch (DbException e) {
          LogUtil.e("******","添加下载失败");
        }
      }
      if (mIsEdit) {
        holder.iv_check.setVisibility(View.VISIBLE);
      }else {
        holder.iv_check.setVisibility(View.GONE);
      }
      // The icon follows the map entry for this position; an entry exists for every row because
      // initData fills one per item.
      holder.iv_check.setImageResource(mStatuesMap.get(i) ? R.mipmap.img_right_white_bg_circle_blue: R.drawable.shape_circle_bg_tran_border_gray_r12);
      return view;
    }
  }
}
