package com.mivaro.mobile.pscassistant.analyse.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.analyse.model.ProtoAnalyseBean;

/**
 * 单品出样分析页
 */
public interface ProtoAnalyseView extends BaseView {
    /** 加载失败，显示重试 */
    void showLoading();

    void hideLoading();

    void showEmpty();

    void showData(ProtoAnalyseBean bean);

    void onRetry();

    /** 出样数已查到：info 为 "目标商品编码,提示文字" */
    void showMoveDialog(String itemCode, String info);

    /** 出样数查询被拒 */
    void onFailure(BaseRespBean baseRespBean);

    /** 换样被拒 */
    void onError(BaseRespBean baseRespBean);
}
