/*
 * Shows a paged list of class documents fetched from the server, with search by name, a two-tab
 * header and per-row download or open actions. getDataFromNet builds its request from the shared
 * fields mName, mCurrentType and mCurrentFileType plus a page number. It then replaces or appends
 * rows in DetailAdapter and advances mCurrentPage. The time tab, the bottom-sheet confirm button
 * and the search key all reset the page to 0 before calling it. Downloads record the file in
 * TrainDataDownloadManager and fetch it with OkHttp, and convert asks the same manager whether
 * each row is already downloaded.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.model.TrainDataDownloadInfo;
import com.dravirex.zhongqing.bean.model.TrainDataListBean;
import com.dravirex.zhongqing.bean.newmodel.DocBean;
import com.dravirex.zhongqing.bean.newparsebean.DocListParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Configuration;
import com.dravirex.zhongqing.manager.download.DownloadState;
import com.dravirex.zhongqing.manager.download.TrainDataDownloadManager;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.FileCallBack;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.SwipeItemLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.xutils.ex.DbException;

/**
* Des:
* 学习资料
*/
public class XuexiziliaoFragment extends BaseListFragment {
    @Bind(R.id.ll_time_container)
    LinearLayout mLlTimeContainer;
    @Bind(R.id.ll_view_num_container)
    LinearLayout mLlViewNumContainer;
    @Bind(R.id.tv_watch_num)
    TextView mTvWatchNum;
    @Bind(R.id.view_indicator2)
    View mViewIndicator2;
    @Bind(R.id.iv_arrow2)
    ImageView mIvArrow2;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.view_indicator1)
    View mViewIndicator1;
    @Bind(R.id.iv_arrow1)
    ImageView mIvArrow1;
    @Bind(R.id.et_name)
    EditText mEtname;
    @Bind(R.id.tv_hint)
    TextView mTvHint;
    /**
     * Shared with DetailAdapter.convert, which reads it for every row, so it must be set before
     * any row is bound.
     */
    private TrainDataDownloadManager mDownloadManager;
    private int mCurrentType = 0;//0最新，1筛选
    /**
     * Sent as the filetype parameter only while mCurrentType is 1. It stays empty until a choice
     * is confirmed, and the cancel button resets it to empty.
     */
    private String mCurrentFileType="";//筛选类型
    /**
     * Holds the trimmed text from the name box when the search action fires. While it is null or
     * empty, no filename parameter is sent.
     */
    private String mName;

    @OnClick(R.id.ll_time_container)
    void onLlTimeContainerClick(View view) {
        mTvTime.setTextColor(getResources().getColor(R.color.color_red_eb4343));
        mViewIndicator1.setBackgroundColor(getResources().getColor(R.color.color_red_eb4343));
        mIvArrow1.setImageResource(R.mipmap.img_arrow_down_red_new);

        mTvWatchNum.setTextColor(getResources().getColor(R.color.color_gray_808080));
        mViewIndicator2.setBackgroundColor(getResources().getColor(R.color.color_gray_808080));
        mIvArrow2.setImageResource(R.mipmap.img_arrow_down_gray_new);

        // Mode 0 makes getDataFromNet omit filetype, while any saved mCurrentFileType and mName
        // are kept. The page is reset to 0 so the response replaces the list rather than
        // appending.
        mCurrentType=0;
        mCurrentPage=0;
        getDataFromNet(mCurrentPage);

    }

    /**
     * Switches the header to the second tab and enters filter mode but does not load. The list
     * reloads only when the sheet's confirm button is handled in onClick.
     */
    @OnClick(R.id.ll_view_num_container)
    void onLlViewNumContainerClick(View view) {
        mTvWatchNum.setTextColor(getResources().getColor(R.color.color_red_eb4343));
        mViewIndicator2.setBackgroundColor(getResources().getColor(R.color.color_red_eb4343));
        mIvArrow2.setImageResource(R.mipmap.img_arrow_down_red_new);

        mTvTime.setTextColor(getResources().getColor(R.color.color_gray_808080));
        mViewIndicator1.setBackgroundColor(getResources().getColor(R.color.color_gray_808080));
        mIvArrow1.setImageResource(R.mipmap.img_arrow_down_gray_new);
        mCurrentType=1;
        mBottomSheetDialog.show();
    }

    @Override
    protected void initView() {
        // Assigned before super.initView() so the manager is already available to any adapter work
        // that setup triggers.
        mDownloadManager = TrainDataDownloadManager.getInstance();
        super.initView();
    }

    @Override
    protected void initBottomSheetView() {
        initBottomSheetView(true);
    }

    @Override
    protected int setResource() {
        return R.layout.fragment_xuexiziliao;
    }

    @Override
    protected void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        mDataList = new ArrayList();
        mContentAdapter = new DetailAdapter(mDataList);
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        // The 16 here matches the size query parameter in getDataFromNet, and the two should
        // change together so the page length and load-more stay aligned.
        mContentAdapter.openLoadMore(16, true);
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        // The divider between rows is drawn 2 units thick in an opaque light grey ARGB colour.
        dividerLine.setColor(0xfff3f3f3);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));

        mRv.addItemDecoration(dividerLine);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void initOther() {
        super.initOther();
        // Must follow super.initOther(), because both helpers dereference the sheet adapter and
        // buttons.
        initBottomSheetListener();
        initBottomSheetData();
    }
    private void initBottomSheetData(){
        //文件类型筛选列表
        String[] clazzs=getResources().getStringArray(R.array.file_type_list);

        // The items are the raw strings from the file_type_list array, and the chosen one is sent
        // unchanged as the filetype parameter.
        mBottomSheetAdapter.setNewData(Arrays.asList(clazzs));
    }
    private void initBottomSheetListener() {
        // Both buttons get this fragment as their listener, so their clicks arrive in onClick
        // below. Nothing is attached when the sheet has no cancel view.
        if (mBottomSheetTvCancel!=null){
            mBottomSheetTvCancel.setOnClickListener(this);
            mBottomSheetTvConfirm.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_confirm:
                if (mBottomSheetDialog != null) {
                    // A position of -1 means no row is checked. In that case the previously
                    // confirmed file type is kept and the reload uses it.
                    if (mBottomSheetAdapter.getmClazzCheckPosition()!=-1){
                        mCurrentFileType = (String) mBottomSheetAdapter.getData().get(mBottomSheetAdapter.getmClazzCheckPosition());
                    }

                    mBottomSheetDialog.dismiss();
                    // Page 0 makes the response replace the list instead of appending to it.
                    mCurrentPage=0;
                    getDataFromNet(mCurrentPage);
                }

                break;
            case R.id.tv_cancel:
                if (mBottomSheetDialog!=null){
                    // Cancel clears the type and closes the sheet without reloading, so the list
                    // keeps its rows. mCurrentType stays 1, so the next load sends an empty
                    // filetype.
                    mCurrentFileType="";
                    mBottomSheetDialog.dismiss();
                }
                break;
        }
    }
    @Override
    protected void initListener() {
        super.initListener();

        mEtname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The custom hint is hidden while the box has focus. On blur it is shown again
                // only if the box is still empty, for example after the user clears the text.
                if (hasFocus){
                    if (mTvHint!=null){
                        mTvHint.setVisibility(View.GONE);
                    }
                }else if (mEtname!=null&&mTvHint!=null){
                    if (TextUtils.isEmpty(mEtname.getText().toString().toString())) {
                        mTvHint.setVisibility(View.VISIBLE);
                    }
                }


            }
        });
        mEtname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 starts a search. Because the text is trimmed, input of
                // only spaces sends no filename. Returning false leaves the event unconsumed.
                if (actionId == 3) {
                    mName = mEtname.getText().toString().trim();
                    mCurrentPage=0;
                    getDataFromNet(mCurrentPage);
                }
                return false;
            }
        });

    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {

    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Both clickable child views of a row are registered in convert with
        // OnItemChildClickListener, which routes them here with the row position.
        final DocBean docBean = (DocBean) mContentAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_download:
                mDownloadManager = null;
                mDownloadManager = TrainDataDownloadManager.getInstance();
                // isExit is keyed by document id, the same key convert uses to hide the download
                // button. A tap on a row still showing the button for a stored document only shows
                // a toast.
                Boolean isExit = mDownloadManager.isExit(docBean.getId());
                if (isExit) {//已经存在无需再下载
                    showToast("已经下载过该文件");
                    return;
                }
                showToast("开始下载");

                // The document is copied into the download manager's own bean. Its file type goes
                // into the publisher-name field and its upload time into the publication date as a
                // string.
                TrainDataListBean trainDataListBean = new TrainDataListBean();
                trainDataListBean.setId(docBean.getId());
                trainDataListBean.setTitle(docBean.getFilename());
                trainDataListBean.setDownload_url(docBean.getUrl());
                trainDataListBean.setPub_date("" + docBean.getUploadTime());
                trainDataListBean.setPub_user_name(docBean.getFiletype());
                // The timestamp keeps names unique. For example, millis 1234 and a pdf url give
                // "dravirex_1234.pdf".
                String saveFileName = "dravirex_" + System.currentTimeMillis() + "." +
                        StringUtil.getFileType(docBean.getUrl());
                try {
                    // The record is started in the manager first so the callbacks below can find
                    // it by id. The file itself is then fetched by a separate OkHttp request into
                    // the same directory and file name.
                    mDownloadManager.startDownload(trainDataListBean, trainDataListBean.getDownload_url(),
                            trainDataListBean.getId(), Configuration.DEFAULT_FILE_DIR + saveFileName, false, false,null);
                    OkHttpUtils.get()
                            .url(docBean.getUrl())
                            .build()
                            .execute(new FileCallBack(Configuration.DEFAULT_FILE_DIR, saveFileName) {
                                @Override
                                public void inProgress(float progress, long total) {
                                    // Logs only when progress reaches exactly 1, the end of the
                                    // transfer.
                                    if (progress == 1) {
                                        LogUtil.e("下载进度 progress " + progress);
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e) {
                                    // On failure the record created by startDownload is removed,
                                    // so a later isExit check does not report the document as
                                    // downloaded.
                                    call.cancel();
                                    LogUtil.e("下载失败  onError :" + e.toString());
                                    TrainDataDownloadInfo trainDataDownloadInfo = mDownloadManager.searchDownloadInfo(
                                            docBean.getId());
                                    try {

                                        mDownloadManager.removeDownload(trainDataDownloadInfo);
                                    } catch (DbException e1) {
                                        LogUtil.e("inProgress  onError" + e1.toString());
                                    }

                                }


                                @Override
                                public void onResponse(File response) {
                                    LogUtil.e("下载成功  onResponse :" + response.getAbsolutePath());
                                    TrainDataDownloadInfo trainDataDownloadInfo = mDownloadManager.searchDownloadInfo(
                                            docBean.getId());
                                    // Marks the record FINISHED and saves it. The adapter refresh
                                    // then rebinds rows, and convert hides the download button for
                                    // this document.
                                    trainDataDownloadInfo.setState(DownloadState.FINISHED);
                                    try {
                                        mDownloadManager.updateDownloadInfo(trainDataDownloadInfo);
                                        // UI work is skipped when the fragment is no longer
                                        // attached, but the database update above has already run.
                                        if (getActivity() != null) {
                                            mDownloadManager = TrainDataDownloadManager.getInstance();
                                            mContentAdapter.notifyDataSetChanged();
                                            showToast("下载成功");
                                        }
                                    } catch (DbException e) {
                                        LogUtil.e("inProgress  " + e.toString());
                                    }


                                }
                            });
                } catch (DbException e) {
                    LogUtil.e("DbException  error:" + e.toString());
                }
                break;
            case R.id.ll_container:
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                // The document URL is handed to whichever app handles ACTION_VIEW for it.
                Uri content_url = Uri.parse(docBean.getUrl());
                intent.setData(content_url);
                startActivity(intent);

                break;
        }
    }

    /**
     * 获取文件列表
     *
     */
    @Override
    protected void getDataFromNet(int pageNum) {
        // The keyboard is hidden first because this method is also reached from the search action.
        dismissKeyboard();
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(Api.DRAVIREX_CLASS_TEACHER_DOC_LIST);
        // Filters are added only when needed: filename only when mName is non-empty, and filetype
        // only in mode 1, even if mCurrentFileType is empty.
        getBuilder.addParams("classId", "" + UserCountCacheUtil.getCachedClazzId(getActivity()));
        if (!TextUtils.isEmpty(mName)){
            getBuilder.addParams("filename",mName);
        }
        if (mCurrentType==1){
            getBuilder.addParams("filetype",mCurrentFileType);

        }


        // page is zero-based and comes from the caller, and size 16 matches the load-more page
        // length. After page 0 succeeds, mCurrentPage becomes 1, so the next load asks for page 1.
        getBuilder
       .addParams("page",
                       "" + pageNum)
               .addParams("size", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<DocListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Both callbacks check getActivity() so no views are touched after the
                        // fragment detaches. On error only the progress and refresh indicators are
                        // stopped, and the page is not advanced.
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(DocListParseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            // error_code is compared as the string "0". Any other value shows the
                            // server's message and leaves the rows and page unchanged.
                            if (response.getError_code().equals("0")) {
                                // Page 0 replaces the rows and later pages append. A null or empty
                                // later page ends load-more and adds the no-more-data footer.
                                if (pageNum == 0) {
                                    mContentAdapter.setNewData(response.getData().getDocList());
                                } else {
                                    if (response.getData().getDocList() != null &&
                                            response.getData().getDocList().size() != 0) {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getDocList(), true);
                                    } else {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    }
                                }
                                // Advanced on every successful response, including one that
                                // returned an empty page.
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
     * Binds DocBean rows to item_xuexiziliao. Each row reads the outer mDownloadManager to decide
     * whether its download button is shown.
     */
    public class DetailAdapter extends BaseQuickAdapter {

        public DetailAdapter(List data) {
            super(R.layout.item_xuexiziliao, data);
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            DocBean docListBean = (DocBean) o;
            int imgId = R.mipmap.img_none;
            // The extension taken from the URL picks the icon, and any type not listed, for
            // example "zip", keeps the img_none default.
            String type = StringUtil.getFileType(docListBean.getUrl());
            if ("pdf".equals(type)) {
                imgId = R.mipmap.img_type_pdf;
            } else if ("doc".equals(type)) {
                imgId = R.mipmap.img_type_doc;
            } else if ("docx".equals(type)) {
                imgId = R.mipmap.img_type_docx;
            } else if ("xls".equals(type)) {
                imgId = R.mipmap.img_type_xls;
            } else if ("xlsx".equals(type)) {
                imgId = R.mipmap.img_type_xlsx;
            } else if ("ppt".equals(type)) {
                imgId = R.mipmap.img_type_ppt;
            } else if ("pptx".equals(type)) {
                imgId = R.mipmap.img_type_pptx;
            } else if ("txt".equals(type)) {
                imgId = R.mipmap.img_type_txt;
            }

            Boolean isExit = mDownloadManager.isExit(docListBean.getId());

            // The pattern yyyy.MM.dd gives a four-digit year, two-digit month and two-digit day
            // joined by dots.
            DateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            String dateString = formatter.format(docListBean.getUploadTime());


            // Registering both views with OnItemChildClickListener routes their taps to
            // onRecyclerViewItemChildClick. The download button stays visible only while the
            // manager has no record for the document.
            baseViewHolder.setOnClickListener(R.id.ll_container, new OnItemChildClickListener())
                    .setText(R.id.tv_title, docListBean.getFilename())
                    .setText(R.id.tv_time, "时间:" + dateString)
                    .setImageResource(R.id.iv_img, imgId)
                    .setOnClickListener(R.id.tv_download, new OnItemChildClickListener())
                    .setVisible(R.id.tv_download, !isExit);


        }

    }
}
