package com.mivaro.fundunfreeze;

import android.content.Intent;

import com.mivaro.fundunfreeze.activity.FundUnfreezeSMSCheckActivity;
import com.mivaro.fundunfreeze.data.user.UserInfoHolder;
import com.mivaro.fundunfreeze.logic.UnfreezeHelper;
import com.mivaro.fundunfreeze.model.IFundUnfreezeResult;
import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;

/**
 * With frozen funds the SMS check starts, carrying the check that follows it; without, the host
 * hears NO_FROZEN.
 */
final class UnfreezeListener implements UnfreezeHelper.Listener {

    @Override
    public void onStatus(boolean frozen, String userName, String phoneNo, String validateType) {
        LoadingHelper.getInstance().dismiss();
        if (!frozen) {
            ToastUtils.show("您的账户没有冻结资金");
            report(IFundUnfreezeResult.FU_Result.NO_FROZEN);
            return;
        }
        UserInfoHolder.userName = userName;
        UserInfoHolder.phoneNo = phoneNo;
        Intent intent = new Intent(FundUnfreezeEntry.activity, FundUnfreezeSMSCheckActivity.class);
        intent.putExtra("phoneNo", phoneNo);
        intent.putExtra("validateType", validateType);
        FundUnfreezeEntry.activity.startActivity(intent);
    }

    @Override
    public void onFail(String code, String message) {
        LoadingHelper.getInstance().dismiss();
        if ("5015".equals(code)) {
            report(IFundUnfreezeResult.FU_Result.NEED_LOGIN);
        } else {
            ToastUtils.show(message);
            report(IFundUnfreezeResult.FU_Result.FAIL);
        }
    }

    private static void report(IFundUnfreezeResult.FU_Result result) {
        if (FundUnfreezeEntry.unfreezeResult != null) {
            FundUnfreezeEntry.unfreezeResult.onResult(result);
        }
    }
}
