package com.mivaro.fundunfreeze.data.user;

/**
 * The account of the running fund unfreeze, as the status query answered it.
 */
public class UserInfoHolder {
    public static String userName;
    public static String phoneNo;
}
