package com.mivaro.mobile.pscassistant.myinfo.commission.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckCertificationResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckPrivacyResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionInfoVO;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionResp;

/**
 * 我的提成页（fragment）：提成、隐私协议与实名认证的结果
 */
public interface CommissionView2 extends BaseView {
    void showEmptyView();

    void showEmptyViewOnError();

    void onCommissionInfoLoaded(MyCommisionInfoVO result);

    void onCommissionInfoFailed(MyCommisionResp errorResult);

    void onCheckCertification(CheckCertificationResp result);

    void onCertificationFailed(String code, String message);

    void onCheckPrivacy(CheckPrivacyResp result);

    /** 隐私协议查询失败 */
    void onRequestFailed(String code, String message);

    /** 同意隐私协议成功 */
    void onCertificationSuccess(BaseRespBean result);

    /** 同意隐私协议失败 */
    void onSubmitFailed(String code, String message);
}
