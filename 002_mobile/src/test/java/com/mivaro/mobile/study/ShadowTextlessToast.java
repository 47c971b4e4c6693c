package com.mivaro.mobile.study;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Android makes a toast without text when given null (the app's ToastUtil does, then sets the
 * text); Robolectric's toast shadow reads the text at once and fails. This one passes "" instead.
 */
@Implements(Toast.class)
public class ShadowTextlessToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
