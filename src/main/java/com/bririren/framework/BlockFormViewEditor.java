/*
 * Provides the cell editor for a two-column-per-item form table, where each cell value is a
 * FormItem, even columns hold labels and odd columns hold values. getTableCellEditorComponent
 * chooses the component and remembers the item and component being edited. For a non-pair value
 * cell it looks up a Format that is cached per field name, then uses the block's EditorDelegate
 * for that field or falls back to the FormComponentDispatcher. getCellEditorValue later reads the
 * result from that same component. stopCellEditing runs a numeric check, a length check and a
 * list-of-values check in that order, and editing ends only if all three pass.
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

    /**
     * Source of the per-field editor delegates, column lengths and trim rules, all looked up by
     * property name.
     */
    private final Block clientBlock;
    /**
     * Built with this editor as its second argument, whereas the renderer builds its dispatcher
     * with null.
     */
    private final FormComponentDispatcher formComponentDispatcher;

    /**
     * Shared by getFormat to break a date value into fields, so each call overwrites its state.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final Format defaultDateFormat = Formatting.getDateFormatInstance();
    private final Format defaultTimestampFormat = Formatting.getTimestampFormatInstance();
    private final Format defaultIntegerFormat = Formatting.getIntegerFormatInstance();
    private final Format defaultDecimalFormat = Formatting.getDecimalFormatInstance();
    /**
     * Caches formats by field name and holds only non-null formats, so a date field whose first
     * value is null is looked at again on the next call.
     */
    private final Map<String, Format> fieldNameToFormat = new HashMap<>();

    /**
     * Set on every getTableCellEditorComponent call and read afterwards by getCellEditorValue and
     * the three checks, so they always refer to the cell that was last handed out for editing.
     */
    private FormItem editingFormItem;
    private Component editingComponent;

    BlockFormViewEditor(Block clientBlock) {
        this.clientBlock = clientBlock;
        this.formComponentDispatcher = new FormComponentDispatcher(clientBlock, this);
    }

    /**
     * A FormComponent supplies its own result value, and any other component asks the field's
     * EditorDelegate. The method returns null when nothing has been edited yet or when the field
     * has no delegate.
     */
    @Override
    public Object getCellEditorValue() {
        if (editingComponent instanceof FormComponent) {
            return ((FormComponent) editingComponent).getResultValue();
        } else {
            if (editingComponent != null) {
                final String fieldName = editingFormItem.getPropertyDescriptor().getName();
                final EditorDelegate editorDelegate = clientBlock.getEditorDelegate(fieldName);
                if (editorDelegate != null) {
                    return editorDelegate.getFormViewEditorValue();
                }
            }
        }
        return null;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        editingFormItem = (FormItem) value;
        // Even columns (0, 2, …) are labels, so the table's default renderer component is returned
        // with focus drawn off. Column 3 gives 3 % 2 = 1 and counts as a value column.
        if (column % 2 != 1) {
            return editingComponent = table.getDefaultRenderer(Object.class).getTableCellRendererComponent(table, value, isSelected, false, row, column);
        }

        if (editingFormItem instanceof PairItem) {
            // A pair item gets no format and never goes through an EditorDelegate.
            return editingComponent = formComponentDispatcher.getFormComponent(editingFormItem, null, true, false);
        } else {
            final String fieldName = editingFormItem.getPropertyDescriptor().getName();
            // The format is worked out before the delegate lookup so that either path receives it.
            final Format format = getFormat(editingFormItem);
            final EditorDelegate editorDelegate = clientBlock.getEditorDelegate(fieldName);
            if (editorDelegate != null) {
                return editingComponent = editorDelegate.getFormViewEditorComponent(editingFormItem, format, true);
            } else {
                return editingComponent = formComponentDispatcher.getFormComponent(editingFormItem, format, true, false);
            }
        }
    }

    @Override
    public boolean stopCellEditing() {
        // Each check returns early, so a rejected edit shows at most one dialog. Returning false
        // keeps the editor open on the same cell.
        if (!checkNumber()) {
            return false;
        }
        if (!checkStringLength()) {
            return false;
        }
        if (!checkValidationForLOVBeanAttachedField()) {
            return false;
        }
        return super.stopCellEditing();
    }

    /**
     * Drops the cached formats and lets the dispatcher release its own state.
     */
    public void cleanup() {
        fieldNameToFormat.clear();
        formComponentDispatcher.cleanup();
    }

    /**
     * Fields whose name ends in "recKey", in any letter case, get no format, and a cached format
     * is returned if one exists. Dates use a registered pattern, or else the default date or
     * timestamp format depending on the value, or null when the value is null. Numbers use a
     * registered pattern, or else the integer or decimal default. Any other type gets null, and
     * any error is logged and also gives null.
     */
    private Format getFormat(FormItem formItem) {
        try {
            final String fieldName = formItem.getPropertyDescriptor().getName();
            final Class type = formItem.getPropertyDescriptor().getPropertyType();
            final Object value = PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
            Format ret;
            // Example: "orderRecKey" upper-cases to "ORDERRECKEY", which ends in "RECKEY", so the
            // field is shown unformatted.
            if (fieldName.toUpperCase().endsWith(PROPERTY_REC_KEY.toUpperCase())) {
                ret = null;
            } else {
                Format format = fieldNameToFormat.get(fieldName);
                if (null != format) {
                    ret = format;
                } else {
                    if (Date.class.isAssignableFrom(type)) {
                        final String pattern = Formatting.getRegisteredFormat(fieldName);    // registered format by system
                        if (pattern != null && !pattern.isEmpty()) {
                            format = new SimpleDateFormat(pattern);
                        } else if (value == null) {
                            format = null;
                        } else {
                            calendar.setTime((Date) value);
                            // AM_PM 0 together with HOUR 0 means hour-of-day 0. So 00:00:00.000
                            // picks the date format and 00:00:00.001 picks the timestamp format.
                            // The choice is cached, so the first non-null value decides the format
                            // for every later value of that field.
                            if (calendar.get(Calendar.AM_PM) == 0 &&
                                    calendar.get(Calendar.HOUR) == 0 &&
                                    calendar.get(Calendar.MINUTE) == 0 &&
                                    calendar.get(Calendar.SECOND) == 0 &&
                                    calendar.get(Calendar.MILLISECOND) == 0) {
                                format = defaultDateFormat;
                            } else {
                                format = defaultTimestampFormat;
                            }
                        }
                    } else if (Number.class.isAssignableFrom(type)) {
                        final String pattern = Formatting.getRegisteredFormat(fieldName);
                        if (pattern != null && !pattern.isEmpty()) {
                            format = new DecimalFormat(pattern);
                        } else {
                            // Only these four types count as integral here, and every other Number
                            // type, for example Byte, reaches the decimal default below.
                            if (BigInteger.class.isAssignableFrom(type) ||
                                    Integer.class.isAssignableFrom(type) ||
                                    Long.class.isAssignableFrom(type) ||
                                    Short.class.isAssignableFrom(type)) {
                                format = defaultIntegerFormat;
                            } else if (BigDecimal.class.isAssignableFrom(type) ||
                                    Double.class.isAssignableFrom(type) ||
                                    Float.class.isAssignableFrom(type)) {
                                format = defaultDecimalFormat;    // just use default
                            } else {
                                format = defaultDecimalFormat;    // just use default
                            }
                        }
                    } else {
                        format = null;
                    }
                    // Only a resolved format is stored, which keeps null out of the map.
                    if (format != null) {
                        fieldNameToFormat.put(fieldName, format);
                    }
                    ret = format;
                }
            }
            return ret;
        } catch (Throwable th) {
            LOG.error("error getting format", th);
            return null;
        }
    }

    /**
     * Applies only when the editor is a FormComponent. For a pair, the result is read as a List
     * with the primary value at index 0 and the secondary at index 1, and the secondary is not
     * checked once the primary fails.
     */
    private boolean checkNumber() {
        if (editingFormItem instanceof FormItem && editingComponent instanceof FormComponent) {
            if (editingFormItem instanceof PairItem) {
                final Object resultValue = ((FormComponent) editingComponent).getResultValue();
                return checkNumber(((PairItem) editingFormItem).getPrimaryFormItem(), ((List) resultValue).get(0))
                        && checkNumber(((PairItem) editingFormItem).getSecondaryFormItem(), ((List) resultValue).get(1));
            } else {
                return checkNumber(editingFormItem, ((FormComponent) editingComponent).getResultValue());
            }
        } else {
            return true;
        }
    }

    /**
     * Only a non-empty String result for a Number-typed property is parsed, so an empty string or
     * a non-String result always passes.
     */
    private boolean checkNumber(final FormItem formItem, final Object resultValue) {
        if (Number.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())
                && editingComponent instanceof FormComponent
                ) {
            if (resultValue instanceof String && !((String) resultValue).isEmpty()) {
                try {
                    if (BigDecimal.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())
                            || Double.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())
                            || Float.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())) {
                        // Decimal types are checked with a double parse, Long and BigInteger
                        // with their own parse, and all other numeric types with an int parse.
                        // For example, "1e3" passes for a BigDecimal field.
                        Double.parseDouble((String) resultValue);
                    } else if (Long.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())) {
                        Long.parseLong((String) resultValue);
                    } else if (BigInteger.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())) {
                        new BigInteger((String) resultValue);
                    } else {
                        // Integer, Short and any other Number type not matched above must parse as
                        // an int, so "12.5" is rejected here.
                        Integer.parseInt((String) resultValue);
                    }
                } catch (Throwable th) {
                    // The dialog has no parent component, and returning false stops
                    // stopCellEditing before the length check runs.
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_NUMBER"), bundle.getString("STRING_VALIDATION"), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Follows the same pair handling as checkNumber(), with index 0 for the primary and index 1
     * for the secondary.
     */
    private boolean checkStringLength() {
        if (editingFormItem instanceof FormItem && editingComponent instanceof FormComponent) {
            if (editingFormItem instanceof PairItem) {
                final Object resultValue = ((FormComponent) editingComponent).getResultValue();
                return checkStringLength(((PairItem) editingFormItem).getPrimaryFormItem(), ((List) resultValue).get(0))
                        && checkStringLength(((PairItem) editingFormItem).getSecondaryFormItem(), ((List) resultValue).get(1));
            } else {
                return checkStringLength(editingFormItem, ((FormComponent) editingComponent).getResultValue());
            }
        } else {
            return true;
        }
    }

    /**
     * Only String-typed properties with a String result are measured, and everything else passes.
     */
    private boolean checkStringLength(final FormItem formItem, final Object resultValue) {
        if (formItem.getPropertyDescriptor() != null
                && String.class == formItem.getPropertyDescriptor().getPropertyType()
                && resultValue instanceof String
                ) {
            final String fieldName = formItem.getPropertyDescriptor().getName();
            final String resultValueTrimResultString;
            // When trimming is switched off for the field, a value that is only whitespace becomes
            // empty, and any other value keeps its spaces, which count toward the length. For
            // example, "  ab " measures 5 here, while the trimmed branch below measures "ab" as 2.
            if (clientBlock.isIgnoreTrimSpacesFieldName(fieldName)) {
                resultValueTrimResultString = ((String) resultValue).trim().length() == 0 ? EMPTY_STRING : (String) resultValue;
            } else {
                resultValueTrimResultString = ((String) resultValue).trim(); // always trim string
            }
            if (!resultValueTrimResultString.isEmpty()) {
                // A negative defined length skips the limit, and an empty value is never measured.
                final int definedColumnLength = clientBlock.getColumnLengh(fieldName);
                if (definedColumnLength >= 0) {
                    final int currenResultStringLength = resultValueTrimResultString.length();
                    // Example: with a limit of 10, an 11-character value shows the maximum 10 and
                    // the current 11, then returns false.
                    if (currenResultStringLength <= definedColumnLength) {
                        return true;
                    } else {
                        JOptionPane.showMessageDialog(
                                null,
                                bundle.getString("MESSAGE_MAXIMUM_LENGTH") + ": " + definedColumnLength + "\n"
                                + bundle.getString("MESSAGE_CURRENT_LENGTH") + ": " + currenResultStringLength,
                                bundle.getString("STRING_VALIDATION"),
                                JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
    /**
     * Guard flag for checkValidationForLOVBeanAttachedField. A call that arrives while a check is
     * already running returns false instead of running the check again.
     */
    private boolean boolLov = false;

    /**
     * Only FormTextsComponent and FormPairComponent editors do their own list-of-values
     * validation, and other components pass. An exception is logged and treated as a pass, and the
     * finally block clears the flag on every exit.
     */
    private boolean checkValidationForLOVBeanAttachedField() {
        try {
            if (boolLov == true) {
                return false;
            }
            boolLov = true;
            if (editingFormItem instanceof FormItem && editingComponent instanceof FormComponent) {
                if (editingComponent instanceof FormTextsComponent) {
                    return ((FormTextsComponent) editingComponent).checkValidationForLOVBeanAttachedField();
                } else if (editingComponent instanceof FormPairComponent) {
                    return ((FormPairComponent) editingComponent).checkValidationForLOVBeanAttachedField();
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception ex) {
            LOG.error("error checking validation for LOV bean attached field", ex);
            return true;
        } finally {
            boolLov = false;
        }
    }
    private static final Log LOG = LogFactory.getLog(
            BlockFormViewEditor.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String EMPTY_STRING = "";
    /**
     * Supplies the localized titles and messages used by the validation dialogs.
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();
}
