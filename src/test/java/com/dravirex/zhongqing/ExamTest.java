/*
 * Drives the exam screen (ExamNewActivity) under Robolectric against the test server, from opening
 * a course's paper through answering, saving, handing in, scoring and reviewing. openExam logs
 * zhangsan in and then calls reopen, which starts the screen for a course and waits until a
 * question title is shown. pick and checked idle the main looper around option taps so clicks and
 * redraws land. confirm presses a button of the newest AlertDialog, and next waits for, checks and
 * starts the screen an activity launched. Steps within a test depend on the server rows left by
 * earlier steps, so their order matters.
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
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravirex.zhongqing.activity.MyExamRecordActivity;
import com.dravirex.zhongqing.activity.TestResultActivity;
import com.dravirex.zhongqing.activity.dravirex.CourseDetailNewActivity;
import com.dravirex.zhongqing.activity.dravirex.ExamNewActivity;
import com.dravirex.zhongqing.activity.dravirex.ExamResultActivity;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** S11: take, save, submit, result and review of a course exam; ExamFootNew on the exam host. */
@Config(qualifiers = "h2000dp")
public class ExamTest extends AppTestBase {

    /**
     * Logs in and waits for the login screen to close. It then consumes the home intent that
     * screen queued without starting it, so only the exam screens run.
     */
    private static void loginZhangsan() throws Exception {
        Activity login = login("zhangsan", "123456");
        await(login::isFinishing);
        shadowOf(login).getNextStartedActivity();
    }

    /** Logs zhangsan in and opens the exam of a course as its exam button does. */
    private static Activity openExam(String courseId) throws Exception {
        loginZhangsan();
        return reopen(courseId);
    }

    /**
     * Starts the exam screen directly, without logging in. It waits until the title is non-empty,
     * which is the first sign the paper has loaded.
     */
    private static Activity reopen(String courseId) throws Exception {
        Activity exam = start(new Intent(RuntimeEnvironment.getApplication(), ExamNewActivity.class).putExtra("courseId", courseId));
        await(() -> title(exam).length() > 0);
        return exam;
    }

