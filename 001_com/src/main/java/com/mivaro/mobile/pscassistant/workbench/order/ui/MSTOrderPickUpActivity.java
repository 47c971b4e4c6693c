/*
 * Lists the goods that can be picked up for one order and lets the user confirm the pick-up of a
 * single item. onCreate closes at once if the intent has no order_code. Otherwise it builds the
 * list with its header, requests data through PickUpOrderPresenter and wires the back and retry
 * buttons. Loaded groups are flattened into one mixed row list for MSTPickUpListAdapter, and three
 * helpers switch which of the list, the empty view and the error layout is visible. The adapter
 * calls confirmPickUp, which shows a confirmation dialog before the presenter is given the item's
 * out-item id. onPickUpSuccess then either closes with a refresh event or reloads.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.EmptyView;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.MSTPickUpListAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.PickUpOrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SaleOutGoodsGroupVo;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SaleOutGoodsVO;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.PickUpOrderPresenter;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.order.view.PickUpOrderView;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名描述：订单提货
 */
public class MSTOrderPickUpActivity extends SuningActivity implements View.OnClickListener, MSTPickUpListAdapter.PickUpListListener, PickUpOrderView {
    /**
     * Static hook read by the PatchProxy.proxy guard that opens most methods here; a guard that
     * reports its call as supported makes the method return without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backButton;
    private LinearLayout errorLayout;
    private TextView errorText;
    private TextView refreshButton;

    private PullToRefreshListView pickUpList;
    private EmptyView emptyView;

    /**
     * Non-empty once onCreate gets past its check, and sent with every list query.
     */
    private String orderCode;
    private MSTPickUpListAdapter pickUpAdapter;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public PickUpOrderPresenter newPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28608, new Class[0], PickUpOrderPresenter.class);
        if (proxyResult.isSupported) {
            return (PickUpOrderPresenter) proxyResult.result;
        }
        return new PickUpOrderPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28609, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Read before setContentView, so a missing or empty code finishes the activity without
        // inflating the layout, creating the adapter or sending a request.
        orderCode = getIntent().getStringExtra("order_code");
        if (TextUtils.isEmpty(orderCode)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_order_pickup_layout,R.color.pub_color_545266);
        initViews();
        // The request starts before the click listeners are attached; its results land in
        // onOrderListLoaded, which only touches views already found in initViews.
        loadData();
        bindListeners();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28610, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs first so that pickUpAdapter exists before any result can be bound to it.
        initListView();
        backButton = (ImageView) findViewById(R.id.iv_back);
        errorLayout = (LinearLayout) findViewById(R.id.lin_refresh);
        errorText = (TextView) findViewById(R.id.tv_error_text);
        refreshButton = (TextView) findViewById(R.id.tv_refresh);
        emptyView = (EmptyView) findViewById(R.id.empty_view);
        emptyView.setMessage(getString(R.string.order_pick_up_no_data));
        emptyView.setIconResource(R.mipmap.icon_empty_view);
    }

    private void initListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pickUpList = (PullToRefreshListView) findViewById(R.id.ptr_list);
        // Inflated against the list for layout parameters but not attached, because addHeaderView
        // below attaches it; it is the list's only header.
        TextView header = (TextView) LayoutInflater.from(this).inflate(R.layout.view_order_head_layout, (ListView) pickUpList.getRefreshableView(), false);
        pickUpAdapter = new MSTPickUpListAdapter(this, this);
        ((ListView) pickUpList.getRefreshableView()).setAdapter(pickUpAdapter);
        ((ListView) pickUpList.getRefreshableView()).addHeaderView(header);
        // Pulling is disabled, so the list reloads only through the retry button or after a
        // partial pick-up, yet onRefreshComplete is still called when data arrives.
        pickUpList.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestOrderList();
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }

    private void requestOrderList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28614, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When offline, only a toast is shown and the current screen state is left as it is, so
        // the retry button stays available.
        if (this.isNetworkAvailable()) {
            ((PickUpOrderPresenter) presenter).queryPickUpOrders(orderCode);
        } else {
            ToastUtil.showMessage(R.string.net_connetion_error_to_chk);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28615, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_refresh:
                requestOrderList();
                break;
        }

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Hides the list and the empty view, then shows the error layout. The message is written only
     * when the layout was GONE, so a second error while it is already visible keeps the first
     * text.
     */
    private void showError(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 28616, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pickUpList != null && pickUpList.getVisibility() == View.VISIBLE) {
            pickUpList.setVisibility(View.GONE);
        }
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
        if (errorLayout != null && errorLayout.getVisibility() == View.GONE) {
            errorText.setText(errorMsg);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The given message and the no-goods icon replace the defaults from initViews only when tipMsg
     * is non-empty. An empty tipMsg keeps whatever message and icon the view last had, and nothing
     * changes at all if the view is already visible.
     */
    private void showEmpty(String tipMsg) {
        if (PatchProxy.proxy(new Object[]{tipMsg}, this, changeQuickRedirect, false, 28617, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pickUpList != null && pickUpList.getVisibility() == View.VISIBLE) {
            pickUpList.setVisibility(View.GONE);
        }
        if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
        }
        if (emptyView != null && emptyView.getVisibility() == View.GONE) {
            if (!TextUtils.isEmpty(tipMsg)) {
                emptyView.setMessage(tipMsg);
                emptyView.setIconResource(R.mipmap.nodata_nogoods);
            }
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does the reverse of the two helpers above. Each visibility change happens only from the
     * state the helper expects, so calling it repeatedly changes nothing.
     */
    private void showListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28618, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (pickUpList != null && pickUpList.getVisibility() == View.GONE) {
            pickUpList.setVisibility(View.VISIBLE);
        }
        if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
        }
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The null check covers an activity that finished in onCreate before initViews could
        // create the adapter.
        if (pickUpAdapter != null) {
            pickUpAdapter.destroyImageLoader();
        }
    }

    @Override
    public void onOrderListLoaded(PickUpOrderListBean pickUpOrderListBean) {
        if (PatchProxy.proxy(new Object[]{pickUpOrderListBean}, this, changeQuickRedirect, false, 28620, new Class[]{PickUpOrderListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ends any refresh indicator first, whatever the outcome.
        if (pickUpList != null) {
            pickUpList.onRefreshComplete();
        }
        // A null bean is treated as a network error, while a non-null bean with a null or empty
        // list counts as plain empty.
        if (pickUpOrderListBean != null) {
            List<SaleOutGoodsGroupVo> groupVoList = pickUpOrderListBean.getData();
            if (GeneralUtils.isNotNullOrZeroSize(groupVoList)) {
                // A lone group with a non-empty getEmptyDiffType is shown as the empty state, not
                // as a row. For example, one group with that type set and a name shows that name
                // as the message with the no-goods icon.
                if (groupVoList.size() == 1 && !TextUtils.isEmpty(groupVoList.get(0).getEmptyDiffType())) {
                    showEmpty(groupVoList.get(0).getGroupName());
                } else {
                    showListView();
                    bindGroups(groupVoList);
                }
            } else {
                showEmpty("");
            }
        } else {
            showError(getString(R.string.net_error));
        }
    }

    /**
     * Flattens the groups into one row list, with each group followed by its goods: groups A with
     * g1 and g2, then B with no goods, give A, g1, g2, B. A null group is still added as a row;
     * only its goods are skipped.
     */
    private void bindGroups(List<SaleOutGoodsGroupVo> groups) {
        if (PatchProxy.proxy(new Object[]{groups}, this, changeQuickRedirect, false, 28621, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        List<Object> dataList = new ArrayList<Object>();
        for (SaleOutGoodsGroupVo group : groups) {
            dataList.add(group);
            if (group != null && GeneralUtils.isNotNullOrZeroSize(group.getSaleOutGoodsList())) {
                for (SaleOutGoodsVO saleOutGoods : group.getSaleOutGoodsList()) {
                    dataList.add(saleOutGoods);
                }
            }
        }
        pickUpAdapter.setData(dataList);
    }

    @Override
    public void onPickUpSuccess(BaseRespBean addPickUpNumberBean) {
        // Also returns early when the adapter is missing, because the branch below queries it.
        if (PatchProxy.proxy(new Object[]{addPickUpNumberBean}, this, changeQuickRedirect, false, 28622, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported || pickUpAdapter == null) {
            return;
        }
        ToastUtil.showMessage(getString(R.string.order_pick_up_success));
        // If the adapter reports isOnlyPickUp, the activity posts a pick-up-success
        // OrderRefreshEvent through EventBusProvider and closes; otherwise it requests this
        // order's list again.
        if (pickUpAdapter.isOnlyPickUp()) {
            EventBusProvider.postEvent(new OrderRefreshEvent(OrderRefreshEvent.TYPE_PICKUP_ORDER_SUCCESS));
            finish();
        } else {
            loadData();
        }
    }

    @Override
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 28623, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtil.showMessage(msg);
    }

    @Override
    public void onRequestError(String tipMsg) {
        if (PatchProxy.proxy(new Object[]{tipMsg}, this, changeQuickRedirect, false, 28624, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty message falls back to the generic network-error text.
        if (TextUtils.isEmpty(tipMsg)) {
            showError(getString(R.string.net_error));
        } else {
            showError(tipMsg);
        }
    }

    /**
     * Called back by the adapter, which received this activity as its PickUpListListener in
     * initListView. goodsVO is final so the dialog's click handler can read its out-item id.
     */
    @Override
    public void confirmPickUp(final SaleOutGoodsVO goodsVO) {
        if (PatchProxy.proxy(new Object[]{goodsVO}, this, changeQuickRedirect, false, 28625, new Class[]{SaleOutGoodsVO.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cancel button gets a null listener, so only the confirm button sends the pick-up
        // request.
        displayDialog("", getString(R.string.mining_sales_order_pick_up_message) + "？",
                getString(R.string.pub_cancel), null, getString(R.string.confirm), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28626, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((PickUpOrderPresenter) presenter).confirmPickUp(goodsVO.getOutItemId());
                    }
                });
    }
}
