package com.solrolin.app.trucknoten.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.trucknoten.internal.TrucknotelineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

public class TRUCKNOTEN extends JInternalFrame implements EpbApplication {
    
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final TrucknotelineRenderingConvertor customRenderingConvertor = new TrucknotelineRenderingConvertor();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public GeneralLovButton accIdLovButton;
    public JTextField accIdTextField;
    public GeneralSystemConstantComboBox accTypeComboBox;
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JXDatePicker arriveDateDatePicker;
    public JTextArea arriveNoteTextArea;
    public JTextField attnToTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    private BooleanBean componentEditable;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton driverIdLovButton;
    public JTextField driverIdTextField;
    public JTextField driverNameTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JXDatePicker etaDateDatePicker;
    public JXDatePicker etdDateDatePicker;
    public JTextField faxTextField;
    public JTextField nameTextField;
    public JTextField phoneTextField;
    public JTextField pkgSizeTextField;
    public JTextField postalcodeTextField;
    public JCheckBox printFlgCheckBox;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public JTextField scanningTextField;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField totalAmountTextField;
    public JTextField totalChargeTextField;
    public JTextField totalQtyTextField;
    public JTextField totalVolumnTextField2;
    public JTextField totalWeightTextField2;
    public JTextField totalboxTextField;
    public GeneralLovButton truckIdLovButton;
    public JTextField truckIdTextField;
    public JTextField truckNameTextField;
    public JTable trucknotechgTable;
    public JTable trucknotelineTable;
    public JSplitPane trucknotemasSplitPane;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    private BindingGroup bindingGroup;
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "Failed";
    public static final String MSG_ID_8 = "Invalid ID";
    public static final String MSG_ID_9 = "Please create document header first.";

    
    /**
     * Used as the home app code and in message lookups.
     */
    public String getAppCode() {
        return "TRUCKNOTEN";
    }

    
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    
    /**
     * Only keys that preInit has already seeded into parameterMap are copied, and any other key is
     * silently dropped. So preInit must have run before this method, and a new parameter needs a
     * matching put in preInit. postSetParameters runs even when nothing was accepted.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        postSetParameters();
    }

    
    public Container getApplicationView() {
        return this;
    }

    
    /**
     * This screen hands no outputs back to its caller.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // With no caller context, the home variable is built from the shared session values.
        // Otherwise the caller's values are copied and only the home app code is replaced. This
        // keeps the caller's org, location, charset and user while titles and messages use this
        // app's code.
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // Seeds the whitelist of keys that setParameters will accept. A null value here means "not
        // supplied", and postSetParameters treats it that way.
        parameterMap.put(PARAMETER_REC_KEY, null);
        parameterMap.put(PARAMETER_REC_KEY_LIST, null);
        parameterMap.put(PARAMETER_EDITABLE, null);
    }

    
    private void postInit() {
        try {
            // Each lookup button is limited to the home charset, location and organisation, so its
            // lists show only entries for the current context.
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            driverIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            driverIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            driverIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            accIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            accIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            accIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            truckIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            truckIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            truckIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Every component added here is switched between editable and read-only together,
            // following the document's state.
            componentEditable.addComponent(arriveDateDatePicker);
            componentEditable.addComponent(arriveNoteTextArea);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(printFlgCheckBox);
            componentEditable.addComponent(pkgSizeTextField);
            componentEditable.addComponent(attnToTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(driverIdLovButton);
            componentEditable.addComponent(driverIdTextField);
            componentEditable.addComponent(driverNameTextField);
            componentEditable.addComponent(accIdLovButton);
            componentEditable.addComponent(accIdTextField);
            componentEditable.addComponent(accTypeComboBox);
            componentEditable.addComponent(nameTextField);
            componentEditable.addComponent(truckIdLovButton);
            componentEditable.addComponent(truckIdTextField);
            componentEditable.addComponent(truckNameTextField);
            componentEditable.addComponent(addrNameTextField);
            componentEditable.addComponent(address1TextField);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(stateIdLovButton);
            componentEditable.addComponent(stateIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);
            componentEditable.addComponent(etdDateDatePicker);
            componentEditable.addComponent(etaDateDatePicker);
            componentEditable.addComponent(totalAmountTextField);
            componentEditable.addComponent(totalQtyTextField);
            componentEditable.addComponent(totalChargeTextField);
            componentEditable.addComponent(totalVolumnTextField2);
            componentEditable.addComponent(totalWeightTextField2);
            componentEditable.addComponent(totalboxTextField);
            componentEditable.addComponent(scanningTextField);
    
            // The tables must be given their offline data models before the casts below. The
            // getModel() results are cast to EpbTableModel, and the cast would fail without this
            // step.
            EpbTableModel.intrudeTableWithOfflineDataModel(trucknotelineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(trucknotechgTable);
            //============= renderer =============//
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            // The concealed convertors receive the home variable and a key naming the kind of
            // price. They then decide, per user, whether to show the formatted value or hide it.
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor netPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "NETPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor discNumConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "NETPRICE", lineNumberFormattingRenderingConvertor);
            //-------------------- Line Table ---------------------//
            EpbTableModel lineTableEpbTableModel = (EpbTableModel) trucknotelineTable.getModel();
            lineTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);//SOURCE NAME
            lineTableEpbTableModel.registerRenderingConvertor("DCITY_NAME", customRenderingConvertor);//DCITY NAME
            lineTableEpbTableModel.registerRenderingConvertor("DSTATE_NAME", customRenderingConvertor);//DSTATE NAME
            lineTableEpbTableModel.registerRenderingConvertor("DCOUNTRY_NAME", customRenderingConvertor);//DCOUNTRY NAME
            lineTableEpbTableModel.registerRenderingConvertor("DZONE_NAME", customRenderingConvertor);//DZONE NAME
            lineTableEpbTableModel.registerRenderingConvertor("POD_NAME", customRenderingConvertor);//POD NAME
            lineTableEpbTableModel.registerRenderingConvertor("USER_NAME", customRenderingConvertor);//USER NAME
            lineTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("GROSS_WT", quantityFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("NET_WT", quantityFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);

            // Parameters are registered only after all line-table convertors are in place.
            registerParameters(lineTableEpbTableModel);
            //-------------------- CHG Table ---------------------//
            EpbTableModel chgTableEpbTableModel = (EpbTableModel) trucknotechgTable.getModel();
            chgTableEpbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);//DEPT NAME
            chgTableEpbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);//PROJ NAME
            chgTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);//UOM NAME
            chgTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("QTY", lineNumberFormattingRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);//Line No
            chgTableEpbTableModel.registerRenderingConvertor("QTY", quantityFormattingRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            chgTableEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);

            registerParameters(chgTableEpbTableModel);
            //############# rendering parameter registration (END) ##################//

            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Script generation is hooked to the binding group before triggers and modules are set
            // up.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
    
            // customized
            setupTriggers();
            // The UI properties below are applied after the custom UI, modules and editors exist.
            customizeUI();
            setupModules();
            setupEditors();
            // user interface
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            // Runs last, once the layout is complete.
            EpbApplicationUtility.customizeSplitPane(trucknotemasSplitPane);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    /**
     * Reads the three accepted parameters and opens the header module on the matching document. A
     * wrong-typed value, such as REC_KEY not being a BigDecimal or EDITABLE not being a Boolean,
     * throws a ClassCastException. That exception is caught below and shown to the user instead of
     * being passed to the caller.
     */
    private void postSetParameters() {
        try {
            BigDecimal recKey = parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY);
            // A missing EDITABLE defaults to view-only.
            boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false : (Boolean) parameterMap.get(PARAMETER_EDITABLE);
            // When no list is given, a fresh list is used. When a non-empty list is given, the
            // caller's own list object is passed on to the header module.
            List<BigDecimal> recKeyList = parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST);
            // An empty list gets the single REC_KEY added. If REC_KEY was also absent, the list
            // holds one null entry, for example [null].
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            // No record key means a new document is started. No sync and no edit/view switch are
            // attempted.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // A record that cannot be synchronised is never opened. The user sees the MSG_ID_6
            // message, and the screen falls back to a new, empty document.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), TRUCKNOTEN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // Only an explicit EDITABLE of true opens the record for editing. Every other case
            // opens it read-only.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            truckIdTextField.requestFocus();
            truckIdTextField.selectAll();
        }
    }

    
    private void setupTriggers() {
        try {

            // When the employee ID changes, employee details are filled in only if the ID matches
            // a lookup result. An unknown ID changes nothing.
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });
            

            ////////////////////////////////////////////////////////////
       
            EpbApplicationUtility.findBinding(accIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                
                  
            // A cleared account ID also clears the account name. Without this, a blank account
            // would still show the previous name.
            String custId =(String)accIdTextField.getText();
            
              if (custId == null
                    || custId.length() == 0) {
     
                 
                
              nameTextField.setText("");
                
            }
                    // Account details are fetched only for an ID found in the lookup results.
                    if (accIdLovButton.getLov().validateFromResultList(accIdTextField.getText())) {
                        bringUpAccInformation();
                    }
                }
            });

            ////////////////////////////////////////////////////////////
            
            //============= total =============//
            EpbTableModel epbTableModel = (EpbTableModel) trucknotelineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Totals are recalculated after every completed data model operation on the line
            // table, so the header totals follow line changes.
            dataModel.addDataModelListener(new DataModelAdapter() {

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });
            ////////////////////////////////////////////////////////////

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
