package com.mivaro.service.ebuy.service.location.localization;

import java.util.ArrayList;

/**
 * 定位器的回调。
 */
public class Localizer {
    /** 定位结果：isNewData 为是否新定位的数据，location 为空表示定位失败。 */
    public interface OnInterceptedCallback {
        void onDataDelivered(boolean isNewData, EBuyLocation location);
    }

    /** 定位点附近的门店。 */
    public interface OnGetStoreDistanceListCallback {
        void onDataDelivered(boolean isNewData, ArrayList<StoreAndDistance> storeList);
    }
}
