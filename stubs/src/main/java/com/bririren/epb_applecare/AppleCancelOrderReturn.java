// Stand-in for the cancel reply of the third-party extended warranty (AppleCare) order service:
// reads the reply (from the application server) into the fields the callers show.
package com.bririren.epb_applecare;

import org.json.JSONObject;

public class AppleCancelOrderReturn {

    public String msgId;
    public String msg;
    public String agreementNumber;
    public String applecareSalesDate;
    public String cancellationDesc;
    public String customerEmailId;
    public String partNumber;
    public String productDescription;
    public String serialNumber;

    public void jsonToBean(String json) {
        JSONObject reply = AppleJson.parse(json);
        String[] status = AppleJson.status(reply);
        msgId = status[0];
        msg = status[1];
        agreementNumber = AppleJson.find(reply, null, "agreementNumber");
        applecareSalesDate = AppleJson.find(reply, null, "applecareSalesDate");
        cancellationDesc = AppleJson.find(reply, null, "cancellationDesc");
        customerEmailId = AppleJson.find(reply, null, "customerEmailId");
        partNumber = AppleJson.find(reply, null, "partNumber");
        productDescription = AppleJson.find(reply, null, "productDescription");
        serialNumber = AppleJson.find(reply, null, "serialNumber");
    }

    public void print() {
        System.out.println("AppleCancelOrderReturn msgId=" + msgId + ", msg=" + msg + ", agreementNumber=" + agreementNumber
                + ", serialNumber=" + serialNumber + ", partNumber=" + partNumber);
    }
}
