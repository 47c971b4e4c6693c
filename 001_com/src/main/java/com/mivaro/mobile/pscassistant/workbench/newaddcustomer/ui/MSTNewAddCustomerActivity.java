/*
 * Form screen for adding a customer, or for editing one when the intent carries a mobile number,
 * and optionally for issuing a coupon when it carries a coupon bean. CustomerLayoutHolder owns the
 * views, AddCustomerPresenter fills and reads the form, and NewCustomerPresenter does the network
 * work and answers through the AddCustomerView callbacks. onCreate requests the form config, and
 * onCustConfigLoaded binds it and, in edit mode, puts the mobile number in. Action 1 looks up a
 * customer by the entered consignee value, and its result fills the form. Action 2 saves the
 * customer or sends the coupon. Both success paths finish the screen, and leaving by the back key
 * needs confirmation until a save succeeds.
 */
package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductListBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsItemBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.ui.IssueCouponsSuccessActivity;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerInfoResp;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.CustConfigVO;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.IntentionGoodsEvent;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.SendCustCouponParams;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.callback.AddCustomerView;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.listener.CustomerActionListener;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.presenter.NewCustomerPresenter;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.holder.CustomerLayoutHolder;

import java.util.ArrayList;

/**
 * 新增顾客信息页面（包括编辑）
 */
