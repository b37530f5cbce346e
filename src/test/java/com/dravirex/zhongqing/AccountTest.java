/*
 * Robolectric tests that drive the account screens by clicking real views and reading the rows of
 * the test server, such as students, verifyCodes and faces, to check what each action stored. Most
 * tests start from mine, which logs in, opens the Mine tab and waits until the server marks the
 * student online. open ties each click to the full class name of the screen it starts and then
 * starts that screen, so tests can go screen by screen. Several tests edit server rows, the cached
 * user values or the app's HTTP client directly to set up a case or observe traffic.
 */
package com.dravirex.zhongqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.dravirex.zhongqing.activity.GetBackPasswordActivity;
import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.activity.dravirex.LoginNewActivity;
import com.dravirex.zhongqing.activity.face.FaceDetectExpActivity;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/** S7, S17-S20, S24: the Mine tab, profile, password and face jobs against the stand-in. */
@Config(qualifiers = "h2000dp")
public class AccountTest extends AppTestBase {

    /**
     * Prefix for expected class names. Screen names such as "dravirex.EditPasswordActivity" add
     * their subpackage after it.
     */
    private static final String ACTIVITY = "com.dravirex.zhongqing.activity.";
    /**
     * Application context used to read the SharedPreferences and the values cached by
     * UserCountCacheUtil.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Logs in and opens the Mine tab (Foot rb_four), once the student is reported online. */
    private IndexActivity mine(String user, String pwd) throws Exception {
        Activity login = login(user, pwd);
        // The login screen finishing signals that it handed over to the home screen, whose intent
        // is taken next.
        await(login::isFinishing);
        IndexActivity home = start(shadowOf(login).getNextStartedActivity());
        toMine(home);
        // Checks for the key before reading it, since a student row may have no online field until
        // the server sets it.
        await(() -> student(user).has("online") && student(user).get("online").getAsBoolean());
        return home;
    }

    /** Switches to 我的 once the home tab has its index/index answer (its cache message must not meet a removed tab). */
    private static void toMine(IndexActivity home) throws Exception {
        await(() -> findText(home.getWindow().getDecorView(), "2026年春季党员培训班") != null);
        home.findViewById(R.id.rb_four).performClick();
    }

    /** Clicks a view, checks the screen it starts (named under the activity package) and starts it. */
    private static <T extends Activity> T open(Activity from, int viewId, String screen) throws Exception {
        from.findViewById(viewId).performClick();
        // getNextStartedActivity consumes the intent, so the next click's intent is the one read
        // next.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ACTIVITY + screen, next.getComponent().getClassName());
        return start(next);
    }

