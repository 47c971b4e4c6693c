package com.mivaro.mobile.pscassistant.goods.category.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.goods.category.bean.CategoryBannerInfo;
import com.mivaro.mobile.pscassistant.goods.category.bean.CategoryInfo;

/**
 * 分类页：由 CategoryFragment 实现，CategoryPresenter 经它显示请求结果
 */
public interface CategoryView extends BaseView {

    /**
     * 分类请求成功
     */
    void onCategoryLoaded(CategoryInfo categoryInfo);

    /**
     * 分类请求失败：改用缓存的分类
     */
    void loadCachedCategories();

    /**
     * 一级分类的 banner 请求成功
     */
    void onBannerLoaded(CategoryBannerInfo bannerInfo);

    /**
     * banner 请求失败：只显示分类内容
     */
    void showContent();
}
