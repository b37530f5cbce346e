package com.dravirex.zhongqing.manager.download;

import android.view.View;

import com.dravirex.zhongqing.bean.model.DownloadInfo;

import org.xutils.common.Callback;
import org.xutils.x;

import java.io.File;

/**
 * Base of a view that shows one download. The constructor injects the subclass's @ViewInject
 * fields from the given view; DownloadManager calls the callbacks on the main thread after it has
 * written the new state into downloadInfo.
 */
public abstract class DownloadViewHolder {

    public DownloadInfo downloadInfo;

    public DownloadViewHolder(View view, DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        x.view().inject(this, view);
    }

    public void update(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public abstract void onWaiting();

    public abstract void onStarted();

    public abstract void onLoading(long total, long current);

    public abstract void onSuccess(File result);

    public abstract void onError(Throwable ex, boolean isOnCallback);

    public abstract void onCancelled(Callback.CancelledException cex);
}
