package com.mivaro.statistics.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具
 */
public final class ZipUtil {

    private ZipUtil() {
    }

    /**
     * 把目录 srcDir 下的全部文件压缩到 zipPath（条目为相对路径）
     */
    public static void zip(String srcDir, String zipPath) throws IOException {
        File src = new File(srcDir);
        File zip = new File(zipPath);
        if (zip.getParentFile() != null) {
            zip.getParentFile().mkdirs();
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(out, child, "");
                }
            }
        }
    }

    /**
     * 把文件列表压缩到目录 dir 下名为 name 的文件，返回该文件
     */
    public static File zipFiles(String dir, List<File> files, String name) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        File zip = new File(folder, name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File file : files) {
                add(out, file, "");
            }
        }
        return zip;
    }

    private static void add(ZipOutputStream out, File file, String prefix) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(out, child, prefix + file.getName() + "/");
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(prefix + file.getName()));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        out.closeEntry();
    }
}
