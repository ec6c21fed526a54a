/*
 * Runs a web-service generate call for each sales document selected in the header block. act first
 * gathers the record keys of the selected beans whose status is "A" into a comma-separated list.
 * It re-reads those SALESMAS rows through a remote entity query, re-checks each row's status and
 * app code, then calls importSalesmasGenerateDoc with the home's charset, org, location and user.
 * Processing stops at the first problem with a dialog, and rows handled before it stay processed.
 * A single success dialog appears only when the loop finishes.
 */
package com.solrolin.app.lesconnect;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Salesmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MultiGenerateAction
        extends MultiSelectAction
{

    /**
     * The lesconnect bundle supplies the action name and every dialog message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("lesconnect", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(MultiGenerateAction.class);
    /**
     * Property names read reflectively with PropertyUtils; the selected beans and Salesmas
     * entities must expose getters with these names.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_APP_CODE = "appCode";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";

    public MultiGenerateAction(View compoundView, Block block) {
        super(compoundView,block,null);
        // Sets the display name after the superclass constructor has run.
        postInit();
    }

    @Override
    public void act(List<Object> beans) {
        try {
            // A null selection or missing home ends the action silently.
            if (beans == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            Object bean;
            BigDecimal recKey;
            String appCode;
            String statusFlg;
            int successCount;

            StringBuilder sql = new StringBuilder();
            // Built as a comma-joined key list: selected keys 101 (status A), 102 (status B) and
            // 103 (status A) give "101,103".
            String orderId = "";
            
            // collect rec keys of the selected documents with status A
            for (Iterator it = beans.iterator(); it.hasNext();) {
                bean = it.next();
                try {
                    recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                    // Concatenating with "" turns a null status into "null", so such a row never
                    // matches "A".
                    statusFlg = PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG) + "";
                } catch (Exception ex) {
                    LOG.error("error getting properties", ex);
                    // One unreadable bean aborts the whole action with only a log entry.
                    return;
                } 
                if ("A".equals(statusFlg)) {
                    
                    orderId += (orderId != null && orderId.length() != 0 ? ("," + recKey) : recKey + "");
                    
                }
            }

            // With no status-A rows nothing is queried and no message is shown.
            if (orderId == null || orderId.length() == 0) {
                return;
            }
            
            sql.append("SELECT * FROM SALESMAS WHERE REC_KEY IN (");
            sql.append(orderId);
            sql.append(")");
            String sql_ = sql.toString();
            
            // The rows are fetched fresh, so the status check below uses the database values, not
            // the rows shown in the grid.
            List<Object> entityList = EPBRemoteFunctionCall.pullEntities(sql_,Salesmas.class);
            if (entityList == null || entityList.isEmpty()) {
                return;
            }
            successCount = 0;
            for (Iterator it2 = entityList.iterator(); it2.hasNext();) {
                Object bean1 = it2.next();
                try {
                    recKey = (BigDecimal) PropertyUtils.getProperty(bean1, PROPERTY_REC_KEY);
                    appCode = PropertyUtils.getProperty(bean1, PROPERTY_APP_CODE) + "";
                    statusFlg = PropertyUtils.getProperty(bean1, PROPERTY_STATUS_FLG) + "";
                } catch (Exception ex) {
                    LOG.error("error getting properties", ex);
                    return;
                }
                // A row no longer at status "A" stops processing; documents already generated in
                // earlier iterations are not undone.
                if (!"A".equals(statusFlg)) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_STATUS"), (String) super.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                String userId = applicationHome.getUserId();

                ReturnValueManager returnValueManager = null;
              
                // Only these seven app codes are sent to the web service; any other shows an error
                // and stops.
                if ("SIP_RFQ_EPB".equals(appCode) || "SIP_PO_EPB".equals(appCode) || "RFQ_XML".equals(appCode) || "RFQ_WEBXML".equals(appCode) || "PO_XML".equals(appCode) || "PO_WEBXML".equals(appCode) || "QUOT_SHIPSERV_IMP".equals(appCode)) {
                    returnValueManager = (new EpbWebServiceConsumer()).importSalesmasGenerateDoc(applicationHome.getCharset(), applicationHome.getOrgId(), applicationHome.getLocId(), recKey.toString(), userId, appCode);
                } else {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_APP_CODE"), (String) super.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                if (returnValueManager == null) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK"), (String) super.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                // Only a message id of "OK" counts as success; otherwise the id and message text
                // are appended to the error dialog.
                if (!returnValueManager.getMsgID().equals("OK")) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_WS") + "\r\n" + returnValueManager.getMsgID() + " " + returnValueManager.getMsg(), (String) super.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                successCount++;
            }
            // Every failure returns early, so reaching here means every fetched row succeeded.
            if (successCount > 0) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SUCCESS"), (String) super.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Throwable ex) {
            LOG.error("error exporting", ex);
        }
    }

    private void postInit() {
        putValue(AbstractAction.NAME, bundle.getString("ACTION_GENERATE"));
    }
}
