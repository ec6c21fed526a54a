package com.solrolin.app.rncn.ui;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.Rncline;
import com.bririren.pst.entity.Rncmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

public class RNCN extends JInternalFrame implements EpbApplication {


    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();


    /**
     * Builds a new header with defaults taken from the home organisation, location, user, employee
     * and department. It starts with status 'A', today's document and delivery dates, the home
     * currency at rate 1, no lump-sum discount, and both flags set to 'N'.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Rncmas rncmas = new Rncmas();

        //Set default fields to some initial value, if needed
        rncmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        rncmas.setLocId(applicationHomeVariable.getHomeLocId());
        rncmas.setStatusFlg(new Character('A'));
        rncmas.setUserId(applicationHomeVariable.getHomeUserId());
        rncmas.setDocDate(new Date(System.currentTimeMillis()));
        rncmas.setDlyDate(new Date(System.currentTimeMillis()));
        rncmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        rncmas.setCurrRate(new BigDecimal("1"));

        String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
        // Any DiscFormat setting other than "B", including a missing one, means the discount is
        // stored as the amount taken off, so 0% means no discount. Under "B" it is stored as the
        // net percentage, so 100% means no discount.
        if (setId == null || "".equals(setId) || !"B".equals(setId)) {
            rncmas.setDiscChr("0%");
            rncmas.setDiscNum(new BigDecimal("0"));
        } else { //B: discount given as the net percentage
            rncmas.setDiscChr("100%");
            rncmas.setDiscNum(new BigDecimal("100"));
        }

        rncmas.setLumpsumDisc(new BigDecimal("0"));
        rncmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        rncmas.setDeptId(applicationHomeVariable.getHomeDeptId());


        rncmas.setConsignmentFlg(new Character('N'));
        rncmas.setTtCompletFlg(new Character('N'));

        return rncmas;
    }

    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // Missing values are read as "" so the equals checks below never meet a null; the map
            // is both read and updated in place.
            String PLU_ID = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String STK_ID = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String STKATTR1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String STKATTR2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String STKATTR3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String STKATTR4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String STKATTR5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            if (PLU_ID != null && !"".equals(PLU_ID)){
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), PLU_ID, "N");
                // Fast path: the PLU lookup result is accepted only when its stock id is empty and
                // equals the row's STK_ID (so STK_ID must be empty too) and every attribute
                // matches; an attribute of "*" on the row is compared as an empty string.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) && STK_ID.equals(pluBean.getStkId())
                    && (STKATTR1.equals("*") ? "":STKATTR1).equals(pluBean.getStkattr1())
                    && (STKATTR2.equals("*") ? "":STKATTR2).equals(pluBean.getStkattr2())
                    && (STKATTR3.equals("*") ? "":STKATTR3).equals(pluBean.getStkattr3())
                    && (STKATTR4.equals("*") ? "":STKATTR4).equals(pluBean.getStkattr4())
                    && (STKATTR5.equals("*") ? "":STKATTR5).equals(pluBean.getStkattr5())
                ){
                    // When the lookup reports a replacement PLU id, it overwrites PLU_ID in the
                    // map; a null replacement leaves the entry untouched, and in both cases the
                    // STK_ID fallback below is skipped.
                    if (!(pluBean.getNewPluId() == null ? PLU_ID:pluBean.getNewPluId()).equals(PLU_ID))
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    return;
                }
            }
            // Fallback: resolve a PLU id from the stock id and attributes, writing it back only if
            // one is found and differs; a row with no stock id gets PLU_ID cleared to null.
            if (STK_ID != null && !"".equals(STK_ID)){
                String GOT_PLU_ID = EpPluallutl.getPluId(applicationHomeVariable, STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, PLU_ID);
                if (GOT_PLU_ID != null && !GOT_PLU_ID.equals("") && !GOT_PLU_ID.equals(PLU_ID))
                    columnToValueMapping.put("PLU_ID", GOT_PLU_ID);

            } else {
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        // In back-end mode the row is left as it is and no lookup runs.
        if (epbTableModel.isBackEndMode()) return;

        // A missing key defaults to -1 so that toBigInteger below never meets a null.
        BigDecimal REC_KEY = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal MAS_REC_KEY = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal MAIN_REC_KEY = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");

        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : columnToValueMapping.get("LINE_TYPE").toString();
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        // A missing UOM ratio defaults to 1, meaning one unit of this measure counts as one base
        // unit.
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        // A PLU id and a store id are both required before any lookup; a row without either is
        // left unchanged.
        if (pluId.equals("") || storeId.equals(""))
            return;

        Rncline rncline = new Rncline();
        rncline.setRecKey(REC_KEY);
        rncline.setMasRecKey(MAS_REC_KEY.toBigInteger());
        rncline.setMainRecKey(MAIN_REC_KEY.toBigInteger());
        rncline.setStkId(stkId);
        rncline.setName(name);
        // charAt(0) assumes LINE_TYPE is not empty; a missing value becomes "" and throws
        // StringIndexOutOfBoundsException here.
        rncline.setLineType(lineType.charAt(0));
        rncline.setStkattr1(stkattr1);
        rncline.setStkattr2(stkattr2);
        rncline.setStkattr3(stkattr3);
        rncline.setStkattr4(stkattr4);
        rncline.setStkattr5(stkattr5);
        rncline.setStoreId(storeId);
        rncline.setUomId(uomId);
        rncline.setUom(uom);
        rncline.setUomRatio(uomRatio);

        //Call utility method
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, rncline, this);
    }

    /**
     * Overload used when only the map is at hand: it checks the same PLU and store preconditions,
     * then passes the header entity both as the source and as the target.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");

            if (pluId == null || pluId.equals("") || storeId == null || storeId.equals(""))
                return;

            //Call utility method
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Retrieves the currency exchange rate based upon document date
     * @return currency exchange rate
     */
    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        Date date = docDateDatePicker.getDate();

