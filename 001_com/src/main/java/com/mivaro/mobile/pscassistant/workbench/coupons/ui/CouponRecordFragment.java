/*
 * Shows a paged list of coupon records and lets the user pull to refresh it. The data comes
 * through a DistributeCouponPresenter and fills a list adapter. The request bean is built once in
 * initAdapter from the session user id, the record type and an optional coupon code, and its
 * valueTwo serves as the page counter. Pull-down resets that counter to "1" and pull-up advances
 * it until it reaches totalPages. Replies land in onDataLoaded, which appends items and picks the
 * pull mode; failures and empty pages go to onLoadFailed, which shows the empty view on page 1 or
 * steps the counter back. The setters change both the field and the live request, so later
 * requests carry the new value.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mivaro.event.EventBus;
import com.mivaro.mobile.lsy.base.BaseMvpFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.coupons.adapter.MSTReturnCouponListAdapter;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponCodesBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponRecordResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.presenter.DistributeCouponPresenter;
import com.mivaro.mobile.pscassistant.workbench.coupons.view.DistributeCouponView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.CustomsEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发券、退券记录
 */
public class CouponRecordFragment extends BaseMvpFragment implements DistributeCouponView {

    /**
     * Cached so that inflation and all initialisation run only once per fragment instance; later
     * onCreateView calls reuse this view.
     */
    private View rootView;
    /*优惠券记录类型*/
    private String recordType;
    private String couponCode;
    private PullToRefreshListView listView;
    private CustomsEmptyView emptyView;
    private MSTReturnCouponListAdapter adapter;
    /**
     * Passed to the adapter at creation and only changed in place (clear and addAll), followed by
     * notifyDataSetChanged.
     */
    private List<CouponRecordResp.RecordDataBean.RecordItemBean> coupons = new ArrayList<>();
    /**
     * Null until initRequest runs; requestData and both setters check for null, so setters called
     * earlier only store their field, which initRequest then reads.
     */
    private CouponCodesBean request;

    private String userId;
    /**
     * Set only from non-empty replies; it stays 0 until the first one arrives.
     */
    private int totalPages;

