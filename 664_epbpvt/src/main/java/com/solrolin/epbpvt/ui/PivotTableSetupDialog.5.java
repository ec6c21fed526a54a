package com.solrolin.epbpvt.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTable;

public class PivotTableSetupDialog extends JDialog implements Translatable {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private List<ExtendedBisetup> availableAnalysisFields;
    public JXTable availableAnalysisFieldsTable;
    private List<ExtendedBisetup> availableDataFields;
    public JXTable availableDataFieldsTable;
    private List<ExtendedBisetup> columnFields;
    public JXTable columnFieldsTable;
    private List<ExtendedBisetup> dataFields;
    public JXTable dataFieldsTable;
    private List<ExtendedBisetup> pageFields;
    public JXTable pageFieldsTable;
    private List<ExtendedBisetup> rowFields;
    public JXTable rowFieldsTable;

    /**
     * Checkbox editor for the available analysis fields table. It keeps the row, column and page
     * selected lists in step with each field's flags once an edit is committed.
     */
    private final class AvailableAnalysisFieldEditor extends DefaultCellEditor {

        private int editingRow, editingColumn;

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // The row and column are remembered here because fireEditingStopped receives no row or
            // column of its own.
            editingRow = row;
            editingColumn = column;
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }

        @Override
        protected void fireEditingStopped() {
            // The superclass call must come first. It lets the table write the new checkbox value
            // into the field's flag, and the flags read below depend on that.
            super.fireEditingStopped();
            try {
                // The row index is a view index. It is converted because the table may be sorted
                // or filtered, while availableAnalysisFields is in model order.
                int rowModelIndex = availableAnalysisFieldsTable.convertRowIndexToModel(editingRow);
                ExtendedBisetup extendedBisetup = availableAnalysisFields.get(rowModelIndex);
                // A field is either a row field or a column field, never both. Whichever checkbox
                // was just ticked wins: column 1 is the row flag and column 2 is the column flag,
                // so ticking one clears the other.
                if (extendedBisetup.isAsRowField() && editingColumn == 1) {
                    extendedBisetup.setAsColumnField(false);
                }
                if (extendedBisetup.isAsColumnField() && editingColumn == 2) {
                    extendedBisetup.setAsRowField(false);
                }
                // This stores the same object back at its own position. The list contents do not
                // change, but the list sees a write.
                availableAnalysisFields.set(rowModelIndex, extendedBisetup);

                // The contains checks keep each list free of duplicates when a flag is committed
                // again without changing. New entries go at the end, so the list order is the
                // order of ticking.
                if (extendedBisetup.isAsColumnField()) {
                    if (!columnFields.contains(extendedBisetup)) {
                        columnFields.add(extendedBisetup);
                    }
                    rowFields.remove(extendedBisetup);
                } else {
                    columnFields.remove(extendedBisetup);
                }

                if (extendedBisetup.isAsRowField()) {
                    if (!rowFields.contains(extendedBisetup)) {
                        rowFields.add(extendedBisetup);
                    }
                    columnFields.remove(extendedBisetup);
                } else {
                    rowFields.remove(extendedBisetup);
                }

                // The page flag is independent of row and column, so a field can also be a page
                // field while it is a row or column field.
                if (extendedBisetup.isAsPageField()) {
                    if (!pageFields.contains(extendedBisetup)) {
                        pageFields.add(extendedBisetup);
                    }
                } else {
                    pageFields.remove(extendedBisetup);
                }
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
            }
        }

