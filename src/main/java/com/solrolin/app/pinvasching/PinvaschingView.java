/*
 * Runs a stock-distribution screen. A criteria panel drives a query of per-store stock rows. Those
 * rows come from the inventory attribute view, or from the lines of a source document when both a
 * location and a document id are entered. Selecting a source row lists every eligible target store
 * with its planned quantity, and selecting a target store fills a monthly sales table of 14 rows.
 * Planned quantities are written through PinvaschingUtility in three ways: cell edits, the
 * batch-assign action and the auto-distribute action. The two total fields and the upper table's
 * Total Assigned column are updated after those writes. Table settings and split-pane dividers are
 * saved per user on cleanup and restored at construction.
 */
package com.solrolin.app.pinvasching;

import com.bririren.epbtable.pq.CTblPQMarks;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.epbtable.view.EpbCTblToolBar;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.CriteriaPM;
import com.bririren.framework.CriteriaView;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.Storemas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.pinvasching.beans.Assignpinvasching;
import com.solrolin.app.pinvasching.beans.Enqpinvasching;
import com.solrolin.app.pinvasching.beans.PinvaschingSearch;
import com.solrolin.app.pinvasching.beans.SaleThrough;
import com.solrolin.app.pinvasching.beans.SaleThroughByLine;
import com.solrolin.app.pinvasching.internal.PinvaschingUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as the criteria model's property listener and as the table models' change listener. Through
 * that second role it receives row selections, assigned-quantity edits and the veto check for
 * edits.
 */
public class PinvaschingView extends View implements PropertyChangeListener, EpbCTblChangedListener {

    /**
     * Factory used to open the screen. Synchronizing on the class only means two views are never
     * constructed at the same moment through this method.
     */
    static synchronized View createPinvaschingView(ApplicationHome applicationHome, Properties clientConfig, Properties uiProperties) {
        PinvaschingView inputView = new PinvaschingView(applicationHome, clientConfig, uiProperties);
        return inputView;
    }

