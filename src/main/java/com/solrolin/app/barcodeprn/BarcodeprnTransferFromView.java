/*
 * Shows a modal dialog in which the user filters source-document lines, picks rows and then either
 * transfers them or cancels. The constructor builds the actions, the Swing layout, a criteria
 * model and view from a search Block, and a table model on the result table. postInit then binds
 * Enter and Escape, installs the criteria view and preloads a "docDate >= today" criterion. Each
 * search runs on its own thread: getQuerySQL splits the current criteria into line-table (a.) and
 * master-table (b.) clauses, picks a SELECT by srcCode and hands the SQL and its bind values to
 * the table model. showDialog returns once the modal dialog closes, giving a CANCELLED flag and
 * appending the selected rows to the caller's list; the split-pane divider position is saved and
 * restored per user under "BARCODEPRN".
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
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.app.barcodeprn.beans.BarcodeprnEnqdoc;
import com.solrolin.app.barcodeprn.beans.BarcodeprnEnqdocSearch;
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
 * Registered as a PropertyChangeListener on filterCriteriaPM in the constructor, so it receives
 * that model's change events.
 */
public class BarcodeprnTransferFromView extends View implements PropertyChangeListener {
    private static final Log LOG = LogFactory.getLog(BarcodeprnTransferFromView.class);
    /**
     * Loaded per instance for the action labels and tab title; the static showDialog loads the
     * same bundle again for the dialog title, because no instance field is reachable there.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final AbstractAction transferAction;
    private final ApplicationHome applicationHome;
    private static final String EMPTY = "";
    private final CriteriaPM filterCriteriaPM;
    private final CriteriaView filterCriteriaView;
    /**
     * Chooses which SELECT getQuerySQL builds, and is shown after the transfer label in the dialog
     * title.
     */
    private final String srcCode;

    //~ Instance Fields ========================================================
    private Block pdlySearchBlock;
    /**
     * Created inside the constructor's try block; if construction throws, the error is only logged
     * and the field keeps its null value.
     */
    private EpbCTblModel enqdocTableModel;
    private final AbstractAction searchAction;
    /**
     * Starts true, so any close path that skips doOK and doTransfer reports the dialog as
     * cancelled.
     */
    private boolean cancelled = true;
    private EpbCTblToolBar enqdocCTblToolBar;
    private JPanel enqdocPanel;
    private JScrollPane enqdocScrollPane;
    private JTabbedPane enqdocTabbedPane;
    private JTable enqdocTable;
    public JPanel filterPanel;
    private JPanel leftPanel;
    private JPanel mainPanel;
    /**
     * Top holds the criteria view and bottom holds the result table; its divider location is the
     * one UI value persisted by persistUI and restored by setUI.
     */
    private JSplitPane searchMainSplitPane;
    private JPanel searchPanel;
    /**
     * Temporary label that postInit swaps for filterCriteriaView inside searchPanel's GroupLayout.
     */
    private JLabel searchViewPlaceHolder;

    //~ Constructors ===========================================================

    public BarcodeprnTransferFromView(
            final ApplicationHome applicationHome, Properties appProperties,
            Properties uiProperties, String srcCode) {
        this.applicationHome = applicationHome;
        this.srcCode = srcCode;
        // Bound to the Enter key in postInit; sets cancelled to false before closing.
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        // Bound to the Escape key in postInit.
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // Given to filterCriteriaView in postInit, so the criteria view's search button starts
        // doSearch.
        searchAction = new AbstractAction(bundle.getString("ACTION_SEARCH"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16.png"))) {

            public void actionPerformed(ActionEvent e) {
                doSearch();
            }
        };
        // Placed on the result table's toolbar; it has the same effect as OK.
        this.transferAction = new AbstractAction(bundle.getString("ACTION_TRANSFER")) {

            public void actionPerformed(ActionEvent e) {
                doTransfer();
            }
        };

        // Must run first, because the table model, the toolbar registration and postInit all use
        // components created here, such as enqdocTable and enqdocCTblToolBar.
        initComponents();
        pdlySearchBlock = createSearchBlock();
        // The criteria model works on the Block's criteria with appProperties, and this view
        // listens to its changes.
        this.filterCriteriaPM = new CriteriaPM(pdlySearchBlock.getCriteria(), appProperties);
        this.filterCriteriaPM.addPropertyChangeListener(this);
        this.filterCriteriaView = new CriteriaView(filterCriteriaPM);
        this.filterCriteriaPM.requestGenericSearch(false);
        this.filterCriteriaView.setSwitchingSearchStyleVisible(false);
        try {
            // Binds the model to enqdocTable, with one BarcodeprnEnqdoc bean per row; the columns
            // must match the aliases produced by getQuerySQL.
            this.enqdocTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), enqdocTable, BarcodeprnEnqdoc.class, appProperties, uiProperties, false, true);
            // Links the statusFlg and lineType columns to the named table and column pairs
            // ENQDOC.STATUS_FLG and STKMAS.LINE_TYPE.
            this.enqdocTableModel.registeredConstant("statusFlg", "ENQDOC", "STATUS_FLG");
            this.enqdocTableModel.registeredConstant("lineType", "STKMAS", "LINE_TYPE");
            // Only trnQty can be edited. Its starting value comes from the SQL: 0.00 for SPBSTK,
            // PICK_QTY for PICKLIST and STK_QTY for every other source.
            this.enqdocTableModel.registeredEditableColumns(new String[]{"trnQty"});
        } catch (Throwable thrl) {
            LOG.error("Failed to init EpbCTblModel", thrl);
        }

