/*
 * Generates a WPO for one selected Woopt row through a web service, after a yes/no confirmation.
 * The service gets the row's main and option record keys. On "OK", the row is read again from
 * WOOPT and its four WPO fields are copied onto the bean copy handed to update.
 * furtherCheckEnabled turns the action off for rows without a usable recKey. Exceptions are
 * logged, and no message is shown for them.
 */
package com.solrolin.app.wo;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Woopt;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WooptGenerateWpoAction extends SingleSelectUpdateAction {
    
    @Override
    public void update(final Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            final int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_GENERATE_WPO"), (String) getValue("Name"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes goes on with generation; No or closing the dialog cancels.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // mainRecKey must be a BigInteger and recKey a BigDecimal; another type, or a null key
            // reaching toString below, throws and ends in the log only.
            final BigInteger mainRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAIN_REC_KEY);
            final BigDecimal optRecKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            final String userId = applicationHome.getUserId();
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            // Fills the variable so that getHomeEmpId has a value for the service call.
            EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeWoGenWpo(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), applicationHome.getOrgId(), applicationHome.getLocId(), userId, applicationHomeVariable.getHomeEmpId(), mainRecKey.toString(), optRecKey.toString());
            // Null means the service could not be reached.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            } else {
                // Generation happens on the server, so the row is read again by its key to pick up
                // the new WPO fields; only the first result is used.
                final List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WOOPT WHERE REC_KEY = ?", new Object[]{optRecKey}, Woopt.class);
                if (entities != null && !entities.isEmpty()) {
                    // Sets the fields on the copy passed in; if the read returns nothing, the copy
                    // is left unchanged but the done message still appears.
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_WPO_DOC_DATE, ((Woopt) entities.get(0)).getWpoDocDate());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_WPO_DOC_ID, ((Woopt) entities.get(0)).getWpoDocId());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_WPO_LOC_ID, ((Woopt) entities.get(0)).getWpoLocId());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_WPO_REC_KEY, ((Woopt) entities.get(0)).getWpoRecKey());
                }
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }
    
    public boolean furtherCheckEnabled(final Object bean) {
        try {
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // A null or negative key disables the action, and zero enables it: -1 gives false and
            // 0 gives true.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            return true;
        } catch (Exception ex) {
            // A bean without a readable recKey disables the action.
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }
    
    private void postInit() {
        // Sets the action's display name from the "wo" bundle.
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE_WPO"));
    }
    private static final Log LOG = LogFactory.getLog(WooptGenerateWpoAction.class);
    private static final String OK = "OK";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_WPO_LOC_ID = "wpoLocId";
    private static final String PROPERTY_WPO_REC_KEY = "wpoRecKey";
    private static final String PROPERTY_WPO_DOC_ID = "wpoDocId";
    private static final String PROPERTY_WPO_DOC_DATE = "wpoDocDate";
    /**
     * Loaded through the library bundle control, unlike the application bundle control used by the
     * other action.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wo", BundleControl.getLibBundleControl());
    
    public WooptGenerateWpoAction(final View compoundView, final Block optBlock) {
        super(compoundView, optBlock);
        postInit();
    }
}
