package com.mivaro.mobile.login.custom.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice page (url) shown before a step: "continue" closes the notice, "close" leaves the step
 * (OnCloseListener).
 */
public class WarnDialog extends Dialog {
    private final String url;
    private final OnCloseListener closeListener;

    public interface OnCloseListener {
        void onClose();
    }

    public WarnDialog(Activity activity, String url, OnCloseListener closeListener) {
        super(activity);
        this.url = url;
        this.closeListener = closeListener;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(24, 24, 24, 24);
        TextView title = new TextView(getContext());
        title.setText("温馨提示");
        title.setTextSize(17);
        root.addView(title);
        WebView page = new WebView(getContext());
        page.loadUrl(url);
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        Button goOn = new Button(getContext());
        goOn.setText("继续");
        goOn.setTag("continue");
        goOn.setOnClickListener(v -> dismiss());
        root.addView(goOn);
        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setTag("close");
        close.setPadding(0, 16, 0, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
        root.addView(close);
        setContentView(root);
    }
}
