/*
 * Static file helpers: they check external-storage state, create parent folders, test existence
 * and delete files. They also save a Bitmap as PNG under Configuration.DEFAULT_IMG_DIR and report
 * a file's size in bytes or as a KB/MB string.
 */
package com.dravirex.zhongqing.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.dravirex.zhongqing.constant.Configuration;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtil
{

    /**
     * 判断是否存在sd卡
     *
     * @return true 存在sd卡
     */
    public static boolean existSDCard()
    {
        // True only for MEDIA_MOUNTED, so a read-only mount counts as absent.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * 创建filePath所在的上级文件夹(包括多级文件夹)
     *
     * @param filePath 文件路径
     * @return filePath对应的File，filePath为空时返回null
     */
    public static File mkdir(String filePath)
    {
        if (TextUtils.isEmpty(filePath))
        {
            return null;
        }
        String path = filePath;

        // For "/a/b/c.txt" the folder "/a/b" is created. A path with no separator creates nothing,
        // and "/c.txt" gives an empty parent, which is skipped.
        int index = path.lastIndexOf(File.separator);
        if (index != -1)
        {
            path = path.substring(0, index);
            if (!TextUtils.isEmpty(path))
            {
                File myFileTemp = new File(path.toString());
                if (!myFileTemp.exists() && !myFileTemp.isDirectory())
                {
                    boolean flag = myFileTemp.mkdirs();
                    if (flag)
                    {
                        LogUtil.i("httpFrame  threadName:" + Thread.currentThread().getName() + " 创建文件夹成功：" + myFileTemp.getPath());
                    } else
                    {
                        LogUtil.e("httpFrame  threadName:" + Thread.currentThread().getName() + " 创建文件夹失败：" + myFileTemp.getPath());
                    }
                }
            }
        }

        // Returned even if mkdirs failed; that failure is only logged.
        return new File(filePath);
    }

    /**
     * 文件是否存在
     */
    public static Boolean isFileExists(String filePath)
    {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 删除文件
     */
    public static Boolean deleteFile(String filePath)
    {
        File file = new File(filePath);
        // Directories and missing paths return false without deleting anything.
        if (file.isFile() && file.exists())
        {
            return file.delete();
        }
        return false;
    }


    /**
     * 将bitmap存入指定路径
     *
     * @param bm
     * @param fileName
     * @throws IOException
     */
    public static void saveFile(Bitmap bm, String fileName) throws IOException
    {
        String path = Configuration.DEFAULT_IMG_DIR;
        File dirFile = new File(path);
        if (!dirFile.exists())
        {
            // mkdir creates only the last level, so the parent of DEFAULT_IMG_DIR must already
            // exist.
            dirFile.mkdir();
        }

        // fileName is appended with no separator added after the directory.
        File myCaptureFile = new File(path + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try
        {
            // PNG is lossless, so compress ignores the quality value 80.
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
        } finally
        {
            // Closing in finally releases the file even if compress or flush throws.
            bos.close();
        }

    }


    /**
     * 获取文件大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    public static long getFileSize(File file) throws Exception
    {
        long size = 0;
        if (file != null && file.exists())
        {
            FileInputStream fis = new FileInputStream(file);
            try
            {
                // available() on a freshly opened FileInputStream reports the bytes remaining,
                // which is used as the size; null or missing files give 0.
                size = fis.available();
            } finally
            {
                fis.close();
            }
        }

        return size;
    }

    public static String getFileSize2String(File file) throws Exception
    {
        String result = "";
        if (file != null)
        {
            long size = 0;
            if (file.exists())
            {
                FileInputStream fis = new FileInputStream(file);
                try
                {
                    size = fis.available();
                } finally
                {
                    fis.close();
                }
            }
            DecimalFormat df = new DecimalFormat("0.0");
            // Below 1048576 bytes the size is shown in KB: 512 gives "0.5KB" and 1536 gives
            // "1.5KB". From 1048576 up it is in MB, so 3145728 gives "3.0MB"; a missing file gives
            // "0.0KB".
            if (size < 1024)
            {
                result = df.format((double) size / 1024) + "KB";
            } else if (size / 1024 / 1024 < 1)
            {
                result = df.format((double) size / 1024) + "KB";
            } else
            {
                result = df.format((double) size / 1024 / 1024) + "MB";
            }
        } else
        {
            // A null file yields the MB form, not KB.
            result = "0.0MB";
        }

        return result;
    }


}
