/*
 * Reply whose data carries the session token and the signed-in user's name, avatar and number.
 */
package com.zaldezo.app.bean;

/**
 * 登录结果
 */
public class LoginModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public String token;
        public String userName;
        public String userAvatar;
        public String userNo;
    }
}
