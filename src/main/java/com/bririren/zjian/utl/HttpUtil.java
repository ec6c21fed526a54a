/*
 * postMap encodes the map as an application/x-www-form-urlencoded body, posts it with fixed
 * timeouts and reads the whole reply as text in the same charset. Every failure, whether in
 * encoding, connecting or an error status, is logged to the member service log file and returned
 * as an empty string, so an empty result stands for both an empty reply and a failure.
 */
package com.bririren.zjian.utl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Form posts of the member service client: the address is the caller's (from the settings of the
 * service).
 */
public class HttpUtil {

    private static final String EMPTY = "";
    private static final String UTF8 = "UTF-8";
    /**
     * Connecting may take up to 30 seconds, and each read up to 60 seconds.
     */
    private static final int CONNECT_TIMEOUT = 30 * 1000;
    private static final int READ_TIMEOUT = 60 * 1000;

    /**
     * Posts the entries of map as a form (values encoded in charset) and returns the body of the
     * reply; an empty string when the call fails or the server answers with an error status.
     */
    public static String postMap(String url, Map<String, String> map, String charset) {
        // A null or empty charset falls back to UTF-8, used both to encode the values and to
        // decode the reply.
        final String encoding = charset == null || charset.length() == 0 ? UTF8 : charset;
        try {
            final StringBuilder body = new StringBuilder();
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // Entries with a null key are skipped and a null value is sent empty: a map
                    // iterating a=1 then b=null gives "a=1&b=".
                    if (entry.getKey() == null) {
                        continue;
                    }
                    // '&' goes only between pairs, so the body never starts or ends with one; a
                    // null or empty map posts an empty body.
                    if (body.length() != 0) {
                        body.append('&');
                    }
                    // URLEncoder turns spaces into '+' and other reserved characters into %XX
                    // bytes of the chosen charset.
                    body.append(URLEncoder.encode(entry.getKey(), encoding)).append('=');
                    body.append(entry.getValue() == null ? EMPTY : URLEncoder.encode(entry.getValue(), encoding));
                }
            }
            final byte[] bytes = body.toString().getBytes(encoding);
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + encoding);
            final OutputStream outputStream = connection.getOutputStream();
            try {
                outputStream.write(bytes);
            } finally {
                outputStream.close();
            }
            final int responseCode = connection.getResponseCode();
            // Only statuses 200 to 299 count as success; a 404 or a 500 returns an empty string.
            if (responseCode < HttpURLConnection.HTTP_OK || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
                CLog.fLogToFile("post " + url + " answered " + responseCode);
                connection.disconnect();
                return EMPTY;
            }
            final InputStream inputStream = connection.getInputStream();
            final ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try {
                // The body is copied in 4096-byte chunks until the end of the stream and decoded
                // in one go, so a multi-byte character split across two chunks is still decoded
                // correctly.
                final byte[] buffer = new byte[4096];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    reply.write(buffer, 0, length);
                }
            } finally {
                inputStream.close();
                connection.disconnect();
            }
            return new String(reply.toByteArray(), encoding);
        } catch (Throwable thrl) {
            CLog.fLogToFile("error post " + url + ":" + thrl);
            return EMPTY;
        }
    }

    private HttpUtil() {
    }
}
