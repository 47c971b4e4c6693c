package com.mivaro.mobile.lsy.base.image;

import com.mivaro.mobile.lsy.base.util.ActivityStack;

/**
 * 图片加载入口：与 ActivityStack 是同一个对象（getInstance 取得 ActivityStack 的单例）。
 */
public class ImageLoader extends ActivityStack {
    protected ImageLoader() {
    }
}
