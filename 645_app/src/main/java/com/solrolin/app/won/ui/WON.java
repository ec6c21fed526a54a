package com.solrolin.app.won.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;

public class WON extends JInternalFrame
    implements EpbApplication, ActionListener {

    private final Map<String, Object> parameterMap = new HashMap();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    static final String COMMAND_VIEW_SOURCE = "VIEW_SOURCE";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "Please save the document first";
    public static final String MSG_ID_6 = "Please select a record";
    public static final String MSG_ID_7 = "Do you want to generate WPO?";
    public static final String MSG_ID_8 = "Generate success";
    public static final String MSG_ID_9 = "Duplicated Generate is not allowed";
    public static final String MSG_ID_10 = "Error talking to web service in channel-2";
    public static final String MSG_ID_11 = "Synch failed";
    public static final String MSG_ID_12 = "The due date is earlier than start date.";
    public static final String MSG_ID_13 = "Not define Product!";
    public static final String MSG_ID_14 = "Not define Routing!";
    public static final String MSG_ID_15 = "PlanQty is not greater than zore";
    public static final String MSG_ID_16 = "Please save the document first";

    @Override
    public String getAppCode() {
        return "WON";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // only keys registered in preInit are accepted
        for (String key : parameterMap.keySet()) {
            // Keys never put by preInit are dropped without notice. Every key is pre-seeded with a
            // null value, so containsKey is the membership test here; a get() != null check would
            // reject every key on the first call.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Runs after the whole incoming map has been copied, so it sees all accepted parameters at
        // once. It is called even when no key was accepted.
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

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            if (COMMAND_VIEW_SOURCE.equals(e.getActionCommand())) {
                doViewWpo();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            // With no caller context, the organisation, location, charset and user are taken from
            // the shared session objects.
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            // Copies the caller's settings into this frame's own instance, leaving the caller's
            // object unchanged. The home app code is then forced to this application's code
            // whatever the caller held.
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }

        // These puts register the keys that setParameters will accept. The null values only mark
        // membership, so a new parameter name must also be added here or callers' values for it
        // are ignored.
        parameterMap.put(PARAMETER_REC_KEY, null);
        parameterMap.put(PARAMETER_EDITABLE, null);
        parameterMap.put(PARAMETER_REC_KEY_LIST, null);

    }

}
