package com.mivaro.mobile.pscassistant.goods.category.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.goods.category.bean.CategoryBannerInfo;
import com.mivaro.mobile.pscassistant.goods.category.bean.CategoryInfo;
import com.mivaro.mobile.pscassistant.goods.category.request.CategoryBannerTask;
import com.mivaro.mobile.pscassistant.goods.category.request.CategoryListTask;
import com.mivaro.mobile.pscassistant.goods.category.view.CategoryView;

/**
 * 分类页：请求分类与 banner，结果交给 CategoryView
 */
public class CategoryPresenter extends BasePresenter2<CategoryView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TASK_CATEGORY = 1;
    private static final int TASK_BANNER = 2;

    public CategoryPresenter(CategoryView view) {
        attachView(view);
    }

    public void requestCategories() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CategoryListTask task = new CategoryListTask();
        task.setId(TASK_CATEGORY);
        executeTask(task);
    }

    public void requestBanner(String categoryName) {
        if (PatchProxy.proxy(new Object[]{categoryName}, this, changeQuickRedirect, false, 55012, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        CategoryBannerTask task = new CategoryBannerTask(categoryName);
        task.setId(TASK_BANNER);
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 55013, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case TASK_CATEGORY:
                if (result.isSuccess() && result.getData() instanceof CategoryInfo) {
                    view.onCategoryLoaded((CategoryInfo) result.getData());
                } else {
                    view.loadCachedCategories();
                }
                break;
            case TASK_BANNER:
                if (result.isSuccess() && result.getData() instanceof CategoryBannerInfo) {
                    view.onBannerLoaded((CategoryBannerInfo) result.getData());
                } else {
                    view.showContent();
                }
                break;
            default:
                break;
        }
    }
}
