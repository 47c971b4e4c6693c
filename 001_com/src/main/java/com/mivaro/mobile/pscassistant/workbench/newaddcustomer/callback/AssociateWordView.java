/*
 * View callback that receives associate-word suggestions; only showAssociateWords must be
 * implemented.
 */
package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.callback;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.goods.search.bean.MSTAssoWordBean;

public interface AssociateWordView extends BaseView {
    void showAssociateWords(MSTAssoWordBean associateWordList);

    /** 没有联想词（或取不到）：收起联想列表 */
    default void hideAssoWords() {
    }

    /**
     * Does nothing unless overridden, like hideAssoWords, so a view may ignore empty results.
     */
    default void onNoData() {
    }
}
