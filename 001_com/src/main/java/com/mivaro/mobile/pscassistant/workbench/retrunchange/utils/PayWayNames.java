package com.mivaro.mobile.pscassistant.workbench.retrunchange.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.format.ReturnTextFormatter;

/**
 * 支付方式名称：与 ReturnTextFormatter.getPayTypeName 是同一张表（1 现金 … 6 捷信），这里只是它的另一个名字。
 */
public final class PayWayNames {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PayWayNames() {
    }

    public static String getPayWayName(Context context, int payType) {
        return ReturnTextFormatter.getPayTypeName(context, payType);
    }
}
