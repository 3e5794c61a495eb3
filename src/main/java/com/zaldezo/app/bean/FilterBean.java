/*
 * Mutable filter entry; every field is public and set by the constructor, with currentValue held
 * apart from defaultValue.
 */
package com.zaldezo.app.bean;

/**
 * 滤镜项；key 为 FaceUnity 滤镜名，name 为字符串资源
 */
public class FilterBean {
    public String key;
    public int name;
    public float defaultValue;
    public float currentValue;
    public int res;

    public FilterBean(String key, int name, float defaultValue, float currentValue, int res) {
        this.key = key;
        this.name = name;
        this.defaultValue = defaultValue;
        this.currentValue = currentValue;
        this.res = res;
    }
}
