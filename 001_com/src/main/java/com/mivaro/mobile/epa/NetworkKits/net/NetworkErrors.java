package com.mivaro.mobile.epa.NetworkKits.net;

import com.android.volley.VolleyError;

/**
 * Message for a failed request, as the kit's screens show it.
 */
public class NetworkErrors {

    public static String getMessage(VolleyError error) {
        return VolleyErrorHelper.getMessage(error);
    }
}
