package com.solrolin.app.invtrntn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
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
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class INVTRNTN extends JInternalFrame implements EpbApplication {
                       
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String assortmentSetId = "Y";
    private String docdateSysSetting = "N";
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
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
    public JPanel assortmentPanel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTable invtrntlineTable;
    public GeneralLovButton invtrntypeIdLovButton;
    public JTextField invtrntypeIdTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTable qcmasTable;
    public GeneralLovButton storeId1LovButton;
    public JTextField storeId1TextField;
    public GeneralLovButton storeId2LovButton;
    public JTextField storeId2TextField;
    public JTabbedPane tabbedPane;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    private BindingGroup bindingGroup;
  

    private void postSetParameters() {
        try {
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // With no REC_KEY_LIST the list holds just REC_KEY, which may be null; a null entry is
            // still handed to the module before the new-record branch below.
            if (recKeyList.isEmpty()) recKeyList.add(recKey);
           
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            // A null REC_KEY opens the screen on a blank new document instead of loading one.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // The record is synchronised by its key as text before it is shown; if that fails the
            // user sees MSG_ID_6 and the screen falls back to a new document rather than opening a
            // stale one.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        INVTRNTN.class.getSimpleName(),
                        "MSG_ID_6",
                        "Synch failed",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // EDITABLE defaults to false, so callers that pass no flag get a read-only view.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
            // Totals are recalculated only once a record has been loaded; the new-document paths
            // return before this point.
            calculateTotals(false);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
          
        } finally {
            invtrntypeIdTextField.requestFocus();
            invtrntypeIdTextField.selectAll();
        }
    }

    private void setupTriggers() {
        try {
            invtrntlineTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    // Skips the intermediate events fired while a selection is still being
                    // dragged.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // Only a single selected row is handled; multi-row or empty selections are
                    // ignored.
                    if (invtrntlineTable.getSelectedRows() == null || invtrntlineTable.getSelectedRows().length != 1) {
                        return;
                    }
                    EpbTableModel epbTableModel = (EpbTableModel) invtrntlineTable.getModel();
                    int viewIndex = invtrntlineTable.getSelectedRows()[0];
                    // The view index must be mapped to the model before reading row data, or
                    // sorting and filtering would return the wrong line.
                    int modelIndex = invtrntlineTable.convertRowIndexToModel(viewIndex);
                    epbTableModel.getColumnToValueMapping(modelIndex);
                }
            });
            


            
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                   // Employee details are pulled in only when the typed value matches an entry in
                   // the employee list of values.
                   if(empIdLovButton.getLov().validateFromResultList(empIdTextField.getText()))
                    bringUpEmpInformation();
                }
            });
            
            EpbTableModel epbTableModel = (EpbTableModel) invtrntlineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Totals are recalculated after every data model operation on the line table, so they
            // follow inserts, deletes and edits.
            dataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals(false);
                }

            });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Turns on the posting, cancel, purge and resequence menu items and the full navigation
     * toolbar, and hides the account voucher item.
     */
    private void customizeUI() {
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.undoPostMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        functionMenu.purgeMenuItem.setVisible(true);
        functionMenu.resequenceMenuItem.setVisible(true);
        headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
        headerRecordNavigationToolBar.getCartButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
        generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
      
     
            
        // A missing ASSORTMENT setting counts as "N", and "N" removes the assortment tab entirely.
        assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
        assortmentSetId =  assortmentSetId == null ? "N" : assortmentSetId;
        
        if("N".equals(assortmentSetId))
            tabbedPane.remove(assortmentPanel);
             // A missing DOCDATE setting also counts as "N".
             docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
             docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        
    }

    /**
     * Each text field is checked against the list behind its paired lookup button, so every field
     * and button must be added here as a pair.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId1TextField, anaId1LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId2TextField, anaId2LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId3TextField, anaId3LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId4TextField, anaId4LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId5TextField, anaId5LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId6TextField, anaId6LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId7TextField, anaId7LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId8TextField, anaId8LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId9TextField, anaId9LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId10TextField, anaId10LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(markingTextField, markingLovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeId1TextField, storeId1LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeId2TextField, storeId2LovButton);        
        EpbFunctionProvider.provideValidateFromListFunctionFor(invtrntypeIdTextField, invtrntypeIdLovButton);        
    }

       /**
        * Copies the employee's department into the department field, looked up by employee ID
        * within the home organisation.
        */
       private void bringUpEmpInformation(){      
          Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Field triggers are switched off while fields are filled here so that setting the
            // department does not fire its own listeners; they are switched back on in finally.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
           
            // An empty employee ID clears nothing and leaves the department as it was.
            if (empId == null || empId.length() == 0) {
                return;
            }

            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }
            // The department is overwritten only when the employee record has a non-empty
            // department.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
         
             
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);


        } finally {
        // The mapping is null if switching triggers off threw, so there is nothing to restore.
        if (bindingToListenersMapping != null) {
            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
        }
    }
     }
        
        /**
         * A double click on a row of the QC table opens that record.
         */
        private void setupListeners(){
          try {
            qcmasTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                
                private void action(MouseEvent e) {
                    try {
                        // Popup-trigger clicks are left to the context menu.
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        if (e.getClickCount() < 2) {
                            return;
                        }
                        if (qcmasTable.getSelectedRow() == -1) {
                            return;
                        }
                        // The click must land on the selected row, so a double click on empty
                        // space or a different row does nothing.
                        if (qcmasTable.rowAtPoint(e.getPoint()) != qcmasTable.getSelectedRow()) {
                            return;
                        }
                        doView();
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
        
        
        /**
         * Collects REC_KEY from every row of the QC table in model order, so the opened screen can
         * step through the same records.
         */
        private List<BigDecimal> getCurrentRecKeyList() {
        try {
            List<BigDecimal> recKeyList = new ArrayList<>();
            EpbTableModel epbTableModel = (EpbTableModel) qcmasTable.getModel();
            int currentRowCount = epbTableModel.getRowCount();
            // A failure part way through returns the keys read so far instead of nothing.
            try {
                for (int i = 0; i < currentRowCount; i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                    recKeyList.add(recKey);
                }
            } catch (Throwable throwable) {
                System.err.println(throwable);
            }
            return recKeyList;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return Collections.emptyList();
        }
    }
     
        /**
         * Opens the selected QC record read-only in IQCN, along with the keys of every listed
         * record for navigation.
         */
        private void doView() {
        try {
            int rowIndex = qcmasTable.getSelectedRow();
            if (rowIndex < 0) {
                return;
            }
            int modelIndex = qcmasTable.convertRowIndexToModel(rowIndex);
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) qcmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // The key is rebuilt from its text form so that any numeric column type becomes a
            // BigDecimal; a null REC_KEY throws here and is reported by the catch below.
            BigDecimal reckey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
           
            Map<String, Object> parameters = new HashMap<>();
         
            parameters.put("REC_KEY", reckey);
            parameters.put("EDITABLE", false);
            List<BigDecimal> recKeyList = getCurrentRecKeyList();
            parameters.put("REC_KEY_LIST", recKeyList);

           
            // The called screen runs under a copy of the home settings with the location switched
            // to the row's LOC_ID, so this screen's own settings stay unchanged.
            String locId =  columnToValueMapping.get("LOC_ID").toString();
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            EpbApplicationUtility.callEpbApplication("IQCN", parameters, modifiedApplicationHomeVariable);
          
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
