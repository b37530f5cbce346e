package com.dravirex.zhongqing.manager.download;

import android.text.TextUtils;

import com.dravirex.zhongqing.bean.model.TrainDataDownloadInfo;
import com.dravirex.zhongqing.bean.model.TrainDataListBean;
import com.dravirex.zhongqing.constant.Configuration;
import com.dravirex.zhongqing.util.LogUtil;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the study documents the user downloads, one TrainDataDownloadInfo row per document id
 * in the download db. The file itself is fetched by the caller, which marks the row FINISHED or
 * removes it. The rows are loaded into memory when the instance is built; setting instance to
 * null makes the next getInstance() read them again.
 */
public class TrainDataDownloadManager {

    public static TrainDataDownloadManager instance;

    private final DbManager db;
    private final List<TrainDataDownloadInfo> downloadInfoList = new ArrayList<>();

    private TrainDataDownloadManager() {
        db = x.getDb(new DbManager.DaoConfig().setDbName(DownloadManager.DB_NAME)
                .setDbVersion(Configuration.DB_VERSION));
        try {
            List<TrainDataDownloadInfo> infos = db.selector(TrainDataDownloadInfo.class).findAll();
            if (infos != null) {
                downloadInfoList.addAll(infos);
            }
        } catch (DbException e) {
            LogUtil.e("读取资料下载记录失败 " + e.toString());
        }
    }

    public static synchronized TrainDataDownloadManager getInstance() {
        if (instance == null) {
            instance = new TrainDataDownloadManager();
        }
        return instance;
    }

    public synchronized List<TrainDataDownloadInfo> getDownloadedInfos() {
        List<TrainDataDownloadInfo> infos = new ArrayList<>();
        for (TrainDataDownloadInfo info : downloadInfoList) {
            if (info.getState() == DownloadState.FINISHED) {
                infos.add(info);
            }
        }
        return infos;
    }

    public boolean isExit(int id) {
        return searchDownloadInfo(id) != null;
    }

    /**
     * @return the row of the document, or null
     */
    public synchronized TrainDataDownloadInfo searchDownloadInfo(int id) {
        for (TrainDataDownloadInfo info : downloadInfoList) {
            if (String.valueOf(info.getId()).equals(String.valueOf(id))) {
                return info;
            }
        }
        return null;
    }

    /**
     * Saves a STARTED row for the document; the caller downloads url to savePath itself, so
     * autoResume, autoRename and viewHolder are not used.
     */
    public synchronized void startDownload(TrainDataListBean trainData, String url, int id, String savePath,
                                           boolean autoResume, boolean autoRename, DownloadViewHolder viewHolder)
            throws DbException {
        TrainDataDownloadInfo info = new TrainDataDownloadInfo();
        info.setId(id);
        info.setTitle(trainData.getTitle());
        info.setDownload_url(url);
        info.setPub_date(trainData.getPub_date());
        info.setPub_user_name(trainData.getPub_user_name());
        info.setFileSavePath(savePath);
        info.setState(DownloadState.STARTED);
        db.saveBindingId(info);
        downloadInfoList.add(info);
    }

    public void updateDownloadInfo(TrainDataDownloadInfo info) throws DbException {
        db.update(info);
    }

    /**
     * Deletes the row and the saved file.
     */
    public synchronized void removeDownload(TrainDataDownloadInfo info) throws DbException {
        downloadInfoList.remove(info);
        db.delete(info);
        if (!TextUtils.isEmpty(info.getFileSavePath())) {
            new File(info.getFileSavePath()).delete();
        }
    }
}
