/*
 * Base activity that registers each instance with an activity manager, hands view creation and
 * linking to ICommon and ILink helpers, and tells the server whether the logged-in student is
 * online as the app moves between foreground and background. onCreate runs interfaceControlRoom,
 * then common, then builds the head, body and foot fragments and passes them to link, and finally
 * calls initData. The online state lives in TokenConstant.IS_ONLINE: onStart and onStop read it,
 * and the network callback writes it.
 */
package com.dravirex.zhongqing.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.constant.TokenConstant;
import com.dravirex.zhongqing.interfacecommen.ICommon;
import com.dravirex.zhongqing.interfacecommen.ILink;
import com.dravirex.zhongqing.interfaceentity.FirstCommon;
import com.dravirex.zhongqing.interfaceentity.FirstLink;
import com.dravirex.zhongqing.manager.ActivityManager;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.NetUtils;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.net.Api;

import okhttp3.Call;

public abstract class BaseActivity extends AppCompatActivity implements ICommon,ILink ,View.OnClickListener {

    /**
     * Keeps the real bundle, because super.onCreate is given null instead.
     */
    protected Bundle savedInstanceState;
    public Context con;
    public LayoutInflater mLayoutInflater;//布局解析器
    public FragmentManager mFragmentManager;//fragment管理者
    public Resources mResources;//资源管理器
    /**
     * Built during field initialization, before onCreate, with this activity as its argument.
     */
    public ActivityManager manager = ActivityManager.getActivityManager(this);

    private BaseFragment mContentFragment;
    /**
     * Default helpers. interfaceControlRoom runs before either one is used in onCreate, so a
     * subclass may assign other implementations there.
     */
    protected ICommon mCommon = new FirstCommon();//具体实现类
    protected ILink mLink = new FirstLink();


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null means the framework restores no saved fragment state. Subclasses can still
        // read the bundle from savedInstanceState.
        super.onCreate(null);
        this.savedInstanceState = savedInstanceState;

        //放入活动管理器
        manager.putActivity(this);

        // Must come first so that common and link use whatever helpers the subclass has set.
        interfaceControlRoom();
        common(this);

        // The three fragments come from mCommon in head, body, foot order and are passed to link
        // in that order.
        link(createHeadView(), createBodyView(), createFootView(), this);

        //移除窗口背景
        getWindow()
                .setBackgroundDrawable(null);

        // Runs last, after the views are linked.
        initData();
    }

    //该方法在子类中选择性重写，有些页面不需要数据层的初始化逻辑
    public void initData(){

    }

    @Override
    public Fragment createHeadView() {
        return mCommon.createHeadView();
    }

    @Override
    public Fragment createBodyView() {
        return mCommon.createBodyView();
    }

    @Override
    public Fragment createFootView() {
        return mCommon.createFootView();
    }

    @Override
    public void startActivity(Class TotalActivity) {
        mCommon.startActivity(TotalActivity);
    }

    @Override
    public void common(Activity activity) {
        mCommon.common(activity);
    }

    @Override
    public void HideView(View view) {
        mCommon.HideView(view);
    }

    @Override
    public void ShowView(View view) {
        mCommon.ShowView(view);
    }

    @Override
    public void link(Fragment fragment, Fragment fragment2, Fragment fragment3, Activity activity) {
        mLink.link(fragment, fragment2, fragment3, activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with putActivity in onCreate so the manager drops destroyed activities.
        manager.removeActivity(this);
    }
/******************************应用程序前后台切换逻辑***************************************/
    @Override
    protected void onStart() {
        super.onStart();
        //有网络的情况下,用户已经登录，但是在线状态为false时触发
        if(NetUtils.isConnected(getApplicationContext())&&TokenConstant.IS_LOGIN&&!TokenConstant.IS_ONLINE){
            Boolean isBackground = Utils.isBackground(this);
            if(!isBackground){
                // Inside this branch the argument is always true, so the online URL is requested.
                addOrDeleteOnlineStudentFormNet(!isBackground);
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //有网络的情况下，用户已经登录，但是在线状态为true时触发
        if(NetUtils.isConnected(getApplicationContext())&&TokenConstant.IS_LOGIN&&TokenConstant.IS_ONLINE){
            Boolean isBackground = Utils.isBackground(this);
            if(isBackground){
                // Calls isBackground a second time. While that check still reports background, the
                // argument is false and the offline URL is used.
                addOrDeleteOnlineStudentFormNet(!Utils.isBackground(this));
            }
        }
    }

    @Override
    public void finish() {
        super.finish();

    }
    /************************************封装常用工具************************************/
    protected void showToast(String msg) {
        Toast.makeText(con, msg, Toast.LENGTH_SHORT).show();
    }
    /*****************************************封装常用动作**********************************************/
    public void exitApp() {
        // Closing the activities is left to the manager.
        manager.exit();
    }

    /****************************************网络请求************************************/

    /**
     * 更改用户在线状态
     *
     * @param isOnline true 时上线，false 时下线
     */
    private void addOrDeleteOnlineStudentFormNet(final Boolean isOnline) {
        GetBuilder getBuilder = OkHttpUtils.get();
        // true selects the add-online URL and false the delete-online URL. Both requests send the
        // cached student id with type "1".
        if (isOnline) {
            getBuilder.url(Api.DRAVIREX_ONLINESTUDENT_ADDONLINESTUDENT);
        } else {
            getBuilder.url(Api.DRAVIREX_ONLINESTUDENT_DELETEONLINESTUDENT);
        }
        getBuilder.addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getApplicationContext()))
                .addParams("type","1")
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onResponse(BaseBean response) {
                LogUtil.e(response.getMsg());
                // IS_ONLINE changes only when error_code is "0". After a failed request or any
                // other code the flag stays as it was, so the next onStart or onStop sends the
                // request again. For example, if onStop sends false and the server answers "0",
                // IS_ONLINE becomes false, and the next onStart in the foreground sends true.
                if ("0".equals(response.getError_code())) {
                    TokenConstant.IS_ONLINE = isOnline;
                }

            }
        });
    }

    /**
     * Subclass hook called at the very start of onCreate, before any view setup.
     */
    protected abstract void interfaceControlRoom();
}
