/*
 * Writes an SQL script that records an application window's Swing components as rows of
 * EP_MACRO_PROPERTY. The popup holds one menu item; choosing it opens a save dialog, then reflects
 * over the application's public JComponent fields and writes a DELETE for the window followed by
 * one INSERT per component, plus one INSERT per model column for each JXTable. Table and column
 * names come from the shared BindingGroup through the two search helpers. The static lastPath is
 * shared by every instance and remembers where the previous script was saved.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.TableColumn;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.table.TableColumnExt;

public class ScriptGenerationMenu extends JPopupMenu implements ActionListener, Translatable {
    /**
     * @return the appCode
     */
    public String getAppCode() {
        // A fixed code, separate from the wrapped application's app code that the script writes.
        return "EPBTLS";
    }
    /**
     * The event source is not checked, since the popup's single menu item is the only registered
     * source.
     */
    public void actionPerformed(ActionEvent e) {
        generateScript();
    }
    /**
     * Absolute path of the last script written, used as the starting location of the next chooser.
     */
    private static String lastPath = null;
    private final EpbApplication epbApplication;
    private final BindingGroup bindingGroup;    
    private final Map<Object, Binding> fieldToBindingMapping = new HashMap<Object, Binding>();
    
    /**
     * Table and column names are found only if the binding group has bindings whose targets are
     * the application's component fields; otherwise they are written as empty strings.
     */
    public ScriptGenerationMenu(EpbApplication epbApplication, BindingGroup bindingGroup) {
        this.epbApplication = epbApplication;
        this.bindingGroup = bindingGroup;
        JMenuItem menuItem = new JMenuItem("Generate Script");
        menuItem.addActionListener(this);
        add(menuItem);
    }
    
    private void generateScript() {
        // A saved file that has since been deleted is forgotten, so the chooser opens in its
        // default directory instead.
        if(lastPath != null && !new File(lastPath).exists()){
            lastPath = null;
        }
        JFileChooser fileChooser = new JFileChooser(lastPath);
        // Suggested name, e.g. app code "ABC" on a class named MainView gives "ABC(MainView).SQL".
        fileChooser.setSelectedFile(new File(epbApplication.getAppCode() + "(" + epbApplication.getClass().getSimpleName() + ")" + ".SQL"));
        fileChooser.setFileHidingEnabled(false);
        fileChooser.setDragEnabled(false);
        fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setFileFilter(new FileNameExtensionFilter("Script File (*.SQL)", "SQL"));
        
        int userSelection = fileChooser.showSaveDialog(null);
        // Only a cancel or a missing selection skips writing.
        if(!(userSelection == JFileChooser.CANCEL_OPTION) && fileChooser.getSelectedFile() != null){
            File file = fileChooser.getSelectedFile();
            // The extension check ignores case: "report.sql" is kept, while "report" becomes
            // "report.SQL".
            if(file.getName() != null && !file.getName().toUpperCase().endsWith(".SQL")){
                file = new File(file.getAbsolutePath() + ".SQL");
            }
            // The path is remembered before writing, so it is kept even if the write then fails.
            lastPath = file.getAbsolutePath();
            FileWriter fileWriter =  null;
            BufferedWriter bufferedWriter = null;
            try{
                fileWriter = new FileWriter(file, false);
                bufferedWriter = new BufferedWriter(fileWriter);
                String appCode = epbApplication.getAppCode();
                String windowId = epbApplication.getClass().getSimpleName();
                bufferedWriter.write("-- MACRO SCRIPT FOR " + appCode + "(" + windowId + ")");
                bufferedWriter.newLine();
                // Clearing the window's rows first lets the script be rerun without duplicating
                // them.
                bufferedWriter.write("DELETE FROM EP_MACRO_PROPERTY WHERE APP_CODE = '" + appCode + "' AND " + "WINDOW_ID = '" + windowId + "';");
                bufferedWriter.newLine();
                // getFields yields public fields, inherited ones included, and only those whose
                // type is a JComponent are exported.
                for (Field field : epbApplication.getClass().getFields()) {
                    if (JComponent.class.isAssignableFrom(field.getType())) {
                        if (!Modifier.isPublic(field.getModifiers())) {
                            EpbSimpleMessenger.showSimpleMessage("Can not access this field: \"" + field.getName() + "\"");
                            continue;
                        }
                        // Any reflective or I/O failure jumps to the catch below, so the remaining
                        // components and the COMMIT line are not written.
                        Object fieldInstance = field.get(epbApplication);
                        bufferedWriter.write("-- " + field.getName());
                        bufferedWriter.newLine();
                        String componentType = field.getType().getSimpleName();
                        String componentId = field.getName();
                        String text = null;
                        
                        // Get the Text
                        if(fieldInstance instanceof JLabel){
                            text = ((JLabel) fieldInstance).getText();
                        } else if(fieldInstance instanceof JXTaskPane){
                            text = ((JXTaskPane) fieldInstance).getTitle();
                        } else if(fieldInstance instanceof AbstractButton){
                            text = ((AbstractButton) fieldInstance).getText();
                        }
                        
                        String tooltip = ((JComponent) fieldInstance).getToolTipText(); // Get the tooltip
                        // Tables get their column order and visibility string from
                        // ColumnOrderAndVisibilityCustomizer; every other component writes an
                        // empty INDEX_SEQ.
                        String indexSeq = "";
                        if(fieldInstance instanceof JXTable){                        
                            indexSeq = ColumnOrderAndVisibilityCustomizer.getColumnOrderAndVisibilityProperty((JXTable) fieldInstance);
                        } 
                        
                        // Both entries are empty strings when no matching entity binding targets
                        // this component.
                        String[] tableNameAndColumnName = searchForTableNameAndColumnNameFromBinding(fieldInstance);
                        String tableName = tableNameAndColumnName[0];
                        String columnName = tableNameAndColumnName[1];
                        
                        // Doubling single quotes keeps them inside the SQL literal, e.g. a label
                        // Don't is written as Don''t.
                        appCode = appCode == null ? appCode : appCode.replaceAll("'", "''");
                        componentType = componentType == null ? componentType : componentType.replaceAll("'", "''");
                        componentId = componentId == null ? "" : componentId.replaceAll("'", "''");
                        text = text == null ? "" : text.replaceAll("'", "''");
                        tooltip = tooltip == null ? "" : tooltip.replaceAll("'", "''");
                        // Insert the not table related stuff
                        
                        bufferedWriter.write("INSERT INTO EP_MACRO_PROPERTY "
                                + "(REC_KEY, APP_CODE, WINDOW_ID, COMPONENT_TYPE, COMPONENT_ID, INDEX_SEQ, TABLE_NAME, COLUMN_NAME, ORI_TEXT, ORI_TOOLTIP, TEXT, TOOLTIP) ");
                        bufferedWriter.newLine();
                        // TEXT and TOOLTIP are seeded with the same values as ORI_TEXT and
                        // ORI_TOOLTIP.
                        bufferedWriter.write("  VALUES (SEQ_REC_KEY.NEXTVAL, '" + appCode + "', '" + windowId + "', '" + componentType + "', '" + componentId
                                + "', '" + indexSeq + "', '" + tableName + "', '" + columnName + "', '" + text + "', '" + tooltip
                                + "', '" + text + "', '" + tooltip + "');");
                        bufferedWriter.newLine();
                        bufferedWriter.newLine();
                        
                        if(fieldInstance instanceof JXTable){
                            // All columns minus the visible ones leaves only the hidden ones,
                            // which are shown for now so that every model index has a view column
                            // in the loop below.
                            List<TableColumn> hiddenColumns = ((JXTable)fieldInstance).getColumns(true);
                            List<TableColumn> visibleColumns = ((JXTable)fieldInstance).getColumns(false);
                            hiddenColumns.removeAll(visibleColumns);
                            for (TableColumn column : hiddenColumns){

                                Object identifier = column.getIdentifier();
                                TableColumnExt tableColumnExt = ((JXTable)fieldInstance).getColumnExt(identifier);
                                tableColumnExt.setVisible(true);
                            }

                            // The entity type comes from a declared field named like the table
                            // with "Table" replaced by "List" (every occurrence), e.g.
                            // "orderTable" gives "orderList"; its generic type argument is taken
                            // as the entity class.
                            Field bindingListField = epbApplication.getClass().getDeclaredField(field.getName().replaceAll("Table", "List"));                            
                            Type listParameterType = ((ParameterizedType) bindingListField.getGenericType()).getActualTypeArguments()[0];
                            Class entityClass = (Class) listParameterType;
                            
                            // The column rows use the entity's table annotation rather than the
                            // name found from the component binding.
                            tableName = EpbBeansUtility.parseTableAnnotation(entityClass);                                                                                    
                            String[] columnNames = searchForColumnNamesFromTableBinding((JXTable) fieldInstance, entityClass);
                            // Columns are walked by model index. Example: if model column 0 was
                            // dragged to view position 2, convertColumnIndexToView(0) returns 2,
                            // so the width and header come from the right column.
                            for(int i = 0; i < ((JXTable)fieldInstance).getColumnModel().getColumnCount(); i++){
                                bufferedWriter.write("INSERT INTO EP_MACRO_PROPERTY (REC_KEY, APP_CODE, WINDOW_ID, COMPONENT_TYPE, COMPONENT_ID, INDEX_NO, TABLE_NAME, COLUMN_NAME, TBLCOL_LTH, ORI_TEXT, ORI_TOOLTIP, TEXT, TOOLTIP) ");
                                bufferedWriter.newLine();
                                int modelIndex = i;
                                int viewIndex = ((JXTable)fieldInstance).convertColumnIndexToView(modelIndex);
                                TableColumn tableColumn = ((JXTable)fieldInstance).getColumnModel().getColumn(viewIndex);
                                // The preferred width is written into TBLCOL_LTH.
                                int columnWidth = tableColumn.getPreferredWidth();                                
                                text = tableColumn.getHeaderValue() == null ? "" : tableColumn.getHeaderValue().toString().replaceAll("'", "''");
                                tooltip = "";
                                // columnNames is indexed by model position, assuming column
                                // binding i feeds model column i; an unfilled entry is
                                // concatenated as the text null.
                                bufferedWriter.write("  VALUES (SEQ_REC_KEY.NEXTVAL, '" + appCode + "', '" + windowId + "', '" + componentType + "', '" + componentId
                                        + "', " + modelIndex + ", '" + tableName + "', '" + columnNames[modelIndex] + "', " + columnWidth + ", '" + text + "', '" + tooltip
                                        + "', '" + text + "', '" + tooltip + "');");
                                bufferedWriter.newLine();
                                bufferedWriter.newLine();
                            }
                            
                            // Hidden columns are hidden again so the table looks as it did before
                            // the export.
                            for (TableColumn column : hiddenColumns){

                                Object identifier = column.getIdentifier();
                                TableColumnExt tableColumnExt = ((JXTable)fieldInstance).getColumnExt(identifier);
                                tableColumnExt.setVisible(false);                                    
                            }
                        }
                    } 
                }
                
                // COMMIT is appended only after every component has been written.
                bufferedWriter.write("COMMIT;");
                bufferedWriter.newLine();
                bufferedWriter.flush();
                
            } catch(Throwable t){
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);                
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally{
                // Errors while closing are logged and shown the same way as errors while writing.
                try{ if(fileWriter != null){fileWriter.close();} if(bufferedWriter != null){bufferedWriter.close();} } catch(Throwable t){
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);                
                    EpbExceptionMessenger.showExceptionMessage(t);
                }                
            }
        }
    }
    
    /**
     * Returns {tableName, columnName} from the first binding whose target is this exact instance
     * and whose source is an entity from one of two fixed entity packages; with no such binding
     * both stay empty strings.
     */
    private String[] searchForTableNameAndColumnNameFromBinding(Object fieldInstance){
        String tableName = "";
        String columName = "";
        for(Binding binding: this.bindingGroup.getBindings()){
            if(binding.getTargetObject() != fieldInstance){continue;}
            
            Object sourceObject = binding.getSourceObject();
            // The package test below skips bindings whose source is not an entity, such as plain
            // beans or other components.
            Class entityClass = sourceObject.getClass();
            
            if(!entityClass.getName().contains("com.solrolin.epbett.entity") && !entityClass.getName().contains("com.bririren.pst.entity")){continue;}
            
            // Get the annotation field
            tableName = EpbBeansUtility.parseTableAnnotation(entityClass);
            
            // To get the table column
            String sourcePropertyString = binding.getSourceProperty().toString();
            // The property name is the text between the first '{' and the first '}', e.g. a source
            // property printed as "${customerName}" yields "customerName".
            int beginIndex = (sourcePropertyString.indexOf('{')) + 1;
            int endIndex = sourcePropertyString.indexOf('}');
            String entityFieldName = sourcePropertyString.substring(beginIndex, endIndex);
            // The bound field's column annotation supplies the column name.
            columName = EpbBeansUtility.parseColumnAnnotation(entityClass, entityFieldName);
            // The first matching binding wins; later bindings of the same component are ignored.
            break;
        }        
        return new String[]{tableName, columName};
    }
    
    /**
     * Fills column names by the position of each column binding in the first JTableBinding
     * targeting the table; positions without a binding stay null.
     */
    private String[] searchForColumnNamesFromTableBinding(JXTable table, Class entityClass){
        try{
            // Sized by all columns, hidden ones included, since hidden columns are made visible
            // before this is called.
            String[] columnNames = new String[table.getColumnCount(true)];
            for (Binding binding : this.bindingGroup.getBindings()){
                if(binding.getTargetObject() != table || !(binding instanceof JTableBinding)){continue;}

                List<JTableBinding.ColumnBinding> columnBindings = ((JTableBinding)binding).getColumnBindings();
                for(int i = 0; i < columnBindings.size(); i++){
                    JTableBinding.ColumnBinding columnBinding = columnBindings.get(i);

                    // To get the table columns
                    String sourcePropertyString = columnBinding.getSourceProperty().toString();
                    int beginIndex = (sourcePropertyString.indexOf('{')) + 1;
                    int endIndex = sourcePropertyString.indexOf('}');
                    String entityFieldName = sourcePropertyString.substring(beginIndex, endIndex);                    
                    String columName = EpbBeansUtility.parseColumnAnnotation(entityClass, entityFieldName);
                    columnNames[i] = columName;                    
                }
                return columnNames;
            }
            // With no table binding the array is returned with every entry null.
            return columnNames;
        } catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);                
            EpbExceptionMessenger.showExceptionMessage(t);
            // On failure an error is shown and null is returned.
            return null;
        }        
    }    
}
