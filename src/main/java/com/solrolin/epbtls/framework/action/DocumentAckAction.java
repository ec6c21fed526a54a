/*
 * Accepts or rejects the selected document on the top block, depending on a type fixed at
 * construction. The action applies only to records with a non-negative rec key and status "E". For
 * those records it wraps the selected bean in a minimal header-module stub and lets an
 * acknowledgement module carry out the accept or reject. It then reloads the bean from its
 * database table so the view reflects the new state. Only the INVTRNRN application gets a copying
 * target.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.Invtrnimas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.module.AcknowledgementModule;
import com.solrolin.epbtls.module.LegacyDataBindingHeaderModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentAckAction extends SingleSelectUpdateAction implements DocumentViewBuilder.QuickAccessActionIdentifier{
    
    /**
     * Values for ackType. Any other value sets no action name and performs no acknowledgement.
     */
    public static final int ACK_TYPE_ACCEPT = 0;
    public static final int ACK_TYPE_REJECT = 1;
    
    private static final Log LOG = LogFactory.getLog(DocumentAckAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String SKIPPING_PROPERTY = "class";
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_POSTED = "E";
    private static final String INVTRNRN = "INVTRNRN";
    private static final String INVTRNIN = "INVTRNIN";
    private static final String INVTRNTN = "INVTRNTN";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    private final int ackType;
    
    public DocumentAckAction(final View compoundView, int ackType) {
        super(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock());
        this.ackType = ackType;
        // postInit must run after ackType is stored, because it chooses the action name from it.
        postInit();
    }

    @Override
    public void update(final Object beanCopyToUpdate) {
        
        try {
            
            // An ineligible bean returns without any remote call or reload.
            if (!furtherCheckEnabled(beanCopyToUpdate)) {
                return;
            }
            
            final ApplicationHome applicationHome = DocumentAckAction.super.getApplicationHome();
            
            // Without an application home, nothing is done.
            if (applicationHome == null) {
                return;
            }
                        
            // The stub serves the acknowledgement module only as a read-only header: it reports
            // the viewing state and no modification, and both save and edit report false.
            LegacyDataBindingHeaderModule legacyDataBindingHeaderModule = new LegacyDataBindingHeaderModule() {
                
                @Override
                public ApplicationHomeVariable getApplicationHomeVariable() {
                    return new ApplicationHomeVariable(applicationHome);
                }

                @Override
                public void refreshDocumentHeaderModule() {
                }

                @Override
                public boolean isDocumentModified() {
                    return false;
                }

                @Override
                public boolean doSave() {
                    return false;
                }

                @Override
                public boolean doEdit() {
                    return false;
                }

                @Override
                public Map<Object, List<Object>> getFactualExistingMapping() {
                    return null;
                }

                @Override
                public Object getComponentBindingSource() {
                    
                    try {
                        // Hands out a clone, so the module works on a copy and the bean itself
                        // changes only through the reload below. A failed clone is logged and
                        // yields null.
                        return BeanUtils.cloneBean(beanCopyToUpdate);
                        
                    } catch (Throwable throwable) {                        
                        LOG.error("error getting component binding source", throwable);
                    }
                    
                    return null;
                }

                @Override
                public void setDocumentModified(boolean documentModified) {
                }

                @Override
                public void rollStateMachine(Object state) {
                }

                @Override
                public Object getCurrentState() {
                    return OnlineDocumentHeaderModule.State.VIEWING;
                }

                @Override
                public void exitUI() {
                }
            };
                                                    
            // For app code INVTRNRN the copying target is app INVTRNIN with header class
            // Invtrnimas. For every other app, both hooks return null.
            AcknowledgementModule acknowledgementModule = new AcknowledgementModule(null, legacyDataBindingHeaderModule) {

                @Override
                public String getFactualCopyingTargetAppCode() {
                    if(INVTRNRN.equals(applicationHome.getAppCode())) {
                        return INVTRNIN;
                    }
                    return null;
                }

                @Override
                public Class getFactualCopyingTargetDocumentHeaderEntityClass() {
                    if(INVTRNRN.equals(applicationHome.getAppCode())) {
                        return Invtrnimas.class;
                    }
                    return null;
                }
                
            };
            
            // An ackType other than the two constants calls neither method, yet the bean is still
            // reloaded.
            if (ACK_TYPE_ACCEPT == ackType) {
                acknowledgementModule.doAccept();
            }
            
            else
                
            if (ACK_TYPE_REJECT == ackType) {
                acknowledgementModule.doReject();
            }
            
            // The reload's boolean outcome is not used here.
            synchWithRemote(beanCopyToUpdate);
            
        } catch (Throwable throwable) {
            
            LOG.error("error acting", throwable);
            
        }
        
    }
    
    @Override
    public boolean isQuickAccessAction() {
        // Keeps this action out of the quick-access actions.
        return false;
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        
        try {
            
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                        
            if (recKey == null || BigDecimal.ZERO.compareTo(recKey) >0) {
                return false;
            }    
                        
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            
            if (STATUS_POSTED.equals(statusFlgString)) {
                return true;
            }
            
            return false;
            
        } catch (Exception ex) {
            
            LOG.error("error further checking enabled", ex);
            
            return false;
        }
        
    }  
    
    private void postInit() {
        
        // Sets the superclass's byPassRecordControl flag before naming the action from the bundle
        // according to its type.
        super.byPassRecordControl = true;
        
        if (ACK_TYPE_ACCEPT == ackType) {
            putValue(Action.NAME, bundle.getString("ACTION_ACCEPT"));
        }
        
        else if (ACK_TYPE_REJECT == ackType) {
            putValue(Action.NAME, bundle.getString("ACTION_REJECT"));
        }
    }
    
    /**
     * Reloads every bean property except "class" from the row whose REC_KEY equals the bean's key,
     * in the table named after the bean's class. Returns true whenever no exception occurs, even
     * if no row matched, and returns false after logging a failure such as a missing column.
     */
    private boolean synchWithRemote(Object bean) {
        
        try {       
            
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            
            String tableName = StyleConvertor.toDatabaseStyle(bean.getClass().getSimpleName());
            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
            
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            
            // Only a single row set with a current row is applied; anything else leaves the bean
            // unchanged.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                
                Map description = PropertyUtils.describe(bean);
                                   
                for (Object key : description.keySet()) {

                    String fieldName = (String) key;

                    if (!SKIPPING_PROPERTY.equals(fieldName)) {

                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        Object value = rowSets.get(0).getObject(columnName);

                        BeanUtils.setProperty(bean, fieldName, value);
                    }
                }               

                rowSets.clear();                
            }
            
            return true;
            
        } catch (Throwable throwable) {
            
            LOG.error("error synching with remote", throwable);
            
            return false;
        }
        
    }
}
