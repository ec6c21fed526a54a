/*
 * Edits cells of a table backed by an EpbCTblModel: it picks an editor widget per column and
 * converts the widget's state back into a cell value. getTableCellEditorComponent records the cell
 * and its original value, chooses a widget and loads the value into it. The choice is a registered
 * combo box or check box, a date picker, a number field, or a multiple line text field.
 * getCellEditorValue reads the value back out of whichever widget was chosen. stopCellEditing lets
 * self-validating widgets and the model's change listener refuse the edit before it is committed.
 * Errors in these methods are logged and shown through the exception messenger instead of reaching
 * Swing.
 */
package com.bririren.epbtable.utl;

import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbdtm.util.PopUpableMultipleLineTextField;
import com.solrolin.epbdtm.util.SelfValidatableComponent;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Date;
import java.util.EventObject;
import java.util.logging.Logger;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXDatePicker;

public class EpbCTblCellEditor extends AbstractCellEditor implements TableCellEditor {

    private final EpbCTblModel epbCTblModel;
    /**
     * The widget for the cell being edited, shared by the set-up, read-back and stop methods; it
     * is replaced on each new edit.
     */
    private Component editingComponent;
    /**
     * The cell value as it was when editing began, returned when the widget is missing or cannot
     * be read.
     */
    private Object originalValue;
    private String editingColumnName;
    /**
     * editingRow and editingColumn hold the view indices passed in by the table, not model
     * indices.
     */
    private int editingRow;
    private int editingColumn;

