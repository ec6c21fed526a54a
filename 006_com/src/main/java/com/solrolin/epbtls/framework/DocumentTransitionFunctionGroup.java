/*
 * Builds an ordered list of document transition actions for one view, keeping only the transition
 * types the caller allows. The constructor creates one DocumentTransitionAction per type 0 to 18,
 * fills the allowed-type set, then runs postInit. postInit walks the types in a fixed order and
 * inserts null entries as group separators, and getActions hands the result out as an array. The
 * constructor also binds Alt+P on the view to the post action.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.DocumentTransitionAction;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTransitionFunctionGroup {

    /**
     * Returns a fresh array copy of the list built in postInit, in the same order; null elements
     * stand for separators between groups, so callers must expect them.
     */
    public Action[] getActions() {
        return actions.toArray(new Action[0]);
    }

    /**
     * Looked up from the epbtls bundle on each call; ResourceBundle throws
     * MissingResourceException if the key is absent.
     */
    public String getName() {
        return bundle.getString("STRING_DOCUMENT_TRANSITION_FUNCTION_GROUP_NAME");
    }

    /**
     * Types go in four groups (0-9, 10-11, 12-13, 14-18), with a separator request between groups.
     * Example with allowed {0, 1, 12}: after 0-9 the list is [post, undoPost]; the first separator
     * appends null; the second is skipped because the last entry is already null; 12 adds purge;
     * the third separator appends null; trimTrailingSeparator drops it, giving [post, undoPost,
     * null, purge]. If no allowed type is in 0-18 the list stays empty.
     */
    private void postInit() {
        addPotentialAction(0);
        addPotentialAction(1);
        addPotentialAction(2);
        addPotentialAction(3);
        addPotentialAction(4);
        addPotentialAction(5);
        addPotentialAction(6);
        addPotentialAction(7);
        addPotentialAction(8);
        addPotentialAction(9);
        addPotentialSeparator();
        addPotentialAction(10);
        addPotentialAction(11);
        addPotentialSeparator();
        addPotentialAction(12);
        addPotentialAction(13);
        addPotentialSeparator();
        addPotentialAction(14);
        addPotentialAction(15);
        addPotentialAction(16);
        addPotentialAction(17);
        addPotentialAction(18);
        trimTrailingSeparator();
    }

    /**
     * Types outside the allowed set are skipped. Allowed numbers with no mapping in toAction also
     * add nothing, because toAction returns null for them.
     */
    private void addPotentialAction(int transitionType) {
        if (!availableTransitionTypeSet.contains(transitionType)) {
            // Not possible transition type, abort
            return;
        }
        Action action = toAction(transitionType);
        if (action != null) {
            actions.add(toAction(transitionType));
        }
    }

    /**
     * Appends a null marker only when the list is non-empty and does not already end in a marker.
     * This keeps separators off the front and stops empty groups from producing doubled
     * separators.
     */
    private void addPotentialSeparator() {
        if (actions.isEmpty()) {
            // No leading separator
            return;
        } else if (actions.get(actions.size() - 1) != null) {
            // No successive separator
            actions.add(null);
        }
    }

    /**
     * One removal is enough, because addPotentialSeparator never leaves two null markers in a row.
     */
    private void trimTrailingSeparator() {
        if (actions.isEmpty()) {
            // Already nothing to do
            return;
        } else if (actions.get(actions.size() - 1) == null) {
            actions.remove(actions.size() - 1);
        }
    }

    /**
     * Each number returns the field that the constructor built with the same number, so the
     * mapping here has to match the constructor's. Any other value gives null.
     */
    private Action toAction(int transitionType) {
        return
                (0 == transitionType) ? postDocumentAction :
                (1 == transitionType) ? undoPostDocumentAction :
                (2 == transitionType) ? cancelDocumentAction :
                (3 == transitionType) ? undoCancelDocumentAction :
                (4 == transitionType) ? completeDocumentAction :
                (5 == transitionType) ? undoCompleteDocumentAction :
                (6 == transitionType) ? lockDocumentAction :
                (7 == transitionType) ? undoLockDocumentAction :
                (8 == transitionType) ? checkDocumentAction :
                (9 == transitionType) ? undoCheckDocumentAction :
                (10 == transitionType) ? withdrawPostingDocumentAction :
                (11 == transitionType) ? withdrawApprovalDocumentAction :
                (12 == transitionType) ? purgeDocumentAction :
                (13 == transitionType) ? resequenceDocumentAction :
                (14 == transitionType) ? expectedDocumentAction :
                (15 == transitionType) ? stockDocumentAction :
                (16 == transitionType) ? sendExpectEmailDocumentAction :
                (17 == transitionType) ? sendDespatchEmailDocumentAction :
                (18 == transitionType) ? sendStockEmailDocumentAction :
                null;
    }
    private static final Log LOG = LogFactory.getLog(DocumentTransitionFunctionGroup.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Filled once by the constructor and read only by addPotentialAction.
     */
    private final Set<Integer> availableTransitionTypeSet = new HashSet<Integer>();
    /**
     * Holds actions, with null entries as separator markers; built only in postInit.
     */
    private final List<Action> actions = new ArrayList<Action>();
    /**
     * This key stroke and map key together link Alt+P through the view's input map to its action
     * map.
     */
    private final static KeyStroke KEY_STROKE_ALT_P = KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.ALT_DOWN_MASK);
    private final static Object ACTION_MAP_KEY_ALT_P = "altP";
    private final Action postDocumentAction;
    private final Action undoPostDocumentAction;
    private final Action cancelDocumentAction;
    private final Action undoCancelDocumentAction;
    private final Action completeDocumentAction;
    private final Action undoCompleteDocumentAction;
    private final Action lockDocumentAction;
    private final Action undoLockDocumentAction;
    private final Action checkDocumentAction;
    private final Action undoCheckDocumentAction;
    private final Action withdrawPostingDocumentAction;
    private final Action withdrawApprovalDocumentAction;
    private final Action purgeDocumentAction;
    private final Action resequenceDocumentAction;
    private final Action expectedDocumentAction;
    private final Action stockDocumentAction;
    private final Action sendExpectEmailDocumentAction;
    private final Action sendDespatchEmailDocumentAction;
    private final Action sendStockEmailDocumentAction;

    public DocumentTransitionFunctionGroup(View compoundView) {
        this(compoundView, new int[0]);
    }

    /**
     * Every action field must be assigned before postInit runs. Otherwise toAction would return
     * null and addPotentialAction would silently drop that type.
     */
    public DocumentTransitionFunctionGroup(View compoundView, int... availableTransitionTypes) {
        postDocumentAction = new DocumentTransitionAction(compoundView, 0);
        undoPostDocumentAction = new DocumentTransitionAction(compoundView, 1);
        cancelDocumentAction = new DocumentTransitionAction(compoundView, 2);
        undoCancelDocumentAction = new DocumentTransitionAction(compoundView, 3);
        completeDocumentAction = new DocumentTransitionAction(compoundView, 4);
        undoCompleteDocumentAction = new DocumentTransitionAction(compoundView, 5);
        lockDocumentAction = new DocumentTransitionAction(compoundView, 6);
        undoLockDocumentAction = new DocumentTransitionAction(compoundView, 7);
        checkDocumentAction = new DocumentTransitionAction(compoundView, 8);
        undoCheckDocumentAction = new DocumentTransitionAction(compoundView, 9);
        withdrawPostingDocumentAction = new DocumentTransitionAction(compoundView, 10);
        withdrawApprovalDocumentAction = new DocumentTransitionAction(compoundView, 11);
        purgeDocumentAction = new DocumentTransitionAction(compoundView, 12);
        resequenceDocumentAction = new DocumentTransitionAction(compoundView, 13);
        expectedDocumentAction = new DocumentTransitionAction(compoundView, 14);
        stockDocumentAction = new DocumentTransitionAction(compoundView, 15);
        sendExpectEmailDocumentAction = new DocumentTransitionAction(compoundView, 16);
        sendDespatchEmailDocumentAction = new DocumentTransitionAction(compoundView, 17);
        sendStockEmailDocumentAction = new DocumentTransitionAction(compoundView, 18);
        // A null or empty argument, including the one-argument constructor's empty array, falls
        // back to types 0-3. Duplicate numbers collapse in the set.
        if ((availableTransitionTypes == null) || (availableTransitionTypes.length == 0)) {
            availableTransitionTypeSet.add(0);
            availableTransitionTypeSet.add(1);
            availableTransitionTypeSet.add(2);
            availableTransitionTypeSet.add(3);
        } else {
            for (int availableTransitionType : availableTransitionTypes) {
                availableTransitionTypeSet.add(availableTransitionType);
            }
        }
        // postInit needs both the action fields and the allowed set already in place.
        postInit();
        // Register ALT + P for posting
        compoundView.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ALT_P, ACTION_MAP_KEY_ALT_P);
        compoundView.getActionMap().put(ACTION_MAP_KEY_ALT_P, postDocumentAction);
    }
}
