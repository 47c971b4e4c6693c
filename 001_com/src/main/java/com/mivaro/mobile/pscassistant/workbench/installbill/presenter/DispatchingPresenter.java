package com.mivaro.mobile.pscassistant.workbench.installbill.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request.StoreSaleAreaRequest;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.DispatchingInfoBean;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.GetDispatchingInfoParams;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.HandleInstallServiceResult;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.ModificationDispatchingParams;
import com.mivaro.mobile.pscassistant.workbench.installbill.view.DispatchingModificationView;

/**
 * 修改配送信息：1 配送信息（按所选地址和到货时间重算可选时间），2 门店可销售区域，3 提交修改
 */
public class DispatchingPresenter extends ServiceOrderPresenter<DispatchingModificationView> {
    private static final String TAG = "DispatchingPresenter";

    public DispatchingPresenter(SuningLsyBaseActivity activity) {
        super(activity);
    }

    public void getDispatchingInfo(GetDispatchingInfoParams infoParams) {
        send("pos-order/install/getDispatchingInfo.tk", content(infoParams), DispatchingInfoBean.class, 1);
    }

    public void getAreaList() {
        StoreSaleAreaRequest request = new StoreSaleAreaRequest();
        request.setStoreCode(LoginSession.getStoreCode());
        execute(request, 2);
    }

    public void modifyDispatchingInfo(ModificationDispatchingParams modifyParams) {
        send("pos-order/install/modifyDispatchingInfo.tk", content(modifyParams), HandleInstallServiceResult.class, 3);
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
                if (result.isSuccess() && data instanceof DispatchingInfoBean) {
                    view.showDispatchingDetail(((DispatchingInfoBean) data).getData());
                } else if (data instanceof DispatchingInfoBean) {
                    view.showDispatchingInfo((DispatchingInfoBean) data);
                } else {
                    view.showMessage(result.getErrorMessage());
                }
                break;
            case 2:
                if (result.isSuccess() && data instanceof MSTAreaResp) {
                    view.showAreaList((MSTAreaResp) data);
                } else {
                    view.showMessage(result.getErrorMessage());
                }
                break;
            case 3:
                if (result.isSuccess()) {
                    view.onModificationSuccess();
                } else {
                    view.showFailure(data instanceof HandleInstallServiceResult ? (HandleInstallServiceResult) data : null);
                }
                break;
            default:
                break;
        }
    }
}
