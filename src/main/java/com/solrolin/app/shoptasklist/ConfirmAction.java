/*
 * Swing action that, after the user answers yes, asks the common web service to confirm the
 * selected shop task record and then refreshes the bean's status flag from SHOP_TASK_LIST. update
 * reads recKey, prompts, calls the service with operation CONFIRM for SHOPTASKLIST, stops with a
 * message on a failed or non-OK reply, reloads the row and reports success. postInit, run by the
 * constructor, sets the label, a check icon and the inherited byPassRecordControl flag.
 */
package com.solrolin.app.shoptasklist;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.ShopTaskList;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfirmAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(ConfirmAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * Texts for the prompt, messages and label are looked up in the shoptasklist bundle via the
     * application bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shoptasklist", BundleControl.getAppBundleControl());

    public ConfirmAction(View compoundView, Block optBlock) {
        super(compoundView, optBlock);
        // The bundle field is already set when postInit runs, since field initializers execute
        // before this line.
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // With no application home, nothing is asked and nothing is sent.
            if (applicationHome == null) {
                return;
            }
            // The key becomes text before the prompt; a null recKey turns into the text "null".
            String recKey = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY) + "";

            // The prompt comes before any remote call, so choosing No or closing the dialog leaves
            // the record untouched.
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_CONFIRM"), (String) this.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            // Consume common WS
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
            // For a key of 2002 the parameter string is REC_KEY^=^2002.
            String params = "REC_KEY^=^" + recKey;
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(), "commonWsAction", "CONFIRM", "SHOPTASKLIST", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), params, null, null, null, null, null, null, null, null, null);
            
            // A missing or negative reply gets the generic web-service error text rather than the
            // service's details.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The reply arrived but the service refused; its formatted return information is shown
            // instead.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            // Reloading by key lets the bean reflect the status set by the confirmation.
            List<Object> beans = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SHOP_TASK_LIST WHERE REC_KEY = ?", new Object[]{recKey}, ShopTaskList.class);
            // When no row comes back, the old status stays in the bean yet success is still
            // reported.
            if (beans != null && !beans.isEmpty()) {
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_STATUS_FLG, ((ShopTaskList) beans.get(0)).getStatusFlg());
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            // Exceptions are logged only, with no message to the user.
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // Every bean passes this check, so it adds no condition.
        return true;
    }

    private void postInit() {
        super.byPassRecordControl = true;
        this.putValue(Action.NAME, bundle.getString("ACTION_CONFIRM"));
        this.putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/bririren/epbresource/ui/resources/check16.png")));
    }
}
