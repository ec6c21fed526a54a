/*
 * Accepts or rejects the single selected document row on the top block of a document view, and is
 * usable only when that row has a non-negative record key and posted status. On update it builds a
 * minimal header module that exposes a clone of the selected bean and reports a viewing,
 * unmodified state. It hands that module to an AcknowledgementModule and calls accept or reject.
 * It then reloads every bean property from the database row with the same key. The current
 * application code chooses the copying target app code returned by the acknowledgement module.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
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

public class DocumentAckAction extends SingleSelectUpdateAction implements DocumentViewBuilder.QuickAccessActionIdentifier {

    private static final Log LOG = LogFactory.getLog(DocumentAckAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * PropertyUtils.describe includes the read-only class property, which has no matching column
     * and cannot be set, so the sync loop skips it.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_POSTED = "E";
    private static final String INVTRNRN = "INVTRNRN";
    private static final String INVTRNIN = "INVTRNIN";
    private static final String INVTRNTN = "INVTRNTN";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    public final static int ACK_TYPE_ACCEPT = 0;
    public final static int ACK_TYPE_REJECT = 1;
    /**
     * Values other than ACK_TYPE_ACCEPT or ACK_TYPE_REJECT leave the action without a name, and
     * update then only runs the remote sync.
     */
    private final int ackType;

    public DocumentAckAction(View compoundView, int ackType) {
        super(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock());
        this.ackType = ackType;
        
        // Runs after ackType is assigned because postInit reads it to pick the label.
        postInit();
    }

    @Override
    public boolean isQuickAccessAction() {
        return false;
    }

    
    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // The same check used for enablement is repeated, so a call with a keyless or unposted
            // bean returns without acting.
            if(!furtherCheckEnabled(beanCopyToUpdate)) {
                return;
            }
            
            final ApplicationHome applicationHome = super.getApplicationHome();
            if(applicationHome == null) {
                return;
            }
            
            final LegacyDataBindingHeaderModule dataBindingHeaderModule = new LegacyDataBindingHeaderModule() {
            
                @Override
                public ApplicationHomeVariable getApplicationHomeVariable() {
                    return new ApplicationHomeVariable(applicationHome);
                }

                @Override
                public Object getComponentBindingSource() {
                    Object ret = null;
                    try {
                        // The acknowledgement module gets a copy, not the selected bean; if
                        // cloning fails the error is logged and null is returned.
                        ret = BeanUtils.cloneBean(beanCopyToUpdate);
                    } catch(Throwable throwable) {
                        LOG.error("error getting component binding source", throwable);
                    }
                    return ret;
                }
                
                @Override
                public void rollStateMachine(Object newState) { }

                @Override
                public boolean isDocumentModified() {
                    return false;
                }

                @Override
                public void setDocumentModified(boolean enabled) { }

                @Override
                public void refreshDocumentHeaderModule() { }

                @Override
                public boolean doEdit() {
                    return false;
                }

                @Override
                public boolean doSave() {
                    return false;
                }

                @Override
                public Object getCurrentState() {
                    // The module always reports VIEWING, and the save, edit and modification hooks
                    // do nothing, so acknowledging never triggers editing or saving through this
                    // header.
                    return OnlineDocumentHeaderModule.State.VIEWING;
                }

                @Override
                public Map<Object, List<Object>> getFactualExistingMapping() {
                    return null;
                }
                
                @Override
                public void exitUI() { }
            };
            final AcknowledgementModule acknowldgementModule = new AcknowledgementModule(null, dataBindingHeaderModule) {
            
                @Override
                public String getFactualCopyingTargetAppCode() {
                    String result = null;
                    
                    // For example, app code INVTRNRN gives INVTRNIN, INVTRNIN gives INVTRNTN, and
                    // any other code gives null.
                    if(INVTRNRN.equals(applicationHome.getAppCode())) {
                        result = INVTRNIN;
                    } else if(INVTRNIN.equals(applicationHome.getAppCode())) {
                        result = INVTRNTN;
                    }
                    
                    return result;
                }
            };
            if(ACK_TYPE_ACCEPT == ackType) {
                acknowldgementModule.doAccept();
            } else if(ACK_TYPE_REJECT == ackType) {
                acknowldgementModule.doReject();
            }
            // Runs only if accept or reject returned normally; an exception skips the sync and is
            // logged. The boolean result is ignored.
            synchWithRemote(beanCopyToUpdate);
            
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }

    /**
     * Returns true only when recKey is a non-null BigDecimal that is zero or more and statusFlg is
     * exactly "E". For example, key 0 with status E gives true, while key -1 or status A gives
     * false. A missing property or a non-BigDecimal key throws, is logged, and gives false.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }        
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            if(STATUS_POSTED.equals(statusFlgString)) {
                return true;
            }
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
        }
        
        return false;
    }

    private void postInit() {
        super.byPassRecordControl = true;
        
        if(ACK_TYPE_ACCEPT == ackType) {
            putValue(Action.NAME, bundle.getString("ACTION_ACCEPT"));
        } else if(ACK_TYPE_REJECT == ackType) {
            putValue(Action.NAME, bundle.getString("ACTION_REJECT"));
        }
    }

    
    private boolean synchWithRemote(Object bean) {
        try {
            
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // The table name comes from the bean's simple class name converted to database style,
            // so the bean class must mirror a table that has a REC_KEY column.
            String tableName = StyleConvertor.toDatabaseStyle(bean.getClass().getSimpleName());
            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;        
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
        
            // The copy happens only when exactly one row set comes back and it has a first row;
            // next() also moves the cursor onto that row before getObject is used.
            if(rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                Map properties = PropertyUtils.describe(bean);
                
                for (Object property : properties.keySet()) {
                    String propertyString = (String) property;
                    if(SKIPPING_PROPERTY.equals(propertyString)) {
                        continue;
                    }
                    // Each property name is converted to its column name. A missing column throws,
                    // which stops the loop: properties already copied keep their new values and
                    // the method returns false.
                    String rsString = StyleConvertor.toDatabaseStyle(propertyString);
                    Object rsObject = rowSets.get(0).getObject(rsString);
                    BeanUtils.setProperty(bean, propertyString, rsObject);
                }
                rowSets.clear();
            }
            // Also returns true when no matching row was found and the bean was left unchanged.
            return true;
        } catch(Throwable throwable) {
            LOG.error("error synching with remote", throwable);
        }
        return false;
    }
}
