/*
 * Edits the value or values of one criteria item in a panel made of a text field and a button.
 * setup loads the item, format, LOVBean and current values, renders them through toText and
 * colours the text by isValidCriteriaItem. Every document change then runs checkAndSetSingleValue,
 * which checks the typed text against the item's type and keeps it as a one-element resultValues.
 * The button, or F9 in the text field, runs doShowLOV through showLOVAction to pick values from a
 * dialog. getResultValues is read afterwards and falls back to the values given to setup whenever
 * nothing valid replaced them; setup must come before any edit, because the check reads the item
 * set there.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.Format;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.CellEditor;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CriteriaCompoundCell extends JPanel {

    private static final Log LOG = LogFactory.getLog(CriteriaCompoundCell.class);

    private static final Color INVALID_COLOR = Color.RED;
    private static final Color VALID_COLOR = Color.BLACK;
    private static final String ACTION_MAP_KEY_LOV = "showLOV";
    private static final String SLASH = " / ";
    private static final String EMPTY = "";
    private static final KeyStroke KEY_STROKE_LOV = KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
    /**
     * setup swaps these two icons on showLOVAction: the calendar one for date items, LOV_ICON for
     * all others.
     */
    private static final Icon LOV_ICON = new ImageIcon(CriteriaCompoundCell.class.getResource("/com/bririren/framework/resource/find16_2.png"));
    private static final Icon CALENDAR_ICON = new ImageIcon(CriteriaCompoundCell.class.getResource("/com/bririren/framework/resource/calendar16.gif"));

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final Criteria clientCriteria;
    private final CellEditor clientCellEditor;
    private final AbstractAction showLOVAction;
    /**
     * toText uses these defaults for dates when no client format is set, and for numbers when
     * there is neither a cell editor nor a client format.
     */
    private final Format defaultDateFormatInstance = Formatting.getDateFormatInstance();
    private final Format defaultIntegerFormatInstance = Formatting.getIntegerFormatInstance();
    private final Format defaultDecimalFormatInstance = Formatting.getDecimalFormatInstance();

    private CriteriaItem clientCriteriaItem;
    private Format clientFormat;
    private LOVBean clientLOVBean;
    /**
     * Values handed to setup; getResultValues returns them whenever nothing valid has replaced
     * them.
     */
    private Object[] clientValues;
    /**
     * Null right after setup; afterwards it holds the typed text as one element or the dialog's
     * picks, and getResultValues hands out this same array.
     */
    private Object[] resultValues;

    private javax.swing.JButton button;
    private javax.swing.JTextField textField;

    /**
     * initComponents must run first so that button and textField exist, and showLOVAction must be
     * built before postInit binds it to both.
     */
    @SuppressWarnings("LeakingThissInConstructor")
    public CriteriaCompoundCell(Criteria criteria, CellEditor cellEditor) {

        initComponents();
        clientCriteria = criteria;
        clientCellEditor = cellEditor;
        showLOVAction = new AbstractAction(bundle.getString("ACTION_SHOW_LOV"), LOV_ICON) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                doShowLOV();
            }
        };
        postInit();
    }

    /**
     * Called each time the panel is reused for an item; the item must have a non-null type,
     * because Class.isAssignableFrom throws NullPointerException on null.
     */
    public void setup(CriteriaItem criteriaItem, Format format, LOVBean lovBean, Object[] values) {

        clientCriteriaItem = criteriaItem;
        clientFormat = format;
        clientLOVBean = lovBean;
        clientValues = values;

        // Empties the previous array in place, so an array obtained earlier from getResultValues
        // loses its entries here; callers must copy what they need before the next setup.
        if (resultValues != null) {
            Arrays.fill(resultValues, null);
        }

        resultValues = null;

        // Changing SMALL_ICON on the action also updates the button, because setAction in postInit
        // made the button follow the action's properties.
        if (Date.class.isAssignableFrom(clientCriteriaItem.getType())) {
            button.setVisible(true);
            showLOVAction.setEnabled(true);
            showLOVAction.putValue(Action.SMALL_ICON, CALENDAR_ICON);
        } else {
            button.setVisible(clientLOVBean != null);
            showLOVAction.setEnabled(clientLOVBean != null);
            showLOVAction.putValue(Action.SMALL_ICON, LOV_ICON);
        }

        String keyWord = clientCriteriaItem.getKeyWord();
        boolean nullabilityKeyWord = CriteriaItem.KW_IS_NULL.equals(keyWord) || CriteriaItem.KW_IS_NOT_NULL.equals(keyWord);
        boolean multipleValuesKeyWord = CriteriaItem.KW_BETWEEN.equals(keyWord) || CriteriaItem.KW_IN.equals(keyWord) || CriteriaItem.KW_NOT_IN.equals(keyWord);
        // No typing for IS NULL and IS NOT NULL, which take no value, nor for BETWEEN, IN and NOT
        // IN, which take several; the action itself stays enabled on the same terms as above.
        textField.setEditable(!nullabilityKeyWord && !multipleValuesKeyWord);

        // setText fires the document listener, so checkAndSetSingleValue runs here and fills
        // resultValues with the shown text.
        textField.setText(nullabilityKeyWord ? null : toText(values));
        textField.setForeground(isValidCriteriaItem(clientCriteriaItem) ? VALID_COLOR : INVALID_COLOR);
        // Undoes what the listener did during setText, so getResultValues returns clientValues
        // until the user actually types or picks.
        resultValues = null;
    }

    /**
     * Example: after setup with {5} and no edit it returns {5}; after typing "7" into an Integer
     * item it returns {"7"}, a String; after typing "7x" it returns {5} again. Arrays of two or
     * more picks come back unchecked.
     */
    public Object[] getResultValues() {
        if (resultValues == null) {
            return clientValues;
        } else if (resultValues.length == 1) {
            // Rechecks the current text, which also replaces resultValues with a new one-element
            // array holding that text.
            if (checkAndSetSingleValue()) {
                return resultValues;
            } else {
                return clientValues;
            }
        } else {
            return resultValues;
        }
    }

    private void postInit() {

        // The action's name doubles as its tooltip and long description.
        showLOVAction.putValue(Action.SHORT_DESCRIPTION, showLOVAction.getValue(Action.NAME));
        showLOVAction.putValue(Action.LONG_DESCRIPTION, showLOVAction.getValue(Action.NAME));

        button.setHideActionText(true);
        button.setAction(showLOVAction);

        // F9 while the text field has focus fires the same action as the button.
        textField.getActionMap().put(ACTION_MAP_KEY_LOV, showLOVAction);
        textField.getInputMap().put(KEY_STROKE_LOV, ACTION_MAP_KEY_LOV);

        // Every insert, removal or attribute change rechecks the text, so the colour and
        // resultValues follow each keystroke.
        textField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent evt) {
                checkAndSetSingleValue();
            }

            @Override
            public void removeUpdate(DocumentEvent evt) {
                checkAndSetSingleValue();
            }

            @Override
            public void changedUpdate(DocumentEvent evt) {
                checkAndSetSingleValue();
            }
        });
    }

    /**
     * Joins the values with SLASH, each null adding an empty segment, so {1, null, 3} shows "1",
     * then two separators around an empty gap, then "3". A null array gives null, which empties
     * the field.
     */
    private String toText(Object[] values) {

        if (values == null) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();

        for (Object value : values) {

            if (stringBuilder.length() != 0) {
                stringBuilder.append(SLASH);
            }

            if (value == null) {
                stringBuilder.append(EMPTY);
            } else if (Date.class.isAssignableFrom(value.getClass())) {
                if (clientFormat != null) {
                    stringBuilder.append(clientFormat.format(value));
                } else {
                    stringBuilder.append(defaultDateFormatInstance.format(value));
                }
            } else if (Number.class.isAssignableFrom(value.getClass())) {
                // With a cell editor a number is shown by plain toString, the same text that
                // checkAndSetSingleValue later passes to the type's String constructor.
                if (clientCellEditor == null) {
                    if (clientFormat != null) {
                        stringBuilder.append(clientFormat.format(value));
                    } else {
                        // Whole numbers take the integer format: for 5.0, longValue 5 equals
                        // doubleValue 5.0, while 5.5 gives 5 against 5.5 and takes the decimal
                        // format.
                        stringBuilder.append(((Number) value).longValue() == ((Number) value).doubleValue() ? defaultIntegerFormatInstance.format(value) : defaultDecimalFormatInstance.format(value));
                    }
                } else {
                    stringBuilder.append(value);
                }
            } else {

                // Other values, such as strings, are shown through the block's mapping for this
                // field when one exists, and as they are otherwise.
                TransformSupport nonPostQueryTransformSupport = clientCriteria.getBlock().getNonPostQueryTransformSupport(clientCriteriaItem.getFieldName());

                if (nonPostQueryTransformSupport == null) {
                    stringBuilder.append(value);
                } else {
                    stringBuilder.append(getTransformedValue(value, nonPostQueryTransformSupport));
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Looks the value up by its toString, so an Integer 7 matches the key "7"; a key missing from
     * the mapping gives null.
     */
    private Object getTransformedValue(Object value, TransformSupport nonPostQueryTransformSupport) {

        if (value == null) {
            return null;
        }

        ValueContext[] valueContexts = clientCriteria.getBlock().getValueContexts();
        Map<String, String> mapping = nonPostQueryTransformSupport.peekMapping(valueContexts);
        Arrays.fill(valueContexts, null);

        Object transformedValue = mapping.get(value.toString());
        mapping.clear();

        return transformedValue;
    }

    /**
     * For BETWEEN, IN and NOT IN, the value list must be empty or hold only non-null values of the
     * item's type, and BETWEEN needs exactly two: Integer BETWEEN {1, 2} passes, {1} fails. Other
     * keywords check the single value, where null always passes and a non-null value fails when
     * the item has no type.
     */
    private boolean isValidCriteriaItem(CriteriaItem criteriaItem) {

        if (CriteriaItem.KW_BETWEEN.equals(criteriaItem.getKeyWord()) || CriteriaItem.KW_IN.equals(criteriaItem.getKeyWord()) || CriteriaItem.KW_NOT_IN.equals(criteriaItem.getKeyWord())) {

            Object[] valuesCopy = criteriaItem.getValuesCopy();

            if (valuesCopy.length == 0) {
                return true;
            }

            if (CriteriaItem.KW_BETWEEN.equals(criteriaItem.getKeyWord()) && valuesCopy.length != 2) {
                return false;
            }

            for (Object aValue : valuesCopy) {
                if (aValue == null || criteriaItem.getType() == null || !criteriaItem.getType().isAssignableFrom(aValue.getClass())) {
                    return false;
                }
            }

            // Only the copy is emptied; getValuesCopy builds a new array, so the item's list keeps
            // its values.
            Arrays.fill(valuesCopy, null);
            return true;

        } else {
            return criteriaItem.getValue() == null || criteriaItem.getType() != null && criteriaItem.getType().isAssignableFrom(criteriaItem.getValue().getClass());
        }
    }

    /**
     * Returns whether the text fits the item's type and paints it black or red to match.
     */
    private boolean checkAndSetSingleValue() { // Attached to textField's DocumentListener

        String text = textField.getText();
        resultValues = new Object[] { text }; // Tentatively always assuming text is valid

        // Empty text is accepted for numbers; any other text must build an instance through the
        // type's String constructor, so for Integer "42" passes and "4.2" throws.
        if (Number.class.isAssignableFrom(clientCriteriaItem.getType()) && !text.isEmpty()) {
            try {

                clientCriteriaItem.getType().getConstructor(String.class).newInstance(text);
                textField.setForeground(VALID_COLOR);

                return true;

            } catch (Throwable throwable) { // declared InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException, // NumberFormatException cannot be taken exclusively as the cause

                textField.setForeground(INVALID_COLOR);
                return false;
            }

        } else if (Character.class.isAssignableFrom(clientCriteriaItem.getType()) && text.length() > 1) {

            // A Character item accepts at most one character, so "ab" turns red.
            textField.setForeground(INVALID_COLOR);
            return false;

        } else {
            textField.setForeground(VALID_COLOR);
            return true;
        }
    }

    private void doShowLOV() { // Attached to showLOVAction

        if (clientLOVBean == null) {
            return;
        }

        // The dialog title is the display name, or the field name when none is set.
        String suggestedTitle = clientCriteriaItem.getDisplayName() == null ? clientCriteriaItem.getFieldName() : clientCriteriaItem.getDisplayName();
        // Multi-selection is offered whenever the item has a keyword, which includes the default
        // "=".
        boolean allowMultiSelection = !(clientCriteriaItem.getKeyWord() == null);
        // The current text becomes the dialog's starting filter.
        String initialFilteringString = textField.getText();
        ValueContext[] valueContexts = clientCriteria.getBlock().getValueContexts();
        Object[] selectedValues = LOVViewBuilder.showLOVDialog(suggestedTitle, clientLOVBean, valueContexts, allowMultiSelection, initialFilteringString, null);
        Arrays.fill(valueContexts, null);

        if (selectedValues == null) {
            // do nothing, the earlier resultValues are kept
        } else if (selectedValues.length == 1) {
            resultValues = selectedValues;
            // setText reruns checkAndSetSingleValue, which replaces this pick with its text in a
            // new one-element array.
            textField.setText(resultValues[0].toString());
        } else {
            resultValues = selectedValues;
            // Several picks cannot be shown in the text field, so editing stops right away when there
            // is a cell editor, and the caller reads the array through getResultValues.
            if (clientCellEditor != null) {
                clientCellEditor.stopCellEditing();
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        textField = new javax.swing.JTextField();
        button = new javax.swing.JButton();

        // A non-opaque panel lets whatever is behind it show through around the two components.
        setOpaque(false);

        // This icon lasts only until postInit sets the action, which then supplies the icon.
        button.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16_2.png"))); // NOI18N
        // Clicking the button leaves focus in the text field, where the F9 binding lives.
        button.setFocusable(false);
        button.setMargin(new Insets(0, 0, 0, 0));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The text field grows with the panel from a preferred width of 99, while the button sits
        // right against it and stretches to the full height.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(textField, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(button)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(textField)
                .addComponent(button, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }// </editor-fold>//GEN-END:initComponents
}
