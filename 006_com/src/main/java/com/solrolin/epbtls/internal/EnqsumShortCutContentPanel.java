/*
 * Builds a grouped summary query from the application's column setups and a saved query's
 * conditions, runs it into a Swing table, and shows the result with code lookups, number formats
 * and an optional grand-total row. The constructor resolves an alternative table name and lays out
 * the toolbar and table. postInit then loads the setups, drops those the user may not see, sorts
 * them into grouping and aggregated columns using the conditions, and assembles the SELECT with
 * labels C0, C1 and so on. A data-model listener widens columns and appends the total row after
 * each load. CustomEpbTableCellRenderer paints that row, and DynamicTableRenderingConvertor turns
 * raw codes into display text through a per-column cache. isGrandTotalRequired and
 * analysisFieldsSize are set in postInit and read by the listener and the renderer alike.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.BiqueryCondition;
import com.bririren.pst.entity.Bisetup;
import com.bririren.pst.entity.BisetupLang;
import com.bririren.pst.entity.BisetupSub;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Panel whose constructor does all of its work: it builds the components, then configures and
 * queries the table once, with no later refresh entry point of its own.
 */
public class EnqsumShortCutContentPanel extends JPanel {

    /**
     * Supplies the app code, charset, location, organisation and user ids that drive the setup
     * lookups, the privilege checks and the parameters registered on the table model.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Supplies the parallel arrays of column names, operators and values that are turned into the
     * WHERE clause of the main query.
     */
    private final WhereClauseCollector whereClauseCollector;
    /**
     * Its record key selects the conditions that decide which columns are grouped and which are
     * aggregated, and its row grand-total flag switches the total row on.
     */
    private final Biquery biquery;

