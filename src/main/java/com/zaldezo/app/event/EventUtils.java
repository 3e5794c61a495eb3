/*
 * Builds a MessageEvent holding an integer flag and, when given, a string array, then posts it on
 * the process-wide default EventBus. Any subscriber registered for MessageEvent receives it, and
 * the flag tells the kinds apart.
 */
package com.zaldezo.app.event;

import org.greenrobot.eventbus.EventBus;

public class EventUtils {

    //发送有字符串数据的eventbus
    public static void sendMessage(int flag,String[] value){

        MessageEvent event = new MessageEvent();
        event.setFlag(flag);
        event.setValue(value);
        EventBus.getDefault().post(event);

    }



    //发送无数据的eventbus
    public static void sendEmpty(int flag){

        // Only the flag is set, so subscribers should read the flag alone for events sent this
        // way.
        MessageEvent event = new MessageEvent();
        event.setFlag(flag);
        EventBus.getDefault().post(event);

    }
}
