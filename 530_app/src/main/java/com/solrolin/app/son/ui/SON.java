package com.solrolin.app.son.ui;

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

public class SON extends JInternalFrame implements EpbApplication, ActionListener {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    
    static final String COMMAND_LINE_COMPLETE = "LINE_COMPLETE";
    static final String COMMAND_PRICE_CALCULATION = "PRICE_CALCULATION";
    
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "No such pluId:";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";
    public static final String MSG_ID_8 = "Please select a record";
    public static final String MSG_ID_9 = "Do you want to complete the selected item?";
    public static final String MSG_ID_10 = "Please select a record";
    public static final String MSG_ID_11 = "You can not complete the selected item, since its status is not Posted";
    public static final String MSG_ID_12 = "Kit item";
    public static final String MSG_ID_13 = "You do not have privilege to complete this document.";
    public static final String MSG_ID_14 = "You can not transfer sales bom because data exists in this table";
    public static final String MSG_ID_15 = "Do you want to purge the insufficient quantity items?";
    public static final String MSG_ID_16 = "Please save the document first";
    public static final String MSG_ID_17 = "Markup is not allowed by price book control";
    
    
    public String getAppCode() {
        return "SON";
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies into the existing final instance instead of replacing it, so the field keeps
        // pointing at the same object.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Copies caller values over the registered keys, then runs the follow-up handling. This relies
     * on preInit having registered the keys first.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        //复制参数
        for (String key : parameterMap.keySet()) {
            // Unregistered keys are ignored. A null value for a registered key is stored as is,
            // since HashMap accepts null values.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }

        //后续处理
        postSetParameters();
        
    }

    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns null rather than an empty map, so callers must check before reading outputs.
        return null;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        // Any Throwable from a command is logged and shown to the user instead of reaching the
        // event thread. Unrecognised commands do nothing.
        try {
            if (COMMAND_LINE_COMPLETE.equals(e.getActionCommand())) {
                doLineCompleteButtonActionPerformed();
            } 
            else if (COMMAND_PRICE_CALCULATION.equals(e.getActionCommand())) {
                doPriceCalculation(e);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(),
                    t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no variable supplied by the caller, the organisation, location, charset and
            // user come from the shared session objects.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // The copied content may carry another application's code, so the home code is
                // reset to "SON" after the copy.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // These null entries register the accepted parameter keys. setParameters copies only
            // keys already present, so any key not registered here is silently dropped.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(),
                    t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    
}
