/*
 * Builds one row view per promotion for a discount list and can clear the container that holds
 * those rows. The constructor takes the container, derives a LayoutInflater from its context and
 * loads the amount format string once. createChild then inflates a row, fills its name and value
 * texts according to the promotion type code, and returns it unattached, so the caller adds it to
 * the container. removeExitView empties that container.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay.newView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.common.utils.FunctionUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.utils.StringUtil;

/**
 * 新版收银台优惠View
 */

public class NewPaySalseView {

    /**
     * Patch hook read by every PatchProxy.proxy call here; when a patch reports isSupported, the
     * method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    /**
     * Loaded in the constructor; every type that shows a formatted amount fills it with
     * StringUtil.fenToYuan of the money argument.
     */
    private String saleFormat = "";
    /**
     * Promotion type codes accepted by createChild; an unknown code leaves both texts of the
     * inflated row as the layout defines them.
     */
    public static final int PROMOTION_COUPON = 1; // 电子券
    public static final int PROMOTION_SALE = 2;// 立减
    public static final int PROMOTION_RANDOM_SALE = 3; // 随机立减
    public static final int PROMOTION_COMBPAY = 4;// 组合优惠
    public static final int PROMOTION_OTHER = 5;// 其他优惠
    public static final int PROMOTION_COMBPAY_TONGBAN = 6;// 铜板
    public static final int PROMOTION_DISCOUNT = 7;// 组合优惠 discount
    public static final int PROMOTION_COUPONINFO = 8;// 券信息
    private LinearLayout salseContainer;

    public NewPaySalseView(LinearLayout _salseContainer) {
        this.salseContainer = _salseContainer;
        // Inflater and format string are prepared once here so createChild does no lookup per row.
        inflater = LayoutInflater.from(_salseContainer.getContext());
        saleFormat = ResUtil.getString(R.string.sheet_pay_salse_detail_money);
    }

    /**
     * Returns a new row that is not attached to any parent; inflating with a null root means the
     * layout's root layout params are not applied until the caller adds it somewhere.
     */
    public View createChild(int type, String money, String showText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, money, showText}, this, changeQuickRedirect, false, 14605, new Class[]{int.class, String.class, String.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View item = inflater.inflate(R.layout.sheet_main_salse, null);
        TextView name = (TextView) item.findViewById(R.id.heet_pay_main_salse_name);
        TextView salse = (TextView) item.findViewById(R.id.heet_pay_main_salse_val);

        switch (type) {
            case PROMOTION_SALE:// 立减
                name.setText("立减");
                // A non-empty showText replaces the formatted amount and money is then ignored,
                // e.g. showText "X" is shown verbatim whatever money holds.
                if (FunctionUtils.isEmpty(showText)) {
                    salse.setText(String.format(saleFormat, StringUtil.fenToYuan(money)));
                } else {
                    salse.setText(showText);
                }

                break;

            // For coupon info and discount both texts come straight from the arguments: showText
            // becomes the name and money is shown unformatted, so money must already be
            // display-ready for these types.
            case PROMOTION_COUPONINFO:// 券信息使用
                name.setText(showText);
                salse.setText(money);
                break;

            // Random sale ignores both money and showText and always shows fixed texts.
            case PROMOTION_RANDOM_SALE:// 随机立减
                name.setText("立减");
                salse.setText("金额随机");
                break;
            case PROMOTION_COMBPAY://奖励金
                name.setText("奖励金");
                salse.setText(String.format(saleFormat, StringUtil.fenToYuan(money)));
                break;
            case PROMOTION_OTHER://其他优惠
                name.setText("其他优惠");
                salse.setText(String.format(saleFormat, StringUtil.fenToYuan(money)));
                break;
            case PROMOTION_COUPON://电子券使用
                name.setText("电子券");
                salse.setText(String.format(saleFormat, StringUtil.fenToYuan(money)));
                break;
            case PROMOTION_COMBPAY_TONGBAN://铜板
                name.setText("铜板");
                salse.setText(String.format(saleFormat, StringUtil.fenToYuan(money)));
                break;
            case PROMOTION_DISCOUNT:// 组合优惠 discount
                name.setText(showText);
                salse.setText(money);
                break;
            default:
                break;
        }


        return item;
    }

    /**
     * Removes every row from the container; returns early when it already has no children.
     */
    public void removeExitView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int childCounts = salseContainer.getChildCount();
        if (childCounts <= 0) {
            return;
        }
        salseContainer.removeAllViews();

    }
}
