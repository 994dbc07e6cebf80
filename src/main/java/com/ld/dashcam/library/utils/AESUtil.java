package com.ld.dashcam.library.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the SDK licence token: Base64 text, AES/CBC/PKCS5Padding, with key and IV taken from
 * the given strings (UTF-8, padded with zero bytes or cut to 16 bytes). Returns null when the
 * token does not decrypt.
 */
public class AESUtil {
    private static final int BLOCK = 16;

    private static byte[] block(String value) {
        return Arrays.copyOf(value.getBytes(StandardCharsets.UTF_8), BLOCK);
    }

    public static String decrypt(String token, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(block(key), "AES"),
                    new IvParameterSpec(block(iv)));
            byte[] plain = cipher.doFinal(Base64.decode(token, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.e("AESUtil", "decrypt failed: " + e.getMessage());
            return null;
        }
    }
}
