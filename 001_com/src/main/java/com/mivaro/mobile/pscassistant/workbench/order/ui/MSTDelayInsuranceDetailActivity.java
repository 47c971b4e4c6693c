package com.mivaro.mobile.pscassistant.workbench.order.ui;

/**
 * 延保单详情
 */
public class MSTDelayInsuranceDetailActivity extends MSTOrderDetailActivity {
}
