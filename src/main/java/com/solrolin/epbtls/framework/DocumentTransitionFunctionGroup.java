/*
 * Builds the ordered list of Swing actions for document transitions shown in a view. The
 * constructor turns the requested transition type numbers into a set, using 0 through 3 when none
 * are given. It creates one DocumentTransitionAction per requested type, and postInit then lays
 * those out in a fixed order, with null entries as group separators. getActions hands out a copy
 * of that list. The constructor also binds Alt+P in the view's input map to the action for type 0.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.DocumentTransitionAction;

import java.awt.event.InputEvent;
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
     * Returns a fresh array on each call, so callers can't change the internal list. Null entries
     * mark where a separator belongs, and the shown code never leaves one first, last or next to
     * another.
     */
    public Action[] getActions() {
        return actions.toArray(new Action[0]);
    }

    /**
     * Looks up the group's display name in the epbtls bundle; a missing key makes ResourceBundle
     * throw MissingResourceException.
     */
    public String getName() {
        return bundle.getString("STRING_DOCUMENT_TRANSITION_FUNCTION_GROUP_NAME");
    }

    /**
     * Fixes the display order, which differs from numeric order: 19 and 20 join the first block
     * and 21 joins the second. A separator is only added after a block that produced an action, so
     * empty blocks collapse. Example: with the default set {0,1,2,3}, the first separator is added
     * after action 3, the next two are skipped because the last entry is already null, and the
     * trim removes it, leaving four actions. With {0,12} the result is [action 0, null, action
     * 12].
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
        addPotentialAction(19);
        addPotentialAction(20);
        addPotentialSeparator();
        addPotentialAction(10);
        addPotentialAction(11);
        addPotentialAction(21);
        addPotentialSeparator();
        addPotentialAction(12);
        addPotentialAction(13);
        addPotentialSeparator();
        addPotentialAction(14);
        addPotentialAction(15);
        addPotentialAction(16);
        addPotentialAction(17);
        addPotentialAction(18);
        // Needed because the separator after the last non-empty block is added before it is known
        // whether any later block contributes anything.
        trimTrailingSeparator();
    }

    /**
     * Skips types that are not in the requested set, and also types that toAction cannot map (it
     * returns null). So an unknown number passed to the constructor adds nothing to the list.
     */
    private void addPotentialAction(final int transitionType) {
        if (!availableTransitionTypeSet.contains(transitionType)) {
            return;
        }
        final Action action = toAction(transitionType);
        if (action != null) {
            actions.add(toAction(transitionType));
        }
    }

    /**
     * Adds a null marker only directly after a real action, which keeps separators from leading
     * the list or appearing twice in a row.
     */
    private void addPotentialSeparator() {
        if (actions.isEmpty() || actions.get(actions.size() - 1) == null) {
            return;
        }
        actions.add(null);
    }

    /**
     * Removes at most one trailing null; addPotentialSeparator never leaves two in a row, so one
     * removal is enough.
     */
    private void trimTrailingSeparator() {
        if (actions.isEmpty() || actions.get(actions.size() - 1) != null) {
            return;
        }
        actions.remove(actions.size() - 1);
    }

    /**
     * Maps a type number to its prebuilt field. The result is null when that type was not
     * requested, and for any number outside 0 to 21. The branches are not in numeric order, but
     * each number matches exactly one branch, so the order has no effect.
     */
    private Action toAction(final int transitionType) {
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
                : 19 == transitionType ? approveDocumentAction
                : 11 == transitionType ? withdrawApprovalDocumentAction
                : 21 == transitionType ? withdrawJobDocumentAction
                : 12 == transitionType ? purgeDocumentAction
                : 13 == transitionType ? resequenceDocumentAction
                : 14 == transitionType ? expectedDocumentAction
                : 15 == transitionType ? stockDocumentAction
                : 16 == transitionType ? sendExpectEmailDocumentAction
                : 17 == transitionType ? sendDespatchEmailDocumentAction
                : 18 == transitionType ? sendStockEmailDocumentAction
                : 20 == transitionType ? specialPostDocumentAction
                : null;
    }
    private final static Log LOG = LogFactory.getLog(DocumentTransitionFunctionGroup.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Holds the requested type numbers; duplicates in the constructor arguments collapse here, so
     * each action is listed once.
     */
    private final Set<Integer> availableTransitionTypeSet = new HashSet<Integer>();
    /**
     * Filled once by postInit; null entries stand for separators.
     */
    private final List<Action> actions = new ArrayList<Action>();
    private static final KeyStroke KEY_STROKE_ALT_P = KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.ALT_DOWN_MASK);
    /**
     * Links the Alt+P entry in the input map to the matching entry in the action map.
     */
    private static final Object ACTION_MAP_KEY_ALT_P = "altP";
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
    private final Action specialPostDocumentAction;
    private final Action withdrawPostingDocumentAction;
    private final Action approveDocumentAction;
    private final Action withdrawApprovalDocumentAction;
    private final Action withdrawJobDocumentAction;
    private final Action purgeDocumentAction;
    private final Action resequenceDocumentAction;
    private final Action expectedDocumentAction;
    private final Action stockDocumentAction;
    private final Action sendExpectEmailDocumentAction;
    private final Action sendDespatchEmailDocumentAction;
    private final Action sendStockEmailDocumentAction;

    /**
     * Passes an empty array, which selects the default types 0 to 3.
     */
    public DocumentTransitionFunctionGroup(final View compoundView) {
        this(compoundView, new int[]{});
    }

    public DocumentTransitionFunctionGroup(final View compoundView, int... availableTransitionTypes) {
        // A null varargs array and an empty one both fall back to types 0 through 3. Otherwise
        // only the given numbers are used, and no defaults are added.
        if (null == availableTransitionTypes || availableTransitionTypes.length == 0) {
            availableTransitionTypeSet.add(0);
            availableTransitionTypeSet.add(1);
            availableTransitionTypeSet.add(2);
            availableTransitionTypeSet.add(3);
        } else {
            for (final int availableTransitionType : availableTransitionTypes) {
                availableTransitionTypeSet.add(availableTransitionType);
            }
        }
        // Each action is created only when its type is requested, and the field otherwise stays
        // null; toAction and addPotentialAction rely on that null.
        postDocumentAction = availableTransitionTypeSet.contains(0)
                ? new DocumentTransitionAction(compoundView, 0)
                : null;
        undoPostDocumentAction = availableTransitionTypeSet.contains(1)
                ? new DocumentTransitionAction(compoundView, 1)
                : null;
        cancelDocumentAction = availableTransitionTypeSet.contains(2)
                ? new DocumentTransitionAction(compoundView, 2)
                : null;
        undoCancelDocumentAction = availableTransitionTypeSet.contains(3)
                ? new DocumentTransitionAction(compoundView, 3)
                : null;
        completeDocumentAction = availableTransitionTypeSet.contains(4)
                ? new DocumentTransitionAction(compoundView, 4)
                : null;
        undoCompleteDocumentAction = availableTransitionTypeSet.contains(5)
                ? new DocumentTransitionAction(compoundView, 5)
                : null;
        lockDocumentAction = availableTransitionTypeSet.contains(6)
                ? new DocumentTransitionAction(compoundView, 6)
                : null;
        undoLockDocumentAction = availableTransitionTypeSet.contains(7)
                ? new DocumentTransitionAction(compoundView, 7)
                : null;
        checkDocumentAction = availableTransitionTypeSet.contains(8)
                ? new DocumentTransitionAction(compoundView, 8)
                : null;
        undoCheckDocumentAction = availableTransitionTypeSet.contains(9)
                ? new DocumentTransitionAction(compoundView, 9)
                : null;
        specialPostDocumentAction = availableTransitionTypeSet.contains(20)
                ? new DocumentTransitionAction(compoundView, 20)
                : null;
        withdrawPostingDocumentAction = availableTransitionTypeSet.contains(10)
                ? new DocumentTransitionAction(compoundView, 10)
                : null;
        approveDocumentAction = availableTransitionTypeSet.contains(19)
                ? new DocumentTransitionAction(compoundView, 19)
                : null;
        withdrawApprovalDocumentAction = availableTransitionTypeSet.contains(11)
                ? new DocumentTransitionAction(compoundView, 11)
                : null;
        withdrawJobDocumentAction = availableTransitionTypeSet.contains(21)
                ? new DocumentTransitionAction(compoundView, 21)
                : null;
        purgeDocumentAction = availableTransitionTypeSet.contains(12)
                ? new DocumentTransitionAction(compoundView, 12)
                : null;
        resequenceDocumentAction = availableTransitionTypeSet.contains(13)
                ? new DocumentTransitionAction(compoundView, 13)
                : null;
        expectedDocumentAction = availableTransitionTypeSet.contains(14)
                ? new DocumentTransitionAction(compoundView, 14)
                : null;
        stockDocumentAction = availableTransitionTypeSet.contains(15)
                ? new DocumentTransitionAction(compoundView, 15)
                : null;
        sendExpectEmailDocumentAction = availableTransitionTypeSet.contains(16)
                ? new DocumentTransitionAction(compoundView, 16)
                : null;
        sendDespatchEmailDocumentAction = availableTransitionTypeSet.contains(17)
                ? new DocumentTransitionAction(compoundView, 17)
                : null;
        sendStockEmailDocumentAction = availableTransitionTypeSet.contains(18)
                ? new DocumentTransitionAction(compoundView, 18)
                : null;
        // Must run after every action field is assigned, because toAction reads them all.
        postInit();
        // The WHEN_IN_FOCUSED_WINDOW map makes Alt+P fire while any component in the view's window
        // has focus.
        compoundView.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ALT_P, ACTION_MAP_KEY_ALT_P);
        // Alt+P is always tied to the type 0 action. When type 0 was not requested the field is
        // null, and Swing's ActionMap.put with a null action removes the key from this map instead
        // of storing it.
        compoundView.getActionMap().put(ACTION_MAP_KEY_ALT_P, postDocumentAction);
    }
}
