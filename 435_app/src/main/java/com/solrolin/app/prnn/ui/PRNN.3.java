package com.solrolin.app.prnn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Prline;
import com.bririren.pst.entity.Prmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class PRNN extends JInternalFrame implements EpbApplication, ActionListener {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private InformationGetterThread informationGetterThread = null;
    private String assortmentSetId = "Y";
    private String distributionSetId = "Y";
    private String plupriceSetId = "N";
    private String suppIdSetting = "Y";
    private String pbSuppIdSetting = "Y";
    private String docdateSysSetting = "N";
    private OnlineCascadingModule prlineOnlineCascadingModule;
    private OnlineCascadingModule prlineDistOnlineCascadingModule;
    private OnlineCascadingModule prrefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    public JPanel assortmentPanel;
    public BatchFunctionMenu batchFunctionMenu;
    private Prmas componentBindingSource;
    private BooleanBean componentEditable;
    public JPanel distPanel;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JButton optometryButton;
    public EpbTableToolBar prlineDistEpbTableToolBar;
    public JTable prlineDistTable;
    public EpbTableToolBar prlineEpbTableToolBar;
    public JTable prlineTable;
    public EpbTableToolBar prrefEpbTableToolBar;
    public JTable prrefTable;
    public JTable stkInfoTable;
    public JTabbedPane tabbedPane;
    private BindingGroup bindingGroup;

    private void postSetParameters() {
        try {
            // A missing REC_KEY means there is no document to open, so the frame starts a new one
            // further down.
            final BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            final boolean editable = parameterMap.get("EDITABLE") == null ? false : ((Boolean) parameterMap.get("EDITABLE")).booleanValue();
            // When no key list is passed, a fresh list is built so the single REC_KEY can be added
            // to it without touching the caller's map.
            final List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List) parameterMap.get("REC_KEY_LIST");
            // The navigation list is never left empty: with no REC_KEY_LIST it holds the lone
            // REC_KEY, which may itself be null when a new document is started.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // If the record cannot be synchronised, the user is told and the frame falls back
                // to a new document instead of showing stale or missing data.
                final boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PRNN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    // EDITABLE defaults to false, so a caller that passes only a key opens the
                    // document read-only.
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets which menu items and toolbar buttons are visible and caches the application and system
     * settings the other handlers read later.
     */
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
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(false);
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);

            final String optometrySetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "OPTOMETRY");
            // The optometry button shows only when the OPTOMETRY setting is exactly "Y"; null or
            // any other value hides it.
            if (optometrySetId != null && "Y".equals(optometrySetId)) {
                optometryButton.setVisible(true);
            } else {
                optometryButton.setVisible(false);
            }

            assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            // A null ASSORTMENT setting counts as "N", which removes the assortment tab.
            assortmentSetId = assortmentSetId == null ? "N" : assortmentSetId;
            if ("N".equals(assortmentSetId)) {
                tabbedPane.remove(assortmentPanel);
            }

            distributionSetId = EpbCommonQueryUtility.getSetting("DISTRIBUTION");
            // A null DISTRIBUTION setting counts as "N", which removes the distribution tab; the
            // PRLINE_DIST module is still built and linked in either case.
            distributionSetId = distributionSetId == null ? "N" : distributionSetId;
            if ("N".equals(distributionSetId)) {
                tabbedPane.remove(distPanel);
            }

            // PLU price setting is read from the STKMAS application
            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            // The settings are copied into a separate variable so that changing the app code to
            // STKMAS does not alter this frame's own home settings.
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");

            plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;
            suppIdSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SUPPID");
            // Unlike the other settings, a null or empty SUPPID falls back to "Y", not "N".
            suppIdSetting = suppIdSetting == null || suppIdSetting.length() == 0 ? "Y" : suppIdSetting;
            pbSuppIdSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PBSUPPID");
            // A null or empty PBSUPPID likewise falls back to "Y".
            pbSuppIdSetting = pbSuppIdSetting == null || pbSuppIdSetting.length() == 0 ? "Y" : pbSuppIdSetting;

            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            // A null DOCDATE setting counts as "N", so the document date stays editable.
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The modules must be built in this order: the line, reference and distribution modules first,
     * because the header module and the menu modules take them as arguments.
     */
    private void setupModules() {
        try {
            prlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) prlineTable.getModel(), prlineEpbTableToolBar, applicationHomeVariable, "PRLINE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    PRNN.this.doFactualQueryForPrline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return PRNN.this.doGetFactualNewColumnToValueMappingForPrline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return PRNN.this.doGetFactualEditableColumnsForPrline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    PRNN.this.doColumnUpdatedForPrline(row, columnName, value, currentColumnToValueMapping);
                }

                // Adding, deleting or importing a line changes the document totals, so each one
                // triggers a recalculation.
                @Override
                public void rowAdded() {
                    PRNN.this.calculateTotals();
                }

                @Override
                public void rowDeleted() {
                    PRNN.this.calculateTotals();
                }

                @Override
                public void rowsImported() {
                    PRNN.this.calculateTotals();
                }
            };
            prrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) prrefTable.getModel(), prrefEpbTableToolBar, applicationHomeVariable, "PRREF") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    PRNN.this.doFactualQueryForPrref(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return PRNN.this.doGetFactualNewColumnToValueMappingForPrref(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return PRNN.this.doGetFactualEditableColumnsForPrref(referenceColumnToValueMapping);
                }

            };
            prlineDistOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) prlineDistTable.getModel(), prlineDistEpbTableToolBar, applicationHomeVariable, "PRLINE_DIST") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    PRNN.this.doFactualQueryForPrlineDist(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return PRNN.this.doGetFactualNewColumnToValueMappingForPrlineDist(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return PRNN.this.doGetFactualEditableColumnsForPrlinedist(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    PRNN.this.doColumnUpdatedForPrlineDist(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The distribution module listens to the line module, so it follows the line that is
            // selected; that is why it is not passed to the header module directly.
            prlineOnlineCascadingModule.addAudience(prlineDistOnlineCascadingModule);
            // The header module drives only the line and reference modules; the distribution
            // module is reached through the line module.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{prlineOnlineCascadingModule, prrefOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                @Override
                public Object getFactualNewEntityInstance() {
                    return PRNN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    PRNN.this.cleanUp();
                    PRNN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Prline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Line entities are rebuilt from the rows now in the table, so they include
                    // edits that have not been saved.
                    final EpbTableModel epbTableModel = (EpbTableModel) PRNN.this.prlineTable.getModel();
                    final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Prline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.PURCHASE;
                }

                @Override
                public String getFactualGeneralInputAppCode() {
                    return "GINPUTPR";
                }

                @Override
                public boolean doTransfer() {
                    PRNN.this.doTransfer();
                    // Always reports success once the transfer routine returns; a failure inside
                    // it is not passed back to the module.
                    return true;
                }

                @Override
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);

                    // The date picker is locked only while editing a document that already has a
                    // doc id, and only when the system DOCDATE setting is "Y"; a new document with
                    // a blank id keeps its date editable.
                    if (PRNN.this.docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                        String docId = PRNN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            PRNN.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    /**Change location settings - Start*/
                    if (!(PRNN.this.componentBindingSource.getLocId() == null || "".equals(PRNN.this.componentBindingSource.getLocId()))) {
                        PRNN.this.applicationHomeVariable.setHomeLocId(PRNN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(PRNN.this, PRNN.this.applicationHomeVariable);
                    }
                    /**Change location settings - End*/
                    try {
                        // An earlier lookup thread is interrupted before a new one starts, so
                        // results for a previous record do not end up in the info table.
                        if (PRNN.this.informationGetterThread != null) {
                            PRNN.this.informationGetterThread.interrupt();
                        }
                        final InfoTableModel infoTableModel = (InfoTableModel) PRNN.this.stkInfoTable.getModel();
                        // The info table is cleared first, so it never shows data for the record
                        // that was just left.
                        infoTableModel.cleanUp();
                        PRNN.this.informationGetterThread = new InformationGetterThread();
                        PRNN.this.informationGetterThread.start();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }

                }
            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {
                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        final EpbTableModel epbTableModel = (EpbTableModel) PRNN.this.prlineTable.getModel();
                        final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Prline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        // On failure the batch module gets null, not an empty list, once the error
                        // has been shown.
                        return null;
                    }
                }
            };
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * These values are the query parameters the table's SQL draws on; they are the values in force
     * at the time of this call, so a later change of location does not reach them.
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

    /**
     * This does the same registration for the stock info table model.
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
}
