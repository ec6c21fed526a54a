package com.solrolin.app.voun.ui;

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
 * Embeddable screen for the "VOUN" application: it is its own view and is configured through a
 * parameter map and a home variable held in final fields, so callers change their contents, never
 * the instances.
 */
public class VOUN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    public String getAppCode() {
        return "VOUN";
    }

    public void setParameters(Map<String, Object> parameterMap) {
        // Values are copied into this screen's own map rather than keeping the caller's map, and
        // only then does postSetParameters run, so it sees the merged values.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public Container getApplicationView() {
        return this;
    }

    public Map<String, Object> getOutputs() {
        // This screen returns no outputs to its caller; null is returned, not an empty map.
        return null;
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            //store the home variable
            if (applicationHomeVariable == null) {
                // With no home variable passed in, one is built from the shared session values
                // (organisation, location, charset, user) under this screen's own code.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // After copying a caller's home variable, the app code is reset to "VOUN", so a
                // copied code from another screen never stays.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            //assign the default parameters
            this.parameterMap.put(PARAMETER_REC_KEY, null);
            // Keys are registered with null values so that later copyParameters calls have known
            // entries to fill.
            this.parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            this.parameterMap.put(PARAMETER_EDITABLE, null);

        } catch (Throwable t) {
            // Any failure during setup is logged and shown to the user instead of being rethrown,
            // so construction goes on with whatever state was reached.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Parameter names that callers put in the map passed to setParameters.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "COPY";
    public static final String MSG_ID_8 = "You can not edit this document, since its status is not Active";
    public static final String MSG_ID_9 = "Do you want to reverse this document?";
    public static final String MSG_ID_10 = "Dept id is null.";
    public static final String MSG_ID_11 = "Project id is null.";
    public static final String MSG_ID_12 = "Ana id1 is null.";
    public static final String MSG_ID_13 = "Ana id2 is null.";
    public static final String MSG_ID_14 = "Ana id3 is null.";
    public static final String MSG_ID_15 = "Ana id4 is null.";
    public static final String MSG_ID_16 = "Ana id5 is null.";
    public static final String MSG_ID_17 = "Ana id6 is null.";
    public static final String MSG_ID_18 = "Ana id7 is null.";
    public static final String MSG_ID_19 = "Ana id8 is null.";
    public static final String MSG_ID_20 = "Ana id9 is null.";
    public static final String MSG_ID_21 = "Ana id10 is null.";
    public static final String MSG_ID_22 = "Control account must have customer or supplier.";
    public static final String MSG_ID_23 = "Unknown error";
    public static final String MSG_ID_24 = "Please select a record";
    public static final String MSG_ID_25 = "Do you want to redistribute the selected item?";
    public static final String MSG_ID_26 = "Not null if A/C is tax account.Double click->auto calculate";
    public static final String MSG_ID_27 = "Emp Id is null.";
    public static final String MSG_ID_28 = "C/S ID is null.";

}
