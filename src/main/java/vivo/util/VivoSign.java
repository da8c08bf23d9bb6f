/*
 * Builds VivoPayInfo from an order and a uid, using the app id and key that
 * VivoUnionHelper.initSdk stored. initSdk must run first, or appId is null and md5 fails on the
 * key.
 */
package vivo.util;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import vivo.sdk.OrderItem;

/**
 * 支付参数签名：非空参数按名字排序拼成 name=value&...，再接 &md5(appKey)，整体取 md5
 */
public class VivoSign {

    public static VivoPayInfo createPayInfo(String uid, OrderItem orderItem) {
        // A TreeMap iterates keys in String order, giving appId, cpOrderNumber, notifyUrl,
        // orderAmount, productDesc, productName, vivoUid.
        Map<String, String> params = new TreeMap<>();
        params.put("appId", VivoUnionHelper.mAppId);
        params.put("cpOrderNumber", orderItem.cpOrderNumber);
        params.put("productName", orderItem.productName);
        params.put("productDesc", orderItem.productDesc);
        params.put("orderAmount", orderItem.orderAmount);
        params.put("notifyUrl", orderItem.notifyUrl);
        params.put("vivoUid", uid);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Null or empty values are left out of the text. With an empty notifyUrl, for example,
            // the text runs "...cpOrderNumber=c1&orderAmount=600&..." with no notifyUrl entry.
            if (param.getValue() != null && !param.getValue().isEmpty()) {
                sb.append(param.getKey()).append('=').append(param.getValue()).append('&');
            }
        }
        // The loop leaves a trailing '&', so the key's hash follows it directly, as in
        // "...&vivoUid=u1&" plus the 32-digit hash.
        sb.append(md5(VivoUnionHelper.mAppKey));
        // The signature is added after the text is built, so it is not part of what is signed; the
        // map passed on also keeps the empty values that the text skipped.
        params.put("vivoSignature", md5(sb.toString()));
        return new VivoPayInfo(params);
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps leading zeros, so each byte gives two lowercase hex digits and the
                // result is 32 characters long.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
