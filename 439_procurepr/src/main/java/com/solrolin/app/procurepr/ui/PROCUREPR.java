package com.solrolin.app.procurepr.ui;

import com.bririren.pst.entity.PrPool;
import com.solrolin.app.procurepr.internal.StoreRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.VerticalLayout;

/**
 * Internal frame for the PROCUREPR application. It shows purchase request pool lines with stock,
 * purchase order and supplier price tables next to them, and lets the user confirm quantities
 * against a chosen supplier and currency.
 */
public class PROCUREPR extends JInternalFrame implements EpbApplication {
    
    /**
     * Home organisation, location, user and charset for this frame; preInit fills it in and every
     * query and lookup button reads it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Parameters passed in by the caller are copied here, not kept by reference, so later changes
     * to the caller's map do not reach this frame.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Returned as-is by getOutputs, so callers see later changes to it.
     */
    private final Map<String, Object> outputMap = new HashMap<>();

    private final StoreRenderingConvertor storeRenderingConvertor = new StoreRenderingConvertor();
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    /**
     * Holds the "QTYCONT" application setting, read in customizeUI; "N" applies both before that
     * read and whenever the setting is not found.
     */
    private String qtyContSetId = "N";
    
    private PrPool componentBindingSourcePrPool;
    public JXTaskPaneContainer confirmedItemsTaskPaneContainer;
    public CurrencyComboBox currIdComboBox;
    public JPanel detailPanel;
    public JXTaskPane detailTaskPane;
    public EpbTableToolBar extendedPurchasePriceBeanEpbTableToolBar;
    public JTable extendedPurchasePriceBeanTable;
    public JSplitPane innerVerticalSplitPane;
    public EpbTableToolBar invStoreAttrEpbTableToolBar;
    public JTable invStoreAttrTable;
    public EpbTableToolBar pomaslineEpbTableToolBar;
    public JTable pomaslineTable;
    public EpbTableToolBar prPoolEpbTableToolBar;
    public JTable prPoolTable;
    public EpbTableToolBar prPoolViewEpbTableToolBar;
    public JTable prPoolViewTable;
    public JSplitPane splitPane;
    public GeneralLovButton suppIdLovButton;
    public JSplitPane verticalSplitPane;
    
    private BindingGroup bindingGroup;
    public static final String MSG_ID_1 = "Please specify supplier id";
    public static final String MSG_ID_2 = "Please specify supplier name";
    public static final String MSG_ID_3 = "Please specify currency id";
    public static final String MSG_ID_4 = "Please specify currency rate";
    public static final String MSG_ID_5 = "Please specify confirm qty";
    public static final String MSG_ID_6 = "No uom qty found";
    public static final String MSG_ID_7 = "Confirm qty can not be greater than uom qty";
    public static final String MSG_ID_8 = "No uom id found";
    public static final String MSG_ID_9 = "Please specify list price";
    public static final String MSG_ID_10 = "Please specify discount";
    public static final String MSG_ID_11 = "No disc num found";
    public static final String MSG_ID_12 = "Please specify net price";
    public static final String MSG_ID_13 = "Please select a record";
    public static final String MSG_ID_14 = "No column id found:";
    public static final String MSG_ID_15 = "No column id found:";
    public static final String MSG_ID_16 = "Confirm qty can not be greater than uom qty";
    public static final String MSG_ID_18 = "Are you sure to confirm automatically?";
    
    public String getAppCode() {
        return "PROCUREPR";
    }
    
