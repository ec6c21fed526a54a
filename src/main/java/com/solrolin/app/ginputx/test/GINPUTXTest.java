/*
 * Launches the GINPUTX application by hand for one sales record. It sets the look and feel, points
 * the web service consumer at a server endpoint and fills the shared session values. It then loads
 * the header and its lines by the same record key and passes them, with the item class and input
 * type, in a parameter map.
 */
package com.solrolin.app.ginputx.test;

import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.UIManager;

class GINPUTXTest {

    public static void main(String args[]) {
        try {
            // Change the UI Look and feel to your 'system look and feel'
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable t) {
            // A look-and-feel failure is only printed, so the launch still goes on with the
            // default look.
            t.printStackTrace();
        }
        
	EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");
	EpbSharedObjects.setSiteNum("99");
	EpbSharedObjects.setOrgId("01");
	EpbSharedObjects.setLocId("01");
	EpbSharedObjects.setUserId("Admin");
	EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\\\EPBrowser\\\\EPB\\\\Shell"));
        
        Map<String, Object> parameters = new HashMap<String, Object>();
        // Lines and header both use key 6829491, so the existing list belongs to the header
        // instance; change both keys together.
        List<Soline> solines = EpbApplicationUtility.getEntityBeanResultList(Soline.class, "SELECT * FROM SOLINE WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{new BigDecimal("6829491")}));
        parameters.put("HEADER_ENTITY_INSTANCE", EpbApplicationUtility.findEntityBeanWithRecKey(Somas.class, new BigDecimal("6829491")));
        parameters.put("ITEM_ENTITY_CLASS", Soline.class);
        parameters.put("INPUT_TYPE", "SALES");
        parameters.put("EXISTING_LIST", solines);
        
        EpbApplicationUtility.callEpbApplication("GINPUTX", parameters, false, null);
    }

}
