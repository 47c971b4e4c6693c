package com.mivaro.mobile.components.view.header;

import android.content.Context;

import com.mivaro.mobile.pscassistant.common.custom.view.HeaderBuilder2;

/**
 * 页面标题栏（同 HeaderBuilder2）：返回键、标题与右侧按钮。
 */
public class HeaderBuilder extends HeaderBuilder2 {
    public HeaderBuilder(Context context) {
        super(context);
    }

    public void setBackActionVisibility(int visibility) {
        setBackVisibility(visibility);
    }
}
