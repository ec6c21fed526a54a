/*
 * A client for a gift-card redemption service that POSTs JSON and answers with JSON strings
 * holding `msgId` and `msg`, where msgId "OK" means success. Settings come from system properties
 * read once when the class loads, so the properties must be set before first use. `initiate` opens
 * a redemption for an amount and a set of card codes and returns its redemption_id. `transact`
 * then charges that redemption, and `delete` releases it. `getBalance` chains `initiate` and
 * `delete` to read one card's balance without charging it.
 */
package com.bririren.epbcrm.mooments;

import com.bririren.epbcrm.utl.HttpUtil;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;

public class MoomentsApi
{
    private static final Log LOG = LogFactory.getLog(MoomentsApi.class);
    private static final String EMPTY = "";

    /**
     * Filled by `loadProperties`; an unset property leaves null, and the call URLs then start with
     * "null".
     */
    private static String postUrl;
    private static String clientId;
    private static String posTerminalId;
    public static String PM_ID_MOOMENTS;
    
    /**
     * Runs once at class initialization, so properties changed later are not seen.
     */
    static
    {
        loadProperties();
    }
    
    /**
     * On success the reply is msgId OK, and when the matching card entry is found and not expired
     * it also carries code, balance and expiry. Errors from `initiate` pass through unchanged. Any
     * throwable gives msgId "Unhandle Exception".
     */
    public static String getBalance(String orderReference,BigDecimal transactionAmount,String giftCardCode)
    {
        JSONObject returnJSONObject = new JSONObject();
        try
        {
            // A single-element set, so `initiate` and `delete` are sent the same card list.
            Set<String> giftCardCodes = new HashSet<>();
            giftCardCodes.add(giftCardCode);
            String returnJSon = initiate(orderReference,transactionAmount, giftCardCodes);
            JSONObject callJSONObject = new JSONObject(returnJSon);
            String returnCode = callJSONObject.optString("msgId");
            String returnMsg = callJSONObject.optString("msg");
            if (!"OK".equals(returnCode))
            {
                returnJSONObject.put("msgId", returnCode);
                returnJSONObject.put("msg", returnMsg);
                return returnJSONObject.toString();
            }
            else
            {
                String code = null;
                String balance = null;
                String expiry = null;
                // `initiate` returns data as a JSON array string, which is parsed again here. When
                // data is empty the parse throws, the catch handles it, and `delete` is not
                // reached.
                String data = callJSONObject.optString("data");
                String redemptionId = callJSONObject.optString("redemption_id");
                JSONArray dataArray = new JSONArray(data);
                if (dataArray != null && dataArray.length() > 0)
                {
                    JSONObject dataObject = null;
                    int count = dataArray.length();
                    for (int i = 0; i < count; i++)
                    {
                        dataObject = (JSONObject)dataArray.get(i);
                        code = dataObject.optString("code");
                        balance = dataObject.optString("balance");
                        LOG.info("code:"+code+",balance:"+balance);
                        // The loop stops at the first entry whose code equals the requested card.
                        if (giftCardCode.equals(code))
                        {
                            try
                            {
                                // Expiry is parsed as day, abbreviated month name and four-digit
                                // year, using month names of the JVM default locale.
                                SimpleDateFormat ddMMyyyySimpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                                Date today = BusinessUtility.today();
                                expiry = dataObject.optString("expiry");
                                // An expired card has code and balance cleared, so the reply
                                // carries only msgId and msg; expiry stays set.
                                if (ddMMyyyySimpleDateFormat.parse(expiry).before(today))
                                {
                                    LOG.info("expiry is earlier than today");
                                    code = null;
                                    balance = null;
                                }
                            }
                            catch (Throwable ex)
                            {
                                // A parse failure is only logged and the card keeps its code and
                                // balance.
                                LOG.error("error date",ex);
                            }
                            break;
                        }
                    }
                }
                // release the redemption opened by initiate
                delete(redemptionId, giftCardCodes);
                returnJSONObject.put("msgId", "OK");
                returnJSONObject.put("msg", EMPTY);
                if (code == null || code.length() == 0)
                {
                    return returnJSONObject.toString();
                }
                else
                {
                    returnJSONObject.put("code", code);
                    returnJSONObject.put("balance", balance);
                    returnJSONObject.put("expiry", expiry);
                    return returnJSONObject.toString();
                }
            }
        }
        catch (Throwable thrl)
        {
            LOG.error("Failed to call initiate", thrl);
            try
            {
                returnJSONObject.put("msgId", "Unhandle Exception");
                returnJSONObject.put("msg", "Failed to call getBalance");
                return returnJSONObject.toString();
            }
            catch (Throwable thrl2)
            {
                LOG.error("Failed to call getBalance2", thrl2);
                return "{\"msgId\":\"Unkown Reason\", \"msg\":\"Failed to call getBalance\"}";
            }
        }
    }

