package com.zaldezo.app.addressview.search;

import com.zaldezo.app.addressview.cn.CN;

/** A country: its English name and its calling code without the leading "+". */
public class Contact implements CN {
    public final String name;
    public final String code;

    public Contact(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String name() {
        return name;
    }
}
