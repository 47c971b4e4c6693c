package com.mivaro.fundunfreeze.activity;

import com.mivaro.fundunfreeze.model.IFundUnfreezeResult;

/**
 * The unfreeze was refused.
 */
public class FundUnfreezeFailActivity extends FundUnfreezeResultActivity {

    @Override
    String message() {
        return "资金解冻失败，请联系客服";
    }

    @Override
    IFundUnfreezeResult.FU_Result result() {
        return IFundUnfreezeResult.FU_Result.FAIL;
    }
}
