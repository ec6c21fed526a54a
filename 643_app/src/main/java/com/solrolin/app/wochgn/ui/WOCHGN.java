package com.solrolin.app.wochgn.ui;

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

public class WOCHGN extends JInternalFrame implements EpbApplication, ActionListener {

    public String getAppCode() {
        return "WOCHGN";
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            // With no caller context, the home variable is filled from the shared session values,
            // using this application's code as the home app code.
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            // The copied content carries the caller's home app code, so it is overwritten with
            // this application's code after the copy.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // register the parameter keys accepted by setParameters
        parameterMap.put(PARAMETER_REC_KEY, null);
        parameterMap.put(PARAMETER_EDITABLE, null);
        // Keys are registered with null values, so only these three keys pass the filter in
        // setParameters; any other key passed in is silently dropped.
        parameterMap.put(PARAMETER_REC_KEY_LIST, null);
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            // Keys not registered in preInit are ignored, not rejected; a caller's unknown key
            // leaves the map unchanged with no error.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }

        // Runs after every call, even when no key matched, so it must cope with the registered
        // keys still holding null.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        // The frame itself serves as the view that is embedded by the host.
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
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();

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
    public static final String MSG_ID_12 = "You can not edit this document, since its status is not Active";
}
