/*
 * Implements a Swing action that moves a selected document through a status transition chosen at
 * construction: post, undo post, cancel, undo cancel, complete, withdraw posting or withdraw
 * approval. The constructor stores the transition type and sets the action's label, and for some
 * types an icon. update first asks furtherCheckEnabled whether the bean's statusFlg allows that
 * transition. It then copies the bean's properties into a map keyed by database-style names and
 * hands the map to DocumentFunctionModule to run the transition. On success it re-queries the
 * compound view for the same recKey.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.module.DocumentFunctionModule;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.ImageIcon;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTransitionAction extends SingleSelectUpdateAction{
    
    /**
     * Any failure along the way, such as a missing property or a wrong cast, lands in the
     * Throwable catch and is only logged, so the caller gets no exception and the view is not
     * refreshed.
     */
    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // The status gate comes first so a document in the wrong state never reaches the
            // module; an unknown transition type also stops here, because furtherCheckEnabled
            // returns false for it.
            if(!furtherCheckEnabled(beanCopyToUpdate)){
                return ;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if(applicationHome==null){
                return ;
            }
            // Each bean property name is converted with StyleConvertor.toDatabaseStyle before it
            // is put in the map, so the module receives column-style keys rather than Java
            // property names; the values themselves are passed unchanged.
            Map<String,Object> columnToValueMapping = new HashMap<String, Object>();
            Map beanDescription = PropertyUtils.describe(beanCopyToUpdate);
            for(Object key:beanDescription.keySet()){
                Object value = beanDescription.get(key);
                columnToValueMapping.put(StyleConvertor.toDatabaseStyle((String)key), value);
            }
            beanDescription.clear();
            DocumentFunctionModule documentFunctionModule = new DocumentFunctionModule(
                    new ApplicationHomeVariable(applicationHome), 
                    columnToValueMapping, 
                    null);
            columnToValueMapping.clear();
            boolean succeeded;
            // Exactly one module call runs, picked by transitionType; the final else only catches
            // types outside 0 to 6.
            if(TRANSITION_TYPE_POST==transitionType){
                succeeded = documentFunctionModule.post();
            }else if(TRANSITION_TYPE_UNDO_POST==transitionType){
                succeeded = documentFunctionModule.undoPost();
            }else if(TRANSITION_TYPE_CANCEL==transitionType){
                succeeded = documentFunctionModule.cancel();
            }else if(TRANSITION_TYPE_UNDO_CANCEL==transitionType){
                succeeded = documentFunctionModule.undoCancel();
            }else if(TRANSITION_TYPE_COMPLETE==transitionType){
                succeeded = documentFunctionModule.complete();
            }else if(TRANSITION_TYPE_WITHDRAW_POSTING==transitionType){
                succeeded = documentFunctionModule.withdrawPosting();
            }else if(TRANSITION_TYPE_WITHDRAW_APPROVAL==transitionType){
                succeeded = documentFunctionModule.withdrawApproval();
            }else{
                return;
            }
            // A false result ends the update without re-querying, so the view keeps showing the
            // row as it was before.
            if(!succeeded){
                return ;
            }
            // The transitioned document is read back by re-querying the compound view with the
            // single criterion recKey = the bean's key.
            BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(recKey);
            criteriaItems.add(criteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(super.compoundView, criteriaItems);
            criteriaItems.clear();
        } catch (Throwable ex) {
            LOG.error("error acting", ex);
        }
    }
    
    private static final Log LOG = LogFactory.getLog(DocumentTransitionAction.class);
    
    /**
     * Bean property names read by furtherCheckEnabled and update; the selected bean must have
     * matching getters.
     */
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    
    /**
     * Status codes compared against statusFlg; a flag that is none of these letters disables every
     * transition.
     */
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_CANCELLED = "B";
    private static final String STATUS_APPROVING = "C";
    private static final String STATUS_POSTING = "D";
    private static final String STATUS_POSTED = "E";
    private static final String STATUS_APPROVED = "H";
    private static final String STATUS_CHECKED = "I";
    private static final String STATUS_QC_IN_PROCESS = "J";
    
    /**
     * Instance field initialisers run after the superclass constructor returns, so bundle is ready
     * when the constructor body calls postInit, but not before.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "epbtls", BundleControl.getLibBundleControl());
    
    /**
     * Codes accepted for transitionType; each selects both the label set in postInit and the
     * module call made in update.
     */
    public static final int TRANSITION_TYPE_POST = 0;
    public static final int TRANSITION_TYPE_UNDO_POST = 1;
    public static final int TRANSITION_TYPE_CANCEL = 2;
    public static final int TRANSITION_TYPE_UNDO_CANCEL = 3;
    public static final int TRANSITION_TYPE_COMPLETE = 4;
    public static final int TRANSITION_TYPE_WITHDRAW_POSTING = 5;
    public static final int TRANSITION_TYPE_WITHDRAW_APPROVAL = 6;
    
    private final int transitionType;
    
    /**
     * A block view index of -1 is passed to the superclass instead of a caller-supplied index.
     */
    public DocumentTransitionAction(View compoundView, int transitionType) {
        super(compoundView, -1);
        this.transitionType = transitionType;
        postInit();
    }
    
    public boolean furtherCheckEnabled(Object bean){
        try{
            // BeanUtils.getProperty returns the value as a String; a missing statusFlg property
            // throws and is logged, giving false, while a null flag matches no constant and also
            // gives false.
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            if(TRANSITION_TYPE_POST==transitionType){
                return STATUS_ACTIVE.equals(statusFlgString)||
                        STATUS_APPROVED.equals(statusFlgString)||
                        STATUS_CHECKED.equals(statusFlgString)||
                        STATUS_QC_IN_PROCESS.equals(statusFlgString);
            }else if(TRANSITION_TYPE_UNDO_POST==transitionType){
                return STATUS_POSTED.equals(statusFlgString);
            }else if(TRANSITION_TYPE_CANCEL==transitionType){
                return STATUS_ACTIVE.equals(statusFlgString);
            }else if(TRANSITION_TYPE_UNDO_CANCEL==transitionType){
                return STATUS_CANCELLED.equals(statusFlgString);
            }else if(TRANSITION_TYPE_COMPLETE==transitionType){
                return STATUS_POSTED.equals(statusFlgString);
            }else if(TRANSITION_TYPE_WITHDRAW_POSTING==transitionType){
                return STATUS_POSTING.equals(statusFlgString);
            }else if(TRANSITION_TYPE_WITHDRAW_APPROVAL==transitionType){
                return STATUS_APPROVING.equals(statusFlgString)||STATUS_APPROVED.equals(statusFlgString);
            }else{
                return false;
            }
        }catch(Exception ex){
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }
    
    /**
     * Only post, cancel and complete get an icon; the other types get just a localised name.
     */
    private void postInit(){
        if(TRANSITION_TYPE_POST==transitionType){
            putValue(javax.swing.Action.NAME, bundle.getString("ACTION_POST_DOCUMENT"));
            putValue(javax.swing.Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/post16.png")));
        }else if(TRANSITION_TYPE_UNDO_POST==transitionType){
            putValue(javax.swing.Action.NAME, bundle.getString("ACTION_UNDO_POST_DOCUMENT"));
        }else if(TRANSITION_TYPE_CANCEL==transitionType){
            putValue(javax.swing.Action.NAME, bundle.getString("ACTION_CANCEL_DOCUMENT"));
            putValue(javax.swing.Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/cancel16.png")));
        }else if(TRANSITION_TYPE_UNDO_CANCEL==transitionType){
            putValue(javax.swing.Action.NAME, bundle.getString("ACTION_UNDO_CANCEL_DOCUMENT"));
        }else if(TRANSITION_TYPE_COMPLETE==transitionType){
            putValue(javax.swing.Action.NAME, bundle.getString("ACTION_COMPLETE_DOCUMENT"));
            putValue(javax.swing.Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/finish16.png")));
        }else if(TRANSITION_TYPE_WITHDRAW_POSTING==transitionType){
            putValue(javax.swing.Action.NAME, bundle.getString("ACTION_WITHDRAW_POSTING_DOCUMENT"));
        }else if(TRANSITION_TYPE_WITHDRAW_APPROVAL==transitionType){
            putValue(javax.swing.Action.NAME, bundle.getString("ACTION_WITHDRAW_APPROVAL_DOCUMENT"));
        }
        // Tooltip and long description reuse the name, so for a type outside 0 to 6 all three
        // carry whatever NAME already held.
        putValue(javax.swing.Action.SHORT_DESCRIPTION, getValue(javax.swing.Action.NAME));
        putValue(javax.swing.Action.LONG_DESCRIPTION, getValue(javax.swing.Action.NAME));
    }
}
