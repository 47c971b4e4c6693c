package com.zalnera.transform;

import android.view.ViewGroup;

import com.mivaro.oneplayer.control.bridge.AbsAppInfoProvider;
import com.mivaro.oneplayer.control.bridge.model.UserModel;
import com.zalnera.videoplayer.utils.PlayParamManager;

/**
 * 按播放参数回答控制层：能否播放、要不要广告、广告平台、暂停广告显示在哪
 */
public class OneplayerInfoProvider extends AbsAppInfoProvider {
    private final PlayParamManager playParamManager;
    private final String ppi;
    private String adPlatform;
    private boolean canPlay = true;
    private ViewGroup pauseAdParent;

    public OneplayerInfoProvider(PlayParamManager playParamManager, String ppi) {
        this.playParamManager = playParamManager;
        this.ppi = ppi;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public void setPauseAdParent(ViewGroup pauseAdParent) {
        this.pauseAdParent = pauseAdParent;
    }

    @Override
    public ViewGroup getPauseAdParent() {
        return pauseAdParent;
    }

    @Override
    public UserModel getUserModel() {
        UserModel model = new UserModel();
        model.ppi = ppi;
        model.adPlatform = adPlatform;
        return model;
    }

    @Override
    public boolean videoCanPlay() {
        return canPlay;
    }

    /**
     * 参数要广告时播放前贴广告
     */
    @Override
    public boolean preAdEnable() {
        return playParamManager.getPlayParams().s_isneedplayad;
    }

    /**
     * 参数要广告时暂停时显示暂停广告
     */
    @Override
    public boolean pauseAdEnable() {
        return playParamManager.getPlayParams().s_isneedplayad;
    }

    /**
     * 只有前贴和暂停广告
     */
    @Override
    public boolean midAdEnable() {
        return false;
    }

    @Override
    public boolean endAdEnable() {
        return false;
    }

    @Override
    public boolean skipTitlesAndTrailers() {
        return false;
    }
}
