/*
 * Builds a queue of label rows (PrintPlumassale beans) and sends it to a chosen output. Rows enter
 * the queue in three ways: ticked rows from the upper lookup table, which a background PLUMASSALE
 * query fills; rows from an import dialog; and rows picked from a source document dialog. Each of
 * these fills stock master fields, reference prices and selling prices, appends to
 * printPlumassaleList and restores the lower table from that list. Printing looks up the chosen
 * POS_BARCODE_MODEL, and its PRN_TYPE selects a raw text writer, one of two SimplePrint writers,
 * or a spreadsheet export, while the report action rebuilds the BARCODEPRN table and calls EPRPT
 * instead. The PRNTIMECONT setting, read once in the constructor, decides whether the print-times
 * field is a per-row count at transfer time or a multiplier at print time.
 */
package com.solrolin.app.barcodeprn;

import com.bririren.beans.Enqkcx;
import com.bririren.beans.Plumassale;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.CriteriaPM;
import com.bririren.framework.CriteriaView;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Barcodeprn;
import com.bririren.pst.entity.PosBarcodeModel;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.app.barcodeprn.beans.BarcodeprnEnqdoc;
import com.solrolin.app.barcodeprn.beans.BarcodeprnImpBean;
import com.solrolin.app.barcodeprn.beans.BarcodeprnSearch;
import com.solrolin.app.barcodeprn.beans.BarcodeprnStore;
import com.solrolin.app.barcodeprn.beans.PrintPlumassale;
import com.solrolin.app.barcodeprn.internal.BarcodeprnUtl;
import com.solrolin.app.posn.util.COMPortParameters;
import com.solrolin.app.barcodeprn.internal.SimplePrint;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.comm.CommPortIdentifier;
import javax.swing.AbstractAction;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXTable;

/**
 * Swing panel that builds a label print list from price lookup rows, imports, or source documents,
 * then sends it to a port, a Zebra printer, an Excel export, or the report engine.
 */
public class BarcodeprnView extends View  implements PropertyChangeListener, EpbCTblChangedListener{

    /**
     * This is the factory the application entry uses. The appProperties it receives are the
     * clientConfig argument.
     */
    static synchronized View createBarcodeprnView(ApplicationHome applicationHome, Properties clientConfig, Properties uiProperties) {
        // The factory only builds and returns the view, and all wiring happens in the constructor.
        // Because the method is static and synchronized, it locks on the class, so two callers
        // never run this construction at the same time.
        final BarcodeprnView inputView = new BarcodeprnView(applicationHome, clientConfig, uiProperties);
        return inputView;
    } //end of createBarcodeprnView


    /**
     * This listener is registered only on the print table model, in the constructor, so the table
     * name it reports is the print table's. Selection changes are logged and nothing else in the
     * view reacts to them.
     */
    @Override
    public void lineSelectedChanged(String tableName, int selectedIndex) {
        LOG.info("tableName:" + tableName + ",selectedIndex:" + selectedIndex);
    }

    /**
     * Each committed edit is logged with its old and new values before the printTimes write-back
     * below.
     */
    @Override
    public void columnUpdated(String tableName, String columnName, int rowIndex, Object originalValue, Object editedValue) {
        LOG.info("tableName:" + tableName + ",columnName:" + columnName + ",rowIndex:" + rowIndex + ",originalValue:" + originalValue + ",editedValue:" + editedValue);
        // Only the printTimes column of the print table is written back to the bean. Edits to the
        // other editable column, name, are left to the table model.
        if ("PrintPlumassale".equals(tableName) && "printTimes".equals(columnName)) {
            // The edited count is stored on the bean at this row of the model's data list. The
            // print paths, doIReport and the export later read printTimes from the beans in
            // printPlumassaleList.
            List<Object> entities = printPlumassaleTableModel.getDataList();
            // The row index can be past the end of the list when the table was cleared while an
            // edit was still pending.
            if (rowIndex >= entities.size()) {
                return;
            }
            // editedValue is turned into text before parsing, so an Integer 3 and the string "3"
            // both store 3. Non-numeric text throws NumberFormatException here.
            Object obj = entities.get(rowIndex);
            ((PrintPlumassale) obj).setPrintTimes(Integer.parseInt(editedValue + ""));
        }
    }

