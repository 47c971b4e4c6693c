package com.mivaro.oneplayer.control.control.own.ad;

import com.mivaro.oneplayer.ad.IOutInfoProvider;

/**
 * 中插和后贴广告需要的正片位置信息
 */
public interface IExOutInfoProvider extends IOutInfoProvider {
    /** 正片当前位置，毫秒 */
    int getCurrentPosition();

    /** 正片结束位置，秒 */
    int getEndPosition();
}
