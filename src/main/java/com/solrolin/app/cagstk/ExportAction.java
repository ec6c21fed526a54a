/*
 * Writes the selected stock items to a comma-separated text file that the user picks. act checks
 * its input and asks for a destination through a save dialog pre-filled with a timestamped name.
 * It loops until the user confirms any overwrite, then builds one quoted line per Cysku bean
 * through DQM and writes everything in a single call. The last chosen folder lives in a static
 * field shared by all instances, so the next export opens there. The caller's list is emptied as
 * the items are exported.
 */
package com.solrolin.app.cagstk;

import com.bririren.beans.Cysku;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExportAction extends MultiSelectAction {
    private void postInit() {
        // The label comes from the "cagstk" bundle, and act reuses it as the title of each message
        // and confirm dialog it shows.
        this.putValue(Action.NAME, bundle.getString("ACTION_EXPORT"));
    }
    @Override
    public void act(List<Object> beans) {
        FileWriter fileWriter = null;
        try {
            // A null list or a missing application home ends silently, while an empty list shows a
            // reminder instead.
            if (null == beans) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (null == applicationHome) {
                return;
            }
            if (beans.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The default name is "SKU_", then the 14 digits of local year, month, day, hour,
            // minute and second, then ".TXT".
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String stamp = dateFormat.format(new Date());
            final String delimeter = ",";
            // The field is null on the first export, so the chooser opens the user's default
            // directory.
            JFileChooser fileChooser = new JFileChooser(lastSavingDirectory);
            final String defaultFileName = "SKU_" + stamp + ".TXT";
            fileChooser.setSelectedFile(new File(defaultFileName));
            fileChooser.setFileHidingEnabled(false);
            fileChooser.setDragEnabled(false);
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(false);
            // The filter only limits what is listed, and a name typed without ".TXT" is written
            // exactly as typed.
            fileChooser.setFileFilter(new FileNameExtensionFilter("Master File (*.TXT)", "TXT"));
            fileChooser.setDialogTitle("Save Stock");
            int saveOption = fileChooser.showSaveDialog(null);
            if (JFileChooser.APPROVE_OPTION != saveOption) {
                return;
            }
            File destFile = fileChooser.getSelectedFile();
            // If the chosen file exists and the answer is anything but Yes, including closing the
            // dialog, the save dialog reopens. Cancelling it aborts, and a new choice is checked
            // again. A file that does not exist, or a confirmed overwrite, leaves the loop.
            while (true) {
                if (destFile.exists()) {
                    int overwriteOption = JOptionPane.showConfirmDialog(
                        null,
                        bundle.getString("MESSAGE_EXPORT_OVERWRITE"),
                        (String) this.getValue(Action.NAME),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE);
                    if (JOptionPane.OK_OPTION != overwriteOption) {
                        saveOption = fileChooser.showSaveDialog(null);
                        if (JFileChooser.APPROVE_OPTION != saveOption) {
                            return;
                        }
                        destFile = fileChooser.getSelectedFile();
                        continue;
                    }
                }
                break;
            }
            // This is set only once a destination is settled, so a cancelled export keeps the
            // previous folder.
            lastSavingDirectory = destFile.getParentFile();
                        
            StringBuilder contentBuilder = new StringBuilder();
            // Each bean gives 32 quoted fields joined by 31 commas and ends with "\n". An element
            // that is not a Cysku, or a list that rejects removal, throws into the catch below
            // before any file is opened. Items removed before that point stay removed.
            for (Iterator i = beans.iterator(); i.hasNext();) {
                Cysku bean = (Cysku) i.next();
                i.remove();
                contentBuilder.append(DQM(bean.getSkuCode())).append(delimeter);
                contentBuilder.append(DQM(bean.getSkuDesc())).append(delimeter);
                contentBuilder.append(DQM(bean.getCostprice())).append(delimeter);
                contentBuilder.append(DQM(bean.getAvgcost())).append(delimeter);
                contentBuilder.append(DQM(bean.getSkuPrice())).append(delimeter);
                contentBuilder.append(DQM(bean.getSkuPrice1())).append(delimeter);
                contentBuilder.append(DQM(bean.getSkuEdate1())).append(delimeter);
                contentBuilder.append(DQM(bean.getSkuEtime1())).append(delimeter);
                contentBuilder.append(DQM(bean.getSkuDept())).append(delimeter);
                contentBuilder.append(DQM(bean.getSkuCatg())).append(delimeter);
                contentBuilder.append(DQM(bean.getSkuRol())).append(delimeter);
                contentBuilder.append(DQM(bean.getSkuRoq())).append(delimeter);
                contentBuilder.append(DQM(bean.getSkuQoh())).append(delimeter);
                contentBuilder.append(DQM(bean.getTaxCode())).append(delimeter);
                contentBuilder.append(DQM(bean.getProFrdate())).append(delimeter);
                contentBuilder.append(DQM(bean.getProFrtime())).append(delimeter);
                contentBuilder.append(DQM(bean.getProTodate())).append(delimeter);
                contentBuilder.append(DQM(bean.getProTotime())).append(delimeter);
                contentBuilder.append(DQM(bean.getProPrice())).append(delimeter);
                contentBuilder.append(DQM(bean.getOpenItem())).append(delimeter);
                contentBuilder.append(DQM(bean.getKit())).append(delimeter);
                contentBuilder.append(DQM(bean.getRemarks())).append(delimeter);
                contentBuilder.append(DQM(bean.getSkuDisc())).append(delimeter);
                contentBuilder.append(DQM(bean.getSkuPriceLalo())).append(delimeter);
                contentBuilder.append(DQM(bean.getSkuPriceHalo())).append(delimeter);
                contentBuilder.append(DQM(bean.getMinAge())).append(delimeter);
                contentBuilder.append(DQM(bean.getItemAttrib1())).append(delimeter);
                contentBuilder.append(DQM(bean.getItemAttrib2())).append(delimeter);
                contentBuilder.append(DQM(bean.getItemAttrib3())).append(delimeter);
                contentBuilder.append(DQM(bean.getItemAttrib4())).append(delimeter);
                contentBuilder.append(DQM(bean.getRentalDept())).append(delimeter);
                contentBuilder.append(DQM(bean.getUseStock()));
                contentBuilder.append("\n");                
            }
            // The content is built fully in memory before the file is opened, so a failure while
            // building leaves an existing file untouched. The FileWriter truncates the file and
            // uses the platform default charset.
            final String content = contentBuilder.toString();
            fileWriter = new FileWriter(destFile, false);
            fileWriter.write(content);
            fileWriter.flush();
            beans.clear();
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_DONE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable t) {
            // Any failure is logged, and its toString is shown as the error text.
            LOG.error("error exporting", t);
            JOptionPane.showMessageDialog(null, String.valueOf(t), (String) this.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
        } finally {
            // The writer is still null if act returned early or the FileWriter constructor failed,
            // and a failure to close is only logged.
            if (null != fileWriter) {
                try {
                    fileWriter.close();
                } catch (Throwable t) {
                    LOG.error("error exporting", t);
                }
            }
        }
    }
    // Wraps a value in double quotes, doubling any quote inside it; dates are written as yyyyMMdd
    // and line breaks are dropped
    private String DQM(Object obj) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        // Null becomes an empty quoted pair, so every line keeps the same number of columns.
        if (obj == null) {
            return "\"\"";
        } else {
            // Only "\n" is removed, so a "\r" stays in the output. For example, He said "hi"
            // becomes "He said ""hi""".
            String str = obj instanceof Date ? dateFormat.format(obj) : obj.toString();
            return "\"" + str.replaceAll("\n", "").replace("\"", "\"\"") + "\"";
        }
    }
    
    /**
     * Field initializers run after the super call, so bundle is ready when postInit reads it.
     */
    public ExportAction(View view, int blockViewIndex) {
        super(view, blockViewIndex, null);
        postInit();
    }
    private final static Log LOG = LogFactory.getLog(ExportAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("cagstk", BundleControl.getAppBundleControl());
    /**
     * Static, so the folder is shared by every ExportAction for as long as the class stays loaded.
     */
    private static File lastSavingDirectory = null;
}
