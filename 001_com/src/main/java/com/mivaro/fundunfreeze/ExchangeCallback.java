package com.mivaro.fundunfreeze;

import com.mivaro.fundunfreeze.logic.UnfreezeHelper;
import com.mivaro.fundunfreeze.model.IFundUnfreezeResult;
import com.mivaro.mobile.epa.exchangerandomnum.ExchangeRmdNumUtil;
import com.mivaro.mobile.epa.exchangerandomnum.model.ExchangeRmdNumInfo;
import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;

/**
 * Once the pay session is open the unfreeze status is asked for; otherwise the flow ends with
 * NEED_LOGIN or FAIL.
 */
final class ExchangeCallback implements ExchangeRmdNumUtil.ResultListener {

    @Override
    public void onResult(ExchangeRmdNumUtil.ExchangeRmdNumResult result, ExchangeRmdNumInfo info, String responseMessage) {
        if (result == ExchangeRmdNumUtil.ExchangeRmdNumResult.SUCCESS) {
            UnfreezeHelper.queryStatus(FundUnfreezeEntry.callback);
            return;
        }
        LoadingHelper.getInstance().dismiss();
        if (result == ExchangeRmdNumUtil.ExchangeRmdNumResult.FAIL) {
            ToastUtils.show(responseMessage);
        }
        if (FundUnfreezeEntry.unfreezeResult != null) {
            FundUnfreezeEntry.unfreezeResult.onResult(result == ExchangeRmdNumUtil.ExchangeRmdNumResult.NEED_LOGON
                    ? IFundUnfreezeResult.FU_Result.NEED_LOGIN : IFundUnfreezeResult.FU_Result.FAIL);
        }
    }
}
