package com.mivaro.mobile.pscassistant.workbench.storagemanage.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTOutStockBean;

import java.util.List;

/**
 * 出库单列表V
 */
public interface OutStockListView extends BaseView {

    /**
     * @param status      请求的 id
     * @param lastPageNum 总页数
     */
    void onOrderListLoaded(List<MSTOutStockBean> orderList, int status, String lastPageNum);

    /**
     * 网络失败
     */
    void onLoadFailed();

    void onLoadEmpty();

    /**
     * 返回失败或没有数据
     */
    void onLoadError(int errorCode);
}
