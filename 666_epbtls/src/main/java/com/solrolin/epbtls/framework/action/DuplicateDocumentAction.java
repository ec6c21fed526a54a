/*
 * Implements a Swing action that copies the selected document. act checks the user's NEW privilege
 * for the current application and reads the bean's recKey. It then asks
 * EpbApplicationUtility.duplicateDocument for a copy, and when a new key comes back it re-queries
 * the compound view by that key so the copy is loaded.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DuplicateDocumentAction extends SingleSelectAction{
    
    /**
     * Nothing is duplicated without an application home or the NEW privilege; a denied check shows
     * a message titled with this action's name.
     */
    @Override
    public void act(Object object) {
        try{
            ApplicationHome applicationHome = super.getApplicationHome();
            if(applicationHome==null){
                LOG.debug("no application home found");
                return ;
            }
            boolean privilegeCheckResult = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_NEW);
            if(!privilegeCheckResult){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String)getValue(javax.swing.Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // recKey is read through describe and turned into text with toString, so a bean whose
            // recKey is null fails here with a NullPointerException that the catch logs.
            Map description = PropertyUtils.describe(object);
            String recKeyString = description.get(PROPERTY_REC_KEY).toString();
            
            String newRecKeyString = EpbApplicationUtility.duplicateDocument(new ApplicationHomeVariable(applicationHome), recKeyString);
            // A null key means no copy was produced, so the view is left as it is.
            if(newRecKeyString==null){
                return ;
            }
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
            criteriaItem.setKeyWord("=");
            // The returned key must be a decimal string; any other text makes the BigDecimal
            // constructor throw, and that is only logged.
            criteriaItem.setValue(new BigDecimal(newRecKeyString));
            criteriaItems.add(criteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(compoundView, criteriaItems);
            criteriaItems.clear();
        }catch(Throwable ex){
            LOG.error("error duplicating document", ex);
        }
    }
    
    private static final Log LOG = LogFactory.getLog(DuplicateDocumentAction.class);
    
    private static final String PRIVILEGE_NEW = "NEW";
    
    private static final String PROPERTY_REC_KEY = "recKey";
    
    /**
     * Instance field initialisers run after the superclass constructor, so bundle is available
     * when postInit runs from the constructor body.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "epbtls", BundleControl.getLibBundleControl());
    
    public DuplicateDocumentAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        postInit();
    }
    
    private void postInit(){
        putValue(javax.swing.Action.NAME, bundle.getString("ACTION_DUPLICATE_DOCUMENT"));
        putValue(javax.swing.Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/duplicate16.png")));
        putValue(javax.swing.Action.SHORT_DESCRIPTION, getValue(javax.swing.Action.NAME));
        putValue(javax.swing.Action.LONG_DESCRIPTION, getValue(javax.swing.Action.NAME));
    }
}
