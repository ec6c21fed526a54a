/*
 * Exposes a remote loyalty service as static calls: create a member, look up a member and point
 * balance, record a sale, redeem points and refund a sale. init must run first, because it fills
 * the static URL and credential fields that every call reads and sends in each request body. Each
 * call builds a map of string fields, posts it through HttpUtil.postMap to a fixed path under the
 * base URL, parses the reply as JSON and turns its "status" into OK or FAIL in a new result map.
 * The date and number formatters are static and shared by all calls. main runs one lookup and one
 * sale against the configured service and prints both results.
 */
package com.bririren.epbcrm.xgate;

import com.bririren.epbcrm.beans.PoslineMemberson;
import com.bririren.epbcrm.beans.PospayMemberson;
import com.bririren.epbcrm.utl.CLog;
import com.bririren.epbcrm.utl.HttpUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* 会员API调用示例
*/
public class XgateApi {
    /**
     * Every public call returns a map with MSG_ID set to OK or FAIL and MSG holding the detail;
     * failures are never thrown.
     */
    public static final String MSG_ID = "msgId";
    /**
     * MSG holds "" on success, and on failure either "FAIL", the server's message or an exception
     * message, which can itself be null.
     */
    public static final String MSG = "msg";
    public static final String OK = "OK";
    public static final String FAIL = "FAIL";
    /**
     * Success results set MSG to this empty string, so OK with an empty MSG means no further
     * detail.
     */
    public static final String EMPTY = "";
    public static final String PM_ID_XGATE = "YHQ";  
    
    /**
     * The same "code" string serves two purposes: it is the key read from the server's JSON, and
     * the key under which the member code goes back to callers.
     */
    public static final String RETURN_CODE = "code";
    // RETURN FROM POINTBALANCE
    public static final String RETURN_FIRST_NAME = "first_name";
    public static final String RETURN_LAST_NAME = "last_name";
    public static final String RETURN_CARD_NUMBER = "card_number";
    public static final String RETURN_TIERNAME = "tiername";
    public static final String RETURN_MOBILE = "mobile";
    public static final String RETURN_EMAIL = "email";
    public static final String RETURN_MEMBERSHIP_STATUS = "membership_status";
    public static final String RETURN_MEMBERSHIP_EXPIRYDATE = "membership_expirydate";

    /**
     * These two are read only from the first object in a pointbalance reply's cumulative_balance
     * array, and the values are copied under the same keys.
     */
    public static final String RETURN_POINT_TYPE = "point_type";
    public static final String RETURN_POINTS = "points";
    
    /**
     * Keys read from the server's JSON reply; callers never see them in the result map.
     */
    private static final String RETURN_STATUS = "status";   
    private static final String RETURN_MESSAGE = "message";
    private static final String RETURN_JSON_CUSTOMER = "customer";   
    private static final String RETURN_JSON_CUMULATIVE_BALANCE = "cumulative_balance";
    /**
     * The status is compared with equals, so only this exact lowercase value counts as success;
     * "Success" or any other value leads to FAIL.
     */
    private static final String SUCCESS = "success";
    
    /**
     * Field names for the three credentials, which every request carries in its body next to the
     * call's own fields.
     */
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String ACCOUNT_ID = "account_id";
  
