/*
 * Builds the accept and reject actions for a document. The constructor creates DocumentAckAction
 * type 0 (accept) and type 1 (reject) on the compound view and records the enabled types. postInit
 * then adds accept before reject, each only if enabled. The order is fixed whatever order the
 * arguments came in, and types other than 0 and 1 add nothing.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.DocumentAckAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentAckFunctionGroup {

    /**
     * Passing no types leaves getActions returning an empty array; duplicates are merged by the
     * set.
     */
    public DocumentAckFunctionGroup(View compoundView, int... availableAckTypes) {
        acceptAction = new DocumentAckAction(compoundView, 0);
        rejectAction = new DocumentAckAction(compoundView, 1);
        
        for( int availableAckType: availableAckTypes ){
            availableAckTypeSet.add(availableAckType);
        }
   
        postInit();
    }
    
    /**
     * A new array is returned on each call; it holds no separators, only the enabled actions.
     */
    public Action[] getActions(){
        return actions.toArray(new Action[0]);
    }
    
    public String getName(){
        return bundle.getString("STRING_DOCUMENT_ACK_FUNCTION_GROUP_NAME");
    }
    
    /////////////////////private methods/////////////////////
    
    private void postInit(){
        addPotentialAction(0);
        addPotentialAction(1);
    }

    private void addPotentialAction(int ackType){
        // A type that was not enabled is dropped before the lookup.
        if( !availableAckTypeSet.contains(ackType) )return;
        
        Action action = toAction(ackType);
        if( action!=null ){//in case any action might not be used
            actions.add(toAction(ackType));
        }
    }
    
    /**
     * Any number other than 0 or 1 yields null, which addPotentialAction discards.
     */
    private Action toAction(int ackType){
        return 
            0==ackType?acceptAction:
            1==ackType?rejectAction:
            null;
    }
    
    /////////////////////////////////////private//////////////////////////////////////
    private static final Log LOG = LogFactory.getLog(DocumentAckFunctionGroup.class);
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Set<Integer> availableAckTypeSet = new HashSet<Integer>();
    private final List<Action> actions = new ArrayList<Action>();

    private final Action acceptAction;
    private final Action rejectAction;    
}
