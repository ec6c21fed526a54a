/*
 * A static client for a coupon service that looks up a single coupon and redeems a list of coupons
 * against a sale. `init` must run first, because every call reads the URL, AppId, AppSystem and
 * Token from static fields. Before that they are null and are concatenated as "null". Each call
 * takes a fresh timestamp, signs it, and posts a form with AppId, AppSystem, Timestamp, Sign and
 * an Args JSON string. It then unwraps the Status/StatusCode/Msg/Result envelope into a map keyed
 * by `msgId` and `msg`. Any exception becomes msgId FAIL carrying the exception message, so
 * callers never see a throw.
 */
package com.bririren.epbcrm.ezr;

import com.bririren.epbcrm.utl.CLog;
import com.bririren.epbcrm.utl.HttpUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class EzrApi
{
    public static String m_log_path = "";
    /**
     * `MSG_ID` and `MSG` are the keys every returned map carries; `OK` marks success and `FAIL`
     * marks a caught exception.
     */
    public static final String MSG_ID = "msgId";
    public static final String MSG = "msg";
    public static final String OK = "OK";
    public static final String FAIL = "FAIL";
    public static final String EMPTY = "";
    public static final String PM_ID_EZR = "YHQ";

    /**
     * These names serve twice: they are read from the service's Result object and reused as keys
     * in the map `queryCoupon` returns.
     */
    public static final String RETURN_COUPON_NO = "CouponNo";
    public static final String RETURN_OLD_CODE = "OldCode";
    public static final String RETURN_COUPON_TYPE = "CouponType";
    public static final String RETURN_COUPON_NAME = "CouponName";
    public static final String RETURN_BEG_DATE = "BenDate";
    public static final String RETURN_END_DATE = "EndDate";
    public static final String RETURN_GUIDE = "Guide";
    public static final String RETURN_COUPON_VALUE = "CouponValue";
    public static final String RETURN_PRICE_LIMIT = "PriceLimit";
    public static final String RETURN_PROMOTION_CODE = "PromotionCode";
    public static final String RETURN_IS_MORE = "IsMore";
    public static final String RETURN_MAX_BUY_NUM = "MaxBuyNum";
    public static final String RETURN_IS_POSITIVE = "IsPositive";
    public static final String RETURN_COUPON_PRICE = "CouponPrice";
    public static final String RETURN_CODE = "Code";
    public static final String RETURN_MESSAGE = "Message";
    public static final String RETURN_SALES_MONEY = "SalesMoney";
    public static final String RETURN_COUPON_NOS = "CouponNos";

    /**
     * One formatter shared by every call; it produces 14 digits from year down to second in the
     * JVM default time zone.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Keys of the outer response envelope; a Result entry counts as success only when its Code
     * string equals "200".
     */
    private static final String RETURN_STATUS = "Status";
    private static final String RETURN_STATUS_CODE = "StatusCode";
    private static final String RETURN_MSG = "Msg";
    private static final String RETURN_RESULT = "Result";
    private static final String SUCCESS = "200";

    /**
     * Written by `init` and read by every request; the token is never sent as a field, only folded
     * into the signature.
     */
    private static String m_EzrApi_Url;
    private static String m_EzrApi_AppId;
    private static String m_EzrApi_Token;
    private static String m_EzrApi_AppSystem;

    /**
     * Stores the four settings; the third argument is sent as AppSystem and the fourth is used
     * only inside `signature`.
     */
    public static void init(String url,
                            String apiKey,
                            String apiSecret,
                            String apiToken)
    {
        m_EzrApi_Url = url;
        m_EzrApi_AppId = apiKey;
        m_EzrApi_AppSystem = apiSecret;
        m_EzrApi_Token = apiToken;
    }
    
    public static String getTimestamp()
    {
        Date dCur = new Date();
        dCur.getTime();
        String value = format.format(dCur);
        return value;
    }
    
    /**
     * Joins AppId, Timestamp and Token in that fixed order with & separators, takes the SHA-1 hex
     * digest and upper-cases it. The service must build the same string, so changing the order,
     * names or case breaks every request.
     */
    public static String signature(String timestamp)
    {
        String value = "AppId="+m_EzrApi_AppId+"&Timestamp="+timestamp+"&Token="+m_EzrApi_Token;
        String valueSha = DigestUtils.shaHex(value).toUpperCase();
        return valueSha;
    }
    
    /**
     * Result map cases: msgId OK plus every coupon field when the envelope Status is true and
     * Result Code is "200"; msgId set to Result Code when that code differs; msgId set to
     * StatusCode when Status is false; FAIL on any exception.
     */
    public static Map<String, Object> queryCoupon(String couponNo)
    {
        Map<String, Object> returnMap = new HashMap<>();
        try
        {
            String Timestamp = getTimestamp();
            // The same timestamp goes into both Sign and the Timestamp field, so the server can
            // recompute the hash.
            String Sign = signature(Timestamp);

            // Form fields posted by `HttpUtil.postMap`; Args carries the business arguments as a
            // serialized JSON string, not as separate fields.
            Map map = new HashMap<>();
            map.put("AppId", m_EzrApi_AppId);
            map.put("AppSystem", m_EzrApi_AppSystem);
            map.put("Timestamp", Timestamp);
            map.put("Sign", Sign);
            JSONObject JSONObjectArgs = new JSONObject();
            JSONObjectArgs.put("CouponNo", couponNo);
            String Args = JSONObjectArgs.toString();
            CLog.fLogToFile("ezr", "Args:"+Args);
            map.put("Args", Args);
            String fullUrl = m_EzrApi_Url +"/api/ccoup/coupscan";
            String returnStr = HttpUtil.postMap("ezr", fullUrl, map, "UTF-8");
            // The response body must be JSON; a non-JSON body throws and is reported as FAIL.
            JSONObject jsonReturn = new JSONObject(returnStr);
            
            // `getBoolean` throws when Status is missing or not boolean, which lands in the catch
            // as FAIL.
            boolean returnStatus = jsonReturn.getBoolean(RETURN_STATUS);
            String returnStatusCode = jsonReturn.optString(RETURN_STATUS_CODE);
            String returnMsg =jsonReturn.optString(RETURN_MSG);
            if (returnStatus)
            {
                // `optString` on a nested object returns its JSON text, which is parsed again
                // here; a missing Result gives "" and the parse throws, so the call reports FAIL.
                String returnResult = jsonReturn.optString(RETURN_RESULT);
                JSONObject jsonResult = new JSONObject(returnResult);
                String code = jsonResult.optString(RETURN_CODE);
                String msg =jsonResult.optString(RETURN_MESSAGE);
                if (SUCCESS.equals(code))
                {
                    returnMap.put(MSG_ID, OK);
                    returnMap.put(MSG, EMPTY);
                    returnMap.put(RETURN_CODE, code);
                    returnMap.put(RETURN_MESSAGE, msg);
                    returnMap.put(RETURN_COUPON_NO, jsonResult.optString(RETURN_COUPON_NO));
                    returnMap.put(RETURN_OLD_CODE, jsonResult.optString(RETURN_OLD_CODE));
                    returnMap.put(RETURN_COUPON_TYPE, jsonResult.optString(RETURN_COUPON_TYPE));
                    returnMap.put(RETURN_COUPON_NAME, jsonResult.optString(RETURN_COUPON_NAME));
                    returnMap.put(RETURN_BEG_DATE, jsonResult.optString(RETURN_BEG_DATE));
                    returnMap.put(RETURN_END_DATE, jsonResult.optString(RETURN_END_DATE));
                    returnMap.put(RETURN_GUIDE, jsonResult.optString(RETURN_GUIDE));
                    // `BigDecimal` of an absent field parses "" and throws NumberFormatException.
                    // CouponValue, PriceLimit and CouponPrice must therefore be present and
                    // numeric, or the whole call returns FAIL.
                    returnMap.put(RETURN_COUPON_VALUE, new BigDecimal(jsonResult.optString(RETURN_COUPON_VALUE)));
                    returnMap.put(RETURN_PRICE_LIMIT, new BigDecimal(jsonResult.optString(RETURN_PRICE_LIMIT)));

                    // PromotionCode is optional and defaults to the empty string.
                    if (jsonResult.has(RETURN_PROMOTION_CODE))
                    {
                        returnMap.put(RETURN_PROMOTION_CODE, jsonResult.optString(RETURN_PROMOTION_CODE));
                    }
                    else
                    {
                        returnMap.put(RETURN_PROMOTION_CODE, EMPTY);
                    }

                    // This check only prints. The `getBoolean` calls below still throw when
                    // IsPositive or IsMore is absent, and the call then ends in the catch with
                    // FAIL.
                    if (jsonResult.has(RETURN_IS_POSITIVE))
                    {
                        System.out.println("exists:"+RETURN_IS_POSITIVE);
                    }

                    returnMap.put(RETURN_IS_POSITIVE, jsonResult.getBoolean(RETURN_IS_POSITIVE));
                    // IsMore is stored as "Y" or "N", while IsPositive stays a Boolean.
                    returnMap.put(RETURN_IS_MORE, jsonResult.getBoolean(RETURN_IS_MORE)?"Y":"N");
                    // MaxBuyNum falls back to 0 when absent or not numeric.
                    returnMap.put(RETURN_MAX_BUY_NUM, jsonResult.optInt(RETURN_MAX_BUY_NUM));
                    returnMap.put(RETURN_COUPON_PRICE, new BigDecimal(jsonResult.optString(RETURN_COUPON_PRICE)));
                    
                    return returnMap;
                }
                else
                {
                    returnMap.put(MSG_ID, code);
                    returnMap.put(MSG, msg);
                    return returnMap;
                }
            }
            else
            {
                // `optString` yields "" when StatusCode is absent, so msgId can be empty here.
                returnMap.put(MSG_ID, returnStatusCode);
                returnMap.put(MSG, returnMsg);
                return returnMap;
            }
        }
        catch (Exception ex)
        {
            returnMap.put(MSG_ID, FAIL);
            // `getMessage` may be null, so msg can be null on FAIL.
            returnMap.put(MSG, ex.getMessage());
            CLog.fLogToFile("ezr", "error queryCoupon:"+ex.getMessage());
            return returnMap;
        }
    }
    
    /**
     * Redeems the listed coupons against one sale. It returns OK unless the envelope fails or some
     * Result entry has a Code other than "200". With several failing entries each overwrites the
     * last, so only the final one is reported; for entries A:200 and B:500 "used", the result is
     * msgId 500 and msg "B:used".
     */
    public static Map<String, Object> clearOffCoupon(String shopCode,String salesNo,BigDecimal salesMoney,List<String> couponNoList)
    {
        Map<String, Object> returnMap = new HashMap<>();
        try
        {
            String Timestamp = getTimestamp();
            String Sign = signature(Timestamp);

            Map map = new HashMap<>();
            map.put("AppId", m_EzrApi_AppId);
            map.put("AppSystem", m_EzrApi_AppSystem);
            map.put("Timestamp", Timestamp);
            map.put("Sign", Sign);
            JSONObject JSONObjectArgs = new JSONObject();
            JSONObjectArgs.put("ShopCode", shopCode);
            JSONObjectArgs.put("SalesNo", salesNo);
            JSONObjectArgs.put("SalesMoney", salesMoney);
            // org.json turns the List into a JSON array inside Args.
            JSONObjectArgs.put("CouponNos", couponNoList);
            String Args = JSONObjectArgs.toString();
            CLog.fLogToFile("ezr", "Args:"+Args);
            map.put("Args", Args);
            String fullUrl = m_EzrApi_Url +"/api/ccoup/coupuse";
            String returnStr = HttpUtil.postMap("ezr", fullUrl, map, "UTF-8");
            JSONObject JsonReturn = new JSONObject(returnStr);
            // `optBoolean` returns false when Status is missing, so a missing Status takes the
            // StatusCode branch instead of throwing as in `queryCoupon`.
            boolean returnStatus = JsonReturn.optBoolean(RETURN_STATUS);
            String returnStatusCode = JsonReturn.optString(RETURN_STATUS_CODE);
            String returnMsg = JsonReturn.optString(RETURN_MSG);
            String returnResult = JsonReturn.optString(RETURN_RESULT);
            
            if (returnStatus)
            {
                returnMap.put(MSG_ID, OK);
                returnMap.put(MSG, returnMsg);
                returnMap.put(MSG, returnMsg);
                // Result must be a JSON array. A missing Result becomes "" and the parse throws,
                // so a true Status with no Result still returns FAIL.
                JSONArray jsonResultArray = new JSONArray(returnResult);
                if (jsonResultArray != null && jsonResultArray.length() > 0)
                {
                    JSONObject dataObject = null;
                    int count = jsonResultArray.length();
                    for (int i = 0; i < count; i++)
                    {
                        // The cast throws for a non-object element, which also ends as FAIL.
                        dataObject = (JSONObject)jsonResultArray.get(i);
                        if (dataObject != null)
                        {
                            // each result entry must carry CouponNo, Code and Message; a
                            // rejected coupon replaces the OK with its code and message
                            String couponNo = dataObject.getString(RETURN_COUPON_NO);
                            String code = dataObject.getString(RETURN_CODE);
                            String message = dataObject.getString(RETURN_MESSAGE);
                            if (!SUCCESS.equals(code))
                            {
                                returnMap.put(MSG_ID, code);
                                returnMap.put(MSG, couponNo + ":" + message);
                            }
                        }
                    }
                }
                return returnMap;
            }
            else
            {
                returnMap.put(MSG_ID, returnStatusCode);
                returnMap.put(MSG, returnMsg);
                return returnMap;
            }
        }
        catch (Exception ex)
        {
            returnMap.put(MSG_ID, FAIL);
            returnMap.put(MSG, ex.getMessage());
            CLog.fLogToFile("ezr", "error clearOffCoupon:"+ex.getMessage());
            return returnMap;
        }
    }
    
    /**
     * Sample run that initializes the client and queries one coupon, discarding the result. The
     * locals shadow the static fields and are passed in `init`'s order: url, app id, AppSystem,
     * token.
     */
    public static void main(String[] args)
    {
        try
        {
            String m_EzrApi_Url = "http://test.ezrpro.com:8085";
            String m_EzrApi_AppId = "YOUR_APP_ID";
            String m_EzrApi_Token = "YOUR_TOKEN";
            String m_EzrApi_AppSystem = "POS";
            init(m_EzrApi_Url, m_EzrApi_AppId, m_EzrApi_AppSystem, m_EzrApi_Token);
            queryCoupon("LL00001001172");
        }
        catch (Exception ex)
        {
            String message = "main() "+ex.toString();
            System.out.println(message);
        }
    }
}
