/*
 * Sends an alert for the selected header row through a server-side document action, then refreshes
 * the row so the screen shows the result. update first asks the user to confirm. It then reads the
 * record's current timeStamp from the GRMAS table and passes it, with the record key and user, to
 * the web service action "SENDALERT". On an "OK" reply it re-reads the alert columns from the
 * database into the bean copy and asks the base class to reselect. furtherCheckEnabled decides
 * when the action is offered, and the constructor names the action from the "grn" resource bundle.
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

public class GrmasSendAlertAction extends SingleSelectUpdateAction {
    
    /**
     * Each exit path either returns quietly or shows a dialog. Any exception, whether from reading
     * bean properties, a row set or the service call, is caught at the end and only logged, so the
     * user sees no message in that case.
     */
    public final void update(Object beanCopyToUpdate) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return ;
            }
            // Stops with an informational message while the compound view has uncommitted changes;
            // nothing is sent to the server.
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(
                        null, 
                        bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_DISTRIBUTE"), 
                        (String) getValue(Action.NAME), 
                        JOptionPane.INFORMATION_MESSAGE);
                return ;
            }
            // Any answer but Yes, including closing the dialog, ends the action before any query
            // or service call.
            final int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_SEND_ALERT"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // recKey must be a BigDecimal property on the bean. It is used in both SQL texts and,
            // converted to a string, as the document key for the web service.
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            // If the lookup below finds no row, or the bean has no timeStamp property, the service
            // receives null here.
            String timeStamp = null;
            final String userId = applicationHome.getUserId();

            // Reads the stored row rather than the bean copy, so the service gets the timestamp
            // currently held in the database.
            String sql = "SELECT * FROM GRMAS WHERE REC_KEY = " + recKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // Only a result of exactly one row set is used; a null, empty or multi-set result
            // leaves timeStamp null.
            if (rowSets != null && rowSets.size() == 1) {
                if (rowSets.get(0).next()) {
                    Map description = PropertyUtils.describe(beanCopyToUpdate);
                    // Only the timeStamp property name matches, so exactly one column is read: the
                    // one named by converting that property name to database style.
                    for (Object key : description.keySet()) {
                        String fieldName = (String) key;
                        if (PROPERTY_TIME_STAMP.equals(fieldName)) {
                            String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                            timeStamp = rowSets.get(0).getString(columnName);
                        }
                    }
                }
                // Empties the returned list once the value is read; the same variable is reused
                // for the second query.
                rowSets.clear();
            }
            
            // Positional arguments are: charset, site number, the record key as text, the
            // timestamp read above, the user id, the application code, then the literals "ACTION"
            // and "SENDALERT". The last three arguments are null.
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(
                    applicationHome.getCharset(), 
                    EpbSharedObjects.getSiteNum(), 
                    recKey.toString(), 
                    timeStamp, 
                    userId,
                    applicationHome.getAppCode(), 
                    "ACTION", 
                    "SENDALERT", 
                    null, 
                    null, 
                    null);
            // A null manager is reported as a failure to reach the web service, and a non-"OK"
            // message id shows the server's formatted reply instead. In both cases the bean is not
            // refreshed and no reselect happens.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(
                        null, 
                        bundle.getString("MESSAGE_ERR_TALK_WS"),
                        (String) getValue(Action.NAME), 
                        JOptionPane.INFORMATION_MESSAGE);
                return ;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return ;
            }

            // The table name comes from the bean's simple class name in database style, so this
            // query follows the entity class the block holds, unlike the fixed GRMAS query above.
            final String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
            sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
            rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // Copies back only five columns: timeStamp, the discrepancy and alert-sent flags, the
            // sending user and the send date. Other properties keep their bean-copy values, and
            // BeanUtils.setProperty converts each value to the property's type.
            if (rowSets != null && rowSets.size() == 1) {
                if (rowSets.get(0).next()) {
                    Map description = PropertyUtils.describe(beanCopyToUpdate);
                    for (Object key : description.keySet()) {
                        String fieldName = (String) key;
                        if (PROPERTY_TIME_STAMP.equals(fieldName)) {
                            String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                            Object value = rowSets.get(0).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, fieldName, value);
                        } else if (PROPERTY_GR_DISCREPANCY_FLG.equals(fieldName)) {
                            String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                            Object value = rowSets.get(0).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, fieldName, value);
                        } else if (PROPERTY_GR_ALERT_SEND_FLG.equals(fieldName)) {
                            String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                            Object value = rowSets.get(0).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, fieldName, value);
                        } else if (PROPERTY_GR_ALERT_SEND_USER_ID.equals(fieldName)) {
                            String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                            Object value = rowSets.get(0).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, fieldName, value);
                        } else if (PROPERTY_GR_ALERT_SEND_DATE.equals(fieldName)) {
                            String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                            Object value = rowSets.get(0).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, fieldName, value);
                        } 
                    }
                }
                rowSets.clear();
            }
            // Reached only after an "OK" reply; the done message is shown first, then reselect
            // reloads through the base class.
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
     * Enables the action only when recKey is non-null and non-negative, the discrepancy flag is
     * "Y" and the alert flag is not "Y". For example, flags Y/N or Y/null give true, while Y/Y or
     * N/N give false. Any exception while reading the properties also gives false.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            final String grAlertSendFlgString = BeanUtils.getProperty(bean, PROPERTY_GR_ALERT_SEND_FLG);
            final String grDiscrepancyFlgString = BeanUtils.getProperty(bean, PROPERTY_GR_DISCREPANCY_FLG);
            return YES.equals(grDiscrepancyFlgString) && !YES.equals(grAlertSendFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }
    
    /**
     * Called from the constructor after super(...); the bundle field is already set by then,
     * because instance initializers run as soon as the superclass constructor returns.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_SEND_ALERT"));
    }
    
    private static final Log LOG = LogFactory.getLog(GrmasSendAlertAction.class);
    /**
     * Bean property names; database column names are derived from them with
     * StyleConvertor.toDatabaseStyle.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_GR_DISCREPANCY_FLG = "grDiscrepancyFlg";
    private static final String PROPERTY_GR_ALERT_SEND_FLG = "grAlertSendFlg";
    private static final String PROPERTY_GR_ALERT_SEND_USER_ID = "grAlertSendUserId";
    private static final String PROPERTY_GR_ALERT_SEND_DATE = "grAlertSendDate";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    /**
     * Value the discrepancy and alert-sent flags are compared against.
     */
    private static final String YES = "Y";
    
    /**
     * Messages and the action name come from the "grn" bundle, loaded with the application's
     * bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());

    public GrmasSendAlertAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
