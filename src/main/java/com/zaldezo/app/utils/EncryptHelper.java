/*
 * Encrypts strings to uppercase hex and decrypts that hex back, using DES in CBC mode with PKCS5
 * padding and the key and IV from the two static fields. Both directions rebuild the key from
 * those strings on each call. Both strings must stay unchanged for stored ciphertext to remain
 * readable.
 */
package com.zaldezo.app.utils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class EncryptHelper {
    private static String strKey = "YOUR_KEY";
    private static String strIv = "YOUR_IV_";

    /**
     * Null or empty input returns null instead of throwing; other input is encoded as UTF-8,
     * encrypted and rendered as uppercase hex.
     */
    static public String desEncrypt(String text) throws Exception {
        if (text == null || text.length() == 0)
            return null;

        byte[] data = text.getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec keySpec = new DESKeySpec(strKey.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        Key key = keyFactory.generateSecret(keySpec);
        cipher.init(Cipher.ENCRYPT_MODE, key,
                new IvParameterSpec(strIv.getBytes("UTF-8")));
        byte[] encryptedData = cipher.doFinal(data);

        return StringHelper.toHexString(encryptedData).toUpperCase();
    }

    /**
     * Expects hex as produced by desEncrypt; a different key or IV, or damaged input, makes
     * doFinal throw, and the exception propagates to the caller.
     */
    static public String desDecrypt(String hex) throws Exception {
        if (hex == null || hex.length() == 0)
            return null;

        byte[] data = StringHelper.fromHexString(hex);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec keySpec = new DESKeySpec(strKey.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        Key key = keyFactory.generateSecret(keySpec);
        cipher.init(Cipher.DECRYPT_MODE, key,
                new IvParameterSpec(strIv.getBytes("UTF-8")));
        byte[] decryptedData = cipher.doFinal(data);

        return new String(decryptedData);
    }
}
