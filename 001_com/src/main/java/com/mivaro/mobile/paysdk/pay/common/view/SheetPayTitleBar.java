package com.mivaro.mobile.paysdk.pay.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Title row of the pay sheets: a left icon (flag 0), the title and a right text (flag 1). An icon
 * or text id of 1001 or less than 2 leaves that part out.
 */
public class SheetPayTitleBar extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private TitleBarInterface titleBarInterface;
    private boolean clickable = true;

    public interface TitleBarInterface {
        void onTitleBarClickListener(int flag);
    }

    public SheetPayTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(16, 16, 16, 16);
        leftView = new ImageView(context);
        leftView.setContentDescription("返回");
        leftView.setOnClickListener(click(0));
        addView(leftView, new LayoutParams(64, 64));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(17);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightView = new TextView(context);
        rightView.setTextColor(Color.parseColor("#2A7DEB"));
        rightView.setOnClickListener(click(1));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private View.OnClickListener click(final int flag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{flag}, this, changeQuickRedirect, false, 909468, new Class[]{Integer.TYPE}, View.OnClickListener.class);
        if (proxyResult.isSupported) {
            return (View.OnClickListener) proxyResult.result;
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable && titleBarInterface != null) {
                    titleBarInterface.onTitleBarClickListener(flag);
                }
            }
        };
    }

    private static boolean isResource(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 909469, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return id > 1001;
    }

    public void initTitleBar(int titleRes, int leftIconRes, int rightTextRes) {
        if (PatchProxy.proxy(new Object[]{titleRes, leftIconRes, rightTextRes}, this, changeQuickRedirect, false, 909470, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(titleRes);
        if (isResource(leftIconRes)) {
            leftView.setImageResource(leftIconRes);
            leftView.setVisibility(VISIBLE);
        } else {
            leftView.setVisibility(INVISIBLE);
        }
        if (isResource(rightTextRes)) {
            rightView.setText(rightTextRes);
            rightView.setVisibility(VISIBLE);
        } else {
            rightView.setVisibility(INVISIBLE);
        }
    }

    public void setTitleBarInterface(TitleBarInterface value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909471, new Class[]{TitleBarInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        titleBarInterface = value;
    }

    /** Whether the icon and text react to taps. */
    public void setTitleBarClickStatus(boolean value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909472, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        clickable = value;
    }
}
