/*
 * Hands the selected header record to the separate "TRANSY" application and refreshes the view
 * when that application reports a transfer. update checks edit mode and uncommitted changes, then
 * loads the header as a Grmas entity by recKey. It builds an ApplicationHomeVariable and a
 * parameter map naming the header and its Grline item class, calls the application and reads its
 * "TRANSFERRED" output. furtherCheckEnabled offers the action only for records with status "A".
 */
package com.solrolin.app.grn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.Grmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GrmasTransyAction extends SingleSelectUpdateAction {
    
    /**
     * All failures are caught at the end and only logged. The early returns for a missing
     * application home, no matching entity or a null application give the user no message.
     */
    public final void update(Object beanCopyToUpdate) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return ;
            }
            
            // The view must be in editing mode and have no uncommitted changes; each failed check
            // shows its own message and stops.
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(
                        null, 
                        bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_EDIT"), 
                        (String) getValue(Action.NAME), 
                        JOptionPane.INFORMATION_MESSAGE);
                return ;
            }
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(
                        null, 
                        bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_EDIT"), 
                        (String) getValue(Action.NAME), 
                        JOptionPane.INFORMATION_MESSAGE);
                return ;
            }
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            // A parameterised query bound to recKey and mapped to Grmas; if several entities come
            // back, only the first is used.
            final List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM GRMAS WHERE REC_KEY = ?", new Object[] {recKey} , Grmas.class);
            if (entities == null || entities.isEmpty()) {
                return ;
            }
            
            // The called application runs under the fixed app code "GRN" with the current home's
            // charset, org id, loc id and user id.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            applicationHomeVariable.setHomeAppCode("GRN");
            applicationHomeVariable.setHomeCharset(applicationHome.getCharset());
            applicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
            applicationHomeVariable.setHomeLocId(applicationHome.getLocId());
            applicationHomeVariable.setHomeUserId(applicationHome.getUserId());
            
            // Keys passed to the TRANSY application: the application code, the header entity
            // instance and the class of its item entities.
            final Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("APP_CODE", "GRN");
            parameters.put("HEADER_ENTITY_INSTANCE", (Grmas) entities.get(0));
            parameters.put("ITEM_ENTITY_CLASS", Grline.class);
            
            // A null result ends the action silently, with no message and no reselect.
            final EpbApplication transyApplication = EpbApplicationUtility.callEpbApplication("TRANSY", parameters, false, false, applicationHomeVariable);
            if (transyApplication == null) {
                return ;
            }
            
            final Map<String, Object> outputs = transyApplication.getOutputs();
            // The value is unboxed straight from the outputs map, so a missing "TRANSFERRED" entry
            // throws, and the catch only logs it. A value of false ends the action with no message
            // and no reselect.
            final boolean transferred = (Boolean) outputs.get("TRANSFERRED");
            if (!transferred) {
                return ;
            }
            
            // Reached only after a reported transfer; the message is shown, then reselect reloads
            // through the base class.
            JOptionPane.showMessageDialog(
                    null, 
                    bundle.getString("MESSAGE_DONE"),
                    (String) getValue(Action.NAME), 
                    JOptionPane.INFORMATION_MESSAGE);
            
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }//end try
    }
    
    /**
     * Returns true only when recKey is non-null and non-negative and statusFlg equals "A". For
     * example, recKey 15 with status "A" gives true, while any other status or a null status gives
     * false. Exceptions while reading the properties also give false.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            final String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return STATUS_ACTIVE.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }
    
    /**
     * Runs from the constructor after super(...), when the bundle field has already been
     * initialised.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_AUTOMATCH"));
    }
    
    private static final Log LOG = LogFactory.getLog(GrmasTransyAction.class);
    /**
     * Bean property names read by reflection in update and furtherCheckEnabled.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    /**
     * Status value that enables the action.
     */
    private static final String STATUS_ACTIVE = "A";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());

    public GrmasTransyAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
