/*
 * Changes the customer of one selected record whose status flag is E. update refuses to run over
 * pending edits, lets the user pick a customer from a lookup dialog, sends the pick to a web
 * service as the CHANGECUSTID document action, then copies the time stamp, customer id and name
 * back from the database into the bean copy. furtherCheckEnabled enables the action only for a
 * non-negative record key with status E. Each early exit either returns silently or shows a
 * message, and exceptions are logged.
 */
package com.solrolin.app.dnn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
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

public class DoChangeCustIdAction extends SingleSelectUpdateAction {

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // Returns silently, with no message, while the compound view holds unsaved edits.
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                return;
            }
            BigDecimal recKey =(BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY );
            String oriCustId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_CUST_ID );
            String custId = null;
            // The stored time stamp goes to the service with the record key; after success it is
            // re-read from the database, so the bean holds the current one.
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            String appCode = applicationHome.getAppCode();
            String userId = applicationHome.getUserId();

            custId=getSelectCustomer(oriCustId);
            // A cancelled, blank or unchanged pick ends here with no call and no message; choosing
            // the current customer again does nothing.
            if(custId==null||custId.trim().length()==0||custId.equals(oriCustId)){
                return;
            }

            // The new customer is sent as one key/value pair joined by ^=^, so picking C001 sends
            // CUST_ID^=^C001.
            ReturnValueManager rvm = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), timeStamp, userId, appCode, "ACTION", "CHANGECUSTID", "CUST_ID^=^"+custId,null,null);

            // A null result means the service gave no answer; the action name serves as the dialog
            // title.
            if (rvm == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any message id other than OK is shown to the user and the bean is left unchanged.
            if (!"OK".equals(rvm.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            }

//          确使 RecForm 显示正确数据
            String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
            // The table name is the bean's simple class name in database style, and the record key
            // is written into the query as a number.
            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
            List<RowSet> rsList = (List<RowSet>) EPBRemoteFunctionCall.pullRowSet(sql);
            // Values are copied back only when exactly one row is returned and can be read;
            // otherwise the bean keeps its old values, yet the done message below still shows.
            if (rsList != null && rsList.size() == 1 && rsList.get(0).next()) {
                Map m = PropertyUtils.describe(beanCopyToUpdate);
                for (Object key : m.keySet()) {
                    final String propertyName = (String) key;
                    // Only these three properties are refreshed, each from the column named by its
                    // property name in database style.
                    if (PROPERTY_TIME_STAMP.equals(propertyName)||PROPERTY_CUST_ID.equals(propertyName)||PROPERTY_CUST_NAME.equals(propertyName) ) {
                        String columnName = StyleConvertor.toDatabaseStyle(propertyName);
                        Object newValue = rsList.get(0).getObject(columnName);
                        // BeanUtils converts the column value to the property's type before
                        // setting it.
                        BeanUtils.setProperty(beanCopyToUpdate, propertyName, newValue);
                    }
                }
                rsList.clear();
            }
            
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);

        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    /**
     * Opens the CUSTOMER lookup filtered by the current customer and with it preselected when it
     * is not blank; returns the first chosen key as text, or null when the dialog returns null or
     * nothing is chosen.
     */
    private String getSelectCustomer(String oriCustId) {
        List<String> prevSelectedialogIds = new ArrayList<String>();
        if(oriCustId != null && oriCustId.length() != 0) {
            prevSelectedialogIds.add(oriCustId);
        }
        String initialFilterString = oriCustId;
        Object[] recoveringSelectionKeys = prevSelectedialogIds.toArray();
        ValueContext[] valueContexts = {super.getApplicationHome()};
        Object[] results = LOVViewBuilder.showLOVDialog("CUSTOMER", LOVBeanMarks.CUSTOMER(), valueContexts, false, initialFilterString, recoveringSelectionKeys);

        if (results == null) {
            return null;
        } else {
            return results.length > 0 ? results[0].toString() : null;
        }
    }

    /**
     * Enabled only for a non-negative record key with status flag E; a failed property read logs
     * and disables.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            {
                String statusFlgString = (String) BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                return STATUS_POSTED.equals(statusFlgString);
            }
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Called from the constructor after super returns, when field initialisers have already run,
     * so bundle is ready here.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_CHANGE_CUST_ID"));
        byPassRecordControl = true;
    }

    private static final Log LOG = LogFactory.getLog(DoChangeCustIdAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CUST_NAME = "name";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    /**
     * The status flag value that enables this action.
     */
    private static final String STATUS_POSTED = "E";
    private final ResourceBundle bundle = ResourceBundle.getBundle("dnn", BundleControl.getLibBundleControl());

    public DoChangeCustIdAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
