/*
 * Supplies a flow layout with one MyCustomerIntentionCategoryView per intention category bean.
 * Each getView call builds the view fresh with the adapter's context and attaches a selection
 * listener. That listener only records a click statistic: an empty name records nothing, a name
 * matching one of nine fixed category names fires its own ClickEventIds constant, and any other
 * name is ignored.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerConfigBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.view.MyCustomerIntentionCategoryView;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.TagAdapter;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * 意向品类
 */
public class MyCustomerIntentionCategoryAdapter extends TagAdapter<MyCustomerConfigBean.DataBean.IntentionCategoryBean> {
    /**
     * Robust patch hook checked by each PatchProxy.proxy call in this class before the normal body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to construct item views, and held for the adapter's lifetime.
     */
    private Context context;

    /**
     * The bean list goes up to TagAdapter unchanged; this class keeps only the context.
     */
    public MyCustomerIntentionCategoryAdapter(Context context, List<MyCustomerConfigBean.DataBean.IntentionCategoryBean> beanList) {
        super(beanList);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, MyCustomerConfigBean.DataBean.IntentionCategoryBean bean) {
        // If a patch handles getView, its View is returned and no new view is built.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, position, bean}, this, changeQuickRedirect, false, 27383, new Class[]{FlowLayout.class, Integer.TYPE, MyCustomerConfigBean.DataBean.IntentionCategoryBean.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A new view is created on every call, so no view is reused between positions.
        MyCustomerIntentionCategoryView categoryView = new MyCustomerIntentionCategoryView(context);
        categoryView.setCategory(bean);
        // The listener receives a bean from the view, and that parameter shadows the outer bean,
        // so the name checked is the one the view reports.
        categoryView.setOnCategorySelectedListener(new MyCustomerIntentionCategoryView.OnCategorySelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCategorySelected( MyCustomerConfigBean.DataBean.IntentionCategoryBean bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 27384, new Class[]{MyCustomerConfigBean.DataBean.IntentionCategoryBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null or empty name fires no event.
                if (TextUtils.isEmpty(bean.getName())) {
                    return;
                }
                // Calling equals on the literal keeps unknown names harmless: they match no branch
                // and record nothing. Example: a category named 小家电 records
                // INTENTION_CATEGORY_SMALL_APPLIANCE.
                if ("空调".equals(bean.getName())) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_CATEGORY_AIR_CONDITIONER);
                } else if ("冰洗".equals(bean.getName())) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_CATEGORY_FRIDGE_WASHER);
                } else if ("黑电".equals(bean.getName())) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_CATEGORY_TV_AUDIO);
                } else if ("数码".equals(bean.getName())) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_CATEGORY_DIGITAL);
                } else if ("电脑".equals(bean.getName())) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_CATEGORY_COMPUTER);
                } else if ("通讯".equals(bean.getName())) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_CATEGORY_COMMUNICATION);
                } else if ("小家电".equals(bean.getName())) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_CATEGORY_SMALL_APPLIANCE);
                } else if ("厨卫".equals(bean.getName())) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_CATEGORY_KITCHEN_BATH);
                } else if ("母婴".equals(bean.getName())) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_CATEGORY_MOTHER_BABY);
                }
            }
        });
        // Returned with its listener already set, so the statistic fires from the first selection
        // on.
        return categoryView;
    }
}
