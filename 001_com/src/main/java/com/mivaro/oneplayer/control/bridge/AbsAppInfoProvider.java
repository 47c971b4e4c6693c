package com.mivaro.oneplayer.control.bridge;

import android.view.ViewGroup;

/**
 * 带后贴广告开关和片头片尾位置的接入方信息
 */
public abstract class AbsAppInfoProvider implements IAppInfoProvider {

    public boolean endAdEnable() {
        return true;
    }

    /**
     * @return {片头结束毫秒, 片尾开始毫秒}，未知时为null
     */
    public long[] position() {
        return null;
    }

    /**
     * 暂停广告显示的区域，null时显示在播放器上
     */
    public ViewGroup getPauseAdParent() {
        return null;
    }
}
