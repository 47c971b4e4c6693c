package com.mivaro.oneplayer.commonutils.control;

import com.mivaro.oneplayer.commonutils.adssasupport.AdSsaInfo;

/**
 * 统计模块向控制层查询当前广告信息
 */
public interface IControlProvider {
    AdSsaInfo getAdSsaInfo();
}
