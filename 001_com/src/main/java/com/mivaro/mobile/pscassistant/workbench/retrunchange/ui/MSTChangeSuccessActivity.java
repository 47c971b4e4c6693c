/*
 * Shows the confirmation screen after an exchange order is submitted. onCreate inflates the layout
 * and then runs three steps in order: initViews looks up four text views, fillData fills them, and
 * bindListeners wires the back arrow and the confirm button. fillData puts the title, order code
 * and phone from the launching Intent into those views, and takes the operator from the login
 * session. fillData uses the view fields that initViews sets, so this order must stay or the
 * setText calls fail on null. Both buttons only close the page, and statistics events are logged
 * on confirm and again on destruction.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

/**
 * Change goods success page
 *
 */
public class MSTChangeSuccessActivity extends SuningActivity {
    /**
     * Hot-patch hook read by every PatchProxy.proxy guard in this class. When an installed patch
     * reports that it supports a method, the guard returns early and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView orderCodeView;

    private TextView phoneView;

    private TextView operatorView;
    private TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An early return here also skips super.onCreate and all view setup, so a patch that takes
        // over this method must do all of that itself.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29539, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mstchange_success);
        initViews();
        fillData();
        bindListeners();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        orderCodeView = findViewById(R.id.order_code);
        phoneView = findViewById(R.id.phone_num);
        operatorView = findViewById(R.id.operator);
        titleView = findViewById(R.id.tv_title);
    }

    /**
     * Data filling
     */
    private void fillData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String orderCode = getIntent().getStringExtra("order_code");
        String phone = getIntent().getStringExtra("order_costumer_phone");
        String operator = getIntent().getStringExtra("operator");

        titleView.setText(getString(R.string.change_order_success));
        // A null or empty value leaves the view showing its layout text rather than blanking it.
        // The phone check below works the same way.
        if (GeneralUtils.isNotNullOrZeroLenght(orderCode)) {
            orderCodeView.setText(orderCode);
        }

        if (GeneralUtils.isNotNullOrZeroLenght(phone)) {
            phoneView.setText(phone);
        }

        // The operator line comes from the current login session, not from an Intent extra.
        operatorView.setText(LoginSession.getUserName());
    }

    /**
     * bind event
     */
    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29542, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29544, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });

        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29545, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Logged before finish, so a confirm tap records this event and then the exit
                // event from onDestroy.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CHANGE_SUCCESS_CONFIRM);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29543, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs whenever the activity is destroyed, whatever closed it. So the exit event is logged
        // for the back arrow and the confirm button alike.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.CHANGE_SUCCESS_EXIT);
        super.onDestroy();
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00089_pgcate:10009_pgtitle:退换货提交成功页面_lsyshopid_roleid";
    }
}
