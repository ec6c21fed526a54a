package com.solrolin.app.won.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.Womas;
import com.solrolin.app.won.internal.CustomRenderingConvertor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

public class WON extends JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);
    
    private final GeneralLovTextField wofgstkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);    
    
    private InformationGetterThread informationGetterThread = null;
    private Womas componentBindingSource;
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
    public JXDatePicker dueDateDatePicker;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public GeneralLovButton routeIdLovButton;
    public JTextField routeIdTextField;
    public JXDatePicker startDateDatePicker;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public GeneralLovButton supplierAddrLovButton;
    public JTable wofgAttrTable;
    public JTable wofgrTable;
    public JTable womatInfoTable;
    public JTable womatTable;
    public JTable wooptTable;
    public JTable worefTable;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    private BindingGroup bindingGroup;
    
    /**
     * Registers the home session values as query parameters for a table; failures are logged and
     * shown rather than thrown, so setup goes on.
     */
    private void registerParameters(final EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same parameters as the EpbTableModel overload, for the information table model.
     */
    private void registerParameters(final InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Variant for the finished-goods attribute table; it differs only in the USER_ID value.
     */
    private void registerParametersFgAttr(final EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            // USER_ID is filled with the stock id of the bound header, not the user id, so the
            // finished-goods attribute queries see the current stock; componentBindingSource must
            // be set before this runs.
            epbTableModel.registerParameter("USER_ID", componentBindingSource.getStkId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupTriggers() {
        // suppAddr populates supplier addr information
        final ActionListener supplierAddrLovButtonActionListener = supplierAddrLovButton.getActionListeners()[0];
        supplierAddrLovButton.removeActionListener(supplierAddrLovButtonActionListener);
        supplierAddrLovButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                supplierAddrLovButtonActionListener.actionPerformed(e);
                Vector vector = supplierAddrLovButton.getLov().getSelectedRecordVector();
                if (vector == null) {
                    return;
                }
                // the last column holds the REC_KEY
                BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
                // The address fields are filled only from this looked-up entity; a record key with
                // no matching entity would leave supplierAddr null and the calls below would
                // throw.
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

        // stkId
        EpbApplicationUtility.findBinding(stkIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Stock level data is loaded only when the typed id is in the LOV result list, so
                // free text never triggers the lookup.
                if (!stkIdLovButton.getLov().validateFromResultList(stkIdTextField.getText())) {
                    return;
                }

                bringUpStockLevelInformation();
            }
        });

        // empId
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Employee data is loaded only for an id found in the LOV list.
                if (!empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                    return;
                }

                bringUpEmpInformation();
            }
        });

        // routeId
        EpbApplicationUtility.findBinding(routeIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Triggers on the route field are switched off while route data and parameters are
                // refreshed, so setting fields here does not re-enter this listener; they must be
                // switched back on even after a change, so this order has to be kept.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, routeIdTextField);
                bringUpRouteInformation();
                setPara2();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        // suppId
        EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Supplier data is loaded only for an id found in the LOV list.
                if (!suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                    return;
                }                
                bringUpSuppInformation();
            }
        });
      
            // startDate
        EpbApplicationUtility.findBinding(startDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // The due date is recomputed first, so the date check below compares the start
                // date against the refreshed due date.
                bringUpDueDateInformation();
                // Both dates must be present; a null on either side skips the check. A start date
                // after the due date only shows a message, and nothing is rolled back.
                if (startDateDatePicker.getDate() != null
                        && dueDateDatePicker.getDate() != null
                        && startDateDatePicker.getDate().after(dueDateDatePicker.getDate())) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WON.class.getSimpleName(), "MSG_ID_12", "The due date is earlier than start date.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }
        });

        // dueDate
        EpbApplicationUtility.findBinding(dueDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Same rule as for the start date: the message appears only when both dates are
                // set and the start date comes after the due date.
                if (startDateDatePicker.getDate() != null
                        && dueDateDatePicker.getDate() != null
                        && startDateDatePicker.getDate().after(dueDateDatePicker.getDate())) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WON.class.getSimpleName(), "MSG_ID_12", "The due date is earlier than start date.", null);

                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }
        });

    }

    /**
     * Each listed field accepts only values found in its paired LOV button's list.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(routeIdTextField, routeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkIdTextField, stkIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcityIdTextField, dcityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dstateIdTextField, dstateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(wotypeIdTextField, wotypeIdLovButton);
    }

    /**
     * Builds a new header with defaults: status 'A', type 'M', doc, start and due dates all set to
     * now, zero lead time and quantities, and employee, department and default store taken from
     * the home session.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Womas femasis = new Womas();

        femasis.setOrgId(applicationHomeVariable.getHomeOrgId());
        femasis.setLocId(applicationHomeVariable.getHomeLocId());
        femasis.setStatusFlg(new Character('A'));
        femasis.setWoType(new Character('M'));
        femasis.setUserId(applicationHomeVariable.getHomeUserId());
        femasis.setDocDate(new Date(System.currentTimeMillis()));
        femasis.setStartDate(new Date(System.currentTimeMillis()));
        femasis.setDueDate(new Date(System.currentTimeMillis()));
        // Quantities start at zero rather than null, so later arithmetic on them does not meet
        // nulls.
        femasis.setLeadTime(new BigInteger("0"));
        femasis.setPlanQty(new BigDecimal("0"));
        femasis.setFinishQty(new BigDecimal("0"));
        femasis.setBadQty(new BigDecimal("0"));
        femasis.setEmpId(applicationHomeVariable.getHomeEmpId());
        femasis.setDeptId(applicationHomeVariable.getHomeDeptId());
        femasis.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));

        return femasis;
    }



    /**
     * Registers cell editors by column name for each detail table; the attribute editors are
     * shared field instances so both tables keep their own separate LOV fields.
     */
    private void setupEditors() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) womatTable.getModel();
            epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("WOMAT", "LINE_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STK_ID_MAT", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            // The five attribute columns reuse the pre-built fields so the same instances can be
            // reached elsewhere in the class.
            epbTableModel.registerEditorComponent("STKATTR1", stkattr1GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR2", stkattr2GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR3", stkattr3GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR4", stkattr4GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR5", stkattr5GeneralLovTextField);
            epbTableModel.registerEditorComponent("OPT_ID", new GeneralLovTextField("OPTMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("BULK_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
            
            EpbTableModel wooptEpbTableModel = (EpbTableModel) wooptTable.getModel();
            wooptEpbTableModel.registerEditorComponent("OPT_ID", new GeneralLovTextField("OPTMAS", applicationHomeVariable));
            wooptEpbTableModel.registerEditorComponent("SUPP_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
            wooptEpbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            
            EpbTableModel wofgrEpbTableModel = (EpbTableModel) wofgrTable.getModel();
            wofgrEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            wofgrEpbTableModel.registerEditorComponent("FGRTYPE_ID", new GeneralLovTextField("FGRTYPE", applicationHomeVariable));
            wofgrEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMAS", applicationHomeVariable));            
            wofgrEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));            
            
            // The finished-goods attribute table gets its own set of fields, separate from the
            // material table's, even though they use the same LOV names.
            EpbTableModel epbwofgTableModel = (EpbTableModel) wofgAttrTable.getModel();
            epbwofgTableModel.registerEditorComponent("STKATTR1", wofgstkattr1GeneralLovTextField);
            epbwofgTableModel.registerEditorComponent("STKATTR2", wofgstkattr2GeneralLovTextField);
            epbwofgTableModel.registerEditorComponent("STKATTR3", wofgstkattr3GeneralLovTextField);
            epbwofgTableModel.registerEditorComponent("STKATTR4", wofgstkattr4GeneralLovTextField);
            epbwofgTableModel.registerEditorComponent("STKATTR5", wofgstkattr5GeneralLovTextField);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Releases the renderer and every table model; any failure is logged and shown, and the rest
     * of the steps after it are skipped.
     */
    private void cleanUp() {
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) womatTable.getModel()).cleanUp();
            ((EpbTableModel) wooptTable.getModel()).cleanUp();
            ((EpbTableModel) wofgrTable.getModel()).cleanUp();
            ((EpbTableModel) worefTable.getModel()).cleanUp();
            ((EpbTableModel) wofgAttrTable.getModel()).cleanUp();
            // The background information thread is interrupted before its table model is cleaned
            // up, so the thread is not left filling a model that has been released.
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) womatInfoTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
