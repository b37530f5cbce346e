/*
 * Builds a filter bar with three header tabs, each opening its own PopupWindow, plus a button that
 * toggles between grid and list arrangement. A header click runs setOneItemCheck to highlight that
 * header and mark it open in mIsExpandList, then shows its popup; a second click on the open
 * header resets and dismisses it. Every popup's dismiss listener reports false to the status
 * listener and calls resetTag, so the headers return to gray however a popup closes. Picks made in
 * the popups collect in the category id, course form, order and required fields and leave through
 * OnTagClickListener.onTagClick with index 0 or 1.
 */
package com.dravirex.zhongqing.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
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

/**
 * 描述：课程下拉选选择器
 */

public class DropDownMenueLayout1 extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout mRlTagFirst;
    private RelativeLayout mRlTagSecond;
    private RelativeLayout mRlTagThird;
    private RelativeLayout mRlTagChangeArr;
    private ImageView mIvFirst;
    private ImageView mIvSecond;
    private ImageView mIvThird;
    private ImageView mIvChangeArr;
    private TextView mTvFirst;
    private TextView mTvSecond;
    private TextView mTvThird;
    /**
     * Header texts and arrows are stored in tab order, so indexes 0, 1 and 2 match the first,
     * second and third popup in setOneItemCheck.
     */
    private List<TextView> mTvTagList;
    private List<ImageView> mIvArrowList;
    /**
     * Open flag per header, keyed 0 to 2; filled by initList and read by onClick to choose between
     * showing and dismissing.
     */
    private SparseArray<Boolean> mIsExpandList;
    private View mDivider;
    private Context mCon;
    private View mRootView;
    /**
     * Arrangement currently shown; starts true, is passed to the arrangement listener before being
     * flipped, and picks the img_grid or img_list icon.
     */
    private Boolean mIsGridLayout = true;

    private FirstLeftPopAdapter mTagFirstLeftAdapter;
    private TagFlowLayout mTagFlowLayout;
    private SecondPopAdapter mTagSecondAdapter;
    private ThirdPopAdapter mTagThirdAdapter;
    private OnTagClickListener mOnTagClickListener;
    private PopupWindow mFirstPopupWindow;
    private PopupWindow mSecondPopupWindow;
    private PopupWindow mThirdPopupWindow;
    /**
     * Category id sent with index 0; set from the left list item chosen in the first popup,
     * replaced by a picked sub-category id on confirm, and cleared by that popup's reset.
     */
    private String mCurrentCategoryIds = "";
    /**
     * The three third-popup picks, written by ThirdPopAdapter rows 0, 1 and 2; empty means nothing
     * chosen, and onSelectStatuesChange reads them to color the reset button.
     */
    private String mCourseForm = "";
    private String mOrderStr = "";
    private String isRequired = "";

    /**
     * Reset button of the third popup; its background is red while any third-popup pick differs
     * from its default and gray otherwise.
     */
    private TextView mTvReset;

    /**
     * Every constructor ends in initView, so the views, popups and listeners exist as soon as the
     * layout is created.
     */
    public DropDownMenueLayout1(Context context) {
        super(context);
        initView(context);
    }

    public DropDownMenueLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DropDownMenueLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Needs API 21, where the four-argument RelativeLayout constructor exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DropDownMenueLayout1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the bar into this layout; because this is passed as the root, the returned
     * mRootView is this layout itself. The popups are built before initList and initListener, and
     * header clicks read mIsExpandList, so initList has to run before any click can arrive.
     */
    private View initView(Context context) {
        mCon = context;
        mRootView = View.inflate(mCon, R.layout.layout_drop_down_menue1, this);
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
        initPopWindow();
        initList();
        initListener();
        return mRootView;
    }

    private void initPopWindow() {
        initFirstPopWindow();
        initSecPopWindow();
        initThirdPopWindow();
    }

    /**
     * Builds the third popup: a vertical list of filter rows from ThirdPopAdapter, with reset and
     * confirm buttons that both route to this class's onClick. The adapter starts with null data,
     * so the list stays empty until data is supplied to it.
     */
    private void initThirdPopWindow() {
        View popView = LayoutInflater.from(mCon).inflate(R.layout.layout_index_course_popwindow_third, null);
        RecyclerView mRv = (RecyclerView) popView.findViewById(R.id.rv);
        mTvReset = (TextView) popView.findViewById(R.id.tv_reset);
        mTvReset.setOnClickListener(this);
        popView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        // Taps on the view_bg3 area inside the popup close it, since touches outside the window
        // are not used to dismiss it.
        popView.findViewById(R.id.view_bg3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mThirdPopupWindow != null)
                    mThirdPopupWindow.dismiss();
            }
        });
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(mCon);
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        mTagThirdAdapter = new ThirdPopAdapter(null);
        mTagThirdAdapter.openLoadAnimation(1);
        mRv.setAdapter(mTagThirdAdapter);
        // The last constructor argument makes the popup focusable, so it takes input focus while
        // shown.
        mThirdPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mThirdPopupWindow.setFocusable(true);
        mThirdPopupWindow.setTouchable(true);
        mThirdPopupWindow.setOutsideTouchable(false);
        mThirdPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Runs on every dismissal, whether from view_bg3, confirm or a header click, so status and
        // header state are reset in one place.
        mThirdPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnPopWindowStatuesChangeListener != null)
                    mOnPopWindowStatuesChangeListener.isShowing(false);
                resetTag();
            }
        });
    }

    /**
     * Builds the second popup: a single-choice vertical list where one tap both reports the choice
     * and closes the popup.
     */
    private void initSecPopWindow() {
        View popView = LayoutInflater.from(mCon).inflate(R.layout.layout_index_course_popwindow_secound, null);
        RecyclerView mRv = (RecyclerView) popView.findViewById(R.id.rv);
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(mCon);
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        mTagSecondAdapter = new SecondPopAdapter(null);
        mTagSecondAdapter.openLoadAnimation(1);
        mTagSecondAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen row's code goes out with index 1 as a one-element array; without a
                // listener the tap still moves the check mark and closes the popup.
                if (mOnTagClickListener != null) {
                    TagSecListBean tagSecListBean = (TagSecListBean) mTagSecondAdapter.getData().get(position);
                    mOnTagClickListener.onTagClick(1, new String[]{tagSecListBean.getCode()});
                }
                // The check position is updated after the callback and the whole list redrawn, so
                // the red text and iv_right mark move to the tapped row.
                mTagSecondAdapter.setmCheckPosition(position);
                mTagSecondAdapter.notifyDataSetChanged();
                if (mSecondPopupWindow != null) {
                    dismissPopWindow(mSecondPopupWindow);
                    resetTag();
                }
            }
        });
        mRv.setAdapter(mTagSecondAdapter);
        mSecondPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置pop窗口里的焦点
        mSecondPopupWindow.setFocusable(true);
        mSecondPopupWindow.setTouchable(true);
        mSecondPopupWindow.setOutsideTouchable(false);
        mSecondPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mSecondPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnPopWindowStatuesChangeListener != null)
                    mOnPopWindowStatuesChangeListener.isShowing(false);
                resetTag();
            }
        });
    }


    /**
     * Builds the first popup: a left list of top-level categories and a TagFlowLayout on the right
     * holding the chosen category's sub-categories, with reset1 and confirm1 handled in onClick.
     */
    private void initFirstPopWindow() {
        View popView = LayoutInflater.from(mCon).inflate(R.layout.layout_index_course_popwindow_first1, null);
        RecyclerView mRvLeft = (RecyclerView) popView.findViewById(R.id.rv_left);
        mTvReset1 = (TextView) popView.findViewById(R.id.tv_reset1);
        mTvReset1.setOnClickListener(this);
        popView.findViewById(R.id.tv_confirm1).setOnClickListener(this);
		popView.findViewById(R.id.view_bg1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mFirstPopupWindow != null)
					mFirstPopupWindow.dismiss();
			}
		});
        LinearLayoutManager fullyLinearLayoutManager1 = new LinearLayoutManager(mCon);
        fullyLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRvLeft.setLayoutManager(fullyLinearLayoutManager1);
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

        // mTagFlowLayout must be assigned before setFirstTagData below, which sets an adapter on
        // it.
        mTagFlowLayout = (TagFlowLayout) popView.findViewById(R.id.tfl1);
        mTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() != 0) {
                }
            }
        });
        // Starts with an empty tag set; tags are filled when a left item is picked.
        setFirstTagData(null);

        mFirstPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置pop窗口里的焦点
        mFirstPopupWindow.setFocusable(true);
        mFirstPopupWindow.setTouchable(true);
        mFirstPopupWindow.setOutsideTouchable(false);
        // Unlike the other two popups, this one slides with AnimBottom and uses a translucent
        // black 0xB0000000 background.
        mFirstPopupWindow.setAnimationStyle(R.style.AnimBottom);
        // 做为这个PopupWindow的背景颜色
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 为弹出窗口popupWindow设置背景颜色
        mFirstPopupWindow.setBackgroundDrawable(dw);

        mFirstPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnPopWindowStatuesChangeListener != null)
                    mOnPopWindowStatuesChangeListener.isShowing(false);
                resetTag();

            }
        });

    }

    /**
     * Replaces the right-hand tag adapter with one over the given sub-categories, so the previous
     * tags are dropped on each call; null is passed at startup. Each tag is inflated from
     * item_tag_filter1 with y15 top and bottom margins and an x25 right margin.
     */
    public void setFirstTagData(List<CategoryListBean> tagThirdListBean) {
        TagAdapter mFirsRightTagAdapter = new TagAdapter<CategoryListBean>(tagThirdListBean) {
            @Override
            public View getView(FlowLayout parent, int position, CategoryListBean o) {
                CategoryListBean listBean = (CategoryListBean) o;
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tag_filter1, parent, false);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                lp.setMargins(0, (int) getResources().getDimension(R.dimen.y15),
                        (int) getResources().getDimension(R.dimen.x25),
                        (int) getResources().getDimension(R.dimen.y15));
                textView.setLayoutParams(lp);
                textView.setText(listBean.getName());
                return textView;
            }
        };
        mTagFlowLayout.setAdapter(mFirsRightTagAdapter);
        // Tag clicks return false here; the chosen ids are read from the selection only when
        // confirm1 is pressed.
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                return false;
            }
        });
    }

    /**
     * Handles a left list tap: moves the white highlight to that row, shows its getSubCategories
     * as tags and stores its id in mCurrentCategoryIds. If confirm1 is then pressed with no tag
     * selected, this parent id is what gets sent. A null or empty adapter list leaves tags and id
     * unchanged, while the check position still moves.
     */
    public void onTagFirstLeftRvClick(int position) {
        mTagFirstLeftAdapter.setmCheckPosition(position);
        mTagFirstLeftAdapter.notifyDataSetChanged();
        List<CategoryListBean> mTagFirstList = mTagFirstLeftAdapter.getData();
        if (mTagFirstList != null && mTagFirstList.size() != 0) {
            setFirstTagData(mTagFirstList.get(position).getSubCategories());
            mCurrentCategoryIds = mTagFirstList.get(position).getId();
        }
    }

    /**
     * Colors the third popup's reset button red when any pick is not a default: course form or
     * required neither empty nor the text null, or order neither empty nor create_date. For
     * example, form empty, order create_date and required empty give gray, while order set to any
     * other code gives red.
     */
    public void onSelectStatuesChange() {
        LogUtil.e("mCourseForm=" + mCourseForm);
        LogUtil.e("mOrderStr=" + mOrderStr);
        LogUtil.e("isRequired=" + isRequired);

        if (!TextUtils.isEmpty(mCourseForm) && !"null".equals(mCourseForm)
                || ((!"create_date".equals(mOrderStr) && !TextUtils.isEmpty(mOrderStr))
                || (!TextUtils.isEmpty(isRequired) && !"null".equals(isRequired)))
                ) {
            mTvReset.setBackgroundColor(getResources().getColor(R.color.color_red_eb4343));
        } else {
            mTvReset.setBackgroundColor(getResources().getColor(R.color.color_gray_1));
        }
    }

    /**
     * Fills the parallel header lists in tab order and marks all three popups closed.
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
        mIsExpandList = new SparseArray<>();
        mIsExpandList.put(0, false);
        mIsExpandList.put(1, false);
        mIsExpandList.put(2, false);
    }

    /**
     * The three header areas and the arrangement button share onClick, which tells them apart by
     * view id.
     */
    private void initListener() {
        mRlTagFirst.setOnClickListener(this);
        mRlTagSecond.setOnClickListener(this);
        mRlTagThird.setOnClickListener(this);
        mRlTagChangeArr.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each header case toggles its popup by its flag in mIsExpandList: closed means highlight
        // and show, open means reset and dismiss.
        switch (v.getId()) {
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
            // The listener receives the state before the flip, then the icon follows the new
            // state; the first click passes true, sets mIsGridLayout to false and shows img_list.
            // Without a listener nothing changes.
            case R.id.rl_change_arrange:
                if (mOnChangeArrListener != null) {
                    mOnChangeArrListener.onClick(mIsGridLayout);
                    mIsGridLayout = !mIsGridLayout;
                    mIvChangeArr.setImageResource(mIsGridLayout ? R.mipmap.img_grid : R.mipmap.img_list);
                }

                break;
//			一级菜单 重置按钮
            case R.id.tv_reset1:
                if (mOnTagClickListener != null) {
                    mCurrentCategoryIds = "";
                    mTagFlowLayout.getAdapter().setSelectedList(-1);
                }
                break;
            // Sends the chosen sub-category id with index 0, or the id kept from the left list
            // when no tag is selected, then closes the popup.
            case R.id.tv_confirm1:
                if(mOnTagClickListener!=null){
                    Set<Integer> selectedList = mTagFlowLayout.getSelectedList();
                    // -1 is dropped before the positions are used as indexes, since get(-1) on the
                    // sub-category list would throw.
                    selectedList.remove(-1);

                    if (selectedList != null && selectedList.size() != 0)
                    {
                        mCurrentCategoryIds = "";

                        List<CategoryListBean> mTagFirstLeftAdapterData = mTagFirstLeftAdapter.getData();
                        CategoryListBean categoryListBean = mTagFirstLeftAdapterData.get(mTagFirstLeftAdapter.getmCheckPosition());
                        // Each pass overwrites mCurrentCategoryIds, so only the id at the last
                        // position visited is sent. For example, with left row 2 checked and tag 1
                        // selected, the id of sub-category 1 of left item 2 goes out.
                        for (int checkposition:selectedList){
                            mCurrentCategoryIds = ((CategoryListBean) categoryListBean.getSubCategories().get(checkposition)).getId();
                        }
                    }


                    mOnTagClickListener.onTagClick(0, new String[]{mCurrentCategoryIds});

                }
                dismissPopWindow(mFirstPopupWindow);
                resetTag();
                break;
            case R.id.tv_confirm:
                if (mOnTagClickListener != null) {
                    // An empty order is stored as create_date before sending, and
                    // onSelectStatuesChange also treats create_date as the default.
                    if (TextUtils.isEmpty(mOrderStr))
                        mOrderStr = "create_date";
                    // The three picks are sent as form, order, required under index 1, the same
                    // index the second popup uses.
                    mOnTagClickListener.onTagClick(1, new String[]{mCourseForm, mOrderStr, isRequired});
                }
                dismissPopWindow(mThirdPopupWindow);
                resetTag();
                break;
            // Clears all three picks and forces the button gray; notifyDataSetChanged rebinds
            // every row, and convert marks each row's first tag selected again.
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
     * Highlights the header at position with blue text and a blue arrow, grays the rest, and marks
     * only that header open. Any position outside 0 to 2 leaves all headers gray and closed. The
     * status listener is told true here, before the popup is shown.
     */
    public void setOneItemCheck(int position) {
        for (int i = 0; i < mTvTagList.size(); i++) {
            if (i == position)
                mTvTagList.get(i).setTextColor(mCon.getResources().getColor(R.color.base_color_blue));
            else
                mTvTagList.get(i).setTextColor(mCon.getResources().getColor(R.color.color_black_1));
        }
        for (int i = 0; i < mIvArrowList.size(); i++) {
            if (i == position)
                mIvArrowList.get(i).setImageResource(R.mipmap.img_arrow_blue_down);
            else
                mIvArrowList.get(i).setImageResource(R.mipmap.img_arrow_down_gray);
        }
        // The loop index doubles as the SparseArray key, which works because initList stored
        // exactly keys 0, 1 and 2.
        for (int i = 0; i < mIsExpandList.size(); i++) {
            if (i == position)
                mIsExpandList.put(i, true);
            else
                mIsExpandList.put(i, false);
        }
        if (mOnPopWindowStatuesChangeListener != null) {
            mOnPopWindowStatuesChangeListener.isShowing(true);
        }
    }

    private OnPopWindowStatuesChangeListener mOnPopWindowStatuesChangeListener;

    /**
     * Returns every header to gray text and a gray arrow and marks all three closed; since it runs
     * on each dismissal, the next header click always shows its popup again.
     */
    public void resetTag() {
        for (TextView textView : mTvTagList) {
            textView.setTextColor(mCon.getResources().getColor(R.color.color_black_1));
        }
        for (ImageView imageView : mIvArrowList) {
            imageView.setImageResource(R.mipmap.img_arrow_down_gray);
        }
        mIsExpandList.put(0, false);
        mIsExpandList.put(1, false);
        mIsExpandList.put(2, false);
    }

    /**
     * Shows the popup at the bottom, horizontally centered, with mDivider supplying the window
     * token; a null popup is ignored.
     */
    public void showPopWindow(PopupWindow popupWindow) {
        if (popupWindow != null)
            popupWindow.showAtLocation(mDivider, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismissPopWindow(PopupWindow popupWindow) {
        if (popupWindow != null)
            popupWindow.dismiss();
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

    public void setmTagFirstLeftAdapter(FirstLeftPopAdapter mTagFirstLeftAdapter) {
        this.mTagFirstLeftAdapter = mTagFirstLeftAdapter;
    }

    public ThirdPopAdapter getmTagThirdAdapter() {
        return mTagThirdAdapter;
    }

    public void setmTagThirdAdapter(ThirdPopAdapter mTagThirdAdapter) {
        this.mTagThirdAdapter = mTagThirdAdapter;
    }

    /**
     * 切换布局时图片的点击事件
     */
    public interface OnChangeArrangeMentRlClick {
        /**
         * Receives the arrangement in effect before the click flips it.
         */
        void onClick(Boolean mIsNeedChangeArr);
    }

    public void setmTagSecondAdapter(SecondPopAdapter mTagSecondAdapter) {
        this.mTagSecondAdapter = mTagSecondAdapter;
    }

    public interface OnPopWindowStatuesChangeListener {
        /**
         * Gets true from setOneItemCheck when a header opens and false from each popup's dismiss
         * listener.
         */
        void isShowing(Boolean isShow);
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

    private OnChangeArrangeMentRlClick mOnChangeArrListener;

    public RelativeLayout getmRlTagThird() {
        return mRlTagThird;
    }

    /**
     * 筛选条件的点击监听
     */
    public interface OnTagClickListener {
        /**
         * @param index     筛选条件的类别
         * @param chooseStr
         *                  index=0 时：[category_ids]，分类id
         *                  <p>
         *                  index=1 时：第二个菜单为 [code]；
         *                  第三个菜单为 [form, order, required]，order 为空时传 create_date
         */
        void onTagClick(int index, String[] chooseStr);
    }

    /**
     * Single-choice list for the second popup; row 0 is checked until a tap moves it.
     */
    public class SecondPopAdapter extends BaseQuickAdapter<TagSecListBean> {

        public int getmCheckPosition() {
            return mCheckPosition;
        }

        public void setmCheckPosition(int mCheckPosition) {
            this.mCheckPosition = mCheckPosition;
        }

        private int mCheckPosition = 0;

        public SecondPopAdapter(List data) {
            super(R.layout.item_index_course_general, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, TagSecListBean s) {
            TagSecListBean tagSecListBean = s;
            int txtColor = R.color.color_black_1;
            // The checked row gets red text and a visible iv_right; other rows get black text with
            // iv_right hidden.
            if (baseViewHolder.getLayoutPosition() == mCheckPosition) {
                txtColor = R.color.base_color_red;
            }
            baseViewHolder.setText(R.id.tv_name, tagSecListBean.getName())
                    .setVisible(R.id.iv_right, baseViewHolder.getLayoutPosition() == mCheckPosition)
                    .setTextColor(R.id.tv_name, mContext.getResources().getColor(txtColor));
        }

    }
    /**
     * Left category list of the first popup; row 0 starts checked, and confirm1 reads this check
     * position.
     */
    public class FirstLeftPopAdapter extends BaseQuickAdapter<CategoryListBean> {
        private int mCheckPosition = 0;

        public int getmCheckPosition() {
            return mCheckPosition;
        }

        public void setmCheckPosition(int mCheckPosition) {
            this.mCheckPosition = mCheckPosition;
        }

        public FirstLeftPopAdapter(List data) {
            super(R.layout.item_index_course_classfication_left, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CategoryListBean s) {
            CategoryListBean tagFirstListBean = s;
            // The checked row gets a white background and a visible divider, the others the f2f2f2
            // gray.
            baseViewHolder.setText(R.id.tv, tagFirstListBean.getName())
                    .setVisible(R.id.view_divider, baseViewHolder.getLayoutPosition() == mCheckPosition)
                    .setBackgroundColor(R.id.rl_container, (baseViewHolder.getLayoutPosition() == mCheckPosition) ?
                            getResources().getColor(R.color.white) : getResources().getColor(R.color.color_gray_f2f2f2));
        }
    }


    /**
     * Renders a category with a header and a nested two-column staggered grid of its
     * getSubCategorys items; each grid tap sends a category id and closes the first popup.
     */
    public class FirstRightPopAdapter extends BaseQuickAdapter<CategoryListBean> {
        public FirstRightPopAdapter(List data) {
            super(R.layout.item_index_course_classfication_right, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CategoryListBean s) {
            // Holders are not recycled, so the nested list built for one category is not reused
            // for another.
            baseViewHolder.setIsRecyclable(false);
            CategoryListBean categoryListBean = s;
            RecyclerView recyclerView = baseViewHolder.getView(R.id.rv);
            initInnerRecyclerView(mContext, recyclerView, categoryListBean, baseViewHolder.getLayoutPosition());
            int indicator = R.drawable.shape_circle_bg_yellow_r6;
            // Rows 0 and 1 get the yellow dot, row 2 green and row 3 onward blue; for row 2, 2 - 1
            // equals 1 and selects green.
            if (baseViewHolder.getLayoutPosition() == 0)
                indicator = R.drawable.shape_circle_bg_yellow_r6;
            else if (baseViewHolder.getLayoutPosition() - 1 == 0)
                indicator = R.drawable.shape_circle_bg_yellow_r6;
            else if (baseViewHolder.getLayoutPosition() - 1 == 1)
                indicator = R.drawable.shape_circle_bg_green_r6;
            else
                indicator = R.drawable.shape_circle_bg_blue_r6;

            // The header is hidden when the category name is empty.
            baseViewHolder
                    .setBackgroundRes(R.id.view_indicator, indicator)
                    .setVisible(R.id.ll_header_container, !TextUtils.isEmpty(categoryListBean.getCategoryName()))
                    .setText(R.id.tv_name, categoryListBean.getCategoryName());
        }

        private void initInnerRecyclerView(Context mCon, RecyclerView recyclerView, CategoryListBean categoryListBean, int p) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);

            InnerRvAdapter innerRvAdapter = new InnerRvAdapter(categoryListBean.getSubCategorys());
            innerRvAdapter.openLoadAnimation(1);
            innerRvAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    LogUtil.i("  0=" + mCurrentCategoryIds + "  1=" + categoryListBean.getCode() + "  2=" + ((CategoryListBean) categoryListBean.getSubCategorys().get(i)).getCode());
                    if (mOnTagClickListener != null) {
                        // Starts from mCurrentCategoryIds, then a non-empty parent code replaces
                        // it, then a non-empty child code replaces that, so the most specific
                        // non-empty code wins.
                        String categoryIds = mCurrentCategoryIds;
                        if (!TextUtils.isEmpty(categoryListBean.getCode())) categoryIds = categoryListBean.getCode();
                        if (!TextUtils.isEmpty(((CategoryListBean) categoryListBean.getSubCategorys().get(i)).getCode()))
                            categoryIds = ((CategoryListBean) categoryListBean.getSubCategorys().get(i)).getCode();
                        mOnTagClickListener.onTagClick(0, new String[]{categoryIds});
                        // Closing and resetting happen only when a tag listener is set.
                        dismissPopWindow(mFirstPopupWindow);
                        resetTag();
                    }
                }
            });
            recyclerView.setAdapter(innerRvAdapter);
        }

        /**
         * Grid cells showing each sub-category's name; items are cast to CategoryListBean.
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
     * Third popup rows, each a TagFlowLayout of choices; the row's layout position decides which
     * field its taps write.
     */
    public class ThirdPopAdapter extends BaseQuickAdapter<TagThirdListBean> {
        public ThirdPopAdapter(List data) {
            super(R.layout.item_index_course_filter, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, TagThirdListBean tagThirdListBean) {
            baseViewHolder.setText(R.id.tv_name, tagThirdListBean.getName() + ":");
            TagFlowLayout tagFlowLayout = baseViewHolder.getView(R.id.tfl);
            mTagAdapter = new TagAdapter<TagThirdListBean.ListBean>(tagThirdListBean.getList()) {
                @Override
                public View getView(FlowLayout parent, int position, TagThirdListBean.ListBean o) {
                    TagThirdListBean.ListBean listBean = (TagThirdListBean.ListBean) o;
                    TextView textView = (TextView) ThirdPopAdapter.this.mLayoutInflater.inflate(R.layout.item_tag_filter, parent, false);
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    // The last tag in a row has no margin and the rest an x17 right margin, so
                    // spacing sits only between tags.
                    if (position == tagThirdListBean.getList().size() - 1)
                        lp.setMargins(0, 0, 0, 0);
                    else
                        lp.setMargins(0, 0, (int) getResources().getDimension(R.dimen.x17), 0);
                    textView.setLayoutParams(lp);
                    textView.setText(listBean.getName());
                    return textView;
                }
            };
            tagFlowLayout.setAdapter(mTagAdapter);
            // Captured at bind time; row 0 writes mCourseForm, row 1 mOrderStr, row 2 isRequired,
            // and taps in any later row change no field but still recolor the reset button.
            final int layoutPos = baseViewHolder.getLayoutPosition();
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (layoutPos == 0) {
                        mCourseForm = ((TagThirdListBean.ListBean) tagThirdListBean.getList().get(position)).getCode();

                    } else if (layoutPos == 1) {
                        mOrderStr = ((TagThirdListBean.ListBean) tagThirdListBean.getList().get(position)).getCode();

                    } else if (layoutPos == 2) {
                        isRequired = ((TagThirdListBean.ListBean) tagThirdListBean.getList().get(position)).getCode();
                    }
                    onSelectStatuesChange();
                    return false;
                }
            });
            // Each bind, including those caused by the reset button's notifyDataSetChanged, marks
            // the first tag of the row selected.
            mTagAdapter.setSelectedList(0);
        }

        /**
         * Overwritten on every bind, so it holds only the adapter of the row bound most recently.
         */
        private TagAdapter mTagAdapter;
    }

    /**
     * Reset button of the first popup, assigned in initFirstPopWindow.
     */
    private TextView mTvReset1;
}
