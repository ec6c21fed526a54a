/*
 * Adds a generate command for one selected inlog row. After a yes/no confirmation it calls the
 * EPBDOCGENERATE procedure through the common web service and reads the new record key from the
 * reply. It then loads that EpbdocInlog row and writes its recKey and statusFlg into the bean
 * copy. furtherCheckEnabled allows the action only for statusFlg 'A', and postInit takes the label
 * from the epbdocinlog bundle.
 */
package com.solrolin.app.epbdocinlog;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.EpbdocInlog;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateAction extends SingleSelectUpdateAction {
    
    private static final Log LOG = LogFactory.getLog(GenerateAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_FROM_EPB_ID = "fromEpbId";
    private static final String OK = "OK";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbdocinlog", BundleControl.getAppBundleControl());
    
    public GenerateAction(View compoundView, Block block) {
        super(compoundView, block);
        // Field initialisers run after super(), so bundle is already loaded when postInit reads
        // the label.
        postInit();
    }
    
    
    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            /* ask for a confirmation */
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_GENERATE"), (String) this.getValue(AbstractAction.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);                                                                
            // showConfirmDialog returns 0 for YES. NO, closing the dialog or any other result ends
            // the action.
            if (0 != decision) {                                
                return;
            }
            /* prepare for procCode invocation */
            String siteNum = EpbSharedObjects.getSiteNum();
            String requestId = "commonWsAction";
            final ApplicationHome applicationHome = getApplicationHome();
            if (applicationHome == null) {
                return;
            }            
            /* get the bean */
            BigDecimal recKey;
            String fromEpbId;
            // A failure to read recKey or fromEpbId is logged and stops the action before any web
            // call. This includes a value of the wrong type, which fails the cast.
            try {
                recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                fromEpbId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_FROM_EPB_ID);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            /* procCode and menu of the call */
            String procCode = "EPBDOCGENERATE";
            // The parameter chains name^=^value pairs. For recKey 100, org 01, loc 02 and user
            // ADMIN it reads REC_KEY^=^100^ORG_ID^=^01^LOC_ID^=^02^USER_ID^=^ADMIN.
            String menuId = "EPBDOCINLOG";
            /* prepare parameter */
            String parameter = "REC_KEY^=^" + recKey + "^ORG_ID^=^" + getApplicationHome().getOrgId()
                + "^LOC_ID^=^" + getApplicationHome().getLocId()
                + "^USER_ID^=^" + getApplicationHome().getUserId();
            LOG.info("parameter:"+parameter);
            /* call the web service */
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), requestId, procCode, menuId, siteNum, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);
            // A null result and a msgID other than OK both show a dialog and stop. Only OK goes
            // on.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null,"Error talking to web service");
                return;
            } else if (!OK.equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null,ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            /* get msg */
            String key = returnValueManager.getMsg();
            // On OK the message holds the new key as text. A null or empty message ends quietly. A
            // non-numeric one throws NumberFormatException, which the outer catch logs.
            LOG.info("key:"+key);
            if(key == null || key.length() == 0){
                return;
            }
            BigDecimal newRecKey = new BigDecimal(key);
            /* get the new entity */
            String sql = "SELECT * FROM EPBDOC_INLOG WHERE REC_KEY = ? AND FROM_EPB_ID = ?";
            // The row is fetched by the new key together with the original fromEpbId. If nothing
            // matches, the bean is left unchanged.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{newRecKey,fromEpbId}, EpbdocInlog.class);
            if (entities.isEmpty()) {
                return;
            }
            /* update the bean */
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REC_KEY, newRecKey);
            // Only recKey and statusFlg are written into the bean copy, and its other fields are
            // not refreshed.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_STATUS_FLG, ((EpbdocInlog)entities.get(0)).getStatusFlg());
        } catch (Exception ex) {
            // Any later failure, including the property writes, is only logged and never shown to
            // the user.
            LOG.error("error updating", ex);
        }        
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // A missing property or a value that is not a Character falls into the catch and
            // returns false, which disables the action.
            Character statusFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return Character.valueOf('A').equals(statusFlg);
        } catch (Throwable ex) {
            LOG.error("Failed to furtherCheckEnabled", ex);
            return false;
        }
    }
    

    private void postInit() {
        this.byPassRecordControl = true;
        this.putValue(AbstractAction.NAME, bundle.getString("ACTION_GENERATE"));
    }
}
