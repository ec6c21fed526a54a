package com.solrolin.app.son.ui;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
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
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Sales document window. The head binds to a Somas, with line, kit and payment tables below it.
 * Field changes recalculate rates and totals through binding triggers.
 */
public class SON extends JInternalFrame implements EpbApplication, ActionListener {

    //程序主目录
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Only "Y" lets the data model listener enable and disable the purge button. The default "N"
     * leaves the button untouched.
     */
    private String purgeInsufficientQtySetting = "N";

    //单据头实体所对应的数据绑定源
    private Somas componentBindingSource;

    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public GeneralLovButton customerAddrLovButton;
    public GeneralLovButton customerAddrLovButton1;
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public JTextField dattnToTextField;
    public JTextField dcityIdTextField;
    public JTextField dcountryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField dfaxTextField;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JXDatePicker dlyDateDatePicker;
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public JTextField dstateIdTextField;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField lumpsumDiscTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField nameTextField;
    public JButton pbPurgeInsufficientQtyButton;
    public JTable solineKitTable;
    public JTable solineTable;
    public JTable somasPaymentTable;
    public JCheckBox taxFlgCheckBox;
    public OutputTaxComboBox taxIdComboBox;
    public JTextField taxRateTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;

    //单据主细表关系容器
    private BindingGroup bindingGroup;

    /**
     * Fills in related data for one document line from its column values. It does nothing in
     * back-end mode, or when PLU_ID or STORE_ID is empty.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        if (epbTableModel.isBackEndMode()) {
            return;
        }

        // Missing keys become -1 rather than null, so the toBigInteger calls below always have a
        // value to convert.
        final BigDecimal recKey = (columnToValueMapping.get("REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        final BigDecimal masRecKey = (columnToValueMapping.get("MAS_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        final BigDecimal mainRecKey = (columnToValueMapping.get("MAIN_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        final String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
        final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
        final String name = (columnToValueMapping.get("NAME") == null) ? "" : (String) columnToValueMapping.get("NAME");
        final String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "" : (String) columnToValueMapping.get("LINE_TYPE");
        final String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1");
        final String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2");
        final String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3");
        final String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4");
        final String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5");
        final String storeId = (columnToValueMapping.get("STORE_ID") == null) ? "" : (String) columnToValueMapping.get("STORE_ID");
        final String uomId = (columnToValueMapping.get("UOM_ID") == null) ? "" : (String) columnToValueMapping.get("UOM_ID");
        final String uom = (columnToValueMapping.get("UOM") == null) ? "" : (String) columnToValueMapping.get("UOM");
        // A missing UOM ratio is treated as 1, meaning one line unit equals one base unit.
        final BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") == null) ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        // Without both a PLU and a store the line cannot be resolved, so no Soline is built and
        // nothing is looked up.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        Soline soline = new Soline();
        soline.setRecKey(recKey);
        // toBigInteger drops any fraction, so 12.7 becomes 12. The rec keys are expected to be
        // whole numbers.
        soline.setMasRecKey(masRecKey.toBigInteger());
        soline.setMainRecKey(mainRecKey.toBigInteger());
        soline.setStkId(stkId);
        soline.setName(name);
        soline.setLineType(lineType.charAt(0));
        soline.setStkattr1(stkattr1);
        soline.setStkattr2(stkattr2);
        soline.setStkattr3(stkattr3);
        soline.setStkattr4(stkattr4);
        soline.setStkattr5(stkattr5);
        soline.setStoreId(storeId);
        soline.setUomId(uomId);
        soline.setUom(uom);
        soline.setUomRatio(uomRatio);
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, soline, this);
    }

    /**
     * Looks up the sales rate for the selected currency. An empty document date falls back to the
     * current date.
     */
    private BigDecimal getSalesCurrencyRate() {
        final String orgId = applicationHomeVariable.getHomeOrgId();
        final String currId = (String) currIdComboBox.getSelectedItem();
        final Date date = (docDateDatePicker.getDate() == null) ? new Date() : docDateDatePicker.getDate();

        return EpbCommonQueryUtility.getSalesCurrRate(orgId, currId, date);
    }

