/*
 * Lets the user choose which suppliers of a header record get RFQ documents, then asks a web
 * service to generate them. The constructor keeps a copy of the caller's home variable under this
 * dialog's own code, and keeps the caller's code as srcAppCode, which picks the SON or QUOTN
 * variant of each query and request. postInit wires both tables, settles the two line-type flags
 * and calls doQuery to load suppliers. Selecting one supplier row runs refreshDetail to load that
 * supplier's lines. A generate button sends the unticked suppliers, runs a second transfer and, on
 * success, sets the flag that isGenerated reports after the modal dialog closes.
 */
package com.solrolin.epbtls.internal;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Quotlineview;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Supplier;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.observablecollections.ObservableCollections;

public class GenerateRfqDialog extends javax.swing.JDialog implements EpbApplication {

    /**
     * Default texts for the dialog's messages. Each one is passed to getMessage together with a
     * key string equal to its constant name, so renaming a constant means changing the quoted key
     * as well.
     */
    public static final String MSG_ID_1 = "Are you sure to generate RFQ documents?";
    public static final String MSG_ID_2 = "Error talking to web service";
    public static final String MSG_ID_3 = "Error talking to web service in channel-2";
    public static final String MSG_ID_4 = "Success";
    public static final String MSG_ID_5 = "Please select at least one item";
    @Override
    public String getAppCode() {
        // The constructor writes this code, not the caller's, into the dialog's copy of the home
        // variable. Message lookups, the window title and the table parameters therefore run under
        // it.
        return "EPBTLS";
    }

