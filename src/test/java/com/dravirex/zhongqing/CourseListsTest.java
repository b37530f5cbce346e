/*
 * Drives the course list screens end to end under Robolectric, against the test server and the
 * login, start, await and findText helpers inherited from AppTestBase. Each test logs in, reaches
 * a screen, and polls with await until the RecyclerView rows match. It then taps rows or filter
 * controls and checks which activity the next started intent targets and which extras it carries.
 * rv, rows and titles read what is on screen. record and moreTopicCourses add rows to the server's
 * tables, so they have to run before the screen fetches its list. Tests that stop the server
 * restart it on the same port in a finally block, so later steps can still reach it.
 */
package com.dravirex.zhongqing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravirex.zhongqing.activity.CourseListActivity;
import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.activity.dravirex.ClazzCourseActivity;
import com.dravirex.zhongqing.activity.dravirex.CommListActivity;
import com.dravirex.zhongqing.activity.dravirex.CourseDetailNewActivity;
import com.dravirex.zhongqing.activity.dravirex.H5CourseActivity;
import com.dravirex.zhongqing.activity.dravirex.InformationDetailActivity;
import com.dravirex.zhongqing.activity.dravirex.MyMessageDetailActivity;
import com.dravirex.zhongqing.activity.dravirex.SingleItemListActivity;
import com.dravirex.zhongqing.activity.dravirex.TopicDetailActivity;
import com.dravirex.zhongqing.activity.dravirex.ZuixinzixunActivity;
import com.dravirex.zhongqing.bean.model.CourseBaseListBean;
import com.dravirex.zhongqing.bean.newparsebean.CourseCenterParseBean;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.fragment.CourseListFragment;
import com.dravirex.zhongqing.fragment.FragmentFactory;
import com.dravirex.zhongqing.manager.download.DownloadManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** S5, S6, S8: the course centre, my courses and the list screens against the stand-in. */
@Config(qualifiers = "h2000dp")
public class CourseListsTest extends AppTestBase {

    /** The home tabs (and their filters) live on in the static FragmentFactory: new ones per test. */
    /** A new course record, a copy of wangming's unfinished one of course 3. */
    private JsonObject record(int id) throws Exception {
        // deepCopy keeps the template record untouched. The copy gets a new id and is appended,
        // and the same instance is returned, so callers edit it after it has been added, e.g.
        // record(300).addProperty("courseId", 4).
        JsonObject record = server.find("courseStudents", "103").deepCopy();
        record.addProperty("id", id);
        server.rows("courseStudents").add(record);
        return record;
    }

    /** Logs in and opens the home tab behind the given Foot button. */
    private static IndexActivity home(String user, String pwd, int tab) throws Exception {
        // The login screen starts home only once it has finished, so waiting for isFinishing comes
        // before reading the next started activity.
        final Activity login = login(user, pwd);
        await(login::isFinishing);
        IndexActivity home = start(shadowOf(login).getNextStartedActivity());
        home.findViewById(tab).performClick();
        return home;
    }

    /** The list of the screen under root, or null. */
    private static RecyclerView rv(View root) {
        // Returns null while the pull-to-refresh container is not inflated yet, so await
        // conditions can poll this before the screen has built its list.
        return root.findViewById(R.id.p2rl) == null ? null : (RecyclerView) root.findViewById(R.id.p2rl).findViewById(R.id.rv);
    }

