package com.solrolin.app.ssn.ui;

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

public class SSN extends JInternalFrame implements EpbApplication {
    
 
    /** Message texts. */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "Please select a record";
    public static final String MSG_ID_8 = "Are you sure to redistribute?";
    public static final String MSG_ID_9 = "Distribute: 'Yes' for full document, 'No' only for current line.";
    public static final String MSG_ID_12 = "Kit item";
    
           
    public String getAppCode() {
        // Also used as the home app code when the application home variable is initialized or
        // copied.
        return "SSN";
    }
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Copies the content of param to {@link #applicationHomeVariable}.
     * @param applicationHomeVariable an instance of ApplicationHomeVariable which
     *      contains the values for overwriting.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    /**
     * Copies the values of the known parameter keys from the given map, then runs the post-set handling.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Only keys already present in this.parameterMap are copied; preInit registers REC_KEY,
        // REC_KEY_LIST and EDITABLE, so any other key in the argument is ignored, and nothing is
        // copied at all before preInit has run.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                // A null value in the argument still overwrites the stored value, so a caller can
                // clear a known parameter.
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Runs after every call, even when the argument held no known keys.
        postSetParameters();
    }
    
    /**
     * Returns this, which is both a subclass of JInternalFrame and a subclass of Container.
     * @return this instance
     */
    @Override
    public Container getApplicationView() {
        return this;
    }
    
    /**
     * Returns null because this instance does not have any output.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }
    
    /**
     * Initializing the application. If appHomeVar is null, the application home variable is initialized from the
     * shared objects; otherwise the content of appHomeVar is copied to it. The known parameter keys are then registered.
     * @param appHomeVar an ApplicationHomeVariable instance (optional)
     */
    private void preInit(ApplicationHomeVariable appHomeVar) {
        try {
            if (appHomeVar == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(appHomeVar, this.applicationHomeVariable);
                // The copied content may carry another application's code, so the home app code is
                // forced to this application's code after the copy.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // Registering the keys with null values is what lets setParameters accept them;
            // removing a key here makes that parameter unsettable.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
