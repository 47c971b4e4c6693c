package com.mivaro.oneplayer.control.bridge;

import com.mivaro.oneplayer.control.bridge.model.UserModel;

/**
 * 接入方提供的用户信息与播放开关
 */
public interface IAppInfoProvider {
    UserModel getUserModel();

    boolean videoCanPlay();

    boolean preAdEnable();

    boolean midAdEnable();

    boolean pauseAdEnable();

    boolean skipTitlesAndTrailers();
}
