package com.mivaro.oneplayer.carrier;

import android.content.Context;

import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;
import com.mivaro.oneplayer.utils.log.LogUtils;
import com.mivaro.oneplayer.utils.network.NetworkUtils;
import com.zalnera.sdk.carrieroperator.SourceType;
import com.zalnera.sdk.carrieroperator.status.ConfirmStatus;

/**
 * 起播前的运营商检查：移动网络下告知接入方当前按流量播放（没有免流订购），然后继续播放正片
 */
public class CarrierManager {

    public void checkCarrier(Context context, int[] fts, PlayInfo playInfo, ICarrierCallBack callBack, boolean fromUser,
                             ICarrierOutPlayerControl control, SourceType sourceType) {
        checkCarrier(context, fts, playInfo, callBack, fromUser, control, sourceType, null);
    }

    public void checkCarrier(Context context, int[] fts, PlayInfo playInfo, ICarrierCallBack callBack, boolean fromUser,
                             ICarrierOutPlayerControl control, SourceType sourceType, String source) {
        if (control == null) {
            return;
        }
        if (!control.isCarrierCheckDisabled() && callBack != null) {
            boolean mobile = NetworkUtils.isMobileNetwork(context);
            callBack.onStatusChanged(new ConfirmStatus(mobile ? ConfirmStatus.MOBILE_NO_ORDER : ConfirmStatus.NOT_MOBILE));
        }
        if (!control.isPlayable()) {
            LogUtils.error("CarrierManager checkCarrier() 当前不可播放 " + sourceType + " " + source);
            return;
        }
        control.checkCarrier();
    }

    public void release(Context context) {
    }
}
