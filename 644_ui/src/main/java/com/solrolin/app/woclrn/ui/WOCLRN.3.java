package com.solrolin.app.woclrn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.bririren.pst.entity.Woclrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class WOCLRN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final GeneralLovTextField optGeneralLovTextField = new GeneralLovTextField("WOOPT2", applicationHomeVariable);
    private com.bririren.pst.entity.Woclrmas componentBindingSource;
    public javax.swing.JTextField daddrNameTextField;
    public javax.swing.JTextField daddress1TextField;
    public javax.swing.JTextField daddress2TextField;
    public javax.swing.JTextField daddress3TextField;
    public javax.swing.JTextField daddress4TextField;
    public com.solrolin.epblovext.ui.GeneralLovButton dcityIdLovButton;
    public javax.swing.JTextField dcityIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton dcountryIdLovButton;
    public javax.swing.JTextField dcountryIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField dfaxTextField;
    public javax.swing.JTextField dphoneTextField;
    public javax.swing.JTextField dpostalcodeTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton dstateIdLovButton;
    public javax.swing.JTextField dstateIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton dzoneIdLovButton;
    public javax.swing.JTextField dzoneIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton suppIdLovButton;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JTextField suppNameTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton supplierAddrLovButton;
    public com.solrolin.epblovext.ui.GeneralLovButton woDocIdLovButton;
    public javax.swing.JTextField woDocIdTextField;
    public javax.swing.JTextField woRecKeyTextField;
    public javax.swing.JTable woclrlineTable;
    public com.solrolin.epblovext.ui.GeneralLovButton wotypeIdLovButton;
    public javax.swing.JTextField wotypeIdTextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /**
     * The same fixed list of line columns is editable whatever the reference values are; an empty
     * array is returned only if building it fails.
     */
    private String[] doGetFactualEditableColumnsForWoclrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] masterColumns = {"LINE_NO", "STK_ID", "NAME", "MODEL", "INVMOVE_ID", "STK_QTY", "STK_VALUE", "UOM_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "STORE_ID", "OPT_ID", "REF1", "REF2", "REF3", "REF4", "REMARK"
            };
            return masterColumns;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    /**
     * Builds default values for a new line under the current header. On failure it shows the error
     * and returns an empty map, so the new line gets no defaults.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWoclrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both MAIN_REC_KEY and MAS_REC_KEY take the header's REC_KEY from the reference
            // mapping.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A provisional negative REC_KEY built from the current time, e.g. 1700000000000 ms
            // gives -1700000000000. Two lines created in the same millisecond get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(woclrlineTable, "LINE_NO");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal costPrice = new BigDecimal("1");
            // These reassignments leave the final defaults as quantity 1 and cost price 0.
            stkQty = new BigDecimal("1");
            costPrice = new BigDecimal("0");
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("STORE_ID", storeId);
            // The store name is looked up from the home location's default store id so the new
            // line shows both.
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("COST_PRICE", costPrice);
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * A new header starts with status 'A', work order type 'M', today's date, and the home org,
     * location, user, employee, department and default store.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Woclrmas matrmas = new Woclrmas();
        matrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        matrmas.setLocId(applicationHomeVariable.getHomeLocId());
        matrmas.setStatusFlg(new Character('A'));
        matrmas.setWoType(new Character('M'));
        matrmas.setUserId(this.applicationHomeVariable.getHomeUserId());
        matrmas.setDocDate(new Date(System.currentTimeMillis()));
        matrmas.setEmpId(this.applicationHomeVariable.getHomeEmpId());
        matrmas.setDeptId(this.applicationHomeVariable.getHomeDeptId());
        matrmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        return matrmas;
    }

    /**
     * Sets the option LOV parameter to the line's WO_REC_KEY, or to null when the mapping or the
     * key is missing. The value must be a BigInteger, otherwise the cast fails and the error is
     * shown.
     */
    private void setPara(Map<String, Object> columnToValueMapping) {
        try {
            if (columnToValueMapping == null) {
                this.optGeneralLovTextField.setParaId(null);
            } else {
                BigInteger woRecKey = (columnToValueMapping.get("WO_REC_KEY") == null) ? null : (BigInteger) columnToValueMapping.get("WO_REC_KEY");
                if (woRecKey == null) {
                    optGeneralLovTextField.setParaId(null);
                } else {
                    optGeneralLovTextField.setParaId(woRecKey.toString());
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupTriggers() {
        try {

            EpbApplicationUtility.findBinding(this.suppIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                        bringUpSupplierInformation();
                    }
                }
            });
            EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });

            // wrap the default LOV action so the chosen address fills the delivery fields
            ActionListener customerAddrLovButtonActionListener = this.supplierAddrLovButton.getActionListeners()[0];
            // The original LOV listener is removed and then called first inside the wrapper, so
            // the LOV dialog runs and records its selection before the address fields are filled;
            // leaving it attached would run it a second time.
            this.supplierAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
            this.supplierAddrLovButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent actionEvent) {
                    customerAddrLovButtonActionListener.actionPerformed(actionEvent);
                    Vector resultVector = supplierAddrLovButton.getLov().getSelectedRecordVector();
                    // A null vector means nothing was chosen, so the delivery fields are left as
                    // they were.
                    if (resultVector == null) {
                        return;
                    }
                    // The selected record vector's last element is taken as the address REC_KEY in
                    // string form; an empty vector would throw here and the handler has no catch.
                    BigDecimal recKey = new BigDecimal((String) resultVector.get(resultVector.size() - 1));
                    SupplierAddr supplierAddr = (SupplierAddr) EpbApplicationUtility.findEntityBeanWithRecKey(SupplierAddr.class, Arrays.asList(new Object[]{recKey}));
                    daddrNameTextField.setText(supplierAddr.getName());
                    daddress1TextField.setText(supplierAddr.getAddress1());
                    daddress2TextField.setText(supplierAddr.getAddress2());
                    daddress3TextField.setText(supplierAddr.getAddress3());
                    daddress4TextField.setText(supplierAddr.getAddress4());
                    dcityIdTextField.setText(supplierAddr.getCityId());
                    dstateIdTextField.setText(supplierAddr.getStateId());
                    dcountryIdTextField.setText(supplierAddr.getCountryId());
                    dzoneIdTextField.setText(supplierAddr.getZoneId());
                    dpostalcodeTextField.setText(supplierAddr.getPostalcode());
                    dphoneTextField.setText(supplierAddr.getPhone());
                    dfaxTextField.setText(supplierAddr.getFax());
                }
            });
            EpbApplicationUtility.findBinding(this.woDocIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    // Work order details are loaded only when the typed id matches an entry in the
                    // LOV result list.
                    if (woDocIdLovButton.getLov().validateFromResultList(woDocIdTextField.getText())) {
                        bringUpWorkOrderInformation();
                    }
                    // Clearing the work order id also clears WO_REC_KEY on the bound entity and in
                    // its text field. Triggers on the woDocId binding are switched off meanwhile
                    // so these writes do not refire this listener.
                    if (woDocIdTextField.getText() == null || woDocIdTextField.getText().length() == 0) {
                        Map<Binding, List<UiTriggerBindingListener>> bindingToUiTriggerListeners = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, woDocIdTextField);
                        componentBindingSource.setWoRecKey(null);
                        woRecKeyTextField.setText(null);
                        EpbApplicationUtility.turnOnUiTriggers(bindingToUiTriggerListeners);
                    }
                }
            });
            EpbTableModel epbTableModel = (EpbTableModel) this.woclrlineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Totals are recalculated each time the line data model finishes work.
            dataModel.addDataModelListener(new DataModelAdapter() {

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each of these fields is checked against its LOV list on input.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.suppIdTextField, this.suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.deptIdTextField, this.deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.empIdTextField, this.empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.dcityIdTextField, this.dcityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.dstateIdTextField, this.dstateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.dcountryIdTextField, this.dcountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.dzoneIdTextField, this.dzoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.woDocIdTextField, this.woDocIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.wotypeIdTextField, this.wotypeIdLovButton);
    }

    private void bringUpEmpInformation() {

        Map<Binding, List<UiTriggerBindingListener>> bindingToUiTriggerListeners = null;
        try {

            // Triggers are switched off before any field is written, so setting the department
            // text does not start its own binding listeners. The finally block switches them back
            // on on every exit path, including the early returns below.
            bindingToUiTriggerListeners = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.empIdTextField);
            String empId = this.empIdTextField.getText();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            if (null == empId || empId.length() == 0) {
                return;
            }

            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }

            // The department is copied only when the employee has a non-empty one; otherwise the
            // current department is kept.
            if ((epEmp.getDeptId() != null) && (!("".equals(epEmp.getDeptId())))) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToUiTriggerListeners != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToUiTriggerListeners);
            }
        }
    }

    private void bringUpSupplierInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToUiTriggerListeners = null;
        try {
            // Triggers on the supplier binding are off while the dependent fields are filled, so
            // writing the employee id here does not also run bringUpEmpInformation. The finally
            // block restores them even on the early returns.
            bindingToUiTriggerListeners = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.suppIdTextField);
            String suppId = this.suppIdTextField.getText();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            if (null == suppId || suppId.length() == 0) {
                return;
            }

            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return;
            }
            this.suppNameTextField.setText(supplier.getName());
            // The default supplier manager is looked up as of the document date, so a different
            // date can give a different employee and department.
            SupplierMgr supplierMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, this.componentBindingSource.getDocDate());
            if (supplierMgr != null) {
                this.empIdTextField.setText(supplierMgr.getEmpId());
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", Arrays.asList(new Object[]{orgId, supplierMgr.getEmpId()}));
                if (epEmp != null) {
                    this.deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                this.empIdTextField.setText(this.applicationHomeVariable.getHomeEmpId());
                this.deptIdTextField.setText(this.applicationHomeVariable.getHomeDeptId());
            }

            this.componentBindingSource.getDocDate();
            // The delivery address comes from the home location, not from the supplier just
            // chosen. It is assumed non-null here; a null result ends up in the catch block after
            // the name and employee fields have already been set.
            SupplierAddr deliveryAddress = EpbCommonQueryUtility.getSupplierDeliveryAddresses(locId);
            this.daddrNameTextField.setText(deliveryAddress.getName());
            this.daddress1TextField.setText(deliveryAddress.getAddress1());
            this.daddress2TextField.setText(deliveryAddress.getAddress2());
            this.daddress3TextField.setText(deliveryAddress.getAddress3());
            this.daddress4TextField.setText(deliveryAddress.getAddress4());
            this.dcityIdTextField.setText(deliveryAddress.getCityId());
            this.dstateIdTextField.setText(deliveryAddress.getStateId());
            this.dcountryIdTextField.setText(deliveryAddress.getCountryId());
            this.dzoneIdTextField.setText(deliveryAddress.getZoneId());
            this.dpostalcodeTextField.setText(deliveryAddress.getPostalcode());
            this.dphoneTextField.setText(deliveryAddress.getPhone());
            this.dfaxTextField.setText(deliveryAddress.getFax());

            // The state LOV is narrowed by country and the city LOV by state, matching the address
            // just filled in.
            this.dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
            this.dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToUiTriggerListeners != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToUiTriggerListeners);
            }
        }
    }
}
