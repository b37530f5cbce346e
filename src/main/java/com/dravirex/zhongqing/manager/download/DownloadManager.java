/*
 * Keeps an in-memory list of DownloadInfo rows, loaded from the download database once when the
 * singleton is built, and mirrors each change back to the database. A course starts through
 * startDownloadNew, which creates its row if needed and hands it to startTask. Each running
 * transfer owns a DownloadCallback that sits in callbackMap from startTask until onFinished. That
 * map decides whether a course is running: start, resume and stop consult it. The callback writes
 * state and progress into the row and forwards each event to the current view holder, and the list
 * and map are guarded by the manager's monitor.
 */
package com.dravirex.zhongqing.manager.download;

import android.text.TextUtils;

import com.dravirex.zhongqing.bean.model.DownloadImageInfo;
import com.dravirex.zhongqing.bean.model.DownloadInfo;
import com.dravirex.zhongqing.bean.newmodel.PptBean;
import com.dravirex.zhongqing.bean.newparsebean.CourseDetailParseBean;
import com.dravirex.zhongqing.constant.Configuration;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.LogUtil;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Downloads course videos with x.http() and keeps one DownloadInfo row per course id in the
 * download db. The rows are loaded once into memory and the same objects are handed to callers,
 * so a row's progress, fileLength and state are always current. A course's slides are saved as
 * DownloadImageInfo rows for offline viewing.
 */
public class DownloadManager {

    static final String DB_NAME = "dravirex_download.db";

    private static DownloadManager instance;

    private final DbManager db;
    /**
     * Holds the same DownloadInfo objects that callers receive; the getters copy the list, not the
     * rows.
     */
    private final List<DownloadInfo> downloadInfoList = new ArrayList<>();
    /**
     * A row has an entry here only while its transfer runs: startTask adds it and
     * DownloadCallback.onFinished removes it.
     */
    private final Map<DownloadInfo, DownloadCallback> callbackMap = new HashMap<>();
    /**
     * One executor shared by video and slide transfers, so both queue on it together.
     */
    private final PriorityExecutor executor = new PriorityExecutor(3, true);

