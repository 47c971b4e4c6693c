package com.mivaro.mobile.pscassistant.goods.category.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类：一级分类（左侧列表），其下二级分类，二级分类下三级分类。整份数据以
 * Serializable 存入 SuningSP（"category_info"）作缓存。
 */
public class CategoryInfo extends BaseRespBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一级分类；rankType 为 "2" 时其下分类按标签页分组显示
     */
    public static class DataBean implements Serializable {
        private String categoryCode;
        private String categoryName;
        private String rankType;
        private List<DownCategoryListBean> downCategoryList;

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getRankType() {
            return rankType;
        }

        public void setRankType(String rankType) {
            this.rankType = rankType;
        }

        public List<DownCategoryListBean> getDownCategoryList() {
            return downCategoryList;
        }

        public void setDownCategoryList(List<DownCategoryListBean> downCategoryList) {
            this.downCategoryList = downCategoryList;
        }

        /**
         * 下级分类（二级与三级同一结构）；configType 为 "2" 时 configValue 是跳转地址，为 "4" 时是查询配置值
         */
        public static class DownCategoryListBean implements Serializable {
            private String categoryCode;
            private String categoryName;
            private String imageUrl;
            private String configType;
            private String configValue;
            private List<DownCategoryListBean> downCategoryList;

            public String getCategoryCode() {
                return categoryCode;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getConfigType() {
                return configType;
            }

            public void setConfigType(String configType) {
                this.configType = configType;
            }

            public String getConfigValue() {
                return configValue;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public List<DownCategoryListBean> getDownCategoryList() {
                return downCategoryList;
            }

            public void setDownCategoryList(List<DownCategoryListBean> downCategoryList) {
                this.downCategoryList = downCategoryList;
            }

            @Override
            public String toString() {
                return "DownCategoryListBean{categoryCode='" + categoryCode + "', categoryName='" + categoryName + "'}";
            }
        }
    }
}
