// Stand-in for the order reply of the third-party extended warranty (AppleCare) order service:
// reads the order and device parts of the reply (from the application server) for the callers.
package com.bririren.epb_applecare;

public class AppleOrderReturn extends AppleVerifyOrderReturn {

    public String orderPurchaseOrderNumber;

    @Override
    public void jsonToBean(String json) {
        super.jsonToBean(json);
        orderPurchaseOrderNumber = order("purchaseOrderNumber");
    }

    private String order(String key) {
        return AppleJson.find(reply, "order", key);
    }

    public String getOrderAgreementNumber() {
        return order("agreementNumber");
    }

    public String getOrderAppleCareSalesDate() {
        return order("appleCareSalesDate");
    }

    public String getOrderCoverageDurationStatement() {
        return order("coverageDurationStatement");
    }

    public String getOrderPartNumber() {
        return order("partNumber");
    }

    public String getOrderPartType() {
        return order("partType");
    }

    public String getOrderPurchaseMode() {
        return order("purchaseMode");
    }

    public String getOrderPurchaseOrderNumber() {
        return order("purchaseOrderNumber");
    }

    public String getOrderTermConditionURL() {
        return order("termConditionURL");
    }

    public String getOrderWarningMessage() {
        return order("warningMessage");
    }
}
