package com.mivaro.mobile.pscassistant.detail.bean;

import com.mivaro.mobile.pscassistant.detail.event.DetailItem;

import java.util.List;

/**
 * 规格选择页的延保套餐一栏：若干套餐，每个套餐若干可选项（每个套餐最多选一项）
 */
public class GoodsStandardSunPackage implements DetailItem {
    private List<SunPackageBean> sunPackageBeans;

    public List<SunPackageBean> getSunPackageBeans() {
        return sunPackageBeans;
    }

    public void setSunPackageBeans(List<SunPackageBean> sunPackageBeans) {
        this.sunPackageBeans = sunPackageBeans;
    }

    public static class SunPackageBean {
        private String title;
        private String image;
        private String serviceDetailsUrl;
        private List<ItemBean> itemList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getServiceDetailsUrl() {
            return serviceDetailsUrl;
        }

        public void setServiceDetailsUrl(String serviceDetailsUrl) {
            this.serviceDetailsUrl = serviceDetailsUrl;
        }

        public List<ItemBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * 套餐的一项：名称、编码、售价与原价、佣金，是否促销、能否选、是否已选
         */
        public static class ItemBean {
            private String name;
            private String code;
            private String price;
            private String dashPrice;
            private String bxCommisionPrice;
            private String bxCommisionFlag;
            private boolean promotion;
            private boolean canChoice;
            private boolean choiced;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDashPrice() {
                return dashPrice;
            }

            public void setDashPrice(String dashPrice) {
                this.dashPrice = dashPrice;
            }

            public String getBxCommisionPrice() {
                return bxCommisionPrice;
            }

            public void setBxCommisionPrice(String bxCommisionPrice) {
                this.bxCommisionPrice = bxCommisionPrice;
            }

            public String getBxCommisionFlag() {
                return bxCommisionFlag;
            }

            public void setBxCommisionFlag(String bxCommisionFlag) {
                this.bxCommisionFlag = bxCommisionFlag;
            }

            public boolean isPromotion() {
                return promotion;
            }

            public void setPromotion(boolean promotion) {
                this.promotion = promotion;
            }

            public boolean isCanChoice() {
                return canChoice;
            }

            public void setCanChoice(boolean canChoice) {
                this.canChoice = canChoice;
            }

            public boolean isChoiced() {
                return choiced;
            }

            public void setChoiced(boolean choiced) {
                this.choiced = choiced;
            }
        }
    }
}
