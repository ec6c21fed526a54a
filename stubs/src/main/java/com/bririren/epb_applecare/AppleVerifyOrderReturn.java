// Stand-in for the verify reply of the third-party extended warranty (AppleCare) order service:
// reads the device part of the reply (from the application server) for the callers.
package com.bririren.epb_applecare;

import org.json.JSONObject;

public class AppleVerifyOrderReturn {

    public String msgId;
    public String msg;

    protected JSONObject reply = new JSONObject();

    public void jsonToBean(String json) {
        reply = AppleJson.parse(json);
        String[] status = AppleJson.status(reply);
        msgId = status[0];
        msg = status[1];
    }

    protected String device(String key) {
        return AppleJson.find(reply, "device", key);
    }

    public String getDeviceCoverageDuration() {
        return device("coverageDuration");
    }

    public String getDeviceDeviceDateOfPurchase() {
        return device("deviceDateOfPurchase");
    }

    public String getDeviceDeviceId() {
        return device("deviceId");
    }

    public String getDevicePartDescription() {
        return device("partDescription");
    }

    public String getDevicePartNumber() {
        return device("partNumber");
    }

    public String getDevicePocType() {
        return device("pocType");
    }

    public String getDeviceProductDescription() {
        return device("productDescription");
    }

    public String getDeviceProductStatement() {
        return device("productStatement");
    }

    public String getDevicePurchaseMode() {
        return device("purchaseMode");
    }

    public String getDeviceRegisteredDevice() {
        return device("registeredDevice");
    }

    public String getDeviceSecondaryDisplay() {
        return device("secondaryDisplay");
    }

    public String getDeviceSecondarySerialNumber() {
        return device("secondarySerialNumber");
    }

    public String getDeviceSerialNumber() {
        return device("serialNumber");
    }

    public void print() {
        System.out.println(getClass().getSimpleName() + " msgId=" + msgId + ", msg=" + msg + ", reply=" + reply);
    }
}
