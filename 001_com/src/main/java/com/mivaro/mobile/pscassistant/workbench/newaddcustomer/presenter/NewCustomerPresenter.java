package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerInfoResp;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.CustConfigVO;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.SaveCustomerInfoParams;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.SendCustCouponParams;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.callback.AddCustomerView;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.request.CustomerDetailRequest;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.request.CustomerFormRequest;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.request.SaveCustomerRequest;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.request.SendCouponRequest;

/**
 * 新增/编辑顾客：取表单配置、按手机号查顾客、保存、保存并发券。请求被拒时把服务端的 code 与 msg 交给页面。
 */
public class NewCustomerPresenter extends BasePresenter<AddCustomerView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int ID_CONFIG = 1;
    private static final int ID_QUERY = 2;
    private static final int ID_SAVE = 3;
    private static final int ID_SEND_COUPON = 4;

    public NewCustomerPresenter(AddCustomerView view) {
        attachView(view);
    }

    public void loadCustConfig() {
        CustomerFormRequest request = new CustomerFormRequest();
        request.setId(ID_CONFIG);
        executeTask(request);
    }

    public void queryCustomer(String mobile) {
        CustomerDetailRequest request = new CustomerDetailRequest(mobile);
        request.setId(ID_QUERY);
        executeTask(request);
    }

    public void saveCustomer(SaveCustomerInfoParams params) {
        if (params == null) {
            return;
        }
        SaveCustomerRequest request = new SaveCustomerRequest(params);
        request.setId(ID_SAVE);
        executeTask(request);
    }

    public void sendCoupon(SendCustCouponParams params) {
        if (params == null || params.getCustBaseStoreInfo() == null) {
            return;
        }
        SendCouponRequest request = new SendCouponRequest(params);
        request.setId(ID_SEND_COUPON);
        executeTask(request);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        if (view == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case ID_CONFIG:
                if (result.isSuccess()) {
                    view.onCustConfigLoaded((CustConfigVO) result.getData());
                } else {
                    view.onLoadConfigFailed(failBean(result, AfterServiceDetailBean.class));
                }
                break;
            case ID_QUERY:
                CustomerInfoResp resp = result.isSuccess() ? (CustomerInfoResp) result.getData() : null;
                if (resp != null && resp.getData() != null) {
                    view.onCustomerInfoLoaded(resp.getData());
                } else {
                    view.onQueryCustomerFailed(failBean(result, AfterServiceDetailBean.class));
                }
                break;
            case ID_SAVE:
                if (result.isSuccess()) {
                    view.onSaveSuccess();
                } else {
                    view.onSaveFailed(failBean(result, HandleAfterServiceResult.class));
                }
                break;
            case ID_SEND_COUPON:
                if (result.isSuccess()) {
                    view.onSendCouponSuccess((String) result.getData());
                } else {
                    view.onSaveFailed(failBean(result, HandleAfterServiceResult.class));
                }
                break;
            default:
                break;
        }
    }

    /** 失败结果的数据是服务端的整段 JSON 时解析出 code 与 msg；网络错误时为 null（页面给出通用提示） */
    private static <T> T failBean(SuningNetResult result, Class<T> type) {
        Object data = result.getData();
        if (data instanceof String) {
            try {
                return JsonParser.fromJson((String) data, type);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
