package com.mivaro.mobile.pscassistant.ebuydetail.animation;

import com.mivaro.mobile.pscassistant.ebuydetail.listener.SimpleAnimationListener;

/**
 * 动画监听的空实现（同 SimpleAnimationListener）
 */
public class AnimationListenerAdapter extends SimpleAnimationListener {
}
