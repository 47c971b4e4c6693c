/*
 * Shows the logistics entries for one order item in a pull-to-refresh list, loaded once when the
 * screen is created. onCreate sets the layout, looks up views, wires the back button and then
 * calls loadData. loadData reads the item code from the intent extras, attaches an adapter backed
 * by logisticList and asks the OrderLogisticPresenter to query that code. Results come back
 * through the OrderLogisticView methods implemented here: showLogistics appends entries and
 * refreshes the adapter, while showEmpty or a result without a list reveals the empty layout. The
 * adapter gets this activity as its OrderFollowListener, so openOrderDetail is how it calls back
 * in.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.miningsales.utils.DateUtils;
import com.mivaro.mobile.pscassistant.workbench.miningsales.adapter.MiningSalesOrderFollowAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderLogisticBean;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.OrderLogisticPresenter;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderLogisticView;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名描述：订单物流信息
 */
public class MSTOrderLogisticActivity extends SuningActivity implements MiningSalesOrderFollowAdapter.OrderFollowListener, OrderLogisticView {
    /**
     * Static hook read by the PatchProxy.proxy guard that opens most methods here; when a guard
     * reports the call as supported, the method returns at once, or with the proxied result, and
     * its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Backing list shared with logisticAdapter, which gets the same reference in loadData;
     * showLogistics changes it in place, so the adapter only redraws after notifyDataSetChanged.
     * It stays null until loadData runs.
     */
    private List<OrderLogisticBean.ResultDataBean.LogisticInfoDtoListBean> logisticList;

    private LayoutInflater layoutInflater;

    private ImageView backButton;
    private TextView titleView;

    private PullToRefreshListView pullRefreshList;
    private LinearLayout emptyLayout;
    private ImageView emptyIcon;
    private TextView emptyMessage;
    private MiningSalesOrderFollowAdapter logisticAdapter;
    private String orderItemCode;

    @Override
    public BasePresenter createPresenter() {
        // requestLogistics casts the inherited presenter field to OrderLogisticPresenter, so the
        // instance built here must be of that type.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28597, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mining_sales_order_follow,R.color.pub_color_545266);
        // Cached before loadData runs, because loadData hands it to the adapter constructor.
        layoutInflater = getLayoutInflater();
        initViews();
        bindListeners();
        // Must come after initViews, because loadData uses pullRefreshList and emptyLayout.
        loadData();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.mining_sales_order_follow_title));
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.center_order_follow_list);
        emptyLayout = (LinearLayout) findViewById(R.id.center_order_empty_layout);
        emptyIcon = (ImageView) findViewById(R.id.iv_empty_icon);
        emptyMessage = (TextView) findViewById(R.id.tv_empty_message);
        // Empty-state text and icon are set once here and serve both showEmpty and a showLogistics
        // call that gets no list.
        emptyMessage.setText(getString(R.string.no_logistic_data));
        emptyIcon.setBackgroundResource(R.mipmap.logistic_no_data);

    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28599, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28607, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
    }

    public OrderLogisticPresenter newPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28600, new Class[0], OrderLogisticPresenter.class);
        // When the guard supplies a result, that presenter is returned instead of a new one.
        if (proxyResult.isSupported) {
            return (OrderLogisticPresenter) proxyResult.result;
        }
        return new OrderLogisticPresenter(this);
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28601, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without extras there is no item code to query, so the screen closes, and the return
        // means the list, adapter and request are never set up.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        // Null when the extra is absent; the value is passed to the presenter as it is.
        orderItemCode = getIntent().getExtras().getString("b2b_order_item_code");
        logisticList = new ArrayList<>();
        logisticAdapter = new MiningSalesOrderFollowAdapter(this, logisticList, layoutInflater, this);
        ((ListView) pullRefreshList.getRefreshableView()).setAdapter(logisticAdapter);
        // Registers emptyLayout as the list's empty view, alongside the explicit visibility
        // changes in showLogistics and showEmpty.
        pullRefreshList.setEmptyView(emptyLayout);
        requestLogistics(orderItemCode);
    }

    private void requestLogistics(String orderItemCode) {
        if (PatchProxy.proxy(new Object[]{orderItemCode}, this, changeQuickRedirect, false, 28602, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((OrderLogisticPresenter) presenter).queryLogistic(orderItemCode);
    }

    @Override
    public void openOrderDetail(String logisticId) {
        if (PatchProxy.proxy(new Object[]{logisticId}, this, changeQuickRedirect, false, 28603, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the id from the adapter to DateUtils.openOrderDetail, with this activity as the
        // first argument.
        DateUtils.openOrderDetail(this,logisticId);
    }


    @Override
    public void showLogistics(OrderLogisticBean logisticBean) {
        if (PatchProxy.proxy(new Object[]{logisticBean}, this, changeQuickRedirect, false, 28604, new Class[]{OrderLogisticBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bean, its data and its list must all be non-null. A non-null but empty list still
        // hides the empty layout and adds no rows.
        if (logisticBean != null && logisticBean.getData() != null && logisticBean.getData().getLogisticInfoDtoList() != null) {
            emptyLayout.setVisibility(View.GONE);
            // Appends rather than replaces, so a second call would list the new entries after the
            // old ones.
            logisticList.addAll(logisticBean.getData().getLogisticInfoDtoList());
            logisticAdapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public String getStatisticsTitle() {
        // Page title returned to the statistics tooling for this screen.
        return "物流信息_116";
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Logs the back-click event every time the activity is destroyed, whether it closed
        // through the back button, because extras were missing, or for any other reason.
        StatisticsToolsUtil.setClickEvent("点击返回", "1160101");
    }
}
