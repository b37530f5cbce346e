/*
 * Drives downloads under Robolectric. Course downloads are queued from my courses through
 * DownloadManager and followed on the downloading and downloaded screens. Study materials are
 * paged, filtered and searched, and document downloads through TrainDataDownloadManager are opened
 * in the reader and deleted. An offline splash screen is also covered. Each test mounts the
 * storage card first and deletes the download folder's files afterwards. Navigation helpers chain
 * from home to materials, downloads or downloadFirstCourse. downloading saves the request intent
 * that backTo needs, so backTo must follow downloading. Tests that stop the server restart it on
 * the same port in a finally block.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravirex.zhongqing.activity.DownloadedActivity;
import com.dravirex.zhongqing.activity.DownloadingActivity;
import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.activity.SplashActivity;
import com.dravirex.zhongqing.activity.dravirex.CourseDetailNewActivity;
import com.dravirex.zhongqing.activity.dravirex.TbsRenderActivity;
import com.dravirex.zhongqing.bean.model.DownloadInfo;
import com.dravirex.zhongqing.bean.model.TrainDataDownloadInfo;
import com.dravirex.zhongqing.bean.newmodel.DocBean;
import com.dravirex.zhongqing.constant.Configuration;
import com.dravirex.zhongqing.manager.download.DownloadManager;
import com.dravirex.zhongqing.manager.download.TrainDataDownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** S15, S16: study materials, course and document downloads, the downloads screens and the file reader. */
@Config(qualifiers = "h2000dp")
public class DownloadsTest extends AppTestBase {

    /** The device has its storage card in. */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The card is empty for the next test (AppTestBase stops the transfers and drops the managers and the db). */
    @After
    public void emptyTheCard() {
        // listFiles returns null when the folder does not exist; the loop condition turns that
        // into no work.
        File[] files = new File(Configuration.DEFAULT_FILE_DIR).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
    }

    @Test
    public void courseDownloadFromMyCoursesEndsInTheDownloadedListWithItsFile() throws Exception {
        DownloadedActivity downloaded = downloadFirstCourse(home());
        DownloadingActivity downloading = downloading(downloaded);
        ListView list = (ListView) downloading.findViewById(R.id.lv);
        // it shows progress, then leaves the list when finished; back in downloads it is listed
        await(() -> list.getChildCount() == 1 && !"0%".equals(text(list, R.id.tv_progress)));
        // A finished download leaves the downloading list, so an empty adapter means completion.
        await(() -> list.getAdapter().getCount() == 0);
        backTo(downloaded, downloading);
        View root = downloaded.getWindow().getDecorView();
        assertEquals("暂无下载任务", text(root, R.id.tv_downloading_num));
        ListView courses = (ListView) downloaded.findViewById(R.id.lv);
        assertEquals(1, courses.getAdapter().getCount());
        DownloadInfo info = (DownloadInfo) courses.getAdapter().getItem(0);
        assertEquals("本地红色文化", info.getTitle());
        // 512 × 1024 = 524288 bytes, the full file the server sends.
        assertEquals(512 * 1024, new File(info.getFileSavePath()).length());
        // a downloaded course opens its detail
        courses.performItemClick(courses.getChildAt(0), 0, 0);
        Intent detail = shadowOf(downloaded).getNextStartedActivity();
        assertEquals(CourseDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("courseId"));
        // edit, select all, delete: the record and the file are gone
        downloaded.getmHead().mRlRightFirst.performClick();
        downloaded.findViewById(R.id.tv_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // a click is taken once per frame
        downloaded.findViewById(R.id.tv_delete).performClick();
        // Delete must drop the adapter row, the manager's record and the saved file.
        assertEquals(0, courses.getAdapter().getCount());
        assertNull(DownloadManager.getInstance().searchDownloadInfo("3"));
        assertFalse(new File(info.getFileSavePath()).exists());
    }

    @Test
    public void downloadPausesResumesAndFailsWhileTheStandInIsStopped() throws Exception {
        DownloadingActivity downloading = downloading(downloadFirstCourse(home()));
        ListView list = (ListView) downloading.findViewById(R.id.lv);
        await(() -> list.getChildCount() == 1 && !"0%".equals(text(list, R.id.tv_progress)));
        // The first tap on a running download pauses it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        await(() -> "已暂停".equals(text(list, R.id.tv_statues)));
        DownloadInfo info = (DownloadInfo) list.getAdapter().getItem(0);
        // While paused, nothing exists yet at the final save path.
        assertFalse(new File(info.getFileSavePath()).exists());
        int port = Integer.parseInt(server.getBase().replaceAll(".*:", ""));
        server.stop();
        try {
            // Resuming with the server stopped must end in the failed state rather than hang.
            list.performItemClick(list.getChildAt(0), 0, 0);
            await(() -> "下载失败".equals(text(list, R.id.tv_statues)));
        } finally {
            server.start(port);
        }
        // After restart, a third tap resumes, and the finished file still has the full 524288
        // bytes.
        list.performItemClick(list.getChildAt(0), 0, 0);
        await(() -> list.getAdapter().getCount() == 0);
        assertEquals(512 * 1024, new File(info.getFileSavePath()).length());
    }

    @Test
    public void materialsListPagesFiltersByTypeAndSearchesByName() throws Exception {
        Activity materials = materials(home());
        RecyclerView list = (RecyclerView) materials.findViewById(R.id.rv);
        BaseQuickAdapter docs = (BaseQuickAdapter) list.getAdapter();
        // class 1 has 17 documents: the first page of 16, newest first, then load more
        await(() -> loaded(list, 17));
        assertEquals("春季培训课程表", ((DocBean) docs.getData().get(0)).getFilename());
        materials.findViewById(R.id.ll_view_num_container).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView types = (RecyclerView) sheet.findViewById(R.id.rv);
        // Eight type entries; index 7, the last, narrows the list to two documents.
        await(() -> types.getChildCount() == 8);
        types.getChildAt(7).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        await(() -> loaded(list, 2));
        assertEquals("学习心得范文", ((DocBean) docs.getData().get(0)).getFilename());
        // the time tab drops the type; a search by name keeps to the class
        materials.findViewById(R.id.ll_time_container).performClick();
        await(() -> loaded(list, 17));
        EditText name = (EditText) materials.findViewById(R.id.et_name);
        name.setText("学习");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> loaded(list, 5));
        // a document opens as its address
        list.getChildAt(0).findViewById(R.id.ll_container).performClick();
        Intent view = shadowOf(materials).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A document row starts ACTION_VIEW with the document's url as its data.
        assertEquals(((DocBean) docs.getData().get(0)).getUrl(), view.getDataString());
    }

