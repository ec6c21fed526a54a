/*
 * Builds the ordered list of helper actions that a document view offers, in the same way as the
 * batch group. The constructor makes one action for each helper code from 0 to 20, stores the
 * wanted codes in a set and calls postInit. postInit walks a fixed order in four groups separated
 * by null entries, and finally drops a separator left at the end, so getActions never starts or
 * ends with a null. Code 10 stands apart: it is a ShowAttachmentAction tied to the top block of
 * the view's document rather than a DocumentHelperAction.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.DocumentHelperAction;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentHelperFunctionGroup {

    private static final Log LOG = LogFactory.getLog(DocumentHelperFunctionGroup.class);

    /**
     * DocumentViewBuilder.getDocument(compoundView) is called for every instance, even when code
     * 10 is not among the available types, so the view must already resolve to a document with a
     * top block. All actions are built before the set is filled and postInit reads it.
     */
    @SuppressWarnings(value = "LeakingThisInConstructor")
    public DocumentHelperFunctionGroup(View compoundView, int... availableHelperTypes) {
        // initialize actions
        this.generateWorkflowAction = new DocumentHelperAction(compoundView, 0);
        this.viewWorkflowAction = new DocumentHelperAction(compoundView, 1);
        this.gotoWorkflowAction = new DocumentHelperAction(compoundView, 2);
        this.viewStockVoucherAction = new DocumentHelperAction(compoundView, 3);
        this.viewAccountVoucherAction = new DocumentHelperAction(compoundView, 4);
        this.viewWarehouseVoucherAction = new DocumentHelperAction(compoundView, 5);
        this.viewArAgingAction = new DocumentHelperAction(compoundView, 6);
        this.viewApAgingAction = new DocumentHelperAction(compoundView, 7);
        this.viewWipAction = new DocumentHelperAction(compoundView, 8);
        this.previewVoucherAction = new DocumentHelperAction(compoundView, 9);
        this.gotoAttachmentAction = new ShowAttachmentAction(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock());
        this.pushToDashboardAction = new DocumentHelperAction(compoundView, 11);
        this.resetNumberAction = new DocumentHelperAction(compoundView, 12);
        this.traceAction = new DocumentHelperAction(compoundView, 13);
        this.eventViewerAction = new DocumentHelperAction(compoundView, 14);
        this.logInformationAction = new DocumentHelperAction(compoundView, 15);
        this.gotoEnquiryAction = new DocumentHelperAction(compoundView, 16);
        this.recurringAction = new DocumentHelperAction(compoundView, 17);
        this.specialNoteAction = new DocumentHelperAction(compoundView, 18);
        this.alternativeAddressAction = new DocumentHelperAction(compoundView, 19);
        this.myCrmAction = new DocumentHelperAction(compoundView, 20);

        // resolve available helper types
        for (int availableHelperType : availableHelperTypes) {
            // Duplicate codes collapse here, so each action appears at most once in the list.
            this.availableHelperTypeSet.add(availableHelperType);
        };

        // populate actions
        postInit();
    }

    /**
     * Returns a new array on each call; null entries separate the groups.
     */
    public Action[] getActions() {
        return actions.toArray(new Action[0]);
    }

    /**
     * Throws MissingResourceException if the bundle lacks this key.
     */
    public String getName() {
        return bundle.getString("STRING_DOCUMENT_HELPER_FUNCTION_GROUP_NAME");
    }

    /**
     * Groups are 0 to 2, 3 to 9, 10 to 15 and 16 to 20. Example: codes 3 and 16 give
     * [viewStockVoucher, null, gotoEnquiry]; the first separator is skipped on an empty list, and
     * the third because the last entry is already null. With code 3 alone, the list
     * [viewStockVoucher, null] is trimmed to a single entry.
     */
    private void postInit() {
        // add action in proper sequence
        addPotentialAction(0);
        addPotentialAction(1);
        addPotentialAction(2);
        addPotentialSeparator();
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
        addPotentialAction(12);
        addPotentialAction(13);
        addPotentialAction(14);
        addPotentialAction(15);
        addPotentialSeparator();
        addPotentialAction(16);
        addPotentialAction(17);
        addPotentialAction(18);
        addPotentialAction(19);
        addPotentialAction(20);
        trimTrailingSeparator();
    }

    /**
     * There is no null check on the mapped action here; every code postInit passes maps to a field
     * set in the constructor.
     */
    private void addPotentialAction(int helperType) {
        if (!this.availableHelperTypeSet.contains(helperType)) {
            return;
        };
        this.actions.add(toAction(helperType));
    }

    /**
     * No separator on an empty list or right after another one, so groups with no available codes
     * leave no trace.
     */
    private void addPotentialSeparator() {
        if ((!this.actions.isEmpty()) && (this.actions.get(this.actions.size() - 1) != null)) {
            this.actions.add(null);
        };
    }

    /**
     * Removes at most one entry, which is enough because separators are never doubled.
     */
    private void trimTrailingSeparator() {
        if ((!this.actions.isEmpty()) && (this.actions.get(this.actions.size() - 1) == null)) {
            this.actions.remove(this.actions.size() - 1);
        };
    }

    /**
     * Null for any code outside 0 to 20, though postInit only passes codes in that range.
     */
    private Action toAction(int helperType) {
        return (0 == helperType) ? this.generateWorkflowAction //
                : (1 == helperType) ? this.viewWorkflowAction //
                : (2 == helperType) ? this.gotoWorkflowAction //
                : (3 == helperType) ? this.viewStockVoucherAction //
                : (4 == helperType) ? this.viewAccountVoucherAction //
                : (5 == helperType) ? this.viewWarehouseVoucherAction //
                : (6 == helperType) ? this.viewArAgingAction //
                : (7 == helperType) ? this.viewApAgingAction //
                : (8 == helperType) ? this.viewWipAction //
                : (9 == helperType) ? this.previewVoucherAction //
                : (10 == helperType) ? this.gotoAttachmentAction //
                : (11 == helperType) ? this.pushToDashboardAction //
                : (12 == helperType) ? this.resetNumberAction //
                : (13 == helperType) ? this.traceAction //
                : (14 == helperType) ? this.eventViewerAction //
                : (15 == helperType) ? this.logInformationAction //
                : (16 == helperType) ? this.gotoEnquiryAction //
                : (17 == helperType) ? this.recurringAction //
                : (18 == helperType) ? this.specialNoteAction //
                : (19 == helperType) ? this.alternativeAddressAction //
                : (20 == helperType) ? this.myCrmAction //
                : null;
    }

    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Set<Integer> availableHelperTypeSet = new HashSet<>();
    private final List<Action> actions = new ArrayList<>();
    private final Action generateWorkflowAction, viewWorkflowAction, gotoWorkflowAction, viewStockVoucherAction, viewAccountVoucherAction, viewWarehouseVoucherAction, viewArAgingAction, viewApAgingAction, viewWipAction, previewVoucherAction, gotoAttachmentAction, pushToDashboardAction, resetNumberAction, traceAction, eventViewerAction, logInformationAction, gotoEnquiryAction, recurringAction, specialNoteAction, alternativeAddressAction, myCrmAction;
}
