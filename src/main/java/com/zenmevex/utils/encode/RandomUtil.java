package com.zenmevex.utils.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * The app's reversible encoding of phone, password and code: a random key digit 1-9, then the
 * Base64 of each UTF-8 byte plus that key. The server takes the first character as the key and
 * undoes both steps.
 */
public class RandomUtil {
    private static final Random RANDOM = new Random();

    public static String RandomEncrypt(String text) {
        // The key is 1 to 9 inclusive, never 0.
        int key = 1 + RANDOM.nextInt(9);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            // The addition wraps within a byte, so 0xFF plus 1 gives 0x00; subtracting the key
            // undoes it.
            bytes[i] = (byte) (bytes[i] + key);
        }
        // The key is a single digit, so it is always exactly the first character of the result.
        return key + Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
