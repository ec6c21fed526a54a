/*
 * Adds Ctrl+C and Ctrl+V handling to a bound JXTable so its rows can go to and come from the
 * system clipboard as tab-separated text. Copy writes one line of visible columns' model indexes,
 * one line of header titles, then one line per table row of displayed values. Paste reads that
 * layout back. It checks that the first line is all integers, clears the bound entity list and
 * maps each model index to an entity property name and class through the table's JTableBinding. It
 * then builds one new entity per data line and adds them all to the list at once. Errors are
 * logged and shown to the user.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.KeyStroke;
import javax.swing.table.TableColumn;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingx.JXTable;

/**
 * Acts as its own listener for both keystrokes; the action command string tells copy from paste.
 */
public class ExcelClipboardAdapter implements ActionListener {
    private static final String COMMAND_COPY = "COPY";
    private static final String COMMAND_PASTE = "PASTE";

    private final JXTable table;
    /**
     * Paste clears and refills this list, and it must be the very object the JTableBinding uses as
     * source, since that binding is found by identity.
     */
    private final List entityInstanceList;
    private final BindingGroup bindingGroup;
    /**
     * Class of each pasted row object; it needs a no-argument constructor that newInstance can
     * call.
     */
    private final Class entityClass;

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            if (ExcelClipboardAdapter.COMMAND_COPY.equals(e.getActionCommand())) { /* COPY FUNCTIONAL START */
                List<String> columnIndexes = new ArrayList<String>();
                List<String> columnTitles = new ArrayList<String>();
                // getColumnCount(false) counts visible columns only, so hidden columns are neither
                // copied nor given an index.
                for (int i = 0; i < table.getColumnCount(false); i++) {
                    TableColumn tableColumn = table.getColumn(i);
                    columnTitles.add(tableColumn.getHeaderValue() == null ? "" : tableColumn.getHeaderValue().toString());

                    // The model index is written rather than the view position so paste can find
                    // the right property after columns are reordered; e.g. a view showing model
                    // columns 2 then 0 gives a first line of "2\t0".
                    int modelIndex = table.convertColumnIndexToModel(i);
                    columnIndexes.add(Integer.toString(modelIndex));
                }

                List<List<String>> data = new ArrayList<List<String>>();
                for (int i = 0; i < table.getRowCount(); i++) {
                    List<String> row = new ArrayList<String>();
                    for (int j = 0; j < table.getColumnCount(false); j++) {
                        // Values come from the view, so they follow the displayed sort and column
                        // order; null becomes an empty cell.
                        Object value = table.getValueAt(i, j);
                        row.add(value == null ? "" : value.toString());
                    }
                    data.add(row);
                }

                /* BUILD CLIPBOARD CONTENTS */
                StringBuilder stringBuilder = new StringBuilder();
                // Each line joins its cells with tabs and ends with a newline, the same layout
                // paste splits apart.
                for (int i = 0; i < columnIndexes.size(); i++) {
                    String columnIndex = columnIndexes.get(i);
                    stringBuilder.append(columnIndex);
                    stringBuilder.append(i == (columnIndexes.size() - 1) ? "\n" : "\t");
                }

                for (int i = 0; i < columnTitles.size(); i++) {
                    String columnTitle = columnTitles.get(i);
                    stringBuilder.append(columnTitle);
                    stringBuilder.append(i == (columnTitles.size() - 1) ? "\n" : "\t");
                }

                for (int i = 0; i < data.size(); i++) {
                    List<String> row = data.get(i);
                    for (int j = 0; j < row.size(); j++) {
                        String value = row.get(j);
                        stringBuilder.append(value);
                        stringBuilder.append(j == (row.size() - 1) ? "\n" : "\t");
                    }
                }

                StringSelection stringSelection = new StringSelection(stringBuilder.toString());
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                clipboard.setContents(stringSelection, stringSelection);
                /* COPY FUNCTIONAL END */
            } else if (ExcelClipboardAdapter.COMMAND_PASTE.equals(e.getActionCommand())) { /* PASTE FUNCTIONAL START */
                List<List<String>> pastingContents = new ArrayList<List<String>>();
                try {
                    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    String transferData = (String) ((String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor));

                    // split drops trailing empty strings, so a line ending in empty cells yields
                    // fewer values; the loop over each line below walks only the values present.
                    String[] rows = transferData.split("\n");
                    for (int i = 0; i < rows.length; i++) {
                        String rowString = rows[i];
                        String[] values = rowString.split("\t");
                        List<String> line = new ArrayList<String>();
                        for (int j = 0; j < values.length; j++) {
                            String value = values[j];
                            line.add(value);
                        }
                        pastingContents.add(line);
                    }

                    // Both the index line and the title line are required; the thrown exception
                    // lands in the catch below and becomes the format message.
                    if (pastingContents.size() < 2) {
                        throw new RuntimeException();
                    }

                    List<String> firstRow = pastingContents.get(0);
                    // Only checks that every value in the first line parses as an int; the numbers
                    // are discarded and the strings are used later as map keys.
                    for (String value : firstRow) {
                        Integer.parseInt(value);
                    }
                } catch (Throwable throwable) {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbSimpleMessenger.showSimpleMessage("The source format is not correct");
                    return;
                }

                // The bound list is cleared only after the clipboard text passes the format checks,
                // so a rejected paste leaves the table as it was.
                entityInstanceList.clear();

                JTableBinding tableBinding = null;
                // Looks for the binding whose source is this list and whose target is this table,
                // compared by identity; if none is found the paste stops with the list already
                // emptied.
                for (Binding binding : bindingGroup.getBindings()) {
                    if (binding.getSourceObject() == entityInstanceList && binding.getTargetObject() == table && binding instanceof JTableBinding) {
                        tableBinding = (JTableBinding) binding;
                        break;
                    }
                }

                if (tableBinding == null) {
                    return;
                }

                Map<String,String> columnModelIndexToEntityFieldNameMapping = new HashMap<String,String>();
                Map<String,Class> columnModelIndexToEntityFieldClassMapping = new HashMap<String,Class>();
                List<JTableBinding.ColumnBinding> columnBindings = tableBinding.getColumnBindings();
                for (int i = 0; i < columnBindings.size(); i++) {
                    JTableBinding.ColumnBinding columnBinding = columnBindings.get(i);

                    String property = columnBinding.getSourceProperty().toString();
                    // The field name is the text between the first '{' and the first '}' of the
                    // source property's string form, e.g. a string containing "{code}" gives
                    // "code".
                    String entityFieldName = property.substring(property.indexOf('{') + 1, property.indexOf('}'));

                    // Column bindings are taken in model order, so position i is a model index and
                    // is used to ask the table model for the column class, hidden or not.
                    Class entityFieldClass = table.getModel().getColumnClass(i);

                    columnModelIndexToEntityFieldNameMapping.put(Integer.toString(i), entityFieldName);
                    columnModelIndexToEntityFieldClassMapping.put(Integer.toString(i), entityFieldClass);
                }

                List<Object> entityInstancesToAdd = new ArrayList<Object>();
                // Starts at 2 to skip the index and title lines; every data line uses the first
                // line to map its j-th value to a model index.
                for (int i = 2; i < pastingContents.size(); i++) {
                    List<String> columnModelIndexes = pastingContents.get(0);
                    List<String> line = pastingContents.get(i);

                    // One fresh object per line; all are collected first and added to the bound
                    // list together after the loop.
                    Object entityInstance = entityClass.newInstance();
                    for (int j = 0; j < line.size(); j++) {
                        String columnModelIndex = columnModelIndexes.get(j);
                        String entityFieldName = columnModelIndexToEntityFieldNameMapping.get(columnModelIndex);
                        // An index in the first line with no column binding gives null here, and
                        // isAssignableFrom then throws, which the outer catch reports.
                        Class entityFieldClass = columnModelIndexToEntityFieldClassMapping.get(columnModelIndex);

                        String stringValue = line.get(j);

                        if (String.class.isAssignableFrom(entityFieldClass)) {
                            // Strings are set as they are, empty ones included.
                            EpbBeansUtility.inject(entityInstance, entityFieldName, stringValue);
                        } else if (Number.class.isAssignableFrom(entityFieldClass)) {
                            // Empty number cells leave the property unset; a cell that does not
                            // parse throws NumberFormatException to the outer catch before any row
                            // is added.
                            if (stringValue != null && stringValue.length() != 0) {
                                if (BigDecimal.class.isAssignableFrom(entityFieldClass)) {
                                    BigDecimal value = new BigDecimal(stringValue);
                                    EpbBeansUtility.inject(entityInstance, entityFieldName, value);
                                } else if (BigInteger.class.isAssignableFrom(entityFieldClass)) {
                                    BigInteger value = new BigInteger(stringValue);
                                    EpbBeansUtility.inject(entityInstance, entityFieldName, value);
                                } else if (Double.class.isAssignableFrom(entityFieldClass)) {
                                    Double value = new Double(stringValue);
                                    EpbBeansUtility.inject(entityInstance, entityFieldName, value);
                                } else if (Float.class.isAssignableFrom(entityFieldClass)) {
                                    Float value = new Float(stringValue);
                                    EpbBeansUtility.inject(entityInstance, entityFieldName, value);
                                } else if (Integer.class.isAssignableFrom(entityFieldClass)) {
                                    Integer value = new Integer(stringValue);
                                    EpbBeansUtility.inject(entityInstance, entityFieldName, value);
                                } else if (Long.class.isAssignableFrom(entityFieldClass)) {
                                    Long value = new Long(stringValue);
                                    EpbBeansUtility.inject(entityInstance, entityFieldName, value);
                                } else if (Short.class.isAssignableFrom(entityFieldClass)) {
                                    Short value = new Short(stringValue);
                                    EpbBeansUtility.inject(entityInstance, entityFieldName, value);
                                }
                            }
                        } else if (Character.class.isAssignableFrom(entityFieldClass)) {
                            if (stringValue != null && stringValue.length() != 0) {
                                // Only the first character is kept, e.g. "AB" becomes 'A'.
                                Character value = new Character(stringValue.charAt(0));
                                EpbBeansUtility.inject(entityInstance, entityFieldName, value);
                            }
                        } else if (Date.class.isAssignableFrom(entityFieldClass)) {
                            if (stringValue != null && stringValue.length() != 0) {

                            }
                        }
                    }
                    entityInstancesToAdd.add(entityInstance);
                }

                if (entityInstancesToAdd.size() != 0) {
                    entityInstanceList.addAll(entityInstancesToAdd);
                }
                /* PASTE FUNCTIONAL END */
            }
        } catch (Throwable throwable) {
            // Catches anything from copy or paste, including reflection and parse failures, and
            // shows it in an exception message.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public ExcelClipboardAdapter(JXTable table, List entityInstanceList, BindingGroup bindingGroup, Class entityClass) {
        this.table = table;
        this.entityInstanceList = entityInstanceList;
        this.bindingGroup = bindingGroup;
        this.entityClass = entityClass;

        // Ctrl+C and Ctrl+V, fired on key press rather than release.
        KeyStroke copy = KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK, false);
        KeyStroke paste = KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK, false);

        // Condition 0 is JComponent.WHEN_FOCUSED, so the shortcuts work only while the table
        // itself has focus; the command string picks the branch in actionPerformed.
        this.table.registerKeyboardAction(this, ExcelClipboardAdapter.COMMAND_COPY, copy, 0);
        this.table.registerKeyboardAction(this, ExcelClipboardAdapter.COMMAND_PASTE, paste, 0);
    }
}
