/*
 * Defines callbacks that receive a failed prompt response, a prompt message to show, or a call to
 * hide loading.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

public interface PromptView extends BaseView {
    void onPromptFailed(BaseRespBean resp);

    void hidePromptLoading();

    void showPromptMessage(String message);
}
