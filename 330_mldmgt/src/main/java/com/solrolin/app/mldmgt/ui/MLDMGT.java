package com.solrolin.app.mldmgt.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JInternalFrame;

public class MLDMGT extends JInternalFrame implements EpbApplication, ActionListener {

    /**
     * These maps and the home variable are final; incoming values are copied into them rather than
     * replacing the references.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final Map<String, Object> outputMap = new HashMap<>();
    
    public static final String MSG_ID_1 = "No file to open";
    public static final String MSG_ID_4 = "Invalid file path";
    public static final String MSG_ID_5 = "Error talking to ftp server";
    public static final String MSG_ID_6 = "Uploaded";
    public static final String MSG_ID_7 = "Success.";
    /**
     * MSG_ID_7 and MSG_ID_8 carry the same text.
     */
    public static final String MSG_ID_8 = "Success.";
    public static final String MSG_ID_9 = "Error talking to web service";
    public static final String MSG_ID_10 = "Do you want to save the changes you have made?";
    public static final String MSG_ID_11 = "Save failed.";
    public static final String MSG_ID_12 = "Please check item refs, all is empty.";
    
    public String getAppCode() {
        return "MLDMGT";
    }
    
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Values are copied into this frame's own map before postSetParameters runs, so that step
        // sees the new parameters.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    @Override
    public Container getApplicationView() {
        // The frame itself is the view the host embeds.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns the live map, not a copy, so callers see later changes.
        return outputMap;
    }

    @Override
    public void actionPerformed(ActionEvent e) {}

    /**
     * With no home variable given, one is built from the shared org, location, charset and user;
     * otherwise the given one is copied in and its home app code is overwritten, so the title
     * always reflects this app's code.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
    }
}
