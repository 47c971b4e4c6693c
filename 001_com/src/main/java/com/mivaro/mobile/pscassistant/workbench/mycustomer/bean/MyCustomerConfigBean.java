package com.mivaro.mobile.pscassistant.workbench.mycustomer.bean;

import java.util.List;

/**
 * 我的顾客筛选配置：code 为 "000000" 时 data 有效
 */
public class MyCustomerConfigBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /** 意向品类 */
        private List<IntentionCategoryBean> intentionCategory;
        /** 意向标签 */
        private List<IntentionTagBean> intentionTag;

        public List<IntentionCategoryBean> getIntentionCategory() {
            return intentionCategory;
        }

        public void setIntentionCategory(List<IntentionCategoryBean> intentionCategory) {
            this.intentionCategory = intentionCategory;
        }

        public List<IntentionTagBean> getIntentionTag() {
            return intentionTag;
        }

        public void setIntentionTag(List<IntentionTagBean> intentionTag) {
            this.intentionTag = intentionTag;
        }

        /** 可选项：编码、名称，selected 只在本地记录选择（不来自接口） */
        public static class OptionBean {
            private String code;
            private String name;
            private transient boolean selected;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        public static class IntentionCategoryBean extends OptionBean {
        }

        public static class IntentionTagBean extends OptionBean {
        }
    }
}
