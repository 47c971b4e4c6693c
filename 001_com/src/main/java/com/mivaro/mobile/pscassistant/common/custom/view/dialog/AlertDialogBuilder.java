package com.mivaro.mobile.pscassistant.common.custom.view.dialog;

/**
 * 确认框，同 DialogBuilder
 */
public class AlertDialogBuilder extends DialogBuilder {
}
