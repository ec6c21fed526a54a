/*
 * Undoes the cancellation of the selected BOM header through the server's document logic. The
 * action is enabled only for a row with a non-negative recKey whose statusFlg equals
 * STATUS_CANCELLED ("B"). On update it checks the UNDOCANCEL privilege and asks for confirmation,
 * then sends the key and time stamp as a "BOMMAS"/"UNDOCANCEL" request. After an "OK" reply it
 * reloads the header, copies the new time stamp and status into the bean copy, merges the row
 * locally, reports success and reselects.
 */
package com.solrolin.app.bommas;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Bommas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BomUndoCancelAction extends SingleSelectUpdateAction {

    private void postInit() {
        // NAME is the Action key inherited through the superclass; its text comes from the bundle.
        putValue(NAME, bundle.getString("ACTION_UNDOCANCEL_BOM"));
    }
    private static final Log LOG = LogFactory.getLog(BomUndoCancelAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    /**
     * Undo is enabled only when the row's status string equals this value.
     */
    private static final String STATUS_CANCELLED = "B";
    private final ResourceBundle bundle = ResourceBundle.getBundle("bommas", BundleControl.getLibBundleControl());

    /**
     * Creates a new instance of the BomUndoCancelAction
     * @param compoundView
     * @param block 
     */
    public BomUndoCancelAction(View compoundView, Block block) {
        super(compoundView, block);

        postInit();
    }

    @Override
    public final void update(Object beanCopyToUpdate) {

        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home the action returns quietly.
            if (applicationHome == null) {
                return;
            }

            // Requires the UNDOCANCEL privilege for the current user, location and application
            // code.
            boolean cancelPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "UNDOCANCEL");
            if (!cancelPri) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVELEGE_UNDOCANCEL"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_UNDOCANCEL"), (String) getValue(NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes continues to the server call.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            // The bean copy's key and time stamp are what the server receives.
            BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            String userId = applicationHome.getUserId();

            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // The key goes out as its string form, e.g. 56 becomes "56".
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey + "", timeStamp, userId, "BOMMAS", "UNDOCANCEL", null, null, null, null);
            // No result from the web service call is reported as a communication error, and the
            // row is not reselected.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            } else { // OK
                // Fetches the header again by key after the server has changed it.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM BOMMAS WHERE REC_KEY = ?", new Object[]{recKey}, Bommas.class);
                if (!(entities == null || entities.isEmpty())) {
                    // Only the first returned row is processed, because of the break at the end of
                    // the body.
                    for (Iterator iterator = entities.iterator(); iterator.hasNext();) {
                        Object entity = iterator.next();
                        List<Object> entitiesToPersist = new ArrayList<Object>();
                        Bommas bommas = (Bommas) entity;
                        entitiesToPersist.add(entity);
                        // Status and time stamp in the bean copy now match the server, so the
                        // enabled checks see the restored status after reselect.
                        BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP, bommas.getTimeStamp());
                        BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_STATUS_FLG, bommas.getStatusFlg());
                        // Stores the reloaded header in local storage, keyed by its record key.
                        EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToPersist);
                        break;
                    }
                }
            }

            // Shown after an "OK" reply even if the reload found no row.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            super.reselect();
        } catch (Exception ex) {
            // Exceptions, including bad casts on the bean's properties, are logged and not shown.
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Rows with no key or a negative key can never be undone; a key of 0 passes to the
            // status check.
            if(recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            
            // Read as a string, so a char flag 'B' matches STATUS_CANCELLED.
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return STATUS_CANCELLED.equals(statusFlgString);
        } catch (Exception ex) {
            // A bean that cannot be read counts as not enabled.
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }
}
