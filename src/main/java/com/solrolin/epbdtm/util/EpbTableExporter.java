/*
 * Builds an in-memory .xls workbook from a JTable and writes it to a file the user picks, then
 * offers to open it. exportEpbTable drives the flow: chooseFile asks for the target, fill writes
 * the workbook, and the result is saved and optionally opened. fill lays out one sheet top to
 * bottom. First come the condition components (label, joined values), then the rows of both where
 * clause collectors, a blank spacer row, a bold header, and then the data rows. Cell text follows
 * the table's view order and the rendering convertors registered on an EpbTableModel, with textOf
 * reading the visible text of each condition component. The only state kept between calls is the
 * last directory chosen.
 */
package com.solrolin.epbdtm.util;

import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.WhereClauseCollector;

import java.awt.Cursor;
import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.JTextComponent;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Exports the rows of a table to an Excel (.xls) file as the table shows them: visible columns in
 * view order under their titles, rows in view order, values as rendered. The query conditions (the
 * condition components of the toolbar and the where clause collectors) are written above.
 */
public final class EpbTableExporter {

    /**
     * Highest 0-based row index written; an .xls sheet holds 65536 rows, so data rows beyond this
     * index are left out.
     */
    private static final int MAX_SHEET_ROWS = 65535;
    /**
     * Shared by every export in the JVM so the chooser reopens where the user last saved. It is
     * null until the first save, which lets JFileChooser start in its default directory.
     */
    private static File lastDirectory;

    private EpbTableExporter() {
    }

