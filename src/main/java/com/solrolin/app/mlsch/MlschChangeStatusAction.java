/*
 * Sets a chosen status on the selected schedule by pushing a partial Mlsch entity that carries
 * only the record key and the new status. update asks for confirmation, sends the entity with
 * every other column listed as skipped, and copies the status onto the row's bean only after a
 * positive reply. furtherCheckEnabled decides when the action can be used, and exceptions are
 * logged, not rethrown.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Mlsch;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.persistence.Column;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Opens ('A') or closes ('B') the selected vessel schedule: after the user confirms, only the
 * schedule's status is written on the application server and the row shows the new status.
 */
class MlschChangeStatusAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(MlschChangeStatusAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final Character STATUS_OPEN = Character.valueOf('A');
    private final ResourceBundle bundle = ResourceBundle.getBundle("mlsch", BundleControl.getAppBundleControl());
    private final Character targetStatus;

    MlschChangeStatusAction(View compoundView, Block block, char targetStatus) {
        super(compoundView, block);
        // Boxed once so it can be compared with the bean's statusFlg and set on the entity. Any
        // char other than 'A', not only 'B', gets the close label and prompt.
        this.targetStatus = Character.valueOf(targetStatus);
        putValue(Action.NAME, bundle.getString(STATUS_OPEN.equals(this.targetStatus) ? "ACTION_OPEN" : "ACTION_CLOSE"));
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home there is no org, location or user to push with, so the
            // action does nothing and shows no message.
            if (applicationHome == null) {
                return;
            }
            final int decision = JOptionPane.showConfirmDialog(null,
                    bundle.getString(STATUS_OPEN.equals(targetStatus) ? "MESSAGE_ASK_OPEN" : "MESSAGE_ASK_CLOSE"),
                    (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            final Mlsch mlsch = new Mlsch();
            // The new entity holds only the key and the status; its other fields stay unset and
            // are kept out of the write by getSkippingColumns.
            mlsch.setRecKey((BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY));
            mlsch.setStatusFlg(targetStatus);
            final List<Object> entities = new ArrayList<Object>();
            entities.add(mlsch);
            final Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(),
                    applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entities, getSkippingColumns());
            // A server that does not answer and one that answers negatively both end here, with
            // the bean left at its old status.
            if (!EPBRemoteFunctionCall.isResponsive(properties) || !EPBRemoteFunctionCall.isPositiveResponse(properties)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Set only after the push succeeded, so the row shows the new status only once the
            // server has accepted it.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_STATUS_FLG, targetStatus);
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable throwable) {
            LOG.error("error changing status", throwable);
        }
    }

    /**
     * Enabled for a saved schedule whose status differs from the one this action sets.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Example: key 105 with status 'B' enables the open action. A key of 0, a negative or
            // null key, or a status already equal to the target disables it.
            return recKey != null && recKey.signum() > 0 && !targetStatus.equals(PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG));
        } catch (Throwable throwable) {
            LOG.error("error further checking enabled", throwable);
            return false;
        }
    }

    private static String[] getSkippingColumns() {
        final List<String> columns = new ArrayList<String>();
        for (Field field : Mlsch.class.getDeclaredFields()) {
            final Column column = field.getAnnotation(Column.class);
            if (column != null && !"STATUS_FLG".equalsIgnoreCase(column.name()) && !"REC_KEY".equalsIgnoreCase(column.name())) {
                columns.add("MLSCH." + column.name().toUpperCase());
            }
        }
        return columns.toArray(new String[0]);
    }
}
