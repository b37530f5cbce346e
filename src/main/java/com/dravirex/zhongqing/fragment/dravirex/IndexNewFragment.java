/*
 * Builds the home screen: a pull-to-refresh list whose header holds an auto-scrolling banner with
 * dot indicators and a horizontal menu, and whose rows are category sections, each hosting a
 * nested list of class, course, notice or note cards. initOther reads cached ids and user data and
 * calls getDataFromNet, which renders the cached index JSON when offline or requests it.
 * processData stores the result in mIndexParseBean and refreshes the banner, menu, sections and
 * class-picker sheet from it. Confirming a class in the bottom sheet caches the choice and
 * reloads.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.activity.dravirex.CourseDetailNewActivity;
import com.dravirex.zhongqing.activity.dravirex.H5CourseActivity;
import com.dravirex.zhongqing.activity.dravirex.InformationDetailActivity;
import com.dravirex.zhongqing.activity.dravirex.SingleItemListActivity;
import com.dravirex.zhongqing.activity.dravirex.XuexiziliaoActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.adminparsebean.RuanjiantongParseBean;
import com.dravirex.zhongqing.bean.model.UrlParseBean;
import com.dravirex.zhongqing.bean.newmodel.BannerBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newmodel.MenuBean;
import com.dravirex.zhongqing.bean.newmodel.NotesBean;
import com.dravirex.zhongqing.bean.newmodel.NoticeBean;
import com.dravirex.zhongqing.bean.newparsebean.IndexParseBean;
import com.dravirex.zhongqing.bean.newparsebean.LoginParseBean;
import com.dravirex.zhongqing.bean.newparsebean.RecentWatchHistoryParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.constant.TokenConstant;
import com.dravirex.zhongqing.interfaceentity.EventClick;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.HttpUtils;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.NetUtils;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.autoviewpager.AutoScrollViewPager;
import com.dravirex.zhongqing.widget.autoviewpager.ImagePagerAdapter;
import com.dravirex.zhongqing.widget.autoviewpager.ListUtils;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IndexNewFragment extends BaseFragment {
	/**
	 * These seven fields are set by IndexNewFragment$$ViewBinder.bind and set back to null by its
	 * unbind.
	 */
	@Bind(R.id.srl) SwipeRefreshLayout mSrl;
	@Bind(R.id.rv) RecyclerView mRv;
	@Bind(R.id.fab) ImageView mFab;
	@Bind(R.id.ll_history) LinearLayout mLlHistory;
	@Bind(R.id.iv_history_left) ImageView mTvHistroyLeft;
	@Bind(R.id.tv_history_title) TextView mTvHistroryTitle;
	@Bind(R.id.iv_history_cancel) ImageView mIvHistoryCancel;

	private IndexAdapter mContentAdapter;
	/**
	 * Last index response handed to processData, successful or not; the banner, menu, sections,
	 * class card and page listener read it on every bind, and the cache handler serializes it.
	 */
	private IndexParseBean mIndexParseBean;
	private RecyclerView mHeaderRv;
	private View mHeaderView;
	private HeaderAdapter mHeaderAdapter;
	private IndexActivity mActivity;
	private LoginParseBean.DataBean mLoginDataBean;
	/**
	 * Class id sent with index requests; -1 leaves classId out of the request. It changes only
	 * when a bottom-sheet pick is confirmed.
	 */
	private int mClazzId;
	/**
	 * Class picked in the bottom sheet but not yet confirmed; starts equal to the cached class id.
	 */
	private int mPreClazzId;
	/**
	 * Department of the pending pick; stays -1 until a sheet row is tapped, and is cached only on
	 * confirm.
	 */
	private int mPreDepartmentId = -1;

	/** 轮播图 */
	private AutoScrollViewPager mAutoViewpager;
	/**
	 * Holds the banner index already reduced modulo the banner count; banner clicks use it instead
	 * of their own position argument.
	 */
	private int oldPosition; //上次滑动的位置
	private int index; // 被选中的下标
	private LinearLayout mLlContainer; // 图片bottom小黑点容器

	private String[] mCategoryArray;
	/**
	 * Section titles in the same order as the lists handed to mContentAdapter in initBottomData;
	 * IndexAdapter.convert looks each row's title up here, so both lists must stay aligned.
	 */
	private List<String> mCategorList;

	/**
	 * Message 0 writes the JSON of whatever mIndexParseBean holds when the message is handled into
	 * the index cache, which getDataFromNet reads back when offline.
	 */
	private Handler mIndexCachedHandler = new Handler() {
		@Override public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					UserCountCacheUtil.cachedIndexBean(getActivity(), JsonUtils.toJson(mIndexParseBean));
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Filled from the cached recent-watch JSON in initBottomRecentBar; stays null unless that
	 * happened, in which case tapping the bar does nothing.
	 */
	private RecentWatchHistoryParseBean mRecentWatchHistoryParseBean;
	/**
	 * Running sum of vertical scroll deltas in pixels, positive downward, reset to 0 by the fab.
	 */
	private int mDy = 0;

	@OnClick(R.id.ll_history) void onLlHistoryClick(View v) {
		if (mRecentWatchHistoryParseBean != null) {
			startCourseDetailActivityNew(mRecentWatchHistoryParseBean.getCourseBean());
		}
	}

	/**
	 * The flag is a static field, so clearing it also keeps initBottomRecentBar from showing the
	 * bar when the view is created again.
	 */
	@OnClick(R.id.iv_history_cancel) void onIvHistoryCancelClick(View v) {
		TokenConstant.IS_SHOW_RECENT_BAR = false;
		mLlHistory.setVisibility(View.GONE);
	}

	@Override
	protected int setResource() {
		return R.layout.fragment_index_new;
	}

	@Override
	protected void initView() {
		// The cast requires the host to be an IndexActivity. initRv must run before initHeaderView
		// because the header is attached to mContentAdapter, which initRv creates.
		mSrl.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R
				.color.holo_orange_light, android.R.color.holo_green_light);
		mActivity = (IndexActivity) getActivity();
		mFab.setVisibility(View.GONE);
		initBottomRecentBar();
		initRv();
		initHeaderView();
	}

	/** RecentBar处理 */
	private void initBottomRecentBar() {
		// The bar is shown only when the flag is on and a non-empty recent-watch JSON is cached;
		// every other case hides it.
		if (TokenConstant.IS_SHOW_RECENT_BAR) {
			String userRecentStr = UserCountCacheUtil.getCachedUserRecentBean(getActivity());
			if (!TextUtils.isEmpty(userRecentStr)) {
				mRecentWatchHistoryParseBean = JsonUtils.fromJson(userRecentStr, RecentWatchHistoryParseBean.class);
				mTvHistroryTitle.setText(mRecentWatchHistoryParseBean.getCourseBean().getName());
				mLlHistory.setVisibility(View.VISIBLE);
			} else {
				mLlHistory.setVisibility(View.GONE);
			}
		} else {
			mLlHistory.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initBottomSheetView() {
		initBottomSheetView(true);
	}

	private void initHeaderView() {
		// Inflated with no parent; the banner pager, dot container and menu list live in this
		// header, which becomes position 0 of mContentAdapter, so section rows start at layout
		// position 1.
		mHeaderView = inflater.inflate(R.layout.layout_index_header_new, null);
		mHeaderRv = (RecyclerView) mHeaderView.findViewById(R.id.rv_header);
		mAutoViewpager = (AutoScrollViewPager) mHeaderView.findViewById(R.id.auto_view_pager);
		mLlContainer = (LinearLayout) mHeaderView.findViewById(R.id.ll_container);
		initHeaderRv();
		// Requires mContentAdapter to exist, which is why initRv runs first.
		mContentAdapter.addHeaderView(mHeaderView);
	}

	private void initHeaderRv() {
		LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
		fullyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mHeaderRv.setLayoutManager(fullyLinearLayoutManager);
		List<MenuBean> mDataList = new ArrayList<>();
		mHeaderAdapter = new HeaderAdapter(mDataList);
		mHeaderAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter
				.OnRecyclerViewItemClickListener() {
			@Override public void onItemClick(View view, int position) {
				// Menu ids are strings: 1 switches the host to its second tab by checking the
				// footer radio button, 2 to 6 open SingleItemListActivity with the title and list
				// type shown (menu 5 opens type 4, the same list as the 通知公告 section title), 7
				// opens the study materials screen, 8 starts the two-step software lookup, and
				// anything else shows a toast.
				if (doNetConnectionValiadation()) {
					MenuBean menuBean = mHeaderAdapter.getData().get(position);
					Bundle bundle = new Bundle();
					if ("1".equals(menuBean.getCategoryId())) { // 跳转到第二个tab
						((RadioButton) mActivity.getmFoot().mRadioGroup.findViewById(R.id.rb_secound)).setChecked(true);
					} else if ("2".equals(menuBean.getCategoryId())) { // 点击了推荐专题，跳转到推荐专题界面
						bundle.putString("title", "推荐专题");
						bundle.putInt("type", 0);
						startActivityWithData(SingleItemListActivity.class, bundle);
					} else if ("3".equals(menuBean.getCategoryId())) { // 点击了最近学习，跳转到最近学习界面
						bundle.putString("title", "最近学习");
						bundle.putInt("type", 1);
						startActivityWithData(SingleItemListActivity.class, bundle);
					} else if ("4".equals(menuBean.getCategoryId())) { // 学习提醒
						bundle.putString("title", "学习提醒");
						bundle.putInt("type", 3);
						startActivityWithData(SingleItemListActivity.class, bundle);
					} else if ("5".equals(menuBean.getCategoryId())) { // 教学公告
						bundle.putString("title", "教学公告");
						bundle.putInt("type", 4);
						startActivityWithData(SingleItemListActivity.class, bundle);
					} else if ("6".equals(menuBean.getCategoryId())) { // 推荐课程
						bundle.putString("title", "推荐课程");
						bundle.putInt("type", 6);
						startActivityWithData(SingleItemListActivity.class, bundle);
					} else if ("7".equals(menuBean.getCategoryId())) { // 学习资料
						startActivity(XuexiziliaoActivity.class);
					} else if ("8".equals(menuBean.getCategoryId())) {// 软件通，跳转到web界面
						getRuanjianTongFromNet();
					} else {
						showToast(getResources().getString(R.string.unknown_type));
					}
				}
			}


		});
		// 添加动画
		mContentAdapter.openLoadAnimation(1);
		// The load animation above is turned on for the content adapter; the menu list gets its
		// own adapter here.
		mHeaderRv.setAdapter(mHeaderAdapter);
	}

	@Override
	protected void initOther() {
		// Both ids start equal; mPreClazzId diverges only when a sheet row is tapped.
		// getDataFromNet ends in processData, which fills the adapters, so initView must already
		// have built them.
		mClazzId = UserCountCacheUtil.getCachedClazzId(getActivity());
		mPreClazzId = UserCountCacheUtil.getCachedClazzId(getActivity());
		mCategoryArray = getResources().getStringArray(R.array.category_list);
		String userData = UserCountCacheUtil.getCachedUserDataBean(getActivity());
		// The parsed user data is kept so that confirming a class can rewrite its current class
		// and cache it again.
		mLoginDataBean = JsonUtils.fromJson(userData, LoginParseBean.DataBean.class);
		initListener();
		getDataFromNet(mClazzId);
	}

	private void getRuanjianTongFromNet() {
		// Two requests run in sequence: the first, keyed by student id, returns a URL; when its
		// error_code is 0 that URL is fetched and its UrlParseBean picks the page. Status 0 opens
		// the returned data as a URI with an ACTION_VIEW intent, any other status opens a fixed
		// fallback page, and a non-zero error_code opens nothing.
		showProgressDialog("");
		OkHttpUtils.get()
				.url(Api.DRAVIREX_INDEX_SOFTWARE)
				.addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
				.build()
				.execute(
						new GenericsCallback<RuanjiantongParseBean>(new JsonGenericsSerializator()) {
							@Override public void onError(Call call, Exception e) {
								// getActivity() is null once the fragment is detached, so a late
								// callback skips its UI work.
								if (getActivity() != null) {
									dismissProgressDialog();
									LogUtil.e(e.toString());
								}
							}

							@Override public void onResponse(RuanjiantongParseBean response) {
								if (getActivity() != null) {
									if (response.getError_code().equals("0")) {
										HttpUtils.sendRequestWithHttp(response.getData().getUrl(), new okhttp3.Callback() {
											@Override
											public void onFailure(Call call, IOException e) {
												showToast(getResources().getString(R.string
														.request_error));
											}

											@Override
											public void onResponse(Call call, Response response) throws IOException {
												// An OkHttp response body can be read as a string
												// only once, so it is kept in dataStr for both the
												// log and the parse.
												String dataStr = response.body().string();
												LogUtil.e(dataStr);
												UrlParseBean urlParseBean = JsonUtils.fromJson(dataStr, UrlParseBean.class);
												if (urlParseBean.getStatus() == 0) {
													Uri uri = Uri.parse(urlParseBean.getData());
													Intent intent = new Intent(Intent.ACTION_VIEW, uri);
													startActivity(intent);
												} else {
													Uri uri = Uri.parse("http://software.example/index");
													Intent intent = new Intent(Intent.ACTION_VIEW, uri);
													startActivity(intent);
												}
											}
										});
									}
									// The dialog closes after the first response, whether or not
									// the second request has finished.
									dismissProgressDialog();
								}
							}
						});
	}

	private void getDataFromNet(int clazzId) {
		// Offline with a non-empty cached index, the cache is rendered and no request is made;
		// offline without a cache, it still falls through to the request.
		if (!NetUtils.isConnected(getActivity())) { // 断网时从缓存里取
			String cachedIndexBean = UserCountCacheUtil.getCachedIndexBean(getActivity());
			if (!TextUtils.isEmpty(cachedIndexBean)) {
				IndexParseBean indexParseBean = JsonUtils.fromJson(cachedIndexBean, IndexParseBean.class);
				processData(indexParseBean);
				return;
			}
		}
		showProgressDialog("");
		// Each request carries the student id and the cached platform id as departmentId.
		GetBuilder getBuilder = OkHttpUtils.get().url(Api.DRAVIREX_INDEX)
				.addParams(Constant.ID, UserCountCacheUtil.getCachedStudentId(getActivity())) //studentId
				.addParams("departmentId", "" + UserCountCacheUtil.getCachedPlatformId(getActivity()));// departmentId
		// -1 means no class is chosen, so the request carries no classId.
		if (clazzId != -1) { // 选择传递班级Id
            getBuilder.addParams("classId", "" + clazzId);
        }
		getBuilder.build()
				.execute(
						new GenericsCallback<IndexParseBean>(new JsonGenericsSerializator()) {
							@Override public void onError(Call call, Exception e) {
								if (getActivity() != null) {
									dismissProgressDialog();
									LogUtil.e(e.toString());
								}
							}

							@Override public void onResponse(IndexParseBean response) {
								if (getActivity() != null) {
									processData(response);
									// processData has already stored the response in
									// mIndexParseBean, so the handler serializes and caches this
									// new response when it succeeded. Swapping the two would cache
									// the previous one.
									if ("0".equals(response.getError_code())) {
										mIndexCachedHandler.sendEmptyMessage(0);
									}
									dismissProgressDialog();
								}
							}
						});
	}

	private void processData(IndexParseBean response) {
		// Stored before anything else because initPagerView, initCategoryData, initBottomData and
		// the adapters read mIndexParseBean rather than the argument. A failed response still
		// replaces the field, but only its msg is shown, and the views keep the previous data.
		mIndexParseBean = response;
		if ("0".equals(response.getError_code())) {
			// Unread-message badge in the host's header: a count of 3 shows "3", and a count of 0
			// hides it.
			if (response.getData().getMsgCount() != 0) {
				mActivity.getmHead().mTvNum.setText("" + response.getData().getMsgCount());
				mActivity.getmHead().mTvNum.setVisibility(View.VISIBLE);
			} else {
				mActivity.getmHead().mTvNum.setVisibility(View.GONE);
			}
			initPagerView();
			initCategoryData();
			initBottomData();
			// The class list feeds the bottom-sheet picker whose confirm is handled in onClick.
			mBottomSheetAdapter.setNewData(mIndexParseBean.getData().getClazzList()); // 跟班级相关的在此处更新
		} else {
			showToast(response.getMsg());
		}
	}

	private void initBottomData() {
		// Builds one list per section, paired by index with mCategorList. The class section always
		// comes first as a one-element list holding the current class; announcements, news and
		// courses follow, each only when non-empty. For example, two announcements, no news and
		// five courses give the titles 班级信息, 通知公告 and 本地特色 and three rows. mCategorList is rebuilt
		// before setNewData because binding reads it.
		mCategorList = new ArrayList<>();
		List<List> bottomList = new ArrayList<>();
		IndexParseBean.DataBean dataBean = mIndexParseBean.getData();
		List<ClazzBean> currentClazzList = new ArrayList<>();
		currentClazzList.add(dataBean.getCurrentClazz());
		bottomList.add(currentClazzList);
		mCategorList.add("班级信息");

		if (dataBean.getAnnouncementList() != null && dataBean.getAnnouncementList().size() != 0) { // 公告列表不为空时
			for (NoticeBean bean : dataBean.getAnnouncementList()) { // 区分id是公告（0）还是资讯（1）
				// This "0", and the "1" set on the news list below, later pick the 公告 or 资讯 tag
				// text in InnerIndexAdapter.convert and the 公告 detail title in the inner click
				// handler.
				bean.setType("0");
			}
			bottomList.add(dataBean.getAnnouncementList());
			mCategorList.add("通知公告");
		}
		if (dataBean.getNoticeList() != null && dataBean.getNoticeList().size() != 0) {
			for (NoticeBean bean : dataBean.getNoticeList()) {
				bean.setType("1");
			}
			bottomList.add(dataBean.getNoticeList());
			mCategorList.add("最新资讯");
		}
		if (dataBean.getCourseList() != null && dataBean.getCourseList().size() != 0) {
			bottomList.add(dataBean.getCourseList());
			mCategorList.add("本地特色");
		}

		mContentAdapter.setNewData(bottomList);
	}

	/** 设置顶部分类 */
	private void initCategoryData() {
		mHeaderAdapter.setNewData(mIndexParseBean.getData().getMenuList());
	}

	private void initListener() {
		// 下拉刷新
		mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			// The swipe spinner is stopped at once; loading is then shown by the progress dialog
			// getDataFromNet opens, unless the offline cache path returns first.
			@Override public void onRefresh() {
				getDataFromNet(mClazzId);
				mSrl.setRefreshing(false);
			}
		});

		// The bottom-sheet buttons are null-checked; when they exist, their clicks land in onClick
		// below.
		if (mBottomSheetTvCancel != null) {
			mBottomSheetTvCancel.setOnClickListener(this);
			mBottomSheetTvConfirm.setOnClickListener(this);
		}
		mRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Example: scrolling down 600 and then 500 px gives 1100, which shows the fab;
				// scrolling back up 200 px gives 900, which hides it again.
				mDy += dy;
				if (mDy >= 1000) {
                    if (mFab != null && mFab.getVisibility() == View.GONE) {
                        mFab.setVisibility(View.VISIBLE);
                    }
				} else {
					if (mFab != null && mFab.getVisibility() == View.VISIBLE)
						mFab.setVisibility(View.GONE);
				}
			}
		});
		mFab.setOnClickListener(new View.OnClickListener(){

			@Override public void onClick(View v) {
				// Resets the running offset to match the jump to the top, so the next scroll
				// starts counting from zero.
				mDy = 0;
				mRv.scrollToPosition(0);
				mFab.setVisibility(View.GONE);
			}
		});
	}

	@Override public void onClick(View v) {
		// Confirm caches any picked department id. The class switches only if a row was picked and
		// the adapter reports a checked position: the login data's current class is replaced, user
		// data and class id are cached, and the index reloads with the new class. Cancel only
		// closes the sheet.
		switch (v.getId()) {
			case R.id.tv_confirm: // 确定
				if (mBottomSheetDialog != null) {
					if (mPreDepartmentId != -1) {
						UserCountCacheUtil.cachedPlatformId(getActivity(), mPreDepartmentId);
					}
					if (mPreClazzId != -1 && mBottomSheetAdapter.getmClazzCheckPosition() != -1) {
						mClazzId = mPreClazzId;
						mLoginDataBean.setCurrentClazz((ClazzBean) mBottomSheetAdapter.getData().get(mBottomSheetAdapter
								.getmClazzCheckPosition
										()));

						UserCountCacheUtil.cachedUserDataBean(getActivity(), JsonUtils.toJson(mLoginDataBean));
						UserCountCacheUtil.cachedClazzId(getActivity(), mClazzId);
						// 更新首页
						getDataFromNet(mClazzId);
					}

					mBottomSheetDialog.dismiss();
				}
				break;
			case R.id.tv_cancel: // 取消
				if (mBottomSheetDialog != null) {
					mBottomSheetDialog.dismiss();
				}
				break;
			default:
				break;
		}
	}

	private void initRv() {
		LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
		fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRv.setLayoutManager(fullyLinearLayoutManager);
		// The content adapter starts with an empty list; processData supplies the sections later.
		List<List> mDataList = new ArrayList<>();
		mContentAdapter = new IndexAdapter(getActivity(), mDataList);
		View mEmptyView = ViewUtils.getEmptyView(inflater, mRv);
		mContentAdapter.setEmptyView(mEmptyView);
		mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
		DividerLine dividerLine = new DividerLine(1, false);
		dividerLine.setSize(1);
		dividerLine.setColor(0xFFEDEDED);
		mRv.addItemDecoration(dividerLine);
		mRv.setAdapter(mContentAdapter);
		mContentAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter
				.OnRecyclerViewItemChildClickListener() {

			@Override
			public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				// Section titles are routed by matching the shown text against string resources:
				// 最新资讯 opens list type 5, 本地特色 type 2, 学员天地 type 7, and 通知公告 type 4 under the
				// title 教学公告. Titles that match none of these do nothing.
				if (doNetConnectionValiadation()) {
					switch (view.getId()) {
						case R.id.tv_category_name: // 本地特色、最新资讯、推荐专题...eg
							final TextView mTv = (TextView) view;
							// An empty or blank title is ignored.
							if (!TextUtils.isEmpty(mTv.getText().toString().trim())) {
								// 跳转相关界面
								Bundle bundle = new Bundle();
								if (getResources().getString(R.string.zuixinzixun).equals(mTv.getText().toString
										().trim())) {
									// 最新资讯
									bundle.putString("title", getResources().getString(R.string.zuixinzixun));
									bundle.putInt("type", 5);
									startActivityWithData(SingleItemListActivity.class, bundle);
								} else if (getResources().getString(R.string.benditese).equals(mTv.getText().toString
										().trim())) {
									// 本地特色
									bundle.putString("title", getResources().getString(R.string.benditese));
									bundle.putInt("type", 2);
									startActivityWithData(SingleItemListActivity.class, bundle);
								} else if (getResources().getString(R.string.xueyuantiandi).equals(mTv.getText().toString
										().trim())) {
									// 学员天地
									bundle.putString("title", getResources().getString(R.string.xueyuantiandi));
									bundle.putInt("type", 7);
									startActivityWithData(SingleItemListActivity.class, bundle);
								} else if (getResources().getString(R.string.tongzhigonggao).equals(mTv.getText()
										.toString().trim())) { // 通知公告
									bundle.putString("title", "教学公告");
									bundle.putInt("type", 4);
									startActivityWithData(SingleItemListActivity.class, bundle);
								}
							}
							break;
					}
				}
			}
		});
	}

	@Override public void onDestroyView() {
		LogUtil.e("onDestroyView()");
		// The view may already be unbound, hence the null check before hiding the fab.
		if (mFab != null) {
			mFab.setVisibility(View.GONE);
		}
		super.onDestroyView();
	}

	private void initPagerView() {
		// Runs only while the host's current tab position is 0. Each successful load rebuilds the
		// dots and a new looping ImagePagerAdapter; pages advance every 5000 ms, starting at item
		// 0.
		if (mActivity.getmCurrentPositon() == 0) {
			initDots();
			ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(getActivity(), mIndexParseBean.getData()
					.getBannerList(), new EventClick() {
				@Override public void eventClick(int position) {
					// Uses oldPosition, the index last reported by MyOnPageChangeListener, rather
					// than the position passed in; it stays 0 until a page is selected.
					int i = oldPosition;
					if (doNetConnectionValiadation() && mIndexParseBean.getData().getBannerList() != null && mIndexParseBean.getData()
							.getBannerList().size() != 0 && mIndexParseBean.getData().getBannerList().get(i) != null) {
						BannerBean bannerBean = mIndexParseBean.getData().getBannerList().get(i);
						if (!TextUtils.isEmpty(bannerBean.getTarget_type())) {
							// Target types 0 (notice) and 1 (news) both open
							// InformationDetailActivity with the target id.
							if ("0".equals(bannerBean.getTarget_type())) { // 0:公告
								Bundle bundle = new Bundle();
                                bundle.putString(Constant.ID, "" + bannerBean.getTarget_id());
                                startActivityWithData(InformationDetailActivity.class, bundle);
							} else if ("1".equals(bannerBean.getTarget_type())) {// 1：资讯
								Bundle bundle = new Bundle();
                                bundle.putString(Constant.ID, "" + bannerBean.getTarget_id());
                                startActivityWithData(InformationDetailActivity.class, bundle);
							} else if ("2".equals(bannerBean.getTarget_type())) {// 2：课程
								// Course banners: danshipin opens CourseDetailNewActivity with
								// type 0, fumeiti opens H5CourseActivity with type 2 and the
								// banner image path as URI, sanfenping only shows the learn_notice
								// dialog, and other assemble types open nothing.
								Bundle bundle = new Bundle();
                                bundle.putString("courseId", "" + bannerBean.getTarget_id());
                                bundle.putString(Constant.NAME, "课程详情");
								if (getActivity().getResources().getString(R.string.danshipin).equals(bannerBean
										.getAssemble_type())) {
									bundle.putInt("type", 0);
									startActivityWithData(CourseDetailNewActivity.class, bundle);
								} else if (getActivity().getResources().getString(R.string.fumeiti).equals(bannerBean
										.getAssemble_type())) {
									bundle.putInt("type", 2);
                                    bundle.putString(Constant.URI, bannerBean.getImg_path());
									startActivityWithData(H5CourseActivity.class, bundle);
								} else if (getActivity().getResources().getString(R.string.sanfenping).equals(bannerBean
										.getAssemble_type())) {
									bundle.putInt("type", 1);
									showDialog(getResources().getString(R.string.learn_notice),
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													dialog.dismiss();
												}
											}, null);
								}
							}
						}
					}
				}
			}).setInfiniteLoop(true);
			mAutoViewpager.setAdapter(imagePagerAdapter);
			mAutoViewpager.setOnPageChangeListener(new MyOnPageChangeListener());
			mAutoViewpager.setInterval(5 * 1000);
			mAutoViewpager.startAutoScroll();
			mAutoViewpager.setOffscreenPageLimit(1);
			mAutoViewpager.setCurrentItem(0);
		}
	}

	/**
	 * 小点
	 */
	private void initDots() {
		// Cleared first because every successful load calls this again. There is one dot per
		// banner, and the first is marked as selected to match setCurrentItem(0).
		mLlContainer.removeAllViews();

		// 确定小黑点的个数
		for (int i = 0; i < mIndexParseBean.getData().getBannerList().size(); i++) {
			if (i == 0) {
				// 被选中状态
				mLlContainer.addView(setDaoHangText(R.drawable.shape_dot_blue));
			} else {
				mLlContainer.addView(setDaoHangText(R.drawable.shape_dot_gray));
			}
		}
	}

	/**
	 * 设置底部每个text的布局参数
	 */
	private View setDaoHangText(int drawable) {
		// A square dot whose side is the y18 dimension in pixels, truncated to int, with 15 px
		// margins on the left and right.
		View text = new View(getActivity());

		LinearLayout.LayoutParams Viewpar = new LinearLayout.LayoutParams((int) getActivity()
				.getResources().getDimension(R.dimen
						.y18),
				(int) getActivity().getResources().getDimension(R.dimen.y18));
		// 小圆点之间的间距
		Viewpar.setMargins(15, 0, 15, 0);
		text.setLayoutParams(Viewpar);

		text.setBackgroundResource(drawable);
		return text;
	}

	@Override
	protected void onBottomSheetRvItemClick(View view, int position) {
		// Only records the pending pick; nothing is cached or reloaded until the confirm button is
		// handled in onClick.
		LogUtil.e("onItemClick " + position);
		mPreClazzId = ((ClazzBean) mBottomSheetAdapter.getData().get(position)).getId();
		mPreDepartmentId = ((ClazzBean) mBottomSheetAdapter.getData().get(position)).getDepartmentId();
	}

	private void initInnerRv(RecyclerView innerRv, Object data, int position) {
		// Wraps each element of the section list by its runtime type: CourseBean becomes a course
		// card, ClazzBean a class card, and NoticeBean and NotesBean information cards with mType
		// 0 and 1. Elements of any other type are skipped. The layout manager is set only when the
		// list has items, and a new adapter and listeners are installed on every bind.
		List<IndexInnerItem> list = new ArrayList<>();
		List itemList = (List) data;
		if (itemList != null && itemList.size() != 0) {
			for (int i = 0; i < itemList.size(); i++) {
				IndexInnerItem indexInnerItem = null;
				if (itemList.get(i) instanceof CourseBean) { //课程
					indexInnerItem = new IndexInnerItem(IndexInnerItem.TYPE_NEW_COURSE, 1);
				} else if (itemList.get(i) instanceof ClazzBean) { // 班级信息
					indexInnerItem = new IndexInnerItem(IndexInnerItem.TYPE_NEW_CLAZZ, 1);
				} else if (itemList.get(i) instanceof NoticeBean) { //公告、资讯同一个对象
					indexInnerItem = new IndexInnerItem(IndexInnerItem.TYPE_NEW_INFORMATION, 1);
					indexInnerItem.setmType(0);
                } else if (itemList.get(i) instanceof NotesBean) { //Topic->NotesBean
					indexInnerItem = new IndexInnerItem(IndexInnerItem.TYPE_NEW_INFORMATION, 1);
					indexInnerItem.setmType(1);
				}
				if (indexInnerItem == null) {
					continue;
				}
				indexInnerItem.setData(itemList.get(i));
				list.add(indexInnerItem);
			}
			LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
			fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			innerRv.setLayoutManager(fullyLinearLayoutManager);
		}

		// Row views are recycled, so this runs again for the same innerRv; the divider stored
		// under the R.id.rv tag marks it as already decorated, so dividers do not stack up on each
		// rebind.
		if (innerRv.getLayoutManager() instanceof LinearLayoutManager && innerRv.getTag(R.id.rv) == null) {
			DividerLine dividerLine = new DividerLine(1, false);
			dividerLine.setSize(2);
			dividerLine.setColor(0xFFF3F3F3);
			innerRv.addItemDecoration(dividerLine);
			innerRv.setTag(R.id.rv, dividerLine);
		}

		final InnerIndexAdapter innerIndexAdapter = new InnerIndexAdapter(list);
		innerIndexAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter
				.OnRecyclerViewItemClickListener() {
			@Override public void onItemClick(View view, int position) {
				if (doNetConnectionValiadation()) {
					// The view type picks the branch: course cards open the course detail, notices
					// open InformationDetailActivity with type 0 and the title 公告 when tagged "0",
					// and notes open it with type 1.
					IndexInnerItem objData = (IndexInnerItem) innerIndexAdapter.getData().get(position);
					if (IndexInnerItem.TYPE_NEW_COURSE == innerIndexAdapter.getItemViewType(position)) { // 课程
						CourseBean courseBean = (CourseBean) objData.getData();
						startCourseDetailActivityNew(courseBean);
					} else if (IndexInnerItem.TYPE_NEW_INFORMATION == innerIndexAdapter.getItemViewType(position)) { // 资讯
						if (objData.getData() instanceof NoticeBean) {
							NoticeBean noticeBean = (NoticeBean) objData.getData();
							Bundle bundle = new Bundle();
							bundle.putInt("type", 0);
                            bundle.putString(Constant.ID, "" + noticeBean.getId());
                            if ("0".equals(noticeBean.getType())) { // 通知公告时标题为“公告”
								bundle.putString(Constant.NAME, "公告");
							}
							startActivityWithData(InformationDetailActivity.class, bundle);
						} else if (objData.getData() instanceof NotesBean) {
							NotesBean notesBean = (NotesBean) objData.getData();
							Bundle bundle = new Bundle();
							bundle.putInt("type", 1);
							bundle.putString(Constant.ID, "" + notesBean.getId());
							startActivityWithData(InformationDetailActivity.class, bundle);
						}
					} else if (IndexInnerItem.TYPE_NEW_TOPIC == innerIndexAdapter.getItemViewType(position)) {

					}
				}
			}
		});
		innerIndexAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter
				.OnRecyclerViewItemChildClickListener() {
			@Override public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				if (doNetConnectionValiadation()) {

					switch (view.getId()) {
						case R.id.tv_clazz_name: // 只有班级信息，有切换布局，所以有此选项
							if (mBottomSheetDialog != null) {
								mBottomSheetDialog.show();
							}
							break;
					}
				}
			}
		});
		innerRv.setAdapter(innerIndexAdapter);
	}

	public class IndexAdapter extends BaseQuickAdapter {

		/**
		 * Each item is one section's list. convert subtracts 1 from the layout position because
		 * the header occupies position 0; for example, the row at position 3 reads mCategorList
		 * index 2.
		 */
		public IndexAdapter(Context context, List data) {
			super(R.layout.item_index_new, data);
		}

		@Override protected void convert(BaseViewHolder baseViewHolder, Object data) {
			RecyclerView innerRv = (RecyclerView) baseViewHolder.getView(R.id.rv);
			baseViewHolder.setText(R.id.tv_category_name, mCategorList.get(baseViewHolder.getLayoutPosition() - 1))
					.setOnClickListener(R.id.tv_category_name, new BaseQuickAdapter.OnItemChildClickListener());
			// The class section's row hides its title, top spacer and indicator when its title
			// equals the clazz_info string.
			boolean showTitle = !getResources().getString(R.string.clazz_info).equals(mCategorList.get(baseViewHolder
					.getLayoutPosition() - 1));
			baseViewHolder.setVisible(R.id.v_top, showTitle)
					.setVisible(R.id.tv_category_name, showTitle)
					.setVisible(R.id.v_indicator, showTitle);
			initInnerRv(innerRv, data, baseViewHolder.getLayoutPosition());
		}
	}

	public class InnerIndexAdapter extends BaseMultiItemQuickAdapter {

		/**
		 * Maps each IndexInnerItem type constant to its card layout; each item's getItemType picks
		 * the layout used for it.
		 */
		public InnerIndexAdapter(List data) {
			super(data);
            addItemType(IndexInnerItem.TYPE_NEW_CLAZZ, R.layout.item_index_new_clazz);
            addItemType(IndexInnerItem.TYPE_NEW_COURSE, R.layout.item_index_new_course);
            addItemType(IndexInnerItem.TYPE_NEW_INFORMATION, R.layout.item_index_new_information);
            addItemType(IndexInnerItem.TYPE_NEW_TOPIC, R.layout.item_index_new_topic);
		}

		@Override protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
			IndexInnerItem orderItem = (IndexInnerItem) multiItemEntity;
			switch (baseViewHolder.getItemViewType()) {
				case IndexInnerItem.TYPE_NEW_CLAZZ:
					// Finished counts come from the response as a whole, while the course targets
					// come from this class.
					float finishedOption = mIndexParseBean.getData().getFinishedOption(); // 完成的选修课
					float finishedRequired = mIndexParseBean.getData().getFinishedRequired(); // 完成的必修课
					ClazzBean clazzListBean = (ClazzBean) orderItem.getData();
					DateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
					String begainData = formatter.format(clazzListBean.getBeginDate());
					String endData = formatter.format(clazzListBean.getEndDate());

					DecimalFormat decimalFormat = new DecimalFormat("0.0");
					String totleProStr, optionProStr, requiredProStr;
					// Percentages keep one decimal place: with 3 of 4 electives and 5 of 6
					// required courses finished, the total is 8/10 → 80.0, electives 75.0 and
					// required 83.3.
					totleProStr = decimalFormat.format(((double) (finishedOption + finishedRequired) / (clazzListBean
							.getCompulsoryCourseCount() + clazzListBean.getOptionalCourseCount())) * 100);
					optionProStr = decimalFormat.format(((double) finishedOption / clazzListBean.getOptionalCourseCount
							()) * 100);
					requiredProStr = decimalFormat.format(((double) finishedRequired / clazzListBean
							.getCompulsoryCourseCount()) * 100);
					// 总进度、选修进度、必修进度的数值为完成的总课程、选修课程、必修课程/应完成的总课程、选修课程、必修课程；选修、必修课程进度保留小数点后一位
					if (!TextUtils.isEmpty(totleProStr) && finishedOption + finishedRequired >= clazzListBean
							.getCompulsoryCourseCount() + clazzListBean.getOptionalCourseCount()) {
						// Any value at or over its target shows as exactly 100.0, e.g. 7 finished
						// of 6 required. A target of 0 makes the division NaN or infinite, but the
						// finished count is then at least 0, so the text also becomes 100.0.
						totleProStr = "100.0";
					}
					if (!TextUtils.isEmpty(optionProStr) && finishedOption >= clazzListBean.getOptionalCourseCount()) {
						optionProStr = "100.0";
					}
					if (!TextUtils.isEmpty(requiredProStr) && finishedRequired >= clazzListBean.getCompulsoryCourseCount()) {
						requiredProStr = "100.0";
					}
					totleProStr += "%";
					optionProStr += "%";
					requiredProStr += "%";

					// The complete badge needs both finished counts to equal their targets
					// exactly, so overshooting one of them shows 100.0% without the badge.
					Boolean isClazzComplete = false;
					if (finishedOption == clazzListBean.getOptionalCourseCount()
							&& finishedRequired == clazzListBean.getCompulsoryCourseCount()) {
						isClazzComplete = true;
					}
					// The name goes through Html.fromHtml, so markup in it is rendered; tapping it
					// fires the child click that opens the class-switch sheet.
					baseViewHolder.setText(R.id.tv_clazz_name, Html.fromHtml("" + clazzListBean.getName()))
							.setText(R.id.tv_clazz_time, begainData + " --- " + endData)
							.setText(R.id.tv_total_progress, totleProStr)
							.setText(R.id.tv_option_progress, optionProStr)
							.setText(R.id.tv_require_progress, requiredProStr)
							.setOnClickListener(R.id.tv_clazz_name, new BaseQuickAdapter.OnItemChildClickListener()) // 点击切换班级
							.setVisible(R.id.iv_clazz_complete, isClazzComplete);
					break;
				case IndexInnerItem.TYPE_NEW_COURSE:
					CourseBean courseBean = (CourseBean) orderItem.getData();
					// The tag colour defaults to red, which sanfenping keeps; fumeiti is orange
					// and danshipin blue. An empty course form is labelled 未知.
					int tagColor = getResources().getColor(R.color.color_red_ff3100);
					if (getResources().getString(R.string.fumeiti).equals(courseBean.getCourseForm())) {
						tagColor = getResources().getColor(R.color.color_orange_f4d03f);
					} else if (getResources().getString(R.string.sanfenping).equals(courseBean.getCourseForm())) {
						// 三分屏保持默认颜色
					} else if (getResources().getString(R.string.danshipin).equals(courseBean.getCourseForm())) {
						tagColor = getResources().getColor(R.color.color_blue_39b3e9);
					}
					// The rating bar's progress is the grade truncated toward zero, e.g. 4.7 → 4.
					baseViewHolder.setBackgroundColor(R.id.tv_tag, tagColor)
							.setText(R.id.tv_tag, TextUtils.isEmpty(courseBean.getCourseForm()) ? "未知" : courseBean
									.getCourseForm())
							.setText(R.id.tv_title, courseBean.getName())
							.setText(R.id.tv_teacher, "主讲人：" + courseBean.getTeacher().getName())
							.setText(R.id.tv_period, "学时：" + courseBean.getPeriod())
							.setText(R.id.tv_duration, "时长：" + StringUtil.getDuration("" + courseBean.getDuration()) +
									"分")
							.setText(R.id.tv_collection_num, "" + courseBean.getFavoriteNumber())
							.setText(R.id.tv_approve_num, "" + courseBean.getLikeNumber())
							.setProgress(R.id.rb, new Float(courseBean.getGrade()).intValue());
					ImageLoaderUtil.getInstance().loadImage(getActivity(), courseBean.getPicUrl(), R.mipmap.img_none,
							R.mipmap.img_none, (ImageView) baseViewHolder.getView(R.id.iv_img));
					break;
				case IndexInnerItem.TYPE_NEW_INFORMATION:
					int mType = orderItem.getmType();
					// mType separates the two classes that share this layout. Notices (0) show
					// their cover image in the left container when one exists, otherwise a 公告 or
					// 资讯 text tag chosen by the type set in initBottomData. Notes (1) always show
					// a purple 学员 tag and a view count of 0.
					if (mType == 0) { // 资讯、公告相同实体类，故做此处理
						NoticeBean noticeBean = (NoticeBean) orderItem.getData();
						DateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
						String time = formatter1.format(noticeBean.getCreateDate());
						if (!TextUtils.isEmpty(noticeBean.getCoverImg())) {
							ImageLoaderUtil.getInstance().loadImage(getActivity(), noticeBean.getCoverImg(), R.mipmap
									.img_none, R.mipmap.img_none, (ImageView) baseViewHolder.getView(R.id.iv_img));
						}
						baseViewHolder.setVisible(R.id.tv_tag, TextUtils.isEmpty(noticeBean.getCoverImg()))
								.setVisible(R.id.rl_left_container, !TextUtils.isEmpty(noticeBean.getCoverImg()))
								.setText(R.id.tv_tag, "0".equals(noticeBean.getType()) ? "公告" : "资讯")
								.setText(R.id.tv_title, noticeBean.getTitle())
								.setText(R.id.tv_time, "时间：" + time)
								.setText(R.id.tv_watch_num, "浏览数：" + noticeBean.getViewNumber());
					} else if (mType == 1) {
						NotesBean notesListBean = (NotesBean) orderItem.getData();
						DateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
						String time = formatter1.format(notesListBean.getSubmitDate());
						baseViewHolder.setText(R.id.tv_tag, "学员")
								.setBackgroundColor(R.id.tv_tag, getResources().getColor(R.color.color_purple_df77c5))
								.setText(R.id.tv_title, notesListBean.getContent())
								.setText(R.id.tv_time, "时间：" + time)
								.setText(R.id.tv_watch_num, "浏览数：0");
					}

					break;
			}


		}
	}

	public class IndexInnerItem extends MultiItemEntity {
		/**
		 * The item type picks the card layout. mType matters only for TYPE_NEW_INFORMATION, where
		 * it tells notices (0, the default) from notes (1).
		 */
		public static final int TYPE_NEW_CLAZZ = 0;
		public static final int TYPE_NEW_COURSE = 1;
		public static final int TYPE_NEW_INFORMATION = 2;
		public static final int TYPE_NEW_TOPIC = 3;
		private final int itemType;
		private final int spanSize;
		/**
		 * The wrapped bean; consumers cast it according to the item type.
		 */
		private Object data;
		public int mType = 0;//默认为公告

		public IndexInnerItem(int itemType, int spanSize) {
			this.itemType = itemType;
			this.spanSize = spanSize;
		}

		@Override public int getItemType() {
			return itemType;
		}

		public void setmType(int type) {
			mType = type;
		}

		public int getmType() {
			return mType;
		}

		public Object getData() {
			return data;
		}

		public void setData(Object data) {
			this.data = data;
		}
	}

	public class HeaderAdapter extends BaseQuickAdapter<MenuBean> {

		public HeaderAdapter(List<MenuBean> data) {
			super(R.layout.item_index_header_category, data);
		}

		@Override
		protected void convert(BaseViewHolder baseViewHolder, MenuBean menuListBean) {
			baseViewHolder.setText(R.id.tv_name, menuListBean.getName());
			// Menu image paths are relative and are joined to BASE_DRAVIREX_URL.
			ImageLoaderUtil.getInstance().loadImage(mContext, Api.BASE_DRAVIREX_URL + menuListBean.getImg(),
					R.mipmap.img_none, R.mipmap.img_none, (ImageView) baseViewHolder.getView(R.id.iv_img));
		}
	}

	/**
	 * Page播放事件监听器
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		/**
		 * 页面滚动的时候调用
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		/**
		 * 页面选中的时候调用
		 */
		@Override
		public void onPageSelected(int position) {
			// 等视图加載完毕，才做处理
			if (getActivity() != null) {
				// Positions run past the banner count because the adapter loops, so they are
				// reduced modulo the count: with 3 banners, position 7 selects dot 1. oldPosition
				// is saved only when the dot container exists.
				if (mIndexParseBean.getData().getBannerList() != null && mIndexParseBean.getData().getBannerList().size() != 0) {
					List<BannerBean> indexImagesBeans = mIndexParseBean.getData().getBannerList();
					index = position % ListUtils.getSize(indexImagesBeans);
					if (mLlContainer != null) {
						setChildChecked(index);
						oldPosition = position % ListUtils.getSize(indexImagesBeans);
					}
				}
			}
		}

		/**
		 * Only the dot at index is blue; every other dot is set to gray.
		 */
		private void setChildChecked(int index) {
			if (mLlContainer != null) {
				for (int i = 0; i < mLlContainer.getChildCount(); i++) {
					if (i == index) {
						mLlContainer.getChildAt(i).setBackgroundResource(R.drawable.shape_dot_blue);
					} else {
						mLlContainer.getChildAt(i).setBackgroundResource(R.drawable.shape_dot_gray);
					}
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The pager exists only after initHeaderView. Auto-scroll restarts here and is stopped
		// again in onPause.
		if (mAutoViewpager != null) {
			mAutoViewpager.startAutoScroll();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mAutoViewpager != null) {
			mAutoViewpager.stopAutoScroll();
		}
	}
}
