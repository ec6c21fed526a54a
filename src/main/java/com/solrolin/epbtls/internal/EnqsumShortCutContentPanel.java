/*
 * Builds and shows a grouped summary table for one Biquery. It takes BISETUP column settings for
 * the home application and BIQUERY_CONDITION rows, and from them writes a single SELECT with GROUP
 * BY. The EpbTableModel behind the JTable runs that query. The constructor must run in order:
 * store the inputs, read an alternative BI table name, fill dynamicTitles from age-segment tables,
 * build the components, then call postInit, which reads all of these. Output columns get the
 * aliases C0, C1, … with one shared counter. DynamicTableRenderingConvertor uses the label mapping
 * to turn raw values into lookup names or formatted numbers. A data-model listener resizes columns
 * and may append a grand-total row, which CustomEpbTableCellRenderer paints bold on orange.
 */
package com.solrolin.epbtls.internal;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.UISetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.BiqueryCondition;
import com.bririren.pst.entity.Bisetup;
import com.bririren.pst.entity.BisetupLang;
import com.bririren.pst.entity.BisetupSub;
import com.bririren.pst.entity.EpPdpa;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.EpbTableExporter;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import javax.sql.RowSet;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Shortcut content panel for the Enqsum.
 */
public class EnqsumShortCutContentPanel extends JPanel {

    /**
     * Turns raw cell values into display text for the columns registered with it. There are two
     * separate configurations, each keyed by alias label. A number configuration formats dates and
     * numbers directly. A lookup configuration either resolves a constant name or runs a one-row
     * SQL lookup. Lookup results are cached per label and raw value string, so each distinct value
     * is queried at most once.
     */
    private static final class DynamicTableRenderingConvertor implements RenderingConvertor {

