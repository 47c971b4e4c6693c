/*
 * Declares two setters that each hand an empty View to the implementer.
 */
package com.mivaro.mobile.study.common.custom.view.pulltorefresh.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

    public abstract void setEmptyView(View emptyView);

    public abstract void setEmptyViewInternal(View emptyView);

}
