/*
 * Asks the user to confirm, then requests the next account number of type "V" from a web service
 * and writes it as the VIP id of the PosVipMas record passed to update. When the VIPCARD app
 * setting is "Y", the same number also becomes the card number. When VALIDYEAREND is "Y",
 * expireDate is set to the last second of validDate's year. A null reply or a non-OK reply shows a
 * message and returns before any field is set, while errors in the expiry step are only logged.
 */
package com.solrolin.app.posvip;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateVipIdAction
        extends SingleSelectUpdateAction {

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE_VIP_ID"));
    }

    public GenerateVipIdAction(View compoundView, int blockViewIndex) {
        // postInit must come after super: the bundle field is initialised only once the superclass
        // constructor returns, so reading it earlier would find null.
        super(compoundView, blockViewIndex);
        postInit();
    }

    @Override
    public void update(Object objectCopy) {
        // The dialog has no parent component and takes its title from the action name set in
        // postInit.
        int decision = JOptionPane.showConfirmDialog(
                null,
                bundle.getString("MESSAGE_CONFIRM_GENERATING_VIP_ID"),
                (String) getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        // Any answer but Yes, including closing the dialog, leaves the record untouched.
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }


        ApplicationHome applicationHome = super.getApplicationHome();
        String charset = applicationHome.getCharset();
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();


        // ask the web service for the next VIP number
        ReturnValueManager retValMan = new EpbWebServiceConsumer().consumeGetAccId(charset, orgId, locId, "V");

        // A null manager is treated as a failed call; nothing on the record has been changed at
        // this point.
        if (retValMan == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            return;
        }

        else if (!retValMan.getMsgID().equals("OK")) {
            // Any message id other than OK is shown in formatted form, and the record again stays
            // unchanged.
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(retValMan));
            return;
        }


        // getMasNo carries the generated number, which is written as vipId before either setting
        // lookup runs.
        String cusId = retValMan.getMasNo();
        PosVipMas posVipMas = (PosVipMas) objectCopy;
        posVipMas.setVipId(cusId);
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        String vipcardSetId = EpbCommonQueryUtility.getAppSetting(ahv, "VIPCARD");
        if (vipcardSetId != null && "Y".equals(vipcardSetId)) {
            posVipMas.setCardNo(cusId);
        }


        try {
            // validDate is read by reflection, so a missing property or a non-Date value throws
            // into the catch below.
            Date validDate = (Date) PropertyUtils.getProperty(objectCopy, validDateFieldName);
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            String validYearEndSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VALIDYEAREND");
            System.out.println("validyearend  = " + validYearEndSetId);
            if (validYearEndSetId != null && "Y".equals(validYearEndSetId)) {

                // expire at the last second of the valid date's year
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HHmmss");
                String dDate = formatter1.format(validDate);

                // Any day of a year gives that year's "yyyy" plus "1231 235959", parsed as the
                // last second of the year in the default time zone. A null validDate makes format
                // throw first.
                Date expDate = formatter.parse(dDate + "1231 235959");
                posVipMas.setExpireDate(expDate);
            }

        } catch (Throwable ex) {
            // Failures here are only logged; the vipId and cardNo already set stay on the record.
            LOG.error("error in action", ex);

        }



    }
    private static final Log LOG = LogFactory.getLog(GenerateVipIdAction.class);
    /**
     * Loaded per instance with the application's bundle control; it supplies both the action label
     * and the confirmation text.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
    /**
     * 把相關的field 放在這格設定區
     */
    private final String validDateFieldName = "validDate";
}
