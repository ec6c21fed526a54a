package com.solrolin.app.wpon.ui;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.InputTaxComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Internal frame for one document header with line table wpolineTable; parameters arrive in
 * parameterMap and are applied by postSetParameters, with header actions delegated to
 * onlineDocumentHeaderModule.
 */
public class WPON
        extends JInternalFrame
        implements EpbApplication {
    
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String docdateSysSetting = "N";
    private void postSetParameters() {
        try {
            // pass and analyze received parameter
            // REC_KEY (type: BigDecimal)
            // EDITABLE (type: Boolean)
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            // A missing EDITABLE entry means view mode; a value of another type fails the cast and
            // ends in the catch below.
            boolean editable = parameterMap.get("EDITABLE") == null ? false : ((Boolean) parameterMap.get("EDITABLE")).booleanValue();
            // A passed REC_KEY_LIST is used as given, so the single key is added only when that
            // list is empty; a non-empty list is never extended with REC_KEY.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            
            // without a key list, navigate over the single rec-key only
            if (recKeyList.size() == 0) {
                // When no REC_KEY_LIST is passed, the list holds just recKey, which may be null;
                // the module receives it before the null check below.
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            // if rec-key could not be found, create a new document
            // else, synchronize the form with the rec-key
            if (recKey == null) {
                // No REC_KEY means a new blank document, so the edit and view switch and the total
                // calculation below are skipped.
                onlineDocumentHeaderModule.doNew();
                return;
            } else {
                // The key is passed as its string form; a false result shows message MSG_ID_6
                // (default text "Synch failed") and falls back to a new document instead of
                // opening one that does not match.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (! synched) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WPON.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    return;
                }
            }
            
            // open the form in the appropriate mode, either VIEW or EDIT
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
            
            // Totals are recomputed only after the form is synchronized and its mode is set, so
            // they reflect the loaded record.
            calculateTotals(false);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void customizeUI() {
        try {
            // show document operation menu items
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);
            
            // show record navigation toolbar items
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            
            // enable and disable convenient function menu items
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(false);
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            
            // hide batch function menu
            batchFunctionMenu.setVisible(false);
            
            // hide certain toolbar items
            headerRecordNavigationToolBar.getCartButton().setVisible(false);
            headerRecordNavigationToolBar.getTransferButton().setVisible(false);
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
            
            generalFunctionMenu.viewWipMenuItem.setVisible(true);
            
            // DOCDATE setting is read once per form; a missing setting falls back to "N", the same
            // value the field starts with.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void setupTriggers() {
        try {
            org.jdesktop.beansbinding.Binding binding = null;
            
            // findBinding is expected to return the binding of each control in bindingGroup; a
            // control without one makes addBindingListener fail, and the remaining triggers are
            // not registered.
            binding = EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {
                
                public void targetChanged(org.jdesktop.beansbinding.Binding bind, org.jdesktop.beansbinding.PropertyStateEvent pse) {
                    // Each handler turns off the UI triggers of the group before writing dependent
                    // fields and turns them back on after, so its own writes do not fire the
                    // listeners again; an exception between the two calls leaves the triggers off.
                    java.util.Map<org.jdesktop.beansbinding.Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    
                    // Changing currency only refreshes the rate text; totals are not recalculated
                    // here.
                    currRateTextField.setText(getCurrencyRate().toString());
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            
            binding = EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {
                
                public void targetChanged(org.jdesktop.beansbinding.Binding bind, org.jdesktop.beansbinding.PropertyStateEvent pse) {
                    java.util.Map<org.jdesktop.beansbinding.Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdComboBox);
                    
                    // Changing tax code refreshes the rate first, because calculateTotals reads
                    // the new rate.
                    taxRateTextField.setText(getTaxRate().toString());
                    
                    calculateTotals(false);
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            
            binding = EpbApplicationUtility.findBinding(taxFlgCheckBox, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {
                
                public void targetChanged(org.jdesktop.beansbinding.Binding bind, org.jdesktop.beansbinding.PropertyStateEvent pse) {
                    java.util.Map<org.jdesktop.beansbinding.Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxFlgCheckBox);
                    
                    calculateTotals(false);
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            
            binding = EpbApplicationUtility.findBinding(discChrTextField, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {
                
                public void targetChanged(org.jdesktop.beansbinding.Binding bind, org.jdesktop.beansbinding.PropertyStateEvent pse) {
                    java.util.Map<org.jdesktop.beansbinding.Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    
                    // Discount text is converted to a net discount number and written to
                    // discNumTextField before the totals use it.
                    BigDecimal discNum = Calculator.getNetDiscount(discChrTextField.getText());
                    discNumTextField.setText(discNum.toString());
                    calculateTotals(false);
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            
            binding = EpbApplicationUtility.findBinding(lumpsumDiscTextField, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {
                
                public void targetChanged(org.jdesktop.beansbinding.Binding bind, org.jdesktop.beansbinding.PropertyStateEvent pse) {
                    // Unlike the handlers above, this one does not turn triggers off, so fields
                    // changed by calculateTotals may fire their own listeners.
                    calculateTotals(false);
                }
            });
            
            binding = EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {
                
                public void targetChanged(org.jdesktop.beansbinding.Binding bind, org.jdesktop.beansbinding.PropertyStateEvent pse) {
                    // Supplier details load only when the typed id is in the lookup result list;
                    // the supplier information is loaded before the related head information.
                    if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                        bringUpSupplierInformation();
                        bringUpRelatedInformationForDocumentHead();
                    }
                }
            });
            
            binding = EpbApplicationUtility.findBinding(empIdTextField, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {
                
                public void targetChanged(org.jdesktop.beansbinding.Binding bind, org.jdesktop.beansbinding.PropertyStateEvent pse) {
                    // Employee details load only for an id that is in the lookup result list.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });
            
            EpbTableModel epbTableModel = (EpbTableModel) wpolineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {
                
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Every completed change on the line table's data model recomputes the header
                    // totals, using the two-argument overload.
                    calculateTotals(false, false);
                }
            });
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void setupInputVerifiers() {
        try {
            // anaId1TextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId1TextField, anaId1LovButton);
            
            // anaId2TextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId2TextField, anaId2LovButton);
            
            // anaId3TextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId3TextField, anaId3LovButton);
            
            // anaId4TextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId4TextField, anaId4LovButton);
            
            // anaId5TextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId5TextField, anaId5LovButton);
            
            // anaId6TextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId6TextField, anaId6LovButton);
            
            // anaId7TextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId7TextField, anaId7LovButton);
            
            // anaId8TextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId8TextField, anaId8LovButton);
            
            // anaId9TextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId9TextField, anaId9LovButton);
            
            // anaId10TextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId10TextField, anaId10LovButton);
            
            // suppIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
            
            // deptIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);

            // empIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);

            // projIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
            
            // termIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(termIdTextField, termIdLovButton);
            
            // tradeIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(tradeIdTextField, tradeIdLovButton);
            
            // transportIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(transportIdTextField, transportIdLovButton);
            
            // purtypeIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(purtypeIdTextField, purtypeIdLovButton);

            // purcat1IdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(purcat1IdTextField, purcat1IdLovButton);

            // purcat2IdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(purcat2IdTextField, purcat2IdLovButton);

            // purcat3IdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(purcat3IdTextField, purcat3IdLovButton);

            // countryIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(countryIdTextField, countryIdLovButton);

            // zoneIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(zoneIdTextField, zoneIdLovButton);

            // dcountryIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
            
            // dzoneIdTextField
            EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public BatchFunctionMenu batchFunctionMenu;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTextField lumpsumDiscTextField;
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
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JCheckBox taxFlgCheckBox;
    public InputTaxComboBox taxIdComboBox;
    public JTextField taxRateTextField;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public JTable wpolineTable;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    /**
     * Binding group that connects the form controls; the trigger handlers search it and toggle its
     * listeners.
     */
    private BindingGroup bindingGroup;
    
    /**
     * Module that carries out new, edit, view and record synchronization for the document header.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
}
