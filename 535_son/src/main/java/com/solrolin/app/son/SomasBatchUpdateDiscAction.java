/*
 * Applies one new discount value to several SOLINE lines of the selected master record through a
 * single document-logic web-service call. update first checks that the compound view is being
 * edited with no uncommitted changes. It then has the user pick line numbers in a list-of-values
 * dialog built by getLineNos and reads the discount from SomasBatchUpdateDiscView. Finally it
 * sends one encoded parameter string to the server and reselects only on an "OK" reply.
 * furtherCheckEnabled enables the action only for a non-negative recKey with status "A".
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

/**
 * update only reads recKey and timeStamp from the bean copy; the line changes are made on the
 * server, not in that copy.
 */
public class SomasBatchUpdateDiscAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(SomasBatchUpdateDiscAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ACTIVE = "A";
    /**
     * Resolved per instance; postInit reads the action's display name from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("son", BundleControl.getAppBundleControl());

    public SomasBatchUpdateDiscAction(View compoundView, Block block) {
        super(compoundView, block);
        // Sets Action.NAME, which update later reuses as the title of both the discount dialog and
        // the warning dialog.
        postInit();
    }

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            // Each guard below ends the action silently, with no message: no application home, a
            // view not in editing mode, or pending uncommitted changes.
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            if (!DocumentViewBuilder.isEditing(super.compoundView)) {
                return;
            }
            if (DocumentViewBuilder.hasUncommittedChanges(super.compoundView)) {
                return;
            }
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            // Passes true so several lines can be chosen; null means the dialog returned no
            // selection, and either null or an empty list ends the action.
            List<String> lineNos = getLineNos(applicationHome, recKey, true);
            if (lineNos == null || lineNos.isEmpty()) {
                return;
            }
            // The action stops here when the master key matches no SOLINE rows.
            List<Object> beans = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOLINE WHERE MAS_REC_KEY = ?", new Object[]{recKey}, Soline.class);
            if (beans == null || beans.isEmpty()) {
                return;
            }
            // The dialog is seeded with the default discount number, truncated to an int by
            // intValue.
            SomasBatchUpdateDiscView view = new SomasBatchUpdateDiscView(EpbCommonSysUtility.getDefDiscNum().intValue());
            View.showDialog(view, (String) getValue(Action.NAME));
            if (view.isCancelled()) {
                return;
            }
            BigDecimal newDiscount = view.getNewDiscount();

            // Builds "DISC_NUM^=^<discount>^LINE_NO^ IN ^" followed by the line numbers joined
            // with backticks, e.g. discount 5 with lines ["1","3"] gives "DISC_NUM^=^5^LINE_NO^ IN
            // ^1`3".
            String param = "DISC_NUM^=^" + newDiscount + "^LINE_NO^ IN ^";
            // i is zero only for the first line number, so the backtick goes between values and
            // never before the first.
            int i = 0;
            for (String lineNo : lineNos) {
                param = param + (i == 0 ? lineNo : "`" + lineNo);
                i++;
            }
            EpbWebServiceConsumer iptWebServiceConsumer = new EpbWebServiceConsumer();
            // The timestamp read from the bean is sent with the request. A non-"OK" reply is shown
            // and ends without reselecting.
            ReturnValueManager returnValueManager = iptWebServiceConsumer.consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), timeStamp, applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", "8", param, null, null);
            // A null reply ends the action without any message.
            if (returnValueManager == null) {
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager), (String) this.getValue(Action.NAME), JOptionPane.WARNING_MESSAGE);
                return;
            }
            // Reached only after an "OK" reply.
            super.reselect();
        } catch (Exception ex) {
            // Any failure, such as recKey or timeStamp not having the cast type, is only logged;
            // the user sees no message.
            LOG.error("error acting", ex);
        }
    }

    /**
     * Shows the "Soline" list-of-values dialog and turns its returned selection keys into
     * line-number strings; returns null when the dialog returns null.
     */
    private List<String> getLineNos(ApplicationHome applicationHome, final BigDecimal recKey, boolean allowMultiSelection) {
        List<String> selectionKeys = new ArrayList<>();
        // Always an empty array, so the dialog opens with nothing preselected.
        Object[] recoveringSelectionKeys = selectionKeys.toArray();
        // Answers every requested name with recKey, under the context name "recKey"; it is passed
        // alongside the application home.
        ValueContext valueContext = new ValueContext() {

            public String getConextName() {
                return "recKey";
            }

            public Object getContextValue(String name) {
                return recKey;
            }
        };
        ValueContext[] valueContexts = new ValueContext[]{applicationHome, valueContext};
        Object[] selections
          = LOVViewBuilder.showLOVDialog("Soline", LOVBeanMarks.SOLINE(), valueContexts, allowMultiSelection, "", recoveringSelectionKeys);
        // Drops the array's references to the home and the anonymous context once the dialog has
        // returned.
        Arrays.fill(valueContexts, null);
        if (selections == null) {
            return null;
        }
        // Each selection is cast to String; a non-String key throws, and update's handler logs it.
        List<String> selectedLineNos = new ArrayList<String>();
        for (Object selection : selections) {
            selectedLineNos.add((String) selection);
        }
        return selectedLineNos;
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // disabled when the primary key value is missing or negative
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            // BeanUtils returns the property as text, so only the exact value "A" enables the
            // action; a null status disables it.
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return STATUS_ACTIVE.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    private void postInit() {
        // The label comes from the "son" bundle key ACTION_UPDATE_SELECTED_DISC.
        super.putValue(Action.NAME, this.bundle.getString("ACTION_UPDATE_SELECTED_DISC"));
    }
}
