package com.mivaro.mobile.study.base.main.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * 零售学院首页数据。
 */
public class HomeBean extends BaseRespBean {
    private CollegeHomeVO data;

    public CollegeHomeVO getData() {
        return data;
    }

    public void setData(CollegeHomeVO data) {
        this.data = data;
    }

    public static class CollegeHomeVO implements Serializable {
        private UserInfoVO user;
        private String cmsUrl;
        private List<CourseVO> latestCourse;
        private List<CourseVO> greetCourse;
        private StudyTaskVO studyTask;
        private ProfessionalVO professional;
        private List<ProfessionalVO> professionalList;
        private List<CertificateVO> certificateList;

        public UserInfoVO getUser() {
            return user;
        }

        public void setUser(UserInfoVO user) {
            this.user = user;
        }

        public String getCmsUrl() {
            return cmsUrl;
        }

        public void setCmsUrl(String cmsUrl) {
            this.cmsUrl = cmsUrl;
        }

        public List<CourseVO> getLatestCourse() {
            return latestCourse;
        }

        public void setLatestCourse(List<CourseVO> latestCourse) {
            this.latestCourse = latestCourse;
        }

        public List<CourseVO> getGreetCourse() {
            return greetCourse;
        }

        public void setGreetCourse(List<CourseVO> greetCourse) {
            this.greetCourse = greetCourse;
        }

        public StudyTaskVO getStudyTask() {
            return studyTask;
        }

        public void setStudyTask(StudyTaskVO studyTask) {
            this.studyTask = studyTask;
        }

        public ProfessionalVO getProfessional() {
            return professional;
        }

        public void setProfessional(ProfessionalVO professional) {
            this.professional = professional;
        }

        public List<ProfessionalVO> getProfessionalList() {
            return professionalList;
        }

        public void setProfessionalList(List<ProfessionalVO> professionalList) {
            this.professionalList = professionalList;
        }

        public List<CertificateVO> getCertificateList() {
            return certificateList;
        }

        public void setCertificateList(List<CertificateVO> certificateList) {
            this.certificateList = certificateList;
        }

        public static class UserInfoVO implements Serializable {
            private String userName;
            private String phone;
            private String headUrl;
            private String certificateNum;
            private String professionalNum;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getCertificateNum() {
                return certificateNum;
            }

            public void setCertificateNum(String certificateNum) {
                this.certificateNum = certificateNum;
            }

            public String getProfessionalNum() {
                return professionalNum;
            }

            public void setProfessionalNum(String professionalNum) {
                this.professionalNum = professionalNum;
            }
        }

        public static class StudyTaskVO implements Serializable {
            private String finishedNum;
            private String unfinishedNum;
            private String des1;
            private String des2;
            private List<StudyTaskInfoVO> studyTaskInfoList;

            public String getFinishedNum() {
                return finishedNum;
            }

            public void setFinishedNum(String finishedNum) {
                this.finishedNum = finishedNum;
            }

            public String getUnfinishedNum() {
                return unfinishedNum;
            }

            public void setUnfinishedNum(String unfinishedNum) {
                this.unfinishedNum = unfinishedNum;
            }

            public String getDes1() {
                return des1;
            }

            public void setDes1(String des1) {
                this.des1 = des1;
            }

            public String getDes2() {
                return des2;
            }

            public void setDes2(String des2) {
                this.des2 = des2;
            }

            public List<StudyTaskInfoVO> getStudyTaskInfoList() {
                return studyTaskInfoList;
            }

            public void setStudyTaskInfoList(List<StudyTaskInfoVO> studyTaskInfoList) {
                this.studyTaskInfoList = studyTaskInfoList;
            }

            public static class StudyTaskInfoVO implements Serializable {
                private String id;
                private String name;
                private String imageUrl;
                private String finishedPerson;
                private String progress;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getFinishedPerson() {
                    return finishedPerson;
                }

                public void setFinishedPerson(String finishedPerson) {
                    this.finishedPerson = finishedPerson;
                }

                public String getProgress() {
                    return progress;
                }

                public void setProgress(String progress) {
                    this.progress = progress;
                }
            }
        }

        public static class ProfessionalVO implements Serializable {
            private String professionalId;
            private String professionalName;
            private String levelId;
            private String levelName;
            private String imageUrl;
            private String progress;
            private String applyPerson;
            private List<ProfessionItemGroup> itemGroupList;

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

            public String getLevelId() {
                return levelId;
            }

            public void setLevelId(String levelId) {
                this.levelId = levelId;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getProgress() {
                return progress;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public String getApplyPerson() {
                return applyPerson;
            }

            public void setApplyPerson(String applyPerson) {
                this.applyPerson = applyPerson;
            }

            public List<ProfessionItemGroup> getItemGroupList() {
                return itemGroupList;
            }

            public void setItemGroupList(List<ProfessionItemGroup> itemGroupList) {
                this.itemGroupList = itemGroupList;
            }

            public static class ProfessionItemGroup implements Serializable {
                private List<ProfessionItem> itemList;

                public List<ProfessionItem> getItemList() {
                    return itemList;
                }

                public void setItemList(List<ProfessionItem> itemList) {
                    this.itemList = itemList;
                }

                public static class ProfessionItem implements Serializable {
                    private String itemId;
                    private String itemName;
                    private String itemType;
                    private String courseStatus;
                    private String examStatus;

                    public String getItemId() {
                        return itemId;
                    }

                    public void setItemId(String itemId) {
                        this.itemId = itemId;
                    }

                    public String getItemName() {
                        return itemName;
                    }

                    public void setItemName(String itemName) {
                        this.itemName = itemName;
                    }

                    public String getItemType() {
                        return itemType;
                    }

                    public void setItemType(String itemType) {
                        this.itemType = itemType;
                    }

                    public String getCourseStatus() {
                        return courseStatus;
                    }

                    public void setCourseStatus(String courseStatus) {
                        this.courseStatus = courseStatus;
                    }

                    public String getExamStatus() {
                        return examStatus;
                    }

                    public void setExamStatus(String examStatus) {
                        this.examStatus = examStatus;
                    }
                }
            }
        }

        public static class CertificateVO implements Serializable {
            private String name;
            private String imageUrl;
            private String status;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
