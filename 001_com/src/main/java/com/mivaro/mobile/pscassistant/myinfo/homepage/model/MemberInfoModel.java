package com.mivaro.mobile.pscassistant.myinfo.homepage.model;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 会员（店员）信息：头像、姓名、手机号与易购账号
 */
public class MemberInfoModel extends BaseRespBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String headUrl;
            private String name;
            private String phone;
            private String snAccount;

            public String getHeadUrl() {
                return headUrl;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getSnAccount() {
                return snAccount;
            }
        }
    }
}
