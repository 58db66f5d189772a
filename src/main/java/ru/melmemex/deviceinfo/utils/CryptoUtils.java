package ru.melmemex.deviceinfo.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Всяки криптографические утилиты
 */

public class CryptoUtils {

    /**
     * Генерация md5 хэша
     *
     * @param in строка, для которой необходимо получить хэш
     * @return строка с md5 хэшем
     */
    public static String md5(final String in) {
        String hex;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(in.getBytes());
            byte[] hash = digest.digest();

            StringBuilder sb = new StringBuilder();

            for (byte hashByte: hash) {
                // Masking with 0xFF stops sign extension: byte -1 would give "ffffffff", but
                // masked it gives "ff".
                hex = Integer.toHexString(0xFF & hashByte);

                // Pads single digits, so 0x0a gives "0a" and the 16 digest bytes always give 32
                // characters.
                while(hex.length() < 2)
                    hex = "0" + hex;

                sb.append(hex);
            }

            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }
}
