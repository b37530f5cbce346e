/*
 * Shows the signed-in student's profile (name, phone, avatar, face-enrolment state and QQ, WeChat
 * and Sina account links) from the values cached in UserCountCacheUtil, and lets the user change
 * them. Tapping a link row either starts a bind or opens a password dialog whose confirm calls
 * doUnBindFromNet. A bind reuses a ShareSDK platform that is already authorized, or else
 * authorizes it through this fragment's PlatformActionListener callbacks, and both paths end in
 * doThirdAauthLogin. The avatar flow runs from a popup through the camera or gallery, then a crop,
 * then an upload, and each step returns through onActivityResult keyed by the request-code
 * constants. mCurrentBundPlatform (1 QQ, 2 WeChat, 3 Sina) carries the chosen platform across
 * these asynchronous steps, and each server reply that changes a link rewrites the cache and then
 * reruns initData to redraw the labels.
 */
package com.dravirex.zhongqing.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.ChangePhoneNumActivity;
import com.dravirex.zhongqing.activity.ThirdBindActivity;
import com.dravirex.zhongqing.activity.dravirex.EditPasswordActivity;
import com.dravirex.zhongqing.activity.face.FaceDetectExpActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newparsebean.ImageResponseParseBean;
import com.dravirex.zhongqing.bean.newparsebean.LoginParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.FileUtil;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.encrypt.Des3;
import com.dravirex.zhongqing.widget.CustomerProgressDialog;
import com.dravirex.zhongqing.widget.SelectPicPopupWindow;
import com.dravirex.zhongqing.net.Api;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

/**
 * authorize() makes this fragment the listener of the chosen platform, so onComplete, onError and
 * onCancel below receive that platform's outcome and must close the mLoadingDialog opened before
 * authorizing.
 */
