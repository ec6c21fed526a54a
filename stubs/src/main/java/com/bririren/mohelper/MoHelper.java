// Stand-in for the Windows-only Microsoft Office helper (COM automation of Excel) that exports a
// table into a workbook and opens it in Excel. Off Windows the workbook is written with jxl and
// handed to the desktop's spreadsheet program.
package com.bririren.mohelper;

import java.awt.Desktop;
import java.io.File;

import javax.swing.JTable;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Exports the visible columns and rows of a table, as shown, into an .xls file at the save path.
 */
public class MoHelper {

    private static final Log LOG = LogFactory.getLog(MoHelper.class);

    private final String userId;
    private final String dateString;
    private final String appName;
    private String moTitle;
    private String moSaveDir;

    public MoHelper() {
        this(null, null, null);
    }

    public MoHelper(String userId, String dateString, String appName) {
        this.userId = userId;
        this.dateString = dateString;
        this.appName = appName;
    }

    public void setMoTitle(String moTitle) {
        this.moTitle = moTitle;
    }

    /**
     * The file the workbook is written to.
     */
    public void setMoSaveDir(String moSaveDir) {
        this.moSaveDir = moSaveDir;
    }

    /**
     * Writes a heading line (title or application, user and date), the column names and the rows,
     * then opens the file.
     */
    public void moExport(JTable table) {
        File file = export(table, true);
        if (file != null) {
            open(file);
        }
    }

    /**
     * Writes the rows only and leaves the file closed.
     */
    public void moExportNoHeaderNoOpen(JTable table) {
        export(table, false);
    }

    private File export(JTable table, boolean withHeader) {
        if (table == null || moSaveDir == null || moSaveDir.trim().length() == 0) {
            LOG.info("nothing to export or no file to export to");
            return null;
        }
        WritableWorkbook workbook = null;
        try {
            File file = new File(moSaveDir);
            workbook = Workbook.createWorkbook(file);
            WritableSheet sheet = workbook.createSheet(moTitle == null || moTitle.trim().length() == 0 ? "Sheet1" : moTitle, 0);
            int row = 0;
            if (withHeader) {
                StringBuilder heading = new StringBuilder();
                for (String part : new String[]{moTitle, appName, userId, dateString}) {
                    if (part != null && part.trim().length() != 0) {
                        heading.append(heading.length() == 0 ? "" : "  ").append(part);
                    }
                }
                if (heading.length() != 0) {
                    sheet.addCell(new Label(0, row++, heading.toString()));
                }
                for (int column = 0; column < table.getColumnCount(); column++) {
                    sheet.addCell(new Label(column, row, table.getColumnName(column)));
                }
                row++;
            }
            for (int viewRow = 0; viewRow < table.getRowCount(); viewRow++) {
                for (int column = 0; column < table.getColumnCount(); column++) {
                    Object value = table.getValueAt(viewRow, column);
                    sheet.addCell(new Label(column, row, value == null ? "" : value.toString()));
                }
                row++;
            }
            workbook.write();
            return file;
        } catch (Throwable throwable) {
            LOG.error("error exporting table", throwable);
            return null;
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Throwable throwable) {
                    LOG.error("error closing workbook", throwable);
                }
            }
        }
    }

    private void open(File file) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(file);
            }
        } catch (Throwable throwable) {
            LOG.error("error opening " + file, throwable);
        }
    }
}
