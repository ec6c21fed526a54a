/*
 * Wraps the point-of-sale endpoints of a gift-card web service: opening a redemption, charging it
 * and deleting it. Each request is sent as a JSON POST through HttpUtil, and each reply is reduced
 * to a small JSON string that always carries "msgId" and "msg", plus extra fields on success. The
 * base URL, client id, terminal id and payment method id are read from JVM system properties once,
 * when the class loads, and every call shares them. getBalance chains initiate and delete: it
 * opens a redemption for one code, reads that code's balance and expiry, then deletes the
 * redemption. The public methods catch every Throwable and report failures inside the returned
 * string, and server texts that match known failures are swapped for localized bundle text.
 */
package com.bririren.epbcrm.mooments;

import com.bririren.epbcrm.utl.HttpUtil;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;

public class MoomentsApi {

    private static final Log LOG = LogFactory.getLog(MoomentsApi.class);

    /**
     * Holds the "epbcrm" resource bundle, loaded through the framework's bundle control, from
     * which getEpbMessage takes localized texts by key.
     */
    private static final ResourceBundle bundle
            = ResourceBundle.getBundle("epbcrm", BundleControl.getLibBundleControl());
    
    private static final String EMPTY = "";
    /**
     * These five texts are compared exactly and case-sensitively against the service's
     * "otp_message", so they must match the server wording character for character or the
     * localized swap will not happen.
     */
    private static final String MESSAGE_MOOMENTS_CODE_INVALID = "The gift card code is invalid";
    private static final String MESSAGE_MOOMENTS_CODE_REDEEMED = "The gift card code has already redeemed";
    private static final String MESSAGE_MOOMENTS_CODE_EXPIRED = "The gift card code has already expired";
    private static final String MESSAGE_MOOMENTS_CODE_REDEEMED_OTHER = "The gift card is being redeemed at another store";
    private static final String MESSAGE_MOOMENTS_POS_ID_INVALID = "Provided POS Terminal ID is invalid";
    /**
     * The base URL gets each endpoint path appended, for example base + "/api/pos/initiate.json".
     * It stays null when its property is missing.
     */
    private static String postUrl;
    private static String clientId;
    private static String posTerminalId;
    /**
     * Public, and filled from the MOOMENTSPMID property when the class loads.
     */
    public static String PM_ID_MOOMENTS;

    static {
        // Runs once per class load, so system properties changed after that are not seen by this
        // class.
        loadProperties();
    }

