package com.mivaro.oneplayer.carrier;

import com.zalnera.sdk.carrieroperator.status.ConfirmStatus;

/**
 * 运营商状态回调
 */
public interface ICarrierCallBack {
    void onStatusChanged(ConfirmStatus status);
}
