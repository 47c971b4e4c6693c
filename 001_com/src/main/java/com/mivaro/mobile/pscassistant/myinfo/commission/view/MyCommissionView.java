package com.mivaro.mobile.pscassistant.myinfo.commission.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckCertificationResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckPrivacyResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionInfoVO;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionResp;

/**
 * 我的提成页（activity）：提成、隐私协议与实名认证的结果
 */
public interface MyCommissionView extends BaseView {
    void showContent();

    void showEmptyState();

    void onCommissionInfo(MyCommisionInfoVO commissionInfoVO);

    void onCommissionError(MyCommisionResp response);

    void onPrivacyChecked(CheckPrivacyResp privacyResp);

    /** 隐私协议查询失败 */
    void onRequestFailed(String code, String msg);

    void onPrivacyAgreed(BaseRespBean respBean);

    /** 同意隐私协议失败 */
    void onCodeFailed(String code, String msg);

    void onCertificationChecked(CheckCertificationResp resp);

    void onCertificationFailed(String code, String msg);
}
