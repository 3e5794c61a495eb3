package com.zaldezo.app.addressview.cn;

/** An item that CNPinyinFactory can sort and index by its name. */
public interface CN {
    String name();
}
