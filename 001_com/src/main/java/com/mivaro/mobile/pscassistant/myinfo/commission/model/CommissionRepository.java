package com.mivaro.mobile.pscassistant.myinfo.commission.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckPrivacyResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.ConfirmYfbCertificationResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.task.CommissionSummaryRequest;
import com.mivaro.mobile.pscassistant.myinfo.commission.task.CommissionTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 提成页、提成商品页与认证页的请求：结果经 dispatcher（presenter）按任务 id 回到它的 onNetResult。
 */
public class CommissionRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher dispatcher;

    public CommissionRepository(RequestDispatcher dispatcher, SuningActivity activity) {
        this.dispatcher = dispatcher;
        this.dispatcher.setActivity(activity);
    }

    /**
     * 我的提成，任务 id 1
     */
    public void getCommission(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 46010, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        CommissionSummaryRequest request = new CommissionSummaryRequest();
        request.setParams(params);
        request.setId(1);
        dispatcher.executeTask(request);
    }

    /**
     * 查询是否已同意隐私协议
     */
    public void checkPrivacyProtocol(int id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 46011, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        execute(new CommissionTask("commision/checkPrivacy.tk", CheckPrivacyResp.class), new ArrayList<NameValuePair>(), id);
    }

    /**
     * 同意隐私协议
     */
    public void confirmPrivacyProtocol(int id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 46012, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        execute(new CommissionTask("commision/confirmPrivacy.tk", BaseRespBean.class), new ArrayList<NameValuePair>(), id);
    }

    /**
     * 确认易付宝实名认证
     */
    public void confirmYfbCertification(String yfbCode, int id) {
        if (PatchProxy.proxy(new Object[]{yfbCode, id}, this, changeQuickRedirect, false, 46013, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("yfbCode", yfbCode));
        execute(new CommissionTask("commision/confirmYfbCertification.tk", ConfirmYfbCertificationResp.class), params, id);
    }

    /**
     * 保存认证用的易付宝账号与手机号
     */
    public void saveUserInfo(String account, String tel, int id) {
        if (PatchProxy.proxy(new Object[]{account, tel, id}, this, changeQuickRedirect, false, 46014, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("yfbAccount", account));
        params.add(new BasicNameValuePair("tel", tel));
        execute(new CommissionTask("commision/saveUserInfo.tk", BaseRespBean.class), params, id);
    }

    private void execute(CommissionTask task, List<NameValuePair> params, int id) {
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        task.setParams(params);
        task.setId(id);
        dispatcher.executeTask(task);
    }
}
