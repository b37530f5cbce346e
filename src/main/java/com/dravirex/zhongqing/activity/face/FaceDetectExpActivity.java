/*
 * Runs the face-capture screen and, once a capture succeeds, sends the captured image to the
 * server for one of three jobs chosen by the integer "type" intent extra: 0 registers the cached
 * student's face, 1 logs in by face, and 2 re-registers the face. onCreate stores the job in
 * mType, and onDetectCompletion picks the request. Each request shows the shared progress dialog,
 * and its callbacks dismiss it. A successful face login caches the returned student, class and
 * platform details, starts doSyncOfflineInfo1 to upload locally recorded watch times for
 * downloads, and opens the index screen. Capture timeouts show a dialog whose confirm button
 * closes the screen instead.
 */
package com.dravirex.zhongqing.activity.face;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.DownloadInfo;
import com.dravirex.zhongqing.bean.newparsebean.CourseDetailParseBean;
import com.dravirex.zhongqing.bean.newparsebean.LoginParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.constant.TokenConstant;
import com.dravirex.zhongqing.manager.download.DownloadManager;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.widget.CustomerProgressDialog;
import com.dravirex.zhongqing.net.Api;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.DbException;

/**
 * Adds the server calls to the face-detection base activity; mType defaults to -1, so without the
 * extra a successful capture only shows the unknown-type toast.
 */
