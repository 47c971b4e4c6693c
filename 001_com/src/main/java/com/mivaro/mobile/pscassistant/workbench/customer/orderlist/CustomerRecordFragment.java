/*
 * Shows a customer's follow-up records in a pull-to-refresh list, fetched ten at a time. On each
 * resume, loadFirstPage binds a fresh adapter over the shared records list and requests page 1.
 * setupPullToRefresh then registers handlers that either reset to page 1 or advance pageNumber.
 * requestRecords appends the store and customer identifiers and passes the parameters to
 * FollowRecordPresenter. The reply comes back through showRecords, which adds the page to records
 * and uses the page's size to set hasNoMoreData and the list mode, or through onLoadFailed,
 * hideLoading and onRequestFinished.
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
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.customer.adapter.CustomerRecordAdapter;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.FollowRecordResp;
import com.mivaro.mobile.pscassistant.workbench.customer.presenter.FollowRecordPresenter;
import com.mivaro.mobile.pscassistant.workbench.customer.view.CustomerRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟进记录tab页
 */
public class CustomerRecordFragment extends BaseMvpFragment implements CustomerRecordView {

    public static ChangeQuickRedirect changeQuickRedirect;//Robust热修复补丁入口
    private PullToRefreshListView listView;
    private CustomerRecordAdapter recordAdapter;//adapter
    private List<FollowRecordResp.CustFollowRecordVO> records = new ArrayList<>();//跟进记录
    /**
     * Set before each request and read by showRecords when the reply arrives: 1 means the reply
     * replaces records, and any higher value appends to them.
     */
    private int pageNumber = 1;//页码
    /**
     * Set from the size of the last non-empty page and by onLoadFailed. While it is true, the
     * load-more handler sends no request.
     */
    private boolean hasNoMoreData = false;//没有更多数据

