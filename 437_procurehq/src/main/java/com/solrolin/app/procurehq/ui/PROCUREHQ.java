package com.solrolin.app.procurehq.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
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

public class PROCUREHQ extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final Map<String, Object> outputMap = new HashMap<>();
    /**
     * These message texts are public so other classes can show the same wording for each
     * validation failure.
     */
    public static final String MSG_ID_1 = "Please select an item to add";
    public static final String MSG_ID_2 = "Over quantity.";
    public static final String MSG_ID_3 = "Please specify supplier id";
    public static final String MSG_ID_4 = "Please specify supplier name";
    public static final String MSG_ID_5 = "Please specify currency id";
    public static final String MSG_ID_6 = "Please specify currency rate";
    public static final String MSG_ID_7 = "Please specify list price";
    public static final String MSG_ID_8 = "Please specify discount";
    public static final String MSG_ID_9 = "No disc num found";
    public static final String MSG_ID_10 = "Please specify net price";
    public static final String MSG_ID_11 = "Generate success";

    public String getAppCode() {
        return "PROCUREHQ";
    }

    public void setParameters(Map<String, Object> parameterMap) {
        // The incoming entries are copied into this frame's own map, so postSetParameters works
        // from that copy rather than the caller's map.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public Container getApplicationView() {
        // The frame is itself the view, so the host embeds this JInternalFrame directly.
        return this;
    }

    /**
     * This returns the live output map, not a copy, so callers see later changes and can change it
     * themselves.
     */
    public Map<String, Object> getOutputs() {
        return outputMap;
    }

    // Fills the home variables from the given ones, or from the shared session when none are given
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // A null argument means no caller values exist, so org, location, charset and user all
            // come from the shared session instead.
            if (applicationHomeVariable == null) {
                this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
                this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
                this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
            } else {
                this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
                this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
                this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
                this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
            }

            // The app code is always set from getAppCode(), so it stays "PROCUREHQ" whichever
            // source supplied the other home values.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

}
