package com.mivaro.mobile.epa.fingerprintsdk.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay password check of the fingerprint opening: a close button, the password field and a
 * "forgot password" link. The subclasses decide when the input is complete.
 */
abstract class PwdDialogBase extends DialogFragment {
    protected EditText input;
    protected View.OnClickListener closeClick;
    protected View.OnClickListener forgotClick;

    abstract String title();

    abstract int maxLength();

    abstract int inputType();

    /** Called with the text whenever it changes or is confirmed; returns whether it was taken. */
    abstract void onText(String text, boolean confirmed);

    abstract boolean hasConfirmButton();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(32, 24, 32, 24);
        TextView close = new TextView(getActivity());
        close.setText("×");
        close.setTextSize(22);
        close.setTag("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (closeClick != null) {
                    closeClick.onClick(v);
                }
            }
        });
        root.addView(close);
        TextView titleView = new TextView(getActivity());
        titleView.setText(title());
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        input = new EditText(getActivity());
        input.setInputType(inputType());
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength())});
        input.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                onText(s.toString(), false);
            }
        });
        root.addView(input);
        if (hasConfirmButton()) {
            TextView confirm = new TextView(getActivity());
            confirm.setText("确定");
            confirm.setTag("confirm");
            confirm.setGravity(Gravity.CENTER);
            confirm.setTextColor(Color.WHITE);
            confirm.setBackgroundColor(Color.parseColor("#FF7700"));
            confirm.setPadding(0, 16, 0, 16);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onText(input.getText().toString(), true);
                }
            });
            root.addView(confirm);
        }
        TextView forgot = new TextView(getActivity());
        forgot.setText("忘记密码");
        forgot.setTag("forgot");
        forgot.setTextColor(Color.parseColor("#2A7DEB"));
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (forgotClick != null) {
                    forgotClick.onClick(v);
                }
            }
        });
        root.addView(forgot);
        return root;
    }

    void showIn(FragmentManager manager, String tag) {
        setCancelable(false);
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void clearInput() {
        if (input != null) {
            input.setText("");
        }
    }

    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
