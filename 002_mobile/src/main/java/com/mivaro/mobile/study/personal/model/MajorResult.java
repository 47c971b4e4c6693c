package com.mivaro.mobile.study.personal.model;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * 个人资料。
 */
public class MajorResult extends BaseRespBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String userName;
        private String gender;
        private String birthday;
        private String obtainAge;
        private EducationBean education;
        private List<ProfessionalListBean> professionalList;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getObtainAge() {
            return obtainAge;
        }

        public void setObtainAge(String obtainAge) {
            this.obtainAge = obtainAge;
        }

        public EducationBean getEducation() {
            return education;
        }

        public void setEducation(EducationBean education) {
            this.education = education;
        }

        public List<ProfessionalListBean> getProfessionalList() {
            return professionalList;
        }

        public void setProfessionalList(List<ProfessionalListBean> professionalList) {
            this.professionalList = professionalList;
        }

        public static class EducationBean implements Serializable {
            private String code;
            private String name;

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
        }

        public static class ProfessionalListBean implements Serializable {
            private String professionalId;
            private String professionalName;
            private boolean selected;

            public String getProfessionalId() {
                return professionalId;
            }

            public void setProfessionalId(String professionalId) {
                this.professionalId = professionalId;
            }

            public String getProfessionalName() {
                return professionalName;
            }

            public void setProfessionalName(String professionalName) {
                this.professionalName = professionalName;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
