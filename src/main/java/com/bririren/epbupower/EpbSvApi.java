/*
 * Asks a remote service over HTTP to issue vouchers for a receipt and returns the outcome, plus
 * any issued coupons, in a map. The two public overloads choose how the voucher types are given,
 * either a comma-joined list flagged as sale vouchers or a string sent as is, and both go through
 * the private overload, which builds the JSON request, calls post and parses the nested reply into
 * SvCoupon objects. RETURN_ID is OK only when the service reports success with error code S, and
 * COUPONLIST is added only when at least one coupon came back.
 */
package com.bririren.epbupower;

import com.bririren.epbupower.beans.SvCoupon;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;

public class EpbSvApi {

    /**
     * Keys of every returned map; the issue methods also add COUPONLIST holding a List of
     * SvCoupon, which is why their map values are Object.
     */
    public static final String RETURN_ID = "returnId";
    public static final String RETURN_MSG = "returnMsg";
    private static final Log LOG = LogFactory.getLog(EpbSvApi.class);
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final String POST_METHOD = "POST";
    private static final String UTF8 = "UTF-8";
    private static final String OK = "OK";
    private static final String NOOK = "!OK";
    private static final String EMPTY = "";
    private static final String SLASH = "/";
    private static final String HASH_KEY = "#";
    private static final String COMMA = ",";
    
    private static final String ERROR_CODE = "errorCode";
    private static final String ERROR_MESSAGE = "errorMessage";
    private static final String SUCCESS = "success";
    private static final String DATA = "data";
    private static final String COUPON_LIST = "couponList";