    /**
     * Looks up the rate for the selected tax id. An empty document date falls back to the current
     * date.
     */
    private BigDecimal getTaxRate() {
        final String orgId = applicationHomeVariable.getHomeOrgId();
        final String taxId = (String) taxIdComboBox.getSelectedItem();
        final Date date = (docDateDatePicker.getDate() == null) ? new Date() : docDateDatePicker.getDate();

        return EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
    }

    private void setupListeners() {
        try {
            // 让表格类拥有表格操作相关菜单
            solineTable.addMouseListener(new MouseAdapter() {

                // The popup trigger is checked on both press and release because platforms differ
                // on which of these events reports it.
                public void mousePressed(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                public void mouseReleased(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                private void showMenu(MouseEvent e) {
                    Point point = e.getPoint();
                    int rowIndex = solineTable.rowAtPoint(point);
                    // -1 means the click fell outside every row, so no menu is shown.
                    if (rowIndex == -1) {
                        return;
                    }
                    // The row under the cursor is selected first, so the menu acts on that row.
                    solineTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                    SoFunctionTableMenu menu = new SoFunctionTableMenu(applicationHomeVariable, SON.this);
                    menu.show(solineTable, e.getX(), e.getY());
                }
            });

            solineTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Intermediate events during a drag are skipped, so the updates run once per
                    // settled selection.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // false marks the main line table; the kit table below passes true.
                    setPurUomLovPara(false);
                    setLineStkNameEnable();
                }
            });

            solineKitTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    setPurUomLovPara(true);
                }
            });

        } catch (Throwable listenerThrowable) {
            // Any failure is logged and shown to the user. Listeners added before the failure stay
            // registered, and the rest are skipped.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), listenerThrowable.getMessage(), listenerThrowable);
            EpbExceptionMessenger.showExceptionMessage(listenerThrowable);
        }
    }

    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    // Triggers on the other bindings are turned off while the rate is written.
                    // This stops that write from firing their listeners in turn. They must be
                    // turned back on with the returned mapping.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(SON.this.bindingGroup, currIdComboBox);
                    currRateTextField.setText(getSalesCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(SON.this.bindingGroup, taxIdComboBox);
                    taxRateTextField.setText(getTaxRate().toString());
                    // The new tax rate is written before the totals are recalculated, so the
                    // totals use it.
                    calculateTotals(false);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            EpbApplicationUtility.findBinding(taxFlgCheckBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(SON.this.bindingGroup, taxFlgCheckBox);
                    calculateTotals(false);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(SON.this.bindingGroup, discChrTextField);
                    // The net discount is derived from the discount text by Calculator. Only the
                    // numeric result is kept in the disc num field.
                    BigDecimal discNum = Calculator.getNetDiscount(discChrTextField.getText());
                    discNumTextField.setText(discNum.toString());
                    calculateTotals(false);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            EpbApplicationUtility.findBinding(custIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    String custId = custIdTextField.getText();
                    // An emptied customer id clears the name, but the lookup below still runs on
                    // the empty text.
                    if (custId == null || custId.length() == 0) {
                        nameTextField.setText("");
                    }
                    // Customer details and head defaults are loaded only when the id matches an
                    // entry in the LOV result list.
                    if (custIdLovButton.getLov().validateFromResultList(custIdTextField.getText())) {
                        bringUpCustomerInformation();
                        bringUpRelatedInformationForDocumentHead(null);
                    }
                }
            });

            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });

            EpbApplicationUtility.findBinding(deptIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (deptIdLovButton.getLov().validateFromResultList(deptIdTextField.getText())) {
                        bringUpDeptInformation();
                    }
                }
            });

            // Unlike the other triggers, this one recalculates without turning other triggers off.
            EpbApplicationUtility.findBinding(lumpsumDiscTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    calculateTotals(false);
                }
            });

            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(SON.this.bindingGroup, docDateDatePicker);
                    // The delivery date is replaced only when one can be derived from the new
                    // document date. A null result keeps the current delivery date.
                    Date dlyDate = getDlyDate(docDateDatePicker.getDate());
                    if (dlyDate != null) {
                        dlyDateDatePicker.setDate(dlyDate);
                    }
                    // Tax and currency rates depend on the document date, so both are fetched
                    // again.
                    taxRateTextField.setText(getTaxRate().toString());
                    currRateTextField.setText(getSalesCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            //增加收货客户扩展按钮事件
            final ActionListener customerAddrLovButtonActionListener = customerAddrLovButton.getActionListeners()[0];
            customerAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);//注销原事件
            customerAddrLovButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    customerAddrLovButtonActionListener.actionPerformed(e);
                    Vector vector = customerAddrLovButton.getLov().getSelectedRecordVector();
                    // A null selection leaves all delivery address fields unchanged.
                    if (vector == null) {
                        return;
                    }
                    // The last element of the selected record holds the address rec key as a
                    // String. For example, "1024" is looked up as rec key 1024.
                    final BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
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
                    dattnToTextField.setText(customerAddr.getAttnTo());
                }
            });

            //增加第二个收货客户扩展按钮事件
            final ActionListener customerAddrLovButtonActionListener1 = customerAddrLovButton1.getActionListeners()[0];
            customerAddrLovButton1.removeActionListener(customerAddrLovButtonActionListener1);//注销原事件
            customerAddrLovButton1.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    customerAddrLovButtonActionListener1.actionPerformed(e);
                    Vector vector = customerAddrLovButton1.getLov().getSelectedRecordVector();
                    if (vector == null) {
                        return;
                    }
                    final BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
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
                    dattnToTextField.setText(customerAddr.getAttnTo());
                }
            });

            EpbApplicationUtility.findBinding(markingTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (markingLovButton.getLov().validateFromResultList(markingTextField.getText())) {
                        bringUpMarkingInformation();
                    }
                }
            });

            EpbApplicationUtility.findBinding(vslIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (vslIdLovButton.getLov().validateFromResultList(vslIdTextField.getText())) {
                        bringUpVslInformation();
                    }
                }
            });

            final EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    // The purge button is disabled while the line data model is busy, and only
                    // when the setting is "Y".
                    if ("Y".equals(purgeInsufficientQtySetting)) {
                        pbPurgeInsufficientQtyButton.setEnabled(false);
                    }
                    super.dataModelWorkCancelled(dataModelEvent);
                }

                @Override
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                    if ("Y".equals(purgeInsufficientQtySetting)) {
                        pbPurgeInsufficientQtyButton.setEnabled(false);
                    }
                    super.dataModelWorkStarted(dataModelEvent);
                }

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    if ("Y".equals(purgeInsufficientQtySetting)) {
                        // The purge button is enabled again once loading finishes. With any other
                        // setting the button is never toggled here.
                        pbPurgeInsufficientQtyButton.setEnabled(true);
                    }
                    // Totals are recalculated after every completed load of the lines.
                    calculateTotals(false, false);
                }
            });

            final EpbTableModel somasPayEpbTableModel = (EpbTableModel) somasPaymentTable.getModel();

            DataModel invpayDataModel = somasPayEpbTableModel.getDataModel();
            // Payment totals are kept separate from line totals and are recalculated after each
            // payment load.
            invpayDataModel.addDataModelListener(new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateSomasPayTotals();
                }
            });
        } catch (Throwable trggerExp) {
            // Same handling as above: triggers bound before the failure remain active, and later
            // ones are never added.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), trggerExp.getMessage(), trggerExp);
            EpbExceptionMessenger.showExceptionMessage(trggerExp);
        }
    }
}
