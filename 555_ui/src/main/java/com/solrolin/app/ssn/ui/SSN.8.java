package com.solrolin.app.ssn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.Ssmas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * Internal frame for a document whose header is bound to an Ssmas bean and whose lines sit in two
 * tables; header fields are filled from supplier, employee and location lookups.
 */
public class SSN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private BindingGroup bindingGroup;
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    private Ssmas componentBindingSource;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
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
    public JTextField dfaxTextField;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField faxTextField;
    public GeneralLovButton haulierIdLovButton;
    public JTextField haulierTextField;
    public GeneralLovButton locIdLovButton;
    public JTextField locIdTextField;
    public JTextField nameTextField;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public GeneralLovButton purcat1IdLovButton;
    public JTextField purcat1IdTextField;
    public GeneralLovButton purcat2IdLovButton;
    public JTextField purcat2IdTextField;
    public GeneralLovButton purcat3IdLovButton;
    public JTextField purcat3IdTextField;
    public GeneralLovButton purtypeIdLovButton;
    public JTextField purtypeIdTextField;
    public JTable sslineDistTable;
    public JTable sslineTable;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField totalLineNetTextField;
    public JTextField totalRetailNetTextField;
    public JTextField totalStkQtyTextField;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;

    /**
     * Binds change handlers to header fields and to both line tables. Any failure while wiring is
     * logged and shown to the user, and wiring stops at that point, so listeners after the failing
     * one are not attached.
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(this.suppIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent evt) {
                    String suppId=suppIdTextField.getText();
                    // An empty supplier id blanks the name straight away, because the lookup below
                    // will not match an empty id and so cannot clear it.
                    if(suppId==null ||suppId.length()==0){
                        nameTextField.setText("");
                    }
                    // Supplier details are pulled only when the typed id is found in the lookup's
                    // result list; an unknown id leaves the other header fields as they were,
                    // apart from the name cleared above.
                    if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                        bringUpSupplierInformation();
                        // Passing null as the pop type asks for the default related information
                        // once the supplier fields are filled.
                        bringUpRelatedInformationForDocumentHead(null);
                    }
                }
            });

            EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent evt) {
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText()))
                        bringUpEmpInformation();
                }
            });

            // This listener is attached to the delivery address name field but checks and reads
            // the location id field, so it fires only when the delivery name's binding target
            // changes.
            EpbApplicationUtility.findBinding(this.daddrNameTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent evt) {
                    if (locIdLovButton.getLov().validateFromResultList(locIdTextField.getText()))
                        bringUpLocInformation();
                }
            });

            EpbApplicationUtility.findBinding(this.haulierTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent evt) {
                    // The haulier name is set only for an id found in the lookup list.
                    if (haulierIdLovButton.getLov().validateFromResultList(haulierTextField.getText())) {
                        setHaulierName(haulierTextField.getText());
                    }
                }
            });

            final EpbTableModel epbTableModel = (EpbTableModel) this.sslineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Totals are recomputed each time the line data model finishes a unit of work, so the
            // summary fields follow loads, edits and deletes.
            dataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });

            final EpbTableModel interfaceEpbTableModel = (EpbTableModel) this.sslineDistTable.getModel();
            DataModel interfaceDataModel = interfaceEpbTableModel.getDataModel();
            // The distribution table has its own listener with its own totals routine, independent
            // of the line totals.
            interfaceDataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateLinedistTotals();
                }
            });
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Restricts each id field to values in its paired lookup button's list. The pairs must match;
     * a field paired with the wrong button would accept ids from the wrong list.
     */
    private void setupInputVerifiers() {
        try {
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.suppIdTextField, this.suppIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.deptIdTextField, this.deptIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.empIdTextField, this.empIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.projIdTextField, this.projIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.tradeIdTextField, this.tradeIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.transportIdTextField, this.transportIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.purtypeIdTextField, this.purtypeIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.purcat1IdTextField, this.purcat1IdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.purcat2IdTextField, this.purcat2IdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.purcat3IdTextField, this.purcat3IdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.cityIdTextField, this.cityIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.stateIdTextField, this.stateIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.countryIdTextField, this.countryIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.zoneIdTextField, this.zoneIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.dcityIdTextField, this.dcityIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.dstateIdTextField, this.dstateIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.dcountryIdTextField, this.dcountryIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.dzoneIdTextField, this.dzoneIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.locIdTextField, this.locIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(this.haulierTextField, this.haulierIdLovButton);

        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Copies the chosen location's address into the delivery fields. Triggers on the location
     * field are turned off while fields are written, so the writes do not fire the header
     * listeners again.
     */
    private void bringUpLocInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.locIdTextField);
            final String locId = this.locIdTextField.getText();
            final String orgId=applicationHomeVariable.getHomeOrgId();
            // Empty id or no matching row leaves the delivery fields untouched; the finally block
            // still turns the triggers back on.
            if (locId == null || locId.length() == 0) {
                return;
            }
            // get the result rows.
            final EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ?", Arrays.asList(locId));
            if (epLoc == null) {
                return;
            }

            this.daddrNameTextField.setText(epLoc.getName());
            this.daddress1TextField.setText(epLoc.getAddress1());
            this.daddress2TextField.setText(epLoc.getAddress2());
            this.daddress3TextField.setText(epLoc.getAddress3());
            this.daddress4TextField.setText(epLoc.getAddress4());
            this.dcityIdTextField.setText(epLoc.getCityId());
            this.dstateIdTextField.setText(epLoc.getStateId());
            this.dcountryIdTextField.setText(epLoc.getCountryId());
            this.dpostalcodeTextField.setText(epLoc.getPostalcode());
            this.dphoneTextField.setText(epLoc.getPhone());
            this.dfaxTextField.setText(epLoc.getFax());
            // The state lookup is narrowed by country and the city lookup by state, so the
            // narrowing stays consistent with the copied address.
            this.dstateIdLovButton.setSpecifiedParaId(epLoc.getCountryId());
            this.dcityIdLovButton.setSpecifiedParaId(epLoc.getStateId());

        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Fills the department from the chosen employee of the home organisation, with triggers on the
     * employee field turned off during the update.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.empIdTextField);
            final String empId = this.empIdTextField.getText();
            final String orgId=applicationHomeVariable.getHomeOrgId();

            if (empId == null || empId.length() == 0) {
                return;
            }
            final EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",Arrays.asList(empId ,orgId));
            if (epEmp == null) {
                return;
            }
            // A blank or null department on the employee keeps whatever department is already
            // entered.
            if(epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())){
                this.deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Fills the header from the supplier: name, trade, transport, purchase type and categories,
     * manager and department, billing address and delivery address. Triggers on the supplier field
     * are turned off first, so these writes do not call back into this method.
     */
    private void bringUpSupplierInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            /**========== detach binding listeners/triggers of ui components ==========*/
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.suppIdTextField);

            /**========== get entered supId value ==========*/
            final String suppId = this.suppIdTextField.getText();

            final String orgId = applicationHomeVariable.getHomeOrgId();
            // input validation
            if (suppId == null || suppId.length() == 0) {
                return;
            }
            // get the result rows.
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                    "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ",
                    Arrays.asList(applicationHomeVariable.getHomeOrgId(), suppId));
            if (supplier == null) {
                return;
            }
            this.nameTextField.setText(supplier.getName());
            this.tradeIdTextField.setText(supplier.getTradeId());
            this.transportIdTextField.setText(supplier.getTransportId());
            this.purtypeIdTextField.setText(supplier.getPurtypeId());
            this.purcat1IdTextField.setText(supplier.getPurcat1Id());
            this.purcat2IdTextField.setText(supplier.getPurcat2Id());
            this.purcat3IdTextField.setText(supplier.getPurcat3Id());

            // The default manager depends on the document date, so the date must be set on the
            // bound bean before a supplier is chosen.
            SupplierMgr supplierMgr=EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, this.componentBindingSource.getDocDate());
            if (supplierMgr !=null) {
                empIdTextField.setText(supplierMgr.getEmpId());
                // emp
                final EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ",Arrays.asList(orgId,supplierMgr.getEmpId()));
                // If the manager's employee record is missing, the department keeps its previous
                // value while the employee id is still replaced.
                if(epEmp!=null){
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            }else{
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }

            SupplierAddr supplierAddr = EpbCommonQueryUtility.getSupplierBillingAddresses(suppId, orgId);
            // This relies on the billing address lookup returning an object; a null result would
            // throw here, and the catch block would show the error after the earlier fields were
            // already set.
            this.addrNameTextField.setText(supplierAddr.getName());
            this.address1TextField.setText(supplierAddr.getAddress1());
            this.address2TextField.setText(supplierAddr.getAddress2());
            this.address3TextField.setText(supplierAddr.getAddress3());
            this.address4TextField.setText(supplierAddr.getAddress4());
            this.cityIdTextField.setText(supplierAddr.getCityId());
            this.stateIdTextField.setText(supplierAddr.getStateId());
            this.countryIdTextField.setText(supplierAddr.getCountryId());
            this.zoneIdTextField.setText(supplierAddr.getZoneId());
            this.postalcodeTextField.setText(supplierAddr.getPostalcode());
            this.phoneTextField.setText(supplierAddr.getPhone());
            this.faxTextField.setText(supplierAddr.getFax());
            // The state and city lookups are narrowed to the billing country and state that were
            // just filled.
            this.stateIdLovButton.setSpecifiedParaId(supplierAddr.getCountryId());
            this.cityIdLovButton.setSpecifiedParaId(supplierAddr.getStateId());

            // The delivery address comes from the home location, not from the supplier, so it is
            // the same for every supplier.
            SupplierAddr deliveryAddress=EpbCommonQueryUtility.getSupplierDeliveryAddresses(applicationHomeVariable.getHomeLocId());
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
            this.dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
            this.dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());

        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        } finally {
            /**========== switch binding listeners/triggers back on ==========*/
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Runs once the header is loaded, so the haulier name is shown from the stored value rather
     * than from a user edit.
     */
    private void afterHeaderInitFinish() {
        setHaulierName(this.componentBindingSource.getHaulier());
        bringUpRelatedInformationForDocumentHead(null);
    }

    /**
     * Skipped while no supplier is entered, since the related header information depends on it.
     */
    private void bringUpRelatedInformationForDocumentHead(String popType) {
        if(suppIdTextField.getText() == null || suppIdTextField.getText().equals("")) {
            return;
        }

        EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, this, popType);
    }
    
    /**
     * Sums the line table into three header totals. For example, two lines with stock qty 2 and 3,
     * uom qty 2 and 3, net price 10 and 5, and retail net price 4 and 1 give total qty 5, net
     * 2×10+3×5 = 35, and retail 2×4+3×1 = 11.
     */
    private void calculateTotals() {
        try {
            EpbTableModel tableModel = (EpbTableModel) this.sslineTable.getModel();
            // An empty table blanks the totals instead of showing zero.
            if (tableModel.getRowCount() == 0) {
                totalStkQtyTextField.setText(null);
                totalLineNetTextField.setText(null);
                totalRetailNetTextField.setText(null);
                return;
            }
            BigDecimal totalStkQty=BigDecimal.ZERO;
            BigDecimal totalNet=BigDecimal.ZERO;
            
            BigDecimal totalRetaiNetPrice=BigDecimal.ZERO;
            for(int i=0;i<tableModel.getRowCount();i++){
                Map<String, Object> lineMap = tableModel.getColumnToValueMapping(i);
                // Values may come back as formatted text with thousands separators, so commas are
                // stripped before parsing; a value still not numeric throws and is reported
                // through the catch block.
                BigDecimal uomQty=lineMap.get("UOM_QTY")==null?BigDecimal.ZERO:new BigDecimal((lineMap.get("UOM_QTY").toString()).replaceAll(",", ""));
                BigDecimal stkQty=lineMap.get("STK_QTY")==null?BigDecimal.ZERO:new BigDecimal((lineMap.get("STK_QTY").toString()).replaceAll(",", ""));
                BigDecimal netPrice=lineMap.get("NET_PRICE")==null?BigDecimal.ZERO:new BigDecimal((lineMap.get("NET_PRICE").toString()).replaceAll(",", ""));

                // The retail price is cast directly rather than parsed, so this column must
                // already hold a BigDecimal.
                BigDecimal  retailNetPrice  =   lineMap.get("RETAIL_NET_PRICE") == null ?BigDecimal.ZERO: (BigDecimal)lineMap.get("RETAIL_NET_PRICE");

                // Retail totals use stock quantity, while the net total below uses unit-of-measure
                // quantity.
                BigDecimal lineRetialNetPrice= stkQty.multiply(retailNetPrice);
                
                totalStkQty=totalStkQty.add(stkQty);
                totalNet=totalNet.add(uomQty.multiply(netPrice));
                totalRetaiNetPrice = totalRetaiNetPrice.add(lineRetialNetPrice);

            }

            totalStkQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalStkQty));
            totalLineNetTextField.setText(EpbSharedObjects.getAmountFormat().format(totalNet));
            totalRetailNetTextField.setText(EpbSharedObjects.getAmountFormat().format(totalRetaiNetPrice));
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

}
