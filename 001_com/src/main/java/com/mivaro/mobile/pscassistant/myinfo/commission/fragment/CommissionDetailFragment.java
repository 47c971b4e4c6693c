/*
 * Shows a paged, pull-to-refresh list of commission order details for one month, order source and
 * order type, optionally filtered by an order code in the search field. One request object, built
 * from the fragment arguments, is reused for every load. Its page number is set to "1" for
 * refreshes and searches, raised by one on pull-up, and lowered again when a later page fails.
 * Results arrive through the CommissionView callbacks: page 1 replaces the shared details list,
 * later pages append to it, and the last item's flag decides whether pull-up stays enabled. The
 * search word is edited in CommissionSearchActivity and comes back through onActivityResult.
 */
package com.mivaro.mobile.pscassistant.myinfo.commission.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BaseFragmentPresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.commission.adapter.CommissionDetailAdapter;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CommisionDetailListVO;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CommisionDetailResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CommissionDetailReq;
import com.mivaro.mobile.pscassistant.myinfo.commission.presenter.CommissionDetailPresenter;
import com.mivaro.mobile.pscassistant.myinfo.commission.ui.CommissionSearchActivity;
import com.mivaro.mobile.pscassistant.myinfo.commission.view.CommissionView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.CustomsEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金列表 订单详情
 *
 */

public class CommissionDetailFragment extends BaseFragment implements View.OnClickListener, CommissionView {

    private PullToRefreshListView listView;
    private CustomsEmptyView emptyView;
    private TextView searchText;
    private ImageView clearSearchIcon;
    private CommissionDetailReq request;
    private CommissionDetailAdapter detailAdapter;
    /**
     * Total page count from the latest non-empty result, starting at 0. Pull-up stops once the
     * current page equals it.
     */
    private int totalPages;
    //详情列表
    private List<CommisionDetailListVO.CommisionOrderDetailVO> details = new ArrayList<CommisionDetailListVO.CommisionOrderDetailVO>();
    private String yearMonth; //年月
    private String orderFrom;  //订单来源
    private String orderCode;  //订单编号
    private String orderType;  //订单类型

