/*
 * Lists the installation services of one order item page by page. Pull-down reloads from page one,
 * pull-up fetches the next page, and a button opens MSTNewInstallServiceActivity for the same
 * order. onCreate reads the order codes, then bindViews builds the adapter with them and requests
 * page one, and the InstallServiceListPresenter answers through onDataLoaded or onLoadFailed.
 * pageIndex and totalPageCount are shared across these callbacks: pull-up increments pageIndex
 * before asking, a failure rolls it back, and the page count decides whether pull-up stays
 * enabled. Three helpers switch the screen between the list, an empty view and a retry view.
 */
package com.mivaro.mobile.pscassistant.workbench.installbill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.installbill.adapter.MSTInstallServiceAdapter;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallBillDetailInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallServiceListBean;
import com.mivaro.mobile.pscassistant.workbench.installbill.presenter.InstallServiceListPresenter;
import com.mivaro.mobile.pscassistant.workbench.installbill.view.InstallServiceListView;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.List;

/**
 * description:　安装服务
 */
public class MSTInstallServiceListActivity extends SuningActivity implements InstallServiceListView {
    private PullToRefreshListView listView;
    private LinearLayout normalLayout;
    private LinearLayout refreshLayout;
    private RelativeLayout bottomLayout;
    private TextView refreshText;
    private RelativeLayout emptyLayout;
    private TextView addServiceText;
    private MSTInstallServiceAdapter adapter;
    /**
     * The page last requested, starting at 1. It is advanced before a pull-up request and stepped
     * back when that request fails.
     */
    private int pageIndex = 1;
    /**
     * Kept as the server's string and compared with pageIndex turned into a string, so page 3
     * matches only "3". It is null until the first response.
     */
    private String totalPageCount;
    private String orderItemCode = "";
    private String orderCode = "";
    private String cmmdtyCode = "";
    private String goodsCode = "";
    private String b2bOrderItemCode = "";
    private String orderType = "";

