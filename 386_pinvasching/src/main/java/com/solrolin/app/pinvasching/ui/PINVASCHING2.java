package com.solrolin.app.pinvasching.ui;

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

/**
 * Internal frame that hosts the app coded by getAppCode; it hands itself out as its own view and
 * keeps its parameters and outputs in maps that live as long as the frame.
 */
public class PINVASCHING2 extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final Map<String, Object> outputMap = new HashMap<>();

    private static final String YES = "Y", NO = "N", EMPTY = "", COMMA = ",";
    private static final String GRN = "GRN", GRMAS = "GRMAS", STK_QTY = "STK_QTY", ATP_QTY = "ATP_QTY", ATD_QTY = "ATD_QTY", stringA = "A", STKMAS = "STKMAS";
    private static final String STOCK_ACTIVE = "A", STOCK_INACTIVE = "I", STOCK_NEW = "N", STOCK_PHASEOUT = "P", STOCK_RUNNINGCHANGE = "R", STOCK_SOURCING = "S";
    
    public String getAppCode() {
        return "PINVASCHING";
    }

    public void setParameters(Map<String, Object> parameterMap) {
        // Entries are copied into this frame's own map rather than keeping the caller's map, and
        // postSetParameters runs only after the copy so it sees the new values.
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
        // Returns the live map, not a copy, so callers see later changes to it.
        return outputMap;
    }

    /**
     * With no home variable given, the org, location, charset and user come from the shared
     * session objects; otherwise they are copied field by field from the one given.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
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

            // The app code is set on both paths, so it always matches getAppCode whatever was
            // passed in.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
