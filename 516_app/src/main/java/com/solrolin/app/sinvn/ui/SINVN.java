package com.solrolin.app.sinvn.ui;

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

public class SINVN extends javax.swing.JInternalFrame implements
        EpbApplication {

    

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();       
    public static final String PARAMETER_REC_KEY="REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";    
    public static final String PARAMETER_EDITABLE="EDITABLE";    
    public static final String MSG_ID_1="No data found";
    public static final String MSG_ID_2="You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3="Error talking to web service";
    public static final String MSG_ID_4="Error talking to web service in channel-2";
    public static final String MSG_ID_5="Please save the document first";
    public static final String MSG_ID_6="You can not edit this document, since its status is not Active";
    public static final String MSG_ID_7="Synch failed";
    public static final String MSG_ID_8="You can not edit this document, since its status is not Active";
    public static final String MSG_ID_9="View Source";    
    public static final String MSG_ID_12 = "Kit item";
    

    public String getAppCode() {
        return "SINVN";
    }

    
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    
    public void setParameters(Map<String, Object> parameterMap) {
        // only keys registered in preInit are accepted
        for (String key : parameterMap.keySet()) {
            // Unknown keys are dropped silently; a null value for a known key still overwrites it.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Runs after every call, including one with no accepted keys.
        postSetParameters();
    }

    
    public Container getApplicationView() {
        return this;
    }

    
    /**
     * This frame returns no outputs; callers receive null, not an empty map.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }
    
    /**
     * Keys put here with null values act as the whitelist for setParameters, so a parameter must
     * be registered in this method before callers can pass it in.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable){
        try{
            if (applicationHomeVariable == null) {
                // With no home variable supplied, this frame takes its organisation, location,
                // charset and user from the shared session objects.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);    
                // Copying overwrites the home app code with the caller's, so it is reset to this
                // frame's code afterwards.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }   

            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);    
            parameterMap.put(PARAMETER_EDITABLE, null);
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }         
    }
}