    /**
     * Returns a JSON string: "msgId" is "OK" on success, with "code", "balance" and "expiry" added
     * only when the requested code was found in the reply and has not expired. Any other result
     * passes initiate's msgId and msg through.
     */
    public static String getBalance(String orderReference,
            BigDecimal transactionAmount, String giftCardCode) {

        JSONObject returnJSONObject = new JSONObject();
        try {
            // initiate and delete both take a list of codes, so the single code is wrapped in a
            // one-element list and reused for both calls.
            List<String> giftCardCodes = new ArrayList<String>();
            giftCardCodes.add(giftCardCode);

            String returnJSon = initiate(orderReference,
                    transactionAmount, giftCardCodes);

            JSONObject callJSONObject = new JSONObject(returnJSon);
            String returnCode = callJSONObject.optString("msgId");
            String returnMsg = callJSONObject.optString("msg");

            // When initiate did not succeed, its error is returned as is, and no delete call is
            // made.
            if (!"OK".equals(returnCode)) {

                returnJSONObject.put("msgId", returnCode);
                returnJSONObject.put("msg", returnMsg);
                return returnJSONObject.toString();
            }

            String code = null;
            String balance = null;
            String expiry = null;

            // initiate stored "data" as a string, so it is parsed back into an array here. An
            // empty or non-array string makes the JSONArray constructor throw, which lands in the
            // outer catch before delete runs.
            String data = callJSONObject.optString("data");
            String redemptionId = callJSONObject.optString("redemption_id");
            
            JSONArray dataArray = new JSONArray(data);
            if (dataArray != null && dataArray.length() > 0) {
                int count = dataArray.length();
                for (int i = 0; i < count; i++) {
                    // The cast throws if an entry is not a JSON object, and that also ends in the
                    // outer catch.
                    JSONObject dataObject = (JSONObject) dataArray.get(i);
                    
                    code = dataObject.optString("code");
                    balance = dataObject.optString("balance");
                    
                    LOG.info("code:" + code + ",balance:" + balance);
                    
                    if (giftCardCode.equals(code)) {
                        
                        try {
                            
                            // The expiry is expected as a two-digit day, an abbreviated month name
                            // and a four-digit year joined by hyphens, and month names are parsed
                            // in the JVM's default locale.
                            SimpleDateFormat ddMMyyyySimpleDateFormat = 
                                    new SimpleDateFormat("dd-MMM-yyyy");
                            
                            Date today = BusinessUtility.today();
                            expiry = dataObject.optString("expiry");
                            
                            // For an expired card, code and balance are cleared, so the reply
                            // carries no card fields even though expiry was read. If parsing
                            // fails, the catch below only logs, and the card is still reported
                            // with its balance.
                            if (ddMMyyyySimpleDateFormat.parse(expiry).before(today)) {
                                LOG.info("expiry is earlier than today");
                                code = null;
                                balance = null;
                            }
                        } catch (Throwable thra) {
                            LOG.error("error date", thra);
                        }
                        
                        // Stops at the first entry whose code equals the requested one, so later
                        // duplicates are ignored.
                        break;
                    }
                }
            }
            
            // Releases the redemption that initiate opened, whether the card is valid or expired.
            // delete reports problems in its returned string, which is ignored here, so a failed
            // delete does not change this reply.
            delete(redemptionId, giftCardCodes);
            
            returnJSONObject.put("msgId", "OK");
            returnJSONObject.put("msg", EMPTY);
            // The card fields are added only for a non-empty code, and optString yields "" when
            // the code key is missing.
            if (code != null && code.length() != 0) {
                returnJSONObject.put("code", code);
                returnJSONObject.put("balance", balance);
                returnJSONObject.put("expiry", expiry);
            }
            return returnJSONObject.toString();
        } catch (Throwable thrl) {
            LOG.error("Failed to call initiate", thrl);
            try {
                returnJSONObject.put("msgId", "Unhandle Exception");
                returnJSONObject.put("msg", "Failed to call getBalance");
                return returnJSONObject.toString();
            } catch (Throwable thrl2) {
                LOG.error("Failed to call getBalance2", thrl2);
                return "{\"msgId\":\"Unkown Reason\", "
                        + "\"msg\":\"Failed to call getBalance\"}";
            }
        }
    }