    /**
     * Each option is a child index of the option RecyclerView, so pick(exam, 0, 1, 3) taps the
     * first, second and fourth options. The looper is idled before each tap so a rebind after the
     * previous tap is done, and once more at the end.
     */
    private static void pick(Activity exam, int... options) throws Exception {
        RecyclerView rv = exam.findViewById(R.id.rv);
        for (int option : options) {
            shadowOf(Looper.getMainLooper()).idle();
            rv.getChildAt(option).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Activity exam) {
        return ((TextView) exam.findViewById(R.id.tv_question_title)).getText().toString();
    }

    /**
     * An option counts as chosen when its background was created from the green circle mipmap. The
     * option index must have a child view.
     */
    private static boolean checked(Activity exam, int option) {
        shadowOf(Looper.getMainLooper()).idle();
        ImageView bg = ((RecyclerView) exam.findViewById(R.id.rv)).getChildAt(option).findViewById(R.id.iv_bg);
        return shadowOf(bg.getDrawable()).getCreatedFromResId() == R.mipmap.img_bg_circle_green;
    }

    /** Presses a button of the dialog on screen; returns its message. */
    private static String confirm(int button) {
        // The message is read before the click, while the dialog is still showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /**
     * Reads the first testpaperResults row on the server; the tests that call it have one answer
     * sheet at that point.
     */
    private JsonObject sheet() throws Exception {
        return server.rows("testpaperResults").get(0).getAsJsonObject();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // peekNextStartedActivity waits without consuming the intent; getNextStartedActivity then
        // takes it, so a later call sees the next start.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /**
     * Full path from the course detail's exam button through four questions (single, single,
     * multiple, true/false), hand-in, score and review.
     */
    @Test
    public void answeredPaperIsScoredShownAndReviewed() throws Exception {
        loginZhangsan();
        Activity course = start(new Intent(RuntimeEnvironment.getApplication(), CourseDetailNewActivity.class)
                .putExtra("courseId", "1").putExtra("type", 0));
        await(() -> "党课第一讲".equals(((TextView) course.findViewById(R.id.tv_course_title)).getText().toString()));
        course.findViewById(R.id.tv_exam).performClick();
        Activity exam = next(course, ExamNewActivity.class);
        await(() -> title(exam).length() > 0);
        assertEquals("1.中国共产党的根本宗旨是什么？", title(exam));
        assertNotNull(findText(exam.getWindow().getDecorView(), "全心全意为人民服务"));
        // The confirm button moves on to the next question until the last one, where its text
        // turns into the hand-in label.
        pick(exam, 0);
        exam.findViewById(R.id.tv_confirm).performClick();
        pick(exam, 1);
        exam.findViewById(R.id.tv_confirm).performClick();
        assertEquals("多选题", ((TextView) exam.findViewById(R.id.tv_question_type)).getText().toString());
        pick(exam, 0, 1, 3);
        exam.findViewById(R.id.tv_confirm).performClick();
        pick(exam, 1);
        // last question: the confirm button submits after the dialog
        assertEquals("交卷", ((TextView) exam.findViewById(R.id.tv_confirm)).getText().toString());
        exam.findViewById(R.id.tv_confirm).performClick();
        assertEquals("您确定要交卷么?", confirm(DialogInterface.BUTTON_POSITIVE));
        Activity result = next(exam, ExamResultActivity.class);
        // 25 + 25 + 30 right, the true/false question wrong; pass mark 60
        assertEquals("80分", ((TextView) result.findViewById(R.id.tv_get_scores)).getText().toString());
        assertEquals(R.mipmap.img_pass, shadowOf(((ImageView) result.findViewById(R.id.iv_is_passed)).getDrawable()).getCreatedFromResId());
        assertEquals("finished", sheet().get("status").getAsString());
        // The true/false answer picked as option 1 is stored as the letter B.
        assertEquals("B", sheet().get("determineAnswers").getAsString());

        result.findViewById(R.id.btn_look_paper).performClick();
        // The review opens the same exam activity, started from the result's look-paper button.
        Activity review = next(result, ExamNewActivity.class);
        await(() -> title(review).length() > 0);
        assertEquals("查看答卷", ((TextView) review.findViewById(R.id.show_lesson_title)).getText().toString());
        // the foot that hands in a paper is not on a finished one
        assertNull(review.findViewById(R.id.my_exam_foot_submit_RelativeLayout));
        assertTrue(checked(review, 0));
        assertEquals("恭喜您，答对了！", ((TextView) review.findViewById(R.id.tv_face_desc)).getText().toString());
        assertEquals("全心全意为人民服务是党的根本宗旨。", ((TextView) review.findViewById(R.id.tv_answer)).getText().toString());
        // Three next-question taps move the review from question 1 to question 4.
        for (int i = 0; i < 3; i++) {
            review.findViewById(R.id.rl_next_question).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("4.党的根本组织原则是民主集中制。", title(review));
        // The wrong true/false answer stays marked in the review, next to the wrong-answer text.
        assertTrue(checked(review, 1));
        assertEquals("很遗憾，答错了！", ((TextView) review.findViewById(R.id.tv_face_desc)).getText().toString());
    }

    /**
     * A draft saved mid-paper, and again when leaving by back, is restored when the paper is
     * reopened.
     */
    @Test
    public void savedDraftComesBackOnReopening() throws Exception {
        Activity exam = openExam("1");
        pick(exam, 2);
        exam.findViewById(R.id.rl_save).performClick();
        // Single-choice answers are joined by commas per question, so with only question 1
        // answered as C the field reads "C,".
        await(() -> "C,".equals(sheet().get("singleAnswers").getAsString()));
        exam.findViewById(R.id.tv_confirm).performClick();
        pick(exam, 1);
        // back asks, saves the draft and closes; the stand-in answers only once the screen is gone
        synchronized (server) {
            exam.findViewById(R.id.rl_headed_left).performClick();
            confirm(DialogInterface.BUTTON_POSITIVE);
            assertTrue(exam.isFinishing());
            destroyScreens();
        }
        // The draft written on the way out reaches the server only after the screen is destroyed,
        // and the second answer B is still in it.
        await(() -> "C,B".equals(sheet().get("singleAnswers").getAsString()));

        Activity again = reopen("1");
        // Question 1 comes back with option 2 (C) and not option 0; after moving on, question 2
        // shows option 1 (B).
        assertTrue(checked(again, 2));
        assertFalse(checked(again, 0));
        again.findViewById(R.id.tv_confirm).performClick();
        assertTrue(checked(again, 1));
        // Reopening resumed the existing paper instead of creating a second one.
        assertEquals(1, server.rows("testpapers").size());
    }

    @Test
    public void emptyOrTimedOutPapersAreScoredAsSent() throws Exception {
        // no answers: the code allows it and the paper scores zero
        Activity exam = openExam("1");
        // Hands in with no answer at all.
        exam.findViewById(R.id.rl_commit_paper).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        Activity result = next(exam, ExamResultActivity.class);
        assertEquals("0分", ((TextView) result.findViewById(R.id.tv_get_scores)).getText().toString());
        assertEquals(R.mipmap.img_nopass, shadowOf(((ImageView) result.findViewById(R.id.iv_is_passed)).getDrawable()).getCreatedFromResId());

        // a new paper; when the 600 s run out it is submitted without asking
        Activity timed = reopen("1");
        // The first paper is finished, so reopening creates a second paper row.
        assertEquals(2, server.rows("testpapers").size());
        pick(timed, 0);
        // Advancing the looper clock 601 s passes the 600 s limit. Only question 1 is answered,
        // with option 0, which gives its 25 points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        Activity timedResult = next(timed, ExamResultActivity.class);
        assertEquals("25分", ((TextView) timedResult.findViewById(R.id.tv_get_scores)).getText().toString());
        // 601 s is shown as 10 minutes and 1 second.
        assertEquals("10分1秒", ((TextView) timedResult.findViewById(R.id.tv_used_time)).getText().toString());

        // a course without an exam: the message, and confirming closes the screen
        Activity none = start(new Intent(RuntimeEnvironment.getApplication(), ExamNewActivity.class).putExtra("courseId", "3"));
        // Course 3 has no exam, so the screen shows an AlertDialog instead of a question; the wait
        // is for that dialog to be showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("该课程暂无考试", confirm(DialogInterface.BUTTON_POSITIVE));
        assertTrue(none.isFinishing());
    }

    /**
     * Checks the exam foot's save and submit buttons, a refused submit, the type 2 route to
     * TestResultActivity, and leaving while the answers are being sent.
     */
    @Test
    public void examFootSavesAndSubmitsThePaper() throws Exception {
        Activity exam = openExam("1");
        pick(exam, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The foot's dialogs act on the negative button, unlike the main confirm dialog.
        exam.findViewById(R.id.my_exam_foot_save_RelativeLayout).performClick();
        confirm(DialogInterface.BUTTON_NEGATIVE);
        // The 5 s idled before saving are stored as usedTime, the answers as "A,", and the paper
        // stays doing.
        await(() -> sheet().get("usedTime").getAsInt() == 5);
        assertEquals("A,", sheet().get("singleAnswers").getAsString());
        assertEquals("doing", sheet().get("status").getAsString());
        assertTrue(exam.isFinishing());

        Activity again = reopen("1");
        assertTrue(checked(again, 0));
        // refused (handed in elsewhere meanwhile): the button is free again and a second try goes through
        sheet().addProperty("status", "finished");
        again.findViewById(R.id.my_exam_foot_submit_RelativeLayout).performClick();
        confirm(DialogInterface.BUTTON_NEGATIVE);
        await(() -> "该试卷已提交".equals(ShadowToast.getTextOfLatestToast()));
        // With the row set back to doing, the second tap must open the dialog again, so the
        // refused submit did not leave the button disabled.
        sheet().addProperty("status", "doing");
        again.findViewById(R.id.my_exam_foot_submit_RelativeLayout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // One of the four questions is answered, so the dialog counts 3 unfinished.
        assertEquals("你还有3道题未完成，确定要提交？", confirm(DialogInterface.BUTTON_NEGATIVE));
        next(again, MyExamRecordActivity.class);
        assertEquals("finished", sheet().get("status").getAsString());
        // Only question 1 is right, worth 25.
        assertEquals(25, sheet().get("score").getAsInt());

        // opened with type 2 (the course detail's startExamActivity), the foot's 交卷 ends on the score
        Activity typed = start(new Intent(RuntimeEnvironment.getApplication(), ExamNewActivity.class).putExtra("courseId", "1").putExtra("type", 2));
        await(() -> title(typed).length() > 0);
        pick(typed, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        typed.findViewById(R.id.my_exam_foot_submit_RelativeLayout).performClick();
        confirm(DialogInterface.BUTTON_NEGATIVE);
        Activity score = next(typed, TestResultActivity.class);
        assertEquals("25分", ((TextView) score.findViewById(R.id.tv_get_scores)).getText().toString());
        // The 65 s idled before handing in show as 1 minute 5 seconds.
        assertEquals("1分5秒", ((TextView) score.findViewById(R.id.tv_used_time)).getText().toString());

        // leaving while the answers are on their way: the screen's requests end with it
        Activity left = reopen("1");
        left.findViewById(R.id.my_exam_foot_submit_RelativeLayout).performClick();
        // The lock on server is held across the confirm and destroyScreens, so the submit is still
        // in flight when the screen goes.
        synchronized (server) {
            confirm(DialogInterface.BUTTON_NEGATIVE);
            destroyScreens();
        }
        // Waits until OkHttp has no running calls, then idles so any callbacks those calls posted
        // run after the screen is destroyed.
        await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
