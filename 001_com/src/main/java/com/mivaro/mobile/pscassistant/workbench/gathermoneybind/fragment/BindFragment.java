/*
 * Shows the device bind form and starts a bind submission from it. On view creation it fills the
 * labels from the login session, from the equipment number and from the organization value stored
 * earlier through setOrganization, so that setter has to run before the view is built. A bind tap
 * checks that a POS name was typed, keeps it in the public posName field and then calls submitBind
 * on the host MSTGatherMoneyBindActivity. An empty name stops the flow with a toast and leaves
 * posName unchanged. Taps and the name field gaining focus are reported as statistics events.
 */
package com.mivaro.mobile.pscassistant.workbench.gathermoneybind.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.ui.MSTGatherMoneyBindActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;

/**
 * 设备绑定界面
 */
public class BindFragment extends BaseFragment {
    /**
     * Static hook passed to every PatchProxy.proxy call below; when a patch handles a call, the
     * method returns early without running its own body.
     */
    public static  ChangeQuickRedirect changeQuickRedirect;

    private Button bindButton;
    private TextView organizationView;
    private TextView equipmentCodeView;
    private TextView merchantCodeView;
    private TextView bindStoreView;
    private EditText posNameEdit;
    private TextView merchantNameView;

    // 组织号
    private String organization;
    // pos名称
    public String posName;

    /**
     * Set from getActivity() in onCreateView and used for the equipment number lookup and the
     * toast, so it is null until the view has been created.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If a patch handles this call, the View it supplies is returned and no layout is inflated
        // here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState},
                this, changeQuickRedirect, false, 26856, new Class[]{LayoutInflater.class,
                        ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The context is assigned before initViews because initViews passes it to
        // PayUtils.getEquipmentNo.
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_gather_money_binding, container, false);
        initViews(view);
        return view;
    }

    /**
     * 初始化控件
     */
    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26857,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        bindButton = view.findViewById(R.id.bt_bind);
        organizationView = view.findViewById(R.id.tv_organization);
        equipmentCodeView = view.findViewById(R.id.tv_equipment_code);
        merchantCodeView = view.findViewById(R.id.tv_merchant_code);
        bindStoreView = view.findViewById(R.id.tv_bind_store);
        posNameEdit = view.findViewById(R.id.et_pos_name);
        merchantNameView = view.findViewById(R.id.tv_mrchname);
        merchantNameView.setText(LoginSession.getMerchantName());
        equipmentCodeView.setText(PayUtils.getEquipmentNo(context));
        // The organization is copied into the label only once, here, so a later setOrganization
        // call does not change what is shown.
        organizationView.setText(organization);
        // The store info is dereferenced without a check, so the login session must already hold
        // store info when this view is built.
        bindStoreView.setText("绑定店铺:" + LoginSession.getStoreInfo().getStoreName());
        merchantCodeView.setText(LoginSession.getMerchantNo());
        bindButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26859,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The click event is logged after submitBind returns, whether or not the name
                // passed validation.
                submitBind();
                StatisticsToolsUtil.setClickEvent(ClickEventIds.GATHER_BIND_SUBMIT);
            }
        });
        posNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this,
                        changeQuickRedirect, false, 26860, new Class[]{View.class, boolean.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // Only gaining focus is reported; losing focus does nothing.
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.GATHER_POS_NAME_FOCUS);
                }
            }
        });
    }

    /**
     * 提交绑定
     */
    private void submitBind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26858,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This event is logged before validation, so it also counts taps made with an empty POS
        // name.
        StatisticsToolsUtil.setClickEvent("\u70b9\u51fb\u6536\u94f6\u7ed1\u5b9a", "1340301");
        // TextUtils.isEmpty checks only for null or zero length, so a name made only of spaces,
        // such as "  ", is accepted and passed on.
        if (TextUtils.isEmpty(posNameEdit.getText().toString())) {
            SuningToast.showMessage(context, R.string.hint_pos_name);
        } else {
            // The name is stored exactly as typed, without trimming, before the activity is told
            // to submit.
            posName = posNameEdit.getText().toString();
            // If the fragment is detached or hosted by any other activity, the name is stored but
            // nothing is submitted.
            if (getActivity() != null && getActivity() instanceof MSTGatherMoneyBindActivity) {
                ((MSTGatherMoneyBindActivity) getActivity()).submitBind();
            }
        }
    }

    /**
     * 设置商家组织号
     */
    public void setOrganization(String organization) {
        // Only stores the value, which initViews reads when the view is created.
        this.organization = organization;
    }
}
