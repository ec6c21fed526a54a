package com.solrolin.app.appaybhn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JInternalFrame;

/**
 * Swing internal frame that also serves as an EpbApplication; getApplicationView returns the frame
 * itself, so the frame is the view that gets shown.
 */
public class APPAYBHN extends javax.swing.JInternalFrame implements EpbApplication {

    private final java.util.Map<String, Object> parameterMap = new HashMap<String, Object>();
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    
    
    public static final String MSG_ID_1 = "No data found"; //No data found
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "View source";


    public String getAppCode() {
        return "APPAYBHN";
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Parameters are copied into this frame's own map before postSetParameters runs, so that hook
     * sees the new values.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        this.postSetParameters();
    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * A null argument builds the home variable from the shared session values; otherwise the given
     * variable is copied and its home app code is forced to this application's code.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        }
        
        
        // Each key is put with a null value so the map holds all three parameter names before any
        // caller sets them.
        this.parameterMap.put(APPAYBHN.PARAMETER_REC_KEY, null);
        
        
        this.parameterMap.put(APPAYBHN.PARAMETER_REC_KEY_LIST, null);
        this.parameterMap.put(APPAYBHN.PARAMETER_EDITABLE, null);
    }

}
