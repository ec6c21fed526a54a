/*
 * Swing action that asks a common web service to change the status of the one selected shop task
 * record, then reloads that record's status flag into the bean being updated. update runs the
 * whole flow: it reads recKey from the bean, calls the service with operation CHANGESTATUS for
 * SHOPTASKLIST, stops with a message on an unreachable, negative or non-OK reply, and otherwise
 * copies back the fresh statusFlg and reports success. The constructor's postInit sets the label,
 * the icon and the inherited byPassRecordControl flag.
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

public class ChangeStatusAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(ChangeStatusAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * Message texts and the action label come from the shoptasklist bundle, loaded through the
     * application bundle control once per instance.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shoptasklist", BundleControl.getAppBundleControl());

    public ChangeStatusAction(View compoundView, Block optBlock) {
        super(compoundView, optBlock);
        // postInit can read the bundle field here because instance field initializers run right
        // after super returns and before the rest of this constructor.
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home the action quietly does nothing.
            if (applicationHome == null) {
                return;
            }
            // Concatenating with an empty string turns the key into text, so a null property
            // becomes the text "null" instead of throwing.
            String recKey = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY) + "";

            // Consume common WS
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
            // The service takes parameters as NAME^=^value, so a key of 1001 gives REC_KEY^=^1001.
            String params = "REC_KEY^=^" + recKey;
            // The caller is identified by site, organisation, location and user from the shared
            // objects, while the charset comes from the application home.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(), "commonWsAction", "CHANGESTATUS", "SHOPTASKLIST", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), params, null, null, null, null, null, null, null, null, null);
            
            // A missing or negative reply shows the generic web-service error text, whereas a
            // reply that arrives but whose message ID is not OK shows the service's own formatted
            // details below.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            // The row is read back by key so the bean shows the status the service just set; the
            // key is bound as its string form.
            List<Object> beans = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SHOP_TASK_LIST WHERE REC_KEY = ?", new Object[]{recKey}, ShopTaskList.class);
            // If the row is not found, the bean keeps its old status but the done message still
            // appears.
            if (beans != null && !beans.isEmpty()) {
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_STATUS_FLG, ((ShopTaskList) beans.get(0)).getStatusFlg());
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            // Any failure, including bean property errors, is only logged and the user sees no
            // dialog.
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // Returns true for every bean, so this override adds no enabling condition of its own.
        return true;
    }

    private void postInit() {
        super.byPassRecordControl = true;
        // The name also serves as the title of every dialog update shows.
        this.putValue(Action.NAME, bundle.getString("ACTION_CHANGE_STATUS"));
        this.putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/bririren/epbresource/ui/resources/syn16.png")));
    }
}
