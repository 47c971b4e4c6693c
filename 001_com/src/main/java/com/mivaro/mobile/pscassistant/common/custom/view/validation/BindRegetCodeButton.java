package com.mivaro.mobile.pscassistant.common.custom.view.validation;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 绑定账号页的重新获取验证码按钮
 */
public class BindRegetCodeButton extends RegetCodeButton {

    public BindRegetCodeButton(Context context) {
        super(context);
    }

    public BindRegetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
