/*
 * Swing action that asks a remote web service to run a "lineDistribute" call for one selected line
 * of a header record, then reselects the block. The update path checks editing mode, uncommitted
 * changes and a Yes confirmation, then reads the header's current time stamp from the database. It
 * sends the header key, line key, time stamp and user id, and shows the service's reply. The
 * enabled check queries the header's status flag, so the action is offered only for active
 * headers.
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
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p> Title: GrlineDistributeAction </p>
 * <p> Description: Action distribute stock, sales and free </p>
 */
public class GrlineDistributeAction extends SingleSelectUpdateAction {

    /**
     * Each early return leaves the database untouched. Any exception, including a missing key or a
     * failed query, is logged and ends the action silently.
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
            int confirm = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_DISTRIBUTE"),
                (String) getValue("Name"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes goes on; No or closing the dialog cancels the action.
            if (JOptionPane.YES_OPTION != confirm) {
                return;
            }

            // The time stamp stays null if the header row is not found exactly once, and null is
            // then sent to the service.
            BigInteger usedRecKey = null;
            String usedTimeStamp = null;

            String srcUserId = applicationHome.getUserId();

            String query;
            List<RowSet> listRowSets;

            // Use item value first
            usedRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAS_REC_KEY);
            // The header key comes from the line's masRecKey and the line key from its recKey; a
            // null in either makes the later toString throw, which the catch logs.
            BigDecimal usedLineRecKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);

            // Synchronize with database
            query = "SELECT * FROM "
                    + "GRMAS"
                    + " WHERE REC_KEY = " + usedRecKey;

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
            // Arguments after the user id are unused slots of the common interface and are passed
            // as null.
            ReturnValueManager retValue = epbWsc.consumeCommonWsInterface(applicationHome.getCharset(), "lineDistribute",//NOI18N
                applicationHome.getAppCode(), usedRecKey.toString(), usedLineRecKey.toString(), usedTimeStamp,//NOI18N
                srcUserId,
                null, null, null, null, null,
                null, null, null,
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

            // Reselect
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            // Reselects the block so the view shows the rows as the service left them.
            super.reselect();

        } catch (Exception e) {
            LOG.error("error acting", e);
        }
    }

    /**
     * Enables the action only for a header whose stored status flag is "A". The flag is read from
     * the database rather than from the bean, so a status changed elsewhere is honoured.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigInteger usedRecKey;

            // Use item value first
            usedRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_MAS_REC_KEY);
            // A line with no header key can never be distributed.
            if (usedRecKey == null) {
                return false;
            }

            // Query latest status flag value from database
            String query;
            List<RowSet> listRowSets;

            query = "SELECT * FROM "
                    + "GRMAS"
                    + " WHERE REC_KEY = " + usedRecKey;
            listRowSets = EPBRemoteFunctionCall.pullRowSet(query);

            if (listRowSets != null && listRowSets.size() == 1 && listRowSets.get(0).next()) {

                String statusFlgString = listRowSets.get(0).getString("STATUS_FLG");
                listRowSets.clear();

                return STATUS_ACTIVE.equals(statusFlgString);
            }

            // When the header row is not found exactly once, the action stays enabled and the
            // update's own checks decide.
            return true;

        } catch (Exception e) {
            LOG.error("error further checking enabled", e);
            return false;
        }
    }

    /**
     * Sets the action's display name from the shared resource bundle; the constructor calls it
     * after the superclass is built.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_DISTRIBUTE"));
    }
    private static final Log LOG = LogFactory.getLog(GrlineDistributeAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey"; // NOI18N
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ACTIVE = "A";
    /**
     * Message keys used by the dialogs are read from the "grn" bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());

    /**
     * Constructs GrlineDistributeAction.
     *
     * @param compoundView compoundView
     * @param block block
     */
    public GrlineDistributeAction(View compoundView, Block block) {
        super(compoundView, block);

        postInit();
    }
}
