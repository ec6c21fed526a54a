// Stand-in for the order request of the third-party extended warranty (AppleCare) order service:
// the fields the callers fill and their JSON form (sent through the application server).
package com.bririren.epb_applecare;

public class AppleOrder {

    public String shipTo;
    public String partAlias;
    public String timeZone;
    public String langCode;
    public String purchaseOrderNumber;
    public String deviceId;
    public String secondarySerialNumber;
    public String hardwareDateOfPurchase;
    public String appleCareSalesDate;
    public String pocLanguage;
    public String pocDeliveryPreference;
    public String MRC;
    public String marketID;
    public String emailFlag;
    public String overridePocFlag;
    public String customerFirstName;
    public String customerLastName;
    public String companyName;
    public String customerEmailId;
    public String addressLine1;
    public String addressLine2;
    public String city;
    public String stateCode;
    public String countryCode;
    public String primaryPhoneNumber;
    public String zipCode;

    public String beanToJson() {
        return AppleJson.toJson(this);
    }
}
