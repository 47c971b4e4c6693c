/*
 * Builds and shows the price dialogs of the goods list, and supplies small helpers for price input
 * fields, sale-mode labels and toasts. Every public static method first passes its arguments to
 * PatchProxy.proxy, together with the shared changeQuickRedirect field and a per-method constant.
 * When the result reports isSupported, the method returns that result, or does nothing more,
 * instead of running its own body. The anonymous listeners use the same guard, each with its own
 * static field. The three dialog methods each inflate a layout, fill its views from their
 * arguments and wire click listeners that log statistics events or open web pages through
 * IntentNavigator. They then call show() and, for an Activity context, resize the window to a
 * fraction of the display width.
 */
package com.mivaro.mobile.pscassistant.goods.list.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.watermark.WatermarkUtils;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.ebuydetail.span.LabelBackgroundSpan;
import com.mivaro.mobile.pscassistant.goods.list.model.LimitPriceAndBonusResp;
import com.mivaro.mobile.pscassistant.goods.list.span.CenterImageSpan;
import com.mivaro.mobile.pscassistant.goods.list.span.RoundTagSpan;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only static methods and one static field.
 */
public class PriceDialogUtils {
    /**
     * Passed to every PatchProxy.proxy call in the static methods. Each anonymous listener below
     * declares its own field with this name, which shadows this one inside that listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Converts dp to pixels with the display density. The int cast truncates, so 14 dp at
     * density 2.75 gives 38.5 and returns 38.
     */
    public static int dipToPx(Context context, int dp) {
        // When PatchProxy reports isSupported, the boxed Integer in proxy.result is unboxed and
        // returned; otherwise applyDimension does the conversion.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(dp)}, null, changeQuickRedirect, true, 22016, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Shows three amounts, each with a "¥" prefix. The rebateFlag argument decides whether the
     * rebate and total rows appear, and touches outside the dialog are ignored, so it closes
     * through its dismiss view or the back key.
     */
    public static void showCommissionDialog(Context context, String commission, String rebate, String totalProfit, String rebateFlag) {
        if (!PatchProxy.proxy(new Object[]{context, commission, rebate, totalProfit, rebateFlag}, null, changeQuickRedirect, true, 22019, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            Dialog dialog = new Dialog(context, R.style.lsy_cpt_customdialog);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_show_commission, null);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(false);
            TextView commissionView = (TextView) contentView.findViewById(R.id.tv_commission);
            TextView rebateView = (TextView) contentView.findViewById(R.id.tv_rebate);
            TextView totalProfitView = (TextView) contentView.findViewById(R.id.total_profit);
            TextView rebateKeyView = (TextView) contentView.findViewById(R.id.tv_rebate_key);
            TextView priceKeyView = (TextView) contentView.findViewById(R.id.tv_price_key);
            StringBuilder commissionText = new StringBuilder().append("¥");
            // TextUtils.isEmpty treats null and "" alike, so either one becomes "0.00" and the
            // view shows "¥0.00". The same fallback is applied to rebate and totalProfit below.
            if (TextUtils.isEmpty(commission)) {
                commission = "0.00";
            }
            commissionView.setText(commissionText.append(commission).toString());
            StringBuilder rebateText = new StringBuilder().append("¥");
            if (TextUtils.isEmpty(rebate)) {
                rebate = "0.00";
            }
            rebateView.setText(rebateText.append(rebate).toString());
            StringBuilder totalProfitText = new StringBuilder().append("¥");
            if (TextUtils.isEmpty(totalProfit)) {
                totalProfit = "0.00";
            }
            totalProfitView.setText(totalProfitText.append(totalProfit).toString());
            // The listener captures this dialog instance, so each call's dismiss view closes only
            // its own dialog.
            contentView.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22034, new Class[]{View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                }
            });
            // Only the exact string "0" hides these four rows. Any other value, null included,
            // shows them. commissionView stays visible in both branches.
            if ("0".equals(rebateFlag)) {
                priceKeyView.setVisibility(View.GONE);
                rebateKeyView.setVisibility(View.GONE);
                rebateView.setVisibility(View.GONE);
                totalProfitView.setVisibility(View.GONE);
            } else {
                priceKeyView.setVisibility(View.VISIBLE);
                rebateKeyView.setVisibility(View.VISIBLE);
                rebateView.setVisibility(View.VISIBLE);
                totalProfitView.setVisibility(View.VISIBLE);
            }
            // Opens the income-rules page by appending a hash route to UrlConfig.H5_BASE_URL; the
            // "yes" flag and the title are handed to openWebViewNamed unchanged.
            contentView.findViewById(R.id.commission_promt).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22035, new Class[]{View.class}, Void.TYPE).isSupported) {
                        StringBuffer stringBuffer = new StringBuffer(UrlConfig.H5_BASE_URL);
                        stringBuffer.append("lsyboss-h5/#/guide-instruction");
                        new IntentNavigator(context).openWebViewNamed(stringBuffer.toString(), "yes", "收益规则说明");
                    }
                }
            });
            // The width is set after show(), and only for an Activity context, because the display
            // comes from that Activity's WindowManager. For example, a 1080 px wide display gives
            // a 756 px dialog (1080 × 0.7). Other contexts keep the width the dialog style gives.
            dialog.show();
            if (context instanceof Activity) {
                Window window = dialog.getWindow();
                Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = (int) (defaultDisplay.getWidth() * 0.7d);
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Fills the floor-price dialog from floorPriceInfo: guide price, blue-A hint, yg price,
     * optional commission rule and a masked purchase cost. fallbackPrice is used only when the
     * data has no empPrice. useAltClickEvents only chooses which statistics event ids the
     * cost-reveal and close clicks log.
     */
    public static void showFloorPriceDialog(Context context, LimitPriceAndBonusResp.LimitPriceAndBonusData floorPriceInfo, String fallbackPrice, boolean useAltClickEvents) {
        if (!PatchProxy.proxy(new Object[]{context, floorPriceInfo, fallbackPrice, new Byte(useAltClickEvents ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 22020, new Class[]{Context.class, LimitPriceAndBonusResp.LimitPriceAndBonusData.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // Declared final so the dismiss listener below can capture it.
            final Dialog dialog = new Dialog(context, R.style.dialog);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_show_limited, null);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(false);
            TextView priceKeyView = (TextView) contentView.findViewById(R.id.tv_price_key);
            TextView priceView = (TextView) contentView.findViewById(R.id.tv_price);
            final TextView limitedHintView = (TextView) contentView.findViewById(R.id.tv_limited_hint);
            final TextView blueAHintView = (TextView) contentView.findViewById(R.id.tv_lan_a_hint);
            final TextView dismissView = (TextView) contentView.findViewById(R.id.tv_dismiss);
            TextView deductView = (TextView) contentView.findViewById(R.id.tv_deduct);
            final TextView ygPriceKeyView = (TextView) contentView.findViewById(R.id.tv_yg_price_key);
            final TextView ygPriceView = (TextView) contentView.findViewById(R.id.tv_yg_price);
            final LinearLayout purchaseCostsLayout = (LinearLayout) contentView.findViewById(R.id.ll_purchase_costs);
            final TextView purchaseCostsView = (TextView) contentView.findViewById(R.id.tv_purchase_costs);
            final ImageView costsToggleImage = (ImageView) contentView.findViewById(R.id.hide_purchase_costs_iv);
            String empPrice = floorPriceInfo.getEmpPrice();
            final String limitPrice = floorPriceInfo.getLimitPrice();
            String factoryFloorPrice = floorPriceInfo.getFactoryFloorPrice();
            String leftAmount = floorPriceInfo.getLeftAmount();
            String commisionFlag = floorPriceInfo.getCommisionFlag();
            // Each numeric field is parsed in its own try block, so if parseDouble throws, that
            // value stays at 0.0 and the dialog is still built.
            double factoryFloorValue = 0.0d;
            try {
                factoryFloorValue = GeneralUtils.parseDouble(factoryFloorPrice);
            } catch (Exception e) {
                // keep the default value
            }
            try {
                GeneralUtils.parseDouble(empPrice);
            } catch (Exception e) {
                // value is not used
            }
            double limitValue = 0.0d;
            try {
                limitValue = GeneralUtils.parseDouble(limitPrice);
            } catch (Exception e) {
                // keep the default value
            }
            String priceLimitInstruction = floorPriceInfo.getPriceLimitInstruction();
            double leftAmountValue = 0.0d;
            try {
                leftAmountValue = GeneralUtils.parseDouble(leftAmount);
            } catch (Exception e) {
                // keep the default value
            }
            // The threshold hint needs both a positive leftAmount and a limit above the factory
            // floor. For example, leftAmount 3, limit 120 and floor 100 take the else branch.
            // leftAmount 0, or limit 100 with floor 100, land here, where the instruction text is
            // shown or the hint is hidden.
            if (!(leftAmountValue > 0.0d && limitValue > factoryFloorValue)) {
                if (!TextUtils.isEmpty(priceLimitInstruction)) {
                    blueAHintView.setVisibility(View.VISIBLE);
                    // The tag span covers exactly the two tag characters. SPAN_EXCLUSIVE_EXCLUSIVE
                    // keeps text appended after it from taking the tag style.
                    LabelBackgroundSpan labelSpan = new LabelBackgroundSpan(Color.parseColor("#545266"), Color.WHITE, (int) context.getResources().getDimension(R.dimen.public_space_4px));
                    SpannableStringBuilder labelBuilder = new SpannableStringBuilder();
                    labelBuilder.append("蓝A");
                    labelBuilder.setSpan(labelSpan, 0, "蓝A".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // append adds to any text the view already carries from the layout. The label,
                    // a space and then the instruction follow one another in that order.
                    blueAHintView.append(labelBuilder);
                    blueAHintView.append(" ");
                    blueAHintView.append(priceLimitInstruction);
                    // The help icon is fixed at 14 dp square through DimensionUtil, and
                    // CenterImageSpan covers exactly the single space in helpBuilder, so that one
                    // character carries the icon.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.caigou_help);
                    drawable.setBounds(0, 0, DimensionUtil.dpToPx(context, 14.0f), DimensionUtil.dpToPx(context, 14.0f));
                    CenterImageSpan helpSpan = new CenterImageSpan(drawable);
                    SpannableStringBuilder helpBuilder = new SpannableStringBuilder();
                    helpBuilder.append(" ");
                    helpBuilder.setSpan(helpSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    blueAHintView.append(" ");
                    blueAHintView.append(helpBuilder);
                } else {
                    // Only the hint view is hidden here; with an empty instruction, no blue-A text
                    // is added at all.
                    blueAHintView.setVisibility(View.GONE);
                }
            } else {
                StringBuilder hintBuilder = new StringBuilder();
                // The text ends in two spaces. The last one is the slot the help icon span covers
                // below, so adding text after the suffix would move that slot.
                hintBuilder.append("蓝A").append("  开单价低于").append(context.getString(R.string.global_yuan)).append(StringUtil.formatPrice(limitPrice)).append("时，可使用蓝A优惠").append("  ");
                String hintText = hintBuilder.toString();
                SpannableString spannableString = new SpannableString(hintText);
                // indexOf finds the first "蓝A", which is at index 0 because the builder starts
                // with it. The tag therefore covers [0, 2), and the second "蓝A" in the sentence
                // stays plain.
                int indexOf = hintText.indexOf("蓝A");
                int length = indexOf + "蓝A".length();
                // The round tag spans only the two leading characters.
                spannableString.setSpan(new RoundTagSpan(context.getResources().getColor(R.color.pub_color_545266), context.getResources().getColor(R.color.pub_color_FFFFFF), 8, DimensionUtil.dpToPx(context, 11.0f)), indexOf, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                Drawable helpDrawable = context.getResources().getDrawable(R.drawable.caigou_help);
                helpDrawable.setBounds(0, 0, DimensionUtil.dpToPx(context, 14.0f), DimensionUtil.dpToPx(context, 14.0f));
                // The range is always the final character. For a 30-character hintText this is
                // [29, 30), which is the trailing space appended above.
                spannableString.setSpan(new CenterImageSpan(helpDrawable), hintText.length() - 1, hintText.length(), 1);
                blueAHintView.append(spannableString);
                blueAHintView.setVisibility(View.VISIBLE);
            }
            // Every branch sets the same label. The price source falls back from empPrice to
            // fallbackPrice to the havent_price string, so an empty empPrice with fallbackPrice
            // "99" shows the yuan prefix plus StringUtil.formatPrice("99").
            if (!TextUtils.isEmpty(empPrice)) {
                priceKeyView.setText("导购限价:");
                priceView.setText(context.getString(R.string.global_yuan) + StringUtil.formatPrice(empPrice));
            } else if (!TextUtils.isEmpty(fallbackPrice)) {
                priceKeyView.setText("导购限价:");
                priceView.setText(context.getString(R.string.global_yuan) + StringUtil.formatPrice(fallbackPrice));
            } else {
                priceKeyView.setText("导购限价:");
                priceView.setText(context.getString(R.string.havent_price));
            }
            // Only "1" shows the deduction row. CommissionRuleHelper then fills deductView from
            // the commission rule info of the same data object.
            if ("1".equals(commisionFlag)) {
                deductView.setVisibility(View.VISIBLE);
                com.mivaro.mobile.pscassistant.share.commission.CommissionRuleHelper.showCommissionRule(context, deductView, floorPriceInfo.getCommisionRuleInfo(), R.mipmap.icon_goods_group, -1);
            } else {
                deductView.setVisibility(View.GONE);
            }
            // The listener is attached whichever hint branch ran above. Tapping the hint logs
            // BLUE_A_NOTICE and opens the blue-A rules page under H5_BASE_URL.
            blueAHintView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22036, new Class[]{View.class}, Void.TYPE).isSupported) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.BLUE_A_NOTICE);
                        String url = UrlConfig.H5_BASE_URL + "/rules/pages/blueANotice/index.htm";
                        new IntentNavigator(context).openWebView(url);
                    }
                }
            });
            // Unlike the fields above, this uses Double.parseDouble directly. A null value throws
            // NullPointerException and bad text throws NumberFormatException; both are caught and
            // logged, leaving 0.0.
            String ygPrice = floorPriceInfo.getYgPrice();
            double ygPriceValue = 0.0d;
            try {
                ygPriceValue = Double.parseDouble(ygPrice);
            } catch (Exception e) {
                SuningLog.e(e.getMessage());
            }
            // Written as !(value > 0), so NaN, zero and negatives all count as no price. A real
            // price also needs ygPriceFlag to be exactly "1". limitedHintView is shown only next
            // to a real price.
            if (!(ygPriceValue > 0.0d) || !"1".equals(floorPriceInfo.getYgPriceFlag())) {
                ygPriceKeyView.setText("易购价:");
                ygPriceView.setText("该商品暂无易购价");
                ygPriceView.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
                limitedHintView.setVisibility(View.GONE);
            } else {
                ygPriceKeyView.setText("易购价:");
                ygPriceView.setText(context.getString(R.string.global_yuan) + StringUtil.formatPrice2(ygPrice));
                ygPriceView.setTextColor(context.getResources().getColor(R.color.pub_color_F23800));
                limitedHintView.setVisibility(View.VISIBLE);
            }
            // The cost row appears only for costFlag "1". With a cost price it starts masked as
            // "***" and the icon toggles it. Without a cost price it shows the havent_price text
            // in grey, hides the icon and leaves the row's visibility as the layout sets it.
            if ("1".equals(floorPriceInfo.getCostFlag())) {
                if (!TextUtils.isEmpty(floorPriceInfo.getCostPrice())) {
                    costsToggleImage.setImageResource(R.drawable.pos_4_page_purchase_costs_status);
                    purchaseCostsView.setText("***");
                    // AtomicBoolean gives the anonymous listener a mutable flag it can capture,
                    // since captured locals must be effectively final. It starts true because the
                    // row starts masked.
                    final AtomicBoolean costsHidden = new AtomicBoolean(true);
                    purchaseCostsLayout.setVisibility(View.VISIBLE);
                    costsToggleImage.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View view) {
                            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22037, new Class[]{View.class}, Void.TYPE).isSupported) {
                                // Each tap flips the state. Revealing writes the raw cost price
                                // with the yuan prefix, applies the text watermark, swaps the icon
                                // and logs the reveal event picked by useAltClickEvents. Masking
                                // restores "***", removes the view background and resets the icon
                                // without logging.
                                if (costsHidden.get()) {
                                    costsHidden.set(false);
                                    purchaseCostsView.setText(context.getString(R.string.global_yuan) + floorPriceInfo.getCostPrice());
                                    WatermarkUtils.setTextWatermark(purchaseCostsView);
                                    costsToggleImage.setImageResource(R.drawable.pos_4_page_purchase_costs_show);
                                    if (useAltClickEvents) {
                                        StatisticsToolsUtil.setClickEvent(ClickEventIds.COST_PRICE_SHOW_ALT);
                                    } else {
                                        StatisticsToolsUtil.setClickEvent(ClickEventIds.COST_PRICE_SHOW);
                                    }
                                } else {
                                    costsHidden.set(true);
                                    purchaseCostsView.setText("***");
                                    purchaseCostsView.setBackgroundDrawable(null);
                                    costsToggleImage.setImageResource(R.drawable.pos_4_page_purchase_costs_status);
                                }
                            }
                        }
                    });
                } else {
                    purchaseCostsView.setText(context.getString(R.string.havent_price));
                    purchaseCostsView.setTextColor(ContextCompat.getColor(context, R.color.pub_color_999999));
                    costsToggleImage.setVisibility(View.GONE);
                }
            } else {
                purchaseCostsLayout.setVisibility(View.GONE);
            }
            // Logs the close event, picked by useAltClickEvents, before dismissing the captured
            // dialog.
            dismissView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22038, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (useAltClickEvents) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.FLOOR_DIALOG_CLOSE_ALT);
                        } else {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.FLOOR_DIALOG_CLOSE);
                        }
                        dialog.dismiss();
                    }
                }
            });
            // Same width rule as the commission dialog but at 0.75, so a 1080 px display gives 810
            // px. The window watermark is applied only in this Activity branch.
            dialog.show();
            if (context instanceof Activity) {
                Window window = dialog.getWindow();
                Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = (int) (defaultDisplay.getWidth() * 0.75d);
                window.setAttributes(attributes);
                WatermarkUtils.setWindowWatermark(window, context);
            }
        }
    }

    /**
     * Fills the limited-price detail layout from the same data type as showFloorPriceDialog, with
     * the same price fallback, blue-A condition, cost toggle and commission row. Here the yg price
     * is built as one styled string in ygPriceKeyView, the blue-A click target is the enclosing
     * layout, and the revealed cost goes through StringUtil.formatPrice. The window is also
     * null-checked before it is resized.
     */
    public static void showLimitedPriceDetailDialog(Context context, LimitPriceAndBonusResp.LimitPriceAndBonusData limitPriceAndBonusData, String fallbackPrice, boolean useAltClickEvents) {
        if (!PatchProxy.proxy(new Object[]{context, limitPriceAndBonusData, fallbackPrice, new Byte(useAltClickEvents ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 22021, new Class[]{Context.class, LimitPriceAndBonusResp.LimitPriceAndBonusData.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            final Dialog dialog = new Dialog(context, R.style.dialog);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_show_limited_4_page, null);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(false);
            TextView priceKeyView = (TextView) contentView.findViewById(R.id.tv_price_key);
            TextView priceView = (TextView) contentView.findViewById(R.id.tv_price);
            TextView ygPriceKeyView = (TextView) contentView.findViewById(R.id.tv_yg_price_key);
            TextView ygPriceView = (TextView) contentView.findViewById(R.id.tv_yg_price);
            TextView limitedHintView = (TextView) contentView.findViewById(R.id.tv_limited_hint);
            TextView blueAHintView = (TextView) contentView.findViewById(R.id.tv_lan_a_hint);
            final TextView dismissView = (TextView) contentView.findViewById(R.id.tv_dismiss);
            TextView deductView = (TextView) contentView.findViewById(R.id.tv_deduct);
            final LinearLayout blueALayout = (LinearLayout) contentView.findViewById(R.id.ll_lan_a);
            LinearLayout ygPriceLayout = (LinearLayout) contentView.findViewById(R.id.ll_ygprice);
            final LinearLayout purchaseCostsLayout = (LinearLayout) contentView.findViewById(R.id.ll_purchase_costs);
            final TextView purchaseCostsView = (TextView) contentView.findViewById(R.id.tv_purchase_costs);
            final ImageView costsToggleImage = (ImageView) contentView.findViewById(R.id.hide_purchase_costs_iv);
            String empPrice = limitPriceAndBonusData.getEmpPrice();
            final String limitPrice = limitPriceAndBonusData.getLimitPrice();
            String factoryFloorPrice = limitPriceAndBonusData.getFactoryFloorPrice();
            String leftAmount = limitPriceAndBonusData.getLeftAmount();
            String commisionFlag = limitPriceAndBonusData.getCommisionFlag();
            limitPriceAndBonusData.getBlueAExplainUrl();
            String priceLimitInstruction = limitPriceAndBonusData.getPriceLimitInstruction();
            String ygPrice = limitPriceAndBonusData.getYgPrice();
            // Parsed without a try block; the three values feed only the blue-A condition further
            // down.
            double factoryFloorValue = GeneralUtils.parseDouble(factoryFloorPrice);
            double limitValue = GeneralUtils.parseDouble(limitPrice);
            double leftAmountValue = GeneralUtils.parseDouble(leftAmount);
            if (!TextUtils.isEmpty(empPrice)) {
                priceKeyView.setText("导购限价:");
                priceView.setText(context.getString(R.string.global_yuan) + StringUtil.formatPrice(empPrice));
            } else if (!TextUtils.isEmpty(fallbackPrice)) {
                priceKeyView.setText("导购限价:");
                priceView.setText(context.getString(R.string.global_yuan) + StringUtil.formatPrice(fallbackPrice));
            } else {
                // In this dialog the no-price text is also greyed, unlike the floor-price dialog.
                priceKeyView.setText("导购限价:");
                priceView.setText(context.getString(R.string.havent_price));
                priceView.setTextColor(ContextCompat.getColor(context, R.color.pub_color_999999));
            }
            double ygPriceValue = 0.0d;
            try {
                ygPriceValue = Double.parseDouble(ygPrice);
            } catch (Exception e) {
                SuningLog.e(e.getMessage());
            }
            // Same no-price test as the floor dialog. Both branches put the label and the value
            // into ygPriceKeyView as one builder. AbsoluteSizeSpan with true sizes text in dp, so
            // the label is 15 dp dark grey and the no-price note is 13 dp light grey.
            if (!(ygPriceValue > 0.0d) || !"1".equals(limitPriceAndBonusData.getYgPriceFlag())) {
                SpannableStringBuilder noPriceBuilder = new SpannableStringBuilder();
                SpannableString keyText = new SpannableString("易购价:");
                keyText.setSpan(new AbsoluteSizeSpan(15, true), 0, keyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                keyText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.pub_color_333333)), 0, keyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                noPriceBuilder.append(keyText);
                SpannableString noPriceText = new SpannableString("该商品暂无易购价");
                noPriceText.setSpan(new AbsoluteSizeSpan(13, true), 0, noPriceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                noPriceText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ygPriceKeyView.getContext(), R.color.pub_color_999999)), 0, noPriceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                noPriceBuilder.append(noPriceText);
                ygPriceKeyView.setText(noPriceBuilder);
            } else {
                // A real price is 15 dp in the accent colour and is followed by a 13 dp grey
                // reference note, all in the same view as the label.
                SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
                SpannableString keyText = new SpannableString("易购价:");
                keyText.setSpan(new AbsoluteSizeSpan(15, true), 0, keyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                keyText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.pub_color_333333)), 0, keyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                priceBuilder.append(keyText);
                SpannableString priceText = new SpannableString(context.getString(R.string.global_yuan) + StringUtil.formatPrice2(ygPrice));
                priceText.setSpan(new AbsoluteSizeSpan(15, true), 0, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                priceText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.pub_color_F23800)), 0, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                priceBuilder.append(priceText);
                SpannableString referenceText = new SpannableString("(此价格仅供参考)");
                referenceText.setSpan(new AbsoluteSizeSpan(13, true), 0, referenceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                referenceText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.pub_color_999999)), 0, referenceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                priceBuilder.append(referenceText);
                ygPriceKeyView.setText(priceBuilder);
            }
            // When the instruction is empty, both the row layout and the hint are hidden. The
            // threshold branch below sets only the hint visible, so blueALayout keeps the
            // visibility the layout file gives it.
            if (!(leftAmountValue > 0.0d && limitValue > factoryFloorValue)) {
                if (!TextUtils.isEmpty(priceLimitInstruction)) {
                    blueALayout.setVisibility(View.VISIBLE);
                    LabelBackgroundSpan labelSpan = new LabelBackgroundSpan(Color.parseColor("#545266"), Color.WHITE, (int) context.getResources().getDimension(R.dimen.public_space_4px));
                    SpannableStringBuilder labelBuilder = new SpannableStringBuilder();
                    labelBuilder.append("蓝A");
                    labelBuilder.setSpan(labelSpan, 0, "蓝A".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    blueAHintView.append(labelBuilder);
                    blueAHintView.append(" ");
                    blueAHintView.append(priceLimitInstruction);
                    Drawable drawable = context.getResources().getDrawable(R.drawable.caigou_help);
                    drawable.setBounds(0, 0, DimensionUtil.dpToPx(context, 14.0f), DimensionUtil.dpToPx(context, 14.0f));
                    CenterImageSpan helpSpan = new CenterImageSpan(drawable);
                    SpannableStringBuilder helpBuilder = new SpannableStringBuilder();
                    helpBuilder.append(" ");
                    helpBuilder.setSpan(helpSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    blueAHintView.append(" ");
                    blueAHintView.append(helpBuilder);
                } else {
                    blueALayout.setVisibility(View.GONE);
                    blueAHintView.setVisibility(View.GONE);
                }
            } else {
                StringBuilder hintBuilder = new StringBuilder();
                hintBuilder.append("蓝A").append("  开单价低于").append(context.getString(R.string.global_yuan)).append(StringUtil.formatPrice(limitPrice)).append("时，可使用蓝A优惠").append("  ");
                String hintText = hintBuilder.toString();
                SpannableString hintSpannable = new SpannableString(hintText);
                int indexOf = hintText.indexOf("蓝A");
                int length = indexOf + "蓝A".length();
                hintSpannable.setSpan(new RoundTagSpan(context.getResources().getColor(R.color.pub_color_545266), context.getResources().getColor(R.color.pub_color_FFFFFF), 8, DimensionUtil.dpToPx(context, 11.0f)), indexOf, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                Drawable helpDrawable = context.getResources().getDrawable(R.drawable.caigou_help);
                helpDrawable.setBounds(0, 0, DimensionUtil.dpToPx(context, 14.0f), DimensionUtil.dpToPx(context, 14.0f));
                hintSpannable.setSpan(new CenterImageSpan(helpDrawable), hintText.length() - 1, hintText.length(), 1);
                blueAHintView.append(hintSpannable);
                blueAHintView.setVisibility(View.VISIBLE);
            }
            if ("1".equals(limitPriceAndBonusData.getCostFlag())) {
                if (!TextUtils.isEmpty(limitPriceAndBonusData.getCostPrice())) {
                    costsToggleImage.setImageResource(R.drawable.pos_4_page_purchase_costs_status);
                    purchaseCostsView.setText("***");
                    // Same masked toggle as in showFloorPriceDialog, starting hidden, but it
                    // formats the cost price and logs the LIMIT_ cost event ids.
                    final AtomicBoolean costsHidden = new AtomicBoolean(true);
                    purchaseCostsLayout.setVisibility(View.VISIBLE);
                    costsToggleImage.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View view) {
                            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22039, new Class[]{View.class}, Void.TYPE).isSupported) {
                                if (costsHidden.get()) {
                                    costsHidden.set(false);
                                    purchaseCostsView.setText(context.getString(R.string.global_yuan) + StringUtil.formatPrice(limitPriceAndBonusData.getCostPrice()));
                                    WatermarkUtils.setTextWatermark(purchaseCostsView);
                                    costsToggleImage.setImageResource(R.drawable.pos_4_page_purchase_costs_show);
                                    if (useAltClickEvents) {
                                        StatisticsToolsUtil.setClickEvent(ClickEventIds.LIMIT_COST_PRICE_SHOW_ALT);
                                    } else {
                                        StatisticsToolsUtil.setClickEvent(ClickEventIds.LIMIT_COST_PRICE_SHOW);
                                    }
                                } else {
                                    costsHidden.set(true);
                                    purchaseCostsView.setText("***");
                                    purchaseCostsView.setBackgroundDrawable(null);
                                    costsToggleImage.setImageResource(R.drawable.pos_4_page_purchase_costs_status);
                                }
                            }
                        }
                    });
                } else {
                    purchaseCostsView.setText(context.getString(R.string.havent_price));
                    purchaseCostsView.setTextColor(ContextCompat.getColor(context, R.color.pub_color_999999));
                    costsToggleImage.setVisibility(View.GONE);
                }
            } else {
                purchaseCostsLayout.setVisibility(View.GONE);
            }
            if ("1".equals(commisionFlag)) {
                deductView.setVisibility(View.VISIBLE);
                com.mivaro.mobile.pscassistant.share.commission.CommissionRuleHelper.showCommissionRule(context, deductView, limitPriceAndBonusData.getCommisionRuleInfo(), R.mipmap.icon_goods_group, -1);
            } else {
                deductView.setVisibility(View.GONE);
            }
            // The click target is blueALayout, so a tap anywhere in that row logs BLUE_A_NOTICE
            // and opens the rules page.
            blueALayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22040, new Class[]{View.class}, Void.TYPE).isSupported) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.BLUE_A_NOTICE);
                        String url = UrlConfig.H5_BASE_URL + "/rules/pages/blueANotice/index.htm";
                        new IntentNavigator(context).openWebView(url);
                    }
                }
            });
            // Dismisses first, then logs LIMIT_DIALOG_CLOSE or its alternate, depending on
            // useAltClickEvents.
            dismissView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22030, new Class[]{View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                        if (useAltClickEvents) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.LIMIT_DIALOG_CLOSE_ALT);
                        } else {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.LIMIT_DIALOG_CLOSE);
                        }
                    }
                }
            });
            dialog.show();
            // Unlike the other two dialogs, getWindow() is checked for null before the width and
            // watermark are applied. At 0.7, a 720 px wide display gives a 504 px dialog.
            if (context instanceof Activity) {
                Window window = dialog.getWindow();
                if (window != null) {
                    Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = (int) (defaultDisplay.getWidth() * 0.7d);
                    window.setAttributes(attributes);
                    WatermarkUtils.setWindowWatermark(window, context);
                }
            }
        }
    }

    /**
     * Swaps the field background on each focus change: bg_cps_select_location_text while focused,
     * bg_cps_select_price_edit otherwise. The background is not touched until the first change,
     * and setOnFocusChangeListener replaces any focus listener already set on the field.
     */
    public static void addFocusBackgroundSwitch(final EditText editText) {
        if (!PatchProxy.proxy(new Object[]{editText}, null, changeQuickRedirect, true, 22022, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 22031, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        if (hasFocus) {
                            editText.setBackgroundResource(R.drawable.bg_cps_select_location_text);
                        } else {
                            editText.setBackgroundResource(R.drawable.bg_cps_select_price_edit);
                        }
                    }
                }
            });
        }
    }

    /**
     * Attaches a TextWatcher that rewrites the text inside onTextChanged to keep a price shape.
     * Each setText fires the watcher again on the new text. That nested call finds nothing left to
     * change, so the rewriting stops after one level.
     */
    public static void addPriceInputFilter(final EditText editText) {
        if (!PatchProxy.proxy(new Object[]{editText}, null, changeQuickRedirect, true, 22023, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            editText.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    if (!PatchProxy.proxy(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 22032, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        // keep at most two decimal places
                        if (charSequence.toString().contains(".") && (charSequence.length() - 1) - charSequence.toString().indexOf(".") > 2) {
                            // Cuts right after the second decimal digit. For "12.345" the dot is
                            // at index 2 and 6 - 1 - 2 = 3 > 2, so subSequence(0, 5) gives
                            // "12.34". The cursor moves to the end, and charSequence is updated so
                            // the later checks see the shortened text.
                            CharSequence subSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 2 + 1);
                            editText.setText(subSequence);
                            editText.setSelection(subSequence.length());
                            charSequence = subSequence;
                        }
                        // a leading "." becomes "0."
                        if (charSequence.toString().trim().substring(0).equals(".")) {
                            charSequence = "0" + charSequence;
                            editText.setText(charSequence);
                            editText.setSelection(2);
                        }
                        // a leading "0" must be followed by "."
                        if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1 && !charSequence.toString().substring(1, 2).equals(".")) {
                            // Keeps only the leading "0", so "05" or "00" becomes "0". "0.5"
                            // passes because its second character is the dot.
                            editText.setText(charSequence.subSequence(0, 1));
                            editText.setSelection(1);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }

    /**
     * Returns a new list of sale-mode labels in a fixed order: the store label when includeStore
     * is set, then the plat label, then the cps label when the session has CPS authority.
     * Authority with includeStore gives three labels; neither gives only the plat label.
     */
    public static ArrayList<String> getSaleModeLabels(Context context, boolean includeStore) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(includeStore ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 22027, new Class[]{Context.class, Boolean.TYPE}, ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.clear();
        // hasCpsAuthority() is read on every call, so the list follows the login state at the time
        // of the call.
        if (com.mivaro.mobile.pscassistant.login.account.LoginSession.hasCpsAuthority()) {
            if (includeStore) {
                arrayList.add(context.getString(R.string.mst_store));
                arrayList.add(context.getString(R.string.mst_plat));
                arrayList.add(context.getString(R.string.mst_cps));
            } else {
                arrayList.add(context.getString(R.string.mst_plat));
                arrayList.add(context.getString(R.string.mst_cps));
            }
        } else if (includeStore) {
            arrayList.add(context.getString(R.string.mst_store));
            arrayList.add(context.getString(R.string.mst_plat));
        } else {
            arrayList.add(context.getString(R.string.mst_plat));
        }
        return arrayList;
    }

    /**
     * Makes a Toast from the message and duration and shows it. The duration goes straight to
     * Toast.makeText, which takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, String message, int duration) {
        Toast toast = null;
        if (!PatchProxy.proxy(new Object[]{context, message, new Integer(duration)}, null, changeQuickRedirect, true, 22028, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (0 == 0) {
                toast = Toast.makeText(context, message, duration);
            } else {
                toast.setText(message);
                toast.setDuration(duration);
            }
            toast.show();
        }
    }
}
