/*
 * Lets a user change the class and expiry date of the selected VIP from a modal dialog. update
 * reloads the record by its rec key and shows the current values in PosVipMasEditView. Unless the
 * user cancels, it sends the new values to the server through the common web service command
 * EDITCLASSID. Only after the server answers OK does it copy a changed class or expiry into the
 * bean. It then refreshes the bean's timestamp and last-update fields from a fresh read of the
 * same record.
 */
package com.solrolin.app.posvip;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * To update the Class ID and expire date for the vip master
 */
public class PosVipMasEditAction extends SingleSelectUpdateAction{

    private static final Log LOG = LogFactory.getLog(PosVipMasEditAction.class);

    /**
     * Bean property names read and written through PropertyUtils; they must match the getters and
     * setters of PosVipMas and of the bean being edited.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_VIP_ID = "vipId";
    private static final String PROPERTY_VIP_NAME = "name";
    private static final String PROPERTY_CLASS_ID = "classId";
    private static final String PROPERTY_EXPIRE_DATE = "expireDate";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";

    public PosVipMasEditAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    /**
     * Any missing input ends the method quietly without a message: a null bean, application home
     * or rec key, or no row for that key. Any exception is only logged.
     */
    public void update(Object beanCopyToUpdate) {
        ApplicationHome applicationHome;
        BigDecimal recKey;
        String vipId;
        String vipName;
        String classId;
        Date expireDate;
        List<Object> entities;
        Map<String, Object> parameterMap;
        String parameter;
        ReturnValueManager returnValueManager;

        try {
            if (beanCopyToUpdate == null) {
                return;
            }

            applicationHome = getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            try {
                recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                if (recKey == null) {
                    return;
                }

                // Values shown in the dialog come from a fresh read of the record rather than from
                // the bean, so they reflect what is stored.
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS WHERE REC_KEY = ?",
                        new Object[]{recKey}, PosVipMas.class);
                if (entities == null || entities.isEmpty()) {
                    return;
                }
                PosVipMas posVipMas = (PosVipMas) entities.get(0);
                vipId = (String) PropertyUtils.getProperty(posVipMas, PROPERTY_VIP_ID);
                vipName = (String) PropertyUtils.getProperty(posVipMas, PROPERTY_VIP_NAME);
                classId = (String) PropertyUtils.getProperty(posVipMas, PROPERTY_CLASS_ID);
                expireDate = (Date) PropertyUtils.getProperty(posVipMas, PROPERTY_EXPIRE_DATE);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            parameterMap = new HashMap<String, Object>();
            parameterMap.put("REC_KEY", recKey);
            parameterMap.put("VIP_ID", vipId);
            parameterMap.put("VIP_NAME", vipName);
            parameterMap.put("CLASS_ID", classId);
            parameterMap.put("EXPIRE_DATE", expireDate);

            final PosVipMasEditView view = new PosVipMasEditView(applicationHome, parameterMap);


            WindowListener windowListener = new WindowAdapter() {
                public void windowClosed(WindowEvent e) {
                    view.cleanup();
                }
            };
            // The dialog is modal, so setVisible blocks until it closes. The close button is
            // routed through the view's cancel action instead of closing directly, and the view is
            // cleaned up once the window has closed.
            JDialog dialog = new JDialog((Frame) null, null, true);
            dialog.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            dialog.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    view.getCancelAction().actionPerformed(null);
                }
            });
            dialog.addWindowListener(windowListener);
            dialog.getContentPane().add(view);
            dialog.pack();
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // Once the modal dialog has returned, the cleanup listener is detached and the
            // dialog's children are removed.
            dialog.removeWindowListener(windowListener);
            dialog.removeAll();

            if (view.isCancelled()) {
                return;
            }
            
            
            // Fields are joined as name, ^=^, value, with each pair separated by ^. The expiry is
            // written as yyyy-MM-dd or left empty, so a null date yields a string ending in
            // EXPIRE_DATE^=^.
            parameter = "REC_KEY^=^" + recKey + "^VIP_ID^=^" + vipId + "^CLASS_ID^=^" + view.getClassId()
                    + "^EXPIRE_DATE^=^" + (view.getExpireDate() == null ? "" : dateSimpleDateFormat.format(view.getExpireDate()));
            returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "EDITCLASSID",
                    "POSVIP", EpbSharedObjects.getSiteNum(), 
                    EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), 
                    parameter, null, null, null, null, null, null, null, null, null);

            // A null reply means no answer came from the service, while any message ID other than
            // OK is shown to the user with the server's details.
            if (returnValueManager == null) {
                javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"),
                        (String) getValue("Name"),
                        javax.swing.JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            

            // The server update has already been sent at this point. This check only skips the
            // local bean refresh and the done message when neither class nor expiry changed. Dates
            // are compared to the millisecond through Date.equals.
            if ((classId == null ? view.getClassId() == null : classId.equals(view.getClassId()))
                    && ((expireDate == null && view.getExpireDate() == null) || (expireDate != null && expireDate.equals(view.getExpireDate())))) {
                return;
            }

            // Class and expiry are written into the bean only after the server has accepted them.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_CLASS_ID, view.getClassId());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_EXPIRE_DATE, view.getExpireDate());

            // The record is read again after the server change, so the bean receives the timestamp
            // and last-update values the server wrote.
            entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS WHERE REC_KEY = ?", new Object[]{recKey}, PosVipMas.class);
            if (entities == null || entities.isEmpty()) {
                return;
            }
            EpbApplicationUtility.mergeEntityBeanWithRecKey(entities);

            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP,
                    ((PosVipMas) entities.get(0)).getTimeStamp());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE,
                    ((PosVipMas) entities.get(0)).getLastupdate());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE_USER_ID,
                    ((PosVipMas) entities.get(0)).getLastupdateUserId());
            javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"),
                    (String) getValue("Name"),
                    javax.swing.JOptionPane.INFORMATION_MESSAGE);

        } catch (Exception ex) {
            LOG.error("error updating", ex);
        }
    }

    /**
     * Runs from the constructor; the bundle field is already initialised by then, because instance
     * field initialisers run before the rest of the constructor body.
     */
    private void postInit() {
        super.byPassRecordControl = true;
        this.putValue("Name", bundle.getString("ACTION_EDIT_CLASS"));
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
    private static final String OK = "OK";
    private static final SimpleDateFormat dateSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
}
