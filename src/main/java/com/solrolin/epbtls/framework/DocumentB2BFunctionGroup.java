/*
 * Builds the B2B menu actions for a document. The constructor creates one DocumentB2BAction per
 * type 0 to 5, and postInit adds the enabled ones in three bands, {0,1}, {2,3} and {4,5}. Before
 * the second and third band it requests a null separator, which is added only after a non-null
 * entry. Example with types {1, 4}: getActions returns [viewRFQGenerationLogAction, null,
 * allocateAction].
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.DocumentB2BAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentB2BFunctionGroup {

    public DocumentB2BFunctionGroup(View compoundView, int... availableB2bTypes) {
        generateRFQAction = new DocumentB2BAction(compoundView, 0);
        viewRFQGenerationLogAction = new DocumentB2BAction(compoundView, 1);
        
        generatePOAction = new DocumentB2BAction(compoundView, 2);
        viewPOGenerationLogAction = new DocumentB2BAction(compoundView, 3);
        allocateAction = new DocumentB2BAction(compoundView, 4);
        
        refreshSupplierAction = new DocumentB2BAction(compoundView, 5);
        
        for( int availableB2bType: availableB2bTypes ){
            availableB2BTypeSet.add(availableB2bType);
        }
   
        // Must run after the enabled set is filled, since each addPotentialAction call consults
        // it.
        postInit();
    }
    
    /**
     * Null elements in the returned array are separators. Unlike the helper group, no trailing one
     * is trimmed: with only type 0 enabled, the result is [generateRFQAction, null].
     */
    public Action[] getActions(){
        return actions.toArray(new Action[0]);
    }
    
    public String getName(){
        return bundle.getString("STRING_DOCUMENT_B2B_FUNCTION_GROUP_NAME");
    }
    
    /////////////////////private methods/////////////////////
    
    private void postInit(){
        addPotentialAction(0);
        addPotentialAction(1);
        
        // Added only if band {0,1} produced an action, so a list that starts at band {2,3} has no
        // leading null.
        addPotentialSeparator();
        addPotentialAction(2);
        addPotentialAction(3);
        
        // The last-entry test means an empty middle band cannot cause two separators in a row.
        addPotentialSeparator();
        addPotentialAction(4);
        addPotentialAction(5);
    }

    private void addPotentialAction(int batchType){
        if( !availableB2BTypeSet.contains(batchType) )return;
        
        Action action = toAction(batchType);
        if( action!=null ){//in case any action might not be used
            actions.add(toAction(batchType));
        }
    }
    
    private void addPotentialSeparator(){
        // Nothing is added when the list is empty or already ends in a separator.
        if( actions.isEmpty() ||actions.get(actions.size()-1)==null ){
            return;
        }
        actions.add(null);
    }
    
    /**
     * Types 0 to 5 map to their actions by equality tests; any other number yields null and is
     * dropped by addPotentialAction.
     */
    private Action toAction(int batchType){
        return 
            0==batchType?generateRFQAction:
            1==batchType?viewRFQGenerationLogAction:
            2==batchType?generatePOAction:
            3==batchType?viewPOGenerationLogAction:
            4==batchType?allocateAction:
            5==batchType?refreshSupplierAction:
            null;
    }
    
    /////////////////////////////////////private//////////////////////////////////////
    private static final Log LOG = LogFactory.getLog(DocumentB2BFunctionGroup.class);
    
    /**
     * getName reads the group label from this bundle and fails with MissingResourceException if
     * the key is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Set<Integer> availableB2BTypeSet = new HashSet<Integer>();
    private final List<Action> actions = new ArrayList<Action>();

    private final Action generateRFQAction;
    private final Action viewRFQGenerationLogAction;

    private final Action generatePOAction;
    private final Action viewPOGenerationLogAction; 
    private final Action allocateAction;
    
    private final Action refreshSupplierAction;

}
