package com.zaldezo.app.utils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class EncryptHelper {
    private static String strKey = "YOUR_KEY";
    private static String strParam = "YOUR_IV_";

    static public String desEncrypt(String sKey) throws Exception {
        if (sKey == null || sKey.length() == 0)
            return null;

        byte[] Data = sKey.getBytes("UTF-8");
        Cipher c1 = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec keySpec = new DESKeySpec(strKey.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        Key key = keyFactory.generateSecret(keySpec);
        c1.init(Cipher.ENCRYPT_MODE, key,
                new IvParameterSpec(strParam.getBytes("UTF-8")));
        byte[] encryptedData = c1.doFinal(Data);

        return StringHelper.toHexString(encryptedData).toUpperCase();
    }

    static public String desDecrypt(String sKey) throws Exception {
        if (sKey == null || sKey.length() == 0)
            return null;

        byte[] Data = StringHelper.fromHexString(sKey);
        Cipher c1 = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec keySpec = new DESKeySpec(strKey.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        Key key = keyFactory.generateSecret(keySpec);
        c1.init(Cipher.DECRYPT_MODE, key,
                new IvParameterSpec(strParam.getBytes("UTF-8")));
        byte[] decryptedData = c1.doFinal(Data);

        return new String(decryptedData);
    }
}
