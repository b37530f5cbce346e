/*
 * Lists the courses of the user's current class in a paged, vertical recycler list, with a radio
 * group that switches between the required and the elective list. The header shows the class name
 * from the cached login data and a status-bar-high strip. getDataFromNet sends a GET carrying the
 * cached class id, the shared isRequired flag and the page number. A successful page 0 replaces
 * the adapter data, while later pages append or end the list, and mCurrentPage advances after each
 * success. The radio listener resets the page to 0 and refetches whenever the tab changes.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newparsebean.LocalCourseParseBean;
import com.dravirex.zhongqing.bean.newparsebean.LoginParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.LogUtil;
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

/**
 * 班级课程界面
 */

public class BanjikechengFragment extends BaseListFragment {
    /**
     * Sent as the isRequired query parameter: "1" by default and whenever the first button is
     * checked, "0" for the second. Every request reads it, so later pages and refreshes stay on
     * the chosen tab.
     */
    private   String isRequired="1";
    @Bind(R.id.rl_headstatues)
    RelativeLayout mRlstatues;
    @Bind(R.id.tv_clazz)
    TextView mTvClazz;
    @Bind(R.id.rb)
    RadioGroup mRb;

    /**
     * Reached through the binder's debouncing listener on the back row and closes the screen with
     * finish().
     */
    @OnClick(R.id.rl_headed_left)
    void onRlLeftClick(View v){
        finish();
    }

    /**
     * Parsed from the cached user JSON in initOther and used only for the class name in mTvClazz.
     */
    private LoginParseBean.DataBean mLoginDataBean;

    @Override
    protected int setResource() {
        return R.layout.fragment_banjikecheng;
    }

    @Override
    protected void initView() {
      super.initView();
        // Needs mRlstatues bound, because it resizes and shows that strip.
        initStatursBarHeight();
    }

