/*
 * Fragment-page counterpart of the plain pager list: with(context) returns a FragmentPagerBuilder
 * whose constructor creates an empty FragmentPagerItems bound to that Context. The builder
 * declares no further methods.
 */
package com.mivaro.mobile.pscassistant.base.home.utils.v4;

import android.content.Context;

import com.mivaro.mobile.pscassistant.base.home.utils.PagerItems;

public class FragmentPagerItems extends PagerItems<Object> {

	public FragmentPagerItems(Context context) {
		super(context);
	}

	public static FragmentPagerBuilder with(Context context) {
		return new FragmentPagerBuilder(context);
	}

	public static class FragmentPagerBuilder {
		private final FragmentPagerItems pagerItems;

		public FragmentPagerBuilder(Context context) {
			pagerItems = new FragmentPagerItems(context);
		}
	}
}
