package com.dravirex.zhongqing.util.encrypt;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES (DESede/CBC/PKCS5Padding) encryption of values sent to the server, Base64 encoded. The
 * 24-byte key and 8-byte IV come from the des3.key and des3.iv system properties; the defaults
 * are placeholders that must match the server's settings.
 */
public class Des3 {

    private static final String KEY = System.getProperty("des3.key", "zhongqing-placeholder-24");
    private static final String IV = System.getProperty("des3.iv", "01234567");
    private static final String ENCODING = "UTF-8";

    public static String encode(String plainText) throws Exception {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey secretKey = keyFactory.generateSecret(new DESedeKeySpec(KEY.getBytes(ENCODING)));
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(IV.getBytes(ENCODING)));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(ENCODING));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
