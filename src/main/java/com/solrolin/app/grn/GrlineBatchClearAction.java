/*
 * Runs the "clear batch" line action for the selected goods-receipt line by calling a common web
 * service, then refreshes the block. `update` first checks that an application home exists, that
 * the document is in editing mode and that it has no uncommitted changes. It then reads the line's
 * master and record keys from the bean and fetches the master GRMAS row's timestamp. Those values
 * go to the service with the "LINEACTION"/"CLEARBATCH" codes. `furtherCheckEnabled` decides from
 * the master row's status flag whether the action is offered. The constructor names the action
 * from the "grn" resource bundle.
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
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GrlineBatchClearAction extends SingleSelectUpdateAction {

    /**
     * Each guard and failure path shows a dialog and returns before the service call, so nothing
     * changes on the server. Only a response whose message ID is "OK" leads to the done message
     * and a reselect.
     */
    public final void update(Object beanCopyToUpdate) {
        // ----------------------------------------------------------------------------------------------------
        // obtain
        // ----------------------------------------------------------------------------------------------------
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
                
            // ----------------------------------------------------------------------------------------------------
            // test
            // ----------------------------------------------------------------------------------------------------
            if (applicationHome == null) {
                // No dialog here, because without an application home there is no user ID, charset
                // or app code to send.
                return;
            }
        
            // Clearing is allowed only while the compound view is in editing mode; otherwise the
            // user is told why and nothing else happens.
            if (!DocumentViewBuilder.isEditing(compoundView)){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_CLEARBATCH"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;                
            }
            
            // The service works on stored rows and the stored master timestamp, so pending screen
            // edits must be committed first or they would not be reflected.
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_CLEARBATCH"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;                
            }
            
            // ----------------------------------------------------------------------------------------------------
            // programme variables
            // ----------------------------------------------------------------------------------------------------
            BigInteger masRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAS_REC_KEY);
            // A null `recKey` or `masRecKey` is not checked for here; `toString()` on it throws
            // during the service call, and that exception is only logged by the catch below.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            // Stays null if the master row cannot be read, and is then sent to the service as
            // null.
            String timeStamp = null;
            
            String userId = applicationHome.getUserId();
            // The master key is concatenated straight into the SQL text; with a null key the query
            // ends in "= null" and finds no row.
            String sql = "SELECT * FROM GRMAS WHERE REC_KEY = " + masRecKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // The timestamp is taken only when exactly one row set comes back and it has a current
            // row.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()){
                Map map = PropertyUtils.describe(beanCopyToUpdate);
                Iterator iterator = map.keySet().iterator();
                String fieldName;
                String columnName;
                // Of all the bean's property names, only the one equal to `timeStamp` is used: it
                // is converted to its database column name and read from the master row, not from
                // the line.
                while (iterator.hasNext()){
                    fieldName = (String) iterator.next();
                    if (PROPERTY_TIME_STAMP.equals(fieldName)){
                        columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        timeStamp = rowSets.get(0).getString(columnName);
                    }
                }
                // Empties the returned list once the timestamp has been read.
                rowSets.clear();
            }
            
            // ----------------------------------------------------------------------------------------------------
            // prepare
            // ----------------------------------------------------------------------------------------------------
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // The positional arguments carry charset, action type, site, master key, line key,
            // master timestamp, user and app code, plus the "CLEARBATCH" sub-action; every
            // remaining slot is null.
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeCommonWsInterface(
                applicationHome.getCharset(),
                "LINEACTION",                    
                EpbSharedObjects.getSiteNum(),            
                masRecKey.toString(),
                recKey.toString(),       
                timeStamp,            
                userId,         
                applicationHome.getAppCode(),                      
                "CLEARBATCH",
                null, null, null, null,
                null,
                null,
                null,
                null,
                null
            );           
            // A null manager means the service could not be reached; any message ID other than
            // "OK" is shown in full through the formatter.
            if (returnValueManager == null){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!"OK".equals(returnValueManager.getMsgID())){
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            
            // ----------------------------------------------------------------------------------------------------
            // end
            // ----------------------------------------------------------------------------------------------------
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // Reselecting reloads the block so the rows changed on the server appear on screen.
            super.reselect();
        } catch (Exception ex){
            // Every failure in the action, including SQL, reflection and service errors, ends here
            // and is only logged, with no dialog shown.
            LOG.error("error acting", ex);
        }
    }

    /**
     * Enables the action only while the master GRMAS row has status "A". A null master key
     * disables it, as does any exception.
     */
    public boolean furtherCheckEnabled(Object bean){
        try {
            BigInteger masRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_MAS_REC_KEY);
            
            if (masRecKey == null) return false;
            String sql = "SELECT * FROM GRMAS WHERE REC_KEY = " + masRecKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // If the master row cannot be found, the action stays enabled; this is the opposite of
            // the null-key case above.
            if (rowSets == null || rowSets.size() != 1 || !rowSets.get(0).next()){
                return true;
            }
            
            String statusFlg = rowSets.get(0).getString("STATUS_FLG");
            rowSets.clear();
            
            // For example, a master row with status "A" enables the action, while any other flag
            // value, or a null one, disables it.
            return STATUS_ACTIVE.equals(statusFlg);
            
        } catch (Exception ex){
            LOG.error("error further checking enabled", ex);
            return false;
        }
        
    }
    
    /**
     * Called from the constructor after the field initialisers have run, so `bundle` is already
     * loaded when the action name is set.
     */
    private void postInit(){
        putValue(Action.NAME, bundle.getString("ACTION_CLEAR_BATCH"));
    }
    // ----------------------------------------------------------------------------------------------------
    // Log
    // ----------------------------------------------------------------------------------------------------
    private static final Log LOG = LogFactory.getLog(GrlineBatchClearAction.class);
    // ----------------------------------------------------------------------------------------------------
    // Constants
    // ----------------------------------------------------------------------------------------------------
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    /**
     * Status flag value of the master row for which the clear-batch action is offered.
     */
    private static final String STATUS_ACTIVE = "A";

    // ----------------------------------------------------------------------------------------------------
    // Instance Variables
    // ----------------------------------------------------------------------------------------------------
    private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());

    /**
     * Field initialisers, including `bundle`, run after `super(...)` returns and before
     * `postInit()`, which depends on them.
     */
    public GrlineBatchClearAction(final View compoundView, final Block block){
        super(compoundView, block);
        postInit();
    }
}
