/*
 * Runnable that asks the group endpoint for one group, sending SettingBase's parameters with an
 * empty scene id plus group. parseData saves the response into the scene-less preferences file,
 * and errors are only logged.
 */
package com.mivaro.oneplayer.commonutils.setting;

import android.content.Context;
import android.os.Bundle;

import com.mivaro.oneplayer.utils.http.HttpUtils;
import com.mivaro.oneplayer.utils.log.LogUtils;

/**
 * 按组获取配置信息
 */
public class SettingGroupTask implements Runnable {

    /**
     * There is no constructor, so the creator must assign all three fields before run.
     */
    SettingBase settingBase;
    Context context;
    String group;

    @Override
    public void run() {
        try {
            Bundle params = settingBase.buildParams(context, "");
            params.putString("group", group);
            settingBase.parseData(context, HttpUtils.httpGets(settingBase.groupUrl, params).getData(),"");
        } catch (Exception e) {
            LogUtils.error(""+e);
        }
    }
}
