/*
 * Lets a user send a COMBINEVIP request to the common web service for the VIP row selected in the
 * block, then confirms success in a dialog. The constructor runs postInit to set the action's
 * display name. act does the work when it is handed the selected bean. Every failure path returns
 * without telling the user, and only the exception paths log anything.
 */
package com.solrolin.app.posvip;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosVipMergeByPhone1Action extends SingleSelectAction {

    /**
     * Reads vipId from the bean and calls the service. The done message appears only if the reply
     * is responsive, positive and carries message id OK. Any exception escaping these steps is
     * logged by the outer catch.
     */
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            String targetVipId;
            String targetVipPhone1;
            try {
                // Properties are read by name through bean introspection. A missing property or a
                // non-String value throws, and the inner catch logs it before returning.
                targetVipId = (String) PropertyUtils.getProperty(bean, PROPERTY_VIP_ID);
                targetVipPhone1 = (String) PropertyUtils.getProperty(bean, PROPERTY_VIP_PHONE1);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            // vipId is the only free argument and the nine trailing slots are null. Charset and
            // site number come from the shared settings, and organisation, location and user come
            // from the application home.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(),
                    "commonWsAction", "COMBINEVIP",
                    "POSVIP", EpbSharedObjects.getSiteNum(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(),
                    targetVipId, null, null, null, null, null, null, null, null, null);
            // Both checks must pass. A silent or negative reply ends the action with no message
            // and no log entry.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) ||
                    !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            // Calling equals on the constant keeps a null message id from throwing; a null id
            // simply fails the check.
            if (!OK.equals(returnValueManager.getMsgID())) {
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            LOG.error("error updating", ex);
        }
    }

    /**
     * Runs from the constructor after super returns. The bundle field is already set by then,
     * because instance initialisers run before the constructor body.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_MERGE_VIP"));
    }

    public PosVipMergeByPhone1Action(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    private final static Log LOG = LogFactory.getLog(PosVipMergeByPhone1Action.class);
    private final static String PROPERTY_VIP_ID = "vipId";
    private final static String PROPERTY_VIP_PHONE1 = "vipPhone1";
    private final static BigDecimal ZERO = BigDecimal.ZERO;
    private final static String OK = "OK";
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
}
