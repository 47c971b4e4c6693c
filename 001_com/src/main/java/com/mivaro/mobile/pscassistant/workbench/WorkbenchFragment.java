package com.mivaro.mobile.pscassistant.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.pageguide.helper.PageGuideHelper;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.base.entrance.ui.BaseFragment2;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.bonus.ui.MSTBonusListActivity;
import com.mivaro.mobile.pscassistant.workbench.coupons.ui.CouponsListActivity;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.ui.MSTGatherMoneyBindActivity;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.ui.MSTMyCustomerListActivity;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.ui.MSTNewAddCustomerActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTSNSortOrderListActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTSortOrderListActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.ui.MSTShiftSettlementActivity;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.ui.MSTOutOrInStockListActivity;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;
import com.mivaro.service.ebuy.service.base.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台
 */
public class WorkbenchFragment extends BaseFragment2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreateView and used as the Context for the adapters and for the Intents built in
     * SkipHandler.
     */
    private Context activity;
    private View rootView;
    private ListView listView;
    /**
     * Groups keep references to the item lists below, so onShow refills those lists in place
     * instead of rebuilding the groups.
     */
    private List<WorkbenchGroup> categories = new ArrayList<>();
    private List<MenuItem> orderItems = new ArrayList<>();
    private List<MenuItem> customerItems = new ArrayList<>();
    private List<MenuItem> goodsItems = new ArrayList<>();
    private List<MenuItem> cashierItems = new ArrayList<>();
    private PSCworkbranchAdapter adapter;
    private TextView unreadNumView;
    private ImageView onlineServiceView, pushMsgView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When a Robust patch is installed for this method, its result replaces the body below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 25698, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        activity = getActivity();
        rootView = inflater.inflate(R.layout.psc_fragment_work_branch_2, container, false);
        // Must run before initAdapter, which sets the adapter on the list view looked up here.
        initViews();

        // Fixes the group order as order, customer, goods; a cashier group added in onShow is
        // appended and so always shows last.
        fillCategories();
        initAdapter();

        // app引导页
        PageGuideHelper.showGuide(activity, 16);

        return rootView;
    }

    /**
     * Adds the three fixed groups. Order items are fixed here, while the customer and goods lists
     * start empty and are filled in onShow once the login is known.
     */
    private void fillCategories() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25699, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 订单管理
        orderItems.add(new MenuItem("01", "订单查询", R.mipmap.icon_order_seach));
        orderItems.add(new MenuItem("02", "优选商城订单", R.mipmap.icon_ebuy_order));
        categories.add(new WorkbenchGroup("订单管理", orderItems));

        // 顾客营销
        categories.add(new WorkbenchGroup("顾客营销", customerItems));

        // 商品管理
        categories.add(new WorkbenchGroup("商品管理", goodsItems));

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25700, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25701, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onPause();
    }

    @Override
    public void onShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25702, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The menus depend on the logged-in user, so they are rebuilt every time the page is
        // shown, not once at creation.
        super.onShow();
        if (!isLogin()) {
            onLoginRequired();
        } else {
            // 顾客营销
            customerItems.clear();
            // The new-customer and my-customer entries appear when the role codes contain "1", "2"
            // or "3"; the coupon entry is always added.
            if (LoginSession.getRoleCodes().contains("1") ||
                    LoginSession.getRoleCodes().contains("2") ||
                    LoginSession.getRoleCodes().contains("3")) {
                customerItems.add(new MenuItem("03", "新增顾客", R.mipmap.icon_new_add_customer));
                customerItems.add(new MenuItem("04", "我的顾客", R.mipmap.icon_my_customer));
            }
            customerItems.add(new MenuItem("05", "优惠券", R.mipmap.icon_coupon));

            // 收银管理
            cashierItems.clear();
            // Shift settlement needs cashier mode and a settlement switch of exactly "1"; null or
            // any other value leaves it out.
            if (PayUtils.isCashierEnabled() && "1".equals(LoginSession.getSettlementSwitch())) {
                // 交班日结
                cashierItems.add(new MenuItem("08", "交班日结", R.mipmap.icon_shift_settlement));
            }
            // Cashier binding needs cashier mode, role code "3", and either no bound user yet or
            // the bound user being the current one.
            if (PayUtils.isCashierEnabled()
                    && LoginSession.getRoleCodes().contains("3")
                    && (TextUtils.isEmpty(LoginSession.getCashierBindUserId()) || LoginSession.getUserId().equals(LoginSession.getCashierBindUserId()))) {
                // 收银绑定
                cashierItems.add(new MenuItem("09", "收银绑定", R.mipmap.icon_bind));
            }
            // 收银分组只添加一次
            boolean cashierGroupAdded = false;
            // Compares by reference, so the cashier group is added at most once however often
            // onShow runs; once added it is not removed here.
            for (WorkbenchGroup group : categories) {
                if (group.getItems() == cashierItems) {
                    cashierGroupAdded = true;
                    break;
                }
            }
            if (cashierItems.size() > 0 && !cashierGroupAdded) {
                categories.add(new WorkbenchGroup("收银管理", cashierItems));
            }

            // 商品管理
            goodsItems.clear();
            // 提货&退货
            if (LoginSession.hasStockPermission()) {
                goodsItems.add(new MenuItem("06", "提货&退货", R.mipmap.icon_in_out));
            }
            goodsItems.add(new MenuItem("07", "提成商品", R.mipmap.icon_bonus));

            // The adapter is created in onCreateView, so this relies on onShow coming after it.
            // Notifying redraws every group with the refilled lists.
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLoginRequired() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25703, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onLoginRequired();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25704, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        listView = (ListView) rootView.findViewById(R.id.lv);

        // 未读消息
        unreadNumView = (TextView) rootView.findViewById(R.id.tv_num);
        // The badge shows the stored unread text only when it is non-empty; otherwise it is
        // hidden.
        if (GeneralUtils.isNotNullOrZeroLenght(SuningSP.getInstance().getPreferencesVal("UNREAD_MSG", ""))) {
            unreadNumView.setVisibility(View.VISIBLE);
            unreadNumView.setText(SuningSP.getInstance().getPreferencesVal("UNREAD_MSG", ""));
        } else {
            unreadNumView.setVisibility(View.GONE);
        }

        // 在线客服
        onlineServiceView = (ImageView) rootView.findViewById(R.id.iv_online_service);
        onlineServiceView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25707, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                StatisticsToolsUtil.setClickEvent(ClickEventIds.ONLINE_SERVICE);
                YunXinUtils.launchChatActivityByChannelId(getActivity(), UrlConfig.ONLINE_SERVICE_CHANNEL_ID);
            }
        });

        // 推送消息
        pushMsgView = (ImageView) rootView.findViewById(R.id.iv_push_msg);
        pushMsgView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25708, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                StatisticsToolsUtil.setClickEvent(ClickEventIds.PUSH_MSG);
                YunXinUtils.launchNewsListActivity(getActivity());
            }
        });
    }

    @Override
    public void onSuningEvent(MessageEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 25705, new Class[]{MessageEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null event or an empty count text hides the badge.
        if (GeneralUtils.isNotNull(event)) {
            if (GeneralUtils.isNotNullOrZeroLenght(event.numText)) {
                unreadNumView.setText(event.numText);
                unreadNumView.setVisibility(View.VISIBLE);
            } else {
                unreadNumView.setVisibility(View.GONE);
            }
        } else {
            unreadNumView.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25706, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Passes the categories list itself, which is what lets onShow append the cashier group
        // later.
        adapter = new PSCworkbranchAdapter(activity, categories, new SkipHandler());
        listView.setAdapter(adapter);
    }


    /**
     * Maps a menu key to its screen and its click statistic. Keys not listed below are ignored.
     */
    public class SkipHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void skipTo(String key) {
            if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 25709, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }

            Intent intent = null;
            switch (key) {
                case "01":  // 订单查询
                    intent = new Intent();
                    intent.setClass(activity, MSTSortOrderListActivity.class);
                    startActivity(intent);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_QUERY);
                    break;
                case "02":  // 商城订单
                    intent = new Intent();
                    intent.setClass(activity, MSTSNSortOrderListActivity.class);
                    startActivity(intent);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.MALL_ORDER);
                    break;
                case "03":  // 新增顾客
                    intent = new Intent();
                    intent.setClass(activity, MSTNewAddCustomerActivity.class);
                    startActivity(intent);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_CUSTOMER);
                    break;
                case "04":  // 我的顾客
                    intent = new Intent();
                    intent.setClass(activity, MSTMyCustomerListActivity.class);
                    startActivity(intent);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.MY_CUSTOMER);
                    break;
                case "05":  // 优惠券
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.COUPON);
                    intent = new Intent();
                    intent.setClass(activity, CouponsListActivity.class);
                    startActivity(intent);
                    break;
                case "06":  // 提货&退货
                    intent = new Intent();
                    intent.setClass(activity, MSTOutOrInStockListActivity.class);
                    startActivity(intent);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.IN_OUT_STOCK);
                    break;
                case "07":  // 提成商品
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.BONUS_GOODS);
                    intent = new Intent();
                    intent.setClass(activity, MSTBonusListActivity.class);
                    startActivity(intent);
                    break;
                case "08":  // 交班日结
                    intent = new Intent();
                    intent.setClass(activity, MSTShiftSettlementActivity.class);
                    startActivity(intent);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.SHIFT_SETTLEMENT);
                    break;
                case "09":  // 收银绑定
                    intent = new Intent();
                    intent.setClass(activity, MSTGatherMoneyBindActivity.class);
                    startActivity(intent);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.GATHER_MONEY_BIND);
                    break;

            }
        }

    }

    @Override
    public String getPagerStatistics() {
        return "pageid:lsypos00006_pgcate:10009_pgtitle:工作台_lsyshopid_roleid";
    }

}
