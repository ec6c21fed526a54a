package com.solrolin.app.matirbn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Matirbline;
import com.bririren.pst.entity.Matirbmas;
import com.solrolin.app.matirbn.internal.MatirblineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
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
 * Internal frame for a document with a header and two line tables, MATIRBLINE and MATIRBREF, plus
 * an info table. Every setup step catches Throwable, then logs and shows it without rethrowing, so
 * a failed step leaves the frame open but partly configured.
 */
public class MATIRBN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The attribute lookups are held as fields rather than created inline, so the same instances
     * are registered as editors below.
     */
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", this.applicationHomeVariable);
    /**
     * Starts as "N" so rollStateMachine can call equals safely even if customizeUI has not set it
     * or failed before reading the setting.
     */
    private String docdateSysSetting = "N";
    private final MatirblineRenderingConvertor matirblineRenderingConvertor = new MatirblineRenderingConvertor();

    private OnlineCascadingModule matirblineOnlineCascadingModule;
    private OnlineCascadingModule matirbrefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    
    private InformationGetterThread informationGetterThread = null;
    private Matirbmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar matirblineEpbTableToolBar;
    public JTable matirblineInfoTable;
    public JTable matirblineTable;
    public EpbTableToolBar matirbrefEpbTableToolBar;
    public JTable matirbrefTable;
    private BindingGroup bindingGroup;
    
    private void postSetParameters() {
        try {
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            // EDITABLE defaults to false, so a known record opens in view mode unless the caller
            // asks for edit. A value of the wrong type throws ClassCastException, which the catch
            // below reports.
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            
            // An empty or absent REC_KEY_LIST is seeded with REC_KEY, so navigation always gets at
            // least one entry. When REC_KEY is also absent, that entry is null and the branch
            // below starts a new document.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                
                // If synching the requested record fails, the user sees a message and the frame
                // falls back to a new document rather than showing stale data.
                if (!synched) {
                    // MSG_ID_5 is looked up by the home charset and app code, with "Synch failed"
                    // as the default text.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MATIRBN.class.getSimpleName(), "MSG_ID_5", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else if (editable) {
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }
            }
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    private void customizeUI() {
        try {
            // Exposes the full document lifecycle actions in the function menu.
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);
            
            // General input and cart are hidden. The cart button is hidden again further down,
            // with the same effect.
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
            headerRecordNavigationToolBar.getCartButton().setVisible(false);
            
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(false);
            
            // Voucher views are not offered for this document.
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            
            //docdate lock upon saved
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            // A missing DOCDATE setting means no date lock, and it keeps the field non-null for
            // the equals check in rollStateMachine.
            docdateSysSetting = (docdateSysSetting == null) ? "N" : docdateSysSetting;
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    private void setupModules() {
        try {
            matirblineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) matirblineTable.getModel(), matirblineEpbTableToolBar, applicationHomeVariable, "MATIRBLINE") {
                
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MATIRBN.this.doFactualQueryForMatirbline(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIRBN.this.doGetFactualNewColumnToValueMappingForMatirbline(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIRBN.this.doGetFactualEditableColumnsForMatirbline(referenceColumnToValueMapping);
                }
                
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    MATIRBN.this.doColumnUpdatedForMatirbline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            // Manual add and import are hidden for the line table only. The reference table keeps
            // its own buttons.
            matirblineOnlineCascadingModule.getAddButton().setVisible(false);
            matirblineOnlineCascadingModule.getImportButton().setVisible(false);
            
            matirbrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) matirbrefTable.getModel(), matirbrefEpbTableToolBar, applicationHomeVariable, "MATIRBREF") {
                
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MATIRBN.this.doFactualQueryForMatirbref(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIRBN.this.doGetFactualNewColumnToValueMappingForMatirbref(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MATIRBN.this.doGetFactualEditableColumnsForMatirbref(referenceColumnToValueMapping);
                }
            };
            
            // The header module drives both cascading modules, passed as lines first, then
            // references.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{matirblineOnlineCascadingModule, matirbrefOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
            
                public Object getFactualNewEntityInstance() {
                    return MATIRBN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }
                
                public void exitUI() {
                    // Releases models and stops the info thread before the frame is disposed.
                    MATIRBN.this.cleanUp();
                    MATIRBN.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass() {
                    return Matirbline.class;
                }

                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Builds line entities from the table's current data vector, so the result
                    // reflects the rows as held in the model, not a fresh query.
                    EpbTableModel epbTableModel = (EpbTableModel) matirblineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Matirbline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.INVENTORY;
                }

                public boolean doTransfer() {
                    MATIRBN.this.doTransferWo();
                    // Reports success whatever doTransferWo does, because no result from it is
                    // checked.
                    return true;
                }               
                
                @Override
                public void rollStateMachine(State state) {
                    // The base state handling runs first, so the lock below is applied after it.
                    super.rollStateMachine(state);
                    
                    //docdate lock upon saved
                    if (docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                        String docId = docIdTextField.getText();
                        if (docId != null) {
                            if (docId.trim().length() > 0) {
                                docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    
                    // A null or empty location on the record leaves the previous home location and
                    // title in place.
                    if (componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())) {
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(MATIRBN.this, applicationHomeVariable);
                    }
                    
                    try {
                        // Interrupts any running info thread before clearing the info model and
                        // starting a new one, so each state change restarts the info lookup.
                        if (informationGetterThread != null) {
                            informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel) matirblineInfoTable.getModel();
                        infoTableModel.cleanUp();
                        informationGetterThread = new InformationGetterThread();
                        informationGetterThread.start();
                    } catch (Throwable error) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
                        EpbExceptionMessenger.showExceptionMessage(error);
                    }
                }

            };
            
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    /**
     * The home values are read when this runs. A later change of home location, as in
     * rollStateMachine, is not re-registered here.
     */
    private void registerParameters(final EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    /**
     * Same parameter set as the EpbTableModel overload, applied to the info table model.
     */
    private void registerParameters(final InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) matirblineTable.getModel();
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("MATIRBLINE", "LINE_TYPE", applicationHomeVariable));
            // The OPT_ID lookup takes WO_REC_KEY from the edited row as its parameter, so options
            // depend on that row's value.
            lineEpbTableModel.registerEditorComponent("OPT_ID", new TableModelRowParameterLovTextField("WOOPT2", applicationHomeVariable, "WO_REC_KEY", true));
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASALL", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            // UOM and UOM_ID share the same STKUOM lookup, each with its own editor instance.
            lineEpbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STKATTR1", stkattr1GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR2", stkattr2GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR3", stkattr3GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR4", stkattr4GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR5", stkattr5GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    private void cleanUp() {
        // A single try covers every step, so an exception in one step skips the steps after it,
        // including interrupting the info thread.
        try {
            matirblineRenderingConvertor.close();
            ((EpbTableModel) matirbrefTable.getModel()).cleanUp();
            ((EpbTableModel) matirblineTable.getModel()).cleanUp();
            
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) matirblineInfoTable.getModel()).cleanUp();
            
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
    
    private void doColumnUpdatedForMatirbline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            // Routes line-column changes to the shared handler together with the line table's
            // model.
            MATIRBN.this.doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) matirblineTable.getModel());
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }
}
