/*
 * Footer view for the cart page that inflates a settle bar showing the item count and total price.
 * A caller passes the supplier list to updateSummary after each cart change. It sums quantity and
 * price over every product, then updates the price text, the count text and whether the settle
 * button is enabled. setSettleClickListener attaches the click handler, which forwards to the
 * listener unless TimesUtils reports a fast double click.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.TimesUtils;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTCartSupplierList;

import java.text.NumberFormat;
import java.util.List;

/**
 * 购物车page页脚
 *
 */

public class MSTCart1FooterView extends FrameLayout {
    private View settleLayout;
    private TextView totalPriceView;
    private TextView settleButton;
    private TextView countView;

    private SettleClickListener settleListener;

    public MSTCart1FooterView(Context context) {
        super(context);
        initView(context);
    }

    public MSTCart1FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MSTCart1FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_cart1_footer, this);

        settleLayout = findViewById(R.id.rl_cart1_settle);
        totalPriceView = (TextView) settleLayout.findViewById(R.id.tv_cart1_settle_total_price);
        settleButton = (TextView) settleLayout.findViewById(R.id.tv_cart1_settle_button);
        countView = (TextView) settleLayout.findViewById(R.id.tv_cart1_count);
    }

    /**
     * 更新结算部分
     */
    public void updateSummary(List<MSTCartSupplierList> supplierList) {
        // Any exception, such as a price string Double.parseDouble cannot parse or a null
        // supplierList hit by the for-each, is swallowed and leaves the footer showing its
        // previous values.
        try {
            int count = 0;
            double totalDoublePrice = 0.0d;
            for (MSTCartSupplierList supplier : supplierList) {
                List<ProductBean> productItemList = supplier.getCartItemDto();
                // Suppliers with a null or empty item list add nothing to either the count or the
                // total.
                if (!GeneralUtils.isNullOrZeroSize(productItemList)) {
                    for (ProductBean productBean : productItemList) {
                        count += productBean.getCount();
                        // The sell price is used when present, otherwise the retail price. A
                        // product with neither still adds to the count but not to the total.
                        // Example: count 2 with sell price "19.9" adds 39.8.
                        if (GeneralUtils.isNotNullOrZeroLenght(productBean.getSellPrice())) {
                            totalDoublePrice += (productBean.getCount()) * Double.parseDouble(productBean.getSellPrice());
                        } else {
                            if (GeneralUtils.isNotNullOrZeroLenght(productBean.getRetailPrice())) {
                                totalDoublePrice += (productBean.getCount()) * Double.parseDouble(productBean.getRetailPrice());
                            }
                        }
                    }
                }
            }

            // Grouping is turned off so 12345.6 formats as "12345.6" rather than with locale
            // separators. The default instance also rounds to at most three fraction digits.
            NumberFormat format = NumberFormat.getInstance();
            format.setGroupingUsed(false);
            String totalPrice = format.format(totalDoublePrice);

            totalPriceView.setText(getFormattedString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(totalPrice)));

            // 更新总数
            settleButton.setEnabled(true);
            // The button is enabled first and disabled again only when the count is zero or less.
            // Counts above 999 are capped in the text, so 1200 shows "999+".
            if (count > 999) {
                countView.setText("999+");
            } else {
                if (count > 0) {
                    countView.setText(count + "");
                } else {
                    settleButton.setEnabled(false);
                    countView.setText(count + "");
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Fills the placeholders of the string resource with args; updateSummary uses it to wrap the
     * formatted total in the price flag.
     */
    public String getFormattedString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    /**
     * The listener is stored in a field and read when the button is tapped, so the listener that
     * counts is the one set last before the tap.
     */
    public void setSettleClickListener(SettleClickListener settleClickListener) {
        settleListener = settleClickListener;
        settleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TimesUtils.isFastDoubleClick()) {
                    settleListener.onSettleClick();
                }
            }
        });
    }

    public interface SettleClickListener {
        void onSettleClick();
    }
}
