/*
 * Changes the expected delivery date of the selected document through a server-side document
 * action. update first requires the compound view to be in editing mode with nothing uncommitted.
 * It then asks for a date in a PoChangeExpDlyDateView dialog and sends it, with the bean's recKey
 * and timeStamp, through EpbWebServiceConsumer. On an "OK" reply it re-reads the row to refresh
 * the bean copy's timeStamp, shows a done message and calls reselect. furtherCheckEnabled limits
 * the action to beans with a non-negative recKey and status flag "A".
 */
package com.solrolin.app.pon2;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PoChangeExpDlyDateAction extends SingleSelectUpdateAction {
    
    
    
    @Override
    public final void update(Object beanCopyToUpdate) {
        // Runs the whole change flow; every exit before the web-service call is a plain return
        // that leaves the bean untouched.
        try {
            ApplicationHome ah = getApplicationHome();
            // Without an application home there is no user id, charset or app code to send, so the
            // action quietly does nothing.
            if(ah == null) {
                return;
            }
            // Both guards show an information message titled with the action name and stop before
            // the date dialog is opened.
            if(DocumentViewBuilder.isEditing(compoundView) == false) {
                JOptionPane.showMessageDialog(
                    null
                    , bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_CHANGE")
                    , (String) this.getValue(AbstractAction.NAME)
                    , JOptionPane.INFORMATION_MESSAGE
                    );
                return;
            } else if(DocumentViewBuilder.hasUncommittedChanges(compoundView) == true) {
                JOptionPane.showMessageDialog(
                    null
                    , bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_CHANGE")
                    , (String) this.getValue(AbstractAction.NAME)
                    , JOptionPane.INFORMATION_MESSAGE
                    );
                return;
            }
            
            PoChangeExpDlyDateView pcc = new PoChangeExpDlyDateView();
            View.showDialog(pcc, (String) this.getValue(AbstractAction.NAME));
            // Cancelling the dialog returns before any server call.
            if(pcc.isCancelled() == true) {
                return;
            }
            Date expDlyDate = pcc.getExpDalyDate();

            // The date is sent as text in yyyy/MM/dd form inside the "EXP_DLY_DATE^=^" parameter
            // string. A new formatter is built on each call rather than shared.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String expDlyDateString = yyyyMMddSimpleDateFormat.format(expDlyDate);
            
            // A null recKey makes recKey.toString() below throw a NullPointerException, which the
            // outer catch logs without any dialog.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            String userId = ah.getUserId();
            
            // The document is identified by recKey and the timeStamp read from the bean copy,
            // along with the user id, application code and site number;
            // "ACTION"/"CHANGEEXPDLYDATE" selects the server operation.
            ReturnValueManager rvm = (new EpbWebServiceConsumer()).consumeDocumentLogic(
                ah.getCharset()
                , EpbSharedObjects.getSiteNum()
                , recKey.toString()
                , timeStamp
                , userId
                , ah.getAppCode()
                , "ACTION"
                , "CHANGEEXPDLYDATE"
                , "EXP_DLY_DATE^=^"+expDlyDateString
                , null
                , null
                );
            // A null reply is reported as a failure to talk to the web service; the bean is not
            // refreshed.
            if(rvm == null) {
                JOptionPane.showMessageDialog(
                    null
                    , bundle.getString("MESSAGE_ERR_TALK_WS")
                    , (String) this.getValue(AbstractAction.NAME)
                    , JOptionPane.INFORMATION_MESSAGE
                    );
            } else if("OK".equals(rvm.getMsgID()) == false) {
                // For any reply other than "OK", the formatted server information is shown and no
                // reselect happens.
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
            } else {
                // On success the row is read back by REC_KEY from the table named after the bean's
                // class, converted by StyleConvertor.
                String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
                String sql = "SELECT * FROM "+tableName+" WHERE REC_KEY = "+recKey;
                List<RowSet> rowSets =  EPBRemoteFunctionCall.pullRowSet(sql);
                // The refresh runs only when exactly one row set comes back with a current row.
                // Otherwise the copy keeps its old timeStamp, but the done message and reselect
                // still follow.
                if(rowSets != null && rowSets.size() == 1 && rowSets.get(0).next() == true) {
                    Map descriptor = PropertyUtils.describe(beanCopyToUpdate);
                    for(Object propertyNameObject : descriptor.keySet()) {
                        String propertyName = (String) propertyNameObject;
                        // Only the timeStamp property is copied back from the re-read row, so
                        // later updates on this copy carry the value the server has just written.
                        if(PROPERTY_TIME_STAMP.equals(propertyName) == true) {
                            String column = StyleConvertor.toDatabaseStyle(propertyName);
                            Object value = rowSets.get(0).getObject(column);
                            BeanUtils.setProperty(beanCopyToUpdate, propertyName, value);
                        }
                    }
                    rowSets.clear();
                }
                JOptionPane.showMessageDialog(
                    null
                    , bundle.getString("MESSAGE_DONE")
                    , (String) this.getValue(AbstractAction.NAME)
                    , JOptionPane.INFORMATION_MESSAGE
                    );
                
                // Called after the done message so the view reloads the changed document.
                super.reselect();
            }
            
        } catch(Exception ex) {
            // Any exception, including reflection or cast errors on recKey or timeStamp, is logged
            // and the user sees no dialog.
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // get recKey value
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if(recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            } else {
                String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                return STATUS_ACTIVE.equals(statusFlgString);
            }
        } catch(Exception ex) {
            LOG.error("error further checking enabled", ex);
        }
        return false;
    }
    
    

    /**
     * Sets the action name, which also serves as the title of every dialog update shows.
     */
    private void postInit() {
        this.putValue(AbstractAction.NAME, bundle.getString("ACTION_CHANGE_EXP_DLY_DATE"));
    }
    
    

    private static final Log LOG = LogFactory.getLog(PoChangeExpDlyDateAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ACTIVE = "A";
    /**
     * Resource bundle "pon" from which update and postInit take every message and label.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.getLibBundleControl());
    
    

    /**
     * Field initialisers such as bundle run after super returns, so postInit can read bundle here.
     * The -1 is passed straight to SingleSelectUpdateAction.
     */
    public PoChangeExpDlyDateAction(View compoundView) {
        super(compoundView, -1);
        postInit();
    }

    
}
