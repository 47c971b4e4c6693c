/*
 * Runs the screen where each cart item's delivery and installation times are booked. onCreate
 * builds the views and asks the DeliveryPresenter for the item groups; the presenter answers
 * through the DeliveryView callbacks, and showInstallGroups stores the groups, binds them to an
 * InstallInfoAdapter and creates the shared time picker. The two picker methods and
 * requestInstallTime are public entry points; the updateInstallBean callback merges a returned
 * item back into the stored groups. Confirming posts every item's logistics times, and a
 * successful submit closes the screen with a result. Each method first offers its call to
 * PatchProxy and skips its own body when that call is reported as supported.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.ExpandableListViewForScrollView;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderBuilder2;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.MSTCart1ErrorView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.adapter.InstallInfoAdapter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTDeliveryAndInstallBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTDeliveryAndInstallGroup;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewArriveInfoBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewInstallInfoBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.InstallTimePickerView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.presenter.DeliveryPresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view.DeliveryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 送装时间预约
 */
public class MSTNewInstallInfoActivity extends SuningActivity implements DeliveryView {

    /**
     * Passed to every PatchProxy.proxy call in this class; the anonymous listeners below each
     * declare their own field of the same name for their own calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ExpandableListViewForScrollView installListView;
    private InstallInfoAdapter installAdapter;
    private TextView confirmButton;
    private MSTCart1ErrorView emptyView;
    private InstallTimePickerView dateTimePicker;
    /**
     * Working copy of the groups last shown; submitInstallInfo reads it and updateInstallBean
     * edits the beans inside it in place. It starts empty, so submitting before any data arrives
     * sends an empty array.
     */
    private List<MSTDeliveryAndInstallGroup> groups = new ArrayList<>();
    private String deliveryDate;
    private String deliveryTime;

