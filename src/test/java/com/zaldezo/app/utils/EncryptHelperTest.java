/*
 * Round-trips a JSON string holding Chinese characters through desEncrypt and desDecrypt, checking
 * that the cipher text is upper-case hex and the text comes back unchanged.
 */
package com.zaldezo.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EncryptHelperTest {

    @Test
    public void encryptsToUpperHexAndDecryptsBack() throws Exception {
        String json = "{\"mobile\":\"13800000000\",\"name\":\"张三\"}";
        String hex = EncryptHelper.desEncrypt(json);
        assertTrue(hex.matches("[0-9A-F]+"));
        assertEquals(json, EncryptHelper.desDecrypt(hex));
    }
}
