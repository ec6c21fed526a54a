/*
 * Builds and shows a grouped summary over one BI table. postInit loads the BISETUP column
 * definitions for the home application, applies localized display names and privilege filtering,
 * and matches them against the BIQUERY_CONDITION rows of the given Biquery. From these it
 * assembles a SELECT with aliases C0, C1 and so on that groups by the analysis columns and
 * aggregates the data columns, then runs it through the EpbTableModel attached to dynamicTable.
 * DynamicTableRenderingConvertor replaces coded values in analysis columns with text looked up
 * from their source table, caching each result. When the Biquery asks for a row grand total, a
 * listener appends a totals row after each load, and CustomEpbTableCellRenderer paints that last
 * row bold on an orange background.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.BiqueryCondition;
import com.bririren.pst.entity.Bisetup;
import com.bririren.pst.entity.BisetupLang;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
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
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;

/**
 * Swing panel with a toolbar above a scrolling table; all query and rendering set-up happens once,
 * from the constructor.
 */
public class EnqsumShortCutContentPanel extends javax.swing.JPanel {

    /**
     * Supplies the app code, charset, location, organisation and user id that are used as query
     * parameters, as privilege check inputs and as model parameters.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Supplies the column names, operators and values that become the WHERE clause of the summary
     * query.
     */
    private final WhereClauseCollector whereClauseCollector;
    /**
     * Summary definition: its rec key selects the BIQUERY_CONDITION rows, and its row grand total
     * flag turns the totals row on.
     */
    private final Biquery biquery;

