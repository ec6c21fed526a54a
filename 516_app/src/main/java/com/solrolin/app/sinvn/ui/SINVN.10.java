package com.solrolin.app.sinvn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Sinvmas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SpdocTotalsBean;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for editing a supplier invoice document. Header fields are public so shared
 * document utilities can read and fill them. Line-level helpers take a column-to-value map for one
 * row and either return a value or write into that map.
 */
public class SINVN extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();    
    private String baselinedateSetting = "A";
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JTextField attnToTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    private Sinvmas componentBindingSource;
    public JTextField contAccIdTextField;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public JTextField dcountryIdTextField;
    public JTextField deptIdTextField;
    public JTextField dfaxTextField;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JXDatePicker dlyDateDatePicker;
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public JTextField dzoneIdTextField;
    public JTextField empIdTextField;
    public JTextField faxTextField;
    public JTextField lumpsumDiscTextField;
    public JTextField nameTextField;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public JTextField purcat1IdTextField;
    public JTextField purcat2IdTextField;
    public JTextField purcat3IdTextField;
    public JTextField purtypeIdTextField;
    public JXDatePicker refDateDatePicker;
    public JTable sinvlineTable;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField suppIdTextField;
    public JCheckBox taxFlgCheckBox;
    public JTextField taxIdTextField;
    public JTextField taxRateTextField;
    public JTextField termIdTextField;
    public JTextField totalLineNetTextField;
    public JTextField totalLineTaxTextField;
    public JTextField totalLineTotalTextField;
    public JTextField totalRetailNetTextField;
    public JTextField totalStkQtyTextField;
    public JTextField tradeIdTextField;
    public JTextField transportIdTextField;
    public JTextField zoneIdTextField;
    private BindingGroup bindingGroup;

    private void bringUpSupplierInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        
        try {
            // Bindings on the supplier field are switched off while the header is refilled, so the
            // setText calls below do not fire their own triggers again. The returned mapping is
            // the only way to switch them back on, which is why it is kept outside the try.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
            String suppId = suppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            
            // An empty supplier id leaves every field as it was. The return still passes through
            // finally, so the triggers are switched back on.
            if (suppId == null || suppId.length() == 0) return;
            
            Supplier supplier = (Supplier)EpbApplicationUtility.getSingleEntityBeanResult(
                    Supplier.class,
                    "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{suppId, orgId}));
            
            // An unknown supplier also leaves the header untouched rather than clearing it.
            if (supplier == null) return;
            
            
            nameTextField.setText(supplier.getName());
            tradeIdTextField.setText(supplier.getTradeId());
            transportIdTextField.setText(supplier.getTransportId());
            purtypeIdTextField.setText(supplier.getPurtypeId());
            purcat1IdTextField.setText(supplier.getPurcat1Id());
            purcat2IdTextField.setText(supplier.getPurcat2Id());
            purcat3IdTextField.setText(supplier.getPurcat3Id());
            contAccIdTextField.setText(supplier.getContAcc());
            // Both discount fields take the supplier's default discount as text.
            discChrTextField.setText(supplier.getDefDisc().toString());
            discNumTextField.setText(supplier.getDefDisc().toString());
            // A null or empty supplier currency falls back to the organisation's home currency, so
            // a currency is always selected before the rate is filled.
            if (supplier.getCurrId() != null && !"".equals(supplier.getCurrId())){
                currIdComboBox.setSelectedItem(supplier.getCurrId());
            }else{
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(orgId));
            }
            // The rate is filled only after the currency selection above, so the selection must
            // stay ahead of this line.
            currRateTextField.setText(getCurrencyRate().toString());
            // A null or empty supplier tax id falls back to the organisation's default input tax.
            // If neither exists, the tax id field keeps its earlier value.
            if(supplier.getTaxId()!=null && !"".equals(supplier.getTaxId())){
                taxIdTextField.setText(supplier.getTaxId());
            }else{                                
                EpTax epTax = EpbCommonQueryUtility.getDefaultInTax(applicationHomeVariable.getHomeOrgId());
                if(epTax!=null){
                    String taxId = epTax.getTaxId();
                    if(taxId!=null && !"".equals(taxId)){
                        taxIdTextField.setText(taxId);
                    }
                }
            }
            // The tax rate is filled only after the tax id has been settled above.
            taxRateTextField.setText(getTaxRate().toString());
            
            // Only the character 'Y' ticks the box; null or any other flag leaves it unticked.
            taxFlgCheckBox.setSelected(new Character('Y').equals(supplier.getTaxFlg()));
            // The default supplier manager is looked up as of the bound document date.
            SupplierMgr supplierMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId,
                    componentBindingSource.getDocDate());
            if (supplierMgr != null){
                empIdTextField.setText(supplierMgr.getEmpId());
                EpEmp epEmp = (EpEmp)EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ",
                    Arrays.asList(new Object[]{orgId, supplierMgr.getEmpId()}));
                // If no employee record matches the manager's employee id, the department field
                // keeps its earlier value.
                if (epEmp != null){
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            }else {
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }            
            
            attnToTextField.setText(EpbCommonQueryUtility.getSupplierAttnTo(suppId, orgId));
            Date docDate = componentBindingSource.getDocDate();
            
            termIdTextField.setText(EpbCommonQueryUtility.getSupplierTermId(suppId, orgId, docDate));
            // Runs after the term id is set, because the due date is worked out from the term id
            // field.
            getDlyDate();
            // The billing address comes from the supplier. The state lookup is limited to the
            // address's country, and the city lookup to its state.
            SupplierAddr billingAddress = EpbCommonQueryUtility.getSupplierBillingAddresses(suppId,orgId);
            addrNameTextField.setText(billingAddress.getName());
            address1TextField.setText(billingAddress.getAddress1());
            address2TextField.setText(billingAddress.getAddress2());
            address3TextField.setText(billingAddress.getAddress3());
            address4TextField.setText(billingAddress.getAddress4());
            cityIdTextField.setText(billingAddress.getCityId());
            stateIdTextField.setText(billingAddress.getStateId());
            countryIdTextField.setText(billingAddress.getCountryId());
            zoneIdTextField.setText(billingAddress.getZoneId());
            postalcodeTextField.setText(billingAddress.getPostalcode());
            phoneTextField.setText(billingAddress.getPhone());
            faxTextField.setText(billingAddress.getFax());
            stateIdLovButton.setSpecifiedParaId(billingAddress.getCountryId());
            cityIdLovButton.setSpecifiedParaId(billingAddress.getStateId());

            // The delivery address is looked up by the user's home location, not by the supplier.
            SupplierAddr deliveryAddress = EpbCommonQueryUtility.getSupplierDeliveryAddresses(applicationHomeVariable.getHomeLocId());
            daddrNameTextField.setText(deliveryAddress.getName());
            daddress1TextField.setText(deliveryAddress.getAddress1());
            daddress2TextField.setText(deliveryAddress.getAddress2());
            daddress3TextField.setText(deliveryAddress.getAddress3());
            daddress4TextField.setText(deliveryAddress.getAddress4());
            dcityIdTextField.setText(deliveryAddress.getCityId());
            dstateIdTextField.setText(deliveryAddress.getStateId());
            dcountryIdTextField.setText(deliveryAddress.getCountryId());
            dzoneIdTextField.setText(deliveryAddress.getZoneId());
            dpostalcodeTextField.setText(deliveryAddress.getPostalcode());
            dphoneTextField.setText(deliveryAddress.getPhone());
            dfaxTextField.setText(deliveryAddress.getFax());
            dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }finally{
            if(bindingToListenersMapping!=null){
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    /**
     * Fills the delivery date with the due date of the current payment term.
     */
    private void getDlyDate(){
        try{
            String termId = termIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // "B" uses the document date; otherwise the reference date, falling back to the document date
            Date baseDate =
                "B".equals(baselinedateSetting)
                ? docDateDatePicker.getDate()
                    : (refDateDatePicker.getDate() == null
                                ? docDateDatePicker.getDate()
                                : refDateDatePicker.getDate());
            // With no term or no base date, the delivery date is left unchanged.
            if (termId == null || termId.length() == 0 || baseDate == null) return;
            TermsInfoBean termsInfoBean =
                    EpbCommonSysUtility.getTermsDueDate(
                            orgId,
                            "S",
                            suppIdTextField.getText(),
                            termId,
                            baseDate);
            dlyDateDatePicker.setDate(termsInfoBean.getDueDate());
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);                                    
        }                
    }         
    
    /**
     * Runs once the header module has finished initialising; a null pop type is passed on as is.
     */
    private void afterHeaderInitFinish(){
        bringUpRelatedInformationForDocumentHead(null);
    }
    
    private void bringUpRelatedInformationForDocumentHead(String popType){
        // Related information is fetched only when a supplier id is entered.
        if(suppIdTextField.getText() == null || suppIdTextField.getText().equals("")){
            return;                        
        }else{
            EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, this, popType);                        
        }
    }    
    
    /**
     * Same as the two-argument form, with the document always treated as modified.
     */
    private void calculateTotals(Boolean showTotalDialog) {
        calculateTotals(showTotalDialog, Boolean.TRUE);
    }
    
    /**
     * Recalculates the document totals from the line table and writes them into the total fields.
     * It can also show them in a dialog.
     */
    private void calculateTotals(Boolean showTotalDialog, Boolean isDocumentModified) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) sinvlineTable.getModel();
            // With no lines, the totals are cleared and no dialog is shown, even if one was asked
            // for.
            if (epbTableModel.getRowCount() == 0) {
                totalStkQtyTextField.setText(null);
                totalLineTotalTextField.setText(null);
                totalLineTaxTextField.setText(null);                
                totalLineNetTextField.setText(null);
                totalRetailNetTextField.setText(null);
                return;
            }
            // A copy is passed with the app code set to "SINV", so the frame's own home variable
            // keeps its app code.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);            
            modifiedApplicationHomeVariable.setHomeAppCode("SINV");
            Map<String, Object> parameterM = new HashMap<String, Object>();
            parameterM.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            // When the caller says the document is modified, that is passed through as true.
            // Otherwise the header module decides.
            parameterM.put("IS_MODIFIED", isDocumentModified ? true : onlineDocumentHeaderModule.isDocumentModified());
            SpdocTotalsBean spdocTotalsBean = EpbCommonQueryUtility.getPurDocEditTotals(modifiedApplicationHomeVariable,
                    currIdComboBox.getSelectedItem().toString(),
                    currRateTextField.getText(),
                    taxRateTextField.getText(),
                    taxFlgCheckBox.isSelected(),
                    discNumTextField.getText(),
                    lumpsumDiscTextField.getText(),
                    epbTableModel,
                    componentBindingSource.getRecKey()==null? "" : componentBindingSource.getRecKey().toString(),
                    componentBindingSource.getStatusFlg() == null ? "" : componentBindingSource.getStatusFlg().toString(),
                    parameterM);
            String lineCountString = spdocTotalsBean.getLineCountString();
            String totalStkQtyString = spdocTotalsBean.getTotalStkQtyString();
            String grantTotalString = spdocTotalsBean.getGrantTotalString();
            String totalTaxString = spdocTotalsBean.getTotalTaxString();
            String totalNetString = spdocTotalsBean.getTotalNetString();
            String beforeDiscString = spdocTotalsBean.getBeforeDiscString();
            String totalDiscString = spdocTotalsBean.getTotalDiscString();
            String totalAftDiscString = spdocTotalsBean.getTotalAftDiscString();
            String totalWeightString = spdocTotalsBean.getTotalWeightString();
            String totalRetailString = spdocTotalsBean.getTotalRetailString();
            String homeGrantTotalString = spdocTotalsBean.getHomeGrantTotalString();
            String homeTotalTaxString = spdocTotalsBean.getHomeTotalTaxString();
            String homeTotalNetString = spdocTotalsBean.getHomeTotalNetString();
            
            
            
            totalStkQtyTextField.setText(totalStkQtyString);
            totalLineTotalTextField.setText(grantTotalString);
            totalLineTaxTextField.setText(totalTaxString);
            totalLineNetTextField.setText(totalNetString);
            totalRetailNetTextField.setText(totalRetailString);

            // The dialog receives the same strings that were written to the fields, plus the extra
            // totals that are shown only there.
            if (showTotalDialog) {
                TotalDialog stkControlDialog = new TotalDialog(
                        applicationHomeVariable,
                        discChrTextField.getText(),
                        discNumTextField.getText(),
                        taxRateTextField.getText(),
                        lineCountString,
                        totalStkQtyString,
                        totalWeightString,
                        beforeDiscString,
                        totalNetString,
                        totalTaxString,
                        grantTotalString,
                        totalDiscString,
                        totalAftDiscString,
                        homeTotalNetString,
                        homeTotalTaxString,
                        homeGrantTotalString);
                // Passing null centres the dialog on the screen.
                stkControlDialog.setLocationRelativeTo(null);  
                stkControlDialog.setVisible(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);            
            EpbExceptionMessenger.showExceptionMessage(throwable);            
        }        
    }    
    
    /**
     * Writes the retail net price for one unit of the row's item, as of the document date, into
     * the row map under RETAIL_NET_PRICE.
     */
    private void getRetailNetPrice(Map<String, Object> columnToValueMapping){
        try {
            // Keys that are missing, or not Strings, are sent as null.
            String pluId = columnToValueMapping.get("PLU_ID") instanceof String ? (String)columnToValueMapping.get("PLU_ID") : null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String)columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String)columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String)columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String)columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5") : null;

            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(
                    applicationHomeVariable, 
                    null, 
                    null, 
                    pluId, 
                    stkId, 
                    stkattr1,
                    stkattr2,
                    stkattr3,
                    stkattr4,
                    stkattr5,
                    BigDecimal.ONE,
                    docDateDatePicker.getDate());   
            // A null price is stored as zero, so the column is always set after a successful
            // lookup.
            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());            
        }catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // After a failure the column is still set, to zero.
            columnToValueMapping.put("RETAIL_NET_PRICE",BigDecimal.ZERO);
        }
    }
    
    /**
     * Hands the header discounts, tax rate and tax flag to the shared line total calculation for
     * one row.
     */
    private void getLineTotals(EpbTableModel epbTableModel, Map<String, Object> columnToValueMapping){
        try {
            // Thousands separators are stripped before parsing, e.g. "1,250.50" becomes 1250.50.
            // An empty or null field counts as 0.
            BigDecimal lumpsumDisc =
                    lumpsumDiscTextField.getText() != null
                    && !"".equals(lumpsumDiscTextField.getText())
                    ? new BigDecimal(lumpsumDiscTextField.getText().replaceAll(",", ""))
                            : new BigDecimal("0");
            BigDecimal headDisc =
                    new BigDecimal(discNumTextField.getText() != null
                                   && !"".equals(discNumTextField.getText()) 
                                   ? discNumTextField.getText().replaceAll(",", "") : "0");
            // The tax rate is parsed the same way, with commas removed.
            BigDecimal taxRate = new BigDecimal(taxRateTextField.getText().replaceAll(",", ""));                        
            // The tax flag is passed as "Y" when the box is ticked and "N" otherwise.
            String taxFlg = taxFlgCheckBox.isSelected() ? "Y" : "N";
            EpbCommonQueryUtility.getLineTotals(
                    epbTableModel,
                    columnToValueMapping,
                    lumpsumDisc,
                    headDisc,
                    taxRate,
                    taxFlg);
        }catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }
    
    /**
     * Returns the rate of the row's tax id as of the document date, or null.
     */
    private BigDecimal getLineTaxRate(Map<String, Object> columnToValueMapping){
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();                      
            String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? (String)columnToValueMapping.get("TAX_ID") : null;
            // With no document date on the record, the current date and time is used.
            Date date = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();  
            // Returns null without a query when the organisation or tax id is missing, or the tax
            // id is empty.
            BigDecimal taxRate = orgId == null || taxId == null || "".equals(taxId) || date == null ? 
                null : EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            return taxRate;
        }catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }  
        // Reached only after a failure, which has already been reported.
        return null;
    }
    
    /**
     * Converts the row's unit quantity into stock quantity using its unit ratio.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping){
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            // Only BigDecimal values are taken; any other type counts as missing.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? 
                new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? 
                new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_RATIO")).toString().replaceAll(",", "")) : null;
            
            // Returns null if either the quantity or the ratio is missing, without calling the
            // calculator.
            BigDecimal stkQty = uomQty == null || uomRatio == null ? null : Calculator.getStkQty(uomQty, uomRatio, stkId);
            return stkQty;
        }catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
        return null;
    }
    
    /**
     * Looks up the ratio between the row's UOM_ID and UOM units for its stock item.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping){
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();                 
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String)columnToValueMapping.get("UOM_ID") : null;
            // The target unit is read from the "UOM" key, not from "UOM_ID".
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String)columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        }catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
        // Reached only after a failure, which has already been reported.
        return null;
    }
        
}
