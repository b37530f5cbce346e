/*
 * Checks login and the home screen (IndexActivity) against the test server: a good login, a wrong
 * password, offline login with a remembered password, the home tab's items and class switch, and
 * tab switching with the online report. Each test logs in with the base class's login helper,
 * waits for the login screen to finish and, where needed, starts the intent it queued. Assertions
 * read the login's cached ids from UserCountCacheUtil, server rows, and views found by text.
 */
package com.dravirex.zhongqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.activity.dravirex.LoginNewActivity;
import com.dravirex.zhongqing.activity.dravirex.MyMessageActivity;
import com.dravirex.zhongqing.util.UserCountCacheUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** S2-S4: login, the home shell and the home tab against the stand-in. */
@Config(qualifiers = "h2000dp")
public class HomeTest extends AppTestBase {

    @Test
    public void loginOpensHomeAndCachesTheUser() throws Exception {
        final Activity login = login("zhangsan", "123456");
        await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        // The cached student id is "1", the id of zhangsan's student row.
        assertEquals("1", UserCountCacheUtil.getCachedStudentId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() throws Exception {
        final Activity login = login("zhangsan", "wrong");
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the login screen stays open and shows the server's message as a toast.
        assertFalse(login.isFinishing());
    }

    @Test
    public void offlineLoginTakesOnlyTheRememberedPassword() throws Exception {
        // The first login is online, with remember-password on and auto-login off, so the password
        // is stored for the offline check.
        Activity first = start(new Intent(RuntimeEnvironment.getApplication(), LoginNewActivity.class));
        ((CheckBox) first.findViewById(R.id.cb_remember_pwd)).setChecked(true);
        ((CheckBox) first.findViewById(R.id.cb_auto_login)).setChecked(false);
        ((EditText) first.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) first.findViewById(R.id.et_password)).setText("123456");
        first.findViewById(R.id.tv_login_btn).performClick();
        await(first::isFinishing);
        assertNotNull(shadowOf(first).getNextStartedActivity());
        // Clearing the active network makes the app see no connection for the two logins that
        // follow.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Activity wrong = login("zhangsan", "wrong");
        // Without a network, the wrong password starts nothing and the remembered one opens home.
        // No await is used, so the result must be there as soon as login returns.
        assertNull(shadowOf(wrong).getNextStartedActivity());
        Activity right = login("zhangsan", "123456");
        assertEquals(IndexActivity.class.getName(), shadowOf(right).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTabShowsTheStandInItemsAndSwitchesClass() throws Exception {
        final Activity login = login("zhangsan", "123456");
        await(login::isFinishing);
        final IndexActivity home = start(shadowOf(login).getNextStartedActivity());
        final View root = home.getWindow().getDecorView();
        // The class name appears once the home tab's data has loaded.
        await(() -> findText(root, "2026年春季党员培训班") != null);
        assertNotNull(findText(root, "关于开展春季集中学习的通知"));
        assertNotNull(findText(root, "本地红色文化"));
        // the unread count shows on first entry
        assertTrue(home.getmHead().mTvNum.isShown());
        assertEquals("2", home.getmHead().mTvNum.getText().toString());
        // the class name opens the class sheet; pick the second class and confirm
        findText(root, "2026年春季党员培训班").performClick();
        final BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = (RecyclerView) sheet.findViewById(R.id.rv);
        // zhangsan is in two classes, so the sheet lists two rows; the second one is picked.
        await(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        await(() -> findText(root, "青年干部理论学习班") != null);
        // Confirming the second class caches class id 2 and shows its name.
        assertEquals(2, UserCountCacheUtil.getCachedClazzId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void tabsSwitchAndTheStudentIsReportedOnline() throws Exception {
        final Activity login = login("zhangsan", "123456");
        await(login::isFinishing);
        final IndexActivity home = start(shadowOf(login).getNextStartedActivity());
        // The online field may be absent before the report, so it is checked for null before it is
        // read.
        await(() -> server.find("students", "1").get("online") != null && server.find("students", "1").get("online").getAsBoolean());
        // Tapping tabs in this order gives positions (i + 1) % 4, that is 1, 2, 3 and then 0 for
        // the first tab.
        int[] tabs = {R.id.rb_secound, R.id.rb_third, R.id.rb_four, R.id.rb_first};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals((i + 1) % 4, home.getmCurrentPositon());
        }
        // The header's left button opens the message list.
        home.getmHead().mRlLeftFirst.performClick();
        assertEquals(MyMessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
