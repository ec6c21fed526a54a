/*
 * Edits a text, number or character bean property in a form table cell, with an optional
 * list-of-values (LOV) lookup and a read-only transformed display. It holds two text fields. setup
 * chooses the primary field for editing when the item has an LOV bean, a Number type or a
 * TransformSupport, and the secondary field otherwise, and it records that choice in
 * editingTextField. Later calls read that choice: a shared document listener recolors invalid
 * input, and getResultValue parses the editing field's text back into the property type. F9 opens
 * the LOV dialog, Ctrl+Enter opens a multi-line dialog, and Enter stops the coupled cell editor.
 * checkValidationForLOVBeanAttachedField runs the block's validators against a copy of the record.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.Format;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.CellEditor;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AbstractDocument;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The text field component in form view table.
 *
 */
class FormTextsComponent extends FormComponent implements ActionListener {

    private static final Log LOG = LogFactory.getLog(FormTextsComponent.class);
    /**
     * Document property that JTextField sets to filter out newlines. postInit sets it to false so
     * multi-line text survives in both fields.
     */
    private static final String FILTER_NEW_LINES_PROPERTY = "filterNewlines";
    private static final Color INVALID_COLOR = Color.RED;
    private static final Color VALID_COLOR = Color.BLACK;
    private static final Color SELECTION_COLOR = Color.BLUE;
    private static final Color REQUISITION_COLOR = Color.RED;
    /**
     * Key for the F9 binding to the LOV action in the primary field's action and input maps.
     */
    private static final String ACTION_MAP_KEY_LOV = "showLOV";
    private static final KeyStroke KEY_STROKE_LOV =
            KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
    /**
     * Ctrl+Enter opens the multi-line dialog in either field.
     */
    private static final KeyStroke KEY_STROKE_SHOW_MULTI_LINE_DIALOG =
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK);
    private static final String ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG =
            "showMultiLineDialog";
    /**
     * These pieces build an HTML tooltip when either field's text spans several lines.
     */
    private static final String LINE_FEED = "\n";
    private static final String EMPTY_STRING = "";
    private static final String HTML_PREFIX = "<html><body>";
    private static final String HTML_SUFFIX = "</body></html>";
    private static final String HTML_LINE_BREAK = "<br>";
    private static final String PARAGRAPH_PREFIX = "<p>";
    private static final String PARAGRAPH_SUFFIX = "</p>";
    // bundle
    private final ResourceBundle bundle = BundleGetter.getBundle();
    // cached components
    private final AbstractAction showLOVAction;

    // cached components
    private final AbstractAction showMultiLineDialogAction;
    /**
     * The block supplies view rights, value contexts, validators, the LOV bean lookup and the
     * record template class.
     */
    private final Block clientBlock;
    /**
     * May be null. Input coloring and validation run only when it is set, and Enter and a chosen
     * LOV value stop its editing.
     */
    private final CellEditor coupledCellEditor;
    private final Border originalPrimaryTextFieldBorder;
    private final Border originalSecondaryTextFieldBorder;
    private final Border requiredPrimaryTextFieldBorder;
    private final Border requiredSecondaryTextFieldBorder;
    /**
     * Set by setup and null until the first setup call. Most later methods read it.
     */
    private FormItem clientFormItem;
    private Format clientFormat;
    /**
     * Points to whichever of the two fields setup chose for editing, and is null before setup.
     * getResultValue and the color check read from it.
     */
    private JTextField editingTextField;
    /**
     * A 2-pixel gap shown between the LOV button and the secondary field only when the primary
     * field is in use.
     */
    private Box.Filler filler;
    private JTextField primaryTextField;
    // components
    private JTextField secondaryTextField;
    private JButton showLOVButton;

    /**
     * Actions are created first because postInit binds them. initComponents must run before the
     * borders are saved, since it creates the fields.
     */
    FormTextsComponent(Block clientBlock, CellEditor coupledCellEditor) {
        // init values
        this.showLOVAction =
                new AbstractAction(
                bundle.getString("ACTION_SHOW_LOV"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16_2.png"))) {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doShowLOV();
                    }
                };

        // Has no name or icon; it is reached only through the Ctrl+Enter key binding.
        this.showMultiLineDialogAction =
                new AbstractAction() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doShowMultiLineDialog();
                    }
                };

        // set clients
        this.clientBlock = clientBlock;
        this.coupledCellEditor = coupledCellEditor;
        // init
        initComponents();
        // save border
        this.originalPrimaryTextFieldBorder = this.primaryTextField.getBorder();
        // The original borders are kept so setup can restore them after a required border was
        // applied for another cell.
        this.originalSecondaryTextFieldBorder = this.secondaryTextField.getBorder();
        this.requiredPrimaryTextFieldBorder = BorderFactory.createLineBorder(REQUISITION_COLOR, 1);
        this.requiredSecondaryTextFieldBorder = BorderFactory.createLineBorder(REQUISITION_COLOR, 1);
        // Binds keys, listeners and sizes once the fields exist.
        postInit();
    }

    /**
     * To instrument the editor
     *
     * @param formItem target form item
     * @param format   the format
     * @param editable editable
     * @param selected selected
     */
    @Override
    public void setup(FormItem formItem, Format format, boolean editable, boolean selected) {
        // Any Throwable is logged and swallowed, leaving the component partly configured.
        try {
            // formItem and format to instance variables
            this.clientFormItem = formItem;
            this.clientFormat = format;
            // get value
            String fieldName = this.clientFormItem.getPropertyDescriptor().getName();
            TransformSupport transformSupport = this.clientFormItem.getTransformSupport();
            final String primaryText;
            final String secondaryText;
            // check view right
            if (!this.clientBlock.isViewFieldAllowed(fieldName)) {
                // Without view rights both fields show the mask, and the real value is never read.
                primaryText = "******";
                secondaryText = "******";
            } else {
                Object value = PropertyUtils.getProperty(this.clientFormItem.getValuesBean(), fieldName);
                // Uses the format if one is given, otherwise toString; for example Integer 42 with
                // no format shows "42". A null value gives null text.
                primaryText = value == null ? null : (this.clientFormat != null ? this.clientFormat.format(value) : value.toString());
                // The transformed secondary text is computed only for a non-null value that has a
                // TransformSupport.
                if (value == null || transformSupport == null) {
                    secondaryText = null;
                } else {
                    ValueContext[] valueContexts = this.clientBlock.getValueContexts();
                    Object transformedValue = transformSupport.transform(value, this.clientFormItem.getValuesBean(), valueContexts);
                    secondaryText = transformedValue == null ? null : transformedValue.toString();
                    // Clears the entries of the array the block returned once the transform is
                    // done.
                    Arrays.fill(valueContexts, null);
                }
            }
            this.primaryTextField.setForeground(VALID_COLOR);
            this.primaryTextField.setBorder(this.originalPrimaryTextFieldBorder);
            this.secondaryTextField.setForeground(VALID_COLOR);
            this.secondaryTextField.setBorder(this.originalSecondaryTextFieldBorder);
            // set LOV enable
            this.showLOVAction.setEnabled(this.clientFormItem.getLovBean() != null);
            this.showLOVButton.setVisible(this.clientFormItem.getLovBean() != null);
            // hide/show the fields
            Class propertyType = this.clientFormItem.getPropertyDescriptor().getPropertyType();
            // set the editingTextField
            this.editingTextField = (this.clientFormItem.getLovBean() != null ||
                    Number.class.isAssignableFrom(propertyType) ||
                    transformSupport != null) ? this.primaryTextField : this.secondaryTextField;
            // For example, a String property with no LOV and no transform edits in the secondary
            // field and hides the primary one. An Integer property edits in the primary field, and
            // the secondary field shows only when there is a transform.
            if (this.editingTextField == this.primaryTextField) {
                this.primaryTextField.setVisible(true);
                this.primaryTextField.setText(primaryText);
                this.primaryTextField.setEditable(editable);
                this.filler.setVisible(true);
                // The secondary field stays read-only here and shows the transformed text when a
                // transform exists.
                this.secondaryTextField.setVisible(transformSupport != null);
                this.secondaryTextField.setText(secondaryText);
                this.secondaryTextField.setEditable(false);
            } else {
                this.primaryTextField.setVisible(false);
                this.primaryTextField.setText(null);
                this.primaryTextField.setEditable(false);
                this.filler.setVisible(false);
                this.secondaryTextField.setVisible(true);
                // In single-field mode the secondary field carries the formatted value itself and
                // takes the editable flag.
                this.secondaryTextField.setText(primaryText);
                this.secondaryTextField.setEditable(editable);
            }
            // setup tool tip
            setupToolTip();
            // horizontal alignment
            this.primaryTextField.setHorizontalAlignment(Number.class.isAssignableFrom(propertyType) ?
                SwingConstants.TRAILING : SwingConstants.LEADING);
            // set editable selected
            if (selected) {
                // Applied after the reset to black, so the selection color wins.
                this.primaryTextField.setForeground(SELECTION_COLOR);
                this.secondaryTextField.setForeground(SELECTION_COLOR);
            }
            // set required
            if (formItem.isRequired()) {
                // Only the editing field gets the required border.
                if (this.editingTextField == this.primaryTextField) {
                    this.primaryTextField.setBorder(this.requiredPrimaryTextFieldBorder);
                } else {
                    this.secondaryTextField.setBorder(this.requiredSecondaryTextFieldBorder);
                }
            }
            revalidate();
        } catch (Throwable ex) {
            LOG.error("error setting up", ex);
        }
    }

    /**
     * Get the result value
     *
     * @return the result value
     */
    @Override
    public Object getResultValue() {
        // Throwables are logged and turn into a null result.
        try {
            // If the input fails the check, the bean's stored value is returned unchanged, so the
            // invalid text is dropped.
            if (!checkValueAndSetColor()) {
                // fallback
                return PropertyUtils.getProperty(clientFormItem.getValuesBean(), clientFormItem.getPropertyDescriptor().getName());
            }
            String stringValue = this.editingTextField.getText();
            // Empty text means null. Text of spaces only is not treated as empty here, and for a
            // String property it trims to "".
            if (stringValue == null || stringValue.isEmpty()) {
                return null;
            } else {
                Class propertyType = this.clientFormItem.getPropertyDescriptor().getPropertyType();
                if (Number.class.isAssignableFrom(propertyType)) {
                    if (this.clientFormat == null) {
                        // Builds the number through the type's String constructor, so "42" for
                        // Integer gives 42. With a format, the parsed type depends on the format,
                        // not on the property type.
                        return propertyType.getConstructor(String.class).newInstance(stringValue);
                    } else {
                        return this.clientFormat.parseObject(stringValue);
                    }
                } else if (Character.class.isAssignableFrom(propertyType)) {
                    // Takes only the first character. The length-one check exists only when a
                    // coupled editor is present.
                    return new Character(stringValue.charAt(0));
                } else {
                    // Other types are returned as trimmed strings.
                    return stringValue.trim();
                }
            }
        } catch (Throwable ex) {
            LOG.error("error getting result value", ex);
            return null;
        }
    }

    /**
     * cleanup the component
     */
    @Override
    public void cleanup() {
    }

    /**
     * ActionListener
     *
     * @param evt ActionEvent
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        // Enter in either field commits the table edit.
        if (this.coupledCellEditor != null) {
            this.coupledCellEditor.stopCellEditing();
        }
    }

    @Override
    public boolean requestFocusInWindow() {
        // The panel must take focus first. The text of the first visible field is then selected so
        // typing replaces it.
        if (!super.requestFocusInWindow()) {
            return false;
        }
        if (this.primaryTextField.isVisible()) {
            this.primaryTextField.selectAll();
            return this.primaryTextField.requestFocusInWindow();
        } else if (this.secondaryTextField.isVisible()) {
            this.secondaryTextField.selectAll();
            return this.secondaryTextField.requestFocusInWindow();
        } else {
            return false;
        }
    }

    /**
     * Check Validation of Field that Has LOV Bean Attached
     *
     * @return boolean
     */
    public boolean checkValidationForLOVBeanAttachedField() {
        // Returns false only when a validator for this field reports level 2, and then the LOV
        // dialog is opened. Every case where the check does not apply returns true, and so does
        // any exception.
        try {
            if (this.clientFormItem == null) {
                return true;
            }
            String fieldName = this.clientFormItem.getPropertyDescriptor().getName();
            // Looks up the LOV bean through the block by field name, not through the form item.
            LOVBean lovBean = this.clientBlock.getLOVBean(fieldName);
            if (lovBean == null) {
                return true;
            }
            // Requires setup to have chosen an editing field. Blank input is accepted without
            // validation.
            String trimmedString = this.editingTextField.getText().trim();
            if (trimmedString.isEmpty()) {
                return true;
            }
            Object record = this.clientFormItem.getValuesBean();
            if (record == null) {
                return true;
            }
            Object oldValue = PropertyUtils.getProperty(record, fieldName);
            String oldValueInTrimmedString = oldValue == null ? EMPTY_STRING : oldValue.toString().trim();
            // Text that matches the stored value, after trimming both, needs no validation.
            if (trimmedString.equals(oldValueInTrimmedString)) {
                return true;
            }
            // Validates a copy made from the template class, so the real record is not changed.
            // BeanUtils converts the string to the property's type when setting it.
            Object tempRecord = this.clientBlock.getTemplateClass().newInstance();
            BeanUtils.copyProperties(tempRecord, record);
            BeanUtils.setProperty(tempRecord, fieldName, trimmedString);
            Validator[] validators = this.clientBlock.getValidators();
            ValueContext[] valueContexts = this.clientBlock.getValueContexts();
            boolean valid = true;
            // Each validator whose associated names include this field is initialized, run and
            // cleaned up once. The inner break stops at the first match, and the outer break stops
            // at the first error.
            for (Validator validator : validators) {
                String[] associatedFieldNames = validator.getAssociatedFieldNames();
                for (String associatedFieldName : associatedFieldNames) {
                    if (associatedFieldName.equals(fieldName)) {
                        validator.initialize(valueContexts);
                        Validation validation = validator.validate(tempRecord, valueContexts);
                        validator.cleanup();
                        // result level 2 is an error
                        if (validation != null && validation.getResultLevel() == 2) {
                            valid = false;
                        }
                        break;
                    }
                }
                if (!valid) {
                    break;
                }
            }
            // Clears the entries of both arrays the block returned once validation is done.
            Arrays.fill(validators, null);
            Arrays.fill(valueContexts, null);
            if (valid) {
                return true;
            } else {
                // Offers the LOV dialog so the user can pick a valid value. It acts only when the
                // primary field is the editing field.
                doShowLOV();
                return false;
            }
        } catch (Exception ex) {
            LOG.error("error checking validation for LOV bean attached field", ex);
            return true;
        }
    }

    /**
     * Get the primary text
     *
     * @return String
     */
    public String getPrimaryText() {
        return this.primaryTextField.getText();
    }

    /**
     * Get the secondary text
     *
     * @return String
     */
    public String getSecondaryText() {
        return this.secondaryTextField.getText();
    }

    /**
     * Post init
     */
    private void postInit() {
        // set multiple lines allowed
        ((AbstractDocument) this.primaryTextField.getDocument()).getDocumentProperties().put(FILTER_NEW_LINES_PROPERTY, false);
        ((AbstractDocument) this.secondaryTextField.getDocument()).getDocumentProperties().put(FILTER_NEW_LINES_PROPERTY, false);
        // The tooltip texts reuse the action's name from the resource bundle.
        this.showLOVAction.putValue(Action.SHORT_DESCRIPTION, this.showLOVAction.getValue(Action.NAME));
        this.showLOVAction.putValue(Action.LONG_DESCRIPTION, this.showLOVAction.getValue(Action.NAME));
        this.showLOVButton.setHideActionText(true);
        this.showLOVButton.setAction(showLOVAction);
        // F9 is bound only in the primary field, which is the field used whenever an LOV exists.
        this.primaryTextField.getActionMap().put(ACTION_MAP_KEY_LOV, this.showLOVAction);
        this.primaryTextField.getInputMap().put(KEY_STROKE_LOV, ACTION_MAP_KEY_LOV);
        this.primaryTextField.getActionMap().put(ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG, this.showMultiLineDialogAction);
        // Ctrl+Enter is bound in both fields, WHEN_FOCUSED, to open the multi-line dialog.
        this.primaryTextField.getInputMap(WHEN_FOCUSED).put(KEY_STROKE_SHOW_MULTI_LINE_DIALOG, ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG);
        this.secondaryTextField.getActionMap().put(ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG, this.showMultiLineDialogAction);
        this.secondaryTextField.getInputMap(WHEN_FOCUSED).put(KEY_STROKE_SHOW_MULTI_LINE_DIALOG, ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG);
        javax.swing.event.DocumentListener documentListener =
                new javax.swing.event.DocumentListener() {

                    // Every kind of document change re-runs the input check so the color follows
                    // the typing.
                    @Override
                    public void insertUpdate(DocumentEvent e) {
                        checkValueAndSetColor();
                    }

                    @Override
                    public void removeUpdate(DocumentEvent e) {
                        checkValueAndSetColor();
                    }

                    @Override
                    public void changedUpdate(DocumentEvent e) {
                        checkValueAndSetColor();
                    }
                };
        // One listener serves both fields. It always checks editingTextField, not the field that
        // fired the event.
        this.primaryTextField.getDocument().addDocumentListener(documentListener);
        this.secondaryTextField.getDocument().addDocumentListener(documentListener);
        // Enter in either field reaches actionPerformed.
        this.primaryTextField.addActionListener(this);
        this.secondaryTextField.addActionListener(this);
        // fix the size
        int width = UISetting.getFormFixedSizeComponentWidth();
        // Gives the primary field a fixed width from UISetting while keeping its own heights.
        this.primaryTextField.setMaximumSize(new Dimension(width, this.primaryTextField.getMaximumSize().height));
        this.primaryTextField.setMinimumSize(new Dimension(width, this.primaryTextField.getMinimumSize().height));
        this.primaryTextField.setPreferredSize(new Dimension(width, this.primaryTextField.getPreferredSize().height));
    }

    /**
     * Colors the editing field red or black and reports whether its text parses as the property
     * type. getResultValue uses the result to decide whether to fall back to the stored value.
     */
    private boolean checkValueAndSetColor() {
        // With no coupled editor, or before setup chose a field, the check always passes and no
        // color is changed.
        if (this.coupledCellEditor == null ||
                !(this.editingTextField == this.primaryTextField || this.editingTextField == this.secondaryTextField)) {
            return true;
        }
        String stringValue = this.editingTextField.getText();
        // Empty text is valid and yields null in getResultValue.
        if (stringValue.isEmpty()) {
            this.editingTextField.setForeground(VALID_COLOR);
            return true;
        }
        Class propertyType = this.clientFormItem.getPropertyDescriptor().getPropertyType();
        // Trial parse only, with the result discarded. For example, an Integer with no format and
        // text "12a" throws, turns red and returns false.
        if (Number.class.isAssignableFrom(propertyType)) {
            try {
                if (this.clientFormat == null) {
                    propertyType.getConstructor(String.class).newInstance(stringValue);
                } else {
                    this.clientFormat.parseObject(stringValue);
                }
                this.editingTextField.setForeground(VALID_COLOR);
                return true;
            } catch (Throwable ex) {
                this.editingTextField.setForeground(INVALID_COLOR);
                return false;
            }
        } else if (Character.class.isAssignableFrom(propertyType)) {
            // A Character property needs exactly one character; "ab" is marked invalid.
            if (stringValue.length() == 1) {
                this.editingTextField.setForeground(VALID_COLOR);
                return true;
            } else {
                this.editingTextField.setForeground(INVALID_COLOR);
                return false;
            }
        } else {
            this.editingTextField.setForeground(VALID_COLOR);
            return true;
        }
    }

    /**
     * Builds an HTML tooltip only when either trimmed text contains a newline. Otherwise it
     * removes the tooltip.
     */
    private void setupToolTip() {
        String primaryText = this.primaryTextField.getText();
        String secondaryText = this.secondaryTextField.getText();
        String compatiblePrimaryText = (primaryText == null) ? EMPTY_STRING : primaryText.trim();
        String compatibleSecondaryText = (secondaryText == null) ? EMPTY_STRING : secondaryText.trim();
        if (compatiblePrimaryText.contains(LINE_FEED) || compatibleSecondaryText.contains(LINE_FEED)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(HTML_PREFIX);
            // The primary paragraph is skipped when the text is empty, but the secondary paragraph
            // is always added. For primary "a\nb" and empty secondary, the tooltip is
            // "<html><body><p>a<br>b\n</p><p></p></body></html>".
            if (!compatiblePrimaryText.isEmpty()) {
                stringBuilder.append(PARAGRAPH_PREFIX);
                stringBuilder.append(compatiblePrimaryText.replace(LINE_FEED, HTML_LINE_BREAK));
                stringBuilder.append(LINE_FEED);
                stringBuilder.append(PARAGRAPH_SUFFIX);
            }
            stringBuilder.append(PARAGRAPH_PREFIX);
            stringBuilder.append(compatibleSecondaryText.replace(LINE_FEED, HTML_LINE_BREAK));
            stringBuilder.append(PARAGRAPH_SUFFIX);
            stringBuilder.append(HTML_SUFFIX);
            setToolTipText(stringBuilder.toString());
        } else {
            setToolTipText(null);
        }
    }

    /**
     * Acts only when the primary field is the editing field and the item has an LOV bean.
     */
    private void doShowLOV() {
        if (this.editingTextField != this.primaryTextField) {
            return;
        }
        LOVBean lovBean = this.clientFormItem.getLovBean();
        if (lovBean == null) {
            return;
        }
        String suggestedTitle = (this.clientFormItem.getDisplayName() == null ?
            this.clientFormItem.getPropertyDescriptor().getName() : this.clientFormItem.getDisplayName());
        // The current text seeds the dialog's filter.
        String initialFilteringString = this.editingTextField.getText();
        ValueContext[] currentValueContexts = this.clientBlock.getValueContexts();
        Object[] resultValues = LOVViewBuilder.showLOVDialog(
                suggestedTitle, lovBean, currentValueContexts, false, initialFilteringString, null);
        // Clears the entries of the context array the block returned once the dialog closes.
        Arrays.fill(currentValueContexts, null);
        // A result is accepted only if exactly one value came back. It replaces the text and
        // commits the edit through the coupled editor.
        if (resultValues == null || resultValues.length != 1) {
            return;
        } else {
            this.editingTextField.setText(resultValues[0].toString());
            this.editingTextField.selectAll();
            if (this.coupledCellEditor != null) {
                this.coupledCellEditor.stopCellEditing();
            }
            return;
        }
    }

    /**
     * Uses the same title fallback as the LOV dialog. A read-only field opens the dialog only for
     * viewing.
     */
    private void doShowMultiLineDialog() {
        String title = (this.clientFormItem.getDisplayName() == null ?
            this.clientFormItem.getPropertyDescriptor().getName() : this.clientFormItem.getDisplayName());
        String initialText = this.editingTextField.getText();
        boolean editable = this.editingTextField.isEditable();
        String text = MultiLineView.showMultiLineViewDialog(title, initialText, editable);
        // The dialog's result replaces the text of an editable field without a null check; the
        // document listener then recolors the field.
        if (editable) {
            this.editingTextField.setText(text);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        this.primaryTextField = new JTextField();
        this.showLOVButton = new JButton();
        // 2 pixels wide, with a height that can grow to 32767.
        this.filler = new Box.Filler(new Dimension(2, 0), new Dimension(2, 0), new Dimension(2, 32767));
        this.secondaryTextField = new JTextField();

        this.setOpaque(false);

        this.showLOVButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16_2.png")));
        // Not focusable, so clicking it leaves focus in the text field.
        this.showLOVButton.setFocusable(false);
        this.showLOVButton.setMargin(new Insets(0, 0, 0, 0));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The primary field, LOV button, filler and secondary field sit in a row with no gaps. The
        // secondary field stretches to take the remaining width, with a preferred width of 47.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(this.primaryTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(this.showLOVButton)
                .addGap(0, 0, 0)
                .addComponent(this.filler, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(this.secondaryTextField, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                .addContainerGap())
        );
        // All parts are centered vertically. The button may stretch to the row height, and the
        // filler is fixed at 21 pixels tall.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(this.primaryTextField)
                .addComponent(this.showLOVButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.filler, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.secondaryTextField))
        );
    }
}
