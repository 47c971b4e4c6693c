package com.mivaro.dl.ebuy.dynamicload.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 插件管理：把应用 assets 中的插件 apk（如 "lib_study.apk"）复制到私有目录并载入——包信息取自 apk 的
 * AndroidManifest.xml，资源由 AssetManager 从 apk 读出，类由应用的类路径载入；启动插件页面（服务）时经代理
 * 页面 SuningDLProxyActivity（代理服务 SuningDLProxyService），由它载入 Intent 中指明的插件类。
 */
public class DLPluginManager {
    private static final String TAG = "DLPluginManager";
    public static final String PROXY_ACTIVITY = "com.mivaro.dl.ebuy.dynamicload.SuningDLProxyActivity";
    public static final String PROXY_SERVICE = "com.mivaro.dl.ebuy.dynamicload.SuningDLProxyService";
    public static final String EXTRA_PACKAGE = "extra.package";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    public static final String EXTRA_CLASS = "extra.class";

    private static DLPluginManager instance;

    /** 插件页面要求宿主不处理这次返回键时置为 true。 */
    public boolean shieldBackPressed;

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

    /** 载入 apk：已载入的同名包直接返回；apk 读不出包名时为 null。 */
    public synchronized DLPluginPackage loadApk(String path) {
        if (path == null) {
            return null;
        }
        try {
            AssetManager assets = AssetManager.class.newInstance();
            Object cookie = AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, path);
            if (!(cookie instanceof Integer) || (Integer) cookie == 0) {
                return null;
            }
            PackageInfo info = readManifest(assets.openXmlResourceParser((Integer) cookie, "AndroidManifest.xml"));
            if (info.packageName == null) {
                return null;
            }
            DLPluginPackage loaded = packages.get(info.packageName);
            if (loaded != null) {
                return loaded;
            }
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

    /** 从 apk 的 AndroidManifest.xml 读出包名、版本与页面、服务（类名补全为完整类名）。 */
    static PackageInfo readManifest(XmlResourceParser parser) throws Exception {
        PackageInfo info = new PackageInfo();
        List<ActivityInfo> activities = new ArrayList<>();
        List<ServiceInfo> services = new ArrayList<>();
        try {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("manifest".equals(parser.getName())) {
                    info.packageName = parser.getAttributeValue(null, "package");
                    info.versionName = parser.getAttributeValue(ANDROID_NS, "versionName");
                    info.versionCode = parser.getAttributeIntValue(ANDROID_NS, "versionCode", 0);
                } else if ("activity".equals(parser.getName())) {
                    ActivityInfo activity = new ActivityInfo();
                    activity.packageName = info.packageName;
                    activity.name = className(info.packageName, parser.getAttributeValue(ANDROID_NS, "name"));
                    activities.add(activity);
                } else if ("service".equals(parser.getName())) {
                    ServiceInfo service = new ServiceInfo();
                    service.packageName = info.packageName;
                    service.name = className(info.packageName, parser.getAttributeValue(ANDROID_NS, "name"));
                    services.add(service);
                }
            }
        } finally {
            parser.close();
        }
        info.activities = activities.isEmpty() ? null : activities.toArray(new ActivityInfo[0]);
        info.services = services.isEmpty() ? null : services.toArray(new ServiceInfo[0]);
        return info;
    }

    private static String className(String packageName, String name) {
        return name != null && name.startsWith(".") ? packageName + name : name;
    }

    /** 经代理服务 SuningDLProxyService 启动插件中的服务；插件未载入时返回 false。 */
    public boolean startPluginService(Context from, DLIntent dlIntent) {
        if (getPackage(dlIntent.getPluginPackage()) == null || dlIntent.getPluginClass() == null) {
            return false;
        }
        Intent intent = new Intent(dlIntent);
        intent.setClassName(from, PROXY_SERVICE);
        intent.putExtra(EXTRA_PACKAGE, dlIntent.getPluginPackage());
        intent.putExtra(EXTRA_CLASS, dlIntent.getPluginClass());
        from.startService(intent);
        return true;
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
