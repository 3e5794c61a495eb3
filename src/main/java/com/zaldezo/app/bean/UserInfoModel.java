/*
 * Reply whose data holds the user's name, avatar and number, but no token.
 */
package com.zaldezo.app.bean;

/**
 * 用户资料
 */
public class UserInfoModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public String userName;
        public String userAvatar;
        public String userNo;
    }
}
