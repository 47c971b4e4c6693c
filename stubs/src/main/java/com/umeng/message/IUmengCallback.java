/*
 * Stand-in for the Umeng push SDK: the result of turning push on or off.
 */
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String s, String s1);
}
