/*
 * Deletes an imported stock record through a common web-service call instead of directly in the
 * database. It is enabled only for rows whose recKeyRef is set, which are the rows
 * AppleStkDefaultsApplier stamped during an import. On success it shows a confirmation and reloads
 * the block. When the call fails, the service's message is shown and the data is left as it was.
 */
package com.solrolin.app.applestk;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ApplestkDeleteAction extends SingleSelectUpdateAction {

    /**
     * Does nothing when no row is selected or there is no application home. Any Throwable is
     * logged rather than thrown, so a failure never leaves the action in an error state.
     */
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
            String lineRecKey;
            String recKeyRef;
            try {
                // Appending EMPTY turns the values into text. A null property becomes the literal
                // text "null".
                lineRecKey = PropertyUtils.getProperty(
                        beanCopyToUpdate, PROPERTY_REC_KEY) + EMPTY;
                recKeyRef = PropertyUtils.getProperty(
                        beanCopyToUpdate, PROPERTY_REC_KEY_REF) + EMPTY;
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            String charset = applicationHome.getCharset();
            // Packs the row key and the batch key into one delimited argument, so the service
            // receives both values.
            String reportSql = new StringBuilder().append("^REC_KEY^=^").append(lineRecKey).append("^REC_KEY_REF^=^").append(recKeyRef).toString();
            // Sends the DELETE request for APPLESTK with the site, organisation, location and user
            // taken from the shared objects, plus the delimited keys. All remaining arguments are
            // null.
            ReturnValueManager returnValueManager = (new EpbWebServiceConsumer()).consumeCommonWsInterface(charset,
                    "commonWsAction", "DELETE", "APPLESTK",
                    EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(),
                    reportSql, null, null, null, null, null, null, null, null, null);

            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            }
            // Any message id other than "OK" counts as a failure. The formatted details returned
            // by the service are shown and the block is not reloaded.
            if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"),
                    (String) getValue(NAME),
                    JOptionPane.INFORMATION_MESSAGE);

            // Reloads the block only after a confirmed success, so the deleted row disappears from
            // the view.
            super.reLoadCurrentBlockData();

        } catch (Throwable th) {
            LOG.error("update error", th);
        }
    }



    /**
     * A row qualifies only when recKeyRef is non-null. If the property cannot be read, the error
     * is logged and the action stays disabled.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            Object operator = PropertyUtils.getProperty(bean, PROPERTY_REC_KEY_REF);
            return operator != null;
        } catch (Exception ex) {
            LOG.error("error checking", ex);
        }
        return false;
    }

    private void postInit() {

        super.byPassRecordControl = true;

        // The action's label comes from the "applestk" resource bundle.
        putValue(NAME, bundle.getString("ACTION_DELETE"));

    }
    // Static Fields
    private static final Log LOG = LogFactory.getLog(ApplestkDeleteAction.class);
    private static final String PROPERTY_REC_KEY_REF = "recKeyRef";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String OK = "OK";
    private static final String EMPTY = "";
    // UI components
    private final View clientEnquiryView;
    private final ResourceBundle bundle = ResourceBundle.getBundle("applestk", BundleControl.getAppBundleControl());

    public ApplestkDeleteAction(View compoundView, Block block) {
        super(compoundView, block);
        // Runs before clientEnquiryView is assigned; it only sets the label and the inherited
        // byPassRecordControl flag.
        postInit();
        this.clientEnquiryView = compoundView;
    }
}
