/*
 * Turns a batch of RAE orders into new order records by opening a create or cancel dialog for each
 * one, then packages the results for saving. Types "A" and "G" use the create dialog, prefilled
 * from POS settings and the current VIP. Types "E" and "J" first look up the existing order by
 * purchase order and device id, then use the cancel dialog. The collected orders go into a map
 * under "RAE_ORDER", and one transfer-queue master with its data entries goes under "TRANS_QUEUE".
 * The code relies on setVisible returning only after the user closes each dialog, because it reads
 * the dialog's state right afterwards.
 */
package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.RaeOrder;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.ui.PosRAEJsonCancelOrderDialog;
import com.solrolin.app.posn.ui.PosRAEJsonCreateOrderDialog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Stateless helper: the static methods each build a throwaway instance and delegate to the private
 * method of the same purpose.
 */
public class EpbPosRAEJson {
    /**
     * Returns the built map, an empty map when there is nothing to record, or null when the batch
     * was abandoned or failed, so callers must handle all three.
     */
    public static Map<String, List> processRAEOrder(String transType, List<RaeOrder> raeOrders) {
        return new EpbPosRAEJson().doProcessRAEOrder(transType, raeOrders);
    }

    public static ApplicationHomeVariable getDefApplicationHomeVariable() {
        return new EpbPosRAEJson().doGetDefApplicationHomeVariable();
    }

    /**
     * Each dialog gets its own fresh POSN home variable, read from the shared session org,
     * location, user and charset at the moment of the call.
     */
    private ApplicationHomeVariable doGetDefApplicationHomeVariable() {
        ApplicationHomeVariable defApplicationHomeVariable = new ApplicationHomeVariable();
        defApplicationHomeVariable.setHomeAppCode("POSN");
        defApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        defApplicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
        defApplicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
        defApplicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        return defApplicationHomeVariable;
    }

    /**
     * Builds everything in local lists, so nothing from an abandoned batch leaks out: any early
     * return of null discards all orders collected so far.
     */
    private Map<String, List> doProcessRAEOrder(String transType, List<RaeOrder> raeOrders) {
        Map<String, List> keyToList = new HashMap<>();
        List<RaeOrder> collectRaeOrderArrays = new ArrayList<>();
        List collectTransQueueArrays = new ArrayList();

        try {
            // Null or empty input gives an empty map, not null, so callers can tell "nothing to
            // do" apart from "aborted".
            if (raeOrders == null || raeOrders.isEmpty()) {
                return keyToList;
            }

            // Holds the rec key of the first collected original order; it both decides whether any
            // output is produced and becomes the queue master's old rec key.
            BigDecimal refRecKey = null;

            // A null transType throws here; the outer catch logs and shows the error and returns
            // null.
            if ( transType.equals("A") || transType.equals("G") ) {
                for ( RaeOrder oriRaeOrder : raeOrders) {
                    // A fresh purchase number is fetched for every order, before the dialog opens,
                    // so a cancelled dialog still consumes one.
                    String raepoNo = EpbPosLogicEx.getRaepoId();

                    if ( raepoNo == null ) {
                        System.out.println("----Failed to get RAEPO no.");
                        // One missing number abandons the whole batch, including orders already
                        // confirmed in earlier iterations.
                        return null;
                    }

                    // the incoming remark carries the stock id
                    String stkId = oriRaeOrder.getRemark();

                    final PosRAEJsonCreateOrderDialog raeDialog = new PosRAEJsonCreateOrderDialog(doGetDefApplicationHomeVariable());
                    raeDialog.stkId = stkId;
                    raeDialog.docId = oriRaeOrder.getDocId();

                    // Clears the caller's own order object after the stock id has been taken from
                    // it, so the remark stays cleared even if the batch later returns null.
                    oriRaeOrder.setRemark(null);

                    raeDialog.purchaseOrderTextField.setText(raepoNo);
                    raeDialog.deviceIdTextField.setText(oriRaeOrder.getSerialNumber());

                    raeDialog.pocLanguageComboBox.setSelectedItem(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxLanguageCode);

                    // Defaults to "C" when the order has no purchase mode; otherwise the character
                    // is turned into a one-letter string.
                    raeDialog.purchaseMode = oriRaeOrder.getPurchaseMode() == null?"C":oriRaeOrder.getPurchaseMode()+"";
                    raeDialog.countryTextField.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxCountry);

                    // Customer fields are prefilled only when a VIP with a non-empty id is active;
                    // otherwise the user types them in the dialog.
                    if ( EpbPosGloabl.epbPoslogic.epbPosVip.vipId != null && EpbPosGloabl.epbPoslogic.epbPosVip.vipId.length() > 0) {
                        // Address lines are cut to their first 35 characters, e.g. a 40-character
                        // address keeps characters 0 to 34; a null address is passed through
                        // unchanged.
                        raeDialog.addressLine1TextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.address1 != null && EpbPosGloabl.epbPoslogic.epbPosVip.address1.length() > 35 ? EpbPosGloabl.epbPoslogic.epbPosVip.address1.substring(0,35) : EpbPosGloabl.epbPoslogic.epbPosVip.address1);
                        raeDialog.addressLine2TextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.address2 != null && EpbPosGloabl.epbPoslogic.epbPosVip.address2.length() > 35 ? EpbPosGloabl.epbPoslogic.epbPosVip.address2.substring(0,35) : EpbPosGloabl.epbPoslogic.epbPosVip.address2);
                        raeDialog.firstNameTextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.name);

                        // The state comes from the location record of the POS setting's location,
                        // and is left null when no such row exists.
                        EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class,
                                    "SELECT * FROM EP_LOC WHERE LOC_ID = ?",
                                    Arrays.asList(new Object[] {
                                        EpbPosGloabl.epbPoslogic.epbPosSetting.locId
                                    }));

