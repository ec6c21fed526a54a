package com.solrolin.app.rfqn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Rfqmas;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SpdocTotalsBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.InputTaxComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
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

public class RFQN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String chgSuppPriceSetting = "N";
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JTextField attnToTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    private Rfqmas componentBindingSource;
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
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public JTextField dzoneIdTextField;
    public JTextField empIdTextField;
    public JTextField faxTextField;
    public JTextField locIdTextField;
    public JTextField lumpsumDiscTextField;
    public JTextField nameTextField;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public JTextField purcat1IdTextField;
    public JTextField purcat2IdTextField;
    public JTextField purcat3IdTextField;
    public JTextField purtypeIdTextField;
    public JTable rfqlineTable;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField suppIdTextField;
    public JCheckBox taxFlgCheckBox;
    public InputTaxComboBox taxIdComboBox;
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

    /**
     * Retrieve supplier information and fill up the header fields.
     */
    private void bringUpSupplierInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        Logger logger = Logger.getLogger(this.getClass().getName());

        try {
            // UI triggers on the bindings tied to the supplier field are switched off while fields
            // are filled in bulk, so that setting one field does not fire its own lookup and
            // cascade. The finally block restores them on every exit path, including the early
            // returns below.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);

            String lastSuppId = suppIdTextField.getText();
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            // An empty or null supplier id leaves every header field as it was; nothing is
            // cleared.
            if (lastSuppId == null || lastSuppId.length() == 0) {
                return;
            }

            // The supplier is looked up within the home organisation only, so the same id under
            // another organisation is not found and the method returns without changes.
            Supplier supp = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(lastSuppId, homeOrgId));
            if (supp == null) {
                return;
            }

            nameTextField.setText(supp.getName());
            tradeIdTextField.setText(supp.getTradeId());
            transportIdTextField.setText(supp.getTransportId());
            purtypeIdTextField.setText(supp.getPurtypeId());
            purcat1IdTextField.setText(supp.getPurcat1Id());
            purcat2IdTextField.setText(supp.getPurcat2Id());
            purcat3IdTextField.setText(supp.getPurcat3Id());
            // Both discount fields receive the same default discount from the supplier record. The
            // call assumes getDefDisc() is non-null; a null value ends up in the catch block,
            // after the fields above have already been set.
            discChrTextField.setText(supp.getDefDisc().toString());
            discNumTextField.setText(supp.getDefDisc().toString());

            // A blank supplier currency falls back to the home currency of the organisation, so
            // the combo always receives a value before the rate is read on the next step.
            if ((supp.getCurrId() != null) && (!"".equals(supp.getCurrId()))) {
                currIdComboBox.setSelectedItem(supp.getCurrId());
            } else {
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(homeOrgId));
            }

            // The rate is read after the currency is chosen, because it depends on the currency
            // now selected.
            currRateTextField.setText(getCurrencyRate().toString());


            // The tax code follows the same fallback order: the supplier's own code first, then
            // the organisation's default input tax. If neither exists, the combo keeps its
            // previous selection.
            if ((supp.getTaxId() != null) && (!"".equals(supp.getTaxId()))) {
                taxIdComboBox.setSelectedItem(supp.getTaxId());
            } else {
                EpTax paramEpTax = EpbCommonQueryUtility.getDefaultInTax(applicationHomeVariable.getHomeOrgId());
                if (null != paramEpTax) {
                    String paramTaxId = paramEpTax.getTaxId();
                    if ((paramTaxId != null) && (!"".equals(paramTaxId))) {
                        taxIdComboBox.setSelectedItem(paramTaxId);
                    }
                }
            }
            // The tax rate is refreshed after the tax code is set, so it matches the selection.
            taxRateTextField.setText(getTaxRate().toString());

            // The box is ticked only when the supplier's tax flag is exactly 'Y'; null or any
            // other value leaves it unticked.
            taxFlgCheckBox.setSelected ( new Character('Y').equals(supp.getTaxFlg()));

            // The default supplier manager is chosen as of the document date. With no manager
            // found, the employee and department fall back to the logged-in user's own values.
            SupplierMgr supMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(homeOrgId, lastSuppId, componentBindingSource.getDocDate());
            if (supMgr != null) {
                empIdTextField.setText(supMgr.getEmpId());

                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", Arrays.asList(homeOrgId, supMgr.getEmpId()));
                if (epEmp != null) {
                    // If the employee record is missing, the department field keeps its previous
                    // value.
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }

            attnToTextField.setText(EpbCommonQueryUtility.getSupplierAttnTo(lastSuppId, homeOrgId));

            Date docDate = componentBindingSource.getDocDate();
            termIdTextField.setText(EpbCommonQueryUtility.getSupplierTermId(lastSuppId, homeOrgId, docDate));

            SupplierAddr billAddr = EpbCommonQueryUtility.getSupplierBillingAddresses(lastSuppId, homeOrgId);
            addrNameTextField.setText(billAddr.getName());
            address1TextField.setText(billAddr.getAddress1());
            address2TextField.setText(billAddr.getAddress2());
            address3TextField.setText(billAddr.getAddress3());
            address4TextField.setText(billAddr.getAddress4());
            cityIdTextField.setText(billAddr.getCityId());
            stateIdTextField.setText(billAddr.getStateId());
            countryIdTextField.setText(billAddr.getCountryId());
            zoneIdTextField.setText(billAddr.getZoneId());
            postalcodeTextField.setText(billAddr.getPostalcode());
            phoneTextField.setText(billAddr.getPhone());
            faxTextField.setText(billAddr.getFax());
            
            // Each lookup button is narrowed by its parent value, so state choices are limited to
            // the country and city choices to the state.
            stateIdLovButton.setSpecifiedParaId(billAddr.getCountryId());
            cityIdLovButton.setSpecifiedParaId(billAddr.getStateId());

            // The delivery address is taken from the home location, not from the supplier.
            SupplierAddr delvAddr = EpbCommonQueryUtility.getSupplierDeliveryAddresses(applicationHomeVariable.getHomeLocId());
            daddrNameTextField.setText(delvAddr.getName());
            daddress1TextField.setText(delvAddr.getAddress1());
            daddress2TextField.setText(delvAddr.getAddress2());
            daddress3TextField.setText(delvAddr.getAddress3());
            daddress4TextField.setText(delvAddr.getAddress4());
            dcityIdTextField.setText(delvAddr.getCityId());
            dstateIdTextField.setText(delvAddr.getStateId());
            dcountryIdTextField.setText(delvAddr.getCountryId());
            dzoneIdTextField.setText(delvAddr.getZoneId());
            dpostalcodeTextField.setText(delvAddr.getPostalcode());
            dphoneTextField.setText(delvAddr.getPhone());
            dfaxTextField.setText(delvAddr.getFax());
            
            dstateIdLovButton.setSpecifiedParaId(delvAddr.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(delvAddr.getStateId());

            EpbTableModel rfqlineTableModel = (EpbTableModel) rfqlineTable.getModel();

            for (int row = 0; row < rfqlineTableModel.getRowCount(); row++) {
                Map<String, Object> row_data = rfqlineTableModel.getColumnToValueMapping(row);

                // Line prices are recalculated for the new supplier only when the setting is "Y".
                // With the default "N", existing line prices are kept.
                if ("Y".equals(chgSuppPriceSetting)) {
                    PurchasePriceBean priceBean = getPrices(row_data);
                    row_data.put("LIST_PRICE", priceBean.getListPrice());
                    row_data.put("DISC_CHR", priceBean.getDiscChr());
                    row_data.put("DISC_NUM", priceBean.getDiscNum());
                    row_data.put("NET_PRICE", priceBean.getNetPrice());
                    row_data.put("PB_CODE", priceBean.getPbCode());
                    row_data.put("PB_PRICE", priceBean.getPbPrice());
                }

                String priCode = row_data.get("STK_ID") == null ? null : row_data.get("STK_ID").toString();

                if (priCode != null && !"".equals(priCode)) {
                    // The newest supplier stock mapping wins, since rows are sorted by REC_KEY in
                    // descending order.
                    List<StkmasSupp> stkmasSuppList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC", Arrays.asList(priCode, homeOrgId, lastSuppId));
                    if (stkmasSuppList != null && !stkmasSuppList.isEmpty()) {
                        StkmasSupp stkmasSupp = stkmasSuppList.get(0);
                        String refStkId = stkmasSupp.getStkIdSupp();
                        row_data.put("REF_STK_ID", refStkId);
                    } else {
                        // With no mapping, the reference id is blanked so a value left from the
                        // previous supplier does not remain. Lines with no stock id are left
                        // untouched.
                        row_data.put("REF_STK_ID", "");
                    }
                }
                
                // Each row is written back after its changes, so the table model sees the updated
                // values.
                rfqlineTableModel.setRow(row, row_data);                
            }

        } catch (Throwable th) {
            logger.log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        } finally {
            // The map stays null if turning triggers off threw, and then nothing is restored.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Retrieve location information and fill up the delivery address fields.
     */
    private void bringUpLocInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        Logger logger = Logger.getLogger(this.getClass().getName());

        try {
            // As with the supplier lookup, triggers tied to the location field are paused while
            // the delivery fields are filled.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, locIdTextField);

            String lastLocId = locIdTextField.getText();
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            if (lastLocId == null || lastLocId.length() == 0) {
                return;
            }

            // Unlike the supplier query, this lookup is not limited by organisation.
            EpLoc loc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ?", Arrays.asList(lastLocId));
            if (loc == null) {
                return;
            }

            // Only the delivery block is overwritten. The zone field is not set here, so it keeps
            // its prior value.
            daddrNameTextField.setText(loc.getName());
            daddress1TextField.setText(loc.getAddress1());
            daddress2TextField.setText(loc.getAddress2());
            daddress3TextField.setText(loc.getAddress3());
            daddress4TextField.setText(loc.getAddress4());
            dcityIdTextField.setText(loc.getCityId());
            dstateIdTextField.setText(loc.getStateId());
            dcountryIdTextField.setText(loc.getCountryId());
            dpostalcodeTextField.setText(loc.getPostalcode());
            dphoneTextField.setText(loc.getPhone());
            dfaxTextField.setText(loc.getFax());
            
            dstateIdLovButton.setSpecifiedParaId(loc.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(loc.getStateId());

        } catch (Throwable th) {
            logger.log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Runs once the header is initialised, passing a null pop type.
     */
    private void afterHeaderInitFinish() {
        bringUpRelatedInformationForDocumentHead(null);
    }

    private void bringUpRelatedInformationForDocumentHead(String popType) {
        // Related header information is fetched only once a supplier id is present.
        if ((suppIdTextField.getText() == null) || ("".equals(suppIdTextField.getText()))) {
            return;
        }

        EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, this, popType);
    }

    /**
     * By default the document is treated as modified.
     */
    private void calculateTotals(Boolean showTotalDialog) {
        calculateTotals(showTotalDialog, true);
    }

    /**
     * Recomputes the purchase totals from the line table and the header's currency, tax and
     * discount values, optionally showing them in a dialog.
     */
    private void calculateTotals(Boolean showTotalDialog, Boolean isDocumentModified) {
        Logger logger = Logger.getLogger(this.getClass().getName());

        try {
            String lineCountString, totalStkQtyString, grantTotalString,
                    totalTaxString, totalNetString, beforeDiscString, totalDiscString,
                    totalAftDiscString, totalWeightString, totalRetailString;

            String homeGrantTotalString, homeTotalTaxString, homeTotalNetString;

            EpbTableModel rfqlineTableModel = (EpbTableModel) rfqlineTable.getModel();
            // With no lines, the total fields are cleared to empty rather than set to zero, and no
            // totals query runs.
            if (rfqlineTableModel.getRowCount() == 0) {
                totalStkQtyTextField.setText(null);

                totalLineTotalTextField.setText(null);
                totalLineTaxTextField.setText(null);
                totalLineNetTextField.setText(null);
                totalRetailNetTextField.setText(null);

                return;
            }

            // A copy of the home variables is used with the app code set to "RFQ", so the shared
            // instance is left unchanged.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("RFQ");

            Map<String, Object> parameterM = new HashMap<String, Object>();
            parameterM.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            // When isDocumentModified is false, the header module's own modified state is used
            // instead of forcing true.
            parameterM.put("IS_MODIFIED", isDocumentModified ? true : onlineDocumentHeaderModule.isDocumentModified());

            // The call assumes a currency is selected; a null selection throws here and is
            // reported through the catch block.
            SpdocTotalsBean spdocTotalsBean = EpbCommonQueryUtility.getPurDocEditTotals(modifiedApplicationHomeVariable, currIdComboBox.getSelectedItem().toString(), currRateTextField.getText(), taxRateTextField.getText(), taxFlgCheckBox.isSelected(), discNumTextField.getText(), lumpsumDiscTextField.getText(), rfqlineTableModel, "", "",parameterM);

            lineCountString = spdocTotalsBean.getLineCountString();
            totalStkQtyString = spdocTotalsBean.getTotalStkQtyString();
            grantTotalString = spdocTotalsBean.getGrantTotalString();
            totalTaxString = spdocTotalsBean.getTotalTaxString();
            totalNetString = spdocTotalsBean.getTotalNetString();
            beforeDiscString = spdocTotalsBean.getBeforeDiscString();
            totalDiscString = spdocTotalsBean.getTotalDiscString();
            totalAftDiscString = spdocTotalsBean.getTotalAftDiscString();
            totalWeightString = spdocTotalsBean.getTotalWeightString();
            totalRetailString = spdocTotalsBean.getTotalRetailString();
            homeGrantTotalString = spdocTotalsBean.getHomeGrantTotalString();
            homeTotalTaxString = spdocTotalsBean.getHomeTotalTaxString();
            homeTotalNetString = spdocTotalsBean.getHomeTotalNetString();

            totalStkQtyTextField.setText(totalStkQtyString);
            totalLineTotalTextField.setText(grantTotalString);
            totalLineTaxTextField.setText(totalTaxString);
            totalLineNetTextField.setText(totalNetString);
            totalRetailNetTextField.setText(totalRetailString);
            // Values shown in the dialog come from the same totals bean, so they match the fields
            // set above.
            if (showTotalDialog) {
                TotalDialog stkControlDialog = new TotalDialog(this.applicationHomeVariable, discChrTextField.getText(), discNumTextField.getText(), taxRateTextField.getText(), lineCountString,
                    totalStkQtyString, totalWeightString, beforeDiscString, totalNetString, totalTaxString, grantTotalString, totalDiscString, totalAftDiscString, homeTotalNetString, homeTotalTaxString, homeGrantTotalString);

                stkControlDialog.setLocationRelativeTo(null);
                stkControlDialog.setVisible(true);
            }

        } catch (Throwable th) {
            logger.log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }


    /**
     * Sets RETAIL_NET_PRICE in the given row for a quantity of one at the picker's document date.
     * Non-string attribute values are passed as null.
     */
    private void getRetailNetPrice(Map<String, Object> row_data) {
        Logger logger = Logger.getLogger(this.getClass().getName());
        try {
            String pluId = row_data.get("PLU_ID") instanceof String ? (String) row_data.get("PLU_ID") : null;
            String stkId = row_data.get("STK_ID") instanceof String ? (String) row_data.get("STK_ID") : null;
            String stkattr1 = row_data.get("STKATTR1") instanceof String ? (String) row_data.get("STKATTR1") : null;
            String stkattr2 = row_data.get("STKATTR2") instanceof String ? (String) row_data.get("STKATTR2") : null;
            String stkattr3 = row_data.get("STKATTR3") instanceof String ? (String) row_data.get("STKATTR3") : null;
            String stkattr4 = row_data.get("STKATTR4") instanceof String ? (String) row_data.get("STKATTR4") : null;
            String stkattr5 = row_data.get("STKATTR5") instanceof String ? (String) row_data.get("STKATTR5") : null;

            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, this.docDateDatePicker.getDate());
            // A missing retail net price is stored as zero so the row always holds a number.
            row_data.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());

        } catch (Throwable th) {
            logger.log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            // On failure the price is still set, to zero, after the error is shown, so later
            // totals do not find the key missing.
            row_data.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

}
