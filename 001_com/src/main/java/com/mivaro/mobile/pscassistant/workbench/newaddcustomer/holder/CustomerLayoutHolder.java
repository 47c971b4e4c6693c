package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.holder;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.custom.IntentionBrandBaseView;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.custom.TagFlowLayout;

/**
 * 新增/编辑顾客表单（activity_new_add_customer）的视图。字段名沿用表单控制器 AddCustomerPresenter 的叫法：
 * consigneeInput 手机号，phoneInput 手机号清除，addressInput 姓名，areaText 姓名清除，installTimeText 性别，
 * commitButton 年龄段，installTimeLayout “填写更多信息”，bankCardNameInput 意向标签，bankCardNameLayout /
 * appendPayParams 预计购买的起止日期，serviceTime 意向品类，districtCode 意向品类的品牌金额行，districtName
 * 意向总金额，prePayResult 添加意向商品，serviceDate 无意向商品提示，townCode 意向商品列表，appendPayTypeView
 * 备注，areaBean 保存按钮。
 */
public class CustomerLayoutHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final EditText consigneeInput;
    public final View phoneInput;
    public final EditText addressInput;
    public final View areaText;
    public final TagFlowLayout installTimeText;
    public final TagFlowLayout commitButton;
    public final View installTimeLayout;
    public final View allInfoLayout;
    public final TagFlowLayout bankCardNameInput;
    public final TextView bankCardNameLayout;
    public final TextView appendPayParams;
    public final TagFlowLayout serviceTime;
    public final IntentionBrandBaseView districtCode;
    public final TextView districtName;
    public final View prePayResult;
    public final View serviceDate;
    public final ListView townCode;
    public final EditText appendPayTypeView;
    public final TextView areaBean;

    public CustomerLayoutHolder(Activity activity) {
        consigneeInput = activity.findViewById(R.id.et_phone);
        phoneInput = activity.findViewById(R.id.iv_clear);
        addressInput = activity.findViewById(R.id.et_name);
        areaText = activity.findViewById(R.id.iv_name_clear);
        installTimeText = activity.findViewById(R.id.tfl_sex);
        commitButton = activity.findViewById(R.id.tfl_age);
        installTimeLayout = activity.findViewById(R.id.ll_show_all_info);
        allInfoLayout = activity.findViewById(R.id.ll_all_info);
        bankCardNameInput = activity.findViewById(R.id.tfl_intention_tag);
        bankCardNameLayout = activity.findViewById(R.id.tv_begin_time);
        appendPayParams = activity.findViewById(R.id.tv_end_time);
        serviceTime = activity.findViewById(R.id.tfl_intention_category);
        districtCode = activity.findViewById(R.id.ll_intention_brand);
        districtName = activity.findViewById(R.id.tv_intention_total);
        prePayResult = activity.findViewById(R.id.tv_add);
        serviceDate = activity.findViewById(R.id.tv_no_goods);
        townCode = activity.findViewById(R.id.lv_intention_goods);
        appendPayTypeView = activity.findViewById(R.id.et_remark);
        areaBean = activity.findViewById(R.id.tv_save);
    }

    /** 展开意向标签、购买时间、意向品类、意向商品和备注 */
    public void expandAllInfo() {
        allInfoLayout.setVisibility(View.VISIBLE);
    }

    /** 编辑已有顾客：手机号填入后不可再改（填入即按号码查询顾客） */
    public void setMobile(String mobile) {
        consigneeInput.setText(mobile == null ? "" : mobile);
        consigneeInput.setEnabled(false);
        phoneInput.setVisibility(View.GONE);
    }

    /** 给新顾客发券：保存按钮变为“保存并发券” */
    public void setupCouponMode() {
        areaBean.setText(R.string.new_customer_save_and_send);
    }
}