    /**
     * The table name tells which table fired. A selection in the upper "Enqpinvasching" table
     * reloads the target-store list for that source row. A selection in the "Assignpinvasching"
     * table reloads the sales history of the chosen target store. The index is read straight
     * against each model's data list, so it is treated as a model index.
     */
    public void lineSelectedChanged(String tableName, int selectedIndex) {
        LOG.info("tableName:" + tableName + ",selectedIndex:" + selectedIndex);
        // This runs before the negative-index return, so clearing the selection also disables
        // batch assign. That action needs a selected source row to know what it is assigning.
        if ("Enqpinvasching".equals(tableName)) {
            //batchAssignAction
            if (selectedIndex < 0) {
                batchAssignAction.setEnabled(false);
            } else {
                batchAssignAction.setEnabled(true);
            }
        }
        // A negative index means nothing is selected, and getDataList().get(-1) would throw. Only
        // the enablement above applies in that case.
        if (selectedIndex < 0) {
            return;
        }
        if ("Enqpinvasching".equals(tableName)) {
            // Both lower tables are emptied first so rows from the previously selected source
            // never stay on screen. The sales table is refilled only when a target store is picked
            // later.
            salesThroughTableModel.cleanup();
            assignpinvaschingTableModel.cleanup();

            Object object = invStoreAttrViewTableModel.getDataList().get(selectedIndex);
            if (object != null) {
                String storeId = ((Enqpinvasching) object).getStoreId();
                String stkId = ((Enqpinvasching) object).getStkId();
                // Null or empty attributes become "*", the value the queries compare against in
                // the inventory tables. For example, stkattr1 null gives "*", while "RED" is
                // passed unchanged. The same rule repeats for the other four attributes.
                String stkattr1 = ((Enqpinvasching) object).getStkattr1() != null && !"".equals(((Enqpinvasching) object).getStkattr1()) ? ((Enqpinvasching) object).getStkattr1() : "*";
                String stkattr2 = ((Enqpinvasching) object).getStkattr2() != null && !"".equals(((Enqpinvasching) object).getStkattr2()) ? ((Enqpinvasching) object).getStkattr2() : "*";
                String stkattr3 = ((Enqpinvasching) object).getStkattr3() != null && !"".equals(((Enqpinvasching) object).getStkattr3()) ? ((Enqpinvasching) object).getStkattr3() : "*";
                String stkattr4 = ((Enqpinvasching) object).getStkattr4() != null && !"".equals(((Enqpinvasching) object).getStkattr4()) ? ((Enqpinvasching) object).getStkattr4() : "*";
                String stkattr5 = ((Enqpinvasching) object).getStkattr5() != null && !"".equals(((Enqpinvasching) object).getStkattr5()) ? ((Enqpinvasching) object).getStkattr5() : "*";
                // The SKU id is passed unchanged. A null or empty id makes the target-store query
                // select SKU_ID as NULL.
                String skuId = ((Enqpinvasching) object).getSkuId();
                refreshAssignpinvasching(storeId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, skuId);
            }

        } else if ("Assignpinvasching".equals(tableName)) {

            // Here storeId is the target store of the clicked row. The sales history shown belongs
            // to that store, not to the source store.
            Object object = assignpinvaschingTableModel.getDataList().get(selectedIndex);
            if (object != null) {
                String storeId = ((Assignpinvasching) object).getStoreId();
                String stkId = ((Assignpinvasching) object).getStkId();
                // The attributes are normalized to "*" again because getSalesThroughSQL compares
                // them with plain equality and has no NVL of its own.
                String stkattr1 = ((Assignpinvasching) object).getStkattr1() != null && !"".equals(((Assignpinvasching) object).getStkattr1()) ? ((Assignpinvasching) object).getStkattr1() : "*";
                String stkattr2 = ((Assignpinvasching) object).getStkattr2() != null && !"".equals(((Assignpinvasching) object).getStkattr2()) ? ((Assignpinvasching) object).getStkattr2() : "*";
                String stkattr3 = ((Assignpinvasching) object).getStkattr3() != null && !"".equals(((Assignpinvasching) object).getStkattr3()) ? ((Assignpinvasching) object).getStkattr3() : "*";
                String stkattr4 = ((Assignpinvasching) object).getStkattr4() != null && !"".equals(((Assignpinvasching) object).getStkattr4()) ? ((Assignpinvasching) object).getStkattr4() : "*";
                String stkattr5 = ((Assignpinvasching) object).getStkattr5() != null && !"".equals(((Assignpinvasching) object).getStkattr5()) ? ((Assignpinvasching) object).getStkattr5() : "*";
                // The organization comes from the logged-in context, not from the store row. This
                // applies even when cross-organization targets are listed.
                refreshSalesThrough(applicationHome.getOrgId(), storeId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
            }

        }
    }

    /**
     * Called after a cell of the assignments table changes. Only assignedQty edits act. A positive
     * value writes or replaces the plan row for this source/target/stock key, and zero or null
     * deletes it. After a successful write, the total field is moved by the difference, and that
     * new total is copied into the selected upper row.
     */
    public void columnUpdated(String tableName, String columnName, int rowIndex, Object originalValue, Object editedValue) {
        LOG.info("tableName:" + tableName + ",columnName:" + columnName + ",rowIndex:" + rowIndex + ",originalValue:" + originalValue + ",editedValue:" + editedValue);
        if ("Assignpinvasching".equals(tableName)) {
            if ("assignedQty".equals(columnName)) {
                List<Object> entities = assignpinvaschingTableModel.getDataList();
                // If the list was replaced while the edit was in flight, the row index may point
                // past its end. The edit is then dropped instead of throwing.
                if (rowIndex >= entities.size()) {
                    return;
                }
                Object obj = entities.get(rowIndex);

                // The positive case upserts the plan row and the else branch removes it. A zero is
                // therefore never stored by this path, unlike the batch and auto-distribute
                // writes, which write zero rows.
                if (editedValue != null && ((BigDecimal) editedValue).compareTo(BigDecimal.ZERO) > 0) {
                    System.out.println("******updateTmpPinvaschingPlan:" + ((Assignpinvasching) obj).getFromStoreId() + "," + ((Assignpinvasching) obj).getStoreId() + "," + ((Assignpinvasching) obj).getStkId() + "," + ((Assignpinvasching) obj).getStkattr1() + "," + ((Assignpinvasching) obj).getStkattr2() + "," + ((Assignpinvasching) obj).getStkattr3() + "," + ((Assignpinvasching) obj).getStkattr4() + "," + ((Assignpinvasching) obj).getStkattr5() + "," + (BigDecimal) editedValue);
                    // Only a true result updates the totals. For example, if the total field shows
                    // 100, the original cell value is 10 and the new value is 25, the field
                    // becomes 100 + 25 − 10 = 115. That figure is then copied into the upper row.
                    if (PinvaschingUtility.updateTmpPinvaschingPlan(((Assignpinvasching) obj).getFromStoreId(), ((Assignpinvasching) obj).getStoreId(), ((Assignpinvasching) obj).getStkId(), ((Assignpinvasching) obj).getStkattr1(), ((Assignpinvasching) obj).getStkattr2(), ((Assignpinvasching) obj).getStkattr3(), ((Assignpinvasching) obj).getStkattr4(), ((Assignpinvasching) obj).getStkattr5(), ((Assignpinvasching) obj).getSkuId(), (BigDecimal) editedValue)) {
                        //更新assign qty
                        refreshTotalAssigned((BigDecimal) originalValue, (BigDecimal) editedValue);
                        //refresh top header view table row
                        int modelIndex = invStoreAttrViewTableModel.getModelIndex();
                        // The field holds formatted text. Commas are stripped before parsing, so
                        // "1,234" becomes 1234.
                        String totalAssignString = totalAssignTextField.getText();
                        ((Enqpinvasching) invStoreAttrViewTableModel.getDataList().get(modelIndex)).setTotalAssigned(new BigDecimal(totalAssignString.replaceAll(",", "")));
                        // Only the selected row is repainted, because no other row's total
                        // changed.
                        invStoreAttrViewTableModel.fireTableRowsUpdated(modelIndex, modelIndex);

                    }
                } else {
                    // The delete call takes no SKU id, unlike the update call above. Rows are
                    // matched on stores, stock id and the five attributes.
                    if (PinvaschingUtility.deleteTmpPinvaschingPlan(((Assignpinvasching) obj).getFromStoreId(), ((Assignpinvasching) obj).getStoreId(), ((Assignpinvasching) obj).getStkId(), ((Assignpinvasching) obj).getStkattr1(), ((Assignpinvasching) obj).getStkattr2(), ((Assignpinvasching) obj).getStkattr3(), ((Assignpinvasching) obj).getStkattr4(), ((Assignpinvasching) obj).getStkattr5())) {
                        // A deletion counts as a new value of zero. For example, a total of 115
                        // with an original cell of 25 becomes 90.
                        refreshTotalAssigned((BigDecimal) originalValue, BigDecimal.ZERO);
                        int modelIndex = invStoreAttrViewTableModel.getModelIndex();
                        String totalAssignString = totalAssignTextField.getText();
                        ((Enqpinvasching) invStoreAttrViewTableModel.getDataList().get(modelIndex)).setTotalAssigned(new BigDecimal(totalAssignString.replaceAll(",", "")));
                        invStoreAttrViewTableModel.fireTableRowsUpdated(modelIndex, modelIndex);

                    }
                }
            }
        }
    }

    /**
     * Veto hook checked before an edit is accepted. For assignedQty, null and negative values are
     * refused and zero is allowed; zero then leads to a deletion in columnUpdated. Every other
     * column and table is allowed.
     */
    public boolean updateAllowed(String tableName, String columnName, int rowIndex, Object editingValue) {

        if ("Assignpinvasching".equals(tableName)) {
            if ("assignedQty".equals(columnName)) {
                if (editingValue == null || ((BigDecimal) editingValue).compareTo(BigDecimal.ZERO) < 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Saves the column settings of all three tables, then the divider positions. Any failure is
     * logged and shown in a dialog rather than thrown to the closing code.
     */
    public void cleanup() {
        try {
            // The table models' saved settings are separate from the divider properties written by
            // persistUI.
            invStoreAttrViewTableModel.persistTableProperties();
            assignpinvaschingTableModel.persistTableProperties();
            salesThroughTableModel.persistTableProperties();
            persistUI();
        } catch (Throwable thrl) {
            LOG.error("error cleanup", thrl);
            JOptionPane.showMessageDialog(this, thrl);
        }
    }

    /**
     * Finishes setup after the actions exist. Batch assign starts disabled until a source row is
     * selected. View-assign is enabled only for users holding the VIEWASS privilege. The criteria
     * view is then swapped into the search panel in place of the placeholder label.
     */
    private void postInit() {
        try {
            batchAssignAction.setEnabled(false);

            // The privilege is checked for the current user, location and application code. Its
            // result decides whether the view-assign button can be used for the life of this view.
            boolean viewAssigned = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "VIEWASS");
            if (viewAssigned) {
                viewAssignAction.setEnabled(true);
            } else {
                viewAssignAction.setEnabled(false);
            }

            customizeUI();
            setupTriggers();
            // The search action is attached before the criteria view replaces the placeholder in
            // the search panel's GroupLayout. The replacement keeps the placeholder's layout
            // constraints.
            filterCriteriaView.setSearchAction(searchAction);

            ((GroupLayout) searchPanel.getLayout()).replace(searchViewPlaceHolder, filterCriteriaView);
        } catch (Throwable thrl) {
            LOG.error("error postInit", thrl);
            JOptionPane.showMessageDialog(this, thrl);
        }
    }

    /**
     * Applies colors, localized tab titles and look-and-feel fonts on top of the defaults set in
     * initComponents.
     */
    private void customizeUI() {
        //apply your customization logic here ...
        Color color = new Color(242, 246, 252);
        // The four panels share one light background color so the nested panels look like one
        // surface.
        upperPanel.setBackground(color);
        lowerPanel.setBackground(color);
        assignPanel.setBackground(color);
        salesThroughPanel.setBackground(color);

        // Replaces the fixed titles given in initComponents with strings from the resource bundle.
        // Index 0 is the single tab in each pane.
        infoTabbedPane.setTitleAt(0, bundle.getString("STRING_SALES_THROUGH"));
        infoTabbedPane.setFont((Font) UIManager.getDefaults().get("TabbedPane.font"));

        assignTabbedPane.setTitleAt(0, bundle.getString("STRING_ASSIGN"));
        assignTabbedPane.setFont((Font) UIManager.getDefaults().get("TabbedPane.font"));

        // i = 0 visits leftPanel and i = 1 visits invStoreAttrViewPanel. Only the direct children
        // of each panel are checked; components nested deeper are not visited.
        for (int i = 0; i <= 1; i++) {
            Component[] list = (i == 1 ? invStoreAttrViewPanel : leftPanel).getComponents();
            for (Component component : list) {

                // Labels and text fields get the look-and-feel label font. Any other component
                // type keeps its own font.
                if (component instanceof JLabel || component instanceof JTextField) {
                    component.setFont((Font) UIManager.getDefaults().get("Label.font"));
                }


            }
        }
    }

    private void setupTriggers() {
        //apply your triggers logic here ...
    }

    /**
     * Defines the search criteria over PinvaschingSearch. The field names registered here are the
     * strings the SQL builders later match on. The builders sort each criterion into the clause it
     * applies to by that name.
     */
    private Block createSearchBlock() {
        Block block = new Block(PinvaschingSearch.class, null);
        block.addValueContext(applicationHome);
        // Each LOV registration adds a picker list to a criteria field. storeId and toStoreId
        // share the store list, and storetypeId and toStoretypeId share the store-type list.
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("toStoreId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("storetypeId", LOVBeanMarks.STORETYPE());
        block.registerLOVBean("toStoretypeId", LOVBeanMarks.STORETYPE());
        block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
        block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
        block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
        // Transform supports let the criteria view show names next to entered ids: the stores,
        // stock, brand, the eight stock categories and the source code.
        block.addTransformSupport(PQMarks.Storemas_FromStoreName());
        block.addTransformSupport(PQMarks.Storemas_ToStoreName());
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
        block.addTransformSupport(SystemConstantMarks.Pinvtsching_SrcCode());
        return block;
    }

    /**
     * Opens the generate dialog and reacts to its result map. An empty map does nothing. CANCELLED
     * = "N" empties the upper and assignment tables. Otherwise, MODIFIED = "Y" runs a new search.
     * The changed listener is re-registered on every path.
     */
    private void doViewAssignForGenerate(Properties appProperties) {
        try {
            System.out.println("doGenerate");

            // The parameter map is passed empty. The dialog is called with no preset values from
            // this screen.
            Map<String, Object> parametersMap = new HashMap();
            
            //get the ui styling properties of this app
            Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("PINVASCHING", EpbSharedObjects.getUserId() == null ? EMPTY : EpbSharedObjects.getUserId());
            
            
            //show the generate dialog
            Map<String, String> returnMap = PinvaschingGenerateView.showDialog(applicationHome, appProperties,uiProperties, parametersMap);
            

            // An empty result map means the dialog closed without a result, so nothing is
            // refreshed.
            if (returnMap.isEmpty()) {
                return;
            }
            // CANCELLED is tested first. A completed generation only empties the tables and does
            // not re-query, so the user must search again to see current data. MODIFIED is read
            // only when CANCELLED is not "N".
            if (NO.equals(returnMap.get("CANCELLED"))) {
                //refresh
                invStoreAttrViewTableModel.cleanup();
                // The sales table is not emptied here. It keeps its rows until the next selection
                // or search clears it.
                assignpinvaschingTableModel.cleanup();
                LOG.info("Generated Successfully");
            } else if (YES.equals(returnMap.get("MODIFIED"))) {
                LOG.info("Date changed, refresh date");
                doSearch();
            } else {
                LOG.info("Do nothing");
            }

        } finally {
            // Runs in finally, so the view is reattached as the upper model's listener even if the
            // dialog throws.
            invStoreAttrViewTableModel.setChangedListener(this);
        }
    }

    /**
     * Runs the main query on a new thread, so the action returns at once. The thread empties all
     * three tables and disables the upper toolbar. It then builds the SQL and its bind values and
     * queries. Finally it re-enables the toolbar and fills each row's Total Assigned, which the
     * SQL returns as 0.0.
     */
    private void doSearch() {
        //apply your search logic here ...
        Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    // All three tables are emptied so assignment and sales rows of an old
                    // selection never sit under new upper rows.
                    invStoreAttrViewTableModel.cleanup();
                    salesThroughTableModel.cleanup();
                    assignpinvaschingTableModel.cleanup();
                    invStoreAttrViewCTblToolBar.resetEnablements(false);

                    // The SQL builders append bind values to this list in the same order as the
                    // placeholders they emit, and the array is handed to the query.
                    List<Object> feedBackParameters = new ArrayList();
                    String sql = getQuerySQL(feedBackParameters);
                    LOG.info("sql:" + sql);

                    // If the SQL builder failed it returned an empty string after showing the
                    // error, and that string is what reaches the query here.
                    invStoreAttrViewTableModel.query(sql, feedBackParameters.toArray());
                } finally {
                    // In finally, so the toolbar is re-enabled even when the query throws.
                    invStoreAttrViewCTblToolBar.resetEnablements(true);
                    // Runs after the query on the same thread. It makes one plan lookup per loaded
                    // row and writes the result into each row's Total Assigned.
                    refreshSummary();
                }
            }
        });
        thread.start();
    }

    /**
     * Chooses between the two query forms. Source-document mode is used only when both locId and
     * docId hold non-empty text. The choice is also kept in isSrcDocControl.
     */
    private String getQuerySQL(List<Object> feedBackParameters) {
        String sql;
        String docId = null;
        String locId = null;
        for (CriteriaItem ct : filterCriteriaPM.getCurrentCriteriaItems()) {
            if ("locId".equals(ct.getFieldName())) {
                locId = (String) ct.getValue();
            } else if ("docId".equals(ct.getFieldName())) {
                docId = (String) ct.getValue();
            }
        }
        // For example, locId "L1" with docId empty selects the inventory view form. locId "L1"
        // with docId "D1" selects the source-document form.
        if (docId == null || docId.length() == 0 || locId == null || EMPTY.equals(locId)) {
            isSrcDocControl = false;
        } else {
            isSrcDocControl = true;
        }
        if (isSrcDocControl) {
            sql = getHeadSrcDocSql(feedBackParameters);
        } else {
            sql = getHeadInvStoreAttrSql(feedBackParameters);
        }
        System.out.println("SQL:" + sql);
        return sql;
    }

    /**
     * Turns a " / "-separated value into an IN list with literal values. For example, column
     * A.DOC_ID and value "D1 / O'K" give A.DOC_ID IN ('D1','O''K'). A null or empty value or
     * column gives an empty string.
     */
    private String getSQLClause(String column, String value) {
        if (value == null || value.length() == 0 || column == null || column.length() == 0) {
            return EMPTY;
        }
        // The limit -1 keeps trailing empty pieces, so "D1 / " yields the keys "D1" and "".
        String[] keyList = value.split(TOKEN, -1);
        StringBuilder sb = new StringBuilder();
        sb.append(column);
        sb.append(" IN (");
        int index = 0;
        for (String key : keyList) {
            if (index > 0) {
                sb.append(COMMA);
            }
            sb.append("'");
            // Each single quote is doubled so a key cannot end the SQL string literal early.
            sb.append(key.replace("'", "''"));
            sb.append("'");
            ++index;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Doubles single quotes for values placed inside SQL string literals. Null is returned as
     * null, and StringBuilder.append writes a null String as the text null.
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Builds the query over INV_STORE_ATTR_VIEW (alias A) for one organization. Stock, store,
     * brand and category criteria apply to the view itself. Store-type and store-category criteria
     * go into a STOREMAS subquery on the source store. Non-admin users are further limited to
     * their location's or their own stores. On any error the message is shown and an empty string
     * is returned.
     */
    private String getHeadInvStoreAttrSql(List<Object> feedBackParameters) {
        try {

            String srcCode = null;
            String locId = null;
            String docId = null;
            // The first set holds criteria on the view's own columns. The second holds criteria on
            // the source store's STOREMAS row, which are only valid inside the subquery.
            Set<CriteriaItem> filterCriteriaSet = new HashSet();
            Set<CriteriaItem> fromStoreFilterCriteriaSet = new HashSet();
            for (CriteriaItem ct : filterCriteriaPM.getCurrentCriteriaItems()) {
                if ("locId".equals(ct.getFieldName())) {
                    locId = (String) ct.getValue();
                } else if ("docId".equals(ct.getFieldName())) {
                    docId = (String) ct.getValue();
                } else if ("srcCode".equals(ct.getFieldName())) {
                    srcCode = (String) ct.getValue();
                } else if ("stkId".equals(ct.getFieldName()) || "storeId".equals(ct.getFieldName())
                        || "brandId".equals(ct.getFieldName()) || "cat1Id".equals(ct.getFieldName())
                        || "cat2Id".equals(ct.getFieldName()) || "cat3Id".equals(ct.getFieldName())
                        || "cat4Id".equals(ct.getFieldName()) || "cat5Id".equals(ct.getFieldName())
                        || "cat6Id".equals(ct.getFieldName()) || "cat7Id".equals(ct.getFieldName())
                        || "cat8Id".equals(ct.getFieldName())) {
                    filterCriteriaSet.add(ct);
                } else if ("storetypeId".equals(ct.getFieldName()) || "storecat1Id".equals(ct.getFieldName())
                        || "storecat2Id".equals(ct.getFieldName()) || "storecat3Id".equals(ct.getFieldName())) {
                    fromStoreFilterCriteriaSet.add(ct);
                }
            }

            StringBuilder sb = new StringBuilder();
            // DECODE returns 0 for a null STK_QTY and a number otherwise. TOTAL_ASSIGNED is
            // selected as 0.0 and later set per row by refreshSummary from the plan.
            sb.append("SELECT STORE_ID, STK_ID, NAME, MODEL, UOM_ID, DECODE(STK_QTY, NULL, 0, TO_NUMBER(STK_QTY)) AS STK_QTY, ATP_QTY, ");
            sb.append("ATD_QTY, STKATTR1, STKATTR2, PO_QTY, PR_QTY, WO_QTY, TRN_QTY, RES_QTY, RESDO_QTY, LOCATE_QTY, BO_QTY, FIRST_IN_DATE, ");
            sb.append("FIRST_IN_QTY, LAST_IN_DATE, LAST_IN_QTY, TOTAL_IN_QTY, FIRST_SELL_DATE, FIRST_SELL_QTY, LAST_SELL_DATE, LAST_SELL_QTY, ");
            sb.append("TOTAL_SELL_QTY, TOTAL_OTHERIN_QTY, TOTAL_OTHEROUT_QTY, WS_RATIO, SELL_RATIO, STKATTR3, STKATTR4, STKATTR5, BRAND_ID, ");
            sb.append("CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID, REC_KEY, ORG_ID, LIST_PRICE, NET_PRICE, ");
            sb.append("RETAIL_LIST_PRICE, RETAIL_NET_PRICE, 0.0 AS TOTAL_ASSIGNED, REF1, REF2, REF3, REF4, REF5, REF6, REF7, REF8, REF9, REF10, ");
            sb.append("REF11, REF12, REF13, REF14, REF15, REF16, REF17, REF18, REF19, REF20, REF21, REF22, REF23, REF24, REF25, REF26, ");
            sb.append("REF27, REF28, REF29, REF30, REF31, REF32, SKU_ID ");
            sb.append(" FROM INV_STORE_ATTR_VIEW A ");


            // The organization id is placed into the SQL text directly, not as a bind value.
            sb.append("WHERE ORG_ID = '");
            sb.append(applicationHome.getOrgId());
            sb.append("'");



            // SQLUtility adds these criteria's bind values straight into feedBackParameters. They
            // come first because their clause is the first one with placeholders.
            if (!filterCriteriaSet.isEmpty()) {
                String addSql = SQLUtility.toClauseWithAnds(filterCriteriaSet.toArray(new CriteriaItem[filterCriteriaSet.size()]), feedBackParameters);
                if (addSql != null && addSql.length() > 0) {
                    sb.append(" AND ").append(addSql);
                }
            }

            // Rows with zero stock are dropped. A NULL STK_QTY also fails this test under SQL's
            // null comparison rules, so those rows are dropped as well.
            sb.append(" AND STK_QTY != 0 ");

            // Admins see every store of the organization that has status flag A, matches the store
            // criteria and is not of store type W or I. The non-admin branch adds a location/user
            // restriction on top of this.
            if (BusinessUtility.isAdmin(applicationHome.getUserId())) {
                sb.append(" AND STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '");
                sb.append(applicationHome.getOrgId());
                sb.append("' AND STATUS_FLG = 'A' ");
                if (!fromStoreFilterCriteriaSet.isEmpty()) {
                    // A separate list is used so its values are added to feedBackParameters only
                    // when a clause was actually emitted. This keeps the bind values aligned with
                    // the placeholders in the text.
                    List<Object> fromStoreFeedBackParameters = new ArrayList();
                    String addSql = SQLUtility.toClauseWithAnds(fromStoreFilterCriteriaSet.toArray(new CriteriaItem[fromStoreFilterCriteriaSet.size()]), fromStoreFeedBackParameters);
                    if (addSql != null && addSql.length() > 0) {
                        sb.append(" AND ").append(addSql);
                        for (Object obj : fromStoreFeedBackParameters) {
                            feedBackParameters.add(obj);
                        }
                    }
                }
                // This closes the STOREMAS subquery opened above. The store-group criteria must be
                // appended before this text to stay inside the subquery.
                sb.append(" AND STORE_TYPE NOT IN ('W','I')) ");
            } else {

                // The non-admin branch builds the same STOREMAS subquery as the admin branch, then
                // adds the location/user restriction below.
                sb.append(" AND STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '");
                sb.append(applicationHome.getOrgId());
                sb.append("' AND STATUS_FLG = 'A' ");
                if (!fromStoreFilterCriteriaSet.isEmpty()) {
                    List<Object> fromStoreFeedBackParameters = new ArrayList();
                    String addSql = SQLUtility.toClauseWithAnds(fromStoreFilterCriteriaSet.toArray(new CriteriaItem[fromStoreFilterCriteriaSet.size()]), fromStoreFeedBackParameters);
                    if (addSql != null && addSql.length() > 0) {
                        sb.append(" AND ").append(addSql);
                        for (Object obj : fromStoreFeedBackParameters) {
                            feedBackParameters.add(obj);
                        }
                    }
                }
                sb.append(" AND STORE_TYPE NOT IN ('W','I')) ");


                // A store qualifies if it is linked to the login location in STOREMAS_LOC or to
                // the user in EP_USER_STORE. Either link is enough.
                sb.append(" AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = '");
                sb.append(applicationHome.getLocId());
                sb.append("')) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '");
                sb.append(applicationHome.getUserId());
                sb.append("'))) ");
            }

            // The keys of the LinkedHashMap keep their insertion order. Each field name is
            // converted to a column name and qualified with A. For example, {storeId: true, stkId:
            // false} gives ORDER BY A.<storeId column> ASC,A.<stkId column> DESC.
            LinkedHashMap<String, Boolean> columnSortings = invStoreAttrViewTableModel.getColumnSortings();
            if (!columnSortings.isEmpty()) {
                sb.append(" ORDER BY ");
                int index = 0;
                for (String fieldName : columnSortings.keySet()) {
                    if (index != 0) {
                        sb.append(COMMA);
                    }
                    ++index;
                    // StyleConvertor maps the bean property name of the sorted column to its
                    // database column name.
                    String colName = StyleConvertor.toDatabaseStyle(fieldName);

                    sb.append("A.");

                    sb.append(colName);
                    sb.append(columnSortings.get(fieldName) ? " ASC" : " DESC");
                }
            }
            return sb.toString();
        } catch (Throwable throwable) {
            // The error is logged and shown to the user. The empty string returned next becomes
            // the SQL that doSearch runs.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return EMPTY;
        }
    }

    /**
     * Builds the query for source-document mode. B is the document line table, A its master, C is
     * STKMAS, and D is INV_STORE_ATTR joined as optional. Rows come from the lines of the
     * documents whose ids are given, at the given location. Stock figures come from D when a
     * matching row exists. The result always has a fixed store/stock/attribute ordering.
     */
    private String getHeadSrcDocSql(List<Object> feedBackParameters) {
        try {

            String srcCode = null;
            String locId = null;
            String docId = null;
            Set<CriteriaItem> filterCriteriaSet = new HashSet();
            Set<CriteriaItem> stkFilterCriteriaSet = new HashSet();
            Set<CriteriaItem> fromStoreFilterCriteriaSet = new HashSet();
            Set<CriteriaItem> toStoreFilterCriteriaSet = new HashSet();
            // Each criterion is renamed onto the alias of the table it must test. Brand and
            // category fields get c. for STKMAS, and stkId and storeId get b. for the line table.
            // Store-group criteria stay unprefixed because they are used inside the STOREMAS
            // subquery.
            for (CriteriaItem ct : filterCriteriaPM.getCurrentCriteriaItems()) {
                if ("locId".equals(ct.getFieldName())) {
                    locId = (String) ct.getValue();
                } else if ("docId".equals(ct.getFieldName())) {
                    docId = (String) ct.getValue();
                } else if ("srcCode".equals(ct.getFieldName())) {
                    srcCode = (String) ct.getValue();
                } else if (
                        "brandId".equals(ct.getFieldName())
                        || "cat1Id".equals(ct.getFieldName())
                        || "cat2Id".equals(ct.getFieldName()) || "cat3Id".equals(ct.getFieldName())
                        || "cat4Id".equals(ct.getFieldName()) || "cat5Id".equals(ct.getFieldName())
                        || "cat6Id".equals(ct.getFieldName()) || "cat7Id".equals(ct.getFieldName())
                        || "cat8Id".equals(ct.getFieldName())) {
                    // The copy keeps the display name, keyword, single value and any value list.
                    // Only the field name changes, so SQLUtility emits a qualified column for the
                    // same test.
                    CriteriaItem xct = new CriteriaItem("c." + ct.getFieldName(), ct.getType());
                    xct.setDisplayName(ct.getDisplayName());
                    xct.setKeyWord(ct.getKeyWord());
                    xct.setValue(ct.getValue());
                    // The value list is copied only when it has entries. A single-value criterion
                    // carries its value in setValue alone.
                    if (ct.getValuesCopy() != null && ct.getValuesCopy().length > 0) {
                        xct.addValues(Arrays.asList(ct.getValuesCopy()));
                    }
                    stkFilterCriteriaSet.add(xct);
                } else if ("storetypeId".equals(ct.getFieldName()) || "storecat1Id".equals(ct.getFieldName())
                        || "storecat2Id".equals(ct.getFieldName()) || "storecat3Id".equals(ct.getFieldName())) {
                    fromStoreFilterCriteriaSet.add(ct);
                } else if ("toStoretypeId".equals(ct.getFieldName())) {
                    CriteriaItem xct = new CriteriaItem("storetypeId", ct.getType());
                    xct.setDisplayName(ct.getDisplayName());
                    xct.setKeyWord(ct.getKeyWord());
                    xct.setValue(ct.getValue());
                    if (ct.getValuesCopy() != null && ct.getValuesCopy().length > 0) {
                        xct.addValues(Arrays.asList(ct.getValuesCopy()));
                    }
                    toStoreFilterCriteriaSet.add(xct);
                } else if ("stkId".equals(ct.getFieldName())
                        || "storeId".equals(ct.getFieldName())) {
                    CriteriaItem xct = new CriteriaItem("b." + ct.getFieldName(), ct.getType());
                    xct.setDisplayName(ct.getDisplayName());
                    xct.setKeyWord(ct.getKeyWord());
                    xct.setValue(ct.getValue());
                    if (ct.getValuesCopy() != null && ct.getValuesCopy().length > 0) {
                        xct.addValues(Arrays.asList(ct.getValuesCopy()));
                    }
                    filterCriteriaSet.add(xct);
                }
            }

            // An empty or missing source code falls back to GRN when looking up the document
            // master table.
            String tableName = EpbCommonSysUtility.getDocMasTabName(
                    (srcCode == null || EMPTY.equals(srcCode)) ? 
                    GRN : srcCode);
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT B.STORE_ID AS STORE_ID, B.STK_ID AS STK_ID, B.NAME AS NAME, B.MODEL AS MODEL, B.UOM_ID AS UOM_ID, B.STK_QTY AS STK_QTY, D.ATP_QTY AS ATP_QTY, ");
            sb.append("D.ATD_QTY AS ATD_QTY, B.STKATTR1, B.STKATTR2, D.PO_QTY, D.PR_QTY, D.WO_QTY, D.TRN_QTY, D.RES_QTY, D.RESDO_QTY, D.LOCATE_QTY, D.BO_QTY, D.FIRST_IN_DATE, ");
            sb.append("D.FIRST_IN_QTY, D.LAST_IN_DATE, D.LAST_IN_QTY, D.TOTAL_IN_QTY, D.FIRST_SELL_DATE, D.FIRST_SELL_QTY, D.LAST_SELL_DATE, D.LAST_SELL_QTY,");
            sb.append("D.TOTAL_SELL_QTY, D.TOTAL_OTHERIN_QTY, D.TOTAL_OTHEROUT_QTY, D.WS_RATIO, D.SELL_RATIO, B.STKATTR3, B.STKATTR4, B.STKATTR5, C.BRAND_ID,");
            sb.append("C.CAT1_ID, C.CAT2_ID, C.CAT3_ID, C.CAT4_ID, C.CAT5_ID, C.CAT6_ID, C.CAT7_ID, C.CAT8_ID, A.REC_KEY, A.ORG_ID, C.LIST_PRICE, C.NET_PRICE, ");
            sb.append("C.RETAIL_LIST_PRICE, C.RETAIL_NET_PRICE, 0.0 AS TOTAL_ASSIGNED, C.REF1, C.REF2, C.REF3, C.REF4, C.REF5, C.REF6, C.REF7, C.REF8, C.REF9, C.REF10, ");
            sb.append("C.REF11, C.REF12, C.REF13, C.REF14, C.REF15, C.REF16, C.REF17, C.REF18, C.REF19, C.REF20, C.REF21, C.REF22, C.REF23, C.REF24, C.REF25, C.REF26, ");
            sb.append("C.REF27, C.REF28, C.REF29, C.REF30, C.REF31, C.REF32, D.SKU_ID ");
            sb.append(" FROM ");
            // The line table name is the master name with its first "MAS" replaced by "LINE". For
            // example, a name such as GRMAS would give GRLINE.
            sb.append(tableName.replaceFirst("MAS", "LINE"));
            sb.append(" B,");
            sb.append(tableName);
            sb.append(" A, STKMAS C, INV_STORE_ATTR D ");
            // getQuerySQL picks this mode only when locId is non-empty, so the null branch is not
            // reached from that caller. Quotes in the location are doubled.
            sb.append("WHERE A.REC_KEY = B.MAS_REC_KEY AND A.LOC_ID = '");
            sb.append(locId == null ? null : locId.replace("'", "''"));
            sb.append("' ");
            sb.append("AND C.STK_ID = B.STK_ID ");
            // The (+) marks D as the optional side of an outer join. Document lines with no
            // inventory attribute row are still returned, with the D columns null.
            sb.append("AND B.STORE_ID = D.STORE_ID(+) ");
            sb.append("AND B.STK_ID = D.STK_ID(+) ");
            // A blank attribute on the line is compared as "*", matching the "*" the inventory
            // rows hold for a blank attribute. The same applies to all five attributes.
            sb.append("AND NVL(B.STKATTR1,'*') = D.STKATTR1(+) ");
            sb.append("AND NVL(B.STKATTR2,'*') = D.STKATTR2(+) ");
            sb.append("AND NVL(B.STKATTR3,'*') = D.STKATTR3(+) ");
            sb.append("AND NVL(B.STKATTR4,'*') = D.STKATTR4(+) ");
            sb.append("AND NVL(B.STKATTR5,'*') = D.STKATTR5(+) ");

            // Document ids are written into the SQL text as a literal IN list through getSQLClause
            // and add no bind values.
            if (docId != null && docId.length() != 0) {
                sb.append(" AND ");
                sb.append(getSQLClause("A.DOC_ID", docId));
            }

            // This set's bind values go straight into feedBackParameters. Its clause is the first
            // one in this SQL to carry placeholders.
            if (!filterCriteriaSet.isEmpty()) {
                String addSql = SQLUtility.toClauseWithAnds(filterCriteriaSet.toArray(new CriteriaItem[filterCriteriaSet.size()]), feedBackParameters);
                if (addSql != null && addSql.length() > 0) {
                    sb.append(" AND ").append(addSql);
                }
            }

            // The stock-category values are added after the line-table values, matching the order
            // in which their clauses appear in the text.
            if (!stkFilterCriteriaSet.isEmpty()) {
                List<Object> stkFeedBackParameters = new ArrayList();
                String addSql = SQLUtility.toClauseWithAnds(stkFilterCriteriaSet.toArray(new CriteriaItem[stkFilterCriteriaSet.size()]), stkFeedBackParameters);
                if (addSql != null && addSql.length() > 0) {
                    sb.append(" AND ").append(addSql);
                    for (Object obj : stkFeedBackParameters) {
                        feedBackParameters.add(obj);
                    }
                }
            }

            // Zero-quantity lines are dropped. This test is on the line's own quantity, not on D.
            sb.append(" AND B.STK_QTY != 0 ");

            // Admin and non-admin users get the same store filter as the inventory view query,
            // applied here to the line's store B.STORE_ID.
            if (BusinessUtility.isAdmin(applicationHome.getUserId())) {
                sb.append(" AND B.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '");
                sb.append(applicationHome.getOrgId());
                sb.append("' AND STATUS_FLG = 'A' ");
                if (!fromStoreFilterCriteriaSet.isEmpty()) {
                    List<Object> fromStoreFeedBackParameters = new ArrayList();
                    String addSql = SQLUtility.toClauseWithAnds(fromStoreFilterCriteriaSet.toArray(new CriteriaItem[fromStoreFilterCriteriaSet.size()]), fromStoreFeedBackParameters);
                    if (addSql != null && addSql.length() > 0) {
                        sb.append(" AND ").append(addSql);
                        for (Object obj : fromStoreFeedBackParameters) {
                            feedBackParameters.add(obj);
                        }
                    }
                }
                sb.append(" AND STORE_TYPE NOT IN ('W','I')) ");
            } else {

                sb.append(" AND B.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '");
                sb.append(applicationHome.getOrgId());
                sb.append("' AND STATUS_FLG = 'A' ");
                if (!fromStoreFilterCriteriaSet.isEmpty()) {
                    List<Object> fromStoreFeedBackParameters = new ArrayList();
                    String addSql = SQLUtility.toClauseWithAnds(fromStoreFilterCriteriaSet.toArray(new CriteriaItem[fromStoreFilterCriteriaSet.size()]), fromStoreFeedBackParameters);
                    if (addSql != null && addSql.length() > 0) {
                        sb.append(" AND ").append(addSql);
                        for (Object obj : fromStoreFeedBackParameters) {
                            feedBackParameters.add(obj);
                        }
                    }
                }
                sb.append(" AND STORE_TYPE NOT IN ('W','I')) ");


                sb.append(" AND ((B.STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = '");
                sb.append(applicationHome.getLocId());
                sb.append("')) OR (B.STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '");
                sb.append(applicationHome.getUserId());
                sb.append("'))) ");
            }



            // The ordering is fixed in this mode. Column sortings chosen on the upper table are
            // not used here.
            sb.append(" ORDER BY B.STORE_ID, B.STK_ID, B.STKATTR1, B.STKATTR2, B.STKATTR3, B.STKATTR4, B.STKATTR5 ASC");

            return sb.toString();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return EMPTY;
        }
    }

    /**
     * Lists target stores for one source row. Each eligible store in STOREMAS (A) is left-joined
     * to its inventory row for the same stock and attributes (B). The source values are selected
     * as constant columns so every row carries them. The source store is excluded. Afterwards,
     * each row's planned quantity is loaded and the totals are recomputed. The query runs on the
     * calling thread.
     */
    private void refreshAssignpinvasching(String fromStoreId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String skuId) {
        try {
            // The toolbar stays disabled while the query runs. The finally block turns it back on.
            assignpinvaschingCTblToolBar.resetEnablements(false);
            assignpinvaschingTableModel.cleanup();

            // Only the target-store criteria matter here. They are renamed onto alias A so they
            // test the candidate stores instead of the source.
            Set<CriteriaItem> toStoreFilterCriteriaSet = new HashSet();
            Set<CriteriaItem> toStoretypeFilterCriteriaSet = new HashSet();
            for (CriteriaItem ct : filterCriteriaPM.getCurrentCriteriaItems()) {
                if ("toStoreId".equals(ct.getFieldName())) {
                    CriteriaItem xct = new CriteriaItem("A.storeId", ct.getType());
                    xct.setDisplayName(ct.getDisplayName());
                    xct.setKeyWord(ct.getKeyWord());
                    xct.setValue(ct.getValue());
                    if (ct.getValuesCopy() != null && ct.getValuesCopy().length > 0) {
                        xct.addValues(Arrays.asList(ct.getValuesCopy()));
                    }
                    toStoreFilterCriteriaSet.add(xct);
                } else if ("toStoretypeId".equals(ct.getFieldName())) {
                    CriteriaItem xct = new CriteriaItem("A.storetypeId", ct.getType());
                    xct.setDisplayName(ct.getDisplayName());
                    xct.setKeyWord(ct.getKeyWord());
                    xct.setValue(ct.getValue());
                    if (ct.getValuesCopy() != null && ct.getValuesCopy().length > 0) {
                        xct.addValues(Arrays.asList(ct.getValuesCopy()));
                    }
                    toStoretypeFilterCriteriaSet.add(xct);
                }
            }

            StringBuilder sb = new StringBuilder();
            // ASSIGNED_QTY is selected as 0.0. The real planned value is filled afterwards by
            // updateAssignedQtyAfterQuery.
            sb.append("SELECT A.STORE_ID, A.NAME,  ");
            // Stores without a matching inventory row show 0 for stock, ATP and ATD instead of
            // null.
            sb.append("0.0 AS ASSIGNED_QTY, NVL(B.STK_QTY, 0) STK_QTY, NVL(B.ATP_QTY, 0) ATP_QTY, NVL(B.ATD_QTY, 0) ATD_QTY, B.PO_QTY, B.PR_QTY, B.WO_QTY, B.TRN_QTY, B.RES_QTY, B.RESDO_QTY, B.LOCATE_QTY, B.BO_QTY, ");
            sb.append("B.FIRST_IN_DATE, B.FIRST_IN_QTY, B.LAST_IN_DATE, B.LAST_IN_QTY, B.TOTAL_IN_QTY, B.FIRST_SELL_DATE, B.FIRST_SELL_QTY, B.LAST_SELL_DATE, ");
            sb.append("B.LAST_SELL_QTY, B.TOTAL_SELL_QTY, B.TOTAL_OTHERIN_QTY, B.TOTAL_OTHEROUT_QTY, B.WS_RATIO, B.SELL_RATIO, B.REC_KEY, B.ORG_ID, ");
            // The source store, SKU, stock id and attributes are literal columns. A later edit or
            // batch write on any row therefore knows its full key without consulting the upper
            // table.
            sb.append("'").append(escapeQuotes(fromStoreId)).append("' AS FROM_STORE_ID, ");
            // An empty SKU id is selected as NULL rather than as an empty string.
            if (skuId != null && skuId.length() != 0) {
                sb.append("'").append(escapeQuotes(skuId)).append("' AS SKU_ID, ");
            } else {
                sb.append("NULL AS SKU_ID, ");
            }
            sb.append("'").append(escapeQuotes(stkId)).append("' AS STK_ID, ");
            // The selected attribute columns keep the value as passed, with null becoming an empty
            // string. The join below maps null or empty to "*". For example, stkattr2 null shows
            // STKATTR2 as '' but joins on B.STKATTR2 = '*'.
            sb.append("'").append(escapeQuotes(stkattr1 == null ? EMPTY : stkattr1)).append("' AS STKATTR1, ");
            sb.append("'").append(escapeQuotes(stkattr2 == null ? EMPTY : stkattr2)).append("' AS STKATTR2, ");
            sb.append("'").append(escapeQuotes(stkattr3 == null ? EMPTY : stkattr3)).append("' AS STKATTR3, ");
            sb.append("'").append(escapeQuotes(stkattr4 == null ? EMPTY : stkattr4)).append("' AS STKATTR4, ");
            sb.append("'").append(escapeQuotes(stkattr5 == null ? EMPTY : stkattr5)).append("' AS STKATTR5 ");
            sb.append(" FROM STOREMAS A LEFT JOIN INV_STORE_ATTR B ");
            // The stock and attribute tests sit in the ON clause, not in WHERE. Stores without a
            // matching inventory row therefore still appear, with the B columns null.
            sb.append("ON A.STORE_ID = B.STORE_ID ")
                    .append(" AND B.STK_ID = '").append(escapeQuotes(stkId)).append("' ")
                    .append(" AND B.STKATTR1 = '").append(escapeQuotes(stkattr1 == null || "".equals(stkattr1) ? "*" : stkattr1)).append("' ")
                    .append(" AND B.STKATTR2 = '").append(escapeQuotes(stkattr2 == null || "".equals(stkattr2) ? "*" : stkattr2)).append("' ")
                    .append(" AND B.STKATTR3 = '").append(escapeQuotes(stkattr3 == null || "".equals(stkattr3) ? "*" : stkattr3)).append("' ")
                    .append(" AND B.STKATTR4 = '").append(escapeQuotes(stkattr4 == null || "".equals(stkattr4) ? "*" : stkattr4)).append("' ")
                    .append(" AND B.STKATTR5 = '").append(escapeQuotes(stkattr5 == null || "".equals(stkattr5) ? "*" : stkattr5)).append("' ");
            sb.append(" WHERE ");
            // When the cross-organization setting is "Y", stores of other organizations that have
            // VIEW_BY_OTHERS = 'Y' are also candidates.
            if ("Y".equals(crossorgtrnSetting)) {
                sb.append("(A.ORG_ID = '").append(applicationHome.getOrgId()).append("' OR A.VIEW_BY_OTHERS = 'Y') ");
            } else {
                sb.append("A.ORG_ID = '").append(applicationHome.getOrgId()).append("' ");
            }

            // A store is never offered as a target for its own stock.
            sb.append(" AND A.STORE_ID != '").append(escapeQuotes(fromStoreId)).append("'");

            // Only the criteria clauses use bind values. Everything else here is literal text, so
            // the list starts empty at this point.
            List<Object> feedBackParameters = new ArrayList();

            if (!toStoreFilterCriteriaSet.isEmpty()) {
                String addStoreSql = SQLUtility.toClauseWithAnds(toStoreFilterCriteriaSet.toArray(new CriteriaItem[toStoreFilterCriteriaSet.size()]), feedBackParameters);
                if (addStoreSql != null && addStoreSql.length() != 0) {
                    sb.append(" AND ");
                    sb.append(addStoreSql);
                }
            }

            // Both branches require status flag A and exclude store types W and I. The non-admin
            // branch also limits targets to stores linked to the login location or the user.
            if (BusinessUtility.isAdmin(applicationHome.getUserId())) {
                sb.append(" AND A.STATUS_FLG = 'A' ");
                if (!toStoretypeFilterCriteriaSet.isEmpty()) {
                    List<Object> storetypeFeedBackParameters = new ArrayList();
                    String addStoreSql = SQLUtility.toClauseWithAnds(toStoretypeFilterCriteriaSet.toArray(new CriteriaItem[toStoretypeFilterCriteriaSet.size()]), storetypeFeedBackParameters);
                    if (addStoreSql != null && addStoreSql.length() != 0) {
                        sb.append(" AND ");
                        sb.append(addStoreSql);
                        for (Object obj : storetypeFeedBackParameters) {
                            feedBackParameters.add(obj);
                        }
                    }
                }
                sb.append(" AND A.STORE_TYPE NOT IN ('W','I') ");
            } else {
                sb.append(" AND A.STATUS_FLG = 'A' ");
                if (!toStoretypeFilterCriteriaSet.isEmpty()) {
                    List<Object> storetypeFeedBackParameters = new ArrayList();
                    String addStoreSql = SQLUtility.toClauseWithAnds(toStoretypeFilterCriteriaSet.toArray(new CriteriaItem[toStoretypeFilterCriteriaSet.size()]), storetypeFeedBackParameters);
                    if (addStoreSql != null && addStoreSql.length() != 0) {
                        sb.append(" AND ");
                        sb.append(addStoreSql);
                        for (Object obj : storetypeFeedBackParameters) {
                            feedBackParameters.add(obj);
                        }
                    }
                }
                sb.append(" AND A.STORE_TYPE NOT IN ('W','I') ");

                sb.append(" AND ((A.STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = '");
                sb.append(applicationHome.getLocId());
                sb.append("')) OR (A.STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '");
                sb.append(applicationHome.getUserId());
                sb.append("'))) ");
            }
            // Sorting follows the table's chosen columns. STORE_ID and NAME come from A, and the
            // other columns from B. ASSIGNED_QTY is skipped because the query only returns a
            // constant for it. For example, {storeId, assignedQty} first writes "A.STORE_ID ASC,".
            // The skip then lowers the index to 1 and removes the trailing comma.
            LinkedHashMap<String, Boolean> columnSortings = assignpinvaschingTableModel.getColumnSortings();
            if (!columnSortings.isEmpty()) {
                sb.append(" ORDER BY ");
                int index = 0;
                for (String fieldName : columnSortings.keySet()) {
                    if (index != 0) {
                        sb.append(COMMA);
                    }
                    ++index;
                    String colName = StyleConvertor.toDatabaseStyle(fieldName);
                    // STORE_ID and NAME exist on STOREMAS, and every other sortable column is read
                    // from the inventory row.
                    if ("STORE_ID".equals(colName) || "NAME".equals(colName)) {
                        sb.append("A.");
                    } else if ("ASSIGNED_QTY".equals(colName)) {
                        --index;
                        if (index != 0) {
                            sb.setLength(sb.length() - COMMA.length());
                        }
                        continue;
                    } else {
                        sb.append("B.");
                    }
                    sb.append(colName);
                    sb.append(columnSortings.get(fieldName) ? " ASC" : " DESC");
                }
                // If every chosen sort column was assignedQty, nothing followed " ORDER BY ", so
                // that text is removed again.
                if (index == 0) {
                    sb.setLength(sb.length() - " ORDER BY ".length());
                }
            }

            // Logs the final SQL text before it is run.
            LOG.info("SQL:" + sb.toString());
            // The bind values follow the order of the placeholders: target-store criteria first,
            // then store-type criteria.
            assignpinvaschingTableModel.query(sb.toString(), feedBackParameters.toArray());
        } finally {
            // In finally, the toolbar is re-enabled. The planned quantities are loaded before
            // calculateSum runs, because the sum adds up the assignedQty values set by that step.
            assignpinvaschingCTblToolBar.resetEnablements(true);
            // One plan lookup is made per listed target store.
            updateAssignedQtyAfterQuery();
            calculateSum();
        }
    }

    /**
     * Loads the monthly sales history of one target store and stock key. The SQL, including the
     * fiscal-period lookup, is built on the calling thread. An empty SQL string stops here. The
     * remote fetch and the reshaping into table rows run on a new thread.
     */
    private void refreshSalesThrough(String orgId, String toStoreId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {

        // Any exception from building the SQL is not caught here and reaches the selection
        // callback.
        final String sql = getSalesThroughSQL(orgId, toStoreId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
        if (sql == null || sql.length() == 0) {
            return;
        }

        // The sales table is emptied and its toolbar disabled inside the thread, so the table is
        // cleared only when the new load actually starts.
        Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    salesThroughTableModel.cleanup();
                    salesThroughCTblToolBar.resetEnablements(false);

                    System.out.println("SQL:" + sql);
                    // Rows are fetched through the remote function call as SaleThrough beans.
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, SaleThrough.class);

                    List<Object> list = new ArrayList();
                    //default 12 month
                    Date today = BusinessUtility.today();
                    // Month labels are formatted as year then two-digit month, the same shape as
                    // fyear*100+fperiod in the SQL.
                    SimpleDateFormat yyyyMMFormat = new SimpleDateFormat("yyyyMM");
                    if (!entities.isEmpty()) {
                        // The single result row is turned into 14 table rows. Row 0 holds the
                        // total in-quantity. Rows 1 to 12 hold the current month and the eleven
                        // months before it with out1 to out12. Row 13 holds the total
                        // out-quantity. The query fixes every grouping column in WHERE, so it
                        // returns at most one row.
                        for (int i = 0; i < 14; i++) {
                            SaleThroughByLine saleThroughByLine = new SaleThroughByLine();
                            // Every one of the 14 rows repeats the same key fields from the single
                            // result row, so each line identifies its store and stock.
                            saleThroughByLine.setOrgId(((SaleThrough) entities.get(0)).getOrgId());
                            saleThroughByLine.setStoreId(((SaleThrough) entities.get(0)).getStoreId());
                            saleThroughByLine.setStkId(((SaleThrough) entities.get(0)).getStkId());
                            saleThroughByLine.setStkattr1(((SaleThrough) entities.get(0)).getStkattr1());
                            saleThroughByLine.setStkattr2(((SaleThrough) entities.get(0)).getStkattr2());
                            saleThroughByLine.setStkattr3(((SaleThrough) entities.get(0)).getStkattr3());
                            saleThroughByLine.setStkattr4(((SaleThrough) entities.get(0)).getStkattr4());
                            saleThroughByLine.setStkattr5(((SaleThrough) entities.get(0)).getStkattr5());
                            // Row 0 and row 13 carry no month label. They hold only the in and out
                            // totals.
                            if (i == 0) {
                                saleThroughByLine.setTotalInQty(((SaleThrough) entities.get(0)).getInQty());
                            } else if (i == 1) {
                                // Row 1 is labelled with the current month and carries out1.
                                saleThroughByLine.setYearMonth(yyyyMMFormat.format(today));
                                saleThroughByLine.setOutQty(((SaleThrough) entities.get(0)).getOut1());
                            } else if (i == 2) {
                                // Calendar.add rolls across year boundaries, so going one month
                                // back from January gives December of the previous year. The next
                                // branches go back two to eleven months.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(today);
                                calendar.add(Calendar.MONTH, -1);
                                saleThroughByLine.setYearMonth(yyyyMMFormat.format(calendar.getTime()));
                                saleThroughByLine.setOutQty(((SaleThrough) entities.get(0)).getOut2());
                            } else if (i == 3) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(today);
                                calendar.add(Calendar.MONTH, -2);
                                saleThroughByLine.setYearMonth(yyyyMMFormat.format(calendar.getTime()));
                                saleThroughByLine.setOutQty(((SaleThrough) entities.get(0)).getOut3());
                            } else if (i == 4) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(today);
                                calendar.add(Calendar.MONTH, -3);
                                saleThroughByLine.setYearMonth(yyyyMMFormat.format(calendar.getTime()));
                                saleThroughByLine.setOutQty(((SaleThrough) entities.get(0)).getOut4());
                            } else if (i == 5) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(today);
                                calendar.add(Calendar.MONTH, -4);
                                saleThroughByLine.setYearMonth(yyyyMMFormat.format(calendar.getTime()));
                                saleThroughByLine.setOutQty(((SaleThrough) entities.get(0)).getOut5());
                            } else if (i == 6) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(today);
                                calendar.add(Calendar.MONTH, -5);
                                saleThroughByLine.setYearMonth(yyyyMMFormat.format(calendar.getTime()));
                                saleThroughByLine.setOutQty(((SaleThrough) entities.get(0)).getOut6());
                            } else if (i == 7) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(today);
                                calendar.add(Calendar.MONTH, -6);
                                saleThroughByLine.setYearMonth(yyyyMMFormat.format(calendar.getTime()));
                                saleThroughByLine.setOutQty(((SaleThrough) entities.get(0)).getOut7());
                            } else if (i == 8) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(today);
                                calendar.add(Calendar.MONTH, -7);
                                saleThroughByLine.setYearMonth(yyyyMMFormat.format(calendar.getTime()));
                                saleThroughByLine.setOutQty(((SaleThrough) entities.get(0)).getOut8());
                            } else if (i == 9) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(today);
                                calendar.add(Calendar.MONTH, -8);
                                saleThroughByLine.setYearMonth(yyyyMMFormat.format(calendar.getTime()));
                                saleThroughByLine.setOutQty(((SaleThrough) entities.get(0)).getOut9());
                            } else if (i == 10) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(today);
                                calendar.add(Calendar.MONTH, -9);
                                saleThroughByLine.setYearMonth(yyyyMMFormat.format(calendar.getTime()));
                                saleThroughByLine.setOutQty(((SaleThrough) entities.get(0)).getOut10());
                            } else if (i == 11) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(today);
                                calendar.add(Calendar.MONTH, -10);
                                saleThroughByLine.setYearMonth(yyyyMMFormat.format(calendar.getTime()));
                                saleThroughByLine.setOutQty(((SaleThrough) entities.get(0)).getOut11());
                            } else if (i == 12) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(today);
                                calendar.add(Calendar.MONTH, -11);
                                saleThroughByLine.setYearMonth(yyyyMMFormat.format(calendar.getTime()));
                                saleThroughByLine.setOutQty(((SaleThrough) entities.get(0)).getOut12());
                            } else if (i == 13) {
                                // The last row carries the total out-quantity over all periods in
                                // the summary, not only the last twelve months.
                                saleThroughByLine.setTotalOutQty(((SaleThrough) entities.get(0)).getOutQty());
                            }

                            list.add(saleThroughByLine);
                        }
                    }

                    // When no result row exists the list is empty, and the sales table is left
                    // empty.
                    salesThroughTableModel.restore(list);

                } finally {
                    salesThroughCTblToolBar.resetEnablements(true);
                }
            }
        });
        thread.start();
    }

    /**
     * Builds a grouped query over INV_SUMMARY for one organization, store, stock id and exact
     * attribute values. The reference month is the start of the fiscal period containing today, or
     * today itself when no such period exists. out1 to out12 give the signed out-quantity for the
     * reference month and each of the eleven months before it.
     */
    private String getSalesThroughSQL(String orgId, String toStoreId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        try {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date today = BusinessUtility.today();
            // Looks for the fiscal periods of the organization whose start and end dates enclose
            // today. Only the first row returned is used.
            List<Object> entities = LocalPersistence.getResultList(Fperiod.class, "SELECT * FROM FPERIOD WHERE ORG_ID = ? AND START_DATE <= ? AND END_DATE >= ?", new Object[]{orgId, today, today});
            // The reference date is written as yyyy-MM-dd and placed inside TO_DATE with the
            // matching pattern. A format change on one side must be made on the other as well.
            String currDate = format.format(entities.isEmpty() ? today : ((Fperiod) entities.get(0)).getStartDate());

            StringBuilder sb = new StringBuilder();
            sb.append("SELECT ORG_ID, STORE_ID, STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5,");
            // fyear*100+fperiod packs year and period into one number, so period 3 of year Y
            // becomes Y*100+3. That number is compared with the reference month shifted by 0 to
            // −11 months. Listed movement ids count −1 and others 0, times drcr_flg and stk_qty.
            // NVL turns an empty sum into 0.
            sb.append("nvl(sum(CASE WHEN (fyear*100+fperiod) = to_char(add_months(").append("TO_DATE(\'").append(currDate).append("\', \'YYYY-MM-DD\'").append(")").append(", 0),\'YYYYMM\') THEN decode(INVMOVE_ID,'POSIN',-1,'POSOUT',-1,'POSINE',-1,'POSOUTE',-1,'DNN',-1,'RNCN',-1,0)*drcr_flg*stk_qty ELSE 0 END),0) out1,");
            sb.append("nvl(sum(CASE WHEN (fyear*100+fperiod) = to_char(add_months(").append("TO_DATE(\'").append(currDate).append("\', \'YYYY-MM-DD\'").append(")").append(",-1),\'YYYYMM\') THEN decode(INVMOVE_ID,'POSIN',-1,'POSOUT',-1,'POSINE',-1,'POSOUTE',-1,'DNN',-1,'RNCN',-1,0)*drcr_flg*stk_qty ELSE 0 END),0) out2,");
            sb.append("nvl(sum(CASE WHEN (fyear*100+fperiod) = to_char(add_months(").append("TO_DATE(\'").append(currDate).append("\', \'YYYY-MM-DD\'").append(")").append(",-2),\'YYYYMM\') THEN decode(INVMOVE_ID,'POSIN',-1,'POSOUT',-1,'POSINE',-1,'POSOUTE',-1,'DNN',-1,'RNCN',-1,0)*drcr_flg*stk_qty ELSE 0 END),0) out3,");
            sb.append("nvl(sum(CASE WHEN (fyear*100+fperiod) = to_char(add_months(").append("TO_DATE(\'").append(currDate).append("\', \'YYYY-MM-DD\'").append(")").append(",-3),\'YYYYMM\') THEN decode(INVMOVE_ID,'POSIN',-1,'POSOUT',-1,'POSINE',-1,'POSOUTE',-1,'DNN',-1,'RNCN',-1,0)*drcr_flg*stk_qty ELSE 0 END),0) out4,");
            sb.append("nvl(sum(CASE WHEN (fyear*100+fperiod) = to_char(add_months(").append("TO_DATE(\'").append(currDate).append("\', \'YYYY-MM-DD\'").append(")").append(",-4),\'YYYYMM\') THEN decode(INVMOVE_ID,'POSIN',-1,'POSOUT',-1,'POSINE',-1,'POSOUTE',-1,'DNN',-1,'RNCN',-1,0)*drcr_flg*stk_qty ELSE 0 END),0) out5,");
            sb.append("nvl(sum(CASE WHEN (fyear*100+fperiod) = to_char(add_months(").append("TO_DATE(\'").append(currDate).append("\', \'YYYY-MM-DD\'").append(")").append(",-5),\'YYYYMM\') THEN decode(INVMOVE_ID,'POSIN',-1,'POSOUT',-1,'POSINE',-1,'POSOUTE',-1,'DNN',-1,'RNCN',-1,0)*drcr_flg*stk_qty ELSE 0 END),0) out6,");
            sb.append("nvl(sum(CASE WHEN (fyear*100+fperiod) = to_char(add_months(").append("TO_DATE(\'").append(currDate).append("\', \'YYYY-MM-DD\'").append(")").append(",-6),\'YYYYMM\') THEN decode(INVMOVE_ID,'POSIN',-1,'POSOUT',-1,'POSINE',-1,'POSOUTE',-1,'DNN',-1,'RNCN',-1,0)*drcr_flg*stk_qty ELSE 0 END),0) out7,");
            sb.append("nvl(sum(CASE WHEN (fyear*100+fperiod) = to_char(add_months(").append("TO_DATE(\'").append(currDate).append("\', \'YYYY-MM-DD\'").append(")").append(",-7),\'YYYYMM\') THEN decode(INVMOVE_ID,'POSIN',-1,'POSOUT',-1,'POSINE',-1,'POSOUTE',-1,'DNN',-1,'RNCN',-1,0)*drcr_flg*stk_qty ELSE 0 END),0) out8,");
            sb.append("nvl(sum(CASE WHEN (fyear*100+fperiod) = to_char(add_months(").append("TO_DATE(\'").append(currDate).append("\', \'YYYY-MM-DD\'").append(")").append(",-8),\'YYYYMM\') THEN decode(INVMOVE_ID,'POSIN',-1,'POSOUT',-1,'POSINE',-1,'POSOUTE',-1,'DNN',-1,'RNCN',-1,0)*drcr_flg*stk_qty ELSE 0 END),0) out9,");
            sb.append("nvl(sum(CASE WHEN (fyear*100+fperiod) = to_char(add_months(").append("TO_DATE(\'").append(currDate).append("\', \'YYYY-MM-DD\'").append(")").append(",-9),\'YYYYMM\') THEN decode(INVMOVE_ID,'POSIN',-1,'POSOUT',-1,'POSINE',-1,'POSOUTE',-1,'DNN',-1,'RNCN',-1,0)*drcr_flg*stk_qty ELSE 0 END),0) out10,");
            sb.append("nvl(sum(CASE WHEN (fyear*100+fperiod) = to_char(add_months(").append("TO_DATE(\'").append(currDate).append("\', \'YYYY-MM-DD\'").append(")").append(",-10),\'YYYYMM\') THEN decode(INVMOVE_ID,'POSIN',-1,'POSOUT',-1,'POSINE',-1,'POSOUTE',-1,'DNN',-1,'RNCN',-1,0)*drcr_flg*stk_qty ELSE 0 END),0) out11,");
            sb.append("nvl(sum(CASE WHEN (fyear*100+fperiod) = to_char(add_months(").append("TO_DATE(\'").append(currDate).append("\', \'YYYY-MM-DD\'").append(")").append(",-11),\'YYYYMM\') THEN decode(INVMOVE_ID,'POSIN',-1,'POSOUT',-1,'POSINE',-1,'POSOUTE',-1,'DNN',-1,'RNCN',-1,0)*drcr_flg*stk_qty ELSE 0 END),0) out12,");
            sb.append("sum(decode(UPPER(invmove_id),'GRN',1,'RNSN',1,'INVTRNIN',1,'INVTRNOUT',1,'OPEN',1,'OPENING',1,0)*drcr_flg*stk_qty) in_qty,");
            sb.append("sum(decode(invmove_id,'GRN',1,'RNSN',1,'INVTRNIN',1,'INVTRNOUT',1,0)*drcr_flg*stk_qty) in_qty,");
            // out_qty applies the same signed sum without a month test, giving the out-quantity
            // over the whole summary for the key.
            sb.append("sum(decode(INVMOVE_ID,'POSIN',-1,'POSOUT',-1,'POSINE',-1,'POSOUTE',-1,'DNN',-1,'RNCN',-1,0)*drcr_flg*stk_qty) out_qty ");
            sb.append("FROM INV_SUMMARY ");
            // The attributes are matched exactly, with no "*" substitution. Callers must pass "*"
            // for blank attributes, as lineSelectedChanged does. Each value has its quotes
            // doubled.
            sb.append("WHERE ORG_ID = '").
                    append(escapeQuotes(orgId)).append("' AND STORE_ID = '").append(escapeQuotes(toStoreId)).append("'").
                    append(" AND STK_ID = '").append(escapeQuotes(stkId)).append("'").
                    append(" AND STKATTR1 = '").append(escapeQuotes(stkattr1)).append("'").
                    append(" AND STKATTR2 = '").append(escapeQuotes(stkattr2)).append("'").
                    append(" AND STKATTR3 = '").append(escapeQuotes(stkattr3)).append("'").
                    append(" AND STKATTR4 = '").append(escapeQuotes(stkattr4)).append("'").
                    append(" AND STKATTR5 = '").append(escapeQuotes(stkattr5)).append("' ");
            // The grouping columns are all fixed by the WHERE clause, so the query yields at most
            // one row.
            sb.append(" GROUP BY ORG_ID, STORE_ID, STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5");
            return sb.toString();
        } catch (Throwable e) {
            // The exception is rethrown unchanged. refreshSalesThrough does not catch it either.
            throw e;
        }
    }

    /**
     * For each target row, PinvaschingUtility.getQty looks up the planned quantity by source
     * store, target store, stock id and the five attributes. The result is stored as that row's
     * assignedQty. A single data-changed event then repaints the table once instead of once per
     * row.
     */
    private void updateAssignedQtyAfterQuery() {
        List<Object> entities = assignpinvaschingTableModel.getDataList();
        BigDecimal trnQty;
        for (Object entity : entities) {
            // The SKU id is not part of this lookup key.
            trnQty = PinvaschingUtility.getQty(((Assignpinvasching) entity).getFromStoreId(), ((Assignpinvasching) entity).getStoreId(), ((Assignpinvasching) entity).getStkId(), ((Assignpinvasching) entity).getStkattr1(), ((Assignpinvasching) entity).getStkattr2(), ((Assignpinvasching) entity).getStkattr3(), ((Assignpinvasching) entity).getStkattr4(), ((Assignpinvasching) entity).getStkattr5());
            ((Assignpinvasching) entity).setAssignedQty(trnQty);
        }
        // The whole table is refreshed with one event because every row's assignedQty may have
        // changed.
        assignpinvaschingTableModel.fireTableDataChanged();
    }

    /**
     * Sums the chosen available quantity (stock, ATD or ATP, by qtytypeSetting) and the assigned
     * quantity over all target rows. Null cells count as zero. Both fields are written in finally,
     * so they are updated even if the loop stops early.
     */
    private void calculateSum() {
        BigDecimal totalQty = BigDecimal.ZERO;
        BigDecimal totalAssign = BigDecimal.ZERO;
        try {
            List<Object> dateList = assignpinvaschingTableModel.getDataList();
            for (Object obj : dateList) {
                Assignpinvasching assignpinvasching = (Assignpinvasching) obj;

                // qtytypeSetting holds one of the three constants after the constructor maps the
                // stored setting. That decides which quantity column is summed.
                if (STK_QTY.equals(qtytypeSetting)) {
                    totalQty = totalQty.add(assignpinvasching.getStkQty() == null ? BigDecimal.ZERO : assignpinvasching.getStkQty());
                } else if (ATD_QTY.equals(qtytypeSetting)) {
                    totalQty = totalQty.add(assignpinvasching.getAtdQty() == null ? BigDecimal.ZERO : assignpinvasching.getAtdQty());
                } else if (ATP_QTY.equals(qtytypeSetting)) {
                    totalQty = totalQty.add(assignpinvasching.getAtpQty() == null ? BigDecimal.ZERO : assignpinvasching.getAtpQty());
                }
                // The assigned total is the figure that columnUpdated and refreshTotalAssigned
                // later adjust by difference.
                totalAssign = totalAssign.add(assignpinvasching.getAssignedQty() == null ? BigDecimal.ZERO : assignpinvasching.getAssignedQty());
            }
        } finally {
            // Both totals use the number format registered under "stkQty". refreshTotalAssigned
            // parses this text back after removing commas.
            totalQtyTextField.setText(Formatting.getRegisteredNumberFormat("stkQty").format(totalQty));
            totalAssignTextField.setText(Formatting.getRegisteredNumberFormat("stkQty").format(totalAssign));
        }
    }

    /**
     * Moves the shown total by new − original instead of re-summing the table. For example, a
     * total of "1,000" with original 10 and new 40 gives 1030, shown as "1,030". Null values count
     * as zero. The field text must parse as a number once commas are removed.
     */
    private void refreshTotalAssigned(BigDecimal oriValue, BigDecimal newValue) {
        String totalAssignString = totalAssignTextField.getText();
        // Commas are stripped before parsing because the field holds formatted text.
        BigDecimal totalAssigned = new BigDecimal(totalAssignString.replaceAll(",", "")).add((newValue == null ? BigDecimal.ZERO : newValue)).subtract((oriValue == null ? BigDecimal.ZERO : oriValue));
        totalAssignTextField.setText(Formatting.getRegisteredNumberFormat("stkQty").format(totalAssigned));
    }

    /**
     * Fills each upper row's Total Assigned with PinvaschingUtility.getSumQty for its source
     * store, stock id and attributes. One lookup is made per row, then a single data-changed event
     * is fired. It runs after each search and after auto-distribution.
     */
    private void refreshSummary() {
        BigDecimal sumQty;
        for (Object entity : invStoreAttrViewTableModel.getDataList()) {
            // The SKU id is not part of this lookup either.
            sumQty = PinvaschingUtility.getSumQty(((Enqpinvasching) entity).getStoreId(), ((Enqpinvasching) entity).getStkId(), ((Enqpinvasching) entity).getStkattr1(), ((Enqpinvasching) entity).getStkattr2(), ((Enqpinvasching) entity).getStkattr3(), ((Enqpinvasching) entity).getStkattr4(), ((Enqpinvasching) entity).getStkattr5());
            ((Enqpinvasching) entity).setTotalAssigned(sumQty);
        }
        // A single event covers all rows because any of them may have a new total.
        invStoreAttrViewTableModel.fireTableDataChanged();
    }

    /**
     * Assigns one quantity to every listed target store of the selected source row in a single
     * transaction. The user enters that quantity in a dialog that is shown the row count and the
     * available quantity. After the commit the target list is re-queried, and the batch total is
     * shown and stored on the upper row. Early returns still pass through finally, which releases
     * the connection.
     */
    private void doBatchAssign() {
        Connection connection = null;
        try {
            // A negative model index means no source row is selected, so there is nothing to
            // assign from.
            int index = invStoreAttrViewTableModel.getModelIndex();
            if (index < 0) {
                return;
            }

            // A new connection is used so that all plan writes of this batch share one
            // transaction.
            connection = LocalPersistence.getNewConnection();
            if (connection == null) {
                return;
            }
            // With auto-commit off, no write is visible until the single commit after the loop.
            connection.setAutoCommit(false);

            // With no target rows listed there is nothing to assign, and the dialog is never
            // shown.
            Integer count = assignpinvaschingTableModel.getRowCount();
            if (count <= 0) {
                return;
            }
            Enqpinvasching enqpinvasching = (Enqpinvasching) (invStoreAttrViewTableModel.getDataList().get(index));
            BigDecimal available;
            // The available figure follows the same quantity-type setting as calculateSum. It is
            // only shown in the dialog and does not limit the entered quantity here.
            if (STK_QTY.equals(qtytypeSetting)) {
                available = enqpinvasching.getStkQty();
            } else if (ATD_QTY.equals(qtytypeSetting)) {
                available = enqpinvasching.getAtdQty();
            } else if (ATP_QTY.equals(qtytypeSetting)) {
                available = enqpinvasching.getAtpQty();
            } else {
                available = BigDecimal.ZERO;
            }

            // The dialog receives the number of target rows and the available quantity of the
            // source row under the keys COUNT and STK_QTY.
            Map<String, Object> parametersMap = new HashMap();
            parametersMap.put("COUNT", count);
            parametersMap.put("STK_QTY", available);

            // The batch dialog returns its result as a string map.
            Map<String, String> mapping = PinvaschingBatchAssignView.showDialog(applicationHome, parametersMap);
            // The batch proceeds only when CANCELLED is exactly "N". A missing key or any other
            // value ends the method, and the finally block releases the connection.
            if (!NO.equals(mapping.get("CANCELLED"))) {
                return;
            }

            // ASSIGN_QTY is parsed as a BigDecimal. Text that is not a number throws, which the
            // catch below reports.
            BigDecimal assignQty = new BigDecimal(mapping.get("ASSIGN_QTY"));
            BigDecimal total = BigDecimal.ZERO;

            List<Object> entities = assignpinvaschingTableModel.getDataList();

            // Each plan row gets its own negative key from the current time in milliseconds,
            // decremented before each use. For example, 1000 ms gives −1001, −1002, −1003 for
            // three targets.
            long initKey = -1L * System.currentTimeMillis();
            boolean done;
            for (Object entity : entities) {
                Assignpinvasching assignpinvasching = (Assignpinvasching) entity;
                initKey -= 1;
                // A zero or negative entry writes a zero plan row for every target and sets each
                // cell to zero. Nothing is added to the total in that case.
                if (assignQty.compareTo(BigDecimal.ZERO) <= 0) {
                    done = PinvaschingUtility.updateTmpPinvaschingPlan(connection, new BigDecimal(initKey), assignpinvasching.getFromStoreId(), assignpinvasching.getStoreId(), assignpinvasching.getStkId(), assignpinvasching.getStkattr1(), assignpinvasching.getStkattr2(), assignpinvasching.getStkattr3(), assignpinvasching.getStkattr4(), assignpinvasching.getStkattr5(), enqpinvasching.getSkuId(), BigDecimal.ZERO);
                    //update the batch record
                    ((Assignpinvasching) entity).setAssignedQty(BigDecimal.ZERO);
                } else {
                    done = PinvaschingUtility.updateTmpPinvaschingPlan(connection, new BigDecimal(initKey), assignpinvasching.getFromStoreId(), assignpinvasching.getStoreId(), assignpinvasching.getStkId(), assignpinvasching.getStkattr1(), assignpinvasching.getStkattr2(), assignpinvasching.getStkattr3(), assignpinvasching.getStkattr4(), assignpinvasching.getStkattr5(), enqpinvasching.getSkuId(), assignQty);
                    //update the batch record
                    ((Assignpinvasching) entity).setAssignedQty(assignQty);
                    // Every target receives the same quantity. For example, 5 across 3 targets
                    // gives a total of 15.
                    total = total.add(assignQty);
                }
                // A false result from the write counts as failure. The transaction is rolled back
                // and the exception ends the loop before the commit, so no partial batch is
                // committed.
                if (!done) {
                    connection.rollback();
                    throw new IllegalStateException("Failed to update the assignment plan");
                }
            }

            // The commit happens after every row has been written. A row whose write reports
            // failure triggers a rollback and ends the batch without a commit.
            connection.commit();
            // The key of the source row is read before the refresh below rebuilds the assignment
            // table.
            String storeId = enqpinvasching.getStoreId();
            String stkId = enqpinvasching.getStkId();
            String stkattr1 = enqpinvasching.getStkattr1();
            String stkattr2 = enqpinvasching.getStkattr2();
            String stkattr3 = enqpinvasching.getStkattr3();
            String stkattr4 = enqpinvasching.getStkattr4();
            String stkattr5 = enqpinvasching.getStkattr5();
            String skuId = enqpinvasching.getSkuId();
            // The confirmation appears before the target list is re-queried.
            EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_DONE"), "Confirm");
            // The attributes are passed as stored on the source row. refreshAssignpinvasching maps
            // null or empty ones to "*" in its join.
            refreshAssignpinvasching(storeId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, skuId);

            // The refresh above already wrote a re-summed total through calculateSum. This
            // replaces it with the batch total computed in the loop.
            String totalText = Formatting.getRegisteredNumberFormat("stkQty").format(total);
            totalAssignTextField.setText(totalText);
            ((Enqpinvasching) invStoreAttrViewTableModel.getDataList().get(index)).setTotalAssigned(total);
            // Only the source row's total is changed, so only that row is repainted.
            invStoreAttrViewTableModel.fireTableRowsUpdated(index, index);

        } catch (Throwable throwable) {
            // Any failure, including a parse error or a failed write, is logged and shown. A
            // rollback is then attempted, and any error from that rollback is ignored.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            try {
                connection.rollback();
            } catch (Throwable ex) {
            }
        } finally {
            // Runs on every path, including the early returns after the connection was opened.
            PinvaschingUtility.release(connection);
        }
    }

    /**
     * Builds the query for the candidate target stores of one source store, returning STORE_ID and
     * DIST_RATIO. It uses the same eligibility rules as refreshAssignpinvasching. Bind values are
     * appended to feedBackParameters: target-store criteria first, then store-type criteria.
     */
    private String getAssignStoreSQL(final String fromStoreId, List<Object> feedBackParameters) {
        Set<CriteriaItem> toStoreFilterCriteriaSet = new HashSet();
        Set<CriteriaItem> toStoretypeFilterCriteriaSet = new HashSet();
        for (CriteriaItem ct : filterCriteriaPM.getCurrentCriteriaItems()) {
            if ("toStoreId".equals(ct.getFieldName())) {
                CriteriaItem xct = new CriteriaItem("a.storeId", ct.getType());
                xct.setDisplayName(ct.getDisplayName());
                xct.setKeyWord(ct.getKeyWord());
                xct.setValue(ct.getValue());
                if (ct.getValuesCopy() != null && ct.getValuesCopy().length > 0) {
                    xct.addValues(Arrays.asList(ct.getValuesCopy()));
                }
                toStoreFilterCriteriaSet.add(xct);
            } else if ("toStoretypeId".equals(ct.getFieldName())) {
                CriteriaItem xct = new CriteriaItem("a.storetypeId", ct.getType());
                xct.setDisplayName(ct.getDisplayName());
                xct.setKeyWord(ct.getKeyWord());
                xct.setValue(ct.getValue());
                if (ct.getValuesCopy() != null && ct.getValuesCopy().length > 0) {
                    xct.addValues(Arrays.asList(ct.getValuesCopy()));
                }
                toStoretypeFilterCriteriaSet.add(xct);
            }
        }

        StringBuilder sb = new StringBuilder();
        // Only the id and the distribution ratio are needed, because auto-distribution works from
        // these two values alone.
        sb.append("SELECT STORE_ID, DIST_RATIO FROM STOREMAS A ");
        sb.append(" WHERE ");
        // As in refreshAssignpinvasching, the cross-organization setting "Y" adds other
        // organizations' stores that have VIEW_BY_OTHERS = 'Y'.
        if ("Y".equals(crossorgtrnSetting)) {
            sb.append("(A.ORG_ID = '").append(applicationHome.getOrgId()).append("' OR A.VIEW_BY_OTHERS = 'Y') ");
        } else {
            sb.append("A.ORG_ID = '").append(applicationHome.getOrgId()).append("' ");
        }

        // The source store is excluded, so stock is never assigned back to itself.
        sb.append(" AND A.STORE_ID != '").append(escapeQuotes(fromStoreId)).append("'");

        if (!toStoreFilterCriteriaSet.isEmpty()) {
            String addStoreSql = SQLUtility.toClauseWithAnds(toStoreFilterCriteriaSet.toArray(new CriteriaItem[toStoreFilterCriteriaSet.size()]), feedBackParameters);
            if (addStoreSql != null && addStoreSql.length() != 0) {
                sb.append(" AND ");
                sb.append(addStoreSql);
            }
        }

        // Both branches require status flag A and exclude store types W and I. Non-admin users are
        // also limited to stores linked to the login location or the user.
        if (BusinessUtility.isAdmin(applicationHome.getUserId())) {
            sb.append(" AND A.STATUS_FLG = 'A' ");
            if (!toStoretypeFilterCriteriaSet.isEmpty()) {
                List<Object> storetypeFeedBackParameters = new ArrayList();
                String addStoreSql = SQLUtility.toClauseWithAnds(toStoretypeFilterCriteriaSet.toArray(new CriteriaItem[toStoretypeFilterCriteriaSet.size()]), storetypeFeedBackParameters);
                if (addStoreSql != null && addStoreSql.length() != 0) {
                    sb.append(" AND ");
                    sb.append(addStoreSql);
                    for (Object obj : storetypeFeedBackParameters) {
                        feedBackParameters.add(obj);
                    }
                }
            }
            sb.append(" AND A.STORE_TYPE NOT IN ('W','I') ");
        } else {
            sb.append(" AND A.STATUS_FLG = 'A' ");
            if (!toStoretypeFilterCriteriaSet.isEmpty()) {
                List<Object> storetypeFeedBackParameters = new ArrayList();
                String addStoreSql = SQLUtility.toClauseWithAnds(toStoretypeFilterCriteriaSet.toArray(new CriteriaItem[toStoretypeFilterCriteriaSet.size()]), storetypeFeedBackParameters);
                if (addStoreSql != null && addStoreSql.length() != 0) {
                    sb.append(" AND ");
                    sb.append(addStoreSql);
                    for (Object obj : storetypeFeedBackParameters) {
                        feedBackParameters.add(obj);
                    }
                }
            }
            sb.append(" AND A.STORE_TYPE NOT IN ('W','I') ");
            sb.append(" AND ((A.STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = '");
            sb.append(applicationHome.getLocId());
            sb.append("')) OR (A.STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '");
            sb.append(applicationHome.getUserId());
            sb.append("'))) ");
        }

        // The method has no catch. Errors reach doAutoDist, which reports them and rolls back.
        return sb.toString();
    }

    /**
     * Distributes the available quantity of every row in the upper table, not only the selected
     * one. Each source row is spread over its eligible target stores, either evenly or by each
     * store's distribution ratio. All writes share one transaction, committed once at the end.
     * Afterwards the total field shows the grand total, the assignment table is emptied, and each
     * upper row's total is reloaded.
     */
    private void doAutoDist() {
        Connection connection = null;

        try {

            // A new connection carries the whole run so it can be committed or rolled back as a
            // unit.
            connection = LocalPersistence.getNewConnection();
            if (connection == null) {
                return;
            }
            // Auto-commit is off so no plan row becomes visible before the final commit.
            connection.setAutoCommit(false);

            // With no source rows there is nothing to distribute, so the dialog is not shown.
            if (invStoreAttrViewTableModel.getRowCount() <= 0) {
                return;
            }

            // The dialog returns the chosen distribution type and whether it was cancelled.
            Map<String, Object> returnMap = PinvaschingAutoDistView.showDialog(applicationHome);
            // Only an explicit "Y" stops here. The batch-assign check differs: it proceeds only on
            // "N".
            if (YES.equals(returnMap.get("CANCELLED"))) {
                return;
            }
            // A DIST_TYPE of "A" selects the even split below. Any other value, including null,
            // selects distribution by ratio.
            String distType = (String) returnMap.get("DIST_TYPE");

            BigDecimal total = BigDecimal.ZERO;
            String fromStoreId;
            BigDecimal available;
            String skuId;
            String stkId;
            String stkattr1;
            String stkattr2;
            String stkattr3;
            String stkattr4;
            String stkattr5;
            List<Object> feedBackParameters;
            String sql;
            List<Object> storeEntities;
            String toStoreId;
            boolean done;

            // The ratio cache is shared by all source rows. A target store's ratio is read from
            // STOREMAS the first time it appears and reused for later source rows.
            if (!stringA.equals(distType)) {
                //by store distribution ratio
                Map<String, BigDecimal> storeIdToDistRatioMapping = new HashMap();
                // Every source row of the upper table is processed in list order.
                for (Object object : invStoreAttrViewTableModel.getDataList()) {
                    Enqpinvasching enqpinvasching = (Enqpinvasching) object;
                    // If the setting is neither ATD nor ATP, stock quantity is used, the same
                    // default as elsewhere in this class.
                    if (ATD_QTY.equals(qtytypeSetting)) {
                        available = enqpinvasching.getAtdQty();
                    } else if (ATP_QTY.equals(qtytypeSetting)) {
                        available = enqpinvasching.getAtpQty();
                    } else {
                        available = enqpinvasching.getStkQty();
                    }

                    fromStoreId = enqpinvasching.getStoreId();
                    skuId = enqpinvasching.getSkuId();
                    stkId = enqpinvasching.getStkId();
                    stkattr1 = enqpinvasching.getStkattr1();
                    stkattr2 = enqpinvasching.getStkattr2();
                    stkattr3 = enqpinvasching.getStkattr3();
                    stkattr4 = enqpinvasching.getStkattr4();
                    stkattr5 = enqpinvasching.getStkattr5();

                    feedBackParameters = new ArrayList();
                    // A fresh bind list is built for each source row because the target query
                    // excludes a different source store each time.
                    sql = getAssignStoreSQL(fromStoreId, feedBackParameters);
                    storeEntities = LocalPersistence.getResultList(Storemas.class, sql, feedBackParameters.toArray());

                    BigDecimal totalDistRatio = BigDecimal.ZERO;
                    BigDecimal distRatio;
                    // The first pass sums the ratios of the eligible targets. Stores with a blank
                    // id are left out of that sum.
                    for (Object entity : storeEntities) {
                        Storemas storemas = (Storemas) entity;
                        toStoreId = storemas.getStoreId();
                        if (toStoreId == null || toStoreId.length() == 0) {
                            continue;
                        }
                        // A store already seen for an earlier source row reuses its cached ratio.
                        if (storeIdToDistRatioMapping.containsKey(toStoreId)) {
                            distRatio = storeIdToDistRatioMapping.get(toStoreId);
                        } else {
                            distRatio = storemas.getDistRatio();
                            storeIdToDistRatioMapping.put(toStoreId, distRatio);
                        }
                        // A null ratio counts as zero, so such a store adds nothing and later
                        // receives nothing.
                        totalDistRatio = totalDistRatio.add(distRatio == null ? BigDecimal.ZERO : distRatio);
                    }
                    // When the ratios of every eligible target add up to zero or less, this source
                    // row is skipped and the remaining source rows are still processed.
                    if (totalDistRatio.compareTo(BigDecimal.ZERO) <= 0) {
                        //total dist_ratio is zero, means no need to distribute
                        continue;
                    }
                    BigDecimal assignQty;
                    for (Object entity : storeEntities) {
                        Storemas storemas = (Storemas) entity;
                        toStoreId = storemas.getStoreId();
                        // Each target gets ratio × available ÷ total ratio, cut down to a whole
                        // number. For example, 10 units over ratios 1, 2 and 2 (total 5) give 2, 4
                        // and 4. With ratios 1, 1 and 1, 10 gives 3 each, and the remaining 1 unit
                        // is not assigned.
                        assignQty = (storeIdToDistRatioMapping.get(toStoreId) == null ? BigDecimal.ZERO : storeIdToDistRatioMapping.get(toStoreId)).multiply(available).divide(totalDistRatio, 0, RoundingMode.DOWN);
                        // Zero shares are added too, which does not change the total.
                        total = total.add(assignQty);

                        // Unlike a cell edit set to zero, which deletes the plan row, a zero share
                        // here is written as a zero plan row.
                        if (assignQty.compareTo(BigDecimal.ZERO) <= 0) {
                            done = PinvaschingUtility.updateTmpPinvaschingPlan(connection, fromStoreId, toStoreId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, skuId, BigDecimal.ZERO);
                        } else {
                            done = PinvaschingUtility.updateTmpPinvaschingPlan(connection, fromStoreId, toStoreId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, skuId, assignQty);
                        }
                        if (!done) {
                            connection.rollback();
                        }

                    }
                }
            } else {
                //split evenly among target stores
                for (Object object : invStoreAttrViewTableModel.getDataList()) {
                    Enqpinvasching enqpinvasching = (Enqpinvasching) object;
                    if (ATD_QTY.equals(qtytypeSetting)) {
                        available = enqpinvasching.getAtdQty();
                    } else if (ATP_QTY.equals(qtytypeSetting)) {
                        available = enqpinvasching.getAtpQty();
                    } else {
                        available = enqpinvasching.getStkQty();
                    }

                    fromStoreId = enqpinvasching.getStoreId();
                    skuId = enqpinvasching.getSkuId();
                    stkId = enqpinvasching.getStkId();
                    stkattr1 = enqpinvasching.getStkattr1();
                    stkattr2 = enqpinvasching.getStkattr2();
                    stkattr3 = enqpinvasching.getStkattr3();
                    stkattr4 = enqpinvasching.getStkattr4();
                    stkattr5 = enqpinvasching.getStkattr5();

                    feedBackParameters = new ArrayList();
                    sql = getAssignStoreSQL(fromStoreId, feedBackParameters);
                    storeEntities = LocalPersistence.getResultList(Storemas.class, sql, feedBackParameters.toArray());
                    // The store count includes every row returned by the target query.
                    int count = storeEntities.size();
                    if (count == 0) {
                        continue;
                    }
                    // The even split is truncated to a whole number. For example, 10 over 3
                    // targets gives 3 each. 2 over 3 targets gives 0 each, and those zero rows are
                    // still written.
                    BigDecimal assignQty = available.divide(new BigDecimal(count), 0, RoundingMode.DOWN);

                    for (Object entity : storeEntities) {
                        Storemas storemas = (Storemas) entity;
                        toStoreId = storemas.getStoreId();
                        // The total grows by the same share for each target, so it equals the
                        // share × number of targets.
                        total = total.add(assignQty);
                        if (assignQty.compareTo(BigDecimal.ZERO) <= 0) {
                            done = PinvaschingUtility.updateTmpPinvaschingPlan(connection, fromStoreId, toStoreId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, skuId, BigDecimal.ZERO);
                        } else {
                            done = PinvaschingUtility.updateTmpPinvaschingPlan(connection, fromStoreId, toStoreId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, skuId, assignQty);
                        }
                        if (!done) {
                            connection.rollback();
                        }
                    }
                }
            }


            // The single commit covers all source rows processed in this run.
            connection.commit();
            EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_DONE"), "Confirm");
            // This total uses the shared quantity format, while the other total writes use the
            // "stkQty" format.
            String totalText = EpbSharedObjects.getQuantityFormat().format(total);
            totalAssignTextField.setText(totalText);
            // The assignment table is emptied instead of re-queried, since several source rows
            // changed. Selecting a row reloads its targets with the new plan values.
            assignpinvaschingTableModel.cleanup();
            // Each upper row's Total Assigned is reloaded from the plan after the commit.
            refreshSummary();

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            try {
                connection.rollback();
            } catch (Throwable ex) {
            }
        } finally {
            PinvaschingUtility.release(connection);
        }
    }

    /**
     * Saves the three divider positions under fixed property names for the "PINVASCHING"
     * application and the current user. setUI reads the same names back.
     */
    private void persistUI() {
        int mainSplitPaneDividerLocation = mainSplitPane.getDividerLocation();
        int filterSplitPaneDividerLocation = filterSplitPane.getDividerLocation();
        int lowerSplitPaneDividerLocation = lowerSplitPane.getDividerLocation();

        Properties uiProperties = new Properties();
        uiProperties.setProperty("mainSplitPane.DividerLocation", mainSplitPaneDividerLocation + "");
        uiProperties.setProperty("filterSplitPane.DividerLocation", filterSplitPaneDividerLocation + "");
        uiProperties.setProperty("lowerSplitPane.DividerLocation", lowerSplitPaneDividerLocation + "");
        // These properties are separate from the table column settings saved by each table model
        // in cleanup.
        EpbCtblCommonUtility.persistProperties("PINVASCHING", applicationHome.getUserId(), uiProperties);
    }

    /**
     * Restores the divider positions saved by persistUI. A missing or empty value keeps the
     * default set in initComponents (100, 300 and 500). Text that is not a number throws. The
     * error is logged, and the dividers after it are left at their defaults.
     */
    private void setUI() {
        try {
            Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("PINVASCHING", applicationHome.getUserId());
            String mainLocation = uiProperties.getProperty("mainSplitPane.DividerLocation");
            String filterLocation = uiProperties.getProperty("filterSplitPane.DividerLocation");
            String lowerLocation = uiProperties.getProperty("lowerSplitPane.DividerLocation");
            // The three values are read before the properties object is cleared.
            uiProperties.clear();

            // A divider moves only when a stored value exists.
            if (mainLocation != null && mainLocation.length() != 0) {
                int dividerLocation = Integer.parseInt(mainLocation);
                mainSplitPane.setDividerLocation(dividerLocation);
            }

            if (filterLocation != null && filterLocation.length() != 0) {
                int dividerLocation = Integer.parseInt(filterLocation);
                filterSplitPane.setDividerLocation(dividerLocation);
            }

            if (lowerLocation != null && lowerLocation.length() != 0) {
                int dividerLocation = Integer.parseInt(lowerLocation);
                lowerSplitPane.setDividerLocation(dividerLocation);
            }

        } catch (Throwable thrl) {
            // Failures here only reach the log, so a bad stored value never stops the screen from
            // opening.
            LOG.error(thrl);
        }
    }

    /**
     * Shared logger for this class. Messages sent to it are recorded under the class name.
     */
    private static final Log LOG = LogFactory.getLog(PinvaschingView.class);
    /**
     * Resource bundle for the "pinvasching" strings: action labels, tab titles and the completion
     * message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pinvasching", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * Upper table model holding Enqpinvasching source rows. Its model index identifies the source
     * row that the batch and edit paths use.
     */
    private EpbCTblModel invStoreAttrViewTableModel;
    /**
     * Model for the target-store rows of the selected source. Its assignedQty column is the only
     * editable one.
     */
    private EpbCTblModel assignpinvaschingTableModel;
    /**
     * Model for the 14 monthly sales rows built in refreshSalesThrough.
     */
    private EpbCTblModel salesThroughTableModel;
    private static final String EMPTY = "";
    /**
     * Separator between several document ids typed into one criteria field, as split by
     * getSQLClause.
     */
    private static final String TOKEN = " / ";
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String COMMA = ",";
    /**
     * Source code used to find the document master table when none is entered.
     */
    private static final String GRN = "GRN";
    private static final String GRMAS = "GRMAS";
    private static final String STK_QTY = "STK_QTY";
    private static final String ATP_QTY = "ATP_QTY";
    private static final String ATD_QTY = "ATD_QTY";
    /**
     * DIST_TYPE value that makes auto-distribution split evenly instead of by ratio.
     */
    private static final String stringA = "A";
    private static final String STKMAS = "STKMAS";
    private static final String STOCK_ACTIVE = "A";
    private static final String STOCK_INACTIVE = "I";
    private static final String STOCK_NEW = "N";
    private static final String STOCK_PHASEOUT = "P";
    private static final String STOCK_RUNNINGCHANGE = "R";
    private static final String STOCK_SOURCING = "S";
    private static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private final AbstractAction batchAssignAction;
    private final AbstractAction viewAssignAction;
    private final AbstractAction autoDistAction;
    private final AbstractAction searchAction;
    private final CriteriaPM filterCriteriaPM;
    private final CriteriaView filterCriteriaView;
    private Block pdlySearchBlock;
    /**
     * Set on each search by getQuerySQL and true only when both a location and a document id were
     * entered.
     */
    private boolean isSrcDocControl = false;
    /**
     * Only the value "Y" widens target stores to other organizations' shared stores.
     */
    private String crossorgtrnSetting = "N";
    /**
     * Holds one of the three quantity-column names. It decides which available quantity is summed,
     * assigned and distributed.
     */
    private String qtytypeSetting = "STK_QTY";
    private JPanel assignPanel;
    private JTabbedPane assignTabbedPane;
    private EpbCTblToolBar assignpinvaschingCTblToolBar;
    private JScrollPane assignpinvaschingScrollPane;
    private JTable assignpinvaschingTable;
    private ButtonGroup buttonGroup;
    public JPanel filterPanel;
    private JSplitPane filterSplitPane;
    private JTabbedPane infoTabbedPane;
    private EpbCTblToolBar invStoreAttrViewCTblToolBar;
    private JPanel invStoreAttrViewPanel;
    private JScrollPane invStoreAttrViewScrollPane;
    private JTable invStoreAttrViewTable;
    private JPanel leftPanel;
    public JPanel lowerPanel;
    private JSplitPane lowerSplitPane;
    private JPanel mainPanel;
    private JSplitPane mainSplitPane;
    public JPanel rightPanel;
    private EpbCTblToolBar salesThroughCTblToolBar;
    private JPanel salesThroughPanel;
    private JScrollPane salesThroughScrollPane;
    private JTable salesThroughTable;
    private JPanel searchPanel;
    private JLabel searchViewPlaceHolder;
    public JLabel totalAssignLabel;
    /**
     * This field also acts as state: columnUpdated and refreshTotalAssigned parse its text back,
     * so anything written to it must stay parseable once commas are removed.
     */
    public JTextField totalAssignTextField;
    public JLabel totalQtyLabel;
    /**
     * Shows the sum of the chosen available quantity over the listed target stores.
     */
    public JTextField totalQtyTextField;
    private JPanel upperPanel;

    /**
     * Setup order matters. Components must exist before the criteria view and table models bind to
     * them, and the models before the toolbars register them. The actions must exist before
     * postInit disables and enables them. setUI runs last so saved divider positions override the
     * defaults.
     */
    public PinvaschingView(ApplicationHome applicationHome, Properties appProperties, Properties uiProperties) {
        this.applicationHome = applicationHome;
        // Creates every Swing component first, so the table models below can be attached to tables
        // that already exist.
        initComponents();
        pdlySearchBlock = createSearchBlock();
        // The criteria model is built from the search block's criteria together with the
        // application properties.
        filterCriteriaPM = new CriteriaPM(pdlySearchBlock.getCriteria(),appProperties);
        filterCriteriaPM.addPropertyChangeListener(this);
        filterCriteriaView = new CriteriaView(filterCriteriaPM);
        // Generic search is turned off and the style switch hidden, so criteria are entered field
        // by field.
        filterCriteriaPM.requestGenericSearch(false);
        filterCriteriaView.setSwitchingSearchStyleVisible(false);
        // srcCode, locId and docId accept only the "=" operator, because the SQL builders read
        // their raw values directly.
        filterCriteriaPM.addKeyWordLimit("srcCode", new String[]{"="});
        filterCriteriaPM.addKeyWordLimit("locId", new String[]{"="});
        filterCriteriaPM.addKeyWordLimit("docId", new String[]{"="});

        try {
            // Settings are read once here. A later change in the stored settings takes effect only
            // when the view is opened again.
            crossorgtrnSetting = BusinessUtility.getSetting("CROSSORGTRN");
            qtytypeSetting = BusinessUtility.getAppSetting("PINVASCHING", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "QTYTYPE");
            // Stored code "A" maps to STK_QTY, "B" to ATP_QTY and "C" to ATD_QTY. Null or any
            // other code gives STK_QTY; for example, "B" gives ATP_QTY.
            qtytypeSetting = qtytypeSetting == null ? STK_QTY : "A".equals(qtytypeSetting) ? STK_QTY : "B".equals(qtytypeSetting) ? ATP_QTY : "C".equals(qtytypeSetting) ? ATD_QTY : STK_QTY;

            // Each model binds a table to a bean class. registeredPQ adds looked-up name columns
            // such as the store name.
            invStoreAttrViewTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), invStoreAttrViewTable, Enqpinvasching.class , appProperties, uiProperties, false, false);
            invStoreAttrViewTableModel.registeredPQ("skuName", CTblPQMarks.Skumas_SkuName());
            invStoreAttrViewTableModel.registeredPQ("storeName", CTblPQMarks.Storemas_StoreName());

            assignpinvaschingTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), assignpinvaschingTable, Assignpinvasching.class , appProperties, uiProperties, false, false);
            assignpinvaschingTableModel.registeredPQ("storeName", CTblPQMarks.Storemas_StoreName());
            // Only assignedQty can be edited. Such edits pass through updateAllowed and then
            // columnUpdated.
            assignpinvaschingTableModel.registeredEditableColumns(new String[]{"assignedQty"});

            salesThroughTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), salesThroughTable, SaleThroughByLine.class , appProperties, uiProperties, false, false);
        } catch (Throwable thrl) {
            LOG.error("Failed to init EpbCTblModel", thrl);
        }

        invStoreAttrViewCTblToolBar.registerEpbCTblModel(invStoreAttrViewTableModel);
        // This registers the view as the upper model's listener, so upper-table selections reach
        // lineSelectedChanged.
        invStoreAttrViewTableModel.setChangedListener(this);
        // The column indication switch is given the quantity type, so it knows which quantity
        // column is in use.
        invStoreAttrViewTableModel.registeredColumnIndicationSwitch(new PinvaschingColumnIndicationSwitch(qtytypeSetting));

        assignpinvaschingCTblToolBar.registerEpbCTblModel(assignpinvaschingTableModel);
        salesThroughCTblToolBar.registerEpbCTblModel(salesThroughTableModel);
        // Search only runs through this action. A change in the criteria model alone does not
        // start a query.
        searchAction = new AbstractAction(bundle.getString("ACTION_SEARCH"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16.png"))) {

            public void actionPerformed(ActionEvent e) {
                doSearch();
            }
        };

        batchAssignAction = new AbstractAction(bundle.getString("ACTION_BATCH_ASSIGN"), new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/assign16.png"))) {

            public void actionPerformed(ActionEvent e) {
                doBatchAssign();
            }
        };
        invStoreAttrViewCTblToolBar.addLeftToolbarFunction(batchAssignAction);

        viewAssignAction = new AbstractAction(bundle.getString("ACTION_VIEW_ASSIGN"), new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/upload16.png"))) {

            public void actionPerformed(ActionEvent e) {
                // The constructor's application properties are captured and passed to the generate
                // dialog each time the action runs.
                doViewAssignForGenerate(appProperties);
            }
        };
        invStoreAttrViewCTblToolBar.addLeftToolbarFunction(viewAssignAction);

        autoDistAction = new AbstractAction(bundle.getString("ACTION_AUTO_DISTRIBUTE"), new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/assign16.png"))) {

            public void actionPerformed(ActionEvent e) {
                doAutoDist();
            }
        };
        invStoreAttrViewCTblToolBar.addLeftToolbarFunction(autoDistAction);

        // postInit needs the three actions created above, because it sets their enablement.
        postInit();
        // Runs after layout setup so the restored divider positions replace the defaults from
        // initComponents.
        setUI();
    }

    /**
     * Builds the nested layout. A vertical main split puts the search panel above the rest. A
     * second vertical split puts the source table above a lower split. The lower split holds the
     * assignment tab with its totals on one side and the sales tab on the other.
     */
    private void initComponents() {

        buttonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        mainSplitPane = new JSplitPane();
        searchPanel = new JPanel();
        searchViewPlaceHolder = new JLabel();
        filterPanel = new JPanel();
        filterSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        invStoreAttrViewPanel = new JPanel();
        invStoreAttrViewCTblToolBar = new EpbCTblToolBar();
        invStoreAttrViewScrollPane = new JScrollPane();
        invStoreAttrViewTable = new JTable();
        lowerPanel = new JPanel();
        lowerSplitPane = new JSplitPane();
        leftPanel = new JPanel();
        assignTabbedPane = new JTabbedPane();
        assignPanel = new JPanel();
        assignpinvaschingCTblToolBar = new EpbCTblToolBar();
        assignpinvaschingScrollPane = new JScrollPane();
        assignpinvaschingTable = new JTable();
        totalQtyLabel = new JLabel();
        totalQtyTextField = new JTextField();
        totalAssignLabel = new JLabel();
        totalAssignTextField = new JTextField();
        rightPanel = new JPanel();
        infoTabbedPane = new JTabbedPane();
        salesThroughPanel = new JPanel();
        salesThroughCTblToolBar = new EpbCTblToolBar();
        salesThroughScrollPane = new JScrollPane();
        salesThroughTable = new JTable();

        // The preferred size sets the view's initial size before any saved divider positions are
        // applied.
        setPreferredSize(new Dimension(1000, 650));

        mainPanel.setOpaque(false);
        mainPanel.setPreferredSize(new Dimension(1000, 650));

        mainSplitPane.setBorder(null);
        // Default divider positions: 100 here, 300 for filterSplitPane and 500 for lowerSplitPane.
        // setUI replaces them when saved values exist.
        mainSplitPane.setDividerLocation(100);
        mainSplitPane.setDividerSize(2);
        mainSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        mainSplitPane.setOpaque(false);

        searchPanel.setPreferredSize(new Dimension(800, 295));

        searchViewPlaceHolder.setHorizontalAlignment(SwingConstants.CENTER);
        // This label only reserves the space. postInit replaces it with the criteria view, keeping
        // the same layout constraints.
        searchViewPlaceHolder.setText("SEARCH VIEW PLACE HOLDER");

        GroupLayout searchPanelLayout = new GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        searchPanelLayout.setHorizontalGroup(
            searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1000, Short.MAX_VALUE)
            .addGroup(searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(searchPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(searchViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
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

        mainSplitPane.setLeftComponent(searchPanel);

        filterPanel.setOpaque(false);

        filterSplitPane.setBorder(null);
        filterSplitPane.setDividerLocation(300);
        filterSplitPane.setDividerSize(2);
        filterSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        filterSplitPane.setOpaque(false);
        filterSplitPane.setPreferredSize(new Dimension(800, 600));

        upperPanel.setPreferredSize(new Dimension(800, 295));

        invStoreAttrViewPanel.setOpaque(false);

        invStoreAttrViewScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        invStoreAttrViewScrollPane.setOpaque(false);

        invStoreAttrViewTable.setFont(new Font("Microsoft YaHei", 0, 14));
        invStoreAttrViewTable.setOpaque(false);
        invStoreAttrViewScrollPane.setViewportView(invStoreAttrViewTable);

        GroupLayout invStoreAttrViewPanelLayout = new GroupLayout(invStoreAttrViewPanel);
        invStoreAttrViewPanel.setLayout(invStoreAttrViewPanelLayout);
        invStoreAttrViewPanelLayout.setHorizontalGroup(
            invStoreAttrViewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(invStoreAttrViewScrollPane, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
            .addComponent(invStoreAttrViewCTblToolBar, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
        );
        invStoreAttrViewPanelLayout.setVerticalGroup(
            invStoreAttrViewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, invStoreAttrViewPanelLayout.createSequentialGroup()
                .addComponent(invStoreAttrViewCTblToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invStoreAttrViewScrollPane, GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(invStoreAttrViewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(invStoreAttrViewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        filterSplitPane.setLeftComponent(upperPanel);
        upperPanel.getAccessibleContext().setAccessibleParent(filterSplitPane);

        lowerSplitPane.setBorder(null);
        // lowerSplitPane keeps the default orientation, so its top and bottom components sit left
        // and right.
        lowerSplitPane.setDividerLocation(500);
        lowerSplitPane.setDividerSize(2);
        lowerSplitPane.setOpaque(false);
        lowerSplitPane.setPreferredSize(new Dimension(800, 600));

        leftPanel.setOpaque(false);
        leftPanel.setPreferredSize(new Dimension(800, 295));

        assignTabbedPane.setFont(new Font("SansSerif", 1, 12));

        assignPanel.setPreferredSize(new Dimension(800, 295));

        assignpinvaschingScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        assignpinvaschingScrollPane.setOpaque(false);

        assignpinvaschingTable.setFont(new Font("Microsoft YaHei", 0, 14));
        assignpinvaschingTable.setOpaque(false);
        assignpinvaschingScrollPane.setViewportView(assignpinvaschingTable);

        totalQtyLabel.setFont(new Font("SansSerif", 1, 12));
        totalQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");

        // Both total fields are read-only, so they change only through code.
        totalQtyTextField.setEditable(false);
        totalQtyTextField.setBackground(new Color(0, 255, 0));
        totalQtyTextField.setFont(new Font("SansSerif", 1, 12));
        totalQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalAssignLabel.setFont(new Font("SansSerif", 1, 12));
        totalAssignLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAssignLabel.setText("Total Assigned:");

        totalAssignTextField.setEditable(false);
        totalAssignTextField.setBackground(new Color(255, 255, 0));
        totalAssignTextField.setFont(new Font("SansSerif", 1, 12));
        totalAssignTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout assignPanelLayout = new GroupLayout(assignPanel);
        assignPanel.setLayout(assignPanelLayout);
        assignPanelLayout.setHorizontalGroup(
            assignPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 495, Short.MAX_VALUE)
            .addGroup(assignPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(assignPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(assignPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(assignpinvaschingCTblToolBar, GroupLayout.DEFAULT_SIZE, 495, Short.MAX_VALUE)
                        .addComponent(assignpinvaschingScrollPane, GroupLayout.DEFAULT_SIZE, 495, Short.MAX_VALUE)
                        .addGroup(GroupLayout.Alignment.TRAILING, assignPanelLayout.createSequentialGroup()
                            .addGap(0, 167, Short.MAX_VALUE)
                            .addComponent(totalQtyLabel)
                            .addGap(2, 2, 2)
                            .addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(totalAssignLabel)
                            .addGap(2, 2, 2)
                            .addComponent(totalAssignTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                    .addGap(0, 0, 0)))
        );
        assignPanelLayout.setVerticalGroup(
            assignPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 214, Short.MAX_VALUE)
            .addGroup(assignPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(assignPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(assignpinvaschingCTblToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(assignpinvaschingScrollPane, GroupLayout.DEFAULT_SIZE, 164, Short.MAX_VALUE)
                    .addGap(2, 2, 2)
                    .addGroup(assignPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(totalQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalAssignLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalAssignTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(0, 0, 0)))
        );

        // The tab title given here is replaced by the bundle string in customizeUI.
        assignTabbedPane.addTab("Assignpinvasching", assignPanel);

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(assignTabbedPane, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(assignTabbedPane, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        assignTabbedPane.getAccessibleContext().setAccessibleName("Assign");
        // On a horizontal JSplitPane, setTopComponent places the panel on the left and
        // setBottomComponent on the right.
        lowerSplitPane.setTopComponent(leftPanel);

        infoTabbedPane.setFont(new Font("SansSerif", 1, 12));

        salesThroughPanel.setPreferredSize(new Dimension(800, 295));

        salesThroughScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        salesThroughScrollPane.setOpaque(false);

        salesThroughTable.setFont(new Font("Microsoft YaHei", 0, 14));
        salesThroughTable.setOpaque(false);
        salesThroughScrollPane.setViewportView(salesThroughTable);

        GroupLayout salesThroughPanelLayout = new GroupLayout(salesThroughPanel);
        salesThroughPanel.setLayout(salesThroughPanelLayout);
        salesThroughPanelLayout.setHorizontalGroup(
            salesThroughPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(salesThroughCTblToolBar, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
            .addComponent(salesThroughScrollPane, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
        );
        salesThroughPanelLayout.setVerticalGroup(
            salesThroughPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(salesThroughPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(salesThroughCTblToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(salesThroughScrollPane, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        infoTabbedPane.addTab("Sales Through", salesThroughPanel);

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(infoTabbedPane, GroupLayout.DEFAULT_SIZE, 498, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(infoTabbedPane, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        infoTabbedPane.getAccessibleContext().setAccessibleName("Assign");
        // The sales panel becomes the second side of the lower split.
        lowerSplitPane.setBottomComponent(rightPanel);

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(lowerSplitPane, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(lowerSplitPane, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The lower split becomes the bottom half under the source table.
        filterSplitPane.setBottomComponent(lowerPanel);

        GroupLayout filterPanelLayout = new GroupLayout(filterPanel);
        filterPanel.setLayout(filterPanelLayout);
        filterPanelLayout.setHorizontalGroup(
            filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1000, Short.MAX_VALUE)
            .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(filterPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(filterSplitPane, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        filterPanelLayout.setVerticalGroup(
            filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 548, Short.MAX_VALUE)
            .addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(filterPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(filterSplitPane, GroupLayout.DEFAULT_SIZE, 548, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // Everything below the search panel forms the bottom of the main split.
        mainSplitPane.setBottomComponent(filterPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainSplitPane)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainSplitPane, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The view's own layout holds mainPanel alone, stretched to fill the available space.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                )
        );
    }

    /**
     * Criteria changes are only printed. Searching is started by the search action alone.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        System.out.println("****propertyChange****");
    }

    /**
     * Table model events arriving here are only printed.
     */
    public void tableChanged(TableModelEvent e) {
        System.out.println("****tableChanged****");
    }

}
