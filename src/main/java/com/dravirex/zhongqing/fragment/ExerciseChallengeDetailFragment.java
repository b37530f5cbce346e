/*
 * Shows one challenge screen, with the mode taken from the integer "type" extra on the host
 * activity's intent: 0 is a paged arena list, 1 is a three-column level grid with a header, 2 is a
 * robot-fight level list. initView takes the refresh layout, then initOther reads the type,
 * registers a change receiver for modes 0 and 1, sets the header and visible containers, builds
 * the matching adapter, wires listeners and loads the first page. Network callbacks fill the
 * shared adapter and mRuleContent, which the rule button forwards. An "action_lei_tai_changed"
 * broadcast reloads through mUiHandler. onDestroyView cancels tagged requests and unregisters the
 * receiver.
 */
package com.dravirex.zhongqing.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.CommenIntroduceActivity;
import com.dravirex.zhongqing.activity.GongLeiFightingActivity;
import com.dravirex.zhongqing.activity.RankingListActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.model.DuiKangListBean;
import com.dravirex.zhongqing.bean.model.GuanqiaListBean;
import com.dravirex.zhongqing.bean.model.LeiTaiBean;
import com.dravirex.zhongqing.bean.model.LeitaiListBean;
import com.dravirex.zhongqing.bean.parsebean.AnswerChallengeListParseBean;
import com.dravirex.zhongqing.bean.parsebean.FightWithCpParseBean;
import com.dravirex.zhongqing.bean.parsebean.GongLeiListParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.DateUtils;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.Pull2RefreshLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * 习题挑战的fragment
 * mType=0  我要攻擂 1 答题闯关 2 人机对战
 */
public class ExerciseChallengeDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.OnRecyclerViewItemChildClickListener, View.OnClickListener {


