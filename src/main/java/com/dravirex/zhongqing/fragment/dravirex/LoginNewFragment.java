/*
 * Runs the login screen. On setup it requests the department list for a bottom-sheet picker,
 * restores the remember-password and auto-login checkboxes with cached credentials (which may log
 * in at once), and probes connectivity. A login either succeeds offline by matching the typed
 * credentials against the cache, or posts them to the login API. A successful reply caches user,
 * class and department data, saves the checkbox state, uploads offline watch times, and opens
 * IndexActivity plus any in-app intent forwarded by the hosting activity. Choosing a department
 * takes two steps: a list tap stores a pending id and name, and the confirm button commits them.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.activity.face.FaceDetectExpActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.DownloadInfo;
import com.dravirex.zhongqing.bean.newmodel.DepartmentBean;
import com.dravirex.zhongqing.bean.newparsebean.CourseDetailParseBean;
import com.dravirex.zhongqing.bean.newparsebean.DepartmentListParseBean;
import com.dravirex.zhongqing.bean.newparsebean.LoginParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Configuration;
import com.dravirex.zhongqing.constant.TokenConstant;
import com.dravirex.zhongqing.manager.download.DownloadManager;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.NetUtils;
import com.dravirex.zhongqing.util.SDCardUtils;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.net.Api;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.DbException;

public class LoginNewFragment extends BaseFragment {


    /**
     * Holds the last department-list response whatever its error code, because it is assigned
     * before the code is checked.
     */
    private DepartmentListParseBean mDepartmentListParseBean;
    @Bind(R.id.tv_platform)
    TextView mTvPlatform;
    /**
     * -1 means no department is committed. Confirm copies mPreDepartmentId into it, and cancel
     * resets it to -1.
     */
    private int mDepartmentId = -1;
    /**
     * Pending choice written by onBottomSheetRvItemClick; it takes effect only when the confirm
     * button copies it.
     */
    private int mPreDepartmentId = -1;
    private String mDepartmentName;
    private String mPreDepartmentName;
    @Bind(R.id.et_username)
    EditText mEtUserName;
    @Bind(R.id.et_password)
    EditText mEtPassword;

    @Bind(R.id.cb_remember_pwd)
    CheckBox mCbRemberPwd;
    @Bind(R.id.cb_auto_login)
    CheckBox mCbAutoLogin;

    /**
     * Shared between doSyncOfflineInfo1 (or doSyncOfflineInfo) and the upload callback, which
     * reads this field when the reply arrives.
     */
    private List<DownloadInfo> mAllDownloadInfos;
    private UpdateManagerListener mUpdateManagerListener;
    private boolean mIsHasIntent = false;//是否有Intent传递过来的
    /**
     * The Parcelable extra "intent" taken from the hosting activity. It is started after an online
     * login only if isOwnActivityIntent accepts it.
     */
    private Intent mNewIntent;

    //勾选自动登录时同时勾选记住密码
    @OnCheckedChanged(R.id.cb_auto_login)
    void onCbAutoLoginCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checking the box forces remember-password on. Unchecking auto-login leaves
        // remember-password as it was, so this handler never produces auto-login on with
        // remember-password off.
        if (isChecked) {
            mCbRemberPwd.setChecked(true);
        }
    }

    @Override
    protected int setResource() {
        return R.layout.fragment_login_new;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initBottomSheetView() {
        initBottomSheetView(true);
    }

    /**
     * Order matters: the department request is asynchronous, so initSaveStatues can start an
     * auto-login before the list arrives, while mDepartmentId is still -1.
     */
    @Override
    protected void initOther() {
        //去网络获取部门列表
        getDepartmentListFromNet();
        initSaveStatues();
        initListener();
        judgeIsReallyHaveNet();
    }

    /**
     * Sends a GET to the probe URL from Configuration with a 5-second connect timeout on its own
     * client, separate from OkHttpUtils.
     */
    private void judgeIsReallyHaveNet() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder().url(Configuration.URL_BAIDU_WEBSITE).build();
        Call mIsReallyHaveNetCall = client.newCall(request);
        mIsReallyHaveNetCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() != null) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.e("有网络" + "  getactivity=" + getActivity());
                // Closing the response releases its body and connection. The success path only
                // logs.
                response.close();
            }
        });
    }

    @OnClick(R.id.rl_question)
    void onRlQuestionClick(View view) {
        // Shows the forgotten-account help text (county users ask their local organisation
        // department, city departments their unit's personnel office). The button listener has an
        // empty body.
        showUnAutoDismissDialog("如果您忘记登录系统的账号或者密码，区（市）县请在当地组织部获取，市级部门请在单位组织（人事）处获取。谢谢！",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, null);
    }


    /**
     * 初始化蒲公英升级监听
     */
    private void initPgyUpdateListener() {
        // Receives the result of PgyUpdateManager's version check: onUpdateAvailable gets the new
        // version as a string, and onNoUpdateAvailable only logs.
        mUpdateManagerListener = new UpdateManagerListener() {

            @Override
            public void onUpdateAvailable(String result) {

                // 将新版本信息封装到AppBean中
                final AppBean appBean = getAppBeanFromString(result);

                String versionHeader="";
                // Example: if versionName is "2.1", the header is the app name, then " for Android
                // V2.1", then two newlines, followed by the release note in the message.
                versionHeader = getActivity().getString(R.string.app_name) +" for Android V"+appBean.getVersionName()+"\n\n";

                // setCancelable(false) means back and outside taps do not close the dialog; only
                // its two buttons do.
                new AlertDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setTitle("发现新版本")
                        .setMessage(versionHeader+appBean.getReleaseNote())
                        .setPositiveButton(
                                "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                    }
                                })
                        .setNegativeButton(
                                "更新版本",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The download starts only when three checks all pass:
                                        // network connected, SD card available, and free size
                                        // above the threshold. Each failed check shows its own
                                        // toast instead.
                                        if (NetUtils.isConnected(getActivity())) {
                                            if (SDCardUtils.isSDCardEnable()) {
                                                long sdAvailableSize = SDCardUtils.getSDCardFreeSize();
                                                LogUtil.i("可用内存=" + sdAvailableSize);
                                                // Example: a free size of 31457280 exactly fails
                                                // this check, and 31457281 passes.
                                                if (sdAvailableSize > 31457280) {
                                                    UpdateManagerListener.startDownloadTask(getActivity(), appBean.getDownloadURL());
                                                } else {
                                                    showToast(getActivity().getString(R.string.sd_storage_full));
                                                }
                                            } else {
                                                showToast(getActivity().getString(R.string.no_available_sdcard));
                                            }
                                        } else {
                                            showToast(getActivity().getString(R.string.network_error));
                                        }

                                        // The dialog is dismissed on every branch, whether or not
                                        // the download started.
                                        dialog.dismiss();
                                    }
                                }).show();
                    }

                    @Override
                    public void onNoUpdateAvailable() {
                        LogUtil.i("暂无更新");
                    }
                };
        // Registers the listener with the activity so the update check reports to it.
        PgyUpdateManager.register(getActivity(), mUpdateManagerListener);

    }


    /**
     * 初始化保存的状态
     */
    private void initSaveStatues() {
        // Only the presence of the "intent" extra is tested; mIsHasIntent records it for the
        // post-login forward.
        if (getActivity().getIntent().hasExtra("intent")){
            //把传递过来的intent拿到
            mIsHasIntent = true;
            mNewIntent = getActivity().getIntent().getParcelableExtra("intent");
        }
        Boolean isRemberPwd = UserCountCacheUtil.getCachedIsRememberPwd(getActivity());
        Boolean isAutoLogin = UserCountCacheUtil.getCachedIsAutoLogin(getActivity());
        mCbRemberPwd.setChecked(isRemberPwd);
        mCbAutoLogin.setChecked(isAutoLogin);
        // The branch uses the cached flag, not the checkbox state, so the fields are filled only
        // when the cache says the password was remembered.
        if (isRemberPwd) {
            //取上次成功登陆的用户名跟密码
            String cachedUserName = UserCountCacheUtil.getCachedUserName(getActivity());
            String cachedPassword = UserCountCacheUtil.getCachedPassword(getActivity());
            if (!TextUtils.isEmpty(cachedUserName)) {
                mEtUserName.setText(cachedUserName);
            }
            if (!TextUtils.isEmpty(cachedPassword)) {
                mEtPassword.setText(cachedPassword);
            }
            // Any "isautologin" extra, whatever its value, suppresses auto-login. The credentials
            // passed here are the raw cached values, not the trimmed field text.
            if (isAutoLogin && !getActivity().getIntent().hasExtra("isautologin")) {
                //执行自动登录操作
                doLogin(cachedUserName, cachedPassword, mDepartmentId);
            }
        }
    }

    @OnClick(R.id.ll_face)
    void onLlFaceClick(View view) {
        // Opens the face-detection screen with "type" 1 in the extras, the value the code's
        // comment marks as the login operation.
        Intent intent = new Intent(getActivity(), FaceDetectExpActivity.class);
        Bundle bundle = new Bundle();
        //登陆操作标识
        bundle.putInt("type",1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.tv_login_btn)
    void onTvLoginClick(View v) {
        // Both inputs are trimmed, so "  bob " logs in as "bob".
        doLogin(mEtUserName.getText().toString().trim(), mEtPassword.getText().toString().trim(), mDepartmentId);
    }

    private void doLogin(String username, String pwd, int mDepartmentId) {
        //检测网络
        if (!NetUtils.isConnected(getActivity())) {
            if (mCbRemberPwd.isChecked()) {
                // Example: cached "bob"/"123" and typed "bob"/"123" opens IndexActivity without
                // any request; typed "bob"/"12" does nothing.
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)
                        && username.equals(UserCountCacheUtil.getCachedUserName(getActivity()))
                        && pwd.equals(UserCountCacheUtil.getCachedPassword(getActivity()))) {
                    //登陆用于判断是否显示最近学习条
                    TokenConstant.IS_SHOW_RECENT_BAR = true;
                    TokenConstant.IS_LOGIN = true;
                    startActivity(IndexActivity.class);
                }
            }
        } else {
            // The progress dialog is dismissed in both onError and onResponse, so every outcome
            // clears it.
            showProgressDialog(getResources().getString(R.string.logining));
            //拼接链接和参数
            OkHttpUtils
                    .post()
                    .url(Api.DRAVIREX_LOGIN)
                    .addParams("username", username)
                    .addParams("password", pwd)
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<LoginParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.e(e.toString());
                            dismissProgressDialog();
                        }

                        @Override
                        public void onResponse(LoginParseBean response) {
                            dismissProgressDialog();
                            // A null data object is treated as a failed login, and the server's
                            // message is shown.
                            if (response.getData() == null) {
                                //login 失败
                                showToast(response.getMsg());
                                return;
                            } else {
                                //没有当前班级的用户不能登录
                                if (response.getData().getCurrentClazz()==null || (response.getData().getCurrentClazz().getId()==0&&TextUtils.isEmpty(response.getData().getCurrentClazz().getName()))){
                                    showToast("您暂无班级,不能登录");
                                    return;
                                }else {
                                    showToast(response.getMsg());
                                }
                            }

                            //登陆用于判断是否显示最近学习条
                            TokenConstant.IS_SHOW_RECENT_BAR = true;
                            // IS_SHOW_RECENT_BAR is set before these checks, so it stays true even
                            // when the activity is gone or the error code is not "0".
                            if (getActivity() != null) {
                                if ("0".equals(response.getError_code())) {
                                    //缓存平台id
                                    UserCountCacheUtil.cachedPlatformId(getActivity(), response.getData().getDepartmentId());

                                    //缓存学生id
                                    UserCountCacheUtil.cachedStudentId(getActivity(), response.getData().getStudent().getId() + "");
                                    UserCountCacheUtil.cachedUserRealName(getActivity(), response.getData().getStudent().getName());
                                    UserCountCacheUtil.cachedUserId(getActivity(), response.getData().getStudent().getSysUser().getId());
                                    UserCountCacheUtil.cachedClazzId(getActivity(), response.getData().getCurrentClazz().getId());
                                    UserCountCacheUtil.cachedUserDataBean(getActivity(), JsonUtils.toJson(response.getData()));

                                    // saveCheckStatues reads the current text fields, not the
                                    // username and pwd arguments. For an auto-login those fields
                                    // were filled from the cache in initSaveStatues.
                                    saveCheckStatues();
                                    //保存离线学习记录
                                    doSyncOfflineInfo1(response.getData().getStudent().getId() + "");
                                    finish();
                                    TokenConstant.IS_LOGIN = true;
                                    startActivity(IndexActivity.class);
                                    //判断是否有传递过来的intent
                                    if (mIsHasIntent && isOwnActivityIntent(mNewIntent)){
                                        // The forwarded intent comes from another component, so
                                        // the four URI-grant flags are cleared before it is
                                        // started. It then cannot pass read, write, persistable or
                                        // prefix URI permissions onward.
                                        mNewIntent.setFlags(mNewIntent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                                        startActivity(mNewIntent);
                                    }
                                } else {
                                    showToast(response.getMsg());
                                }
                            }
                        }
                    });
        }
    }


    /**
     * 判断intent是否指向本应用内的界面
     */
    private boolean isOwnActivityIntent(Intent intent) {
        // Returns false when there is no intent to check or the fragment is detached, so the
        // forward is skipped.
        if (intent == null || getActivity() == null) {
            return false;
        }
        // Resolves the activity the system would pick. Null, or a package other than this app's,
        // rejects the intent.
        ComponentName target = intent.resolveActivity(getActivity().getPackageManager());
        if (target == null || !getActivity().getPackageName().equals(target.getPackageName())) {
            return false;
        }
        // Pins the resolved component so the started intent cannot resolve to a different activity
        // later.
        intent.setComponent(target);
        return true;
    }

    /**
     * 保存复选框的状态
     */
    private void saveCheckStatues() {
        // Only this branch stores the username, password and platform name. The else branch clears
        // the flag but leaves earlier stored credentials in place.
        if (mCbRemberPwd.isChecked()) {    //保存密码
            UserCountCacheUtil.cachedIsRememberPwd(getActivity(), true);
            UserCountCacheUtil.cachedUserName(getActivity(), mEtUserName.getText().toString().trim());
            UserCountCacheUtil.cachedPassword(getActivity(), mEtPassword.getText().toString().trim());
            UserCountCacheUtil.cachedPlatformName(getActivity(), mDepartmentName);
        } else {
            UserCountCacheUtil.cachedIsRememberPwd(getActivity(), false);
        }
        // The auto-login flag is written on every save, independently of remember-password.
        if (mCbAutoLogin.isChecked()) {
            UserCountCacheUtil.cachedIsAutoLogin(getActivity(), true);
        } else {
            UserCountCacheUtil.cachedIsAutoLogin(getActivity(), false);
        }
    }

    /**
     * 请求网络
     * 获取部门列表
     */
    private void getDepartmentListFromNet() {
        // Without a connection, no request is made and no message is shown; the adapter keeps
        // whatever data it already had.
        if (NetUtils.isConnected(getActivity())) {
            //拼接链接和参数
            OkHttpUtils
                    .get()
                    .url(Api.DRAVIREX_DEPARTMENT_LIST)
                    .tag(this)
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<DepartmentListParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.e(e.toString());
                        }

                        @Override
                        public void onResponse(DepartmentListParseBean response) {
                            // The response is kept before the error-code check, so a failed reply
                            // also replaces the previous one.
                            mDepartmentListParseBean = response;
                            if ("0".equals(response.getError_code())) {
                                //加载成功
                                if (response.getData() != null) {
                                    // Successful data replaces the adapter contents with the
                                    // department list that the bottom-sheet taps index into.
                                    mBottomSheetAdapter.setNewData(response.getData().getDepartmentList());
                                } else {
                                    showToast("暂无数据");
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    });
        }
    }

    private void initListener() {
        // Only the cancel view is null-checked; when it exists, the confirm view is assumed to
        // exist too.
        if (mBottomSheetTvCancel != null) {
            mBottomSheetTvCancel.setOnClickListener(this);
            mBottomSheetTvConfirm.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        // Handles the bottom sheet's confirm and cancel buttons, which initListener routes to this
        // fragment.
        switch (v.getId()) {
            case R.id.tv_confirm:
                //确认
                if (mBottomSheetDialog != null) {
                    // Commits the pending selection. If nothing was tapped since the last confirm,
                    // the previous pending values are applied again.
                    mDepartmentId = mPreDepartmentId;
                    mDepartmentName = mPreDepartmentName;
                    // Example: with a pending name of null or "", the label shows "平台"; with
                    // "Finance", it shows "Finance".
                    if (mDepartmentName==null || "".equals(mDepartmentName)){
                        mDepartmentName = "平台";
                    }
                    mTvPlatform.setText(mDepartmentName);
                    mBottomSheetDialog.dismiss();
                }
                break;
            case R.id.tv_cancel:
                //取消
                if (mBottomSheetDialog != null) {
                    // Cancel resets only the id. mDepartmentName and the label keep their last
                    // confirmed values.
                    mDepartmentId = -1;
                    mBottomSheetDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.tv_platform)
    void onTvPlatformClick(View v) {
        // Both the platform and the class labels open the same department picker; unlike onClick,
        // neither checks mBottomSheetDialog for null.
        mBottomSheetDialog.show();
    }

    @OnClick(R.id.tv_class)
    void onTvClassClick(View v) {
        mBottomSheetDialog.show();
    }


    @Override
    protected void onBottomSheetRvItemClick(View view, int position) {
        //recycleview  条目的点击事件
        mPreDepartmentId = ((DepartmentBean) mBottomSheetAdapter.getData().get(position)).getId();
        mPreDepartmentName = ((DepartmentBean) mBottomSheetAdapter.getData().get(position)).getName();
    }

    /**
     * 同步离线数据
     */
    protected void doSyncOfflineInfo1(final String studentId) {
        // Builds one JSON entry per downloaded course and posts the whole list, unless every entry
        // has zero watch time.
        mAllDownloadInfos = DownloadManager.getInstance().getAllDownloadInfos();
        if (mAllDownloadInfos == null || mAllDownloadInfos.size() == 0) {
        } else {
            JSONArray jsonArray = new JSONArray();
            // Stays true only when every item's watch time is 0. Example: times [0, 120] turn it
            // false, and both entries are sent, including the zero one.
            Boolean isUnUpload = true;
            for (DownloadInfo downloadInfo : mAllDownloadInfos) {
                if (downloadInfo.getWatchTimes() != 0) isUnUpload = false;
                // Each item's stored course JSON is parsed again to read the student's last
                // location in that course.
                CourseDetailParseBean courseDetailParseBeanNew = JsonUtils.fromJson(downloadInfo.getCourseData(), CourseDetailParseBean.class);
                JSONObject jsonObject = new JSONObject();
                try {
                    // The watch time is formatted by StringUtil.sec2Str, and the course id is sent
                    // as a string.
                    jsonObject.put("sessionTime", StringUtil.sec2Str(downloadInfo.getWatchTimes())+"");
                    jsonObject.put("scoLocation", courseDetailParseBeanNew.getData().getCourseStudent().getLocation());
                    //记录遍历课程id
                    jsonObject.put("courseId", downloadInfo.getCourseId()+"");
                    jsonObject.put("studentId",studentId);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (isUnUpload) {
                //无需上传
                LogUtil.i("学习数据全部为空 无需上传");
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    // The array is wrapped as {"list": [...]} and sent as the single form field
                    // "info".
                    jsonObject.put("list", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtil.e("json =  "+jsonObject.toString());
                OkHttpUtils
                        .post()
                        .url(Api.DRAVIREX_OFFLINE_AJAXSCORMPLAY)
                        .addParams("info", jsonObject.toString())
                        .tag(this)
                        .build()
                        .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e) {
                                LogUtil.e("访问接口失败：" + e.toString());
                            }

                            @Override
                            public void onResponse(BaseBean response) {
                                LogUtil.e("--=====" + response.toString());
                                // Only error_code "0" resets the counters, so a failed upload
                                // keeps the times to be sent on a later login.
                                if ("0".equals(response.getError_code())){
                                    // Iterates the field as it stands when the reply arrives; each
                                    // watch time is set to 0 and written back through
                                    // DownloadManager, and a database error only logs.
                                    for (DownloadInfo downloadInfo : mAllDownloadInfos) {
                                        //上传成功后把观看时长清零
                                        downloadInfo.setWatchTimes(0);
                                        try {
                                            DownloadManager.getInstance().updateDownloadInfo(downloadInfo);
                                        } catch (DbException e) {
                                            LogUtil.e("保存数据库出错");
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }
    /**
     * 同步离线数据
     */
    protected void doSyncOfflineInfo(final String studentId) {
        // Builds a different payload, keyed "courseID" and "time" with the raw watch times inside
        // "offLineStudyList" next to "studentId", and only logs it; no request is sent.
        LogUtil.i("doSyncOfflineInfo", "student_id=" + studentId);
        mAllDownloadInfos = DownloadManager.getInstance().getAllDownloadInfos();
        if (mAllDownloadInfos == null || mAllDownloadInfos.size() == 0) {
            LogUtil.i("数据库查询为空");
        } else {
            try {
                JSONArray jsonArray = new JSONArray();
                Boolean isUnUpload = true;
                for (DownloadInfo downloadInfo : mAllDownloadInfos) {
                    if (downloadInfo.getWatchTimes() != 0) isUnUpload = false;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("courseID", downloadInfo.getCourseId() + "");
                    jsonObject.put("time", downloadInfo.getWatchTimes() + "");
                    jsonArray.put(jsonObject);
                }
                // The same all-zero test as doSyncOfflineInfo1 decides whether the payload is
                // built.
                if (isUnUpload) {
                    //无需上传
                    LogUtil.i("学习数据全部为空 无需上传");
                } else {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("offLineStudyList", jsonArray);
                    jsonObject.put("studentId", studentId);
                    LogUtil.e("*******", jsonObject.toString());
                }
            } catch (JSONException e) {
                LogUtil.e("login  json解析出错");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
