/*
 * The contract a pull-to-refresh indicator meets so callers can change its per-stage text labels,
 * its loading drawable and its typeface without knowing the concrete view.
 */
package com.mivaro.mobile.study.common.custom.view.ptr;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {
    public void setLastUpdatedLabel(CharSequence label);

    public void setLoadingDrawable(Drawable drawable);

    public void setPullLabel(CharSequence pullLabel);

    public void setRefreshingLabel(CharSequence refreshingLabel);

    public void setReleaseLabel(CharSequence releaseLabel);
    
    public void setTextTypeface(Typeface tf);
}