        /**
         * Works through the cases in order. An empty value comes back as is. A number-configured
         * column is formatted and never cached. A cached result is returned next. A column with no
         * lookup configuration passes through unchanged. A constant column resolves its name. Any
         * other column runs "SELECT ori column FROM ori table WHERE …" with bound values, and the
         * text is converted only when exactly one row comes back. Zero rows, several rows or a
         * statement without a result set all cache and return the raw string.
         */
        @Override
        public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;
            try {
                // A null value becomes the empty string and is returned at once, so nothing below
                // sees an empty or null value.
                String valueString = value == null ? EMPTY : value.toString();
                if (EMPTY.equals(valueString)) {
                    return valueString;
                }

                Bisetup numberBisetup = numberColumnToBisetupMapping.get(column); // Trying to convert number string by the number configuration.
                // The number configuration is checked before the cache, so its results are
                // recomputed on every call instead of being stored.
                if (numberBisetup != null) {
                    // Data type 'D' parses the string with forceConvert2Date and prints it with
                    // the shared date format.
                    if (Character.valueOf('D').equals(numberBisetup.getDataType())) {
                        if (valueString == null || valueString.length() == 0) {
                            return null;
                        }

                        String convertedValueStringCandidate = Formatting.getDateFormatInstance().format(EpbCommonSysUtility.forceConvert2Date(valueString));
                        System.out.println("convertedValueStringCandidate:" + convertedValueStringCandidate);
                        return convertedValueStringCandidate;
                    }

                    // A number format registered under the Java-style form of the BI column name
                    // takes precedence over the BI format chosen by data type.
                    String columnName = StyleConvertor.toJavaStyle(numberBisetup.getBiColumnName());
                    NumberFormat numberFormat = Formatting.getRegisteredNumberFormat(columnName);
                    // Maps data type N to the number format, A to amount, P to price and Q to
                    // quantity; any other type falls back to the number format. For example, a 'Q'
                    // column with no registered format is printed with biQtyFormat.
                    DecimalFormat formatter = new Character('N').equals(numberBisetup.getDataType())
                            ? biNumberFormat
                            : new Character('A').equals(numberBisetup.getDataType())
                            ? biAmountFormat
                            : new Character('P').equals(numberBisetup.getDataType())
                            ? biPriceFormat
                            : new Character('Q').equals(numberBisetup.getDataType())
                            ? biQtyFormat
                            : biNumberFormat;
                    // Format.format rejects an argument it cannot format, such as a plain String,
                    // with an exception; the catch below then shows the value's own text instead.
                    try {
                        if (numberFormat == null) {
                            String convertedValueStringCandidate = formatter.format(value);
                            String convertedValueString = convertedValueStringCandidate;
                            return convertedValueString;
                        } else {
                            String convertedValueStringCandidate = numberFormat.format(value);
                            String convertedValueString = convertedValueStringCandidate;
                            return convertedValueString;
                        }
                    } catch (Throwable throwable) {
                        String convertedValueStringCandidate = value.toString();
                        String convertedValueString = convertedValueStringCandidate;
                        return convertedValueString;
                    }
                }

                // A column with no cache yet gets a fresh map, which is stored back under the
                // column only when a result is recorded below.
                Map<String, String> valueStringToConvertedValueStringMapping = columnToValueStringToConvertedValueStringMapping.containsKey(column) ? columnToValueStringToConvertedValueStringMapping.get(column) : new HashMap<>();
                if (valueStringToConvertedValueStringMapping.containsKey(valueString)) {
                    String convertedValueString = valueStringToConvertedValueStringMapping.get(valueString);
                    return convertedValueString;
                }

                // Columns never given a lookup configuration through addConfiguration are shown
                // raw and are not cached.
                Bisetup bisetup = columnToBisetupMapping.get(column);
                if (bisetup == null) {
                    return valueString;
                }

                // Trying to convert string.
                StringBuilder stringBuilder = new StringBuilder();
                List<Object> parameters = new ArrayList<>();

                String oriTableName = bisetup.getOriTableName();
                String oriColumnName = bisetup.getOriColumnName();

                // Handle constants
                if ("Y".equals(bisetup.getConstantFlg() + "")) {
                    String valueName = EpbCommonSysUtility.getConstantName(oriTableName, oriColumnName, valueString);
                    valueStringToConvertedValueStringMapping.put(valueString, valueName);
                    columnToValueStringToConvertedValueStringMapping.put(column, valueStringToConvertedValueStringMapping);
                    return valueName;
                }

                // ORI_WHERE is a comma list of tokens, each either "COL" or "ORI_COL[BI_COL]". The
                // part before the bracket is the column in the lookup table, and the bracketed
                // part names the source column whose value is matched. For example, "A[B]" gives
                // ori A and BI B, while a plain "A" uses A for both.
                String[] oriWheres = bisetup.getOriWhere().split(",");
                String[] oriWhereColumnNames = new String[oriWheres.length];
                String[] biWhereColumnNames = new String[oriWheres.length];
                // breaking up the where
                for (int i = 0; i < oriWheres.length; i++) {
                    String token = oriWheres[i];
                    int sIndex = token.indexOf("[");
                    int eIndex = token.indexOf("]");
                    String oriWhereColumnName;
                    String biWhereColumnName;
                    // Brackets count only when both are present and '[' comes first; otherwise the
                    // whole token is used for both names.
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

                // actually the values associated with the "where"
                for (int i = 0; i < oriWheres.length; i++) {
                    String oriWhereColumnName = oriWhereColumnNames[i];
                    String biWhereColumnName = biWhereColumnNames[i];

                    // Both names are trimmed and upper-cased so they match the upper-case keys of
                    // the label mapping and the registered parameter names.
                    String smoothedOriWhereColumnName = oriWhereColumnName == null ? EMPTY : oriWhereColumnName.trim().toUpperCase(); // Prevent lowercase and white spaces.
                    String smoothedBiWhereColumnName = biWhereColumnName == null ? EMPTY : biWhereColumnName.trim().toUpperCase(); // Prevent lowercase and white spaces.

                    // The BI where column is turned into its alias label. Its value is then taken
                    // from the first place that has it: the current cell when that label is this
                    // column, the same row's value under that label, or otherwise parameterMap
                    // under the label or, when there is no label, under the BI name itself.
                    String convertedSmoothedOriWhere  = columnToLabelMapping.get(smoothedBiWhereColumnName);
                    // The "ori" where column may or may not exist in the searched names and labels
                    Object whereValue = column.equals(convertedSmoothedOriWhere)
                            ? value
                            : columnToValueMapping.containsKey(convertedSmoothedOriWhere)
                            ? columnToValueMapping.get(convertedSmoothedOriWhere)
                            : parameterMap.get(convertedSmoothedOriWhere == null ? smoothedBiWhereColumnName : convertedSmoothedOriWhere);
                    // An ORG_ID condition with no output column and no value falls back to the
                    // session organisation ID from EpbSharedObjects.
                    if (convertedSmoothedOriWhere == null && "ORG_ID".equals(smoothedBiWhereColumnName) && (whereValue == null || whereValue.toString().length() == 0)) {
                        String homeOrgId = EpbSharedObjects.getOrgId();
                        whereValue = homeOrgId;
                    }

                    // A missing where value is bound as an empty string rather than a null.
                    String whereValueString = whereValue == null ? EMPTY : whereValue.toString();

                    // The first condition opens with WHERE and later ones with AND. Column names
                    // go into the text, while values are only bound as parameters.
                    stringBuilder.append(stringBuilder.length() == 0 ? " WHERE " : " AND ");
                    stringBuilder.append(smoothedOriWhereColumnName);
                    stringBuilder.append(" = ? ");
                    parameters.add(whereValueString);

                }
                // Each insert goes to position 0, so the four inserts run back to front. The
                // result is, for example, "SELECT NAME FROM T WHERE A = ? AND B = ?".
                stringBuilder.insert(0, oriTableName);
                stringBuilder.insert(0, " FROM ");
                stringBuilder.insert(0, oriColumnName);
                stringBuilder.insert(0, "SELECT ");

                String sql = stringBuilder.toString();
                System.out.println("sql (postquery): " + sql);
                System.out.println("parameters (postquery): " + parameters);
                // Uses the engine's shared connection, which is not closed here; only the
                // statement and result set are released in the finally block.
                Connection connection = Engine.getSharedConnection();
                preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                for (int i = 0; i < parameters.size(); i++) {
                    Object object = parameters.get(i);
                    preparedStatement.setObject(i + 1, object);
                }

                // execute returns false when the statement gives an update count and not a result
                // set; the raw string is cached for that case.
                if (!preparedStatement.execute()) {
                    valueStringToConvertedValueStringMapping.put(valueString, valueString);
                    columnToValueStringToConvertedValueStringMapping.put(column, valueStringToConvertedValueStringMapping);
                    return valueString;
                }

                String convertedValueString = null;
                resultSet = preparedStatement.getResultSet();
                // Only the first row's first column is read, and a second row makes the result
                // count as ambiguous further down.
                if (resultSet != null && resultSet.next()) {

                    //We only handle the first column.
                    Object convertedValue = resultSet.getObject(1);
                    // A SQL NULL lookup result is shown and cached as an empty string.
                    if (convertedValue == null) {
                        convertedValueString = EMPTY;
                    }
                    else if (Character.valueOf('D').equals(dataType)) {
                        if(convertedValue == null){
                            return null;
                        }
                        convertedValueString = Formatting.getDateFormatInstance().format(EpbCommonSysUtility.forceConvert2Date(convertedValue.toString()));
                    } else {
                        String convertedValueStringCandidate = null;
                        // Data type 'S' shows the lookup result as its plain text; any type other
                        // than S or D is formatted as a number.
                        if (Character.valueOf('S').equals(dataType)) {
                            convertedValueStringCandidate = convertedValue.toString();
                        } else {
                            // Columns with a number configuration use it for formatting.
                            NumberFormat numberFormat = null;
                            if (numberBisetup != null) {
                                String columnName = StyleConvertor.toJavaStyle(numberBisetup.getBiColumnName());
                                numberFormat = Formatting.getRegisteredNumberFormat(columnName);
                            }

                            // numberBisetup is null on this path because number-configured columns
                            // returned earlier. The P test therefore also reads the lookup's own
                            // data type, so N, A, P and Q pick the four BI formats and anything
                            // else gets the number format.
                            DecimalFormat formatter = new Character('N').equals(dataType)
                                    ? biNumberFormat
                                    : new Character('A').equals(dataType)
                                    ? biAmountFormat
                                    : Character.valueOf('P').equals(numberFormat == null ? dataType : numberBisetup.getDataType())
                                    ? biPriceFormat
                                    : new Character('Q').equals(dataType)
                                    ? biQtyFormat
                                    : biNumberFormat;
                            try {
                                if (numberFormat == null) {
                                    convertedValueStringCandidate = formatter.format(convertedValue);
                                } else {
                                    convertedValueStringCandidate = numberFormat.format(convertedValue);
                                }
                            } catch (Throwable throwable) {
                                // A value the formatter rejects, for example non-numeric text, is
                                // shown as its plain text.
                                convertedValueStringCandidate = convertedValue.toString();
                            }

                        }
                        convertedValueString = convertedValueStringCandidate;
                    }

                    // More than one row means the lookup is not unique, so the raw value is cached
                    // and shown instead of a guessed first match.
                    if (resultSet.next()) {
                        // The result should be exclusive, or we just obtain the value string itself.
                        valueStringToConvertedValueStringMapping.put(valueString, valueString);
                        columnToValueStringToConvertedValueStringMapping.put(column, valueStringToConvertedValueStringMapping);
                        return valueString;
                    }

                    // Caches the single-row result under the raw string, so later cells with the
                    // same value skip the query.
                    valueStringToConvertedValueStringMapping.put(valueString, convertedValueString);
                    columnToValueStringToConvertedValueStringMapping.put(column, valueStringToConvertedValueStringMapping);
                    return convertedValueString;
                }

                // No row found: the raw value is cached, so the miss is not queried again.
                valueStringToConvertedValueStringMapping.put(valueString, valueString);
                columnToValueStringToConvertedValueStringMapping.put(column, valueStringToConvertedValueStringMapping);
                return valueString;
            } catch (Throwable throwable) {
                // On failure the error is logged and shown, and the raw text is returned; nothing
                // is cached, so the next call for this value tries again.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return value == null ? "" : value.toString();
            } finally {
                // release ignores null, so this holds even when preparation failed before either
                // resource existed.
                release(resultSet);
                release(preparedStatement);
            }
        }

