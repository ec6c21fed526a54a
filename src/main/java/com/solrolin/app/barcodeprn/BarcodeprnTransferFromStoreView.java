/*
 * Presents a modal dialog in which the user filters on-hand stock balances and picks lines to
 * transfer; the source code passed in decides whether balances come from warehouse bins ("ENQBIN")
 * or from stores. The constructor builds the Swing form, a search block whose criteria feed a
 * CriteriaPM/CriteriaView pair, and an EpbCTblModel bound to the result table, then restores the
 * saved split-pane divider. A search runs on a background thread: getQuerySQL splits the current
 * criteria between the balance table and the stock master, builds the SELECT and fills a parameter
 * list that the table model binds. OK, transfer, cancel, Escape or closing the window each set the
 * cancelled flag and close the dialog, which ends the blocking call in showDialog; showDialog then
 * returns the flag and hands the selected rows to the caller. The divider position and table
 * properties are saved on cleanup.
 */
package com.solrolin.app.barcodeprn;

import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.epbtable.view.EpbCTblToolBar;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.CriteriaPM;
import com.bririren.framework.CriteriaView;
import com.bririren.framework.View;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.app.barcodeprn.beans.BarcodeprnStore;
import com.solrolin.app.barcodeprn.beans.BarcodeprnStoreSearch;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * showDialog wraps an instance in a modal dialog; the cancelled flag and the table model's
 * selected rows are the only things it reads back from the view.
 */
public class BarcodeprnTransferFromStoreView extends View implements PropertyChangeListener {

    /**
     * Saves the table's column settings first, then the divider position, so the next dialog opens
     * with the same layout.
     */
    @Override
    public void cleanup() {
        storeTableModel.persistTableProperties();
        persistUI();
    }

    /**
     * Show the dialog and let the user pick stock lines to transfer.
     * The selected lines are added to feedbackList; the returned map holds
     * "CANCELLED" set to "Y" or "N".
     */
    public static Map<String, String> showDialog(final ApplicationHome applicationHome, Properties appProperties, Properties uiProperties, final String srcCode, List<Object> feedbackList) {
        // The view is built before the dialog so the close listener below can route to its
        // doCancel.
        final BarcodeprnTransferFromStoreView view = new BarcodeprnTransferFromStoreView(applicationHome, appProperties, uiProperties, srcCode);
        ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
        String title = bundle.getString("ACTION_TRANSFER") + "  " + srcCode;
        // Modal with no owner frame: setVisible below blocks until the view closes the dialog
        // through cleanUpAndDisposeContainer in doOK, doTransfer or doCancel.
        JDialog dialog = new JDialog((Frame) null, title, true);
        // The close button does nothing by itself; the listener turns it into a cancel, so the
        // flag is set the same way as with Escape.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        Map<String, String> mapping = new HashMap<String, String>();
        // Read only after the modal call returns; cancelled starts true, so this is "Y" unless
        // doOK or doTransfer ran.
        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        // Selected rows are appended whatever the cancel flag says, so callers tell confirm from
        // cancel only by the CANCELLED entry.
        feedbackList.addAll(view.storeTableModel.getSelectedList());
        return mapping;
    }

    /**
     * Writes only the divider position, under the key setUI reads back, into the BARCODEPRN
     * properties of the current user.
     */
    private void persistUI() {
        int mainSplitPaneDividerLocation = searchMainSplitPane.getDividerLocation();
        Properties uiProperties = new Properties();
        uiProperties.setProperty("searchMainSplitPane.DividerLocation", mainSplitPaneDividerLocation + "");
        //Save the properties
        EpbCtblCommonUtility.persistProperties("BARCODEPRN", applicationHome.getUserId(), uiProperties);
    }

    /**
     * Restores the divider saved by persistUI, overriding the default of 100 set in
     * initComponents; a missing or empty value leaves the default in place.
     */
    private void setUI() {
        try {
            Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("BARCODEPRN", applicationHome.getUserId());
            String mainLocation = uiProperties.getProperty("searchMainSplitPane.DividerLocation");
            uiProperties.clear();
            if (mainLocation != null && mainLocation.length() != 0) {
                // A non-numeric stored value throws NumberFormatException here, which the catch
                // below only logs.
                int dividerLocation = Integer.parseInt(mainLocation);
                searchMainSplitPane.setDividerLocation(dividerLocation);
            }
        } catch (Throwable thrl) {
            // Any failure restoring the layout is logged and the dialog opens with the generated
            // divider position.
            LOG.error(thrl);
        }
    }

