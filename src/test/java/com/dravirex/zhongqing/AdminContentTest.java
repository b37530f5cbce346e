/*
 * Robolectric tests of the admin console screens, each opened by intent after logging in as the
 * seeded admin wangming. Helpers find the pull-to-refresh list of a screen, wait for rows by their
 * text, tap sheet and popup items, and settle until no HTTP call is running and the main looper is
 * idle. Results are checked on screen and in the server's rows; pass sets passedTime on
 * courseStudents records to change the ranking and chart figures. Once logged in, later screens in
 * the same test are opened without logging in again.
 */
package com.dravirex.zhongqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.*;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.widget.JsWebView;
import com.dravirex.zhongqing.widget.Pull2RefreshLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A3, A5-A9: admin courses, rankings, chart, information, topics, comments, posts and the older console's lists. */
@Config(qualifiers = "h2000dp")
public class AdminContentTest extends AppTestBase {

    /**
     * Only the first vararg is used. Without one the intent has no "type" extra, so the screen
     * sees its default.
     */
    private static Activity open(Class<? extends Activity> type, int... typeExtra) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        return start(typeExtra.length > 0 ? intent.putExtra("type", typeExtra[0]) : intent);
    }

    /** Logs in as the seeded admin, then opens the screen. */
    private static Activity admin(Class<? extends Activity> type, int... typeExtra) throws Exception {
        Activity login = login("wangming", "admin123");
        await(login::isFinishing);
        return open(type, typeExtra);
    }

    private static RecyclerView list(Activity a) {
        // getmRv returns the RecyclerView inside the screen's Pull2RefreshLayout.
        return ((Pull2RefreshLayout) a.findViewById(R.id.p2rl)).getmRv();
    }

    /** The texts of view id in the rows of rv, in order. */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Only rows currently laid out as children are read, in on-screen order. Rows without the
        // view id are skipped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(id);
            if (tv != null) {
                out.add(tv.getText().toString());
            }
        }
        return out;
    }

    /** The row of rv showing text (after waiting for it). */
    /** The writer's avatar in the row was fetched from its address, not left at the placeholder. */
    private static boolean avatarShown(View row) {
        ImageView head = row.findViewById(R.id.iv_user_head);
        // getCreatedFromBytes is non-null only for a bitmap decoded from bytes, which tells a
        // fetched image from the placeholder.
        return head.getDrawable() instanceof BitmapDrawable && shadowOf(((BitmapDrawable) head.getDrawable()).getBitmap()).getCreatedFromBytes() != null;
    }

    private static View row(RecyclerView rv, String text) throws Exception {
        await(() -> findText(rv, text) != null);
        View v = findText(rv, text);
        // Walks up from the matched text to the direct child of rv, so clicks land on the row
        // itself. The text was found inside rv, so the loop ends.
        while (v.getParent() != rv) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void click(View v) {
        v.performClick();
        // Idling after the click runs the work it posted, such as showing a dialog or popup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the header's sheet and taps item. */
    private static void sheet(Activity a, String item) throws Exception {
        click(a.findViewById(R.id.rl_headed_right_first));
        click(row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_bottom), item));
    }

    private static BaseFragment body(Activity a) {
        // Takes the second fragment of the screen as its body. The tests depend on that index.
        return (BaseFragment) ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(1);
    }

    /** Taps item in the popup the filter field opens. */
    private static void filter(Activity a, int field, String item) throws Exception {
        settle();
        click(a.findViewById(field));
        // The filter popup belongs to the body fragment; its rows are in rv_bottom.
        click(row(body(a).mBottomSelectPopwindow.getmMenuView().findViewById(R.id.rv_bottom), item));
    }

    /** Waits until every request sent so far has been answered and handled. */
    private static void settle() throws Exception {
        // Waits until the dispatcher has no running calls, then idles the looper so posted
        // callbacks finish.
        await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private void pass(String... recordIds) throws Exception {
        for (String id : recordIds) {
            // A passedTime on a courseStudents record marks that course as passed for the ranking
            // and chart figures.
            server.find("courseStudents", id).addProperty("passedTime", 1767800000000L);
        }
    }

    @Test
    public void takingACourseOfflineHidesItFromTheStudentsCourseCentre() throws Exception {
        Activity courses = admin(CourseManagementActivity.class);
        RecyclerView rv = list(courses);
        row(rv, "党课第一讲");
        // The list starts with 4 courses.
        assertEquals(4, rv.getAdapter().getItemCount());
        // the search text narrows the list
        settle();
        ((EditText) courses.findViewById(R.id.et_search)).setText("党课");
        click(courses.findViewById(R.id.iv_search));
        await(() -> findText(rv, "新时代青年干部修养") == null && findText(rv, "党课第一讲") != null);
        ((EditText) courses.findViewById(R.id.et_search)).setText("");
        // the category tags filter the list
        settle();
        click(courses.findViewById(R.id.rl_tag_first));
        PopupWindow tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row((RecyclerView) tags.getContentView().findViewById(R.id.rv_left), "党性教育"));
        click(tags.getContentView().findViewById(R.id.tv_confirm1));
        // Two courses carry the chosen tag.
        await(() -> rv.getAdapter().getItemCount() == 2 && findText(rv, "新时代青年干部修养") == null);
        // edit mode: check a row and take it offline
        sheet(courses, "编辑");
        click(courses.findViewById(R.id.tv_delete));
        // Deleting with no row checked only shows this toast.
        assertEquals("请选择您要操作的条目", ShadowToast.getTextOfLatestToast());
        click(row(rv, "党课第一讲").findViewById(R.id.ll_container));
        click(courses.findViewById(R.id.tv_delete));
        // Only the checked course 1 gets display "false"; course 3 keeps no display field.
        await(() -> server.find("courses", "1").has("display"));
        assertEquals("false", server.find("courses", "1").get("display").getAsString());
        assertFalse(server.find("courses", "3").has("display"));

        Activity login = login("zhangsan", "123456");
        await(login::isFinishing);
        IndexActivity home = start(next(login));
        home.findViewById(R.id.rb_secound).performClick();
        // Once course 1 is offline, the student's course centre lists 3 rows.
        await(() -> home.findViewById(R.id.ddml) != null && list(home).getChildCount() == 3);
        assertNotNull(findText(list(home), "(必修) 新时代青年干部修养"));
        assertNull(findText(list(home), "(必修) 党课第一讲"));
    }

    @Test
    public void studentRankingListsStudentsByTheirStoredHours() throws Exception {
        pass("3");  // lisi: courses 2, 1 and now 3 passed = 4.5 hours; wangming: courses 1 and 4 = 4.0
        Activity ranking = admin(StudentRankingActivity.class);
        RecyclerView rv = list(ranking);
        row(rv, "李四");
        // Sorted by hours, highest first: 4.5 before 4.0.
        assertEquals(Arrays.asList("李四", "王明"), texts(rv, R.id.tv_name).subList(0, 2));
        assertEquals(Arrays.asList("4.5", "4.0"), texts(rv, R.id.tv_period).subList(0, 2));
        // the class filter keeps the class's students only
        filter(ranking, R.id.ll_condition1, "2026年春季党员培训班");
        // The class filter leaves only that class's students.
        await(() -> texts(rv, R.id.tv_name).equals(Arrays.asList("王明", "张三")));

        // the organisations by the share of their class members who reached the class targets
        // wangming reaches class 1's 2 required + 1 elective: 1 of the 5 (student, class) pairs of department 1 passes
        pass("102", "103");
        Activity orgs = open(OrgRankingActivity.class);
        RecyclerView org = list(orgs);
        row(org, "市委组织部");
        // 1 passing pair out of 5 gives 20.0%; the second organisation has none, shown as ".0%".
        assertEquals(Arrays.asList("20.0%", ".0%"), texts(org, R.id.tv_complete));
    }

    @Test
    public void pieShowsTheComputedPassRateOfTheChosenClass() throws Exception {
        // wangming passes class 1; zhangsan (classes 1, 2), zhaolaoshi (3), lisi and wangming (past class 4) do not: 1 in 6
        pass("102", "103");
        Activity chart = admin(TubiaoTongjiManagementActivity.class);
        View pie = chart.findViewById(R.id.pv);
        // The pie's values are read by reflection. For all classes, 1 pass in 6 is about 16.7%,
        // shown as 16 with 84 for the rest.
        await(() -> Arrays.asList(84, 16).equals(ReflectionHelpers.getField(pie, "mNumsList")));
        filter(chart, R.id.tv_clazz_name, "2026年春季党员培训班");
        // In the chosen class, wangming passes and zhangsan does not: 1 in 2, so 50 and 50.
        await(() -> Arrays.asList(50, 50).equals(ReflectionHelpers.getField(pie, "mNumsList")));
        assertEquals("2026年春季党员培训班", ((TextView) chart.findViewById(R.id.tv_clazz_name)).getText().toString());
    }

    @Test
    public void anAddedNoticeIsListedAndShownToItsDepartmentAndADeletedOneDisappears() throws Exception {
        Activity notices = admin(InfromationManagementActivity.class);
        RecyclerView rv = list(notices);
        row(rv, "师德专题学习安排");
        sheet(notices, "添加");
        // The sheet's add item starts the form, which is then started here.
        Activity form = start(next(notices));
        ((EditText) form.findViewById(R.id.et_title)).setText("师德讲座通知");
        settle();
        click(form.findViewById(R.id.tv_category));
        click(row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv), "通知公告"));
        settle();
        click(form.findViewById(R.id.tv_category_desc));
        click(row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv), "市教育局"));
        click(form.findViewById(R.id.tv_save));
        // Saving with an empty body is refused with this toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((JsWebView) form.findViewById(R.id.wv_content)).setHtml("<p>周五下午师德讲座</p>");
        // Toggles the notice to online, which shows up as display true.
        click(form.findViewById(R.id.rl_is_online));
        // a cover from the gallery, cropped
        click(form.findViewById(R.id.iv_user_head));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_picture_album));
        // Each receiveResult answers the request started last: first the pick, then the crop.
        shadowOf(form).receiveResult(next(form), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        shadowOf(form).receiveResult(next(form), Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        click(form.findViewById(R.id.tv_save));
        await(form::isFinishing);
        // an online announcement of department 2: the lists of that department's students show it
        JsonObject added = server.find("notices", "4");
        // Title, kind, departmentId and display are joined into one string. departmentId 2 comes
        // from the department picked above.
        assertEquals("师德讲座通知 announcement 2 true", added.get("title").getAsString() + " " + added.get("kind").getAsString()
                + " " + added.get("departmentId") + " " + added.get("display"));
        assertTrue(added.get("coverImg").getAsString().endsWith(".png"));

        ((BaseListFragment) body(notices)).onRefresh();
        // The source column shows the admin who wrote the notice.
        assertEquals("王明", ((TextView) row(rv, "师德讲座通知").findViewById(R.id.tv_source)).getText().toString());
        // the online filter; then delete the seeded one in edit mode
        filter(notices, R.id.ll_condition2, "未上线");
        await(() -> rv.getAdapter().getItemCount() == 0 || findText(rv, "师德讲座通知") == null);
        filter(notices, R.id.ll_condition2, "已上线");
        sheet(notices, "编辑");
        click(row(rv, "师德专题学习安排").findViewById(R.id.ll_main));
        click(notices.findViewById(R.id.tv_select_all));
        // The server keeps 3 notices once the seeded one is deleted.
        await(() -> findText(rv, "师德专题学习安排") == null && server.rows("notices").size() == 3);
        assertNotNull(findText(rv, "师德讲座通知"));
    }

    @Test
    public void aTopicSortReordersItsCourses() throws Exception {
        Activity topics = admin(ZhuantiManagementActivity.class);
        RecyclerView rv = list(topics);
        await(() -> rv.getChildCount() == 2);
        // The second topic row is the one with id "1".
        click(rv.getChildAt(1));
        Intent detail = next(topics);
        assertEquals("1", detail.getStringExtra("id"));
        Activity courses = start(detail);
        RecyclerView list = list(courses);
        await(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("党课第一讲", "新时代青年干部修养"), texts(list, R.id.tv_title));
        // The row's first right button opens the sort dialog.
        click(row(list, "党课第一讲").findViewById(R.id.tv_right_first));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_sort_num)).setText("5");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Saving the sort adds one subjectCourseSorts row.
        await(() -> server.rows("subjectCourseSorts").size() == 1);
        ((BaseListFragment) body(courses)).onRefresh();
        // A sort number of 5 moves the course after the other one.
        await(() -> texts(list, R.id.tv_title).equals(Arrays.asList("新时代青年干部修养", "党课第一讲")));
    }

    @Test
    public void deletingACommentAReplyAndAPostRemovesThem() throws Exception {
        Activity comments = admin(CommentManagementActivity.class);
        RecyclerView rv = list(comments);
        // Its right button deletes the comment, leaving one comment on the server.
        click(row(rv, "内容丰富。").findViewById(R.id.tv_right_first));
        await(() -> server.rows("comments").size() == 1 && findText(rv, "内容丰富。") == null);
        // the replies tab drops the comment rows at once, before its own list arrives
        comments.findViewById(R.id.tv_2).performClick();
        assertNull(findText(rv, "讲得很透彻,受益匪浅。"));
        // delete the checked reply in edit mode
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView replies = list(comments);
        // Waiting for the avatar makes sure the reply rows finished loading before edit mode
        // starts.
        await(() -> avatarShown(row(replies, "建议多安排案例教学。")));
        sheet(comments, "编辑");
        click(row(replies, "建议多安排案例教学。").findViewById(R.id.ll_container));
        click(comments.findViewById(R.id.tv_delete));
        // Three replies become two.
        await(() -> server.rows("replies").size() == 2 && findText(list(comments), "建议多安排案例教学。") == null);

        // deleting a post takes its replies with it
        Activity posts = open(TieziManagementActivity.class);
        RecyclerView postList = list(posts);
        await(() -> avatarShown(row(postList, "大家来交流一下春季必修课的学习心得。")));
        click(row(postList, "大家来交流一下春季必修课的学习心得。").findViewById(R.id.tv_right_first));
        await(() -> findText(postList, "大家来交流一下春季必修课的学习心得。") == null);
        assertEquals(1, server.rows("posts").size());
        // One post and one reply remain after deleting the post.
        assertEquals(1, server.rows("replies").size());
    }

    @Test
    public void theOlderConsoleListsOpenByIntent() throws Exception {
        // zhangsan is online; so is the admin, reported by his screens
        server.find("students", "1").addProperty("online", true);
        server.find("students", "3").addProperty("online", true);
        // The first text each type lists, for types 0 to 3.
        String[] first = {"结业考试安排", "师德专题学习安排", "机关党委学习动态", "张三"};
        for (int type = 0; type < 4; type++) {
            // Only type 0 logs in; later types reuse that session.
            Activity a = type == 0 ? admin(InformationManagementActivity.class, type) : open(InformationManagementActivity.class, type);
            row(list(a), first[type]);
            if (type == 1) {
                EditText name = a.findViewById(R.id.et_name);
                name.setText("春季");
                // The IME search action runs the search, which hides the non-matching notice.
                name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                await(() -> findText(list(a), "师德专题学习安排") == null);
                row(list(a), "关于开展春季集中学习的通知");
            }
            if (type == 3) {
                assertEquals("在线人数 2", ((TextView) a.findViewById(R.id.tv_online_num)).getText().toString());
            }
            click(a.findViewById(R.id.rl_headed_right_first));
            Intent publish = next(a);
            // The publish screen receives the same type as the list.
            assertEquals(type, publish.getIntExtra("type", -1));
            assertNotNull(start(publish));
        }
        row(list(open(TrainManagementListActivity.class, 0)), "教师师德专题班");
        row(list(open(StudentManagementListActivity.class, 0)), "赵老师");
        assertNotNull(open(SelectCourseManagementActivity.class).findViewById(R.id.p2rl));
    }
}
