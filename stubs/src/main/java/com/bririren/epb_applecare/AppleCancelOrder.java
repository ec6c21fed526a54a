// Stand-in for the cancel request of the third-party extended warranty (AppleCare) order
// service: the fields the callers fill and their JSON form (sent through the application server).
package com.bririren.epb_applecare;

public class AppleCancelOrder {

    public String shipTo;
    public String timeZone;
    public String langCode;
    public String purchaseOrderNumber;
    public String deviceId;
    public String cancellationDate;
    public String cancelReasonCode;

    public String beanToJson() {
        return AppleJson.toJson(this);
    }
}
