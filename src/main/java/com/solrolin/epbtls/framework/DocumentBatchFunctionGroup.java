/*
 * Builds the ordered list of batch actions that a document view offers, from a set of batch type
 * codes given to the constructor. The constructor creates one DocumentBatchAction for each code
 * from 0 to 14 for the view and records the wanted codes in a set. It then calls postInit, which
 * walks a fixed order, keeps only the wanted actions and inserts null entries as separators.
 * getActions hands the result out as an array.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.DocumentBatchAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentBatchFunctionGroup {

    private static final Log LOG = LogFactory.getLog(DocumentBatchFunctionGroup.class);

    /**
     * Every action object is built whatever codes are passed; only the list assembled afterwards
     * depends on availableBatchTypes. The set must be filled before postInit runs, since postInit
     * reads it, and duplicate codes collapse in the set, so each action appears at most once.
     */
    @SuppressWarnings(value = "LeakingThisInConstructor")
    public DocumentBatchFunctionGroup(View compoundView, int... availableBatchTypes) {
        // initialize actions
        this.changeStoreIdAction = new DocumentBatchAction(compoundView, 0);
        this.markupAction = new DocumentBatchAction(compoundView, 1);
        this.applyMinPriceAction = new DocumentBatchAction(compoundView, 2);
        this.updatePriceBookAction = new DocumentBatchAction(compoundView, 7);
        this.updateDiscountAction = new DocumentBatchAction(compoundView, 8);
        this.applyPriceBookAction = new DocumentBatchAction(compoundView, 3);
        this.addFreightChargeAction = new DocumentBatchAction(compoundView, 12);
        this.genMPSAction = new DocumentBatchAction(compoundView, 4);
        this.adjustValueAction = new DocumentBatchAction(compoundView, 5);
        this.assignBatchIDAction = new DocumentBatchAction(compoundView, 6);
        this.customUpdateAction = new DocumentBatchAction(compoundView, 9);
        this.changeExpDlyDateAction = new DocumentBatchAction(compoundView, 10);
        this.purgeLineSupplierAction = new DocumentBatchAction(compoundView, 11);
        this.changeDueDateAction = new DocumentBatchAction(compoundView, 13);
        this.refreshAccIdAction = new DocumentBatchAction(compoundView, 14);

        // resolve available batch types
        for (int availableTransitionType : availableBatchTypes) {
            this.availableBatchTypeSet.add(availableTransitionType);
        };

        // populate actions
        postInit();
    }

    /**
     * Returns a new array on each call; null entries are the separator slots.
     */
    public Action[] getActions() {
        return actions.toArray(new Action[0]);
    }

    /**
     * ResourceBundle.getString throws MissingResourceException if the key is absent from the
     * bundle.
     */
    public String getName() {
        return bundle.getString("STRING_DOCUMENT_BATCH_FUNCTION_GROUP_NAME");
    }

    /**
     * The display order differs from the numeric codes: 12 comes after 8, and 13 after 10.
     * Example: codes 1, 11 and 99 give [markup, null, purgeLineSupplier]; 99 is never visited, and
     * the separator follows markup because the list is non-empty and its last entry is not null.
     */
    private void postInit() {
        // add action in proper sequence
        addPotentialAction(0);
        addPotentialAction(1);
        addPotentialAction(2);
        addPotentialAction(3);
        addPotentialAction(4);
        addPotentialAction(5);
        addPotentialAction(6);
        addPotentialAction(7);
        addPotentialAction(8);
        addPotentialAction(12);
        addPotentialAction(9);
        addPotentialAction(10);
        addPotentialAction(13);
        addPotentialSeparator();
        addPotentialAction(11);
        addPotentialAction(14);
    }

    /**
     * Codes not in the set are skipped, and so is a code with no mapped action.
     */
    private void addPotentialAction(int batchType) {
        if (!this.availableBatchTypeSet.contains(batchType)) {
            return;
        };
        final Action action = toAction(batchType);
        if (action == null){return;}
        this.actions.add(toAction(batchType));
    }

    /**
     * Adds nothing to an empty list or after another null, so the list never starts with a
     * separator or holds two in a row.
     */
    private void addPotentialSeparator() {
        if ((!this.actions.isEmpty()) && (this.actions.get(this.actions.size() - 1) != null)) {
            this.actions.add(null);
        };
    }
    /**
     * Maps a code to its action, or to null for any code outside 0 to 14.
     */
    private Action toAction(int batchType) {
         return (0 == batchType) ? this.changeStoreIdAction //
                     : (1 == batchType) ? this.markupAction //
                     : (2 == batchType) ? this.applyMinPriceAction //
                     : (7 == batchType) ? this.updatePriceBookAction//
                     : (8 == batchType) ? this.updateDiscountAction//
                     : (3 == batchType) ? this.applyPriceBookAction //
                     : (4 == batchType) ? this.genMPSAction //
                    : (5 == batchType) ? this.adjustValueAction //
                    : (6 == batchType) ? this.assignBatchIDAction //
                    : (9 == batchType) ? this.customUpdateAction //
                    : (10 == batchType) ? this.changeExpDlyDateAction //
                    : (11 == batchType) ? this.purgeLineSupplierAction //
                    : (12 == batchType) ? this.addFreightChargeAction //
                    : (13 == batchType) ? this.changeDueDateAction //
                    : (14 == batchType) ? this.refreshAccIdAction //
                     : null;
    }

     /**
      * Loaded once per instance when it is created, through the library's bundle control.
      */
     private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Set<Integer> availableBatchTypeSet = new HashSet<>();
    private final List<Action> actions = new ArrayList<>();
    private final Action changeStoreIdAction, markupAction, applyMinPriceAction,updatePriceBookAction,updateDiscountAction,applyPriceBookAction,addFreightChargeAction, genMPSAction,adjustValueAction,assignBatchIDAction,customUpdateAction,changeExpDlyDateAction, purgeLineSupplierAction,changeDueDateAction,refreshAccIdAction;
}
