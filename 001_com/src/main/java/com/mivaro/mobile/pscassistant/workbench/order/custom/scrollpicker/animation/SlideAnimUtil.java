package com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker.animation;

import android.view.Gravity;

import com.mivaro.mobile.pscassistant.R;

/**
 * [动画工具类]<br>
 * [此类说明--用于获取动画效果]
 * 
 */
public class SlideAnimUtil {
  /**
   * [获取滚动动画效果]
   * 
   * @param position
   *            [动画位置]
   * @param enter
   *            [ 是否进入]
   * @return [动画样式-ID，不支持的位置返回-1]
   * 
   */
  public static int getSlideAnim(int position, boolean enter) {
    // Stays -1 for any position other than Gravity.BOTTOM, so callers must check it before using
    // it as an animation resource ID.
    int anim = -1;
    switch (position) {
      case Gravity.BOTTOM:// 底部
        anim = enter ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
        break;
    }
    return anim;
  }
}
