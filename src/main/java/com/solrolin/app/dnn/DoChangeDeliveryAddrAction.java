/*
 * Changes the delivery address of one selected record whose status flag is E. update refuses to
 * run over pending edits, opens an address lookup scoped to the record's customer, sends the
 * chosen address key with the record key to the common web service as CHANGEDLYADDR, and on
 * success copies the time stamp, address key, timeslot and each delivery address field back from
 * the database into the bean copy. furtherCheckEnabled enables the action only for a non-negative
 * record key with status E. Failures end silently, with a message or in a logged exception.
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

public class DoChangeDeliveryAddrAction extends SingleSelectUpdateAction {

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
            // Turned into text by concatenation, so a null key becomes the string null rather than
            // a Java null, and the comparison below works on text.
            String oriDlyAddrKey = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DLY_ADDR_KEY)+"" ;
            String dlyAddrKey = null;

            dlyAddrKey=getSelectDlyAddrKey( oriCustId, oriDlyAddrKey);
            // A cancelled or blank pick, or one whose text equals the old key's text, ends here
            // with no call and no message.
            if(dlyAddrKey==null||dlyAddrKey.trim().length()==0||(oriDlyAddrKey!=null&&oriDlyAddrKey.equals(dlyAddrKey))){
                return;
            }
            // Logs the chosen key before the service call.
            LOG.info("DLY_ADDR_KEY:"+dlyAddrKey);

            // Pairs are written key ^=^ value and joined by ^, so record 100 with address 7 gives
            // REC_KEY^=^100^DLY_ADDR_KEY^=^7.
            String parameter = "REC_KEY^=^" + recKey + "^DLY_ADDR_KEY^=^" + dlyAddrKey;

            // Charset, site, org, location and user come from the shared objects rather than the
            // action's application home, and the record's time stamp is not sent.
            ReturnValueManager rvm = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "CHANGEDLYADDR", "DNN", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);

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
            // otherwise the old address stays in the bean, yet the done message below still shows.
            if (rsList != null && rsList.size() == 1 && rsList.get(0).next()) {
                Map m = PropertyUtils.describe(beanCopyToUpdate);
                for (Object key : m.keySet()) {
                    final String propertyName = (String) key;
                    // The refreshed set is the time stamp, the address key, the timeslot and the
                    // listed delivery address fields; any property not named here keeps its value.
                    if (PROPERTY_TIME_STAMP.equals(propertyName)||PROPERTY_DLY_ADDR_KEY.equals(propertyName)||PROPERTY_DADDR_NAME.equals(propertyName)||
                        PROPERTY_DADDRESS1.equals(propertyName)||PROPERTY_DADDRESS2.equals(propertyName)||PROPERTY_DADDRESS3.equals(propertyName)||
                        PROPERTY_DADDRESS4.equals(propertyName)||PROPERTY_DATTN_TO.equals(propertyName)||PROPERTY_DCITY_ID.equals(propertyName)||
                        PROPERTY_DCOUNTRY_ID.equals(propertyName)||PROPERTY_DEMAIL_ADDR.equals(propertyName)||PROPERTY_DFAX.equals(propertyName)||
                        PROPERTY_DPHONE.equals(propertyName)||PROPERTY_DPOSTALCODE.equals(propertyName)||PROPERTY_DSTATE_ID.equals(propertyName)||
                        PROPERTY_DZONE_ID.equals(propertyName)||PROPERTY_TIMESLOT_ID.equals(propertyName)
                        ) {
                        // Each column is found by the property name in database style, and
                        // BeanUtils converts the value to the property's type.
                        String columnName = StyleConvertor.toDatabaseStyle(propertyName);
                        Object newValue = rsList.get(0).getObject(columnName);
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
     * Opens the CUSTOMERADDR lookup with an empty filter and no preselection, single selection;
     * returns the first chosen key as text, or null when the dialog returns null or nothing is
     * chosen.
     */
    private String getSelectDlyAddrKey(String custId,String dlyAddrKey) {
        List<String> prevSelectedialogIds = new ArrayList<String>();
        String initialFilterString = "";
        Object[] recoveringSelectionKeys = prevSelectedialogIds.toArray();
        final String id = custId;
        // Anonymous context that answers with the customer id whatever name is asked; it is passed
        // to the lookup alongside the application home.
        final ValueContext vc = new ValueContext() {

            public String getConextName() {
                return "custId";
            }

            public Object getContextValue(String name) {
                return id;
            }

        };

        ValueContext[] valueContexts = {super.getApplicationHome(), vc};
        Object[] results = LOVViewBuilder.showLOVDialog("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR(), valueContexts, false,"", recoveringSelectionKeys);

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
        putValue(Action.NAME, bundle.getString("ACTION_CHANGE_DLY_ADDR"));
        byPassRecordControl = true;
    }

    private static final Log LOG = LogFactory.getLog(DoChangeDeliveryAddrAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_DLY_ADDR_KEY = "dlyAddrKey";
    private static final String PROPERTY_DADDR_NAME = "daddrName";
    private static final String PROPERTY_DADDRESS1 = "daddress1";
    private static final String PROPERTY_DADDRESS2 = "daddress2";
    private static final String PROPERTY_DADDRESS3 = "daddress3";
    private static final String PROPERTY_DADDRESS4 = "daddress4";
    private static final String PROPERTY_DCITY_ID = "dcityId";
    private static final String PROPERTY_DSTATE_ID = "dstateId";
    private static final String PROPERTY_DCOUNTRY_ID = "dcountryId";
    private static final String PROPERTY_DZONE_ID = "dzoneId";
    private static final String PROPERTY_DPOSTALCODE = "dpostalcode";
    private static final String PROPERTY_DPHONE = "dphone";
    private static final String PROPERTY_DFAX = "dfax";
    private static final String PROPERTY_DATTN_TO = "dattnTo";
    private static final String PROPERTY_DEMAIL_ADDR = "demailAddr";
    private static final String PROPERTY_TIMESLOT_ID = "timeslotId";

    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    /**
     * The status flag value that enables this action.
     */
    private static final String STATUS_POSTED = "E";
    private final ResourceBundle bundle = ResourceBundle.getBundle("dnn", BundleControl.getLibBundleControl());

    public DoChangeDeliveryAddrAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
