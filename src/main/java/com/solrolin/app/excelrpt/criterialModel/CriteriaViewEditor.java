/*
 * Supplies the in-place cell editor for a three-column criteria table: an operator column, a value
 * column, and a display column that is not edited. getTableCellEditorComponent reads the row's
 * CriteriaItem from model column -1, records the table, row, item and old value in fields, and
 * picks one of four components. These are the operator combo box, a constant combo box for select,
 * checkbox and radio fields, a date chooser for Date fields, and a compound cell for everything
 * else. getCellEditorValue then reads whichever component was picked, using those saved fields,
 * and converts the result to the item's type. Both combo boxes report to actionPerformed, so
 * choosing an entry commits the edit at once.
 */
package com.solrolin.app.excelrpt.criterialModel;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Formatting;
import com.bririren.framework.LOVBean;
import com.bririren.persistence.StyleConvertor;
import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeSet;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CriteriaViewEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

    /**
     * Supplies the Yes/No labels for checkbox columns. The instance initializer reads the operator
     * labels from a separate "form" bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("excelrpt", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(CriteriaViewEditor.class);
    /**
     * A Swing client property that tells a combo box it is acting as a table cell editor, which
     * changes how it handles keys and focus.
     */
    private static final String CLIENT_PROPERTY = "JComboBox.isTableCellEditor";
    private static final String EMPTY = "";
    private static final int COLUMN_DISPLAY_NAME = 0;
    private static final int COLUMN_KEY_WORD = 1;
    private static final int COLUMN_VALUE = 2;
    private final JComboBox keyWordComboBox = new JComboBox();
    private final JDateChooser dateChooser = new JDateChooser(new Date());
    private final JComboBox constantComboBox = new JComboBox();
    private final CriteriaCompoundCell criteriaCompoundCell = new CriteriaCompoundCell(this);
    private final String stringKwEqualsTo;
    private final String stringKwNotEqualsTo;
    private final String stringKwGreaterThan;
    private final String stringKwGreaterEqualsTo;
    private final String stringKwLessThan;
    private final String stringKwLessEqualsTo;
    private final String stringKwLike;
    private final String stringKwIsNull;
    private final String stringKwIsNotNull;
    private final String stringKwIn;
    private final String stringKwNotIn;
    private final String stringKwBetween;
    /**
     * The cell value at the start of the edit. It is returned unchanged when the chosen component
     * yields no direct value.
     */
    private Object originalValue;
    /**
     * The row's criteria item. getCellEditorValue and toProperValue need it to know the field name
     * and target type.
     */
    private CriteriaItem editingCriteriaItem;
    private JTable editingTable;
    private int editingRow;
    /**
     * Identifies which of the four components is active, so getCellEditorValue knows which one to
     * read.
     */
    private Component editorComponent;

    {
        // A local bundle that shadows the field. Each operator label is resolved once per editor
        // instance.
        ResourceBundle bundle = ResourceBundle.getBundle("form", BundleControl.getAppBundleControl());

        stringKwEqualsTo = bundle.getString("STRING_KW_EQUALS_TO");
        stringKwNotEqualsTo = bundle.getString("STRING_KW_NOT_EQUALS_TO");
        stringKwGreaterThan = bundle.getString("STRING_KW_GREATER_THAN");
        stringKwGreaterEqualsTo = bundle.getString("STRING_KW_GREATER_EQUALS_TO");
        stringKwLessThan = bundle.getString("STRING_KW_LESS_THAN");
        stringKwLessEqualsTo = bundle.getString("STRING_KW_LESS_EQUALS_TO");
        stringKwLike = bundle.getString("STRING_KW_LIKE");
        stringKwIsNull = bundle.getString("STRING_KW_IS_NULL");
        stringKwIsNotNull = bundle.getString("STRING_KW_IS_NOT_NULL");
        stringKwIn = bundle.getString("STRING_KW_IN");
        stringKwNotIn = bundle.getString("STRING_KW_NOT_IN");
        stringKwBetween = bundle.getString("STRING_KW_BETWEEN");
    }

    public CriteriaViewEditor() {
        postInit();
    }

    public Object getCellEditorValue() {
        // The components are compared by identity, so editorComponent must be set by
        // getTableCellEditorComponent before this is called.
        if (editorComponent == keyWordComboBox) {
            return this.keyWordComboBox.getSelectedItem();
        } else if (editorComponent == dateChooser) {
            Date date = dateChooser.getDate();

            if (date == null) {
                return null;
            }

            Calendar calendar = Calendar.getInstance();

            calendar.setTime(date);
            // Clearing AM_PM and HOUR together moves the time to the start of the day. For
            // example, 3:45:10 PM becomes 00:00:00.000 on the same date.
            calendar.set(Calendar.AM_PM, 0);
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            return calendar.getTime();
        } else if (editorComponent == constantComboBox) {
            Object value = constantComboBox.getSelectedItem();

            if (value == null) {
                return null;
            }
            // The field name is converted to database style so it matches the keys of the form
            // context maps.
            String columnName = StyleConvertor.toDatabaseStyle(editingCriteriaItem.getFieldName());
            if (FormGlobal.formContext.colToComponettypeMapping.containsKey(columnName) &&
                    (FormConstants.COMPONET_SELECT.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName)) ||
                    FormConstants.COMPONET_CHECKBOX.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName)) ||
                    FormConstants.COMPONET_RADIO_BUTTON.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName)))
                    ) {
                Object reverseTransformedValue= null;
                LinkedHashMap<String, String> constantsMapping;
                // Checkbox columns always use the fixed Y/N pair. Other columns use their
                // configured constants, or an empty map if none exist.
                if (FormConstants.COMPONET_CHECKBOX.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName))) {
                    constantsMapping = new LinkedHashMap<String, String>();
                    constantsMapping.put("Y", this.bundle.getString("STRING_YES"));
                    constantsMapping.put("N", this.bundle.getString("STRING_NO"));
                } else {
                    constantsMapping = FormGlobal.formContext.colToConstantsMapping.containsKey(columnName) ? FormGlobal.formContext.colToConstantsMapping.get(columnName) : new LinkedHashMap<String, String>();
                }
                Map<String, String> mapping = new HashMap<String, String>();
                mapping.putAll(constantsMapping);
                // A reverse lookup from the displayed label back to its key, so the stored value
                // is the key rather than the label. If two keys share a label, the key returned
                // depends on HashMap iteration order. If nothing matches, null is passed on.
                for(String key : mapping.keySet()){
                    if(mapping.get(key).equals(value)){
                        reverseTransformedValue = key;
                        break;
                    }
                }
                mapping.clear();
                return this.toProperValue(reverseTransformedValue);
            } else {
                return null;
            }
        } else if (editorComponent == criteriaCompoundCell) {
            Object[] values = criteriaCompoundCell.getResultValues();

            // A single value is converted and returned as the new cell value. The result array is
            // then filled with nulls.
            if (values.length == 1) {
                Object value = this.toProperValue(values[0]);

                Arrays.fill(values, null);

                return value;
            } else {
                // With several values, null and empty entries are dropped after conversion. For
                // example, ["1", "", "3"] on an Integer field keeps 1 and 3.
                List<Object> properValues = new ArrayList<Object>();

                for (Object value : values) {
                    Object properValue = this.toProperValue(value);

                    if (properValue != null) {
                        properValues.add(properValue);
                    }
                }

                if (!properValues.isEmpty()) {
                    // Several values force the operator to " IN ". The row is repainted so the
                    // operator column shows the change, and the item's values are replaced with
                    // the converted list.
                    editingCriteriaItem.setKeyWord(" IN ");
                    ((AbstractTableModel) editingTable.getModel()).fireTableRowsUpdated(editingRow, editingRow);

                    editingCriteriaItem.clearValues();
                    editingCriteriaItem.addValues(properValues);
                    properValues.clear();
                }

                // The values were stored directly on the item, so the cell itself keeps its old
                // value.
                return originalValue;
            }
        }

        return originalValue;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // These fields are saved here because getCellEditorValue runs later without access to the
        // table or row.
        originalValue = value;
        editingTable = table;
        editingRow = row;
        editingCriteriaItem = this.getCriteriaItem(table, row);

        if (column == COLUMN_KEY_WORD) {
            // The operator branch reads the item straight from model column -1; only the field
            // name is used, and this overload only fills keyWordComboBox.
            CriteriaItem criteriaItem = (CriteriaItem) table.getValueAt(row, -1);
            String fieldName = criteriaItem.getFieldName();
            this.setupConstantComboBox(fieldName, value);
            editorComponent = keyWordComboBox;
        } else if (column == COLUMN_VALUE) {
            String columnName = StyleConvertor.toDatabaseStyle(editingCriteriaItem.getFieldName());
            // Select, checkbox and radio columns get a fixed list of labels. Date columns get the
            // date chooser. All other columns go to the compound cell, with an LOV bean when one
            // is mapped.
            if (FormGlobal.formContext.colToComponettypeMapping.containsKey(columnName) &&
                    (FormConstants.COMPONET_SELECT.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName)) ||
                    FormConstants.COMPONET_CHECKBOX.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName)) ||
                    FormConstants.COMPONET_RADIO_BUTTON.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName)))
                    ) {
                setupConstantComboBox(value, columnName);
                editorComponent = constantComboBox;
            } else {
                if (Date.class.isAssignableFrom(editingCriteriaItem.getType())) {
                    // A non-Date value, such as null, starts the chooser on the current date.
                    dateChooser.setDate(value instanceof Date ? (Date) value : new Date());
                    editorComponent = dateChooser;
                } else {
                    LOVBean lovBean = FormGlobal.formContext.colToLovMapping.containsKey(columnName) ? FormUtility.getLovBean(FormGlobal.formContext.colToLovMapping.get(columnName)) : null;
                    Object[] currentValues = new Object[]{value};
                    // The compound cell starts with the current value as its only entry.
                    criteriaCompoundCell.setup(editingCriteriaItem, null, lovBean, currentValues);
                    editorComponent = criteriaCompoundCell;
                }
            }
        } else {
            // Any other column returns the default renderer's component, so the cell looks the
            // same but offers no editor.
            return table.getDefaultRenderer(Object.class).getTableCellRendererComponent(table, value, isSelected, false, row, column);
        }

        return editorComponent;
    }

    public void actionPerformed(ActionEvent e) {
        // Fires for both combo boxes, so a selection ends editing immediately and
        // getCellEditorValue is called.
        this.stopCellEditing();
    }

    public void cleanup() {
        dateChooser.cleanup();
    }

    /**
     * Column -1 is the model's convention for returning the whole CriteriaItem instead of one
     * cell.
     */
    protected CriteriaItem getCriteriaItem(JTable table, int row) {
        return (CriteriaItem) table.getValueAt(row, -1);
    }

    private void postInit() {
        this.initializeKeyWordComboBox();

        dateChooser.getJCalendar().setTodayButtonVisible(true);
        // The cast requires Formatting to return a SimpleDateFormat. Its pattern makes the chooser
        // show dates in the application's format.
        dateChooser.setDateFormatString(((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());
        constantComboBox.putClientProperty(CLIENT_PROPERTY, Boolean.TRUE);
        constantComboBox.setBorder(null);
        constantComboBox.setFocusable(false);
        // The listeners are added after initialization, so filling the combo boxes here fires no
        // edit commits.
        keyWordComboBox.addActionListener(this);
        constantComboBox.addActionListener(this);
    }

    private void initializeKeyWordComboBox() {
        keyWordComboBox.setFocusable(false);
        keyWordComboBox.putClientProperty(CLIENT_PROPERTY, Boolean.TRUE);
        keyWordComboBox.setBorder(null);

        // Keeps the original renderer, which must be a JLabel for the cast and the centring to
        // work. The wrapper below only changes its text.
        final ListCellRenderer defaultListCellRenderer = keyWordComboBox.getRenderer();

        ((JLabel) defaultListCellRenderer).setHorizontalAlignment(JLabel.CENTER);
        keyWordComboBox.setRenderer(new ListCellRenderer() {

            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel defaultComponent = (JLabel) defaultListCellRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

                // Maps each stored operator token to its localized label. The spaced tokens such
                // as " LIKE " must match exactly, and any other value keeps the default text.
                if ("=".equals(value)) {
                    defaultComponent.setText(stringKwEqualsTo);
                } else if ("<>".equals(value)) {
                    defaultComponent.setText(stringKwNotEqualsTo);
                } else if (">".equals(value)) {
                    defaultComponent.setText(stringKwGreaterThan);
                } else if (">=".equals(value)) {
                    defaultComponent.setText(stringKwGreaterEqualsTo);
                } else if ("<".equals(value)) {
                    defaultComponent.setText(stringKwLessThan);
                } else if ("<=".equals(value)) {
                    defaultComponent.setText(stringKwLessEqualsTo);
                } else if (" LIKE ".equals(value)) {
                    defaultComponent.setText(stringKwLike);
                } else if (" IS NULL ".equals(value)) {
                    defaultComponent.setText(stringKwIsNull);
                } else if (" IS NOT NULL ".equals(value)) {
                    defaultComponent.setText(stringKwIsNotNull);
                } else if (" IN ".equals(value)) {
                    defaultComponent.setText(stringKwIn);
                } else if (" NOT IN ".equals(value)) {
                    defaultComponent.setText(stringKwNotIn);
                } else if (" BETWEEN ".equals(value)) {
                    defaultComponent.setText(stringKwBetween);
                }

                return defaultComponent;
            }
        });
    }

    private void setupConstantComboBox(String fieldName, Object currentValue) {
        // Rebuilds the operator list for every edit, then selects the cell's current operator. A
        // value that is not in the list leaves the selection unchanged.
        keyWordComboBox.removeAllItems();

        List<String> keyWords = new ArrayList<String>();

        keyWords.add("=");
        keyWords.add("<>");
        keyWords.add(">");
        keyWords.add(">=");
        keyWords.add("<");
        keyWords.add("<=");
        keyWords.add(" LIKE ");
        keyWords.add(" IS NULL ");
        keyWords.add(" IS NOT NULL ");
        keyWords.add(" IN ");
        keyWords.add(" NOT IN ");
        keyWords.add(" BETWEEN ");

        for (String keyWord : keyWords) {
            keyWordComboBox.addItem(keyWord);
        }

        keyWordComboBox.setSelectedItem(currentValue);
    }

    private void setupConstantComboBox(Object value, String columnName) {
        // The listener is removed while items are added and selected; otherwise each change would
        // fire actionPerformed and stop editing early.
        constantComboBox.removeActionListener(this);
        constantComboBox.removeAllItems();
        // The leading null entry lets the user clear the value. getCellEditorValue maps it back to
        // null.
        constantComboBox.addItem(null);
        LinkedHashMap<String, String> constantsMapping;
        if (FormConstants.COMPONET_CHECKBOX.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName))) {
            constantsMapping = new LinkedHashMap<String, String>();
            constantsMapping.put("Y", this.bundle.getString("STRING_YES"));
            constantsMapping.put("N", this.bundle.getString("STRING_NO"));
        } else {
            constantsMapping = FormGlobal.formContext.colToConstantsMapping.containsKey(columnName) ? FormGlobal.formContext.colToConstantsMapping.get(columnName) : new LinkedHashMap<String, String>();
        }
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.putAll(constantsMapping);
        // Labels are shown in sorted order, and duplicate labels appear only once. For example,
        // the labels {"No", "Yes"} list as null, "No", "Yes".
        TreeSet<String> sortedValueSet = new TreeSet<String>(mapping.values());
        for (String sortedValue : sortedValueSet) {
            constantComboBox.addItem(sortedValue);
        }
        sortedValueSet.clear();
        mapping.clear();
        constantComboBox.setSelectedItem(value);
        constantComboBox.addActionListener(this);
    }

    private Object toProperValue(Object value) {
        if (value == null) {
            return null;
        }

        String stringValue = value.toString();

        // An empty string is treated as no value. For Number types, the type's String constructor
        // is used, so "42" with Integer becomes 42, while "4x" throws and yields null.
        if (stringValue.length() == 0) {
            return null;
        } else if (Number.class.isAssignableFrom(editingCriteriaItem.getType())) {
            try {
                Constructor constructor = editingCriteriaItem.getType().getConstructor(new Class[]{String.class});

                return constructor.newInstance(new Object[]{stringValue});
            } catch (Throwable throwable) {
                return null;
            }
        } else if (Character.class.isAssignableFrom(editingCriteriaItem.getType())) {
            // A value made only of spaces trims to empty here and becomes null.
            String trimmedValue = stringValue.trim();

            // Only the first non-space character is kept, so " ab" becomes 'a'.
            return trimmedValue.length() == 0 ? null : new Character(trimmedValue.charAt(0));
        } else {
            // Any other type, such as String, keeps the value's text as it is.
            return stringValue;
        }
    }

}
