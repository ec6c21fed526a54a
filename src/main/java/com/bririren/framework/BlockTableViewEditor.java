/*
 * Provides the cell editor for a block's table view. For each cell it picks a delegate-supplied
 * component, a date chooser, a transform-backed combo box or a plain text field.
 * getTableCellEditorComponent records the table, row, column, value and property descriptor of the
 * cell being edited. getCellEditorValue and the commit checks read that shared state, so they rely
 * on it having been called first. Commits go through stopCellEditing, which keeps the editor open
 * on an unparsable number or, for fields with an LOV bean, on a typed value that fails the field's
 * validators; in the text field F9 opens the LOV dialog and Ctrl+Enter opens a multi-line dialog.
 */
package com.bririren.framework;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.text.AbstractDocument;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class BlockTableViewEditor extends AbstractCellEditor
        implements TableCellEditor, ActionListener {

    private static final Log LOG = LogFactory.getLog(BlockTableViewEditor.class);
    private static final int CLICK_COUNT_TO_START = 2;
    private static final String IS_TABLE_CELL_EDITOR_PROPERTY =
            "JComboBox.isTableCellEditor";
    private static final String FILTER_NEW_LINES_PROPERTY =
            "filterNewlines";
    private static final String EMPTY_STRING = "";
    /**
     * Light green background marks a text field whose column has an LOV bean attached, so those
     * columns stand apart from plain ones.
     */
    private static final Color BGC_LOV = new Color(128, 255, 128);
    private static final Color BGC_NORMAL = Color.WHITE;
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_CREATE_DATE = "createDate";
    private static final String PROPERTY_CREATE_USER_ID = "createUserId";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    private static final KeyStroke KEY_STROKE_SHOW_LOV =
            KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
    private static final String ACTION_MAP_KEY_SHOW_LOV = "showLOV";
    private static final KeyStroke KEY_STROKE_SHOW_MULTI_LINE_DIALOG =
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);
    private static final String ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG =
            "showMultiLineDialog";
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final JTextField textField = new JTextField();
    private final JDateChooser dateChooser = new JDateChooser();
    private final JComboBox comboBox = new JComboBox();
    // parameters
    private final Block block;
    /**
     * Descriptor of the edited bean property. It is null after a failed lookup, and then both
     * commit checks accept the value and getCellEditorValue returns the original value.
     */
    private PropertyDescriptor editingPropertyDescriptor;
    /**
     * Component returned for the current cell. getCellEditorValue and both commit checks branch on
     * which of the three owned components, if any, it is.
     */
    private Component editorComponent;
    private Object editingValue;
    private JTable editingTable;
    private int editingRow;
    private int editingColumn;

    public BlockTableViewEditor(Block block) {
        this.block = block;

        textField.setBorder(null);
        // A JTextField document normally replaces newline characters with spaces. The document
        // property set below turns that off, so line breaks entered through the multi-line dialog
        // stay in the text.
        textField.setOpaque(true);
        ((AbstractDocument) textField.getDocument())
                .getDocumentProperties().put(FILTER_NEW_LINES_PROPERTY, false);
        dateChooser.getJCalendar().setBorder(null);
        dateChooser.getJCalendar().setTodayButtonVisible(true);
        // Takes its pattern from the shared date format, so the chooser shows dates in the same
        // form the rest of the program formats them.
        dateChooser.setDateFormatString(
                ((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());
        // This Swing client property marks the combo box as a table cell editor, and the combo box
        // UI consults it to adjust its key handling inside a table.
        comboBox.putClientProperty(IS_TABLE_CELL_EDITOR_PROPERTY, Boolean.TRUE);
        comboBox.setBorder(null);

        // Enter in the text field fires an action event, which commits through stopCellEditing.
        textField.addActionListener(this);
        textField.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_STROKE_SHOW_LOV,
                ACTION_MAP_KEY_SHOW_LOV);
        textField.getActionMap().put(ACTION_MAP_KEY_SHOW_LOV, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                doShowLOV();
            }
        });
        textField.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_STROKE_SHOW_MULTI_LINE_DIALOG,
                ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG);
        textField.getActionMap().put(ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG,
                new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                doShowMultiLineDialog();
            }
        });
    }

    @Override
    public Object getCellEditorValue() {
        // The chosen date is truncated to midnight, so 15:42:10.500 becomes 00:00:00.000 on the
        // same day. Setting AM_PM to 0 together with HOUR moves an afternoon time into the morning
        // rather than to noon.
        if (editorComponent == dateChooser) {
            Date date = dateChooser.getDate();
            if (date == null) {
                return null;
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.AM_PM, 0);
                calendar.set(Calendar.HOUR, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                return calendar.getTime();
            }
        } else if (editorComponent == textField) {
            // Surrounding blanks are dropped, matching the trimmed text that checkNumber and the
            // LOV check validated.
            return textField.getText().trim();
        } else if (editorComponent == comboBox) {
            Object selectedObject = comboBox.getSelectedItem();
            if (selectedObject == null) {
                return null;
            } else {
                // The combo box shows transformed display values. The selection is therefore
                // mapped back through the same transform support that filled it, using the row's
                // bean and the block's value contexts.
                String fieldName = editingTable.getColumnName(editingColumn);
                TransformSupport transformSupport =
                        getNonPostQueryTransformSupport(fieldName);
                Object bean = editingTable.getValueAt(editingRow, -1);
                ValueContext[] valueContexts = block.getValueContexts();
                Object originalObject = transformSupport.reverseTransform(
                        selectedObject, bean, valueContexts);
                Arrays.fill(valueContexts, null);
                return originalObject;
            }
        } else {
            // Reached for a delegate-supplied component, or with no component after a failed
            // descriptor lookup. A delegate reports its own value; otherwise the value the cell
            // held when editing began comes back unchanged.
            if (editingPropertyDescriptor != null) {
                EditorDelegate editorDelegate = block.getEditorDelegate(
                        editingPropertyDescriptor.getName());
                return editorDelegate != null ?
                    editorDelegate.getTableViewEditorValue() : editingValue;
            }
            return editingValue;
        }
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column) {
        editingValue = value;
        editingTable = table;
        editingRow = row;
        editingColumn = column;
        Object bean = table.getValueAt(row, -1); // -1 for dominating record
        String fieldName = table.getColumnName(column);
        // next statement may throw NoSuchMethodException
        // could be thrown by identity column due to invisibility in view
        // consequent statements will all be skipped and
        // by default cell renderer shall be used
        // for this case only
        try {
            editingPropertyDescriptor =
                    PropertyUtils.getPropertyDescriptor(bean, fieldName);
        } catch (Exception ex) {
            LOG.error("error getting property descriptor", ex);
            editingPropertyDescriptor = null;
            editorComponent = null;
            // stop editing and return renderer
            return table.getDefaultRenderer(Object.class)
                    .getTableCellRendererComponent(table, value, isSelected,
                    true, row, column);
        }

        // Order of precedence: an editor delegate registered for the property wins. Next, a
        // Date-typed property gets the date chooser, then a transform whose bound and transformed
        // names both equal the column gets the combo box, and anything else gets the text field.
        EditorDelegate editorDelegate =
            block.getEditorDelegate(editingPropertyDescriptor.getName());
        if (editorDelegate != null) {
            editorComponent = editorDelegate.getTableViewEditorComponent(table,
                    value, isSelected, row, column);
        } else if (Date.class.isAssignableFrom(
                editingPropertyDescriptor.getPropertyType())) {
            dateChooser.setDate((Date) value);
            editorComponent = dateChooser;
        } else {
            TransformSupport nonPostQueryTransformSupport =
                    getNonPostQueryTransformSupport(fieldName);
            if (nonPostQueryTransformSupport == null) {
                // A null value leaves the field empty. selectAll lets the first keystroke replace
                // the whole old text.
                textField.setText(value == null ? null : value.toString());
                LOVBean lovBean = block.getLOVBean(fieldName);
                textField.setBackground(lovBean == null ? BGC_NORMAL : BGC_LOV);
                textField.selectAll();
                editorComponent = textField;
            } else {
                setupComboBox(value, nonPostQueryTransformSupport);
                editorComponent = comboBox;
            }
        }

        return editorComponent;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Fired by Enter in the text field and by a selection change in the combo box. If a check
        // fails, the editor stays active.
        stopCellEditing();
    }

    @Override
    public boolean stopCellEditing() {
        //extra step: check if user has input a valid number,
        //if not the editing value remains the original value
        if (!checkNumber()) {
            // Returning false without calling super keeps the cell in editing mode, so no value
            // reaches the model.
            return false;
        }
        // extra step: check if user has input a valid LOV value attached field,
        // if not the editing value remains the original value
        if (!checkValidationForLOVBeanAttachedField()) {
            return false;
        }

        // Only after both checks pass does the superclass tell listeners that editing stopped, and
        // the table then reads getCellEditorValue.
        return super.stopCellEditing();
    }

    public void cleanup() {
        dateChooser.cleanup();
    }

    /**
     * Returns the first transform support that maps the column onto itself, or null if there is
     * none. A support bound to and transforming "status" serves the "status" column, while one
     * bound to "status" that fills another field does not.
     */
    private TransformSupport getNonPostQueryTransformSupport(String fieldName) {
        TransformSupport[] transformSupports = block.getTransformSupports();
        try {
            for (TransformSupport transformSupport : transformSupports) {
                if (transformSupport.getBoundFieldName().equals(
                        transformSupport.getTransformedFieldName()) &&
                        transformSupport.getBoundFieldName().equals(fieldName)) {
                    return transformSupport;
                }
            }

            return null;
        } finally {
            Arrays.fill(transformSupports, null);
        }
    }

    private void setupComboBox(Object value,
            TransformSupport nonPostQueryTransformSupport) {
        // The listener is detached while the items are replaced and the selection is set, since
        // those changes fire action events that would call stopCellEditing mid-setup. It is
        // attached again at the end.
        comboBox.removeActionListener(this);
        // The model is emptied and then starts with a null item, which lets the user clear the
        // field; getCellEditorValue returns null for that item.
        comboBox.removeAllItems();
        // add empty item
        comboBox.addItem(null);
        // add items according to mapping
        ValueContext[] valueContexts = block.getValueContexts();
        Map<String, String> mapping =
                nonPostQueryTransformSupport.peekMapping(valueContexts);
        Arrays.fill(valueContexts, null);
        // Items are listed in ascending key order, but only the mapped values are shown, and a
        // null mapped value appears as an empty string.
        TreeMap<String, String> sortedMapping = new TreeMap<String, String>(mapping);
        mapping.clear();
        for (String key : sortedMapping.keySet()) {
            String mappingValue = sortedMapping.get(key) == null ?
                    EMPTY_STRING : sortedMapping.get(key);
            comboBox.addItem(mappingValue);
        }
        sortedMapping.clear();
        // display value
        comboBox.setSelectedItem(value);
        comboBox.addActionListener(this);
    }

    private boolean checkNumber() {
        // Applies only to a Number-typed property edited in the text field. An empty entry is
        // accepted, and any other component is not checked here.
        if (editingPropertyDescriptor != null &&
                Number.class.isAssignableFrom(
                editingPropertyDescriptor.getPropertyType()) &&
                editorComponent == textField) {
            String trimmedString = textField.getText().trim();
            if (trimmedString.isEmpty()) {
                return true;
            }
            try {
                if (BigDecimal.class.isAssignableFrom(
                        editingPropertyDescriptor.getPropertyType()) ||
                        Double.class.isAssignableFrom(
                        editingPropertyDescriptor.getPropertyType()) ||
                        Float.class.isAssignableFrom(
                        editingPropertyDescriptor.getPropertyType())) {
                    // BigDecimal, Double and Float are checked with parseDouble, Long and
                    // BigInteger in their own range; every other Number type is checked with
                    // parseInt.
                    Double.parseDouble(trimmedString);
                } else if (Long.class.isAssignableFrom(
                        editingPropertyDescriptor.getPropertyType())) {
                    Long.parseLong(trimmedString);
                } else if (BigInteger.class.isAssignableFrom(
                        editingPropertyDescriptor.getPropertyType())) {
                    // BigInteger has no range limit, so only the digit format is checked. Long
                    // covers values beyond int: 3000000000 fails parseInt but passes parseLong.
                    new BigInteger(trimmedString);
                } else {
                    // Any remaining Number type is checked against the int range, so "12.5" throws
                    // here and is rejected.
                    Integer.parseInt(trimmedString);
                }
                return true;
            } catch (Throwable throwable) {
                // The Throwable catch covers each parser's NumberFormatException. The message is
                // shown, the text is selected for retyping, and false keeps the editor open.
                JOptionPane.showMessageDialog(null,
                        bundle.getString("MESSAGE_INVALID_NUMBER"),
                        bundle.getString("STRING_VALIDATION"),
                        JOptionPane.INFORMATION_MESSAGE);
                textField.selectAll();
                return false;
            }
        }
        return true;
    }

    // validates the typed value against the validators bound to the field;
    // an invalid value opens the LOV dialog
    private boolean checkValidationForLOVBeanAttachedField() {
        try {
            if (editingPropertyDescriptor != null &&
                    editorComponent == textField) {
                String fieldName = editingTable.getColumnName(editingColumn);
                LOVBean lovBean = block.getLOVBean(fieldName);
                // The value is accepted at once when the column has no LOV bean, the text is
                // empty, the row bean is missing, or the trimmed text equals the stored value, as
                // with " A01 " typed over "A01".
                if (lovBean == null) {
                    return true;
                }
                String trimmedString = textField.getText().trim();
                if (trimmedString.isEmpty()) {
                    return true;
                }
                Object record = editingTable.getValueAt(editingRow, -1);
                if (record == null) {
                    return true;
                }
                Object oldValue = PropertyUtils.getProperty(record, fieldName);
                String oldValueInTrimmedString = oldValue == null ?
                        EMPTY_STRING : oldValue.toString().trim();
                if (trimmedString.equals(oldValueInTrimmedString)) {
                    return true;
                }

                // Validation runs on a fresh instance of the block's template class holding the
                // row's properties plus the typed text. BeanUtils converts that text to the
                // property's type, and the row bean itself stays untouched until commit.
                Object tempRecord = block.getTemplateClass().newInstance();
                BeanUtils.copyProperties(tempRecord, record);
                BeanUtils.setProperty(tempRecord, fieldName, trimmedString);
                boolean valid = true;
                Validator[] validators = block.getValidators();
                ValueContext[] valueContexts = block.getValueContexts();
                // Only validators whose associated field names include this column run, each one
                // initialized and cleaned up around its single validate call. The first result
                // with level 2 stops the loop and marks the value invalid.
                for (Validator validator : validators) {
                    String[] associatedFieldNames =
                            validator.getAssociatedFieldNames();
                    for (String associatedFieldName : associatedFieldNames) {
                        if (associatedFieldName.equals(fieldName)) {
                            validator.initialize(valueContexts);
                            Validation validation =
                                    validator.validate(tempRecord, valueContexts);
                            validator.cleanup();
                            if (validation != null &&
                                    validation.getResultLevel() == 2) {
                                valid = false;
                            }
                            break;
                        }
                    }
                    if (!valid) {
                        break;
                    }
                }
                Arrays.fill(validators, null);
                Arrays.fill(valueContexts, null);
                if (valid) {
                    return true;
                } else {
                    // Opens the LOV with the typed text as filter so a valid entry can be picked;
                    // false keeps the editor open whatever the dialog returns.
                    doShowLOV();
                    return false;
                }
            } else {
                return true;
            }
        } catch (Exception ex) {
            LOG.error("error checking validation for LOV bean attached field", ex);
            // Any failure while copying properties or validating is logged, and the value is
            // accepted rather than blocking the edit.
            return true;
        }
    }

    /**
     * Column header text, used as the title of both the LOV dialog and the multi-line dialog.
     */
    private String getColumnHeaderValue() {
        TableColumn tableColumn = editingTable.getColumnModel().getColumn(editingColumn);
        return (String) tableColumn.getHeaderValue();
    }

    /**
     * Does nothing when no LOV bean is bound to the column. The current text serves as the initial
     * filter, and only a single non-null selection replaces it; any other result leaves the text
     * as it was.
     */
    private void doShowLOV() {
        String fieldName = editingTable.getColumnName(editingColumn);
        LOVBean lovBean = block.getLOVBean(fieldName);
        if (lovBean == null) {
            return;
        }
        ValueContext[] valueContexts = block.getValueContexts();
        String initialFilterString = textField.getText();
        String suggestedTitle = getColumnHeaderValue();
        Object[] values = LOVViewBuilder.showLOVDialog(suggestedTitle,
                lovBean, valueContexts, false, initialFilterString, null);
        Arrays.fill(valueContexts, null);
        if (values != null && values.length == 1 && values[0] != null) {
            textField.setText(values[0].toString());
            Arrays.fill(values, null);
        }

        // The text is selected in every case, so the next keystroke replaces it.
        textField.selectAll();
    }

    private void doShowMultiLineDialog() {
        String title = getColumnHeaderValue();
        String initialText = textField.getText();
        // The dialog's result replaces the text as returned, with any line breaks kept because
        // newline filtering was turned off in the constructor.
        String text = MultiLineView.showMultiLineViewDialog(title, initialText, true);
        textField.setText(text);
    }
}