    /**
     * Delegates to newPresenter, so the presenter field is only cast to DeliveryPresenter below as
     * long as it holds the object returned here.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24775, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The layout must be set before initViews looks up views, and initViews must run before
        // loadInstallData so the list and empty view exist when presenter callbacks touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_new_install_info, true);
        setHeaderTitle("配送&安装时间预约");
        setSatelliteMenuVisible(false);
        initViews();
        loadInstallData();
    }

    public DeliveryPresenter newPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24776, new Class[0], DeliveryPresenter.class);
        return proxy.isSupported ? (DeliveryPresenter) proxy.result : new DeliveryPresenter(this);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        installListView = (ExpandableListViewForScrollView) findViewById(R.id.lv_install);
        // Returning true consumes group header clicks, so a tap never collapses a group; together
        // with the expandGroup loops every group stays open.
        installListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24791, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.INSTALL_INFO_CONFIRM);
                submitInstallInfo();
            }
        });
        emptyView = (MSTCart1ErrorView) findViewById(R.id.empty_cart);
        // Any retry, whatever its errorType, simply repeats the initial query.
        emptyView.setErrorViewListener(new MSTCart1ErrorView.ErrorViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRetry(int errorType) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorType)}, this, changeQuickRedirect, false, 24792, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                loadInstallData();
            }
        });
    }

    /**
     * Builds one JSON object per item across all groups, read from each item's current logistics
     * info. For example, two groups holding one and two items give an array of three objects, sent
     * as "content" together with the cart code.
     */
    private void submitInstallInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JsonArray jsonArray = new JsonArray();
        for (MSTDeliveryAndInstallGroup group : groups) {
            List<MSTDeliveryAndInstallBean> list = group.getItemInfo();
            for (MSTDeliveryAndInstallBean bean : list) {
                // Its return value is not used; the JsonObject below is filled field by field
                // instead.
                JsonParser.toJson(bean.getCartItemVo().getLogisticsInfo());
                JsonObject topJsonObject = new JsonObject();
                topJsonObject.addProperty("cartItemCode", bean.getCartItemVo().getCartItemCode());
                topJsonObject.addProperty("deliveryTime", bean.getCartItemVo().getLogisticsInfo().getDeliveryTime());
                topJsonObject.addProperty("deliveryDate", bean.getCartItemVo().getLogisticsInfo().getDeliveryDate());
                topJsonObject.addProperty("installDate", bean.getCartItemVo().getLogisticsInfo().getInstallDate());
                topJsonObject.addProperty("installTime", bean.getCartItemVo().getLogisticsInfo().getInstallTime());
                jsonArray.add(topJsonObject);
            }
        }
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("content", jsonArray.toString()));
        nvps.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((DeliveryPresenter) presenter).queryDeliveryAndInstall(nvps);
    }

    /**
     * The result comes back asynchronously through showInstallGroups, or through showEmptyView or
     * showFailure.
     */
    private void loadInstallData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24779, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((DeliveryPresenter) presenter).queryDeliveryInfo();
    }

    /**
     * Runs on each non-empty load, so every successful reload replaces the picker with a new
     * instance.
     */
    private void initDateTimePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24780, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dateTimePicker = new InstallTimePickerView(this);
        dateTimePicker.setCancelable(true);
    }

    /**
     * Relies on dateTimePicker having been created by showInstallGroups, which happens only after
     * a non-empty group list arrives. The click event is recorded before the checks, so it is
     * logged even when nothing is shown.
     */
    public void showInstallPicker(InstallTimePickerView.OnTimeSelectListener listener, List<MSTNewInstallInfoBean> installDataBeans, String selectDate, String selectTime) {
        if (PatchProxy.proxy(new Object[]{listener, installDataBeans, selectDate, selectTime}, this, changeQuickRedirect, false, 24781, new Class[]{InstallTimePickerView.OnTimeSelectListener.class, List.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.INSTALL_INFO_INSTALL_TIME);
        // A picker that is already open blocks a second one, so repeated taps do not stack dialogs
        // or replace its listener mid-selection.
        if (dateTimePicker.isShowing()) {
            return;
        }
        // With a null or empty slot list the tap does nothing; the listener is only attached when
        // the picker is actually shown.
        if (GeneralUtils.isNotNullOrZeroSize(installDataBeans)) {
            dateTimePicker.setInstallData(installDataBeans, selectDate, selectTime);
            dateTimePicker.setCyclic(false);
            dateTimePicker.setOnTimeSelectListener(listener);
            dateTimePicker.show();
        }
    }

    /**
     * Same flow as showInstallPicker, but fills the shared picker with arrival slots through
     * setArriveData, so only one of the two can be open at a time.
     */
    public void showArrivePicker(InstallTimePickerView.OnTimeSelectListener listener, List<MSTNewArriveInfoBean> installDataBeans, String selectDate, String selectTime) {
        if (PatchProxy.proxy(new Object[]{listener, installDataBeans, selectDate, selectTime}, this, changeQuickRedirect, false, 24782, new Class[]{InstallTimePickerView.OnTimeSelectListener.class, List.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.INSTALL_INFO_ARRIVE_TIME);
        if (dateTimePicker.isShowing()) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroSize(installDataBeans)) {
            dateTimePicker.setArriveData(installDataBeans, selectDate, selectTime);
            dateTimePicker.setCyclic(false);
            dateTimePicker.setOnTimeSelectListener(listener);
            dateTimePicker.show();
        }
    }

    @Override
    public void onCreateHeader(HeaderBuilder2 builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 24783, new Class[]{HeaderBuilder2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreateHeader(builder);
        builder.setBackActionListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24793, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.INSTALL_INFO_BACK);
                finish();
            }
        });
    }

    /**
     * Fixed page descriptor handed to the statistics layer; keep it unchanged so page reports stay
     * attached to this screen.
     */
    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00019_pgcate:10009_pgtitle:配送安装选择_lsyshopid_roleid";
    }

    /**
     * Asks for installation slots that fit a chosen delivery date and time for one item. With no
     * network it shows a toast and sends nothing, leaving the stored date and time untouched.
     */
    public void requestInstallTime(String itemCode, String deliveryDate, String deliveryTime) {
        if (PatchProxy.proxy(new Object[]{itemCode, deliveryDate, deliveryTime}, this, changeQuickRedirect, false, 24784, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isNetworkAvailable()) {
            showNetworkErrorToast();
            return;
        }
        // Remembered on the activity before the request goes out, so they hold the last delivery
        // choice that was actually sent.
        this.deliveryDate = deliveryDate;
        this.deliveryTime = deliveryTime;
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("itemCode", itemCode));
        nvps.add(new BasicNameValuePair("deliveryDate", deliveryDate));
        nvps.add(new BasicNameValuePair("deliveryTime", deliveryTime));
        nvps.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        nvps.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((DeliveryPresenter) presenter).queryInstallTime(nvps);
    }

    /**
     * Non-empty data replaces the stored groups, binds a fresh adapter and expands all groups;
     * null or empty data shows the error view with type 3, as showEmptyView does.
     */
    @Override
    public void showInstallGroups(List<MSTDeliveryAndInstallGroup> groupList) {
        if (PatchProxy.proxy(new Object[]{groupList}, this, changeQuickRedirect, false, 24785, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroSize(groupList)) {
            emptyView.setVisibility(View.GONE);
            // Clearing before addAll keeps groups an exact copy of the latest list instead of
            // appending to earlier results.
            groups.clear();
            groups.addAll(groupList);
            // The adapter gets the presenter's list while the activity keeps its own copy; both
            // lists hold the same bean objects, so in-place edits in updateInstallBean are visible
            // through either.
            installAdapter = new InstallInfoAdapter(groupList, this);
            installListView.setAdapter(installAdapter);
            for (int i = 0; i < installAdapter.getGroupCount(); i++) {
                installListView.expandGroup(i);
            }
            initDateTimePicker();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showErrorType(3);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Sets the same error view state as the empty branch of showInstallGroups.
     */
    @Override
    public void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        emptyView.showErrorType(3);
    }

    /**
     * Merges one refreshed item into the stored groups by matching cart item codes. Items lacking
     * a cart item object on either side are skipped, and a null bean or empty group list makes it
     * return without touching the adapter.
     */
    @Override
    public void updateInstallBean(MSTDeliveryAndInstallBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 24787, new Class[]{MSTDeliveryAndInstallBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bean == null || !GeneralUtils.isNotNullOrZeroSize(groups)) {
            return;
        }
        for (MSTDeliveryAndInstallGroup group : groups) {
            List<MSTDeliveryAndInstallBean> itemInfo = group.getItemInfo();
            for (MSTDeliveryAndInstallBean installBean : itemInfo) {
                if (installBean.getCartItemVo() != null && bean.getCartItemVo() != null &&
                        installBean.getCartItemVo().getCartItemCode().equals(bean.getCartItemVo().getCartItemCode())) {
                    installBean.setArrivalInfoList(bean.getArrivalInfoList());
                    installBean.setInstallationInfoList(bean.getInstallationInfoList());
                    installBean.setCartItemVo(bean.getCartItemVo());
                    // This break leaves only the inner loop, so the search goes on in later groups
                    // and a matching code there is updated too.
                    break;
                }
            }
        }
        // The adapter is refreshed from the edited groups and every group is expanded again
        // afterwards.
        installAdapter.updateGroups(groups);
        for (int i = 0; i < installAdapter.getGroupCount(); i++) {
            installListView.expandGroup(i);
        }
    }

    /**
     * Shows the failure message only; the current list and empty view stay as they are.
     */
    @Override
    public void showFailure(BaseRespBean baseRespBean) {
        if (PatchProxy.proxy(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 24788, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    /**
     * Reports result code 5 to the caller before closing the screen.
     */
    @Override
    public void onSubmitSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24789, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setResult(5);
        finish();
    }

    /**
     * Handled the same way as showFailure; the screen stays open so the user can change times and
     * confirm again.
     */
    @Override
    public void showSubmitFailure(BaseRespBean baseRespBean) {
        if (PatchProxy.proxy(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 24790, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }
}
