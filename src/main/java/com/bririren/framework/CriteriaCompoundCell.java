/*
 * A Swing panel that edits the values of one search criteria item: an editable primary text field,
 * a read-only secondary field showing a transformed value, and a button (also bound to F9) that
 * opens a list-of-values dialog. setup loads an item, its format, its list-of-values bean and its
 * current values, then shows them as slash-joined text and sets editability, colour and button
 * state from the item's keyword and type. Each edit of the primary field goes through
 * checkAndSetSingleValue, which stores the text as a one-element result and colours it. A dialog
 * selection can store several values instead. getResultValues hands back those results, or the
 * values given to setup when nothing usable was entered.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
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

    /**
     * Precondition: criteriaItem is non-null with a non-null type, since getType() is passed
     * straight to Date.class.isAssignableFrom. Call this before getResultValues so clientValues is
     * set.
     */
    public void setup(final CriteriaItem criteriaItem, final Format format, final LOVBean lovBean, final Object[] values) {
        clientCriteriaItem = criteriaItem;
        clientFormat = format;
        clientLOVBean = lovBean;
        clientValues = values;
        // Empties the previous result array before dropping it, so the last edit does not leak
        // into the newly loaded item.
        if (resultValues != null) {
            Arrays.fill(resultValues, null);
        }
        resultValues = null;
        // Date items always get a visible, enabled button with the calendar icon. Other items show
        // the button only when a list-of-values bean was supplied.
        if (Date.class.isAssignableFrom(clientCriteriaItem.getType())) {
            button.setVisible(true);
            showLOVAction.setEnabled(true);
            showLOVAction.putValue(AbstractAction.SMALL_ICON, CALENDAR_ICON);
        } else {
            button.setVisible(clientLOVBean != null);
            showLOVAction.setEnabled(clientLOVBean != null);
            showLOVAction.putValue(AbstractAction.SMALL_ICON, LOV_ICON);
        }
        final String keyWord = clientCriteriaItem.getKeyWord();
        // Keywords are matched exactly, padded spaces included. A null-test keyword needs no
        // value. A multi-value keyword makes the field read-only, so those values can only come
        // from the dialog.
        final boolean nullabilityKeyWord = " IS NULL ".equals(keyWord) || " IS NOT NULL ".equals(keyWord);
        final boolean multipleValuesKeyWord = " BETWEEN ".equals(keyWord)
                || " IN ".equals(keyWord)
                || " NOT IN ".equals(keyWord);
        primaryTextField.setEditable(!nullabilityKeyWord && !multipleValuesKeyWord);

        // setText itself fires the document listener, which sets resultValues to the loaded text.
        primaryTextField.setText(nullabilityKeyWord ? null : toText(clientValues));
        // Undoes that listener side effect, so getResultValues returns clientValues until the user
        // really edits or picks something.
        resultValues = null;
        // Colour reflects whether the stored item's values match its type, overriding the colour
        // the listener just set.
        primaryTextField.setForeground(isValidCriteriaItem(clientCriteriaItem) ? VALID_COLOR : INVALID_COLOR);
        TransformSupport transformSupport;
        Object transformedValue;
        // A transformed value is computed only when there is a presentation model, exactly one
        // value and transform support for the field. A null value gives an empty secondary field.
        if (clientCriteriaPM != null && clientValues != null && clientValues.length == 1) {

            final String fieldName = clientCriteriaItem.getFieldName();
            transformSupport = clientCriteriaPM.getTransformSupport(fieldName);
            if (transformSupport != null) {
                final Object originalValue = clientValues[0];
                if (originalValue == null) {
                    transformedValue = null;
                } else {
                    final Object beanPresentation = clientCriteriaPM.getBeanPresentation();
                    final ValueContext[] valueContexts = clientCriteria.getBlock().getValueContexts();
                    transformedValue = transformSupport.transform(originalValue, beanPresentation, valueContexts);
                }
            } else {
                transformedValue = null;
            }
        } else {
            transformSupport = null;
            transformedValue = null;
        }

        // The secondary field is hidden for multi-value and null-test keywords, even when a
        // transform exists.
        secondaryTextField.setVisible(transformSupport != null && !multipleValuesKeyWord && !nullabilityKeyWord);
        secondaryTextField.setText(transformedValue == null ? null : transformedValue.toString());
    }

    /**
     * Returns clientValues when nothing was edited. A single typed value is revalidated: for a
     * number item, text "12a" fails the String constructor and clientValues is returned instead.
     * Several values from the dialog are returned as they are. A valid single result is the raw
     * String text, not a converted object.
     */
    public Object[] getResultValues() {
        if (resultValues == null) {
            return clientValues;
        } else {
            if (resultValues.length == 1) {
                if (checkAndSetSingleValue()) {
                    return resultValues;
                } else {
                    return clientValues;
                }
            } else {
                return resultValues;
            }
        }
    }

    private void postInit() {
        // Tooltips reuse the action name.
        showLOVAction.putValue(AbstractAction.SHORT_DESCRIPTION,
                showLOVAction.getValue(AbstractAction.NAME));
        showLOVAction.putValue(AbstractAction.LONG_DESCRIPTION,
                showLOVAction.getValue(AbstractAction.NAME));
        button.setHideActionText(true);
        // setAction takes the icon from the action's SMALL_ICON, replacing the one set in
        // initComponents.
        button.setAction(showLOVAction);
        // F9 in the primary field runs the same action as the button.
        primaryTextField.getActionMap().put(ACTION_MAP_KEY_LOV, showLOVAction);
        primaryTextField.getInputMap().put(KEY_STROKE_LOV, ACTION_MAP_KEY_LOV);
        // All three document events revalidate, so colour and resultValues follow every keystroke.
        primaryTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(final DocumentEvent e) {
                checkAndSetSingleValue();
            }

            @Override
            public void removeUpdate(final DocumentEvent e) {
                checkAndSetSingleValue();
            }

            @Override
            public void changedUpdate(final DocumentEvent e) {
                checkAndSetSingleValue();
            }

        });
    }

    /**
     * Joins values with " / ", a null value adding nothing. Example: {a date, 5, null} gives
     * "<date text> / 5 / ". A number with no format is integer-formatted when its long and double
     * values match (5.0) and decimal-formatted otherwise (2.5). With a cell editor, numbers use
     * plain toString text.
     */
    private String toText(final Object[] values) {
        if (values == null) {
            return null;
        } else {
            final StringBuilder stringBuilder = new StringBuilder();
            for (final Object value : values) {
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
                    if (clientCellEditor == null) {
                        if (clientFormat != null) {
                            stringBuilder.append(clientFormat.format(value));
                        } else {
                            stringBuilder.append(((Number) value).longValue() == ((Number) value).doubleValue()
                                    ? defaultIntegerFormatInstance.format(value)
                                    : defaultDecimalFormatInstance.format(value));
                        }
                    } else {
                        stringBuilder.append(value);
                    }
                } else {
                    // Other values are shown through the field's non-post-query mapping when one
                    // exists.
                    final TransformSupport transformSupport = clientCriteria.getBlock().getNonPostQueryTransformSupport(clientCriteriaItem.getFieldName());
                    if (transformSupport == null) {
                        stringBuilder.append(value);
                    } else {
                        stringBuilder.append(getTransformedValue(value, transformSupport));
                    }
                }
            }
            return stringBuilder.toString();
        }
    }

    private Object getTransformedValue(final Object value, final TransformSupport transformSupport) {
        if (value == null) {
            return null;
        }
        final ValueContext[] valueContexts = clientCriteria.getBlock().getValueContexts();
        // Looks up value.toString() in the mapping for the current contexts. Then the mapping and
        // the context array are emptied.
        final Map<String, String> mapping = transformSupport.peekMapping(valueContexts);
        Arrays.fill(valueContexts, null);
        final Object transformedValue = mapping.get(value.toString());
        mapping.clear();
        return transformedValue;
    }

    /**
     * For BETWEEN, IN and NOT IN, an empty list is valid. BETWEEN needs exactly two values, so {1}
     * fails. Every value must be non-null and an instance of the item's type. Any other keyword
     * accepts a null value, or one that is an instance of the type.
     */
    private boolean isValidCriteriaItem(final CriteriaItem criteriaItem) {
        if (" BETWEEN ".equals(criteriaItem.getKeyWord())
                || " IN ".equals(criteriaItem.getKeyWord())
                || " NOT IN ".equals(criteriaItem.getKeyWord())) {
            final Object[] valuesCopy = criteriaItem.getValuesCopy();
            if (valuesCopy.length == 0) {
                return true;
            } else if (" BETWEEN ".equals(criteriaItem.getKeyWord()) && valuesCopy.length != 2) {
                return false;
            } else {
                for (final Object aValue : valuesCopy) {
                    if (aValue == null
                            || criteriaItem.getType() == null
                            || !criteriaItem.getType().isAssignableFrom(aValue.getClass())) {
                        return false;
                    }
                }
                Arrays.fill(valuesCopy, null);
                return true;
            }
        } else {
            return criteriaItem.getValue() == null
                    || criteriaItem.getType() != null
                    && criteriaItem.getType().isAssignableFrom(criteriaItem.getValue().getClass());
        }
    }

    /**
     * Always replaces resultValues with the current text, even when invalid. The return value only
     * reports validity.
     */
    private boolean checkAndSetSingleValue() {
        final String text = primaryTextField.getText();
        resultValues = new Object[]{text};
        if (Number.class.isAssignableFrom(clientCriteriaItem.getType())) {
            // Empty text is accepted for numbers. Any failure, including a type without a public
            // String constructor, marks the text invalid.
            if (!text.isEmpty()) {
                try {
                    // the numeric type's String constructor validates the text
                    clientCriteriaItem.getType().getConstructor(String.class).newInstance(text);
                    primaryTextField.setForeground(VALID_COLOR);
                    return true;
                } catch (final Throwable throwable) {
                    primaryTextField.setForeground(INVALID_COLOR);
                    return false;
                }
            }
        } else if (Character.class.isAssignableFrom(clientCriteriaItem.getType())) {
            // Character items accept at most one character. Other types accept any text.
            if (text.length() > 1) {
                primaryTextField.setForeground(INVALID_COLOR);
                return false;
            }
        }
        primaryTextField.setForeground(VALID_COLOR);
        return true;
    }

    private void doShowLOV() {
        // Nothing happens without a list-of-values bean.
        if (clientLOVBean == null) {
            return;
        }
        final String suggestedTitle = clientCriteriaItem.getDisplayName() == null
                ? clientCriteriaItem.getFieldName() : clientCriteriaItem.getDisplayName();
        // Any non-null keyword allows picking several values. The current text seeds the dialog's
        // filter.
        final boolean allowMultiSelection = clientCriteriaItem.getKeyWord() != null;
        final String initialFilteringString = primaryTextField.getText();

        // skip the block's own template context
        final ValueContext[] valueContexts = clientCriteria.getBlock().getValueContexts();
        final List<ValueContext> customizedValueContexts = new ArrayList<>();
        for (ValueContext valueContext : valueContexts) {
            if (!clientCriteria.getBlock().getEffectiveTemplateClass().getName().equals(valueContext.getConextName())) {
                customizedValueContexts.add(valueContext);
            }
        }
        // The presentation model is offered to the dialog as an extra value context.
        if (clientCriteriaPM != null) {
            customizedValueContexts.add(clientCriteriaPM);
        }

        // A null result means the dialog was cancelled; the earlier resultValues are then kept.
        final Object[] selectedValues = LOVViewBuilder.showLOVDialog(suggestedTitle, clientLOVBean,
                customizedValueContexts.toArray(new ValueContext[0]), allowMultiSelection, initialFilteringString, null);
        customizedValueContexts.clear();
        Arrays.fill(valueContexts, null);

        if (selectedValues != null) {
            resultValues = selectedValues;
            // Only a single pick is written back into the text field. Several picks leave the text
            // unchanged.
            if (resultValues.length == 1) {
                primaryTextField.setText(resultValues[0].toString());
            }
            // When used inside a cell editor, a selection ends editing right away so the table
            // picks up the result.
            if (clientCellEditor != null) {
                clientCellEditor.stopCellEditing();
            }
        }
    }

    private static final Log LOG = LogFactory.getLog(CriteriaCompoundCell.class);

    private static final Color INVALID_COLOR = Color.RED;
    private static final Color VALID_COLOR = Color.BLACK;
    private static final String ACTION_MAP_KEY_LOV = "showLOV";
    /**
     * Separator between values in toText.
     */
    private static final String SLASH = " / ";
    private static final String EMPTY = "";
    /**
     * F9 with no modifiers opens the list of values.
     */
    private static final KeyStroke KEY_STROKE_LOV = KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
    private static final Icon LOV_ICON
            = new ImageIcon(CriteriaCompoundCell.class.getResource("/com/bririren/framework/resource/find16_2.png"));
    private static final Icon CALENDAR_ICON
            = new ImageIcon(CriteriaCompoundCell.class.getResource("/com/bririren/framework/resource/calendar16.gif"));

    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * Set once by the constructor and shared by every setup call. The model and editor may be
     * null.
     */
    private final Criteria clientCriteria;
    private final CellEditor clientCellEditor;
    private final CriteriaPM clientCriteriaPM;
    private final AbstractAction showLOVAction;

    private final Format defaultDateFormatInstance = Formatting.getDateFormatInstance();
    private final Format defaultIntegerFormatInstance = Formatting.getIntegerFormatInstance();
    private final Format defaultDecimalFormatInstance = Formatting.getDecimalFormatInstance();

    /**
     * Replaced on each setup call.
     */
    private CriteriaItem clientCriteriaItem;
    private Format clientFormat;
    private LOVBean clientLOVBean;

    /**
     * Values given to setup, returned when no usable edit exists.
     */
    private Object[] clientValues;
    /**
     * Null until the user edits or picks values.
     */
    private Object[] resultValues;

    private JButton button;
    private JTextField primaryTextField;
    private JTextField secondaryTextField;

    /**
     *
     * @param criteria the criteria being edited
     * @param criteriaPM can be null
     * @param cellEditor can be null
     */
    public CriteriaCompoundCell(final Criteria criteria, final CriteriaPM criteriaPM, final CellEditor cellEditor) {
        // Components must exist before the action is built, and postInit must run last, because it
        // binds that action to the button and to F9.
        initComponents();
        clientCriteria = criteria;
        clientCriteriaPM = criteriaPM;
        clientCellEditor = cellEditor;
        this.showLOVAction = new AbstractAction(bundle.getString("ACTION_SHOW_LOV"), LOV_ICON) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doShowLOV();
            }

        };
        postInit();
    }

    /**
     * The two text fields share the extra width, with the button fixed at the right. All three are
     * centred vertically, and the button may stretch to the row height.
     */
    private void initComponents() {

        primaryTextField = new JTextField();
        secondaryTextField = new JTextField();
        button = new JButton();

        setOpaque(false);

        secondaryTextField.setEditable(false);

        button.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16_2.png"))); // NOI18N
        button.setFocusable(false);
        button.setMargin(new Insets(0, 0, 0, 0));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(primaryTextField, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(secondaryTextField, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                        .addGap(0, 0, 0)
                        .addComponent(button))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(primaryTextField)
                        .addComponent(secondaryTextField)
                        .addComponent(button, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
        );
    }
}
