/*
 * Searches open document lines (stock qty above DO qty and not marked complete) for the current
 * org and lets the user assign a committed qty to each one before documents are generated. The
 * fetched rows are kept in pdlyPoolList, which is the master data. The upper table is built from
 * it as one summary row per org, store, stock, UOM and five attributes. The lower table holds
 * copies of the pool lines of the selected summary row. An edit in the lower table is written back
 * to the pool and then re-totalled into the summary row. Auto-distribute and the generate dialog
 * also work on the pool and then rebuild or clear both tables.
 */
package com.solrolin.app.pdly;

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
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.pdly.beans.DpPoolBean;
import com.solrolin.app.pdly.beans.PdlyPool;
import com.solrolin.app.pdly.beans.PdlySearch;
import com.solrolin.app.pdly.beans.PdlyViewBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Of the three listener interfaces, only the EpbCTblChangedListener callbacks do any work;
 * propertyChange and tableChanged at the bottom only print a marker. The view holds no lock of its
 * own, so pdlyPoolList is written by the search thread and read and changed by event handlers with
 * no coordination.
 */
public class PdlyView extends View implements PropertyChangeListener, TableModelListener, EpbCTblChangedListener {

    /**
     * Apache Commons Logging logger. The error paths in doAutoDist and
     * refreshLineRecKeyToAssignedQty log through java.util.logging instead.
     */
    private static final Log LOG = LogFactory.getLog(PdlyView.class);
    /**
     * Supplies the three action labels and the message shown when auto-distribute ends. A key
     * missing from the bundle throws while the constructor runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pdly", BundleControl.getAppBundleControl());
    /**
     * Supplies the app code for both table models, the org id written into every query, and the
     * user id under which divider positions are saved.
     */
    private final ApplicationHome applicationHome;
    private static final String EMPTY = "";
    private static final String TOKEN = " / ";
    /**
     * ZERO and ONE are the comparison base and the one-unit step used when
     * refreshLineRecKeyToAssignedQty balances shares.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Handed to the criteria view in postInit, so pressing search there runs doSearch.
     */
    private final AbstractAction searchAction;
    /**
     * Holds the criteria the user has entered. getQuerySQL reads its current items each time a
     * search runs.
     */
    private final CriteriaPM filterCriteriaPM;
    private final CriteriaView filterCriteriaView;
    /**
     * Describes the search form (PdlySearch fields with their lookups). cleanup sets it to null
     * only after the table layouts have been saved.
     */
    private Block pdlySearchBlock;
    /**
     * Model of the upper table: one PdlyViewBean per group, rebuilt by each search and re-totalled
     * after edits and auto-distribute.
     */
    private EpbCTblModel pdlyViewTableModel;
    /**
     * Model of the lower table: DpPoolBean copies of the pool lines in the selected group.
     * comUomQty is its only editable column.
     */
    private EpbCTblModel dpPoolTableModel;
    private final AbstractAction viewAssignAction;
    private final AbstractAction autoDistAction;
    /**
     * Holds every fetched pool line, with each line's committed qty in comUomQty. doSearch swaps
     * in a new list. Edits, auto-distribute and the generate dialog change the elements in place.
     * Every summary total is derived from this list.
     */
    private List<Object> pdlyPoolList = new ArrayList<Object>();

    /**
     * Creates new form PdlyView
     */
    @SuppressWarnings("serial")
    public PdlyView(ApplicationHome applicationHome, final Properties appProperties, Properties uiProperties) {
        // Must be assigned before createSearchBlock, which adds it as the block's value context,
        // and before the table models read the app code from it.
        this.applicationHome = applicationHome;
        // Builds the Swing components first, because the table models, toolbars and split panes
        // used below are fields it assigns.
        initComponents();
        pdlySearchBlock = createSearchBlock();
        // The criteria model is built from the block's criteria list plus the app properties
        // passed in.
        filterCriteriaPM = new CriteriaPM(pdlySearchBlock.getCriteria(), appProperties);
        // Property changes from the criteria model reach propertyChange, which only prints a
        // marker.
        filterCriteriaPM.addPropertyChangeListener(this);
        // The criteria view starts out detached. postInit puts it into the search panel in place
        // of the placeholder label.
        filterCriteriaView = new CriteriaView(filterCriteriaPM);
        // The generic search style is turned off and its switch is hidden, so the user always gets
        // the single form built from PdlySearch.
        filterCriteriaPM.requestGenericSearch(false);
        filterCriteriaView.setSwitchingSearchStyleVisible(false);
        // These three fields are limited to "=" because getQuerySQL reads their values directly
        // and leaves them out of the generic clause.
        filterCriteriaPM.addKeyWordLimit("srcCode", new String[]{"="});
        filterCriteriaPM.addKeyWordLimit("locId", new String[]{"="});
        filterCriteriaPM.addKeyWordLimit("docId", new String[]{"="});
        
        // When the table models fail to build, the error is only logged. The registration calls
        // just below then run on a null model and throw.
        try {
            // Binds the upper JTable to PdlyViewBean. Its columns and their order come from the
            // bean together with the app and UI properties.
            pdlyViewTableModel = new EpbCTblModel(this.applicationHome.getAppCode(),
                    pdlyViewTable, PdlyViewBean.class, appProperties, uiProperties, false, false);
            // Both models show lineType through the same system constant, so the two tables render
            // the code in the same way.
            pdlyViewTableModel.registeredConstant("lineType", "ENQDOC", "LINE_TYPE");
        
            dpPoolTableModel = new EpbCTblModel(this.applicationHome.getAppCode(),
                    dpPoolTable, DpPoolBean.class, appProperties, uiProperties, false, false);
            // Only comUomQty can be edited in the lower table. Each edit is first checked by
            // updateAllowed and then applied by columnUpdated.
            dpPoolTableModel.registeredEditableColumns(new String[]{"comUomQty"});
            dpPoolTableModel.registeredConstant("lineType", "ENQDOC", "LINE_TYPE");
        } catch (Throwable throwable) {
            LOG.error("Failed to init EpbCTblModel", throwable);
        }
        
        // After registration the toolbar works on this model. doSearch turns its buttons off and
        // back on around each query.
        pdlyViewCTblToolBar.registerEpbCTblModel(pdlyViewTableModel);
        // Only the summary model gets this view as changed listener here; the detail table's edits
        // and checks depend on the framework calling it for both tables.
        pdlyViewTableModel.setChangedListener(this);
        dpPoolCTblToolBar.registerEpbCTblModel(dpPoolTableModel);
        
        // Label from the bundle and icon from the classpath. The action only starts doSearch,
        // which does its work on a new thread.
        searchAction = new AbstractAction(bundle.getString("ACTION_SEARCH"),
                new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSearch();
            }
        };
        
