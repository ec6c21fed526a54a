/*
 * Renders the three columns of a criteria table: the field label with a trailing colon, the
 * comparison operator as a localized label in a one-item combo box, and the value through a combo
 * box, date chooser or compound cell. The value's component is chosen from the criteria item's
 * operator and type and from the column's form settings. One combo box, one date chooser and one
 * compound cell are shared by every cell, so each call resets whatever it returns. Value rendering
 * reads FormGlobal.formContext, which must be assigned first, and formats are cached per field
 * name until cleanup.
 */
package com.solrolin.app.excelrpt.criterialModel;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Formatting;
import com.bririren.framework.LOVBean;
import com.bririren.persistence.StyleConvertor;
import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CriteriaViewRenderer extends DefaultTableCellRenderer {

    /**
     * Supplies the yes/no labels for checkbox columns; the operator labels come from the separate
     * "form" bundle loaded in the constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("excelrpt", BundleControl.getAppBundleControl()); //NOI18N
    private static final Log LOG = LogFactory.getLog(CriteriaViewRenderer.class);
    /**
     * Client property set on the shared combo box in postInit, marking it as a combo box used
     * inside a table.
     */
    private static final String CLIENT_PROPERTY = "JComboBox.isTableCellEditor"; //NOI18N
    private static final String SUFFIX = ":"; //NOI18N
    private static final String EMPTY = ""; //NOI18N
    private static final Icon DRAG_ICON =
            new ImageIcon(CriteriaViewRenderer.class.getResource("/com/bririren/framework/resource/drag16_3.png")); //NOI18N
    private static final int COLUMN_COUNT = 3;
    private static final int COLUMN_DISPLAY_NAME = 0;
    private static final int COLUMN_KEY_WORD = 1;
    private static final int COLUMN_VALUE = 2;
    /**
     * Localized operator labels, read once in the constructor and matched to the raw operator
     * tokens in the keyword column.
     */
    private final String stringKwEqualsTo;
    private final String stringKwNotEqualsTo;
    private final String stringKwGreaterThan;
    private final String stringKwGreaterEqualsTo;
    private final String stringKwLessThan;
    private final String stringKwLessEqualsTo;
    private final String stringKwLike;
    private final String stringKwIsNull;
    private final String stringKwIsNotNull;
    private final String stringKwIn;
    private final String stringKwNotIn;
    private final String stringKwBetween;
    /**
     * Shared across all keyword and choice-type value cells; each use clears it and adds at most
     * one item.
     */
    private final JComboBox comboBox = new JComboBox();
    private final JDateChooser dateChooser = new JDateChooser();
    private final CriteriaCompoundCell criteriaCompoundCell;
    private final Format defaultDateFormat = Formatting.getDateFormatInstance();
    private final Format defaultIntegerFormat = Formatting.getIntegerFormatInstance();
    private final Format defaultDecimalFormat = Formatting.getDecimalFormatInstance();
    /**
     * Cache filled by getFormat; only non-null formats are stored, and it lives until cleanup
     * clears it.
     */
    private final Map<String, Format> fieldNameToFormat = new HashMap<>();

    public CriteriaViewRenderer() {
        criteriaCompoundCell = new CriteriaCompoundCell(null);
        ResourceBundle localBundle = ResourceBundle.getBundle("form", BundleControl.getAppBundleControl());
        stringKwEqualsTo = localBundle.getString("STRING_KW_EQUALS_TO");
        stringKwNotEqualsTo = localBundle.getString("STRING_KW_NOT_EQUALS_TO");
        stringKwGreaterThan = localBundle.getString("STRING_KW_GREATER_THAN");
        stringKwGreaterEqualsTo = localBundle.getString("STRING_KW_GREATER_EQUALS_TO");
        stringKwLessThan = localBundle.getString("STRING_KW_LESS_THAN");
        stringKwLessEqualsTo = localBundle.getString("STRING_KW_LESS_EQUALS_TO");
        stringKwLike = localBundle.getString("STRING_KW_LIKE");
        stringKwIsNull = localBundle.getString("STRING_KW_IS_NULL");
        stringKwIsNotNull = localBundle.getString("STRING_KW_IS_NOT_NULL");
        stringKwIn = localBundle.getString("STRING_KW_IN");
        stringKwNotIn = localBundle.getString("STRING_KW_NOT_IN");
        stringKwBetween = localBundle.getString("STRING_KW_BETWEEN");
        // Runs after every final field is assigned, since it configures the combo box and date
        // chooser.
        postInit();
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean selected, final boolean hasFocus, final int row, final int column) {
        // With dragging enabled, selection is drawn only on a non-null name cell and every
        // non-null cell gets the drag icon; otherwise selection and focus highlighting are always
        // suppressed.
        if (table.getDragEnabled()) {
            super.getTableCellRendererComponent(table, value, selected, false, row, column);
            setOpaque(selected && column == COLUMN_DISPLAY_NAME && value != null);
            setIcon(value != null ? DRAG_ICON : null);
        } else {
            super.getTableCellRendererComponent(table, value, false, false, row, column);
            setOpaque(false);
            setIcon(null);
        }
        // Replaces the table font that the superclass call applies, so every label uses the look
        // and feel's label font.
        setFont(UIManager.getDefaults().getFont("Label.font")); //NOI18N
        if (column == COLUMN_DISPLAY_NAME) {
            // Non-string values keep the text the superclass set from them, without the colon.
            if (value instanceof String) {
                this.setText(value + SUFFIX);
            }
            return this;
        } else if (column == COLUMN_KEY_WORD) {
            // A null operator leaves the label with the empty text the superclass gives to null.
            if (value == null) {
                return this;
            }
            final Object actualValue;
            // Tokens must match exactly, spaces included: " LIKE " becomes the localized label,
            // while "LIKE" falls through and is shown as is.
            if ("=".equals(value)) {
                actualValue = stringKwEqualsTo;
            } else if ("<>".equals(value)) {
                actualValue = stringKwNotEqualsTo;
            } else if (">".equals(value)) {
                actualValue = stringKwGreaterThan;
            } else if (">=".equals(value)) {
                actualValue = stringKwGreaterEqualsTo;
            } else if ("<".equals(value)) {
                actualValue = stringKwLessThan;
            } else if ("<=".equals(value)) {
                actualValue = stringKwLessEqualsTo;
            } else if (" LIKE ".equals(value)) {
                actualValue = stringKwLike;
            } else if (" IS NULL ".equals(value)) {
                actualValue = stringKwIsNull;
            } else if (" IS NOT NULL ".equals(value)) {
                actualValue = stringKwIsNotNull;
            } else if (" IN ".equals(value)) {
                actualValue = stringKwIn;
            } else if (" NOT IN ".equals(value)) {
                actualValue = stringKwNotIn;
            } else if (" BETWEEN ".equals(value)) {
                actualValue = stringKwBetween;
            } else {
                actualValue = value;
            }
            // The combo box is reused from earlier cells, so it is emptied before its single item
            // is added.
            comboBox.removeAllItems();
            comboBox.addItem(actualValue);
            comboBox.setEnabled(true);
            ((JLabel) comboBox.getRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
            return comboBox;
        } else if (column == COLUMN_VALUE) {
            // The whole item is needed because the cell value alone does not say the operator,
            // field name or type.
            final CriteriaItem criteriaItem = getCriteriaItem(table, row);
            if (criteriaItem == null) {
                setText(null);
                return this;
            }
            final String fieldName = criteriaItem.getFieldName();
            final Format format = getFormat(fieldName, criteriaItem.getType());
            final String keyWord = criteriaItem.getKeyWord();
            // Multi-value operators get the compound cell, fed with a copy of the item's values
            // that is nulled out once setup returns.
            if (" BETWEEN ".equals(keyWord) || " IN ".equals(keyWord) || " NOT IN ".equals(keyWord)) {
                final Object[] values = criteriaItem.getValuesCopy();
                criteriaCompoundCell.setup(criteriaItem, format, null, values);
                Arrays.fill(values, null);
                return criteriaCompoundCell;
            } else {
                // These operators take no operand, so choice components stay empty and disabled
                // and date fields skip the chooser.
                final boolean isNullabilityKeyWord = " IS NULL ".equals(keyWord) || " IS NOT NULL ".equals(keyWord);
                // The form context maps are keyed by the database-style column name, not the
                // item's field name.
                String tableColumnName = StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName());
                // Checkbox, select and radio columns show the stored code translated to its
                // display text in the combo box.
                if (FormConstants.COMPONET_CHECKBOX.equals(FormGlobal.formContext.colToComponettypeMapping.get(tableColumnName))
                        || FormConstants.COMPONET_SELECT.equals(FormGlobal.formContext.colToComponettypeMapping.get(tableColumnName))
                        || FormConstants.COMPONET_RADIO_BUTTON.equals(FormGlobal.formContext.colToComponettypeMapping.get(tableColumnName))) {
                    comboBox.removeAllItems();
                    if (!isNullabilityKeyWord) {
                        comboBox.addItem(getTransformedValue(value, tableColumnName));
                    }
                    comboBox.setEnabled(!isNullabilityKeyWord);
                    ((JLabel) comboBox.getRenderer()).setHorizontalAlignment(SwingConstants.LEADING);
                    return comboBox;
                } else if (Date.class.isAssignableFrom(criteriaItem.getType())) {
                    if (isNullabilityKeyWord) {
                        criteriaCompoundCell.setup(criteriaItem, format, null, null);
                        return criteriaCompoundCell;
                    } else {
                        // The value must be a Date or null here; any other type fails the cast.
                        dateChooser.setDate((Date) value);
                        dateChooser.setEnabled(true);
                        return dateChooser;
                    }
                } else {
                    // A list of values is attached only when the column has an entry in the
                    // context's LOV mapping; otherwise the compound cell gets null.
                    final LOVBean lov = (FormGlobal.formContext.colToLovMapping.containsKey(tableColumnName)) ? FormUtility.getLovBean(FormGlobal.formContext.colToLovMapping.get(tableColumnName)) : null;
                    // A single operand is wrapped in a one-element array so it uses the same setup
                    // call as the multi-value case.
                    final Object[] values = {value};
                    criteriaCompoundCell.setup(criteriaItem, format, lov, values);
                    Arrays.fill(values, null);
                    return criteriaCompoundCell;
                }
            }
        } else {
            return this;
        }
    }

    /**
     * Empties the format cache, so later renders rebuild formats, and calls the date chooser's own
     * cleanup.
     */
    public void cleanup() {
        fieldNameToFormat.clear();
        dateChooser.cleanup();
    }

    // the table model hands out the whole criteria item for column -1
    protected CriteriaItem getCriteriaItem(final JTable table, final int row) {
        // The cast throws ClassCastException if the model returns anything other than a
        // CriteriaItem for that column.
        return (CriteriaItem) table.getValueAt(row, -1);
    }

    private void postInit() {
        setOpaque(false);
        // Label cells are right-aligned by default; the name and keyword column text follows this.
        setHorizontalAlignment(SwingConstants.TRAILING);
        comboBox.setFocusable(false);
        comboBox.putClientProperty(CLIENT_PROPERTY, Boolean.TRUE);
        comboBox.setBorder(null);
        // The chooser shows dates with the pattern of the application's default date format, which
        // must be a SimpleDateFormat for this cast.
        dateChooser.setDateFormatString(((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());
    }

    /**
     * Turns a stored code into its display text, or null when no text is known.
     */
    private Object getTransformedValue(final Object value, final String tableColumnName) {
        if (value == null) {
            return null;
        } else {
            if (FormConstants.COMPONET_CHECKBOX.equals(FormGlobal.formContext.colToComponettypeMapping.get(tableColumnName))) {
                // Compares the string form, so a Character 'Y' matches as well as a String "Y";
                // any code other than Y or N gives null.
                if ("Y".equals(value + "")) {
                    return bundle.getString("STRING_YES");
                } else if ("N".equals(value + "")) {
                    return bundle.getString("STRING_NO");
                } else {
                    return null;
                }
            } else {
                // Select and radio codes are looked up in the column's constants map; the value is
                // cast to String, and a missing column or key gives null.
                return FormGlobal.formContext.colToConstantsMapping.containsKey(tableColumnName)
                        ? FormGlobal.formContext.colToConstantsMapping.get(tableColumnName).get((String) value) : null;
            }
        }
    }

    /**
     * Resolves a field's format from its registered pattern or a type default and caches it by
     * field name. For example, a BigDecimal field with no registered pattern gets the default
     * decimal format, and later calls for that name return it from the cache, even if the type
     * passed differs.
     */
    private Format getFormat(final String fieldName, final Class fieldClass) {
        final Format cachedFormat = fieldNameToFormat.get(fieldName);
        if (cachedFormat != null) {
            return cachedFormat;
        }
        final Format localFormat;
        if (Date.class.isAssignableFrom(fieldClass)) {
            final DateFormat registeredDateFormat = getRegisteredDateFormat(fieldName);
            if (registeredDateFormat != null) {
                localFormat = registeredDateFormat;
            } else {
                localFormat = defaultDateFormat;
            }
        } else if (Number.class.isAssignableFrom(fieldClass)) {
            final NumberFormat registeredNumberFormat = getRegisteredNumberFormat(fieldName);
            if (registeredNumberFormat != null) {
                // Integer-like types get the integer default and fractional types the decimal
                // default; any other Number subclass, such as Byte, gets no format.
                localFormat = registeredNumberFormat;
            } else if (BigInteger.class.isAssignableFrom(fieldClass)
                    || Integer.class.isAssignableFrom(fieldClass)
                    || Long.class.isAssignableFrom(fieldClass)
                    || Short.class.isAssignableFrom(fieldClass)) {
                localFormat = defaultIntegerFormat;
            } else if (BigDecimal.class.isAssignableFrom(fieldClass)
                    || Double.class.isAssignableFrom(fieldClass)
                    || Float.class.isAssignableFrom(fieldClass)) {
                localFormat = defaultDecimalFormat;
            } else {
                localFormat = null;
            }
        } else {
            localFormat = null;
        }
        // Null results are not cached, so fields without a format are resolved again on every
        // render.
        if (localFormat != null) {
            fieldNameToFormat.put(fieldName, localFormat);
        }
        return localFormat;
    }

    private DateFormat getRegisteredDateFormat(final String fieldName) {
        try {
            final String format = Formatting.getRegisteredFormat(fieldName);
            // A null or empty pattern means nothing is registered, and the caller then uses the
            // type default.
            return (format == null || format.isEmpty()) ? null : new SimpleDateFormat(format);
        } catch (Throwable t) {
            CriteriaViewRenderer.LOG.debug("error getting registered date format");
            return null;
        }
    }

    private NumberFormat getRegisteredNumberFormat(final String fieldName) {
        try {
            final String format = Formatting.getRegisteredFormat(fieldName);
            // Same lookup as the date variant, but the pattern is built as a DecimalFormat;
            // failures also return null so the caller falls back to a default.
            return (format == null || format.isEmpty()) ? null : new DecimalFormat(format);
        } catch (Throwable t) {
            CriteriaViewRenderer.LOG.debug("error getting registered date format");
            return null;
        }
    }
}