    @Override
    protected void initRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        // The adapter is built on this fresh empty list, and page results reach it later through
        // setNewData or notifyDataChangedAfterLoadMore.
        mDataList=new ArrayList<>();
        mContentAdapter=new CourseAdapter(mDataList);
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Shown when the adapter has no courses, for example when page 0 comes back empty.
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        // Rows are separated by a 2-pixel line in the opaque color 0xfff3f3f3.
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void initOther() {
        super.initOther();
        // The label's class comes from this cached login data, while requests use
        // getCachedClazzId, a separate cache read.
        String userData = UserCountCacheUtil.getCachedUserDataBean(getActivity());
         mLoginDataBean = JsonUtils.fromJson(userData,LoginParseBean.DataBean.class);
        mTvClazz.setText("您当前所在班级为 "+ mLoginDataBean.getCurrentClazz().getName());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both buttons reset mCurrentPage to 0 before fetching, so onResponse takes the
                // page-0 branch and replaces the list instead of appending to the other tab's
                // courses. Any other checked id is ignored.
                switch (checkedId) {
                    case R.id.rb_first:
                        isRequired ="1";
                        mCurrentPage=0;
                       getDataFromNet(mCurrentPage);
                        break;
                    case R.id.rb_secound:
                        isRequired ="0";
                        mCurrentPage=0;
                        getDataFromNet(mCurrentPage);
                        break;
                }
            }
        });

    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {

    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    protected void getDataFromNet(final int pageNum) {
        // A progress dialog opens for every request. Both callbacks dismiss it, but only while the
        // fragment is still attached.
        showProgressDialog("");
        // Pages hold 16 items and the page number is sent as given, starting at 0. Tagging with
        // this lets the request be cancelled by tag.
        OkHttpUtils
                .get()
                .url(Api.DRAVIREX_CLASS_LOCALCOURSE_LIST)
                .addParams("clazzId",""+UserCountCacheUtil.getCachedClazzId(getActivity()))
                .addParams("isRequired",isRequired)
                .addParams("page",""+pageNum)
                .addParams("size", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<LocalCourseParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A null activity means the fragment is detached, so the UI is left
                        // untouched.
                        if(getActivity()!=null){
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onResponse(LocalCourseParseBean response) {

                        if(getActivity()!=null){
                            dismissProgressDialog();
                            // "0" marks success; any other code shows the server message and
                            // leaves mCurrentPage unchanged.
                            if(response.getError_code().equals("0")){
                                // Page 0 replaces all rows. A later page with courses is appended
                                // and keeps load-more on. A later page that is null or empty turns
                                // load-more off and adds the no-more-data footer.
                                if(pageNum==0) {
                                    mContentAdapter.setNewData(response.getData().getCourseList());
                                }else{
                                    if(response.getData().getCourseList()!=null&&response.getData().getCourseList().size()!=0){
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getCourseList(),true);
                                    }else{
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    }
                                }
                                // Advances after every successful response, including an empty
                                // later page. For example, a successful page 0 moves mCurrentPage
                                // from 0 to 1.
                                mCurrentPage++;
                            }else {
                                showToast(response.getMsg());
                            }
                            // The refresh spinner stops whether or not the error code was "0".
                            mSrl.setRefreshing(false);
                        }

                    }
                });
    }

    /**
     * Uses the raw adapter type, so convert casts each item to CourseBean.
     */
    public class CourseAdapter extends BaseQuickAdapter {
        public CourseAdapter(List data) {
            super(R.layout.item_index_new_course, data);
        }
        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object item) {
            CourseBean courseBean = (CourseBean) item;
            //课程形式颜色
            int courseFormColor = getResources().getColor(R.color.color_red_ff3100);
            // The course form is compared with string resources to pick the tag color. fumeiti
            // gives orange, sanfenping red, danshipin blue, and anything else, including null,
            // keeps the red default.
            if(getResources().getString(R.string.fumeiti).equals(courseBean.getCourseForm())){
                courseFormColor = getResources().getColor(R.color.color_orange_f4d03f);
            }else if(getResources().getString(R.string.sanfenping).equals(courseBean.getCourseForm())){
                courseFormColor = getResources().getColor(R.color.color_red_ff3100);
            }else if(getResources().getString(R.string.danshipin).equals(courseBean.getCourseForm())){
                courseFormColor = getResources().getColor(R.color.color_blue_39b3e9);
            }
            // A null teacher shows 暂无 and an empty form shows 未知. The duration is formatted by
            // StringUtil.getDuration from its string form. The float grade is truncated by
            // intValue, so 4.7 sets a progress of 4.
            baseViewHolder  .setBackgroundColor(R.id.tv_tag, courseFormColor)
                    .setText(R.id.tv_tag, TextUtils.isEmpty(courseBean.getCourseForm())?"未知":courseBean.getCourseForm())
                    .setText(R.id.tv_title, courseBean.getName())
                    .setText(R.id.tv_teacher, "主讲人：" + (courseBean.getTeacher()==null?"暂无":courseBean.getTeacher().getName()))
                    .setText(R.id.tv_period, "学时：" + courseBean.getPeriod())
                    .setText(R.id.tv_duration, "时长：" + StringUtil.getDuration(""+courseBean.getDuration())+"分")
                    .setText(R.id.tv_collection_num, ""+courseBean.getFavoriteNumber())
                    .setText(R.id.tv_approve_num, ""+courseBean.getLikeNumber())
                    .setProgress(R.id.rb,new Float(courseBean.getGrade()).intValue());
            // The same img_none drawable is passed for both placeholder arguments.
            ImageLoaderUtil.getInstance().loadImage(getActivity(),
                    courseBean.getPicUrl(),
                    R.mipmap.img_none ,
                    R.mipmap.img_none,
                    (ImageView) baseViewHolder.getView(R.id.iv_img));

        }
    }
    /**
     * From KITKAT on, the strip takes the status-bar height and becomes visible; below that, the
     * layout's own setting stands. The cast requires the strip's parent to be a LinearLayout.
     */
    private void initStatursBarHeight(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)mRlstatues.getLayoutParams();
            //高度设为状态栏高度
            params.height = getStatusBarHeight();
            mRlstatues.setLayoutParams(params);
            mRlstatues.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Looks up the platform dimension status_bar_height. A missing resource yields identifier 0,
     * so the method returns 0. The value is logged before it is returned.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        LogUtil.e( "******",result+"");
        return result;
    }
}