    /**
     * Set up key bindings, customize the layout and preload the search criteria.
     */
    private void postInit() {
        // Enter runs okAction (doOK) and Escape runs cancelAction (doCancel); these bindings are
        // the only uses of those two actions.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        customizeUI();
        setupTriggers();
        // The criteria view's own search control triggers doSearch through searchAction.
        filterCriteriaView.setSearchAction(searchAction);
        GroupLayout searchViewPanelGroupLayout = (GroupLayout) searchPanel.getLayout();
        // Swaps the generated placeholder label for the live criteria view inside searchPanel's
        // GroupLayout; this needs filterCriteriaView to exist, which the constructor ensures by
        // building it before calling postInit.
        searchViewPanelGroupLayout.replace(searchViewPlaceHolder, filterCriteriaView);
        // Preloads a docDate on-or-after-today criterion into the criteria model so the form opens
        // with that filter shown.
        Set<CriteriaItem> preloadCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(">=");
        docDateCriteriaItem.setValue(BusinessUtility.today());
        preloadCriteriaItems.add(docDateCriteriaItem);
        filterCriteriaPM.requestPreloadCriteriaItems(preloadCriteriaItems);
    }

    private void setupTriggers() {
    }

    /**
     * Replaces the tab's generated "Store" title with the bundle text and its generated font with
     * the look-and-feel tab font; any failure is logged and shown to the user rather than aborting
     * construction.
     */
    private void customizeUI() {
        try {
            final Color color = new Color(242, 246, 252);
            storePanel.setBackground(color);
            storeTabbedPane.setTitleAt(0, bundle.getString("STRING_STORE"));
            storeTabbedPane.setFont((Font) UIManager.getDefaults().get("TabbedPane.font"));
        } catch (final Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the criteria block over BarcodeprnStoreSearch with pick lists for stock, PLU, brand
     * and eight category fields. The location fields depend on srcCode: "ENQBIN" gets warehouse
     * and bin lists and hides storeId, while any other code gets the store list and hides whId and
     * whbinId. It reads srcCode and applicationHome, so the constructor sets both before calling
     * it.
     */
    private Block createSearchBlock() {
        Block block = new Block(BarcodeprnStoreSearch.class, null);
        block.addValueContext(applicationHome);
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMAS());
        if ("ENQBIN".equals(srcCode)) {
            block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
            block.registerLOVBean("whbinId", LOVBeanMarks.WHBINMAS());
            block.registerInvisibleFieldNames(new String[]{"storeId"});
        } else {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
            block.registerInvisibleFieldNames(new String[]{"whId", "whbinId"});
        }
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        return block;
    }

    /**
     * Same effect as doOK: clears the cancelled flag and closes, leaving the current selection for
     * showDialog to collect; reached through the transfer button added to the table toolbar.
     */
    private void doTransfer() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Runs the query off the event thread so the dialog stays responsive while rows load.
     */
    private void doSearch() {
        Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    // The previous results are emptied and the toolbar disabled before the new
                    // query starts; the finally block re-enables the toolbar even if building or
                    // running the query throws.
                    storeTableModel.cleanup();
                    storeCTblToolBar.resetEnablements(false);
                    // Output list that getQuerySQL fills with bind values in the order their
                    // placeholders appear in the SQL.
                    List<Object> feedBackParameters = new ArrayList<Object>();
                    String sql = getQuerySQL(feedBackParameters);
                    LOG.info("SQL:" + sql);
                    storeTableModel.query(sql, feedBackParameters.toArray());
                } finally {
                    storeCTblToolBar.resetEnablements(true);
                }
            }
        });
        thread.start();
    }

    /**
     * Turns the current criteria into SQL over WH_SUMMARY when srcCode is "ENQBIN" and over
     * INVQTY_VIEW for any other code, joined to STKMAS on STK_ID. Bind values are appended to
     * feedBackParameters as a side effect. On any exception the error is logged and shown to the
     * user, and an empty string is returned.
     */
    private String getQuerySQL(List<Object> feedBackParameters) {
        try {
            // Criteria are split into two sets: one for columns of the balance table (alias a) and
            // one for stock master columns (alias c).
            Set<CriteriaItem> masFilterCriteriaSet = new HashSet<CriteriaItem>();
            Set<CriteriaItem> stkFilterCriteriaSet = new HashSet<CriteriaItem>();
            for (CriteriaItem ct : filterCriteriaPM.getCurrentCriteriaItems()) {
                // Location criteria that do not fit the source are dropped: storeId for "ENQBIN",
                // whId and whbinId for "STORE"; for a code other than these two, all three are
                // kept.
                if (//因为条码库位传来的是库位，那么按照店铺搜索的话全部搜出为空，应该排除 
                        ("ENQBIN".equals(srcCode) && "storeId".equals(ct.getFieldName()))
                        || ("STORE".equals(srcCode) && ("whId".equals(ct.getFieldName()) || "whbinId".equals(ct.getFieldName())))) {
                    continue;
                }
                // The balances listed have no document date: a criterion on a field the search
                // bean does not hold (the preloaded docDate) applies to neither table.
                if (!com.solrolin.epbbns.util.EpbBeansUtility.hasField(BarcodeprnStoreSearch.class, ct.getFieldName())) {
                    continue;
                }
                //品名、货号、否有库存、牌子、三级..其实数量应该排除，但暂时不管
                if ("name".equals(ct.getFieldName()) || "model".equals(ct.getFieldName()) || "statusFlg".equals(ct.getFieldName())
                        || "brandId".equals(ct.getFieldName())
                        || "cat1Id".equals(ct.getFieldName())
                        || "cat2Id".equals(ct.getFieldName())
                        || "cat3Id".equals(ct.getFieldName())
                        || "cat4Id".equals(ct.getFieldName())
                        || "cat5Id".equals(ct.getFieldName())
                        || "cat6Id".equals(ct.getFieldName())
                        || "cat7Id".equals(ct.getFieldName())
                        || "cat8Id".equals(ct.getFieldName())) {
                    // Name, model, status, brand and the eight category fields are stock master
                    // columns, so the copy gets the c. prefix; for example a brandId criterion
                    // becomes c.brandId. Keyword, single value and any value list are carried over
                    // unchanged.
                    CriteriaItem xct = new CriteriaItem("c." + ct.getFieldName(), ct.getType());
                    xct.setDisplayName(ct.getDisplayName());
                    xct.setKeyWord(ct.getKeyWord());
                    xct.setValue(ct.getValue());
                    if (ct.getValuesCopy() != null
                            && ct.getValuesCopy().length > 0) {
                        xct.addValues(Arrays.asList(ct.getValuesCopy()));
                    }
                    stkFilterCriteriaSet.add(xct);
                } else {
                    // Every other field is treated as a column of the balance table, so for
                    // example stkId becomes a.stkId.
                    CriteriaItem xct = new CriteriaItem("a." + ct.getFieldName(), ct.getType());
                    xct.setDisplayName(ct.getDisplayName());
                    xct.setKeyWord(ct.getKeyWord());
                    xct.setValue(ct.getValue());
                    if (ct.getValuesCopy() != null
                            && ct.getValuesCopy().length > 0) {
                        xct.addValues(Arrays.asList(ct.getValuesCopy()));
                    }
                    masFilterCriteriaSet.add(xct);
                }
            }
            List<Object> masFeedBackParameters = new ArrayList<Object>();
            // Each set becomes an AND-joined clause with its own parameter list; the null and
            // length checks below skip a clause that comes back null or empty.
            String addMasSql = SQLUtility.toClauseWithAnds(masFilterCriteriaSet.toArray(new CriteriaItem[0]), masFeedBackParameters);
            System.out.println("addMasSql:" + addMasSql);
            List<Object> stkFeedBackParameters = new ArrayList<Object>();
            String addStkSql = SQLUtility.toClauseWithAnds(stkFilterCriteriaSet.toArray(new CriteriaItem[0]), stkFeedBackParameters);
            System.out.println("addStkSql:" + addStkSql);
            StringBuilder sb = new StringBuilder();
            // Both branches select the same column list so the rows have one shape; they differ in
            // the source table, in which of STORE_ID or WH_ID and WHBIN_ID are filled (the others
            // are NULL), and in the SRC_CODE literal 'BIN' or 'STORE'.
            if ("ENQBIN".equals(srcCode)) {
                // PLU_ID is taken from STK_ID; TRANS_QTY and UOM_QTY copy the on-hand STK_QTY with
                // a UOM_RATIO of 1, while TRN_QTY starts at 0.0 and is the one column the table
                // model lets the user edit.
                sb.append("SELECT A.STK_ID AS PLU_ID, A.STK_ID AS STK_ID, C.NAME AS NAME, A.STK_QTY AS STK_QTY, A.STK_QTY AS TRANS_QTY,");
                sb.append("0.0 AS TRN_QTY, C.LIST_PRICE AS LIST_PRICE, C.NET_PRICE AS NET_PRICE, A.BATCH_ID1, A.BATCH_ID2, A.BATCH_ID3, A.BATCH_ID4,");
                sb.append("C.DISC_CHR, C.DISC_NUM, C.MODEL, C.REC_KEY AS REC_KEY, A.SRN_ID,");
                sb.append("A.STKATTR1, C.STKATTR1_ID, A.STKATTR2, C.STKATTR2_ID, A.STKATTR3, C.STKATTR3_ID, A.STKATTR4, C.STKATTR4_ID, A.STKATTR5, C.STKATTR5_ID, ");
                sb.append("NULL AS STORE_ID, C.REC_KEY AS TRN_LINE_REC_KEY, C.UOM_ID AS UOM, C.UOM_ID AS UOM_ID, A.STK_QTY AS UOM_QTY, 1.00 AS UOM_RATIO,");
                sb.append("'BIN' AS SRC_CODE, A.WH_ID AS WH_ID, A.WHBIN_ID AS WHBIN_ID, C.BRAND_ID, C.CAT1_ID, C.CAT2_ID, C.CAT3_ID, C.CAT4_ID,");
                sb.append("C.CAT5_ID, C.CAT6_ID, C.CAT7_ID, C.CAT8_ID ");
                sb.append("FROM WH_SUMMARY A, STKMAS C ");
                // Only rows of the current organization with a positive balance are listed.
                sb.append("WHERE A.STK_ID = C.STK_ID AND A.ORG_ID = '").append(this.applicationHome.getOrgId()).append("' AND A.STK_QTY > 0 ");
                // The master clause is appended before the stock clause and its parameters are
                // added first as well, so bind values stay in placeholder order; for example
                // a.whId and c.brandId criteria give the warehouse value, then the brand value.
                if (addMasSql != null && addMasSql.length() > 0) {
                    sb.append(" AND ").append(addMasSql);
                    for (Object obj : masFeedBackParameters) {
                        feedBackParameters.add(obj);
                    }
                }
                if (addStkSql != null && addStkSql.length() > 0) {
                    sb.append(" AND ").append(addStkSql);
                    for (Object obj : stkFeedBackParameters) {
                        feedBackParameters.add(obj);
                    }
                }
                sb.append(" ORDER BY A.STK_ID ASC");
            } else {
                sb.append("SELECT A.STK_ID AS PLU_ID, A.STK_ID AS STK_ID, C.NAME AS NAME, A.STK_QTY AS STK_QTY, A.STK_QTY AS TRANS_QTY,");
                sb.append("0.0 AS TRN_QTY, C.LIST_PRICE AS LIST_PRICE, C.NET_PRICE AS NET_PRICE, A.BATCH_ID1, A.BATCH_ID2, A.BATCH_ID3, A.BATCH_ID4,");
                sb.append("C.DISC_CHR, C.DISC_NUM, C.MODEL, C.REC_KEY AS REC_KEY, A.SRN_ID,");
                sb.append("A.STKATTR1, C.STKATTR1_ID, A.STKATTR2, C.STKATTR2_ID, A.STKATTR3, C.STKATTR3_ID, A.STKATTR4, C.STKATTR4_ID, A.STKATTR5, C.STKATTR5_ID, ");
                sb.append("A.STORE_ID, C.REC_KEY AS TRN_LINE_REC_KEY, C.UOM_ID AS UOM, C.UOM_ID AS UOM_ID, A.STK_QTY AS UOM_QTY, 1.00 AS UOM_RATIO,");
                sb.append("'STORE' AS SRC_CODE, NULL AS WH_ID, NULL AS WHBIN_ID, C.BRAND_ID, C.CAT1_ID, C.CAT2_ID, C.CAT3_ID, C.CAT4_ID,");
                sb.append("C.CAT5_ID, C.CAT6_ID, C.CAT7_ID, C.CAT8_ID ");
                // Same query shape over INVQTY_VIEW, which supplies STORE_ID in place of the
                // warehouse and bin columns.
                sb.append("FROM INVQTY_VIEW A, STKMAS C ");
                sb.append("WHERE A.STK_ID = C.STK_ID AND A.ORG_ID = '").append(this.applicationHome.getOrgId()).append("' AND A.STK_QTY > 0 ");
                if (addMasSql != null && addMasSql.length() > 0) {
                    sb.append(" AND ").append(addMasSql);
                    for (Object obj : masFeedBackParameters) {
                        feedBackParameters.add(obj);
                    }
                }
                if (addStkSql != null && addStkSql.length() > 0) {
                    sb.append(" AND ").append(addStkSql);
                    for (Object obj : stkFeedBackParameters) {
                        feedBackParameters.add(obj);
                    }
                }
                sb.append(" ORDER BY A.STK_ID ASC");
            }
            return sb.toString();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Reached only after an exception; doSearch then hands this empty string to the table
        // model as the query.
        return "";
    }

    /**
     * Marks the dialog as confirmed and closes it; showDialog then reports CANCELLED as "N".
     */
    private void doOK() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Used by Escape and the window close button; sets the flag that showDialog reports as "Y".
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(BarcodeprnTransferFromStoreView.class);
    // ----------------------- Instance Field Declarations ----------------------------
    private final ResourceBundle bundle = ResourceBundle
            .getBundle("barcodeprn", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final AbstractAction transferAction;
    private final ApplicationHome applicationHome;
    private static final String EMPTY = "";
    /**
     * Holds the criteria defined by pdlySearchBlock; getQuerySQL reads its current items on every
     * search.
     */
    private final CriteriaPM filterCriteriaPM;
    private final CriteriaView filterCriteriaView;
    /**
     * Chooses the balance source and which location fields apply: "ENQBIN" reads warehouse bins,
     * any other value reads store balances.
     */
    private final String srcCode;

    // ----------------------- Instance Variable Declarations -------------------------
    private Block pdlySearchBlock;
    /**
     * Bound to storeTable; stays null if its construction fails in the constructor.
     */
    private EpbCTblModel storeTableModel;
    private final AbstractAction searchAction;
    /**
     * Starts true so any close that does not pass through doOK or doTransfer counts as a cancel.
     */
    private boolean cancelled = true;

    /**
     * Creates new form BarcodeprnTransferFromStoreView.
     */
    public BarcodeprnTransferFromStoreView(ApplicationHome applicationHome, Properties appProperties, Properties uiProperties, final String srcCode) {
        // Order matters here: srcCode and applicationHome are set before createSearchBlock reads
        // them, initComponents runs before the table model and toolbar that need storeTable and
        // storeCTblToolBar, the criteria view exists before postInit places it, and setUI runs
        // last so a saved divider wins over the generated default.
        this.applicationHome = applicationHome;
        this.srcCode = srcCode;
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(final ActionEvent event) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(final ActionEvent event) {
                doCancel();
            }
        };
        this.searchAction = new AbstractAction(bundle.getString("ACTION_SEARCH"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16.png"))) {
            public void actionPerformed(final ActionEvent actEvent) {
                doSearch();
            }
        };
        this.transferAction = new AbstractAction(bundle.getString("ACTION_TRANSFER")) {
            public void actionPerformed(final ActionEvent event) {
                doTransfer();
            }
        };
        initComponents();
        pdlySearchBlock = createSearchBlock();
        filterCriteriaPM = new CriteriaPM(pdlySearchBlock.getCriteria(), appProperties);
        // The listener only prints a marker; criteria changes take effect when the next search
        // reads them.
        filterCriteriaPM.addPropertyChangeListener(this);
        filterCriteriaView = new CriteriaView(filterCriteriaPM);
        filterCriteriaPM.requestGenericSearch(false);
        filterCriteriaView.setSwitchingSearchStyleVisible(false);

        try {
            // Only trnQty is editable, so the user sets a transfer quantity per row while the
            // other columns show query results.
            this.storeTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), this.storeTable, BarcodeprnStore.class, appProperties, uiProperties, false, true);
            this.storeTableModel.registeredEditableColumns(new String[]{"trnQty"});
        } catch (Throwable thrl) {
            // Failure is only logged; construction goes on and the dialog still opens.
            LOG.error("Failed to init EpbCTblModel", thrl);
        }

        storeCTblToolBar.registerEpbCTblModel(storeTableModel);
        // Adds the transfer button to the table toolbar, the only path to doTransfer.
        storeCTblToolBar.addLeftToolbarFunction(transferAction);
        postInit();
        setUI();
    }

    /**
     * True unless doOK or doTransfer ran; lets callers that hold the view directly read the
     * result.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        mainPanel = new JPanel();
        searchMainSplitPane = new JSplitPane();
        searchPanel = new JPanel();
        // Placeholder that postInit replaces with the criteria view.
        searchViewPlaceHolder = new JLabel();
        filterPanel = new JPanel();
        leftPanel = new JPanel();
        storeTabbedPane = new JTabbedPane();
        storePanel = new JPanel();
        storeCTblToolBar = new EpbCTblToolBar();
        storeScrollPane = new JScrollPane();
        storeTable = new JTable();

        mainPanel.setOpaque(false);
        mainPanel.setPreferredSize(new Dimension(800, 650));

        searchMainSplitPane.setBorder(null);
        // Default divider position; setUI overrides it when a saved value exists.
        searchMainSplitPane.setDividerLocation(100);
        searchMainSplitPane.setDividerSize(2);
        searchMainSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        searchMainSplitPane.setOpaque(false);
        searchMainSplitPane.setPreferredSize(new Dimension(800, 650));

        searchPanel.setPreferredSize(new Dimension(800, 295));

        searchViewPlaceHolder.setHorizontalAlignment(SwingConstants.CENTER);
        searchViewPlaceHolder.setText("SEARCH VIEW PLACE HOLDER");

        GroupLayout searchPanelLayout = new GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        searchPanelLayout.setHorizontalGroup(
            searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 800, Short.MAX_VALUE)
            .addGroup(searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(searchPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(searchViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        searchPanelLayout.setVerticalGroup(
            searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
            .addGroup(searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(searchPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(searchViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        searchMainSplitPane.setTopComponent(searchPanel);

        filterPanel.setOpaque(false);

        leftPanel.setOpaque(false);
        leftPanel.setPreferredSize(new Dimension(800, 295));

        // customizeUI later replaces this font with the look-and-feel tab font.
        storeTabbedPane.setFont(new Font("SansSerif", 1, 12));

        storePanel.setPreferredSize(new Dimension(800, 295));

        storeScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        storeScrollPane.setOpaque(false);

        storeTable.setFont(new Font("Microsoft YaHei", 0, 14));
        storeScrollPane.setViewportView(storeTable);

        GroupLayout storePanelLayout = new GroupLayout(storePanel);
        storePanel.setLayout(storePanelLayout);
        storePanelLayout.setHorizontalGroup(
            storePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 795, Short.MAX_VALUE)
            .addGroup(storePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(storePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(storePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(storeCTblToolBar, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
                        .addComponent(storeScrollPane, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        storePanelLayout.setVerticalGroup(
            storePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 516, Short.MAX_VALUE)
            .addGroup(storePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(storePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(storeCTblToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(storeScrollPane, GroupLayout.DEFAULT_SIZE, 491, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // Generated title; customizeUI swaps in the localized STRING_STORE text.
        storeTabbedPane.addTab("Store", storePanel);

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(storeTabbedPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(storeTabbedPane, GroupLayout.DEFAULT_SIZE, 548, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        storeTabbedPane.getAccessibleContext().setAccessibleName("Store");

        GroupLayout filterPanelLayout = new GroupLayout(filterPanel);
        filterPanel.setLayout(filterPanelLayout);
        filterPanelLayout.setHorizontalGroup(
            filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(filterPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        filterPanelLayout.setVerticalGroup(
            filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(filterPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, 548, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Search criteria sit above and the results tab below in the vertical split.
        searchMainSplitPane.setBottomComponent(filterPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(searchMainSplitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(searchMainSplitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents

    /**
     * Registered on filterCriteriaPM in the constructor, but only prints a marker.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        System.out.println("****propertyChange****");
    }

    /**
     * Prints a marker only; nothing in this class registers it as a table model listener.
     */
    public void tableChanged(TableModelEvent e) {
        System.out.println("****tableChanged****");
    }
    public JPanel filterPanel;
    private JPanel leftPanel;
    private JPanel mainPanel;
    private JSplitPane searchMainSplitPane;
    private JPanel searchPanel;
    private JLabel searchViewPlaceHolder;
    /**
     * The table's toolbar; doSearch disables it while a query runs and it carries the transfer
     * button.
     */
    private EpbCTblToolBar storeCTblToolBar;
    private JPanel storePanel;
    private JScrollPane storeScrollPane;
    private JTabbedPane storeTabbedPane;
    private JTable storeTable;
    // End of variables declaration//GEN-END:variables
}
