package com.mivaro.mobile.paysdk.pay.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.openapi.LoanProtocol;
import com.mivaro.mobile.paysdk.pay.qpayfirst.QPayProtocolActivity;

import java.util.List;

/**
 * The protocols of a card's signing, one row each; a row opens its page.
 */
public class SdkProtocolsPop extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Activity activity;

    public SdkProtocolsPop(Activity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void setAdapterAndUrl(Context context, List<LoanProtocol> protocols) {
        if (PatchProxy.proxy(new Object[]{context, protocols}, this, changeQuickRedirect, false, 909462, new Class[]{Context.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(32, 16, 32, 16);
        if (protocols != null) {
            for (final LoanProtocol protocol : protocols) {
                TextView row = new TextView(context);
                row.setText(protocol.getTitle());
                row.setTextColor(Color.parseColor("#2A7DEB"));
                row.setPadding(0, 16, 0, 16);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        Intent intent = new Intent(activity, QPayProtocolActivity.class);
                        intent.putExtra("name", protocol.getTitle());
                        intent.putExtra("url", protocol.getUrl());
                        activity.startActivity(intent);
                    }
                });
                list.addView(row);
            }
        }
        setContentView(list);
    }

    public void showPopWindow(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 909463, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