    /**
     * Opens a redemption for the given codes and amount. On success the reply carries "data" (the
     * per-card array as a string), "redemption_id" and "api_request_id", which transact and delete
     * need later.
     */
    public static String initiate(String orderReference,
            BigDecimal transactionAmount, List<String> giftCardCodes) {
        JSONObject returnJSONObject = new JSONObject();
        try {
            JSONObject jObject = new JSONObject();
            jObject.put("client_id", clientId);
            jObject.put("pos_terminal_id", posTerminalId);
            jObject.put("order_reference", orderReference);
            // The BigDecimal is put as a JSON number, not as quoted text.
            jObject.put("transaction_amount", transactionAmount);

            JSONArray jArray = new JSONArray();
            for (String code : giftCardCodes) {
                jArray.put(code);
            }
            jObject.put("gift_card_codes", jArray);

            String requestData = jObject.toString();

            String callUrl = postUrl + "/api/pos/initiate.json";
            LOG.info("callUrl:" + callUrl);
            LOG.info("requestData:" + requestData);
            // HttpUtil returns a map in which "msgId" is "OK", "400" or some other status, and
            // "msg" is the response body. Each branch below reads the body according to that
            // status.
            Map<String, String> callMap = HttpUtil.callHttpMethod("mooments",
                    callUrl, "POST", requestData);

            if ("OK".equals(callMap.get("msgId"))) {
                String returnMsg = callMap.get("msg");

                JSONObject callJSONObject = new JSONObject(returnMsg);
                // getBoolean throws when "status" is missing or not a boolean, and the outer catch
                // turns that into an "Unhandle Exception" reply.
                boolean boolStatus = callJSONObject.getBoolean("status");
                Object errorCode = callJSONObject.opt("error_code");
                String message = callJSONObject.optString("message");
                // "error_code" counts as absent when the key is missing or holds JSON null,
                // because String.valueOf on JSON null yields "null".
                if (boolStatus && (errorCode == null || "null".equals(String.valueOf(errorCode)))) {
                    // optString gives "" for any missing key, so these success fields are never
                    // null.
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

                // Appending "" turns a missing error code into the text "null". For example,
                // status false with no error_code gives msgId "null".
                returnJSONObject.put("msgId", errorCode + "");
                returnJSONObject.put("msg", message);
                // Looks for the first card entry that is not valid, and a missing "valid" counts
                // as not valid because optBoolean defaults to false. Its "otp_message" replaces
                // the server message. A failure here is only logged, and the server message is
                // kept.
                try {
                    String data = callJSONObject.optString("data");

                    JSONArray dataArray = new JSONArray(data);
                    if (dataArray != null && dataArray.length() > 0) {
                        int count = dataArray.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject dataObject = (JSONObject) dataArray.get(i);

                            boolean valid = dataObject.optBoolean("valid");
                            if (!valid) {
                                String otpMessage = dataObject.optString("otp_message");

                                String epbMessage = getEpbMessage(otpMessage);
                                returnJSONObject.put("msg", epbMessage);

                                break;
                            }
                        }
                    }
                } catch (Throwable th) {
                    LOG.error("unhandle exception(initiate)", th);
                }
                return returnJSONObject.toString();
            } else if ("400".equals(callMap.get("msgId"))) {
                
                // Parsing the 400 body throws if it is not JSON, and that goes to the outer catch.
                JSONObject callJSONObject = new JSONObject(callMap.get("msg"));
                Object errorCode = callJSONObject.opt("error_code");
                String message = callJSONObject.optString("message");

                // Unlike the "OK" branch, the raw error code object is stored, so when
                // "error_code" is absent, putting null leaves "msgId" out of the reply entirely.
                returnJSONObject.put("msgId", errorCode);
                returnJSONObject.put("msg", message);
                // Same first-invalid-card scan as in the "OK" branch.
                try {
                    String data = callJSONObject.optString("data");

                    JSONArray dataArray = new JSONArray(data);
                    if (dataArray != null && dataArray.length() > 0) {
                        int count = dataArray.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject dataObject = (JSONObject) dataArray.get(i);

                            boolean valid = dataObject.optBoolean("valid");
                            if (!valid) {
                                String otpMessage = dataObject.optString("otp_message");

                                String epbMessage = getEpbMessage(otpMessage);
                                returnJSONObject.put("msg", epbMessage);

                                break;
                            }
                        }
                    }
                } catch (Throwable th) {
                    LOG.error("unhandle exception(initiate)", th);
                }

                return returnJSONObject.toString();
            } else {
                // Any other HTTP status passes HttpUtil's msgId and msg through unchanged.
                returnJSONObject.put("msgId", callMap.get("msgId"));
                returnJSONObject.put("msg", callMap.get("msg"));

                return returnJSONObject.toString();
            }
        } catch (Throwable thrl) {
            LOG.error("Failed to call initiate", thrl);
            try {
                returnJSONObject.put("msgId", "Unhandle Exception");
                returnJSONObject.put("msg", "Failed to call initiate");
                return returnJSONObject.toString();
            } catch (Throwable thrl2) {
                LOG.error("Failed to call initiate2", thrl2);
                return "{\"msgId\":\"Unkown Reason\", "
                        + "\"msg\":\"Failed to call initiate\"}";
            }
        }
    }

    /**
     * Charges the amount against a redemption id returned by initiate. The request carries only
     * client id, redemption id and amount, and no terminal id or codes. On success the reply holds
     * the service's "data" as a string.
     */
    public static String transact(String redemptionId,
            BigDecimal transactionAmount) {
        JSONObject returnJSONObject = new JSONObject();
        try {
            JSONObject jObject = new JSONObject();
            jObject.put("client_id", clientId);
            jObject.put("redemption_id", redemptionId);
            jObject.put("transaction_amount", transactionAmount);

            String requestData = jObject.toString();

            String callUrl = postUrl + "/api/pos/transact.json";
            LOG.info("callUrl:" + callUrl);
            LOG.info("requestData:" + requestData);
            Map<String, String> callMap = HttpUtil.callHttpMethod("mooments",
                    callUrl, "POST", requestData);

            if ("OK".equals(callMap.get("msgId"))) {
                String returnMsg = callMap.get("msg");

                JSONObject callJSONObject = new JSONObject(returnMsg);
                // As in initiate, a missing or non-boolean "status" throws into the outer catch.
                boolean boolStatus = callJSONObject.getBoolean("status");
                Object errorCode = callJSONObject.opt("error_code");
                String message = callJSONObject.optString("message");
                // Success needs status true together with a missing or JSON-null "error_code".
                if (boolStatus && (errorCode == null || "null".equals(String.valueOf(errorCode)))) {
                    String data = callJSONObject.optString("data");
                    
                    returnJSONObject.put("msgId", "OK");
                    returnJSONObject.put("msg", EMPTY);
                    returnJSONObject.put("data", data);

                    return returnJSONObject.toString();
                }

                // A failed transaction with no error code yields msgId "null".
                returnJSONObject.put("msgId", errorCode + "");
                returnJSONObject.put("msg", message);
                // The first entry that is not valid supplies the message, localized where the text
                // is known.
                try {
                    String data = callJSONObject.optString("data");

                    JSONArray dataArray = new JSONArray(data);
                    if (dataArray != null && dataArray.length() > 0) {
                        int count = dataArray.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject dataObject = (JSONObject) dataArray.get(i);

                            boolean valid = dataObject.optBoolean("valid");
                            if (!valid) {
                                String otpMessage = dataObject.optString("otp_message");

                                String epbMessage = getEpbMessage(otpMessage);
                                returnJSONObject.put("msg", epbMessage);

                                break;
                            }
                        }
                    }
                } catch (Throwable th) {
                    LOG.error("unhandle exception(transact)", th);
                }

                return returnJSONObject.toString();
            } else if ("400".equals(callMap.get("msgId"))) {

                JSONObject callJSONObject = new JSONObject(callMap.get("msg"));
                Object errorCode = callJSONObject.opt("error_code");
                String message = callJSONObject.optString("message");

                // Storing a null error code drops "msgId" from the reply, as in initiate.
                returnJSONObject.put("msgId", errorCode);
                returnJSONObject.put("msg", message);
                try {
                    String data = callJSONObject.optString("data");

                    JSONArray dataArray = new JSONArray(data);
                    if (dataArray != null && dataArray.length() > 0) {
                        int count = dataArray.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject dataObject = (JSONObject) dataArray.get(i);

                            boolean valid = dataObject.optBoolean("valid");
                            if (!valid) {
                                String otpMessage = dataObject.optString("otp_message");

                                String epbMessage = getEpbMessage(otpMessage);
                                returnJSONObject.put("msg", epbMessage);

                                break;
                            }
                        }
                    }
                } catch (Throwable th) {
                    LOG.error("unhandle exception(transact)", th);
                }

                return returnJSONObject.toString();
            } else {
                // Other statuses are passed through unchanged.
                returnJSONObject.put("msgId", callMap.get("msgId"));
                returnJSONObject.put("msg", callMap.get("msg"));

                return returnJSONObject.toString();
            }
        } catch (Throwable thrl) {
            LOG.error("Failed to call transact", thrl);
            try {
                returnJSONObject.put("msgId", "Unhandle Exception");
                returnJSONObject.put("msg", "Failed to call transact");
                return returnJSONObject.toString();
            } catch (Throwable thrl2) {
                LOG.error("Failed to call transact2", thrl2);
                return "{\"msgId\":\"Unkown Reason\", "
                        + "\"msg\":\"Failed to call transact\"}";
            }
        }
    }

    /**
     * Deletes a redemption for the given codes, sending the client id, terminal id and redemption
     * id. getBalance calls it right after reading a balance. The reply follows the same "OK",
     * "400" and other-status handling as initiate.
     */
    public static String delete(String redemptionId, List<String> giftCardCodes) {
        JSONObject returnJSONObject = new JSONObject();
        try {
            JSONObject jObject = new JSONObject();
            jObject.put("client_id", clientId);
            jObject.put("pos_terminal_id", posTerminalId);
            jObject.put("redemption_id", redemptionId);

            JSONArray jArray = new JSONArray();
            for (String code : giftCardCodes) {
                jArray.put(code);
            }
            jObject.put("gift_card_codes", jArray);

            String requestData = jObject.toString();

            String callUrl = postUrl + "/api/pos/delete.json";
            LOG.info("callUrl:" + callUrl);
            LOG.info("requestData:" + requestData);
            Map<String, String> callMap = HttpUtil.
                    callHttpMethod("mooments", callUrl, "POST", requestData);

            if ("OK".equals(callMap.get("msgId"))) {
                String returnMsg = callMap.get("msg");

                JSONObject callJSONObject = new JSONObject(returnMsg);
                boolean boolStatus = callJSONObject.getBoolean("status");
                Object errorCode = callJSONObject.opt("error_code");
                String message = callJSONObject.optString("message");
                // Success needs status true together with a missing or JSON-null "error_code".
                if (boolStatus && (errorCode == null || "null".equals(String.valueOf(errorCode)))) {
                    String data = callJSONObject.optString("data");
                    
                    returnJSONObject.put("msgId", "OK");
                    returnJSONObject.put("msg", EMPTY);
                    returnJSONObject.put("data", data);

                    return returnJSONObject.toString();
                }

                // A failed delete with no error code yields msgId "null".
                returnJSONObject.put("msgId", errorCode + "");
                returnJSONObject.put("msg", message);
                try {
                    String data = callJSONObject.optString("data");

                    JSONArray dataArray = new JSONArray(data);
                    if (dataArray != null && dataArray.length() > 0) {
                        int count = dataArray.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject dataObject = (JSONObject) dataArray.get(i);

                            boolean valid = dataObject.optBoolean("valid");
                            if (!valid) {
                                String otpMessage = dataObject.optString("otp_message");

                                String epbMessage = getEpbMessage(otpMessage);
                                returnJSONObject.put("msg", epbMessage);

                                break;
                            }
                        }
                    }
                } catch (Throwable th) {
                    LOG.error("unhandle exception(delete)", th);
                }

                return returnJSONObject.toString();
            } else if ("400".equals(callMap.get("msgId"))) {

                JSONObject callJSONObject = new JSONObject(callMap.get("msg"));
                Object errorCode = callJSONObject.opt("error_code");
                String message = callJSONObject.optString("message");

                // Storing a null error code drops "msgId" from the reply.
                returnJSONObject.put("msgId", errorCode);
                returnJSONObject.put("msg", message);
                try {
                    String data = callJSONObject.optString("data");

                    JSONArray dataArray = new JSONArray(data);
                    if (dataArray != null && dataArray.length() > 0) {
                        int count = dataArray.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject dataObject = (JSONObject) dataArray.get(i);

                            boolean valid = dataObject.optBoolean("valid");
                            if (!valid) {
                                String otpMessage = dataObject.optString("otp_message");

                                String epbMessage = getEpbMessage(otpMessage);
                                returnJSONObject.put("msg", epbMessage);

                                break;
                            }
                        }
                    }
                } catch (Throwable th) {
                    LOG.error("unhandle exception(delete)", th);
                }

                return returnJSONObject.toString();
            } else {
                // Other statuses are passed through unchanged.
                returnJSONObject.put("msgId", callMap.get("msgId"));
                returnJSONObject.put("msg", callMap.get("msg"));

                return returnJSONObject.toString();
            }
        } catch (Throwable thrl) {
            LOG.error("Failed to call delete", thrl);
            try {
                returnJSONObject.put("msgId", "Unhandle Exception");
                returnJSONObject.put("msg", "Failed to call delete");
                return returnJSONObject.toString();
            } catch (Throwable thrl2) {
                LOG.error("Failed to call delete2", thrl2);
                return "{\"msgId\":\"Unkown Reason\", "
                        + "\"msg\":\"Failed to call delete\"}";
            }
        }
    }

    /**
     * Returns the bundle text for one of the five known server messages, and any other text
     * unchanged. Callers always pass an optString result, which is "" rather than null when the
     * key is missing. A key absent from the bundle makes getString throw, and the caller's inner
     * catch then keeps the server message.
     */
    private static String getEpbMessage(String optMessage) {

        String epbMessage = optMessage;

        if (optMessage.equals(MESSAGE_MOOMENTS_CODE_INVALID)) {
            epbMessage = bundle.getString("MESSAGE_MOOMENTS_CODE_INVALID");
        } else if (optMessage.equals(MESSAGE_MOOMENTS_CODE_REDEEMED)) {
            epbMessage = bundle.getString("MESSAGE_MOOMENTS_CODE_REDEEMED");
        } else if (optMessage.equals(MESSAGE_MOOMENTS_CODE_EXPIRED)) {
            epbMessage = bundle.getString("MESSAGE_MOOMENTS_CODE_EXPIRED");
        } else if (optMessage.equals(MESSAGE_MOOMENTS_CODE_REDEEMED_OTHER)) {
            epbMessage = bundle.getString("MESSAGE_MOOMENTS_CODE_REDEEMED_OTHER");
        } else if (optMessage.equals(MESSAGE_MOOMENTS_POS_ID_INVALID)) {
            epbMessage = bundle.getString("MESSAGE_MOOMENTS_POS_ID_INVALID");
        }
        return epbMessage;
    }

    /**
     * Reads the four connection settings from system properties, and any missing property leaves
     * its field null.
     */
    private static void loadProperties() {

        postUrl = System.getProperty("MOOMENTSURL");
        clientId = System.getProperty("MOOMENTSCLIENTID");
        posTerminalId = System.getProperty("MOOMENTSPOSTERMINALID");
        PM_ID_MOOMENTS = System.getProperty("MOOMENTSPMID");
    }
}
