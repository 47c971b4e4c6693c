package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;

/**
 * 确认开单（旧购物车）的优惠券一行：没有优惠券时可“扫码”；核销后显示优惠金额，可“移除”或“核销”。
 */
public class CouponsView extends LinearLayout {
    private TextView hintText;
    private TextView scanButton;
    private TextView removeButton;
    private TextView verifyButton;
    private CouponDiscount couponDiscount;
    private CouponsListener listener;

    public CouponsView(Context context) {
        super(context);
        init(context);
    }

    public CouponsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = getResources().getDimensionPixelSize(R.dimen.public_space_10px);
        setPadding(pad * 3, pad * 2, pad * 3, pad * 2);
        TextView title = new TextView(context);
        title.setText("优惠券");
        title.setTextColor(Color.parseColor("#333333"));
        addView(title);
        hintText = new TextView(context);
        hintText.setTextColor(Color.parseColor("#FF7B2B"));
        hintText.setPadding(pad * 2, 0, pad * 2, 0);
        addView(hintText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        scanButton = action(context, "扫码");
        removeButton = action(context, "移除");
        verifyButton = action(context, "核销");
        scanButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScanClick();
                }
            }
        });
        removeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponDiscount removed = couponDiscount;
                reset();
                if (listener != null) {
                    listener.onCouponRemoved(removed);
                }
            }
        });
        verifyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVerifyClick();
                }
            }
        });
        reset();
    }

    private TextView action(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#FF7B2B"));
        int pad = getResources().getDimensionPixelSize(R.dimen.public_space_10px);
        view.setPadding(pad * 2, 0, 0, 0);
        addView(view);
        return view;
    }

    public void setCouponsListener(CouponsListener listener) {
        this.listener = listener;
    }

    /**
     * 显示核销后的优惠
     */
    public void setCouponDiscount(CouponDiscount couponDiscount) {
        this.couponDiscount = couponDiscount;
        hintText.setText(couponDiscount.getCouponName() + " -" + getResources().getString(R.string.psc_cart_price_flag,
                SuningTextUtil.formatPriceString(couponDiscount.getDiscountAmount())));
        scanButton.setVisibility(GONE);
        removeButton.setVisibility(VISIBLE);
        verifyButton.setVisibility(VISIBLE);
    }

    /**
     * 回到没有优惠券的样子
     */
    public void reset() {
        couponDiscount = null;
        hintText.setText("");
        scanButton.setVisibility(VISIBLE);
        removeButton.setVisibility(GONE);
        verifyButton.setVisibility(GONE);
    }

    /**
     * 不能用优惠券时不能扫码
     */
    public void setAvailable(boolean available) {
        scanButton.setEnabled(available);
        scanButton.setTextColor(Color.parseColor(available ? "#FF7B2B" : "#BBBBBB"));
        if (!available) {
            hintText.setText("暂不可用优惠券");
        } else if (couponDiscount == null) {
            hintText.setText("");
        }
    }

    /**
     * 一张优惠券的优惠：金额、券码、名称
     */
    public static class CouponDiscount {
        private final String discountAmount;
        private final String discountCode;
        private final String couponName;

        public CouponDiscount(String discountAmount, String discountCode, String couponName) {
            this.discountAmount = discountAmount;
            this.discountCode = discountCode;
            this.couponName = couponName;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getDiscountCode() {
            return discountCode;
        }

        public String getCouponName() {
            return couponName;
        }
    }

    public interface CouponsListener {
        void onScanClick();

        void onCouponRemoved(CouponDiscount couponDiscount);

        void onVerifyClick();
    }
}
