/*
 * Deletes the selected board record through the common web service. update reads the record's
 * recKey from the bean and sends it as DELETE on SOBOARD with the shared site, organisation,
 * location and user ids. On an OK reply it shows the done message and reloads the current block
 * data. postInit, called from the constructor, names the action and sets byPassRecordControl;
 * furtherCheckEnabled returns true for every bean.
 */
package com.solrolin.app.soboard;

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

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SoboardDeleteAction extends SingleSelectUpdateAction {

    /**
     * Returns quietly on a null bean or a missing application home. When the recKey property
     * cannot be read, it logs the error and returns without a message.
     */
    @Override
    public void update(Object bean) {
        try {
            //  check if parameter is null
            if (bean == null) {
                return;
            }

            //  get application home
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            String recKeyStr = "";
            try {
                // Concatenation turns a null property value into the text null rather than
                // throwing.
                recKeyStr = PropertyUtils.getProperty(bean, PROPERTY_REC_KEY) + "";
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            String charset = applicationHome.getCharset();
            ReturnValueManager rvm;
            // For example recKey 1001 gives the query string ^REC_KEY^=^1001.
            String queryString = "^REC_KEY^=^" + recKeyStr;
            rvm = new EpbWebServiceConsumer().consumeCommonWsInterface(charset, "commonWsAction", "DELETE", "SOBOARD", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), queryString, null, null, null, null, null, null, null, null, null);
            String msg = "";
            // Both failure paths return before the reload, so the block is reloaded only after a
            // confirmed delete.
            if (rvm == null) {
                msg = "Error talking to web service";
                EpbSimpleMessenger.showSimpleMessage(msg);
                return;
            } else if (!OK.equals(rvm.getMsgID())) {
                msg = ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm);
                EpbSimpleMessenger.showSimpleMessage(msg);
                return;
            } else {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_DONE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
            //  redo search
            super.reLoadCurrentBlockData();

        } catch (Throwable t) {
            LOG.error("update error", t);
        }
    }

    /**
     * Always true, so the action stays enabled whatever the selected bean's status.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        return true;


    }

    private void postInit() {
        this.byPassRecordControl = true;
        this.putValue(Action.NAME, this.bundle.getString("ACTION_DELETE"));
    }
    private static final Log LOG = LogFactory.getLog(SoboardDeleteAction.class);
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String ACTIVE = "A";
    private static final String LOCKED = "B";
    private static final String PICKED = "C";
    private static final String OK = "OK";
    private static final String EMPTY = "";
    //  context
    private final View clientEnquiryView;
    private final ResourceBundle bundle = ResourceBundle.getBundle("soboard", BundleControl.getAppBundleControl());

    /**
     * postInit runs before clientEnquiryView is assigned; it reads only the bundle, which field
     * initialisation has already set.
     */
    public SoboardDeleteAction(final View compoundView, final Block block) {
        super(compoundView, block);
        this.postInit();

        //  initialize fields
        this.clientEnquiryView = compoundView;

    }
}
