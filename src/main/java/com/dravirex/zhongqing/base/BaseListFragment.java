/*
 * Base for paged list screens: it takes the SwipeRefreshLayout and RecyclerView from a
 * Pull2RefreshLayout in the shared layout, has a subclass build the list adapter, and forwards
 * refresh, load-more and click events to abstract hooks. initOther shows a progress dialog, wires
 * the list and asks getDataFromNet for page 0. Pull-to-refresh resets to page 0 and asks again,
 * while load-more passes whatever mCurrentPage holds. An optional bottom sheet showing a list of
 * strings can be built with initBottomSheetViewNew. OkHttpUtils requests tagged with this fragment
 * are cancelled when its view is destroyed.
 */
package com.dravirex.zhongqing.base;

import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.Pull2RefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
    /**
     * Set to 0 on first load and on refresh and never incremented in this class, so load-more
     * requests whatever value a subclass leaves here.
     */
    protected int mCurrentPage = 0;
    protected SwipeRefreshLayout mSrl;
    protected RecyclerView mRv;
    private Pull2RefreshLayout mP2Rl;

    // 底部弹出对话框
    protected BottomSheetDialog mBottomSheetDialogNew;
    protected View mBottomSheetViewNew;
    protected RecyclerView mBottomSheetRvNew;
    /**
     * Backs the bottom-sheet adapter, whose convert casts every item to String, so only strings
     * may be added.
     */
    protected ArrayList mDataListNew;
    protected ClassDetailAdapterNew mBottomSheetAdapterNew;

    // 适配器
    protected BaseQuickAdapter mContentAdapter;
    @Nullable
    @Bind(R.id.tv_delete1)
    protected TextView mTvDelete;

    @Nullable
    @Bind(R.id.rl_bottom)
    protected RelativeLayout mRlBottom;
    @Nullable
    @Bind(R.id.tv_select_info)
    protected TextView mTvSelectInfo;
    @Bind(R.id.ll_bottom)
    public LinearLayout mLlBottom;
    protected List mDataList;
    protected View mEmptyView;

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
        super.initOther();
        showProgressDialog("");
        // 初始化recyclerView
        initRecyclerView();
        initListener();
        mCurrentPage = 0;
        // 请求网络数据
        getDataFromNet(mCurrentPage);
    }

    private void initRecyclerView() {
        // initRv must assign mContentAdapter, because the three registrations below dereference it
        // straight away.
        initRv();
        mContentAdapter.setOnRecyclerViewItemClickListener(this);
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        mContentAdapter.setOnLoadMoreListener(this);
    }

    protected abstract void initRv();

    // 初始化底部view
    protected void initBottomSheetViewNew(boolean isShow) {
        // With false nothing is built and every bottom-sheet field stays null, so a subclass must
        // not show or fill the sheet in that case.
        if (isShow) {
            mBottomSheetDialogNew = new BottomSheetDialog(
                    getActivity());
            mBottomSheetViewNew = inflater.inflate(
                    R.layout.layout_bottom_sheet_list_new, null);
            mBottomSheetRvNew = (RecyclerView) mBottomSheetViewNew
                    .findViewById(R.id.rv_bottom);
            mBottomSheetDialogNew.setContentView(mBottomSheetViewNew);
            mBottomSheetDialogNew
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The behavior is attached to the sheet container that wraps the
                            // content view, not to mBottomSheetViewNew, so it is read from the
                            // parent. Resetting it to collapsed on dismiss means the next show
                            // does not start in the state the sheet was left in.
                            View parent = (View) mBottomSheetViewNew.getParent();
                            BottomSheetBehavior behavior = BottomSheetBehavior
                                    .from(parent);
                            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    });
            LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(
                    getActivity());
            fullyLinearLayoutManager
                    .setOrientation(LinearLayoutManager.VERTICAL);
            mBottomSheetRvNew.setLayoutManager(fullyLinearLayoutManager);
            mDataListNew = new ArrayList();
            mBottomSheetAdapterNew = new ClassDetailAdapterNew(mDataListNew);
            mBottomSheetAdapterNew.openLoadAnimation(1);
            DividerLine dividerLine = new DividerLine(
                    1, false);
            dividerLine.setSize(2);
            dividerLine.setColor(0xFFF3F3F3);
            mBottomSheetRvNew.addItemDecoration(dividerLine);
            mBottomSheetRvNew.setAdapter(mBottomSheetAdapterNew);
            mBottomSheetAdapterNew
                    .setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Taps in the sheet go to onBottomSheetRvNewItemClick, which does
                            // nothing unless a subclass overrides it.
                            onBottomSheetRvNewItemClick(view, position);
                        }
                    });
        }
    }

    protected void onBottomSheetRvNewItemClick(View view, int position) {
    }

    protected void initListener() {
        mSrl.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 0;
        // Footers added by earlier page loads are cleared before page 0 is fetched again, so they
        // do not stay under the refreshed list.
        mContentAdapter.removeAllFooterView();
        // The subclass hook runs before the request is issued, so it can reset its own state
        // first.
        onSrlRefresh();
        getDataFromNet(mCurrentPage);
    }

    protected void onSrlRefresh() {
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtil.e("onLoadMoreRequested" + "   " + mCurrentPage);
        getDataFromNet(mCurrentPage);
    }

    protected abstract void getDataFromNet(int page);

    protected abstract void onRecyclerViewItemClick(View view, int position);

    /**
     * Adapter callbacks are passed through unchanged, so subclasses implement only the abstract
     * hooks.
     */
    @Override
    public void onItemClick(View view, int position) {
        onRecyclerViewItemClick(view, position);
    }

    protected abstract void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position);

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        onRecyclerViewItemChildClick(baseQuickAdapter, view, position);
    }

    /**
     * Each item is cast to String and written into tv_name of item_class_name. Any other item type
     * throws ClassCastException in convert.
     */
    public class ClassDetailAdapterNew extends BaseQuickAdapter {

        public ClassDetailAdapterNew(List data) {
            super(R.layout.item_class_name, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            String s = (String) o;
            baseViewHolder.setText(R.id.tv_name, s);
        }
    }

    @Override
    public void onDestroyView() {
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
