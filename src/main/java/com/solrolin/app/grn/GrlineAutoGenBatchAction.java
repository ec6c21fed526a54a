/*
 * An action on one selected goods-receipt line that opens the TRANSBATCH application to generate
 * batch records for it. update checks that an application home exists, that the view is in editing
 * mode with nothing uncommitted, and that the line's GRMAS master has status "A". It then passes
 * the freshly read line and the GrlineBatch class to the application, and reselects the line once
 * the call returns. furtherCheckEnabled runs the same master-status query to decide whether the
 * action is enabled. The constructor takes the action's display name from the "grn" bundle.
 */
package com.solrolin.app.grn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.GrlineBatch;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GrlineAutoGenBatchAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(GrlineAutoGenBatchAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ACTIVE = "A";
    /**
     * Supplies the action name and both user messages. A missing key throws when it is looked up.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());

    @Override
    public final void update(Object bean) {
        try {
            //prerequisite
            ApplicationHome applicationHome = super.getApplicationHome();
            // With no application home, the action does nothing and shows no message.
            if (applicationHome == null) {
                return;
            }
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_GENBATCH"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The line is read again from the database below, so unsaved edits would not appear in
            // what is passed to TRANSBATCH.
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_GENBATCH"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            Grline line = null;
            // The key is read as a BigDecimal here, while furtherCheckEnabled reads masRecKey as a
            // BigInteger.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Only the first returned entity is used. If there are no rows, line stays null and
            // the action stops.
            List entityList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM GRLINE WHERE REC_KEY = ?", new Object[]{recKey}, Grline.class);
            if (entityList != null && !entityList.isEmpty()) {
                for (Iterator i = entityList.iterator(); i.hasNext();) {
                    Object obj = i.next();
                    line = (Grline) obj;
                    break;
                }
            }
            if (line == null) {
                return;
            }

            // The master key is placed straight into the SQL text rather than bound as a
            // parameter.
            String sql = "SELECT * FROM GRMAS WHERE REC_KEY = " + line.getMainRecKey();
            List<RowSet> rowSetList = EPBRemoteFunctionCall.pullRowSet(sql);
            String statusFlg = null;
            // The status check applies only when exactly one row set with at least one row comes
            // back. In any other case the action goes ahead without a status check.
            if (rowSetList != null && rowSetList.size() == 1) {
                if (rowSetList.get(0).next()) {
                    statusFlg = rowSetList.get(0).getString("STATUS_FLG");
                    rowSetList.clear();
                    if (!STATUS_ACTIVE.equals(statusFlg)) {
                        return;
                    }
                }
            }

            Map parameters = new HashMap();
            parameters.put("LINE_ENTITY_INSTANCE", line);
            parameters.put("DETAIL_ENTITY_CLASS", GrlineBatch.class);

            // Runs only once every check above has passed. The parameter map is cleared and the
            // block reselected after the call returns.
            EpbApplicationUtility.callEpbApplication("TRANSBATCH", parameters, false, new ApplicationHomeVariable(applicationHome));
            parameters.clear();
            super.reselect();
        } catch (Exception ex) {
            // Any failure, including failures from the dialogs, the queries or the call, is logged
            // and the action simply ends.
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // Without a master key the action is disabled.
            BigInteger masRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_MAS_REC_KEY);
            if (masRecKey == null) {
                return false;
            }
            String sql = "SELECT * FROM GRMAS WHERE REC_KEY = " + masRecKey;
            List<RowSet> rowSetList = EPBRemoteFunctionCall.pullRowSet(sql);
            String statusFlg = null;
            if (rowSetList != null && rowSetList.size() == 1) {
                if (rowSetList.get(0).next()) {
                    statusFlg = rowSetList.get(0).getString("STATUS_FLG");
                    rowSetList.clear();
                    return STATUS_ACTIVE.equals(statusFlg);
                }
            }
            // If the master row cannot be read as exactly one row set with a row, the action stays
            // enabled. update follows the same rule.
            return true;
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
        }
        // Reached only after an exception, so a failed query disables the action.
        return false;
    }

    /** Creates a new instance of GrlineAutoGenBatchAction */
    public GrlineAutoGenBatchAction(View compoundView, Block block) {
        super(compoundView, block);
        // Called after the superclass constructor so that NAME is set once the inherited state
        // exists.
        postInit();
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_GENERATE_BATCH"));
    }
}
