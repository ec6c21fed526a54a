/*
 * Runs a line distribution through a web service for the selected line, and enables the menu only
 * when the line's master is active. update requires editing mode, no uncommitted changes and a
 * confirmed dialog. It then reads the master and line keys, takes the master row's timestamp, and
 * calls the service; on success it shows a message and reselects. furtherCheckEnabled reads the
 * same master row to decide whether the action is offered.
 */
package com.solrolin.app.pon2;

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

public class PolineDistributeAction extends SingleSelectUpdateAction {

    /**
     * Actual called method when user click into the menu
     * @param beanCopyToUpdate selected bean
     */
    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // Checked against compoundView in this order: editing mode first, then uncommitted
            // changes. Each failure shows its own message and makes no service call.
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_DISTRIBUTE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_DISTRIBUTE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            final int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_DISTRIBUTE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes goes on; No or closing the dialog cancels.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // get data 
            BigInteger masRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAS_REC_KEY);
            // masRecKey must be a BigInteger and recKey a BigDecimal. Any other type or a missing
            // property throws into the outer catch, which only logs.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            // Stays null when the master row is not found or the bean has no timeStamp property,
            // and is then sent as null.
            String timeStamp = null;
            String userId = applicationHome.getUserId();             
            
            // The master key is concatenated as text; for example, 2001 gives "... WHERE REC_KEY =
            // 2001".
            String sql = "SELECT * FROM POMAS WHERE REC_KEY = " + masRecKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // Only a single row set whose cursor moves onto a row is used. next() also positions
            // the cursor for the getString call below.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                Map description = PropertyUtils.describe(beanCopyToUpdate);
                // The bean's properties are scanned only to find timeStamp. Its column name comes
                // from StyleConvertor.toDatabaseStyle, and the value is read from the master row,
                // not from the line bean.
                for (Object key : description.keySet()) {
                    String fieldName = (String) key;
                    if (PROPERTY_TIME_STAMP.equals(fieldName)) {
                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        timeStamp = rowSets.get(0).getString(columnName);
                    }
                }
                rowSets.clear();
            }
            
            // call web services  
            final EpbWebServiceConsumer epbConsumer = new EpbWebServiceConsumer();
            // The operation name "lineDistribute" is passed with the app code. Master key, line
            // key, timestamp and user id fill the next slots, and the rest are null.
            final ReturnValueManager rvManager = epbConsumer.consumeCommonWsInterface(applicationHome.getCharset(), "lineDistribute", applicationHome.getAppCode(),
                    masRecKey.toString(), recKey.toString(), timeStamp, userId, null, null, null, null, null, null, null, null, null, null, null);
                        
            // server error check
            if (rvManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            if (!"OK".equals(rvManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvManager));
                return;
            }

            // Reselect runs only after an OK reply; every failure path returns before it.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }
    
    /**
     * Enables the action only when the bean's master key is set and the POMAS row for it has
     * STATUS_FLG equal to STATUS_ACTIVE. For example, "A" gives true, while any other value or
     * null gives false. Any exception also gives false.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean){
        try {
            BigInteger masRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_MAS_REC_KEY);
            if (masRecKey == null) {
                return false;
            }

            String sql = "SELECT * FROM POMAS WHERE REC_KEY = " + masRecKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // disabled when the master record cannot be read
            if (rowSets == null || rowSets.size() != 1 || !rowSets.get(0).next()) {
                return false;
            }
            String statusFlg = rowSets.get(0).getString("STATUS_FLG");
            // Clears the list once the status has been read from it.
            rowSets.clear();

            return STATUS_ACTIVE.equals(statusFlg);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
        }
        return false;
    }    

    /**
     * Sets the display name from ACTION_DISTRIBUTE. Both constructors call it once the superclass
     * is built.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_DISTRIBUTE"));
    }     
    
    public PolineDistributeAction(View compoundView, int blockIndex) {
        super(compoundView, blockIndex);
        postInit();
    }

    public PolineDistributeAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    private static final Log LOG = LogFactory.getLog(PolineDistributeAction.class);   
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    /**
     * Compared with the master row's STATUS_FLG in furtherCheckEnabled.
     */
    private static final String STATUS_ACTIVE = "A";
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "pon",
            BundleControl.getLibBundleControl());
}
