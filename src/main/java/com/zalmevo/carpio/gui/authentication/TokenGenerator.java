/*
 * Builds tokens by XOR-ing the message bytes with a repeating key and Base64-encoding the result;
 * the two convenience methods use a fixed built-in key.
 */
package com.zalmevo.carpio.gui.authentication;

import android.util.Base64;

/**
 * Generates tokens by XOR-ing a message with a secret and Base64-encoding the result.
 */
public class TokenGenerator {

    public static String generateToken(String message) {
        String secretKey = "TOKEN_SECRET_PLACEHOLDER";
        return generateTokenWithSecret(message, secretKey);
    }

    public static String generateTimestampedToken(String message, long timestamp) {
        String secretKey = "TOKEN_SECRET_PLACEHOLDER";
        // A message "abc" with timestamp 1000 becomes "abc|1000" before encoding.
        String raw = message + "|" + timestamp;
        return generateTokenWithSecret(raw, secretKey);
    }

    public static String generateTokenWithSecret(String message, String secretKey) {
        // getBytes uses the platform default charset for both strings; Base64.DEFAULT inserts line
        // terminators into the encoded output.
        byte[] ret = xorBytes(message.getBytes(), secretKey.getBytes());
        return Base64.encodeToString(ret, Base64.DEFAULT);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        byte[] ret = new byte[data.length];
        // The key repeats over the data: for 5 data bytes and a 3-byte key, key indices 0, 1, 2,
        // 0, 1 are used. An empty key makes the modulo throw ArithmeticException.
        for(int i = 0; i < data.length; i++)
            ret[i] = (byte) (data[i] ^ key[i % key.length]);
        return ret;
    }
}