    /**
     * The type is kept in a field and in the fragment arguments. "2" later switches the adapter's flag in initAdapter.
     */
    public static CouponRecordFragment newInstance(String type) {
        CouponRecordFragment fragment = new CouponRecordFragment();
        fragment.recordType = type;
        Bundle args = new Bundle();
        args.putString("recordType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole setup chain runs only on first creation: views, refresh listener, adapter,
        // request, then the first load.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coupon_record_list, container, false);
            initViews();
            initRefresh();
            initAdapter();
        }
        // A reused view may still be attached to an earlier container, and Android refuses to add
        // a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initRefresh() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restarting at page "1" makes onDataLoaded clear the list before it adds the
                // reply.
                request.setValueTwo("1");
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for the next page only while the counter differs from totalPages; with page
                // "2" of 3 it requests "3", and at "3" nothing is sent.
                if (StringUtil.parseIntByString(request.getValueTwo()) != totalPages) {
                    request.setValueTwo(String.valueOf(StringUtil.parseIntByString(request.getValueTwo()) + 1));
                    requestData();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    private void initViews() {
        // Registration is paired with unregister in onDestroy; the check keeps it from registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getActivity() != null) {
            emptyView = (CustomsEmptyView) rootView.findViewById(R.id.empty_view);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.coupon_record_list);
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Read when the adapter is set up, so the request carries the session user of that moment.
        userId = LoginSession.getUserId();
        // Falls back to the arguments when the field is empty, as happens when Android recreates
        // the fragment without going through newInstance.
        if (recordType == null && getArguments() != null) {
            recordType = getArguments().getString("recordType");
        }
        // Only the exact string "2" sets the adapter flag; null or any other type gives false.
        adapter = new MSTReturnCouponListAdapter(getActivity(), coupons, "2".equals(recordType));
        ((ListView) listView.getRefreshableView()).setAdapter(adapter);
        // Starts with pull-down only; onDataLoaded switches to BOTH while more pages remain.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setEmptyView(emptyView);
        // The request must exist before requestData, which otherwise sends nothing.
        initRequest();
        requestData();
    }

    /**
     * 初始化请求参数
     */
    private void initRequest() {
        request = new CouponCodesBean();
        request.setValueTwo("1");
        request.setValueThree("10");
        request.setValueOne(userId);
        request.setValueFour(recordType);
        // The coupon code goes into the request only when it is non-empty; otherwise valueFive
        // stays unset.
        if (GeneralUtils.isNotNullOrZeroLenght(couponCode)) {
            request.setValueFive(couponCode);
        }
    }

    /**
     * 请求数据
     */
    public void requestData() {
        // Skips the call without any notice when the presenter or request is not ready yet.
        if (GeneralUtils.isNotNull(presenter) && GeneralUtils.isNotNull(request)) {
            ((DistributeCouponPresenter) presenter).queryDistributeCoupons(request);
        }
    }

    private void onLoadFailed() {
        if (getActivity() == null) {
            return;
        }
        // A failure on page 1 shows the empty view; on a later page the counter goes back one, so
        // a failed "3" returns to "2" and the next pull-up asks for "3" again.
        if (StringUtil.parseIntByString(request.getValueTwo()) == 1) {
            if (emptyView != null && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (emptyView != null) {
                emptyView.setEmptyText(getString(R.string.coupon_list_query_empty));
                emptyView.setEmptyImage(R.mipmap.coupon_list_query_empty);
            }
        } else {
            request.setValueTwo(String.valueOf(StringUtil.parseIntByString(request.getValueTwo()) - 1));
        }
        if (listView != null) {
            // Ends the refresh indicator in both branches.
            listView.onRefreshComplete();
        }
    }

    private void hideEmpty() {
        if (getActivity() == null) {
            return;
        }
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
        onLoadFailed();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onDataLoaded(CouponRecordResp response) {
        // Hidden first and shown again through onLoadFailed if the reply has no items.
        hideEmpty();
        // Page 1 replaces the list and any other page appends to it.
        if ("1".equals(request.getValueTwo())) {
            coupons.clear();
        }
        if (GeneralUtils.isNotNull(response.getData())
                && GeneralUtils.isNotNullOrZeroSize(response.getData().getDataList())) {
            // 记录总页数
            totalPages = StringUtil.parseIntByString(response.getData().getTotalPageCount());
            coupons.addAll(response.getData().getDataList());
            // Compares the page counter with the server's total as strings; for page "3" of "3"
            // the newest item is marked last.
            if (request.getValueTwo().equals(response.getData().getTotalPageCount())) {
                coupons.get(coupons.size() - 1).setLast(true);
            } else {
                coupons.get(coupons.size() - 1).setLast(false);
            }
            adapter.notifyDataSetChanged();
            if (listView != null) {
                listView.onRefreshComplete();
            }
            // On the last page only pull-down stays active; otherwise BOTH turns on pull-up for
            // the next page.
            if (coupons.get(coupons.size() - 1).isLast()) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            // For an empty reply, a list already cleared on page 1 is redrawn before the failure
            // handling.
            adapter.notifyDataSetChanged();
            onLoadFailed();
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Each call builds a new presenter bound to this fragment as its view.
        return getPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //--------------------- Setter Getter ------------------------------

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
        // Keeps a live request in step so the next requestData filters by this code.
        if (GeneralUtils.isNotNull(request)) {
            request.setValueFive(couponCode);
        }
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
        // Only the request changes; the adapter flag set from the type in initAdapter stays as it
        // was.
        if (GeneralUtils.isNotNull(request)) {
            request.setValueFour(recordType);
        }
    }

    public DistributeCouponPresenter getPresenter() {
        return new DistributeCouponPresenter(this);
    }
}
