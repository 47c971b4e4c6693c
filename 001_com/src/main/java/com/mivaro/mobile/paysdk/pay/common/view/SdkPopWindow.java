package com.mivaro.mobile.paysdk.pay.common.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A tip popped up from the bottom of a pay screen: an icon and a text; a tap closes it.
 */
public class SdkPopWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Activity activity;

    public SdkPopWindow(Activity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void initCustomPop(int iconRes, String tip) {
        if (PatchProxy.proxy(new Object[]{iconRes, tip}, this, changeQuickRedirect, false, 909460, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setPadding(32, 32, 32, 32);
        content.setGravity(Gravity.CENTER_VERTICAL);
        TextView text = new TextView(activity);
        text.setText(tip);
        text.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        content.addView(text);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(content);
    }

    public void showPopWindow(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 909461, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
