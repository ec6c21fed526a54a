/*
 * Changes the status of the selected Oinvmas row through a web service and then refreshes the
 * local data. update reads the row's key and timestamp and asks for confirmation before calling
 * the status service. After an OK reply it reloads the row from the server by REC_KEY and merges
 * it into local storage. It then copies only the status and update-tracking fields back onto the
 * bean the block shows. Each failed check simply returns, and exceptions are only logged, so the
 * user sees a message only on success.
 */
package com.solrolin.app.oinvmas;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Oinvmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OINVMASUpdateStatusAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(OINVMASUpdateStatusAction.class);
    /**
     * These names must match properties of the bean passed to update, since they are read and
     * written by reflection.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";

    public OINVMASUpdateStatusAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    /**
     * Declared below the constructor but still set before the constructor body runs, so postInit
     * can use it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("oinvmas",
            BundleControl.getAppBundleControl());

    /**
     * <p>
     * this is use when user enter only one row then can trigger to change the
     * row status</p>
     *
     * @param beanCopyToUpdate
     */
    @Override
    public void update(Object beanCopyToUpdate) {
        // <editor-fold defaultstate="collapsed" desc="BODY STRUCTURE CUSTOMIZE CODE">

        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            String recKey, timeStamp;
            try {
                // BeanUtils returns string forms, so the key and timestamp go to the service as
                // text.
                recKey = BeanUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                timeStamp = BeanUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            // A row with no key has never been saved, so there is nothing to change on the server.
            if (recKey == null) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_UPDATE_STATUS"),
                    (String) getValue(
                    Action.NAME),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
            // Any answer except Yes, including closing the dialog, cancels.
            if (0 != decision) {
                return;
            }

            ReturnValueManager returnValueManager;
            returnValueManager = new EpbWebServiceConsumer().
                    consumeOinvStatus(EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    recKey,
                    timeStamp == null ? "" : timeStamp.toString(),
                    EpbSharedObjects.getUserId());
            // No reply, a negative reply and a non-OK message id each end without a message and
            // without changing the local row.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager)) {
                return;
            }
            if (!EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                return;//wont do anything
            }
            // The server copy is the source of truth after the change; the key is bound as a
            // parameter, not joined into the SQL.
            List<Object> entitiesToPersist = EPBRemoteFunctionCall.pullEntities("SELECT * FROM OINVMAS WHERE REC_KEY = ?", new Object[]{recKey}, Oinvmas.class);
            if (entitiesToPersist == null || entitiesToPersist.isEmpty()) {
                return;
            }
            EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToPersist);
            // The lookup is by REC_KEY, so the first entity is taken as the updated record.
            Oinvmas newOinvmas = (Oinvmas)entitiesToPersist.get(0);

            // Only these four fields are copied, so other edits in the displayed copy stay as they
            // are.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_STATUS_FLG, newOinvmas.getStatusFlg());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP, newOinvmas.getTimeStamp());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE, newOinvmas.getLastupdate());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE_USER_ID, newOinvmas.getLastupdateUserId());

            // Clearing empties the list only; the values already copied onto the bean are kept.
            entitiesToPersist.clear();

            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SUCCESS2"),
                    (String) getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);

        } catch (Exception ex) {
            LOG.error("error updating", ex);
        }
        // </editor-fold>
    }

    // <editor-fold defaultstate="collapsed" desc="BODY STRUCTURE CUSTOMIZE CODE">
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_UPDATE_STATUS"));
    }
    // </editor-fold>
}
