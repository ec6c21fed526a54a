/*
 * Runs the interactive create and cancel steps for RaeOrder records and packages the results for
 * saving. The static methods each build a throwaway instance and delegate to its private method.
 * doProcessRAEOrder opens one dialog per input order, prefilled from that order, the current VIP,
 * shop settings and serialNoToList. It builds a new RaeOrder from each accepted dialog, then ties
 * all of them to one SysTransQueueMas with matching data and detail rows. The lazily created
 * static epbGsx is shared state, filled from the same POS settings object.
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
     * Shared by the whole application and null until epbGsxInit runs. Once set it is never
     * replaced here, so settings changed after the first init are not copied into it.
     */
    public static EPB_GSX epbGsx;
    /**
     * Repeated calls leave an existing epbGsx as it is, because the instance method only builds
     * one while the field is null.
     */
    public static void epbGsxInit(){
         new EpbPosRAE().doEpbGsxInit();
    }
    
    /**
     * Returns a map with "RAE_ORDER" and "TRANS_QUEUE" lists. An empty map means there was nothing
     * to queue. Null means a dialog was cancelled, no RAEPO number could be obtained, or an error
     * was reported.
     */
    public static Map<String, List> processRAEOrder(String transType, List<RaeOrder> raeOrders, Map<String, List<String>> serialNoToList){
        return new EpbPosRAE().doProcessRAEOrder(transType, raeOrders, serialNoToList);
    }
    
    /**
     * Gives callers the same home variable that is passed to each order dialog.
     */
    public static ApplicationHomeVariable getDefApplicationHomeVariable(){
        return new EpbPosRAE().doGetDefApplicationHomeVariable();
    }
    
    /**
     * Private so that instances are only created inside the static entry points.
     */
    private EpbPosRAE(){}
    
    private void doEpbGsxInit(){
        try{
            // Only the first successful construction configures the gateway object. Later calls
            // skip this block even if the settings have changed.
            if(epbGsx == null){
                epbGsx = new EPB_GSX();
                epbGsx.userID = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxUserID;
                epbGsx.password = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxPassword;
                epbGsx.serviceAccountNo = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo;
                epbGsx.userTimeZone = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxUserTimeZone;
                epbGsx.languageCode = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxLanguageCode;
                epbGsx.country = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxCountry;
            }
        }catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        
    }
    
    /**
     * Builds a new object on every call, with the fixed app code "POSN" plus the charset, org,
     * location and user currently held in EpbSharedObjects.
     */
    private ApplicationHomeVariable doGetDefApplicationHomeVariable(){
        ApplicationHomeVariable defApplicationHomeVariable = new ApplicationHomeVariable();
        defApplicationHomeVariable.setHomeAppCode("POSN");
        defApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        defApplicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
        defApplicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
        defApplicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        return defApplicationHomeVariable;
    }
    
    private Map<String, List> doProcessRAEOrder(String transType, List<RaeOrder> raeOrders, Map<String, List<String>> serialNoToList){
        // The result map is created before the try block, so the early returns below can hand back
        // an empty map instead of null.
        Map<String, List> keyToList = new HashMap<String, List>();
        List<RaeOrder> collectRaeOrderArrays = new ArrayList<RaeOrder>();
        // Left raw because it mixes types: the single master record first, then its data rows.
        List collectTransQueueArrays = new ArrayList();
        try{
            SimpleDateFormat dateSimpleDateFormat;
            // A null or blank format setting falls back to a two-digit year, month and day
            // separated by hyphens. The format is only used for the purchase date of created
            // orders.
            if(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat == null || EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat.length() == 0){
                dateSimpleDateFormat = new SimpleDateFormat("yy-MM-dd");
            }else{
                dateSimpleDateFormat = new SimpleDateFormat(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat);
            }
            // No orders yields an empty map, which callers can tell apart from the null returned
            // on cancel or error.
            if(raeOrders == null || raeOrders.isEmpty()){
                return keyToList;
            }
            // Holds the recKey of the first accepted order that has one. It becomes the master's
            // recKeyOld and also signals that anything was collected.
            BigDecimal firstRecKey = null;
            // "A" and "G" create orders and "E" and "J" cancel them. Any other type matches
            // neither branch and ends with an empty map. A null transType throws here and the
            // outer handler returns null.
            if(transType.equals("A") || transType.equals("G")){
                for (RaeOrder oriRaeOrder : raeOrders) {
                    // A new purchase-order number is fetched for every order before its dialog
                    // opens. If one is missing, the whole batch is abandoned, including orders
                    // already accepted.
                    String poNo = EpbPosLogicEx.getRaepoId();
                    if(poNo == null){
                        System.out.println("----Failed to get RAEPO no.");
                        return null;
                    }
                    PosRAECreateOrderDialog dialog = new PosRAECreateOrderDialog(doGetDefApplicationHomeVariable());
                    dialog.purchaseOrderTextField.setText(poNo);
                    dialog.partNumberTextField.setText(oriRaeOrder.getRePartNumber());
                    dialog.serialNoTextField.setText(oriRaeOrder.getSerialNumber());
                    dialog.alternateDeviceIdTextField.setText(oriRaeOrder.getAlternateDeviceId());
                    dialog.pocLanguageComboBox.setSelectedItem(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxLanguageCode);
                    // A null purchase mode defaults to "C". Otherwise the stored character becomes
                    // a one-letter string, so the field and the combo box always match.
                    dialog.purchaseMode = oriRaeOrder.getPurchaseMode()==null?"C":oriRaeOrder.getPurchaseMode()+"";
                    dialog.purchaseModeComboBox.setSelectedItem(oriRaeOrder.getPurchaseMode()==null?"C":oriRaeOrder.getPurchaseMode()+"");
                    dialog.countryTextField.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxCountry);
                    // Customer details are prefilled only when a VIP with a non-empty id is
                    // attached to the sale.
                    if(EpbPosGloabl.epbPoslogic.epbPosVip.vipId != null && EpbPosGloabl.epbPoslogic.epbPosVip.vipId.length() > 0){
                        // Addresses are cut to their first 35 characters, so a 40-character line
                        // keeps characters 0 to 34.
                        dialog.addressLine1TextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.address1 != null && EpbPosGloabl.epbPoslogic.epbPosVip.address1.length() > 35?EpbPosGloabl.epbPoslogic.epbPosVip.address1.substring(0, 35):EpbPosGloabl.epbPoslogic.epbPosVip.address1);
                        dialog.addressLine2TextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.address2 != null && EpbPosGloabl.epbPoslogic.epbPosVip.address2.length() > 35?EpbPosGloabl.epbPoslogic.epbPosVip.address2.substring(0, 35):EpbPosGloabl.epbPoslogic.epbPosVip.address2);
                        dialog.firstNameTextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.name);
                        // The state comes from the EP_LOC row of the configured location and stays
                        // null when no row exists.
                        EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ?", Arrays.asList(new Object[] {EpbPosGloabl.epbPoslogic.epbPosSetting.locId}));
                        dialog.stateTextField.setText(epLoc == null?null:epLoc.getStateId());
                        dialog.zipCodeTextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.postalcode);
                        dialog.primaryPhoneTextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.phone);
                        dialog.emailAddressTextField.setText(EpbPosGloabl.epbPoslogic.epbPosVip.emailAddr);
                    }
                    try{
                        // Index 0 of the serial's list is the product description and index 1 is
                        // the coverage end date. A shorter or missing list gives empty strings.
                        List<String> raelist = serialNoToList.get(oriRaeOrder.getSerialNumber());
                        dialog.productDescription = raelist != null && raelist.size() >= 1?raelist.get(0):"";
                        dialog.coverageEndDate = raelist != null && raelist.size() >= 2?raelist.get(1):"";
                    }catch(Throwable th){}
                    // The dialog's results are read right after this call, so the loop depends on
                    // it returning only once the user has closed the dialog.
                    dialog.setVisible(true);
                    // Cancelling any single dialog abandons the whole batch and returns null.
                    if(!dialog.isCancelled()){
                        RaeOrder raeOrder = new RaeOrder();
                        // Copying the original recKey keeps the new record keyed to the same row.
                        // That key is later used by the queue rows.
                        raeOrder.setRecKey(oriRaeOrder.getRecKey());
                        raeOrder.setType(new Character('O'));
                        // 'S' marks a successful dialog. Any other outcome that was not cancelled
                        // is still kept, with status 'A' and the dialog's error message.
                        raeOrder.setStatusFlg(dialog.isSuccess() ? new Character('S') : new Character('A'));
                        raeOrder.setOrgId(EpbSharedObjects.getOrgId());
                        raeOrder.setLocId(EpbSharedObjects.getLocId());
                        raeOrder.setDocId(oriRaeOrder.getDocId());
                        raeOrder.setLineNo(oriRaeOrder.getLineNo());
                        raeOrder.setPurchaseOrder(dialog.purchaseOrderTextField.getText());
                        raeOrder.setMessage(dialog.getErrorMsg());
                        // Only the first character of the selected purchase mode is stored. A null
                        // selection throws, and the outer handler returns null.
                        raeOrder.setPurchaseMode(dialog.purchaseModeComboBox.getSelectedItem().toString().charAt(0));
                        raeOrder.setSerialNumber(dialog.serialNoTextField.getText());
                        raeOrder.setAlternateDeviceId(dialog.alternateDeviceIdTextField.getText());
                        raeOrder.setSecondarySerialNumber(dialog.secondarySerialNumberTextField.getText());
                        // The purchase date is stored as text in the format chosen above, or as
                        // null when no date was picked.
                        raeOrder.setDateOfPurchase(dialog.dateOfPurchaseDatePicker.getDate() == null?null:dateSimpleDateFormat.format(dialog.dateOfPurchaseDatePicker.getDate()));
                        raeOrder.setPocDeliveryPreference(dialog.pocDeliveryPreferenceComboBox.getSelectedItem().toString().charAt(0));
                        raeOrder.setPocLanguage(dialog.pocLanguageComboBox.getSelectedItem().toString());
                        // The 35-character limit is applied again here because the user may have
                        // lengthened the prefilled address in the dialog.
                        raeOrder.setAddressLine1(dialog.addressLine1TextField.getText() != null && dialog.addressLine1TextField.getText().length() > 35?dialog.addressLine1TextField.getText().substring(0, 35):dialog.addressLine1TextField.getText());
                        raeOrder.setAddressLine2(dialog.addressLine2TextField.getText() != null && dialog.addressLine2TextField.getText().length() > 35?dialog.addressLine2TextField.getText().substring(0, 35):dialog.addressLine2TextField.getText());
                        raeOrder.setCity(dialog.cityTextField.getText());
                        raeOrder.setCompanyName(dialog.companyNameTextField.getText());
                        raeOrder.setCountry(dialog.countryTextField.getText());
                        raeOrder.setEmailAddress(dialog.emailAddressTextField.getText());
                        raeOrder.setFisrtName(dialog.firstNameTextField.getText());
                        raeOrder.setLastName(dialog.lastNameTextField.getText());
                        raeOrder.setPrimaryPhone(dialog.primaryPhoneTextField.getText());
                        raeOrder.setState(dialog.stateTextField.getText());
                        raeOrder.setZipCode(dialog.zipCodeTextField.getText());
                        raeOrder.setRePartNumber(dialog.rPartNumberTextField.getText());
                        raeOrder.setReAgreementNumber(dialog.agreementNumberTextField.getText());
                        raeOrder.setReAvailability(dialog.availabilityTextField.getText());
                        raeOrder.setReCoverageDurationStatement(dialog.coverageDurationStatementTextField.getText());
                        raeOrder.setReCurrency(dialog.currencyTextField.getText());
                        raeOrder.setReNetPrice(dialog.netPriceTextField.getText());
                        // Commas are stripped before parsing, so "1,234.50" becomes 1234.50. An
                        // empty field gives null, and non-numeric text throws into the outer
                        // handler, which returns null.
                        raeOrder.setReNetPriceNum(dialog.netPriceNumTextField.getText() == null || dialog.netPriceNumTextField.getText().length() == 0?null:new BigDecimal(dialog.netPriceNumTextField.getText().replaceAll(",", "")));
                        raeOrder.setReOperationId(dialog.operationIdTextField.getText());
                        raeOrder.setRePartType(dialog.partTypeTextField.getText());
                        raeOrder.setReQuantity(dialog.quantityTextField.getText());
                        raeOrder.setReTax(dialog.taxTextField.getText());
                        raeOrder.setReTaxNum(dialog.taxNumTextField.getText() == null || dialog.taxNumTextField.getText().length() == 0?null:new BigDecimal(dialog.taxNumTextField.getText().replaceAll(",", "")));
                        raeOrder.setReTotalFromOrder(dialog.totalFromOrderTextField.getText());
                        raeOrder.setReTotalFromOrderNum(dialog.totalFromOrderNumTextField.getText() == null || dialog.totalFromOrderNumTextField.getText().length() == 0?null:new BigDecimal(dialog.totalFromOrderNumTextField.getText().replaceAll(",", "")));
                        raeOrder.setReUrl(dialog.urlTextField.getText());
                        raeOrder.setReWarningMessage(dialog.warningMessageTextField.getText());
                        raeOrder.setCreateDate(new Date());
                        raeOrder.setCreateUserId(EpbSharedObjects.getUserId());
                        collectRaeOrderArrays.add(raeOrder);
                        // Only the first non-null recKey is kept. Later accepted orders do not
                        // overwrite it.
                        if(firstRecKey == null){
                            firstRecKey = oriRaeOrder.getRecKey();
                        }
                    }else{
                        return null;
                    }
                }
            }else if(transType.equals("E") || transType.equals("J")){
                for (RaeOrder oriRaeOrder : raeOrders) {
                    PosRAECancelOrderDialog dialog = new PosRAECancelOrderDialog(doGetDefApplicationHomeVariable());
                    dialog.purchaseOrderTextField.setText(oriRaeOrder.getPurchaseOrder());
                    dialog.partNumberTextField.setText(oriRaeOrder.getRePartNumber());
                    dialog.serialNoTextField.setText(oriRaeOrder.getSerialNumber());
                    dialog.alternateDeviceIdTextField.setText(oriRaeOrder.getAlternateDeviceId());
                    dialog.returnDateDatePicker.setDate(new Date());
                    dialog.setVisible(true);
                    if(!dialog.isCancelled()){
                        RaeOrder raeOrder = new RaeOrder();
                        // Cancel records use type 'C' and a fixed delivery preference of 'E'. The
                        // return date the user picked is not copied into the record.
                        raeOrder.setType(new Character('C'));
                        raeOrder.setStatusFlg(dialog.isSuccess() ? new Character('S') : new Character('A'));
                        raeOrder.setOrgId(EpbSharedObjects.getOrgId());
                        raeOrder.setLocId(EpbSharedObjects.getLocId());
                        raeOrder.setDocId(oriRaeOrder.getDocId());
                        raeOrder.setLineNo(oriRaeOrder.getLineNo());
                        raeOrder.setRecKey(oriRaeOrder.getRecKey());
                        raeOrder.setPurchaseOrder(dialog.purchaseOrderTextField.getText());
                        raeOrder.setMessage(dialog.getErrorMsg());
                        raeOrder.setSerialNumber(dialog.serialNoTextField.getText());
                        raeOrder.setAlternateDeviceId(dialog.alternateDeviceIdTextField.getText());
                        raeOrder.setSecondarySerialNumber(dialog.secondarySerialNumberTextField.getText());
                        raeOrder.setPocDeliveryPreference(new Character('E'));
                        raeOrder.setRePartNumber(dialog.rPartNumberTextField.getText());
                        raeOrder.setReAgreementNumber(dialog.agreementNumberTextField.getText());
                        raeOrder.setReCreditReseller(dialog.creditResellerTextField.getText());
                        // This uses the same comma-stripping parse as the other amounts, so an
                        // empty field gives null.
                        raeOrder.setReCreditResellerNum(dialog.creditResellerNumTextField.getText() == null || dialog.creditResellerNumTextField.getText().length() == 0?null:new BigDecimal(dialog.creditResellerNumTextField.getText().replaceAll(",", "")));
                        raeOrder.setReCurrency(dialog.currencyTextField.getText());
                        raeOrder.setReOperationId(dialog.operationIdTextField.getText());
                        raeOrder.setRePartType(dialog.partTypeTextField.getText());
                        raeOrder.setReQuantity(dialog.quantityTextField.getText());
                        raeOrder.setReTax(dialog.taxTextField.getText());
                        raeOrder.setReTaxNum(dialog.taxNumTextField.getText() == null || dialog.taxNumTextField.getText().length() == 0?null:new BigDecimal(dialog.taxNumTextField.getText().replaceAll(",", "")));
                        raeOrder.setCreateDate(new Date());
                        raeOrder.setCreateUserId(EpbSharedObjects.getUserId());
                        collectRaeOrderArrays.add(raeOrder);
                        if(firstRecKey == null){
                            firstRecKey = oriRaeOrder.getRecKey();
                        }
                    }else{
                        return null;
                    }
                }
            }
            // This is reached with a null key when the type matched no branch or no accepted order
            // had a recKey. Nothing is queued in that case.
            if(firstRecKey == null){
                return keyToList;
            }
            keyToList.put("RAE_ORDER", collectRaeOrderArrays);
            SysTransQueueMas sysTransQueueMas;
            List<SysTransQueueData> sysTransQueueDatas;
            List<SysTransQueueDtl> sysTransQueueDtls;
            // One master record covers the whole batch, with status 'A' and the first accepted
            // recKey as its old key.
            sysTransQueueMas = new SysTransQueueMas();
            sysTransQueueDatas = new ArrayList<SysTransQueueData>();
            sysTransQueueDtls = new ArrayList<SysTransQueueDtl>();
            sysTransQueueMas.setCharset(EpbSharedObjects.getCharset());
            sysTransQueueMas.setAppCode("POSN");
            sysTransQueueMas.setCreateTime(new Date());
            sysTransQueueMas.setLocId(EpbSharedObjects.getLocId());
            sysTransQueueMas.setOrgId(EpbSharedObjects.getOrgId());
            // toBigInteger drops any fractional part of the recKey.
            sysTransQueueMas.setRecKeyOld(firstRecKey.toBigInteger());
            sysTransQueueMas.setRecTable("RAE_ORDER");
            sysTransQueueMas.setStatus('A');
            sysTransQueueMas.setUserId(EpbSharedObjects.getUserId());
            // Each collected order gets one data row and one detail row, both pointing at the
            // master. A null recKey throws here and the method returns null.
            for(RaeOrder raeOrder:collectRaeOrderArrays){
                SysTransQueueData sysTransQueueData = new SysTransQueueData();
                sysTransQueueData.setCreateTime(new Date());
                // Every data row is flagged 'N'; none is marked as the main row here.
                sysTransQueueData.setMainFlg('N');
                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                sysTransQueueData.setRecKeyOld(raeOrder.getRecKey().toBigInteger());
                sysTransQueueData.setRecTable("RAE_ORDER");
                sysTransQueueDatas.add(sysTransQueueData);
                // The same list is set again on each pass, so after the loop the master refers to
                // the complete list.
                sysTransQueueMas.setSysTransQueueDataCollection(sysTransQueueDatas);

                SysTransQueueDtl sysTransQueueDtl = new SysTransQueueDtl();
                sysTransQueueDtl.setCreateTime(new Date());
                sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                sysTransQueueDtl.setRecKeyOld(raeOrder.getRecKey().toBigInteger());
                sysTransQueueDtl.setRecTable("RAE_ORDER");
                sysTransQueueDtls.add(sysTransQueueDtl);
                // The detail rows are reachable only through this collection on the master,
                // because they are not added to the returned list.
                sysTransQueueMas.setSysTransQueueDtlCollection(sysTransQueueDtls);
            }
            // The master is added first, followed by its data rows, in the same order as the
            // RAE_ORDER list.
            collectTransQueueArrays.add(sysTransQueueMas);
            collectTransQueueArrays.addAll(sysTransQueueDatas);
            keyToList.put("TRANS_QUEUE", collectTransQueueArrays);
            
        }catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return null;
        }
        // This point is reached only after both lists have been put into the map.
        return keyToList;
    }
}
