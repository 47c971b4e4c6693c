/*
 * Shows a paged, pull-to-refresh list of coupon distribution records for the logged-in shop, plus
 * a today-income header when the coupon type is "2". onCreateView inflates the layout once and
 * initAdapter builds the request, issues the first page through loadPage and a second query
 * through requestRecords. Presenter callbacks then update the records list shared with the
 * adapter. The current page lives as a string in listRequest.valueTwo: the pull handlers move it
 * forward and handleLoadFailure steps it back. buildRequest must run before loadPage, which
 * otherwise sends nothing.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.event.EventBus;
import com.mivaro.mobile.lsy.base.BaseMvpFragment;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.coupons.adapter.MSTCouponListAdapter;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataTextResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponValuesBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.GetDistributeCouponRecordListResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.presenter.DistributeRecordPresenter;
import com.mivaro.mobile.pscassistant.workbench.coupons.view.DistributeRecordView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.CustomsEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发券中心-----发券记录
 */
public class CouponRecordListFragment extends BaseMvpFragment<DistributeRecordPresenter> implements DistributeRecordView {
    /**
     * Patch hook passed to every PatchProxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CustomsEmptyView emptyView;
    private String couponType;
    private MSTCouponListAdapter adapter;
    private PullToRefreshListView listView;
    private CouponValuesBean listRequest;
    /**
     * Backing list shared with the adapter: onGetRecordListSuccess clears it for page 1, appends
     * later pages, then notifies the adapter.
     */
    private List<GetDistributeCouponRecordListResp.DataBean.DataListBean> records = new ArrayList<>();
    /**
     * Total page count from the last non-empty response; pull-up stops once the current page
     * equals it. It is zero until the first page arrives.
     */
    private int maxPage;
    /**
     * Optional search text that is copied into the request's valueFive.
     */
    private String searchKey;
    private String shopId;
    /**
     * Inflated layout, kept across onCreateView calls so the views and loaded data survive when
     * the view is recreated.
     */
    private View rootView;
    private TextView todayIncomeText;