public class UserInfoFragment extends BaseFragment implements PlatformActionListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them, so each
     * value it handles must stay distinct.
     */
    private static final int OPEN_CAMERA_CODE = 10;
    private static final int OPEN_GALLERY_CODE = 11;
    private static final int CROP_PHOTO_CODE = 12;
    private static final int REQUEST_EDIT_SEX = 20;
    private static final int REQUEST_EDIT_PROVINCE = 21;
    private static final int REQUEST_EDIT_SCHOOL = 22;
    private static final int REQUEST_EDIT_NAME = 23;
    private static final int REQUEST_BIND = 24;
    /**
     * tempFile and fileName are set together by initFile; the empty fileName is the sentinel that
     * makes initFile build the path only once.
     */
    private File tempFile;
    private String fileName = "";
    /**
     * Side length in pixels of the square crop output: cropPhoto sends it as both outputX and
     * outputY, so the returned bitmap is 150 by 150.
     */
    private int crop = 150;
    private Bitmap mBitmapHead;
    SelectPicPopupWindow menuWindow;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_qq_binding_statues)
    TextView mTvQqBindStatues;
    @Bind(R.id.tv_wechat_binding_statues)
    TextView mTvWechatBindStatues;
    @Bind(R.id.tv_sina_binding_statues)
    TextView mTvSinaBindStatues;
    @Bind(R.id.iv_user_head)
    ImageView mIvUserHead;
    @Bind(R.id.tv_user_face)
    TextView mTvUserFace;
    /**
     * Most recent unbind dialog; the confirm listeners dismiss it only after a non-blank password
     * is entered.
     */
    private AlertDialog mAlertBundDialog;
    private BaseBean mBaseBean;
    private CustomerProgressDialog mLoadingDialog;
    private String mWechatOpenId;
    private String mQqOpenId;
    /**
     * Points at the password field of the latest dialog built by showUnBindDialog; the confirm
     * listeners read it at click time, so each new dialog replaces the field they see.
     */
    private EditText mEtPassword;
    private UserFaceStatuesChangeReceiver mUserFaceStatuesChangeReceiver;
    private com.dravirex.zhongqing.bean.parsebean.LoginParseBean mUserInfoParseBean;
    /**
     * Platform code of the bind or unbind in progress: 1 QQ, 2 WeChat, 3 Sina, and 0 before any
     * tap. onComplete and the ThirdBindActivity bundle read it later, so each handler sets it
     * before any asynchronous step.
     */
    private int mCurrentBundPlatform = 0;
    /**
     * Parsed from the cached JSON in initImageView; sendImage edits its avatar and writes it back
     * to the cache.
     */
    private LoginParseBean.DataBean mLoginDataBean;

    @OnClick(R.id.rl_user_face)
    void onRlUserFaceClick() {
        Intent intent = new Intent(getActivity(), FaceDetectExpActivity.class);
        Bundle bundle = new Bundle();
        // Chooses the enrolment mode from the label text: type 2 when the label shows the re-input
        // string, 0 when it shows the input string. Any other text adds no type extra at all.
        if (getResources().getString(R.string.user_face_reinput).equals(mTvUserFace.getText().toString().trim())) {
            bundle.putInt("type", 2);
        } else if (getResources().getString(R.string.user_face_input).equals(mTvUserFace.getText().toString().trim())) {
            bundle.putInt("type", 0);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.rl_name)
    void onChangeNameClick(View v) {
        if (mUserInfoParseBean == null) {
            return;
        }
    }

    /**
     * Shows the photo-source popup at the bottom centre of the activity's user_inf_LinearLayout;
     * the user's choice comes back through itemsOnClick.
     */
    @OnClick(R.id.rl_user_head_img)
    void changeHeadImage() {
        // 实例化SelectPicPopupWindow
        menuWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick, 0);
        // 显示窗口
        menuWindow.showAtLocation((View) getActivity().findViewById(R.id.user_inf_LinearLayout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置

    }

    /**
     * Handles the popup's two choices. The popup is dismissed first, and initFile runs before
     * either picker so the storage folder exists; any other id only dismisses the popup.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_take_photo:
                    initFile();
                    openCamera();
                    break;
                case R.id.tv_picture_album:
                    initFile();
                    openGallery();
                    break;
            }
        }

    };


    @OnClick(R.id.rl_phone)
    void onRlChangePhoneClick(View v) {
        startActivity(ChangePhoneNumActivity.class);
    }

    @OnClick(R.id.rl_qq_binding)
    void onRlQqBindClick(View v) {
        mCurrentBundPlatform = 1;
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // An empty cached QQ openId means the account is not linked. If ShareSDK already holds a
        // valid QQ session, its stored id, name and icon go straight to the server; otherwise the
        // loading dialog is shown and authorize() continues the bind in onComplete.
        if (TextUtils.isEmpty(UserCountCacheUtil.getCachedQqOpenId(getActivity()))) {//未绑定，进行绑定操作
            if (qq.isValid()) {
                doThirdAauthLogin(mCurrentBundPlatform, qq.getDb().getUserId(), qq.getDb().getUserName(), qq.getDb().getUserIcon());
            } else {
                mLoadingDialog.show();
                authorize(qq);
            }
        } else {//已绑定，进行解绑操作
            // Already linked: unlinking needs the account password, which is sent with the cached
            // username. A blank field only shows a toast and leaves the dialog open.
            showUnBindDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                        showToast("请输入您的帐号密码");
                    } else {
                        mAlertBundDialog.dismiss();
                        doUnBindFromNet(mCurrentBundPlatform, UserCountCacheUtil.getCachedQqOpenId(getActivity()), UserCountCacheUtil.getCachedUserName(getActivity()), mEtPassword.getText().toString().trim());
                    }
                }
            });

        }
    }

    @OnClick(R.id.rl_wechat_binding)
    void onRlWechatBindClick(View v) {
        mCurrentBundPlatform = 2;
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Same bind and unbind flow as QQ, with platform code 2 and the WeChat cache entries.
        if (TextUtils.isEmpty(UserCountCacheUtil.getCachedWechatOpenId(getActivity()))) {//未绑定，进行绑定操作
            if (wechat.isValid()) {
                doThirdAauthLogin(mCurrentBundPlatform, wechat.getDb().getUserId(), wechat.getDb().getUserName(), wechat.getDb().getUserIcon());
            } else {
                mLoadingDialog.show();
                authorize(wechat);
            }
        } else {//已绑定，进行解绑操作
            showUnBindDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                        showToast("请输入您的帐号密码");
                    } else {
                        mAlertBundDialog.dismiss();
                        doUnBindFromNet(mCurrentBundPlatform, UserCountCacheUtil.getCachedWechatOpenId(getActivity()), UserCountCacheUtil.getCachedUserName(getActivity()), mEtPassword.getText().toString().trim());
                    }
                }
            });
        }
    }

    @OnClick(R.id.rl_sina_binding)
    void onRlSinaBindClick(View v) {
        mCurrentBundPlatform = 3;
        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        // Same bind and unbind flow as QQ, with platform code 3 and the Sina cache entries.
        if (TextUtils.isEmpty(UserCountCacheUtil.getCachedSinaOpenId(getActivity()))) {//未绑定，进行绑定操作
            if (sina.isValid()) {
                doThirdAauthLogin(mCurrentBundPlatform, sina.getDb().getUserId(), sina.getDb().getUserName(), sina.getDb().getUserIcon());
            } else {
                mLoadingDialog.show();
                authorize(sina);
            }
        } else {//已绑定，进行解绑操作
            showUnBindDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                        showToast("请输入您的帐号密码");
                    } else {
                        mAlertBundDialog.dismiss();
                        doUnBindFromNet(mCurrentBundPlatform, UserCountCacheUtil.getCachedSinaOpenId(getActivity()), UserCountCacheUtil.getCachedUserName(getActivity()), mEtPassword.getText().toString().trim());
                    }
                }
            });
        }
    }

    @OnClick(R.id.rl_edit_pwd)
    void onRlResetPwdClick(View v) {
        startActivity(EditPasswordActivity.class);
    }

    @Override
    protected int setResource() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initOther() {
        super.initOther();
        // The loading dialog is created here because the bind handlers show it and the platform
        // callbacks dismiss it. Then the face receiver is registered, the labels are drawn from
        // cache, and the avatar is loaded.
        mLoadingDialog = CustomerProgressDialog.createLoadingDialog(getActivity(), "加载中...");
        ShareSDK.initSDK(getActivity());
        initReceiver();
        getUserInfoFromNet();
        initData();
        initImageDrawble();
        initImageView();
    }

    private void initReceiver() {
        mUserFaceStatuesChangeReceiver = new UserFaceStatuesChangeReceiver();
        // Only intents sent through LocalBroadcastManager with this action reach
        // UserFaceStatuesChangeReceiver; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mUserFaceStatuesChangeReceiver, new IntentFilter("action_user_face_stateus_changed"));
    }

    private void initImageDrawble() {
        String realname = UserCountCacheUtil.getCachedUserRealName(getActivity());
        StringUtil.getStringLastWord(realname);
    }

    private void initImageView() {
        String userDataBean = UserCountCacheUtil.getCachedUserDataBean(getActivity());
        // Requires the cached data bean JSON to parse with a non-null student, because
        // getStudent() is dereferenced directly below.
        mLoginDataBean = JsonUtils.fromJson(userDataBean, LoginParseBean.DataBean.class);
        int defalutResouIds = R.mipmap.img_nan_default;
        // Picks the default avatar by the cached sex: img_nv_default when it equals "女", otherwise
        // img_nan_default, including when it is null. The same id serves as both placeholder and
        // error image.
        if ("女".equals(mLoginDataBean.getStudent().getSex())) {
            defalutResouIds = R.mipmap.img_nv_default;
        }
        ImageLoaderUtil.getInstance().loadImage2Circle(getActivity(),
                mLoginDataBean.getStudent().getAvatar(), defalutResouIds, defalutResouIds, mIvUserHead);
    }

    @Override
    public void onResume() {
        LogUtil.i("  onResume()  ");
        if (getActivity() != null) {
            // Re-reads the phone number from cache on every resume, so a number cached while
            // another screen was on top appears on return.
            mTvPhone.setText(UserCountCacheUtil.getCachedPhoneNum(getActivity()));
        }
        super.onResume();
    }

    ///////////////////////////////以下都是分享sdk代码///////////////////////

    // 执行授权,获取用户信息
    private void authorize(Platform plat) {
        LogUtil.i("Platform=" + plat.toString() + " isValid=" + plat.isValid());

        // The listener is attached before showUser(null) requests the authorized user's own
        // profile, so the outcome is delivered to this fragment's callbacks.
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        // 获取用户资料
        plat.showUser(null);
    }


    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> hashMap) {
        // Closes the dialog shown before authorize(), then logs every field of the returned
        // profile map.
        mLoadingDialog.dismiss();
        LogUtil.i("platform=" + platform.toString() + "  action=" + action + "  访问成功！id="
                + platform.getDb().getUserId() + "  name=" + platform.getName() + "  id=" + platform.getId());

        Iterator<Map.Entry<String, Object>> iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            LogUtil.i("key=" + next.getKey() + " value=" + next.getValue());
        }

        LogUtil.i("openId=", platform.getDb().getUserId() + "  usericon=" + platform.getDb().getUserIcon());

        // The platform database now holds the authorized user's id, which is sent as the openId
        // together with the code saved in mCurrentBundPlatform.
        doThirdAauthLogin(mCurrentBundPlatform, platform.getDb().getUserId(), platform.getDb().getUserName(), platform.getDb().getUserIcon());

    }


    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Failure and cancel only close the dialog and log; no toast is shown and the cached link
        // state is unchanged.
        mLoadingDialog.dismiss();
        LogUtil.i("platform=" + platform.toString() + "  action=" + action + "  访问失败！");
        LogUtil.e("error ", throwable.toString());
    }

    @Override
    public void onCancel(Platform platform, int action) {
        mLoadingDialog.dismiss();
        LogUtil.i("platform=" + platform.toString() + "  action=" + action + "  访问取消！");
    }

    private void getUserInfoFromNet() {
        if (getActivity() == null) {
            return;
        }
    }

    private void initData() {
        // The face label comes from the host activity's "data" extra: a non-empty value marks
        // enrolment as done and an empty one as not done. With no extra, the label keeps its
        // layout text.
        if (getActivity().getIntent().hasExtra("data")) {
            String data = getActivity().getIntent().getStringExtra("data");
            if (!TextUtils.isEmpty(data)) {
                mTvUserFace.setText("人脸重新录入");
            } else {
                mTvUserFace.setText("人脸录入");
            }
        }
        mTvName.setText(UserCountCacheUtil.getCachedUserRealName(getActivity()));
        // Each platform row shows unbound when its cached openId is empty; otherwise it shows the
        // cached account name, or the generic bound text when that name is empty. Because the
        // openId is checked first, clearing only the openId is enough to show unbound.
        if (TextUtils.isEmpty(UserCountCacheUtil.getCachedQqOpenId(getActivity()))) {//未绑定
            mTvQqBindStatues.setText(R.string.unbound);
        } else {
            if (TextUtils.isEmpty(UserCountCacheUtil.getCachedQqName(getActivity()))) {
                mTvQqBindStatues.setText(R.string.bound);
            } else {
                mTvQqBindStatues.setText(UserCountCacheUtil.getCachedQqName(getActivity()));
            }
        }
        if (TextUtils.isEmpty(UserCountCacheUtil.getCachedWechatOpenId(getActivity()))) {//未绑定
            mTvWechatBindStatues.setText(R.string.unbound);
        } else {
            if (TextUtils.isEmpty(UserCountCacheUtil.getCachedWechatName(getActivity()))) {
                mTvWechatBindStatues.setText(R.string.bound);
            } else {
                mTvWechatBindStatues.setText(UserCountCacheUtil.getCachedWechatName(getActivity()));
            }
        }
        if (TextUtils.isEmpty(UserCountCacheUtil.getCachedSinaOpenId(getActivity()))) {//未绑定
            mTvSinaBindStatues.setText(R.string.unbound);
        } else {
            if (TextUtils.isEmpty(UserCountCacheUtil.getCachedSinaName(getActivity()))) {
                mTvSinaBindStatues.setText(R.string.bound);
            } else {
                mTvSinaBindStatues.setText(UserCountCacheUtil.getCachedSinaName(getActivity()));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the face receiver and cancels every pending request tagged with this
        // fragment, which covers the bind, unbind and upload calls.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mUserFaceStatuesChangeReceiver);
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * 获得照片的文件夹
     */
    public void initFile() {
        // 如果没有创建文件
        if (fileName.equals("")) {
            // Runs only while fileName is still empty. When external storage is present, the
            // folder is created and the path fixed for later calls; without storage it only shows
            // a toast, so the next call tries again.
            if (FileUtil.existSDCard()) {
                String path = Environment.getExternalStorageDirectory() + File.separator + "JanuBookingOnline" + File.separator;
                FileUtil.mkdir(path);
                LogUtil.i("path:" + path);
                fileName = path + "user_head_photo.jpg";
                tempFile = new File(fileName);
            } else {
                showToast("请插入SD卡");
            }
        }
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera writes its full image to head.jpg at the storage root, and onActivityResult
        // reads that same path back for cropping, so the two paths must match.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
        startActivityForResult(intent, OPEN_CAMERA_CODE);
    }

    /**
     * 打开图库
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, OPEN_GALLERY_CODE);
    }

    /**
     * 裁剪
     *
     * @param uri
     */
    public void cropPhoto(Uri uri) {
        // Asks for a 1:1 crop scaled to crop by crop pixels; return-data true makes the cropped
        // bitmap come back in the result's "data" extra rather than as a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", crop);
        intent.putExtra("outputY", crop);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_PHOTO_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("***********   onActivityResult   requestCode=" + requestCode);
        // Results with RESULT_FIRST_USER are dropped before any request code is checked.
        if (resultCode == Activity.RESULT_FIRST_USER) return;
        switch (requestCode) {
            case OPEN_CAMERA_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Rebuilds the path that openCamera passed as EXTRA_OUTPUT; the camera result
                    // itself is not read for a Uri.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                    cropPhoto(Uri.fromFile(temp));
                }
                break;
            case OPEN_GALLERY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // A gallery pick returns the chosen image as the Intent's data Uri, which is
                    // passed on to be cropped.
                    cropPhoto(data.getData());
                }
                break;
            case CROP_PHOTO_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle extras = data.getExtras();
                    // Reads the bitmap returned because cropPhoto set return-data; a null bitmap
                    // skips the upload.
                    mBitmapHead = extras.getParcelable("data");
                    if (mBitmapHead != null) {
                        sendImage(mBitmapHead);
                    }
                }
                break;

            case REQUEST_BIND:
                if (getActivity() != null) {
                    // On return from ThirdBindActivity the link labels are redrawn from cache, for
                    // any result code other than RESULT_FIRST_USER.
                    initData();
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void editUserInfo(final String updateValue, final String updatekey) {
    }

    //第三方登录
    private void doThirdAauthLogin(final int type, final String openId, final String account, final String imgUrl) {
        // Posts the platform code and profile fields. The type is sent as text, so 2 becomes "2",
        // and tagging with this lets onDestroy cancel the call.
        OkHttpUtils.post()
                .url(Api.POST_OAUTH_LOGIN)
                .addParams("type", "" + type)
                .addParams("openId", openId)
                .addParams("account", account)
                .addParams("imgUrl", imgUrl)
                .tag(this)
                .build()
                .execute(new GenericsCallback<com.dravirex.zhongqing.bean.parsebean.LoginParseBean>(new
                        JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            showToast("网络请求失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onResponse(com.dravirex.zhongqing.bean.parsebean.LoginParseBean response) {
                        // error_code "0" means the server matched the openId to an account: every
                        // account and link field is cached again, then initData redraws the rows
                        // from that cache.
                        if (response.getError_code().equals("0")) {
                            UserCountCacheUtil.cachedUserName(getActivity(), response.getData().getSysUser().getUsername());
                            UserCountCacheUtil.cachedStudentId(getActivity(), response.getData().getStudent().getId() + "");
                            UserCountCacheUtil.cachedUserId(getActivity(), response.getData().getSysUser().getId());
                            UserCountCacheUtil.cachedIsBindMobile(getActivity(), response.getData().getSysUser().getIf_bind_mobile());
                            UserCountCacheUtil.cachedUserRealName(getActivity(), response.getData().getStudent().getName());
                            UserCountCacheUtil.cachedUserHeadImg(getActivity(), response.getData().getStudent().getLittle_img());
                            UserCountCacheUtil.cachedPhoneNum(getActivity(), response.getData().getStudent().getMobile());

                            UserCountCacheUtil.cachedQqOpenId(getContext(), response.getData().getSysUser().getQq_openid());
                            UserCountCacheUtil.cachedWechatOpenId(getContext(), response.getData().getSysUser().getWechat_openid());
                            UserCountCacheUtil.cachedSinaOpenId(getContext(), response.getData().getSysUser().getWeibo_openid());

                            UserCountCacheUtil.cachedQqName(getContext(), response.getData().getSysUser().getQq());
                            UserCountCacheUtil.cachedWechatName(getContext(), response.getData().getSysUser().getWechat());
                            UserCountCacheUtil.cachedSinaName(getContext(), response.getData().getSysUser().getWeibo());
                            if (getActivity() != null) {
                                initData();
                            }
                        } else {
                            showToast(response.getMsg());
                            // Every non-zero code shows the server message. Code "2" also passes
                            // the same openId, account and icon to ThirdBindActivity with
                            // ACTIVITY_TYPE 1, and its result comes back as REQUEST_BIND and
                            // triggers a redraw.
                            if (response.getError_code().equals("2")) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", mCurrentBundPlatform);
                                bundle.putString("openId", openId);
                                bundle.putString("account", account);
                                bundle.putString("imgUrl", imgUrl);
                                bundle.putInt(Constant.ACTIVITY_TYPE, 1);
                                startActivityForResultWithData(UserInfoFragment.this, ThirdBindActivity.class, bundle, REQUEST_BIND);
                            }
                        }
                    }
                });
    }

    private void doUnBindFromNet(final int type, final String openId, String userName, String password) {
        try {
            // Username and password are Des3-encoded before sending; an exception during encoding
            // lands in the catch below, so no request is sent.
            OkHttpUtils.post()
                    .url(Api.POST_PERSON_UNBUNDOAUTHLOGIN)
                    .addParams("type", "" + type)
                    .addParams("openId", openId)
                    .addParams("username", Des3.encode(userName))
                    .addParams("password", Des3.encode(password))
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            if (getActivity() != null) {
                                showToast("网络请求失败，请稍后重试");
                            }
                        }

                        @Override
                        public void onResponse(BaseBean response) {
                            // On success only the matching cached openId is cleared (type 1, 2 or
                            // 3), which initData then renders as unbound. removeAccount(true) also
                            // removes ShareSDK's stored account for that platform. The server
                            // message is shown whatever the code.
                            if (response.getError_code().equals("0")) {
                                Platform platform = null;
                                if (type == 1) {
                                    platform = ShareSDK.getPlatform(QQ.NAME);
                                    UserCountCacheUtil.cachedQqOpenId(getActivity(), "");
                                } else if (type == 2) {
                                    platform = ShareSDK.getPlatform(Wechat.NAME);
                                    UserCountCacheUtil.cachedWechatOpenId(getActivity(), "");
                                } else if (type == 3) {
                                    platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                                    UserCountCacheUtil.cachedSinaOpenId(getActivity(), "");
                                }
                                if (getActivity() != null) {
                                    initData();
                                }
                                if (platform != null) {
                                    platform.removeAccount(true);
                                }
                            }
                            showToast(response.getMsg());
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("加密出错");
        }
    }

    private void sendImage(Bitmap bitmap) {
        showProgressDialog("");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 60 has no effect. The bytes are then turned
        // into Base64 text with DEFAULT flags, which wraps lines, and sent as imgStr with the
        // cached student id.
        bitmap.compress(Bitmap.CompressFormat.PNG, 60, baos);
        byte[] bitmapBytes = baos.toByteArray();
        String picStr = new String(Base64.encodeToString(bitmapBytes, Base64.DEFAULT));
        OkHttpUtils.post()
                .url(Api.POST_PERSON_UPLOAD_HEADIMG)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("imgStr", picStr)
                .tag(this)
                .build()
                .execute(new GenericsCallback<ImageResponseParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(ImageResponseParseBean response) {
                        // If the fragment is no longer attached, the reply is ignored, including
                        // the progress dialog dismissal below.
                        if (getActivity() == null) {
                            return;
                        }
                        if ("0".equals(response.getError_code()) && getActivity() != null) {
                            try {
                                // The new URL is written into the cached data bean so
                                // initImageView shows it next time, then loaded with the generic
                                // default placeholder. Any exception here shows the save-failed
                                // toast but still falls through to dismiss the dialog.
                                if (mLoginDataBean.getStudent() != null) {
                                    mLoginDataBean.getStudent().setAvatar(response.getData().getUrl());
                                    UserCountCacheUtil.cachedUserDataBean(getActivity(), JsonUtils.toJson(mLoginDataBean));
                                    ImageLoaderUtil.getInstance().loadImage2Circle(getActivity(),
                                            mLoginDataBean.getStudent().getAvatar(), R.mipmap.img_user_default_new,
                                            R.mipmap.img_user_default_new, mIvUserHead);
                                }
                                // Sent through the activity's sendBroadcast, not
                                // LocalBroadcastManager, so receivers registered only with
                                // LocalBroadcastManager do not get it.
                                getActivity().sendBroadcast(new Intent(Constant.ACTION_USER_HEAD_IMG_CHANGED));
                            } catch (Exception e) {
                                showToast("图片本地保存失败");
                            }
                        }
                        dismissProgressDialog();
                        showToast(response.getMsg());
                    }
                });
    }

    //人脸绑定状态变化广播接收器
    public class UserFaceStatuesChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("接受到了人脸广播");
            // Any broadcast matching the filter set in initReceiver switches the label to the
            // re-input text; the intent's contents are not read.
            mTvUserFace.setText(R.string.user_face_reinput);
        }
    }

    private void showUnBindDialog(View.OnClickListener confimClickListenr) {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle("解绑提示");
        View view = inflater.inflate(R.layout.layout_customer_dialog, null);
        // Reassigned on each call, so the confirm listener reads the password from the dialog
        // currently shown.
        mEtPassword = (EditText) view.findViewById(R.id.et_password);
        b.setView(view);
        // Not cancelable, so only Cancel or a confirm with a password closes it.
        b.setCancelable(false);
        b.setPositiveButton(R.string.confirm, null);
        b.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        mAlertBundDialog = b.create();
        mAlertBundDialog.show();
        // The positive button got a null listener above and gets its real listener only here,
        // because getButton returns the button only after show(). A listener set this way does not
        // dismiss the dialog on its own, which keeps it open when the password is blank.
        mAlertBundDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(confimClickListenr);
    }
}
