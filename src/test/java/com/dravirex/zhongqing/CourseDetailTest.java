/*
 * Exercises the course detail screen and the rich-media course screen against the server's stored
 * collections. Those collections are changed first so each test starts from a known enrolment,
 * like or rating state. Most tests log in, open a course by id and layout type, and wait for its
 * title. They then click through play, like, favourite, comments, rating, exam, slides, download
 * or leaving, and read back both the views and the rows the server holds. Video playback is faked
 * by preparing a Robolectric media player by hand and calling the video view's listeners, so
 * positions are set directly and the app reports them in whole seconds.
 */
package com.dravirex.zhongqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.activity.dravirex.CourseDetailNewActivity;
import com.dravirex.zhongqing.activity.dravirex.ExamNewActivity;
import com.dravirex.zhongqing.activity.dravirex.H5CourseActivity;
import com.dravirex.zhongqing.bean.model.DownloadInfo;
import com.dravirex.zhongqing.manager.download.DownloadManager;
import com.dravirex.zhongqing.manager.download.DownloadState;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.universalvideoview.UniversalVideoView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.Collections;

/** S9, S10: course detail and rich-media course against the stand-in (zhangsan is student 1). */
@Config(qualifiers = "h2000dp")
public class CourseDetailTest extends AppTestBase {

