package com.solrolin.app.ginputx.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JDialog;

public class GINPUTX extends JDialog implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final ApplicationHomeVariable sourceApplicationHomeVariable = new ApplicationHomeVariable();

    //Application parameters
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    private String srcAppCode;

    public static final String PARAMETER_HEADER_ENTITY_INSTANCE = "HEADER_ENTITY_INSTANCE";
    public static final String PARAMETER_ITEM_ENTITY_CLASS = "ITEM_ENTITY_CLASS";

    public static final String PARAMETER_INPUT_TYPE = "INPUT_TYPE";
    public static final String PARAMETER_EXISTING_LIST = "EXISTING_LIST";

    public static final String OUTPUT_LINES_LIST = "LINES_LIST";

    public static final String SALES = "SALES";
    public static final String PURCHASE = "PURCHASE";
    public static final String INVENTORY = "INVENTORY";

    //Messages    
    public static final String MSG_ID_1 = "Please input uom";
    public static final String MSG_ID_2 = "Please input uom id";
    public static final String MSG_ID_3 = "Please input list price";
    public static final String MSG_ID_4 = "Please input disc chr";
    public static final String MSG_ID_5 = "Please input disc num";
    public static final String MSG_ID_6 = "Please input net price";
    public static final String MSG_ID_7 = "Please input uom qty";
    public static final String MSG_ID_8 = "Please input uom ratio";
    public static final String MSG_ID_9 = "Uom ratio is not valid";
    public static final String MSG_ID_10 = "Please input stk qty";
    public static final String MSG_ID_11 = "Please select an item to add";
    public static final String MSG_ID_12 = "Please select an item to modify";
    public static final String MSG_ID_13 = "Please select an item to remove";

    @Override
    public String getAppCode() {
        return "GINPUTX";
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Parameters are copied into the existing map instead of replacing it, so the keys
        // registered in preInit stay present.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns the live map, so the caller sees OUTPUT_LINES_LIST as it is at the moment it
        // reads it.
        return outputMap;
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {

        if (applicationHomeVariable == null) {
            // With no caller context, the dialog builds its home variable from the shared session
            // values and treats itself as the source application.
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            srcAppCode = getAppCode();
        } else {
            // Read the caller's home app code before the copy below, because line 85 overwrites
            // that field on this dialog's own copy.
            srcAppCode = applicationHomeVariable.getHomeAppCode();
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        
        // Registers every known parameter and output key with a null value, so a lookup before
        // setParameters returns null rather than an unknown key.
        parameterMap.put(PARAMETER_HEADER_ENTITY_INSTANCE, null);
        parameterMap.put(PARAMETER_ITEM_ENTITY_CLASS, null);
        parameterMap.put(PARAMETER_INPUT_TYPE, null);
        parameterMap.put(PARAMETER_EXISTING_LIST, null);
        outputMap.put(OUTPUT_LINES_LIST, null);

        // Takes a copy of the dialog's own home variable and then resets its home app code to the
        // caller's code, so the dialog keeps its own code while the caller's identity is preserved
        // here.
        EpbBeansUtility.tryToCopyContent(this.applicationHomeVariable, sourceApplicationHomeVariable);
        sourceApplicationHomeVariable.setHomeAppCode(srcAppCode);

        // Price control is chosen from the source application's code, not from GINPUTX's own code.
        getPriceControlLable(srcAppCode);                
    }

}
