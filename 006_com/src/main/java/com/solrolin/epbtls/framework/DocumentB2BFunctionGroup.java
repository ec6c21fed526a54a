/*
 * Builds six DocumentB2BAction instances for one compound view and exposes them as a named
 * function group. The constructor creates each action once, and getActions hands back those same
 * instances in a new array on each call, arranged in three runs split by null entries. The group
 * name is looked up in the epbtls resource bundle.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.DocumentB2BAction;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentB2BFunctionGroup {

    public Action[] getActions() {
        // null entries act as separators
        return new Action[] {
            generateRFQAction, viewRFQGenerationLogAction, null,
            generatePOAction, viewPOGenerationLogAction, null,
            allocateAction, refreshSupplierAction
        };
    }

    // <editor-fold defaultstate="collapsed" desc="Constructor">
    public DocumentB2BFunctionGroup(View compoundView) {
        // The actions differ only by the integer passed here. The six values 0 to 5 are distinct,
        // so each field is bound to its own behaviour inside DocumentB2BAction.
        generateRFQAction = new DocumentB2BAction(compoundView, 0);
        viewRFQGenerationLogAction = new DocumentB2BAction(compoundView, 1);
        generatePOAction = new DocumentB2BAction(compoundView, 2);
        viewPOGenerationLogAction = new DocumentB2BAction(compoundView, 3);
        allocateAction = new DocumentB2BAction(compoundView, 4);
        refreshSupplierAction = new DocumentB2BAction(compoundView, 5);
    }
    // </editor-fold>

    public String getName() {
        return bundle.getString("STRING_DOCUMENT_B2B_FUNCTION_GROUP_NAME");
    }
    // <editor-fold defaultstate="collapsed" desc="Log">
    private static final Log LOG = LogFactory.getLog(DocumentB2BFunctionGroup.class);
    /**
     * Loaded per instance through the library bundle control. If the name key is missing, getName
     * throws MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    // </editor-fold>
    private final Action generateRFQAction;
    private final Action viewRFQGenerationLogAction;
    private final Action generatePOAction;
    private final Action viewPOGenerationLogAction;
    private final Action allocateAction;
    private final Action refreshSupplierAction;
}
