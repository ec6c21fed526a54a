package com.solrolin.app.sbookingn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Sbookingline;
import com.bririren.pst.entity.Sbookingmas;
import com.solrolin.app.sbookingn.internal.SbookinglineRenderingConvertor;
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
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for one booking document with its booking lines. It wires a header module, which
 * navigates and edits the header, to a cascading module for the line table.
 */
public class SBOOKINGN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final GeneralLovTextField sbookStkGeneralLovTextField = new GeneralLovTextField("SBOOKSTK", applicationHomeVariable);
    private final SbookinglineRenderingConvertor sbookinglineRenderingConvertor = new SbookinglineRenderingConvertor();
    private String assortmentSetting = "Y";
    private String qtyOnlySetting = "N";
    private String docdateSysSetting = "N";
    private OnlineCascadingModule sbookinglineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    
    private void postSetParameters() {
        try {
            // A missing REC_KEY stays null. A missing EDITABLE means view-only. A missing
            // REC_KEY_LIST becomes a new list built from REC_KEY.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // When no key list is given, the navigator gets a one-item list holding REC_KEY, which
            // may be null. The list is filled even when the code below then opens a new document.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            // No key means the frame opens on a blank new document instead of loading one.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // If the record cannot be synched, the user sees MSG_ID_6 ("Synch failed" when no
            // stored text exists) and gets a new document in place of the requested one.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (synched == false) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), SBOOKINGN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // Edit mode is used only when the caller passed EDITABLE true. Otherwise the record
            // opens read-only.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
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
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);
            
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            

            headerRecordNavigationToolBar.getTransferButton().setVisible(false);
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(false);
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            
            
            // A missing ASSORTMENT setting counts as "N", which overrides the field's starting
            // "Y". With "N" the assortment tab is removed from the item tabs.
            this.assortmentSetting = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            this.assortmentSetting = this.assortmentSetting == null ? "N" : this.assortmentSetting;
            if ("N".equals(this.assortmentSetting)) {
                this.itemJtabbed.remove(this.assortmentPanel);
            }
            
            // setupModules reads this value when it decides whether to hide the line add, delete,
            // duplicate and import buttons. The buttons are hidden only if this runs first. Before
            // that, the field still holds its starting "N".
            this.qtyOnlySetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYONLY");
            this.qtyOnlySetting = qtyOnlySetting == null ? "N" : qtyOnlySetting;
            
            // rollStateMachine reads this value each time the state changes. A missing setting
            // counts as "N", so the document date stays editable.
            this.docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            this.docdateSysSetting = this.docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void setupModules() {
        try {
            // The line module must exist before the header module is built, because it is passed
            // into the header module's cascading array.
            sbookinglineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.sbookinglineTable.getModel(), this.sbookinglineEpbTableToolBar, applicationHomeVariable, "SBOOKINGLINE") {
                
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    // The stock lookup is scoped by the current book id. It is refreshed before
                    // each line query so the list matches the header shown.
                    sbookStkGeneralLovTextField.setParaId(bookIdTextField.getText());

                    doFactualQueryForSbookingline(referenceColumnToValueMapping);
                }
                
                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForSbookingline(referenceColumnToValueMapping);
                }
                
                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForSbookingline(referenceColumnToValueMapping);
                }
                
                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    // The stock lookup scope is refreshed again before a column change is handled,
                    // since the book id may have changed since the last query.
                    sbookStkGeneralLovTextField.setParaId(bookIdTextField.getText());
                    
                    doColumnUpdatedForSbookingline(row, columnName, value, currentColumnToValueMapping);
                }
                
            };
            
            // In quantity-only mode the lines can be edited but not added, removed, duplicated or
            // imported.
            if ("Y".equals(qtyOnlySetting)) {
                this.sbookinglineOnlineCascadingModule.getAddButton().setVisible(false);
                this.sbookinglineOnlineCascadingModule.getDeleteButton().setVisible(false);
                this.sbookinglineOnlineCascadingModule.getDuplicateButton().setVisible(false);
                this.sbookinglineOnlineCascadingModule.getImportButton().setVisible(false);
            }
            
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{sbookinglineOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                
                @Override
                public Object getFactualNewEntityInstance() {
                    return doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }
                
                @Override
                public void exitUI() {
                    // The table models and the convertor are released before the frame is
                    // disposed.
                    SBOOKINGN.this.cleanUp();
                    SBOOKINGN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Sbookingline.class;
                }
                
                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Line entities are built from the rows now in the table, so edits not yet
                    // saved are included.
                    EpbTableModel epbTableModel = (EpbTableModel) sbookinglineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Sbookingline.class, metaData, dataVector);
                    
                    return entityInstanceList;
                }
                
                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.SALES;
                }
                
                @Override
                public String getFactualGeneralInputAppCode() {
                    return "GINPUTBOOK";
                }
                
                @Override
                public void rollStateMachine(State state) {
                    // The base state handling runs first, and the adjustments below override it.
                    super.rollStateMachine(state);
                    
                    // with a document date system setting, a saved document keeps its date
                    if (docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        // A blank document id means the document has not been saved yet, so its
                        // date stays editable.
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }
                    
                    // A non-empty location on the header becomes the home location, and the window
                    // title is updated to show it. A null or empty location leaves both unchanged.
                    if (SBOOKINGN.this.componentBindingSource.getLocId() != null && !"".equals(SBOOKINGN.this.componentBindingSource.getLocId())) {
                        SBOOKINGN.this.applicationHomeVariable.setHomeLocId(SBOOKINGN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(SBOOKINGN.this, SBOOKINGN.this.applicationHomeVariable);
                    }
                }
                
            };
            
            // Both menu modules act on the same header module. They are built last because they
            // need it to exist.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Registers the same five session values under fixed names for a table model to use. The
     * values are read now, so a later change to the home location is not reflected.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same five session values as the EpbTableModel overload, for an InfoTableModel.
     */
    private void registerParameters(InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) sbookinglineTable.getModel();
            // LINE_TYPE and STATUS_FLG edit through constant lists taken from different tables,
            // SBOOKINGLINE and STKMAS.
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SBOOKINGLINE", "LINE_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STATUS_FLG", new GeneralSystemConstantComboBox("STKMAS", "STATUS_FLG", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASALL", applicationHomeVariable));
            // STK_ID uses the shared field whose scope is set from the book id in the line module.
            lineEpbTableModel.registerEditorComponent("STK_ID", sbookStkGeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            // Each row-parameter lookup is filtered by another column of the same row. For
            // example, the STKATTR1 list depends on that row's STK_ID.
            lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            // The assortment lookup depends on the row's STKATTR2_ID.
            lineEpbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
            lineEpbTableModel.registerEditorComponent("BRAND_ID", new GeneralLovTextField("STKBRAND", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT1_ID", new GeneralLovTextField("STKCAT1", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT2_ID", new GeneralLovTextField("STKCAT2", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT3_ID", new GeneralLovTextField("STKCAT3", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT4_ID", new GeneralLovTextField("STKCAT4", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT5_ID", new GeneralLovTextField("STKCAT5", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT6_ID", new GeneralLovTextField("STKCAT6", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT7_ID", new GeneralLovTextField("STKCAT7", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT8_ID", new GeneralLovTextField("STKCAT8", applicationHomeVariable));
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void cleanUp() {
        try {
            // Releases the convertor and all three table models. A failure here is logged and
            // shown, and the frame still closes.
            sbookinglineRenderingConvertor.close();
            ((EpbTableModel) this.sbookinglineTable.getModel()).cleanUp();
            ((EpbTableModel) assortmentTable.getModel()).cleanUp();
            ((EpbTableModel) salesHistoryDtlTable.getModel()).cleanUp();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void doColumnUpdatedForSbookingline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            // Every line column change goes to the shared handler together with the line table's
            // model.
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) this.sbookinglineTable.getModel());
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
     
    public JPanel assortmentPanel;
    
    public JTable assortmentTable;
    
    public JTextField bookIdTextField;
    
    private Sbookingmas componentBindingSource;
      
    private BooleanBean componentEditable;
    
    public JXDatePicker docDateDatePicker;
    
    public JTextField docIdTextField;
    
    public FunctionMenu functionMenu;
    
    public GeneralFunctionMenu generalFunctionMenu;
    
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    
    public JTabbedPane itemJtabbed;
    
    public JTable salesHistoryDtlTable;
    
    public EpbTableToolBar sbookinglineEpbTableToolBar;
    
    public JTable sbookinglineTable;
    
    private BindingGroup bindingGroup;
}
