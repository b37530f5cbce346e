/*
 * Runs the app's splash screen: it starts the face SDK, loads a welcome-page banner from the
 * server, makes sure storage folders exist and then decides where to go. Connectivity is judged
 * first by device state and then by a real request. Without it the user is offered offline study.
 * With it the update manager is registered, and its listener either shows an update dialog or
 * calls dispatchRedirect. dispatchRedirect sets the global token and starts a once-per-second
 * countdown whose end, or a tap on the countdown text, posts TYPE_HOME to mHandler, which opens
 * LoginNewActivity and finishes the host activity. Banner taps skip the countdown and open detail
 * screens behind or through the login screen.
 */
package com.dravirex.zhongqing.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.DownloadedActivity;
import com.dravirex.zhongqing.activity.dravirex.CourseDetailNewActivity;
import com.dravirex.zhongqing.activity.dravirex.H5CourseActivity;
import com.dravirex.zhongqing.activity.dravirex.InformationDetailActivity;
import com.dravirex.zhongqing.activity.dravirex.LoginNewActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.newmodel.WelcomePageBean;
import com.dravirex.zhongqing.bean.newparsebean.WelcomePageParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Configuration;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.constant.FaceSdkConfig;
import com.dravirex.zhongqing.constant.TokenConstant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.FileUtil;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.NetUtils;
import com.dravirex.zhongqing.util.SDCardUtils;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.net.Api;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SplashFragment extends BaseFragment {
    /**
     * Request code matched in onRequestPermissionsResult; results for any other code are ignored
     * there.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 10;
    /**
     * Message codes for mHandler: the countdown and doJump post TYPE_HOME, and both connectivity
     * failure paths post MSG_SHOW_OFFLINE_DIALOG.
     */
    private int TYPE_HOME = 0;
    private int MSG_SHOW_OFFLINE_DIALOG = 1;
    @Bind(R.id.tv_count_down)
    TextView mTvCountDown;
    @Bind(R.id.bga_banner)
    BGABanner mBgaBanner;

    @OnClick(R.id.tv_count_down)
    void onTvCoundDownClick(View view) {
        doJump();
    }
    /**
     * Cancels the countdown so it cannot post a second TYPE_HOME, then navigates at once. mTimer
     * is still null if the countdown never started, for example while the offline or update dialog
     * is showing.
     */
    private void doJump() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.sendEmptyMessage(TYPE_HOME);
    }

    /**
     * Returns true only when both the remember-password and auto-login flags are cached, and
     * callers use it to choose between opening the target screen directly or handing it to the
     * login screen. It also stops the countdown and finishes the host activity, so the splash does
     * not later jump on its own.
     */
    private Boolean doDirectJump() {
        Boolean isJumpDirect = false;
        if (UserCountCacheUtil.getCachedIsRememberPwd(getActivity()) && UserCountCacheUtil
            .getCachedIsAutoLogin(getActivity())) {
            isJumpDirect = true;
        }

        if (mTimer != null) {
            mTimer.cancel();
        }
        getActivity().finish();
        return isJumpDirect;
    }

    /**
     * Created on the main thread together with the fragment, so messages posted from the Timer
     * thread or from OkHttp callbacks are handled on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == TYPE_HOME) {
                startActivity(LoginNewActivity.class);
                getActivity().finish();
            } else if (what == MSG_SHOW_OFFLINE_DIALOG) {
                showNoNetWorkDialog();
            }
        }
    };
    /**
     * True when a user id is cached; dispatchRedirect uses it to choose between the cached token
     * and an empty one.
     */
    private boolean mIsHasCount = false;

    private UpdateManagerListener mUpdateManagerListener;
    private Timer mTimer;

    /**
     * Countdown start value; it is decremented once per tick and read only inside the UI-thread
     * runnable.
     */
    private int mTotalTime = 5;//进入app的时间延迟,以秒为单位
    /**
     * Holds the last welcome-page response. The banner adapter and click delegate index into its
     * list by position, so it must be set before the banner receives data.
     */
    private WelcomePageParseBean mWelcomePageParseBean;

    @Override
    protected int setResource() {
        return R.layout.fragment_splash;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because exactly one permission is requested; on a grant
        // the folders are created again now that writing is allowed.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS && grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initDefaultDir();
        }
    }

    /**
     * Order matters here: initBanner installs the adapter and delegate before its request goes
     * out, and the update listener must exist before pgyVersionValidate can lead to its
     * registration. The permission request is asynchronous, so initDefaultDir runs immediately and
     * runs again from onRequestPermissionsResult if access is granted.
     */
    @Override
    protected void initOther() {
        super.initOther();
        //初始化人脸识别
        FaceSDKManager.getInstance().initialize(getActivity(), FaceSdkConfig.licenseID, FaceSdkConfig.licenseFileName);
        initBanner();
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
        }
        initDefaultDir();
        // A null cached id means no account has been stored.
        mIsHasCount = UserCountCacheUtil.getCachedId(getActivity()) == null ? false : true;
        initPgyUpdateListener();
        pgyVersionValidate();
    }

    private void initBanner() {
        // Looks up the tapped item in mWelcomePageParseBean instead of using model and routes by
        // target type. Types 0 and 1 open InformationDetailActivity with the target id, type 2
        // opens a course screen chosen by assemble type, and other values do nothing.
        mBgaBanner.setDelegate(new BGABanner.Delegate<View, WelcomePageBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, WelcomePageBean model, int position) {
                WelcomePageBean model1 = mWelcomePageParseBean.getData().getWelcomePage().get(position);
                // The type is turned into text by concatenation, so an empty value or the literal
                // text "null" ends the tap here.
                if ("".equals("" + model1.getTarget_type()) || "null".equals(model1.getTarget_type()))
                    return;
                if ("0".equals("" + model1.getTarget_type())) {
                    // doDirectJump finishes the host activity first; the login screen is started
                    // before the detail screen, so the detail screen ends up on top.
                    doDirectJump();
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.ID, model1.getTarget_id() + "");
                    startActivity(LoginNewActivity.class);
                    startActivityWithData(InformationDetailActivity.class, bundle);
                }
                else if ("1".equals("" + model1.getTarget_type())) {
                    doDirectJump();
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.ID, model1.getTarget_id() + "");
                    startActivity(LoginNewActivity.class);
                    startActivityWithData(InformationDetailActivity.class, bundle);
                }
                //课程
                else if ("2".equals("" + model1.getTarget_type())) {
                    // courseId and NAME are shared by all three course kinds; the "type" extra
                    // records the kind as 0 for single video, 2 for rich media and 1 for
                    // three-screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", model1.getTarget_id() + "");
                    bundle.putString(Constant.NAME, model1.getTitle());
                    //如果是单视频
                    if (getActivity().getResources().getString(R.string.danshipin).equals(model1.getAssemble_type())) {
                        Boolean isJump = doDirectJump();
                        bundle.putInt("type", 0);
                        Bundle bundle1 = new Bundle();
                        // With auto-login on, the login screen gets isautologin=false and the
                        // course screen is opened on top of it. Otherwise the course Intent is
                        // packed as the Parcelable "intent" extra for LoginNewActivity instead of
                        // being started here.
                        if (isJump) {
                            bundle1.putBoolean("isautologin", false);
                            startActivityWithData(LoginNewActivity.class, bundle1);
                            startActivityWithData(CourseDetailNewActivity.class, bundle);
                        } else {
                            Intent intent = new Intent(getActivity(), CourseDetailNewActivity.class);
                            intent.putExtras(bundle);
                            bundle1.putParcelable("intent", intent);
                            startActivityWithData(LoginNewActivity.class, bundle1);
                        }
                    }
                    //如果是富媒体
                    else if (getActivity().getResources().getString(R.string.fumeiti).equals(model1.getAssemble_type())) {
                        Boolean isJump = doDirectJump();
                        bundle.putInt("type", 2);
                        bundle.putString("courseId", model1.getTarget_id() + "");
                        // For rich media the image path is also passed, under Constant.URI.
                        bundle.putString(Constant.URI, model1.getImg_path());
                        Bundle bundle1 = new Bundle();
                        if (isJump) {
                            bundle1.putBoolean("isautologin", false);
                            startActivityWithData(LoginNewActivity.class, bundle1);
                            startActivityWithData(H5CourseActivity.class, bundle);
                        } else {
                            Intent intent = new Intent(getActivity(), H5CourseActivity.class);
                            intent.putExtras(bundle);
                            bundle1.putParcelable("intent", intent);
                            startActivityWithData(LoginNewActivity.class, bundle1);
                        }
                    }
                    //如果是3分屏
                    else if (getActivity().getResources().getString(R.string.sanfenping).equals(model1.getAssemble_type())) {
                        bundle.putInt("type", 1);
                        //如果是众青课程
                        if (getResources().getString(R.string.zhongqingzhixue).equals(model1.getSourceOfCourse())) {
                            Boolean isJump = doDirectJump();
                            Bundle bundle1 = new Bundle();
                            if (isJump) {
                                bundle1.putBoolean("isautologin", false);
                                startActivityWithData(LoginNewActivity.class, bundle1);
                                startActivityWithData(CourseDetailNewActivity.class, bundle);
                            } else {
                                Intent intent = new Intent(getActivity(), CourseDetailNewActivity.class);
                                intent.putExtras(bundle);
                                bundle1.putParcelable("intent", intent);
                                startActivityWithData(LoginNewActivity.class, bundle1);
                            }
                        }
                        //其他来源的课程
                        else {
                            showDialog(getResources().getString(R.string.please_learned_course_at_computer),
                                new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, null);
                            return;
                        }
                    }
                }
            }
        });
        // Each item view must contain R.id.iv, as inflated from item_imageview in
        // getBannerDataFromNet. The image URL comes from the stored response at the same position,
        // and both drawable arguments use the white shape.
        mBgaBanner.setAdapter(new BGABanner.Adapter<View, WelcomePageBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, WelcomePageBean model, int position) {
                ImageView iv = (ImageView) itemView.findViewById(R.id.iv);
                WelcomePageBean welcomePageBean = mWelcomePageParseBean.getData().getWelcomePage().get(position);
                String imageUrl = welcomePageBean.getImg_url();
                ImageLoaderUtil.getInstance().loadImage(getActivity(), imageUrl, getResources().getDrawable(R.drawable.shape_bg_white), getResources().getDrawable(R.drawable.shape_bg_white), iv);
            }
        });
        // The request is asynchronous, so the banner stays without items until a successful
        // response arrives.
        getBannerDataFromNet();
    }



    /**
     * Only builds the listener; it takes effect when judgeIsReallyHaveNet registers it after a
     * successful probe. Every outcome except starting a download ends in dispatchRedirect, so the
     * download path does not start the countdown.
     */
    private void initPgyUpdateListener() {
        mUpdateManagerListener = new UpdateManagerListener() {

            //有新版本时，跳转到更新对话框
            @Override
            public void onUpdateAvailable(String result) {
                // 将新版本信息封装到AppBean中
                final AppBean appBean = getAppBeanFromString(result);
                //更新内容头部
                String appName = getActivity().getString(R.string.app_name);
                // The version name follows " for Android V", and two newlines separate this header
                // from the release note.
                String versionHeader = appName + " for Android V" + appBean.getVersionName() + "\n\n";

                // setCancelable(false) blocks dismissal without a button press, so one of the two
                // branches below decides whether navigation continues.
                new AlertDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setTitle("发现新版本")
                    .setMessage(versionHeader + appBean.getReleaseNote())
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        //点击取消按钮的回调函数
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 执行点击取消后的方法
                            dialog.dismiss();
                            // The positive button is the one that declines the update; it
                            // continues to the normal countdown.
                            dispatchRedirect();
                        }
                    })
                    .setNegativeButton("更新版本", new DialogInterface.OnClickListener() {
                        //点击更新按钮的回调函数
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //如果网络可用
                            if (NetUtils.isConnected(getActivity())) {
                                if (SDCardUtils.isSDCardEnable()) {
                                    //获取sd卡可用空间大小
                                    long sdAvailableSize = SDCardUtils.getSDCardFreeSize();
                                    LogUtil.i("可用内存=" + sdAvailableSize);
                                    // The threshold is 30 * 1024 * 1024 = 31,457,280; at or below
                                    // that the download is skipped with a toast.
                                    if (sdAvailableSize > 30 * 1024 * 1024) {
                                        // 执行点击更新后的方法
                                        startDownloadTask(
                                            getActivity(),
                                            appBean.getDownloadURL());

                                    } else {
                                        showToast(getActivity().getString(R.string.sd_storage_full));
                                        dispatchRedirect();
                                    }
                                } else {
                                    showToast(getActivity().getString(R.string.no_available_sdcard));
                                    dispatchRedirect();
                                }
                            } else {
                                showToast(getActivity().getString(R.string.network_error));
                                dispatchRedirect();
                            }
                            // Dismissed after the branch runs, so the dialog closes whether the
                            // download started or not.
                            dialog.dismiss();
                        }
                    }).show();
            }

            //没有新版本
            @Override
            public void onNoUpdateAvailable() {
                // 执行无更新的操作
                LogUtil.i("暂无更新");
                dispatchRedirect();
            }
        };
    }

    /**
     * 创建程序运行时所需要的文件夹
     */
    private void initDefaultDir() {
        // Nothing is created when storage is unavailable; the user only sees a toast.
        if (SDCardUtils.isSDCardEnable()) {
            //创建保存图片的文件夹
            FileUtil.mkdir(Configuration.DEFAULT_IMG_DIR);
            //创建保存文件的文件夹
            FileUtil.mkdir(Configuration.DEFAULT_FILE_DIR);
        } else {
            Toast.makeText(getActivity(), "sd 不可用！", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 根据缓存中用户信息调度跳转
     */
    private void dispatchRedirect() {
        // Both branches start the countdown; they differ only in the global TokenConstant.TOKEN,
        // which is the cached token for a known account and empty otherwise.
        if (mIsHasCount) {
            //重置 token
            TokenConstant.TOKEN = UserCountCacheUtil.getCachedToken(getActivity());
            //调转到首页
            redirect2Home();

        } else {
            TokenConstant.TOKEN = "";
            redirect2Home();
        }
    }


    // 跳转到登陆那页
    private void redirect2Login() {
        //设置一个300毫秒的延时执行
        mHandler.sendMessageDelayed(mHandler.obtainMessage(), 300);
    }

    private void redirect2Home() {
        startCountDown();
    }

    /**
     * Ticks immediately and then every 1000 ms. With mTotalTime at 5 the text shows 5, 4, 3, 2, 1,
     * 0 over six ticks; the tick showing 0 cancels the timer and posts TYPE_HOME about five
     * seconds after the start, and mTotalTime then becomes -1.
     */
    private void startCountDown() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; once the fragment is detached there is no activity to
                // post to, so the timer stops itself.
                if (getActivity() == null) {
                    mTimer.cancel();
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the fragment may detach between posting and
                        // running, and mTvCountDown is null after unbind.
                        if (getActivity() == null)
                            return;
                        if (mTvCountDown != null)
                            mTvCountDown.setText("跳过 " + mTotalTime);
                        if (mTotalTime == 0) {
                            mTimer.cancel();
                            //在handler中进入首页
                            mHandler.sendEmptyMessage(TYPE_HOME);
                        }
                        mTotalTime--;
                    }
                });
            }
        }, 0, 1000);
    }

    private void redirect2HomeWithoutDelayed() {
        // 进入首页
        mHandler.sendEmptyMessage(TYPE_HOME);
    }


    /**
     * Cancels the probe call, the countdown and any pending handler messages so no navigation or
     * dialog fires after destruction, and unregisters the update manager before the base class
     * tears down.
     */
    @Override
    public void onDestroy() {
        if (mIsReallyHaveNetCall != null)
            mIsReallyHaveNetCall.cancel();
        if (mTimer != null)
            mTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        PgyUpdateManager.unregister();
        super.onDestroy();
    }


    /**
     * A zero delay still goes through the message queue, so the dialog appears after initOther
     * returns, not inside it.
     */
    private void pgyVersionValidate() {
        //无网络则发送离线消息，否则检测网络是否真正可用
        if (!NetUtils.isConnected(getActivity())) {
            mHandler.sendEmptyMessageDelayed(MSG_SHOW_OFFLINE_DIALOG, 0);
        } else {
            judgeIsReallyHaveNet();
        }
    }

    /**
     * Kept so onDestroy can cancel a probe that is still in flight.
     */
    private Call mIsReallyHaveNetCall;

    /**
     * Device state alone does not decide; a real request with a 5-second connect timeout does.
     * Both callbacks run on an OkHttp thread, so the failure path posts to mHandler and
     * getActivity() is checked to skip work after detach.
     */
    private void judgeIsReallyHaveNet() {
        OkHttpClient client = new OkHttpClient.Builder()
            //设置超时
            .connectTimeout(5, TimeUnit.SECONDS)
            .build();
        Request request = new Request.Builder()
            .url(Configuration.URL_BAIDU_WEBSITE)
            .build();
        mIsReallyHaveNetCall = client.newCall(request);
        mIsReallyHaveNetCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() != null) {
                    mHandler.sendEmptyMessageDelayed(MSG_SHOW_OFFLINE_DIALOG, 0);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                //有网络则进入蒲公英版本验证并重定向
                LogUtil.e("有网络  getactivity=" + getActivity());
                if (getActivity() != null) {
                    // Registering starts the update check; the listener from initPgyUpdateListener
                    // then drives navigation.
                    PgyUpdateManager.register(getActivity(), mUpdateManagerListener);
                }
                // The body is never read, only closed to release the connection.
                response.body().close();
            }
        });
    }

    /**
     * The first button leaves for downloaded content and finishes the host activity; the second
     * closes the dialog and continues to the countdown as if online.
     */
    private void showNoNetWorkDialog() {
        showUnAutoDismissDialog("无可用网络,是否进入离线学习？", new DialogInterface
            .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(DownloadedActivity.class);
                getActivity().finish();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dispatchRedirect();

            }
        });
    }

    /***************************************從網絡獲取 Banner數據*****************************************************/
    public void getBannerDataFromNet() {
        // -1 is sent unless remember-password is cached, in which case the cached platform id is
        // used.
        int departmentId = -1;
        //告诉服务器平台id
        if (UserCountCacheUtil.getCachedIsRememberPwd(getActivity())) {
            departmentId = UserCountCacheUtil.getCachedPlatformId(getActivity());
        }
        // Tagged with this fragment so onDestroyView can cancel it; errors are ignored and leave
        // the banner without data.
        OkHttpUtils.get().url(Api.DRAVIREX_INDEX_WELCOMEPAGE).addParams("departmentId", departmentId + "").tag(this).build().execute(new GenericsCallback<WelcomePageParseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(WelcomePageParseBean response) {
                mWelcomePageParseBean = response;
                // "0" is the only success code here; any other code shows the server message and
                // leaves the banner unset, while mWelcomePageParseBean still holds the response.
                if ("0".equals(response.getError_code())) {
                    mBgaBanner.setData(R.layout.item_imageview, mWelcomePageParseBean.getData().getWelcomePage(), null);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /***************************************從網絡獲取 Banner數據*****************************************************/

    @Override
    public void onDestroyView() {
        // Cancels the banner request by its tag so its callback does not touch mBgaBanner after
        // the views are released.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroyView();

    }
}
