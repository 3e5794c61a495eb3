package com.zaldezo.app.addressview.cn;

/** Wraps an item with the index letter of its name: A–Z, or '#' for any other first character. */
public class CNPinyin<T extends CN> implements Comparable<CNPinyin<T>> {
    public final T data;
    private final char firstChar;

    CNPinyin(T data) {
        this.data = data;
        String name = data.name();
        char c = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        this.firstChar = c >= 'A' && c <= 'Z' ? c : '#';
    }

    public char getFirstChar() {
        return firstChar;
    }

    /** By index letter, '#' after Z, then by name ignoring case. */
    @Override
    public int compareTo(CNPinyin<T> o) {
        if (firstChar != o.firstChar) {
            if (firstChar == '#') return 1;
            if (o.firstChar == '#') return -1;
            return firstChar - o.firstChar;
        }
        return data.name().compareToIgnoreCase(o.data.name());
    }
}
