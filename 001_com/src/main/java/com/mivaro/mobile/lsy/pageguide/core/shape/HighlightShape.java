package com.mivaro.mobile.lsy.pageguide.core.shape;

/**
 * 高亮区域的形状，同 LightShape（圆角矩形）。
 */
public class HighlightShape extends LightShape {
}
