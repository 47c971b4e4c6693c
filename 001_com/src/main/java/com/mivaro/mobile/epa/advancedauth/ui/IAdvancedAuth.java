/*
 * Declares the outcomes an advanced-auth flow reports to its AuthResultCallback;
 * AdvancedAuthActivity.finish here produces every one except PREVIOUS_AUTH.
 */
package com.mivaro.mobile.epa.advancedauth.ui;

public interface IAdvancedAuth extends AdvancedAuthEntry.AuthResultCallback {

    public enum AuthResult {
        /**
         * 成功
         */
        SUCCESS,
        /**
         * 失败
         */
        FAILURE,
        /**
         * 放弃
         */
        ABORT,
        /**
         * 需要登录
         */
        NEEDLOGON,
        /**
         * 已经审核通过，不允许在继续
         */
        PREVIOUS_AUTH,

        /**
         *提交成功 等待数据审核
         */
          PENGDING_REVIEW
    }

}
