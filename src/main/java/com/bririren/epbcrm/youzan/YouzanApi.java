/*
 * Runs coupon lookups and redemptions by posting JSON to a relay servlet on the same host as a
 * given web-service URL. Each call builds a request with an apiType and credentials, logs it with
 * the secret masked, and parses the reply. The result is a map whose msgId entry is OK, FAIL or an
 * HTTP status code, with msg carrying the error text. Each call opens its own HTTP client and
 * closes it in a finally block. Every path, including exceptions, returns a map instead of
 * throwing.
 */
package com.bririren.epbcrm.youzan;

import com.bririren.epbcrm.utl.CLog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class YouzanApi {
    
    /**
     * Map key whose value is OK on success, FAIL on transport or parse errors, or an Integer
     * status code when the service answers but rejects the request.
     */
    public final static String MSG_ID = "msgId";
    public final static String MSG = "msg";   
    public final static String OK = "OK";
    public final static String FAIL = "FAIL";
    public final static String EMPTY = "";
    public final static String PM_ID_YOUZAN = "YZQ";
    
    /**
     * On success the map also holds id, value (a BigDecimal), coupon_group_id, discount and
     * preferential_type, read from the reply's data object.
     */
    public static Map<String, Object> queryCoupon(
            String epbApUrl,
            String basicUrl,
            String clientId,
            String clientSecret,
            String grantId,
            String posNO, 
            String couponNo, 
            String userId
    ) {
        
        Map<String, Object> returnMap = new HashMap<>();
        
        CloseableHttpClient closeableHttpClient = null;
        CloseableHttpResponse httpRespnse = null;
        try {
            closeableHttpClient = HttpClients.createDefault();
            // Derives the relay endpoint from the service URL, for example ".../EPB_AP?wsdl"
            // becomes ".../OtherServlet?method=youzanapi". A URL without that text is used
            // unchanged.
            String callUrl = epbApUrl.replace("EPB_AP?wsdl", "OtherServlet?method=youzanapi");

            CLog.fLogToFile(CLog.FILE_YOUZAN, "callUrl:" + callUrl);
            CLog.fLogToFile(CLog.FILE_YOUZAN, "action:queryCoupon");

            HttpPost httpPost = new HttpPost(callUrl);
            httpPost.addHeader("Content-Type", "application/json;charset=UTF-8");

            JSONObject requestJSONObject = new JSONObject();

            // apiType tells the relay which operation to perform; the other fields are passed
            // through to it.
            requestJSONObject.put("apiType", "queryCoupon");
            requestJSONObject.put("basicUrl", basicUrl);
            requestJSONObject.put("clientId", clientId);
            requestJSONObject.put("clientSecret", clientSecret);
            requestJSONObject.put("grantId", grantId); 
            requestJSONObject.put("couponNo", couponNo);  
            
            String requestJson = requestJSONObject.toString();
            // keep the client secret out of the log file
            JSONObject logJSONObject = new JSONObject(requestJson);
            // The masked copy is parsed from the already-serialized string, so the real secret
            // stays in requestJson, which is what gets sent.
            logJSONObject.put("clientSecret", "******");
            CLog.fLogToFile(CLog.FILE_YOUZAN, "requestJson:" + logJSONObject.toString());

            StringEntity entity = new StringEntity(requestJson);
            httpPost.setEntity(entity);

            httpRespnse = closeableHttpClient.execute(httpPost);
            int statusCode = httpRespnse.getStatusLine().getStatusCode();
            
            // Starts empty so the length check and FAIL message below still work when the reply
            // has no body.
            String response = "";
            HttpEntity entityResponse = httpRespnse.getEntity();
            if (entityResponse != null) {
                response = EntityUtils.toString(entityResponse);
                CLog.fLogToFile(CLog.FILE_YOUZAN, response);
            }

            CLog.fLogToFile(CLog.FILE_YOUZAN, "statusCode:" + statusCode);
            if (statusCode == HttpStatus.SC_OK) {
                // A body that is not JSON throws here, and the catch turns that into a FAIL
                // result.
                JSONObject reponseJson = new JSONObject(response);
                // Both conditions must hold. optInt also accepts the code as the string "200", and
                // a missing success flag counts as false.
                if (200 == reponseJson.optInt("code") && reponseJson.optBoolean("success")) {
                    JSONObject dataJSONObject = reponseJson.getJSONObject("data");
                    String id = dataJSONObject.optString("code", EMPTY);
                    
                    // If the reply has no coupon object, this is null and the next line throws,
                    // which also ends in a FAIL result.
                    JSONObject couponJSONObject = dataJSONObject.optJSONObject("coupon");
                    long coupon_group_id = couponJSONObject.optLong("group_id", 0L);
                    int discount = couponJSONObject.optInt("discount", 0);
                    int preferential_type = couponJSONObject.optInt("preferential_type", 0);
                    // The amount is kept as a decimal string to avoid rounding. Missing gives 0,
                    // and non-numeric text throws into the catch.
                    BigDecimal value = new BigDecimal(couponJSONObject.optString("value", "0"));             
                    
                    CLog.fLogToFile(CLog.FILE_YOUZAN, "return OK");
                    returnMap.put(MSG_ID, OK);
                    returnMap.put("id", id);
                    returnMap.put("value", value);  
                    returnMap.put("coupon_group_id", coupon_group_id);
                    returnMap.put("discount", discount);
                    returnMap.put("preferential_type", preferential_type);
                    return returnMap;

                } else {
                    CLog.fLogToFile(CLog.FILE_YOUZAN, "return Fail:" + statusCode);
                    // Here msgId is the Integer HTTP status (always 200 on this branch), not a
                    // string, so callers must compare it with OK rather than assume FAIL.
                    returnMap.put(MSG_ID, statusCode);
                    returnMap.put(MSG, reponseJson.optString("message"));
                    return returnMap;
                }       
            } else {
                // Caps error bodies at 2000 characters, for example a 5000-character error page
                // keeps only its first 2000.
                if (response.length() > 2000) {
                    response = response.substring(0, 2000);
                }
                returnMap.put(MSG_ID, FAIL);
                returnMap.put(MSG, response);
                return returnMap;
            }            
        } catch (Throwable ex) {
            CLog.fLogToFile(CLog.FILE_YOUZAN, "Failed to queryCoupon:" + ex);
            returnMap.put(MSG_ID, FAIL);
            returnMap.put(MSG, ex.getMessage());
            return returnMap;
        } finally {
            // Runs after the return value has been chosen, on every path.
            realseCloseableHttpClient(closeableHttpClient);
        }
        
    }
    
    /**
     * Same request flow as queryCoupon but with apiType clearOffCoupon. Success returns only msgId
     * OK.
     */
    public static Map<String, Object> clearOffCoupon(
            String epbApUrl,
            String basicUrl,
            String clientId,
            String clientSecret,
            String grantId,
            String posNO, 
            String docId, 
            String couponNo, 
            String userId
    ) {
        Map<String, Object> returnMap = new HashMap<>();
        
        CloseableHttpClient closeableHttpClient = null;
        CloseableHttpResponse httpRespnse = null;
        try {
            closeableHttpClient = HttpClients.createDefault();     
            String callUrl = epbApUrl.replace("EPB_AP?wsdl", "OtherServlet?method=youzanapi");

            CLog.fLogToFile(CLog.FILE_YOUZAN, "callUrl:" + callUrl);
            CLog.fLogToFile(CLog.FILE_YOUZAN, "action:clearOffCoupon");

            HttpPost httpPost = new HttpPost(callUrl);
            httpPost.addHeader("Content-Type", "application/json;charset=UTF-8");

            JSONObject requestJSONObject = new JSONObject();

            requestJSONObject.put("apiType", "clearOffCoupon");
            requestJSONObject.put("basicUrl", basicUrl);
            requestJSONObject.put("clientId", clientId);
            requestJSONObject.put("clientSecret", clientSecret);
            requestJSONObject.put("grantId", grantId); 
            requestJSONObject.put("couponNo", couponNo); 

            String requestJson = requestJSONObject.toString();
            // keep the client secret out of the log file
            JSONObject logJSONObject = new JSONObject(requestJson);
            logJSONObject.put("clientSecret", "******");
            CLog.fLogToFile(CLog.FILE_YOUZAN, "requestJson:" + logJSONObject.toString());

            StringEntity entity = new StringEntity(requestJson);
            httpPost.setEntity(entity);

            httpRespnse = closeableHttpClient.execute(httpPost);
            int statusCode = httpRespnse.getStatusLine().getStatusCode();

            String response = "";
            HttpEntity entityResponse = httpRespnse.getEntity();
            if (entityResponse != null) {
                response = EntityUtils.toString(entityResponse);
                CLog.fLogToFile(CLog.FILE_YOUZAN, response);
            }

            if (statusCode == HttpStatus.SC_OK) {            
                JSONObject reponseJson = new JSONObject(response);                    
                // The code is compared as a string. optString turns a numeric 200 into "200", so
                // both forms pass.
                if ("200".equals(reponseJson.optString("code")) && reponseJson.optBoolean("success")) {
                    returnMap.put(MSG_ID, OK);
                    return returnMap;
                } else {
                    returnMap.put(MSG_ID, statusCode);
                    returnMap.put(MSG, reponseJson.optString("message"));
                    return returnMap;
                }                
            } else {
                if (response.length() > 2000) {
                    response = response.substring(0, 2000);
                }
                returnMap.put(MSG_ID, FAIL);
                returnMap.put(MSG, response);
                return returnMap;
            }                
        } catch (Throwable ex) {
            returnMap.put(MSG_ID, FAIL);
            returnMap.put(MSG, ex.getMessage());
            return returnMap;
        } finally {
            realseCloseableHttpClient(closeableHttpClient);
        }
        
    }
     
    /**
     * Closes a response if one is given and ignores any error from closing.
     */
    public static void realseCloseableHttpResponse(CloseableHttpResponse response) {
        try {
            if (response != null) {
                response.close();
                response = null;
            }
        } catch (Throwable e) {
            //Do Nothing, Just close;
        }
    }
    
    /**
     * Closes the client if it is non-null and ignores any error, so a failed close never replaces
     * the result being returned from a finally block.
     */
    public static void realseCloseableHttpClient(CloseableHttpClient closeableHttpClient) {
        try {
            if (closeableHttpClient != null) {
                closeableHttpClient.close();
                closeableHttpClient = null;
            }
        } catch (Throwable e) {
            //Do Nothing, Just close;
        }
    }
    
}
