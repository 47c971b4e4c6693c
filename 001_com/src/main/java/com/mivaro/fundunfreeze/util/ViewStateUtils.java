package com.mivaro.fundunfreeze.util;

import android.content.Context;
import android.widget.Button;

/**
 * Enabled and disabled look of the flow's buttons.
 */
public class ViewStateUtils {

    public static void setButtonEnabled(Context context, Button button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.4f);
    }
}