    @Bind(R.id.rl_headstatues)
    RelativeLayout mRlStatues;
    @Bind(R.id.rl_title_content)
    RelativeLayout mRlContent;
    @Bind(R.id.show_lesson_title)
    TextView mTvTitle;
    @Bind(R.id.rl_headed_left)
    RelativeLayout mRlBack;
    @Bind(R.id.rl_headed_right_first)
    RelativeLayout mRlRight;
    @Bind(R.id.iv_head_right_first)
    ImageView mIvRight;
    @Bind(R.id.tv_head_right_text)
    TextView mTvRight;

    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.ll_gonglei)
    LinearLayout mLlGonglei;
    @Bind(R.id.hs)
    HorizontalScrollView mHs;
    @Bind(R.id.ll_answer_checkpoints)
    LinearLayout mLlAnswerCheckPosints;
    @Bind(R.id.ll_fight_with_computer)
    LinearLayout mLlFightComputer;
    @Bind(R.id.tv_simple)
    TextView mTvSimple;
    @Bind(R.id.tv_normal)
    TextView mTvNormal;
    @Bind(R.id.tv_difficult)
    TextView mTvDifficult;
    @Bind(R.id.tv_date)
    TextView mTvDate;

    @Bind(R.id.ll_header)
    LinearLayout mLlHeader;

    /**
     * mSrl and mRv are not bound views; initView takes them from this layout's getters, so they
     * are null before initView.
     */
    private Pull2RefreshLayout mP2Rl;
    private SwipeRefreshLayout mSrl;
    private RecyclerView mRv;
    /**
     * A single adapter whose class depends on mType: GongleiAdapter for 0, FightComputerAdapter
     * for 2, ExerciseChallengeAdapter otherwise.
     */
    private BaseQuickAdapter mContentAdapter;  //内容的adapter
    private List mDataList;
    /**
     * Next page number to request. Refresh resets it to 0, and every successful arena response
     * adds one: the first load of page 0 leaves 1, so load-more asks for page 1 and then leaves 2.
     */
    private int mCurrentPage = 0;//默认页数
    /**
     * initBundleData replaces this with the intent extra, or with -1 when the extra is absent; any
     * value other than 0, 1 or 2 shows no container and leaves the list empty.
     */
    private int mType = 3;//默认的类型 0 攻擂 1 闯关 2 人机对战

    private List<String> mTagStrList;//答题闯关标签文字的集合
    /**
     * Filled only in mode 2, in the order simple, normal, difficult, so indexes 0 to 2 match the
     * positions the three difficulty click handlers pass.
     */
    private List<TextView> mTagList;  //人机对战的tag集合
    /**
     * Null until the first successful mode-1 response; the handlers that read it return early
     * while it is null.
     */
    private AnswerChallengeListParseBean mAnswerChallengeListParseBean = null;//答题闯关的返回集合
    private TextView mTvAnswerChallengeTitle;//答题闯关头布局的title
    private TextView mTvAnswerChallengeDesc;
    private TextView mTvAnswerChallengeRank;

    private int mAnswerChallengeTagPosition = 0;//答题闯关选中tag的位置
    private View mHeaderView;//答题闯关头布局的视图
    /**
     * Set to now in initPageStatues and only displayed in mode 0; the arrows step it one day at a
     * time.
     */
    private Calendar mCurrentDate;//当前时间
    /**
     * Written by whichever response succeeds last and passed as "content" to the rule screen;
     * still null if no response has arrived.
     */
    private String mRuleContent;//说明的规则
    private View mEmptyView;

    /**
     * Created only for modes 0 and 1, so onDestroyView must check it for null before
     * unregistering.
     */
    private LeiTaiChangeReceiver mLeiTaiChangeReceiver;//擂台变化的广播接收者

    @Override
    protected int setResource() {
        return R.layout.fragment_exercise_challenge_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // view is the root this fragment inflated, so this lookup assumes initView runs after
        // inflation.
        mP2Rl = (Pull2RefreshLayout) view.findViewById(R.id.p2rl);
        mSrl = mP2Rl.getmSrl();
        mRv = mP2Rl.getmRv();

        // The header styling runs first, then the status strip is sized to the system status bar.
        initStatuesBar();
        initStatuesBarHeight();
    }


    @Override
    protected void initOther() {
        super.initOther();
        // This must run first, because every later step branches on mType.
        initBundleData();

        //注册擂台变化广播接收者
        initReceiver();

        initPageStatues();//初始化页面不同状态

        initRecyclerView();
        // Must follow initRecyclerView: in mode 1 it attaches a listener to the header's rank text
        // view, which initRecyclerView creates.
        initListener();

        //获取网络数据
        getDataFormNet(0);

    }

    /**
     * 初始化广播接收者
     */
    private void initReceiver() {
        // Only these two modes register, because the handler reloads only these two modes.
        if (mType == 0 || mType == 1) {
            mLeiTaiChangeReceiver = new LeiTaiChangeReceiver();
            if (getActivity() != null) {
                getActivity().registerReceiver(mLeiTaiChangeReceiver, new IntentFilter("action_lei_tai_changed"));
            }
        }
    }


    /**
     * 获取网络数据
     *
     * @param defaultPageNum 0
     */
    private void getDataFormNet(int defaultPageNum) {
        // The dialog opens for every mode; the three fetches close it in their callbacks, and the
        // last branch closes it at once when no fetch starts.
        showProgressDialog("");
        if (mType == 0) {
            getGongLieListFromNet(defaultPageNum);
        } else if (mType == 1) {
            getAnswerChallengeFromNet();
        } else if (mType == 2) {
            getFightComputerListFromNet(defaultPageNum);
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * 初始化答题闯关状态标签
     */
    private void initExerciseChallengeTag() {
        // Rebuilds the level tags: it clears the container, then inflates one text view per
        // string, and a tap first highlights the tag and then reloads the grid.
        mLlAnswerCheckPosints.removeAllViews();
        mTagStrList = new ArrayList<>();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x218), LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < mTagStrList.size(); i++) {
            TextView textView = (TextView) View.inflate(getActivity(), R.layout.item_textview, null);
            textView.setText(mTagStrList.get(i));

            if (i > 0) {
                layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.x2);
            }
            final int j = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setECTagChecked(j);
                    onAnswerChallengeTagClick(j);
                }
            });
            textView.setLayoutParams(layoutParams);
            if (getActivity() == null) {
                break;
            }
            mLlAnswerCheckPosints.addView(textView);
            // Runs after each addition, so the highlight is reapplied with shapes chosen for the
            // current child count, and the first tag ends up selected.
            setECTagChecked(0);
        }

    }

    /**
     * 初始化页面状态
     */
    private void initPageStatues() {
        // Chooses the title texts and the one visible container for the mode; for values other
        // than 0 to 2 the titles stay empty and all three containers are hidden.
        mTagList = new ArrayList<>();
        String titleTxt = "";//标题的文字
        String titleDesc = "";//标题下的文字
        String headRightTxt = "规则说明";
        Boolean isFirstLlVisible = false;//第一个ll的可视状态
        Boolean isSecLlVisible = false;//第二个ll的可视状态
        Boolean IsThirdLlVisible = false;//第三个ll的可视状态

        mCurrentDate = Calendar.getInstance();
        if (mType == 0) {
            titleTxt = "我要攻擂";
            titleDesc = "专题擂台，等你来！";
            isFirstLlVisible = true;
            isSecLlVisible = false;
            IsThirdLlVisible = false;
            mTvDate.setText(DateUtils.getCalendarStr(mCurrentDate));
        } else if (mType == 1) {
            titleTxt = "答题闯关";
            titleDesc = "专业知识大闯关";
            isFirstLlVisible = false;
            isSecLlVisible = true;
            IsThirdLlVisible = false;
            // Mode 1 moves the header down by the y65 dimension; the cast requires mLlHeader to
            // sit inside a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlHeader.getLayoutParams();
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.y65);
            mLlHeader.setLayoutParams(layoutParams);


        } else if (mType == 2) {
            titleTxt = "人机对战";
            titleDesc = "对抗游戏帮助提高";
            isFirstLlVisible = false;
            isSecLlVisible = false;
            IsThirdLlVisible = true;

            mTagList.add(mTvSimple);
            mTagList.add(mTvNormal);
            mTagList.add(mTvDifficult);
        }


        mTvTitle.setText(titleTxt);
        mTvRight.setText(headRightTxt);
        mTvDesc.setText(titleDesc);
        mLlGonglei.setVisibility(isFirstLlVisible ? View.VISIBLE : View.GONE);
        mLlAnswerCheckPosints.setVisibility(isSecLlVisible ? View.VISIBLE : View.GONE);
        // The horizontal scroller is hidden in every mode.
        mHs.setVisibility(View.GONE);
        mLlFightComputer.setVisibility(IsThirdLlVisible ? View.VISIBLE : View.GONE);

    }

    /**
     * 传递过来的数据，设置标题等
     */
    private void initBundleData() {
        // Reads from the host activity's intent, not from fragment arguments, and assumes the
        // fragment is attached at this point.
        if (getActivity().getIntent() != null) {
            mType = getActivity().getIntent().getIntExtra("type", -1);
        }
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Modes 0 and 2 use a vertical list with a divider and load-more; every other mode uses a
        // three-column grid with a header view and no load-more.
        mDataList = new ArrayList<>();
        if (mType == 0 || mType == 2) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRv.setLayoutManager(layoutManager);
            if (mType == 0) {
                mContentAdapter = new GongleiAdapter(mDataList);
            } else {
                mContentAdapter = new FightComputerAdapter(mDataList);
            }

            //加载动画
            mContentAdapter.openLoadAnimation(1);

            // The page size 16 matches the "pageSize" sent by the arena request, so the adapter
            // can tell a short last page from a full one.
            mContentAdapter.openLoadMore(16, true);
            mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_collection, R.string.none_gonglei));
            mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));

            DividerLine dividerLine = new DividerLine(1, false);
            dividerLine.setSize(2);
            dividerLine.setColor(0xFFF3F3F3);
            mRv.addItemDecoration(dividerLine);
        } else {
            GridLayoutManager fullGridLayoutManager = new GridLayoutManager(getActivity(), 3);
            fullGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRv.setLayoutManager(fullGridLayoutManager);
            mContentAdapter = new ExerciseChallengeAdapter(mDataList);
            mContentAdapter.openLoadAnimation(1);
            mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_collection, R.string.none_gonglei));
            mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));

            // The header holds the title, the count description and the rank link;
            // onAnswerChallengeTagClick and onClick use the three views taken from it here.
            mHeaderView = View.inflate(getActivity(), R.layout.layout_header_exercise_challenge, null);
            mTvAnswerChallengeTitle = (TextView) mHeaderView.findViewById(R.id.tv_header_title);
            mTvAnswerChallengeDesc = (TextView) mHeaderView.findViewById(R.id.tv_header_desc);
            mTvAnswerChallengeRank = (TextView) mHeaderView.findViewById(R.id.tv_header_rank);
            mContentAdapter.addHeaderView(mHeaderView);

        }

        mContentAdapter.setOnRecyclerViewItemClickListener(this);
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        mRv.setAdapter(mContentAdapter);
        // Load-more is attached last, after the adapter is on the RecyclerView.
        mContentAdapter.setOnLoadMoreListener(this);


    }


    /**
     * 初始化head
     */
    private void initStatuesBar() {
        // The right-hand header slot shows the rule text instead of the icon, and both header bars
        // are transparent.
        mRlBack.setVisibility(View.VISIBLE);
        mRlStatues.setBackgroundColor(getResources().getColor(R.color.transparent));
        mRlContent.setBackgroundColor(getResources().getColor(R.color.transparent));

        mRlRight.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);

    }

    /**
     * 初始化状态栏高度
     */
    private void initStatuesBarHeight() {
        // On API 19 and above, the mRlStatues strip takes the system status bar height and is made
        // visible; on older devices it keeps its layout size and visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlStatues.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            mRlStatues.setLayoutParams(layoutParams);
            mRlStatues.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 左箭头按钮的点击事件
     */
    @OnClick(R.id.rl_left_container)
    void onRlLeftArrowClick(View v) {
        // Only the displayed date changes; no reload is requested here.
        mCurrentDate = DateUtils.getBeforeDay(mCurrentDate);
        mTvDate.setText(DateUtils.getCalendarStr(mCurrentDate));
    }

    /**
     * 右箭头按钮的点击事件
     */
    @OnClick(R.id.rl_right_container)
    void onRlRightArrowClick(View v) {
        mCurrentDate = DateUtils.getAfterDay(mCurrentDate);
        mTvDate.setText(DateUtils.getCalendarStr(mCurrentDate));
    }

    /**
     * 简单状态的点击事件
     */
    @OnClick(R.id.tv_simple)
    void onTvSimpleClick(View v) {
        // Positions 0, 1 and 2 index mTagList, which holds simple, normal and difficult in that
        // order.
        setTagChecked(0);
    }

    /**
     * 中等状态点击事件
     */
    @OnClick(R.id.tv_normal)
    void onTvNormalClick(View v) {
        setTagChecked(1);
    }

    /**
     * 困难状态的点击事件
     */
    @OnClick(R.id.tv_difficult)
    void onTvDifficultClick(View v) {
        setTagChecked(2);
    }


    /**
     * 初始化监听
     */
    private void initListener() {
        mSrl.setOnRefreshListener(this);

        // The rank text view exists only in mode 1, where initRecyclerView created the header.
        if (mType == 1) {
            mTvAnswerChallengeRank.setOnClickListener(this);
        }

    }

    /**
     * 返回
     */
    @OnClick(R.id.rl_headed_left)
    void onBackClick(View v) {
        finish();
    }

    /**
     * 右边的按钮
     */
    @OnClick(R.id.rl_headed_right_first)
    void onRlRightClick(View v) {
        // The title is the mode's name followed by the rule string, and a mode outside 0 to 2 gets
        // the rule string alone. "type" is always 2, with the mode passed as "type_detail".
        Bundle bundle = new Bundle();
        String title = getResources().getString(R.string.rule_instruction);
        if (mType == 0) {
            title = getResources().getString(R.string.am_gonging_to_accept_challenge) + title;
        } else if (mType == 1) {
            title = getResources().getString(R.string.answer_questions_and_fight) + title;
        } else if (mType == 2) {
            title = getResources().getString(R.string.fight_with_computer) + title;
        }
        bundle.putInt("type", 2);
        bundle.putInt("type_detail", mType);
        bundle.putString("title", title);
        bundle.putString("content", mRuleContent);
        startActivityWithData(CommenIntroduceActivity.class, bundle);

    }


    /**
     * 设置答题tag选中状态
     *
     * @param position
     */
    private void setECTagChecked(int position) {
        // Highlights the tag at position and stores it. The first child gets the left-rounded
        // shape, the last gets the right-rounded shape and the rest get rectangles; the selected
        // one uses white24 and the others white8. With three children and position 1 the result is
        // left white8, middle white24, right white8. A single child takes the first-child branch.
        mAnswerChallengeTagPosition = position;
        int childCount = mLlAnswerCheckPosints.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) mLlAnswerCheckPosints.getChildAt(i);
            if (i == 0) {
                if (position == i) {
                    textView.setBackgroundResource(R.drawable.shape_round_left_bg_white24_r29);
                } else {
                    textView.setBackgroundResource(R.drawable.shape_round_left_bg_white8_r29);
                }
            } else if (i > 0 && i < childCount - 1) {
                if (position == i) {
                    textView.setBackgroundResource(R.drawable.shape_retangel_bg_white24_r29);
                } else {
                    textView.setBackgroundResource(R.drawable.shape_retangel_bg_white8_r29);
                }
            } else {
                if (position == i) {
                    textView.setBackgroundResource(R.drawable.shape_round_right_bg_white24_r29);
                } else {
                    textView.setBackgroundResource(R.drawable.shape_round_right_bg_white8_r29);
                }
            }

        }
    }

    /**
     * 设置当前选中的是哪一个Tag状态
     */
    private void setTagChecked(int position) {
        // Returns at once when mTagList is empty, which is the case in modes 0 and 1 because only
        // mode 2 fills it.
        if (mTagList == null || mTagList.size() == 0) {
            return;
        }
        for (int i = 0; i < mTagList.size(); i++) {
            TextView textView = mTagList.get(i);
            if (mType == 1) {
                if (i == 0) {
                    if (position == i) {
                        textView.setBackgroundResource(R.drawable.shape_round_left_bg_white24_r29);
                    } else {
                        textView.setBackgroundResource(R.drawable.shape_round_left_bg_white8_r29);
                    }
                } else if (i == 1) {

                    if (position == i) {
                        textView.setBackgroundResource(R.drawable.shape_retangel_bg_white24_r29);
                    } else {
                        textView.setBackgroundResource(R.drawable.shape_retangel_bg_white8_r29);
                    }
                } else if (i == 2) {
                    if (position == i) {
                        textView.setBackgroundResource(R.drawable.shape_round_right_bg_white24_r29);
                    } else {
                        textView.setBackgroundResource(R.drawable.shape_round_right_bg_white8_r29);
                    }
                }
            } else if (mType == 2) {
                // In mode 2 only the selected difficulty gets the green circle; the others have
                // their background removed.
                if (position == i) {
                    textView.setBackgroundResource(R.drawable.shape_circle_bg_graeen1_r44);
                } else {
                    textView.setBackgroundDrawable(null);
                }
            }
        }
    }

    /**
     * 答题闯关点击Tag
     */
    private void onAnswerChallengeTagClick(int j) {
        // The position argument is not read: the grid is always replaced with the whole level list
        // from the cached response, and the header shows the level and success counts in place of
        // the title.
        if (mAnswerChallengeListParseBean == null || mAnswerChallengeListParseBean.getData() == null) {
            return;
        }

        mTvAnswerChallengeTitle.setVisibility(View.GONE);
        mTvAnswerChallengeDesc.setText("共有" + mAnswerChallengeListParseBean.getData().getGuanQiaNum() + "个关卡,已有" + mAnswerChallengeListParseBean.getData().getGroupStudentNum() + "人成功闯关");
        mContentAdapter.setNewData(mAnswerChallengeListParseBean.getData().getGuanQiaList());
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // The footer is removed so that a "no more data" footer left by an earlier load-more does
        // not stay after reloading page 0.
        mCurrentPage = 0;
        mContentAdapter.removeAllFooterView();
        if (mType == 0) {
            getGongLieListFromNet(mCurrentPage);
        } else if (mType == 1) {
            // Mode 1 makes no network call on refresh; it redraws from the cached response and
            // stops the spinner itself.
            onAnswerChallengeTagClick(mAnswerChallengeTagPosition);
            mSrl.setRefreshing(false);
        } else {
            getFightComputerListFromNet(mCurrentPage);
        }


    }

    /**
     * 加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Asks the arena endpoint for page mCurrentPage; the response handler appends to the list
        // or ends paging.
        getGongLieListFromNet(mCurrentPage);
    }

    /**
     * Item的点击事件
     */
    @Override
    public void onItemClick(View view, int position) {
        // Only mode 1 reacts, and locked levels are ignored. The challenge time is multiplied by
        // 60 into "limit_time", so a value of 5 is passed as 300.
        if (mType == 1) {
            GuanqiaListBean guanqiaListBean = (GuanqiaListBean) mContentAdapter.getItem(position);
            if (guanqiaListBean.isCanChallenge()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                bundle.putInt(Constant.ID, guanqiaListBean.getChallenge().getChallenge_group_id());
                bundle.putInt("challengeId", guanqiaListBean.getChallenge().getId());
                bundle.putInt("limit_time", guanqiaListBean.getChallenge().getChallenge_time() * 60);
                startActivityWithData(GongLeiFightingActivity.class, bundle);
            }
        }

    }

    /**
     * Item子条目的点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Both buttons are wired in the adapters' convert methods, so only mode 0 rows have
        // tv_rank, and tv_start exists in modes 0 and 2.
        switch (view.getId()) {
            case R.id.tv_rank:  //排行榜
                if (mType == 0) {
                    LeitaiListBean leitaiListBean = (LeitaiListBean) baseQuickAdapter.getItem(position);
                    // A join_flag of 0 blocks the ranking screen and shows a toast instead.
                    if (leitaiListBean.getJoin_flag() == 0) {
                        showToast(getResources().getString(R.string.you_have_not_join_gonglei));
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Ranking type 1 is the arena ranking keyed by arena id; the header link in
                    // onClick uses type 2.
                    bundle.putInt("type", 1);
                    bundle.putInt("leitaiId", leitaiListBean.getLeiTai().getId());
                    startActivityWithData(RankingListActivity.class, bundle);
                }
                break;
            case R.id.tv_start: //开始攻擂
                if (mType == 0) {
                    LeitaiListBean leitaiListBean = (LeitaiListBean) baseQuickAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", mType);
                    bundle.putInt(Constant.ID, leitaiListBean.getLeiTai().getId());
                    startActivityWithData(GongLeiFightingActivity.class, bundle);
                } else if (mType == 2) {
                    DuiKangListBean duiKangListBean = (DuiKangListBean) baseQuickAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", mType);
                    bundle.putInt(Constant.ID, duiKangListBean.getDuikangLevel().getId());
                    // Mode 2 also passes the whole level row as a parcelable, besides its id.
                    bundle.putParcelable("data", duiKangListBean);
                    startActivityWithData(GongLeiFightingActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * 答题闯关的头布局的点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // This fragment is registered as a click listener only on the header's rank view in mode
        // 1, so only that id is handled.
        switch (v.getId()) {
            case R.id.tv_header_rank:
                if (mType == 1) {//答题闯关
                    if (mAnswerChallengeListParseBean == null || mAnswerChallengeListParseBean.getData() == null
                            ) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);//排行榜类型2是答题闯关的
                    // The ranking screen is opened with group id 0, after checking only that a
                    // response has been loaded.
                    bundle.putInt("groupId", 0);
                    startActivityWithData(RankingListActivity.class, bundle);
                }
                break;
        }
    }

    //****************获取网络数据********************//

    /**
     * 获取答题闯关数据
     */
    private void getAnswerChallengeFromNet() {
        // Requests are tagged with this fragment so that onDestroyView can cancel them. Every
        // callback checks getActivity() first and does nothing once the fragment is detached.
        OkHttpUtils.get().url(Api.GET_CHALLENGE_GUANQIA_LIST).addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity())).tag(this)
                .build()
                .execute(new GenericsCallback<AnswerChallengeListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            mSrl.setRefreshing(false);
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(AnswerChallengeListParseBean response) {
                        if (getActivity() != null) {
                            // An error_code of "0" means success; on success the response is
                            // cached, its rule is kept and the grid is shown. Either way the
                            // spinner and dialog are closed.
                            if (response.getError_code().equals("0")) {
                                mAnswerChallengeListParseBean = response;
                                mRuleContent = response.getData().getRule();
                                onAnswerChallengeTagClick(0);

                            } else {
                                showToast(response.getMsg());
                            }
                            mSrl.setRefreshing(false);
                            dismissProgressDialog();
                        }

                    }
                });
    }

    /**
     * 获取攻擂列表
     */
    private void getGongLieListFromNet(final int pageNum) {
        // A page number of 0 replaces the list; later pages are appended, or, when a page is null
        // or empty, paging is ended and a "no more data" footer is added.
        OkHttpUtils.get().url(Api.GET_CHALLENGE_LEITAI_LIST).addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity())).addParams("pageNumber", pageNum + "").addParams("pageSize", "16").tag(this).build()
                .execute(new GenericsCallback<GongLeiListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            mSrl.setRefreshing(false);
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(GongLeiListParseBean response) {
                        if (getActivity() != null) {
                            if (response.getError_code().equals("0")) {
                                mRuleContent = response.getData().getRule();

                                if (pageNum == 0) {
                                    mContentAdapter.setNewData(response.getData().getLeitaiList());
                                } else {
                                    if (response.getData().getLeitaiList() == null || response.getData().getLeitaiList().size() == 0) {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    } else {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getLeitaiList(), true);
                                    }
                                }

                                // The counter also advances on an empty page, so a retry would ask
                                // for the page after it.
                                mCurrentPage++;
                            } else {
                                showToast(response.getMsg());
                            }
                            mSrl.setRefreshing(false);
                            dismissProgressDialog();
                        }

                    }
                });

    }

    /**
     * 获取人机对战
     */
    private void getFightComputerListFromNet(final int pageNum) {
        // pageNum is not sent to the server: the level list arrives whole and always replaces the
        // adapter data.
        OkHttpUtils.get().url(Api.GET_CHALLENGE_FIGHTWITHROBOT).tag(this).build()
                .execute(new GenericsCallback<FightWithCpParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(FightWithCpParseBean response) {
                        if (getActivity() != null) {
                            if (response.getError_code().equals("0")) {
                                mRuleContent = response.getData().getRule();
                                mContentAdapter.setNewData(response.getData().getDuiKangList());
                            } else {
                                showToast(response.getMsg());
                            }
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }

                    }
                });
    }


    /**
     * 获取答题闯关列表
     */
    private void getExerciseChallengeListFromNet(final int pageNum) {
        // Uses the same arena endpoint and paging as getGongLieListFromNet but leaves mRuleContent
        // unchanged.
        OkHttpUtils.get().url(Api.GET_CHALLENGE_LEITAI_LIST).addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity())).addParams("pageNumber", pageNum + "").addParams("pageSize", "16").tag(this).build()
                .execute(new GenericsCallback<GongLeiListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            mSrl.setRefreshing(false);
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(GongLeiListParseBean response) {
                        if (getActivity() != null) {
                            if (response.getError_code().equals("0")) {

                                if (pageNum == 0) {
                                    mContentAdapter.setNewData(response.getData().getLeitaiList());
                                } else {
                                    if (response.getData().getLeitaiList() == null || response.getData().getLeitaiList().size() == 0) {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    } else {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getLeitaiList(), true);
                                    }
                                }

                                mCurrentPage++;
                            } else {
                                showToast(response.getMsg());
                            }
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }

                    }
                });

    }


    /**
     * 攻擂Adapter
     */
    public class GongleiAdapter extends BaseQuickAdapter {

        public GongleiAdapter(List data) {
            super(R.layout.item_chanllenge, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Each row's two buttons get the base adapter's child listener, which forwards clicks
            // to onItemChildClick on this fragment.
            LeitaiListBean dataBean = (LeitaiListBean) item;
            LeiTaiBean leiTai = dataBean.getLeiTai();
            helper.setText(R.id.tv_title, leiTai.getName())
                    .setText(R.id.tv_desc, "共有" + leiTai.getQuestion_limit_count() + "题,已有" + dataBean.getJoinCount() + "人参与")
                    .setImageResource(R.id.iv_img, R.mipmap.img_accept_challenge)
                    .setOnClickListener(R.id.tv_start, new OnItemChildClickListener())
                    .setOnClickListener(R.id.tv_rank, new OnItemChildClickListener());

        }
    }

    /**
     * 答题闯关Adapter
     */
    public class ExerciseChallengeAdapter extends BaseQuickAdapter {

        public ExerciseChallengeAdapter(List data) {
            super(R.layout.item_exercise_challenge, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Locked levels show the lock icon, a gray number, no stars and an INVISIBLE name that
            // keeps its space. Open levels are green and show stars at the rate divided by 10 with
            // integer division, so 75 gives 7.
            GuanqiaListBean guanqiaListBean = (GuanqiaListBean) item;
            int color = getResources().getColor(R.color.color_green_1);
            if (!guanqiaListBean.isCanChallenge()) {
                color = getResources().getColor(R.color.gray_cc);
            }
            helper.setVisible(R.id.iv_lock, !guanqiaListBean.isCanChallenge())
                    .setText(R.id.tv_content, guanqiaListBean.getChallenge().getSeq() + "")
                    .setProgress(R.id.rb, guanqiaListBean.getStarRate() / 10)//设置星级
                    .setText(R.id.tv_name, guanqiaListBean.getChallenge().getName())
                    .setTextColor(R.id.tv_content, color)
                    .setVisible(R.id.rb, guanqiaListBean.isCanChallenge());
            helper.getView(R.id.tv_name).setVisibility(guanqiaListBean.isCanChallenge() ? View.VISIBLE : View.INVISIBLE);

        }
    }


    /**
     * 人机对战Adapter
     */
    public class FightComputerAdapter extends BaseQuickAdapter {

        public FightComputerAdapter(List data) {
            super(R.layout.item_chanllenge, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // The image is picked by comparing the level name with the three difficulty strings;
            // an unmatched name leaves img at 0.
            DuiKangListBean duiKangListBean = (DuiKangListBean) item;

            String name = duiKangListBean.getDuikangLevel().getName();
            int img = 0;
            if (getResources().getString(R.string.simple).equals(name)) {
                img = R.mipmap.img_robort_simple;
            } else if (getResources().getString(R.string.normal).equals(name)) {
                img = R.mipmap.img_robort_normal;
            } else if (getResources().getString(R.string.difficult).equals(name)) {
                img = R.mipmap.img_robort_difficult;
            }
            helper.setText(R.id.tv_title, duiKangListBean.getDuikangLevel().getName())
                    .setText(R.id.tv_desc, "共有" + duiKangListBean.getDuikangLevel().getQuestion_count() + "道题,每题倒计时" + duiKangListBean.getDuikangLevel().getQuestion_limit_time() + "秒")
                    .setImageResource(R.id.iv_img, img)
                    .setVisible(R.id.tv_rank, false)
                    .setVisible(R.id.rb, true)
                    .setProgress(R.id.rb, duiKangListBean.getDuikangLevel().getMachine_right_rate() / 10)
                    .setOnClickListener(R.id.tv_start, new OnItemChildClickListener());

        }
    }

    public int getmType() {
        return mType;
    }

    /**
     * initOther overwrites mType from the intent, so a value set here before initOther runs is
     * replaced.
     */
    public void setmType(int mType) {
        this.mType = mType;
    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    public int getStatusBarHeight() {
        // Looks up the platform's "status_bar_height" dimension and returns 0 when that resource
        // is not found.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        // Cancels every request tagged with this fragment, then unregisters the receiver only if
        // one was created and the activity is still there.
        OkHttpUtils.getInstance().cancelTag(this);
        if (getActivity() != null && mLeiTaiChangeReceiver != null) {
            getActivity().unregisterReceiver(mLeiTaiChangeReceiver);
        }
        super.onDestroyView();
    }

    public class LeiTaiChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("接收到了擂台变化的广播  LeiTaiChangeReceiver");
            // The reload is posted to mUiHandler, so the network calls start on the thread that
            // created the fragment and not inside onReceive.
            if (mUiHandler != null) {
                mUiHandler.sendEmptyMessage(0);
            }
        }
    }

    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Mode 0 resets paging and reloads page 0; mode 1 fetches the levels again. Other
            // modes ignore the message.
            if (mType == 0) {
                mCurrentPage = 0;
                getGongLieListFromNet(0);
            } else if (mType == 1) {
                getAnswerChallengeFromNet();
            }
        }
    };

}
