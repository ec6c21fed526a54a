/*
 * Wraps a remote member (VIP) service reached over HTTP POST. It can look up a member by phone or
 * by dynamic code, read and spend the member's point balance, and list, check and redeem coupons.
 * The signed calls share one path: make a timestamp, build an MD5 sign from it and the instance's
 * appKey, appSecret and accessToken, put the business fields in a map, append the system
 * parameters to the base url plus the method path, post the map through HttpUtil, then read the
 * code, desc and data fields of the JSON reply. The dynamic-code lookup instead posts unsigned to
 * an address taken from a system property. The four connection fields set by the constructor are
 * the only instance state, while the two date formatters are static and shared by every instance
 * and call.
 */
package com.bririren.zjian.utl;

import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Posline;
import com.bririren.zjian.beans.Coupon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance carries one set of credentials and one base url; the two member lookups are
 * synchronized on the instance, the balance and coupon calls are not.
 */
@Deprecated
public class ZjianApi {

    /**
     * These keys name the code and description fields read from every reply, and they are also the
     * keys of the maps that checkCoupon and useCoupon return to callers.
     */
    public static final String RETURN_CODE = "code";
    public static final String RETURN_DESC = "desc";
    /**
     * Success is an exact string match on this value, so a reply code such as "0" or " 000" counts
     * as a failure.
     */
    public static final String RETURN_OK = "000";
    public static final String RETURN_SALE_AMT = "sale_amt";
    public static final String RETURN_DIS_AMT = "dis_amt";
    /**
     * Put in the code slot of a returned map when the failure came from an empty reply or an
     * exception rather than from the server, so callers can tell a local failure from a code the
     * server sent.
     */
    public static final String RETURN_CODE_UNKOWNREASON = "unkown reaseon";
    /**
     * Written to the log whenever the reply is null or "", and returned as desc by the two coupon
     * calls in that case.
     */
    public static final String RETURN_RETURN_API_RET_EMPTY = "FAIL:API return is empty";
    public static final String PM_ID_ZJIAN = "Daijq";
    /**
     * dateTimeFormat produces the timestamp that is both signed and sent; dateFormat formats usage
     * and sale dates and parses birthdays, both in the JVM default time zone.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Sent as the format and v query parameters; format is also part of the signed string, but the
     * version is not, so changing it does not change the sign.
     */
    private static final String format = "json";
    private static final String apiVersion = "2.0";
    /**
     * The payload field, which every parser here reads as text and then parses a second time as a
     * JSON object or array.
     */
    private static final String RETURN_DATA = "data";
    private static final String EMPTY = "";
    /**
     * A reply field holding the literal text "null" is treated like a missing value for birthday,
     * site and agent.
     */
    private static final String STRING_NULL = "null";
    private static final String UTF8 = "UTF-8";
    /**
     * Removed from a method name to form the request path, e.g. "zjian.crm.customer.get" becomes
     * "customer.get", which is then appended straight to url.
     */
    private static final String ZJIANCRM = "zjian.crm.";

    private static final Character ACTIVE = new Character('A');

