/*
 * Shows sales orders that match filters passed in by the previous screen, with a tappable bar
 * summarising those filters. onCreate finds the views and attaches click handling, then reads the
 * intent in initFromIntent, which finishes the activity if SALE_ORDER_TYPE is absent. The
 * customer, start-time and end-time extras are joined into the bar text. They are also passed,
 * with the order type, to an OrderListFragment, which showFragment adds to ll_order_container.
 * Tapping back or the summary bar closes the screen.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名描述：销售订单搜索界面
 * @功能描述: 销售订单搜索界面
 */

public class MSTSNOrderSearchActivity extends SuningActivity implements View.OnClickListener {
    /**
     * Static hook read by the PatchProxy.proxy guard at the top of every method here; a supported
     * call returns without running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backButton;
    private TextView searchView;
    private TextView goSearchView;

    private FragmentManager fragmentManager;
    /**
     * Replaced with a fresh transaction on each showFragment call.
     */
    private FragmentTransaction fragmentTransaction;
    private OrderListFragment searchFragment;

    private String saleOrderType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28695,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sn_order_search,R.color.pub_color_545266);
        initViews();
        bindListeners();
        // Runs last because it writes to searchView, which initViews looks up.
        initFromIntent();
    }

    private void initFromIntent() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28696,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The order type is required, and without it the screen closes before any fragment is
        // made; the other three extras are optional.
        if (getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras().getString("SALE_ORDER_TYPE") == null) {
            finish();
            return;
        }
        saleOrderType = getIntent().getExtras().getString("SALE_ORDER_TYPE");
        String customerName = getIntent().getStringExtra("constant_customer_info");
        String startTime = getIntent().getStringExtra("constant_start_time");
        String endTime = getIntent().getStringExtra("constant_end_time");
        // With no filters at all, the bar shows 全部 ("all").
        if (TextUtils.isEmpty(customerName) && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            searchView.setText("全部");
        } else {
            List<String> array = new ArrayList<>();
            if (!TextUtils.isEmpty(customerName)) {
                array.add(customerName);
            }
            if (!TextUtils.isEmpty(startTime)) {
                array.add(startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                array.add(endTime);
            }
            // List.toString wraps the entries in brackets and joins them with a comma and a space,
            // so a list of X and Y becomes "[X, Y]" and then "X, Y". Any bracket inside a filter
            // value is removed as well.
            String string = array.toString();
            string = string.replace("[", "").replace("]", "");
            searchView.setText(string);
        }
        // Filters are passed exactly as read, including null or empty ones.
        searchFragment = OrderListFragment.newInstance("0", saleOrderType, customerName, startTime, endTime);
        showFragment(searchFragment);

    }


    private void bindListeners() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28697,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        backButton.setOnClickListener(this);
        goSearchView.setOnClickListener(this);
        searchView.setOnClickListener(this);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28698,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.iv_back);
        searchView = (TextView) findViewById(R.id.search_view);
        goSearchView = (TextView) findViewById(R.id.go_search);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28699,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            // Tapping the summary bar closes this screen, just as the back button does.
            case R.id.search_view:
                finish();
                break;

        }
    }

    private void showFragment(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 28700,
                new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fetched on the first call and reused after that.
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Runs any queued transactions first, so the isAdded check below sees them. The transition
        // set above only takes effect if the add is committed.
        fragmentManager.executePendingTransactions();
        // A fragment that is already added is not added again, so calling this a second time with
        // the same instance adds no duplicate.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.ll_order_container, fragment).commit();
        }
    }
}
