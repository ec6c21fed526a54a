/*
 * Runs an internal frame for confirming purchase-request lines: a search fills a consolidated
 * view, the selected view row lists its matching PR_POOL lines, and confirm writes the form's
 * supplier, currency, quantity and prices to the chosen line. The constructor calls preInit,
 * initComponents and postInit in that order, so the home variable, widgets and bound PrPool bean
 * exist before models, listeners and triggers attach. Four threads poll queues every 500 ms and
 * refill the view, price, history and store tables from the newest request. Saves update PR_POOL
 * and its PR_POOL_LOG row in one transaction, then recompute the view row's confirmed total.
 */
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
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PrPoolLog;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.awt.Image;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellRenderer;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.persistence.LocalPersistence;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbdtm.engine.Engine;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import javax.swing.JOptionPane;
import com.solrolin.epbett.util.EpPurpbutl;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.swing.JButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.util.NumberTextField;
import java.awt.Color;
import java.awt.Component;
import java.util.Vector;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.GetSuppInfo;
import java.awt.Font;
import javax.swing.JCheckBox;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import com.solrolin.app.procurepr.internal.ExtendedPurchasePriceBean;
import java.util.Collections;
import org.jdesktop.observablecollections.ObservableCollections;

/**
 * A host drives the frame through the EpbApplication methods: it may pass parameters and a home
 * variable, embeds the container returned by getApplicationView and reads getOutputs. The private
 * nested listener, editor, renderer and thread classes read and write this frame's fields
 * directly, so they all share one state with it.
 */
public class PROCUREPR extends JInternalFrame implements EpbApplication {
    
    /**
     * Session context for every query and lookup: org, location, charset, user and app code.
     * preInit fills it before any widget exists, and postInit copies its values into the table
     * models, the supplier list button and the currency combo.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Receives a copy of the host's parameters in setParameters; the copy goes into this map
     * rather than keeping the caller's map.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Handed out as is by getOutputs, so the caller gets this live map rather than a snapshot.
     */
    private final Map<String, Object> outputMap = new HashMap<>();

    /**
     * One instance serves both the store quantity table and the PR pool table, each of which
     * selects STORE_ID a second time under the alias STORE_NAME for this convertor to render.
     */
    private final StoreRenderingConvertor storeRenderingConvertor = new StoreRenderingConvertor();
    /**
     * Cell editor for CONFIRM_UOM_QTY in prPoolTable; its selfValidate records the accepted
     * quantity and the row's REC_KEY in editingConfirmUomQty and editingRecKey, which
     * columnUpdated reads afterwards.
     */
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    /**
     * Value of the QTYCONT application setting, read in customizeUI and forced to "N" when absent;
     * only "Y" makes the confirm quantity checks reject a quantity above the line's UOM quantity.
     */
    private String qtyContSetId = "N";
    
    /**
     * Detached PrPool bean bound READ_WRITE to the supplier, currency, rate, quantity, UOM and
     * price fields; it holds the form's current values, is what confirm and validateInput read,
     * and is refilled from the selected PR pool line by PrPoolTableSelectionListener.
     */
    private PrPool componentBindingSourcePrPool;
    public JXTaskPaneContainer confirmedItemsTaskPaneContainer;
    public CurrencyComboBox currIdComboBox;
    public JPanel detailPanel;
    public JXTaskPane detailTaskPane;
    public EpbTableToolBar extendedPurchasePriceBeanEpbTableToolBar;
    /**
     * Price table listing supplier prices for the selected item; PriceFilteringThread fills it and
     * a double click on a row copies that row's prices into the form.
     */
    public JTable extendedPurchasePriceBeanTable;
    public JSplitPane innerVerticalSplitPane;
    public EpbTableToolBar invStoreAttrEpbTableToolBar;
    /**
     * Store quantity table for the selected item, filled by QtyFilteringThread from
     * INV_STORE_ATTR.
     */
    public JTable invStoreAttrTable;
    public EpbTableToolBar pomaslineEpbTableToolBar;
    /**
     * Purchase history table for the selected item, filled by HistoryFilteringThread from
     * POMASLINE.
     */
    public JTable pomaslineTable;
    public EpbTableToolBar prPoolEpbTableToolBar;
    /**
     * Lists the PR_POOL lines behind the selected consolidated row; only its CONFIRM_UOM_QTY
     * column is editable, and selecting a line loads it into the form.
     */
    public JTable prPoolTable;
    public EpbTableToolBar prPoolViewEpbTableToolBar;
    /**
     * Consolidated view of the user's pool, filled by FilteringThread from the search text; its
     * selection drives the picture, the PR pool table and the three side tables.
     */
    public JTable prPoolViewTable;
    public JSplitPane splitPane;
    public GeneralLovButton suppIdLovButton;
    public JSplitPane verticalSplitPane;
    
    /**
     * Holds every form binding; triggers look up a single field's binding in it, and the trigger
     * helpers switch its UI triggers off and on around programmatic writes.
     */
    private BindingGroup bindingGroup;
    /**
     * Default message texts named by constant; the code passes the name, such as "MSG_ID_7", to
     * EpbCommonQueryUtility.getMessage together with its own literal default, so editing a text
     * here does not change what those calls fall back to.
     */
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
    
    /**
     * Fixed application code; it becomes the home app code in preInit and keys the QTYCONT
     * setting, message lookups and the table models' APP_CODE parameter.
     */
    public String getAppCode() {
        return "PROCUREPR";
    }
    
    /**
     * Copies the host's parameters into this frame's own map and only then runs postSetParameters,
     * so that hook always sees the copied values.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }
    
    /**
     * Copies the given variable's content into the existing field instead of replacing the
     * reference, so any code already holding this frame's home variable sees the new values.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    /**
     * The frame itself is the view the host embeds.
     */
    public Container getApplicationView() {
        return this;
    }
    
        
    /**
     * Returns the same map object each time, not a copy.
     */
    public Map<String, Object> getOutputs() {
        return outputMap;
    }
    
