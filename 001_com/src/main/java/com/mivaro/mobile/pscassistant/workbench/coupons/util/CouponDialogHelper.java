package com.mivaro.mobile.pscassistant.workbench.coupons.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsItemBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryStoreCouponsResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 券的对话框与转换：下单时选了一张需收预收款的券，先问是否已向顾客收取（用 / 不用）；
 * 门店券列表的接口行转成页面用的 CouponsItemBean。
 */
public final class CouponDialogHelper {

    /** couponsTypeCode 为 1 的券需先向顾客收取预收款 */
    public static final int TYPE_PRE_COLLECT = 1;

    /**
     * 用券对话框的两个结果。不同的页面用不同的名字，实现其中一个“用”和一个“不用”即可：
     * 用：onUse / onUseCoupon / onSelectCoupon / onConfirm；不用：onCancelUse / onCancel / onRemove / onCouponCancelled。
     */
    public interface CouponDialogListener {
        default void onUse() {
            onUseCoupon();
        }

        default void onUseCoupon() {
            onSelectCoupon();
        }

        default void onSelectCoupon() {
            onConfirm();
        }

        default void onConfirm() {
        }

        default void onCancelUse() {
            onCancel();
        }

        default void onCancel() {
            onRemove();
        }

        default void onRemove() {
            onCouponCancelled();
        }

        default void onCouponCancelled() {
        }
    }

    private CouponDialogHelper() {
    }

    /**
     * 需收预收款的券弹出确认（已收取 → 用，取消 → 不用）；其余的券直接用。
     */
    public static void show(Context context, CouponsItemBean coupon, final CouponDialogListener listener) {
        if (listener == null) {
            return;
        }
        if (coupon == null || coupon.getCouponsTypeCode() != TYPE_PRE_COLLECT || context == null) {
            listener.onUse();
            return;
        }
        String message = context.getString(R.string.coupon_use_pre_collect_hint, String.valueOf(coupon.getCouponPreAmount()));
        if (!TextUtils.isEmpty(coupon.getCouponsName())) {
            message = coupon.getCouponsName() + "\n" + message;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.app_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelUse();
                    }
                })
                .setPositiveButton(R.string.coupon_use_pre_collect_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onUse();
                    }
                })
                .show();
    }

    /** 与 show 相同 */
    public static void showCouponDialog(Context context, CouponsItemBean coupon, CouponDialogListener listener) {
        show(context, coupon, listener);
    }

    /**
     * 门店券列表的行 → CouponsItemBean（追加到 out）。券值不固定（valueConfirm 为 0）时 couponsAmount 为最小值，
     * couponValueMax 为最大值。
     */
    public static void convertCoupons(List<QueryStoreCouponsResult.DataBean.DataListBean> list, ArrayList<CouponsItemBean> out) {
        if (list == null || out == null) {
            return;
        }
        for (QueryStoreCouponsResult.DataBean.DataListBean row : list) {
            if (row == null) {
                continue;
            }
            CouponsItemBean item = new CouponsItemBean();
            item.setCouponTemplateId(row.getCouponTemplateId())
                    .setCouponsName(row.getCouponTitle())
                    .setCouponsType(row.getCouponTypeName())
                    .setCouponsTypeCode(row.getCouponType())
                    .setCouponsAmount(String.valueOf(row.getCouponValue()))
                    .setCouponValueMax(row.getCouponValueMax())
                    .setValueConfirm(row.getValueConfirm())
                    .setCouponPreAmount(row.getCouponPreValue())
                    .setCouponsQuantity(row.getCurrentNum())
                    .setCurrentNumMsg(row.getCurrentNumMsg())
                    .setCouponsExpiryDate(row.getCouponLimitDateMsg())
                    .setCouponsCondition(row.getCouponLimitValueMsg())
                    .setCouponsUseScope(row.getCouponScope());
            out.add(item);
        }
    }
}
