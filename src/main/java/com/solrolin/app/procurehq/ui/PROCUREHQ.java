/*
 * Lets a user assign purchase quantities of one stock item to shops, kept as HQ_PO_POOL_LOG
 * records, inside a Swing internal frame. A search over STKMAS fills the stock table. Selecting a
 * row loads supplier, currency and price values into a bound HqPoPoolLog bean, reloads the item's
 * log rows and the shop list, and starts a background thread that fetches per-store stock sums
 * into a hidden table; when that table finishes, its listener copies the sums into the shop rows.
 * Confirm turns each shop's assigned quantity into a delete, an update or an insert. Construction
 * runs preInit, initComponents and postInit in that order, because each step uses what the earlier
 * one built.
 */
package com.solrolin.app.procurehq.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import com.solrolin.app.procurehq.internal.ProcurehqRenderingConvertor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Dimension;
import javax.swing.JTable;
import org.jdesktop.beansbinding.BindingGroup;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import javax.swing.JComboBox;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.HqPoPoolLog;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.maths.Calculator;
import java.awt.Image;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.GetSuppInfo;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.util.NumberTextField;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JFrame;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Implements EpbApplication: the host reads getAppCode, passes parameters and home values in, and
 * takes the frame itself as the view. Most state is shared through fields rather than passed
 * between methods: the four table models, the bound HqPoPoolLog bean, the binding group and the
 * single tracked fetch thread. Listeners, triggers and button handlers all read the current
 * stock-table selection again instead of receiving it.
 */
public class PROCUREHQ extends JInternalFrame implements EpbApplication {

    /**
     * Holds org, location, charset, user and app code, and is filled in place because the
     * reference is final. Queries read it live each time. postInit, however, hands its current
     * strings to the table parameters and the LOV buttons, so a later change reaches only the live
     * reads.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Filled by setParameters through copyParameters; no other member of this class reads it.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Returned by getOutputs; this class adds no entries of its own.
     */
    private final Map<String, Object> outputMap = new HashMap<>();
    /**
     * Default message texts. The message lookups below pass the same texts as literals to
     * getMessage, under keys spelled like these names, so editing a constant here does not change
     * what the user sees.
     */
    public static final String MSG_ID_1 = "Please select an item to add";
    public static final String MSG_ID_2 = "Over quantity.";
    public static final String MSG_ID_3 = "Please specify supplier id";
    public static final String MSG_ID_4 = "Please specify supplier name";
    public static final String MSG_ID_5 = "Please specify currency id";
    public static final String MSG_ID_6 = "Please specify currency rate";
    public static final String MSG_ID_7 = "Please specify list price";
    public static final String MSG_ID_8 = "Please specify discount";
    public static final String MSG_ID_9 = "No disc num found";
    public static final String MSG_ID_10 = "Please specify net price";
    public static final String MSG_ID_11 = "Generate success";

    /**
     * This code also becomes the home app code in preInit, the APP_CODE parameter of every table
     * model and the application part of each message lookup, so changing it moves all of those
     * together.
     */
    public String getAppCode() {
        return "PROCUREHQ";
    }

    /**
     * Hands the caller's map to copyParameters with this frame's own map as the target, then runs
     * the post hook, which has an empty body.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * Rewrites the fields of the existing home-value object. Values that postInit already passed
     * to buttons and table parameters keep their old strings, so only code that reads the object
     * afterwards sees the new ones.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * The frame is its own view, so the host places this internal frame directly.
     */
    public Container getApplicationView() {
        return this;
    }

    public Map<String, Object> getOutputs() {
        return outputMap;
    }

