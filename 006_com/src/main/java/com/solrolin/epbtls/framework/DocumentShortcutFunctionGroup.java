/*
 * Wraps a single PrintDocumentReportAction for a compound view as a named function group. Its name
 * comes from the epbtls resource bundle.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.PrintDocumentReportAction;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentShortcutFunctionGroup {
    
    public Action[] getActions() {
        // Each call returns a new array that holds the same action instance. The trailing null
        // follows the separator convention of the B2B group's action array.
        return new Action[] {printDocumentReportAction, null};
    }

    // <editor-fold defaultstate="collapsed" desc="Constructor">
    public DocumentShortcutFunctionGroup(View compoundView) {
        // The action is created once here and reused by every getActions call; -1 is the value
        // handed to PrintDocumentReportAction.
        printDocumentReportAction = new PrintDocumentReportAction(compoundView, -1);
    }
    // </editor-fold>

    public String getName() {
        return bundle.getString("STRING_DOCUMENT_SHORTCUT_FUNCTION_GROUP_NAME");
    }
    // <editor-fold defaultstate="collapsed" desc="Log">
    private static final Log LOG = LogFactory.getLog(DocumentShortcutFunctionGroup.class);
    /**
     * Resolved through the library bundle control, so getName throws MissingResourceException if
     * the key is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    // </editor-fold>
    private final Action printDocumentReportAction;
}
