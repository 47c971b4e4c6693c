/*
 * Validates a coupon code, scanned or typed, and returns the result to the calling screen. On
 * create it reads optional query parameters from the intent, which supply the store, customer and
 * order amount for each request. Both the scan and manual-entry callbacks reject empty codes and
 * then send a validation request through the coupon presenter. The presenter's callbacks end the
 * activity with result code 200 and the full result on success, or 100 and a reason on failure.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.presenter.coupon.CouponValidatePresenter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.scan.ScanActivity;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.CouponsContract;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsDetailResult;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryCouponsParams;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.ValidateCouponsParams;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.ValidateCouponsResult;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.ScanPresenter;

import java.util.List;

public class MSTConfirmOrderScanActivity extends ScanActivity implements CouponsContract.CouponsCallback,
        CouponsContract.CouponsView {
    private QueryCouponsParams couponsParams;
    private String couponId;
    private String validateCode;

    @Override
    protected ScanPresenter createScanPresenter() {
        // validateCoupon casts presenter to CouponValidatePresenter, so any override of
        // createCouponPresenter must keep returning that type.
        return createCouponPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // If the extra is absent this stays null, and validation requests then carry only the
            // coupon code.
            couponsParams = getIntent().getParcelableExtra("keyQueryCouponsParams");
        }
    }

    // ========== 优惠券验证扫码 ==========

    protected CouponValidatePresenter createCouponPresenter() {
        return new CouponValidatePresenter(this, this, this);
    }

    @Override
    protected void onCodesScanned(List results) {
        // The click event is recorded before the empty check, so it also counts scans that yield
        // no code.
        StatisticsToolsUtil.setClickEvent("扫描框对准二维码", "1081001");
        SuningLog.i(TAG, "handleScanResult: " + results);
        String code = "";
        // Only the first result is used: for ["A", "B"], "A" is validated. A null or empty list
        // leaves code as "" and returns early.
        if (GeneralUtils.isNotNullOrZeroSize(results)) {
            // The raw List is cast element-wise, so each result must be a String.
            code = (String) results.get(0);
        }
        if (TextUtils.isEmpty(code)) {
            SuningLog.i(TAG, "handleScanResult, invalid code: " + code);
            return;
        }
        validateCoupon(code);
    }

    private void validateCoupon(String code) {
        ValidateCouponsParams params = new ValidateCouponsParams();
        if (couponsParams != null) {
            params.setStoreCode(couponsParams.getStoreCode())
                    .setCustNo(couponsParams.getCustNo())
                    .setOrderAmount(couponsParams.getOrderAmount());
        }
        params.setCouponCode(code); // 输入的优惠券号码，可能为原码，也可能为二维码
        // The code is stored before the request, whose result arrives later through the callbacks.
        this.validateCode = code;
        ((CouponValidatePresenter) presenter).validateCoupons(params);
    }

    @Override
    protected void onCodeScanned(String inputCode) {
        StatisticsToolsUtil.setClickEvent("点击确认优惠券号", "1081201");
        SuningLog.i(TAG, "handleInputCode: " + inputCode);
        // Typed input gets the same empty check as scanned input before validation.
        if (TextUtils.isEmpty(inputCode)) {
            SuningLog.i(TAG, "handleScanResult, invalid code: " + inputCode);
            return;
        }
        validateCoupon(inputCode);
    }

    private void onValidateFail(String message) {
        SuningLog.e(TAG, "handleCouponsValidateFail: " + message);
        Intent data = new Intent();
        data.putExtra("keyValidateFailReason", message);
        // Callers tell failure from success by result code: 100 carries the reason under
        // "keyValidateFailReason", 200 carries the result.
        setResult(100, data);
        finish();
    }

    private void onValidateSuccess(ValidateCouponsResult result) {
        SuningLog.i(TAG, "handleCouponsValidationOk: " + result);
        ValidateCouponsResult.Data data = result.getData();
        // When the result has no data, no result is set and the activity stays open for another
        // scan.
        if (data != null) {
            this.couponId = data.getCouponId();
            Intent returnData = new Intent();
            // The cast makes the extra a Parcelable, which requires ValidateCouponsResult to
            // implement it.
            returnData.putExtra("keyValidateResult", (Parcelable) result);
            setResult(200, returnData);
            finish();
        }
    }

    @Override
    public void onSubmitError() {

    }

    @Override
    public void onAccountError() {

    }

    @Override
    public void onValidateError(int errorCode, String resultDesc) {
        // The error code is dropped; only the description reaches the caller.
        onValidateFail(resultDesc);
    }

    @Override
    public void onValidateResult(ValidateCouponsResult result) {
        onValidateSuccess(result);
    }

    @Override
    public void onDetailSuccess(CouponsDetailResult result) {
        // Detail query callbacks only log and do not affect the returned result.
        SuningLog.i(TAG, "queryCouponsDetailSuccess: " + result);
    }

    @Override
    public void onDetailFail(int errorCode, String resultDesc) {
        SuningLog.e(TAG, "queryCouponsDetailFail: errorCode = " + errorCode
                + ", " + resultDesc);
    }
}
