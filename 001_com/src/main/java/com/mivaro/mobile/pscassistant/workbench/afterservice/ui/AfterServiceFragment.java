/*
 * Shows a paged, pull-to-refresh list of after-sales service records for one order item, and lets
 * the user start a new service. The serviceType argument picks the kind: 1 is install, 5 is
 * repair, anything else is dismantle. onCreateView reads the order codes from the arguments and
 * builds the views once. initTexts then sets wording for the service type and asks the
 * AfterServicePresenter for page 1. The presenter answers through the AfterServiceListView
 * callbacks, chiefly showOrderPage, which fills or extends the adapter and switches among the
 * list, empty and network-error states. pageIndex is shared between the refresh listeners, which
 * advance it, and the callbacks, which roll it back when a later page fails.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.BaseMvpFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.EmptyView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.NetErrorView;
import com.mivaro.mobile.pscassistant.workbench.afterservice.adapter.MSTAfterServiceAdapter;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterSaleOrderPageVO;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterServiceListBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceInfoBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceListBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.presenter.AfterServicePresenter;
import com.mivaro.mobile.pscassistant.workbench.afterservice.view.AfterServiceListView;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.List;

/**
 * 拆机/安装/维修
 * 列表
 */
public class AfterServiceFragment extends BaseMvpFragment implements AfterServiceListView{
    /**
     * Each method first hands its arguments to PatchProxy.proxy along with this field. When the
     * result is supported, the method returns at once (with result.result where it returns a
     * value) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;

    /**
     * 类别  1：安装 5：维修 其他：拆机
     */
    private String serviceType;
    private String orderCode;
    private String orderItemCode;
    /**
     * Both are taken from the latest showOrderPage response and passed to the adapter only when
     * page 1 is set.
     */
    private String cscServiceType;
    private String orderServiceType;
    /**
     * Current 1-based page. loadFirstPage resets it to 1, a pull-up raises it before its request,
     * and a failed later page lowers it again, so only page 1 changes the screen on failure.
     */
    private int pageIndex;
    /**
     * Total page count as the server's string. The end of the list is found by comparing pageIndex
     * + "" with it as text, so page 3 of "3" is the last. An empty value blocks loading more
     * pages.
     */
    private String totalPages;

    private LinearLayout normalView;
    private EmptyView emptyView;
    private NetErrorView netErrorView;
    private PullToRefreshListView pullListView;
    private MSTAfterServiceAdapter adapter;

    private RelativeLayout bottomButtonLayout;
    private TextView newServiceView;
    /**
     * Wording chosen by initTexts from serviceType, used by showOrderPage for the empty and
     * unsupported states.
     */
    private String emptyMessage;
    private String unsupportedMessage;
    private String serviceWord;


    @Override
    public BasePresenter2 getPresenter() {
        // Each call builds a fresh presenter through newPresenter.
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 25822, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            // Arguments are reread on every call, even when the cached rootView is reused below.
            Bundle arguments = getArguments();
            if (arguments != null) {
                serviceType = arguments.getString("serviceType");
                orderCode = arguments.getString("orderCode");
                orderItemCode = arguments.getString("orderItemCode");
            }
            // Views are built only once per fragment instance. The order matters: bindListeners
            // and initTexts use views found by initViews, and initTexts ends by requesting page 1.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_after_service,container,false);
                initViews(rootView);
                bindListeners();
                initTexts();
                // When offline, the error view is shown at once, even though initTexts has already
                // sent the page-1 request.
                if (!isNetworkAvailable()) {
                    showNetError();
                }
            }

