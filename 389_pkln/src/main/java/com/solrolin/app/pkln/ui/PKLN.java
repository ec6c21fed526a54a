package com.solrolin.app.pkln.ui;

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
 * Internal frame that is itself the application view; getApplicationView returns this frame.
 */
public class PKLN extends JInternalFrame implements EpbApplication {
    private final Map<String, Object> parameterMap = new HashMap<>();
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "No such pluId:";
    public static final String MSG_ID_6 = "Synch failed";

    @Override
    public String getAppCode() {
        return "PKLN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        EpbApplicationUtility.copyApplicationHomeVariable(ahv, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> inputParameterMap) {
        // only keys registered in preInit are accepted
        for (String key : inputParameterMap.keySet()) {
            // Unregistered keys are dropped silently; since every value is put with the same key,
            // later calls overwrite earlier ones and a null value replaces a stored one.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, inputParameterMap.get(key));
            }
        }
        // Runs after every call, even when no key matched or the input map is empty.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This application returns no outputs.
        return null;
    }


    private void preInit(ApplicationHomeVariable ahv) {
        try {
            // With no home variable supplied, org, location, charset and user come from the shared
            // session objects.
            if (ahv == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(
                        applicationHomeVariable,
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(),
                        getAppCode());
            } else {
                // The caller's home variable is copied, then the app code is replaced with this
                // application's own code.
                EpbBeansUtility.copyContent(ahv, applicationHomeVariable);
                applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            // Registering these keys with null is what lets setParameters accept them, so this
            // must run before parameters are set.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


}