    /**
     * Builds the request body, POSTs it through `HttpUtil.callHttpMethod` and maps the result map
     * onto a JSON string. Success requires the HTTP wrapper's msgId "OK", a true status and no
     * error code. It then returns data, redemption_id and api_request_id as strings. Duplicate
     * card codes collapse because they arrive as a Set.
     */
    public static String initiate(String orderReference,BigDecimal transactionAmount,Set<String> giftCardCodes)
    {
        JSONObject returnJSONObject = new JSONObject();
        try
        {
            JSONObject jObject = new JSONObject();
            jObject.put("client_id", clientId);
            jObject.put("pos_terminal_id", posTerminalId);
            jObject.put("order_reference", orderReference);
            // The `BigDecimal` is written as a JSON number, not a quoted string.
            jObject.put("transaction_amount", transactionAmount);
            JSONArray jArray = new JSONArray();
            for (String code:giftCardCodes)
            {
                jArray.put(code);
            }
            jObject.put("gift_card_codes", jArray);
            
            String requestData = jObject.toString();
            String callUrl = postUrl + "/api/pos/initiate.json";
            LOG.info("callUrl:"+callUrl);
            LOG.info("requestData:"+requestData);
            Map<String, String> callMap = HttpUtil.callHttpMethod("mooments", callUrl, "POST", requestData);
            // msgId "OK" here comes from the HTTP wrapper, and msg then holds the response body.
            if ("OK".equals(callMap.get("msgId")))
            {
                String returnMsg = callMap.get("msg");
                JSONObject callJSONObject = new JSONObject(returnMsg);
                // `getBoolean` throws when status is absent, which ends in the catch.
                boolean boolStatus = callJSONObject.getBoolean("status");
                Object errorCode = callJSONObject.opt("error_code");
                String message = callJSONObject.optString("message");
                // A missing error_code, a JSON null and the literal string "null" all count as no
                // error.
                if (boolStatus && (errorCode == null || JSONObject.NULL.equals(errorCode) || "null".equals(errorCode)))
                {
                    String data = callJSONObject.optString("data");
                    String redemptionId = callJSONObject.optString("redemption_id");
                    String apiRequestId = callJSONObject.optString("api_request_id");
                    
                    returnJSONObject.put("msgId", "OK");
                    returnJSONObject.put("msg", EMPTY);
                    returnJSONObject.put("data", data);
                    returnJSONObject.put("redemption_id", redemptionId);
                    returnJSONObject.put("api_request_id", apiRequestId);
                    return returnJSONObject.toString();
                }
                else
                {
                    // Appending "" turns a missing error code into the string "null". For example,
                    // status false with no error_code gives msgId "null".
                    returnJSONObject.put("msgId", errorCode+"");
                    returnJSONObject.put("msg", message);
                    return returnJSONObject.toString();
                }
            }
            else if ("400".equals(callMap.get("msgId")))
            {
                JSONObject callJSONObject = new JSONObject(callMap.get("msg"));
                Object errorCode = callJSONObject.opt("error_code");
                String message = callJSONObject.optString("message");
                returnJSONObject.put("msgId", errorCode);
                returnJSONObject.put("msg", message);
                return returnJSONObject.toString();
            }
            else
            {
                // Any other wrapper status and message pass through unchanged.
                returnJSONObject.put("msgId", callMap.get("msgId"));
                returnJSONObject.put("msg", callMap.get("msg"));
                return returnJSONObject.toString();
            }
        }
        catch (Throwable thrl)
        {
            LOG.error("Failed to call initiate", thrl);
            try
            {
                returnJSONObject.put("msgId", "Unhandle Exception");
                returnJSONObject.put("msg", "Failed to call initiate");
                return returnJSONObject.toString();
            }
            catch(Throwable thrl2)
            {
                LOG.error("Failed to call initiate2", thrl2);
                return "{\"msgId\":\"Unkown Reason\", \"msg\":\"Failed to call initiate\"}";
            }
        }
    }

