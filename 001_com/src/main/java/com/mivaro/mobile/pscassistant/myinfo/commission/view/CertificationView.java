package com.mivaro.mobile.pscassistant.myinfo.commission.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.ConfirmYfbCertificationResp;

/**
 * 实名认证页
 */
public interface CertificationView extends BaseView {
    void onConfirmCertificationSuccess(ConfirmYfbCertificationResp resp);

    void onConfirmCertificationFailed(String code, String msg);

    void onSaveUserInfoSuccess(BaseRespBean resp);

    void onSaveUserInfoFailed(String code, String msg);
}
