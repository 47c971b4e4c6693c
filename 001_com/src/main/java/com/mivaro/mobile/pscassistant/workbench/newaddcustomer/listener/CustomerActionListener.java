package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.listener;

/**
 * 新增顾客表单的动作：1 手机号输满 11 位（查询已有顾客），2 点保存（表单已校验并组好请求体）
 */
public interface CustomerActionListener {
    void onAction(int type);
}
