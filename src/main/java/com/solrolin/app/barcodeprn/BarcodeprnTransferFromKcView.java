/*
 * Shows a modal dialog where the user filters rows of the ENQKCX table, runs a search and picks
 * rows from the result table, then confirms or cancels. showDialog builds the view and blocks on
 * the dialog until it is disposed. It then reports the outcome as "Y" or "N" under "CANCELLED" and
 * appends the table model's selected rows to the caller's list. The search criteria come from a
 * Block over BarcodeprnEnqkcSearch through a CriteriaPM and CriteriaView. doSearch turns them into
 * parameterised SQL, always scoped to the organisation id, and runs the query on a new thread. The
 * split-pane divider position is saved per user on cleanup and restored when the view is built.
 */
package com.solrolin.app.barcodeprn;

import com.bririren.beans.Enqkcx;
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
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.app.barcodeprn.beans.BarcodeprnEnqkcSearch;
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

public class BarcodeprnTransferFromKcView extends View implements PropertyChangeListener {

    /**
     * Saves the result table's column settings through the table model first, then the split-pane
     * divider position through persistUI.
     */
    @Override
    public void cleanup() {
        enqkcTableModel.persistTableProperties();
        persistUI();
    }

    /**
     * Builds a fresh view for each call and waits until the dialog closes. The returned map holds
     * only the "CANCELLED" flag, and the chosen rows go into feedbackList, so the caller must pass
     * a non-null list that accepts additions.
     */
    public static Map<String, String> showDialog(ApplicationHome applicationHome, Properties appProperties,
            Properties uiProperties, String srcCode, List<Object> feedbackList) {
        final BarcodeprnTransferFromKcView view = new BarcodeprnTransferFromKcView(applicationHome, appProperties, uiProperties);
        ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
        // The title is the transfer action's label followed by two spaces and srcCode; for srcCode
        // "ABC" it reads as that label, two spaces, then "ABC".
        String title = bundle.getString("ACTION_TRANSFER") + "  " + srcCode;
        JDialog dialog = new JDialog((Frame) null, title, true);
        // The window's close button does not dispose the dialog directly. It is routed to
        // doCancel, so closing by the frame sets the cancelled flag just as Escape does.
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
        // The dialog is modal, so this call returns only after one of doOK, doTransfer or doCancel
        // has disposed the container; the reads below see the state at that moment.
        dialog.setVisible(true);
        Map<String, String> mapping = new HashMap<String, String>();
        // cancelled starts as true, so "Y" is reported unless doOK or doTransfer ran.
        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        // Selected rows are appended whether or not the dialog was cancelled, so callers should
        // check "CANCELLED" before using them.
        feedbackList.addAll(view.enqkcTableModel.getSelectedList());
        return mapping;
    }

    /**
     * Writes only the divider location, under the key that setUI reads back, into the properties
     * stored for the "BARCODEPRN" code and the current user id.
     */
    private void persistUI() {
        int kcSearchMainSplitPaneDividerLocation = kcSearchMainSplitPane.getDividerLocation();
        Properties uiProperties = new Properties();
        uiProperties.setProperty("kcSearchMainSplitPane.DividerLocation", kcSearchMainSplitPaneDividerLocation + "");
        EpbCtblCommonUtility.persistProperties("BARCODEPRN", applicationHome.getUserId(), uiProperties);
    }

    /**
     * Restores the divider saved by persistUI. When the key is missing or empty, the initial
     * location of 100 set in initComponents stays. A stored "240" moves the divider to 240 pixels.
     * A non-numeric value makes parseInt throw, and that is only logged, leaving the layout as
     * built.
     */
    private void setUI() {
        try {
            Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("BARCODEPRN", this.applicationHome.getUserId());
            String kcSearchMainSplitPaneDividerLocation = uiProperties.getProperty("kcSearchMainSplitPane.DividerLocation");
            uiProperties.clear();
            if (kcSearchMainSplitPaneDividerLocation == null || kcSearchMainSplitPaneDividerLocation.length() == 0) {
                return;
            }
            final int dividerLocation = Integer.parseInt(kcSearchMainSplitPaneDividerLocation);
            kcSearchMainSplitPane.setDividerLocation(dividerLocation);
        } catch (Throwable thrl) {
            LOG.error(thrl);
        }
    }

