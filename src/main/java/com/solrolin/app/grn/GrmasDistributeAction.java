/*
 * Swing action that redistributes all items of one selected header record through the remote
 * document logic service. update checks editing mode, uncommitted changes and a Yes confirmation.
 * It then reads the header's stored time stamp and calls the service with the action name
 * "REDISTRIBUTEITEMS". On success it copies the refreshed time stamp back into the bean and
 * reselects the block. The enabled check uses only the bean's own key and status flag, without a
 * database query.
 */
package com.solrolin.app.grn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p> Title: GrmasDistributeAction </p>
 * <p> Description: Action distribute stock, sales and free </p>
 */
public class GrmasDistributeAction extends SingleSelectUpdateAction {

    /**
     * Each early return leaves the record untouched. Any exception, such as a null key at toString
     * or a failed query, is logged and ends the action without a message.
     */
    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            // Get editing status, update ignored if not in editing mode
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_DISTRIBUTE"),
                        (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Get changes of editing, update ignored if has uncommitted changes
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_DISTRIBUTE"),
                        (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Show ConfirmationDialog
            int confirm = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_DISTRIBUTE_ITEMS"),
                    (String) getValue("Name"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes goes on; No or closing the dialog cancels the action.
            if (JOptionPane.YES_OPTION != confirm) {
                return;
            }

            // The time stamp stays null if the header row is not found exactly once, and null is
            // then sent to the service.
            BigDecimal usedRecKey = null;
            String usedTimeStamp = null;

            String srcUserId = applicationHome.getUserId();

            String query;
            List<RowSet> listRowSets;

            // Use item value first
            usedRecKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);

            // Synchronize with database
            query = "SELECT * FROM "
                    + "GRMAS"
                    + " WHERE REC_KEY = " + usedRecKey;

            // The stored time stamp is sent so the service works against the row as it exists in
            // the database, not the bean's copy.
            listRowSets = EPBRemoteFunctionCall.pullRowSet(query);
            if (listRowSets != null && listRowSets.size() == 1 && listRowSets.get(0).next()) {
                // Copy data
                Map properties = PropertyUtils.describe(beanCopyToUpdate);
                for (Object p : properties.keySet()) {
                    String description = (String) p;
                    if (PROPERTY_TIME_STAMP.equals(description)) {
                        String fieldName = StyleConvertor.toDatabaseStyle(description);
                        usedTimeStamp = listRowSets.get(0).getString(fieldName);
                    }
                }

                // Clean up
                listRowSets.clear();
            }

            // Execute JAX-WS
            EpbWebServiceConsumer epbWsc = new EpbWebServiceConsumer();
            // The site number, application code, the "ACTION" type and the action name pick the
            // service's logic; the trailing arguments are unused and passed as null.
            ReturnValueManager retValue = epbWsc.consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), usedRecKey.toString(), usedTimeStamp,
                    srcUserId,
                    applicationHome.getAppCode(), "ACTION", "REDISTRIBUTEITEMS",
                    null, null, null);

            // Show error message
            if (retValue == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"),
                        (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!"OK".equals(retValue.getMsgID())) {//NOI18N
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(retValue));
                return;
            }

            // Refresh time stamp from database
            String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
            query = "SELECT * FROM "
                    + tableName
                    + " WHERE REC_KEY = " + usedRecKey;

            // The service changes the row, so the bean's time stamp is reloaded. Later updates
            // from this bean can then carry the row's current time stamp.
            listRowSets = EPBRemoteFunctionCall.pullRowSet(query);
            if (listRowSets != null && listRowSets.size() == 1 && listRowSets.get(0).next()) {

                Map properties = PropertyUtils.describe(beanCopyToUpdate);
                // Copy information
                for (Object p : properties.keySet()) {
                    String description = (String) p;
                    if (PROPERTY_TIME_STAMP.equals(description)) {
                        String fieldName = StyleConvertor.toDatabaseStyle(description);
                        Object value = listRowSets.get(0).getObject(fieldName);
                        // BeanUtils converts the column value to the property's type as it sets
                        // it.
                        BeanUtils.setProperty(beanCopyToUpdate, description, value);
                    }
                }

                // Clean up
                listRowSets.clear();

            }

            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            // Reselects the block so the view shows the redistributed items.
            super.reselect();

        } catch (Exception e) {
            LOG.error("error acting", e);
        }
    }

    /**
     * Enables the action only for a bean with a non-negative key and a status flag of "A". The
     * flag is read from the bean, so it reflects the last loaded state.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal usedRecKey;

            // Use item value first
            usedRecKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // A null or negative key, for example -1, disables the action.
            if (usedRecKey == null || usedRecKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }

            // Status flag value from the bean
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);

            return STATUS_ACTIVE.equals(statusFlgString);

        } catch (Exception e) {
            LOG.error("error further checking enabled", e);
            return false;
        }
    }

    /**
     * Sets the action's display name from the resource bundle; the constructor calls it after the
     * superclass is built.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_REDISTRIBUTE_ITEMS"));
    }
    private static final Log LOG = LogFactory.getLog(GrmasDistributeAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    
    private static final String STATUS_ACTIVE = "A";
    
    /**
     * Message keys used by the dialogs are read from the "grn" bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());

    /**
     * Constructs GrmasDistributeAction.
     *
     * @param compoundView compoundView
     * @param block block
     */
    public GrmasDistributeAction(View compoundView, Block block) {
        super(compoundView, block);

        postInit();
    }
}
