package com.mivaro.mobile.lsy.base.upgrade.patch;

import android.content.Context;

import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 列出要打的补丁：应用私有目录 patch/ 下已下载的补丁文件（*.jar），按文件名排序。
 */
public class UpgradePatchLoader extends PatchManipulate {
    static final String PATCH_DIR = "patch";

    @Override
    protected List<Patch> fetchPatchList(Context context) {
        List<Patch> patches = new ArrayList<>();
        File[] files = context.getDir(PATCH_DIR, Context.MODE_PRIVATE).listFiles();
        if (files == null) {
            return patches;
        }
        java.util.Arrays.sort(files);
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(".jar")) {
                Patch patch = new Patch();
                patch.setName(file.getName());
                patch.setLocalPath(file.getAbsolutePath());
                patches.add(patch);
            }
        }
        return patches;
    }
}
