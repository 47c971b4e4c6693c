package com.mivaro.mobile.pscassistant.workbench.storagemanage.contract.productcode;

/**
 * 保存串码的P
 */
public interface ProductCodePresenter {

    /**
     * 保存出入库单的串码
     *
     * @param outInId 出入库单号
     * @param imeiNos 串码，以逗号分隔
     */
    void sendQuery(String outInId, String imeiNos);
}
