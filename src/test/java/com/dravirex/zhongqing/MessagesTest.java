/*
 * Exercises the Mine tab screens and the message screens against the test server: learning
 * records, my messages, system and training messages, notice and note details, favourites and
 * comments. home logs in and starts the home screen. fromMine opens the fourth tab and taps one of
 * its rows. next takes the started intent and checks its class. tapRow climbs from a shown text to
 * its RecyclerView row and clicks it. count tallies server rows by field. Tests often seed or
 * change server rows first, then check both the screen and the rows it changed.
 */
package com.dravirex.zhongqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.webkit.WebView;

import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.activity.MessageCommenActivity;
import com.dravirex.zhongqing.activity.MyCollectionActivity;
import com.dravirex.zhongqing.activity.MyCommentActivity;
import com.dravirex.zhongqing.activity.dravirex.ClassCourseActivity;
import com.dravirex.zhongqing.activity.dravirex.CourseDetailNewActivity;
import com.dravirex.zhongqing.activity.dravirex.InformationDetailActivity;
import com.dravirex.zhongqing.activity.dravirex.LearningRecordActivity;
import com.dravirex.zhongqing.activity.dravirex.MyMessageActivity;
import com.dravirex.zhongqing.activity.dravirex.MyMessageDetailActivity;
import com.dravirex.zhongqing.activity.message.MsgActivity;
import com.dravirex.zhongqing.activity.message.RemindFragment;
import com.dravirex.zhongqing.constant.Constant;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** S12-S14, S21, S22: learning records, messages, notice detail, favourites and comments against the stand-in. */
@Config(qualifiers = "h2000dp")
public class MessagesTest extends AppTestBase {

    private static IndexActivity home(String user, String password) throws Exception {
        Activity login = login(user, password);
        await(login::isFinishing);
        return start(shadowOf(login).getNextStartedActivity());
    }

    /** Opens the Mine tab and taps one of its rows; returns the screen it starts. */
    private static <T extends Activity> T fromMine(IndexActivity home, int row, Class<T> expected) throws Exception {
        home.findViewById(R.id.rb_four).performClick();
        idle();
        home.findViewById(row).performClick();
        return next(home, expected);
    }

