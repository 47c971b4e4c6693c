package com.mivaro.oneplayer.control.control;

import android.content.Context;
import android.view.ViewGroup;

import com.mivaro.oneplayer.carrier.ICarrierCallBack;
import com.mivaro.oneplayer.commonutils.control.callback.IAdCallBack;
import com.mivaro.oneplayer.commonutils.control.callback.IPlayerCallBack;
import com.mivaro.oneplayer.commonutils.localconfig.PlayerConfig;
import com.mivaro.oneplayer.control.bridge.IAppInfoProvider;

/**
 * 创建控制层的参数
 */
public class ControlParam {
    ICarrierCallBack carrierCallBack;
    IAdCallBack preAdCallBack;
    IAdCallBack midAdCallBack;
    IAdCallBack endAdCallBack;
    IAdCallBack pauseAdCallBack;
    IPlayerCallBack playerCallBack;
    IAppInfoProvider appInfoProvider;
    ViewGroup viewGroup;
    int playerType;
    Context context;
    PlayerConfig playerConfig;

    public ICarrierCallBack getCarrierCallBack() {
        return carrierCallBack;
    }

    public IAdCallBack getPreAdCallBack() {
        return preAdCallBack;
    }

    public IAdCallBack getMidAdCallBack() {
        return midAdCallBack;
    }

    public IAdCallBack getEndAdCallBack() {
        return endAdCallBack;
    }

    public IAdCallBack getPauseAdCallBack() {
        return pauseAdCallBack;
    }

    public IPlayerCallBack getPlayerCallBack() {
        return playerCallBack;
    }

    public IAppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public int getPlayerType() {
        return playerType;
    }

    public Context getContext() {
        return context;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public static class Builder {
        private final ControlParam param = new ControlParam();

        public Builder setCarrierCallBack(ICarrierCallBack callBack) {
            param.carrierCallBack = callBack;
            return this;
        }

        public Builder setPreAdCallBack(IAdCallBack callBack) {
            param.preAdCallBack = callBack;
            return this;
        }

        public Builder setMidAdCallBack(IAdCallBack callBack) {
            param.midAdCallBack = callBack;
            return this;
        }

        public Builder setEndAdCallBack(IAdCallBack callBack) {
            param.endAdCallBack = callBack;
            return this;
        }

        public Builder setPauseAdCallBack(IAdCallBack callBack) {
            param.pauseAdCallBack = callBack;
            return this;
        }

        public Builder setPlayerCallBack(IPlayerCallBack callBack) {
            param.playerCallBack = callBack;
            return this;
        }

        public Builder setAppInfoProvider(IAppInfoProvider provider) {
            param.appInfoProvider = provider;
            return this;
        }

        public Builder setViewGroup(ViewGroup viewGroup) {
            param.viewGroup = viewGroup;
            return this;
        }

        public Builder setPlayerType(int playerType) {
            param.playerType = playerType;
            return this;
        }

        public Builder setContext(Context context) {
            param.context = context;
            return this;
        }

        public Builder setPlayerConfig(PlayerConfig config) {
            param.playerConfig = config;
            return this;
        }

        public ControlParam build() {
            return param;
        }
    }
}