    public InstallServiceListPresenter newPresenter() {
        return new InstallServiceListPresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_service, true);
        setHeaderTitle(R.string.install_service);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        // readIntentExtras must run before bindViews, because bindViews builds the adapter from
        // these codes and sends the first request.
        readIntentExtras();
        bindViews();
        bindListeners();
    }


    private void bindViews() {
        normalLayout = (LinearLayout) findViewById(R.id.ll_normal);
        refreshLayout = (LinearLayout) findViewById(R.id.lin_refresh);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_buttom_btn);
        refreshText = (TextView) findViewById(R.id.tv_refresh);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
        addServiceText = (TextView) findViewById(R.id.tv_new_install_service);
        listView = (PullToRefreshListView) findViewById(R.id.lv_install_service);
        adapter = new MSTInstallServiceAdapter(this, orderCode, goodsCode, b2bOrderItemCode, orderType);
        ((ListView) listView.getRefreshableView()).setAdapter(adapter);
        // Only pull-down is enabled until a response shows that more pages remain.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        requestFirstPage();
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            orderItemCode = getIntent().getStringExtra("orderItemCode");
            orderCode = getIntent().getStringExtra("orderCode");
            cmmdtyCode = getIntent().getStringExtra("cmmdtyCode");
            goodsCode = getIntent().getStringExtra("goodsCode");
            b2bOrderItemCode = getIntent().getStringExtra("b2bOrderItemCode");
            orderType = getIntent().getStringExtra("orderType");
        }
    }

    private void bindListeners() {
        addServiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MSTInstallServiceListActivity.this, MSTNewInstallServiceActivity.class);
                intent.putExtra("order_code", orderCode);
                intent.putExtra("order_item_code", orderItemCode);
                intent.putExtra("cmmdty_code", cmmdtyCode);
                intent.putExtra("goods_code",goodsCode);
                intent.putExtra("b2b_order_item_code",b2bOrderItemCode);
                intent.putExtra("order_type", orderType);
                startActivity(intent);
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for the next page only when the current one is not the last. With pageIndex
                // 2 and totalPageCount "3", pageIndex becomes 3 and page "3" is requested; at
                // pageIndex 3 nothing is sent.
                if (!(pageIndex + "").equals(totalPageCount)) {
                    ((InstallServiceListPresenter) presenter).queryInstallServiceList(orderCode, orderItemCode, ++pageIndex + "");
                }
            }
        });
        refreshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestFirstPage();
            }
        });
    }

    /**
     * Reloads from page one when an event with this id arrives.
     */
    public void onSuningEvent(final SuningEvent event) {
        if (event != null && event.id == 0x0000CD30) {
            requestFirstPage();
        }
    }

    /**
     * Resets paging so the response replaces the adapter's rows instead of being appended.
     */
    private void requestFirstPage() {
        pageIndex = 1;
        ((InstallServiceListPresenter) presenter).queryInstallServiceList(orderCode, orderItemCode, pageIndex + "");
    }

    @Override
    public void onLoadFailed() {
        if (listView != null) {
            listView.onRefreshComplete();
        }
        // A failure on page one shows the retry view, whose text restarts page one. A failure on a
        // later page undoes the pull-up increment, so the same page is asked for next time.
        if (pageIndex == 1) {
            showLoading();
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onDataLoaded(InstallServiceListBean.DataBean dataBean) {
        if (listView != null) {
            // The refresh animation ends first, whatever the result.
            listView.onRefreshComplete();
        }
        if (dataBean != null) {
            String btnCode = dataBean.getBtnCode();
            totalPageCount = dataBean.getTotalPageCount();
            List<InstallBillDetailInfo> dataList = dataBean.getInstallInfoList();
            if (GeneralUtils.isNotNullOrZeroSize(dataList)) {
                // The bottom bar is shown only when btnCode is "1".
                setListVisibility("1".equals(btnCode));
                // The page's last row is flagged as last exactly when this page equals the total.
                // With totalPageCount "2", page 1 gets false and page 2 gets true.
                if ((pageIndex + "").equals(totalPageCount)) {
                    InstallBillDetailInfo item = dataList.get(dataList.size() - 1);
                    item.setLast(true);
                } else {
                    InstallBillDetailInfo item = dataList.get(dataList.size() - 1);
                    item.setLast(false);
                }
                // Page one replaces the rows, and later pages are appended.
                if (pageIndex == 1) {
                    adapter.setData(dataList);
                } else {
                    adapter.addData(dataList);
                }
                // The flag just set picks the pull mode: a last page allows pull-down only,
                // otherwise pull-up is enabled too. In the example above, page 1 leaves BOTH and
                // page 2 returns to PULL_FROM_START.
                InstallBillDetailInfo item = dataList.get(dataList.size() - 1);
                if (item.isLast()) {
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            } else if (pageIndex == 1) {
                // An empty first page shows the empty view with the bottom bar hidden. An empty
                // later page changes nothing on screen and leaves pageIndex advanced.
                showEmpty(false);
            }
        } else if (pageIndex == 1) {
            // A null response is handled like onLoadFailed: the retry view on page one, or a
            // rollback of pageIndex on later pages.
            showLoading();
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * Shows the list inside the normal layout and hides the empty and retry views. Each change is
     * made only when the visibility differs.
     */
    public void setListVisibility(boolean visiable) {
        if (normalLayout != null && normalLayout.getVisibility() != View.VISIBLE) {
            normalLayout.setVisibility(View.VISIBLE);
        }
        if (listView != null && listView.getVisibility() != View.VISIBLE) {
            listView.setVisibility(View.VISIBLE);
        }
        if (emptyLayout != null && emptyLayout.getVisibility() != View.GONE) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (refreshLayout != null && refreshLayout.getVisibility() != View.GONE) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (visiable) {
            if (bottomLayout != null && bottomLayout.getVisibility() != View.VISIBLE) {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (bottomLayout != null && bottomLayout.getVisibility() != View.GONE) {
                bottomLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Follows the same pattern as setListVisibility, but shows the empty view and hides the list.
     */
    private void showEmpty(boolean visiable) {
        if (normalLayout != null && normalLayout.getVisibility() != View.VISIBLE) {
            normalLayout.setVisibility(View.VISIBLE);
        }
        if (emptyLayout != null && emptyLayout.getVisibility() != View.VISIBLE) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (listView != null && listView.getVisibility() != View.GONE) {
            listView.setVisibility(View.GONE);
        }
        if (refreshLayout != null && refreshLayout.getVisibility() != View.GONE) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (visiable) {
            if (bottomLayout != null && bottomLayout.getVisibility() != View.VISIBLE) {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (bottomLayout != null && bottomLayout.getVisibility() != View.GONE) {
                bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Swaps the whole normal layout for the retry view, and the views inside keep their state
     * underneath.
     */
    private void showLoading() {
        if (refreshLayout != null && refreshLayout.getVisibility() != View.VISIBLE) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        if (normalLayout != null && normalLayout.getVisibility() != View.GONE) {
            normalLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean onBackKeyPressed() {
        StatisticsToolsUtil.setClickEvent("点击返回", "1630101");
        return super.onBackKeyPressed();
    }

    @Override
    public String getPagerStatistics() {
        return "安装服务_163";
    }
}
