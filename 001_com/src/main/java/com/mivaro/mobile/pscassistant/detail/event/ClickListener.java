/*
 * Callback with one no-argument method, onClick2, for a click event.
 */
package com.mivaro.mobile.pscassistant.detail.event;

public interface ClickListener {

    void onClick2();
}
