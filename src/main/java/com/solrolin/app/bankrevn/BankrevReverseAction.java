/*
 * Provides a reverse action for the selected header record. update() checks the view state and
 * asks the user, then sends a REVERSE request with the record's key and time stamp to the
 * document-logic web service. On an OK reply it reloads the time stamp from the record's table and
 * reselects. furtherCheckEnabled() enables the action only for records that have a non-negative
 * recKey and a statusFlg equal to STATUS_ACTIVE.
 */
package com.solrolin.app.bankrevn;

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
import java.util.Iterator;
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

public class BankrevReverseAction extends SingleSelectUpdateAction {
    
    /**
     * The checks run in order and each failure returns early. A null application home returns
     * silently; otherwise the view must be editing, it must have no uncommitted changes, and the
     * user must answer Yes, so closing the dialog also cancels. Any exception, including a null
     * recKey reaching toString, is only logged.
     */
    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            } else if (!DocumentViewBuilder.isEditing(this.compoundView)) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_REVERSE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (DocumentViewBuilder.hasUncommittedChanges(this.compoundView)) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_REVERSE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(null, this.bundle.getString("MESSAGE_ASK_REVERSE"), (String) this.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) {
                return;
            } else {
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
                String userId = applicationHome.getUserId();
                // A null reply is reported with the MESSAGE_ERR_TALK_WS text, and any msgID other
                // than OK is shown as a formatted message.
                ReturnValueManager returnValueManager = (new EpbWebServiceConsumer()).consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), timeStamp, userId, applicationHome.getAppCode(), "ACTION", "REVERSE", null, null, null);
                if (returnValueManager == null) {
                    JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_ERR_TALK_WS"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                } else if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                } else {
                    // The table name is derived from the bean's class simple name, and the row is
                    // found by REC_KEY. The timeStamp property is copied into the bean only when
                    // exactly one row set comes back with a first row; no other property is
                    // touched. The done message and the reselect follow whether or not the row was
                    // found.
                    String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
                    String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                    if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                        Map properties = PropertyUtils.describe(beanCopyToUpdate);
                        for (Iterator dataBeanFieldNameIterator = properties.keySet().iterator(); dataBeanFieldNameIterator.hasNext();) {
                            String dataBeanFieldName = (String) dataBeanFieldNameIterator.next();
                            if (PROPERTY_TIME_STAMP.equals(dataBeanFieldName)) {
                                String queryColumnName = StyleConvertor.toDatabaseStyle(dataBeanFieldName);
                                Object dataBeanFieldValue = rowSets.get(0).getObject(queryColumnName);
                                BeanUtils.setProperty(beanCopyToUpdate, dataBeanFieldName, dataBeanFieldValue);
                            }
                        }
                        rowSets.clear();
                    }
                    JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_DONE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    super.reselect();
                }
            }
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }
    
    /**
     * For example, a recKey of -1 compares below zero and disables the action. A recKey of 0 or 15
     * passes, and then only a statusFlg of "A" enables the action, so a null status gives false. A
     * property error is logged and also disables it.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null || 0 > recKey.compareTo(BigDecimal.ZERO)) {
                return false;
            } else {
                // Get property values as String
                String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                // Compare property values
                boolean statusCondition = STATUS_ACTIVE.equals(statusFlgString);
                return statusCondition;
            }
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }
    
    /**
     * Called from the constructor once the superclass is set up; it names the action with the
     * bundle's ACTION_REVERSE text.
     */
    private void postInit() {
        this.putValue(Action.NAME, this.bundle.getString("ACTION_REVERSE"));
    }
    
    private static final Log LOG = LogFactory.getLog(BankrevReverseAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ACTIVE = "A";
    /**
     * This action loads the bankrevn bundle with the library bundle control, while BANKREVN loads
     * the same base name with the app bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("bankrevn", BundleControl.getLibBundleControl());
    
    public BankrevReverseAction(View compoundView, Block block) {
        super(compoundView, block);
        this.postInit();
    }
    
}
