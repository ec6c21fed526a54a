package com.solrolin.app.pstore.ui;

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

public class PSTORE extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    public static final String MSG_ID_1 = "Are you sure to purge LOG?";
    public static final String MSG_ID_2 = "Failed to purge.";
    public static final String MSG_ID_3 = "Are you sure to do Inter Store Adjust?";
    private static final String OK = "OK";

    public String getAppCode() {
        return "PSTORE";
    }

    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        // Parameters are copied into this frame's own map before postSetParameters runs, so that
        // hook sees the new values.
        postSetParameters();
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public Container getApplicationView() {
        // The frame itself is the view, since PSTORE is the JInternalFrame.
        return this;
    }

    public Map<String, Object> getOutputs() {
        // The live output map is returned, not a copy, so callers see later changes.
        return outputMap;
    }

    // Takes the home settings from the shared session objects when none are given
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // Any failure is logged and shown to the user rather than thrown, so construction can
        // continue with a partly filled home variable.
        try {
            // A null argument means no caller context; the org, location, charset and user then
            // come from the shared session objects.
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
            // The app code is always set from getAppCode(), after either branch, so a
            // caller-supplied home app code is never kept.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
