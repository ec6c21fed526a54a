package com.solrolin.app.prnn.ui;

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

public class PRNN extends javax.swing.JInternalFrame implements EpbApplication,
        java.awt.event.ActionListener {

    public static final String MSG_ID_4 = "Error talking to web service in channel-2";

    public static final String MSG_ID_6 = "Synch failed";

    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";

    public static final String MSG_ID_8 = "Please select a record";

    public static final String MSG_ID_9 = "Are you sure to redistribute?";

    public static final String MSG_ID_10 = "Do you want to complete the selected item?";

    public static final String MSG_ID_11 = "You can not complete the selected item, since its status is not Posted";

    public static final String MSG_ID_12 = "Please select a record";

    public static final String MSG_ID_14 = "You do not have privilege to complete this document.";

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    public static final String PARAMETER_REC_KEY = "REC_KEY";

    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";

    public static final String PARAMETER_EDITABLE = "EDITABLE";

    public static final String MSG_ID_1 = "No data found";

    public static final String MSG_ID_2 = "You can not edit this document because it is " +
            "referenced by another source document";

    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String COMMAND_COMPLETE = "COMPLETE";

    public String getAppCode() {
        return "PRNN";
    }

    public void overWriteApplicationHomeVariable(
            ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public void setParameters(Map<String, Object> parameterMap) {
        // only parameters registered in preInit are accepted
        for (String key : parameterMap.keySet()) {
            // Keys absent from this frame's map are silently dropped, so a new parameter must be
            // registered in preInit first or callers' values for it are ignored.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }

        postSetParameters();
    }

    public Container getApplicationView() {
        // The frame itself is the view handed to the host.
        return this;
    }

    public Map<String, Object> getOutputs() {
        // This frame returns no outputs to its caller.
        return null;
    }

    @Override
    public void actionPerformed(final java.awt.event.ActionEvent e) {

        try {
            // Only the COMPLETE command is handled; any other action command reaching this
            // listener is ignored.
            if (COMMAND_COMPLETE.equals(e.getActionCommand())) {
                doCompleteButtonActionPerformed();
            }
        } catch (final Throwable T) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), T.getMessage(), T);
            EpbExceptionMessenger.showExceptionMessage(T);
        }
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {

        try {
            // With no caller-supplied context, the home variable is built from the shared session
            // values; otherwise the caller's values are copied and only the app code is replaced
            // with this one.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable,
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(),
                        getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            // Registering the keys with null values is what lets setParameters accept them; the
            // null also means "not supplied" until a caller overrides it.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable T) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), T.getMessage(), T);
            EpbExceptionMessenger.showExceptionMessage(T);
        }
    }
}
