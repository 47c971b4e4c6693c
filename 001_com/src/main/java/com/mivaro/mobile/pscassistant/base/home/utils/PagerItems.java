/*
 * Base list of pager items that also keeps the Context it was built with, exposed through
 * getContext to subclasses and callers.
 */
package com.mivaro.mobile.pscassistant.base.home.utils;

import android.content.Context;

import java.util.ArrayList;

public abstract class PagerItems<T> extends ArrayList<T> {
  private final Context context;

  protected PagerItems(final Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }
}
