/*
 * Shows a pie chart of a class's pass rate, with a bottom pop-up for choosing which class to
 * chart. initOther fetches the class list, keeps the whole response for later lookups and copies
 * the names into mClassList for the pop-up, while initView fetches the rate for the empty class id
 * straight away. Picking a row stores that class's id and shows its name, then refetches the rate.
 * Reset clears the id and restores the label captured at start. Each rate response becomes two
 * slices, the remainder and the passed share, drawn with the two colors set up in initOther.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.adminparsebean.AdminClazzCompleteParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminClazzInfoParseBean;
import com.dravirex.zhongqing.bean.newmodel.ClassSimpleListBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.widget.PieView;
import com.dravirex.zhongqing.net.Api;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 课程-班级图表统计数据
 */

public class TubiaoTongjiManagementFragment extends BaseFragment {

    @Bind(R.id.pv)
    PieView mPv;//饼状图

    @Bind(R.id.tv_clazz_name)
    TextView mTvClazzName;
    /**
     * Class names in the same order as the stored response's class list, so a pop-up position
     * indexes both. Filled only after a successful class-info response.
     */
    private ArrayList<String> mClassList;

    /**
     * Slice values for the chart, rebuilt on each rate response as the remainder first, then the
     * passed share.
     */
    private ArrayList<Integer> mNumsList;
    /**
     * Slice colors paired by index with mNumsList: green for the first value, red for the second.
     */
    private ArrayList<Integer> mColorList;

    /**
     * Loads the current names into the pop-up each time it opens, so names that arrived after the
     * first open are shown.
     */
    @OnClick(R.id.tv_clazz_name)
    void onTvClazzClick(View view) {
        mBottomPopAdapter.setNewData(mClassList);
        mBottomSelectPopwindow.showBottom(view);
    }

    @Override
    protected int setResource() {
        return R.layout.fragment_tubiaotongji;
    }

    @Override
    protected void initView() {
        super.initView();
        // Keeps the label's initial text so reset can put it back.
        mDefaultClazzName = mTvClazzName.getText();
        // Requests the chart with the empty class id before any class has been chosen.
        getClazzCompleteRateFromNet();
    }

    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        initBottomPopWindow(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_new://取消
                mBottomSelectPopwindow.dismiss();
                break;
            case R.id.tv_reset_new://重置
                // Clearing the id sends an empty classId on the next request, the same as the
                // first load.
                mClazzId = "";
                mTvClazzName.setText(mDefaultClazzName);
                getClazzCompleteRateFromNet();
                break;
        }
    }

    @Override
    protected void onBottomPopRvItemClick(View view, int position) {
        // The position comes from the pop-up built from mClassList; because that list was filled
        // in the same order as this class list, both refer to the same class.
        mTvClazzName.setText(mAdminClazzInfoParseBean.getData().getClassList().get(position).getName());
        mClazzId = mAdminClazzInfoParseBean.getData().getClassList().get(position).getId() + "";
        getClazzCompleteRateFromNet();
    }

    private String mClazzId = "";

    private CharSequence mDefaultClazzName;

    private AdminClazzInfoParseBean mAdminClazzInfoParseBean;

    @Override
    protected void initOther() {
        // Starts the class-list request before creating the chart lists and colors; those lists
        // are only read later, when a rate response arrives.
        getClazzInfoFromNet();
        mNumsList = new ArrayList<>();
        mColorList = new ArrayList<>();
        mColorList.add(getResources().getColor(R.color.color_green_80c269));
        mColorList.add(getResources().getColor(R.color.color_red_e88585));
    }

    /**
     * 获取班级列表信息
     */
    private void getClazzInfoFromNet() {
        GetBuilder getBuilder = OkHttpUtils.get().url(Api.DRAVIREX_ADMIN_INDEX_CLASSINFO);
        getBuilder.tag(this)
                .build()
                .execute(new GenericsCallback<AdminClazzInfoParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(AdminClazzInfoParseBean response) {
                        if (getActivity() != null) {
                            // The response is kept even when its error code is not "0", and row
                            // selection reads the class list from it.
                            mAdminClazzInfoParseBean = response;
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {//码值正常
                                mClassList = new ArrayList<>();
                                for (ClassSimpleListBean classSimpleListBean : response.getData().getClassList()) {
                                    mClassList.add(classSimpleListBean.getName());
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 根据班级获取图表统计
     */
    private void getClazzCompleteRateFromNet() {
        OkHttpUtils.get().url(Api.DRAVIREX_ADMIN_INDEX_CLAZZCOMPLETERATE)
                .tag(this)
                .addParams("classId", mClazzId)
                .build()
                .execute(new GenericsCallback<AdminClazzCompleteParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(AdminClazzCompleteParseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {//码值正常
                                // Closes the class pop-up once new data for the selection has
                                // arrived.
                                if (mBottomSelectPopwindow.isShowing()) {
                                    mBottomSelectPopwindow.dismiss();
                                }
                                double classPassRate = response.getData().getClassQuartz().getClassPassRate();
                                // intValue truncates the rate. For example, 72.6 gives 72, so the
                                // slices become [28, 72].
                                Double passedRate = new Double(classPassRate);
                                mNumsList.clear();
                                mNumsList.add(100 - passedRate.intValue());
                                mNumsList.add(passedRate.intValue());
                                mPv.setData(mNumsList, mColorList);
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }


}
