package com.mivaro.mobile.pscassistant.myinfo.homepage.model;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 可选的学历
 */
public class EducationListBean extends BaseRespBean {
    private List<EducationVO> data;

    public List<EducationVO> getData() {
        return data;
    }

    public static class EducationVO {
        private String educationBackground;
        private String educationBackgroundCode;

        public String getEducationBackground() {
            return educationBackground;
        }

        public String getEducationBackgroundCode() {
            return educationBackgroundCode;
        }
    }
}
