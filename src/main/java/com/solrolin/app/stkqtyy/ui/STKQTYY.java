/*
 * Shows a stock enquiry screen inside an internal frame. Text typed in the search field is queued
 * for a polling thread, which fills the stock list from STKMAS. Choosing a stock loads its
 * picture, its related, alternative and attachment lists, and an off-screen cached table of
 * per-store, per-attribute quantities. When that cache query finishes, the visible store table is
 * rebuilt from it and the quantity totals are recalculated. Selecting a store or switching tabs
 * refreshes the detail tabs: trace, postings, open lots, forecast and bins. Each tab is guarded by
 * a flag so it queries once per store selection, and all tabs read their keys from the queryStkId
 * and queryStkattr fields.
 */
package com.solrolin.app.stkqtyy.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import com.solrolin.app.stkqtyy.internal.CustomRenderingConvertor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.VerticalLayout;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.math.BigDecimal;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import oracle.jdbc.rowset.OracleCachedRowSet;
import com.bririren.ftp.ui.FtpProgressDlg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import java.awt.Dimension;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Arrays;
import javax.swing.Icon;
import javax.swing.JLabel;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import com.solrolin.app.stkqtyy.internal.StkqtyyFunction;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXTaskPaneContainer;
import java.awt.Font;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

/**
 * Implements EpbApplication so the host shell can pass parameters, replace the home variable,
 * embed the frame through getApplicationView and read outputs. The constructors must run preInit,
 * initComponents and postInit in that order, because postInit replaces the models of tables that
 * initComponents creates.
 */
public class STKQTYY extends javax.swing.JInternalFrame implements EpbApplication {

    /**
     * The org, location, charset, user and app code used by every query on this screen. preInit
     * fills it and registerParameters hands it to each table model. Methods that need another app
     * code or location copy it first, so this instance keeps STKQTYY as its own code.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Incoming parameters. preInit seeds STK_ID with null, setParameters copies the caller's
     * entries over it, and postSetParameters reads STK_ID to prefill the search field.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Returned as is by getOutputs. No method of this class puts entries into it.
     */
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    
    /**
     * Key under which a caller passes the stock id to open. postSetParameters copies its value
     * into the search field.
     */
    public static final String PARAMETER_STK_ID = "STK_ID";
    
    @Override
    public String getAppCode() {
        // This code becomes the home app code in preInit, both when the variable is built from the
        // session and when it is copied from the caller.
        return "STKQTYY";
    }
    
    @Override
    public void setParameters(Map<String, Object> m) {
        // The entries are copied and then applied at once, so this must be called after
        // construction, when searchTextField already exists. Otherwise postSetParameters fails on
        // the missing field and only logs and shows the error.
        com.solrolin.epbtls.EpbApplicationUtility.copyParameters(m, parameterMap);
        postSetParameters();
    }
    
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        // The content is copied rather than the reference kept, so later changes the caller makes
        // to its own object do not reach this screen.
        com.solrolin.epbtls.EpbApplicationUtility.copyApplicationHomeVariable(ahv, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        // The frame itself is the view the host embeds.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // The live map is returned, not a copy.
        return outputMap;
    }
    
    /**
     * Called before initComponents, so it may touch only non-Swing state. With no home variable it
     * builds one from the session's org, location, charset and user. Otherwise it copies the given
     * one and forces the home app code to STKQTYY.
     */
    private void preInit(ApplicationHomeVariable ahv) {
        if (ahv == null) {
            com.solrolin.epbtls.EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, com.solrolin.epbfrw.EpbSharedObjects.getOrgId(), com.solrolin.epbfrw.EpbSharedObjects.getLocId(), com.solrolin.epbfrw.EpbSharedObjects.getCharset(), com.solrolin.epbfrw.EpbSharedObjects.getUserId(), getAppCode());
        } else {
            com.solrolin.epbbns.util.EpbBeansUtility.copyContent(ahv, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // Seeds the STK_ID key with null so it is present even when no caller supplies a stock id.
        // postSetParameters treats null the same as an empty id and leaves the search field alone.
        parameterMap.put(PARAMETER_STK_ID, null);
    }
    /**
     * One convertor instance is shared by the name columns of several tables: INVMOVE_NAME,
     * VSL_NAME, MARKING_NAME, SRC_NAME and WH_NAME. It is closed once, when the frame closes.
     */
    private final CustomRenderingConvertor customerRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Never added to any container. Its online model holds one INV_STORE_ATTR row per store and
     * attribute combination for the current stock. When its query reports work done, the store
     * table is rebuilt from these rows, and the attribute matrix later reads them again on a
     * click.
     */
    private final JTable cachedJTable = new JTable();
    public EpbTableToolBar attachmentEpbTableToolBar;
    public JTable attachmentTable;
    public EpbTableToolBar invStoreAttrSumEpbTableToolBar; // flag for true
    public JTable invStoreAttrSumTable;
    public EpbTableToolBar invpostlineEpbTableToolBar;
    public JTable invpostlineTable;
    public EpbTableToolBar invqtyEpbTableToolBar;
    public JTable invqtyTable;
    public EpbTableToolBar stkmasAltEpbTableToolBar;
    public JTable stkmasAltTable;
    public EpbTableToolBar stkmasRetEpbTableToolBar;
    public JTable stkmasRetTable;
    public JTable stkmasTable;
    public EpbTableToolBar stkqty2EpbTableToolBar;
    public JTable stkqty2Table;
    public EpbTableToolBar stkqtyEpbTableToolBar;
    public JTable stkqtyTable;
    public EpbTableToolBar stockEpbTableToolBar;
    public EpbTableToolBar whbinEpbTableToolBar;
    public JTable whbinTable;

    // Wires tables, data models, toolbars and rendering convertors together
    private void postInit() {
        // Runs after initComponents. All wiring shares one try block, so a failure part way
        // through is logged and shown, and every later step is skipped, including listeners, the
        // filtering thread and UI properties.
        try {
            // One formatter per value kind is shared by all tables. The three concealed convertors
            // are built from the home variable, a key (SRCPRICE, COSTPRICE or STKVALUE) and the
            // formatter they wrap. They are used for the source price, standard cost and stock
            // value columns.
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            final FormattingRenderingConvertor currencyFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            final FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            final FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            final FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            final FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            final FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            final ConcealedRenderingConvertor srcPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "SRCPRICE", unitPriceFormattingRenderingConvertor);
            final ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "COSTPRICE", unitCostFormattingRenderingConvertor);
            final ConcealedRenderingConvertor lineTotalConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "STKVALUE", lineTotalFormattingRenderingConvertor);

