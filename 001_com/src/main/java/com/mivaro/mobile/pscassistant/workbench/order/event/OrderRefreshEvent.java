/*
 * Event carrying an int type, meant to be one of the TYPE_ constants, and an optional
 * ReturnOrderDetailBean. The type is set at construction and can be changed later with setType;
 * the bean stays null until setOrderDetailBean is called.
 */
package com.mivaro.mobile.pscassistant.workbench.order.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.service.ebuy.service.base.SuningEvent;

public class OrderRefreshEvent extends SuningEvent {
   public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Listeners compare getType() against these distinct codes; the constructor accepts any int
     * without checking that it is one of them.
     */
    public static final int TYPE_REFRESH_CANCEL_ORDER = 1111;
    public static final int TYPE_REFRESH_CANCEL_RETURN_ORDER = 1112;
    public static final int TYPE_REFRESH_RETURN_CHANGE_ORDER_SUCCESS = 1113;
    public static final int TYPE_REFRESH_PAY_SUCCESS = 1114;
    public static final int TYPE_REFRESH_RETURN_MONEY_SUCCESS = 1115;
    public static final int TYPE_MODIFY_ORDER_SUCCESS = 1116;
    public static final int TYPE_PICKUP_ORDER_SUCCESS = 1118;
    private int type;

    private ReturnOrderDetailBean orderDetailBean;

    public OrderRefreshEvent(int type) {
        super();
        this.type = type;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }
    public ReturnOrderDetailBean getOrderDetailBean() {
        return orderDetailBean;
    }

    public void setOrderDetailBean(ReturnOrderDetailBean bean) {
        orderDetailBean = bean;
    }
}
