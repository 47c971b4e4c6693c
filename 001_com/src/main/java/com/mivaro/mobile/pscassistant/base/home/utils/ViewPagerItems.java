/*
 * Object-typed pager item list; the static with factory returns a ViewPagerBuilder whose
 * constructor creates a fresh, empty ViewPagerItems tied to the given Context.
 */
package com.mivaro.mobile.pscassistant.base.home.utils;

import android.content.Context;

public class ViewPagerItems extends PagerItems<Object> {

	public ViewPagerItems(Context context) {
		super(context);
	}

	public static ViewPagerBuilder with(Context context) {
		return new ViewPagerBuilder(context);
	}

	public static class ViewPagerBuilder {
		private final ViewPagerItems pagerItems;

		public ViewPagerBuilder(Context context) {
			pagerItems = new ViewPagerItems(context);
		}
	}
}