    /**
     * Must run after initComponents and after filterCriteriaView exists, because it swaps the
     * criteria view into searchPanel's GroupLayout in place of the placeholder label.
     */
    private void postInit() {
        // Setup shortcut key definitions
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        // Enter in this panel triggers okAction and Escape triggers cancelAction, so the keyboard
        // ends the dialog the same way the actions do.
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        // Apply customized UI-styling
        customizeUI();
        setupTriggers();
        // The criteria view's search control is bound to searchAction before it is placed, so
        // running a search from it calls doSearch.
        filterCriteriaView.setSearchAction(searchAction);
        ((GroupLayout) searchPanel.getLayout()).replace(searchViewPlaceHolder, filterCriteriaView);
        // Pre-load the delivery date criteria with today
        Set<CriteriaItem> preloadCriteriaItems = new HashSet<CriteriaItem>();
        // Builds a Date criterion on "dlyDate" with the "=" keyword and today's date as its value,
        // so the form opens filtered to today's deliveries.
        CriteriaItem dlyDateCriteriaItem = new CriteriaItem("dlyDate",Date.class);
        dlyDateCriteriaItem.setKeyWord("=");
        dlyDateCriteriaItem.setValue(BusinessUtility.today());
        preloadCriteriaItems.add(dlyDateCriteriaItem);
        filterCriteriaPM.requestPreloadCriteriaItems(preloadCriteriaItems);
    }

    private void setupTriggers() {
    }
        
