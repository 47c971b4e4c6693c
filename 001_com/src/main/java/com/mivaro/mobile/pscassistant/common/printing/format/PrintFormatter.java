package com.mivaro.mobile.pscassistant.common.printing.format;

import android.text.TextUtils;

import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.GroupOrderItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 小票的排版：标签与值、金额右对齐、数量合计与单行金额
 */
public class PrintFormatter {

    /** 标签加值，如 "订单号：" + "123"；值为空时只留标签 */
    public static String formatLine(String label, String value) {
        return (label == null ? "" : label) + (value == null ? "" : value);
    }

    /** 金额左侧补空格到 width 位，使各行金额右对齐 */
    public static String padAmount(int width, String amount) {
        String text = amount == null ? "" : amount;
        StringBuilder builder = new StringBuilder();
        for (int i = text.length(); i < width; i++) {
            builder.append(' ');
        }
        return builder.append(text).toString();
    }

    /** 按 32 列的小票宽度右对齐 */
    public static String alignRight(String text) {
        return padAmount(32, text);
    }

    /** 单价乘数量，保留两位小数；无法解析时为 "0.00" */
    public static String multiply(String price, String quantity) {
        try {
            return new BigDecimal(price.trim()).multiply(new BigDecimal(quantity.trim())).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /** 数量合计：加上这一行的数量，无法解析的数量不计 */
    public static int addQuantity(int total, String quantity) {
        try {
            return total + Integer.parseInt(quantity.trim());
        } catch (RuntimeException e) {
            return total;
        }
    }

    /** 打印时刻，如 "2024-05-01 10:20:30" */
    public static String getPrintTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** 订单的全部商品行：分组的展开在前，其余在后 */
    public static List<OrderItemBean> getPrintItems(NewOrderDetailBean detail) {
        List<OrderItemBean> items = new ArrayList<>();
        if (detail == null) {
            return items;
        }
        if (detail.getOrderGroupInfo() != null) {
            for (GroupOrderItemBean group : detail.getOrderGroupInfo()) {
                if (group != null && group.getOrderItemList() != null) {
                    items.addAll(group.getOrderItemList());
                }
            }
        }
        if (detail.getItemInfo() != null) {
            items.addAll(detail.getItemInfo());
        }
        return items;
    }

    /** 有送货上门（配送方式 "0"）的商品 */
    public static boolean hasDeliveryItems(List<OrderItemBean> items) {
        if (items == null) {
            return false;
        }
        for (OrderItemBean item : items) {
            if (item != null && TextUtils.equals("0", item.getShipMethod())) {
                return true;
            }
        }
        return false;
    }
}
