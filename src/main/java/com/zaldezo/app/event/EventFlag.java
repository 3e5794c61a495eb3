/*
 * Distinct integer codes, one to five, for login, bind, register, cancel-login and phone-reset
 * events.
 */
package com.zaldezo.app.event;

public class EventFlag {

    public static final int LOGINSUCCESS = 1;
    public static final int BINDSUCCESS = 2;
    public static final int REGISTERSUCCESS = 3;
    public static final int CANCELLOGIN = 4;
    public static final int RESETPHONE = 5;
}
