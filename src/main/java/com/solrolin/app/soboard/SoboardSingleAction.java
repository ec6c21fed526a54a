/*
 * Runs a pick or undo-pick on the single selected board record through the common web service,
 * then refreshes that record's status flag from the database. furtherCheckEnabled enables the
 * action only when statusFlg fits the type: B for pick and C for undo-pick. update repeats that
 * check before sending DOSINGLEACTION on SOBOARD. After an OK reply, update re-reads statusFlg
 * from the record's table and writes it into the bean in place instead of reloading the block.
 */
package com.solrolin.app.soboard;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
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
import java.util.Set;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SoboardSingleAction extends SingleSelectUpdateAction {

    public void update(final Object bean) {
        try {
            //  check if parameter is null
            if (bean == null) {
                return;
            }
            //  get application home
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            String recKey = "";
            String statusFlg = "";
            try {
                recKey = PropertyUtils.getProperty(bean, PROPERTY_REC_KEY) + "";
                statusFlg = PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG) + "";
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            // The status is checked again at run time, mirroring furtherCheckEnabled; a mismatch
            // returns without any message. Types other than the two constants skip this check.
            if (ACTION_PICK == actionType) {
                if (!LOCKED.equals(statusFlg)) {
                    return;
                }
            } else if (ACTION_UNDO_PICK == actionType) {
                if (!PICKED.equals(statusFlg)) {
                    return;
                }
            }
            String charset = applicationHome.getCharset();
            ReturnValueManager rvm;
            // The action type travels as its number; for example recKey 1001 with ACTION_PICK
            // gives REC_KEY^=^1001^TYPE^=^2.
            String queryString = "REC_KEY^=^" + recKey + "^TYPE^=^" + this.actionType;
            rvm = new EpbWebServiceConsumer().consumeCommonWsInterface(charset, "commonWsAction", "DOSINGLEACTION", "SOBOARD", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), queryString, null, null, null, null, null, null, null, null, null);
            String msg = "";
            if (rvm == null) {
                msg = "Error talking to web service";
                EpbSimpleMessenger.showSimpleMessage(msg);
                return;
            } else if (!OK.equals(rvm.getMsgID())) {
                msg = ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm);
                EpbSimpleMessenger.showSimpleMessage(msg);
                return;
            } else {
                // reload the status flag of the updated record from the database
                String abstractBeanName = StyleConvertor.toDatabaseStyle(bean.getClass().getSimpleName());
                BigDecimal recKeyValue = toRecKey(recKey);
                List<RowSet> resultList = null;
                if (recKeyValue != null) {
                    String selectStatement = "SELECT * FROM " + abstractBeanName + " " + "WHERE REC_KEY = " + recKeyValue.toPlainString();
                    resultList = EPBRemoteFunctionCall.pullRowSet(selectStatement);
                }
                // The bean is changed only when exactly one row set comes back and it has a first
                // row; otherwise it keeps its old status, though the done message is still shown.
                if (resultList != null && resultList.size() == 1 && resultList.get(0).next()) {
                    Object propertyValue = null;
                    String columnName;
                    Map propertyMap = PropertyUtils.describe(bean);
                    Set propertyKeySet = propertyMap.keySet();
                    // Of all the bean's properties, only statusFlg is copied. Its column name
                    // comes from the same style conversion, and BeanUtils.setProperty converts the
                    // column value to the property's type.
                    for (Object o : propertyKeySet) {
                        String propertyName = (String) o;
                        if (!PROPERTY_STATUS_FLG.equals(propertyName)) {
                            continue;
                        }
                        columnName = StyleConvertor.toDatabaseStyle(propertyName);
                        propertyValue = resultList.get(0).getObject(columnName);
                        BeanUtils.setProperty(bean, propertyName, propertyValue);
                    }
                    resultList.clear();
                }
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_DONE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Throwable t) {
            LOG.error("update error", t);
        }
    }

    /**
     * Enables the action only for status B under pick and C under undo-pick. Any other type, or a
     * failure to read the property, gives false.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            String statusFlg = PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG) + "";
            if (ACTION_PICK == actionType) {
                return LOCKED.equals(statusFlg);
            } else if (ACTION_UNDO_PICK == actionType) {
                return PICKED.equals(statusFlg);
            } else {
                return false;
            }
        } catch (Exception ex) {
            LOG.error("error checking", ex);
            return false;
        }
    }

    /**
     * Trims before parsing, so 1001 with a trailing space gives 1001. Text that is not a number,
     * such as null from a missing key, gives null, and the status refresh is then skipped.
     */
    private static BigDecimal toRecKey(final String recKey) {
        try {
            return new BigDecimal(recKey.trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * byPassRecordControl is set for every type, but a type other than the two constants leaves
     * the name unset.
     */
    private void postInit() {
        this.byPassRecordControl = true;
        if (ACTION_PICK == actionType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_PICK"));
        } else if(ACTION_UNDO_PICK == actionType){
            this.putValue(Action.NAME, this.bundle.getString("ACTION_UNDO_PICK"));
        }
    }
    private static final Log LOG = LogFactory.getLog(SoboardSingleAction.class);
    // Property name
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String ACTIVE = "A";
    private static final String LOCKED = "B";
    private static final String PICKED = "C";
    /**
     * These values, 2 and 3, are the numbers sent in the TYPE part of the query string.
     */
    public static final int ACTION_PICK = 2;
    public static final int ACTION_UNDO_PICK = 3;
    private final int actionType;
    //  bundle
    private final ResourceBundle bundle = ResourceBundle.getBundle("soboard", BundleControl.getAppBundleControl());
    private static final String OK = "OK";
    private static final String EMPTY = "";

    public SoboardSingleAction(final View compoundView, final Block block, final int actionType) {
        super(compoundView, block);
        this.actionType = actionType;
        this.postInit();
    }
}
