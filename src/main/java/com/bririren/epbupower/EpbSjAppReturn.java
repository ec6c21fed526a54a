/*
 * Posts an order's items to a remote HTTP service as JSON and turns the reply into a two-entry map
 * keyed by RETURN_ID and RETURN_MSG. appReturn builds the request from the header values and the
 * Posline items, post performs the raw POST and reports only transport success or failure, and
 * appReturn then reads the service's success flag, error code and data. RETURN_ID is OK only when
 * the service reports success with an empty error code; otherwise it holds the service's error
 * code, or !OK for local and transport failures, with the matching message.
 */
package com.bririren.epbupower;

import com.bririren.pst.entity.Posline;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;

public class EpbSjAppReturn {

    /**
     * Keys of every map this class returns; callers read the outcome through them.
     */
    public static final String RETURN_ID = "returnId";
    public static final String RETURN_MSG = "returnMsg";
    private static final Log LOG = LogFactory.getLog(EpbSjAppReturn.class);
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final String POST_METHOD = "POST";
    private static final String UTF8 = "UTF-8";
    private static final String OK = "OK";
    private static final String NOOK = "!OK";
    private static final String EMPTY = "";

    /**
     * Returns OK with the whole reply body, or !OK with the exception message, and never throws.
     * An HTTP error status makes getInputStream throw, so server-side failures also end as !OK
     * here.
     */
    private static Map<String, String> post(String methodUrl, String requestDataJson) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        Map<String, String> returnMapping = new HashMap<String, String>();
        try {
            LOG.debug("----methodUrl:" + methodUrl);
            LOG.debug("----requestDataJson:" + requestDataJson);
            URL url = new URL(methodUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod(POST_METHOD);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            // The body is written as UTF-8 bytes to match the charset declared in this header.
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            connection.connect();
            OutputStream outNew = connection.getOutputStream();
            outNew.write(requestDataJson.getBytes(UTF8));
            outNew.flush();
            outNew.close();
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), UTF8));
            StringBuilder sb = new StringBuilder(EMPTY);
            String lines;
            // readLine drops line breaks, so a multi-line reply is joined into one string, which
            // is harmless for JSON.
            while ((lines = reader.readLine()) != null) {
                lines = new String(lines.getBytes(UTF8), "utf-8");
                sb.append(lines);
            }
            String jsonReturn = sb.toString();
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

    public static Map<String, String> appReturn(String postUrl, String docId, String userId, String posNo, String lineNumber, String invoiceNumber, List<Posline> lines) {
        Map<String, String> mapping;
        Map<String, String> returnMapping = new HashMap<String, String>();
        JSONObject requestJsonBody;
        JSONObject lineJson;
        JSONArray itemJsonArray;
        try {
            requestJsonBody = new JSONObject();
            requestJsonBody.put("orderId", docId);
            requestJsonBody.put("operator", userId);
            requestJsonBody.put("operateTime", dateTimeFormat.format(new Date()));
            requestJsonBody.put("machineNumber", posNo);
            requestJsonBody.put("lineNumber", lineNumber);
            requestJsonBody.put("invoiceNumber", invoiceNumber);

            itemJsonArray = new JSONArray();
            for (Posline line : lines) {
                // {"erpGoodsId":"GGG","payNumber":2}
                lineJson = new JSONObject();
                lineJson.put("erpGoodsId", line.getStkId());
                // payNumber is the absolute quantity as an exact long, e.g. -2 becomes 2; a
                // fractional quantity such as 1.5 makes longValueExact throw ArithmeticException,
                // which the outer catch turns into !OK before any request is sent.
                lineJson.put("payNumber", line.getStkQty().abs().longValueExact());
                itemJsonArray.put(lineJson);
            }
            requestJsonBody.put("orderItems", itemJsonArray);

            // This mapping only tells whether the POST itself worked; its message is the raw reply
            // text.
            mapping = post(postUrl, requestJsonBody.toString());
            if (OK.equals(mapping.get(RETURN_ID))) {
                String returnJson = mapping.get(RETURN_MSG);
                System.out.println("----returnJson:" + returnJson);
                JSONObject jsonResult = new JSONObject(returnJson);
                // getBoolean and getString throw JSONException when a key is missing, so a reply
                // lacking success, errorCode or errorMessage ends as !OK with that exception's
                // message. data is read only on success.
                boolean success = jsonResult.getBoolean("success");
                String errorCode = jsonResult.getString("errorCode");
                String errorMessage = jsonResult.getString("errorMessage");
                if (success) {
                    String data = jsonResult.getString("data");
                    // A true success flag with a non-empty errorCode still counts as failure and
                    // passes the service's code through as RETURN_ID.
                    if (errorCode != null && !errorCode.isEmpty()) {
                        returnMapping.put(RETURN_ID, errorCode);
                        returnMapping.put(RETURN_MSG, errorMessage);
                    } else {
                        returnMapping.put(RETURN_ID, OK);
                        returnMapping.put(RETURN_MSG, data);
                    }

                } else {
                    returnMapping.put(RETURN_ID, errorCode);
                    returnMapping.put(RETURN_MSG, errorMessage);
                }
            } else {
                // Transport failure: the message is the exception text captured by post.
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
     * Sends one item with quantity 1 to a fixed service address and prints the resulting map.
     */
    public static void main(String[] args) {
        List<Posline> lines;
        lines = new ArrayList<Posline>();
        Posline line = new Posline();
        line.setStkId("1003600");
        line.setStkQty(BigDecimal.ONE);
        lines.add(line);
        System.out.println("----start----");
        Map<String, String> mapping = appReturn("http://app-dev.example/epb/orders/orderReturn", "123456", "Admin", "pos001", "1", "2017092900001", lines);
        System.out.println("----return ID----" + mapping.get(RETURN_ID));
        System.out.println("----return Msg----" + mapping.get(RETURN_MSG));
        System.out.println("----end----");
    }
}
