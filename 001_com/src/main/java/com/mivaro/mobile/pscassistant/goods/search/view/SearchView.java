package com.mivaro.mobile.pscassistant.goods.search.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.goods.search.bean.MSTAssoWordBean;
import com.mivaro.mobile.pscassistant.goods.search.bean.MSTHotWordBean;

/**
 * 搜索页：由 MSTSearchActivity 实现，SearchPresenter 经它显示联想词与热搜词
 */
public interface SearchView extends BaseView {

    void onAssoWordResult(MSTAssoWordBean data);

    void onAssoWordFailed();

    void onHotWordResult(MSTHotWordBean data);

    void onHotWordFailed();

    /**
     * 1：隐藏热搜与历史；2：只隐藏热搜
     */
    void hideWordViews(int action);
}
