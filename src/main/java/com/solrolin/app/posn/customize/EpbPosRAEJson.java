/*
 * Turns the current point-of-sale sale into RAE order records and submits them, using the shared
 * state in EpbPosGlobal.epbPoslogic and the session values in EpbSharedObjects. getRaeOrderList
 * scans the sale lines and builds draft RaeOrder objects with negative temporary record keys.
 * callAppleRaeAPI loads the POSMAS header for a document. When the RAE API setting is "B", it
 * passes the drafts to processRAEOrder, which shows a create dialog for each order when the
 * transaction type is A or H, or a cancel dialog when it is E. processRAEOrder returns the
 * finished orders under "RAE_ORDER" and a transaction-queue master with its data and detail rows
 * under "TRANS_QUEUE". callAppleRaeAPI then writes those rows on the caller's connection and
 * uploads them, rolling the connection back when a step reports failure.
 */
package com.solrolin.app.posn.customize;

import com.bririren.persistence.LocalPersistence;
import com.bririren.posutl.PosParameters;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.RaeOrder;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.internal.PosUploadDataToServer;
import com.bririren.app.xpos.internal.CLog;
import com.solrolin.app.posn.ui.PosRAEJsonCancelOrderDialog;
import com.solrolin.app.posn.ui.PosRAEJsonCreateOrderDialog;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogic;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.swing.JDialog;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Offers static entry points only; each call makes a short-lived instance so that instance helpers
 * such as getPartAlias can be used.
 */
public class EpbPosRAEJson {

    /**
     * Private so that instances are made only by the static wrappers below.
     */
    private EpbPosRAEJson() {
    }

    /**
     * Returns null when the user cancels any dialog, a purchase order number or stored order can't
     * be found, or an exception is caught. Returns an empty map when nothing was accepted.
     * Otherwise the map holds both "RAE_ORDER" and "TRANS_QUEUE".
     */
    public static Map<String, List> processRAEOrder(final JDialog parentJDialog, final String transType, final List<RaeOrder> raeOrders) {
        return new EpbPosRAEJson().doProcessRAEOrder(parentJDialog, transType, raeOrders);
    }

    /**
     * Builds a fresh object on each call from the current session values, with the application
     * code fixed to "POSN".
     */
    public static ApplicationHomeVariable getDefApplicationHomeVariable() {
        return new EpbPosRAEJson().doGetDefApplicationHomeVariable();
    }

    private ApplicationHomeVariable doGetDefApplicationHomeVariable() {
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeAppCode("POSN");
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
        applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        return applicationHomeVariable;
    }

