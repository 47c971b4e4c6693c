/*
 * Callback delivering an int result code together with a Bundle of data.
 */
package com.mivaro.mobile.pscassistant.detail.event;

import android.os.Bundle;

public interface ResultCallback {
	void onResult(int resultCode, Bundle data);
}
