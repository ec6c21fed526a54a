/*
 * Builds the ordered list of Swing actions for a document's batch menu. The constructor creates
 * one DocumentBatchAction per batch type 0 to 10 on the compound view and records which types the
 * caller enabled. postInit then visits types 0 to 10 in ascending order and keeps only the enabled
 * ones. getActions returns them in that type order, whatever order the arguments came in; getName
 * reads the group label from the epbtls bundle.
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

    /**
     * Duplicate types collapse in the set. Types outside 0 to 10 are recorded but never requested
     * by postInit, so they add nothing; no arguments at all gives an empty action list.
     */
    public DocumentBatchFunctionGroup(View compoundView, int... availableBatchTypes) {
        changeStoreIdAction = new DocumentBatchAction(compoundView, 0);
        markupAction = new DocumentBatchAction(compoundView, 1);
        applyMinPriceAction = new DocumentBatchAction(compoundView, 2);
        updatePriceBookAction = new DocumentBatchAction(compoundView, 7);
        updateDiscountAction = new DocumentBatchAction(compoundView, 8);
        applyPriceBookAction = new DocumentBatchAction(compoundView, 3);
        genMPSAction = new DocumentBatchAction(compoundView, 4);
        adjustValueAction = new DocumentBatchAction(compoundView, 5);
        assignBatchIDAction = new DocumentBatchAction(compoundView, 6);
        customUpdateAction = new DocumentBatchAction(compoundView, 9);
        changeExpDlyDateAction = new DocumentBatchAction(compoundView, 10);
        
        for( int availableTransitionType: availableBatchTypes ){
            availableBatchTypeSet.add(availableTransitionType);
        }
   
        // Must run after the set is filled, since addPotentialAction filters against it; calling
        // it earlier would leave the list empty.
        postInit();
    }
    
    /**
     * Returns a new array on each call, so callers cannot change the internal list through it.
     */
    public Action[] getActions(){
        return actions.toArray(new Action[0]);
    }
    
    public String getName(){
        return bundle.getString("STRING_DOCUMENT_BATCH_FUNCTION_GROUP_NAME");
    }
    
    /////////////////////private methods/////////////////////
    
    private void postInit(){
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
        addPotentialAction(10);
    }

    private void addPotentialAction(int batchType){
        // Disabled types are skipped before any lookup, so an action that exists but was not
        // requested never reaches the list.
        if( !availableBatchTypeSet.contains(batchType) )return;
        
        Action action = toAction(batchType);
        if( action!=null ){//in case any action might not be used
            actions.add(toAction(batchType));
        }
    }
        
    /**
     * Each branch tests equality, so the out-of-sequence placement of 7 and 8 does not change the
     * result; any other number yields null.
     */
    private Action toAction(int batchType){
        return 
            0==batchType?changeStoreIdAction:
            1==batchType?markupAction:
            2==batchType?applyMinPriceAction:
            7==batchType?updatePriceBookAction:
            8==batchType?updateDiscountAction:
            3==batchType?applyPriceBookAction:
            4==batchType?genMPSAction:
            5==batchType?adjustValueAction:
            6==batchType?assignBatchIDAction:
            9==batchType?customUpdateAction:
            10==batchType?changeExpDlyDateAction:
            null;
    }
    
    /////////////////////////////////////private//////////////////////////////////////
    private static final Log LOG = LogFactory.getLog(DocumentBatchFunctionGroup.class);
    
    /**
     * Loaded once per instance through the library bundle control; getName fails with a
     * MissingResourceException if the key is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Set<Integer> availableBatchTypeSet = new HashSet<Integer>();
    private final List<Action> actions = new ArrayList<Action>();

    private final Action changeStoreIdAction;
    private final Action markupAction;
    private final Action applyMinPriceAction;
    private final Action updatePriceBookAction;
    private final Action updateDiscountAction;
    private final Action applyPriceBookAction;
    private final Action genMPSAction;
    private final Action adjustValueAction;
    private final Action assignBatchIDAction;
    private final Action customUpdateAction;
    private final Action changeExpDlyDateAction;
}
