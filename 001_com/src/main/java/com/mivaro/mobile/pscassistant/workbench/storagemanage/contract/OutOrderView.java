package com.mivaro.mobile.pscassistant.workbench.storagemanage.contract;

/**
 * 出入库单详情里串码列表的操作。列表适配器回调 onItemDelete；入库单详情页以 onCodeRemoveRequest
 * 接收，默认实现转给它。
 */
public interface OutOrderView {

    /**
     * 请求删除第 position 个串码
     */
    default void onItemDelete(int position, String code) {
        onCodeRemoveRequest(position, code);
    }

    default void onCodeRemoveRequest(int position, String code) {
    }
}
