/*
 * Declares the callbacks a search presenter uses to drive its screen: hiding the search or
 * full-page loading indicator, and showing or hiding suggested words and past searches.
 */
package com.mivaro.mobile.pscassistant.goods.supeiguidesearch.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

import java.util.List;

public interface SuperGuideSearchView extends BaseView {

    /**
     * 隐藏搜索loading界面
     */
    void hideSearchLoading();

    /**
     * 隐藏整页loading
     */
    void hideLoading();

    /**
     * 显示联想词
     */
    void showAssoWords(List<String> assoWords);

    /**
     * 展示历史搜索
     */
    void showHistoryWords(List<String> searchWords);

    /**
     * 隐藏联想词
     */
    void hideAssoWords();
}
