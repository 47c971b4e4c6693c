package com.mivaro.mobile.epa.advancedauth.authresult;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.epa.advancedauth.ui.AdvancedAuthActivity;

/**
 * A page of the advanced authentication: a message and one button.
 */
abstract class AuthPageFragment extends Fragment {

    abstract String message();

    abstract String buttonText();

    abstract void onButton(AdvancedAuthActivity activity);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(48, 96, 48, 48);
        TextView text = new TextView(getActivity());
        text.setText(message());
        text.setTextSize(17);
        text.setTextColor(Color.parseColor("#333333"));
        root.addView(text);
        Button button = new Button(getActivity());
        button.setText(buttonText());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton((AdvancedAuthActivity) getActivity());
            }
        });
        root.addView(button);
        return root;
    }
}
