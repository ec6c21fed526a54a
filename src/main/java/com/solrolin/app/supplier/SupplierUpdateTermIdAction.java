/*
 * Swing action that lets the user pick a new term ID for the selected supplier and applies it
 * through the common web-service call. update reads termId and recKey from the bean, opens a term
 * list-of-values dialog, and sends an UPDATETERMID request. After an OK reply it re-reads the
 * supplier by recKey, copies the server's termId and last-update fields into the bean, and merges
 * the fetched entity. Any failure or cancel along the way ends the action without a message.
 */
package com.solrolin.app.supplier;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Supplier;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SupplierUpdateTermIdAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(SupplierUpdateTermIdAction.class);
    private static final String OK = "OK";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TERM_ID = "termId";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    /**
     * Supplies the action label ACTION_UPDATE_TERM and the completion text MESSAGE_DONE from the
     * "supplier" bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("supplier", BundleControl.getLibBundleControl());

    public SupplierUpdateTermIdAction(View clientEnquiryView, Block block, ApplicationHome applicationHome) {
        super(clientEnquiryView, block);
        postInit();
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            String termId;
            BigDecimal recKey;
            try {
                termId = BeanUtils.getProperty(beanCopyToUpdate, PROPERTY_TERM_ID);
                // A recKey that is null or not numeric makes the BigDecimal constructor throw,
                // which is caught here, logged, and ends the update.
                recKey = new BigDecimal(BeanUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY));
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            // Only a strictly positive recKey goes on; for example, recKey 0 or -2 stops here.
            if (BigDecimal.ZERO.compareTo(recKey) >= 0) {
                LOG.info("recKey is less than zero");
                return;
            }

            final String newTermId = doSelectTermId(applicationHome, termId);
            // A null result, which comes from a cancelled dialog or an empty selection, means no
            // change. Picking the current term also skips the remote call.
            if (newTermId == null || newTermId.equals(termId)) {
                LOG.info("new term ID equal to term ID");
                return;
            }

            // Fields are joined with ^ as name^=^value pairs; for example, recKey 15 and term N30
            // give "REC_KEY^=^15^TERM_ID^=^N30".
            final String params = "REC_KEY^=^" + recKey + "^TERM_ID^=^" + newTermId;
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().
                    consumeCommonWsInterface(applicationHome.getCharset(), "commonWsAction", "UPDATETERMID", "SUPPLIER",
                            EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(),
                            EpbSharedObjects.getUserId(), params, null, null, null, null, null, null, null, null, null);
            
            // The update counts only when the response is present, positive, and carries the
            // message ID "OK"; otherwise the method returns without a dialog.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            if (!OK.equals(returnValueManager.getMsgID())) {
                return;
            }
            
            // The row is read back from the database so that the bean shows the server's own
            // termId, lastupdate and lastupdateUserId rather than the locally chosen value. The
            // fetched list is then passed to mergeOrPersistEntityBeanWithRecKey. If no row comes
            // back, only the done message appears.
            final List<Object> onlineEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SUPPLIER WHERE REC_KEY = ?", new Object[]{recKey}, Supplier.class);
            if (!onlineEntities.isEmpty()) {
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TERM_ID, ((Supplier) onlineEntities.get(0)).getTermId());
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE, ((Supplier) onlineEntities.get(0)).getLastupdate());
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE_USER_ID, ((Supplier) onlineEntities.get(0)).getLastupdateUserId());
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(onlineEntities);
            }

            JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_DONE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable ex) {
            LOG.error("error acting", ex);
        }
    }

    /**
     * Opens the term LOV with the current termId as both the initial filter and the preselected
     * code; a null or empty termId preselects nothing. Returns the first selected value's
     * toString, or null if the dialog returns null or an empty array.
     */
    private String doSelectTermId(ApplicationHome applicationHome, String termId) {
        final List<String> codes = new ArrayList<>();
        if (termId != null && termId.length() != 0) {
            codes.add(termId);
        }
        final String initialFilterString = termId;
        final String columnName = ("Term ID");
        final Object[] reOpenData = codes.toArray();
        final Object[] lovSelectedData = LOVViewBuilder.showLOVDialog(columnName, LOVBeanMarks.TERMSUPP(), new ValueContext[]{applicationHome}, false, initialFilterString, reOpenData);
        if (lovSelectedData == null) {
            return null;
        }
        String returnVal = null;
        if (lovSelectedData.length > 0) {
            returnVal = lovSelectedData[0].toString();
        }

        return returnVal;
    }

    private void postInit() {
        // Called from the constructor, this sets the action's display name and turns on
        // byPassRecordControl.
        super.putValue(Action.NAME, this.bundle.getString("ACTION_UPDATE_TERM"));
        super.byPassRecordControl = true;
    }

    public void cleanup() {
    }
}
