/*
 * Builds an ordered list of document transition actions for one view, filtered by a set of integer
 * transition codes from 0 to 17. The constructor creates one action object per code and records
 * which codes are allowed. postInit then walks the codes in a fixed order, appends the allowed
 * ones, and inserts null entries as separators between four groups (0–9, 10–11, 12–13, 14–17).
 * getActions hands that list out as an array, separators included, and getName supplies a
 * localized group title from the epbtls bundle.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.DocumentTransitionAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTransitionFunctionGroup {

    /**
     * Returns a fresh array on each call, but the entries are the shared action objects. A null
     * entry marks a separator; a null is never first, never doubled and never last.
     */
    public Action[] getActions() {
        return actions.toArray(new Action[0]);
    }

    public String getName() {
        return bundle.getString("STRING_DOCUMENT_TRANSITION_FUNCTION_GROUP_NAME");
    }
    private static final Log LOG = LogFactory.getLog(DocumentTransitionFunctionGroup.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Allowed transition codes. Because this is a set, duplicates passed to the constructor
     * collapse, and the order the codes were passed in has no effect on the result.
     */
    private final Set<Integer> availableTransitionTypeSet = new HashSet<Integer>();
    /**
     * Filled once by postInit with actions and null separators in display order.
     */
    private final List<Action> actions = new ArrayList<>();

    public DocumentTransitionFunctionGroup(View compoundView) {
        this(compoundView, new int[0]);
    }

    /**
     * All eighteen actions are created whether or not their code is allowed; only the allowed ones
     * reach the list. Codes outside 0–17 are stored but never produce an entry, because postInit
     * only asks for 0–17.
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
        
        // no explicit types given: offer post, undo post, cancel and undo cancel
        if (availableTransitionTypes == null || availableTransitionTypes.length == 0) {
            availableTransitionTypeSet.add(0);
            availableTransitionTypeSet.add(1);
            availableTransitionTypeSet.add(2);
            availableTransitionTypeSet.add(3);
        } else {
            for (int transitionType : availableTransitionTypes) {
                availableTransitionTypeSet.add(transitionType);
            }
        }
        // Must run last, because it reads both the action fields and the allowed set filled above.
        postInit();
    }

    /**
     * Separators are requested between groups but only appear when needed. Example with codes {0,
     * 12}: 0 gives [post], and the first separator gives [post, null]. Codes 10–11 are skipped, so
     * the second separator sees a trailing null and adds nothing. 12 gives [post, null, purge],
     * the third separator appends null, 14–17 are skipped, and the trim leaves [post, null,
     * purge].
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
        trimTrailingSeparator();
    }

    /**
     * Skips codes not in the allowed set. The null check covers codes that toAction does not map.
     */
    private void addPotentialAction(int transitionType) {
        if (!availableTransitionTypeSet.contains(transitionType)) {
            return;
        }
        Action action = toAction(transitionType);
        if (action != null) {
            actions.add(toAction(transitionType));
        }
    }

    /**
     * Adds nothing to an empty list or after another separator. A group with no allowed actions
     * therefore leaves no gap, and the list never starts with null.
     */
    private void addPotentialSeparator() {
        if (actions.isEmpty()) {
            return;
        }
        if (actions.get(actions.size() - 1) != null) {
            actions.add(null);
        }
    }

    /**
     * Separators are never doubled, so removing a single trailing null is enough.
     */
    private void trimTrailingSeparator() {
        if (actions.isEmpty()) {
            return;
        }
        if (actions.get(actions.size() - 1) == null) {
            actions.remove(actions.size() - 1);
        }
    }

    /**
     * Maps each code 0–17 to its action field; any other code yields null.
     */
    private Action toAction(int transitionType) {
        return 0 == transitionType ? postDocumentAction
                : 1 == transitionType ? undoPostDocumentAction
                : 2 == transitionType ? cancelDocumentAction
                : 3 == transitionType ? undoCancelDocumentAction
                : 4 == transitionType ? completeDocumentAction
                : 5 == transitionType ? undoCompleteDocumentAction
                : 6 == transitionType ? lockDocumentAction
                : 7 == transitionType ? undoLockDocumentAction
                : 8 == transitionType ? checkDocumentAction
                : 9 == transitionType ? undoCheckDocumentAction
                : 10 == transitionType ? withdrawPostingDocumentAction
                : 11 == transitionType ? withdrawApprovalDocumentAction
                : 12 == transitionType ? purgeDocumentAction
                : 13 == transitionType ? resequenceDocumentAction
                : 14 == transitionType ? expectedDocumentAction
                : 15 == transitionType ? stockDocumentAction 
                : 16 == transitionType ? sendExpectEmailDocumentAction 
                : 17 == transitionType ? sendDespatchEmailDocumentAction
                : null;
    }
    /**
     * Created once in the constructor and handed out by reference, so every caller of getActions
     * shares these instances.
     */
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
}
