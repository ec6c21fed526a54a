/*
 * Exports the prepared text lines of one selected weighing record to a file. act reads the
 * record's recKey, pulls its WEIGHING_EXPORT rows in LINE_NO order and collects the LINE_TXT
 * column. It then asks for the format through a selection dialog, asks for the target file through
 * a save dialog, and writes either an XLS sheet or a UTF-8 text file. The last chosen directory
 * sits in a static field shared by every instance, so the next save dialog starts there.
 */
package com.solrolin.app.weighing;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.XlsExporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WeighingExportAction extends SingleSelectAction {
    
    public final void act(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            
            // Obtain the properties of the object
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            String docId = (String) PropertyUtils.getProperty(bean, PROPERTY_DOC_ID);
            
            // Construct and query database by SQL
            String sql = "SELECT * FROM WEIGHING_EXPORT WHERE MAIN_REC_KEY = " + recKey + " ORDER BY LINE_NO ASC";
            List<String> lines = new ArrayList<String>();
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // If no row sets come back, the action ends silently; row sets that contain no rows
            // still lead on to the dialogs, with an empty line list.
            if (rowSets.isEmpty()) {
                return;
            }
            // The first row set's metadata is used for every row set. Labels are upper-cased, so a
            // column labelled in any case matches LINE_TXT.
            ResultSetMetaData rsmd = rowSets.get(0).getMetaData();
            for (RowSet itemRowSet : rowSets) {
                while (itemRowSet.next()) {
                    for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                        String columnName = rsmd.getColumnLabel(i).toUpperCase();
                        if (columnName.equals(PROPERTY_LINE_TXT)) {
                            String lineTxt = itemRowSet.getString(i);
                            lines.add(lineTxt);
                        }
                    }
                }
            }
            rowSets.clear();
            
            // Get the export configuration
            Map<String, String> mapping = WeighingExportSelectionView.showDialog(super.getApplicationHome());
            // Any CANCELLED value other than "N", including a missing one, stops the export.
            if (!"N".equals(mapping.get("CANCELLED"))) {
                return;
            }
            String exportOption = mapping.get("EXPORT_OPTION");
            
            // Prepare a dialog and an export file
            JFileChooser fileChooser = new JFileChooser(lastSavingDirectory);
            
            // Only "XLS" selects the spreadsheet file name and filter; every other option,
            // including null, gives the CSV name and filter.
            String defaultFileName = "XLS".equals(exportOption)?"digiplulist.xls":"digiplulist.csv";
            fileChooser.setSelectedFile(new File(defaultFileName));
            fileChooser.setFileHidingEnabled(false);
            fileChooser.setDragEnabled(false);
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(false);
            fileChooser.setFileFilter("XLS".equals(exportOption)?new FileNameExtensionFilter("Xls File (*.xls)", "xls"):new FileNameExtensionFilter("CSV File (*.csv)", "csv"));
            fileChooser.setDialogTitle("Save Text");
            
            int userSelection = fileChooser.showSaveDialog(null);
            if (userSelection != JFileChooser.APPROVE_OPTION) {
                return;
            }
            
            File file = fileChooser.getSelectedFile();
            
            // Ask before overwriting an existing file
            while (file.exists()) {
                int decision = EpbSimpleMessenger.showSimpleConfirmation(null, "Do you want to overwrite the existing file?", "Please Confirm", 0);
                if (JOptionPane.YES_OPTION == decision) {
                    break;
                }
                userSelection = fileChooser.showSaveDialog(null);
                if (userSelection != JFileChooser.APPROVE_OPTION) {
                    return;
                }
                file = fileChooser.getSelectedFile();
            }
            // Remembered only once the target file is settled.
            lastSavingDirectory = file.getParentFile();
            
            if ("XLS".equals(exportOption)) {
                XlsExporter.exportXlsFromStringList(applicationHome, file, lines);
            } else {
                // Every line is followed by CRLF, so lines "a" and "b" become "a\r\nb\r\n".
                StringBuilder stringBuilder = new StringBuilder();
                for (String textline : lines) {
                    stringBuilder.append(textline);
                    stringBuilder.append("\r\n");
                }
                String content = stringBuilder.toString();

                // Export the data to the file
                FileOutputStream fos = new FileOutputStream(file);
                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                osw.write(content);
                osw.flush();
                osw.close();
                fos.close();
            }
            
            // Shows the bundle's done message, titled with this action's name; any exception above
            // is only logged, and no dialog is shown for it.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            return;
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }
    
    private static final Log LOG = LogFactory.getLog(WeighingExportAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_TXT = "LINE_TXT";
    /**
     * Also supplies the action's display name through postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("weighing", BundleControl.getLibBundleControl());
    private static File lastSavingDirectory = null;
    
    /**
     * Runs from the constructor after the superclass is initialised and sets the label shown for
     * this action.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_EXPORT"));
    }
    
    public WeighingExportAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    
    
}
