/*
 * Runnable that asks the get endpoint for one group, sending SettingBase's parameters with an
 * empty scene id plus group. parseData saves the response into the scene-less preferences file,
 * and errors are only logged.
 */
package com.mivaro.oneplayer.commonutils.setting;

import android.content.Context;
import android.os.Bundle;

import com.mivaro.oneplayer.utils.http.HttpUtils;
import com.mivaro.oneplayer.utils.log.LogUtils;

/**
 * 按key获取配置信息
 */
public class SettingGetTask implements Runnable {

    /**
     * There is no constructor, so the creator must assign all three fields before run.
     */
    Context context;
    String group;
    SettingBase settingBase;
    @Override
    public void run() {
        try {
            Bundle params = settingBase.buildParams(context, "");
            params.putString("group", group);
            settingBase.parseData(context , HttpUtils.httpGets(settingBase.getUrl, params).getData(),"");
        } catch (Exception e) {
            LogUtils.error(""+e);
        }
    }
}
