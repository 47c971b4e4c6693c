package com.mivaro.mobile.ucwv.plugin;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网页容器页面给插件的操作：关闭页面、标题与菜单、下拉刷新与自定义动作。
 */
public interface PluginInterface {
    void finishSelf();

    void setSATitle(String title);

    void callCustomBlock(String block);

    void setMenuButtonList(JSONArray buttons);

    void showTitleFromJsonStr(JSONObject title);

    void enableTitleShow(boolean visible);

    void enablePullRefresh(boolean enabled);
}