    @Test
    public void documentDownloadShowsUnderMaterialsOpensAsTextAndIsDeleted() throws Exception {
        IndexActivity home = home();
        Activity materials = materials(home);
        View root = materials.getWindow().getDecorView();
        await(() -> findText(root, "理论学习笔记模板") != null);
        row(findText(root, "理论学习笔记模板")).findViewById(R.id.tv_download).performClick();
        await(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the file is saved, the row hides its download button.
        await(() -> !row(findText(root, "理论学习笔记模板")).findViewById(R.id.tv_download).isShown());
        // the download screen's materials tab lists it and opens it in the reader
        DownloadedActivity downloaded = downloads(home);
        downloaded.findViewById(R.id.ll_ziliao_container).performClick();
        RecyclerView files = (RecyclerView) downloaded.findViewById(R.id.rv);
        await(() -> files.getChildCount() == 1);
        TrainDataDownloadInfo info = (TrainDataDownloadInfo) ((BaseQuickAdapter) files.getAdapter()).getItem(0);
        File file = new File(info.getFileSavePath());
        assertTrue(file.exists());
        files.getChildAt(0).performClick();
        TbsRenderActivity reader = start(shadowOf(downloaded).getNextStartedActivity());
        View page = reader.getWindow().getDecorView();
        assertNotNull(findText(page, "doc3"));
        // The reader shows the file name followed by the file's text.
        assertNotNull(findText(page, file.getName() + "\n\n学习资料 doc3.txt\n"));
        // edit, pick it, delete: the record and the file are gone
        assertEquals("编辑", downloaded.getmHead().mTvRightText.getText().toString());
        downloaded.getmHead().mRlRightFirst.performClick();
        files.getChildAt(0).performClick();
        downloaded.findViewById(R.id.tv_delete).performClick();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
        // Clearing the singleton forces a fresh manager that reloads from storage, so an empty
        // list shows the record is gone from the database, not only from memory.
        TrainDataDownloadManager.instance = null;
        assertTrue(TrainDataDownloadManager.getInstance().getDownloadedInfos().isEmpty());
        // The empty list shows a single placeholder row.
        await(() -> files.getChildCount() == 1 && findText(files, "暂无下载内容") != null);
    }

    @Test
    public void documentDownloadWithTheStandInStoppedKeepsNoRecord() throws Exception {
        Activity materials = materials(home());
        View root = materials.getWindow().getDecorView();
        await(() -> findText(root, "理论学习笔记模板") != null);
        int port = Integer.parseInt(server.getBase().replaceAll(".*:", ""));
        server.stop();
        try {
            row(findText(root, "理论学习笔记模板")).findViewById(R.id.tv_download).performClick();
            assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
            // isExit(3) is true right after the tap, while the request is in flight. The await
            // then waits for the failed download to drop its record.
            assertTrue(TrainDataDownloadManager.getInstance().isExit(3));
            await(() -> !TrainDataDownloadManager.getInstance().isExit(3));
        } finally {
            server.start(port);
        }
    }

    @Test
    public void offlineSplashOffersTheDownloads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the splash screen offer the downloads instead of continuing.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Intents without a component are skipped until the explicit one for the downloads screen
        // turns up.
        while (next.getComponent() == null) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity downloaded = start(next);
        assertTrue(downloaded instanceof DownloadedActivity);
        assertNotNull(findText(downloaded.getWindow().getDecorView(), "暂无下载任务"));
    }

