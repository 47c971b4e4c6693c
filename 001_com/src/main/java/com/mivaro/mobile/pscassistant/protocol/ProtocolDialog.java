/*
 * Shows a full-screen modal dialog announcing updated protocols and returns it already shown. Two
 * text links open the privacy policy and the member rules as web pages and leave the dialog open.
 * The cancel and ok buttons call the matching Callback method and then dismiss the dialog.
 * Back-press and outside taps are disabled, so only those buttons close it.
 */
package com.mivaro.mobile.pscassistant.protocol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.immersionbar.ImmersionBarHelper;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;

public class ProtocolDialog {
    public interface Callback {
        void onCancel();

        void onConfirm();
    }

    /**
     * context must be an Activity, because it is cast for the immersion bar setup. callback must
     * be non-null, because the buttons call it without a check.
     */
    public static Dialog showProtocolDialog(Context context, Callback callback) {
        Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen_Register);
        View view = LayoutInflater.from(context).inflate(R.layout.protocol_update_dialog, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvPrivacyPolicy = view.findViewById(R.id.tv_privacy_policy);
        TextView tvVipRule = view.findViewById(R.id.tv_vip_rule);
        ImmersionBarHelper.with((Activity) context, dialog).statusBarDarkFont(true).init();
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentNavigator(context).openWebPage("http://pages.example/privacy-policy.html", "yes");
            }
        });
        tvVipRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentNavigator(context).openWebPage("http://pages.example/member-rules.html", "yes");
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the dialog is still showing while it
                // executes.
                callback.onCancel();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
                dialog.dismiss();
            }
        });
        // Stretches the window to match the parent in both dimensions so that the dialog covers
        // the whole screen.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // With both cancel flags off, the dialog closes only through one of its two buttons, each
        // of which calls a callback method first.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
