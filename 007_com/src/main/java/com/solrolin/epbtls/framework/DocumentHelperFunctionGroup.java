/*
 * Assembles the helper menu actions for a document view, split into four bands by null separators:
 * types 0 to 2, 3 to 9, 10 to 15 and 16 to 19. The constructor builds one action per type on the
 * compound view and records the enabled types. postInit appends enabled actions in type order and
 * places separators only between non-empty bands. Null elements in getActions' result therefore
 * mark separators, never leading, doubled or trailing.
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

    /**
     * Type 10 is the one action that is not a DocumentHelperAction; it shows attachments for the
     * document's top block.
     */
    public DocumentHelperFunctionGroup(View compoundView, int... availableHelperTypes) {
        generateWorkflowAction = new DocumentHelperAction(compoundView, 0);
        viewWorkflowAction = new DocumentHelperAction(compoundView, 1);
        gotoWorkflowAction = new DocumentHelperAction(compoundView, 2);
        
        viewStockVoucherAction = new DocumentHelperAction(compoundView, 3);
        viewAccountVoucherAction = new DocumentHelperAction(compoundView, 4);
        viewWarehouseVoucherAction = new DocumentHelperAction(compoundView, 5);
        viewArAgingAction = new DocumentHelperAction(compoundView, 6);
        viewApAgingAction = new DocumentHelperAction(compoundView, 7);
        viewWipAction = new DocumentHelperAction(compoundView, 8);
        previewVoucherAction = new DocumentHelperAction(compoundView, 9);
        
        // The top block is looked up once, here, so the attachment action stays bound to whichever
        // block is top at construction time.
        gotoAttachmentAction = new ShowAttachmentAction(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock());
        pushToDashboardAction = new DocumentHelperAction(compoundView, 11);
        resetNumberAction = new DocumentHelperAction(compoundView, 12);
        traceAction = new DocumentHelperAction(compoundView, 13);
        eventViewerAction = new DocumentHelperAction(compoundView, 14);
        logInformationAction = new DocumentHelperAction(compoundView, 15);
        gotoEnquiryAction = new DocumentHelperAction(compoundView, 16);
        recurringAction = new DocumentHelperAction(compoundView, 17);
        specialNoteAction = new DocumentHelperAction(compoundView, 18);
        alternativeAddressAction = new DocumentHelperAction(compoundView, 19);
        
        for( int availableHelperType: availableHelperTypes ){
            availableHelperTypeSet.add(availableHelperType);
        }
     
        // Must follow filling of the type set, because every addPotentialAction call filters
        // against it.
        postInit();
    }
    
    /**
     * Example with types {1, 4, 16}: the result is [viewWorkflowAction, null,
     * viewAccountVoucherAction, null, gotoEnquiryAction]. The separator before 16 is skipped
     * because the 10 to 15 band added nothing, so the last entry was already null.
     */
    public Action[] getActions(){
        return actions.toArray(new Action[0]);
    }
    
    public String getName(){
        return bundle.getString("STRING_DOCUMENT_HELPER_FUNCTION_GROUP_NAME");
    }
    
    /////////////////////private methods/////////////////////
    
    private void postInit(){
        addPotentialAction(0);
        addPotentialAction(1);
        addPotentialAction(2);
        
        // Separators are requested unconditionally; addPotentialSeparator decides whether one is
        // actually added.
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
        
        
        //if the last group action is a separator, then trim it off
        trimTrailingSeparator();
    }

    /**
     * Every type from 0 to 19 maps to a non-null action, and postInit asks for no other type, so
     * no null check is needed before adding.
     */
    private void addPotentialAction(int helperType){
        if( !availableHelperTypeSet.contains(helperType) )return;
        
        actions.add(toAction(helperType));
    }
    
    /**
     * Skips a separator at the start of the list or right after another separator, which keeps the
     * list from opening with a null or holding two in a row.
     */
    private void addPotentialSeparator(){
        if( actions.isEmpty() ||actions.get(actions.size()-1)==null ){
            return;
        }
        actions.add(null);
    }
    
    /**
     * A single removal is enough because addPotentialSeparator never lets two nulls stand next to
     * each other.
     */
    private void trimTrailingSeparator(){
        if( actions.isEmpty() || actions.get(actions.size()-1)!=null ){
            return;
        }
        actions.remove(actions.size() - 1);
    }
    
    /**
     * Equality tests map each type to its field; any number outside 0 to 19 yields null.
     */
    private Action toAction(int helperType){
        return 
            0==helperType?generateWorkflowAction:
            1==helperType?viewWorkflowAction:
            2==helperType?gotoWorkflowAction:              
            3==helperType?viewStockVoucherAction:
            4==helperType?viewAccountVoucherAction:
            5==helperType?viewWarehouseVoucherAction:
            6==helperType?viewArAgingAction:
            7==helperType?viewApAgingAction:
            8==helperType?viewWipAction:
            9==helperType?previewVoucherAction:
            10==helperType?gotoAttachmentAction:
            11==helperType?pushToDashboardAction:
            12==helperType?resetNumberAction:
            13==helperType?traceAction:
            14==helperType?eventViewerAction:
            15==helperType?logInformationAction:
            16==helperType?gotoEnquiryAction:
            17==helperType?recurringAction:
            18==helperType?specialNoteAction:
            19==helperType?alternativeAddressAction:            
            null;
    }
    
    /////////////////////////////////////private//////////////////////////////////////
    private static final Log LOG = LogFactory.getLog(DocumentHelperFunctionGroup.class);
    
    /**
     * The group label is read from this bundle by getName; a missing key throws
     * MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Set<Integer> availableHelperTypeSet = new HashSet<Integer>();
    private final List<Action> actions = new ArrayList<Action>();

    private final Action generateWorkflowAction;
    private final Action viewWorkflowAction;
    private final Action gotoWorkflowAction;
    private final Action viewStockVoucherAction;
    private final Action viewAccountVoucherAction;
    private final Action viewWarehouseVoucherAction;
    private final Action viewArAgingAction;
    private final Action viewApAgingAction;
    private final Action viewWipAction;
    private final Action previewVoucherAction;
    
    private final Action gotoAttachmentAction;
    private final Action pushToDashboardAction;
    private final Action resetNumberAction;
    private final Action traceAction;
    private final Action eventViewerAction;
    private final Action logInformationAction;
    
    private final Action gotoEnquiryAction;
    
    private final Action recurringAction;
    private final Action specialNoteAction;
    private final Action alternativeAddressAction;
}
