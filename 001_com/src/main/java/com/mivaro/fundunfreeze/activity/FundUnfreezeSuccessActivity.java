package com.mivaro.fundunfreeze.activity;

import com.mivaro.fundunfreeze.model.IFundUnfreezeResult;

/**
 * The funds are unfrozen.
 */
public class FundUnfreezeSuccessActivity extends FundUnfreezeResultActivity {

    @Override
    String message() {
        return "资金解冻成功";
    }

    @Override
    IFundUnfreezeResult.FU_Result result() {
        return IFundUnfreezeResult.FU_Result.SUCCESS;
    }
}