    /**
     * Orders are handled one at a time in input order. A single abort, such as a cancelled dialog,
     * returns null and throws away every order already built in this batch. The raw List values
     * hold RaeOrder objects under "RAE_ORDER", and under "TRANS_QUEUE" the master first, then all
     * data rows, then all detail rows.
     */
    private Map<String, List> doProcessRAEOrder(final JDialog parentJDialog, final String transType, final List<RaeOrder> raeOrders) {

        Map<String, List> keyToList = new HashMap<String, List>();

        // Finished orders, in the same order as the accepted input orders.
        List<RaeOrder> collectRaeOrderArrays = new ArrayList<RaeOrder>();
        List<Object> collectTransQueueArrays = new ArrayList<Object>();

        // These hold values copied from the stored order in the cancel branch and are reset to
        // null on each pass of that loop.
        String pocDeliveryPreference = null;
        String secondarySerialNumber = null;
        String secondaryDeviceStkId = null;
        String rePartType = null;
        String oriSerialNo = null;

        // Record key of the first accepted input order, which becomes the queue master's old key.
        // It stays null when nothing is accepted, for example when transType is neither A, H nor
        // E, so neither loop runs.
        BigDecimal minRaeOrderRecKey = null;

        try {

            // Null or empty input gives an empty map rather than null, so callers see no keys.
            if (raeOrders == null || raeOrders.isEmpty()) {
                return keyToList;
            }

            // Types A and H run the create-order flow; type E below runs the cancel flow.
            if ("A".equals(transType) || "H".equals(transType)) {

                for (RaeOrder oriRaeOrder : raeOrders) {

                    // A new purchase order number is fetched for every order before its dialog
                    // opens. A null result aborts the whole batch with null.
                    String poNo = EpbPosLogicEx.getRaepoId();
                    if (poNo == null) {
                        EpbPosRAEJson.LOG.info("----Failed to get RAEPO no.");
                        return null;
                    }
                    // Under RAE API "B", getRaeOrderList stores the stock id in remark. It is read
                    // here and cleared at 111 so the input order no longer carries it.
                    String stkId = oriRaeOrder.getRemark();

                    PosRAEJsonCreateOrderDialog dialog = new PosRAEJsonCreateOrderDialog(parentJDialog, doGetDefApplicationHomeVariable());
                    dialog.stkId = stkId;
                    dialog.partAlias = getPartAlias(stkId);
                    dialog.docId = oriRaeOrder.getDocId();
                    oriRaeOrder.setRemark(null);
                    dialog.purchaseOrderTextField.setText(poNo);
                    dialog.deviceIdTextField.setText(oriRaeOrder.getSerialNumber());
                    dialog.pocLanguageComboBox.setSelectedItem(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxPocLanguageCode);
                    // A non-null Character purchase mode is appended to EMPTY to turn it into a
                    // String; a null mode defaults to "C".
                    dialog.purchaseMode = (oriRaeOrder.getPurchaseMode() == null) ? "C" : oriRaeOrder.getPurchaseMode() + EpbPosRAEJson.EMPTY;
                    dialog.countryTextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxCountry);

                    // Address and contact fields are prefilled only when a VIP with a non-empty id
                    // is attached to the sale. Both address lines are cut to 35 characters, so a
                    // 40-character address1 keeps only its first 35.
                    if (EpbPosGlobal.epbPoslogic.epbPosVip.vipId != null && EpbPosGlobal.epbPoslogic.epbPosVip.vipId.length() > 0) {
                        dialog.addressLine1TextField.setText((EpbPosGlobal.epbPoslogic.epbPosVip.address1 != null && EpbPosGlobal.epbPoslogic.epbPosVip.address1.length() > 35) ? EpbPosGlobal.epbPoslogic.epbPosVip.address1.substring(0, 35) : EpbPosGlobal.epbPoslogic.epbPosVip.address1);
                        dialog.addressLine2TextField.setText((EpbPosGlobal.epbPoslogic.epbPosVip.address2 != null && EpbPosGlobal.epbPoslogic.epbPosVip.address2.length() > 35) ? EpbPosGlobal.epbPoslogic.epbPosVip.address2.substring(0, 35) : EpbPosGlobal.epbPoslogic.epbPosVip.address2);
                        dialog.firstNameTextField.setText(EpbPosGlobal.epbPoslogic.epbPosVip.name);
                        // The state is taken from the configured location's EP_LOC row, not from
                        // the VIP record, and stays null when no such row exists.
                        EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ?", Arrays.asList(new Object[] {EpbPosGlobal.epbPoslogic.epbPosSetting.locId}));
                        dialog.stateTextField.setText((epLoc == null) ? null : epLoc.getStateId());
                        dialog.zipCodeTextField.setText(EpbPosGlobal.epbPoslogic.epbPosVip.postalcode);
                        dialog.primaryPhoneTextField.setText(EpbPosGlobal.epbPoslogic.epbPosVip.phone);
                        dialog.emailAddressTextField.setText(EpbPosGlobal.epbPoslogic.epbPosVip.emailAddr);
                    }

                    dialog.setLocationRelativeTo(null);
                    // Every value below is read from the dialog's fields after this call returns.
                    dialog.setVisible(true);

                    // Cancelling the dialog for any single order ends the batch with null at 217.
                    if (!dialog.isCancelled()) {

                        // The new record reuses the input order's record key, so the queue rows
                        // built later refer to that same key.
                        RaeOrder raeOrder = new RaeOrder();

                        try {
                            raeOrder.setRecKey(oriRaeOrder.getRecKey());
                            raeOrder.setType('O');
                            // The status is 'S' when the dialog reports success and 'A' otherwise.
                            raeOrder.setStatusFlg(dialog.isSuccess() ? 'S' : 'A');
                            raeOrder.setOrgId(EpbSharedObjects.getOrgId());
                            raeOrder.setLocId(EpbSharedObjects.getLocId());
                            raeOrder.setDocId(oriRaeOrder.getDocId());
                            raeOrder.setLineNo(oriRaeOrder.getLineNo());
                            raeOrder.setPurchaseOrder(dialog.purchaseOrderTextField.getText());
                            raeOrder.setMessage(dialog.getErrorMsg());
                            // Only the first character of the selected item's text is stored, and
                            // no selection gives null. The same rule applies to the delivery
                            // preference at 152.
                            raeOrder.setPurchaseMode(dialog.cPurchaseModeComboBox.getSelectedItem() == null ? null : Character.valueOf(dialog.cPurchaseModeComboBox.getSelectedItem().toString().charAt(0)));
                            raeOrder.setSerialNumber(dialog.rSerialNumberTextField.getText());
                            raeOrder.setAlternateDeviceId(dialog.deviceIdTextField.getText());
                            raeOrder.setSecondarySerialNumber(dialog.secondarySerialNumberTextField.getText());
                            raeOrder.setSecondaryDeviceStkId(dialog.secondaryDeviceStkIdTextField.getText());
                            raeOrder.setDateOfPurchase(dialog.rDeviceDateOfPurchaseTextField.getText());
                            raeOrder.setPocDeliveryPreference(dialog.pocDeliveryPreferenceComboBox.getSelectedItem() == null ? null : Character.valueOf(dialog.pocDeliveryPreferenceComboBox.getSelectedItem().toString().charAt(0)));
                            raeOrder.setPocLanguage(dialog.pocLanguageComboBox.getSelectedItem() == null ? null : dialog.pocLanguageComboBox.getSelectedItem().toString());
                            raeOrder.setOrverridePocFlag(dialog.overridePocFlagTextField.getText());
                            raeOrder.setMrc(dialog.mrcComboBox.getSelectedItem() == null ? EpbPosRAEJson.EMPTY : dialog.mrcComboBox.getSelectedItem().toString());
                            raeOrder.setMarketId(dialog.marketIdTextField.getText());
                            // Blank or null text gives null; otherwise only the first character is
                            // kept, as a String.
                            raeOrder.setEmailFlag((dialog.emailFlagTextField.getText() == null) || (dialog.emailFlagTextField.getText().length() == 0) ? null : (dialog.emailFlagTextField.getText().charAt(0) + EpbPosRAEJson.EMPTY));
                            raeOrder.setAppcareSaleDate(dialog.cAppleCareSalesDateTextField.getText());
                            raeOrder.setPocType(dialog.rPocTypeTextField.getText());
                            raeOrder.setRePartNumber(dialog.rPartNumberTextField.getText());
                            raeOrder.setReAgreementNumber(dialog.rAgreementNumberTextField.getText());
                            raeOrder.setReCoverageDurationStatement(dialog.cCoverageDurationStatementTextField.getText());
                            raeOrder.setRePartType(dialog.cPartTypeTextField.getText());
                            raeOrder.setReWarningMessage(dialog.cWarningMessageTextField.getText());
                            // The 35-character limit is applied again here because the user may
                            // have edited the prefilled address.
                            raeOrder.setAddressLine1((dialog.addressLine1TextField.getText() != null && dialog.addressLine1TextField.getText().length() > 35) ? dialog.addressLine1TextField.getText().substring(0, 35) : dialog.addressLine1TextField.getText());
                            raeOrder.setAddressLine2((dialog.addressLine2TextField.getText() != null && dialog.addressLine2TextField.getText().length() > 35) ? dialog.addressLine2TextField.getText().substring(0, 35) : dialog.addressLine2TextField.getText());
                            raeOrder.setCity(dialog.cityTextField.getText());
                            raeOrder.setCompanyName(dialog.companyNameTextField.getText());
                            raeOrder.setCountry(dialog.countryTextField.getText());
                            raeOrder.setEmailAddress(dialog.emailAddressTextField.getText());
                            raeOrder.setFisrtName(dialog.firstNameTextField.getText());
                            raeOrder.setLastName(dialog.lastNameTextField.getText());
                            raeOrder.setPrimaryPhone(dialog.primaryPhoneTextField.getText());
                            raeOrder.setState(dialog.stateTextField.getText());
                            raeOrder.setZipCode(dialog.zipCodeTextField.getText());
                            raeOrder.setRemark(dialog.getRemark());
                            raeOrder.setProductDescription(dialog.rProductDescriptionTextField.getText());
                            raeOrder.setReUrl(dialog.cTermConditionUrlTextField.getText());
                            raeOrder.setPartDescription(dialog.rPartDescriptionTextField.getText());
                            raeOrder.setProductStatement(dialog.rProductStatementTextField.getText());
                            // The text is parsed as an int and narrowed to short, and blank text
                            // gives 0. Non-numeric text throws and is handled by the catch below.
                            raeOrder.setCoverageDuration(dialog.getDeviceCoverageDuration() == null || dialog.getDeviceCoverageDuration().length() == 0 ? (short)0 : (short) Integer.parseInt(dialog.getDeviceCoverageDuration()));
                        } catch (Throwable exp) {
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), exp.getMessage(), exp);
                            EpbExceptionMessenger.showExceptionMessage(exp);
                        }
                        // These stamps sit outside the try block so that even a partly copied
                        // order gets its audit fields and API type.
                        raeOrder.setCreateDate(new Date());
                        raeOrder.setCreateUserId(EpbSharedObjects.getUserId());
                        raeOrder.setAppcareApiType("JSON");

                        // clear any column value longer than its column allows
                        try {
                            // Only declared fields that carry a JPA @Column annotation are
                            // checked. A value that is too long is set to null, not shortened, so
                            // that field's data is dropped. An exception during the scan stops
                            // checking the remaining fields, but the order is still collected.
                            Class currentClz = raeOrder.getClass();
                            Field[] currentFieldArray = currentClz.getDeclaredFields();

                            for (Field currField : currentFieldArray) {
                                String currFieldName = currField.getName();
                                Annotation columnAnnotation = currField.getAnnotation(Column.class);
                                if (columnAnnotation != null) {
                                    Object currVal = PropertyUtils.getProperty(raeOrder, currFieldName);
                                    if (EpbPosCheckUtility.isOverColumnLength(RaeOrder.class, currFieldName, currVal)) {
                                        PropertyUtils.setProperty(raeOrder, currFieldName, null);
                                        LOG.debug("over length(" + currFieldName + "):" + currVal);
                                    }
                                }
                            }
                        } catch (Throwable thrl) {
                            LOG.error("failed to check field", thrl);
                        }
                        collectRaeOrderArrays.add(raeOrder);

                        // Only the first accepted order's key is kept.
                        if (minRaeOrderRecKey == null) {
                            minRaeOrderRecKey = oriRaeOrder.getRecKey();
                        }


                    } else {
                        return null;
                    }

                }
            } else if ("E".equals(transType)) {

                for (RaeOrder oriRaeOrder : raeOrders) {

                    // As in the create branch, remark holds the stock id and is cleared at 249
                    // once it has been handed to the dialog.
                    final String stkId = oriRaeOrder.getRemark();

                    pocDeliveryPreference = null;
                    secondarySerialNumber = null;
                    secondaryDeviceStkId = null;
                    rePartType = null;
                    oriSerialNo = null;
                    // Looks up the stored order by purchase order, matching rows whose alternate
                    // device id is null or equal to the input's. When no row is found, the whole
                    // batch ends with null; when several match, only the first is used.
                    List<Object> objectList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RAE_ORDER WHERE PURCHASE_ORDER = ? AND (ALTERNATE_DEVICE_ID IS NULL OR ALTERNATE_DEVICE_ID = ?)", new Object[]{oriRaeOrder.getPurchaseOrder(), oriRaeOrder.getAlternateDeviceId()}, RaeOrder.class);

                    if (objectList == null || objectList.isEmpty()) {
                        return null;
                    }
                    // Each stored value is turned into a String, with null becoming "", so the
                    // dialog always receives non-null text for these fields.
                    pocDeliveryPreference = ((RaeOrder) objectList.get(0)).getPocDeliveryPreference() == null ? EpbPosRAEJson.EMPTY : ((RaeOrder) objectList.get(0)).getPocDeliveryPreference() + EpbPosRAEJson.EMPTY;
                    secondarySerialNumber = ((RaeOrder) objectList.get(0)).getSecondarySerialNumber() == null ? EpbPosRAEJson.EMPTY : ((RaeOrder) objectList.get(0)).getSecondarySerialNumber() + EpbPosRAEJson.EMPTY;
                    secondaryDeviceStkId = ((RaeOrder) objectList.get(0)).getSecondaryDeviceStkId() == null ? EpbPosRAEJson.EMPTY : ((RaeOrder) objectList.get(0)).getSecondaryDeviceStkId() + EpbPosRAEJson.EMPTY;
                    rePartType = ((RaeOrder) objectList.get(0)).getRePartType() == null ? EpbPosRAEJson.EMPTY : ((RaeOrder) objectList.get(0)).getRePartType() + EpbPosRAEJson.EMPTY;
                    oriSerialNo = ((RaeOrder) objectList.get(0)).getSerialNumber() == null ? EpbPosRAEJson.EMPTY : ((RaeOrder) objectList.get(0)).getSerialNumber() + EpbPosRAEJson.EMPTY;

                    PosRAEJsonCancelOrderDialog cancelDialog = new PosRAEJsonCancelOrderDialog(parentJDialog, doGetDefApplicationHomeVariable(), oriRaeOrder);
                    cancelDialog.stkId = stkId;
                    cancelDialog.partAlias = getPartAlias(stkId);
                    cancelDialog.docId = oriRaeOrder.getDocId();
                    cancelDialog.rePartType = rePartType;
                    cancelDialog.amount = oriRaeOrder.getReNetPrice();
                    oriRaeOrder.setRemark(null);

                    cancelDialog.purchaseOrderTextField.setText(oriRaeOrder.getPurchaseOrder());
                    // The device id falls back to the stored serial number when the input order
                    // has no alternate device id.
                    cancelDialog.deviceIdTextField.setText((oriRaeOrder.getAlternateDeviceId() == null || oriRaeOrder.getAlternateDeviceId().length() == 0) ? oriSerialNo : oriRaeOrder.getAlternateDeviceId());
                    // The return date defaults to the current date.
                    cancelDialog.returnDateDatePicker.setDate(new Date());
                    cancelDialog.pocDeliveryPreference = pocDeliveryPreference;
                    cancelDialog.secondarySerialNumber = secondarySerialNumber;
                    cancelDialog.secondarySerialNumberTextField.setText(secondarySerialNumber);
                    cancelDialog.secondaryDeviceStkIdTextField.setText(secondaryDeviceStkId);

                    cancelDialog.setLocationRelativeTo(null);
                    cancelDialog.setVisible(true);

                    if (!cancelDialog.isCancelled()) {

                        // Builds the cancellation record. Unlike the create branch, the record key
                        // is set third, so an exception in the first two setters leaves it null;
                        // such an order then gets no queue rows at 351.
                        RaeOrder raeOrder = new RaeOrder();

                        try {
                            raeOrder.setType('C');
                            raeOrder.setStatusFlg(cancelDialog.isSuccess() ? 'S' : 'A');
                            raeOrder.setOrgId(EpbSharedObjects.getOrgId());
                            raeOrder.setLocId(EpbSharedObjects.getLocId());
                            raeOrder.setDocId(oriRaeOrder.getDocId());
                            raeOrder.setLineNo(oriRaeOrder.getLineNo());
                            raeOrder.setRecKey(oriRaeOrder.getRecKey());
                            raeOrder.setPurchaseOrder(cancelDialog.purchaseOrderTextField.getText());
                            raeOrder.setMessage(cancelDialog.getErrorMsg());

                            raeOrder.setSecondarySerialNumber(cancelDialog.secondarySerialNumberTextField.getText());
                            raeOrder.setSerialNumber(cancelDialog.rSerialNumberTextField.getText());
                            raeOrder.setAlternateDeviceId(cancelDialog.deviceIdTextField.getText());
                            // The delivery preference is always stored as 'E' here, whatever value
                            // the stored order held.
                            raeOrder.setPocDeliveryPreference('E');
                            raeOrder.setSecondaryDeviceStkId(cancelDialog.secondaryDeviceStkIdTextField.getText());
                            // The part type comes from the stored order through the value set on
                            // the dialog at 247.
                            raeOrder.setRePartType(cancelDialog.rePartType);
                            raeOrder.setRePartNumber(cancelDialog.rPartNumberTextField.getText());
                            raeOrder.setReAgreementNumber(cancelDialog.rAgreementNumberTextField.getText());
                            raeOrder.setEmailAddress(cancelDialog.rCustomerEmailIdTextField.getText());
                            raeOrder.setAppcareSaleDate(cancelDialog.rApplecareSalesDateTextField.getText());
                            raeOrder.setCancellationDesc(cancelDialog.rCancellationDescTextField.getText());
                            raeOrder.setCancellationReasonCode(cancelDialog.cancelReasonCodeComboBox.getSelectedItem() == null ? null : cancelDialog.cancelReasonCodeComboBox.getSelectedItem().toString());
                            raeOrder.setProductDescription(cancelDialog.rProductDescriptionTextField.getText());
                        } catch (Throwable exp) {
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), exp.getMessage(), exp);
                            EpbExceptionMessenger.showExceptionMessage(exp);
                        }

                        raeOrder.setCreateDate(new Date());
                        raeOrder.setCreateUserId(EpbSharedObjects.getUserId());
                        raeOrder.setAppcareApiType("JSON");


                        // clear any column value longer than its column allows
                        try {
                            Class currentClz = raeOrder.getClass();
                            Field[] currentFieldArray = currentClz.getDeclaredFields();

                            for (Field currField : currentFieldArray) {
                                String currFieldName = currField.getName();
                                Annotation columnAnnotation = currField.getAnnotation(Column.class);
                                if (columnAnnotation != null) {
                                    Object currVal = PropertyUtils.getProperty(raeOrder, currFieldName);
                                    if (EpbPosCheckUtility.isOverColumnLength(RaeOrder.class, currFieldName, currVal)) {
                                        PropertyUtils.setProperty(raeOrder, currFieldName, null);
                                        LOG.debug("return over length(" + currFieldName + "):" + currVal);
                                    }
                                }
                            }
                        } catch (Throwable thrl) {
                            LOG.error("failed to check field", thrl);
                        }
                        collectRaeOrderArrays.add(raeOrder);

                        if (minRaeOrderRecKey == null) {
                            minRaeOrderRecKey = oriRaeOrder.getRecKey();
                        }
                    } else {
                        return null;
                    }
                }
            }

            // Returns a map with no keys when no order was accepted.
            if (minRaeOrderRecKey == null) {
                return keyToList;
            }

            keyToList.put("RAE_ORDER", collectRaeOrderArrays);

            // One master is made per batch. Every data and detail row points at this master object
            // through setMasRecKey, not at a key value.
            SysTransQueueMas sysTransQueueMas2 = new SysTransQueueMas();
            List<SysTransQueueData> sysTransQueueData2s = new ArrayList<SysTransQueueData>();
            List<SysTransQueueDtl> sysTransQueueDtl2s = new ArrayList<SysTransQueueDtl>();

            sysTransQueueMas2.setCharset(EpbSharedObjects.getCharset());
            sysTransQueueMas2.setAppCode("POSN");
            sysTransQueueMas2.setCreateTime(new Date());
            sysTransQueueMas2.setLocId(EpbSharedObjects.getLocId());
            sysTransQueueMas2.setOrgId(EpbSharedObjects.getOrgId());
            // toBigInteger drops any fractional part of the key; for example, 12.0 becomes 12.
            sysTransQueueMas2.setRecKeyOld(minRaeOrderRecKey.toBigInteger());
            sysTransQueueMas2.setRecTable("RAE_ORDER");
            sysTransQueueMas2.setStatus('A');
            sysTransQueueMas2.setUserId(EpbSharedObjects.getUserId());

            // Each order that has a record key gets one data row and one detail row, both carrying
            // that key as their old key and "RAE_ORDER" as the table.
            for (RaeOrder currRec : collectRaeOrderArrays) {
                if (currRec.getRecKey() == null) {
                    continue;
                }
                SysTransQueueData sysTransQueueData2 = new SysTransQueueData();
                sysTransQueueData2.setCreateTime(new Date());
                sysTransQueueData2.setMainFlg('N');
                sysTransQueueData2.setMasRecKey(sysTransQueueMas2);
                sysTransQueueData2.setRecKeyOld(currRec.getRecKey().toBigInteger());
                sysTransQueueData2.setRecTable("RAE_ORDER");
                sysTransQueueData2s.add(sysTransQueueData2);

                SysTransQueueDtl sysTransQueueDtl2 = new SysTransQueueDtl();
                sysTransQueueDtl2.setCreateTime(new Date());
                sysTransQueueDtl2.setMasRecKey(sysTransQueueMas2);
                sysTransQueueDtl2.setRecKeyOld(currRec.getRecKey().toBigInteger());
                sysTransQueueDtl2.setRecTable("RAE_ORDER");
                sysTransQueueDtl2s.add(sysTransQueueDtl2);
            }

            // Fixes the list layout: the master first, then all data rows, then all detail rows.
            collectTransQueueArrays.add(sysTransQueueMas2);

            collectTransQueueArrays.addAll(sysTransQueueData2s);
            collectTransQueueArrays.addAll(sysTransQueueDtl2s);

            keyToList.put("TRANS_QUEUE", collectTransQueueArrays);

        } catch (Throwable exp) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), exp.getMessage(), exp);
            EpbExceptionMessenger.showExceptionMessage(exp);
            return null;
        }
        return keyToList;
    }

    /**
     * Reads the current sale from EpbPosGlobal.epbPoslogic. It returns a draft RaeOrder for each
     * line that qualifies and, under RAE API "B", writes a plain-text trace of the header and all
     * lines to the RAE log file. An empty sale gives an empty list.
     */
    public static List<RaeOrder> getRaeOrderList() {

        int i;
        int size;
        RaeOrder raeOrder;
        List<RaeOrder> raeOrders = new ArrayList<RaeOrder>();

        // Trace lines use "name=value" entries separated by CRLF, under a timestamped header.
        SimpleDateFormat dateTimeSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("----Rae log----");
        stringBuilder.append(dateTimeSimpleDateFormat.format(new Date()));
        stringBuilder.append("\r\n");

        stringBuilder.append("posNo=");
        stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosMas.posNo);
        stringBuilder.append("\r\n");

        stringBuilder.append("docId=");
        stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
        stringBuilder.append("\r\n");

        stringBuilder.append("vipId=");
        stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
        stringBuilder.append("\r\n");

        stringBuilder.append("receivable=");
        stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosMas.receivable);
        stringBuilder.append("\r\n");


        // The line count is read once, before the loop starts.
        size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

        for (i = 0; i < size; i++) {
            // The fields of line i are read from epbPosLine.structEpbPosLine right after this
            // call.
            EpbPosGlobal.epbPoslogic.getPosLine(i);

            stringBuilder.append("stkId=");
            stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
            stringBuilder.append("\r\n");

            stringBuilder.append("qty=");
            stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
            stringBuilder.append("\r\n");

            stringBuilder.append("netPrice=");
            stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
            stringBuilder.append("\r\n");

            // A line qualifies when the sale type is A, H or E, the line type is N or S, raeFlg is
            // "Y", and the line has a serial number. Under RAE API "B", a line with no serial
            // number also qualifies.
            if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) &&
                    ("N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) &&

                    EpbPosRAEJson.STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg) &&

                    ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId.length() > 0) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeApi))


                    ) {

                LOG.info("srnId:" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId);

                raeOrder = new RaeOrder();

                // The temporary key is the negated current time in milliseconds, so a draft
                // created at 1000 ms gets key -1000.
                raeOrder.setRecKey(new BigDecimal(System.currentTimeMillis() * (-1)));
                raeOrder.setLineNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo));
                raeOrder.setDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                raeOrder.setRePartNumber(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.partNumber);
                raeOrder.setSerialNumber(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId);

                // Only the first character of the line's purchase mode is used; a null or empty
                // mode gives 'C'.
                raeOrder.setPurchaseMode((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.purchaseMode == null) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.purchaseMode.length() == 0) ?
                        'C' : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.purchaseMode.charAt(0));

                raeOrder.setAlternateDeviceId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.alternateDeviceId);
                raeOrder.setPurchaseOrder(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.purchaseOrder);

                // New orders (A or H) get create stamps, while cancellations (E) get last-update
                // stamps. Both take the user id from the "pos.userId" POS parameter.
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    raeOrder.setCreateDate(new Date());
                    raeOrder.setCreateUserId(PosParameters.getPosParameter("pos.userId"));
                } else {
                    raeOrder.setLastupdate(new Date());
                    raeOrder.setLastupdateUserId(PosParameters.getPosParameter("pos.userId"));
                }

                // The stock id goes into remark only under "B", and processRAEOrder reads it back
                // from there.
                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeApi)) {
                    raeOrder.setRemark(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                }
                raeOrders.add(raeOrder);

                stringBuilder.append("partNumber=");
                stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.partNumber);
                stringBuilder.append("\r\n");

                stringBuilder.append("srnId=");
                stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId);
                stringBuilder.append("\r\n");

                stringBuilder.append("purchaseMode=");
                stringBuilder.append(raeOrder.getPurchaseMode());
                stringBuilder.append("\r\n");

                stringBuilder.append("alternateDeviceId=");
                stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.alternateDeviceId);
                stringBuilder.append("\r\n");

                stringBuilder.append("purchaseOrder=");
                stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.purchaseOrder);
                stringBuilder.append("\r\n");

            }
        }

        // The trace is written only under RAE API "B"; otherwise the text that was built is
        // discarded.
        if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeApi)) {
            String text = stringBuilder.toString();
            CLog.fLogRaeToFile(text);
        }

        return raeOrders;
    }

    /**
     * Returns true when all steps succeed or there is nothing to write, and false otherwise. All
     * writes go through conn, and this method never commits; several failure paths roll back, but
     * a caught exception at 602 returns false without a rollback.
     */
    public static boolean callAppleRaeAPI(final JDialog parentJDialog, final Connection conn, final String docId, final List<RaeOrder> raeOrders) {

        List<BigDecimal> prepareNewRaeRecKeyList = null;
        List list = null;
        List raeList = null;

        try {

            prepareNewRaeRecKeyList = new ArrayList<BigDecimal>();
            list = new ArrayList();

            // A document with no POSMAS row returns false without touching the connection.
            List<Object> posmasList = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId}, conn);

            if (posmasList == null || posmasList.isEmpty()) {
                return false;
            }
            Posmas currentPosmas = (Posmas) posmasList.get(0);

            Map<String, List> raeCollectMap = new HashMap<String, List>();

            // Dialogs are shown only under RAE API "B"; with any other setting the map stays
            // empty.
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeApi)) {
                raeCollectMap = processRAEOrder(parentJDialog, currentPosmas.getTransType() + "", raeOrders);
            }

            // getTransType() + "" turns the header's type into a String. For an A, H or E sale
            // with at least one draft order, a null map or a map missing either key means the work
            // was aborted. For example, under a setting other than "B", one draft order on an A
            // sale leads to a rollback and false.
            if (("A".equals(currentPosmas.getTransType() + "") || "H".equals(currentPosmas.getTransType() + "") || "E".equals(currentPosmas.getTransType() + "")) &&
                    raeOrders.size() > 0 &&
                    (raeCollectMap == null || (!raeCollectMap.containsKey("RAE_ORDER") || !raeCollectMap.containsKey("TRANS_QUEUE")))) {

                conn.rollback();
                return false;
            }

            // The RAE_ORDER rows are copied into list, and each Posline element found there is
            // matched against every order by line number or serial number.
            if (raeCollectMap != null && raeCollectMap.containsKey("RAE_ORDER")) {
                raeList = raeCollectMap.get("RAE_ORDER");

                list.addAll(raeList);

                for (Object object : list) {

                    if (object instanceof Posline) {
                        Posline currPosline = (Posline) object;

                        if (currPosline.getStkId() == null || currPosline.getStkId().length() == 0) {
                            continue;
                        }

                        for (Object raeOrderOjbect : raeList) {

                            RaeOrder currRaeOrder = (RaeOrder) raeOrderOjbect;
                            LOG.info("srnId:" + currRaeOrder.getSerialNumber() + ",ref4:" + currRaeOrder.getPurchaseOrder());
                            // Same line number but a different serial number: the update targets
                            // the row by DOC_ID and LINE_NO.
                            if (currRaeOrder.getLineNo().compareTo(currPosline.getLineNo()) == 0 && !currRaeOrder.getSerialNumber().equals(currPosline.getSrnId())) {
                                boolean done = EpbApplicationUtility.execute("UPDATE POSLINE SET REF4 = ?, SRN_ID = ? WHERE DOC_ID = ? AND LINE_NO = ?", Arrays.asList(new Object[]{currRaeOrder.getPurchaseOrder(), docId, currRaeOrder.getLineNo()}), conn);
                                // Any update that reports failure rolls back and ends the call
                                // with false.
                                if (!done) {
                                    conn.rollback();
                                    return false;
                                }
                            } else {
                                // Matching serial number: only REF4 is set, to the order's
                                // purchase order, on the rows with that DOC_ID and SRN_ID.
                                if (currRaeOrder.getSerialNumber().equals(currPosline.getSrnId())) {
                                    boolean done = EpbApplicationUtility.execute("UPDATE POSLINE SET REF4 = ? WHERE DOC_ID = ? AND SRN_ID = ?", Arrays.asList(new Object[]{currRaeOrder.getPurchaseOrder(), docId, currRaeOrder.getSerialNumber()}), conn);
                                    if (!done) {
                                        conn.rollback();
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The old keys are gathered from the data rows only. Detail rows carry the same keys,
            // so each accepted order is counted once.
            if (raeCollectMap != null && raeCollectMap.containsKey("TRANS_QUEUE")) {
                raeList = raeCollectMap.get("TRANS_QUEUE");

                for (Object currObject : raeList) {
                    if (currObject instanceof SysTransQueueData) {
                        prepareNewRaeRecKeyList.add(new BigDecimal(((SysTransQueueData) currObject).getRecKeyOld()));
                    }
                }

                // When no order had a record key, nothing is written here and the method falls
                // through to true.
                if (!prepareNewRaeRecKeyList.isEmpty()) {

                    // Writes the master, data and detail rows together. On failure it rolls back
                    // and shows the localized MSG_ID_47 message, with "Add document failed!" as
                    // the default text.
                    if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(raeList, conn)) {
                        conn.rollback();
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_47", "Add document failed!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    } else {

                        // Uploads by the gathered keys; a failed upload rolls back the writes made
                        // above.
                        boolean done = PosUploadDataToServer.uploadRaeOrder(conn, prepareNewRaeRecKeyList);

                        if (!done) {
                            conn.rollback();
                            return false;
                        }

                    }
                }
            }

        } catch (Throwable thrl) {
            LOG.error("callAppleRaeAPI failed", thrl);
            return false;
        }

        return true;
    }

    /**
     * Maps the stock item's packing type to a part alias: A gives "ACP", B gives "ACP1", C gives
     * "iup" and D gives "Subscription". Any other type, a null type, or no STKMAS row gives null.
     */
    private String getPartAlias(String stkId) {
        // Only PACKING_TYPE is selected, so the returned Stkmas has just that column filled.
        List<Object> stkList = LocalPersistence.getResultList(Stkmas.class, "SELECT PACKING_TYPE FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});

        if (stkList == null || stkList.isEmpty()) {
            return null;
        }

        Character packingType = ((Stkmas) stkList.get(0)).getPackingType();
        if (Character.valueOf('A').equals(packingType)) {
            return "ACP";
        }
        if (Character.valueOf('B').equals(packingType)) {
            return "ACP1";
        }
        if (Character.valueOf('C').equals(packingType)) {
            return "iup";
        }
        if (Character.valueOf('D').equals(packingType)) {
            return "Subscription";
        }
        return null;
    }

    /**
     * The logger shared by all the static and instance methods.
     */
    private final static Log LOG = LogFactory.getLog(EpbPosRAEJson.class);
    /**
     * Appending EMPTY is how Character values are turned into Strings throughout this class.
     */
    private final static String EMPTY = "";
    /**
     * The value raeFlg must equal for a sale line to produce an RAE order.
     */
    private final static String STRING_YES = "Y";
}
