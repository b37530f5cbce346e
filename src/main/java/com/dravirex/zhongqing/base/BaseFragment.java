/*
 * Supplies a shared base for fragments: onCreateView inflates the layout id a subclass returns
 * from setResource, binds views with ButterKnife, then runs the hooks initSaveStatues,
 * initBottomSheetView, initBottomPopWindow, initView and initOther in that order, each empty
 * unless overridden. A subclass gets the bottom sheet list or the bottom popup only by calling the
 * boolean overloads from those hooks; taps on their rows then update the sheet title and forward
 * to onBottomSheetRvItemClick or onBottomPopRvItemClick. Helper methods launch activities, route
 * courses to detail screens by type, and show toasts, alert dialogs and a progress dialog. They
 * also control the soft keyboard. A Handler sets the delete and click flags back to true after a
 * delay, and lifecycle callbacks hide the toast, unbind views, drop pending messages and dismiss
 * the progress dialog.
 */
package com.dravirex.zhongqing.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.DownloadedActivity;
import com.dravirex.zhongqing.activity.ThreeBranchCourseDetailActivity;
import com.dravirex.zhongqing.activity.VisualizationCourseActivity;
import com.dravirex.zhongqing.activity.dravirex.CourseDetailNewActivity;
import com.dravirex.zhongqing.activity.dravirex.H5CourseActivity;
import com.dravirex.zhongqing.adapter.StringListAdapter;
import com.dravirex.zhongqing.bean.model.CourseBaseListBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newmodel.DepartmentBean;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.NetUtils;
import com.dravirex.zhongqing.widget.CustomerProgressDialog;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.SelectItemPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract because each subclass must supply its layout through setResource; it also receives
 * every click registered with this as the listener, including the popup's cancel and reset views.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    // 动态定义resource
    private int resource;
    /**
     * Root of the inflated layout, null until onCreateView has run.
     */
    public View view;
    /**
     * Holds the last toast shown so the next showToast can hide it first, keeping at most one
     * toast from this fragment on screen.
     */
    private Toast mToast = null;
    protected LayoutInflater inflater;
    protected FragmentManager mFragmentManager;
    /**
     * Created lazily by showProgressDialog and set back to null by dismissProgressDialog, so a
     * later show builds a fresh dialog with the new message.
     */
    protected Dialog mProgressDialog;
    protected View mBottomSheetView;
    protected BottomSheetDialog mBottomSheetDialog;
    protected TextView mBottomSheetTvCancel, mBottomSheetTvConfirm, mBottomSheetTvTitle;
    protected RecyclerView mBottomSheetRv;
    protected ClassDetailAdapter mBottomSheetAdapter;
    /**
     * Backing list handed to mBottomSheetAdapter when the sheet is built; its items are expected
     * to be DepartmentBean, ClazzBean, Integer or String, the types the adapter can label.
     */
    private ArrayList mDataList;

    /**
     * Null unless initBottomPopWindow(true) was called; mBottomPopAdapter is taken from the popup
     * at the same time.
     */
    public SelectItemPopupWindow mBottomSelectPopwindow;
    public StringListAdapter mBottomPopAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        // Kept so getEmptyView can inflate later layouts after this method returns.
        this.inflater = inflater;
        resource = setResource();

        view = inflater.inflate(resource, null);
        // Binding must follow inflation so annotated fields exist before the init hooks use them;
        // onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        mFragmentManager = getFragmentManager();
        // The hooks run in this order, so initView and initOther can rely on restored state and on
        // any bottom sheet or popup built by the two hooks before them.
        initSaveStatues(savedInstanceState);
        initBottomSheetView();

        initBottomPopWindow();
        initView();
        initOther();
        return view;
    }

    /**
     * 恢复Fragm中的保存数据
     *
     * @param savedInstanceState
     */
    protected void initSaveStatues(Bundle savedInstanceState) {

    }

    /**
     * Empty hook; a subclass that needs the bottom sheet list overrides it and calls
     * initBottomSheetView(true).
     */
    protected void initBottomSheetView() {

    }
    /**
     * Empty hook; a subclass that needs the bottom popup overrides it and calls
     * initBottomPopWindow(true).
     */
    protected void initBottomPopWindow() {
    }

    /**
     * 初始化底部弹窗
     */
    protected void initBottomPopWindow(boolean isShow) {

        // With false nothing is created and both popup fields keep their previous values, null on
        // first use.
        if (isShow) {
            mBottomSelectPopwindow = new SelectItemPopupWindow(getActivity(), new BaseQuickAdapter.OnRecyclerViewItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {

                    // Passed on unchanged, so subclasses react to popup selections in
                    // onBottomPopRvItemClick.
                    onBottomPopRvItemClick(view, position);
                }
            });
            mBottomPopAdapter = mBottomSelectPopwindow.getmBottomSheetAdapterNew();
            // Shows the popup's top bar and routes its cancel and reset views to this fragment's
            // onClick, where a subclass tells them apart by view id.
            mBottomSelectPopwindow.getmMenuView().findViewById(R.id.ll_top_container).setVisibility(View.VISIBLE);
            mBottomSelectPopwindow.getmMenuView().findViewById(R.id.tv_cancel_new).setOnClickListener(this);
            mBottomSelectPopwindow.getmMenuView().findViewById(R.id.tv_reset_new).setOnClickListener(this);
        }
    }

    /**
     * Builds the dialog and its titled list with cancel and confirm views; it does not show the
     * dialog, fill the list or set listeners on cancel and confirm.
     */
    protected void initBottomSheetView(boolean isShow) {
        if (isShow) {
            mBottomSheetDialog = new BottomSheetDialog(getActivity());
            mBottomSheetView = mBottomSheetDialog.getLayoutInflater().inflate(R.layout.layout_bottom_sheet_list, null);
            mBottomSheetRv = (RecyclerView) mBottomSheetView.findViewById(R.id.rv);
            mBottomSheetTvCancel = (TextView) mBottomSheetView.findViewById(R.id.tv_cancel);
            mBottomSheetTvConfirm = (TextView) mBottomSheetView.findViewById(R.id.tv_confirm);
            mBottomSheetTvTitle = (TextView) mBottomSheetView.findViewById(R.id.tv_bottom_sheet_title);
            mBottomSheetDialog.setContentView(mBottomSheetView);
            mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(final DialogInterface dialog) {
                    /**
                     * 关闭后将BottomSheet重置为折叠状态
                     */
                    View view = (View) mBottomSheetView.getParent();
                    // The sheet behavior lives on the container that holds the content view, so
                    // the parent is looked up; collapsing it on dismiss makes the next show start
                    // from the collapsed state.
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            });
            LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
            fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//竖直方向
            mBottomSheetRv.setLayoutManager(fullyLinearLayoutManager);
            // A new empty list on each call, so the adapter starts with no rows until items are
            // added.
            mDataList = new ArrayList();
            mBottomSheetAdapter = new ClassDetailAdapter(mDataList);
            mBottomSheetAdapter.openLoadAnimation(1);
            DividerLine dividerLine = new DividerLine(1,false);
            dividerLine.setSize(2);
            dividerLine.setColor(0xfff3f3f3);
            mBottomSheetRv.addItemDecoration(dividerLine);
            mBottomSheetRv.setAdapter(mBottomSheetAdapter);
            mBottomSheetAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(final View view, final int position) {

                    // Stores the tapped index in the adapter, then refreshes every row.
                    mBottomSheetAdapter.setmClazzCheckPosition(position);
                    mBottomSheetAdapter.notifyDataSetChanged();
                    // The title is only changed when the list is non-empty, and the item's type
                    // decides its text; an Integer 3 reads as the prefix, 3 and 年, matching the
                    // row label built in convert.
                    if (mBottomSheetAdapter.getData() != null && mBottomSheetAdapter.getData().size() != 0) {
                        if (mBottomSheetAdapter.getData().get(position) instanceof DepartmentBean) {
                            mBottomSheetTvTitle.setText("当前选中：" + ((DepartmentBean) mBottomSheetAdapter.getData().get(position)).getName());
                        } else if (mBottomSheetAdapter.getData().get(0) instanceof ClazzBean) {
                            mBottomSheetTvTitle.setText("当前选中：" + ((ClazzBean) mBottomSheetAdapter.getData().get(position)).getName());
                        } else if (mBottomSheetAdapter.getData().get(0) instanceof Integer) {
                            mBottomSheetTvTitle.setText("当前选中：" + mBottomSheetAdapter.getData().get(position) + "年");
                        } else if (mBottomSheetAdapter.getData().get(0) instanceof String) {
                            mBottomSheetTvTitle.setText("当前选中：" + mBottomSheetAdapter.getData().get(position));
                        }
                    }

                    // The subclass callback runs after the title update, so it may read or replace
                    // the title.
                    onBottomSheetRvItemClick(view, position);
                }
            });

        }
    }

    /**
     * 底部sheetRv的点击事件
     *
     * @param view
     * @param position
     */
    protected void onBottomSheetRvItemClick(View view, int position) {

    }

    protected void onBottomPopRvItemClick(View view, int position) {

    }

    protected void initView() {

    }

    protected void initOther() {

    }

    /**
     * Empty default; it receives the popup's cancel and reset clicks and any other view a subclass
     * registers with this.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {

        // The toast is hidden before the view goes away so it does not outlive the screen that
        // showed it.
        if (mToast != null) {
            dismissToast();
            mToast = null;
        }

        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    protected void startActivityForRes(Class TotalActivity, int flag) {
        // Uses the fragment's own startActivityForResult, so the result arrives in this fragment's
        // onActivityResult.
        Intent intent = new Intent(getActivity(), TotalActivity);
        startActivityForResult(intent, flag);
    }

    protected void startActivity(Class TotalActivity) {
        Intent intent = new Intent(getActivity(), TotalActivity);
        // Launched from the host activity, so this must only be called while the fragment is
        // attached.
        getActivity().startActivity(intent);
    }

    /**
     * 传递数据跳转到另一个Activity
     *
     * @param TotalActivity 跳转到的Activity类
     * @param bundle        传递的数据包
     */
    protected void startActivityWithData(Class TotalActivity, Bundle bundle) {
        Intent intent = new Intent(getActivity(), TotalActivity);
        // The bundle's entries are copied into the intent as extras.
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * 跳转到课程详情页
     */
    protected void startCourseDetailActivity(String... param) {
        // param[0] is the course id and param[1] the type, so at least two values are needed. Type
        // "1" opens ThreeBranchCourseDetailActivity, "6" needs a name and a uri in param[2] and
        // param[3] or a toast is shown instead, and any other type opens CourseDetailNewActivity;
        // for example ("42", "6", "n") has length 3 and only shows the toast.
        Bundle bundle = new Bundle();
        bundle.putString("courseId", param[0]);
        if (param[1].equals("1")) {
            startActivityWithData(ThreeBranchCourseDetailActivity.class, bundle);
        } else if (param[1].equals("6")) {
            if (param.length < 4) {
                showToast("参数不全，无法跳转");
            } else {
                bundle.putString(Constant.NAME, param[2]);
                bundle.putString(Constant.URI, param[3]);
                startActivityWithData(VisualizationCourseActivity.class, bundle);
            }
        } else {
            startActivityWithData(CourseDetailNewActivity.class, bundle);
        }
    }

    /**
     * 跳转到课程详情页
     */
    protected void startCourseDetailActivityNew(CourseBean courseBean) {
        Bundle bundle = new Bundle();

        // A null course only shows a toast; otherwise courseForm is compared with three string
        // resources, and the match sets type 0, 2 or 1, while no match shows the unknown_type
        // toast.
        if (courseBean != null) {
            // Appending "" turns the id into its string form for the bundle.
            bundle.putString("courseId", courseBean.getId() + "");
            bundle.putString(Constant.NAME, courseBean.getName());
            if (getActivity().getResources().getString(R.string.danshipin).equals(courseBean.getCourseForm())) {
                bundle.putInt("type", 0);
                startActivityWithData(CourseDetailNewActivity.class, bundle);
            } else if (getActivity().getResources().getString(R.string.fumeiti).equals(courseBean.getCourseForm())) {
                bundle.putInt("type", 2);
                bundle.putString(Constant.URI, courseBean.getVideoUrl());
                // H5CourseActivity receives the course's video url under Constant.URI.
                startActivityWithData(H5CourseActivity.class, bundle);

            } else if (getActivity().getResources().getString(R.string.sanfenping).equals(courseBean.getCourseForm())) {
                bundle.putInt("type", 1);
                // For this form the bundle is filled but no activity is started; only the notice
                // dialog appears, with a single confirm button because the negative listener is
                // null.
                showDialog(getResources().getString(R.string.learn_notice), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null);

            } else {
                showToast(getResources().getString(R.string.unknown_type));
            }
        } else {
            showToast("课程为空");
        }
    }

    /**
     * 跳转到课程详情页
     */
    protected void startCourseDetailActivity(CourseBaseListBean courseBaseListBean) {
        // Expects a course and an assemble type that are not null. "1" and "6" pick dedicated
        // screens, and every other value opens CourseDetailNewActivity.
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseBaseListBean.getCourse().getId() + "");
        String assembleType = courseBaseListBean.getCourse().getAssemble_type();
        if (assembleType.equals("1")) {
            startActivityWithData(ThreeBranchCourseDetailActivity.class, bundle);
        } else if (assembleType.equals("6")) {
            bundle.putString(Constant.NAME, courseBaseListBean.getCourse().getName());
            bundle.putString(Constant.URI, courseBaseListBean.getCourse().getMedia_url());
            // The course's customer value is passed on as the int extra "type".
            bundle.putInt("type", courseBaseListBean.getCourse().getCustomer());
            startActivityWithData(VisualizationCourseActivity.class, bundle);
        } else {
            startActivityWithData(CourseDetailNewActivity.class, bundle);
        }
    }

    protected void startActivityForResultWithData(Class TotalActivity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), TotalActivity);
        intent.putExtras(bundle);
        // Started from the host activity, so the result goes to the activity's onActivityResult.
        getActivity().startActivityForResult(intent, requestCode);
    }

    protected void startActivityForResultWithData(Fragment fragment, Class TotalActivity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), TotalActivity);
        intent.putExtras(bundle);
        // The result goes to the given fragment, while the intent still uses this fragment's
        // activity as its context.
        fragment.startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Fragment fragment, Class TotalActivity, int requestCode) {
        Intent intent = new Intent(getActivity(), TotalActivity);
        fragment.startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg) {
        // Hiding the previous toast first keeps rapid calls from showing messages one after
        // another.
        if (mToast != null) {
            dismissToast();
        }
        mToast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    protected void showToast(String msg, int duration) {
        if (mToast != null) {
            dismissToast();
        }
        // duration is handed to Toast.makeText as given.
        mToast = Toast.makeText(getActivity(), msg, duration);
        mToast.show();
    }

    /**
     * Message codes for mBaseHandler; each one sets one of the two flags back to true.
     */
    private final int MSG_DELETE = 1000;
    private final int MSG_CLICK = 1001;
    /**
     * Both flags start true; the send methods set them false and the handler restores them.
     */
    protected Boolean mIsCanDelete = true;
    protected Boolean mIsCanClick = true;
    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment.
     */
    private Handler mBaseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DELETE:
                    mIsCanDelete = true;
                    break;
                case MSG_CLICK:
                    mIsCanClick = true;
                    break;
            }
        }
    };

    /**
     * Sets mIsCanDelete to false for 370 ms. It does not check the flag first, so each call queues
     * another message, and the flag turns true when the first queued message arrives.
     */
    protected void sendDeleteMsg() {
        if (mBaseHandler != null) {
            mIsCanDelete = false;
            mBaseHandler.sendEmptyMessageDelayed(MSG_DELETE, 370);
        }
    }

    protected void sendClickMsg() {
        // Acts only while clicks are allowed, so at most one message is pending and the flag stays
        // false for 3000 ms after a call.
        if (mBaseHandler != null && mIsCanClick) {
            mIsCanClick = false;
            mBaseHandler.sendEmptyMessageDelayed(MSG_CLICK, 3000);
        }
    }

    @Override
    public void onDestroy() {
        if (mBaseHandler != null) {
            // Pending messages are dropped and the handler nulled, so both send methods do nothing
            // after destruction.
            mBaseHandler.removeCallbacksAndMessages(null);
            mBaseHandler = null;
        }
        // Dismissing here keeps the progress dialog from outliving the fragment.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * 配置主内容布局的resource
     */
    protected abstract int setResource();

    /**
     * Cancels the toast, then uses reflection to call hide on the toast's internal mTN object so
     * it disappears at once; any exception from the reflection, such as a missing field, is caught
     * and printed.
     */
    protected void dismissToast() {
        LogUtil.i("dimissToast");
        if (mToast != null) {
            mToast.cancel();
        }
        /**
         * 通过反射调用Toast内部TN的hide方法隐藏toast
         */
        try {
            Field mTN = mToast.getClass().getDeclaredField("mTN");
            mTN.setAccessible(true);
            Object mTNO = mTN.get(mToast);
            Method hide = mTNO.getClass().getDeclaredMethod("hide");
            hide.invoke(mTNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void finish() {
        // Finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    /**
     * 隐藏键盘
     */
    protected void dismissKeyboard() {
        View view = getActivity().getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor view yet, in which case nothing
        // is hidden.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * 显示键盘
     *
     * @param view EditText View
     */
    protected void showKeyboard(View view) {
        // A null view does nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 2);
        }
    }

    /**
     * 切换软键盘的显示状态
     */
    protected void toggleSoftInput() {
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the keyboard whatever view has focus; the decor view check only skips
            // windows without one.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Returns the version name, not the version code, or null if the package lookup throws.
     */
    public String getVersionCodeStr() {
        String versionName = null;
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getActivity()
                    .getPackageName(), 0);
            versionName = packInfo.versionName;

        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * 提示是否成功加入购物车的提示框
     */
    public void showAddShippCartDialog(Boolean isAdd) {
        String msg;
        // True picks the success message and false the already-added message.
        if (isAdd) {
            msg = "成功加入购物车！";
        } else {
            msg = "不可重复加入购物车！";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", null);
        builder.create();
        builder.show();
    }

    /**
     * 提示对话框弹窗
     *
     * @param msg
     */
    protected void showDialog(String msg, DialogInterface.OnClickListener positiveListener,
                              DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage(msg);
        // Each button is added only when its listener is given, so a null listener means that
        // button is absent.
        if (positiveListener != null) {
            builder.setPositiveButton("确定", positiveListener);
        }
        if (negativeListener != null) {
            builder.setNegativeButton("取消", negativeListener);
        }

        builder.create();
        builder.show();
    }

    /**
     * 提示对话框弹窗
     *
     * @param msg
     */
    protected void showUnAutoDismissDialog(String msg, DialogInterface.OnClickListener positiveListener,
                                           DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage(msg);
        // Not cancelable, so back presses and outside taps do nothing and the user must pick a
        // button.
        builder.setCancelable(false);
        if (positiveListener != null) {
            builder.setPositiveButton("确定", positiveListener);
        }
        if (negativeListener != null) {
            builder.setNegativeButton("取消", negativeListener);
        }

        builder.create();
        builder.show();
    }

    /**
     * 跳转到登陆界面
     */
    public void toLogIn(BaseFragment fragment, int requestCode) {

    }

    /**
     * 通用的右边位置点击事件
     */
    public Boolean onCommenRightFirstClick() {
        return false;
    }

    /**
     * @注释：加载空布局
     * @变量：
     */
    public View getEmptyView(int layout, ViewGroup vg) {
        // Inflated against vg without attaching, so vg's layout params apply; the inflater is only
        // set once onCreateView has run.
        View emptyView = inflater.inflate(layout, vg, false);
        return emptyView;
    }


    protected void onShoppingCartChange() {

    }

    /**
     * @注释：显示加载dialog
     * @变量：
     */
    protected void showProgressDialog(String msg) {
        // An existing dialog is reused, so msg only takes effect on the first call after a
        // dismiss.
        if (mProgressDialog == null) {
            mProgressDialog = CustomerProgressDialog.createLoadingDialog(getActivity(), msg);
            mProgressDialog.show();
        } else {
            mProgressDialog.show();
        }
    }

    /**
     * @注释：消失dialog
     * @变量：
     */
    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            // Nulling the field lets the next showProgressDialog build a new dialog.
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * 有网络验证通过，无网络验证不通过
     */
    public Boolean doNetConnectionValiadation() {
        // Returns at once; only when offline is a dialog shown, whose confirm opens
        // DownloadedActivity and whose cancel just closes it.
        Boolean isConnection = true;
        if (!NetUtils.isConnected(getActivity())) {
            isConnection = false;
            showDialog(getResources().getString(R.string.has_no_network_is_look_download_resource), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(DownloadedActivity.class);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        return isConnection;
    }

    public void keyBoardCancle() {
        //关闭软键盘
        View view = getActivity().getWindow().peekDecorView();
        // Hides the keyboard through the decor view's window token, the same steps as
        // dismissKeyboard.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Renders each item of the bottom sheet list into R.layout.item_class_name, naming it by its
     * type.
     */
    public class ClassDetailAdapter extends BaseQuickAdapter {
        /**
         * -1 means no row has been tapped yet; convert does not read it, so others read it through
         * the getter.
         */
        private int mClazzCheckPosition = -1;

        public ClassDetailAdapter(List data) {
            super(R.layout.item_class_name, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            LogUtil.e("convert**********");
            // Items of any other type get an empty name.
            String name = "";
            if (o instanceof DepartmentBean) {
                DepartmentBean departmentListBean = (DepartmentBean) o;
                name = departmentListBean.getName();
            } else if (o instanceof ClazzBean) {
                ClazzBean clazzListBean = (ClazzBean) o;
                name = clazzListBean.getName();
            } else if (o instanceof Integer) {
                // An Integer n is shown as n followed by 年.
                name = o + "年";
            } else if (o instanceof String) {
                name = (String) o;
            }
            baseViewHolder.setText(R.id.tv_name, name);
        }

        public int getmClazzCheckPosition() {
            return mClazzCheckPosition;
        }

        public void setmClazzCheckPosition(int mClazzCheckPosition) {
            this.mClazzCheckPosition = mClazzCheckPosition;
        }
    }

    protected void notifyBottomAdapterChange() {
        // Does nothing when the sheet was never built, so subclasses can call it either way.
        if (mBottomSheetAdapter != null) {
            mBottomSheetAdapter.notifyDataSetChanged();
        }
    }


}