        private AvailableAnalysisFieldEditor() {
            super(new JCheckBox());
        }
    }

    /**
     * Checkbox editor for the available data fields table. It adds or removes the field in
     * dataFields once the flag is committed.
     */
    private final class AvailableDataFieldEditor extends DefaultCellEditor {

        private int editingRow;

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            editingRow = row;
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }

        @Override
        protected void fireEditingStopped() {
            // The superclass call comes first so the data field flag already holds the new value
            // when it is read.
            super.fireEditingStopped();
            try {
                int rowModelIndex = availableDataFieldsTable.convertRowIndexToModel(editingRow);
                ExtendedBisetup extendedBisetup = availableDataFields.get(rowModelIndex);
                if (extendedBisetup.isAsDataField()) {
                    if (!dataFields.contains(extendedBisetup)) {
                        // SUM is the default function, but it is set only when the field is first
                        // added. Committing an already present field again keeps the function the
                        // user picked.
                        extendedBisetup.setFuncVal("SUM");
                        dataFields.add(extendedBisetup);
                    }
                } else {
                    dataFields.remove(extendedBisetup);
                }
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
            }
        }

        private AvailableDataFieldEditor() {
            super(new JCheckBox());
        }
    }

    /**
     * Shared editor for the four selected-field tables. Unticking a field's flag there drops it
     * from that list.
     */
    private final class SelectedFieldEditor extends DefaultCellEditor {

        private int editingRow;
        private JTable editingTable;

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            editingRow = row;
            editingTable = table;
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }

        @Override
        protected void fireEditingStopped() {
            super.fireEditingStopped();
            try {
                // The list edited and its source list are picked by table identity. Row, column
                // and page tables all draw from availableAnalysisFields, and the data table draws
                // from availableDataFields. Any other table does nothing.
                List<ExtendedBisetup> operatinglist = editingTable == rowFieldsTable ? rowFields : editingTable == columnFieldsTable ? columnFields : editingTable == pageFieldsTable ? pageFields : editingTable == dataFieldsTable ? dataFields : null;
                List<ExtendedBisetup> originList = editingTable == rowFieldsTable || editingTable == columnFieldsTable || editingTable == pageFieldsTable ? availableAnalysisFields : editingTable == dataFieldsTable ? availableDataFields : null;
                if (operatinglist == null || originList == null) {
                    return;
                }
                // The row is used directly as a list index. This guard stops a stale row, left
                // over after an earlier removal, from reaching get or remove.
                if (editingRow < 0 || editingRow >= operatinglist.size()) {
                    return;
                }
                ExtendedBisetup extendedBisetup = operatinglist.get(editingRow);
                // The row is removed only when the flag that belongs to this table is now false.
                // Any other edit leaves the list as it is.
                if ((editingTable == rowFieldsTable && !extendedBisetup.isAsRowField())
                        || (editingTable == columnFieldsTable && !extendedBisetup.isAsColumnField())
                        || (editingTable == pageFieldsTable && !extendedBisetup.isAsPageField())
                        || (editingTable == dataFieldsTable && !extendedBisetup.isAsDataField())) {
                    // Removing by index shifts every later row up by one.
                    operatinglist.remove(editingRow);
                    // Custom designed fields are not written back to the source list.
                    if (!extendedBisetup.isCustomDesigned()) {
                        int position = originList.indexOf(extendedBisetup);
                        if (position >= 0) {
                            originList.set(position, extendedBisetup);
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
            }
        }

        private SelectedFieldEditor() {
            super(new JCheckBox());
        }
    }

    /**
     * Editor for the page fields table. Column 2 edits the comparison operator. Column 3 edits the
     * filter value, using a widget chosen by the field's data type.
     */
    private final class PageFieldEditor extends DefaultCellEditor {

        private final JComboBox comboBox;
        
        private final JXDatePicker datePicker;
        
        private final JTextField textField;
        
        @Override
        public Object getCellEditorValue() {
            try {
                Object value;
                // The value is taken from whichever component getTableCellEditorComponent handed
                // out last.
                if (editingComponent == comboBox) {
                    value = comboBox.getSelectedItem();
                } else if (editingComponent == datePicker) {
                    value = datePicker.getDate();
                } else if (editingComponent == textField) {
                    ExtendedBisetup extendedBisetup = pageFields.get(editingRow);
                    // Types N, A, Q and P are numeric. Text that does not parse, including empty
                    // text, gives null rather than an error, for example "12a" gives null.
                    if (new Character('N').equals(extendedBisetup.getDataType()) || new Character('A').equals(extendedBisetup.getDataType()) || new Character('Q').equals(extendedBisetup.getDataType()) || new Character('P').equals(extendedBisetup.getDataType())) {
                        try {
                            value = new BigDecimal(textField.getText());
                        } catch (Throwable e) {
                            System.err.println(e);
                            value = null;
                        }
                    } else if (new Character('C').equals(extendedBisetup.getDataType())) {
                        try {
                            // Type C keeps only the first character, so "XY" gives 'X'. Empty text
                            // gives null.
                            value = new Character(textField.getText().charAt(0));
                        } catch (Throwable e) {
                            System.err.println(e);
                            value = null;
                        }
                    } else if (new Character('S').equals(extendedBisetup.getDataType())) {
                        value = textField.getText();
                    } else {
                        value = null;
                    }
                } else {
                    // Columns other than 2 and 3 return the original cell value unchanged.
                    value = editingValue;
                }
                return value;
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
                return super.getCellEditorValue();
            }
        }

        private int editingRow;
        private int editingColumn;
        private Object editingValue;
        private Component editingComponent;

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            try {
                editingRow = row;
                editingColumn = column;
                editingValue = value;
                ExtendedBisetup extendedBisetup = pageFields.get(editingRow);
                // The combo box is preset to the stored condition. A condition not in its list
                // leaves the selection unchanged.
                if (column == 2) {
                    comboBox.setSelectedItem(extendedBisetup.getCondition());
                    editingComponent = comboBox;
                    return editingComponent;
                } else if (column == 3) {
                    // A date field with no stored Date value opens on today's date.
                    if (new Character('D').equals(extendedBisetup.getDataType())) {
                        if (extendedBisetup.getValue() != null && extendedBisetup.getValue() instanceof Date) {
                            datePicker.setDate((Date) extendedBisetup.getValue());
                        } else {
                            datePicker.setDate(new Date());
                        }
                        editingComponent = datePicker;
                        return editingComponent;
                    } else if (new Character('N').equals(extendedBisetup.getDataType()) || new Character('A').equals(extendedBisetup.getDataType()) || new Character('Q').equals(extendedBisetup.getDataType()) || new Character('P').equals(extendedBisetup.getDataType()) || new Character('C').equals(extendedBisetup.getDataType()) || new Character('S').equals(extendedBisetup.getDataType())) {
                        textField.setText(extendedBisetup.getValue() == null ? null : extendedBisetup.getValue().toString());
                        editingComponent = textField;
                        return editingComponent;
                    }
                    {
                        // An unrecognised data type gets a plain label instead of an input.
                        editingComponent = new JLabel("Error");
                        return editingComponent;
                    }
                }
                {
                    editingComponent = super.getTableCellEditorComponent(table, value, isSelected, row, column);
                    return editingComponent;
                }
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
                return super.getTableCellEditorComponent(table, value, isSelected, row, column);
            }
        }

        private PageFieldEditor() {
            super(new JTextField());
            this.comboBox = new JComboBox<>();
            this.datePicker = new JXDatePicker();
            this.textField = new JTextField();
            // One click starts editing, so the operator or value widget appears right away.
            setClickCountToStart(1);
            comboBox.addItem("<");
            comboBox.addItem("<=");
            comboBox.addItem(">");
            comboBox.addItem(">=");
            comboBox.addItem("=");
            comboBox.addItem("!=");
            comboBox.addItem("LIKE");
            comboBox.addItem("NOT LIKE");
            comboBox.addItem("IN");
            comboBox.addItem("NOT IN");
            comboBox.addItem("IS NULL");
            comboBox.addItem("IS NOT NULL");
            comboBox.addItem("NOT IN OR IS NULL");
            comboBox.addItem("NOT LIKE OR IS NULL");
        }
    }

    /**
     * Editor for the data fields table. Column 2 is the aggregate function, column 3 is the
     * occupied-required checkbox, column 4 opens the occupied sources dialog and column 5 opens
     * the having condition dialog.
     */
    private final class DataFieldEditor extends DefaultCellEditor implements ActionListener, ItemListener {

        private final JButton button;
        private final JButton havingButton;
        private final JCheckBox checkBox;
        private final JComboBox comboBox;
        private final JComboBox emptyComboBox;
        private int editingRow;

        private Object editingValue;

        private Component editingComponent;

        private OccupySourceDialog occupySourceDialog;

        @Override
        public void itemStateChanged(ItemEvent e) {
            // Any change of selection in the function combo commits the edit at once. The function
            // is applied without the user leaving the cell.
            fireEditingStopped();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                if (e.getSource() == checkBox) {
                    fireEditingStopped();
                } else if (e.getSource() == button) {
                    // editingRow indexes dataFields directly, so a row that has gone out of range
                    // is ignored.
                    if (editingRow < 0 || editingRow >= dataFields.size()) {
                        return;
                    }
                    ExtendedBisetup extendedBisetup = dataFields.get(editingRow);
                    // The occupied sources dialog is given rowFields as its choices. The dialog
                    // blocks until it closes, and only then is the result read.
                    occupySourceDialog = new OccupySourceDialog(PivotTableSetupDialog.this, applicationHomeVariable, rowFields, extendedBisetup.getOccupiedSources());
                    occupySourceDialog.setLocationRelativeTo(null);
                    occupySourceDialog.setVisible(true);
                    // A cancel still ends editing, so the button cell does not stay in edit mode.
                    // The stored sources are left untouched.
                    if (occupySourceDialog.isCancelled()) {
                        fireEditingStopped();
                        return;
                    }
                    List<ExtendedBisetup> occupiedSources = occupySourceDialog.getSelections();
                    extendedBisetup.setOccupiedSources(occupiedSources);
                    boolean originallyRequired = extendedBisetup.isOccupiedRequired();
                    // Choosing at least one source switches on the occupied-required flag. An
                    // empty selection never switches it off here, so a flag that was already set
                    // stays set.
                    if (!originallyRequired) {
                        if (occupiedSources != null && occupiedSources.size() > 0) {
                            extendedBisetup.setOccupiedRequired(true);
                        }
                    }
                    dataFields.set(editingRow, extendedBisetup);
                    fireEditingStopped();
                } else if (e.getSource() == havingButton) {
                    if (editingRow < 0 || editingRow >= dataFields.size()) {
                        return;
                    }
                    ExtendedBisetup extendedBisetup = dataFields.get(editingRow);
                    // A having condition needs an aggregate function, so custom designed fields
                    // and fields with a blank function are skipped.
                    if(extendedBisetup.isCustomDesigned()||extendedBisetup.getFuncVal()==null||extendedBisetup.getFuncVal().trim().length()==0)
                        return;
                    HavingConditionDialog dialog = new HavingConditionDialog(PivotTableSetupDialog.this, applicationHomeVariable, extendedBisetup);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);
                    if (!dialog.isCancelled()) {
                        // The condition is stored as condition, then "^", then value. For example
                        // ">" with 100 is stored as ">^100". A blank condition stores an empty
                        // string, which clears the filter.
                        extendedBisetup.setHavingCondition((dialog.getCondition() == null||dialog.getCondition().trim().length()==0) ? "":(dialog.getCondition()+"^"+dialog.getValue()));
                        dataFields.set(editingRow, extendedBisetup);
                        fireEditingStopped();
                    }
                }
            } catch (Throwable e2) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e2.getMessage(), e2);
                EpbExceptionMessenger.showExceptionMessage(e2);
            }
        }

        @Override
        public Object getCellEditorValue() {
            try {
                Object value;
                if (editingComponent == checkBox) {
                    value = checkBox.isSelected();
                } else if (editingComponent == button) {
                    // The button columns carry no value of their own. Their effect is applied
                    // directly to the field in the action handler.
                    value = null;
                } else if (editingComponent == havingButton) {
                    value = null;
                } else if (editingComponent == comboBox) {
                    // Anything in the combo that is not a String falls back to SUM.
                    value = comboBox.getSelectedItem() instanceof String ? comboBox.getSelectedItem().toString() : "SUM";
                } else {
                    value = editingValue;
                }
                return value;
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
                return super.getCellEditorValue();
            }
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            try {
                editingRow = row;
                editingValue = value;
                ExtendedBisetup extendedBisetup = dataFields.get(editingRow);
                if (column == 2) {
                    // A missing function is shown as SUM.
                    String funcVal = extendedBisetup.getFuncVal() == null ? "SUM" : extendedBisetup.getFuncVal();
                    // Custom designed fields get a one-item combo holding their current function,
                    // so the function cannot be changed.
                    if (extendedBisetup.isCustomDesigned()) {
                        emptyComboBox.removeAllItems();
                        emptyComboBox.addItem(funcVal);
                        editingComponent = emptyComboBox;
                        return editingComponent;
                    } else {
                        comboBox.setSelectedItem(funcVal);
                        editingComponent = comboBox;
                        return editingComponent;
                    }
                } else if (column == 3) {
                    // The checkbox is loaded from the field each time, not from the cell value.
                    checkBox.setSelected(extendedBisetup.isOccupiedRequired());
                    editingComponent = checkBox;
                    return editingComponent;
                } else if (column == 4) {
                    editingComponent = button;
                    return editingComponent;
                } else if (column == 5) {
                    editingComponent = havingButton;
                    return editingComponent;
                } else {
                    editingComponent = super.getTableCellEditorComponent(table, value, isSelected, row, column);
                    return editingComponent;
                }
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
                return super.getTableCellEditorComponent(table, value, isSelected, row, column);
            }
        }

        private DataFieldEditor() {
            super(new JTextField());
            this.button = new JButton(new ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/percentage16.png")));
            this.havingButton = new JButton(new ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/filter16.png")));
            this.checkBox = new JCheckBox();
            this.comboBox = new JComboBox<>();
            this.emptyComboBox = new JComboBox<>();
            // One click starts editing, so a button column acts on its first click.
            setClickCountToStart(1);
            button.addActionListener(this);
            havingButton.addActionListener(this);
            checkBox.addActionListener(this);
            comboBox.addItem("SUM");
            comboBox.addItem("COUNT");
            comboBox.addItem("AVG");
            comboBox.addItem("MIN");
            comboBox.addItem("MAX");
            // The item listener is added only after the items are filled in, so filling the combo
            // does not fire a commit.
            comboBox.addItemListener(this);
        }
    }
}