    /**
     * Asks for the file and writes it.
     *
     * @param table the table shown
     * @param conditionComponents label to value components of the query conditions, may be null
     * @param whereClauseCollector conditions of the query, may be null
     * @param backupWhereClauseCollector further conditions, may be null
     */
    public static void exportEpbTable(JTable table, Map<JComponent, JComponent[]> conditionComponents,
            WhereClauseCollector whereClauseCollector, WhereClauseCollector backupWhereClauseCollector) {
        // Captured before the try so the finally block can restore it; stays null only when there
        // is no table.
        Cursor oldCursor = table == null ? null : table.getCursor();
        try {
            if (table == null) {
                return;
            }
            File file = chooseFile(table);
            if (file == null) {
                return;
            }
            // Set only after the file dialogs close, so the user never picks a file under a wait
            // cursor.
            table.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // The whole sheet is built in memory and written in one call. Both resources are
            // closed even when fill or write throws.
            try (Workbook workbook = new HSSFWorkbook(); OutputStream outputStream = new FileOutputStream(file)) {
                fill(workbook, table, conditionComponents, whereClauseCollector, backupWhereClauseCollector);
                workbook.write(outputStream);
            }
            // Restored before the confirmation dialog so the wait cursor does not linger while the
            // user decides; the finally block restores it again harmlessly.
            table.setCursor(oldCursor);
            int decision = JOptionPane.showConfirmDialog(table, "Exporting Finished. Would you like to open the exported file?", "File Exported",
                    JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
            // When the platform cannot open files, a Yes answer does nothing.
            if (decision == JOptionPane.YES_OPTION && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(file);
            }
        } catch (Throwable throwable) {
            // Every Throwable, including a failed write or open, is logged at the global level and
            // shown to the user instead of being rethrown.
            Logger.getLogger(EpbTableExporter.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (table != null) {
                table.setCursor(oldCursor);
            }
        }
    }

    /**
     * Returns null when the user cancels or declines to overwrite, and the caller then exports
     * nothing.
     */
    private static File chooseFile(JTable table) {
        JFileChooser fileChooser = new JFileChooser(lastDirectory);
        fileChooser.setFileFilter(new FileNameExtensionFilter("Excel (*.xls)", "xls"));
        // Default name is the table name, or "export" when the table has none, plus a timestamp.
        // For example, a table named orders gives "orders_yyyyMMddHHmmss.xls" with the current
        // time filled in.
        String name = (table.getName() == null || table.getName().length() == 0 ? "export" : table.getName())
                + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xls";
        // Strips \ / : * ? " < > | from the suggested name, since a table name may contain
        // characters that are not allowed in a file name.
        fileChooser.setSelectedFile(new File(lastDirectory, name.replaceAll("[\\\\/:*?\"<>|]", "")));
        if (fileChooser.showSaveDialog(table) != JFileChooser.APPROVE_OPTION || fileChooser.getSelectedFile() == null) {
            return null;
        }
        File file = fileChooser.getSelectedFile();
        // The check ignores case, so "report.XLS" is kept, while "report" becomes "report.xls".
        if (!file.getName().toLowerCase().endsWith(".xls")) {
            file = new File(file.getParentFile(), file.getName() + ".xls");
        }
        // Remembered even when the overwrite question below is then declined.
        lastDirectory = file.getParentFile();
        if (file.exists() && JOptionPane.showConfirmDialog(table, file.getName() + " exists. Overwrite it?", "Export",
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
            return null;
        }
        return file;
    }

    private static void fill(Workbook workbook, JTable table, Map<JComponent, JComponent[]> conditionComponents,
            WhereClauseCollector whereClauseCollector, WhereClauseCollector backupWhereClauseCollector) {
        // Only one sheet is ever created. The bold style is made once and shared by every header
        // cell, because an .xls workbook holds a limited number of cell styles.
        Sheet sheet = workbook.createSheet("Sheet1");
        Font boldFont = workbook.createFont();
        boldFont.setBold(true);
        CellStyle headerStyle = workbook.createCellStyle();
        headerStyle.setFont(boldFont);
        // Next free sheet row, carried through the condition, header and data sections in turn.
        int rowIndex = 0;

        // Each entry becomes one row: the label text goes in column A and the value texts, joined,
        // go in column B. Row order follows the map's iteration order, which is insertion order
        // for the LinkedHashMap the toolbar passes.
        if (conditionComponents != null) {
            for (Map.Entry<JComponent, JComponent[]> entry : conditionComponents.entrySet()) {
                Row row = sheet.createRow(rowIndex++);
                row.createCell(0).setCellValue(textOf(entry.getKey()));
                StringBuilder values = new StringBuilder();
                if (entry.getValue() != null) {
                    for (JComponent valueComponent : entry.getValue()) {
                        String text = textOf(valueComponent);
                        if (text.length() != 0) {
                            // Empty texts are skipped so no separator dangles. For example, values
                            // "A", "" and "C" give "A ~ C".
                            values.append(values.length() == 0 ? "" : " ~ ").append(text);
                        }
                    }
                }
                row.createCell(1).setCellValue(values.toString());
            }
        }
        // Both collectors are written the same way; a null collector, or one without column names,
        // adds no rows.
        for (WhereClauseCollector collector : new WhereClauseCollector[]{whereClauseCollector, backupWhereClauseCollector}) {
            if (collector == null || collector.getWhereClauseColumnNames() == null) {
                continue;
            }
            String[] names = collector.getWhereClauseColumnNames();
            String[] displays = collector.getWhereClauseColumnDisplays();
            String[] operators = collector.getWhereClauseColumnOperators();
            Object[] values = collector.getWhereClauseColumnValues();
            // The names array sets the row count. The other arrays are checked per index, so a
            // short or null array falls back to the name for column A and to "" for columns B and
            // C.
            for (int i = 0; i < names.length; i++) {
                Row row = sheet.createRow(rowIndex++);
                row.createCell(0).setCellValue(displays != null && i < displays.length && displays[i] != null ? displays[i] : names[i]);
                row.createCell(1).setCellValue(operators != null && i < operators.length && operators[i] != null ? operators[i] : "");
                row.createCell(2).setCellValue(values != null && i < values.length && values[i] != null ? String.valueOf(values[i]) : "");
            }
        }
        // Leaves one blank row between the conditions and the header, but only when a condition
        // row was written.
        if (rowIndex != 0) {
            rowIndex++;
        }

        // Titles come from the table's column model in view order, so columns removed from the
        // view (such as those hidden by the toolbar's Adjust menu) are not exported. Sheet column
        // index equals view column index.
        Row headerRow = sheet.createRow(rowIndex++);
        for (int column = 0; column < table.getColumnCount(); column++) {
            Cell cell = headerRow.createCell(column);
            Object headerValue = table.getColumnModel().getColumn(column).getHeaderValue();
            cell.setCellValue(headerValue == null ? "" : headerValue.toString());
            cell.setCellStyle(headerStyle);
        }

        // For a model that is not an EpbTableModel, no convertors are looked up and every value
        // takes the type-based branches below.
        EpbTableModel epbTableModel = table.getModel() instanceof EpbTableModel ? (EpbTableModel) table.getModel() : null;
        // Stops once the sheet is full. For example, 3 condition rows, the blank row and the
        // header put the header at index 4, so data fills indices 5 to 65535, which is 65531 rows.
        for (int viewRow = 0; viewRow < table.getRowCount() && rowIndex <= MAX_SHEET_ROWS; viewRow++) {
            Row row = sheet.createRow(rowIndex++);
            // Follows the table's sorter and filter, so the file holds the rows in the order and
            // selection currently shown.
            int modelRow = table.convertRowIndexToModel(viewRow);
            // Fetched once per row and handed to each column's convertor.
            Map<String, Object> columnToValueMapping = epbTableModel == null ? null : epbTableModel.getColumnToValueMapping(modelRow);
            for (int column = 0; column < table.getColumnCount(); column++) {
                int modelColumn = table.convertColumnIndexToModel(column);
                Object value = table.getModel().getValueAt(modelRow, modelColumn);
                Cell cell = row.createCell(column);
                RenderingConvertor renderingConvertor = null;
                String columnName = null;
                if (epbTableModel != null) {
                    columnName = epbTableModel.getColumnName(modelColumn);
                    renderingConvertor = epbTableModel.getRegisteredRenderingConvertors().get(columnName);
                }
                // A number stays a numeric cell (so Excel can sum it) when its column has no
                // convertor or only a formatting one; that formatting is dropped. For example,
                // Integer 42 is written as 42.0 and BigDecimal 1234.50 as 1234.5.
                if (value instanceof Number && (renderingConvertor == null || renderingConvertor instanceof FormattingRenderingConvertor)) {
                    cell.setCellValue(new BigDecimal(value.toString()).doubleValue());
                } else if (renderingConvertor != null) {
                    String text = renderingConvertor.getConvertedValueString(columnName, value, columnToValueMapping, epbTableModel.getParameterMapping());
                    // A null converted text falls back to the raw value's string.
                    cell.setCellValue(text == null ? (value == null ? "" : value.toString()) : text);
                } else if (value instanceof Date) {
                    // A date without a convertor is written as text in the same Auto format the
                    // cell renderer uses, not as an Excel date.
                    cell.setCellValue(new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Auto).getConvertedValueString(columnName, value, null, null));
                } else if (value instanceof Boolean) {
                    // Matches the "Y" convention the renderer treats as checked.
                    cell.setCellValue((Boolean) value ? "Y" : "N");
                } else {
                    cell.setCellValue(value == null ? "" : value.toString());
                }
            }
        }
        // autoSizeColumn measures every cell of the column, so its cost grows with the row count;
        // sizing is capped at the first 50 columns.
        for (int column = 0; column < table.getColumnCount() && column < 50; column++) {
            sheet.autoSizeColumn(column);
        }
    }

    /**
     * Returns the text a user sees in a condition component, or "" for null or an unlisted
     * component type.
     */
    private static String textOf(JComponent component) {
        if (component == null) {
            return "";
        } else if (component instanceof JLabel) {
            return ((JLabel) component).getText() == null ? "" : ((JLabel) component).getText();
        } else if (component instanceof JTextComponent) {
            return ((JTextComponent) component).getText() == null ? "" : ((JTextComponent) component).getText();
        } else if (component instanceof JComboBox) {
            Object item = ((JComboBox) component).getSelectedItem();
            return item == null ? "" : item.toString();
        } else if (component instanceof AbstractButton) {
            AbstractButton button = (AbstractButton) component;
            // A selected check box or toggle adds " (Y)". For example, a selected "Active" gives
            // "Active (Y)", and an unselected one gives "Active".
            return (button.getText() == null ? "" : button.getText()) + (button.isSelected() ? " (Y)" : "");
        } else if (component instanceof JXDatePicker) {
            Date date = ((JXDatePicker) component).getDate();
            return date == null ? "" : EpbSharedObjects.getDateFormat().format(date);
        } else if (component instanceof JSpinner) {
            Object value = ((JSpinner) component).getValue();
            return value == null ? "" : value.toString();
        } else {
            return "";
        }
    }
}
