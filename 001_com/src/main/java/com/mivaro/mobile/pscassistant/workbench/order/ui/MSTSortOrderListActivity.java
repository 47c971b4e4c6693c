/*
 * Shows product orders and return orders in one container, with a radio group choosing which one
 * is visible. onCreate binds views, restores or creates both fragments and shows the product list,
 * and then wires the listeners. Each tab change swaps the visible fragment through switchFragment
 * and records orderType ("0" product, "-1" return). The search row opens a search screen with a
 * flag derived from that type. Back, search and exit clicks are logged with events that depend on
 * the selected tab.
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

public class MSTSortOrderListActivity extends SuningActivity {

    private ImageView headBackView;
    private LinearLayout searchByTelLayout;
    private RadioGroup orderTypeGroup;
    private RadioButton productRadio;
    private RadioButton returnRadio;
    /**
     * Overwritten by every switchFragment call; only the latest transaction is kept.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Obtained on the first switchFragment call and reused afterwards.
     */
    private FragmentManager fragmentManager;
    private OrderTabsFragment2 productOrderFragment;
    private ReturnOrderListFragment2 returnOrderFragment;
    /**
     * "0" for product orders and "-1" for return orders, the same two codes
     * MSTSortOrderSearchActivity's result switch handles.
     */
    private String orderType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mstorder_list, R.color.pub_color_545266);
        bindViews();
        // Runs after bindViews and before bindListeners; the listeners dereference the bound
        // views, so that order must hold.
        initFragments();
        bindListeners();
    }

    private void initFragments() {
        orderType = "0";
        // Class-name tags find fragments the framework restored after recreation, so the existing
        // instances are reused instead of stacking new copies in ll_order_container.
        Fragment restoredProduct = getFragmentManager().findFragmentByTag(OrderTabsFragment2.class.getName());
        Fragment restoredReturn = getFragmentManager().findFragmentByTag(ReturnOrderListFragment2.class.getName());
        // A null lookup fails instanceof and produces a new fragment.
        productOrderFragment = restoredProduct instanceof OrderTabsFragment2 ? (OrderTabsFragment2) restoredProduct : new OrderTabsFragment2();
        returnOrderFragment = restoredReturn instanceof ReturnOrderListFragment2 ? (ReturnOrderListFragment2) restoredReturn : new ReturnOrderListFragment2();
        // On a fresh start only the product fragment gets added here, so the product tab is the one
        // shown first, consistent with orderType "0".
        switchFragment(returnOrderFragment, productOrderFragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void bindViews() {
        orderTypeGroup = (RadioGroup) findViewById(R.id.rg_order_type);
        productRadio = (RadioButton) findViewById(R.id.rb_order_product);
        returnRadio = (RadioButton) findViewById(R.id.rb_order_return);
        headBackView = (ImageView) findViewById(R.id.head_iv_back);
        searchByTelLayout = (LinearLayout) findViewById(R.id.ll_search_by_tel);
    }

    private void bindListeners() {
        headBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back press logs its own event, and onDestroy logs an exit event afterwards,
                // so leaving this way records both.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_LIST_BACK);
                finish();
            }
        });

        searchByTelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchActivity();
            }
        });

        orderTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every checked id other than the product button takes the default branch and
                // selects the return list. Both branches uncheck the opposite button, swap text
                // colours, switch fragments and set orderType last.
                switch (checkedId) {
                    case R.id.rb_order_product:
                        StatisticsToolsUtil.setClickEvent("点击商品订单", "1170101");
                        returnRadio.setChecked(false);
                        returnRadio.setTextColor(getResources().getColor(R.color.white));
                        productRadio.setTextColor(getResources().getColor(R.color.pub_title_text_colour));
                        switchFragment(returnOrderFragment, productOrderFragment);
                        orderType = "0";
                        break;
                    default:
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_LIST_RETURN_TAB);
                        productRadio.setChecked(false);
                        productRadio.setTextColor(getResources().getColor(R.color.white));
                        returnRadio.setTextColor(getResources().getColor(R.color.pub_title_text_colour));
                        switchFragment(productOrderFragment, returnOrderFragment);
                        orderType = "-1";
                        break;
                }
            }
        });
    }

    private void openSearchActivity() {
        // The search event is chosen from the radio state. It stays in step with orderType because
        // the change listener updates both together.
        if (productRadio.isChecked()) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_LIST_SEARCH_PRODUCT);
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_LIST_SEARCH_RETURN);
        }
        Intent intent = new Intent(this, SearchInfoActivity.class);
        // The extra is a boolean rather than the type code: it is true only while orderType is "0"
        // (product) and false for "-1".
        intent.putExtra("oder_search_is_normal", "0".equals(orderType));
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
        // Commits are asynchronous; flushing them first makes isAdded reflect earlier switches,
        // including the first add from initFragments.
        fragmentManager.executePendingTransactions();
        // A fragment not yet added is added under its class name as tag. If to exists but from
        // does not, from is added. With both present, from is hidden and to is shown, so neither
        // list is rebuilt.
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
        // Fixed page string reported for statistics on this screen.
        return "pageid:lsypos00022_pgcate:10009_pgtitle:订单列表_lsyshopid_roleid";
    }

    @Override
    public void onDestroy() {
        // The exit event is sent after super.onDestroy() and depends on which tab is checked at
        // that moment.
        super.onDestroy();
        if (productRadio.isChecked()) {
            StatisticsToolsUtil.setClickEvent("点击返回", "1120401");
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_LIST_EXIT_RETURN);
        }
    }
}
