/*
 * Callback contract passing a clicked view and its integer position.
 */
package com.mivaro.mobile.study.list.interfaces;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
