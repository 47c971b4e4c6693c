package com.mivaro.mobile.epa.kits.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An input row: one EditText that takes the whole row. The layout's android:hint and
 * android:inputType go to the EditText.
 */
public class CommEdit extends LinearLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final EditText editText;

    public CommEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        if (attrs != null) {
            int hint = attrs.getAttributeResourceValue(ANDROID, "hint", 0);
            if (hint != 0) {
                editText.setHint(hint);
            } else if (attrs.getAttributeValue(ANDROID, "hint") != null) {
                editText.setHint(attrs.getAttributeValue(ANDROID, "hint"));
            }
            editText.setInputType(attrs.getAttributeIntValue(ANDROID, "inputType", InputType.TYPE_CLASS_TEXT));
        }
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }
}
