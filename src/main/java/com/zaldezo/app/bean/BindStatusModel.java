/*
 * Reply whose data holds the bound phone number and one binding flag for each linkable account
 * type.
 */
package com.zaldezo.app.bean;

/**
 * 账号绑定状态
 */
public class BindStatusModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public boolean isBindMobile;
        public String mobile;
        public boolean isBindWechat;
        public boolean isBindQQ;
        public boolean isBindHuawei;
        public boolean isBindXiaomi;
    }
}
