package com.mivaro.mobile.pscassistant.workbench.storagemanage.custom;

/**
 * 输入框确定的回调，即 {@link InputCodeDialog.OnConfirmListener}
 */
public interface OnConfirmListener extends InputCodeDialog.OnConfirmListener {
}