    /* ---------------------------------- the way there ---------------------------------- */

    private IndexActivity home() throws Exception {
        Activity login = login("wangming", "admin123");
        await(login::isFinishing);
        return start(shadowOf(login).getNextStartedActivity());
    }

    /** The home tab's "学习资料" menu. */
    private Activity materials(IndexActivity home) throws Exception {
        View root = home.getWindow().getDecorView();
        await(() -> findText(root, "专题学习") != null);
        ((RecyclerView) row(findText(root, "专题学习")).getParent()).scrollToPosition(6);
        await(() -> findText(root, "学习资料") != null);
        row(findText(root, "学习资料")).performClick();
        return start(shadowOf(home).getNextStartedActivity());
    }

    /** The mine tab's "my downloads" row. */
    private DownloadedActivity downloads(IndexActivity home) throws Exception {
        home.findViewById(R.id.rb_four).performClick();
        // The mine tab's views appear only after the tab switch, so the row is awaited before the
        // click.
        await(() -> home.findViewById(R.id.ll_my_download) != null);
        home.findViewById(R.id.ll_my_download).performClick();
        return start(shadowOf(home).getNextStartedActivity());
    }

    /** My courses: download "本地红色文化" (teacher 周讲师), confirming the mobile-network question; open the downloads. */
    private DownloadedActivity downloadFirstCourse(IndexActivity home) throws Exception {
        home.findViewById(R.id.rb_third).performClick();
        View root = home.getWindow().getDecorView();
        await(() -> findText(root, "主讲人：周讲师") != null);
        row(findText(root, "主讲人：周讲师")).findViewById(R.id.tv_download).performClick();
        // The confirmation dialog appears only when the app decides the network is not Wi-Fi, so
        // it is confirmed only if shown.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        await(() -> "加入下载队列成功！".equals(ShadowToast.getTextOfLatestToast()));
        DownloadedActivity downloaded = downloads(home);
        // Exactly one queued task is expected here.
        assertEquals("正在下载1个任务", text(downloaded.getWindow().getDecorView(), R.id.tv_downloading_num));
        return downloaded;
    }

    /**
     * The intent from the last startActivityForResult, kept so backTo can return a result for that
     * same request.
     */
    private Intent downloadingRequest;

    /** The downloads screen's "downloading n tasks" bar. */
    private DownloadingActivity downloading(DownloadedActivity downloaded) throws Exception {
        downloaded.findViewById(R.id.ll_my_download).performClick();
        // The downloading screen is opened for a result, so its intent comes from the for-result
        // queue.
        downloadingRequest = shadowOf(downloaded).getNextStartedActivityForResult().intent;
        return start(downloadingRequest);
    }

    /** Leaves the downloading screen: the downloads screen gets the result and reloads. */
    private void backTo(DownloadedActivity downloaded, DownloadingActivity downloading) {
        downloading.finish();
        // Finishing the activity does not deliver a result to the other activity here, so
        // RESULT_CANCELED is handed over by hand to trigger its onActivityResult.
        shadowOf(downloaded).receiveResult(downloadingRequest, Activity.RESULT_CANCELED, null);
    }

    /* ---------------------------------- views ---------------------------------- */

    /** The list row (child of a RecyclerView or ListView) holding v. */
    private static View row(View v) {
        // Climbs parents until the parent is a RecyclerView or ListView, so v must sit inside one
        // of them.
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The list holds n items and asks for no further page. */
    private static boolean loaded(RecyclerView list, int n) {
        // Besides the item count, the footer must not read "正在加载...", and no adapter update or
        // layout may be pending, so the children match the data before a test clicks them.
        return ((BaseQuickAdapter) list.getAdapter()).getData().size() == n && findText(list, "正在加载...") == null
                && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested();
    }

    private static String text(View root, int id) {
        TextView view = (TextView) root.findViewById(id);
        // Returns null when the view is absent, so await conditions can poll before the view
        // exists.
        return view == null ? null : view.getText().toString();
    }
}
