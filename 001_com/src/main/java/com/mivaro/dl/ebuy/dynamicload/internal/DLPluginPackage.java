package com.mivaro.dl.ebuy.dynamicload.internal;

import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * 一个已载入的插件：包名、apk 路径、类加载器与插件自己的资源。
 */
public class DLPluginPackage {
    public final String packageName;
    public final String path;
    public final String defaultActivity;
    public final ClassLoader classLoader;
    public final AssetManager assetManager;
    public final Resources resources;
    public final PackageInfo packageInfo;

    public DLPluginPackage(String path, ClassLoader classLoader, AssetManager assetManager, Resources resources,
            PackageInfo packageInfo) {
        this.packageName = packageInfo.packageName;
        this.path = path;
        this.classLoader = classLoader;
        this.assetManager = assetManager;
        this.resources = resources;
        this.packageInfo = packageInfo;
        this.defaultActivity = packageInfo.activities != null && packageInfo.activities.length > 0
                ? packageInfo.activities[0].name : null;
    }
}
