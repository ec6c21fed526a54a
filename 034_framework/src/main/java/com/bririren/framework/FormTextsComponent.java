/*
 * Swing form cell that shows one bean property in up to two text fields, a LOV button and a
 * spacer, and can serve as a table cell editor when a CellEditor is coupled. setup reads the
 * property from the item's values bean, formats it, may transform it, and picks the editing field:
 * the primary field when the item has a LOV bean, a Number type or a transform support, otherwise
 * the secondary field alone. While the user types, a document listener recolours the editing field
 * by whether its text converts to the property type, and getResultValue turns that text back into
 * a typed value. clientFormItem, clientFormat and editingTextField are set by setup and read by
 * every other method, so setup must run before getResultValue, the LOV and multi-line actions, or
 * the LOV validation check.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.Format;
import java.util.Arrays;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.CellEditor;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class FormTextsComponent extends FormComponent implements ActionListener {
    
    /**
     * Resets and fills the whole component for one item, so nothing from an earlier setup call
     * carries over. Any exception is logged and leaves the component partly set up.
     */
    @Override
    public void setup(FormItem formItem, Format format, boolean editable, boolean selected, boolean bRenderer) {
        try {
            this.clientFormItem = formItem;
            this.clientFormat = format;
            String fieldName = clientFormItem.getPropertyDescriptor().getName();
            TransformSupport transformSupport = clientFormItem.getTransformSupport();
            String transformedStringValue;
            String stringValue;
            // When the block forbids viewing the field, both texts are masked and the bean is not
            // read at all; the masked text still lands in the editing field.
            if (!clientBlock.isViewFieldAllowed(fieldName)) {
                transformedStringValue = "******";
                stringValue = "******";
            } else {
                Object value = PropertyUtils.getProperty(clientFormItem.getValuesBean(), fieldName);
                // With a Format the value is shown through it, e.g. the number 3.5 under a pattern
                // such as 0.00 shows as 3.50; without one toString is used. A null value gives
                // null text, which clears the field.
                stringValue = value == null ? null :
                    (clientFormat != null ? clientFormat.format(value) : value.toString());
                if (value == null || transformSupport == null) {
                    transformedStringValue = null;
                } else {
                    // The transform gets the raw value, the whole bean and the block's value
                    // contexts; the contexts array is cleared once the transform has returned.
                    ValueContext[] valueContexts = clientBlock.getValueContexts();
                    Object transformedValue = transformSupport.transform(value, clientFormItem.getValuesBean(), valueContexts);
                    transformedStringValue = transformedValue == null ? null : transformedValue.toString();
                    Arrays.fill(valueContexts, null);
                }
            }
            
            // Colours and borders go back to their plain state first, so a red invalid colour or
            // required border from a previous item is removed before the new state is applied.
            primaryTextField.setForeground(VALID_COLOR);
            primaryTextField.setBorder(originalPrimaryTextFieldBorder);
            secondaryTextField.setForeground(VALID_COLOR);
            secondaryTextField.setBorder(originalSecondaryTextFieldBorder);
            showLOVAction.setEnabled(clientFormItem.getLovBean() != null);
            showLOVButton.setVisible(clientFormItem.getLovBean() != null);
            Class propertyType = clientFormItem.getPropertyDescriptor().getPropertyType();
            // A String property with no LOV bean and no transform edits in the secondary field,
            // with the primary field and filler hidden; an Integer property edits in the primary
            // field.
            editingTextField = clientFormItem.getLovBean() != null || Number.class.isAssignableFrom(propertyType) || transformSupport != null ? primaryTextField : secondaryTextField;

            if (editingTextField == primaryTextField) {
                primaryTextField.setVisible(true);
                primaryTextField.setText(stringValue);
                primaryTextField.setEditable(editable);
                filler.setVisible(true);
                // In primary mode the secondary field is only a read-only display of the
                // transformed text, visible only when a transform support exists.
                secondaryTextField.setVisible(transformSupport != null);
                secondaryTextField.setText(transformedStringValue);
                secondaryTextField.setEditable(false);
            } else {
                primaryTextField.setVisible(false);
                primaryTextField.setText(null);
                primaryTextField.setEditable(false);
                filler.setVisible(false);
                secondaryTextField.setVisible(true);
                secondaryTextField.setText(stringValue);
                secondaryTextField.setEditable(editable);
            }
            
            // The tooltip is built from the texts just set, so it has to come after the setText
            // calls.
            setupToolTip();
            // Number properties are aligned to the trailing edge of the primary field.
            primaryTextField.setHorizontalAlignment(Number.class.isAssignableFrom(propertyType) ? JTextField.TRAILING : JTextField.LEADING);
            // The selection colour overrides the valid colour set above; typing can still recolour
            // the field through the document listener.
            if (selected) {
                primaryTextField.setForeground(SELECTION_COLOR);
                secondaryTextField.setForeground(SELECTION_COLOR);
            }
            // Only the editing field gets the red required border.
            if (formItem.isRequired()) {
                if (editingTextField == primaryTextField) {
                    primaryTextField.setBorder(requiredPrimaryTextFieldBorder);
                } else {
                    secondaryTextField.setBorder(requiredSecondaryTextFieldBorder);
                }
            }
            
            // The visibility changes above alter the layout, so the container is revalidated.
            revalidate();
        } catch (Throwable throwable) {
            LOG.error("error setting up", throwable);
        }
    }

    /**
     * Text that fails checkValueAndSetColor is discarded and the bean's current value returned;
     * empty text gives null. Numbers use the property type's String constructor when there is no
     * Format (Integer from "42"), otherwise Format.parseObject, whose Number class depends on the
     * Format. Character takes the first char; any other type returns the trimmed String. Without a
     * coupled editor the check passes, so a parse failure falls to the catch and yields null.
     */
    @Override
    public Object getResultValue() {
        try {
            if (!checkValueAndSetColor()) {
                return PropertyUtils.getProperty(clientFormItem.getValuesBean(), clientFormItem.getPropertyDescriptor().getName());
            }
            String stringValue = editingTextField.getText();
            if (stringValue == null || stringValue.isEmpty()) {
                return null;
            }
            Class propertyType = clientFormItem.getPropertyDescriptor().getPropertyType();
            if (Number.class.isAssignableFrom(propertyType)) {
                if (clientFormat == null) {
                    return propertyType.getConstructor(String.class).newInstance(stringValue);
                }
                return clientFormat.parseObject(stringValue);
            }
            if (Character.class.isAssignableFrom(propertyType)) {
                return new Character(stringValue.charAt(0));
            }
            return stringValue.trim();
        } catch (Throwable throwable) {
            LOG.error("error getting result value", throwable);
        }
        return null;
    }

    @Override
    public void cleanup() {
        //do nothing
    }

    /**
     * Fired by Enter in either text field; ends the table edit through the coupled editor, and
     * does nothing when there is none.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (coupledCellEditor != null) {
            coupledCellEditor.stopCellEditing();
        }
    }
    
    /**
     * Passes focus to the visible inner field, primary first, with its text selected so typing
     * replaces it; returns false if this container could not take focus or neither field is
     * visible.
     */
    @Override
    public boolean requestFocusInWindow() {
        if (!super.requestFocusInWindow()) {
            return false;
        }
        if (primaryTextField.isVisible()) {
            primaryTextField.selectAll();
            return primaryTextField.requestFocusInWindow();
        }
        if (secondaryTextField.isVisible()) {
            secondaryTextField.selectAll();
            return secondaryTextField.requestFocusInWindow();
        }
        return false;
    }
    
    /**
     * Runs the block's validators that list this field against a copy of the record that holds the
     * typed text; if any returns level 2, the LOV dialog opens and false is returned. A missing
     * item, LOV bean, text or record, an unchanged value, and any exception all count as valid.
     */
    public boolean checkValidationForLOVBeanAttachedField() {
        try {
            if (clientFormItem == null) {
                return true;
            }
            String fieldName = clientFormItem.getPropertyDescriptor().getName();
            LOVBean lovBean = clientBlock.getLOVBean(fieldName);
            if (lovBean == null) {
                return true;
            }
            String trimmedString = editingTextField.getText().trim();
            if (trimmedString.isEmpty()) {
                return true;
            }
            Object record = clientFormItem.getValuesBean();
            if (record == null) {
                return true;
            }
            Object oldValue = PropertyUtils.getProperty(record, fieldName);
            String oldValueInTrimmedString = oldValue == null ? "" : oldValue.toString().trim();
            // Both sides are trimmed before comparing: a bean value 5 and typed text " 5 " count
            // as unchanged.
            if (trimmedString.equals(oldValueInTrimmedString)) {
                return true; //no change, no validation
            }    
            // The copy is a new template-class instance filled by BeanUtils, so validators see the
            // new text while the real record stays as it is; setProperty converts the text to the
            // property's type.
            Object tempRecord = clientBlock.getTemplateClass().newInstance();
            BeanUtils.copyProperties(tempRecord, record);
            BeanUtils.setProperty(tempRecord, fieldName, trimmedString);
            Validator[] validators = clientBlock.getValidators();
            ValueContext[] valueContexts = clientBlock.getValueContexts();
            boolean valid = true;
            // A validator listing {"code", "name"} for field "name" runs once, the labelled break
            // leaving the name loop; validators not listing the field are skipped, and the first
            // level 2 result ends the outer loop.
            for (Validator validator : validators) {
                String[] associatedFieldNames = validator.getAssociatedFieldNames();
                found: for (String associatedFieldName : associatedFieldNames) {
                    if (associatedFieldName.equals(fieldName)) {
                        validator.initialize(valueContexts);
                        Validation validation = validator.validate(tempRecord, valueContexts);
                        validator.cleanup();
                        if (validation != null) {
                            if (validation.getResultLevel() == 2) {
                                valid = false;
                            }
                        }
                        break found;
                    }
                }
                if (!valid) {
                    break;
                }
            }
            // Both arrays are cleared once the validators are done.
            Arrays.fill(validators, null);
            Arrays.fill(valueContexts, null);
            if (valid) {
                return true;
            }
            // Invalid text opens the LOV, with that text as the initial filter.
            doShowLOV();
            return false;
        } catch (Exception ex) {
            // Errors are logged and the value is let through.
            LOG.error("error checking validation for LOV bean attached field", ex);
            return true;
        }
    }
    
    public String getPrimaryText() {
        return primaryTextField.getText();
    }
    
    public String getSecondaryText() {
        return secondaryTextField.getText();
    }
    
    /**
     * Wires key bindings, listeners and sizes onto the fields made by initComponents; the
     * constructor calls it last. Turning off filterNewlines lets line feeds stay in the text,
     * which the tooltip and multi-line dialog work with.
     */
    private void postInit() {
        //patch to allow multi-lines in JTextField
        ((AbstractDocument) primaryTextField.getDocument()).getDocumentProperties().put(FILTER_NEW_LINES_PROPERTY, false);
        ((AbstractDocument) secondaryTextField.getDocument()).getDocumentProperties().put(FILTER_NEW_LINES_PROPERTY, false);
        
        // The button's tooltip comes from the action's short description, here set to the action's
        // name.
        showLOVAction.putValue(Action.SHORT_DESCRIPTION, showLOVAction.getValue(Action.NAME));
        showLOVAction.putValue(Action.LONG_DESCRIPTION, showLOVAction.getValue(Action.NAME));
        
        // hideActionText drops the action's name from the button, leaving only its icon.
        showLOVButton.setHideActionText(true);
        showLOVButton.setAction(showLOVAction);

        // F9 opens the LOV from the primary field only; getInputMap() without arguments is the
        // WHEN_FOCUSED map.
        primaryTextField.getActionMap().put(ACTION_MAP_KEY_LOV, showLOVAction);
        primaryTextField.getInputMap().put(KEY_STROKE_LOV, ACTION_MAP_KEY_LOV);
        
        // Ctrl+Enter opens the multi-line dialog from either field.
        primaryTextField.getActionMap().put(ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG, showMultiLineDialogAction);
        primaryTextField.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_STROKE_SHOW_MULTI_LINE_DIALOG, ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG);
        secondaryTextField.getActionMap().put(ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG, showMultiLineDialogAction);
        secondaryTextField.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_STROKE_SHOW_MULTI_LINE_DIALOG, ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG);
        
        // Every change to either document rechecks the editing field and recolours it, including
        // the setText calls in setup.
        DocumentListener documentListener = new DocumentListener() {
            
            public void insertUpdate(DocumentEvent e) {
                checkValueAndSetColor();
            }

            public void removeUpdate(DocumentEvent e) {
                checkValueAndSetColor();
            }

            public void changedUpdate(DocumentEvent e) {
                checkValueAndSetColor();
            }
            
        };
        primaryTextField.getDocument().addDocumentListener(documentListener);
        secondaryTextField.getDocument().addDocumentListener(documentListener);
        
        // Enter in a field raises an action event handled by actionPerformed.
        primaryTextField.addActionListener(this);
        secondaryTextField.addActionListener(this);
        
        // The primary field gets the fixed form width as minimum, preferred and maximum, so the
        // layout neither stretches nor shrinks it; the secondary field takes the remaining width.
        int width = UISetting.getFormFixedSizeComponentWidth();
        primaryTextField.setMaximumSize(new Dimension(width, primaryTextField.getMaximumSize().height));
        primaryTextField.setMinimumSize(new Dimension(width, primaryTextField.getMinimumSize().height));
        primaryTextField.setPreferredSize(new Dimension(width, primaryTextField.getPreferredSize().height));
    }
    
    /**
     * The two actions must exist before initComponents and postInit, which bind them, and the
     * default borders are captured right after initComponents so setup can restore them. With a
     * null coupled editor, typed text is neither checked nor recoloured.
     */
    FormTextsComponent(Block clientBlock, CellEditor coupledCellEditor) {
        this.clientBlock = clientBlock;
        this.coupledCellEditor = coupledCellEditor;
        // One action carries the bundle text and icon, shared by the button and the F9 binding.
        this.showLOVAction = new AbstractAction(bundle.getString("ACTION_SHOW_LOV"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16_2.png"))) {
            
            public void actionPerformed(ActionEvent e) {
                doShowLOV();
            }
            
        };
        this.showMultiLineDialogAction = new AbstractAction() {
            
            public void actionPerformed(ActionEvent e) {
                doShowMultiLineDialog();
            }
            
        };
        
        initComponents();

        originalPrimaryTextFieldBorder = primaryTextField.getBorder();
        originalSecondaryTextFieldBorder = secondaryTextField.getBorder();
        // Each field gets its own required border instance.
        requiredPrimaryTextFieldBorder = BorderFactory.createLineBorder(REQUISITION_COLOR, 1);
        requiredSecondaryTextFieldBorder = BorderFactory.createLineBorder(REQUISITION_COLOR, 1);

        postInit();
    }

    /**
     * Paints the editing field black when its text converts to the property type and red when it
     * doesn't, and returns that verdict. For an Integer property "12a" makes the constructor
     * throw, so it is red and false; for a Character property "ab" has length 2, so it is red and
     * false. The last-mouse time is stamped on every call, before any check.
     */
    private boolean checkValueAndSetColor() {
        UISetting.setLastMouseTime(new Date());
        //check on editing state
        if (coupledCellEditor == null) {
            return true;
        }
        // editingTextField is null until setup assigns it, and then this returns true without
        // touching colours.
        if (editingTextField != primaryTextField && editingTextField != secondaryTextField) {
            return true;
        }

        String stringValue = editingTextField.getText();
        // Empty text is valid here; getResultValue turns it into null.
        if (stringValue.isEmpty()) {
            editingTextField.setForeground(VALID_COLOR);
            return true;
        }
        Class propertyType = clientFormItem.getPropertyDescriptor().getPropertyType();
        if (Number.class.isAssignableFrom(propertyType)) {
            try {
                if (clientFormat == null) {
                    propertyType.getConstructor(String.class).newInstance(stringValue);
                } else {
                    clientFormat.parseObject(stringValue);
                }
            } catch (Throwable throwable) {
                editingTextField.setForeground(INVALID_COLOR);
                return false;
            }
            editingTextField.setForeground(VALID_COLOR);
            return true;
        }
        if (Character.class.isAssignableFrom(propertyType)) {
            if (stringValue.length() == 1) {
                editingTextField.setForeground(VALID_COLOR);
                return true;
            } else {
                editingTextField.setForeground(INVALID_COLOR);
                return false;
            }
        }
        editingTextField.setForeground(VALID_COLOR);
        return true;
    }

    /**
     * A tooltip appears only when either trimmed text holds a line feed; it is then HTML with each
     * text in its own paragraph and line feeds turned into br tags. Primary "a\nb" with empty
     * secondary gives <html><body><p>a<br>b\n</p><p></p></body></html>; the secondary paragraph is
     * added even when empty.
     */
    private void setupToolTip() {
        String primaryText = this.primaryTextField.getText();
        String secondaryText = this.secondaryTextField.getText();

        String smoothedPrimaryText = primaryText == null ? EMPTY_STRING : primaryText.trim();
        String smoothedSecondaryText = secondaryText == null ? EMPTY_STRING : secondaryText.trim();

        if (!smoothedPrimaryText.contains(LINE_FEED) && !smoothedSecondaryText.contains(LINE_FEED)) {
            setToolTipText(null);
            return;
        }

        StringBuilder tooltipBuilder = new StringBuilder();
        tooltipBuilder.append(HTML_PREFIX);
        if (!smoothedPrimaryText.isEmpty()) {
            tooltipBuilder.append(PARAGRAPH_PREFIX);
            tooltipBuilder.append(smoothedPrimaryText.replace(LINE_FEED, HTML_LINE_BREAK));
            tooltipBuilder.append(LINE_FEED);
            tooltipBuilder.append(PARAGRAPH_SUFFIX);
        }
        tooltipBuilder.append(PARAGRAPH_PREFIX);
        tooltipBuilder.append(smoothedSecondaryText.replace(LINE_FEED, HTML_LINE_BREAK));
        tooltipBuilder.append(PARAGRAPH_SUFFIX);
        tooltipBuilder.append(HTML_SUFFIX);

        setToolTipText(tooltipBuilder.toString());
    }

    /**
     * Opens the LOV dialog only when the primary field is the editing one and the item has a LOV
     * bean, titled with the display name or else the property name, and filtered by the current
     * text. Only a single returned value is used; none or several leave the field untouched.
     */
    private void doShowLOV() {
        if (editingTextField != primaryTextField) {
            return;
        }
        
        LOVBean lovBean = clientFormItem.getLovBean();
        if (lovBean == null) {
            return;
        }
        
        String suggestedTitle = clientFormItem.getDisplayName() == null ?
            clientFormItem.getPropertyDescriptor().getName() :
            clientFormItem.getDisplayName();
        String initialFilteringString = editingTextField.getText();
        
        ValueContext[] currentValueContexts = clientBlock.getValueContexts();
        Object[] resultValues = LOVViewBuilder.showLOVDialog(suggestedTitle, lovBean, currentValueContexts, false, initialFilteringString, null);
        // The contexts array is cleared once the dialog has returned.
        Arrays.fill(currentValueContexts, null);
        if (resultValues == null || resultValues.length != 1) {
            return;
        }
        //handling of the selected value
        editingTextField.setText(resultValues[0].toString());
        editingTextField.selectAll();
        // Choosing a value from the LOV commits the edit at once when there is a cell editor.
        if (coupledCellEditor != null) {
            coupledCellEditor.stopCellEditing();
        }
    }
    
    /**
     * Shows the editing field's text in a multi-line dialog; the returned text is written back
     * only when the field is editable, so a read-only field keeps its text.
     */
    private void doShowMultiLineDialog() {
        String title = clientFormItem.getDisplayName() == null ? clientFormItem.getPropertyDescriptor().getName() : clientFormItem.getDisplayName();
        String initialText = editingTextField.getText();
        boolean editable = editingTextField.isEditable();
        String text = MultiLineView.showMultiLineViewDialog(title, initialText, editable);
        if (editable) {
            editingTextField.setText(text);
        }
    }
    
    /**
     * Lays out one row: primary field at its preferred size, LOV button, a 2-pixel filler, then
     * the secondary field, which grows to fill; vertically all are centred, the filler 21 pixels
     * tall.
     */
    private void initComponents() {
        primaryTextField = new JTextField();
        showLOVButton = new JButton();
        filler = new Box.Filler(new Dimension(2, 0), new Dimension(2, 0), new Dimension(2, 32767));
        secondaryTextField = new JTextField();

        // Non-opaque, so the background behind the component shows through.
        setOpaque(false);

        showLOVButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16_2.png"))); // NOI18N
        showLOVButton.setFocusable(false);
        showLOVButton.setMargin(new Insets(0, 0, 0, 0));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(primaryTextField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(showLOVButton)
                .addGap(0, 0, 0)
                .addComponent(filler, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(secondaryTextField, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(primaryTextField)
                .addComponent(showLOVButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(filler, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .addComponent(secondaryTextField))
        );
    }

    private static final Log LOG = LogFactory.getLog(FormTextsComponent.class);
    /**
     * Document property that makes a JTextField document strip new lines; postInit sets it to
     * false.
     */
    private static final String FILTER_NEW_LINES_PROPERTY = "filterNewlines";
    private static final Color INVALID_COLOR = Color.RED;
    private static final Color VALID_COLOR = Color.BLACK;
    private static final Color SELECTION_COLOR = Color.BLUE;
    /**
     * Colour of the line border on required fields.
     */
    private static final Color REQUISITION_COLOR = Color.RED;
    private static final String ACTION_MAP_KEY_LOV = "showLOV";
    private static final KeyStroke KEY_STROKE_LOV = KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
    private static final KeyStroke KEY_STROKE_SHOW_MULTI_LINE_DIALOG = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);
    private static final String ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG = "showMultiLineDialog";
    private static final String LINE_FEED = "\n";
    private static final String EMPTY_STRING = "";
    private static final String HTML_PREFIX = "<html><body>";
    private static final String HTML_SUFFIX = "</body></html>";
    private static final String HTML_LINE_BREAK = "<br>";
    private static final String PARAGRAPH_PREFIX = "<p>";
    private static final String PARAGRAPH_SUFFIX = "</p>";

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final AbstractAction showLOVAction;
    private final AbstractAction showMultiLineDialogAction;
    private final Block clientBlock;
    private final CellEditor coupledCellEditor;
    private final Border originalPrimaryTextFieldBorder;
    private final Border originalSecondaryTextFieldBorder;
    private final Border requiredPrimaryTextFieldBorder;
    private final Border requiredSecondaryTextFieldBorder;
    /**
     * Set by setup; null until its first call.
     */
    private FormItem clientFormItem;
    private Format clientFormat;
    /**
     * Whichever of the two fields holds the editable value; the other is hidden or a read-only
     * display.
     */
    private JTextField editingTextField;
    /**
     * Spacer between the LOV button and the secondary field, shown only in primary mode.
     */
    private Box.Filler filler;
    private JTextField primaryTextField;
    private JTextField secondaryTextField;
    private JButton showLOVButton;

}
