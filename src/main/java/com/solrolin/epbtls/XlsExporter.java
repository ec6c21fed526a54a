/*
 * Writes comma-separated text lines into a one-sheet Excel workbook through JExcelApi, one row per
 * line and one text cell per field, all in a thin-bordered 8-point Arial format. The sheet is
 * named after the application name looked up from the ApplicationHome's code and charset. Every
 * failure is logged, not thrown, so a caller cannot tell whether the file was fully written.
 */
package com.solrolin.epbtls;

import com.bririren.framework.ApplicationHome;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XlsExporter {

    public static void exportXlsFromStringList(ApplicationHome applicationHome, File xlsFile, List<String> csvList) {
        WritableWorkbook excelWorkbook = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // A null file or an empty list returns before any stream is opened, so no file is
            // created or truncated. A null list throws here and is only logged.
            if (xlsFile == null) {
                return;
            }
            if (csvList.isEmpty()) {
                return;
            }
            WritableCellFormat titleCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.NO_BOLD, false));
            try {
                // If the border cannot be set, the export goes on with an unbordered format.
                titleCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
            } catch (Throwable th) {
                LOG.error(th);
            }
            WorkbookSettings workbookSettings = new WorkbookSettings();
            // Builds the workbook data in a temporary file rather than in memory, which matters
            // for large lists.
            workbookSettings.setUseTemporaryFileDuringWrite(true);
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(xlsFile));
            excelWorkbook = Workbook.createWorkbook(bufferedOutputStream, workbookSettings);
            String sheetName = EpbCommonQueryUtility.getAppName(applicationHome.getAppCode(), applicationHome.getCharset());
            // Removes the characters Excel forbids in sheet names, so "Sales/Report" becomes
            // "SalesReport". A null name becomes an empty string.
            sheetName = (sheetName == null) ? "" : sheetName.replace("/", "").replace("\\", "").replace(":", "").replace("*", "").replace("?", "").replace("\"", "").replace("<", "").replace(">", "").replace("|", "");
            WritableSheet excelSheet = excelWorkbook.createSheet(sheetName, 0);
            int rowNum = 0;
            for (String csvLine : csvList) {
                // Limit -1 keeps trailing empty fields, so "a,b," gives three cells with the last
                // one blank. Quotes are not handled, so a comma inside a field starts a new cell.
                String[] splittedList = csvLine.split(",", -1);
                for (int columnCounter = 0; columnCounter < splittedList.length; columnCounter++) {
                    // Every cell is a text label, so "01256" keeps its leading zero.
                    Label tLabel = new Label(columnCounter, rowNum, splittedList[columnCounter], titleCellFormat);
                    excelSheet.addCell(tLabel);
                }
                rowNum++;
            }
            excelWorkbook.write();
        } catch (Throwable th) {
            LOG.error("Failed to exportXlsFromStringList", th);
        } finally {
            try {
                // The workbook is closed before the stream it writes into, so its output is
                // finished before the file is closed.
                if (excelWorkbook != null) {
                    excelWorkbook.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            } catch (Throwable th) {
                LOG.error("Failed to exportXlsFromStringList", th);
            }
        }
    }
    private static final Log LOG = LogFactory.getLog(XlsExporter.class);
    
    /**
     * Runs a sample export of one header line and two data lines.
     */
    public static void main(String args[]){
        try{
            File xlsFile = new File("D:\\text.xls");
            if(!xlsFile.exists()) xlsFile.createNewFile();
            ApplicationHome applicationHome = new ApplicationHome("SON", "eng", "03", "04", "Amdin");
            
            List<String> csvList = new ArrayList<String>();
            csvList.add("appCode,key,value");
            csvList.add("SON,01256,1000");
            csvList.add("SON,01257,1500");
                    
            exportXlsFromStringList(applicationHome, xlsFile, csvList);
        }
        catch (Throwable th){
            LOG.error("Failed to do", th);
        }
    }
}
