/*
 * Drives the admin screens end to end in Robolectric against the backend server that the base
 * class resets before each test, then checks both what the screens show and the rows the server
 * holds. Each test opens a screen, usually after logging in as the admin, and acts through helpers
 * that click, type and pick from bottom sheets or popups. Answers arrive on network threads and
 * are handled on the main looper, so the tests wait with await or settle. A screen that a tap
 * would launch is read from the shadow's next started intent and then started with start.
 */
package com.dravirex.zhongqing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.*;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.widget.Pull2RefreshLayout;
import com.google.gson.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

/** A1, A2, A4: the admin console, students and classes against the stand-in. */
@Config(qualifiers = "h2000dp")
public class AdminStudentsTest extends AppTestBase {

    /**
     * Builds an intent for type from string extras given as key, value pairs, with extra[0] as a
     * key and extra[1] as its value, and so on. It expects an even count, since each key is read
     * with the element after it. The screen is started through start, so it is destroyed after the
     * test.
     */
    private static Activity open(Class<? extends Activity> type, String... extra) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extra.length; i += 2) {
            intent.putExtra(extra[i], extra[i + 1]);
        }
        return start(intent);
    }

    /** Logs in as the seeded admin, then opens the screen. */
    private static Activity admin(Class<? extends Activity> type, String... extra) throws Exception {
        // Finishing marks a successful login, so the session exists before the admin screen sends
        // its first request.
        Activity login = login("wangming", "admin123");
        await(login::isFinishing);
        return open(type, extra);
    }

    private static RecyclerView list(Activity a) {
        // The list sits inside the pull-to-refresh layout, and getmRv exposes its RecyclerView.
        return ((Pull2RefreshLayout) a.findViewById(R.id.p2rl)).getmRv();
    }

    /** The row of rv showing text (after waiting for it). */
    private static View row(RecyclerView rv, String text) throws Exception {
        // A one-element array lets the lambda hand back the matching child, since captured locals
        // must be effectively final.
        View[] found = new View[1];
        // Only attached children are searched, so the row must be laid out. Await keeps idling the
        // looper until a network answer fills the list.
        await(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (findText(rv.getChildAt(i), text) != null) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // Never null here: await throws an AssertionError after 15 s if no row matched.
        return found[0];
    }

    /** Taps the row showing text in the last bottom sheet's list. */
    private static void pick(int listId, String text) throws Exception {
        // The sheet is the most recently shown dialog, and listId says which of its lists holds
        // the items.
        click(row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(listId), text));
    }

    /** Picks item in the sheet the field opens and confirms it. */
    private static void choose(View field, String item) throws Exception {
        click(field);
        pick(R.id.rv, item);
        // The dialog is looked up again after the pick to reach its confirm button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** The body's bottom popup (filters, pickers). */
    private static View popup(Activity a) {
        // Returns the menu view of the first BaseFragment whose bottom popup is set, or null while
        // none has one.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && ((BaseFragment) f).mBottomSelectPopwindow != null) {
                return ((BaseFragment) f).mBottomSelectPopwindow.getmMenuView();
            }
        }
        return null;
    }

    /** Waits until every request sent so far has been answered and handled. */
    private static void settle() throws Exception {
        // Waits until OkHttp's dispatcher runs no calls. The idle after it runs the callbacks
        // those answers posted to the main looper.
        await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The resource of the sex icon left of the text view id under v. */
    private static int sexIcon(View v, int id) {
        // Index 0 of getCompoundDrawables is the left drawable. The shadow reports the resource it
        // was created from, so tests compare it with R.mipmap ids.
        return shadowOf(((TextView) v.findViewById(id)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private static Intent next(Activity a) {
        // Takes the next intent the activity asked to start off Robolectric's queue, so repeated
        // calls see later intents.
        return shadowOf(a).getNextStartedActivity();
    }

    private JsonObject student(String username) {
        // Scans the server's student rows by the nested sysUser username and returns null when
        // none matches, which the delete tests rely on.
        for (JsonElement e : server.rows("students")) {
            if (e.getAsJsonObject().getAsJsonObject("sysUser").get("username").getAsString().equals(username)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void consoleShowsComputedCountsAndOpensEachScreen() throws Exception {
        // Two students are marked online, so the console must show 2 online against 4 members in
        // all.
        server.find("students", "1").addProperty("online", true);
        server.find("students", "4").addProperty("online", true);
        Activity console = open(AdminIndexActivity.class);
        // The counts arrive by network, so the test waits on one of them and reads the rest
        // directly. The course count is compared with the server rows, not a fixed number.
        await(() -> "4".equals(text(console, R.id.tv_member_num)));
        assertEquals("2", text(console, R.id.tv_online_num));
        assertEquals("" + server.rows("courses").size(), text(console, R.id.tv_course_num));
        GridView grid = console.findViewById(R.id.gv);
        Class<?>[] screens = {StudentManagementActivity.class, CourseManagementActivity.class, ClazzManagementActivity.class,
                StudentRankingActivity.class, OrgRankingActivity.class, TubiaoTongjiManagementActivity.class,
                InfromationManagementActivity.class, ZhuantiManagementActivity.class, CommentManagementActivity.class,
                TieziManagementActivity.class};
        // Each grid cell is clicked with the view its adapter builds. The intent it queues must
        // name the screen at the same index, and next consumes it so the following check sees the
        // new one.
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            assertEquals(screens[i].getName(), next(console).getComponent().getClassName());
        }
    }

    @Test
    public void addedStudentIsCheckedListedFoundBySearchAndCanLogIn() throws Exception {
        Activity students = admin(StudentManagementActivity.class);
        row(list(students), "张三(zhangsan)");
        // Opens the header menu and takes its add entry, whose intent is then started as the form.
        click(students.findViewById(R.id.rl_headed_right_first));
        pick(R.id.rv_bottom, "添加");
        Activity form = start(next(students));
        // The empty form is refused before any request is sent, so the toast can be read at once.
        click(form.findViewById(R.id.tv_save));
        assertEquals("请输入用户名!", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_user_name, "lisi");
        type(form, R.id.et_password, "pw1234");
        type(form, R.id.et_name, "小明");
        choose(form.findViewById(R.id.et_sex), "女");
        type(form, R.id.et_phoneNum, "13900000009");
        choose(form.findViewById(R.id.et_company_address), "市教育局");
        type(form, R.id.et_work_num, "02800000009");
        type(form, R.id.et_id_num, "510104199505051234");
        click(form.findViewById(R.id.tv_save));
        // a taken user name is refused and the form stays
        await(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        // Still the four seeded rows, because the refused save added nothing.
        assertEquals(4, server.rows("students").size());
        type(form, R.id.et_user_name, "xiaoming");
        click(form.findViewById(R.id.tv_save));
        await(form::isFinishing);
        JsonObject added = student("xiaoming");
        assertEquals("女", added.get("sex").getAsString());
        // The organisation picked on the form is stored on the server row as departmentId 2.
        assertEquals(2, added.get("departmentId").getAsInt());

        type(students, R.id.et_search, "小明");
        click(students.findViewById(R.id.iv_search));
        RecyclerView rv = list(students);
        // The search leaves only the new row, which shows the female icon picked on the form.
        assertEquals(R.mipmap.img_admin_female, sexIcon(row(rv, "小明(xiaoming)"), R.id.tv_information));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertNotNull(findText(rv, "市教育局"));

        // the same rows the login reads: the new user logs in (and, with no class, is told so)
        Activity login = login("xiaoming", "pw1234");
        await(() -> "您暂无班级,不能登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void editChangesTheRow() throws Exception {
        Activity students = admin(StudentManagementActivity.class);
        // The tv_right_second button on a row opens the edit form, and its intent carries type 1.
        click(row(list(students), "李四(lisi)").findViewById(R.id.tv_right_second));
        Intent edit = next(students);
        assertEquals(1, edit.getIntExtra("type", -1));
        Activity form = start(edit);
        // The form loads the student by network, so the test waits for the user name before
        // reading the other fields.
        await(() -> "lisi".equals(text(form, R.id.et_user_name)));
        assertEquals("市委组织部", text(form, R.id.et_company_address));
        // Editing hides the password field, and saving leaves the stored password at its seeded
        // value.
        assertEquals(View.GONE, form.findViewById(R.id.ll_password).getVisibility());
        type(form, R.id.et_name, "李思");
        type(form, R.id.et_phoneNum, "13911112222");
        click(form.findViewById(R.id.tv_save));
        await(form::isFinishing);
        assertEquals("123456", student("lisi").get("password").getAsString());
        // Tapping search reloads the list from the server, which then shows the edited name.
        click(students.findViewById(R.id.iv_search));
        assertNotNull(find(row(list(students), "李思(lisi)"), v -> v instanceof TextView && ((TextView) v).getText().toString().contains("13911112222")));
    }

    @Test
    public void deletingTwoStudentsRemovesThem() throws Exception {
        Activity students = admin(StudentManagementActivity.class);
        RecyclerView rv = list(students);
        // Waits for the list to load before switching to edit mode.
        row(rv, "李四(lisi)");
        click(students.findViewById(R.id.rl_headed_right_first));
        pick(R.id.rv_bottom, "编辑");
        // With nothing checked, delete only shows a toast.
        click(students.findViewById(R.id.tv_delete));
        assertEquals("请选择您要删除的条目", ShadowToast.getTextOfLatestToast());
        // In edit mode, tapping a row's container checks it.
        click(row(rv, "李四(lisi)").findViewById(R.id.ll_container));
        click(row(rv, "赵老师(zhaolaoshi)").findViewById(R.id.ll_container));
        click(students.findViewById(R.id.tv_delete));
        // The list reloads after the delete answer, so the test waits on both the list and the
        // server. Four seeded students minus two checked leaves 2.
        await(() -> rv.getAdapter().getItemCount() == 2 && student("lisi") == null);
        assertNull(student("zhaolaoshi"));
        assertNotNull(student("zhangsan"));
        // A finished delete also leaves edit mode and hides the bottom bar.
        assertEquals(View.GONE, students.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void assigningPutsTheStudentInTheClassAndLetsHimLogIn() throws Exception {
        Activity students = admin(StudentManagementActivity.class);
        // The tv_right_first button on a student row opens the class assignment screen.
        click(row(list(students), "李四(lisi)").findViewById(R.id.tv_right_first));
        Activity assign = start(next(students));
        click(row(list(assign), "青年干部理论学习班"));
        click(assign.findViewById(R.id.tv_confirm));
        await(assign::isFinishing);
        // The server records the assignment by adding class 2 to the student's clazzIds array.
        assertTrue(student("lisi").getAsJsonArray("clazzIds").contains(new JsonPrimitive(2)));

        Activity clazzes = open(ClazzManagementActivity.class);
        // The rl_main area of a class row opens its member list, which must now hold the assigned
        // student beside the one already there.
        click(row(list(clazzes), "青年干部理论学习班").findViewById(R.id.rl_main));
        Activity members = start(next(clazzes));
        row(list(members), "李四(lisi)");
        assertNotNull(findText(list(members), "张三(zhangsan)"));

        // With a class, the same student's login finishes and starts the home screen, unlike the
        // class-less login in the add test.
        Activity login = login("lisi", "123456");
        await(login::isFinishing);
        assertEquals(IndexActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void classStudentDetailShowsHisCoursesInBothTabs() throws Exception {
        // zhangsan's records: course 3 (a class 1 course) half learned, course 1 taken in class 2
        server.rows("courseStudents").add(JsonParser.parseString("{id: 901, studentId: 1, courseId: 3, learnedHour: 240, createTime: 1767830400000, passedTime: 0}"));
        server.rows("courseStudents").add(JsonParser.parseString("{id: 902, studentId: 1, courseId: 1, clazzId: 2, learnedHour: 600, createTime: 1767830400000, passedTime: 0}"));
        // Opens the member list of class 1, passing classId as a string extra.
        Activity members = admin(ClazzStudentManagementActivity.class, "classId", "1");
        // zhangsan is male: the male icon in his row and his detail; the detail lists his classes
        assertEquals(R.mipmap.img_admin_male, sexIcon(row(list(members), "张三(zhangsan)"), R.id.tv_information));
        click(row(list(members), "张三(zhangsan)").findViewById(R.id.ll_container));
        Activity detail = start(next(members));
        assertEquals("张三(zhangsan)", text(detail, R.id.tv_name));
        assertEquals(R.mipmap.img_admin_male, sexIcon(detail.getWindow().getDecorView(), R.id.tv_desc));
        assertEquals("2026年春季党员培训班 青年干部理论学习班", text(detail, R.id.tv_clazz).trim());
        // The course tab shows this course at 50.0% from its learned hours, and the other title
        // must not appear in this tab.
        assertEquals("50.0%", text(row(list(detail), "本地红色文化"), R.id.tv_progress));
        assertNull(findText(list(detail), "党课第一讲"));
        // Switching to the learning-record tab reloads the list. The wait ends when the row's time
        // appears, formatted from the record's createTime with the same pattern.
        click(detail.findViewById(R.id.tv_learning_record));
        await(() -> text(row(list(detail), "本地红色文化"), R.id.tv_time).equals(Utils.getTime(1767830400000L, "yyyy.MM.dd HH:mm")));
        assertEquals(1, list(detail).getAdapter().getItemCount());
    }

    @Test
    public void classFormRefusesAnEmptyNameAndSavesTheEdit() throws Exception {
        Activity clazzes = admin(ClazzManagementActivity.class);
        // The tv_right_first button on a class row opens its edit form.
        click(row(list(clazzes), "教师师德专题班").findViewById(R.id.tv_right_first));
        Activity form = start(next(clazzes));
        await(() -> "教师师德专题班".equals(text(form, R.id.et_clazz_name)));
        assertEquals("刘红", text(form, R.id.tv_banzhuren));
        // A name of one space is refused too, so the check treats a name of only whitespace as
        // empty.
        type(form, R.id.et_clazz_name, " ");
        click(form.findViewById(R.id.tv_save));
        assertEquals("请输入班级名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_clazz_name, "师德师风提升班");
        // Lets running requests finish and their answers be handled before the head-teacher popup
        // is opened.
        settle();
        click(form.findViewById(R.id.tv_banzhuren));
        click(row(popup(form).findViewById(R.id.rv_bottom), "陈立"));
        click(form.findViewById(R.id.tv_start_time));
        // The start date opens an AlertDialog holding a DatePicker. Its month is zero-based, so
        // 2026, 2, 1 sets March 1 and the field reads 2026-03-01.
        AlertDialog dates = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) find(dates.getWindow().getDecorView(), v -> v instanceof DatePicker)).updateDate(2026, 2, 1);
        click(dates.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2026-03-01", text(form, R.id.tv_start_time));
        click(form.findViewById(R.id.tv_save));
        await(form::isFinishing);
        // Saved class 3 must hold the new name, the picked teacher nested under student, the begin
        // date as epoch millis and its unchanged organiser.
        JsonObject saved = server.find("clazzes", "3");
        assertEquals("师德师风提升班", saved.get("name").getAsString());
        assertEquals("陈立", saved.getAsJsonObject("student").get("name").getAsString());
        assertEquals("2026-03-01", Utils.getTime(saved.get("beginDate").getAsLong(), "yyyy-MM-dd"));
        assertEquals("第一中学", saved.getAsJsonObject("organizer").get("name").getAsString());
    }

    @Test
    public void yearFilterListsOnlyThatYearAndResetListsAll() throws Exception {
        Activity clazzes = admin(ClazzManagementActivity.class);
        RecyclerView rv = list(clazzes);
        row(rv, "教师师德专题班");
        // Before filtering, the list shows every class row on the server.
        int all = server.rows("clazzes").size();
        assertEquals(all, rv.getAdapter().getItemCount());
        settle();
        click(clazzes.findViewById(R.id.ll_condition0));
        // Filters by the year 2025 from the first condition's popup. The wait ends when a class
        // known to start in another year is gone.
        click(row(popup(clazzes).findViewById(R.id.rv_bottom), "2025"));
        await(() -> findText(rv, "教师师德专题班") == null);
        assertTrue(rv.getChildCount() > 0);
        // Every row that is still shown must have a start-time label beginning with 2025.
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertTrue(text(rv.getChildAt(i), R.id.tv_begain_time).startsWith("开始时间：2025"));
        }
        click(clazzes.findViewById(R.id.ll_condition0));
        // Reset in the same popup clears the filter, and the full count returns.
        click(popup(clazzes).findViewById(R.id.tv_reset_new));
        row(rv, "教师师德专题班");
        assertEquals(all, rv.getAdapter().getItemCount());
    }

    @Test
    public void deleteAndAuditModesActOnTheCheckedClasses() throws Exception {
        Activity clazzes = admin(ClazzManagementActivity.class);
        RecyclerView rv = list(clazzes);
        int all = server.rows("clazzes").size();
        row(rv, "教师师德专题班");
        click(clazzes.findViewById(R.id.rl_headed_right_first));
        // In audit mode the tv_delete button audits the checked classes instead of deleting them.
        pick(R.id.rv, "审核");
        click(row(rv, "青年干部理论学习班").findViewById(R.id.rl_main));
        // Keeps the adapter's current data list. The reload after the audit replaces it, so a
        // changed reference means the answer was handled.
        final List<?> shown = ((BaseQuickAdapter) rv.getAdapter()).getData();
        click(clazzes.findViewById(R.id.tv_delete));
        // the audit answer leaves the mode and reloads the list, unchecking the row
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData() != shown);
        // Only the checked class 2 gains the audited property, and class 3 does not.
        assertTrue(server.find("clazzes", "2").has("audited"));
        assertFalse(server.find("clazzes", "3").has("audited"));
        click(clazzes.findViewById(R.id.rl_headed_right_first));
        pick(R.id.rv, "编辑");
        click(row(rv, "教师师德专题班").findViewById(R.id.rl_main));
        click(clazzes.findViewById(R.id.tv_delete));
        // In edit mode, delete removes the checked class from the server and from the list,
        // leaving one fewer in both.
        await(() -> server.rows("clazzes").size() == all - 1 && rv.getAdapter().getItemCount() == all - 1);
        assertNull(findText(rv, "教师师德专题班"));
    }

    private static void click(View v) {
        // Idles the main looper after the click, so posted work such as a toast or a start request
        // runs before the test reads it.
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first view under root that passes the test, or null. */
    private static View find(View root, Predicate<View> test) {
        // Searches depth first and tests each root before its children, so it returns the first
        // match in layout order.
        if (test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Looks the id up from the window's decor view, so the search covers the whole screen.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