            // Each table's placeholder DefaultTableModel is replaced by an EpbTableModel. Every
            // later cast to EpbTableModel depends on this, so a new table needs the same call
            // before its model is used. The cached table and the five detail tables (trace,
            // postings, open lots, forecast, bins) get online models. The store, related,
            // alternative, attachment and stock tables get offline ones. The store table is filled
            // only by restore from the cached rows, never by its own query.
            EpbTableModel.intrudeTableWithOfflineDataModel(this.invStoreAttrSumTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.cachedJTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.stkqtyTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.invpostlineTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.invqtyTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.stkqty2Table);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.whbinTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.stkmasRetTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.stkmasAltTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.attachmentTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.stkmasTable);
            // The stock list toolbar is bound to its model here. The store, trace and other
            // toolbars are bound further down, each next to its own model.
            this.stockEpbTableToolBar.registerEpbTableModel((EpbTableModel)this.stkmasTable.getModel());

            EpbTableModel stkmasEpbTableModel = (EpbTableModel)this.stkmasTable.getModel();
            // Convertors are keyed by the column label the query returns. MIN_STK_LEVEL to
            // MIN_TRIGER_QTY match the subquery aliases built in buildSql, so renaming an alias
            // there needs the same change here.
            stkmasEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MIN_STK_LEVEL", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MAX_STK_LEVEL", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("REORDER_LEVEL", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MIN_ORDER_QTY", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MIN_TRIGER_QTY", quantityFormattingRenderingConvertor);

            // Standard cost is shown through the concealed cost convertor instead of a plain unit
            // cost formatter.
            stkmasEpbTableModel.registerRenderingConvertor("STD_COST", costPriceConcealedRenderingConvertor);

            // These keys match the columns of the empty layout query in bringUpStockInformation,
            // which sets the store table's columns before any rows are restored into it.
            EpbTableModel invStoreAttrSumEpbTableModel = (EpbTableModel)this.invStoreAttrSumTable.getModel();
            this.invStoreAttrSumEpbTableToolBar.registerEpbTableModel(invStoreAttrSumEpbTableModel);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("ATP_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("ATD_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("RES_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("RESDO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("LOCATE_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("BO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("PO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("PR_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("WO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TRN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TOTAL_IN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TOTAL_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TOTAL_OTHERIN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TOTAL_OTHEROUT_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("MIN_STK_LEVEL", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("MAX_STK_LEVEL", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("REORDER_LEVEL", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("MIN_ORDER_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("MIN_TRIGER_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("IQC_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("SS_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("PICK_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("GR_ALLOCATE_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("PO_ALLOCATE_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("SS_ALLOCATE_QTY", quantityFormattingRenderingConvertor);

            EpbTableModel invpostlineEpbTableModel = (EpbTableModel)this.invpostlineTable.getModel();
            this.invpostlineEpbTableToolBar.registerEpbTableModel(invpostlineEpbTableModel);
            // The posting query selects INVMOVE_ID AS INVMOVE_NAME, so this column carries the
            // movement id, and the shared custom convertor renders it.
            invpostlineEpbTableModel.registerRenderingConvertor("INVMOVE_NAME" , this.customerRenderingConvertor);
            invpostlineEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            invpostlineEpbTableModel.registerRenderingConvertor("ORI_IN_DATE", dateFormattingRenderingConvertor);
            invpostlineEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invpostlineEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            invpostlineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invpostlineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invpostlineEpbTableModel.registerRenderingConvertor("FYEAR", lineNumberFormattingRenderingConvertor);
            invpostlineEpbTableModel.registerRenderingConvertor("FPERIOD", lineNumberFormattingRenderingConvertor);
            invpostlineEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyFormattingRenderingConvertor);
            invpostlineEpbTableModel.registerRenderingConvertor("SRC_PRICE", srcPriceConcealedRenderingConvertor);
            invpostlineEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            invpostlineEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invpostlineEpbTableModel.registerRenderingConvertor("INV_POST_KEY", lineNumberFormattingRenderingConvertor);

            EpbTableModel stkqtyEpbTableModel = (EpbTableModel)this.stkqtyTable.getModel();
            this.stkqtyEpbTableToolBar.registerEpbTableModel(stkqtyEpbTableModel);
            // TYPE and STATUS_FLG codes are rendered through system constants looked up by the
            // STKQTY table and column names.
            stkqtyEpbTableModel.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("STKQTY", "TYPE"));
            stkqtyEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKQTY", "STATUS_FLG"));
            // VSL_NAME and MARKING_NAME are aliases of VSL_ID and MARKING in refreshStkqty's
            // column list, so they carry ids that the custom convertor renders.
            stkqtyEpbTableModel.registerRenderingConvertor("VSL_NAME" , this.customerRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("MARKING_NAME" , this.customerRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("SRC_DOC_DATE", dateFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            // Here UOM_RATIO uses the line-number formatter, while invqtyTable uses the UOM-ratio
            // formatter for a column of the same name.
            stkqtyEpbTableModel.registerRenderingConvertor("UOM_RATIO", lineNumberFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("ETD", dateFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("ETA", dateFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("SRC_LINE_NO", lineNumberFormattingRenderingConvertor);

            EpbTableModel invqtyEpbTableModel = (EpbTableModel)this.invqtyTable.getModel();
            this.invqtyEpbTableToolBar.registerEpbTableModel(invqtyEpbTableModel);
            // Open-lot status codes come from the INVQTY constants, not the STKQTY ones used by
            // the trace and forecast tables.
            invqtyEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("INVQTY", "STATUS_FLG"));
            invqtyEpbTableModel.registerRenderingConvertor("IN_DATE", dateFormattingRenderingConvertor);
            invqtyEpbTableModel.registerRenderingConvertor("ORI_IN_DATE", dateFormattingRenderingConvertor);
            invqtyEpbTableModel.registerRenderingConvertor("INV_POST_KEY", lineNumberFormattingRenderingConvertor);
            invqtyEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invqtyEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            invqtyEpbTableModel.registerRenderingConvertor("REF_INVQTY_REC_KEY", lineNumberFormattingRenderingConvertor);
            invqtyEpbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            invqtyEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            invqtyEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invqtyEpbTableModel.registerRenderingConvertor("INV_LINE_KEY", lineNumberFormattingRenderingConvertor);
            invqtyEpbTableModel.registerRenderingConvertor("SRC_LINE_BATCH_REC_KEY", lineNumberFormattingRenderingConvertor);

            invqtyEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            invqtyEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invqtyEpbTableModel.registerRenderingConvertor("OPEN_UOM_QTY", quantityFormattingRenderingConvertor);
            invqtyEpbTableModel.registerRenderingConvertor("OPEN_QTY", quantityFormattingRenderingConvertor);
            // Only this table formats UOM_RATIO with the dedicated UOM-ratio formatter.
            invqtyEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);

            EpbTableModel stkmasRetEpbTableModel = (EpbTableModel)this.stkmasRetTable.getModel();
            this.stkmasRetEpbTableToolBar.registerEpbTableModel(stkmasRetEpbTableModel);
            // The related and alternative tables share one set of keys because both queries in
            // loadAlternativeAndRelated return the same aliases from the joined STKMAS row.
            stkmasRetEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);

            EpbTableModel stkmasAltEpbTableModel = (EpbTableModel)this.stkmasAltTable.getModel();
            this.stkmasAltEpbTableToolBar.registerEpbTableModel(stkmasAltEpbTableModel);
            stkmasAltEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);

            EpbTableModel whbinEpbTableModel = (EpbTableModel)this.whbinTable.getModel();
            this.whbinEpbTableToolBar.registerEpbTableModel(whbinEpbTableModel);
            // The bin table renders STATUS_FLG, TYPE, SOURCE and COST_TYPE through STKMAS
            // constants, matching the stock master columns that WHSUMDTL returns.
            whbinEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKMAS", "STATUS_FLG"));
            whbinEpbTableModel.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("STKMAS", "TYPE"));
            whbinEpbTableModel.registerRenderingConvertor("SOURCE", new SystemConstantRenderingConvertor("STKMAS", "SOURCE"));
            whbinEpbTableModel.registerRenderingConvertor("COST_TYPE", new SystemConstantRenderingConvertor("STKMAS", "COST_TYPE"));
            // WH_NAME is the WH_ID alias from refreshWhbin, rendered by the shared custom
            // convertor.
            whbinEpbTableModel.registerRenderingConvertor("WH_NAME", this.customerRenderingConvertor);

            whbinEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            // Bin stock value goes through the concealed line-total convertor.
            whbinEpbTableModel.registerRenderingConvertor("STK_VALUE", lineTotalConcealedRenderingConvertor);

            EpbTableModel stkqty2EpbTableModel = (EpbTableModel)this.stkqty2Table.getModel();
            this.stkqty2EpbTableToolBar.registerEpbTableModel(stkqty2EpbTableModel);
            stkqty2EpbTableModel.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("STKQTY", "TYPE"));
            stkqty2EpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKQTY", "STATUS_FLG"));
            // SRC_NAME is refreshStkqty2's alias of SRC_CODE. Like the other name aliases it holds
            // the raw code, which the shared convertor renders.
            stkqty2EpbTableModel.registerRenderingConvertor("SRC_NAME" , this.customerRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("VSL_NAME" , this.customerRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("MARKING_NAME" , this.customerRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("SRC_DOC_DATE", dateFormattingRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            // BAL_QTY arrives from the query as the constant 0.0. recalculateForecastBalQty
            // overwrites it with the running balance after each load.
            stkqty2EpbTableModel.registerRenderingConvertor("BAL_QTY", quantityFormattingRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("UOM_RATIO", lineNumberFormattingRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("ETD", dateFormattingRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("ETA", dateFormattingRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("SRC_LINE_NO", lineNumberFormattingRenderingConvertor);
            // Sorting is turned off because recalculateForecastBalQty builds BAL_QTY as a running
            // total in model row order and puts the opening row at index 0. The cell renderer also
            // treats view row 0 as that opening row.
            stkqty2EpbTableModel.setSortable(false);
            // One renderer instance is installed for every common cell class. Each forecast cell,
            // whatever value type the model reports, therefore goes through the green and yellow
            // colouring.
            final Stkqty2TableCellRenderer customEpbTableCellRenderer = new Stkqty2TableCellRenderer(stkqty2EpbTableModel);
            stkqty2Table.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            stkqty2Table.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            stkqty2Table.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            stkqty2Table.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            stkqty2Table.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            stkqty2Table.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            stkqty2Table.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);

            EpbTableModel attachEpbTableModel = (EpbTableModel)this.attachmentTable.getModel();
            this.attachmentEpbTableToolBar.registerEpbTableModel(attachEpbTableModel);
            // Only REC_KEY gets a convertor. The other attachment columns show their raw values.
            attachEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);

            // All eleven models get the same five home parameters, including the off-screen cached
            // model. Any parameterised query they run sees the home charset, org, location, app
            // code and user.
            this.registerParameters(stkmasEpbTableModel);
            this.registerParameters((EpbTableModel)this.cachedJTable.getModel());
            this.registerParameters(invStoreAttrSumEpbTableModel);
            this.registerParameters(stkqtyEpbTableModel);
            this.registerParameters(invpostlineEpbTableModel);
            this.registerParameters(invqtyEpbTableModel);
            this.registerParameters(stkmasRetEpbTableModel);
            this.registerParameters(stkmasAltEpbTableModel);
            this.registerParameters(stkqty2EpbTableModel);
            this.registerParameters(whbinEpbTableModel);
            this.registerParameters(attachEpbTableModel);
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(null);
            // Runs after registerParameters and before the listeners, so the title reflects the
            // home variable as preInit left it.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            // Listeners come before customizeUI and applyUiProperties. setupListeners also starts
            // the filtering thread, so searches are polled from construction on.
            this.setupListeners();
            this.setupTriggers();
            this.customizeUI();
            // UI properties are applied per user, keyed by the home user id.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
        } catch (Throwable ex) {
            // Errors are logged at the framework's configured level and then shown to the user.
            // The same pair of calls appears in every handler below.
            Logger.getLogger(this.getClass().getName())
                  .log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    /**
     * Listener instances are created by field initialisers, which run before the constructor body
     * and so before preInit. They touch no component until setupListeners attaches them.
     */
    private final StkmasTableSelectionListener stkmasTableSelectionListener = new StkmasTableSelectionListener();
    private final InvStoreAttrSumTableSelectionListener invStoreAttrSumTableSelectionListener = new InvStoreAttrSumTableSelectionListener();
    private final JTableCacheTableDataModelListener jTableCacheTableDataModelListener = new JTableCacheTableDataModelListener();
    private final InvStoreAttrSumTableMouseAdapter invStoreAttrSumTableMouseAdapter = new InvStoreAttrSumTableMouseAdapter();
    private final StkmasRetTableSelectionListener stkmasRetTableSelectionListener = new StkmasRetTableSelectionListener();
    private final StkmasAltTableSelectionListener stkmasAltTableSelectionListener = new StkmasAltTableSelectionListener();
    private final StkmasRetTableMouseAdapter stkmasRetTableMouseAdapter = new StkmasRetTableMouseAdapter();
    private final StkmasAltTableMouseAdapter stkmasAltTableMouseAdapter = new StkmasAltTableMouseAdapter();
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
    /**
     * The only filtering thread. setupListeners starts it, internalFrameClosed stops it through
     * scheduleStop, and triggerFiltering feeds it searches.
     */
    private final FilteringThread filteringThread = new FilteringThread();
    /**
     * The Transaction tab loader currently in flight. It is replaced on each refresh after the
     * previous one is interrupted, and it is interrupted when the frame closes.
     */
    private InvpostlineGetterThread invpostlineGetterThread = null;
    /**
     * Mirrors the selected tab so the store selection listener knows which tab to refresh
     * immediately. Selecting the Attachment tab, index 7, matches no branch in doTabStateChange,
     * so tabIndex keeps its previous value.
     */
    private int tabIndex = 0;
    /**
     * Per-tab flags meaning "loaded for the current store". The store selection listener clears
     * all five. Each refresh sets its flag only after it issues a query, and doTabStateChange
     * skips the query while the flag is set. refreshStkqty returns without setting its flag when
     * no typed column is selected, so the next visit to the Trace tab tries again.
     */
    boolean isReFreshStkqty = false;
    boolean isReFreshInvpostline = false;//检查是否已经查询过数据，且没再次触发查询
    boolean isReFreshInvqty = false;//检查是否已经查询过数据，且没再次触发查询
    boolean isReFreshStkqty2 = false;//检查是否已经查询过数据，且没再次触发查询
    /**
     * Cleared on every store selection like the others, although refreshWhbin does not use the
     * selected store. The bin list is therefore queried again with the same keys on the next visit
     * to its tab.
     */
    boolean isReFreshWhbin = false;
    
    /**
     * Static, so all open instances share the value read most recently by postSetParameters. 'Y'
     * makes getInvStoreAttr keep rows whose quantities are all zero. Any other value, including
     * the default 'N', filters those rows out.
     */
    private static String invattrSetId = "N";
    public javax.swing.JTextField atdQtyTextField;
    public javax.swing.JTextField atpQtyTextField;
    public com.solrolin.epbrui.AttributeMatrixPanel attributeMatrixPanel;
    public javax.swing.JPanel attributePanel;
    public org.jdesktop.swingx.JXTaskPane attributeTaskPane;
    public org.jdesktop.swingx.JXTaskPaneContainer attributeTaskPaneContainer;
    public javax.swing.JTextField backorderQtyTextField;
    public javax.swing.JTextField grAllocateQtyTextField;
    public javax.swing.JSplitPane innerSplitPane;
    public javax.swing.JTextField locatedQtyTextField;
    public javax.swing.JTextField onhandQtyTextField;
    public javax.swing.JTextField pickQtyTextField;
    public javax.swing.JLabel pictureLabel;
    public javax.swing.JTextField poQtyTextField;
    public javax.swing.JTextField prQtyTextField;
    public javax.swing.JTextField resQtyTextField;
    public javax.swing.JTextField resdoQtyTextField;
    public javax.swing.JTextField searchTextField;
    public javax.swing.JSplitPane splitPane;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JPanel totalPanel;
    public org.jdesktop.swingx.JXTaskPane totalTaskPane;
    public org.jdesktop.swingx.JXTaskPaneContainer totalTaskPaneContainer;
    public javax.swing.JTextField trnQtyTextField;
    public javax.swing.JTextField wipQtyTextField;
    public javax.swing.JTextField woQtyTextField;

    private void postSetParameters() {
        // Any failure here is logged and shown but does not stop the caller. invattrSetId keeps
        // whatever value it had before.
        try{            
            // The INVATTR setting is read under the STKMAS app code from a copy, so the home
            // variable keeps STKQTYY as its code.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            invattrSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "INVATTR");
            // A missing setting falls back to 'N', which makes getInvStoreAttr hide all-zero store
            // rows.
            if (invattrSetId == null) {invattrSetId = "N";}
     
            // A non-empty STK_ID is placed in the search field. That edit fires the document
            // listener, which queues the text for the filtering thread. Passing a stock id
            // therefore runs the stock search with the wildcard rules of triggerFiltering and
            // needs no further code here.
            String stkId = (parameterMap.get("STK_ID")==null) ? null : parameterMap.get("STK_ID").toString();
            if (stkId != null && stkId.length() != 0) {
                searchTextField.setText(stkId);
            }
            
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
       
    }
    
    private void customizeUI() {
        // The attribute and quantity panels are placed into their collapsible task panes, and the
        // task panes' inner padding is removed next.
        EpbApplicationUtility.assembleTaskPaneAndPanel(attributeTaskPane, attributePanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(totalTaskPane, totalPanel);
        
        removeEmptySpaces(attributeTaskPane);
        removeEmptySpaces(totalTaskPane);
        // VerticalLayout with a 4 pixel gap stacks each task pane and its panel inside the
        // container.
        attributeTaskPaneContainer.setLayout(new VerticalLayout(4));
        totalTaskPaneContainer.setLayout(new VerticalLayout(4));
        
        EpbApplicationUtility.customizeSplitPane(innerSplitPane);
        EpbApplicationUtility.customizeSplitPane(splitPane);
        
        // The attribute matrix only displays quantities from the cached rows, so editing is turned
        // off.
        attributeMatrixPanel.setEditable(false);
    }

    /**
     * Called once from postInit. A second call would attach every listener twice and call start on
     * filteringThread again, which Thread rejects with IllegalThreadStateException.
     */
    private void setupListeners() {
        try{
            // Every tab switch goes to doTabStateChange. It loads the newly shown tab only if that
            // tab's flag says it is stale.
            tabbedPane.addChangeListener(new ChangeListener(){
                public void stateChanged (ChangeEvent e){
                    doTabStateChange(e);
                }
            });
            
            // Only double clicks open the full-size picture. Single clicks are ignored.
            pictureLabel.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() < 2){
                        return;
                    }
                    
                    viewPictureInFullSize();
                }
            });
            
            // The five double-click handlers below share one pattern. They ignore popup triggers
            // and single clicks, require a selection, and require the clicked row to be the
            // selected row. A double click that lands on some other row therefore does nothing.
            stkqtyTable.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                
                private void action(MouseEvent e){
                    try{
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        
                        if(e.getClickCount() < 2){
                            return;
                        }
                        
                        if (stkqtyTable.getSelectedRow() == -1) {
                            return;
                        }
                        
                        if (stkqtyTable.rowAtPoint(e.getPoint()) != stkqtyTable.getSelectedRow()) {
                            return;
                        }
                        
                        // Trace rows carry SRC_CODE, SRC_REC_KEY and SRC_LOC_ID, which viewSource
                        // uses to open the source document.
                        viewSource(stkqtyTable);

                    }
                    catch(Throwable throwable){
                        Logger.getLogger(getClass().getName())
                                .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                
            });
            
            invpostlineTable.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                
                private void action(MouseEvent e){
                    try{
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        
                        if(e.getClickCount() < 2){
                            return;
                        }
                        
                        if (invpostlineTable.getSelectedRow() == -1) {
                            return;
                        }
                        
                        if (invpostlineTable.rowAtPoint(e.getPoint()) != invpostlineTable.getSelectedRow()) {
                            return;
                        }
                        
                        // Posting lines have their own launcher because their SRC_REC_KEY is
                        // parsed from text instead of cast.
                        invpostlineViewSource();

                    }
                    catch(Throwable throwable){
                        Logger.getLogger(getClass().getName())
                                .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                
            });
            
            invqtyTable.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                
                private void action(MouseEvent e){
                    try{
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        
                        if(e.getClickCount() < 2){
                            return;
                        }
                        
                        if (invqtyTable.getSelectedRow() == -1) {
                            return;
                        }
                        
                        if (invqtyTable.rowAtPoint(e.getPoint()) != invqtyTable.getSelectedRow()) {
                            return;
                        }
                        
                        // Open lot rows also open their source document, through viewInvqtySource.
                        viewInvqtySource();

                    }
                    catch(Throwable throwable){
                        Logger.getLogger(getClass().getName())
                                .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                
            });
            
            stkqty2Table.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                
                private void action(MouseEvent e){
                    try{
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        
                        if(e.getClickCount() < 2){
                            return;
                        }
                        
                        if (stkqty2Table.getSelectedRow() == -1) {
                            return;
                        }
                        
                        if (stkqty2Table.rowAtPoint(e.getPoint()) != stkqty2Table.getSelectedRow()) {
                            return;
                        }
                        
                        // The forecast table reuses viewSource. Its opening balance row has no
                        // SRC_CODE, so a double click on it returns quietly.
                        viewSource(stkqty2Table);

                    }
                    catch(Throwable throwable){
                        Logger.getLogger(getClass().getName())
                                .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                
            });
            
            attachmentTable.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                
                private void action(MouseEvent e){
                    try{
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        
                        if(e.getClickCount() < 2){
                            return;
                        }
                        
                        if (attachmentTable.getSelectedRow() == -1) {
                            return;
                        }
                        
                        if (attachmentTable.rowAtPoint(e.getPoint()) != attachmentTable.getSelectedRow()) {
                            return;
                        }
                        
                        // A double click on an attachment row downloads and shows the file through
                        // viewAttachment.
                        viewAttachment();

                    }
                    catch(Throwable throwable){
                        Logger.getLogger(getClass().getName())
                                .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                
            });
         
            // Selecting a stock brings up its data. Selecting a store refreshes the visible tab.
            // Clicking a store cell fills the attribute matrix. The cached model's data listener
            // rebuilds the store table when the cached query completes.
            stkmasTable.getSelectionModel().addListSelectionListener(stkmasTableSelectionListener);
            invStoreAttrSumTable.getSelectionModel().addListSelectionListener(invStoreAttrSumTableSelectionListener);
            invStoreAttrSumTable.addMouseListener(invStoreAttrSumTableMouseAdapter);
            ((EpbTableModel) cachedJTable.getModel()).getDataModel().addDataModelListener(jTableCacheTableDataModelListener);
            // For the related and alternative tables, row selection shows the linked stock's
            // picture, and a click on an id cell picks which of the two pictures to show.
            stkmasRetTable.getSelectionModel().addListSelectionListener(stkmasRetTableSelectionListener);
            stkmasRetTable.addMouseListener(stkmasRetTableMouseAdapter);
            stkmasAltTable.getSelectionModel().addListSelectionListener(stkmasAltTableSelectionListener);
            stkmasAltTable.addMouseListener(stkmasAltTableMouseAdapter);
            // Every edit queues the current text, including the setText call from
            // postSetParameters. The thread only handles the newest entry, so fast typing costs at
            // most one query per half-second poll.
            searchTextField.getDocument().addDocumentListener(new DocumentListener(){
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
            // The key adapter handles Up and Down in the search field for stepping through the
            // stock list.
            searchTextField.addKeyListener(searchTextFieldKeyAdapter);
            // Started here, so it polls for the life of the frame until internalFrameClosed
            // schedules its stop.
            filteringThread.start();
            
            
            // Totals follow the store table's own model: a cancelled load clears the fields and a
            // finished load recomputes them.
            DataModelListener dataModelListener = new DataModelAdapter(){
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent){
                    clearTotal();
                }
                public void dataModelWorkDone(DataModelEvent dataModelEvent){
                    calculateTotals();
                }
            };
            
            EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(dataModelListener);
            
            epbTableModel = (EpbTableModel) stkqty2Table.getModel();
            dataModel = epbTableModel.getDataModel();
            // After each forecast load the running balance is computed and the opening row
            // inserted. The forecast query itself only returns 0.0 in BAL_QTY.
            dataModel.addDataModelListener(new DataModelAdapter() {
                
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    recalculateForecastBalQty();
                }
            });
            
            
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void setupTriggers() {
    }
    
    /**
     * The same five home parameters go to every model. A failure is logged and shown, and the
     * remaining models are still processed by the caller.
     */
    private void registerParameters(EpbTableModel epbTableModel){
        try{
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Assumes the task pane's content pane has a CompoundBorder. The outer part is kept and the
     * inner part is replaced with a zero-width empty border. Any other border type throws
     * ClassCastException, which is logged and shown.
     */
    private void removeEmptySpaces(JXTaskPane taskPane){
        try{
            CompoundBorder compoundBorder = (CompoundBorder) ((JComponent) taskPane.getContentPane()).getBorder();
            Border outsideBorder = compoundBorder.getOutsideBorder();
            compoundBorder = new CompoundBorder(outsideBorder, BorderFactory.createEmptyBorder(0, 0, 0, 0));

            ((JComponent) taskPane.getContentPane()).setBorder(compoundBorder);

        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Runs when the user closes the frame. It closes the shared convertor, interrupts a running
     * posting loader, cleans up all eleven table models and then disposes the frame. Disposing
     * fires internalFrameClosed, and that listener stops the filtering thread.
     */
    private void doFormInternalFrameClosing() {
        customerRenderingConvertor.close();
        // The field is null until the Transaction tab is first loaded, so the check avoids
        // interrupting nothing.
        if (invpostlineGetterThread != null) {
            invpostlineGetterThread.interrupt();
        }
        
        ((EpbTableModel) cachedJTable.getModel()).cleanUp();
        ((EpbTableModel) stkqtyTable.getModel()).cleanUp();
        ((EpbTableModel) invqtyTable.getModel()).cleanUp();
        ((EpbTableModel) invpostlineTable.getModel()).cleanUp();
        ((EpbTableModel) stkmasAltTable.getModel()).cleanUp();
        ((EpbTableModel) stkmasRetTable.getModel()).cleanUp();
        ((EpbTableModel) stkqty2Table.getModel()).cleanUp();
        ((EpbTableModel) whbinTable.getModel()).cleanUp();
        ((EpbTableModel) attachmentTable.getModel()).cleanUp();
        
        ((EpbTableModel) invStoreAttrSumTable.getModel()).cleanUp();
        ((EpbTableModel) stkmasTable.getModel()).cleanUp();
        // Disposal comes last, after every model has been cleaned up.
        this.dispose();
    }
    
    /**
     * Tab indices follow the order of addTab in initComponents: 0 Trace, 1 Transaction, 2 Onhand
     * Qty, 3 Related, 4 Alternative, 5 Forecast, 6 Warehouse BIN, 7 Attachment.
     */
    private void doTabStateChange(ChangeEvent e){
        JTabbedPane tabbedPane = (JTabbedPane) e.getSource();
        
        if (tabbedPane.getSelectedIndex() == 0){
            // The trace is loaded only if it is stale for the current store. For example, after a
            // store click sets the flag, switching away and back does not query again.
            if (!isReFreshStkqty)refreshStkqty();
            tabIndex = 0;
        } else if (tabbedPane.getSelectedIndex() == 1){
            // The Transaction tab loads on its own thread. An earlier loader is interrupted before
            // the field is pointed at the new one.
            if (!isReFreshInvpostline) {
                if (invpostlineGetterThread != null) {
                    invpostlineGetterThread.interrupt();
                }
                
                invpostlineGetterThread = new InvpostlineGetterThread();
                invpostlineGetterThread.start();
            }
            tabIndex = 1;
        } else if (tabbedPane.getSelectedIndex() == 2){
            if (!isReFreshInvqty) refreshOnhandqty();
            tabIndex = 2;
        } else if (tabbedPane.getSelectedIndex() == 3){
            // Related and Alternative are filled by loadAlternativeAndRelated when a stock is
            // brought up, so these tabs only record the index.
            tabIndex = 3;
        } else if (tabbedPane.getSelectedIndex() == 4){
            tabIndex = 4;
        }  else if (tabbedPane.getSelectedIndex() == 5){
            if (!isReFreshStkqty2) refreshStkqty2();
            tabIndex = 5;
        } else if (tabbedPane.getSelectedIndex() == 6){
            // The bin list is loaded the first time this tab is shown after each store selection.
            if (!isReFreshWhbin) refreshWhbin();
            tabIndex = 6;
        }
    }
    
    /**
     * Clears fourteen of the eighteen total fields. The IQC, SS, PO allocate and SS allocate
     * fields keep their last text until calculateTotals writes them again.
     */
    private void clearTotal(){
        try {
            onhandQtyTextField.setText(null);
            atpQtyTextField.setText(null);
            atdQtyTextField.setText(null);
            poQtyTextField.setText(null);
            prQtyTextField.setText(null);
            woQtyTextField.setText(null);
            trnQtyTextField.setText(null);
            resQtyTextField.setText(null);
            resdoQtyTextField.setText(null);
            locatedQtyTextField.setText(null);
            backorderQtyTextField.setText(null);
            wipQtyTextField.setText(null);
            pickQtyTextField.setText(null);
            grAllocateQtyTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * These four fields are declared apart from the other totals but are written by
     * calculateTotals like the rest.
     */
    public javax.swing.JTextField iqcQtyTextField;
    public javax.swing.JTextField poAllocateQtyTextField;
    public javax.swing.JTextField ssAllocateQtyTextField;
    public javax.swing.JTextField ssQtyTextField;

    /**
     * Sums the quantity columns of every store table row into eighteen totals and writes them
     * formatted into the Quantity panel. Rows whose store type is 'W' add STK_QTY to the WIP total
     * only. All other rows, including those with a blank or unknown store, add to the other
     * seventeen totals. Example: store A (normal, STK_QTY 10, ATP_QTY 8) and store B (type W,
     * STK_QTY 4) give onhand 10, ATP 8 and WIP 4.
     */
    private void calculateTotals() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();

            BigDecimal onhandQtyTotal = BigDecimal.ZERO;
            BigDecimal atpQtyTotal = BigDecimal.ZERO;
            BigDecimal atdQtyTotal = BigDecimal.ZERO;
            BigDecimal poQtyTotal = BigDecimal.ZERO;
            BigDecimal prQtyTotal = BigDecimal.ZERO;
            BigDecimal woQtyTotal = BigDecimal.ZERO;
            BigDecimal trnQtyTotal = BigDecimal.ZERO;
            BigDecimal resQtyTotal = BigDecimal.ZERO;
            BigDecimal resdoQtyTotal = BigDecimal.ZERO;
            BigDecimal locatedQtyTotal = BigDecimal.ZERO;
            BigDecimal boQtyTotal = BigDecimal.ZERO;
            BigDecimal iqcQtyTotal = BigDecimal.ZERO;
            BigDecimal ssQtyTotal = BigDecimal.ZERO;
            BigDecimal wipQtyTotal = BigDecimal.ZERO;
            BigDecimal pickQtyTotal = BigDecimal.ZERO;
            BigDecimal grAllocateQtyTotal = BigDecimal.ZERO;
            BigDecimal poAllocateQtyTotal = BigDecimal.ZERO;
            BigDecimal ssAllocateQtyTotal = BigDecimal.ZERO;

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                // A null or blank store id skips the lookup, and the row counts as a normal store.
                // Every other row costs one STOREMAS lookup.
                String storeId = columnToValueMapping.get("STORE_ID") == null ? null : columnToValueMapping.get("STORE_ID").toString();
                Storemas storemas = storeId != null && !"".equals(storeId) ? getStoremas(storeId) : null;

                // stock in work-in-progress stores only counts toward the WIP total
                if (storemas != null && storemas.getStoreType().equals(new Character('W'))) {
                    // A missing value counts as zero. A value that is not a BigDecimal throws
                    // ClassCastException, which ends the method before any field is written.
                    BigDecimal wipQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                    wipQtyTotal = wipQtyTotal.add(wipQty);
                } else {
                    BigDecimal onhandQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                    BigDecimal atpQty = columnToValueMapping.get("ATP_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("ATP_QTY");
                    BigDecimal atdQty = columnToValueMapping.get("ATD_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("ATD_QTY");
                    BigDecimal poQty = columnToValueMapping.get("PO_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("PO_QTY");
                    BigDecimal prQty = columnToValueMapping.get("PR_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("PR_QTY");
                    BigDecimal woQty = columnToValueMapping.get("WO_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("WO_QTY");
                    BigDecimal trnQty = columnToValueMapping.get("TRN_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("TRN_QTY");
                    BigDecimal resQty = columnToValueMapping.get("RES_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("RES_QTY");
                    BigDecimal resdoQty = columnToValueMapping.get("RESDO_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("RESDO_QTY");
                    BigDecimal locateQty = columnToValueMapping.get("LOCATE_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("LOCATE_QTY");
                    BigDecimal boQty = columnToValueMapping.get("BO_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("BO_QTY");
                    BigDecimal iqcQty = columnToValueMapping.get("IQC_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("IQC_QTY");
                    BigDecimal ssQty = columnToValueMapping.get("SS_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("SS_QTY");
                    BigDecimal pickQty = columnToValueMapping.get("PICK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("PICK_QTY");
                    BigDecimal grAllocateQty = columnToValueMapping.get("GR_ALLOCATE_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("GR_ALLOCATE_QTY");
                    BigDecimal poAllocateQty = columnToValueMapping.get("PO_ALLOCATE_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("PO_ALLOCATE_QTY");
                    BigDecimal ssAllocateQty = columnToValueMapping.get("SS_ALLOCATE_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("SS_ALLOCATE_QTY");
                    onhandQtyTotal = onhandQtyTotal.add(onhandQty);
                    atpQtyTotal = atpQtyTotal.add(atpQty);
                    atdQtyTotal = atdQtyTotal.add(atdQty);
                    poQtyTotal = poQtyTotal.add(poQty);
                    prQtyTotal = prQtyTotal.add(prQty);
                    woQtyTotal = woQtyTotal.add(woQty);
                    trnQtyTotal = trnQtyTotal.add(trnQty);
                    resQtyTotal = resQtyTotal.add(resQty);
                    resdoQtyTotal = resdoQtyTotal.add(resdoQty);
                    locatedQtyTotal = locatedQtyTotal.add(locateQty);
                    boQtyTotal = boQtyTotal.add(boQty);
                    iqcQtyTotal = iqcQtyTotal.add(iqcQty);
                    ssQtyTotal = ssQtyTotal.add(ssQty);
                    pickQtyTotal = pickQtyTotal.add(pickQty);
                    grAllocateQtyTotal = grAllocateQtyTotal.add(grAllocateQty);
                    poAllocateQtyTotal = poAllocateQtyTotal.add(poAllocateQty);
                    ssAllocateQtyTotal = ssAllocateQtyTotal.add(ssAllocateQty);
                }
            }

            // Formatting happens only after the loop, so a failure while summing leaves every
            // field with its earlier text.
            String onhandQtyTotalString = EpbSharedObjects.getQuantityFormat().format(onhandQtyTotal);
            String atpQtyTotalString = EpbSharedObjects.getQuantityFormat().format(atpQtyTotal);
            String atdQtyTotalString = EpbSharedObjects.getQuantityFormat().format(atdQtyTotal);
            String poQtyTotalString = EpbSharedObjects.getQuantityFormat().format(poQtyTotal);
            String prQtyTotalString = EpbSharedObjects.getQuantityFormat().format(prQtyTotal);
            String woQtyTotalString = EpbSharedObjects.getQuantityFormat().format(woQtyTotal);
            String trnQtyTotalString = EpbSharedObjects.getQuantityFormat().format(trnQtyTotal);
            String resQtyTotalString = EpbSharedObjects.getQuantityFormat().format(resQtyTotal);
            String resdoQtyTotalString = EpbSharedObjects.getQuantityFormat().format(resdoQtyTotal);
            String locatedQtyTotalString = EpbSharedObjects.getQuantityFormat().format(locatedQtyTotal);
            String backorderQtyTotalString = EpbSharedObjects.getQuantityFormat().format(boQtyTotal);
            String iqcQtyTotalString = EpbSharedObjects.getQuantityFormat().format(iqcQtyTotal);
            String ssQtyTotalString = EpbSharedObjects.getQuantityFormat().format(ssQtyTotal);
            String wipQtyTotalString = EpbSharedObjects.getQuantityFormat().format(wipQtyTotal);
            String pickQtyTotalString = EpbSharedObjects.getQuantityFormat().format(pickQtyTotal);
            String grAllocateQtyTotalString = EpbSharedObjects.getQuantityFormat().format(grAllocateQtyTotal);
            String poAllocateQtyTotalString = EpbSharedObjects.getQuantityFormat().format(poAllocateQtyTotal);
            String ssAllocateQtyTotalString = EpbSharedObjects.getQuantityFormat().format(ssAllocateQtyTotal);

            onhandQtyTextField.setText(onhandQtyTotalString);
            atpQtyTextField.setText(atpQtyTotalString);
            atdQtyTextField.setText(atdQtyTotalString);
            poQtyTextField.setText(poQtyTotalString);
            prQtyTextField.setText(prQtyTotalString);
            woQtyTextField.setText(woQtyTotalString);
            trnQtyTextField.setText(trnQtyTotalString);
            resQtyTextField.setText(resQtyTotalString);
            resdoQtyTextField.setText(resdoQtyTotalString);
            locatedQtyTextField.setText(locatedQtyTotalString);
            backorderQtyTextField.setText(backorderQtyTotalString);
            iqcQtyTextField.setText(iqcQtyTotalString);
            ssQtyTextField.setText(ssQtyTotalString);
            wipQtyTextField.setText(wipQtyTotalString);
            pickQtyTextField.setText(pickQtyTotalString);
            grAllocateQtyTextField.setText(grAllocateQtyTotalString);
            poAllocateQtyTextField.setText(poAllocateQtyTotalString);
            ssAllocateQtyTextField.setText(ssAllocateQtyTotalString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Rebuilds the off-screen cache. It clears the cached model and queries INV_STORE_ATTR for one
     * stock across the stores the user may see, one row per store and attribute combination. When
     * the cached model reports work done, JTableCacheTableDataModelListener rebuilds the visible
     * store table from these rows.
     */
    private void getInvStoreAttr(String orgId, String userId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) cachedJTable.getModel();

            // The old rows are dropped before the new query, so an exception while building the
            // SQL leaves the cache empty.
            epbTableModel.cleanUp();

            String storeIdClause;
            String stkattrClause;
            String addClause;
            String sql;
            // An admin sees every store of the org. Other users see stores reachable through their
            // locations plus stores assigned to them directly.
            boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);

            // values embedded in SQL literals get their single quotes doubled
            if (isAdmin) {
                storeIdClause = "\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '" + String.valueOf(orgId).replace("'", "''") + "')";
            } else {
                // The two IN subqueries are joined by OR within one clause. The first covers
                // stores linked to any location in EP_USER_LOC for the user; the second covers
                // stores listed in EP_USER_STORE.
                storeIdClause = "\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = '" + String.valueOf(userId).replace("'", "''") + "')) "
                        + "OR STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '" + String.valueOf(userId).replace("'", "''") + "')";
            }

            // Each attribute filter becomes a LIKE test on NVL(STKATTRn,'*'). A null, empty or '*'
            // filter is replaced by '%', which also matches rows whose attribute is null. Example:
            // stkattr1 'RED' with the rest empty gives NVL(STKATTR1,'*') LIKE 'RED' plus four LIKE
            // '%' tests. bringUpStockInformation passes empty strings, so from there every
            // attribute matches.
            stkattrClause = "\bNVL(STKATTR1,'*') LIKE '" + (stkattr1 != null && !"".equals(stkattr1) && !"*".equals(stkattr1) ? stkattr1.replace("'", "''") : "%") + "' "
                    + "AND NVL(STKATTR2,'*') LIKE '" + (stkattr2 != null && !"".equals(stkattr2) && !"*".equals(stkattr2) ? stkattr2.replace("'", "''") : "%") + "' "
                    + "AND NVL(STKATTR3,'*') LIKE '" + (stkattr3 != null && !"".equals(stkattr3) && !"*".equals(stkattr3) ? stkattr3.replace("'", "''") : "%") + "' "
                    + "AND NVL(STKATTR4,'*') LIKE '" + (stkattr4 != null && !"".equals(stkattr4) && !"*".equals(stkattr4) ? stkattr4.replace("'", "''") : "%") + "' "
                    + "AND NVL(STKATTR5,'*') LIKE '" + (stkattr5 != null && !"".equals(stkattr5) && !"*".equals(stkattr5) ? stkattr5.replace("'", "''") : "%") + "' ";

            // With INVATTR 'Y' every row is kept. Otherwise a row is kept only if at least one of
            // its quantity columns is non-zero; NVL treats a null quantity as zero.
            addClause = invattrSetId.equals("Y") ? "\b1=1" : "\bNVL(STK_QTY, 0) != 0 OR NVL(ATP_QTY, 0) != 0 OR NVL(ATD_QTY, 0) != 0 "
                    + "OR NVL(FIRST_IN_QTY,0) != 0 OR NVL(LAST_IN_QTY,0) != 0 OR NVL(TOTAL_IN_QTY,0) != 0 "
                    + "OR NVL(FIRST_SELL_QTY,0) != 0 OR NVL(LAST_SELL_QTY,0) != 0 OR NVL(TOTAL_SELL_QTY,0) != 0 "
                    + "OR NVL(TOTAL_OTHERIN_QTY,0) != 0 OR NVL(TOTAL_OTHEROUT_QTY,0) != 0 "
                    + "OR NVL(PO_QTY,0) != 0 OR NVL(PR_QTY,0) != 0 OR NVL(WO_QTY,0) != 0 "
                    + "OR NVL(TRN_QTY,0) != 0 OR NVL(RES_QTY,0) != 0 OR NVL(RESDO_QTY,0) != 0 "
                    + "OR NVL(LOCATE_QTY,0) != 0 OR NVL(BO_QTY,0) != 0 "
                    + "OR NVL(IQC_QTY,0) != 0 OR NVL(SS_QTY,0) != 0 OR NVL(PICK_QTY,0) != 0 "
                    + "OR NVL(GR_ALLOCATE_QTY,0) != 0 OR NVL(PO_ALLOCATE_QTY,0) != 0 OR NVL(SS_ALLOCATE_QTY,0) != 0";

            // STORE_ID is selected twice. The second copy is aliased STORE_NAME, so the store
            // table has a separate name column next to the id.
            String viewName = "INV_STORE_ATTR";
            String[] fieldNames
                    = {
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
                        "STATUS_FLG",
                        "MIN_STK_LEVEL",
                        "MAX_STK_LEVEL",
                        "REORDER_LEVEL",
                        "MIN_ORDER_QTY",
                        "MIN_TRIGER_QTY",
                        "POSITION",
                        "REC_KEY",
                        "ORG_ID",
                        "STK_ID",
                        "STKATTR1",
                        "STKATTR2",
                        "STKATTR3",
                        "STKATTR4",
                        "STKATTR5",
                        "IQC_QTY",
                        "SS_QTY",
                        "PICK_QTY",
                        "GR_ALLOCATE_QTY",
                        "PO_ALLOCATE_QTY",
                        "SS_ALLOCATE_QTY"
                    };
            // whereClauses, logics and parameters are parallel arrays. Each entry is either a
            // column name with '=' and its value in parameters, or a ready-made clause with null
            // in both other arrays.
            String[] whereClauses
                    = {
                        "STK_ID",
                        stkattrClause,
                        storeIdClause,
                        addClause
                    };
            String[] logics
                    = {
                        "=", null, null, null
                    };
            Object[] parameters
                    = {
                        stkId, null, null, null
                    };
            // Ordered by store id, ascending, so the cached rows arrive grouped by store.
            String[] orderByClauses
                    = {
                        "STORE_ID"
                    };
            boolean[] ascending
                    = {
                        true
                    };

            sql = EpbApplicationUtility.getAssembledSqlForOracle(viewName, fieldNames, whereClauses, logics, parameters, null, null, orderByClauses, ascending);

            // The query runs on the online cached model. Its work-done event, not this method,
            // rebuilds the store table and the totals.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * The stock id and attribute filters of the last stock brought up. Only
     * bringUpStockInformation sets them, and it sets the attributes to empty strings. Every tab
     * refresh and the posting loader thread read them.
     */
    private String queryStkId;
    private String queryStkattr1;
    private String queryStkattr2;
    private String queryStkattr3;
    private String queryStkattr4;
    private String queryStkattr5;//检查是否已经查询过数据，且没再次触发查询
    
    /**
     * Written by refreshStkqty2 before it issues the forecast query, and read by
     * recalculateForecastBalQty when that query finishes.
     */
    BigDecimal onhandQtyInit = BigDecimal.ZERO;//入参初始仓库库存，查看stkqty2用到
    /**
     * Compared with the store's res flags in refreshStkqty2. A flag equal to 'Y' keeps the
     * matching document type in the forecast.
     */
    private static final Character YES= new Character('Y');
    
    /**
     * Fills the Trace tab with STKQTY rows of one type for the selected store and the current
     * stock. The type comes from the column selected in the store table. Example: with a PO_QTY
     * cell selected, the type clause is TYPE IN ('O') and rows are sorted by SRC_DOC_DATE, newest
     * first.
     */
    private void refreshStkqty() {
        try{
            EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
            // Exactly one store row must be selected. With none or several, nothing is queried and
            // the flag stays false.
            int indexRow = this.getModelIndex(invStoreAttrSumTable);
            if(indexRow == -1)
                return;
            Map<String, Object> columns = invStoreAttrEpbTableModel.getColumnToValueMapping(indexRow);
            // A missing store id becomes the empty string, which is then compared with STORE_ID
            // like any other value.
            String storeId = columns.get("STORE_ID") == null ? "" : columns.get("STORE_ID").toString();
            String stkId = queryStkId;
            String attrs1 = queryStkattr1;
            String attrs2 = queryStkattr2;
            String attrs3 = queryStkattr3;
            String attrs4 = queryStkattr4;
            String attrs5 = queryStkattr5;
            // Same attribute rule as getInvStoreAttr: a null, empty or '*' filter becomes '%', and
            // each attribute is compared through NVL(...,'*').
            String attrsSql = "\bNVL(STKATTR1,'*') LIKE '" + ((attrs1 == null || "".equals(attrs1) || "*".equals(attrs1)) ? "%" : attrs1.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR2,'*') LIKE '" + ((attrs2 == null || "".equals(attrs2) || "*".equals(attrs2)) ? "%" : attrs2.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR3,'*') LIKE '" + ((attrs3 == null || "".equals(attrs3) || "*".equals(attrs3)) ? "%" : attrs3.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR4,'*') LIKE '" + ((attrs4 == null || "".equals(attrs4) || "*".equals(attrs4)) ? "%" : attrs4.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR5,'*') LIKE '" + ((attrs5 == null || "".equals(attrs5) || "*".equals(attrs5)) ? "%" : attrs5.replace("'", "''")) + "' ";
            // With no column selected, getSelectedColumn gives -1. convertColumnIndexToModel
            // passes -1 through, getColumnName returns null, and the method returns below.
            int selectedColumn = invStoreAttrSumTable.getSelectedColumn();
            
            int indexColumn = invStoreAttrSumTable.convertColumnIndexToModel(selectedColumn);
            String columnName = getColumnName(invStoreAttrEpbTableModel, indexColumn);
            
            EpbTableModel epbTableModel = (EpbTableModel) stkqtyTable.getModel();
            // The old trace is cleared before the column check. Selecting STK_QTY or any unmapped
            // column therefore leaves the tab empty instead of showing the previous store's rows.
            epbTableModel.cleanUp();
            String[] columnNames = {"SRC_CODE"
                                    , "SRC_DOC_ID"
                                    , "SRC_DOC_DATE"
                                    , "STK_QTY"
                                    , "UOM_ID"
                                    , "STK_ID"
                                    , "STORE_ID"
                                    , "UOM_QTY"
                                    , "UOM"
                                    , "UOM_RATIO"
                                    , "TYPE"
                                    , "STKATTR1"
                                    , "STKATTR2"
                                    , "STKATTR3"
                                    , "STKATTR4"
                                    , "STKATTR5"
                                    , "BATCH_ID1"
                                    , "BATCH_ID2"
                                    , "BATCH_ID3"
                                    , "BATCH_ID4"
                                    , "SRN_ID"
                                    , "DUE_DATE"
                                    , "CS_ID"
                                    , "USER_ID"
                                    , "SRC_REC_KEY"
                                    , "SRC_LINE_REC_KEY"
                                    , "STATUS_FLG"
                                    , "PROJ_ID"
                                    , "ORG_ID"
                                    , "SRC_LOC_ID"
                                    , "QTYAREA_ID"
                                    , "REC_KEY"
                                    , "REF_REC_KEY"
                                    , "ETD"
                                    , "ETA"
                                    , "SRC_LINE_NO"
                                    , "VSL_ID"
                                    , "VSL_ID AS VSL_NAME"
                                    , "MARKING"
                                    , "MARKING AS MARKING_NAME"
                                    , "OUR_REF"
            };
            String typeArr = null;
            // No trace is shown for on-hand stock or unmapped columns, and isReFreshStkqty stays
            // false so a later visit retries.
            if (null == columnName || "".equals(columnName) || "STK_QTY".equals(columnName)) {
                return;
            } else if ("PO_QTY".equals(columnName)) {
                // Each quantity column maps to one STKQTY type letter: PO 'O', PR 'H', WO 'P', TRN
                // 'T', RES 'R', RESDO 'D', LOCATE 'L', BO 'B', IQC 'I', SS 'S', PICK 'K', GR
                // allocate 'G', PO allocate 'X' and SS allocate 'Y'.
                typeArr = "\bTYPE IN ('O')";
            } else if ("PR_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('H')";
            } else if ("WO_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('P')";
            } else if ("TRN_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('T')";
            } else if ("RES_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('R')";
            } else if ("RESDO_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('D')";
            } else if ("LOCATE_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('L')";
            } else if ("BO_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('B')";
            } else if ("IQC_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('I')";
            } else if ("SS_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('S')";
            } else if ("PICK_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('K')";
            } else if ("GR_ALLOCATE_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('G')";
            } else if ("PO_ALLOCATE_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('X')";
            } else if ("SS_ALLOCATE_QTY".equals(columnName)) {
                typeArr = "\bTYPE IN ('Y')";
            } else {
                return;
            }
            // Org, store and stock are '=' entries with their values. The attribute and type
            // clauses are passed as ready-made text with null logic and value. Rows are sorted by
            // SRC_DOC_DATE, descending.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKQTY"
                    , columnNames
                    , new String[]{"ORG_ID", "STORE_ID", "STK_ID", attrsSql, typeArr}
                    , new String[]{"=", "=", "=", null, null}
                    , new Object[]{applicationHomeVariable.getHomeOrgId(), storeId, stkId, null, null}
                    , null
                    , null
                    , new String[]{"SRC_DOC_DATE"}
                    , new boolean[] {false});
            System.out.println("-----------sql:" + sql);
            epbTableModel.query(sql);
            // Set only after the query call returns. An exception before that leaves the tab
            // stale, so it is retried.
            isReFreshStkqty = true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Fills the Onhand Qty tab with INVQTY lots for the selected store, current stock and
     * attribute filters whose OPEN_QTY is not zero, newest IN_DATE first. Unlike refreshStkqty, it
     * ignores which store column is selected.
     */
    private void refreshOnhandqty() {
        try{
            EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
            int indexRow = this.getModelIndex(invStoreAttrSumTable);
            if(indexRow == -1)
                return;
            Map<String, Object> columns = invStoreAttrEpbTableModel.getColumnToValueMapping(indexRow);
            String storeId = columns.get("STORE_ID") == null ? "" : columns.get("STORE_ID").toString();
            String stkId = queryStkId;
            String attrs1 = queryStkattr1;
            String attrs2 = queryStkattr2;
            String attrs3 = queryStkattr3;
            String attrs4 = queryStkattr4;
            String attrs5 = queryStkattr5;
            String attrsSql = "\bNVL(STKATTR1,'*') LIKE '" + ((attrs1 == null || "".equals(attrs1) || "*".equals(attrs1)) ? "%" : attrs1.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR2,'*') LIKE '" + ((attrs2 == null || "".equals(attrs2) || "*".equals(attrs2)) ? "%" : attrs2.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR3,'*') LIKE '" + ((attrs3 == null || "".equals(attrs3) || "*".equals(attrs3)) ? "%" : attrs3.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR4,'*') LIKE '" + ((attrs4 == null || "".equals(attrs4) || "*".equals(attrs4)) ? "%" : attrs4.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR5,'*') LIKE '" + ((attrs5 == null || "".equals(attrs5) || "*".equals(attrs5)) ? "%" : attrs5.replace("'", "''")) + "' ";
            EpbTableModel epbTableModel = (EpbTableModel) invqtyTable.getModel();
            // The previous store's lots are removed before the new query.
            epbTableModel.cleanUp();
            
            String[] columnNames = {  "OPEN_UOM_QTY"
                                    , "OPEN_QTY"
                                    , "STKATTR1"
                                    , "STKATTR2"
                                    , "STKATTR3"
                                    , "STKATTR4"
                                    , "STKATTR5"
                                    , "BATCH_ID1"
                                    , "BATCH_ID2"
                                    , "BATCH_ID3"
                                    , "BATCH_ID4"
                                    , "SRN_ID"
                                    , "IN_DATE"
                                    , "UOM_QTY"
                                    , "UOM"
                                    , "UOM_RATIO"
                                    , "STK_QTY"
                                    , "UOM_ID"
                                    , "STATUS_FLG"
                                    , "QTYAREA_ID" 
                                    , "REF1"
                                    , "REF2" 
                                    , "REF3"
                                    , "REF4"
                                    , "REMARK"
                                    , "ORI_IN_DATE"
                                    , "ORG_ID"
                                    , "STORE_ID"
                                    , "STK_ID"
                                    , "INV_POST_KEY"
                                    , "REC_KEY"
                                    , "REF_REC_KEY"
                                    , "REF_INVQTY_REC_KEY"
                                    , "WO_REC_KEY"
                                    , "SRC_CODE"
                                    , "SRC_REC_KEY"
                                    , "SRC_DOC_ID"
                                    , "SRC_LINE_REC_KEY"
                                    , "INV_LINE_KEY"
                                    , "SUPP_ID"
                                    , "TO_STORE_ID"
                                    , "PROJ_ID"
                                    , "SRC_LINE_BATCH_REC_KEY"
                                    , "WO_DOC_ID"
            };
            // OPEN_QTY != 0 keeps partly consumed lots and drops closed ones. A negative open
            // quantity also passes this test.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVQTY", columnNames
                    , new String[]{"ORG_ID", "STORE_ID", "STK_ID", attrsSql, "\bOPEN_QTY != 0"}
                    , new String[]{"=", "=", "=", null, null}
                    , new Object[]{applicationHomeVariable.getHomeOrgId(), storeId, stkId, null, null}
                    , null
                    , null
                    , new String[]{"IN_DATE"}
                    , new boolean[] {false});
            
            System.out.println("-----------sql:" + sql);
            epbTableModel.query(sql);
            isReFreshInvqty = true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Builds the Forecast tab. It first sums on-hand STK_QTY for the store, stock and attributes
     * into onhandQtyInit, then queries STKQTY movements signed by type and ordered by date.
     * recalculateForecastBalQty adds the running balance when that query completes. With no
     * STOREMAS record for the store, the table is neither cleared nor queried and the flag stays
     * false.
     */
    private void refreshStkqty2() {
        try{
            EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
            int indexRow = this.getModelIndex(invStoreAttrSumTable);
            if(indexRow == -1)
                return;
            Map<String, Object> columns = invStoreAttrEpbTableModel.getColumnToValueMapping(indexRow);
            String storeId = columns.get("STORE_ID") == null ? "" : columns.get("STORE_ID").toString();
            String stkId = queryStkId;
            String attrs1 = queryStkattr1;
            String attrs2 = queryStkattr2;
            String attrs3 = queryStkattr3;
            String attrs4 = queryStkattr4;
            String attrs5 = queryStkattr5;
            // Built without the leading marker the other attribute clauses carry, because it is
            // also spliced straight into onhandSql. The marker is added only where the clause is
            // handed to getAssembledSqlForOracle.
            String attrsSql = "NVL(STKATTR1,'*') LIKE '" + ((attrs1 == null || "".equals(attrs1) || "*".equals(attrs1)) ? "%" : attrs1.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR2,'*') LIKE '" + ((attrs2 == null || "".equals(attrs2) || "*".equals(attrs2)) ? "%" : attrs2.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR3,'*') LIKE '" + ((attrs3 == null || "".equals(attrs3) || "*".equals(attrs3)) ? "%" : attrs3.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR4,'*') LIKE '" + ((attrs4 == null || "".equals(attrs4) || "*".equals(attrs4)) ? "%" : attrs4.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR5,'*') LIKE '" + ((attrs5 == null || "".equals(attrs5) || "*".equals(attrs5)) ? "%" : attrs5.replace("'", "''")) + "' ";
            // The store record supplies the res flags that decide which movement types appear.
            Storemas storemas = getStoremas(storeId);
            if(storemas != null) {
                // The on-hand sum is built as literal SQL with quotes doubled. String.valueOf
                // turns a null stock id into the text null inside the literal.
                String onhandSql = "SELECT SUM(STK_QTY) FROM INV_STORE_ATTR WHERE STORE_ID = '" + storeId.replace("'", "''") + "' AND STK_ID = '" + String.valueOf(stkId).replace("'", "''") + "' AND " + attrsSql;
                BigDecimal onhandQty = BigDecimal.ZERO;
                int maxRows = 1000;
                int startRow = 0;
                OracleCachedRowSet oracleCachedRowSet;
                // 分页读取，直到没有数据
                while( (oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(onhandSql, 1000, 1000*startRow++)) != null && oracleCachedRowSet.size() != 0 ) {
                    while(oracleCachedRowSet.next()) {
                        onhandQty = oracleCachedRowSet.getObject(1) == null ? BigDecimal.ZERO : (BigDecimal) oracleCachedRowSet.getObject(1);
                    }
                }
                // Stored before the forecast query, so the opening balance is ready when the
                // work-done listener runs.
                onhandQtyInit = onhandQty;
                
                EpbTableModel epbTableModel = (EpbTableModel) stkqty2Table.getModel();
                epbTableModel.cleanUp();
                String[] columnNames = {    
                                          "DUE_DATE"
                                        , "DECODE(TYPE, 'O', STK_QTY, 'R', -1*STK_QTY, 'L', -1*STK_QTY, 'B', -1*STK_QTY, 'P', STK_QTY, 'D', -1*STK_QTY, 'H', STK_QTY, 'T', -1*STK_QTY, 'S', STK_QTY, 'I', STK_QTY, STK_QTY) AS STK_QTY"
                                        , "0.0 AS BAL_QTY"
                                        , "TYPE"
                                        , "SRC_CODE" 
                                        , "SRC_DOC_ID" 
                                        , "SRC_DOC_DATE" 
                                        , "UOM_ID" 
                                        , "STK_ID" 
                                        , "STORE_ID" 
                                        , "UOM_QTY" 
                                        , "UOM" 
                                        , "UOM_RATIO" 
                                        , "STKATTR1" 
                                        , "STKATTR2" 
                                        , "STKATTR3" 
                                        , "STKATTR4" 
                                        , "STKATTR5" 
                                        , "BATCH_ID1" 
                                        , "BATCH_ID2" 
                                        , "BATCH_ID3" 
                                        , "BATCH_ID4" 
                                        , "SRN_ID" 
                                        , "CS_ID" 
                                        , "USER_ID" 
                                        , "SRC_REC_KEY" 
                                        , "SRC_LINE_REC_KEY" 
                                        , "STATUS_FLG" 
                                        , "PROJ_ID" 
                                        , "ORG_ID" 
                                        , "SRC_LOC_ID" 
                                        , "QTYAREA_ID" 
                                        , "REC_KEY" 
                                        , "REF_REC_KEY"
                                        , "SRC_CODE AS SRC_NAME"
                                        , "ETD"
                                        , "ETA"
                                        , "SRC_LINE_NO"
                                        , "VSL_ID"
                                        , "VSL_ID AS VSL_NAME"
                                        , "MARKING"
                                        , "MARKING AS MARKING_NAME"
                                        , "OUR_REF"
                };
                String typeArr = "\bTYPE NOT IN ('D','K', 'G', 'X', 'Y')"
                        + (YES.equals(storemas.getResPo()) ? "" : " AND TYPE != 'O'")
                        + (YES.equals(storemas.getResPr()) ? "" : " AND TYPE != 'H'")
                        + (YES.equals(storemas.getResIntransit()) ? "" : " AND TYPE != 'T'")
                        + (YES.equals(storemas.getResIp()) ? "" : " AND TYPE != 'P'")
                        + (YES.equals(storemas.getResSp()) ? "" : " AND TYPE != 'S'")
                        + (YES.equals(storemas.getResSqc()) ? "" : " AND TYPE != 'I'");
                
                // Rows are ordered by due date, with NVL falling back to SRC_DOC_DATE when
                // DUE_DATE is null. Within one date the DECODE rank puts O first, then H, P, T, S,
                // R, D, L, B, I, and any other type last with rank 11.
                String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKQTY"
                        , columnNames
                        , new String[]{"ORG_ID", "STORE_ID", "STK_ID", "\b" + attrsSql, typeArr}
                        , new String[]{"=", "=", "=", null, null}
                        , new Object[]{applicationHomeVariable.getHomeOrgId(), storeId, stkId, null, null}
                        , null
                        , null
                        , new String[]{"NVL(DUE_DATE, SRC_DOC_DATE)", 
                                       "DECODE(TYPE,'O',1,'H',2,'P',3,'T',4,'S',5,'R',6,'D',7,'L',8,'B',9,'I',10,11)"}, //按日期+单据类别排序
                        new boolean[] {true, true});
                
                System.out.println("-----------sql:" + sql);
                epbTableModel.query(sql);
                // The flag is set only when the store exists and the query was issued.
                isReFreshStkqty2 = true;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Lists WHSUMDTL bins holding the current stock across the whole org, with non-zero STK_QTY
     * only, ordered by warehouse and then bin. It does not read the selected store.
     */
    private void refreshWhbin() {
        try{
            String stkId = queryStkId;
            String attrs1 = queryStkattr1;
            String attrs2 = queryStkattr2;
            String attrs3 = queryStkattr3;
            String attrs4 = queryStkattr4;
            String attrs5 = queryStkattr5;
            String attrsSql = "\bNVL(STKATTR1,'*') LIKE '" + ((attrs1 == null || "".equals(attrs1) || "*".equals(attrs1)) ? "%" : attrs1.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR2,'*') LIKE '" + ((attrs2 == null || "".equals(attrs2) || "*".equals(attrs2)) ? "%" : attrs2.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR3,'*') LIKE '" + ((attrs3 == null || "".equals(attrs3) || "*".equals(attrs3)) ? "%" : attrs3.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR4,'*') LIKE '" + ((attrs4 == null || "".equals(attrs4) || "*".equals(attrs4)) ? "%" : attrs4.replace("'", "''")) + "' "
                    + "AND NVL(STKATTR5,'*') LIKE '" + ((attrs5 == null || "".equals(attrs5) || "*".equals(attrs5)) ? "%" : attrs5.replace("'", "''")) + "' ";
            EpbTableModel whbinEpbTableModel = (EpbTableModel) whbinTable.getModel();
            // The previous list is cleared before the new query is built.
            whbinEpbTableModel.cleanUp();
            String[] columnNames = {"WH_ID"
                    , "WH_ID AS WH_NAME"
                    , "WHBIN_ID"
                    , "STK_ID"
                    , "NAME"
                    , "MODEL"
                    , "UOM_ID"
                    , "STK_QTY"
                    , "STK_VALUE"
                    , "STKATTR1"
                    , "STKATTR2"
                    , "STKATTR3"
                    , "STKATTR4"
                    , "STKATTR5"
                    , "BATCH_ID1"
                    , "BATCH_ID2"
                    , "BATCH_ID3"
                    , "BATCH_ID4"
                    , "SRN_ID"
                    , "STATUS_FLG"
                    , "TYPE"
                    , "SOURCE"
                    , "COST_TYPE"
                    , "BRAND_ID"
                    , "CAT1_ID"
                    , "CAT2_ID"
                    , "CAT3_ID"
                    , "CAT4_ID"
                    , "CAT5_ID"
                    , "CAT6_ID"
                    , "CAT7_ID"
                    , "CAT8_ID"};
            // Org and stock are '=' entries. The attribute clause and the non-zero filter are
            // ready-made text with null logic and value.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WHSUMDTL"
                    , columnNames
                    , new String[]{"ORG_ID", "STK_ID", attrsSql, "\bSTK_QTY != 0"}
                    , new String[]{"=", "=", null, null}
                    , new Object[]{applicationHomeVariable.getHomeOrgId(), stkId, null, null}
                    , null
                    , null
                    , new String[]{"WH_ID", "WHBIN_ID"}
                    , new boolean[] {true, true});
            
            System.out.println("----sql:" + sql);
            whbinEpbTableModel.query(sql);
            // Set after the query call, so an exception leaves the tab to be retried on its next
            // selection.
            isReFreshWhbin = true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The unscaled stock image from the last loadPicture call. viewPictureInFullSize shows it at
     * its own size and does nothing while it is null.
     */
    private Icon stkIcon = null;
    private String queryName;
    
    /**
     * Opens the source document of the selected row in the application named by its SRC_CODE,
     * passing REC_KEY from SRC_REC_KEY and running under the row's SRC_LOC_ID. Rows with no code,
     * the POSN code or no key are ignored. The trace and forecast tables both use it.
     */
    private void viewSource(JTable jtable) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel)(jtable.getModel());
            // Without exactly one selected row, modelIndex is -1, and reading the mapping for -1
            // fails inside the try and is reported.
            int modelIndex = getModelIndex(jtable);
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            // A copy carries the changed app code and location, so this screen's own home variable
            // is not touched.
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            
            // SRC_REC_KEY may arrive as BigInteger or BigDecimal. A BigInteger is converted; any
            // other type throws ClassCastException, which is logged and shown.
            BigDecimal recKey = columnToValueMapping.get("SRC_REC_KEY") == null ? null : ((columnToValueMapping.get("SRC_REC_KEY") instanceof java.math.BigInteger) ? new BigDecimal((BigInteger) columnToValueMapping.get("SRC_REC_KEY")) : (BigDecimal) columnToValueMapping.get("SRC_REC_KEY"));
            String srcCode = columnToValueMapping.get("SRC_CODE") == null ? "" : (String) columnToValueMapping.get("SRC_CODE");
            String srcLocId = (String) columnToValueMapping.get("SRC_LOC_ID");

            if (srcCode == null || "".equals(srcCode) || "POSN".equals(srcCode) || recKey == null) {
                return;
            }
            
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);
            
            modifiedApplicationHomeVariable.setHomeAppCode(srcCode);
            // The source location may be null when the row has none, and it is set on the copy as
            // is.
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);

            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, recKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Works like viewSource for posting lines, except that SRC_REC_KEY is parsed from its text
     * form. A missing key becomes 0 rather than null, and a missing SRC_CODE stays null and is
     * ignored.
     */
    private void invpostlineViewSource() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel)(invpostlineTable.getModel());
            int modelIndex = getModelIndex(invpostlineTable);
            Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            
            // Going through toString accepts any numeric type the model returns. Text that is not
            // a number throws NumberFormatException, which is reported.
            BigDecimal recKey = new BigDecimal(columnToValueMapping.get("SRC_REC_KEY") == null ? "0" : columnToValueMapping.get("SRC_REC_KEY").toString());
            String srcCode = (String)columnToValueMapping.get("SRC_CODE");
            String srcLocId = (String)columnToValueMapping.get("SRC_LOC_ID");

            if (srcCode == null || "".equals(srcCode) || "POSN".equals(srcCode) || recKey == null) {
                return;
            }
            
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);
            
            modifiedApplicationHomeVariable.setHomeAppCode(srcCode);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);

            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, recKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Works like invpostlineViewSource for open lot rows: the key is parsed from text, with 0 for
     * a missing key.
     */
    private void viewInvqtySource() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel)(invqtyTable.getModel());
            int modelIndex = getModelIndex(invqtyTable);
            Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            
            BigDecimal recKey = new BigDecimal(columnToValueMapping.get("SRC_REC_KEY") == null ? "0" : columnToValueMapping.get("SRC_REC_KEY").toString());
            String srcCode = (String)columnToValueMapping.get("SRC_CODE");
            String srcLocId = (String)columnToValueMapping.get("SRC_LOC_ID");

            if (srcCode == null || "".equals(srcCode) || "POSN".equals(srcCode) || recKey == null) {
                return;
            }
            
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);
            
            modifiedApplicationHomeVariable.setHomeAppCode(srcCode);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);

            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, recKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Downloads the attachment's FTP_FILE_NAME to a local file named by FILE_ID. It uses the FTP
     * server, user and password settings, and shows the modal progress dialog only when downLoad
     * reports success. Rows missing either name are ignored.
     */
    private void viewAttachment() {
        try {
            
            EpbTableModel epbTableModel = (EpbTableModel)(attachmentTable.getModel());
            int modelIndex = getModelIndex(attachmentTable);
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            
            String ftpFileName = (String)columnToValueMapping.get("FTP_FILE_NAME");
            String fileId = (String)columnToValueMapping.get("FILE_ID");
            
            if (ftpFileName == null || "".equals(ftpFileName) || 
                fileId == null || "".equals(fileId)) {
                return;
            }
            
            String ftpServer = EpbCommonQueryUtility.getSetting("FTP_SERVER");
            String ftpServerUser = EpbCommonQueryUtility.getSetting("FTP_SERVER_USER");
            String ftpServerPassword = EpbCommonQueryUtility.getSetting("FTP_SERVER_PWD");
            
            boolean bResult = false;
            FtpProgressDlg dlg = new FtpProgressDlg();
            // The dialog is made modal before it is shown, so setVisible blocks the caller until
            // the user closes it.
            dlg.setModal(true);
            dlg.initFtpClient(ftpServerUser, ftpServerPassword, ftpServer);
            dlg.setLocalFileName(fileId);
            bResult = dlg.downLoad(ftpFileName);
            if (bResult) {
                dlg.setVisible(true);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Turns the forecast into a running balance with an opening row. Each original row moves down
     * one place and carries the balance after its own quantity, and a new row 0 of TYPE 'A' holds
     * onhandQtyInit. Example: opening 10 with rows +5 and -3 becomes row 0 (A, 10), row 1 (+5, 15)
     * and row 2 (-3, 12). An empty forecast becomes just the opening row.
     */
    private void recalculateForecastBalQty() {
        try {
            //Handle empty table
            EpbTableModel epbTableModel = (EpbTableModel)(stkqty2Table.getModel());
            // The running balance starts from the on-hand sum that refreshStkqty2 stored just
            // before the query.
            BigDecimal balQty = onhandQtyInit;
            int rowCount = epbTableModel.getRowCount();
            if (rowCount == 0) {
                Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
                newColumnToValueMapping.put("TYPE", new Character('A'));
                newColumnToValueMapping.put("BAL_QTY", balQty);
                epbTableModel.addRow(newColumnToValueMapping);
            } else {
                //shift every row down by one, with the opening balance row first
                Map<String, Object> backupColumnToValueMapping = new HashMap<String, Object>();
                for (int i = 0; i < rowCount; i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    // A STK_QTY that is not a BigDecimal, null included, adds nothing to the
                    // balance.
                    BigDecimal stkqty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? (BigDecimal)columnToValueMapping.get("STK_QTY") : BigDecimal.ZERO;
                    balQty = balQty.add(stkqty);
                    // The balance is written into this row's values before they are copied into
                    // the backup, so the row carries it when placed one slot lower.
                    columnToValueMapping.put("BAL_QTY", balQty);
                    Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
                    if (i == 0) {
                        newColumnToValueMapping.put("TYPE", new Character('A'));
                        newColumnToValueMapping.put("BAL_QTY", onhandQtyInit);
                        // Row 0 is overwritten with the opening row. Its original values already
                        // sit in the backup for the next step.
                        epbTableModel.setRow(i, newColumnToValueMapping);
                    } else {
                        // Each later slot receives the previous row's values, which were saved at
                        // the end of the prior step.
                        epbTableModel.setRow(i, backupColumnToValueMapping);
                    }
                    // putAll replaces matching keys. Since every row has the same columns, the
                    // backup now holds exactly the current row.
                    backupColumnToValueMapping.putAll(columnToValueMapping);
                }
                // The last original row has no slot left after the shift, so it is appended.
                epbTableModel.addRow(backupColumnToValueMapping);
            }
            // Selects the opening balance row, which the cell renderer leaves uncoloured.
            stkqty2Table.getSelectionModel().setSelectionInterval(0, 0);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Looks up a stock visible to the home org: rows whose ORG_ID is null, empty, the home org, or
     * the home org's master org from EP_ORG. The three placeholders take the stock id and the home
     * org id twice. Returns null when nothing is found, or after showing the error on failure.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            //restrict to the home organisation or its master organisation
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ", Arrays.asList(new Object[]{stkId, this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeOrgId()}));
            if (stkmas != null) {
                return stkmas;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }
    
    /**
     * Looks up a store by STORE_ID alone, with no org filter. Returns null when none exists, or
     * after showing the error on failure. calculateTotals calls it once per store row and
     * refreshStkqty2 once per refresh.
     */
    private Storemas getStoremas(String storeId) {
        try {
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            return storemas;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }
    
    /**
     * Returns the model row of the single selected row. With zero or several rows selected, or on
     * any error, it returns -1, which callers treat as "do nothing". The conversion matters when
     * the view is sorted: if view row 0 shows model row 3, this returns 3.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable t) {
            return -1;
        }
    }
    
    /**
     * Returns the model column name trimmed and upper-cased, an empty string for a null name, or
     * null for -1, an index at or past the data model's column count, or any error. Upper-casing
     * lets callers compare against constants such as PO_QTY.
     */
    private String getColumnName(EpbTableModel epbTableModel, int indexColumn) {
        try {
            if (indexColumn == -1 || indexColumn >= epbTableModel.getDataModel().getColumnCount()) {
                return null;
            }
            String columnName = epbTableModel.getColumnName(indexColumn);
            String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
            return smoothedColumnName;
        } catch (Throwable t) {
            return null;
        }
    }
    
    /**
     * Runs on each stock selection. If STK_ID exists in STKMAS, it loads the picture and the
     * related, alternative and attachment lists, clears both store tables, resets the store
     * table's columns and clears the attribute matrix. It then records the stock as the query key
     * with empty attribute filters and starts the cached store query. Unknown or empty ids return
     * before anything is cleared.
     */
    private void bringUpStockInformation(String stkId) {
        try {
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            // This lookup filters by STK_ID only, unlike getStkmas, which also checks the org.
            Stkmas stkmas = (stkId != null && !"".equals(stkId))?(Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList((Object) stkId)):null;

            if (stkmas == null) {
                return;
            }
            
            //display stock picture
            loadPicture(stkId);
            
            //refresh alternative and related items
            loadAlternativeAndRelated(stkId);
            
            ((EpbTableModel) cachedJTable.getModel()).cleanUp();
            EpbTableModel invStoreAttrSumEpbTableModel = (EpbTableModel)invStoreAttrSumTable.getModel();
            invStoreAttrSumEpbTableModel.cleanUp();
            
            // If the shared connection is missing, the method stops after both store tables were
            // already cleared, leaving them empty.
            Connection connection = Engine.getSharedConnection();
            if (connection == null) {
                return;
            }
            
            // A forward-only, read-only statement is enough, because the result is copied once
            // into a cached row set.
            Statement statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            if (statement == null) {
                return;
            }
            
            //empty query, only used for the column layout
              String invStoreAttrSumSql = "SELECT STORE_ID,STORE_ID AS STORE_NAME,0.0 AS STK_QTY, 0.0 AS ATP_QTY, 0.0 AS ATD_QTY, 0.0 AS RES_QTY, 0.0 AS RESDO_QTY, 0.0 AS LOCATE_QTY,0.0 AS PO_QTY, 0.0 AS PR_QTY, 0.0 AS WO_QTY, 0.0 AS TRN_QTY, 0.0 AS BO_QTY,0.0 AS TOTAL_IN_QTY, 0.0 AS TOTAL_SELL_QTY, 0.0 AS TOTAL_OTHERIN_QTY, 0.0 AS TOTAL_OTHEROUT_QTY, 0.0 AS IQC_QTY, 0.0 AS SS_QTY, 0.0 AS PICK_QTY, 0.0 AS GR_ALLOCATE_QTY, 0.0 AS PO_ALLOCATE_QTY, 0.0 AS SS_ALLOCATE_QTY FROM STOREMAS WHERE 1 = 2";
            
              // WHERE 1 = 2 matches nothing, so only column metadata comes back. calculateTotals
              // and the store selection code read columns by these names, and the quantities are
              // typed as decimals through the 0.0 literals.
              ResultSet resultSet = statement.executeQuery(invStoreAttrSumSql);
              
            if (resultSet == null) {
                return;
            }


            // The result is copied into a cached row set so the result set and statement can be
            // closed before its metadata is used.
            OracleCachedRowSet oracleCachedRowSet = new OracleCachedRowSet();
            oracleCachedRowSet.populate(resultSet);
            release(resultSet);
            release(statement);

            ResultSetMetaData resultSetMetaData = oracleCachedRowSet.getMetaData();
            // Restores the store table's columns from the empty query, with null for the data.
            invStoreAttrSumEpbTableModel.restore(resultSetMetaData, null);
            
            //clear attribute panel
            attributeTaskPane.setCollapsed(true);
            attributeMatrixPanel.setupAttributeMatrix(null, null);
            
            //refresh the inv_store_attr_sum table without input stkattr
            String orgId = applicationHomeVariable.getHomeOrgId();
            String userId = applicationHomeVariable.getHomeUserId();
            // These fields become the shared keys for every tab refresh and for the posting
            // thread. The attributes are always reset to empty strings, which the refreshes turn
            // into match-all patterns.
            queryStkId = stkId;
            queryStkattr1 = "";
            queryStkattr2 = "";
            queryStkattr3 = "";
            queryStkattr4 = "";
            queryStkattr5 = "";
            
            getInvStoreAttr(orgId, userId, queryStkId, queryStkattr1, queryStkattr2, queryStkattr3, queryStkattr4, queryStkattr5);
            clearTotal();
 
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Shows a stock picture scaled to the label and keeps the unscaled image for the double-click
     * dialog. The label is set to its preferred size before getScaledStockImage receives it. The
     * label is emptied first, so the old picture is gone even if loading fails.
     */
    private void loadPicture(String stkId) {
        stkIcon = null;
        pictureLabel.setIcon(null);
        
        stkIcon = EpbApplicationUtility.getStockImage(stkId);
        pictureLabel.setSize(pictureLabel.getPreferredSize());
        Icon scaledIcon = EpbApplicationUtility.getScaledStockImage(stkId, pictureLabel);
        pictureLabel.setIcon(scaledIcon);
    }
    
    /**
     * Opens a PictureDialog with a main panel sized to the image's own width and height, centred
     * on the screen. The title joins the current stock id and queryName with a space.
     */
    private void viewPictureInFullSize() {
        try {
            if (stkIcon == null) {
                return;
            }
            int width = stkIcon.getIconWidth();
            int height = stkIcon.getIconHeight();
            
            PictureDialog pictureDialog = new PictureDialog();
            pictureDialog.pictureLabel.setIcon(stkIcon);
            pictureDialog.setTitle(queryStkId + " " + queryName);
            pictureDialog.mainPanel.setPreferredSize(new Dimension(width, height));
            pictureDialog.pack();
            
            // Display the dialog in the center of the screen
            pictureDialog.setLocationRelativeTo(null);
            pictureDialog.setVisible(true);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Handles the settled selection of one stock row and brings up that stock. Adjusting events
     * are skipped. A null STK_ID becomes an empty string, which bringUpStockInformation ignores.
     */
    private final class StkmasTableSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent listSelectionEvent) {
            try {
                if (listSelectionEvent.getValueIsAdjusting()) {
                    return;
                }

                final int modelIndex = getModelIndex(stkmasTable);
                final EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();

                // Also guards against an index beyond the model's rows, which can happen right
                // after the filtering thread cleans up the model.
                if (modelIndex == -1 || modelIndex >= stkmasEpbTableModel.getRowCount()) {
                    return;
                }

                final Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
                
                final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : columnToValueMapping.get("STK_ID").toString();
                bringUpStockInformation(stkId);
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }

    /**
     * Refreshes the Related and Alternative tabs from STKMAS_RET and STKMAS_ALT rows of the home
     * org, joined to STKMAS for names and prices, and the Attachment tab from EP_ATTACH rows filed
     * under STKMAS for this stock. A null id clears the first two tables and returns before the
     * attachment table is touched.
     */
    private void loadAlternativeAndRelated(final String stkId) {
        try {
            final EpbTableModel stkmasAltEpbTableModel = (EpbTableModel) stkmasAltTable.getModel();
            final EpbTableModel stkmasRetEpbTableModel = (EpbTableModel) stkmasRetTable.getModel();
            final EpbTableModel attachEpbTableModel = (EpbTableModel) attachmentTable.getModel();

            if (stkId == null) {
                stkmasAltEpbTableModel.cleanUp();
                stkmasRetEpbTableModel.cleanUp();
                return;
            }

            // single quotes doubled so the id stays inside its SQL literal
            final String escapedStkId = stkId.replace("'", "''");

            stkmasAltEpbTableModel.cleanUp();
            // The inner join to STKMAS drops any alternative whose id has no stock master row.
            // Rows are ordered by the alternative id.
            String sql = "SELECT A.STK_ID_ALT AS STK_ID_ALT, "
                    + "A.REMARK AS REMARK, "
                    + "A.STK_ID AS STK_ID, "
                    + "A.ORG_ID AS ORG_ID, "
                    + "A.REC_KEY AS REC_KEY, "
                    + "A.TIME_STAMP AS TIME_STAMP, "
                    + "A.CREATE_DATE AS CREATE_DATE, "
                    + "A.CREATE_USER_ID AS CREATE_USER_ID, "
                    + "A.LASTUPDATE AS LASTUPDATE, "
                    + "A.LASTUPDATE_USER_ID AS LASTUPDATE_USER_ID, "
                    + "B.NAME AS NAME, "
                    + "B.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, "
                    + "B.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, "
                    + "B.LIST_PRICE AS LIST_PRICE, "
                    + "B.NET_PRICE AS NET_PRICE "
                    + "FROM STKMAS_ALT A, STKMAS B "
                    + "WHERE A.STK_ID = '" + escapedStkId + "' "
                    + "AND A.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' "
                    + "AND A.STK_ID_ALT = B.STK_ID "
                    + "ORDER BY A.STK_ID_ALT ASC";

            stkmasAltEpbTableModel.query(sql);

            stkmasRetEpbTableModel.cleanUp();
            // Related items use the same columns as alternatives, keyed by STK_ID_RET, so the two
            // tables share their convertor set.
            sql = "SELECT A.STK_ID_RET AS STK_ID_RET, "
                    + "A.REMARK AS REMARK, "
                    + "A.STK_ID AS STK_ID, "
                    + "A.ORG_ID AS ORG_ID, "
                    + "A.REC_KEY AS REC_KEY, "
                    + "A.TIME_STAMP AS TIME_STAMP, "
                    + "A.CREATE_DATE AS CREATE_DATE, "
                    + "A.CREATE_USER_ID AS CREATE_USER_ID, "
                    + "A.LASTUPDATE AS LASTUPDATE, "
                    + "A.LASTUPDATE_USER_ID AS LASTUPDATE_USER_ID, "
                    + "B.NAME AS NAME, "
                    + "B.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, "
                    + "B.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, "
                    + "B.LIST_PRICE AS LIST_PRICE, "
                    + "B.NET_PRICE AS NET_PRICE "
                    + "FROM STKMAS_RET A, STKMAS B "
                    + "WHERE A.STK_ID = '" + escapedStkId + "' "
                    + "AND A.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' "
                    + "AND A.STK_ID_RET = B.STK_ID "
                    + "ORDER BY A.STK_ID_RET ASC";

            stkmasRetEpbTableModel.query(sql);

            attachEpbTableModel.cleanUp();
            // Attachments are matched by source app STKMAS and SRC_DOC_ID equal to the stock id,
            // in REC_KEY order. FILE_ID and FTP_FILE_NAME from these rows drive viewAttachment.
            sql = "SELECT "
                    + "FILE_NAME,"
                    + "FILE_ID,"
                    + "NAME,"
                    + "SRC_ORG_ID,"
                    + "SRC_LOC_ID,"
                    + "SRC_APP_CODE,"
                    + "SRC_REC_KEY,"
                    + "SRC_DOC_ID,"
                    + "DOCTYPE_ID,"
                    + "ACC_ID,"
                    + "ACC_NAME,"
                    + "STK_ID,"
                    + "PROJ_ID,"
                    + "WF_ID,"
                    + "NODE_ID,"
                    + "TASK_ID,"
                    + "FTP_FILE_NAME,"
                    + "REC_KEY,"
                    + "TIME_STAMP,"
                    + "CREATE_DATE,"
                    + "CREATE_USER_ID,"
                    + "LASTUPDATE,"
                    + "LASTUPDATE_USER_ID "
                    + "FROM EP_ATTACH "
                    + "WHERE SRC_APP_CODE = 'STKMAS' "
                    + "AND SRC_DOC_ID = '" + escapedStkId + "' "
                    + "ORDER BY REC_KEY ASC";
            
            attachEpbTableModel.query(sql);
        } catch (final Throwable tx) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
            EpbExceptionMessenger.showExceptionMessage(tx);
        }
    }

    /**
     * Closes a ResultSet or a Statement and ignores anything else. Errors while closing are logged
     * and shown, not thrown.
     */
    private void release(final Object obj) {
        try {
            if (obj instanceof ResultSet) {
                ((ResultSet) obj).close();
            } else if (obj instanceof Statement) {
                ((Statement) obj).close();
            }
        } catch (final Throwable tx) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
            EpbExceptionMessenger.showExceptionMessage(tx);
        }
    }

    /**
     * A click on the STK_ID cell shows the main stock's picture, and a click on the STK_ID_RET
     * cell shows the related stock's picture. Other columns do nothing. The selection listener
     * already shows the related picture on a row change, so this lets the user switch between the
     * two pictures on the same row.
     */
    private final class StkmasRetTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent mouseEvent) {
            try {
                if (mouseEvent.isPopupTrigger()) {
                    return;
                } else if (mouseEvent.getClickCount() < 1) {
                    return;
                } else if (stkmasRetTable.rowAtPoint(mouseEvent.getPoint()) != stkmasRetTable.getSelectedRow()) {
                    return;
                }

                final int modelIndex = getModelIndex(stkmasRetTable);

                if (modelIndex == -1) {
                    return;
                }

                final Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasRetTable.getModel()).getColumnToValueMapping(modelIndex);

                final int indexColumn = stkmasRetTable.getSelectedColumn();
                final int modelIndexColumn = stkmasRetTable.convertColumnIndexToModel(indexColumn);
                final String columnName = getColumnName((EpbTableModel) stkmasRetTable.getModel(), modelIndexColumn);

                if (columnName.equals("STK_ID")) {
                    final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                    if (!stkId.equals("")) {
                        loadPicture(stkId);
                    }
                } else if (columnName.equals("STK_ID_RET")) {
                    final String stkIdRet = (columnToValueMapping.get("STK_ID_RET") == null) ? "" : (String) columnToValueMapping.get("STK_ID_RET");
                    if (!stkIdRet.equals("")) {
                        loadPicture(stkIdRet);
                    }
                }
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }

    /**
     * Same as the related-table adapter, but for the alternative table and its STK_ID_ALT column.
     */
    private final class StkmasAltTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent mouseEvent) {
            try {
                if (mouseEvent.isPopupTrigger()) {
                    return;
                } else if (mouseEvent.getClickCount() < 1) {
                    return;
                } else if (stkmasAltTable.rowAtPoint(mouseEvent.getPoint()) != stkmasAltTable.getSelectedRow()) {
                    return;
                }

                final int modelIndex = getModelIndex(stkmasAltTable);

                if (modelIndex == -1) {
                    return;
                }

                final Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasAltTable.getModel()).getColumnToValueMapping(modelIndex);

                final int indexColumn = stkmasAltTable.getSelectedColumn();
                final int modelIndexColumn = stkmasAltTable.convertColumnIndexToModel(indexColumn);
                final String columnName = getColumnName((EpbTableModel) stkmasAltTable.getModel(), modelIndexColumn);

                if (columnName.equals("STK_ID")) {
                    final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                    if (!stkId.equals("")) {
                        loadPicture(stkId);
                    }
                } else if (columnName.equals("STK_ID_ALT")) {
                    final String stkIdRet = (columnToValueMapping.get("STK_ID_ALT") == null) ? "" : (String) columnToValueMapping.get("STK_ID_ALT");
                    if (!stkIdRet.equals("")) {
                        loadPicture(stkIdRet);
                    }
                }
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }

    /**
     * On a settled single-row selection in the related table, shows the related stock's picture.
     * Empty or multi-row selections leave the current picture as it is.
     */
    private final class StkmasRetTableSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent listSelectionEvent) {
            try {
                if (listSelectionEvent.getValueIsAdjusting()) {
                    return;
                }

                if (stkmasRetTable.getSelectedRowCount() != 1) {
                    return;
                }

                final int[] selectedRow = stkmasRetTable.getSelectedRows();

                if (selectedRow[0] == -1) {
                    loadPicture(null);
                } else {
                    final EpbTableModel epbTableModel = (EpbTableModel) stkmasRetTable.getModel();
                    final int modelIndex = stkmasRetTable.convertRowIndexToModel(selectedRow[0]);
                    final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    // A null STK_ID_RET becomes an empty string, which is passed to loadPicture as
                    // is.
                    final String stkIdRet = (columnToValueMapping.get("STK_ID_RET") == null) ? "" : (String) columnToValueMapping.get("STK_ID_RET");
                    loadPicture(stkIdRet);
                }
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }

    /**
     * Same as the related-table listener, but it shows the picture named by STK_ID_ALT.
     */
    private final class StkmasAltTableSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent listSelectionEvent) {
            try {
                if (listSelectionEvent.getValueIsAdjusting()) {
                    return;
                }

                if (stkmasAltTable.getSelectedRowCount() != 1) {
                    return;
                }

                final int[] selectedRow = stkmasAltTable.getSelectedRows();

                if (selectedRow[0] == -1) {
                    loadPicture(null);
                } else {
                    final EpbTableModel epbTableModel = (EpbTableModel) stkmasAltTable.getModel();
                    final int modelIndex = stkmasAltTable.convertRowIndexToModel(selectedRow[0]);
                    final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    final String stkIdAlt = (columnToValueMapping.get("STK_ID_ALT") == null) ? "" : (String) columnToValueMapping.get("STK_ID_ALT");
                    loadPicture(stkIdAlt);
                }
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }

    /**
     * Moves the stock list selection with the Up and Down keys pressed in the search field,
     * subject to the guards below.
     */
    private final class SearchTextFieldKeyAdapter extends KeyAdapter {

        @Override
        public void keyPressed(final KeyEvent keyEvent) {
            try {
                if ((keyEvent.getKeyCode() == KeyEvent.VK_UP) || (keyEvent.getKeyCode() == KeyEvent.VK_DOWN)) {
                    if (filteringThread.isAlive()) {
                        return;
                    } else if (stkmasTable.getRowCount() == 0) {
                        return;
                    } else if (stkmasTable.getRowCount() == stkmasTable.getSelectedRowCount()) {
                        return;
                    }

                    final int selectedRowIndex;

                    if (stkmasTable.getSelectedRowCount() == 0) {
                        // With nothing selected, Up starts at the last row and Down at the first.
                        selectedRowIndex = (keyEvent.getKeyCode() == KeyEvent.VK_UP) ? (stkmasTable.getRowCount() - 1) : 0;
                        stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                    } else {
                        // step one row up or down, wrapping around at either end
                        selectedRowIndex = ((stkmasTable.getSelectedRow() + ((keyEvent.getKeyCode() == KeyEvent.VK_UP) ? -1 : 1)) + stkmasTable.getRowCount()) % stkmasTable.getRowCount();
                        stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                    }
                }
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }

    /**
     * On a settled single-row store selection, marks every tab stale and refreshes only the tab
     * currently shown. Tabs 3, 4, 6 and 7 are not refreshed here. The bin tab reloads when it is
     * next selected.
     */
    private final class InvStoreAttrSumTableSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(final ListSelectionEvent listSelectionEvent) {
            try {
                if (listSelectionEvent.getValueIsAdjusting()) {
                    return;
                }
                final int modelIndex = getModelIndex(invStoreAttrSumTable);
                if (modelIndex == -1) {
                    return;
                }

                // All five refresh flags are cleared on every new store selection, so tabs that
                // are not refreshed now are marked stale for later.
                isReFreshStkqty = false;
                isReFreshInvpostline = false;
                isReFreshInvqty = false;
                isReFreshStkqty2 = false;
                isReFreshWhbin = false;

                // tabIndex holds the last tab recorded by doTabStateChange, so the refresh follows
                // the visible tab. Tab 0's trace also depends on which store column is selected.
                if (tabIndex == 0) {
                    refreshStkqty();
                } else if (tabIndex == 1) {
                    if (invpostlineGetterThread != null) {
                        invpostlineGetterThread.interrupt();
                    }
                    // The loader reads the selected store when it runs, so it picks up the row
                    // selected just now.
                    invpostlineGetterThread = new InvpostlineGetterThread();
                    invpostlineGetterThread.start();
                } else if (tabIndex == 2) {
                    refreshOnhandqty();
                } else if (tabIndex == 5) {
                    refreshStkqty2();
                }
            } catch (final Throwable tx) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), tx.getMessage(), tx);
                EpbExceptionMessenger.showExceptionMessage(tx);
            }
        }
    }

    /**
     * On a click on the selected store row, fills the attribute matrix from the cached rows for
     * that store and stock, then refreshes the trace. Each row's quantity comes from the clicked
     * column. Example: clicking the ATP_QTY cell of store S1 adds one matrix entry per cached S1
     * row with its ATP_QTY. An unlisted column, or no column, uses STK_QTY.
     */
    private final class InvStoreAttrSumTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger() || e.getClickCount() < 1) {
                    return;
                } else if (invStoreAttrSumTable.rowAtPoint(e.getPoint()) != invStoreAttrSumTable.getSelectedRow()) {
                    return;
                }
                int modelIndex = getModelIndex(invStoreAttrSumTable);
                if (modelIndex == -1) {
                    attributeTaskPane.setCollapsed(true);
                    attributeMatrixPanel.setupAttributeMatrix(null, null);
                    return;
                } else {
                    // Uses the org-filtered lookup for the current stock. If no stock is found,
                    // the method stops before the matrix or the trace is touched.
                    Stkmas stkmas = getStkmas(queryStkId);
                    if (stkmas == null) {
                        return;
                    } else {
                        List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<>();
                        //get selected stkId
                        int tmpStkqtyModelIndex = getModelIndex(invStoreAttrSumTable);
                        if (tmpStkqtyModelIndex == -1) {
                            return;
                        }
                        //get attr
                        Map<String, Object> columnToValueMapping = ((EpbTableModel) invStoreAttrSumTable.getModel()).getColumnToValueMapping(tmpStkqtyModelIndex);
                        String storeId = null;
                        // A missing store id becomes an empty string for the match below.
                        storeId = columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString();
                        String stkId;
                        stkId = stkmas.getStkId();
                        int indexColumn = invStoreAttrSumTable.getSelectedColumn();
                        int modelIndexcolumn = invStoreAttrSumTable.convertColumnIndexToModel(indexColumn);
                        String columnName = getColumnName((EpbTableModel) invStoreAttrSumTable.getModel(), modelIndexcolumn);
                        //get attr quantity for all stkIds
                        EpbTableModel epbTableModelCache = (EpbTableModel) cachedJTable.getModel();
                        if (epbTableModelCache.getRowCount() > 0) {
                            for (int i = 0; i < epbTableModelCache.getRowCount(); i++) {
                                columnToValueMapping = epbTableModelCache.getColumnToValueMapping(i);
                                // Concatenation turns null into the text "null", so a cached row
                                // with a null STORE_ID never matches a store id read as an empty
                                // string.
                                String stkIdCache = columnToValueMapping.get("STK_ID") + "";
                                String storeIdCache = columnToValueMapping.get("STORE_ID") + "";

                                if (stkIdCache.equals(stkId) && storeIdCache.equals(storeId)) {
                                    //found
                                    String stkattr1 = columnToValueMapping.get("STKATTR1") + "";
                                    String stkattr2 = columnToValueMapping.get("STKATTR2") + "";
                                    String stkattr3 = columnToValueMapping.get("STKATTR3") + "";
                                    String stkattr4 = columnToValueMapping.get("STKATTR4") + "";
                                    String stkattr5 = columnToValueMapping.get("STKATTR5") + "";
                                    BigDecimal onhandQty;
                                    // Only one column is read per row, chosen by the clicked cell.
                                    // Each value goes through toString and a new BigDecimal, so
                                    // both numbers and numeric text are accepted, and empty text
                                    // counts as zero.
                                    if (columnName != null && !"".equals(columnName)) {
                                        //normal quantity 
                                        if ("STK_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("STK_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString());
                                            //atp 
                                        } else if ("ATP_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("ATP_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("ATP_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ATP_QTY").toString());
                                            //atd
                                        } else if ("ATD_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("ATD_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("ATD_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ATD_QTY").toString());
                                        } else if ("RES_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("RES_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("RES_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("RES_QTY").toString());
                                        } else if ("RESDO_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("RESDO_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("RESDO_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("RESDO_QTY").toString());
                                        } else if ("LOCATE_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("LOCATE_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("LOCATE_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("LOCATE_QTY").toString());
                                        } else if ("BO_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("BO_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("BO_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("BO_QTY").toString());
                                        } else if ("PO_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("PO_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("PO_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PO_QTY").toString());
                                        } else if ("PR_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("PR_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("PR_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PR_QTY").toString());
                                        } else if ("WO_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("WO_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("WO_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("WO_QTY").toString());
                                        } else if ("TRN_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("TRN_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("TRN_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TRN_QTY").toString());
                                        } else if ("TOTAL_IN_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("TOTAL_IN_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("TOTAL_IN_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_IN_QTY").toString());
                                        } else if ("TOTAL_SELL_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("TOTAL_SELL_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("TOTAL_SELL_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_SELL_QTY").toString());
                                        } else if ("TOTAL_OTHERIN_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("TOTAL_OTHERIN_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("TOTAL_OTHERIN_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_OTHERIN_QTY").toString());
                                        } else if ("TOTAL_OTHEROUT_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("TOTAL_OTHEROUT_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("TOTAL_OTHEROUT_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_OTHEROUT_QTY").toString());
                                        } else if ("IQC_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("IQC_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("IQC_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("IQC_QTY").toString());
                                        } else if ("SS_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("SS_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("SS_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("SS_QTY").toString());
                                        } else if ("PICK_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("PICK_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("PICK_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PICK_QTY").toString());
                                        } else if ("GR_ALLOCATE_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("GR_ALLOCATE_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("GR_ALLOCATE_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("GR_ALLOCATE_QTY").toString());
                                        } else if ("PO_ALLOCATE_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("PO_ALLOCATE_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("PO_ALLOCATE_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PO_ALLOCATE_QTY").toString());
                                        } else if ("SS_ALLOCATE_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMapping.get("SS_ALLOCATE_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("SS_ALLOCATE_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("SS_ALLOCATE_QTY").toString());
                                        } else {
                                            onhandQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("STK_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString());
                                        }
                                    } else {
                                        onhandQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : "".equals(columnToValueMapping.get("STK_QTY").toString()) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString());
                                    }
                                    AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                                    attributeMatrixBean.setStkattr1(stkattr1);
                                    attributeMatrixBean.setStkattr2(stkattr2);
                                    attributeMatrixBean.setStkattr3(stkattr3);
                                    attributeMatrixBean.setStkattr4(stkattr4);
                                    attributeMatrixBean.setStkattr5(stkattr5);
                                    // The quantity is cut to a whole number: toBigInteger drops
                                    // the fraction, so 12.75 becomes 12 and -2.5 becomes -2. A
                                    // value outside the int range makes new Integer throw
                                    // NumberFormatException, which is reported.
                                    attributeMatrixBean.setQuantity(new Integer(onhandQty.toBigInteger().toString()));
                                    attributeMatrixBeans.add(attributeMatrixBean);
                                }
                            }
                            // With no matching cached rows, the pane collapses and the matrix is
                            // emptied.
                            if (attributeMatrixBeans == null || attributeMatrixBeans.isEmpty()) {
                                attributeTaskPane.setCollapsed(true);
                                attributeMatrixPanel.setupAttributeMatrix(null, null);
                            } else {//set attribue Matrix
                                attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                                // The pane is expanded only when the stock defines a first or
                                // second attribute id. Otherwise the filled matrix stays in its
                                // collapsed pane.
                                if ((stkmas.getStkattr1Id() != null && stkmas.getStkattr1Id().length() != 0) || (stkmas.getStkattr2Id() != null && stkmas.getStkattr2Id().length() != 0)) {
                                    attributeTaskPane.setCollapsed(false);
                                }

                            }
                        } else {
                            attributeTaskPane.setCollapsed(true);
                        }
                        // The trace is refreshed after every matrix update. It follows the clicked
                        // column even when the Trace tab is not visible, and it marks the trace as
                        // loaded.
                        refreshStkqty();
                    }
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    /**
     * When the cached INV_STORE_ATTR query finishes, rebuilds the store table from those rows
     * through StkqtyyFunction.getInvStoreAttrDataVector, keeping the store table's current column
     * metadata. It then recomputes the totals and selects the first store, which fires the store
     * selection listener and refreshes the visible tab.
     */
    private final class JTableCacheTableDataModelListener extends DataModelAdapter {

        @Override
        public void dataModelWorkDone(DataModelEvent event) {
            try {
                //synch JtableChache and invItemAttrSum
                EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
                // The metadata is captured before cleanUp and restored together with the new rows,
                // so the columns set by bringUpStockInformation survive the rebuild.
                ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                Vector<Vector> DataVectors = StkqtyyFunction.getInvStoreAttrDataVector(cachedJTable, invStoreAttrSumTable);
                epbTableModel.cleanUp();
                epbTableModel.restore(metaData, DataVectors);
                calculateTotals();
                if (epbTableModel.getRowCount() > 0) {
                    // Selecting row 0 makes the first store the context for the detail tabs
                    // without a user click.
                    invStoreAttrSumTable.getSelectionModel().setSelectionInterval(0, 0);
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        @Override
        public void dataModelWorkCancelled(DataModelEvent event) {
            enableEditing(false);
        }

        @Override
        public void dataModelWorkStarted(DataModelEvent event) {
            enableEditing(false);
        }

        private void enableEditing(boolean enable) {
        }
    }

    /**
     * Colours forecast cells in the DUE_DATE, STK_QTY and BAL_QTY columns: green when positive,
     * yellow when negative, default when zero. STK_QTY follows its own value; DUE_DATE and BAL_QTY
     * both follow the row's BAL_QTY. Row 0 (the opening balance), column 0 and selected cells keep
     * the default look.
     */
    private final class Stkqty2TableCellRenderer extends EpbTableCellRenderer {

        public Stkqty2TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            // A JLabel paints its background only when opaque, so this is needed for the green and
            // yellow to show.
            coloredLabel.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // These are view indices. Sorting is disabled on this table, so view row 0 is the
                // opening balance row.
                if (row == 0 || column == 0) {
                    return defaultComponent;
                }
                if (isSelected) {
                    return defaultComponent;
                }
                if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                // The column name is taken from the model index, so moving columns in the view
                // does not change which cells are coloured.
                int modelIndexColumn = table.convertColumnIndexToModel(column);
                String columnName = getColumnName(epbTableModel, modelIndexColumn);
                // positive quantities are shown green, negative ones yellow
                if (columnName != null && (columnName.equals("DUE_DATE") || columnName.equals("STK_QTY") || columnName.equals("BAL_QTY"))) {
                    if (columnName.equals("STK_QTY")) {

                        BigDecimal stkQty;
                        // A null quantity counts as zero and keeps the default look. A
                        // non-BigDecimal value throws ClassCastException, which the catch turns
                        // into the default component.
                        stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");

                        if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                            return defaultComponent;
                        } else if (stkQty.compareTo(BigDecimal.ZERO) > 0) {
                            JLabel defaultLabel = (JLabel) defaultComponent;
                            // Text, foreground, border, font and alignment are copied from the
                            // default label, so only the background differs from an uncoloured
                            // cell.
                            coloredLabel.setText(defaultLabel.getText());
                            coloredLabel.setForeground(defaultLabel.getForeground());
                            coloredLabel.setBorder(defaultLabel.getBorder());
                            coloredLabel.setBackground(colorGreen);
                            coloredLabel.setFont(defaultLabel.getFont());
                            coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                            return coloredLabel;
                        } else {
                            JLabel defaultLabel = (JLabel) defaultComponent;
                            coloredLabel.setText(defaultLabel.getText());
                            coloredLabel.setForeground(defaultLabel.getForeground());
                            coloredLabel.setBorder(defaultLabel.getBorder());
                            coloredLabel.setBackground(colorYellow);
                            coloredLabel.setFont(defaultLabel.getFont());
                            coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                            return coloredLabel;
                        }
                    } else {
                        BigDecimal balQty;
                        balQty = columnToValueMapping.get("BAL_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("BAL_QTY");

                        if (balQty.compareTo(BigDecimal.ZERO) == 0) {
                            return defaultComponent;
                        } else if (balQty.compareTo(BigDecimal.ZERO) > 0) {
                            JLabel defaultLabel = (JLabel) defaultComponent;
                            coloredLabel.setText(defaultLabel.getText());
                            coloredLabel.setForeground(defaultLabel.getForeground());
                            coloredLabel.setBorder(defaultLabel.getBorder());
                            coloredLabel.setBackground(colorGreen);
                            coloredLabel.setFont(defaultLabel.getFont());
                            coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                            return coloredLabel;
                        } else {
                            JLabel defaultLabel = (JLabel) defaultComponent;
                            coloredLabel.setText(defaultLabel.getText());
                            coloredLabel.setForeground(defaultLabel.getForeground());
                            coloredLabel.setBorder(defaultLabel.getBorder());
                            coloredLabel.setBackground(colorYellow);
                            coloredLabel.setFont(defaultLabel.getFont());
                            coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                            return coloredLabel;
                        }
                    }
                } else {
                    return defaultComponent;
                }
            } catch (Throwable t) {
                // On any error the message goes to standard output and the cell is drawn with the
                // default component.
                System.out.println("----throwable:" + t.getMessage());

                return defaultComponent;
            }
        }
        /**
         * One label is reused for every coloured cell. This works because a JTable paints with one
         * renderer component at a time.
         */
        private final JLabel coloredLabel = new JLabel();
        private final Color colorYellow = Color.YELLOW;
        private final Color colorGreen = Color.GREEN;
    }
    
    /**
     * Polls every 500 ms. When the newest queued search differs from the last one handled, it
     * clears the stock list and, unless the new text is blank, runs the query built by buildSql.
     * It ends at the first poll after scheduleStop, or on any Throwable, including an interrupted
     * sleep.
     */
    private final class FilteringThread extends Thread {
        
        @Override
        public void run() {
            
            System.out.println("THREAD STARTED");
            
            try {
                
                while (true) {
                    
                    // The half-second sleep batches keystrokes: all edits made during one sleep
                    // lead to at most one query.
                    Thread.sleep(500);
                    if (this.isStopScheduled) {
                        return;
                    }
                    
                    this.filter();
                    
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }
        
        private void filter() {
            
            try {
                
                if (this.filteringStrings.isEmpty()) {
                    return;
                }
                
                // triggerFiltering inserts at index 0, so this is the most recent search. Older
                // entries are never read.
                String filteringString = this.filteringStrings.get(0);
                if (this.cachedFilteringString.equals(filteringString)) {
                    return;
                }
                
                System.out.println("CLEARING TABLE");
                final EpbTableModel epbTableModel = (EpbTableModel) STKQTYY.this.stkmasTable.getModel();
                // The list is cleared before the blank check, so emptying the search text with the
                // wildcard box unticked leaves the list empty.
                epbTableModel.cleanUp();
                
                // The string is recorded before the query runs, so a failing query is not retried
                // until the text changes.
                this.cachedFilteringString = filteringString;
                
                if (this.cachedFilteringString.trim().length() == 0) {
                    return;
                }
                
                System.out.println("FILLING TABLE");
                String filteringQueryString = STKQTYY.this.buildSql(cachedFilteringString);
                // buildSql returns an empty string when it fails, and then the list simply stays
                // empty.
                if ("".equals(filteringQueryString)) {
                    return;
                }
                
                epbTableModel.query(filteringQueryString);
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
        
        /**
         * Takes effect at the thread's next wake-up, up to half a second later.
         */
        private void scheduleStop() {
            this.isStopScheduled = true;
        }
        
        /**
         * Vector's synchronized methods let the event thread add entries and this thread read them
         * without extra locking code.
         */
        private final Vector<String> filteringStrings = new Vector<String>();
        /**
         * Starts empty, so a first queued search that is also empty counts as no change and
         * triggers no clearing.
         */
        private String cachedFilteringString = "";
        private boolean isStopScheduled = false;
    }
    
    /**
     * With the wildcard box ticked (the default), the text is upper-cased, spaces become %, and
     * the result is wrapped in %: 'red bolt' becomes '%RED%BOLT%'. An emptied field then becomes
     * '%%', which is not blank and lists all stock. Unticked, the upper-cased text is used
     * unchanged, so users must add their own wildcards.
     */
    private void triggerFiltering() {
        try {
            String filteringString = this.wildcardCheckBox.isSelected() ? "%" + this.searchTextField.getText().toUpperCase().replaceAll(" ", "%") + "%" : this.searchTextField.getText().toUpperCase();
            this.filteringThread.filteringStrings.add(0, filteringString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Builds the stock list query from STKMAS: an org rule, an optional text filter, the sales
     * status filter and the user category clause, ordered by STK_ID. The text is matched with LIKE
     * against the upper-cased id, name, model, UOM, five attribute ids, weight UOM, brand and
     * eight category columns. Stock levels come from five scalar subqueries on STKMAS_LEVEL for
     * the home org.
     */
    private String buildSql(String filteringString) {
        
        try {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            // The status and category helpers get a copy with the STKMAS app code, while this
            // screen keeps its own code.
            EpbBeansUtility.tryToCopyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            String salesStatusClause = EpbCommonSysUtility.getSaleItemStatus(modifiedApplicationHomeVariable);
            String userControlCatClause = EpbCommonQueryUtility.getUserControlCatClause(modifiedApplicationHomeVariable, "A");
            // Admits stock with a null or empty org, the home org, or the home org's master org.
            // The home org id is inserted as is.
            String orgIdClause = "(A.ORG_ID IS NULL OR A.ORG_ID = '" + "' OR A.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' OR A.ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' ))";
            String val = filteringString;
            // A null, empty or single '%' search adds only the sales status filter, if there is
            // one, so the whole permitted list is returned.
            if (val == null || "".equals(val) || "%".equals(val)) {
                val = salesStatusClause == null || "".equals(salesStatusClause) ? "" : " AND A.STATUS_FLG IN (" + salesStatusClause + ") ";
            } else {
                // quotes in the search text are doubled so they stay inside the SQL literals
                val = val.replace("'", "''");
                // All nineteen LIKE tests are joined by OR inside one parenthesised group, so the
                // status clause after it applies to every match.
                val = " AND (UPPER(A.STK_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.NAME) LIKE '" + val + "' "
                    + "OR UPPER(A.MODEL) LIKE '" + val + "' "
                    + "OR UPPER(A.UOM_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.STKATTR1_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.STKATTR2_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.STKATTR3_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.STKATTR4_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.STKATTR5_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.UNIT_WEIGHT_UOM) LIKE '" + val + "' "
                    + "OR UPPER(A.BRAND_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT1_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT2_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT3_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT4_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT5_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT6_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT7_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT8_ID) LIKE '" + val + "')"
                    + (salesStatusClause == null || "".equals(salesStatusClause) ? "" : " AND A.STATUS_FLG IN (" + salesStatusClause + ") ");
            }
            // MIN_STK_LEVEL and the next four aliases match the convertor keys registered on the
            // stock model. BRAND_NAME and the CATn_NAME columns repeat the ids under new aliases.
            // The user category clause is appended after the text filter and before ORDER BY.
            String sql = "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.MODEL AS MODEL, A.UOM_ID AS UOM_ID, A.STKATTR1_ID AS STKATTR1_ID, A.STKATTR2_ID AS STKATTR2_ID, A.STKATTR3_ID AS STKATTR3_ID, A.STKATTR4_ID AS STKATTR4_ID, A.STKATTR5_ID AS STKATTR5_ID, A.UNIT_WEIGHT AS UNIT_WEIGHT, A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM, A.VOLUMN AS VOLUMN, A.BRAND_ID AS BRAND_ID, A.CAT1_ID AS CAT1_ID, A.CAT2_ID AS CAT2_ID, A.CAT3_ID AS CAT3_ID, A.CAT4_ID AS CAT4_ID, A.CAT5_ID AS CAT5_ID, A.CAT6_ID AS CAT6_ID, A.CAT7_ID AS CAT7_ID, A.CAT8_ID AS CAT8_ID, A.LINE_TYPE AS LINE_TYPE, A.REC_KEY AS REC_KEY, A.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, A.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, A.BRAND_ID AS BRAND_NAME, A.CAT1_ID AS CAT1_NAME, A.CAT2_ID AS CAT2_NAME, A.CAT3_ID AS CAT3_NAME, A.CAT4_ID AS CAT4_NAME, A.CAT5_ID AS CAT5_NAME, A.CAT6_ID AS CAT6_NAME, A.CAT7_ID AS CAT7_NAME, A.CAT8_ID AS CAT8_NAME, A.HS_ID AS HS_ID, (SELECT MIN_STK_LEVEL FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MIN_STK_LEVEL, " +
                    "(SELECT MAX_STK_LEVEL FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MAX_STK_LEVEL, " +
                    "(SELECT REORDER_LEVEL FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS REORDER_LEVEL, " +
                    "(SELECT MIN_ORDER_QTY FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MIN_ORDER_QTY, " +
                    "(SELECT MIN_TRIGER_QTY FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MIN_TRIGER_QTY, A.STD_COST AS STD_COST FROM STKMAS A WHERE " + orgIdClause + val + " " + userControlCatClause + " ORDER BY A.STK_ID ASC";
            
            return sql;
        } catch (Throwable throwable) {
            // failures are not reported; an empty query means nothing is loaded
        }
        return "";
    }
    
    /**
     * Loads the Transaction tab off the event thread. It reads INVPOSTLINE rows with STATUS_FLG
     * 'E' and non-zero quantity for the selected store, current stock and attribute filters,
     * newest DOC_DATE first. STK_QTY and UOM_QTY are signed by MOVE_FLG: 'I' keeps the sign and
     * any other flag negates it, so an inbound 5 shows 5 and an outbound 5 shows -5.
     */
    private final class InvpostlineGetterThread extends Thread {
        
        @Override
        public void run() {
            try {
                EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) STKQTYY.this.invStoreAttrSumTable.getModel();
                // The selected store is read when the thread runs, not when it is created. With no
                // single selected store, the thread ends without querying.
                int modelIndex = STKQTYY.this.getModelIndex(STKQTYY.this.invStoreAttrSumTable);
                if (modelIndex == -1) {
                    return;
                }
                Map<String, Object> columnToValueMapping = invStoreAttrEpbTableModel.getColumnToValueMapping(modelIndex);
                String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString();
                
                String stkId = STKQTYY.this.queryStkId;
                String stkattr1 = STKQTYY.this.queryStkattr1;
                String stkattr2 = STKQTYY.this.queryStkattr2;
                String stkattr3 = STKQTYY.this.queryStkattr3;
                String stkattr4 = STKQTYY.this.queryStkattr4;
                String stkattr5 = STKQTYY.this.queryStkattr5;

                // Same attribute rule as the other refreshes: null, empty or '*' becomes '%'
                // against NVL(STKATTRn,'*').
                String stkattrClause = "\bNVL(STKATTR1,'*') LIKE '"+(stkattr1 == null || "".equals(stkattr1) || "*".equals(stkattr1)?"%":stkattr1.replace("'", "''"))+"' "
                        +"AND NVL(STKATTR2,'*') LIKE '"+(stkattr2 == null || "".equals(stkattr2) || "*".equals(stkattr2)?"%":stkattr2.replace("'", "''"))+"' "
                        +"AND NVL(STKATTR3,'*') LIKE '"+(stkattr3 == null || "".equals(stkattr3) || "*".equals(stkattr3)?"%":stkattr3.replace("'", "''"))+"' "
                        +"AND NVL(STKATTR4,'*') LIKE '"+(stkattr4 == null || "".equals(stkattr4) || "*".equals(stkattr4)?"%":stkattr4.replace("'", "''"))+"' "
                        +"AND NVL(STKATTR5,'*') LIKE '"+(stkattr5 == null || "".equals(stkattr5) || "*".equals(stkattr5)?"%":stkattr5.replace("'", "''"))+"' ";
                
                String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVPOSTLINE",
                    new String[] {"ORI_IN_DATE", "DECODE(MOVE_FLG,'I',1,-1) * STK_QTY AS STK_QTY", "SRC_CODE", "SRC_DOC_ID", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME", "DOC_DATE", "MOVE_FLG", "LINE_NO", "FYEAR", "FPERIOD", "STK_ID", "STORE_ID", "DOC_ID", "DECODE(MOVE_FLG,'I',1,-1) * UOM_QTY AS UOM_QTY", "UOM", "UOM_RATIO", "UOM_ID", "STATUS_FLG", "CURR_ID", "CURR_RATE", "SRC_PRICE", "QTYAREA_ID", "VALAREA_ID", "INVMOVE_ID", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "DEPT_ID", "PROJ_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "VSL_ID", "MARKING", "ORG_ID", "LOC_ID", "REC_KEY", "SRC_LINE_REC_KEY", "SRC_REC_KEY", "INV_POST_KEY", "INVMOVE_ID AS INVMOVE_NAME"},
                    new String[] {"STATUS_FLG", "STK_ID", "STORE_ID", stkattrClause, "\bSTK_QTY != 0"},
                    new String[] {"=", "=", "=", null, null},
                    new Object[] {"E", stkId, storeId, null, null},
                    null,
                    null,
                    new String[] {"DOC_DATE"},
                    new boolean[] {false});
                EpbTableModel epbTableModel = (EpbTableModel) STKQTYY.this.invpostlineTable.getModel();
                epbTableModel.query(sql);
                // Set only after the query call returns. An interrupted or failed load leaves the
                // tab to be reloaded on its next selection.
                STKQTYY.this.isReFreshInvpostline = true;
            } catch (Throwable throwable) {
                // An interruption from a newer load or from closing ends the thread quietly,
                // printing to standard error instead of showing a dialog.
                if (throwable instanceof InterruptedException) {
                    System.err.println(throwable);
                    return;
                } else {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
            }
        }
    }

    // Variables declaration - do not modify
    public JLabel atdQtyLabel;
    public JLabel atpQtyLabel;
    public JPanel attachmentPanel;
    public JScrollPane attachmentScrollPane;
    public JLabel backorderQtyLabel;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JPanel forecastPanel;
    public JLabel grAllocateQtyLabel;
    public JPanel invStoreAttrPanel;
    public JScrollPane invStoreAttrSumScrollPane;
    public JScrollPane invpostlineScrollPane;
    public JPanel invqtyPanel;
    public JScrollPane invqtyScrollPane;
    public JLabel iqcQtyLabel;
    public JPanel leftPanel;
    public JLabel locatedQtyLabel;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JLabel onhandQtyLabel;
    public JLabel pickQtyLabel;
    public JPanel picturePanel;
    public JLabel poAllocateQtyLabel;
    public JLabel poQtyLabel;
    public JLabel prQtyLabel;
    public JPanel queryPanel;
    public JLabel resQtyLabel;
    public JLabel resdoQtyLabel;
    public JPanel rightPanel;
    public JLabel searchLabel;
    public JLabel ssAllocateQtyLabel;
    public JLabel ssQtyLabel;
    public JPanel stkmasAltPanel;
    public JScrollPane stkmasAltScrollPane;
    public JPanel stkmasPanel;
    public JPanel stkmasRetPanel;
    public JScrollPane stkmasRetScrollPane;
    public JScrollPane stkqty2ScrollPane;
    public JPanel stkqtyRetPanel;
    public JScrollPane stkqtyScrollPane;
    public JLabel stockLabel;
    public JLabel stockQtyLabel;
    public JScrollPane stockScrollPane;
    public JPanel transactionPanel;
    public JLabel trnQtyLabel;
    public JPanel whbinPanel;
    public JScrollPane whbinScrollPane;
    public JCheckBox wildcardCheckBox;
    public JLabel wipQtyLabel;
    public JLabel woQtyLabel;

    /**
     * The default constructor passes null, so preInit builds the home variable from the session's
     * org, location, charset and user.
     */
    public STKQTYY() {
        this(null);
    }

    public STKQTYY(ApplicationHomeVariable applicationHomeVariable) {
        // The order is required. preInit sets the home variable that initComponents leaves alone,
        // and postInit replaces the models of the tables initComponents creates.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        // The live home variable is returned, so a caller's changes affect later queries on this
        // screen.
        return this.applicationHomeVariable;
    }
    // End of variables declaration

    private void initComponents() {
        // Builds the component tree. Every table starts with an empty DefaultTableModel that
        // postInit replaces. The tab order set here (Trace, Transaction, Onhand Qty, Related,
        // Alternative, Forecast, Warehouse BIN, Attachment) is the index scheme used by
        // doTabStateChange and the store selection listener.
        mainPanel = new JPanel();
        splitPane = new JSplitPane();
        queryPanel = new JPanel();
        dualLabel3 = new JLabel();
        searchLabel = new JLabel();
        searchTextField = new JTextField();
        wildcardCheckBox = new JCheckBox();
        dualLabel4 = new JLabel();
        lowerPanel = new JPanel();
        innerSplitPane = new JSplitPane();
        leftPanel = new JPanel();
        stkmasPanel = new JPanel();
        stockLabel = new JLabel();
        stockEpbTableToolBar = new EpbTableToolBar();
        stockScrollPane = new JScrollPane();
        stkmasTable = new JTable();
        invStoreAttrPanel = new JPanel();
        stockQtyLabel = new JLabel();
        invStoreAttrSumEpbTableToolBar = new EpbTableToolBar();
        invStoreAttrSumScrollPane = new JScrollPane();
        invStoreAttrSumTable = new JTable();
        attributeTaskPaneContainer = new JXTaskPaneContainer();
        attributeTaskPane = new JXTaskPane();
        attributePanel = new JPanel();
        attributeMatrixPanel = new AttributeMatrixPanel();
        totalTaskPaneContainer = new JXTaskPaneContainer();
        totalTaskPane = new JXTaskPane();
        totalPanel = new JPanel();
        onhandQtyLabel = new JLabel();
        onhandQtyTextField = new JTextField();
        atpQtyLabel = new JLabel();
        atpQtyTextField = new JTextField();
        atdQtyLabel = new JLabel();
        atdQtyTextField = new JTextField();
        poQtyLabel = new JLabel();
        poQtyTextField = new JTextField();
        prQtyLabel = new JLabel();
        prQtyTextField = new JTextField();
        woQtyTextField = new JTextField();
        woQtyLabel = new JLabel();
        trnQtyLabel = new JLabel();
        trnQtyTextField = new JTextField();
        resQtyTextField = new JTextField();
        resQtyLabel = new JLabel();
        resdoQtyLabel = new JLabel();
        resdoQtyTextField = new JTextField();
        locatedQtyLabel = new JLabel();
        locatedQtyTextField = new JTextField();
        backorderQtyLabel = new JLabel();
        backorderQtyTextField = new JTextField();
        iqcQtyLabel = new JLabel();
        iqcQtyTextField = new JTextField();
        ssQtyLabel = new JLabel();
        ssQtyTextField = new JTextField();
        wipQtyLabel = new JLabel();
        wipQtyTextField = new JTextField();
        pickQtyLabel = new JLabel();
        pickQtyTextField = new JTextField();
        grAllocateQtyLabel = new JLabel();
        grAllocateQtyTextField = new JTextField();
        poAllocateQtyLabel = new JLabel();
        poAllocateQtyTextField = new JTextField();
        ssAllocateQtyLabel = new JLabel();
        ssAllocateQtyTextField = new JTextField();
        rightPanel = new JPanel();
        tabbedPane = new JTabbedPane();
        stkqtyRetPanel = new JPanel();
        stkqtyEpbTableToolBar = new EpbTableToolBar();
        stkqtyScrollPane = new JScrollPane();
        stkqtyTable = new JTable();
        transactionPanel = new JPanel();
        invpostlineEpbTableToolBar = new EpbTableToolBar();
        invpostlineScrollPane = new JScrollPane();
        invpostlineTable = new JTable();
        invqtyPanel = new JPanel();
        invqtyEpbTableToolBar = new EpbTableToolBar();
        invqtyScrollPane = new JScrollPane();
        invqtyTable = new JTable();
        stkmasRetPanel = new JPanel();
        stkmasRetEpbTableToolBar = new EpbTableToolBar();
        stkmasRetScrollPane = new JScrollPane();
        stkmasRetTable = new JTable();
        stkmasAltPanel = new JPanel();
        stkmasAltEpbTableToolBar = new EpbTableToolBar();
        stkmasAltScrollPane = new JScrollPane();
        stkmasAltTable = new JTable();
        forecastPanel = new JPanel();
        stkqty2EpbTableToolBar = new EpbTableToolBar();
        stkqty2ScrollPane = new JScrollPane();
        stkqty2Table = new JTable();
        whbinPanel = new JPanel();
        whbinEpbTableToolBar = new EpbTableToolBar();
        whbinScrollPane = new JScrollPane();
        whbinTable = new JTable();
        attachmentPanel = new JPanel();
        attachmentEpbTableToolBar = new EpbTableToolBar();
        attachmentScrollPane = new JScrollPane();
        attachmentTable = new JTable();
        dualLabel2 = new JLabel();
        picturePanel = new JPanel();
        pictureLabel = new JLabel();

        setClosable(true);
        // The close button only fires internalFrameClosing. The frame goes away through the
        // dispose call at the end of doFormInternalFrameClosing, after the models are cleaned up.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("STKQTYY");
        // A preferred size of 820 by 650 fits the 500 pixel left pane beside the tabbed right
        // pane.
        setPreferredSize(new Dimension(820, 650));
        // Closing is forwarded, and closed (also when the shell disposes the frame) ends the
        // filtering thread. The other callbacks are empty because InternalFrameListener requires
        // every method to be present.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
                // Stops the filtering thread at its next poll, whether the frame closed through
                // the close button or was disposed by its host.
                filteringThread.scheduleStop();
            }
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
        // The vertical split puts the search bar on top. A divider at 37 pixels leaves room for
        // its single 23 pixel row plus the 4 and 5 pixel gaps.
        splitPane.setDividerLocation(37);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        queryPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        searchLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        searchLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        searchLabel.setText("Search:");
        // Setting null restores the computed preferred size, so the layout's PREFERRED_SIZE
        // entries use the label's own text width.
        searchLabel.setPreferredSize(null);

        searchTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        // Ticked by default, so searches are wrapped in wildcards unless the user unticks it.
        wildcardCheckBox.setSelected(true);
        wildcardCheckBox.setToolTipText("Wrap with wildcard");

        GroupLayout queryPanelLayout = new GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        // The search field takes the spare width between the label and the checkbox. The two empty
        // labels span the full width above and below the row.
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 806, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 806, Short.MAX_VALUE)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(searchTextField, GroupLayout.DEFAULT_SIZE, 719, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(wildcardCheckBox)
                .addContainerGap())
        );
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, queryPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(queryPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(wildcardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        splitPane.setLeftComponent(queryPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        innerSplitPane.setBorder(null);
        // The inner split gives the left pane 500 pixels, matching the 500 pixel default widths of
        // the left-side panels.
        innerSplitPane.setDividerLocation(500);

        stkmasPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        stkmasPanel.setPreferredSize(new Dimension(200, 100));

        stockLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stockLabel.setText("Stock");

        // An empty placeholder model that postInit swaps for an EpbTableModel. The same pattern is
        // used for every table below.
        stkmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stockScrollPane.setViewportView(stkmasTable);

        GroupLayout stkmasPanelLayout = new GroupLayout(stkmasPanel);
        stkmasPanel.setLayout(stkmasPanelLayout);
        stkmasPanelLayout.setHorizontalGroup(
            stkmasPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stkmasPanelLayout.createSequentialGroup()
                .addGroup(stkmasPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(stkmasPanelLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(stockLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(stockEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 0, 32767))
                    .addComponent(stockScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        stkmasPanelLayout.setVerticalGroup(
            stkmasPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stkmasPanelLayout.createSequentialGroup()
                .addGroup(stkmasPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(stockLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stockEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(stockScrollPane, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE))
        );

        invStoreAttrPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        invStoreAttrPanel.setPreferredSize(new Dimension(200, 100));

        stockQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stockQtyLabel.setText("Stock Qty");

        invStoreAttrSumTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invStoreAttrSumScrollPane.setViewportView(invStoreAttrSumTable);

        GroupLayout invStoreAttrPanelLayout = new GroupLayout(invStoreAttrPanel);
        invStoreAttrPanel.setLayout(invStoreAttrPanelLayout);
        invStoreAttrPanelLayout.setHorizontalGroup(
            invStoreAttrPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(invStoreAttrPanelLayout.createSequentialGroup()
                .addGroup(invStoreAttrPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(invStoreAttrPanelLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(stockQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(invStoreAttrSumEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 0, 32767))
                    .addComponent(invStoreAttrSumScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        invStoreAttrPanelLayout.setVerticalGroup(
            invStoreAttrPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(invStoreAttrPanelLayout.createSequentialGroup()
                .addGroup(invStoreAttrPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(stockQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invStoreAttrSumEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(invStoreAttrSumScrollPane, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE))
        );

        attributeTaskPaneContainer.setBorder(null);

        // Starts collapsed. bringUpStockInformation collapses it again for each stock, and the
        // store click handler expands it only for stocks with attribute ids.
        attributeTaskPane.setCollapsed(true);
        attributeTaskPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        attributeTaskPane.setTitle("Attributes");
        attributeTaskPaneContainer.add(attributeTaskPane);

        // The fixed 160 pixel height gives the attribute matrix room even when the pane first
        // expands.
        attributePanel.setMinimumSize(new Dimension(0, 160));
        attributePanel.setPreferredSize(new Dimension(100, 160));

        GroupLayout attributePanelLayout = new GroupLayout(attributePanel);
        attributePanel.setLayout(attributePanelLayout);
        attributePanelLayout.setHorizontalGroup(
            attributePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, attributePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(attributeMatrixPanel, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        attributePanelLayout.setVerticalGroup(
            attributePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(attributePanelLayout.createSequentialGroup()
                .addComponent(attributeMatrixPanel, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        attributeTaskPaneContainer.add(attributePanel);

        totalTaskPaneContainer.setBorder(null);

        // The quantity totals pane also starts collapsed. calculateTotals fills its fields whether
        // or not it is open.
        totalTaskPane.setCollapsed(true);
        totalTaskPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalTaskPane.setTitle("Quantity");
        totalTaskPaneContainer.add(totalTaskPane);

        totalPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        totalPanel.setPreferredSize(new Dimension(477, 150));

        onhandQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        onhandQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        onhandQtyLabel.setText("Onhand Qty:");
        onhandQtyLabel.setMaximumSize(new Dimension(100, 23));
        onhandQtyLabel.setMinimumSize(new Dimension(100, 23));
        onhandQtyLabel.setPreferredSize(new Dimension(100, 23));

        // All total fields are read-only and right-aligned. Only calculateTotals and clearTotal
        // write them.
        onhandQtyTextField.setEditable(false);
        onhandQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        onhandQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        onhandQtyTextField.setMaximumSize(new Dimension(60, 23));
        onhandQtyTextField.setMinimumSize(new Dimension(60, 23));
        onhandQtyTextField.setPreferredSize(new Dimension(60, 23));

        atpQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        atpQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        atpQtyLabel.setText("Atp Qty:");
        atpQtyLabel.setMaximumSize(new Dimension(100, 23));
        atpQtyLabel.setMinimumSize(new Dimension(100, 23));
        atpQtyLabel.setPreferredSize(new Dimension(100, 23));

        atpQtyTextField.setEditable(false);
        atpQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        atpQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        atpQtyTextField.setMaximumSize(new Dimension(60, 23));
        atpQtyTextField.setMinimumSize(new Dimension(60, 23));
        atpQtyTextField.setPreferredSize(new Dimension(60, 23));

        atdQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        atdQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        atdQtyLabel.setText("Atd Qty:");
        atdQtyLabel.setMaximumSize(new Dimension(100, 23));
        atdQtyLabel.setMinimumSize(new Dimension(100, 23));
        atdQtyLabel.setPreferredSize(new Dimension(100, 23));

        atdQtyTextField.setEditable(false);
        atdQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        atdQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        atdQtyTextField.setMaximumSize(new Dimension(60, 23));
        atdQtyTextField.setMinimumSize(new Dimension(60, 23));
        atdQtyTextField.setPreferredSize(new Dimension(60, 23));

        poQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        poQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        poQtyLabel.setText("PO Qty:");
        poQtyLabel.setMaximumSize(new Dimension(100, 23));
        poQtyLabel.setMinimumSize(new Dimension(100, 23));
        poQtyLabel.setPreferredSize(new Dimension(100, 23));

        poQtyTextField.setEditable(false);
        poQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        poQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        poQtyTextField.setMaximumSize(new Dimension(60, 23));
        poQtyTextField.setMinimumSize(new Dimension(60, 23));
        poQtyTextField.setPreferredSize(new Dimension(60, 23));

        prQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        prQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        prQtyLabel.setText("PR Qty:");
        prQtyLabel.setMaximumSize(new Dimension(100, 23));
        prQtyLabel.setMinimumSize(new Dimension(100, 23));
        prQtyLabel.setPreferredSize(new Dimension(100, 23));

        prQtyTextField.setEditable(false);
        prQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        prQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        prQtyTextField.setMaximumSize(new Dimension(60, 23));
        prQtyTextField.setMinimumSize(new Dimension(60, 23));
        prQtyTextField.setPreferredSize(new Dimension(60, 23));

        woQtyTextField.setEditable(false);
        woQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        woQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        woQtyTextField.setMaximumSize(new Dimension(60, 23));
        woQtyTextField.setMinimumSize(new Dimension(60, 23));
        woQtyTextField.setPreferredSize(new Dimension(60, 23));

        woQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        woQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        woQtyLabel.setText("WO Qty:");
        woQtyLabel.setMaximumSize(new Dimension(100, 23));
        woQtyLabel.setMinimumSize(new Dimension(100, 23));
        woQtyLabel.setPreferredSize(new Dimension(100, 23));

        trnQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        trnQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        trnQtyLabel.setText("TRN Qty:");
        trnQtyLabel.setMaximumSize(new Dimension(100, 23));
        trnQtyLabel.setMinimumSize(new Dimension(100, 23));
        trnQtyLabel.setPreferredSize(new Dimension(100, 23));

        trnQtyTextField.setEditable(false);
        trnQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        trnQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        trnQtyTextField.setMaximumSize(new Dimension(60, 23));
        trnQtyTextField.setMinimumSize(new Dimension(60, 23));
        trnQtyTextField.setPreferredSize(new Dimension(60, 23));

        resQtyTextField.setEditable(false);
        resQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        resQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        resQtyTextField.setMaximumSize(new Dimension(60, 23));
        resQtyTextField.setMinimumSize(new Dimension(60, 23));
        resQtyTextField.setPreferredSize(new Dimension(60, 23));

        resQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        resQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        resQtyLabel.setText("Reserved Qty:");
        resQtyLabel.setMaximumSize(new Dimension(100, 23));
        resQtyLabel.setMinimumSize(new Dimension(100, 23));
        resQtyLabel.setPreferredSize(new Dimension(100, 23));

        resdoQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        resdoQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        resdoQtyLabel.setText("Reserved Qty:");
        resdoQtyLabel.setMaximumSize(new Dimension(100, 23));
        resdoQtyLabel.setMinimumSize(new Dimension(100, 23));
        resdoQtyLabel.setPreferredSize(new Dimension(100, 23));

        resdoQtyTextField.setEditable(false);
        resdoQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        resdoQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        resdoQtyTextField.setMaximumSize(new Dimension(60, 23));
        resdoQtyTextField.setMinimumSize(new Dimension(60, 23));
        resdoQtyTextField.setPreferredSize(new Dimension(60, 23));

        locatedQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        locatedQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        locatedQtyLabel.setText("Located Qty:");
        locatedQtyLabel.setMaximumSize(new Dimension(100, 23));
        locatedQtyLabel.setMinimumSize(new Dimension(100, 23));
        locatedQtyLabel.setPreferredSize(new Dimension(100, 23));

        locatedQtyTextField.setEditable(false);
        locatedQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        locatedQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        locatedQtyTextField.setMaximumSize(new Dimension(60, 23));
        locatedQtyTextField.setMinimumSize(new Dimension(60, 23));
        locatedQtyTextField.setPreferredSize(new Dimension(60, 23));

        backorderQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        backorderQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        backorderQtyLabel.setText("BO Qty:");
        backorderQtyLabel.setMaximumSize(new Dimension(100, 23));
        backorderQtyLabel.setMinimumSize(new Dimension(100, 23));
        backorderQtyLabel.setPreferredSize(new Dimension(100, 23));

        backorderQtyTextField.setEditable(false);
        backorderQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        backorderQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        backorderQtyTextField.setMaximumSize(new Dimension(60, 23));
        backorderQtyTextField.setMinimumSize(new Dimension(60, 23));
        backorderQtyTextField.setPreferredSize(new Dimension(60, 23));

        iqcQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        iqcQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        iqcQtyLabel.setText("IQC Qty:");
        iqcQtyLabel.setToolTipText("IQC Qty");
        iqcQtyLabel.setMaximumSize(new Dimension(100, 23));
        iqcQtyLabel.setMinimumSize(new Dimension(100, 23));
        iqcQtyLabel.setPreferredSize(new Dimension(100, 23));

        iqcQtyTextField.setEditable(false);
        iqcQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        iqcQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        iqcQtyTextField.setMaximumSize(new Dimension(60, 23));
        iqcQtyTextField.setMinimumSize(new Dimension(60, 23));
        iqcQtyTextField.setPreferredSize(new Dimension(60, 23));

        ssQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ssQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ssQtyLabel.setText("SS Qty:");
        ssQtyLabel.setMaximumSize(new Dimension(100, 23));
        ssQtyLabel.setMinimumSize(new Dimension(100, 23));
        ssQtyLabel.setPreferredSize(new Dimension(100, 23));

        ssQtyTextField.setEditable(false);
        ssQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ssQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ssQtyTextField.setMaximumSize(new Dimension(60, 23));
        ssQtyTextField.setMinimumSize(new Dimension(60, 23));
        ssQtyTextField.setPreferredSize(new Dimension(60, 23));

        wipQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        wipQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        wipQtyLabel.setText("Wip Qty:");
        wipQtyLabel.setMaximumSize(new Dimension(100, 23));
        wipQtyLabel.setMinimumSize(new Dimension(100, 23));
        wipQtyLabel.setPreferredSize(new Dimension(100, 23));

        wipQtyTextField.setEditable(false);
        wipQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        wipQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        wipQtyTextField.setMaximumSize(new Dimension(60, 23));
        wipQtyTextField.setMinimumSize(new Dimension(60, 23));
        wipQtyTextField.setPreferredSize(new Dimension(60, 23));

        pickQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pickQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pickQtyLabel.setText("Pick Qty:");
        pickQtyLabel.setToolTipText("Pick Qty");
        pickQtyLabel.setMaximumSize(new Dimension(100, 23));
        pickQtyLabel.setMinimumSize(new Dimension(100, 23));
        pickQtyLabel.setPreferredSize(new Dimension(100, 23));

        pickQtyTextField.setEditable(false);
        pickQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        pickQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        pickQtyTextField.setMaximumSize(new Dimension(60, 23));
        pickQtyTextField.setMinimumSize(new Dimension(60, 23));
        pickQtyTextField.setPreferredSize(new Dimension(60, 23));

        grAllocateQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        grAllocateQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        grAllocateQtyLabel.setText("Allocate Qty:");
        grAllocateQtyLabel.setToolTipText("GR Allocate Qty");
        grAllocateQtyLabel.setMaximumSize(new Dimension(100, 23));
        grAllocateQtyLabel.setMinimumSize(new Dimension(100, 23));
        grAllocateQtyLabel.setPreferredSize(new Dimension(100, 23));

        grAllocateQtyTextField.setEditable(false);
        grAllocateQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        grAllocateQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        grAllocateQtyTextField.setToolTipText("GR Allocate Qty");
        grAllocateQtyTextField.setMaximumSize(new Dimension(60, 23));
        grAllocateQtyTextField.setMinimumSize(new Dimension(60, 23));
        grAllocateQtyTextField.setPreferredSize(new Dimension(60, 23));

        poAllocateQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        poAllocateQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        poAllocateQtyLabel.setText("PO Allocate:");
        poAllocateQtyLabel.setToolTipText("PO Allocate Qty");
        poAllocateQtyLabel.setMaximumSize(new Dimension(100, 23));
        poAllocateQtyLabel.setMinimumSize(new Dimension(100, 23));
        poAllocateQtyLabel.setPreferredSize(new Dimension(100, 23));

        poAllocateQtyTextField.setEditable(false);
        poAllocateQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        poAllocateQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        poAllocateQtyTextField.setToolTipText("PO Allocate Qty");
        poAllocateQtyTextField.setMaximumSize(new Dimension(60, 23));
        poAllocateQtyTextField.setMinimumSize(new Dimension(60, 23));
        poAllocateQtyTextField.setPreferredSize(new Dimension(60, 23));

        ssAllocateQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ssAllocateQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ssAllocateQtyLabel.setText("SS Allocate:");
        ssAllocateQtyLabel.setToolTipText("SS Allocate Qty");
        ssAllocateQtyLabel.setMaximumSize(new Dimension(100, 23));
        ssAllocateQtyLabel.setMinimumSize(new Dimension(100, 23));
        ssAllocateQtyLabel.setPreferredSize(new Dimension(100, 23));

        ssAllocateQtyTextField.setEditable(false);
        ssAllocateQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ssAllocateQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ssAllocateQtyTextField.setToolTipText("SS Allocate Qty");
        ssAllocateQtyTextField.setMaximumSize(new Dimension(60, 23));
        ssAllocateQtyTextField.setMinimumSize(new Dimension(60, 23));
        ssAllocateQtyTextField.setPreferredSize(new Dimension(60, 23));

        GroupLayout totalPanelLayout = new GroupLayout(totalPanel);
        totalPanel.setLayout(totalPanelLayout);
        // The totals form a grid of three label and field column pairs, with the allocation row at
        // the bottom. Label widths are fixed at 80 pixels, while the fields stretch.
        totalPanelLayout.setHorizontalGroup(
            totalPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, totalPanelLayout.createSequentialGroup()
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(grAllocateQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ssQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(atdQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(atpQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(onhandQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(totalPanelLayout.createSequentialGroup()
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(ssQtyTextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                            .addComponent(onhandQtyTextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                            .addComponent(poQtyTextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                            .addComponent(atdQtyTextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                            .addComponent(atpQtyTextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(wipQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(resQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(trnQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(woQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(prQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(wipQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(resQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(trnQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(woQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(prQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)))
                    .addGroup(totalPanelLayout.createSequentialGroup()
                        .addComponent(grAllocateQtyTextField, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(poAllocateQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(poAllocateQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(totalPanelLayout.createSequentialGroup()
                        .addComponent(ssAllocateQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(ssAllocateQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE))
                    .addGroup(totalPanelLayout.createSequentialGroup()
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(iqcQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(backorderQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(locatedQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(resdoQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pickQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(backorderQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(locatedQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(resdoQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(iqcQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(pickQtyTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)))))
        );
        // Rows are stacked with 2 pixel gaps and an 8 pixel bottom margin. Each row aligns its
        // labels and fields on centre.
        totalPanelLayout.setVerticalGroup(
            totalPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(totalPanelLayout.createSequentialGroup()
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(onhandQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(resdoQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(resdoQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(prQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(prQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(onhandQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(totalPanelLayout.createSequentialGroup()
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(atpQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(atpQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(atdQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(atdQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(Alignment.TRAILING, totalPanelLayout.createSequentialGroup()
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(locatedQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(locatedQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(woQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(woQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(backorderQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(backorderQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(trnQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(trnQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(poQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(resQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(resQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(iqcQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(iqcQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(ssQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ssQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wipQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wipQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pickQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pickQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(totalPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(ssAllocateQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ssAllocateQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poAllocateQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(poAllocateQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grAllocateQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grAllocateQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8))
        );

        // The totals panel follows its task pane inside the same container, so collapsing the pane
        // hides the panel.
        totalTaskPaneContainer.add(totalPanel);

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(leftPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(attributeTaskPaneContainer, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addComponent(totalTaskPaneContainer, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addComponent(invStoreAttrPanel, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addComponent(stkmasPanel, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)))
        );
        // Going down: the stock list stretches, the store table is fixed at 150 pixels, and both
        // task pane containers take their preferred height.
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(stkmasPanel, GroupLayout.DEFAULT_SIZE, 56, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(invStoreAttrPanel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(attributeTaskPaneContainer, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(totalTaskPaneContainer, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        );

        innerSplitPane.setLeftComponent(leftPanel);

        tabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        stkqtyRetPanel.setPreferredSize(new Dimension(14, 100));

        stkqtyEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        stkqtyTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkqtyScrollPane.setViewportView(stkqtyTable);

        GroupLayout stkqtyRetPanelLayout = new GroupLayout(stkqtyRetPanel);
        stkqtyRetPanel.setLayout(stkqtyRetPanelLayout);
        stkqtyRetPanelLayout.setHorizontalGroup(
            stkqtyRetPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(stkqtyScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(stkqtyEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        stkqtyRetPanelLayout.setVerticalGroup(
            stkqtyRetPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stkqtyRetPanelLayout.createSequentialGroup()
                .addComponent(stkqtyEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkqtyScrollPane, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE))
        );

        // Trace is tab index 0, matched in doTabStateChange and the store selection listener.
        tabbedPane.addTab("Trace", stkqtyRetPanel);

        transactionPanel.setPreferredSize(new Dimension(14, 100));

        invpostlineEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        invpostlineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invpostlineScrollPane.setViewportView(invpostlineTable);

        GroupLayout transactionPanelLayout = new GroupLayout(transactionPanel);
        transactionPanel.setLayout(transactionPanelLayout);
        transactionPanelLayout.setHorizontalGroup(
            transactionPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(invpostlineScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(invpostlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        transactionPanelLayout.setVerticalGroup(
            transactionPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(transactionPanelLayout.createSequentialGroup()
                .addComponent(invpostlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invpostlineScrollPane, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE))
        );

        // Transaction is tab index 1, loaded through InvpostlineGetterThread.
        tabbedPane.addTab("Transaction", transactionPanel);

        invqtyPanel.setPreferredSize(new Dimension(14, 100));

        invqtyEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        invqtyTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invqtyScrollPane.setViewportView(invqtyTable);

        GroupLayout invqtyPanelLayout = new GroupLayout(invqtyPanel);
        invqtyPanel.setLayout(invqtyPanelLayout);
        invqtyPanelLayout.setHorizontalGroup(
            invqtyPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(invqtyScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(invqtyEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        invqtyPanelLayout.setVerticalGroup(
            invqtyPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(invqtyPanelLayout.createSequentialGroup()
                .addComponent(invqtyEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invqtyScrollPane, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE))
        );

        // Onhand Qty is tab index 2, loaded by refreshOnhandqty.
        tabbedPane.addTab("Onhand Qty", invqtyPanel);

        stkmasRetPanel.setPreferredSize(new Dimension(14, 100));

        stkmasRetEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        stkmasRetTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkmasRetScrollPane.setViewportView(stkmasRetTable);

        GroupLayout stkmasRetPanelLayout = new GroupLayout(stkmasRetPanel);
        stkmasRetPanel.setLayout(stkmasRetPanelLayout);
        stkmasRetPanelLayout.setHorizontalGroup(
            stkmasRetPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(stkmasRetScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(stkmasRetEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        stkmasRetPanelLayout.setVerticalGroup(
            stkmasRetPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stkmasRetPanelLayout.createSequentialGroup()
                .addComponent(stkmasRetEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkmasRetScrollPane, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE))
        );

        // Related is tab index 3. It is filled when a stock is chosen, not per store.
        tabbedPane.addTab("Related", stkmasRetPanel);

        stkmasAltPanel.setPreferredSize(new Dimension(14, 100));

        stkmasAltEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        stkmasAltTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkmasAltScrollPane.setViewportView(stkmasAltTable);

        GroupLayout stkmasAltPanelLayout = new GroupLayout(stkmasAltPanel);
        stkmasAltPanel.setLayout(stkmasAltPanelLayout);
        stkmasAltPanelLayout.setHorizontalGroup(
            stkmasAltPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(stkmasAltScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(stkmasAltEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        stkmasAltPanelLayout.setVerticalGroup(
            stkmasAltPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stkmasAltPanelLayout.createSequentialGroup()
                .addComponent(stkmasAltEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkmasAltScrollPane, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE))
        );

        // Alternative is tab index 4. It is also filled when a stock is chosen.
        tabbedPane.addTab("Alternative", stkmasAltPanel);

        forecastPanel.setPreferredSize(new Dimension(14, 100));

        stkqty2EpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        stkqty2Table.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkqty2ScrollPane.setViewportView(stkqty2Table);

        GroupLayout forecastPanelLayout = new GroupLayout(forecastPanel);
        forecastPanel.setLayout(forecastPanelLayout);
        forecastPanelLayout.setHorizontalGroup(
            forecastPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(stkqty2ScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(stkqty2EpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        forecastPanelLayout.setVerticalGroup(
            forecastPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(forecastPanelLayout.createSequentialGroup()
                .addComponent(stkqty2EpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkqty2ScrollPane, GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE))
        );

        // Forecast is tab index 5, loaded by refreshStkqty2 and finished by
        // recalculateForecastBalQty.
        tabbedPane.addTab("Forecast", forecastPanel);

        whbinPanel.setPreferredSize(new Dimension(14, 100));

        whbinEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        whbinTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        whbinScrollPane.setViewportView(whbinTable);

        GroupLayout whbinPanelLayout = new GroupLayout(whbinPanel);
        whbinPanel.setLayout(whbinPanelLayout);
        whbinPanelLayout.setHorizontalGroup(
            whbinPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(whbinScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(whbinEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        whbinPanelLayout.setVerticalGroup(
            whbinPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(whbinPanelLayout.createSequentialGroup()
                .addComponent(whbinEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(whbinScrollPane, GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE))
        );

        // Warehouse BIN is tab index 6, loaded by refreshWhbin only when the tab is selected.
        tabbedPane.addTab("Warehouse BIN", whbinPanel);

        attachmentPanel.setPreferredSize(new Dimension(14, 100));

        attachmentEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        attachmentTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        attachmentScrollPane.setViewportView(attachmentTable);

        GroupLayout attachmentPanelLayout = new GroupLayout(attachmentPanel);
        attachmentPanel.setLayout(attachmentPanelLayout);
        attachmentPanelLayout.setHorizontalGroup(
            attachmentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(attachmentScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
            .addComponent(attachmentEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
        );
        attachmentPanelLayout.setVerticalGroup(
            attachmentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(attachmentPanelLayout.createSequentialGroup()
                .addComponent(attachmentEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(attachmentScrollPane, GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE))
        );

        // Attachment is tab index 7. No tab-change branch handles it, because its rows come with
        // the stock.
        tabbedPane.addTab("Attachment", attachmentPanel);

        picturePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        picturePanel.setPreferredSize(new Dimension(200, 100));

        // The tooltip describes the double-click listener that opens viewPictureInFullSize.
        pictureLabel.setToolTipText("Double click to view in full size");
        // loadPicture sizes the label to this preferred 400 by 100 before scaling, while the
        // layout below gives it 120 by 120.
        pictureLabel.setPreferredSize(new Dimension(400, 100));

        GroupLayout picturePanelLayout = new GroupLayout(picturePanel);
        picturePanel.setLayout(picturePanelLayout);
        picturePanelLayout.setHorizontalGroup(
            picturePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(picturePanelLayout.createSequentialGroup()
                .addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        picturePanelLayout.setVerticalGroup(
            picturePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(picturePanelLayout.createSequentialGroup()
                .addComponent(pictureLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 301, Short.MAX_VALUE)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addComponent(picturePanel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 301, Short.MAX_VALUE)
        );
        // Going down: the empty label, then the tabbed pane taking the spare height, then the 120
        // pixel picture panel.
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2)
                .addGap(0, 0, 0)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 448, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(picturePanel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
        );

        innerSplitPane.setRightComponent(rightPanel);

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(innerSplitPane)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(innerSplitPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE)
        );

        splitPane.setRightComponent(lowerPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(splitPane, Alignment.TRAILING)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the frame from the 820 by 650 preferred size set above.
        pack();
    }

    private void formInternalFrameClosing(InternalFrameEvent evt) {
        // Forwards the closing event to doFormInternalFrameClosing, which cleans up the models and
        // then disposes the frame.
        doFormInternalFrameClosing();
    }
}
