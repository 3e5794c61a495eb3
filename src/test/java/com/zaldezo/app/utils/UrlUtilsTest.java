/*
 * Checks that UrlUtils.urlSplit maps each query field of a URL to its value, keeps a field with no
 * value as an empty string, and returns an empty map when the URL has no query.
 */
package com.zaldezo.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class UrlUtilsTest {

    @Test
    public void splitsTheQueryIntoFields() {
        // smsType has no value yet must still appear, as "", making three entries.
        Map<String, String> map = UrlUtils.urlSplit("http://127.0.0.1:8080/passport/sendSms?mobile=13800000000&mobileCode=86&smsType=");
        assertEquals(3, map.size());
        assertEquals("13800000000", map.get("mobile"));
        assertEquals("86", map.get("mobileCode"));
        assertEquals("", map.get("smsType"));
    }

    @Test
    public void noQueryGivesNoFields() {
        assertTrue(UrlUtils.urlSplit("http://127.0.0.1:8080/user/vipStatus").isEmpty());
    }
}
