/*
 * Declares no methods; OrderSunpackageItem implements it, so items can be typed as IOrderItem.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail;

public interface IOrderItem {
}