    /**
     * Copies the incoming parameters and then runs postSetParameters, which currently does
     * nothing.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }
    
    /**
     * Copies the given values into this frame's own ApplicationHomeVariable instead of replacing
     * the field, which is final.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    public Container getApplicationView() {
        return this;
    }
    
        
    public Map<String, Object> getOutputs() {
        return outputMap;
    }
    
    /**
     * With no variable passed in, the home values come from the shared session objects. Otherwise
     * they are copied from the given variable and the home app code is then forced to PROCUREPR,
     * so a caller's own app code is never kept. Any failure is logged and shown to the user and is
     * not thrown on.
     */
    private void preInit(
            ApplicationHomeVariable applicationHomeVariable
    ) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(
                        this.applicationHomeVariable,
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(),
                        getAppCode()
                );
            } else {
                EpbBeansUtility.copyContent(
                        applicationHomeVariable,
                        this.applicationHomeVariable
                );
                // Overrides the app code copied from the caller's variable, so lookups and
                // settings resolve for this application.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable
            );
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
     /**
      * Wires every table to an EpbTableModel with display convertors, sets up the lookup controls
      * and editors, then runs the customise, listener, trigger and verifier steps in that order.
      * One failure anywhere stops the rest of the setup; the error is logged and shown to the
      * user.
      */
     private void postInit() {
         try {
            /**
             * Initialize rendering convertors
             */
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor amoutFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            
            /**
             * Initialize prPoolViewTable and corresponding table model
             */
            EpbTableModel.intrudeTableWithOfflineDataModel(prPoolViewTable);
            // The toolbar is bound to the model that intrudeTableWithOfflineDataModel has just
            // installed, so this call must come after that one; the same order holds for every
            // table below.
            prPoolViewEpbTableToolBar.registerEpbTableModel((EpbTableModel) prPoolViewTable.getModel());
            // The model is cast to EpbTableModel, which holds only because the previous intrude
            // call replaced the table's default model.
            EpbTableModel prPoolViewEpbTableModel = (EpbTableModel) prPoolViewTable.getModel();
            ((EpbTableModel)prPoolViewTable.getModel()).registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("PRLINE", "LINE_TYPE"));
            ((EpbTableModel)prPoolViewTable.getModel()).registerRenderingConvertor("HANDLE_TYPE", new SystemConstantRenderingConvertor("PRLINE", "HANDLE_TYPE"));
            ((EpbTableModel) prPoolViewTable.getModel()).registerRenderingConvertor("SUM_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) prPoolViewTable.getModel()).registerRenderingConvertor("CONFIRM_UOM_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel) prPoolViewTable.getModel()).registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel) prPoolViewTable.getModel()).registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel) prPoolViewTable.getModel()).registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);
            
            /**
             * Initialize invStoreAttrTable and corresponding table model
             */
            EpbTableModel.intrudeTableWithOnlineDataModel(invStoreAttrTable);
            invStoreAttrEpbTableToolBar.registerEpbTableModel((EpbTableModel) invStoreAttrTable.getModel());
            EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) invStoreAttrTable.getModel();
            // The store name column is shown through StoreRenderingConvertor, not a formatter.
            invStoreAttrEpbTableModel.registerRenderingConvertor("STORE_NAME", storeRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("ASSIGNED_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_IN_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_IN_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_SELL_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_SELL_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("ONHAND_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("ATP_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("ATD_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("INCOMINT_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("RESERVED_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("RESERVED_DO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LOCATED_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("BACKORDER_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_IN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_IN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("TOTAL_IN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("TOTAL_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("TOTAL_OTHERIN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("TOTAL_OTHEROUT_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("WS_RATIO", lineNumberFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("SELL_RATIO", lineNumberFormattingRenderingConvertor);
            
            /**
             * Initialize pomaslineTable and corresponding table model
             */
            EpbTableModel.intrudeTableWithOnlineDataModel(pomaslineTable);
            pomaslineEpbTableToolBar.registerEpbTableModel((EpbTableModel) pomaslineTable.getModel());
            EpbTableModel pomaslineEpbTableModel = (EpbTableModel) pomaslineTable.getModel();
            // Status and line type codes are shown using their system constant descriptions,
            // looked up under the DOCSTATUS and POLINE groups.
            pomaslineEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("DOCSTATUS", "STATUS_FLG"));
            pomaslineEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("POLINE", "LINE_TYPE"));
            pomaslineEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            pomaslineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            pomaslineEpbTableModel.registerRenderingConvertor("LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            pomaslineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            pomaslineEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            pomaslineEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            pomaslineEpbTableModel.registerRenderingConvertor("LUMPSUM_DISC", amoutFormattingRenderingConvertor);
            pomaslineEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            pomaslineEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            pomaslineEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            pomaslineEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            pomaslineEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);

            /**
             * Initialize prPoolTable and corresponding table model
             */
            EpbTableModel.intrudeTableWithOfflineDataModel(prPoolTable);
            prPoolEpbTableToolBar.registerEpbTableModel((EpbTableModel)prPoolTable.getModel());
            EpbTableModel prPoolEpbTableModel = (EpbTableModel) prPoolTable.getModel();
            // Code columns here use the PRLINE constant group, the same as the pool view table, so
            // both grids show line and handle types the same way.
            prPoolEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("PRLINE", "LINE_TYPE"));
            prPoolEpbTableModel.registerRenderingConvertor("HANDLE_TYPE", new SystemConstantRenderingConvertor("PRLINE", "HANDLE_TYPE"));
            prPoolEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("REC_KEY",lineNumberFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("PR_REC_KEY", lineNumberFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("PR_MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("ADV_REC_KEY", lineNumberFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("UOM_QTY",quantityFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("STK_QTY",quantityFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("CONFIRM_UOM_QTY",quantityFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("DISC_NUM",lineNumberFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("LIST_PRICE",unitPriceFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("SITE_NUM", lineNumberFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("PB_PRICE", unitPriceFormattingRenderingConvertor);
            prPoolEpbTableModel.registerRenderingConvertor("STORE_NAME", storeRenderingConvertor);
            
            /**
             * Initialize extendedPurchasePriceBeanTable and corresponding table model
             */
            EpbTableModel.intrudeTableWithOfflineDataModel(extendedPurchasePriceBeanTable);
            EpbTableModel spbEpbTableModel = (EpbTableModel)extendedPurchasePriceBeanTable.getModel();
            extendedPurchasePriceBeanEpbTableToolBar.registerEpbTableModel(spbEpbTableModel);
            
            spbEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            spbEpbTableModel.registerRenderingConvertor("QTY1", quantityFormattingRenderingConvertor);
            spbEpbTableModel.registerRenderingConvertor("QTY2", quantityFormattingRenderingConvertor);
            spbEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            spbEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            spbEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            spbEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            spbEpbTableModel.registerRenderingConvertor("PRICE_BOOK_START_DATE", dateFormattingRenderingConvertor);
            spbEpbTableModel.registerRenderingConvertor("PRICE_BOOK_END_DATE", dateFormattingRenderingConvertor);
            spbEpbTableModel.registerRenderingConvertor("PRICE_BOOK_REC_KEY", lineNumberFormattingRenderingConvertor);
            spbEpbTableModel.registerRenderingConvertor("PB_PRICE", unitPriceFormattingRenderingConvertor);
           
            // Each table model receives the shared parameters only after its convertors and
            // toolbar are in place; the five calls cover all five grids built above.
            registerParameters(prPoolViewEpbTableModel);
            registerParameters(invStoreAttrEpbTableModel);
            registerParameters(pomaslineEpbTableModel);
            registerParameters(prPoolEpbTableModel);
            registerParameters(spbEpbTableModel);
            
            // The supplier lookup is limited to the home charset, location and organisation.
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The currency list is limited to the home organisation.
            currIdComboBox.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
                        
            // Every prPoolTable cell is locked first and then CONFIRM_UOM_QTY alone is reopened,
            // so confirm quantity is the only value a user can type in this grid; reversing the
            // two calls would leave the column locked.
            prPoolEpbTableModel.setCellEditable(false);
            prPoolEpbTableModel.setColumnEditable("CONFIRM_UOM_QTY", true);
            // Confirm quantity is entered through AssignedQtyEditor, not the default editor of the
            // grid.
            prPoolEpbTableModel.registerEditorComponent("CONFIRM_UOM_QTY", assignedQtyEditor);
            
            // This has to run against the finished binding group, after all components exist and
            // before the UI properties and script functions are applied.
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(bindingGroup);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            
            // customizeUI must run before listeners and triggers are attached, since it writes
            // currency values into the bound PrPool bean and refreshes its binding targets;
            // listeners added first could react to those writes.
            customizeUI();
            setupListeners();
            setupTriggers();
            setupInputVerifiers();
            
            EpbApplicationUtility.applyUiProperties(
                    applicationHomeVariable.getHomeUserId(),
                    this
            );
            // Script generation is added over the same binding group, after UI properties are
            // applied.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // The pool log is set up last, once every table, listener and trigger exists.
            setupPrPoolLog();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable
            );
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
   
    private void postSetParameters() {
    }
    
    /**
     * Reads the quantity control setting, lays out the panels, fills in the default currency and
     * rate, and styles the three split panes. If a query fails, the steps after it are skipped;
     * the error is logged and shown to the user, and setup continues in postInit.
     */
    private void customizeUI() {
        try {
            // The setting may come back null, so the next line falls back to "N"; the field keeps
            // its "N" default only until this point, and code that reads it must run after
            // customizeUI.
            qtyContSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYCONT");
            qtyContSetId = qtyContSetId == null ? "N" : qtyContSetId;
            // The detail panel is placed inside its task pane before empty space is trimmed, so
            // the trimming works on the assembled layout.
            EpbApplicationUtility.assembleTaskPaneAndPanel(detailTaskPane, detailPanel);
            removeEmptySpaces(detailTaskPane);
            // Stacks the confirmed-item panes vertically with a 4-pixel gap between them.
            confirmedItemsTaskPaneContainer.setLayout(new VerticalLayout(4));
            
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            java.util.Date today = new Date(System.currentTimeMillis());
            // The rate is looked up for the current date built from the system clock, so the rate
            // shown can differ between sessions run on different days.
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(applicationHomeVariable.getHomeOrgId(), currId, today);
            // The bound PrPool starts with the home currency of the organisation and its rate for
            // today, so the supplier header is never blank on opening.
            componentBindingSourcePrPool.setCurrId(currId);
            componentBindingSourcePrPool.setCurrRate(currRate);
            // Setter calls on the bean do not update the screen by themselves; this pushes the new
            // currency id and rate out to the bound components.
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourcePrPool, bindingGroup);
            
            EpbApplicationUtility.customizeSplitPane(splitPane);
            EpbApplicationUtility.customizeSplitPane(innerVerticalSplitPane);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
            
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable
            );
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
