/*
 * Lets the user export a pivot table shown in a JTable to an .xls file, with the writing done on a
 * background thread. An option dialog collects the export settings, a save dialog picks the target
 * file, and a PivotTableExportingThread is then started with both. Each started thread is
 * registered with the single static instance, both as a listener and in its thread list. When a
 * thread reports back, that instance drops it from the list and either reports the cancellation or
 * offers to open the finished file. Two condition collectors can be merged, so the backup's
 * conditions fill in columns the main collector lacks.
 */
package com.solrolin.epbpvt.utl;

import com.bririren.framework.Formatting;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.util.EpbTableExporter;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbpvt.ui.ExportOptionDialog;
import com.solrolin.epbtls.internal.WhereClauseCollector;

import java.awt.Desktop;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PivotTableExporter implements PivotTableExportingThreadListener {

    private static final Log LOG = LogFactory.getLog(PivotTableExporter.class);
    /**
     * Holds threads that have been started but have not yet reported back; an entry is removed
     * when its own event arrives.
     */
    private final List<PivotTableExportingThread> exportingThreads = new ArrayList<PivotTableExportingThread>();
    // the user is asked only once whether exported files should be opened
    private int askExportTime = 0;
    /**
     * The answer from the first prompt, reused for every later finished export handled by this
     * instance.
     */
    private boolean doExport = false;

    @Override
    public void exportingThreadEventReceived(PivotTableExportingThreadEvent exportingThreadEvent) {
        try {
            // Events whose source is not an exporting thread are ignored entirely.
            if (exportingThreadEvent != null && exportingThreadEvent.getSource() instanceof PivotTableExportingThread) {
                PivotTableExportingThread exportingThread = (PivotTableExportingThread) exportingThreadEvent.getSource();
                // Identity comparison, not equals, picks out the exact thread that fired, and the
                // break stops after the first match.
                for (Iterator iterator = exportingThreads.iterator(); iterator.hasNext();) {
                    PivotTableExportingThread thread = (PivotTableExportingThread) iterator.next();
                    if (exportingThread == thread) {
                        iterator.remove();
                        break;
                    }
                }

                // Cancellation is checked first, so a thread reporting both canceled and finished
                // shows only the cancel message.
                if (exportingThread.isCanceled()) {
                    JOptionPane.showMessageDialog(
                            EpbSharedObjects.getShellFrame(), "Exporting Canceled", "Exporting Canceled", JOptionPane.INFORMATION_MESSAGE);
                } else if (exportingThread.isFinished() && exportingThread.getPath() != null) {
                    // The user is asked only while the counter is zero. For example, if three
                    // exports finish, the first shows the question and the next two open or skip
                    // silently according to that answer.
                    if (askExportTime == 0) {
                        int decision = JOptionPane.showConfirmDialog(
                                EpbSharedObjects.getShellFrame(), "Exporting Finished. Would you like to open the exported file?", "File Exported", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
                        askExportTime++;
                        if (JOptionPane.YES_OPTION == decision) {
                            doExport = true;
                        } else {
                            doExport = false;
                        }
                    }

                    if (doExport) {
                        try {
                            // Opening is attempted only where the platform supports the OPEN
                            // action. Errors from opening are printed here and never reach the
                            // outer handler.
                            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                                Desktop.getDesktop().open(exportingThread.getPath());
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
            }
        }
        catch (Throwable throwable) {
            // Any other failure is logged at the global level and shown to the user instead of
            // being thrown back to the thread that fired the event.
            Logger.getLogger(
                    this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Exports with no filter conditions written to the file.
     */
    public void exportPivotTable(JTable table, ApplicationHomeVariable applicationHomeVariable) {
        exportPivotTable(table, applicationHomeVariable, (WhereClauseCollector) null);
    }

    /**
     * Exports with the conditions of both collectors: every condition of the first, then those of
     * the second (backup) collector on columns not already held.
     */
    public void exportPivotTable(JTable table, ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, WhereClauseCollector backupWhereClauseCollector) {
        exportPivotTable(table, applicationHomeVariable, combineWhereClauseCollectors(whereClauseCollector, backupWhereClauseCollector));
    }

    /**
     * Joins two collectors into one; a null collector adds nothing, and null comes back only when
     * both are null. A condition of the second collector is left out when the first already holds
     * a condition on the same column name.
     */
    static WhereClauseCollector combineWhereClauseCollectors(WhereClauseCollector first, WhereClauseCollector second) {
        // If either side is null, the other collector is returned as is, without building a new
        // one.
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        final List<String> names = new ArrayList<String>();
        final List<String> displays = new ArrayList<String>();
        final List<String> operators = new ArrayList<String>();
        final List<Object> values = new ArrayList<Object>();
        // The first collector is read before the second, so its conditions win when both hold the
        // same column name.
        for (WhereClauseCollector collector : new WhereClauseCollector[]{first, second}) {
            String[] collectorNames = collector.getWhereClauseColumnNames();
            String[] collectorDisplays = collector.getWhereClauseColumnDisplays();
            String[] collectorOperators = collector.getWhereClauseColumnOperators();
            Object[] collectorValues = collector.getWhereClauseColumnValues();
            // A collector with no names contributes nothing, even if it has displays or values.
            if (collectorNames == null) {
                continue;
            }
            final boolean fromSecond = collector == second;
            for (int i = 0; i < collectorNames.length; i++) {
                // For example, if the first holds A and B and the second holds B and C, the result
                // is A, B, C, with B's display, operator and value taken from the first. A name
                // repeated within the second is also dropped after its first copy, while null
                // names are always kept.
                if (fromSecond && collectorNames[i] != null && names.contains(collectorNames[i])) {
                    continue;
                }
                names.add(collectorNames[i]);
                // The four lists stay index-aligned. A missing or short array yields the column
                // name as the display and null as the operator or value.
                displays.add(collectorDisplays != null && i < collectorDisplays.length ? collectorDisplays[i] : collectorNames[i]);
                operators.add(collectorOperators != null && i < collectorOperators.length ? collectorOperators[i] : null);
                values.add(collectorValues != null && i < collectorValues.length ? collectorValues[i] : null);
            }
        }
        // The returned collector reads the captured lists and builds a new array on each call.
        return new WhereClauseCollector() {

            @Override
            public String[] getWhereClauseColumnNames() {
                return names.toArray(new String[0]);
            }

            @Override
            public String[] getWhereClauseColumnDisplays() {
                return displays.toArray(new String[0]);
            }

            @Override
            public String[] getWhereClauseColumnOperators() {
                return operators.toArray(new String[0]);
            }

            @Override
            public Object[] getWhereClauseColumnValues() {
                return values.toArray();
            }
        };
    }

    public void exportPivotTable(JTable table, ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector) {
        try {

            // The cast requires the table model to be a PivotTableModel; its pivot mode is handed
            // to the option dialog.
            ExportOptionDialog exportOptionDialog = new ExportOptionDialog(applicationHomeVariable, ((PivotTableModel) table.getModel()).isPivotMode());
            exportOptionDialog.setLocationRelativeTo(null);
            exportOptionDialog.setVisible(true);
            // Cancelling here, or cancelling the file choice below, ends the export before any
            // thread is created.
            if (exportOptionDialog.isCancelled()) {
                return;
            }
            final boolean includeSubtals = exportOptionDialog.includeSubtals();
            final boolean fillEmptyHeaderCells = exportOptionDialog.fillEmptyHeaderCells();
            final boolean insertImages = exportOptionDialog.insertImages();
            final int nullAndZeroPreference = exportOptionDialog.getNullAndZeroPreference();
            final boolean displayDuplicateValues = exportOptionDialog.displayDuplicateValues();
            final boolean includeConditions = exportOptionDialog.includeConditions();
            final String appName = EpbCommonQueryUtility.getAppName(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset());
            // The current time becomes part of the suggested file name.
            final String timestamp = Formatting.getTimestampFormatInstance().format(new Date());
            final File exportFile = getExportPath(appName, applicationHomeVariable.getHomeCharset(), timestamp);
            if (exportFile == null) {
                return;
            }

            LOG.info("exportFile:" + exportFile.getName());
            PivotTableExportingThread exportingThread = new PivotTableExportingThread(exportFile, table, applicationHomeVariable, whereClauseCollector, includeSubtals, fillEmptyHeaderCells, insertImages, nullAndZeroPreference, displayDuplicateValues, includeConditions);
            // The thread is registered with the shared static instance rather than this object.
            // Completion events, the thread list and the ask-once answer therefore all live on
            // that one instance for exports started here.
            exportingThread.addExportingThreadListener(instance);
            instance.exportingThreads.add(exportingThread);
            // The write runs off the calling thread, and this method returns right after start.
            exportingThread.start();
        } catch (Throwable throwable) {
            Logger.getLogger(EpbTableExporter.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private File getExportPath(String appName, String charset, String time) {
        try {
            // A remembered path that no longer exists is forgotten, so the chooser falls back to
            // its default directory.
            if (LATEST_PATH_FOR_EXPORTING_TABLE != null && (new File(LATEST_PATH_FOR_EXPORTING_TABLE).exists() == false)) {
                LATEST_PATH_FOR_EXPORTING_TABLE = null;

            }
            // strip characters that are not allowed in file names
            if (appName == null || appName.length() == 0) {
                appName = "Book1";
            } else {
                // For example, a name A/B:C becomes ABC; the same nine characters are stripped
                // from the timestamp below.
                appName = appName.replaceAll("/", "");
                appName = appName.replaceAll("\\\\", "");
                appName = appName.replaceAll(":", "");
                appName = appName.replaceAll("\\*", "");
                appName = appName.replaceAll("\\?", "");
                appName = appName.replaceAll("\"", "");
                appName = appName.replaceAll("<", "");
                appName = appName.replaceAll(">", "");
                appName = appName.replaceAll("\\|", "");
            }

            time = time.replaceAll("/", "");
            time = time.replaceAll("\\\\", "");
            time = time.replaceAll(":", "");
            time = time.replaceAll("\\*", "");
            time = time.replaceAll("\\?", "");
            time = time.replaceAll("\"", "");
            time = time.replaceAll("<", "");
            time = time.replaceAll(">", "");
            time = time.replaceAll("\\|", "");
            // The suggested file name has the form name (timestamp).xls.
            appName = appName + " (" + time + ").xls";

            JFileChooser fileChooser;
            try {
                // The chooser starts from the last accepted export path; if it cannot be built
                // there, it is built again from the application launch path.
                fileChooser = new JFileChooser(LATEST_PATH_FOR_EXPORTING_TABLE);
            } catch (Throwable throwable) {
                LOG.debug("error JFileChooser", throwable);
                System.out.println("**F5.1:" + EpbSharedObjects.getApplicationLaunchPath());

                fileChooser = new JFileChooser(EpbSharedObjects.getApplicationLaunchPath());
            }

            fileChooser.setSelectedFile(new File(appName));
            fileChooser.setFileHidingEnabled(false);
            fileChooser.setDragEnabled(false);
            fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(false);
            FileFilter filter = new FileNameExtensionFilter("Microsoft Office Excel Workbook (*.xls)", "xls");
            fileChooser.setFileFilter(filter);

            int userSelection = fileChooser.showSaveDialog(null);
            // Cancel or an empty selection yields null, which the caller treats as an abort.
            if (userSelection == JFileChooser.CANCEL_OPTION || fileChooser.getSelectedFile() == null) {
                return null;
            }


            File file = fileChooser.getSelectedFile();
            // The extension check ignores case: report becomes report.xls, while REPORT.XLS is
            // kept as is.
            if (file.getName() != null && file.getName().toLowerCase().endsWith(".xls") == false) {
                file = new File(file.getAbsolutePath() + ".xls");
            }

            LATEST_PATH = file.getParentFile().getAbsolutePath();
            
            // An existing file is replaced only after the user confirms; any other answer aborts
            // with null.
            if (file.exists()) {
                int decision = JOptionPane.showConfirmDialog(
                        EpbSharedObjects.getShellFrame(), "Do you want to overwrite the existing file?", "File Exists", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);

                if (JOptionPane.YES_OPTION != decision) {
                    return null;
                }
            }

            // The path is stored only once the file is accepted, so a declined overwrite does not
            // move the next dialog's starting point.
            LATEST_PATH_FOR_EXPORTING_TABLE = file.getAbsolutePath();

            return file;
        } catch (Throwable throwable) {
            Logger.getLogger(PivotTableExporter.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * The single instance that receives events from exports started by this class and tracks their
     * threads.
     */
    private static PivotTableExporter instance = new PivotTableExporter();


    /**
     * Absolute path of the last accepted export file, shared by all exporter objects.
     */
    private static String LATEST_PATH_FOR_EXPORTING_TABLE = null;
    private static String LATEST_PATH = null;
    /**
     * Fixed English texts kept as public constants.
     */
    public static final String MSG_ID_1 = "Reporter";
    public static final String MSG_ID_2 = "Report Time";
    public static final String MSG_ID_3 = "Report Name";
    public static final String MSG_ID_4 = "Include sub-totals?";
    public static final String MSG_ID_5 = "Fill empty header cells?";
    public static final String MSG_ID_6 = "You do not have the privilege to export data";
    public static final String MSG_ID_7 = "Unhide to show conditions";
}
