/*
 * Hosts two order lists in one container and lets a radio group switch between them: an all-orders
 * fragment and a my-orders fragment. onCreate binds the views, then initFragments reuses fragments
 * restored under their class-name tags or creates new ones and shows the all-orders list, and only
 * then attaches listeners. Each tab change hides one fragment, shows the other through
 * switchFragment and updates orderType. The tel-search row passes that value to the filter screen
 * as SALE_ORDER_TYPE.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;

public class MSTSNSortOrderListActivity extends SuningActivity {
    private ImageView headBackView;
    private LinearLayout searchByTelLayout;
    private RadioGroup orderTypeGroup;
    private RadioButton allOrderRadio;
    private RadioButton myOrderRadio;
    /**
     * Replaced on every switchFragment call, so it only ever refers to the most recent
     * transaction.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Fetched on the first switchFragment call and reused by the later ones.
     */
    private FragmentManager fragmentManager;
    private OrdersTabFragment allOrderFragment;
    private OrderTabsFragment myOrderFragment;
    /**
     * "0" while the all-orders tab is active and "1" for my orders; it is read only when the
     * filter screen is opened.
     */
    private String orderType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sn_order_list, R.color.pub_color_545266);
        // Order matters: bindListeners dereferences the views found here, and setContentView must
        // come first so findViewById and the fragment container resolve.
        bindViews();
        initFragments();
        bindListeners();
    }

    private void initFragments() {
        orderType = "0";
        // Looking fragments up by class-name tag reuses the instances the framework recreated
        // after a configuration change, so the container does not collect duplicates;
        // switchFragment adds fragments under these same tags.
        Fragment restoredAll = getFragmentManager().findFragmentByTag(OrdersTabFragment.class.getName());
        Fragment restoredMy = getFragmentManager().findFragmentByTag(OrderTabsFragment.class.getName());
        // instanceof is false for a null lookup, so a tag that is not found yields a fresh
        // instance.
        allOrderFragment = restoredAll instanceof OrdersTabFragment ? (OrdersTabFragment) restoredAll : new OrdersTabFragment();
        myOrderFragment = restoredMy instanceof OrderTabsFragment ? (OrderTabsFragment) restoredMy : new OrderTabsFragment();
        // On a fresh start neither fragment is added, so this adds the all-orders fragment, which
        // matches orderType "0".
        switchFragment(myOrderFragment, allOrderFragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void bindViews() {
        orderTypeGroup = (RadioGroup) findViewById(R.id.rg_order_type);
        allOrderRadio = (RadioButton) findViewById(R.id.rb_order_all);
        myOrderRadio = (RadioButton) findViewById(R.id.rb_order_my);
        headBackView = (ImageView) findViewById(R.id.head_iv_back);
        searchByTelLayout = (LinearLayout) findViewById(R.id.ll_search_by_tel);
    }

    private void bindListeners() {
        headBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchByTelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SN_ORDER_SEARCH);
                openFilterActivity();
            }
        });

        // Any checked id other than the all-orders button falls into the default branch and is
        // treated as my orders. Each branch unchecks the other button by hand, swaps the two text
        // colours, switches fragments and then records the matching orderType.
        orderTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_order_all:
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.SN_ORDER_ALL_TAB);
                        myOrderRadio.setChecked(false);
                        myOrderRadio.setTextColor(getResources().getColor(R.color.white));
                        allOrderRadio.setTextColor(getResources().getColor(R.color.pub_title_text_colour));
                        switchFragment(myOrderFragment, allOrderFragment);
                        orderType = "0";
                        break;
                    default:
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.SN_ORDER_MY_TAB);
                        allOrderRadio.setChecked(false);
                        allOrderRadio.setTextColor(getResources().getColor(R.color.white));
                        myOrderRadio.setTextColor(getResources().getColor(R.color.pub_title_text_colour));
                        switchFragment(allOrderFragment, myOrderFragment);
                        orderType = "1";
                        break;
                }
            }
        });
    }

    /**
     * 打开订单筛选页面
     */
    private void openFilterActivity() {
        Intent intent = new Intent(this, YgOrderQueryParamsFilterActivity.class);
        intent.putExtra("SALE_ORDER_TYPE", orderType);
        startActivity(intent);
    }

    /**
     * switch Fragment display
     */
    public void switchFragment(Fragment from, Fragment to) {
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit() runs asynchronously, so flushing pending transactions first lets the isAdded
        // checks below see fragments committed by earlier calls, such as the first add made from
        // initFragments.
        fragmentManager.executePendingTransactions();
        // A fragment that is not yet added is added with its class name as tag, the tag
        // initFragments searches for. If to is already present but from is not, from is added.
        // When both are present, from is hidden and to is shown, so both instances keep their
        // state.
        if (!to.isAdded()) {
            fragmentTransaction.add(R.id.ll_order_container, to, to.getClass().getName()).commit();
            if (from.isAdded()) {
                fragmentTransaction.hide(from).show(to);
            }
        } else {
            if (!from.isAdded()) {
                fragmentTransaction.add(R.id.ll_order_container, from, from.getClass().getName()).commit();
            } else {
                fragmentTransaction.hide(from).show(to).commit();
            }
        }
    }

    @Override
    public String getStatisticsTitle() {
        // Constant page string returned for statistics; it is the same whichever tab is selected.
        return "pageid:lsypos00056_pgcate:10009_pgtitle:示例商城--订单列表_lsyshopid_roleid";
    }

    @Override
    public void onDestroy() {
        // The exit event is logged before super.onDestroy(), however the screen was closed.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.SN_ORDER_LIST_EXIT);
        super.onDestroy();
    }
}
