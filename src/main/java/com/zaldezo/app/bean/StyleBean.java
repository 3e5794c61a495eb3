/*
 * Style preset entry; the two-argument constructor leaves res at 0, and the three-argument one
 * delegates to it before setting res.
 */
package com.zaldezo.app.bean;

/**
 * 风格推荐项；jsonName 为 assets/face_beauty_config 下的配置文件
 */
public class StyleBean {
    public String jsonName;
    public int name;
    public int res;

    public StyleBean(String jsonName, int name) {
        this.jsonName = jsonName;
        this.name = name;
    }

    public StyleBean(String jsonName, int name, int res) {
        this(jsonName, name);
        this.res = res;
    }
}
