/*
 * Edits two properties of one values bean as plain text fields joined by a separator label. setup
 * casts the form item to PairItem and fills each field from the bean: it masks fields the block
 * hides, disables read-only ones and marks required ones with a red border. The item is kept until
 * cleanup clears it. getResultValue converts each text back to its property type and falls back to
 * the bean's current value. Enter in either field stops the coupled cell editor, and
 * checkValidationForLOVBeanAttachedField lets a caller run the field validators on typed text
 * before accepting it.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Format;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Form cell of a pair item: the primary and the secondary field side by side. The result value is
 * a list of the primary and the secondary value.
 */
class FormPairComponent extends FormComponent implements ActionListener {

    private static final Log LOG = LogFactory.getLog(FormPairComponent.class);
    private static final Color VALID_COLOR = Color.BLACK;
    private static final Color SELECTION_COLOR = Color.BLUE;
    private static final Color REQUISITION_COLOR = Color.RED;
    private static final String SEPARATOR_TEXT = " - ";
    /**
     * Shown instead of a value the block does not allow the user to view. toValue maps this text
     * back to the bean's current value.
     */
    private static final String MASK = "******";

    private final Block clientBlock;
    /**
     * May be null. When set, Enter in either field ends its editing.
     */
    private final CellEditor coupledCellEditor;
    private final JTextField primaryTextField = new JTextField();
    private final JTextField secondaryTextField = new JTextField();
    private final JLabel separatorLabel = new JLabel(SEPARATOR_TEXT);
    private final Border originalBorder;
    private final Border requiredBorder = BorderFactory.createLineBorder(REQUISITION_COLOR, 1);

    /**
     * Null before setup and after cleanup. The public methods treat null as having nothing to show
     * or check.
     */
    private PairItem clientPairItem;

    FormPairComponent(Block clientBlock, CellEditor coupledCellEditor) {
        this.clientBlock = clientBlock;
        this.coupledCellEditor = coupledCellEditor;
        // Captured before any setupField call, so a field can be switched from the red border back
        // to the look-and-feel border.
        this.originalBorder = primaryTextField.getBorder();
        initComponents();
    }

    @Override
    public void setup(FormItem formItem, Format format, boolean editable, boolean selected) {
        // A failed cast or property read is only logged. The fields may then keep part of their
        // earlier content, and clientPairItem may still hold the previous item.
        try {
            clientPairItem = (PairItem) formItem;
            setupField(primaryTextField, clientPairItem.getPrimaryFormItem(), editable, selected);
            setupField(secondaryTextField, clientPairItem.getSecondaryFormItem(), editable, selected);
            // Revalidates because the new text, borders and alignment can change the preferred
            // sizes.
            revalidate();
        } catch (Throwable ex) {
            LOG.error("error setting up", ex);
        }
    }

    /**
     * A list of the primary and the secondary value; an entry that cannot be read as the field's
     * type keeps the field's current value.
     */
    @Override
    public Object getResultValue() {
        final List<Object> resultValue = new ArrayList<Object>();
        // Adding two nulls keeps the list at two entries even when nothing has been set up.
        if (clientPairItem == null) {
            resultValue.add(null);
            resultValue.add(null);
            return resultValue;
        }
        resultValue.add(toValue(primaryTextField, clientPairItem.getPrimaryFormItem()));
        resultValue.add(toValue(secondaryTextField, clientPairItem.getSecondaryFormItem()));
        return resultValue;
    }

    public String getPrimaryText() {
        return primaryTextField.getText();
    }

    public String getSecondaryText() {
        return secondaryTextField.getText();
    }

    @Override
    public void cleanup() {
        clientPairItem = null;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (coupledCellEditor != null) {
            coupledCellEditor.stopCellEditing();
        }
    }

    @Override
    public boolean requestFocusInWindow() {
        // Focus goes to the primary field only when the panel itself accepts focus. Its text is
        // selected first, so typing replaces it.
        if (!super.requestFocusInWindow()) {
            return false;
        }
        primaryTextField.selectAll();
        return primaryTextField.requestFocusInWindow();
    }

    /**
     * Checks the typed values of fields that have a LOV with the validators of those fields; when
     * a value fails with an error, the LOV is offered and false is given.
     */
    public boolean checkValidationForLOVBeanAttachedField() {
        if (clientPairItem == null) {
            return true;
        }
        return checkField(primaryTextField, clientPairItem.getPrimaryFormItem())
                && checkField(secondaryTextField, clientPairItem.getSecondaryFormItem());
    }

