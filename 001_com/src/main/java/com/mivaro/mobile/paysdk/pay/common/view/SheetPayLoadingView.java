package com.mivaro.mobile.paysdk.pay.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.pay.R;

/**
 * "Paying" overlay of the pay sheets.
 */
public class SheetPayLoadingView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SheetPayLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(android.view.Gravity.CENTER);
        setBackgroundColor(0xCCFFFFFF);
        addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(R.string.paysdk_paying_str);
        addView(text);
    }
}
