package com.zaldezo.app.bean;

/**
 * 服务端返回的公共结构 {code, msg, data}；code 由 DsGsonConverterFactory 检查，200 为成功
 */
public class BaseModel {
    public int code;
    public String msg;
}
