package com.mivaro.mobile.pscassistant.workbench.installbill.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewDistrictListResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request.AccountInfoRequest;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.HandleInstallServiceResult;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallServiceBasicsInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallTimeBean;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.ModificationInstallServiceParams;
import com.mivaro.mobile.pscassistant.workbench.installbill.view.ModificationInstallServiceView;

/**
 * 修改安装服务单：1 原单内容，2 城市下的区县，3 该地址可选的安装时间，4 提交修改
 */
public class ModificationInstallServicePresenter extends ServiceOrderPresenter<ModificationInstallServiceView> {
    private static final String TAG = "ModificationInstallServicePresenter";

    public ModificationInstallServicePresenter(SuningLsyBaseActivity activity) {
        super(activity);
    }

    public void loadInstallServiceDetail(String goodsCode, String serviceCode, String b2bOrderItemCode, String orderType, String orderItemCode) {
        if (view != null) {
            view.onLoadStart();
        }
        send("pos-order/install/queryInstallBillDetail.tk", params("goodsCode", goodsCode, "serviceCode", serviceCode,
                "b2bOrderItemCode", b2bOrderItemCode, "orderType", orderType, "orderItemCode", orderItemCode),
                InstallServiceBasicsInfo.class, 1);
    }

    public void loadDistricts(String cityCode) {
        AccountInfoRequest request = new AccountInfoRequest();
        request.setCode(cityCode);
        execute(request, 2);
    }

    public void loadInstallTimes(String batchCode, String goodsCode, String b2bOrderItemCode, String orderType, String orderItemCode) {
        send("pos-order/install/queryInstallTimeList.tk", params("batchCode", batchCode, "goodsCode", goodsCode,
                "b2bOrderItemCode", b2bOrderItemCode, "orderType", orderType, "orderItemCode", orderItemCode), InstallTimeBean.class, 3);
    }

    public void modifyInstallService(ModificationInstallServiceParams serviceParams) {
        send("pos-order/install/modifyInstallService.tk", content(serviceParams), HandleInstallServiceResult.class, 4);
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
                view.onLoadFinish();
                InstallServiceBasicsInfo info = data instanceof InstallServiceBasicsInfo ? (InstallServiceBasicsInfo) data : null;
                if (result.isSuccess() && info != null && info.getData() != null) {
                    view.onDetailLoaded(info.getData());
                } else {
                    view.onBasicsFailed(info);
                }
                break;
            case 2:
                if (result.isSuccess()) {
                    view.onDistrictsLoaded((MSTNewDistrictListResp) data);
                } else {
                    view.onDistrictsFailed(data instanceof MSTNewDistrictListResp ? (MSTNewDistrictListResp) data : null);
                }
                break;
            case 3:
                InstallTimeBean times = data instanceof InstallTimeBean ? (InstallTimeBean) data : null;
                if (result.isSuccess() && times != null) {
                    view.onInstallTimesLoaded(times.getData());
                } else {
                    view.onInstallTimeFailed(times);
                }
                break;
            case 4:
                if (result.isSuccess()) {
                    view.onModifySuccess();
                } else {
                    view.onModifyFailed(data instanceof HandleInstallServiceResult ? (HandleInstallServiceResult) data : null);
                }
                break;
            default:
                break;
        }
    }
}
