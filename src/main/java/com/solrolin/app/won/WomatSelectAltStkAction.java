/*
 * Swing action on a selected material line (WOMAT) that swaps its stock for an alternative stock.
 * The user chooses the alternative in a list-of-values dialog. The change is sent through the
 * common web service interface, and then the line's columns are reloaded into the bean. update
 * proceeds only when a document is being edited and every lookup yields data; otherwise it returns
 * quietly or shows a message. furtherCheckEnabled decides from the header (WOMAS) status flag
 * whether the action is offered. The "won" resource bundle supplies the action name and all dialog
 * texts.
 */
package com.solrolin.app.won;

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
import com.bririren.pst.entity.Womat;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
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

public class WomatSelectAltStkAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(WomatSelectAltStkAction.class);
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STK_ID_MAT = "stkIdMat";
    private static final String PROPERTY_MAT_QTY = "matQty";
    private static final String PROPERTY_SHRINK_QTY = "shrinkQty";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_MODEL = "model";
    private static final String PROPERTY_UOM_ID = "uomId";
    private static final String PROPERTY_ORI_STK_ID_MAT = "oriStkIdMat";
    private static final String PROPERTY_ORI_STK_ID = "oriStkId";
    private static final String STATUS_ACTIVE = "A";
    /**
     * Holds the action label and the message texts. A missing key throws a
     * MissingResourceException, which update catches and logs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("won", BundleControl.getLibBundleControl());

    public WomatSelectAltStkAction(View compoundView, Block block) {
        super(compoundView, block);
        // Sets the action's display name after the superclass is constructed. The message dialogs
        // in update reuse that name as their title.
        postInit();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void update(Object beanCopyToUpdate) {
        // Any exception is logged and no message is shown, so the user sees nothing happen.
        try {
            ApplicationHome applicationHome = super.getApplicationHome();

            if (applicationHome == null) {
                return;
            }

            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_CHANGE"), (String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            final BigInteger masRecKey = (BigInteger)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAS_REC_KEY);
            final BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            final String stkIdMat = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_STK_ID_MAT);
            final String oriStkIdMat = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_ORI_STK_ID_MAT);
            final String oriStkId = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_ORI_STK_ID);

            String timeStamp = null;
            String stkId = null;
            Womat womat = null;
            String sql = "SELECT * FROM WOMAT WHERE REC_KEY = ?";
            // The line is fetched only to confirm that it still exists. The loop leaves the last
            // returned entity in womat, and if nothing comes back the method ends quietly.
            List result = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{recKey}, Womat.class);
            if (result != null && !result.isEmpty()) {
                for (Object item : result) {
                    womat = (Womat)item;
                }
            }
            if (result != null) {
                result.clear();
            }
            if (womat == null) {
                return;
            }

            // The header supplies the stock id and the time stamp. The time stamp is later passed
            // to the web service with the keys.
            sql = "SELECT * FROM WOMAS WHERE REC_KEY = " + masRecKey;
            result = EPBRemoteFunctionCall.pullRowSet(sql);
            if (result != null && result.size() == 1) {
                if (((RowSet)result.get(0)).next()) {
                    stkId = ((RowSet)result.get(0)).getString("STK_ID");
                    timeStamp = ((RowSet)result.get(0)).getString("TIME_STAMP");
                }
                result.clear();
            }

            // A non-empty oriStkId on the line takes priority over the header's stock id.
            if (oriStkId != null && oriStkId.length() != 0) {
                stkId = oriStkId;
            }

            if (stkId == null || stkId.length() == 0) {
                return;
            }
            if (stkIdMat == null || stkIdMat.length() == 0) {
                return;
            }

            // A closed dialog, an empty selection or a blank id all end the action without any
            // change.
            String stkIdAlt = this.getStkId(applicationHome, stkId, stkIdMat, oriStkIdMat, false);
            if (stkIdAlt == null || stkIdAlt.trim().length() == 0) {
                return;
            }

            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            // The change travels as one name-value string. For example, an alternative "A1" is
            // sent as STK_ID_ALT^=^A1, along with the site, both record keys, the time stamp, the
            // user and the app code.
            ReturnValueManager rvm = wsc.consumeCommonWsInterface(applicationHome.getCharset(),
                    "LINEACTION",
                    EpbSharedObjects.getSiteNum(),
                    masRecKey.toString(),
                    recKey.toString(),
                    timeStamp,
                    applicationHome.getUserId(),
                    applicationHome.getAppCode(),
                    "CHANGEALTSTK",
                    "STK_ID_ALT" + "^=^" + stkIdAlt,
                    null, null, null, null, null, null, null, null);
            // A null result means the service call failed. Any message ID other than "OK" is shown
            // to the user in formatted form, and the bean is left unchanged.
            if (rvm == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (!"OK".equals(rvm.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            }

            // After the change succeeds, the line is read again. Only the seven listed properties
            // are copied back, each from the column named by StyleConvertor.toDatabaseStyle.
            // BeanUtils converts each column value to the property's type. Bean properties not in
            // that list keep their old values.
            sql = "SELECT * FROM WOMAT WHERE REC_KEY = " + recKey;
            result = EPBRemoteFunctionCall.pullRowSet(sql);
            if (result != null && result.size() == 1) {
                if (((RowSet)result.get(0)).next()) {
                    Map properties = PropertyUtils.describe(beanCopyToUpdate);
                    for (Object e : properties.keySet()) {
                        String currentProperty = (String)e;
                        if (PROPERTY_STK_ID_MAT.equals(currentProperty)) {
                            String columnName = StyleConvertor.toDatabaseStyle(currentProperty);
                            Object value = ((RowSet)result.get(0)).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, currentProperty, value);
                        } else if (PROPERTY_MAT_QTY.equals(currentProperty)) {
                            String columnName = StyleConvertor.toDatabaseStyle(currentProperty);
                            Object value = ((RowSet)result.get(0)).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, currentProperty, value);
                        } else if (PROPERTY_SHRINK_QTY.equals(currentProperty)) {
                            String columnName = StyleConvertor.toDatabaseStyle(currentProperty);
                            Object value = ((RowSet)result.get(0)).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, currentProperty, value);
                        } else if (PROPERTY_NAME.equals(currentProperty)) {
                            String columnName = StyleConvertor.toDatabaseStyle(currentProperty);
                            Object value = ((RowSet)result.get(0)).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, currentProperty, value);
                        } else if (PROPERTY_MODEL.equals(currentProperty)) {
                            String columnName = StyleConvertor.toDatabaseStyle(currentProperty);
                            Object value = ((RowSet)result.get(0)).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, currentProperty, value);
                        } else if (PROPERTY_UOM_ID.equals(currentProperty)) {
                            String columnName = StyleConvertor.toDatabaseStyle(currentProperty);
                            Object value = ((RowSet)result.get(0)).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, currentProperty, value);
                        } else if (PROPERTY_ORI_STK_ID_MAT.equals(currentProperty)) {
                            String columnName = StyleConvertor.toDatabaseStyle(currentProperty);
                            Object value = ((RowSet)result.get(0)).getObject(columnName);
                            BeanUtils.setProperty(beanCopyToUpdate, currentProperty, value);
                        }
                    }
                }
                result.clear();
            }

            // Shown only after a successful change, even when the reload found no row.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), null, JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // Enabled only when the header's STATUS_FLG equals "A". A missing master key or any
        // exception disables the action. A query that does not return exactly one row set, or
        // returns a row set with no rows, leaves the action enabled.
        try {
            final BigInteger masRecKey = (BigInteger)PropertyUtils.getProperty(bean, PROPERTY_MAS_REC_KEY);
            if (masRecKey == null) {
                return false;
            }
            String sql = "SELECT * FROM WOMAS WHERE REC_KEY = " + masRecKey;
            List result = EPBRemoteFunctionCall.pullRowSet(sql);
            if (result != null && result.size() == 1) {
                if (((RowSet)result.get(0)).next()) {
                    String statusFlgString = ((RowSet)result.get(0)).getString("STATUS_FLG");
                    result.clear();
                    return STATUS_ACTIVE.equals(statusFlgString);
                }
                return true;
            } else {
                return true;
            }
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Each anonymous context returns its captured value for any argument it is given. Together
     * with the application home, they pass the current stock and the material stock ids to the
     * STKALTVIEW list-of-values dialog. After the dialog closes, the array entries are set to
     * null. Only the first selection is returned, cast to String, so allowMultiSelection makes no
     * difference to the result.
     */
    private String getStkId(ApplicationHome applicationHome, final String stkId, final String stkIdMat, final String oriStkIdMat, boolean allowMultiSelection) {
        ValueContext contextStkId = new ValueContext() {

            public String getConextName() {
                return "stkId";
            }

            public Object getContextValue(String string) {
                return stkId;
            }
        };
        ValueContext contextStkIdMat = new ValueContext() {

            public String getConextName() {
                return "stkIdMat";
            }

            public Object getContextValue(String string) {
                return stkIdMat;
            }
        };
        ValueContext contextOriStkIdMat = new ValueContext() {

            public String getConextName() {
                return "oriStkIdMat";
            }

            public Object getContextValue(String string) {
                return oriStkIdMat;
            }
        };

        ValueContext[] valueContexts = new ValueContext[]{applicationHome, contextStkId, contextStkIdMat, contextOriStkIdMat};
        Object[] selections = LOVViewBuilder.showLOVDialog("Select Alt Stock", LOVBeanMarks.STKALTVIEW(), valueContexts, allowMultiSelection, "", null);
        Arrays.fill(valueContexts, null);
        if (selections == null) {
            return null;
        } else {
            return (selections == null || selections.length == 0) ? null : (String)selections[0];
        }
    }

    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_ALT_STK"));
    }
}
