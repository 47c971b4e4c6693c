package com.mivaro.mobile.pscassistant.workbench.afterservice.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request.StoreSaleAreaRequest;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceParams;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeListBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.view.CreateAfterServiceView;
import com.mivaro.mobile.pscassistant.workbench.installbill.presenter.ServiceOrderPresenter;

/**
 * 新建安装服务单：1 新建页信息，3 可销售区域，4 可选服务时间，5 提交
 */
public class CreateAfterServicePresenter extends ServiceOrderPresenter<CreateAfterServiceView> {
    private static final String TAG = "CreateAfterServicePresenter";

    public CreateAfterServicePresenter(SuningLsyBaseActivity activity) {
        super(activity);
    }

    public void loadCreateInfo(String orderItemCode, String orderCode, String orderSrvType) {
        send("pos-order/afterService/queryCreateInfo.tk", params("orderItemCode", orderItemCode, "orderCode", orderCode,
                "orderSrvType", orderSrvType), CreateAfterServiceDetailBean.class, 1);
    }

    public void createAfterService(CreateAfterServiceParams serviceParams) {
        send("pos-order/afterService/createService.tk", content(serviceParams), HandleAfterServiceResult.class, 5);
    }

    /** 该地区下的可销售区域 */
    public void loadAreas(String regionCode) {
        StoreSaleAreaRequest request = new StoreSaleAreaRequest();
        request.setRegionCode(regionCode);
        execute(request, 3);
    }

    /** 该地址可选的服务时间 */
    public void loadServiceTimes(String orderItemCode, String orderSrvType, String cityCode, String districtCode, String townCode) {
        send("pos-order/afterService/queryServiceTimes.tk", params("orderItemCode", orderItemCode, "orderSrvType", orderSrvType,
                "cityCode", cityCode, "districtCode", districtCode, "townCode", townCode), ServiceTimeListBean.class, 4);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        if (view == null || result == null) {
            return;
        }
        Object data = result.getData();
        switch (task.getId()) {
            case 1:
                if (result.isSuccess() && data instanceof CreateAfterServiceDetailBean) {
                    view.showCreateInfo(((CreateAfterServiceDetailBean) data).getData());
                } else {
                    view.showCreateDetail(data instanceof CreateAfterServiceDetailBean ? (CreateAfterServiceDetailBean) data : null);
                }
                break;
            case 3:
                if (result.isSuccess() && data instanceof MSTAreaResp) {
                    view.showAreas((MSTAreaResp) data);
                } else {
                    view.showSubAreas(data instanceof MSTAreaResp ? (MSTAreaResp) data : null);
                }
                break;
            case 4:
                if (result.isSuccess() && data instanceof ServiceTimeListBean) {
                    view.showServiceTimeList(((ServiceTimeListBean) data).getData());
                } else {
                    view.showServiceTimes(data instanceof ServiceTimeListBean ? (ServiceTimeListBean) data : null);
                }
                break;
            case 5:
                if (result.isSuccess()) {
                    view.onSubmitSuccess();
                } else {
                    view.showHandleResult(data instanceof HandleAfterServiceResult ? (HandleAfterServiceResult) data : null);
                }
                break;
            default:
                break;
        }
    }
}
