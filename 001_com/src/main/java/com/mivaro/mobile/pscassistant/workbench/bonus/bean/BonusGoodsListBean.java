package com.mivaro.mobile.pscassistant.workbench.bonus.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 奖励商品列表：一页商品与店员的实名认证状态（flag "1" 建议认证、"2" 须认证，tips 为提示语）
 */
public class BonusGoodsListBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private BonusGoodsBean data;

    public BonusGoodsBean getData() {
        return data;
    }

    public void setData(BonusGoodsBean data) {
        this.data = data;
    }

    public static class BonusGoodsBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String totalPageCount;
        private String totalCount;
        private List<GoodsBean> commisionInfoList;
        private String checkCertificationFlag;
        private String checkCertificationTips;

        public String getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(String totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public List<GoodsBean> getCommisionInfoList() {
            return commisionInfoList;
        }

        public void setCommisionInfoList(List<GoodsBean> commisionInfoList) {
            this.commisionInfoList = commisionInfoList;
        }

        public String getCheckCertificationFlag() {
            return checkCertificationFlag;
        }

        public void setCheckCertificationFlag(String checkCertificationFlag) {
            this.checkCertificationFlag = checkCertificationFlag;
        }

        public String getCheckCertificationTips() {
            return checkCertificationTips;
        }

        public void setCheckCertificationTips(String checkCertificationTips) {
            this.checkCertificationTips = checkCertificationTips;
        }
    }
}
