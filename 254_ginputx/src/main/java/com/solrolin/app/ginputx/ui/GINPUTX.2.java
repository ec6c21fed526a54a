package com.solrolin.app.ginputx.ui;

import com.solrolin.app.ginputx.internal.GinputxRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Dialog class that sets up stock master, selected-line, selling-price, history, retail,
 * alternative, store-summary and stock-quantity tables, each with its own toolbar.
 */
public class GINPUTX extends JDialog implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final ApplicationHomeVariable sourceApplicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Control labels passed to the concealed price convertors. The list-price columns and the
     * net-price columns are masked separately, so each column needs the right label.
     */
    private String listPriceControlLable = "LISTPRICE";
    private String netPriceControlLable = "SALEPRICE";
    private final GinputxRenderingConvertor ginputxRenderingConvertor = new GinputxRenderingConvertor();
    private String srcAppCode;
    private final JTable jTableCache = new JTable();
    public EpbTableToolBar historyLineBeanEpbTableToolBar;
    public JTable historyLineBeanTable;
    public EpbTableToolBar invStoreAttrSumEpbTableToolBar;
    public JTable invStoreAttrSumTable;
    public EpbTableToolBar selectedLineBeanEpbTableToolBar;
    public JTable selectedLineBeanTable;
    public EpbTableToolBar sellingPriceBeanEpbTableToolBar;
    public JTable sellingPriceBeanTable;
    public JTextField stkQtyTextField;
    public EpbTableToolBar stkmasAltEpbTableToolBar;
    public JTable stkmasAltTable;
    public EpbTableToolBar stkmasEpbTableToolBar;
    public EpbTableToolBar stkmasRetEpbTableToolBar;
    public JTable stkmasRetTable;
    public JTable stkmasTable;
    public EpbTableToolBar stkqtyEpbTableToolBar;
    public JTable stkqtyTable;
    public JTextField uomRatioTextField;
    private BindingGroup bindingGroup;

    /**
     * Wires models, renderers, parameters, listeners and layout once the components exist. Any
     * failure is caught at the end, so the steps after the failing one are skipped and the dialog
     * stays partly configured.
     */
    private void postInit() {
        try {
            // Rendering convertors
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            // The formatter instances are shared across every table below, so changing one changes
            // all columns that use it.
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);

            // List and net price visibility is decided from sourceApplicationHomeVariable, not
            // applicationHomeVariable. Both concealed convertors fall back to the unit-price
            // formatter when a price is shown.
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(sourceApplicationHomeVariable, listPriceControlLable, unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor netPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(sourceApplicationHomeVariable, netPriceControlLable, unitPriceFormattingRenderingConvertor);

            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode(this.srcAppCode);

            // Stock master table
            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasTable);
            // The model is read only after the intrude call, because that call installs the
            // EpbTableModel. Reading it earlier would give the plain JTable model, and the cast
            // would fail.
            stkmasEpbTableToolBar.registerEpbTableModel((EpbTableModel) stkmasTable.getModel());
            EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
            // The line-number formatter is also used for weight, volume and discount columns, not
            // only for keys.
            stkmasEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            // Retail price columns reuse the same list/net convertors, so they are masked or shown
            // together with the regular prices.
            stkmasEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", listPriceConcealedRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", netPriceConcealedRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MIN_STK_LEVEL", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MAX_STK_LEVEL", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("REORDER_LEVEL", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MIN_ORDER_QTY", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MIN_TRIGER_QTY", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("STD_COST", unitCostFormattingRenderingConvertor);
            // A single GinputxRenderingConvertor instance serves the brand name and all eight
            // category-name columns.
            stkmasEpbTableModel.registerRenderingConvertor("BRAND_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT1_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT2_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT3_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT4_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT5_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT6_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT7_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT8_NAME", ginputxRenderingConvertor);

            // Selected lines table
            EpbTableModel.intrudeTableWithOfflineDataModel(selectedLineBeanTable);
            // Here the model is fetched once and then handed to the toolbar. This is the same
            // ordering rule as for the stock table, just written the other way round.
            EpbTableModel lineBeanEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();
            selectedLineBeanEpbTableToolBar.registerEpbTableModel(lineBeanEpbTableModel);
            lineBeanEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            // In this table PB_PRICE is masked with the net-price label, while the selling-price
            // table formats PB_PRICE as a plain unit price.
            lineBeanEpbTableModel.registerRenderingConvertor("PB_PRICE", netPriceConcealedRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", netPriceConcealedRenderingConvertor);

            // Selling price table
            EpbTableModel.intrudeTableWithOfflineDataModel(sellingPriceBeanTable);
            sellingPriceBeanEpbTableToolBar.registerEpbTableModel((EpbTableModel) sellingPriceBeanTable.getModel());
            EpbTableModel sellingPriceBeanEpbTableModel = (EpbTableModel) sellingPriceBeanTable.getModel();
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("QTY1", quantityFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("QTY2", quantityFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("PRICE_BOOK_START_DATE", dateFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("PRICE_BOOK_END_DATE", dateFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("PRICE_BOOK_REC_KEY", lineNumberFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("PB_PRICE", unitPriceFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("EFFECTIVE_DATE", dateFormattingRenderingConvertor);
            String sqlPriceNoData = getSqlForFetchPriceNoData();
            // The statement runs immediately, during setup, so this table starts from the result
            // of getSqlForFetchPriceNoData before any item is chosen.
            sellingPriceBeanEpbTableModel.query(sqlPriceNoData);

            // History lines table
            EpbTableModel.intrudeTableWithOnlineDataModel(historyLineBeanTable);
            historyLineBeanEpbTableToolBar.registerEpbTableModel((EpbTableModel) historyLineBeanTable.getModel());
            EpbTableModel historyLineBeanEpbTableModel = (EpbTableModel) historyLineBeanTable.getModel();
            // System-constant convertors are keyed by a table name and a column name. Here that is
            // STKMAS/UNIT_WEIGHT_UOM, which is shown in the history table.
            historyLineBeanEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("STKMAS", "UNIT_WEIGHT_UOM"));
            historyLineBeanEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);

            // Retail stock table
            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasRetTable);
            stkmasRetEpbTableToolBar.registerEpbTableModel((EpbTableModel) stkmasRetTable.getModel());
            EpbTableModel stkmasRetEpbTableModel = (EpbTableModel) stkmasRetTable.getModel();
            stkmasRetEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", listPriceConcealedRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", netPriceConcealedRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);

            // Alternative stock table
            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasAltTable);
            stkmasAltEpbTableToolBar.registerEpbTableModel((EpbTableModel) stkmasAltTable.getModel());
            EpbTableModel stkmasAltEpbTableModel = (EpbTableModel) stkmasAltTable.getModel();
            stkmasAltEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", listPriceConcealedRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", netPriceConcealedRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);

            // Store attribute summary table
            EpbTableModel.intrudeTableWithOnlineDataModel(invStoreAttrSumTable);
            invStoreAttrSumEpbTableToolBar.registerEpbTableModel((EpbTableModel) invStoreAttrSumTable.getModel());
            EpbTableModel invStoreAttrSumEpbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("ATP_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("ATD_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("RES_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("RESDO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("LOCATE_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("BO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TOTAL_IN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TOTAL_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TOTAL_OTHERIN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TOTAL_OTHEROUT_QTY", quantityFormattingRenderingConvertor);

            String sqlNoData = getSqlForFetchNoData();
            // The store-summary table is populated at setup from getSqlForFetchNoData, the same
            // way as the price table above.
            invStoreAttrSumEpbTableModel.query(sqlNoData);

            // Stock quantity table
            EpbTableModel.intrudeTableWithOnlineDataModel(stkqtyTable);
            stkqtyEpbTableToolBar.registerEpbTableModel((EpbTableModel) stkqtyTable.getModel());
            EpbTableModel stkqtyEpbTableModel = (EpbTableModel) stkqtyTable.getModel();
            // TYPE and STATUS_FLG are rendered through their STKQTY system constants. A separate
            // convertor instance is created for each column.
            stkqtyEpbTableModel.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("STKQTY", "TYPE"));
            stkqtyEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKQTY", "STATUS_FLG"));
            stkqtyEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("SRC_DOC_DATE", dateTimeFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("DUE_DATE", dateTimeFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);

            // Intrude non-displayed table
            EpbTableModel.intrudeTableWithOnlineDataModel(jTableCache);

            //Register parameters
            registerParameters((EpbTableModel) jTableCache.getModel());
            // Parameters are registered only after every table has been intruded, because each
            // call casts getModel() to EpbTableModel. The hidden cache table is included too.
            registerParameters((EpbTableModel) stkmasTable.getModel());
            registerParameters((EpbTableModel) historyLineBeanTable.getModel());
            registerParameters((EpbTableModel) stkmasRetTable.getModel());
            registerParameters((EpbTableModel) stkmasAltTable.getModel());
            registerParameters((EpbTableModel) invStoreAttrSumTable.getModel());
            registerParameters((EpbTableModel) stkqtyTable.getModel());
            registerParameters((EpbTableModel) sellingPriceBeanTable.getModel());
            // The line model reuses the reference taken earlier. Its table's getModel() would
            // return the same model.
            registerParameters(lineBeanEpbTableModel);

            // Sorting is turned off only for the store-summary table, after its model and initial
            // query are in place.
            invStoreAttrSumEpbTableModel.setSortable(false);

            // This step needs the binding group to be created already. It adjusts the
            // number-to-string convertors in that group.
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(bindingGroup);

            // Apply application title
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);

            // Apply GUI customization
            customizeUI();

            // Setup event listeners
            setupListeners();

            // Setup triggers
            setupTriggers();

            // Setup input verifiers
            setupInputVerifiers();

            //Apply UI properties
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // Provide script-generation functions
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

            //Disable UOM ratio and stock quantity editing if set
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // Only the exact value "Y" locks both fields. A null or any other setting leaves them
            // editable, and putting the constant first keeps a null setting from throwing.
            if ("Y".equals(disableUomRatio)) {
                // Both the ratio and the stock quantity are locked together, never one without the
                // other.
                uomRatioTextField.setEditable(false);
                stkQtyTextField.setEditable(false);
            }

            // Fit dialog height to the screen when called from POSN
            if (this.srcAppCode != null && this.srcAppCode.equals("POSN")) {
                Toolkit tk = Toolkit.getDefaultToolkit();
                int w = this.getWidth();
                // The height is the screen height minus 50, falling back to the full height when
                // that result would not be positive. For example, a 1080-pixel screen gives 1030,
                // and the current width is kept.
                int h = tk.getScreenSize().height - 50 > 0 ? tk.getScreenSize().height - 50 : tk.getScreenSize().height;
                this.setPreferredSize(new Dimension(w, h));
                // Calling pack makes the new preferred size take effect. Without it, the dialog
                // would keep its earlier size.
                this.pack();
            }
        } catch (final Throwable throwable) {
            // Throwable is caught, so errors as well as exceptions are logged at the global level
            // and shown to the user rather than propagated.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
