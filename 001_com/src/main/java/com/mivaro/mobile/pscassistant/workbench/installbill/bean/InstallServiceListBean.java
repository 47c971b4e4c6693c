package com.mivaro.mobile.pscassistant.workbench.installbill.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import java.util.List;

/**
 * 安装单列表返回
 */
public class InstallServiceListBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 1 显示新建安装单
         */
        private String btnCode;
        private String totalPageCount;
        private List<InstallBillDetailInfo> installInfoList;

        public String getBtnCode() {
            return btnCode;
        }

        public void setBtnCode(String btnCode) {
            this.btnCode = btnCode;
        }

        public String getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(String totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public List<InstallBillDetailInfo> getInstallInfoList() {
            return installInfoList;
        }

        public void setInstallInfoList(List<InstallBillDetailInfo> installInfoList) {
            this.installInfoList = installInfoList;
        }

    }

}
