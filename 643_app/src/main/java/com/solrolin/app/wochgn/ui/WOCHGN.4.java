package com.solrolin.app.wochgn.ui;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.Wochgmas;
import com.solrolin.app.wochgn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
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
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

public class WOCHGN extends JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", this.applicationHomeVariable);
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private InformationGetterThread informationGetterThread = null;
    private Wochgmas componentBindingSource;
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
    public JTable wochgfgAttrTable;
    public JTable wochgfgrTable;
    public JTable wochgmatInfoTable;
    public JTable wochgmatTable;
    public JTable wochgoptTable;
    public JTable wochgrefTable;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    private BindingGroup bindingGroup;

    /**
     * Registers the home charset, org, location, app code and user id as query parameters on the
     * info table model; any failure is logged and shown and does not propagate.
     */
    private void registerParameters(InfoTableModel infoTableModel) {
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

    private void registerParametersFgAttr(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            // USER_ID is filled with the stock id of the bound header, not the user id. A null
            // componentBindingSource throws here, and the error is logged and shown like any
            // other.
            epbTableModel.registerParameter("USER_ID", componentBindingSource.getStkId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupTriggers() {
        // Wraps the button's existing listener so the address fields are filled only after the
        // lookup has run; the original listener is kept and called first, since the selection it
        // sets is read right after.
        final ActionListener supplierAddrLovButtonActionListener = supplierAddrLovButton.getActionListeners()[0];
        supplierAddrLovButton.removeActionListener(supplierAddrLovButtonActionListener);
        supplierAddrLovButton.addActionListener(new ActionListener() {

            @SuppressWarnings("unchecked")
            public void actionPerformed(ActionEvent e) {
                supplierAddrLovButtonActionListener.actionPerformed(e);
                // A null vector means no record was chosen, for example when the lookup was
                // cancelled, and the address fields are then left as they were.
                Vector vector = supplierAddrLovButton.getLov().getSelectedRecordVector();
                if (vector == null) {
                    return;
                }
                // The last element of the selected record is read as the record key and must be a
                // numeric string, or BigDecimal throws NumberFormatException.
                BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
                // The fields below are copied one by one from the supplier address record, so each
                // delivery field is overwritten, with null values included.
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
        EpbApplicationUtility.findBinding(stkIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Stock level details are fetched only when the typed stock id matches an entry in
                // the lookup list, so free text that fails validation triggers no query.
                if (stkIdLovButton.getLov().validateFromResultList(stkIdTextField.getText())) {
                    bringUpStockLevelInformation();
                }
            }
        });
        EpbApplicationUtility.findBinding(routeIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // The UI triggers are turned off around setPara2 so that field changes it makes
                // cannot fire this listener again; they are turned back on afterwards.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, routeIdTextField);
                setPara2();
                // This is not in a finally block, so an exception thrown by setPara2 leaves the
                // triggers for this binding group switched off.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Employee details are brought in only for an id that validates against the lookup
                // list.
                if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                    bringUpEmpInformation();
                }
            }
        });
    }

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
     * Opens a dialog that sets one due date on every material line; it works only on an Active
     * document that is being edited.
     */
    private void doBatchUpdateDate() {
        try {
            // The status is compared against 'A' and not the reverse, so a null status flag counts
            // as not Active and shows the message.
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                  applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WOCHGN.class.getSimpleName(), "MSG_ID_12", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // This returns silently when not editing, unlike the status check above, which tells
            // the user why.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            // Unsaved changes are saved first; if the save fails the batch update is abandoned, so
            // lines are never changed on top of an unsaved header.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parametersMap = new HashMap<>();
            // The header start date is passed as the dialog's starting DUE_DATE.
            parametersMap.put("DUE_DATE", startDateDatePicker.getDate());
            WOCHGNBatchUpdateDialog dialog = new WOCHGNBatchUpdateDialog(applicationHomeVariable, parametersMap);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            }
            EpbTableModel wochgmatEpbTableModel = (EpbTableModel) wochgmatTable.getModel();
            // Each row is read as a column map, given the new DUE_DATE and written back; with no
            // rows the loop does nothing, but the document is still marked modified below.
            for (int i = 0; i < wochgmatEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping =
                    wochgmatEpbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("DUE_DATE", dialog.getDueDate());
                wochgmatEpbTableModel.setRow(i, columnToValueMapping);
            }
            // Marks the document modified so the new due dates are picked up by the next save.
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Copies the employee's department into the dept field; triggers on the employee field are off
     * meanwhile so setting the dept cannot start a new lookup chain.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty id returns early, and the finally block still turns the triggers back on.
            if (empId == null || empId.length() == 0) {
                return;
            }
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                              EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }
            // Only a non-empty department replaces the current dept id, so an employee with no
            // department leaves the field untouched.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The mapping is null only if turnOffUiTriggers itself failed, in which case there is
            // nothing to restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Builds a new header with defaults: status 'A', work order type 'M', today as the doc, start
     * and due dates, zero lead time and quantities, and the home user, employee and dept.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Wochgmas wochgmas = new Wochgmas();
        wochgmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        wochgmas.setLocId(applicationHomeVariable.getHomeLocId());
        wochgmas.setStatusFlg(new Character('A'));
        wochgmas.setWoType(new Character('M'));
        wochgmas.setUserId(applicationHomeVariable.getHomeUserId());
        // Each date is its own Date object, so changing one does not change the others.
        wochgmas.setDocDate(new Date(System.currentTimeMillis()));
        wochgmas.setStartDate(new Date(System.currentTimeMillis()));
        wochgmas.setDueDate(new Date(System.currentTimeMillis()));
        wochgmas.setLeadTime(new BigInteger("0"));
        wochgmas.setPlanQty(new BigDecimal("0"));
        wochgmas.setFinishQty(new BigDecimal("0"));
        wochgmas.setBadQty(new BigDecimal("0"));
        wochgmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        wochgmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The default store is looked up for the home location at the moment the entity is
        // created.
        wochgmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        return wochgmas;
    }

    /**
     * Registers cell editors for each detail table by column name; the column names must match the
     * model's columns, and any failure is logged and shown.
     */
    private void setupEditors() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) wochgmatTable.getModel();
            epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("WOMAT", "LINE_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STK_ID_MAT", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            // The attribute editors are fields of the class, with a separate set for the finished
            // goods attribute table below.
            epbTableModel.registerEditorComponent("STKATTR1", stkattr1GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR2", stkattr2GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR3", stkattr3GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR4", stkattr4GeneralLovTextField);
            epbTableModel.registerEditorComponent("STKATTR5", stkattr5GeneralLovTextField);
            epbTableModel.registerEditorComponent("OPT_ID", new GeneralLovTextField("OPTMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("BULK_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
            EpbTableModel wochgoptEpbTableModel = (EpbTableModel) wochgoptTable.getModel();
            wochgoptEpbTableModel.registerEditorComponent("OPT_ID", new GeneralLovTextField("OPTMAS", applicationHomeVariable));
            wochgoptEpbTableModel.registerEditorComponent("SUPP_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
            wochgoptEpbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            EpbTableModel wochgfgrEpbTableModel = (EpbTableModel) wochgfgrTable.getModel();
            wochgfgrEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            wochgfgrEpbTableModel.registerEditorComponent("FGRTYPE_ID", new GeneralLovTextField("FGRTYPE", applicationHomeVariable));
            wochgfgrEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            wochgfgrEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));

            EpbTableModel epbwofgTableModel = (EpbTableModel) wochgfgAttrTable.getModel();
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
     * Releases the renderer and each table model, and interrupts the information thread if one was
     * started; an exception part way through skips the remaining steps.
     */
    private void cleanUp() {
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) wochgmatTable.getModel()).cleanUp();
            ((EpbTableModel) wochgoptTable.getModel()).cleanUp();
            ((EpbTableModel) wochgfgrTable.getModel()).cleanUp();
            ((EpbTableModel) wochgrefTable.getModel()).cleanUp();
            ((EpbTableModel) wochgfgAttrTable.getModel()).cleanUp();
            // The info table model is cleaned after the thread is interrupted, so the thread is
            // told to stop before the model it may fill is released.
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) wochgmatInfoTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
