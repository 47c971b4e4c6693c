/*
 * Builds the user's profile screen. It fills the name, store name and role label from
 * LoginSession, and shows a grouped menu whose taps MenuClickHandler routes to order, customer,
 * coupon, commission and web pages. onCreateView must run first, because initViews and
 * initMenuData set every view field, both dialog listeners and the menu adapter that later
 * callbacks use. Each onShow refreshes the header and asks MyInfoPresenter for member and store
 * data, and the PersonalInfoView methods below update the screen. Logout goes from a confirmation
 * dialog through the UserService logout callback, and logout4 does the local sign-out.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.config.UrlConstants;
import com.mivaro.mobile.lsy.base.core.LsyModule;
import com.mivaro.mobile.lsy.base.event.SrcUserEvent;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.lsy.base.upgrade.manager.UpgradeManager;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.lsy.pageguide.ui.POSRookieGuideActivity;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.base.entrance.ui.BaseFragment2;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderImageView;
import com.mivaro.mobile.pscassistant.common.custom.view.ListViewForScrollView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.commission.ui.CommissionTwoPhaseActivity;
import com.mivaro.mobile.pscassistant.myinfo.homepage.adapter.MSTMineAdapter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.MemberInfoModel;
import com.mivaro.mobile.pscassistant.myinfo.homepage.presenter.MyInfoPresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.PersonalInfoView;
import com.mivaro.mobile.pscassistant.myinfo.setting.ui.SettingsActivity;
import com.mivaro.mobile.pscassistant.workbench.MenuItem;
import com.mivaro.mobile.pscassistant.workbench.WorkbenchGroup;
import com.mivaro.mobile.pscassistant.workbench.bonus.ui.MSTBonusListActivity;
import com.mivaro.mobile.pscassistant.workbench.coupons.ui.CouponsListActivity;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.ui.MSTMyCustomerListActivity;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.ui.MSTNewAddCustomerActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTSNSortOrderListActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTSortOrderListActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.setting.ui.VersionInfoActivity;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.ui.MSTShiftSettlementActivity;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.ui.MSTOutOrInStockListActivity;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;
import com.mivaro.service.ebuy.service.base.event.MessageEvent;
import com.mivaro.service.ebuy.service.base.event.UserEvent;
import com.mivaro.service.ebuy.service.user.UserService;

import java.util.ArrayList;
import java.util.List;

public class MyInfoFragment extends BaseFragment2 implements View.OnClickListener, PersonalInfoView {

    /**
     * Patch hook read by every PatchProxy.proxy call in this class. When a call reports
     * isSupported, the method returns at once, with result.result where a value is expected, and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Menu sections handed to MSTMineAdapter. initMenuData rebuilds it from the three item lists
     * below each time it runs.
     */
    private List<WorkbenchGroup> groups = new ArrayList();
    private List<MenuItem> orderItems = new ArrayList();
    private List<MenuItem> customerItems = new ArrayList();
    private List<MenuItem> salesItems = new ArrayList();
    private com.mivaro.mobile.pscassistant.myinfo.homepage.adapter.MSTMineAdapter mineAdapter;
    private ListViewForScrollView listView;
    private HeaderImageView headerIcon;
    private TextView nameText, telText, jobText, feedbackCountText, modifyPasswordText;
    private RelativeLayout rookieLayout, onlineServiceLayout, versionInfoLayout, helpCenterLayout, suggestLayout;
    private TextView logoutButton;
    private View rootView;
    private ImageView settingIcon, hasUpdateIcon;
    private Context context;
    UpgradeManager upgradeManager;
    /**
     * Unread feedback count kept by updateFeedbackCount, or 0 when the server value is empty or
     * "0". It is passed as the badge value when the feedback web page is opened.
     */
    private int feedbackCount;
    private ImageView pushMsgIcon;
    private TextView unreadCountText;
    /**
     * Both listeners are created in initViews and reused by the dialogs built in onClick and
     * showLogoutDialog, so those dialogs depend on initViews having run.
     */
    private View.OnClickListener shiftSettlementListener;
    private View.OnClickListener logoutListener;

    @Override
    public BasePresenter2 getPresenter() {
        // Returns a new MyInfoPresenter on every call through createPresenter, not a cached
        // instance.
        return createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 25326, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The hosting activity is kept as context for later intents, dialogs and string lookups.
        // It stays null until this line runs.
        context = getActivity();
        rootView = inflater.inflate(R.layout.mst_myinfo, container, false);
        // initViews must come before initMenuData, because initMenuData calls setAdapter on the
        // listView that initViews looks up.
        initViews();
        initMenuData();
        return rootView;
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView = (ListViewForScrollView) rootView.findViewById(R.id.lv);
        nameText = (TextView) rootView.findViewById(R.id.tv_myinfo_name);
        telText = (TextView) rootView.findViewById(R.id.tv_myinfo_tel);
        feedbackCountText = (TextView) rootView.findViewById(R.id.tv_feedback_count);
        modifyPasswordText = (TextView) rootView.findViewById(R.id.tv_myinfo_modify_password);
        onlineServiceLayout = (RelativeLayout) rootView.findViewById(R.id.rl_online_service);
        helpCenterLayout = (RelativeLayout) rootView.findViewById(R.id.rl_help_center);
        suggestLayout = (RelativeLayout) rootView.findViewById(R.id.rl_suggest);
        settingIcon = (ImageView) rootView.findViewById(R.id.iv_setting);
        versionInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_version_info);
        rookieLayout = (RelativeLayout) rootView.findViewById(R.id.rl_rookie);
        logoutButton = (TextView) rootView.findViewById(R.id.btn_myinfo_logout);
        jobText = (TextView) rootView.findViewById(R.id.tv_myinfo_job);
        headerIcon = (HeaderImageView) rootView.findViewById(R.id.ri_myinfo_icon);
        headerIcon.setImageResource(R.drawable.icon_default_header);
        unreadCountText = (TextView) rootView.findViewById(R.id.tv_num);
        // The unread badge starts from the UNREAD_MSG preference, and an empty or missing value
        // hides it. onSuningEvent updates it afterwards.
        if (GeneralUtils.isNotNullOrZeroLenght(SuningSP.getInstance().getPreferencesVal("UNREAD_MSG", ""))) {
            unreadCountText.setVisibility(View.VISIBLE);
            unreadCountText.setText(SuningSP.getInstance().getPreferencesVal("UNREAD_MSG", ""));
        } else {
            unreadCountText.setVisibility(View.GONE);
        }

        // All these views share this fragment's onClick, which dispatches on the clicked view's
        // id.
        headerIcon.setOnClickListener(this);
        modifyPasswordText.setOnClickListener(this);
        onlineServiceLayout.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        versionInfoLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        jobText.setOnClickListener(this);
        helpCenterLayout.setOnClickListener(this);
        suggestLayout.setOnClickListener(this);
        rookieLayout.setOnClickListener(this);

        // Used as the left button of the dialog shown before logout to users with role "3". It
        // records the click and opens the shift settlement screen.
        shiftSettlementListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25339, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SHIFT_SETTLEMENT);
                Intent intent = new Intent();
                intent.setClass(context, MSTShiftSettlementActivity.class);
                startActivity(intent);
            }
        };

        // Confirm action of both logout dialogs. It records the click and then starts the
        // asynchronous UserService logout.
        logoutListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25340, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent("点击退出", "1290402");
                getUserService().logout(new UserService.LogoutCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onLogoutResult(boolean success) {
                        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25341, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The progress indicator is dismissed in both outcomes. Only a successful
                        // logout lets the presenter finish the job; a failure shows the
                        // cancel_error text as a toast.
                        dismissProgress();
                        if (success) {
                            ((MyInfoPresenter) presenter).handleLogout();
                        } else {
                            showToast(context.getString(R.string.cancel_error));
                        }
                    }
                });
            }
        };

        // 检测更新
        upgradeManager = new UpgradeManager((SuningActivity) getActivity(), false, new UpgradeManager.UpgradeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckFinished(boolean flag) {
                if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25342, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The update check result toggles hasUpdateIcon: true shows the marker and false
                // hides it.
                dismissProgress();
                if (!flag) {
                    hasUpdateIcon.setVisibility(View.GONE);
                } else {
                    hasUpdateIcon.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onUpgradeFinished(boolean flag) {

            }
        });
        // hasUpdateIcon is looked up before checkUpdate runs below, so the field is already
        // assigned when onCheckFinished uses it.
        hasUpdateIcon = (ImageView) rootView.findViewById(R.id.iv_has_update);
        pushMsgIcon = (ImageView) rootView.findViewById(R.id.iv_push_msg);
        pushMsgIcon.setOnClickListener(this);
        // The update check starts again every time the view is created.
        upgradeManager.checkUpdate();
    }


    private void initMenuData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The lists are cleared first because a fragment's view can be created again on the same
        // instance. Without the clear, refilling would duplicate every menu entry.
        orderItems.clear();
        customerItems.clear();
        salesItems.clear();
        groups.clear();
        // Each MenuItem id must match a case in MenuClickHandler.handleMenuClick. Id "04" has no
        // case there, so tapping it does nothing.
        orderItems.add(new MenuItem("01", "门店订单", R.mipmap.icon_order_seach));
        orderItems.add(new MenuItem("02", "苏宁易购订单", R.mipmap.icon_ebuy_order));
        orderItems.add(new MenuItem("03", "退货&换货", R.mipmap.icon_in_out));
        orderItems.add(new MenuItem("04", "敬请期待", R.mipmap.icon_comming));
        customerItems.add(new MenuItem("05", "新增顾客", R.mipmap.icon_new_add_customer));
        customerItems.add(new MenuItem("06", "我的顾客", R.mipmap.icon_my_customer));
        customerItems.add(new MenuItem("07", "优惠券", R.mipmap.icon_coupon));
        // Id "11" sits in the customer group out of numeric order. Ids are matched only as
        // strings, so their order has no effect.
        customerItems.add(new MenuItem("11", "拉新活动", R.mipmap.icon_pull));
        salesItems.add(new MenuItem("08", "销售战报", R.mipmap.icon_salas));
        salesItems.add(new MenuItem("09", "提成商品", R.mipmap.icon_bonus));
        salesItems.add(new MenuItem("10", "我的提成", R.mipmap.icon_my_earn));

        groups.add(new WorkbenchGroup("订单&售后", orderItems));
        groups.add(new WorkbenchGroup("顾客营销", customerItems));
        groups.add(new WorkbenchGroup("销售查询", salesItems));
        // A fresh adapter and a fresh MenuClickHandler bound to this fragment are created on each
        // call.
        mineAdapter = new MSTMineAdapter(context, groups, new MenuClickHandler());
        listView.setAdapter(mineAdapter);
    }

    public MyInfoPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25329, new Class[0], MyInfoPresenter.class);
        if (result.isSupported) {
            return (MyInfoPresenter) result.result;
        }
        // The presenter gets this fragment as its PersonalInfoView.
        return new MyInfoPresenter(this);
    }

    @Override
    public void onShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25330, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onShow();
        // The session user name is shown first. showMemberInfo may replace it with the member name
        // once that data arrives.
        nameText.setText(LoginSession.getUserName());
        StoreInfo storeInfo = LoginSession.getStoreInfo();
        if (storeInfo != null) {
            // Store names longer than 10 characters are cut. A 13-character name shows its first
            // 10 characters plus "...", 13 characters in all. A null or empty name leaves telText
            // as it was.
            if (GeneralUtils.isNotNullOrZeroLenght(storeInfo.getStoreName())) {
                if (storeInfo.getStoreName().length() > 10) {
                    telText.setText(storeInfo.getStoreName().substring(0, 10) + "...");
                } else {
                    telText.setText(storeInfo.getStoreName());
                }
            }

        }

        LoginSession.getRoles();
        // Roles are tested in the order "3", "2", "4", so a user holding both "3" and "2" gets the
        // staff_role_cashier text. When none match, the label is cleared.
        if (LoginSession.getRoles().contains("3")) {
            jobText.setText(getString(R.string.staff_role_cashier));
        } else if (LoginSession.getRoles().contains("2")) {
            jobText.setText(getString(R.string.staff_role_assistant));
        } else if (LoginSession.getRoles().contains("4")) {
            jobText.setText(getString(R.string.staff_role_keeper));
        } else {
            jobText.setText("");
        }
        ((MyInfoPresenter) presenter).requestMemberInfo();
        requestStoreInfo();
    }

    private void requestStoreInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // The only parameter sent is appCode=POS_APP, passed on to the presenter's
        // requestWithParams.
        nameValuePairs.add(new BasicNameValuePair("appCode", "POS_APP"));
        ((MyInfoPresenter) presenter).requestWithParams(nameValuePairs);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25332, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Dispatches on the ids of the views registered in initViews. Any other id falls through
        // with no action.
        switch (v.getId()) {
            case R.id.ri_myinfo_icon:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.HEADER_ICON);
                Intent intent = new Intent();
                intent.setClass(context, PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_myinfo_modify_password:
                StatisticsToolsUtil.setClickEvent("点击修改密码", "1290101");
                Intent intent1 = new Intent();
                intent1.setClass(context, MSTMyinfoChangePassword.class);
                startActivity(intent1);
                break;
            case R.id.rl_help_center:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.HELP_CENTER);
                // The help center opens at the fixed HELP_CENTER_URL through IntentNavigator.
                StringBuffer url = new StringBuffer(UrlConfig.HELP_CENTER_URL);
                new IntentNavigator(getActivity())
                        .openUrl(url.toString());
                break;
            case R.id.rl_online_service:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.ONLINE_SERVICE);
                YunXinUtils.launchChatActivityByChannelId(getActivity(), UrlConfig.SERVICE_CHANNEL_ID);
                break;
            case R.id.rl_suggest:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SUGGEST);
                StringBuilder feedbackUrl = new StringBuilder();
                // For store code S1 and type T, the URL ends in
                // "feedBack/#/home?storeCode=S1&storeType=T". The current feedbackCount is passed
                // along as the page badge.
                feedbackUrl.append(UrlConstants.FEEDBACK_BASE_URL + "feedBack/#/home?")
                        .append("storeCode=").append(LoginSession.getStoreCode())
                        .append("&storeType=").append(LoginSession.getStoreType());

                new IntentNavigator(getActivity())
                        .openWebViewWithBadge(feedbackUrl.toString(), feedbackCount);
                break;
            case R.id.iv_push_msg:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.PUSH_MESSAGE);
                YunXinUtils.launchNewsListActivity(getActivity());
                break;
            case R.id.rl_rookie:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.ROOKIE_GUIDE);
                startActivity(new Intent(context, POSRookieGuideActivity.class));
                break;
            case R.id.iv_setting:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SETTING);
                startActivity(new Intent(context, SettingsActivity.class));
                break;
            case R.id.rl_version_info:
                // This is the only case here that records no click event.
                startActivity(new Intent(context, VersionInfoActivity.class));
                break;
            case R.id.btn_myinfo_logout:
                // Users without role "3", or any user while payments are disabled, get the plain
                // confirm dialog. A role "3" user with payments enabled also gets it when the
                // activity intent carries a nonzero login_gotomain extra; otherwise they are
                // offered shift settlement before logout.
                if (!PayUtils.isPayEnabled() || !LoginSession.getRoles().contains("3")) {
                    StatisticsToolsUtil.setClickEvent("点击退出登录", "1290301");
                    showLogoutDialog();
                } else {
                    if (getActivity().getIntent().getIntExtra("login_gotomain", 0) != 0) {
                        showLogoutDialog();
                    } else {
                        String rightText = context.getString(R.string.app_dialog_logout);
                        String leftText = context.getString(R.string.app_dialog_goto_shift);
                        String contentText = context.getString(R.string.setting_goto_shift);
                        // Dialog with no title: the left button opens shift settlement through
                        // shiftSettlementListener, and the right button logs out through
                        // logoutListener.
                        showDialog(null,
                                contentText,
                                true,
                                leftText,
                                shiftSettlementListener,
                                rightText,
                                logoutListener);
                    }
                }
                break;
        }
    }

    private void showLogoutDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String rightText = context.getString(R.string.app_dialog_confirm);
        String leftText = context.getString(R.string.app_dialog_cancel);
        String contentText = context.getString(R.string.setting_logon_out_or_not_prompt);
        // The left button gets no listener; the right button runs the same logoutListener as the
        // shift dialog.
        showDialog(null,
                contentText,
                true,
                leftText,
                null,
                rightText,
                logoutListener);
    }

    @Override
    public String getPagerStatistics() {
        // Fixed page statistics tag. The shop id and role id parts are appended as literal text,
        // not filled in with values.
        return "pageid:lsypos00061_pgcate:10009_pgtitle:我的" + "_lsyshopid" + "_roleid";
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMemberInfo(MemberInfoModel.DataBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 25335, new Class[]{MemberInfoModel.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a user bean the header stays as onShow set it. An empty headUrl keeps the
        // default icon set in initViews.
        MemberInfoModel.DataBean.UserBean user = data.getUser();
        if (user != null) {
            final String headUrl = user.getHeadUrl();
            if (GeneralUtils.isNotNullOrZeroLenght(headUrl)) {
                // Loads the remote avatar into headerIcon, with icon_default_header as the
                // fallback drawable.
                ActivityStack.getInstance().loadImage(getActivity(), headUrl, headerIcon, R.drawable.icon_default_header);
            }
            nameText.setText(user.getName());
        }
    }

    @Override
    public void logout4() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The local sign-out runs in this order: post UserEvent logout and SrcUserEvent(1), sign
        // out of YunXin with the session user id, and clear all SuningCaller cookies. Only then
        // does it open the login screen.
        SuningApplication.getInstance().postEvent(new UserEvent(UserEvent.TYPE_LOGOUT));
        SuningApplication.getInstance().postEvent(new SrcUserEvent(1));
        YunXinUtils.logout(SuningApplication.getInstance(), LoginSession.getUserId());
        SuningCaller.getInstance().removeAllCookies();
        Intent intent = new Intent();
        intent.setClass(context, LsyLoginActivity.class);
        intent.putExtra("position", 1);
        // With FLAG_ACTIVITY_CLEAR_TOP, if an LsyLoginActivity already exists in the task, the
        // activities above it are closed. The position extra is set to 1.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void updateFeedbackCount(String count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 25337, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty count or "0" hides the badge and resets feedbackCount to 0, so the feedback
        // page is opened with no badge.
        if (TextUtils.isEmpty(count) || (!TextUtils.isEmpty(count) && TextUtils.equals(count, "0"))) {
            feedbackCountText.setVisibility(View.GONE);
            feedbackCount = 0;
        } else {
            // feedbackCount keeps the parsed number, while the badge text keeps the original
            // string unless it is over 99.
            feedbackCount = GeneralUtils.parseInt(count);
            if (feedbackCount > 99) {
                // Counts above 99 show the user_more_than_99 text instead of the digits.
                feedbackCountText.setText(getString(R.string.user_more_than_99));
            } else {
                feedbackCountText.setText(count);
            }
            //设置图标长度
            int length = count.length();
            // The background is picked from the length of the raw string, not the parsed value.
            // "7" gets the one-digit shape, "42" the two-digit shape, and "150" the wider shape.
            int id = -1;
            if (length < 2) {
                id = R.drawable.user_bg_cart_nums_one;

            } else if (length < 3) {
                id = R.drawable.user_bg_cart_nums_two;
            } else {
                id = R.drawable.user_bg_cart_nums_more;
            }
            feedbackCountText.setBackgroundResource(id);
            feedbackCountText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSuningEvent(MessageEvent messageEvent) {
        if (PatchProxy.proxy(new Object[]{messageEvent}, this, changeQuickRedirect, false, 25338, new Class[]{MessageEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null event or an empty numText hides the unread badge. Otherwise numText is shown
        // exactly as it was received.
        if (GeneralUtils.isNotNull(messageEvent)) {
            if (GeneralUtils.isNotNullOrZeroLenght(messageEvent.numText)) {
                unreadCountText.setText(messageEvent.numText);
                unreadCountText.setVisibility(View.VISIBLE);
            } else {
                unreadCountText.setVisibility(View.GONE);
            }
        } else {
            unreadCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Non-static inner class, so it can use the fragment's context and startActivity. initMenuData
     * passes it to MSTMineAdapter, and it maps the menu ids defined there to screens.
     */
    public class MenuClickHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void handleMenuClick(String id) {
            if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 25343, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Ids with no case, such as "04", leave the switch without any navigation or click
            // event.
            switch (id) {
                case "01":
                    Intent intent = new Intent();
                    intent.setClass(context, MSTSortOrderListActivity.class);
                    startActivity(intent);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.STORE_ORDER);
                    break;
                case "02":
                    Intent intent1 = new Intent();
                    intent1.setClass(context, MSTSNSortOrderListActivity.class);
                    startActivity(intent1);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.EBUY_ORDER);
                    break;
                case "05":
                    Intent intent2 = new Intent();
                    intent2.setClass(context, MSTNewAddCustomerActivity.class);
                    startActivity(intent2);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_CUSTOMER);
                    break;
                case "06":
                    Intent intent3 = new Intent();
                    intent3.setClass(context, MSTMyCustomerListActivity.class);
                    startActivity(intent3);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.MY_CUSTOMER);
                    break;
                case "07":
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.COUPON);
                    Intent intent4 = new Intent();
                    intent4.setClass(context, CouponsListActivity.class);
                    startActivity(intent4);
                    break;
                case "03":
                    Intent intent5 = new Intent();
                    intent5.setClass(context, MSTOutOrInStockListActivity.class);
                    startActivity(intent5);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_EXCHANGE);
                    break;
                case "09":
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.BONUS_GOODS);
                    Intent intent6 = new Intent();
                    intent6.setClass(context, MSTBonusListActivity.class);
                    startActivity(intent6);
                    break;
                case "10":
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.MY_COMMISSION);
                    // CommissionTwoPhaseActivity is opened with fragment_index 0.
                    Intent commssionIntent = new Intent(context, CommissionTwoPhaseActivity.class);
                    commssionIntent.putExtra("fragment_index", 0);
                    startActivity(commssionIntent);
                    break;
                case "08":
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.SALES_REPORT);
                    // For store code S1, the URL ends in "saleReport?&storecd=S1". Here storecd
                    // follows "?&", while case "11" puts it directly after "?".
                    StringBuffer url = new StringBuffer(UrlConfig.H5_BASE_URL)
                            .append("app-boss-report-2/menu/#/saleReport?")
                            .append("&storecd=").append(LoginSession.getStoreCode());
                    new IntentNavigator(context).openWebView(url.toString(), false);
                    break;
                case "11":
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.PULL_NEW_ACTIVITY);
                    // url is the variable declared in case "08". All cases of a switch share one
                    // scope, so the name is usable here even though that initializer never ran on
                    // this path. Removing or moving case "08" breaks this case.
                    url = new StringBuffer(UrlConfig.H5_BASE_URL)
                            .append("snrc-laxin-snapp/#/pos/laxin-activity")
                            .append("?storecd=").append(LoginSession.getStoreCode())
                            .append("&custno=").append(LsyModule.getInstance().getServices().getAccountInfo().getCustNum())
                            .append("&roleid=").append(LoginSession.getRoleId());
                    new IntentNavigator(context).openWebView(url.toString(), true);
                    break;
            }
        }
    }
}
