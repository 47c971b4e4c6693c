/*
 * Shows one customer's details in four swipeable tabs and offers three actions: editing the
 * customer, adding a follow-up record and phoning the customer. The mobile, snCustNum, custStoreId
 * and name extras read in onCreate become fields. Mobile and snCustNum are also written to shared
 * preferences until onDestroy. The fields feed the pager adapter and the extras of every page
 * started from here. A call goes from dial through a one-time consent dialog, a CALL_PHONE
 * permission check or request, and a confirm dialog, to an ACTION_CALL started with request code
 * 2. Its result lands in onActivityResult, which opens the dial record list. initIndicator must
 * run before initViewPager, because only initIndicator creates the binder the pager setup uses.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.customer.adapter.CustomerInfoPagerAdapter;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.SViewPager;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ScrollIndicatorView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorTransitionListener;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ColorBarStyle;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorColorBuilder;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.ui.MSTNewAddCustomerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情
 */

public class CustomerInfoDetailsActivity extends SuningActivity implements View.OnClickListener {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; when a loaded patch reports
     * the method as supported, that method returns right after the check without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //当前客户号码
    private String mobile = "";
    //上一个页面传过来的的,代表门店和客户标识
    private String snCustNum = "";
    /**
     * Store-side customer id; never shown here, only forwarded as an extra to the new-record and
     * dial-record pages.
     */
    private String custStoreId = "";
    //客户姓名
    private String customerName = "";
    //新建记录layout
    private LinearLayout newRecordLayout;
    //直接拨打电话layout
    private LinearLayout dialLayout;
    //联系人和手机号
    private StringBuilder callInfo;
    //拨打等待标记
    private boolean waitingForCallResult = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Patch hook check; the same pattern opens every method and listener below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26525, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when an extra is absent, replacing the "" defaults, so later
        // checks use TextUtils.isEmpty, which treats null and "" alike.
        mobile = getIntent().getStringExtra("mobile");
        snCustNum = getIntent().getStringExtra("snCustNum");
        custStoreId = getIntent().getStringExtra("custStoreId");
        customerName = getIntent().getStringExtra("name");
        // These preference entries exist only while this screen lives; onDestroy removes them
        // again.
        SuningSP.getInstance().putPreferencesVal("customer_info_details_mobile", mobile);
        SuningSP.getInstance().putPreferencesVal("customer_info_details_snCustNum", snCustNum);
        setContentView(R.layout.activity_customer_info_details, true);
        setHeaderTitle(R.string.customer_info_details);
        setSatelliteMenuVisible(false);
        setSatelliteMenuMarkVisible(false);
        // Back arrow logs a click event before closing the screen.
        setHeaderBackClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26538, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CUSTOMER_DETAIL_BACK);
                finish();
            }
        });

        // The text view is inflated with no parent, so its size is given explicitly when it is
        // added to the header's action container.
        ViewGroup rightContainer = (ViewGroup) findViewById(R.id.ll_actions);
        TextView rightText = (TextView) LayoutInflater.from(this).inflate(R.layout.view_header_action_text, null);
        rightContainer.addView(rightText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rightText.setText(R.string.update_info);
        rightText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26539, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CUSTOMER_DETAIL_UPDATE_INFO);
                // Does nothing when the mobile is empty; see gotoUpdateInfo.
                gotoUpdateInfo();
            }
        });

        // Order matters: initIndicator creates indicatorPagerBinder, which initViewPager calls
        // setAdapter on; the other order would dereference null.
        initIndicator();
        initViewPager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 26526, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Outer switch is on the result code, inner one on which request produced it.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // Request 1 is the new-record page from gotoNewRecord; on success the
                        // pager moves to index 2, the follow-up tab in the list built in
                        // initViewPager.
                        indicatorPagerBinder.setCurrentItem(2, true);
                        break;
                }
                break;
            case RESULT_CANCELED:
            default:
                // Request 2 is the ACTION_CALL from the confirm dialog; any non-OK result while
                // the flag is set opens the dial record list, and the flag is cleared first so a
                // later result cannot open it a second time.
                if (requestCode == 2 && waitingForCallResult) {
                    waitingForCallResult = false;
                    gotoDialRecord();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26527, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Receives clicks from the two bottom action layouts registered at the end of
        // initIndicator.
        switch (v.getId()) {
            case R.id.ll_new_record:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CUSTOMER_DETAIL_NEW_RECORD);
                gotoNewRecord();
                break;
            case R.id.ll_dial:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CUSTOMER_DETAIL_DIAL);
                dial();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26528, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Clears the detail-screen preference keys, including the mobile and snCustNum entries
        // written in onCreate.
        SuningSP.getInstance().removeSP("customer_info_details_custStoreId");
        SuningSP.getInstance().removeSP("customer_info_details_snCustNum");
        SuningSP.getInstance().removeSP("customer_info_details_mobile");
    }


    /**
     * Links the tab indicator with the pager; assigned in initIndicator and used by initViewPager
     * and onActivityResult.
     */
    private IndicatorPagerBinder indicatorPagerBinder;

    /**
     * 初始化indicator
     */
    private void initIndicator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26529, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ScrollIndicatorView scrollIndicatorView = (ScrollIndicatorView) findViewById(R.id.indicator_customer_info_details);
        SViewPager schildViewPager = (SViewPager) findViewById(R.id.vp_customer_info_details);
        indicatorPagerBinder = new IndicatorPagerBinder(scrollIndicatorView, schildViewPager);
        indicatorPagerBinder.setPageOffscreenLimit(1);
        //设置不同颜色
        int defaultColor = this.getResources().getColor(R.color.pub_color_FF7B2B);
        int unSelectColor = this.getResources().getColor(R.color.pub_color_999999);
        // Selected tab titles use the orange color and unselected ones gray; the scroll bar below
        // uses the same orange.
        scrollIndicatorView.setOnTransitionListener(new IndicatorColorBuilder().setColor(defaultColor, unSelectColor));
        ColorBarStyle indicatorColorHelper = new ColorBarStyle(this, scrollIndicatorView, this.getResources().getColor(R.color.pub_color_FF7B2B), 4);
        indicatorPagerBinder.setIndicatorScrollBar(indicatorColorHelper);
        // The indicator's current selection listener is captured before being replaced so the
        // wrapper can still forward to it and keep its default behaviour.
        final IndicatorTransitionListener.OnItemSelectedListener liner = scrollIndicatorView.getOnItemSelectListener();
        scrollIndicatorView.setOnItemSelectListener(new IndicatorTransitionListener.OnItemSelectedListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(View select, int selectIndex, int preSelectIndex) {
                if (PatchProxy.proxy(new Object[]{select, new Integer(selectIndex), new Integer(preSelectIndex)}, this, changeQuickRedirect, false, 26540, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (liner != null) {
                    liner.onItemSelected(select, selectIndex, preSelectIndex);
                }
                String[] param = null;
                // Indices follow the tab order added in initViewPager; any index outside 0 to 3
                // leaves param null and no event is logged.
                switch (selectIndex) {
                    case 0:
                        param = ClickEventIds.CUSTOMER_DETAIL_TAB_INFO;
                        break;
                    case 1:
                        param = ClickEventIds.CUSTOMER_DETAIL_TAB_EQUITY;
                        break;
                    case 2:
                        param = ClickEventIds.CUSTOMER_DETAIL_TAB_FOLLOWUP;
                        break;
                    case 3:
                        param = ClickEventIds.CUSTOMER_DETAIL_TAB_CONSUMPTION;
                        break;
                }
                if (param != null) {
                    StatisticsToolsUtil.setClickEvent(param);
                }
            }
        });
        // Both bottom layouts route clicks to this activity's onClick.
        newRecordLayout = (LinearLayout) findViewById(R.id.ll_new_record);
        newRecordLayout.setOnClickListener(this);
        dialLayout = (LinearLayout) findViewById(R.id.ll_dial);
        dialLayout.setOnClickListener(this);
    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The order of this list fixes the tab indices that the selection statistics and
        // onActivityResult's jump to index 2 rely on.
        List<String> tabList = new ArrayList<>();
        tabList.add(getResources().getString(R.string.info_details));
        tabList.add(getResources().getString(R.string.customer_equity));
        tabList.add(getResources().getString(R.string.followup_info));
        tabList.add(getResources().getString(R.string.consumption_records));
        CustomerInfoPagerAdapter adapter = new CustomerInfoPagerAdapter(getApplicationContext(), getFragmentManager(), tabList);
        // The adapter receives the mobile as its keyword, which may be null when the extra was
        // missing.
        adapter.setKeyword(mobile);
        indicatorPagerBinder.setAdapter(adapter);
    }

    /**
     * 跳到更新客户信息页
     */
    private void gotoUpdateInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a mobile no page is opened; the number is passed under the same key name used
        // for the preference entry.
        if (!TextUtils.isEmpty(mobile)) {
            Intent intent = new Intent();
            intent.putExtra("customer_info_details_mobile", mobile);
            intent.setClass(this, MSTNewAddCustomerActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 跳到新建跟进记录页面
     */
    private void gotoNewRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // recordType "2" marks a new follow-up record, while gotoDialRecord sends "1"; request
        // code 1 is what onActivityResult checks to switch tabs.
        Intent intent = new Intent(this, NewRecordActivity.class);
        intent.putExtra("storeCode", LoginSession.getStoreCode());
        intent.putExtra("recordType", "2");
        intent.putExtra("mobile", mobile);
        intent.putExtra("snCustNum", snCustNum);
        intent.putExtra("custStoreId", custStoreId);
        startActivityForResult(intent, 1);
    }

    /**
     * 点击直接拨打电话按钮
     */
    private void dial() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rebuilt on every tap, e.g. name "A" and mobile "123" give "A 123"; an empty name is
        // replaced by the default name string.
        callInfo = new StringBuilder();
        callInfo.append(TextUtils.isEmpty(customerName) ? getResources().getString(R.string.default_customer_name) : customerName).append(" ").append(mobile);
        // An empty mobile stops here after callInfo is built, so no dialog appears.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        // Flag defaults to false, so the first tap shows a consent dialog; confirming stores true
        // and later taps go straight to the permission check.
        boolean isShowDialog = SuningSP.getInstance().getPreferencesVal("customerinfodetailsactivity_pos_call_phone", false);
        if (!isShowDialog) {
            // The exit button's listener runs no code of its own.
            displayDialog(null, getResources().getString(R.string.sales_permission_call_phone), "退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, "确认", new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26541, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    SuningSP.getInstance().putPreferencesVal("customerinfodetailsactivity_pos_call_phone", true);
                    checkCallPermissionAndDial();
                }
            });
        } else {
            checkCallPermissionAndDial();
        }
    }

    /**
     * 拨打电话权限赋予
     */
    private void checkCallPermissionAndDial() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without CALL_PHONE an explanation dialog is shown first, and its button sends a
        // permission request with code 0x21, answered in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            displayDialog(null, "直接拨打电话需要授权系统电话操作权限", null, null, "我知道了", new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26542, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ActivityCompat.requestPermissions(CustomerInfoDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0x21);
                }
            });
        } else {
            // Permission already granted: the confirm dialog shows callInfo as its text, with an
            // empty title.
            showCallConfirmDialog(this, mobile, callInfo.toString(), getResources().getString(R.string.cancel), getResources().getString(R.string.dial), "");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 26535, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the request code sent from checkCallPermissionAndDial is handled; a denial or an
        // empty result array, as when the request is interrupted, does nothing.
        if (0x21 == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意了权限
                showCallConfirmDialog(this, mobile, callInfo.toString(), getResources().getString(R.string.cancel), getResources().getString(R.string.dial), "");
            }
        }
    }

    /**
     * 跳转直接拨打电话列表
     */
    private void gotoDialRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the dial result list with recordType "1" and the same customer identifiers as the
        // new-record page.
        Intent intent = new Intent();
        intent.setClass(this, DialResultRecordActivity.class);
        intent.putExtra("storeCode", LoginSession.getStoreCode());
        intent.putExtra("recordType", "1");
        intent.putExtra("mobile", mobile);
        intent.putExtra("snCustNum", snCustNum);
        intent.putExtra("custStoreId", custStoreId);
        startActivity(intent);
    }


    /**
     * call confirm dialog
     *
     * @param context   context
     * @param phone     phoneNumber
     * @param text      dialog content
     * @param grayBtn   cancel btn
     * @param orangeBtn dial btn
     * @param title     title
     */
    public void showCallConfirmDialog(Context context, final String phone, String text, String grayBtn, String orangeBtn, String title) {
        if (PatchProxy.proxy(new Object[]{context, phone, text, grayBtn, orangeBtn, title}, this, changeQuickRedirect, false, 26537, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Dialog built from the shared alert layout; a touch outside it closes it like the cancel
        // button.
        final Dialog dialog = new Dialog(context, R.style.alert_dialog);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(24);
        TextView mContentTxt = (TextView) window.findViewById(R.id.tv_content);
        LinearLayout mCancelLayout = (LinearLayout) window.findViewById(R.id.ll_cancel);
        LinearLayout mSureLayout = (LinearLayout) window.findViewById(R.id.ll_sure);
        TextView mCancelTxt = (TextView) window.findViewById(R.id.tv_cancel);
        TextView mSureTxt = (TextView) window.findViewById(R.id.tv_sure);
        mContentTxt.setText(text);
        mCancelTxt.setText(grayBtn);
        mSureTxt.setText(orangeBtn);
        mSureTxt.setTextColor(context.getResources().getColor(R.color.pub_color_FF7C33));
        mCancelLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26543, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dialog.dismiss();
            }
        });
        mSureLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26544, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The dialog is dismissed before the call starts; within this class this button is
                // only reached after the CALL_PHONE check in checkCallPermissionAndDial or its
                // grant in onRequestPermissionsResult.
                dialog.dismiss();
                String tempPhone = phone;
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tempPhone));
                // Request code 2 pairs with the branch in onActivityResult, and setting the flag
                // here lets that branch open the dial record list once.
                startActivityForResult(intent, 2);
                waitingForCallResult = true;
            }
        });
        // Full width and wrapped height are applied to the window after the views are filled and
        // before the dialog is shown.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
    }
}
