/*
 * Plain mutable holder pairing an int flag with a string array; the setter stores the array
 * reference as given and the getter returns that same reference.
 */
package com.zaldezo.app.event;

/**
 * EventBus 消息：flag 见 EventFlag，value 为附带的字符串
 */
public class MessageEvent {
    private int flag;
    private String[] value;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String[] getValue() {
        return value;
    }

    public void setValue(String[] value) {
        this.value = value;
    }
}