    @Override
    public DistributeRecordPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // If a patch is registered for this method, PatchProxy.isSupport returns true and
        // accessDispatch runs it in place of the body; most methods below open with the same
        // guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26423, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26423, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 26424, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, 26424, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
    }

    /**
     * couponType is stored in a field and in the fragment arguments. A value of "2" adds the
     * today-income header and is also passed to the adapter as a flag.
     */
    public static CouponRecordListFragment newInstance(String couponType) {
        if (PatchProxy.isSupport(new Object[]{couponType}, null, changeQuickRedirect, true, 26425, new Class[]{String.class}, CouponRecordListFragment.class)) {
            return (CouponRecordListFragment) PatchProxy.accessDispatch(new Object[]{couponType}, null, changeQuickRedirect, true, 26425, new Class[]{String.class}, CouponRecordListFragment.class);
        }
        CouponRecordListFragment fragment = new CouponRecordListFragment();
        fragment.couponType = couponType;
        Bundle args = new Bundle();
        // Arguments survive when the system recreates the fragment, but the field does not;
        // initAdapter falls back to this key when couponType is null.
        args.putString("couponType", couponType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26426, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26426, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Views, listeners and the first load are set up only on the first call; later calls reuse
        // rootView as it is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coupon_record_list, container, false);
            initViews();
            initRefresh();
            initAdapter();
        }
        // A cached rootView may still be attached to the container of the previous view; detaching
        // it lets the caller add it again without an IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26427, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26427, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26428, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26428, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
    }

    private void initRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26429, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26429, new Class[0], Void.TYPE);
            return;
        }
        // Pull-down resets to page 1 and reloads, pull-up asks for the next page; both also re-run
        // requestRecords.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, 26445, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, 26445, new Class[]{PullToRefreshBase.class}, Void.TYPE);
                    return;
                }
                // Setting the page back to "1" makes onGetRecordListSuccess clear the old records
                // before adding the new ones.
                listRequest.setValueTwo("1");
                loadPage();
                requestRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, 26446, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, 26446, new Class[]{PullToRefreshBase.class}, Void.TYPE);
                    return;
                }
                // Example: with maxPage 3 and valueTwo "3" the last page is already loaded, so
                // nothing is requested.
                if (StringUtil.parseIntByString(listRequest.getValueTwo()) == maxPage) {
                    return;
                }
                // The page is advanced before the request; if that page fails or comes back empty,
                // handleLoadFailure steps it back, so "3" becomes "4" and then returns to "3".
                listRequest.setValueTwo(String.valueOf(StringUtil.parseIntByString(listRequest.getValueTwo()) + 1));
                loadPage();

                requestRecords();
            }
        });
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26430, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26430, new Class[0], Void.TYPE);
            return;
        }
        // Paired with the unregister in onDestroy; the check keeps the fragment from registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views are looked up only while attached to an activity; otherwise emptyView and listView
        // stay null.
        if (getActivity() != null) {
            emptyView = (CustomsEmptyView) rootView.findViewById(R.id.empty_view);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.coupon_record_list);
        }
    }

    private void initAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26431, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26431, new Class[0], Void.TYPE);
            return;
        }
        shopId = LoginSession.getShopId();
        // The field is null after the system recreates the fragment through its default
        // constructor, so the type is restored from the arguments set in newInstance.
        if (couponType == null && getArguments() != null) {
            couponType = getArguments().getString("couponType");
        }
        // The adapter holds the same records list, so later changes need only
        // notifyDataSetChanged; the flag passed is true only for couponType "2".
        adapter = new MSTCouponListAdapter(getActivity(), records, "2".equals(couponType));
        // The header is inflated for every type so todayIncomeText is always set, but it is shown
        // only for type "2". It is added before setAdapter, which older ListView versions require.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.coupon_today_income_header, null);
        todayIncomeText = (TextView) headerView.findViewById(R.id.coupon_today_income);
        if("2".equals(couponType)){
            ((ListView) listView.getRefreshableView()).addHeaderView(headerView);
        }
        ((ListView) listView.getRefreshableView()).setAdapter(adapter);
        // The list starts with pull-down only; onGetRecordListSuccess enables pull-up once a page
        // that is not the last arrives.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setEmptyView(emptyView);


        // Order matters: buildRequest creates listRequest, and loadPage sends nothing without it.
        buildRequest();
        loadPage();
        requestRecords();
    }

    private void requestRecords() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26432, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26432, new Class[0], Void.TYPE);
            return;
        }
        // Skipped while the presenter or the shop id is null.
        if (GeneralUtils.isNotNull(presenter) && GeneralUtils.isNotNull(shopId))
            presenter.queryCouponBatch(shopId);

    }

    private void buildRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26433, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26433, new Class[0], Void.TYPE);
            return;
        }
        // A fresh request starting at page 1. valueOne is the shop id, valueTwo the page number,
        // valueThree is "10" and valueFour the coupon type.
        listRequest = new CouponValuesBean();
        listRequest.setValueTwo("1");
        listRequest.setValueThree("10");
        listRequest.setValueOne(shopId);
        listRequest.setValueFour(couponType);
        // valueFive stays unset when searchKey is null or empty.
        if (GeneralUtils.isNotNullOrZeroLenght(searchKey)) {
            listRequest.setValueFive(searchKey);
        }
    }

    /**
     * Updates the type in the field and, once the request exists, in the request too. Nothing
     * reloads here and the page number is kept; the new type is sent with the next loadPage call.
     */
    public void setCouponType(String couponType) {
        if (PatchProxy.isSupport(new Object[]{couponType}, this, changeQuickRedirect, false, 26434, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponType}, this, changeQuickRedirect, false, 26434, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.couponType = couponType;
        if (GeneralUtils.isNotNull(listRequest)) {
            listRequest.setValueFour(couponType);
        }
    }

    /**
     * Unlike buildRequest, this writes valueFive even for an empty key, replacing any earlier
     * search text; the next loadPage call sends it.
     */
    public void setSearchKey(String searchKey) {
        if (PatchProxy.isSupport(new Object[]{searchKey}, this, changeQuickRedirect, false, 26435, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{searchKey}, this, changeQuickRedirect, false, 26435, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.searchKey = searchKey;
        if (GeneralUtils.isNotNull(listRequest)) {
            listRequest.setValueFive(searchKey);
        }
    }

    /**
     * Requests the page currently held in listRequest. It does nothing before buildRequest has run
     * or while there is no presenter.
     */
    public void loadPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26436, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26436, new Class[0], Void.TYPE);
            return;
        }
        if (GeneralUtils.isNotNull(presenter) && GeneralUtils.isNotNull(listRequest))
            presenter.queryDistributeRecords(listRequest);

    }


    /**
     * Runs when a page request fails or returns no rows. On page 1 it shows the empty view with
     * the no-result text and image. On a later page it undoes the pull-up increment, for example
     * "4" back to "3", so the next pull-up retries that page. Either way the refresh indicator
     * stops.
     */
    private void handleLoadFailure() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26437, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26437, new Class[0], Void.TYPE);
            return;
        }
        // getString needs an attached fragment, so all UI work is skipped once detached.
        if (getActivity() == null) {
            return;
        }
        if (StringUtil.parseIntByString(listRequest.getValueTwo()) == 1) {
            if (emptyView != null && emptyView.getVisibility() == View.GONE)
                emptyView.setVisibility(View.VISIBLE);
            if (emptyView != null) {
                emptyView.setEmptyText(getString(R.string.coupon_list_send_query_empty));
                emptyView.setEmptyImage(R.mipmap.coupon_list_query_empty);
            }
        } else
            listRequest.setValueTwo(String.valueOf(StringUtil.parseIntByString(listRequest.getValueTwo()) - 1));
        if (listView != null)
            listView.onRefreshComplete();

    }

    /**
     * Hides the empty view before results are shown; it does nothing when the fragment is
     * detached.
     */
    private void hideEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26438, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26438, new Class[0], Void.TYPE);
            return;
        }
        if (getActivity() == null)
            return;
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE)
            emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onGetRecordListSuccess(GetDistributeCouponRecordListResp response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 26439, new Class[]{GetDistributeCouponRecordListResp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 26439, new Class[]{GetDistributeCouponRecordListResp.class}, Void.TYPE);
            return;
        }
        hideEmptyView();
        // Page 1 replaces the list; any other page is appended.
        if ("1".equals(listRequest.getValueTwo())) records.clear();
        if (GeneralUtils.isNotNull(response.getData()) && GeneralUtils.isNotNullOrZeroSize(response.getData().getDataList())) {

            // maxPage is refreshed from each non-empty response and bounds pull-up.
            maxPage = StringUtil.parseIntByString(response.getData().getTotalPageCount());
            records.addAll(response.getData().getDataList());
            // The page string is compared with totalPageCount as text. With totalPageCount "3",
            // page "3" marks the final record as last, while page "2" marks it not last.
            if (listRequest.getValueTwo().equals(response.getData().getTotalPageCount())) {
                records.get(records.size() - 1).setLast(true);
            } else {
                records.get(records.size() - 1).setLast(false);
            }
            adapter.notifyDataSetChanged();
            if (listView != null)
                listView.onRefreshComplete();
            // The flag just set picks the mode: on the last page only pull-down remains, otherwise
            // pull-up is enabled for the next page.
            if (records.get(records.size() - 1).isLast()) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            // An empty or missing page still refreshes the adapter, since page 1 may have just
            // cleared the records; it then takes the failure path.
            adapter.notifyDataSetChanged();
            handleLoadFailure();
        }
    }

    @Override
    public void onGetTodayIncomeSuccess(CouponDataTextResp response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 26440, new Class[]{CouponDataTextResp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 26440, new Class[]{CouponDataTextResp.class}, Void.TYPE);
            return;
        }

        // A missing response or data shows "0.00". The text view exists even when the header is
        // not shown.
        if(GeneralUtils.isNotNull(response)&&GeneralUtils.isNotNull(response.getData())){
            todayIncomeText.setText(StringUtil.formatPrice2(response.getData()));
        }else {
            todayIncomeText.setText("0.00");
        }
    }

    @Override
    public void onRequestFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26441, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26441, new Class[0], Void.TYPE);
            return;
        }
        // A failed request is handled like an empty page: the empty view on page 1, a page
        // rollback otherwise.
        handleLoadFailure();
    }

    @Override
    public void onRequestComplete() {

    }
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26443, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26443, new Class[0], Void.TYPE);
            return;
        }
        // Removes the subscriber that initViews registered.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Creates the presenter for the distribute record list.
     *
     * @return the distribute record presenter
     */
    public DistributeRecordPresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26444, new Class[0], DistributeRecordPresenter.class)) {
            return (DistributeRecordPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26444, new Class[0], DistributeRecordPresenter.class);
        }
        return new DistributeRecordPresenter(this);
    }

}
