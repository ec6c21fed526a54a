package com.solrolin.app.stkqtyy.ui;

import com.solrolin.app.stkqtyy.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * An internal frame that shows stock master, stock quantity, posting, warehouse bin, retail,
 * alternate and attachment data in separate tables. Each table with a toolbar is tied to its own
 * EpbTableModel in postInit.
 */
public class STKQTYY extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * This single instance is shared by INVMOVE_NAME, VSL_NAME, MARKING_NAME, SRC_NAME and WH_NAME
     * across several models, so it must handle all of those columns.
     */
    private final CustomRenderingConvertor customerRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Never shown in this frame's layout here. It exists to hold an online model that has
     * parameters registered.
     */
    private final JTable cachedJTable = new JTable();
    public EpbTableToolBar attachmentEpbTableToolBar;
    public JTable attachmentTable;
    public EpbTableToolBar invStoreAttrSumEpbTableToolBar;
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
        try {
            // Each formatting convertor is created once and shared by every model and column that
            // uses its type. The quantity convertor, for example, serves dozens of quantity
            // columns.
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            final FormattingRenderingConvertor currencyFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            final FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            final FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            final FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            final FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            final FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            // Concealed convertors wrap a formatting convertor and take the home variable with a
            // key string. Unit cost, unit price (via SRC_PRICE) and line total formatting
            // therefore reach STD_COST, SRC_PRICE and STK_VALUE only through these wrappers, never
            // directly.
            final ConcealedRenderingConvertor srcPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "SRCPRICE", unitPriceFormattingRenderingConvertor);
            final ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "COSTPRICE", unitCostFormattingRenderingConvertor);
            final ConcealedRenderingConvertor lineTotalConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "STKVALUE", lineTotalFormattingRenderingConvertor);

            // Every table must get its EpbTableModel here before any getModel() result below is
            // cast to EpbTableModel. A plain JTable starts with a DefaultTableModel, so moving a
            // cast above its intrude call throws ClassCastException. That lands in the catch and
            // leaves the rest of the screen unwired.
            EpbTableModel.intrudeTableWithOfflineDataModel(this.invStoreAttrSumTable);
            // The cached table is not one of the visible tables listed above. It still gets an
            // online model and its parameters (see registerParameters below), so anything that
            // reads it sees the same context as the visible tables.
            EpbTableModel.intrudeTableWithOnlineDataModel(this.cachedJTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.stkqtyTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.invpostlineTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.invqtyTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.stkqty2Table);
            EpbTableModel.intrudeTableWithOnlineDataModel(this.whbinTable);
            // The stkmas, stkmasRet, stkmasAlt and attachment tables take the offline model, like
            // invStoreAttrSum. The stkqty, invpostline, invqty, stkqty2, whbin and cached tables
            // take the online model. Switching a table between the two changes which intrude
            // method builds its model.
            EpbTableModel.intrudeTableWithOfflineDataModel(this.stkmasRetTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.stkmasAltTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.attachmentTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.stkmasTable);
            // There is no toolbar field named for stkmasTable, so the stock toolbar is bound to
            // the stkmas model. This goes through a second getModel() call on the same table,
            // which is the model fetched again on the next line.
            this.stockEpbTableToolBar.registerEpbTableModel((EpbTableModel)this.stkmasTable.getModel());

            EpbTableModel stkmasEpbTableModel = (EpbTableModel)this.stkmasTable.getModel();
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

            // STD_COST is registered through the concealed wrapper under the "COSTPRICE" key
            // rather than with the plain unit cost formatter. Registering the plain formatter here
            // would bypass the wrapper.
            stkmasEpbTableModel.registerRenderingConvertor("STD_COST", costPriceConcealedRenderingConvertor);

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
            // Record keys are shown with the line number formatter in every model, not as
            // quantities.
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
            // System constant convertors are built per column and keyed by a table name and column
            // name. stkqty and stkqty2 both use the "STKQTY" keys for TYPE and STATUS_FLG, while
            // whbin uses the "STKMAS" keys.
            stkqtyEpbTableModel.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("STKQTY", "TYPE"));
            stkqtyEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKQTY", "STATUS_FLG"));
            stkqtyEpbTableModel.registerRenderingConvertor("VSL_NAME" , this.customerRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("MARKING_NAME" , this.customerRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("SRC_DOC_DATE", dateFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            // UOM_RATIO here uses the line number formatter, while invqty registers the dedicated
            // UOM rate formatter for the same column name. The display format of that column
            // therefore differs between the two tables.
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
            // Only the invqty model uses the UOM rate formatter.
            invqtyEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);

            EpbTableModel stkmasRetEpbTableModel = (EpbTableModel)this.stkmasRetTable.getModel();
            this.stkmasRetEpbTableToolBar.registerEpbTableModel(stkmasRetEpbTableModel);
            stkmasRetEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            // The retail and alternate tables show CREATE_DATE and LASTUPDATE with date-time
            // formatting. Other date columns in this frame use date-only formatting.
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
            whbinEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKMAS", "STATUS_FLG"));
            whbinEpbTableModel.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("STKMAS", "TYPE"));
            whbinEpbTableModel.registerRenderingConvertor("SOURCE", new SystemConstantRenderingConvertor("STKMAS", "SOURCE"));
            whbinEpbTableModel.registerRenderingConvertor("COST_TYPE", new SystemConstantRenderingConvertor("STKMAS", "COST_TYPE"));
            whbinEpbTableModel.registerRenderingConvertor("WH_NAME", this.customerRenderingConvertor);

            whbinEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            // STK_VALUE is shown through the concealed line total convertor keyed "STKVALUE", so
            // its visibility follows that key rather than plain formatting.
            whbinEpbTableModel.registerRenderingConvertor("STK_VALUE", lineTotalConcealedRenderingConvertor);

            EpbTableModel stkqty2EpbTableModel = (EpbTableModel)this.stkqty2Table.getModel();
            this.stkqty2EpbTableToolBar.registerEpbTableModel(stkqty2EpbTableModel);
            stkqty2EpbTableModel.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("STKQTY", "TYPE"));
            stkqty2EpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKQTY", "STATUS_FLG"));
            stkqty2EpbTableModel.registerRenderingConvertor("SRC_NAME" , this.customerRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("VSL_NAME" , this.customerRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("MARKING_NAME" , this.customerRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("SRC_DOC_DATE", dateFormattingRenderingConvertor);
            stkqty2EpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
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
            // Sorting is turned off on this model before the custom renderer is built from it. The
            // renderer receives the model itself.
            stkqty2EpbTableModel.setSortable(false);
            // One renderer instance serves every column class of stkqty2Table, so any per-cell
            // state it keeps is shared across all columns.
            final Stkqty2TableCellRenderer customEpbTableCellRenderer = new Stkqty2TableCellRenderer(stkqty2EpbTableModel);
            // JTable picks a renderer by the column's class, walking up superclasses. It also
            // installs its own defaults for Number, Date and Boolean, among others. Registering
            // only Object.class would therefore leave those columns with the stock renderers, so
            // each class is overridden explicitly.
            stkqty2Table.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            stkqty2Table.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            stkqty2Table.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            stkqty2Table.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            stkqty2Table.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            stkqty2Table.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            // java.sql.Date extends java.util.Date and would already resolve through the Date
            // entry above. This line makes the mapping explicit for that class.
            stkqty2Table.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);

            EpbTableModel attachEpbTableModel = (EpbTableModel)this.attachmentTable.getModel();
            this.attachmentEpbTableToolBar.registerEpbTableModel(attachEpbTableModel);
            attachEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);

            // Parameters are registered only after every model has been created and given its
            // convertors. The cached table's model is included, so all eleven models get the same
            // treatment.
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
            // This is called with a null argument once, after all models exist.
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(null);
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            // Listeners go in before triggers. customizeUI then runs, and the stored UI properties
            // for the home user id are applied last, so those properties are laid over whatever
            // customizeUI set.
            this.setupListeners();
            this.setupTriggers();
            this.customizeUI();
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            // Script generation is provided only after the frame is fully wired. It is passed null
            // as its second argument.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
        } catch (Throwable ex) {
            // The log level comes from the global setting, not a fixed level, and the exception's
            // message is used as the log text.
            Logger.getLogger(this.getClass().getName())
                  .log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