        // Registers the table model on the toolbar and adds the transfer button to the toolbar's
        // left side.
        this.enqdocCTblToolBar.registerEpbCTblModel(enqdocTableModel);
        this.enqdocCTblToolBar.addLeftToolbarFunction(transferAction);

        // postInit needs filterCriteriaView, so it runs after the criteria objects exist. setUI
        // runs last so a saved divider location overrides the default of 100 set in
        // initComponents.
        postInit();
        setUI();

    }

    //~ Methods ================================================================
    public boolean isCancelled() {
        // Read by showDialog after the modal dialog returns. Only doOK and doTransfer set it to
        // false.
        return cancelled;
    }

    @Override
    public void cleanup() {
        // Saves the table model's own properties, then the divider location via persistUI.
        enqdocTableModel.persistTableProperties();
        persistUI();
    }

    //~ Static Methods =========================================================
    public static Map<String, String> showDialog(ApplicationHome applicationHome, Properties appProperties, Properties uiProperties, final String srcCode, List<Object> feedbackList) {
        // The dialog title is the bundle's transfer label, two spaces, then srcCode.
        final BarcodeprnTransferFromView view = new BarcodeprnTransferFromView(applicationHome, appProperties, uiProperties, srcCode);
        ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
        String title = bundle.getString("ACTION_TRANSFER") + "  " + srcCode;
        // A modal dialog with no owner frame; the setVisible(true) call below does not return
        // until the dialog is closed.
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // Closing the window does nothing by itself. The listener routes it to doCancel, so
        // cancelled becomes true and the same cleanup runs as for Escape.
        dialog.setDefaultCloseOperation(javax.swing.JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        // A null argument centers the dialog on the screen.
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        // The returned map always holds exactly one key, CANCELLED, with the value "Y" or "N".
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.put("CANCELLED", (view.isCancelled() ? "Y" : "N"));
        // The selected rows are appended whatever the value of CANCELLED, so callers must check
        // the flag before using feedbackList.
        feedbackList.addAll(view.enqdocTableModel.getSelectedList());
        return mapping;
    }

    //~ Methods ================================================================
    private void persistUI() {
        //save current values
        final int mainSplitPaneDividerLocation = searchMainSplitPane.getDividerLocation();
        // Stores the divider position as text under "searchMainSplitPane.DividerLocation" for
        // module "BARCODEPRN" and the current user. setUI reads back the same key.
        Properties uiProperties = new Properties();
        uiProperties.setProperty("searchMainSplitPane.DividerLocation", mainSplitPaneDividerLocation + "");
        EpbCtblCommonUtility.persistProperties("BARCODEPRN", this.applicationHome.getUserId(), uiProperties);
    }

    private void setUI() {
        try {
            // If the saved value is missing or empty, the divider keeps its default. A value that
            // is not a number makes parseInt throw, and the catch below only logs it.
            Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("BARCODEPRN", this.applicationHome.getUserId());
            String mainLocation = uiProperties.getProperty("searchMainSplitPane.DividerLocation");

            uiProperties.clear();
            if (mainLocation != null && mainLocation.length() != 0) {
                int dividerLocation = Integer.parseInt(mainLocation);
                searchMainSplitPane.setDividerLocation(dividerLocation);
            }
        } catch (Throwable thrl) {
            LOG.error(thrl);
        }
    }

    private void postInit() {
        // Enter runs okAction and Escape runs cancelAction through this view's input and action
        // maps.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        customizeUI();
        setupTriggers();
        filterCriteriaView.setSearchAction(searchAction);
        ((GroupLayout) searchPanel.getLayout()).replace(searchViewPlaceHolder, filterCriteriaView);
        // The preloaded criterion makes the first search show only documents dated today or later.
        // In getQuerySQL, "docDate" is not one of the four line fields, so it becomes "b.docDate"
        // on the master table.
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
     * Runs after initComponents and overrides two of its settings: the tab title "Enqdoc" and the
     * bold SansSerif 12 tab font.
     */
    private void customizeUI() {
        try {
            //turn back the color
            final Color color = new Color(242, 246, 252);
            // The panel gets a fixed RGB background.
            enqdocPanel.setBackground(color);

            enqdocTabbedPane.setTitleAt(0, bundle.getString("STRING_ENQDOC"));
            enqdocTabbedPane.setFont((Font) UIManager.getDefaults().get("TabbedPane.font"));

        } catch (Throwable throwable) {
            // Any failure is logged and shown to the user; construction of the view continues.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private Block createSearchBlock() {
        // The criteria fields come from BarcodeprnEnqdocSearch. stkId and pluId get lookup lists,
        // and the transform supports are registered for stock name, line type and status flag.
        Block block = new Block(BarcodeprnEnqdocSearch.class, null);
        // Adds applicationHome as a value context for the Block.
        block.addValueContext(applicationHome);
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMAS());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    private void doTransfer() {
        // Same effect as doOK: the flag is cleared first because showDialog reads it once the
        // dialog has closed.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doSearch() {
        // Each click starts a new thread. The model is cleared and the toolbar is disabled before
        // the query. The finally block enables the toolbar again even when building the SQL or
        // running the query throws.
        Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    enqdocTableModel.cleanup();
                    enqdocCTblToolBar.resetEnablements(false);
                    List<Object> feedBackParameters = new ArrayList<Object>();
                    // getQuerySQL fills feedBackParameters in placeholder order, so the array
                    // passed to query lines up with the "?" marks in the SQL.
                    final String sql = getQuerySQL(feedBackParameters);
                    LOG.info("SQL:" + sql);
                    enqdocTableModel.query(sql, feedBackParameters.toArray());
                } finally {
                    enqdocCTblToolBar.resetEnablements(true);
                }
            }
        });
        thread.start();
    }

    /**
     * @param feedBackParameters receives the bind values for the returned SQL
     * @return the query SQL for the current source code and criteria
     */
    private String getQuerySQL(final List<Object> feedBackParameters) {

        try {
            // Copies each current criterion under a table-qualified name. For example, stkId
            // becomes "a.stkId" in the line set and docDate becomes "b.docDate" in the master set.
            // New items are built, so the criteria model's own items keep their original names.
            Set<CriteriaItem> lineFilterCriteriaSet = new HashSet<CriteriaItem>();
            Set<CriteriaItem> masFilterCriteriaSet = new HashSet<CriteriaItem>();
            for (CriteriaItem ct : this.filterCriteriaPM.getCurrentCriteriaItems()) {

                // item fields filter on the line table (a), all others on the master table (b)
                if ("stkId".equals(ct.getFieldName())
                        || "pluId".equals(ct.getFieldName())
                        || "lineType".equals(ct.getFieldName())
                        || "model".equals(ct.getFieldName())) {
                    
                    CriteriaItem xct = new CriteriaItem("a." + ct.getFieldName(), ct.getType());
                    xct.setDisplayName(ct.getDisplayName());
                    xct.setKeyWord(ct.getKeyWord());
                    xct.setValue(ct.getValue());
                    // The multi-value list is copied only when it exists and is not empty;
                    // otherwise the copy carries only the single value.
                    if (ct.getValuesCopy() != null && ct.getValuesCopy().length > 0) {
                        xct.addValues(Arrays.asList(ct.getValuesCopy()));
                    }
                    lineFilterCriteriaSet.add(xct);                    
                } else {
                    CriteriaItem xct = new CriteriaItem("b." + ct.getFieldName(), ct.getType());
                    xct.setDisplayName(ct.getDisplayName());
                    xct.setKeyWord(ct.getKeyWord());
                    xct.setValue(ct.getValue());
                    if (ct.getValuesCopy() != null && ct.getValuesCopy().length > 0) {
                        xct.addValues(Arrays.asList(ct.getValuesCopy()));
                    }
                    masFilterCriteriaSet.add(xct);                    
                    
                }
            }
            List<Object> lineFeedBackParameters = new ArrayList<Object>();
            // Each set is turned into its own AND-joined clause with its own bind list. This keeps
            // the line and master values apart until they are appended in the order their clauses
            // appear.
            String addLineSql = SQLUtility.toClauseWithAnds(lineFilterCriteriaSet.toArray(new CriteriaItem[0]), lineFeedBackParameters);
            System.out.println("addLineSql:" + addLineSql);
            
            List<Object> masFeedBackParameters = new ArrayList<Object>();
            String addMasSql = SQLUtility.toClauseWithAnds(masFilterCriteriaSet.toArray(new CriteriaItem[0]), masFeedBackParameters);
            System.out.println("addMasSql:" + addMasSql);
            
            
            // All three SELECT shapes produce the same column aliases in the same order, so one
            // BarcodeprnEnqdoc row bean fits any source.
            StringBuilder sb = new StringBuilder();

            // SPBSTK joins its item and master tables with STKMAS for line type, name and model.
            // The quantities are fixed: STK_QTY 1.00, TRANS_QTY 1.00 and an editable TRN_QTY of
            // 0.00.
            if ("SPBSTK".equals(srcCode)) {
                sb.append("SELECT B.DOC_ID, A.LINE_NO, NULL AS LINE_REF, C.LINE_TYPE, A.PLU_ID, A.STK_ID,");
                sb.append("C.NAME, C.MODEL, 1.00 AS STK_QTY, 1.00 AS TRANS_QTY, 0.00 AS TRN_QTY,");
                sb.append("NULL AS DUE_DATE, ");
                sb.append("A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, ");
                sb.append("NULL AS BATCH_ID1, NULL AS BATCH_ID2, NULL AS BATCH_ID3, NULL AS BATCH_ID4, NULL AS SRN_ID, ");
                sb.append("B.REC_KEY AS REC_KEY, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5,");
                sb.append("NULL AS STORE_ID, A.REC_KEY AS TRN_LINE_REC_KEY, A.UOM, A.UOM_ID, 1.00 AS UOM_QTY, A.RATIO AS UOM_RATIO ");
                sb.append("FROM SALEPB_ITEM A, SALEPB_MAS B, STKMAS C ");
                sb.append("WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = C.STK_ID ");
                // The line clause always comes before the master clause, and its bind values are
                // added first. That matches the order of the "?" placeholders in the finished SQL.
                if (addLineSql != null && addLineSql.length() > 0) {
                    sb.append(" AND ").append(addLineSql);
                    for (Object obj : lineFeedBackParameters) {
                        feedBackParameters.add(obj);
                    }
                }
                if (addMasSql != null && addMasSql.length() > 0) {
                    sb.append(" AND ").append(addMasSql);
                    for (Object obj : masFeedBackParameters) {
                        feedBackParameters.add(obj);
                    }
                }
                // Rows are ordered by the master document's date, then its id, then the line
                // number. ASC applies only to LINE_NO, and the first two keys use the default
                // ascending order anyway.
                sb.append(" ORDER BY B.DOC_DATE, B.DOC_ID, A.LINE_NO ASC");
                
            } else if ("PICKLIST".equals(srcCode)) {
                // PICKLIST takes its prices from STKMAS retail columns, and both TRANS_QTY and the
                // editable TRN_QTY start at PICK_QTY.
                sb.append("SELECT B.DOC_ID, A.LINE_NO, NULL AS LINE_REF, C.LINE_TYPE, A.PLU_ID, A.STK_ID,");
                sb.append("C.NAME, C.MODEL, A.STK_QTY AS STK_QTY, A.PICK_QTY AS TRANS_QTY, A.PICK_QTY AS TRN_QTY,");
                sb.append("NULL AS DUE_DATE, ");
                sb.append("C.RETAIL_LIST_PRICE AS LIST_PRICE, C.RETAIL_DISC_CHR AS DISC_CHR, C.RETAIL_DISC_NUM AS DISC_NUM, C.RETAIL_NET_PRICE AS NET_PRICE, ");
                sb.append("NULL AS BATCH_ID1, NULL AS BATCH_ID2, NULL AS BATCH_ID3, NULL AS BATCH_ID4, NULL AS SRN_ID, ");
                sb.append("B.REC_KEY AS REC_KEY, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5,");
                sb.append("NULL AS STORE_ID, A.REC_KEY AS TRN_LINE_REC_KEY, A.UOM, A.UOM_ID, 1.00 AS UOM_QTY, A.UOM_RATIO ");
                sb.append("FROM PICKLINE A, PICKMAS B, STKMAS C ");
                // Lines with STK_QTY of zero or less are left out for this source only.
                sb.append("WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = C.STK_ID AND A.STK_QTY > 0 ");
                if (addLineSql != null && addLineSql.length() > 0) {
                    sb.append(" AND ").append(addLineSql);
                    for (Object obj : lineFeedBackParameters) {
                        feedBackParameters.add(obj);
                    }
                }
                if (addMasSql != null && addMasSql.length() > 0) {
                    sb.append(" AND ").append(addMasSql);
                    for (Object obj : masFeedBackParameters) {
                        feedBackParameters.add(obj);
                    }
                }
                sb.append(" ORDER BY B.DOC_DATE, B.DOC_ID, A.LINE_NO ASC");
                
            } else {
                // Every other srcCode reads name, model and quantities directly from the line
                // table A, without joining STKMAS.
                sb.append("SELECT B.DOC_ID, A.LINE_NO, A.LINE_REF, A.LINE_TYPE, A.PLU_ID, A.STK_ID,");
                sb.append("A.NAME, A.MODEL, A.STK_QTY, A.STK_QTY AS TRANS_QTY, A.STK_QTY AS TRN_QTY,");
                // DUE_DATE is NULL for JOB, FGR, SS, SQC, INVTRNT and INVTRN. INVTRNR and INVTRNI
                // use the line DLY_DATE and fall back to the master's. Any other code, for example
                // PO, gets NVL(A.EXP_DLY_DATE, B.DLY_DATE).
                sb.append(("JOB".equals(srcCode) || "FGR".equals(srcCode) || "SS".equals(srcCode) || "SQC".equals(srcCode) || "INVTRNT".equals(srcCode) || "INVTRN".equals(srcCode)) ?
                    "NULL AS DUE_DATE, " :
                    (("INVTRNR".equals(srcCode) || "INVTRNI".equals(srcCode)) ? "NVL(A.DLY_DATE, B.DLY_DATE) AS DUE_DATE," : "NVL(A.EXP_DLY_DATE, B.DLY_DATE) AS DUE_DATE, ")
                    );

                // JOB, FGR and SQC get zero prices and a NULL discount code. All other codes take
                // the price columns from the line.
                sb.append((("JOB".equals(srcCode) || "FGR".equals(srcCode) || "SQC".equals(srcCode)) ? "0 AS LIST_PRICE, NULL AS DISC_CHR, 0 AS DISC_NUM, 0 AS NET_PRICE, " : "A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, "));

                sb.append("A.BATCH_ID1, A.BATCH_ID2, A.BATCH_ID3, A.BATCH_ID4, A.SRN_ID, ");
                sb.append("B.REC_KEY AS REC_KEY, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5,");
                // This fragment has no trailing comma, so the next append starts with one. The
                // four INVTRN codes get a NULL STORE_ID.
                sb.append(("INVTRNR".equals(srcCode) || "INVTRN".equals(srcCode) || "INVTRNI".equals(srcCode) || "INVTRNT".equals(srcCode)) ? "NULL AS STORE_ID " : "A.STORE_ID ");
                sb.append(", A.REC_KEY AS TRN_LINE_REC_KEY, A.UOM, A.UOM_ID, A.UOM_QTY, A.UOM_RATIO ");
                // The line and master table pair is picked by srcCode; for example, INVIN gives
                // INVINLINE and INVINMAS, and JOB gives JOBINLINE and JOBMAS. Any code not listed
                // falls through to SOLINE and SOMAS, the same as SO.
                sb.append(("GR".equals(srcCode) ? "FROM GRLINE A, GRMAS B " : ("PO".equals(srcCode) ? "FROM POLINE A, POMAS B " : ("SO".equals(srcCode) ? "FROM SOLINE A, SOMAS B " : ("INVTRNI".equals(srcCode) ? "FROM INVTRNILINE A, INVTRNIMAS B " : ("INVTRNT".equals(srcCode) ? "FROM INVTRNTLINE A, INVTRNTMAS B " : ("INVTRNR".equals(srcCode) ? "FROM INVTRNRLINE A, INVTRNRMAS B " : ("INVTRN".equals(srcCode) ? "FROM INVTRNLINE A, INVTRNMAS B " : ("INVIN".equals(srcCode) ? "FROM INVINLINE A, INVINMAS B " : ("INVOUT".equals(srcCode) ? "FROM INVOUTLINE A, INVOUTMAS B " : ("SS".equals(srcCode) ? "FROM SSLINE A, SSMAS B " : ("SQC".equals(srcCode) ? "FROM SQCLINE A, SQCMAS B " : ("FGR".equals(srcCode) ? "FROM FGRLINE A, FGRMAS B " : ("JOB".equals(srcCode) ? "FROM JOBINLINE A, JOBMAS B " : ("PICKLIST".equals(srcCode) ? "FROM PICKLINE A, PICKMAS B " : "FROM SOLINE A, SOMAS B ")))))))))))))));
                // Only the master join is fixed here. The criteria clauses below add the filters,
                // with the same ordering of bind values as in the other branches.
                sb.append("WHERE A.MAS_REC_KEY = B.REC_KEY ");
                if (addLineSql != null && addLineSql.length() > 0) {
                    sb.append(" AND ").append(addLineSql);
                    for (Object obj : lineFeedBackParameters) {
                        feedBackParameters.add(obj);
                    }
                }
                if (addMasSql != null && addMasSql.length() > 0) {
                    sb.append(" AND ").append(addMasSql);
                    for (Object obj : masFeedBackParameters) {
                        feedBackParameters.add(obj);
                    }
                }
                sb.append(" ORDER BY B.DOC_DATE, B.DOC_ID, A.LINE_NO ASC");
                
            }
            return sb.toString();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }

    }

    private void doOK() {
        // The flag must be set before disposal, because showDialog reads it once the modal dialog
        // returns.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // Also reached when the window is closed, through the listener added in showDialog.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds this hierarchy: this, then mainPanel, then a vertical split pane. Its top is
        // searchPanel, holding the placeholder and later the criteria view. Its bottom is
        // filterPanel, then leftPanel, then a tab holding enqdocPanel with the toolbar above the
        // scrolled table.
        mainPanel = new JPanel();
        searchMainSplitPane = new JSplitPane();
        searchPanel = new JPanel();
        searchViewPlaceHolder = new JLabel();
        filterPanel = new JPanel();
        leftPanel = new JPanel();
        enqdocTabbedPane = new JTabbedPane();
        enqdocPanel = new JPanel();
        enqdocCTblToolBar = new EpbCTblToolBar();
        enqdocScrollPane = new JScrollPane();
        enqdocTable = new JTable();

        mainPanel.setOpaque(false);
        mainPanel.setPreferredSize(new Dimension(800, 650));

        searchMainSplitPane.setBorder(null);
        // The default divider position of 100 pixels applies only until setUI restores a saved
        // value.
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

        // customizeUI replaces this font with the look-and-feel's tabbed-pane font.
        enqdocTabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        enqdocPanel.setPreferredSize(new Dimension(800, 295));

        enqdocScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        enqdocScrollPane.setOpaque(false);

        // The result table uses this named font at size 14.
        enqdocTable.setFont(new Font("Microsoft YaHei", 0, 14)); // NOI18N
        enqdocScrollPane.setViewportView(enqdocTable);

        GroupLayout enqdocPanelLayout = new GroupLayout(enqdocPanel);
        enqdocPanel.setLayout(enqdocPanelLayout);
        enqdocPanelLayout.setHorizontalGroup(
            enqdocPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 795, Short.MAX_VALUE)
            .addGroup(enqdocPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(enqdocPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(enqdocPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(enqdocCTblToolBar, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
                        .addComponent(enqdocScrollPane, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        enqdocPanelLayout.setVerticalGroup(
            enqdocPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 516, Short.MAX_VALUE)
            .addGroup(enqdocPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(enqdocPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(enqdocCTblToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(enqdocScrollPane, GroupLayout.DEFAULT_SIZE, 491, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // customizeUI replaces this tab title with the bundle's STRING_ENQDOC text.
        enqdocTabbedPane.addTab("Enqdoc", enqdocPanel);

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(enqdocTabbedPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(enqdocTabbedPane, GroupLayout.DEFAULT_SIZE, 548, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The accessible name stays "Enqdoc" after customizeUI changes the visible tab title.
        enqdocTabbedPane.getAccessibleContext().setAccessibleName("Enqdoc");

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

        // filterPanel, which holds the result table tab, fills the lower part of the split pane.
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
    }

    /**
     * Receives filterCriteriaPM change events and only prints a marker line to standard output.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        System.out.println("****propertyChange****");
    }

    /**
     * Only prints a marker line to standard output.
     */
    public void tableChanged(TableModelEvent e) {
        System.out.println("****tableChanged****");
    }
}
