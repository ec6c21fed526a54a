package com.solrolin.app.mposn.ui;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Vipcard;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import org.jdesktop.beansbinding.Binding;

public class MPOSN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String hpcontSetting = "N";
    private int hpchklength = 0;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private BigDecimal getCurrencyRate() {
        String homeOrgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        Date docDate = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getPurchaseCurrRate(homeOrgId, currId, docDate);
    }

    private BigDecimal getTaxRate() {
        String homeOrgId = applicationHomeVariable.getHomeOrgId();
        String taxId = (String) taxIdComboBox.getSelectedItem();
        Date docDate = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getTaxRate(homeOrgId, taxId, docDate);
    }
    //VIP phone should be unique
    private boolean checkVipPhone(String vipPhone) {
        try {
            String vipId = vipIdTextField.getText();
            if (vipPhone == null || vipPhone.equals("")) {
                return true;
            }
            // The lookup runs only when a VIP ID is typed. Without one, posVipMas stays null and
            // the phone is checked against every visible VIP. Visible means no ORG_ID, or a
            // REF_ORG_ID equal to the home org, or an ORG_ID that is the home org's master org.
            PosVipMas posVipMas = vipId != null && !"".equals(vipId) ? (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE "
                    + "(ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))"
                    + " "
                    + (vipId != null && !"".equals(vipId) ? "AND VIP_ID = ?" : ""), Arrays.asList(applicationHomeVariable.getHomeOrgId(),
                            applicationHomeVariable.getHomeOrgId(), vipId)) : null;
            // A VIP ID that already matches an existing record passes without the phone search. So
            // editing an existing VIP never flags its own phone numbers as duplicates.
            if (posVipMas != null) {
                return true;
            }
            // The phone is matched against both VIP_PHONE1 and VIP_PHONE2. A number stored in
            // either column of any visible record counts as taken.
            List<PosVipMas> posVipMases = EpbApplicationUtility.getEntityBeanResultList(PosVipMas.class,
                    "SELECT * FROM POS_VIP_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) "
                    + "AND (VIP_PHONE1 = ? OR VIP_PHONE2 = ?)", Arrays.asList(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), vipPhone, vipPhone));
            if (posVipMases == null || posVipMases.isEmpty()) {
                return true;
            } else {
                String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_7", "Already exists vip_phone:");
                EpbSimpleMessenger.showSimpleMessage(epMsg + vipPhone);
                return false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Reads the phone-length rule from the POSVIP application's settings, not from this screen's
     * own code. A copy of the home variables is used, so the shared applicationHomeVariable keeps
     * its own app code.
     */
    private void setHpCheckSetting() {
        try {
            ApplicationHomeVariable modifiedapplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedapplicationHomeVariable);
            modifiedapplicationHomeVariable.setHomeAppCode("POSVIP");
            hpcontSetting = EpbCommonQueryUtility.getAppSetting(modifiedapplicationHomeVariable, "HPCHECKCONT");
            // A missing setting means the check is off. hpchklength then stays 0, which
            // checkVipPhoneNumberLth treats as no limit.
            hpcontSetting = hpcontSetting == null ? "N" : hpcontSetting;
            if (hpcontSetting != null && "Y".equals(hpcontSetting)) {
                String hpCheckLthSetting = EpbCommonQueryUtility.getAppSetting(modifiedapplicationHomeVariable, "HPCHECKLTH");
                if (hpCheckLthSetting != null && !"".equals(hpCheckLthSetting)) {
                    // The setting is parsed through BigDecimal, so a value like "8.0" gives 8. Any
                    // fractional part is dropped by intValue. A value that cannot be parsed lands
                    // in the catch below, and the earlier length is kept.
                    hpchklength = new BigDecimal(hpCheckLthSetting).intValue();
                } else {
                    hpchklength = 0;
                }
            } else {
                hpchklength = 0;
            }
        } catch (Throwable throwable) {
            // Unable to get such system setting, silently ignore and move on.
        }
    }

    /**
     * The length must match hpchklength exactly, not just stay within it. With hpchklength 8, the
     * phone "1234567" is rejected and "12345678" passes. An empty phone, a length of 0 or less, or
     * the setting "N" always passes.
     */
    private boolean checkVipPhoneNumberLth(String vipPhone) {
        try {
            if (vipPhone == null || vipPhone.equals("") || hpchklength <= 0 || "N".equals(hpcontSetting)) {
                return true;
            }
            if (vipPhone.length() == hpchklength) {
                return true;
            } else {
                System.out.println(" hpchklenth is = " + hpchklength);
                String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_8", "Number of Phone must be:");
                EpbSimpleMessenger.showSimpleMessage(epMsg + hpchklength);
                return false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    /**
     * Refreshes the expiry date only when the card exists and has a non-empty class. The expiry
     * date is worked out from the valid date and the class shown in the class ID field, not from
     * the card's own class. With no valid date, the expiry date is cleared.
     */
    private void getVipcard(String cardNo) {
        try {
            if (cardNo != null && !"".equals(cardNo)) {
                // Single quotes are doubled because the card number is joined into the SQL text
                // instead of bound as a parameter.
                List<Vipcard> vipcards = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM VIPCARD WHERE CARD_NO = '"
                        + cardNo.replace("'", "''") + "'", Vipcard.class);
                if (vipcards != null && !vipcards.isEmpty()) {
                    Vipcard vipcard = vipcards.get(0);
                    if (vipcard != null && vipcard.getClassId() != null && !"".equals(vipcard.getClassId())) {
                        Date currentDate = validDateDatePicker.getDate();

                        Date expireDate;
                        if (currentDate == null) {
                            expireDate = null;
                        } else {
                            expireDate = getExpireDate(validDateDatePicker.getDate(), classIdTextField.getText());
                        }
                        expireDateDatePicker.setDate(expireDate);
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Decides whether the card number may be used. The accepted card statuses depend on whether
     * the typed VIP ID already exists: a new VIP may take only A or F cards, while an existing VIP
     * may also keep a B card. An empty card number always passes.
     */
    private boolean checkVipcard(String cardNo) {
        try {
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            String vipId = vipIdTextField.getText();
            if (cardNo == null || cardNo.equals("")) {
                return true;
            }
            PosVipMas vipId_posVipMas = null;
            if (vipId != null && !"".equals(vipId)) {
                vipId_posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(vipId));
            }
            if (vipId_posVipMas == null) {
                List<Vipcard> vipcards = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM VIPCARD "
                        + "WHERE CARD_NO = '" + cardNo.replace("'", "''") + "' "
                        + "AND (ORG_ID IS NULL "
                        + "OR ORG_ID = '' "
                        + "OR ORG_ID = '" + homeOrgId + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + homeOrgId + "')) "
                        + "AND STATUS_FLG IN ('A', 'F') "
                        + "AND TYPE = 'V' "
                        + "ORDER BY CARD_NO ASC", Vipcard.class);
                if (vipcards != null && !vipcards.isEmpty()) {
                    return true;
                }
                return false;
            } else {
                List<Vipcard> vipcards = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM VIPCARD "
                        + "WHERE CARD_NO = '" + cardNo.replace("'", "''") + "' "
                        + "AND (ORG_ID IS NULL "
                        + "OR ORG_ID = '' "
                        + "OR ORG_ID = '" + homeOrgId + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + homeOrgId + "')) "
                        + "AND STATUS_FLG IN ('A', 'B', 'F') "
                        + "AND TYPE = 'V' "
                        + "ORDER BY CARD_NO ASC", Vipcard.class);
                if (vipcards != null && !vipcards.isEmpty()) {
                    return true;
                }
                return false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Fills the VIP fields from POS_VIP_MAS when the typed ID exists. It does nothing for an empty
     * or unknown ID. bindingToListenersMapping is never assigned here, so the finally block never
     * turns triggers back on.
     */
    private void bringUpVipIdInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            String vipId = vipIdTextField.getText();
            System.out.println("vip_id value = " + vipId);
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            if (vipId == null || vipId.length() == 0) {
                return;
            }
            PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                    "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(vipId));
            if (posVipMas == null) {
                return;
            }
            address1TextArea.setText(posVipMas.getAddress1());
            address2TextField.setText(posVipMas.getAddress2());
            address3TextField.setText(posVipMas.getAddress3());
            address4TextField.setText(posVipMas.getAddress4());
            cardNoTextField.setText(posVipMas.getCardNo());
            christainNameTextField.setText(posVipMas.getChristianName());
            cityIdTextField.setText(posVipMas.getCityId());
            // An empty class ID is shown as null, so the class field stays blank instead of
            // holding an empty string.
            classIdTextField.setText("".equals(posVipMas.getClassId())?null:posVipMas.getClassId());
            countryIdTextField.setText(posVipMas.getCountryId());
            emailAddrTextField.setText(posVipMas.getEmailAddr());
            postalcodeTextField.setText(posVipMas.getPostalcode());
            faxTextField.setText(posVipMas.getFax());
            phoneTextField.setText(posVipMas.getPhone());
            stateIdTextField.setText(posVipMas.getStateId());
            zoneIdTextField.setText(posVipMas.getZoneId());
            vipPhone1TextField.setText(posVipMas.getVipPhone1());
            vipPhone2TextField.setText(posVipMas.getVipPhone2());
            self2IdTextField.setText(posVipMas.getSelf2Id());
            validDateDatePicker.setDate(posVipMas.getValidDate());
            expireDateDatePicker.setDate(posVipMas.getExpireDate());
            
            genderComboBox.setSelectedItem(posVipMas.getGender());
            ref1TextField.setText(posVipMas.getRef1());
            String year = posVipMas.getDobYear();
            String month = posVipMas.getDobMonth();
            String day = posVipMas.getDobDay();
            if(year == null || year.trim().equals("") || month == null || month.trim().equals("") || day == null || day.trim().equals("")){
                birthDateDatePicker.setDate(null);
            } else {
                // Pads one-digit month and day to two digits for the yyyy-MM-dd pattern. For
                // example, year 1990, month 3 and day 7 become "1990-03-07". A part that cannot be
                // parsed is reported through the catch, and the fields already filled stay as they
                // are.
                String birthString = year + "-" + (month.length() == 1 ? "0" + month : month) + "-" + (day.length()==1?"0"+day:day);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                birthDateDatePicker.setDate(df.parse(birthString));
            }
            
            // Runs last, so field locking reflects the record that was just loaded.
            vipIdSetEnableRelatedInfomation();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Copies the shop's tax defaults into the tax fields. UI triggers on the shop field are
     * switched off during the copy and switched back on in finally, even on early return or error.
     * The tax fields are set only when the shop has a tax ID.
     */
    private void bringUpShopInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, shopIdTextField);
            String shopId = shopIdTextField.getText();
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            if (shopId == null || shopId.length() == 0) {
                return;
            }
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                    "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(shopId));
            if (posShopMas == null) {
                return;
            }
            if (posShopMas.getTaxId() != null && !"".equals(posShopMas.getTaxId())) {
                taxIdComboBox.setSelectedItem(posShopMas.getTaxId());
                // This expects getTaxRate to be non-null whenever a tax ID is present. Otherwise
                // the exception is reported through the catch, after the tax ID has already been
                // set.
                taxRateTextField.setText(posShopMas.getTaxRate().toString());
                taxFlgCheckBox.setSelected(new Character('Y').equals(posShopMas.getTaxFlg()));
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * The ID button, VIP ID and valid date can be edited only when the VIP ID is empty, or when it
     * names no existing record while the header is in EDITING state. This stops the key of an
     * existing VIP from being changed.
     */
    private void vipIdSetEnableRelatedInfomation() {
        try {
            String vipId = vipIdTextField.getText();
            PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                    "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(vipId));
            boolean enable = false;
            if (posVipMas == null) {
                if (onlineDocumentHeaderModule != null
                        && onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                    enable = true;
                }
            }
            if (vipId == null || vipId.equals("")) {
                enable = true;
            }
            System.out.println("enable status is " + enable);
            getIdButton.setEnabled(enable);
            vipIdTextField.setEditable(enable);
            validDateDatePicker.setEditable(enable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Checks one grid column against the row's current values and shows a message on failure.
     * STKATTR1 and STKATTR2 are required only when the stock item's matching flag is 'Y'. Both
     * also require STK_ID first. Any other column passes.
     */
    private boolean doValidationPassed(String column, Map<String, Object> currentColumnToValueMapping) {
        try {
            if (column.equals("STK_ID")) {
                // A missing value is treated as "", so the blank test below covers both null and
                // whitespace.
                String stkId = currentColumnToValueMapping.get("STK_ID") == null ? "" : (String) currentColumnToValueMapping.get("STK_ID");
                if (stkId != null && !"".equals(stkId.trim())) {
                    return true;
                } else {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "StkId is null, please fill in this field.");
                    EpbSimpleMessenger.showSimpleMessage(epMsg);
                    return false;
                }
            }
            if (column.equals("STKATTR1")) {
                String stkId = currentColumnToValueMapping.get("STK_ID") == null ? "" : (String) currentColumnToValueMapping.get("STK_ID");
                String stkattr1 = currentColumnToValueMapping.get("STKATTR1") == null ? "" : (String) currentColumnToValueMapping.get("STKATTR1");
                if (stkId != null && !"".equals(stkId.trim())) {
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                    if (stkmas != null && stkmas.getStkattr1Flg() != null && "Y".equals(stkmas.getStkattr1Flg().toString())) {
                        if (stkattr1 == null || "".equals(stkattr1.trim())) {
                            String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                    applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_10", "Stkattr1 is null, please fill in this field.");
                            EpbSimpleMessenger.showSimpleMessage(epMsg);
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                } else {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "StkId is null, please fill in this field.");
                    EpbSimpleMessenger.showSimpleMessage(epMsg);
                    return false;
                }
            }
            if (column.equals("STKATTR2")) {
                String stkId = currentColumnToValueMapping.get("STK_ID") == null ? "" : (String) currentColumnToValueMapping.get("STK_ID");
                String stkattr2 = currentColumnToValueMapping.get("STKATTR2") == null ? "" : (String) currentColumnToValueMapping.get("STKATTR2");
                if (stkId != null && !"".equals(stkId.trim())) {
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                    if (stkmas != null && stkmas.getStkattr2Flg() != null && "Y".equals(stkmas.getStkattr2Flg().toString())) {
                        if (stkattr2 == null || "".equals(stkattr2.trim())) {
                            String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                    applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_11", "Stkattr2 is null, please fill in this field.");
                            EpbSimpleMessenger.showSimpleMessage(epMsg);
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                } else {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "StkId is null, please fill in this field.");
                    EpbSimpleMessenger.showSimpleMessage(epMsg);
                    return false;
                }
            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    public javax.swing.JTextArea address1TextArea;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JTextField address4TextField;
    public org.jdesktop.swingx.JXDatePicker birthDateDatePicker;
    public javax.swing.JTextField cardNoTextField;
    public javax.swing.JTextField christainNameTextField;
    public javax.swing.JTextField cityIdTextField;
    public javax.swing.JTextField classIdTextField;
    private com.bririren.pst.entity.Mposmas componentBindingSource;
    public javax.swing.JTextField countryIdTextField;
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public javax.swing.JTextField emailAddrTextField;
    public org.jdesktop.swingx.JXDatePicker expireDateDatePicker;
    public javax.swing.JTextField faxTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox genderComboBox;
    public javax.swing.JButton getIdButton;
    public javax.swing.JTextField phoneTextField;
    public javax.swing.JTextField postalcodeTextField;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JTextField self2IdTextField;
    public javax.swing.JTextField shopIdTextField;
    public javax.swing.JTextField stateIdTextField;
    public javax.swing.JCheckBox taxFlgCheckBox;
    public com.solrolin.epbrui.OutputTaxComboBox taxIdComboBox;
    public javax.swing.JTextField taxRateTextField;
    public org.jdesktop.swingx.JXDatePicker validDateDatePicker;
    public javax.swing.JTextField vipIdTextField;
    public javax.swing.JTextField vipPhone1TextField;
    public javax.swing.JTextField vipPhone2TextField;
    public javax.swing.JTextField zoneIdTextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
}
