package com.mivaro.mobile.epa.exchangerandomnum.model;

import org.json.JSONObject;

/**
 * What the random number exchange answers: the session random number and the account it is for.
 */
public class ExchangeRmdNumInfo {
    private String rmdNum;
    private String accountNo;
    private String accountName;
    private String status;

    public ExchangeRmdNumInfo(JSONObject data) {
        if (data != null) {
            rmdNum = data.optString("rmdNum");
            accountNo = data.optString("accountNo");
            accountName = data.optString("accountName");
            status = data.optString("status");
        }
    }

    public String getRmdNum() {
        return rmdNum;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getStatus() {
        return status;
    }
}