        // Holds on to the constructor's appProperties so the generate dialog gets the same
        // configuration as the tables.
        viewAssignAction = new AbstractAction(bundle.getString("ACTION_VIEW_ASSIGN"), new javax.swing.ImageIcon(getClass().getResource(
                "/com/solrolin/epbtls/internal/resources/upload16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doViewAssignForGenerate(appProperties);
            }
        };
        // Placed in the left part of the upper toolbar, so it is disabled together with that
        // toolbar while a search runs.
        pdlyViewCTblToolBar.addLeftToolbarFunction(viewAssignAction);
        
        autoDistAction = new AbstractAction(bundle.getString("ACTION_AUTO_DISTRIBUTE"), new javax.swing.ImageIcon(getClass().getResource(
                "/com/solrolin/epbtls/internal/resources/assign16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doAutoDist();
            }
        };
        // Auto-distribute sits in the same toolbar and is also disabled while a search runs.
        pdlyViewCTblToolBar.addLeftToolbarFunction(autoDistAction);
        
        // Must run after the actions are built, because postInit hands searchAction to the
        // criteria view.
        postInit();
        // Runs after the layout is complete, so saved divider positions replace the defaults that
        // initComponents set.
        setUI();
    }
    
    /**
     * Called when the selected row of either table changes. A negative index means nothing is
     * selected; the method returns early and the lower table keeps its rows.
     */
    @Override
    public void lineSelectedChanged(String tableName, int selectedIndex) {
        LOG.info("tableName:" + tableName + ",selectedIndex:" + selectedIndex);
        if (selectedIndex < 0) {
            return;
        }
        // Tables are told apart by their bean's simple class name. Selection in the lower table
        // does nothing.
        if ("PdlyViewBean".equals(tableName)) {
            // The detail table is cleared before the row lookup, so a null row still leaves it
            // empty.
            dpPoolTableModel.cleanup();
            // The index the framework passes is used as a direct index into the upper model's data
            // list.
            Object object = pdlyViewTableModel.getDataList().get(selectedIndex);
            if (object != null) {
                // These nine values are the group key. refreshDpPool matches pool lines on all of
                // them, including org.
                String orgId = ((PdlyViewBean) object).getOrgId();
                String storeId = ((PdlyViewBean) object).getStoreId();
                String stkId = ((PdlyViewBean) object).getStkId();
                String stkattr1 = ((PdlyViewBean) object).getStkattr1();
                String stkattr2 = ((PdlyViewBean) object).getStkattr2();
                String stkattr3 = ((PdlyViewBean) object).getStkattr3();
                String stkattr4 = ((PdlyViewBean) object).getStkattr4();
                String stkattr5 = ((PdlyViewBean) object).getStkattr5();
                String uom = ((PdlyViewBean) object).getUom();

                // Rebuilds the lower table from the pool for this one group. It does not query the
                // database again.
                refreshDpPool(orgId, storeId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uom);
            }
        }
    }
    
    /**
     * Called after an edit that updateAllowed accepted. The lower table holds copies, so the new
     * value is copied onto the matching pool line, and the summary row is then re-totalled from
     * the pool.
     */
    @Override
    public void columnUpdated(String tableName, String columnName, int rowIndex, Object originalValue, Object editedValue) {
        LOG.info("tableName:" + tableName + ",columnName:" + columnName + ",rowIndex:" + rowIndex + ",originalValue:" + originalValue + ",editedValue:" + editedValue);
        if ("DpPoolBean".equals(tableName) && "comUomQty".equals(columnName)) {
            List<Object> entities = dpPoolTableModel.getDataList();
            // A row index past the end of the list, for example after the detail table was
            // cleared, is ignored.
            if (rowIndex >= entities.size()) {
                return;
            }
            // The row index is the lower model's own index, taken from its data list.
            Object obj = entities.get(rowIndex);
            // A null entry skips both the pool update and the re-total.
            if (obj != null) {
                for (Object entity : pdlyPoolList) {
                    // Only the first pool line with the same DP rec key is updated.
                    if (((DpPoolBean) obj).getDpRecKey().compareTo(((PdlyPool) entity).getDpRecKey()) == 0) {
                        ((PdlyPool) entity).setComUomQty((BigDecimal) editedValue);
                        break;
                    }
                }
                // Re-totals whichever upper row is now selected, which is the row whose group
                // fills the lower table.
                calculateSelectedLineSum();
            }
        }
    }
    
    /**
     * Checked before an edit is committed. For comUomQty only null and negative values are
     * refused: -1 fails, 0 and 12.5 pass, and no cap against stock qty is applied here. Every
     * other column returns true, so which columns can be edited is decided by
     * registeredEditableColumns.
     */
    @Override
    public boolean updateAllowed(String tableName, String columnName, int rowIndex, Object editingValue) {
        if ("DpPoolBean".equals(tableName) && "comUomQty".equals(columnName)) {
            if (editingValue == null || ((BigDecimal)editingValue).compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
        } 
        return true;
    }
    
    /**
     * Saves the table and split pane layouts. Any failure is logged and shown rather than thrown.
     */
    @Override
    public void cleanup() {
        // Saves the column layout of each table and then the split pane dividers. If one step
        // throws, the later steps are skipped.
        try {
            pdlyViewTableModel.persistTableProperties();
            dpPoolTableModel.persistTableProperties();
            persistUI();
            // Reached only when every save step succeeded.
            pdlySearchBlock = null;
        } catch (Throwable throwable) {
            LOG.error("error cleanup", throwable);
            JOptionPane.showMessageDialog(this, throwable);
        }
    }

    /**
     * Order matters here: styling first, then the search action is attached to the criteria view,
     * and only then is the view put into the layout. Any exception is shown in a dialog and
     * construction carries on.
     */
    private void postInit() {
        try {
            customizeUI();
            setupTriggers();
            filterCriteriaView.setSearchAction(searchAction);
            ((GroupLayout) searchPanel.getLayout()).replace(searchViewPlaceHolder, filterCriteriaView);
        } catch (Throwable throwable) {
            LOG.error("error postInit", throwable);
            JOptionPane.showMessageDialog(this, throwable);
        }
    }

    private void customizeUI() {
        // A light blue-grey background for the upper and lower panels. The inner panels are
        // non-opaque, so this colour shows through behind them.
        final Color color = new Color(242, 246, 252);
        upperPanel.setBackground(color);
        lowerPanel.setBackground(color);
    }

    private void setupTriggers() {
    }
    
    /**
     * Builds the search form from PdlySearch. The application home is added as a value context,
     * and lookup lists are registered for five fields.
     */
    private Block createSearchBlock() {
        // The block has no parent, so its criteria come only from PdlySearch.
        Block block = new Block(PdlySearch.class, null);
        block.addValueContext(applicationHome);
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        // Adds transform support for the srcCode system constant, which getQuerySQL later reads
        // back as a plain value.
        block.addTransformSupport(SystemConstantMarks.Pdly_SrcCode());
        return block;
    }
    
    /**
     * Opens the generate dialog on the current pool list. An empty result leaves everything as it
     * is. CANCELLED "N" means documents were generated, so both tables and the pool are cleared.
     * MODIFIED "Y" replaces the pool with the dialog's list and runs a new search.
     */
    private void doViewAssignForGenerate(Properties appProperties) {
        // The finally block always runs, so every exit path re-registers the upper model's changed
        // listener. This covers the empty result, all three branches and an exception from the
        // dialog.
        try {
            // A trace line on standard output, separate from the log.
            System.out.println("doGenerate");
            // The dialog loads its own UI properties for the current user. A null user id is
            // passed as an empty string.
            final Properties uiProperties = EpbCtblCommonUtility
                    .loadAppPropertiesFile("PDLY", EpbSharedObjects.getUserId() == null ? "" : EpbSharedObjects.getUserId());
            // The dialog is given this view's pool list object itself, with the committed qty of
            // every line.
            Map<String, Object> returnMap = PdlyGenerateView.showDialog(applicationHome, appProperties, uiProperties, pdlyPoolList);
            // An empty map counts as a plain close: the pool and both tables stay as they are.
            if (returnMap.isEmpty()) {
                return;
            }
            // CANCELLED is tested before MODIFIED, so a map with both keys set is treated as a
            // successful generate.
            if ("N".equals(returnMap.get("CANCELLED"))) {
                // generate success
                pdlyPoolList.clear();
                // The upper model is cleared without running a search, so the view stays empty
                // until the user searches again.
                pdlyViewTableModel.cleanup();
                dpPoolTableModel.cleanup();
                LOG.info("Generated Successfully");
            } else if ("Y".equals(returnMap.get("MODIFIED"))) {
                // modify list
                LOG.info("Date changed, refresh date");
                pdlyPoolList.clear();
                // The pool keeps its list object and only its contents are replaced. The value
                // under LIST is cast to a raw ArrayList.
                pdlyPoolList.addAll((ArrayList) returnMap.get("LIST"));
                // doSearch replaces the pool list with fresh query results, so the list taken from
                // the dialog is only kept until that search completes.
                doSearch();
            } else {
                // do nothing
                LOG.info("Do nothing");
            }
        } finally {
            // The changed listener is registered again even when the dialog throws, so row
            // selection and column edits keep reaching this view.
            pdlyViewTableModel.setChangedListener(this);
        }
    }
    
    /**
     * Runs a new query, rebuilds the summary table and clears the detail table.
     */
    private void doSearch() {
        // The query runs off the Swing event thread. The toolbar is disabled first and turned back
        // on in finally, even when the pull fails.
        Thread thread = new Thread(new Runnable() {
            // Each press starts a new thread, and nothing stops two searches from overlapping. The
            // later assignment to pdlyPoolList is the one that stays.
            @Override
            public void run() {
                try {
                    // Disables the upper toolbar, which also blocks auto-distribute and generate
                    // while the pool is being replaced.
                    pdlyViewCTblToolBar.resetEnablements(false);
                    // Both tables are cleared before the query, so if the query fails they stay
                    // empty instead of showing rows from the last search.
                    pdlyViewTableModel.cleanup();
                    dpPoolTableModel.cleanup();
                    // getQuerySQL fills this list with the criteria bind values in clause order,
                    // and it is passed to the query as an array in that order.
                    List<Object> feedBackParameters = new ArrayList<Object>();
                    String sql = getQuerySQL(feedBackParameters);
                    // The SQL is logged with its placeholders; the bind values are not included.
                    LOG.info("sql:" + sql);
                    // The pool list is replaced, not refilled. Every other method reads this
                    // field, so edits made on the previous list are lost on each search.
                    pdlyPoolList = EPBRemoteFunctionCall.pullEntities(sql, feedBackParameters.toArray(), PdlyPool.class);
                    // New summary rows are built in a local list, so the model only sees the
                    // finished grouping.
                    List<Object> pdlyViewBeanList = new ArrayList<Object>();
                    for (Object entity : pdlyPoolList) {
                        // Pool rows are folded into one summary row per org, store, stock, UOM and
                        // five attributes. A null or empty attribute counts the same as "*", which
                        // the query already puts in place of null. Only UOM qty and stock qty are
                        // added up; every other field comes from the first pool row of the group.
                        boolean bFound = false;
                        // Each pool row is checked against every summary row built so far, so the
                        // grouping costs pool size times group count comparisons.
                        for (Object xEntity : pdlyViewBeanList) {
                            // Org, store, stock and UOM are compared with equals on the pool row's
                            // values. The attributes go through the null-or-empty-to-star rule
                            // first.
                            if (((PdlyPool) entity).getOrgId().equals(((PdlyViewBean) xEntity).getOrgId())
                                    && ((PdlyPool) entity).getStoreId().equals(((PdlyViewBean) xEntity).getStoreId())
                                    && ((PdlyPool) entity).getStkId().equals(((PdlyViewBean) xEntity).getStkId())
                                    && ((PdlyPool) entity).getUom().equals(((PdlyViewBean) xEntity).getUom())
                                    && (((PdlyPool) entity).getStkattr1() == null || ((PdlyPool) entity).getStkattr1().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr1())
                                    .equals(((PdlyViewBean) xEntity).getStkattr1() == null || ((PdlyViewBean) xEntity).getStkattr1().length() == 0 ? "*" : ((PdlyViewBean) xEntity).getStkattr1())
                                    && (((PdlyPool) entity).getStkattr2() == null || ((PdlyPool) entity).getStkattr2().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr2())
                                    .equals(((PdlyViewBean) xEntity).getStkattr2() == null || ((PdlyViewBean) xEntity).getStkattr2().length() == 0 ? "*" : ((PdlyViewBean) xEntity).getStkattr2())
                                    && (((PdlyPool) entity).getStkattr3() == null || ((PdlyPool) entity).getStkattr3().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr3())
                                    .equals(((PdlyViewBean) xEntity).getStkattr3() == null || ((PdlyViewBean) xEntity).getStkattr3().length() == 0 ? "*" : ((PdlyViewBean) xEntity).getStkattr3())
                                    && (((PdlyPool) entity).getStkattr4() == null || ((PdlyPool) entity).getStkattr4().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr4())
                                    .equals(((PdlyViewBean) xEntity).getStkattr4() == null || ((PdlyViewBean) xEntity).getStkattr4().length() == 0 ? "*" : ((PdlyViewBean) xEntity).getStkattr4())
                                    && (((PdlyPool) entity).getStkattr5() == null || ((PdlyPool) entity).getStkattr5().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr5())
                                    .equals(((PdlyViewBean) xEntity).getStkattr5() == null || ((PdlyViewBean) xEntity).getStkattr5().length() == 0 ? "*" : ((PdlyViewBean) xEntity).getStkattr5())) {
                                bFound = true;
                                ((PdlyViewBean) xEntity).setUomQty(((PdlyViewBean) xEntity).getUomQty().add(((PdlyPool) entity).getUomQty()));
                                ((PdlyViewBean) xEntity).setStkQty(((PdlyViewBean) xEntity).getStkQty().add(((PdlyPool) entity).getStkQty()));
                                break;
                            }
                        }
                        if (!bFound) {
                            // The first pool row of a group becomes the summary row's content,
                            // copied property by property.
                            PdlyViewBean pdlyViewBean = new PdlyViewBean();
                            EpbBeansUtility.tryToCopyContent(entity, pdlyViewBean, true);
                            pdlyViewBeanList.add(pdlyViewBean);
                        }
                    }
                    // Loading the finished list fires the model's change events, so the table is
                    // redrawn once with all groups.
                    pdlyViewTableModel.restore(pdlyViewBeanList);
                } finally {
                    // The toolbar is turned back on even when the query or the grouping throws.
                    pdlyViewCTblToolBar.resetEnablements(true);
                }
            }
        });
        thread.start();
    }
    
    /**
     * Auto-distribute fills comUomQty on every pool line, then refreshes the summary rows. Every
     * pool line is first reset to zero, so a group that is skipped ends with nothing assigned.
     * Type "A" only fills groups where on-hand qty covers the outstanding qty; any other type also
     * splits on-hand qty across short groups.
     */
    private void doAutoDist() {
        try {
            // With no summary rows there is nothing to distribute, so the dialog is not shown.
            if (pdlyViewTableModel.getRowCount() <= 0) {
                return;
            }
            // The dialog returns the chosen distribution type under DIST_TYPE. A cancel returns
            // before any pool line is changed.
            Map<String, Object> returnMap = PdlyAutoDistView.showDialog(applicationHome);
            if ("Y".equals(returnMap.get("CANCELLED"))) {
                return;
            }
            // The reset comes after the dialog is confirmed, so a cancel keeps edits made by hand.
            // Any edit made by hand is lost once the run starts.
            for (Object entity : pdlyPoolList) {
                ((PdlyPool) entity).setComUomQty(BigDecimal.ZERO);
            }

            // Any value other than "A", including null, takes the proportional branch below.
            String distType = (String) returnMap.get("DIST_TYPE");
            BigDecimal total = BigDecimal.ZERO;
            // Example for "A": onhand 10 with outstanding 8 sets every pool line in the group to
            // its own stock qty. With onhand 5 the group stays at zero.
            if ("A".equals(distType)) {
                for (Object object : pdlyViewTableModel.getDataList()) {
                    PdlyViewBean pdlyViewBean = (PdlyViewBean) object;
                    // A summary row with no inventory record (the query uses a left join) has null
                    // on-hand qty, which counts as zero here.
                    BigDecimal available = pdlyViewBean.getOnhandQty() == null ? BigDecimal.ZERO : pdlyViewBean.getOnhandQty();
                    BigDecimal sumOutstandingQty = pdlyViewBean.getStkQty() == null ? BigDecimal.ZERO : pdlyViewBean.getStkQty();
                    // A negative outstanding qty is treated as zero, so any on-hand qty of zero or
                    // more counts as enough.
                    if (sumOutstandingQty.compareTo(BigDecimal.ZERO) < 0) sumOutstandingQty = BigDecimal.ZERO;
                    // Only apply on the one which is available qty is >= need qty
                    if (available.compareTo(sumOutstandingQty) >= 0) {
                        String storeId = pdlyViewBean.getStoreId();
                        String stkId = pdlyViewBean.getStkId();
                        String uom = pdlyViewBean.getUom();
                        String stkattr1 = pdlyViewBean.getStkattr1();
                        String stkattr2 = pdlyViewBean.getStkattr2();
                        String stkattr3 = pdlyViewBean.getStkattr3();
                        String stkattr4 = pdlyViewBean.getStkattr4();
                        String stkattr5 = pdlyViewBean.getStkattr5();
                        for (Object entity : pdlyPoolList) {
                            // Org is not part of this match. Every row fetched by getQuerySQL has
                            // the same org id, so the match still finds only the group's lines.
                            if (storeId.equals(((PdlyPool) entity).getStoreId())
                                    && stkId.equals(((PdlyPool) entity).getStkId())
                                    && uom.equals(((PdlyPool) entity).getUom())
                                    && (stkattr1 == null || stkattr1.length() == 0 ? "*" : stkattr1).equals(((PdlyPool) entity).getStkattr1() == null || ((PdlyPool) entity).getStkattr1().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr1())
                                    && (stkattr2 == null || stkattr2.length() == 0 ? "*" : stkattr2).equals(((PdlyPool) entity).getStkattr2() == null || ((PdlyPool) entity).getStkattr2().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr2())
                                    && (stkattr3 == null || stkattr3.length() == 0 ? "*" : stkattr3).equals(((PdlyPool) entity).getStkattr3() == null || ((PdlyPool) entity).getStkattr3().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr3())
                                    && (stkattr4 == null || stkattr4.length() == 0 ? "*" : stkattr4).equals(((PdlyPool) entity).getStkattr4() == null || ((PdlyPool) entity).getStkattr4().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr4())
                                    && (stkattr5 == null || stkattr5.length() == 0 ? "*" : stkattr5).equals(((PdlyPool) entity).getStkattr5() == null || ((PdlyPool) entity).getStkattr5().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr5())
                                    ) {
                                ((PdlyPool) entity).setComUomQty(((PdlyPool) entity).getStkQty());
                            }

                        }
                    }

                }
            } else {
                // Example for the proportional type: onhand 10 with outstanding 8 fills the group
                // in full as in "A". Onhand 5 with outstanding 7 shares the 5 across the group's
                // lines.
                for (Object object : pdlyViewTableModel.getDataList()) {
                    PdlyViewBean pdlyViewBean = (PdlyViewBean) object;
                    BigDecimal available = pdlyViewBean.getOnhandQty() == null ? BigDecimal.ZERO : pdlyViewBean.getOnhandQty();
                    // Unlike the "A" branch this one has no null guard, so a null stock qty on a
                    // summary row throws and ends the whole run in the catch below.
                    BigDecimal sumOutstandingQty = pdlyViewBean.getStkQty();
                    if (sumOutstandingQty.compareTo(BigDecimal.ZERO) < 0) sumOutstandingQty = BigDecimal.ZERO;
                    // Only apply on the one which is available qty is >= need qty
                    if (available.compareTo(sumOutstandingQty) >= 0) {
                        String storeId = pdlyViewBean.getStoreId();
                        String stkId = pdlyViewBean.getStkId();
                        String uom = pdlyViewBean.getUom();
                        String stkattr1 = pdlyViewBean.getStkattr1();
                        String stkattr2 = pdlyViewBean.getStkattr2();
                        String stkattr3 = pdlyViewBean.getStkattr3();
                        String stkattr4 = pdlyViewBean.getStkattr4();
                        String stkattr5 = pdlyViewBean.getStkattr5();
                        for (Object entity : pdlyPoolList) {
                            if (storeId.equals(((PdlyPool) entity).getStoreId())
                                    && stkId.equals(((PdlyPool) entity).getStkId())
                                    && uom.equals(((PdlyPool) entity).getUom())
                                    && (stkattr1 == null || stkattr1.length() == 0 ? "*" : stkattr1).equals(((PdlyPool) entity).getStkattr1() == null || ((PdlyPool) entity).getStkattr1().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr1())
                                    && (stkattr2 == null || stkattr2.length() == 0 ? "*" : stkattr2).equals(((PdlyPool) entity).getStkattr2() == null || ((PdlyPool) entity).getStkattr2().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr2())
                                    && (stkattr3 == null || stkattr3.length() == 0 ? "*" : stkattr3).equals(((PdlyPool) entity).getStkattr3() == null || ((PdlyPool) entity).getStkattr3().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr3())
                                    && (stkattr4 == null || stkattr4.length() == 0 ? "*" : stkattr4).equals(((PdlyPool) entity).getStkattr4() == null || ((PdlyPool) entity).getStkattr4().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr4())
                                    && (stkattr5 == null || stkattr5.length() == 0 ? "*" : stkattr5).equals(((PdlyPool) entity).getStkattr5() == null || ((PdlyPool) entity).getStkattr5().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr5())
                                    ) {
                                ((PdlyPool) entity).setComUomQty(((PdlyPool) entity).getStkQty());
                            }

                        }
                    } else {
                        // Here sumOutstandingQty is above zero, because it is greater than
                        // available, so the division inside the method always has a non-zero
                        // divisor.
                        refreshLineRecKeyToAssignedQty(sumOutstandingQty, available, pdlyViewBean);
                    }

                }
            }
            // The done message is shown before refreshSummary, so the totals in the upper table
            // are updated only after the user closes it. The lower table is not rebuilt here.
            EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_DONE"), "Confirm");
            refreshSummary();
        } catch (Throwable throwable) {
            // One failure ends the run. Groups already handled keep their values and the summary
            // is not refreshed.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Used by the proportional branch of auto-distribute when on-hand qty cannot cover the group's
     * outstanding qty. The on-hand qty is shared across the pool lines of one store, stock, UOM
     * and attribute group. Any exception is logged and shown to the user, not rethrown, so
     * doAutoDist still goes on to the next group.
     */
    private void refreshLineRecKeyToAssignedQty(BigDecimal sumStkQty, BigDecimal onhandQty, PdlyViewBean pdlyViewBean) {
        // Example: two lines with stock qty 3 and 4, outstanding 7, onhand 5 and ratio 1 get
        // shares 2 and 2, a total of 4. The balancing step adds one unit to a line still below its
        // stock qty, which gives 3 and 2 or 2 and 3 for a total of 5.
        try {
            // Both maps are keyed by the line's DP rec key. If two pool lines share a key, the
            // later one's entry replaces the earlier one's.
            Map<BigInteger, BigDecimal> lineRecKeyToAssignedQtyMapping = new HashMap<BigInteger, BigDecimal>();
            // Used by the top-up step as each line's cap. It also holds lines with no positive
            // stock qty.
            Map<BigInteger, BigDecimal> lineRecKeyToStkQtyMapping = new HashMap<BigInteger, BigDecimal>();
            
            // Sum of the whole-number shares, compared below against on-hand qty rounded down.
            BigDecimal totalAssignedQty = ZERO;
            String storeId = pdlyViewBean.getStoreId();
            String stkId = pdlyViewBean.getStkId();
            String uom = pdlyViewBean.getUom();
            String stkattr1 = pdlyViewBean.getStkattr1();
            String stkattr2 = pdlyViewBean.getStkattr2();
            String stkattr3 = pdlyViewBean.getStkattr3();
            String stkattr4 = pdlyViewBean.getStkattr4();
            String stkattr5 = pdlyViewBean.getStkattr5();
            // Lines are matched with the same store, stock, UOM and attribute key that doAutoDist
            // used to pick this summary row.
            for (Object entity : pdlyPoolList) {
                PdlyPool pdlyPool = (PdlyPool)entity;
                if (storeId.equals(((PdlyPool) entity).getStoreId()) && stkId.equals(((PdlyPool) entity).getStkId())
                            && uom.equals(((PdlyPool) entity).getUom())
                            && (stkattr1 == null || stkattr1.length() == 0 ? "*" : stkattr1).equals(((PdlyPool) entity).getStkattr1() == null || ((PdlyPool) entity).getStkattr1().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr1())
                            && (stkattr2 == null || stkattr2.length() == 0 ? "*" : stkattr2).equals(((PdlyPool) entity).getStkattr2() == null || ((PdlyPool) entity).getStkattr2().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr2())
                            && (stkattr3 == null || stkattr3.length() == 0 ? "*" : stkattr3).equals(((PdlyPool) entity).getStkattr3() == null || ((PdlyPool) entity).getStkattr3().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr3())
                            && (stkattr4 == null || stkattr4.length() == 0 ? "*" : stkattr4).equals(((PdlyPool) entity).getStkattr4() == null || ((PdlyPool) entity).getStkattr4().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr4())
                            && (stkattr5 == null || stkattr5.length() == 0 ? "*" : stkattr5).equals(((PdlyPool) entity).getStkattr5() == null || ((PdlyPool) entity).getStkattr5().length() == 0 ? "*" : ((PdlyPool) entity).getStkattr5())
                    ) {
                    
                    BigInteger lineRecKey = pdlyPool.getDpRecKey();
                    BigDecimal stkQty = pdlyPool.getStkQty();
                    // The ratio is multiplied into the share. With a ratio above 1 the shares can
                    // add up to more than on-hand qty, and the first balancing branch then takes
                    // units back.
                    BigDecimal uomRatio = pdlyPool.getUomRatio();
                    // Recorded for every matching line, whatever its stock qty.
                    lineRecKeyToStkQtyMapping.put(lineRecKey, stkQty);

                    // Lines with zero or negative stock qty get no share and no map entry, so the
                    // balancing loops below never touch them.
                    if (stkQty.compareTo(ZERO) > 0) {
                        // Each line's share is its fraction of the group's outstanding stock qty,
                        // taken to 9 places rounded down, times on-hand qty times the line's UOM
                        // ratio, then cut to a whole number by intValue. Example: stkQty 3 of
                        // sumStkQty 7 with onhand 5 and ratio 1 gives 0.428571428 * 5 = 2.14, so
                        // 2.
                        BigDecimal assignedQty = new BigDecimal(stkQty.divide(sumStkQty, 9, BigDecimal.ROUND_DOWN).multiply(onhandQty).multiply(uomRatio).intValue());
                        // Each share is a whole number, so the total is too.
                        totalAssignedQty = totalAssignedQty.add(assignedQty);
                        lineRecKeyToAssignedQtyMapping.put(lineRecKey, assignedQty);
                    }
                }
            }
            // balance the difference between the assigned qty and the on-hand qty
            if (totalAssignedQty.compareTo(onhandQty.setScale(0, BigDecimal.ROUND_DOWN)) > 0) {
                // Example: shares 3, 2 and 2 against a target of 5 give diffQty 2. Two lines with
                // at least one unit each lose one unit.
                int diffQty = (totalAssignedQty.subtract(onhandQty.setScale(0, BigDecimal.ROUND_DOWN))).intValue();
                // HashMap key order is not insertion order, so which lines gain or lose a unit is
                // not tied to pool order. A line only gives up a unit if it holds at least one, so
                // when every share is zero part of the gap stays unbalanced.
                for (BigInteger key : lineRecKeyToAssignedQtyMapping.keySet()) {
                    if (diffQty <= 0) break;
                    BigDecimal assignedQtyMapping = lineRecKeyToAssignedQtyMapping.get(key);
                    // Only lines holding at least one unit can give one up, so no share goes below
                    // zero.
                    if (assignedQtyMapping.compareTo(ONE) >= 0) {
                        lineRecKeyToAssignedQtyMapping.put(key, assignedQtyMapping.subtract(ONE));
                        diffQty--;
                    }
                }
            } else if (totalAssignedQty.compareTo(onhandQty.setScale(0, BigDecimal.ROUND_DOWN)) < 0) {
                // Example: shares 2 and 2 against a target of 5 give diffQty 1. One line below its
                // stock qty gets one more unit.
                int diffQty = (onhandQty.setScale(0, BigDecimal.ROUND_DOWN).subtract(totalAssignedQty)).intValue();
                // Each line can gain at most one unit per call, because the map is walked only
                // once.
                for (BigInteger key : lineRecKeyToAssignedQtyMapping.keySet()) {
                    if (diffQty <= 0) break;
                    BigDecimal assignedQtyMapping = lineRecKeyToAssignedQtyMapping.get(key);
                    BigDecimal stkQtyMapping = lineRecKeyToStkQtyMapping.get(key);
                    // A line never rises above its own stock qty. When every line is already full,
                    // the remaining gap is left unassigned.
                    if (assignedQtyMapping.compareTo(stkQtyMapping) < 0) {
                        lineRecKeyToAssignedQtyMapping.put(key, assignedQtyMapping.add(ONE));
                        diffQty--;
                    }
                }
            }
            // Write the assigned qty back to the pool
            for (BigInteger key : lineRecKeyToAssignedQtyMapping.keySet()) {
                for (Object entity : pdlyPoolList) {
                    // Each key is written to the first pool line that has the same rec key.
                    if (key.compareTo(((PdlyPool) entity).getDpRecKey()) == 0) {
                        ((PdlyPool) entity).setComUomQty(lineRecKeyToAssignedQtyMapping.get(key));
                        break;
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
    }
    
    
    /**
     * Builds the pool query and fills feedBackParameters with the bind values of the criteria
     * clause. The srcCode, docId and locId criteria are taken out of the generic clause. stkId,
     * storeId and expDlyDate refer to line table B; every other field refers to header table A.
     * Only rows with a positive open qty (stock qty less DO qty) that are not complete are
     * returned.
     */
    private String getQuerySQL(List<Object> feedBackParameters) {
        // These three criteria are kept out of the generic clause and are only used for the
        // document filter further down.
        String srcCode = null;
        String docId = null;
        String locId = null;

        Set<CriteriaItem> filterCriteriaSet = new HashSet<CriteriaItem>();
        // Only criteria that currently have a value are expected here, so an empty form gives no
        // clause at all.
        for (CriteriaItem ct : filterCriteriaPM.getCurrentCriteriaItems()) {
            if ("locId".equals(ct.getFieldName())) {
                // The value is cast to String, so this path reads a single value and not a
                // multi-value list.
                locId = (String)ct.getValue();
                continue;
            } else if ("docId".equals(ct.getFieldName())) {
                docId = (String)ct.getValue();
                continue;
            } else if ("srcCode".equals(ct.getFieldName())) {
                srcCode = (String)ct.getValue();
                continue;
            }
            CriteriaItem xct;
            // The prefix picks the table alias in the query: B is DPLINE and A is DPMAS. Criteria
            // copied onto B keep only their single value.
            if ("stkId".equals(ct.getFieldName()) || "storeId".equals(ct.getFieldName()) || "expDlyDate".equals(ct.getFieldName())) {
                xct  = new CriteriaItem("B." + ct.getFieldName(), ct.getType());
                xct.setDisplayName(ct.getDisplayName());
                xct.setKeyWord(ct.getKeyWord());
                xct.setValue(ct.getValue());
            } else {
                xct  = new CriteriaItem("A." + ct.getFieldName(), ct.getType());
                xct.setDisplayName(ct.getDisplayName());
                xct.setKeyWord(ct.getKeyWord());
                xct.setValue(ct.getValue());
                // Only A-side criteria carry their multi-value lists over; the B-side copies keep
                // just the single value.
                if (ct.getValuesCopy() != null && ct.getValuesCopy().length > 0) 
                    xct.addValues(Arrays.asList(ct.getValuesCopy()));
            }
            // A HashSet has no fixed order, so the clause order, and with it the order of the bind
            // values, can change from one search to the next.
            filterCriteriaSet.add(xct);
        }
        // Builds the AND-joined clause with placeholders and appends its values to
        // feedBackParameters in matching order. An empty set gives an empty or null clause.
        String addSql = SQLUtility.toClauseWithAnds(filterCriteriaSet.toArray(new CriteriaItem[0]), feedBackParameters);
        System.out.println("addSql:" + addSql);

        StringBuilder sb = new StringBuilder();
        // COM_UOM_QTY starts at 0.0, so every line of a fresh search has nothing committed. The
        // five attributes default to '*' when null, which the grouping code expects.
        sb.append("SELECT B.LINE_NO, B.STK_ID, B.NAME, B.UOM_QTY, 0.0 AS COM_UOM_QTY, B.UOM, B.UOM_RATIO, B.LIST_PRICE, B.DISC_CHR, B.DISC_NUM, B.NET_PRICE, ")
                .append("A.CURR_ID, A.CURR_RATE, B.STK_QTY, B.UOM_ID, A.CUST_ID, A.NAME AS CUST_NAME, NVL(B.STKATTR1,'*') AS STKATTR1, B.STKATTR1_ID, NVL(B.STKATTR2,'*') AS STKATTR2, B.STKATTR2_ID, ")
                .append("NVL(B.STKATTR3,'*') AS STKATTR3, B.STKATTR3_ID, NVL(B.STKATTR4,'*') AS STKATTR4, B.STKATTR4_ID, NVL(B.STKATTR5,'*') AS STKATTR5, B.STKATTR5_ID, ")
                .append("B.LINE_TYPE, B.PLU_ID, B.SKU_ID, B.STORE_ID, A.DOC_DATE, A.DOC_ID, A.EMP_ID, A.LOC_ID, B.MODEL, A.ORG_ID, B.REC_KEY, NULL AS SITE_NUM, A.USER_ID, ")
                .append("A.REC_KEY AS DP_MAS_REC_KEY, B.REC_KEY AS DP_REC_KEY, A.DLY_DATE, A.TAX_ID, A.TAX_RATE, A.TAX_FLG, A.PROJ_ID, ")
                .append("A.DEPT_ID, A.TERM_ID, NULL AS VALIDITY_ID, A.CAMPAIGN_ID, A.TRADE_ID, A.TRANSPORT_ID, B.ORI_REC_KEY, A.SALETYPE_ID, B.EXP_DLY_DATE, ")
                .append("C.STK_QTY ONHAND_QTY, C.ATP_QTY, C.ATD_QTY, C.PO_QTY, C.PR_QTY, C.WO_QTY, C.TRN_QTY, C.RES_QTY, C.RESDO_QTY, C.LOCATE_QTY, C.BO_QTY, C.FIRST_IN_DATE, ")
                .append("C.FIRST_IN_QTY, C.LAST_IN_DATE, C.LAST_IN_QTY, C.TOTAL_IN_QTY, C.FIRST_SELL_DATE, C.FIRST_SELL_QTY, C.LAST_SELL_DATE, C.LAST_SELL_QTY, ")
                .append("C.TOTAL_SELL_QTY, C.TOTAL_OTHERIN_QTY, C.TOTAL_OTHEROUT_QTY, C.WS_RATIO, C.SELL_RATIO ")
                .append("FROM DPMAS A JOIN DPLINE B ON (A.REC_KEY = B.MAS_REC_KEY) ")
                .append(" LEFT JOIN INV_STORE_ATTR C ON (B.STORE_ID = C.STORE_ID AND B.STK_ID = C.STK_ID AND NVL(B.STKATTR1, '*') = C.STKATTR1 AND NVL(B.STKATTR2, '*') = C.STKATTR2 AND NVL(B.STKATTR3, '*') = C.STKATTR3 AND NVL(B.STKATTR4, '*') = C.STKATTR4 AND NVL(B.STKATTR5, '*') = C.STKATTR5) ")
                .append(" WHERE ")
                .append("A.ORG_ID = '").append(applicationHome.getOrgId()).append("'")
                .append(" AND B.STK_QTY - NVL(B.DO_QTY, 0) > 0 AND NVL(B.COMPLETE_FLG, 'N') = 'N'");
        
        // The extra document filter is only considered when docId, locId and srcCode are all
        // non-empty.
        if (docId != null && docId.length() != 0 && locId != null && !"".equals(locId) && srcCode != null && !"".equals(srcCode)) {
            // The master table name comes from the source code. The line table name is made from
            // it by replacing the first "MAS" with "LINE".
            String tableName = EpbCommonSysUtility.getDocMasTabName(srcCode == null || srcCode.length() == 0 ? "GRN" : srcCode);
            if (docId != null && !"".equals(docId) && locId != null && !"".equals(locId)) {
                // Keeps only stock ids that also appear on the given document at the given
                // location. The location and document ids are written into the text as literals.
                sb.append(" AND B.STK_ID IN (SELECT B.STK_ID FROM ").append(tableName.replaceFirst("MAS", "LINE")).append(" B,").append(tableName).append(" A WHERE A.REC_KEY = B.MAS_REC_KEY AND A.LOC_ID = '").append(locId).append("' AND A.DOC_ID = '").append(docId).append("')");
            } 
        }
        // Criteria clauses are added last, after the fixed WHERE conditions, so they are always
        // joined with AND.
        if (addSql != null && addSql.length() > 0) {
            // The criteria clause is the only part of the query with placeholders, so the bind
            // list lines up with the SQL text.
            sb.append(" AND ").append(addSql);
        }
        
        String sql = sb.toString();
        // Printed to standard output in addition to the log line in doSearch.
        System.out.println("SQL:" + sql);
        return sql;
    }
    
    /**
     * Sums committed qty over the pool lines of the selected summary row and writes the total back
     * into that row. A missing or out-of-range selection changes nothing.
     */
    private void calculateSelectedLineSum() {
        // Worked example: pool lines with comUomQty 2 and 3 in the selected group give the row a
        // total of 5.
        BigDecimal totalComUomQty = BigDecimal.ZERO;
        // The model index of the row selected in the upper table. A negative value means nothing
        // is selected, and the method then returns without changes.
        int modelIndex = pdlyViewTableModel.getModelIndex(); 
        if (modelIndex < 0) { 
             return; 
        }
        List<Object> dateList = pdlyViewTableModel.getDataList();
        // After a search has cleared the model, a stale index can be past the end of the list, so
        // it is checked before use.
        if (modelIndex >= dateList.size()) {
            return;
        }
        PdlyViewBean pdlyViewBean = (PdlyViewBean)dateList.get(modelIndex);
        
        for (Object poolEntity : pdlyPoolList) {
            // Org is not compared here, while refreshDpPool does compare it. All fetched rows
            // carry the same org id, so both pick the same lines.
            if (pdlyViewBean.getStoreId().equals(((PdlyPool) poolEntity).getStoreId())
                    && pdlyViewBean.getStkId().equals(((PdlyPool) poolEntity).getStkId())
                    && pdlyViewBean.getUom().equals(((PdlyPool) poolEntity).getUom())
                    && (pdlyViewBean.getStkattr1() == null || pdlyViewBean.getStkattr1().length() == 0 ? "*" : pdlyViewBean.getStkattr1()).equals(((PdlyPool) poolEntity).getStkattr1() == null || ((PdlyPool) poolEntity).getStkattr1().length() == 0 ? "*" : ((PdlyPool) poolEntity).getStkattr1())
                    && (pdlyViewBean.getStkattr2() == null || pdlyViewBean.getStkattr2().length() == 0 ? "*" : pdlyViewBean.getStkattr2()).equals(((PdlyPool) poolEntity).getStkattr2() == null || ((PdlyPool) poolEntity).getStkattr2().length() == 0 ? "*" : ((PdlyPool) poolEntity).getStkattr2())
                    && (pdlyViewBean.getStkattr3() == null || pdlyViewBean.getStkattr3().length() == 0 ? "*" : pdlyViewBean.getStkattr3()).equals(((PdlyPool) poolEntity).getStkattr3() == null || ((PdlyPool) poolEntity).getStkattr3().length() == 0 ? "*" : ((PdlyPool) poolEntity).getStkattr3())
                    && (pdlyViewBean.getStkattr4() == null || pdlyViewBean.getStkattr4().length() == 0 ? "*" : pdlyViewBean.getStkattr4()).equals(((PdlyPool) poolEntity).getStkattr4() == null || ((PdlyPool) poolEntity).getStkattr4().length() == 0 ? "*" : ((PdlyPool) poolEntity).getStkattr4())
                    && (pdlyViewBean.getStkattr5() == null || pdlyViewBean.getStkattr5().length() == 0 ? "*" : pdlyViewBean.getStkattr5()).equals(((PdlyPool) poolEntity).getStkattr5() == null || ((PdlyPool) poolEntity).getStkattr5().length() == 0 ? "*" : ((PdlyPool) poolEntity).getStkattr5())
                ) {
                // getComUomQty is expected to be set on every pool line. The query starts it at
                // 0.0, and auto-distribute resets it to zero.
                totalComUomQty = totalComUomQty.add(((PdlyPool)poolEntity).getComUomQty());
            }
        }
        System.out.println("totalComUomQty:" + totalComUomQty);
        ((PdlyViewBean) pdlyViewTableModel.getDataList().get(modelIndex)).setComUomQty(totalComUomQty);
        pdlyViewTableModel.fireTableRowsUpdated(modelIndex, modelIndex);
    }
    
    /**
     * Fills the detail table with copies of the pool lines in one group. Edits made there reach
     * the pool only through columnUpdated. Failures are only logged, and the toolbar is always
     * turned back on.
     */
    private void refreshDpPool(String orgId, String storeId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String uom) {
        try {
            // The lower toolbar is disabled while its model is rebuilt, and the finally block
            // turns it back on.
            dpPoolCTblToolBar.resetEnablements(false);
            dpPoolTableModel.cleanup();
            List<Object> dpPoolList = new ArrayList<Object>();
            for (Object xEntity : pdlyPoolList) {
                // Org is included in this match, together with store, stock, UOM and the five
                // attributes after the null-or-empty-to-star rule.
                if (orgId.equals(((PdlyPool) xEntity).getOrgId()) && storeId.equals(((PdlyPool) xEntity).getStoreId())
                            && stkId.equals(((PdlyPool) xEntity).getStkId())
                            && uom.equals(((PdlyPool) xEntity).getUom())
                            && (stkattr1 == null || stkattr1.length() == 0 ? "*" : stkattr1).equals(((PdlyPool) xEntity).getStkattr1() == null || ((PdlyPool) xEntity).getStkattr1().length() == 0 ? "*" : ((PdlyPool) xEntity).getStkattr1())
                            && (stkattr2 == null || stkattr2.length() == 0 ? "*" : stkattr2).equals(((PdlyPool) xEntity).getStkattr2() == null || ((PdlyPool) xEntity).getStkattr2().length() == 0 ? "*" : ((PdlyPool) xEntity).getStkattr2())
                            && (stkattr3 == null || stkattr3.length() == 0 ? "*" : stkattr3).equals(((PdlyPool) xEntity).getStkattr3() == null || ((PdlyPool) xEntity).getStkattr3().length() == 0 ? "*" : ((PdlyPool) xEntity).getStkattr3())
                            && (stkattr4 == null || stkattr4.length() == 0 ? "*" : stkattr4).equals(((PdlyPool) xEntity).getStkattr4() == null || ((PdlyPool) xEntity).getStkattr4().length() == 0 ? "*" : ((PdlyPool) xEntity).getStkattr4())
                            && (stkattr5 == null || stkattr5.length() == 0 ? "*" : stkattr5).equals(((PdlyPool) xEntity).getStkattr5() == null || ((PdlyPool) xEntity).getStkattr5().length() == 0 ? "*" : ((PdlyPool) xEntity).getStkattr5())
                    ) {
                    DpPoolBean dpPoolBean = new DpPoolBean();
                    // A copy is made, so edits in the lower table change the copy. columnUpdated
                    // then writes the value onto the pool line that shares its DP rec key.
                    EpbBeansUtility.tryToCopyContent(xEntity, dpPoolBean, true);
                    dpPoolList.add(dpPoolBean);
                }
            }
            // The copies are loaded in pool order.
            dpPoolTableModel.restore(dpPoolList);
        } catch (Throwable ex) {
            LOG.error("Failed to refreshDpPool", ex);
        } finally {
            dpPoolCTblToolBar.resetEnablements(true);
        }
    }

    /**
     * Recomputes every summary row's committed qty from the pool lines after a bulk change. Unlike
     * the summary built by the search, org is not part of the match here.
     */
    private void refreshSummary() {
        // Every summary row is visited, and for each one the whole pool is scanned. A row with no
        // matching lines gets a total of zero.
        for (Object entity : pdlyViewTableModel.getDataList()) {
            BigDecimal totalAssign = BigDecimal.ZERO;
            PdlyViewBean pdlyViewBean = (PdlyViewBean)entity;
            for (Object storeEntity : pdlyPoolList) {
                if (pdlyViewBean.getStoreId().equals(((PdlyPool) storeEntity).getStoreId())
                        && pdlyViewBean.getStkId().equals(((PdlyPool) storeEntity).getStkId())
                        && pdlyViewBean.getUom().equals(((PdlyPool) storeEntity).getUom())
                        && (pdlyViewBean.getStkattr1() == null || pdlyViewBean.getStkattr1().length() == 0 ? "*" : pdlyViewBean.getStkattr1()).equals(((PdlyPool) storeEntity).getStkattr1() == null || ((PdlyPool) storeEntity).getStkattr1().length() == 0 ? "*" : ((PdlyPool) storeEntity).getStkattr1())
                        && (pdlyViewBean.getStkattr2() == null || pdlyViewBean.getStkattr2().length() == 0 ? "*" : pdlyViewBean.getStkattr2()).equals(((PdlyPool) storeEntity).getStkattr2() == null || ((PdlyPool) storeEntity).getStkattr2().length() == 0 ? "*" : ((PdlyPool) storeEntity).getStkattr2())
                        && (pdlyViewBean.getStkattr3() == null || pdlyViewBean.getStkattr3().length() == 0 ? "*" : pdlyViewBean.getStkattr3()).equals(((PdlyPool) storeEntity).getStkattr3() == null || ((PdlyPool) storeEntity).getStkattr3().length() == 0 ? "*" : ((PdlyPool) storeEntity).getStkattr3())
                        && (pdlyViewBean.getStkattr4() == null || pdlyViewBean.getStkattr4().length() == 0 ? "*" : pdlyViewBean.getStkattr4()).equals(((PdlyPool) storeEntity).getStkattr4() == null || ((PdlyPool) storeEntity).getStkattr4().length() == 0 ? "*" : ((PdlyPool) storeEntity).getStkattr4())
                        && (pdlyViewBean.getStkattr5() == null || pdlyViewBean.getStkattr5().length() == 0 ? "*" : pdlyViewBean.getStkattr5()).equals(((PdlyPool) storeEntity).getStkattr5() == null || ((PdlyPool) storeEntity).getStkattr5().length() == 0 ? "*" : ((PdlyPool) storeEntity).getStkattr5())
                    ) {
                    // Example: after auto-distribute sets lines to 3 and 2, the row's committed
                    // qty becomes 5.
                    totalAssign = totalAssign.add(((PdlyPool) storeEntity).getComUomQty());
                }
            }
            ((PdlyViewBean)entity).setComUomQty(totalAssign);
        }
        // Fired once after every row is updated, so the table is redrawn a single time.
        pdlyViewTableModel.fireTableDataChanged();
    }

    /**
     * Divider positions are saved per user under the "PDLY" key, which setUI reads back.
     */
    private void persistUI() {
        // Reads the current divider positions in pixels, which setUI later puts back.
        int mainSplitPaneDividerLocation = mainSplitPane.getDividerLocation();
        int dataSplitPaneDividerLocation = dataSplitPane.getDividerLocation();
        final Properties uiProperties = new Properties();
        uiProperties.setProperty("mainSplitPane.DividerLocation", mainSplitPaneDividerLocation + "");
        uiProperties.setProperty("dataSplitPane.DividerLocation", dataSplitPaneDividerLocation + "");
        // Saved under the "PDLY" key with the user id from the application home.
        EpbCtblCommonUtility.persistProperties("PDLY", applicationHome.getUserId(), uiProperties);
    }

    /**
     * Restores the divider positions saved by persistUI. A missing or empty value keeps the
     * default layout; a value that is not a number throws out of the constructor.
     */
    private void setUI() {
        // Loaded with the same key and user id that persistUI writes.
        final Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("PDLY", applicationHome.getUserId());
        String mainLocation = uiProperties.getProperty("mainSplitPane.DividerLocation");
        String dataLocation = uiProperties.getProperty("dataSplitPane.DividerLocation");
        // The two values are already read into locals, so the loaded properties are no longer
        // needed.
        uiProperties.clear();
        if (mainLocation != null && mainLocation.length() != 0) {
            // Example: a saved "140" moves the top divider to 140 pixels in place of the default
            // 100.
            int dividerLocation = Integer.parseInt(mainLocation);
            mainSplitPane.setDividerLocation(dividerLocation);
        }
        if (dataLocation != null && dataLocation.length() != 0) {
            int dividerLocation = Integer.parseInt(dataLocation);
            dataSplitPane.setDividerLocation(dividerLocation);
        }
    }

    /**
     * Synchronized on the class, so only one view is built at a time.
     */
    static synchronized View createPdlyView(final ApplicationHome applicationHome, final Properties clientConfig, final Properties uiProperties) {
        // Builds the whole view, including the layout restore, under the class lock.
        PdlyView inputView = new PdlyView(applicationHome, clientConfig, uiProperties);
        return inputView;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        buttonGroup = new javax.swing.ButtonGroup();
        mainSplitPane = new javax.swing.JSplitPane();
        searchPanel = new javax.swing.JPanel();
        searchViewPlaceHolder = new javax.swing.JLabel();
        dataPanel = new javax.swing.JPanel();
        dataSplitPane = new javax.swing.JSplitPane();
        upperPanel = new javax.swing.JPanel();
        pdlyViewPanel = new javax.swing.JPanel();
        pdlyViewCTblToolBar = new com.bririren.epbtable.view.EpbCTblToolBar();
        pdlyViewScrollPane = new javax.swing.JScrollPane();
        pdlyViewTable = new javax.swing.JTable();
        lowerPanel = new javax.swing.JPanel();
        dpPoolPanel = new javax.swing.JPanel();
        dpPoolCTblToolBar = new com.bririren.epbtable.view.EpbCTblToolBar();
        dpPoolScrollPane = new javax.swing.JScrollPane();
        dpPoolTable = new javax.swing.JTable();

        // Preferred size of the whole view: 1000 by 650 pixels.
        setPreferredSize(new java.awt.Dimension(1000, 650));

        mainSplitPane.setBorder(null);
        // Default height of the search pane. setUI replaces it when a saved position exists.
        mainSplitPane.setDividerLocation(100);
        mainSplitPane.setDividerSize(2);
        // Vertical split: criteria on top, the two tables below.
        mainSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        mainSplitPane.setOpaque(false);

        searchPanel.setPreferredSize(new java.awt.Dimension(800, 295));

        searchViewPlaceHolder.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Shown only until postInit swaps this label for the criteria view.
        searchViewPlaceHolder.setText("SEARCH VIEW PLACE HOLDER"); // NOI18N

        javax.swing.GroupLayout searchPanelLayout = new javax.swing.GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        searchPanelLayout.setHorizontalGroup(
            searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 800, Short.MAX_VALUE)
            .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(searchPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(searchViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        searchPanelLayout.setVerticalGroup(
            searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 200, Short.MAX_VALUE)
            .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(searchPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(searchViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        mainSplitPane.setTopComponent(searchPanel);
        searchPanel.getAccessibleContext().setAccessibleParent(mainSplitPane);

        dataSplitPane.setBorder(null);
        // Default height of the upper table pane. setUI replaces it when a saved position exists.
        dataSplitPane.setDividerLocation(200);
        dataSplitPane.setDividerSize(2);
        dataSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        dataSplitPane.setOpaque(false);

        upperPanel.setPreferredSize(new java.awt.Dimension(800, 295));

        pdlyViewPanel.setOpaque(false);

        pdlyViewScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 2));
        pdlyViewScrollPane.setOpaque(false);

        // Both tables use a plain 14-point font, with the family set by name.
        pdlyViewTable.setFont(new java.awt.Font("Microsoft YaHei", 0, 14)); // NOI18N
        pdlyViewTable.setOpaque(false);
        pdlyViewScrollPane.setViewportView(pdlyViewTable);

        javax.swing.GroupLayout pdlyViewPanelLayout = new javax.swing.GroupLayout(pdlyViewPanel);
        pdlyViewPanel.setLayout(pdlyViewPanelLayout);
        pdlyViewPanelLayout.setHorizontalGroup(
            pdlyViewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pdlyViewScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
            .addComponent(pdlyViewCTblToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
        );
        pdlyViewPanelLayout.setVerticalGroup(
            pdlyViewPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pdlyViewPanelLayout.createSequentialGroup()
                .addComponent(pdlyViewCTblToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pdlyViewScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()            
                .addComponent(pdlyViewPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(pdlyViewPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Summary table on top and detail table below within the data split pane.
        dataSplitPane.setTopComponent(upperPanel);

        dpPoolPanel.setOpaque(false);

        dpPoolScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 2));
        dpPoolScrollPane.setOpaque(false);

        dpPoolTable.setFont(new java.awt.Font("Microsoft YaHei", 0, 14)); // NOI18N
        dpPoolTable.setOpaque(false);
        dpPoolScrollPane.setViewportView(dpPoolTable);

        javax.swing.GroupLayout dpPoolPanelLayout = new javax.swing.GroupLayout(dpPoolPanel);
        dpPoolPanel.setLayout(dpPoolPanelLayout);
        dpPoolPanelLayout.setHorizontalGroup(
            dpPoolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dpPoolScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
            .addComponent(dpPoolCTblToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
        );
        dpPoolPanelLayout.setVerticalGroup(
            dpPoolPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, dpPoolPanelLayout.createSequentialGroup()
                .addComponent(dpPoolCTblToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(dpPoolScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()           
                .addComponent(dpPoolPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(dpPoolPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The lower panel holds the detail table and its toolbar.
        dataSplitPane.setBottomComponent(lowerPanel);

        javax.swing.GroupLayout dataPanelLayout = new javax.swing.GroupLayout(dataPanel);
        dataPanel.setLayout(dataPanelLayout);
        dataPanelLayout.setHorizontalGroup(
            dataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(dataPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(dataSplitPane)
                .addGap(0, 0, 0))
        );
        dataPanelLayout.setVerticalGroup(
            dataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(dataPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(dataSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 548, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The two-table area fills the bottom of the main split, below the criteria.
        mainSplitPane.setBottomComponent(dataPanel);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainSplitPane)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
    }// </editor-fold>//GEN-END:initComponents
 private javax.swing.ButtonGroup buttonGroup;
 public javax.swing.JPanel dataPanel;
 private javax.swing.JSplitPane dataSplitPane;
 private com.bririren.epbtable.view.EpbCTblToolBar dpPoolCTblToolBar;
 private javax.swing.JPanel dpPoolPanel;
 private javax.swing.JScrollPane dpPoolScrollPane;
 /**
  * Bound to dpPoolTableModel in the constructor.
  */
 private javax.swing.JTable dpPoolTable;
 public javax.swing.JPanel lowerPanel;
 private javax.swing.JSplitPane mainSplitPane;
 private com.bririren.epbtable.view.EpbCTblToolBar pdlyViewCTblToolBar;
 private javax.swing.JPanel pdlyViewPanel;
 private javax.swing.JScrollPane pdlyViewScrollPane;
 /**
  * Bound to pdlyViewTableModel in the constructor.
  */
 private javax.swing.JTable pdlyViewTable;
 private javax.swing.JPanel searchPanel;
 /**
  * The layout slot that postInit hands to the criteria view.
  */
 private javax.swing.JLabel searchViewPlaceHolder;
 private javax.swing.JPanel upperPanel;
 // End of variables declaration//GEN-END:variables
    
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Registered on the criteria model. It prints to standard output and does nothing else.
        System.out.println("****propertyChange****");
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        // Prints a marker to standard output and does nothing else.
        System.out.println("****tableChanged****");
    }
}
