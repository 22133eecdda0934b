/*
 * Builds a request's query parameters and signs them. A caller makes a sorted map with params,
 * where the route sits under the empty key. signParams then renames that key to r, adds app_id and
 * timestamp, and adds sign. sign is a SHA-256 hex digest of every parameter in key order followed
 * by the shared secret.
 */
package com.mitaza.shoppingguide.network;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs the API parameters: the value under the empty key is the API route (sent as r); the app
 * id and time are added, and sign is the sha-256 of the sorted parameters and the app secret,
 * which the server checks.
 */
public class RequestSigner {

    /**
     * The server must hold the same secret, because sign mixes it into every hash; the secret
     * itself is never sent.
     */
    static final String APP_SECRET = "shoppingguide-demo-secret";

    /**
     * null becomes "" and surrounding whitespace is trimmed, so " 12 " and "12" sign the same.
     */
    public static String signValue(String value) {
        return value == null ? "" : value.trim();
    }

    /** The parameters of a request to route, from name and value pairs. */
    public static Map<String, Object> params(String route, Object... namesAndValues) {
        // TreeMap keeps the keys sorted, and the empty route key sorts first.
        Map<String, Object> params = new TreeMap<>();
        params.put("", signValue(route));
        // Pairs are read two at a time, so a trailing name with no value is dropped. A name that
        // is not a String throws ClassCastException. A null value becomes "null" through
        // String.valueOf. A repeated name keeps its last value.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            params.put((String) namesAndValues[i], signValue(String.valueOf(namesAndValues[i + 1])));
        }
        return params;
    }

    public static Map<String, String> signParams(Map<String, Object> params, Context context) {
        Map<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // The empty key becomes "r". If the caller also passed "r", that entry comes later in
            // sorted order and overwrites the route.
            signed.put(entry.getKey().isEmpty() ? "r" : entry.getKey(), String.valueOf(entry.getValue()));
        }
        signed.put("app_id", context.getPackageName());
        // The timestamp is whole seconds since the epoch.
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // sign is computed before "sign" itself is added, so the hash covers every other
        // parameter. Example: params("user/favorites", "uid", "u1") is hashed over
        // "app_id=<package>&r=user/favorites&timestamp=<seconds>&uid=u1&" plus the secret.
        signed.put("sign", sign(signed));
        return signed;
    }

    static String sign(Map<String, String> sorted) {
        StringBuilder text = new StringBuilder();
        // Keys and values are joined raw, with no URL encoding.
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append(APP_SECRET);
        try {
            StringBuilder hex = new StringBuilder();
            // The text is hashed as UTF-8. String.format on a Byte adds 256 to negative values, so
            // every byte gives exactly two lowercase hex digits, 64 characters in all.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
