/*
 * Lets the user change the discount on several lines of one selected document in a single step.
 * update runs only when an application home exists and the view is editing with nothing
 * uncommitted. It then reads the row's recKey and timeStamp, has the user pick line numbers in an
 * LOV dialog (getLineNos), and asks for the new value in a SomasBatchUpdateDiscView. The value and
 * the lines are sent together as one caret-delimited parameter to document logic action "8"
 * through a web-service consumer, and the block is reselected after an "OK" reply.
 * furtherCheckEnabled enables the action only for rows with a non-negative recKey and status flag
 * "A".
 */
package com.solrolin.app.son;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Soline;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SomasBatchUpdateDiscAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(SomasBatchUpdateDiscAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ACTIVE = "A";
    private final ResourceBundle bundle;

    public SomasBatchUpdateDiscAction(View compoundView, Block block) {
        super(compoundView, block);
        this.bundle = ResourceBundle.getBundle("son", BundleControl.getLibBundleControl());
        // Must run after bundle is assigned, because postInit reads the action name from it.
        postInit();
    }

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home there is no charset, user id or app code to send, so the
            // action quietly does nothing.
            if (applicationHome == null) {
                return;
            }

            // Both view checks end the action silently, without a message to the user.
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                return;
            }
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                return;
            }

            // The casts expect recKey as BigDecimal and timeStamp as String; any other type throws
            // ClassCastException, which the catch below only logs.
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            final String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);

            // Null means the LOV dialog gave no selection; an empty list also stops before
            // anything is sent.
            final List<String> lineNos = this.getLineNos(applicationHome, recKey, true);
            if (lineNos == null || lineNos.isEmpty()) {
                return;
            }

            // If the document has no lines, the action ends here, before the discount dialog
            // opens.
            final List<Object> beans = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOLINE WHERE MAS_REC_KEY = ?", new Object[]{recKey}, Soline.class);
            if (beans == null || beans.isEmpty()) {
                return;
            }

            // The spinner starts at the default discount's int value, so a fractional default is
            // truncated; for example 12.5 starts the spinner at 12.
            final SomasBatchUpdateDiscView view = new SomasBatchUpdateDiscView(EpbCommonSysUtility.getDefDiscNum().intValue());
            View.showDialog(view, (String) this.getValue(Action.NAME));
            // isCancelled stays true unless the dialog's OK path committed a value, so closing the
            // dialog any other way also ends here.
            if (view.isCancelled()) {
                return;
            }

            final BigDecimal newDiscount = view.getNewDiscount();
            // For discount 10 and lines "1" and "3", the loop below builds "DISC_NUM^=^10^LINE_NO^
            // IN ^1`3": a backtick goes only between line numbers, never before the first.
            String a_param = "DISC_NUM^=^" + newDiscount + "^LINE_NO^ IN ^";
            int i = 0;
            for (final String lineNo : lineNos) {
                a_param += (i == 0 ? lineNo : "`" + lineNo);
                i++;
            }
            // The row's recKey (as text) and timeStamp, together with the user id and app code,
            // identify the document and the caller to the document logic.
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), timeStamp, applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", "8", a_param, null, null);
            // Any reply other than "OK" is shown to the user and ends without reselecting, so the
            // screen keeps showing the old values.
            if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {
                // A null reply shows no message; the action simply ends.
                if (returnValueManager != null) {
                    JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager), (String) this.getValue(Action.NAME), JOptionPane.WARNING_MESSAGE);
                }
                return;
            }
            // Reloads the block so that it shows the discounts as they were updated.
            super.reselect();

        } catch (Exception ex) {
            // Failures are only logged; the user sees no message.
            LOG.error("error acting", ex);
        }
    }

    /**
     * Builds two value contexts for the LOV: the application home, and an anonymous context that
     * returns recKey whatever name it is asked for. recoveringSelectionKeys comes from an empty
     * list, so no rows are preselected. Each selection is cast to String, so a selection of any
     * other type throws ClassCastException to the caller. Returns null when the dialog returns
     * null.
     */
    private List<String> getLineNos(ApplicationHome applicationHome, final BigDecimal recKey, boolean allowMultiSelection) {
        List<String> userIds = new ArrayList<String>();
        Object[] recoveringSelectionKeys = userIds.toArray();
        ValueContext valueContext = new ValueContext() {

            public String getConextName() {
                return "recKey";
            }

            public Object getContextValue(String name) {
                return recKey;
            }
        };
        ValueContext[] valueContexts = {applicationHome, valueContext};
        Object[] selections = LOVViewBuilder.showLOVDialog("Soline", LOVBeanMarks.SOLINE(), valueContexts, allowMultiSelection, "", recoveringSelectionKeys);
        Arrays.fill(valueContexts, null);
        if (selections == null) {
            return null;
        }
        List<String> selectedLineNos = new ArrayList<String>();
        for (Object selection : selections) {
            selectedLineNos.add((String) selection);
        }
        return selectedLineNos;
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // A missing or negative recKey disables the action; zero is still allowed, so 0 passes
            // and -1 does not.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }

            // BeanUtils returns the property as text, so a null status or any value other than "A"
            // disables the action.
            final String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return STATUS_ACTIVE.equals(statusFlgString);

        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
        }
        // Reached only after an exception, which leaves the action disabled.
        return false;
    }

    @SuppressWarnings("unchecked")
    private void postInit() {
        // This name is also used as the dialog title and the warning title in update.
        putValue(Action.NAME, bundle.getString("ACTION_UPDATE_SELECTED_DISC"));
    }
}
