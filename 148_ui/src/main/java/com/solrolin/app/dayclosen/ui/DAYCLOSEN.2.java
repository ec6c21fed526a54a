package com.solrolin.app.dayclosen.ui;

import com.bririren.pst.entity.Dayclosemas;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.dayclosen.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.AllTaxComboBox;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Day close document frame: sets up the table models, cascading and document
 * header modules, editors and listeners, and handles column updates for the
 * daycloseline table.
 */
public class DAYCLOSEN
extends JInternalFrame
implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Holds the DOCDATE system setting, "Y" or anything else; it stays "N" until customizeUI reads
     * the setting.
     */
    private String docdateSysSetting = "N";
    private OnlineCascadingModule daycloselineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private OnlineCascadingModule daycloseotherOnlineCascadingModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private Dayclosemas componentBindingSource;
    private BooleanBean componentEditable;
    public EpbTableToolBar daycloselineEpbTableToolBar;
    public JTable daycloselineTable;
    public EpbTableToolBar daycloseotherEpbTableToolBar;
    public JTable daycloseotherTable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTable paymentTable;
    public JTable poslineAllTable;
    public JTable poslineTable;
    public JTable receiptTable;
    private BindingGroup bindingGroup;

    private void postSetParameters() {
        try {
            // Missing parameters fall back to safe defaults: no key, read-only, and an empty key
            // list.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List) parameterMap.get("REC_KEY_LIST");
            // With no explicit key list, the single REC_KEY becomes the navigation list, so the
            // header toolbar always has one entry; that entry is null when no key was passed.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            // A null REC_KEY means the frame was opened to create a document, so synching and the
            // edit/view choice are skipped.
            if (recKey == null) {
                this.onlineDocumentHeaderModule.doNew();
                return;
            }
            // A false result means the record could not be loaded; the user is told and the frame
            // falls back to a fresh new document instead of showing stale data.
            final boolean synched = this.onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        DAYCLOSEN.class.getSimpleName(),
                        "MSG_ID_6", // Synch failed
                        "Synch failed",
                        null
                );
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // EDITABLE decides between edit and view mode only after a successful synch; it
            // defaults to view.
            if (editable) {
                this.onlineDocumentHeaderModule.doEdit();
            } else {
                this.onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Every table model receives the same home charset, organisation, location, application and
     * user values for its queries.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
        epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
        epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
        epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
        epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
    }

    /**
     * Enables posting, cancelling, purging and resequencing, shows account vouchers but hides
     * stock vouchers, tracing and the transfer button.
     */
    private void customizeUI() {
        try {
            this.functionMenu.postMenuItem.setVisible(true);
            this.functionMenu.undoPostMenuItem.setVisible(true);
            this.functionMenu.cancelMenuItem.setVisible(true);
            this.functionMenu.undoCancelMenuItem.setVisible(true);
            this.functionMenu.purgeMenuItem.setVisible(true);
            this.functionMenu.resequenceMenuItem.setVisible(true);

            this.generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(true);
            this.generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.separator2.setVisible(true);
            this.generalFunctionMenu.previewVouMenuItem.setVisible(true);
            this.generalFunctionMenu.traceMenuItem.setVisible(false);

            this.headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            this.headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            this.headerRecordNavigationToolBar.getTransferButton().setVisible(false);
            // A missing DOCDATE setting is treated as "N", which leaves the document date editable
            // in every state.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void setupListeners() {
        try {
            // Only the final selection reacts; intermediate events while the user drags are
            // ignored so the POS line query runs once per change.
            this.receiptTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ((EpbTableModel) poslineTable.getModel()).cleanUp();
                    doQueryForPosline();
                }
            });
            // Each table recalculates its own totals whenever its data model finishes a load or
            // change.
            final DataModelListener daycloselineDataModelListener = new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotalsForDaycloseline();
                }
            };
            ((EpbTableModel) this.daycloselineTable.getModel()).getDataModel().addDataModelListener(daycloselineDataModelListener);
            final DataModelListener receiptDataModelListener = new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotalsForReceipt();
                }
            };
            ((EpbTableModel) this.receiptTable.getModel()).getDataModel().addDataModelListener(receiptDataModelListener);
            final DataModelListener paymentDataModelListener = new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotalsForPospay();
                }
            };
            ((EpbTableModel) this.paymentTable.getModel()).getDataModel().addDataModelListener(paymentDataModelListener);
            // Totals for the whole document are recomputed after the all-POS-line table is loaded.
            final DataModelListener poslineAllDataModelListener = new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            };
            ((EpbTableModel) this.poslineAllTable.getModel()).getDataModel().addDataModelListener(poslineAllDataModelListener);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void setupModules() {
        try {
            this.daycloselineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.daycloselineTable.getModel(),
                    this.daycloselineEpbTableToolBar,
                    this.applicationHomeVariable,
                    "DAYCLOSELINE") {

                // Loading the day close lines also reloads the receipt, payment and all-POS-line
                // tables, so every summary table follows the current header.
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForDaycloseline(referenceColumnToValueMapping);
                    doFactualQueryForReceipt(referenceColumnToValueMapping);
                    doFactualQueryForPospay(referenceColumnToValueMapping);
                    doQueryForPoslineAll();
                }

                // Default values for a new daycloseline row are supplied by the frame-level
                // helper.
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForDaycloseline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForDaycloseline(referenceColumnToValueMapping);
                }

                // Edits in the daycloseline grid are routed to doColumnUpdatedForDaycloseline to
                // fill dependent columns.
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForDaycloseline(row, columnName, value, currentColumnToValueMapping);
                }
            };

            this.daycloseotherOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.daycloseotherTable.getModel(),
                    this.daycloseotherEpbTableToolBar,
                    this.applicationHomeVariable,
                    "DAYCLOSEOTHER ") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForDaycloseother(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForDaycloseother(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForDaycloseother(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForDaycloseother(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Both cascading modules are registered with the header so they are queried and saved
            // together with the header record; they must be created before this point.
            this.onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(this.headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{
                daycloselineOnlineCascadingModule,
                daycloseotherOnlineCascadingModule
            },
                    this.componentBindingSource,
                    this.componentEditable,
                    this.bindingGroup,
                    this.applicationHomeVariable) {

                public Object getFactualNewEntityInstance() {
                    return DAYCLOSEN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // Closing the frame releases the renderer and table resources before disposing the
                // window.
                public void exitUI() {
                    DAYCLOSEN.this.cleanUp();
                    DAYCLOSEN.this.dispose();
                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    // The base state handling runs first so the date picker lock below is applied
                    // last and not overwritten.
                    super.rollStateMachine(state);
                    // the document date is locked once a document id exists, if the DOCDATE setting asks for it
                    if (DAYCLOSEN.this.docdateSysSetting.equals("Y")) {
                        if (OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                            String docId = DAYCLOSEN.this.docIdTextField.getText();
                            // A blank or whitespace-only document id counts as unsaved, so the
                            // date stays editable while a new document is being edited.
                            if (docId != null && docId.trim().length() > 0) {
                                DAYCLOSEN.this.docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    // A non-empty location on the bound record replaces the home location and
                    // refreshes the frame title; an empty or null location leaves both unchanged.
                    if (DAYCLOSEN.this.componentBindingSource.getLocId() != null && !"".equals(DAYCLOSEN.this.componentBindingSource.getLocId())) {
                        DAYCLOSEN.this.applicationHomeVariable.setHomeLocId(DAYCLOSEN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(DAYCLOSEN.this, DAYCLOSEN.this.applicationHomeVariable);
                    }
                }
            };

            this.functionModule = new FunctionModule(this.functionMenu,
                    this.onlineDocumentHeaderModule);
            this.generalFunctionModule = new GeneralFunctionModule(this.generalFunctionMenu,
                    this.onlineDocumentHeaderModule);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void setupEditors() {
        try {
            // Lookup editors for the daycloseline grid; both account columns use the same account
            // list.
            EpbTableModel epbTableModel = (EpbTableModel) this.daycloselineTable.getModel();
            epbTableModel.registerEditorComponent("TRANS_TYPE", new GeneralSystemConstantComboBox("POSLINE", "TRANS_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PAY_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("SALE_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PAY_CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));

            // Editors for the daycloseother grid; each analysis column uses its own numbered
            // analysis list.
            EpbTableModel nrinotherEpbTableModel = (EpbTableModel) this.daycloseotherTable.getModel();
            nrinotherEpbTableModel.registerEditorComponent("ACC_TYPE", new GeneralSystemConstantComboBox("NRINOTHER", "ACC_TYPE", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("TERM_ID", new GeneralLovTextField("TERM", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("CONT_ACC", new GeneralLovTextField("ACCMASCONT", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("PAY_ID", new GeneralLovTextField("PAYTYPE", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
            // Tax and currency use combo boxes instead of lookup fields.
            AllTaxComboBox allTaxComboBox = new AllTaxComboBox();
            nrinotherEpbTableModel.registerEditorComponent("TAX_ID", allTaxComboBox);
            CurrencyComboBox currencyComboBox = new CurrencyComboBox();
            nrinotherEpbTableModel.registerEditorComponent("CURR_ID", currencyComboBox);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Only the daycloseline table model is cleaned here; other tables are left as they are.
     */
    private void cleanUp() {
        try {
            this.customRenderingConvertor.close();
            ((EpbTableModel) this.daycloselineTable.getModel()).cleanUp();
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Works on a copy of the row so the caller's mapping is untouched; the row is written back
     * only when one of the three handled columns changed.
     */
    private void doColumnUpdatedForDaycloseline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.daycloselineTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // The account name column is given the chosen value, so the name shown mirrors the
            // selected id.
            if ("PAY_ACC_ID".equals(columnName)) {
                columnToValueMapping.put("PAY_ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SALE_ACC_ID".equals(columnName)) {
                columnToValueMapping.put("SALE_ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PAY_CURR_ID".equals(columnName)) {
                BigDecimal currRate = getPayCurrRate(columnToValueMapping);
                columnToValueMapping.put("PAY_CURR_RATE", currRate);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
}
