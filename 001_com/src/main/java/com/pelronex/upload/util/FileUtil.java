package com.pelronex.upload.util;

import java.io.File;

/**
 * 转码输出文件
 */
class FileUtil {

    /**
     * 在dir下生成不重名的mp4文件：name.mp4，已存在时name_1.mp4 ...
     */
    static File generateRecordVideoName(String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name + ".mp4");
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, name + "_" + i + ".mp4");
        }
        return file;
    }

    /**
     * @return 文件字节数，不存在时为0
     */
    static long getVideoFileSize(String path) {
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }
}
