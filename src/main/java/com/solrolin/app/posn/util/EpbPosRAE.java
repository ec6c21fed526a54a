/*
 * Runs the point-of-sale side of RAE orders: for each order line it shows a create or cancel
 * dialog, turns each confirmed dialog into a new RaeOrder record, and bundles those records with a
 * transaction queue master and per-record entries for the caller to persist and synchronise. The
 * static methods are the only entry points; each builds a throwaway instance and delegates to a
 * private do method. Settings come from EpbPosGloabl.epbPoslogic.epbPosSetting and session
 * identity from EpbSharedObjects, and epbGsxInit fills the shared static epbGsx client from those
 * settings once. Failures are logged and shown to the user rather than thrown.
 */
package com.solrolin.app.posn.util;

import com.bririren.epb_gsx.EPB_GSX;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.RaeOrder;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.solrolin.app.posn.ui.PosRAECancelOrderDialog;
import com.solrolin.app.posn.ui.PosRAECreateOrderDialog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class EpbPosRAE {

    /**
     * Shared by all callers. It is created on the first epbGsxInit call and not rebuilt
     * afterwards, so later changes to the GSX settings are not picked up.
     */
    public static EPB_GSX epbGsx;

    /**
     * Once epbGsx exists, further calls change nothing.
     */
    public static void epbGsxInit() {
        new EpbPosRAE().doEpbGsxInit();
    }

    /**
     * Returns the map built by doProcessRAEOrder, keyed "RAE_ORDER" and "TRANS_QUEUE". It may be
     * empty or null; see that method for when.
     */
    public static Map<String, List> processRAEOrder(String transType, List<RaeOrder> raeOrders) {
        return new EpbPosRAE().doProcessRAEOrder(transType, raeOrders);
    }

    /**
     * Each call builds a new bean, so a caller can change it without affecting other callers.
     */
    public static ApplicationHomeVariable getDefApplicationHomeVariable() {
        return new EpbPosRAE().doGetDefApplicationHomeVariable();
    }

    /**
     * Copies user ID, password, service account, time zone, language and country from the POS
     * settings into a new client. Any Throwable, such as a null link in the settings chain, is
     * logged and shown instead of being passed up.
     */
    private void doEpbGsxInit() {
        try {
            if (epbGsx == null) {
                epbGsx = new EPB_GSX();
                epbGsx.userID = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxUserID;
                epbGsx.password = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxPassword;
                epbGsx.serviceAccountNo = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo;
                epbGsx.userTimeZone = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxUserTimeZone;
                epbGsx.languageCode = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxLanguageCode;
                epbGsx.country = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxCountry;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Gives the dialogs their home context: application code "POSN" plus the session's charset,
     * org, location and user.
     */
    private ApplicationHomeVariable doGetDefApplicationHomeVariable() {
        ApplicationHomeVariable result = new ApplicationHomeVariable();
        result.setHomeAppCode("POSN");
        result.setHomeCharset(EpbSharedObjects.getCharset());
        result.setHomeOrgId(EpbSharedObjects.getOrgId());
        result.setHomeLocId(EpbSharedObjects.getLocId());
        result.setHomeUserId(EpbSharedObjects.getUserId());
        return result;
    }

    /**
     * Returns an empty map when there are no orders, when transType matches neither branch, or
     * when every dialog was cancelled. It returns null if a RAEPO number cannot be obtained, which
     * drops orders already confirmed in that call. A Throwable is logged and shown and the map is
     * returned as it stood; a failure inside the loops therefore gives an empty map, because both
     * keys are added only afterwards.
     */
    private Map<String, List> doProcessRAEOrder(String transType, List<RaeOrder> raeOrders) {
        Map<String, List> result = new HashMap<>();
        // Gathers one new RaeOrder per confirmed dialog; toBeSynchronized later holds the queue
        // master followed by its data entries.
        List<RaeOrder> toBePersisted = new ArrayList<>();
        List<Object> toBeSynchronized = new ArrayList<>();

        try {
            // An empty or missing date-format setting falls back to "yy-MM-dd". The format is used
            // only for the create dialog's date of purchase.
            SimpleDateFormat sdf = null;
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat == null || EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat.length() == 0) {
                sdf = new SimpleDateFormat("yy-MM-dd");
            } else {
                sdf = new SimpleDateFormat(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat);
            }
            if (raeOrders == null || raeOrders.isEmpty()) {
                return result;
            }
            // Holds the rec key of the first confirmed order. It stays null when nothing was
            // confirmed, and the end of the method uses that to decide whether to build the queue.
            BigDecimal pMasRecKey = null;
            // Transaction types "A" and "J" open a create dialog for each order.
            if (transType.equals("A") || transType.equals("J")) {
                for (RaeOrder oRaeOrder : raeOrders) {
                    // A new RAEPO number is fetched for every order before its dialog opens, even
                    // if the user then cancels that dialog.
                    String raepoId = EpbPosLogicEx.getRaepoId();
                    if (raepoId == null) {
                        System.out.println("----Failed to get RAEPO no.");
                        return null;
                    }
                    // Prefills the dialog from the order and the settings. A null purchase mode
                    // defaults to "C"; otherwise the character becomes a one-letter string.
                    PosRAECreateOrderDialog createOrderDialog = new PosRAECreateOrderDialog(doGetDefApplicationHomeVariable());
                    createOrderDialog.purchaseOrderTextField.setText(raepoId);
                    createOrderDialog.partNumberTextField.setText(oRaeOrder.getRePartNumber());
                    createOrderDialog.serialNoTextField.setText(oRaeOrder.getSerialNumber());
                    createOrderDialog.alternateDeviceIdTextField.setText(oRaeOrder.getAlternateDeviceId());
                    createOrderDialog.pocLanguageComboBox.setSelectedItem(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxLanguageCode);
                    createOrderDialog.purchaseMode = oRaeOrder.getPurchaseMode() == null ? "C" : oRaeOrder.getPurchaseMode() + "";
                    createOrderDialog.purchaseModeComboBox.setSelectedItem(oRaeOrder.getPurchaseMode() == null ? "C" : oRaeOrder.getPurchaseMode() + "");
                    createOrderDialog.countryTextField.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxCountry);

                    // Customer fields are filled only when a VIP is attached to the current sale.
                    // The state comes from the EP_LOC row of the POS location and stays null if no
                    // row is found.
                    if (EpbPosGloabl.epbPoslogic.epbPosVip.vipId != null && EpbPosGloabl.epbPoslogic.epbPosVip.vipId.length() > 0) {
                        createOrderDialog.addressLine1TextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.address1);
                        createOrderDialog.addressLine2TextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.address2);
                        createOrderDialog.firstNameTextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.name);

                        EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ?", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.locId}));
                        createOrderDialog.stateTextField.setText(epLoc == null ? null : epLoc.getStateId());
                        createOrderDialog.zipCodeTextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.postalcode);
                        createOrderDialog.primaryPhoneTextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.phone);
                        createOrderDialog.emailAddressTextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.emailAddr);
                    }

                    // The dialog's outcome is read as soon as setVisible returns.
                    createOrderDialog.setVisible(true);
                    // A cancelled dialog adds nothing. A dialog that closes any other way is
                    // recorded whether or not the call succeeded, with status 'S' on success and
                    // 'A' otherwise, and its error message is kept.
                    if (!createOrderDialog.isCancelled()) {
                        RaeOrder nMasRecKey = new RaeOrder();
                        nMasRecKey.setRecKey(oRaeOrder.getRecKey());
                        // Type 'O' marks an order creation; the cancel branch uses 'C'.
                        nMasRecKey.setType('O');
                        nMasRecKey.setStatusFlg(createOrderDialog.isSuccess() ? 'S' : 'A');
                        nMasRecKey.setOrgId(EpbSharedObjects.getOrgId());
                        nMasRecKey.setLocId(EpbSharedObjects.getLocId());
                        nMasRecKey.setDocId(oRaeOrder.getDocId());
                        nMasRecKey.setLineNo(oRaeOrder.getLineNo());
                        nMasRecKey.setPurchaseOrder(createOrderDialog.purchaseOrderTextField.getText());
                        nMasRecKey.setMessage(createOrderDialog.getErrorMsg());
                        // charAt(0) needs a non-null, non-empty selection, both here and for the
                        // delivery preference below.
                        nMasRecKey.setPurchaseMode(createOrderDialog.purchaseModeComboBox.getSelectedItem().toString().charAt(0));
                        nMasRecKey.setSerialNumber(createOrderDialog.serialNoTextField.getText());
                        nMasRecKey.setAlternateDeviceId(createOrderDialog.alternateDeviceIdTextField.getText());
                        nMasRecKey.setSecondarySerialNumber(createOrderDialog.secondarySerialNumberTextField.getText());
                        nMasRecKey.setDateOfPurchase(createOrderDialog.dateOfPurchaseDatePicker.getDate() == null ? null : sdf.format(createOrderDialog.dateOfPurchaseDatePicker.getDate()));
                        nMasRecKey.setPocDeliveryPreference(createOrderDialog.pocDeliveryPreferenceComboBox.getSelectedItem().toString().charAt(0));
                        nMasRecKey.setPocLanguage(createOrderDialog.pocLanguageComboBox.getSelectedItem().toString());
                        nMasRecKey.setAddressLine1(createOrderDialog.addressLine1TextField.getText());
                        nMasRecKey.setAddressLine2(createOrderDialog.addressLine2TextField.getText());
                        nMasRecKey.setCity(createOrderDialog.cityTextField.getText());
                        nMasRecKey.setCompanyName(createOrderDialog.companyNameTextField.getText());
                        nMasRecKey.setCountry(createOrderDialog.countryTextField.getText());
                        nMasRecKey.setEmailAddress(createOrderDialog.emailAddressTextField.getText());
                        nMasRecKey.setFisrtName(createOrderDialog.firstNameTextField.getText());
                        nMasRecKey.setLastName(createOrderDialog.lastNameTextField.getText());
                        nMasRecKey.setPrimaryPhone(createOrderDialog.primaryPhoneTextField.getText());
                        nMasRecKey.setState(createOrderDialog.stateTextField.getText());
                        nMasRecKey.setZipCode(createOrderDialog.zipCodeTextField.getText());
                        nMasRecKey.setRePartNumber(createOrderDialog.rPartNumberTextField.getText());
                        nMasRecKey.setReAgreementNumber(createOrderDialog.agreementNumberTextField.getText());
                        nMasRecKey.setReAvailability(createOrderDialog.availabilityTextField.getText());
                        nMasRecKey.setReCoverageDurationStatement(createOrderDialog.coverageDurationStatementTextField.getText());
                        nMasRecKey.setReCurrency(createOrderDialog.currencyTextField.getText());
                        nMasRecKey.setReNetPrice(createOrderDialog.netPriceTextField.getText());
                        // Thousands separators are stripped before parsing, so "1,234.50" becomes
                        // 1234.50. An empty field gives null, and text that is not a number throws
                        // NumberFormatException, which ends the whole call through the outer
                        // catch.
                        nMasRecKey.setReNetPriceNum(createOrderDialog.netPriceNumTextField.getText() == null || createOrderDialog.netPriceNumTextField.getText().length() == 0 ? null : new BigDecimal(createOrderDialog.netPriceNumTextField.getText().replaceAll(",", "")));
                        nMasRecKey.setReOperationId(createOrderDialog.operationIdTextField.getText());
                        nMasRecKey.setRePartType(createOrderDialog.partTypeTextField.getText());
                        nMasRecKey.setReQuantity(createOrderDialog.quantityTextField.getText());
                        nMasRecKey.setReTax(createOrderDialog.taxTextField.getText());
                        nMasRecKey.setReTaxNum(createOrderDialog.taxNumTextField.getText() == null || createOrderDialog.taxNumTextField.getText().length() == 0 ? null : new BigDecimal(createOrderDialog.taxNumTextField.getText().replaceAll(",", "")));
                        nMasRecKey.setReTotalFromOrder(createOrderDialog.totalFromOrderTextField.getText());
                        nMasRecKey.setReTotalFromOrderNum(createOrderDialog.totalFromOrderNumTextField.getText() == null || createOrderDialog.totalFromOrderNumTextField.getText().length() == 0 ? null : new BigDecimal(createOrderDialog.totalFromOrderNumTextField.getText().replaceAll(",", "")));
                        nMasRecKey.setReUrl(createOrderDialog.urlTextField.getText());
                        nMasRecKey.setReWarningMessage(createOrderDialog.warningMessageTextField.getText());
                        toBePersisted.add(nMasRecKey);
                        // Only the first confirmed order's rec key is kept; it becomes the queue
                        // master's old rec key.
                        if (pMasRecKey == null) {
                            pMasRecKey = oRaeOrder.getRecKey();
                        }
                    }
                }
            } else if (transType.equals("E") || transType.equals("J")) {
                // Type "E" opens a cancel dialog for each order, prefilled with the purchase order
                // stored on it and today's date as the return date.
                for (RaeOrder oRaeOrder : raeOrders) {
                    PosRAECancelOrderDialog cancelOrderDialog = new PosRAECancelOrderDialog(doGetDefApplicationHomeVariable());
                    cancelOrderDialog.purchaseOrderTextField.setText(oRaeOrder.getPurchaseOrder());
                    cancelOrderDialog.partNumberTextField.setText(oRaeOrder.getRePartNumber());
                    cancelOrderDialog.serialNoTextField.setText(oRaeOrder.getSerialNumber());
                    cancelOrderDialog.alternateDeviceIdTextField.setText(oRaeOrder.getAlternateDeviceId());
                    cancelOrderDialog.returnDateDatePicker.setDate(new Date());
                    cancelOrderDialog.setVisible(true);
                    if (!cancelOrderDialog.isCancelled()) {
                        RaeOrder nMasRecKey = new RaeOrder();
                        nMasRecKey.setType('C');
                        nMasRecKey.setStatusFlg(cancelOrderDialog.isSuccess() ? 'S' : 'A');
                        nMasRecKey.setOrgId(EpbSharedObjects.getOrgId());
                        nMasRecKey.setLocId(EpbSharedObjects.getLocId());
                        nMasRecKey.setDocId(oRaeOrder.getDocId());
                        nMasRecKey.setLineNo(oRaeOrder.getLineNo());
                        nMasRecKey.setRecKey(oRaeOrder.getRecKey());
                        nMasRecKey.setPurchaseOrder(cancelOrderDialog.purchaseOrderTextField.getText());
                        nMasRecKey.setMessage(cancelOrderDialog.getErrorMsg());
                        nMasRecKey.setSerialNumber(cancelOrderDialog.serialNoTextField.getText());
                        nMasRecKey.setAlternateDeviceId(cancelOrderDialog.alternateDeviceIdTextField.getText());
                        nMasRecKey.setSecondarySerialNumber(cancelOrderDialog.secondarySerialNumberTextField.getText());
                        // Cancellations always carry delivery preference 'E' instead of a choice
                        // made in the dialog.
                        nMasRecKey.setPocDeliveryPreference('E');
                        nMasRecKey.setRePartNumber(cancelOrderDialog.rPartNumberTextField.getText());
                        nMasRecKey.setReAgreementNumber(cancelOrderDialog.agreementNumberTextField.getText());
                        nMasRecKey.setReCreditReseller(cancelOrderDialog.creditResellerTextField.getText());
                        nMasRecKey.setReCreditResellerNum(cancelOrderDialog.creditResellerNumTextField.getText() == null || cancelOrderDialog.creditResellerNumTextField.getText().length() == 0 ? null : new BigDecimal(cancelOrderDialog.creditResellerNumTextField.getText().replaceAll(",", "")));
                        nMasRecKey.setReCurrency(cancelOrderDialog.currencyTextField.getText());
                        nMasRecKey.setReOperationId(cancelOrderDialog.operationIdTextField.getText());
                        nMasRecKey.setRePartType(cancelOrderDialog.partTypeTextField.getText());
                        nMasRecKey.setReQuantity(cancelOrderDialog.quantityTextField.getText());
                        nMasRecKey.setReTax(cancelOrderDialog.taxTextField.getText());
                        nMasRecKey.setReTaxNum(cancelOrderDialog.taxNumTextField.getText() == null || cancelOrderDialog.taxNumTextField.getText().length() == 0 ? null : new BigDecimal(cancelOrderDialog.taxNumTextField.getText().replaceAll(",", "")));
                        toBePersisted.add(nMasRecKey);
                        if (pMasRecKey == null) {
                            pMasRecKey = oRaeOrder.getRecKey();
                        }
                    }
                }
            }
            // With no confirmed order, no queue records are built and the map stays empty.
            if (pMasRecKey == null) {
                return result;
            } else {
                result.put("RAE_ORDER", toBePersisted);

                // One queue master covers the whole batch. It is stamped with the session's
                // charset, org, location and user and given status 'A'.
                SysTransQueueMas pMas = new SysTransQueueMas();
                List<SysTransQueueData> dList = new ArrayList<>();
                List<SysTransQueueDtl> dtlList = new ArrayList<>();

                pMas.setCharset(EpbSharedObjects.getCharset());
                pMas.setAppCode("POSN");
                pMas.setCreateTime(new Date());
                pMas.setLocId(EpbSharedObjects.getLocId());
                pMas.setOrgId(EpbSharedObjects.getOrgId());
                pMas.setRecKeyOld(pMasRecKey.toBigInteger());
                pMas.setRecTable("RAE_ORDER");
                pMas.setStatus('A');
                pMas.setUserId(EpbSharedObjects.getUserId());

                // Each persisted order gets one data entry and one detail entry, both pointing
                // back to the master and to the order's rec key. toBigInteger drops any fraction,
                // so a rec key of 1205.0 is stored as 1205.
                for (RaeOrder nMasRecKey : toBePersisted) {
                    SysTransQueueData data = new SysTransQueueData();
                    data.setCreateTime(new Date());
                    data.setMainFlg('N');
                    data.setMasRecKey(pMas);
                    data.setRecKeyOld(nMasRecKey.getRecKey().toBigInteger());
                    data.setRecTable("RAE_ORDER");
                    dList.add(data);
                    // The same lists are set on the master on every pass, so after the loop its
                    // collections hold every entry.
                    pMas.setSysTransQueueDataCollection(dList);
                    SysTransQueueDtl dtl = new SysTransQueueDtl();
                    dtl.setCreateTime(new Date());
                    dtl.setMasRecKey(pMas);
                    dtl.setRecKeyOld(nMasRecKey.getRecKey().toBigInteger());
                    dtl.setRecTable("RAE_ORDER");
                    dtlList.add(dtl);
                    pMas.setSysTransQueueDtlCollection(dtlList);
                }
                // The master goes first, then its data entries. Detail entries reach the caller
                // only through the master's detail collection.
                toBeSynchronized.add(pMas);
                toBeSynchronized.addAll(dList);
                result.put("TRANS_QUEUE", toBeSynchronized);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return result;
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private EpbPosRAE() {
    }
}