    /**
     * Values are stored unchecked; url is later joined to the method path with no separator added,
     * so any slash between them has to be part of url itself.
     */
    public ZjianApi(String appKey, String appSecret, String accessToken, String url) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.accessToken = accessToken;
        this.url = url;
    }

    /**
     * 根据会员电话1（手机号）获取会员信息
     *
     * @param vipPhone1 过滤条件会员手机
     *
     * @return 返回会员信息，失败返回null
     */
    public synchronized PosVipMas searchVip(String vipPhone1) {
        // sMessage only collects text for the log file or stdout and never leaves the method.
        String sMessage;
        try {
            // Numbers shorter than six characters are refused before any request is made, e.g.
            // "12345" returns null at once.
            if (vipPhone1 == null || vipPhone1.isEmpty() || vipPhone1.length() < 6) {
                return null;
            }
            String timestamp = ZjianApi.getTimestamp();
            String method = "zjian.crm.customer.get";
            String apiKey = method.replace(ZjianApi.ZJIANCRM, "");
            // The same timestamp value is passed to getFullUrl below, so the timestamp sent in the
            // query is exactly the one that was signed.
            String sign = ZjianApi.getTaken(appKey, appSecret, accessToken, format, method, timestamp);

            Map<String, String> mapping = new HashMap<String, String>();
            mapping.put("telephone_no", vipPhone1);

            // This joined string is built only for logging; the request body is the map itself.
            String parameters = ZjianApi.getPara(mapping);

            // System parameters travel in the query string, while the business fields go in the
            // posted map.
            String fullUrl = ZjianApi.getFullUrl(url + apiKey, sign, timestamp, apiVersion, appKey, accessToken, method, format);
            // The logged address leaves out the query string, so sign and access token do not
            // reach the log.
            CLog.fLogToFile("fullUrl:" + url + apiKey);
            CLog.fLogToFile("parameters:" + parameters);

            String returnStr = HttpUtil.postMap(fullUrl, mapping, ZjianApi.UTF8);
            // A null reply and an empty reply are both treated as failure and end the lookup with
            // null.
            if (returnStr == null || ZjianApi.EMPTY.equals(returnStr)) {
                sMessage = ZjianApi.RETURN_RETURN_API_RET_EMPTY;
                CLog.fLogToFile(sMessage);
                return null;
            }
            CLog.fLogToFile(returnStr);
            JSONObject jsonResult = new JSONObject(returnStr);
            // getString throws if code or desc is missing from the reply, and the catch below
            // turns that into null as well.
            String result = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_CODE));
            String reason = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_DESC));
            // Server-side failures are printed to stdout, not written to the log file; the raw
            // reply was already logged just above.
            if (!ZjianApi.RETURN_OK.equals(result)) {
                sMessage = "FAIL:" + result + ":" + reason;
                System.out.println(sMessage);
                return null;
            }
            // All eight keys read below must be present in data, or getString throws and the whole
            // lookup returns null instead of a partial record.
            JSONObject dataJson = new JSONObject(CFunction.getString(jsonResult.getString(ZjianApi.RETURN_DATA)));
            String customerNo = CFunction.getString(dataJson.getString("customer_no"));
            String customerName = CFunction.getString(dataJson.getString("customer_name"));
            String customerGradeNo = CFunction.getString(dataJson.getString("customer_grade_no"));
            String gender = CFunction.getString(dataJson.getString("gender"));
            String birthday = CFunction.getString(dataJson.getString("birthday"));
            String telephone_no = CFunction.getString(dataJson.getString("telephone_no"));
            String belongSiteNo = CFunction.getString(dataJson.getString("belong_site_no"));
            String belongAgentNo = CFunction.getString(dataJson.getString("belong_agent_no"));

            PosVipMas posVipMas = new PosVipMas();

            posVipMas.setVipId(customerNo);
            posVipMas.setName(customerName);
            posVipMas.setClassId(customerGradeNo);
            posVipMas.setGender(CFunction.getGender(gender));
            // An empty value, a null or the literal "null" leaves the birth date unset; any other
            // value must begin with a yyyy-MM-dd date, or parse throws ParseException and the
            // lookup returns null.
            posVipMas.setBirthDate((birthday == null || birthday.length() == 0 || ZjianApi.STRING_NULL.equals(birthday)) ? null : dateFormat.parse(birthday));
            posVipMas.setVipPhone1(telephone_no);
            // A null or "null" site or agent becomes "", so the returned record never holds null
            // in these two fields.
            posVipMas.setLocId((belongSiteNo == null || ZjianApi.STRING_NULL.equals(belongSiteNo)) ? "" : belongSiteNo);
            posVipMas.setEmpId((belongAgentNo == null || ZjianApi.STRING_NULL.equals(belongAgentNo)) ? "" : belongAgentNo);
            return posVipMas;

        } catch (Exception ex) {
            // Request errors, JSON errors and date errors all end here as null, the same result as
            // an unknown member or a rejected phone number.
            ex.printStackTrace();
            sMessage = "FAIL:" + ex.toString();
            CLog.fLogToFile(sMessage);
            return null;
        }

    }

    /**
     * 根据动态码（卡号）获取会员信息
     *
     * @param dynCode 过滤条件卡号
     *
     * @return 返回会员信息，失败返回null
     */
    public synchronized PosVipMas searchVipByDynCode(String dynCode) {
        String sMessage;
        try {
            // The same six-character minimum as the phone lookup applies to the code.
            if (dynCode == null || dynCode.isEmpty() || dynCode.length() < 6) {
                return null;
            }

            Map<String, String> mapping = new HashMap<String, String>();
            // The code is the only field posted: no sign, timestamp or credentials go with this
            // request.
            mapping.put("dyno", dynCode);

            String parameters = ZjianApi.getPara(mapping);

            // The address comes from the ZJIANDYNOURL setting (system property); without it the
            // call goes to this machine.
            String fullUrl = System.getProperty("ZJIANDYNOURL", "http://localhost/w/client/getCustomerByDyno");
            CLog.fLogToFile("fullUrl:" + fullUrl);
            CLog.fLogToFile("parameters:" + parameters);

            // The map is posted to the configured address as is, with no query string appended.
            String returnStr = HttpUtil.postMap(fullUrl, mapping, ZjianApi.UTF8);
            if (returnStr == null || ZjianApi.EMPTY.equals(returnStr)) {
                sMessage = ZjianApi.RETURN_RETURN_API_RET_EMPTY;
                CLog.fLogToFile(sMessage);
                return null;
            }
            CLog.fLogToFile(returnStr);
            JSONObject jsonResult = new JSONObject(returnStr);
            String result = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_CODE));
            String reason = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_DESC));
            if (!ZjianApi.RETURN_OK.equals(result)) {
                sMessage = "FAIL:" + result + ":" + reason;
                System.out.println(sMessage);
                return null;
            }
            JSONObject dataJson = new JSONObject(CFunction.getString(jsonResult.getString(ZjianApi.RETURN_DATA)));
            String customerNo = CFunction.getString(dataJson.getString("customer_no"));
            String customerName = CFunction.getString(dataJson.getString("customer_name"));
            // This reply names the grade field grade_no rather than customer_grade_no; otherwise
            // the record is built exactly as in searchVip.
            String customerGradeNo = CFunction.getString(dataJson.getString("grade_no"));
            String gender = CFunction.getString(dataJson.getString("gender"));
            String birthday = CFunction.getString(dataJson.getString("birthday"));
            String telephone_no = CFunction.getString(dataJson.getString("telephone_no"));
            String belongSiteNo = CFunction.getString(dataJson.getString("belong_site_no"));
            String belongAgentNo = CFunction.getString(dataJson.getString("belong_agent_no"));

            PosVipMas posVipMas = new PosVipMas();

            posVipMas.setVipId(customerNo);
            posVipMas.setName(customerName);
            posVipMas.setClassId(customerGradeNo);
            posVipMas.setGender(CFunction.getGender(gender));
            // Same rule as the phone lookup: blank, null or "null" gives no birth date, and a
            // value not starting with yyyy-MM-dd makes the lookup return null.
            posVipMas.setBirthDate((birthday == null || birthday.length() == 0 || ZjianApi.STRING_NULL.equals(birthday)) ? null : dateFormat.parse(birthday));
            posVipMas.setVipPhone1(telephone_no);
            posVipMas.setLocId((belongSiteNo == null || ZjianApi.STRING_NULL.equals(belongSiteNo)) ? "" : belongSiteNo);
            posVipMas.setEmpId((belongAgentNo == null || ZjianApi.STRING_NULL.equals(belongAgentNo)) ? "" : belongAgentNo);
            return posVipMas;

        } catch (Exception ex) {
            ex.printStackTrace();
            sMessage = "FAIL:" + ex.toString();
            CLog.fLogToFile(sMessage);
            return null;
        }

    }

    /**
     * 会员积分（钱包）-可用余额查询
     *
     * @param vipID     会员ID
     * @param vipPhone1 会员电话1
     *
     * @return 返会员可用积分（钱包）余额，失败返回null
     */
    public BigDecimal getVipPoints(String vipID, String vipPhone1) {
        String sMessage;
        try {
            // Only the phone is checked; vipID may be null and is put into the map as given.
            if (vipPhone1 == null || vipPhone1.isEmpty()) {
                return null;
            }
            String timestamp = ZjianApi.getTimestamp();
            String method = "zjian.crm.customer.account.get";
            String apiKey = method.replace(ZjianApi.ZJIANCRM, "");
            String sign = ZjianApi.getTaken(appKey, appSecret, accessToken, format, method, timestamp);

            Map<String, String> mapping = new HashMap<String, String>();
            mapping.put("customer_no", vipID);
            mapping.put("telephone_no", vipPhone1);
            // Both the balance query and the spend call send account type "10".
            mapping.put("account_type", "10");

            String parameters = ZjianApi.getPara(mapping);

            String fullUrl = ZjianApi.getFullUrl(url + apiKey, sign, timestamp, apiVersion, appKey, accessToken, method, format);
            CLog.fLogToFile("fullUrl:" + url + apiKey);
            CLog.fLogToFile("parameters:" + parameters);

            String returnStr = HttpUtil.postMap(fullUrl, mapping, ZjianApi.UTF8);
            if (returnStr == null || ZjianApi.EMPTY.equals(returnStr)) {
                sMessage = ZjianApi.RETURN_RETURN_API_RET_EMPTY;
                CLog.fLogToFile(sMessage);
                return null;
            }
            CLog.fLogToFile(returnStr);
            JSONObject jsonResult = new JSONObject(returnStr);
            String result = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_CODE));
            String reason = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_DESC));
            if (!ZjianApi.RETURN_OK.equals(result)) {
                sMessage = "FAIL:" + result + ":" + reason;
                System.out.println(sMessage);
                return null;
            }
            JSONObject dataJson = new JSONObject(CFunction.getString(jsonResult.getString(ZjianApi.RETURN_DATA)));
            String availableAmt = CFunction.getString(dataJson.getString("available_amt"));
            // A blank available_amt yields zero, while "12.50" yields 12.50 with its scale kept;
            // non-numeric text throws NumberFormatException and the caught result is null, so null
            // means failure and zero means an empty or blank balance.
            return (availableAmt == null || availableAmt.length() == 0) ? BigDecimal.ZERO : new BigDecimal(availableAmt);

        } catch (Exception ex) {
            ex.printStackTrace();
            sMessage = "FAIL:" + ex.toString();
            CLog.fLogToFile(sMessage);
            return null;
        }

    }

    /**
     * 会员积分（钱包）-使用
     *
     * @param vipID     会员ID
     * @param vipPhone1 会员电话1
     * @param useAmt    积分（钱包）使用数额
     * @param docId     单号
     * @param useDate   使用日期
     *
     * @return 使用成功返回true，否则返回false
     */
    public boolean useVipPoints(String vipID, String vipPhone1, BigDecimal useAmt, String docId, Date useDate) {
        String sMessage;
        try {
            if (vipPhone1 == null || vipPhone1.isEmpty()) {
                return false;
            }
            // compareTo ignores scale, so both 0 and 0.00 are refused here without contacting the
            // server.
            if (useAmt == null || BigDecimal.ZERO.compareTo(useAmt) == 0) {
                return false;
            }
            String timestamp = ZjianApi.getTimestamp();
            String method = "zjian.crm.customer.account.use";

            String apiKey = method.replace(ZjianApi.ZJIANCRM, "");
            String sign = ZjianApi.getTaken(appKey, appSecret, accessToken, format, method, timestamp);

            Map<String, String> mapping = new HashMap<String, String>();
            mapping.put("customer_no", vipID);
            mapping.put("telephone_no", vipPhone1);
            mapping.put("account_type", "10");
            // The amount is sent as BigDecimal.toString text, with its scale kept.
            mapping.put("use_amt", useAmt.toString());
            // A null document id or date becomes an empty string rather than leaving the field out
            // of the request.
            mapping.put("trade_no", (docId == null) ? "" : docId);
            // Only the calendar date is sent; the time of day in useDate is dropped.
            mapping.put("use_date", (useDate == null) ? "" : dateFormat.format(useDate));
            String parameters = ZjianApi.getPara(mapping);

            String fullUrl = ZjianApi.getFullUrl(url + apiKey, sign, timestamp, apiVersion, appKey, accessToken, method, format);
            CLog.fLogToFile("fullUrl:" + url + apiKey);
            CLog.fLogToFile("parameters:" + parameters);

            String returnStr = HttpUtil.postMap(fullUrl, mapping, ZjianApi.UTF8);
            if (returnStr == null || ZjianApi.EMPTY.equals(returnStr)) {
                sMessage = ZjianApi.RETURN_RETURN_API_RET_EMPTY;
                CLog.fLogToFile(sMessage);
                return false;
            }
            CLog.fLogToFile(returnStr);
            JSONObject jsonResult = new JSONObject(returnStr);
            String result = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_CODE));
            String reason = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_DESC));
            // Only the exact code "000" gives true; a server rejection, an empty reply and any
            // exception all give the same false.
            if (ZjianApi.RETURN_OK.equals(result)) {
                return true;
            }
            sMessage = "FAIL:" + result + ":" + reason;
            System.out.println(sMessage);
            return false;

        } catch (Exception ex) {
            ex.printStackTrace();
            sMessage = "FAIL:" + ex.toString();
            CLog.fLogToFile(sMessage);
            return false;
        }

    }

    /**
     * 会员优惠券列表
     *
     * @param vipID      会员ID
     * @param vipPhone1  会员电话1
     * @param pageNo     询页码
     * @param pageSize   分页大小
     *
     * @return 返会会员优惠券记录列表
     */
    public List<Coupon> searchCoupons(String vipID, String vipPhone1, String pageNo, int pageSize) {
        String sMessage;
        try {
            if (vipPhone1 == null || vipPhone1.isEmpty()) {
                return null;
            }
            String timestamp = ZjianApi.getTimestamp();
            String method = "zjian.crm.customer.coupons.get";
            String apiKey = method.replace(ZjianApi.ZJIANCRM, "");
            String sign = ZjianApi.getTaken(appKey, appSecret, accessToken, format, method, timestamp);

            Map<String, String> mapping = new HashMap<String, String>();
            mapping.put("customer_no", vipID);
            mapping.put("telephone_no", vipPhone1);
            // pageNo is passed through as given, and pageSize is sent as decimal text, e.g. 20
            // becomes "20".
            mapping.put("page_no", pageNo);
            mapping.put("page_size", pageSize + "");
            String parameters = ZjianApi.getPara(mapping);

            String fullUrl = ZjianApi.getFullUrl(url + apiKey, sign, timestamp, apiVersion, appKey, accessToken, method, format);
            CLog.fLogToFile("fullUrl:" + url + apiKey);
            CLog.fLogToFile("parameters:" + parameters);

            String returnStr = HttpUtil.postMap(fullUrl, mapping, ZjianApi.UTF8);
            if (returnStr == null || ZjianApi.EMPTY.equals(returnStr)) {
                sMessage = ZjianApi.RETURN_RETURN_API_RET_EMPTY;
                CLog.fLogToFile(sMessage);
                return null;
            }
            CLog.fLogToFile(returnStr);
            JSONObject jsonResult = new JSONObject(returnStr);
            String result = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_CODE));
            String reason = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_DESC));
            if (!ZjianApi.RETURN_OK.equals(result)) {
                sMessage = "FAIL:" + result + ":" + reason;
                System.out.println(sMessage);
                return null;
            }

            // An empty data array yields an empty list, so null from this method always means a
            // failure rather than "no coupons".
            List<Coupon> coupons = new ArrayList<Coupon>();
            // data must parse as a JSON array; a JSON object here throws, and the call returns
            // null.
            JSONArray dataArray = new JSONArray(CFunction.getString(jsonResult.getString(ZjianApi.RETURN_DATA)));
            if (dataArray != null && dataArray.length() > 0) {
                int count = dataArray.length();
                JSONObject dataObject;
                for (int i = 0; i < count; i++) {
                    // Each element is cast to JSONObject; a non-object element throws
                    // ClassCastException, the catch returns null, and coupons already parsed are
                    // discarded.
                    dataObject = (JSONObject) dataArray.get(i);
                    if (dataObject != null) {
                        Coupon coupon = new Coupon();
                        // Each field goes to the Coupon's matching setter. Coupon has no field for
                        // the dates, the sale amount or the product, so those keys are only read.
                        // All nine keys must still be present, or getString throws.
                        coupon.setCouponId(CFunction.getString(dataObject.getString("coupon_id")));
                        coupon.setCouponNo(CFunction.getString(dataObject.getString("coupon_no")));
                        dataObject.getString("start_date");
                        dataObject.getString("end_date");
                        dataObject.getString("sale_amt");
                        coupon.setDisAmt(CFunction.getString(dataObject.getString("dis_amt")));
                        dataObject.getString("product_name");
                        coupon.setRemark(CFunction.getString(dataObject.getString("remark")));
                        dataObject.getString("product_type");

                        // Coupons keep the order in which the reply lists them.
                        coupons.add(coupon);
                    }
                }
            }

            return coupons;

        } catch (Exception ex) {
            ex.printStackTrace();
            sMessage = "FAIL:" + ex.toString();
            CLog.fLogToFile(sMessage);
            return null;
        }

    }

    /**
     * 会员优惠券验证
     *
     * @param vipID       会员ID
     * @param vipPhone1   会员电话1
     * @param couponNo    优惠券券号
     * @param shopId 分店编号
     *
     * @return 返会员优惠券验证结果
     */
    public Map<String, String> checkCoupon(String vipID, String vipPhone1, String couponNo, String shopId) {
        String sMessage;
        // The map is created before the try block so that the catch can still fill it with a code
        // and description.
        Map<String, String> returnMapping = new HashMap<String, String>();
        try {
            // An empty phone is the only path that returns null; every other path returns a map
            // holding at least code and desc.
            if (vipPhone1 == null || vipPhone1.isEmpty()) {
                return null;
            }
            String timestamp = ZjianApi.getTimestamp();
            String method = "zjian.crm.customer.coupon.check";

            String apiKey = method.replace(ZjianApi.ZJIANCRM, "");
            String sign = ZjianApi.getTaken(appKey, appSecret, accessToken, format, method, timestamp);

            Map<String, String> mapping = new HashMap<String, String>();
            mapping.put("coupon_no", couponNo);
            mapping.put("customer_no", vipID);
            mapping.put("telephone_no", vipPhone1);
            // shopId is sent under the name site_no.
            mapping.put("site_no", shopId);

            String parameters = ZjianApi.getPara(mapping);

            String fullUrl = ZjianApi.getFullUrl(url + apiKey, sign, timestamp, apiVersion, appKey, accessToken, method, format);
            CLog.fLogToFile("fullUrl:" + url + apiKey);
            CLog.fLogToFile("parameters:" + parameters);

            String returnStr = HttpUtil.postMap(fullUrl, mapping, ZjianApi.UTF8);
            if (returnStr == null || ZjianApi.EMPTY.equals(returnStr)) {
                sMessage = ZjianApi.RETURN_RETURN_API_RET_EMPTY;
                CLog.fLogToFile(sMessage);
                // An empty reply is reported under the local unknown-reason code, with the
                // empty-reply message as desc.
                returnMapping.put(ZjianApi.RETURN_CODE, ZjianApi.RETURN_CODE_UNKOWNREASON);
                returnMapping.put(ZjianApi.RETURN_DESC, sMessage);
                return returnMapping;
            }
            CLog.fLogToFile(returnStr);
            JSONObject jsonResult = new JSONObject(returnStr);
            String result = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_CODE));
            String reason = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_DESC));
            if (!ZjianApi.RETURN_OK.equals(result)) {
                // The server's own code and desc are returned unchanged, so callers can show the
                // server's reason.
                returnMapping.put(ZjianApi.RETURN_CODE, result);
                returnMapping.put(ZjianApi.RETURN_DESC, reason);
                sMessage = "FAIL:" + result + ":" + reason;
                System.out.println(sMessage);
                return returnMapping;
            }
            JSONObject dataJson = new JSONObject(CFunction.getString(jsonResult.getString(ZjianApi.RETURN_DATA)));
            // Both amounts are returned as text, not parsed; if either key is missing, getString
            // throws and the catch reports the unknown-reason code.
            String saleAmt = CFunction.getString(dataJson.getString("sale_amt"));
            String disAmt = CFunction.getString(dataJson.getString("dis_amt"));

            // A successful check returns four entries (code "000", desc, sale_amt and dis_amt),
            // whereas every failure returns only code and desc.
            returnMapping.put(ZjianApi.RETURN_CODE, result);
            returnMapping.put(ZjianApi.RETURN_DESC, reason);
            returnMapping.put(ZjianApi.RETURN_SALE_AMT, saleAmt);
            returnMapping.put(ZjianApi.RETURN_DIS_AMT, disAmt);
            return returnMapping;

        } catch (Exception ex) {
            ex.printStackTrace();
            sMessage = "FAIL:" + ex.toString();
            CLog.fLogToFile(sMessage);
            // The exception text goes into desc, e.g. "FAIL:" followed by the exception's
            // toString.
            returnMapping.put(ZjianApi.RETURN_CODE, ZjianApi.RETURN_CODE_UNKOWNREASON);
            returnMapping.put(ZjianApi.RETURN_DESC, sMessage);
            return returnMapping;
        }

    }

    /**
     * 会员优惠券同步使用
     *
     * @param docId     单号
     * @param vipID     会员ID
     * @param vipPhone1 会员电话1
     * @param shopId    分店编号
     * @param saleDate  销售日期
     * @param saleAmt   销售总额
     * @param coupons   使用的优惠券
     * @param poslines  商品列表
     *
     * @return 返会员优惠券同步使用结果
     */
    public Map<String, String> useCoupon(String docId, String vipID, String vipPhone1, String shopId, Date saleDate, BigDecimal saleAmt, List<Coupon> coupons, List<Posline> poslines) {
        String sMessage;
        Map<String, String> returnMapping = new HashMap<String, String>();
        try {
            if (vipPhone1 == null || vipPhone1.isEmpty()) {
                // As in checkCoupon, an empty phone returns null while every other path returns a
                // code/desc map.
                return null;
            }
            String timestamp = ZjianApi.getTimestamp();
            String method = "zjian.crm.customer.coupons.use";

            String apiKey = method.replace(ZjianApi.ZJIANCRM, "");
            String sign = ZjianApi.getTaken(appKey, appSecret, accessToken, format, method, timestamp);

            Map<String, String> mapping = new HashMap<String, String>();
            mapping.put("trade_no", docId);
            mapping.put("customer_no", vipID);
            mapping.put("telephone_no", vipPhone1);
            mapping.put("site_no", shopId);
            // A null saleDate throws NullPointerException here; it is caught and reported under
            // the unknown-reason code.
            mapping.put("sale_date", dateFormat.format(saleDate));
            // Concatenation sends the amount's string form, and a null saleAmt is sent as the text
            // "null".
            mapping.put("sale_amt", saleAmt + "");

            JSONObject couponJsonBody = new JSONObject();
            JSONObject json;
            JSONArray couponJsonArray = new JSONArray();
            // A null coupons list throws NullPointerException, which is caught like any other
            // error; a null pay serial number makes JSONObject.put drop that key from the entry.
            for (Coupon coupon : coupons) {
                json = new JSONObject();
                json.put("pay_serialno", coupon.getPaySerialno());
                json.put("coupon_no", coupon.getCouponNo());
                couponJsonArray.put(json);
            }
            couponJsonBody.put("coupon_list", couponJsonArray);

            // The array is sent as one form field of JSON text with every backslash removed, e.g.
            // a single coupon gives text like [{"coupon_no":"C1","pay_serialno":"P1"}], which
            // contains no backslash and so passes unchanged.
            mapping.put("coupon_list", couponJsonArray.toString().replace("\\", ""));

            JSONObject poslineJsonBody = new JSONObject();
            JSONObject poslineJson;
            JSONArray poslineJsonArray = new JSONArray();
            // One entry per sale line, holding the product number, the quantity and the line
            // amount after discount; both numbers are sent as their toString text.
            for (Posline posline : poslines) {
                poslineJson = new JSONObject();
                poslineJson.put("product_no", posline.getStkId());
                poslineJson.put("sale_qty", posline.getStkQty().toString());
                poslineJson.put("sale_amt", posline.getLineTotalAftdisc().toString());
                poslineJsonArray.put(poslineJson);
            }
            poslineJsonBody.put("product_list", poslineJsonArray);
            // The product array is sent the same way as the coupon list, as one form field with
            // all backslashes removed.
            mapping.put("product_list", poslineJsonArray.toString().replace("\\", ""));

            String parameters = ZjianApi.getPara(mapping);

            String fullUrl = ZjianApi.getFullUrl(url + apiKey, sign, timestamp, apiVersion, appKey, accessToken, method, format);
            CLog.fLogToFile("fullUrl:" + url + apiKey);
            CLog.fLogToFile("parameters:" + parameters);

            String returnStr = HttpUtil.postMap(fullUrl, mapping, ZjianApi.UTF8);
            if (returnStr == null || ZjianApi.EMPTY.equals(returnStr)) {
                sMessage = ZjianApi.RETURN_RETURN_API_RET_EMPTY;
                CLog.fLogToFile(sMessage);
                returnMapping.put(ZjianApi.RETURN_CODE, ZjianApi.RETURN_CODE_UNKOWNREASON);
                returnMapping.put(ZjianApi.RETURN_DESC, sMessage);
                return returnMapping;
            }
            CLog.fLogToFile(returnStr);
            JSONObject jsonResult = new JSONObject(returnStr);
            String result = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_CODE));
            String reason = CFunction.getString(jsonResult.getString(ZjianApi.RETURN_DESC));
            if (!ZjianApi.RETURN_OK.equals(result)) {
                returnMapping.put(ZjianApi.RETURN_CODE, result);
                returnMapping.put(ZjianApi.RETURN_DESC, reason);
                sMessage = "FAIL:" + result + ":" + reason;
                System.out.println(sMessage);
                return returnMapping;
            }

            // A successful redemption returns only code "000" and desc; no amounts come back from
            // this call.
            returnMapping.put(ZjianApi.RETURN_CODE, result);
            returnMapping.put(ZjianApi.RETURN_DESC, reason);

            return returnMapping;

        } catch (Exception ex) {
            ex.printStackTrace();
            sMessage = "FAIL:" + ex.toString();
            CLog.fLogToFile(sMessage);
            returnMapping.put(ZjianApi.RETURN_CODE, ZjianApi.RETURN_CODE_UNKOWNREASON);
            returnMapping.put(ZjianApi.RETURN_DESC, sMessage);
            return returnMapping;
        }

    }

    public static void main(String args[]) {

    }

    public String appKey;
    public String appSecret;
    public String accessToken;
    public String url;

    /**
     * Hashes the UTF-8 bytes of the message with MD5 and returns 32 lowercase hex characters; if
     * the encoding or the algorithm is missing it returns "", which makes the sign empty.
     */
    private static String md5Java(String message) {
        String digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(message.getBytes("UTF-8"));

            //converting byte array to Hexadecimal String
            StringBuilder sb = new StringBuilder(2 * hash.length);
            for (byte b : hash) {
                // b & 0xff maps the signed byte to 0..255, so -1 prints as "ff" rather than
                // "ffffffff", and %02x pads small values, e.g. 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }

            digest = sb.toString();

        } catch (UnsupportedEncodingException ex) {
            System.out.println(ex.toString());
            return "";
        } catch (NoSuchAlgorithmException ex) {
            System.out.println(ex.toString());
            return "";
        }
        return digest;
    }

    private static String getTimestamp() {
        Date dCur = new Date();
        dCur.getTime();
        // The timestamp has one-second precision, so two calls made within the same second carry
        // the same timestamp and, with equal credentials and method, the same sign.
        String timestamp = ZjianApi.dateTimeFormat.format(dCur);

        // Every signed call prints its timestamp to stdout.
        System.out.println("timestamp=" + timestamp);
        return timestamp;
    }

    // MD5 sign over secret-wrapped, alphabetically ordered system parameters, upper-cased
    private static String getTaken(String appKey, String appSecret, String accessToken, String format, String method, String timestamp) {
        String s;
        // With secret S, token T, key K and timestamp TS, the lookup by phone signs S +
        // "access_tokenT" + "app_keyK" + "formatjson" + "methodzjian.crm.customer.get" +
        // "timestampTS" + S; a null token or key is joined as the text "null".
        s = appSecret
                + "access_token" + accessToken
                + "app_key" + appKey
                + "format" + format
                + "method" + method
                + "timestamp" + timestamp
                + appSecret;
        String token = ZjianApi.md5Java(s);
        // Upper-casing turns the hex digits a-f into A-F, so the sign sent is 32 characters of 0-9
        // and A-F.
        return token.toUpperCase();
    }

    private static String getParameter(Map<String, String> mapping) {
        String parameters = "";
        for (String key : mapping.keySet()) {
            String value = mapping.get(key);
            parameters += "&" + key + "=" + URLEncoder.encode(value);
        }
        return parameters;
    }

    /**
     * Joins entries as key=value pairs separated by &, with no URL encoding and in HashMap
     * iteration order, e.g. {a=1, b=2} may give "a=1&b=2" or "b=2&a=1"; a null value appears as
     * "null" and an empty map gives "".
     */
    private static String getPara(Map<String, String> mapping) {
        String parameters = "";
        for (String key : mapping.keySet()) {
            String value = mapping.get(key);
            parameters = ("".equals(parameters)) ? key + "=" + value : parameters + "&" + key + "=" + value;
        }
        return parameters;
    }

    private static String getFullUrl(String url, String sign, String timestamp, String apiVersion, String appKey, String accessToken, String method, String format, String parameters) {
        return url
                + "?" + "sign=" + sign
                + "&timestamp=" + URLEncoder.encode(timestamp)
                + "&v=" + URLEncoder.encode(apiVersion)
                + "&app_key=" + ((appKey == null || appKey.length() == 0) ? "" : URLEncoder.encode(appKey))
                + "&access_token=" + ((accessToken == null || accessToken.length() == 0) ? "" : URLEncoder.encode(accessToken))
                + "&method=" + URLEncoder.encode(method)
                + "&format=" + URLEncoder.encode(format)
                + parameters;
    }

    /**
     * Builds url?sign=…&timestamp=…&v=…&app_key=…&access_token=…&method=…&format=…; the sign is
     * added unencoded since it holds only hex digits, while the other values go through
     * one-argument URLEncoder.encode, which uses the platform default charset, so a timestamp's
     * space becomes "+" and each colon becomes "%3A". A null or empty key or token leaves that
     * parameter's value empty, but the parameter name is still sent.
     */
    private static String getFullUrl(String url, String sign, String timestamp, String apiVersion, String appKey, String accessToken, String method, String format) {
        return url
                + "?" + "sign=" + sign
                + "&timestamp=" + URLEncoder.encode(timestamp)
                + "&v=" + URLEncoder.encode(apiVersion)
                + "&app_key=" + ((appKey == null || appKey.length() == 0) ? "" : URLEncoder.encode(appKey))
                + "&access_token=" + ((accessToken == null || accessToken.length() == 0) ? "" : URLEncoder.encode(accessToken))
                + "&method=" + URLEncoder.encode(method)
                + "&format=" + URLEncoder.encode(format);
    }

    private static String sendHttpPost(String url, String jsonStr) throws UnsupportedEncodingException, IOException {
        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpPost httpPost = new HttpPost(url);
        httpPost.setHeader("Connection", "keep-alive");
        ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
        nameValuePair.add(new BasicNameValuePair("body", jsonStr));
        HttpEntity entity = new UrlEncodedFormEntity(nameValuePair, "UTF-8");
        httpPost.setEntity(entity);
        HttpResponse httpRespnse = httpClient.execute(httpPost);
        InputStream is = httpRespnse.getEntity().getContent();
        BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder buffer = new StringBuilder();
        String line = "";
        while ((line = in.readLine()) != null) {
            buffer.append(line);
        }
        String returnString = buffer.toString();
        return returnString;
    }

}