    /** Starts the screen the last action on from started (checked to be the expected one). */
    private static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        // Unlike a waiting version, this takes the intent at once, so the start must already have
        // happened when it is called.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(next);
    }

    private static String web(Activity a) {
        // Reads the HTML last passed to loadDataWithBaseURL on the detail's WebView.
        return shadowOf((WebView) a.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the list row that shows text. */
    private static void tapRow(Activity a, String text) {
        View row = findText(root(a), text);
        // Climbs until the parent is the RecyclerView, so the click lands on the row view itself.
        // The text must be shown inside a RecyclerView row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    /**
     * Values are compared as strings, so booleans match "true" or "false" and numbers their text.
     * Every row must have the field.
     */
    private int count(String collection, String field, String value) {
        int n = 0;
        for (JsonElement e : server.rows(collection)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                n++;
            }
        }
        return n;
    }

    /** Opens a course's detail as the lists do. */
    private static CourseDetailNewActivity course(String id, String title) throws Exception {
        CourseDetailNewActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), CourseDetailNewActivity.class)
                .putExtra("courseId", id).putExtra("type", 0));
        await(() -> findText(root(detail), title) != null);
        return detail;
    }

    /**
     * wangming's 2025 class asks for no compulsory course, so it shows as passed through its one
     * optional course; the year sheet then filters out the 2026 class.
     */
    @Test
    public void learningRecordShowsTheClassesOfAPickedYearAndTheirCourses() throws Exception {
        // all the 2025 class asks for is the optional course wangming passed in it
        server.find("clazzes", "4").addProperty("compulsoryCourseCount", 0);
        LearningRecordActivity records = fromMine(home("wangming", "admin123"), R.id.tv_learning_record, LearningRecordActivity.class);
        await(() -> findText(root(records), "2025年秋季党员培训班") != null && findText(root(records), "2026年春季党员培训班") != null);
        // One class shows as passed and one as not passed.
        assertNotNull(findText(root(records), "已通过"));
        assertNotNull(findText(root(records), "未通过"));
        records.findViewById(R.id.tv_year).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView years = (RecyclerView) sheet.findViewById(R.id.rv);
        await(() -> years.getChildCount() == 2);
        // The second year row is 2025, so after confirming only the 2025 class remains.
        years.getChildAt(1).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        await(() -> findText(root(records), "2026年春季党员培训班") == null);
        assertNotNull(findText(root(records), "2025年秋季党员培训班"));

        tapRow(records, "2025年秋季党员培训班");
        ClassCourseActivity courses = next(records, ClassCourseActivity.class);
        // the course taken in that class (one the class does not list: self-chosen), passed
        await(() -> findText(root(courses), "师德师风建设") != null);
        assertNotNull(findText(root(courses), "(自选) "));
        // Optional hours read obtained 1.0 against required 0.
        assertNotNull(findText(root(courses), "选修课学时（已获/应获）：1.0/0"));
        // Only the course taken in this class is listed, not the 2026 class's course.
        assertNull(findText(root(courses), "党课第一讲"));
        tapRow(courses, "师德师风建设");
        // Tapping a course row starts its detail screen.
        assertEquals(CourseDetailNewActivity.class.getName(), shadowOf(courses).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Covers opening one of my messages, then deleting two selected ones, then deleting all.
     */
    @Test
    public void myMessagesOpenMarkReadAndDeleteSelectedThenAll() throws Exception {
        IndexActivity home = home("zhangsan", "123456");
        home.getmHead().mRlLeftFirst.performClick();
        MyMessageActivity messages = start(shadowOf(home).getNextStartedActivity());
        await(() -> findText(root(messages), "结业考试安排") != null);

        // a row opens its detail, which marks it read on the stand-in
        tapRow(messages, "结业考试安排");
        MyMessageDetailActivity detail = next(messages, MyMessageDetailActivity.class);
        assertNotNull(findText(root(detail), "党课第一讲结业考试已开放。"));
        assertNotNull(findText(root(detail), "考试"));
        // Opening the detail marks message 3 read on the server.
        await(() -> server.find("messages", "3").get("readed").getAsBoolean());

        // header pop-up -> edit, select two of three, delete
        messages.getmHead().mRlRightFirst.performClick();
        // The first pop-up item turns on edit mode, in which row taps select rows instead of
        // opening them.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item_0).performClick();
        tapRow(messages, "欢迎加入培训班");
        tapRow(messages, "课程学习提醒");
        assertNotNull(findText(root(messages), "已选 2 条"));
        messages.findViewById(R.id.tv_delete1).performClick();
        await(() -> findText(root(messages), "课程学习提醒") == null);
        // Two of zhangsan's three messages are deleted, leaving one row.
        assertEquals(1, count("messages", "studentId", "1"));
        assertNull(findText(root(messages), "欢迎加入培训班"));
        // the reloaded row keeps the read mark the stand-in stored
        assertEquals(messages.getResources().getColor(R.color.color_gray_1), findText(root(messages), "结业考试安排").getCurrentTextColor());

        // header pop-up -> delete all
        idle();
        messages.getmHead().mRlRightFirst.performClick();
        // The second pop-up item deletes all of zhangsan's messages.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item_1).performClick();
        await(() -> findText(root(messages), "结业考试安排") == null);
        assertEquals(0, count("messages", "studentId", "1"));
    }

    @Test
    public void systemMessagesReadOneOrAllAndPullUpForMore() throws Exception {
        home("zhangsan", "123456");
        // Adds ten copies of system message 3, with ids 4 to 13, so there is more than one page.
        for (int id = 4; id <= 13; id++) {
            JsonObject row = server.find("sysMessages", "3").deepCopy();
            row.addProperty("id", id);
            row.addProperty("title", "通知" + id);
            server.rows("sysMessages").add(row);
        }
        MsgActivity msg = start(new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class));
        PullToRefreshListView pull = msg.findViewById(R.id.msg_lv_fragment);
        ListView list = pull.getRefreshableView();
        // The first page holds 10 rows.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        assertNotNull(findText(list, "通知13"));

        // a row is marked read on the stand-in and loses its dot
        list.performItemClick(list.getChildAt(0), 0, 0);
        await(() -> list.getChildAt(0).findViewById(R.id.dot_iv_unread).getVisibility() == View.GONE);
        assertTrue(server.find("sysMessages", "13").get("is_read").getAsBoolean());
        assertFalse(server.find("sysMessages", "12").get("is_read").getAsBoolean());

        // pulling up past the end loads the second page (pageNumber counts from 1), also when it
        // arrives after the pull has finished (the stand-in is held till then)
        synchronized (server) {
            long t = SystemClock.uptimeMillis();
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1500, 0));
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
            View endLabel = pull.getChildAt(2);
            assertEquals(View.VISIBLE, endLabel.getVisibility());
            await(() -> endLabel.getVisibility() == View.GONE);
        }
        await(() -> findText(list, "系统升级通知") != null);
        // The late second page still adds its 3 rows, giving 13.
        assertEquals(13, list.getAdapter().getCount());

        // all read
        msg.findViewById(R.id.msg_btn_all_read).performClick();
        // After all are marked read the button stops being clickable, and no row on the server
        // stays unread.
        await(() -> !msg.findViewById(R.id.msg_btn_all_read).isClickable());
        assertEquals(0, count("sysMessages", "is_read", "false"));

        // the reminders tab lists the learning reminders
        msg.findViewById(R.id.msg_remind).performClick();
        // The reminders tab is the second fragment. Its three rows are a title and a newline
        // followed by the rest.
        RemindFragment remind = (RemindFragment) msg.getSupportFragmentManager().getFragments().get(1);
        await(() -> remind.mData.size() == 3 && remind.mData.get(0).startsWith("结业考试安排\n"));
    }

    @Test
    public void trainingMessagesListAndATapMarksRead() throws Exception {
        home("zhangsan", "123456");
        // Lists the messages of training 1.
        MessageCommenActivity train = start(new Intent(RuntimeEnvironment.getApplication(), MessageCommenActivity.class)
                .putExtra(Constant.TRAINID, 1));
        await(() -> findText(root(train), "开班通知") != null);
        tapRow(train, "开班通知");
        await(() -> server.find("trainMessages", "1").get("is_read").getAsBoolean());
        // Only the tapped message 1 is marked read; message 2 stays unread.
        assertFalse(server.find("trainMessages", "2").get("is_read").getAsBoolean());
    }

    @Test
    public void noticeAndNoteDetailsShowInTheWebView() throws Exception {
        IndexActivity home = home("zhangsan", "123456");
        await(() -> findText(root(home), "关于开展春季集中学习的通知") != null);
        tapRow(home, "关于开展春季集中学习的通知");
        InformationDetailActivity notice = next(home, InformationDetailActivity.class);
        // The date text appears once the notice has loaded; the title and body are checked after
        // it.
        await(() -> findText(root(notice), "2026-01-05") != null);
        assertNotNull(findText(notice.findViewById(R.id.tv_title), "关于开展春季集中学习的通知"));
        assertTrue(web(notice).contains("请各位学员按时完成春季必修课程。"));

        // Type 1 with id "1" opens a note instead of a notice, and its text also goes into the
        // WebView.
        InformationDetailActivity note = start(new Intent(RuntimeEnvironment.getApplication(), InformationDetailActivity.class)
                .putExtra("type", 1).putExtra(Constant.ID, "1"));
        await(() -> findText(root(note), "学习党章心得") != null);
        assertTrue(web(note).contains("坚持理论联系实际"));
    }

    /**
     * Checks that a favourite added on a course shows in My Favourites, and that deleted
     * favourites stay deleted after a reload.
     */
    @Test
    public void aFavouriteMadeOnACourseShowsAndRemovedOnesStayGone() throws Exception {
        IndexActivity home = home("zhangsan", "123456");
        CourseDetailNewActivity detail = course("3", "本地红色文化");
        // Tapping the favourite icon adds one optionRecords row for course 3.
        detail.findViewById(R.id.iv_course_detail_collection).performClick();
        await(() -> count("optionRecords", "courseId", "3") == 1);

        MyCollectionActivity favourites = fromMine(home, R.id.ll_my_collection, MyCollectionActivity.class);
        // The course just added and a course already favourited are both listed.
        await(() -> findText(root(favourites), "本地红色文化") != null && findText(root(favourites), "师德师风建设") != null);
        // edit, pick one, delete: the other stays
        favourites.getmHead().mRlRightFirst.performClick();
        idle();
        // In edit mode the header's right text changes to the cancel label.
        assertEquals("取消", favourites.getmHead().mTvRightText.getText().toString());
        tapRow(favourites, "师德师风建设");
        favourites.findViewById(R.id.tv_delete).performClick();
        await(() -> findText(root(favourites), "师德师风建设") == null);
        assertNotNull(findText(root(favourites), "本地红色文化"));
        // Deleting the favourite lowers course 4's favoriteNumber to 0 on the server.
        assertEquals(0, server.find("courses", "4").get("favoriteNumber").getAsInt());

        // reloaded: still gone; then select all and delete leaves none
        MyCollectionActivity again = start(new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        await(() -> findText(root(again), "本地红色文化") != null);
        assertNull(findText(root(again), "师德师风建设"));
        again.getmHead().mRlRightFirst.performClick();
        idle();
        again.findViewById(R.id.tv_select_all).performClick();
        idle();
        again.findViewById(R.id.tv_delete).performClick();
        await(() -> findText(root(again), "本地红色文化") == null);
        // Select-all then delete removes every optionRecords row of student 1.
        assertEquals(0, count("optionRecords", "studentId", "1"));
    }

    /**
     * A comment posted on a course's detail appears in My Comments, with the course title and the
     * writer's avatar.
     */
    @Test
    public void aCommentPostedOnACourseShowsInMyComments() throws Exception {
        IndexActivity home = home("zhangsan", "123456");
        CourseDetailNewActivity detail = course("3", "本地红色文化");
        // The third tag is tapped before the comment box is filled in.
        detail.findViewById(R.id.ll_tag3).performClick();
        idle();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("红色文化课很生动");
        detail.findViewById(R.id.ll_publish_comment).performClick();
        // Exactly one server comment has the posted text.
        await(() -> count("comments", "comment", "红色文化课很生动") == 1);

        MyCommentActivity comments = fromMine(home, R.id.ll_my_comment, MyCommentActivity.class);
        await(() -> findText(root(comments), "红色文化课很生动") != null);
        assertNotNull(findText(root(comments), "讲得很透彻,受益匪浅。"));
        assertNotNull(findText(root(comments), "本地红色文化"));
        // A comment that is not zhangsan's does not appear in the list.
        assertNull(findText(root(comments), "内容丰富。"));
        // the writer's avatar is loaded into the round image
        ImageView avatar = (ImageView) ((View) findText(root(comments), "红色文化课很生动").getParent()).findViewById(R.id.civ);
        await(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable);
        // fetched from the avatar address, not decoded from a file named after the student
        assertNotNull(shadowOf(((RoundedBitmapDrawable) avatar.getDrawable()).getBitmap()).getCreatedFromBytes());
    }
}