    /**
     * Must run after initComponents, because it replaces the model of dynamicTable and registers
     * it with the toolbar. An early return leaves the table configured but never queried. Any
     * throwable is logged and shown, which leaves the table only partly set up.
     */
    private void postInit() {
        try {
            // attach an online data model to the table
            EpbTableModel.intrudeTableWithOnlineDataModel(dynamicTable);
            // intrudeTableWithOnlineDataModel replaces the placeholder DefaultTableModel, so the
            // model is fetched and cast only after that call.
            final EpbTableModel epbTableModel = (EpbTableModel) dynamicTable.getModel();
            // check for grand total requirement
            this.isGrandTotalRequired = new Character('Y').equals(biquery.getRowGrantTotal());
            ((EpbTableModel) dynamicTable.getModel()).getEpbTableRowSorter().setNumberOfSkipingLinesFromTheBottom(isGrandTotalRequired ? 1 : 0);
            // modify the blank EpbTableModel for auto adjust col width and registration of grand totals
            final EpbTableModel dynamicTableModel = (EpbTableModel) dynamicTable.getModel();
            // The row sorter set just above skips one bottom line when totals are on, so the total
            // row appended by this listener stays at the bottom under any sort. The listener fires
            // when a load finishes. Widths are measured before the total row is added, so totals
            // never widen a column.
            dynamicTableModel.getDataModel().addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    adjustColumnWidths();
                    fillGrandTotals();
                }

                // Takes each column's widest rendered cell, plus 2 px, capped at 200. For example,
                // cells of 60 and 130 px give 130, while any cell over 200 sets 200 and stops the
                // scan of that column.
                private void adjustColumnWidths() {
                    final int defaultColumnWidth = 75;
                    final int columnWidthLimit = 200;
                    for (int i = 0; i < dynamicTableModel.getColumnCount(); i++) {
                        int maxWidth = -1;
                        for (int j = 0; j < dynamicTableModel.getRowCount(); j++) {
                            Object value = dynamicTableModel.getValueAt(j, i);
                            // The default Object renderer here is the custom renderer registered
                            // further down, so cells are measured exactly as they will be painted.
                            int width = dynamicTable.getDefaultRenderer(Object.class).getTableCellRendererComponent(dynamicTable, value, true, true, j, i).getPreferredSize().width + 2;
                            if (width > columnWidthLimit) {
                                maxWidth = columnWidthLimit;
                                break;
                            } else {
                                maxWidth = width > maxWidth ? width : maxWidth;
                            }
                        }
                        // Only widens a column. Anything at 75 px or less, including -1 from an
                        // empty column, leaves the current width unchanged.
                        if (maxWidth > defaultColumnWidth) {
                            TableColumn tableColumn = dynamicTable.getColumnModel().getColumn(i);
                            tableColumn.setPreferredWidth(maxWidth);
                            tableColumn.setWidth(maxWidth);
                        }
                    }
                }
                // Appends one row holding the sum of every numeric column, with the grouping
                // columns blanked. It is skipped when totals are off or no rows came back, so an
                // empty table never gets a lone total row.
                private void fillGrandTotals() {
                    if (!isGrandTotalRequired) {
                        return;
                    }
                    if (dynamicTableModel.getRowCount() <= 0) {
                        return;
                    }
                    // The first row's column keys serve as the template: every value is reset to
                    // zero, and the map then accumulates running sums.
                    Map<String, Object> grandTotals = dynamicTableModel.getColumnToValueMapping(0);
                    for (String key : grandTotals.keySet()) {
                        grandTotals.put(key, new BigDecimal("0"));
                    }
                    for (int i = 0; i < dynamicTableModel.getRowCount(); i++) {
                        Map<String, Object> dynamicTableRecord = dynamicTableModel.getColumnToValueMapping(i);
                        boolean valueReplaced = false;
                        for (String key : grandTotals.keySet()) {
                            Object cellValue = dynamicTableRecord.get(key);
                            // A null cell is replaced by EMPTY in the row and written back
                            // afterwards through setRow. The null itself adds nothing to the sum.
                            if (cellValue == null) {
                                dynamicTableRecord.put(key, EMPTY);
                                valueReplaced = true;
                            }
                            try {
                                // Each cell is parsed from its string form. For example, values 10
                                // and 2.5 give 12.5, while text such as a code fails to parse and
                                // is skipped by the catch, so mixed columns sum only their numeric
                                // cells.
                                BigDecimal delta = new BigDecimal(cellValue.toString());
                                BigDecimal grandTotal = (BigDecimal) grandTotals.get(key);
                                BigDecimal newGrandTotal = grandTotal.add(delta);
                                grandTotals.put(key, newGrandTotal);
                            } catch (Throwable throwable) {
                                // non-numeric values are not summed
                            }
                        }
                        if (valueReplaced) {
                            dynamicTableModel.setRow(i, dynamicTableRecord);
                        }
                    }
                    // Clears model columns 0 to analysisFieldsSize inclusive. With
                    // analysisFieldsSize 2, columns 0, 1 and 2 become null. This is the same range
                    // that the renderer paints as blank cells.
                    for (int i = 0; i <= analysisFieldsSize; i++) {
                        String key = dynamicTableModel.getColumnName(i);

                        // Column names are trimmed and upper-cased before the lookup. A name that
                        // is not a key of the row map is left alone.
                        String smoothedKey = key == null ? EMPTY : key.trim().toUpperCase();
                        if (grandTotals.containsKey(smoothedKey)) {
                            grandTotals.put(smoothedKey, null);
                        }
                    }
                    // The total row becomes the last model row, which is the only way the renderer
                    // recognises it.
                    dynamicTableModel.addRow(grandTotals);
                }
            });
            // modify the blank EpbTableCellRenderer for Grand total records coloring
            CustomEpbTableCellRenderer customEpbTableCellRenderer = new CustomEpbTableCellRenderer(dynamicTableModel);
            // The same instance is registered for every common cell class, so whatever the column
            // type, the last row gets total-row styling and every other row is painted normally.
            dynamicTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // register the toolbar
            dynamicTableToolBar.registerEpbTableModel(epbTableModel);
            // The adjust button is hidden; column widths are set by the listener above after each
            // load.
            dynamicTableToolBar.showAdjustButton(false);
            // register the parameter names for the query
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            // Home values are registered under fixed names, so the model can resolve parameters by
            // name when it runs queries.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // get Bisetup(s) (only reset dispName from BisetupLang)
            List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(Bisetup.class, "SELECT * FROM BISETUP WHERE APP_CODE = ? " + " AND DISPLAY_FLG = 'Y' ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeAppCode()}));
            // Only setups for this app with DISPLAY_FLG 'Y' are used. If there are none, the
            // method returns before any query, and the table stays blank.
            if (bisetups == null || bisetups.size() == 0) {
                // no contents
                return;
            }
            // get BisetupLang(s)
            List<BisetupLang> bisetupLangs = EpbApplicationUtility.getEntityBeanResultList(BisetupLang.class, "SELECT * FROM BISETUP_LANG WHERE APP_CODE = ? AND CHARSET = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset()}));
            // The language rows replace only the display name. They are matched on sort number,
            // and the first match wins. A setup with no language row keeps its own name.
            if (bisetupLangs != null && bisetupLangs.size() != 0) {
                // only reset dispName from BisetupLang
                for (Bisetup bisetup : bisetups) {
                    Short sortNum = bisetup.getSortNum();
                    for (BisetupLang bisetupLang : bisetupLangs) {
                        if (sortNum.equals(bisetupLang.getSortNum())) {
                            String dispName = bisetupLang.getDispName();
                            bisetup.setDispName(dispName);
                            break;
                        }
                    }
                }
            }
            // check the privilege for each Bisetup
            List<Bisetup> removingBisetups = new ArrayList<Bisetup>();
            String appCode = applicationHomeVariable.getHomeAppCode();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            // A single pass redirects each table name and checks privilege for every remaining
            // setup.
            for (Bisetup bisetup : bisetups) {
                // reset the biTableName of Bisetup(s)
                if (new Character('N').equals(bisetup.getSubQueryFlg())) {
                    // Only setups with subQueryFlg 'N' are redirected to altBiTableName, and only
                    // when that name is non-empty. Subquery setups keep their own table.
                    bisetup.setBiTableName(altBiTableName != null && altBiTableName.length() != 0 ? altBiTableName : bisetup.getBiTableName());
                }
                String privilegeCol = bisetup.getPrivilegeCol();
                // Setups the user lacks privilege for are collected and removed after the loop.
                // Removing them inside the for-each would break the iteration.
                boolean result = EpbApplicationUtility.checkPrivilege(userId, locId, appCode, privilegeCol);
                if (!result) {
                    // no privilege, skip it
                    removingBisetups.add(bisetup);
                }
            }
            if (removingBisetups.size() != 0) {
                bisetups.removeAll(removingBisetups);
            }
            // get BiqueryCondition(s)
            List<BiqueryCondition> biqueryConditions = EpbApplicationUtility.getEntityBeanResultList(BiqueryCondition.class, "SELECT * FROM BIQUERY_CONDITION WHERE MAIN_REC_KEY = ? " + "ORDER BY TYPE, LINE_NO", Arrays.asList(new Object[]{biquery.getRecKey().toBigInteger()}));
            // The conditions are ordered by TYPE and then LINE_NO, so all 'C' rows come before 'D'
            // rows. Line numbers fix the column order within each group. With no conditions,
            // nothing is queried.
            if (biqueryConditions == null || biqueryConditions.size() == 0) {
                // no contents
                return;
            }
            // classify Bisetup(s)
            analysisFieldsSize = 0;
            // analysisFieldsSize is reset on every run, because both the total row and the
            // renderer read it afterwards.
            List<Bisetup> analysisFields = new ArrayList<Bisetup>();
            List<Bisetup> dataFields = new ArrayList<Bisetup>();
            // Kept parallel to dataFields. Index i of both lists belongs to the same data column,
            // and the loop at 247 depends on this.
            List<BiqueryCondition> biqueryConditionsForDataFields = new ArrayList<BiqueryCondition>();
            for (BiqueryCondition biqueryCondition : biqueryConditions) {
                // Null names become EMPTY, so a condition matches a setup when both the bi and the
                // ori column names agree, including the case where both are null.
                String biColName = biqueryCondition.getBiColName() == null ? EMPTY : biqueryCondition.getBiColName();
                String oriColName = biqueryCondition.getOriColName() == null ? EMPTY : biqueryCondition.getOriColName();
                for (Bisetup bisetup : bisetups) {
                    String biColumnName = bisetup.getBiColumnName() == null ? EMPTY : bisetup.getBiColumnName();
                    String oriColumnName = bisetup.getOriColumnName() == null ? EMPTY : bisetup.getOriColumnName();
                    // The first matching setup wins because of the break. Types other than 'C' and
                    // 'D' are ignored, and a condition whose setup was removed for privilege finds
                    // no match and is dropped.
                    if (biColName.equals(biColumnName) && oriColName.equals(oriColumnName)) {
                        if (new Character('C').equals(biqueryCondition.getType())) {
                            analysisFieldsSize++;
                            analysisFields.add(bisetup);
                            break;
                        } else if (new Character('D').equals(biqueryCondition.getType())) {
                            dataFields.add(bisetup);
                            biqueryConditionsForDataFields.add(biqueryCondition);
                            break;
                        }
                    }
                }
            }
            // A grouped summary needs at least one grouping column and one aggregated column;
            // otherwise nothing is queried.
            if (analysisFields.size() == 0 || dataFields.size() == 0) {
                // no contents for analysis fields
                // or no contents for data fields
                return;
            }
            // construct the select query
            StringBuilder stringBuilder = new StringBuilder();
            // The counter runs across all SELECT items so labels stay unique. For example, 2
            // grouping and 3 data columns give C0–C1 and C2–C4, and any affiliating columns start
            // at C5.
            int counter = 0;
            List<String> groupByColumns = new ArrayList<String>();
            for (Bisetup bisetup : analysisFields) {
                String column = bisetup.getBiColumnName();
                String label = getLabel(counter++);
                // The first item starts with a space, so every column appears as " NAME AS Cn".
                // The presence test at 295 relies on that surrounding space.
                stringBuilder.append(stringBuilder.length() == 0 ? " " : ", ");
                stringBuilder.append(column);
                stringBuilder.append(" AS ");
                stringBuilder.append(label);
                groupByColumns.add(column);
            }
            for (int i = 0; i < dataFields.size(); i++) {
                Bisetup bisetup = dataFields.get(i);
                BiqueryCondition biqueryCondition = biqueryConditionsForDataFields.get(i);
                String column = bisetup.getBiColumnName();
                String label = getLabel(counter++);
                stringBuilder.append(", ");
                // Subquery setups become a correlated scalar subquery. The first grouping field's
                // table acts as the outer table that the subquery's WHERE refers to.
                if (new Character('Y').equals(bisetup.getSubQueryFlg())) {
                    String subQuery = getSubQuery(bisetup, analysisFields.get(0).getBiTableName(), analysisFields);
                    // constructs subQuery for subQueryFlg = "Y"
                    // e.g. SELECT AMT FROM AMT_RUN_TABLE WHERE APP_CODE = APP_TABLE.APP_CODE AND APP_NAME = APP_TABLE.APP_NAME
                    stringBuilder.append(" (").append(subQuery).append(") AS ").append(label);
                } else {
                    // A null function defaults to SUM. A condition with function MAX on column QTY
                    // and label C3 gives MAX(QTY) AS C3.
                    String function = biqueryCondition.getFuncVal() == null ? "SUM" : biqueryCondition.getFuncVal();
                    // constructs aggregate for subQueryFlg = "N"
                    // e.g. SUM(F_PROCESS_QTY)
                    stringBuilder.append(function);
                    stringBuilder.append("(");
                    stringBuilder.append(column);
                    stringBuilder.append(")");
                    stringBuilder.append(" AS ");
                    stringBuilder.append(label);
                }
            }
            // support analysis Bisetup(s) whose oriWhere refers to lookup columns from the bi table
            // resolve the affiliating columns
            Map<String, String> affiliatingColumnToLabelMapping = new HashMap<String, String>();
            for (Bisetup bisetup : analysisFields) {
                // Lookup columns are needed only when the setup has an ori column, an ori table
                // and an ori where list.
                if (bisetup.getOriColumnName() == null || bisetup.getOriColumnName().length() == 0 || bisetup.getOriTableName() == null || bisetup.getOriTableName().length() == 0 || bisetup.getOriWhere() == null || bisetup.getOriWhere().length() == 0) {
                    // no need
                    continue;
                }
                // break down oriWhere into whereColumns
                String oriWhere = bisetup.getOriWhere();
                // The ori where value is a comma list of tokens like ORI_COL[BI_COL]. The
                // bracketed part names the bi-table column, and a token without brackets is used
                // whole. Tokens are not trimmed, so spaces in the list stay in the names.
                String[] oriWheres = oriWhere.split(",");
                String[] biWhereColumnNames = new String[oriWheres.length];
                for (int i = 0; i < oriWheres.length; i++) {
                    String token = oriWheres[i];
                    int sIndex = token.indexOf("[");
                    int eIndex = token.indexOf("]");
                    String biWhereColumnName;
                    if (sIndex != -1 && eIndex != -1 && sIndex < eIndex) {
                        biWhereColumnName = token.substring(sIndex + 1, eIndex);
                    } else {
                        biWhereColumnName = token;
                    }
                    biWhereColumnNames[i] = biWhereColumnName;
                }
                for (String affiliatingColumn : biWhereColumnNames) {
                    // A column already in the SELECT as " NAME " is not added again. A missing one
                    // gets the next label, is added to GROUP BY, and is mapped so the convertor
                    // can read its value from the row.
                    if (!stringBuilder.toString().contains(" " + affiliatingColumn + " ")) {
                        // if not existing yet
                        String affilicatingLabel = getLabel(counter++);
                        stringBuilder.append(", ");
                        stringBuilder.append(affiliatingColumn);
                        stringBuilder.append(" AS ");
                        stringBuilder.append(affilicatingLabel);
                        // add the column for supporting grouping
                        groupByColumns.add(affiliatingColumn);
                        // Keys are trimmed and upper-cased to match how the convertor normalises
                        // bracketed column names before its lookup.
                        affiliatingColumnToLabelMapping.put(affiliatingColumn.trim().toUpperCase(), affilicatingLabel);
                    }
                }
            }
            // complete the main structure of the select query
            stringBuilder.append(" FROM ");
            // The FROM table is always the first grouping field's table name, after any
            // redirection to altBiTableName.
            stringBuilder.append(analysisFields.get(0).getBiTableName());
            // merge the where clause
            String tempSql = EpbApplicationUtility.getAssembledSqlForOracle("DUAL", new String[]{"*"}, whereClauseCollector.getWhereClauseColumnNames(), whereClauseCollector.getWhereClauseColumnOperators(), whereClauseCollector.getWhereClauseColumnValues(), null, null, new String[0], new boolean[0]);
            // The helper is given "DUAL" only so that it builds a full statement, and only the
            // text from " WHERE " onward is kept. With no collected conditions, a single space is
            // appended instead.
            String whereClause = tempSql.contains(" WHERE ") ? tempSql.substring(tempSql.indexOf(" WHERE ")) : " ";
            stringBuilder.append(whereClause);
            // add the columns require for grouping
            for (String groupByColumn : groupByColumns) {
                // The first grouping column opens the GROUP BY clause and each later one adds a
                // comma, so every grouping and affiliating column is grouped.
                stringBuilder.append(stringBuilder.toString().contains(" GROUP BY ") ? ", " : " GROUP BY ");
                stringBuilder.append(groupByColumn);
            }
            // Rows are sorted by the first SELECT item, which is the first grouping column.
            stringBuilder.append(" ORDER BY 1 ASC ");
            // Because the builder began with a space, inserting SELECT at the front yields "SELECT
            // col AS C0, ...".
            stringBuilder.insert(0, "SELECT");
            // the sql has been constructed
            String sql = stringBuilder.toString();
            System.out.println("SQL:");
            System.out.println(sql);
            // construct the map of columnToLabelMapping
            stringBuilder = new StringBuilder();
            // The label pass restarts the counter at 0 and walks the grouping list and then the
            // data list, so it replays exactly the labels given in the SELECT. The affiliating
            // labels are already in the map copied from the affiliating pass.
            Map<String, String> columnToLabelMapping = new HashMap<String, String>(affiliatingColumnToLabelMapping);
            counter = 0;
            for (Bisetup bisetup : analysisFields) {
                String column = bisetup.getBiColumnName();
                String label = getLabel(counter++);
                // Keys here are the raw column names. The affiliating keys are upper-cased, so
                // lookups by upper-cased name find raw keys only when they are already upper case.
                columnToLabelMapping.put(column, label);
                String displayName = bisetup.getDispName();
                ((EpbTableModel) dynamicTable.getModel()).registerColumnName(label, displayName);
                // The label sequence collects only grouping and data labels. Affiliating labels
                // are queried but are not part of the registered sequence.
                stringBuilder.append(stringBuilder.length() == 0 ? EMPTY : ",");
                stringBuilder.append(label);
                // && binds tighter than ||. A grouping column is skipped when its ori column or
                // ori table is empty, or when its where list is empty and it is not a constant
                // ('Y'). This is the same test addConfiguration applies.
                if (bisetup.getOriColumnName() == null || bisetup.getOriColumnName().length() == 0 || bisetup.getOriTableName() == null || bisetup.getOriTableName().length() == 0 || (bisetup.getOriWhere() == null || bisetup.getOriWhere().length() == 0) && !"Y".equals(bisetup.getConstantFlg() + "")) {
                    continue;
                }
                // One shared convertor serves every label. It is registered per label only for
                // columns that need a lookup.
                dynamicTableRenderingConvertor.addConfiguration(label, bisetup);
                ((EpbTableModel) dynamicTable.getModel()).registerRenderingConvertor(label, dynamicTableRenderingConvertor);
            }
            for (Bisetup bisetup : dataFields) {
                String column = bisetup.getBiColumnName();
                String label = getLabel(counter++);
                columnToLabelMapping.put(column, label);
                String displayName = bisetup.getDispName();
                ((EpbTableModel) dynamicTable.getModel()).registerColumnName(label, displayName);
                // Data columns get number formatting only when they have no lookup setup and their
                // type is A, N or Q.
                if (dynamicTableRenderingConvertor.addNumberConfiguration(label, bisetup)) {
                    ((EpbTableModel) dynamicTable.getModel()).registerRenderingConvertor(label, dynamicTableRenderingConvertor);
                }
                stringBuilder.append(stringBuilder.length() == 0 ? EMPTY : ",");
                stringBuilder.append(label);
            }
            // The labels were joined with commas, so splitting restores them in display order, for
            // example "C0,C1,C2" gives three columns.
            String[] labelSequence = stringBuilder.toString().split(",");
            ((EpbTableModel) dynamicTable.getModel()).registerColumnSequence(labelSequence);
            // The convertor must receive the finished map before the model is cleaned and queried,
            // because rendering during the load already needs it.
            dynamicTableRenderingConvertor.resetColumnToLabelMapping(columnToLabelMapping);
            ((EpbTableModel) dynamicTable.getModel()).cleanUp();
            ((EpbTableModel) dynamicTable.getModel()).query(sql);
        } catch (Throwable throwable) {
            // Any failure in the setup or the query is logged at the configured level and shown to
            // the user, and the panel stays as far as it got.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Labels are "C" plus the position, for example 3 gives "C3".
     */
    private String getLabel(int count) {
        try {
            return "C" + count;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return EMPTY;
        }
    }

    /**
     * Builds the scalar subquery for a data setup, correlated with the outer table through its
     * BISETUP_SUB rows.
     */
    private String getSubQuery(Bisetup dataField, String biTableName, List<Bisetup> analysisFields) {
        try {
            StringBuilder whereClauseStringBuilder = new StringBuilder();
            // constructs the where clause stringBuilder first
            // e.g. SELECT AMT FROM AMT_RUN_TABLE WHERE APP_CODE = APP_TABLE.APP_CODE AND APP_NAME = APP_TABLE.APP_NAME
            List<BisetupSub> bisetupSubs = EpbApplicationUtility.getEntityBeanResultList(BisetupSub.class, "SELECT * FROM BISETUP_SUB WHERE APP_CODE = ? " + "AND SORT_NUM = ? " + "ORDER BY REC_KEY ", Arrays.asList(new Object[]{dataField.getAppCode(), dataField.getSortNum()}));
            // prepare the "AND APP_NAME = APP_TABLE.APP_NAME" partial string
            for (BisetupSub bisetupSub : bisetupSubs) {
                // Each sub row links an inner column to an outer column. The link is used only if
                // that outer column is the bi column of one of the grouping fields, because only
                // grouping columns are guaranteed by GROUP BY.
                String subColumnName = bisetupSub.getSubColumnName();
                String oriColumnName = bisetupSub.getOriColumnName();
                // check if deserved
                boolean met = false;
                for (Bisetup analysisField : analysisFields) {
                    String biColumnName = analysisField.getBiColumnName();
                    if (biColumnName != null && biColumnName.equals(oriColumnName)) {
                        met = true;
                        break;
                    }
                }
                // Matching links are joined with AND, giving for example "APP_CODE = T.APP_CODE
                // AND APP_NAME = T.APP_NAME".
                if (met) {
                    whereClauseStringBuilder.append(whereClauseStringBuilder.length() == 0 ? EMPTY : " AND ");
                    whereClauseStringBuilder.append(subColumnName);
                    whereClauseStringBuilder.append(" = ");
                    whereClauseStringBuilder.append(biTableName);
                    whereClauseStringBuilder.append(".");
                    whereClauseStringBuilder.append(oriColumnName);
                }
            }
            StringBuilder selectClauseStringBuilder = new StringBuilder();
            selectClauseStringBuilder.append("SELECT ");
            selectClauseStringBuilder.append(dataField.getBiColumnName());
            selectClauseStringBuilder.append(" FROM ");
            selectClauseStringBuilder.append(dataField.getBiTableName());
            String subQuery;
            // With no usable links, the subquery has no WHERE and is not correlated.
            if (whereClauseStringBuilder.length() == 0) {
                subQuery = selectClauseStringBuilder.toString();
            } else {
                subQuery = selectClauseStringBuilder.toString() + " WHERE " + whereClauseStringBuilder.toString();
            }
            return subQuery;
        } catch (Throwable throwable) {
            // On failure, the error is logged and shown, and null is returned.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Reads the first ENQ_TABLE row for the app. Its bi table name is returned only when both
     * names are non-empty and differ; for example, "X_BI" and "X_ENQ" give "X_BI", while equal
     * names give EMPTY and no redirection.
     */
    private String getBiTableName(String appCode) {
        String biTableName = EMPTY;
        String enqTableName = EMPTY;
        List<Vector> resultList = EpbApplicationUtility.getResultList("SELECT BI_TABLE_NAME, ENQ_TABLE_NAME FROM ENQ_TABLE WHERE APP_CODE = ?", Arrays.asList(new Object[]{appCode}));
        if (resultList != null && !resultList.isEmpty()) {
            biTableName = (String) resultList.get(0).get(0);
            enqTableName = (String) resultList.get(0).get(1);
        }
        if (biTableName == null || biTableName.length() == 0 || enqTableName == null || enqTableName.length() == 0 || biTableName.equals(enqTableName)) {
            return EMPTY;
        } else {
            return biTableName;
        }
    }

    /**
     * altBiTableName must be set before postInit, which reads it, and initComponents must create
     * the table before postInit configures it.
     */
    public EnqsumShortCutContentPanel(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, Biquery biquery) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.whereClauseCollector = whereClauseCollector;
        this.biquery = biquery;
        altBiTableName = getBiTableName(this.applicationHomeVariable.getHomeAppCode());
        // init components
        initComponents();
        postInit();
    }

    /**
     * Paints the grand-total row in bold on an orange background and leaves every other cell to
     * the base renderer.
     */
    private final class CustomEpbTableCellRenderer extends EpbTableCellRenderer {
        /**
         * Two labels are reused for every total cell: label right-aligns the totals, and
         * emptyLabel centres the grouping cells.
         */
        private JLabel label = new JLabel();
        private JLabel emptyLabel = new JLabel();

        public CustomEpbTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            label.setOpaque(true);
            label.setForeground(Color.BLACK);
            label.setBackground(new Color(255, 128, 0));
            label.setHorizontalAlignment(SwingConstants.TRAILING);

            emptyLabel.setOpaque(true);
            emptyLabel.setForeground(Color.BLACK);
            emptyLabel.setBackground(new Color(255, 128, 0));
            emptyLabel.setHorizontalAlignment(SwingConstants.CENTER);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The base component is built first, so it is available both as the normal result and
            // as the fallback on error.
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                if (!isGrandTotalRequired) {
                    return defaultComponent;
                }
                EpbTableModel dynamicTableModel = (EpbTableModel) table.getModel();
                // Only the last model row is the total. The row sorter skips that bottom line, so
                // the last row is still the total after sorting.
                if (row != dynamicTableModel.getRowCount() - 1) {
                    return defaultComponent;
                }
                JLabel defaultLabel = (JLabel) defaultComponent;
                int columnModelIndex = table.convertColumnIndexToModel(column);
                // Model columns 0 to analysisFieldsSize match the range blanked in
                // fillGrandTotals. With analysisFieldsSize 2, columns 0 to 2 are blank and column
                // 0 shows Σ.
                if (columnModelIndex <= analysisFieldsSize) {
                    emptyLabel.setBorder(defaultLabel.getBorder());
                    emptyLabel.setFont(defaultLabel.getFont().deriveFont(Font.BOLD));
                    if (columnModelIndex == 0) {
                        emptyLabel.setText("Σ");
                    } else {
                        emptyLabel.setText(EMPTY);
                    }
                    return emptyLabel;
                }
                label.setBorder(defaultLabel.getBorder());
                label.setFont(defaultLabel.getFont().deriveFont(Font.BOLD));
                // The text is copied from the base label, so a total keeps the formatting the base
                // renderer gave it, and only the styling changes.
                label.setText(defaultLabel.getText());
                return label;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return defaultComponent;
            }
        }
    }

    /**
     * Converts raw cell values to display text, either by number formats or by a lookup query
     * against the setup's ori table.
     */
    private final static class DynamicTableRenderingConvertor implements RenderingConvertor {
        /**
         * The cache maps each column to raw value strings and their converted text, so each lookup
         * runs at most once per distinct value.
         */
        private final Map<String, Map<String, String>> columnToValueStringToConvertedValueStringMapping = new HashMap<String, Map<String, String>>();
        /**
         * Grouping labels that need a lookup or a constant name.
         */
        private final Map<String, Bisetup> columnToBisetupMapping = new HashMap<String, Bisetup>();
        /**
         * Data labels that are formatted as numbers only.
         */
        private final Map<String, Bisetup> numberColumnToBisetupMapping = new HashMap<String, Bisetup>();
        /**
         * Maps column names to labels, so where columns named in a setup can be read from the
         * current row by label.
         */
        private final Map<String, String> columnToLabelMapping = new HashMap<String, String>();
        private DecimalFormat biNumberFormat;
        private DecimalFormat biAmountFormat;
        private DecimalFormat biQtyFormat;

        /**
         * Each format comes from a setting. A missing setting or an invalid pattern falls back to
         * the matching shared format.
         */
        public DynamicTableRenderingConvertor() {
            try {
                String pattern = EpbCommonQueryUtility.getSetting("BINumberFormat");
                biNumberFormat = new DecimalFormat(pattern);
            } catch (Throwable throwable) {
                biNumberFormat = EpbSharedObjects.getLineNumberFormat();
            }
            try {
                String pattern = EpbCommonQueryUtility.getSetting("BIAmountFormat");
                biAmountFormat = new DecimalFormat(pattern);
            } catch (Throwable throwable) {
                biAmountFormat = EpbSharedObjects.getAmountFormat();
            }
            try {
                String pattern = EpbCommonQueryUtility.getSetting("BIQtyFormat");
                biQtyFormat = new DecimalFormat(pattern);
            } catch (Throwable throwable) {
                biQtyFormat = EpbSharedObjects.getQuantityFormat();
            }
        }

        @Override
        public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;
            try {
                // Null or empty values are returned as EMPTY, with no lookup.
                String valueString = value == null ? EMPTY : value.toString();
                if (EMPTY.equals(valueString)) {
                    return valueString;
                }
                // Numeric columns are formatted on every call and not cached. N uses the number
                // format, A the amount format, Q the quantity format, and any other type the
                // number format. Values the formatter rejects fall back to toString.
                Bisetup numberBisetup = numberColumnToBisetupMapping.get(column);
                if (numberBisetup != null) {
                    DecimalFormat formatter = new Character('N').equals(numberBisetup.getDataType()) ? biNumberFormat : new Character('A').equals(numberBisetup.getDataType()) ? biAmountFormat : new Character('Q').equals(numberBisetup.getDataType()) ? biQtyFormat : biNumberFormat;
                    String convertedValueString;
                    try {
                        convertedValueString = formatter.format(value);
                        return convertedValueString;
                    } catch (Throwable throwable) {
                        convertedValueString = value.toString();
                        return convertedValueString;
                    }
                }
                // A cached result is returned at once, including the cases where the raw value was
                // cached as its own result.
                Map<String, String> valueStringToConvertedValueStringMapping = columnToValueStringToConvertedValueStringMapping.containsKey(column) ? columnToValueStringToConvertedValueStringMapping.get(column) : new HashMap<String, String>();
                if (valueStringToConvertedValueStringMapping.containsKey(valueString)) {
                    String convertedValueString = valueStringToConvertedValueStringMapping.get(valueString);
                    return convertedValueString;
                }
                // A column with no lookup setup is shown as its raw value.
                Bisetup bisetup = columnToBisetupMapping.get(column);
                if (bisetup == null) {
                    return valueString;
                }
                StringBuilder stringBuilder = new StringBuilder();
                List<Object> parameters = new ArrayList<Object>();
                String oriTableName = bisetup.getOriTableName();
                String oriColumnName = bisetup.getOriColumnName();
                // Constant setups are resolved by name through EpbCommonSysUtility and cached,
                // with no query built here.
                if ("Y".equals(bisetup.getConstantFlg() + "")) {
                    String valueName = EpbCommonSysUtility.getConstantName(oriTableName, oriColumnName, valueString);
                    valueStringToConvertedValueStringMapping.put(valueString, valueName);
                    columnToValueStringToConvertedValueStringMapping.put(column, valueStringToConvertedValueStringMapping);
                    return valueName;
                }
                // break down oriWhere into whereColumns
                String[] oriWheres = bisetup.getOriWhere().split(",");
                String[] oriWhereColumnNames = new String[oriWheres.length];
                String[] biWhereColumnNames = new String[oriWheres.length];
                for (int i = 0; i < oriWheres.length; i++) {
                    String token = oriWheres[i];
                    int sIndex = token.indexOf("[");
                    int eIndex = token.indexOf("]");
                    String oriWhereColumnName, biWhereColumnName;
                    if (sIndex != -1 && eIndex != -1 && sIndex < eIndex) {
                        oriWhereColumnName = token.substring(0, sIndex);
                        biWhereColumnName = token.substring(sIndex + 1, eIndex);
                    } else {
                        oriWhereColumnName = token;
                        biWhereColumnName = token;
                    }
                    oriWhereColumnNames[i] = oriWhereColumnName;
                    biWhereColumnNames[i] = biWhereColumnName;
                }
                Character dataType = bisetup.getDataType();
                for (int i = 0; i < oriWheres.length; i++) {
                    String oriWhereColumnName = oriWhereColumnNames[i];
                    String biWhereColumnName = biWhereColumnNames[i];
                    String smoothedOriWhereColumnName = oriWhereColumnName == null ? EMPTY : oriWhereColumnName.trim().toUpperCase();
                    String smoothedBiWhereColumnName = biWhereColumnName == null ? EMPTY : biWhereColumnName.trim().toUpperCase();
                    // The bi column is translated to its label when mapped. The value comes from
                    // this cell if it is the same column, else from the row, else from the
                    // parameter map.
                    String convertedSmoothedOriWhere = columnToLabelMapping.containsKey(smoothedBiWhereColumnName) ? columnToLabelMapping.get(smoothedBiWhereColumnName) : smoothedBiWhereColumnName;
                    Object whereValue = column.equals(convertedSmoothedOriWhere) ? value : columnToValueMapping.containsKey(convertedSmoothedOriWhere) ? columnToValueMapping.get(convertedSmoothedOriWhere) : parameterMap.get(convertedSmoothedOriWhere);
                    if (convertedSmoothedOriWhere == null) {
                        if ("ORG_ID".equals(smoothedBiWhereColumnName)) {
                            if (whereValue == null || whereValue.toString().length() == 0) {
                                String homeOrgId = EpbSharedObjects.getOrgId();
                                whereValue = homeOrgId;
                            }
                        }
                    }
                    // A missing value binds as an empty string, so the lookup simply finds no row.
                    String whereValueString = whereValue == null ? EMPTY : whereValue.toString();
                    stringBuilder.append(stringBuilder.length() == 0 ? " WHERE " : " AND ");
                    stringBuilder.append(smoothedOriWhereColumnName);
                    stringBuilder.append(" = ? ");
                    parameters.add(whereValueString);
                }
                // Prefixing in reverse order produces "SELECT ori_col FROM ori_table WHERE a = ?
                // AND b = ?".
                stringBuilder.insert(0, oriTableName);
                stringBuilder.insert(0, " FROM ");
                stringBuilder.insert(0, oriColumnName);
                stringBuilder.insert(0, "SELECT ");
                String sql = stringBuilder.toString();
                System.out.println("sql (postquery): " + sql);
                System.out.println("parameters (postquery): " + parameters);
                Connection connection = Engine.getSharedConnection();
                // The shared connection is used but not closed here; only the statement and result
                // set are released in finally.
                preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                for (int i = 0; i < parameters.size(); i++) {
                    Object object = parameters.get(i);
                    preparedStatement.setObject(i + 1, object);
                }
                // When the statement yields no result set or no row, the raw value is cached as
                // its own result, so the lookup is not repeated.
                if (!preparedStatement.execute()) {
                    valueStringToConvertedValueStringMapping.put(valueString, valueString);
                    columnToValueStringToConvertedValueStringMapping.put(column, valueStringToConvertedValueStringMapping);
                    return valueString;
                }
                resultSet = preparedStatement.getResultSet();
                if (resultSet == null || !resultSet.next()) {
                    valueStringToConvertedValueStringMapping.put(valueString, valueString);
                    columnToValueStringToConvertedValueStringMapping.put(column, valueStringToConvertedValueStringMapping);
                    return valueString;
                }
                Object convertedValue = resultSet.getObject(1);
                String convertedValueString;
                // A null lookup result shows as EMPTY. Otherwise it is formatted by the setup's
                // data type, or falls back to toString.
                if (convertedValue == null) {
                    convertedValueString = EMPTY;
                } else {
                    DecimalFormat formatter = new Character('N').equals(dataType) ? biNumberFormat : new Character('A').equals(dataType) ? biAmountFormat : new Character('Q').equals(dataType) ? biQtyFormat : biNumberFormat;
                    try {
                        convertedValueString = formatter.format(convertedValue);
                    } catch (Throwable throwable) {
                        convertedValueString = convertedValue.toString();
                    }
                }
                // More than one matching row makes the result ambiguous, so the raw value is
                // cached and shown instead.
                if (resultSet.next()) {
                    valueStringToConvertedValueStringMapping.put(valueString, valueString);
                    columnToValueStringToConvertedValueStringMapping.put(column, valueStringToConvertedValueStringMapping);
                    return valueString;
                }
                // Exactly one row gives the converted text, which is cached for this column and
                // value.
                valueStringToConvertedValueStringMapping.put(valueString, convertedValueString);
                columnToValueStringToConvertedValueStringMapping.put(column, valueStringToConvertedValueStringMapping);
                return convertedValueString;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // On error, the raw value is shown; nothing is cached, so the lookup is retried on
                // the next paint.
                return value == null ? EMPTY : value.toString();
            } finally {
                // Both resources are released whether the method returns early, succeeds or fails,
                // and release ignores nulls.
                release(resultSet);
                release(preparedStatement);
            }
        }

        /**
         * Registers a lookup for a grouping label, under the same rule postInit checks before
         * calling it.
         */
        private void addConfiguration(String column, Bisetup bisetup) {
            try {
                if (bisetup.getOriColumnName() == null || bisetup.getOriColumnName().length() == 0 || bisetup.getOriTableName() == null || bisetup.getOriTableName().length() == 0 || (bisetup.getOriWhere() == null || bisetup.getOriWhere().length() == 0) && !"Y".equals(bisetup.getConstantFlg() + "")) {
                    return;
                }
                columnToBisetupMapping.put(column, bisetup);
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * Returns true only when the setup has no lookup information and type A, N or Q. postInit
         * registers the convertor for the label only in that case.
         */
        private boolean addNumberConfiguration(String column, Bisetup bisetup) {
            try {
                if ((bisetup.getOriColumnName() == null || bisetup.getOriColumnName().length() == 0 || bisetup.getOriTableName() == null || bisetup.getOriTableName().length() == 0 || bisetup.getOriWhere() == null || bisetup.getOriWhere().length() == 0) && (bisetup.getDataType().equals(new Character('A')) || bisetup.getDataType().equals(new Character('N')) || bisetup.getDataType().equals(new Character('Q')))) {
                    numberColumnToBisetupMapping.put(column, bisetup);
                    return true;
                }
                return false;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }
        }

        /**
         * Replaces the map's contents rather than the map itself, so the final field keeps its
         * identity.
         */
        private void resetColumnToLabelMapping(Map<String, String> columnToLabelMapping) {
            try {
                this.columnToLabelMapping.clear();
                this.columnToLabelMapping.putAll(columnToLabelMapping);
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * Closes a ResultSet or a Statement. Null or any other object is ignored, and close
         * failures are logged and shown.
         */
        private void release(Object resource) {
            try {
                if (resource instanceof ResultSet) {
                    ((ResultSet) resource).close();
                } else if (resource instanceof Statement) {
                    ((Statement) resource).close();
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * A single convertor shared by every column, so its caches and mappings span the whole table.
     */
    private final DynamicTableRenderingConvertor dynamicTableRenderingConvertor = new DynamicTableRenderingConvertor();
    /**
     * Set from the query's row grand-total flag in postInit, and read by the listener and the
     * renderer.
     */
    private boolean isGrandTotalRequired;
    /**
     * The number of grouping columns. The total row blanks, and the renderer styles, model columns
     * 0 to this value.
     */
    private int analysisFieldsSize;
    /**
     * Non-empty only when ENQ_TABLE gives a distinct bi table name, which then replaces
     * non-subquery table names.
     */
    private final String altBiTableName;
    private static final String EMPTY = "";

    // /////////////////////////////////////////////////////////////////////////
    // GUI components
    // /////////////////////////////////////////////////////////////////////////
    private JTable dynamicTable;
    /**
     * Registered with the table model in postInit. Its adjust button is hidden there.
     */
    public EpbTableToolBar dynamicTableToolBar;
    private JScrollPane scrollPane;
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // The components must exist before postInit, which replaces the table model and wires the
        // toolbar.
        dynamicTableToolBar = new EpbTableToolBar();
        scrollPane = new JScrollPane();
        dynamicTable = new JTable();

        // An empty placeholder model, which postInit replaces with the online data model.
        dynamicTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        scrollPane.setViewportView(dynamicTable);

        // The toolbar and table both stretch horizontally. Vertically, the toolbar keeps its
        // preferred height and the scroll pane takes the remaining space.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dynamicTableToolBar, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dynamicTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE)));
    }
}
