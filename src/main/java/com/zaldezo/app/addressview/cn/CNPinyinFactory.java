/*
 * Wraps each item of a list in a CNPinyin, in the list's order and without sorting.
 */
package com.zaldezo.app.addressview.cn;

import java.util.ArrayList;
import java.util.List;

public final class CNPinyinFactory {
    private CNPinyinFactory() {
    }

    public static <T extends CN> ArrayList<CNPinyin<T>> createCNPinyinList(List<T> list) {
        ArrayList<CNPinyin<T>> result = new ArrayList<>(list.size());
        for (T item : list) {
            result.add(new CNPinyin<>(item));
        }
        return result;
    }
}
