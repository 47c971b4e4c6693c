package com.mivaro.mobile.pscassistant.myinfo.commission.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckPrivacyResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.task.CommissionSummaryRequest;
import com.mivaro.mobile.pscassistant.myinfo.commission.task.CommissionTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 提成页（fragment）的请求：加载框由 fragment 所在的页面显示。
 */
public class CommissionFragmentRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher dispatcher;

    public CommissionFragmentRepository(RequestDispatcher dispatcher, BaseFragment fragment) {
        this.dispatcher = dispatcher;
        this.dispatcher.setCallback(fragment);
    }

    /**
     * 我的提成，任务 id 1
     */
    public void getCommission(List<? extends NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 46020, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        CommissionSummaryRequest request = new CommissionSummaryRequest();
        request.setParams(new ArrayList<NameValuePair>(params));
        request.setId(1);
        dispatcher.executeTask(request);
    }

    public void checkPrivacyProtocol(int id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 46021, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        execute(new CommissionTask("commision/checkPrivacy.tk", CheckPrivacyResp.class), id);
    }

    public void confirmPrivacyProtocol(int id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 46022, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        execute(new CommissionTask("commision/confirmPrivacy.tk", BaseRespBean.class), id);
    }

    private void execute(CommissionTask task, int id) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        task.setParams(params);
        task.setId(id);
        dispatcher.executeTask(task);
    }
}