        // A missing document date falls back to today, so the rate lookup always receives a date.
        date = (date == null) ? new Date() : date;

        return EpbCommonQueryUtility.getSalesCurrRate(orgId, currId, date);
    }

    /**
     * Retrieves the tax rate based upon document date
     * @return tax rate
     */
    private BigDecimal getTaxRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String taxId = (String) taxIdComboBox.getSelectedItem();
        Date date = docDateDatePicker.getDate();

        // Same fallback as the currency rate: with no document date set, today's tax rate is used.
        date = (date == null) ? new Date() : date;

        return EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
    }

    /**
     * Wires header fields to recalculations. Each listener that writes to other bound fields turns
     * the UI triggers off first and back on afterwards, so those writes do not start further
     * listeners or loops.
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                    // A currency change only refreshes the rate; the totals are not recalculated
                    // here.
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);

                    currRateTextField.setText(getCurrencyRate().toString());

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });


            EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdComboBox);

                    taxRateTextField.setText(getTaxRate().toString());
                    // Totals depend on the tax rate, so they are recalculated after the rate field
                    // is updated and never before.
                    calculateTotals(false);

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });


            EpbApplicationUtility.findBinding(taxFlgCheckBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxFlgCheckBox);

                    calculateTotals(false);

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });


            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);

                    // The discount text is turned into a net value, for example "10%" to 90, which
                    // matches the "0%" with 0 and "100%" with 100 pairs set on new documents.
                    BigDecimal discNum = Calculator.getNetDiscount(discChrTextField.getText());

                    discNumTextField.setText(discNum.toString());

                    calculateTotals(false);

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });


            EpbApplicationUtility.findBinding(lumpsumDiscTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lumpsumDiscTextField);

                    calculateTotals(false);

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            // These triggers do not turn the other triggers off, so the fields they fill may start
            // their own listeners.
            EpbApplicationUtility.findBinding(custIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    String custId = custIdTextField.getText();
                    // Clearing the customer id also clears the name; the lookup below runs only
                    // for an id that is found in the list of values.
                    if (custId == null || custId.length() == 0) {
                        nameTextField.setText("");
                    }
                    if (custIdLovButton.getLov().validateFromResultList(custIdTextField.getText())) {
                        bringUpCustomerInformation();
                        bringUpRelatedInformationForDocumentHead(null);
                    }
                }
            });

            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {

                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });


            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                    // Both tax and currency rates depend on the document date, so both are fetched
                    // again, while the totals are not recalculated here.
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);

                    taxRateTextField.setText(getTaxRate().toString());
                    currRateTextField.setText(getCurrencyRate().toString());

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            // The button's first listener is taken out and called from inside the wrapper, so that
            // the normal list-of-values selection always finishes before the address fields are
            // filled.
            final ActionListener customerAddrLovButtonActionListener = customerAddrLovButton.getActionListeners()[0];
            customerAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
            customerAddrLovButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(final ActionEvent e) {
                    customerAddrLovButtonActionListener.actionPerformed(e);

                    Vector vector = customerAddrLovButton.getLov().getSelectedRecordVector();
                    // A null vector means nothing was selected, for example when the dialog was
                    // cancelled, and the address fields keep their values.
                    if (vector == null) {
                        return;
                    }

                    // The record key is expected in the last column of the selected row, as a
                    // string.
                    BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
                    CustomerAddr customerAddr = (CustomerAddr) EpbApplicationUtility.findEntityBeanWithRecKey(CustomerAddr.class, recKey);

                    daddrNameTextField.setText(customerAddr.getName());
                    daddress1TextField.setText(customerAddr.getAddress1());
                    daddress2TextField.setText(customerAddr.getAddress2());
                    daddress3TextField.setText(customerAddr.getAddress3());
                    daddress4TextField.setText(customerAddr.getAddress4());
                    dcityIdTextField.setText(customerAddr.getCityId());
                    dstateIdTextField.setText(customerAddr.getStateId());
                    dcountryIdTextField.setText(customerAddr.getCountryId());
                    dzoneIdTextField.setText(customerAddr.getZoneId());
                    dpostalcodeTextField.setText(customerAddr.getPostalcode());
                    dphoneTextField.setText(customerAddr.getPhone());
                    dfaxTextField.setText(customerAddr.getFax());
                }
            });

            EpbTableModel epbTableModel = (EpbTableModel) rnclineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Any work done on the line table, such as adding, editing or removing a line,
                    // recalculates the header totals.
                    calculateTotals(false, false);
                }
            });
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    private Rncmas componentBindingSource;
    private BindingGroup bindingGroup;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public GeneralLovButton customerAddrLovButton;
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public JTextField dcityIdTextField;
    public JTextField dcountryIdTextField;
    public JTextField dfaxTextField;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public JTextField dstateIdTextField;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField lumpsumDiscTextField;
    public JTextField nameTextField;
    public JTable rnclineTable;
    public JCheckBox taxFlgCheckBox;
    public OutputTaxComboBox taxIdComboBox;
    public JTextField taxRateTextField;
    // End of variables declaration//GEN-END:variables
}
