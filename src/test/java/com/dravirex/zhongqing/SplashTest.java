/*
 * Runs two Robolectric checks of SplashActivity, each ending with an assertion that the next
 * started activity is LoginNewActivity. The first lets the activity run untouched and waits for
 * the banner to fill and the activity to finish. The second clears the active network before
 * launch, waits for the alert dialog, presses its negative button and taps the countdown view.
 */
package com.dravirex.zhongqing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;

import com.dravirex.zhongqing.activity.SplashActivity;
import com.dravirex.zhongqing.activity.dravirex.LoginNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.bgabanner.BGABanner;

/** S1: the launcher shows the stand-in's welcome banner, then reaches login online and offline. */
public class SplashTest extends AppTestBase {

    @Test
    public void bannerThenCountdownOpensLogin() throws Exception {
        // setup() takes the activity through create, start and resume, so its start-up code has
        // run before the waits begin.
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final BGABanner banner = (BGABanner) splash.findViewById(R.id.bga_banner);
        // department -1 (nothing remembered) has three welcome items in the seed data
        await(() -> banner.getItemCount() == 3);
        // no skip: the 5 s countdown ends on the login screen
        await(splash::isFinishing);
        // Robolectric records each startActivity call on the shadow; if none was made this gives
        // null and the next line throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineDialogCarriesOnToLogin() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the activity sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        final SplashActivity splash = controller.get();
        // Both checks are needed: the latest dialog may still be null or not yet showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Tapping the countdown skips the remaining wait instead of letting the timer run out.
        splash.findViewById(R.id.tv_count_down).performClick();
        await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
    }
}