    @Override
    public boolean isCellEditable(EventObject anEvent) {
        try {
            // Key presses and programmatic starts begin editing at once; only mouse starts are
            // filtered by click count.
            if (!(anEvent instanceof MouseEvent)) {
                return true;
            }
            MouseEvent e = (MouseEvent) anEvent;
            JTable table = epbCTblModel.getTable();
            Point point = e.getPoint();
            int viewRow = table.rowAtPoint(point);
            int viewColumn = table.columnAtPoint(point);
            // The click point gives view indices, which are converted so the value is read from
            // the model even when rows are sorted or columns moved.
            int row = table.convertRowIndexToModel(viewRow);
            int column = table.convertColumnIndexToModel(viewColumn);
            Object value = epbCTblModel.getValueAt(row, column);
            // Boolean cells start editing on a single click; every other cell needs a double
            // click, so a single click only selects it.
            if (value instanceof Boolean) {
                return e.getClickCount() >= 1;
            } else {
                return e.getClickCount() >= 2;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;
    }

    @Override
    public boolean stopCellEditing() {
        try {
            JTable table = epbCTblModel.getTable();
            // The table places the editor over the edited cell, so the widget's top-left corner
            // locates the row and column being committed.
            Point point = editingComponent.getLocation();
            int viewRow = table.rowAtPoint(point);
            int viewColumn = table.columnAtPoint(point);
            int row = table.convertRowIndexToModel(viewRow);
            int column = table.convertColumnIndexToModel(viewColumn);
            if (!(editingComponent instanceof SelfValidatableComponent)) {
                // Widgets that cannot validate themselves are committed without consulting the
                // change listener.
                super.stopCellEditing();
                return true;
            } else {
                SelfValidatableComponent selfValidatable = (SelfValidatableComponent) editingComponent;
                boolean valid = selfValidatable.selfValidate();
                if (!valid) {
                    // Returning false without calling the superclass keeps the editor open, so the
                    // user must correct or cancel the entry.
                    return false;
                } else {
                    Object cellEditingValue = getCellEditorValue();
                    if (epbCTblModel.getChangedListener() != null) {
                        String propertyName = epbCTblModel.getColumnName(column);
                        // The listener receives the table class's simple name, the model column
                        // name, the model row and the new value, and can refuse the change.
                        boolean updatable = epbCTblModel.getChangedListener().updateAllowed(epbCTblModel.getTableClass().getSimpleName(), propertyName, row, cellEditingValue);
                        if (!updatable) {
                            return false;
                        }
                    }
                    // The superclass fires editingStopped, after which the table reads
                    // getCellEditorValue and stores it in the model.
                    super.stopCellEditing();
                    return true;
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;
    }

    @Override
    public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row, final int column) {
        try {
            originalValue = value;
            int modelColumn = table.convertColumnIndexToModel(column);
            final String propertyName = epbCTblModel.getColumnName(modelColumn);
            editingRow = row;
            // row and column are view indices; only the column is converted, to look up the model
            // column name.
            editingColumn = column;
            editingColumnName = propertyName;
            // The column name is looked up as a field of the table class or its superclasses; a
            // column with no such field gets the multiple line text field below.
            Field propertyDeclaredField = findField(epbCTblModel.getTableClass(), editingColumnName);
            String propertyGenericTypeName = propertyDeclaredField == null ? null : propertyDeclaredField.getType().getName();
            // The widget is chosen in this order: a registered combo box, then a registered check
            // box, then the declared field type. Registered widgets are shared instances handed
            // out again on each edit; the other widgets are created fresh for each edit.
            if (epbCTblModel.getRegisteredConstant(propertyName) instanceof JComboBox) {
                editingComponent = epbCTblModel.getRegisteredConstant(propertyName);
            } else if (epbCTblModel.boolRegisteredCheckBox(propertyName)) {
                editingComponent = epbCTblModel.getRegisteredCheckBox(propertyName);
            } else if (Date.class.getName().equals(propertyGenericTypeName) || java.sql.Date.class.getName().equals(propertyGenericTypeName) || Timestamp.class.getName().equals(propertyGenericTypeName)) {
                editingComponent = new JXDatePicker();
            } else if (BigDecimal.class.getName().equals(propertyGenericTypeName) || BigInteger.class.getName().equals(propertyGenericTypeName) || Double.class.getName().equals(propertyGenericTypeName) || Float.class.getName().equals(propertyGenericTypeName) || Long.class.getName().equals(propertyGenericTypeName) || Integer.class.getName().equals(propertyGenericTypeName) || Short.class.getName().equals(propertyGenericTypeName)) {
                editingComponent = new NumberTextField();
            } else {
                editingComponent = new PopUpableMultipleLineTextField();
            }
            if (editingComponent instanceof JComboBox) {
                final JComboBox comboBox = (JComboBox) editingComponent;
                comboBox.setSelectedItem(value);
            } else if (editingComponent instanceof JCheckBox) {
                final JCheckBox checkBox = (JCheckBox) editingComponent;
                checkBox.setRequestFocusEnabled(false);
                checkBox.setOpaque(true);
                // The background comes from the cell renderer, so the check box keeps the look the
                // cell had before editing, including row striping and selection.
                Component checkBoxRenderer = table.getCellRenderer(row, column).getTableCellRendererComponent(table, value, isSelected, true, row, column);
                checkBox.setBackground(checkBoxRenderer.getBackground());
                if (value instanceof String || value instanceof Character) {
                    // String or Character values count as ticked only when they equal "Y"; any
                    // other value that is not a Boolean starts unticked.
                    checkBox.setSelected("Y".equals(value + ""));
                } else if (value instanceof Boolean) {
                    checkBox.setSelected((Boolean) value);
                } else {
                    checkBox.setSelected(false);
                }
                checkBox.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Clicking the check box commits the edit at once rather than waiting for
                        // focus to leave.
                        stopCellEditing();
                    }
                });
            } else if (editingComponent instanceof JTextComponent) {
                JTextComponent textComponent = (JTextComponent) editingComponent;
                textComponent.setText(value == null ? null : value.toString());
                // The whole text is selected so that typing replaces the old value.
                textComponent.setSelectionStart(0);
                textComponent.setSelectionEnd(textComponent.getText() == null ? 0 : textComponent.getText().length());
            } else if (editingComponent instanceof JXDatePicker) {
                JXDatePicker datePicker = (JXDatePicker) editingComponent;
                if (value == null) {
                    datePicker.setDate(null);
                } else if (value instanceof Date) {
                    datePicker.setDate((Date) value);
                } else {
                    try {
                        // Values that are neither null nor a Date are parsed with the shared date
                        // format; if parsing fails, the picker starts at the current date and
                        // time.
                        Date date = EpbSharedObjects.getDateFormat().parse(value.toString());
                        datePicker.setDate(date);
                    } catch (Throwable t) {
                        datePicker.setDate(new Date());
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // A plain text field is returned so the table still has a component to show after a
            // failure.
            editingComponent = new JTextField();
        }
        return editingComponent;
    }

    @Override
    public Object getCellEditorValue() {
        try {
            if (editingComponent == null) {
                // With no widget yet, the cell keeps its original value.
                return originalValue;
            }
            Object value;
            if (editingComponent instanceof JComboBox) {
                final JComboBox comboBox = (JComboBox) editingComponent;
                value = comboBox.getSelectedItem();
            } else if (editingComponent instanceof JCheckBox) {
                final JCheckBox checkBox = (JCheckBox) editingComponent;
                // A check box always yields the Character 'Y' or 'N', even when the cell started
                // as a Boolean.
                value = (checkBox.isSelected()) ? 'Y' : 'N';
            } else if (editingComponent instanceof JTextComponent) {
                JTextComponent textComponent = (JTextComponent) editingComponent;
                String text = textComponent.getText();
                if (editingComponent instanceof NumberTextField) {
                    // A number field yields its parsed number rather than the raw text.
                    value = ((NumberTextField) editingComponent).getNumber();
                } else {
                    value = text;
                }
            } else if (editingComponent instanceof JXDatePicker) {
                JXDatePicker datePicker = (JXDatePicker) editingComponent;
                value = datePicker.getDate();
            } else {
                // Any other widget type leaves the value unchanged.
                value = originalValue;
            }
            return value;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return originalValue;
        }
    }

    public EpbCTblCellEditor(EpbCTblModel epbCTblModel) {
        this.epbCTblModel = epbCTblModel;
    }

    private static Field findField(Class<?> clazz, String name) {
        // Walks from the class up through its superclasses and returns the first field declared
        // with this name, whatever its visibility. Returns null if no class declares it, or if the
        // class given is null.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // Not declared here; try the superclass.
            }
        }
        return null;
    }

    public Component getEditingComponent() {
        return editingComponent;
    }

    public String getEditingColumnName() {
        return editingColumnName;
    }

    public int getEditingRow() {
        return editingRow;
    }

    public int getEditingColumn() {
        return editingColumn;
    }

    public Object getOriginalValue() {
        return originalValue;
    }

    public EpbCTblModel getEpbCTblModel() {
        return epbCTblModel;
    }
}
