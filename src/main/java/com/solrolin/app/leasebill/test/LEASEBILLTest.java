/*
 * Starts the LEASEBILL application on its own: it sets the Swing look and feel, points the web
 * service consumer at an endpoint, stores shared session values such as site, organisation, user
 * and charset, then calls the application with an empty parameter map.
 */
package com.solrolin.app.leasebill.test;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.HashMap;
import java.util.Map;

import javax.swing.UIManager;

public class LEASEBILLTest {
    public LEASEBILLTest() {
    }
    
    public static void main(String[] args) {
        // A look-and-feel failure is only printed, so startup carries on.
        try {
            javax.swing.UIManager.setLookAndFeel(
                    UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
        
        
        // These shared values are set before the application call below, so they are already in
        // place when it runs.
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");

        Map<String, Object> parameters = new HashMap<String, Object>();

        
        EpbApplicationUtility.callEpbApplication ( "LEASEBILL" , parameters, false,null);
    }
}
