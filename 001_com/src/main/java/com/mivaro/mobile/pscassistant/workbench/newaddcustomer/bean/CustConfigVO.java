package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 新增顾客表单的配置：性别、年龄段、意向标签、意向品类的可选项
 */
public class CustConfigVO {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<BasicConfigVO> sex;
    private List<BasicConfigVO> age;
    private List<BasicConfigVO> intentionTag;
    private List<BasicConfigVO> intentionCategory;

    public List<BasicConfigVO> getSex() {
        return sex;
    }

    public void setSex(List<BasicConfigVO> sex) {
        this.sex = sex;
    }

    public List<BasicConfigVO> getAge() {
        return age;
    }

    public void setAge(List<BasicConfigVO> age) {
        this.age = age;
    }

    public List<BasicConfigVO> getIntentionTag() {
        return intentionTag;
    }

    public void setIntentionTag(List<BasicConfigVO> intentionTag) {
        this.intentionTag = intentionTag;
    }

    public List<BasicConfigVO> getIntentionCategory() {
        return intentionCategory;
    }

    public void setIntentionCategory(List<BasicConfigVO> intentionCategory) {
        this.intentionCategory = intentionCategory;
    }
}