    private DownloadManager() {
        // A read failure is logged and leaves the list empty for this process.
        db = x.getDb(new DbManager.DaoConfig().setDbName(DB_NAME).setDbVersion(Configuration.DB_VERSION));
        try {
            List<DownloadInfo> infos = db.selector(DownloadInfo.class).findAll();
            if (infos != null) {
                downloadInfoList.addAll(infos);
            }
        } catch (DbException e) {
            LogUtil.e("读取下载记录失败 " + e.toString());
        }
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public synchronized List<DownloadInfo> getAllDownloadInfos() {
        // A copy, so callers can iterate while rows are added or removed; the rows themselves are
        // shared.
        return new ArrayList<>(downloadInfoList);
    }

    public synchronized List<DownloadInfo> getDownloadedInfos() {
        List<DownloadInfo> infos = new ArrayList<>();
        for (DownloadInfo info : downloadInfoList) {
            if (info.getState() == DownloadState.FINISHED) {
                infos.add(info);
            }
        }
        return infos;
    }

    public synchronized List<DownloadInfo> getUnDownloadedInfos() {
        List<DownloadInfo> infos = new ArrayList<>();
        for (DownloadInfo info : downloadInfoList) {
            // Any state other than FINISHED, including STOPPED and ERROR, counts as not
            // downloaded.
            if (info.getState() != DownloadState.FINISHED) {
                infos.add(info);
            }
        }
        return infos;
    }

    public boolean isExit(String courseId) {
        return searchDownloadInfo(courseId) != null;
    }

    /**
     * @return the row of the course, or null
     */
    public synchronized DownloadInfo searchDownloadInfo(String courseId) {
        for (DownloadInfo info : downloadInfoList) {
            // Matches by decimal text: course 42 matches "42" but not "042", and a null courseId
            // matches nothing.
            if (String.valueOf(info.getCourseId()).equals(courseId)) {
                return info;
            }
        }
        return null;
    }

    /**
     * @return the saved slide of that url, or null
     */
    public DownloadImageInfo getDownloadImage(String imageUrl) {
        try {
            // Matches the exact url string; findFirst gives null when no slide of that url was
            // saved.
            return db.selector(DownloadImageInfo.class).where("url", "=", imageUrl).findFirst();
        } catch (DbException e) {
            LogUtil.e("读取图片记录失败 " + e.toString());
            return null;
        }
    }

    /**
     * Same as startDownloadNew for a course whose row already exists, so the period is kept.
     */
    public void startDownload(String courseData, String url, String learningHour, String learningNum,
                              String title, String teacherName, String type, String imgUrl, int courseId,
                              String savePath, boolean autoResume, boolean autoRename,
                              DownloadViewHolder viewHolder) throws DbException {
        // For a new course the lookup finds nothing and period is null; startDownloadNew reads
        // period only when it creates the row.
        DownloadInfo info = searchDownloadInfo(String.valueOf(courseId));
        startDownloadNew(info != null ? info.getPeriod() : null, courseData, url, learningHour, learningNum, title,
                teacherName, type, imgUrl, courseId, savePath, autoResume, autoRename, viewHolder);
    }

    /**
     * Creates the row of the course if it is new (and starts saving its slides), then starts the
     * transfer. When the course is already transferring, only its progress reports move to
     * viewHolder (null keeps the current one).
     */
    public synchronized void startDownloadNew(String period, String courseData, String url, String learningHour,
                                              String learningNum, String title, String teacherName, String type,
                                              String imgUrl, int courseId, String savePath, boolean autoResume,
                                              boolean autoRename, DownloadViewHolder viewHolder) throws DbException {
        DownloadInfo info = searchDownloadInfo(String.valueOf(courseId));
        if (info != null) {
            // A callback means a transfer is running, so no second one is started.
            DownloadCallback callback = callbackMap.get(info);
            if (callback != null) {
                if (viewHolder != null) {
                    callback.viewHolder = viewHolder;
                }
                return;
            }
        } else {
            info = new DownloadInfo();
            info.setCourseId(courseId);
            info.setPeriod(period);
            info.setCourseData(courseData);
            info.setUrl(url);
            info.setLearningHour(learningHour);
            info.setLearningNum(learningNum);
            info.setTitle(title);
            info.setTeacherName(teacherName);
            info.setType(type);
            info.setImgUrl(imgUrl);
            // The absolute path is stored because startTask uses it as the save target and
            // removeDownload as the file to delete.
            info.setFileSavePath(new File(savePath).getAbsolutePath());
            info.setAutoResume(autoResume);
            info.setAutoRename(autoRename);
            info.setState(DownloadState.WAITING);
            // saveBindingId writes the row and binds its generated id into info, which the later
            // update calls rely on.
            db.saveBindingId(info);
            downloadInfoList.add(info);
            // Slides are fetched only when the row is first created; restarting an existing row
            // does not fetch them again.
            downloadImages(courseId, courseData);
        }
        // Reached for a new row and for an existing row with no running transfer, whatever its
        // state.
        startTask(info, viewHolder);
    }

    /**
     * Cancels the transfer; its callback then marks the row STOPPED. A row with no running
     * transfer is marked STOPPED here.
     */
    public synchronized void stopDownload(DownloadInfo info) {
        DownloadCallback callback = callbackMap.get(info);
        if (callback != null) {
            // Cancel only requests the stop; onCancelled later saves STOPPED and onFinished frees
            // the map entry.
            callback.cancelable.cancel();
        } else if (info.getState() != DownloadState.FINISHED) {
            info.setState(DownloadState.STOPPED);
            try {
                db.update(info);
            } catch (DbException e) {
                LogUtil.e("更新下载记录失败 " + e.toString());
            }
        }
    }

    /**
     * Restarts a stopped or failed row; a list rebind then attaches the row's holder.
     */
    public synchronized void resumeDownload(DownloadInfo info) {
        // A row with a running transfer is left alone, so repeated calls never start it twice.
        if (callbackMap.get(info) == null) {
            try {
                startTask(info, null);
            } catch (DbException e) {
                LogUtil.e("继续下载失败 " + e.toString());
            }
        }
    }

    /**
     * Stops the transfer, deletes the row and the video file.
     */
    public synchronized void removeDownload(DownloadInfo info) throws DbException {
        // Stopping first cancels any running transfer before its row and file go away.
        stopDownload(info);
        downloadInfoList.remove(info);
        db.delete(info);
        if (!TextUtils.isEmpty(info.getFileSavePath())) {
            // Slide rows and files saved by downloadImages are not touched.
            new File(info.getFileSavePath()).delete();
        }
    }

    public void updateDownloadInfo(DownloadInfo info) throws DbException {
        db.update(info);
    }

    /**
     * The row is marked WAITING before the request goes out, so a rebind right after sees a
     * running row.
     */
    private void startTask(DownloadInfo info, DownloadViewHolder viewHolder) throws DbException {
        // db.update runs before the request, so a DbException here aborts the start before
        // anything enters callbackMap.
        info.setState(DownloadState.WAITING);
        db.update(info);
        RequestParams params = new RequestParams(info.getUrl());
        params.setSaveFilePath(info.getFileSavePath());
        params.setAutoResume(info.isAutoResume());
        params.setAutoRename(info.isAutoRename());
        params.setExecutor(executor);
        DownloadCallback callback = new DownloadCallback(info, viewHolder);
        // Registered before get, so from this point on the row counts as running.
        callbackMap.put(info, callback);
        // cancelable is set only after get returns; stopDownload uses it to cancel.
        callback.cancelable = x.http().get(params, callback);
    }

    /**
     * Saves every slide of the course to the image dir and records it as a DownloadImageInfo.
     */
    private void downloadImages(int courseId, String courseData) {
        // When parsing gives null, or there is no data or slide list, nothing is saved.
        CourseDetailParseBean bean = JsonUtils.fromJson(courseData, CourseDetailParseBean.class);
        if (bean == null || bean.getData() == null || bean.getData().getPpt() == null) {
            return;
        }
        for (PptBean ppt : bean.getData().getPpt()) {
            final String imageUrl = ppt.getSrc();
            // Slides already recorded by url are skipped, as are empty urls.
            if (TextUtils.isEmpty(imageUrl) || getDownloadImage(imageUrl) != null) {
                continue;
            }
            RequestParams params = new RequestParams(imageUrl);
            // Name is course id, underscore and the last url segment: course 12 with
            // .../img/p1.png becomes DEFAULT_IMG_DIR + "12_p1.png"; a url with no slash is used
            // whole.
            params.setSaveFilePath(Configuration.DEFAULT_IMG_DIR + courseId + "_"
                    + imageUrl.substring(imageUrl.lastIndexOf("/") + 1));
            params.setAutoRename(true);
            params.setExecutor(executor);
            x.http().get(params, new Callback.CommonCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    DownloadImageInfo imageInfo = new DownloadImageInfo();
                    imageInfo.setUrl(imageUrl);
                    // The path actually written is recorded, which may differ from the requested
                    // one.
                    imageInfo.setLocalImagePath(result.getAbsolutePath());
                    try {
                        db.saveBindingId(imageInfo);
                    } catch (DbException e) {
                        LogUtil.e("保存图片记录失败 " + e.toString());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A failed slide is only logged and leaves no row, so getDownloadImage returns
                    // null for it.
                    LogUtil.e("图片下载失败 " + imageUrl + " " + ex.toString());
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * Writes each event of one transfer into its row, saves the row, and passes the event on to
     * the holder that currently shows the row.
     */
    private class DownloadCallback implements Callback.ProgressCallback<File> {
        private final DownloadInfo info;
        /**
         * Replaced by startDownloadNew when another holder shows the row; while null, events only
         * update the row.
         */
        private DownloadViewHolder viewHolder;
        private Callback.Cancelable cancelable;

        DownloadCallback(DownloadInfo info, DownloadViewHolder viewHolder) {
            this.info = info;
            this.viewHolder = viewHolder;
        }

        /**
         * Every event sets the state and writes the whole row; a database error is logged and the
         * holder is still notified.
         */
        private void save(DownloadState state) {
            info.setState(state);
            try {
                db.update(info);
            } catch (DbException e) {
                LogUtil.e("更新下载记录失败 " + e.toString());
            }
        }

        @Override
        public void onWaiting() {
            save(DownloadState.WAITING);
            if (viewHolder != null) {
                viewHolder.onWaiting();
            }
        }

        @Override
        public void onStarted() {
            save(DownloadState.STARTED);
            if (viewHolder != null) {
                viewHolder.onStarted();
            }
        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {
            // isDownloading false marks upload progress, which is ignored.
            if (!isDownloading) {
                return;
            }
            info.setFileLength(total);
            // Percent uses long arithmetic: 512 of 2048 bytes gives 25, and an unknown total of 0
            // or less gives 0.
            info.setProgress(total > 0 ? (int) (current * 100 / total) : 0);
            // Written on every progress tick, so the saved row holds the latest percent and
            // length.
            save(DownloadState.STARTED);
            if (viewHolder != null) {
                viewHolder.onLoading(total, current);
            }
        }

        @Override
        public void onSuccess(File result) {
            // The result path replaces the requested one, since autoRename may change the file
            // name; the length comes from the file on disk.
            info.setFileSavePath(result.getAbsolutePath());
            info.setFileLength(result.length());
            info.setProgress(100);
            save(DownloadState.FINISHED);
            if (viewHolder != null) {
                viewHolder.onSuccess(result);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            LogUtil.e("下载失败 " + info.getUrl() + " " + ex.toString());
            save(DownloadState.ERROR);
            if (viewHolder != null) {
                viewHolder.onError(ex, isOnCallback);
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            // Reached after stopDownload's cancel, so a stopped transfer ends as STOPPED rather
            // than ERROR.
            save(DownloadState.STOPPED);
            if (viewHolder != null) {
                viewHolder.onCancelled(cex);
            }
        }

        @Override
        public void onFinished() {
            // Taken on the manager's monitor because the map is shared with its synchronized
            // methods; after this the row can be started again.
            synchronized (DownloadManager.this) {
                callbackMap.remove(info);
            }
        }
    }
}
