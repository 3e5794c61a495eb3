/*
 * Reply whose data holds the two membership flags isVip and isFVip.
 */
package com.zaldezo.app.bean;

/**
 * 会员状态
 */
public class VipStatusModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public boolean isVip;
        public boolean isFVip;
    }
}
