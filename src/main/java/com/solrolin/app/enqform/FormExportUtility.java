/*
 * Builds an HSSF workbook in memory and writes it once at the end. export fills a data sheet from
 * the shared FormGlobal context and a criteria sheet from the items passed in, and setCellValue
 * turns each value into a numeric or text cell. The output stream is opened before anything is
 * built, so even an export that fails later creates or truncates the target file. Errors of any
 * kind, including null arguments, reach the log instead of the caller.
 */
package com.solrolin.app.enqform;

import com.bririren.framework.CriteriaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Writes the rows the form enquiry holds to an Excel (.xls) file: one sheet with the rows under
 * the column titles of the form, one sheet with the criteria they were found with.
 */
final class FormExportUtility {

    private static final Log LOG = LogFactory.getLog(FormExportUtility.class);
    /**
     * Dates are written as text in this pattern, not as spreadsheet date cells, so the time of day
     * is dropped.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private FormExportUtility() {
    }

    /**
     * Exports the first blockSize rows of the form context of form formId; a failure is logged and
     * leaves no complete file.
     */
    static void export(final File exportFile, final List<CriteriaItem> criteriaItems, final int blockSize, final String formId) {
        final FormContext formContext = FormGlobal.formContext;
        // One formatter is made per call because SimpleDateFormat keeps internal state and is not
        // thread-safe.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);
        try (Workbook workbook = new HSSFWorkbook(); OutputStream outputStream = new FileOutputStream(exportFile)) {
            final Sheet dataSheet = workbook.createSheet(formId == null || formId.length() == 0 ? "FORM" : formId);
            final String[] columnNames = formContext == null || formContext.tableColumnNames == null ? new String[0] : formContext.tableColumnNames;
            final Row titleRow = dataSheet.createRow(0);
            for (int column = 0; column < columnNames.length; column++) {
                // formContext cannot be null here: a null context gives an empty name array, so
                // this loop body never runs.
                final String title = formContext.tableColToNameMapping.containsKey(columnNames[column]) ? formContext.tableColToNameMapping.get(columnNames[column]) : columnNames[column];
                titleRow.createCell(column).setCellValue(title);
            }
            final Object[][] dataArray = formContext == null ? null : formContext.dataArray;
            // blockSize caps the rows. For example, blockSize 100 with 250 loaded rows writes data
            // rows 1 to 100 below the title row, and a negative blockSize gives min -1, so no rows
            // are written.
            final int rows = dataArray == null ? 0 : Math.min(blockSize, dataArray.length);
            for (int row = 0; row < rows; row++) {
                final Row dataRow = dataSheet.createRow(row + 1);
                // Each row gets as many cells as it holds, whether or not that matches the number
                // of titles.
                for (int column = 0; column < dataArray[row].length; column++) {
                    setCellValue(dataRow.createCell(column), dataArray[row][column], dateFormat);
                }
            }
            final Sheet criteriaSheet = workbook.createSheet("CRITERIA");
            int rowIndex = 0;
            for (CriteriaItem criteriaItem : criteriaItems) {
                final Object[] values = criteriaItem.getValuesCopy();
                // Items with no values get no row, so rowIndex counts only the rows actually
                // written.
                if (values == null || values.length == 0) {
                    continue;
                }
                final Row criteriaRow = criteriaSheet.createRow(rowIndex++);
                final String fieldName = criteriaItem.getFieldName();
                final String title = formContext != null && formContext.tableColToNameMapping.containsKey(fieldName) ? formContext.tableColToNameMapping.get(fieldName) : fieldName;
                criteriaRow.createCell(0).setCellValue(title);
                // Column 1 holds the trimmed keyword, for example " BETWEEN " becomes "BETWEEN";
                // the values follow from column 2 onward, one per cell.
                criteriaRow.createCell(1).setCellValue(criteriaItem.getKeyWord() == null ? "" : criteriaItem.getKeyWord().trim());
                for (int i = 0; i < values.length; i++) {
                    setCellValue(criteriaRow.createCell(2 + i), values[i], dateFormat);
                }
            }
            // The file receives bytes only here, after both sheets are complete.
            workbook.write(outputStream);
        } catch (Throwable throwable) {
            LOG.error("error exporting form " + formId + " to " + exportFile, throwable);
        }
    }

    private static void setCellValue(final Cell cell, final Object value, final SimpleDateFormat dateFormat) {
        // A null value becomes an empty text cell, so the cell still exists in the row.
        if (value == null) {
            cell.setCellValue("");
        } else if (value instanceof BigDecimal) {
            cell.setCellValue(((BigDecimal) value).doubleValue());
        } else if (value instanceof Number) {
            cell.setCellValue(((Number) value).doubleValue());
        } else if (value instanceof Date) {
            cell.setCellValue(dateFormat.format((Date) value));
        } else if (value instanceof Object[]) {
            cell.setCellValue(Arrays.toString((Object[]) value));
        } else {
            cell.setCellValue(value.toString());
        }
    }
}
