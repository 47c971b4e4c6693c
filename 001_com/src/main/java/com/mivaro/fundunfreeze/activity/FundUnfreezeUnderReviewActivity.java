package com.mivaro.fundunfreeze.activity;

import com.mivaro.fundunfreeze.model.IFundUnfreezeResult;

/**
 * The unfreeze waits for a review.
 */
public class FundUnfreezeUnderReviewActivity extends FundUnfreezeResultActivity {

    @Override
    String message() {
        return "您的解冻申请正在审核中，请耐心等待";
    }

    @Override
    IFundUnfreezeResult.FU_Result result() {
        return IFundUnfreezeResult.FU_Result.REVIEW;
    }
}
