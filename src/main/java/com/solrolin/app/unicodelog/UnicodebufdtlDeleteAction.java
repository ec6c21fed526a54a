/*
 * Deletes one selected detail row through a server-side document-logic call, after checking rights
 * and asking the user to confirm. act reads unicodeId, recKey and createUserId from the selected
 * bean by reflection and stops silently if any step fails. It then sends a DELETE request that
 * carries recKey as the key and unicodeId as the argument. furtherCheckEnabled applies the same
 * rule as act, creator or admin, so the action is enabled only for those users. Only a reply whose
 * msgID is "OK" leads to the done message and to reselect.
 */
package com.solrolin.app.unicodelog;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UnicodebufdtlDeleteAction extends SingleSelectAction {
    @Override
    public void act(Object bean) {
        // No selected row: nothing happens.
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        
        String unicodeId;
        BigDecimal recKey;
        String createUserId;
        // A missing property, a reflection error, or a value of the wrong type
        // (ClassCastException) all land in the catch, which logs and aborts.
        try {
            unicodeId = (String) PropertyUtils.getProperty(bean, PROPERTY_UNICODE_ID);
            recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            createUserId = (String) PropertyUtils.getProperty(bean, PROPERTY_CREATE_USER_ID);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        
        // A null or empty unicodeId aborts with no message.
        if (unicodeId == null || unicodeId.length() == 0) {
            return;
        }
        
        // check rights
        if (!applicationHome.getUserId().equals(createUserId) && !BusinessUtility.isAdmin(applicationHome.getUserId())) {
            // The user is neither the row's creator nor an admin. A null createUserId never
            // matches equals, so in that case only admins get past.
            return;
        }
        
        // confirm
        int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_DELETE"), ((String) getValue(Action.NAME)), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Any answer other than Yes cancels, including closing the dialog (CLOSED_OPTION).
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        
        // recKey + "" yields the text "null" when recKey is null. The fixed strings name the
        // application, the call type and the DELETE operation, and unicodeId is passed as the
        // operation's argument.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getSiteNum(),
                recKey + "",
                "NULL",
                EpbSharedObjects.getUserId(),
                "UNICODELOG",
                "ACTION",
                "DELETE",
                unicodeId, 
                null,
                null
        );
        
        // A null manager means the service could not be reached. A non-OK msgID shows the server's
        // formatted details. Both paths return without reselect.
        if (returnValueManager == null) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), ((String) getValue(Action.NAME)), JOptionPane.INFORMATION_MESSAGE);
            return;
        } else if (!OK.equals(returnValueManager.getMsgID())) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        
        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), ((String) getValue(Action.NAME)), JOptionPane.INFORMATION_MESSAGE);
        // Reached only after an OK reply, so the view is reselected only when the delete
        // succeeded.
        super.reselect();
    }
    
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return false;
        }
        
        String createUserId;
        try {
            createUserId = (String) PropertyUtils.getProperty(bean, PROPERTY_CREATE_USER_ID);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            // On a reflection failure the creator becomes "", which matches no real user id, so
            // only admins keep the action enabled.
            createUserId = EMPTY;
        }
        
        if (!applicationHome.getUserId().equals(createUserId) && !BusinessUtility.isAdmin(applicationHome.getUserId())) {
            return false;
        }
        return true;
    }
    
    private void postInit() {
        // This name also serves as the title of every dialog that act shows.
        putValue(Action.NAME, bundle.getString("ACTION_DELETE"));
    }
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("unicodelog", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(UnicodebufdtlDeleteAction.class);
    
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String PROPERTY_UNICODE_ID = "unicodeId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_CREATE_USER_ID = "createUserId";
    
    /**
     * Binds the action to the view and the detail block, then sets its localized name.
     */
    public UnicodebufdtlDeleteAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
