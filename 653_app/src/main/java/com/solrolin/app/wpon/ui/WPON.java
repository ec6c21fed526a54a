package com.solrolin.app.wpon.ui;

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

/*
 * WPON application window: it holds the parameter map, the home variable and
 * the message texts, and sets them up on start-up.
 */
public class WPON extends JInternalFrame implements EpbApplication {

    //instance variables
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    final public static String PARAMETER_REC_KEY = "REC_KEY";
    final public static String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    final public static String PARAMETER_EDITABLE = "EDITABLE";
    final public static String MSG_ID_1 = "No data found";
    final public static String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    final public static String MSG_ID_3 = "Error talking to web service";
    final public static String MSG_ID_4= "Error talking to web service in channel-2";
    final public static String MSG_ID_6= "Synch failed";

    @Override
    public String getAppCode() {
        return "WPON";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // only keys registered in preInit are accepted
        for (String key : parameterMap.keySet()) {
            // Only keys pre-registered by preInit are copied in; any other key in the incoming map
            // is silently dropped, so a new parameter must also be seeded in preInit or it will
            // never arrive.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This window returns no outputs to its caller.
        return null;
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                // With no home variable supplied, it is built from the shared organisation,
                // location, charset and user settings under this window's own app code.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // A supplied home variable is copied into this window's own instance rather than
                // held, and its home app code is then forced to this window's code.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // Seeding these keys with null values is what makes them acceptable in setParameters,
            // because containsKey is true even when the mapped value is null.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
}
