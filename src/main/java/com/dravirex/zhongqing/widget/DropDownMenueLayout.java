/*
 * Builds a filter bar of three tab headers plus a list/grid toggle, where each header opens its
 * own drop-down PopupWindow under a divider and reports the chosen filter through
 * OnTagClickListener. The first popup picks a category from a left list and sub-categories from a
 * tag flow and sends one id. The second popup picks an ordering, and the third picks course form,
 * order and required from rows of tags; both send the same three-value array built from shared
 * fields. setOneItemCheck and resetTag keep header text, arrows and the expanded flags in step,
 * and each popup's dismiss listener calls resetTag and reports isShowing(false). The constructors
 * run initView, which must find the header views before initList puts them into the lists those
 * two methods loop over.
 */
package com.dravirex.zhongqing.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.bean.model.CategoryListBean;
import com.dravirex.zhongqing.bean.model.TagSecListBean;
import com.dravirex.zhongqing.bean.model.TagThirdListBean;
import com.dravirex.zhongqing.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DropDownMenueLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Result of inflating the layout with this view as root and attach set, so it refers to this
     * layout itself; all header views are looked up through it.
     */
    private View mRootView;

    private Context mCon;

    /**
     * mIvChangeArr shows the arrangement icon, swapped on each toggle click that has a listener.
     */
    private ImageView mIvFirst, mIvSecond, mIvThird, mIvChangeArr;
    /**
     * mTvReset belongs to the third popup and mTvReset1 to the first; each turns red when a filter
     * is chosen there and gray when none is.
     */
    private TextView mTvFirst, mTvSecond, mTvThird, mTvReset, mTvReset1;
    private RelativeLayout mRlTagFirst, mRlTagSecond, mRlTagThird, mRlTagChangeArr;
    private View mDivider;
    /**
     * Arrangement value handed to the toggle listener before it is flipped; starts as true, which
     * matches the grid icon.
     */
    private Boolean mIsGridLayout = true;
    /**
     * Header labels and arrows in tab order 0, 1, 2, the same indexes onClick passes to
     * setOneItemCheck; filled by initList.
     */
    private List<TextView> mTvTagList;
    private List<ImageView> mIvArrowList;
    //记录标签列表状态
    private SparseArray<Boolean> mIsExpandList;
    //适配器

    private SecondPopAdapter mTagSecondAdapter;
    /**
     * Its check position decides whose sub-categories tv_confirm1 reads when building the category
     * id.
     */
    private FirstLeftPopAdapter mTagFirstLeftAdapter;
    private ThirdPopAdapter mTagThirdAdapter;
    /**
     * Right-hand tag flow of the first popup; setFirstTagData gives it a new adapter each time the
     * left selection changes.
     */
    private TagFlowLayout mTagFlowLayout;
    private PopupWindow mFirstPopupWindow, mSecondPopupWindow, mThirdPopupWindow;

    private OnPopWindowStatuesChangeListener mOnPopWindowStatuesChangeListener;
    private OnChangeArrangeMentRlClick mOnChangeArrListener;

    private OnTagClickListener mOnTagClickListener;


    /**
     * Category id sent with tab 0. A left-list click sets it to that category's id, confirm
     * replaces it with a selected sub-category id, and reset clears it; an empty string means
     * none.
     */
    private String mCurrentCategoryIds = "";
    /**
     * These three are always sent together with tab 1. Rows 0, 1 and 2 of the third popup write
     * them, the second popup also writes mOrderStr, and an empty string means not chosen.
     */
    private String mCourseForm = "";
    private String mOrderStr = "";
    private String isRequired = "";

    public DropDownMenueLayout(Context context) {
        super(context);
        initView(context);
    }

    public DropDownMenueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DropDownMenueLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DropDownMenueLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Order matters here: the popups need mCon set first, initList needs the header TextViews and
     * ImageViews already found, and initListener attaches this class as click handler last. The
     * returned root is ignored by all four constructors.
     */
    private View initView(Context context) {
        mCon = context;
        mRootView = View.inflate(context, R.layout.layout_drop_down_menue, this);
        // 初始化控件
        mDivider = mRootView.findViewById(R.id.view_divider);

        mRlTagFirst = (RelativeLayout) mRootView.findViewById(R.id.rl_tag_first);
        mRlTagSecond = (RelativeLayout) mRootView.findViewById(R.id.rl_tag_second);
        mRlTagThird = (RelativeLayout) mRootView.findViewById(R.id.rl_tag_third);
        mRlTagChangeArr = (RelativeLayout) mRootView.findViewById(R.id.rl_change_arrange);

        mTvFirst = (TextView) mRootView.findViewById(R.id.tv_first);
        mTvSecond = (TextView) mRootView.findViewById(R.id.tv_second);
        mTvThird = (TextView) mRootView.findViewById(R.id.tv_third);

        mIvFirst = (ImageView) mRootView.findViewById(R.id.iv_arrow_first);
        mIvSecond = (ImageView) mRootView.findViewById(R.id.iv_arrow_second);
        mIvThird = (ImageView) mRootView.findViewById(R.id.iv_arrow_third);
        mIvChangeArr = (ImageView) mRootView.findViewById(R.id.iv_change_arrange);

        // 初始化PopWindow
        initPopWindow();
        initList();
        // 初始化监听事件
        initListener();
        return mRootView;
    }

    private void initPopWindow() {
        initFirstPopWindow();
        initSecPopWindow();
        initThirdPopWindow();
    }

    /**
     * The reset and confirm buttons route to onClick, and the backdrop view closes the popup. The
     * row adapter starts with no data; callers fill it through getmTagThirdAdapter.
     */
    private void initThirdPopWindow() {
        View popView = LayoutInflater.from(mCon).inflate(R.layout.layout_index_course_popwindow_third, null);
        RecyclerView mRv = (RecyclerView) popView.findViewById(R.id.rv);
        mTvReset = (TextView) popView.findViewById(R.id.tv_reset);
        mTvReset.setOnClickListener(this);
        popView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        popView.findViewById(R.id.view_bg3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mThirdPopupWindow != null) {
                    mThirdPopupWindow.dismiss();
                }
            }
        });
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(mCon);

        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        mTagThirdAdapter = new ThirdPopAdapter(null);
        mTagThirdAdapter.openLoadAnimation(1);
        mRv.setAdapter(mTagThirdAdapter);
        // The last argument makes the window focusable; setFocusable repeats that setting.
        mThirdPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mThirdPopupWindow.setFocusable(true);
        mThirdPopupWindow.setTouchable(true);
        mThirdPopupWindow.setOutsideTouchable(false);
        mThirdPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every way of closing ends here, whether backdrop tap, confirm or a second tap on the
        // header, so the host always hears isShowing(false) and the headers return to unselected.
        mThirdPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnPopWindowStatuesChangeListener != null) {
                    mOnPopWindowStatuesChangeListener.isShowing(false);
                }
                resetTag();
            }
        });
    }

    private void initSecPopWindow() {
        View popView = LayoutInflater.from(mCon).inflate(R.layout.layout_index_course_popwindow_secound, null);
        RecyclerView mRv = (RecyclerView) popView.findViewById(R.id.rv);
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(mCon);

        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        // Starts without data, like the other popup adapters; the order options come from the
        // caller.
        mTagSecondAdapter = new SecondPopAdapter(null);
        mTagSecondAdapter.openLoadAnimation(1);
        mTagSecondAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The order code is stored and sent only when a listener is set; without one the
                // check mark still moves and the popup still closes.
                if (mOnTagClickListener != null) {
                    TagSecListBean tagSecListBean = mTagSecondAdapter.getData().get(position);
                    mOrderStr = tagSecListBean.getCode();
                    mOnTagClickListener.onTagClick(1, new String[]{mCourseForm, mOrderStr, isRequired});
                }
                // convert compares each row's layout position with mCheckPosition, so a full
                // rebind is needed to move the red text and the check icon.
                mTagSecondAdapter.setmCheckPosition(position);
                mTagSecondAdapter.notifyDataSetChanged();
                if (mSecondPopupWindow != null) {
                    dismissPopWindow(mSecondPopupWindow);
                    resetTag();
                }


            }
        });
        mRv.setAdapter(mTagSecondAdapter);
        mSecondPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mSecondPopupWindow.setFocusable(true);
        mSecondPopupWindow.setTouchable(true);
        mSecondPopupWindow.setOutsideTouchable(false);
        mSecondPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mSecondPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnPopWindowStatuesChangeListener != null) {
                    mOnPopWindowStatuesChangeListener.isShowing(false);
                }
                resetTag();
            }
        });
    }

    /**
     * 筛选分类
     *
     */
    private void initFirstPopWindow() {
        // The left list holds top-level categories and the tag flow on the right holds the
        // sub-categories of the checked one. The reset and confirm buttons are handled in onClick.
        View popView = LayoutInflater.from(mCon).inflate(R.layout.layout_index_course_popwindow_first, null);
        RecyclerView mRvLeft = (RecyclerView) popView.findViewById(R.id.rv_left);
        mTvReset1 = (TextView) popView.findViewById(R.id.tv_reset1);
        mTvReset1.setOnClickListener(this);
        popView.findViewById(R.id.tv_confirm1).setOnClickListener(this);
        popView.findViewById(R.id.view_bg1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFirstPopupWindow != null) {
                    mFirstPopupWindow.dismiss();
                }
            }
        });

        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(mCon);

        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvLeft.setLayoutManager(fullyLinearLayoutManager);
        mTagFirstLeftAdapter = new FirstLeftPopAdapter(null);
        mTagFirstLeftAdapter.openLoadAnimation(1);
        mTagFirstLeftAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onTagFirstLeftRvClick(position);
            }
        });

        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(0);
        mRvLeft.addItemDecoration(dividerLine);
        mRvLeft.setAdapter(mTagFirstLeftAdapter);

        mTagFlowLayout = (TagFlowLayout) popView.findViewById(R.id.tfl1);
        // Turns the reset button red while at least one tag is selected and gray when the
        // selection becomes empty.
        mTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if(selectPosSet.size()!=0){
                    mTvReset1.setBackgroundColor(getResources().getColor(R.color.color_red_eb4343));
                }else{
                    mTvReset1.setBackgroundColor(getResources().getColor(R.color.color_gray_1));
                }
            }
        });

        // Gives the tag flow an empty adapter until categories arrive; mTagFlowLayout must be
        // assigned above before this call.
        setFirstTagData(null);


        mFirstPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mFirstPopupWindow.setFocusable(true);
        mFirstPopupWindow.setTouchable(true);
        mFirstPopupWindow.setOutsideTouchable(false);
        mFirstPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mFirstPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnPopWindowStatuesChangeListener != null) {
                    mOnPopWindowStatuesChangeListener.isShowing(false);
                }
                resetTag();
            }
        });
    }

    /**
     * Builds a fresh TagAdapter over the given list, which may be null, and installs it on the
     * first popup's tag flow.
     */
    public void setFirstTagData(List<CategoryListBean> tagThirdListBean){
        TagAdapter mFirsRightTagAdapter = new TagAdapter<CategoryListBean>(tagThirdListBean) {
            @Override
            public View getView(FlowLayout parent, int position, CategoryListBean listBean) {
                TextView textView = (TextView) LayoutInflater.from(getContext()).
                        inflate(R.layout.item_tag_filter1, parent, false);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                // Each tag gets margins of y15 on top and bottom and x25 on the right, truncated
                // from dimension resources to whole pixels; the left margin is 0.
                lp.setMargins(0, (int) getResources().getDimension(R.dimen.y15), (int) getResources().getDimension(R.dimen.x25), (int) getResources().getDimension(R.dimen.y15));

                textView.setLayoutParams(lp);
                textView.setText(listBean.getName());
                return textView;
            }
        };
        mTagFlowLayout.setAdapter(mFirsRightTagAdapter);
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
    }

    /**
     * The highlight moves before the empty check, so with no data the list is only refreshed.
     * Otherwise the tag flow is refilled with that category's sub-categories, and
     * mCurrentCategoryIds becomes the category's own id, which is what tv_confirm1 sends if no
     * sub-category tag is picked. position must be within the data list.
     */
    public void onTagFirstLeftRvClick(int position) {
        mTagFirstLeftAdapter.setmCheckPosition(position);
        mTagFirstLeftAdapter.notifyDataSetChanged();

        List<CategoryListBean> mTagFirstList = mTagFirstLeftAdapter.getData();
        if (mTagFirstList == null || mTagFirstList.size() == 0) {
            return;
        }
        setFirstTagData(mTagFirstList.get(position).getSubCategories());
        mCurrentCategoryIds = mTagFirstList.get(position).getId();
    }

    /**
     * Colors the third popup's reset button by whether any of the three filter values counts as
     * set.
     */
    public void onSelectStatuesChange() {
        LogUtil.e("mCourseForm=" + mCourseForm);
        LogUtil.e("mOrderStr=" + mOrderStr);
        LogUtil.e("isRequired=" + isRequired);
        // "create_date" counts as no ordering and the text "null" as no value. For example, course
        // form "", order "create_date" and required "null" leave the button gray, while any other
        // non-empty order code turns it red.
        if ((!TextUtils.isEmpty(mCourseForm) && !"null".equals(mCourseForm)) || (!"create_date".equals(mOrderStr) && !TextUtils.isEmpty(mOrderStr)) || (!TextUtils.isEmpty(isRequired) && !"null".equals(isRequired))) {
            mTvReset.setBackgroundColor(getResources().getColor(R.color.color_red_eb4343));
        } else {
            mTvReset.setBackgroundColor(getResources().getColor(R.color.color_gray_1));
        }
    }

    /**
     * Index i in each list is the same tab, which the loops in setOneItemCheck and resetTag rely
     * on.
     */
    private void initList() {
        mTvTagList = new ArrayList<>();
        mTvTagList.add(mTvFirst);
        mTvTagList.add(mTvSecond);
        mTvTagList.add(mTvThird);

        mIvArrowList = new ArrayList<>();
        mIvArrowList.add(mIvFirst);
        mIvArrowList.add(mIvSecond);
        mIvArrowList.add(mIvThird);

        // Keys 0 to 2 hold whether each tab's popup is open; all start closed.
        mIsExpandList = new SparseArray<>();
        mIsExpandList.put(0, false);
        mIsExpandList.put(1, false);
        mIsExpandList.put(2, false);

    }

    private void initListener() {
        mRlTagFirst.setOnClickListener(this);
        mRlTagSecond.setOnClickListener(this);
        mRlTagThird.setOnClickListener(this);
        mRlTagChangeArr.setOnClickListener(this);
    }

    /**
     * Shared handler for the three headers, the toggle, and the reset and confirm buttons of the
     * first and third popups.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // An empty order is replaced by "create_date" before sending, and
            // onSelectStatuesChange treats that value as unfiltered.
            case R.id.tv_confirm:
                if (mOnTagClickListener != null) {
                    if (TextUtils.isEmpty(mOrderStr)) {
                        mOrderStr = "create_date";
                    }
                    // Order is course form, order, required, matching rows 0, 1 and 2 of
                    // ThirdPopAdapter. The second tab's item click sends the same three.
                    mOnTagClickListener.onTagClick(1, new String[]{mCourseForm, mOrderStr, isRequired});
                }
                // Dismissing already triggers resetTag through the dismiss listener; the call
                // after it leaves the headers in the same state.
                dismissPopWindow(mThirdPopupWindow);
                resetTag();
                break;
            // A closed tab is highlighted and its popup is shown; an open tab is reset and closed.
            // For example, the first tap on the first header sets flag 0 true and shows the popup,
            // and a second tap takes the else branch.
            case R.id.rl_tag_first:
                if (!mIsExpandList.get(0)) {
                    setOneItemCheck(0);
                    showPopWindow(mFirstPopupWindow);
                } else {
                    resetTag();
                    dismissPopWindow(mFirstPopupWindow);
                }
                break;
            case R.id.rl_tag_second:
                if (!mIsExpandList.get(1)) {
                    setOneItemCheck(1);
                    showPopWindow(mSecondPopupWindow);
                } else {
                    resetTag();
                    dismissPopWindow(mSecondPopupWindow);
                }
                break;
            case R.id.rl_tag_third:
                if (!mIsExpandList.get(2)) {
                    setOneItemCheck(2);
                    showPopWindow(mThirdPopupWindow);
                } else {
                    resetTag();
                    dismissPopWindow(mThirdPopupWindow);
                }
                break;
            // The listener receives the value before the flip. Starting from true, the first tap
            // passes true, stores false and shows img_list. Without a listener nothing changes.
            case R.id.rl_change_arrange:
                if (mOnChangeArrListener != null) {
                    mOnChangeArrListener.onClick(mIsGridLayout);
                    mIsGridLayout = !mIsGridLayout;
                    mIvChangeArr.setImageResource(mIsGridLayout ? R.mipmap.img_grid : R.mipmap.img_list);

                }
                break;
            // Works only when a tag listener is set. It clears the id, replaces the selection with
            // the set {-1}, a position no tag has, and grays the button. Nothing is sent and the
            // popup stays open until confirm.
            case R.id.tv_reset1:
                if (mOnTagClickListener != null) {
                    mCurrentCategoryIds = "";
                    mTagFlowLayout.getAdapter().setSelectedList(new int[]{-1});
                    mTvReset1.setBackgroundColor(getResources().getColor(R.color.color_gray_1));
                }
                break;

            // The -1 left by reset is removed first. If tags remain, the id becomes that of a
            // selected sub-category of the checked left category; with several selected, each loop
            // pass overwrites it, so only the last in set order is sent. With none selected, the
            // id from the left click, or "" after reset, is sent.
            case R.id.tv_confirm1:
                if (mOnTagClickListener != null) {
                    Set<Integer> selectedList = mTagFlowLayout.getSelectedList();
                    selectedList.remove(-1);
                    if (selectedList != null && selectedList.size() != 0)   {
                        mCurrentCategoryIds = "";
                        List<CategoryListBean> mTagFirstLeftAdapterData = mTagFirstLeftAdapter.getData();
                        CategoryListBean categoryListBean = mTagFirstLeftAdapterData.get(mTagFirstLeftAdapter.getmCheckPosition());
                        for (Integer checkposition : selectedList) {
                            mCurrentCategoryIds = categoryListBean.getSubCategories().get(checkposition).getId();
                        }
                    }
                    mOnTagClickListener.onTagClick(0, new String[]{mCurrentCategoryIds});
                }
                dismissPopWindow(mFirstPopupWindow);
                resetTag();
                break;
            // Clears all three values without sending or closing. The rebind runs convert again,
            // which marks the first tag of each row as selected.
            case R.id.tv_reset:
                mCourseForm = "";
                mOrderStr = "";
                isRequired = "";
                mTvReset.setBackgroundColor(getResources().getColor(R.color.color_gray_1));
                mTagThirdAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Highlights one header and marks only that tab as expanded, then reports isShowing(true). A
     * position outside 0 to 2 leaves every header black with a down arrow and every flag false,
     * yet still reports true.
     */
    public void setOneItemCheck(int position) {
        //0：文字变色
        for (int i = 0; i < mTvTagList.size(); i++) {
            if (i == position) {
                mTvTagList.get(i).setTextColor(mCon.getResources().getColor(R.color.base_color_red));
            } else {
                mTvTagList.get(i).setTextColor(mCon.getResources().getColor(R.color.color_black_1));
            }
        }
        //1：箭头变色
        for (int i = 0; i < mIvArrowList.size(); i++) {
            if (i == position) {
                mIvArrowList.get(i).setImageResource(R.mipmap.img_arrow_up_red_new);
            } else {
                mIvArrowList.get(i).setImageResource(R.mipmap.img_arrow_down_gray_new);
            }
        }
        //2：list
        for (int i = 0; i < mIsExpandList.size(); i++) {
            if (i == position) {
                mIsExpandList.put(i, true);
            } else {
                mIsExpandList.put(i, false);
            }
        }
        //3：通过接口回调
        if (mOnPopWindowStatuesChangeListener != null) {
            mOnPopWindowStatuesChangeListener.isShowing(true);
        }
    }

    /**
     * Returns every header to black, arrows down and flags false. It does not call the status
     * listener; the dismiss listeners do that.
     */
    public void resetTag() {
        //0：文字变色
        for (TextView textView : mTvTagList) {
            textView.setTextColor(mCon.getResources().getColor(R.color.color_black_1));
        }
        //1：箭头变色
        for (ImageView imageView : mIvArrowList) {
            imageView.setImageResource(R.mipmap.img_arrow_down_gray_new);
        }
        //2：list
        mIsExpandList.put(0, false);
        mIsExpandList.put(1, false);
        mIsExpandList.put(2, false);
    }

    /**
     * Anchors the popup below mDivider; a null window is ignored.
     */
    public void showPopWindow(PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(mDivider);
        }
    }

    public void dismissPopWindow(PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    /**
     * Receives the arrangement value as it was before the toggle flips it.
     */
    public interface OnChangeArrangeMentRlClick {
        void onClick(Boolean isGridLayout);
    }

    /**
     * Called with true when a header opens its popup and with false whenever any popup is
     * dismissed.
     */
    public interface OnPopWindowStatuesChangeListener {
        void isShowing(Boolean isShow);
    }

    /**
     * clickedPosition 0 carries one category id. 1 carries the three filter values (course form,
     * order, required), from the second or the third tab.
     */
    public interface OnTagClickListener {
        void onTagClick(int clickedPosition, String[] categoryCoursePropertyList);
    }

    public OnChangeArrangeMentRlClick getmOnChangeArrListener() {
        return mOnChangeArrListener;
    }

    public void setmOnChangeArrListener(OnChangeArrangeMentRlClick mOnChangeArrListener) {
        this.mOnChangeArrListener = mOnChangeArrListener;
    }

    public SecondPopAdapter getmTagSecondAdapter() {
        return mTagSecondAdapter;
    }

    public FirstLeftPopAdapter getmTagFirstLeftAdapter() {
        return mTagFirstLeftAdapter;
    }

    /**
     * Replaces only the field. The RecyclerView keeps the adapter attached in initFirstPopWindow,
     * while onTagFirstLeftRvClick and tv_confirm1 read this new one.
     */
    public void setmTagFirstLeftAdapter(FirstLeftPopAdapter mTagFirstLeftAdapter) {
        this.mTagFirstLeftAdapter = mTagFirstLeftAdapter;
    }


    public ThirdPopAdapter getmTagThirdAdapter() {
        return mTagThirdAdapter;
    }

    /**
     * Replaces only the field; the third popup's RecyclerView keeps its original adapter, and
     * tv_reset refreshes this one instead.
     */
    public void setmTagThirdAdapter(ThirdPopAdapter mTagThirdAdapter) {
        this.mTagThirdAdapter = mTagThirdAdapter;
    }

    /**
     * Replaces only the field; the second popup's list and its click handler keep using the
     * adapter created in initSecPopWindow.
     */
    public void setmTagSecondAdapter(SecondPopAdapter mTagSecondAdapter) {
        this.mTagSecondAdapter = mTagSecondAdapter;
    }

    public OnPopWindowStatuesChangeListener getmOnPopWindowStatuesChangeListener() {
        return mOnPopWindowStatuesChangeListener;
    }

    public OnTagClickListener getmOnTagClickListener() {
        return mOnTagClickListener;
    }

    public void setmOnTagClickListener(OnTagClickListener mOnTagClickListener) {
        this.mOnTagClickListener = mOnTagClickListener;
    }

    public void setmOnPopWindowStatuesChangeListener(OnPopWindowStatuesChangeListener mOnPopWindowStatuesChangeListener) {
        this.mOnPopWindowStatuesChangeListener = mOnPopWindowStatuesChangeListener;
    }

    /**
     * Each row shows a category header and an inner two-column grid of its sub-categories; tapping
     * a grid item sends a category code as tab 0 and closes the first popup.
     */
    public class FirstRightPopAdapter extends BaseQuickAdapter<CategoryListBean> {

        public FirstRightPopAdapter(List<CategoryListBean> data) {
            super(R.layout.item_index_course_classfication_right, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CategoryListBean categoryListBean) {
            // The holder is kept out of recycling, and each bind builds a new inner grid and
            // adapter for the row.
            baseViewHolder.setIsRecyclable(false);
            RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rv);
            initInnerRecyclerView(mContext, recyclerView, categoryListBean, baseViewHolder.getLayoutPosition());
            // Indicator color by position: rows 0 and 1 get yellow, row 2 green, and row 3 and
            // later blue. For example, position 1 gives 1 - 1 == 0, so yellow.
            int indicator = R.drawable.shape_circle_bg_yellow_r6;
            if (baseViewHolder.getLayoutPosition() != 0) {
                if (baseViewHolder.getLayoutPosition() - 1 == 0) {
                    indicator = R.drawable.shape_circle_bg_yellow_r6;
                } else if (baseViewHolder.getLayoutPosition() - 1 == 1) {
                    indicator = R.drawable.shape_circle_bg_green_r6;
                } else {
                    indicator = R.drawable.shape_circle_bg_blue_r6;
                }
            }
            baseViewHolder
                    .setBackgroundRes(R.id.view_indicator, indicator)
                    .setVisible(R.id.ll_header_container, !TextUtils.isEmpty(categoryListBean.getCategoryName()))
                    .setText(R.id.tv_name, categoryListBean.getCategoryName());
        }

        /**
         * Precedence for the sent id is the child's code, then the parent's code, then
         * mCurrentCategoryIds. For example, a parent code "a" with an empty child code sends "a".
         */
        private void initInnerRecyclerView(Context mCon, RecyclerView recyclerView, final CategoryListBean categoryListBean, int layoutPosition) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            InnerRvAdapter innerRvAdapter = new InnerRvAdapter(categoryListBean.getSubCategorys());
            innerRvAdapter.openLoadAnimation(1);
            innerRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    LogUtil.i("  0=" + mCurrentCategoryIds + "  1=" + categoryListBean.getCode() + "  2="
                            + ((CategoryListBean) categoryListBean.getSubCategorys().get(position)).getCode());
                    if (mOnTagClickListener != null) {
                        String categoryIds = mCurrentCategoryIds;
                        if (!TextUtils.isEmpty(categoryListBean.getCode())) {
                            categoryIds = categoryListBean.getCode();
                        }
                        if (!TextUtils.isEmpty(((CategoryListBean) categoryListBean.getSubCategorys().get(position)).getCode())) {
                            categoryIds = ((CategoryListBean) categoryListBean.getSubCategorys().get(position)).getCode();
                        }
                        mOnTagClickListener.onTagClick(0, new String[]{categoryIds});
                        // The popup closes only when a listener is set; otherwise the tap does
                        // nothing beyond logging.
                        dismissPopWindow(mFirstPopupWindow);
                        resetTag();
                    }
                }
            });
            recyclerView.setAdapter(innerRvAdapter);
        }

        /**
         * A raw adapter whose items are cast to CategoryListBean on bind; any other item type
         * throws ClassCastException.
         */
        public class InnerRvAdapter extends BaseQuickAdapter {

            public InnerRvAdapter(List data) {
                super(R.layout.item_gridview_tv, data);
            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {
                baseViewHolder.setText(R.id.tv_name, ((CategoryListBean) o).getCategoryName());
            }
        }
    }

    /**
     * mCheckPosition starts at 0, so the first category is highlighted before any click. The
     * checked row gets a white background and a visible divider, and the others gray.
     */
    public class FirstLeftPopAdapter extends BaseQuickAdapter<CategoryListBean> {

        private int mCheckPosition = 0;

        public FirstLeftPopAdapter(List<CategoryListBean> data) {
            super(R.layout.item_index_course_classfication_left, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CategoryListBean tagFirstListBean) {
            baseViewHolder
                    .setText(R.id.tv, tagFirstListBean.getName())
                    .setVisible(R.id.view_divider, baseViewHolder.getLayoutPosition() == mCheckPosition)
                    .setBackgroundColor(R.id.rl_container, baseViewHolder.getLayoutPosition() == mCheckPosition ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_gray_f2f2f2));
        }

        public int getmCheckPosition() {
            return mCheckPosition;
        }

        public void setmCheckPosition(int mCheckPosition) {
            this.mCheckPosition = mCheckPosition;
        }
    }

    /**
     * The checked row shows red text and the right-hand icon; the others show black text and no
     * icon.
     */
    public class SecondPopAdapter extends BaseQuickAdapter<TagSecListBean> {

        private int mCheckPosition = 0;

        public SecondPopAdapter(List<TagSecListBean> data) {
            super(R.layout.item_index_course_general, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, TagSecListBean tagSecListBean) {
            int txtColor = R.color.color_black_1;
            if (baseViewHolder.getLayoutPosition() == mCheckPosition) {
                txtColor = R.color.base_color_red;
            }
            baseViewHolder
                    .setText(R.id.tv_name, tagSecListBean.getName())
                    .setVisible(R.id.iv_right, baseViewHolder.getLayoutPosition() == mCheckPosition)
                    .setTextColor(R.id.tv_name, mContext.getResources().getColor(txtColor));
        }

        public int getmCheckPosition() {
            return mCheckPosition;
        }

        public void setmCheckPosition(int mCheckPosition) {
            this.mCheckPosition = mCheckPosition;
        }
    }

    /**
     * Each row is one filter group with its own tag flow; a row's layout position decides which
     * shared field its tag taps write.
     */
    public class ThirdPopAdapter extends BaseQuickAdapter<TagThirdListBean> {

        /**
         * Holds only the adapter of the most recently bound row.
         */
        private TagAdapter mTagAdapter;

        public ThirdPopAdapter(List<TagThirdListBean> data) {
            super(R.layout.item_index_course_filter, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final TagThirdListBean tagThirdListBean) {
            baseViewHolder
                    .setText(R.id.tv_name, tagThirdListBean.getName() + ":");
            TagFlowLayout tagFlowLayout = (TagFlowLayout) baseViewHolder.getView(R.id.tfl);
            // A new tag adapter is built on every bind. The last tag has no right margin and the
            // others get x17 on the right.
            mTagAdapter = new TagAdapter<TagThirdListBean.ListBean>(tagThirdListBean.getList()) {
                @Override
                public View getView(FlowLayout parent, int position, TagThirdListBean.ListBean listBean) {
                    TextView textView = (TextView) mLayoutInflater.inflate(R.layout.item_tag_filter, parent, false);
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    if (position == tagThirdListBean.getList().size() - 1) {
                        lp.setMargins(0, 0, 0, 0);
                    } else {
                        lp.setMargins(0, 0, (int) getResources().getDimension(R.dimen.x17), 0);
                    }

                    textView.setLayoutParams(lp);
                    textView.setText(listBean.getName());
                    return textView;
                }
            };
            tagFlowLayout.setAdapter(mTagAdapter);
            // The row index is captured at bind time: row 0 writes course form, row 1 order and
            // row 2 required. Rows past 2 change no value but still recompute the reset highlight.
            final int layoutPos = baseViewHolder.getLayoutPosition();
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (layoutPos == 0) {
                        mCourseForm = tagThirdListBean.getList().get(position).getCode();
                    } else if (layoutPos == 1) {
                        mOrderStr = tagThirdListBean.getList().get(position).getCode();
                    } else if (layoutPos == 2) {
                        isRequired = tagThirdListBean.getList().get(position).getCode();
                    }
                    onSelectStatuesChange();
                    return false;
                }
            });
            // Marks the first tag as selected on every bind, including the rebind done by
            // tv_reset.
            mTagAdapter.setSelectedList(new int[]{0});
        }
    }

    /**
     * Exposes the third header container built in initView.
     */
    public RelativeLayout getmRlTagThird() {
        return mRlTagThird;
    }
}
