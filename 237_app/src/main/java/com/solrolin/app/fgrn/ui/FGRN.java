package com.solrolin.app.fgrn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;

/**
 * Internal frame that hosts the FGRN application.
 */
public class FGRN extends JInternalFrame implements EpbApplication {
    
    /**
     * Its keys act as a whitelist: setParameters copies only keys already present, so a key must
     * be put here before callers can pass it.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable==null) {
                // With no home variable given, it is built from the shared session values, keyed
                // to this app's code.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // The copied home variable belongs to the caller's app, so the home app code is
                // reset to FGRN after copying.
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }
            
            // Null values still register the keys, which is all setParameters checks; a caller's
            // value replaces the null.
            this.parameterMap.put(PARAMETER_REC_KEY, null);
            this.parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            this.parameterMap.put(PARAMETER_EDITABLE, null);
            
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    
    @Override
    public String getAppCode() {
        return "FGRN";
    }
    
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // only keys registered in preInit are accepted
        for (String key : parameterMap.keySet()) {
            // Unknown keys are dropped without notice, and an empty map changes nothing but still
            // reaches postSetParameters.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        
        // Runs after every accepted value is copied, so it sees the full set at once.
        postSetParameters();
    }
    
    @Override
    public Container getApplicationView() {
        return this;
    }
    
    @Override
    public Map<String, Object> getOutputs() {
        // This application returns no outputs to its caller.
        return null;
    }
    
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "Synch failed";
    public static final String MSG_ID_6 = "Please save the document first";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";
    public static final String MSG_ID_8 = "You can not edit this document, since its status is not Active";
    public static final String MSG_ID_9 = "Please select a record";
    public static final String MSG_ID_10 = "Do you want to clear all items?";
}
