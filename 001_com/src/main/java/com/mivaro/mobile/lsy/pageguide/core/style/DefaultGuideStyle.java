package com.mivaro.mobile.lsy.pageguide.core.style;

import com.mivaro.mobile.lsy.pageguide.core.shape.LightShape;

/**
 * 默认的引导样式：照亮区域为圆角矩形。
 */
public class DefaultGuideStyle extends LightShape {
}