    /**
     * Returns OK with the full reply body, or !OK with the exception message, also when the server
     * answers with an error status and getInputStream throws; it never throws itself. Reply lines
     * are joined without their breaks.
     */
    private static Map<String, String> post(String methodUrl, String requestDataJson) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        Map<String, String> returnMapping = new HashMap<String, String>();
        try {
            String jsonReturn;
            StringBuilder sb;
            String lines;
            LOG.debug("----methodUrl:" + methodUrl);
            LOG.debug("----requestDataJson:" + requestDataJson);
            URL url = new URL(methodUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod(POST_METHOD);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            connection.connect();
            OutputStream outNew = connection.getOutputStream();
            outNew.write(requestDataJson.getBytes(UTF8));
            outNew.flush();
            outNew.close();
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), UTF8));
            sb = new StringBuilder(EMPTY);
            while ((lines = reader.readLine()) != null) {
                sb.append(lines);
            }
            jsonReturn = sb.toString();
            LOG.debug("----jsonReturn:" + sb);
            reader.close();
            connection.disconnect();

            returnMapping.put(RETURN_ID, OK);
            returnMapping.put(RETURN_MSG, jsonReturn);
        } catch (Exception ex) {
            System.out.println(ex);
            returnMapping.put(RETURN_ID, NOOK);
            returnMapping.put(RETURN_MSG, ex.getMessage());
            LOG.debug(ex);
        }
        return returnMapping;
    }

    /**
     * Joins the ids with commas, e.g. ["A", "B", "C"] gives "A,B,C", and requests sale vouchers.
     * An empty list leaves svtypeId empty, which is still sent with the # prefix; a null list
     * throws NullPointerException here, outside any catch.
     */
    public static Map<String, Object> issueVoucherWithReceipt(String postUrl, String orgId, String locId, String shopId, String docId, String vipId, List<String> svtypeIdList, BigDecimal totalAmt, String userId) {
        String svtypeId = EMPTY;
        for (String id : svtypeIdList) {
            if (svtypeId == null || svtypeId.length() == 0) {
                svtypeId = id;
            } else {
                svtypeId += COMMA + id;
            }
        }
        return issueVoucherWithReceipt(postUrl, orgId, locId, shopId, docId, vipId, true, svtypeId, totalAmt, userId);
    }

    /**
     * Passes svtypeId through unchanged and without the # prefix.
     */
    public static Map<String, Object> issueVoucherWithReceipt(String postUrl, String orgId, String locId, String shopId, String docId, String vipId, String svtypeId, BigDecimal totalAmt, String userId) {
        return issueVoucherWithReceipt(postUrl, orgId, locId, shopId, docId, vipId, false, svtypeId, totalAmt, userId);
    }

    /**
     * Every failure once the request starts being built, from a null totalAmt to a malformed
     * reply, is caught and reported as !OK with the exception message.
     */
    private static Map<String, Object> issueVoucherWithReceipt(String postUrl, String orgId, String locId, String shopId, String docId, String vipId, boolean issueSaleVoucher, String svtypeId, BigDecimal totalAmt, String userId) {
        JSONObject requestJsonBody;
        JSONObject requestDataJsonBody;
        String fullUrl;
        Map<String, String> mapping;
        Map<String, Object> returnMapping = new HashMap<String, Object>();
        try {
            String returnJson;
            requestJsonBody = new JSONObject();
            requestDataJsonBody = new JSONObject();
            requestDataJsonBody.put("orgId", orgId);
            requestDataJsonBody.put("locId", locId);
            requestDataJsonBody.put("shopId", shopId);
            requestDataJsonBody.put("memberId", vipId);
            requestDataJsonBody.put("docId", docId);
            // Sale voucher requests mark the type list with a leading #, e.g. "A,B" is sent as
            // "#A,B".
            requestDataJsonBody.put("svtypeId", issueSaleVoucher ? HASH_KEY + svtypeId : svtypeId);
            // totalAmt goes out as a string rounded to two places half up, e.g. 12.345 becomes
            // "12.35" and 7 becomes "7.00".
            requestDataJsonBody.put("totalAmt", totalAmt.setScale(2, RoundingMode.HALF_UP) + EMPTY);

            // The fields are wrapped under data in an outer object, so the body has the form
            // {"data": {...}}.
            requestJsonBody.put(DATA, requestDataJsonBody);

            // postUrl is the service base and should not end with a slash, or the path gets a
            // double slash before interface.
            fullUrl = postUrl + SLASH + "interface" + SLASH + "sjapi" + SLASH + "issueVoucherWithReceipt";

            mapping = post(fullUrl, requestJsonBody.toString());
            JSONObject jsonResult;
            JSONObject dataJsonResult;
            JSONArray dataArray;
            List<SvCoupon> couponList = new ArrayList();
            SvCoupon svCoupon;
            if (OK.equals(mapping.get(RETURN_ID))) {
                returnJson = mapping.get(RETURN_MSG);
                System.out.println("----returnJson:" + returnJson);
                jsonResult = new JSONObject(returnJson);
                // The reply nests its status: the result member is read as a string and parsed
                // again for success, errorCode and errorMessage, while data sits beside it at the
                // top level.
                String result = jsonResult.getString("result");
                JSONObject resultDataJson = new JSONObject(result);
                boolean success = resultDataJson.getBoolean(SUCCESS);
                String errorCode = resultDataJson.getString(ERROR_CODE);
                String errorMessage = resultDataJson.getString(ERROR_MESSAGE);
                if (success) {
                    String data = jsonResult.getString(DATA);
                    // Only errorCode S counts as success; a true success flag with any other code
                    // reports that code and its message.
                    if ("S".equals(errorCode)) {
                        // OK is stored before the coupons are parsed; if parsing then throws, the
                        // catch overwrites both entries with !OK and the exception message.
                        returnMapping.put(RETURN_ID, OK);
                        returnMapping.put(RETURN_MSG, data);
                        dataJsonResult = new JSONObject(data);
                        // couponList inside data is also read as a string and parsed into an
                        // array; each element must be a JSON object, or the cast below throws.
                        String couponListString = dataJsonResult.getString(COUPON_LIST);
                        dataArray = new JSONArray(couponListString);
                        if (dataArray != null && dataArray.length() > 0) {
                            int count = dataArray.length();
                            for (int i = 0; i < count; i++) {
                                JSONObject dataObject = (JSONObject) dataArray.get(i);
                                if (dataObject == null) {
                                    LOG.debug("no dataObject");
                                } else {
                                    svCoupon = new SvCoupon();
                                    String svId = dataObject.getString("svId");
                                    String name = dataObject.getString("name");
                                    String svIdMd5 = dataObject.getString("svIdMd5");
                                    // The svtypeId parameter is reused for each coupon's type; the
                                    // request has already been sent, so nothing later reads the
                                    // old value.
                                    svtypeId = dataObject.getString("svtypeId");
                                    String validPeriod = dataObject.getString("validPeriod");
                                    String description1 = dataObject.getString("description1");
                                    String description2 = dataObject.getString("description2");
                                    String description3 = dataObject.getString("description3");
                                    String description4 = dataObject.getString("description4");
                                    svCoupon.setSvId(svId);
                                    svCoupon.setName(name);
                                    svCoupon.setSvIdMd5(svIdMd5);
                                    svCoupon.setSvtypeId(svtypeId);
                                    svCoupon.setValidPeriod(validPeriod);
                                    svCoupon.setDescription1(description1);
                                    svCoupon.setDescription2(description2);
                                    svCoupon.setDescription3(description3);
                                    svCoupon.setDescription4(description4);
                                    couponList.add(svCoupon);
                                }
                            }
                        }
                        // An empty coupon list leaves COUPONLIST absent rather than mapped to an
                        // empty list, so callers must expect null from get.
                        if (couponList != null && !couponList.isEmpty()) {
                            returnMapping.put("COUPONLIST", couponList);
                        }
                    } else {
                        returnMapping.put(RETURN_ID, errorCode);
                        returnMapping.put(RETURN_MSG, errorMessage);
                    }
                } else {
                    returnMapping.put(RETURN_ID, errorCode);
                    returnMapping.put(RETURN_MSG, errorMessage);
                }
            } else {
                returnMapping.put(RETURN_ID, NOOK);
                returnMapping.put(RETURN_MSG, mapping.get(RETURN_MSG));
            }
        } catch (Exception ex) {
            returnMapping.put(RETURN_ID, NOOK);
            returnMapping.put(RETURN_MSG, ex.getMessage());
            LOG.debug(ex);
        }
        return returnMapping;
    }

    /**
     * Calls the private overload directly with the sale-voucher flag set and an empty type, so the
     * request carries "#" as svtypeId and "0.00" as totalAmt.
     */
    public static void main(String[] args) {
        System.out.println("----start----");
        Map<String, Object> mapping = issueVoucherWithReceipt("http://203.0.113.10:8080/EPB_INTERFACE_TESTEPB", "UTF-8", "UTF-8", "UTF-8", "UTF-8", "UTF-8", true, EMPTY, BigDecimal.ZERO, "UTF-8");
        System.out.println("----return ID----" + mapping.get(RETURN_ID));
        System.out.println("----return Msg----" + mapping.get(RETURN_MSG));
        System.out.println("----end----");
    }
}
