package com.mivaro.mobile.pscassistant.workbench.bonus.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckCertificationResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckPrivacyResp;
import com.mivaro.mobile.pscassistant.workbench.bonus.bean.BonusGoodsListBean;

/**
 * 奖励商品列表：一页商品（或失败提示），隐私协议的查询与同意，实名认证的查询
 */
public interface IBonusListView extends BaseView {

    /** bean 为 null 表示服务端没有给出数据 */
    void onBonusGoodsListSuccess(BonusGoodsListBean.BonusGoodsBean bean);

    /** error 为服务端的提示，网络错误时为空 */
    void onBonusGoodsListFail(String error);

    default void onCheckCertificationSuccess(CheckCertificationResp bean) {
    }

    default void onCheckCertificationFail(String code, String msg) {
    }

    void onCheckPrivacySuccess(CheckPrivacyResp bean);

    void onCheckPrivacyFail(String code, String msg);

    void onAgreePrivacySuccess(BaseRespBean bean);

    void onAgreePrivacyFail(String code, String msg);

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