    private boolean checkField(JTextField textField, FormItem formItem) {
        try {
            final String fieldName = formItem.getPropertyDescriptor().getName();
            final LOVBean lovBean = clientBlock.getLOVBean(fieldName);
            final String text = textField.getText() == null ? "" : textField.getText().trim();
            // Three cases pass without running validators: the field has no LOV, the text is
            // blank, or the text matches the stored value.
            if (lovBean == null || text.isEmpty()) {
                return true;
            }
            final Object record = formItem.getValuesBean();
            final Object oldValue = PropertyUtils.getProperty(record, fieldName);
            // For example, a stored 42 and a typed " 42 " both trim to "42", so the validators are
            // skipped.
            if (oldValue != null && text.equals(oldValue.toString().trim())) {
                return true;
            }
            // The typed text is set on the object returned by Block.cloneBean, not on the record.
            // BeanUtils converts the string to the property type.
            final Object tempRecord = Block.cloneBean(record);
            BeanUtils.setProperty(tempRecord, fieldName, text);
            final ValueContext[] valueContexts = clientBlock.getValueContexts();
            boolean valid = true;
            // Only validators whose associated field names include this field run, each wrapped in
            // initialize and cleanup. The first ERROR-level result stops the loop, while null or
            // lower-level results pass.
            for (Validator validator : clientBlock.getValidators()) {
                if (!Arrays.asList(validator.getAssociatedFieldNames()).contains(fieldName)) {
                    continue;
                }
                validator.initialize(valueContexts);
                final Validation validation = validator.validate(tempRecord, valueContexts);
                validator.cleanup();
                if (validation != null && validation.getResultLevel() == Validation.RESULT_LEVEL_ERROR) {
                    valid = false;
                    break;
                }
            }
            if (valid) {
                return true;
            }
            final String title = formItem.getDisplayName() == null ? fieldName : formItem.getDisplayName();
            // The LOV dialog opens seeded with the typed text. A single non-null pick replaces the
            // text and any other result leaves it. Either way false is returned, so the caller
            // does not accept the entry yet.
            final Object[] values = LOVViewBuilder.showLOVDialog(title, lovBean, valueContexts, false, text, null);
            Arrays.fill(valueContexts, null);
            if (values != null && values.length == 1 && values[0] != null) {
                textField.setText(values[0].toString());
            }
            textField.selectAll();
            return false;
        } catch (Exception ex) {
            LOG.error("error checking validation for LOV bean attached field", ex);
            return true;
        }
    }

    private void setupField(JTextField textField, FormItem formItem, boolean editable, boolean selected) throws Exception {
        final String fieldName = formItem.getPropertyDescriptor().getName();
        // A field the block does not allow viewing shows MASK and is never editable, whatever the
        // editable flag says.
        final boolean viewAllowed = clientBlock.isViewFieldAllowed(fieldName);
        final Object value = PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
        textField.setText(!viewAllowed ? MASK : toText(value));
        textField.setEditable(editable && viewAllowed && !clientBlock.isReadOnlyFieldName(fieldName));
        textField.setForeground(selected ? SELECTION_COLOR : VALID_COLOR);
        textField.setBorder(formItem.isRequired() ? requiredBorder : originalBorder);
        final Class propertyType = formItem.getPropertyDescriptor().getPropertyType();
        // Number properties align to the trailing edge, and all other types to the leading edge.
        textField.setHorizontalAlignment(Number.class.isAssignableFrom(propertyType) ? SwingConstants.TRAILING : SwingConstants.LEADING);
    }

    private static String toText(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Date) {
            // Uses the same Formatting date format that toValue parses with, so a date that is
            // shown can be read back.
            return Formatting.getDateFormatInstance().format(value);
        }
        return value.toString();
    }

    private static Object toValue(JTextField textField, FormItem formItem) {
        final String fieldName = formItem.getPropertyDescriptor().getName();
        final Class propertyType = formItem.getPropertyDescriptor().getPropertyType();
        final String text = textField.getText();
        try {
            // Blank text yields null, not the bean's old value.
            if (text == null || text.trim().isEmpty()) {
                return null;
            }
            // The mask placeholder yields the bean's current value, so the mask itself is never
            // written back.
            if (MASK.equals(text)) {
                return PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
            }
            if (Number.class.isAssignableFrom(propertyType)) {
                // Builds the number with the type's String constructor after removing grouping
                // commas. For example, "1,234" becomes Integer 1234 for an Integer property. A
                // type without such a constructor, or text it rejects, goes to the fallback below.
                return propertyType.getConstructor(String.class).newInstance(text.trim().replace(",", ""));
            } else if (Character.class.isAssignableFrom(propertyType)) {
                // Keeps only the first character after trimming, so "ab" gives 'a'.
                return Character.valueOf(text.trim().charAt(0));
            } else if (Date.class.isAssignableFrom(propertyType)) {
                return Formatting.getDateFormatInstance().parseObject(text.trim());
            }
            return text.trim();
        } catch (ParseException ex) {
            LOG.debug("not a date: " + text);
        } catch (Exception ex) {
            LOG.debug("not a " + propertyType.getSimpleName() + ": " + text);
        }
        // An entry that cannot be converted falls back to the bean's current value, or to null if
        // even that read fails.
        try {
            return PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
        } catch (Exception ex) {
            return null;
        }
    }

    private void initComponents() {
        setOpaque(false);
        // Both fields use this component as their action listener, so Enter in either one ends the
        // coupled cell edit.
        primaryTextField.addActionListener(this);
        secondaryTextField.addActionListener(this);
        separatorLabel.setHorizontalAlignment(SwingConstants.CENTER);
        final GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Each text field has a preferred width of 60 and can grow, while the separator keeps its
        // natural size between them.
        layout.setHorizontalGroup(layout.createSequentialGroup()
                .addComponent(primaryTextField, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                .addComponent(separatorLabel)
                .addComponent(secondaryTextField, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(primaryTextField)
                .addComponent(separatorLabel)
                .addComponent(secondaryTextField));
    }
}
