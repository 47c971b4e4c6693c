/*
 * Shows the summary screen for a bound cashier device. The labels are filled from the login
 * session and the equipment number, and from the organization and POS name passed to setPosInfo,
 * which has to be called before the view is created. The "isBindPos" preference, which counts as
 * true when missing, decides whether the complete button is made visible. Tapping that button
 * stores false for the flag, logs a statistics event and finishes the host activity.
 */
package com.mivaro.mobile.pscassistant.workbench.gathermoneybind.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;

/**
 * 收银设备绑定成功后的界面
 */
public class BoundFragment extends BaseFragment {
    public static  ChangeQuickRedirect changeQuickRedirect;

    private Button completeButton;
    private TextView organizationView;
    private TextView equipmentNoView;
    private TextView merchantNoView;
    private TextView posNameView;
    private TextView storeNameView;
    private TextView merchantNameView;

    /**
     * Shown only when non-empty; otherwise the label keeps the text it has in the layout.
     */
    private String organization;
    // pos名称
    private String posName;

    /**
     * Taken from getActivity() in onCreateView and needed by initViews for the equipment number.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If a patch handles this call, its View is returned and the layout below is never
        // inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState},
                this, changeQuickRedirect, false, 26853, new Class[]{LayoutInflater.class,
                        ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.fragment_gather_money_binded, container, false);
        // Assigned after inflation but before initViews, which reads it.
        context = getActivity();
        initViews(view);
        return view;
    }

    /**
     * 初始化控件
     */
    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26854,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        completeButton = view.findViewById(R.id.bt_complete);
        organizationView = view.findViewById(R.id.tv_gather_money_organization);
        equipmentNoView = view.findViewById(R.id.tv_equipment_no);
        merchantNoView = view.findViewById(R.id.tv_merchant_no);
        posNameView = view.findViewById(R.id.tv_pos_name);
        storeNameView = view.findViewById(R.id.tv_store_name);
        merchantNameView = view.findViewById(R.id.tv_merchant_name);
        storeNameView.setText(LoginSession.getStoreInfo().getStoreName());
        equipmentNoView.setText(PayUtils.getEquipmentNo(context));
        merchantNoView.setText(LoginSession.getMerchantNo());
        merchantNameView.setText(LoginSession.getMerchantName());
        // A null or empty value leaves the label as the layout defines it instead of clearing it.
        if (!TextUtils.isEmpty(organization)) {
            organizationView.setText(organization);
        }
        if (!TextUtils.isEmpty(posName)) {
            posNameView.setText(posName);
        }
        // isBindPos 为 true 时显示完成按钮
        if (SuningSP.getInstance().getPreferencesVal("isBindPos", true)) {
            // Because true is passed as the default, a device that has never stored the flag makes
            // the button visible.
            completeButton.setVisibility(View.VISIBLE);
        }
        completeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                        26855, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The flag is written before finishing, so the next time this screen is built the
                // check above reads false and does not make the button visible.
                SuningSP.getInstance().putPreferencesVal("isBindPos", false);
                StatisticsToolsUtil.setClickEvent(ClickEventIds.GATHER_BIND_COMPLETE);
                // Closing the host activity ends this screen's part of the bind flow.
                getActivity().finish();
            }
        });
    }

    /**
     * 设置pos信息，包括组织号和pos名称
     */
    public void setPosInfo(String organization, String posName) {
        // Only stores the values; initViews reads them once, so a call made after the view exists
        // leaves the labels unchanged.
        this.organization = organization;
        this.posName = posName;
    }
}
