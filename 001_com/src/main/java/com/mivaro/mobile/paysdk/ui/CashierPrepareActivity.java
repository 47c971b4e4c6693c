/*
 * Sends the cashier prepare request with the launch extras as soon as the screen is created, then
 * routes on the reply. A successful reply carrying both order info and the account user list is
 * stored in the shared CashierPrepareResponseBean. CashierChannelActivity is then started and this
 * screen finishes. Any other reply exits the SDK, with FAILURE for a null result and ERROR
 * otherwise. Back and destroy cancel the pending request, and back reports ABORT.
 */
package com.mivaro.mobile.paysdk.ui;

import android.content.Intent;
import android.os.Bundle;

import com.mivaro.mobile.paysdk.BaseActivity;
import com.mivaro.mobile.paysdk.R;
import com.mivaro.mobile.paysdk.utils.ActivityStateUtil;
import com.mivaro.mobile.paysdk.utils.MessageUtil;
import com.mivaro.mobile.paysdk.utils.PayResultReporter;
import com.mivaro.mobile.paysdk.utils.log.LogUtil;
import com.mivaro.mobile.paysdk.core.SNPay;
import com.mivaro.mobile.paysdk.core.net.NetDataListener;
import com.mivaro.mobile.paysdk.model.sdk.CashierPrepareResponseBean;
import com.mivaro.mobile.paysdk.model.sdk.SdkCashierPrepareBean;
import com.mivaro.mobile.paysdk.ui.activity.CashierChannelActivity;
import com.mivaro.mobile.paysdk.ui.net.prepare.CashierPrepareRequest;
import com.mivaro.mobile.paysdk.ui.net.prepare.NetRequestBase;

/**
 * PrePare Activity <p>
 * 描述该Activity主要业务：进入UI访问服务器获取数据之后，根据返回结果进入相应UI
 */
public class CashierPrepareActivity extends BaseActivity {
    Bundle extras;
    NetRequestBase<SdkCashierPrepareBean> request;
    private NetDataListener<SdkCashierPrepareBean> prepareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_activity_prepare);
        extras = getIntent().getExtras();
        // extras must already be set, because startPrepare passes them into the request.
        startPrepare();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops a late reply for a screen that is going away.
        if (request != null)
            request.cancelPendingRequests();
        super.onDestroy();
    }

    /**
     * 初始化prepare的request
     */
    private void startPrepare() {
        request = new CashierPrepareRequest<>();
        prepareListener = new PrepareResultListener();
        // The reply reaches PrepareResultListener.onUpdate, which casts it to
        // SdkCashierPrepareBean.
        request.sendRequest(extras, 1, prepareListener, SdkCashierPrepareBean.class);
    }

    @Override
    public void onBackPressed() {
        if (request != null)
            request.cancelPendingRequests();
        // Back reports ABORT instead of simply closing, so the caller learns the payment was left.
        PayResultReporter.exitWithResult(SNPay.SDKResult.ABORT);
    }



    /**
     * 数据访问的监听类。
     * <p/>
     * {@link #handlePrepareResult(SdkCashierPrepareBean)} 业务处理，log打印，根据响应结果进入收银台页面
     */
    private class PrepareResultListener implements NetDataListener {
        @Override
        public void onUpdate(Object object) {
            handlePrepareResult((SdkCashierPrepareBean) object);
        }

        public void handlePrepareResult(SdkCashierPrepareBean object) {
            //返回值处理
            if (ActivityStateUtil.isActivityInvalid(CashierPrepareActivity.this)) {
                return;
            }
            if (object == null) {
                // A null result, where no parsed reply arrived, is reported as FAILURE, kept apart
                // from ERROR for a reply that was not usable.
                PayResultReporter.exitWithResult(SNPay.SDKResult.FAILURE);
            }else if (object != null) {
                LogUtil.logInfo("PrepareCashier onUpdate");
                if (object.isSuccess()) {
                    // 解析成功
                    if (object.getData().getOrderInfo()!= null && object.getData().getEppAccountUserInfoList() != null) {
                        LogUtil.logInfoWithTag("sdk1.0_result", "CashierPrepareActivity PrepareCashier:"+object.toString());
                        // Stored before the next screen starts, because later screens read it
                        // through CashierPrepareResponseBean.getInstance.
                        CashierPrepareResponseBean.getInstance().updateResponseBean(object.getData());
                        Intent intent = new Intent(CashierPrepareActivity.this,CashierChannelActivity.class);
                        startActivity(intent);
                        LogUtil.logInfo("start acitivity CashierChannelActivity");
                        // Finishing removes this screen, so back from the channel screen does not
                        // return to it.
                        finish();
                    } else {
                        PayResultReporter.exitWithResult(SNPay.SDKResult.ERROR);
                    }
                } else {
                    // The result is reported before the server's message is shown as a toast.
                    PayResultReporter.exitWithResult(SNPay.SDKResult.ERROR);
                    MessageUtil.showToast(getBaseContext(), object.getMessage());

                }
            } 
        }
    }

}
