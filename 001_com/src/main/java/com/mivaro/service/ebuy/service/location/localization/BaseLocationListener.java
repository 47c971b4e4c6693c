package com.mivaro.service.ebuy.service.location.localization;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.service.ebuy.config.SuningUrl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位器的基类：定位到城市后向地址服务取附近的门店（按距离），存入 mDataDelivery，
 * 再以 doOnGetStoreDistanceListCallback(是否取到新数据) 告诉子类。
 */
public abstract class BaseLocationListener {
    protected LocationDataDelivery mDataDelivery;

    protected void postStoreDistanceList(final String cityCodePd, final double latitude, final double longitude) {
        SuningJsonTask task = new SuningJsonTask() {
            @Override
            public String getUrl() {
                return SuningUrl.IPSERVICE_SUNING_COM + "app/store/getStoreDistanceList.htm";
            }

            @Override
            public List<NameValuePair> getRequestBody() {
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("cityCode", cityCodePd));
                params.add(new BasicNameValuePair("lat", String.valueOf(latitude)));
                params.add(new BasicNameValuePair("lng", String.valueOf(longitude)));
                return params;
            }

            @Override
            public SuningNetResult onNetResponse(JSONObject response) {
                JSONArray data = response == null ? null : response.optJSONArray("data");
                if (data == null) {
                    return new BasicNetResult(false);
                }
                ArrayList<StoreAndDistance> stores = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject store = data.optJSONObject(i);
                    if (store != null) {
                        stores.add(new StoreAndDistance(store.optString("storeCode"), store.optString("storeName"),
                                store.optDouble("distance", 0)));
                    }
                }
                return new BasicNetResult(true, stores);
            }

            @Override
            public SuningNetResult onNetErrorResponse(SuningNetError error) {
                return new BasicNetResult(false);
            }
        };
        task.setOnResultListener(new SuningNetTask.OnResultListener() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> void onResult(SuningNetTask<T> t, SuningNetResult result) {
                boolean success = result != null && result.isSuccess();
                if (success) {
                    mDataDelivery.setStoreDistanceList((ArrayList<StoreAndDistance>) result.getData());
                }
                doOnGetStoreDistanceListCallback(success);
            }
        });
        task.execute();
    }

    protected abstract void doOnGetStoreDistanceListCallback(boolean isNewData);
}
