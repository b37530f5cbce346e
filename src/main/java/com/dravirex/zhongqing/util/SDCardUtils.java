package com.dravirex.zhongqing.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * State, path and space of the external storage.
 */
public class SDCardUtils {

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The external storage directory ending with a separator.
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * Total size in MB.
     */
    public static long totalMemory() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 1024 / 1024;
    }

    /**
     * Free size in MB.
     */
    public static long availableMemory() {
        return getSDCardFreeSize() / 1024 / 1024;
    }

    /**
     * Free size in bytes.
     */
    public static long getSDCardFreeSize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }
}
