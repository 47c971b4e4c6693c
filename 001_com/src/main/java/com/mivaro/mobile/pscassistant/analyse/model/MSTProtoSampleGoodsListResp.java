package com.mivaro.mobile.pscassistant.analyse.model;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 品类出样分析：品类下出样商品的一页（按销量或毛利排序）
 */
public class MSTProtoSampleGoodsListResp extends BaseRespBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String totalPageCount;
        private List<DataListBean> dataList;

        public String getTotalPageCount() {
            return totalPageCount;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            private String cmmdtyCode;
            private String cmmdtyName;
            private String salesNum;

            public String getCmmdtyCode() {
                return cmmdtyCode;
            }

            public String getCmmdtyName() {
                return cmmdtyName;
            }

            public String getSalesNum() {
                return salesNum;
            }
        }
    }
}