        /**
         * Registers a lookup configuration for a label only when an ori column and an ori table
         * are set and there is either an ORI_WHERE or a Y constant flag. Because && binds tighter
         * than ||, the last test reads "where is empty and the column is not a constant". A
         * rejected setup is ignored silently.
         */
        private void addConfiguration(String column, Bisetup bisetup) {
            try {
                if (bisetup.getOriColumnName() == null || bisetup.getOriColumnName().length() == 0
                        || bisetup.getOriTableName() == null || bisetup.getOriTableName().length() == 0
                        || (bisetup.getOriWhere() == null || bisetup.getOriWhere().length() == 0) && !"Y".equals(bisetup.getConstantFlg() + "")) {
                    return;
                }
                columnToBisetupMapping.put(column, bisetup);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * Accepts a number configuration only when the setup is not a full lookup, meaning ori
         * column, table and where are not all set, and its data type is A, N, Q, P or D. The
         * boolean result lets callers register this convertor only for accepted labels; an
         * exception also yields false.
         */
        private boolean addNumberConfiguration(String column, Bisetup bisetup) {
            try {
                if ((bisetup.getOriColumnName() != null && bisetup.getOriColumnName().length() != 0
                        && bisetup.getOriTableName() != null && bisetup.getOriTableName().length() != 0
                        && bisetup.getOriWhere() != null && bisetup.getOriWhere().length() != 0)
                        || !(Character.valueOf('A').equals(bisetup.getDataType()) || Character.valueOf('N').equals(bisetup.getDataType())
                        || Character.valueOf('Q').equals(bisetup.getDataType()) || Character.valueOf('P').equals(bisetup.getDataType())
                        || Character.valueOf('D').equals(bisetup.getDataType()))
                        ) {
                    return false;
                }
                numberColumnToBisetupMapping.put(column, bisetup);
                return true;
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }
        }

        /**
         * Replaces the contents of the convertor's own map instead of keeping the caller's map, so
         * later changes to the caller's map do not reach lookups.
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
         * Closes a ResultSet or Statement; null and other objects are ignored, and a failing close
         * is logged and shown instead of being thrown.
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
         * Cache of label to raw value string to display string, filled by getConvertedValueString;
         * entries are only ever added.
         */
        private final Map<String, Map<String, String>> columnToValueStringToConvertedValueStringMapping = new HashMap<>();
        /**
         * Lookup configurations by alias label, filled by addConfiguration.
         */
        private final Map<String, Bisetup> columnToBisetupMapping = new HashMap<>();
        /**
         * Number and date configurations by alias label, filled by addNumberConfiguration; a label
         * found here never reaches the lookup path.
         */
        private final Map<String, Bisetup> numberColumnToBisetupMapping = new HashMap<>();
        /**
         * Maps upper-cased BI column names, including extra where-clause columns, to their alias
         * labels so where values can be found in a row.
         */
        private final Map<String, String> columnToLabelMapping = new HashMap<>();
        /**
         * The four BI formats are set once in the constructor and chosen by data type letter.
         */
        private DecimalFormat biNumberFormat;
        private DecimalFormat biAmountFormat;
        private DecimalFormat biPriceFormat;
        private DecimalFormat biQtyFormat;

        /**
         * Each pattern comes from a named setting. If reading it or building the DecimalFormat
         * throws, for example on a missing or bad pattern, the shared application format is used
         * instead. Price falls back to the amount format, because there is no separate shared
         * price format.
         */
        public DynamicTableRenderingConvertor() {
            try{
                String pattern = EpbCommonQueryUtility.getSetting("BINumberFormat");
                biNumberFormat = new DecimalFormat(pattern);
            }catch(Throwable throwable){
                biNumberFormat = EpbSharedObjects.getLineNumberFormat();
            }
            try{
                String pattern = EpbCommonQueryUtility.getSetting("BIAmountFormat");
                biAmountFormat = new DecimalFormat(pattern);
            }catch(Throwable throwable){
                biAmountFormat = EpbSharedObjects.getAmountFormat();
            }
            try{
                String pattern = EpbCommonQueryUtility.getSetting("BIPriceFormat");
                biPriceFormat = new DecimalFormat(pattern);
            }catch(Throwable throwable){
                biPriceFormat = EpbSharedObjects.getAmountFormat();
            }
            try{
                String pattern = EpbCommonQueryUtility.getSetting("BIQtyFormat");
                biQtyFormat = new DecimalFormat(pattern);
            }catch(Throwable throwable){
                biQtyFormat = EpbSharedObjects.getQuantityFormat();
            }

        }
    }

    /**
     * An inner class, so it reads the panel's isGrandTotalRequired and analysisFieldsSize. Cells
     * outside the last row, or every cell when totals are off, keep the normal rendering.
     */
    private final class CustomEpbTableCellRenderer extends EpbTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The default component is built first, so it is available both as the normal result
            // and as the fallback when restyling fails.
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                if (!isGrandTotalRequired) {
                    return defaultComponent;
                }

                EpbTableModel dynamicTableModel = (EpbTableModel) table.getModel();
                // The totals row is the last one appended by fillGrandTotals; postInit tells the
                // row sorter to skip one bottom line so the row stays last.
                if (row != dynamicTableModel.getRowCount() - 1) {
                    return defaultComponent;
                }

                JLabel defaultLabel = ((JLabel) defaultComponent);
                // Uses the model index, so a column the user dragged elsewhere still counts by its
                // place in the query.
                int columnModelIndex = table.convertColumnIndexToModel(column);
                // Model columns 0 through analysisFieldsSize get the blank bold label. For
                // example, with two analysis fields, model columns 0, 1 and 2 are blank, and
                // column 0 shows the capital sigma.
                if (columnModelIndex <= analysisFieldsSize) {
                    emptyLabel.setBorder(defaultLabel.getBorder());
                    emptyLabel.setFont(defaultLabel.getFont().deriveFont(Font.BOLD));
                    if (columnModelIndex == 0) {
                        emptyLabel.setText("\u03a3");
                    } else {
                        emptyLabel.setText("");
                    }
                    return emptyLabel;
                }

                // Remaining totals cells copy the default label's text, which has already been
                // converted and formatted, onto the shared label in bold.
                label.setBorder(defaultLabel.getBorder());
                label.setFont(defaultLabel.getFont().deriveFont(Font.BOLD));
                label.setText(defaultLabel.getText());
                return label;
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return defaultComponent;
            }
        }
        /**
         * One label for value cells and one for blank cells are reused for every totals cell, as
         * Swing renderers usually do.
         */
        private JLabel label = new JLabel();
        private JLabel emptyLabel = new JLabel();

