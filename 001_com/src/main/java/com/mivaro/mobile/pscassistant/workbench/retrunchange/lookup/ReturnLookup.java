/*
 * Holds three fixed code-to-label tables, for return reasons, pay types and audit states, filled
 * once in static initialisers and keyed by numeric strings.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.lookup;

import java.util.HashMap;

public class ReturnLookup {

    /**
     * A get for a code not put below returns null, which callers such as the adapter pass on as
     * is.
     */
    public static final HashMap<String, String> REASON_MAP;
    /**
     * Being final fixes only the map references; the entries stay open to put and remove calls.
     */
    public static final HashMap<String, String> PAY_TYPE_MAP;
    public static final HashMap<String, String> AUDIT_STATUS_MAP;

    static{
        REASON_MAP = new HashMap<String, String>();
        REASON_MAP.put("1", "质量问题");
        REASON_MAP.put("2", "不想要了");
        REASON_MAP.put("3", "其他");
    }

    static{
        PAY_TYPE_MAP = new HashMap<String, String>();
        PAY_TYPE_MAP.put("1", "现金支付");
        PAY_TYPE_MAP.put("2", "支付宝支付");
        PAY_TYPE_MAP.put("3", "易付宝支付");
        PAY_TYPE_MAP.put("4", "银行卡支付");
        PAY_TYPE_MAP.put("5", "微信支付");
        PAY_TYPE_MAP.put("6", "捷信分期");
    }

    static{
        AUDIT_STATUS_MAP = new HashMap<String, String>();
        AUDIT_STATUS_MAP.put("0", "待审核");
        AUDIT_STATUS_MAP.put("1", "审核通过");
        AUDIT_STATUS_MAP.put("-1", "审核不通过");
        AUDIT_STATUS_MAP.put("-2", "退货取消");
    }

}
