/*
 * Shows a customer's coupon assets in a list and reloads them each time the fragment resumes.
 * onViewCreated looks up the list and empty views. onResume then calls loadCoupons, which rebinds
 * a fresh adapter, builds the storeCode and snCustNum parameters and hands them to the presenter.
 * The presenter answers through the CustomerCouponView callbacks showCoupons or showError, which
 * switch between the list and the empty view. Most methods first let a Robust patch replace their
 * body.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.orderlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.BaseMvpFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.customer.adapter.CustomerCouponAdapter;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerCouponResp;
import com.mivaro.mobile.pscassistant.workbench.customer.presenter.CustomerCouponPresenter;
import com.mivaro.mobile.pscassistant.workbench.customer.view.CustomerCouponView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.CustomsEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户资产
 */
public class CustomerCouponFragment extends BaseMvpFragment implements CustomerCouponView {

    public static ChangeQuickRedirect changeQuickRedirect;//Robust热修复补丁入口
    private ListView listView;
    private CustomsEmptyView emptyView;
    private CustomerCouponAdapter couponAdapter;

    /**
     * Starts empty so the first adapter built in loadCoupons has a list to bind. showCoupons later
     * replaces this reference with the list it receives rather than copying into it.
     */
    private List<CustomerCouponResp.FsCouponInfoVO> coupons = new ArrayList<>();

    @Override
    public BasePresenter2 createPresenter() {
        // getPresenter builds a new CustomerCouponPresenter on each call. loadCoupons casts the
        // inherited presenter to that type, so whatever is returned here must stay a
        // CustomerCouponPresenter.
        return getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a Robust patch covers this method, PatchProxy reports isSupported and the patch's
        // result is returned instead of running the body. The same guard opens most methods in
        // this class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26635, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflater.inflate(R.layout.fragment_customer_coupon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 26636, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // listView and emptyView are looked up here, before onResume triggers loadCoupons, which
        // uses both.
        initViews(view, savedInstanceState);
    }

    private void initViews(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 26637, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        emptyView = (CustomsEmptyView) view.findViewById(R.id.empty_view);
        listView = (ListView) view.findViewById(R.id.lv_customer_coupon);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26638, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Runs on every resume, so coming back to this tab fetches the coupons again.
        loadCoupons();
    }

    private void loadCoupons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the base fragment's canLoadData is false, nothing is rebound and no request is
        // sent.
        if (!canLoadData()) {
            return;
        }
        // A new adapter is bound on every load over the coupons already held, so earlier results
        // stay visible until the reply arrives.
        couponAdapter = new CustomerCouponAdapter(getActivity(), coupons);
        listView.setAdapter(couponAdapter);

        List<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));

        // Without a stored customer number, no request is sent and the empty state is shown at
        // once through showError. With one, the request carries storeCode and then snCustNum.
        String snCustNum = SuningSP.getInstance()
                .getPreferencesVal("customer_info_details_snCustNum", "");
        if (GeneralUtils.isNotNullOrZeroLenght(snCustNum)) {
            requestParams.add(new BasicNameValuePair("snCustNum", snCustNum));
            ((CustomerCouponPresenter) presenter).loadCoupons(requestParams);
        } else {
            showError("");
        }
    }

    public CustomerCouponPresenter getPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26640, new Class[0], CustomerCouponPresenter.class);
        if (result.isSupported) {
            return (CustomerCouponPresenter) result.result;
        }
        CustomerCouponPresenter presenter = new CustomerCouponPresenter(this);
        return presenter;
    }

    @Override
    public void showCoupons(List<CustomerCouponResp.FsCouponInfoVO> coupons) {
        if (PatchProxy.proxy(new Object[]{coupons}, this, changeQuickRedirect, false, 26641, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list and an empty list both fall to the empty state. A non-empty list replaces
        // the held list and is pushed to the adapter before it is notified.
        if (GeneralUtils.isNotNullOrZeroSize(coupons)) {
            listView.setVisibility(View.VISIBLE);
            this.coupons = coupons;
            couponAdapter.setmCouponsBeans(this.coupons);
            couponAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyText("暂无资产");
        }
    }

    @Override
    public void showError(String errorStr) {
        if (PatchProxy.proxy(new Object[]{errorStr}, this, changeQuickRedirect, false, 26642, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the same 暂无资产 empty state as an empty result; errorStr is not displayed.
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setEmptyText("暂无资产");
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public String getPagerStatistics() {
        // Builds a fixed tag with no runtime values:
        // pageid:lsypos01005_pgcate:10009_pgtitle:用户详情-用户资产lsyshopid_roleid_companyid.
        StringBuffer buffer = new StringBuffer();
        buffer.append("pageid:lsypos01005_pgcate:10009_pgtitle:");
        buffer.append("用户详情-用户资产");
        buffer.append("lsyshopid");
        buffer.append("_" + "roleid");
        buffer.append("_" + "companyid");
        return buffer.toString();
    }
}