public class MSTNewAddCustomerActivity extends SuningActivity implements AddCustomerView {
    /**
     * Must be built before formController, which takes it in its constructor.
     */
    private CustomerLayoutHolder formViewHolder;
    private AddCustomerPresenter formController;
    /**
     * Decides the mode in onCreate. After a coupon is sent, it is overwritten with the entered
     * phone value for the success page.
     */
    private String mobile;
    /**
     * Only onSaveSuccess sets this to true, so the back key asks for confirmation in every other
     * state.
     */
    private boolean isSaved;
    private CouponsItemBean couponItem;
    private boolean isEditMode;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_customer, true);

        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("customer_info_details_mobile");
            couponItem = getIntent().getParcelableExtra("TO_ADD_CUSTOMER_BEAN");
        }

        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);

        // isEmpty covers both a missing extra (null) and "", and either one gives add mode.
        if (TextUtils.isEmpty(mobile)) {
            isEditMode = false;
            setHeaderTitle("新增顾客信息");
        } else {
            isEditMode = true;
            setHeaderTitle("编辑顾客信息");
        }

        formViewHolder = new CustomerLayoutHolder(this);
        // actionListener is an initialized field, so it is already set when the constructor runs
        // here.
        formController = new AddCustomerPresenter(formViewHolder, this, actionListener);

        // Coupon mode is switched on before the config request goes out.
        initCustomerDetail();
        loadConfig();
    }

    private void initCustomerDetail() {
        if (couponItem != null) {
            formViewHolder.setupCouponMode();
        }
    }

    public NewCustomerPresenter newPresenter() {
        return new NewCustomerPresenter(this);
    }

    private void loadConfig() {
        ((NewCustomerPresenter) presenter).loadCustConfig();
    }

    /**
     * A null event is ignored. Otherwise both the goods beans and their codes go to the form
     * controller together.
     */
    public void onSuningEvent(IntentionGoodsEvent info) {
        if (info == null) {
            return;
        }
        ArrayList<ProductListBean> intentionGoodsLists = info.getIntentionGoodsLists();
        ArrayList<String> intentionGoodsCodeList = info.getIntentionGoodsCodeList();
        formController.updateIntentionGoods(intentionGoodsLists, intentionGoodsCodeList);
    }

    private void sendCoupon() {
        if (GeneralUtils.isNotNull(couponItem)) {
            SendCustCouponParams sendCustCouponParams = new SendCustCouponParams();
            // Sends the same form parameters that a plain save uses, wrapped together with the
            // coupon template id.
            sendCustCouponParams.setCustBaseStoreInfo(formController.getSaveParams());
            sendCustCouponParams.setCouponTemplateId(couponItem.getCouponTemplateId());
            ((NewCustomerPresenter) presenter).sendCoupon(sendCustCouponParams);
        }
    }

    private final CustomerActionListener actionListener = new CustomerActionListener() {
        @Override
        public void onAction(int type) {
            switch (type) {
                case 1:
                    // Type 1 looks up a customer by the trimmed consignee input, and an empty
                    // value is sent as well.
                    String consigneeName = formViewHolder.consigneeInput.getText().toString().trim();
                    ((NewCustomerPresenter) presenter).queryCustomer(consigneeName);
                    break;
                case 2:
                    if (GeneralUtils.isNotNull(couponItem)) {
                        // Coupon type code 1 asks for confirmation first, showing the pre-amount,
                        // and only the confirm button sends. Any other code sends at once. Without
                        // a coupon, the form is saved as a normal customer.
                        if (couponItem.getCouponsTypeCode() == 1) {
                            String confirm = getString(R.string.app_dialog_confirm);
                            String cancel = getString(R.string.app_dialog_cancel);
                            String content = getString(R.string.send_coupon_hint, String.valueOf(couponItem.getCouponPreAmount()));
                            displayCancelableDialog(null, content, true, cancel, null, confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sendCoupon();
                                }
                            });
                        } else {
                            sendCoupon();
                        }
                    } else {
                        ((NewCustomerPresenter) presenter).saveCustomer(formController.getSaveParams());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCustConfigLoaded(CustConfigVO result) {
        formController.bindConfig(result);
        // Runs only after the config arrives, so in edit mode the number is placed into a form
        // that is already bound.
        if (isEditMode) {
            formViewHolder.setMobile(mobile);
        }
    }

    @Override
    public void onLoadConfigFailed(AfterServiceDetailBean result) {
        MSTNetBackUtils.showFailedMessage(result);
    }

    @Override
    public void onCustomerInfoLoaded(CustomerInfoResp.CustAndStoreInfoVO custAndStoreInfoVO) {
        // The customer found by action 1 is filled into the form, and the current mode is passed
        // along.
        formController.fillCustomerInfo(custAndStoreInfoVO, isEditMode);
    }

    @Override
    public void onQueryCustomerFailed(AfterServiceDetailBean data) {
    }

    @Override
    public void onSaveSuccess() {
        isSaved = true;
        ToastUtil.showMessage("保存成功");
        // Result code 0 is returned to the caller before the screen closes.
        setResult(0);
        finish();
    }

    @Override
    public void onSaveFailed(HandleAfterServiceResult data) {
        isSaved = false;
        displayAlertMessag(MSTNetBackUtils.getFailedMessage(data), "我知道了");
    }

    @Override
    public void onSendCouponSuccess(String hint) {
        // The phone value is read again from the input, because the one from the intent is empty
        // in add mode.
        mobile = formViewHolder.consigneeInput.getText().toString().trim();
        Intent intent = new Intent(MSTNewAddCustomerActivity.this, IssueCouponsSuccessActivity.class);
        intent.putExtra("couponTemplateId", couponItem.getCouponTemplateId());
        intent.putExtra("phone_number", mobile);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadEmpty() {

    }

    @Override
    public boolean onBackKeyPressed() {
        StatisticsToolsUtil.setClickEvent(ClickEventIds.ADD_CUSTOMER_BACK);
        // Returning true consumes the back key while the dialog is shown. Cancel only records a
        // click event, and only confirm finishes the screen.
        if (!isSaved) {
            displayDialog("", "信息尚未保存，确认离开吗？", getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.ADD_CUSTOMER_LEAVE_CANCEL);
                }
            }, getString(R.string.btn_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.ADD_CUSTOMER_LEAVE_CONFIRM);
                    finish();
                }
            });
            return true;
        } else {
            return super.onBackKeyPressed();
        }
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos01001_pgcate:10009_pgtitle:\u7f16\u8f91\u7528\u6237\u4fe1\u606f_lsyshopid_roleid_companyid"; // 编辑用户信息
    }
}
