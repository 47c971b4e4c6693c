package com.mivaro.dl.ebuy.dynamicload.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 插件管理：把应用 assets 中的插件 apk（如 "lib_study.apk"）复制到私有目录并载入——包信息取自 apk，
 * 资源由 AssetManager 从 apk 读出，类先找插件自己的再退回应用的类路径；启动插件页面时经代理页面
 * SuningDLProxyActivity，由它载入 Intent 中指明的插件类。
 */
public class DLPluginManager {
    private static final String TAG = "DLPluginManager";
    public static final String PROXY_ACTIVITY = "com.mivaro.dl.ebuy.dynamicload.SuningDLProxyActivity";
    public static final String EXTRA_PACKAGE = "extra.package";
    public static final String EXTRA_CLASS = "extra.class";

    private static DLPluginManager instance;

    private final Context context;
    private final Map<String, DLPluginPackage> packages = new HashMap<>();

    private DLPluginManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DLPluginManager getInstance(Context context) {
        if (instance == null) {
            instance = new DLPluginManager(context);
        }
        return instance;
    }

    /** 把 assets 中名为 soName 的插件 apk 复制到私有目录，返回其路径；没有该文件时为 null。 */
    public String soToApk(Context context, String soName) {
        return soToApk(soName);
    }

    public String soToApk(String soName) {
        File dir = new File(context.getFilesDir(), "plugins");
        File apk = new File(dir, soName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (InputStream in = context.getAssets().open(soName); OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return apk.getAbsolutePath();
        } catch (Exception e) {
            SuningLog.e(TAG, "soToApk " + soName, e);
            return null;
        }
    }

    /** 载入 apk：已载入的同名包直接返回；apk 读不出包信息时为 null。 */
    public synchronized DLPluginPackage loadApk(String path) {
        if (path == null) {
            return null;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            return null;
        }
        DLPluginPackage loaded = packages.get(info.packageName);
        if (loaded != null) {
            return loaded;
        }
        try {
            AssetManager assets = AssetManager.class.newInstance();
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, path);
            Resources host = context.getResources();
            Resources resources = new Resources(assets, host.getDisplayMetrics(), host.getConfiguration());
            ClassLoader classLoader = new PluginClassLoader(context.getClassLoader());
            loaded = new DLPluginPackage(path, classLoader, assets, resources, info);
            packages.put(info.packageName, loaded);
            return loaded;
        } catch (Exception e) {
            SuningLog.e(TAG, "loadApk " + path, e);
            return null;
        }
    }

    public synchronized DLPluginPackage getPackage(String packageName) {
        return packages.get(packageName);
    }

    /** 载入 assets 中的插件（如尚未载入），返回启动它的 Intent（指向代理页面）；载入失败时为 null。 */
    public Intent getLaunchPluginIntent(Context from, DLIntent dlIntent, String soName) {
        DLPluginPackage pkg = null;
        for (DLPluginPackage p : packages.values()) {
            if (p.path.endsWith(File.separator + soName)) {
                pkg = p;
            }
        }
        if (pkg == null) {
            pkg = loadApk(soToApk(soName));
        }
        if (pkg == null) {
            return null;
        }
        if (dlIntent.getPluginPackage() == null) {
            dlIntent.setPluginPackage(pkg.packageName);
        }
        return buildProxyIntent(from, dlIntent);
    }

    public void launchPlugin(Context from, DLIntent dlIntent, String soName) {
        Intent intent = getLaunchPluginIntent(from, dlIntent, soName);
        if (intent != null) {
            start(from, intent, -1);
        }
    }

    private Intent buildProxyIntent(Context from, DLIntent dlIntent) {
        DLPluginPackage pkg = getPackage(dlIntent.getPluginPackage());
        if (pkg == null) {
            return null;
        }
        String pluginClass = dlIntent.getPluginClass();
        if (pluginClass == null) {
            pluginClass = pkg.defaultActivity;
        } else if (pluginClass.startsWith(".")) {
            pluginClass = pkg.packageName + pluginClass;
        }
        Intent intent = new Intent(dlIntent);
        intent.setClassName(from, PROXY_ACTIVITY);
        intent.putExtra(EXTRA_PACKAGE, pkg.packageName);
        intent.putExtra(EXTRA_CLASS, pluginClass);
        return intent;
    }

    public boolean startPluginActivity(Context from, DLIntent dlIntent) {
        return startPluginActivityForResult(from, dlIntent, -1);
    }

    public boolean startPluginActivity(Context from, DLIntent dlIntent, boolean unused) {
        return startPluginActivity(from, dlIntent);
    }

    /** 经代理页面启动插件页面；插件未载入时返回 false。 */
    public boolean startPluginActivityForResult(Context from, DLIntent dlIntent, int requestCode) {
        Intent intent = buildProxyIntent(from, dlIntent);
        if (intent == null) {
            return false;
        }
        start(from, intent, requestCode);
        return true;
    }

    private void start(Context from, Intent intent, int requestCode) {
        if (from instanceof Activity) {
            ((Activity) from).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from.startActivity(intent);
        }
    }

    /** 插件的类加载器：插件 apk 只带资源，类都在应用的类路径上，故全部交给父加载器。 */
    static class PluginClassLoader extends ClassLoader {
        PluginClassLoader(ClassLoader parent) {
            super(parent);
        }
    }
}
