/*
 * Returns a distributed coupon: the screen displays the coupon record passed in the launching
 * intent and, after a check, asks the presenter to return it. initData copies the record's fields
 * and decides whether the logged-in user issued the coupon. If so, the coupon-number row is hidden
 * and confirming needs no entered code. Otherwise the user types or scans a code, confirmReturn
 * checks it against the record's coupon number, and a confirm dialog sends the return through the
 * presenter. onReturnCouponSuccess then closes the screen, while onReturnCouponFailed shows a
 * message.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.CouponReturnView;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.GetDistributeCouponRecordListResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.presenter.StoreCouponPresenter;
import com.mivaro.mobile.pscassistant.workbench.coupons.utils.CouponTextUtil;

import java.util.ArrayList;

/**
 * 发券中心-----优惠券退款
 */
public class MSTCouponReturnActivity extends SuningActivity<StoreCouponPresenter, CouponReturnView> implements View.OnClickListener, CouponReturnView {

    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText codeInput;
    private ImageView scanButton;
    private TextView descText;
    private TextView dateText;
    private TextView amountText;
    private TextView nameText;
    private TextView clientIdText;
    private TextView confirmButton;
    private RelativeLayout couponIdLayout;
    /**
     * Request code passed to the scan screen and matched again in onActivityResult.
     */
    private static final int CHOOSE_REQUEST_CODE = 6;
    /**
     * Coupon number from the record; any entered code must match it exactly.
     */
    private String couponCode;
    /**
     * Taken from the record's member code and sent with the return request.
     */
    private String distributeId;
    private GetDistributeCouponRecordListResp.DataBean.DataListBean couponRecord;
    private String clientId;
    private String clientName;
    private String couponName;
    private String couponAmount;
    private String couponDate;
    private String couponDesc;
    /**
     * True when the record's operator id equals the logged-in user's id; confirmation then skips
     * code entry.
     */
    private boolean isSelfIssued;
    private String couponType;
    @Override
    public StoreCouponPresenter createPresenter() {
        return createCouponPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A registered PatchProxy patch replaces the body, as in the other guarded methods.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26457, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26457, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // initViews must run before bindClickListeners and initData, which use the views it finds.
        setContentView(R.layout.activity_coupon_return, true);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        setHeaderTitle(R.string.coupon_return);
        initViews();
        bindClickListeners();
        initData();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26458, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26458, new Class[0], Void.TYPE);
            return;
        }
        codeInput = (EditText) findViewById(R.id.et_return_coupon);
        scanButton = (ImageView) findViewById(R.id.iv_scan);
        descText = (TextView) findViewById(R.id.tv_coupon_desc);
        dateText = (TextView) findViewById(R.id.tv_coupon_date);
        amountText = (TextView) findViewById(R.id.tv_coupon_amount);
        nameText = (TextView) findViewById(R.id.tv_coupon_name);
        clientIdText = (TextView) findViewById(R.id.tv_client_id);
        confirmButton = (TextView) findViewById(R.id.tv_confirm_return_coupon);
        couponIdLayout =  (RelativeLayout)findViewById(R.id.rl_coupon_id);
        ((TextView)findViewById(R.id.tv_coupon_name_key)).setText(CouponTextUtil.formatLabel(getString(R.string.coupon_name)));
    }

    public StoreCouponPresenter createCouponPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26459, new Class[0], StoreCouponPresenter.class)) {
            return (StoreCouponPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26459, new Class[0], StoreCouponPresenter.class);
        }

        return new StoreCouponPresenter(this);
    }

    private void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26460, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26460, new Class[0], Void.TYPE);
            return;
        }
        scanButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26461, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26461, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        if (GeneralUtils.isNotNull(intent)) {
            // The record is read from the parcel under "dataListBean"; when it is missing, the
            // fields below keep their defaults.
            couponRecord = intent.getParcelableExtra("dataListBean");
            if (couponRecord != null) {
                clientId = couponRecord.getGuestName();
                clientName = couponRecord.getTelephoneNum();
                couponName = couponRecord.getCouponTitle();
                couponAmount = couponRecord.getCouponPreValue();
                couponDate = couponRecord.getCouponDate();
                couponDesc = couponRecord.getUserIntent();
                couponCode = couponRecord.getCouponNo();
                distributeId = couponRecord.getMemberCode();
                couponType = couponRecord.getCouponTypeName();
                String ownerId = couponRecord.getOperateUser();
                // Only a non-empty operator id is compared; otherwise isSelfIssued stays false and
                // the coupon-number row stays visible.
                if(!GeneralUtils.isNullOrZeroLenght(ownerId)){
                            isSelfIssued = ownerId.equals(LoginSession.getUserId());
                            if(isSelfIssued)couponIdLayout.setVisibility(View.GONE);
                        }
                    }

            // Two spaces separate the two values on one line.
            clientIdText.setText(clientId + "  " + clientName);

            // Example: type "Cash" and name "Ten off" display as "：[Cash]Ten off", and with no
            // type only "：Ten off".
            if (TextUtils.isEmpty(couponType)) {
                nameText.setText("："+couponName);
            } else {
                nameText.setText("：" + "[" + couponType + "]" + couponName);
            }

            // The amount is formatted by retained2SignificantFigures and followed by the 元 suffix.
            amountText.setText(GeneralUtils.retained2SignificantFigures(couponAmount) + "元");

            dateText.setText(couponDate);
            descText.setText(couponDesc);

        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 26462, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 26462, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_scan:
                // The scan result comes back to onActivityResult under CHOOSE_REQUEST_CODE.
                new IntentNavigator(this).openCommonScan(CHOOSE_REQUEST_CODE, true);
                break;
            case R.id.tv_confirm_return_coupon:
                // Without a network, a toast is shown and neither the code check nor the dialog
                // runs.
                if (!isNetworkAvailable()) {
                    ToastUtil.showMessage(R.string.eva_net_error);
                    break;
                }
                confirmReturn();
                break;
            default:
                break;

        }
    }


    /**
     * Asks for confirmation with a message that includes the coupon amount. Only the confirm
     * button sends the return, with distributeId and the given code; cancel just closes the
     * dialog.
     */
    private void showReturnDialog(final String code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 26463, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, 26463, new Class[]{String.class}, Void.TYPE);
            return;
        }
        String confirm = getString(R.string.app_dialog_confirm);
        String cancel = getString(R.string.app_dialog_cancel);
        displayCancelableDialog(null, getString(R.string.return_coupon_hint, couponAmount),
                true, cancel, null,
                confirm, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 26468, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 26468, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        presenter.queryCouponStore(distributeId, code);
                    }
                });
    }

    private void confirmReturn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26464, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26464, new Class[0], Void.TYPE);
            return;
        }
        // Self-issued coupons use the record's own number, so the entered text is ignored.
        if(isSelfIssued){
            showReturnDialog(couponCode);
            return;
        }
        // Otherwise the entered code decides: empty shows a prompt, a different code shows an
        // error, and a match opens the confirm dialog.
        String code = codeInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showMessage(R.string.coupon_return_hint);
        } else if (code.equals(couponCode)) {
            showReturnDialog(code);
        } else {
            ToastUtil.showMessage(R.string.coupon_no_error);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 26465, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 26465, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scan result with result code 200 is read. The first scanned code fills the input,
        // and a null or empty list changes nothing.
        if (requestCode == CHOOSE_REQUEST_CODE && resultCode == 200) {
            ArrayList<String> codeList = data.getStringArrayListExtra("codelist");
            if (codeList != null && codeList.size() > 0) {
                codeInput.setText(codeList.get(0));
            }
        }
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onReturnCouponSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26466, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26466, new Class[0], Void.TYPE);
            return;
        }
        ToastUtil.showMessage(R.string.return_coupon_success);
        // The screen closes after a successful return.
        finish();
    }

    @Override
    public void onReturnCouponFailed(int code, String error) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 26467, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, 26467, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Code 1 carries a server message that is shown as is; any other code shows the generic
        // server error.
        if (1 == code)
            ToastUtil.showMessage(error);
        else
            ToastUtil.showMessage(R.string.server_error);
    }
}
