/*
 * Produces lowercase hex MD5 digests and builds request signatures from key-sorted key=value pairs
 * followed by a key.
 */
package app.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SignatureUtil {

    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // Pads to two digits: byte 0x0A gives "0a", not "a", which keeps the result at 32
            // characters.
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString((b & 0xFF)));
        }
        return hex.toString();
    }


    /**
     * 签名
     * @param data 参与签名的参数，按键排序后拼接
     * @param key 拼接在参数之后的密钥
     * @return MD5 32hex
     */
    public static String sign(Map<String,String> data, String key) {
        // TreeMap orders entries by String key, so the output does not depend on the caller's map
        // order; a null map throws here.
        Set<Map.Entry<String, String>> entrySet = new TreeMap<>(data).entrySet();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : entrySet) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }
        // Pairs have no separator: {b=2, a=1} with key k hashes "a=1b=2k".
        sb.append(key);
        return md5(sb.toString());
    }
}
