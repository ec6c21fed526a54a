package com.solrolin.app.stkqtyy.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;

/**
 * Internal frame hosted by the EPB framework; getApplicationView returns the frame itself, so the
 * framework places this component directly.
 */
public class STKQTYY extends javax.swing.JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    
    public static final String PARAMETER_STK_ID = "STK_ID";
    
    @Override
    public String getAppCode() {
        return "STKQTYY";
    }
    
    @Override
    public void setParameters(Map<String, Object> m) {
        com.solrolin.epbtls.EpbApplicationUtility.copyParameters(m, parameterMap);
        // Runs only after the incoming values are copied into parameterMap, so the follow-up step
        // sees the new parameters.
        postSetParameters();
    }
    
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        com.solrolin.epbtls.EpbApplicationUtility.copyApplicationHomeVariable(ahv, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return outputMap;
    }
    
    /**
     * With no home variable given, builds one from the shared session org, location, charset and
     * user; otherwise copies the given one but stamps this app's code as home.
     */
    private void preInit(ApplicationHomeVariable ahv) {
        if (ahv == null) {
            com.solrolin.epbtls.EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, com.solrolin.epbfrw.EpbSharedObjects.getOrgId(), com.solrolin.epbfrw.EpbSharedObjects.getLocId(), com.solrolin.epbfrw.EpbSharedObjects.getCharset(), com.solrolin.epbfrw.EpbSharedObjects.getUserId(), getAppCode());
        } else {
            com.solrolin.epbbns.util.EpbBeansUtility.copyContent(ahv, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // Registers the STK_ID key with a null value so the parameter map knows the key before any
        // caller supplies a stock id.
        parameterMap.put(PARAMETER_STK_ID, null);
    }
    

}
