/*
 * Saves the response body to destFileDir/destFileName while OkHttpUtils.execute runs it on
 * okhttp's worker thread. After each chunk it posts the progress to the main thread, and the file
 * it returns becomes the result passed on to the success callbacks.
 */
package com.dravirex.zhongqing.net.okhttp.callback;

import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 下载文件到 destFileDir/destFileName, 进度在主线程通过 inProgress(progress, total) 回调
 */
public abstract class FileCallBack extends Callback<File>
{
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName)
    {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception
    {
        File dir = new File(destFileDir);
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // contentLength is -1 when the server sends no length; progress then stays 0.
        final long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[2048];
        // An existing file of that name is overwritten, and both streams are closed even when
        // reading fails.
        try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file))
        {
            for (int len; (len = is.read(buf)) != -1; )
            {
                sum += len;
                fos.write(buf, 0, len);
                // For example, a total of 10000 bytes after one full 2048-byte chunk gives 0.2048.
                final float progress = total > 0 ? sum * 1.0f / total : 0;
                // One task is posted per chunk; each task captures its own progress value.
                OkHttpUtils.getInstance().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        inProgress(progress, total);
                    }
                });
            }
            fos.flush();
        }
        return file;
    }

    public void inProgress(float progress, long total)
    {
    }
}