    /**
     * MVP CreatePresenter
     */
    @Override
    public BasePresenter2 createPresenter() {
        // A new FollowRecordPresenter is built on each call; requestRecords casts the inherited
        // presenter to that type.
        return getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a Robust patch covers this method, PatchProxy reports isSupported and the patch's
        // result is returned in place of the inflated layout.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26621, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflater.inflate(R.layout.fragment_customer_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 26622, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }

    private void initViews(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 26623, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        listView = (PullToRefreshListView) view.findViewById(R.id.lv_customer_record);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Page 1 is requested before the refresh handlers are registered, and both happen on every
        // resume, so returning to the tab reloads from the start.
        loadFirstPage();
        setupPullToRefresh();
    }

    private void setupPullToRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView.a(new PullToRefreshBase.d<ListView>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            //下拉刷新
            @Override
            public void a(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 26633, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                }
                List<NameValuePair> requestParams = new ArrayList<>();
                // Resetting to 1 before the request makes showRecords clear the old records when
                // this reply arrives.
                pageNumber = 1;
                requestParams.add(new BasicNameValuePair("pageNumber", "" + pageNumber));
                requestParams.add(new BasicNameValuePair("pageSize", "10"));
                requestRecords(requestParams);
            }

            //上拉加载更多
            @Override
            public void b(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 26634, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // After a short page or a failed load, pulling up only switches the mode to
                // PULL_FROM_START and shows a toast; no request is sent.
                if (hasNoMoreData) {
                    listView.a(PullToRefreshBase.Mode.PULL_FROM_START);
                    listView.o();
                    ToastUtil.showMessage("没有更多数据了");
                } else {
                    // pageNumber advances before the request is sent, for example from 2 to 3
                    // after two full pages. If that request fails, onLoadFailed sets
                    // hasNoMoreData, so later pull-ups send nothing until a full page comes back.
                    pageNumber++;
                    List<NameValuePair> requestParams = new ArrayList<>();
                    requestParams.add(new BasicNameValuePair("pageNumber", "" + pageNumber));
                    requestParams.add(new BasicNameValuePair("pageSize", "10"));
                    requestRecords(requestParams);
                }
            }
        });
    }

    private void loadFirstPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!canLoadData()) {
            return;
        }

        // The adapter is rebuilt over the same records list on each resume, so records loaded
        // earlier stay listed until the page 1 reply replaces them.
        recordAdapter = new CustomerRecordAdapter(getActivity(), records);
        listView.i().setAdapter(recordAdapter);

        // Mode.BOTH is set before page 1 is requested; showRecords narrows it to PULL_FROM_START
        // once a short page arrives.
        listView.a(PullToRefreshBase.Mode.BOTH);
        listView.o();

        //跟进记录的请求参数
        List<NameValuePair> requestParams = new ArrayList<>();
        // Resetting the counter makes the reply to this request clear records instead of appending
        // to them.
        pageNumber = 1;
        requestParams.add(new BasicNameValuePair("pageNumber", "1"));
        requestParams.add(new BasicNameValuePair("pageSize", "10"));
        requestRecords(requestParams);
    }


    private void requestRecords(List<NameValuePair> requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, changeQuickRedirect, false, 26627, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every request gets storeCode and custStoreId appended after the paging values.
        // custStoreId is the value stored under customer_info_details_custStoreId, or an empty
        // string when none is stored.
        requestParams.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        requestParams.add(new BasicNameValuePair("custStoreId",
                SuningSP.getInstance().getPreferencesVal("customer_info_details_custStoreId", "")));
        ((FollowRecordPresenter) presenter).loadFollowRecords(requestParams);
    }

    public FollowRecordPresenter getPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26628, new Class[0], FollowRecordPresenter.class);
        if (result.isSupported) {
            return (FollowRecordPresenter) result.result;
        }
        FollowRecordPresenter presenter = new FollowRecordPresenter(this);
        return presenter;
    }

    @Override
    public void showRecords(List<FollowRecordResp.CustFollowRecordVO> followRecords) {
        if (PatchProxy.proxy(new Object[]{followRecords}, this, changeQuickRedirect, false, 26629, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty page leaves only pull-down enabled, so no later page is requested, and
        // hides the list only when it is page 1; records itself is left as it was.
        if (GeneralUtils.isNotNullOrZeroSize(followRecords)) {
            // Only a page 1 reply clears records first, so a pull-down refresh replaces the list
            // while a load-more appends to it.
            if (pageNumber == 1)
                records.clear();
            listView.setVisibility(View.VISIBLE);
            records.addAll(followRecords);
            recordAdapter.setFollowRecords(records);
            recordAdapter.notifyDataSetChanged();
            if (null != listView)
                listView.o();

            // Ten is the page size sent with each request: a reply of 10 keeps load-more open, and
            // fewer ends it. For example, 23 records arrive as 10, 10 and 3, leaving 23 entries in
            // records and hasNoMoreData true.
            if (followRecords.size() < 10) {
                hasNoMoreData = true;
                listView.a(PullToRefreshBase.Mode.PULL_FROM_START);
                listView.o();
            } else {
                hasNoMoreData = false;
                listView.a(PullToRefreshBase.Mode.BOTH);
                listView.o();
            }
        } else {
            listView.a(PullToRefreshBase.Mode.PULL_FROM_START);
            if (pageNumber == 1)
                listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 26630, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listView == null) {
            return;
        }
        // Stops further load-more requests after a failed page until a full page arrives or a
        // refresh resets the list.
        hasNoMoreData = true;
        listView.o();
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (listView == null) {
            return;
        }
        listView.o();
    }

    @Override
    public void onRequestFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (listView == null) {
            return;
        }
        listView.o();
    }

    @Override
    public String getPagerStatistics() {
        StringBuffer buffer = new StringBuffer();
        // Builds a fixed tag with no runtime values:
        // pageid:lsypos01006_pgcate:10009_pgtitle:用户详情-跟进记录_lsyshopid_roleid_companyid.
        buffer.append("pageid:lsypos01006_pgcate:10009_pgtitle:");
        buffer.append("用户详情-跟进记录");
        buffer.append("_" + "lsyshopid");
        buffer.append("_" + "roleid");
        buffer.append("_" + "companyid");
        return buffer.toString();
    }
}
