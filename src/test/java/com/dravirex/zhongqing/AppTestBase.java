package com.dravirex.zhongqing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dravirex.zhongqing.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravirex.zhongqing.activity.dravirex.LoginNewActivity;
import com.dravirex.zhongqing.constant.TokenConstant;
import com.dravirex.zhongqing.fragment.FragmentFactory;
import com.dravirex.zhongqing.bean.model.DownloadInfo;
import com.dravirex.zhongqing.manager.download.DownloadManager;
import com.dravirex.zhongqing.manager.download.DownloadState;
import com.dravirex.zhongqing.manager.download.TrainDataDownloadManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.DbManager;
import org.xutils.db.DbManagerImpl;
import org.xutils.x;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Starts the backend stand-in once (the app's Api reads its address) and resets its state before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;
    /** Screens started by login() and start(): destroyed after each test, as the home tabs' fragments are reused. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = BackendServer.ensureStarted();
        server.reset();
        // the app keeps its login state in static fields, which live on between tests
        TokenConstant.IS_LOGIN = false;
        TokenConstant.IS_ONLINE = false;
    }

    @After
    public void freshProcess() throws Exception {
        destroyScreens();
        newProcessState();
    }

    /** Destroys the screens login() and start() started. */
    protected static void destroyScreens() {
        // runs what the test left queued, among it ButterKnife's re-enabling of clicks after a click
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : started) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen the test finished or destroyed itself
            }
        }
        started.clear();
    }

    /** What a new process would start with: network on, no cached tabs, no download manager, no open database. */
    private static void newProcessState() throws Exception {
        DownloadManager downloads = ReflectionHelpers.getStaticField(DownloadManager.class, "instance");
        if (downloads != null) {
            for (DownloadInfo info : downloads.getUnDownloadedInfos()) {
                downloads.stopDownload(info);
            }
            // a stopped transfer reports last, on the main looper: wait for it before the database goes
            await(() -> downloads.getUnDownloadedInfos().stream().allMatch(i -> i.getState().value() > DownloadState.FINISHED.value()));
        }
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_MMS, true, NetworkInfo.State.CONNECTED));
        ReflectionHelpers.setStaticField(FragmentFactory.class, "fragmentFactory", null);
        ReflectionHelpers.setStaticField(DownloadManager.class, "instance", null);
        TrainDataDownloadManager.instance = null;
        // xutils keeps each database open in a static map, in the folder of the test that opened it
        Map<?, DbManager> databases = ReflectionHelpers.getStaticField(DbManagerImpl.class, "DAO_MAP");
        for (DbManager db : new ArrayList<>(databases.values())) {
            db.getDatabase().close();
        }
        databases.clear();
        // and keeps the first Application it is given: let the next test's one (and its folder) in
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
    }

    /** Logs in through the login screen; returns the login activity (its next started intent is the home screen on success). */
    protected static Activity login(String username, String password) throws Exception {
        Activity login = track(Robolectric.buildActivity(LoginNewActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login_btn).performClick();
        return login;
    }

    /** Starts the activity an intent names, as the system would. */
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) track(Robolectric.buildActivity(type, intent)).setup().get();
    }

    private static <A extends Activity> ActivityController<A> track(ActivityController<A> controller) {
        started.add(controller);
        return controller;
    }

    /** The first visible TextView under root whose text is text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads), at most 15 s. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 15 s");
            }
            Thread.sleep(20);
        }
    }
}
