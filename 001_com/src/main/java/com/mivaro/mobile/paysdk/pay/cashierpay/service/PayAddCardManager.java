/*
 * Sends two bank card requests for paying with a new card, each through a freshly created
 * QPayBankCardNetHelper. sendNewAddCardRequest asks for the bank list under request code 1045
 * using the order's pay order id, type and merchant ids. sendCardValidateRequest validates one
 * card option under code 1046 with the same order fields plus that option's codes, the holder's
 * name and the id number. Replies go to the observer each caller supplies, so this class keeps no
 * result state.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay.service;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.NoCardBankSuccessBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.NoCardRcsList;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.NoCardResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.OrderInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;
import com.mivaro.mobile.paysdk.pay.qpayfirst.net.QPayBankCardNetHelper;

public class PayAddCardManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each field is replaced on every call of its method; only the most recent helper is kept.
     */
    protected SdkNetDataHelperBuilder<NoCardResponseInfoBean> addCardNetHelper;
    protected SdkNetDataHelperBuilder<NoCardBankSuccessBean> cardValidateNetHelper;

    /**
     * 二代新增无卡支付  通过网络请求返回的银行列表
     */
    public void sendNewAddCardRequest(OrderInfoBean orderInfo, NetworkObserver<NetResponse> mAddCardNewObserver) {
        if (PatchProxy.proxy(new Object[]{orderInfo, mAddCardNewObserver}, this, changeQuickRedirect, false, 14614, new Class[]{OrderInfoBean.class, NetworkObserver.class}, Void.TYPE).isSupported) {
            return;
        }
        addCardNetHelper = new QPayBankCardNetHelper<>();
        // orderInfo must be non-null; its values are put in as they are, even when null or empty.
        Bundle b = new Bundle();
        b.putString("payOrderId", orderInfo.getPayOrderId());
        b.putString("orderType", orderInfo.getOrderType());
        b.putStringArray("merchantOrderIds", orderInfo.getMerchantOrderIds());
        addCardNetHelper.sendNetRequest(b, 1045, mAddCardNewObserver, NoCardResponseInfoBean.class);
    }


    /**
     * 新增/更换 卡校验
     */
    public void sendCardValidateRequest(OrderInfoBean orderInfo, NoCardRcsList noCardRcsList, String name,
                                        String idcard, NetworkObserver<NetResponse> mCardValidateObserver) {
        if (PatchProxy.proxy(new Object[]{orderInfo, noCardRcsList, name, idcard, mCardValidateObserver}, this, changeQuickRedirect, false, 14615, new Class[]{OrderInfoBean.class, NoCardRcsList.class, String.class, String.class, NetworkObserver.class}, Void.TYPE).isSupported) {
            return;
        }
        cardValidateNetHelper = new QPayBankCardNetHelper<>();
        // Starts with the same three order fields as the bank list request.
        Bundle b = new Bundle();
        b.putString("payOrderId", orderInfo.getPayOrderId());
        b.putString("orderType", orderInfo.getOrderType());
        b.putStringArray("merchantOrderIds", orderInfo.getMerchantOrderIds());
        // Codes and card type all come from the given NoCardRcsList entry, which must be non-null.
        b.putString("rcsCode", noCardRcsList.getRcsCode());
        b.putString("providerCode", noCardRcsList.getProviderCode());
        b.putString("payTypeCode", noCardRcsList.getPayTypeCode());
        b.putString("payChannelCode", noCardRcsList.getPayChannelCode());
        b.putString("name", name);
        b.putString("idNo", idcard);
        // The id type is fixed for this request; name and idcard are sent unchanged under the keys
        // name and idNo.
        b.putString("idType", "01");
        b.putString("cardType", noCardRcsList.getCardType());
        cardValidateNetHelper.sendNetRequest(b, 1046, mCardValidateObserver, NoCardBankSuccessBean.class);
    }
}
