package com.mivaro.mobile.pscassistant.workbench.order.model;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request.StoreSaleAreaRequest;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallServiceBasicsInfo;
import com.mivaro.mobile.pscassistant.workbench.order.bean.FaultBillDetailInfo;
import com.mivaro.mobile.pscassistant.workbench.order.bean.RepairOrderBean;
import com.mivaro.mobile.pscassistant.workbench.order.request.FaultServiceRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修（故障）服务单：详情、报修页信息、新建和修改，结果回到 FaultBillDetailPresenter、RepairOrderPresenter：
 * 1017 维修单详情，1018 报修页信息（商品、地址、可选上门时间、故障类型），1019 新建或修改，5 门店可销售区域。
 */
public class FaultBillModel {
    private static final String TAG = "FaultBillModel";
    private final RequestDispatcher dispatcher;

    public FaultBillModel(SuningLsyBaseActivity activity, RequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        dispatcher.attachActivity(activity);
    }

    public void queryFaultBillDetail(String serviceCode, String orderItemCode) {
        List<NameValuePair> params = codes(null, orderItemCode);
        params.add(new BasicNameValuePair("serviceCode", serviceCode));
        execute(new FaultServiceRequest("order/sale/getFaultServiceDetail.tk", params,
                FaultBillDetailInfo.class, InstallServiceBasicsInfo.class), 1017);
    }

    /** 新建报修：订单行的商品、收货地址、可选上门时间和故障类型 */
    public void queryRepairInfo(String orderCode, String orderItemCode) {
        execute(new FaultServiceRequest("order/sale/queryRepairOrderInfo.tk", codes(orderCode, orderItemCode),
                RepairOrderBean.class, BaseRespBean.class), 1018);
    }

    /** 修改报修：已有维修单的内容 */
    public void updateRepairInfo(String orderCode, String orderItemCode) {
        execute(new FaultServiceRequest("order/sale/queryModifyRepairInfo.tk", codes(orderCode, orderItemCode),
                RepairOrderBean.class, BaseRespBean.class), 1018);
    }

    /** 新建维修单 */
    public void queryRepairOrder(RepairOrderBean bean) {
        List<NameValuePair> params = form(bean);
        params.add(new BasicNameValuePair("repairReason", bean.getRepairReason()));
        params.add(new BasicNameValuePair("troubleType", bean.getTroubleType()));
        execute(new FaultServiceRequest("order/sale/createRepairOrder.tk", params, null, BaseRespBean.class), 1019);
    }

    /** 修改维修单 */
    public void updateRepairOrder(RepairOrderBean bean) {
        execute(new FaultServiceRequest("order/sale/modifyRepairOrder.tk", form(bean), null, BaseRespBean.class), 1019);
    }

    /** 门店可销售区域 */
    public void refresh() {
        StoreSaleAreaRequest request = new StoreSaleAreaRequest();
        request.setStoreCode(LoginSession.getStoreCode());
        execute(request, 5);
    }

    private static List<NameValuePair> codes(String orderCode, String orderItemCode) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        if (orderCode != null) {
            params.add(new BasicNameValuePair("orderCode", orderCode));
        }
        params.add(new BasicNameValuePair("orderItemCode", orderItemCode));
        return params;
    }

    private static List<NameValuePair> form(RepairOrderBean bean) {
        List<NameValuePair> params = codes(bean.getOrderCode(), bean.getOrderItemCode());
        params.add(new BasicNameValuePair("provinceCode", bean.getProvinceCode()));
        params.add(new BasicNameValuePair("cityCode", bean.getCityCode()));
        params.add(new BasicNameValuePair("districtCode", bean.getDistrictCode()));
        params.add(new BasicNameValuePair("townCode", bean.getTownCode()));
        params.add(new BasicNameValuePair("serviceAddress", bean.getServiceAddress()));
        params.add(new BasicNameValuePair("receiver", bean.getReceiver()));
        params.add(new BasicNameValuePair("receiverPhone", bean.getReceiverPhone()));
        params.add(new BasicNameValuePair("repairDate", bean.getRepairDate()));
        params.add(new BasicNameValuePair("repairTime", bean.getRepairTime()));
        return params;
    }

    private void execute(SuningNetTask<?> task, int id) {
        task.setId(id);
        dispatcher.executeTask(task);
    }
}
