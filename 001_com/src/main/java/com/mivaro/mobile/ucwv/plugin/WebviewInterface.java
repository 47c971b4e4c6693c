package com.mivaro.mobile.ucwv.plugin;

import android.app.Activity;
import android.content.Intent;

/**
 * 网页容器给插件的能力：所在页面，以及为插件启动页面并把结果交回该插件。
 */
public interface WebviewInterface {
    Activity getActivity();

    void startActivityForResult(Plugin plugin, Intent intent, int requestCode);
}
