/*
 * Serves the home data source by turning each call into one request object and handing it to the
 * RequestDispatcher, so the methods only start a request and give no result back to the caller.
 * The constructor binds the dispatcher to the activity before any call can be made. Each method
 * first asks Robust's PatchProxy whether a patch handles it and, if one does, returns without
 * sending anything. Each of the three methods gives its request a different id: 17, 32 and 33.
 */
package com.mivaro.mobile.pscassistant.analyse.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.analyse.request.ProtoHomeDataRequest;
import com.mivaro.mobile.pscassistant.analyse.request.SampleGoodsListRequest;
import com.mivaro.mobile.pscassistant.analyse.request.SampleStatisticsRequest;

import java.util.List;

public class MSTProtoHomeRepository implements MSTProtoHomeDataSource{
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher pscNetTask;

    public MSTProtoHomeRepository(RequestDispatcher pscNetTask,SuningActivity activity) {
        this.pscNetTask = pscNetTask;
        // The passed dispatcher is dereferenced here, so a null one fails at construction rather
        // than on the first request.
        this.pscNetTask.setActivity(activity);
    }

    @Override
    public void getProtoHomeData(String districtCode) {
        if (PatchProxy.proxy(new Object[]{districtCode},this, changeQuickRedirect, false,16606,new Class[]{String.class},void.class).isSupported){
            return;
        }
        // The parameter is named districtCode here but date in the interface; the value goes into
        // the request unchanged.
        ProtoHomeDataRequest dataRequest = new ProtoHomeDataRequest(districtCode);
        dataRequest.setId(17);
        pscNetTask.execute(dataRequest);
    }

    @Override
    public void getSampleStatistics(List<NameValuePair> requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams},this,changeQuickRedirect,false,
                16607,new Class[]{List.class},void.class).isSupported){
            return;
        }
        SampleStatisticsRequest statisticsRequest = new SampleStatisticsRequest(requestParams);
        statisticsRequest.setId(32);
        // Only this request gets an explicit loading type; the other two calls leave it unset.
        statisticsRequest.setLoadingType(0);
        pscNetTask.execute(statisticsRequest);
    }

    @Override
    public void getSampleGoodsList(List<NameValuePair> requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams},this,changeQuickRedirect,false,
                16608,new Class[]{List.class},void.class).isSupported){
            return;
        }
        SampleGoodsListRequest goodsListRequest = new SampleGoodsListRequest(requestParams);
        goodsListRequest.setId(33);
        pscNetTask.execute(goodsListRequest);
    }
}
