/*
 * Relays carrier confirmation status changes from the control to the caller's ICarrierSdkCallBack
 * listeners, through a list seeded with one entry in the constructor.
 */
package com.mivaro.oneplayer.control.bridge.callbackmanager;

import com.zalnera.sdk.carrieroperator.status.ConfirmStatus;
import com.mivaro.oneplayer.carrier.ICarrierCallBack;
import com.mivaro.oneplayer.control.bridge.ICarrierSdkCallBack;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CarrierCallBackImpl implements ICarrierCallBack {
    private List<ICarrierSdkCallBack> callbacks;

    public CarrierCallBackImpl(ICarrierSdkCallBack callBack) {
        callbacks = new ArrayList<>();
        toAbsCallBack(callBack);
    }

    /**
     * Unlike the other wrappers, this adds the listener even when it is null, so the logged size
     * is 1 either way. onStatusChanged skips null entries.
     */
    private void toAbsCallBack(ICarrierSdkCallBack adStatusCallback) {
        if (callbacks != null) {
            callbacks.add(adStatusCallback);
        }
        LogUtils.info("toAbsCallBack size: " + callbacks.size());
    }

    @Override
    public void onStatusChanged(ConfirmStatus status) {
        LogUtils.info("CarrierCallBackImpl onStatusChanged");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onStatusChanged(status);
                }
            }
        }
    }
}
