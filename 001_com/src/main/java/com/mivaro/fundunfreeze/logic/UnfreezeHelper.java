package com.mivaro.fundunfreeze.logic;

import org.json.JSONObject;

/**
 * Asks whether the account has frozen funds and which check unfreezes them.
 */
public class UnfreezeHelper {

    public interface Listener {
        /**
         * @param frozen       whether there are frozen funds
         * @param validateType the check after the SMS code: "1" the ID number, "2" the ID card
         *                     pictures, "3" the face
         */
        void onStatus(boolean frozen, String userName, String phoneNo, String validateType);

        void onFail(String code, String message);
    }

    public static void queryStatus(final Listener listener) {
        UnfreezeRequest.post("queryStatus", UnfreezeRequest.params(), new UnfreezeRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                listener.onStatus(data.optBoolean("frozen"), data.optString("userName"), data.optString("phoneNo"),
                        data.optString("validateType"));
            }

            @Override
            public void onFail(String code, String message) {
                listener.onFail(code, message);
            }
        });
    }
}
