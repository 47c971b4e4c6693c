/*
 * Shows a confirmation screen after a return is submitted, with a fixed title and a tip text
 * chosen from the "order_channel" intent extra. Channel "2" tells the user to have the store
 * manager review the return and then refund on the computer; any other value, including a missing
 * extra, asks for the manager's return review only. The confirm button logs a click event and
 * closes the screen, and onDestroy logs a page-exit event, so confirming records both.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;

/**
 * Describe:退货成功
 */
public class MSTReturnSuccessActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleText;
    private TextView confirmTipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29605, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mstreturn_success);
        // initViews has to run before showTip, because showTip writes into the views it finds.
        initViews();
        showTip();
        bindListeners();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleText = (TextView) findViewById(R.id.tv_title);
        confirmTipText = (TextView) findViewById(R.id.tv_comfirm_tip);
    }

    private void showTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29607, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String orderChannel = getIntent().getStringExtra("order_channel");
        titleText.setText(getString(R.string.return_change_return_money));
        // Calling equals on the literal keeps a null channel on the else branch instead of
        // throwing.
        if ("2".equals(orderChannel)) {
            confirmTipText.setText("请联系店长进行审核，审核通过后在电脑端退款");
        } else {
            confirmTipText.setText("请联系店长退货审核");
        }
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, this is the listener object, while
                // changeQuickRedirect still refers to the outer activity's static field.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29610, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_SUCCESS_CONFIRM_CLICK);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logged before super.onDestroy whenever the activity is destroyed, not only after the
        // confirm button.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_SUCCESS_PAGE_EXIT);
        super.onDestroy();
    }
}
