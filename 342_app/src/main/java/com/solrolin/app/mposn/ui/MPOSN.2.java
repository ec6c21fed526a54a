package com.solrolin.app.mposn.ui;

import com.bririren.pst.entity.Mposline;
import com.bririren.pst.entity.Mposmas;
import com.solrolin.app.mposn.internal.MposlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.sql.ResultSetMetaData;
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

public class MPOSN extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final MposlineRenderingConvertor mposlineRenderingConvertor = new MposlineRenderingConvertor();
    private String plupriceSetId = "N";
    private String priceEditSetting = "N";
    private String docdateSysSetting = "N";
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private OnlineCascadingModule mpospayOnlineCascadingModule;
    private OnlineCascadingModule mposlineOnlineCascadingModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    public GeneralLovButton cardNoLovButton;
    public JTextField cardNoTextField;
    public JTextField classIdTextField;
    private Mposmas componentBindingSource;
    private BooleanBean componentEditable;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public JXDatePicker expireDateDatePicker;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar mposlineEpbTableToolBar;
    public JTable mposlineTable;
    public EpbTableToolBar mpospayEpbTableToolBar;
    public JTable mpospayTable;
    public JTextField nameTextField;
    public GeneralLovButton posvipnameLovButton;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public OutputTaxComboBox taxIdComboBox;
    public JTextField taxRateTextField;
    public JXDatePicker validDateDatePicker;
    public JTextField vipIdTextField;
    public JTextField vipPhone1TextField;
    public JTextField vipPhone2TextField;
    private BindingGroup bindingGroup;

    private void customizeUI() {
        try {
            this.functionMenu.postMenuItem.setVisible(true);
            this.functionMenu.undoPostMenuItem.setVisible(true);
            this.functionMenu.cancelMenuItem.setVisible(true);
            this.functionMenu.undoCancelMenuItem.setVisible(true);
            this.functionMenu.purgeMenuItem.setVisible(true);
            this.functionMenu.resequenceMenuItem.setVisible(true);
            this.headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            this.headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            this.headerRecordNavigationToolBar.getTransferButton().setVisible(false);
            this.headerRecordNavigationToolBar.getCartButton().setVisible(true);
            this.generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.separator2.setVisible(false);
            // This part is for system setting - include plu price setting.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            // Every setting read here defaults to "N" when it is absent. That lets later code
            // compare with equals("Y") without a null check; docdateSysSetting.equals is called
            // directly in rollStateMachine.
            plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;
            // VIPID需要根据相关的设置来设置手工编辑
            ApplicationHomeVariable modified2ApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modified2ApplicationHomeVariable);
            modified2ApplicationHomeVariable.setHomeAppCode("POSVIP");
            String autoCodeSetId = EpbCommonQueryUtility.getAppSetting(modified2ApplicationHomeVariable, "AUTOCODE");
            // When the setting is "Y", VIP ids are generated, so the field is read-only and
            // disabled. A missing setting counts as "N", which leaves the field editable.
            if ("Y".equals(autoCodeSetId == null ? "N" : autoCodeSetId)) {
                vipIdTextField.setEditable(false);
                vipIdTextField.setEnabled(false);
            }
            // Unlike the two settings above, this one is read under the screen's own home app
            // code.
            priceEditSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PRICEEDIT"); // 价格修改许可
            priceEditSetting = priceEditSetting == null ? "N" : priceEditSetting;
            // get DOCDATE system setting
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Connects the UI components and the components that depend on them.
     */
    private void setupModules() {
        try {
            // The line and payment modules must exist before the header module, because the header
            // module takes them as its cascading children. The header passes reference column
            // values to them, and they query with those values.
            mposlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) mposlineTable.getModel(), mposlineEpbTableToolBar, applicationHomeVariable, "MPOSLINE") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MPOSN.this.doFactualQueryForMposline(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSN.this.doGetFactualNewColumnToValueMappingForMposline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSN.this.doGetFactualEditableColumnsForMposline(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    MPOSN.this.doColumnUpdatedForMposline(row, columnName, value, currentColumnToValueMapping);
                }

                public boolean validationPassed(String column, Map<String, Object> currentColumnToValueMapping) {
                    return MPOSN.this.doValidationPassed(column, currentColumnToValueMapping);
                }
            };
            mpospayOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) mpospayTable.getModel(), mpospayEpbTableToolBar, applicationHomeVariable, "MPOSPAY") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MPOSN.this.doFactualQueryForMpospay(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSN.this.doGetFactualNewColumnToValueMappingForMpospay(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSN.this.doGetFactualEditableColumnsForMpospay(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    MPOSN.this.doColumnUpdatedForMpospay(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{mposlineOnlineCascadingModule, mpospayOnlineCascadingModule},
                    componentBindingSource,
                    componentEditable,
                    bindingGroup,
                    applicationHomeVariable) {
                public Object getFactualNewEntityInstance() {
                    return MPOSN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // The header check runs first. The line items are checked only when the header
                // passes, so a failing header never triggers the item checks.
                public boolean verifierCheck() { // override to modify the original checking behavior
                    boolean checkHeaderPassed = super.verifierCheck(); // the original behavior will be invoked first
                    if (checkHeaderPassed == false) { // and then test the result returned on if it is satisfactory
                        return false; // exit only if the header part is not passed
                    }
                    boolean checkItemsPass = MPOSN.this.checkItemsPassed(); // if so, the run checkItemsPassed() and then
                    return checkItemsPass; // return the result
                }

                // Resources are released before the frame is disposed. After dispose, cleanUp
                // would be working on a closed UI.
                public void exitUI() {
                    MPOSN.this.cleanUp();
                    MPOSN.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass() {
                    return Mposline.class;
                }

                // Lines are rebuilt as Mposline entities from the table's live data vector and
                // metadata. This means rows that have been edited but not saved are included.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Mposline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                // The parent state handling runs first, so the component editability it sets can
                // then be narrowed here.
                @Override
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);
                    // With the DOCDATE setting on, the document date is locked while editing, but
                    // only for a document that already has a non-blank id. A new document keeps
                    // the date editable.
                    if (docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }
                    // A document that carries its own location switches the screen's home location
                    // and title to it. A null or empty location leaves the current one in place.
                    if (componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())) { // 如果querymas带出来的不为空
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId()); // 就要把当前的locId设为查询出来的那个Loc
                        EpbApplicationUtility.setApplicationTitle(MPOSN.this, applicationHomeVariable);
                    }
                    // This runs on every state change, after the location update above.
                    vipIdSetEnableRelatedInfomation();
                }
            };
            // Both function modules need the finished header module, so they are created last.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) mposlineTable.getModel();
            // Column names given here must match the line table's model columns. The attribute
            // editors read STK_ID or the STKATTRn_ID column from the same row as their lookup
            // parameter.
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("KITITEM", "LINE_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASALL", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            lineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            EpbTableModel mpospayEpbTableModel = (EpbTableModel) mpospayTable.getModel();
            mpospayEpbTableModel.registerEditorComponent("PM_ID", new GeneralLovTextField("POSPM", applicationHomeVariable));
            mpospayEpbTableModel.registerEditorComponent("PAY_CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            mpospayEpbTableModel.registerEditorComponent("PTS_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
            mpospayEpbTableModel.registerEditorComponent("REF_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
         } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * cleanUp is reached through the header module's exitUI. The converter is closed before the
     * line table model is cleaned up.
     */
    private void cleanUp() {
        try {
            mposlineRenderingConvertor.close();
            ((EpbTableModel) mposlineTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupListeners() {
        try {
            DataModelListener mpospayDataModelListener = new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotalsForMpospay();
                }
            };
            ((EpbTableModel) mpospayTable.getModel()).getDataModel().addDataModelListener(mpospayDataModelListener);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(validDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The other UI triggers are switched off while this one sets dependent fields.
                    // Otherwise setting the expiry date could fire their listeners again and start
                    // a loop. They are switched back on at the end.
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, validDateDatePicker);


//handle expire date
                    Date validDate = validDateDatePicker.getDate();
                    Date expireDate;
                    // With no valid date there is no expiry date, so the expiry field is cleared
                    // instead of being derived.
                    if (validDate == null) {
                        expireDate = null;
                    } else {
                        // The expiry date depends on both the valid date and the class id. The
                        // class id trigger below repeats the same calculation, so changing either
                        // field keeps the expiry date current.
                        expireDate = getExpireDate(validDateDatePicker.getDate(), classIdTextField.getText());
                    }
                    expireDateDatePicker.setDate(expireDate);
                    checkValidDate();

                    // This runs only if nothing above throws. An exception here would leave the
                    // other triggers switched off.
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);
                    checkDocDate();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(cardNoTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The card is fetched only when the typed number matches an entry in the list
                    // of values. Text that does not match leaves the other fields as they are.
                    if (cardNoLovButton.getLov().validateFromResultList(cardNoTextField.getText())) {
                        getVipcard(cardNoTextField.getText());
                    }
                }
            });
            EpbApplicationUtility.findBinding(classIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // This is the same expiry calculation as the valid date trigger, but here
                    // checkValidDate is not called.
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, classIdTextField);
                    Date validDate = validDateDatePicker.getDate();
                    Date expireDate;
                    if (validDate == null) {
                        expireDate = null;
                    } else {
                        expireDate = getExpireDate(validDateDatePicker.getDate(), classIdTextField.getText());
                    }
                    expireDateDatePicker.setDate(expireDate);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(shopIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Shop details are filled in only for a shop id that passes the list-of-values
                    // check.
                    if (shopIdLovButton.getLov().validateFromResultList(shopIdTextField.getText())) {
                        bringUpShopInformation();
                    }
                }
            });
            EpbApplicationUtility.findBinding(nameTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    if (posvipnameLovButton.getLov().validateFromResultList(nameTextField.getText())) {
                    }
                }
            });
            EpbApplicationUtility.findBinding(vipIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Unlike the card and shop triggers, this one runs on every change with no
                    // list-of-values check.
                    bringUpVipIdInformation();
                }
            });
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    // Here the rate is written through toString, so getCurrencyRate must not
                    // return null, or the trigger throws before the triggers are switched back on.
                    // The tax trigger below has the same rule for getTaxRate.
                    currRateTextField.setText(getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdComboBox);
                    taxRateTextField.setText(getTaxRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(vipPhone1TextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                }
            });
            EpbApplicationUtility.findBinding(vipPhone2TextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                }
            });

            // 設置數量操作對應的金額信息修改
            EpbTableModel sinvotherEpbTableModel = (EpbTableModel) mposlineTable.getModel();
            DataModel otherDataModel = sinvotherEpbTableModel.getDataModel();
            otherDataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateAmtTotals();
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
