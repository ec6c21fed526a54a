// Stand-in support shared by the stand-ins of the payment terminals and online/QR payment services
// (no terminal and no payment service exists here).
package com.bririren.paystandin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The answer of every payment stand-in: unpaid (the service is not reachable) unless a test's own
 * call has set {@link #setPaid(boolean)}.
 */
public final class PaymentStandIn {

    private static volatile boolean paid = false;

    private PaymentStandIn() {
    }

    /**
     * Makes the payment stand-ins answer paid (true) or unpaid (false, the default).
     */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean isPaid() {
        return paid;
    }

    /**
     * The answer map in the shapes the POS callers read (msgId/msg, resCode/resMsg/resData,
     * returnCode/returnMsg/returnData, errCode/errMsg, ret_code/ret_msg, log).
     */
    public static Map<String, Object> answer(String service, BigDecimal amount) {
        Map<String, Object> answer = new HashMap<String, Object>();
        String message = paid ? service + ": paid" : service + " is not available here: nothing was paid";
        answer.put("msgId", paid ? "OK" : "FAIL");
        answer.put("msg", message);
        answer.put("resCode", paid ? "00" : "NP");
        answer.put("resMsg", message);
        answer.put("resData", "");
        answer.put("returnCode", paid ? "00" : "NP");
        answer.put("returnMsg", message);
        answer.put("returnData", "");
        answer.put("errCode", paid ? "OK" : "Fail");
        answer.put("errMsg", paid ? "" : message);
        answer.put("ret_code", paid ? "00" : "NP");
        answer.put("ret_msg", message);
        answer.put("payStatus", paid ? "C" : "E");
        if (paid && amount != null) {
            answer.put("payReceive", amount);
            answer.put("amt", amount);
        }
        answer.put("log", new ArrayList<Object>());
        return answer;
    }

    /**
     * The same answer as JSON text, for the services that answer in JSON (the machine is idle).
     */
    public static String answerJson(String service) {
        return "{\"msgId\":\"" + (paid ? "OK" : "FAIL") + "\",\"msg\":\"" + service
                + (paid ? ": paid" : " is not available here: nothing was paid") + "\",\"machineStatus\":\"IDLE\"}";
    }
}