    // Fills the home variables from the given ones, or from the shared session when none are given
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                // The shared session supplies org, location, charset and user when the constructor
                // got no home values.
                this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
                this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
                this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
            } else {
                // The four values are copied one by one, so the caller's object is never stored
                // and its app code is not taken over.
                this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
                this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
                this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
                this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
            }

            // Both branches end with this frame's own app code, whatever the caller's object held.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        } catch (Throwable th) {
            // A failure is logged and shown, but construction goes on, so initComponents and
            // postInit can run with some home values still unset.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Editor component for the shop table's ASSIGNED_QTY column, registered in postInit. It
     * accepts only values that pass number validation and are zero or more.
     */
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();

    /**
     * A single shared instance renders the SHOP_NAME, retail price, retail discount and STD_COST
     * columns of the log table; showDetail selects those columns only as constants or aliases.
     */
    private final ProcurehqRenderingConvertor procurehqRenderingConvertor = new ProcurehqRenderingConvertor();

    /**
     * Never added to a layout. postInit gives it an online data model, InvStoreAttrGetterThread
     * fills it with per-store stock sums, and its data-model listener copies those sums into the
     * visible shop table.
     */
    private final JTable jTableCache = new JTable();

    /**
     * Collector buttons gather several keys at once. getStkClause uses their IN clause instead of
     * the single-value text field whenever that clause is non-empty, and setupListeners disables
     * the matching fields while records are collected.
     */
    private GeneralCollectorButton brandIdCollectorButton;

    /**
     * Single-value pickers; initComponents links each to its id text field through
     * setTextFieldForValueAtPosition1, and postInit scopes each to the home org, location and
     * charset.
     */
    public GeneralLovButton brandIdLovButton;

    private GeneralCollectorButton cat1IdCollectorButton;

    public GeneralLovButton cat1IdLovButton;

    private GeneralCollectorButton cat2IdCollectorButton;

    public GeneralLovButton cat2IdLovButton;

    private GeneralCollectorButton cat3IdCollectorButton;

    public GeneralLovButton cat3IdLovButton;

    private GeneralCollectorButton cat4IdCollectorButton;

    public GeneralLovButton cat4IdLovButton;

    private GeneralCollectorButton cat5IdCollectorButton;

    public GeneralLovButton cat5IdLovButton;

    private GeneralCollectorButton cat6IdCollectorButton;

    public GeneralLovButton cat6IdLovButton;

    private GeneralCollectorButton cat7IdCollectorButton;

    public GeneralLovButton cat7IdLovButton;

    private GeneralCollectorButton cat8IdCollectorButton;

    public GeneralLovButton cat8IdLovButton;

    /**
     * Bound to the bean's currId through its selectedItem. Its trigger replaces the rate text with
     * today's rate for the chosen currency.
     */
    public CurrencyComboBox currIdComboBox;

    /**
     * Each toolbar is tied to its table's EpbTableModel in postInit, after the model has been
     * swapped in.
     */
    public EpbTableToolBar hqPoPoolLogEpbTableToolBar;

    /**
     * Shows the HQ_PO_POOL_LOG rows of the selected item that have no REC_KEY_REF; selecting one
     * of its rows copies the row's purchase values into the form.
     */
    public JTable hqPoPoolLogTable;

    public EpbTableToolBar invStoreAttrEpbTableToolBar;

    /**
     * Lists the shops of the chosen shop type that the user may see. ASSIGNED_QTY is its only
     * editable column, and only after a load has completed.
     */
    public JTable invStoreAttrTable;

    /**
     * Its text field is checked against the SHOPTYPE list by setupInputVerifiers and supplies the
     * SHOPTYPE_ID filter in setupShopInfo.
     */
    public GeneralLovButton shoptypeIdLovButton;

    /**
     * Picker for the second stock-id row, whose operator and value getStkClause appends after the
     * first row's condition.
     */
    public GeneralLovButton stkId2LovButton;

    private GeneralCollectorButton stkIdCollectorButton;

    public GeneralLovButton stkIdLovButton;

    public EpbTableToolBar stkmasEpbTableToolBar;

    /**
     * Result table of the STKMAS search. Its single selected row drives the purchase form, the log
     * table, the shop table, the picture and the Confirm button.
     */
    public JTable stkmasTable;

    public GeneralLovButton suppIdLovButton;

    /**
     * Created in initComponents and holding READ_WRITE bindings between componentBindingSource and
     * the purchase fields. setupTriggers finds bindings in it by target component, so every field
     * given a trigger must have a binding here.
     */
    private BindingGroup bindingGroup;

    /**
     * Must run after initComponents. It swaps the placeholder table models for EPB data models,
     * registers convertors, editors and parameters, scopes the pickers, and attaches UI tweaks,
     * listeners, triggers and verifiers to components that initComponents created.
     */
    private void postInit() {
        try {
            // One formatter is built per number kind and shared by every column and table that
            // uses that format, instead of building one per column.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            //offline data models for the visible tables
            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasTable);
            // Offline models back the three visible tables, which are filled by explicit query
            // calls in this class.
            EpbTableModel.intrudeTableWithOfflineDataModel(hqPoPoolLogTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(invStoreAttrTable);
                //online data model on the non-visual cache table
                EpbTableModel.intrudeTableWithOnlineDataModel(jTableCache);
            // These casts only work because the intrude calls above already replaced each table's
            // DefaultTableModel with an EpbTableModel. Moving them above those calls would throw
            // ClassCastException.
            EpbTableModel stkmasEpbTableModel = (EpbTableModel)stkmasTable.getModel();
            EpbTableModel hqPoPoolLogEpbTableModel = (EpbTableModel)hqPoPoolLogTable.getModel();
            EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel)invStoreAttrTable.getModel();
            // Toolbars are registered only after the model swap, so they act on the EPB models
            // rather than on the placeholders.
            stkmasEpbTableToolBar.registerEpbTableModel(stkmasEpbTableModel);
            hqPoPoolLogEpbTableToolBar.registerEpbTableModel(hqPoPoolLogEpbTableModel);
            invStoreAttrEpbTableToolBar.registerEpbTableModel(invStoreAttrEpbTableModel);
            //register convertors
            stkmasEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("STKMAS", "UNIT_WEIGHT_UOM"));
            // System-constant columns show stored codes through lookups keyed by table and column
            // name. The log table's LINE_TYPE further down uses the POLINE table name rather than
            // STKMAS.
            stkmasEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("STKMAS", "LINE_TYPE"));
            stkmasEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKMAS", "STATUS_FLG"));
            stkmasEpbTableModel.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("STKMAS", "TYPE"));
            stkmasEpbTableModel.registerRenderingConvertor("SOURCE", new SystemConstantRenderingConvertor("STKMAS", "SOURCE"));
            stkmasEpbTableModel.registerRenderingConvertor("COST_TYPE", new SystemConstantRenderingConvertor("STKMAS", "COST_TYPE"));
            stkmasEpbTableModel.registerRenderingConvertor("DLY_TYPE", new SystemConstantRenderingConvertor("STKMAS", "DLY_TYPE"));
            stkmasEpbTableModel.registerRenderingConvertor("ABC_TYPE", new SystemConstantRenderingConvertor("STKMAS", "ABC_TYPE"));
            // Record keys, discount numbers, unit weight and volume share the line-number format,
            // while costs and prices use their own unit cost and unit price formats.
            stkmasEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("STD_COST", unitCostFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            // These six columns are placeholders in the showDetail query and are drawn through the
            // shared procurehqRenderingConvertor.
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("SHOP_NAME", procurehqRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", procurehqRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", procurehqRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("RETAIL_DISC_CHR", procurehqRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("RETAIL_DISC_NUM", procurehqRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("STD_COST", procurehqRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("POLINE", "LINE_TYPE"));
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("REC_KEY_REF", lineNumberFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            hqPoPoolLogEpbTableModel.registerRenderingConvertor("PB_PRICE", unitPriceFormattingRenderingConvertor);
            // ASSIGNED_QTY is the only column given an editor component.
            // InvStoreAttrTableDataModelListener switches its editability on after a completed
            // load and off while loading or after a cancelled load.
            invStoreAttrEpbTableModel.registerEditorComponent("ASSIGNED_QTY", assignedQtyEditor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("ASSIGNED_QTY", quantityFormattingRenderingConvertor);
            // Dates in the shop table share one date formatter, and its quantity columns share the
            // quantity formatter.
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_IN_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_IN_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("FIRST_SELL_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LAST_SELL_DATE", dateFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("ATP_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("ATD_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("INCOMINT_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("RES_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("RESDO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("LOCATE_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrEpbTableModel.registerRenderingConvertor("BO_QTY", quantityFormattingRenderingConvertor);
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
            //register parameters
            registerParameters(stkmasEpbTableModel);
            // Every model, including the hidden cache, gets the same five home values. They must
            // already be set at this point, which preInit and its app-code step ensure.
            registerParameters(hqPoPoolLogEpbTableModel);
            registerParameters(invStoreAttrEpbTableModel);
            registerParameters((EpbTableModel)jTableCache.getModel());
            //set up LOV buttons
            shoptypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // Each picker and collector below is scoped the same way, from the home values as they
            // stand now.
            shoptypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shoptypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            brandIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            brandIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat1IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat2IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat3IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat4IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat5IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat6IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat6IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat7IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat7IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat8IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The currency box takes only the org id.
            currIdComboBox.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Runs after initComponents has attached the NumberToStringConvertor instances to
            // bindings in bindingGroup, so it sees all of them.
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(bindingGroup);
            EpbApplicationUtility.setApplicationTitle(PROCUREHQ.this, applicationHomeVariable);
            // customizeUI runs before setupTriggers, so selecting the home currency there does not
            // set off the currency trigger's rate lookup; customizeUI writes the rate text itself.
            customizeUI();
            setupListeners();
            setupTriggers();
            setupInputVerifiers();
            // Applied once all components, listeners and triggers exist, so the per-user UI
            // properties cover the finished frame.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), PROCUREHQ.this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(PROCUREHQ.this, bindingGroup);
            // The preferred size is set again after initComponents has already packed the frame.
            setPreferredSize(new Dimension(800, 650));
        } catch (Throwable throwable) {
            // A throw part way through skips every later step. For example, a failure while
            // registering convertors leaves listeners and triggers unattached.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Listener members
    private final StkmasTableSelectionListener stkmasTableSelectionListener = new StkmasTableSelectionListener();

    private final HqPoPoolLogTableSelectionListener hqPoPoolLogTableSelectionListener = new HqPoPoolLogTableSelectionListener();

    /**
     * Listens on the hidden cache table's data model, not on a visible table.
     */
    private final JTableCacheDataCacheModelListener jTableCacheDataCacheModelListener = new JTableCacheDataCacheModelListener();

    /**
     * Follows the shop-table query so that assigned quantities, the stock fetch and editability
     * are handled each time the shop list is reloaded.
     */
    private final InvStoreAttrTableDataModelListener invStoreAttrTableDataModelListener = new InvStoreAttrTableDataModelListener();

    /**
     * Added to invStoreAttrTable's default Object editor in setupListeners. Any finished edit
     * through that editor arrives here, and columnUpdated then filters for ASSIGNED_QTY.
     */
    private final InvStoreAttrTableCellEditorListener invStoreAttrTableCellEditorListener = new InvStoreAttrTableCellEditorListener();

    public JTextField brandIdTextField;

    public JTextField brandNameTextField;

    public JTextField cat1IdTextField;

    public JTextField cat1NameTextField;

    public JTextField cat2IdTextField;

    public JTextField cat2NameTextField;

    public JTextField cat3IdTextField;

    public JTextField cat3NameTextField;

    public JTextField cat4IdTextField;

    public JTextField cat4NameTextField;

    public JTextField cat5IdTextField;

    public JTextField cat5NameTextField;

    public JTextField cat6IdTextField;

    public JTextField cat6NameTextField;

    public JTextField cat7IdTextField;

    public JTextField cat7NameTextField;

    public JTextField cat8IdTextField;

    public JTextField cat8NameTextField;

    /**
     * Bound to the bean's currRate with the currency-rate converter. Both the currency trigger and
     * the supplier trigger overwrite it with today's rate.
     */
    public JTextField currRateTextField;

    /**
     * Discount as text, such as "10%". Its trigger recomputes the net price; the numeric form sits
     * in the read-only discNumTextField.
     */
    public JTextField discChrTextField;

    public JSplitPane innerVerticalSplitPane;

    /**
     * Changing it recomputes the net price from the list price and the current discount.
     */
    public JTextField listPriceTextField;

    /**
     * Changing it works backwards to a new discount through calculateDiscount.
     */
    public JTextField netPriceTextField;

    /**
     * Holds the operator for the second stock-id condition; getStkClause puts the selected item's
     * text directly into the SQL.
     */
    public JComboBox stkId2ComboBox;

    public JTextField stkId2TextField;

    /**
     * Holds the operator for the first stock-id condition, used the same way as the second.
     */
    public JComboBox stkIdComboBox;

    public JTextField stkIdTextField;

    public JTextField stkName2TextField;

    public JTextField stkNameTextField;

    public JTextField suppIdTextField;

    public JTextField suppNameTextField;

    public JSplitPane verticalSplitPane;

    /**
     * Hook run after every setParameters call; its body is empty, so parameters do not change the
     * screen.
     */
    private void postSetParameters() {
    }

    private void customizeUI() {
        try {
            // Preselects the home currency of the org. Because no trigger is attached yet, the
            // rate is not looked up but set to 1 just below.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            currIdComboBox.setSelectedItem(currId);
            currRateTextField.setText("1");
            // The framework styles both split panes; the outer search split pane is left as
            // initComponents set it.
            EpbApplicationUtility.customizeSplitPane(innerVerticalSplitPane);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupListeners() {
        try {
            // Each collector button keeps its original action; the single-value fields are disabled while records are collected
            final java.awt.event.ActionListener stkIdCollectorButtonActionListener = stkIdCollectorButton.getActionListeners()[0];
            stkIdCollectorButton.removeActionListener(stkIdCollectorButtonActionListener);
            stkIdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            // The original action runs first, so getSelectedRecords already
                            // reflects the new collection when the enable state is worked out.
                            stkIdCollectorButtonActionListener.actionPerformed(e);


                            // A null or empty collection re-enables the fields. Any collected
                            // record disables both stock-id rows, their operator boxes, name
                            // fields and pickers, matching getStkClause, which uses the
                            // collector's IN clause instead of these fields when that clause is
                            // non-empty.
                            boolean empty = stkIdCollectorButton.getSelectedRecords() == null || stkIdCollectorButton.getSelectedRecords().isEmpty();

                            stkIdComboBox.setEnabled(empty);
                            stkId2ComboBox.setEnabled(empty);
                            stkIdTextField.setEnabled(empty);
                            stkNameTextField.setEnabled(empty);
                            stkIdLovButton.setEnabled(empty);
                            stkId2TextField.setEnabled(empty);
                            stkName2TextField.setEnabled(empty);
                            stkId2LovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener brandIdCollectorButtonActionListener = brandIdCollectorButton.getActionListeners()[0];
            brandIdCollectorButton.removeActionListener(brandIdCollectorButtonActionListener);
            brandIdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            brandIdCollectorButtonActionListener.actionPerformed(e);

                            // The brand collector repeats the pattern: the single brand id, its
                            // name field and picker are disabled while brands are collected.
                            boolean empty = brandIdCollectorButton.getSelectedRecords() == null || brandIdCollectorButton.getSelectedRecords().isEmpty();

                            brandIdTextField.setEnabled(empty);
                            brandNameTextField.setEnabled(empty);
                            brandIdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat1IdCollectorButtonActionListener = cat1IdCollectorButton.getActionListeners()[0];
            cat1IdCollectorButton.removeActionListener(cat1IdCollectorButtonActionListener);
            cat1IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat1IdCollectorButtonActionListener.actionPerformed(e);

                            // The eight category collectors use the same wiring, and each disables
                            // only its own id field, name field and picker.
                            boolean empty = cat1IdCollectorButton.getSelectedRecords() == null || cat1IdCollectorButton.getSelectedRecords().isEmpty();

                            cat1IdTextField.setEnabled(empty);
                            cat1NameTextField.setEnabled(empty);
                            cat1IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat2IdCollectorButtonActionListener = cat2IdCollectorButton.getActionListeners()[0];
            cat2IdCollectorButton.removeActionListener(cat2IdCollectorButtonActionListener);
            cat2IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat2IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat2IdCollectorButton.getSelectedRecords() == null || cat2IdCollectorButton.getSelectedRecords().isEmpty();

                            cat2IdTextField.setEnabled(empty);
                            cat2NameTextField.setEnabled(empty);
                            cat2IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat3IdCollectorButtonActionListener = cat3IdCollectorButton.getActionListeners()[0];
            cat3IdCollectorButton.removeActionListener(cat3IdCollectorButtonActionListener);
            cat3IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat3IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat3IdCollectorButton.getSelectedRecords() == null || cat3IdCollectorButton.getSelectedRecords().isEmpty();

                            cat3IdTextField.setEnabled(empty);
                            cat3NameTextField.setEnabled(empty);
                            cat3IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat4IdCollectorButtonActionListener = cat4IdCollectorButton.getActionListeners()[0];
            cat4IdCollectorButton.removeActionListener(cat4IdCollectorButtonActionListener);
            cat4IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat4IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat4IdCollectorButton.getSelectedRecords() == null || cat4IdCollectorButton.getSelectedRecords().isEmpty();

                            cat4IdTextField.setEnabled(empty);
                            cat4NameTextField.setEnabled(empty);
                            cat4IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat5IdCollectorButtonActionListener = cat5IdCollectorButton.getActionListeners()[0];
            cat5IdCollectorButton.removeActionListener(cat5IdCollectorButtonActionListener);
            cat5IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat5IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat5IdCollectorButton.getSelectedRecords() == null || cat5IdCollectorButton.getSelectedRecords().isEmpty();

                            cat5IdTextField.setEnabled(empty);
                            cat5NameTextField.setEnabled(empty);
                            cat5IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat6IdCollectorButtonActionListener = cat6IdCollectorButton.getActionListeners()[0];
            cat6IdCollectorButton.removeActionListener(cat6IdCollectorButtonActionListener);
            cat6IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat6IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat6IdCollectorButton.getSelectedRecords() == null || cat6IdCollectorButton.getSelectedRecords().isEmpty();

                            cat6IdTextField.setEnabled(empty);
                            cat6NameTextField.setEnabled(empty);
                            cat6IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat7IdCollectorButtonActionListener = cat7IdCollectorButton.getActionListeners()[0];
            cat7IdCollectorButton.removeActionListener(cat7IdCollectorButtonActionListener);
            cat7IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat7IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat7IdCollectorButton.getSelectedRecords() == null || cat7IdCollectorButton.getSelectedRecords().isEmpty();

                            cat7IdTextField.setEnabled(empty);
                            cat7NameTextField.setEnabled(empty);
                            cat7IdLovButton.setEnabled(empty);


                        }
                    });
            final java.awt.event.ActionListener cat8IdCollectorButtonActionListener = cat8IdCollectorButton.getActionListeners()[0];
            cat8IdCollectorButton.removeActionListener(cat8IdCollectorButtonActionListener);
            cat8IdCollectorButton.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cat8IdCollectorButtonActionListener.actionPerformed(e);

                            boolean empty = cat8IdCollectorButton.getSelectedRecords() == null || cat8IdCollectorButton.getSelectedRecords().isEmpty();

                            cat8IdTextField.setEnabled(empty);
                            cat8NameTextField.setEnabled(empty);
                            cat8IdLovButton.setEnabled(empty);


                        }
                    });
            // The editor listener casts each event source to EpbCellEditor, so it relies on the
            // table's default Object editor being one of those.
            invStoreAttrTable.getDefaultEditor(Object.class).addCellEditorListener(invStoreAttrTableCellEditorListener);
            // The stock-table selection drives the main flow: purchase values, log rows, shop rows
            // and picture. The log-table selection only copies that row's purchase values into the
            // form.
            stkmasTable.getSelectionModel().addListSelectionListener(stkmasTableSelectionListener);
            hqPoPoolLogTable.getSelectionModel().addListSelectionListener(hqPoPoolLogTableSelectionListener);
            ((com.solrolin.epbdtm.controller.EpbTableModel) jTableCache.getModel()).getDataModel().addDataModelListener(jTableCacheDataCacheModelListener);
            ((com.solrolin.epbdtm.controller.EpbTableModel) invStoreAttrTable.getModel()).getDataModel().addDataModelListener(invStoreAttrTableDataModelListener);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Adds change listeners to the bindings of list price, discount, net price, currency and
     * supplier. Each one brackets its work with turnOffUiTriggers and turnOnUiTriggers on the
     * mapping it got back. The bracketing matters because the handlers write each other's fields:
     * calculateNetPrice writes the net price, whose trigger calls calculateDiscount, which writes
     * the discount, whose trigger calls calculateNetPrice.
     */
    private void setupTriggers() {
        try {
            org.jdesktop.beansbinding.Binding binding = null;
            // findBinding must return a binding for the component. A null here would throw at
            // addBindingListener, and the catch would skip every trigger added after this one.
            binding = EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);
                    // Recomputes the net price from the new list price and the current discount
                    // text.
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            binding = EpbApplicationUtility.findBinding(discChrTextField, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    // A new discount text, such as "10%", is parsed by Calculator.getNetDiscount
                    // inside calculateNetPrice, which then updates the net price.
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            binding = EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);
                    // A typed net price is turned back into a discount, with both discount fields
                    // cleared first.
                    calculateDiscount();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            binding = EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    java.util.Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    // The rate is fetched for the home org, the selected currency and the current
                    // moment, and written to the rate field as plain text.
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String currId = (String) currIdComboBox.getSelectedItem();
                    java.util.Date dt = new java.util.Date(System.currentTimeMillis());
                    java.math.BigDecimal rate = EpbCommonQueryUtility.getCurrRate(orgId, currId, dt);
                    currRateTextField.setText(rate.toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });


            binding = EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup);
            binding.addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    java.util.Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = null;
                    try {

                        // An id that is not in the supplier picker's result list stops here,
                        // before triggers are turned off, so nothing needs to be turned back on.
                        if (!suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                            return;
                        }
                        bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
                        String suppId = suppIdTextField.getText();
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        // An empty id returns after triggers are already off; the finally block
                        // still turns them back on because the mapping is set.
                        if (suppId == null || suppId.length() == 0) {
                            return;
                        }
                        // Looks up the supplier in the home org. When it is found, its name fills
                        // the name field; when it is not, the fields stay as they were.
                        Supplier sName = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", java.util.Arrays.asList(new Object[]{suppId, orgId}));
                        if (sName != null) {
                            suppNameTextField.setText(sName.getName());
                            // Switch to the supplier's currency and refresh the rate when it differs
                            if (sName.getCurrId() != null && sName.getCurrId().length() != 0 &&
                                    !sName.getCurrId().equals(currIdComboBox.getSelectedItem() + "")) {
                                // Only a supplier currency that is non-empty and differs from the
                                // current selection changes the box. The same rate lookup as the
                                // currency trigger then runs, so the rate matches the new
                                // currency.
                                currIdComboBox.setSelectedItem(sName.getCurrId());

                                String currId = (String) currIdComboBox.getSelectedItem();
                                java.util.Date dt = new java.util.Date(System.currentTimeMillis());
                                java.math.BigDecimal rate = EpbCommonQueryUtility.getCurrRate(orgId, currId, dt);
                                currRateTextField.setText(rate.toString()); 
                            }
                        } else {
                            return;
                        }

                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    } finally {
                        // Triggers are restored on every path that turned them off, including the
                        // early returns and exceptions above.
                        if (bindingToListenersMapping != null) {
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    }
                    
                }
            });


        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }


    }

    /**
     * The latest stock-figure fetch, or null before the first shop list has loaded. Each completed
     * shop load interrupts it and replaces it, and closing the frame interrupts it.
     */
    private InvStoreAttrGetterThread invStoreAttrGetterThread = null;

    /**
     * Form bean created in initComponents and bound READ_WRITE to the supplier, currency, rate,
     * price and discount fields. Confirm copies its values, not the raw field text, into log
     * records. The selection listeners fill it and then call refreshBeansBindingTarget to show the
     * values.
     */
    private HqPoPoolLog componentBindingSource;

    /**
     * Read-only numeric discount, written by the price calculations and by the bean refresh.
     * Confirm requires it to be non-empty.
     */
    public JTextField discNumTextField;

    /**
     * Shows the selected item's GIF from the picture folder, scaled by loadPicture to fit.
     */
    public JLabel pictureLabel;

    /**
     * Free-text search over stock id, name, model and UOM, used by doQueryButtonActionPerformed.
     */
    public JTextField searchTextField;

    /**
     * The typed value filters shops by SHOPTYPE_ID with "=" in setupShopInfo.
     */
    public JTextField shoptypeIdTextField;

    /**
     * Read-only sum of assigned quantities. calculateTotal writes it after edits, and the
     * shop-table listener writes it after each load.
     */
    public JTextField totalQtyTextField;

    private void setupInputVerifiers() {
        // Only the shop-type field is checked against its picker's list.
        EpbFunctionProvider.provideValidateFromListFunctionFor(shoptypeIdTextField, shoptypeIdLovButton);

    }

    /**
     * Gives one model the five home values under fixed names. Each call has its own catch, so a
     * failure for one model does not stop the others being registered.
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
     * Looks for the file <launch path>/picture/<stkId>.gif. A null id or a missing file clears the
     * label. A missing launch path returns without touching the label, so the previous item's
     * picture stays.
     */
    private void loadPicture(final String stkId) {
        try {
            if (stkId == null) {
                pictureLabel.setIcon(null);
                return;
            }
            final File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            if (applicationLaunchPath == null) {
                return;
            }
            // The platform's file separator is used, so the path works on any OS; the name is the
            // stock id with a .gif extension, case included.
            final String pictureFilePathString = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "picture" + System.getProperty("file.separator") + stkId + ".gif";
            final File pictureFile = new File(pictureFilePathString);

            if (!pictureFile.exists()) {
                pictureLabel.setIcon(null);
                return;
            }

            System.out.println(pictureFilePathString);

            final ImageIcon imageIcon = new ImageIcon(pictureFilePathString);
            final Image image = imageIcon.getImage();

            // A picture no taller than the label is shown at its natural size, even if it is wider
            // than the label.
            if (imageIcon.getIconHeight() <= pictureLabel.getHeight()) {
                pictureLabel.setIcon(imageIcon);
            } else {

                int height;
                int width;
                int h;
                int t;

                // scale to the label height, keeping the aspect ratio
                h = pictureLabel.getHeight();
                t = imageIcon.getIconWidth();
                height = h;
                // Example: a label 120 wide and 100 high with a 300x200 picture gives width = 100
                // / 200 * 300 = 150. That is at least 120, so the branch below uses width 120 and
                // height = 120 / 300 * 200 = 80.
                width = (int) ((h + 0.0) / imageIcon.getIconHeight() * t);

                // too wide: scale to the label width instead
                if (width >= pictureLabel.getWidth()) {
                    h = imageIcon.getIconHeight();
                    t = pictureLabel.getWidth();
                    width = pictureLabel.getWidth();
                    height = (int) ((t + 0.0) / imageIcon.getIconWidth() * h);
                }

                // The scaled copy keeps the aspect ratio worked out above, and SCALE_SMOOTH
                // favours quality over speed.
                final Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
                final ImageIcon scaledImageIcon = new ImageIcon(scaledImage);
                pictureLabel.setIcon(scaledImageIcon);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Clears the net price, then parses the list price and discount text with commas removed. If
     * either parse fails, for example on an empty list price, the net price stays blank and only a
     * console line is printed. Otherwise Calculator derives the discount number and net price, and
     * both result fields are written.
     */
    private void calculateNetPrice() {
        netPriceTextField.setText(null);
        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            // Commas are grouping marks only: "1,250.50" parses as 1250.50.
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            discNum = Calculator.getNetDiscount(discChrTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateNetPrice: " + throwable);
            return;
        }
        final BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        // Net price and discount number are written as BigDecimal strings; their bindings then
        // carry them to the bean.
        netPriceTextField.setText(netPrice.toString());
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Clears both discount fields, parses the list and net prices with commas removed, and asks
     * Calculator for the discount number. If a parse fails, both discount fields stay empty.
     */
    private void calculateDiscount() {
        discChrTextField.setText(null);
        discNumTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            netPrice = new BigDecimal(netPriceTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateDiscount: " + throwable);
            return;
        }
        final BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        // The text form is the number with a percent sign: a discount number of 15 shows as "15%"
        // in the text field and "15" in the numeric field.
        discChrTextField.setText(discNum.toString() + "%");
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Sums ASSIGNED_QTY over all shop rows, counting null as zero, and shows the result in the
     * shared quantity format. For example, 3, null and 2.5 give 5.5. Each value is cast to
     * BigDecimal, so a row holding another type makes the sum fail and the error is shown.
     */
    private void calculateTotal() {

        try {
            final EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrTable.getModel();
            BigDecimal totalAssignQty = (new BigDecimal(0));
            for (int index = 0; index < epbTableModel.getRowCount(); index++) {
                final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(index);
                final BigDecimal assignQty = columnToValueMapping.get("ASSIGNED_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("ASSIGNED_QTY");
                totalAssignQty = totalAssignQty.add(assignQty);
            }
            totalQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalAssignQty));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Saves the shops' assigned quantities for the selected item. It validates the inputs,
     * collects one delete list and one save list over the shop rows, applies deletes before saves,
     * and reloads the log table.
     */
    private void doConfirmButtonActionPerformed() {
        try {
            final EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
            final EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) invStoreAttrTable.getModel();

            // Without exactly one selected stock row, nothing happens.
            final int modelIndex = getModelIndex(stkmasTable);
            if (modelIndex == -1) {
                return;
            }
            final Map<String, Object> stkmasColumnToValueMapping = stkmasEpbTableModel.getColumnToValueMapping(modelIndex);
            final String stkId = stkmasColumnToValueMapping.get("STK_ID") == null ? null : (String) stkmasColumnToValueMapping.get("STK_ID");
            // The item is read again from STKMAS. A blank id or no match shows the select-an-item
            // message.
            final Stkmas stkmas = getStkmas(stkId);
            if (stkmas == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREHQ.class.getSimpleName(), "MSG_ID_1", "Please select an item to add", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // These checks read the visible fields, but the saved values come from
            // componentBindingSource; the two agree only as far as the bindings have pushed field
            // edits into the bean.
            if (suppIdTextField.getText() == null || "".equals(suppIdTextField.getText())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREHQ.class.getSimpleName(), "MSG_ID_3", "Please specify supplier id", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            if (currIdComboBox.getSelectedItem() == null || "".equals(currIdComboBox.getSelectedItem())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREHQ.class.getSimpleName(), "MSG_ID_5", "Please specify currency id", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // All four price fields must be non-empty. The message for this case is looked up
            // under MSG_ID_6.
            if (listPriceTextField.getText() == null || "".equals(listPriceTextField.getText())
                    || netPriceTextField.getText() == null || "".equals(netPriceTextField.getText())
                    || discChrTextField.getText() == null || "".equals(discChrTextField.getText())
                    || discNumTextField.getText() == null || "".equals(discNumTextField.getText())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREHQ.class.getSimpleName(), "MSG_ID_6", "Please specify currency rate", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            final List<HqPoPoolLog> delHqPoPoolLogs = new ArrayList<HqPoPoolLog>();
            final List<HqPoPoolLog> hqPoPoolLogs = new ArrayList<HqPoPoolLog>();
            // negative, time based base key for the rec keys of new records
            final String recKey = -1L * System.currentTimeMillis() + "";
            // Counts new records in this run, so each one gets a different key.
            int i = 0;
            for (int j = 0; j < invStoreAttrEpbTableModel.getRowCount(); j++) {
                final Map<String, Object> invStoreAttrColumnToValueMapping = invStoreAttrEpbTableModel.getColumnToValueMapping(j);
                final String shopId = invStoreAttrColumnToValueMapping.get("SHOP_ID") == null ? null : (String) invStoreAttrColumnToValueMapping.get("SHOP_ID");
                // Rows without a SHOP_ID are skipped entirely, neither saved nor deleted.
                if (shopId == null) {
                    continue;
                }
                // A null or blank quantity counts as zero, and commas are stripped, so "1,200"
                // becomes 1200.
                final BigDecimal assignedQty = invStoreAttrColumnToValueMapping.get("ASSIGNED_QTY") == null ? new BigDecimal("0") : ("".equals(invStoreAttrColumnToValueMapping.get("ASSIGNED_QTY").toString()) ? new BigDecimal("0") : new BigDecimal(invStoreAttrColumnToValueMapping.get("ASSIGNED_QTY").toString().replaceAll(",", "")));
                // Zero means remove. Every existing log row for this org, shop and item goes on
                // the delete list; a shop with none adds nothing.
                if (assignedQty.compareTo(new BigDecimal("0")) == 0) {
                    List<HqPoPoolLog> preDelHqPoPoolLogs = EpbApplicationUtility.getEntityBeanResultList(
                            HqPoPoolLog.class,
                            "SELECT * FROM HQ_PO_POOL_LOG WHERE ORG_ID = ? AND SHOP_ID = ? AND STK_ID = ? ",
                            Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), shopId, stkId}));

                    if (preDelHqPoPoolLogs != null && !preDelHqPoPoolLogs.isEmpty()) {
                        delHqPoPoolLogs.addAll(preDelHqPoPoolLogs);
                    }
                } else {
                    // Any non-zero quantity either updates the single existing log row for org,
                    // shop and item or builds a new one.
                    HqPoPoolLog hqPoPoolLog = (HqPoPoolLog) EpbApplicationUtility.getSingleEntityBeanResult(
                            HqPoPoolLog.class,
                            "SELECT * FROM HQ_PO_POOL_LOG WHERE ORG_ID = ? AND SHOP_ID = ? AND STK_ID = ? ",
                            Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), shopId, stkId}));

                    if (hqPoPoolLog == null) {
                        HqPoPoolLog hqPoPoolLogNew;
                        i++;
                        // Example: if the clock reads 1000 ms, recKey is "-1000". The first new
                        // row gets -1000 - 2 = -1002 and the second -1003, so keys within one
                        // confirm never repeat.
                        final BigDecimal key = new BigDecimal(recKey).subtract(new BigDecimal(i + 1 + ""));

                        hqPoPoolLogNew = new HqPoPoolLog();
                        hqPoPoolLogNew.setRecKey(key);
                        hqPoPoolLogNew.setOrgId(applicationHomeVariable.getHomeOrgId());
                        hqPoPoolLogNew.setLocId(applicationHomeVariable.getHomeLocId());
                        // Item fields come from the reread STKMAS row; supplier, currency and
                        // price fields come from the bound bean.
                        hqPoPoolLogNew.setStkId(stkmas.getStkId());
                        hqPoPoolLogNew.setName(stkmas.getName());
                        hqPoPoolLogNew.setShopId(shopId);
                        hqPoPoolLogNew.setStkQty(assignedQty);
                        hqPoPoolLogNew.setUomId(stkmas.getUomId());
                        hqPoPoolLogNew.setLineType('S');
                        hqPoPoolLogNew.setModel(stkmas.getModel());
                        hqPoPoolLogNew.setStkattr1Id(stkmas.getStkattr1Id());
                        hqPoPoolLogNew.setStkattr2Id(stkmas.getStkattr2Id());
                        hqPoPoolLogNew.setStkattr3Id(stkmas.getStkattr3Id());
                        hqPoPoolLogNew.setStkattr4Id(stkmas.getStkattr4Id());
                        hqPoPoolLogNew.setStkattr5Id(stkmas.getStkattr5Id());
                        hqPoPoolLogNew.setSuppId(componentBindingSource.getSuppId());
                        hqPoPoolLogNew.setSuppName(componentBindingSource.getSuppName());
                        hqPoPoolLogNew.setCurrId(componentBindingSource.getCurrId());
                        hqPoPoolLogNew.setCurrRate(componentBindingSource.getCurrRate());
                        hqPoPoolLogNew.setNetPrice(componentBindingSource.getNetPrice());
                        hqPoPoolLogNew.setDiscNum(componentBindingSource.getDiscNum());
                        hqPoPoolLogNew.setDiscChr(componentBindingSource.getDiscChr());
                        hqPoPoolLogNew.setListPrice(componentBindingSource.getListPrice());
                        hqPoPoolLogNew.setPbCode(componentBindingSource.getPbCode());
                        hqPoPoolLogNew.setPbPrice(componentBindingSource.getPbPrice());

                        hqPoPoolLogs.add(hqPoPoolLogNew);
                    } else {
                        // An existing record keeps its item fields; only the quantity and the
                        // purchase fields are replaced.
                        hqPoPoolLog.setStkQty(assignedQty);
                        hqPoPoolLog.setSuppId(componentBindingSource.getSuppId());
                        hqPoPoolLog.setSuppName(componentBindingSource.getSuppName());
                        hqPoPoolLog.setCurrId(componentBindingSource.getCurrId());
                        hqPoPoolLog.setCurrRate(componentBindingSource.getCurrRate());
                        hqPoPoolLog.setNetPrice(componentBindingSource.getNetPrice());
                        hqPoPoolLog.setDiscNum(componentBindingSource.getDiscNum());
                        hqPoPoolLog.setDiscChr(componentBindingSource.getDiscChr());
                        hqPoPoolLog.setListPrice(componentBindingSource.getListPrice());
                        hqPoPoolLog.setPbCode(componentBindingSource.getPbCode());
                        hqPoPoolLog.setPbPrice(componentBindingSource.getPbPrice());

                        hqPoPoolLogs.add(hqPoPoolLog);
                    }
                }
            }
            // Deletes run before saves, and each call is skipped when its list is empty.
            if (delHqPoPoolLogs.size() > 0) {
                EpbApplicationUtility.removeEntityBeanWithRecKey(delHqPoPoolLogs);
            }
            if (hqPoPoolLogs.size() > 0) {
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(hqPoPoolLogs);
            }

            // Reloads the log table for the item that is still selected, so the saved rows appear.
            showDetail();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doViewLogButtonActionPerformed() {
        try {

            // Opens the log dialog with this frame's home values. The outcome flags are read as
            // soon as setVisible returns.
            final HqPoPoolLogDialog hqPoPoolLogDialog = new HqPoPoolLogDialog(applicationHomeVariable);
            hqPoPoolLogDialog.setLocationRelativeTo(null);
            hqPoPoolLogDialog.setVisible(true);
            // When nothing was generated, the screen is refreshed only if the dialog reports
            // changes, by reloading the log rows and shop rows of the current item.
            if (!hqPoPoolLogDialog.isGenerated()) {
                if (hqPoPoolLogDialog.isModified()) {
                    showDetail();
                    setupShopInfo();
                }
                return;
            }

            final EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
            final EpbTableModel hqPoPoolLogEpbTableModel = (EpbTableModel) hqPoPoolLogTable.getModel();
            final EpbTableModel jTableCacheEpbTableModel = (EpbTableModel) jTableCache.getModel();
            final EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) invStoreAttrTable.getModel();
            // After generation everything is cleared: the hidden cache, shop, log and stock
            // tables, the search text and the picture. The bean is reset to the home currency with
            // zero rate and prices and a "0%" discount.
            jTableCacheEpbTableModel.cleanUp();
            invStoreAttrEpbTableModel.cleanUp();
            hqPoPoolLogEpbTableModel.cleanUp();
            stkmasEpbTableModel.cleanUp();
            searchTextField.setText("");
            pictureLabel.setIcon(null);
            componentBindingSource.setSuppId(null);
            componentBindingSource.setSuppName(null);
            componentBindingSource.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
            componentBindingSource.setCurrRate(new BigDecimal("0"));
            componentBindingSource.setNetPrice(new BigDecimal("0"));
            componentBindingSource.setDiscChr("0%");
            componentBindingSource.setDiscNum(new BigDecimal("0"));
            componentBindingSource.setListPrice(new BigDecimal("0"));
            componentBindingSource.setPbCode(null);
            componentBindingSource.setPbPrice(null);

            // The bean's new values reach the fields only through this refresh.
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREHQ.class.getSimpleName(), "MSG_ID_11", "Generate success", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Called from the internal-frame closing event. Because initComponents sets
     * DO_NOTHING_ON_CLOSE, the dispose here is what actually closes the frame, after the models
     * are cleaned and the fetch thread is interrupted. A throw before dispose leaves the frame
     * open and shows the error.
     */
    private void doFormWindowClosing() {
        try {
            ((EpbTableModel) jTableCache.getModel()).cleanUp();
            ((EpbTableModel) invStoreAttrTable.getModel()).cleanUp();
            ((EpbTableModel) hqPoPoolLogTable.getModel()).cleanUp();
            ((EpbTableModel) stkmasTable.getModel()).cleanUp();
            if (invStoreAttrGetterThread != null) {
                invStoreAttrGetterThread.interrupt();
            }
            ((EpbTableModel) invStoreAttrTable.getModel()).cleanUp();
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Handles a settled stock selection: it fills the purchase bean, reloads the log and shop
     * tables, turns Confirm on or off and loads the picture.
     */
    private final class StkmasTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Events sent while the selection is still being dragged are ignored; only the
                // final one is handled.
                if(e.getValueIsAdjusting()) {
                    return;
                }

                EpbTableModel stkmasEpbTableModel = (EpbTableModel)stkmasTable.getModel();
                EpbTableModel hqPoPoolLogEpbTableModel = (EpbTableModel)hqPoPoolLogTable.getModel();

                int modelIndex = getModelIndex(stkmasTable);

                // Zero or several selected rows count as none: the picture is cleared, Confirm is
                // disabled and the log table is emptied. The shop table is left as it was.
                if(modelIndex == -1) {
                    loadPicture(null);
                    confirmButton.setEnabled(false);
                    hqPoPoolLogEpbTableModel.cleanUp();
                } else {
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String locId = applicationHomeVariable.getHomeLocId();
                    Date today = new Date();

                    Map<String, Object> stkmasColumnToValueMapping = stkmasEpbTableModel.getColumnToValueMapping(modelIndex);

                    String stkId = stkmasColumnToValueMapping.get("STK_ID") == null ? null : (String)stkmasColumnToValueMapping.get("STK_ID");

                    Stkmas stkmas = getStkmas(stkId);

                    // Supplier info is requested for the home org and location, today and this
                    // item, with 1 for each of the three numeric arguments and true for the flag.
                    SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(orgId, locId, today, stkId,
                                                                        new BigDecimal("1"), new BigDecimal("1"), new BigDecimal("1"),
							true);

                    // With no supplier info, the form gets the home currency and its current rate,
                    // no supplier, zero prices and a "0%" discount.
                    if(suppInfoBean == null) {
                        String currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                        BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, today);

                        componentBindingSource.setCurrId(currId);
                        componentBindingSource.setCurrRate(currRate);

                        componentBindingSource.setSuppId(null);
                        componentBindingSource.setSuppName(null);
                        componentBindingSource.setNetPrice(new BigDecimal("0"));
                        componentBindingSource.setDiscChr("0%");
                        componentBindingSource.setDiscNum(new BigDecimal("0"));
                        componentBindingSource.setListPrice(new BigDecimal("0"));
                        componentBindingSource.setPbCode(null);
                        componentBindingSource.setPbPrice(null);
                    } else {
                        // With supplier info, a blank currency falls back to the home currency.
                        // The rate is then looked up for that currency today rather than taken
                        // from the info.
                        String currId = (suppInfoBean.getCurrId() == null || "".equals(suppInfoBean.getCurrId())) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : suppInfoBean.getCurrId();
                        BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, today);

                        componentBindingSource.setCurrId(currId);
                        componentBindingSource.setCurrRate(currRate);
                        componentBindingSource.setSuppId(suppInfoBean.getSuppId());

                        // The supplier name is read again from SUPPLIER in the home org; an
                        // unknown supplier leaves the name null.
                        Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppInfoBean.getSuppId(), orgId}));
                        if(supplier == null) {
                            componentBindingSource.setSuppName(null);
                        } else {
                            componentBindingSource.setSuppName(supplier.getName());
                        }
                        componentBindingSource.setNetPrice(suppInfoBean.getNetPrice());
                        componentBindingSource.setDiscChr(suppInfoBean.getDiscChr());
                        componentBindingSource.setDiscNum(suppInfoBean.getDiscNum());
                        componentBindingSource.setListPrice(suppInfoBean.getNetPrice());
                        componentBindingSource.setPbCode(suppInfoBean.getPbCode());
                        componentBindingSource.setPbPrice(suppInfoBean.getPbPrice());
                    }

                    // showDetail and setupShopInfo both read the current selection, so they run
                    // while this row is still selected. The shop query's completion then fills the
                    // assigned quantities and starts the stock fetch.
                    showDetail();
                    confirmButton.setEnabled(true);
                    loadPicture(stkmas.getStkId());
                    setupShopInfo();
                    // The bean was filled above, and this refresh puts its values into the fields
                    // last.
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
                }
            } catch(Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Copies the purchase values of a selected log row into the form, so they can be reused or
     * adjusted before Confirm.
     */
    private final class HqPoPoolLogTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {
                if(e.getValueIsAdjusting()) {
                    return;
                }

                EpbTableModel hqPoPoolLogEpbTableModel = (EpbTableModel)hqPoPoolLogTable.getModel();

                int modelIndex = getModelIndex(hqPoPoolLogTable);

                // Without exactly one selected log row, the form is left unchanged.
                if(modelIndex == -1) {
                    return;
                }

                Map<String, Object> columnToValueMapping = hqPoPoolLogEpbTableModel.getColumnToValueMapping(modelIndex);

                // Each column is cast straight to its type. A null cell becomes null in the bean,
                // which clears the matching field on refresh.
                String currId = columnToValueMapping.get("CURR_ID") == null ? null : (String)columnToValueMapping.get("CURR_ID");
                BigDecimal currRate = columnToValueMapping.get("CURR_RATE") == null ? null : (BigDecimal)columnToValueMapping.get("CURR_RATE");
                String suppId = columnToValueMapping.get("SUPP_ID") == null ? null : (String)columnToValueMapping.get("SUPP_ID");
                String suppName = columnToValueMapping.get("SUPP_NAME") == null ? null : (String)columnToValueMapping.get("SUPP_NAME");
                BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? null : (BigDecimal)columnToValueMapping.get("LIST_PRICE");
                String discChr = columnToValueMapping.get("DISC_CHR") == null ? null : (String)columnToValueMapping.get("DISC_CHR");
                BigDecimal discNum = columnToValueMapping.get("DISC_NUM") == null ? null : (BigDecimal)columnToValueMapping.get("DISC_NUM");
                BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? null : (BigDecimal)columnToValueMapping.get("NET_PRICE");
                String pbCode = columnToValueMapping.get("PB_CODE") == null ? null : (String)columnToValueMapping.get("PB_CODE");
                BigDecimal pbPrice = columnToValueMapping.get("PB_PRICE") == null ? null : (BigDecimal)columnToValueMapping.get("PB_PRICE");

                componentBindingSource.setCurrId(currId);
                componentBindingSource.setCurrRate(currRate);
                componentBindingSource.setSuppId(suppId);
                componentBindingSource.setSuppName(suppName);
                componentBindingSource.setNetPrice(netPrice);
                componentBindingSource.setDiscChr(discChr);
                componentBindingSource.setDiscNum(discNum);
                componentBindingSource.setListPrice(listPrice);
                componentBindingSource.setPbCode(pbCode);
                componentBindingSource.setPbPrice(pbPrice) ;
                // Pushes all ten bean values to their bound fields in one step.
                EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
            } catch(Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Lets the Up and Down keys move a single stock selection round the table in a cycle; all
     * other keys are ignored.
     */
    private final class SearchTextFieldKeyAdapter extends KeyAdapter {
        @Override
        public void keyPressed(KeyEvent e) {
            try {
                if(e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_DOWN) {
                    return;
                }

                // An empty table has nothing to select.
                if(stkmasTable.getRowCount() == 0) {
                    return;
                }

                // When every row is selected there is nothing to move to.
                if(stkmasTable.getRowCount() == stkmasTable.getSelectedRowCount()) {
                    return;
                }

                if(stkmasTable.getSelectedRowCount() == 0) {
                    // With nothing selected, Up picks the last row and Down the first.
                    int selectedRowIndex = (e.getKeyCode() == KeyEvent.VK_UP ? stkmasTable.getRowCount() - 1 : 0);
                    stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                } else {
                    // With one or more rows selected, getSelectedRow gives the lowest. Example
                    // with 5 rows: Up from row 0 gives (0 - 1 + 5) % 5 = 4, and Down from row 4
                    // gives (4 + 1 + 5) % 5 = 0. Adding the row count keeps the value non-negative
                    // before the modulo.
                    int selectedRowIndex = (stkmasTable.getSelectedRow() + (e.getKeyCode() == KeyEvent.VK_UP ? -1 : 1) + stkmasTable.getRowCount()) % stkmasTable.getRowCount();
                    stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                }
            } catch(Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Returns the STKMAS row for the id, matched on STK_ID alone with no org filter. It returns
     * null for a blank id, for no match and for a failed query; a failure is also shown to the
     * user.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            if(stkId == null || "".equals(stkId)) {
                return null;
            }

            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));

            if(stkmas == null) {
                return null;
            } else {
                return stkmas;
            }
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

            return null;
        }
    }

    /**
     * Returns the model row of the one selected row, or -1 when zero or several rows are selected.
     * Converting from view to model keeps the index right when the table is sorted or filtered.
     */
    private int getModelIndex(JTable jtable) {

        if(jtable.getSelectedRowCount() != 1) {
            return -1;
        }

        int rowIndex = jtable.getSelectedRow();
        int modelIndex = jtable.convertRowIndexToModel(rowIndex);

        return modelIndex;
    }

    /**
     * Copies, by column name, every column of the source model from the source row into the target
     * map, overwriting the target's values. A name that is absent from the source map puts null.
     */
    private void tryToCopyColumnToValueMapping(EpbTableModel epbTableModel, Map<String, Object> columnToValueMapping, EpbTableModel epbTableModelTarge, Map<String, Object> columnToValueMappingTarge) {
        try {
            for(int i = 0; i < epbTableModel.getColumnCount(); i++) {
                String columnName = epbTableModel.getColumnName(i);
                columnToValueMappingTarge.put(columnName, columnToValueMapping.get(columnName));
            }
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Empties the log table first, so it stays empty when no single item with an id is selected.
     * Otherwise it queries that item's HQ_PO_POOL_LOG rows in the home org whose REC_KEY_REF is
     * null, ordered by SHOP_ID.
     */
    private void showDetail() {
        try {
            EpbTableModel stkmasEpbTableModel = (EpbTableModel)stkmasTable.getModel();
            EpbTableModel hqPoPoolLogEpbTableModel = (EpbTableModel)hqPoPoolLogTable.getModel();

            hqPoPoolLogEpbTableModel.cleanUp();

            int modelIndex = getModelIndex(stkmasTable);

            if(modelIndex == -1) {
                return;
            }

            Map<String, Object> stkmasColumnToValueMapping = stkmasEpbTableModel.getColumnToValueMapping(modelIndex);

            String stkId = stkmasColumnToValueMapping.get("STK_ID") == null ? null : (String)stkmasColumnToValueMapping.get("STK_ID");

            if(stkId == null) {
                return;
            }

            // The trailing columns are constants or aliases: SHOP_ID as SHOP_NAME, zero costs and
            // retail prices, and a null retail discount text. postInit hands them to
            // procurehqRenderingConvertor for display. The third condition is raw text starting
            // with a backspace character, paired with a null operator and a null value, the same
            // form as the other raw clauses in this class.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("HQ_PO_POOL_LOG",
                                                                        new String[]{"SHOP_ID", "STK_ID", "NAME", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "DISC_NUM", "NET_PRICE", "SUPP_ID", "SUPP_NAME", "CURR_ID", "CURR_RATE", "LINE_TYPE", "MODEL", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "REF_STK_ID", "ORG_ID", "LOC_ID", "EMP_ID", "USER_ID", "SITE_NUM", "REC_KEY_REF", "REC_KEY", "PB_CODE", "PB_PRICE", "SHOP_ID AS SHOP_NAME", "0.0 AS STD_COST", "0.0 AS RETAIL_LIST_PRICE", "NULL AS RETAIL_DISC_CHR", "0.0 AS RETAIL_DISC_NUM", "0.0 AS RETAIL_NET_PRICE"},
                                                                        new String[]{"ORG_ID", "STK_ID", "\bREC_KEY_REF IS NULL OR REC_KEY_REF = NULL"},
                                                                        new String[]{"=", "=", null},
                                                                        new Object[]{applicationHomeVariable.getHomeOrgId(), stkId, null},
                                                                        null,
                                                                        null,
                                                                        new String[]{"SHOP_ID"},
                                                                        new boolean[]{true});
            hqPoPoolLogEpbTableModel.query(sql);
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Empties the shop table and, for the selected item, queries POS_SHOP_MAS for shops of the
     * entered shop type that this user may see. InvStoreAttrTableDataModelListener handles the
     * query's completion.
     */
    private void setupShopInfo() {
        try {
            EpbTableModel stkmasEpbTableModel = (EpbTableModel)stkmasTable.getModel();
            EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel)invStoreAttrTable.getModel();

            invStoreAttrEpbTableModel.cleanUp();

            int modelIndex = getModelIndex(stkmasTable);

            if(modelIndex == -1) {
                return;
            }

            Map<String, Object> stkmasColumnToValueMapping = stkmasEpbTableModel.getColumnToValueMapping(modelIndex);

            String stkId = stkmasColumnToValueMapping.get("STK_ID") == null ? null : (String)stkmasColumnToValueMapping.get("STK_ID");

            if(stkId == null) {
                return;
            }

            String orgId = applicationHomeVariable.getHomeOrgId();
            String userId = applicationHomeVariable.getHomeUserId();
            // Quotes are doubled because ids are written straight into the SQL text: an id
            // containing O'K becomes O''K.
            String quotedOrgId = orgId == null ? "" : orgId.replace("'", "''");
            String shopClause;
                    // Admins see every shop of the org. Other users see only shops at a location
                    // linked to them in EP_USER_LOC, or shops linked to them directly in
                    // EP_USER_SHOP.
                    boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
                    if(isAdmin) {
                        shopClause = "\bORG_ID = '" + quotedOrgId + "'";
                    } else {
                        String viewShop = "SHOP_ID IN (SELECT A.SHOP_ID FROM POS_SHOP_MAS A,EP_USER_LOC B WHERE A.LOC_ID = B.LOC_ID AND B.USER_ID = '" + (userId == null ? "" : userId.replace("'", "''")) + "')"
                                          + " OR SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = '" + (userId == null ? "" : userId.replace("'", "''")) + "')";
                        shopClause = "\bORG_ID = '" + quotedOrgId + "' AND (" + viewShop + ")";
                    }
            // ASSIGNED_QTY and the stock figures are selected as 0.0 placeholders. The shop-table
            // listener fills ASSIGNED_QTY and the cache listener fills the stock figures
            // afterwards.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POS_SHOP_MAS",
                                                                        new String[]{"SHOP_ID", "SHOP_NAME", "SHOPTYPE_ID", "0.0 AS ASSIGNED_QTY", "STORE_ID", "STORE_ID AS STORE_NAME", "0.0 AS STK_QTY", "0.0 AS ATP_QTY", "0.0 AS ATD_QTY", "0.0 AS PO_QTY", "0.0 AS PR_QTY", "0.0 AS WO_QTY", "0.0 AS TRN_QTY", "0.0 AS RES_QTY", "0.0 AS RESDO_QTY", "0.0 AS LOCATE_QTY", "0.0 AS BO_QTY", "0.0 AS TOTAL_IN_QTY", "0.0 AS TOTAL_SELL_QTY", "0.0 AS TOTAL_OTHERIN_QTY", "0.0 AS TOTAL_OTHEROUT_QTY", "ORG_ID", "LOC_ID"},
                                                                        new String[]{"SHOPTYPE_ID", shopClause},
                                                                        new String[]{"=", null},
                                                                        new Object[]{shoptypeIdTextField.getText(), null},
                                                                        null,
                                                                        null,
                                                                        new String[]{"SHOP_ID"},
                                                                        new boolean[]{true});
            invStoreAttrEpbTableModel.query(sql);
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JButton confirmButton;

    /**
     * Builds the extra STKMAS conditions from the stock, brand and eight category filters. The
     * result is empty or starts with " AND ", because the caller appends it right after the status
     * condition.
     */
    private String getStkClause() {
    	String stk_id_clause = stkIdCollectorButton.getSelectedKeysInClause();
    	String brand_id_clause = brandIdCollectorButton.getSelectedKeysInClause();
    	String cat1_id_clause = cat1IdCollectorButton.getSelectedKeysInClause();
    	String cat2_id_clause = cat2IdCollectorButton.getSelectedKeysInClause();
    	String cat3_id_clause = cat3IdCollectorButton.getSelectedKeysInClause();
    	String cat4_id_clause = cat4IdCollectorButton.getSelectedKeysInClause();
    	String cat5_id_clause = cat5IdCollectorButton.getSelectedKeysInClause();
    	String cat6_id_clause = cat6IdCollectorButton.getSelectedKeysInClause();
    	String cat7_id_clause = cat7IdCollectorButton.getSelectedKeysInClause();
    	String cat8_id_clause = cat8IdCollectorButton.getSelectedKeysInClause();
    	
    	String stk_clause = "";
    	String brand_clause = "";
    	String cat1_clause = "";
    	String cat2_clause = "";
    	String cat3_clause = "";
    	String cat4_clause = "";
    	String cat5_clause = "";
    	String cat6_clause = "";
    	String cat7_clause = "";
    	String cat8_clause = "";
    	
    	// STK ID
    	if (stk_id_clause != null && !stk_id_clause.isEmpty()) {
    		// A collected set of stock ids wins, and both single-value stock rows are then
    		// ignored.
    		stk_clause = " AND " + stk_id_clause;
    	} else {
    	    if (stkIdTextField.getText() != null && stkIdTextField.getText().length() > 0) {
                // The operator text comes straight from the combo box and is placed before the
                // quoted value with no space: ">=" and "A01" give " AND STK_ID >='A01'". When both
                // rows are filled, the second condition is added as well, giving a range.
                stk_clause = " AND STK_ID " + stkIdComboBox.getSelectedItem().toString() + "'" + stkIdTextField.getText().replace("'", "''") + "'";
            }

            if (stkId2TextField.getText() != null && stkId2TextField.getText().length() > 0) {
                stk_clause = stk_clause + " AND STK_ID " + stkId2ComboBox.getSelectedItem().toString() + "'" + stkId2TextField.getText().replace("'", "''") + "'";
            }
    	}
    	
    	// BRAND ID
    	if (brand_id_clause != null && !brand_id_clause.isEmpty()) {
    		// Collected brand keys are used exactly as the collector returns them. Otherwise the
    		// typed id is matched with LIKE, so "B%" matches every brand that starts with B.
    		brand_clause = brand_id_clause;
    	} else if (brandIdTextField.getText()!=null && brandIdTextField.getText().length()>0) {
            brand_clause = "BRAND_ID LIKE '" + brandIdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 1 ID
    	if (cat1_id_clause != null && !cat1_id_clause.isEmpty()) {
    		// Each category repeats the brand rule: the collector's IN clause first, otherwise a
    		// LIKE on the typed id, otherwise no condition.
    		cat1_clause = cat1_id_clause;
    	} else if (cat1IdTextField.getText()!=null && cat1IdTextField.getText().length()>0) {
            cat1_clause = "CAT1_ID LIKE '" + cat1IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 2 ID
    	if (cat2_id_clause != null && !cat2_id_clause.isEmpty()) {
    		cat2_clause = cat2_id_clause;
    	} else if (cat2IdTextField.getText()!=null && cat2IdTextField.getText().length()>0) {
            cat2_clause = "CAT2_ID LIKE '" + cat2IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 3 ID
    	if (cat3_id_clause != null && !cat3_id_clause.isEmpty()) {
    		cat3_clause = cat3_id_clause;
    	} else if (cat3IdTextField.getText()!=null && cat3IdTextField.getText().length()>0) {
            cat3_clause = "CAT3_ID LIKE '" + cat3IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 4 ID
    	if (cat4_id_clause != null && !cat4_id_clause.isEmpty()) {
    		cat4_clause = cat4_id_clause;
    	} else if (cat4IdTextField.getText()!=null && cat4IdTextField.getText().length()>0) {
            cat4_clause = "CAT4_ID LIKE '" + cat4IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 5 ID
    	if (cat5_id_clause != null && !cat5_id_clause.isEmpty()) {
    		cat5_clause = cat5_id_clause;
    	} else if (cat5IdTextField.getText()!=null && cat5IdTextField.getText().length()>0) {
            cat5_clause = "CAT5_ID LIKE '" + cat5IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 6 ID
    	if (cat6_id_clause != null && !cat6_id_clause.isEmpty()) {
    		cat6_clause = cat6_id_clause;
    	} else if (cat6IdTextField.getText()!=null && cat6IdTextField.getText().length()>0) {
            cat6_clause = "CAT6_ID LIKE '" + cat6IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 7 ID
    	if (cat7_id_clause != null && !cat7_id_clause.isEmpty()) {
    		cat7_clause = cat7_id_clause;
    	} else if (cat7IdTextField.getText()!=null && cat7IdTextField.getText().length()>0) {
            cat7_clause = "CAT7_ID LIKE '" + cat7IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	// CATEGORY 8 ID
    	if (cat8_id_clause != null && !cat8_id_clause.isEmpty()) {
    		cat8_clause = cat8_id_clause;
    	} else if (cat8IdTextField.getText()!=null && cat8IdTextField.getText().length()>0) {
            cat8_clause = "CAT8_ID LIKE '" + cat8IdTextField.getText().replace("'", "''") + "'";
        }
    	
    	
    	// REFINE
    	stk_clause = stk_clause
    		+ ((brand_clause==null||brand_clause.length()==0)?"":" AND " + brand_clause)
    		+ ((cat1_clause==null||cat1_clause.length()==0)?"":" AND " + cat1_clause)
    		+ ((cat2_clause==null||cat2_clause.length()==0)?"":" AND " + cat2_clause)
    		+ ((cat3_clause==null||cat3_clause.length()==0)?"":" AND " + cat3_clause)
    		+ ((cat4_clause==null||cat4_clause.length()==0)?"":" AND " + cat4_clause)
    		+ ((cat5_clause==null||cat5_clause.length()==0)?"":" AND " + cat5_clause)
    		+ ((cat6_clause==null||cat6_clause.length()==0)?"":" AND " + cat6_clause)
    		+ ((cat7_clause==null||cat7_clause.length()==0)?"":" AND " + cat7_clause)
    		+ ((cat8_clause==null||cat8_clause.length()==0)?"":" AND " + cat8_clause);

        // Example: no stock filter, brand "B1" and category 2 "C2" give " AND BRAND_ID LIKE 'B1'
        // AND CAT2_ID LIKE 'C2'".
        return stk_clause;
    }

    // QUERY BUTTON ACTION PERFORMED
    private void doQueryButtonActionPerformed() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) stkmasTable.getModel();
            // The stock table is cleared before querying, so an error leaves it empty rather than
            // showing old rows.
            epbTableModel.cleanUp();

            String orgId = applicationHomeVariable.getHomeOrgId();
            // An item qualifies when its ORG_ID is null, empty, the home org, or a master org
            // listed for the home org in EP_ORG.
            String orgIdClause = "\b(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "'))";

            // STKMAS QUERY CLAUSE
            String val = searchTextField.getText();
            String val2 = getStkClause();

            String addClause = "";
            // The purchase-status lookup runs on a copy of the home values with app code STKMAS,
            // so this frame's own home values stay untouched.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            String purStatusClause = EpbCommonSysUtility.getPurItemStatus(modifiedApplicationHomeVariable);

            // A search value that is empty or just "%" is treated as no search, so only the status
            // and stock filters are applied. Any other value is used as a LIKE pattern against
            // STK_ID, NAME, MODEL and UOM_ID after its quotes are doubled, it is upper-cased and,
            // when the wildcard box is ticked, it is wrapped in %.
            if (!(val == null || "".equals(val) || "%".equals(val))) {
                // Example: a search for ab'c with the wildcard box ticked becomes %AB''C%, matched
                // against the upper-cased STK_ID, NAME, MODEL and UOM_ID.
                val = val.replace("'", "''").toUpperCase();
                if (wildcardCheckBox.isSelected()) {
                    val = "%" + val + "%";
                }
                // An empty status list puts 1=1 in its place, so the " AND ..." text that follows
                // still forms valid SQL.
                addClause = "\b" + ((purStatusClause==null||"".equals(purStatusClause))?"1=1":"STATUS_FLG IN ("+purStatusClause+") ")
                		+ " AND (UPPER(STK_ID)  LIKE '" + val + "' "
                        + "OR UPPER(NAME) LIKE '" + val + "' "
                        + "OR UPPER(MODEL) LIKE '" + val + "' "
                        + "OR UPPER(UOM_ID) LIKE '" + val + "') "
                        + val2;
            } else {
            	// An empty search or a lone "%" applies only the status and filter conditions.
            	addClause = "\b"
            			+ ((purStatusClause==null||"".equals(purStatusClause))?"1=1":"STATUS_FLG IN ("+purStatusClause+") ")
                		+ val2;
            }

            // Both conditions are raw clauses with null operators and values, and the results are
            // ordered by STK_ID.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "STKMAS",
                    new String[]{
                        "STK_ID",
                        "NAME",
                        "MODEL",
                        "UOM_ID",
                        "BRAND_ID", 
                        "CAT1_ID",
                        "CAT2_ID",
                        "CAT3_ID",
                        "CAT4_ID",
                        "CAT5_ID",
                        "CAT6_ID",
                        "CAT7_ID",
                        "CAT8_ID",
                        "STATUS_FLG",
                        "TYPE",
                        "ABC_TYPE",
                        "COST_TYPE",
                        "DLY_TYPE",
                        "LIST_PRICE",
                        "DISC_CHR",
                        "DISC_NUM",
                        "NET_PRICE",
                        "MIN_PRICE",
                        "UNIT_WEIGHT",
                        "UNIT_WEIGHT_UOM",
                        "VOLUMN",
                        "UOM_CONT_FLG",
                        "STKATTR1_ID",
                        "STKATTR2_ID",
                        "STKATTR3_ID",
                        "STKATTR4_ID",
                        "STKATTR5_ID",
                        "STKMASPUR_ID",
                        "STKMASSALE_ID",
                        "SOURCE",
                        "STD_COST",
                        "ROUND_QTY",
                        "ORG_ID",
                        "BAR_CODE1",
                        "BAR_CODE2",
                        "BATCH1_CONT_FLG",
                        "BATCH2_CONT_FLG",
                        "BATCH3_CONT_FLG",
                        "BATCH4_CONT_FLG",
                        "CREATE_DATE",
                        "CREATE_USER_ID",
                        "HS_ID",
                        "IQC_ID",
                        "LASTUPDATE",
                        "LASTUPDATE_USER_ID",
                        "LEAD_TIME",
                        "NAME_LANG",
                        "PACK_QTY",
                        "PALLET_CTN",
                        "PALLET_H",
                        "PALLET_L",
                        "PALLET_QTY",
                        "REC_KEY",
                        "REF1",
                        "REF10",
                        "REF11",
                        "REF12",
                        "REF13",
                        "REF14",
                        "REF15",
                        "REF16",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REF5",
                        "REF6",
                        "REF7",
                        "REF8",
                        "REF9",
                        "REF_DATE1",
                        "REF_DATE2",
                        "REF_DATE3",
                        "REF_DATE4",
                        "REF_FLG1",
                        "REF_FLG2",
                        "REF_FLG3",
                        "REF_FLG4",
                        "REMARK",
                        "SRN_CONT_FLG",
                        "TIME_STAMP",
                        "URL_ADDR",
                        "VOL_H",
                        "VOL_L",
                        "VOL_W",
                        "WHPACKAGE_ID",
                        "RETAIL_LIST_PRICE",
                        "RETAIL_DISC_CHR",
                        "RETAIL_DISC_NUM",
                        "RETAIL_NET_PRICE",
                        "LINE_TYPE"
                    }, new String[]{orgIdClause, addClause}, new String[]{null, null}, new Object[]{null, null}, null, null, new String[]{"STK_ID"}, new boolean[]{true});

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * When the hidden cache finishes loading per-store sums, each cache row is copied into every
     * shop row with the same STORE_ID, so several shops sharing one store all receive that store's
     * figures.
     */
    private final class JTableCacheDataCacheModelListener
            extends DataModelAdapter {

        // DATA MODEL WORK DONE
        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                EpbTableModel invStoreAttrTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                EpbTableModel jTableCacheEpbTableModel = (EpbTableModel) jTableCache.getModel();
                EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();

                int modelIndex = getModelIndex(stkmasTable);
                // The merge is tied to the current stock selection; with none, there is nothing to
                // merge.
                if (modelIndex==-1) return;
                Map<String, Object> stkmasColumnToValueMapping = stkmasEpbTableModel.getColumnToValueMapping(modelIndex);
                String stkId = stkmasColumnToValueMapping.get("STK_ID") == null ? null : (String) stkmasColumnToValueMapping.get("STK_ID");
                if(stkId==null) return;

                for (int i = 0; i < jTableCacheEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> jTableCacheColumnToValueMapping = jTableCacheEpbTableModel.getColumnToValueMapping(i);
                    String cacheStoreId = jTableCacheColumnToValueMapping.get("STORE_ID") == null ? "" : (String) jTableCacheColumnToValueMapping.get("STORE_ID");
                    String cacheStkId = jTableCacheColumnToValueMapping.get("STK_ID") == null ? "" : (String) jTableCacheColumnToValueMapping.get("STK_ID");
                    // A cache row for a different item ends the merge at once, for example when
                    // the selection changed after the fetch started; rows after it are not
                    // examined.
                    if (!cacheStkId.equals(stkId)){
                        return;
                    }

                    for (int j = 0; j < invStoreAttrTableModel.getRowCount(); j++) {
                        Map<String, Object> invStoreAttrColumnToValueMapping = invStoreAttrTableModel.getColumnToValueMapping(j);
                        String shopStoreId = invStoreAttrColumnToValueMapping.get("STORE_ID") == null ? "" : (String) invStoreAttrColumnToValueMapping.get("STORE_ID");
                        if(cacheStoreId.equals(shopStoreId)){
                        	// Every cache column, STK_ID and the quantity sums included,
                        	// overwrites the shop row's value, replacing the 0.0 placeholders set
                        	// by setupShopInfo.
                        	tryToCopyColumnToValueMapping(jTableCacheEpbTableModel, jTableCacheColumnToValueMapping, invStoreAttrTableModel, invStoreAttrColumnToValueMapping);
                        	invStoreAttrTableModel.setRow(j, invStoreAttrColumnToValueMapping);
                        }
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Follows each shop-table query. It fills assigned quantities from the logs, starts the
     * stock-figure fetch and controls whether ASSIGNED_QTY can be edited.
     */
    private final class InvStoreAttrTableDataModelListener
            extends DataModelAdapter {

        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                EpbTableModel invStoreAttrTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                applicationHomeVariable.getHomeOrgId();
                EpbTableModel epbTableModel = (EpbTableModel) stkmasTable.getModel();

                int modelIndex = getModelIndex(stkmasTable);
                if (modelIndex!=-1) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                	String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                    if (stkId != null) {
                        BigDecimal total = new BigDecimal("0");
                        
                        // Show PO Total Quantity
                        List<HqPoPoolLog> hqPoPoolLogs = EpbApplicationUtility.getEntityBeanResultList(HqPoPoolLog.class, "SELECT * FROM HQ_PO_POOL_LOG WHERE STK_ID = ? ORDER BY STK_ID ASC", Arrays.asList(new Object[]{stkId}));
                        
                        // Logs are read for the item without any org or REC_KEY_REF filter.
                        // Example: logs of shop A = 5, B = 3 and C = 4, with C not in the table,
                        // give A 5, B 3 and a total of 8; shops without a log keep 0.0.
                        if (hqPoPoolLogs != null) {
	                        for (HqPoPoolLog hqPoPoolLog : hqPoPoolLogs) {
	                        	BigDecimal comStkQty = hqPoPoolLog.getStkQty() == null ? new BigDecimal("0") : hqPoPoolLog.getStkQty();
	                        	
	                        	String toShopId = hqPoPoolLog.getShopId() == null ? "" : hqPoPoolLog.getShopId();
	                        	
	                        	// Quantity assign by shop id
                                for (int i = 0; i < invStoreAttrTableModel.getRowCount(); i++) {
                                	Map<String, Object> columnToValueMappingForInvStoreAttr = invStoreAttrTableModel.getColumnToValueMapping(i);
                                	String toShopIdForInvStoreAttr = columnToValueMappingForInvStoreAttr.get("SHOP_ID") == null ? "" : columnToValueMappingForInvStoreAttr.get("SHOP_ID").toString();
                                	
                                	if (toShopId.equals(toShopIdForInvStoreAttr)) {
                                		// When two logs name the same shop, the cell ends up with
                                		// the later one's quantity, while the total adds both.
                                		columnToValueMappingForInvStoreAttr.put("ASSIGNED_QTY", comStkQty);
                                		invStoreAttrTableModel.setRow(i, columnToValueMappingForInvStoreAttr);
                                		total = total.add(comStkQty);
                                	}
                                }
	                        }
	                        
	                        // The total is written only when the log list is non-null; otherwise
	                        // the previous text stays.
	                        String totalText = EpbSharedObjects.getQuantityFormat().format(total);
	                        totalQtyTextField.setText(totalText);
                        }
                    }
                }
                
                // A fetch still running from an earlier load is interrupted before a new one
                // starts, so only one is tracked.
                if (invStoreAttrGetterThread!=null) {
                    invStoreAttrGetterThread.interrupt();
                }

                // The new thread reads the selected stock row when it runs, not when it is
                // created.
                invStoreAttrGetterThread = new InvStoreAttrGetterThread();
                invStoreAttrGetterThread.start();
                // Editing opens only after a completed load, so edits go to rows that have their
                // assigned quantities filled in.
                enableEditing(true); // Enabled editing ASSIGNED_QTY column
                
                // The first shop row is selected whenever the list is not empty.
                if (invStoreAttrTableModel.getRowCount()>0) {
                    invStoreAttrTable.getSelectionModel().setSelectionInterval(0, 0);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        // DATA MODEL WORK CANCELLED
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
            // A cancelled load leaves ASSIGNED_QTY read-only until the next load completes.
            enableEditing(false);
        }

        // DATA MODEL WORK STARTED
        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
            // ASSIGNED_QTY is locked as soon as a load starts, so no edit lands on rows that are
            // about to be replaced.
            enableEditing(false);
        }

        // ENABLE EDITING
        private void enableEditing(boolean enabled) {
            try {
                EpbTableModel storesTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                storesTableModel.setColumnEditable("ASSIGNED_QTY", enabled);
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();

    /**
     * Called by the cell-editor listener only for real changes. Only an ASSIGNED_QTY change
     * recomputes the total; other columns are ignored.
     */
    private void columnUpdated(int modelIndex, String columnName, Object value, Map<String, Object> row) {
        if ("ASSIGNED_QTY".equals(columnName)) {
            calculateTotal();
        }        
    }

    // loads the per-store stock figures of the selected stock item into the cache table
    private final class InvStoreAttrGetterThread extends Thread {
        @Override
        public void run() {
            // Clears the cache first, then queries INV_STORE_ATTR sums per store for the selected
            // item and the home org. The cache model's completion listener merges the results into
            // the shop table.
            try {
                EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
                final EpbTableModel cacheEpbTableModel = (EpbTableModel) jTableCache.getModel();
                cacheEpbTableModel.cleanUp();
                final int modelIndex = getModelIndex(stkmasTable);
                if (modelIndex == -1) {
                    return;
                }
                final Map<String, Object> stkmasColumnToValueMapping = stkmasEpbTableModel.getColumnToValueMapping(modelIndex);
                final String stkId = stkmasColumnToValueMapping.get("STK_ID") == null ? null : (String) stkmasColumnToValueMapping.get("STK_ID");
                if (stkId == null) {
                    return;
                }
                // A null org id is appended as the text null, giving ORG_ID = 'null' in the SQL.
                final String orgId = applicationHomeVariable.getHomeOrgId();
                String sql = new StringBuilder()
                        .append("SELECT STORE_ID,STK_ID,SUM(STK_QTY) AS STK_QTY,SUM(ATP_QTY) AS ATP_QTY,SUM(ATD_QTY) AS ATD_QTY,SUM(PO_QTY) AS PO_QTY,SUM(PR_QTY) AS PR_QTY,SUM(WO_QTY) AS WO_QTY,")
                        .append("SUM(TRN_QTY) TRN_QTY,SUM(RES_QTY) AS RES_QTY,SUM(RESDO_QTY) AS RESDO_QTY,SUM(LOCATE_QTY) AS LOCATE_QTY,SUM(BO_QTY) AS BO_QTY,")
                        .append("SUM(TOTAL_IN_QTY) AS TOTAL_IN_QTY,SUM(TOTAL_SELL_QTY) AS TOTAL_SELL_QTY,SUM(TOTAL_OTHERIN_QTY) AS TOTAL_OTHERIN_QTY,SUM(TOTAL_OTHEROUT_QTY) AS TOTAL_OTHEROUT_QTY ")
                        .append("FROM INV_STORE_ATTR WHERE ORG_ID = '")
                        .append(orgId == null ? null : orgId.replace("'", "''"))
                        .append("' AND STK_ID = '")
                        .append(stkId.replace("'", "''"))
                        .append("' ")
                        .append("GROUP BY STORE_ID,STK_ID")
                        .toString();
                // The query runs through the cache table's online model, and its completion is
                // reported to JTableCacheDataCacheModelListener.
                cacheEpbTableModel.query(sql);
            } catch (Throwable ex) {
            	// Interrupts come from a newer shop load or from closing the frame, so an
            	// InterruptedException is only printed to standard error, with no dialog.
            	if (ex instanceof InterruptedException) {
            		System.err.println(ex);
            		return;
            	}
            	
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }            
        }
    }

    /**
     * Passes finished edits that changed a value on to columnUpdated.
     */
    private final class InvStoreAttrTableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                // The event source is cast to EpbCellEditor, so this listener works only with
                // editors of that type.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                
                // A change is null to a value, a value to null, or two values that are not equal
                // by equals. Values equal in amount but not by equals, such as BigDecimal 1.0 and
                // 1.00, therefore count as a change.
                if (
                        (originalValue == null && editedValue != null) 
                        || 
                        (originalValue != null && editedValue == null) 
                        ||
                        (originalValue != null && editedValue != null && !originalValue.equals(editedValue))
                   ) {
                    columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                }                
                
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }            
        }

        /**
         * A cancelled edit keeps the old value, so nothing needs recalculating.
         */
        @Override
        public void editingCanceled(ChangeEvent e) {
        }
        
    }

    /**
     * Number field used to edit ASSIGNED_QTY; it adds a non-negative check to the parent's
     * validation.
     */
    private final class AssignedQtyEditor extends NumberTextField {
        @Override
        public boolean selfValidate() {
            try {
                boolean defaultResult = super.selfValidate();
                if (!defaultResult) {
                    return false;
                }
                String text = getText();
                BigDecimal assignedQty = null;
                try {
                    // Text that does not parse as a number, such as "abc", fails validation.
                    assignedQty = new BigDecimal(text.trim());
                } catch (Throwable ex) {
                    return false;
                }
                // Negative values fail: -1 is rejected, while 0 and 12.5 pass.
                if (new BigDecimal("0").compareTo(assignedQty) > 0) {
                    return false;
                }
                BigDecimal total = new BigDecimal("0");
                // The editing row is converted to a model row so the loop can skip it while
                // summing the other shops' quantities.
                int editingRowViewIndex = invStoreAttrTable.getEditingRow();
                int editingRowModelIndex = invStoreAttrTable.convertRowIndexToModel(editingRowViewIndex);
                EpbTableModel storesTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                for (int i = 0; i < storesTableModel.getRowCount(); i++) {
                    if (i != editingRowModelIndex) {
                        Map<String, Object> storesTableRow = storesTableModel.getColumnToValueMapping(i);
                        BigDecimal qty = new BigDecimal(storesTableRow.get("ASSIGNED_QTY").toString().replaceAll(",", ""));
                        total = total.add(qty);
                    }
                }
                total = total.add(assignedQty);
                return true;
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
            return false;
        }
    }

    public JLabel brandIdLabel;

    public JPanel buttonPanel;

    public JLabel cat1IdLabel;

    public JLabel cat2IdLabel;

    public JLabel cat3IdLabel;

    public JLabel cat4IdLabel;

    public JLabel cat5IdLabel;

    public JLabel cat6IdLabel;

    public JLabel cat7IdLabel;

    public JLabel cat8IdLabel;

    public JLabel currIdLabel;

    public JLabel discLabel;

    private JLabel dualLabel3;

    private JLabel dualLabel4;

    public JLabel dualLabel7;

    public JLabel dualLabel8;

    public JPanel hqPoPoolLogPane;

    public JScrollPane hqPoPoolLogScrollPane;

    public JScrollPane invStoreAttrScrollPane;

    public JLabel listPriceLabel;

    public JPanel lowerPanel;

    public JPanel mainPanel;

    public JLabel netPriceLabel;

    public JPanel purchaseInfoPanel;

    public JButton queryButton;

    private JPanel queryJPanel;

    private JScrollPane queryJScrollPane;

    public JLabel searchLabel;

    public JPanel searchPanel;

    public JLabel shoptypeIdLabel;

    public JLabel stkId2Label;

    public JLabel stkIdLabel;

    public JPanel stkmasPooPanel;

    public JScrollPane stkmasScrollPane;

    public JPanel storePanel;

    public JLabel suppIdLabel;

    public JLabel suppNameLabel;

    public JLabel totalQtyLabel;

    public JPanel upperPanel;

    public JSplitPane verticalSplitPane1;

    public JButton viewLogButton;

    public JCheckBox wildcardCheckBox;

    public PROCUREHQ() {
        // Passing null makes preInit read the home values from the shared session.
        this(null);
    }

    public PROCUREHQ(ApplicationHomeVariable applicationHomeVariable) {
        // The order is fixed: preInit fills the home values, initComponents builds the components
        // and bindings, and postInit wires models and listeners onto them.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Builds every component, the READ_WRITE bindings and the layouts. It also creates
     * bindingGroup and componentBindingSource, which postInit and every listener use.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();

        // A fresh, never-persisted HqPoPoolLog that serves only as the form's backing bean.
        componentBindingSource = new HqPoPoolLog();

        mainPanel = new JPanel();
        verticalSplitPane1 = new JSplitPane();
        searchPanel = new JPanel();
        queryJScrollPane = new JScrollPane();
        queryJPanel = new JPanel();
        dualLabel7 = new JLabel();
        dualLabel8 = new JLabel();
        searchLabel = new JLabel();
        searchTextField = new JTextField();
        wildcardCheckBox = new JCheckBox();
        shoptypeIdLabel = new JLabel();
        shoptypeIdTextField = new JTextField();
        shoptypeIdLovButton = new GeneralLovButton();
        stkIdLabel = new JLabel();
        stkId2Label = new JLabel();
        stkId2ComboBox = new JComboBox<>();
        stkIdComboBox = new JComboBox<>();
        stkIdTextField = new JTextField();
        stkId2TextField = new JTextField();
        stkName2TextField = new JTextField();
        stkNameTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        stkId2LovButton = new GeneralLovButton();
        stkIdCollectorButton = new GeneralCollectorButton();
        brandIdLabel = new JLabel();
        brandIdTextField = new JTextField();
        brandNameTextField = new JTextField();
        brandIdLovButton = new GeneralLovButton();
        brandIdCollectorButton = new GeneralCollectorButton();
        cat1IdLabel = new JLabel();
        cat1IdTextField = new JTextField();
        cat1NameTextField = new JTextField();
        cat1IdLovButton = new GeneralLovButton();
        cat1IdCollectorButton = new GeneralCollectorButton();
        cat3IdLabel = new JLabel();
        cat3IdTextField = new JTextField();
        cat3NameTextField = new JTextField();
        cat3IdLovButton = new GeneralLovButton();
        cat3IdCollectorButton = new GeneralCollectorButton();
        cat5IdCollectorButton = new GeneralCollectorButton();
        cat5IdLovButton = new GeneralLovButton();
        cat5NameTextField = new JTextField();
        cat5IdTextField = new JTextField();
        cat5IdLabel = new JLabel();
        cat7IdLabel = new JLabel();
        cat7IdTextField = new JTextField();
        cat7NameTextField = new JTextField();
        cat7IdLovButton = new GeneralLovButton();
        cat7IdCollectorButton = new GeneralCollectorButton();
        cat2IdLabel = new JLabel();
        cat2IdTextField = new JTextField();
        cat2NameTextField = new JTextField();
        cat2IdLovButton = new GeneralLovButton();
        cat2IdCollectorButton = new GeneralCollectorButton();
        cat4IdCollectorButton = new GeneralCollectorButton();
        cat4IdLovButton = new GeneralLovButton();
        cat4NameTextField = new JTextField();
        cat4IdTextField = new JTextField();
        cat4IdLabel = new JLabel();
        cat6IdLabel = new JLabel();
        cat6IdTextField = new JTextField();
        cat6NameTextField = new JTextField();
        cat6IdLovButton = new GeneralLovButton();
        cat6IdCollectorButton = new GeneralCollectorButton();
        cat8IdLabel = new JLabel();
        cat8IdTextField = new JTextField();
        cat8NameTextField = new JTextField();
        cat8IdLovButton = new GeneralLovButton();
        cat8IdCollectorButton = new GeneralCollectorButton();
        queryButton = new JButton();
        verticalSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        innerVerticalSplitPane = new JSplitPane();
        stkmasPooPanel = new JPanel();
        stkmasEpbTableToolBar = new EpbTableToolBar();
        stkmasScrollPane = new JScrollPane();
        stkmasTable = new JTable();
        pictureLabel = new JLabel();
        hqPoPoolLogPane = new JPanel();
        hqPoPoolLogEpbTableToolBar = new EpbTableToolBar();
        hqPoPoolLogScrollPane = new JScrollPane();
        hqPoPoolLogTable = new JTable();
        lowerPanel = new JPanel();
        purchaseInfoPanel = new JPanel();
        suppIdTextField = new JTextField();
        listPriceTextField = new JTextField();
        discChrTextField = new JTextField();
        discNumTextField = new JTextField();
        netPriceTextField = new JTextField();
        suppIdLabel = new JLabel();
        listPriceLabel = new JLabel();
        discLabel = new JLabel();
        netPriceLabel = new JLabel();
        suppIdLovButton = new GeneralLovButton();
        suppNameTextField = new JTextField();
        suppNameLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        currIdLabel = new JLabel();
        storePanel = new JPanel();
        invStoreAttrEpbTableToolBar = new EpbTableToolBar();
        invStoreAttrScrollPane = new JScrollPane();
        invStoreAttrTable = new JTable();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        viewLogButton = new JButton();
        confirmButton = new JButton();
        dualLabel4 = new JLabel();
        totalQtyLabel = new JLabel();
        totalQtyTextField = new JTextField();

        setClosable(true);
        // Closing is left to the internal-frame listener, which calls doFormWindowClosing to clean
        // up and then dispose.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("PROCUREHQ");
        setPreferredSize(new Dimension(800, 650));
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            // Of the frame events, only closing is handled.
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

        mainPanel.setPreferredSize(new Dimension(800, 650));

        verticalSplitPane1.setBorder(null);
        verticalSplitPane1.setDividerLocation(82);
        verticalSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);

        searchPanel.setPreferredSize(new Dimension(800, 300));

        queryJPanel.setPreferredSize(new Dimension(760, 57));

        searchLabel.setFont(new Font("SansSerif", 1, 12));
        searchLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        searchLabel.setText("Search:");
        searchLabel.setPreferredSize(null);

        searchTextField.setFont(new Font("SansSerif", 0, 12));

        // Wildcard wrapping starts switched on, so a plain search matches anywhere in the text.
        wildcardCheckBox.setSelected(true);
        wildcardCheckBox.setToolTipText("Wrap with wildcard");
        wildcardCheckBox.setMaximumSize(new Dimension(23, 23));
        wildcardCheckBox.setMinimumSize(new Dimension(23, 23));
        wildcardCheckBox.setPreferredSize(new Dimension(23, 23));

        shoptypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        shoptypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shoptypeIdLabel.setText("Shoptype Id:");

        shoptypeIdTextField.setFont(new Font("SansSerif", 0, 12));

        shoptypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        shoptypeIdLovButton.setSpecifiedLovId("SHOPTYPE");
        // The picker writes its chosen value into the shop-type field.
        shoptypeIdLovButton.setTextFieldForValueAtPosition1(shoptypeIdTextField);

        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(80, 23));

        stkId2Label.setFont(new Font("SansSerif", 1, 12));
        stkId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setMaximumSize(new Dimension(120, 23));
        stkId2Label.setMinimumSize(new Dimension(120, 23));
        stkId2Label.setName("stkId2Label"); // NOI18N
        stkId2Label.setPreferredSize(new Dimension(80, 23));

        // The default operators differ: the second row starts at "<=", the first at "=".
        // getStkClause reads the selected item's text as it is.
        stkId2ComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=", "LIKE" }));
        stkId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        stkIdComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "=", ">=", "<=", "LIKE" }));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdTextField.setMinimumSize(new Dimension(6, 23));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new Dimension(6, 23));

        stkId2TextField.setFont(new Font("SansSerif", 0, 12));
        stkId2TextField.setMinimumSize(new Dimension(6, 23));
        stkId2TextField.setName("stkId2TextField"); // NOI18N
        stkId2TextField.setPreferredSize(new Dimension(6, 23));

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new Font("SansSerif", 0, 12));
        stkName2TextField.setMinimumSize(new Dimension(6, 23));
        stkName2TextField.setName("accId2TextField"); // NOI18N
        stkName2TextField.setPreferredSize(new Dimension(6, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkNameTextField.setMinimumSize(new Dimension(6, 23));
        stkNameTextField.setName("accIdTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new Dimension(6, 23));

        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        // Both stock-id pickers use the STKMASPURINPUT list, while the stock collector uses
        // STKMAS.
        stkIdLovButton.setSpecifiedLovId("STKMASPURINPUT");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        stkId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        stkId2LovButton.setSpecifiedLovId("STKMASPURINPUT");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        stkIdCollectorButton.setSpecifiedLovId("STKMAS");
        brandIdLabel.setFont(new Font("SansSerif", 1, 12));
        brandIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        brandIdLabel.setText("Brand Id:");
        brandIdLabel.setName("dateFromLabel"); // NOI18N

        brandIdTextField.setFont(new Font("SansSerif", 0, 12));
        brandIdTextField.setName("brandIdTextField"); // NOI18N

        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new Font("SansSerif", 0, 12));
        brandNameTextField.setMaximumSize(new Dimension(150, 23));
        brandNameTextField.setMinimumSize(new Dimension(150, 23));
        brandNameTextField.setName("brandNameTextField"); // NOI18N
        brandNameTextField.setPreferredSize(new Dimension(150, 23));

        brandIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        brandIdCollectorButton.setSpecifiedLovId("STKBRAND");
        cat1IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 Id:");
        cat1IdLabel.setName("dateFromLabel"); // NOI18N

        cat1IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat1IdTextField.setName("brandIdTextField"); // NOI18N

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat1NameTextField.setMaximumSize(new Dimension(150, 23));
        cat1NameTextField.setMinimumSize(new Dimension(150, 23));
        cat1NameTextField.setName("brandNameTextField"); // NOI18N
        cat1NameTextField.setPreferredSize(new Dimension(150, 23));

        cat1IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat1IdLovButton.setSpecifiedLovId("STKCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat1IdCollectorButton.setSpecifiedLovId("STKCAT1");
        cat3IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 Id:");
        cat3IdLabel.setName("dateFromLabel"); // NOI18N

        cat3IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat3IdTextField.setName("brandIdTextField"); // NOI18N

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat3NameTextField.setMaximumSize(new Dimension(150, 23));
        cat3NameTextField.setMinimumSize(new Dimension(150, 23));
        cat3NameTextField.setName("brandNameTextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new Dimension(150, 23));

        cat3IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat3IdLovButton.setSpecifiedLovId("STKCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        cat3IdCollectorButton.setSpecifiedLovId("STKCAT3");
        cat5IdCollectorButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat5IdLovButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat5NameTextField.setMaximumSize(new Dimension(150, 23));
        cat5NameTextField.setMinimumSize(new Dimension(150, 23));
        cat5NameTextField.setName("brandNameTextField"); // NOI18N
        cat5NameTextField.setPreferredSize(new Dimension(150, 23));

        cat5IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat5IdTextField.setName("brandIdTextField"); // NOI18N

        cat5IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat5 Id:");
        cat5IdLabel.setName("dateFromLabel"); // NOI18N

        cat7IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat7IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat7 Id:");
        cat7IdLabel.setName("dateFromLabel"); // NOI18N

        cat7IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat7IdTextField.setName("brandIdTextField"); // NOI18N

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat7NameTextField.setMaximumSize(new Dimension(150, 23));
        cat7NameTextField.setMinimumSize(new Dimension(150, 23));
        cat7NameTextField.setName("brandNameTextField"); // NOI18N
        cat7NameTextField.setPreferredSize(new Dimension(150, 23));

        cat7IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat7IdLovButton.setSpecifiedLovId("STKCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        cat7IdCollectorButton.setSpecifiedLovId("STKCAT7");
        cat2IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 Id:");
        cat2IdLabel.setName("dateFromLabel"); // NOI18N

        cat2IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat2IdTextField.setName("brandIdTextField"); // NOI18N

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat2NameTextField.setMaximumSize(new Dimension(150, 23));
        cat2NameTextField.setMinimumSize(new Dimension(150, 23));
        cat2NameTextField.setName("brandNameTextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new Dimension(150, 23));

        cat2IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat2IdLovButton.setSpecifiedLovId("STKCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        cat2IdCollectorButton.setSpecifiedLovId("STKCAT2");
        cat4IdCollectorButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat4IdLovButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat4NameTextField.setMaximumSize(new Dimension(150, 23));
        cat4NameTextField.setMinimumSize(new Dimension(150, 23));
        cat4NameTextField.setName("brandNameTextField"); // NOI18N
        cat4NameTextField.setPreferredSize(new Dimension(150, 23));

        cat4IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat4IdTextField.setName("brandIdTextField"); // NOI18N

        cat4IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat4 Id:");
        cat4IdLabel.setName("dateFromLabel"); // NOI18N

        cat6IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat6IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat6 Id:");
        cat6IdLabel.setName("dateFromLabel"); // NOI18N

        cat6IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat6IdTextField.setName("brandIdTextField"); // NOI18N

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat6NameTextField.setMaximumSize(new Dimension(150, 23));
        cat6NameTextField.setMinimumSize(new Dimension(150, 23));
        cat6NameTextField.setName("brandNameTextField"); // NOI18N
        cat6NameTextField.setPreferredSize(new Dimension(150, 23));

        cat6IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat6IdLovButton.setSpecifiedLovId("STKCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat6IdCollectorButton.setSpecifiedLovId("STKCAT6");
        cat8IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat8IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat8 Id:");
        cat8IdLabel.setName("dateFromLabel"); // NOI18N

        cat8IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat8IdTextField.setName("brandIdTextField"); // NOI18N

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat8NameTextField.setMaximumSize(new Dimension(150, 23));
        cat8NameTextField.setMinimumSize(new Dimension(150, 23));
        cat8NameTextField.setName("brandNameTextField"); // NOI18N
        cat8NameTextField.setPreferredSize(new Dimension(150, 23));

        cat8IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        cat8IdLovButton.setSpecifiedLovId("STKCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        cat8IdCollectorButton.setSpecifiedLovId("STKCAT8");
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/query.gif")));
        queryButton.setFocusable(false);
        // The query button calls doQueryButtonActionPerformed through a thin wrapper.
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        GroupLayout queryJPanelLayout = new GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        queryJPanelLayout.setHorizontalGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, queryJPanelLayout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(dualLabel7, GroupLayout.PREFERRED_SIZE, 792, GroupLayout.PREFERRED_SIZE)).addGroup(queryJPanelLayout.createSequentialGroup().addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, queryJPanelLayout.createSequentialGroup().addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(queryJPanelLayout.createSequentialGroup().addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(stkId2Label, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(stkIdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(searchLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING, false).addGroup(queryJPanelLayout.createSequentialGroup().addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)).addGroup(queryJPanelLayout.createSequentialGroup().addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)).addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 242, GroupLayout.PREFERRED_SIZE).addGroup(queryJPanelLayout.createSequentialGroup().addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))).addGroup(queryJPanelLayout.createSequentialGroup().addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat7IdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat7IdTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat7NameTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(cat5NameTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(cat3NameTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(wildcardCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(queryJPanelLayout.createSequentialGroup().addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat7IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGroup(Alignment.TRAILING, queryJPanelLayout.createSequentialGroup().addPreferredGap(ComponentPlacement.RELATED).addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addGap(18, 18, 18).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(shoptypeIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(queryJPanelLayout.createSequentialGroup().addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))).addGroup(queryJPanelLayout.createSequentialGroup().addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(brandNameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)).addComponent(shoptypeIdTextField, GroupLayout.PREFERRED_SIZE, 242, GroupLayout.PREFERRED_SIZE).addGroup(queryJPanelLayout.createSequentialGroup().addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(shoptypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, Short.MAX_VALUE)).addComponent(dualLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        queryJPanelLayout.setVerticalGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(queryJPanelLayout.createSequentialGroup().addComponent(dualLabel7, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE).addGap(4, 4, 4).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(wildcardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(shoptypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(shoptypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(shoptypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(stkIdLabel, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdComboBox, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdTextField, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkNameTextField, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdLovButton, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(brandIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat1IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat3IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat5IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat7IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(5, 5, 5).addComponent(dualLabel8).addGap(0, 0, 0)));

        queryJScrollPane.setViewportView(queryJPanel);

        GroupLayout searchPanelLayout = new GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        searchPanelLayout.setHorizontalGroup(searchPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE));
        searchPanelLayout.setVerticalGroup(searchPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 82, Short.MAX_VALUE));

        verticalSplitPane1.setLeftComponent(searchPanel);

        verticalSplitPane.setBorder(null);
        verticalSplitPane.setDividerLocation(370);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        upperPanel.setPreferredSize(new Dimension(800, 300));

        innerVerticalSplitPane.setBorder(null);
        innerVerticalSplitPane.setDividerLocation(220);
        innerVerticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        stkmasPooPanel.setBorder(BorderFactory.createEtchedBorder(0));
        stkmasPooPanel.setPreferredSize(new Dimension(800, 250));

        // An empty DefaultTableModel placeholder; postInit replaces it with an EPB data model
        // before any cast.
        stkmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkmasScrollPane.setViewportView(stkmasTable);

        pictureLabel.setBackground(new Color(255, 255, 255));
        pictureLabel.setAlignmentY(0.0F);
        pictureLabel.setBorder(BorderFactory.createEtchedBorder(0));
        pictureLabel.setIconTextGap(0);
        pictureLabel.setOpaque(true);

        GroupLayout stkmasPooPanelLayout = new GroupLayout(stkmasPooPanel);
        stkmasPooPanel.setLayout(stkmasPooPanelLayout);
        stkmasPooPanelLayout.setHorizontalGroup(stkmasPooPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(stkmasPooPanelLayout.createSequentialGroup().addGap(2, 2, 2).addGroup(stkmasPooPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(stkmasEpbTableToolBar, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE).addComponent(stkmasScrollPane, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)).addPreferredGap(ComponentPlacement.RELATED).addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)));
        stkmasPooPanelLayout.setVerticalGroup(stkmasPooPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(stkmasPooPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(stkmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addGroup(stkmasPooPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(stkmasPooPanelLayout.createSequentialGroup().addGap(2, 2, 2).addComponent(stkmasScrollPane, GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)).addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)));

        innerVerticalSplitPane.setLeftComponent(stkmasPooPanel);

        hqPoPoolLogPane.setBorder(BorderFactory.createEtchedBorder(0));

        hqPoPoolLogTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        hqPoPoolLogScrollPane.setViewportView(hqPoPoolLogTable);

        GroupLayout hqPoPoolLogPaneLayout = new GroupLayout(hqPoPoolLogPane);
        hqPoPoolLogPane.setLayout(hqPoPoolLogPaneLayout);
        hqPoPoolLogPaneLayout.setHorizontalGroup(hqPoPoolLogPaneLayout.createParallelGroup(Alignment.LEADING).addGroup(hqPoPoolLogPaneLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(hqPoPoolLogPaneLayout.createParallelGroup(Alignment.LEADING).addComponent(hqPoPoolLogEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE).addComponent(hqPoPoolLogScrollPane, GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE)).addGap(0, 0, 0)));
        hqPoPoolLogPaneLayout.setVerticalGroup(hqPoPoolLogPaneLayout.createParallelGroup(Alignment.LEADING).addGroup(hqPoPoolLogPaneLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(hqPoPoolLogEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(hqPoPoolLogScrollPane, GroupLayout.DEFAULT_SIZE, 114, Short.MAX_VALUE)));

        innerVerticalSplitPane.setBottomComponent(hqPoPoolLogPane);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(upperPanelLayout.createSequentialGroup().addComponent(innerVerticalSplitPane, GroupLayout.DEFAULT_SIZE, 782, Short.MAX_VALUE).addGap(2, 2, 2)));
        upperPanelLayout.setVerticalGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(innerVerticalSplitPane, GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE));

        verticalSplitPane.setLeftComponent(upperPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        lowerPanel.setPreferredSize(new Dimension(800, 200));

        purchaseInfoPanel.setBorder(BorderFactory.createEtchedBorder(0));
        purchaseInfoPanel.setPreferredSize(new Dimension(200, 200));

        suppIdTextField.setFont(new Font("SansSerif", 0, 12));

        // Each purchase field is bound READ_WRITE to one bean property, and setupTriggers later
        // finds these bindings by their target component.
        Binding binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppId}"), suppIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        listPriceTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${listPrice}"), listPriceTextField, BeanProperty.create("text"));
        // Numeric properties go through NumberToStringConvertor with a format per field: unit
        // price for list and net price, line number for the discount number and currency rate for
        // the rate.
        binding.setConverter(new NumberToStringConvertor(listPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        discChrTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discChr}"), discChrTextField, BeanProperty.create("text"));
        // The discount text is bound without a converter, so it stays a string such as "10%".
        bindingGroup.addBinding(binding);

        // The numeric discount field is read-only; only the price calculations and bean refreshes
        // change it.
        discNumTextField.setEditable(false);
        discNumTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discNum}"), discNumTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        netPriceTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${netPrice}"), netPriceTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        suppIdLabel.setFont(new Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supp Id:");

        listPriceLabel.setFont(new Font("SansSerif", 1, 12));
        listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");

        discLabel.setFont(new Font("SansSerif", 1, 12));
        discLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discLabel.setText("Disc:");

        netPriceLabel.setFont(new Font("SansSerif", 1, 12));
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");

        suppIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/procurehq/ui/resources/zoom.png")));
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);

        suppNameTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${suppName}"), suppNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameLabel.setFont(new Font("SansSerif", 1, 12));
        suppNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppNameLabel.setText("Supp Name:");

        currIdComboBox.setFont(new Font("SansSerif", 0, 12));

        // The currency box binds its selectedItem, so the bean holds the selected currency id as a
        // string.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");

        GroupLayout purchaseInfoPanelLayout = new GroupLayout(purchaseInfoPanel);
        purchaseInfoPanel.setLayout(purchaseInfoPanelLayout);
        purchaseInfoPanelLayout.setHorizontalGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(purchaseInfoPanelLayout.createSequentialGroup().addContainerGap().addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addComponent(discLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)).addComponent(suppNameLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(purchaseInfoPanelLayout.createSequentialGroup().addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING, false).addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addGroup(purchaseInfoPanelLayout.createSequentialGroup().addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)).addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.TRAILING, false).addGroup(purchaseInfoPanelLayout.createSequentialGroup().addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)).addComponent(suppNameTextField, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))));
        purchaseInfoPanelLayout.setVerticalGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 302, Short.MAX_VALUE).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(purchaseInfoPanelLayout.createSequentialGroup().addGap(11, 11, 11).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(suppNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(discLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(purchaseInfoPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addContainerGap(35, Short.MAX_VALUE))));

        storePanel.setBorder(BorderFactory.createEtchedBorder(0));
        storePanel.setPreferredSize(new Dimension(200, 200));

        invStoreAttrTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invStoreAttrScrollPane.setViewportView(invStoreAttrTable);

        GroupLayout storePanelLayout = new GroupLayout(storePanel);
        storePanel.setLayout(storePanelLayout);
        storePanelLayout.setHorizontalGroup(storePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, storePanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(storePanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(invStoreAttrScrollPane, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 475, Short.MAX_VALUE).addComponent(invStoreAttrEpbTableToolBar, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 475, Short.MAX_VALUE)).addGap(0, 0, 0)));
        storePanelLayout.setVerticalGroup(storePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(storePanelLayout.createSequentialGroup().addComponent(invStoreAttrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(invStoreAttrScrollPane, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE).addGap(0, 0, 0)));

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(0));

        viewLogButton.setFont(new Font("SansSerif", 1, 12));
        viewLogButton.setText("View Log");
        viewLogButton.setMaximumSize(new Dimension(90, 23));
        viewLogButton.setMinimumSize(new Dimension(90, 23));
        viewLogButton.setPreferredSize(new Dimension(90, 23));
        viewLogButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewLogButtonActionPerformed(evt);
            }
        });

        confirmButton.setFont(new Font("SansSerif", 1, 12));
        confirmButton.setText("Confirm");
        // Confirm starts disabled, and the stock selection listener enables it only while a single
        // row is selected.
        confirmButton.setEnabled(false);
        confirmButton.setMaximumSize(new Dimension(80, 23));
        confirmButton.setMinimumSize(new Dimension(80, 23));
        confirmButton.setPreferredSize(new Dimension(80, 23));
        confirmButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                confirmButtonActionPerformed(evt);
            }
        });

        totalQtyLabel.setFont(new Font("SansSerif", 1, 12));
        totalQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");

        totalQtyTextField.setEditable(false);
        // A bold, right-aligned yellow field makes the total stand out.
        totalQtyTextField.setBackground(new Color(255, 255, 0));
        totalQtyTextField.setFont(new Font("SansSerif", 1, 12));
        totalQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, buttonPanelLayout.createSequentialGroup().addContainerGap().addComponent(totalQtyLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED, 388, Short.MAX_VALUE).addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(viewLogButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()).addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 776, Short.MAX_VALUE).addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 776, Short.MAX_VALUE));
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addComponent(dualLabel3).addGap(4, 4, 4).addGroup(buttonPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(totalQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(viewLogButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(5, 5, 5).addComponent(dualLabel4)));

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(lowerPanelLayout.createSequentialGroup().addComponent(purchaseInfoPanel, GroupLayout.PREFERRED_SIZE, 299, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(storePanel, GroupLayout.DEFAULT_SIZE, 479, Short.MAX_VALUE)).addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        lowerPanelLayout.setVerticalGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(lowerPanelLayout.createSequentialGroup().addGroup(lowerPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(storePanel, Alignment.LEADING, 0, 174, Short.MAX_VALUE).addComponent(purchaseInfoPanel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)).addGap(2, 2, 2).addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        verticalSplitPane.setRightComponent(lowerPanel);

        verticalSplitPane1.setRightComponent(verticalSplitPane);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(verticalSplitPane1, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE).addGap(0, 0, 0)));
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(verticalSplitPane1, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE).addGap(0, 0, 0)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE));

        // bind() comes after every binding has been added, so all of them start together and take
        // their first values from the bean.
        bindingGroup.bind();

        // pack sizes the frame from its layouts; postInit then sets the preferred size again.
        pack();
    }

    /**
     * Thin wrappers connect the generated listeners to the do methods, which hold the logic and
     * their own error handling.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        doFormWindowClosing();
    }

    private void viewLogButtonActionPerformed(ActionEvent evt) {
        doViewLogButtonActionPerformed();
    }

    private void confirmButtonActionPerformed(ActionEvent evt) {
        doConfirmButtonActionPerformed();
    }

    private void queryButtonActionPerformed(ActionEvent evt) {
        doQueryButtonActionPerformed();
    }
}
