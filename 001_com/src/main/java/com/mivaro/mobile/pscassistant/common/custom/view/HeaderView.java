package com.mivaro.mobile.pscassistant.common.custom.view;

import android.content.Context;

/**
 * 片段里的标题栏，同页面的 HeaderBuilder2
 */
public class HeaderView extends HeaderBuilder2 {

    public HeaderView(Context context) {
        super(context);
    }
}
