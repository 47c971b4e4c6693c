/*
 * Shows an order summary after checkout, filled from intent extras: the item count, the amount due
 * formatted as a price, and a tip with a countdown of the time remaining. Tapping "done" records a
 * click event and opens a download dialog. The countdown starts in onCreate once the views are
 * bound and is stopped in onDestroy.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.DownloadDialog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.CountDownTextView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventCodes;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;

/**
 * 收银台界面
 */
public class MSTNewShopCartPayActivity extends SuningActivity implements View.OnClickListener {

    /**
     * Kept as a field so onDestroy can stop the countdown it started.
     */
    private CountDownTextView payTipView;
    private TextView goodsCountView, shouldPayView, doneView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_shop_cart_pay, true);
        setHeaderTitle(R.string.pay);
        setSatelliteMenuVisible(false);
        setHeaderBackVisible(false);
        // initViews must run first because showPayInfo writes into the view fields it assigns.
        initViews();
        showPayInfo();
    }

    @Override
    public String getPagerStatistics() {
        return "开单成功_111";
    }

    private void initViews() {
        doneView = (TextView) findViewById(R.id.tv_done);
        doneView.setOnClickListener(this);
        goodsCountView = (TextView) findViewById(R.id.tv_goods_count);
        shouldPayView = (TextView) findViewById(R.id.tv_should_pay);
        payTipView = (CountDownTextView) findViewById(R.id.tv_pay_tip);
    }

    private void showPayInfo() {
        // Every value here comes from a string intent extra, so a missing extra yields null.
        String  totalCount = getIntent().getStringExtra("total_count");
        goodsCountView.setText(totalCount);
        String   payAmount= getIntent().getStringExtra("price");
        // The raw price string is formatted first and then inserted into the price-flag string
        // resource.
        shouldPayView.setText(getString(R.string.psc_cart_price_flag,
                SuningTextUtil.formatPriceString(payAmount)));
        String payTip = getIntent().getStringExtra("remainTimeTip");
        String remainTime = getIntent().getStringExtra("remainTime");
        // setTipText returns the view so setRemainTime can be chained; the remaining time is
        // passed as a string before the countdown starts.
        payTipView.setTipText(payTip).setRemainTime(remainTime);
        payTipView.startCountDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against payTipView not having been assigned when the activity is destroyed.
        if (payTipView != null) {
            payTipView.stopCountDown();
        }
    }

    @Override
    public void onClick(View v) {
        // Only doneView registers this listener, so any other id falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_done:
                //点击"完成"
                StatisticsToolsUtil.setClickEvent(ClickEventCodes.PAY_DONE);
                new DownloadDialog(this).show();
                break;
            default:
                break;
        }
    }
}
