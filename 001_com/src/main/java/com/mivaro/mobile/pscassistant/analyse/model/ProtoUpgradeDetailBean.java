package com.mivaro.mobile.pscassistant.analyse.model;

import java.util.List;

/**
 * 当前门店同品类原型商品的出样与销售
 */
public class ProtoUpgradeDetailBean {

    public static class DataBean {
        private String snCmmdtyCode;
        private String cmmdtyName;
        private String category;
        private String salesNum;
        private String salesMoney;
        private List<CmmdtyLabel> cmmdtyLabel;

        public String getSnCmmdtyCode() {
            return snCmmdtyCode;
        }

        public String getCmmdtyName() {
            return cmmdtyName;
        }

        public String getCategory() {
            return category;
        }

        public String getSalesNum() {
            return salesNum;
        }

        public String getSalesMoney() {
            return salesMoney;
        }

        public List<CmmdtyLabel> getCmmdtyLabel() {
            return cmmdtyLabel;
        }

        /** 商品标签：code "1" 门店，"3" 下架，"4" 免费出样 */
        public static class CmmdtyLabel {
            private String code;

            public String getCode() {
                return code;
            }
        }
    }
}
