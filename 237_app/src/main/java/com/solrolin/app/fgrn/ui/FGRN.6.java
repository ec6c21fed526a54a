package com.solrolin.app.fgrn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Fgrline;
import com.bririren.pst.entity.Fgrmas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.bririren.pst.entity.Womas;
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
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class FGRN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Fgrmas componentBindingSource;
    private BindingGroup bindingGroup;

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping,
            EpbTableModel epbTableModel) {
        // Nothing is looked up while the table model runs in back-end mode, so bulk loading does
        // not trigger a lookup for each row.
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        // Missing keys fall back to -1 and a missing UOM ratio falls back to 1, so the line passed
        // on never holds a null key or ratio.
        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : (String) columnToValueMapping.get("LINE_TYPE");
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        // A line with no PLU id or no store id has nothing to look up, so it is skipped before any
        // entity is built.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        // A fresh Fgrline is built from the row values and handed over together with the header,
        // so the lookup sees the line as it is in the table, not as it is stored.
        Fgrline fgrline = new Fgrline();
        fgrline.setRecKey(recKey);
        fgrline.setMasRecKey(masRecKey.toBigInteger());
        fgrline.setMainRecKey(mainRecKey.toBigInteger());
        fgrline.setStkId(stkId);
        fgrline.setName(name);
        fgrline.setLineType(lineType.charAt(0));
        fgrline.setStkattr1(stkattr1);
        fgrline.setStkattr2(stkattr2);
        fgrline.setStkattr3(stkattr3);
        fgrline.setStkattr4(stkattr4);
        fgrline.setStkattr5(stkattr5);
        fgrline.setStoreId(storeId);
        fgrline.setUomId(uomId);
        fgrline.setUom(uom);
        fgrline.setUomRatio(uomRatio);

        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, fgrline, this);
    }

    /**
     * Wires the field triggers: the supplier and employee ids only start their lookups once the
     * typed value is found in the lookup list, and the work order id always starts one, because
     * its handler checks the value itself.
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                        bringUpSupplierInformation();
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
            // The generated action listener of the address button is taken out and called first
            // from a wrapper, so the lookup dialog runs and sets its selection before the chosen
            // address is copied into the delivery fields; running both as separate listeners would
            // leave their order unfixed.
            final ActionListener customerAddrLovButtonActionListener = supplierAddrLovButton.getActionListeners()[0];
            supplierAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
            supplierAddrLovButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    customerAddrLovButtonActionListener.actionPerformed(e);
                    // A null selection means the dialog was closed without choosing a row, and the
                    // delivery fields are then left as they were.
                    Vector vector = supplierAddrLovButton.getLov().getSelectedRecordVector();
                    if (vector == null) {
                        return;
                    }
                    // The record key is read from the last column of the selected row, so the
                    // lookup must keep REC_KEY as its final column and return it as a String.
                    BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
                    SupplierAddr supplierAddr = (SupplierAddr) EpbApplicationUtility.findEntityBeanWithRecKey(SupplierAddr.class, recKey);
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

            EpbApplicationUtility.findBinding(woDocIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    bringUpWorkOrderInformation();
                }
            });
            // recalculate the totals whenever the document line data model finishes its work
            final EpbTableModel epbTableModel = (EpbTableModel) fgrlineTable.getModel();
            // The totals are recalculated each time the line data model finishes its work, so
            // adding, changing or removing lines keeps the header totals current.
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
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
     * Each id field is checked against its lookup list when edited, so only values from the list
     * are accepted.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(optIdTextField, optIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(fgrtypeIdTextField, fgrtypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcityIdTextField, dcityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dstateIdTextField, dstateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(woDocIdTextField, woDocIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(wotypeIdTextField, wotypeIdLovButton);
    }

    /**
     * Fills the department from the chosen employee, within the home organisation.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the employee field are switched off first, so changing other fields
            // cannot start this lookup again; the finally block always switches them back on.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (empId == null || empId.length() == 0) {
                return;
            }
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }
                // An employee with no department leaves the current department as it is.
                if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                    deptIdTextField.setText(epEmp.getDeptId());
                }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
       }
    }

    /**
     * Fills the employee, department, terms and delivery address after a valid supplier is
     * entered.
     */
    private void bringUpSupplierInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // The supplier field triggers are switched off while the other fields are filled, and
            // they are switched back on in the finally block on every exit, including an early
            // return or a failure.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
            String suppId = suppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            if (suppId == null || suppId.length() == 0) {
                return;
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                    "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID  = ?", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return;
            }
            // The default supplier manager depends on the document date of the header, so a
            // different date can give a different employee.
            SupplierMgr supplierMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, componentBindingSource.getDocDate());
            if (supplierMgr != null) {
                empIdTextField.setText(supplierMgr.getEmpId());
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                        EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ?",
                        Arrays.asList(new Object[]{orgId, supplierMgr.getEmpId()}));
                if (epEmp != null) {
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }
                Date docDate = componentBindingSource.getDocDate();
                optIdTextField.setText(EpbCommonQueryUtility.getCustomerTermId(suppId, orgId, docDate));

                // The delivery address is found from the home location, not from the supplier.
                SupplierAddr deliveryAddress = EpbCommonQueryUtility.getSupplierDeliveryAddresses(locId);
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

                // The state lookup is limited to the chosen country and the city lookup to the
                // chosen state, so those lists match the address just filled in.
                dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
                dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
       }
    }

    /**
     * Fills the header from the work order named in the id field, or clears the work order fields
     * when the id is empty or not in the lookup list.
     */
    private void bringUpWorkOrderInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            String woDocId = woDocIdTextField.getText();
            // An empty work order id clears every field that comes from the work order, but leaves
            // the supplier, employee, department and address fields as they are.
            if (woDocId == null || woDocId.length() == 0) {
                woRecKeyTextField.setText(null);
                srcDocIdTextField.setText(null);
                mpsDocIdTextField.setText(null);
                planQtyTextField.setText(null);
                srcAppCodeTextField.setText(null);
                srcRecKeyTextField.setText(null);
                srcItemRecKeyTextField.setText(null);
                srcCustIdTextField.setText(null);
                mpsRecKeyTextField.setText(null);
                mpsItemRecKeyTextField.setText(null);
                stkIdProdTextField.setText(null);
                return;
            }
            if (woDocIdLovButton.getLov().validateFromResultList(woDocId)) {
                // Triggers are switched off only after the work order id has been checked against
                // the lookup list, so the fields filled below do not start the supplier and
                // employee triggers again; an empty or invalid id never switches them off.
                bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, woDocIdTextField);
                String orgId = "";
                String locId = "";
                List womases = null;
                // quotes are doubled so the document id cannot break out of the SQL literal
                String quotedWoDocId = woDocId.replace("'", "''");
                String fgrLocSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "FGRLOC");
                // With the FGRLOC setting at Y the work order is matched by the home organisation;
                // with any other value, or no value, it is matched by the home location.
                if (fgrLocSetting != null && "Y".equals(fgrLocSetting)) {
                    orgId = applicationHomeVariable.getHomeOrgId();
                    womases = EpbApplicationUtility.getOnlineEnquiryResultList(
                            "SELECT * FROM WOMAS WHERE DOC_ID = '" + quotedWoDocId + "' AND ORG_ID = '" + orgId + "' ", Womas.class);
                } else {
                    locId = applicationHomeVariable.getHomeLocId();
                    womases = EpbApplicationUtility.getOnlineEnquiryResultList(
                            "SELECT * FROM WOMAS WHERE DOC_ID = '" + quotedWoDocId + "' AND LOC_ID = '" + locId + "' ", Womas.class);
                }
                // If no work order matches, the fields are left unchanged, unlike an id that fails
                // the lookup check, which clears the work order fields below.
                if (womases == null || womases.isEmpty()) {
                    return;
                }
                // Only the first matching work order is used if the query returns more than one.
                Womas womas = (Womas) womases.get(0);
                woRecKeyTextField.setText(womas.getRecKey().toString());
                srcDocIdTextField.setText(womas.getSrcDocId());
                mpsDocIdTextField.setText(womas.getMpsDocId());
                planQtyTextField.setText(womas.getPlanQty().toString());
                srcAppCodeTextField.setText(womas.getSrcAppCode());
                srcRecKeyTextField.setText(womas.getSrcRecKey() == null ? "" : womas.getSrcRecKey().toString());
                srcItemRecKeyTextField.setText(womas.getSrcItemRecKey() == null ? "" : womas.getSrcItemRecKey().toString());
                srcCustIdTextField.setText(womas.getSrcCustId());
                mpsRecKeyTextField.setText(womas.getMpsRecKey()==null?"":womas.getMpsRecKey().toString());
                // This field is cleared to null when the value is missing, while the source and
                // MPS record key fields above are set to an empty string.
                mpsItemRecKeyTextField.setText(womas.getMpsItemRecKey()==null?null:womas.getMpsItemRecKey().toString());
                suppIdTextField.setText(womas.getSuppId());
                suppNameTextField.setText(womas.getSuppName());
                descriptionTextField.setText(womas.getDescription());
                empIdTextField.setText(womas.getEmpId());
                deptIdTextField.setText(womas.getDeptId());
                storeIdTextField.setText(womas.getStoreId());
                projIdTextField.setText(womas.getProjId());
                stkIdTextField.setText(womas.getStkId());
                woTypeComboBox.setSelectedItem(womas.getWoType());
                stkIdProdTextField.setText(womas.getStkIdProd());

                daddrNameTextField.setText(womas.getDaddrName());
                daddress1TextField.setText(womas.getDaddress1());
                daddress2TextField.setText(womas.getDaddress2());
                daddress3TextField.setText(womas.getDaddress3());
                daddress4TextField.setText(womas.getDaddress4());
                dcityIdTextField.setText(womas.getDcityId());
                dstateIdTextField.setText(womas.getDstateId());
                dcountryIdTextField.setText(womas.getDcountryId());
                dzoneIdTextField.setText(womas.getDzoneId());
                dpostalcodeTextField.setText(womas.getDpostalcode());
                dphoneTextField.setText(womas.getDphone());
                dfaxTextField.setText(womas.getDfax());

                remarkTextArea.setText(womas.getRemark());
            } else {
                woRecKeyTextField.setText(null);
                srcDocIdTextField.setText(null);
                mpsDocIdTextField.setText(null);
                planQtyTextField.setText(null);
                srcAppCodeTextField.setText(null);
                srcRecKeyTextField.setText(null);
                srcItemRecKeyTextField.setText(null);
                srcCustIdTextField.setText(null);
                mpsRecKeyTextField.setText(null);
                mpsItemRecKeyTextField.setText(null);
                stkIdProdTextField.setText(null);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
       }
    }
            public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField descriptionTextField;
    public JTextField dfaxTextField;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTable fgrlineTable;
    public GeneralLovButton fgrtypeIdLovButton;
    public JTextField fgrtypeIdTextField;
    public JTextField mpsDocIdTextField;
    public JTextField mpsItemRecKeyTextField;
    public JTextField mpsRecKeyTextField;
    public GeneralLovButton optIdLovButton;
    public JTextField optIdTextField;
    public JTextField planQtyTextField;
    public JTextField projIdTextField;
    public JTextArea remarkTextArea;
    public JTextField srcAppCodeTextField;
    public JTextField srcCustIdTextField;
    public JTextField srcDocIdTextField;
    public JTextField srcItemRecKeyTextField;
    public JTextField srcRecKeyTextField;
    public JTextField stkIdProdTextField;
    public JTextField stkIdTextField;
    public JTextField storeIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralLovButton supplierAddrLovButton;
    public GeneralLovButton woDocIdLovButton;
    public JTextField woDocIdTextField;
    public JTextField woRecKeyTextField;
    public GeneralSystemConstantComboBox woTypeComboBox;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
}