    /**
     * Runs once, after initComponents. Any Throwable is logged and shown to the user. The early
     * returns leave the table without a query when there is no setup, no condition, or no analysis
     * or data field.
     */
    private void postInit() {
        try {
            // Replaces dynamicTable's model with an EpbTableModel; every later cast of getModel()
            // to EpbTableModel depends on this call running first.
            EpbTableModel.intrudeTableWithOnlineDataModel(dynamicTable);
            final EpbTableModel dynamicTableModel = (EpbTableModel) dynamicTable.getModel();
            // Only the Character 'Y' turns totals on; a null or any other value leaves them off.
            // The sorter is then told to leave one bottom line, the totals row, out of sorting.
            isGrandTotalRequired = new Character('Y').equals(biquery.getRowGrantTotal());
            ((EpbTableModel) dynamicTable.getModel()).getEpbTableRowSorter().setNumberOfSkipingLinesFromTheBottom(isGrandTotalRequired ? 1 : 0);
            // The listener fires after the model finishes loading, so widths and the totals row
            // are computed from the fetched rows.
            dynamicTableModel.getDataModel().addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Widths are measured before fillGrandTotals adds its row, so the totals row
                    // never drives column width.
                    adjustColumnWidths();
                    fillGrandTotals();
                }

                // For each column, measures every cell with the Object default renderer plus 2
                // pixels, stopping at the first cell wider than 200 and using 200. A column is
                // widened only when its widest cell exceeds 75; otherwise its width is left alone.
                // Example: cells measuring 60, 130 and 90 give 62, 132 and 92, so the column is
                // set to 132.
                private void adjustColumnWidths() {
                    int defaultColumnWidth = 75;
                    int columnWidthLimit = 200;
                    for (int i = 0; i < dynamicTableModel.getColumnCount(); i++) {
                        int maxWidth = -1;
                        for (int j = 0; j < dynamicTableModel.getRowCount(); j++) {
                            Object value = dynamicTableModel.getValueAt(j, i);
                            // Measures through the custom renderer registered below, called as a
                            // selected and focused cell.
                            int width = dynamicTable.getDefaultRenderer(Object.class).getTableCellRendererComponent(dynamicTable, value, true, true, j, i).getPreferredSize().width + 2;
                            if (width > columnWidthLimit) {
                                maxWidth = columnWidthLimit;
                                break;
                            } else {
                                maxWidth = width > maxWidth ? width : maxWidth;
                            }
                        }
                        // maxWidth stays -1 for a table with no rows, so an empty table keeps its
                        // widths.
                        if (maxWidth > defaultColumnWidth) {
                            TableColumn tableColumn = dynamicTable.getColumnModel().getColumn(i);
                            tableColumn.setPreferredWidth(maxWidth);
                            tableColumn.setWidth(maxWidth);
                        }
                    }
                }

                // Sums every column over all rows and appends the sums as a new last row. Runs on
                // every load, only when totals are on.
                private void fillGrandTotals() {
                    if (!isGrandTotalRequired) {
                        return;
                    }
                    // With no rows there is nothing to total and no totals row is added.
                    if (dynamicTableModel.getRowCount() <= 0) {
                        return;
                    }
                    // The first row's column keys define which columns are totalled, each starting
                    // at zero.
                    Map<String, Object> grandTotals = dynamicTableModel.getColumnToValueMapping(0);
                    for (String key : grandTotals.keySet()) {
                        grandTotals.put(key, new BigDecimal("0"));
                    }
                    for (int i = 0; i < dynamicTableModel.getRowCount(); i++) {
                        Map<String, Object> dynamicTableRecord = dynamicTableModel.getColumnToValueMapping(i);
                        boolean valueReplaced = false;
                        for (String key : grandTotals.keySet()) {
                            // A null cell is written back as an empty string, and the parse below
                            // then skips it, so that row adds nothing to the column's total.
                            Object cellValue = dynamicTableRecord.get(key);
                            if (cellValue == null) {
                                dynamicTableRecord.put(key, "");
                                valueReplaced = true;
                            }
                            // Cells that are not numeric text fail to parse and are skipped
                            // silently. Example: cells "12.5" and "7" in one column total 19.5,
                            // while a column of names keeps 0.
                            try {
                                BigDecimal delta = new BigDecimal(cellValue.toString());
                                BigDecimal grandTotal = (BigDecimal) grandTotals.get(key);
                                BigDecimal newGrandTotal = grandTotal.add(delta);
                                grandTotals.put(key, newGrandTotal);
                            } catch (Throwable throwable) {
                            }
                        }
                        // Only rows that had a null replaced are written back to the model.
                        if (valueReplaced) {
                            dynamicTableModel.setRow(i, dynamicTableRecord);
                        }
                    }
                    // Clears the totals of model columns 0 to analysisFieldsSize inclusive,
                    // matched by trimmed upper-case column name, so those leading columns carry no
                    // sum in the totals row.
                    for (int i = 0; i <= analysisFieldsSize; i++) {
                        String key = dynamicTableModel.getColumnName(i);
                        String smoothedKey = key == null ? "" : key.trim().toUpperCase();
                        if (grandTotals.containsKey(smoothedKey)) {
                            grandTotals.put(smoothedKey, null);
                        }
                    }
                    // The totals row is always added last, which the sorter's one skipped bottom
                    // line and the renderer's last-row check both rely on.
                    dynamicTableModel.addRow(grandTotals);
                }
            });
            // One renderer instance is registered for all common cell classes so the totals row
            // styling applies whatever the column's type.
            CustomEpbTableCellRenderer customEpbTableCellRenderer = new CustomEpbTableCellRenderer(dynamicTableModel);
            dynamicTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // The toolbar is bound to the model before parameters are registered and before any
            // query runs.
            dynamicTableToolBar.registerEpbTableModel((EpbTableModel) dynamicTable.getModel());
            ((EpbTableModel) dynamicTable.getModel()).registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            ((EpbTableModel) dynamicTable.getModel()).registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            ((EpbTableModel) dynamicTable.getModel()).registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            ((EpbTableModel) dynamicTable.getModel()).registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            ((EpbTableModel) dynamicTable.getModel()).registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // The steps below load setup metadata and build the SQL; each early return leaves the
            // table without a query.
            if (true) {
                // Loads every BI column definition for the home application.
                List<Bisetup> bisetups = (List<Bisetup>) EpbApplicationUtility.getEntityBeanResultList(Bisetup.class, "SELECT * FROM BISETUP WHERE APP_CODE = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeAppCode()}));
                if (bisetups == null || bisetups.size() == 0) {
                    return;
                }
                // Localized names are optional: if none exist for the home charset, each Bisetup
                // keeps its own display name.
                List<BisetupLang> bisetupLangs = (List<BisetupLang>) EpbApplicationUtility.getEntityBeanResultList(BisetupLang.class, "SELECT * FROM BISETUP_LANG WHERE APP_CODE = ? AND CHARSET = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset()}));
                if (bisetupLangs == null || bisetupLangs.size() == 0) {
                } else {
                    // Matches by sort number; the first BisetupLang with an equal sortNum supplies
                    // the display name.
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

                // Setups whose privilege column the home user lacks at the home location are
                // collected and removed, so they cannot be matched as analysis or data fields
                // below.
                List<Bisetup> removingBisetups = new ArrayList<Bisetup>();
                String appCode = applicationHomeVariable.getHomeAppCode();
                String userId = applicationHomeVariable.getHomeUserId();
                String locId = applicationHomeVariable.getHomeLocId();
                for (Bisetup bisetup : bisetups) {
                    String privilegeCol = bisetup.getPrivilegeCol();
                    boolean result = EpbApplicationUtility.checkPrivilege(userId, locId, appCode, privilegeCol);
                    if (!result) {
                        removingBisetups.add(bisetup);
                    }
                }
                if (removingBisetups.size() == 0) {
                } else {
                    bisetups.removeAll(removingBisetups);
                }

                // Ordered by TYPE, then LINE_NO, so 'C' rows come before 'D' rows and each group
                // keeps its line order; this order fixes the column order of the query.
                List<BiqueryCondition> biqueryConditions = (List<BiqueryCondition>) EpbApplicationUtility.getEntityBeanResultList(BiqueryCondition.class, "SELECT * FROM BIQUERY_CONDITION WHERE MAIN_REC_KEY = ? ORDER BY TYPE, LINE_NO", Arrays.asList(new Object[]{biquery.getRecKey().toBigInteger()}));
                if (biqueryConditions == null || biqueryConditions.size() == 0) {
                    return;
                }

                // Reset before counting, because the listener and renderer read it to know how
                // many leading columns are grouping columns.
                analysisFieldsSize = 0;
                List<Bisetup> analysisFields = new ArrayList<Bisetup>();
                List<Bisetup> dataFields = new ArrayList<Bisetup>();
                List<BiqueryCondition> biqueryConditionsForDataFields = new ArrayList<BiqueryCondition>();
                // Each condition is paired with the first permitted Bisetup whose BI and original
                // column names both match, with nulls compared as empty strings. Type 'C' makes an
                // analysis field that is grouped on; type 'D' makes a data field that is
                // aggregated. Other types and unmatched conditions are dropped.
                for (BiqueryCondition biqueryCondition : biqueryConditions) {
                    String biColName = biqueryCondition.getBiColName() == null ? "" : biqueryCondition.getBiColName();
                    String oriColName = biqueryCondition.getOriColName() == null ? "" : biqueryCondition.getOriColName();
                    for (Bisetup bisetup : bisetups) {
                        String biColumnName = bisetup.getBiColumnName() == null ? "" : bisetup.getBiColumnName();
                        String oriColumnName = bisetup.getOriColumnName() == null ? "" : bisetup.getOriColumnName();
                        if (biColName.equals(biColumnName) && oriColName.equals(oriColumnName)) {
                            if (new Character('C').equals(biqueryCondition.getType())) {
                                analysisFieldsSize++;
                                analysisFields.add(bisetup);
                                break;
                            } else if (new Character('D').equals(biqueryCondition.getType())) {
                                dataFields.add(bisetup);
                                // Kept in step with dataFields, so index i of both lists describes
                                // the same data column.
                                biqueryConditionsForDataFields.add(biqueryCondition);
                                break;
                            }
                        }
                    }
                }
                // A summary needs at least one grouping column and one aggregated column.
                if (analysisFields.size() == 0 || dataFields.size() == 0) {
                    return;
                }

                // The select list is collected first, and the word SELECT is inserted at the front
                // only at the end, so the first item starts with a space.
                StringBuilder stringBuilder = new StringBuilder();
                // "SELECT " + "C1" + ", " + "D1" + " FROM " + "BISTO" + " GROUP BY " + "C1" 


                int counter = 0;
                // Every analysis column is also a GROUP BY column.
                List<String> groupByColumns = new ArrayList<String>();
                for (Bisetup bisetup : analysisFields) {
                    String column = bisetup.getBiColumnName();
                    // One counter is shared by analysis, data and extra columns so every alias is
                    // unique. Example: two analysis fields and one data field give C0, C1 and C2.
                    String label = getLabel(counter++);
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
                    // A missing function defaults to SUM and is placed into the text as stored.
                    // Example: column AMT with FuncVal AVG at counter 2 appends ", AVG(AMT) AS
                    // C2".
                    String function = biqueryCondition.getFuncVal() == null ? "SUM" : biqueryCondition.getFuncVal();
                    stringBuilder.append(function);
                    stringBuilder.append("(");
                    stringBuilder.append(column);
                    stringBuilder.append(")");
                    stringBuilder.append(" AS ");
                    stringBuilder.append(label);
                }

                // Maps upper-cased extra column names to their labels so the convertor can find,
                // in each row, the values its lookup WHERE needs.
                Map<String, String> affiliatingColumnToLabelMapping = new HashMap<String, String>();
                for (Bisetup bisetup : analysisFields) {
                    // Only analysis fields whose original column, table and where are all
                    // non-empty get a lookup; the same three-way test appears in addConfiguration
                    // and in the labelling loop below.
                    if (bisetup.getOriColumnName() == null || bisetup.getOriColumnName().length() == 0) {
                    } else if (bisetup.getOriTableName() == null || bisetup.getOriTableName().length() == 0) {
                    } else if (bisetup.getOriWhere() == null || bisetup.getOriWhere().length() == 0) {
                    } else {
                        String oriWhere = bisetup.getOriWhere();
                        // OriWhere is a comma-separated list. A token of the form X[Y] yields Y,
                        // the BI column that supplies the value, and a token without a valid
                        // bracket pair is used whole. Example: "CUST_ID[CUST_CODE],ORG_ID" yields
                        // CUST_CODE and ORG_ID.
                        String[] oriWheres = oriWhere.split(",");
                        String[] biWhereColumnNames = new String[oriWheres.length];
                        for (int i = 0; i < oriWheres.length; i++) {
                            String token = oriWheres[i];
                            int sIndex = token.indexOf("[");
                            int eIndex = token.indexOf("]");
                            String biWhereColumnName;
                            if (sIndex == -1 || eIndex == -1 || sIndex >= eIndex) {
                                biWhereColumnName = token;
                            } else {
                                biWhereColumnName = token.substring(sIndex + 1, eIndex);
                            }
                            biWhereColumnNames[i] = biWhereColumnName;
                        }
                        for (String affiliatingColumn : biWhereColumnNames) {
                            // A BI column already in the select list, surrounded by spaces, is not
                            // added again; otherwise it is selected, grouped on and labelled so
                            // its value is present in every result row.
                            if (!stringBuilder.toString().contains(" " + affiliatingColumn + " ")) {
                                String affilicatingLabel = getLabel(counter++);
                                stringBuilder.append(", ");
                                stringBuilder.append(affiliatingColumn);
                                stringBuilder.append(" AS ");
                                stringBuilder.append(affilicatingLabel);
                                groupByColumns.add(affiliatingColumn);
                                affiliatingColumnToLabelMapping.put(affiliatingColumn.trim().toUpperCase(), affilicatingLabel);
                            }
                        }
                    }
                }

                stringBuilder.append(" FROM ");
                // Only the first analysis field's BI table is used as the FROM table.
                stringBuilder.append(analysisFields.get(0).getBiTableName());
                // Builds a throwaway query against DUAL only to reuse the helper's WHERE assembly,
                // then keeps the text from " WHERE " onward; with no conditions the clause is a
                // single space.
                String tempSql = EpbApplicationUtility.getAssembledSqlForOracle("DUAL", new String[]{"*"}, whereClauseCollector.getWhereClauseColumnNames(), whereClauseCollector.getWhereClauseColumnOperators(), whereClauseCollector.getWhereClauseColumnValues(), null, null, new String[0], new boolean[0]);
                String whereClause = tempSql.contains(" WHERE ") ? tempSql.substring(tempSql.indexOf(" WHERE ")) : " ";
                stringBuilder.append(whereClause);
                for (String groupByColumn : groupByColumns) {
                    // The first group column opens GROUP BY and later ones are comma-separated,
                    // decided by searching the text built so far.
                    stringBuilder.append(stringBuilder.toString().contains(" GROUP BY ") ? ", " : " GROUP BY ");
                    stringBuilder.append(groupByColumn);
                }
                // Sorts by the first select column, which is always the first analysis field.
                stringBuilder.append(" ORDER BY 1 ASC ");
                stringBuilder.insert(0, "SELECT");
                // Example result: "SELECT REGION AS C0, SUM(QTY) AS C1 FROM SALES_BI WHERE ...
                // GROUP BY REGION ORDER BY 1 ASC ".
                String sql = stringBuilder.toString();
                // The assembled SQL is written to standard output.
                System.out.println("SQL:");
                System.out.println(sql);

                // A second pass regenerates the same labels in the same order, so display names,
                // the visible column order and the convertors line up with the aliases in the
                // query; any change to the first pass's order must be mirrored here.
                stringBuilder = new StringBuilder();
                // Starts from the extra-column labels, so the convertor receives those as well as
                // the analysis and data labels.
                Map<String, String> columnToLabelMapping = new HashMap<String, String>(affiliatingColumnToLabelMapping);
                counter = 0;
                for (Bisetup bisetup : analysisFields) {
                    String column = bisetup.getBiColumnName();
                    String label = getLabel(counter++);
                    // Records the label each BI column received, for the convertor's row lookups.
                    columnToLabelMapping.put(column, label);
                    String displayName = bisetup.getDispName();
                    ((EpbTableModel) dynamicTable.getModel()).registerColumnName(label, displayName);
                    stringBuilder.append(stringBuilder.length() == 0 ? "" : ",");
                    stringBuilder.append(label);

                    if (bisetup.getOriColumnName() == null || bisetup.getOriColumnName().length() == 0) {
                    } else if (bisetup.getOriTableName() == null || bisetup.getOriTableName().length() == 0) {
                    } else if (bisetup.getOriWhere() == null || bisetup.getOriWhere().length() == 0) {
                    } else {
                        // Analysis fields that have a lookup definition get the shared convertor
                        // registered on their label.
                        dynamicTableRenderingConvertor.addConfiguration(label, bisetup);
                        ((EpbTableModel) dynamicTable.getModel()).registerRenderingConvertor(label, dynamicTableRenderingConvertor);
                    }
                }
                // Data fields continue the counter from the analysis fields, matching the aliases
                // from the first pass.
                for (Bisetup bisetup : dataFields) {
                    String column = bisetup.getBiColumnName();
                    String label = getLabel(counter++);
                    columnToLabelMapping.put(column, label);
                    String displayName = bisetup.getDispName();
                    ((EpbTableModel) dynamicTable.getModel()).registerColumnName(label, displayName);
                    stringBuilder.append(stringBuilder.length() == 0 ? "" : ",");
                    stringBuilder.append(label);
                }
                // Only analysis and data labels are listed, so the extra grouping columns are
                // queried but are not part of this sequence.
                String[] labelSequence = stringBuilder.toString().split(",");

                ((EpbTableModel) dynamicTable.getModel()).registerColumnSequence(labelSequence);
                // The convertor receives the final mapping before the query runs, because it
                // resolves lookup values while cells render.
                dynamicTableRenderingConvertor.resetColumnToLabelMapping(columnToLabelMapping);
                ((EpbTableModel) dynamicTable.getModel()).cleanUp();
                ((EpbTableModel) dynamicTable.getModel()).query(sql);
            }
        } catch (Throwable throwable) {
            // Any failure during set-up is logged and reported to the user; the panel stays up
            // with whatever had been registered.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns "C" followed by the counter; for example, 3 gives C3.
     */
    private String getLabel(int count) {
        try {
            return "C" + count;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return "";
    }

    /**
     * Turns a stored code into its text from the original table named by the Bisetup, caching by
     * column and value. Its maps are filled by addConfiguration and resetColumnToLabelMapping from
     * postInit before the query runs.
     */
    private static final class DynamicTableRenderingConvertor implements RenderingConvertor {

        /**
         * Returns cached text when present. Otherwise builds "SELECT oriColumn FROM oriTable WHERE
         * a = ? AND b = ?" from the OriWhere tokens, binds each value as a string, and caches and
         * returns the single formatted result. No row, or more than one row, caches and returns
         * the raw value.
         */
        public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;
            try {
                String valueString = value == null ? "" : value.toString();
                // Null and empty values return at once and are never looked up or cached.
                if ("".equals(valueString)) {
                    return valueString;
                }
                // A fresh per-column map enters the outer cache only once a result is recorded
                // below.
                Map<String, String> valueStringToConvertedValueStringMapping = columnToValueStringToConvertedValueStringMapping.containsKey(column) ? columnToValueStringToConvertedValueStringMapping.get(column) : new HashMap<String, String>();
                if (valueStringToConvertedValueStringMapping.containsKey(valueString)) {
                    String convertedValueString = valueStringToConvertedValueStringMapping.get(valueString);
                    return convertedValueString;
                }
                // Columns without a lookup definition show their raw value, uncached.
                Bisetup bisetup = columnToBisetupMapping.get(column);
                if (bisetup == null) {
                    return valueString;
                }
                StringBuilder stringBuilder = new StringBuilder();
                List<Object> parameters = new ArrayList<Object>();
                String oriTableName = bisetup.getOriTableName();
                String oriColumnName = bisetup.getOriColumnName();
                // Here a token X[Y] splits into X, the original table column used in the WHERE,
                // and Y, the BI column whose value it is compared with; a token without a valid
                // bracket pair is used as both.
                String[] oriWheres = bisetup.getOriWhere().split(",");
                String[] oriWhereColumnNames = new String[oriWheres.length];
                String[] biWhereColumnNames = new String[oriWheres.length];
                for (int i = 0; i < oriWheres.length; i++) {
                    String token = oriWheres[i];
                    int sIndex = token.indexOf("[");
                    int eIndex = token.indexOf("]");
                    String oriWhereColumnName;
                    String biWhereColumnName;
                    if (sIndex == -1 || eIndex == -1 || sIndex >= eIndex) {
                        oriWhereColumnName = token;
                        biWhereColumnName = token;
                    } else {
                        oriWhereColumnName = token.substring(0, sIndex);
                        biWhereColumnName = token.substring(sIndex + 1, eIndex);
                    }
                    oriWhereColumnNames[i] = oriWhereColumnName;
                    biWhereColumnNames[i] = biWhereColumnName;
                }
                Character dataType = bisetup.getDataType();
                for (int i = 0; i < oriWheres.length; i++) {
                    String oriWhereColumnName = oriWhereColumnNames[i];
                    String biWhereColumnName = biWhereColumnNames[i];

                    String smoothedOriWhereColumnName = oriWhereColumnName == null ? "" : oriWhereColumnName.trim().toUpperCase();
                    String smoothedBiWhereColumnName = biWhereColumnName == null ? "" : biWhereColumnName.trim().toUpperCase();
                    // Translates the upper-cased BI column name into its label; a name with no
                    // label is used as is.
                    String convertedSmoothedOriWhere = columnToLabelMapping.containsKey(smoothedBiWhereColumnName) ? columnToLabelMapping.get(smoothedBiWhereColumnName) : smoothedBiWhereColumnName;
                    // The value comes from the cell being rendered when the label is that column,
                    // else from the same row, else from parameterMap.
                    Object whereValue = column.equals(convertedSmoothedOriWhere) ? value : columnToValueMapping.containsKey(convertedSmoothedOriWhere) ? columnToValueMapping.get(convertedSmoothedOriWhere) : parameterMap.get(convertedSmoothedOriWhere);
                    String whereValueString = whereValue == null ? "" : whereValue.toString();

                    stringBuilder.append(stringBuilder.length() == 0 ? " WHERE " : " AND ");
                    stringBuilder.append(smoothedOriWhereColumnName);
                    stringBuilder.append(" = ? ");
                    // Every value is bound as a string, with a missing value bound as an empty
                    // string.
                    parameters.add(whereValueString);
                }
                // Inserted in reverse order at the front, giving "SELECT column FROM table"
                // followed by the WHERE.
                stringBuilder.insert(0, oriTableName);
                stringBuilder.insert(0, " FROM ");
                stringBuilder.insert(0, oriColumnName);
                stringBuilder.insert(0, "SELECT ");
                String sql = stringBuilder.toString();
                System.out.println("sql (postquery): " + sql);
                System.out.println("parameters (postquery): " + parameters);

                // Uses the engine's shared connection, which is not closed here; only the
                // statement and result set are released in finally.
                Connection connection = Engine.getSharedConnection();
                preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                for (int i = 0; i < parameters.size(); i++) {
                    Object object = parameters.get(i);
                    preparedStatement.setObject(i + 1, object);
                }
                // A statement that yields no result set caches the raw value.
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
                if (convertedValue == null) {
                    convertedValueString = "";
                } else {
                    // Type N uses the number format, A the amount format, Q the quantity format,
                    // and anything else the number format; a value the formatter rejects, such as
                    // text, falls back to toString.
                    DecimalFormat formatter = new Character('N').equals(dataType) ? biNumberFormat : (new Character('A').equals(dataType) ? biAmountFormat : (new Character('Q').equals(dataType) ? biQtyFormat : biNumberFormat));
                    String convertedValueStringCandidate;
                    try {
                        convertedValueStringCandidate = formatter.format(convertedValue);
                    } catch (Throwable throwable) {
                        convertedValueStringCandidate = convertedValue.toString();
                    }
                    convertedValueString = convertedValueStringCandidate;
                }
                // A second row makes the lookup ambiguous, so the raw value is cached and shown.
                if (resultSet.next()) {
                    valueStringToConvertedValueStringMapping.put(valueString, valueString);
                    columnToValueStringToConvertedValueStringMapping.put(column, valueStringToConvertedValueStringMapping);
                    return valueString;
                }
                // Caches the result, so each successful column and value pair is queried only once
                // for the life of this convertor.
                valueStringToConvertedValueStringMapping.put(valueString, convertedValueString);
                columnToValueStringToConvertedValueStringMapping.put(column, valueStringToConvertedValueStringMapping);
                return convertedValueString;
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                release(resultSet);
                release(preparedStatement);
            }
            // Reached only after an exception; the raw value is shown and nothing is cached.
            return value == null ? "" : value.toString();
        }

        /**
         * Records a lookup for the label only when the original column, table and where are all
         * non-empty.
         */
        private void addConfiguration(String column, Bisetup bisetup) {
            try {
                if (bisetup.getOriColumnName() == null || bisetup.getOriColumnName().length() == 0) {
                } else if (bisetup.getOriTableName() == null || bisetup.getOriTableName().length() == 0) {
                } else if (bisetup.getOriWhere() == null || bisetup.getOriWhere().length() == 0) {
                } else {
                    columnToBisetupMapping.put(column, bisetup);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * Replaces the mapping rather than merging into it.
         */
        private void resetColumnToLabelMapping(Map<String, String> columnToLabelMapping) {
            try {
                this.columnToLabelMapping.clear();
                this.columnToLabelMapping.putAll(columnToLabelMapping);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * Closes a ResultSet or a Statement and ignores null or any other object; a close failure
         * is logged and shown rather than thrown.
         */
        private void release(Object resource) {
            try {
                if (resource instanceof ResultSet) {
                    ((ResultSet) resource).close();
                } else if (resource instanceof Statement) {
                    ((Statement) resource).close();
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
        /**
         * Cache from column label, to raw value string, to displayed text.
         */
        private final Map<String, Map<String, String>> columnToValueStringToConvertedValueStringMapping = new HashMap<String, Map<String, String>>();
        /**
         * Column label to the Bisetup that describes its lookup.
         */
        private final Map<String, Bisetup> columnToBisetupMapping = new HashMap<String, Bisetup>();
        /**
         * BI column name to label, used to find the row values needed by the lookup WHERE.
         */
        private final Map<String, String> columnToLabelMapping = new HashMap<String, String>();
        private DecimalFormat biNumberFormat;
        private DecimalFormat biAmountFormat;
        private DecimalFormat biQtyFormat;

        /**
         * Each format is read from a setting; if reading the setting or parsing its pattern fails,
         * the matching shared default format is used.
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
    }

    /**
     * Styles only the last row, and only when grand totals are on. Grouping columns show a bold
     * centred cell, with a sigma in the first one; the other columns show the default text in
     * bold, right-aligned. Both use an orange background.
     */
    private final class CustomEpbTableCellRenderer extends EpbTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The default component is always built first, so its text, border and font can be
            // copied.
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                if (!isGrandTotalRequired) {
                    return defaultComponent;
                }
                EpbTableModel dynamicTableModel = (EpbTableModel) table.getModel();
                // The view row is compared with the model's row count; the totals row stays last
                // because the sorter skips one bottom line.
                if (row != dynamicTableModel.getRowCount() - 1) {
                    return defaultComponent;
                }
                JLabel defaultLabel = (JLabel) defaultComponent;
                // Compared in model space, so moving columns in the view does not change which
                // cells are treated as grouping cells.
                int columnModelIndex = table.convertColumnIndexToModel(column);
                // Model columns 0 to analysisFieldsSize inclusive count as grouping columns,
                // matching fillGrandTotals.
                if (columnModelIndex <= analysisFieldsSize) {
                    emptyLabel.setBorder(defaultLabel.getBorder());
                    emptyLabel.setFont(defaultLabel.getFont().deriveFont(Font.BOLD));
                    if (columnModelIndex == 0) {
                        emptyLabel.setText("Σ");
                    } else {
                        emptyLabel.setText("");
                    }
                    return emptyLabel;
                } else {
                    label.setBorder(defaultLabel.getBorder());
                    label.setFont(defaultLabel.getFont().deriveFont(Font.BOLD));
                    label.setText(defaultLabel.getText());
                    return label;
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            return defaultComponent;
        }
        /**
         * Two shared labels are reused for every totals cell and reconfigured on each call.
         */
        private JLabel label = new JLabel();
        private JLabel emptyLabel = new JLabel();

        /**
         * Both labels are opaque so the orange background paints; figures are right-aligned and
         * grouping cells centred.
         */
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
    }
    /**
     * One convertor is shared by all lookup columns; postInit feeds it configurations and the
     * label mapping.
     */
    private final DynamicTableRenderingConvertor dynamicTableRenderingConvertor = new DynamicTableRenderingConvertor();
    /**
     * Set in postInit from the Biquery flag and read by the load listener and the renderer.
     */
    private boolean isGrandTotalRequired;
    /**
     * Count of analysis fields, set in postInit and used to pick out the grouping columns in
     * totals and rendering.
     */
    private int analysisFieldsSize;

    /**
     * Order matters: fields are assigned before postInit reads them, and initComponents creates
     * the table and toolbar that postInit configures.
     */
    public EnqsumShortCutContentPanel(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, Biquery biquery) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.whereClauseCollector = whereClauseCollector;
        this.biquery = biquery;
        initComponents();
        postInit();
    }

    /**
     * Creates the toolbar, an empty placeholder table and its scroll pane, and stacks the toolbar
     * above the table, both stretching to full width.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dynamicTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        scrollPane = new javax.swing.JScrollPane();
        dynamicTable = new javax.swing.JTable();

        // This empty DefaultTableModel is replaced in postInit.
        dynamicTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        scrollPane.setViewportView(dynamicTable);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dynamicTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
        );
        // No gap between toolbar and table; only the scroll pane grows vertically.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dynamicTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTable dynamicTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar dynamicTableToolBar;
    private javax.swing.JScrollPane scrollPane;
    // End of variables declaration//GEN-END:variables
}