    /**
     * Set extra UI styles to controls.
     */
    private void customizeUI() {
        // Tab index 0 is the only tab added in initComponents, so the title set here replaces the
        // "Enqdoc" text given there. The look-and-feel tab font replaces the bold 12-point font
        // set there. Any failure is logged and shown to the user, and the view keeps its initial
        // styling.
        try {
            Color bgColor = new Color(242, 246, 252);
            enqkcPanel.setBackground(bgColor);
            enqkcTabbedPane.setTitleAt(0, bundle.getString("STRING_ENQKC"));
            enqkcTabbedPane.setFont((Font) UIManager.getDefaults().get("TabbedPane.font"));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The block's criteria become the fields offered by the filter form. Five of the fields get
     * list-of-values lookups, and the status flag gets a constant transform, so criteria on those
     * fields can be picked from lists instead of typed.
     */
    private Block createSearchBlock() {
        Block block = new Block(BarcodeprnEnqkcSearch.class, null);
        block.addValueContext(this.applicationHome);
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("menuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("whpackageId", LOVBeanMarks.WHPACKAGE());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    /**
     * Has the same effect as doOK: it clears the cancelled flag and disposes the container, so
     * showDialog reports "N" and returns the selected rows.
     */
    private void doTransfer() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * The query runs on a newly started thread instead of the thread that fired the action. The
     * table is emptied and the toolbar disabled first. The finally block re-enables the toolbar
     * even when SQL building or the query throws.
     */
    private void doSearch() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    enqkcTableModel.cleanup();
                    enqkcCTblToolBar.resetEnablements(false);
                    List<Object> feedBackParameters = new ArrayList<Object>();
                    // getQuerySQL fills feedBackParameters in the same order as the SQL
                    // placeholders, and the two are passed to the query together.
                    String sql = getQuerySQL(feedBackParameters);
                    LOG.info("SQL:" + sql);
                    enqkcTableModel.query(sql, feedBackParameters.toArray());
                } finally {
                    enqkcCTblToolBar.resetEnablements(true);
                }
            }
        });
        thread.start();
    }

    /**
     * Builds the search statement over ENQKCX. The organisation filter always comes first, and the
     * AND-joined clause from the current criteria comes after it. Parameters are appended to
     * feedBackParameters in placeholder order. If anything throws, the error is logged and shown,
     * and an empty string is returned.
     */
    private String getQuerySQL(List<Object> feedBackParameters) {
        try {
            Set<CriteriaItem> masFilterCriteriaSet = new HashSet<CriteriaItem>();
            CriteriaItem xct;
            // Each current criterion is rebuilt with the same field name, type, display name,
            // keyword and value before clause building.
            for (CriteriaItem ct : filterCriteriaPM.getCurrentCriteriaItems()) {
                xct = new CriteriaItem(ct.getFieldName(), ct.getType());
                xct.setDisplayName(ct.getDisplayName());
                xct.setKeyWord(ct.getKeyWord());
                xct.setValue(ct.getValue());
                // Multi-value lists are copied only when present and non-empty; otherwise the copy
                // carries just the single value.
                if (ct.getValuesCopy() != null && ct.getValuesCopy().length > 0) {
                    xct.addValues(Arrays.asList(ct.getValuesCopy()));
                }
                masFilterCriteriaSet.add(xct);
            }
            List<Object> masFeedBackParameters = new ArrayList<Object>();
            // The clause parameters are gathered in their own list so they can be appended after
            // the organisation id, whose placeholder comes earlier in the statement.
            String addSearchSql = SQLUtility.toClauseWithAnds(masFilterCriteriaSet.toArray(new CriteriaItem[0]), masFeedBackParameters);
            System.out.println("addSearchSql:" + addSearchSql);
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT REC_KEY, ORG_ID, LOC_ID, DOC_ID, JOB_NO, DOC_DATE, STATUS_FLG, USER_ID, EMP_ID, ");
            sb.append("CUST_ID, CUST_NAME, CUST_REF, OUR_REF, DLY_ZONE_ID, DLY_DATE, DLY_TIME, DLYTYPE_ID, TIMESLOT_ID, ");
            sb.append("DADDR_NAME, DADDRESS1, DADDRESS2, DADDRESS3, DADDRESS4, DCITY_ID, DSTATE_ID, DCOUNTRY_ID, DPOSTALCODE, ");
            sb.append("DPHONE, DFAX, DZONE_ID, DATTN_TO, REF1, REF2, REF3, REF4, REMARK, SRC_CODE, SRC_LOC_ID, SRC_REC_KEY, ");
            sb.append("SRC_DOC_ID, SRC_DOC_DATE, CREATE_DATE, CREATE_USER_ID, LASTUPDATE, LASTUPDATE_USER_ID, LINE_REC_KEY, LINE_NO, LINE_REF, ");
            // UOM_QTY and STK_QTY are selected as the constant 1.00 rather than read from the
            // table, so every result row shows one unit.
            sb.append("LINE_TYPE, STK_ID, NAME, MODEL, 1.00 AS UOM_QTY, UOM, LIST_PRICE, WHPACKAGE_ID, MENU_ID, MENU_NAME, MENU_NAME_LANG, UOM_RATIO, ");
            sb.append("1.00 AS STK_QTY, UOM_ID, LINE_REF1, LINE_REF2, LINE_REF3, LINE_REF4, LINE_REMARK, LINE_STATUS_FLG, PREPARE_USER_ID, ");
            sb.append("PREPARE_START_DATE, PREPARE_STOP_DATE, COOK_USER_ID, COOK_START_DATE, COOK_STOP_DATE, PACK_USER_ID, PACK_START_DATE, PACK_STOP_DATE, COMBO_REC_KEY, ");
            sb.append("COMBO_LINE_REC_KEY, SRC_LINE_REC_KEY, ORI_REC_KEY, DESCRIPTION ");
            sb.append("FROM ENQKCX ");
            // The organisation id is added to feedBackParameters right after its placeholder is
            // written, so it is always the first parameter.
            sb.append("WHERE ORG_ID = ? ");
            feedBackParameters.add(applicationHome.getOrgId());
            // Criteria parameters are added only when a clause was appended. With no usable
            // criteria, the statement filters on the organisation alone and carries one parameter.
            if (addSearchSql != null && addSearchSql.length() > 0) {
                sb.append(" AND ").append(addSearchSql);
                for (Object obj : masFeedBackParameters) {
                    feedBackParameters.add(obj);
                }
            }
            // Rows are ordered by document date, then document id, then line number, so the lines
            // of one document stay together in line order.
            sb.append(" ORDER BY DOC_DATE, DOC_ID, LINE_NO ASC");
            return sb.toString();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return EMPTY;
    }

    /**
     * Clears the cancelled flag before disposing, so showDialog reports "N"; Enter triggers this
     * through okAction.
     */
    private void doOK() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Reached from cancelAction (Escape) and from the window close button; it sets the flag that
     * showDialog reports as "Y".
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(BarcodeprnTransferFromKcView.class);
    
    // <editor-fold defaultstate="collapsed" desc=" Constants ">
    private final ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
    // </editor-fold>
    private final Action okAction;
    private final Action cancelAction;
    private final AbstractAction transferAction;
    private final ApplicationHome applicationHome;
    /**
     * Returned by getQuerySQL when building the statement fails.
     */
    static private final String EMPTY = "";
    private final CriteriaPM filterCriteriaPM;
    private final CriteriaView filterCriteriaView;
    /**
     * Created in the constructor; its criteria seed filterCriteriaPM.
     */
    private Block searchBlock;
    /**
     * Bound to enqkcTable with Enqkcx as the row type. It runs the search query, supplies the
     * selected rows to showDialog and saves its settings on cleanup.
     */
    private EpbCTblModel enqkcTableModel;
    private final AbstractAction searchAction;
    /**
     * Starts true, so any close that does not go through doOK or doTransfer counts as cancelled.
     */
    private boolean cancelled = true;
    private EpbCTblToolBar enqkcCTblToolBar;
    private JPanel enqkcPanel;
    private JScrollPane enqkcScrollPane;
    private JTabbedPane enqkcTabbedPane;
    private JTable enqkcTable;
    public JPanel filterPanel;
    /**
     * Vertical split with the search criteria on top and the result table below. Its divider
     * position is the only UI setting that persistUI and setUI save and restore.
     */
    private JSplitPane kcSearchMainSplitPane;
    private JPanel leftPanel;
    private JPanel mainPanel;
    private JPanel searchPanel;
    /**
     * Stands in for the criteria view only until postInit replaces it in searchPanel's layout.
     */
    private JLabel searchViewPlaceHolder;

    /** Creates new form BarcodeprnTransferFromKcView */
    public BarcodeprnTransferFromKcView(ApplicationHome applicationHome, Properties appProperties, Properties uiProperties) {
        // The order of steps matters. The actions are built first because postInit and the toolbar
        // use them. initComponents must create enqkcTable and the toolbar before the table model
        // binds to them. filterCriteriaView must exist before postInit places it. setUI runs last
        // so the restored divider position overrides the initial one.
        this.applicationHome = applicationHome;
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // The search action shows a magnifier icon loaded from the framework's resources on the
        // classpath.
        searchAction = new AbstractAction(bundle.getString("ACTION_SEARCH"), new ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/find16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSearch();
            }
        };
        transferAction = new AbstractAction(bundle.getString("ACTION_TRANSFER")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doTransfer();
            }
        };
        initComponents();
        searchBlock = this.createSearchBlock();
        filterCriteriaPM = new CriteriaPM(searchBlock.getCriteria(), appProperties);
        // This view listens to the criteria presentation model's property changes through
        // propertyChange.
        filterCriteriaPM.addPropertyChangeListener(this);
        filterCriteriaView = new CriteriaView(filterCriteriaPM);
        filterCriteriaPM.requestGenericSearch(false);
        filterCriteriaView.setSwitchingSearchStyleVisible(false);
        // Listbox data source
        try {
            enqkcTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), this.enqkcTable, Enqkcx.class, appProperties, uiProperties, false, true);
            // Registers constant lookups for the two coded columns: statusFlg against
            // ENQDOC.STATUS_FLG and lineType against STKMAS.LINE_TYPE.
            enqkcTableModel.registeredConstant("statusFlg", "ENQDOC", "STATUS_FLG");
            enqkcTableModel.registeredConstant("lineType", "STKMAS", "LINE_TYPE");
        } catch (Throwable thrl) {
            LOG.error("Failed to init EpbCTblModel", thrl);
        }

        // The toolbar is tied to the table model so its controls act on the result rows. The
        // transfer action is added on the toolbar's left side.
        enqkcCTblToolBar.registerEpbCTblModel(enqkcTableModel);
        enqkcCTblToolBar.addLeftToolbarFunction(transferAction);

        postInit();
        setUI();
    }

    /**
     * True until doOK or doTransfer has run.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Builds the component tree. mainPanel holds a vertical split: the top is searchPanel with the
     * placeholder label, and the bottom is filterPanel. filterPanel wraps leftPanel, which holds a
     * tabbed pane with one tab. That tab is enqkcPanel, with the toolbar above a scroll pane
     * around the table. All gaps are zero, so each child fills its parent.
     */
    private void initComponents() {

        this.mainPanel = new JPanel();
        this.kcSearchMainSplitPane = new JSplitPane();
        this.searchPanel = new JPanel();
        this.searchViewPlaceHolder = new JLabel();
        this.filterPanel = new JPanel();
        this.leftPanel = new JPanel();
        this.enqkcTabbedPane = new JTabbedPane();
        this.enqkcPanel = new JPanel();
        this.enqkcCTblToolBar = new EpbCTblToolBar();
        this.enqkcScrollPane = new JScrollPane();
        this.enqkcTable = new JTable();
        mainPanel.setOpaque(false);
        mainPanel.setPreferredSize(new Dimension(800, 650));
        kcSearchMainSplitPane.setBorder(null);
        // This initial divider position is replaced by setUI when a saved value exists.
        kcSearchMainSplitPane.setDividerLocation(100);
        kcSearchMainSplitPane.setDividerSize(2);
        kcSearchMainSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        kcSearchMainSplitPane.setOpaque(false);
        kcSearchMainSplitPane.setPreferredSize(new Dimension(800, 650));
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
        // The search area must be the top component, because postInit later swaps the criteria
        // view into searchPanel.
        kcSearchMainSplitPane.setTopComponent(searchPanel);
        filterPanel.setOpaque(false);
        leftPanel.setOpaque(false);
        leftPanel.setPreferredSize(new Dimension(800, 295));
        enqkcTabbedPane.setFont(new Font("SansSerif", 1, 12));
        enqkcPanel.setPreferredSize(new Dimension(800, 295));
        enqkcScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        enqkcScrollPane.setOpaque(false);
        enqkcTable.setFont(new Font("Microsoft YaHei", 0, 14));
        enqkcScrollPane.setViewportView(enqkcTable);
        GroupLayout enqkcPanelLayout = new GroupLayout(enqkcPanel);
        enqkcPanel.setLayout(enqkcPanelLayout);
        enqkcPanelLayout.setHorizontalGroup(
            enqkcPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 795, Short.MAX_VALUE)
            .addGroup(enqkcPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(enqkcPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(enqkcPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(enqkcCTblToolBar, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
                        .addComponent(enqkcScrollPane, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        enqkcPanelLayout.setVerticalGroup(
            enqkcPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 518, Short.MAX_VALUE)
            .addGroup(enqkcPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(enqkcPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(enqkcCTblToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(enqkcScrollPane, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // Added as tab index 0; customizeUI relies on that index when it retitles the tab.
        enqkcTabbedPane.addTab("Enqdoc", enqkcPanel);
        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(enqkcTabbedPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(enqkcTabbedPane, GroupLayout.DEFAULT_SIZE, 548, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        enqkcTabbedPane.getAccessibleContext().setAccessibleName("Enqdoc");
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
        // The result area sits in the bottom half, below the divider that persistUI saves.
        kcSearchMainSplitPane.setBottomComponent(filterPanel);
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(kcSearchMainSplitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(kcSearchMainSplitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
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
     * Called for property changes of filterCriteriaPM. It only writes a marker line to standard
     * output and changes no state.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        System.out.println("****propertyChange****");
    }

    /**
     * Only writes a marker line to standard output.
     */
    public void tableChanged(TableModelEvent e) {
        System.out.println("****tableChanged****");
    }
}
