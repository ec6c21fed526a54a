/*
 * There are two entry points and neither throws. postMap sends a URL-encoded form and answers only
 * with a body string; callHttpMethod sends JSON and answers with a msgId/msg map. Both run through
 * open (method and timeouts), write (body with an exact Content-Length) and read (normal or error
 * body, decoded in one charset). Both log the URL, the request, the status and the reply through
 * CLog under the caller's log type. Nothing is kept between calls: each call opens and disconnects
 * its own connection.
 */
package com.bririren.epbcrm.utl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * HTTP calls of the CRM / loyalty clients of this package. The address is always the caller's
 * (taken from the settings of the service); every request and reply is written to the log file of
 * the given type through {@link CLog}.
 */
public class HttpUtil {

    private static final Log LOG = LogFactory.getLog(HttpUtil.class);

    /**
     * These are the keys of the map callHttpMethod returns, and OK is the msgId value it puts
     * there for a 2xx status.
     */
    public static final String MSG_ID = "msgId";
    public static final String MSG = "msg";
    public static final String OK = "OK";

    private static final String EMPTY = "";
    private static final String UTF8 = "UTF-8";
    /**
     * open applies these to every connection: 30 s to connect, and 60 s that any single read of
     * the reply may block.
     */
    private static final int CONNECT_TIMEOUT = 30 * 1000;
    private static final int READ_TIMEOUT = 60 * 1000;

    /**
     * Posts the entries of map as a form (application/x-www-form-urlencoded, values encoded in
     * charset) and returns the body of the reply; an empty string when the call fails or the
     * server answers with an error status.
     */
    public static String postMap(String logType, String url, Map map, String charset) {
        // A null or empty charset falls back to UTF-8, and the same charset is used both to encode
        // the form and to decode the reply.
        final String encoding = charset == null || charset.length() == 0 ? UTF8 : charset;
        try {
            // The body is built before anything is logged or opened. An unsupported charset
            // therefore fails here, lands in the catch and yields the empty string. A null map
            // gives an empty body.
            final String body = toFormBody(map, encoding);
            CLog.fLogToFile(logType, "post url:" + url);
            CLog.fLogToFile(logType, "post data:" + body);
            final HttpURLConnection connection = open(url, "POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + encoding);
            write(connection, body.getBytes(encoding));
            // getResponseCode sends the request and waits for the status. The reply is read before
            // the status range is tested, so an error body still reaches the log.
            final int responseCode = connection.getResponseCode();
            final String reply = read(connection, responseCode, encoding);
            connection.disconnect();
            CLog.fLogToFile(logType, "response code:" + responseCode);
            CLog.fLogToFile(logType, "response:" + reply);
            // Only 200–299 counts as success. A 404, for example, is logged in full, but the
            // caller gets "", exactly as when the connection fails, so the return value cannot
            // tell the two apart.
            if (responseCode < HttpURLConnection.HTTP_OK || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
                return EMPTY;
            }
            return reply;
        } catch (Throwable thrl) {
            LOG.error("error post " + url, thrl);
            CLog.fLogToFile(logType, "error post:" + thrl);
            return EMPTY;
        }
    }

    /**
     * Sends data (JSON) with the given method and returns msgId and msg: msgId "OK" with the reply
     * body in msg for a 2xx status, otherwise msgId is the status code (e.g. "400") with the
     * error body in msg, or "Fail" with the reason when the call did not get an answer.
     */
    public static Map<String, String> callHttpMethod(String logType, String url, String method, String data) {
        final Map<String, String> returnMap = new HashMap<String, String>();
        try {
            CLog.fLogToFile(logType, method + " url:" + url);
            CLog.fLogToFile(logType, "request data:" + data);
            // A null or empty method defaults to POST, and any other is upper-cased, so "put"
            // becomes "PUT". A name HttpURLConnection does not accept makes setRequestMethod
            // throw, which ends in msgId "Fail".
            final HttpURLConnection connection = open(url, method == null || method.length() == 0 ? "POST" : method.toUpperCase());
            connection.setRequestProperty("Content-Type", "application/json;charset=" + UTF8);
            connection.setRequestProperty("Accept", "application/json");
            // A GET never carries a body, even when data is given. Any other method sends data as
            // UTF-8 bytes, and null data sends no body.
            if (data != null && !"GET".equalsIgnoreCase(method)) {
                write(connection, data.getBytes(StandardCharsets.UTF_8));
            }
            final int responseCode = connection.getResponseCode();
            final String reply = read(connection, responseCode, UTF8);
            connection.disconnect();
            CLog.fLogToFile(logType, "response code:" + responseCode);
            CLog.fLogToFile(logType, "response:" + reply);
            // Example: status 201 gives msgId "OK". Status 404 gives msgId "404", with the error
            // body as msg.
            if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                returnMap.put(MSG_ID, OK);
            } else {
                returnMap.put(MSG_ID, String.valueOf(responseCode));
            }
            returnMap.put(MSG, reply);
        } catch (Throwable thrl) {
            LOG.error("error call " + url, thrl);
            CLog.fLogToFile(logType, "error call:" + thrl);
            returnMap.put(MSG_ID, "Fail");
            returnMap.put(MSG, "error call:" + thrl);
        }
        return returnMap;
    }

    /**
     * Entries with a null key are skipped, and a null value gives the key followed by "=" and
     * nothing else. Example: a, b and c mapped to 1, null and "x y", encoded in UTF-8, give
     * "a=1&b=&c=x+y", in the map's iteration order.
     */
    static String toFormBody(Map map, String charset) throws IOException {
        final StringBuilder body = new StringBuilder();
        if (map == null) {
            return EMPTY;
        }
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            final Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() == null) {
                continue;
            }
            // The separator goes before every pair but the first one actually written, so a
            // skipped null key leaves no stray '&'.
            if (body.length() != 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(String.valueOf(entry.getKey()), charset));
            body.append('=');
            body.append(entry.getValue() == null ? EMPTY : URLEncoder.encode(String.valueOf(entry.getValue()), charset));
        }
        return body.toString();
    }

    /**
     * Caching is turned off and input enabled. Output is only switched on in write, so a request
     * without a body is sent without one.
     */
    private static HttpURLConnection open(String url, String method) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        return connection;
    }

    private static void write(HttpURLConnection connection, byte[] bytes) throws IOException {
        connection.setDoOutput(true);
        // Content-Length counts encoded bytes, not characters. In UTF-8, "é" counts 2.
        connection.setRequestProperty("Content-Length", String.valueOf(bytes.length));
        final OutputStream outputStream = connection.getOutputStream();
        try {
            outputStream.write(bytes);
            outputStream.flush();
        } finally {
            // Closing in finally releases the stream even when writing fails. The exception still
            // propagates to the calling method's catch.
            outputStream.close();
        }
    }

    private static String read(HttpURLConnection connection, int responseCode, String charset) throws IOException {
        // For 4xx and 5xx statuses the body is only reachable through getErrorStream;
        // getInputStream would throw. getErrorStream gives null when there is no body, which
        // yields "".
        final InputStream inputStream = responseCode >= HttpURLConnection.HTTP_BAD_REQUEST
                ? connection.getErrorStream() : connection.getInputStream();
        if (inputStream == null) {
            return EMPTY;
        }
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            int length;
            // The loop reads to end of stream in 4 KB chunks and decodes the whole byte array at
            // once, so a multi-byte character split across two chunks still decodes correctly.
            while ((length = inputStream.read(buffer)) != -1) {
                bytes.write(buffer, 0, length);
            }
            return new String(bytes.toByteArray(), charset);
        } finally {
            inputStream.close();
        }
    }
}
