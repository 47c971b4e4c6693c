package com.mivaro.mobile.pscassistant.home.presenter;

import com.google.gson.Gson;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.home.bean.SpreadDataRequestBean;
import com.mivaro.mobile.pscassistant.home.bean.SpreadDataResp;
import com.mivaro.mobile.pscassistant.home.view.SpreadDataView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广数据：按日期区间取分享、点击与成交
 */
public class SpreadDataPresenter extends BasePresenter<SpreadDataView> {

    public SpreadDataPresenter(SpreadDataView view) {
        attachView(view);
    }

    public void requestSpreadData(final SpreadDataRequestBean bean) {
        SpreadDataTask task = new SpreadDataTask(bean);
        task.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> t, SuningNetResult result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onDataLoaded();
                if (result != null && result.isSuccess() && result.getData() instanceof SpreadDataResp
                        && ((SpreadDataResp) result.getData()).getData() != null) {
                    getView().showSpreadData(((SpreadDataResp) result.getData()).getData());
                } else {
                    getView().showEmptyView();
                }
            }
        });
        task.execute();
    }

    static class SpreadDataTask extends BaseNetRequest {
        private final SpreadDataRequestBean bean;

        SpreadDataTask(SpreadDataRequestBean bean) {
            this.bean = bean;
        }

        @Override
        public String getUrl() {
            return UrlConfig.BASE_URL + "home/getSpreadData.tk";
        }

        @Override
        public List<NameValuePair> getRequestBody() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("storeCode", bean.getStoreCode()));
            params.add(new BasicNameValuePair("startDate", bean.getStartDate()));
            params.add(new BasicNameValuePair("endDate", bean.getEndDate()));
            return params;
        }

        @Override
        public SuningNetResult parseResponse(JSONObject response) {
            super.parseResponse(response);
            if ("000000".equals(response.optString("code"))) {
                return new BasicNetResult(true, new Gson().fromJson(response.toString(), SpreadDataResp.class));
            }
            return new BasicNetResult(response.optString("msg"));
        }

        @Override
        public SuningNetResult onNetErrorResponse(SuningNetError error) {
            super.onNetErrorResponse(error);
            return new BasicNetResult(false);
        }
    }
}
