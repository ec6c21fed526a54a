/*
 * Converts the selected non-stock record into a stock item through a remote call, then marks the
 * local row as a stock line. act checks the user's CONVERT privilege and reads the bean's recKey.
 * It then asks the shared web service interface to run "nostkToStk" for that key and user. Only on
 * an "OK" reply does it reload the STKMAS row with that key and save it with line type 'S'. A
 * missing privilege ends the action silently, an unreadable key is only logged, and service
 * failures are shown to the user in a message.
 */
package com.solrolin.app.nonstkmas;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Convert Non-Stk Item to Stk Item
 */
public class ConvertAction extends SingleSelectAction {
    private static final Log LOG = LogFactory.getLog(ConvertAction.class);
    /**
     * Bean property holding the record key; its text is parsed into a BigDecimal in act.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Assigned in the constructor before postInit runs, because postInit reads the action label
     * from it.
     */
    private final ResourceBundle bundle;
    
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_CONVERT_TO_STK_ITEM"));
    }
    
    /**
     * The bundle must be loaded before postInit is called; calling postInit first would
     * dereference a null bundle.
     */
    public ConvertAction(final View compoundView, final Block block) {
        super(compoundView, block);
        bundle = ResourceBundle.getBundle("nonstkmas", BundleControl.getAppBundleControl());
        postInit();
    }

    @Override
    public void act(final Object bean) {
        if (bean == null) {
            return;
        }
        ApplicationHome ah = this.getApplicationHome();
        
        if (ah == null) {
            return;
        }
        
        // The privilege is checked per user, location and application code; a false result ends
        // the action with no message.
        boolean newable = BusinessUtility.checkPrivilege(ah.getUserId(), ah.getLocId(), ah.getAppCode(), "CONVERT");
        if (!newable) {
            return;
        }
        
        BigDecimal recKey = null;
        try {
            // A missing property, a null value or non-numeric text throws here, is logged and ends
            // the action before any remote call.
            recKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_REC_KEY).toString());
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        
        if (recKey != null) {
            String usrId = ah.getUserId();
            // The key goes as text together with the user id, the shared charset and the operation
            // name "nostkToStk"; every remaining parameter slot is passed as null.
            ReturnValueManager rvm = new EpbWebServiceConsumer().consumeCommonWsInterface(
                    EpbSharedObjects.getCharset(), 
                    "nostkToStk", 
                    recKey.toString(), 
                    usrId, null, null, null, null, null, null, 
                    null, null, null, null, null, null, null, null);
            // A null manager means no usable reply came back, so nothing local is changed.
            if (rvm == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            }
            // Any message ID other than "OK" is shown in formatted form, and the local row is left
            // as it is.
            if (!rvm.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            }
            
            // The row is reloaded after the remote call so the merge starts from current data; if
            // no row has this key, nothing is saved.
            Stkmas stkMas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE REC_KEY = ? ", Arrays.asList(new Object[]{recKey}));
            if (stkMas != null) {
                stkMas.setLineType(new Character('S'));
                List<Object> toBeUpdatedList = new ArrayList();
                toBeUpdatedList.add(stkMas);
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(toBeUpdatedList);
            }
        }
    }
    
}
