/*
 * Builds and reads the JSON result strings passed between the POS utilities. The gen methods write
 * msgId and msg plus any result keys, and each reader parses the string again through parse.
 * Readers never throw on bad input: blank or invalid JSON is handled as a message with no fields,
 * which makes successJsonMsg false.
 */
package com.bririren.posutl.utility;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result messages passed between the POS utilities: a JSON object such as
 * {"msgId":"OK","msg":"","collectDocId":"..."}. "msgId" is "OK" on success and anything else
 * ("Fail") on failure; "msg" carries the error text; further keys carry results.
 */
public final class PosMsgUtility {

    public static final String MSG_ID = "msgId";
    public static final String MSG = "msg";
    public static final String OK = "OK";
    public static final String FAIL = "Fail";

    private PosMsgUtility() {
    }

    /** A message with the given id and text, e.g. genJsonMsgErrMsg("Fail", "no connection"). */
    public static String genJsonMsgErrMsg(String msgId, String msg) {
        JSONObject json = new JSONObject();
        // A null id becomes Fail, so a message built here always reads as either success or
        // failure, never as missing.
        json.put(MSG_ID, msgId == null ? FAIL : msgId);
        json.put(MSG, msg == null ? "" : msg);
        return json.toString();
    }

    /** A success message carrying the given result values. */
    public static String genJsonMsgOk(Map<String, ?> values) {
        JSONObject json = new JSONObject();
        json.put(MSG_ID, OK);
        json.put(MSG, "");
        if (values != null) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                // org.json drops a key that is put with a Java null, so JSONObject.NULL keeps the
                // key present; getJsonMsgKeyValue still reports it as null. A map key named msgId
                // or msg overwrites the value set above, because it is put later.
                json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            }
        }
        return json.toString();
    }

    /** True when the message's id is "OK"; an empty or unreadable message is a failure. */
    public static boolean successJsonMsg(String jsonMsg) {
        JSONObject json = parse(jsonMsg);
        // With a null default, a missing msgId fails the equals test.
        return json != null && OK.equals(json.optString(MSG_ID, null));
    }

    /** The message's text; an unreadable message is given back as it is. */
    public static String getJsonMsgErrMsg(String jsonMsg) {
        JSONObject json = parse(jsonMsg);
        if (json == null) {
            // An unreadable text, such as a plain error string, is passed through as the message
            // itself.
            return jsonMsg == null ? "" : jsonMsg;
        }
        return json.optString(MSG, "");
    }

    /**
     * The message id, or null when the message is unreadable or has no msgId.
     */
    public static String getJsonMsgId(String jsonMsg) {
        JSONObject json = parse(jsonMsg);
        return json == null ? null : json.optString(MSG_ID, null);
    }

    /** A result value of the message in text form, or null when it has none. */
    public static String getJsonMsgKeyValue(String jsonMsg, String key) {
        JSONObject json = parse(jsonMsg);
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        // Values that are not strings are turned into text: a number 5 becomes "5" and true
        // becomes "true".
        return String.valueOf(json.get(key));
    }

    private static JSONObject parse(String jsonMsg) {
        // Surrounding whitespace is ignored, and a blank string counts as unreadable.
        if (jsonMsg == null || jsonMsg.trim().length() == 0) {
            return null;
        }
        try {
            return new JSONObject(jsonMsg.trim());
        } catch (JSONException ex) {
            return null;
        }
    }
}
