package com.solrolin.epbdtm.controller;

import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbdtm.util.PopUpableMultipleLineTextField;
import com.solrolin.epbdtm.util.SelfValidatableComponent;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Logger;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXDatePicker;

/**
 * The cell editor of the tables of an EpbTableModel. It edits a cell with the component
 * registered for its column (EpbTableModel.registerEditorComponent) or, without one, with a
 * number field, a date picker or a text field chosen by the value (by the column's type when the
 * cell is empty). A self-validating component must accept its content before the edit ends. The
 * row, column (view indexes), column name and value before the edit can be read back by the cell
 * editor listeners.
 */
public class EpbCellEditor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private final EpbTableModel epbTableModel;
    private final Set<JComponent> hookedComponents = Collections.newSetFromMap(new WeakHashMap<JComponent, Boolean>());

    private Component editingComponent;
    private Object originalValue;
    private String editingColumnName;
    private int editingRow = -1;
    private int editingColumn = -1;

    public EpbCellEditor(EpbTableModel epbTableModel) {
        this.epbTableModel = epbTableModel;
    }

    public EpbTableModel getEpbTableModel() {
        return epbTableModel;
    }

    public Component getEditingComponent() {
        return editingComponent;
    }

    public String getEditingColumnName() {
        return editingColumnName;
    }

    /**
     * The view index of the row edited.
     */
    public int getEditingRow() {
        return editingRow;
    }

    /**
     * The view index of the column edited.
     */
    public int getEditingColumn() {
        return editingColumn;
    }

    public Object getOriginalValue() {
        return originalValue;
    }

    /**
     * A check box (or a Boolean cell) starts editing on one click, every other cell on a double
     * click; keys always start editing.
     */
    @Override
    public boolean isCellEditable(EventObject event) {
        try {
            if (!(event instanceof MouseEvent)) {
                return true;
            }
            MouseEvent mouseEvent = (MouseEvent) event;
            JTable table = epbTableModel.getTable();
            if (table == null) {
                return mouseEvent.getClickCount() >= 2;
            }
            int row = table.rowAtPoint(mouseEvent.getPoint());
            int column = table.columnAtPoint(mouseEvent.getPoint());
            if (row < 0 || column < 0) {
                return false;
            }
            String columnName = epbTableModel.getColumnName(table.convertColumnIndexToModel(column));
            Object value = table.getValueAt(row, column);
            if (epbTableModel.getRegisteredEditorComponents().get(columnName) instanceof JCheckBox || value instanceof Boolean) {
                return mouseEvent.getClickCount() >= 1;
            }
            return mouseEvent.getClickCount() >= 2;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            return false;
        }
    }

    @Override
    public boolean stopCellEditing() {
        try {
            if (editingComponent instanceof JComboBox && ((JComboBox) editingComponent).isEditable()) {
                Object item = ((JComboBox) editingComponent).getEditor().getItem();
                ((JComboBox) editingComponent).setSelectedItem(item);
            }
            if (editingComponent instanceof SelfValidatableComponent && !((SelfValidatableComponent) editingComponent).selfValidate()) {
                return false;
            }
            return super.stopCellEditing();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        try {
            originalValue = value;
            editingRow = row;
            editingColumn = column;
            editingColumnName = epbTableModel.getColumnName(table.convertColumnIndexToModel(column));

            JComponent registeredComponent = epbTableModel.getRegisteredEditorComponents().get(editingColumnName);
            Class<?> valueClass = value != null ? value.getClass() : getColumnValueClass(table.convertColumnIndexToModel(column));
            if (registeredComponent != null) {
                editingComponent = registeredComponent;
            } else if (value instanceof Boolean) {
                editingComponent = new JCheckBox();
            } else if (Number.class.isAssignableFrom(valueClass)) {
                editingComponent = new NumberTextField();
            } else if (Date.class.isAssignableFrom(valueClass)) {
                editingComponent = new JXDatePicker();
            } else {
                editingComponent = new PopUpableMultipleLineTextField();
            }
            loadValue(value);
            hook(editingComponent);
            return editingComponent;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            editingComponent = new PopUpableMultipleLineTextField();
            return editingComponent;
        }
    }

    /**
     * The class of the values of a column as its query read them (an empty cell of a number or
     * date column is edited as a number or date); Object when the model has no query yet.
     */
    private Class<?> getColumnValueClass(int modelColumn) {
        try {
            return Class.forName(epbTableModel.getDataModel().getMetaData().getColumnClassName(modelColumn));
        } catch (Throwable throwable) {
            return Object.class;
        }
    }

    /**
     * The edited value: the selected item of a combo box; for a check box a Boolean, or "Y"/"N"
     * (String or Character, as the cell held) when the cell held a flag; the number of a number
     * field; the date of a date picker; the text of any other text component.
     */
    @Override
    public Object getCellEditorValue() {
        try {
            if (editingComponent == null) {
                return originalValue;
            } else if (editingComponent instanceof JComboBox) {
                return ((JComboBox) editingComponent).getSelectedItem();
            } else if (editingComponent instanceof JCheckBox) {
                boolean selected = ((JCheckBox) editingComponent).isSelected();
                if (originalValue instanceof Character) {
                    return selected ? 'Y' : 'N';
                } else if (originalValue instanceof String) {
                    return selected ? "Y" : "N";
                } else {
                    return selected;
                }
            } else if (editingComponent instanceof NumberTextField) {
                return ((NumberTextField) editingComponent).getNumber();
            } else if (editingComponent instanceof JTextComponent) {
                String text = ((JTextComponent) editingComponent).getText();
                if (originalValue instanceof Number) {
                    try {
                        return text == null || text.trim().length() == 0 ? null : new BigDecimal(text.trim().replace(",", ""));
                    } catch (NumberFormatException ex) {
                        return text;
                    }
                }
                return text;
            } else if (editingComponent instanceof JXDatePicker) {
                return ((JXDatePicker) editingComponent).getDate();
            } else {
                return originalValue;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return originalValue;
        }
    }

    private void loadValue(Object value) {
        if (editingComponent instanceof JComboBox) {
            ((JComboBox) editingComponent).setSelectedItem(value == null ? null : value.toString());
        } else if (editingComponent instanceof JCheckBox) {
            boolean selected = value instanceof Boolean ? (Boolean) value : value != null && "Y".equalsIgnoreCase(value.toString().trim());
            ((JCheckBox) editingComponent).setSelected(selected);
        } else if (editingComponent instanceof JTextComponent) {
            JTextComponent textComponent = (JTextComponent) editingComponent;
            String text = value == null ? "" : (value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString());
            textComponent.setText(text);
            textComponent.setSelectionStart(0);
            textComponent.setSelectionEnd(text.length());
        } else if (editingComponent instanceof JXDatePicker) {
            JXDatePicker datePicker = (JXDatePicker) editingComponent;
            if (value == null) {
                datePicker.setDate(null);
            } else if (value instanceof Date) {
                datePicker.setDate((Date) value);
            } else {
                try {
                    datePicker.setDate(EpbSharedObjects.getDateFormat().parse(value.toString()));
                } catch (Throwable throwable) {
                    datePicker.setDate(new Date());
                }
            }
        }
    }

    /**
     * A check box ends the edit as soon as it is clicked.
     */
    private void hook(Component component) {
        if (!(component instanceof JCheckBox) || hookedComponents.contains(component)) {
            return;
        }
        hookedComponents.add((JCheckBox) component);
        ((JCheckBox) component).addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (editingComponent == e.getSource()) {
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            JTable table = epbTableModel.getTable();
                            if (table != null && table.isEditing() && table.getCellEditor() == EpbCellEditor.this) {
                                stopCellEditing();
                            }
                        }
                    });
                }
            }
        });
    }
}