    private JsonObject student(String username) throws Exception {
        // Linear scan of the students rows by sysUser.username. The AssertionError carries the
        // name, so a failure shows which user was missing.
        for (JsonElement e : server.rows("students")) {
            if (e.getAsJsonObject().getAsJsonObject("sysUser").get("username").getAsString().equals(username)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(username);
    }

    private boolean qqBound() throws Exception {
        // Binding is judged only by the presence of the qq_openid key, not by its value.
        return student("zhangsan").getAsJsonObject("sysUser").has("qq_openid");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static AlertDialog dialog() {
        // The cast fails if the most recent dialog was not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Answers the unbind dialog, which asks for the account password. */
    private static void unbindWith(String password) {
        ((EditText) dialog().findViewById(R.id.et_password)).setText(password);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void awaitToast(String text) throws Exception {
        // Polls until the latest toast has exactly this text.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mineTabShowsTheProfileAndSwitchesClass() throws Exception {
        IndexActivity home = mine("zhangsan", "123456");
        View root = home.getWindow().getDecorView();
        assertEquals("张三", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
        TextView year = (TextView) home.findViewById(R.id.tv_year_plan);
        // The yearly hours text arrives asynchronously, so only its prefix is awaited.
        await(() -> year.getText().toString().startsWith("本年度总学时为"));
        // only the admin roles of Utils.getAdminStrList() see the admin switch
        assertEquals(View.GONE, home.findViewById(R.id.tv_switch_to_admin).getVisibility());
        findText(root, "2026年春季党员培训班").performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = (RecyclerView) sheet.findViewById(R.id.rv);
        // Two rows, one for each class this student belongs to.
        await(() -> rows.getChildCount() == 2);
        // The second row picks the other class. After confirm, the page shows its name and the
        // cached class id becomes 2.
        rows.getChildAt(1).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        await(() -> findText(root, "青年干部理论学习班") != null);
        assertEquals(2, UserCountCacheUtil.getCachedClazzId(app));
    }

    @Test
    public void everyRowOfMineAndFootOpensItsScreen() throws Exception {
        IndexActivity home = mine("zhangsan", "123456");
        // rows and screens are parallel arrays: index i pairs a row id with the screen it must
        // open.
        int[] rows = {R.id.tv_learning_record, R.id.ll_my_download, R.id.ll_system_setting, R.id.ll_about_us,
                R.id.ll_my_collection, R.id.ll_my_comment, R.id.tv_my_exam, R.id.ll_learning_data, R.id.ll_my_msg_remind};
        String[] screens = {"dravirex.LearningRecordActivity", "DownloadedActivity", "SettingActivity", "AboutUsActivity",
                "MyCollectionActivity", "MyCommentActivity", "MyExamActivity", "dravirex.XuexiziliaoActivity", "dravirex.MyMessageActivity"};
        for (int i = 0; i < rows.length; i++) {
            open(home, rows[i], screens[i]);
        }
        Activity userInfo = open(home, R.id.civ, "UserInfoActivity");
        open(userInfo, R.id.rl_phone, "ChangePhoneNumActivity");
        // the head of the Mine tab: settings; of the course centre tab: search
        home.getmHead().mRlRightFirst.performClick();
        assertEquals(ACTIVITY + "SettingActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.rb_secound).performClick();
        home.getmHead().mRlLeftFirst.performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(ACTIVITY + "SearchActivity", search.getComponent().getClassName());
        start(search);
        home.findViewById(R.id.rb_four).performClick();
        // Idling the main looper lets the tab switch finish before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tv_my_course).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tv_my_course switches the home screen to tab position 2.
        assertEquals(2, home.getmCurrentPositon());
    }

    @Test
    public void anAdminRoleSeesTheAdminSwitch() throws Exception {
        // wangming holds an admin role, unlike zhangsan, so the switch is visible.
        IndexActivity admin = mine("wangming", "admin123");
        assertEquals(View.VISIBLE, admin.findViewById(R.id.tv_switch_to_admin).getVisibility());
        open(admin, R.id.tv_switch_to_admin, "cdydxxadmin.AdminIndexActivity");
    }

    @Test
    public void logoutLeavesNoUserAndLandsOnLogin() throws Exception {
        IndexActivity home = mine("zhangsan", "123456");
        home.findViewById(R.id.tv_system_exit).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logging out must reach the server, which flips online back to false.
        await(() -> !student("zhangsan").get("online").getAsBoolean());
        assertTrue(home.isFinishing());
        assertEquals(LoginNewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The whole "sp" preferences file is emptied, not just the user keys.
        assertTrue(app.getSharedPreferences("sp", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndCached() throws Exception {
        IndexActivity home = mine("zhangsan", "123456");
        Activity userInfo = open(home, R.id.civ, "UserInfoActivity");
        userInfo.findViewById(R.id.rl_user_head_img).performClick();
        // The head-image row opens a popup window; its album item starts the ACTION_PICK request.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_picture_album).performClick();
        ShadowActivity shadow = shadowOf(userInfo);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns a fake image URI as the pick result, which makes the screen start a CROP
        // request.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries an 8x8 bitmap in the "data" extra, which the screen uploads.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        await(() -> student("zhangsan").get("avatar").getAsString().contains("/files/head1_"));
        // The server stores the avatar with a "{base}" placeholder. It is replaced by the server's
        // base address to compare with the cached user data.
        String url = student("zhangsan").get("avatar").getAsString().replace("{base}", server.getBase());
        await(() -> UserCountCacheUtil.getCachedUserDataBean(app).contains(url));
    }

    @Test
    public void qqIsBoundToTheSignedInUserAndUnboundWithThePassword() throws Exception {
        IndexActivity home = mine("zhangsan", "123456");
        Activity userInfo = open(home, R.id.civ, "UserInfoActivity");
        // While unbound, a tap binds directly without a dialog.
        userInfo.findViewById(R.id.rl_qq_binding).performClick();
        await(this::qqBound);
        await(() -> student("zhangsan").getAsJsonObject("sysUser").get("qq_openid").getAsString().equals(UserCountCacheUtil.getCachedQqOpenId(app)));
        // a wrong password is refused
        userInfo.findViewById(R.id.rl_qq_binding).performClick();
        unbindWith("wrong");
        awaitToast("密码错误");
        assertTrue(qqBound());
        userInfo.findViewById(R.id.rl_qq_binding).performClick();
        unbindWith("123456");
        // Unbinding stores an empty string in the cached openid rather than removing it.
        await(() -> "".equals(UserCountCacheUtil.getCachedQqOpenId(app)));
        assertFalse(qqBound());
        // with nobody signed in on the stand-in, an unbound account goes to the bind screen
        student("zhangsan").addProperty("online", false);
        userInfo.findViewById(R.id.rl_wechat_binding).performClick();
        // peek does not consume the intent, so the wait leaves it for the assertion below.
        await(() -> shadowOf(userInfo).peekNextStartedActivity() != null);
        assertEquals(ACTIVITY + "ThirdBindActivity", shadowOf(userInfo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndTheNewOneLogsIn() throws Exception {
        IndexActivity home = mine("zhangsan", "123456");
        Activity userInfo = open(home, R.id.civ, "UserInfoActivity");
        Activity edit = open(userInfo, R.id.rl_edit_pwd, "dravirex.EditPasswordActivity");
        // The original client is kept to put back at the end of the test.
        OkHttpClient plain = OkHttpUtils.getInstance().getOkHttpClient();
        List<HttpUrl> sent = new CopyOnWriteArrayList<>();
        // Swaps the private mOkHttpClient for a copy with an interceptor that records every
        // request URL. The list is copy-on-write because interceptors run on OkHttp threads while
        // the test thread reads it.
        ReflectionHelpers.setField(OkHttpUtils.getInstance(), "mOkHttpClient", plain.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request().url());
            return chain.proceed(chain.request());
        }).build());
        // A wrong old password is tried first; the screen must refuse it and stay open.
        type(edit, R.id.et_old_pwd, "654321");
        type(edit, R.id.et_set_new_pwd, "abc999");
        type(edit, R.id.et_confirm_new_pwd, "abc999");
        edit.findViewById(R.id.tv_confirm).performClick();
        awaitToast("原密码错误");
        assertFalse(edit.isFinishing());
        // Only the old password changes; the new-password fields still hold abc999.
        type(edit, R.id.et_old_pwd, "123456");
        edit.findViewById(R.id.tv_confirm).performClick();
        await(edit::isFinishing);
        Activity login = login("zhangsan", "abc999");
        await(login::isFinishing);
        assertEquals(IndexActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // the passwords went in request bodies, not in addresses that logs and caches keep
        assertTrue(sent.stream().anyMatch(url -> url.encodedPath().endsWith("user/editPassword")));
        assertTrue(sent.stream().anyMatch(url -> url.encodedPath().endsWith("user/login")));
        // Every recorded URL, including the login one, must lack password and oldPassword query
        // parameters.
        assertTrue(sent.stream().allMatch(url -> url.queryParameter("password") == null && url.queryParameter("oldPassword") == null));
        ReflectionHelpers.setField(OkHttpUtils.getInstance(), "mOkHttpClient", plain);
    }

    @Test
    public void forgottenPasswordIsResetOnlyWithTheRightCode() throws Exception {
        Activity a = start(new Intent(app, GetBackPasswordActivity.class));
        type(a, R.id.et_username, "zhangsan");
        // A phone number that does not belong to zhangsan must be refused before any code is sent.
        type(a, R.id.et_phoneNum, "13800000002");
        a.findViewById(R.id.tv_send_verify_code).performClick();
        awaitToast("手机号与账号不符");
        type(a, R.id.et_phoneNum, "13800000001");
        a.findViewById(R.id.tv_send_verify_code).performClick();
        await(() -> server.rows("verifyCodes").size() == 1);
        TextView send = (TextView) a.findViewById(R.id.tv_send_verify_code);
        // After a send, the button counts down and cannot be clicked.
        await(() -> send.getText().toString().endsWith("秒后可重发") && !send.isClickable());
        String code = server.rows("verifyCodes").get(0).getAsJsonObject().get("code").getAsString();
        // Builds a wrong code by changing only the first digit: "483920" becomes "183920" and
        // "183920" becomes "283920", so it always differs from the real one.
        type(a, R.id.et_verification_code, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        type(a, R.id.et_set_new_pwd, "reset77");
        // The confirmation differs from the new password, so the mismatch is caught before the
        // code is checked.
        type(a, R.id.et_confirm_new_pwd, "reset78");
        a.findViewById(R.id.tv_confirm).performClick();
        awaitToast("两次输入的密码不一致");
        type(a, R.id.et_confirm_new_pwd, "reset77");
        a.findViewById(R.id.tv_confirm).performClick();
        awaitToast("验证码错误");
        // After a wrong code, the stored password is still the seeded one.
        assertEquals("123456", student("zhangsan").get("password").getAsString());
        type(a, R.id.et_verification_code, code);
        a.findViewById(R.id.tv_confirm).performClick();
        await(a::isFinishing);
        assertEquals("reset77", student("zhangsan").get("password").getAsString());
    }

    @Test
    public void faceRegisterLoginAndReRegister() throws Exception {
        IndexActivity home = mine("zhangsan", "123456");
        Activity userInfo = open(home, R.id.civ, "UserInfoActivity");
        FaceDetectExpActivity face = open(userInfo, R.id.rl_user_face, "face.FaceDetectExpActivity");
        // Registers the face image "FACE-A" through the capture callback.
        capture(face, "FACE-A");
        await(face::isFinishing);
        assertEquals(1, server.rows("faces").size());
        // log out; face login from the login screen: another image is refused, the stored one logs in
        home.findViewById(R.id.tv_system_exit).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !student("zhangsan").get("online").getAsBoolean());
        destroyScreens();
        // The intent home started on logout is the login screen.
        Activity login = start(shadowOf(home).getNextStartedActivity());
        FaceDetectExpActivity byFace = open(login, R.id.ll_face, "face.FaceDetectExpActivity");
        // A different image is refused with a toast and the face screen stays open.
        capture(byFace, "FACE-B");
        awaitToast("人脸识别失败");
        assertFalse(byFace.isFinishing());
        capture(byFace, "FACE-A");
        await(byFace::isFinishing);
        // A successful face login starts the home screen and caches student id "1".
        IndexActivity again = start(shadowOf(byFace).getNextStartedActivity());
        assertEquals("1", UserCountCacheUtil.getCachedStudentId(app));
        // this session's profile offers re-registering, which replaces the stored image
        toMine(again);
        shadowOf(Looper.getMainLooper()).idle();
        Activity info = open(again, R.id.civ, "UserInfoActivity");
        FaceDetectExpActivity reRegister = open(info, R.id.rl_user_face, "face.FaceDetectExpActivity");
        // In a session started by face login, the profile opens the face screen with type 2.
        assertEquals(2, reRegister.getIntent().getIntExtra("type", -1));
        capture(reRegister, "FACE-B");
        await(reRegister::isFinishing);
        // Re-registering replaces the single stored image instead of adding a second row.
        assertEquals("FACE-B", server.rows("faces").get(0).getAsJsonObject().get("image").getAsString());
    }

    /** Behind the refused licence: the SDK's capture callback with one image. */
    private static void capture(FaceDetectExpActivity face, String image) {
        // The image goes under the key "bestImage0", with status OK and an empty message.
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", image);
        face.onDetectCompletion(FaceStatusEnum.OK, "", images);
    }
}
