package com.mivaro.mobile.pscassistant.ebuydetail.listener;

import android.view.animation.Animation;

/**
 * 动画监听的空实现，只覆盖用到的回调
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
