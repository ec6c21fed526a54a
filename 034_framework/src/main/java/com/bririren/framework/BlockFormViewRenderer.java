/*
 * Draws the cells of the form table: even columns show the field's label followed by ": ", odd
 * columns show a value component, and GroupItem cells show a group separator. Value components
 * come from the block's RendererDelegate for the field when it has one, otherwise from a
 * FormComponentDispatcher, with a per-field Format chosen and cached by getFormat. When the table
 * has dragging enabled, non-null cells carry a drag icon and selected label cells are highlighted.
 * The one label instance is reset on every call, because Swing reuses it for each cell it paints.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class BlockFormViewRenderer extends DefaultTableCellRenderer {

    private static final Log LOG = LogFactory.getLog(BlockFormViewRenderer.class);

    private static final String SUFFIX = ": ";

    private static final String PROPERTY_REC_KEY = "recKey";

    /**
     * Loaded once when the class initialises, from a classpath resource.
     */
    private static final Icon DRAG_ICON = new ImageIcon(BlockFormViewRenderer.class.getResource("/com/bririren/framework/resource/drag16_3.png"));

    private static final Color VALID_COLOR = Color.BLACK;

    private static final Color SELECTION_COLOR = Color.BLUE;

    private final Block clientBlock;

    private final FormComponentDispatcher formComponentDispatcher;

    private final FormGroupSeparator formGroupSeparator;

    private final Calendar calendar = Calendar.getInstance();

    private final Format defaultDateFormat = Formatting.getDateFormatInstance();

    private final Format defaultTimestampFormat = Formatting.getTimestampFormatInstance();

    private final Format defaultIntegerFormat = Formatting.getIntegerFormatInstance();

    private final Format defaultDecimalFormat = Formatting.getDecimalFormatInstance();

    /**
     * Keyed by field name only; entries last until cleanup.
     */
    private final Map<String, Format> fieldNameToFormat = new HashMap<>();

    public BlockFormViewRenderer(Block clientBlock) {
        this.clientBlock = clientBlock;
        // The renderer gives the dispatcher no editor, unlike the editor class, which passes
        // itself.
        formComponentDispatcher = new FormComponentDispatcher(clientBlock, null);
        formGroupSeparator = new FormGroupSeparator();
        postInit();
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int col) {
        if (table.getDragEnabled()) {
            super.getTableCellRendererComponent(table, value, selected, false, row, col);
            // Only label columns with an item are painted with the selection background; value
            // columns stay transparent.
            setOpaque(selected && col % 2 == 0 && value != null);
            setIcon(value != null ? DRAG_ICON : null);
        } else {
            // Selection is passed as false, so without dragging no cell shows the selection
            // background.
            super.getTableCellRendererComponent(table, value, false, false, row, col);
            setOpaque(false);
            setIcon(null);
        }
        // update font
        setFont(UIManager.getDefaults().getFont("Label.font"));
        // The shared label may still have blue from an earlier cell, so black is restored first.
        setForeground(VALID_COLOR);
        FormItem formItem = (FormItem) value;
        // An empty cell renders as a blank label.
        if (formItem == null) {
            return this;
        } else if (formItem instanceof GroupItem) {
            // The separator is told whether it is the first or last column, e.g. with four columns
            // col 0 is first and col 3 is last.
            formGroupSeparator.setup(((GroupItem) formItem).getGroupName(), col == 0, col == table.getColumnCount() - 1);
            return formGroupSeparator;
        }
        if (0 == col % 2) {
            String fieldName = formItem instanceof PairItem
                    ? ((PairItem) formItem).getPrimaryFormItem().getPropertyDescriptor().getName()
                    : formItem.getPropertyDescriptor().getName();
            String displayName = formItem instanceof PairItem
                    ? ((PairItem) formItem).getPrimaryFormItem().getDisplayName()
                    : formItem.getDisplayName();
            // Falls back to the property name when there is no display name, e.g. "amount: ".
            String text = (displayName != null ? displayName : fieldName) + SUFFIX;
            setText(text);
            // A label turns blue when its value cell, one column to the right, is selected.
            setForeground(table.isCellSelected(row, col + 1)
                    ? SELECTION_COLOR
                    : VALID_COLOR);
            return this;
        } else if (1 == col % 2) {
            // Editability is asked of the table, so the value component reflects whether the cell
            // can be edited.
            boolean editable = table.isCellEditable(row, col);
            if (formItem instanceof PairItem) {
                // A PairItem spans two fields, so no format is passed.
                return formComponentDispatcher.getFormComponent(formItem, null, editable, selected);
            } else {
                String fieldName = formItem.getPropertyDescriptor().getName();
                Format format = getFormat(formItem);
                RendererDelegate rendererDelegate = clientBlock.getRendererDelegate(fieldName);
                return rendererDelegate != null
                        ? rendererDelegate.getFormViewRendererComponent(formItem, format, editable)
                        : formComponentDispatcher.getFormComponent(formItem, format, editable, selected);
            }
        } else {
            return this;
        }
    }

    public void cleanup() {
        fieldNameToFormat.clear();
        formComponentDispatcher.cleanup();
    }

    private void postInit() {
        // Labels are transparent and right-aligned so they sit against their value column.
        setOpaque(false);
        setHorizontalAlignment(SwingConstants.TRAILING);
    }

    private Format getFormat(FormItem formItem) {
        try {
            String fieldName = formItem.getPropertyDescriptor().getName();
            Class type = formItem.getPropertyDescriptor().getPropertyType();
            Object value = PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
            // Matches "recKey" at the end of the name in any case; such fields get no format and
            // are never cached.
            if (fieldName.toUpperCase().endsWith(PROPERTY_REC_KEY.toUpperCase())) {
                return null;
            }
            Format format = fieldNameToFormat.get(fieldName);
            if (format != null) {
                return format;
            } else if (Date.class.isAssignableFrom(type)) {
                String formatString = Formatting.getRegisteredFormat(fieldName);
                if (formatString != null && !formatString.isEmpty()) {
                    format = new SimpleDateFormat(formatString);
                } else {
                    // No value means no format; nothing is cached, so the next row chooses again.
                    if (value == null) {
                        format = null;
                    } else {
                        calendar.setTime((Date) value);
                        // Midnight exactly, with zero milliseconds, selects the date-only format;
                        // any other time selects the timestamp format.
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
                        // Number subclasses not listed above also use the decimal format.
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
            // Errors give a null format, so the cell is still drawn without formatting.
            LOG.error("error getting format", th);
            return null;
        }
    }
    
}
