/*
 * Encrypts and decrypts UTF-8 text with Triple DES and passes ciphertext as a hex string. Both
 * directions build their Cipher through cipher, which derives a 24-byte key from the given string.
 * decode3Des therefore reverses encode3Des only when it gets the same key string.
 */
package a.a.a.d;

import cn.hutool.core.util.HexUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * ThreeDESUtils 的实现: DESede, 密文为16进制
 */
public class ThreeDesHelper {

    /** 默认密钥 */
    private static final String DEFAULT_KEY = "valneria-common-3des-key";

    /** 16进制字符转byte数组 */
    public static byte[] hex(String arg) {
        return HexUtil.decodeHex(arg);
    }

    public static String encode3Des(String msg, String key) throws Exception {
        return HexUtil.encodeHexStr(cipher(Cipher.ENCRYPT_MODE, key).doFinal(msg.getBytes(StandardCharsets.UTF_8)));
    }

    public static String encode3Des(String msg) throws Exception {
        return encode3Des(msg, DEFAULT_KEY);
    }

    public static String decode3Des(String msg, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(hex(msg)), StandardCharsets.UTF_8);
    }

    public static String decode3Des(String msg) throws Exception {
        return decode3Des(msg, DEFAULT_KEY);
    }

    /** 密钥取key的字节, 补齐或截取为24字节 */
    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede");
        // Arrays.copyOf pads short keys with zero bytes and cuts long ones. A 10-byte key gains 14
        // zeros, and keys that differ only after byte 24 act alike.
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24), "DESede"));
        return cipher;
    }
}
