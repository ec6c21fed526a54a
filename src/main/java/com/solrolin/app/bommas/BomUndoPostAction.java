/*
 * Undoes the posting of one selected BOMMAS record. furtherCheckEnabled enables the action only
 * for a record with a non-negative key and status "C". update checks the user's UNDOPOST
 * privilege, asks for confirmation, and calls the document-logic web service with the record key,
 * time stamp and user. After an OK reply it reads the record back by key, copies its new time
 * stamp and status onto the selected bean, stores the entity and reselects the view. Any exception
 * is logged, and the action then ends without a message.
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
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BomUndoPostAction extends SingleSelectUpdateAction {

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home there is no user, location or app code for the privilege
            // check, so the action does nothing.
            if (applicationHome == null) {
                return;
            }
            
            // The privilege is looked up by user, location and application code. If the UNDOPOST
            // right is missing, an information dialog is shown and the action ends.
            boolean undopostPri = BusinessUtility.checkPrivilege(
                    applicationHome.getUserId(),
                    applicationHome.getLocId(),
                    applicationHome.getAppCode(),
                    "UNDOPOST");
            
            if (!undopostPri) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_NO_PRIVELEGE_UNDOPOST"),
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Any answer other than Yes cancels the action before any remote call is made, and
            // that includes closing the dialog.
            int decision = JOptionPane.showConfirmDialog(
                    null,
                    bundle.getString("MESSAGE_ASK_UNDOPOST"),
                    (String) getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // The key is sent to the service as its decimal text. The time stamp read here is the
            // value the bean holds before the call.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            String userId = applicationHome.getUserId();
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // Document type BOMMAS and action UNDOPOST select the logic the service runs. This
            // action leaves the four trailing arguments unset.
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeDocumentLogic(
                    applicationHome.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    recKey + "",
                    timeStamp,
                    userId,
                    "BOMMAS",
                    "UNDOPOST",
                    null,
                    null,
                    null,
                    null);
            // A null result is treated as a failure to talk to the web service. The action stops
            // with that message and local data is left unchanged.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_ERR_TALK_WS"),
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Any message ID other than OK counts as a rejection. The formatted reply is shown and
            // nothing local is changed.
            if (!"OK".equals(returnValueManager.getMsgID())) {                
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            
            // The record is read back after the service has run, so the bean gets the time stamp
            // and status that are now stored.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM BOMMAS WHERE REC_KEY = ?", new Object[] {recKey}, Bommas.class);
            
            if (entities!=null && !entities.isEmpty()){
                // Because of the break, only the first returned entity is used.
                for (Object entity: entities) {
                    List<Object> entitiesToPersist = new ArrayList<Object>();

                    Bommas bommas = (Bommas) entity;
                    entitiesToPersist.add(entity);
                    // Copying the time stamp and status onto the bean keeps the view in step with
                    // the stored row. The new status also changes the result of
                    // furtherCheckEnabled on the next check.
                    BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP, bommas.getTimeStamp());
                    BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_STATUS_FLG, bommas.getStatusFlg());
                    EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToPersist);
                    break;
                }
            }
            // The done message and the reselect run even when the read-back returned no rows.
            JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_DONE"),
                    (String) getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }
    
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);

            // A null or negative key disables the action. Zero is allowed.
            if (recKey == null || (recKey.compareTo(BigDecimal.ZERO) < 0)) {
                return false;
            }
            
            String statusFlgString = (String) BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);

            // The action is enabled only when the status text is exactly "C". BeanUtils returns
            // the property as a String, so the comparison is always on text.
            return STATUS_POSTED.equals(statusFlgString);
        } catch (Exception ex) {
            // Any failure while reading the properties disables the action instead of throwing.
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }
    
    /**
     * The label set here is shown for the action and is also used as the title of every dialog in
     * update.
     */
    private void postInit() {
        //  set action name
        putValue(Action.NAME, bundle.getString("ACTION_UNDO_POST"));
    }

    /**
     * Creates a new instance of BomUndoPostAction
     */
    public BomUndoPostAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }    
    
    private static final Log LOG = LogFactory.getLog(BomUndoPostAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    /**
     * Status flag value of a posted record. Only records with this flag enable the action.
     */
    private static final String STATUS_POSTED = "C";
    /**
     * Messages and the action name come from the bommas bundle, loaded for each instance with the
     * library bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("bommas", BundleControl.getLibBundleControl());
}