    /**
     * This returns true for every column and table except printTimes in the print table, which is
     * checked below. The name column is editable and is never vetoed.
     */
    @Override
    public boolean updateAllowed(String tableName, String columnName, int rowIndex, Object editingValue) {
        if ("PrintPlumassale".equals(tableName) && "printTimes".equals(columnName)) {
            // This rejects null and negative print counts. Zero is accepted and prints nothing in
            // the Normal path, but prints once in the Zebra paths. Text that is not a number
            // throws NumberFormatException instead of returning false.
            if (editingValue == null || Integer.parseInt(editingValue + "") < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Saves the column layouts of both tables and the split pane positions. Any failure is
     * reported in a dialog rather than thrown.
     */
    public void cleanup() {
        // The two table models are saved before the divider positions. All three steps share one
        // try block, so if a table model fails, persistUI is skipped as well.
        try {
            plumassaleTableModel.persistTableProperties();
            printPlumassaleTableModel.persistTableProperties();
            persistUI();
        } catch (Throwable thrl) {
            LOG.error("error cleanup", thrl);
            JOptionPane.showMessageDialog(this, thrl);
        }
    }

    /**
     * The actions must already exist before they are bound to buttons, which is why the
     * constructor calls this after creating every action.
     */
    private void postInit() {
        try {
            // Five buttons get their actions here. The sixth action, importAction, was already
            // placed on the print table toolbar in the constructor.
            transferButton.setAction(transferAction);
            transferFromSourceButton.setAction(transferFromAction);
            printButton.setAction(printAction);
            iReportButton.setAction(iReportAction);
            clearButton.setAction(clearAction);
            customizeUI();
            setupTriggers();
            // The search action is set on the criteria view before the view is swapped into the
            // layout. GroupLayout.replace puts it where the placeholder label from initComponents
            // was, with the same constraints, so it fills the search panel.
            filterCriteriaView.setSearchAction(searchAction);
            ((GroupLayout)searchPanel.getLayout()).replace(searchViewPlaceHolder, filterCriteriaView);
        } catch (Throwable thrl) {
            LOG.error("error postInit", thrl);
            JOptionPane.showMessageDialog(this, thrl);
        } //end of try-catch
    }

    private void customizeUI() {
        // Both table panels share one light background color, so the two tabs look alike.
        final Color color = new Color(242, 246, 252);
        plumassalePanel.setBackground(color);
        printPlumassalePanel.setBackground(color);
        // Tab titles are replaced with localized text from the bundle, overriding the literals set
        // in initComponents.
        printPlumassaleTabbedPane.setTitleAt(0, bundle.getString("STRING_PRINT_PLUMASSALE"));
        // The fonts are reset to the look-and-feel TabbedPane.font default, replacing the bold
        // SansSerif 12 set in initComponents.
        printPlumassaleTabbedPane.setFont((Font)UIManager.getDefaults().get("TabbedPane.font"));
        plumassaleTabbedPane.setTitleAt(0, bundle.getString("STRING_PLUMASSALE"));
        plumassaleTabbedPane.setFont((Font)UIManager.getDefaults().get("TabbedPane.font"));
    }

    private void setupTriggers() {	   
    }

    /**
     * Builds the criteria block for the search panel. Each field gets its lookup list, and each ID
     * column gets a name transform so codes display as names.
     */
    private Block createSearchBlock() {
        // The block is built on the BarcodeprnSearch bean class. Its criteria seed
        // filterCriteriaPM in the constructor and, through getCurrentCriteriaItems, become the
        // WHERE clause in getPlumassaleSql.
        final Block block = new Block(BarcodeprnSearch.class, null);
        block.addValueContext(applicationHome);
        // Eleven criteria fields get a lookup list: stock, PLU, brand and the eight category
        // levels.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        // Twelve transforms follow: name lookups for stock, brand and the eight category levels,
        // plus the line type and status flag constants.
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(SystemConstantMarks.Enqstkmas_LineType());
        block.addTransformSupport(SystemConstantMarks.Enqstkmas_StatusFlg());
        return block;
    }

    /**
     * The query runs on a new thread so the UI stays responsive. Both tables are emptied first, so
     * stale print rows disappear with the old results.
     */
    private void doSearch() {
        // The worker thread does both the clearing and the query, so the button returns at once.
        // The toolbar reset in the finally block also runs on this thread.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both tables are emptied, but printPlumassaleList is not, so the next restore
                    // after a transfer or import still brings back earlier queued rows.
                    plumassaleTableModel.cleanup();
                    printPlumassaleTableModel.cleanup();
                    // The toolbar stays disabled while the query runs. The finally block turns it
                    // back on even if the query throws.
                    plumassaleCTblToolBar.resetEnablements(false);
                    List<Object> feedBackParameters = new ArrayList<Object>();
                    // getQuerySQL appends the criteria values to feedBackParameters while it
                    // builds the WHERE clause. The list must therefore exist before the call, and
                    // its order matches the ? placeholders passed to query.
                    final String sql = getQuerySQL(feedBackParameters);
                    LOG.info("SQL:" + sql);
                    // Only criteria values are bound here. The organization ID is already inline
                    // in the SQL text, and an empty string from a failed build is passed as it is.
                    plumassaleTableModel.query(sql, feedBackParameters.toArray());
                } finally {
                    plumassaleCTblToolBar.resetEnablements(true);
                }
            }
        });
        thread.start();
    } //end of doSearch

    /**
     * Adds rows from the import dialog to the print list. Stock master fields come from STKMAS,
     * while the PLU, name, attribute values and print count come from the imported bean.
     */
    private void doImport() {
        // Only the PRICEBOOK value Y switches pricing to the price book. Any other value, or none,
        // uses file or stock master prices.
        String pricebookSettting = BusinessUtility.getAppSetting(applicationHome, "PRICEBOOK");
        final String orgId = applicationHome.getOrgId();
        // The home currency of the current organization is passed to the price book lookup below.
        String homeCurrId = BusinessUtility.getHomeCurrId(orgId);
        // UI settings are loaded under the BARCODEPRN key for the signed-in user, or for an empty
        // user ID when none is set, and handed to the import dialog.
        final Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("BARCODEPRN", EpbSharedObjects.getUserId() == null ? "" : EpbSharedObjects.getUserId());
        // The dialog reports back through a map. Only the CANCELLED and LIST keys are read here.
        final Map<String, Object> returnMap = BarcodeprnImportView.showDialog(applicationHome, this.appProperties, uiProperties);
        // A missing CANCELLED key counts as a cancel, so the import only proceeds when the dialog
        // explicitly returns something other than Y.
        if (returnMap.get("CANCELLED") == null || "Y".equals((String) returnMap.get("CANCELLED"))) {
            return;
        }
        // LIST holds BarcodeprnImpBean objects. Each element is cast at every use, so an element
        // of another type throws ClassCastException.
        List<Object> list = (List<Object>) returnMap.get("LIST");
        if (list == null || list.isEmpty()) {
            return;
        }
        // Each imported bean becomes one new print row and rows are never merged, so a stock ID
        // imported twice gives two rows with separate counts.
        for (Object importBean : list) {
            PrintPlumassale printPlumassale = new PrintPlumassale();
            String stkId = ((BarcodeprnImpBean) importBean).getStkId();
            // The stock master row is the source of every classification field below, and the
            // check that follows treats a null result as an unknown stock ID.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", java.util.Arrays.asList(new Object[]{stkId}));
            // A row with an unknown stock ID is skipped, and the import goes on with the next row.
            if (stkmas == null) {
                continue;
            }
            // From here to the price block, fields split by source. Brand, categories, line type,
            // references, flags, weights and attribute IDs come from STKMAS. Model, name, PLU,
            // attribute values and UOM come from the import file.
            printPlumassale.setBrandId(stkmas.getBrandId());
            printPlumassale.setCat1Id(stkmas.getCat1Id());
            printPlumassale.setCat2Id(stkmas.getCat2Id());
            printPlumassale.setCat3Id(stkmas.getCat3Id());
            printPlumassale.setCat4Id(stkmas.getCat4Id());
            printPlumassale.setCat5Id(stkmas.getCat5Id());
            printPlumassale.setCat6Id(stkmas.getCat6Id());
            printPlumassale.setCat7Id(stkmas.getCat7Id());
            printPlumassale.setCat8Id(stkmas.getCat8Id());
            printPlumassale.setLineType(stkmas.getLineType());
            printPlumassale.setModel(((BarcodeprnImpBean) importBean).getModel());
            printPlumassale.setName(((BarcodeprnImpBean) importBean).getName());
            printPlumassale.setOrgId(orgId);
            printPlumassale.setPluId(((BarcodeprnImpBean) importBean).getPluId());
            printPlumassale.setRef1(stkmas.getRef1());
            printPlumassale.setRef2(stkmas.getRef2());
            printPlumassale.setRef3(stkmas.getRef3());
            printPlumassale.setRef4(stkmas.getRef4());
            printPlumassale.setRefFlg1(stkmas.getRefFlg1());
            printPlumassale.setRefFlg2(stkmas.getRefFlg2());
            printPlumassale.setRefFlg3(stkmas.getRefFlg3());
            printPlumassale.setRefFlg4(stkmas.getRefFlg4());
            printPlumassale.setSrnContFlg(stkmas.getSrnContFlg());
            printPlumassale.setStkId(stkId);
            String stkattr1 = ((BarcodeprnImpBean) importBean).getStkattr1();
            printPlumassale.setStkattr1(stkattr1);
            String stkAttr1Id = stkmas.getStkattr1Id();
            printPlumassale.setStkattr1Id(stkAttr1Id);
            printPlumassale.setStkattr2(((BarcodeprnImpBean) importBean).getStkattr2());
            printPlumassale.setStkattr2Id(stkmas.getStkattr2Id());
            printPlumassale.setStkattr3(((BarcodeprnImpBean) importBean).getStkattr3());
            printPlumassale.setStkattr3Id(stkmas.getStkattr3Id());
            printPlumassale.setStkattr4(((BarcodeprnImpBean) importBean).getStkattr4());
            printPlumassale.setStkattr4Id(stkmas.getStkattr4Id());
            printPlumassale.setStkattr5(((BarcodeprnImpBean) importBean).getStkattr5());
            printPlumassale.setStkattr5Id(stkmas.getStkattr5Id());
            printPlumassale.setUnitWeight(stkmas.getUnitWeight());
            printPlumassale.setUnitWeightUom(stkmas.getUnitWeightUom());
            printPlumassale.setUomId(((BarcodeprnImpBean) importBean).getUomId());
            printPlumassale.setVolumn(stkmas.getVolumn());
            // The imported print count must be an integer string. A null or non-numeric value
            // throws here and stops the import.
            printPlumassale.setPrintTimes(Integer.parseInt(((BarcodeprnImpBean) importBean).getPrintTimes()));
            // The attribute reference is looked up by stock ID together with the imported first
            // attribute value. With no match, stkattr1Ref1 stays unset and the STKATTR1_REF1 token
            // has nothing to print.
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ", java.util.Arrays.asList(new Object[]{stkId, stkattr1}));
            if (stkmasAttr1 != null) {
                printPlumassale.setStkattr1Ref1(stkmasAttr1.getStkattr1Ref1());
            }
            // STKMAS_ORG holds per-organization overrides for the four reference prices. With no
            // row, every reference price comes from STKMAS.
            StkmasOrg stkmasOrg = (StkmasOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class, "SELECT * FROM STKMAS_ORG WHERE STK_ID = ?  AND ORG_ID = ?", java.util.Arrays.asList(new Object[]{stkId, orgId}));
            if (stkmas != null) {
                printPlumassale.setBarCode1(stkmas.getBarCode1());
                printPlumassale.setBarCode2(stkmas.getBarCode2());
                // Each of the four reference prices uses the organization override only when it is
                // present and greater than zero. Otherwise it falls back to STKMAS. For example,
                // an org price of 0 with a master price of 12.50 gives 12.50.
                if (stkmasOrg != null && stkmasOrg.getRefPrice1() != null && stkmasOrg.getRefPrice1().compareTo(BigDecimal.ZERO) > 0) {
                    printPlumassale.setRefPrice1(stkmasOrg.getRefPrice1());
                } else {
                    printPlumassale.setRefPrice1(stkmas.getRefPrice1());
                }
                if (stkmasOrg != null && stkmasOrg.getRefPrice2() != null && stkmasOrg.getRefPrice2().compareTo(BigDecimal.ZERO) > 0) {
                    printPlumassale.setRefPrice2(stkmasOrg.getRefPrice2());
                } else {
                    printPlumassale.setRefPrice2(stkmas.getRefPrice2());
                }
                if (stkmasOrg != null && stkmasOrg.getRefPrice3() != null && stkmasOrg.getRefPrice3().compareTo(BigDecimal.ZERO) > 0) {
                    printPlumassale.setRefPrice3(stkmasOrg.getRefPrice3());
                } else {
                    printPlumassale.setRefPrice3(stkmas.getRefPrice3());
                }
                if (stkmasOrg != null && stkmasOrg.getRefPrice4() != null && stkmasOrg.getRefPrice4().compareTo(BigDecimal.ZERO) > 0) {
                    printPlumassale.setRefPrice4(stkmasOrg.getRefPrice4());
                } else {
                    printPlumassale.setRefPrice4(stkmas.getRefPrice4());
                }
            }
            // sellingPriceBean is set only in the price book branch, and its list price and net
            // price fill both the normal and the retail fields.
            SellingPriceBean sellingPriceBean = null;
            // Prices supplied in the import file take priority, but only when both net price and
            // retail net price are present. Otherwise the price book is used if PRICEBOOK is Y,
            // and the stock master price if not.
            if(((BarcodeprnImpBean) importBean).getNetPrice() != null && ((BarcodeprnImpBean) importBean).getRetailNetPrice() != null){
                // When the file supplies both net prices, both list prices still come from STKMAS.
                // Only the two net prices, kept as text, are taken from the file.
                printPlumassale.setListPrice(stkmas == null ? BigDecimal.ZERO : stkmas.getListPrice());
                printPlumassale.setRetailListPrice(stkmas.getRetailListPrice());
                printPlumassale.setNetPrice(((BarcodeprnImpBean) importBean).getNetPrice());
                printPlumassale.setRetailNetPrice(((BarcodeprnImpBean) importBean).getRetailNetPrice());
            }else if ("Y".equals(pricebookSettting)) {
                // The price book is queried for today, in home currency, for quantity one. Null
                // attribute values are passed as empty strings.
                sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), "", false, "", null, new Date(), null, homeCurrId, ONE, stkmas.getLineType() + "", stkId, printPlumassale.getStkattr1() == null ? "" : printPlumassale.getStkattr1(), printPlumassale.getStkattr2() == null ? "" : printPlumassale.getStkattr2(), printPlumassale.getStkattr3() == null ? "" : printPlumassale.getStkattr3(), printPlumassale.getStkattr4() == null ? "" : printPlumassale.getStkattr4(), printPlumassale.getStkattr5() == null ? "" : printPlumassale.getStkattr5(), ONE, ONE, ONE, "BARCODEPRN");
                // Net prices are held as strings on PrintPlumassale, so the BigDecimal result is
                // joined with empty text. For example, 12.50 is stored as "12.50", and later price
                // parsing reads that text back.
                printPlumassale.setListPrice(sellingPriceBean.getListPrice());
                printPlumassale.setNetPrice(sellingPriceBean.getNetPrice() + "");
                // Under the price book, the retail prices are copied from the same list price and
                // net price results as the normal prices.
                printPlumassale.setRetailListPrice(sellingPriceBean.getListPrice());
                printPlumassale.setRetailNetPrice(sellingPriceBean.getNetPrice() + "");
            } else {
                // Without the price book and without file prices, all four prices come from the
                // stock master row, with the net prices converted to text.
                printPlumassale.setListPrice(stkmas == null ? BigDecimal.ZERO : stkmas.getListPrice());
                printPlumassale.setRetailListPrice(stkmas.getRetailListPrice());
                printPlumassale.setNetPrice(stkmas == null ? "0" : stkmas.getNetPrice() + "");
                printPlumassale.setRetailNetPrice(stkmas == null ? "0" : stkmas.getRetailNetPrice() + "");
            }
            // The list is appended to, not replaced, so an import adds to whatever is already
            // queued for printing.
            printPlumassaleList.add(printPlumassale);
        }
        // restore runs once after the loop with the whole list, so the table shows earlier queued
        // rows and the newly imported ones together.
        printPlumassaleTableModel.restore(printPlumassaleList);
    }

    /**
     * Copies the rows ticked in the upper table into the print list, filling barcodes and
     * reference prices from STKMAS and STKMAS_ORG, and prices from either the price book or the
     * row itself.
     */
    private void doTransfer() {
        try {
            String pricebookSettting = BusinessUtility.getAppSetting(applicationHome, "PRICEBOOK");
            // The organization and its home currency are read before any dialog, and they are used
            // in the STKMAS_ORG lookup and in the price book call.
            String orgId = applicationHome.getOrgId();
            String homeCurrId = BusinessUtility.getHomeCurrId(orgId);
            // docDate stays null unless the price book is in use. It is then defaulted to today,
            // so the price lookup always gets a date.
            Date docDate = null;
            // The date dialog opens only for a PRICEBOOK of exactly Y, as the price book lookup
            // further down needs.
            if ("Y".equals(pricebookSettting)) {
                Map<String, String> mapping = BarcodeprnSelectDateView.showDialog(applicationHome);
                // The date dialog must return exactly N. Any other value, including a missing key,
                // cancels the transfer.
                if (!"N".equals(mapping.get("CANCELLED"))) {
                    return;
                }
                // ASAT is in yyyy-MM-dd form, or empty for a cleared picker, which gives today
                // below. DATEFORMAT is a shared static SimpleDateFormat.
                docDate = "".equals(mapping.get("ASAT")) ? null : DATEFORMAT.parse(mapping.get("ASAT"));
            }
            // When no date dialog opened, docDate becomes the current date. Only the price book
            // branch below reads it.
            docDate = docDate == null ? new Date() : docDate;
            // i is the per-row count for this transfer. For example, with PRNTIMECONT Y and the
            // field at 4, every transferred row gets printTimes 4. Text that is not a number
            // throws and is caught below, so no row is added.
            int i = 1;
            // When PRNTIMECONT is Y, the print-times field becomes the per-row count at transfer
            // time. When it is not Y, the field multiplies the counts at print time instead.
            if ("Y".equals(prnTimeContSetting) && printTimesTextField.getText()!= null && printTimesTextField.getText().length() != 0) {
                i = Integer.valueOf(printTimesTextField.getText());
            }
            // The table is cleared, but printPlumassaleList is not, so rows from earlier transfers
            // are still there and are shown again by restore.
            printPlumassaleTableModel.cleanup();
            // getSelectedList gives the ticked rows of the upper table. With none ticked, the loop
            // is skipped and restore below shows only the rows already queued.
            List<Object> entities = plumassaleTableModel.getSelectedList();
            for (Object entity : entities) {
                PrintPlumassale printPlumassale = new PrintPlumassale();
                String stkId = ((Plumassale) entity).getStkId();
                String lineType = ((Plumassale) entity).getLineType() + "";
                // Unlike doImport, the classification fields come from the lookup row itself, not
                // from STKMAS.
                printPlumassale.setBrandId(((Plumassale) entity).getBrandId());
                printPlumassale.setCat1Id(((Plumassale) entity).getCat1Id());
                printPlumassale.setCat2Id(((Plumassale) entity).getCat2Id());
                printPlumassale.setCat3Id(((Plumassale) entity).getCat3Id());
                printPlumassale.setCat4Id(((Plumassale) entity).getCat4Id());
                printPlumassale.setCat5Id(((Plumassale) entity).getCat5Id());
                printPlumassale.setCat6Id(((Plumassale) entity).getCat6Id());
                printPlumassale.setCat7Id(((Plumassale) entity).getCat7Id());
                printPlumassale.setCat8Id(((Plumassale) entity).getCat8Id());
                // lineType is never null here, because a null value concatenated with "" becomes
                // "null". A null line type therefore stores the character n.
                printPlumassale.setLineType(lineType == null || lineType.length() == 0 ? null : lineType.charAt(0));
                printPlumassale.setModel(((Plumassale) entity).getModel());
                printPlumassale.setName(((Plumassale) entity).getName());
                printPlumassale.setOrgId(((Plumassale) entity).getOrgId());
                printPlumassale.setPluId(((Plumassale) entity).getPluId());
                printPlumassale.setRef1(((Plumassale) entity).getRef1());
                printPlumassale.setRef2(((Plumassale) entity).getRef2());
                printPlumassale.setRef3(((Plumassale) entity).getRef3());
                printPlumassale.setRef4(((Plumassale) entity).getRef4());
                printPlumassale.setRefFlg1(((Plumassale) entity).getRefFlg1());
                printPlumassale.setRefFlg2(((Plumassale) entity).getRefFlg2());
                printPlumassale.setRefFlg3(((Plumassale) entity).getRefFlg3());
                printPlumassale.setRefFlg4(((Plumassale) entity).getRefFlg4());
                printPlumassale.setSrnContFlg(((Plumassale) entity).getSrnContFlg());
                printPlumassale.setStkId(stkId);
                String stkattr1 = ((Plumassale) entity).getStkattr1();
                printPlumassale.setStkattr1(stkattr1);
                String stkAttr1Id = ((Plumassale) entity).getStkattr1Id();
                printPlumassale.setStkattr1Id(stkAttr1Id);
                printPlumassale.setStkattr2(((Plumassale) entity).getStkattr2());
                printPlumassale.setStkattr2Id(((Plumassale) entity).getStkattr2Id());
                printPlumassale.setStkattr3(((Plumassale) entity).getStkattr3());
                printPlumassale.setStkattr3Id(((Plumassale) entity).getStkattr3Id());
                printPlumassale.setStkattr4(((Plumassale) entity).getStkattr4());
                printPlumassale.setStkattr4Id(((Plumassale) entity).getStkattr4Id());
                printPlumassale.setStkattr5(((Plumassale) entity).getStkattr5());
                printPlumassale.setStkattr5Id(((Plumassale) entity).getStkattr5Id());
                printPlumassale.setUnitWeight(((Plumassale) entity).getUnitWeight());
                printPlumassale.setUnitWeightUom(((Plumassale) entity).getUnitWeightUom());
                printPlumassale.setUomId(((Plumassale) entity).getUomId());
                printPlumassale.setVolumn(((Plumassale) entity).getVolumn());
                // Without PRNTIMECONT Y, every row starts at 1 and the field multiplies later. For
                // example, 1 times a field value of 3 prints 3 labels at print time.
                if ("Y".equals(prnTimeContSetting)) {
                    printPlumassale.setPrintTimes(i);
                } else {
                    printPlumassale.setPrintTimes(1);
                }
                // The lookups here use LocalPersistence.getResultList and take the first row, so
                // an empty result list stands for no match.
                List<Object> stkmasAttr1Entities = LocalPersistence.getResultList(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ", new Object[]{stkId, stkattr1});
                // Only the first attribute row is used if more than one matches.
                StkmasAttr1 stkmasAttr1 = stkmasAttr1Entities.isEmpty() ? null : (StkmasAttr1) stkmasAttr1Entities.get(0);
                if (stkmasAttr1 != null) {
                    printPlumassale.setStkattr1Ref1(stkmasAttr1.getStkattr1Ref1());
                }
                // STKMAS is read even though the lookup row carries most stock fields, because
                // barcodes, reference prices and fallback prices are filled from the stock master.
                List<Object> stkmasEntities = (List<Object>) LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
                Stkmas stkmas = stkmasEntities.isEmpty() ? null : (Stkmas) stkmasEntities.get(0);
                List<Object> stkmasOrgEntities = LocalPersistence.getResultList(StkmasOrg.class, "SELECT * FROM STKMAS_ORG WHERE STK_ID = ?  AND ORG_ID = ?", new Object[]{stkId, orgId});
                StkmasOrg stkmasOrg = stkmasOrgEntities.isEmpty() ? null : (StkmasOrg) stkmasOrgEntities.get(0);
                // With no STKMAS row, the barcodes and the four reference prices stay unset on the
                // print row.
                if (stkmas != null) {
                    printPlumassale.setBarCode1(stkmas.getBarCode1());
                    printPlumassale.setBarCode2(stkmas.getBarCode2());
                    // Each reference price uses the organization value only when it is above zero.
                    // For example, an organization price of 9.90 wins over a master price of
                    // 12.00.
                    if (stkmasOrg != null && stkmasOrg.getRefPrice1() != null && stkmasOrg.getRefPrice1().compareTo(BigDecimal.ZERO) > 0) {
                        printPlumassale.setRefPrice1(stkmasOrg.getRefPrice1());
                    } else {
                        printPlumassale.setRefPrice1(stkmas.getRefPrice1());
                    }
                    if (stkmasOrg != null && stkmasOrg.getRefPrice2() != null && stkmasOrg.getRefPrice2().compareTo(BigDecimal.ZERO) > 0) {
                        printPlumassale.setRefPrice2(stkmasOrg.getRefPrice2());
                    } else {
                        printPlumassale.setRefPrice2(stkmas.getRefPrice2());
                    }
                    if (stkmasOrg != null && stkmasOrg.getRefPrice3() != null && stkmasOrg.getRefPrice3().compareTo(BigDecimal.ZERO) > 0) {
                        printPlumassale.setRefPrice3(stkmasOrg.getRefPrice3());
                    } else {
                        printPlumassale.setRefPrice3(stkmas.getRefPrice3());
                    }
                    if (stkmasOrg != null && stkmasOrg.getRefPrice4() != null && stkmasOrg.getRefPrice4().compareTo(BigDecimal.ZERO) > 0) {
                        printPlumassale.setRefPrice4(stkmasOrg.getRefPrice4());
                    } else {
                        printPlumassale.setRefPrice4(stkmas.getRefPrice4());
                    }
                }
                // The price book prices each row for docDate, which is the date chosen in the
                // dialog or today. The retail pair copies the normal pair from the same result.
                if ("Y".equals(pricebookSettting)) {
                    SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), "", false, "", null, docDate, null, homeCurrId, BigDecimal.ONE, lineType, stkId, printPlumassale.getStkattr1() == null ? "" : printPlumassale.getStkattr1(), printPlumassale.getStkattr2() == null ? "" : printPlumassale.getStkattr2(), printPlumassale.getStkattr3() == null ? "" : printPlumassale.getStkattr3(), printPlumassale.getStkattr4() == null ? "" : printPlumassale.getStkattr4(), printPlumassale.getStkattr5() == null ? "" : printPlumassale.getStkattr5(), BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, "BARCODEPRN");
                    printPlumassale.setListPrice(sellingPriceBean.getListPrice());
                    printPlumassale.setNetPrice(sellingPriceBean.getNetPrice() + "");
                    printPlumassale.setRetailListPrice(sellingPriceBean.getListPrice());
                    printPlumassale.setRetailNetPrice(sellingPriceBean.getNetPrice() + "");
                } else {
                    // Without the price book, both list prices come from STKMAS, and the net
                    // prices come from the lookup row when present.
                    printPlumassale.setListPrice(stkmas == null ? BigDecimal.ZERO : stkmas.getListPrice());
                    printPlumassale.setRetailListPrice(stkmas.getRetailListPrice());
                    // A net price on the lookup row wins. Without one, the STKMAS net price is
                    // used, or "0" when there is no master row. The retail fallback uses the
                    // STKMAS retail net price.
                    printPlumassale.setNetPrice(((Plumassale) entity).getNetPrice() == null ? (stkmas == null ? "0" : stkmas.getNetPrice() + "") : ((Plumassale) entity).getNetPrice());
                    printPlumassale.setRetailNetPrice(((Plumassale) entity).getRetailNetPrice() == null ? (stkmas == null ? "0" : stkmas.getRetailNetPrice() + "") : ((Plumassale) entity).getRetailNetPrice());
                }
                // Rows are appended to the shared queue, so each transfer adds to earlier
                // transfers and imports until a print or a clear empties it.
                printPlumassaleList.add(printPlumassale);
                // Clearing the ticks inside the loop does not change the selection list being
                // iterated, because that list was fetched before the loop started.
                plumassaleTableModel.checkAll(false);
            }
            // This defaults the multiplier field to 1 so a later print does not stop at the
            // empty-field check.
            if (printTimesTextField.getText() == null || printTimesTextField.getText().length() == 0) {
                printTimesTextField.setText("1");
            }
            // restore shows the full queue, old rows first, in the order they were appended.
            printPlumassaleTableModel.restore(printPlumassaleList);
        } catch (Throwable thrl) {
            // Any failure is only logged, and the user sees no message. This includes a date that
            // does not parse, a non-numeric print-times field and a price lookup error. Rows
            // appended before the failure stay in the queue, but the table, already cleared, is
            // not restored.
            LOG.error("Failed to doTransfer", thrl);
        }
    }

    /**
     * Adds print rows from a chosen source document type. STORE and ENQBIN, KC, and all other
     * sources each use their own picker dialog, and the picker fills feedbackList.
     */
    private void doTransferFromSource() {
        try {
            String pricebookSettting = BusinessUtility.getAppSetting(applicationHome, "PRICEBOOK");
            String orgId = applicationHome.getOrgId();
            String homeCurrId = BusinessUtility.getHomeCurrId(orgId);
            Date docDate = null;
            // The first dialog picks the source type. Its result map variable is reused for the
            // date and picker dialogs, so each later read sees only the latest dialog's keys.
            Map<String, String> mapping = BarcodeprnSelectSourceView.showDialog(applicationHome);
            // An empty or missing source type means the user backed out of the first dialog.
            if (mapping.get("SOURCETYPE") == null || "".equals(mapping.get("SOURCETYPE"))) {
                return;
            }
            String source = mapping.get("SOURCETYPE");
            // As in doTransfer, the date dialog opens only for a setting of exactly Y, and only an
            // explicit N from it continues.
            if ("Y".equals(pricebookSettting)) {
                mapping = BarcodeprnSelectDateView.showDialog(applicationHome);
                if (!"N".equals(mapping.get("CANCELLED"))) {
                    return;
                }
                docDate = "".equals(mapping.get("ASAT")) ? null : DATEFORMAT.parse(mapping.get("ASAT"));
            }
            docDate = docDate == null ? new Date() : docDate;
            // feedbackList is handed to the picker, which fills it with the chosen rows. The map
            // the picker returns is read only for CANCELLED.
            List<Object> feedbackList = new ArrayList();
            // UI settings are loaded the same way as in doImport, and passed to whichever picker
            // opens.
            Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("BARCODEPRN", EpbSharedObjects.getUserId() == null ? "" : EpbSharedObjects.getUserId());
            // STORE and ENQBIN share one picker, and KC has its own. Any other source type, such
            // as SPBSTK, goes to the general picker.
            if ("STORE".equals(source) || "ENQBIN".equals(source)) {
                mapping = BarcodeprnTransferFromStoreView.showDialog(applicationHome, appProperties, uiProperties, source, feedbackList);
            } else if ("KC".equals(source)) {
                mapping = BarcodeprnTransferFromKcView.showDialog(applicationHome, appProperties, uiProperties, source, feedbackList);
            } else {
                mapping = BarcodeprnTransferFromView.showDialog(applicationHome, appProperties, uiProperties, source, feedbackList);
            }
            // The picker must return exactly N for the picked rows to be used.
            if ("N".equals(mapping.get("CANCELLED"))) {
                String pluId;
                String stkId;
                String name;
                String stkattr1;
                String stkattr2;
                String stkattr3;
                String stkattr4;
                String stkattr5;
                int printTime;
                String docId;
                // Each picked row becomes one print row, with fields read into the shared local
                // variables first so the code after the type branches is the same for all three
                // bean types.
                for (Object object : feedbackList) {
                    PrintPlumassale printPlumassale = new PrintPlumassale();
                    // The picker returns one of three bean types. Anything that is not a store row
                    // or a KC row is cast to BarcodeprnEnqdoc, so any other type throws
                    // ClassCastException.
                    if (object instanceof BarcodeprnStore) {
                        pluId = ((BarcodeprnStore) object).getPluId();
                        stkId = ((BarcodeprnStore) object).getStkId();
                        name = ((BarcodeprnStore) object).getName();
                        stkattr1 = ((BarcodeprnStore) object).getStkattr1();
                        stkattr2 = ((BarcodeprnStore) object).getStkattr2();
                        stkattr3 = ((BarcodeprnStore) object).getStkattr3();
                        stkattr4 = ((BarcodeprnStore) object).getStkattr4();
                        stkattr5 = ((BarcodeprnStore) object).getStkattr5();
                        // The transaction quantity becomes the label count, and intValue drops any
                        // fraction. For example, 2.7 gives 2 labels.
                        printTime = ((BarcodeprnStore) object).getTrnQty().intValue();
                        docId = null;
                    } else if (object instanceof Enqkcx) {
                        // KC rows use the menu ID as both the PLU and the stock ID, have no
                        // attributes, and always print one label.
                        pluId = ((Enqkcx) object).getMenuId();
                        stkId = ((Enqkcx) object).getMenuId();
                        name = ((Enqkcx) object).getMenuName();
                        stkattr1 = "";
                        stkattr2 = "";
                        stkattr3 = "";
                        stkattr4 = "";
                        stkattr5 = "";
                        printTime = 1;
                        docId = null;
                    } else {
                        // Document rows carry a document ID in addition to PLU, stock, name and
                        // attributes.
                        pluId = ((BarcodeprnEnqdoc) object).getPluId();
                        stkId = ((BarcodeprnEnqdoc) object).getStkId();
                        name = ((BarcodeprnEnqdoc) object).getName();
                        stkattr1 = ((BarcodeprnEnqdoc) object).getStkattr1();
                        stkattr2 = ((BarcodeprnEnqdoc) object).getStkattr2();
                        stkattr3 = ((BarcodeprnEnqdoc) object).getStkattr3();
                        stkattr4 = ((BarcodeprnEnqdoc) object).getStkattr4();
                        stkattr5 = ((BarcodeprnEnqdoc) object).getStkattr5();
                        // Document rows take their label count from the transaction quantity, the
                        // same way as store rows. For example, a quantity of 3 gives 3 labels.
                        printTime = ((BarcodeprnEnqdoc) object).getTrnQty().intValue();
                        docId = ((BarcodeprnEnqdoc) object).getDocId();
                    }
                    // Every row keeps the chosen source type as srcCode, and srcDocId is null
                    // except for document rows.
                    printPlumassale.setStkId(stkId);
                    printPlumassale.setName(name);
                    printPlumassale.setStkattr1(stkattr1);
                    printPlumassale.setStkattr2(stkattr2);
                    printPlumassale.setStkattr3(stkattr3);
                    printPlumassale.setStkattr4(stkattr4);
                    printPlumassale.setStkattr5(stkattr5);
                    printPlumassale.setPluId(pluId);
                    printPlumassale.setSrcCode(source);
                    printPlumassale.setSrcDocId(docId);
                    // Delivery details come only from KC rows, and other sources leave these
                    // fields unset. They feed the OUR_REF, DLY_DATE, TIMESLOT_ID and LINE_REMARK
                    // tokens in the print writers and the BARCODEPRN copy in doIReport.
                    if (object instanceof Enqkcx) {
                        printPlumassale.setOurRef(((Enqkcx) object).getOurRef());
                        printPlumassale.setDlyDate(((Enqkcx) object).getDlyDate());
                        printPlumassale.setTimeslotId(((Enqkcx) object).getTimeslotId());
                        printPlumassale.setLineRemark(((Enqkcx) object).getLineRemark());
                    }
                    // KC rows pass an empty first attribute, so they match only attribute rows
                    // stored with an empty STKATTR1.
                    StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ", java.util.Arrays.asList(new Object[]{stkId, stkattr1}));
                    if (stkmasAttr1 != null) {
                        printPlumassale.setStkattr1Ref1(stkmasAttr1.getStkattr1Ref1());
                    }
                    // For KC rows the lookup key is the menu ID, because that value was stored as
                    // the stock ID above.
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", java.util.Arrays.asList(new Object[]{stkId}));
                    StkmasOrg stkmasOrg = (StkmasOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class, "SELECT * FROM STKMAS_ORG WHERE STK_ID = ?  AND ORG_ID = ?", java.util.Arrays.asList(new Object[]{stkId, orgId}));
                    // Without a STKMAS row, the print row keeps only the source fields. Its print
                    // count and prices stay at their bean defaults.
                    if (stkmas != null) {
                        printPlumassale.setLineType(stkmas.getLineType());
                        printPlumassale.setBrandId(stkmas.getBrandId());
                        printPlumassale.setCat1Id(stkmas.getCat1Id());
                        printPlumassale.setCat2Id(stkmas.getCat2Id());
                        printPlumassale.setCat3Id(stkmas.getCat3Id());
                        printPlumassale.setCat4Id(stkmas.getCat4Id());
                        printPlumassale.setCat5Id(stkmas.getCat5Id());
                        printPlumassale.setCat6Id(stkmas.getCat6Id());
                        printPlumassale.setCat7Id(stkmas.getCat7Id());
                        printPlumassale.setCat8Id(stkmas.getCat8Id());
                        printPlumassale.setStkattr1Id(stkmas.getStkattr1Id());
                        printPlumassale.setStkattr2Id(stkmas.getStkattr2Id());
                        printPlumassale.setStkattr3Id(stkmas.getStkattr3Id());
                        printPlumassale.setStkattr4Id(stkmas.getStkattr4Id());
                        printPlumassale.setStkattr5Id(stkmas.getStkattr5Id());
                        // Retail prices are set from STKMAS first, so they stay when the price
                        // book is off or the source is SPBSTK.
                        printPlumassale.setRetailListPrice(stkmas.getRetailListPrice());
                        printPlumassale.setRetailNetPrice(stkmas.getRetailNetPrice() + "");
                        if (stkmasOrg != null && stkmasOrg.getRefPrice1() != null && stkmasOrg.getRefPrice1().compareTo(BigDecimal.ZERO) > 0) {
                            printPlumassale.setRefPrice1(stkmasOrg.getRefPrice1());
                        } else {
                            printPlumassale.setRefPrice1(stkmas.getRefPrice1());
                        }
                        if (stkmasOrg != null && stkmasOrg.getRefPrice2() != null && stkmasOrg.getRefPrice2().compareTo(BigDecimal.ZERO) > 0) {
                            printPlumassale.setRefPrice2(stkmasOrg.getRefPrice2());
                        } else {
                            printPlumassale.setRefPrice2(stkmas.getRefPrice2());
                        }
                        if (stkmasOrg != null && stkmasOrg.getRefPrice3() != null && stkmasOrg.getRefPrice3().compareTo(BigDecimal.ZERO) > 0) {
                            printPlumassale.setRefPrice3(stkmasOrg.getRefPrice3());
                        } else {
                            printPlumassale.setRefPrice3(stkmas.getRefPrice3());
                        }
                        if (stkmasOrg != null && stkmasOrg.getRefPrice4() != null && stkmasOrg.getRefPrice4().compareTo(BigDecimal.ZERO) > 0) {
                            printPlumassale.setRefPrice4(stkmasOrg.getRefPrice4());
                        } else {
                            printPlumassale.setRefPrice4(stkmas.getRefPrice4());
                        }
                        printPlumassale.setBarCode1(stkmas.getBarCode1());
                        printPlumassale.setBarCode2(stkmas.getBarCode2());
                        // On this path the normal net price is never set. Only the list price and
                        // the retail pair are filled for the print writers.
                        printPlumassale.setListPrice(stkmas.getListPrice());
                        // The price book overrides only the retail prices, and never for SPBSTK
                        // sources. The list price always comes from STKMAS.
                        if ("Y".equals(pricebookSettting) && !"SPBSTK".equals(source)) {
                            // The price book call uses the source row's own attribute values, with
                            // nulls passed as empty strings, and the chosen docDate.
                            SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), "", false, "", null, docDate, null, homeCurrId, ONE, stkmas.getLineType() + "", stkId, stkattr1 == null ? "" : stkattr1, stkattr2 == null ? "" : stkattr2, stkattr3 == null ? "" : stkattr3, stkattr4 == null ? "" : stkattr4, stkattr5 == null ? "" : stkattr5, ONE, ONE, ONE, "BARCODEPRN");
                            printPlumassale.setRetailListPrice(sellingPriceBean.getListPrice());
                            printPlumassale.setRetailNetPrice(sellingPriceBean.getNetPrice() + "");
                        }
                        printPlumassale.setRef1(stkmas.getRef1());
                        printPlumassale.setRef2(stkmas.getRef2());
                        printPlumassale.setRef3(stkmas.getRef3());
                        printPlumassale.setRef4(stkmas.getRef4());
                        printPlumassale.setRefFlg1(stkmas.getRefFlg1());
                        printPlumassale.setRefFlg2(stkmas.getRefFlg2());
                        printPlumassale.setRefFlg3(stkmas.getRefFlg3());
                        printPlumassale.setRefFlg4(stkmas.getRefFlg4());
                        printPlumassale.setLineType(stkmas.getLineType());
                        // The UOM comes from STKMAS here, not from the source row.
                        printPlumassale.setUomId(stkmas.getUomId());
                        // The print count is set only inside this block. For example, a store row
                        // with quantity 5 gives printTimes 5.
                        printPlumassale.setPrintTimes(printTime);
                    }
                    printPlumassaleList.add(printPlumassale);
                }
                // restore runs only when the picker confirmed. A cancelled picker leaves the queue
                // and the table as they were.
                printPlumassaleTableModel.restore(printPlumassaleList);
            }
        } catch (Throwable throwable) {
            // This handler covers every source type, not only GR.
            LOG.error("Failed to doTransferFromGR", throwable);
        }
    }

    /**
     * Empties the queued print rows and both tables. Without clearing the backing list, the next
     * restore would bring the old rows back.
     */
    private void doClear() {
        printPlumassaleList.clear();
        // The upper lookup table is emptied as well, so a new search is needed before another
        // transfer.
        plumassaleTableModel.cleanup();
        printPlumassaleTableModel.cleanup();
    }

    /**
     * The statement comes from getPlumassaleSql and is also printed to standard output, while
     * doSearch logs it again.
     */
    private String getQuerySQL(List<Object> feedBackParameters) {
        final String sql = getPlumassaleSql(feedBackParameters);
System.out.println("SQL:"+sql);
        return sql;
    }

    private String getPlumassaleSql(List<Object> feedBackParameters) {
        try {
            // The statement is built in three parts: the organization filter, an optional criteria
            // clause, and an optional ORDER BY from the table's sort state.
            final StringBuilder sb = new StringBuilder();
            sb.append("SELECT * FROM PLUMASSALE ");
            // The organization ID is concatenated into the SQL rather than bound. Rows with a null
            // or empty ORG_ID are shared across all organizations.
            sb.append("WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '");
            // For example, with organization 01 the filter reads ORG_ID IS NULL OR ORG_ID = '' OR
            // ORG_ID = '01'.
            sb.append(applicationHome.getOrgId());
            sb.append("')");
            // With no criteria items, the organization filter is the only condition.
            if (filterCriteriaPM.getCurrentCriteriaItems().isEmpty()) {
            } else {
                // The criteria values are appended to feedBackParameters in the same order as the
                // ? placeholders in the returned clause.
                final String addSql = SQLUtility.toClauseWithAnds((CriteriaItem[])filterCriteriaPM.getCurrentCriteriaItems().toArray(new CriteriaItem[0]), feedBackParameters);
                if (addSql != null && addSql.length() > 0) {
                    sb.append(" AND ").append(addSql);
                }
            }
            // getColumnSortings returns a LinkedHashMap, which keeps insertion order, so the first
            // sorted column is the primary sort key.
            final LinkedHashMap<String, Boolean> columnSortings = plumassaleTableModel.getColumnSortings();
            if (columnSortings.isEmpty()) {
            } else {
                sb.append(" ORDER BY ");
                int index = 0;
                for (String fieldName : columnSortings.keySet()) {
                    // The comma goes before every column except the first. For example, two
                    // entries, the first true and the second false, give COLUMN_A ASC,COLUMN_B
                    // DESC after conversion.
                    if (index != 0) {
                        sb.append(",");
                    }
                    index++;
                    // Each bean field name is converted by StyleConvertor.toDatabaseStyle before
                    // use as a column name.
                    String colName = StyleConvertor.toDatabaseStyle(fieldName);
                    // Sort columns are unqualified, matching the FROM clause above, which has no
                    // alias.
                    sb.append(colName).append(columnSortings.get(fieldName) ? " ASC" : " DESC");
                }
            }
            return sb.toString();
        } catch (Throwable throwable) {
            // On any error the user sees the exception and an empty string is returned, which
            // doSearch then passes to query.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }
    }

    /**
     * Picks the label format and sends the print list to the driver that matches its PRN_TYPE. The
     * format dialog is skipped only when exactly one format exists and it matches the PRNFORMAT
     * setting.
     */
    private void doPrint() {
        try {
            // PRNPORT is the target that the raw text writer opens as a file path or port name.
            String printPort = BusinessUtility.getAppSetting(applicationHome, "PRNPORT");
            // An empty multiplier field stops printing with a prompt. A null value does not.
            if ("".equals(printTimesTextField.getText())) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_INPUT_PRINT_TIME"), (String) printAction.getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // i is the multiplier. For example, with PRNTIMECONT N and the field at 3, a row with
            // printTimes 2 gives 6 copies. With PRNTIMECONT Y, i stays 1. Non-numeric text throws
            // and is caught below.
            int i = 1;
            // The field multiplies each row's count only when PRNTIMECONT is not Y, because with Y
            // it was already used as the per-row count during transfer. Values below 1 are raised
            // to 1.
            if (!"Y".equals(prnTimeContSetting) && printTimesTextField.getText() != null && printTimesTextField.getText().length()!= 0) {
                i = Integer.valueOf(printTimesTextField.getText());
            }
            i = i < 1 ? 1 : i;
            // PRNFORMAT is the default label format ID, which decides whether the format dialog
            // can be skipped.
            String printFormat = BusinessUtility.getAppSetting(applicationHome, "PRNFORMAT");
            // All formats are read in ID order, only to decide whether to skip the picker. For
            // example, a single format A1 with PRNFORMAT A1 prints at once, while two formats, or
            // one that differs from PRNFORMAT, always open the dialog.
            List<Object> posBarcodeModelEntities = LocalPersistence.getResultList(PosBarcodeModel.class, "SELECT * FROM POS_BARCODE_MODEL ORDER BY BARCODEMODEL_ID ASC", Collections.EMPTY_LIST.toArray());
            if (posBarcodeModelEntities.isEmpty() || posBarcodeModelEntities.size()!= 1 || !((PosBarcodeModel) posBarcodeModelEntities.get(0)).getBarcodemodelId().equals(printFormat == null ? "" : printFormat)) {
                Map<String, String> mapping = BarcodeprnSelectPrintFormatView.showDialog(applicationHome);
                // As with the other dialogs, only an explicit N continues, and the chosen format
                // then replaces the PRNFORMAT value.
                if (!"N".equals(mapping.get("CANCELLED"))) {
                    return;
                }
                printFormat = (String) mapping.get("PRINTFORMAT");
            }
            // An empty or missing format ends without printing and without a message.
            if (printFormat == null || printFormat.length() == 0) {
                return;
            }
            // The format row is read again by ID for its PRN_TYPE, which picks the writer.
            List<Object> entities = (List<Object>) LocalPersistence.getResultList(PosBarcodeModel.class, "SELECT * FROM POS_BARCODE_MODEL WHERE BARCODEMODEL_ID = ? ", new Object[]{printFormat});
            PosBarcodeModel barcodeModel = entities.isEmpty() ? null : (PosBarcodeModel) entities.get(0);
            // If no POS_BARCODE_MODEL row matches, barcodeModel is null and this line throws. The
            // catch only logs it.
            if (barcodeModel.getPrnType().equals("Normal")) {
                startToPrintReceipt(printFormat, printPort, i);
            } else if (barcodeModel.getPrnType().equals("Zebra")) {
                startToPrintReceiptForZebra(printFormat, printPort, i);
            } else if (barcodeModel.getPrnType().equals("Zebra2")) {
                startToPrintReceiptForZebra2(printFormat, printPort, i);
            } else if (barcodeModel.getPrnType().equals("NewBeiYang")) {
                doExportButtonActionPerformed(i);
            } else {
                startToPrintReceipt(printFormat, printPort, i);
            }
        } catch (Throwable thrl) {
            // Errors reaching here are logged without a user message. They include a non-numeric
            // multiplier and a port file that cannot be opened. The writers catch and show their
            // own errors after that point.
            LOG.error("Print label failed!", thrl);
        } //end of try-catch
    }

    /**
     * Replaces the whole BARCODEPRN table with one row per label copy, then opens the EPRPT report
     * over those rows.
     */
    private void doIReport() {
        try {
            // The multiplier rule matches doPrint, but an empty field is not rejected here. It
            // leaves i at 1.
            int i = 1;
            if (!"Y".equals(prnTimeContSetting) && printTimesTextField.getText()!= null && printTimesTextField.getText().length()!= 0) {
                i = Integer.valueOf(printTimesTextField.getText());
            }
            i = i < 1 ? 1 : i;
            // All current rows are read only so they can be deleted. The table is rebuilt from the
            // queue on every run.
            List<Barcodeprn> barcodeprns = EpbApplicationUtility.getEntityBeanResultList(Barcodeprn.class, "SELECT * FROM BARCODEPRN", Collections.EMPTY_LIST);
            if (barcodeprns != null && !barcodeprns.isEmpty()) {
                // Every existing BARCODEPRN row is deleted first. If the delete fails, nothing is
                // written and no report opens.
                if (!EpbApplicationUtility.removeEntityBeanWithRecKey(barcodeprns)) {
                    return;
                }
            }
            List<Barcodeprn> entityInstanceList = new ArrayList<Barcodeprn>();
            int recKeyInt = 0;
            // Unlike the printer writers, this loop leaves printPlumassaleList as it is, so the
            // same rows can still be printed or reported again.
            for (int k = 0; k < printPlumassaleList.size(); k++) {
                PrintPlumassale plumassale = (PrintPlumassale) printPlumassaleList.get(k);
                // Each row expands to printTimes times the multiplier copies. For example, 3 with
                // a multiplier of 2 gives 6 records.
                int printTime = plumassale.getPrintTimes() * i;
                for (int m = 1; m <= printTime; m++) {
                    // Record keys are a local 1..n sequence, unique only within this run, which
                    // works because the table was just emptied.
                    ++recKeyInt;
                    Barcodeprn barcodeprn = new Barcodeprn();
                    // The general bean copy runs first, so the explicit setters that follow win
                    // for every field they set, including the conversion of the text prices to
                    // BigDecimal.
                    EpbBeansUtility.tryToCopyContent(plumassale, barcodeprn);
                    barcodeprn.setPluId(plumassale.getPluId());
                    barcodeprn.setStkId(plumassale.getStkId());
                    barcodeprn.setLineType(plumassale.getLineType());
                    barcodeprn.setModel(plumassale.getModel());
                    barcodeprn.setName(plumassale.getName());
                    barcodeprn.setRef1(plumassale.getRef1());
                    barcodeprn.setRef2(plumassale.getRef2());
                    barcodeprn.setRef3(plumassale.getRef3());
                    barcodeprn.setRef4(plumassale.getRef4());
                    barcodeprn.setOurRef(plumassale.getOurRef());
                    barcodeprn.setDlyDate(plumassale.getDlyDate());
                    barcodeprn.setTimeslotId(plumassale.getTimeslotId());
                    barcodeprn.setLineRemark(plumassale.getLineRemark());
                    barcodeprn.setStkattr1(plumassale.getStkattr1());
                    barcodeprn.setStkattr1Ref1(plumassale.getStkattr1Ref1());
                    barcodeprn.setStkattr2(plumassale.getStkattr2());
                    barcodeprn.setUomId(plumassale.getUomId());
                    // Price strings may contain thousands separators, which are removed before
                    // parsing. For example, "1,234.50" becomes 1234.50. Blank or null values
                    // become zero.
                    barcodeprn.setNetPrice(plumassale.getNetPrice() == null || "".equals(plumassale.getNetPrice()) ? BigDecimal.ZERO : new BigDecimal(plumassale.getNetPrice().replaceAll(",", "")));
                    // recKey counts across all rows, not per row. For example, rows with 2 and 3
                    // copies get keys 1 to 2 and 3 to 5.
                    barcodeprn.setRecKey(new BigDecimal(recKeyInt));
                    // Null list prices become zero, so no null reaches any of the four price
                    // columns.
                    barcodeprn.setListPrice(plumassale.getListPrice() == null ? BigDecimal.ZERO : plumassale.getListPrice());
                    barcodeprn.setRetailListPrice(plumassale.getRetailListPrice() == null ? BigDecimal.ZERO : plumassale.getRetailListPrice());
                    barcodeprn.setRetailNetPrice(plumassale.getRetailNetPrice() == null || "".equals(plumassale.getRetailNetPrice()) ? BigDecimal.ZERO : new BigDecimal(plumassale.getRetailNetPrice().replaceAll(",", "")));
                    entityInstanceList.add(barcodeprn);
                }
            }
            // If every row has a zero count, nothing is written and no report opens, although the
            // old rows were already deleted above.
            if (entityInstanceList.isEmpty()) {
                return;
            }
            // If saving the new rows fails, the report is not started.
            if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entityInstanceList)) {
                return;
            }
            // The report receives the home context (app code, charset, organization, location and
            // user) and the freshly written rows under two fixed keys.
            final Map<String, Object> parameters = new HashMap<String, Object>();
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            applicationHomeVariable.setHomeAppCode(applicationHome.getAppCode());
            applicationHomeVariable.setHomeCharset(applicationHome.getCharset());
            applicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
            applicationHomeVariable.setHomeLocId(applicationHome.getLocId());
            applicationHomeVariable.setHomeUserId(applicationHome.getUserId());
            parameters.put("HOME_VARIABLE", applicationHomeVariable);
            parameters.put("ENTITY_INSTANCE_LIST", entityInstanceList);
            EpbApplicationUtility.callEpbApplication("EPRPT", parameters, false, applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes raw printer commands built from POS_BARCODE_MODEL_DTL to the port or file named by
     * printPort, once per copy.
     */
    private void startToPrintReceipt(String printModelId, String printPort, int specifyPrintTimes) throws FileNotFoundException, IOException {
        // The COM settings string is always null here, so the serial branch is never taken and
        // printPort is always opened as a file.
        String COMPortParametersSetting = null;
        // Two output streams exist, but at most one is opened. isSerialIoPort records which one
        // the copy loop writes to.
        FileOutputStream ioPrint = null;
        OutputStream serialIoPort = null;
        boolean isSerialIoPort = false;
        // The serial branch needs three things: a port name starting with COM, a non-blank
        // settings string and an OS name starting with windows.
        if (printPort.trim().toUpperCase().startsWith("COM") && COMPortParametersSetting != null && !"".equals(COMPortParametersSetting.trim())
                && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            try {
                COMPortParameters parameters = BarcodeprnUtl.getCOMPortParametersString(COMPortParametersSetting);
                CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(printPort);
                // The javax.comm open call takes an owner name and waits up to 2000 milliseconds
                // for the port.
                javax.comm.SerialPort serialPort = (javax.comm.SerialPort) portIdentifier.open("EPBrowser POS client - Receipt Printer", 2000);
                serialPort.notifyOnOutputEmpty(true);
                serialPort.setFlowControlMode(parameters.getFlowControl());
                serialPort.setSerialPortParams(parameters.getBaudRates(), parameters.getDataBits(), parameters.getStopBits(), parameters.getParitySchema());
                if (serialPort != null) {
                    serialIoPort = serialPort.getOutputStream();
                    isSerialIoPort = true;
                }
            } catch (Exception e) {
                // A failure here only prints a message, and isSerialIoPort stays false.
                System.out.println("Failed to initialize COM port for Receipt printer");
            }
        } else {
            // A failure to open the port throws before the try block, so the list is not cleared.
            ioPrint = new FileOutputStream(printPort);
        }
        try {
            // An empty model ID returns without writing. The finally block still flushes and
            // closes the stream.
            if (printModelId.equals("")) {
                return;
            }
            // Each queued row becomes one complete command string, built from every detail row of
            // the format in turn.
            for (int i = 0; i < printPlumassaleList.size(); i++) {
                PrintPlumassale plumassale = (PrintPlumassale) printPlumassaleList.get(i);
                String line = "";
                // The format details are queried again for every row. They are ordered by line and
                // then position so the pieces join in print order.
                List result = EpbApplicationUtility.getResultList("SELECT PRINT_COMMAND,CONST1,CONST2,VARIABLE,FORMAT FROM POS_BARCODE_MODEL_DTL WHERE BARCODEMODEL_ID  = ? ORDER BY LINE_NO,ORDER_NO ", Arrays.asList(new Object[]{printModelId}));
                for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                    // Each result row is a Vector in SELECT order: command, CONST1, CONST2,
                    // VARIABLE and FORMAT. Nulls become empty strings, so the comparisons below
                    // never see null.
                    Vector rcd = (Vector) iterator.next();
                    String printCommand = rcd.get(0) == null ? "" : rcd.get(0).toString();
                    String const1 = rcd.get(1) == null ? "" : rcd.get(1).toString();
                    String const2 = rcd.get(2) == null ? "" : rcd.get(2).toString();
                    String varialbe = rcd.get(3) == null ? "" : rcd.get(3).toString();
                    String format = rcd.get(4) == null ? "" : rcd.get(4).toString();
                    final String ESCCODE = new Character((char) 27).toString();
                    final String CHR2 = new Character((char) 2).toString();
                    final String CHR3 = new Character((char) 3).toString();
                    // The words ESC, CHR2 and CHR3 in the stored command text become control
                    // characters 27, 2 and 3 before the text is sent.
                    line += printCommand.replaceAll("ESC", ESCCODE).replaceAll("CHR2", CHR2).replaceAll("CHR3", CHR3);
                    // output is the value for this detail row's VARIABLE token. The chain below
                    // maps each token to a bean field, a name lookup or the current date.
                    String output = "";
                    // A text field that is unset on the bean prints as the word null, because the
                    // value is joined into a string below. For example, a null PLU prints "null"
                    // between CONST1 and CONST2.
                    if (varialbe.equals("@PLU_ID@")) {
                        output = plumassale.getPluId();
                    } else if (varialbe.equals("@LINE_TYPE@")) {
                        output = plumassale.getLineType() + "";
                    } else if (varialbe.equals("@STK_ID@")) {
                        output = plumassale.getStkId();
                    } else if (varialbe.equals("@NAME@")) {
                        output = plumassale.getName();
                    } else if (varialbe.equals("@MODEL@")) {
                        output = plumassale.getModel();
                    } else if (varialbe.equals("@UOM_ID@")) {
                        output = plumassale.getUomId();
                    } else if (varialbe.equals("@BRAND_ID@")) {
                        output = plumassale.getBrandId();
                    } else if (varialbe.equals("@CAT1_ID@")) {
                        output = plumassale.getCat1Id();
                    } else if (varialbe.equals("@CAT2_ID@")) {
                        output = plumassale.getCat2Id();
                    } else if (varialbe.equals("@CAT3_ID@")) {
                        output = plumassale.getCat3Id();
                    } else if (varialbe.equals("@CAT4_ID@")) {
                        output = plumassale.getCat4Id();
                    } else if (varialbe.equals("@CAT5_ID@")) {
                        output = plumassale.getCat5Id();
                    } else if (varialbe.equals("@CAT5_NAME@")) {
                        // The CAT5 and CAT7 name tokens look up names by stock ID through
                        // BarcodeprnUtility, and the attribute name tokens look up by stock ID and
                        // attribute value.
                        output = BarcodeprnUtility.getCat5Name(plumassale.getStkId());
                    } else if (varialbe.equals("@CAT6_ID@")) {
                        output = plumassale.getCat6Id();
                    } else if (varialbe.equals("@CAT7_ID@")) {
                        output = plumassale.getCat7Id();
                    } else if (varialbe.equals("@CAT7_NAME@")) {
                        output = BarcodeprnUtility.getCat7Name(plumassale.getStkId());
                    } else if (varialbe.equals("@CAT8_ID@")) {
                        output = plumassale.getCat8Id();
                    } else if (varialbe.equals("@STKATTR1_ID@")) {
                        output = plumassale.getStkattr1Id();
                    } else if (varialbe.equals("@STKATTR2_ID@")) {
                        output = plumassale.getStkattr2Id();
                    } else if (varialbe.equals("@STKATTR3_ID@")) {
                        output = plumassale.getStkattr3Id();
                    } else if (varialbe.equals("@STKATTR4_ID@")) {
                        output = plumassale.getStkattr4Id();
                    } else if (varialbe.equals("@STKATTR5_ID@")) {
                        output = plumassale.getStkattr5Id();
                    } else if (varialbe.equals("@STKATTR1@")) {
                        output = plumassale.getStkattr1();
                    } else if (varialbe.equals("@STKATTR2@")) {
                        output = plumassale.getStkattr2();
                    } else if (varialbe.equals("@STKATTR1_NAME@")) {
                        output = BarcodeprnUtility.getStkattr1Name(plumassale.getStkId(), plumassale.getStkattr1());
                    } else if (varialbe.equals("@STKATTR2_NAME@")) {
                        output = BarcodeprnUtility.getStkattr2Name(plumassale.getStkId(), plumassale.getStkattr2());
                    } else if (varialbe.equals("@STKATTR3@")) {
                        output = plumassale.getStkattr3();
                    } else if (varialbe.equals("@STKATTR4@")) {
                        output = plumassale.getStkattr4();
                    } else if (varialbe.equals("@STKATTR5@")) {
                        output = plumassale.getStkattr5();
                    } else if (varialbe.equals("@UNIT_WEIGHT@")) {
                        // A FORMAT pattern is applied with String.format. For example, %.3f on a
                        // unit weight of 1.5 gives 1.500. Without a pattern, the value's own text
                        // is used.
                        if (format.equals("")) {
                            output = plumassale.getUnitWeight() + "";
                        } else {
                            output = String.format(format, plumassale.getUnitWeight());
                        }
                    } else if (varialbe.equals("@UNIT_WEIGHT_UOM@")) {
                        output = plumassale.getUnitWeightUom();
                    } else if (varialbe.equals("@VOLUMN@")) {
                        if (format.equals("")) {
                            output = plumassale.getVolumn() + "";
                        } else {
                            output = String.format(format, plumassale.getVolumn());
                        }
                    } else if (varialbe.equals("@NET_PRICE@")) {
                        // Without a FORMAT, the stored net price text is printed as it is, commas
                        // included.
                        if (format.equals("")) {
                            output = plumassale.getNetPrice() + "";
                        } else {
                            // Net price is stored as a string. It is converted to BigDecimal, with
                            // commas removed, so numeric format patterns like %.2f apply. A blank
                            // value formats as null.
                            output = String.format(format, (plumassale.getNetPrice() != null && plumassale.getNetPrice().length() != 0) ? new BigDecimal(plumassale.getNetPrice().replaceAll(",", "")) : null);
                        }
                    } else if (varialbe.equals("@REF1@")) {
                        output = plumassale.getRef1();
                    } else if (varialbe.equals("@REF2@")) {
                        output = plumassale.getRef2();
                    } else if (varialbe.equals("@REF3@")) {
                        output = plumassale.getRef3();
                    } else if (varialbe.equals("@REF4@")) {
                        output = plumassale.getRef4();
                    } else if (varialbe.equals("@STKATTR1_REF1@")) {
                        output = plumassale.getStkattr1Ref1();
                    } else if (varialbe.equals("@RETAIL_NET_PRICE@")) {
                        // Unlike NET_PRICE, a blank retail net price is formatted as 0 rather than
                        // null.
                        if (format.equals("")) {
                            output = plumassale.getRetailNetPrice() + "";
                        } else {
                            output = String.format(format, new BigDecimal((plumassale.getRetailNetPrice() == null || "".equals(plumassale.getRetailNetPrice())) ? "0" : plumassale.getRetailNetPrice()));
                        }
                    } else if (varialbe.equals("@REF_PRICE1@")) {
                        // Reference prices are BigDecimal, so a pattern such as %.2f formats them
                        // directly. For example, 9.9 gives 9.90.
                        if (format.equals("")) {
                            output = plumassale.getRefPrice1() + "";
                        } else {
                            output = String.format(format, plumassale.getRefPrice1());
                        }
                    } else if (varialbe.equals("@REF_PRICE2@")) {
                        if (format.equals("")) {
                            output = plumassale.getRefPrice2() + "";
                        } else {
                            output = String.format(format, plumassale.getRefPrice2());
                        }
                    } else if (varialbe.equals("@REF_PRICE3@")) {
                        if (format.equals("")) {
                            output = plumassale.getRefPrice3() + "";
                        } else {
                            output = String.format(format, plumassale.getRefPrice3());
                        }
                    } else if (varialbe.equals("@REF_PRICE4@")) {
                        if (format.equals("")) {
                            output = plumassale.getRefPrice4() + "";
                        } else {
                            output = String.format(format, plumassale.getRefPrice4());
                        }
                    } else if (varialbe.equals("@BAR_CODE1@")) {
                        // Barcodes print as empty text when unset, unlike the other text fields,
                        // which print as the word null.
                        output = plumassale.getBarCode1() == null ? "" : plumassale.getBarCode1();
                    } else if (varialbe.equals("@BAR_CODE2@")) {
                        output = plumassale.getBarCode2() == null ? "" : plumassale.getBarCode2();
                    } else if (varialbe.equals("@LIST_PRICE@")) {
                        if (format.equals("")) {
                            output = plumassale.getListPrice() + "";
                        } else {
                            output = String.format(format, plumassale.getListPrice());
                        }
                    } else if (varialbe.equals("@RETAIL_LIST_PRICE@")) {
                        if (format.equals("")) {
                            output = plumassale.getRetailListPrice() + "";
                        } else {
                            output = String.format(format, plumassale.getRetailListPrice());
                        }
                    } else if (varialbe.equals("@WEEK@")) {
                        // WEEK_OF_MONTH follows the default locale's week rules. For example, with
                        // Sunday as the first day, the 8th of a month that starts on a Sunday is
                        // week 2.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        // WEEK, DAY and DAY2 use the current date, not the document date. DAY
                        // follows Calendar, so Sunday is 1, and DAY2 is one higher, giving 8 on
                        // Saturday.
                        int week = calendar.get(Calendar.WEEK_OF_MONTH);
                        output = week + "";
                    } else if (varialbe.equals("@DAY@")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        int day = calendar.get(Calendar.DAY_OF_WEEK);
                        output = day + "";
                    } else if (varialbe.equals("@DAY2@")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        int day = calendar.get(Calendar.DAY_OF_WEEK);
                        output = (day + 1) + "";
                    } else if (varialbe.equals("@OUR_REF@")) {
                        output = plumassale.getOurRef();
                    } else if (varialbe.equals("@TIMESLOT_ID@")) {
                        output = plumassale.getTimeslotId();
                    } else if (varialbe.equals("@LINE_REMARK@")) {
                        output = plumassale.getLineRemark();
                    } else if (varialbe.equals("@DLY_DATE@")) {
                        // DLY_DATE is printed only when a FORMAT is given. Without one, the token
                        // adds only CONST1 and CONST2 to the line.
                        if (format != null && !"".equals(format)) {
                            output = String.format(format, plumassale.getDlyDate());
                        }
                    } else {
                        // An unrecognized token is printed as literal text, so a detail row can
                        // carry fixed text in VARIABLE.
                        output = varialbe;
                    }
                    // Every value is wrapped in its row's CONST1 and CONST2, even when it came
                    // from a fixed text token.
                    output = const1 + output + const2;
                    line += output;
                }
                // For example, printTimes 2 with a multiplier of 3 sends the same string 6 times.
                int printTimes = plumassale.getPrintTimes();
                // Copies are printTimes times the multiplier. A printTimes of 0 sends nothing.
                for (int j = 1; j <= printTimes * specifyPrintTimes; j++) {
                    // Each copy is also echoed to standard output before it is written.
                    System.out.println(line);
                    if (isSerialIoPort) {
                        // ISO-8859-1 maps each char to one byte. Characters outside Latin-1 are
                        // replaced with ?.
                        serialIoPort.write(line.getBytes("ISO-8859-1"));
                    } else {
                        ioPrint.write(line.getBytes("ISO-8859-1"));
                    }
                }
            }
            // After a successful run the queue and table are emptied, so the same labels are not
            // printed twice.
            printPlumassaleList.clear();
            printPlumassaleTableModel.cleanup();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The file stream is flushed and closed even after an error, so output already written
            // reaches the port or file.
            ioPrint.flush();
            ioPrint.close();
        }
    }

    /**
     * Zebra driver that draws each token at a fixed position through SimplePrint rather than
     * sending the stored print command. For barcodes and prices, CONST1 and CONST2 are applied per
     * field.
     */
    private void startToPrintReceiptForZebra(String printFormat, String printPort, int specifyPrintTimes) {
        // An empty format ends at once, and the queue is left untouched.
        try {
            if (printFormat.equals("")) {
                return;
            }
            for (int i = 0; i < printPlumassaleList.size(); i++) {
                // A new SimplePrint is made for each queued row, so each row's drawn fields become
                // a separate command.
                SimplePrint simplePrint = new SimplePrint();
                PrintPlumassale plumassale = (PrintPlumassale) printPlumassaleList.get(i);
                String line = "";
                // The detail rows are queried once per queued row, as in the raw text writer, and
                // only CONST1, CONST2, VARIABLE and FORMAT are used.
                List result = EpbApplicationUtility.getResultList("SELECT PRINT_COMMAND,CONST1,CONST2,VARIABLE,FORMAT FROM POS_BARCODE_MODEL_DTL WHERE BARCODEMODEL_ID  = ? ORDER BY LINE_NO,ORDER_NO ", Arrays.asList(new Object[]{printFormat}));
                for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                    Vector rcd = (Vector) iterator.next();
                    String const1 = rcd.get(1) == null ? "" : rcd.get(1).toString();
                    String const2 = rcd.get(2) == null ? "" : rcd.get(2).toString();
                    String varialbe = rcd.get(3) == null ? "" : rcd.get(3).toString();
                    String format = rcd.get(4) == null ? "" : rcd.get(4).toString();
                    String output = "";
                    if (varialbe.equals("@PLU_ID@")) {
                        // PLU_ID and STK_ID are both sent to printBarcode at the same coordinates,
                        // 300 and 70, wrapped in CONST1 and CONST2.
                        output = const1 + plumassale.getPluId() + const2;
                        simplePrint.printBarcode(output, 300, 70);
                    } else if (varialbe.equals("@STK_ID@")) {
                        output = const1 + plumassale.getStkId() + const2;
                        simplePrint.printBarcode(output, 300, 70);
                    } else if (varialbe.equals("@NAME@")) {
                        // Both ASCII and full-width parentheses are removed. For example, Tea
                        // (500g) is drawn as Tea 500g. The multi-byte test below uses the name
                        // before stripping.
                        String pluName = (plumassale.getName()).replace("(", "").replace(")", "").replace("（", "").replace("）", "");
System.out.println(pluName);
                        int iOutputPosition = 290;
                        // A byte count that differs from the char count in the default charset
                        // means the name contains multi-byte text. The name is then drawn one
                        // character at a time: wide glyphs advance 20 dots and narrow ones advance
                        // 10. Parentheses are stripped first.
                        if (plumassale.getName().getBytes().length != plumassale.getName().length()) {
                            // multi-byte characters are printed one at a time with the CN font
                            char[] chars = pluName.toCharArray();
                            // For example, two wide characters followed by A draw at 290, 310 and
                            // 330, and the position ends at 340.
                            for (int m = 0; m < chars.length; m++) {
                                String temp = String.valueOf(chars[m]);
                                if (temp.getBytes().length != temp.length()) {
                                    simplePrint.printCN(temp, iOutputPosition, 12, 15, 15, 1);
                                    iOutputPosition += 20;
                                } else {
                                    simplePrint.printChar(temp, iOutputPosition, 12, 20, 20);
                                    iOutputPosition += 10;
                                }
                            }
                        } else {
                            simplePrint.printChar(pluName, iOutputPosition, 12, 20, 20);
                        }
                    } else if (varialbe.equals("@CAT5_NAME@")) {
                        // The CAT5, CAT7, STKATTR2 name and STKATTR1_REF1 tokens use the same
                        // per-character drawing as NAME, but on the lower line, 42 instead of 12,
                        // and without stripping parentheses. A null name lookup is drawn as empty
                        // text.
                        String cat5Name = BarcodeprnUtility.getCat5Name(plumassale.getStkId());
                        output = cat5Name == null ? "" : cat5Name;
                        int iOutputPosition = 290;
                        if (output.getBytes().length != output.length()) {
                            char[] chars = output.toCharArray();
                            for (int m = 0; m < chars.length; m++) {
                                String temp = String.valueOf(chars[m]);
                                if (temp.getBytes().length != temp.length()) {
                                    simplePrint.printCN(temp, iOutputPosition, 42, 15, 15, 1);
                                    iOutputPosition += 20;
                                } else {
                                    simplePrint.printChar(temp, iOutputPosition, 42, 20, 20);
                                    iOutputPosition += 10;
                                }
                            }
                        } else {
                            simplePrint.printChar(output, iOutputPosition, 42, 20, 20);
                        }
                    } else if (varialbe.equals("@CAT7_NAME@")) {
                        String cat7Name = BarcodeprnUtility.getCat7Name(plumassale.getStkId());
                        output = cat7Name == null ? "" : cat7Name;
                        int iOutputPosition = 290;
                        if (output.getBytes().length != output.length()) {
                            char[] chars = output.toCharArray();
                            for (int m = 0; m < chars.length; m++) {
                                String temp = String.valueOf(chars[m]);
                                if (temp.getBytes().length != temp.length()) {
                                    simplePrint.printCN(temp, iOutputPosition, 42, 15, 15, 1);
                                    iOutputPosition += 20;
                                } else {
                                    simplePrint.printChar(temp, iOutputPosition, 42, 20, 20);
                                    iOutputPosition += 10;
                                }
                            }
                        } else {
                            simplePrint.printChar(output, iOutputPosition, 42, 20, 20);
                        }
                    } else if (varialbe.equals("@STKATTR2_NAME@")) {
                        String stkattr2Name = BarcodeprnUtility.getStkattr2Name(plumassale.getStkId(), plumassale.getStkattr2());
                        output = stkattr2Name == null ? "" : stkattr2Name;
                        int iOutputPosition = 290;
                        if (output.getBytes().length != output.length()) {
                            char[] chars = output.toCharArray();
                            for (int m = 0; m < chars.length; m++) {
                                String temp = String.valueOf(chars[m]);
                                if (temp.getBytes().length != temp.length()) {
                                    simplePrint.printCN(temp, iOutputPosition, 42, 15, 15, 1);
                                    iOutputPosition += 20;
                                } else {
                                    simplePrint.printChar(temp, iOutputPosition, 42, 20, 20);
                                    iOutputPosition += 10;
                                }
                            }
                        } else {
                            simplePrint.printChar(output, iOutputPosition, 42, 20, 20);
                        }
                    } else if (varialbe.equals("@STKATTR1_REF1@")) {
                        // A null STKATTR1_REF1 throws on getBytes and aborts the whole job.
                        output = plumassale.getStkattr1Ref1();
                        int iOutputPosition = 290;
                        if (output.getBytes().length != output.length()) {
                            char[] chars = output.toCharArray();
                            for (int m = 0; m < chars.length; m++) {
                                String temp = String.valueOf(chars[m]);
                                if (temp.getBytes().length != temp.length()) {
                                    simplePrint.printCN(temp, iOutputPosition, 42, 15, 15, 1);
                                    iOutputPosition += 20;
                                } else {
                                    simplePrint.printChar(temp, iOutputPosition, 42, 20, 20);
                                    iOutputPosition += 10;
                                }
                            }
                        } else {
                            simplePrint.printChar(output, iOutputPosition, 42, 20, 20);
                        }
                    } else if (varialbe.equals("@RETAIL_NET_PRICE@")) {
                        if (format.equals("")) {
                            // Price tokens draw at 10 and 62 in the larger 40 by 40 size, each
                            // wrapped in its own CONST1 and CONST2.
                            output = const1 + plumassale.getRetailNetPrice() + "" + const2;
                        } else {
                            output = const1 + String.format(format, plumassale.getRetailNetPrice()) + const2;
                        }
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@REF_PRICE1@")) {
                        if (format.equals("")) {
                            output = const1 + plumassale.getRefPrice1() + "" + const2;
                        } else {
                            output = const1 + String.format(format, plumassale.getRefPrice1()) + const2;
                        }
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@REF_PRICE2@")) {
                        if (format.equals("")) {
                            output = const1 + plumassale.getRefPrice2() + "" + const2;
                        } else {
                            output = const1 + String.format(format, plumassale.getRefPrice2()) + const2;
                        }
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@REF_PRICE3@")) {
                        if (format.equals("")) {
                            output = const1 + plumassale.getRefPrice3() + "" + const2;
                        } else {
                            output = const1 + String.format(format, plumassale.getRefPrice3()) + const2;
                        }
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@REF_PRICE4@")) {
                        if (format.equals("")) {
                            output = const1 + plumassale.getRefPrice4() + "" + const2;
                        } else {
                            output = const1 + String.format(format, plumassale.getRefPrice4()) + const2;
                        }
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@WEEK@")) {
                        // The date and delivery tokens draw at the same spot and size as the
                        // prices, without CONST1 and CONST2.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        int week = calendar.get(Calendar.WEEK_OF_MONTH);
                        output = week + "";
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@DAY@")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        int day = calendar.get(Calendar.DAY_OF_WEEK);
                        output = day + "";
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@DAY2@")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        int day = calendar.get(Calendar.DAY_OF_WEEK);
                        output = (day + 1) + "";
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@OUR_REF@")) {
                        output = plumassale.getOurRef();
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@TIMESLOT_ID@")) {
                        output = plumassale.getTimeslotId();
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@LINE_REMARK@")) {
                        output = plumassale.getLineRemark();
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@DLY_DATE@")) {
                        if (format != null && !"".equals(format)) {
                            output = String.format(format, plumassale.getDlyDate());
                            simplePrint.printChar(output, 10, 62, 40, 40);
                        }
                    } else {
                        // Tokens not listed here are not drawn in Zebra mode.
                        output = varialbe;
                    }
                }
                int printTimes = plumassale.getPrintTimes();
                // A count of 0 is raised to 1 here, unlike the Normal path.
                printTimes = printTimes == 0 ? 1 : printTimes;
                // getCommand collects everything drawn for this row, and the same command is then
                // sent once per copy. For example, printTimes 0 with a multiplier of 2 sends 2
                // copies.
                line = simplePrint.getCommand();
                for (int j = 1; j <= printTimes * specifyPrintTimes; j++) {
                    System.out.println(line);
                    simplePrint.print(line);
                }
            }
            // The queue and table are emptied only after every row has been sent. An error part
            // way through leaves all rows queued, including those already printed.
            printPlumassaleList.clear();
            printPlumassaleTableModel.cleanup();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
        }
    }

    /**
     * Zebra2 builds a text command the same way as the Normal path, but sends it through
     * SimplePrint. The REF_PRICE2 to REF_PRICE4 tokens are also drawn, and end up wrapped in
     * CONST1 and CONST2 twice in the text.
     */
    private void startToPrintReceiptForZebra2(String printFormat, String printPort, int specifyPrintTimes) {
        try {
            if (printFormat.equals("")) {
                return;
            }
            for (int i = 0; i < printPlumassaleList.size(); i++) {
                // A SimplePrint is created per row here too. The three drawn price tokens go onto
                // it, while the text line is built alongside.
                SimplePrint simplePrint = new SimplePrint();
                PrintPlumassale plumassale = (PrintPlumassale) printPlumassaleList.get(i);
                String line = "";
                List result = EpbApplicationUtility.getResultList("SELECT PRINT_COMMAND,CONST1,CONST2,VARIABLE,FORMAT FROM POS_BARCODE_MODEL_DTL WHERE BARCODEMODEL_ID  = ? ORDER BY LINE_NO,ORDER_NO ", Arrays.asList(new Object[]{printFormat}));
                for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                    Vector rcd = (Vector) iterator.next();
                    String printCommand = rcd.get(0) == null ? "" : rcd.get(0).toString();
                    String const1 = rcd.get(1) == null ? "" : rcd.get(1).toString();
                    String const2 = rcd.get(2) == null ? "" : rcd.get(2).toString();
                    String varialbe = rcd.get(3) == null ? "" : rcd.get(3).toString();
                    String format = rcd.get(4) == null ? "" : rcd.get(4).toString();
                    final String ESCCODE = new Character((char) 27).toString();
                    final String CHR2 = new Character((char) 2).toString();
                    final String CHR3 = new Character((char) 3).toString();
                    // Command text gets the same ESC, CHR2 and CHR3 replacement as in the raw text
                    // writer.
                    line += printCommand.replaceAll("ESC", ESCCODE).replaceAll("CHR2", CHR2).replaceAll("CHR3", CHR3);
                    String output = "";
                    if (varialbe.equals("@PLU_ID@")) {
                        output = plumassale.getPluId();
                    } else if (varialbe.equals("@STK_ID@")) {
                        output = plumassale.getStkId();
                    } else if (varialbe.equals("@NAME@")) {
                        // Both ASCII and full-width parentheses are removed before the name is
                        // added to the line.
                        String pluName = (plumassale.getName()).replace("(", "").replace(")", "").replace("（", "").replace("）", "");
                        output = pluName == null ? "" : pluName;
                    } else if (varialbe.equals("@CAT5_NAME@")) {
                        String cat5Name = BarcodeprnUtility.getCat5Name(plumassale.getStkId());
                        output = cat5Name == null ? "" : cat5Name;
                    } else if (varialbe.equals("@CAT7_NAME@")) {
                        String cat7Name = BarcodeprnUtility.getCat7Name(plumassale.getStkId());
                        output = cat7Name == null ? "" : cat7Name;
                    } else if (varialbe.equals("@STKATTR2_NAME@")) {
                        String stkattr2Name = BarcodeprnUtility.getStkattr2Name(plumassale.getStkId(), plumassale.getStkattr2());
                        output = stkattr2Name == null ? "" : stkattr2Name;
                    } else if (varialbe.equals("@STKATTR1_REF1@")) {
                        output = plumassale.getStkattr1Ref1();
                    } else if (varialbe.equals("@RETAIL_NET_PRICE@")) {
                        if (format.equals("")) {
                            output = plumassale.getRetailNetPrice() + "";
                        } else {
                            output = String.format(format, plumassale.getRetailNetPrice());
                        }
                    } else if (varialbe.equals("@REF_PRICE1@")) {
                        if (format.equals("")) {
                            output = plumassale.getRefPrice1() + "";
                        } else {
                            output = String.format(format, plumassale.getRefPrice1());
                        }
                    } else if (varialbe.equals("@REF_PRICE2@")) {
                        if (format.equals("")) {
                            // For example, with CONST1 set to $ and no CONST2, a price of 5 is
                            // drawn as $5 and appears in the text line as $$5.
                            output = const1 + plumassale.getRefPrice2() + "" + const2;
                        } else {
                            output = const1 + String.format(format, plumassale.getRefPrice2()) + const2;
                        }
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@REF_PRICE3@")) {
                        if (format.equals("")) {
                            output = const1 + plumassale.getRefPrice3() + "" + const2;
                        } else {
                            output = const1 + String.format(format, plumassale.getRefPrice3()) + const2;
                        }
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@REF_PRICE4@")) {
                        if (format.equals("")) {
                            output = const1 + plumassale.getRefPrice4() + "" + const2;
                        } else {
                            output = const1 + String.format(format, plumassale.getRefPrice4()) + const2;
                        }
                        simplePrint.printChar(output, 10, 62, 40, 40);
                    } else if (varialbe.equals("@RETAIL_LIST_PRICE@")) {
                        if (format.equals("")) {
                            output = plumassale.getRetailListPrice() + "";
                        } else {
                            output = String.format(format, plumassale.getRetailListPrice());
                        }
                    } else if (varialbe.equals("@LIST_PRICE@")) {
                        if (format.equals("")) {
                            output = plumassale.getListPrice() + "";
                        } else {
                            output = String.format(format, plumassale.getListPrice());
                        }
                    } else if (varialbe.equals("@UOM_NAME@")) {
                        // UOM_NAME is handled only in this writer. The name is looked up by UOM ID
                        // and the current organization, and a missing name adds empty text.
                        String uomName = BarcodeprnUtility.getUomName(plumassale.getUomId(), applicationHome.getOrgId());
                        output = uomName == null ? "" : uomName;
                    } else if (varialbe.equals("@WEEK@")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        int week = calendar.get(Calendar.WEEK_OF_MONTH);
                        output = week + "";
                    } else if (varialbe.equals("@DAY@")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        int day = calendar.get(Calendar.DAY_OF_WEEK);
                        output = day + "";
                    } else if (varialbe.equals("@DAY2@")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        int day = calendar.get(Calendar.DAY_OF_WEEK);
                        output = (day + 1) + "";
                    } else if (varialbe.equals("@OUR_REF@")) {
                        output = plumassale.getOurRef();
                    } else if (varialbe.equals("@TIMESLOT_ID@")) {
                        output = plumassale.getTimeslotId();
                    } else if (varialbe.equals("@LINE_REMARK@")) {
                        output = plumassale.getLineRemark();
                    } else if (varialbe.equals("@DLY_DATE@")) {
                        if (format != null && !"".equals(format)) {
                            output = String.format(format, plumassale.getDlyDate());
                        }
                    } else {
                        output = varialbe;
                    }
                    // Every token, including those drawn above, ends up in the text line with
                    // CONST1 and CONST2 around it.
                    output = const1 + output + const2;
                    line += output;
                }
                // Copies follow the same rule as the other SimplePrint writer: a count of 0 still
                // prints once per multiplier.
                int printTimes = plumassale.getPrintTimes();
                printTimes = printTimes == 0 ? 1 : printTimes;
                for (int j = 1; j <= printTimes * specifyPrintTimes; j++) {
                    System.out.println(line);
                    // Each copy sends the built text line through print, and it is echoed to
                    // standard output first.
                    simplePrint.print(line);
                }
            }
            // As in the other writers, the queue is cleared only after every row has been sent.
            printPlumassaleList.clear();
            printPlumassaleTableModel.cleanup();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
        }
    }

    /**
     * The NewBeiYang path writes one spreadsheet row per label copy with no header. It then opens
     * BARCODE.byl through the Windows shell, so this works only on Windows and expects C:\BARCODE
     * to exist.
     */
    private void doExportButtonActionPerformed(int specifyPrintTimes) {
        // exports the print rows to C:\BARCODE\BARCODE.xls, then opens the label file BARCODE.byl
        try {
            // An empty queue returns before any file is written or any program is started.
            if (printPlumassaleList.size() < 1) {
                return;
            }
            // The export target is a fixed path. The label program later opens its own file from
            // the same folder.
            com.bririren.mohelper.MoHelper moHelper = new com.bririren.mohelper.MoHelper();
            moHelper.setMoTitle("Export Print Data");
            moHelper.setMoSaveDir("C:\\BARCODE\\BARCODE.xls");
            // The header labels the in-memory table that is exported, in the same order as the
            // nine row columns.
            String[] header = {"PLU_ID", "STK_ID", "NAME", "MODEL", "NET_PRICE", "STKATTR1", "REF1", "STKATTR1REF1", "RETAIL_NET_PRICE"};
            int iCount = 0;
            // For example, two rows with printTimes 2 and 3 and a multiplier of 2 give 4 + 6 = 10
            // spreadsheet rows.
            for (int i = 0; i < printPlumassaleList.size(); i++) {
                iCount += ((PrintPlumassale) printPlumassaleList.get(i)).getPrintTimes() * specifyPrintTimes;
            }
            // Nine columns match the header order. The row count is the sum of printTimes times
            // the multiplier, counted up front so the array size is exact.
            String[][] rowData = new String[iCount][9];
            // iCount is reset and reused as the write index in the second pass.
            iCount = 0;
            for (int i = 0; i < printPlumassaleList.size(); i++) {
                for (int m = 0; m < ((PrintPlumassale) printPlumassaleList.get(i)).getPrintTimes() * specifyPrintTimes; m++) {
                    rowData[iCount][0] = ((PrintPlumassale) printPlumassaleList.get(i)).getPluId();
                    rowData[iCount][1] = ((PrintPlumassale) printPlumassaleList.get(i)).getStkId();
                    rowData[iCount][2] = ((PrintPlumassale) printPlumassaleList.get(i)).getName();
                    rowData[iCount][3] = ((PrintPlumassale) printPlumassaleList.get(i)).getModel();
                    rowData[iCount][4] = ((PrintPlumassale) printPlumassaleList.get(i)).getNetPrice();
                    rowData[iCount][5] = ((PrintPlumassale) printPlumassaleList.get(i)).getStkattr1();
                    rowData[iCount][6] = ((PrintPlumassale) printPlumassaleList.get(i)).getRef1();
                    rowData[iCount][7] = ((PrintPlumassale) printPlumassaleList.get(i)).getStkattr1Ref1();
                    // Only the retail net price has a fallback, to 0. Other null fields stay null
                    // in the array.
                    if (((PrintPlumassale) printPlumassaleList.get(i)).getRetailNetPrice() != null) {
                        rowData[iCount][8] = ((PrintPlumassale) printPlumassaleList.get(i)).getRetailNetPrice().toString();
                    } else {
                        rowData[iCount][8] = "0";
                    }
                    iCount++;
                }
            }
            // JXTable is built straight from the arrays, so the export needs no table model of its
            // own.
            final JXTable exportTable = new JXTable(rowData, header);
            moHelper.moExportNoHeaderNoOpen(exportTable);
            
            String cmd = "rundll32 url.dll FileProtocolHandler file://C:\\BARCODE\\BARCODE.byl";
            // rundll32 with the url.dll FileProtocolHandler asks Windows to open the file with its
            // associated program, and exec returns without waiting. Unlike the printer writers,
            // this path does not clear the queue.
            Runtime.getRuntime().exec(cmd);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Byte length in GBK, where each CJK character is 2 bytes. For example, "AB中" gives 4. Any
     * error returns 0.
     */
    public static int getLengthb(String oriStr) {
        try {
            // GBK counts CJK characters as two bytes and ASCII as one, which is the width measure
            // getSubString relies on.
            byte[] tytes = oriStr.getBytes("GBK");
            int oriLength = tytes.length;
            return oriLength;
        } catch (Throwable ex) {
            // A null input also lands here and gives 0, as does a charset error.
            return 0;
        }
    }

    /**
     * Pads with spaces up to length GBK bytes, or cuts the text to fit. Pure single-byte text
     * longer than the limit is cut to length-1 characters. For example, "ABCDEF" with 4 gives
     * "ABC".
     */
    public static String getSubString(String input, int length) {
        try {
            String subString = input;
            // Two lengths are compared: GBK bytes for the width and chars for the single-byte test
            // below.
            int stringLengthChinese = getLengthb(input);
            int stringLength = input.length();
            // Padding counts bytes, not chars. For example, "AB中" is 4 bytes, so with a length of
            // 6 it gets two spaces.
            if (stringLengthChinese <= length) {
                for (int i = stringLengthChinese; i < length; i++) {
                    input += " ";
                }
                return input;
            }
            if (stringLengthChinese == stringLength) {
                return input.substring(0, length - 1);
            }
            // Mixed text drops one trailing character at a time until it fits. For example, "AB中文"
            // (6 bytes) with a length of 5 gives "AB中" (4 bytes).
            while (getLengthb(subString) > length) {
                subString = subString.substring(0, subString.length() - 1);
            }
            return subString;
        } catch (Throwable ex) {
            // A null input returns null, because getLengthb gives 0 but input.length() then throws
            // and lands here.
            return input;
        } //end of try-catch
    }

    /**
     * Saves both divider positions under the BARCODEPRN key for this user. setUI reads them back.
     */
    private void persistUI() {
        final int mainSplitPaneDividerLocation = mainSplitPane.getDividerLocation();
        final int lowerSplitPaneDividerLocation = lowerSplitPane.getDividerLocation();
        final Properties uiProperties = new Properties();
        uiProperties.setProperty("mainSplitPane.DividerLocation", mainSplitPaneDividerLocation + "");
        uiProperties.setProperty("lowerSplitPane.DividerLocation", lowerSplitPaneDividerLocation + "");
        // Both positions are stored as plain integer text, which setUI parses back with
        // Integer.parseInt.
        EpbCtblCommonUtility.persistProperties("BARCODEPRN", applicationHome.getUserId(), uiProperties);
    }

    /**
     * A missing or blank saved value keeps the position set in initComponents: 100 for the main
     * pane and 500 for the lower pane.
     */
    private void setUI() {
        try {
            Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("BARCODEPRN", applicationHome.getUserId());
            final String mainLocation = (String)uiProperties.getProperty("mainSplitPane.DividerLocation");
            final String lowerLocation = (String)uiProperties.getProperty("lowerSplitPane.DividerLocation");
            // The values are copied out before the properties are cleared.
            uiProperties.clear();
            if (mainLocation != null && mainLocation.length() != 0) {
                final int dividerLocation = Integer.parseInt(mainLocation);
                mainSplitPane.setDividerLocation(dividerLocation);
            }
            if (lowerLocation != null && lowerLocation.length() != 0) {
                final int dividerLocation = Integer.parseInt(lowerLocation);
                lowerSplitPane.setDividerLocation(dividerLocation);
            }
        } catch (Throwable thrl) {
            // A malformed saved value throws NumberFormatException, which is only logged. If the
            // main value fails, the lower one is not applied either.
            LOG.error(thrl);
        } //end of try-catch
    }


    private static final Log LOG = LogFactory.getLog(BarcodeprnView.class);
    /**
     * Every label, tab title and message key read in this view must exist in the bundle, or
     * getString throws MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * Upper table of PLUMASSALE lookup rows, filled by doSearch. Its ticked rows feed doTransfer.
     */
    private EpbCTblModel plumassaleTableModel;
    /**
     * Lower table of queued labels. It is refilled from printPlumassaleList by restore after each
     * add.
     */
    private EpbCTblModel printPlumassaleTableModel;
    /**
     * This is the print queue itself. The three add paths append to it, the three printer writers
     * clear it after sending, and doClear empties it. doIReport and the export only read it.
     */
    private List<Object> printPlumassaleList = new ArrayList();
    private static final String EMPTY = "";
    /**
     * Shorthand for BigDecimal.ONE, used in the price book calls of doImport and
     * doTransferFromSource.
     */
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * A PRNTIMECONT of Y makes the print-times field the per-row count at transfer. Any other
     * value makes it a multiplier at print time.
     */
    private String prnTimeContSetting = "N";
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance should only be used from the UI
     * thread.
     */
    private static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Each action wraps one do method. They are created in the constructor and bound to buttons in
     * postInit, except importAction, which goes on the print table toolbar.
     */
    private final AbstractAction searchAction;
    private final AbstractAction transferAction;
    private final AbstractAction transferFromAction;
    private final AbstractAction printAction;
    private final AbstractAction iReportAction;
    private final AbstractAction clearAction;
    private final AbstractAction importAction;
    /**
     * Holds the search criteria. getPlumassaleSql reads its current items to build the WHERE
     * clause.
     */
    private final CriteriaPM filterCriteriaPM;
    /**
     * The visible criteria form, swapped into the search panel in postInit.
     */
    private final CriteriaView filterCriteriaView;
    /**
     * The search block built by createSearchBlock. Its criteria seed filterCriteriaPM.
     */
    private Block pdlySearchBlock;
    /**
     * Client configuration handed to the table models, the criteria model and every dialog opened
     * from this view.
     */
    private Properties appProperties;

    public BarcodeprnView(ApplicationHome applicationHome, Properties appProperties, Properties uiProperties) {
        this.applicationHome = applicationHome;
        this.appProperties = appProperties;
        // initComponents must run first, because the table models, toolbars and layout replacement
        // below all use the Swing fields it creates.
        initComponents();


        // PRNTIMECONT is read once here, so a later change applies only to a new view. Any value
        // other than Y behaves like the N default.
        prnTimeContSetting = BusinessUtility.getAppSetting(this.applicationHome, "PRNTIMECONT");

        pdlySearchBlock = createSearchBlock();
        // The criteria model takes the block's criteria and appProperties, and this view is
        // registered as its listener.
        filterCriteriaPM = new CriteriaPM(pdlySearchBlock.getCriteria(), appProperties);
        filterCriteriaPM.addPropertyChangeListener(this);
        filterCriteriaView = new CriteriaView(filterCriteriaPM);
        // Generic search is turned off and the style switch is hidden, so the criteria view keeps
        // one search style.
        filterCriteriaPM.requestGenericSearch(false);
        filterCriteriaView.setSwitchingSearchStyleVisible(false);
        try {
            // If building the models fails, only a log entry is written, and the registration
            // calls below throw a NullPointerException.
            plumassaleTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), plumassaleTable, Plumassale.class, appProperties, uiProperties, true, true);
            // lineType and statusFlg display through the STKMAS LINE_TYPE and STATUS_FLG
            // constants.
            plumassaleTableModel.registeredConstant("lineType", "STKMAS", "LINE_TYPE");
            plumassaleTableModel.registeredConstant("statusFlg", "STKMAS", "STATUS_FLG");

            printPlumassaleTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), printPlumassaleTable, PrintPlumassale.class, appProperties, uiProperties, true, false);
            // Only printTimes and name can be edited in the print table.
            printPlumassaleTableModel.registeredEditableColumns(new String[]{"printTimes", "name"});
        } catch (Throwable thrl) {
            LOG.error("Failed to init EpbCTblModel", thrl);
        }
        // Each toolbar is tied to its own model, and doSearch turns the upper one off and on
        // around the query.
        plumassaleCTblToolBar.registerEpbCTblModel(plumassaleTableModel);
        // The listener is attached to the print table model, whose PrintPlumassale edits
        // columnUpdated handles.
        printPlumassaleTableModel.setChangedListener(this);
        printPlumassaleCTblToolBar.registerEpbCTblModel(printPlumassaleTableModel);
        // Each action takes its label from the bundle and an icon from the class path. A missing
        // icon resource makes getResource return null, and ImageIcon then throws.
        searchAction = new AbstractAction(
                bundle.getString("ACTION_SEARCH"),
                new ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/find16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSearch();
            }
        }; //end of searchAction

        transferAction = new AbstractAction(
                bundle.getString("ACTION_TRANSFER"),
                new ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/transfer16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doTransfer();
            }
        }; //end of transferAction

        transferFromAction = new AbstractAction(
                bundle.getString("ACTION_TRANSFER_FROM"),
                new ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/transfer16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doTransferFromSource();
            }
        }; //end of transferFromAction

        printAction = new AbstractAction(
                bundle.getString("ACTION_PRINT"),
                new ImageIcon(this.getClass().getResource("/com/bririren/epbresource/ui/resources/print16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doPrint();
            }
        }; //end of printAction

        iReportAction = new AbstractAction(
                bundle.getString("ACTION_IREPORT"),
                new ImageIcon(this.getClass().getResource("/com/bririren/epbresource/ui/resources/print16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doIReport();
            }
        }; 

        clearAction = new AbstractAction(
                bundle.getString("ACTION_CLEAR"),
                new ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/clear16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doClear();
            }
        }; //end of clearAction

        importAction = new AbstractAction(
                bundle.getString("ACTION_IMPORT"),
                new ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/import16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doImport();
            }
        }; //end of importAction
        // Import is the only action placed on a table toolbar rather than on a button.
        printPlumassaleCTblToolBar.addLeftToolbarFunction(importAction);

        // postInit binds the actions created above, so it must run after them. setUI runs last so
        // saved divider positions override the defaults set in initComponents.
        postInit();
        setUI();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        mainPanel = new javax.swing.JPanel();
        mainSplitPane = new javax.swing.JSplitPane();
        searchPanel = new javax.swing.JPanel();
        searchViewPlaceHolder = new javax.swing.JLabel();
        filterPanel = new javax.swing.JPanel();
        lowerSplitPane = new javax.swing.JSplitPane();
        leftPanel = new javax.swing.JPanel();
        plumassaleTabbedPane = new javax.swing.JTabbedPane();
        plumassalePanel = new javax.swing.JPanel();
        plumassaleCTblToolBar = new com.bririren.epbtable.view.EpbCTblToolBar();
        plumassaleScrollPane = new javax.swing.JScrollPane();
        plumassaleTable = new javax.swing.JTable();
        rightPanel = new javax.swing.JPanel();
        printPlumassaleTabbedPane = new javax.swing.JTabbedPane();
        printPlumassalePanel = new javax.swing.JPanel();
        printPlumassaleCTblToolBar = new com.bririren.epbtable.view.EpbCTblToolBar();
        printPlumassaleScrollPane = new javax.swing.JScrollPane();
        printPlumassaleTable = new javax.swing.JTable();
        toolbarPanel = new javax.swing.JPanel();
        transferButton = new javax.swing.JButton();
        transferFromSourceButton = new javax.swing.JButton();
        printTimesLabel = new javax.swing.JLabel();
        printTimesTextField = new javax.swing.JTextField();
        printButton = new javax.swing.JButton();
        clearButton = new javax.swing.JButton();
        iReportButton = new javax.swing.JButton();

        // The layout is a vertical split: criteria on top, and below them a left-right split of
        // the lookup and print tables above a row of buttons.
        setPreferredSize(new java.awt.Dimension(1000, 650));

        mainPanel.setOpaque(false);
        mainPanel.setPreferredSize(new java.awt.Dimension(1000, 650));

        mainSplitPane.setBorder(null);
        // These are default divider positions, and setUI overrides them when saved values exist.
        mainSplitPane.setDividerLocation(100);
        mainSplitPane.setDividerSize(2);
        mainSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        mainSplitPane.setOpaque(false);

        searchPanel.setPreferredSize(new java.awt.Dimension(800, 295));

        searchViewPlaceHolder.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // postInit swaps this label out for the criteria view.
        searchViewPlaceHolder.setText("SEARCH VIEW PLACE HOLDER");

        javax.swing.GroupLayout searchPanelLayout = new javax.swing.GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        searchPanelLayout.setHorizontalGroup(
            searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1000, Short.MAX_VALUE)
            .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(searchPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(searchViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        searchPanelLayout.setVerticalGroup(
            searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
            .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(searchPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(searchViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        mainSplitPane.setTopComponent(searchPanel);

        filterPanel.setOpaque(false);

        lowerSplitPane.setBorder(null);
        // The lower split is horizontal by default, so its top component shows on the left and its
        // bottom component on the right.
        lowerSplitPane.setDividerLocation(500);
        lowerSplitPane.setDividerSize(2);
        lowerSplitPane.setOpaque(false);
        lowerSplitPane.setPreferredSize(new java.awt.Dimension(800, 600));

        leftPanel.setOpaque(false);
        leftPanel.setPreferredSize(new java.awt.Dimension(800, 295));

        plumassaleTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));

        plumassalePanel.setPreferredSize(new java.awt.Dimension(800, 295));

        plumassaleScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 2));
        plumassaleScrollPane.setOpaque(false);

        plumassaleTable.setFont(new java.awt.Font("Microsoft YaHei", 0, 14));
        plumassaleTable.setOpaque(false);
        plumassaleScrollPane.setViewportView(plumassaleTable);

        javax.swing.GroupLayout plumassalePanelLayout = new javax.swing.GroupLayout(plumassalePanel);
        plumassalePanel.setLayout(plumassalePanelLayout);
        plumassalePanelLayout.setHorizontalGroup(
            plumassalePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 495, Short.MAX_VALUE)
            .addGroup(plumassalePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(plumassalePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(plumassalePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(plumassaleCTblToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 495, Short.MAX_VALUE)
                        .addComponent(plumassaleScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 495, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        plumassalePanelLayout.setVerticalGroup(
            plumassalePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 484, Short.MAX_VALUE)
            .addGroup(plumassalePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(plumassalePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(plumassaleCTblToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(plumassaleScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // Tab titles set here are replaced by bundle text in customizeUI.
        plumassaleTabbedPane.addTab("Plumassale", plumassalePanel);

        javax.swing.GroupLayout leftPanelLayout = new javax.swing.GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(plumassaleTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(plumassaleTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 516, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        plumassaleTabbedPane.getAccessibleContext().setAccessibleName("Assign");

        lowerSplitPane.setTopComponent(leftPanel);

        printPlumassaleTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));

        printPlumassalePanel.setPreferredSize(new java.awt.Dimension(800, 295));

        printPlumassaleScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 2));
        printPlumassaleScrollPane.setOpaque(false);

        printPlumassaleTable.setFont(new java.awt.Font("Microsoft YaHei", 0, 14));
        printPlumassaleTable.setOpaque(false);
        printPlumassaleScrollPane.setViewportView(printPlumassaleTable);

        javax.swing.GroupLayout printPlumassalePanelLayout = new javax.swing.GroupLayout(printPlumassalePanel);
        printPlumassalePanel.setLayout(printPlumassalePanelLayout);
        printPlumassalePanelLayout.setHorizontalGroup(
            printPlumassalePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(printPlumassaleCTblToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
            .addComponent(printPlumassaleScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
        );
        printPlumassalePanelLayout.setVerticalGroup(
            printPlumassalePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(printPlumassalePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(printPlumassaleCTblToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(printPlumassaleScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        printPlumassaleTabbedPane.addTab("Print Plumassale", printPlumassalePanel);

        javax.swing.GroupLayout rightPanelLayout = new javax.swing.GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(printPlumassaleTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 498, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(printPlumassaleTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 516, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        printPlumassaleTabbedPane.getAccessibleContext().setAccessibleName("Assign");

        lowerSplitPane.setBottomComponent(rightPanel);

        toolbarPanel.setPreferredSize(new java.awt.Dimension(1000, 30));

        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        // Text set on buttons here is replaced when postInit binds each action, because setAction
        // takes the action's own name and icon.
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));

        transferFromSourceButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferFromSourceButton.setText("Transfer From");
        transferFromSourceButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferFromSourceButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferFromSourceButton.setPreferredSize(new java.awt.Dimension(150, 23));

        printTimesLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        printTimesLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        printTimesLabel.setText("Print Times:");
        printTimesLabel.setName("dateToLabel"); // NOI18N

        printTimesTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        printTimesTextField.setName("projIdTextField"); // NOI18N
        // This is the print-times input read by doTransfer, doPrint and doIReport. It starts
        // empty, and doTransfer fills in 1 when left blank.
        printTimesTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        printButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        printButton.setText("Print");
        printButton.setMaximumSize(new java.awt.Dimension(100, 23));
        printButton.setMinimumSize(new java.awt.Dimension(100, 23));
        printButton.setPreferredSize(new java.awt.Dimension(100, 23));

        clearButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        clearButton.setText("Clear");
        clearButton.setMaximumSize(new java.awt.Dimension(100, 23));
        clearButton.setMinimumSize(new java.awt.Dimension(100, 23));
        clearButton.setPreferredSize(new java.awt.Dimension(100, 23));

        iReportButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        iReportButton.setText("iReport");
        iReportButton.setMaximumSize(new java.awt.Dimension(100, 23));
        iReportButton.setMinimumSize(new java.awt.Dimension(100, 23));
        iReportButton.setPreferredSize(new java.awt.Dimension(100, 23));

        javax.swing.GroupLayout toolbarPanelLayout = new javax.swing.GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarPanelLayout);
        // The buttons run left to right as Transfer and Transfer From, then after a stretchable
        // gap come the print-times label and field, Print, iReport and Clear.
        toolbarPanelLayout.setHorizontalGroup(
            toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toolbarPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(transferFromSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, Short.MAX_VALUE)
                .addComponent(printTimesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printTimesTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 89, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(iReportButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(clearButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        toolbarPanelLayout.setVerticalGroup(
            toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, toolbarPanelLayout.createSequentialGroup()
                .addGap(3, 3, 3)
                .addGroup(toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(clearButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(printTimesTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(printTimesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferFromSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(iReportButton,javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4))
        );

        javax.swing.GroupLayout filterPanelLayout = new javax.swing.GroupLayout(filterPanel);
        filterPanel.setLayout(filterPanelLayout);
        filterPanelLayout.setHorizontalGroup(
            filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolbarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(lowerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
        );
        // The button row sits 2 pixels below the table split inside filterPanel.
        filterPanelLayout.setVerticalGroup(
            filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, filterPanelLayout.createSequentialGroup()
                .addComponent(lowerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 516, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(toolbarPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        mainSplitPane.setBottomComponent(filterPanel);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainSplitPane)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents

    /**
     * Criteria changes only print a marker line, and searching runs only through searchAction.
     */
    @Override
    public void propertyChange(PropertyChangeEvent arg0) {
        System.out.println("****propertyChange****");
    }

    /**
     * Prints a marker line and nothing more.
     */
    public void tableChanged(TableModelEvent arg0) {
        System.out.println("****tableChanged****");
    }

    public javax.swing.JPanel filterPanel;
    public javax.swing.JButton iReportButton;
    private javax.swing.JPanel leftPanel;
    private javax.swing.JSplitPane lowerSplitPane;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JSplitPane mainSplitPane;
    private com.bririren.epbtable.view.EpbCTblToolBar plumassaleCTblToolBar;
    private javax.swing.JPanel plumassalePanel;
    private javax.swing.JScrollPane plumassaleScrollPane;
    private javax.swing.JTabbedPane plumassaleTabbedPane;
    private javax.swing.JTable plumassaleTable;
    public javax.swing.JButton printButton;
    private com.bririren.epbtable.view.EpbCTblToolBar printPlumassaleCTblToolBar;
    private javax.swing.JPanel printPlumassalePanel;
    private javax.swing.JScrollPane printPlumassaleScrollPane;
    private javax.swing.JTabbedPane printPlumassaleTabbedPane;
    private javax.swing.JTable printPlumassaleTable;
    public javax.swing.JLabel printTimesLabel;
    /**
     * printTimesTextField is public, so text set on it from outside also changes the count or
     * multiplier that the next transfer or print uses.
     */
    public javax.swing.JTextField printTimesTextField;
    public javax.swing.JPanel rightPanel;
    private javax.swing.JPanel searchPanel;
    private javax.swing.JLabel searchViewPlaceHolder;
    private javax.swing.JPanel toolbarPanel;
    public javax.swing.JButton transferButton;
    public javax.swing.JButton transferFromSourceButton;
    public javax.swing.JButton clearButton;
}
