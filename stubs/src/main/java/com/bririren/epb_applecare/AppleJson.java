// Stand-in helper for the JSON model of the third-party extended warranty (AppleCare) order
// service: turns the public text fields of a request into JSON and reads values of a reply by
// key. The orders themselves go through the application server; no vendor service is called here.
package com.bririren.epb_applecare;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

final class AppleJson {

    static String toJson(Object bean) {
        JSONObject jsonObject = new JSONObject();
        for (Field field : bean.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(bean);
                jsonObject.put(field.getName(), value == null ? "" : value);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return jsonObject.toString();
    }

    static JSONObject parse(String json) {
        if (json == null || json.trim().length() == 0) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (RuntimeException ex) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msgId", "Fail");
            jsonObject.put("msg", json);
            return jsonObject;
        }
    }

    /**
     * The text of the first key found in the part of the reply whose name contains section (any
     * part when section is null), searching depth first; null when there is none.
     */
    static String find(Object node, String section, String key) {
        if (node instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) node;
            if (section == null && jsonObject.has(key) && !(jsonObject.get(key) instanceof JSONObject)
                    && !(jsonObject.get(key) instanceof JSONArray)) {
                return jsonObject.isNull(key) ? null : String.valueOf(jsonObject.get(key));
            }
            for (Iterator<String> it = jsonObject.keys(); it.hasNext();) {
                String name = it.next();
                boolean inSection = section != null && name.toLowerCase().contains(section);
                String value = find(jsonObject.get(name), inSection ? null : section, key);
                if (value != null) {
                    return value;
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) node;
            for (int i = 0; i < jsonArray.length(); i++) {
                String value = find(jsonArray.get(i), section, key);
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * msgId and msg of a reply: its own msgId/msg when it has them, else "Fail" with the first
     * error message when it holds errors, else "OK".
     */
    static String[] status(JSONObject reply) {
        if (reply.has("msgId")) {
            return new String[]{reply.optString("msgId"), reply.optString("msg")};
        }
        String error = find(reply, "error", "errorMessage");
        if (error == null) {
            error = find(reply, "error", "message");
        }
        return error == null ? new String[]{"OK", ""} : new String[]{"Fail", error};
    }

    private AppleJson() {
    }
}
