package com.solrolin.app.mposan.ui;

import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Vipcard;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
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
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import org.jdesktop.beansbinding.Binding;

/**
 * Form for one POS document header with its MPOSLINE line table; helpers below read VIP and shop
 * masters by id and copy their values into the header fields.
 */
public class MPOSAN extends javax.swing.JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    public javax.swing.JTextArea address1TextArea;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JTextField address4TextField;
    public org.jdesktop.swingx.JXDatePicker birthDateDatePicker;
    public javax.swing.JTextField cardNoTextField;
    public javax.swing.JTextField christainNameTextField;
    public javax.swing.JTextField cityIdTextField;
    public javax.swing.JTextField classIdTextField;
    public javax.swing.JTextField countryIdTextField;
    public javax.swing.JTextField emailAddrTextField;
    public org.jdesktop.swingx.JXDatePicker expireDateDatePicker;
    public javax.swing.JTextField faxTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox genderComboBox;
    public javax.swing.JButton getIdButton;
    public javax.swing.JTable mposlineTable;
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

    /**
     * Returns true when the card number may be used for the VIP in vipIdTextField; an empty or
     * null card number always passes, and any error shows a message and returns false.
     */
    private boolean checkVipcard(String cardNo) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String vipId = vipIdTextField.getText();
            String sql = null;
            PosVipMas posVipMas = null;
            Vipcard vipcard = null;
            
            if (cardNo == null || cardNo.equals("")) {
                return true;
            } else {
                // An empty VIP id is treated the same as a VIP id that has no POS_VIP_MAS row, so
                // only the stricter status set below applies.
                if (vipId == null || "".equals(vipId)) {
                    posVipMas = null;
                } else {
                    sql = "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?";
                    posVipMas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, sql, Arrays.asList(new Object[]{vipId}));
                }

                // a VIP that does not exist yet may only take an active or free card;
                // an existing VIP may also keep a card with status 'B'
                if (posVipMas == null) {
                    // The card must be type 'V' and belong to the home org, to its master org, or
                    // to no org at all (null or empty ORG_ID).
                    sql = "SELECT * FROM VIPCARD "
                            + "WHERE CARD_NO = ? "
                            + "AND (ORG_ID IS NULL "
                            + "OR ORG_ID = '' "
                            + "OR ORG_ID = ? "
                            + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                            + "AND STATUS_FLG IN ('A', 'F') "
                            + "AND TYPE = 'V' "
                            + "ORDER BY CARD_NO ASC";
                    // The home org id is bound twice, once for the direct ORG_ID match and once
                    // for the EP_ORG master lookup.
                    vipcard = EpbApplicationUtility.getSingleEntityBeanResult(Vipcard.class, sql, Arrays.asList(new Object[]{cardNo, orgId, orgId}));
                    if (vipcard == null) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    // Same org and type rules as above, with status 'B' also accepted because this
                    // VIP already exists.
                    sql = "SELECT * FROM VIPCARD "
                            + "WHERE CARD_NO = ? "
                            + "AND (ORG_ID IS NULL "
                            + "OR ORG_ID = '' "
                            + "OR ORG_ID = ? "
                            + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                            + "AND STATUS_FLG IN ('A', 'B', 'F') "
                            + "AND TYPE = 'V' "
                            + "ORDER BY CARD_NO ASC";
                    vipcard = EpbApplicationUtility.getSingleEntityBeanResult(Vipcard.class, sql, Arrays.asList(new Object[]{cardNo, orgId, orgId}));
                    if (vipcard == null) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Fills the header fields from the POS_VIP_MAS row for the typed VIP id; does nothing when the
     * id is empty or not found, leaving the current field values as they are.
     */
    private void bringUpVipIdInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            String vipId = vipIdTextField.getText();
            System.out.println("vip_id value = " + vipId);
            applicationHomeVariable.getHomeOrgId();
            String sql = null;
            PosVipMas posVipMas = null;

            if ((vipId == null) || (vipId.length() == 0)) {
                return;
            }

            sql = "SELECT * "
                    + "FROM POS_VIP_MAS "
                    + "WHERE VIP_ID = ?";
            posVipMas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, sql, Arrays.asList(new Object[]{vipId}));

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
            // An empty class id is shown as null rather than as an empty string.
            classIdTextField.setText(("".equals(posVipMas.getClassId())) ? null : posVipMas.getClassId());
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
            // Birth date is rebuilt only when all three parts are non-blank; otherwise the picker
            // is cleared so a previous VIP's date does not remain.
            if (year != null && !year.trim().equals("") &&
                month != null && !month.trim().equals("") &&
                day != null && !day.trim().equals("")){
                // Single-digit month and day are zero-padded, e.g. year "1990", month "3", day "7"
                // gives "1990-03-07"; a part that does not parse makes the whole call end in the
                // error message.
                String birthString = year + "-" + (month.length() == 1 ? "0" + month : month) + "-" +
                    (day.length() == 1 ? "0" + day : day);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                java.util.Date birthDate = df.parse(birthString);
                birthDateDatePicker.setDate(birthDate);
            }else{
                birthDateDatePicker.setDate(null);
            }

            // Runs last so the editability of the VIP id reflects the VIP just loaded.
            vipIdSetEnableRelatedInfomation();

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // bindingToListenersMapping is never set in this method, so this branch does not run
            // here.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Copies tax settings from the POS_SHOP_MAS row of the typed shop id; UI triggers on the shop
     * field are switched off while fields are set and switched back on in finally, even after an
     * early return or error.
     */
    private void bringUpShopInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, shopIdTextField);
            String shopId = shopIdTextField.getText();
            applicationHomeVariable.getHomeOrgId();
            String sql = null;
            PosShopMas posShopMas = null;

            if ((shopId == null) || (shopId.length() == 0)) {
                return;
            }
            sql = "SELECT * "
                    + "FROM POS_SHOP_MAS "
                    + "WHERE SHOP_ID = ?";
            posShopMas = EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, sql, Arrays.asList(new Object[]{shopId}));

            if (posShopMas == null) {
                return;
            }

            // A shop with no tax id leaves all three tax fields unchanged.
            if (posShopMas.getTaxId() == null || "".equals(posShopMas.getTaxId())) return;
            taxIdComboBox.setSelectedItem(posShopMas.getTaxId());
            // Assumes a shop with a tax id also has a tax rate; a null rate ends in the error
            // message after the tax id is already selected.
            taxRateTextField.setText(posShopMas.getTaxRate().toString());
            // Only the character 'Y' ticks the box; null or any other flag clears it.
            taxFlgCheckBox.setSelected(new Character('Y').equals(posShopMas.getTaxFlg()));

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * The VIP id, its Get button and the valid date stay editable only for an empty id, or for an
     * id with no POS_VIP_MAS row while the document is being edited.
     */
    private void vipIdSetEnableRelatedInfomation() {

        try {
            String vipId = null;
            String sql = null;
            PosVipMas posVipMas = null;
            boolean enable = false;

            vipId = vipIdTextField.getText();

            sql = "SELECT * FROM POS_VIP_MAS "
                    + "WHERE VIP_ID = ?";

            posVipMas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, sql, Arrays.asList(new Object[]{vipId}));
            // Without the header module, an unknown id is not enough to enable editing.
            if (posVipMas == null && onlineDocumentHeaderModule != null && onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                enable = true;
            }

            // An empty id always enables editing, whatever the document state.
            if (vipId == null || vipId.equals("")) {
                enable = true;
            }
            System.out.println("enable status is " + enable);

            getIdButton.setEnabled(enable);

            vipIdTextField.setEditable(enable);
            validDateDatePicker.setEditable(enable);

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Checks one column of one line row; returns false after showing a message. Column names other
     * than the three handled fall through and pass.
     */
    private boolean doValidationPassed(String column, Map<String, Object> currentColumnToValueMapping) {
        try {
            String sql = null;
            if (column.equals("STK_ID")) {
                // A missing STK_ID value is read as "" so the blank check covers both null and
                // whitespace.
                String stkId = (currentColumnToValueMapping.get("STK_ID") == null) ? "" : (String) currentColumnToValueMapping.get("STK_ID");
                if (stkId == null || "".equals(stkId.trim())) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "StkId is null, please fill in this field.");
                    EpbSimpleMessenger.showSimpleMessage(epMsg);
                    return false;
                } else {
                    return true;
                }
            } else if (column.equals("STKATTR1")) {
                String stkId = (currentColumnToValueMapping.get("STK_ID") == null) ? "" : (String) currentColumnToValueMapping.get("STK_ID");
                String stkattr1 = (currentColumnToValueMapping.get("STKATTR1") == null) ? "" : (String) currentColumnToValueMapping.get("STKATTR1");
                if (stkId == null || "".equals(stkId.trim())) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "StkId is null, please fill in this field.");
                    EpbSimpleMessenger.showSimpleMessage(epMsg);
                    return false;
                } else {
                    // The attribute is required only when the stock master marks it with flag 'Y';
                    // an unknown stock id lets the row pass.
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ?";
                    Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sql, Arrays.asList(new Object[]{stkId}));
                    if (stkmas != null) {
                        if (stkmas.getStkattr1Flg() != null && "Y".equals(stkmas.getStkattr1Flg().toString()) && (stkattr1 == null || "".equals(stkattr1.trim()))) {
                            String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_10", "Stkattr1 is null, please fill in this field.");
                            EpbSimpleMessenger.showSimpleMessage(epMsg);
                            return false;
                        }
                    }
                    return true;
                }
            } else if (column.equals("STKATTR2")) {
                String stkId = (currentColumnToValueMapping.get("STK_ID") == null) ? "" : (String) currentColumnToValueMapping.get("STK_ID");
                String stkattr2 = (currentColumnToValueMapping.get("STKATTR2") == null) ? "" : (String) currentColumnToValueMapping.get("STKATTR2");
                // This branch reuses the stock id check, so a blank stock id fails STKATTR2 as
                // well, showing MSG_ID_11.
                if (stkId == null || "".equals(stkId.trim())) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_11", "Stkattr2 is null, please fill in this field.");
                    EpbSimpleMessenger.showSimpleMessage(epMsg);
                    return false;
                }
                {
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ?";
                    Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sql, Arrays.asList(new Object[]{stkId}));
                    if (stkmas != null) {
                        if (stkmas.getStkattr2Flg() != null && "Y".equals(stkmas.getStkattr2Flg().toString()) && (stkattr2 == null || "".equals(stkattr2.trim()))) {
                            String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "StkId is null, please fill in this field.");
                            EpbSimpleMessenger.showSimpleMessage(epMsg);
                            return false;
                        }
                    }
                    return true;
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
        return true;
    }

    /**
     * Validates every line row in order, stopping at the first failure so only one message is
     * shown; the stock id is checked before its attributes.
     */
    private boolean checkItemsPassed() {
        try {
            Map<String, Object> currentColumnToValueMapping = null;
            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                boolean isPassed = doValidationPassed("STK_ID", currentColumnToValueMapping);
                if (!isPassed) {
                    return false;
                }
                isPassed = doValidationPassed("STKATTR1", currentColumnToValueMapping);
                if (!isPassed) {
                    return false;
                }
                isPassed = doValidationPassed("STKATTR2", currentColumnToValueMapping);
                if (!isPassed) {
                    return false;
                }
            }
            return true;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Reloads the line table with the MPOSLINE rows of the header given by REC_KEY, ordered by
     * LINE_NO then REC_KEY.
     */
    private void doFactualQueryForMposline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String sql = null;

            // Only a BigDecimal REC_KEY is used; a null map, missing key or other type leaves the
            // table untouched.
            BigDecimal recKey = (referenceColumnToValueMapping == null) ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
            // The table is cleared before the SQL is built, so if no SQL comes back it stays empty
            // rather than showing the previous header's lines.
            epbTableModel.cleanUp();
            // Aliased duplicates such as "UOM_ID AS UOM_ID_NAME" give name columns that start out
            // holding the raw ids.
            sql = EpbApplicationUtility.getAssembledSqlForOracle("MPOSLINE", new String[]{"LINE_NO", "STK_ID", "STKATTR1", "STKATTR2", "STK_QTY", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "LINE_TOTAL", "LINE_TYPE", "PLU_ID", "NAME", "MODEL", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "DISC_NUM", "STORE_ID", "STORE_ID AS STORE_NAME", "STKATTR1_ID", "STKATTR2_ID", "STKATTR2 AS STKATTR2_NAME", "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME", "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME", "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "LINE_TOTAL_NET", "LINE_TAX", "REF1", "REF2", "REF3", "REF4", "REMARK", "ORI_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    

}
