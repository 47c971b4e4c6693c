package com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker.listener;

/**
 * [滚动监听]<br>
 * [用于监听滚动事件]
 * 
 */
public interface ScrollListener {
  /**
   * [滚动回调，传入所选到的值]
   * 
   * @param item
   *            [所选到的值]
   * 
   */
  public void onScrolled(int item);

}