    /**
     * Runs once from the constructor after initComponents, so every component field already
     * exists. It wires both tables, works out the line-type flags, decides whether the zero-price
     * button is visible and finally loads the suppliers. Any failure is logged and shown, and the
     * dialog stays at whatever step was reached.
     */
    private void postInit() {
        try {
            // formatting and rendering convertors for line table
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            // The price convertors and the app-setting reads below need the caller's application
            // code. The dialog's own home variable carries getAppCode() instead, so a copy is made
            // and srcAppCode is put back into it, leaving applicationHomeVariable itself
            // unchanged.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);
            // Each convertor pairs a formatting convertor with a key and the copied home variable.
            // Several columns share one instance; for example NET_PRICE and LAST_PRICE both use
            // this SALEPRICE-keyed unit-price convertor.
            ConcealedRenderingConvertor salePriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(modifiedApplicationHomeVariable, "SALEPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalConcealedRenderingConvertor = new ConcealedRenderingConvertor(modifiedApplicationHomeVariable, "SALEPRICE", lineTotalFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalTaxConcealedRenderingConvertor = new ConcealedRenderingConvertor(modifiedApplicationHomeVariable, "SALEPRICE", lineTotalTaxFormattingRenderingConvertor);
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(modifiedApplicationHomeVariable, "COSTPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(modifiedApplicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor purPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(modifiedApplicationHomeVariable, "PURPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(modifiedApplicationHomeVariable, "TRNCOSTPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(modifiedApplicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            // The discount columns use the line-number formatter but still go through the
            // SALEPRICE key, like the sale price columns.
            ConcealedRenderingConvertor discNumConcealedRenderingConvertor = new ConcealedRenderingConvertor(modifiedApplicationHomeVariable, "SALEPRICE", lineNumberFormattingRenderingConvertor);

            // supplier and line tables
            EpbTableModel.intrudeTableWithOnlineDataModel(supplierTable);
            // Both tables must be switched to the online data model before getModel() is cast to
            // EpbTableModel below. Until this call they hold the empty DefaultTableModel set up in
            // initComponents.
            EpbTableModel.intrudeTableWithOnlineDataModel(quotlineTable);
            EpbTableModel supplierEpbTableModel = (EpbTableModel) supplierTable.getModel();
            supplierEpbTableToolBar.registerEpbTableModel(supplierEpbTableModel);
            EpbTableModel quotlineEpbTableModel = (EpbTableModel) quotlineTable.getModel();
            quotlineEpbTableToolBar.registerEpbTableModel(quotlineEpbTableModel);
            // Column names registered here are matched against the names in the select list built
            // by refreshDetail, so keep the two in step when adding or renaming columns.
            quotlineEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("POLINE", "LINE_TYPE"));
            quotlineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("PUR_UOM_QTY", quantityFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("PUR_STK_QTY", quantityFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("PUR_CURR_RATE", currencyRateFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("PUR_UOM_RATIO", uomRateFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("PUR_DISC_NUM", discNumConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("PUR_DISC_CHR", discNumConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("NET_PRICE", salePriceConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("PUR_PRICE", purPriceConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("PUR_NET_PRICE", purPriceConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("TRN_MARGIN", trncostPriceConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("LAST_PRICE", salePriceConcealedRenderingConvertor);
            quotlineEpbTableModel.registerRenderingConvertor("SALES_COST", unitPriceFormattingRenderingConvertor);

            // Both models get the same session parameters from the dialog's own home variable.
            // APP_CODE is therefore this dialog's code, not srcAppCode.
            registerParameters(supplierEpbTableModel);
            registerParameters(quotlineEpbTableModel);
            // CHK_FLG is the only editable supplier column. Its JCheckBox editor lets the user
            // untick suppliers, and unticked suppliers are sent as exclusions at generation time.
            supplierEpbTableModel.setColumnEditable("CHK_FLG", true);
            supplierEpbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            // Both callbacks are empty, so finishing or cancelling a cell edit triggers no extra
            // work.
            supplierTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {

                public void editingCanceled(ChangeEvent e) {
                    
                }

                public void editingStopped(ChangeEvent e) {

                }
                
            });
            // This listener and the one added in setupListners both hang off the supplier data
            // model. No code here relies on which of them runs first.
            supplierEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {

                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {                    
                }

                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {                    
                }

                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                // The supplier query selects 'Y' AS CHK_FLG, but doGenerateButtonActionPerformed
                // casts CHK_FLG to Boolean. Every loaded row is therefore rewritten here with
                // Boolean true, so all suppliers start ticked.
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {                        
                        // tick every loaded supplier by default
                        for (int i = 0; i < supplierEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = supplierEpbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHK_FLG", true);
                            supplierEpbTableModel.setRow(i, columnToValueMapping);
                        }

                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            // setAction replaces the box's text with the action's name from the bundle, and every
            // toggle now reruns doQuery. The ticked state from initComponents is kept, because the
            // action defines no selected key.
            zeroPriceCheckBox.setAction(zeroPriceCheckBoxAction);

            // The listeners and the selection trigger are attached before doQuery runs at the end,
            // so the very first supplier load already ticks the rows and enables the buttons.
            setupListners();
            setupTriggers();

            // finishing up
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(null);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // Only SON reads the line-type settings. For every other code both flags keep their
            // default "Y", so no LINE_TYPE exclusion is added to any query.
            if (SON.equals(srcAppCode)) {
                // A missing setting becomes "N", and "N" makes the queries exclude those line
                // types: GENPOSTKTYPE1 at "N" drops LINE_TYPE 'S', and GENPOSTKTYPE2 at "N" drops
                // 'M' and 'N'.
                stockItemSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENPOSTKTYPE1");
                stockItemSetId = (stockItemSetId == null ? "N" : stockItemSetId);
                noStockItemSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENPOSTKTYPE2");
                noStockItemSetId = (noStockItemSetId == null ? "N" : noStockItemSetId);
                // When B2BCONT is "Y", the user may override the two settings through a second
                // dialog that starts from the current flags.
                if ("Y".equals(BusinessUtility.getAppSetting(modifiedApplicationHomeVariable.getHomeAppCode(), modifiedApplicationHomeVariable.getHomeLocId(),
                        modifiedApplicationHomeVariable.getHomeOrgId(), "B2BCONT"))) {
                    Map<String, Object> parametersMap = new HashMap<String, Object>();
                    parametersMap.put("STKITEM", (stockItemSetId == null ? "N" : stockItemSetId));
                    parametersMap.put("NONSTKITEM", (noStockItemSetId == null ? "N" : noStockItemSetId));
                    Back2BackGenTypeDialog dialog = new Back2BackGenTypeDialog(applicationHomeVariable, parametersMap);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);
                    // If that dialog is cancelled, the settings read above stay as they are.
                    if (!dialog.isCancelled()) {
                        // The returned line type maps to the two flags as follows: "S" gives Y/N,
                        // "N" gives N/Y, "%" gives Y/Y, and any other value gives N/N.
                        stockItemSetId = (dialog.getLineType().equals("S") || dialog.getLineType().equals("%") ? "Y" : "N");
                        noStockItemSetId = (dialog.getLineType().equals("N") || dialog.getLineType().equals("%") ? "Y" : "N");
                    }
                }
            }
            // Both generate buttons stay disabled until a supplier load finishes. The listener
            // from setupListners turns them on, and a cancelled load turns them off again.
            generateButton.setEnabled(false);
            generateZeroPriceItemsButton.setEnabled(false);
            // For SON the zero-price button is always hidden. Otherwise it is shown only if the
            // header has at least one zero-priced line with positive stock quantity that has a
            // supplier account in QUOTLINE_SUPP.
            if(SON.equals(srcAppCode))
                generateZeroPriceItemsButton.setVisible(false);
            else {
                String recKey = EpbBeansUtility.parseRecKey(headerEntityInstance);
                // Unlike the other queries in this class, this one binds the record key as a
                // parameter. The line-type filters mirror the other queries, but in this branch
                // both flags still hold "Y", so they add nothing.
                String sql = "SELECT * FROM QUOTLINEVIEW WHERE MAS_REC_KEY = ? AND STK_QTY > 0 AND LINE_TYPE IN ('S', 'N', 'M') AND PUR_NET_PRICE = 0 "
                        + (stockItemSetId != null && !"Y".equals(stockItemSetId) ? " AND LINE_TYPE != 'S' " : " ")
                        + (noStockItemSetId != null && !"Y".equals(noStockItemSetId) ? " AND LINE_TYPE NOT IN ('M', 'N') " : " ")
                        + "AND EXISTS (SELECT 1 FROM QUOTLINE_SUPP WHERE MAS_REC_KEY = QUOTLINEVIEW.REC_KEY AND PUR_ACC_ID IS NOT NULL)";
                List entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{recKey}, Quotlineview.class);
                if (entities != null && !entities.isEmpty())
                    generateZeroPriceItemsButton.setVisible(true);
                else
                    generateZeroPriceItemsButton.setVisible(false);
                // The result is only needed to test whether it is empty, so the list is cleared
                // straight away.
                if (entities != null)
                    entities.clear();
            }
            // The supplier load runs last, after the flags above are final, because doQuery builds
            // its filters from them.
            doQuery();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Called once per table, each call with its own try block, so a failure on one model does not
     * stop the parameters from being registered on the other.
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
     * Drives both generate buttons from the supplier data model's work events only. Loads of the
     * line table never change whether the buttons are enabled.
     */
    private void setupListners() {
        DataModelListener dataModelListener = new DataModelAdapter() {

            @Override
            public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                generateButton.setEnabled(false);
                generateZeroPriceItemsButton.setEnabled(false);
            }

            @Override
            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                generateButton.setEnabled(true);
                generateZeroPriceItemsButton.setEnabled(true);
            }
        };
        EpbTableModel supplierEpbTableModel = (EpbTableModel) supplierTable.getModel();
        supplierEpbTableModel.getDataModel().addDataModelListener(dataModelListener);
    }

    /**
     * Refills quotlineviewList with the lines cached in supplierToQuotlinesMapping for the
     * selected supplier. The list is cleared first, so a deselection, an out-of-range index or a
     * supplier with no cached lines all leave it empty. The view row is converted to a model row
     * before supplierList is indexed, so a sorted table still maps to the right supplier.
     */
    private final class SupplierTableSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Adjusting events arrive in bursts while the selection is being dragged; only the
                // settled event is handled.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                quotlineviewList.clear();

                int viewIndex = supplierTable.getSelectedRow();
                if (viewIndex == -1) {
                    return;
                }
                int modelIndex = supplierTable.convertRowIndexToModel(viewIndex);
                if (modelIndex < 0 || modelIndex >= supplierList.size()) {
                    return;
                }
                Supplier supplier = supplierList.get(modelIndex);
                List<Quotlineview> quotlines = supplierToQuotlinesMapping.get(supplier);
                if (quotlines == null || quotlines.size() == 0) {
                    return;
                }
                quotlineviewList.addAll(quotlines);

            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Ties supplier selection to refreshDetail, so the line table follows the selected supplier.
     */
    private void setupTriggers() {
        try {
            supplierTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    try {
                        // Skipping adjusting events means one line query per settled selection
                        // rather than one per intermediate event.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        refreshDetail();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reloads the line table for the single selected supplier. The query depends on srcAppCode, on
     * useSubLine from the last doQuery, on the zero-price box and on both line-type flags. An
     * empty or multi-row selection returns before the table is touched, so the lines already shown
     * stay in place.
     */
    private void refreshDetail() {
        try {
            if (supplierTable.getSelectedRows() == null || supplierTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = supplierTable.getSelectedRows()[0];
            // The model row is used instead of the view row because the supplier table may be
            // sorted.
            int modelIndex = supplierTable.convertRowIndexToModel(viewIndex);
            boolean zeroPriceitem = zeroPriceCheckBox.isSelected();
            Map<String, Object> columnToValueMapping = ((EpbTableModel) supplierTable.getModel()).getColumnToValueMapping(modelIndex);
            // SUPP_ID is embedded in the SQL as a literal, so its single quotes are doubled below;
            // an id A'B becomes 'A''B'.
            String suppId = columnToValueMapping.get("SUPP_ID").toString();
            EpbTableModel quotlineEpbTableModel = (EpbTableModel) quotlineTable.getModel();
            // The previous supplier's lines are cleared before the new query is built, so a
            // failure further down leaves the table empty rather than showing another supplier's
            // lines.
            quotlineEpbTableModel.cleanUp();
            String tableName;
            String addClause;
            String recKey = EpbBeansUtility.parseRecKey(headerEntityInstance);
            // With sublines, a line qualifies through a SOLINE_SUPP row carrying this supplier's
            // account. Without sublines, the line's own PUR_ACC_ID must match, STK_QTY must be
            // positive, and kit parent lines (those with SOLINE_KIT rows and no REF_REC_KEY) are
            // left out.
            if (SON.equals(srcAppCode)) {
                tableName = "SOLINEVIEW";
                // Example: recKey 100, box ticked, stock flag "Y", non-stock flag "N" gives
                // MAS_REC_KEY = 100 AND PUR_NET_PRICE = 0 AND LINE_TYPE IN ('S', 'N', 'M') AND
                // LINE_TYPE NOT IN ('M', 'N') AND EXISTS (...). Only this supplier's type 'S'
                // lines remain.
                if(useSubLine)
                    addClause = 
                        "\bMAS_REC_KEY = " + recKey + " " + (zeroPriceitem ? "AND PUR_NET_PRICE = 0 " : " ")
                        + "AND LINE_TYPE IN ('S', 'N', 'M') "
                        + (stockItemSetId != null && !"Y".equals(stockItemSetId) ? " AND LINE_TYPE != 'S' " : " ")
                        + (noStockItemSetId != null && !"Y".equals(noStockItemSetId) ? " AND LINE_TYPE NOT IN ('M', 'N') " : " ")
                        + "AND EXISTS (SELECT 1 FROM SOLINE_SUPP WHERE MAS_REC_KEY = SOLINEVIEW.REC_KEY AND PUR_ACC_ID = '"+suppId.replace("'", "''")+"')";
                else addClause =
                        "\bMAS_REC_KEY = " + recKey + " " + (zeroPriceitem ? "AND PUR_NET_PRICE = 0 " : " ") + 
                        " AND (NOT EXISTS (SELECT 1 FROM SOLINE_KIT B WHERE B.MAS_REC_KEY = SOLINEVIEW.REC_KEY) OR REF_REC_KEY IS NOT NULL) "
                        + " AND STK_QTY > 0 AND LINE_TYPE IN ('S', 'N', 'M') "
                        + (stockItemSetId != null && !"Y".equals(stockItemSetId) ? " AND LINE_TYPE != 'S'" : "")
                        + (noStockItemSetId != null && !"Y".equals(noStockItemSetId) ? " AND LINE_TYPE NOT IN ('M', 'N')" : "")
                        + " AND PUR_ACC_ID = '"+suppId.replace("'", "''")+"'";
            } else if (QUOTN.equals(srcAppCode)) {
                // QUOTN is always handled in subline style: a line qualifies through QUOTLINE_SUPP
                // rows carrying this supplier's account, and STK_QTY must be positive.
                tableName = "QUOTLINEVIEW";
                // Every raw clause in this class starts with a backspace character and is passed
                // with a null operator and a null value. Keep that prefix and pairing when editing
                // these clauses.
                addClause = 
                        "\bMAS_REC_KEY = " + recKey + " " + (zeroPriceitem ? "AND PUR_NET_PRICE = 0 " : " ") +
                        "AND STK_QTY > 0 AND LINE_TYPE IN ('S', 'N', 'M') "
                        + (stockItemSetId != null && !"Y".equals(stockItemSetId) ? " AND LINE_TYPE != 'S' " : " ")
                        + (noStockItemSetId != null && !"Y".equals(noStockItemSetId) ? " AND LINE_TYPE NOT IN ('M', 'N') " : " ")
                        + "AND EXISTS (SELECT 1 FROM QUOTLINE_SUPP WHERE MAS_REC_KEY = QUOTLINEVIEW.REC_KEY AND PUR_ACC_ID = '"+suppId.replace("'", "''")+"')";
            } else {{
                    // Any other source code loads nothing. The line table was already cleaned up
                    // above, so it stays empty.
                    return;
                }
            }
            // The select list is fixed here; 'NULL AS SO_QTY' yields an empty column under that
            // name. The single raw clause is passed with a null operator and a null value, and the
            // result is ordered on LINE_NO with the flag true.
            String sql = 
                    EpbApplicationUtility.getAssembledSqlForOracle(tableName, 
                    new String[]{"STK_ID","NAME","MODEL","UOM_QTY","PUR_CURR_ID","PUR_NET_PRICE"
                    ,"PUR_UOM","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5","BATCH_ID1","BATCH_ID2","BATCH_ID3"
                    ,"BATCH_ID4","COST_PRICE","DISC_CHR","DISC_NUM","LINE_NO","LINE_REF","LINE_TYPE","LIST_PRICE"
                    ,"MAIN_REC_KEY","MAS_REC_KEY","MIN_PRICE","PLU_ID","PUR_ACC_ID","PUR_CURR_RATE","PUR_DISC_CHR","PUR_DISC_NUM"
                    ,"PUR_PRICE","PUR_STK_QTY","PUR_UOM_ID","PUR_UOM_QTY","PUR_UOM_RATIO","REC_KEY","REF1","REF2","REF3","REF4"
                    ,"REF_STK_ID","REMARK","NULL AS SO_QTY","SRN_ID","STK_QTY","STKATTR1_ID","STKATTR2_ID","STKATTR3_ID","STKATTR4_ID"
                    ,"STKATTR5_ID","STORE_ID","UNIT_WEIGHT","UNIT_WEIGHT_UOM","UOM","UOM_ID","UOM_RATIO","VOLUMN","NET_PRICE"}, 
                    new String[]{addClause}, 
                    new String[]{null}, 
                    new Object[]{null}, 
                    null, null, new String[]{"LINE_NO"}, new boolean[]{true});
                    
            
            quotlineEpbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reloads the supplier table and sets useSubLine, which refreshDetail reads afterwards. It
     * runs at the end of postInit and on every toggle of the zero-price box. It lists suppliers of
     * the home organisation whose id appears on at least one qualifying line of the header.
     */
    private void doQuery() {
        try {
            String suppIdCondioan;
            String recKey = EpbBeansUtility.parseRecKey(headerEntityInstance);
            EpbTableModel supplierEpbTableModel = (EpbTableModel) supplierTable.getModel();
            // Clearing happens before the branch, so a source code other than SON or QUOTN ends
            // with an empty supplier table.
            supplierEpbTableModel.cleanUp();
            boolean zeroPriceitem = zeroPriceCheckBox.isSelected();
            if (SON.equals(srcAppCode)) {
                // Sublines from every line are pooled; lines mapped to null or to an empty list
                // add nothing. For SON the mapping itself must be non-null, otherwise the loop
                // throws and the catch below reports it.
                List<Object> solineSupps = new ArrayList<Object>();
                for (Object soline : lineToSublinesMapping.keySet()) {
                    List<Object> list = lineToSublinesMapping.get(soline);
                    if (list != null && !list.isEmpty())
                        solineSupps.addAll(list);
                }
                // One non-empty subline list anywhere switches the whole dialog to subline mode.
                // Suppliers then come from SOLINE_SUPP, and refreshDetail matches lines the same
                // way.
                if(solineSupps != null && !solineSupps.isEmpty()) {
                    useSubLine = true;
                    suppIdCondioan = "\bSUPP_ID IN (SELECT DISTINCT B.PUR_ACC_ID FROM SOLINEVIEW A, SOLINE_SUPP B WHERE A.MAS_REC_KEY = " + 
                    recKey + " AND B.MAS_REC_KEY = A.REC_KEY " + (zeroPriceitem ? "AND A.PUR_NET_PRICE = 0 " : " ") + "AND A.STK_QTY > 0 AND A.LINE_TYPE IN ('S', 'N', 'M') "
                        + (stockItemSetId != null && !"Y".equals(stockItemSetId) ? " AND A.LINE_TYPE != 'S'" : "")
                        + (noStockItemSetId != null && !"Y".equals(noStockItemSetId) ? " AND A.LINE_TYPE NOT IN ('M', 'N')" : "") + ")";
                } else {
                    // Without sublines the supplier ids come straight from PUR_ACC_ID on the
                    // lines, with kit parent lines left out, just as refreshDetail does.
                    useSubLine = false;
                    suppIdCondioan = 
                                "\bSUPP_ID IN (SELECT DISTINCT PUR_ACC_ID FROM SOLINEVIEW WHERE MAS_REC_KEY = " + recKey 
                                + " " + (zeroPriceitem ? "AND PUR_NET_PRICE = 0 " : " ") + " AND (NOT EXISTS (SELECT 1 FROM SOLINE_KIT B WHERE B.MAS_REC_KEY = SOLINEVIEW.REC_KEY) OR REF_REC_KEY IS NOT NULL)" 
                                + " AND STK_QTY > 0 AND LINE_TYPE IN ('S', 'N', 'M') "
                        + (stockItemSetId != null && !"Y".equals(stockItemSetId) ? " AND LINE_TYPE != 'S'" : "")
                        + (noStockItemSetId != null && !"Y".equals(noStockItemSetId) ? " AND LINE_TYPE NOT IN ('M', 'N')" : "") 
                                + ")";
                }
            } else if (QUOTN.equals(srcAppCode)) {
                // QUOTN always counts as subline mode and reads supplier accounts from
                // QUOTLINE_SUPP.
                useSubLine = true;
                suppIdCondioan = "\bSUPP_ID IN (SELECT DISTINCT B.PUR_ACC_ID FROM QUOTLINEVIEW A, QUOTLINE_SUPP B WHERE A.MAS_REC_KEY = " + 
                    recKey + " AND B.MAS_REC_KEY = A.REC_KEY " + (zeroPriceitem ? "AND A.PUR_NET_PRICE = 0 " : " ") +
                    "AND A.STK_QTY > 0 AND A.LINE_TYPE IN ('S', 'N', 'M') "
                        + (stockItemSetId != null && !"Y".equals(stockItemSetId) ? " AND A.LINE_TYPE != 'S'" : "")
                        + (noStockItemSetId != null && !"Y".equals(noStockItemSetId) ? " AND A.LINE_TYPE NOT IN ('M', 'N')" : "") + ")";
            } else {
                suppIdCondioan = "";
                return;
            }
            // Two conditions are applied: ORG_ID equals the home organisation, plus the raw
            // SUPP_ID IN clause with a null operator and value. The constant 'Y' AS CHK_FLG gives
            // every row a tick column, which the work-done listener in postInit turns into Boolean
            // true.
            String sql =
                    EpbApplicationUtility.getAssembledSqlForOracle("SUPPLIER", 
                    new String[]{"'Y' AS CHK_FLG","SUPP_ID","NAME","ADDRESS1","ADDRESS2","ADDRESS3","ADDRESS4","ATTN_TO","CITY_ID"
                    ,"CO_REG_NO","CONT_ACC","COUNTRY_ID","CREATE_DATE","CREATE_USER_ID","CREDIT_LIMIT","CURR_ID","CUST_ID","EMAIL_ADDR"
                    ,"FAX","INDUSTRY_ID","LASTUPDATE","LASTUPDATE_USER_ID","NAME_LANG","ORG_ID","PARENT_SUPP_ID","PARTIAL_DLY_FLG"
                    ,"PAY_ID","PHONE","POSTALCODE","REC_KEY","REF1","REF2","REF3","REF4","REF5","REF6","REF7","REF8","REMARK","REVENUE"
                    ,"STATE_ID","STATUS_FLG","SUPPLIERCAT_ID","SUPPLIERGROUP_ID","TAX_FLG","TAX_ID","TAX_REF","TERM_ID","TIME_STAMP"
                    ,"TOTALEMPLOYEE","URL_ADDR","ZONE_ID"}, 
                    new String[]{"ORG_ID", suppIdCondioan}, 
                    new String[]{"=",null}, 
                    new Object[]{applicationHomeVariable.getHomeOrgId(),null}, 
                    null, null, new String[]{"SUPP_ID"}, new boolean[]{true});
            System.out.println("----sql:"+sql);
            // When this query finishes, the data-model work events fire: they tick all rows and
            // enable the generate buttons.
            supplierEpbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Shared by both generate buttons. zeroPriceItems is true only for the zero-price button and
     * changes only the QUOTN request. The steps run in order, and any failure shows a message and
     * stops: confirmation, ticked-supplier check, document service call, its reply status, then
     * the channel-2 transfer. Only when every step succeeds is generated set and the dialog
     * disposed.
     */
    private void doGenerateButtonActionPerformed(boolean zeroPriceItems) {
        try
        {
            EpMsg epMsg = 
                    EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), 
                    this.getClass().getSimpleName(), 
                    "MSG_ID_1", 
                    MSG_ID_1, 
                    null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            // JOptionPane.OK_OPTION and YES_OPTION are both 0, so a Yes answer passes this check,
            // while No or closing the box returns.
            if (JOptionPane.OK_OPTION != decision) {
                return;
            }
            // unchecked suppliers are passed to the service as the exclusion list
            String clauseParameters = "";
            boolean selected = false;
            final EpbTableModel supplierEpbTableModel = (EpbTableModel) supplierTable.getModel();
            // Example: supplier A ticked and B and C unticked builds "B,C" and sets selected. With
            // every supplier ticked the list stays empty, and the request carries SUPP_ID^=^ with
            // nothing after it.
            for(int i = 0; i<supplierEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = supplierEpbTableModel.getColumnToValueMapping(i);
                String suppId = columnToValueMapping.get("SUPP_ID").toString();
                Object chkFlg = columnToValueMapping.get("CHK_FLG");
                // CHK_FLG must hold a Boolean here; the work-done listener in postInit stores
                // Boolean true for every loaded row.
                boolean checked = (Boolean) chkFlg;
                if (!checked) clauseParameters += (clauseParameters.length() == 0 ? "" : ",")
                        + suppId;
                else selected = true;
            }
            // At least one ticked supplier is required. An empty supplier table also ends here,
            // because selected never becomes true.
            if(!selected) {
                epMsg = 
                    EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), 
                    this.getClass().getSimpleName(), 
                    "MSG_ID_5", 
                    MSG_ID_5, 
                    null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String quotRecKey = EpbBeansUtility.parseRecKey(headerEntityInstance);
            String quotTimeStamp = EpbBeansUtility.parseTimeStamp(headerEntityInstance);
            String userId = applicationHomeVariable.getHomeUserId();
            // Traced through the flags: Y/Y gives "%", Y/N gives "S", N/Y gives "N", and N/N falls
            // through to "%". Neither flag can be null, since postInit replaces null settings with
            // "N", so equals cannot throw here.
            String lineType = stockItemSetId.equals("Y") && noStockItemSetId.equals("Y") ? "%" : stockItemSetId.equals("Y") ? "S" : noStockItemSetId.equals("Y") ? "N" : "%";
            ReturnValueManager returnValueManager;
            // QUOTN always sends "%" as the line type and adds a ZERO_PRICE pair; SON sends the
            // computed lineType with the supplier pair only. Pairs are written as name^=^value
            // joined by ^. For example, the zero-price button with B and C unticked sends
            // SUPP_ID^=^B,C^ZERO_PRICE^=^Y.
            if (QUOTN.equals(srcAppCode)) {
                returnValueManager = 
                        new EpbWebServiceConsumer().consumeDocGenDoc(charset, siteNum, quotRecKey, quotTimeStamp, userId, "%", "QUOT", "RFQ", "SUPP_ID^=^" + clauseParameters + "^ZERO_PRICE^=^" + (zeroPriceItems ? "Y" : "N"));
            } else if (SON.equals(srcAppCode)) {
                returnValueManager =
                        new EpbWebServiceConsumer().consumeDocGenDoc(charset, siteNum, quotRecKey, quotTimeStamp, userId, lineType, "SO", "RFQ", "SUPP_ID^=^" + clauseParameters);
            } else {
                // Only QUOTN and SON are handled; any other code gets this plain message, and no
                // request is sent.
                EpbSimpleMessenger.showSimpleMessage("Function not implemented for this application: " + srcAppCode);
                return;
            }
            // A null reply is treated as a failure to reach the service. A reply whose message id
            // is anything other than "OK" is shown in full through the formatter instead.
            if (returnValueManager == null) {
                epMsg =
                    EpbCommonQueryUtility.getMessage(charset, getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_2",
                    MSG_ID_2,
                    null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The transfer runs only after the document service has answered OK. If the transfer
            // fails, the dialog stays open and generated stays false.
            if (!EpbApplicationUtility.runTransferServiceChannel2(userId)) {
                epMsg =
                    EpbCommonQueryUtility.getMessage(charset, getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_3",
                    MSG_ID_3,
                    null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            
            epMsg =
                    EpbCommonQueryUtility.getMessage(charset, getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_4",
                    MSG_ID_4,
                    null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            // Callers read this through isGenerated once the modal dialog has returned.
            generated = true;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Both the Cancel button and closing the window arrive here, so any close that does not come
     * from a fully successful generate leaves generated false.
     */
    private void doCancelButtonActionPerformed() {
        try {
            generated = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This dialog does not support these EpbApplication methods; each one throws
     * UnsupportedOperationException when called.
     */
    @Override
    public void setParameters(Map<String, Object> map) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Container getApplicationView() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }    
    /**
     * Declared before zeroPriceCheckBoxAction because that field's initializer reads the bundle,
     * and instance fields are initialized in declaration order.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * The dialog's own copy of the caller's home variable, with its app code replaced by
     * getAppCode(). The caller's object is not modified.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private static final String SON = "SON";
    private static final String QUOTN = "QUOTN";
    /**
     * The caller's application code, taken from the constructor argument rather than from the
     * copy. SON and QUOTN select the query and request variants; any other value leaves both
     * tables empty and blocks generation.
     */
    private final String srcAppCode;
    /**
     * Header record whose record key feeds every query, and whose record key and time stamp are
     * sent with the generate request.
     */
    private final Object headerEntityInstance;
    /**
     * Maps each header line to its sublines. It is read only by doQuery for SON, where any
     * non-empty list switches on subline mode.
     */
    private final Map<Object, List<Object>> lineToSublinesMapping;
    private final Map<Supplier, List<Quotlineview>> supplierToQuotlinesMapping = new HashMap<Supplier, List<Quotlineview>>();
    private final SupplierTableSelectionListener supplierTableSelectionListener = new SupplierTableSelectionListener();
    /**
     * Stays false unless doGenerateButtonActionPerformed completes every step.
     */
    private boolean generated = false;
    /**
     * "Y" keeps lines of type 'S'; any other value adds LINE_TYPE != 'S' to the queries. Only
     * postInit changes it, and only for SON.
     */
    private String stockItemSetId = "Y";
    /**
     * Same rule for line types 'M' and 'N': they are excluded unless this holds "Y".
     */
    private String noStockItemSetId = "Y";
    /**
     * Set on each doQuery run and read by refreshDetail, so the line query matches the way the
     * current supplier list was built.
     */
    private boolean useSubLine = true;

    /**
     * Each toggle reloads the supplier list with or without the PUR_NET_PRICE = 0 filter. Lines
     * are reloaded by refreshDetail when a supplier row is selected.
     */
    private final AbstractAction zeroPriceCheckBoxAction = new AbstractAction(bundle.getString("ACTION_ZERO_PRICE")) {

        @Override
        public void actionPerformed(ActionEvent e) {
            doQuery();
        }
    };
    
    /**
     * Creates new form GenerateRfqDialog
     */
    public GenerateRfqDialog(ApplicationHomeVariable applicationHomeVariable, Object headerEntityInstance, Map<Object, List<Object>> lineToSublinesMapping) {
        // Modal on the shell frame, so setVisible(true) blocks the caller until dispose. The home
        // variable is copied and its app code replaced before initComponents and postInit, which
        // use it for the title, the UI properties and the table parameters.
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
        this.headerEntityInstance = headerEntityInstance;
        this.lineToSublinesMapping = lineToSublinesMapping;
        // Read from the argument, so it stays the caller's code even though the copy now carries
        // the dialog's own code.
        this.srcAppCode = applicationHomeVariable.getHomeAppCode();
        // Components must exist before postInit, which casts their table models and starts the
        // first query.
        initComponents();
        postInit();
    }

    /**
     * @return the generated
     */
    public boolean isGenerated() {
        return generated;
    }
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Each observable list wraps an immutable empty list at design time and an empty ArrayList
        // at run time. quotlineviewList is the list filled by SupplierTableSelectionListener.
        supplierList = ObservableCollections.observableList(Beans.isDesignTime() ? Collections.emptyList() : new ArrayList());
        quotlineviewList = ObservableCollections.observableList(Beans.isDesignTime() ? Collections.emptyList() : new ArrayList());
        mainPanel = new JPanel();
        supplierPanel = new JPanel();
        dualLabel3 = new JLabel();
        supplierLabel = new JLabel();
        supplierScrollPane = new JScrollPane();
        supplierTable = new JTable();
        supplierEpbTableToolBar = new EpbTableToolBar();
        zeroPriceCheckBox = new JCheckBox();
        quotlinePanel = new JPanel();
        dualLabel4 = new JLabel();
        itemLabel = new JLabel();
        quotlineScrollPane = new JScrollPane();
        quotlineTable = new JTable();
        quotlineEpbTableToolBar = new EpbTableToolBar();
        buttonPanel = new JPanel();
        dualLabel1 = new JLabel();
        generateButton = new JButton();
        generateZeroPriceItemsButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();

        // The title-bar close does nothing by itself; the window listener below sends it to
        // doCancelButtonActionPerformed, which resets generated and disposes the dialog.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Generate RFQ Documents");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        supplierPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        supplierLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        supplierLabel.setText("Supplier");

        // Empty model only; postInit installs the online data model in its place.
        supplierTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        supplierScrollPane.setViewportView(supplierTable);

        supplierEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        // Ticked by default, so the first supplier load already filters on PUR_NET_PRICE = 0. Its
        // text is later replaced by the action's name from the bundle.
        zeroPriceCheckBox.setSelected(true);
        zeroPriceCheckBox.setText("Zero Price");
        zeroPriceCheckBox.setFocusable(false);
        zeroPriceCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        zeroPriceCheckBox.setOpaque(false);
        zeroPriceCheckBox.setVerticalTextPosition(SwingConstants.BOTTOM);

        GroupLayout supplierPanelLayout = new GroupLayout(supplierPanel);
        supplierPanel.setLayout(supplierPanelLayout);
        // The label row and the check box share the top band with the toolbar, which starts 61
        // pixels from the left. The scroll pane spans the full width beneath them.
        supplierPanelLayout.setHorizontalGroup(supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(supplierPanelLayout.createSequentialGroup()
                .addGroup(supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 707, Short.MAX_VALUE)
                    .addGroup(supplierPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(supplierLabel)))
                .addGap(2, 2, 2)
                .addComponent(zeroPriceCheckBox)
                .addGap(2, 2, 2))
            .addGroup(supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(supplierScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
                .addGroup(supplierPanelLayout.createSequentialGroup()
                    .addGap(61, 61, 61)
                    .addComponent(supplierEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 646, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(89, Short.MAX_VALUE)))
        );
        // The toolbar (25 pixels high) and the scroll pane form one sequential group, layered in
        // parallel over the label row. Both therefore start at the panel's top edge.
        supplierPanelLayout.setVerticalGroup(supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(supplierPanelLayout.createSequentialGroup()
                .addGroup(supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(supplierPanelLayout.createSequentialGroup()
                        .addComponent(dualLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(supplierLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(zeroPriceCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(198, Short.MAX_VALUE))
            .addGroup(supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(supplierPanelLayout.createSequentialGroup()
                    .addGap(1, 1, 1)
                    .addComponent(supplierEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(supplierScrollPane, GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE)
                    .addGap(0, 0, 0))
            )
        );

        quotlinePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        itemLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        itemLabel.setText("Items");

        quotlineTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        quotlineScrollPane.setViewportView(quotlineTable);

        quotlineEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        GroupLayout quotlinePanelLayout = new GroupLayout(quotlinePanel);
        quotlinePanel.setLayout(quotlinePanelLayout);
        // The item panel follows the same layering as the supplier panel, with its toolbar offset
        // 46 pixels from the left edge instead of 61.
        quotlinePanelLayout.setHorizontalGroup(quotlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(quotlinePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(itemLabel)
                .addContainerGap(754, Short.MAX_VALUE))
            .addGroup(quotlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(quotlinePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(quotlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(quotlinePanelLayout.createSequentialGroup()
                            .addGap(46, 46, 46)
                            .addComponent(quotlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 750, Short.MAX_VALUE))
                        .addComponent(quotlineScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        quotlinePanelLayout.setVerticalGroup(quotlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(quotlinePanelLayout.createSequentialGroup()
                .addComponent(dualLabel4, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(itemLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(301, Short.MAX_VALUE))
            .addGroup(quotlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(quotlinePanelLayout.createSequentialGroup()
                    .addGap(1, 1, 1)
                    .addComponent(quotlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(quotlineScrollPane, GroupLayout.DEFAULT_SIZE, 298, Short.MAX_VALUE)
                    .addGap(0, 0, 0))
            )
        );

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        generateButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        generateButton.setText("Generate RFQ");
        // Both generate buttons end in doGenerateButtonActionPerformed; the only difference is the
        // boolean flag passed to it.
        generateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                generateButtonActionPerformed(evt);
            }
        });

        generateZeroPriceItemsButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        generateZeroPriceItemsButton.setText("Generate RFQ(Zero Price)");
        generateZeroPriceItemsButton.setToolTipText("Generate RFQ(Zero Price Items)");
        generateZeroPriceItemsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                generateZeroPriceItemsButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // The three buttons are right-aligned with fixed widths of 110, 180 and 80 pixels, pushed
        // right by a stretchable leading gap.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(generateButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(generateZeroPriceItemsButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(generateButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(generateZeroPriceItemsButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(supplierPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(quotlinePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The supplier and item panels both stretch with the window, while the button panel keeps
        // its preferred height.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(supplierPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(quotlinePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog from the preferred sizes above; postInit runs after this returns.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void generateButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_generateButtonActionPerformed
        doGenerateButtonActionPerformed(false);
    }//GEN-LAST:event_generateButtonActionPerformed

    private void generateZeroPriceItemsButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_generateZeroPriceItemsButtonActionPerformed
        doGenerateButtonActionPerformed(true);
    }//GEN-LAST:event_generateZeroPriceItemsButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JPanel buttonPanel;
    public JButton cancelButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton generateButton;
    public JButton generateZeroPriceItemsButton;
    public JLabel itemLabel;
    public JPanel mainPanel;
    public EpbTableToolBar quotlineEpbTableToolBar;
    public JPanel quotlinePanel;
    public JScrollPane quotlineScrollPane;
    public JTable quotlineTable;
    /**
     * Backing list for SupplierTableSelectionListener. The visible line table is loaded through
     * its own model in refreshDetail.
     */
    private List<Quotlineview> quotlineviewList;
    public EpbTableToolBar supplierEpbTableToolBar;
    public JLabel supplierLabel;
    /**
     * Indexed by model row in SupplierTableSelectionListener. The supplier table itself is loaded
     * through its own model by doQuery.
     */
    private List<Supplier> supplierList;
    public JPanel supplierPanel;
    public JScrollPane supplierScrollPane;
    public JTable supplierTable;
    /**
     * Read on every doQuery and refreshDetail call to decide whether the PUR_NET_PRICE = 0 filters
     * are added.
     */
    private JCheckBox zeroPriceCheckBox;
    // End of variables declaration//GEN-END:variables
}
