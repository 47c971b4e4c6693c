package com.mivaro.mobile.pscassistant.share.commission;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 限价弹窗中的提成规则：规则文字前带图标
 */
public class CommissionRuleHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CommissionRuleHelper() {
    }

    /**
     * @param iconRes   规则前的图标，0 为不带图标
     * @param textColor 文字颜色，-1 为沿用控件原有颜色
     */
    public static void showCommissionRule(Context context, TextView ruleView, String ruleInfo, int iconRes, int textColor) {
        if (PatchProxy.proxy(new Object[]{context, ruleView, ruleInfo, new Integer(iconRes), new Integer(textColor)}, null, changeQuickRedirect, true, 55191,
                new Class[]{Context.class, TextView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (ruleView == null) {
            return;
        }
        ruleView.setText(TextUtils.isEmpty(ruleInfo) ? "" : ruleInfo);
        if (textColor != -1) {
            ruleView.setTextColor(textColor);
        }
        Drawable icon = iconRes == 0 ? null : ContextCompat.getDrawable(context, iconRes);
        if (icon != null) {
            int size = (int) ruleView.getTextSize();
            icon.setBounds(0, 0, size, size);
        }
        ruleView.setCompoundDrawables(icon, null, null, null);
    }
}
