/*
 * Swing action that undoes either the pick or the completion of one selected pick master record.
 * The action type fixed at construction sets the label, the enablement test, and the operation
 * name sent to the common web service. update reads the record keys, sends them as a
 * caret-separated parameter, and shows a dialog when the call fails or returns a message other
 * than OK. On OK it reloads every bean property from the matching remote table row, so the shown
 * record reflects the server's change.
 */
package com.solrolin.app.picklistn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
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

public class PickmasWhpackAction extends SingleSelectUpdateAction {
    public static final int ACTION_UNDO_PICK = 0;
    /**
     * update and postInit treat any type other than 0 as undo complete, but furtherCheckEnabled
     * enables only types 0 and 1.
     */
    public static final int ACTION_UNDO_COMPLETE = 1;
    private static final Log LOG = LogFactory.getLog(PickmasWhpackAction.class);

    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_PICK_FLG = "pickFlg";
    private static final String PROPERTY_PICK_COMPLETE_DATE = "pickCompleteDate";
    /**
     * PropertyUtils.describe includes the "class" property, which has no column and cannot be set,
     * so it is skipped.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private static final String OK = "OK";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("picklistn", BundleControl.getAppBundleControl());

    private final int actionType;

    public void update(Object beanCopyToUpdate) {
        try {
            //Directly return for null bean
            if (beanCopyToUpdate == null) {
                return;
            }

            //Directly return for null application home
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            //Handle record keys
            BigDecimal recKey;
            BigInteger mainRecKey;
            try {
                // recKey must be a BigDecimal and mainRecKey a BigInteger. Any other type throws,
                // which is logged and stops the update before the service is called.
                recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                mainRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAIN_REC_KEY);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            //Handle parameter
            String parameter =
                    "REC_KEY^=^" + recKey 
                    + "^MAIN_REC_KEY^=^" + mainRecKey;
            // For example, recKey 1001 and mainRecKey 55 give "REC_KEY^=^1001^MAIN_REC_KEY^=^55".
            LOG.info("parameter:" + parameter);

            //Handle rtnValue
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                    EpbSharedObjects.getCharset(),
                    "commonWsAction",
                    (0 == actionType ? "UNDOPICK" : "UNDOCOMPLETE"),
                    "PICKLISTN",
                    EpbSharedObjects.getSiteNum(),
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getUserId(),
                    parameter,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
            // A null manager means the service call produced no answer at all.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, "Error talking to web service");
                return;
            }

            //Further handle according to the return value
            if (!OK.equals(returnValueManager.getMsgID())) {
                // Any message id other than OK shows the formatted details, and the bean is not
                // reloaded.
                JOptionPane.showMessageDialog(
                        null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            } 

            //Synch with remote database
            synchWithRemote(beanCopyToUpdate);
        } catch (Exception ex) {
            // Failures from the service call or the dialogs are logged only and never rethrown.
            LOG.error("error updating", ex);
        }
    }

    /**
     * Decides whether a record may be acted on. Undo pick needs pickFlg 'Y', and undo complete
     * needs a non-null pickCompleteDate. A missing property or a wrong type is caught and gives
     * false.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            Object property;
            
            //Accord to action type
            if (0 == actionType) {
                //If pickFlg is not 'Y', directly return
                property = PropertyUtils.getProperty(bean, PROPERTY_PICK_FLG);
                // A null pickFlg does not equal 'Y', so it disables the action.
                if (Character.valueOf('Y').equals((Character) property)) {
                    return true;
                } else {
                    return false;
                }
            } else if (1 == actionType) {
                //If pickCompleteDate is null, directly return
                property = PropertyUtils.getProperty(bean, PROPERTY_PICK_COMPLETE_DATE);
                if ((Date) property == null) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Throwable t) {          
        }
        
        // Reached for action types other than 0 or 1, and after any error.
        return false;
    }

    /**
     *
     * @param bean The bean to be synchronized with the remote record
     * @return true if success, false if fail
     */
    private boolean synchWithRemote(Object bean) {
        // The table name comes from the bean's simple class name in database style, and recKey is
        // written straight into the SQL. Nothing changes, and the method still returns true, when
        // the pull yields no rowset, more than one, or an empty one.
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            String tableName = StyleConvertor.toDatabaseStyle(bean.getClass().getSimpleName());
            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // next moves to the first row, which the getObject calls below read.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                Map description = PropertyUtils.describe(bean);
                for (Object key : description.keySet()) {
                    String fieldName = (String) key;
                    if (!SKIPPING_PROPERTY.equals(fieldName)) {
                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        Object value = rowSets.get(0).getObject(columnName);
                        // Each column is read by the database-style form of the property name.
                        // BeanUtils converts the value to the property's type.
                        BeanUtils.setProperty(bean, fieldName, value);
                    }
                }
                rowSets.clear();
            }
            return true;
        } catch (Throwable t) {
            LOG.error("error synching with remote", t);
            // Any failure is logged, and the bean may be left partly updated.
            return false;
        }
    }

    private void postInit() {
        super.byPassRecordControl = true;
        // Type 0 gets the undo pick label, and every other value gets the undo complete label.
        if (0 == actionType) {
            this.putValue(Action.NAME, bundle.getString("ACTION_UNDO_PICK"));
        } else {
            this.putValue(Action.NAME, bundle.getString("ACTION_UNDO_COMPLETE"));
        }
    }

    public PickmasWhpackAction(View compoundView, Block block, int actionType) {
        super(compoundView, block);
        // actionType must be set before postInit, which reads it to choose the label.
        this.actionType = actionType;
        postInit();
    }
}
