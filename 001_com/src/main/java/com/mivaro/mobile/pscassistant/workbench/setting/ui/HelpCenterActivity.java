/*
 * Shows a help menu of nine text entries and opens each topic's web page in HelpWebviewActivity.
 * onCreate sets the layout, then initViews looks up the nine TextViews and bindListeners registers
 * this activity as their click listener. onClick maps the tapped view's id to a HelpUrl constant
 * and passes it under the extra key help_html_url, which the web page activity reads back. Each
 * method first offers its call to the patch proxy and returns early when a patch handles it.
 */
package com.mivaro.mobile.pscassistant.workbench.setting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.constants.HelpUrl;

public class HelpCenterActivity extends SuningActivity implements View.OnClickListener {
    /**
     * 热修复补丁入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 订单跟踪
     */
    private TextView orderTrackView;
    /**
     * 取消订单
     */
    private TextView cancelOrderView;
    /**
     * 查询配送
     */
    private TextView deliveryQueryView;
    /**
     * 时间承诺
     */
    private TextView deliveryCommitmentView;
    /**
     * 配送政策
     */
    private TextView policyView;
    /**
     * 验货签收
     */
    private TextView inspectionView;
    /**
     * 支付方式
     */
    private TextView paymentMethodView;
    /**
     * 找回密码
     */
    private TextView recoverPasswordView;
    /**
     * 修改
     */
    private TextView modifyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch handles onCreate, the whole body is skipped, including super.onCreate, so
        // the patch has to do that work itself.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29700, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches the content view;
        // without it the lookups return null.
        setContentView(R.layout.activity_help_center, true);
        initViews();
        // Must come after initViews, because it calls setOnClickListener on the fields that
        // initViews assigned.
        bindListeners();
        setHeaderBackVisible(true);
        setHeaderTitle(R.string.help_center);
        setSatelliteMenuVisible(false);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29701, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each id must exist in activity_help_center. A missing id leaves its field null, and
        // bindListeners then fails when it sets the listener.
        orderTrackView = (TextView) findViewById(R.id.tv_order_track);
        cancelOrderView = (TextView) findViewById(R.id.tv_cancel_order);
        deliveryQueryView = (TextView) findViewById(R.id.tv_delivery_query);
        deliveryCommitmentView = (TextView) findViewById(R.id.tv_delivery_commitment);
        policyView = (TextView) findViewById(R.id.tv_policy);
        inspectionView = (TextView) findViewById(R.id.tv_inspection);
        paymentMethodView = (TextView) findViewById(R.id.tv_payment_method);
        recoverPasswordView = (TextView) findViewById(R.id.tv_recover_password);
        modifyView = (TextView) findViewById(R.id.tv_modify);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29702, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All nine entries share this activity as their listener, so onClick tells them apart by
        // view id.
        orderTrackView.setOnClickListener(this);
        cancelOrderView.setOnClickListener(this);
        deliveryQueryView.setOnClickListener(this);
        deliveryCommitmentView.setOnClickListener(this);
        policyView.setOnClickListener(this);
        inspectionView.setOnClickListener(this);
        paymentMethodView.setOnClickListener(this);
        recoverPasswordView.setOnClickListener(this);
        modifyView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29703, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // One intent is built for each tap. Only a matching id below adds the URL and starts the
        // activity, so a tap on any other view discards the intent without effect.
        Intent intent = new Intent(this, HelpWebviewActivity.class);
        switch (v.getId()) {
            case R.id.tv_order_track:
                // The key help_html_url must match the one HelpWebviewActivity.loadHelpUrl reads;
                // if it differs, that activity reads null instead of the address.
                intent.putExtra("help_html_url", HelpUrl.ORDER_TRACK);
                startActivity(intent);
                break;
            case R.id.tv_cancel_order:
                intent.putExtra("help_html_url", HelpUrl.CANCEL_ORDER);
                startActivity(intent);
                break;
            case R.id.tv_delivery_query:
                intent.putExtra("help_html_url", HelpUrl.DELIVERY_QUERY);
                startActivity(intent);
                break;
            case R.id.tv_delivery_commitment:
                intent.putExtra("help_html_url", HelpUrl.DELIVERY_COMMITMENT);
                startActivity(intent);
                break;
            case R.id.tv_policy:
                intent.putExtra("help_html_url", HelpUrl.POLICY);
                startActivity(intent);
                break;
            case R.id.tv_inspection:
                intent.putExtra("help_html_url", HelpUrl.INSPECTION);
                startActivity(intent);
                break;
            case R.id.tv_payment_method:
                intent.putExtra("help_html_url", HelpUrl.PAYMENT_METHOD);
                startActivity(intent);
                break;
            case R.id.tv_recover_password:
                intent.putExtra("help_html_url", HelpUrl.RECOVER_PASSWORD);
                startActivity(intent);
                break;
            case R.id.tv_modify:
                intent.putExtra("help_html_url", HelpUrl.MODIFY);
                startActivity(intent);
                break;
            // Any view id other than the nine bound entries starts nothing.
            default:
                break;
        }
    }

    @Override
    public String getStatisticsTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29704, new Class[0], String.class);
        // Without a patch result, the title comes from the string resource with "122" filled in as
        // its format argument.
        return result.isSupported ? (String) result.result : getResources().getString(R.string.page_setting_help_center_statistic, "122");
    }


}
