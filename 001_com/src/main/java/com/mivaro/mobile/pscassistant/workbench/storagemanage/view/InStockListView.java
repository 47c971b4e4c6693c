package com.mivaro.mobile.pscassistant.workbench.storagemanage.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTInStockBean;

import java.util.List;

/**
 * 入库单列表V
 */
public interface InStockListView extends BaseView {

    /**
     * @param resultCode 请求的 id
     * @param pageNo     总页数
     */
    void onInStockListLoaded(List<MSTInStockBean> inStockList, int resultCode, String pageNo);

    void onLoadFailed();

    void onNetworkError();

    /**
     * 返回失败或没有数据
     */
    void onLoadFailed(int errorCode);
}
