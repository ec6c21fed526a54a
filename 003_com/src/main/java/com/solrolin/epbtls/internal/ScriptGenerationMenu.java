/*
 * Writes an SQL script for the application window that owns this popup, for the EP_MACRO_PROPERTY
 * table. Clicking the single menu item opens a save dialog. The script deletes the window's
 * existing rows, then inserts one row for each public JComponent field of the application. Each
 * row carries the component's text, its tooltip and the entity table and column found through the
 * shared BindingGroup. JXTable fields also get one row per column with its header and width. The
 * chosen path is kept in a static field across uses.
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

    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        generateScript();
    }
    /**
     * Shared by every instance so the next save dialog opens where the last script was written;
     * reset to null when that file no longer exists.
     */
    private static String lastPath = null;
    private final EpbApplication epbApplication;
    private final BindingGroup bindingGroup;
    /**
     * Never read or written in this class.
     */
    private final Map<Object, Binding> fieldToBindingMapping = new HashMap();

    /**
     * The binding group is kept so generation can match each component to the bound entity and its
     * annotated table and column.
     */
    public ScriptGenerationMenu(final EpbApplication epbApplication, final BindingGroup bindingGroup) {

        this.epbApplication = epbApplication;
        this.bindingGroup = bindingGroup;

        JMenuItem menuItem = new JMenuItem("Generate Script");
        menuItem.addActionListener(this);
        add(menuItem);
    }

    private void generateScript() {
        if (lastPath != null) {
            if (!new File(lastPath).exists()) {
                lastPath = null;
            }
        }

        // A null lastPath makes the chooser open at its default directory.
        JFileChooser fileChooser = new JFileChooser(lastPath);
        // Proposes a file name built from the app code and window class, e.g. app code X and class
        // MainWindow give "X(MainWindow).SQL".
        fileChooser.setSelectedFile(new File(epbApplication.getAppCode() + "(" + epbApplication.getClass().getSimpleName() + ").SQL"));
        fileChooser.setFileHidingEnabled(false);
        fileChooser.setDragEnabled(false);
        fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setFileFilter(new FileNameExtensionFilter("Script File (*.SQL)", "SQL"));

        int userSelection = fileChooser.showSaveDialog(null);
        // Any result other than cancel proceeds, so an error result with a selected file is also
        // written.
        if (userSelection != JFileChooser.CANCEL_OPTION && fileChooser.getSelectedFile() != null) {
            File file = fileChooser.getSelectedFile();
            // The suffix check ignores case, so "macro.sql" is kept as it is, while "macro"
            // becomes "macro.SQL".
            if (file.getName() != null && !file.getName().toUpperCase().endsWith(".SQL")) {
                file = new File(file.getAbsolutePath() + ".SQL");
            }
            // Remembered before writing, so the path is kept even if writing then fails.
            lastPath = file.getAbsolutePath();

            FileWriter fileWriter = null;
            BufferedWriter bufferedWriter = null;

            try {
                // false truncates an existing file instead of appending to it.
                fileWriter = new FileWriter(file, false);
                bufferedWriter = new BufferedWriter(fileWriter);

                String appCode = epbApplication.getAppCode();
                String windowId = epbApplication.getClass().getSimpleName();
                bufferedWriter.write("-- MACRO SCRIPT FOR " + appCode + "(" + windowId + ")");
                bufferedWriter.newLine();
                // Clearing the window's rows first means running the script again replaces the
                // earlier rows rather than adding duplicates.
                bufferedWriter.write("DELETE FROM EP_MACRO_PROPERTY WHERE APP_CODE = '" + appCode + "' AND WINDOW_ID = '" + windowId + "';");
                bufferedWriter.newLine();

                Field[] fields = epbApplication.getClass().getFields();

                for (Field field : fields) {
                    // Only fields whose declared type is a JComponent or a subclass produce rows;
                    // all other fields are skipped.
                    if (JComponent.class.isAssignableFrom(field.getType())) {
                        if (!Modifier.isPublic(field.getModifiers())) {
                            EpbSimpleMessenger.showSimpleMessage("Can not access this field: \"" + field.getName() + "\"");
                        } else {
                            Object fieldInstance = field.get(epbApplication);

                            bufferedWriter.write("-- " + field.getName());
                            bufferedWriter.newLine();

                            String componentType = null;
                            String componentId = null;
                            String indexSeq = ""; // for JXTable only
                            String tableName = null;
                            String columnName = null;
                            String text = null;
                            String tooltip = null;

                            componentType = field.getType().getSimpleName();
                            componentId = field.getName();

                            // Only labels, task panes and buttons supply text; every other
                            // component keeps text null, and it is written as an empty string
                            // below.
                            if (fieldInstance instanceof JLabel) {
                                text = ((JLabel) fieldInstance).getText();
                            } else if (fieldInstance instanceof JXTaskPane) {
                                text = ((JXTaskPane) fieldInstance).getTitle();
                            } else if (fieldInstance instanceof AbstractButton) {
                                text = ((AbstractButton) fieldInstance).getText();
                            }

                            tooltip = ((JComponent) fieldInstance).getToolTipText();

                            if (fieldInstance instanceof JXTable) {
                                // Non-table components keep the empty indexSeq, so an empty quoted
                                // value goes into INDEX_SEQ.
                                indexSeq = ColumnOrderAndVisibilityCustomizer.getColumnOrderAndVisibilityProperty((JXTable) fieldInstance);
                            }

                            // Yields empty strings when no binding in the group targets this
                            // component.
                            String[] tableNameAndColumnName = searchForTableNameAndColumnNameFromBinding(fieldInstance);

                            tableName = tableNameAndColumnName[0];
                            columnName = tableNameAndColumnName[1];

                            // Doubling single quotes keeps the SQL literals valid, e.g. O'Neil
                            // becomes O''Neil; componentType keeps null and is written as the word
                            // null if it is null.
                            appCode = appCode == null ? appCode : appCode.replaceAll("'", "''");
                            componentType = componentType == null ? componentType : componentType.replaceAll("'", "''");
                            componentId = componentId == null ? "" : componentId.replaceAll("'", "''");
                            text = text == null ? "" : text.replaceAll("'", "''");
                            tooltip = tooltip == null ? "" : tooltip.replaceAll("'", "''");

                            bufferedWriter.write("INSERT INTO EP_MACRO_PROPERTY (REC_KEY, APP_CODE, WINDOW_ID, COMPONENT_TYPE, COMPONENT_ID, INDEX_SEQ, TABLE_NAME, COLUMN_NAME, ORI_TEXT, ORI_TOOLTIP, TEXT, TOOLTIP) ");
                            bufferedWriter.newLine();
                            // text and tooltip fill both the ORI_ columns and the editable
                            // columns, so the two pairs start out equal.
                            bufferedWriter.write("  VALUES (SEQ_REC_KEY.NEXTVAL, '" + appCode + "', '" + windowId + "', '" + componentType + "', '" + componentId + "', '" + indexSeq + "', '" + tableName + "', '" + columnName + "', '" + text + "', '" + tooltip + "', '" + text + "', '" + tooltip + "');");
                            bufferedWriter.newLine();
                            bufferedWriter.newLine();

                            //do for JXTable Column
                            if (fieldInstance instanceof JXTable) {
                                // hacking; unhide all the hidden columns
                                List<TableColumn> hiddenColumns = ((JXTable) fieldInstance).getColumns(true);
                                // The full column list minus the visible list leaves the hidden
                                // columns. They are made visible so that the column model covers
                                // every column during the loop below, and they are hidden again
                                // afterwards.
                                List<TableColumn> visibleColumns = ((JXTable) fieldInstance).getColumns(false);
                                hiddenColumns.removeAll(visibleColumns);

                                for (TableColumn tableColumn : hiddenColumns) {
                                    Object identifier = tableColumn.getIdentifier();
                                    TableColumnExt tableColumnExt = ((JXTable) fieldInstance).getColumnExt(identifier);
                                    tableColumnExt.setVisible(true);
                                }

                                // The bound list field is found by name, e.g. customerTable gives
                                // customerList. If that field is missing or not parameterized, an
                                // exception ends generation through the outer catch, and the rows
                                // already written stay in the file.
                                Field bindingListField = epbApplication.getClass().getDeclaredField(field.getName().replaceAll("Table", "List"));
                                Type listParameterType = ((ParameterizedType) bindingListField.getGenericType()).getActualTypeArguments()[0];
                                Class entityClass = (Class) listParameterType;
                                tableName = EpbBeansUtility.parseTableAnnotation(entityClass);
                                // The column names are indexed by the table's column bindings.
                                // Each one is read here at the model index.
                                String[] columnNames = searchForColumnNamesFromTableBinding((JXTable) fieldInstance, entityClass);

                                // With the hidden columns shown, getColumnCount matches the full
                                // column count used to size columnNames.
                                for (int i = 0; i < ((JXTable) fieldInstance).getColumnModel().getColumnCount(); i++) {
                                    bufferedWriter.write("INSERT INTO EP_MACRO_PROPERTY (REC_KEY, APP_CODE, WINDOW_ID, COMPONENT_TYPE, COMPONENT_ID, INDEX_NO, TABLE_NAME, COLUMN_NAME, TBLCOL_LTH, ORI_TEXT, ORI_TOOLTIP, TEXT, TOOLTIP) ");
                                    bufferedWriter.newLine();

                                    int modelIndex = i;
                                    // Each loop step walks the model indexes; converting to the
                                    // view position fetches the TableColumn for that model column,
                                    // wherever the user has moved it.
                                    int viewIndex = ((JXTable) fieldInstance).convertColumnIndexToView(modelIndex);

                                    TableColumn tableColumn = ((JXTable) fieldInstance).getColumnModel().getColumn(viewIndex);
                                    int columnWidth = tableColumn.getPreferredWidth();
                                    text = tableColumn.getHeaderValue() == null ? "" : tableColumn.getHeaderValue().toString().replaceAll("'", "''");
                                    // Table columns get no tooltip; the header value,
                                    // quote-escaped, is used as their text.
                                    tooltip = "";

                                    bufferedWriter.write("  VALUES (SEQ_REC_KEY.NEXTVAL, '" + appCode + "', '" + windowId + "', '" + componentType + "', '" + componentId + "', " + modelIndex + ", '" + tableName + "', '" + columnNames[modelIndex] + "', " + columnWidth + ", '" + text + "', '" + tooltip + "', '" + text + "', '" + tooltip + "');");
                                    bufferedWriter.newLine();
                                    bufferedWriter.newLine();
                                }

                                // Restores the hidden state so the user's view is unchanged after
                                // generation.
                                for (TableColumn tableColumn : hiddenColumns) {
                                    Object identifier = tableColumn.getIdentifier();
                                    TableColumnExt tableColumnExt = ((JXTable) fieldInstance).getColumnExt(identifier);
                                    tableColumnExt.setVisible(false);
                                }
                            }
                        }
                    }
                }

                // COMMIT is written once at the end, so the DELETE and all the INSERTs take effect
                // together when the script runs.
                bufferedWriter.write("COMMIT;");
                bufferedWriter.newLine();
                bufferedWriter.flush();

            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                // Each close is guarded for null because either writer may not have been created
                // when opening the file failed.
                try {
                    if (fileWriter != null) {
                        fileWriter.close();
                    }

                    if (bufferedWriter != null) {
                        bufferedWriter.close();
                    }
                } catch (Throwable t) {
                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }
            }
        }
    }

    /**
     * Returns {tableName, columnName}; both stay empty when no binding targets the component or
     * the source object's class name lacks the entity package. The first qualifying binding wins
     * because of the break.
     */
    private String[] searchForTableNameAndColumnNameFromBinding(Object fieldInstance) {
        String tableName = "";
        String columName = "";

        for (Binding binding : bindingGroup.getBindings()) {
            if (binding.getTargetObject() == fieldInstance) {
                Object sourceObject = binding.getSourceObject();
                Class entityClass = sourceObject.getClass();

                if (entityClass.getName().contains("com.bririren.pst.entity") || entityClass.getName().contains("com.bririren.pst.entity")) {
                    tableName = EpbBeansUtility.parseTableAnnotation(entityClass);

                    // the property string carries the entity field name between braces
                    String sourcePropertyString = binding.getSourceProperty().toString();
                    // For a property string like "${custName}", the braces give beginIndex 2 and
                    // endIndex 10, so "custName" is extracted. If a brace is missing, substring
                    // throws, and the exception reaches the caller's catch.
                    int beginIndex = sourcePropertyString.indexOf('{') + 1;
                    int endIndex = sourcePropertyString.indexOf('}');

                    String entityFieldName = sourcePropertyString.substring(beginIndex, endIndex);

                    columName = EpbBeansUtility.parseColumnAnnotation(entityClass, entityFieldName);
                    break;
                }
            }
        }

        return new String[]{tableName, columName};
    }

    /**
     * Returns one name per column, hidden ones included, in the order of the first JTableBinding
     * that targets the table; slots without a column binding stay null. Any failure is reported
     * here and null is returned.
     */
    private String[] searchForColumnNamesFromTableBinding(JXTable table, Class entityClass) {
        try {
            String[] columnNames = new String[table.getColumnCount(true)];

            for (Binding binding : bindingGroup.getBindings()) {
                if (binding.getTargetObject() == table) {
                    if (binding instanceof JTableBinding) {
                        List<JTableBinding.ColumnBinding> columnBindings = ((JTableBinding) binding).getColumnBindings();

                        // Position i in the column-binding list is taken as model column i, which
                        // is how the caller reads the array.
                        for (int i = 0; i < columnBindings.size(); i++) {
                            JTableBinding.ColumnBinding columnBinding = columnBindings.get(i);

                            String sourcePropertyString = columnBinding.getSourceProperty().toString();
                            int beginIndex = sourcePropertyString.indexOf('{') + 1;
                            int endIndex = sourcePropertyString.indexOf('}');

                            String entityFieldName = sourcePropertyString.substring(beginIndex, endIndex);

                            String columName = EpbBeansUtility.parseColumnAnnotation(entityClass, entityFieldName);
                            columnNames[i] = columName;
                        }

                        break;
                    }
                }
            }

            return columnNames;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
}
