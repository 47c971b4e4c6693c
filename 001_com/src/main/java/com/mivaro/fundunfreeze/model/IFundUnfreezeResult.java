package com.mivaro.fundunfreeze.model;

/**
 * How the fund unfreeze flow ended, told to the host.
 */
public interface IFundUnfreezeResult {

    enum FU_Result {
        SUCCESS, FAIL, REVIEW, CANCEL, NEED_LOGIN, NO_FROZEN
    }

    void onResult(FU_Result result);
}
