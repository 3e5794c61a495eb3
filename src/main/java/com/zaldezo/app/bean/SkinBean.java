/*
 * Slider entry built from a name, a resource id and a default; the constructor leaves currentValue
 * at -1.
 */
package com.zaldezo.app.bean;

/**
 * 美肤/美型项；currentValue 小于 0 表示未设置，显示默认值
 */
public class SkinBean {
    public String name;
    public int res;
    public float defaultValue;
    public float currentValue = -1f;

    public SkinBean(String name, int res, float defaultValue) {
        this.name = name;
        this.res = res;
        this.defaultValue = defaultValue;
    }
}