        /**
         * Both labels are opaque so the orange background (255, 128, 0) shows. Totals values are
         * aligned to the trailing edge, and the blank or sigma cells are centred.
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
     * Sets up the table and then runs the query. It swaps in the online EpbTableModel and adds the
     * load listener, renderers and toolbar. It then filters and renames the BISETUP rows, sorts
     * matching BIQUERY_CONDITION rows into analysis and data fields, writes the SQL, registers
     * labels and convertors, and finally queries. Each early return leaves an empty table without
     * a message.
     */
    private void postInit() {
        try {
            // Initialize the table properties.
            dynamicTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            // This replaces the placeholder model with an EpbTableModel, so it must come before
            // any of the casts below.
            EpbTableModel.intrudeTableWithOnlineDataModel(dynamicTable);
            // It is necessary to register the new index.
            final EpbTableModel dynamicTableModel = (EpbTableModel) dynamicTable.getModel();

            // A Y in the Biquery's row grand-total flag turns on the totals row, the bottom-line
            // skip in the sorter and the totals styling in the renderer.
            isGrandTotalRequired = new Character('Y').equals(biquery.getRowGrantTotal());
            ((EpbTableModel) dynamicTable.getModel()).getEpbTableRowSorter().setNumberOfSkipingLinesFromTheBottom(isGrandTotalRequired ? 1 : 0);

            final EpbTableModel listeningTableModel = (EpbTableModel) dynamicTable.getModel();
            // After each completed load, columns are widened first and the totals row is appended
            // second. The widths are therefore measured on data rows only.
            listeningTableModel.getDataModel().addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    adjustColumnWidths();
                    fillGrandTotals();
                }

                // Measures every cell with the current Object renderer and adds 2 pixels. Widths
                // are capped at 200, and a column is only widened when the result is over 75. For
                // example, a widest cell of 140 sets 142, a cell of 250 sets 200, and a widest
                // cell of 60 leaves the column alone.
                private void adjustColumnWidths() {
                    final int defaultColumnWidth = 75;
                    final int columnWidthLimit = 200;
                    for (int i = 0; i < dynamicTableModel.getColumnCount(); i ++) {
                        int maxWidth = -1;
                        for (int j = 0; j < dynamicTableModel.getRowCount(); j ++) {
                            Object value = dynamicTableModel.getValueAt(j, i);
                            // Measure the cell with the default renderer.
                            int width = dynamicTable.getDefaultRenderer(Object.class).getTableCellRendererComponent(dynamicTable, value, true, true, j, i).getPreferredSize().width + 2;
                            // Once a cell reaches the cap, the rest of that column is skipped,
                            // since no wider value could change the result.
                            if (width > columnWidthLimit) {
                                maxWidth = columnWidthLimit;
                                break;
                            } else {
                                maxWidth = width > maxWidth ? width : maxWidth;
                            }
                        }

                        if (maxWidth > defaultColumnWidth) {
                            TableColumn tableColumn = dynamicTable.getColumnModel().getColumn(i);
                            tableColumn.setPreferredWidth(maxWidth);
                            tableColumn.setWidth(maxWidth);
                        }
                    }
                }

                // Sums every column of every row as a BigDecimal and appends the totals as an
                // extra row, with the analysis columns left empty. It does nothing when totals are
                // off or when the load returned no rows.
                private void fillGrandTotals() {
                    if (!isGrandTotalRequired) {
                        return;
                    }

                    if (dynamicTableModel.getRowCount() <= 0) {
                        return;
                    }

                    // First we use the first row to determine the number columns.
                    Map<String, Object> grandTotals = dynamicTableModel.getColumnToValueMapping(0);
                    for (String key : grandTotals.keySet()) {
                        grandTotals.put(key, new BigDecimal("0"));
                    }

                    // Normalize the table cell values.
                    for (int i = 0; i < dynamicTableModel.getRowCount(); i ++) {
                        Map<String, Object> dynamicTableRecord = dynamicTableModel.getColumnToValueMapping(i);
                        boolean valueReplaced = false;
                        for (String key : grandTotals.keySet()) {
                            Object cellValue = dynamicTableRecord.get(key);
                            if (cellValue == null) {
                                dynamicTableRecord.put(key, EMPTY);
                                valueReplaced = true;
                            }

                            try {
                                BigDecimal delta = new BigDecimal(cellValue.toString());
                                BigDecimal grandTotal = (BigDecimal) grandTotals.get(key);
                                BigDecimal newGrandTotal = grandTotal.add(delta);
                                grandTotals.put(key, newGrandTotal);
                            } catch (Throwable throwable) {
                                // A number cannot be parsed, skip it.
                            }
                        }

                        if (valueReplaced) {
                            dynamicTableModel.setRow(i, dynamicTableRecord);
                        }
                    }

                    // Clears the totals of model columns 0 through analysisFieldsSize; names are
                    // trimmed and upper-cased to match the row keys, and a null total shows as
                    // blank.
                    for (int i = 0; i <= analysisFieldsSize; i++) {
                        String key = dynamicTableModel.getColumnName(i);
                        final String smoothedKey = key == null ? EMPTY : key.trim().toUpperCase(); // Prevent lowercase and white spaces.
                        if (grandTotals.containsKey(smoothedKey)) {
                            grandTotals.put(smoothedKey, null);
                        }
                    }

                    // Added as the last row, which the renderer styles and the sorter leaves in
                    // place.
                    dynamicTableModel.addRow(grandTotals);

                }
            });

            // The same renderer is set for every common column class, so the totals row is styled
            // whatever class a column reports.
            CustomEpbTableCellRenderer customEpbTableCellRenderer = new CustomEpbTableCellRenderer(dynamicTableModel);
            dynamicTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // One Auto formatting convertor is shared by every column whose Java-style name has a
            // registered number format.
            FormattingRenderingConvertor numberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Auto);

            // The tool bar
            dynamicTableToolBar.registerEpbTableModel(dynamicTableModel);
            dynamicTableToolBar.showAdjustButton(false);
            dynamicTableToolBar.showExportButton(false);

            JButton exportButton = new JButton(new ImageIcon(getClass().getResource("/com/solrolin/epbdtm/resources/export.png")));
            exportButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doExportButtonActionPerformed();
                }
            });
            dynamicTableToolBar.addFunctionButton(exportButton);

            // Home values are registered under the same upper-case names that the lookup convertor
            // uses when a where column has no output label, such as ORG_ID.
            dynamicTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            dynamicTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            dynamicTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            dynamicTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            dynamicTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());

            // Number formatting (start).
            List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(Bisetup.class,
                    "SELECT * FROM BISETUP WHERE APP_CODE = ?  AND DISPLAY_FLG = 'Y' ",
                    Arrays.asList(applicationHomeVariable.getHomeAppCode()));
            // Only displayed BISETUP rows of the home application are used; with none, no query is
            // run.
            if (bisetups.isEmpty()) {
                return;
            }

            for (Bisetup bisetup : bisetups) {
                if (bisetup.getBiColumnName() == null || bisetup.getBiColumnName().endsWith("_")) {
                    continue; // Columns ending with an underscore are skipped.
                }
                // This first registration uses the raw BI column name; the alias labels get their
                // own registration further down.
                String columnName = StyleConvertor.toJavaStyle(bisetup.getBiColumnName());
                NumberFormat numberFormat = Formatting.getRegisteredNumberFormat(columnName);
                if (numberFormat != null) {
                    dynamicTableModel.registerRenderingConvertor(bisetup.getBiColumnName(), numberFormattingRenderingConvertor);
                }
            }
            // Number formatting (end).

            // Language (start).
            List<BisetupLang> bisetupLangs = EpbApplicationUtility.getEntityBeanResultList(BisetupLang.class,
                    "SELECT * FROM BISETUP_LANG WHERE APP_CODE = ? AND CHARSET = ? ",
                    Arrays.asList(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset()));
            // Display names are replaced by the BISETUP_LANG entry with the same sort number for
            // the home charset; the first match wins.
            if (bisetupLangs != null && !bisetupLangs.isEmpty()) {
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
            // Language (end).

            // PDPA & privilege check (start).
            List<Bisetup> removingBisetups = new ArrayList<>();
            String appCode = applicationHomeVariable.getHomeAppCode();
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            for (Bisetup bisetup : bisetups) {
                // Custom PDPA
                if (UISetting.boolPdpa()) {
                    // With PDPA on, a column whose mask format contains '*' is dropped from the
                    // query entirely instead of being masked.
                    List<Object> entities = LocalPersistence.getResultList(EpPdpa.class,
                            "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND COL_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0",
                            new Object[]{bisetup.getBiTableName(), bisetup.getBiColumnName()});
                    if (!entities.isEmpty() && ((EpPdpa) entities.get(0)).getMaskFormat().indexOf("*") >= 0) {
                        removingBisetups.add(bisetup);
                        continue;
                    }
                }

                // Columns with sub-query flag N read from the ENQ_TABLE alternative table when one
                // was found; otherwise they keep their own table.
                if (Character.valueOf('N').equals(bisetup.getSubQueryFlg())) {
                    bisetup.setBiTableName(altBiTableName != null && altBiTableName.length() != 0 ? altBiTableName : bisetup.getBiTableName());
                }

                // Privilege
                String privilegeCol = bisetup.getPrivilegeCol();
                // A column tied to a privilege is dropped when the home user lacks that privilege
                // at the home location for this application.
                if (privilegeCol != null && privilegeCol.length() != 0) {
                    boolean result = BusinessUtility.checkPrivilege(userId, locId, appCode, privilegeCol);
                    if (!result) {
                        removingBisetups.add(bisetup);
                    }
                }
            }

            if (!removingBisetups.isEmpty()) {
                bisetups.removeAll(removingBisetups);
            }
            // PDPA & privilege check (end).
            
            for (Bisetup bisetup : bisetups) {
                // Age-segment titles from customizeDynamicTitle override display names by BI
                // column name, for example AGE1.
                if (dynamicTitles.containsKey(bisetup.getBiColumnName())) {
                    bisetup.setDispName(dynamicTitles.get(bisetup.getBiColumnName()));
                }
            }
            // The query conditions.
            List<BiqueryCondition> biqueryConditions = EpbApplicationUtility.getEntityBeanResultList(BiqueryCondition.class,
                    "SELECT * FROM BIQUERY_CONDITION WHERE MAIN_REC_KEY = ? ORDER BY TYPE, LINE_NO",
                    Arrays.asList(biquery.getRecKey().toBigInteger()));
            // Conditions come sorted by TYPE and then LINE_NO, so C rows come before D rows and
            // LINE_NO sets the column order within each group.
            if (biqueryConditions == null || biqueryConditions.isEmpty()) {
                return;
            }

            // The matching between query conditions and bisetups (i.e. the labels in shortcut panel).
            analysisFieldsSize = 0;
            List<Bisetup> analysisFields = new ArrayList<Bisetup>();
            List<Bisetup> dataFields = new ArrayList<Bisetup>();
            List<BiqueryCondition> biqueryConditionsForDataFields = new ArrayList<BiqueryCondition>();
            // Each condition is paired with the first remaining setup whose BI and ori column
            // names match, with null treated as empty. Type C becomes a grouping column and type D
            // a data column, and unmatched conditions or other types are dropped.
            for (BiqueryCondition biqueryCondition : biqueryConditions) {
                final String biColName = biqueryCondition.getBiColName() == null ? EMPTY : biqueryCondition.getBiColName();
                final String oriColName = biqueryCondition.getOriColName() == null ? EMPTY : biqueryCondition.getOriColName();
                for (Bisetup bisetup : bisetups) {
                    final String biColumnName = bisetup.getBiColumnName() == null ? EMPTY : bisetup.getBiColumnName();
                    final String oriColumnName = bisetup.getOriColumnName() == null ? EMPTY : bisetup.getOriColumnName();
                    if (biColName.equals(biColumnName) && oriColName.equals(oriColumnName)) {
                        if (new Character('C').equals(biqueryCondition.getType())) {
                            analysisFieldsSize += 1;
                            analysisFields.add(bisetup);
                        } else if (new Character('D').equals(biqueryCondition.getType())) {
                            dataFields.add(bisetup);
                            biqueryConditionsForDataFields.add(biqueryCondition);
                        }
                        break;
                    }
                }
            }

            // A grouped query needs at least one grouping column and one data column; otherwise
            // nothing is queried.
            if (analysisFields.isEmpty() || dataFields.isEmpty()) {
                return;
            }

            // Assemble the SQL Query, prepare for the parameters (note that its column names are aliases only).
            StringBuilder stringBuilder = new StringBuilder();
            int counter = 0;
            List<String> groupByColumns = new ArrayList<>();
            for (Bisetup bisetup : analysisFields) {
                String column = bisetup.getBiColumnName();

                String label = getLabel(counter ++);

                // The first column is preceded by a space, which lets the SELECT inserted later
                // join without one and keeps each column name surrounded by spaces for the
                // duplicate check below.
                stringBuilder.append(stringBuilder.length() == 0 ? " " : ", ");
                String xColumnName;
                // An ori table of "F" marks the BI column name as an expression. Its F{…}
                // placeholders are replaced with quoted session values or the query parameters,
                // and such expressions are not grouped.
                if ("F".equals(bisetup.getOriTableName())) {
                    xColumnName = (bisetup.getBiColumnName())
                            .replaceAll("F\\{USER_ID\\}", toSqlLiteralReplacement(EpbSharedObjects.getUserId()))
                            .replaceAll("F\\{SITE_NUM\\}", toSqlLiteralReplacement(EpbSharedObjects.getSiteNum()))
                            .replaceAll("F\\{ORG_ID\\}", toSqlLiteralReplacement(EpbSharedObjects.getOrgId()))
                            .replaceAll("F\\{LOC_ID\\}", toSqlLiteralReplacement(EpbSharedObjects.getLocId()))
                            .replaceAll("F\\{CHARSET\\}", toSqlLiteralReplacement(EpbSharedObjects.getCharset()))
                            .replaceAll("F\\{PARAM\\}", toSqlLiteralReplacement(queryParameters));
                } else {
                    xColumnName = column;
                }

                stringBuilder.append(xColumnName);
                stringBuilder.append(" AS ");
                stringBuilder.append(label);

                // Plain grouping columns are repeated in GROUP BY, while F expressions are not.
                if (!"F".equals(bisetup.getOriTableName())) {
                    groupByColumns.add(xColumnName);
                }

                // Number formatting.
                String columnName = StyleConvertor.toJavaStyle(bisetup.getBiColumnName());
                NumberFormat numberFormat = Formatting.getRegisteredNumberFormat(columnName); // Numbers which is really meant to be number.
                if (numberFormat != null) {
                    dynamicTableModel.registerRenderingConvertor(label, numberFormattingRenderingConvertor);
                }
            }

            // dataFields and biqueryConditionsForDataFields were filled together, so index i pairs
            // each setup with its condition.
            for (int i = 0; i < dataFields.size(); i++) {
                Bisetup bisetup = dataFields.get(i);
                BiqueryCondition biqueryCondition = biqueryConditionsForDataFields.get(i);

                String column = bisetup.getBiColumnName();

                String label = getLabel(counter ++);

                stringBuilder.append(", ");
                // Sub-query flag Y yields a scalar sub-query tied to the first analysis field's
                // table. Otherwise the condition's function is applied, or SUM when it has none;
                // for example, a null FUNC_VAL gives "SUM(AMT) AS C2".
                if (new Character('Y').equals(bisetup.getSubQueryFlg())) {
                    String subQuery = getSubQuery(bisetup, analysisFields.get(0).getBiTableName(), analysisFields);
                    stringBuilder.append(" (").append(subQuery).append(") ");
                    stringBuilder.append(" AS ");
                    stringBuilder.append(label);
                } else {
                    String function = biqueryCondition.getFuncVal() == null ? "SUM" : biqueryCondition.getFuncVal();
                    stringBuilder.append(function);
                    stringBuilder.append("(");
                    stringBuilder.append(column);
                    stringBuilder.append(")");

                    stringBuilder.append(" AS ");
                    stringBuilder.append(label);
                }

                // Number formatting.
                String columnName = StyleConvertor.toJavaStyle(column);
                NumberFormat numberFormat = Formatting.getRegisteredNumberFormat(columnName); // Numbers which is really meant to be number.
                if (numberFormat != null) {
                    dynamicTableModel.registerRenderingConvertor(label, numberFormattingRenderingConvertor);
                }

            }

            // Add the columns referenced by the lookup where clauses.
            Map<String, String> affiliatingColumnToLabelMapping = new HashMap<>();
            for (Bisetup bisetup : analysisFields) {
                if (bisetup.getOriColumnName() != null && bisetup.getOriColumnName().length() != 0
                        && bisetup.getOriTableName() != null && bisetup.getOriTableName().length() != 0
                        && bisetup.getOriWhere() != null && bisetup.getOriWhere().length() != 0) {
                    String oriWhere = bisetup.getOriWhere();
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
                        // A column already written with spaces on both sides, such as " X " from "
                        // X AS C0", is not added twice.
                        if (!stringBuilder.toString().contains(" " + affiliatingColumn + " ")) {
                            String affilicatingLabel = getLabel(counter ++);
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

            // All columns are read from the first analysis field's BI table.
            stringBuilder.append(" FROM ");
            stringBuilder.append(analysisFields.get(0).getBiTableName());

            // A throwaway SELECT on DUAL with the collector's conditions is assembled only to cut
            // out its text from " WHERE " on. With no conditions, a single space is appended
            // instead.
            String tempSql = EpbApplicationUtility.getAssembledSqlForOracle("DUAL", new String[]{"*"},
                    whereClauseCollector.getWhereClauseColumnNames(),
                    whereClauseCollector.getWhereClauseColumnOperators(),
                    whereClauseCollector.getWhereClauseColumnValues(),
                    null, null, new String[0], new boolean[0]);
            String whereClause = tempSql.contains(" WHERE ") ? tempSql.substring(tempSql.indexOf(" WHERE ")) : " ";
            stringBuilder.append(whereClause);

            // The first grouping column adds the GROUP BY keyword and later ones a comma.
            for (String groupByColumn : groupByColumns) {
                stringBuilder.append(stringBuilder.toString().contains(" GROUP BY ") ? ", " : " GROUP BY ");
                stringBuilder.append(groupByColumn);
            }
            // Ordering by position 1 sorts by the first grouping column, alias C0.
            stringBuilder.append(" ORDER BY 1 ASC ");

            // Move the SELECT to the beginning of the buffer.
            stringBuilder.insert(0, "SELECT");

            String sql = stringBuilder.toString();

            System.out.println("SQL:");
            System.out.println(sql);

            // Set alias (note that the parameters keys would be the same).
            stringBuilder = new StringBuilder();
            // Starts from the extra where-column labels, to which each analysis and data column
            // name is added with its label.
            Map<String, String> columnToLabelMapping = new HashMap<>(affiliatingColumnToLabelMapping);
            counter = 0;
            for (Bisetup bisetup : analysisFields) {
                String column = bisetup.getBiColumnName();
                String label = getLabel(counter ++);
                columnToLabelMapping.put(column, label);

                String displayName = bisetup.getDispName();
                ((EpbTableModel) dynamicTable.getModel()).registerColumnName(label, displayName);

                stringBuilder.append(stringBuilder.length() == 0 ? "" : ",");
                stringBuilder.append(label);

                // A full lookup or constant, or an F expression with a number or date type, gets
                // the lookup convertor; addConfiguration still applies its own checks before
                // storing.
                if ((bisetup.getOriColumnName() != null && bisetup.getOriColumnName().length() != 0
                        && bisetup.getOriTableName() != null && bisetup.getOriTableName().length() != 0
                        && (bisetup.getOriWhere() != null && bisetup.getOriWhere().length() != 0 || "Y".equals(bisetup.getConstantFlg() + "")))
                        || "F".equals(bisetup.getOriTableName())
                        && (Character.valueOf('A').equals(bisetup.getDataType()) || Character.valueOf('N').equals(bisetup.getDataType())
                        || Character.valueOf('P').equals(bisetup.getDataType()) || Character.valueOf('Q').equals(bisetup.getDataType())
                        || Character.valueOf('D').equals(bisetup.getDataType()))
                        ) {
                    dynamicTableRenderingConvertor.addConfiguration(label, bisetup);
                    ((EpbTableModel) dynamicTable.getModel()).registerRenderingConvertor(label, dynamicTableRenderingConvertor);
                } else if ((bisetup.getOriColumnName() == null || bisetup.getOriColumnName().length() == 0)
                        && (bisetup.getOriTableName() == null || bisetup.getOriTableName().length() == 0)
                        && (bisetup.getOriWhere() == null || bisetup.getOriWhere().length() == 0)
                        && (Character.valueOf('A').equals(bisetup.getDataType()) || Character.valueOf('N').equals(bisetup.getDataType())
                        || Character.valueOf('P').equals(bisetup.getDataType()) || Character.valueOf('Q').equals(bisetup.getDataType())
                        || Character.valueOf('D').equals(bisetup.getDataType()))
                        ) {
                    dynamicTableRenderingConvertor.addNumberConfiguration(label, bisetup);
                    ((EpbTableModel) dynamicTable.getModel()).registerRenderingConvertor(label, dynamicTableRenderingConvertor);
                }

                // Number formatting.
                String columnName = StyleConvertor.toJavaStyle(column);
                NumberFormat numberFormat = Formatting.getRegisteredNumberFormat(columnName); // Numbers which is really meant to be number.
                if (numberFormat != null) {
                    dynamicTableModel.registerRenderingConvertor(label, numberFormattingRenderingConvertor);
                }
            }

            // Data columns continue the counter after the analysis columns, matching their aliases
            // in the SQL.
            for (Bisetup bisetup : dataFields) {
                String column = bisetup.getBiColumnName();
                String label = getLabel(counter ++);
                columnToLabelMapping.put(column, label);

                String displayName = bisetup.getDispName();
                ((EpbTableModel) dynamicTable.getModel()).registerColumnName(label, displayName);

                // This will automatically find out the number configurations.
                if (dynamicTableRenderingConvertor.addNumberConfiguration(label, bisetup)) {
                    ((EpbTableModel) dynamicTable.getModel()).registerRenderingConvertor(label, dynamicTableRenderingConvertor);
                }

                stringBuilder.append(stringBuilder.length() == 0 ? "" : ",");
                stringBuilder.append(label);

                // Number formatting.
                String columnName = StyleConvertor.toJavaStyle(column);
                NumberFormat numberFormat = Formatting.getRegisteredNumberFormat(columnName); // Numbers which is really meant to be number.
                if (numberFormat != null) {
                    dynamicTableModel.registerRenderingConvertor(label, numberFormattingRenderingConvertor);
                }
            }

            // The sequence lists only analysis and data labels, so the extra where-column labels
            // are left out of it.
            String[] labelSequence = stringBuilder.toString().split(",");
            ((EpbTableModel) dynamicTable.getModel()).registerColumnSequence(labelSequence);
            // The label mapping must reach the convertor before the query runs, so lookups can
            // resolve their where values.
            dynamicTableRenderingConvertor.resetColumnToLabelMapping(columnToLabelMapping);

            ((EpbTableModel) dynamicTable.getModel()).cleanUp();
            ((EpbTableModel) dynamicTable.getModel()).query(sql);
		} catch (Throwable throwable) {
			// Any failure while configuring is logged and shown to the user, and the table keeps
			// whatever setup was done so far.
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
    }

    /**
     * Produces a quoted SQL literal for use in replaceAll. Quotes are doubled, so ab'c becomes
     * 'ab''c', and null becomes 'null'. quoteReplacement stops '$' and '\' in the value from being
     * read as group references.
     */
    private static String toSqlLiteralReplacement(Object value) {
        String literal = "'" + String.valueOf(value).replace("'", "''") + "'";
        return Matcher.quoteReplacement(literal);
    }

    /**
     * Returns the alias for a position, for example 3 gives "C3"; the same counter order gives the
     * same label in the SQL and in the registrations.
     */
    private String getLabel(int count) {
    	try{
	        return "C" + count;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }
    }

    /**
     * Builds "SELECT col FROM table" for a data field from its own BI table. Each BISETUP_SUB row
     * whose ori column is one of the analysis columns adds "SUB = biTable.ORI", joined by AND. For
     * example: "SELECT X FROM S WHERE K = T.K". With no matching sub rows, no WHERE is added.
     */
    private String getSubQuery(Bisetup dataField, String biTableName, List<Bisetup> analysisFields) {
        try{
	        StringBuilder whereClauseStringBuilder = new StringBuilder();
	        List<BisetupSub> bisetupSubs = EpbApplicationUtility.getEntityBeanResultList(BisetupSub.class,
	                "SELECT * FROM BISETUP_SUB WHERE APP_CODE = ? AND SORT_NUM = ? ORDER BY REC_KEY ",
	                Arrays.asList(dataField.getAppCode(), dataField.getSortNum()));
	        for (BisetupSub bisetupSub : bisetupSubs) {
	            String subColumnName = bisetupSub.getSubColumnName();
	            String oriColumnName = bisetupSub.getOriColumnName();

	            boolean met = false;
	            for (Bisetup analysisField : analysisFields) {
	                String biColumnName = analysisField.getBiColumnName();
	                if (biColumnName != null && biColumnName.equals(oriColumnName)) {
	                    met = true;
	                    break;
	                }
	            }
	            if (met) {
	                whereClauseStringBuilder.append(whereClauseStringBuilder.length() == 0 ? "" : " AND ");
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
	        if (whereClauseStringBuilder.length() == 0) {
	            subQuery = selectClauseStringBuilder.toString();
	        } else {
	            subQuery = selectClauseStringBuilder.toString() + " WHERE " + whereClauseStringBuilder.toString();
	        }

	        return subQuery;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Reads the first ENQ_TABLE row for the application. The BI table name is returned only when
     * both names are non-empty and differ, and otherwise the empty string; for example BI "T1"
     * with ENQ "T2" gives "T1", while "T1" and "T1" give "".
     */
    private String getBiTableName(String appCode) {
        String biTableName = EMPTY;
        String enqTableName = EMPTY;
        List<Vector> resultList = EpbApplicationUtility.getResultList(
                "SELECT BI_TABLE_NAME, ENQ_TABLE_NAME FROM ENQ_TABLE WHERE APP_CODE = ?",
                Arrays.asList(appCode));
        if (resultList != null && !resultList.isEmpty()) {
            biTableName = (String) resultList.get(0).get(0);
            enqTableName = (String) resultList.get(0).get(1);
        }
        return (biTableName == null || biTableName.length() == 0 || enqTableName == null || enqTableName.length() == 0 || biTableName.equals(enqTableName))
                ? EMPTY : biTableName;

    }

    /**
     * Exports the table's current contents together with both where-clause collectors; errors are
     * logged and shown.
     */
    private void doExportButtonActionPerformed() {
        try{
	        EpbTableModel dynamicTableModel = (EpbTableModel) dynamicTable.getModel();
	        if (dynamicTableModel == null) {
	            return;
	        }
	        EpbTableExporter.exportEpbTable(dynamicTableModel.getTable(), null, whereClauseCollector, backupWhereClauseCollector);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills dynamicTitles with age-segment names, keyed by BI column name, for the few
     * applications that have segment tables. Any failure, including a missing resource bundle or
     * label, ends the method silently, keeping the titles gathered up to that point.
     */
    private void customizeDynamicTitle() {
        try {
            dynamicTitles.clear();
            String userId = applicationHomeVariable.getHomeUserId(); // The user ID, site num, app code and org id are needed to fetch age mappings.
            String appCode = applicationHomeVariable.getHomeAppCode();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // The bundle is named after the lower-cased application code and is loaded before any
            // query, so a missing bundle means no titles at all.
            ResourceBundle oriBundle = ResourceBundle.getBundle(appCode.toLowerCase(), BundleControl.getAppBundleControl());

            List<RowSet> rowSets = null;
            // The two receivable-type codes and the two payable-type codes read different segment
            // tables for this site, user and application. The stock code filters by organisation
            // instead. For any other code rowSets stays null and the method returns.
            if ("ARSTAT".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT SEG, SEG_NAME FROM CAGE_SEG WHERE SITE_NUM = ? AND USER_ID = ? AND APP_CODE = ?  ORDER BY TO_NUMBER(SEG) ASC", new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("ARAGE".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT SEG, SEG_NAME FROM CAGE_SEG WHERE SITE_NUM = ? AND USER_ID = ? AND APP_CODE = ?  ORDER BY TO_NUMBER(SEG) ASC", new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("APAGE".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT SEG, SEG_NAME FROM SAGE_SEG WHERE SITE_NUM = ? AND USER_ID = ? AND APP_CODE = ?  ORDER BY TO_NUMBER(SEG) ASC", new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("APSTAT".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT SEG, SEG_NAME FROM SAGE_SEG WHERE SITE_NUM = ? AND USER_ID = ? AND APP_CODE = ?  ORDER BY TO_NUMBER(SEG) ASC", new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("STOREAGEENQ".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT SEG, SEG_NAME FROM INV_AGE_SUM_SEG WHERE SITE_NUM = ? AND USER_ID = ? AND ORG_ID = ?  ORDER BY TO_NUMBER(SEG) ASC", new Object[]{EpbSharedObjects.getSiteNum(), userId, orgId});
            }

            if (rowSets == null || rowSets.isEmpty()) {
                return;
            }

            // Segments are numbered from 1 in SEG order across all row sets. For the stock code
            // each segment titles a quantity column and a value column, so a segment named "0-30"
            // gives AGE_QTY1 as "(qty label) 0-30".
            if ("STOREAGEENQ".equals(appCode)) {
                String qtyPrefix = "(" + oriBundle.getString("LABEL_QTY") + ") ";
                String valPrefix = "(" + oriBundle.getString("LABEL_VAL") + ") ";
                int i = 0;
                for (RowSet rowSet : rowSets) {
                    while (rowSet.next()) {
                        i += 1;
                        String title = (String) rowSet.getObject("SEG_NAME");
                        dynamicTitles.put("AGE_QTY" + i, qtyPrefix + title);
                        dynamicTitles.put("AGE_VAL" + i, valPrefix + title);
                    }
                }
            } else {
                // Other codes title AGE1, AGE2, … with the plain segment name and CURR_AGE1, …
                // with the currency label prefix.
                String currPrefix = "(" + oriBundle.getString("LABEL_CURR") + ") ";
                int i = 0;
                for (RowSet rowSet : rowSets) {
                    while (rowSet.next()) {
                        i += 1;
                        String title = (String) rowSet.getObject("SEG_NAME");
                        dynamicTitles.put("AGE" + i, title);
                        dynamicTitles.put("CURR_AGE" + i, currPrefix + title);
                    }
                }
            }
            rowSets.clear();
        } catch (Throwable throwable) {
        }

    }

    /**
     * Creates the panel and runs the whole query setup. The order matters: postInit reads
     * altBiTableName and dynamicTitles, so both must be set first, and it needs the table and
     * toolbar from initComponents.
     */
    public EnqsumShortCutContentPanel(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector,
            WhereClauseCollector backupWhereClauseCollector, String queryParameters, Biquery biquery) {

        this.applicationHomeVariable = applicationHomeVariable;
        this.whereClauseCollector = whereClauseCollector;
        this.backupWhereClauseCollector = backupWhereClauseCollector;
        this.queryParameters = queryParameters;
        this.biquery = biquery;

        altBiTableName = getBiTableName(this.applicationHomeVariable.getHomeAppCode());
        customizeDynamicTitle();

        initComponents();
        postInit();
    }
    private final ApplicationHomeVariable applicationHomeVariable;
    private final WhereClauseCollector whereClauseCollector;
    private final WhereClauseCollector backupWhereClauseCollector;
    private final String queryParameters;
    /**
     * Created while fields are initialised, before the constructor body, so the four BI format
     * settings are read as soon as the panel is built.
     */
    private final DynamicTableRenderingConvertor dynamicTableRenderingConvertor = new DynamicTableRenderingConvertor();
    /**
     * Set in postInit; read by the load listener and the cell renderer.
     */
    private boolean isGrandTotalRequired;
    /**
     * Number of grouping (type C) columns; the renderer and fillGrandTotals use it as the last
     * model column index to leave blank in the totals row.
     */
    private int analysisFieldsSize;
    private final String altBiTableName; // Alternative BI_TABLE_NAME from ENQ_TABLE, empty when it equals ENQ_TABLE_NAME.
    private final Biquery biquery;
    private static final String EMPTY = "";
    /**
     * Display names by BI column name, such as AGE1 or CURR_AGE1, filled before postInit applies
     * them.
     */
    private final Map<String, String> dynamicTitles = new HashMap<>();
    private JTable dynamicTable;
    public EpbTableToolBar dynamicTableToolBar;
    private JScrollPane scrollPane;

    /**
     * Creates the components and the layout.
     */
    private void initComponents() {

        // The table starts with an empty DefaultTableModel that postInit replaces through
        // intrudeTableWithOnlineDataModel.
        dynamicTableToolBar = new EpbTableToolBar();
        scrollPane = new JScrollPane();
        dynamicTable = new JTable();

        dynamicTable.setModel(new DefaultTableModel(
                new Object [][]{

                },
                new String [] {

                }
                ));
        scrollPane.setViewportView(dynamicTable);

        // The toolbar sits above the scroll pane with no gap; both stretch across, and only the
        // scroll pane grows vertically.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dynamicTableToolBar, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(dynamicTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE))
                );
    }

}
