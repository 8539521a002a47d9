package com.welretia.sdk.channel.vivo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs vivo pay and order-query parameters.
 */
public class VivoSignUtils {

    /**
     * Lowercase hex MD5 of the parameters with non-empty values, sorted by key as key=value joined
     * by '&', followed by '&' and the app key.
     */
    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in String order, so the sign does not depend on the map's own order.
        // A null key would throw.
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            if (param.getValue() != null && !param.getValue().isEmpty()) {
                sb.append(param.getKey()).append('=').append(param.getValue()).append('&');
            }
        }
        // For example, {b=2, a=1, empty="", none=null} with key "key" signs "a=1&b=2&key".
        sb.append(appKey);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps each byte at two digits, so the result is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