    /**
     * This format is shared across threads and is not thread-safe, so every use synchronizes on
     * it.
     */
    private static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Prints at most two decimals with no grouping, e.g. 12.345 becomes "12.35" and 20 becomes
     * "20".
     */
    private static final DecimalFormat NUMBERFORMAT = new DecimalFormat("###0.##");
    /**
     * Prints whole numbers only, e.g. a line number of 1 becomes "1".
     */
    private static final DecimalFormat NONUMBERFORMAT = new DecimalFormat("###0");
    /**
     * Base URL of the service. Each method appends a fixed path with no separator added, e.g. base
     * + "/customer/w1/create".
     */
    private static String xgateUrl;
    /**
     * Set only by init and then shared by every call; a later init replaces them for all calls
     * that follow.
     */
    private static String xgateUsername;
    private static String xgatePassword;
    private static String xgateAccountId;
    /**
     * Must run before any API call. Until then, the credentials are null and the URLs begin with
     * "null".
     */
    public static void init(String url, String apiKey, String apiSecret, String apiToken) {
        // The parameters map by position: apiKey becomes the username, apiSecret the password and
        // apiToken the account id sent with each request.
        xgateUrl = url;
        xgateUsername = apiKey;
        xgatePassword = apiSecret;
        xgateAccountId = apiToken;
    }
    /**
     * Sends only the non-empty optional fields. customerCode and cardNo are accepted but not sent.
     * On success, the member code returned by the server is copied under RETURN_CODE.
     */
    public static Map<String, Object> createCustomer(String customerCode, String issueStore, String title,
            String firstName, String lastName, String email,
            String mobile, String countryCode, String country, String phone,
            String gender, String language, String birthYyyy, String birthMm,
            String birthDd, String address1,String address2, String address3, String city, String postalCode, String cardNo,
            String marktingOptput) {
        // The map is created outside the try so the catch can fill the same map, so the method
        // always returns a map with MSG_ID set and never returns null.
        Map<String, Object> returnMap = new HashMap<String, Object>();
        try {
            // Raw-typed map of request fields; every value put into it here is a String.
            Map map = new HashMap<>();
            map.put(USERNAME, xgateUsername);
            map.put(PASSWORD, xgatePassword);
            map.put(ACCOUNT_ID, xgateAccountId);
            // Each optional field is sent only when it is non-null and non-empty; a string of
            // spaces counts as non-empty and is sent as is.
            if (issueStore != null && !issueStore.isEmpty()) {
                map.put("issue_store", issueStore);
            }          
            if (title != null && !title.isEmpty()) {
                map.put("title", title);
            }
            if (firstName != null && !firstName.isEmpty()) {
                map.put("first_name", firstName);
            }                   
            if (lastName != null && !lastName.isEmpty()) {
                map.put("last_name", lastName);
            }            
            if (email != null && !email.isEmpty()) {
                map.put("email", email);
            }         
            if (mobile != null && !mobile.isEmpty()) {
                map.put("mobile", mobile);
            }
            if (countryCode != null && !countryCode.isEmpty()) {
                map.put("country_code", countryCode);
            }
   
            if (country != null && !country.isEmpty()) {
                map.put("country", country);
            }
               
            if (phone != null && !phone.isEmpty()) {
                map.put("phone", phone);
            }

            if (gender != null && !gender.isEmpty()) {
                map.put("gender", gender);
            }
            if (language != null && !language.isEmpty()) {
                map.put("language", language);
            }
            // The birth date is sent as three separate fields, so a caller can send only a year,
            // or a month and day with no year.
            if (birthYyyy != null && !birthYyyy.isEmpty()) {
                map.put("birth_yyyy", birthYyyy);
            }
            if (birthMm != null && !birthMm.isEmpty()) {
                map.put("birth_mm", birthMm);
            }
            if (birthDd != null && !birthDd.isEmpty()) {
                map.put("birth_dd", birthDd);
            }
            
            if (address1 != null && !address1.isEmpty()) {
                map.put("address1", address1);
            }
            
            if (address2 != null && !address2.isEmpty()) {
                map.put("address2", address2);
            }
            if (address3 != null && !address3.isEmpty()) {
                map.put("address3", address3);
            }
            if (city != null && !city.isEmpty()) {
                map.put("city", city);
            }
            if (postalCode != null && !postalCode.isEmpty()) {
                map.put("postal_code", postalCode);
            }
            if (marktingOptput != null && !marktingOptput.isEmpty()) {
                map.put("markting_optput", marktingOptput);
            }                      
            
            // The endpoint is plain concatenation, so a base URL that ends in "/" produces
            // "//customer/w1/create".
            String fullUrl = xgateUrl + "/customer/w1/create";
            // HttpUtil receives the log type so that request traffic is logged to the xgate files.
            String returnStr = HttpUtil.postMap(CLog.FILE_XGATE, fullUrl, map, "UTF-8");                

            // A reply that is not a JSON object, such as an error page, makes this throw, and the
            // catch reports the parser's message as FAIL.
            JSONObject jsonReturn = new JSONObject(returnStr);
            // getString throws if "status" is absent; this is caught below and reported as FAIL
            // with the exception message.
            String returnStatus = jsonReturn.getString(RETURN_STATUS);      
            
            // Any status other than success leaves MSG as the literal "FAIL"; the server's message
            // is not read here, unlike in redeem and refund.
            if (SUCCESS.equals(returnStatus)) {
                // optString yields "" when the reply has no code, so an OK result can carry an
                // empty member code.
                String returnCode = jsonReturn.optString(RETURN_CODE);
                returnMap.put(MSG_ID, OK);
                returnMap.put(MSG, EMPTY);
                returnMap.put(RETURN_CODE, returnCode);
            } else {
                returnMap.put(MSG_ID, FAIL);
                returnMap.put(MSG, FAIL);
            }
        } catch (Exception ex) {
            // The catch covers every Exception, including parse errors and runtime errors from
            // HttpUtil; when getMessage returns null, MSG holds null.
            returnMap.put(MSG_ID, FAIL);
            returnMap.put(MSG, ex.getMessage());
            // Only exceptions are logged here; a well-formed reply with a non-success status is
            // not logged.
            CLog.fLogToFile(CLog.FILE_XGATE, "error createCustomer:" + ex.getMessage());
        }
        return returnMap;
    }
   
