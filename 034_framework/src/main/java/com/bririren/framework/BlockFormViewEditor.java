/*
 * Builds the editor for a form laid out in a JTable, where each cell value is a FormItem and
 * columns alternate label and value. Odd columns get an edit component, from the block's
 * EditorDelegate for the field if it has one, otherwise from a FormComponentDispatcher. Even
 * columns get the table's default renderer output. A Format is chosen per field and cached.
 * getTableCellEditorComponent stores the item and component that getCellEditorValue and
 * stopCellEditing later read, so it must run first for each edit. Commits are blocked until
 * numeric text parses.
 */
package com.bririren.framework;

import java.awt.Component;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class BlockFormViewEditor extends AbstractCellEditor implements TableCellEditor {

    private static final Log LOG = LogFactory.getLog(BlockFormViewEditor.class);

    private static final String PROPERTY_REC_KEY = "recKey";

    /**
     * Gives the texts for the invalid-number dialog shown by checkNumber.
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();

    private final Block clientBlock;

    private final FormComponentDispatcher formComponentDispatcher;

    /**
     * One Calendar is reused by getFormat to break a Date into its time fields, instead of
     * allocating one per call.
     */
    private final Calendar calendar = Calendar.getInstance();

    private final Format defaultDateFormat = Formatting.getDateFormatInstance();

    private final Format defaultTimestampFormat = Formatting.getTimestampFormatInstance();

    private final Format defaultIntegerFormat = Formatting.getIntegerFormatInstance();

    private final Format defaultDecimalFormat = Formatting.getDecimalFormatInstance();

    /**
     * The cache is keyed only by field name, so the format first chosen for a field is kept for
     * every later row until cleanup.
     */
    private final Map<String, Format> fieldNameToFormat = new HashMap<>();

    private FormItem editingFormItem;

    private Component editingComponent;

    BlockFormViewEditor(Block clientBlock) {
        this.clientBlock = clientBlock;
        // Passes this editor to the dispatcher; the renderer builds its own dispatcher with null
        // here.
        formComponentDispatcher = new FormComponentDispatcher(clientBlock, this);
    }

    @Override
    public Object getCellEditorValue() {
        if (editingComponent instanceof FormComponent) {
            return ((FormComponent) editingComponent).getResultValue();
        } else if (editingComponent != null) {
            // A component that is not a FormComponent came from the field's EditorDelegate, so the
            // value is read back through that delegate.
            String fieldName = editingFormItem.getPropertyDescriptor().getName();
            EditorDelegate editorDelegate = clientBlock.getEditorDelegate(fieldName);
            if (editorDelegate != null) {
                return editorDelegate.getFormViewEditorValue();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean selected, int row, int col) {
        // A null value leaves editingFormItem null, which makes checkNumber accept the commit.
        editingFormItem = (FormItem) value;
        // Odd columns hold values and even columns labels, e.g. column 3 is edited while column 2
        // shows its label.
        if (col % 2 == 1) {
            if (editingFormItem instanceof PairItem) {
                // A PairItem covers two fields, so it gets no single format.
                editingComponent = formComponentDispatcher.getFormComponent(editingFormItem, null, true, false);
            } else {
                String fieldName = editingFormItem.getPropertyDescriptor().getName();
                // The format is worked out before the delegate check so that a delegate also
                // receives it.
                Format format = getFormat(editingFormItem);
                EditorDelegate editorDelegate = clientBlock.getEditorDelegate(fieldName);
                if (editorDelegate != null) {
                    editingComponent = editorDelegate.getFormViewEditorComponent(editingFormItem, format, true);
                } else {
                    editingComponent = formComponentDispatcher.getFormComponent(editingFormItem, format, true, false);
                }
            }
        } else {
            // Label cells are not really edited: they return the default renderer's component with
            // focus false.
            editingComponent = table.getDefaultRenderer(Object.class).getTableCellRendererComponent(table, value, selected, false, row, col);
        }
        return editingComponent;
    }

    @Override
    public boolean stopCellEditing() {
        // super.stopCellEditing fires editingStopped only after validation passes; returning false
        // keeps the editor open on the bad text.
        if (checkNumber()) {
            return super.stopCellEditing();
        } else {
            return false;
        }
    }

    public void cleanup() {
        fieldNameToFormat.clear();
        formComponentDispatcher.cleanup();
    }

    private Format getFormat(FormItem formItem) {
        try {
            String fieldName = formItem.getPropertyDescriptor().getName();
            Class type = formItem.getPropertyDescriptor().getPropertyType();
            Object value = PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
            // The case-insensitive suffix match, e.g. "orderRecKey" or "RECKEY", yields no format,
            // and it comes before the cache so these fields are never cached.
            if (fieldName.toUpperCase().endsWith(PROPERTY_REC_KEY.toUpperCase())) {
                return null;
            }
            Format format = fieldNameToFormat.get(fieldName);
            if (format != null) {
                return format;
            } else if (Date.class.isAssignableFrom(type)) {
                String formatString = Formatting.getRegisteredFormat(fieldName);
                // A registered pattern for the field takes priority over the defaults.
                if (formatString != null && !formatString.isEmpty()) {
                    format = new SimpleDateFormat(formatString);
                } else {
                    // With a null value there is nothing to test, and the null format is not
                    // cached, so a later call with a value chooses again.
                    if (value == null) {
                        format = null;
                    } else {
                        calendar.setTime((Date) value);
                        // AM_PM 0 with HOUR 0 means hour of day 0, so 00:00:00.000 gets the date
                        // format, while 00:00:00.001 gets the timestamp format.
                        if (calendar.get(Calendar.AM_PM) == 0
                                && calendar.get(Calendar.HOUR) == 0
                                && calendar.get(Calendar.MINUTE) == 0
                                && calendar.get(Calendar.SECOND) == 0
                                && calendar.get(Calendar.MILLISECOND) == 0) {
                            format = defaultDateFormat;
                        } else {
                            format = defaultTimestampFormat;
                        }
                    }
                }
            } else if (Number.class.isAssignableFrom(type)) {
                String formatString = Formatting.getRegisteredFormat(fieldName);
                if (formatString != null && !formatString.isEmpty()) {
                    format = new DecimalFormat(formatString);
                } else {
                    // Other Number subclasses that match none of the listed types fall through to
                    // the decimal format.
                    if (BigInteger.class.isAssignableFrom(type)
                            || Integer.class.isAssignableFrom(type)
                            || Long.class.isAssignableFrom(type)
                            || Short.class.isAssignableFrom(type)) {
                        format = defaultIntegerFormat;
                    } else if (BigDecimal.class.isAssignableFrom(type)
                            || Double.class.isAssignableFrom(type)
                            || Float.class.isAssignableFrom(type)) {
                        format = defaultDecimalFormat;
                    } else {
                        format = defaultDecimalFormat;
                    }
                }
            } else {
                format = null;
            }
            if (format != null) {
                fieldNameToFormat.put(fieldName, format);
            }
            return format;
        } catch (Throwable th) {
            LOG.error("error getting format", th);
            return null;
        }
    }

    private boolean checkNumber() {
        // Only FormComponent editors are checked; delegate components always pass.
        if (editingFormItem != null && editingComponent instanceof FormComponent) {
            if (editingFormItem instanceof PairItem) {
                Object valueObject = ((FormComponent) editingComponent).getResultValue();
                // For a PairItem the result is a List with the primary value at index 0 and the
                // secondary at 1; && skips the second check, and its dialog, when the first fails.
                return checkNumber(((PairItem) editingFormItem).getPrimaryFormItem(), ((List) valueObject).get(0))
                        && checkNumber(((PairItem) editingFormItem).getSecondaryFormItem(), ((List) valueObject).get(1));
            } else {
                Object value = ((FormComponent) editingComponent).getResultValue();
                return checkNumber(editingFormItem, value);
            }
        } else {
            return true;
        }
    }

    private boolean checkNumber(FormItem formItem, Object value) {
        if (Number.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())
                && editingComponent instanceof FormComponent) {
            // Only non-empty strings are parsed; an empty string or a non-String value passes. For
            // example, "12.5" in an Integer field fails Integer.parseInt.
            if (value instanceof String && !((String) value).isEmpty()) {
                try {
                    if (BigDecimal.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())
                            || Double.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())
                            || Float.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())) {
                        // Decimal types are checked as double, Long as long, BigInteger as
                        // BigInteger and all other number types as int.
                        Double.parseDouble((String) value);
                    } else if (BigInteger.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())) {
                        // BigInteger parsing accepts digits of any length.
                        new BigInteger((String) value);
                    } else if (Long.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())) {
                        Long.parseLong((String) value);
                    } else {
                        // Short and any other number types are checked against int's range.
                        Integer.parseInt((String) value);
                    }
                    return true;
                } catch (Throwable th) {
                    // The dialog has no parent component, so it is centred on the screen;
                    // returning false keeps the cell in edit mode.
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_NUMBER"),
                            bundle.getString("STRING_VALIDATION"), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

}
