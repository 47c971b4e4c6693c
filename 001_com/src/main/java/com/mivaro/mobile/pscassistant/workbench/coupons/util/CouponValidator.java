package com.mivaro.mobile.pscassistant.workbench.coupons.util;

import android.content.Context;

import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsItemBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.ValidateCouponsResult;

/**
 * 扫码或输入券码校验通过后：把校验结果填进 CouponsItemBean，再按券类型确认是否使用（需收预收款的券先问）
 */
public final class CouponValidator {

    public interface Callback {
        /** 不用这张券：清掉已显示的优惠 */
        void onCouponCleared();

        /** 用这张券：保持优惠 */
        void onCouponKept();
    }

    private CouponValidator() {
    }

    public static void fillCouponItem(ValidateCouponsResult.Data data, CouponsItemBean item) {
        if (data == null || item == null) {
            return;
        }
        item.setCouponId(data.getCouponId())
                .setCouponTemplateId(data.getCouponTemplateId())
                .setCouponsName(data.getCouponName())
                .setCouponsType(data.getCouponTypeName())
                .setCouponsTypeCode(data.getCouponTypeCode())
                .setCouponsAmount(String.valueOf(data.getDiscountAmount()))
                .setCouponPreAmount(data.getCouponPreAmount())
                .setCouponsCondition(data.getCouponLimitMsg())
                .setCouponsExpiryDate(data.getCouponDateMsg());
    }

    public static void verifyCoupon(Context context, CouponsItemBean item, final Callback callback) {
        if (callback == null) {
            return;
        }
        CouponDialogHelper.show(context, item, new CouponDialogHelper.CouponDialogListener() {
            @Override
            public void onUse() {
                callback.onCouponKept();
            }

            @Override
            public void onCancelUse() {
                callback.onCouponCleared();
            }
        });
    }
}