    @Override
    public BaseFragmentPresenter createPresenter() {return buildPresenter();}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_take_order, container, false);
        listView = (PullToRefreshListView) v.findViewById(R.id.lv_order);
        emptyView = (CustomsEmptyView) v.findViewById(R.id.empty_view);
        searchText = (TextView) v.findViewById(R.id.tv_search);
        clearSearchIcon = (ImageView) v.findViewById(R.id.iv_clear_search);
        // The list shows emptyView whenever its adapter has no rows.
        listView.setEmptyView(emptyView);
        // Must run after the views are found, because it attaches the adapter and reads searchText
        // before the first request.
        initArguments();
        bindListeners();
        return v;
    }

    private void bindListeners() {
        searchText.setOnClickListener(this);
        clearSearchIcon.setOnClickListener(this);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh always restarts at page 1 with the current search text, so
                // onDetailListLoaded clears the list before adding.
                request.setPageNum("1");
                if(null != searchText){
                    request.setOrderCode(searchText.getText().toString().trim());
                }
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // At the last page the pull makes no request. For example, page "3" with
                // totalPages 3 does nothing, while page "2" becomes "3" and loads.
                if (StringUtil.parseIntByString(request.getPageNum()) == totalPages) {
                    return;
                }
                request.setPageNum(String.valueOf(StringUtil.parseIntByString(request.getPageNum()) + 1));
                requestData();
            }
        });
    }

    public void requestData() {
        // Skips silently when the presenter or the request is missing; request stays null until
        // initArguments runs.
        if (GeneralUtils.isNotNull(presenter) && GeneralUtils.isNotNull(request)) {
            ((CommissionDetailPresenter) presenter).requestCommissionDetail(request);
        }
    }

    private void initArguments() {
        // Reads the month, order source, order code and order type from the arguments under the
        // keys shown.
        Bundle arguments = getArguments();
        yearMonth = arguments.getString("yearAndMonth");
        orderFrom = arguments.getString("orderFrom");
        orderCode = arguments.getString("orderCode");
        orderType = arguments.getString("orderType");
        // The adapter wraps the same details list that the load callbacks change, so each change
        // is followed by notifyDataSetChanged.
        detailAdapter = new CommissionDetailAdapter(getActivity(), orderFrom, details);
        listView.setAdapter(detailAdapter);
        request = new CommissionDetailReq();
        request.setOrderFrom(orderFrom);
        request.setPageNum("1");
        // Page number and page size are sent as strings: ten rows, starting at page "1".
        request.setPageSize("10");
        request.setStoreCode(LoginSession.getStoreCode());
        request.setOrderType(orderType);
        request.setQueryDate(yearMonth);
        if(null != searchText){
            request.setOrderCode(searchText.getText().toString().trim());
        }
        // Makes the first load as soon as the view is created.
        requestData();
    }

    public CommissionDetailPresenter buildPresenter() {
        // Sets the presenter field directly as well as returning it.
        this.presenter = new CommissionDetailPresenter(this);
        return (CommissionDetailPresenter) this.presenter;
    }

    // 隐藏数据加载出错时显示的空View
    private void hideEmptyView() {
        // Does nothing once the fragment is detached from its activity.
        if (getActivity() == null) {
            return;
        }
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    // 请求失败或无数据时的处理
    private void handleLoadFailure() {
        if (getActivity() == null) {
            return;
        }
        // On page 1 a failure means nothing to show, so the empty view gets the no-commission text
        // and image. On a later page the number is stepped back so the next pull-up retries the
        // same page; a failed page "4" resets the request to "3".
        if (StringUtil.parseIntByString(request.getPageNum()) == 1) {
            if (emptyView != null && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (emptyView != null) {
                emptyView.setEmptyText(getString(R.string.no_commission_order));
                emptyView.setEmptyImage(R.drawable.psc_personal_info_validation_fail);
            }
        }else{
            request.setPageNum(String.valueOf(StringUtil.parseIntByString(request.getPageNum()) - 1));
        }
        if (listView != null) {
            // Stops the pull indicator in both cases.
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onDetailListLoaded(CommisionDetailListVO result) {
        hideEmptyView();
        // Page 1 starts a fresh list, so refreshes and new searches replace the rows while later
        // pages append.
        if ("1".equals(request.getPageNum())) {
            details.clear();
            detailAdapter.notifyDataSetChanged();
        }
        // A null result or an empty data list is handled as a failure. On page 1 this shows the
        // empty view, since the list was already cleared above.
        if(GeneralUtils.isNotNull(result) && GeneralUtils.isNotNullOrZeroSize(result.getDataList())){
            totalPages = StringUtil.parseIntByString(result.getTotalPageCount());
            details.addAll(result.getDataList());
            // Compares the page strings exactly: page "2" with a totalPageCount of "2" marks the
            // newest last row as last. Only that row's flag is updated.
            if(request.getPageNum().equals(result.getTotalPageCount())){
                details.get(details.size()-1).setLast(true);
            }else{
                details.get(details.size()-1).setLast(false);
            }
            detailAdapter.notifyDataSetChanged();
            if (listView != null) {
                listView.onRefreshComplete();
            }
            // The last row's flag picks the pull mode. On the final page only pull-down refresh
            // remains; otherwise pull-up loading is enabled too.
            if(details.get(details.size()-1).isLast()){
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }else{
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }else{
            handleLoadFailure();
        }
    }

    @Override
    public void onDetailListFailed(CommisionDetailResp resp) {
        // Shows the server's failure message, then restores the page number or the empty view.
        MSTNetBackUtils.showFailedMessage(resp);
        handleLoadFailure();
    }

    @Override
    public void showErrorState() {
        // A server error is handled the same way as an empty or failed load.
        handleLoadFailure();
    }

    @Override
    public void showEmptyViewOnError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Opens the search screen with the current text under "searchword" and request
                // code 1, which onActivityResult matches. Without an activity it shows a
                // network-exception toast instead.
                if(null != getActivity()) {
                    Intent intent = new Intent(getActivity(), CommissionSearchActivity.class);
                    intent.putExtra("searchword", searchText.getText().toString().trim());
                    startActivityForResult(intent, 1);
                }else{
                    ToastUtil.showMessage(R.string.network_exception_please_try_again);
                }
                break;
            case R.id.iv_clear_search:
                // Acts only when there is text to clear. It then reloads page 1 with an empty
                // order code.
                if(null != searchText && !TextUtils.isEmpty(searchText.getText().toString().trim())) {
                    searchText.setText("");
                    clearSearchIcon.setVisibility(View.GONE);
                    request.setPageNum("1");
                    if(null != searchText){
                        request.setOrderCode(searchText.getText().toString().trim());
                    }
                    requestData();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 with a non-empty "resultword" applies a new search;
        // cancelling or an empty word keeps the current filter.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("resultword");
            if (!TextUtils.isEmpty(result) && null != searchText) {
                searchText.setText(result);
                // Shows the clear icon so the new filter can be removed, then reloads from page 1
                // with that code.
                clearSearchIcon.setVisibility(View.VISIBLE);
                request.setPageNum("1");
                if(null != searchText){
                    request.setOrderCode(searchText.getText().toString().trim());
                }
                requestData();
            }
        }
    }
}
