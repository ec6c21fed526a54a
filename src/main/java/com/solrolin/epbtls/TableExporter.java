/*
 * Exports a table to a spreadsheet file chosen by the user. The save dialog's last chosen path is
 * kept in a static field shared by all calls. exportTable first asks getExoprtPath for a file and
 * stops if none is chosen. It then either exports the table as shown, or first fills the entity
 * list with the full rerun query result and restores the list afterwards.
 */
package com.solrolin.epbtls;

import com.bririren.mohelper.MoHelper;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.swingx.JXTable;

class TableExporter {

    void exportTable(String cachedQueryString, List cachedParameterList, List entityInstanceList, final JTable table, final String userId, final String appCode, final String charset) {
        try {
            //get export path
            File path = getExoprtPath(appCode, charset);
            // A null path means the dialog was cancelled or failed, and nothing is exported.
            if (path == null) {
                return;
            }
            //get app name
            String appName = EpbCommonQueryUtility.getAppName(appCode, charset);
            //get date string
            Date now = new Date(System.currentTimeMillis());
            //invoke MoHelper
            MoHelper moHelper = new MoHelper(userId, now.toString(), appName);
            moHelper.setMoSaveDir(path.getAbsolutePath());
            // If any of the three cached arguments is null, the table is exported as displayed.
            // Otherwise the query is rerun, and the list is swapped for the full result only when
            // that result holds more rows than the list does now.
            if (cachedQueryString == null || cachedParameterList == null || entityInstanceList == null) {
                //simply export
                moHelper.moExport(table);
            } else {
                //export all
                List data = EpbApplicationUtility.getEntityBeanResultList(entityInstanceList.get(0).getClass(), cachedQueryString, cachedParameterList);
                if (data == null || data.size() <= entityInstanceList.size()) {
                    //simply export
                    moHelper.moExport(table);
                } else {
                    //export all
                    List backupList = new ArrayList(entityInstanceList);
                    try {
                        // The table is cast to JXTable to reset its sort before the data is added.
                        // If the table is any other kind, the ClassCastException lands in the
                        // inner catch and the list is still restored.
                        entityInstanceList.clear();
                        ((JXTable) table).resetSortOrder();
                        entityInstanceList.addAll(data);
                        //then export
                        moHelper.moExport(table);
                    } catch (Throwable throwable) {
                        Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    } finally {
                        entityInstanceList.clear();
                        entityInstanceList.addAll(backupList);
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Holds the absolute path of the last chosen export file for the whole JVM. It is null until
     * the first successful choice, or after it is found to no longer exist.
     */
    private static String LATEST_PATH_FOR_EXPORTING_TABLE = null;

    static File getExoprtPath(String appCode, String charset) {
        try {
            // A remembered path whose file no longer exists is dropped, so the chooser does not
            // start from it.
            if (LATEST_PATH_FOR_EXPORTING_TABLE != null && (!new File(LATEST_PATH_FOR_EXPORTING_TABLE).exists())) {
                //invalidate cache path if it is invalid
                LATEST_PATH_FOR_EXPORTING_TABLE = null;
            }
            String appName = EpbCommonQueryUtility.getAppName(appCode, charset);
            // The characters \ / : * ? " < > | are removed so the application name can serve as
            // the suggested file name. For example, "A/B:C" gives "ABC.xls". A null name suggests
            // just ".xls".
            String smoothedAppName = appName == null ? "" : appName.replace("/", "").replace("\\", "").replace(":", "").replace("*", "").replace("?", "").replace("\"", "").replace("<", "").replace(">", "").replace("|", "");
            JFileChooser fileChooser;
            try {
                // If building the chooser on the remembered path throws, the chooser starts at the
                // application launch path instead.
                fileChooser = new JFileChooser(LATEST_PATH_FOR_EXPORTING_TABLE);
            } catch (Throwable variableThrowable) {
                fileChooser = new JFileChooser(EpbSharedObjects.getApplicationLaunchPath());
            }
            fileChooser.setSelectedFile(new File(smoothedAppName + ".xls"));
            fileChooser.setFileHidingEnabled(false);
            fileChooser.setDragEnabled(false);
            fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(false);
            fileChooser.setFileFilter(new FileNameExtensionFilter("Microsoft Office Excel Workbook (*.xls)", "xls"));
            int userSelection = fileChooser.showSaveDialog(null);
            if ((userSelection == JFileChooser.CANCEL_OPTION) || fileChooser.getSelectedFile() == null) {
                //cancelled by user
                return null;
            }
            File file = fileChooser.getSelectedFile();
            // Only the name's ending is checked, ignoring case: "report" becomes "report.xls",
            // while "report.XLS" is kept.
            if (file.getName() != null && (!file.getName().toLowerCase().endsWith(".xls"))) {
                //reconstruct file object
                file = new File(file.getAbsolutePath() + ".xls");
            }
            //cache path if necessary
            LATEST_PATH_FOR_EXPORTING_TABLE = file.getAbsolutePath();
            return file;
        } catch (Throwable throwable) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
}
