package com.mivaro.mobile.pscassistant.common.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 支付结果页拼接金额说明的文字
 */
public class MSTTextView extends TextView {

    public MSTTextView(Context context) {
        super(context);
    }

    public MSTTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
