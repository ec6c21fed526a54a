/*
 * Creates seven DocumentTransitionAction instances on one View, each with its own integer index
 * from 0 to 6. It hands them to callers as an ordered array, together with a localized group name.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.DocumentTransitionAction;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTransitionFunctionGroup {

    private static final Log LOG = LogFactory.getLog(DocumentTransitionFunctionGroup.class);
    /**
     * Loaded from the epbtls bundle through the library's BundleControl. getName throws
     * MissingResourceException if the key is absent.
     */
    private final java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Action postDocumentAction;
    private final Action undoPostDocumentAction;
    private final Action cancelDocumentAction;
    private final Action undoCancelDocumentAction;
    private final Action completeDocumentAction;
    private final Action withdrawPostingDocumentAction;
    private final Action withdrawApprovalDocumentAction;

    public DocumentTransitionFunctionGroup(View compoundView) {
        postDocumentAction = new DocumentTransitionAction(compoundView, 0);
        undoPostDocumentAction = new DocumentTransitionAction(compoundView, 1);
        cancelDocumentAction = new DocumentTransitionAction(compoundView, 2);
        undoCancelDocumentAction = new DocumentTransitionAction(compoundView, 3);
        completeDocumentAction = new DocumentTransitionAction(compoundView, 4);
        withdrawPostingDocumentAction = new DocumentTransitionAction(compoundView, 5);
        withdrawApprovalDocumentAction = new DocumentTransitionAction(compoundView, 6);
    }

    /**
     * Returns a new array on each call, holding the same action instances each time. The null
     * entry at position 5 sits between the complete action and the two withdraw actions, so
     * consumers must handle null elements.
     */
    public Action[] getActions() {
        return new Action[] {
            postDocumentAction,
            undoPostDocumentAction,
            cancelDocumentAction,
            undoCancelDocumentAction,
            completeDocumentAction,
            null,
            withdrawPostingDocumentAction,
            withdrawApprovalDocumentAction
        };
    }

    public String getName() {
        return bundle.getString("STRING_DOCUMENT_TRANSITION_FUNCTION_GROUP_NAME");
    }
}
