/*
 * Filter row for intention categories. It wraps the category list from the config and also keeps a
 * separate list of selected category codes. Selection therefore lives in two places: the String
 * code list, changed by add, delete and deleteAll, and the selected flag on each category bean,
 * which clean clears. The two are not linked, so clean leaves the code list intact and
 * deleteAllSelectedCategory leaves the flags untouched.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向品类Bean
 */
public class MySelectIntentionCategoryBean extends MySelectBaseItemBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held by reference to the list given to setIntentionCategory, so clean changes those same
     * beans.
     */
    private List<MyCustomerConfigBean.DataBean.IntentionCategoryBean> intentionCategory;
    /**
     * Created empty in the constructor so add and delete never hit null.
     */
    private List<String> selectedIntentions;

    public MySelectIntentionCategoryBean() {
        this.selectedIntentions = new ArrayList<>();
    }

    public List<MyCustomerConfigBean.DataBean.IntentionCategoryBean> getIntentionCategory() {
        return intentionCategory;
    }

    public MySelectIntentionCategoryBean setIntentionCategory(List<MyCustomerConfigBean.DataBean.IntentionCategoryBean> intentionCategory) {
        this.intentionCategory = intentionCategory;
        return this;
    }

    public MySelectIntentionCategoryBean addSelectedCategory(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 27386, new Class[]{String.class}, MySelectIntentionCategoryBean.class);
        if (result.isSupported) {
            return (MySelectIntentionCategoryBean) result.result;
        }
        // There is no duplicate check, so adding the same code twice stores it twice.
        this.selectedIntentions.add(code);
        return this;
    }

    public MySelectIntentionCategoryBean deleteSelectedCategory(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 27387, new Class[]{String.class}, MySelectIntentionCategoryBean.class);
        if (result.isSupported) {
            return (MySelectIntentionCategoryBean) result.result;
        }
        // List.remove(Object) drops only the first match, so a code added twice is still present
        // once. An absent code changes nothing.
        selectedIntentions.remove(code);
        return this;
    }

    public MySelectIntentionCategoryBean deleteAllSelectedCategory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27388, new Class[0], MySelectIntentionCategoryBean.class);
        if (result.isSupported) {
            return (MySelectIntentionCategoryBean) result.result;
        }
        // Only the codes are cleared here; the category beans keep their selected flags.
        selectedIntentions.clear();
        return this;
    }

    @Override
    public void clean() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list is skipped, and null entries inside it are skipped too.
        if (GeneralUtils.isNotNullOrZeroSize(intentionCategory)) {
            for (int i = 0; i < intentionCategory.size(); i++) {
                MyCustomerConfigBean.DataBean.IntentionCategoryBean intentionTagBean = intentionCategory.get(i);
                if (intentionTagBean != null) {
                    intentionTagBean.setSelected(false);
                }
            }
        }
    }
}
