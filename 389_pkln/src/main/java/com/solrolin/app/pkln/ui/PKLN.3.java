package com.solrolin.app.pkln.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Pkldtl;
import com.bririren.pst.entity.Pklline;
import com.bririren.pst.entity.Pklmas;
import com.solrolin.app.pkln.internal.PkllineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class PKLN extends JInternalFrame implements EpbApplication {
    
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final PkllineRenderingConvertor pkllineRenderingConvertor = new PkllineRenderingConvertor();

    private String docdateSysSetting = "N";

    private OnlineCascadingModule pkllineOnlineCascadingModule;
    private OnlineCascadingModule pkldtlOnlineCascadingModule;

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    private Pklmas componentBindingSource;
    private BooleanBean componentEditable;

    
    public JTextField custIdTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar pkldtlEpbTableToolBar;
    public JTable pkldtlTable;
    public EpbTableToolBar pkllineEpbTableToolBar;
    public JTable pkllineTable;

    private BindingGroup bindingGroup;



    private void postSetParameters() {
        try {
            // Each parameter is optional: a missing REC_KEY means a new document is started, and a
            // missing EDITABLE means the record opens read-only.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // When no REC_KEY_LIST is supplied, a fresh list is built here, so adding to it below
            // never changes a list held by the caller.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // The navigation toolbar always needs at least one key, so a lone REC_KEY becomes a
            // one-element list. If REC_KEY is also missing, the list holds a single null, and the
            // record is still opened with doNew below.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }

            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // The key is passed as a string. When the record cannot be synched, the user sees
                // MSG_ID_6 and the screen falls back to a blank new document instead of showing
                // stale data.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(),
                            PKLN.class.getSimpleName(),
                            "MSG_ID_6",
                            "Synch failed",
                            null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    // Returning here skips afterHeaderInitFinish, so that step only runs for a
                    // record that has been loaded.
                    return;
                }

                if (editable) {
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }

                // This runs only after doEdit or doView has put the header into its final state,
                // so it sees the loaded record.
                afterHeaderInitFinish();
            }
        } catch (Throwable throwable) {
            // Any failure is both logged and shown to the user. The finally block still moves
            // focus, so the frame stays usable.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Assign factual focus
            custIdTextField.requestFocus();
            custIdTextField.selectAll();
        }
    }

    private void customizeUI() {
        try {
            // Show extension menu items
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);

            // Adjust general extension menu items
            generalFunctionMenu.separator2.setVisible(false);
            generalFunctionMenu.specialNoteMenuItem.setVisible(true);

            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            // Adding print button on sub toolbar
            JButton printDocumentButton = EpbApplicationUtility.getPrintDocumentButton();
            pkllineEpbTableToolBar.addFunctionButton(printDocumentButton);
            printDocumentButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doPrintLine();
                }
            });
            
            
            
             /**
              * start of check setting for document date
              */
             docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
             
             // A missing DOCDATE setting is treated as "N". Later code compares this value with
             // equals("Y"), so it must never be null.
             docdateSysSetting =  docdateSysSetting == null ? "N": docdateSysSetting;
             /**
              * end of check setting for document date
              */
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupModules() {
        try {
            // The table name given here ties each module to its table model. Each callback hands
            // straight back to a PKLN method, so the logic for each table stays in this class.
            pkllineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) pkllineTable.getModel(), pkllineEpbTableToolBar, applicationHomeVariable, "PKLLINE") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    PKLN.this.doFactualQueryForPklline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return PKLN.this.doGetFactualNewColumnToValueMappingForPklline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return PKLN.this.doGetFactualEditableColumnsForPklline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    PKLN.this.doColumnUpdatedForPklline(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // PKLDTL rows are sub-lines of the selected PKLLINE row, and they are refreshed
            // through the audience link below.
            pkldtlOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) pkldtlTable.getModel(), pkldtlEpbTableToolBar, applicationHomeVariable, "PKLDTL") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    PKLN.this.doFactualQueryForPkldtl(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return PKLN.this.doGetFactualNewColumnToValueMappingForPkldtl(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return PKLN.this.doGetFactualEditableColumnsForPkldtl(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    PKLN.this.doColumnUpdatedForPkldtl(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Registering pkldtl as an audience of pklline makes detail rows follow the selected
            // line. Without it, the detail table would not refresh when the line selection
            // changes.
            pkllineOnlineCascadingModule.addAudience(pkldtlOnlineCascadingModule);

            // Only the line module is handed to the header module. The detail module is reached
            // through the line module's audience link, so it must not be listed here as well.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{pkllineOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    return PKLN.this.getFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    // clean up
                    PKLN.this.cleanUp();
                    // Clean-up runs before dispose, so the convertor and the table models are
                    // released while the frame still exists.
                    PKLN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Pklline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // The entities are built from the rows currently in the table model, so lines
                    // that have been edited but not saved are included.
                    EpbTableModel epbTableModel = (EpbTableModel) pkllineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Pklline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.SALES;
                }

                @Override
                public Class getFactualDocumentSubLineItemEntityClass() {
                    return Pkldtl.class;
                }

                @Override
                public String getFactualTransferAppCode() {
                    return "TRANSPKL";
                }

                @Override
                public TransferType getFactualTransferType() {
                    return TransferType.DIRECTION_TRANSFER;
                }

                @Override
                public void rollStateMachine(State state) {
                    // The base state change must run first. The adjustments below override what it
                    // has just set on the components.
                    super.rollStateMachine(state);
                    
                    // With DOCDATE set to "Y", the document date is locked while editing once the
                    // document already has an ID. A document with no ID yet can still have its
                    // date edited.
                    if(docdateSysSetting.equals("Y") && (OnlineDocumentHeaderModule.State.EDITING.equals(state))){
                        String docId = docIdTextField.getText();
                        if(docId != null && docId.trim().length() > 0)
                        docDateDatePicker.setEditable(false);
                    }
                    
                    // When the header carries a location, it becomes the application's home
                    // location and the frame title is refreshed. A null or empty location leaves
                    // both unchanged.
                    if(componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())) {
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(PKLN.this, applicationHomeVariable);
                    }
                }

                @Override
                public List getFactualDocumentSubLineItemEntityInstanceList() {
                    // All detail rows for the document are read from the database in REC_KEY
                    // order, not from the detail table model.
                    BigDecimal mainRecKey = componentBindingSource.getRecKey();
                    List<Pkldtl> pkldtls = (List<Pkldtl>) EpbApplicationUtility.getEntityBeanResultList(
                            Pkldtl.class,
                            "SELECT * FROM PKLDTL WHERE MAIN_REC_KEY = ? ORDER BY REC_KEY ",
                            Arrays.asList(new Object[]{mainRecKey}));
                    return pkldtls;
                }

                @Override
                public Map<Object, List<Object>> getFactualExistingMapping() {
                    try {
                        Map lineItemToSubLineItemsMapping = new HashMap<>();
                        List pkllines = new ArrayList<>();
                        EpbTableModel epbTableModel = (EpbTableModel) pkllineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Pklline.class, metaData, dataVector);
                        pkllines.addAll(entityInstanceList);
                        // Each line is mapped to its detail rows by querying on the document key
                        // together with the line's own REC_KEY. The line key is converted to
                        // BigInteger to match the type of mainRecKey.
                        for (Object pklline : pkllines) {
                            BigInteger mainRecKey = ((Pklline) pklline).getMainRecKey();
                            // A line that has never been saved has a null REC_KEY, so its query is
                            // run with a null MAS_REC_KEY.
                            BigInteger masRecKey = ((Pklline) pklline).getRecKey() == null ? null : ((Pklline) pklline).getRecKey().toBigInteger();
                            List<Pkldtl> pkldtls = (List<Pkldtl>) EpbApplicationUtility.getEntityBeanResultList(
                                    Pkldtl.class,
                                    "SELECT * FROM PKLDTL WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY REC_KEY ",
                                    Arrays.asList(new Object[]{mainRecKey, masRecKey}));
                            // If any query returns null, the whole mapping is dropped and an empty
                            // map is returned, not a partial one.
                            if (pkldtls == null) {
                                return Collections.EMPTY_MAP;
                            }
                            lineItemToSubLineItemsMapping.put(pklline, pkldtls);
                        }
                        return lineItemToSubLineItemsMapping;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        // On an exception the user is shown the error, and the caller receives an
                        // empty map instead of the exception.
                        return Collections.EMPTY_MAP;
                    }
                }

                @Override
                public boolean doTransfer() {
                    Boolean transferRusult =super.doTransfer();
                    
                    return transferRusult;
                }
            };

            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {

                // Printing is triggered automatically after each successful post through this
                // hook.
                @Override
                public void afterPost() {
                    PKLN.this.autoPrintAfterPosted();
                }
            };

            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * These five home values are registered with the table model as named parameters.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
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

    private void setupEditors() {
        try {
            EpbTableModel pkldtlEpbTableModel = (EpbTableModel) pkldtlTable.getModel();
            // The detail columns reuse the SOLINE system constants for line type and weight unit.
            pkldtlEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SOLINE", "LINE_TYPE", applicationHomeVariable));
            pkldtlEpbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("SOLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
            pkldtlEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASSALE", applicationHomeVariable));
            pkldtlEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASSALESINPUT", applicationHomeVariable));
            // The UOM and STKATTR1 to STKATTR2 lookups depend on the row's STK_ID value, and
            // STKATTR3 to STKATTR5 depend on their matching attribute-ID columns. Those columns
            // need values in the row for the lists to work.
            pkldtlEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            pkldtlEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            pkldtlEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            pkldtlEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            pkldtlEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            pkldtlEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            pkldtlEpbTableModel.registerEditorComponent("PUR_UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));

            EpbTableModel pkllineEpbTableModel = (EpbTableModel) pkllineTable.getModel();
            // WT_UOM on the line table uses the same SOLINE UNIT_WEIGHT_UOM constants as the
            // detail column UNIT_WEIGHT_UOM.
            pkllineEpbTableModel.registerEditorComponent("WT_UOM", new GeneralSystemConstantComboBox("SOLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));

            // Carton values are not restricted to the list
            GeneralLovTextField generalLovTextField = new GeneralLovTextField("WHPACKAGE", applicationHomeVariable);
            // Because list validation is turned off, a carton value typed by the user that is not
            // in WHPACKAGE is kept.
            generalLovTextField.setValidateFromListNeeded(false);
            pkllineEpbTableModel.registerEditorComponent("CARTON", generalLovTextField);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void cleanUp() {
        try {
            // The convertor is closed first. If it throws, the catch block is reached and the
            // table models are not cleaned up.
            this.pkllineRenderingConvertor.close();
            ((EpbTableModel) this.pkllineTable.getModel()).cleanUp();
            ((EpbTableModel) this.pkldtlTable.getModel()).cleanUp();

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
