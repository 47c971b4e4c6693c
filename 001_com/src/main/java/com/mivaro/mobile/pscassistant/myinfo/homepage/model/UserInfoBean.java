package com.mivaro.mobile.pscassistant.myinfo.homepage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 店员的个人信息：姓名、性别、生日、学历、工作年限、易购账号与头像
 */
public class UserInfoBean extends BaseRespBean {
    private User data;

    /** 个人信息；还没有时给出一份空的，供页面填写后提交 */
    public User getData() {
        if (data == null) {
            data = new User();
        }
        return data;
    }

    public static class User implements Parcelable {
        private String name;
        private String gender;
        /** "M" 男，"F" 女 */
        private String genderCode;
        /** yyyy-MM-dd */
        private String birthday;
        private String educationBackground;
        private String educationBackgroundCode;
        private String workYear;
        private String snAccount;
        private String headUrl;

        public User() {
        }

        protected User(Parcel in) {
            name = in.readString();
            gender = in.readString();
            genderCode = in.readString();
            birthday = in.readString();
            educationBackground = in.readString();
            educationBackgroundCode = in.readString();
            workYear = in.readString();
            snAccount = in.readString();
            headUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(gender);
            dest.writeString(genderCode);
            dest.writeString(birthday);
            dest.writeString(educationBackground);
            dest.writeString(educationBackgroundCode);
            dest.writeString(workYear);
            dest.writeString(snAccount);
            dest.writeString(headUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel in) {
                return new User(in);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGenderCode() {
            return genderCode;
        }

        public void setGenderCode(String genderCode) {
            this.genderCode = genderCode;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getEducationBackground() {
            return educationBackground;
        }

        public void setEducationBackground(String educationBackground) {
            this.educationBackground = educationBackground;
        }

        public String getEducationBackgroundCode() {
            return educationBackgroundCode;
        }

        public void setEducationBackgroundCode(String educationBackgroundCode) {
            this.educationBackgroundCode = educationBackgroundCode;
        }

        public String getWorkYear() {
            return workYear;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
        }

        public String getSnAccount() {
            return snAccount;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
