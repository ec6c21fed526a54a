/*
 * Edits one cell at a time in a block's table, choosing a block-supplied delegate, a date chooser,
 * a combo box or a text field from the row bean's property and the block's settings.
 * getTableCellEditorComponent stores the table, row, column, value and property descriptor in
 * fields, and getCellEditorValue, the checks and the dialogs read them later, so it must run first
 * for each edit. Committing goes through stopCellEditing. That method checks numeric text first,
 * then runs the field's validators, and opens the list-of-values dialog when they reject the text.
 * Combo boxes show a transform's display values and map the chosen one back to the stored value.
 */
package com.bririren.framework;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

/**
 * Implements ActionListener so that Enter in the text field and a combo selection both commit the
 * edit through actionPerformed.
 */
class BlockTableViewEditor extends AbstractCellEditor
        implements TableCellEditor, ActionListener {

    @Override
    public Object getCellEditorValue() {
        // The component chosen by the last getTableCellEditorComponent call decides how the value
        // is read. A null component, left by a failed descriptor lookup, falls to the last branch
        // and returns the original value.
        if (editorComponent == dateChooser) {
            Date date = dateChooser.getDate();
            if (date == null) {
                return null;
            }
            // Example: a pick of 15:30:12.500 comes back as 00:00:00.000 on the same day. Setting
            // AM_PM to 0 together with HOUR to 0 gives midnight whatever the picked hour was.
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // clear the time part
            cal.set(Calendar.AM_PM, 0);
            cal.set(Calendar.HOUR, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            return cal.getTime();
        } else if (editorComponent == textField) {
            // Text is returned trimmed and as a String whatever the property type, so an empty
            // field gives an empty string, not null.
            return textField.getText().trim();
        } else if (editorComponent == comboBox) {
            Object selectedObject = comboBox.getSelectedItem();
            if (selectedObject == null) {
                return null;
            }
            // The selected item is a display value added by setupComboBox, and reverseTransform
            // turns it back into the value stored in the bean. Choosing the leading null item
            // returns null without calling it.
            String fieldName = editingTable.getColumnName(editingColumn);
            TransformSupport ts = getNonPostQueryTransformSupport(fieldName);
            Object bean = editingTable.getValueAt(editingRow, -1);
            ValueContext[] valueContexts = block.getValueContexts();
            Object originalObject = ts.reverseTransform(selectedObject, bean,
                    valueContexts);
            Arrays.fill(valueContexts, null);
            return originalObject;
        } else {
            // Reached for delegate components: the delegate that produced the component is asked
            // for its value. Without a descriptor or a delegate, the value the cell held when
            // editing began is returned unchanged.
            if (editingPropertyDescriptor != null) {
                EditorDelegate ed = block.getEditorDelegate(
                        editingPropertyDescriptor.getName());
                return ed != null
                        ? ed.getTableViewEditorValue()
                        : editingValue;
            } else {
                return editingValue;
            }
        }
    }

    @Override
    public Component getTableCellEditorComponent(JTable table,
            Object value, boolean isSelected, int row, int column) {

        // These fields hold the state of the current edit for the later reads, because one editor
        // instance is reused for every cell.
        editingValue = value;
        editingTable = table;
        editingRow = row;
        editingColumn = column;
        // Column -1 is read as the whole row bean, and the property named after the column is the
        // one being edited.
        Object bean = table.getValueAt(row, -1);
        String fieldName = table.getColumnName(column);
        try {
            editingPropertyDescriptor = PropertyUtils.
                    getPropertyDescriptor(bean, fieldName);
        } catch (Exception ex) {
            LOG.error("error getting property descriptor", ex);
            editingPropertyDescriptor = null;
            // With no descriptor the cell is shown through the default renderer, which takes no
            // input. Clearing editorComponent makes getCellEditorValue return the unchanged value
            // and lets both checks pass.
            editorComponent = null;
            return table.getDefaultRenderer(Object.class).
            getTableCellRendererComponent(table, value, isSelected, true, row, column);
        }

        // Choice order: a block-supplied delegate wins, then any Date-typed property gets the date
        // chooser, then a matching transform gives the combo box, and everything else uses the
        // text field.
        EditorDelegate ed = block.getEditorDelegate(editingPropertyDescriptor.getName());
        if (ed != null) {
            return editorComponent = ed.getTableViewEditorComponent(table, value, isSelected, row, column);
        }

        if (Date.class.isAssignableFrom(
                editingPropertyDescriptor.getPropertyType())) {
            dateChooser.setDate((Date) value);
            return editorComponent = dateChooser;
        }

        TransformSupport ts = getNonPostQueryTransformSupport(fieldName);
        if (ts == null) {
            textField.setText(value == null ? null : value.toString());
            LOVBean lovBean = block.getLOVBean(fieldName);
            // The text field is tinted green when the field has a list of values, which F9 opens.
            textField.setBackground(lovBean == null ? BGC_NORMAL : BGC_LOV);
            // Selecting all text lets typing replace the old value.
            textField.selectAll();
            return editorComponent = textField;
        } else {
            setupComboBox(value, ts);
            return editorComponent = comboBox;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Fired by Enter in the text field and by a combo selection. If a check fails, editing
        // simply continues.
        stopCellEditing();
    }

    @Override
    public boolean stopCellEditing() {
        // Returning false keeps the cell in edit mode. The number check runs first, so a
        // non-numeric entry never reaches the validators.
        if (!checkNumber()) {
            return false;
        }
        if (!checkValidationForLOVBeanAttachedFiled()) {
            return false;
        }
        return super.stopCellEditing();
    }

    /**
     * Returns the first transform that maps the given column onto itself (bound and transformed
     * names equal), or null. Transforms writing into a different field are skipped, so such
     * columns are edited as plain text. The finally block nulls the array's entries on both return
     * paths.
     */
    private TransformSupport getNonPostQueryTransformSupport(String fieldName) {
        TransformSupport[] transformSupports = block.getTransformSupports();
        try {
            for (TransformSupport ts : transformSupports) {
                if (ts.getBoundFieldName().equals(ts.getTransformedFieldName())
                        && ts.getBoundFieldName().equals(fieldName)) {
                    return ts;
                }
            }
            return null;
        } finally {
            Arrays.fill(transformSupports, null);
        }
    }

    private void setupComboBox(Object value, TransformSupport ts) {
        // The listener is removed while the list is rebuilt. removeAllItems, addItem and
        // setSelectedItem fire action events that would otherwise call stopCellEditing in the
        // middle of setup.
        comboBox.removeActionListener(this);
        comboBox.removeAllItems();
        // A leading null item lets the user clear the value.
        comboBox.addItem(null);
        ValueContext[] valueContexts = block.getValueContexts();
        Map<String, String> mapping = ts.peekMapping(valueContexts);
        Arrays.fill(valueContexts, null);
        // Items are ordered by mapping key but show the mapped values, and null values show as an
        // empty string. Example: {B=Beta, A=null} gives the items null, "", Beta.
        TreeMap<String, String> sortedMapping =
                new TreeMap<String, String>(mapping);
        mapping.clear();
        for (String key : sortedMapping.keySet()) {
            String mappingValue = sortedMapping.get(key) == null
                    ? EMPTY : sortedMapping.get(key);
            comboBox.addItem(mappingValue);
        }
        sortedMapping.clear();
        // The cell's value is matched by equals against the display strings added above.
        comboBox.setSelectedItem(value);
        comboBox.addActionListener(this);
    }

    /**
     * Passes unless the property is a Number edited in the text field. Empty text passes too, so a
     * blank numeric field can be committed.
     */
    private boolean checkNumber() {
        if (editingPropertyDescriptor == null
                || !Number.class.isAssignableFrom(
                        editingPropertyDescriptor.getPropertyType())
                || editorComponent != textField) {
            return true;
        }
        String trimmedString = textField.getText().trim();
        if (trimmedString.isEmpty()) {
            return true;
        }
        try {
            // Decimal types are checked as doubles, Long and BigInteger in their own range, all
            // other Number types as ints, so "1.5" fails for an Integer or Long field.
            if (BigDecimal.class.isAssignableFrom(
                    editingPropertyDescriptor.getPropertyType())
                    || Double.class.isAssignableFrom(
                            editingPropertyDescriptor.getPropertyType())
                    || Float.class.isAssignableFrom(
                            editingPropertyDescriptor.getPropertyType())) {
                Double.parseDouble(trimmedString);
            } else if (Long.class.isAssignableFrom(
                    editingPropertyDescriptor.getPropertyType())) {
                Long.parseLong(trimmedString);
            } else if (BigInteger.class.isAssignableFrom(
                    editingPropertyDescriptor.getPropertyType())) {
                new BigInteger(trimmedString);
            } else {
                Integer.parseInt(trimmedString);
            }
            return true;
        } catch (Throwable t) {
            // Any parse failure, including overflow such as "3000000000" for an Integer field,
            // shows a message, selects the text for retyping and keeps the editor open.
            JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_INVALID_NUMBER"),
                    bundle.getString("STRING_VALIDATION"),
                    JOptionPane.INFORMATION_MESSAGE);
            textField.selectAll();
            return false;
        }
    }

    /**
     * Runs the field's validators against a copy of the row carrying the typed text, so the row
     * bean itself is not touched by the check.
     */
    private boolean checkValidationForLOVBeanAttachedFiled() {
        if (editingPropertyDescriptor == null || editorComponent != textField) {
            return true;
        }
        String fieldName = editingTable.getColumnName(editingColumn);
        LOVBean lovBean = block.getLOVBean(fieldName);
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
        Object tempRecord;
        try {
            // The template class needs an accessible no-argument constructor. If the copy cannot
            // be built, the edit is refused and stays open.
            tempRecord = block.getTemplateClass().newInstance();
            BeanUtils.copyProperties(tempRecord, record);
            BeanUtils.setProperty(tempRecord, fieldName, trimmedString);
        } catch (Exception ex) {
            LOG.error("error making temp record", ex);
            return false;
        }
        Validator[] validators = block.getValidators();
        ValueContext[] valueContexts = block.getValueContexts();
        boolean valid = true;
        // Each validator runs at most once, when any of its associated names matches the column.
        // The loop stops at the first result of level 2, which is treated as a rejection.
        for (Validator v : validators) {
            for (String associatedName : v.getAssociatedFieldNames()) {
                if (associatedName.equals(fieldName)) {
                    v.initialize(valueContexts);
                    Validation vn = v.validate(tempRecord, valueContexts);
                    v.cleanup();
                    if (vn != null
                            && vn.getResultLevel() == 2) {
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
        if (!valid) {
            // A rejected entry opens the list of values filtered by the typed text, so the user
            // can pick an accepted one.
            doShowLOV();
            return false;
        }
        return true;
    }

    private String getColumnHeaderValue() {
        TableColumn tc = editingTable.getColumnModel().getColumn(editingColumn);
        // The header value must be a String, since it is cast directly.
        return (String) tc.getHeaderValue();
    }

    private void doShowLOV() {
        String fieldName = editingTable.getColumnName(editingColumn);
        LOVBean lovBean = block.getLOVBean(fieldName);
        if (lovBean == null) {
            return;
        }
        ValueContext[] valueContexts = block.getValueContexts();
        String initialFilterString = textField.getText();
        String suggestedTitle = getColumnHeaderValue();
        Object[] values = LOVViewBuilder.showLOVDialog(
                suggestedTitle, lovBean, valueContexts, false,
                initialFilterString, null);
        Arrays.fill(valueContexts, null);
        // Only a single non-null selection is taken; any other result leaves the text as it was.
        if (values == null || values.length != 1 || values[0] == null) {
            // do nothing;
        } else {
            textField.setText(values[0].toString());
            Arrays.fill(values, null);
        }
        textField.selectAll();
    }

    private void doShowMultiLineDialog() {
        String title = getColumnHeaderValue();
        String initialText = textField.getText();
        String text = MultiLineView.showMultiLineViewDialog(
                title, initialText);
        // The dialog's result replaces the text, which can keep line breaks because the
        // constructor turns off filterNewlines.
        textField.setText(text);
    }

    public BlockTableViewEditor(Block block) {
        this.block = block;
        textField.setBorder(null);
        textField.setOpaque(true);
        AbstractDocument doc = (AbstractDocument) textField.getDocument();
        // Turning off filterNewlines lets the single-line field hold the line breaks entered in
        // the multi-line dialog.
        doc.getDocumentProperties().put(
                FILTER_NEW_LINES_PROPERTY, Boolean.FALSE);
        dateChooser.getJCalendar().setBorder(null);
        dateChooser.getJCalendar().setTodayButtonVisible(true);
        // The shared date format must be a SimpleDateFormat, since its pattern is what the date
        // chooser takes.
        SimpleDateFormat sdf =
                (SimpleDateFormat) Formatting.getDateFormatInstance();
        dateChooser.setDateFormatString(sdf.toPattern());
        // This Swing client property makes the combo box behave as a table cell editor.
        comboBox.putClientProperty(IS_TABLE_CELL_EDITOR_PROPERTY, Boolean.TRUE);
        comboBox.setBorder(null);
        textField.addActionListener(this);
        // F9 opens the list of values and Ctrl+Enter opens the multi-line dialog, both only while
        // the text field has focus.
        textField.getInputMap(JComponent.WHEN_FOCUSED).put(
                KEY_STROKE_SHOW_LOV, ACTION_MAP_KEY_SHOW_LOV);
        textField.getActionMap().put(ACTION_MAP_KEY_SHOW_LOV,
                new AbstractAction() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doShowLOV();
                    }
                });
        textField.getInputMap(JComponent.WHEN_FOCUSED).put(
                KEY_STROKE_SHOW_MULTI_LINE_DIALOG, ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG);
        textField.getActionMap().put(ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG,
                new AbstractAction() {

                    @Override
                    public void actionPerformed(ActionEvent ae) {
                        doShowMultiLineDialog();
                    }
                });
    }
    private static final Log LOG =
            LogFactory.getLog(BlockTableViewEditor.class);
    private static final int CLICK_COUNT_TO_START = 2;
    private static final String IS_TABLE_CELL_EDITOR_PROPERTY =
            "JComboBox.isTableCellEditor";
    private static final String FILTER_NEW_LINES_PROPERTY = "filterNewlines";
    private static final String EMPTY = "";
    /**
     * Light green background marking text fields that have a list of values.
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
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK);
    private static final String ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG = "showMultiLineDialog";
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final JTextField textField = new JTextField();
    private final JDateChooser dateChooser = new JDateChooser();
    private final JComboBox comboBox = new JComboBox();
    private final Block block;
    /**
     * Set by getTableCellEditorComponent; editorComponent stays null after a failed descriptor
     * lookup.
     */
    private PropertyDescriptor editingPropertyDescriptor;
    private Component editorComponent;
    private Object editingValue;
    private JTable editingTable;
    private int editingRow;
    private int editingColumn;
}
