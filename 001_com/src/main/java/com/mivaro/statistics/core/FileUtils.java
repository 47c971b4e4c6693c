/*
 * Static file helpers: recursive delete and listing, text writes that overwrite, directory size
 * totals with optional limits, and choosing a cache directory. deleteOldestFile combines
 * listFilesRecursively with FileTimeComparator to remove the single least recently modified file
 * under a root. getDirectorySizeLimited lets a caller stop counting as soon as a size or
 * file-count limit is crossed. getDiskCacheDir prefers external storage and falls back to internal
 * storage; it creates the directory it picks but only logs if that fails.
 */
package com.mivaro.statistics.core;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.mivaro.statistics.common.TaskExecutor;
import com.mivaro.statistics.tools.TraceLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p/>
 * 对文件进行读写删除查找文件夹大小的工具类;
 */
public final class FileUtils {

    /**
     * 删除文件或目录
     *
     * @param file 文件或目录
     * @return 目录删除成功时返回true, 其余情况返回false
     */
    public static boolean deleteRecursively(File file) {
        boolean result = false;
        // A null or missing path is logged and reported as false.
        if (file == null || !file.exists()) {
            TraceLogger.warn("该文件不存在，path:" + (file == null ? "null" : file.getAbsolutePath()));
            return false;
        }
        // A plain file is deleted but result stays false, whether or not the delete worked.
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File files[] = file.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                // Children are deleted first because a directory must be empty to be removed.
                // Their results are ignored; if any child remains, the final delete fails and
                // false is returned.
                deleteRecursively(files[i]);
            }
            result = file.delete();
        }

        return result;
    }

    /**
     * 将String写入文本文件,并返回文件路径
     *
     * @param stringValue 内容,datas文件路径
     * @return 已存到文件的路径
     * @throws IOException
     */
    public static String writeTxtToFile(String stringValue, File datas) throws IOException {
        FileOutputStream out = null;
        String txtPath = null;
        try {
            // Missing parent directories are created first. The mkdirs result is not checked, so
            // if it fails, opening the stream below throws.
            if (!datas.getParentFile().exists()) {
                TraceLogger.verbose("Create the Parent dir:" + datas.getParent());
                datas.getParentFile().mkdirs();
            }
            // append is false, so any existing content is replaced.
            out = new FileOutputStream(datas, false);
            // Encoded with TaskExecutor.CHARSET. An IOException from opening or writing reaches
            // the caller after the stream is closed; a failure while closing is only logged.
            out.write(stringValue.getBytes(TaskExecutor.CHARSET));
            out.flush();// 刷新缓冲区,把剩余的字节进行输出
            txtPath = datas.getAbsolutePath();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e1) {
                TraceLogger.logError("writeTxtToFile", e1);
            }

        }

        return txtPath;
    }

    /**
     * 删除文件夹中文件创建时间最早的文件
     */
    public static boolean deleteOldestFile(String rootPath) {
        List<File> fileList = new ArrayList<File>();
        // listFilesRecursively fills and returns the same list, so this assignment keeps the one
        // instance.
        fileList = listFilesRecursively(rootPath, fileList);
        if (null != fileList && fileList.size() > 0) {
            // Sorted ascending by lastModified, so index 0 is the least recently modified file.
            // The sort is stable, so ties keep their listing order.
            Collections.sort(fileList, new FileTimeComparator());
        }

        if (!fileList.isEmpty()) {
            File file = fileList.get(0);
            TraceLogger.verbose("删除创建时间最早的文件：" + file.getAbsolutePath() + " 创建时间：" + file.lastModified());
            // Deletes only that one file. Returns false when no files exist under rootPath or when
            // the delete fails.
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * 遍历该目录下所有的文件
     *
     * @return 文件集合
     */
    private static List<File> listFilesRecursively(String path, List<File> fileList) {
        // A path that is not a directory, or does not exist, adds nothing. Subdirectories are
        // descended into, and only plain files are added to the list.
        File root = new File(path);
        File allFiles[];
        if (root.isDirectory()) {
            allFiles = root.listFiles();
        } else {
            return fileList;
        }

        for (int i = 0; allFiles != null && i < allFiles.length; i++) {
            if (allFiles[i].isDirectory()) {
                listFilesRecursively(allFiles[i].getAbsolutePath(), fileList);
            } else {
                fileList.add(allFiles[i]);
            }
        }

        return fileList;
    }

    /**
     * 获取指定文件夹的大小(单位为byte)
     */
    public static long getDirectorySize(File f) throws Exception {
        // Sums plain file lengths recursively; a directory whose listing is null counts as 0.
        long size = 0;
        File flist[] = f.listFiles();
        if (flist == null) {
            return size;
        }
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + flist[i].length();
            }
        }
        return size;
    }

    /**
     * 统计目录大小和文件数目(超过阈值时返回-1)
     */
    public static long getDirectorySizeLimited(File dirlist, long resultSize, int fileCount) throws Exception {
        // count covers only files directly in this directory, while size also includes
        // subdirectory totals. A -1 from any subdirectory is passed straight up. Example: with
        // resultSize 100, files of 60 and 50 bytes bring size to 110 at the second file, which
        // returns -1.
        long size = 0;
        int count = 0;
        File[] flist = dirlist.listFiles();
        // An unreadable or non-directory path is logged and counts as 0.
        if (flist == null) {
            TraceLogger.warn(dirlist.getName() + " fileList is null");
            return size;
        }
        for (int i = 0; i < flist.length; i++) {
            File file = flist[i];
            if (file.isDirectory()) {
                long subSize = getDirectorySizeLimited(file, resultSize, fileCount);
                if (subSize == -1) {
                    return subSize;
                }
                size = size + subSize;
            } else {
                size = size + file.length();
                count = count + 1;
            }
            if (size > resultSize || count > fileCount) {
                TraceLogger.verbose("文件数量： " + count + " 文件大小:" + size + "超过阈值:" + "大小" + resultSize + " 个数：" + fileCount);
                return -1;
            }
        }
        return size;
    }

    /**
     * Get a usable cache directory (external if available, internal
     * otherwise).
     *
     * @param context the context to use 上下文
     * @param uniqueName 子目录名, 为空时使用缓存目录
     * @return  一个可用的缓存文件夹
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        // Check if media is mounted, if so, try and use external cache dir
        // otherwise use internal cache dir
        File cacheDir = null;
        // 判断SD卡是否存在，并且是否具有读写权限

        boolean mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // When external storage is mounted, an empty uniqueName selects the external cache dir and
        // any other value an external files subdirectory. If that comes back null, a path under
        // Android/data/<package>/cache/ is built by hand.
        if (mounted) {

            if (TextUtils.isEmpty(uniqueName)) {
                cacheDir = context.getExternalCacheDir();
            } else {
                cacheDir = context.getExternalFilesDir(uniqueName);
            }

            if (cacheDir == null) {
                // 目录不存在，自行创建

                cacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache/" + uniqueName);
            }

            if (cacheDir == null) {
                // 目录还不存在，拿不到报错
                TraceLogger.warn("getExternalDirectory fail ,the reason is sdCard unknown exception !");
            } else {
                if (!cacheDir.exists()) {
                    if (!cacheDir.mkdirs()) {
                        TraceLogger.warn("getExternalDirectory fail ,the reason is make directory fail !");
                    }
                }
            }
        } else {
            TraceLogger.warn("getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }

        // Internal storage is used only when no directory was chosen above: the cache dir for an
        // empty uniqueName, otherwise a subdirectory of the files dir.
        if (cacheDir == null) {
            // 没存上SDCARD,只能存到内部空间

            if (TextUtils.isEmpty(uniqueName)) {

                cacheDir = context.getCacheDir();

            } else {
                cacheDir = new File(context.getFilesDir(), uniqueName);
            }

            if (!cacheDir.exists()) {
                if (!cacheDir.mkdirs()) {
                    TraceLogger.warn("getInternalDirectory fail ,the reason is make directory fail !");
                }
            }
        }

        // mkdirs failures here and above are only logged, so the returned File may point to a
        // directory that does not exist.
        if (cacheDir == null) {
            TraceLogger.warn("getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        } else {
            if (!cacheDir.exists()) {
                if (!cacheDir.mkdirs()) {
                    TraceLogger.warn("getCacheDirectory fail ,the reason is make directory fail !");
                }
            }
        }

        return cacheDir;
    }
}