                        raeDialog.stateTextField.setText(epLoc == null?null:epLoc.getStateId());
                        raeDialog.zipCodeTextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.postalcode);
                        raeDialog.primaryPhoneTextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.phone);
                        raeDialog.emailAddressTextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.emailAddr);
                    }

                    raeDialog.setVisible(true);

                    // Cancelling any one dialog abandons the whole batch with null, not just that
                    // order.
                    if (raeDialog.isCancelled() == false) {
                        RaeOrder raeOrder = new RaeOrder();

                        // A failure while copying fields is logged and shown, but the partly
                        // filled order is still stamped and collected below.
                        try {
                            raeOrder.setRecKey(oriRaeOrder.getRecKey());
                            raeOrder.setType( new Character('O') );
                            // 'S' marks a dialog that reported success; every other confirmed
                            // dialog is stored with 'A'.
                            raeOrder.setStatusFlg(raeDialog.isSuccess()?new Character('S'):new Character('A'));
                            raeOrder.setOrgId(EpbSharedObjects.getOrgId());
                            raeOrder.setLocId(EpbSharedObjects.getLocId());
                            raeOrder.setDocId(oriRaeOrder.getDocId());
                            raeOrder.setLineNo(oriRaeOrder.getLineNo());

                            raeOrder.setPurchaseOrder(raeDialog.purchaseOrderTextField.getText());
                            raeOrder.setMessage(raeDialog.getErrorMsg());
                            // Only the first character of the selected purchase mode item is
                            // stored.
                            raeOrder.setPurchaseMode(raeDialog.cPurchaseModeComboBox.getSelectedItem() == null?null:(raeDialog.cPurchaseModeComboBox.getSelectedItem().toString().charAt(0)));
                            raeOrder.setSerialNumber(raeDialog.rSerialNumberTextField.getText());
                            raeOrder.setAlternateDeviceId(raeDialog.deviceIdTextField.getText());
                            raeOrder.setSecondarySerialNumber(raeDialog.secondarySerialNumberTextField.getText());
                            raeOrder.setDateOfPurchase(raeDialog.rDeviceDateOfPurchaseTextField.getText());
                            raeOrder.setPocDeliveryPreference(raeDialog.pocDeliveryPreferenceComboBox.getSelectedItem() == null?null:(raeDialog.pocDeliveryPreferenceComboBox.getSelectedItem().toString().charAt(0)));
                            raeOrder.setPocLanguage(raeDialog.pocLanguageComboBox.getSelectedItem() == null?null:raeDialog.pocLanguageComboBox.getSelectedItem().toString());
                            raeOrder.setOrverridePocFlag(raeDialog.overridePocFlagTextField.getText());
                            // Unlike the other combo boxes, an empty MRC selection becomes an
                            // empty string rather than null.
                            raeOrder.setMrc(raeDialog.mrcComboBox.getSelectedItem() == null?"":raeDialog.mrcComboBox.getSelectedItem().toString());
                            raeOrder.setMarketId(raeDialog.marketIdTextField.getText());
                            // Keeps only the first character of the email flag, and null when the
                            // field is empty.
                            raeOrder.setEmailFlag(raeDialog.emailFlagTextField.getText() != null && raeDialog.emailFlagTextField.getText().length() != 0  ? raeDialog.emailFlagTextField.getText().charAt(0) + "" : null);
                            raeOrder.setAppcareSaleDate(raeDialog.cAppleCareSalesDateTextField.getText());
                            raeOrder.setPocType(raeDialog.rPocTypeTextField.getText());
                            raeOrder.setRePartNumber(raeDialog.rPartNumberTextField.getText());
                            raeOrder.setReAgreementNumber(raeDialog.rAgreementNumberTextField.getText());
                            raeOrder.setReCoverageDurationStatement(raeDialog.cCoverageDurationStatementTextField.getText());
                            raeOrder.setRePartType(raeDialog.cPartTypeTextField.getText());
                            raeOrder.setReWarningMessage(raeDialog.cWarningMessageTextField.getText());

                            // Truncated again to 35 characters because the user may have typed
                            // longer text into the prefilled fields.
                            raeOrder.setAddressLine1(raeDialog.addressLine1TextField.getText() != null && raeDialog.addressLine1TextField.getText().length() > 35 ? raeDialog.addressLine1TextField.getText().substring(0, 35) : raeDialog.addressLine1TextField.getText());
                            raeOrder.setAddressLine2(raeDialog.addressLine2TextField.getText() != null && raeDialog.addressLine2TextField.getText().length() > 35 ? raeDialog.addressLine2TextField.getText().substring(0, 35) : raeDialog.addressLine2TextField.getText());
                            raeOrder.setCity(raeDialog.cityTextField.getText());
                            raeOrder.setCompanyName(raeDialog.companyNameTextField.getText());
                            raeOrder.setCountry(raeDialog.countryTextField.getText());
                            raeOrder.setEmailAddress(raeDialog.emailAddressTextField.getText());
                            raeOrder.setFisrtName(raeDialog.firstNameTextField.getText());
                            raeOrder.setLastName(raeDialog.lastNameTextField.getText());
                            raeOrder.setPrimaryPhone(raeDialog.primaryPhoneTextField.getText());
                            raeOrder.setState(raeDialog.stateTextField.getText());
                            raeOrder.setZipCode(raeDialog.zipCodeTextField.getText());
                            raeOrder.setRemark(raeDialog.getRemark());
                            raeOrder.setProductDescription(raeDialog.rProductDescriptionTextField.getText());
                            raeOrder.setReUrl(raeDialog.cTermConditionUrlTextField.getText());
                            raeOrder.setPartDescription(raeDialog.rPartDescriptionTextField.getText());
                            raeOrder.setProductStatement(raeDialog.rProductStatementTextField.getText());

                        } catch (Throwable w) {
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
                            EpbExceptionMessenger.showExceptionMessage(w);
                        }

                        // Set outside the inner try so every collected order carries creation
                        // time, user and API type even after a copy failure.
                        raeOrder.setCreateDate(new Date());
                        raeOrder.setCreateUserId(EpbSharedObjects.getUserId());
                        raeOrder.setAppcareApiType("JSON");

                        collectRaeOrderArrays.add(raeOrder);

                         // Only the first non-null original rec key is kept; an original without a
                         // key leaves the slot open for the next order.
                         if (refRecKey == null) {
                             refRecKey = oriRaeOrder.getRecKey();
                         }
                    } else {
                        return null;
                    }
                }
            }

            // A separate check rather than an else: a type outside "A", "G", "E" and "J" runs
            // neither loop and ends with an empty map.
            if ( transType.equals("E") || transType.equals("J") ) {
                for ( RaeOrder oriRaeOrder : raeOrders) {

                    // As in the create path, the incoming remark holds the stock id for the
                    // dialog.
                    String stkId = oriRaeOrder.getRemark();
                    String pocDeliveryPreference = null;
                    String secondarySerialNumber = null;

                    // Finds earlier records for the same purchase order and device id; only the
                    // first row returned is used, for its delivery preference and secondary
                    // serial.
                    List<Object> appStkCancel = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RAE_ORDER WHERE PURCHASE_ORDER = ? AND ALTERNATE_DEVICE_ID = ?", new Object[] {
                        oriRaeOrder.getPurchaseOrder(),
                        oriRaeOrder.getAlternateDeviceId()
                    }, RaeOrder.class);

                    // With no earlier record the order cannot be cancelled, and the whole batch is
                    // abandoned with null.
                    if (appStkCancel != null && appStkCancel.isEmpty() == false) {
                        // Both looked-up values become strings, with an empty string in place of
                        // null.
                        pocDeliveryPreference = ((RaeOrder) appStkCancel.get(0)).getPocDeliveryPreference() == null?"":(((RaeOrder) appStkCancel.get(0)).getPocDeliveryPreference() + "");
                        secondarySerialNumber = ((RaeOrder) appStkCancel.get(0)).getSecondarySerialNumber() == null?"":(((RaeOrder) appStkCancel.get(0)).getSecondarySerialNumber() + "");

                        final PosRAEJsonCancelOrderDialog raeDialog = new PosRAEJsonCancelOrderDialog(doGetDefApplicationHomeVariable());
                        raeDialog.stkId = stkId;
                        raeDialog.docId = oriRaeOrder.getDocId();

                        oriRaeOrder.setRemark(null);

                        raeDialog.purchaseOrderTextField.setText(oriRaeOrder.getPurchaseOrder());
                        raeDialog.deviceIdTextField.setText(oriRaeOrder.getAlternateDeviceId());

                        // The return date starts as today; the user may change it in the dialog.
                        raeDialog.returnDateDatePicker.setDate(new Date());

                        raeDialog.pocDeliveryPreference = pocDeliveryPreference;
                        raeDialog.secondarySerialNumber = secondarySerialNumber;
                        raeDialog.secondarySerialNumberTextField.setText(secondarySerialNumber);

                        raeDialog.setVisible(true);

                        if (raeDialog.isCancelled() == false) {
                            RaeOrder raeOrder = new RaeOrder();

                            try {
                                raeOrder.setType( new Character('C') );
                                raeOrder.setStatusFlg( raeDialog.isSuccess()?new Character('S'):new Character('A'));
                                raeOrder.setOrgId(EpbSharedObjects.getOrgId());
                                raeOrder.setLocId(EpbSharedObjects.getLocId());
                                raeOrder.setDocId(oriRaeOrder.getDocId());
                                raeOrder.setLineNo(oriRaeOrder.getLineNo());
                                raeOrder.setRecKey(oriRaeOrder.getRecKey());

                                raeOrder.setPurchaseOrder(raeDialog.purchaseOrderTextField.getText());
                                raeOrder.setMessage(raeDialog.getErrorMsg());
                                raeOrder.setSecondarySerialNumber(raeDialog.secondarySerialNumberTextField.getText());
                                raeOrder.setSerialNumber(raeDialog.rSerialNumberTextField.getText());
                                raeOrder.setAlternateDeviceId(raeDialog.deviceIdTextField.getText());
                                // The saved cancel record always gets delivery preference 'E',
                                // whatever value was looked up and shown in the dialog.
                                raeOrder.setPocDeliveryPreference(new Character('E'));
                                raeOrder.setRePartNumber(raeDialog.rPartNumberTextField.getText());
                                raeOrder.setReAgreementNumber(raeDialog.rAgreementNumberTextField.getText());
                                raeOrder.setEmailAddress(raeDialog.rCustomerEmailIdTextField.getText());
                                raeOrder.setAppcareSaleDate(raeDialog.rApplecareSalesDateTextField.getText());
                                raeOrder.setCancellationDesc(raeDialog.rCancellationDescTextField.getText());
                                raeOrder.setCancellationReasonCode(raeDialog.cancelReasonCodeComboBox.getSelectedItem() == null?null:raeDialog.cancelReasonCodeComboBox.getSelectedItem().toString());
                                raeOrder.setProductDescription(raeDialog.rProductDescriptionTextField.getText());
                            } catch (Throwable w) {
                                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
                                EpbExceptionMessenger.showExceptionMessage(w);
                            }

                            raeOrder.setCreateDate(new Date());
                            raeOrder.setCreateUserId(EpbSharedObjects.getUserId());
                            raeOrder.setAppcareApiType("JSON");

                            collectRaeOrderArrays.add(raeOrder);

                            if (refRecKey == null) {
                                refRecKey = oriRaeOrder.getRecKey();
                            }
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
            }

            // No collected order had a rec key, for example when the type matched neither path, so
            // only an empty map is returned and no queue entries are built.
            if (refRecKey == null) {
                return keyToList;
            } else {
                keyToList.put("RAE_ORDER", collectRaeOrderArrays);

                // One queue master is built per call, tied to the first original rec key and the
                // RAE_ORDER table, with status 'A'.
                SysTransQueueMas sysTransQueueMas2 = new SysTransQueueMas();
                List<SysTransQueueData> sysTransQueueData2s = new ArrayList<>();
                List<SysTransQueueDtl> sysTransQueueDtl2s = new ArrayList<>();

                sysTransQueueMas2.setCharset(EpbSharedObjects.getCharset());
                sysTransQueueMas2.setAppCode("POSN");
                sysTransQueueMas2.setCreateTime(new Date());
                sysTransQueueMas2.setLocId(EpbSharedObjects.getLocId());
                sysTransQueueMas2.setOrgId(EpbSharedObjects.getOrgId());
                // toBigInteger drops any fraction of the decimal key, e.g. 1205.0 becomes 1205.
                sysTransQueueMas2.setRecKeyOld(refRecKey.toBigInteger());
                sysTransQueueMas2.setRecTable("RAE_ORDER");
                sysTransQueueMas2.setStatus('A');
                sysTransQueueMas2.setUserId(EpbSharedObjects.getUserId());

                for (RaeOrder raeOrder : collectRaeOrderArrays) {
                    // Orders without a rec key stay in the RAE_ORDER list but get no queue data or
                    // detail entry.
                    if (raeOrder.getRecKey() == null) {
                        continue;
                    }
                    // Each keyed order gets one data entry with main flag 'N' and one detail
                    // entry, both pointing back to the master.
                    SysTransQueueData sysTransQueueData2 = new SysTransQueueData();
                    sysTransQueueData2.setCreateTime(new Date());
                    sysTransQueueData2.setMainFlg('N');
                    sysTransQueueData2.setMasRecKey(sysTransQueueMas2);
                    sysTransQueueData2.setRecKeyOld(raeOrder.getRecKey().toBigInteger());
                    sysTransQueueData2.setRecTable("RAE_ORDER");
                    sysTransQueueData2s.add(sysTransQueueData2);
                    // The same list is attached again each pass, so the master ends up holding
                    // every entry added to it.
                    sysTransQueueMas2.setSysTransQueueDataCollection(sysTransQueueData2s);

                    SysTransQueueDtl sysTransQueueDtl2 = new SysTransQueueDtl();
                    sysTransQueueDtl2.setCreateTime(new Date());
                    sysTransQueueDtl2.setMasRecKey(sysTransQueueMas2);
                    sysTransQueueDtl2.setRecKeyOld(raeOrder.getRecKey().toBigInteger());
                    sysTransQueueDtl2.setRecTable("RAE_ORDER");
                    sysTransQueueDtl2s.add(sysTransQueueDtl2);
                    sysTransQueueMas2.setSysTransQueueDtlCollection(sysTransQueueDtl2s);
                }

                // The TRANS_QUEUE list has the master first, then its data entries; e.g. two keyed
                // orders give three items. Detail entries are reachable only through the master's
                // collection.
                collectTransQueueArrays.add(sysTransQueueMas2);
                collectTransQueueArrays.addAll(sysTransQueueData2s);

                keyToList.put("TRANS_QUEUE", collectTransQueueArrays);
            }
        } catch (Throwable w) {
            // Any unexpected error, including a null transType, is logged, shown to the user, and
            // turns the result into null.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
            return null;
        }

        // Reached only after both lists have been stored, so the map holds RAE_ORDER and
        // TRANS_QUEUE together.
        return keyToList;
    }

    /**
     * Private so that instances come only from the two static entry points.
     */
    private EpbPosRAEJson() {
    }
}