public class FaceDetectExpActivity extends FaceDetectActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, mType stays -1, which onDetectCompletion treats as an unknown type.
        if (getIntent().hasExtra("type")) {
            mType = getIntent().getIntExtra("type", -1);
        }
    }

    @Override
    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        // The base class handles the result first; a request is sent only when status is OK and
        // the inherited mIsCompletion flag is set.
        super.onDetectCompletion(status, message, base64ImageMap);
        // 检测成功
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            // keyStr takes the value of whichever entry the map's iteration yields last, so with
            // several images one of them is sent, and an empty map sends an empty string.
            String keyStr = "";
            if (!base64ImageMap.isEmpty()) {
                for (String key : base64ImageMap.keySet()) {
                    keyStr = base64ImageMap.get(key);
                }
            }
            // Each branch shows the progress dialog before sending; the request's callbacks
            // dismiss it on error or on response.
            if (mType == 0) {
                showProgressDialog("");
                doUserFaceRegisterFromNet(keyStr);
            } else if (1 == mType) {
                showProgressDialog("");
                doUserLoginFromNet(keyStr);
            } else if (2 == mType) {
                showProgressDialog("");
                doUserFaceReRegisterFromNet(keyStr);
            } else {
                Toast.makeText(this, R.string.unknown_type, Toast.LENGTH_SHORT).show();
            }
        } else if (status == FaceStatusEnum.Error_DetectTimeout || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            // Detect, liveness and general timeouts all land here; other failure statuses get no
            // handling in this method.
            showMessageDialog("人脸图像采集", "采集超时");
        }
    }

    /**
     * 人脸注册   网络请求
     */
    private void doUserFaceRegisterFromNet(String imgStr) {
        // Posts the cached student id with the base64 image as form parameters.
        OkHttpUtils
                .post()
                .url(Api.DRAVIREX_STUDENT_TEST_REGISTER)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(this))
                .addParams("imageStr", imgStr)
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.toString());
                        // A failed request is only logged and the dialog closed, with no message
                        // shown to the user.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        // The server message is toasted for every response; error_code "0" means
                        // success.
                        dismissProgressDialog();
                        showToast(response.getMsg());
                        if ("0".equals(response.getError_code())) {
                            // On success, a local broadcast tells in-process listeners that the
                            // face state changed, then the screen closes; any other code leaves
                            // the screen open.
                            LocalBroadcastManager.getInstance(FaceDetectExpActivity.this).sendBroadcast(new Intent("action_user_face_stateus_changed"));
                            finish();
                        }
                    }
                });
    }

    /**
     * 人脸重新注册   网络请求
     */
    private void doUserFaceReRegisterFromNet(String imgStr) {
        // Same request shape as registration, but sent to the re-register endpoint, and success
        // only closes the screen, with no broadcast.
        OkHttpUtils
                .post()
                .url(Api.DRAVIREX_STUDENT_TEST_RE_REGISTER)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(this))
                .addParams("imageStr", imgStr)
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.toString());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        dismissProgressDialog();
                        showToast(response.getMsg());
                        if ("0".equals(response.getError_code())) {
                            finish();
                        }
                    }
                });
    }

    /**
     * 人脸登录   网络请求
     */
    private void doUserLoginFromNet(String imgStr) {
        // Sends only the image, with no student id; the student's details come back in the
        // response data.
        OkHttpUtils
                .post()
                .url(Api.DRAVIREX_USER_TEST_LOGIN)
                .addParams("imageStr", imgStr)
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
                        showToast(response.getMsg());

                        // A null data block ends handling after the first toast.
                        if (response.getData() != null) {
                            // A missing class, or one with id 0 and an empty name, blocks login
                            // even when data is present.
                            if (response.getData().getCurrentClazz() == null || (response.getData().getCurrentClazz().getId() == 0 && TextUtils.isEmpty(response.getData().getCurrentClazz().getName()))) {
                                showToast("您暂无班级,不能登录");
                            } else {
                                showToast(response.getMsg());
                                // IS_SHOW_RECENT_BAR is set whenever a class is present, before
                                // error_code is checked.
                                TokenConstant.IS_SHOW_RECENT_BAR = true;
                                if (FaceDetectExpActivity.this != null) {
                                    if ("0".equals(response.getError_code())) {
                                        // Caches the platform, student, user and class ids, the
                                        // real name, and the whole data block serialized to JSON.
                                        UserCountCacheUtil.cachedPlatformId(FaceDetectExpActivity.this, response.getData().getDepartmentId());
                                        UserCountCacheUtil.cachedStudentId(FaceDetectExpActivity.this, response.getData().getStudent().getId() + "");
                                        UserCountCacheUtil.cachedUserRealName(FaceDetectExpActivity.this, response.getData().getStudent().getName());
                                        UserCountCacheUtil.cachedUserId(FaceDetectExpActivity.this, response.getData().getStudent().getSysUser().getId());
                                        UserCountCacheUtil.cachedClazzId(FaceDetectExpActivity.this, response.getData().getCurrentClazz().getId());
                                        UserCountCacheUtil.cachedUserDataBean(FaceDetectExpActivity.this, JsonUtils.toJson(response.getData()));
                                        // The sync posts asynchronously and finish follows at
                                        // once, so the upload's callback may run after this screen
                                        // has closed.
                                        doSyncOfflineInfo1(response.getData().getStudent().getId() + "");
                                        finish();

                                        // The login flag is set and the index screen started after
                                        // finish has already been called on this activity.
                                        TokenConstant.IS_LOGIN = true;
                                        // 进入主页面
                                        Intent intent = new Intent(FaceDetectExpActivity.this, IndexActivity.class);
                                        startActivity(intent);
                                    } else {
                                        showToast(response.getMsg());
                                    }
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Timeout dialog, built on first use and reused afterwards.
     */
    private AlertDialog mDefaultDialog;
    /**
     * Job chosen by the type extra: 0 register, 1 login, 2 re-register; -1 means none was given.
     */
    private int mType = -1;

    /**
     * The title and message apply only when the dialog is first built; later calls reshow that
     * same dialog.
     */
    private void showMessageDialog(String title, String message) {
        if (mDefaultDialog == null) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setTitle(title).setMessage(message).setNegativeButton("确认", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming closes the dialog and the whole screen.
                    mDefaultDialog.dismiss();
                    finish();
                }
            });
            mDefaultDialog = builder.create();
            mDefaultDialog.setCancelable(true);
        }
        // Dismissing and then showing again reuses the single dialog instance.
        mDefaultDialog.dismiss();
        mDefaultDialog.show();
    }

    /**
     * 显示ProgressDialog
     */
    protected void showProgressDialog(String msg) {
        // Creates the loading dialog with msg on first use; if one already exists, it is shown
        // again and msg is ignored.
        if (mProgressDialog == null) {
            mProgressDialog = CustomerProgressDialog.createLoadingDialog(this, msg);
            mProgressDialog.show();
        } else {
            mProgressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the field makes the next showProgressDialog build a fresh dialog, so each
            // request gets a new one.
            mProgressDialog = null;
        }
    }

    private void showToast(String msg) {
        Toast.makeText(FaceDetectExpActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    private CustomerProgressDialog mProgressDialog;

    /**
     * Only delegates to the base implementation.
     */
    @Override
    public void finish() {
        super.finish();
    }

    // 登录成功后,上传学习时长
    private List<DownloadInfo> mAllDownloadInfos;

    // 上传所有本地数据
    protected void doSyncOfflineInfo1(String studentId) {
        // The list is kept in a field so the upload callback can zero the same objects; a null or
        // empty list means nothing is sent.
        mAllDownloadInfos = DownloadManager.getInstance().getAllDownloadInfos();
        if (mAllDownloadInfos != null && mAllDownloadInfos.size() != 0) {

            JSONArray jsonArray = new JSONArray();
            Boolean isUnUpload = true;
            // Builds one JSON entry per download, including those with zero watch time; a
            // JSONException drops only that entry.
            for (DownloadInfo downloadInfo : mAllDownloadInfos) {
                //只要有一个不为零就需要上传给服务器
                if (downloadInfo.getWatchTimes() != 0) {
                    // isUnUpload stays true only while every watch time seen is zero.
                    isUnUpload = false;
                }
                // The stored course JSON for the download supplies the entry's scoLocation.
                CourseDetailParseBean courseDetailParseBeanNew = JsonUtils.fromJson(downloadInfo.getCourseData(), CourseDetailParseBean.class);
                JSONObject jsonObject = new JSONObject();
                try {
                    // sessionTime is the watch time formatted by sec2Str, and courseId is sent as
                    // a string.
                    jsonObject.put("sessionTime", "" + StringUtil.sec2Str(downloadInfo.getWatchTimes()));
                    jsonObject.put("scoLocation", courseDetailParseBeanNew.getData().getCourseStudent().getLocation());
                    jsonObject.put("courseId", "" + downloadInfo.getCourseId());
                    jsonObject.put("studentId", studentId);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //如果全部为空,不予上传
            if (isUnUpload) {
                LogUtil.i("学习数据全部为空 无需上传");
            } else {
                // The array is wrapped as an object under "list" and sent as the single form field
                // "info".
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("list", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtil.e("json =  " + jsonObject.toString());
                OkHttpUtils.post()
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
                                // Only error_code "0" resets the counters; on an error or another
                                // code, the stored watch times stay unchanged.
                                if ("0".equals(response.getError_code())) {
                                    //上传完成后 修改数据库中的观看时间 为0
                                    for (DownloadInfo downloadInfo : mAllDownloadInfos) {
                                        // Every cached DownloadInfo is zeroed, including ones
                                        // already at zero; a database error is logged for that
                                        // entry and the loop continues.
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
}
