package com.solrolin.app.scrnn.ui;

import com.bririren.pst.entity.Scrnline;
import com.bririren.pst.entity.Scrnmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

public class SCRNN extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Scrnmas componentBindingSource;
    public GeneralSystemConstantComboBox crnTypeComboBox;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField lumpsumDiscTextField;
    public JTextField nameTextField;
    public JTable scrnclrTable;
    public JTable scrnlineTable;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JCheckBox taxFlgCheckBox;
    public JTextField taxIdTextField;
    public JTextField taxRateTextField;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    private BindingGroup bindingGroup;

    /**
     * Builds the default header for a new document. It is stamped with the home org, location,
     * user, employee and department, the status flag 'A', today's document and delivery dates, and
     * the home currency at rate 1.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
    	Scrnmas scrnmas = new Scrnmas();
    	scrnmas.setOrgId(applicationHomeVariable.getHomeOrgId());
    	scrnmas.setLocId(applicationHomeVariable.getHomeLocId());
    	scrnmas.setStatusFlg(new Character('A'));
    	scrnmas.setUserId(applicationHomeVariable.getHomeUserId());
    	scrnmas.setDocDate(new Date(System.currentTimeMillis()));
    	scrnmas.setDlyDate(new Date(System.currentTimeMillis()));

    	scrnmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
    	scrnmas.setCurrRate(new BigDecimal("1"));



        // Under the "B" discount format the discount is entered as the percentage kept, so the
        // neutral default is "100%" (100). Under any other format it is the percentage taken off,
        // so the default is "0%" (0).
        String setId = EpbCommonQueryUtility.getSetting("DiscFormat");

        if (setId != null && !"".equals(setId) && "B".equals(setId)) {
            scrnmas.setDiscChr("100%");
            scrnmas.setDiscNum(new BigDecimal("100"));
        } else {
            scrnmas.setDiscChr("0%");
            scrnmas.setDiscNum(new BigDecimal("0"));
        }

    	scrnmas.setLumpsumDisc(new BigDecimal("0"));






 scrnmas.setEmpId(applicationHomeVariable.getHomeEmpId());
    	scrnmas.setDeptId(applicationHomeVariable.getHomeDeptId());

    	// The type and transaction flag are set only for the listed setting values. Any other
    	// value, including null, leaves the field unset on the new header.
    	String defTypeSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFTYPE");
        if ("A".equals(defTypeSetId)) {
            scrnmas.setCrnType(new Character('A'));
        } else if ("B".equals(defTypeSetId)) {
            scrnmas.setCrnType(new Character('B'));
        } else if ("C".equals(defTypeSetId)) {
            scrnmas.setCrnType(new Character('C'));
        }

        String defTransactSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "TRANSACTIONFLG");
        if ("N".equals(defTransactSetId)) {
            scrnmas.setTransactionFlg(new Character('N'));
        } else if ("Y".equals(defTransactSetId)) {
            scrnmas.setTransactionFlg(new Character('Y'));
        }


    	return scrnmas;
    }

    private void bringUpPluId(final Map<String, Object> columnToValueMapping) {
        try {
            final String pluId = ((columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID"));
            final String stkId = ((columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID"));
            final String toStattr1 = ((columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1"));
            final String toStattr2 = ((columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2"));
            final String toStattr3 = ((columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3"));
            final String toStattr4 = ((columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4"));
            final String toStattr5 = ((columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5"));
            if (pluId != null && !"".equals(pluId)) {
                final String setFlg = "N";
                final PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "N");
                // The PLU is kept as entered only when the lookup returns a bean whose stock id is
                // blank and also equals the row's stock id, and each of the five attributes
                // matches. A row attribute of "*" is compared as "", so a wildcard row matches a
                // bean with an empty attribute.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) && stkId.equals(pluBean.getStkId()) && ((toStattr1.equals("*")) ? "" : toStattr1).equals(pluBean.getStkattr1()) && ((toStattr2.equals("*")) ? "" : toStattr2).equals(pluBean.getStkattr2()) && ((toStattr3.equals("*")) ? "" : toStattr3).equals(pluBean.getStkattr3()) && ((toStattr4.equals("*")) ? "" : toStattr4).equals(pluBean.getStkattr4()) && ((toStattr5.equals("*")) ? "" : toStattr5).equals(pluBean.getStkattr5())) {
                    // When the bean names a replacement PLU, the row is switched to it; otherwise
                    // the entered PLU stays and the method ends without the stock-id lookup below.
                    final String fmPluId = (pluBean.getNewPluId() == null) ? pluId : pluBean.getNewPluId();
                    if (!fmPluId.equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }
            // With no stock id there is nothing to derive a PLU from, so the row's PLU is cleared
            // rather than left pointing at stock the row no longer names.
            if (stkId == null || "".equals(stkId)) {
                columnToValueMapping.put("PLU_ID", null);
            } else {
                final String _pluId = EpPluallutl.getPluId(this.applicationHomeVariable, stkId, toStattr1, toStattr2, toStattr3, toStattr4, toStattr5, pluId);
                // The derived PLU is written back only when it is non-empty and differs from the
                // current one. This avoids a redundant put and never blanks an entered PLU.
                if (_pluId != null && !_pluId.equals("") && !_pluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", _pluId);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping, final EpbTableModel epbTableModel) {
        // In back-end mode rows are filled by code, not by the user, so the lookup of related line
        // information is skipped.
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        // Missing keys default to -1 so the BigInteger conversions below never see null. A new,
        // unsaved line therefore carries -1 as its keys.
        final BigDecimal recKey = (BigDecimal)((columnToValueMapping.get("REC_KEY") == null) ? new BigDecimal("-1") : columnToValueMapping.get("REC_KEY"));
        final BigDecimal masRecKey = (BigDecimal)((columnToValueMapping.get("MAS_REC_KEY") == null) ? new BigDecimal("-1") : columnToValueMapping.get("MAS_REC_KEY"));
        final BigDecimal mainRecKey = (BigDecimal)((columnToValueMapping.get("MAIN_REC_KEY") == null) ? new BigDecimal("-1") : columnToValueMapping.get("MAIN_REC_KEY"));
        final String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : ((String)columnToValueMapping.get("PLU_ID"));
        final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : ((String)columnToValueMapping.get("STK_ID"));
        final String name = (columnToValueMapping.get("NAME") == null) ? "" : ((String)columnToValueMapping.get("NAME"));
        final String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "" : ((String)columnToValueMapping.get("LINE_TYPE"));
        final String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : ((String)columnToValueMapping.get("STKATTR1"));
        final String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : ((String)columnToValueMapping.get("STKATTR2"));
        final String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : ((String)columnToValueMapping.get("STKATTR3"));
        final String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : ((String)columnToValueMapping.get("STKATTR4"));
        final String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : ((String)columnToValueMapping.get("STKATTR5"));

        final String storeId = (columnToValueMapping.get("STORE_ID") == null) ? "" : ((String)columnToValueMapping.get("STORE_ID"));

        final String uomId = (columnToValueMapping.get("UOM_ID") == null) ? "" : ((String)columnToValueMapping.get("UOM_ID"));
        final String uom = (columnToValueMapping.get("UOM") == null) ? "" : ((String)columnToValueMapping.get("UOM"));
        // A missing UOM ratio defaults to 1, so quantities pass through unscaled.
        final BigDecimal uomRatio = (BigDecimal)((columnToValueMapping.get("UOM_RATIO") == null) ? new BigDecimal("1") : columnToValueMapping.get("UOM_RATIO"));

        // Related information needs both a PLU and a store; without either, the line is left as it
        // is.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }
        final Scrnline scrnline = new Scrnline();
        scrnline.setRecKey(recKey);
        scrnline.setMasRecKey(masRecKey.toBigInteger());
        scrnline.setMainRecKey(mainRecKey.toBigInteger());
        scrnline.setStkId(stkId);
        scrnline.setName(name);
        scrnline.setLineType(lineType.charAt(0));
        scrnline.setStkattr1(stkattr1);
        scrnline.setStkattr2(stkattr2);
        scrnline.setStkattr3(stkattr3);
        scrnline.setStkattr4(stkattr4);
        scrnline.setStkattr5(stkattr5);
        scrnline.setStoreId(storeId);
        scrnline.setUomId(uomId);
        scrnline.setUom(uom);
        scrnline.setUomRatio(uomRatio);
        // A temporary Scrnline is built only to carry the row values into the shared lookup; it is
        // not attached to the table model.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(this.applicationHomeVariable, this.componentBindingSource, scrnline, this);
    }

    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping) {
        try {
            final String pluId = (String)columnToValueMapping.get("PLU_ID");
            final String storeId = (String)columnToValueMapping.get("STORE_ID");
            if (pluId == null || pluId.equals("") || storeId == null || storeId.equals("")) {
                return;
            }
            // This overload passes the header bean as both document and line, so the lookup runs
            // against header fields rather than a table row.
            EpbApplicationUtility.getRelatedInformationForDocumentLine(this.applicationHomeVariable, this.componentBindingSource, this.componentBindingSource, this);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private BigDecimal getCurrencyRate() {
        final String orgId = this.applicationHomeVariable.getHomeOrgId();
        final String currId = (String)this.currIdComboBox.getSelectedItem();
        // With no document date picked, today is used, so the rate lookup always gets a date.
        final Date date = (this.docDateDatePicker.getDate() == null) ? new Date() : this.docDateDatePicker.getDate();
        final BigDecimal currencyRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, date);
        return currencyRate;
    }

    private BigDecimal getTaxRate() {
        final String orgId = this.applicationHomeVariable.getHomeOrgId();
        final String taxId = this.taxIdTextField.getText();
        // Same date fallback as the currency rate, so tax and currency rates are looked up for the
        // same day.
        final Date date = (this.docDateDatePicker.getDate() == null) ? new Date() : this.docDateDatePicker.getDate();
        final BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
        return taxRate;
    }

    /**
     * Wires field changes to dependent recalculations. Each listener that writes other bound
     * fields first turns UI triggers off and turns them back on afterwards. Without this, writing
     * the rate, tax or discount field would fire that field's own listener and start cascading
     * updates.
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(this.currIdComboBox, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final Map<Binding, List<UiTriggerBindingListener>> triggerList = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    // The currency rate is re-read for the newly chosen currency on the current
                    // document date.
                    SCRNN.this.currRateTextField.setText(SCRNN.this.getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(triggerList);
                }
            });
            EpbApplicationUtility.findBinding(this.taxIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final Map<Binding, List<UiTriggerBindingListener>> triggerList = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdTextField);
                    SCRNN.this.taxRateTextField.setText(SCRNN.this.getTaxRate().toString());
                    // Totals are recomputed after the tax rate is written, so they use the new
                    // rate.
                    SCRNN.this.calculateTotals(Boolean.valueOf(false));
                    EpbApplicationUtility.turnOnUiTriggers(triggerList);
                }
            });
            EpbApplicationUtility.findBinding(this.discChrTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final Map<Binding, List<UiTriggerBindingListener>> triggerList = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    // The discount text, such as "10%", is turned into its numeric form for the
                    // discount number field before totals are recomputed.
                    final BigDecimal discNum = Calculator.getNetDiscount(SCRNN.this.discChrTextField.getText());
                    SCRNN.this.discNumTextField.setText(discNum.toString());
                    SCRNN.this.calculateTotals(Boolean.valueOf(false));
                    EpbApplicationUtility.turnOnUiTriggers(triggerList);
                }
            });
            EpbApplicationUtility.findBinding(this.taxFlgCheckBox, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final Map<Binding, List<UiTriggerBindingListener>> triggerList = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxFlgCheckBox);
                    SCRNN.this.calculateTotals(Boolean.valueOf(false));
                    EpbApplicationUtility.turnOnUiTriggers(triggerList);
                }
            });
            EpbApplicationUtility.findBinding(this.suppIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final String suppId = SCRNN.this.suppIdTextField.getText();
                    // Clearing the supplier also clears the shown name, because the lookup below
                    // is not run for an empty id.
                    if (suppId == null || suppId.length() == 0) {
                        SCRNN.this.nameTextField.setText("");
                    }
                    // Supplier details and header information are pulled only when the id is one
                    // the LOV accepts. Typing a partial or unknown id changes nothing else.
                    if (suppIdLovButton.getLov().validateFromResultList(SCRNN.this.suppIdTextField.getText())) {
                        SCRNN.this.bringUpSupplierInformation();
                        SCRNN.this.bringUpRelatedInformationForDocumentHead(null);
                    }
                }
            });
            EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    if (empIdLovButton.getLov().validateFromResultList(SCRNN.this.empIdTextField.getText())) {
                        SCRNN.this.bringUpEmpInformation();
                    }
                }
            });
            EpbApplicationUtility.findBinding(this.docDateDatePicker, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final Map<Binding, List<UiTriggerBindingListener>> triggerList = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);
                    // A new document date changes the delivery date and both dated rates, so all
                    // three are refreshed together with triggers off.
                    getDlyDate();
                    SCRNN.this.taxRateTextField.setText(SCRNN.this.getTaxRate().toString());
                    SCRNN.this.currRateTextField.setText(SCRNN.this.getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(triggerList);
                }
            });
            EpbApplicationUtility.findBinding(this.termIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    // The delivery date is recomputed only for a term id the LOV accepts.
                    if (termIdLovButton.getLov().validateFromResultList(SCRNN.this.termIdTextField.getText())) {
                        final Map<Binding, List<UiTriggerBindingListener>> triggerList = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, termIdTextField);
                        getDlyDate();
                        EpbApplicationUtility.turnOnUiTriggers(triggerList);
                    }
                }
            });
            // This listener writes no bound field, so it runs without turning triggers off.
            EpbApplicationUtility.findBinding(this.lumpsumDiscTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    SCRNN.this.calculateTotals(Boolean.valueOf(false));
                }
            });
            // Changing the type re-derives account, tax id and tax rate for every line that
            // resolves to a stock master. When no account info is found, those three columns are
            // set to null rather than kept.
            EpbApplicationUtility.findBinding(this.crnTypeComboBox, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent propertyStateEvent) {
                    final EpbTableModel scrnrlineEpbTableModel = (EpbTableModel) scrnlineTable.getModel();
                    final int rowCount = scrnrlineEpbTableModel.getRowCount();
                    for (int r = 0; r < rowCount; ++r) {
                        final Map<String, Object> columnToValueMapping = scrnrlineEpbTableModel.getColumnToValueMapping(r);
                        final Stkmas stkmas = getStkmas(columnToValueMapping);
                        if (stkmas != null) {
                            final StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), SCRNN.this.docDateDatePicker.getDate(), (SCRNN.this.crnTypeComboBox.getSelectedItem() == null) ? null : SCRNN.this.crnTypeComboBox.getSelectedItem().toString());
                            columnToValueMapping.put("ACC_ID", (stkAccInfoBean == null) ? null : stkAccInfoBean.getAccId());
                            columnToValueMapping.put("TAX_ID", (stkAccInfoBean == null) ? null : stkAccInfoBean.getTaxId());
                            columnToValueMapping.put("TAX_RATE", (stkAccInfoBean == null) ? null : stkAccInfoBean.getTaxRate());
                            // Each row is written back with setRow so the table model sees the
                            // change.
                            scrnrlineEpbTableModel.setRow(r, columnToValueMapping);
                        }
                    }
                }
            });
            final EpbTableModel epbTableModel = (EpbTableModel)this.scrnlineTable.getModel();
            final DataModel dataModel = epbTableModel.getDataModel();
            // After any work on the line model, such as a load, insert or delete, header totals
            // are recomputed from the lines.
            dataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(final DataModelEvent dataModelEvent) {
                    SCRNN.this.calculateTotals(Boolean.valueOf(false), Boolean.valueOf(false));
                }
            });
            final EpbTableModel crnclrEpbTableModel = (EpbTableModel)this.scrnclrTable.getModel();
            final DataModel crnclrDataModel = crnclrEpbTableModel.getDataModel();
            // The second table keeps its own totals, recomputed whenever its model finishes work.
            crnclrDataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(final DataModelEvent dataModelEvent) {
                    SCRNN.this.calculateCrnclrTotals();
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
