package com.mivaro.mobile.pscassistant.workbench.afterservice.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request.StoreSaleAreaRequest;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceParams;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeListBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.view.ModifyAfterServiceView;
import com.mivaro.mobile.pscassistant.workbench.installbill.presenter.ServiceOrderPresenter;

/**
 * 修改安装服务单：2 原单信息，3 可销售区域，4 可选服务时间，5 提交
 */
public class ModifyInstallServicePresenter extends ServiceOrderPresenter<ModifyAfterServiceView> {
    private static final String TAG = "ModifyInstallServicePresenter";

    public ModifyInstallServicePresenter(SuningLsyBaseActivity activity) {
        super(activity);
    }

    public void loadModifyInfo(String serviceCode, String orderItemCode, String orderSrvType) {
        send("pos-order/afterService/queryModifyInfo.tk", params("serviceCode", serviceCode, "orderItemCode", orderItemCode,
                "orderSrvType", orderSrvType), ModifyAfterServiceDetailBean.class, 2);
    }

    public void submitModify(ModifyAfterServiceParams serviceParams) {
        send("pos-order/afterService/modifyService.tk", content(serviceParams), HandleAfterServiceResult.class, 5);
    }

    /** 门店可销售区域 */
    public void loadAreas(String storeCode) {
        StoreSaleAreaRequest request = new StoreSaleAreaRequest();
        request.setStoreCode(storeCode);
        execute(request, 3);
    }

    /** 该地址可选的服务时间 */
    public void loadServiceTimeList(String orderItemCode, String orderSrvType, String cityCode, String districtCode, String townCode) {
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
            case 2:
                if (result.isSuccess() && data instanceof ModifyAfterServiceDetailBean) {
                    view.showModifyInfo(((ModifyAfterServiceDetailBean) data).getData());
                } else {
                    view.showModifyDetail(data instanceof ModifyAfterServiceDetailBean ? (ModifyAfterServiceDetailBean) data : null);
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
