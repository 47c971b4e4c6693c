/*
 * Shows a three-tab after-sale screen. Its pages come from AfterServicePagerAdapter, built from
 * the tab titles and the order codes in the launching intent. onCreate binds the indicator and
 * view pager through IndicatorPagerBinder and then selects the first tab; setup must finish first
 * because indicatorHelper is created during it. Tab changes arrive in onTabSelected, which logs a
 * click event for the move and stores the position in currentTab, and onDestroy reads currentTab
 * to log which tab was open on exit. Every method begins with a Robust PatchProxy check that skips
 * the body when a loaded patch handles the call.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.ui;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.afterservice.adapter.AfterServicePagerAdapter;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ColorBarStyle;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorColorBuilder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.SViewPager;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ScrollIndicatorView;

import java.util.ArrayList;

public class MSTAfterSaleActivity extends SuningActivity implements IndicatorPagerBinder.OnTabSelectedListener {
    /**
     * Robust patch hook read by every PatchProxy.proxy call in this class; while no patch is
     * loaded, the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private IndicatorPagerBinder indicatorHelper;
    private AfterServicePagerAdapter pagerAdapter;
    /**
     * Position of the last selected tab, 0, 1 or 2 in getTabTitles order; it stays 0 if
     * onTabSelected never fires, so onDestroy then logs the first tab's exit.
     */
    private int currentTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A patch that supports onCreate replaces the whole method, super.onCreate included.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25815, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale, true);
        setHeaderTitle(R.string.after_sale_service);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        // initTabs creates indicatorHelper, which resetToFirstTab dereferences, so these two calls
        // can't swap places.
        initTabs();
        resetToFirstTab();
    }

    private void initTabs() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25816, new Class[0], Void.TYPE).isSupported) {
            // The casts assume the layout's vp and tab views have these types; any other type
            // throws ClassCastException here.
            SViewPager viewPager = (SViewPager) findViewById(R.id.vp);
            ScrollIndicatorView indicatorView = (ScrollIndicatorView) findViewById(R.id.tab);
            indicatorHelper = new IndicatorPagerBinder(indicatorView, viewPager);
            indicatorHelper.setPageOffscreenLimit(4);
            indicatorView.setColorBuilder(new IndicatorColorBuilder()
                    .setColor(getResources().getColor(R.color.pub_color_ff7b2b), getResources().getColor(R.color.pub_color_999999)));
            ColorBarStyle barStyle = new ColorBarStyle(this, indicatorView, getResources().getColor(R.color.pub_color_ff7b2b), 4);
            indicatorHelper.setScrollBar(barStyle);
            // Registers this activity so that tab changes reach onTabSelected.
            indicatorHelper.setOnTabSelectedListener(this);
            // Runs last because it hands the adapter to indicatorHelper, which must already exist.
            initPagerAdapter();
        }
    }

    private void initPagerAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These start as empty strings, but getStringExtra returns null for a missing key, so an
        // intent without these extras passes null to the adapter.
        String orderCode = "";
        String orderItemCode = "";
        if (getIntent() != null) {
            orderCode = getIntent().getStringExtra("orderCode");
            orderItemCode = getIntent().getStringExtra("orderItemCode");
        }
        pagerAdapter = new AfterServicePagerAdapter(this, getFragmentManager(), getTabTitles(), orderCode, orderItemCode);
        indicatorHelper.setAdapter(pagerAdapter);
    }

    private ArrayList<String> getTabTitles() {
        // A loaded patch may supply the titles list instead of the three below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25818, new Class[0], ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList<String>) proxyResult.result;
        }
        // The order fixes the indices: 0, 1 and 2 are what onTabSelected and onDestroy map to the
        // INSTALL, REPAIR and TEARDOWN event ids.
        ArrayList<String> tabs = new ArrayList<>(3);
        tabs.add("安装服务");
        tabs.add("维修服务");
        tabs.add("拆机服务");
        return tabs;
    }

    private void resetToFirstTab() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25819, new Class[0], Void.TYPE).isSupported) {
            indicatorHelper.setCurrentItem(0, false);
        }
    }

    @Override
    public void onTabSelected(int selectItemGroupId, int selectItemPosition) {
        if (!PatchProxy.proxy(new Object[]{new Integer(selectItemGroupId), new Integer(selectItemPosition)}, this, changeQuickRedirect, false, 25820, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Stored on every call, including pairs that log nothing, such as group 0 with
            // position 0.
            currentTab = selectItemPosition;
            // the reported event depends on the tab left and the tab now shown
            if (selectItemGroupId == 0 || selectItemGroupId == -1) {
                // Both 0 and -1 lead here; for example, group -1 with position 2 logs
                // INSTALL_TAB_TO_TEARDOWN, while position 0 logs nothing.
                if (selectItemPosition == 1) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.INSTALL_TAB_TO_REPAIR);
                } else if (selectItemPosition == 2) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.INSTALL_TAB_TO_TEARDOWN);
                }
            } else if (selectItemGroupId == 1) {
                if (selectItemPosition == 0) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.REPAIR_TAB_TO_INSTALL);
                } else if (selectItemPosition == 2) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.REPAIR_TAB_TO_TEARDOWN);
                }
            } else if (selectItemGroupId == 2) {
                // A group id outside -1, 0, 1 and 2 logs nothing, but currentTab was still updated
                // above.
                if (selectItemPosition == 0) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.TEARDOWN_TAB_TO_INSTALL);
                } else if (selectItemPosition == 1) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.TEARDOWN_TAB_TO_REPAIR);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any value other than 0 or 1, not only 2, falls through to the teardown exit event.
        if (currentTab == 0) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.INSTALL_TAB_EXIT);
        } else if (currentTab == 1) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.REPAIR_TAB_EXIT);
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.TEARDOWN_TAB_EXIT);
        }
        super.onDestroy();
    }
}
