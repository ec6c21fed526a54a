/*
 * Changes the billing status of one selected enquiry row through the common web service, then
 * refreshes that row's status flag from local persistence so that the bean copy shows the result.
 * Service errors are shown in dialogs, while exceptions are only logged.
 */
package com.solrolin.app.rabill;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Enqra;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigInteger;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EnqraChangeStatusAction extends SingleSelectUpdateAction {

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }

            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            BigInteger recKey;
            BigInteger billRecKey;
            try {
                // Keys are read by property name, so the bean must expose recKey and billRecKey as
                // BigInteger; otherwise the catch below logs the error and stops without showing a
                // dialog.
                recKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                billRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_BILL_REC_KEY);
            } catch (Exception exc) {
                LOG.error("error getting properties", exc);
                return;
            }

            // The bill key is sent as one name-value string; for example, key 42 gives
            // "BILL_REC_KEY^=^42".
            String parameter = "BILL_REC_KEY" + "^=^" + billRecKey;
            LOG.info("parameter:" + parameter);
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            ReturnValueManager rt = wsc.consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "CHANGESTATUS",
                    "RABILL", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);
            if (rt == null) {
                JOptionPane.showMessageDialog(null, "Error talking to web service");
                return;
            }
            // Any reply whose message id is not exactly "OK" is shown formatted, and the local row
            // is not read back.
            if (!OK.equals(rt.getMsgID())) {
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rt));
                return;
            }

            // The status changed remotely, so the row is read back by REC_KEY and its new flag
            // copied into the bean copy. If no row is found, the copy keeps its old flag, yet the
            // done message still shows.
            List<Object> enquiries = LocalPersistence.getResultList(Enqra.class, "SELECT * FROM ENQRA WHERE REC_KEY = ?", new Object[]{recKey});
            if (!enquiries.isEmpty()) {
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_BILL_STATUS_FLG, ((Enqra) enquiries.get(0)).getBillStatusFlg());
            }

            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception exc) {
            LOG.error("error updating", exc);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // Gives true only for flag 'A' or 'B'; a null or any other flag gives false. The cast
        // assumes the bean is an Enqra.
        if (Character.valueOf('A').equals(((Enqra) bean).getBillStatusFlg()) || Character.valueOf('B').equals(((Enqra) bean).getBillStatusFlg())) {
            return true;
        } else {
            return false;
        }
    }

    private void postInit() {
        super.byPassRecordControl = true;
        // The action's label comes from the rabill bundle key ACTION_CHANGE_STATUS, which must
        // exist or getString throws.
        putValue(Action.NAME, bundle.getString("ACTION_CHANGE_STATUS"));
    }

    /*
     * Constructor(s)
     */
    public EnqraChangeStatusAction(View compoundView, Block block) {
        super(compoundView, block);
        // The bundle field is set only after super(...) returns, so postInit, which reads it, must
        // run after the super call.
        postInit();
    }

    /*
     * Variable(s)
     */
    private static final Log LOG = LogFactory.getLog(EnqraChangeStatusAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_BILL_REC_KEY = "billRecKey";
    private static final String PROPERTY_BILL_STATUS_FLG = "billStatusFlg";
    private static final String OK = "OK";
    private final ResourceBundle bundle = ResourceBundle.getBundle("rabill", BundleControl.getAppBundleControl());
}