    /** The rows the list shows (not those on their way out). */
    private static List<View> rows(View root) {
        List<View> out = new ArrayList<>();
        RecyclerView rv = rv(root);
        // The rv != null test in the loop condition turns a missing list into an empty result
        // instead of a crash.
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Only rows with a title count, which excludes the load-more footer. Rows whose
            // adapter position is NO_POSITION are being animated out, and counting them would show
            // a stale row twice during a refilter.
            if (row.findViewById(R.id.tv_title) != null && rv.getChildViewHolder(row).getAdapterPosition() != RecyclerView.NO_POSITION) {
                out.add(row);
            }
        }
        return out;
    }

    /** The titles of those rows. */
    private static List<String> titles(View root) {
        List<String> out = new ArrayList<>();
        for (View row : rows(root)) {
            out.add(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void courseCentreFiltersByCategoryAndSearchAndOpensACourse() throws Exception {
        IndexActivity home = home("zhangsan", "123456", R.id.rb_secound);
        View root = home.getWindow().getDecorView();
        // The category dropdown and the first page arrive separately, so both are waited for
        // before the fourth title is read.
        await(() -> root.findViewById(R.id.ddml) != null && titles(root).size() == 4);
        assertEquals("(必修) 党课第一讲", titles(root).get(3));
        // the category popup lists "全部" first, then the stand-in's categories
        home.findViewById(R.id.rl_tag_first).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView left = (RecyclerView) popup.getContentView().findViewById(R.id.rv_left);
        // Three entries: the all entry plus two categories from the server.
        await(() -> left.getChildCount() == 3);
        assertEquals("全部", ((TextView) left.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        // Child 1 is the first real category. The filter only applies once the confirm button is
        // pressed.
        left.getChildAt(1).performClick();
        popup.getContentView().findViewById(R.id.tv_confirm1).performClick();
        await(() -> titles(root).size() == 2);
        assertEquals("[(自选) 师德师风建设, (必修) 新时代青年干部修养]", titles(root).toString());
        // a search word from the keyboard narrows the picked category
        EditText name = (EditText) home.findViewById(R.id.et_name);
        name.setText("师德");
        // IME_ACTION_SEARCH stands in for the keyboard's search key. The search keeps the category
        // picked above, which takes the list from two rows to one.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> titles(root).size() == 1);
        rows(root).get(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseDetailNewActivity.class.getName(), next.getComponent().getClassName());
        // The course id travels as a string extra, not an int.
        assertEquals("4", next.getStringExtra("courseId"));
    }

    @Test
    public void courseCentrePagesToTheEndAndSortsFromTheSecondTab() throws Exception {
        // 18 courses: page 0 holds 16, page 1 the last 2, page 2 is past the end
        for (int i = 0; i < 14; i++) {
            // 14 copies of course 3 (ids 10 to 23, learner counts 0 to 13) plus the four existing
            // courses make 18, so a 16-row page size gives two pages.
            JsonObject course = server.find("courses", "3").deepCopy();
            course.addProperty("id", 10 + i);
            course.addProperty("name", "课程" + i);
            course.addProperty("studyNumber", i);
            server.rows("courses").add(course);
        }
        IndexActivity home = home("zhangsan", "123456", R.id.rb_secound);
        View root = home.getWindow().getDecorView();
        await(() -> root.findViewById(R.id.ddml) != null && titles(root).size() > 0);
        RecyclerView rv = rv(root);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // scrolling to the end shows the load-more row, which asks for the next page
        await(() -> {
            // The scroll is repeated on each poll because every new page adds rows, and the end
            // text only appears after the last page comes back empty.
            rv.scrollToPosition(adapter.getItemCount() - 1);
            return findText(root, "没有更多数据了") != null;
        });
        assertEquals(18, adapter.getData().size());
        // "最热" of the sort tab orders by the number of learners
        home.findViewById(R.id.rl_tag_second).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView sorts = (RecyclerView) popup.getContentView().findViewById(R.id.rv);
        // Two sort entries; index 1 is the second.
        await(() -> sorts.getChildCount() == 2);
        sorts.getChildAt(1).performClick();
        // Adapter data is checked rather than views, because the rows may still be rebinding after
        // the re-sort.
        await(() -> "本地红色文化".equals(((CourseCenterParseBean.DataBean.CourseListBean) adapter.getData().get(0)).getCourse().getName()));
    }

    /**
     * record(300) adds a record for course 4, so this account has three unpassed courses: its
     * class's two plus the one it picked itself.
     */
    @Test
    public void myCoursesSwitchTabAndPassStateShowStatsAndDownload() throws Exception {
        // wangming also took course 4, which is not one of his class's
        record(300).addProperty("courseId", 4);
        IndexActivity home = home("wangming", "admin123", R.id.rb_third);
        await(() -> home.findViewById(R.id.rb_4) != null && titles(home.getWindow().getDecorView()).size() == 3);
        View root = home.getWindow().getDecorView();
        // not yet passed, newest record first
        assertEquals("[(自选) 师德师风建设, (选修) 本地红色文化, (必修) 新时代青年干部修养]", titles(root).toString());
        // The class bar's text loads separately from the list, so it is awaited and only its
        // ending is matched.
        await(() -> ((TextView) root.findViewById(R.id.tv_clazz)).getText().toString().endsWith("学习目标为3学时，当前已获得2.0学时"));
        root.findViewById(R.id.rb_2).performClick();
        await(() -> titles(root).toString().equals("[(必修) 新时代青年干部修养]"));
        // rb_first and rb_secound inside the rb group switch the pass state. Switching back to
        // rb_first must reload the earlier rows, not keep the passed ones.
        root.findViewById(R.id.rb).findViewById(R.id.rb_secound).performClick();
        await(() -> titles(root).toString().equals("[(必修) 党课第一讲]"));
        root.findViewById(R.id.rb).findViewById(R.id.rb_first).performClick();
        await(() -> titles(root).toString().equals("[(必修) 新时代青年干部修养]"));
        // the fourth tab: courses outside the class, chosen by the student
        root.findViewById(R.id.rb_4).performClick();
        await(() -> titles(root).toString().equals("[(自选) 师德师风建设]"));
        rows(root).get(0).performClick();
        assertEquals("4", shadowOf(home).getNextStartedActivity().getStringExtra("courseId"));
        // the download button queues the course's detail with the download manager
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        rows(root).get(0).findViewById(R.id.tv_download).performClick();
        // not on Wi-Fi: the user confirms first
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "加入下载队列成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The download manager keys its entries by course id, so searching for "4" finds the
        // queued course.
        assertEquals("师德师风建设", DownloadManager.getInstance().searchDownloadInfo("4").getTitle());
    }

    @Test
    public void myCoursesPassStateRestartsFromTheFirstPage() throws Exception {
        // 18 courses not yet passed: two pages
        for (int i = 0; i < 16; i++) {
            // Sixteen copies of the unpassed record (ids 200 to 215) push this account past one
            // page.
            record(200 + i);
        }
        IndexActivity home = home("wangming", "admin123", R.id.rb_third);
        await(() -> home.findViewById(R.id.rb_4) != null && titles(home.getWindow().getDecorView()).size() > 0);
        View root = home.getWindow().getDecorView();
        RecyclerView rv = rv(root);
        await(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return findText(root, "没有更多数据了") != null;
        });
        assertEquals(18, ((BaseQuickAdapter) rv.getAdapter()).getData().size());
        // Switching the pass state after paging to the end must restart from page 0. If it kept
        // the old page index, the passed course on the first page would never show.
        root.findViewById(R.id.rb).findViewById(R.id.rb_secound).performClick();
        await(() -> titles(root).contains("(必修) 党课第一讲"));
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Taps the first row, which must be titled title; returns the intent it starts. */
    private static Intent tapFirst(Activity activity, String title) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Waits for at least one row, then checks the first title before tapping, so a wrong list
        // fails on the title rather than on the target.
        await(() -> titles(root).size() > 0);
        assertEquals(title, titles(root).get(0));
        rows(root).get(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void singleItemListTypesShowTheirEndpointAndOpenTheirTarget() throws Exception {
        final Activity login = login("zhangsan", "123456");
        await(login::isFinishing);
        // the student's learning record of the elective class course 3
        record(300).addProperty("studentId", 1);
        // Each row's index is the type extra sent to SingleItemListActivity and holds the expected
        // first title, the target activity and the id extra.
        Object[][] types = {
                {"学习贯彻党的二十大精神", TopicDetailActivity.class, "1"},
                {"(选修) 本地红色文化", CourseDetailNewActivity.class, "3"},
                {"本地红色文化", CourseDetailNewActivity.class, "3"},
                {"结业考试安排", MyMessageDetailActivity.class, "3"},
                {"关于开展春季集中学习的通知", InformationDetailActivity.class, "1"},
                {"机关党委学习动态", InformationDetailActivity.class, "2"},
                {"师德师风建设", CourseDetailNewActivity.class, "4"},
                {"学习党章心得:坚持理论联系实际。", InformationDetailActivity.class, "1"}};
        Intent topic = null;
        for (int type = 0; type < types.length; type++) {
            Intent next = tapFirst(start(intent(SingleItemListActivity.class).putExtra("type", type)), (String) types[type][0]);
            assertEquals(((Class<?>) types[type][1]).getName(), next.getComponent().getClassName());
            // Type 0 sends an int under Constant.ID. Other types send courseId as a string when
            // they open a course, otherwise a string under Constant.ID. String.valueOf lets all
            // three compare against the string column; a missing int would read as "0".
            Object id = type == 0 ? next.getIntExtra(Constant.ID, 0) : next.hasExtra("courseId") ? next.getStringExtra("courseId") : next.getStringExtra(Constant.ID);
            assertEquals("type " + type, types[type][2], String.valueOf(id));
            // The topic intent from type 0 is kept so the topic screen can be opened afterwards.
            topic = type == 0 ? next : topic;
        }
        // the topic's courses; the rich-media one opens its web course
        Intent course = tapFirst(start(topic), "新时代青年干部修养");
        assertEquals(H5CourseActivity.class.getName(), course.getComponent().getClassName());
    }

    @Test
    public void otherListHostsShowTheirRows() throws Exception {
        final Activity login = login("zhangsan", "123456");
        await(login::isFinishing);
        // the common list: its rows open the typed lists
        Activity comm = start(intent(CommListActivity.class));
        RecyclerView rv = rv(comm.getWindow().getDecorView());
        // Seven rows. Tapping row 2 must send type 2, so row order matches the type numbers.
        await(() -> rv.getChildCount() == 7);
        rv.getChildAt(2).performClick();
        assertEquals(2, shadowOf(comm).getNextStartedActivity().getIntExtra("type", -1));
        // the class's courses: required, then elective
        Activity clazz = start(intent(ClazzCourseActivity.class));
        View root = clazz.getWindow().getDecorView();
        await(() -> titles(root).size() == 2);
        assertEquals("您当前所在班级为 2026年春季党员培训班", ((TextView) clazz.findViewById(R.id.tv_clazz)).getText().toString());
        // rb_secound switches the class's course tab from required to elective, leaving one row.
        clazz.findViewById(R.id.rb_secound).performClick();
        await(() -> titles(root).toString().equals("[本地红色文化]"));
        // a topic's courses in the older list form
        Intent next = tapFirst(start(intent(CourseListActivity.class).putExtra("categoryId", 2)), "师德师风建设");
        assertEquals(CourseDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("courseId"));
        Activity news = start(intent(ZuixinzixunActivity.class));
        await(() -> rv(news.getWindow().getDecorView()).getChildCount() == 2);
    }

    /** Sixteen more courses in topic 2, newer than its own one. */
    private void moreTopicCourses() throws Exception {
        // 16 copies of course 4 (ids 100 to 115) plus the original make 17 courses in topic 2. The
        // first page holds 16 copies and the second holds the original, which is older.
        for (int id = 100; id < 116; id++) {
            JsonObject course = server.find("courses", "4").deepCopy();
            course.addProperty("id", id);
            server.rows("courses").add(course);
        }
    }

    @Test
    @Config(qualifiers = "h600dp")
    public void aTopicsCourseListPagesOnAndAFailedPageEndsItsLoadingRow() throws Exception {
        final Activity login = login("zhangsan", "123456");
        await(login::isFinishing);
        moreTopicCourses();
        Activity topic = start(intent(CourseListActivity.class).putExtra("categoryId", 2));
        RecyclerView rv = rv(topic.getWindow().getDecorView());
        BaseQuickAdapter<?> adapter = (BaseQuickAdapter<?>) rv.getAdapter();
        // the first 16, and a loading row below them
        await(() -> adapter.getData().size() == 16 && adapter.getItemCount() == 17);
        // Removing everything up to the last colon of the base leaves the port digits, so the
        // server can be restarted where the app expects it.
        int port = Integer.parseInt(server.getBase().replaceAll(".*:", ""));
        server.stop();
        try {
            // Binding position 16 triggers the next page request. With the server down it fails,
            // and the loading row is removed, so the count drops to 16.
            rv.scrollToPosition(16);
            await(() -> adapter.getItemCount() == 16);
        } finally {
            server.start(port);
        }
        // a refresh opens paging again, and the next page brings the older course
        moreTopicCourses();
        ((CourseListFragment) ReflectionHelpers.getField(topic, "mContent")).onRefresh();
        await(() -> adapter.getItemCount() == 17);
        rv.scrollToPosition(16);
        // The seventeenth item must be the topic's own course, which the newest-first order puts
        // after the sixteen copies.
        await(() -> adapter.getData().size() == 17 && "师德师风建设".equals(((CourseBaseListBean) adapter.getData().get(16)).getCourse().getName()));
    }
}
