/*
 * A Swing action that asks for an as-at date and sends an SOA request for B2BMAS to the common
 * web-service interface. On a confirmed reply it shows a done message. The SOA privilege is
 * checked when the action is built, which disables it, and again on every run. Each failed check,
 * a cancelled dialog or a negative reply ends the run silently, and any exception is logged.
 */
package com.solrolin.app.b2bmas;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.event.ActionEvent;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class B2bSoaAction extends AbstractAction {
    
    private static final Log LOG = LogFactory.getLog(B2bSoaAction.class);
    private static final String OK = "OK";
    private final ResourceBundle bundle = ResourceBundle.getBundle("b2bmas", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final View clientEnquiryView;
    
    public B2bSoaAction(final View clientEnquiryViewIn, final ApplicationHome applicationHomeIn) {
        this.clientEnquiryView = clientEnquiryViewIn;
        this.applicationHome = applicationHomeIn;
        postInit();
    }

    @Override
    public void actionPerformed(final ActionEvent ae) {
        try {
            if (applicationHome == null) {
                return;
            }
            // The privilege is checked again on each run, so a right removed after the screen
            // opened still blocks the call.
            if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SOA")) {
                return;
            }
            Map<String, String> mapping = B2bSoaView.showDialog(applicationHome);
            // Continues only when the dialog reports exactly "N"; a "Y" or a missing key both
            // count as cancelled.
            if (!"N".equals(mapping.get("CANCELLED"))) {
                return;
            }
            
            // The parameter string has the form "ASAT^=^" followed by the yyyy-MM-dd date from the
            // dialog; the dialog leaves that value null only when cancelled, and cancelled runs
            // have already returned.
            String parameter = "ASAT" + "^=^" + mapping.get("ASAT");
            LOG.info("parameter:" + parameter);
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(), "commonWsAction", "SOA", "B2BMAS", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);
            // The reply must be both responsive and positive, and its message ID must then be
            // exactly "OK", before the done message is shown.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            if (!OK.equals(returnValueManager.getMsgID())) {
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable t) {
            LOG.error("error acting", t);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private void postInit() {
        this.putValue(NAME, bundle.getString("ACTION_SOA"));       
        if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SOA")) {
            // Assigned directly during construction, before any button is bound to this action, so
            // no property-change notice is needed.
            this.enabled = false;
        }
    }
}