    /**
     * Looks up a member by code, mobile or email and returns profile fields plus the points of the
     * first cumulative-balance entry. cardNo is not sent.
     */
    public static Map<String, Object> pointbalance(String customerCode, String cardNo, String mobile, String email) {
       Map<String, Object> returnMap = new HashMap<String, Object>();
        try {
            Map map = new HashMap<>();
            map.put(USERNAME, xgateUsername);
            map.put(PASSWORD, xgatePassword);
            map.put(ACCOUNT_ID, xgateAccountId);
            // All identifiers are optional and can be combined. With none of them, the request
            // carries only the credentials.
            if (customerCode != null && !customerCode.isEmpty()) {
                map.put("code", customerCode);
            }
            if (mobile != null && !mobile.isEmpty()) {
                map.put("mobile", mobile);
            }
            if (email != null && !email.isEmpty()) {
                map.put("email", email);
            }

            String fullUrl = xgateUrl + "/customer/w1/pointbalance";
            // The request is posted and logged in the same way as in createCustomer; only the path
            // and lookup fields differ.
            String returnStr = HttpUtil.postMap(CLog.FILE_XGATE, fullUrl, map, "UTF-8");

            JSONObject jsonReturn = new JSONObject(returnStr);
            String returnStatus = jsonReturn.getString(RETURN_STATUS);      
            // optString returns "" when a key is missing, so the later length check can skip an
            // absent balance array.
            String customerJs = jsonReturn.optString(RETURN_JSON_CUSTOMER);
            // For an object or array value, optString returns its JSON text, which is parsed again
            // below; this is how both the customer object and the balance array are read.
            String cumulativeBalanceJs = jsonReturn.optString(RETURN_JSON_CUMULATIVE_BALANCE);
        
            // The customer and balance text are taken before this check with optString, so those
            // reads never throw, even on a failure reply.
            if (SUCCESS.equals(returnStatus)) {
                // If the success payload has no "customer", parsing "" throws, and the call
                // reports FAIL.
                JSONObject customerJsonResult = new JSONObject(customerJs);
                // The member code is read from inside the customer object, not from the top level
                // of the reply as in createCustomer.
                String code = customerJsonResult.optString(RETURN_CODE);

                returnMap.put(MSG_ID, OK);
                returnMap.put(MSG, EMPTY);
                returnMap.put(RETURN_CODE, code);

                // A missing profile field comes back as "" and is never left out of the result
                // map.
                returnMap.put(RETURN_FIRST_NAME, customerJsonResult.optString(RETURN_FIRST_NAME));
                returnMap.put(RETURN_LAST_NAME, customerJsonResult.optString(RETURN_LAST_NAME));                
                returnMap.put(RETURN_MEMBERSHIP_EXPIRYDATE, customerJsonResult.optString(RETURN_MEMBERSHIP_EXPIRYDATE));
                returnMap.put(RETURN_MEMBERSHIP_STATUS, customerJsonResult.optString(RETURN_MEMBERSHIP_STATUS));   
                returnMap.put(RETURN_TIERNAME, customerJsonResult.optString(RETURN_TIERNAME));                
                // When the balance array is absent or empty, RETURN_POINT_TYPE and RETURN_POINTS
                // are never put, so callers must expect those keys to be missing even on OK.
                if (cumulativeBalanceJs != null && cumulativeBalanceJs.length() != 0) {
                    JSONArray cbDataArray = new JSONArray(cumulativeBalanceJs);
                    if (cbDataArray != null && cbDataArray.length() > 0) {
                        // Only the first non-null entry is used; any other point types are
                        // ignored.
                        for (int i = 0, count = cbDataArray.length(); i < count; i++) {
                            // Each element is cast to JSONObject; an element of any other type
                            // throws ClassCastException, and the lookup ends in the catch.
                            JSONObject dataObject = (JSONObject) cbDataArray.get(i);
                            if (dataObject != null) {
                                // getString throws if point_type is missing, which also sends the
                                // lookup to the catch.
                                returnMap.put(RETURN_POINT_TYPE, dataObject.getString(RETURN_POINT_TYPE));
                                // getString throws if points arrives as a JSON number rather than
                                // a string, which turns the whole lookup into FAIL.
                                returnMap.put(RETURN_POINTS, dataObject.getString(RETURN_POINTS));                                
                                break;
                            }
                        }
                    }
                }
            } else {
                // A non-success status puts no code, profile or point keys.
                returnMap.put(MSG_ID, FAIL);
                returnMap.put(MSG, FAIL);
            }
        } catch (Exception ex) {
            // Keys put before the exception stay in the map, so a FAIL result can still carry the
            // code and profile fields, e.g. when the first balance entry lacks point_type.
            returnMap.put(MSG_ID, FAIL);
            returnMap.put(MSG, ex.getMessage());
            CLog.fLogToFile(CLog.FILE_XGATE, "error pointbalance:" + ex.getMessage());
        }
        return returnMap;
    }

    
    /**
     * Records a sale with its lines and payments. payMoney, transactionDatetime, items and
     * payments must be non-null, or the call fails through the catch.
     */
    public static Map<String, Object> transaction(String customerCode, String cardNo,
            BigDecimal payMoney, String invoiceno, String storeId,             
            List<PoslineMemberson> items, List<PospayMemberson> payments,
            String currency, Date transactionDatetime, String handleBy) {        
        Map<String, Object> returnMap = new HashMap<String, Object>();
        try {          
            Map map = new HashMap<>();
            map.put(USERNAME, xgateUsername);
            map.put(PASSWORD, xgatePassword);
            map.put(ACCOUNT_ID, xgateAccountId);
            // The member code is optional, so a sale can be recorded without a member.
            if (customerCode != null && !customerCode.isEmpty()) {
                map.put("code", customerCode);
            }                  
            // BigDecimal.toString may use exponent notation for some scales, unlike the line
            // amounts, which go through NUMBERFORMAT.
            map.put("amount", payMoney.toString());
            // These fields are put unconditionally, even when null, unlike the optional member
            // code.
            map.put("invoiceno", invoiceno);
            map.put("store_code", storeId);
            map.put("currency", currency);
            // The lock covers only the single format call. The time is rendered in the JVM default
            // time zone with the 24-hour pattern.
            synchronized (DATEFORMAT) {
                map.put("transaction_datetime", DATEFORMAT.format(transactionDatetime));
            }
            map.put("handle_by", handleBy);

            // All lines go into one JSON array, and its text is sent as a single "items" field
            // value rather than as separate fields.
            JSONArray itemJSONArray = new JSONArray();
            // When there are no lines, the "items" key is left out entirely rather than sent as an
            // empty array.
            if (!items.isEmpty()) {
                // index starts at 0 and grows by one for each line, so put(index, ...) appends the
                // lines in list order.
                int index = 0;
                for (PoslineMemberson poslineMemberson : items) {
                    JSONObject jsonObject = new JSONObject();
                    // The line number goes through the whole-number format, which rounds half to
                    // even, so 1.5 gives "2" and 2.5 also gives "2".
                    jsonObject.put("item_line", NONUMBERFORMAT.format(poslineMemberson.getLineNo()));
                    jsonObject.put("product_id", poslineMemberson.getItemCode());
                    jsonObject.put("product_name", poslineMemberson.getStkName());
                    jsonObject.put("sku", poslineMemberson.getPluId());
                    jsonObject.put("brand", poslineMemberson.getBrandId());
                    jsonObject.put("category", poslineMemberson.getCat1Id());
                    jsonObject.put("description", poslineMemberson.getCat1Name());

                    // Each quantity and amount uses the two-decimal format, which rounds half to
                    // even, e.g. 0.125 gives "0.12" and 33.333 gives "33.33".
                    jsonObject.put("qty", NUMBERFORMAT.format(poslineMemberson.getStkqty()));
                    jsonObject.put("original_price", NUMBERFORMAT.format(poslineMemberson.getListPrice()));
                    jsonObject.put("price", NUMBERFORMAT.format(poslineMemberson.getNetPrice()));
                    jsonObject.put("discount", NUMBERFORMAT.format(poslineMemberson.getDiscountAmt()));
                    jsonObject.put("net_amt", NUMBERFORMAT.format(poslineMemberson.getAmount()));
                    // The header discount is always sent as "0"; the per-line DiscountHdr value is
                    // not read.
                    jsonObject.put("discount_hdr", "0");                                        
                    itemJSONArray.put(index, jsonObject);
                    index++;
                }
                map.put("items", itemJSONArray.toString());
            }

            JSONArray paymentJSONArray = new JSONArray();
            // Payments are appended in list order. Each entry carries its own currency, separate
            // from the sale's currency field.
            for (PospayMemberson pospayMemberson: payments) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("payment_type", pospayMemberson.getPaymentType());
                jsonObject.put("payment_desc", pospayMemberson.getPaymentDesc());
                // The 260 payment in main is sent as "260".
                jsonObject.put("amount", NUMBERFORMAT.format(pospayMemberson.getAmount()));
                jsonObject.put("currency", pospayMemberson.getCurrency());
                paymentJSONArray.put(jsonObject);
            } 
            // Payments are always sent, as "[]" when the list is empty.
            map.put("payments", paymentJSONArray.toString());
            String fullUrl = xgateUrl + "/transaction/w1/record";
            
            String returnStr = HttpUtil.postMap(CLog.FILE_XGATE, fullUrl, map, "UTF-8");  
            JSONObject jsonReturn = new JSONObject(returnStr);
            // As in createCustomer, a missing status throws, and a non-success status reports MSG
            // "FAIL" without the server's message.
            String returnStatus = jsonReturn.getString(RETURN_STATUS);      
            
            if (SUCCESS.equals(returnStatus)) {
                returnMap.put(MSG_ID, OK);
                returnMap.put(MSG, EMPTY);
            } else {
                returnMap.put(MSG_ID, FAIL);
                returnMap.put(MSG, FAIL);
            }
        } catch (Exception ex) {
            returnMap.put(MSG_ID, FAIL);
            returnMap.put(MSG, ex.getMessage());
            CLog.fLogToFile(CLog.FILE_XGATE, "error transaction:" + ex.getMessage());
        }
        return returnMap;
    }

    
    /**
     * Redeems points against an invoice. On failure the server's "message" becomes MSG, and if
     * that key is absent the catch reports the exception text instead.
     */
    public static Map<String, Object> redeem(String customerCode, String cardNo, String invoiceno, String storeId, BigInteger pointsToRedeem) {
        Map<String, Object> returnMap = new HashMap<String, Object>();
        try {
            Map map = new HashMap<>();
            map.put(USERNAME, xgateUsername);
            map.put(PASSWORD, xgatePassword);
            map.put(ACCOUNT_ID, xgateAccountId);
            // The member code is optional here too; with none, only the invoice, store and points
            // identify the redemption.
            if (customerCode != null && !customerCode.isEmpty()) {
                map.put("code", customerCode);
            }            
            // invoiceno is always put, even when null. The store goes under "store_id" here,
            // whereas transaction sends it as "store_code".
            map.put("invoiceno", invoiceno);
            if (storeId != null && !storeId.isEmpty()) {
                map.put("store_id", storeId);
            }
            // Points are formatted with up to two decimals, so a whole-number BigInteger prints
            // without a fraction, e.g. 150 gives "150".
            map.put("points_to_redeem", NUMBERFORMAT.format(pointsToRedeem));     

            String fullUrl = xgateUrl + "/transaction/w1/redeem";

            String returnStr = HttpUtil.postMap(CLog.FILE_XGATE, fullUrl, map, "UTF-8");                  
            // A non-JSON reply throws here, and the catch reports FAIL with the parser's message.
            JSONObject jsonReturn = new JSONObject(returnStr);
            String returnStatus = jsonReturn.getString(RETURN_STATUS);      
            
            if (SUCCESS.equals(returnStatus)) {                
                returnMap.put(MSG_ID, OK);
                returnMap.put(MSG, EMPTY);                
            } else {
                String returnMessage = jsonReturn.getString(RETURN_MESSAGE);                
                returnMap.put(MSG_ID, FAIL);
                returnMap.put(MSG, returnMessage);                
            }
        } catch (Exception ex) {
            returnMap.put(MSG_ID, FAIL);
            returnMap.put(MSG, ex.getMessage());
            CLog.fLogToFile(CLog.FILE_XGATE, "error redeem:" + ex.getMessage());
        }
        return returnMap;
    }

    
    /**
     * Reverses the transaction recorded under originalInvoiceno; failure handling matches redeem.
     */
    public static Map<String, Object> refund(String customerCode, String cardNo,
            String originalInvoiceno, String handledBy) {
        Map<String, Object> returnMap = new HashMap<String, Object>();
        try {
            Map map = new HashMap<>();
            map.put(USERNAME, xgateUsername);
            map.put(PASSWORD, xgatePassword);
            map.put(ACCOUNT_ID, xgateAccountId);
            if (customerCode != null && !customerCode.isEmpty()) {
                map.put("code", customerCode);
            }            
            // Only the original invoice number identifies the sale to reverse; no amount, lines or
            // payments are sent.
            map.put("original_invoiceno", originalInvoiceno);
            // This field is named "handled_by" here but "handle_by" in transaction.
            map.put("handled_by", handledBy);

            String fullUrl = xgateUrl + "/transaction/w1/refund";

            String returnStr = HttpUtil.postMap(CLog.FILE_XGATE, fullUrl, map, "UTF-8");                  
            JSONObject jsonReturn = new JSONObject(returnStr);
            String returnStatus = jsonReturn.getString(RETURN_STATUS);      
            
            if (SUCCESS.equals(returnStatus)) {                
                returnMap.put(MSG_ID, OK);
                returnMap.put(MSG, EMPTY);                
            } else {
                String returnMessage = jsonReturn.getString(RETURN_MESSAGE);                
                returnMap.put(MSG_ID, FAIL);
                returnMap.put(MSG, returnMessage);                
            }
        } catch (Exception ex) {
            returnMap.put(MSG_ID, FAIL);
            returnMap.put(MSG, ex.getMessage());
            CLog.fLogToFile(CLog.FILE_XGATE, "error refund:" + ex.getMessage());
        }
        return returnMap;
    }

    /**
     * Manual smoke test against the live service using placeholder credentials.
     */
    public static void main(String[] args) {
        try {
            // These four values go straight to init and are then posted as the credentials of both
            // calls below.
            String m_EzrApi_Url = "https://loyalty.xgate.com";
            String m_EzrApi_AppId = "YOUR_XGATE_USERNAME";
            String m_EzrApi_AppSystem = "YOUR_XGATE_PASSWORD";
            String m_EzrApi_Token = "YOUR_XGATE_ACCOUNT_ID";

            // init has to come first, because every call reads the static fields that it sets.
            XgateApi.init(m_EzrApi_Url, m_EzrApi_AppId, m_EzrApi_AppSystem, m_EzrApi_Token);


            // All three identifiers are sent together; the card number argument is not part of the
            // request.
            Map<String, Object> mapping = XgateApi.pointbalance("123", "91239123", "13800000000", "member@mail.example");
            System.out.println("------check points api------");
            // HashMap keeps no key order, so the printed lines can appear in any order.
            for (String key : mapping.keySet()) {
                System.out.println(key + "=" + mapping.get(key));
            }
            List<PospayMemberson> payments = new ArrayList<>();
            PospayMemberson pospayMemberson = new PospayMemberson();
            pospayMemberson.setPaymentType("VISA");
            pospayMemberson.setPaymentDesc("VISA");
            // new BigDecimal(260) has scale 0, so it is sent as "260".
            pospayMemberson.setAmount(new BigDecimal(260));
            pospayMemberson.setCurrency("SGD");
            payments.add(pospayMemberson);

            List<PoslineMemberson> items = new ArrayList<>();
            PoslineMemberson poslineMemberson = new PoslineMemberson();
            // BigDecimal.ONE is sent as item_line "1".
            poslineMemberson.setLineNo(BigDecimal.ONE);
            poslineMemberson.setItemCode("SHIRT001");
            poslineMemberson.setPluId("SHIRT-01*RED*XL");
            poslineMemberson.setBrandId("Nike");
            poslineMemberson.setStkName("XL T-shirt");
            poslineMemberson.setCat1Id("Tee");
            poslineMemberson.setCat1Name("SS Tees");

            poslineMemberson.setStkqty(new BigDecimal(20));
            poslineMemberson.setListPrice(new BigDecimal(100));
            poslineMemberson.setNetPrice(new BigDecimal(80));
            poslineMemberson.setDiscountAmt(new BigDecimal(400));
            poslineMemberson.setAmount(new BigDecimal(1600));
            poslineMemberson.setDiscountHdr(new BigDecimal(0));
            items.add(poslineMemberson);

            poslineMemberson = new PoslineMemberson();
            poslineMemberson.setLineNo(new BigDecimal(2));
            poslineMemberson.setItemCode("SHIRT002");
            poslineMemberson.setPluId("SHIRT-02*RED*XL");
            poslineMemberson.setBrandId("Nike");
            poslineMemberson.setStkName("XL T-shirt 2");
            poslineMemberson.setCat1Id("Tee");
            poslineMemberson.setCat1Name("SS Tees");

            poslineMemberson.setStkqty(new BigDecimal(100));
            poslineMemberson.setListPrice(new BigDecimal(120));
            poslineMemberson.setNetPrice(new BigDecimal(100));
            poslineMemberson.setDiscountAmt(new BigDecimal(2000));
            poslineMemberson.setAmount(new BigDecimal(10000));
            poslineMemberson.setDiscountHdr(new BigDecimal(0));

            // The same line object is added twice, so the request carries line 2 twice with
            // identical values.
            items.add(poslineMemberson);
            items.add(poslineMemberson);

            // The 11600 amount equals 1600 + 10000, the two distinct line amounts, and does not
            // include the duplicated line; the single payment is 260.
            mapping = XgateApi.transaction("VIPTEST001", "VIPTEST001", new BigDecimal(11600), 
                    "104800001011901120003", "800001", items, payments, "SGD", new Date(), "Admin");
            // The sale result is printed the same way as the lookup result, with one key=value
            // line per entry.
            System.out.println("------transaction api------");
            for (String key : mapping.keySet()) {
                System.out.println(key + "=" + mapping.get(key));
            }    
        } catch (Exception ex) {
            // The API calls catch their own exceptions and return FAIL, so this handler sees only
            // exceptions raised outside them; toString adds the exception class name to the
            // message.
            String message = "main() " + ex.toString();
            System.out.println(message);
        }
    }
}
