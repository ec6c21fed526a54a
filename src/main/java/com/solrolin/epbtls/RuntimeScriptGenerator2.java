/*
 * Builds a Java properties translation bundle from the Swing fields of an application shell and
 * writes it to a file the user picks. generate first refuses to run while the launch path's "lang"
 * folder already holds a bundle for the shell's app code, then asks where to save. It reads every
 * public component field by reflection and hands tab panes and tables to the private helpers,
 * whose own Properties are merged into one set. Keys take the form <shell class name>.<field
 * name>.<suffix>, and the static lastSavingDirectory carries the chosen folder from one call to
 * the next.
 */
package com.solrolin.epbtls;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.internal.ColumnOrderAndVisibilityCustomizer;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.TableColumn;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.table.TableColumnExt;

class RuntimeScriptGenerator2 {
    /**
     * Every failure is logged at SEVERE and shown to the user; the output file is opened only
     * after both field loops finish, so a failure while collecting writes nothing.
     */
    public static void generate(Translatable appShell, BindingGroup bindingGroup) {
        FileOutputStream fos = null;
        try {
            // Example: an app code " SalesOrder " becomes "salesorder"; a null code becomes "", so
            // the filter below then matches ".properties" and any .properties name starting with
            // "_".
            final String smalizedAppCode = appShell.getAppCode() == null ? "" : appShell.getAppCode().trim().toLowerCase();
            final String className = appShell.getClass().getName();
            
            //find out existing property files
            File launchPath = EpbSharedObjects.getApplicationLaunchPath();
            File[] existingFiles;
            // A missing launch path or lang folder leaves existingFiles null, which counts as no
            // existing bundle and lets generation go on.
            if (launchPath != null && launchPath.exists() && launchPath.isDirectory()) {
                File langFolder = new File(launchPath, "lang");
                if (langFolder != null && langFolder.exists() && langFolder.isDirectory()) {
                    existingFiles = langFolder.listFiles(new FileFilter() {

                        @Override
                        public boolean accept(File pathname) {
                            try {
                                if (pathname == null || !pathname.exists() || !pathname.isFile()) {
                                    return false;
                                }
                                final String filename = pathname.getName()==null?"":pathname.getName().trim();
                                // Matches the base bundle and locale variants, e.g. for
                                // "salesorder" both "salesorder.properties" and
                                // "salesorder_zh_TW.properties", but not "salesorders.properties".
                                return filename.equals(smalizedAppCode + ".properties") || (filename.startsWith(smalizedAppCode + "_") && filename.endsWith(".properties"));
                            } catch (Throwable t) {
                            }
                            return false;
                        }
                    });
                } else {
                    existingFiles = null;
                }
            } else {
                existingFiles = null;
            }
            // Any match lists every path and stops before the save dialog, so the user has to
            // remove the old bundles by hand first.
            if (existingFiles != null && existingFiles.length != 0) {
                //files found
                StringBuilder existingFileNos = new StringBuilder();
                for (File file : existingFiles) {
                    existingFileNos.append("\n");
                    existingFileNos.append(file.getAbsoluteFile());
                }
                EpbSimpleMessenger.showSimpleMessage(EpbSharedObjects.getShellFrame(), "Following property resource bundle files found.\nPlease delete them first.\n" + existingFileNos.toString(), "Warning", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // On the first call lastSavingDirectory is null, and JFileChooser then opens in the
            // user's default directory.
            final JFileChooser fileChooser = new JFileChooser(lastSavingDirectory);
            fileChooser.setSelectedFile(new File(smalizedAppCode + ".properties"));
            fileChooser.setFileHidingEnabled(false);
            fileChooser.setDragEnabled(false);
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(false);
            fileChooser.setFileFilter(new FileNameExtensionFilter("Property Resource Bundle (*.properties)", new String[]{"properties"}));
            fileChooser.setDialogTitle("Save Property Resource Bundle");
            final int dialogState = fileChooser.showSaveDialog(EpbSharedObjects.getShellFrame());
            // Cancel, close or an error from the dialog returns without building or writing
            // anything.
            if (dialogState == JFileChooser.APPROVE_OPTION) {
            } else {
                return;
            }
            final Properties p = new Properties();
            //--------------------------------------------------------------------
            //get labels of tab and column of tables and save to the properties
            //--------------------------------------------------------------------
            for (Field field : appShell.getClass().getDeclaredFields()) {
                if (!JComponent.class.isAssignableFrom(field.getType())) {
                    //not interested
                    continue;
                }
                // field.get below is reached only for public fields; each non-public component
                // field pops its own warning dialog and is skipped.
                if (!Modifier.isPublic(field.getModifiers())) {
                    //can not access
                    EpbSimpleMessenger.showSimpleMessage(EpbSharedObjects.getShellFrame(), "Can not access this field: \"" + field.getName() + "\"", "Warning", JOptionPane.WARNING_MESSAGE);
                    continue;
                }
                final Object componentObj = field.get(appShell);
                // A field that still holds null fails instanceof and is skipped.
                if (!(componentObj instanceof JComponent)) {
                    continue;
                }
                final String componentName = field.getName();
                //tab of tabbed pane
                if (componentObj instanceof JTabbedPane) {
                    Properties pp = getTabProperties(appShell, field, (JTabbedPane) componentObj);
                    if (pp != null && pp.size() != 0) {
                        for (String key : pp.stringPropertyNames()) {
                            p.setProperty(key, pp.getProperty(key));
                        }
                    }
                    continue;
                }
                //column of JXTable
                if (componentObj instanceof JXTable) {
                    Properties pp = getColumnPropertiesForJXTable(appShell, bindingGroup, field, (JXTable) componentObj);
                    if (pp != null && pp.size() != 0) {
                        for (String key : pp.stringPropertyNames()) {
                            p.setProperty(key, pp.getProperty(key));
                        }
                    }
                    // Besides the header texts, the table's column order and visibility are stored
                    // under <class>.<field>.sequence.
                    String sequence = ColumnOrderAndVisibilityCustomizer.getColumnOrderAndVisibilityProperty((JXTable) componentObj);
                    final String sequenceKey = className + "." + componentName + ".sequence";
                    p.setProperty(sequenceKey, sequence);
                    continue;
                }
                //column of JTable
                if (componentObj instanceof JTable) {
                    Properties pp = getColumnPropertiesForJTable(appShell, field, (JTable) componentObj);
                    if (pp != null && pp.size() != 0) {
                        for (String key : pp.stringPropertyNames()) {
                            p.setProperty(key, pp.getProperty(key));
                        }
                    }
                    // For a plain JTable the sequence is the comma-joined model column names from
                    // getIndexSeq, e.g. "STK_ID,NAME".
                    String sequence = getIndexSeq((JTable) componentObj);
                    final String sequenceKey = className + "." + componentName + ".sequence";
                    p.setProperty(sequenceKey, sequence);
                    continue;
                }
                //not JTable
                final String text;
                // Only labels, task panes and buttons give a text, while any component can still
                // give a tooltip; single quotes are doubled in both, e.g. Don't becomes Don''t.
                if (componentObj instanceof JLabel) {
                    text = ((JLabel) componentObj).getText() == null ? "" : ((JLabel) componentObj).getText().replace("'", "''");
                } else if (componentObj instanceof JXTaskPane) {
                    text = ((JXTaskPane) componentObj).getTitle() == null ? "" : ((JXTaskPane) componentObj).getTitle().replace("'", "''");
                } else if (componentObj instanceof AbstractButton) {
                    text = ((AbstractButton) componentObj).getText() == null ? "" : ((AbstractButton) componentObj).getText().replace("'", "''");
                } else {
                    text = "";
                }
                final String tooltip = ((JComponent) componentObj).getToolTipText() == null ? "" : ((JComponent) componentObj).getToolTipText().replace("'", "''");
                // An empty text or tooltip writes no key, so a button with only a tooltip gets
                // just the .tooltip entry.
                if (text != null && text.length() != 0) {
                    final String propertyName = className + "." + componentName + ".text";
                    p.setProperty(propertyName, text);
                }
                if (tooltip != null && tooltip.length() != 0) {
                    final String propertyName = className + "." + componentName + ".tooltip";
                    p.setProperty(propertyName, tooltip);
                }
            }
            //--------------------------------------------------------------------
            //get MSG_ID* from class and save to the proeprties
            //--------------------------------------------------------------------
            for (Field field : appShell.getClass().getDeclaredFields()) {
                // Second pass: public String fields whose name starts with MSG_ID are copied under
                // <class>.<field name>, e.g. field MSG_ID_1 on class com.x.Shell gives key
                // com.x.Shell.MSG_ID_1.
                if (!String.class.equals(field.getType()) || !field.getName().startsWith("MSG_ID")) {
                    continue;
                }
                if (!Modifier.isPublic(field.getModifiers())) {
                    //can not access
                    EpbSimpleMessenger.showSimpleMessage(EpbSharedObjects.getShellFrame(), "Can not access this field: \"" + field.getName() + "\"", "Warning", JOptionPane.WARNING_MESSAGE);
                    continue;
                }
                final String msgID = field.getName();
                final String propertyName = className + "." + msgID;
                final String msg = (String) field.get(appShell);
                // A null message value makes Properties.setProperty throw, which lands in the
                // outer catch before any file is opened.
                p.setProperty(propertyName, msg);
            }
            //--------------------------------------------------------------------
            //save the properties
            //--------------------------------------------------------------------
            final File file = fileChooser.getSelectedFile();
            // Remembers the folder so the next chooser opens there.
            lastSavingDirectory = file.getParentFile();
            // false opens the file to overwrite it rather than append to it.
            fos = new FileOutputStream(file, false);
            final String comments = "Property Resource Bundle For \"" + smalizedAppCode + "\"";
            // keys() is overridden to return the keys in natural String order instead of hash
            // order.
            Properties psorted = new Properties(){
                @Override
                public synchronized Enumeration<Object> keys() {
                    Enumeration<Object> keysEnum = super.keys();
                    Vector<Object> keyList = new Vector<Object>();
                    while(keysEnum.hasMoreElements()){
                        keyList.add(keysEnum.nextElement());
                    }
                    // The raw List cast lets Collections.sort accept a Vector<Object>; sorting
                    // works because every key was added through setProperty as a String.
                    Collections.sort((List) keyList);
                    return keyList.elements();
                }
                
            };
            for(String key : p.stringPropertyNames()){
                psorted.setProperty(key, p.getProperty(key));
            }
            psorted.store(fos, comments);
            fos.close();
            EpbSimpleMessenger.showSimpleMessage(EpbSharedObjects.getShellFrame(), "Done");
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(RuntimeScriptGenerator2.class.getName()).log(java.util.logging.Level.SEVERE, t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Throwable t) {
                java.util.logging.Logger.getLogger(RuntimeScriptGenerator2.class.getName()).log(java.util.logging.Level.SEVERE, t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    /**
     * Writes one <class>.<field>.<model column name>.text entry per model column, with the name
     * turned into a readable title. The column name, not its index, is the key part, so reordering
     * columns does not change keys.
     */
    private static Properties getColumnPropertiesForJTable(Translatable appShell, Field field, JTable tableAsObj) {
        final Properties p = new Properties();
        try {
            final String className = appShell.getClass().getName();
            final String componentName = field.getName();
            final JTable table = (JTable) tableAsObj;
            for (int i = 0; i < table.getModel().getColumnCount(); i++) {
                //--------------------------------------------------------------------
                //text
                //--------------------------------------------------------------------
                final int colIdModel = i;
                final String colText = table.getModel().getColumnName(colIdModel);
                // Skips unnamed columns, and skips a "#" column only when it is the first model
                // column.
                if (colText == null || colText.length() == 0 || ("#".equals(colText) && i == 0)) {
                    continue;
                }
                // A model column that is absent from the view maps to -1 here. No view column
                // is looked up for it, and its key is still written.
                final int colIdView = table.convertColumnIndexToView(colIdModel);
                final TableColumn col = colIdView < 0 ? null : table.getColumnModel().getColumn(colIdView);
                //creates text
                final StringBuilder sb = new StringBuilder();
                // Underscores become spaces; the first character and each one after an underscore
                // are upper-cased, all others lower-cased. Trace for "STK_ID": S, t, k, space, I,
                // d gives "Stk Id".
                boolean willBeUpperCase = true;
                for (char c : colText.toCharArray()) {
                    sb.append((new Character('_')).equals(new Character(c)) ? " " : (willBeUpperCase ? Character.toUpperCase(c) : Character.toLowerCase(c)));
                    willBeUpperCase = (new Character('_')).equals(new Character(c));
                }
                final String text = sb.toString();
                final String propertyName = className + "." + componentName + "." + colText + ".text";
                p.setProperty(propertyName, text);
            }
            return p;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(RuntimeScriptGenerator2.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // On failure the entries gathered so far are still returned, after the error is
            // reported.
            EpbExceptionMessenger.showExceptionMessage(t);
            return p;
        }
    }

    /**
     * Unlike the JTable helper, keys here use the column's model index
     * (<class>.<field>.<index>.text) and the text comes from the header value, not the model's
     * column name. A null bindingGroup gives an empty set.
     */
    private static Properties getColumnPropertiesForJXTable(Translatable appShell, BindingGroup bindingGroup, Field field, JXTable tableAsObj) {
        Properties p = new Properties();
        try {
            if (bindingGroup == null) {
                return p;
            }
            final String className = appShell.getClass().getName();
            final String componentName = field.getName();
            final JXTable table = (JXTable) tableAsObj;
            //temporarily shows all Hidden Columns
            List<TableColumn> columns = table.getColumns(true);
            List<TableColumn> visibleColumns = table.getColumns(false);
            columns.removeAll(visibleColumns);
            //showing all hidden columns
            for (TableColumn col : columns) {
                Object identifier = col.getIdentifier();
                TableColumnExt tce = table.getColumnExt(identifier);
                tce.setVisible(true);
            }
            //gets headers
            for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {

                final int colIdModel = i;
                // The loop runs over the now complete column model; each index is treated as a
                // model index and converted to its view position to fetch the header.
                final int colIdView = table.convertColumnIndexToView(colIdModel);
                final TableColumn col = table.getColumnModel().getColumn(colIdView);
                // Single quotes in the header are doubled; the quote has no special meaning in the
                // regex that replaceAll takes.
                final String text = col.getHeaderValue() == null ? "" : col.getHeaderValue().toString().replaceAll("'", "''");
                final String propertyName = className + "." + componentName + "." + colIdModel + ".text";
                p.setProperty(propertyName, text);
            }
            //hide originally hidden columns
            for (TableColumn col : columns) {
                Object identifier = col.getIdentifier();
                TableColumnExt tce = table.getColumnExt(identifier);
                tce.setVisible(false);
            }

            return p;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(RuntimeScriptGenerator2.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return p;
        }
    }

    /**
     * One <class>.<field>.<tab index>.text entry per tab holding its title; keys follow tab
     * position, so moving a tab changes its key. A null title makes setProperty throw, and the
     * entries made before it are returned.
     */
    private static Properties getTabProperties(Translatable appShell, Field field, JTabbedPane componentObj) {
        Properties p = new Properties();
        try {
            final String className = appShell.getClass().getName();
            final String componentName = field.getName();
            final JTabbedPane tabbedPane = (JTabbedPane) componentObj;
            for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                final String propertyName = className + "." + componentName + "." + i + ".text";
                final String text = tabbedPane.getTitleAt(i);
                p.setProperty(propertyName, text);
            }
            return p;

        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(RuntimeScriptGenerator2.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return p;
        }
    }

    /**
     * Joins the model column names in model order with commas, skipping a leading "#" column; e.g.
     * "#", "STK_ID", "NAME" gives "STK_ID,NAME". On any error the result stays "".
     */
    private static String getIndexSeq(JTable tableAsObj) {
        String result = "";
        try {
            final JTable table = (JTable) tableAsObj;
            StringBuilder sb = new StringBuilder();
            //gets headers
            for (int i = 0; i < table.getModel().getColumnCount(); i++) {
                int col = i;
                String header = table.getModel().getColumnName(col);
                if (col == 0 && "#".equals(header)) {
                    continue;
                }
                // A comma goes before every name except the first.
                sb.append(sb.length() == 0 ? "" : ",");
                sb.append(header);
            }
            result = sb.toString();
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(RuntimeScriptGenerator2.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            return result;
        }
    }
    //==========================================================================
    //attributes
    //==========================================================================
    private static File lastSavingDirectory = null;
}
