/*
 * Displays order search results for conditions carried in the launching intent. onCreate binds the
 * views and listeners, then readIntentExtras reads the sale order type, the request bean and an
 * optional order state. It writes a readable summary of the conditions into the search bar and
 * adds one result fragment: a sales-order list for type "0" or a return-order list for type "-1".
 * Tapping the summary or the back icon closes the screen.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;

import java.util.ArrayList;
import java.util.List;

public class MSTSortOrderSearchActivity extends SuningActivity implements View.OnClickListener {

    private ImageView backView;
    private TextView searchView;
    private TextView goSearchView;
    private OrderListFragment2 orderSearchResultFragment;
    private ReturnOrderListFragment returnOrderSearchFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Not null once readIntentExtras gets past its first check, because a missing value finishes
     * the activity.
     */
    private String saleOrderType;
    private String conditionText;
    /**
     * Starts as an empty string so showResultFragment compares against a value even when the
     * intent has no SALE_ORDER_STATE.
     */
    private String saleOrderState = "";
    /**
     * Can be null when the intent carries no such parcelable; the summary is then skipped and the
     * fragment receives null.
     */
    private NewOrderListRequestBean requestBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_order_search, R.color.pub_color_545266);
        bindViews();
        bindListeners();
        // Must run after bindViews because showSearchSummary writes into searchView.
        readIntentExtras();
    }

    private void readIntentExtras() {
        // Without a sale order type there is nothing to show, so the screen closes; the return is
        // needed because finish() does not stop the rest of this method.
        if (getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras().getString("SALE_ORDER_TYPE") == null) {
            finish();
            return;
        }
        saleOrderType = getIntent().getExtras().getString("SALE_ORDER_TYPE");
        requestBean = getIntent().getParcelableExtra("oder_search_reuest_bean");
        if (getIntent().hasExtra("SALE_ORDER_STATE")) {
            saleOrderState = getIntent().getStringExtra("SALE_ORDER_STATE");
        }
        showSearchSummary();
        showResultFragment();
    }

    private void showSearchSummary() {
        if (requestBean == null) {
            return;
        }
        // When every condition is empty, the bar shows the all-orders string rather than staying
        // blank.
        if (TextUtils.isEmpty(requestBean.getBuyerInfo())
                && TextUtils.isEmpty(requestBean.getCmmdtyName())
                && TextUtils.isEmpty(requestBean.getUserName())
                && TextUtils.isEmpty(requestBean.getOrderStateDesc())
                && TextUtils.isEmpty(requestBean.getStartTime())
                && TextUtils.isEmpty(requestBean.getEndTime())
                && TextUtils.isEmpty(requestBean.getOrderChannel())) {
            conditionText = getString(R.string.order_all);
        } else {
            // Non-empty values are appended in a fixed order: buyer, product name, user name,
            // state description, channel label, start time and end time.
            List<String> conditionList = new ArrayList<>();
            if (!TextUtils.isEmpty(requestBean.getBuyerInfo())) {
                conditionList.add(requestBean.getBuyerInfo());
            }
            if (!TextUtils.isEmpty(requestBean.getCmmdtyName())) {
                conditionList.add(requestBean.getCmmdtyName());
            }
            if (!TextUtils.isEmpty(requestBean.getUserName())) {
                conditionList.add(requestBean.getUserName());
            }
            if (!TextUtils.isEmpty(requestBean.getOrderStateDesc())) {
                conditionList.add(requestBean.getOrderStateDesc());
            }
            // Channel codes "1" and "2" map to fixed labels. Any other non-empty code adds
            // nothing, so if it is the only condition set, the summary ends up empty.
            if (TextUtils.equals(requestBean.getOrderChannel(), "1")) {
                conditionList.add("门店");
            } else if (TextUtils.equals(requestBean.getOrderChannel(), "2")) {
                conditionList.add("微店");
            }
            if (!TextUtils.isEmpty(requestBean.getStartTime())) {
                conditionList.add(requestBean.getStartTime());
            }
            if (!TextUtils.isEmpty(requestBean.getEndTime())) {
                conditionList.add(requestBean.getEndTime());
            }
            // List.toString yields "[X, Y]" for two conditions, and removing the brackets leaves
            // "X, Y". replace strips every bracket, including any inside a condition value.
            conditionText = conditionList.toString();
            conditionText = conditionText.replace("[", "");
            conditionText = conditionText.replace("]", "");
        }
        searchView.setText(conditionText);
    }

    private void bindListeners() {
        backView.setOnClickListener(this);
        searchView.setOnClickListener(this);
    }

    private void bindViews() {
        backView = (ImageView) findViewById(R.id.iv_back);
        searchView = (TextView) findViewById(R.id.search_view);
        goSearchView = (TextView) findViewById(R.id.go_search);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_view:
                // Tapping the conditions logs an event and closes this screen, returning to the
                // screen that launched it.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_SEARCH_CONDITION);
                finish();
                break;
            default:
                break;
        }
    }

    private void showResultFragment() {
        // Only "0" and "-1" are handled; any other type code leaves the container empty.
        switch (saleOrderType) {
            case "0"://销售订单
                if (orderSearchResultFragment == null) {
                    // A state of "1" builds the list with argument "1"; any other state, including
                    // the empty default, uses "0".
                    if (TextUtils.equals(saleOrderState, "1")) {
                        orderSearchResultFragment = OrderListFragment2.newInstance("1");
                    } else {
                        orderSearchResultFragment = OrderListFragment2.newInstance("0");
                    }
                    orderSearchResultFragment.setRequestBean(requestBean);
                    addFragment(orderSearchResultFragment);
                } else {
                    // An existing fragment is reused: it receives the new bean and reloads instead
                    // of being added a second time.
                    orderSearchResultFragment.setRequestBean(requestBean);
                    orderSearchResultFragment.loadOrders();
                }
                break;
            case "-1"://退货订单
                if (returnOrderSearchFragment == null) {
                    returnOrderSearchFragment = new ReturnOrderListFragment();
                    returnOrderSearchFragment.setRequestBean(requestBean);
                    addFragment(returnOrderSearchFragment);
                } else {
                    returnOrderSearchFragment.setRequestBean(requestBean);
                    returnOrderSearchFragment.loadOrders();
                }
                break;
        }
    }

    private void addFragment(Fragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Flushes earlier asynchronous commits so the isAdded check below is accurate.
        fragmentManager.executePendingTransactions();
        if (!fragment.isAdded()) {
            // Added without a tag; unlike the list screens, nothing here looks the fragment up
            // again after recreation.
            fragmentTransaction.add(R.id.ll_order_container, fragment).commit();
        }
    }

    @Override
    public void onDestroy() {
        // Logged before super.onDestroy(), whichever click closed the screen.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_SEARCH_EXIT);
        super.onDestroy();
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00087_pgcate:10009_pgtitle:订单查询结果页_lsyshopid_roleid";
    }
}
