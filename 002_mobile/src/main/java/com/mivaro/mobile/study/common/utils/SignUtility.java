/*
 * Extracts the signature files from an APK's META-INF folder into a scratch directory and returns
 * the value of the SHA1-Digest-Manifest line found in its .SF file. getSHA1Fingerprint first
 * checks that PackageManager can parse the archive. It then has unZipMetaFile copy CERT.RSA,
 * CERT.SF and MANIFEST.MF by name, falling back to streaming the leading META-INF entries. Finally
 * it locates the .SF file and scans it line by line. The only shared state is the static
 * mUnZipDir: it is set on the first call and reused for every later archive, and both extraction
 * routines delete it before writing.
 */
package com.mivaro.mobile.study.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class SignUtility {
    private static final String TAG = "SignUtility";
    /**
     * Scratch directory that every lookup and extraction here reads; getMetaInfSFPath and
     * getSpecSuffixFilePath use it directly, so calling them before getSHA1Fingerprint has set it
     * builds paths beginning with "null".
     */
    private static String mUnZipDir;
    private static final String UNZIP_META_INF_FILE = "UNZIP_META_INF";

    /**
     * Selector codes for getSpecSuffixFilePath, which maps them to the .SF, .MF and .RSA suffixes.
     */
    public static final int META_INF_SUFFIX_SF_SIGN = 1000;
    public static final int META_INF_SUFFIX_MF_SIGN = 1001;
    public static final int META_INF_SUFFIX_RSA_SIGN = 1002;

    /**
     * Returns null when the file is null, the archive does not parse, extraction fails or no .SF
     * file is found; returns an empty string when the .SF file has no matching line or cannot be
     * read.
     */
    public static String getSHA1Fingerprint(Context context, File archiveFilePath) {
        String sha1Fingerprints = null;
        if (archiveFilePath == null || TextUtils.isEmpty(archiveFilePath.getAbsolutePath())) {
            return sha1Fingerprints;
        }
        // Only the first call sets the directory, so later archives in other folders still extract
        // under the first one's location. Example: parent "/sdcard/dl" gives
        // "/sdcard/dlUNZIP_META_INF/", because no separator is added before the suffix.
        if (TextUtils.isEmpty(mUnZipDir)) {
            mUnZipDir = archiveFilePath.getParentFile().getAbsolutePath() + UNZIP_META_INF_FILE + "/";
        }

        // The parse check runs before any extraction, so archives that PackageManager rejects are
        // never unpacked.
        boolean isAPKLegal = checkApkLegal(context, archiveFilePath.getAbsolutePath());

        SuningLog.d("Danny", "-- getSHA1Fingerprint ---isAPKLegal-:" + isAPKLegal + " , mUnZipDir: " + mUnZipDir);

        if (isAPKLegal) {
            sha1Fingerprints = readSha1DigestManifest(archiveFilePath.getAbsolutePath());
        }

        return sha1Fingerprints;
    }

    /**
     * 检测apk能否被系统解析.
     *
     * @param context
     * @param filePath apk路径
     * @return true可解析，false不可解析
     */
    private static boolean checkApkLegal(Context context, String filePath) {

        boolean result = false;
        // Any exception from the package manager is handled like a null PackageInfo and means not
        // parseable.
        try {
            PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(filePath,
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * 读取摘要
     *
     * @param archiveFilePath apk路径
     */
    private static String readSha1DigestManifest(String archiveFilePath) {
        String content = null;
        // Extraction must come first because the .SF path is resolved against the files now in
        // mUnZipDir.
        boolean succ = unZipMetaFile(archiveFilePath);
        if (succ) {
            content = readSha1DigestManifestBySF(archiveFilePath);
        }

        return content;
    }

    private static String readSha1DigestManifestBySF(String apkPath) {
        String path = getMetaInfSFPath(apkPath);
        // parseSpecValue hands back the whole matching line, so the key is stripped afterwards.
        String content = parseSpecValue(path, "SHA1-Digest-Manifest");
        if (content != null) {
            SuningLog.d("Danny-- content.replace-before-:" + content);
            // Only the key and its colon are removed; a space after the colon stays in the
            // returned value.
            content = content.replace("SHA1-Digest-Manifest:", "");
            SuningLog.d("Danny-- content.replace--after-:" + content);
        }
        return content;
    }

    /**
     * Returns the first line starting with key. Returns "" when no line matches or the file cannot
     * be opened or read, and null only for an empty path. Matching is by prefix, and decoding uses
     * the platform default charset.
     */
    private static String parseSpecValue(String filePath, String key) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File sourceFile = new File(filePath);
        String resultStr = "";

        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;

        try {
            fis = new FileInputStream(sourceFile);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String line = null;
            // Stops at the first match, so later lines with the same key are ignored.
            while ((line = br.readLine()) != null) {
                if (line.startsWith(key)) {
                    resultStr = line;
                    break;
                }
            }
            SuningLog.d(resultStr);
        } catch (FileNotFoundException e) {
            SuningLog.d("找不到指定文件");
        } catch (IOException e) {
            SuningLog.d("读取文件失败");
        } finally {
            // Closing br already closes isr and fis underneath; the extra closes are repeats with
            // no effect.
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                SuningLog.e(TAG, e);
            }


        }
        return resultStr;
    }

    /**
     * Prefers the usual META-INF/CERT.SF name and otherwise falls back to any extracted .SF file,
     * so the result can be null.
     */
    public static String getMetaInfSFPath(String apkPath) {
        String sfPath = mUnZipDir + "META-INF/CERT.SF";
        File unZipfPathS = new File(sfPath);
        if (unZipfPathS.exists()) {
            return sfPath;
        } else {
            return getSpecSuffixFilePath(apkPath, META_INF_SUFFIX_SF_SIGN);
        }
    }

    /**
     * Returns the first file in mUnZipDir/META-INF whose path ends with the chosen suffix. Returns
     * null when the source archive is missing, the folder is absent or nothing matches. listFiles
     * gives no order guarantee, so with several files of one suffix the pick is arbitrary.
     */
    public static String getSpecSuffixFilePath(String apkPath, int suffixType) {
        File source = new File(apkPath);
        if (!source.exists()) {
            return null;
        }

        String path = null;
        String suffixName = null;
        switch (suffixType) {
            case META_INF_SUFFIX_SF_SIGN:
                suffixName = ".SF";
                break;
            case META_INF_SUFFIX_MF_SIGN:
                suffixName = ".MF";
                break;
            case META_INF_SUFFIX_RSA_SIGN:
                suffixName = ".RSA";
                break;

            default:
                break;
        }

        String metaPath = mUnZipDir + "META-INF";
        File metaFile = new File(metaPath);
        if (metaFile.isDirectory()) {
            // 得到文件列表
            File[] files = metaFile.listFiles();
            for (File file : files) {
                if (file == null) {
                    continue;
                }
                if (file.getAbsolutePath().endsWith(suffixName)) {
                    path = file.getAbsolutePath();
                    break;
                }
            }
        }

        return path;

    }

    /**
     * 根据源apk的路径，解压其中META-INF目录下的签名相关文件到mUnZipDir.
     *
     * @param apkPath 源压缩包路径
     * @return 解压成功回调 true, else false.
     */
    private static boolean unZipMetaFile(String apkPath) {
        File srcfile = new File(apkPath);
        if (!srcfile.exists()) {
            return false;
        }

        // The fast path needs all three CERT.* names; if any is missing or fails, the fallback
        // copies the META-INF entries at the head of the archive whatever their names.
        boolean succ = unZipMetaSpecFile(apkPath, mUnZipDir);
        SuningLog.d("---readSha1Fingerprints--" + succ);
        if (!succ) {
            SuningLog.d("---readSha1Fingerprints-unzipMetaInf-");
            succ = unzipMetaInfAllFile(apkPath, mUnZipDir);
        }
        return succ;

    }

    /**
     * Wipes and recreates unZipDir, then copies entries in archive order. It works only when the
     * META-INF files come first in the archive. Returns true even if nothing was copied, and false
     * only for a missing source or an I/O error.
     */
    public static boolean unzipMetaInfAllFile(String apkPath, String unZipDir) {

        HashSet<String> metaInfMap = new HashSet<String>();

        File source = new File(apkPath);
        if (!source.exists()) {
            return false;
        }
        SuningLog.d("--unZipDir--:" + unZipDir);
        // 创建解压目标目录
        File unZipFile = new File(unZipDir);
        // 目标目录已存在则先删除，再创建
        if (unZipFile.exists()) {
            FileUtil.delFolder(unZipDir);
        }
        unZipFile.mkdirs();
        try {
            ZipInputStream zis = new ZipInputStream(new FileInputStream(source));
            String unZipBasePath = unZipFile.getCanonicalPath() + File.separator;
            ZipEntry entry = null;
            // 遇到第一个不属于META-INF的条目即停止
            while ((entry = zis.getNextEntry()) != null && !entry.isDirectory()
                    && entry.getName().startsWith("META-INF")) {
                File target = new File(unZipDir, entry.getName());
                // An entry whose canonical path resolves outside the target directory, for example
                // through "..", is skipped instead of written.
                if (!target.getCanonicalPath().startsWith(unZipBasePath)) {
                    zis.closeEntry();
                    continue;
                }
                SuningLog.d("--target.getParentFile--:" + target.getParentFile().getAbsolutePath());
                if (!target.getParentFile().exists()) {
                    target.getParentFile().mkdirs();
                }
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(target));
                int read = 0;
                // Copies in 10 KB chunks until the current entry's stream reports -1.
                byte[] buffer = new byte[1024 * 10];
                while ((read = zis.read(buffer, 0, buffer.length)) != -1) {
                    bos.write(buffer, 0, read);
                }
                bos.flush();
                metaInfMap.add(entry.getName());
                // Stops once three distinct entry names have been written; a repeated name counts
                // once in the set.
                if (metaInfMap.size() == 3) {
                    break;
                }
                bos.close();
                zis.closeEntry();
            }
            zis.close();
        } catch (IOException e) {
            SuningLog.e(TAG, e);
            return false;
        }
        return true;
    }

    /**
     * 根据源apk的路径，解压其中META-INF目录下的CERT.RSA、CERT.SF、MANIFEST.MF到指定目录.
     *
     * @param apkPath 源压缩包路径
     * @param unZipDir 解压目标目录
     * @return 解压成功回调 true, else false.
     */
    private static boolean unZipMetaSpecFile(String apkPath, String unZipDir) {
        // Returns false as soon as one of the three entries is absent or a copy throws; files
        // already copied stay on disk.
        File source = new File(apkPath);
        if (source.exists()) {
            // 创建解压目标目录
            File unZipFile = new File(unZipDir);
            // 目标目录已存在则先删除，否则创建
            if (unZipFile.exists()) {
                // An existing directory is deleted but not recreated here; the per-file mkdirs
                // below rebuilds it.
                FileUtil.delFolder(unZipDir);
            } else {
                unZipFile.mkdirs();
            }

            ArrayList<String> metaInfFileList = new ArrayList<>();
            metaInfFileList.add("CERT.RSA");
            metaInfFileList.add("CERT.SF");
            metaInfFileList.add("MANIFEST.MF");

            Iterator<String> iterator = metaInfFileList.iterator();

            while (iterator.hasNext()) {

                String currentFileName = iterator.next();
                try {
                    // Zip entry names are full paths inside the archive, hence the "META-INF/"
                    // prefix.
                    InputStream inStream = upZip(apkPath, "META-INF/" + currentFileName);
                    if (inStream == null) {
                        return false;
                    }
                    String unZipCurrentFilePath = unZipDir + "META-INF/" + currentFileName;
                    File unZipCurrentFile = new File(unZipCurrentFilePath);
                    // A stale copy from an earlier run is removed before the fresh one is written.
                    if (unZipCurrentFile.exists()) {
                        unZipCurrentFile.delete();
                    }

                    if (!unZipCurrentFile.getParentFile().exists()) {
                        unZipCurrentFile.getParentFile().mkdirs();
                    }
                    FileOutputStream fs = new FileOutputStream(unZipCurrentFilePath);
                    int byteread = 0;
                    int bytesum = 0;
                    byte[] buffer = new byte[1024];

                    while ((byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread;
                        fs.write(buffer, 0, byteread);
                    }
                    fs.flush();

                    inStream.close();
                    fs.close();

                } catch (Exception e) {
                    SuningLog.e(TAG, e);
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * @param zipFileString 压缩包的路径
     * @param fileString    压缩包内的条目路径
     * @return InputStream，条目不存在时为null
     */
    private static InputStream upZip(String zipFileString, String fileString) throws Exception {
        // Opens the archive on each call and returns a stream over the named entry, or null when
        // the archive has no such entry.
        ZipFile zipFile = new ZipFile(zipFileString);
        ZipEntry zipEntry = zipFile.getEntry(fileString);
        if (zipEntry == null) {
            return null;
        } else {
            return zipFile.getInputStream(zipEntry);
        }
    }

}