    /**
     * These are the five rating bar ids in the rating pop-up, and all of them must be set before a
     * submit is accepted.
     */
    private static final int[] BARS = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5};

    private static Intent course(String courseId, int type) {
        // The course id goes as a string. In these tests, type 0 opens the tabbed layout and type
        // 1 the tagged one.
        return new Intent(RuntimeEnvironment.getApplication(), CourseDetailNewActivity.class)
                .putExtra("courseId", courseId).putExtra("type", type);
    }

    /** Logs zhangsan in and opens a course's detail screen (type 0 tabs, 1 tags). */
    private static CourseDetailNewActivity open(String courseId, int type, String title) throws Exception {
        Activity login = login("zhangsan", "123456");
        await(login::isFinishing);
        // Waiting for the title shows that the detail request has answered before the test reads
        // anything else.
        return show(course(courseId, type), title);
    }

    private static CourseDetailNewActivity show(Intent intent, String title) throws Exception {
        CourseDetailNewActivity detail = start(intent);
        await(() -> title.equals(text(detail, R.id.tv_course_title)));
        return detail;
    }

    /** Opens the comments tab and waits for its first page. */
    private static void comments(Activity detail) throws Exception {
        detail.findViewById(R.id.ll_tab1).performClick();
        // The count line starts with 共 only once the first page of comments has arrived.
        await(() -> text(detail, R.id.tv_comment_num).startsWith("共"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int image(Activity a, int id) {
        // Robolectric's drawable shadow gives the resource id the image was made from, so icons
        // are compared by resource rather than by pixels.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Presses "确定" on the network prompt ("检测到当前使用 ... 网络"), when it shows. */
    private static void confirm() {
        // Does nothing when no alert dialog is showing, so it can follow any play or download
        // click whether or not the network prompt appears.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** The list row (child of the nearest RecyclerView) holding a text. */
    private static View row(View root, String text) {
        // The text must exist, since a null match fails at getParent.
        View row = findText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The video view's player, prepared on the course video (Robolectric's player plays nothing). */
    private static MediaPlayer preparePlayer(UniversalVideoView video, int lengthMs) throws Exception {
        ShadowVideoView shadowVideo = Shadow.extract(video);
        // Every data source set from here on reports lengthMs as its duration and prepares with no
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(lengthMs, 0));
        MediaPlayer player = new MediaPlayer();
        // The player gets the path the video view was set to, so the prepared player matches the
        // course.
        player.setDataSource(shadowVideo.getVideoPath());
        player.prepare();
        // The video view is not prepared by Robolectric, so its own prepared listener is called by
        // hand with this player. The tests then move the playback position through this player's
        // shadow.
        shadowVideo.getOnPreparedListener().onPrepared(player);
        return player;
    }

    private JsonObject row(String collection, int studentId, int courseId) {
        // Returns the first row matching both ids, or null; the ids are compared as numbers.
        for (JsonElement e : server.rows(collection)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("studentId").getAsInt() == studentId && row.get("courseId").getAsInt() == courseId) {
                return row;
            }
        }
        return null;
    }

    /** Drops a student's rows of a course from a collection, so a test starts from a known state. */
    private void forget(String collection, int studentId, int courseId) {
        // Looks the row up again after each removal. This way every matching row goes, not just
        // the first, and no iteration is open while the array changes.
        for (JsonObject row; (row = row(collection, studentId, courseId)) != null; ) {
            server.rows(collection).remove(row);
        }
    }

    /** Adds a row (lenient JSON) to a collection of the stand-in's state. */
    private void put(String collection, String json) {
        // Lenient parsing accepts the unquoted keys and single-quoted strings the tests write.
        server.rows(collection).add(JsonParser.parseString(json));
    }

    /** Gives zhangsan a fresh record of the course (enrolled, nothing watched). */
    private void enrol(int courseId) {
        forget("courseStudents", 1, courseId);
        // Removing first leaves a single record. A zero location, zero hours and zero times mean
        // enrolled but not yet watched.
        put("courseStudents", "{id: 900, studentId: 1, courseId: " + courseId
                + ", location: 0, learnedHour: 0, learnedStatus: 0, createTime: 0, finishedTime: 0, passedTime: 0}");
    }

    @Test
    public void aCourseOpenedFromTheHomeListShowsItsDetail() throws Exception {
        Activity login = login("zhangsan", "123456");
        await(login::isFinishing);
        // The home screen is the activity the login started.
        IndexActivity home = start(shadowOf(login).getNextStartedActivity());
        View root = home.getWindow().getDecorView();
        await(() -> findText(root, "本地红色文化") != null);
        row(root, "本地红色文化").performClick();
        CourseDetailNewActivity detail = show(shadowOf(home).getNextStartedActivity(), "本地红色文化");
        assertEquals("9.6分", text(detail, R.id.tv_grade));
        assertEquals("浏览数：20次", text(detail, R.id.tv_view_num));
    }

    @Test
    public void playEnrolsAndPauseAndCompletionReportProgress() throws Exception {
        // With no enrolment beforehand, a row appearing after play shows that play enrolled the
        // student.
        forget("courseStudents", 1, 4);
        CourseDetailNewActivity detail = open("4", 0, "师德师风建设");
        UniversalVideoView video = detail.findViewById(R.id.videoView);
        assertEquals(server.getBase() + "/files/course4.mp4", ((ShadowVideoView) Shadow.extract(video)).getVideoPath());
        // 720_000 ms makes a 12-minute video.
        MediaPlayer player = preparePlayer(video, 720_000);
        detail.findViewById(R.id.iv_play).performClick();
        confirm();
        await(video::isPlaying);
        JsonObject enrolment = row("courseStudents", 1, 4);
        assertNotNull(enrolment);

        // The position is 95_000 ms, and pausing reports it in whole seconds: 95.
        shadowOf(player).setCurrentPosition(95_000);
        video.pause();
        // enrolment is the stored row itself, so polling it sees the server's update.
        await(() -> enrolment.get("location").getAsInt() == 95);
        // played to the end: the whole length is reported
        ((ShadowVideoView) Shadow.extract(video)).getOnCompletionListener().onCompletion(player);
        await(() -> enrolment.get("location").getAsInt() == 720);
        // Completion also sets a finish time.
        assertNotEquals(0, enrolment.get("finishedTime").getAsLong());
    }

    @Test
    public void aLikeAndAFavouriteSurviveAReload() throws Exception {
        // With no like or favourite records left for course 4, both icons start unset.
        forget("optionRecords", 1, 4);
        int likes = server.find("courses", "4").get("likeNumber").getAsInt();
        CourseDetailNewActivity detail = open("4", 0, "师德师风建设");
        assertEquals(R.mipmap.img_course_detail_zan, image(detail, R.id.iv_course_detail_zan));
        detail.findViewById(R.id.iv_course_detail_zan).performClick();
        await(() -> image(detail, R.id.iv_course_detail_zan) == R.mipmap.img_course_detail_zaned);
        detail.findViewById(R.id.iv_course_detail_collection).performClick();
        await(() -> image(detail, R.id.iv_course_detail_collection) == R.mipmap.img_course_detail_collectioned);
        // After both clicks the course's like count is up by one, so the favourite does not add to
        // it.
        assertEquals(likes + 1, server.find("courses", "4").get("likeNumber").getAsInt());
        // a second tap takes the favourite back
        detail.findViewById(R.id.iv_course_detail_collection).performClick();
        await(() -> image(detail, R.id.iv_course_detail_collection) == R.mipmap.img_course_detail_collection);

        // A new detail screen reloads the state from the server, not from the first screen's
        // fields.
        CourseDetailNewActivity again = show(course("4", 0), "师德师风建设");
        assertEquals(R.mipmap.img_course_detail_zaned, image(again, R.id.iv_course_detail_zan));
        assertEquals("LIKE", row("optionRecords", 1, 4).get("targetType").getAsString());
    }

    @Test
    public void commentsPageRefreshAndAPostedCommentAppears() throws Exception {
        // Adds old comments by student 3, with rising ids, until course 1 has exactly 17, whatever
        // it held before.
        for (int i = 100; server.select("comments", Collections.singletonMap("courseId", "1"), "courseId").size() < 17; i++) {
            put("comments", "{id: " + i + ", courseId: 1, studentId: 3, comment: '旧评论', commentTime: " + i + "}");
        }
        CourseDetailNewActivity detail = open("1", 0, "党课第一讲");
        comments(detail);
        assertEquals("共17条", text(detail, R.id.tv_comment_num));
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.p2rl).findViewById(R.id.rv);
        // 16 on the first page, the 17th comes with load more at the end of the list
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return ((BaseQuickAdapter) list.getAdapter()).getData().size() == 17;
        });

        // a blank comment is refused before anything is sent
        ((EditText) detail.findViewById(R.id.et_comment)).setText("   ");
        detail.findViewById(R.id.ll_publish_comment).performClick();
        assertEquals("请您输入评论内容", ShadowToast.getTextOfLatestToast());
        // Idling lets the click's posted work finish before the next attempt.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("  很有收获  ");
        // The padded text is trimmed: the stored comment is the inner words, and the input box is
        // cleared.
        detail.findViewById(R.id.ll_publish_comment).performClick();
        View root = detail.getWindow().getDecorView();
        await(() -> {
            // The list is scrolled back to the top on each poll before looking for the new
            // comment.
            list.scrollToPosition(0);
            return findText(root, "很有收获") != null && "共18条".equals(text(detail, R.id.tv_comment_num));
        });
        assertEquals("", text(detail, R.id.et_comment));
        // The newest stored comment is the last one in the array.
        JsonObject posted = server.rows("comments").get(server.rows("comments").size() - 1).getAsJsonObject();
        assertEquals("很有收获", posted.get("comment").getAsString());
        assertEquals(1, posted.get("studentId").getAsInt());

        // another student's comment shows after a pull to refresh
        put("comments", "{id: 200, courseId: 1, studentId: 2, comment: '补充一点', commentTime: 200}");
        // Calling the refresh listener directly stands for a pull, and it reloads both the list
        // and the count.
        detail.getmContent().onRefresh();
        await(() -> findText(root, "补充一点") != null && "共19条".equals(text(detail, R.id.tv_comment_num)));
    }

    @Test
    public void aRatingChangesTheGrade() throws Exception {
        // Course 1 starts with no enrolment and one 6.0 rating by another student.
        forget("courseStudents", 1, 1);
        forget("stars", 1, 1);
        put("stars", "{id: 1, studentId: 3, courseId: 1, overallStar: 6.0}");
        CourseDetailNewActivity unwatched = open("1", 0, "党课第一讲");
        comments(unwatched);
        unwatched.findViewById(R.id.ll_rating_container).performClick();
        // Without an enrolment, rating is refused with a toast.
        assertEquals("请观看课程后评星!", ShadowToast.getTextOfLatestToast());

        enrol(1);
        CourseDetailNewActivity detail = show(course("1", 0), "党课第一讲");
        // The shown grade follows the course's stored grade, which is recomputed when a rating is
        // posted, so the 6.0 row does not show yet.
        assertEquals("9.0分", text(detail, R.id.tv_grade));
        comments(detail);
        detail.findViewById(R.id.ll_rating_container).performClick();
        // The rating form is a pop-up window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // all five bars must be rated; stars go out doubled: 8, 8, 6, 8, 8
        for (int id : BARS) {
            ((RatingBar) popup.getContentView().findViewById(id)).setRating(id == R.id.rb_3 ? 0 : 4);
        }
        popup.getContentView().findViewById(R.id.tv_commit).performClick();
        // One bar left at 0 makes the submit fail with a toast.
        assertEquals("请您评星后提交", ShadowToast.getTextOfLatestToast());
        ((RatingBar) popup.getContentView().findViewById(R.id.rb_3)).setRating(3);
        popup.getContentView().findViewById(R.id.tv_commit).performClick();
        // (8+8+6+8+8)/5 = 7.6; with the earlier 6.0 the grade is 6.8
        await(() -> "6.8分".equals(text(detail, R.id.tv_grade)) && !popup.isShowing());
        // The header bar shows the new grade as a whole progress value of 7.
        assertEquals(7, ((RatingBar) detail.findViewById(R.id.rb_comment_header)).getProgress());
        assertEquals(7.6, row("stars", 1, 1).get("overallStar").getAsDouble(), 0.001);
        // The course's stored grade becomes the mean of the two star rows: (6.0 + 7.6) / 2 = 6.8.
        assertEquals(6.8, server.find("courses", "1").get("grade").getAsDouble(), 0.001);

        // reopened, the rating is the student's own and a second one is refused
        CourseDetailNewActivity again = show(course("1", 0), "党课第一讲");
        assertEquals("6.8分", text(again, R.id.tv_grade));
        comments(again);
        again.findViewById(R.id.ll_rating_container).performClick();
        assertEquals("您已经进行过评分!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExamButtonOpensTheCourseExam() throws Exception {
        CourseDetailNewActivity detail = open("1", 0, "党课第一讲");
        assertEquals("考试 (剩余无限次)", text(detail, R.id.tv_exam));
        detail.findViewById(R.id.tv_exam).performClick();
        Intent exam = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExamNewActivity.class.getName(), exam.getComponent().getClassName());
        // The course id goes to the exam screen as a string extra.
        assertEquals("1", exam.getStringExtra("courseId"));
        // course 4 has no exam
        CourseDetailNewActivity none = show(course("4", 0), "师德师风建设");
        assertEquals(View.GONE, none.findViewById(R.id.tv_exam).getVisibility());
    }

    @Test
    public void slidesAndCatalogueEntriesSeekTheVideo() throws Exception {
        // Type 1 opens the tagged layout with its slides and catalogue.
        CourseDetailNewActivity detail = open("1", 1, "党课第一讲");
        UniversalVideoView video = detail.findViewById(R.id.videoView);
        View root = detail.getWindow().getDecorView();
        detail.findViewById(R.id.ll_tag1).performClick();
        await(() -> findText(root, "2/2") != null);
        row(root, "2/2").performClick();
        await(() -> "2/2".equals(text(detail, R.id.tv_position)));
        // Tapping the big slide image plays from the slide's time, 150_000 ms for the second
        // slide.
        detail.findViewById(R.id.iv_big_img).performClick();
        confirm();
        await(video::isPlaying);
        assertEquals(150_000, video.getCurrentPosition());

        detail.findViewById(R.id.ll_tag2).performClick();
        await(() -> findText(root, "二、实践要求") != null);
        // Both a catalogue heading and an entry seek the video: the heading to 360_000 ms and the
        // entry to 180_000 ms.
        findText(root, "二、实践要求").performClick();
        confirm();
        await(() -> video.getCurrentPosition() == 360_000);
        row(root, "2. 基本原理").performClick();
        confirm();
        await(() -> video.getCurrentPosition() == 180_000);
    }

    @Test
    public void aDownloadKeepsTheProgressAndPlaysOffline() throws Exception {
        enrol(1);
        // The download needs external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CourseDetailNewActivity detail = open("1", 0, "党课第一讲");
        detail.findViewById(R.id.iv_course_detail_download).performClick();
        confirm();
        // Polls the download manager until a record for course 1 exists.
        await(() -> DownloadManager.getInstance().isExit("1"));
        DownloadInfo info = DownloadManager.getInstance().searchDownloadInfo("1");
        assertEquals("党课第一讲", info.getTitle());
        assertTrue(info.getUrl().endsWith("/files/course1.mp4"));

        UniversalVideoView video = detail.findViewById(R.id.videoView);
        MediaPlayer player = preparePlayer(video, 600_000);
        detail.findViewById(R.id.iv_play).performClick();
        confirm();
        await(video::isPlaying);
        shadowOf(player).setCurrentPosition(95_000);
        video.pause();
        // The download's saved course data keeps the 95-second position too, and the offline
        // screen reads it back.
        await(() -> info.getCourseData().contains("\"location\":95"));

        // Clearing the active network makes the next detail screen load offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        CourseDetailNewActivity offline = show(course("1", 0), "党课第一讲");
        UniversalVideoView offlineVideo = offline.findViewById(R.id.videoView);
        // Offline, the video plays from the saved file instead of the server URL.
        assertEquals(info.getFileSavePath(), ((ShadowVideoView) Shadow.extract(offlineVideo)).getVideoPath());
        offline.findViewById(R.id.iv_play).performClick();
        assertTrue(offlineVideo.isPlaying());
        // Playback resumes at the saved 95 seconds, which is 95_000 ms.
        assertEquals(95_000, offlineVideo.getCurrentPosition());
        // a course never downloaded has no detail offline; its catalogue tab stays empty
        CourseDetailNewActivity notDownloaded = start(course("2", 0));
        notDownloaded.findViewById(R.id.ll_tab2).performClick();
        // the transfer ends inside this test
        DownloadManager.getInstance().stopDownload(info);
        await(() -> info.getState() == DownloadState.STOPPED || info.getState() == DownloadState.ERROR);
    }

    @Test
    public void aRichMediaCourseEnrolsLikesAndReportsTimeOnLeaving() throws Exception {
        // Student 4 is the account logged in below. Clearing both collections for course 2 makes
        // the enrolment and the like new.
        forget("courseStudents", 4, 2);
        forget("optionRecords", 4, 2);
        // The starting view count is read, so the later checks do not depend on seed data.
        int views = server.find("courses", "2").get("studyNumber").getAsInt();
        Activity login = login("zhaolaoshi", "123456");
        await(login::isFinishing);
        String page = server.getBase() + "/files/course2.html";
        // as a list opens a 富媒体 course
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5CourseActivity.class)
                .putExtra("courseId", "2").putExtra("name", "新时代青年干部修养").putExtra("type", 2).putExtra("uri", page);
        // The activity is built through a controller so the test can later drive pause, stop and
        // destroy.
        ActivityController<H5CourseActivity> controller = Robolectric.buildActivity(H5CourseActivity.class, intent).setup();
        H5CourseActivity h5 = controller.get();
        assertEquals(page, shadowOf((WebView) h5.findViewById(R.id.wv_visual_course)).getLastLoadedUrl());
        // OkHttp's dispatcher counts the app's running and queued calls.
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // enrolled, and its answer has started the watch timer
        await(() -> ("浏览数：" + views + "次").equals(text(h5, R.id.tv_view_num)) && row("courseStudents", 4, 2) != null
                && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // The poll above waits for the view count, the enrolment row and an empty dispatcher.
        // Idling then runs the posted work, and the following five seconds are the time the watch
        // timer counts.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        h5.findViewById(R.id.iv_zan).performClick();
        // A like turns the icon blue, and the count shown rises by one.
        await(() -> image(h5, R.id.iv_zan) == R.mipmap.img_course_detail_zaned_blue 
                && ("浏览数：" + (views + 1) + "次").equals(text(h5, R.id.tv_view_num)));
        assertEquals("LIKE", row("optionRecords", 4, 2).get("targetType").getAsString());

        // Leaving reports the watch time: location and learnedHour both become 5, the seconds
        // idled above.
        controller.pause().stop().destroy();
        JsonObject record = row("courseStudents", 4, 2);
        await(() -> record.get("location").getAsInt() == 5);
        assertEquals(5, record.get("learnedHour").getAsInt());
    }
}
