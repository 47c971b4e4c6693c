package com.mivaro.oneplayer.control.bridge;

import com.zalnera.sdk.carrieroperator.status.ConfirmStatus;

/**
 * 运营商状态回调
 */
public interface ICarrierSdkCallBack {
    void onStatusChanged(ConfirmStatus status);
}
