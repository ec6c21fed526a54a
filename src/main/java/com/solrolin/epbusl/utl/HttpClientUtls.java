/*
 * Performs a single HTTPS GET with Apache HttpClient and reports the outcome as a two-entry map
 * instead of through exceptions. msgId is OK or FAIL, and msg holds the body, a failure
 * description or the exception text. Each call builds its own client and, in finally, closes the
 * response and then the client through the two release helpers, which ignore close errors.
 */
package com.solrolin.epbusl.utl;

import com.bririren.trans.CLog;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContextBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class HttpClientUtls {

    private static final String MSG_ID = "msgId";
    private static final String MSG = "msg";
    private static final String OK = "OK";
    private static final String FAIL = "FAIL";

    /**
     * Only status 200 counts as success, so 201 or 204 also produce FAIL, with the status code and
     * body in msg.
     */
    public static Map<String, String> sendHttpsGet(String url) {
        CloseableHttpClient closeableHttpClient = null;
        CloseableHttpResponse response = null;
        Map<String, String> returnMapping = new HashMap<String, String>();

        try {
            CLog.fLog("sendHttpsGet URL:" + url);
            // default trust managers validate the server certificate chain
            SSLContextBuilder builder = new SSLContextBuilder();
            SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(
                    builder.build());
            closeableHttpClient =
                    HttpClients.custom().setSSLSocketFactory(sslsf).build();
            // Sets a 60-second connect timeout and a 120-second socket read timeout; exceeding
            // either ends in the catch block.
            RequestConfig config =
                    RequestConfig.custom().setConnectTimeout(60000).setSocketTimeout(120000).build();
            HttpGet request = new HttpGet(url);
            request.setConfig(config);
            request.addHeader("Content-Type", "application/json;charset="
                    + "UTF-8");
            request.addHeader("Accept-Encoding", "gzip, deflate");
            response = closeableHttpClient.execute(request);
            CLog.fLogDebug(response.getStatusLine().toString());
            int statusCode = response.getStatusLine().getStatusCode();
            String result = "";
            HttpEntity entityResponse = response.getEntity();
            if (entityResponse != null) {
                // The body is read before the status check so the failure message can include it.
                // An absent entity leaves result as "".
                result = EntityUtils.toString(entityResponse);
                CLog.fLog(result);
            }

            if (statusCode != HttpStatus.SC_OK) {
                CLog.fLog("FAIL:Fail to call API,statusCode=" + statusCode + "\r\n" + result);
                returnMapping.put(MSG_ID, FAIL);
                returnMapping.put(MSG,
                        "FAIL:Fail to call API,statusCode=" + statusCode + "\r\n" + result);
                return returnMapping;
            }
            returnMapping.put(MSG_ID, OK);
            returnMapping.put(MSG, result);
            return returnMapping;
        } catch (Throwable ex) {
            // Any throwable, such as a malformed URL, a TLS handshake error or a timeout, yields
            // FAIL with ex.toString() as msg; nothing is written to CLog on this path.
            returnMapping.put(MSG_ID, FAIL);
            returnMapping.put(MSG, ex.toString());
            return returnMapping;
        } finally {
            realseCloseableHttpResponse(response);
            realseCloseableHttpClient(closeableHttpClient);
        }
    }

    /**
     * Closes the response if it is not null. Close errors are ignored, so cleanup in finally
     * cannot replace the map already being returned.
     */
    public static void realseCloseableHttpResponse(CloseableHttpResponse response) {
        try {
            if (response != null) {
                response.close();
                response = null;
            }
        } catch (Throwable ex) {
        }
    }

    /**
     * Closes the client in the same way after the response; a null client, as after an early
     * failure in building it, is skipped.
     */
    public static void realseCloseableHttpClient(CloseableHttpClient closeableHttpClient) {
        try {
            if (closeableHttpClient != null) {
                closeableHttpClient.close();
                closeableHttpClient = null;
            }
        } catch (Throwable ex) {
        }
    }
}
