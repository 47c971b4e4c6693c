/*
 * Success page shown after coupons are issued: onCreate reads the couponTemplateId and
 * phone_number extras, asks the CouponSharePresenter for a QR code for that template, and fills
 * the phone line of the layout. The presenter answers through the CouponShareView callbacks:
 * showQrCode loads the returned data into the QR image view, and showError shows a toast. Closing
 * the page records a statistics click event before the base class tears it down.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataValueResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.list.CouponShareView;
import com.mivaro.mobile.pscassistant.workbench.coupons.presenter.CouponSharePresenter;

public class IssueCouponsSuccessActivity extends SuningActivity implements CouponShareView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BasePresenter createPresenter() {
        return createCouponIssuePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the patch proxy reports this call as supported, a patch has handled it and the rest
        // is skipped; every method here begins with the same guard.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26407, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issue_coupons_success_layout, true);
        setHeaderTitle("发放成功");
        setSatelliteMenuVisible(false);
        if (getIntent() != null) {
            final String couponTemplateId = getIntent().getStringExtra("couponTemplateId");
            // A missing or empty template id skips the request and only shows a toast, so the QR
            // image stays unset; the cast in the other branch holds only while createPresenter
            // yields a CouponSharePresenter.
            if (TextUtils.isEmpty(couponTemplateId)) {
                ToastUtil.showMessage("小程序码获取失败，请稍后再试");
            } else {
                ((CouponSharePresenter) this.presenter).requestQrCode(2, couponTemplateId, "C");
            }

            // The phone line is filled only when a non-empty number was passed; otherwise the
            // layout's own text stays.
            String phoneNumber = getIntent().getStringExtra("phone_number");
            if (!TextUtils.isEmpty(phoneNumber)) {
                ((TextView) findViewById(R.id.issue_coupons_mobile)).setText(getString(R.string.coupons_issue_success_phone, phoneNumber));
            }
        }
    }

    public CouponSharePresenter createCouponIssuePresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26408, new Class[0], CouponSharePresenter.class);
        // A supported patch result supplies the presenter; otherwise a new CouponSharePresenter
        // bound to this view is created.
        return result.isSupported ? (CouponSharePresenter) result.result : new CouponSharePresenter(this);
    }

    @Override
    public void showQrCode(CouponDataValueResp couponAddResp) {
        if (PatchProxy.proxy(new Object[]{couponAddResp}, this, changeQuickRedirect, false, 26409, new Class[]{CouponDataValueResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty data string is handled like a server failure: the same toast as showError, and
        // no image load.
        if (TextUtils.isEmpty(couponAddResp.getData())) {
            ToastUtil.showMessage("服务器开小差了，请稍后再试");
            return;
        }
        ImageView qrView = (ImageView) findViewById(R.id.iv_qr_view);
        // The data string is handed to ActivityStack's loader as the image source for the QR view.
        ActivityStack.getInstance().loadImage(this, couponAddResp.getData(), qrView);
    }

    @Override
    public void showError(int code, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 26410, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The code and message are ignored; every error shows the same fixed toast.
        ToastUtil.showMessage("服务器开小差了，请稍后再试");
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_SUCCESS_PAGE_CLOSE);
        super.onDestroy();
    }

    @Override
    public void onIssueFinished() {

    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00090_pgcate:10009_pgtitle:优惠券发放成功页面_lsyshopid_roleid";
    }
}