    /**
     * Fills the home variable before initComponents runs. With no variable it builds one from the
     * shared session's org, location, charset and user; otherwise it copies the caller's variable
     * and overrides the app code.
     */
    private void preInit(
            ApplicationHomeVariable applicationHomeVariable
    ) {
        try {
            // A null argument comes from the no-argument constructor, which passes null
            // explicitly.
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
                // The app code is forced to this application's code even when the caller's
                // variable carried another, since settings and messages are looked up under it.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable throwable) {
            // Failures are logged and shown but not rethrown, so the constructor still goes on to
            // build the components with whatever was filled.
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable
            );
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
     /**
      * Configures the tables and form after initComponents: installs Epb table models, registers
      * per-column display convertors, passes session parameters, and then runs customizeUI,
      * setupListeners, setupTriggers and setupInputVerifiers before reconciling the log. Every
      * widget referenced here must already exist.
      */
     private void postInit() {
         try {
            /**
             * Initialize rendering convertors
             */
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            // One convertor instance per display format is created here and shared by all tables
            // and columns that use that format.
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            // Ratio columns in the view, history and PR pool tables use the UomRate format, the
            // same one the price table's UOM_RATIO uses, so ratios look the same everywhere.
            FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            // Used only for LUMPSUM_DISC in the history table.
            FormattingRenderingConvertor amoutFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            
            /**
             * Initialize prPoolViewTable and corresponding table model
             */
            EpbTableModel.intrudeTableWithOfflineDataModel(prPoolViewTable);
            // The view table's placeholder model has just been replaced by an offline Epb model,
            // and the toolbar is bound to that new model; the casts below rely on this replacement
            // having run first.
            prPoolViewEpbTableToolBar.registerEpbTableModel((EpbTableModel) prPoolViewTable.getModel());
            // Kept for registerParameters further down; the following registrations cast the same
            // installed model again.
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
            // The store quantity table gets an online model, unlike the view, PR pool and price
            // tables, which get offline ones.
            invStoreAttrEpbTableToolBar.registerEpbTableModel((EpbTableModel) invStoreAttrTable.getModel());
            EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) invStoreAttrTable.getModel();
            // STORE_NAME carries the store id, because the quantity query selects STORE_ID AS
            // STORE_NAME, and this convertor renders it.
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
            // The two ratio columns reuse the line number format rather than a ratio format.
            invStoreAttrEpbTableModel.registerRenderingConvertor("WS_RATIO", lineNumberFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("SELL_RATIO", lineNumberFormattingRenderingConvertor);
            
            /**
             * Initialize pomaslineTable and corresponding table model
             */
            EpbTableModel.intrudeTableWithOnlineDataModel(pomaslineTable);
            pomaslineEpbTableToolBar.registerEpbTableModel((EpbTableModel) pomaslineTable.getModel());
            EpbTableModel pomaslineEpbTableModel = (EpbTableModel) pomaslineTable.getModel();
            // Status and line type codes are rendered through system constants looked up under the
            // given group and column names.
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
            // The PR pool table also gets an offline model, filled by showDetail with the SQL from
            // getShowDetailSql.
            prPoolEpbTableToolBar.registerEpbTableModel((EpbTableModel)prPoolTable.getModel());
            EpbTableModel prPoolEpbTableModel = (EpbTableModel) prPoolTable.getModel();
            // Same constant groups as the view table, so line and handle types display identically
            // in both.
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
            // Store ids in PR pool lines render through the same store convertor as the quantity
            // table.
            prPoolEpbTableModel.registerRenderingConvertor("STORE_NAME", storeRenderingConvertor);
            
            /**
             * Initialize extendedPurchasePriceBeanTable and corresponding table model
             */
            EpbTableModel.intrudeTableWithOfflineDataModel(extendedPurchasePriceBeanTable);
            // The price table's model is fetched once and handed to both the toolbar and the
            // registrations below.
            EpbTableModel spbEpbTableModel = (EpbTableModel)extendedPurchasePriceBeanTable.getModel();
            extendedPurchasePriceBeanEpbTableToolBar.registerEpbTableModel(spbEpbTableModel);
            
            // These column names match the aliases of the empty SUPPLIER query
            // PriceFilteringThread runs to set up the table's columns.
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
           
            // Every installed model receives the same five session values; this has to come after
            // the models are installed because it registers on those instances.
            registerParameters(prPoolViewEpbTableModel);
            registerParameters(invStoreAttrEpbTableModel);
            registerParameters(pomaslineEpbTableModel);
            registerParameters(prPoolEpbTableModel);
            registerParameters(spbEpbTableModel);
            
            // Restricts the supplier list to the home charset, location and org.
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Restricts the currency choices to the home org.
            currIdComboBox.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
                        
            // The PR pool table is made read-only as a whole and then reopened for a single
            // column.
            prPoolEpbTableModel.setCellEditable(false);
            // CONFIRM_UOM_QTY is the only cell a user can type into in the PR pool table.
            prPoolEpbTableModel.setColumnEditable("CONFIRM_UOM_QTY", true);
            // AssignedQtyEditor validates the typed quantity and records the row key and value
            // that PrPoolTableCellEditorListener then saves through columnUpdated.
            prPoolEpbTableModel.registerEditorComponent("CONFIRM_UOM_QTY", assignedQtyEditor);
            
            // Adjusts the number-to-string converters attached to the bindings in initComponents,
            // so it must follow bindingGroup creation.
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(bindingGroup);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            
            // customizeUI writes the home currency and rate into the bean before setupTriggers
            // registers the currency trigger, so that first write reprices nothing; setupListeners
            // then starts the polling threads.
            customizeUI();
            setupListeners();
            setupTriggers();
            setupInputVerifiers();
            
            // User-specific UI properties are applied after all customizations, so they act on the
            // final widget tree.
            EpbApplicationUtility.applyUiProperties(
                    applicationHomeVariable.getHomeUserId(),
                    this
            );
            // Adds script generation for this frame, using its bindings.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // Log reconciliation runs last, so the form is fully wired even when it finds no log
            // rows and returns early.
            setupPrPoolLog();
        } catch (Throwable throwable) {
            // Any failure in setup is logged and shown, and the frame stays open with whatever was
            // configured up to that point.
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
     * Reads the quantity control setting, folds the detail panel into its task pane, and seeds the
     * form with the home currency and today's rate before tuning the split panes.
     */
    private void customizeUI() {
        try {
            // Looks up QTYCONT for this user's home context.
            qtyContSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYCONT");
            // An absent setting counts as "N", which leaves the over-quantity checks in the
            // verifier and AssignedQtyEditor switched off.
            qtyContSetId = qtyContSetId == null ? "N" : qtyContSetId;
            // Combines the Details task pane with detailPanel, which initComponents added straight
            // to the task pane container.
            EpbApplicationUtility.assembleTaskPaneAndPanel(detailTaskPane, detailPanel);
            // Strips the task pane's inner padding so the PR pool table fills it.
            removeEmptySpaces(detailTaskPane);
            // Stacks the task pane container's children with a 4 pixel gap.
            confirmedItemsTaskPaneContainer.setLayout(new VerticalLayout(4));
            
            // The home currency of the org becomes the form's default currency.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            java.util.Date today = new Date(System.currentTimeMillis());
            // Rate of that currency for the current date and time.
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(applicationHomeVariable.getHomeOrgId(), currId, today);
            componentBindingSourcePrPool.setCurrId(currId);
            componentBindingSourcePrPool.setCurrRate(currRate);
            // Pushes the seeded bean values into the bound widgets so the currency combo and rate
            // field show them.
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourcePrPool, bindingGroup);
            
            // Applies the shared split pane styling to all three split panes.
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

    /**
     * Listener and thread instances live as long as the frame; setupListeners attaches the
     * listeners and starts the threads.
     */
    private final PrPoolViewTableSelectionListener prPoolViewTableSelectionListener = new PrPoolViewTableSelectionListener();

    private final PrPoolTableSelectionListener prPoolTableSelectionListener = new PrPoolTableSelectionListener();

    /**
     * Handles double clicks on the price table.
     */
    private final PurchasePriceBeanTableMouseAdapter purchasePriceBeanTableMouseAdapter = new PurchasePriceBeanTableMouseAdapter();

    /**
     * Moves the view selection with the arrow keys while the search field has focus.
     */
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();

    /**
     * Each thread is started once in setupListeners and asked to stop by
     * doFormInternalFrameClosing; a Java Thread cannot be started a second time.
     */
    private final FilteringThread filteringThread = new FilteringThread();

    private final HistoryFilteringThread historyFilteringThread = new HistoryFilteringThread();

    private final PriceFilteringThread priceFilteringThread = new PriceFilteringThread();

    private final QtyFilteringThread qtyFilteringThread = new QtyFilteringThread();

    /**
     * Listens to the PR pool table's default editor and saves edited confirm quantities.
     */
    private final PrPoolTableCellEditorListener prPoolTableTableCellEditorListener = new PrPoolTableCellEditorListener();

    /**
     * Bound to the bean's confirmUomQty; its input verifier is wrapped in setupInputVerifiers.
     */
    public JTextField confirmUomQtyTextField;

    public JTextField currRateTextField;

    public JTextField discChrTextField;

    /**
     * Read-only display of the numeric discount, written by the price calculations.
     */
    public JTextField discNumTextField;

    public JTextField listPriceTextField;

    public JTextField netPriceTextField;

    /**
     * Shows the stock picture for the selected view row, scaled in loadPicture.
     */
    public JLabel pictureLabel;

    /**
     * Every edit queues a filter string through triggerFiltering.
     */
    public JTextField searchTextField;

    public JTextField suppIdTextField;

    public JTextField suppNameTextField;

    /**
     * Registers the home charset, org, location, app code and user on a table model under fixed
     * parameter names; an error is shown and the remaining registrations are skipped.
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
     * Keeps the outer border of the task pane's content pane and replaces its inner border with a
     * zero empty border, removing padding.
     */
    private void removeEmptySpaces(JXTaskPane taskPane) {
        try {
            // Assumes the content pane is a JComponent whose border is a CompoundBorder; anything
            // else throws a ClassCastException that the catch shows.
            CompoundBorder compoundBorder = (CompoundBorder) ((JComponent) taskPane.getContentPane()).getBorder();
            Border outsideBorder = compoundBorder.getOutsideBorder();
            // Rebuilding the compound border with a zero inner border keeps the outer look while
            // removing the inner spacing.
            compoundBorder = new CompoundBorder(outsideBorder,
                    BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ((JComponent) taskPane.getContentPane()).setBorder(compoundBorder);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Reconciles the confirmed quantities kept in the user's PR pool log with the PR pool records
    private void setupPrPoolLog() {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String userId = applicationHomeVariable.getHomeUserId();
            List<Object> entitiesToMerge = new ArrayList<Object>();
            // Reads every log row this user has in the home org.
            List<PrPoolLog> prPoolLogs = EpbApplicationUtility.getEntityBeanResultList(PrPoolLog.class, "SELECT * FROM PR_POOL_LOG WHERE ORG_ID = ? AND USER_ID = ?", Arrays.asList(new Object[]{orgId, userId}));
            // No log rows means there is nothing to reconcile.
            if (prPoolLogs == null || prPoolLogs.isEmpty()) {
                return;
            }
            for (PrPoolLog prPoolLog : prPoolLogs) {
                // The pool line is looked up by the log row's REC_KEY, so log and pool share keys.
                PrPool prPool = (PrPool) EpbApplicationUtility.findEntityBeanWithRecKey(PrPool.class, prPoolLog.getRecKey());
                // Log rows whose pool line is gone or that hold no quantity are skipped.
                if (prPool == null || prPoolLog.getConfirmUomQty() == null) {
                    continue;
                }
                // A pool line without a confirmed quantity takes the log's value: log 5, pool null
                // gives pool 5, and the pool line is queued for merge.
                if ((prPool.getConfirmUomQty() == null)) {
                    prPool.setConfirmUomQty(prPoolLog.getConfirmUomQty());
                    entitiesToMerge.add(prPool);
                    continue;
                }
                // When the pool holds less than the log, the log is lowered to match: pool 3, log
                // 5 gives log 3. When the pool holds as much or more, neither row changes.
                if (prPool.getConfirmUomQty().compareTo(prPoolLog.getConfirmUomQty()) < 0) {
                    prPoolLog.setConfirmUomQty(prPool.getConfirmUomQty());
                    entitiesToMerge.add(prPoolLog);
                }
            }
            // All changed rows are merged in one call after the loop; the list may be empty.
            EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Wraps the view and PR pool tables' default renderers, hooks search, selection, cell-edit,
     * mouse and key events, and finally starts the four polling threads.
     */
    private void setupListeners() {
        try {
            // The custom renderer delegates to the table's existing Object renderer, keeping the
            // current look and only changing column 0's background.
            TableCellRenderer defaultRenderer = prPoolViewTable.getDefaultRenderer(Object.class);
            CustomTableCellRenderer customTableCellRenderer = new CustomTableCellRenderer(defaultRenderer);
            // Only cells rendered through the Object renderer get the highlight.
            prPoolViewTable.setDefaultRenderer(Object.class, customTableCellRenderer);
            TableCellRenderer lineDefaultRenderer = prPoolTable.getDefaultRenderer(Object.class);
            CustomTableCellRenderer lineCustomTableCellRenderer = new CustomTableCellRenderer(lineDefaultRenderer);
            // The PR pool table gets its own wrapper around its own default renderer.
            prPoolTable.setDefaultRenderer(Object.class, lineCustomTableCellRenderer);
            // Attaches to the default Object editor of the PR pool table; editingStopped then
            // calls columnUpdated when the value changed.
            prPoolTable.getDefaultEditor(Object.class).addCellEditorListener(prPoolTableTableCellEditorListener);
            // Every insert, removal or attribute change in the search text queues a new filter
            // string, and FilteringThread later acts only on the newest one.
            searchTextField.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    triggerFiltering();
                }

                public void removeUpdate(DocumentEvent e) {
                    triggerFiltering();
                }

                public void changedUpdate(DocumentEvent e) {
                    triggerFiltering();
                }
            });
            // View selection reloads the PR pool table and queues the side-table requests.
            prPoolViewTable.getSelectionModel().addListSelectionListener(prPoolViewTableSelectionListener);
            // PR pool selection loads the chosen line into the bound bean.
            prPoolTable.getSelectionModel().addListSelectionListener(prPoolTableSelectionListener);
            // Double clicks on the price table copy a row into the form.
            extendedPurchasePriceBeanTable.addMouseListener(purchasePriceBeanTableMouseAdapter);
            // Up and down keys in the search field move the view selection.
            searchTextField.addKeyListener(searchTextFieldKeyAdapter);
            // The threads start after all listeners are attached, and from then on poll their
            // queues whether or not anything was queued.
            filteringThread.start();
            historyFilteringThread.start();
            priceFilteringThread.start();
            qtyFilteringThread.start();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Registers recalculation triggers on bound fields. Each trigger switches UI triggers off for
     * its own field, recomputes, then switches them back on, so its own writes to other bound
     * fields do not fire further triggers in a loop.
     */
    private void setupTriggers() {
        try {
            // A new list price recomputes net price from list price and discount.
            EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The returned mapping records which listeners were switched off, so
                    // turnOnUiTriggers can restore exactly those.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // A new discount text also recomputes net price.
            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // Editing net price goes the other way and derives the discount, so list price and
            // discount feed net price while net price feeds discount.
            EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);
                    calculateDiscount();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // A new currency reloads today's rate for it and reprices from getPrices, which
            // combines the selected view row with the current supplier and currency.
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    // The combo's selected item is used as the currency id; the bean is not
                    // consulted here.
                    String currId = (String) currIdComboBox.getSelectedItem();
                    Date date = new Date(System.currentTimeMillis());
                    // Rate for the new currency at the current time.
                    BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
                    currRateTextField.setText(currRate.toString());
                    // getPrices never returns null; with no single view row or a blank supplier or
                    // currency it returns an empty bean.
                    PurchasePriceBean purchasePriceBean = getPrices();
                    // Prices go through the shared unit price and line number formats into the
                    // text fields, whose bindings convert them back into the bean.
                    listPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(purchasePriceBean.getListPrice()));
                    discChrTextField.setText(purchasePriceBean.getDiscChr());
                    discNumTextField.setText(EpbSharedObjects.getLineNumberFormat().format(purchasePriceBean.getDiscNum()));
                    netPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(purchasePriceBean.getNetPrice()));
                    // The price book code and price have no widget, so they are set on the bean
                    // directly.
                    componentBindingSourcePrPool.setPbCode(purchasePriceBean.getPbCode());
                    componentBindingSourcePrPool.setPbPrice(purchasePriceBean.getPbPrice());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // Fires when the supplier id text changes. An id accepted by the supplier list loads
            // the supplier's name, may switch the currency and reprices; a cleared id resets name,
            // prices and discount to defaults.
            EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
                    try {
                        // The list button's list decides validity; an empty id goes to the else
                        // branch.
                        if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                            // UI triggers are switched off only in this branch, and the finally
                            // restores them only when they were, so the early returns below still
                            // restore them.
                            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
                            String suppId = suppIdTextField.getText();
                            String orgId = applicationHomeVariable.getHomeOrgId();
                            // An empty id does nothing further.
                            if (suppId == null || suppId.length() == 0) {
                                return;
                            }
                            // Loads the supplier by id within the home org.
                            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
                            // An id unknown in the home org leaves the form unchanged.
                            if (supplier == null) {
                                return;
                            }
                            // The combo's currency wins; the supplier's own currency is only the
                            // fallback when nothing is selected.
                            String currId = (String) currIdComboBox.getSelectedItem();
                            currId = (currId == null || (currId.length() == 0)) ? supplier.getCurrId() : currId;
                            // The supplier name field is filled from the supplier record.
                            suppNameTextField.setText(supplier.getName());
                            // When the supplier has a currency of its own that differs from
                            // currId, the combo is switched to the supplier's currency and the
                            // rate looked up for currId is written to the rate field; example:
                            // combo USD, supplier EUR switches the combo to EUR.
                            if (supplier.getCurrId() != null && supplier.getCurrId().length() != 0 && (!supplier.getCurrId().equals(currId))) {
                                currIdComboBox.setSelectedItem(supplier.getCurrId());
                                Date date = new Date(System.currentTimeMillis());
                                BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
                                currRateTextField.setText(currRate.toString());
                            }
                            // Reprices with the supplier now in the field.
                            PurchasePriceBean purchasePriceBean = getPrices();
                            listPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(purchasePriceBean.getListPrice()));
                            discChrTextField.setText(purchasePriceBean.getDiscChr());
                            discNumTextField.setText(EpbSharedObjects.getLineNumberFormat().format(purchasePriceBean.getDiscNum()));
                            netPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(purchasePriceBean.getNetPrice()));
                            componentBindingSourcePrPool.setPbCode(purchasePriceBean.getPbCode());
                            componentBindingSourcePrPool.setPbPrice(purchasePriceBean.getPbPrice());
                        } else {
                            // An invalid but non-empty id leaves every field as it was; only a
                            // cleared id resets the supplier name, zero prices, the default
                            // discount text and number, and the price book values.
                            if (suppIdTextField.getText() == null || "".equals(suppIdTextField.getText())) {
                                suppNameTextField.setText(null);
                                listPriceTextField.setText("0");
                                // Default discount text and number come from the system utility.
                                discChrTextField.setText(EpbCommonSysUtility.getDefDiscChr());
                                discNumTextField.setText(EpbCommonSysUtility.getDefDiscNum().toString());
                                netPriceTextField.setText("0");
                                componentBindingSourcePrPool.setPbCode(null);
                                componentBindingSourcePrPool.setPbPrice(null);
                            }

                        }
                    } catch (Throwable throwable) {
                        // Errors are shown, and the finally still restores any switched-off
                        // triggers.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    } finally {
                        // A null mapping means triggers were never switched off in this call.
                        if (bindingToListenersMapping != null) {
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    }
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adds list validation to the supplier field and wraps the confirm quantity field's existing
     * verifier with a quantity control rule.
     */
    private void setupInputVerifiers() {
        // The supplier field must hold a value the supplier list button can validate.
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        // The new verifier wraps the field's current verifier, which is cast to
        // AllInOneInputVerifierWrapper; selfishVerify carries this form's own rule.
        confirmUomQtyTextField.setInputVerifier(
                new AllInOneInputVerifierWrapper(
                (AllInOneInputVerifierWrapper) confirmUomQtyTextField.getInputVerifier()) {
                    public boolean selfishVerify(JComponent component) {
                        try {
                            // A read-only field always passes.
                            if (!confirmUomQtyTextField.isEditable()) {
                                return true;
                            }
                            String verifyingValue = confirmUomQtyTextField.getText();
                            // Empty text passes, leaving required checks to validateInput.
                            if (verifyingValue == null || (verifyingValue.length() == 0)) {
                                return true;
                            }
                            // Commas are stripped before parsing, so 1,200 becomes 1200;
                            // unparseable text lands in the catch and fails verification.
                            BigDecimal confirmUomQty = ((confirmUomQtyTextField.getText() == null) || ("".equals(confirmUomQtyTextField.getText())))
                                    ? BigDecimal.ZERO : new BigDecimal(confirmUomQtyTextField.getText().replaceAll(",", ""));
                            // Fails only when QTYCONT is "Y" and the quantity exceeds the bean's
                            // UOM quantity, a missing UOM quantity counting as zero; example: uom
                            // 10, confirm 12 is rejected, while with QTYCONT "N" the same value
                            // passes.
                            if (confirmUomQty.compareTo(componentBindingSourcePrPool.getUomQty() == null
                                    ? BigDecimal.ZERO : componentBindingSourcePrPool.getUomQty()) > 0 && qtyContSetId.equals("Y")) {
                                // The message is looked up under MSG_ID_7 with the literal as its
                                // default.
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREPR.class.getSimpleName(), "MSG_ID_7", "Confirm qty can not be greater than uom qty", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                return false;
                            }
                            return true;
                        } catch (Throwable throwable) {
                            // Errors are logged under the frame's class name and make verification
                            // fail.
                            Logger.getLogger(PROCUREPR.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                            return false;
                        }
                    }
                });
    }

    /**
     * Shows picture/<stkId>.gif from the application's launch folder in pictureLabel, scaling it
     * down to fit; a null id or a missing file clears the icon.
     */
    private void loadPicture(String stkId) {
        try {
            // A null id, sent when the view selection is empty, clears the picture.
            if (stkId == null) {
                pictureLabel.setIcon(null);
                return;
            }
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            // Without a launch path the method returns and the current icon stays.
            if (applicationLaunchPath == null) {
                return;
            }
            // Builds launch path, folder "picture" and the stock id with the .gif extension, using
            // the platform's file separator.
            String pictureFilePathString = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "picture" + System.getProperty("file.separator")
                    + stkId + ".gif";
            File pictureFile = new File(pictureFilePathString);
            // A missing file clears the icon instead of keeping the previous item's picture.
            if (!pictureFile.exists()) {
                pictureLabel.setIcon(null);
                return;
            }
            System.out.println(pictureFilePathString);
            ImageIcon imageIcon = new ImageIcon(pictureFilePathString);
            Image image = imageIcon.getImage();
            // An image no taller than the label is shown unscaled, even if it is wider than the
            // label.
            if (imageIcon.getIconHeight() <= pictureLabel.getHeight()) {
                pictureLabel.setIcon(imageIcon);
            } else {
                // The label's height is the starting target height.
                int height = pictureLabel.getHeight();
                // First scales to the label's height: label 100 high, image 300x200 gives hPercent
                // 0.5 and width 150.
                double hPercent = (pictureLabel.getHeight() + 0.0) / imageIcon.getIconHeight();
                int width = (int) (imageIcon.getIconWidth() * hPercent);
                // If that width still fills or exceeds the label, scales to the width instead:
                // label 120 wide, image 300x200 gives vPercent 0.4, height 80 and width 120.
                if (width >= pictureLabel.getWidth()) {
                    double vPercent = (pictureLabel.getWidth() + 0.0) / imageIcon.getIconWidth();
                    height = (int) (imageIcon.getIconHeight() * vPercent);
                    width = pictureLabel.getWidth();
                }
                // Smooth scaling to the computed size.
                Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
                ImageIcon scaledImageIcon = new ImageIcon(scaledImage);
                pictureLabel.setIcon(scaledImageIcon);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Derives net price and the numeric discount from the list price and discount text through
     * Calculator.
     */
    private void calculateNetPrice() {
        // The net price field is blanked first, so a parse failure leaves it empty.
        netPriceTextField.setText(null);
        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            // Commas are stripped so formatted text parses; an empty or non-numeric list price
            // throws and ends the method.
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            // getNetDiscount converts the discount text into the number that getNetPrice applies.
            discNum = Calculator.getNetDiscount(discChrTextField.getText().replaceAll(",", ""));
        } catch (Throwable thr) {
            System.out.println("calculateNetPrice: " + thr);
            return;
        }
        // Net price from list price and the derived discount.
        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        // The derived discount also fills the read-only discount number field.
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Set while code rewrites and reselects a view row, so PrPoolViewTableSelectionListener
     * ignores those events instead of reloading the picture, the PR pool table and the three side
     * tables.
     */
    private boolean breakPrPoolViewTableSelectionListener = false;

    /**
     * Inverse of calculateNetPrice: derives the discount from list price and net price.
     */
    private void calculateDiscount() {
        //Reset disc chr and disc num
        this.discChrTextField.setText(null);
        this.discNumTextField.setText(null);
        // The bean's DISC_NUM is also cleared, so a parse failure leaves no stale discount number
        // for validateInput to accept.
        this.componentBindingSourcePrPool.setDiscNum(null);
        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            // Both prices are parsed with commas stripped; either failing to parse ends the method
            // with the discount fields empty.
            listPrice = new BigDecimal(this.listPriceTextField.getText().replaceAll(",", ""));
            netPrice = new BigDecimal(this.netPriceTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateDiscount: " + throwable);
            //List price or net price not enter
            return;
        }
        // Calculator derives the discount number from the two prices.
        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        this.componentBindingSourcePrPool.setDiscNum(discNum);
        // The number becomes discount text with a trailing "%": a number of 10 is shown as "10%".
        this.discChrTextField.setText(discNum.toString() + "%");
        this.discNumTextField.setText(discNum.toString());
    }

    /**
     * Decides whether the local PR_POOL copy for this user, org and site needs refreshing by
     * comparing the lowest and highest REC_KEY on the server and locally, and refreshes it when
     * they differ. Returns true when the local copy is in step, refreshed or cleared, and false
     * when the server yields nothing or the merge fails.
     */
    private boolean synData() {
        //Online database check
        String userId = this.applicationHomeVariable.getHomeUserId(),
                orgId = this.applicationHomeVariable.getHomeOrgId();
        // The shared site number must be numeric text; anything else throws out of synData into
        // FilteringThread.filter's catch.
        int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
        // The outer join from EP_ORG makes the query return one row even when the user has no pool
        // rows, with REC_KEY and PR_REC_KEY then null. PR_REC_KEY carries MAX(REC_KEY) here, not a
        // real PR key.
        String sqlI = "SELECT A.ORG_ID, B.REC_KEY, B.PR_REC_KEY " +
                "FROM EP_ORG A, (SELECT MAX(ORG_ID) ORG_ID, MIN(REC_KEY) REC_KEY, MAX(REC_KEY) PR_REC_KEY " +
                "FROM PR_POOL " +
                "WHERE USER_ID = ? AND ORG_ID = ? AND SITE_NUM = ?) B " +
                "WHERE A.ORG_ID = B.ORG_ID(+) AND A.ORG_ID = ?";
        // Pulls the summary row from the server through the remote call.
        List<Object> onlineEntities = EPBRemoteFunctionCall.pullEntities(sqlI, new Object[]{userId, orgId, siteNum, orgId}, PrPool.class);
        Object[] parameters = {userId, orgId, siteNum};
        // The same min and max summary, read locally.
        String sqlII = "SELECT MIN(REC_KEY) REC_KEY, MAX(REC_KEY) PR_REC_KEY " +
                "FROM PR_POOL " +
                "WHERE USER_ID = ? AND ORG_ID = ? AND SITE_NUM = ?";
        // Local result, again with PR_REC_KEY holding the maximum key.
        List<Object> offEntities = LocalPersistence.getResultList(PrPool.class, sqlII, parameters);
        // No summary row at all from the server means nothing can be compared.
        if ((onlineEntities == null) || (onlineEntities.isEmpty())) {
            return false;
        }
        // The lowest and highest server keys for the user's pool at this site.
        BigDecimal minRecKey = ((PrPool)onlineEntities.get(0)).getRecKey();
        BigInteger maxRecKey = ((PrPool)onlineEntities.get(0)).getPrRecKey();
        if ((minRecKey == null) || (maxRecKey == null)) { //Delete data if user doesn't have record in PR_POOL
            String sqlII1 = "DELETE FROM PR_POOL WHERE USER_ID = ? AND ORG_ID = ?";
            // Both local tables are cleared by user and org only, without the site condition, and
            // the empty copy counts as in step.
            EpbApplicationUtility.execute(sqlII1, Arrays.asList(new Object[]{userId, orgId}));
            String sqlII2 = "DELETE FROM PR_POOL_LOG WHERE USER_ID = ? AND ORG_ID = ?";
            EpbApplicationUtility.execute(sqlII2, Arrays.asList(new Object[]{userId, orgId}));
            return true;
        }
        boolean syn = false;
        // A local side with no row or with null keys forces a full refresh.
        if ((offEntities == null) || (offEntities.isEmpty()) || (((PrPool)offEntities.get(0)).getRecKey() == null) || (((PrPool)offEntities.get(0)).getPrRecKey() == null)) {
            syn = true;
        } else {
            // Equal lowest and highest keys on both sides mean the local copy is taken as current:
            // server 100 to 150 and local 100 to 150 returns true without reloading; local 100 to
            // 140 triggers a refresh.
            if ((minRecKey.compareTo(((PrPool)offEntities.get(0)).getRecKey()) == 0) && (maxRecKey.compareTo(((PrPool)offEntities.get(0)).getPrRecKey()) == 0)) { //Another check
                // Compares the same two pairs of keys once more before returning true.
                if ((((PrPool)onlineEntities.get(0)).getRecKey().compareTo(((PrPool)offEntities.get(0)).getRecKey()) == 0) && (((PrPool)onlineEntities.get(0)).getPrRecKey().compareTo(((PrPool)offEntities.get(0)).getPrRecKey()) == 0)) {
                    return true;
                }
            } else {
                syn = true;
            }
        }
        if (syn) {
            // Full reload of the user's pool rows for this site from the server.
            String sqlII3 = "SELECT * FROM PR_POOL " +
                    "WHERE USER_ID = ? AND ORG_ID = ? AND SITE_NUM = ?";
            // The server rows are fetched before anything local is deleted, so an empty server
            // result returns false and leaves the local copy intact.
            onlineEntities = EPBRemoteFunctionCall.pullEntities(sqlII3, new Object[]{userId, orgId, siteNum}, PrPool.class);
            if ((onlineEntities == null) || (onlineEntities.isEmpty())) {
                return false;
            }
            // Local pool and log rows for the user and org are cleared before the server rows are
            // written.
            String sqlII4 = "DELETE FROM PR_POOL WHERE USER_ID = ? AND ORG_ID = ?";
            EpbApplicationUtility.execute(sqlII4, Arrays.asList(new Object[]{userId, orgId}));
            String sqlII5 = "DELETE FROM PR_POOL_LOG WHERE USER_ID = ? AND ORG_ID = ?";
            EpbApplicationUtility.execute(sqlII5, Arrays.asList(new Object[]{userId, orgId}));
            // The fetched rows are merged or persisted by REC_KEY, and the outcome becomes the
            // return value.
            if (EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(onlineEntities)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Confirms the selected PR pool line: validates the bean, writes the form's values into the
     * table row and then into PR_POOL and PR_POOL_LOG in one transaction, and finally adds the
     * quantity change to the consolidated view row and reselects both rows.
     */
    private void doConfirmButtonActionPerformed() {
        try {
            //Check input
            if (!this.validateInput()) {
                return;
            }
            // getModelIndex gives -1 unless exactly one row is selected.
            int modelIndexPrPool = this.getModelIndex(this.prPoolTable);
            if (modelIndexPrPool == -1) { //If not select table or don't have data
                return;
            }
            // The same model serves reading the row now and writing it back further down.
            EpbTableModel epbTableModelPrPool = (EpbTableModel)this.prPoolTable.getModel();
            // Current values of the selected line as shown in the table.
            Map<String, Object> columnToValueMappingPrPool = epbTableModelPrPool.getColumnToValueMapping(modelIndexPrPool);
            // A row without REC_KEY cannot be tied to a stored line.
            if (columnToValueMappingPrPool.get("REC_KEY") == null) { //If not select data
                return;
            }
            BigDecimal recKey = (BigDecimal)columnToValueMappingPrPool.get("REC_KEY");
            // The line's previous confirmed quantity, kept to compute the change for the view
            // total; missing counts as zero, commas are stripped.
            BigDecimal originalConfirmQty = columnToValueMappingPrPool.get("CONFIRM_UOM_QTY") == null ? BigDecimal.ZERO :
                    new BigDecimal(columnToValueMappingPrPool.get("CONFIRM_UOM_QTY").toString().replaceAll(",", ""));
            // Every value written from here on comes from the bound bean, not from the table row.
            String suppId = this.componentBindingSourcePrPool.getSuppId();
            String suppName = this.componentBindingSourcePrPool.getSuppName();
            String currId = this.componentBindingSourcePrPool.getCurrId();
            BigDecimal currRate = this.componentBindingSourcePrPool.getCurrRate();
            // A null quantity would become zero, though validateInput has already rejected null.
            BigDecimal confirmUomQty = this.componentBindingSourcePrPool.getConfirmUomQty() == null ? BigDecimal.ZERO :
                    this.componentBindingSourcePrPool.getConfirmUomQty();
            BigDecimal listPrice = this.componentBindingSourcePrPool.getListPrice();
            String discChr = this.componentBindingSourcePrPool.getDiscChr();
            BigDecimal discNum = this.componentBindingSourcePrPool.getDiscNum();
            BigDecimal netPrice = this.componentBindingSourcePrPool.getNetPrice();
            String pbCode = this.componentBindingSourcePrPool.getPbCode();
            BigDecimal pbPrice = this.componentBindingSourcePrPool.getPbPrice();
            // The row map is overwritten with the form's values.
            columnToValueMappingPrPool.put("CONFIRM_UOM_QTY", confirmUomQty);
            columnToValueMappingPrPool.put("SUPP_ID", suppId);
            columnToValueMappingPrPool.put("SUPP_NAME", suppName);
            columnToValueMappingPrPool.put("CURR_ID", currId);
            columnToValueMappingPrPool.put("CURR_RATE", currRate);
            columnToValueMappingPrPool.put("LIST_PRICE", listPrice);
            columnToValueMappingPrPool.put("DISC_CHR", discChr);
            columnToValueMappingPrPool.put("DISC_NUM", discNum);
            columnToValueMappingPrPool.put("NET_PRICE", netPrice);
            columnToValueMappingPrPool.put("PB_CODE", pbCode);
            columnToValueMappingPrPool.put("PB_PRICE", pbPrice);
            // The table row is updated before the database write, so it shows the new values even
            // if the transaction later rolls back.
            epbTableModelPrPool.setRow(modelIndexPrPool, columnToValueMappingPrPool);
            //Confirm
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // Ad-hoc connection for the transaction; without one the method returns after the
                // table update.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }
                // Auto-commit is switched off so the merge and the log write below commit or roll
                // back together.
                adHocConnection.setAutoCommit(false);
                //Update PR_POOL
                PrPool prPool = (PrPool)EpbApplicationUtility.findEntityBeanWithRecKey(PrPool.class, recKey);
                prPool.setConfirmUomQty(confirmUomQty);
                prPool.setSuppId(suppId);
                prPool.setSuppName(suppName);
                prPool.setCurrId(currId);
                prPool.setCurrRate(currRate);
                prPool.setListPrice(listPrice);
                prPool.setDiscChr(discChr);
                prPool.setDiscNum(discNum);
                prPool.setNetPrice(netPrice);
                prPool.setPbCode(pbCode);
                prPool.setPbPrice(pbPrice);
                // Merges the updated line on the transaction's connection.
                EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(prPool), adHocConnection);
                //Insert or update PR_POOL_LOG
                PrPoolLog prPoolLog = (PrPoolLog)EpbApplicationUtility.findEntityBeanWithRecKey(PrPoolLog.class, recKey);
                // A missing log row is created by copying the line's values; an existing one is
                // overwritten from the line in both of the branches below.
                if (prPoolLog == null) {
                    prPoolLog = new PrPoolLog();
                    EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                    EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(prPoolLog), adHocConnection);
                } else {
                    // Both branches copy the line into the log row and merge it, whatever the
                    // confirmed quantity is.
                    if ((prPool.getConfirmUomQty() != null) && (BigDecimal.ZERO.compareTo(prPool.getConfirmUomQty()) != 0)) {
                        EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                        EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(prPoolLog), adHocConnection);
                    } else {
                        EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                        EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(prPoolLog), adHocConnection);
                    }
                }
                // Commits the line and the log row together.
                adHocConnection.commit();
            } catch (Throwable ex) {
                // The database error is logged without a message text and shown to the user.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                adHocConnection.rollback();
            } finally {
                this.release(preparedStatement);
                // The connection is closed whatever the outcome.
                this.release(adHocConnection);
            }
            //Refresh table
            try {
                // The view row is refreshed only when exactly one view row is selected; otherwise
                // the flag is cleared and the method ends.
                int rowModelIndexPrPoolViewTable = this.getModelIndex(this.prPoolViewTable);
                if (rowModelIndexPrPoolViewTable == -1) {
                    this.breakPrPoolViewTableSelectionListener = false;
                    return;
                }
                // The consolidated view's model holds the total being adjusted.
                EpbTableModel epbTableModel = (EpbTableModel)this.prPoolViewTable.getModel();
                Map<String, Object> columnToValueMapping = new HashMap();
                columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndexPrPoolViewTable);
                // The view row's current total, missing as zero, commas stripped.
                BigDecimal consolidatedUomQty = columnToValueMapping.get("CONFIRM_UOM_QTY") == null ? BigDecimal.ZERO :
                        new BigDecimal(columnToValueMapping.get("CONFIRM_UOM_QTY").toString().replaceAll(",", ""));
                columnToValueMapping.put("CONFIRM_UOM_QTY", consolidatedUomQty.add(confirmUomQty).subtract(originalConfirmQty));
                // Suppresses the view selection listener while the row is rewritten and
                // reselected, so the PR pool table is not reloaded away from the confirmed line.
                this.breakPrPoolViewTableSelectionListener = true;
                // Writes the new total back into the view row.
                epbTableModel.setRow(rowModelIndexPrPoolViewTable, columnToValueMapping);
                // Selects the first column, then the row at its current view position, which can
                // differ from its model index when the table is sorted.
                this.prPoolViewTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                // Model index back to view index for the reselection.
                int viewIndex = this.prPoolViewTable.convertRowIndexToView(rowModelIndexPrPoolViewTable);
                this.prPoolViewTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                // The flag is cleared before the PR pool table is reselected, since that selection
                // does not involve the view listener.
                this.breakPrPoolViewTableSelectionListener = false;
                //Reselect the confirmed row in the PR pool table
                this.prPoolTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                // The saved model index of the confirmed line is mapped back to its view position.
                viewIndex = this.prPoolTable.convertRowIndexToView(modelIndexPrPool);
                this.prPoolTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
            } catch (Throwable throwable) {
                // A failure while refreshing only clears the flag; the database work above has
                // already finished.
                this.breakPrPoolViewTableSelectionListener = false;
                return;
            }
            // Cleared again on the normal path as well.
            this.breakPrPoolViewTableSelectionListener = false;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * After a yes/no confirmation, sets every fully priced PR pool line of the user to its whole
     * UOM quantity, writes the lines and their log rows in one transaction, then changes the
     * search text so the view reloads.
     */
    private void doAutoConfirmButtonActionPerformed() {
        try {
            //Update
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // Without a connection nothing is read or written.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }
                // One transaction covers all lines and log rows.
                adHocConnection.setAutoCommit(false);
                String userId = this.applicationHomeVariable.getHomeUserId(),
                        orgId = this.applicationHomeVariable.getHomeOrgId();
                // All of the user's lines in the org, across every site.
                String sql1 = "SELECT * FROM PR_POOL " +
                        "WHERE ORG_ID = ? AND USER_ID = ?";
                // Loaded before asking, so the question is not asked when the user has no lines.
                List<PrPool> prPools = EpbApplicationUtility.getEntityBeanResultList(PrPool.class, sql1, Arrays.asList(new Object[]{orgId, userId}));
                // No lines means nothing to confirm.
                if ((prPools == null) || (prPools.isEmpty())) {
                    return;
                }
                //Confirmation message
                EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_18", "Are you sure to confirm automatically?", null);
                // Yes/no question with the looked-up message and title.
                int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg6.getMsg(), epMsg6.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                // Any answer other than yes, including closing the dialog, ends the method before
                // anything is written.
                if (decision != JOptionPane.YES_OPTION) {
                    return;
                }
                //Confirm data
                List<Object> entitysToMerge = new ArrayList();
                // Each line is checked on its own; lines failing the check are left unchanged.
                for (PrPool prPool : prPools) {
                    // A line qualifies only with a supplier, currency, rate, a non-zero UOM
                    // quantity, a UOM id, list price, discount text, discount number and net
                    // price.
                    if ((prPool.getSuppId() != null) && (!prPool.getSuppId().equals(""))
                            && (prPool.getCurrId() != null) && (!prPool.getCurrId().equals(""))
                            && (prPool.getCurrRate() != null)
                            && (prPool.getUomQty() != null) && (prPool.getUomQty().compareTo(new BigDecimal("0")) != 0)
                            && (prPool.getUomId() != null) && (!prPool.getUomId().equals(""))
                            && (prPool.getListPrice() != null)
                            && (prPool.getDiscChr() != null) && (!prPool.getDiscChr().equals(""))
                            && (prPool.getDiscNum() != null)
                            && (prPool.getNetPrice() != null)
                            ) { //All necessary fields must be filled
                        // The confirmed quantity becomes the full UOM quantity: uom 12, confirm
                        // null gives 12; a line confirmed earlier at 5 becomes 12 as well.
                        prPool.setConfirmUomQty(prPool.getUomQty());
                        entitysToMerge.add(prPool);
                        // The log row is found by the line's REC_KEY.
                        String sql1a = "SELECT * FROM PR_POOL_LOG " +
                                "WHERE REC_KEY = ? ";
                        // A single result is expected per key.
                        PrPoolLog prPoolLog = (PrPoolLog)EpbApplicationUtility.getSingleEntityBeanResult(PrPoolLog.class, sql1a, Arrays.asList(new Object[]{prPool.getRecKey()}));
                        // New or existing, the log row receives the line's values and is queued
                        // with it.
                        if (prPoolLog == null) {
                            prPoolLog = new PrPoolLog();
                            EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                            entitysToMerge.add(prPoolLog);
                        } else {
                            EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                            entitysToMerge.add(prPoolLog);
                        }
                    }
                }
                // With no qualifying line the method returns here; the connection is still closed
                // by the finally and the search text is left as it is.
                if (entitysToMerge.isEmpty()) {
                    return;
                }
                // Every queued line and log row is merged or persisted on the transaction's
                // connection.
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitysToMerge, adHocConnection);
                // Commits all qualifying lines together.
                adHocConnection.commit();
            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                adHocConnection.rollback();
            } finally {
                this.release(preparedStatement);
                // The connection is closed whatever the outcome.
                this.release(adHocConnection);
            }
            // The text must change for FilteringThread to reload, because it skips a string equal
            // to its cache: "%" becomes "%%", anything else becomes "%".
            if ("%".equals(this.searchTextField.getText())) {
                this.searchTextField.setText(this.searchTextField.getText() + "%");
            } else {
                 this.searchTextField.setText("%");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the log dialog; when it reports generated, deletes the user's PR_POOL and PR_POOL_LOG
     * rows in the org, empties both pool tables and blanks the search text.
     */
    private void doViewLogButtonActionPerformed() {
        try {
            // The dialog receives the home variable for its own queries.
            PrPoolLogDialog prPoolLogDialog = new PrPoolLogDialog(applicationHomeVariable);
            prPoolLogDialog.setLocationRelativeTo(null);
            prPoolLogDialog.setVisible(true);
            // Closing without generating leaves every table and row untouched.
            if (!prPoolLogDialog.isGenerated()) {
                return;
            }
            String userId = this.applicationHomeVariable.getHomeUserId(),
                    orgId = this.applicationHomeVariable.getHomeOrgId();
            // These deletes run through the utility one after the other, outside the ad-hoc
            // transaction used by confirm.
            String sql2 = "DELETE FROM PR_POOL WHERE USER_ID = ? AND ORG_ID = ?";
            EpbApplicationUtility.execute(sql2, Arrays.asList(new Object[]{userId, orgId}));
            String sql3 = "DELETE FROM PR_POOL_LOG WHERE USER_ID = ? AND ORG_ID = ?";
            EpbApplicationUtility.execute(sql3, Arrays.asList(new Object[]{userId, orgId}));
            // The PR pool table is emptied to match the deleted rows.
            EpbTableModel prPoolEpbTableModel = (EpbTableModel)this.prPoolTable.getModel();
            prPoolEpbTableModel.cleanUp();
            EpbTableModel epbTableModel = (EpbTableModel)this.prPoolViewTable.getModel();
            // The consolidated view is emptied as well.
            epbTableModel.cleanUp();
            // Blanking the text fires the document listener, which queues a new filter string.
            this.searchTextField.setText("");
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Asks each polling thread to stop and disposes the frame; each thread sees its flag on its
     * next wake, up to 500 ms later, after finishing any query already running.
     */
    private void doFormInternalFrameClosing() {
        try {
            // The flags are set before dispose, so no new filter cycle starts after the next wake.
            this.filteringThread.scheduleStop();
            this.historyFilteringThread.scheduleStop();
            this.priceFilteringThread.scheduleStop();
            this.qtyFilteringThread.scheduleStop();
            
            // The close operation is DO_NOTHING_ON_CLOSE, so the frame goes away only through this
            // call.
            this.dispose();
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reload the PR pool table with the detail query
     */
    private void showDetail() {
        // Reloading happens on the caller's thread, normally the UI thread through the view
        // selection listener.
        try {
            EpbTableModel epbTableModelPrPool = (EpbTableModel)this.prPoolTable.getModel();
            // The table is emptied before the SQL is built, so it stays empty when no single view
            // row is selected.
            epbTableModelPrPool.cleanUp();
            // An empty string means no single view row is selected.
            String sql = this.getShowDetailSql();
            if (sql == null || "".equals(sql)) {
                return;
            }
            // Fills the PR pool table with the lines behind the selected view row.
            epbTableModelPrPool.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * text field for uom
     */
    public javax.swing.JTextField uomTextField;

    /**
     * build the SQL that loads the PR pool lines matching the selected PR pool view row
     *
     * @return the SQL, or an empty string if no row is selected
     */
    final String getShowDetailSql() {
        // Empty unless exactly one view row is selected.
        int modelIndex = getModelIndex(prPoolViewTable);
        if (modelIndex == -1) {
            return "";
        }
        // Key values come from the selected view row.
        EpbTableModel epbTableModelPrPoolView = (EpbTableModel) prPoolViewTable.getModel();
        Map<String, Object> columnToValueMapping = epbTableModelPrPoolView.getColumnToValueMapping(modelIndex);
        // Missing values become null and then match through the "=" operators passed below.
        String orgId = columnToValueMapping.get("ORG_ID") == null ? null : (String) columnToValueMapping.get("ORG_ID");
        // LINE_TYPE and HANDLE_TYPE keep only their first character.
        Character lineType = columnToValueMapping.get("LINE_TYPE") == null ? null
                : Character.valueOf(columnToValueMapping.get("LINE_TYPE").toString().charAt(0));
        String pluId = columnToValueMapping.get("PLU_ID") == null ? null : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? null : (String) columnToValueMapping.get("NAME");
        String model = columnToValueMapping.get("MODEL") == null ? null : (String) columnToValueMapping.get("MODEL");
        // Missing attributes default to "*", which the clauses below treat like null or empty.
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "*" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "*" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "*" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "*" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "*" : (String) columnToValueMapping.get("STKATTR5");
        Character handleType = columnToValueMapping.get("HANDLE_TYPE") == null ? null
                : Character.valueOf(columnToValueMapping.get("HANDLE_TYPE").toString().charAt(0));
        String uom = columnToValueMapping.get("UOM") == null ? null : (String) columnToValueMapping.get("UOM");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? null : (String) columnToValueMapping.get("UOM_ID");
        // Missing ratio stays null and is concatenated as text into the ratio clause.
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? null
                : (BigDecimal) columnToValueMapping.get("UOM_RATIO");
        // The database type decides whether NAME gets the special clause below.
        int dbType = EpbSharedObjects.getDbType();

        // clauses starting with '\b' are passed through as raw conditions
        String modelClause = model != null && !"".equals(model) ? "\bMODEL = '" + model.replaceAll("'", "''") + "'"
                : "\bMODEL IS NULL OR MODEL = ''";
        // A real attribute is compared with its single quotes doubled, while "*", empty or null
        // matches rows whose column is null, empty or "*"; example: RED gives STKATTR1 = 'RED'.
        String stkattr1Clause = stkattr1 != null && !"".equals(stkattr1) && !"*".equals(stkattr1)
                ? "\bSTKATTR1 = '" + stkattr1.replaceAll("'", "''") + "'" : "\bSTKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*'";
        String stkattr2Clause = stkattr2 != null && !"".equals(stkattr2) && !"*".equals(stkattr2)
                ? "\bSTKATTR2 = '" + stkattr2.replaceAll("'", "''") + "'" : "\bSTKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*'";
        String stkattr3Clause = stkattr3 != null && !"".equals(stkattr3) && !"*".equals(stkattr3)
                ? "\bSTKATTR3 = '" + stkattr3.replaceAll("'", "''") + "'" : "\bSTKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*'";
        String stkattr4Clause = stkattr4 != null && !"".equals(stkattr4) && !"*".equals(stkattr4)
                ? "\bSTKATTR4 = '" + stkattr4.replaceAll("'", "''") + "'" : "\bSTKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*'";
        String stkattr5Clause = stkattr5 != null && !"".equals(stkattr5) && !"*".equals(stkattr5)
                ? "\bSTKATTR5 = '" + stkattr5.replaceAll("'", "''") + "'" : "\bSTKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*'";

        // Columns, then conditions with parallel operator and value arrays: a null operator marks
        // a raw clause with no value, and "=" compares the column with the value at the same
        // position. Ordering is by DOC_DATE, DOC_ID and LINE_NO, each with flag true.
        String sql = EpbApplicationUtility.getAssembledSqlForOracle("PR_POOL",
                new String[]{"PLU_ID", "NAME", "MODEL", "UOM_ID", "UOM_QTY", "CONFIRM_UOM_QTY", "SUPP_ID", "SUPP_NAME",
                    "NET_PRICE", "DISC_NUM", "LIST_PRICE", "CURR_ID", "CURR_RATE", "DEPT_ID", "DISC_CHR", "DOC_DATE",
                    "DOC_ID", "EMP_ID", "EXP_DLY_DATE", "HANDLE_TYPE", "LINE_NO", "LINE_TYPE", "LOC_ID", "ORG_ID",
                    "PR_MAS_REC_KEY", "PR_REC_KEY", "PROJ_ID", "PURTYPE_ID", "REC_KEY", "REF_STK_ID", "STK_ID", "STK_QTY",
                    "STKATTR1", "STKATTR1_ID", "STKATTR2", "STKATTR2_ID", "STKATTR3", "STKATTR3_ID", "STKATTR4",
                    "STKATTR4_ID", "STKATTR5", "STKATTR5_ID", "TRADE_ID", "TRANSPORT_ID", "UOM", "UOM_RATIO", "USER_ID",
                    "STORE_ID", "STORE_ID AS STORE_NAME", "SITE_NUM", "ADV_REC_KEY", "OUR_REF", "PB_CODE", "PB_PRICE"},
                new String[]{"ORG_ID", "USER_ID", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", modelClause, stkattr1Clause,
                    stkattr2Clause, stkattr3Clause, stkattr4Clause, stkattr5Clause, "HANDLE_TYPE", "UOM",
                    "\bUOM_RATIO = " + uomRatio, "UOM_ID"},
                new String[]{"=", "=", "=", "=", "=", "=", null, null, null, null, null, null, "=", "=", null, "="},
                new Object[]{orgId, applicationHomeVariable.getHomeUserId(), lineType, pluId, stkId, name, null, null,
                    null, null, null, null, handleType, uom, null, uomId}, null, null,
                new String[]{"DOC_DATE", "DOC_ID", "LINE_NO"}, new boolean[]{true, true, true});

        // for db type 1, NAME is compared with backslashes removed
        if (dbType == 1) {
            // Backslashes are stripped from both the column, through REPLACE, and the value, and
            // quotes doubled; example: name A\B's gives REPLACE(NAME,'\','') = 'AB''s'.
            String nameClause = name != null && !"".equals(name)
                    ? "\bREPLACE(NAME,'\\','') = '" + name.replaceAll("\\\\", "").replaceAll("'", "''") + "'" : "\bNAME IS NULL OR NAME = ''";
            // The query is rebuilt with nameClause as a raw condition and NAME's operator and
            // value set to null; everything else matches the first call.
            sql = EpbApplicationUtility.getAssembledSqlForOracle("PR_POOL",
                    new String[]{"PLU_ID", "NAME", "MODEL", "UOM_ID", "UOM_QTY", "CONFIRM_UOM_QTY", "SUPP_ID",
                        "SUPP_NAME", "NET_PRICE", "DISC_NUM", "LIST_PRICE", "CURR_ID", "CURR_RATE", "DEPT_ID", "DISC_CHR",
                        "DOC_DATE", "DOC_ID", "EMP_ID", "EXP_DLY_DATE", "HANDLE_TYPE", "LINE_NO", "LINE_TYPE", "LOC_ID",
                        "ORG_ID", "PR_MAS_REC_KEY", "PR_REC_KEY", "PROJ_ID", "PURTYPE_ID", "REC_KEY", "REF_STK_ID",
                        "STK_ID", "STK_QTY", "STKATTR1", "STKATTR1_ID", "STKATTR2", "STKATTR2_ID", "STKATTR3",
                        "STKATTR3_ID", "STKATTR4", "STKATTR4_ID", "STKATTR5", "STKATTR5_ID", "TRADE_ID", "TRANSPORT_ID",
                        "UOM", "UOM_RATIO", "USER_ID", "STORE_ID", "STORE_ID AS STORE_NAME", "SITE_NUM", "ADV_REC_KEY",
                        "OUR_REF", "PB_CODE", "PB_PRICE"},
                    new String[]{"ORG_ID", "USER_ID", "LINE_TYPE", "PLU_ID", "STK_ID", nameClause, modelClause,
                        stkattr1Clause, stkattr2Clause, stkattr3Clause, stkattr4Clause, stkattr5Clause, "HANDLE_TYPE",
                        "UOM", "\bUOM_RATIO = " + uomRatio, "UOM_ID"},
                    new String[]{"=", "=", "=", "=", "=", null, null, null, null, null, null, null, "=", "=", null, "="},
                    new Object[]{orgId, applicationHomeVariable.getHomeUserId(), lineType, pluId, stkId, null, null,
                        null, null, null, null, null, handleType, uom, null, uomId}, null, null,
                    new String[]{"DOC_DATE", "DOC_ID", "LINE_NO"}, new boolean[]{true, true, true});
        }
        // The final SQL is printed to standard output.
        System.out.println("PR_POOL SQL = :" + sql);
        return sql;
    }

    /**
     * split the selected PR pool line
     */
    private void doSplitPrLine() {
        // Splits the selected PR pool line through SplitDialog, then reloads the lines and
        // recomputes the view row's confirmed total from every matching line.
        try {
            int modelIndexPrPool = getModelIndex(prPoolTable); // Get the current
            // selected row
            // of
            // PR Pool
            if (modelIndexPrPool == -1) {
                return;
            }
            EpbTableModel epbTableModelPrPool = (EpbTableModel) prPoolTable.getModel();
            Map<String, Object> columnToValueMappingPrPool = epbTableModelPrPool.getColumnToValueMapping(modelIndexPrPool);
            // A row without REC_KEY cannot be tied to a stored line.
            if (columnToValueMappingPrPool.get("REC_KEY") == null) {
                return;
            }

            // REC_KEY may arrive as BigInteger or BigDecimal, so it is normalised to BigDecimal
            // before the lookup.
            BigDecimal recKey = (columnToValueMappingPrPool.get("REC_KEY") instanceof BigInteger) ? new BigDecimal((BigInteger) columnToValueMappingPrPool.get("REC_KEY")) : (BigDecimal) columnToValueMappingPrPool.get("REC_KEY");
            // The stored line is loaded by that key.
            PrPool prPool = (PrPool) EpbApplicationUtility.findEntityBeanWithRecKey(PrPool.class, recKey);
            if (prPool == null) {
                return;
            }

            // The dialog receives the live entity and the home variable.
            SplitDialog cancelDialog = new SplitDialog(applicationHomeVariable, prPool);
            cancelDialog.setLocationRelativeTo(null);
            cancelDialog.setVisible(true);

            // A cancelled dialog changes nothing here.
            if (cancelDialog.isCancelled()) {
                return;
            }

            // Reloads the PR pool table so the split lines show.
            showDetail();

            // The view total is recomputed only when exactly one view row is selected.
            int rowModelIndexPrPoolViewTable = getModelIndex(prPoolViewTable);
            if (rowModelIndexPrPoolViewTable == -1) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) prPoolViewTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndexPrPoolViewTable);
            // Running total of confirmed quantities.
            BigDecimal totalConfirmUomQty = BigDecimal.ZERO;

            // The same SQL that filled the PR pool table is reused for the sum.
            String sql = getShowDetailSql();
            if (sql == null || "".equals(sql)) {
                return;
            }

            List<PrPool> prPools = EpbApplicationUtility.getEntityBeanResultList(PrPool.class, sql, Arrays.asList(new Object[0]));
            for (PrPool PrPool : prPools) {
                totalConfirmUomQty = totalConfirmUomQty.add((PrPool.getConfirmUomQty() == null) ? BigDecimal.ZERO : PrPool.getConfirmUomQty());
            }

            // The view row receives the full sum rather than a difference.
            columnToValueMapping.put("CONFIRM_UOM_QTY", totalConfirmUomQty);

            // Suppresses the view listener during the rewrite and reselection, so the reloaded PR
            // pool table is not reloaded a second time.
            this.breakPrPoolViewTableSelectionListener = true;

            // Writes the recomputed total into the view row.
            epbTableModel.setRow(rowModelIndexPrPoolViewTable, columnToValueMapping);

            try {
                // Selects the first column, then the view row at its current view position.
                this.prPoolViewTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                int viewIndex = this.prPoolViewTable.convertRowIndexToView(rowModelIndexPrPoolViewTable);
                this.prPoolViewTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);

                // Cleared before reselecting the PR pool line, which involves a different
                // listener.
                this.breakPrPoolViewTableSelectionListener = false;

                this.prPoolTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                // The line's old model index is reused after the reload.
                int viewIndexForPrPool = this.prPoolTable.convertRowIndexToView(modelIndexPrPool);

                this.prPoolTable.getSelectionModel().setSelectionInterval(viewIndexForPrPool, viewIndexForPrPool);
            } catch (Throwable throwable) {
                // Reselection failures are only printed.
                System.out.println("----throwable:" + throwable.getMessage());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * validate the input value
     *
     * @return true if data is valid
     */
    private boolean validateInput() {
        // Checks the bound bean in a fixed order and stops at the first problem, showing its
        // looked-up message.
        try {
            // Supplier, currency, rate, confirm quantity, UOM and list price failures also move
            // focus to their field; UOM quantity, discount text, discount number and net price
            // failures only show the message.
            EpMsg epMsg;

            // An empty supplier id counts as missing.
            if (componentBindingSourcePrPool.getSuppId() == null || "".equals(componentBindingSourcePrPool.getSuppId())) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_1",
                        "Please specify supplier id",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Focus goes to the supplier field so the user can fill it in right away.
                suppIdTextField.requestFocusInWindow();
                return false;
            }

            // An empty currency counts as missing.
            if (componentBindingSourcePrPool.getCurrId() == null || "".equals(componentBindingSourcePrPool.getCurrId())) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_3",
                        "Please specify currency id",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                currIdComboBox.requestFocusInWindow();
                return false;
            }

            // Only null is rejected; any rate value passes.
            if (componentBindingSourcePrPool.getCurrRate() == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_4",
                        "Please specify currency rate",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                currRateTextField.requestFocusInWindow();
                return false;
            }

            // Only null is rejected; zero passes here.
            if (componentBindingSourcePrPool.getConfirmUomQty() == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_5",
                        "Please specify confirm qty",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                confirmUomQtyTextField.requestFocusInWindow();
                return false;
            }

            // A missing UOM quantity has no field to focus.
            if (componentBindingSourcePrPool.getUomQty() == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_6",
                        "No uom qty found",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            // Checks the bean's UOM, not UOM_ID.
            if (componentBindingSourcePrPool.getUom() == null || "".equals(componentBindingSourcePrPool.getUom())) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_8",
                        "No uom id found",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                // Focus goes to the read-only UOM field.
                uomTextField.requestFocusInWindow();
                return false;
            }

            // Only null is rejected; zero passes.
            if (componentBindingSourcePrPool.getListPrice() == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_9",
                        "Please specify list price",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                listPriceTextField.requestFocusInWindow();
                return false;
            }

            // Empty discount text counts as missing.
            if (componentBindingSourcePrPool.getDiscChr() == null || "".equals(componentBindingSourcePrPool.getDiscChr())) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_10",
                        "Please specify discount",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            // The discount number is derived, so a user cannot fill it directly.
            if (componentBindingSourcePrPool.getDiscNum() == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_11",
                        "No disc num found",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            // Last check before success.
            if (componentBindingSourcePrPool.getNetPrice() == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_12",
                        "Please specify net price",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            // Every required value is present.
            return true;
        } catch (Throwable throwable) {
            // An error during the checks counts as invalid.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * get the purchase price for the selected purchase request view row
     *
     * @return purchase price
     */
    private PurchasePriceBean getPrices() {
        // Builds a purchase price lookup from the selected view row and the current supplier and
        // currency.
        try {
            // Returns an empty bean when no single view row is selected, when supplier or currency
            // is blank, when the lookup returns null, or on error, so callers always receive a
            // non-null bean.
            int modelIndex = getModelIndex(prPoolViewTable);
            if (modelIndex == -1) {
                return new PurchasePriceBean();
            }
            EpbTableModel epbTableModelPrPoolView = (EpbTableModel) prPoolViewTable.getModel();
            Map<String, Object> columnToValueMapping = epbTableModelPrPoolView.getColumnToValueMapping(modelIndex);

            // Values of an unexpected type become null instead of failing a cast.
            String lineType = (columnToValueMapping.get("LINE_TYPE") instanceof String) ? (String) (columnToValueMapping.get("LINE_TYPE"))
                    : null;
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) (columnToValueMapping.get("STK_ID"))
                    : null;
            String uom = (columnToValueMapping.get("UOM") instanceof String) ? (String) (columnToValueMapping.get("UOM"))
                    : null;
            // Numeric columns are re-parsed from their text with commas stripped.
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;

            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;

            // Supplier and currency come from the widgets, not from the bean.
            String suppId = suppIdTextField.getText();
            // A null selection becomes a null currency.
            String currId = (currIdComboBox.getSelectedItem() == null) ? null : currIdComboBox.getSelectedItem().toString();

            // Both supplier and currency are required for a price lookup.
            if (suppId == null || currId == null || "".equals(suppId) || "".equals(currId)) {
                return new PurchasePriceBean();
            }

            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // Prices are looked up for the current date and time.
            Date docDate = new Date();
            // Looks up the price with the home org and location; the null arguments are parameters
            // this form does not supply.
            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId,
                    locId,
                    suppId,
                    null,
                    docDate,
                    currId,
                    lineType,
                    stkId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    uomQty,
                    uom,
                    uomRatio,
                    stkQty,
                    true);
            // A null lookup result is replaced by an empty bean.
            return (purchasePriceBean == null) ? new PurchasePriceBean() : purchasePriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new PurchasePriceBean();
        }
    }

    /**
     * Reacts to a settled single selection in the view table: loads the stock picture, reloads the
     * PR pool table, and queues price, history and quantity requests for their threads.
     */
    private final class PrPoolViewTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Ignores selections still being adjusted and those made while a row is rewritten
                // under the flag.
                if (e.getValueIsAdjusting() || breakPrPoolViewTableSelectionListener) {
                    return;
                }
                
                // -1 means zero or several rows selected.
                final int modelIndex = getModelIndex(prPoolViewTable);

                // No single row clears the picture.
                if (modelIndex == -1) {
                    loadPicture(null);
                } else {
                    final Map<String, Object> columnToValueMapping = ((EpbTableModel) prPoolViewTable.getModel()).getColumnToValueMapping(modelIndex);
                    // A missing stock id is passed as "", so loadPicture looks for picture/.gif
                    // and clears the icon when it does not exist.
                    final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                    loadPicture(stkId);
                }
                // The PR pool table reloads on this thread; the three side tables are only queued
                // and filled later by their threads.
                showDetail();
                // The price request reads supplier, currency and quantities from the bound bean,
                // which holds the selected PR pool line.
                priceTriggerFiltering();
                historyTriggerFiltering();
                qtyTriggerFiltering();
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Loads the selected PR pool line into the bound bean and enables Confirm and Split; without a
     * single selection it disables both, clears the bean and restores the home currency and
     * today's rate.
     */
    private final class PrPoolTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Only the settled selection counts.
                if (e.getValueIsAdjusting()) {
                    return;
                }

                final int modelIndex = getModelIndex(prPoolTable);

                // No single line: the form is reset.
                if (modelIndex == -1) {
                    confirmButton.setEnabled(false);
                    splitButton.setEnabled(false);
                    // Clears every value of the bound bean before the defaults are set.
                    EpbBeansUtility.eraseContent(componentBindingSourcePrPool);
                    // Home currency and its current rate become the defaults again.
                    final String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
                    final Date enquiryDate = new Date(System.currentTimeMillis());
                    final BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(applicationHomeVariable.getHomeOrgId(), currId, enquiryDate);
                    componentBindingSourcePrPool.setCurrId(currId);
                    componentBindingSourcePrPool.setCurrRate(currRate);
                    // Pushes the reset bean into the widgets.
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourcePrPool, bindingGroup);
                } else {
                    // Both buttons need exactly one selected line.
                    confirmButton.setEnabled(true);
                    splitButton.setEnabled(true);
                    final Map<String, Object> columnToValueMapping = ((EpbTableModel) prPoolTable.getModel()).getColumnToValueMapping(modelIndex);

                    // A null row map or missing key leaves the form as it was.
                    if (columnToValueMapping == null) {
                        return;
                    }
                    if (columnToValueMapping.get("REC_KEY") == null) {
                        return;
                    }

                    final BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");

                    if (recKey == null) {
                        return;
                    }

                    // The line is read from storage rather than from the table row, so the form
                    // shows the stored values.
                    final PrPool prPool = (PrPool) EpbApplicationUtility.findEntityBeanWithRecKey(PrPool.class, recKey);

                    if (prPool != null) {
                        // Copies the stored line into the bound bean and refreshes the widgets.
                        EpbBeansUtility.tryToCopyContent(prPool, componentBindingSourcePrPool);
                        EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourcePrPool, bindingGroup);
                        // A non-zero stored confirm quantity is left as shown; otherwise a
                        // positive UOM quantity is proposed: confirm null and uom 8 makes the
                        // field show 8 in the quantity format.
                        if (componentBindingSourcePrPool.getConfirmUomQty() != null && BigDecimal.ZERO.compareTo(componentBindingSourcePrPool.getConfirmUomQty()) != 0) {
                            
                        } else {
                            // The proposal needs a UOM quantity greater than zero.
                            final BigDecimal uomQty = componentBindingSourcePrPool.getUomQty();
                            if (uomQty != null && BigDecimal.ZERO.compareTo(uomQty) < 0) {
                                confirmUomQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(uomQty));
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * A double click on a price row copies its prices, discount, supplier, currency and price book
     * values into the form; popup triggers are handled separately.
     */
    private final class PurchasePriceBeanTableMouseAdapter extends MouseAdapter {
        public void mouseClicked(MouseEvent e) {
            try {
                // A popup trigger click is not treated as a selection.
                if (e.isPopupTrigger()) {
                    return;
                }

                // Single clicks are ignored.
                if (e.getClickCount() < 2) {
                    return;
                }

                // The click must land on the row that is already selected.
                if (extendedPurchasePriceBeanTable.rowAtPoint(e.getPoint()) != extendedPurchasePriceBeanTable.getSelectedRow()) {
                    return;
                }

                final int modelIndex = getModelIndex(extendedPurchasePriceBeanTable);

                if (modelIndex == -1) {
                    return;
                }

                final EpbTableModel epbTableModel = (EpbTableModel) extendedPurchasePriceBeanTable.getModel();
                final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                // Numeric values are normalised through BigDecimal, so the fields receive plain
                // digits without grouping commas.
                listPriceTextField.setText((columnToValueMapping.get("LIST_PRICE") == null) ? null : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")).toString());
                netPriceTextField.setText((columnToValueMapping.get("NET_PRICE") == null) ? null : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")).toString());
                discChrTextField.setText((columnToValueMapping.get("DISC_CHR") == null) ? null : (String) columnToValueMapping.get("DISC_CHR"));
                discNumTextField.setText((columnToValueMapping.get("DISC_NUM") == null) ? null : (new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", ""))).toString());
                // Setting the supplier text changes a bound field, which can fire the supplier
                // trigger registered in setupTriggers.
                suppIdTextField.setText((columnToValueMapping.get("SUPP_ID") == null) ? null : (String) columnToValueMapping.get("SUPP_ID"));
                suppNameTextField.setText((columnToValueMapping.get("SUPP_NAME") == null) ? null : (String) columnToValueMapping.get("SUPP_NAME"));
                // Setting the currency can likewise fire the currency trigger.
                currIdComboBox.setSelectedItem((columnToValueMapping.get("CURR_ID") == null) ? null : (String) columnToValueMapping.get("CURR_ID"));
                // The price book values have no widget and go straight into the bean.
                componentBindingSourcePrPool.setPbCode((columnToValueMapping.get("PB_CODE") == null) ? null : (String) columnToValueMapping.get("PB_CODE"));
                componentBindingSourcePrPool.setPbPrice((columnToValueMapping.get("PB_PRICE") == null) ? null : (BigDecimal) columnToValueMapping.get("PB_PRICE"));
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * Popup triggers are checked on both press and release because platforms differ on which
         * of the two events carries the trigger.
         */
        public void mousePressed(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popupMenu(e);
            }
        }

        /**
         * Same check on release.
         */
        public void mouseReleased(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popupMenu(e);
            }
        }

        private void popupMenu(MouseEvent e) {
            try {
                e.getPoint();
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Lets the up and down arrows in the search field move the view selection, wrapping at both
     * ends.
     */
    private final class SearchTextFieldKeyAdapter extends KeyAdapter {
        public void keyPressed(KeyEvent e) {
            try {
                // Any other key is ignored.
                if ((e.getKeyCode() != KeyEvent.VK_UP) && (e.getKeyCode() != KeyEvent.VK_DOWN)) {
                    return;
                }

                if (filteringThread.isAlive()) {
                    return;
                }

                // Nothing to move in an empty table.
                if (prPoolViewTable.getRowCount() == 0) {
                    return;
                }

                // Nothing to move when every row is selected.
                if (prPoolViewTable.getRowCount() == prPoolViewTable.getSelectedRowCount()) {
                    return;
                }

                if (prPoolViewTable.getSelectedRowCount() == 0) {
                    // With no selection, up starts at the last row and down at the first.
                    final int selectedRowIndex = (e.getKeyCode() == KeyEvent.VK_UP) ? prPoolViewTable.getRowCount() - 1 : 0;
                    prPoolViewTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                } else {
                    // Adding the row count before the modulo keeps the index non-negative: 5 rows,
                    // row 0, up gives (0 − 1 + 5) % 5 = 4; row 4, down gives (4 + 1 + 5) % 5 = 0.
                    final int selectedRowIndex = (prPoolViewTable.getSelectedRow() + ((e.getKeyCode() == KeyEvent.VK_UP) ? -1 : 1) + prPoolViewTable.getRowCount()) % prPoolViewTable.getRowCount();
                    prPoolViewTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Returns the model index of the single selected row, or -1 when zero or several rows are
     * selected or on any error, so callers treat -1 as nothing to act on.
     */
    private int getModelIndex(JTable jTable) {
        try {
            final int viewIndex;
            // A multiple selection is treated like no selection.
            if (jTable.getSelectedRowCount() == 1) {
                viewIndex = jTable.getSelectedRows()[0];
            } else {
                return -1;
            }

            // Converts through the table's sorter, so sorted tables still map to the right model
            // row.
            final int modelIndex = jTable.convertRowIndexToModel(viewIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            // Errors also give -1.
            return -1;
        }
    }

    /**
     * Closes a Statement, ResultSet or Connection; null and any other type are ignored, and close
     * errors are shown but not thrown.
     */
    private void release(Object resource) {
        try {
            // Null is a normal input here.
            if (resource == null) {
                return;
            } else if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Saves a PR pool line and its log row in one transaction, then finds the view row whose key
     * columns match the line and sets its CONFIRM_UOM_QTY to the sum over matching PR_POOL rows.
     * Returns false for null input, a missing connection or an outer error, and true otherwise,
     * including when the view refresh fails.
     */
    private boolean doUpdateAndInsertData(PrPool prPool) {
        try {
            // Null input is rejected before a connection is opened.
            if (prPool == null) {
                return false;
            }
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;

            try {
                // Without a connection nothing is saved and false is returned.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }

                // The line and its log row commit or roll back together.
                adHocConnection.setAutoCommit(false);
                final BigDecimal recKey = prPool.getRecKey();
                // Merges the line on the transaction's connection.
                EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(new Object[]{prPool}), adHocConnection);
                PrPoolLog prPoolLog;

                // The log row shares the line's REC_KEY.
                prPoolLog = (PrPoolLog) EpbApplicationUtility.findEntityBeanWithRecKey(PrPoolLog.class, recKey);

                // A missing log row is created from the line; an existing one is overwritten from
                // it in both remaining branches.
                if (prPoolLog == null) {
                    prPoolLog = new PrPoolLog();
                    EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                    EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(new Object[]{prPoolLog}), adHocConnection);
                } else if (prPool.getConfirmUomQty() != null && BigDecimal.ZERO.compareTo(prPool.getConfirmUomQty()) != 0) {
                    EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(new Object[]{prPoolLog}), adHocConnection);
                } else {
                    EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(new Object[]{prPoolLog}), adHocConnection);
                }

                // Commits line and log together.
                adHocConnection.commit();
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                adHocConnection.rollback();
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }

            try {
                // The view model whose matching row gets the new total.
                final EpbTableModel prPoolViewEpbTableModel = (EpbTableModel) prPoolViewTable.getModel();

                // Scans every view row for the one that matches the line.
                for (int i = 0; i < prPoolViewEpbTableModel.getRowCount(); i++) {
                    final Map<String, Object> columnToValueMapping = prPoolViewEpbTableModel.getColumnToValueMapping(i);

                    // Nulls are replaced with defaults: "" for text, "*" for attributes, 'S' for
                    // line type, 'X' for handle type and 1 for ratio; the line's values get the
                    // same defaults below, so a null on one side equals its default on the other.
                    final String orgId = (columnToValueMapping.get("ORG_ID") == null) ? "" : (String) columnToValueMapping.get("ORG_ID");
                    // Only the first character of the line type is compared.
                    final Character lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? new Character('S') : columnToValueMapping.get("LINE_TYPE").toString().charAt(0);
                    final String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
                    final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                    final String name = (columnToValueMapping.get("NAME") == null) ? "" : (String) columnToValueMapping.get("NAME");
                    final String model = (columnToValueMapping.get("MODEL") == null) ? "" : (String) columnToValueMapping.get("MODEL");
                    final String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "*" : (String) columnToValueMapping.get("STKATTR1");
                    final String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "*" : (String) columnToValueMapping.get("STKATTR2");
                    final String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "*" : (String) columnToValueMapping.get("STKATTR3");
                    final String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "*" : (String) columnToValueMapping.get("STKATTR4");
                    final String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "*" : (String) columnToValueMapping.get("STKATTR5");
                    // Only the first character of the handle type is compared.
                    final Character handleType = (columnToValueMapping.get("HANDLE_TYPE") == null) ? new Character('X') : columnToValueMapping.get("HANDLE_TYPE").toString().charAt(0);
                    final String uom = (columnToValueMapping.get("UOM") == null) ? "" : (String) columnToValueMapping.get("UOM");
                    final String uomId = (columnToValueMapping.get("UOM_ID") == null) ? "" : (String) columnToValueMapping.get("UOM_ID");
                    // A missing ratio counts as 1.
                    final BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") == null) ? BigDecimal.ONE : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

                    // The ratio is compared with compareTo, so 1 and 1.00 are equal; the first
                    // matching row is updated and the loop stops.
                    if (orgId.equals((prPool.getOrgId() == null) ? "" : prPool.getOrgId()) &&
                        lineType.equals((prPool.getLineType() == null) ? new Character('S') : prPool.getLineType()) &&
                        pluId.equals((prPool.getPluId() == null) ? "" : prPool.getPluId()) &&
                        stkId.equals((prPool.getStkId() == null) ? "" : prPool.getStkId()) &&
                        name.equals((prPool.getName() == null) ? "" : prPool.getName()) &&
                        model.equals((prPool.getModel() == null) ? "" : prPool.getModel()) &&
                        stkattr1.equals((prPool.getStkattr1() == null) ? "*" : prPool.getStkattr1()) &&
                        stkattr2.equals((prPool.getStkattr2() == null) ? "*" : prPool.getStkattr2()) &&
                        stkattr3.equals((prPool.getStkattr3() == null) ? "*" : prPool.getStkattr3()) &&
                        stkattr4.equals((prPool.getStkattr4() == null) ? "*" : prPool.getStkattr4()) &&
                        stkattr5.equals((prPool.getStkattr5() == null) ? "*" : prPool.getStkattr5()) &&
                        handleType.equals((prPool.getHandleType() == null) ? new Character('X') : prPool.getHandleType()) &&
                        uom.equals((prPool.getUom() == null) ? "" : prPool.getUom()) &&
                        uomId.equals((prPool.getUomId() == null) ? "" : prPool.getUomId()) &&
                        uomRatio.compareTo((prPool.getUomRatio() == null) ? BigDecimal.ONE : prPool.getUomRatio()) == 0) {
                        // Sums over PR_POOL with bound parameters; this query has no USER_ID or
                        // LINE_TYPE condition, so it covers every matching line of the item in the
                        // org.
                        final StringBuilder sql = new StringBuilder("SELECT * FROM PR_POOL WHERE ORG_ID = ? AND PLU_ID = ? AND STK_ID = ? AND NAME = ? AND UOM = ? AND UOM_ID = ? AND UOM_RATIO = ?");
                        final List<Object> params = new ArrayList<Object>(Arrays.asList(new Object[]{orgId, pluId, stkId, name, uom, uomId, uomRatio}));
                        // An empty model matches null or empty MODEL.
                        if (model.equals("")) {
                            sql.append(" AND (MODEL IS NULL OR MODEL = '')");
                        } else {
                            sql.append(" AND MODEL = ?");
                            params.add(model);
                        }
                        final String[] stkattrs = new String[]{stkattr1, stkattr2, stkattr3, stkattr4, stkattr5};
                        // Builds the STKATTR1 to STKATTR5 conditions in order.
                        for (int k = 0; k < stkattrs.length; k++) {
                            final String column = "STKATTR" + (k + 1);
                            // "*" matches null, empty or "*"; any other value is bound as a
                            // parameter.
                            if (stkattrs[k].equals("*")) {
                                sql.append(" AND (" + column + " IS NULL OR " + column + " = '' OR " + column + " = '*')");
                            } else {
                                sql.append(" AND " + column + " = ?");
                                params.add(stkattrs[k]);
                            }
                        }
                        // 'X' matches null, empty or 'X'; any other handle type is bound as text.
                        if (handleType.equals(new Character('X'))) {
                            sql.append(" AND (HANDLE_TYPE IS NULL OR HANDLE_TYPE = '' OR HANDLE_TYPE = 'X')");
                        } else {
                            sql.append(" AND HANDLE_TYPE = ?");
                            params.add(handleType.toString());
                        }
                        // Loads every matching line.
                        final List<PrPool> prPools = EpbApplicationUtility.getEntityBeanResultList(PrPool.class, sql.toString(), params);
                        // Null quantities are skipped in the sum: 4, null, 3 gives 7.
                        BigDecimal confirmUomQty = BigDecimal.ZERO;
                        for (PrPool loopPrPool : prPools) {
                            if (loopPrPool.getConfirmUomQty() != null) {
                                confirmUomQty = confirmUomQty.add(loopPrPool.getConfirmUomQty());
                            }
                        }
                        // Suppresses the view selection listener while the row is rewritten.
                        breakPrPoolViewTableSelectionListener = true;
                        columnToValueMapping.put("CONFIRM_UOM_QTY", confirmUomQty);
                        prPoolViewEpbTableModel.setRow(i, columnToValueMapping);
                        // Only the first matching view row is updated.
                        break;
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // A refresh error is shown but the save is still reported as done.
                return true;
            } finally {
                // The flag is cleared on every exit from the refresh block.
                breakPrPoolViewTableSelectionListener = false;
            }

            // Reached after a save attempt and a completed refresh.
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // An error outside the inner blocks reports failure.
            return false;
        }
    }

    /**
     * Enabled only while exactly one PR pool line is selected.
     */
    public JButton confirmButton;

    /**
     * Disabled when no single PR pool line is selected.
     */
    public JButton splitButton;

	/**
	 * Set to -1 at the start of each validation and to the accepted quantity only on success;
	 * columnUpdated treats -1 as meaning no valid edit.
	 */
	private BigDecimal editingConfirmUomQty = BigDecimal.ZERO;

	/**
	 * REC_KEY of the row whose edit last passed validation, or null after a failure.
	 */
	private BigDecimal editingRecKey = null;

	/**
	 * Number field used as the CONFIRM_UOM_QTY cell editor; its selfValidate adds a non-negative
	 * rule and the quantity control rule, and records the edited line for columnUpdated.
	 */
	private final class AssignedQtyEditor
			extends NumberTextField {

		/**
		 * Runs the parent's number validation first and only then this form's rules.
		 */
		@Override
		public boolean selfValidate() {
			try {
				// Resetting first leaves the -1 and null markers behind after any rejected edit.
				editingRecKey = null;
				editingConfirmUomQty = new BigDecimal("-1");
				// A value the parent rejects fails here too.
				boolean defaultResult = super.selfValidate();
				if (!defaultResult) {
					return false;
				}
				String text = getText();
				BigDecimal assignedQty;
				try {
					// The text is trimmed and parsed as is; a parse failure rejects the edit
					// without a message.
					assignedQty = new BigDecimal(text.trim());
				} catch (Throwable th) {
					return false;
				}

				// Negative quantities are rejected; zero is allowed.
				if (BigDecimal.ZERO.compareTo(assignedQty) > 0) {
					return false;
				}

				// The edited row is taken from the table's current selection and converted to its
				// model index.
				int selectedRowViewIndex = prPoolTable.getSelectedRow();
				int rowModelIndex = prPoolTable.convertRowIndexToModel(selectedRowViewIndex);
				EpbTableModel epbTableModel = (EpbTableModel) prPoolTable.getModel();
				Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);

				// A missing UOM quantity counts as zero, so with QTYCONT "Y" any positive quantity
				// is rejected.
				BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));

				// With QTYCONT "Y", uom 10 accepts 10 and rejects 10.5 with MSG_ID_7.
				if (uomQty.compareTo(assignedQty) < 0 && qtyContSetId.equals("Y")) {
					EpMsg msg = EpbCommonQueryUtility.getMessage(
							applicationHomeVariable.getHomeCharset(),
							applicationHomeVariable.getHomeAppCode(),
							PROCUREPR.class.getSimpleName(),
							"MSG_ID_7",
							"Confirm qty can not be greater than uom qty",
							null);

					EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
					return false;
				}

				// The row's key is recorded together with the accepted quantity.
				BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
				editingRecKey = recKey;
				editingConfirmUomQty = assignedQty;

				// Both markers now describe a valid edit.
				return true;
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
				return false;
			}
		}
	}

	/**
	 * Calls columnUpdated only when the editor's final value differs from its original, treating a
	 * null on just one side as a change.
	 */
	private final class PrPoolTableCellEditorListener
			implements CellEditorListener {

		@Override
		public void editingStopped(ChangeEvent e) {
			try {
				// The event source is expected to be an Epb cell editor, which knows the row,
				// column and model.
				EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
				EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
				int row = epbCellEditor.getEditingRow();
				String columnName = epbCellEditor.getEditingColumnName();
				// The value before editing, used for the change test.
				Object originalValue = epbCellEditor.getOriginalValue();
				Object editedValue = epbCellEditor.getCellEditorValue();
				Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);

				// Values equal by equals do not trigger a save.
				if ((originalValue == null && editedValue != null)
						|| (originalValue != null && editedValue == null)
						|| (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
					columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
				}
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
			}
		}

		/**
		 * A cancelled edit needs no action.
		 */
		@Override
		public void editingCanceled(ChangeEvent e) {
		}
	}

	/**
	 * Saves an edited confirm quantity using the values AssignedQtyEditor recorded rather than the
	 * value argument, then reselects the edited cell; other columns are ignored.
	 */
	private void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
		EpbTableModel epbTableModel = (EpbTableModel) prPoolTable.getModel();
		// Only the confirm quantity column is handled.
		if ("CONFIRM_UOM_QTY".equals(columnName)) {
			BigDecimal confirmUomQty = editingConfirmUomQty;
			// -1 or a null key means the last validation failed, so nothing is saved and the
			// selection is not restored.
			if (editingConfirmUomQty.compareTo(new BigDecimal("-1")) == 0 || editingRecKey == null) {
				return;
			}
			// Zero is saved like any other quantity.
			if (confirmUomQty.compareTo(BigDecimal.ZERO) >= 0) {
				// The stored line is loaded by the recorded key.
				PrPool prPool = (PrPool) EpbApplicationUtility.findEntityBeanWithRecKey(PrPool.class, editingRecKey);

				if (prPool == null) {
					return;
				}

				// Only the confirmed quantity is changed on the stored line.
				prPool.setConfirmUomQty(confirmUomQty);
				// Saves the line and its log row and updates the view total.
				doUpdateAndInsertData(prPool);
			}
			// Model row index converted to its current view position.
			int rowViewIndex = prPoolTable.convertRowIndexToView(row);
			// Looks the column up by name, case-insensitively after trimming.
			int columnModelIndex = getColumnModelIndex(epbTableModel, "CONFIRM_UOM_QTY");
			int columnViewIndex = prPoolTable.convertColumnIndexToView(columnModelIndex);

			// Selects the edited column and row again through the model's table.
			epbTableModel.getTable().getColumnModel().getSelectionModel().setSelectionInterval(columnViewIndex, columnViewIndex);
			epbTableModel.getTable().getSelectionModel().setSelectionInterval(rowViewIndex, rowViewIndex);
		}
	}

	//gets model index of a column with given name (column name trimmed and upper-cased before comparing)
	private int getColumnModelIndex(EpbTableModel epbTableModel, String targetColumnName) {
		try {
			// Returns the first column whose trimmed, upper-cased name equals the target.
			for (int i = 0; i < epbTableModel.getColumnCount(); i++) {
				String columnName = epbTableModel.getColumnName(i);
				// A null column name becomes "" and never matches.
				String smoothedColumnName = (columnName == null) ? "" : columnName.trim().toUpperCase();
				if (targetColumnName.equals(smoothedColumnName)) {
					return i;
				}
			}
			// -1 when no column matches.
			return -1;
		} catch (Throwable th) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
			EpbExceptionMessenger.showExceptionMessage(th);
			return -1;
		}
	}

	//highlights the first column of rows that have a positive confirmed qty
	private final class CustomTableCellRenderer
			implements TableCellRenderer {

		/**
		 * The renderer being wrapped; its component is reused, and only the background of
		 * qualifying column 0 cells is changed.
		 */
		private final TableCellRenderer delegate;

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			try {
				// The delegate renders first, so every cell keeps its normal text and format.
				Component defaultComponent = delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				// Only the first column may be highlighted.
				if (column != 0) {
					return defaultComponent;
				}
				// The row's values are read through the Epb model, after converting the view row
				// to the model row.
				EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
				int modelIndex = table.convertRowIndexToModel(row);
				Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
				// The confirmed quantity with commas stripped, missing as zero.
				BigDecimal confirmUomQty = (columnToValueMapping.get("CONFIRM_UOM_QTY") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CONFIRM_UOM_QTY").toString().replaceAll(",", ""));
				// Zero or negative quantities keep the delegate's look.
				if (confirmUomQty.compareTo(BigDecimal.ZERO) <= 0) {
					return defaultComponent;
				}
				// The delegate's component is cast to JLabel, as it is for a standard table
				// renderer.
				JLabel label = (JLabel) defaultComponent;
				label.setBackground(Color.YELLOW);
				return label;
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
				// On error the cell is rendered again by the delegate alone.
				return delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			}
		}

		/**
		 * Created in setupListeners around each table's existing Object renderer.
		 */
		private CustomTableCellRenderer(TableCellRenderer delegate) {
			this.delegate = delegate;
		}
	}

	/**
	 * Polls every 500 ms for the newest history query and reloads the purchase history table with
	 * it; a query equal to the last one loaded is skipped, and the queue is cleared after each
	 * look.
	 */
	private final class HistoryFilteringThread
			extends Thread {

		/**
		 * Vector gives synchronised add and get, as the UI thread inserts at index 0 while this
		 * thread reads index 0 and clears.
		 */
		private final Vector<String> filteringSqls = new Vector<>();
		/**
		 * SQL last loaded; starts as "".
		 */
		private String filteringSql = "";
		/**
		 * Set by scheduleStop; checked after every sleep.
		 */
		private boolean isStopScheduled = false;

		@Override
		public void run() {
			System.out.println("THREAD STARTED");
			try {
				while (true) {
					// Sleeping first means a stop request is noticed at most 500 ms later; an
					// interrupt ends the loop through the catch.
					Thread.sleep(500L);
					// Returning ends the thread, and the finally prints its end.
					if (isStopScheduled) {
						return;
					}
					filter();
				}
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
			} finally {
				System.out.println("THREAD FINISHED");
			}
		}

		private void filter() {
			try {
				// An empty queue means no new request.
				if (filteringSqls.isEmpty()) {
					return;
				}
				String currFilteringSql = filteringSqls.get(0);
				if (currFilteringSql == null) {
					return;
				}
				// The same SQL as last time leaves the table as it is.
				if (filteringSql.equals(currFilteringSql)) {
					return;
				}
				System.out.println("CLEARING TABLE");
				// Targets the purchase history table.
				EpbTableModel epbTableModel = (EpbTableModel) pomaslineTable.getModel();
				// The table is emptied before the cache is updated.
				epbTableModel.cleanUp();
				// Records the SQL about to be loaded.
				filteringSql = currFilteringSql;
				if (filteringSql == null) {
					return;
				}
				System.out.println("FILLING TABLE");
				// Fills the history table with the queued SQL.
				epbTableModel.query(filteringSql);
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
			} finally {
				// Clearing in finally discards older queued requests, even when the newest
				// equalled the cache.
				filteringSqls.clear();
			}
		}

		/**
		 * Only sets the flag; the thread ends on its next wake.
		 */
		private void scheduleStop() {
			isStopScheduled = true;
		}
	}

	/**
	 * Builds the purchase history query for the selected view row's stock id and attributes, and
	 * queues it at the front for HistoryFilteringThread.
	 */
	private void historyTriggerFiltering() {
		try {
			EpbTableModel epbTableModel = (EpbTableModel) prPoolViewTable.getModel();

			int modelIndex = getModelIndex(prPoolViewTable);
			// Needs exactly one selected row within the model's range.
			if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
				return;
			}
			Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

			// History is limited to the home org rather than the view row's org.
			String orgId = applicationHomeVariable.getHomeOrgId();
			// A missing stock id stays null and is compared with "=".
			String stkId = (columnToValueMapping.get("STK_ID") == null) ? null : columnToValueMapping.get("STK_ID").toString();
			// Missing attributes become "", which the clause below turns into "*".
			String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1");
			String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2");
			String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3");
			String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4");
			String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5");

			// single quotes are doubled so attribute values stay inside the SQL literals
			String stkattrClause = "\bNVL(STKATTR1, '*') = '" + ((stkattr1 != null && !"".equals(stkattr1)) ? stkattr1.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR2, '*') = '" + ((stkattr2 != null && !"".equals(stkattr2)) ? stkattr2.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR3, '*') = '" + ((stkattr3 != null && !"".equals(stkattr3)) ? stkattr3.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR4, '*') = '" + ((stkattr4 != null && !"".equals(stkattr4)) ? stkattr4.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR5, '*') = '" + ((stkattr5 != null && !"".equals(stkattr5)) ? stkattr5.replace("'", "''") : "*") + "'";

			// Selects POMASLINE lines for the org and stock id whose attributes match, treating
			// null columns as "*", and only with STATUS_FLG E or F, ordered by DOC_DATE with flag
			// false; example: attribute 1 "" gives NVL(STKATTR1, '*') = '*'.
			String sql = EpbApplicationUtility.getAssembledSqlForOracle(
					"POMASLINE",
					new String[]{
						"SUPP_ID",
						"SUPP_NAME",
						"UOM_QTY",
						"NET_PRICE",
						"DISC_NUM",
						"LUMPSUM_DISC",
						"STK_ID",
						"NAME",
						"ATTN_TO",
						"CC_TO",
						"CURR_ID",
						"CURR_RATE",
						"DEPT_ID",
						"DISC_CHR",
						"DLY_DESC",
						"DLYCODE_ID",
						"DLYTYPE_ID",
						"DLYZONE_ID",
						"DOC_DATE",
						"DOC_ID",
						"EMP_ID",
						"LINE_NO",
						"LINE_REC_KEY",
						"LINE_REF",
						"LINE_TYPE",
						"LOC_ID",
						"MARKING",
						"MODEL",
						"ORG_ID",
						"OUR_REF",
						"PLU_ID",
						"PROJ_ID",
						"PURCAT1_ID",
						"PURCAT2_ID",
						"PURCAT3_ID",
						"PURTYPE_ID",
						"REC_KEY",
						"REF_STK_ID",
						"STATUS_FLG",
						"STK_QTY",
						"STKATTR1",
						"STKATTR2",
						"STKATTR3",
						"STKATTR4",
						"STKATTR5",
						"SUPP_REF",
						"TAX_FLG",
						"TAX_ID",
						"TAX_RATE",
						"TERM_ID",
						"TRADE_ID",
						"TRANSPORT_ID",
						"UOM",
						"UOM_ID",
						"UOM_RATIO",
						"USER_ID",
						"VSL_ID"
					},
					new String[]{
						"ORG_ID",
						"STK_ID",
						stkattrClause,
						"\bSTATUS_FLG IN ('E', 'F')"
					},
					new String[]{
						"=",
						"=",
						null,
						null
					},
					new Object[]{
						orgId,
						stkId,
						null,
						null
					},
					null,
					null,
					new String[]{
						"DOC_DATE"
					},
					new boolean[]{
						false
					}
			);
			// Inserted at index 0, the index the thread reads, so the thread always sees the
			// newest request.
			historyFilteringThread.filteringSqls.add(0, sql);
		} catch (Throwable th) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
			EpbExceptionMessenger.showExceptionMessage(th);
		}
	}

	/**
	 * Same polling scheme as HistoryFilteringThread, but it fills the store quantity table.
	 */
	private final class QtyFilteringThread
			extends Thread {

		/**
		 * Synchronised queue shared with qtyTriggerFiltering on the UI thread.
		 */
		private final Vector<String> filteringSqls = new Vector<>();
		private String filteringSql = "";
		private boolean isStopScheduled = false;

		@Override
		public void run() {
			System.out.println("THREAD STARTED");
			try {
				while (true) {
					// Sleeps before each check, so a stop is noticed within about 500 ms.
					Thread.sleep(500L);
					if (isStopScheduled) {
						return;
					}
					filter();
				}
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
			} finally {
				System.out.println("THREAD FINISHED");
			}
		}

		private void filter() {
			try {
				if (filteringSqls.isEmpty()) {
					return;
				}
				String currFilteringSql = filteringSqls.get(0);
				if (currFilteringSql == null) {
					return;
				}
				if (filteringSql.equals(currFilteringSql)) {
					return;
				}
				System.out.println("CLEARING TABLE");
				// Targets the store quantity table.
				EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrTable.getModel();
				epbTableModel.cleanUp();
				filteringSql = currFilteringSql;
				if (filteringSql == null) {
					return;
				}
				System.out.println("FILLING TABLE");
				epbTableModel.query(filteringSql);
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
			} finally {
				// Older queued requests are dropped after every look.
				filteringSqls.clear();
			}
		}

		private void scheduleStop() {
			isStopScheduled = true;
		}
	}

	/**
	 * Builds the store stock query for the selected view row, limited to stores the user may see,
	 * and queues it for QtyFilteringThread.
	 */
	private void qtyTriggerFiltering() {
		try {
			EpbTableModel epbTableModel = (EpbTableModel) prPoolViewTable.getModel();

			int modelIndex = getModelIndex(prPoolViewTable);
			if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
				return;
			}
			Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

			// Stores are limited by the home org.
			String orgId = applicationHomeVariable.getHomeOrgId();
			String stkId = (columnToValueMapping.get("STK_ID") == null) ? null : columnToValueMapping.get("STK_ID").toString();
			String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1");
			String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2");
			String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3");
			String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4");
			String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5");

			// single quotes are doubled so attribute values stay inside the SQL literals
			String stkattrClause = "\bNVL(STKATTR1, '*') = '" + ((stkattr1 != null && !"".equals(stkattr1)) ? stkattr1.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR2, '*') = '" + ((stkattr2 != null && !"".equals(stkattr2)) ? stkattr2.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR3, '*') = '" + ((stkattr3 != null && !"".equals(stkattr3)) ? stkattr3.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR4, '*') = '" + ((stkattr4 != null && !"".equals(stkattr4)) ? stkattr4.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR5, '*') = '" + ((stkattr5 != null && !"".equals(stkattr5)) ? stkattr5.replace("'", "''") : "*") + "'";

			// The admin check decides how wide the store clause is.
			String userId = applicationHomeVariable.getHomeUserId();
			// Admin status is looked up for the home user.
			boolean isAdmin = BusinessUtility.isAdmin(userId);

			// admins see all stores of the org; other users only the stores bound to their locations or to themselves
			String storeIdClause;
			// Org and user ids are quote-escaped in both branches; the non-admin clause also
			// requires a STOREMAS_LOC link to one of the user's EP_USER_LOC locations or an
			// EP_USER_STORE entry for the user.
			if (isAdmin) {
				storeIdClause = "\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + String.valueOf(orgId).replace("'", "''")
						+ "' OR VIEW_BY_OTHERS = 'Y'))";
			} else {
				// Both store conditions are wrapped in parentheses, so the OR between the two
				// subqueries stays inside this clause.
				storeIdClause = "\b(STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + String.valueOf(orgId).replace("'", "''")
						+ "' OR VIEW_BY_OTHERS = 'Y')) AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID IN "
						+ "(SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = '" + String.valueOf(userId).replace("'", "''")
						+ "')) OR STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '"
						+ String.valueOf(userId).replace("'", "''") + "')))";
			}

			// Returns only rows with STK_QTY greater than "0", ordered by STORE_ID; STORE_ID is
			// selected twice so STORE_NAME exists for storeRenderingConvertor.
			String sql = EpbApplicationUtility.getAssembledSqlForOracle(
					"INV_STORE_ATTR",
					new String[]{
						"STORE_ID",
						"STORE_ID AS STORE_NAME",
						"STK_QTY",
						"ATP_QTY",
						"ATD_QTY",
						"PO_QTY",
						"PR_QTY",
						"WO_QTY",
						"TRN_QTY",
						"RES_QTY",
						"RESDO_QTY",
						"LOCATE_QTY",
						"BO_QTY",
						"FIRST_IN_DATE",
						"FIRST_IN_QTY",
						"LAST_IN_DATE",
						"LAST_IN_QTY",
						"TOTAL_IN_QTY",
						"FIRST_SELL_DATE",
						"FIRST_SELL_QTY",
						"LAST_SELL_DATE",
						"LAST_SELL_QTY",
						"TOTAL_SELL_QTY",
						"TOTAL_OTHERIN_QTY",
						"TOTAL_OTHEROUT_QTY",
						"WS_RATIO",
						"SELL_RATIO",
						"REC_KEY",
						"ORG_ID"
					},
					new String[]{
						storeIdClause,
						"STK_ID",
						stkattrClause,
						"STK_QTY"
					},
					new String[]{
						null,
						"=",
						null,
						">"
					},
					new Object[]{
						null,
						stkId,
						null,
						"0"
					},
					null,
					null,
					new String[]{
						"STORE_ID"
					},
					new boolean[]{
						true
					}
			);
			// Queued at the front for QtyFilteringThread.
			qtyFilteringThread.filteringSqls.add(0, sql);
		} catch (Throwable th) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
			EpbExceptionMessenger.showExceptionMessage(th);
		}
	}

    /**
     * When ticked, the default, search text is wrapped in "%" and its spaces become "%".
     */
    public JCheckBox wildcardCheckBox;

    /**
     * Passing null makes preInit build the home variable from the shared session.
     */
    public PROCUREPR() {
        this(null);
    }

    /**
     * The order is required: preInit fills the home variable, initComponents creates the widgets,
     * bean and bindings, and postInit configures them using both.
     */
    public PROCUREPR(ApplicationHomeVariable applicationHomeVariable) {
        // Fills the home variable before any widget needs it.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns this frame's home variable object itself, not a copy.
     */
    public ApplicationHomeVariable getApplicationHomeVariable(){
        return applicationHomeVariable;
    }

    private final static Font font = new Font("SanSerif", Font.BOLD, 12);

    /**
     * Queues a price filtering request for the selected pool view row.
     */
    private void priceTriggerFiltering() {
        // Builds a price request map for the selected view row and queues it for
        // PriceFilteringThread.
        try {
            EpbTableModel epbTableModel = (EpbTableModel) prPoolViewTable.getModel();
            // Requests are only queued for one selected row within range.
            int modelIndex = getModelIndex(prPoolViewTable);
            if (modelIndex >= 0 && modelIndex < epbTableModel.getRowCount()) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                String orgId = applicationHomeVariable.getHomeOrgId();
                String locId = applicationHomeVariable.getHomeLocId();
                // A missing stock id becomes "".
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                // Supplier, UOM quantity and stock quantity come from the bound bean, the selected
                // PR pool line, while stock id, UOM and ratio come from the view row.
                String suppId = componentBindingSourcePrPool.getSuppId();
                // A blank currency falls back to the org's home currency.
                String currId = componentBindingSourcePrPool.getCurrId() != null && !"".equals(componentBindingSourcePrPool.getCurrId()) ? componentBindingSourcePrPool.getCurrId() : EpbCommonQueryUtility.getHomeCurrId(orgId);
                Date docDate = new Date(System.currentTimeMillis());
                // The rate is looked up now and carried in the request.
                BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
                BigDecimal uomQty = componentBindingSourcePrPool.getUomQty();
                // A missing UOM quantity defaults to 1.
                uomQty = uomQty == null ? BigDecimal.ONE : uomQty;
                String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
                BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ONE : (BigDecimal) columnToValueMapping.get("UOM_RATIO");
                // A missing stock quantity defaults to 1.
                BigDecimal stkQty = componentBindingSourcePrPool.getStkQty();
                stkQty = stkQty == null ? BigDecimal.ONE : stkQty;

                // A fresh map per request lets PriceFilteringThread compare it with the last one
                // by map equality; DOC_DATE holds the current time, so requests made in different
                // milliseconds never compare equal.
                Map<String, Object> newColumnToValueMapping = new HashMap<>();
                newColumnToValueMapping.put("ORG_ID", orgId);
                newColumnToValueMapping.put("LOC_ID", locId);
                newColumnToValueMapping.put("STK_ID", stkId);
                newColumnToValueMapping.put("SUPP_ID", suppId);
                newColumnToValueMapping.put("CURR_ID", currId);
                newColumnToValueMapping.put("CURR_RATE", currRate);
                newColumnToValueMapping.put("DOC_DATE", docDate);
                newColumnToValueMapping.put("UOM_QTY", uomQty);
                newColumnToValueMapping.put("UOM", uom);
                newColumnToValueMapping.put("UOM_RATIO", uomRatio);
                newColumnToValueMapping.put("STK_QTY", stkQty);

                // Queued at the front for PriceFilteringThread, which reads index 0.
                priceFilteringThread.filteringMaps.add(0, newColumnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Polls the newest search string and refills the pool view table.
     */
    private final class FilteringThread extends Thread {

        /**
         * Search strings queued by triggerFiltering at index 0; this thread never clears them, so
         * index 0 always holds the newest entry.
         */
        private final Vector<String> filteringStrings;
        /**
         * String the view was last loaded for; starts as "", so an initial empty search does
         * nothing.
         */
        private String cachedFilteringString;
        /**
         * Set by scheduleStop and checked after each sleep.
         */
        private boolean isStopScheduled;

        /**
         * Starts with an empty queue, an empty cache and no stop request.
         */
        private FilteringThread() {
            this.filteringStrings = new Vector<>();
            this.cachedFilteringString = "";
            this.isStopScheduled = false;
        }

        /**
         * Loops until a stop is requested or an error or interrupt ends it.
         */
        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // Polls twice a second.
                    Thread.sleep(500);
                    // A stop request ends the loop on the next wake.
                    if (isStopScheduled) {
                        break;
                    } else {
                        filter();
                    }
                }
            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                // No search yet.
                if (filteringStrings.isEmpty()) {
                    return;
                } else {
                    //get newest filtering string
                    String filteringString = filteringStrings.get(0);
                    // A string equal to the cache needs nothing; otherwise synData must succeed
                    // first, and when it fails the cache stays, so the same string is retried
                    // every cycle.
                    if (cachedFilteringString.equals(filteringString)) {
                        return;
                    } else if (!synData()) {
                        return;
                    }
                    //clear table
                    System.out.println("CLEARING TABLE");
                    // Targets the consolidated view table.
                    EpbTableModel epbTableModel = (EpbTableModel) prPoolViewTable.getModel();
                    epbTableModel.cleanUp();
                    //update cache
                    cachedFilteringString = filteringString;
                    // Blank text leaves the view empty after clearing, for example with the
                    // wildcard box off and all text deleted.
                    if (cachedFilteringString.trim().length() == 0) {
                        return;
                    } else {
                        //fill table
                        System.out.println("FILLING TABLE");
                        // buildSql returns "" on error, and then the view stays empty.
                        String filteringQueryString = buildSql(cachedFilteringString);
                        System.out.println("FilteringString:" + filteringQueryString);
                        // Loads the view with the built query.
                        if (!"".equals(filteringQueryString)) {
                            epbTableModel.query(filteringQueryString);
                        } else {
                            return;
                        }
                    }
                }
            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
            }
        }

        private void scheduleStop() {
            isStopScheduled = true;
        }
    }

    /**
     * Polls the newest price filtering request and refills the purchase price table.
     */
    private final class PriceFilteringThread extends Thread {

        /**
         * Requests queued by priceTriggerFiltering at index 0; cleared after each look.
         */
        private final List<Map<String, Object>> filteringMaps;
        /**
         * Request last loaded; starts as an empty map, so any real request differs from it.
         */
        private Map<String, Object> filteringMap;
        /**
         * Set by scheduleStop.
         */
        private boolean isStopScheduled;

        /**
         * Starts with an empty queue and an empty cached map.
         */
        private PriceFilteringThread() {
            this.filteringMaps = new ArrayList<>();
            this.filteringMap = new HashMap<>();
            this.isStopScheduled = false;
        }

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // Polls twice a second.
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        break;
                    } else {
                        filter();
                    }
                }
            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                // No new request.
                if (filteringMaps.isEmpty()) {
                    return;
                } else {
                    //get newest filtering Map
                    Map<String, Object> currFilteringMap = filteringMaps.get(0);
                    // A null entry is skipped, and a map equal to the cache, compared entry by
                    // entry including DOC_DATE, needs nothing.
                    if (currFilteringMap == null) {
                        return;
                    } else if (filteringMap.equals(currFilteringMap)) {
                        return;
                    } else {
                        //clear table
                        System.out.println("CLEARING TABLE");
                        // Targets the price table.
                        EpbTableModel epbTableModel = (EpbTableModel) extendedPurchasePriceBeanTable.getModel();
                        // Empties the table before reloading its columns.
                        epbTableModel.cleanUp();
                        //reload the empty column structure
                        epbTableModel.query("SELECT SUPP_ID,SUPP_ID AS SUPP_NAME,0 AS QTY1,0 AS QTY2,0 AS NET_PRICE,0 AS DISC_NUM,0 AS LIST_PRICE,NULL AS PRICE_BOOK_START_DATE,NULL AS PRICE_BOOK_END_DATE,NULL AS PRICE_BOOK_DOC_ID,NULL AS PRICE_BOOK_APP_CODE,NULL AS PRICE_BOOK_REC_KEY,NULL AS DISC_CHR,NULL AS UOM,1 AS UOM_RATIO,CURR_ID,REC_KEY, NULL AS PB_CODE, 0.00 AS PB_PRICE FROM SUPPLIER WHERE 1 = 2");
                        // Waits in 100 ms steps until the model finishes that query, so rows are
                        // not added while it is still loading.
                        while (epbTableModel.getDataModel().isWorking()) {
                            Thread.sleep(100);
                        }
                        //update cache
                        filteringMap = currFilteringMap;
                        if (filteringMap == null) {
                            return;
                        } else {
                            //fill table
                            System.out.println("FILLING TABLE");
                            //set supp_id
                            String suppId = filteringMap.get("SUPP_ID") == null ? null : (String) filteringMap.get("SUPP_ID");
                            //set curr_id

                            String currId = filteringMap.get("CURR_ID") == null ? null : (String) filteringMap.get("CURR_ID");

                            //set stk_id
                            String stkId = filteringMap.get("STK_ID") == null ? null : (String) filteringMap.get("STK_ID");
                            //set org_id
                            String orgId = filteringMap.get("ORG_ID") == null ? null : (String) filteringMap.get("ORG_ID");
                            // set loc_id
                            String locId = filteringMap.get("LOC_ID") == null ? null : (String) filteringMap.get("LOC_ID");
                            //set uom
                            String uom = filteringMap.get("UOM") == null ? null : (String) filteringMap.get("UOM");
                            //set uom_qty
                            BigDecimal uomQty = filteringMap.get("UOM_QTY") == null ? BigDecimal.ONE : (BigDecimal) filteringMap.get("UOM_QTY");
                            //set uom_ratio
                            BigDecimal uomRatio = filteringMap.get("UOM_RATIO") == null ? BigDecimal.ONE : (BigDecimal) filteringMap.get("UOM_RATIO");
                            //set stk_qty
                            BigDecimal stkQty = filteringMap.get("STK_QTY") == null ? BigDecimal.ONE : (BigDecimal) filteringMap.get("STK_QTY");
                            //set doc_date
                            Date docDate = filteringMap.get("DOC_DATE") == null ? new Date(System.currentTimeMillis()) : (Date) filteringMap.get("DOC_DATE");

                            // Without a supplier, GetSuppInfo lists candidate suppliers with their
                            // prices for the item; with one, EpPurpbutl lists that supplier's
                            // prices in the requested currency.
                            if (suppId == null || "".equals(suppId)) {
                                // Item, quantities and date come from the request map.
                                List<SuppInfoBean> suppInfoBeans = GetSuppInfo.getSuppInfos("PRNN", orgId, locId, docDate, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty);

                                // No results leave the price table empty.
                                if (suppInfoBeans == null || suppInfoBeans.isEmpty()) {
                                    return;
                                } else {
                                    //fill the table
                                    for (SuppInfoBean suppInfoBean : suppInfoBeans) {
                                        // One table row per supplier result.
                                        Map<String, Object> columnToValueMapping = new HashMap<>();
                                        columnToValueMapping.put("QTY1", suppInfoBean.getQty1());
                                        columnToValueMapping.put("QTY2", suppInfoBean.getQty2());
                                        columnToValueMapping.put("NET_PRICE", suppInfoBean.getNetPrice());
                                        columnToValueMapping.put("LIST_PRICE", suppInfoBean.getListPrice());
                                        columnToValueMapping.put("DISC_CHR", suppInfoBean.getDiscChr());
                                        columnToValueMapping.put("DISC_NUM", suppInfoBean.getDiscNum());
                                        columnToValueMapping.put("PRICE_BOOK_START_DATE", suppInfoBean.getPriceBookStartDate());
                                        columnToValueMapping.put("PRICE_BOOK_END_DATE", suppInfoBean.getPriceBookEndDate());
                                        columnToValueMapping.put("PRICE_BOOK_APP_CODE", suppInfoBean.getPriceBookAppCode());
                                        columnToValueMapping.put("PRICE_BOOK_DOC_ID", suppInfoBean.getPriceBookDocId());
                                        columnToValueMapping.put("PRICE_BOOK_REC_KEY", suppInfoBean.getPriceBookRecKey());
                                        columnToValueMapping.put("CURR_ID", suppInfoBean.getCurrId());
                                        columnToValueMapping.put("SUPP_ID", suppInfoBean.getSuppId());
                                        columnToValueMapping.put("PB_CODE", suppInfoBean.getPbCode());
                                        columnToValueMapping.put("PB_PRICE", suppInfoBean.getPbPrice());

                                        // The supplier name is looked up per row by id and org; a
                                        // missing supplier leaves SUPP_NAME unset.
                                        if (suppInfoBean.getSuppId() != null) {
                                            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppInfoBean.getSuppId(), orgId}));
                                            if (supplier != null) {
                                                columnToValueMapping.put("SUPP_NAME", supplier.getName());
                                            }
                                        }
                                        // Adds the row to the price table.
                                        epbTableModel.addRow(columnToValueMapping);
                                    }
                                }

                            } else {
                                // Prices of the given supplier for the item, with line type "S".
                                List<PurchasePriceBean> purchasePriceBeans = EpPurpbutl.getPurchasePrices(orgId, locId, suppId, docDate, currId, "S", stkId, uomQty, uomRatio, stkQty);
                                // No prices leave the table empty.
                                if (purchasePriceBeans == null || purchasePriceBeans.isEmpty()) {
                                    return;
                                } else {
                                    for (PurchasePriceBean purchasePriceBean : purchasePriceBeans) {
                                        Map<String, Object> columnToValueMapping = new HashMap<>();
                                        columnToValueMapping.put("QTY1", purchasePriceBean.getQty1());
                                        columnToValueMapping.put("QTY2", purchasePriceBean.getQty2());
                                        columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                                        columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                                        columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                                        columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                                        columnToValueMapping.put("PRICE_BOOK_START_DATE", purchasePriceBean.getPriceBookStartDate());
                                        columnToValueMapping.put("PRICE_BOOK_END_DATE", purchasePriceBean.getPriceBookEndDate());
                                        columnToValueMapping.put("PRICE_BOOK_APP_CODE", purchasePriceBean.getPriceBookAppCode());
                                        columnToValueMapping.put("PRICE_BOOK_DOC_ID", purchasePriceBean.getPriceBookDocId());
                                        columnToValueMapping.put("PRICE_BOOK_REC_KEY", purchasePriceBean.getPriceBookRecKey());
                                        // Currency and supplier come from the request rather than
                                        // from the returned bean.
                                        columnToValueMapping.put("CURR_ID", currId);
                                        columnToValueMapping.put("SUPP_ID", suppId);
                                        columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                                        columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());

                                        // The name lookup is repeated for every row of the same
                                        // supplier.
                                        if (suppId != null) {
                                            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
                                            if (supplier != null) {
                                                columnToValueMapping.put("SUPP_NAME", supplier.getName());
                                            }
                                        }
                                        epbTableModel.addRow(columnToValueMapping);
                                    }
                                }

                            }
                        }
                    }
                }
            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
            } finally {
                // Older queued requests are dropped after every look.
                filteringMaps.clear();
            }
        }

        /**
         * Only sets the flag; the loop ends on its next wake.
         */
        private void scheduleStop() {
            isStopScheduled = true;
        }
    }

    /**
     * Queues the current search text for the filtering thread.
     */
    private void triggerFiltering() {
        // Queues the current search text for FilteringThread.
        try {
            // The text is upper-cased; with the wildcard box ticked it also becomes "%" + text
            // with spaces turned into "%" + "%": red shoe becomes %RED%SHOE%.
            String filteringString = wildcardCheckBox.isSelected() ? "%" + searchTextField.getText().toUpperCase().replaceAll(" ", "%") + "%" : searchTextField.getText().toUpperCase();
            // Inserted at index 0, where the thread reads the newest string.
            filteringThread.filteringStrings.add(0, filteringString);
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Builds the pool view query for the search string; returns an empty string on failure.
     */
    private String buildSql(String filteringString) {
        // Builds the view query for a search string; any error returns "".
        try {
            //set org_id
            final String orgId = applicationHomeVariable.getHomeOrgId();
            // Org, site and user go into raw clauses as quoted literals.
            final String orgIdClause = "\b(ORG_ID = '" + orgId + "')";
            //site_num
            final String siteNumClause = "\b(SITE_NUM = '" + EpbSharedObjects.getSiteNum() + "')";
            //user_id
            final String userId = applicationHomeVariable.getHomeUserId();
            // Restricts the view to the current user's rows.
            final String userIdClause = "\b(USER_ID = '" + userId + "')";
            //build filtering phase, quotes escaped for the SQL literal
            final String val = filteringString == null ? null : filteringString.replace("'", "''");
            // Chosen by the shape of the search string.
            final String addClause;
            // Single quotes in the search were doubled just above, keeping it inside the LIKE
            // literals: O'NEIL becomes O''NEIL.
            if (val == null || "".equals(val)) {
                // Empty text matches nothing.
                addClause = "\b1=2";
            } else if ("%".equals(val)) {
                // A lone "%" matches every row without a LIKE.
                addClause = "\b1=1";
            } else {
                // Anything else is matched with LIKE against eleven columns joined by OR.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("\b(UPPER(PLU_ID) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(STK_ID)  LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(NAME) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(MODEL) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(STKATTR1) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(STKATTR2) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(STKATTR3) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(STKATTR4) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(STKATTR5) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(UOM) LIKE '").append(val).append("' ");
                // The OR group is closed so it combines with the other clauses as one condition.
                stringBuilder.append("OR UPPER(UOM_ID) LIKE '").append(val).append("') ");
                addClause = stringBuilder.toString();
            }

            // Reads PR_POOL_VIEW for the user's org, site and user, ordered by PLU_ID.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "PR_POOL_VIEW",
                    new String[]{"PLU_ID", "NAME", "MODEL", "UOM_ID", "UOM_QTY", "CONFIRM_UOM_QTY", "STK_ID", "UOM", "UOM_RATIO", "STK_QTY", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "ORG_ID", "LINE_TYPE", "HANDLE_TYPE", "SITE_NUM", "USER_ID"},
                    new String[]{orgIdClause, siteNumClause, userIdClause, addClause},
                    new String[]{null, null, null, null},
                    new Object[]{null, null, null, null},
                    null, null, new String[]{"PLU_ID"},
                    new boolean[]{true});

            return sql;
        } catch (Throwable th) {
            // An empty result tells FilteringThread to leave the view empty.
            return "";
        }
    }

    public JButton autoConfirmButton;

    public JLabel confirmUomQtyLabel;

    public JPanel consolidatedItemsPanel;

    public JLabel currIdLabel;

    public JLabel discChrLabel;

    public JLabel dualLabel1;

    public JLabel dualLabel2;

    public JLabel dualLabel3;

    public JLabel dualLabel4;

    public JLabel dualLabel5;

    public JLabel dualLabel6;

    public JLabel dualLabel7;

    public JScrollPane extendedPurchasePriceBeanScrollPane;

    public JLabel historyInformationLabel;

    public JPanel historyPanel;

    public JScrollPane invStoreAttrScrollPane;

    public JPanel leftPanel;

    public JLabel listPriceLabel;

    public JPanel lowerLeftPanel;

    public JPanel mainPanel;

    public JLabel netPriceLabel;

    public JScrollPane pomaslineScrollPane;

    public JScrollPane prPoolScrollPane;

    public JScrollPane prPoolViewScrollPane;

    public JLabel priceInformationLabel;

    public JPanel pricePanel;

    public JLabel quantityInformationLabel;

    public JPanel quantityPanel;

    public JPanel rightPanel;

    public JLabel searchLabel;

    public JPanel searchPanel;

    public JLabel suppIdLabel;

    public JPanel upperPanel;

    public JButton viewLogButton;

    /**
     * Builds the widget tree, creates the bound PrPool bean and the READ_WRITE bindings between it
     * and the form fields, wires the buttons and the close handler, then binds the group and
     * packs. postInit assumes everything created here exists.
     */
    private void initComponents() {
        // Created before any binding so each binding below can join it.
        bindingGroup = new BindingGroup();
        // The bean exists before the bindings, since each binding is made against this instance.
        componentBindingSourcePrPool = new PrPool();

        mainPanel = new JPanel();
        splitPane = new JSplitPane();
        leftPanel = new JPanel();
        searchPanel = new JPanel();
        dualLabel1 = new JLabel();
        searchLabel = new JLabel();
        searchTextField = new JTextField();
        wildcardCheckBox = new JCheckBox();
        dualLabel2 = new JLabel();
        consolidatedItemsPanel = new JPanel();
        prPoolViewScrollPane = new JScrollPane();
        prPoolViewTable = new JTable();
        prPoolViewEpbTableToolBar = new EpbTableToolBar();
        confirmedItemsTaskPaneContainer = new JXTaskPaneContainer();
        detailTaskPane = new JXTaskPane();
        detailPanel = new JPanel();
        prPoolScrollPane = new JScrollPane();
        prPoolTable = new JTable();
        prPoolEpbTableToolBar = new EpbTableToolBar();
        lowerLeftPanel = new JPanel();
        dualLabel3 = new JLabel();
        pictureLabel = new JLabel();
        suppIdLabel = new JLabel();
        suppIdTextField = new JTextField();
        suppNameTextField = new JTextField();
        suppIdLovButton = new GeneralLovButton();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        confirmUomQtyLabel = new JLabel();
        confirmUomQtyTextField = new JTextField();
        uomTextField = new JTextField();
        listPriceLabel = new JLabel();
        listPriceTextField = new JTextField();
        discChrLabel = new JLabel();
        discChrTextField = new JTextField();
        discNumTextField = new JTextField();
        netPriceLabel = new JLabel();
        netPriceTextField = new JTextField();
        viewLogButton = new JButton();
        confirmButton = new JButton();
        autoConfirmButton = new JButton();
        dualLabel4 = new JLabel();
        splitButton = new JButton();
        rightPanel = new JPanel();
        verticalSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        innerVerticalSplitPane = new JSplitPane();
        pricePanel = new JPanel();
        dualLabel5 = new JLabel();
        priceInformationLabel = new JLabel();
        extendedPurchasePriceBeanScrollPane = new JScrollPane();
        extendedPurchasePriceBeanTable = new JTable();
        extendedPurchasePriceBeanEpbTableToolBar = new EpbTableToolBar();
        historyPanel = new JPanel();
        dualLabel6 = new JLabel();
        historyInformationLabel = new JLabel();
        pomaslineScrollPane = new JScrollPane();
        pomaslineTable = new JTable();
        pomaslineEpbTableToolBar = new EpbTableToolBar();
        quantityPanel = new JPanel();
        dualLabel7 = new JLabel();
        quantityInformationLabel = new JLabel();
        invStoreAttrScrollPane = new JScrollPane();
        invStoreAttrTable = new JTable();
        invStoreAttrEpbTableToolBar = new EpbTableToolBar();

        // Frame decorations: closable, iconifiable, maximizable and resizable.
        setClosable(true);
        // The close box does not dispose the frame itself; the closing listener stops the threads
        // and disposes.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("PROCUREPR");
        // Initial size before pack.
        setPreferredSize(new Dimension(800, 650));
        // Only the closing event has a body; the other frame events are ignored.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
            }

            // Routes closing to doFormInternalFrameClosing.
            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }

            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            public void internalFrameIconified(InternalFrameEvent evt) {
            }

            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        splitPane.setBorder(null);
        // The left pane starts 450 pixels wide.
        splitPane.setDividerLocation(450);
        splitPane.setPreferredSize(new Dimension(1214, 615));

        searchPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        searchPanel.setPreferredSize(new Dimension(100, 31));

        searchLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        searchLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        searchLabel.setText("Search:");
        searchLabel.setPreferredSize(null);

        searchTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));

        // The wildcard box starts ticked, so searches match anywhere in a value by default.
        wildcardCheckBox.setSelected(true);
        wildcardCheckBox.setToolTipText("Wrap with wildcard");
        wildcardCheckBox.setMaximumSize(new Dimension(23, 23));
        wildcardCheckBox.setMinimumSize(new Dimension(23, 23));
        wildcardCheckBox.setPreferredSize(new Dimension(23, 23));

        // Search panel layout: label, text field and wildcard box in one row between two spacer
        // labels.
        GroupLayout searchPanelLayout = new GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        searchPanelLayout.setHorizontalGroup(
                searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 446, Short.MAX_VALUE)
                        .addGroup(searchPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(searchTextField, GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(wildcardCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(7, 7, 7))
                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 446, Short.MAX_VALUE)
        );
        searchPanelLayout.setVerticalGroup(
                searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(searchPanelLayout.createSequentialGroup()
                                .addGroup(searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                .addComponent(dualLabel1)
                                                .addGap(4, 4, 4)
                                                .addGroup(searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(wildcardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                .addGap(4, 4, 4)
                                                .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                .addGap(4, 4, 4)
                                .addComponent(dualLabel2))
        );

        consolidatedItemsPanel.setPreferredSize(new Dimension(100, 223));

        // Placeholder model, replaced by an Epb model in postInit.
        prPoolViewTable.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        prPoolViewScrollPane.setViewportView(prPoolViewTable);

        prPoolViewEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        GroupLayout consolidatedItemsPanelLayout = new GroupLayout(consolidatedItemsPanel);
        consolidatedItemsPanel.setLayout(consolidatedItemsPanelLayout);
        consolidatedItemsPanelLayout.setHorizontalGroup(
                consolidatedItemsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(consolidatedItemsPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(consolidatedItemsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(prPoolViewScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                                        .addComponent(prPoolViewEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE))
                                .addGap(0, 0, 0))
        );
        consolidatedItemsPanelLayout.setVerticalGroup(
                consolidatedItemsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(consolidatedItemsPanelLayout.createSequentialGroup()
                                .addComponent(prPoolViewEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(prPoolViewScrollPane, GroupLayout.DEFAULT_SIZE, 165, Short.MAX_VALUE))
        );

        confirmedItemsTaskPaneContainer.setBorder(null);

        detailTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
        detailTaskPane.setTitle("Details");
        // The Details task pane is placed in the task pane container.
        confirmedItemsTaskPaneContainer.add(detailTaskPane);

        // Keeps the detail area at least 150 pixels high.
        detailPanel.setMinimumSize(new Dimension(0, 150));
        detailPanel.setPreferredSize(new Dimension(100, 150));

        prPoolTable.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        prPoolScrollPane.setViewportView(prPoolTable);

        prPoolEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        detailPanelLayout.setHorizontalGroup(
                detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(detailPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(prPoolScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                                        .addComponent(prPoolEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE))
                                .addGap(0, 0, 0))
        );
        detailPanelLayout.setVerticalGroup(
                detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(detailPanelLayout.createSequentialGroup()
                                .addComponent(prPoolEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(prPoolScrollPane, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE))
        );

        // detailPanel is added to the container here; customizeUI later passes it and
        // detailTaskPane to assembleTaskPaneAndPanel.
        confirmedItemsTaskPaneContainer.add(detailPanel);

        lowerLeftPanel.setPreferredSize(new Dimension(100, 137));

        // Opaque white background behind the stock picture.
        pictureLabel.setBackground(new Color(255, 255, 255));
        pictureLabel.setAlignmentY(0.0F);
        pictureLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        pictureLabel.setIconTextGap(0);
        pictureLabel.setOpaque(true);

        suppIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel");
        suppIdLabel.setPreferredSize(new Dimension(120, 23));

        suppIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        suppIdTextField.setName("vslIdTextField");
        suppIdTextField.setPreferredSize(new Dimension(150, 23));

        // Typing here updates the bean's suppId and fires the supplier trigger registered in
        // setupTriggers.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${suppId}"), suppIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        suppNameTextField.setName("vslIdNameTextField");

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${suppName}"), suppNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Icon loaded from the classpath resource beside this class.
        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurepr/ui/resources/zoom.png")));
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        // The supplier list writes its first result value into the supplier id field and its
        // fourth into the name field.
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextField);

        currIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new Dimension(120, 23));
        currIdLabel.setMinimumSize(new Dimension(120, 23));
        currIdLabel.setName("currIdLabel");
        currIdLabel.setPreferredSize(new Dimension(120, 23));

        currIdComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12));

        // The combo's selected item is bound to the bean's currId.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField");
        currRateTextField.setPreferredSize(new Dimension(120, 23));

        // The rate field is bound with a converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
        // The converter turns formatted rate text back into a number on the way to the bean.
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        confirmUomQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        confirmUomQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        confirmUomQtyLabel.setText("Confirm Qty:");

        confirmUomQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        confirmUomQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Confirm quantity binding, with the quantity format.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${confirmUomQty}"), confirmUomQtyTextField, BeanProperty.create("text"));
        // Quantity format converter between the text and the bean's number.
        binding.setConverter(new NumberToStringConvertor(confirmUomQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        // The UOM is shown but cannot be edited.
        uomTextField.setEditable(false);
        uomTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${uom}"), uomTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        listPriceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");

        listPriceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        listPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // List price binding; its changes fire the net price trigger.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${listPrice}"), listPriceTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(listPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        discChrLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");

        discChrTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Discount text binding; its changes also recompute net price.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${discChr}"), discChrTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The discount number is only ever written by the calculations.
        discNumTextField.setEditable(false);
        discNumTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Bound with the line number format.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${discNum}"), discNumTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        netPriceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");

        netPriceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        netPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourcePrPool,
                ELProperty.create("${netPrice}"), netPriceTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        viewLogButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        viewLogButton.setText("View Log");
        viewLogButton.setMaximumSize(new Dimension(90, 23));
        viewLogButton.setMinimumSize(new Dimension(90, 23));
        viewLogButton.setPreferredSize(new Dimension(90, 23));
        // Buttons delegate to small handlers that call the do methods.
        viewLogButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewLogButtonActionPerformed(evt);
            }
        });

        confirmButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        confirmButton.setText("Confirm");
        // Confirm starts disabled until PrPoolTableSelectionListener sees a single selected line.
        confirmButton.setEnabled(false);
        confirmButton.setMaximumSize(new Dimension(80, 23));
        confirmButton.setMinimumSize(new Dimension(80, 23));
        confirmButton.setPreferredSize(new Dimension(80, 23));
        // Routes to doConfirmButtonActionPerformed.
        confirmButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                confirmButtonActionPerformed(evt);
            }
        });

        autoConfirmButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        autoConfirmButton.setText("Auto Confirm");
        autoConfirmButton.setMaximumSize(new Dimension(90, 23));
        autoConfirmButton.setMinimumSize(new Dimension(90, 23));
        autoConfirmButton.setPreferredSize(new Dimension(90, 23));
        // Routes to doAutoConfirmButtonActionPerformed.
        autoConfirmButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                autoConfirmButtonActionPerformed(evt);
            }
        });

        // Split starts enabled; the selection listener disables it when no single line is
        // selected.
        splitButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        splitButton.setText("Split");
        splitButton.setToolTipText("Split PR Line");
        splitButton.setMaximumSize(new Dimension(90, 23));
        splitButton.setMinimumSize(new Dimension(90, 23));
        splitButton.setPreferredSize(new Dimension(90, 23));
        // Routes to doSplitPrLine.
        splitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                splitButtonActionPerformed(evt);
            }
        });

        // Lower left layout: the picture on the left, the supplier, currency, quantity and price
        // rows on the right, and the four buttons underneath.
        GroupLayout lowerLeftPanelLayout = new GroupLayout(lowerLeftPanel);
        lowerLeftPanel.setLayout(lowerLeftPanelLayout);
        lowerLeftPanelLayout.setHorizontalGroup(
                lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                        .addComponent(dualLabel4, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                        .addGroup(GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                                .addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 24, Short.MAX_VALUE)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addGroup(GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                                                                                .addComponent(confirmUomQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(confirmUomQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                                                                                .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                                                                                .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                                                                .addGap(2, 2, 2)
                                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                        .addGroup(GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                                                                                .addComponent(suppNameTextField, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE)
                                                                                .addGap(2, 2, 2)
                                                                                .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                                        .addComponent(currRateTextField, 0, 0, Short.MAX_VALUE)
                                                                        .addComponent(uomTextField, GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE)))
                                                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(listPriceLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(discChrLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(netPriceLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                        .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                                                                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                                                                .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(2, 2, 2)
                                                                                .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))))))
                                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                                .addComponent(splitButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(viewLogButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(autoConfirmButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        lowerLeftPanelLayout.setVerticalGroup(
                lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                .addComponent(dualLabel3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(uomTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                                .addComponent(confirmUomQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(confirmUomQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                                .addGap(2, 2, 2)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(4, 4, 4)
                                                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(viewLogButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(autoConfirmButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(splitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(dualLabel4))
        );

        // Left side stacks search, consolidated view, details and form.
        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
                leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(searchPanel, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                        .addComponent(lowerLeftPanel, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                        .addComponent(consolidatedItemsPanel, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                        .addComponent(confirmedItemsTaskPaneContainer, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
        );
        leftPanelLayout.setVerticalGroup(
                leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(leftPanelLayout.createSequentialGroup()
                                .addComponent(searchPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(consolidatedItemsPanel, GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE)
                                .addGap(0, 0, 0)
                                .addComponent(confirmedItemsTaskPaneContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(lowerLeftPanel, GroupLayout.PREFERRED_SIZE, 187, GroupLayout.PREFERRED_SIZE))
        );

        // The left side becomes the main split pane's left component.
        splitPane.setLeftComponent(leftPanel);

        rightPanel.setPreferredSize(new Dimension(550, 615));

        verticalSplitPane.setBorder(null);
        // The upper right area starts 250 pixels tall.
        verticalSplitPane.setDividerLocation(250);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        innerVerticalSplitPane.setBorder(null);
        // The price panel starts 120 pixels tall above the history panel.
        innerVerticalSplitPane.setDividerLocation(120);
        innerVerticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        pricePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        priceInformationLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        priceInformationLabel.setText("Price Information");
        priceInformationLabel.setMaximumSize(new Dimension(150, 23));
        priceInformationLabel.setMinimumSize(new Dimension(150, 23));
        priceInformationLabel.setPreferredSize(new Dimension(150, 23));

        extendedPurchasePriceBeanTable.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        extendedPurchasePriceBeanScrollPane.setViewportView(extendedPurchasePriceBeanTable);

        extendedPurchasePriceBeanEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        GroupLayout pricePanelLayout = new GroupLayout(pricePanel);
        pricePanel.setLayout(pricePanelLayout);
        pricePanelLayout.setHorizontalGroup(
                pricePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                        .addComponent(extendedPurchasePriceBeanScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                        .addGroup(pricePanelLayout.createSequentialGroup()
                                .addComponent(priceInformationLabel, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(extendedPurchasePriceBeanEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
        );
        pricePanelLayout.setVerticalGroup(
                pricePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(pricePanelLayout.createSequentialGroup()
                                .addComponent(dualLabel5)
                                .addGap(0, 0, 0)
                                .addGroup(pricePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(priceInformationLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(extendedPurchasePriceBeanEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addComponent(extendedPurchasePriceBeanScrollPane, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );

        // Price information sits above history in the inner split pane.
        innerVerticalSplitPane.setLeftComponent(pricePanel);

        historyPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        historyInformationLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        historyInformationLabel.setText("History");
        historyInformationLabel.setMaximumSize(new Dimension(150, 23));
        historyInformationLabel.setMinimumSize(new Dimension(150, 23));
        historyInformationLabel.setPreferredSize(new Dimension(150, 23));

        pomaslineTable.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        pomaslineScrollPane.setViewportView(pomaslineTable);

        pomaslineEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        GroupLayout historyPanelLayout = new GroupLayout(historyPanel);
        historyPanel.setLayout(historyPanelLayout);
        historyPanelLayout.setHorizontalGroup(
                historyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel6, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                        .addComponent(pomaslineScrollPane, GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE)
                        .addGroup(historyPanelLayout.createSequentialGroup()
                                .addComponent(historyInformationLabel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pomaslineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE))
        );
        historyPanelLayout.setVerticalGroup(
                historyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(historyPanelLayout.createSequentialGroup()
                                .addComponent(dualLabel6)
                                .addGap(0, 0, 0)
                                .addGroup(historyPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(historyInformationLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pomaslineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addComponent(pomaslineScrollPane, GroupLayout.DEFAULT_SIZE, 94, Short.MAX_VALUE))
        );

        // History fills the inner split pane's lower part.
        innerVerticalSplitPane.setRightComponent(historyPanel);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
                upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(innerVerticalSplitPane, GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE)
        );
        upperPanelLayout.setVerticalGroup(
                upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(innerVerticalSplitPane)
        );

        // Price and history together form the upper right area.
        verticalSplitPane.setLeftComponent(upperPanel);

        quantityPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        quantityPanel.setPreferredSize(new Dimension(395, 200));

        quantityInformationLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        quantityInformationLabel.setText("Quantity Information");
        quantityInformationLabel.setMaximumSize(new Dimension(150, 23));
        quantityInformationLabel.setMinimumSize(new Dimension(150, 23));
        quantityInformationLabel.setPreferredSize(new Dimension(150, 23));

        invStoreAttrTable.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        invStoreAttrScrollPane.setViewportView(invStoreAttrTable);

        invStoreAttrEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        GroupLayout quantityPanelLayout = new GroupLayout(quantityPanel);
        quantityPanel.setLayout(quantityPanelLayout);
        quantityPanelLayout.setHorizontalGroup(
                quantityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel7, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                        .addComponent(invStoreAttrScrollPane, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                        .addGroup(quantityPanelLayout.createSequentialGroup()
                                .addComponent(quantityInformationLabel, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(invStoreAttrEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE))
        );
        quantityPanelLayout.setVerticalGroup(
                quantityPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(quantityPanelLayout.createSequentialGroup()
                                .addComponent(dualLabel7)
                                .addGap(0, 0, 0)
                                .addGroup(quantityPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(invStoreAttrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(quantityInformationLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addComponent(invStoreAttrScrollPane, GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE))
        );

        // Store quantities fill the lower right area.
        verticalSplitPane.setRightComponent(quantityPanel);

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
                rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(rightPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );
        rightPanelLayout.setVerticalGroup(
                rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(rightPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );

        // The right side becomes the main split pane's right component.
        splitPane.setRightComponent(rightPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
        );

        // The main panel fills the frame's content pane.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // bind() pushes the bean's initial values into the fields, and it runs before postInit
        // registers the triggers, so this first fill fires no trigger logic.
        bindingGroup.bind();

        // Sizes the frame to its layout's preferred size.
        pack();
    }

    /**
     * Each handler only forwards to the do method that holds the logic.
     */
    private void confirmButtonActionPerformed(ActionEvent evt) {
        doConfirmButtonActionPerformed();
    }

    /**
     * Forwards closing to doFormInternalFrameClosing.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        doFormInternalFrameClosing();
    }

    private void viewLogButtonActionPerformed(ActionEvent evt) {
        doViewLogButtonActionPerformed();
    }

    private void autoConfirmButtonActionPerformed(ActionEvent evt) {
        doAutoConfirmButtonActionPerformed();
    }

    private void splitButtonActionPerformed(ActionEvent evt) {
        doSplitPrLine();
    }

    /**
     * An immutable empty list at design time and an observable wrapper around a new ArrayList at
     * run time.
     */
    private final List<ExtendedPurchasePriceBean> extendedPurchasePriceBeanList
        = ObservableCollections.observableList(
            java.beans.Beans.isDesignTime()
                ? Collections.<ExtendedPurchasePriceBean>emptyList()
                : new ArrayList<ExtendedPurchasePriceBean>());
}
