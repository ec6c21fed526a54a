/*
 * Runs one of four status changes on the selected SmsTemplate through the common web service:
 * cancel, submit, undo cancel or withdraw, with one instance per action type. furtherCheckEnabled
 * decides from the bean's recKey and statusFlg whether the action is offered. update asks for
 * confirmation and sends REC_KEY and TIME_STAMP to the service under the WABATEMPLATE function. It
 * then reloads the template row so that the edited bean and the local copy take the server's
 * timeStamp and statusFlg. The constructor stores actionType before postInit, which labels the
 * action from the wabatemplate bundle.
 */
package com.solrolin.app.wabatemplate;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.SmsTemplate;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings({"rawtypes", "unchecked"})
public class WabatemplateAction extends SingleSelectUpdateAction {
    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // Each known action type asks its own yes/no question. Any other type leaves option at
            // -1, which is never YES_OPTION, so the method returns before contacting the service.
            int option;
            if (actionType == ACTION_CANCEL) {
                option = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_CANCEL"), (String)getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            } else if (actionType == ACTION_SUBMIT) {
                option = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_SUBMIT"), (String)getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            } else if (actionType == ACTION_UNDOCANCEL) {
                option = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_UNDOCANCEL"), (String)getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            } else if (actionType == ACTION_WITHDRAW) {
                option = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_WITHDRAW"), (String)getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            } else {
                option = -1;
            }
            if (JOptionPane.YES_OPTION != option) {
                return;
            }

            // recKey and timeStamp are read from the edited bean copy. For example, recKey 1024
            // with timeStamp T gives REC_KEY^=^1024^TIME_STAMP^=^T. A null value is concatenated
            // as the text null.
            BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);  
            String parameter = "REC_KEY^=^"+recKey+"^TIME_STAMP^=^"+timeStamp;
            LOG.info("parameter:"+parameter);
            // The action code sent matches actionType. The empty-string fallback is not reached,
            // because unknown types already returned after the confirmation step.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction",
                    actionType == ACTION_CANCEL ? "CANCEL" :
                    actionType == ACTION_SUBMIT ? "SUBMIT" :
                    actionType == ACTION_UNDOCANCEL ? "UNDOCANCEL" :
                    actionType == ACTION_WITHDRAW ? "WITHDRAW" :
                    "",
                    "WABATEMPLATE",EpbSharedObjects.getSiteNum(),EpbSharedObjects.getOrgId(),EpbSharedObjects.getLocId(),EpbSharedObjects.getUserId()
                    ,parameter, null, null,null, null, null, null, null, null,null);
            
            // A null result is reported with the MESSAGE_ERR_TALK_WS text. Any msgID other than OK
            // shows the service's formatted message. Both cases leave the bean and local data
            // unchanged.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"),(String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }            
            // After a successful call, the template is read back by recKey so the edited bean
            // carries the server's new timeStamp and statusFlg, and the entity is merged or
            // persisted locally. A null or empty result skips this step but still shows
            // MESSAGE_DONE.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SMS_TEMPLATE WHERE REC_KEY = ?", new Object[]{recKey}, SmsTemplate.class);
            if (entities!=null && !entities.isEmpty()) { 
                // only the first matching template is used
                Iterator it = entities.iterator();
                if (it.hasNext()) {
                    Object entity = (Object) it.next();
                    List<Object> entitiesToPersist = new ArrayList<Object>();
                    SmsTemplate t = (SmsTemplate)entity;
                    entitiesToPersist.add(entity);                            
                    BeanUtils.setProperty(beanCopyToUpdate, "timeStamp", t.getTimeStamp());
                    BeanUtils.setProperty(beanCopyToUpdate, "statusFlg", t.getStatusFlg());
                    EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToPersist);
                }
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"),(String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // reselect runs only after the modal done message is dismissed.
            super.reselect();
        } catch (Exception ex) {
            // Any exception, including a failed cast of recKey or timeStamp, is only logged; the
            // user sees no error dialog.
            LOG.error("error acting", ex);
        }
    }
    
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // A null or negative recKey disables every action type; zero still passes this check.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            // Cancel and submit are both offered only at STATUS_ACTIVE, and undo cancel only at
            // STATUS_CANCELLED. Withdraw is offered at the submit, approving, approved or rejected
            // statuses. An unknown actionType, or any exception while reading the bean, returns
            // false.
            if (actionType == ACTION_CANCEL) {
                String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                return STATUS_ACTIVE.equals(statusFlgString);
            } else if (actionType == ACTION_SUBMIT) {
                String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                return STATUS_ACTIVE.equals(statusFlgString);
            } else if (actionType == ACTION_UNDOCANCEL) {
                String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                return STATUS_CANCELLED.equals(statusFlgString);
            } else if (actionType == ACTION_WITHDRAW) {                
                String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                return STATUS_APPROVED.equals(statusFlgString) || STATUS_REJECTED.equals(statusFlgString) ||STATUS_SUBMIT.equals(statusFlgString) || STATUS_APPROVING.equals(statusFlgString);                
            } else {
                return false;
            }
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }
    
    // Reads actionType, so it must run after that field is assigned; only cancel and submit get an
    // icon, while undo cancel and withdraw get just a name.
    private void postInit() {
        super.byPassRecordControl = true;
        if (actionType == ACTION_CANCEL) {
            putValue(Action.NAME, bundle.getString("ACTION_CANCEL_WABATEMPLATE"));
            putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/cancel16.png")));
        } else if (actionType == ACTION_SUBMIT) {
            putValue(Action.NAME, bundle.getString("ACTION_SUBMIT_WABATEMPLATE"));
            putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/post16_2.png")));
        } else if (actionType == ACTION_UNDOCANCEL) {
            putValue(Action.NAME, bundle.getString("ACTION_UNDO_CANCEL_WABATEMPLATE"));
        } else if (actionType == ACTION_WITHDRAW) {
            putValue(Action.NAME, bundle.getString("ACTION_WITHDRAW_WABATEMPLATE"));
        }
    }
    
    private final static Log LOG = LogFactory.getLog(WabatemplateAction.class);
    private final static String PROPERTY_STATUS_FLG = "statusFlg";
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_TIME_STAMP = "timeStamp";
    private final static String PROPERTY_SMS_ID = "smsId";    
    private final static String STATUS_ACTIVE = "A";
    private final static String STATUS_CANCELLED = "B";
    private final static String STATUS_SUBMIT = "C";
    private final static String STATUS_APPROVING = "D";
    private final static String STATUS_APPROVED = "E";
    private final static String STATUS_REJECTED = "F";    
    public final static int ACTION_CANCEL = 0;
    public final static int ACTION_SUBMIT = 1;    
    public final static int ACTION_UNDOCANCEL = 3;
    public final static int ACTION_WITHDRAW = 4;
    // Fixed per instance; it selects the prompt, the service action code, the label and the status
    // rule.
    private final int actionType;
    private final ResourceBundle bundle = ResourceBundle.getBundle("wabatemplate", BundleControl.getAppBundleControl());
    
    public WabatemplateAction(View compoundView, Block block, int actionType) {
        super(compoundView, block);
        this.actionType = actionType;
        // bundle is an instance field initializer, which runs right after the super call, so it is
        // already set when postInit reads labels here.
        postInit();
    }
}