    /**
     * Charges the amount against a redemption opened by `initiate`; only client_id, redemption_id
     * and amount are sent, with no terminal id or card codes. The response handling matches
     * `initiate`, but only data is returned on success.
     */
    public static String transact(String redemptionId,BigDecimal transactionAmount)
    {
        JSONObject returnJSONObject = new JSONObject();
        try
        {
            JSONObject jObject = new JSONObject();
            jObject.put("client_id", clientId);
            jObject.put("redemption_id", redemptionId);
            jObject.put("transaction_amount", transactionAmount);
            String requestData = jObject.toString();
            String callUrl = postUrl + "/api/pos/transact.json";
            LOG.info("callUrl:"+callUrl);
            LOG.info("requestData:"+requestData);
            Map<String, String> callMap = HttpUtil.callHttpMethod("mooments", callUrl, "POST", requestData);
            if ("OK".equals(callMap.get("msgId")))
            {
                String returnMsg = callMap.get("msg");
                JSONObject callJSONObject = new JSONObject(returnMsg);
                boolean boolStatus = callJSONObject.getBoolean("status");
                Object errorCode = callJSONObject.opt("error_code");
                String message = callJSONObject.optString("message");
                if (boolStatus && (errorCode == null || JSONObject.NULL.equals(errorCode) || "null".equals(errorCode)))
                {
                    String data = callJSONObject.optString("data");
                    returnJSONObject.put("msgId", "OK");
                    returnJSONObject.put("msg", EMPTY);
                    returnJSONObject.put("data", data);
                    return returnJSONObject.toString();
                }
                else
                {
                    returnJSONObject.put("msgId", errorCode+"");
                    returnJSONObject.put("msg", message);
                    return returnJSONObject.toString();
                }
            }
            else if ("400".equals(callMap.get("msgId")))
            {
                JSONObject callJSONObject = new JSONObject(callMap.get("msg"));
                Object errorCode = callJSONObject.opt("error_code");
                String message = callJSONObject.optString("message");
                returnJSONObject.put("msgId", errorCode);
                returnJSONObject.put("msg", message);
                return returnJSONObject.toString();
            }
            else
            {
                returnJSONObject.put("msgId", callMap.get("msgId"));
                returnJSONObject.put("msg", callMap.get("msg"));
                return returnJSONObject.toString();
            }
        }
        catch (Throwable thrl)
        {
            LOG.error("Failed to call transact", thrl);
            try
            {
                returnJSONObject.put("msgId", "Unhandle Exception");
                returnJSONObject.put("msg", "Failed to call transact");
                return returnJSONObject.toString();
            }
            catch (Throwable thrl2)
            {
                LOG.error("Failed to call transact2", thrl2);
                return "{\"msgId\":\"Unkown Reason\", \"msg\":\"Failed to call transact\"}";
            }
        }
    }

    /**
     * Releases a redemption opened by `initiate`, sending the same client, terminal and card list
     * plus the redemption_id. The response is handled as in `transact`.
     */
    public static String delete(String redemptionId,Set<String> giftCardCodes)
    {
        JSONObject returnJSONObject = new JSONObject();
        try
        {
            JSONObject jObject = new JSONObject();
            jObject.put("client_id", clientId);
            jObject.put("pos_terminal_id", posTerminalId);
            jObject.put("redemption_id", redemptionId);
            JSONArray jArray = new JSONArray();
            for (String code:giftCardCodes)
            {
                jArray.put(code);
            }
            jObject.put("gift_card_codes", jArray);
            String requestData = jObject.toString();
            String callUrl = postUrl + "/api/pos/delete.json";
            LOG.info("callUrl:"+callUrl);
            LOG.info("requestData:"+requestData);
            Map<String, String> callMap = HttpUtil.callHttpMethod("mooments", callUrl, "POST", requestData);
            if ("OK".equals(callMap.get("msgId")))
            {
                String returnMsg = callMap.get("msg");
                JSONObject callJSONObject = new JSONObject(returnMsg);
                boolean boolStatus = callJSONObject.getBoolean("status");
                Object errorCode = callJSONObject.opt("error_code");
                String message = callJSONObject.optString("message");
                if (boolStatus && (errorCode == null || JSONObject.NULL.equals(errorCode) || "null".equals(errorCode)))
                {
                    String data = callJSONObject.optString("data");
                    returnJSONObject.put("msgId", "OK");
                    returnJSONObject.put("msg", EMPTY);
                    returnJSONObject.put("data", data);
                    return returnJSONObject.toString();
                }
                else
                {
                    returnJSONObject.put("msgId", errorCode+"");
                    returnJSONObject.put("msg", message);
                    return returnJSONObject.toString();
                }
            }
            else if ("400".equals(callMap.get("msgId")))
            {
                JSONObject callJSONObject = new JSONObject(callMap.get("msg"));
                Object errorCode = callJSONObject.opt("error_code");
                String message = callJSONObject.optString("message");
                returnJSONObject.put("msgId", errorCode);
                returnJSONObject.put("msg", message);
                return returnJSONObject.toString();
            }
            else
            {
                returnJSONObject.put("msgId", callMap.get("msgId"));
                returnJSONObject.put("msg", callMap.get("msg"));
                return returnJSONObject.toString();
            }
        }
        catch (Throwable thrl)
        {
            LOG.error("Failed to call delete", thrl);
            try
            {
                returnJSONObject.put("msgId", "Unhandle Exception");
                returnJSONObject.put("msg", "Failed to call delete");
                return returnJSONObject.toString();
            }
            catch (Throwable thrl2)
            {
                LOG.error("Failed to call delete2", thrl2);
                return "{\"msgId\":\"Unkown Reason\", \"msg\":\"Failed to call delete\"}";
            }
        }
    }
    
    /**
     * Reads the four MOOMENTS* system properties into the static fields; called only from the
     * static initializer.
     */
    private static void loadProperties()
    {
        postUrl = System.getProperty("MOOMENTSURL");
        clientId = System.getProperty("MOOMENTSCLIENTID");
        posTerminalId = System.getProperty("MOOMENTSPOSTERMINALID");
        PM_ID_MOOMENTS = System.getProperty("MOOMENTSPMID");        
    }
}
