/*
 * Fills in a new VIP id on the selected PosVipMas record once the user confirms. The id comes from
 * a supplied VipIdGenerator when one was given. Otherwise it comes from the web service's account
 * id call, made with type "V" and the home's charset, org and location. setVipId stores the id
 * and, when the VIPCARD app setting is "Y", copies it to the card number too.
 */
package com.solrolin.app.posvip;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateVipIdAction extends SingleSelectUpdateAction {
    
    @Override
    public void update(Object objectCopy) {
        // The action's name, set in postInit, also serves as the dialog title. Any answer other
        // than Yes, including closing the dialog, leaves the record unchanged.
        int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_GENERATING_VIP_ID"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return; // back out
        }

        ApplicationHome applicationHome = super.getApplicationHome();
        if (vipIdGenerator != null) {
            // A generator that returns null cancels the action without a message.
            String generatedVipId = vipIdGenerator.generateVipId();
            if (generatedVipId == null) {
                return;
            }
            setVipId((PosVipMas) objectCopy, generatedVipId, applicationHome);
            return;
        }
        String charset = applicationHome.getCharset();
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetAccId(charset, orgId, locId, "V");
        // A null result is reported as a failed service call, and a message id other than OK is
        // shown in formatted form. In both cases nothing is set.
        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            return;
        }
        
        if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        
        // On success the new id is the returned master number.
        setVipId((PosVipMas) objectCopy, returnValueManager.getMasNo(), applicationHome);
    }

    private void setVipId(PosVipMas posVipMas, String vipId, ApplicationHome applicationHome) {
        posVipMas.setVipId(vipId);

        String vipcardSetting = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "VIPCARD");
        // Only the exact value Y copies vipId to cardNo. Any other setting, or none at all, leaves
        // cardNo as it was.
        if ((vipcardSetting != null) && ("Y".equals(vipcardSetting))) posVipMas.setCardNo(vipId);
    }

    /**
     * Instantiates an GenerateVipIdAction instance.
     *
     * @param compoundView
     * @param blockViewIndex
     */
    public GenerateVipIdAction(View compoundView, int blockViewIndex) {
        // Without a generator, update always takes the web service path.
        super(compoundView, blockViewIndex);
        this.vipIdGenerator = null;
        postInit();
    }

    /**
     * Instantiates a GenerateVipIdAction on the given block that takes the new id from the given
     * generator.
     */
    public GenerateVipIdAction(View compoundView, Block block, VipIdGenerator vipIdGenerator) {
        // This form binds the action to a block directly, where the other takes a view index.
        super(compoundView, block);
        this.vipIdGenerator = vipIdGenerator;
        postInit();
    }

    private void postInit() {
        // bundle is ready here because field initializers run before the constructor body that
        // calls this method.
        putValue(AbstractAction.NAME, bundle.getString("ACTION_GENERATE_VIP_ID"));

    }
    private static final Log LOG = LogFactory.getLog(GenerateVipIdAction.class);
    private final VipIdGenerator vipIdGenerator;
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
}
