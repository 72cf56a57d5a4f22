/*
 * Measures and empties the app's cache directories: the internal cache and, when external storage
 * is mounted, the external cache. getTotalCacheSize sums file lengths recursively and formats the
 * total; clearAllCache walks the same directories under the same mount check, so the size shown
 * covers what clearing removes.
 */
package com.braralor.at.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存的大小与清理：内部缓存目录，以及外部存储可用时的外部缓存目录
 */
public class CacheDataManager {

    /**
     * 缓存总大小，例如 "0MB"（空）、"512.00KB"、"12.35MB"、"1.20GB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null; getFolderSize counts that as 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存：删除缓存目录里的所有文件和子目录，目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // A null external directory is skipped by deleteContents' first check.
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null on an I/O error; that directory is then left as is.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            deleteContents(child);
            // The delete result is not checked; anything left stays counted by the next size call.
            child.delete();
        }
    }

    /**
     * 目录下所有文件的字节数；null 或不存在的目录为 0
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // An unreadable directory adds 0 instead of failing the whole sum.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 0 is "0MB", which UserFragment compares against. Other sizes keep two decimals.
     */
    private static String getFormatSize(long size) {
        if (size == 0) {
            return "0MB";
        }
        // E.g. 1572864 bytes gives 1536 KB and 1.5 MB, so the result is "1.50MB".
        double kiloByte = size / 1024d;
        double megaByte = kiloByte / 1024d;
        // Below 1 MB the size is shown in KB, e.g. 524288 bytes is "512.00KB".
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024d;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
