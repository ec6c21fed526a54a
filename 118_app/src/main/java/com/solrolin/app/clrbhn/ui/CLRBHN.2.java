package com.solrolin.app.clrbhn.ui;

import com.bririren.pst.entity.Clrbhline;
import com.bririren.pst.entity.Clrbhmas;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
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
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for one clearing document header (Clrbhmas) with its lines (Clrbhline). Header
 * state, navigation and the line table are all driven through the modules built in setupModules,
 * so that must run before postSetParameters.
 */
public class CLRBHN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String docdateSysSetting = "N";
    private OnlineCascadingModule clrbhlineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    public GeneralLovButton accIdLovButton;
    public JTextField accIdTextField;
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
    public EpbTableToolBar clrbhlineEpbTableToolBar;
    public JTable clrbhlineTable;
    private Clrbhmas componentBindingSource;
    private BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public GeneralLovButton glAccIdLovButton;
    public JTextField glAccIdTextField;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public GeneralLovButton vouTypeLovButton;
    public JTextField vouTypeTextField;
    private BindingGroup bindingGroup;
    
    private void postSetParameters() {
        try {
            // REC_KEY is optional; a missing value means a new document is started rather than an
            // existing one loaded.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            // A missing EDITABLE flag opens the record read-only.
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // A missing REC_KEY_LIST falls back to a fresh mutable list so the single key can be
            // added below.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList() : (List) parameterMap.get("REC_KEY_LIST");
            
            // With no list supplied, navigation covers just this one key. When REC_KEY is also
            // absent, the list holds a single null entry.
            if (recKeyList.size() == 0) {
                recKeyList.add(recKey);
            }
            
            // The key list is filled before doNew or checkAndSynch so the navigation toolbar
            // already knows its positions when the first record is shown.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // If the record cannot be synchronised, the user is told and a blank new document is
            // opened instead of a stale or missing one.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), CLRBHN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null); // NOI18N
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // EDITABLE only decides between edit and view once the record has been loaded
            // successfully.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            
            // The stock voucher view does not apply to this document, while voucher preview does.
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.previewVouMenuItem.setVisible(true);

            // DOCDATE is read once at start-up; a null setting is treated as "N", which disables
            // the document-date lock in rollStateMachine.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    private void setupModules() {
        try {
            // The line table model must already be an EpbTableModel, and the toolbar must exist,
            // so this runs after the components are built. "CLRBHLINE" names the line table that
            // the cascading module manages.
            clrbhlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) clrbhlineTable.getModel(), clrbhlineEpbTableToolBar, applicationHomeVariable, "CLRBHLINE") {//NOI18N

                // Each line callback is delegated to a CLRBHN method, which keeps the
                // line-specific rules on the frame.
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    CLRBHN.this.doFactualQueryForClrbhline(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return CLRBHN.this.doGetFactualNewColumnToValueMappingForClrbhline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return CLRBHN.this.doGetFactualEditableColumnsForClrbhline(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    CLRBHN.this.doColumnUpdatedForClrbhline(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // The header module takes the line module, so the line module must be created first.
            // The binding source, editable flag and binding group are shared with the form
            // components.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, clrbhlineOnlineCascadingModule, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                public Object getFactualNewEntityInstance() {
                    return CLRBHN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // cleanUp runs before dispose so that resources are released while the frame still
                // exists.
                public void exitUI() {
                    CLRBHN.this.cleanUp();
                    CLRBHN.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass() {
                    return Clrbhline.class;
                }
            
                // The lines are rebuilt as Clrbhline entities from the table's current rows and
                // metadata, so any unsaved edits in the grid are included.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) CLRBHN.this.clrbhlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Clrbhline.class, metaData, dataVector);
                    return entityInstanceList;
                }
            
                // Documents transferred from this screen use the GLOPEN app code with ARAP
                // transfer handling.
                public String getFactualTransferAppCode() {
                    return "GLOPEN";
                }
            
                public OnlineDocumentHeaderModule.TransferType getFactualTransferType() {
                    return OnlineDocumentHeaderModule.TransferType.ARAP;
                }
            
                public Class getFactualTransferLineItemEntityClass() {
                    return Clrbhline.class;
                }
            
                // This is the same conversion as the document lines; a transfer sends exactly the
                // rows shown in the table.
                public List getFactualTransferLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) CLRBHN.this.clrbhlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Clrbhline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    // The base state change runs first, so the adjustments below override whatever
                    // the base class set for the date picker and title.
                    super.rollStateMachine(state);
                    // With DOCDATE set to "Y", the document date is locked while editing once a
                    // document id exists. New documents without an id can still set their date.
                    if ("Y".equals(CLRBHN.this.docdateSysSetting) && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = CLRBHN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            CLRBHN.this.docDateDatePicker.setEditable(false);
                        }
                    }

                    // When the loaded record carries a location, it becomes the home location and
                    // the window title is refreshed. A null or empty location leaves both
                    // unchanged.
                    if (CLRBHN.this.componentBindingSource.getLocId() != null && !"".equals(CLRBHN.this.componentBindingSource.getLocId())) {//NOI18N
                        CLRBHN.this.applicationHomeVariable.setHomeLocId(CLRBHN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(CLRBHN.this, CLRBHN.this.applicationHomeVariable);
                    }
                    
                }
            };

            // The function menus are bound to the header module, so they are created only after
            // that module exists.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
       } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Defaults for a new header: it takes org, location, user, employee and department from the
     * home variables, gets status 'A' and account type 'G', today's date, the org's home currency
     * and the default voucher type.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Clrbhmas clrbhmas = new Clrbhmas();
        clrbhmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        clrbhmas.setLocId(applicationHomeVariable.getHomeLocId());
        clrbhmas.setStatusFlg(new Character('A'));
        clrbhmas.setAccType(new Character('G'));
        clrbhmas.setUserId(applicationHomeVariable.getHomeUserId());
        // The full current timestamp is stored, including the time of day, not only the date.
        clrbhmas.setDocDate(new Date(System.currentTimeMillis()));
        clrbhmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        clrbhmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        clrbhmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        clrbhmas.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
        return clrbhmas;
    }

    /**
     * Each listed text field is checked against its LOV button's list when the user leaves it.
     * Fields not listed here are not validated against a list.
     */
    private void setupInputVerifiers() {
        try {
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
            EpbFunctionProvider.provideValidateFromListFunctionFor(accIdTextField, accIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(vouTypeTextField, vouTypeLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(glAccIdTextField, glAccIdLovButton);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