            // A View can have only one parent. The cached rootView is therefore detached from the
            // container it was last added to before it is returned; adding it again while attached
            // throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
    }

    public void onSuningEvent(SuningEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 25823, new Class[]{SuningEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null events are ignored. Only event id 52528 restarts the list from page 1, and any
        // other id does nothing.
        if (event == null) {
            return;
        }
        switch (event.id) {
            case 52528:
                loadFirstPage();
                break;
        }
    }

    private void initViews(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 25824, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        netErrorView = (NetErrorView) rootView.findViewById(R.id.error_view);
        normalView = (LinearLayout) rootView.findViewById(R.id.normal_view);
        emptyView = (EmptyView) rootView.findViewById(R.id.empty_view);
        bottomButtonLayout = (RelativeLayout) rootView.findViewById(R.id.rl_buttom_btn);
        newServiceView = (TextView) rootView.findViewById(R.id.tv_new_after_service);
        pullListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_after_service);
        emptyView.setIconResource(R.drawable.psc_bg_cart1_empty);

        adapter = new MSTAfterServiceAdapter(getActivity());
        pullListView.getRefreshableView().setAdapter(adapter);
        // Pull-up starts disabled. showOrderPage enables it (Mode.BOTH) only after a page arrives
        // whose last item is not marked last.
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        newServiceView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25837, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The click statistic follows the same 1 / 5 / other split as serviceType. The
                // presenter is then asked to check whether a new service may be created for this
                // order item.
                if ("1".equals(serviceType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_NEW_INSTALL_SERVICE);
                } else if ("5".equals(serviceType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_NEW_REPAIR_SERVICE);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_NEW_DISMANTLE_SERVICE);
                }
                ((AfterServicePresenter) presenter).checkNewService(serviceType, orderItemCode);
            }
        });
        // Retry and pull-down both restart from page 1, so the adapter's data is replaced rather
        // than extended.
        netErrorView.setListener(new NetErrorView.RetryListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRetry() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25838, new Class[0], Void.TYPE).isSupported) {
                    return;
                } else {
                    loadFirstPage();
                }
            }
        });
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                if (PatchProxy.proxy(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 25839, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                } else {
                    loadFirstPage();
                }
            }

            // Loads the next page only when totalPages is known and differs from the current page.
            // For pageIndex 2 and totalPages "3", pageIndex becomes 3 and page "3" is requested.
            // The increment happens before the reply arrives, which is why the failure paths
            // decrement it.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                if (PatchProxy.proxy(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 25840, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                } else if (!TextUtils.isEmpty(totalPages) && !(pageIndex + "").equals(totalPages)) {
                    // 未到最后一页时加载下一页
                    ((AfterServicePresenter) presenter).loadServiceList(serviceType, orderItemCode, orderCode, (++pageIndex) + "");
                }
            }
        });
    }

    private void initTexts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25826, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Picks wording per serviceType: 1 is install, 5 is repair, and anything else, null
        // included, is dismantle.
        if ("1".equals(serviceType)) {
            emptyMessage="还没有安装服务哦~";
            unsupportedMessage="当前商品不支持安装";
            newServiceView.setText("新建安装服务");
            serviceWord="安装";
        } else if ("5".equals(serviceType)) {
            emptyMessage="还没有维修服务哦~";
            unsupportedMessage="当前商品不支持维修";
            newServiceView.setText("新建维修服务");
            serviceWord="维修";
        } else {
            emptyMessage="还没有拆机服务哦~";
            unsupportedMessage="当前商品不支持拆机";
            newServiceView.setText("新建拆机服务");
            serviceWord="拆机";
        }
        // The first load starts here, after the texts exist, because showOrderPage may need
        // emptyMessage or unsupportedMessage.
        loadFirstPage();
    }

    private void loadFirstPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25827, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resetting to 1 makes the next showOrderPage replace the adapter data instead of
        // appending to it.
        pageIndex = 1;
        ((AfterServicePresenter) presenter).loadServiceList(serviceType, orderItemCode, orderCode, (pageIndex) + "");
    }

    public AfterServicePresenter newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25828, new Class[0], AfterServicePresenter.class);
        if (result.isSupported) {
            return (AfterServicePresenter) result.result;
        } else {
            return new AfterServicePresenter(this);
        }
    }

    @Override
    public void showOrderPage(AfterSaleOrderPageVO orderPageVO) {
        if (PatchProxy.proxy(new Object[]{orderPageVO}, this, changeQuickRedirect, false, 25829, new Class[]{AfterSaleOrderPageVO.class}, Void.TYPE).isSupported) {
            return;
        }
        // The refresh indicator is stopped first, so it ends whichever branch follows, error
        // branches included.
        if (pullListView != null) {
            pullListView.onRefreshComplete();
        }

        if (orderPageVO != null) {
            cscServiceType= orderPageVO.getCscSrvType();
            orderServiceType= orderPageVO.getOrderSrvType();
            String showList=orderPageVO.getShowList();
            // Only an applyBtn of "0" hides the new-service button; any other value, null
            // included, shows it.
            if ("0".equals(orderPageVO.getApplyBtn())) {
                bottomButtonLayout.setVisibility(View.GONE);
            } else {
                bottomButtonLayout.setVisibility(View.VISIBLE);
            }
            // A showList of "1" means a page of records came back; any other value shows a tip in
            // place of the list.
            if ("1".equals(showList)) {
                ServiceListBean pageResult=orderPageVO.getPageResult();
                if(pageResult!=null){
                    totalPages=pageResult.getTotalPageCount();
                    List<ServiceInfoBean> dataList = pageResult.getDataList();
                    if (GeneralUtils.isNotNullOrZeroSize(dataList)) {
                        showContent();
                        // The page's last item is flagged when this page is the final one, for
                        // example pageIndex 3 with totalPages "3". That flag then decides below
                        // whether pull-up stays available.
                        if ((pageIndex + "").equals(totalPages)) {
                            dataList.get(dataList.size() - 1).setLast(true);
                        } else {
                            dataList.get(dataList.size() - 1).setLast(false);
                        }
                        // Page 1 replaces the adapter content and passes along the order context;
                        // later pages are appended.
                        if (pageIndex == 1) {
                            adapter.setData(dataList,serviceType,orderCode,orderItemCode,cscServiceType,orderServiceType);
                        } else {
                            adapter.addData(dataList);
                        }
                        if (dataList.get(dataList.size() - 1).isLast()) {
                            pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            pullListView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    } else {
                        // An empty page shows the empty message only on page 1; on later pages the
                        // list is left as it was.
                        if (pageIndex == 1) {
                            showEmpty(emptyMessage);
                        }
                    }
                }else {
                    // A missing page result on page 1 shows the error view. On a later page,
                    // pageIndex is rolled back so the next pull-up asks for the same page again.
                    if (pageIndex == 1) {
                        showNetError();
                    } else if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
            } else {
                // 不展示列表：不支持维修或者安装等
                if("1".equals(orderPageVO.getTipType())) {
                    // Tip type "1" builds a message pointing to the factory. With no phone, it
                    // asks the user to contact the factory for the service. With a phone, it names
                    // the factory and then the phone number, each followed by serviceWord.
                    String factoryPhone=orderPageVO.getFactoryPhone();
                    String factoryName=orderPageVO.getFactoryName();
                    showEmpty(TextUtils.isEmpty(factoryPhone)?"请联系厂家"+serviceWord:"该商品由"+factoryName+serviceWord+",联系厂家"+factoryPhone+serviceWord);
                }else {
                    showEmpty(unsupportedMessage);
                }
            }
        }else {
            // A null response is handled the same way as a missing page result.
            if (pageIndex == 1) {
                showNetError();
            } else if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    @Override
    public void showAfterServiceList(AfterServiceListBean afterServiceListBean) {
        if (PatchProxy.proxy(new Object[]{afterServiceListBean}, this, changeQuickRedirect, false, 25830, new Class[]{AfterServiceListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pageIndex == 1) {
            showNetError();
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void showEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25831, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the screen for creating a service, with the activity chosen by serviceType. The
        // repair and dismantle screens also get faultNewFlag false, and all three get the service
        // type and both order codes.
        Intent intent;
        if ("1".equals(serviceType)) {
            intent=new Intent(getActivity(), MSTNewInstallServiceActivity.class);
        } else if ("5".equals(serviceType)) {
            intent=new Intent(getActivity(), MSTNewFaultServiceActivity.class);
            intent.putExtra("faultNewFlag",false);
        } else {
            intent=new Intent(getActivity(), MSTGreateOrModifyAfterServiceActivity.class);
            intent.putExtra("faultNewFlag",false);
        }
        intent.putExtra("serviceType",serviceType);
        intent.putExtra("orderCode",orderCode);
        intent.putExtra("orderItemCode",orderItemCode);
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 25832, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty message falls back to the generic network-error string; both cases use
        // the same acknowledge button text.
        if(TextUtils.isEmpty(message)) {
            showMessageDialog(getString(R.string.net_error), getString(R.string.blue_a_i_konw));
        }else {
            showMessageDialog(message, getString(R.string.blue_a_i_konw));
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadComplete() {

    }

    private void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each visibility is set only when it differs, so repeated calls change nothing. The
        // container and list are shown, and the error and empty views are hidden.
        if (normalView.getVisibility() != View.VISIBLE) {
            normalView.setVisibility(View.VISIBLE);
        }
        if (pullListView.getVisibility() != View.VISIBLE) {
            pullListView.setVisibility(View.VISIBLE);
        }

        if (netErrorView.getVisibility() != View.GONE) {
            netErrorView.setVisibility(View.GONE);
        }
        if (emptyView.getVisibility() != View.GONE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the empty view with the given message inside normalView and hides the list and the
     * error view.
     */
    private void showEmpty(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 25834, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (normalView.getVisibility() != View.VISIBLE) {
            normalView.setVisibility(View.VISIBLE);
        }
        if (emptyView.getVisibility() != View.VISIBLE) {
            emptyView.setMessage(message);
            emptyView.setVisibility(View.VISIBLE);
        }
        if (pullListView.getVisibility() != View.GONE) {
            pullListView.setVisibility(View.GONE);
        }
        if (netErrorView.getVisibility() != View.GONE) {
            netErrorView.setVisibility(View.GONE);
        }
    }
    private void showNetError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25835, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Only the error view and normalView change here. The list and empty view keep their own
        // visibility, which showContent or showEmpty set again later.
        if (netErrorView.getVisibility() != View.VISIBLE) {
            netErrorView.setVisibility(View.VISIBLE);
        }
        if (normalView.getVisibility() != View.GONE) {
            normalView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPagerStatistics() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25836, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // The page statistics id follows the same 1 / 5 / other split as initTexts.
            if ("1".equals(serviceType)) {
                return "pageid:lsypos00028_pgcate:10009_pgtitle:安装服务列表_lsyshopid_roleid";
            } else if ("5".equals(serviceType)) {
                return "pageid:lsypos00033_pgcate:10009_pgtitle:维修服务列表_lsyshopid_roleid";
            } else {
                return "pageid:lsypos00038_pgcate:10009_pgtitle:拆机服务列表_lsyshopid_roleid";
            }
        }
    }
}
