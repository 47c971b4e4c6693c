package com.mivaro.mobile.pscassistant.common.print.format;

import com.mivaro.mobile.pscassistant.common.printing.format.PrintFormatter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;

import java.util.List;

/**
 * 小票排版（同 PrintFormatter），页面模板版的叫法
 */
public class PrintFormatUtil extends PrintFormatter {

    public static String formatLabel(String label, String value) {
        return formatLine(label, value);
    }

    public static String getSystemTime() {
        return getPrintTime();
    }

    public static List<OrderItemBean> getOrderItems(NewOrderDetailBean detail) {
        return getPrintItems(detail);
    }
}
