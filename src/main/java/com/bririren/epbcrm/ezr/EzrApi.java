/*
 * Client for a remote coupon service that scans one physical coupon for its details and writes off
 * a list of coupons against a sale. Both calls use the static settings stored by init, which must
 * run first. Each call builds a form post of AppId, AppSystem, Timestamp, Sign and a JSON Args
 * string, sends it through HttpUtil.postMap and parses the JSON reply. The result map's msgId is
 * "OK" on success, the service's own code on a rejection, or "FAIL" with the exception message
 * when anything throws.
 */
package com.bririren.epbcrm.ezr;

import com.bririren.epbcrm.utl.CLog;
import com.bririren.epbcrm.utl.HttpUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class EzrApi {
    public static String m_log_path = "";
    
    /**
     * msgId and msg are set in every map the two calls return. The RETURN_* names serve as the
     * other map keys and, in clearOffCoupon, as reply field names.
     */
    public final static String MSG_ID = "msgId";
    public final static String MSG = "msg";
    public final static String OK = "OK";
    public final static String FAIL = "FAIL";
    public final static String EMPTY = "";
    public final static String PM_ID_EZR = "YHQ";
    public final static String RETURN_COUPON_NO = "CouponNo";
    public final static String RETURN_OLD_CODE = "OldCode";
    public final static String RETURN_COUPON_TYPE = "CouponType";
    public final static String RETURN_COUPON_NAME = "CouponName";
    public final static String RETURN_BEG_DATE = "BenDate";
    public final static String RETURN_END_DATE = "EndDate";
    public final static String RETURN_GUIDE = "Guide";
    public final static String RETURN_COUPON_VALUE = "CouponValue";
    public final static String RETURN_PRICE_LIMIT = "PriceLimit";
    public final static String RETURN_PROMOTION_CODE = "PromotionCode";
    public final static String RETURN_IS_MORE = "IsMore";
    public final static String RETURN_MAX_BUY_NUM = "MaxBuyNum";
    public final static String RETURN_IS_POSITIVE = "IsPositive";
    public final static String RETURN_COUPON_PRICE = "CouponPrice";
    public final static String RETURN_CODE = "Code";
    public final static String RETURN_MESSAGE = "Message";
    public final static String RETURN_SALES_MONEY = "SalesMoney";
    public final static String RETURN_COUPON_NOS = "CouponNos";
    
    /**
     * The pattern gives a 14-digit year-to-second stamp in the JVM's default time zone.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    private final static String RETURN_STATUS = "Status";
    private final static String RETURN_STATUS_CODE = "StatusCode";
    private final static String RETURN_MSG = "Msg";
    private final static String RETURN_RESULT = "Result";
    /**
     * This is the success code the service puts both in Result.Code of a scan and in each
     * per-coupon Code of a write-off.
     */
    private final static String SUCCESS = "200";
 
    /**
     * These are set only by init. Until then they are null, and a request URL would begin with
     * "null".
     */
    private static String m_EzrApi_Url;
    private static String m_EzrApi_AppId;
    private static String m_EzrApi_Token;
    private static String m_EzrApi_AppSystem;
    
    /**
     * The third argument is stored as AppSystem, which is sent as its own form field and is not
     * part of the signature; main passes "POS" there.
     */
    public static void init(String url,String apiKey,String apiSecret,String apiToken){
        m_EzrApi_Url = url;
        m_EzrApi_AppId = apiKey;
        m_EzrApi_AppSystem = apiSecret;
        m_EzrApi_Token = apiToken;
    }
    
    /**
     * 取得時間戳
     * @return  
     **/    
    public static String getTimestamp() {
        Date dCur = new Date(); 
        long ts = dCur.getTime();
        // Only the formatted text is returned. Each caller passes this same string to signature
        // and to the Timestamp field, so both carry one instant.
        String value = format.format(dCur);
        return value; 
    }
    
    /**
     * 加密演算法
     * 1.	將 Http Body 參數 依循 “AppId”、“Timestamp”、“Token“，組合成字串。
     * 2.	Hash 演算法使用 SHA-1。
     * 3.	Hash 出來的 byte[] 進行 Hex Encoding 即為Final Result。
     * 
     * @param timestamp
     * @return 
     **/
    public static String signature(String timestamp) {
        // The order is fixed as AppId, Timestamp, Token, joined by "&". The token goes into the
        // hash but is not itself put into any request.
        String value = "AppId="+m_EzrApi_AppId+"&Timestamp="+timestamp+"&Token="+m_EzrApi_Token;
        // SHA-1 gives 20 bytes, so the result is always 40 uppercase hex characters.
        String valueSha = DigestUtils.shaHex(value).toUpperCase();
        return valueSha; 
    }
    
    /**
     * 實體券查詢API
     * 在CRM使用時，只將CRM會使用到的欄位回傳
     * @param couponNo
     * @return
     */
    public static Map<String, Object> queryCoupon(String couponNo){
        Map<String, Object> returnMap = new HashMap<String, Object>();

        try{
            String Timestamp = getTimestamp();
            String Sign = signature(Timestamp);
            
            // get args
            Map map = new HashMap();
            map.put("AppId", m_EzrApi_AppId);
            map.put("AppSystem", m_EzrApi_AppSystem);
            map.put("Timestamp", Timestamp);
            map.put("Sign", Sign);
            
            JSONObject JSONObjectArgs=new JSONObject();
            // Args is JSON text nested inside the form post as one field, not a separate JSON
            // body.
            JSONObjectArgs.put("CouponNo", couponNo);
            String Args = JSONObjectArgs.toString();
            CLog.fLogToFile("ezr","Args:"+Args);
            map.put("Args", Args);
            String fullUrl = m_EzrApi_Url+ "/api/ccoup/coupscan";

            String returnStr = HttpUtil.postMap("ezr", fullUrl, map, "UTF-8");

            JSONObject jsonReturn= new JSONObject(returnStr);
            // getBoolean throws when Status is missing or not a boolean, and the catch reports
            // that as FAIL.
            boolean returnStatus = jsonReturn.getBoolean("Status");
            String returnStatusCode=jsonReturn.optString("StatusCode");
            String returnMsg=jsonReturn.optString("Msg");

            if (returnStatus){
                String returnResult = jsonReturn.optString("Result");
                // optString turns a nested object back into text, so Result parses whether it
                // arrives as an object or as an encoded string. An absent Result gives empty text,
                // which throws and ends in FAIL.
                JSONObject jsonResult = new JSONObject(returnResult);
                String code=jsonResult.optString("Code");
                String msg=jsonResult.optString("Message");

                if (SUCCESS.equals(code)){
                    returnMap.put(MSG_ID,OK);
                    returnMap.put(MSG,EMPTY);
                    returnMap.put(RETURN_CODE,code);
                    returnMap.put(RETURN_MESSAGE,msg);
                    returnMap.put(RETURN_COUPON_NO,jsonResult.optString("CouponNo"));
                    returnMap.put(RETURN_OLD_CODE,jsonResult.optString("OldCode"));
                    returnMap.put(RETURN_COUPON_TYPE,jsonResult.optString("CouponType"));
                    returnMap.put(RETURN_COUPON_NAME,jsonResult.optString("CouponName"));
                    returnMap.put(RETURN_BEG_DATE,jsonResult.optString("BenDate"));
                    returnMap.put(RETURN_END_DATE,jsonResult.optString("EndDate"));
                    returnMap.put(RETURN_GUIDE,jsonResult.optString("Guide"));
                    // CouponValue, PriceLimit and CouponPrice all go through new BigDecimal. An
                    // absent or non-numeric value throws, so the whole scan returns FAIL rather
                    // than a partial map.
                    returnMap.put(RETURN_COUPON_VALUE,new BigDecimal(jsonResult.optString("CouponValue")));
                    returnMap.put(RETURN_PRICE_LIMIT,new BigDecimal(jsonResult.optString("PriceLimit")));
                    
                    // An absent PromotionCode is stored as empty text, so callers can read the key
                    // without a null check.
                    if (jsonResult.has("PromotionCode"))
                        returnMap.put(RETURN_PROMOTION_CODE,jsonResult.optString("PromotionCode"));
                    else
                        returnMap.put(RETURN_PROMOTION_CODE,EMPTY);
                    
                    if (jsonResult.has("IsPositive"))
                    	System.out.println("exists:IsPositive");

                    // IsPositive and IsMore are read with getBoolean, so a reply missing either
                    // one ends in FAIL. IsMore is then stored as "Y" or "N".
                    returnMap.put(RETURN_IS_POSITIVE,jsonResult.getBoolean("IsPositive"));
                    returnMap.put(RETURN_IS_MORE,(jsonResult.getBoolean("IsMore")?"Y":"N"));
                    // optInt yields 0 when MaxBuyNum is absent or not a number.
                    returnMap.put(RETURN_MAX_BUY_NUM,jsonResult.optInt("MaxBuyNum"));
                    returnMap.put(RETURN_COUPON_PRICE,new BigDecimal(jsonResult.optString("CouponPrice")));
                }else{
                    // The service answered but refused the coupon, so msgId carries the Result
                    // code (anything other than "200") and msg carries its Message.
                    returnMap.put(MSG_ID,code);
                    returnMap.put(MSG,msg);
                }
            }else{
                // When the top-level Status is false, msgId is StatusCode and msg is Msg. A caller
                // therefore sees codes from two reply levels under one key.
                returnMap.put(MSG_ID,returnStatusCode);
                returnMap.put(MSG,returnMsg);
            }
        }catch (Exception ex){
            // Network, parsing and number errors all land here. The value FAIL sets them apart
            // from the codes the service sends.
            returnMap.put(MSG_ID,FAIL);
            returnMap.put(MSG,ex.getMessage());
            CLog.fLogToFile("ezr","error queryCoupon:"+ex.getMessage());
        }

        return returnMap;
    }
    
    /**
     * 實體券回收API
     * @param shopCode      店鋪代碼。
     * @param salesNo       銷售單號。
     * @param salesMoney    銷售金額
     * @param couponNoList  實體券編號清單
     * @return
     */
    public static Map<String, Object> clearOffCoupon(String shopCode, String salesNo, BigDecimal salesMoney, List<String> couponNoList){
        Map<String, Object> returnMap = new HashMap<String, Object>();

        try{
            String Timestamp=getTimestamp();
            String Sign=signature(Timestamp);

            // get args
            Map map = new HashMap();
            map.put("AppId", m_EzrApi_AppId);
            map.put("AppSystem", m_EzrApi_AppSystem);
            map.put("Timestamp", Timestamp);
            map.put("Sign", Sign);
            
            JSONObject JSONObjectArgs = new JSONObject();
            JSONObjectArgs.put("ShopCode", shopCode);
            JSONObjectArgs.put("SalesNo", salesNo);
            // org.json writes the BigDecimal as a JSON number and wraps the list as a JSON array
            // of coupon numbers.
            JSONObjectArgs.put("SalesMoney", salesMoney);
            JSONObjectArgs.put("CouponNos", couponNoList);
            String Args = JSONObjectArgs.toString();
            CLog.fLogToFile("ezr","Args:"+Args);
            map.put("Args", Args);
            String fullUrl = m_EzrApi_Url+ "/api/ccoup/coupuse";

            String returnStr = HttpUtil.postMap("ezr", fullUrl, map, "UTF-8");
            JSONObject JsonReturn= new JSONObject(returnStr);
            // optBoolean yields false when Status is absent, so a malformed reply takes the
            // StatusCode branch instead of throwing, unlike in queryCoupon.
            boolean returnStatus = JsonReturn.optBoolean("Status");
            String returnStatusCode=JsonReturn.optString("StatusCode");
            String returnMsg=JsonReturn.optString("Msg");
            // Result is later parsed as a JSON array. Empty or non-array text throws, and the call
            // returns FAIL even though Status was true.
            String returnResult = JsonReturn.optString("Result");

            if (returnStatus){
                // The "OK" here reflects the top-level Status. A rejected coupon below replaces it
                // with that coupon's code and message.
                returnMap.put(MSG_ID,OK);
                returnMap.put(MSG,returnMsg);
                returnMap.put(MSG,returnMsg);

                // couponNo: 實體卡券編號。
                // code: 狀態代碼。
                // message: 回傳訊息。
                JSONArray jsonResultArray = new JSONArray(returnResult);
                if (jsonResultArray!=null && jsonResultArray.length()>0){
                    int count = jsonResultArray.length();

                    for (int i=0;i<count;i++){
                        // Each element must be an object with CouponNo, Code and Message. A
                        // non-object element or a missing field throws, which turns the whole
                        // result into FAIL.
                        JSONObject dataObject =(JSONObject) jsonResultArray.get(i);

                        if(dataObject != null){
                            String couponNo=dataObject.getString(RETURN_COUPON_NO);
                            String code=dataObject.getString(RETURN_CODE);
                            String message=dataObject.getString(RETURN_MESSAGE);
                            // Each rejected coupon overwrites msgId and msg, so only the last one
                            // is reported. Example: if 0000123001 returns "200" and 0000123002
                            // returns code E, the map holds msgId E and msg "0000123002:" followed
                            // by its message.
                            if (!SUCCESS.equals(code)){
                                returnMap.put(MSG_ID,code);
                                returnMap.put(MSG,couponNo+":"+message);
                            }
                        }
                    }
                }
            }else{
                returnMap.put(MSG_ID,returnStatusCode);
                returnMap.put(MSG,returnMsg);
            }
        }catch (Exception ex){
            returnMap.put(MSG_ID,FAIL);
            returnMap.put(MSG,ex.getMessage());
            CLog.fLogToFile("ezr","error clearOffCoupon:"+ex.getMessage());
        }

        return returnMap;
    }
    

    /**
     * Sample run that configures the client and writes off two coupon numbers for shop SH001, sale
     * sa001 and a sales amount of 100. The returned map is not read.
     */
    public static void main(String[] args) {         
        try {
            String m_EzrApi_Url = "https://open-tp.ezrpro.com";
            String m_EzrApi_AppId = "YOUR_APP_ID";
            String m_EzrApi_Token = "YOUR_TOKEN";  
            String m_EzrApi_AppSystem = "POS";
            init( m_EzrApi_Url,m_EzrApi_AppId,m_EzrApi_AppSystem,m_EzrApi_Token);
           
            
            List<String> list=new ArrayList<String>();
            list.add("0000123001");
            list.add("0000123002");
            clearOffCoupon("SH001","sa001", new BigDecimal(100) , list);                  
            
        } catch (Exception ex) {
            // Only exceptions escaping init or the list building reach here, because
            // clearOffCoupon catches its own.
            String message = "main() " + ex.toString();                    
            System.out.println(message);
        }
    }
}
