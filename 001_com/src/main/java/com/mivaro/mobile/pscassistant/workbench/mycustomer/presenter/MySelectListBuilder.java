/*
 * Builds the ordered row list for the customer filter panel from the config data, and later resets
 * the user's input in it. buildItems empties the shared items list, then appends title and content
 * rows in a fixed order, skipping the tag and category sections when their lists are empty. Each
 * add method tags its row with a type code: 1 for title, 2 for intention tags, 3 for interval and
 * 4 for categories. buildItems and cleanItems both return this same items list, so a caller holds
 * a live reference that later builds and clears change in place.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerConfigBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectBaseItemBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectIntentionCategoryBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectIntentionTagBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectIntervalItemBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectTitleItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的顾客-筛选列表
 */
public class MySelectListBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned directly, not copied, so callers see every later change to it.
     */
    private List<MySelectBaseItemBean> items;

    public MySelectListBuilder() {
        items = new ArrayList<>();
    }

    public void addTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 27393, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        MySelectTitleItemBean titleItemBean = new MySelectTitleItemBean();
        // The title is set before setType because setType returns the base type, which has no
        // setTitle.
        titleItemBean.setTitle(title).setType(1);
        items.add(titleItemBean);
    }

    public void addInterval(String minText, String maxText, boolean isTime) {
        if (PatchProxy.proxy(new Object[]{minText, maxText, new Byte(isTime ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27394, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        MySelectIntervalItemBean itemBean = new MySelectIntervalItemBean();
        // buildItems always passes null bounds, so both ranges start empty.
        itemBean.setLowestText(minText).setHighestText(maxText).setTime(isTime);
        items.add(itemBean.setType(3));
    }

    public void addIntentionTags(List<MyCustomerConfigBean.DataBean.IntentionTagBean> tagBeans) {
        if (PatchProxy.proxy(new Object[]{tagBeans}, this, changeQuickRedirect, false, 27395, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The config list is kept by reference, so a later clean on this row resets the config
        // beans themselves.
        MySelectIntentionTagBean tagBean = new MySelectIntentionTagBean();
        tagBean.setIntentionTag(tagBeans);
        items.add(tagBean.setType(2));
    }

    public void addIntentionCategories(List<MyCustomerConfigBean.DataBean.IntentionCategoryBean> categoryBeans) {
        if (PatchProxy.proxy(new Object[]{categoryBeans}, this, changeQuickRedirect, false, 27396, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        MySelectIntentionCategoryBean categoryBean = new MySelectIntentionCategoryBean();
        categoryBean.setIntentionCategory(categoryBeans);
        // setType comes last because it returns the base type, which is all items.add needs.
        items.add(categoryBean.setType(4));
    }

    // 构建筛选items
    public List<MySelectBaseItemBean> buildItems(MyCustomerConfigBean.DataBean dataBean) {
        // If a patch returns a result, it replaces the whole build.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataBean}, this, changeQuickRedirect, false, 27397, new Class[]{MyCustomerConfigBean.DataBean.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // 如果不为空则先清空
        if (GeneralUtils.isNotNullOrZeroSize(items)) {
            // Clearing in place keeps the list instance that callers from an earlier build may
            // still hold.
            items.clear();
        } else {
            items = new ArrayList<>();
        }
        if (GeneralUtils.isNull(dataBean)) {
            // With null config the result is empty, without even the time and amount rows that are
            // otherwise always present.
            return items;
        }
        List<MyCustomerConfigBean.DataBean.IntentionTagBean> tagBeans = dataBean.getIntentionTag();
        // Example: config with tags but no categories yields six rows of types 1, 2, 1, 3, 1, 3,
        // namely the tag title, the tags, the time title, the time range, the amount title and the
        // amount range.
        List<MyCustomerConfigBean.DataBean.IntentionCategoryBean> categoryBeans = dataBean.getIntentionCategory();
        //意向标签区间，为空则不现实，预算金额区间，需要展示，购买时间区间，需要展示 意向品类区间，为空则不展示
        if (GeneralUtils.isNotNullOrZeroSize(tagBeans)) {
            // 意向标签
            addTitle(StringUtil.getString(R.string.workplatform_mycustomer_title_intention));
            addIntentionTags(tagBeans);
        }
        // 购买时间
        addTitle(StringUtil.getString(R.string.workplatform_mycustomer_buytime));
        // Time range row, with isTime true and no bounds.
        addInterval(null, null, true);
        if (GeneralUtils.isNotNullOrZeroSize(categoryBeans)) {
            // 意向品类
            addTitle(StringUtil.getString(R.string.workplatform_mycustomer_title_intentioncategory));
            addIntentionCategories(categoryBeans);
        }
        // 意向金额(预算)
        addTitle(StringUtil.getString(R.string.workplatform_mycustomer_totalprice));
        // Amount range row; it shares type 3 with the time row and differs only by isTime false.
        addInterval(null, null, false);
        return items;
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removes every row from the shared list in place; the rows and their config beans are not
        // reset.
        items.clear();
    }

    /**
     * 清除输入数据, 包含"意向标签"(MyCustomerConfigBean.DataBean.IntentionTagBean)里面的selected,"意向品类"(MyCustomerConfigBean.DataBean.IntentionCategoryBean)里面的selected
     */
    public List<MySelectBaseItemBean> cleanItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27399, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A null or empty list is returned as it is.
        if (GeneralUtils.isNotNullOrZeroSize(items)) {
            for (int i = 0; i < items.size(); i++) {
                MySelectBaseItemBean baseItemBean = items.get(i);
                if (baseItemBean != null) {
                    // Each row resets itself: titles do nothing, intervals drop their bounds, and
                    // tag and category rows unselect their beans. The category row's list of
                    // selected codes is not cleared here.
                    baseItemBean.clean();
                }
            }
        }
        // The same list with the same rows is returned, now with their input reset.
        return items;
    }
}
