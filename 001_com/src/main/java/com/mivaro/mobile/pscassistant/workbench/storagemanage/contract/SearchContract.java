package com.mivaro.mobile.pscassistant.workbench.storagemanage.contract;

import com.mivaro.mobile.pscassistant.workbench.storagemanage.contract.productcode.ProductCodePresenter;

/**
 * 串码保存
 */
public interface SearchContract {

    /**
     * 保存串码的P，即 {@link ProductCodePresenter}
     */
    interface Presenter extends ProductCodePresenter {
    }
}
