/*
 * Exports every row behind a bound Swing table, not just the rows on screen, into an Excel
 * workbook through the jxl library, and then asks the desktop to open the file. Each public entry
 * point checks its query inputs and either falls back to TableExporter or builds an
 * ExportingCallableObject and hands it to a ProgressDialog2. The callable's export method writes a
 * small report header, the visible column titles and then entity rows. Rows come from one local
 * query or from repeated server fetches one page at a time. Each cell value is formatted by
 * whichever renderer type the column uses.
 */
package com.solrolin.epbtls;

import com.bririren.trans.EPB_Trans_Client4;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.core.MultipleColumnEntityInstancePostQueryEngine;
import com.solrolin.epbpqr.renderer.NumberToStringRenderer;
import com.solrolin.epbpqr.renderer.PostQueryRenderer;
import com.solrolin.epbsct.renderer.SystemConstantRenderer;
import com.solrolin.epbtls.internal.ProgressDialog2;

import java.awt.Desktop;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.NumberFormats;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingx.JXTable;

/**
 * Offers two entry points with the same flow, one for a local JPQL query and one for a paged
 * server query; both return nothing and report failures by logging and showing a message.
 */
class FullTableExporter {

    /**
     * With a query string and parameter list, every matching entity is loaded in one list and
     * written. Without either one, the plain TableExporter path is used instead and no progress
     * dialog appears.
     */
    void exportFullTableFromLocal(final JXTable table, final JTableBinding tableBinding, final Class entityClass, final ApplicationHomeVariable applicationHomeVariable, final String jpqlQueryString, final List parameterList) {
        try {
            // Falls back to TableExporter.exportTable, passing nulls for its first three arguments
            // plus the user id, app code and charset, and then returns.
            if (jpqlQueryString == null || parameterList == null) {
                new TableExporter().exportTable(null, null, null, table, applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset());
                return;
            }

            // A null path from getExoprtPath ends the export before any dialog is built or
            // anything is written.
            final File path = TableExporter.getExoprtPath(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset());
            if (path == null) {
                return;
            }

            // The callable gets the dialog itself so it can update the label and progress bar and
            // dispose the dialog when it finishes.
            final ProgressDialog2<File> progressDialog = new ProgressDialog2<File>("Export");
            progressDialog.registerCallable(
                    new ExportingCallableObject(
                    table, tableBinding, entityClass,
                    applicationHomeVariable, jpqlQueryString, parameterList,
                    path, progressDialog));
            progressDialog.setVisible(true);

            // getReturnValue is read after setVisible returns. The callable yields the export
            // path, or null if an exception reached its own catch, and only a non-null file is
            // opened.
            final File file = progressDialog.getReturnValue();
            if (file != null) {
                try {
                    // Opening the file is tried only when the platform supports the OPEN action.
                    // Any failure here is ignored, so the written workbook stays on disk either
                    // way.
                    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                        Desktop.getDesktop().open(file);
                    }
                } catch (Throwable throwable) {
                    //do nothing
                }
            }
        } catch (Throwable throwable) {
            // Any other failure is logged at the globally configured level and shown to the user
            // rather than rethrown, so callers never see an exception from this method.
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Server variant: rows are fetched page by page, either from criteria arrays passed to
     * OracleSqlAssembler or from a complete embedded SQL string that is wrapped with row bounds.
     */
    void exportFullTableFromServer(final JXTable table, final JTableBinding tableBinding, final Class entityClass, final ApplicationHomeVariable applicationHomeVariable, final String[] columnNames, final String[] operators, final Object[] columnValues, final boolean[] nullities, final String[] nvlValues, final String[] orderByColumnNames, final boolean[] orderByColumnSortings, final String completeEmbeddedSqlForOracle) {
        try {
            // The fallback runs only when the criteria triple is incomplete and no embedded SQL is
            // given. For example, a null columnNames with non-null embedded SQL still goes on to
            // the paged export.
            if ((columnNames == null || operators == null || columnValues == null) && completeEmbeddedSqlForOracle == null) {
                new TableExporter().exportTable(null, null, null, table, applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset());
                return;
            }

            final File path = TableExporter.getExoprtPath(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset());
            if (path == null) {
                return;
            }

            final ProgressDialog2<File> progressDialog = new ProgressDialog2<File>("Export");
            progressDialog.registerCallable(
                    new ExportingCallableObject(
                    table, tableBinding, entityClass,
                    applicationHomeVariable, columnNames, operators, columnValues, nullities, nvlValues, orderByColumnNames, orderByColumnSortings, completeEmbeddedSqlForOracle,
                    path, progressDialog));
            progressDialog.setVisible(true);

            final File file = progressDialog.getReturnValue();
            if (file != null) {
                try {
                    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                        Desktop.getDesktop().open(file);
                    }
                } catch (Throwable throwable) {
                    //do nothing
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Does one export on the progress dialog's behalf. Each of its two constructors fixes the
     * mode: the local one nulls every server field, and the server one nulls the query string and
     * parameter list. The same export routine then branches on the mode flag.
     */
    private static final class ExportingCallableObject implements Callable {

        /**
         * True selects one local query with no paging; false selects paged server fetches and
         * page-offset row numbers.
         */
        private final boolean exportingFromLocal;
        private final JXTable table;
        private final JTableBinding tableBinding;
        private final Class entityClass;
        private final ApplicationHomeVariable applicationHomeVariable;
        private final String queryString;
        private final List parameterList; //For local export
        private final String[] columnNames;
        private final String[] operators;
        private final Object[] columnValues; //For server export
        private final boolean[] nullities; //For server export
        private final String[] nvlValues; //For server export
        private final String[] orderByColumnNames; //For server export
        private final boolean[] orderByColumnSortings; //For server export
        private final String completeEmbeddedSqlForOracle; //For server export
        private final File path;
        private final ProgressDialog2 progressDialog2;
        /**
         * The three cell formats are built once per export in the constructor and shared by every
         * cell written.
         */
        private final WritableCellFormat headerFormat;
        private final WritableCellFormat stringCellFormat;
        private final WritableCellFormat numberCellFormat;

        /**
         * Returns the target path after export returns normally. Failures inside export are logged
         * and shown there and do not reach this catch. The finally block disposes the dialog on
         * every outcome.
         */
        @Override
        public Object call() throws Exception {
            try {
                // The bar stays indeterminate because the total row count is never known in
                // advance; progress is shown only as label text.
                progressDialog2.getProgressBar().setIndeterminate(true);
                progressDialog2.getLabel().setText("Exporting Table");
                export();
                return path;
            } catch (Throwable throwable) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return null;
            } finally {
                progressDialog2.dispose();
            }
        }

        /**
         * Writes a workbook in a fixed layout. Rows 0 to 2 hold label and value pairs for
         * reporter, time and report name, row 3 is empty, row 4 holds column titles, and data
         * starts at row 5. All jxl coordinates are zero-based as column, row.
         */
        private void export() {
            WritableWorkbook book = null;
            BufferedOutputStream bos = null;
            try {
                final WorkbookSettings workbookSettings = new WorkbookSettings();
                // The temporary file is placed in the target's own folder. The initial size is 10
                // * 1024 * 1024 = 10,485,760 bytes.
                workbookSettings.setUseTemporaryFileDuringWrite(true);
                workbookSettings.setTemporaryFileDuringWriteDirectory(path.getParentFile());
                workbookSettings.setInitialFileSize(10 * 1024 * 1024);
                workbookSettings.setArrayGrowSize(0);
                bos = new BufferedOutputStream(new FileOutputStream(path));
                book = Workbook.createWorkbook(bos, workbookSettings);

                final String appName = EpbCommonQueryUtility.getAppName(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset());
                // Strips / \ : * ? " < > | from the name used for the sheet, for example
                // "Sales/Returns" becomes "SalesReturns". A null app name gives an empty sheet
                // name.
                final String smoothedAppName = appName == null ? "" : appName.replace("/", "").replace("\\", "").replace(":", "").replace("*", "").replace("?", "").replace("\"", "").replace("<", "").replace(">", "").replace("|", "");
                WritableSheet sheet = book.createSheet(smoothedAppName, 0);
                final String reportHeader1 = "Reporter";
                final String reportHeaderValue1 = EpbCommonQueryUtility.getUserName(applicationHomeVariable.getHomeUserId());
                writeHeader(sheet, 0, 0, reportHeader1);
                writeStringCell(sheet, 1, 0, reportHeaderValue1);
                final String reportHeader2 = "Report Time";
                // SimpleDateFormat with no pattern formats the time in the default locale's short
                // style, so the text of this cell varies by machine.
                final String reportHeaderValue2 = new SimpleDateFormat().format(new Date());
                writeHeader(sheet, 0, 1, reportHeader2);
                writeStringCell(sheet, 1, 1, reportHeaderValue2);
                final String reportHeader3 = "Report Name";
                writeHeader(sheet, 0, 2, reportHeader3);
                // The cell holds the unstripped app name, which can differ from the sheet name or
                // be null.
                writeStringCell(sheet, 1, 2, appName);
                // getColumns(false) returns only the visible columns in view order, so spreadsheet
                // column j matches on-screen column j.
                final List<TableColumn> tableColumns = table.getColumns(false);
                // Only columns with an explicit renderer get an entry; the others fall through to
                // the plain toString branch when cells are written.
                final Map<Integer, TableCellRenderer> viewIndexToRendererMapping = new HashMap<Integer, TableCellRenderer>();
                for (int i = 0; i < tableColumns.size(); i++) {
                    final int viewIndex = i;
                    TableColumn tableColumn = tableColumns.get(viewIndex);
                    final String headerValue = tableColumn.getHeaderValue().toString();
                    writeHeader(sheet, viewIndex, 4, headerValue);
                    final TableCellRenderer renderer = tableColumn.getCellRenderer();
                    if (renderer != null) {
                        viewIndexToRendererMapping.put(viewIndex, renderer);
                    }
                }

                // Maps each visible column's view index to the entity property it is bound to. The
                // loop walks bindings in model order, and convertColumnIndexToView gives -1 for a
                // hidden column, so hidden columns are skipped.
                final Map<Integer, String> viewIndexToFieldNameMapping = new HashMap<Integer, String>();
                final List<JTableBinding.ColumnBinding> columnBindings = tableBinding.getColumnBindings();
                for (int i = 0; i < columnBindings.size(); i++) {
                    final int modelIndex = i;
                    final int viewIndex = table.convertColumnIndexToView(modelIndex);
                    if (viewIndex >= 0) {
                        final JTableBinding.ColumnBinding columnBinding = columnBindings.get(i);
                        // The field name is the text between the first '{' and the first '}' of
                        // the source property string; a string containing "${qty}" yields qty. A
                        // binding without braces gets no entry, and its column is written as blank
                        // cells.
                        final String sourcePropertyString = columnBinding.getSourceProperty().toString();
                        final int sIndex = sourcePropertyString.indexOf('{');
                        final int eIndex = sourcePropertyString.indexOf('}');
                        if (sIndex >= 0 && eIndex >= 0) {
                            final String fieldName = sourcePropertyString.substring(sIndex + 1, eIndex);
                            viewIndexToFieldNameMapping.put(viewIndex, fieldName);
                        }
                    }
                }

                // Page numbers start at 0 and are advanced only in server mode.
                int pageIndex = 0;
                List resultList;
                if (exportingFromLocal) {
                    // The local query returns every matching entity at once, so this single list
                    // is the whole export.
                    resultList = EpbApplicationUtility.getEntityBeanResultList(entityClass, queryString, parameterList);
                } else {
                    String sqlForOracle;
                    if (completeEmbeddedSqlForOracle == null) {
                        sqlForOracle = new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, nullities, nvlValues, orderByColumnNames, orderByColumnSortings, pageIndex);
                    } else {
                        // With a page size of 500, page 0 selects R from 1 to 500 and page 1
                        // selects 501 to 1000. The embedded SQL must therefore expose a column
                        // named R holding 1-based row positions.
                        final int lowerBound = (pageIndex * EpbSharedObjects.getMaxLineNumberForPage()) + 1;
                        final int upperBound = (pageIndex + 1) * EpbSharedObjects.getMaxLineNumberForPage();
                        sqlForOracle = "SELECT * FROM (" + completeEmbeddedSqlForOracle + ") WHERE R >= " + lowerBound + " AND R <= " + upperBound;
                        System.out.println("Complete Embedded Sql For Oracle: \n" + sqlForOracle);
                    }
                    // The page is fetched through the transfer WSDL and each row is turned into an
                    // instance of entityClass, so later property reads work the same as in local
                    // mode.
                    OracleCachedRowSet oracleCachedRowSet = new EPB_Trans_Client4().fGet_Recordset(EpbSharedObjects.getTransferWsdl(), sqlForOracle);
                    resultList = new RowSetToEntitiesConverter().makeEntitiesFromRowSet(oracleCachedRowSet, entityClass);
                }

                // A null or empty list ends the loop. In server mode a last short page still
                // causes one more fetch, and that fetch is the one that comes back empty.
                while (resultList != null && resultList.size() != 0) {
                    if (exportingFromLocal) {
                        progressDialog2.getLabel().setText("Exporting: 1 To " + resultList.size());
                    } else {
                        // The label shows the full bounds of the current page even when the page
                        // holds fewer rows.
                        progressDialog2.getLabel().setText("Exporting: " + ((pageIndex * EpbSharedObjects.getMaxLineNumberForPage()) + 1) + " To " + ((pageIndex + 1) * EpbSharedObjects.getMaxLineNumberForPage()));
                    }

                    for (int i = 0; i < resultList.size(); i++) {
                        final Object entityInstance = resultList.get(i);
                        final int row;
                        if (exportingFromLocal) {
                            row = 5 + i;
                        } else {
                            // The page offset keeps rows contiguous across pages. With a page size
                            // of 500, the first entity of page 1 goes to row 5 + 500 + 0 = 505.
                            row = 5 + (pageIndex * EpbSharedObjects.getMaxLineNumberForPage()) + i;
                        }
                        for (int j = 0; j < tableColumns.size(); j++) {
                            final int columnViewIndex = j;
                            // Every visible column gets a cell in every row, blank when no field
                            // is bound, so bordered cells form a full grid.
                            final String fieldName = viewIndexToFieldNameMapping.get(new Integer(columnViewIndex));
                            if (fieldName == null) {
                                writeStringCell(sheet, columnViewIndex, row, "");
                            } else {
                                // Reads the bound property's value from the entity; a null or
                                // zero-length text value is written as a blank string cell.
                                final Object objectValue = EpbBeansUtility.parse(entityInstance, fieldName, false, true);
                                if (objectValue == null || objectValue.toString().length() == 0) {
                                    writeStringCell(sheet, columnViewIndex, row, "");
                                } else {
                                    final TableCellRenderer renderer = viewIndexToRendererMapping.get(new Integer(columnViewIndex));
                                    if (renderer == null) {
                                        // Line breaks are flattened to spaces. "\r\n" is replaced
                                        // first so a CRLF pair becomes one space, not two.
                                        final String stringValue = objectValue.toString().replace("\r\n", " ").replace("\r", " ").replace("\n", " ");
                                        writeStringCell(sheet, columnViewIndex, row, stringValue);
                                    } else if (renderer instanceof NumberToStringRenderer) {
                                        // The renderer's own DecimalFormat produces the text, and
                                        // writeNumberCell turns it back into a number. For example
                                        // "1,234.50" is stored as 1234.5.
                                        final String stringValue = ((NumberToStringRenderer) renderer).getDecimalFormat().format(objectValue);
                                        writeNumberCell(sheet, columnViewIndex, row, stringValue);
                                    } else if (renderer instanceof SystemConstantRenderer) {
                                        // The stored value's text is looked up in the renderer's
                                        // value-to-name mapping. The mapped name is written, or
                                        // null when the value has no entry.
                                        final String stringValue = (String) ((SystemConstantRenderer) renderer).getValueToValueNameMapping().get(objectValue.toString());
                                        writeStringCell(sheet, columnViewIndex, row, stringValue);
                                    } else if (renderer instanceof DateRenderer) {
                                        // Date values are written as yyyy-MM-dd text, for example
                                        // 2024-03-05, and any other type uses toString.
                                        final String stringValue = objectValue == null ? "" : objectValue instanceof Date ? new SimpleDateFormat("yyyy-MM-dd").format(objectValue) : objectValue.toString();
                                        writeStringCell(sheet, columnViewIndex, row, stringValue);
                                    } else if (renderer instanceof PostQueryRenderer) {
                                        ((PostQueryRenderer) renderer).refreshAdditionalWhereClauseColumnPairs();
                                        // The renderer's additional where-clause pairs are
                                        // refreshed before each cell's lookup, and the engine's
                                        // converted value for the stored text is written.
                                        final String stringValue = ((PostQueryRenderer) renderer).getPostQueryEngine().loadConvertedValue(objectValue.toString());
                                        writeStringCell(sheet, columnViewIndex, row, stringValue);
                                    } else if (renderer instanceof MultipleColumnEntityInstancePostQueryEngine) {
                                        // This engine works with model indexes, so the view index
                                        // is converted back before the whole entity, the value and
                                        // the index are passed in.
                                        final int columnModelIndex = table.convertColumnIndexToModel(columnViewIndex);
                                        final String stringValue = ((MultipleColumnEntityInstancePostQueryEngine) renderer).loadPostQueryResult(entityInstance, objectValue, columnModelIndex);
                                        writeStringCell(sheet, columnViewIndex, row, stringValue);
                                    } else {
                                        // Any other renderer type is written as flattened toString
                                        // text, like a column with no renderer.
                                        final String stringValue = objectValue.toString().replace("\r\n", " ").replace("\r", " ").replace("\n", " ");
                                        writeStringCell(sheet, columnViewIndex, row, stringValue);
                                    }
                                }
                            }
                        }
                    }

                    //Prepare for the next round of looping
                    if (!exportingFromLocal) {
                        // Moves to the next page and rebuilds the query exactly as for the first
                        // fetch, so both SQL forms page the same way.
                        pageIndex++;

                        String sqlForOracle;
                        if (completeEmbeddedSqlForOracle == null) {
                            sqlForOracle = new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, nullities, nvlValues, orderByColumnNames, orderByColumnSortings, pageIndex);
                        } else {
                            final int lowerBound = (pageIndex * EpbSharedObjects.getMaxLineNumberForPage()) + 1;
                            final int upperBound = (pageIndex + 1) * EpbSharedObjects.getMaxLineNumberForPage();
                            sqlForOracle = "SELECT * FROM (" + completeEmbeddedSqlForOracle + ") WHERE R >= " + lowerBound + " AND R <= " + upperBound;
                            System.out.println("Complete Embedded Sql For Oracle: \n" + sqlForOracle);
                        }

                        OracleCachedRowSet oracleCachedRowSet = new EPB_Trans_Client4().fGet_Recordset(EpbSharedObjects.getTransferWsdl(), sqlForOracle);
                        resultList = new RowSetToEntitiesConverter().makeEntitiesFromRowSet(oracleCachedRowSet, entityClass);
                    } else {
                        // local export holds the whole result in one list
                        break;
                    }
                }
                // The workbook is written only once after all pages, so the sheet for the whole
                // result stays open until this point.
                book.write();
            } catch (Throwable throwable) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                // Closing runs even after a failure. The workbook is closed before the buffered
                // stream it writes to, and an error while closing is logged and shown, not
                // rethrown.
                try {
                    if (book != null) {
                        book.close();
                    }
                    if (bos != null) {
                        bos.close();
                    }
                } catch (Throwable throwable) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
            }
        }

        /**
         * Each cell write catches its own errors, so one bad cell is reported and the loop goes on
         * to the next.
         */
        private void writeHeader(WritableSheet sheet, int col, int row, String value) {
            try {
                final Label label = new Label(col, row, value, headerFormat);
                sheet.addCell(label);
            } catch (Throwable throwable) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        private void writeStringCell(WritableSheet sheet, int col, int row, String value) {
            try {
                // The string goes into a Label, so every value written here is stored as text in
                // the sheet, never as a number or date.
                final Label label = new Label(col, row, value, stringCellFormat);
                sheet.addCell(label);
            } catch (Throwable throwable) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * Commas are removed before parsing. Text that still cannot be parsed, or a null value, is
         * stored as 0, so the cell is always numeric.
         */
        private void writeNumberCell(WritableSheet sheet, int col, int row, String value) {
            try {
                double doubleValue;
                try {
                    final String smoothedValue = value.replace(",", "");
                    doubleValue = Double.parseDouble(smoothedValue);
                } catch (Throwable throwable) {
                    doubleValue = 0d;
                }

                // The number cell uses the default number format with the same font and border as
                // string cells.
                jxl.write.Number number = new jxl.write.Number(col, row, doubleValue, numberCellFormat);
                sheet.addCell(number);
            } catch (Throwable throwable) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * Local-mode constructor. It builds Arial 8 formats, bold on an ice-blue background for
         * headers and plain for values, all with thin black borders.
         */
        private ExportingCallableObject(final JXTable table, final JTableBinding tableBinding, final Class entityClass, final ApplicationHomeVariable applicationHomeVariable, final String jpqlQueryString, final List parameterList, final File path, final ProgressDialog2 progressDialog2) {
            this.exportingFromLocal = true;
            this.table = table;
            this.tableBinding = tableBinding;
            this.entityClass = entityClass;
            this.applicationHomeVariable = applicationHomeVariable;
            this.queryString = jpqlQueryString;
            this.parameterList = parameterList;
            this.columnNames = null;
            this.operators = null;
            this.columnValues = null;
            this.nullities = null;
            this.nvlValues = null;
            this.orderByColumnNames = null;
            this.orderByColumnSortings = null;
            this.completeEmbeddedSqlForOracle = null;
            this.path = path;
            this.progressDialog2 = progressDialog2;
            headerFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD, false));
            stringCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.NO_BOLD, false));
            numberCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.NO_BOLD, false), NumberFormats.DEFAULT);
            // Setting a background or border can throw. If it does, the failure is shown and the
            // formats stay partly styled, but the export still runs.
            try {
                headerFormat.setBackground(Colour.ICE_BLUE);
                headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
                stringCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
                numberCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
            } catch (Throwable throwable) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * Server-mode constructor. It keeps the criteria arrays and embedded SQL as given, clears
         * the local query fields, and builds the same three formats as the local constructor.
         */
        private ExportingCallableObject(final JXTable table, final JTableBinding tableBinding, final Class entityClass, final ApplicationHomeVariable applicationHomeVariable, final String[] columnNames, final String[] operators, final Object[] columnValues, final boolean[] nullities, final String[] nvlValues, final String[] orderByColumnNames, final boolean[] orderByColumnSortings, final String completeEmbeddedSqlForOracle, final File path, final ProgressDialog2 progressDialog2) {
            this.exportingFromLocal = false;
            this.table = table;
            this.tableBinding = tableBinding;
            this.entityClass = entityClass;
            this.applicationHomeVariable = applicationHomeVariable;
            this.queryString = null;
            this.parameterList = null;
            this.columnNames = columnNames;
            this.operators = operators;
            this.columnValues = columnValues;
            this.nullities = nullities;
            this.nvlValues = nvlValues;
            this.orderByColumnNames = orderByColumnNames;
            this.orderByColumnSortings = orderByColumnSortings;
            this.completeEmbeddedSqlForOracle = completeEmbeddedSqlForOracle;
            this.path = path;
            this.progressDialog2 = progressDialog2;
            headerFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD, false));
            stringCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.NO_BOLD, false));
            numberCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.NO_BOLD, false), NumberFormats.DEFAULT);
            try {
                headerFormat.setBackground(Colour.ICE_BLUE);
                headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
                stringCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
                numberCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
            } catch (Throwable throwable) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
}
