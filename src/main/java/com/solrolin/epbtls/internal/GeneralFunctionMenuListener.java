/*
 * Declares 22 no-argument void callbacks with no return values. An implementer must supply all of
 * them, and the caller decides which one runs and when.
 */
package com.solrolin.epbtls.internal;

public interface GeneralFunctionMenuListener {
    void applicationSetting();
    void reportSetting();
    void resetNumber();
    void email();
    void gotoAttachment();
    void gotoWorkflow();
    void generateWorkflow();
    void viewWorkflow();
    void eventViewer();
    void trace();
    void pushToDashboard();
    void viewStockVoucher();
    void viewAccountVoucher();
    void viewWarehouseVoucher();
    void viewARAgeing(); 
    void viewWip(); 
    void logInformation();
    void gotoEnquiry();
    void recurring();
    void specialNote();
    void alternativeAddress();
    void previewVou();
    
}
