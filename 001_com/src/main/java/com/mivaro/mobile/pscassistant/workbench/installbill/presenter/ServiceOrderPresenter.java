package com.mivaro.mobile.pscassistant.workbench.installbill.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 安装、售后服务单页面的 presenter 基类：请求带上当前门店，以表单 POST 到订单服务，
 * 整个返回解析成给定的 BaseRespBean 子类，结果按任务 id 回到子类的 onNetResult。
 */
public abstract class ServiceOrderPresenter<V extends BaseView> extends BasePresenter2<V> {

    protected ServiceOrderPresenter(SuningLsyBaseActivity activity) {
        attachActivity(activity);
    }

    /** 由 Fragment 建出时不绑定页面，加载框由 Fragment 的请求回调处理 */
    protected ServiceOrderPresenter() {
    }

    /** 门店编码加上成对给出的参数名与值 */
    protected static List<NameValuePair> params(String... namesAndValues) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            params.add(new BasicNameValuePair(namesAndValues[i], namesAndValues[i + 1]));
        }
        return params;
    }

    /** 门店编码加上整个参数对象（JSON，参数名 content） */
    protected static List<NameValuePair> content(Object bean) {
        return params("content", JsonParser.toJson(bean));
    }

    protected <T> void send(String path, List<NameValuePair> params, Class<T> resultClass, int id) {
        execute(new CartTask<>(path, params, resultClass), id);
    }

    protected void execute(SuningNetTask<?> task, int id) {
        task.setId(id);
        executeTask(task);
    }
}
