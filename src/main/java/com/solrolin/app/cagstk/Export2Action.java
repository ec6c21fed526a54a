/*
 * A Swing action that writes the rows held in the Cysku block's last temp file to a
 * comma-separated text file chosen by the user. It reads serialized Cysku objects one at a time,
 * turns each into one line through DQM, builds the whole text in memory and writes it in one call.
 * lastSavingDirectory is static and shared by all instances, so the chooser reopens in the folder
 * where the last file was saved. Any failure is logged and shown in an error dialog, and both
 * streams are closed in the finally block.
 */
package com.solrolin.app.cagstk;

import com.bririren.beans.Cysku;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Export2Action extends AbstractAction {

    private final ResourceBundle bundle;

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_EXPORT"));
    }

    private static final Log LOG = LogFactory.getLog(Export2Action.class);
    /**
     * Starts as null, so the first chooser opens in the default directory; it is set only after a
     * target file has been accepted.
     */
    private static File lastSavingDirectory = null;
    private final ApplicationHome applicationHome;
    private final View compoundView;
    private final int blockViewIndex;
    private final Block cyskuBlock;

    public Export2Action(View compoundView, int blockViewIndex, ApplicationHome applicationHome, Block cyskuBlock) {
        this.bundle = ResourceBundle.getBundle("cagstk", BundleControl.getAppBundleControl());
        this.applicationHome = applicationHome;
        this.compoundView = compoundView;
        this.blockViewIndex = blockViewIndex;
        this.cyskuBlock = cyskuBlock;
        postInit();
    }

    public void actionPerformed(ActionEvent ae) {
        ObjectInputStream ois = null;
        FileWriter fw = null;
        try {
            // The temp file is opened before any dialog is shown; if it cannot be opened, the
            // outer catch shows the error and no chooser appears.
            ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(cyskuBlock.getLastTempFile())));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            // The yyyyMMddHHmmss pattern gives a 14-digit stamp, so the default name is SKU_, then
            // 14 digits, then .TXT.
            String cou = sdf.format(new Date());
            String sep = ",";

            JFileChooser jfc = new JFileChooser(lastSavingDirectory);
            String defaultFileName = "SKU_"+cou+".TXT";
            jfc.setSelectedFile(new File(defaultFileName));
            jfc.setFileHidingEnabled(false);
            jfc.setDragEnabled(false);
            jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
            jfc.setMultiSelectionEnabled(false);
            jfc.setFileFilter(new FileNameExtensionFilter("Master File (*.TXT)", "TXT"));
            jfc.setDialogTitle("Save Stock");
            int result = jfc.showSaveDialog(null);
            File file;
            if (JFileChooser.APPROVE_OPTION == result) {
                file = jfc.getSelectedFile(); // when the OK button is pressed
                // The overwrite question is asked again for each chosen file that exists: Yes
                // keeps that file, No reopens the chooser, and Cancel returns with nothing
                // written; the finally block still closes the input stream.
                while (file.exists()) // file exist, prompt for overwriting
                {
                    int choice = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_EXPORT_OVERWRITE"), (String) getValue(NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (JOptionPane.YES_OPTION == choice) { //YES
                        break;
                    } else {//NO, choose another file
                        result = jfc.showSaveDialog(null);
                        if (JFileChooser.APPROVE_OPTION != result) //if cancel button is pressed
                        {
                            return; //return to cancel other actions
                        } else {
                            file = jfc.getSelectedFile();
                        }
                    }
                }
            } else//if cancel button is pressed
            {
                return;
            }
            lastSavingDirectory = file.getParentFile();

            //writing the data into the file
           
            
            StringBuilder sb = new StringBuilder();
            Object obj;
            // Reading stops at the first null or at any read failure; the end of the stream also
            // arrives as an EOFException, so a normal run ends with a logged read error, and all
            // rows read before the stop are still exported.
            while (true) {
                
                obj = null;
                try {
                    obj = ois.readObject();
                } catch (Throwable th) {
                    LOG.error("error reading", th);
                    obj = null;
                }
                if (obj == null) {
                    break;
                }
                
                 
                // An object that is not a Cysku throws here and goes to the outer catch before the
                // writer is created, so no file is written.
                final Cysku cysku = (Cysku) obj;
                
                // Each line keeps its fields in a fixed order, with constant values such as "SKU",
                // "A", "G", "N" and "Y" placed between the row's values.
                sb.append(DQM("SKU")).append(sep);                    
                sb.append(DQM("A")).append(sep);            
                sb.append(DQM(cysku.getSkuCode())).append(sep);
                // Commas and ampersands are stripped because fields are comma-separated; a null
                // description is written as an empty field.
                sb.append(DQM(cysku.getSkuDesc() == null ? null : cysku.getSkuDesc().replaceAll(",", "").replaceAll("&", ""))).append(sep);
                // These empty fields are written without quotes, unlike DQM output.
                sb.append(("")).append(sep);
                sb.append(("")).append(sep);
                sb.append(DQM(cysku.getSkuPrice())).append(sep);
                sb.append(DQM(cysku.getSkuPrice1())).append(sep);
                sb.append(DQM(cysku.getSkuEdate1())).append(sep);
                sb.append(DQM(cysku.getSkuEtime1())).append(sep);
                sb.append(DQM(cysku.getSkuDept())).append(sep);
                sb.append(DQM(cysku.getSkuCatg())).append(sep);
                sb.append(DQM(cysku.getSkuRol())).append(sep);
                sb.append(DQM(cysku.getSkuRoq())).append(sep);
                sb.append(DQM(cysku.getSkuQoh())).append(sep);    
                sb.append(DQM("G")).append(sep);
                sb.append(DQM(cysku.getProFrdate())).append(sep);
                sb.append(DQM(cysku.getProFrtime())).append(sep);
                sb.append(DQM(cysku.getProTodate())).append(sep);
                sb.append(DQM(cysku.getProTotime())).append(sep);
                sb.append(DQM(cysku.getProPrice())).append(sep);
                sb.append(DQM("N")).append(sep);
                sb.append(DQM("N")).append(sep);
                sb.append("").append(sep);                
                sb.append(DQM("Y")).append(sep); 
                sb.append(DQM(cysku.getSkuPriceLalo())).append(sep);
                sb.append(DQM(cysku.getSkuPriceHalo())).append(sep);
                sb.append(DQM(cysku.getMinAge())).append(sep);
                sb.append(DQM(cysku.getSkuCatg())).append(sep);
                sb.append(DQM(cysku.getItemAttrib2())).append(sep);
                sb.append(DQM(cysku.getItemAttrib3())).append(sep);
                sb.append(DQM(cysku.getItemAttrib4())).append(sep);
                sb.append(DQM(cysku.getRentalDept())).append(sep); 
                // The last field ends with CRLF in place of a separator.
                sb.append(DQM("Y")).append("\r\n");                  
                
            }
            final String output = sb.toString(); 
             // With append set to false, an existing file is replaced; FileWriter encodes the text
             // with the platform default charset.
             fw = new FileWriter(file, false);
            fw.write(output);
            fw.flush();
            // The message appears even when no row was read, in which case the file is empty.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_DONE"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable th) {
            LOG.error("error exporting", th);
            JOptionPane.showMessageDialog(null, String.valueOf(th), (String) getValue(NAME), JOptionPane.ERROR_MESSAGE);
        } finally {
            // The writer is closed separately from closeIO, and close errors on either stream are
            // logged, not thrown.
            closeIO(ois);
            if (fw != null) {
                try {
                    fw.close();
                } catch (Throwable th) {
                    LOG.error("error exporting", th);
                }
            }
           
        }
    }

    /**
     * Ignores null, which covers a stream that was never opened.
     */
    private void closeIO(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }

    /**
     * Formats a value for one field: null, empty or "NA" become empty, numbers stay unquoted,
     * dates become yyyyMMdd, and other text is quoted with newlines removed and any quote doubled,
     * e.g. ABC becomes "ABC" and 12" becomes "12""".
     */
    private String DQM(final Object obj) {
        // Any subclass of java.util.Date also takes the yyyyMMdd path.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String string;
        if (obj == null) {
            return "";
        } else if (obj instanceof java.util.Date) {
            string = sdf.format(obj);
        } else {
            string = obj.toString();
        }
        // Only line feeds are removed, so carriage returns inside text stay; a BigDecimal 12.50
        // stays 12.50 without quotes.
        return (string.length() == 0 || "NA".equals(string)) ? "" : (obj instanceof Number) ? string : "\"" + string.replaceAll("\n", "").replace("\"", "\"\"") + "\"";
    }
}
