/*
 * Acts on one selected bean, such as a work order header. It first checks that the compound view
 * is in editing mode with no uncommitted changes, then asks the web service to run its "CHECK"
 * document logic. When the reply is "OK", it re-reads the row from the table named after the bean
 * class and copies back only timeStamp, leadTime and dueDate. It then shows a done message and
 * reselects. furtherCheckEnabled enables the action only for a non-negative recKey and status "A".
 */
package com.solrolin.app.won;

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

public class WoGenerateLineAction extends SingleSelectUpdateAction {

    /**
     * Every exception is logged and swallowed, so the user sees no message when something fails.
     */
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home the action stops silently.
            if (applicationHome == null) {
                return;
            }
            if (!DocumentViewBuilder.isEditing(super.compoundView)) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_GENERATE"), (String) super.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (DocumentViewBuilder.hasUncommittedChanges(super.compoundView)) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_GENERATE"), (String) super.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // furtherCheckEnabled rejects a null recKey. Without that guard, recKey.toString()
            // below would throw, and the catch block would only log the error.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, WoGenerateLineAction.PROPERTY_REC_KEY);
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            String appCode = applicationHome.getAppCode();
            String userId = applicationHome.getUserId();
            // Sends the charset, site number, recKey as text, the bean's time stamp, user id, app
            // code and the action "CHECK", with the last four arguments null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), timeStamp, userId, appCode, "CHECK", null, null, null, null);
            // A null reply means the web service could not be reached, so the bean is left as it
            // was.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_ERR_TALK_WS"), (String) super.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any message id other than "OK" shows the formatted reply details and stops, so
            // nothing is refreshed and reselect is not called.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The table name is derived from the bean's simple class name, and recKey is appended
            // as BigDecimal text.
            String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
                String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                // The refresh happens only when exactly one RowSet comes back and it has a first
                // row. Otherwise the fields stay as they are, yet the done message below is still
                // shown.
                if(rowSets!=null && rowSets.size() == 1 && rowSets.get(0).next()) {
                    // describe returns every readable property, including "class"; only the three
                    // names tested below are copied.
                    Map description = PropertyUtils.describe(beanCopyToUpdate);

                    // refresh only the fields changed by the server-side logic
                    for(Object key : description.keySet()) {
                        String fieldName = (String)key;

                        // The column name is derived from the property name with the same
                        // convertor. BeanUtils.setProperty converts the database value to the
                        // property's type.
                        if(PROPERTY_TIME_STAMP.equals(fieldName)) {
                            String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                            Object value = rowSets.get(0).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, fieldName, value);
                        }else if(PROPERTY_LEAD_TIME.equals(fieldName)) {
                            String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                            Object value = rowSets.get(0).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, fieldName, value);
                        } else if(PROPERTY_DUE_DATE.equals(fieldName)) {
                            String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                            Object value = rowSets.get(0).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, fieldName, value);
                        }
                    }
                    rowSets.clear();
                }


            // Shown whenever the reply was "OK", whether or not any fields were refreshed.
            JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_DONE"), (String) super.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
             // Reselects so the view shows the data as changed by the server-side logic.
             super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // A recKey of zero passes; only null or negative keys disable the action.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }

            // BeanUtils.getProperty returns the value as a string, so a Character status 'A'
            // compares equal to "A".
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return STATUS_ACTIVE.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    private void postInit() {
        putValue(Action.NAME, this.bundle.getString("ACTION_GENERATE_LINE"));
    }

    /** The Constant LOG. */
    private static final Log LOG = LogFactory.getLog(WoGenerateLineAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_DUE_DATE = "dueDate";
    private static final String PROPERTY_LEAD_TIME = "leadTime";
    private static final String STATUS_ACTIVE = "A";
    /** The bundle. */
    private final ResourceBundle bundle = ResourceBundle.getBundle("won", BundleControl.getLibBundleControl());

    public WoGenerateLineAction(View compoundView, Block block) {
        super(compoundView, block);
        // Runs after super(...), because the bundle field is set only once the superclass
        // constructor has returned.
        postInit();
    }
}
