package com.mivaro.mobile.epa.paypwdmanager.model;

/**
 * The account whose pay password is set or reset, as the host hands it in.
 */
public class PayPwdModel {
    private String accountNo;
    private String accountName;
    private String userName;
    private String mobileNo;
    private String email;
    private String idNo;

    public PayPwdModel(String accountNo, String accountName, String userName, String mobileNo, String email, String idNo) {
        this.accountNo = accountNo;
        this.accountName = accountName;
        this.userName = userName;
        this.mobileNo = mobileNo;
        this.email = email;
        this.idNo = idNo;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public String getIdNo() {
        return idNo;
    }
}
