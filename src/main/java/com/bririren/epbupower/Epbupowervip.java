/*
 * Wraps a membership and prepaid-card HTTP service for a point-of-sale system. It supports card
 * lookup, score adjustment, card recycling, payment and payment cancel. Each public operation
 * builds a parameter map, flattens it with getPara and sends it through callUpower. It then parses
 * the returned JSON text and copies chosen fields into a flat result map keyed by the public
 * constants. Every result carries msgId (OK or Failed) and msg, and the three payment-style
 * operations also attach a list of PosPayApiLog records under log. Transport errors, service error
 * codes and JSON parse errors all end as a Failed map rather than an exception, and call URLs,
 * responses and errors are written to the VipCLog file.
 */
package com.bririren.epbupower;

import com.bririren.pst.entity.PosPayApiLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Epbupowervip {
    
    public final static SimpleDateFormat DATETIMEFORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final static SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd");
    
    /**
     * Keys of the flat result maps returned by the public operations; callUpower uses MSG_ID and
     * MSG in the same way for its own small map.
     */
    public static final String MSG_ID = "msgId";
    public static final String MSG = "msg";
    public static final String CARD_STATUS = "cardStatus";
    public static final String CARD_STATUS_DESC = "cardStatusDesc";
    public static final String SCORE = "score";
    public static final String SCORETOTAL = "scoreTotal";
    public static final String BYTIME = "bytime";
    public static final String DISCOUNTAMT = "discountAmt";
    public static final String BALANCE = "balance";
    
    /**
     * Result keys for member data from checkVip; VIP_CARD_NUM has the same text, cardNum, as
     * TYPE_CARD_NUM, one used as a result key and the other as a lookup type.
     */
    public static final String VIP_ID = "id";
    public static final String VIP_GRADE = "grade";
    public static final String VIP_NAME = "name";
    public static final String VIP_YEAR = "year";
    public static final String VIP_MONTH = "month";
    public static final String VIP_DAY = "day";
    public static final String VIP_CARD_NUM = "cardNum";
    
    /**
     * Code the service returns on success; any other code, compared as text, is treated as a
     * failure.
     */
    public static final String SUCCESS = "0";
    public static final String OK = "OK";
    public static final String FAIL = "Failed";
    
    /**
     * Lookup types for the type parameter; checkVip takes it from the caller, while pay and
     * payCancel always send cardNum.
     */
    public static final String TYPE_DYNAMIC_ACCOUNT_ID = "dynamicAccountId";
    public static final String TYPE_CARD_NUM = "cardNum";
    
    public static final String ORG_AXSH = "axsh";
    
    /**
     * Key under which pay, payCancel and recycledCardByCardnum store a List of PosPayApiLog, which
     * is why their maps hold Object values.
     */
    public static final String PAYLOG = "log";
    
    public static final String VIP_CARD_STATUS_REPORTLOST = "10001";     // 已挂失
    public static final String VIP_CARD_STATUS_EXPIRED = "10010";        // 已过期

    public static final String PREPAID_CARD_STATUS_RECYCLED = "10001";  // 售后回收
    
    private static final String POST_METHOD = "POST";
    private static final String UTF8 = "UTF-8";
    private static final String SLASH ="/";
    private static final String EMPTY ="";
    
    /**
     * The success code sits under different keys per endpoint: check, adjustScore and pay read
     * errCode, while recycledCardByCardnum and paycancel read errorCode.
     */
    private static final String PROPERTY_ERR_CODE = "errCode";
    private static final String PROPERTY_ERROR_CODE = "errorCode";
    private static final String PROPERTY_MESSAGE = "message";
    private static final String PROPERTY_RESPONSE ="response";
    private static final String PROPERTY_SCOREACCOUNT = "scoreAccount";
    private static final String PROPERTY_SCORE = "score";
    
    private static final String PROPERTY_MEMBER = "member";
    private static final String PROPERTY_ID = "id";
    private static final String PROPERTY_GRADE = "grade";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_BIRTHDAY = "birthday";
    private static final String PROPERTY_YEAR = "year";
    private static final String PROPERTY_MONTH = "month";
    private static final String PROPERTY_DAY = "day";
    
    private static final String PROPERTY_RESULT = "result";
    private static final String PROPERTY_SCORETOTAL = "scoreTotal";
    
    private static final String PROPERTY_CARD_INFO = "cardInfo";
    private static final String PROPERTY_CARD_NUM = "cardNum";
    private static final String PROPERTY_BYTIME= "bytime";
    private static final String PROPERTY_DISCOUNTAMT= "discountAmt";
    private static final String PROPERTY_BALANCE = "balance";
    private static final String PROPERTY_DES_ACCOUNT = "desAccount";
    
    /**
     * Looks up a member card and flattens the nested response into one string map:
     * response.scoreAccount.score, member id/name/grade/birthday, cardInfo
     * cardNum/bytime/discountAmt and desAccount.balance. On success every key from score to
     * balance is present. On a service error code only msgId, msg and cardStatus are set.
     */
    public static Map<String, String> checkVip(String upowerVipUrl, String apiProjectName, String type, String id, String extra) {
        Map<String, String> returnMapping = new HashMap<>();
        try {
            String checkVipUrl = upowerVipUrl + SLASH + apiProjectName + SLASH + "account" + SLASH + "check" + "/" + "extra";
            VipCLog.fLogToFile("----checkVipUrl:" + checkVipUrl);
            Map<String, String> mapping = new HashMap<>();
            mapping.put("type", type);
            mapping.put("id", id);
            mapping.put("extra", extra);
            // getPara does no URL-encoding, so type, id and extra must already be safe for a query
            // string when passed in.
            String parameters = getPara(mapping);
            Map<String, String> callMapping = callUpower(checkVipUrl, parameters);
            if (OK.equals(callMapping.get(MSG_ID))) {
                String msg = callMapping.get(MSG);
                // Each nested object is read with getString and parsed again as its own
                // JSONObject. A missing key at any level throws and is reported by the outer catch
                // as Failed with the exception message.
                JSONObject jsonResult = new JSONObject(msg);
                String errCode = jsonResult.getString(PROPERTY_ERR_CODE);
                String message = jsonResult.getString(PROPERTY_MESSAGE);
                if (SUCCESS.equals(errCode)) {
                    String response = jsonResult.getString(PROPERTY_RESPONSE);
                    JSONObject responseResult = new JSONObject(response);
                    String scoreAccount = responseResult.getString(PROPERTY_SCOREACCOUNT);
                    JSONObject scoreAccountResult = new JSONObject(scoreAccount);
                    String score = scoreAccountResult.getString(PROPERTY_SCORE);
                    
                    String member = responseResult.getString(PROPERTY_MEMBER);
                    JSONObject memberResult = new JSONObject(member);
                    String vipId = memberResult.getString(PROPERTY_ID);
                    String vipName = memberResult.getString(PROPERTY_NAME);
                    String vipClassId = memberResult.getString(PROPERTY_GRADE);
                    String birthday = memberResult.getString(PROPERTY_BIRTHDAY);
                    String vipBirthYear, vipBirthMonth, vipBirthDay;
                    // The birthday key itself is required, since it is read above. If its value
                    // does not parse or lacks a part, all three parts become empty strings
                    // together rather than leaving a partial date.
                    try {
                        JSONObject birthdayResult = new JSONObject(birthday);
                        vipBirthYear = birthdayResult.getString(PROPERTY_YEAR);
                        vipBirthMonth = birthdayResult.getString(PROPERTY_MONTH);
                        vipBirthDay = birthdayResult.getString(PROPERTY_DAY);
                    } catch (Throwable ex) {
                        vipBirthYear = "";
                        vipBirthMonth = "";
                        vipBirthDay = "";
                    }
                    
                    String cardInfo = responseResult.getString(PROPERTY_CARD_INFO);
                    JSONObject cardInfoResult = new JSONObject(cardInfo);
                    String cardNum = cardInfoResult.getString(PROPERTY_CARD_NUM);
                    String bytime = cardInfoResult.getString(PROPERTY_BYTIME);
                    String discountamt;
                    // A cardInfo without a discount amount gives "0".
                    try {
                        discountamt = cardInfoResult.getString(PROPERTY_DISCOUNTAMT);
                    } catch (Throwable ex) {
                        discountamt = "0";
                    }
                    
                    String desAccount = responseResult.getString(PROPERTY_DES_ACCOUNT);
                    JSONObject desAccountResult = new JSONObject(desAccount);
                    String balance;
                    // desAccount itself must exist, but a missing balance inside it defaults to
                    // "0", just as a missing discount does.
                    try {
                        balance = desAccountResult.getString(PROPERTY_BALANCE);
                    } catch (Throwable ex) {
                        balance = "0";
                    }
                    
                    returnMapping.put(MSG_ID, OK);
                    returnMapping.put(MSG, message);
                    returnMapping.put(SCORE, score);
                    returnMapping.put(VIP_ID, vipId);
                    returnMapping.put(VIP_NAME, vipName);
                    returnMapping.put(VIP_GRADE, vipClassId);
                    returnMapping.put(VIP_YEAR, vipBirthYear);
                    returnMapping.put(VIP_MONTH, vipBirthMonth);
                    returnMapping.put(VIP_DAY, vipBirthDay);
                    returnMapping.put(VIP_CARD_NUM, cardNum);
                    returnMapping.put(BYTIME, bytime);
                    returnMapping.put(DISCOUNTAMT, discountamt);
                    returnMapping.put(BALANCE, balance);
                    
                    return returnMapping;
                } else {
                    returnMapping.put(MSG_ID, FAIL);
                    returnMapping.put(MSG, message);
                    // The service error code becomes cardStatus, so errCode "10010" yields msgId
                    // Failed with cardStatus "10010".
                    returnMapping.put(CARD_STATUS, errCode);
                    return returnMapping;
                }
            } else {
                returnMapping.put(MSG_ID, FAIL);
                returnMapping.put(MSG, "读卡失败");
                returnMapping.put(CARD_STATUS, "");
                return callMapping;
            }
        } catch (Throwable ex) {
            // Any parse or runtime failure ends here. cardStatus is empty because no service code
            // was read.
            returnMapping.put(MSG_ID, FAIL);
            returnMapping.put(MSG, ex.getMessage());
            returnMapping.put(CARD_STATUS, "");
            VipCLog.fLogToFile(ex.getMessage());
            return returnMapping;
        }
    }
    
    /**
     * Sends a score change for a card and, on success, returns scoreTotal from the service's
     * result object. score is sent as its decimal text, so -50 becomes score=-50 and a null
     * Integer becomes score=null.
     */
    public static Map<String, String> vipAdjustScore(String upowerVipUrl, String apiProjectName, String cardNum,
            Integer score, String xid, String extra) {
        Map<String, String> returnMapping = new HashMap<>();
        Map<String, String> mapping = new HashMap<>();
        try {
            String checkVipUrl = upowerVipUrl + SLASH + apiProjectName + SLASH + "adjustScore" + SLASH + "authorize" + SLASH + "cardNum";
            // The card number goes out as cardId here, while the other endpoints name it id,
            // cardNum or accountId.
            mapping.put("cardId", cardNum);
            mapping.put("score", score + "");
            mapping.put("tranId", xid);
            mapping.put("extra", extra);
            String parameters = getPara(mapping);
            Map<String, String> callMapping = callUpower(checkVipUrl, parameters);
            if (OK.equals(callMapping.get(MSG_ID))) {
                String msg = callMapping.get(MSG);
                JSONObject jsonResult = new JSONObject(msg);
                String errCode = jsonResult.getString(PROPERTY_ERR_CODE);
                String message = jsonResult.getString(PROPERTY_MESSAGE);
                if (SUCCESS.equals(errCode)) {
                    String result = jsonResult.getString(PROPERTY_RESULT);
                    JSONObject resultResult = new JSONObject(result);
                    String scoretotal = resultResult.getString(PROPERTY_SCORETOTAL);
                    returnMapping.put(MSG_ID, OK);
                    returnMapping.put(MSG, message);
                    returnMapping.put(SCORETOTAL, scoretotal);
                    return returnMapping;
                } else {
                    returnMapping.put(MSG_ID, FAIL);
                    returnMapping.put(MSG, message);
                    return returnMapping;
                }
            } else {
                // On a transport failure, callUpower's own map is returned as is, with msgId
                // Failed and the connection error text.
                returnMapping = callMapping;
                return returnMapping;
            }
        } catch (Throwable ex) {
            returnMapping.put(MSG_ID, FAIL);
            returnMapping.put(MSG, ex.getMessage());
            return returnMapping;
        }
    }
    
    /**
     * Recycles a prepaid card by number (id is sent as cardNum) and records the outcome as a
     * PosPayApiLog entry. The result holds only msgId and msg, plus log with a one-element list
     * whenever building the log entry succeeds.
     */
    public static Map<String, Object> recycledCardByCardnum(String upowerVipUrl, String apiProjectName, String tranId, String id, String xid,
                String shopId,
                String posNo,
                String userId,
                String userName)
    {
        Map<String, Object> returnMapping = new HashMap<>();
        List<PosPayApiLog> logList = new ArrayList<>();
        try {
            String checkVipUrl = upowerVipUrl + SLASH + apiProjectName + SLASH + "card" + SLASH + "recycledCardByCardnum";
            Map<String, String> mapping = new HashMap<>();
            mapping.put("tranId", tranId);
            mapping.put("xid", xid);
            mapping.put("cardNum", id);
            // Store, POS and operator details go into a JSON object. It is URL-encoded before
            // joining because getPara does no encoding, and raw braces, quotes and commas would
            // break the query string.
            JSONObject requestJsonBody = new JSONObject();
            requestJsonBody.put("storeId", shopId);
            requestJsonBody.put("posId", posNo);
            requestJsonBody.put("operatorId", userId);
            requestJsonBody.put("operatorName", userName);
            requestJsonBody.put("orderFlowId", "123");
            mapping.put("extra", URLEncoder.encode(requestJsonBody.toString()));
            String parameters = getPara(mapping);
            Map<String, String> callMapping = callUpower(checkVipUrl, parameters);
            if (OK.equals(callMapping.get(MSG_ID))) {
                String msg = callMapping.get(MSG);
                JSONObject jsonResult = new JSONObject(msg);
                // This endpoint reports its code under errorCode, not errCode.
                String errCode = jsonResult.getString(PROPERTY_ERROR_CODE);
                String message = jsonResult.getString(PROPERTY_MESSAGE);
                if (SUCCESS.equals(errCode)) {
                    returnMapping.put(MSG_ID, OK);
                    returnMapping.put(MSG, message);
                    // Log creation sits in its own try, so a failure there drops only the log
                    // entry and never changes the msgId or msg already set.
                    try {
                        PosPayApiLog posPayApiLog = CFunction.createPosPayApiLog('P', tranId, 'A', 'A', new BigDecimal(10), parameters, OK, message, msg, "HD Prepaid Card-recycledCardByCardnum", "");
                        logList.add(posPayApiLog);
                        returnMapping.put(PAYLOG, logList);
                    } catch (Throwable ex) {

                    }
                    return returnMapping;
                } else {
                    returnMapping.put(MSG_ID, FAIL);
                    returnMapping.put(MSG, message);
                    try {
                        PosPayApiLog posPayApiLog = CFunction.createPosPayApiLog('P', tranId, 'A', 'C', new BigDecimal(10), parameters, FAIL, message, msg, "HD Prepaid Card-recycledCardByCardnum", "");
                        logList.add(posPayApiLog);
                        returnMapping.put(PAYLOG, logList);
                    } catch (Throwable ex) {

                    }
                    return returnMapping;
                }
            } else {
                // Transport failure: msgId and msg are copied from callUpower, so msg carries the
                // connection error text and the log records it as the response.
                returnMapping.put(MSG_ID, callMapping.get(MSG_ID));
                returnMapping.put(MSG, callMapping.get(MSG));
                try {
                    PosPayApiLog posPayApiLog = CFunction.createPosPayApiLog('P', tranId, 'A', 'C', new BigDecimal(10), parameters, FAIL, "Failed to call recycled card", callMapping.get(MSG), "HD Prepaid Card-recycledCardByCardnum", "");
                    logList.add(posPayApiLog);
                    returnMapping.put(PAYLOG, logList);
                } catch (Throwable ex) {

                }
                return returnMapping;
            }
        } catch (Throwable ex) {
            returnMapping.put(MSG_ID, FAIL);
            returnMapping.put(MSG, ex.getMessage());
            VipCLog.fLogToFile(ex.getMessage());
            try {
                // The parameters are logged as empty here because the exception may have happened
                // before they were built.
                PosPayApiLog posPayApiLog = CFunction.createPosPayApiLog('P', tranId, 'A', 'C', new BigDecimal(10), "", FAIL, "Failed to call recycled card", ex.getMessage(), "HD Prepaid Card-recycledCardByCardnum", "");
                logList.add(posPayApiLog);
                returnMapping.put(PAYLOG, logList);
            } catch (Throwable ex2) {

            }
            return returnMapping;
        }
    }
    
    /**
     * Charges payMoney to a prepaid card through the depositCard channel. On success the result
     * carries the card number and the remaining balance, which is a Double taken from getDouble.
     * Every outcome path adds one PosPayApiLog with payMoney as its amount.
     */
    public static Map<String, Object> pay(String upowerVipUrl, String apiProjectName, String shopId, String posNo, String tranId, String id, BigDecimal payMoney,
            String userId, String userName) {
        Map<String, Object> returnMapping = new HashMap<>();
        List<PosPayApiLog> logList = new ArrayList<>();
        try {
            String checkVipUrl = upowerVipUrl + SLASH + apiProjectName + SLASH + "account" + SLASH + "pay";
            Map<String, String> mapping = new HashMap<>();
            mapping.put("tranId", tranId);
            mapping.put("id", id);
            mapping.put("type", TYPE_CARD_NUM);
            // BigDecimal text keeps the scale, so 12.50 is sent as total=12.50.
            mapping.put("total", payMoney + "");
            mapping.put("channel", "depositCard");
            JSONObject requestJsonBody = new JSONObject();
            requestJsonBody.put("storeId", shopId);
            requestJsonBody.put("posId", posNo);
            requestJsonBody.put("operatorId", userId);
            requestJsonBody.put("operatorName", userName);
            requestJsonBody.put("orderFlowId", "123");
            mapping.put("extra", URLEncoder.encode(requestJsonBody.toString()));
            String parameters = getPara(mapping);
            Map<String, String> callMapping = callUpower(checkVipUrl, parameters);
            if (OK.equals(callMapping.get(MSG_ID))) {
                String msg = callMapping.get(MSG);
                JSONObject jsonResult = new JSONObject(msg);
                String errCode = jsonResult.getString(PROPERTY_ERR_CODE);
                String message = jsonResult.getString(PROPERTY_MESSAGE);
                if (SUCCESS.equals(errCode)) {
                    String response = jsonResult.getString(PROPERTY_RESPONSE);
                    JSONObject responseResult = new JSONObject(response);

                    // balance and cardNum are both required in a successful response. If either is
                    // missing, the exception reaches the outer catch and the call is reported as
                    // Failed with that exception's message, even though the service answered with
                    // code 0.
                    double balance = responseResult.getDouble(PROPERTY_BALANCE);
                    String cardNum = responseResult.getString(PROPERTY_CARD_NUM);

                    returnMapping.put(MSG_ID, OK);
                    returnMapping.put(MSG, message);
                    returnMapping.put(VIP_CARD_NUM, cardNum);
                    returnMapping.put(BALANCE, balance);
                    try {
                        PosPayApiLog posPayApiLog = CFunction.createPosPayApiLog('P', tranId, 'A', 'A', payMoney, parameters, OK, message, msg, "HD Prepaid Card", "");
                        logList.add(posPayApiLog);
                        returnMapping.put(PAYLOG, logList);
                    } catch (Throwable ex) {

                    }
                    return returnMapping;
                } else {
                    returnMapping.put(MSG_ID, FAIL);
                    returnMapping.put(MSG, message);
                    try {
                        PosPayApiLog posPayApiLog = CFunction.createPosPayApiLog('P', tranId, 'A', 'C', payMoney, parameters, FAIL, message, msg, "HD Prepaid Card", "");
                        logList.add(posPayApiLog);
                        returnMapping.put(PAYLOG, logList);
                    } catch (Throwable ex) {

                    }
                    return returnMapping;
                }
            } else {
                returnMapping.put(MSG_ID, callMapping.get(MSG_ID));
                returnMapping.put(MSG, callMapping.get(MSG));
                try {
                    PosPayApiLog posPayApiLog = CFunction.createPosPayApiLog('P', tranId, 'A', 'C', payMoney, parameters, FAIL, "Failed to call pay", callMapping.get(MSG), "HD Prepaid Card", "");
                    logList.add(posPayApiLog);
                    returnMapping.put(PAYLOG, logList);
                } catch (Throwable ex) {

                }
                return returnMapping;
            }
        } catch (Throwable ex) {
            returnMapping.put(MSG_ID, FAIL);
            returnMapping.put(MSG, ex.getMessage());
            VipCLog.fLogToFile(ex.getMessage());
            try {
                PosPayApiLog posPayApiLog = CFunction.createPosPayApiLog('P', tranId, 'A', 'C', payMoney, "", FAIL, "Failed to call pay", ex.getMessage(), "HD Prepaid Card", "");
                logList.add(posPayApiLog);
                returnMapping.put(PAYLOG, logList);
            } catch (Throwable ex2) {

            }
            return returnMapping;
        }
    }
    
    /**
     * Reverses an earlier payment, identified by oriTranId and sent as oldTranId, under the new
     * tranId. Unlike pay, the balance in the response is optional. refundMoney is used only for
     * the log entry and is not sent to the service.
     */
    public static Map<String, Object> payCancel(String upowerVipUrl, String apiProjectName, String shopId, String posNo, String tranId, String oriTranId, String id, BigDecimal refundMoney,
            String userId) {
        Map<String, Object> returnMapping = new HashMap<>();
        List<PosPayApiLog> logList = new ArrayList<>();
        try {
            String checkVipUrl = upowerVipUrl + SLASH + apiProjectName + SLASH + "account" + SLASH + "paycancel";
            Map<String, String> mapping = new HashMap<>();
            mapping.put("tranId", tranId);
            mapping.put("accountId", id);
            mapping.put("accountType", TYPE_CARD_NUM);
            mapping.put("oldTranId", oriTranId);
            mapping.put("channel", "depositCard");
            JSONObject requestJsonBody = new JSONObject();
            requestJsonBody.put("storeId", shopId);
            requestJsonBody.put("posId", posNo);
            requestJsonBody.put("operatorId", userId);
            requestJsonBody.put("orderFlowId", "1");
            mapping.put("extra", URLEncoder.encode(requestJsonBody.toString()));
            String parameters = getPara(mapping);
            Map<String, String> callMapping = callUpower(checkVipUrl, parameters);
            if (OK.equals(callMapping.get(MSG_ID))) {
                String msg = callMapping.get(MSG);
                JSONObject jsonResult = new JSONObject(msg);
                // Like recycledCardByCardnum, the cancel endpoint reports its code under
                // errorCode.
                String errCode = jsonResult.getString(PROPERTY_ERROR_CODE);
                String message = jsonResult.getString(PROPERTY_MESSAGE);
                if (SUCCESS.equals(errCode)) {
                    String response = jsonResult.getString(PROPERTY_RESPONSE);
                    returnMapping.put(MSG_ID, OK);
                    returnMapping.put(MSG, message);
                    // A missing or unparsable balance only leaves BALANCE out of the result; the
                    // cancel still counts as OK.
                    try {
                        JSONObject responseResult = new JSONObject(response);
                        double balance = responseResult.getDouble(PROPERTY_BALANCE);
                        returnMapping.put(BALANCE, balance);
                    } catch (Throwable ex) {
                        
                    }
                    try {
                        PosPayApiLog posPayApiLog = CFunction.createPosPayApiLog('P', tranId, 'E', 'A', refundMoney, parameters, OK, message, msg, "HD Prepaid Card", "");
                        logList.add(posPayApiLog);
                        returnMapping.put(PAYLOG, logList);
                    } catch (Throwable ex) {
                        
                    }
                    return returnMapping;
                } else {
                    returnMapping.put(MSG_ID, FAIL);
                    returnMapping.put(MSG, message);
                    try {
                        PosPayApiLog posPayApiLog = CFunction.createPosPayApiLog('P', tranId, 'E', 'C', refundMoney, parameters, FAIL, message, msg, "HD Prepaid Card", "");
                        logList.add(posPayApiLog);
                        returnMapping.put(PAYLOG, logList);
                    } catch (Throwable ex) {
                        
                    }
                    return returnMapping;
                }
            } else {
                returnMapping.put(MSG_ID, callMapping.get(MSG_ID));
                returnMapping.put(MSG, callMapping.get(MSG));
                try {
                    PosPayApiLog posPayApiLog = CFunction.createPosPayApiLog('P', tranId, 'E', 'C', refundMoney, parameters, FAIL, "Failed to cancel", callMapping.get(MSG), "HD Prepaid Card", "");
                    logList.add(posPayApiLog);
                    returnMapping.put(PAYLOG, logList);
                } catch (Throwable ex) {
                    
                }
                return returnMapping;
            }
        } catch (Throwable ex) {
            returnMapping.put(MSG_ID, FAIL);
            returnMapping.put(MSG, ex.getMessage());
            VipCLog.fLogToFile(ex.getMessage());
            try {
                PosPayApiLog posPayApiLog = CFunction.createPosPayApiLog('P', tranId, 'E', 'C', refundMoney, "", FAIL, "Failed to cancel", ex.getMessage(), "HD Prepaid Card", "");
                logList.add(posPayApiLog);
                returnMapping.put(PAYLOG, logList);
            } catch (Throwable ex2) {
                
            }
            return returnMapping;
        }
    }
    
    /**
     * Performs one POST and returns msgId OK with the raw body text as msg, or msgId Failed with
     * the exception text. It does not inspect the body, so service-level errors still come back as
     * OK from here. requestData is sent both as the query string and as the request body.
     */
    private static Map<String, String> callUpower(String upowerVipUrl,String requestData) {
        Map<String, String> returnMapping = new HashMap<>();
        try {
            String fullUrl = upowerVipUrl + "?" + requestData;
            VipCLog.fLogToFile("fullUrl:" + fullUrl);
            URL url = new URL(fullUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod(POST_METHOD);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("Content-Type","application/json;charset=utf-8");
            connection.setRequestProperty("Accept","application/json;charset=utf-8");
            // Only reads are bounded, at 10 seconds; the connect phase uses the connection's
            // default timeout.
            connection.setReadTimeout(10000); 
        
            connection.connect();
            //POST请求
            OutputStream out = connection.getOutputStream();
            // The body must be written and its stream closed before getInputStream is called,
            // because that call sends the request and waits for the response.
            out.write(requestData.getBytes(UTF8));
            out.flush();
            out.close();

            //读取响应
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),UTF8));
            String lines;
            StringBuilder sb = new StringBuilder("");
            // readLine drops line breaks, so a multi-line body is joined into one line. This does
            // not affect JSON parsing, since line breaks outside strings are only whitespace
            // there.
            while ((lines = reader.readLine()) != null) {
                lines = new String(lines.getBytes(UTF8), UTF8);
                sb.append(lines);
            }
            String jsonReturn = sb.toString();
            VipCLog.fLogToFile("----jsonReturn:" + sb);
            reader.close();
            connection.disconnect();

            returnMapping.put(MSG_ID, OK);
            returnMapping.put(MSG, jsonReturn);
            return returnMapping;
        } catch (Exception ex) {
            returnMapping.put(MSG_ID, FAIL);
            returnMapping.put(MSG, "Failed to execute Epbupowervip.callUpower:" + ex.toString());
            VipCLog.fLogToFile(ex.getMessage());
            return returnMapping;
        }
    }
    
    /**
     * Joins the entries as key=value pairs separated by &, without URL-encoding, in HashMap
     * iteration order, which is unspecified. Example: {id=800, type=cardNum} gives
     * id=800&type=cardNum or type=cardNum&id=800. An empty map gives "", and a null value becomes
     * the text null.
     */
    private static String getPara(Map<String, String> mapping){
        String parameters = EMPTY;
        for (String key : mapping.keySet()) {
            String value = mapping.get(key);
            // An empty string means no pair has been added yet. Every added pair contains =, so
            // this check is true only for the first entry.
            parameters = "".equals(parameters) ? key + "=" + value : parameters + "&" + key + "=" + value;
        }
        return parameters;
    }
    
    /**
     * Manual check that looks up a sample card against a sample URL and writes each result entry
     * as key:value to the VipCLog file.
     */
    public static void main(String[] args) {
        try {
            String url = "http://vip-dev.example/swagger";
            Map<String, String> returnMapping = checkVip(url, ORG_AXSH, TYPE_CARD_NUM, "8000000670348", "123123123");
            Iterator<String> it = returnMapping.keySet().iterator();
            String key;
            while (it.hasNext()) {
                key = it.next();
                VipCLog.fLogToFile(key + ":" + returnMapping.get(key));
            }
        } catch (Throwable ex) {
            VipCLog.fLogToFile(ex.getMessage());
        }
    }
}
