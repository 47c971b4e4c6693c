/*
 * Filter row for intention tags. It holds the tag list from the config by reference, so clean
 * resets the selected flag on the very beans the caller passed in. Unlike the category row, it
 * keeps no separate list of selected codes.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;

import java.util.List;

/**
 * 意向标签Bean
 */
public class MySelectIntentionTagBean extends MySelectBaseItemBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<MyCustomerConfigBean.DataBean.IntentionTagBean> intentionTag;

    public List<MyCustomerConfigBean.DataBean.IntentionTagBean> getIntentionTag() {
        return intentionTag;
    }

    public MySelectIntentionTagBean setIntentionTag(List<MyCustomerConfigBean.DataBean.IntentionTagBean> intentionTag) {
        this.intentionTag = intentionTag;
        return this;
    }

    @Override
    public void clean() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27390, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With a null or empty list there is nothing to reset; null entries in the list are
        // skipped.
        if (GeneralUtils.isNotNullOrZeroSize(intentionTag)) {
            for (int i = 0; i < intentionTag.size(); i++) {
                MyCustomerConfigBean.DataBean.IntentionTagBean intentionTagBean = intentionTag.get(i);
                if (intentionTagBean != null) {
                    intentionTagBean.setSelected(false);
                }
            }
        }
    }
}
