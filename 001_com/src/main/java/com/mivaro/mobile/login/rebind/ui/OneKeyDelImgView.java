package com.mivaro.mobile.login.rebind.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mivaro.service.ebuy.service.statistics.StatisticsTools;

/**
 * The "clear" button of an input: shown while the input holds text, a tap empties it (and counts
 * the given click event).
 */
public class OneKeyDelImgView extends ImageView {

    public OneKeyDelImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentDescription("清除");
        setVisibility(View.GONE);
    }

    public void bindEditText(final EditText editText, final String clickEvent) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsTools.setClickEvent(clickEvent);
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
