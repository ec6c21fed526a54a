/*
 * Swing action for a single selected row that lets the user change one of two delivery dates on a
 * line record, then refreshes the row's bean from the remote database. The constructor stores
 * `actionType`, and `postInit` uses it to name the action. `furtherCheckEnabled` allows it only
 * for rows whose status flag equals `POSTED` or `INACTIVE`. `update` reads the key and both dates
 * from the bean and picks the date that matches `actionType`. It then opens the modal
 * `EnqsaChangeDateView` and, unless that dialog reports cancellation, calls `synchWithRemote` to
 * reload the bean.
 */
package com.solrolin.app.enqsa;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.AbstractAction;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EnqsaChangeDateAction extends SingleSelectUpdateAction {

    /**
     * Returns without effect when the bean or the application home is null. Every `Throwable` is
     * caught and logged, so a failure never reaches the caller.
     */
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            BigInteger lineRecKey;
            Date comDlyDate;
            Date expDlyDate;
            try {
                // `PropertyUtils` reads through the bean's getters; a missing property or a wrong
                // type falls into the catch below and aborts the update.
                lineRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_LINE_REC_KEY);
                comDlyDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_COM_DLY_DATE);
                expDlyDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EXP_DLY_DATE);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            Date date;
            // Any `actionType` other than the two delivery-date constants, such as
            // `ACTION_REF_DATE` (2), exits here without opening a dialog.
            if (ACTION_EXP_DLY_DATE == actionType) {
                date = expDlyDate;
            } else if (ACTION_COM_DLY_DATE == actionType) {
                date = comDlyDate;
            } else {
                return;
            }
            // The dialog is modal, so this call blocks until the user closes it; `true` means no
            // change was confirmed.
            boolean cancelled = EnqsaChangeDateView.showDialog(applicationHome, lineRecKey.toString(), actionType, date);
            if (cancelled) {
                return;
            }
            // Reloads the bean from the stored row so its properties hold the values saved by the
            // dialog's service call.
            synchWithRemote(beanCopyToUpdate);
        } catch (Throwable throwable) {
            LOG.error("update error", throwable);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // Appending `""` turns a null flag into `"null"`, which matches neither constant, so
            // the action stays disabled for rows with no flag.
            String statusFlg = PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG) + "";
            return POSTED.equals(statusFlg) || INACTIVE.equals(statusFlg);
        } catch (Exception ex) {
            LOG.error("error checking", ex);
            return false;
        }
    }

    private void postInit() {
        super.byPassRecordControl = true;
        if (ACTION_EXP_DLY_DATE == actionType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_CHANGE_EXP_DLY_DATE"));
        } else if (ACTION_COM_DLY_DATE == actionType) {
            putValue(AbstractAction.NAME, bundle.getString("ACTION_CHANGE_COM_DLY_DATE"));
        }
    }

    /**
     * Builds the table name from the bean's simple class name and selects the row by line record
     * key. It copies columns into the bean only when exactly one row set comes back and it has a
     * row. Otherwise the bean is left untouched and the method still returns `true`. It returns
     * `false` only when something throws.
     */
    private boolean synchWithRemote(Object bean) {
        try {
            String recKey = PropertyUtils.getProperty(bean, PROPERTY_LINE_REC_KEY) + "";
            String tableName = StyleConvertor.toDatabaseStyle(bean.getClass().getSimpleName());
            String sql = "SELECT * FROM " + tableName + " WHERE LINE_REC_KEY = " + recKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                Map description = PropertyUtils.describe(bean);
                // Each readable bean property except `"class"` is mapped to a column of the same
                // name in database style, and `BeanUtils` converts the column value to the
                // property's type.
                for (Object key : description.keySet()) {
                    String fieldName = (String) key;
                    if (!SKIPPING_PROPERTY.equals(fieldName)) {
                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        Object value = rowSets.get(0).getObject(columnName);
                        BeanUtils.setProperty(bean, fieldName, value);
                    }
                }
                // Empties the list after its single row set has been copied.
                rowSets.clear();
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error synching with remote", throwable);
            return false;
        }
    }

    private static final Log LOG = LogFactory.getLog(EnqsaChangeDateAction.class);
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_EXP_DLY_DATE = "expDlyDate";
    private static final String PROPERTY_COM_DLY_DATE = "comDlyDate";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * `PropertyUtils.describe` includes the `getClass()` property, which has no matching column.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private static final String POSTED = "E";
    private static final String INACTIVE = "F";
    /**
     * These values must equal the ones in `EnqsaChangeDateView`, because `actionType` is passed
     * through to it unchanged.
     */
    private static final int ACTION_EXP_DLY_DATE = 0;
    private static final int ACTION_COM_DLY_DATE = 1;
    private static final int ACTION_REF_DATE = 2;
    private final int actionType;
    /**
     * Field initializers run before the constructor body, so the bundle is ready when `postInit`
     * reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqsa", BundleControl.getAppBundleControl());

    public EnqsaChangeDateAction(View compoundView, Block block, int actionType) {
        super(compoundView, block);
        // Assigned before `postInit` because `postInit` picks the action name from it.
        this.actionType = actionType;
        postInit();
    }
}
