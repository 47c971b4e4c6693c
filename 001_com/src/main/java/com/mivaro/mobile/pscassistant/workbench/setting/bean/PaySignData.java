/*
 * Pairs a result flag with a contract-signing parameter object as a plain data holder. Setters
 * store the references they are given and getters return them unchanged.
 */
package com.mivaro.mobile.pscassistant.workbench.setting.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class PaySignData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ReturnResult returnResult;
    /**
     * The field is spelled singContractParamDto, and its getter and setter follow that spelling.
     */
    private SignContractParamDto singContractParamDto;

    public SignContractParamDto getSingContractParamDto() {
        return singContractParamDto;
    }

    public void setSingContractParamDto(SignContractParamDto singContractParamDto) {
        this.singContractParamDto = singContractParamDto;
    }

    public ReturnResult getReturnResult() {
        return returnResult;
    }

    public void setReturnResult(ReturnResult returnResult) {
        this.returnResult = returnResult;
    }

    /**
     * Static nested class, so a ReturnResult instance needs no enclosing PaySignData.
     */
    private static class ReturnResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stays false until setSuccess is called.
         */
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
