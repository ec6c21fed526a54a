/*
 * Builds an SQL script that records the texts, tooltips, table columns, tab titles and message
 * strings of a Swing window, and saves it through a file dialog so the values can be loaded into
 * the macro property and message tables. generate is the only non-private method. It stops if rows
 * already exist for the window, asks for a target file, then walks the declared fields of the
 * window class by reflection. It hands tabbed panes and tables to the private helpers, each of
 * which returns a script fragment or an empty string on failure. Table and column names come from
 * the window's BindingGroup and entity annotations when bindings exist, or otherwise from field
 * and model column names. The only shared state is the last directory a script was saved to, kept
 * across calls.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.util.EpbBeansUtility;
import com.bririren.pst.entity.EpMacroProperty;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.internal.ColumnOrderAndVisibilityCustomizer;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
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

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * All members are static, so callers pass the window and its binding group on each call;
 * lastSavingDirectory is the only value kept between calls.
 */
class RuntimeScriptGenerator {

    /**
     * Any Throwable raised while building or writing is logged at SEVERE and shown to the user
     * rather than propagated, so callers get no failure signal beyond the dialogs; the writer is
     * closed in finally whether or not writing succeeded.
     */
    public static void generate(Translatable component, BindingGroup bindingGroup) {
        FileWriter fw = null;
        try {
            String appCode = component.getAppCode();
            // WINDOW_ID is the simple class name without the package, and it is reused in every
            // DELETE and INSERT below and in the default file name.
            String windowId = component.getClass().getSimpleName();
            //Check for duplicate properties
            List<EpMacroProperty> emps = EpbApplicationUtility.getEntityBeanResultList(EpMacroProperty.class, "SELECT * FROM EP_MACRO_PROPERTY WHERE APP_CODE = ? AND WINDOW_ID = ? ", Arrays.asList(appCode, windowId));
            // The generated script deletes this window's rows itself, but generation is still
            // blocked while any row exists, and the warning shows the DELETE to run first. A null
            // result list counts as no rows.
            if (emps != null && emps.size() >= 1) {
                String sql = "DELETE FROM EP_MACRO_PROPERTY WHERE APP_CODE = '" + appCode + "' AND WINDOW_ID = '" + windowId + "';";
                EpbSimpleMessenger.showSimpleMessage(EpbSharedObjects.getShellFrame(), "Please erase the existing properties before generating\n\n" + sql, "Warning", JOptionPane.WARNING_MESSAGE);
                return;
            }

            //File chooser
            JFileChooser chooser = new JFileChooser(lastSavingDirectory);
            // The chooser opens in the directory from an earlier run; while lastSavingDirectory is
            // null JFileChooser uses its default directory. For app code AP and class ItemWindow
            // the suggested name is AP(ItemWindow).SQL.
            chooser.setSelectedFile(new File(appCode + "(" + windowId + ")" + ".SQL"));
            chooser.setFileHidingEnabled(false);
            chooser.setDragEnabled(false);
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            chooser.setMultiSelectionEnabled(false);
            chooser.setFileFilter(new FileNameExtensionFilter("Script File (*.SQL)", "SQL"));
            chooser.setDialogTitle("Save Script");

            int returnCode = chooser.showSaveDialog(EpbSharedObjects.getShellFrame());
            // Cancel and dialog errors both return without writing anything and without changing
            // lastSavingDirectory.
            if (returnCode != JFileChooser.APPROVE_OPTION) {
                return;
            }
            //Prepare scripts
            StringBuilder sbScripts = new StringBuilder();
            sbScripts.append("-- MACRO SCRIPT FOR " + appCode + "(" + windowId + ")");
            sbScripts.append("\n");
            sbScripts.append("DELETE FROM EP_MACRO_PROPERTY WHERE APP_CODE = '" + appCode + "' AND " + "WINDOW_ID = '" + windowId + "';");
            sbScripts.append("\n");
            sbScripts.append("\n");

            // getDeclaredFields covers only fields declared on the window class itself, not
            // inherited ones, and in no guaranteed order, so the order of the INSERT blocks
            // follows what reflection returns.
            for (Field field : component.getClass().getDeclaredFields()) {

                // The test is on the declared type, so a field declared as Object that holds a
                // component is skipped, while a JComponent-typed field that is null is dropped by
                // the instanceof test below.
                if (!JComponent.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                // Non-public fields are not made accessible; each one gets its own warning dialog
                // and its component is left out of the script.
                if (!Modifier.isPublic(field.getModifiers())) {
                    EpbSimpleMessenger.showSimpleMessage(EpbSharedObjects.getShellFrame(), "Can not access this field: \"" + field.getName() + "\"", "Warning", JOptionPane.WARNING_MESSAGE);
                    continue;
                }
                Object obj = field.get(component);
                //Exclude others
                if (!(obj instanceof JComponent)) {
                    continue;
                }
                JComponent jComp = (JComponent) obj;

                // A tabbed pane gets one row per tab from getTabScripts instead of a single
                // component row.
                if (jComp instanceof JTabbedPane) {
                    String tabScripts = getTabScripts(component, field, (JTabbedPane) jComp);
                    sbScripts.append(tabScripts);
                } else {
                    sbScripts.append("-- " + field.getName());
                    sbScripts.append("\n");

                    String componentType = field.getType().getSimpleName();
                    String componentId = field.getName();
                    String text = "";
                    // Only labels, task panes and buttons supply text; every other component gets
                    // an empty ORI_TEXT and TEXT. Single quotes are doubled so the text stays
                    // inside its SQL string literal, e.g. Don't becomes Don''t.
                    if (jComp instanceof JLabel) {
                        text = ((JLabel) jComp).getText() == null ? "" : ((JLabel) jComp).getText().replace("'", "''");
                    } else if (jComp instanceof JXTaskPane) {
                        text = ((JXTaskPane) jComp).getTitle() == null ? "" : ((JXTaskPane) jComp).getTitle().replace("'", "''");
                    } else if (jComp instanceof AbstractButton) {
                        text = ((AbstractButton) jComp).getText() == null ? "" : ((AbstractButton) jComp).getText().replace("'", "''");
                    }

                    String tooltip = jComp.getToolTipText() == null ? "" : jComp.getToolTipText().replace("'", "''");
                    String indexSeq = "";
                    // JXTable is tested before JTable because it is a subclass; with the order
                    // reversed, JXTables would go through getIndexSeq.
                    if (jComp instanceof JXTable) {
                        indexSeq = ColumnOrderAndVisibilityCustomizer.getColumnOrderAndVisibilityProperty((JXTable) jComp);
                    } else if (jComp instanceof JTable) {
                        indexSeq = getIndexSeq((JTable) jComp);
                    }

                    // Both entries are empty strings when no matching binding is found, so the row
                    // then carries an empty TABLE_NAME and COLUMN_NAME.
                    String[] arr = searchForTableNameAndColumnNameFromBinding(jComp, bindingGroup);
                    String tableName = arr[0];
                    String columName = arr[1];

                    // The same text and tooltip fill both the ORI_ columns and the TEXT and
                    // TOOLTIP columns, so a fresh script starts with current values equal to the
                    // originals.
                    sbScripts.append("INSERT INTO EP_MACRO_PROPERTY (REC_KEY, APP_CODE, WINDOW_ID, COMPONENT_TYPE, COMPONENT_ID, INDEX_SEQ, TABLE_NAME, COLUMN_NAME, ORI_TEXT, ORI_TOOLTIP, TEXT, TOOLTIP) ");
                    sbScripts.append("\n");
                    sbScripts.append("  VALUES (SEQ_REC_KEY.NEXTVAL, '" + appCode + "', '" + windowId + "', '" + componentType + "', '" + componentId + "', '" + indexSeq + "', '" + tableName + "', '" + columName + "', '" + text + "', '" + tooltip + "', '" + text + "', '" + tooltip + "'" + ");");
                    sbScripts.append("\n");
                    sbScripts.append("\n");

                    // After the table's own row, one row per column follows; the JXTable branch
                    // again comes first for the subclass reason above.
                    if (jComp instanceof JXTable) {
                        String columnScriptsForJXTable = getColumnScriptsForJXTable(component, bindingGroup, field, (JXTable) jComp);
                        sbScripts.append(columnScriptsForJXTable);
                    } else if (jComp instanceof JTable) {
                        String columnScriptsForJTable = getColumnScriptsForJTable(component, field, (JTable) jComp);
                        sbScripts.append(columnScriptsForJTable);
                    }
                }
            }
            //Messages
            sbScripts.append("-- MESSAGES");
            sbScripts.append("\n");
            // The script deletes the message rows for this class before inserting them again, so
            // running it twice replaces them instead of duplicating them.
            sbScripts.append("DELETE FROM EP_DEF_MSG WHERE APP_CODE = '" + appCode + "' AND " + "CLASS_NAME = '" + windowId + "';");
            sbScripts.append("\n");
            // Messages come from String fields whose names start with MSG_ID; the field name
            // becomes MSG_ID and the field's current value becomes MSG.
            for (Field field : component.getClass().getDeclaredFields()) {
                if (String.class.equals(field.getType()) && field.getName().startsWith("MSG_ID")) {
                    // As with components, non-public message fields get a warning and are skipped.
                    if (!Modifier.isPublic(field.getModifiers())) {
                        EpbSimpleMessenger.showSimpleMessage(EpbSharedObjects.getShellFrame(), "Can not access this field: \"" + field.getName() + "\"", "Warning", JOptionPane.WARNING_MESSAGE);
                        continue;
                    }
                    String msgId = field.getName();
                    // The value is read from the instance, so the message is captured as it stands
                    // when the script is generated.
                    String msg = (String) field.get(component);
                    sbScripts.append("INSERT INTO EP_DEF_MSG (REC_KEY, APP_CODE, CLASS_NAME, MSG_ID, MSG) ");
                    sbScripts.append("\n");
                    sbScripts.append("  VALUES (SEQ_REC_KEY.NEXTVAL, '" + appCode + "', '" + windowId + "', '" + msgId.replace("'", "''") + "', '" + msg.replace("'", "''") + "');");
                    sbScripts.append("\n");
                    sbScripts.append("\n");
                }
            }
            sbScripts.append("\n");

            //House Keeping
            sbScripts.append("-- HOUSEKEEPING");
            sbScripts.append("\n");
            // Housekeeping removes language and message rows whose key no longer appears among
            // this window's definitions. Each key joins app code, window or class id, component or
            // message id and index, with NVL putting '*' or '-1' in place of nulls so that rows
            // with null parts still compare as strings.
            sbScripts.append("DELETE FROM EP_MACRO_PROPERTY_LANG WHERE APP_CODE = '" + appCode + "' " + "AND WINDOW_ID = '" + windowId + "' ");
            sbScripts.append("AND NVL(APP_CODE,'*') || NVL(WINDOW_ID,'*') || NVL(COMPONENT_ID, '*') || NVL(INDEX_NO,'-1') NOT IN ");
            sbScripts.append("(SELECT NVL(APP_CODE,'*') || NVL(WINDOW_ID,'*') || NVL(COMPONENT_ID, '*') || NVL(INDEX_NO,'-1') ");
            sbScripts.append("FROM EP_MACRO_PROPERTY ");
            sbScripts.append("WHERE APP_CODE = '" + appCode + "' ");
            sbScripts.append("AND WINDOW_ID = '" + windowId + "');");
            sbScripts.append("\n");

            sbScripts.append("DELETE FROM EP_MSG WHERE APP_CODE = '" + appCode + "' " + "AND CLASS_NAME = '" + windowId + "' ");
            sbScripts.append("AND NVL(APP_CODE,'*') || NVL(CLASS_NAME,'*') || NVL(MSG_ID, '*') NOT IN ");
            sbScripts.append("(SELECT NVL(APP_CODE,'*') || NVL(CLASS_NAME,'*') || NVL(MSG_ID, '*') ");
            sbScripts.append("FROM EP_DEF_MSG ");
            sbScripts.append("WHERE APP_CODE = '" + appCode + "' ");
            sbScripts.append("AND CLASS_NAME = '" + windowId + "');");
            sbScripts.append("\n");
            sbScripts.append("\n");

            //System Notification
            sbScripts.append("-- SYSTEM NOTIFICATION");
            sbScripts.append("\n");
            // The notification setup row is deleted and then inserted, so the script leaves one
            // row for the window.
            sbScripts.append("DELETE FROM SYS_MASS_TRANS_SETUP WHERE APP_CODE = '" + appCode + "' " + "AND WINDOW_ID = '" + windowId + "';");
            sbScripts.append("\n");
            sbScripts.append("INSERT INTO SYS_MASS_TRANS_SETUP (APP_CODE, WINDOW_ID) ");
            sbScripts.append("\n");
            sbScripts.append("  VALUES ('" + appCode + "', '" + windowId + "');");
            sbScripts.append("\n");
            sbScripts.append("\n");

            // The trailing comment holds Date.toString in the default time zone, followed by a
            // COMMIT for the statements above.
            sbScripts.append("-- " + (new Date()));
            sbScripts.append("\n");
            sbScripts.append("COMMIT;");
            sbScripts.append("\n");
            sbScripts.append("\n");

            File selectedFile = chooser.getSelectedFile();
            // The directory is stored before the file is written, so a failed write still changes
            // where the next dialog opens.
            lastSavingDirectory = selectedFile.getParentFile();//Record the last saving directory
            // Passing false overwrites an existing file instead of appending to it.
            fw = new FileWriter(selectedFile, false);
            String scripts = sbScripts.toString();
            fw.write(scripts);
            fw.flush();
            EpbSimpleMessenger.showSimpleMessage(EpbSharedObjects.getShellFrame(), "Done");
        } catch (Throwable throwable) {
            Logger.getLogger(RuntimeScriptGenerator.class.getName()).log(Level.SEVERE, throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (Throwable throwable) {
                Logger.getLogger(RuntimeScriptGenerator.class.getName()).log(Level.SEVERE, throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Emits one EP_MACRO_PROPERTY row per model column of a plain JTable, using the model column
     * name as both LABEL and COLUMN_NAME. On any Throwable the user sees the error and an empty
     * fragment is returned, so the caller's script simply lacks these rows.
     */
    private static String getColumnScriptsForJTable(Translatable component, Field field, JTable source) {
        try {
            StringBuilder sbScripts = new StringBuilder();
            String appCode = component.getAppCode();
            String windowId = component.getClass().getSimpleName();
            String componentType = field.getType().getSimpleName();
            String componentId = field.getName();
            String tableName;
            // The table name comes from the field name. If the name ends in Table, the part before
            // the first "Table" gets an underscore before each capital and is upper-cased, so
            // orderLineTable gives ORDER_LINE. Any other name is only upper-cased, so itemGrid
            // gives ITEMGRID.
            if (componentId.endsWith("Table")) {
                String sub = componentId.substring(0, componentId.indexOf("Table"));
                StringBuilder sbtableName = new StringBuilder();
                for (char c : sub.toCharArray()) {
                    sbtableName.append(Character.isUpperCase(c) ? "_" : "");
                    sbtableName.append(Character.toUpperCase(c));
                }
                tableName = sbtableName.toString();
            } else {
                tableName = componentId.toUpperCase();
            }
            for (int i = 0; i < source.getModel().getColumnCount(); i++) {

                int index = i;
                // INDEX_NO is one less than the model index. When a leading "#" column is skipped,
                // the first data column is written as 0; if column 0 is not "#", it is written as
                // -1.
                int indexSeq = i - 1;
                String columnId = source.getModel().getColumnName(index);
                // Only a "#" in model column 0 is skipped; a "#" in any other position gets its
                // own row.
                if ("#".equals(columnId) && i == 0) {
                    continue;
                }

                // The width is read from the view column showing this model column. For a model
                // column absent from the view, convertColumnIndexToView gives -1, getColumn
                // throws, and the catch below returns an empty fragment.
                int viewIndex = source.convertColumnIndexToView(index);

                TableColumn col = source.getColumnModel().getColumn(viewIndex);
                int columnLth = col.getPreferredWidth();

                String text;
                // An empty model name falls back to the header value cast to String. Otherwise the
                // name becomes a title: underscores turn into spaces, the first character and each
                // one after an underscore are upper-cased, and the rest are lower-cased, so
                // ITEM_NAME becomes Item Name.
                if (columnId == null || columnId.length() == 0) {
                    text = (String) col.getHeaderValue();
                } else {
                    StringBuilder sb = new StringBuilder();
                    boolean doUpper = true;
                    for (char c : columnId.toCharArray()) {
                        sb.append(new Character('_').equals(c) ? " " : (doUpper
                                ? Character.toUpperCase(c)
                                : Character.toLowerCase(c)));
                        // doUpper is set from the current character, so only the character right
                        // after an underscore, or the very first one, is capitalized.
                        doUpper = new Character('_').equals(c);
                    }
                    text = sb.toString();
                }
                if (text != null) {
                    text = text.replace("'", "''");
                }

                sbScripts.append("INSERT INTO EP_MACRO_PROPERTY (REC_KEY, APP_CODE, WINDOW_ID, COMPONENT_TYPE, COMPONENT_ID, INDEX_NO, LABEL, TABLE_NAME, COLUMN_NAME, TBLCOL_LTH, ORI_TEXT, TEXT) ");
                sbScripts.append("\n");
                sbScripts.append("  VALUES (SEQ_REC_KEY.NEXTVAL, '" + appCode
                        + "', '" + windowId
                        + "', '" + componentType
                        + "', '" + componentId
                        + "', "
                        + indexSeq
                        + ", '" + columnId
                        + "', '" + tableName
                        + "', '" + columnId
                        + "', " + columnLth
                        + ", '" + text
                        + "', '" + text
                        + "'"
                        + ");");
                sbScripts.append("\n");
                sbScripts.append("\n");
            }
            return sbScripts.toString();
        } catch (Throwable throwable) {
            Logger.getLogger(RuntimeScriptGenerator.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }

    }

    /**
     * Emits one row per column of a JXTable, including columns the user has hidden, with the table
     * and column names taken from the entity bound to the table. Returns an empty string when
     * there is no binding group.
     */
    private static String getColumnScriptsForJXTable(Translatable component, BindingGroup bindingGroup, Field field, JXTable source) {
        try {
            if (bindingGroup == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            String appCode = component.getAppCode();
            String windowId = component.getClass().getSimpleName();
            String componentType = field.getType().getSimpleName();
            String componentId = field.getName();
            //Show hidden columns temporarily
            List<TableColumn> allColumns = source.getColumns(true);
            List<TableColumn> visibleColumns = source.getColumns(false);
            allColumns.removeAll(visibleColumns);
            for (TableColumn column : allColumns) {
                Object id = column.getIdentifier();
                TableColumnExt tablecolumnExt = source.getColumnExt(id);
                tablecolumnExt.setVisible(true);
            }

            //Find out the entity class
            Field bindListField = component.getClass().getDeclaredField(field.getName().replaceAll("Table", "List"));
            Type[] typeArr = ((ParameterizedType) bindListField.getGenericType()).getActualTypeArguments();
            Class entityClass = (Class) typeArr[0];
            String tableName = EpbBeansUtility.parseTableAnnotation(entityClass);

            // Column names are indexed by column-binding position, and the loop below reads them
            // with its counter.
            String[] arrForColumnName = searchForColumnNamesFromTableBinding(source, entityClass, bindingGroup);

            for (int i = 0; i < source.getColumnModel().getColumnCount(); i++) {
                sb.append("INSERT INTO EP_MACRO_PROPERTY (REC_KEY, APP_CODE, WINDOW_ID, COMPONENT_TYPE, COMPONENT_ID, INDEX_NO, TABLE_NAME, COLUMN_NAME, TBLCOL_LTH, ORI_TEXT, TEXT) ");
                sb.append("\n");
                int viewCol = i;
                // The counter is passed through convertColumnIndexToView, and the result is used
                // as the column-model position for width and header text. INDEX_NO and the
                // column-name lookup use the counter itself.
                int modelCol = source.convertColumnIndexToView(viewCol);
                TableColumn tablecolumn = source.getColumnModel().getColumn(modelCol);
                int columnLth = tablecolumn.getPreferredWidth();
                // The header value is converted with toString, and replaceAll with a plain quote
                // pattern doubles each single quote, as replace does elsewhere.
                String text = tablecolumn.getHeaderValue() == null ? "" : tablecolumn.getHeaderValue().toString().replaceAll("'", "''");
                sb.append("  VALUES (SEQ_REC_KEY.NEXTVAL, '" + appCode
                        + "', '" + windowId
                        + "', '" + componentType
                        + "', '" + componentId
                        + "', " + viewCol
                        + ", '" + tableName
                        + "', '" + arrForColumnName[viewCol]
                        + "', " + columnLth
                        + ", '" + text
                        + "', '" + text
                        + "'"
                        + ");");
                sb.append("\n");
                sb.append("\n");
            }

            //set to hidden
            for (TableColumn column : allColumns) {
                Object id = column.getIdentifier();
                TableColumnExt tablecolumnExt = source.getColumnExt(id);
                tablecolumnExt.setVisible(false);
            }
            return sb.toString();
        } catch (Throwable throwable) {
            Logger.getLogger(RuntimeScriptGenerator.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }
    }

    /**
     * Writes a comment line with the field name, then one row per tab, with the tab position as
     * INDEX_NO and its title as both original and current text. No tooltips or table names are
     * written for tabs.
     */
    private static String getTabScripts(Translatable component, Field field, JTabbedPane tabbedPane) {
        try {
            String appCode = component.getAppCode();
            String windowId = component.getClass().getSimpleName();
            String componentType = field.getType().getSimpleName();
            String componentId = field.getName();
            StringBuilder sbForTab = new StringBuilder();
            sbForTab.append("-- " + componentId);
            sbForTab.append("\n");
            for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                int index = i;
                String text = tabbedPane.getTitleAt(index);
                if (text != null) {
                    text = text.replace("'", "''");
                }
                sbForTab.append("INSERT INTO EP_MACRO_PROPERTY (REC_KEY, APP_CODE, WINDOW_ID, COMPONENT_TYPE, COMPONENT_ID, INDEX_NO, ORI_TEXT, TEXT) ");
                sbForTab.append("\n");
                sbForTab.append("  VALUES (SEQ_REC_KEY.NEXTVAL, '" + appCode
                        + "', '" + windowId
                        + "', '" + componentType
                        + "', '" + componentId
                        + "', " + index
                        + ", '" + text
                        + "', '" + text
                        + "'"
                        + ");");
                sbForTab.append("\n");
                sbForTab.append("\n");
            }
            return sbForTab.toString();
        } catch (Throwable throwable) {
            Logger.getLogger(RuntimeScriptGenerator.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }
    }

    /**
     * Finds the first binding whose target is this exact component instance, compared by
     * reference, and resolves the table and column from the entity annotations of its source
     * object. The result always has two elements, with empty strings where nothing was found.
     */
    private static String[] searchForTableNameAndColumnNameFromBinding(Object jComp, BindingGroup bindingGroup) {
        String tableName = "";
        String columName = "";
        try {
            //Can not find out
            if (bindingGroup == null) {
                return new String[]{"", ""};
            }

            for (Binding binding : bindingGroup.getBindings()) {
                if (binding.getTargetObject() != jComp) {
                    continue;
                }
                //Found!
                Object source = binding.getSourceObject();
                Class entityClass = source.getClass();
                // A binding is skipped when the class name of its source object contains neither
                // of the two entity package names, so a non-entity source gives no table name.
                if (!(entityClass.getName().contains("com.solrolin.epbett.entity")
                        || entityClass.getName().contains("com.bririren.pst.entity"))) {
                    continue;
                }
                tableName = EpbBeansUtility.parseTableAnnotation(entityClass);
                // The bean property name is the text between the first '{' and the first '}' of
                // the property's string form, so a property printed with ${stkId} yields stkId,
                // which is then mapped to its column annotation.
                String sourceProp = binding.getSourceProperty().toString();
                int index1 = sourceProp.indexOf('{') + 1;
                int index2 = sourceProp.indexOf('}');
                String field = sourceProp.substring(index1, index2);
                columName = EpbBeansUtility.parseColumnAnnotation(entityClass, field);
                break;
            }
            return new String[]{tableName, columName};
        } catch (Throwable throwable) {
            Logger.getLogger(RuntimeScriptGenerator.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure the values found so far are returned, e.g. a table name with an empty
            // column name when the column lookup threw.
            return new String[]{tableName, columName};
        }
    }

    /**
     * Returns one slot per table column, hidden ones included, filled from the first JTableBinding
     * that targets this table. Slot i holds the annotated column for the property of column
     * binding i, and slots past the last binding stay null. An empty array is returned when the
     * group is null or on failure.
     */
    private static String[] searchForColumnNamesFromTableBinding(JXTable source, Class entityClass, BindingGroup bindingGroup) {
        try {
            //Can not find out
            if (bindingGroup == null) {
                return new String[0];
            }
            String[] columNames = new String[source.getColumnCount(true)];
            for (Binding binding : bindingGroup.getBindings()) {
                if (binding.getTargetObject() != source) {
                    continue;
                }
                //Found!
                if (!(binding instanceof JTableBinding)) {
                    continue;
                }
                List<JTableBinding.ColumnBinding> columnBindings = ((JTableBinding) binding).getColumnBindings();
                for (int i = 0; i < columnBindings.size(); i++) {
                    JTableBinding.ColumnBinding colBinding = columnBindings.get(i);
                    String sourceProp = colBinding.getSourceProperty().toString();
                    int index1 = sourceProp.indexOf('{') + 1;
                    int index2 = sourceProp.indexOf('}');
                    String field = sourceProp.substring(index1, index2);
                    String columName = EpbBeansUtility.parseColumnAnnotation(entityClass, field);
                    columNames[i] = columName;
                }
                break;
            }
            return columNames;
        } catch (Throwable throwable) {
            Logger.getLogger(RuntimeScriptGenerator.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    /**
     * Joins the model column names with commas, skipping a leading "#" column, so columns #,
     * STK_ID and NAME give STK_ID,NAME; the result becomes INDEX_SEQ for plain JTables.
     */
    private static String getIndexSeq(JTable jtable) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < jtable.getModel().getColumnCount(); i++) {

                int index = i;
                String columnId = jtable.getModel().getColumnName(index);
                if (index == 0 && "#".equals(columnId)) {
                    continue;
                }
                // The comma is decided by the builder's length, so it goes before every name
                // except the first one written.
                sb.append(sb.length() == 0 ? "" : ",");
                sb.append(columnId);
            }
            return sb.toString();
        } catch (Throwable throwable) {
            Logger.getLogger(RuntimeScriptGenerator.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }

    }
    /**
     * Shared by every call to generate: null until a run finishes building its script, then the
     * parent directory of the file chosen in that run.
     */
    private static File lastSavingDirectory = null;

}
